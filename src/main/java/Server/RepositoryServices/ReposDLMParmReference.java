/*
 * Maps one parameter of a DLM method (its variable name, position, usage, business-object type,
 * required version, array flag and status) to a row of table CxReposDLMParmRefs and back. Rows are
 * identified by dlmName, dlmVersion, dlmMethod, parmUsage and seqNo. Those five values bind the
 * where clauses of update and delete and form the index that createSchema builds. load runs the
 * accessor named by RETRIEVE, turns each row into a new instance through the private vector
 * constructor and mapFromVector, and files it in a caller's Hashtable under the variable name.
 * write inserts while isNewObject is set and otherwise defers to update, which runs only after a
 * setter has set dirty. createSchema and upgrade both record this table's version through
 * ReposVersion.
 */
package Server.RepositoryServices;

import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Exceptions.CxVersionFormatException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.ReposEntityNotFoundException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.CxSqlNull;
import PrineVel.PersistentServices.PersistentSession;

import java.util.Enumeration;
import java.util.Hashtable;

public class ReposDLMParmReference extends ReposEntityWithProperties implements ReposStorable
{
   //  Attributes
   private static final String copyright =
         "(C) Copyright Sample Vendor 1997, 2003.";

   /**
    * Together with dlmVersion, dlmMethod, parmUsage and seqNo this forms the row key, so changing
    * any of them through a setter changes which row update and delete address.
    */
   private          String                        dlmName;
   private          CxVersion                     dlmVersion;
   private          String                        dlmMethod;
   /**
    * Position of the parameter within the method's list; a null column value is read back as 0 by
    * mapFromVector.
    */
   private          int                           seqNo;

   /**
    * Expected to be PARM_USAGE_INPUT or PARM_USAGE_OUTPUT, the only two values
    * validateObjectAttributes accepts; error and trace texts label any value other than INPUT as
    * "output".
    */
   private          int                           parmUsage;

   /**
    * Stored as the text of Boolean.toString, "true" or "false", which fits the six-character
    * isBOArray column.
    */
   private          boolean                       isBOArray = false;

   private          String                        parmObjType;
   /**
    * Chooses between insert and update in write; only the full constructor sets it, and a
    * successful insert clears it.
    */
   private          boolean                       isNewObject = false;

   /**
    * Kept and stored as plain text, unlike dlmVersion, which is parsed into a CxVersion.
    */
   private          String                        parmVersionReq;
   private          int                           parmStatus;

   // Reposistory version
   private static final String REPOSITORY_VERSION_NUMBER = "4.2.0";
   /**
    * Key under which ReposVersion keeps this table's version; initAccessors and the SQL text
    * repeat the same table name literally.
    */
   private static final String MY_TABLE_NAME = "CxReposDLMParmRefs";

   // DLM parameter usages
   /** Denotes DLM method input parameters */
   public static final int              PARM_USAGE_INPUT = 1;
   /** Denotes DLM method output parameters */
   public static final int              PARM_USAGE_OUTPUT = 2;
   /** Denotes DLM method parameters (both input and output) */
   public static final int              PARM_USAGE_ALL = -1;

   // Constructor(s)
   public ReposDLMParmReference()
   {
      // Unlike the other constructors, this one also fills the special accessor names and queries,
      // and it leaves reposObjType and msgPrefix unset. Instances used for
      // registerSpecialAccessors, retrieveParmObjTypesForDLM or retrieveDLMsForParmObj must be
      // built this way, or the accessor names they pass are null.
      initAccessors();
      initSpecialAccessors();
   }

   public ReposDLMParmReference(String msgPrefix)
   {
      setReposObjType(REPOS_DLMPARMREFS);
      setEntityName("Helper ReposDLMParmReference obj");
      // With no prefix supplied, messages start with the helper entity name plus ": ", giving
      // "Helper ReposDLMParmReference obj: ".
      if (msgPrefix == null)
      {
         this.msgPrefix = new StringBuffer().append(getEntityName()).append(": ").toString();
      }
      else
      {
         this.msgPrefix = msgPrefix;
      }
      initAccessors();
   }


   public ReposDLMParmReference( String name, String dlmName, CxVersion dlmVersion, String dlmMethod,
                               String msgPrefix)
   {
      // Delegation sets the type, the prefix and the queries first; the entity name is then
      // replaced by the parameter variable name. seqNo, parmUsage, parmObjType and the remaining
      // fields keep their defaults (0, false or null) until setters fill them.
      this(msgPrefix);
      setEntityName(name);
      // Marks the object so that its first write issues an insert rather than an update.
      isNewObject = true;
      this.dlmName = dlmName;
      this.dlmMethod = dlmMethod;
      this.dlmVersion = dlmVersion;
      if (isTraceEnabled(2))
      {
         printTrace(new StringBuffer().append("DLM Parameter reference created: ").append(getEntityName()).append(", ").append(dlmMethod).toString());
      }
   }


   /** Create a ReposDLMParmReference object populated with data
    * obtained from a CxVector (a row of the persistent data store).
    * @param             fromVector
    * @param             msgPrefix
    * @exception         RepositoryException (from mapFromVector call)
    */
   private ReposDLMParmReference(CxVector fromVector, String msgPrefix)
      throws RepositoryException
   {
      setReposObjType(REPOS_DLMPARMREFS);
      if (msgPrefix == null)
      {
         // This constructor's default prefix differs from the one used by the msgPrefix
         // constructor.
         this.msgPrefix = "ReposDLMParmRef: ";
      }
      else
      {
         this.msgPrefix = msgPrefix;
      }
      initAccessors();
      // isNewObject stays false here, so writing a loaded row goes through update.
      mapFromVector(fromVector);
   } // ReposDLMParmReference


   /**
    * Parameter order in each query below is matched exactly by the vectors built in load, update,
    * delete and mapToVector; reordering either side binds values to the wrong columns.
    */
   public final void initAccessors()
   {
     this.myTableName =  "CxReposDLMParmRefs";
     this.RETRIEVE = "DLMParmRef Retrieve";
     this.PREDICATE_RETRIEVE = "DLMParmRef PredRetrieve";

      // Four placeholders, bound by load as DLM name, version text, method and usage, returning
      // every parameter of one usage for one method.
      RETRIEVE_ACCESSOR =
          "select * from CxReposDLMParmRefs where dlmName = ? and dlmVersion = ? and dlmMethod = ? and parmUsage = ?";

      RETRIEVE_ACCESSOR_WITH_PREDICATE =
         "select * from CxReposDLMParmRefs where dlmName = ? and dlmVersion = ? and dlmMethod = ? and parmUsage = ? and seqNo = ?";

      // Five set values followed by the five key values; update adds its vector elements in
      // exactly this order.
      updateQuery =
         "update CxReposDLMParmRefs set parmVarName = ?, isBOArray = ?, parmObjType = ?, parmVersionReq = ?, parmStatus = ? where dlmName = ? and dlmVersion = ? and dlmMethod = ? and parmUsage = ? and seqNo = ?";

      deleteQuery = "delete from CxReposDLMParmRefs where dlmName = ? and dlmVersion = ? and dlmMethod = ? and parmUsage = ? and seqNo = ?";


      // Positional insert that relies on the column order of the table created in createSchema
      // (dlmName, dlmVersion, dlmMethod, parmUsage, parmVarName, seqNo, isBOArray, parmObjType,
      // parmVersionReq, parmStatus), which mapToVector reproduces.
      writeQuery = "insert into CxReposDLMParmRefs values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

   }

   // special accessor names
   private String DLM_NAME_RETRIEVAL;
   private String GET_DEPENDENT_BO_NAMES;

   // special accessor queries
   private String DLM_NAME_RETRIEVAL_ACCESSOR;
   private String GET_DEPENDENT_BO_NAMES_ACCESSOR;


   public void initSpecialAccessors()
   {
      this.DLM_NAME_RETRIEVAL = "DLMRetrieveNameGivenParmObj";
      // With no distinct, a DLM that has several parameters of the same type is returned once per
      // such row.
      DLM_NAME_RETRIEVAL_ACCESSOR =
          "select dlmName from CxReposDLMParmRefs where parmObjType = ?";

      this.GET_DEPENDENT_BO_NAMES = "GetDependentBONames";
      // Distinct business-object types used as parameters anywhere in one DLM, across all
      // versions, methods and usages.
      GET_DEPENDENT_BO_NAMES_ACCESSOR =
          "select distinct parmObjType from CxReposDLMParmRefs where dlmName = ?";

   }

   /**
   * Register all specialAccessor queries for this type
   */
   public void registerSpecialAccessors(PersistentSession ps)
         throws RepositoryException
   {
     try
     {
       // Binds each special accessor name to its query on the given session so that later
       // doService calls can run it by name.
       ps.registerAccessor(this.DLM_NAME_RETRIEVAL,
                           this.DLM_NAME_RETRIEVAL_ACCESSOR);
       ps.registerAccessor(this.GET_DEPENDENT_BO_NAMES,
                           this.GET_DEPENDENT_BO_NAMES_ACCESSOR);

     } catch (PersistentSessionException e)
     {
       // Any registration failure becomes a RepositoryException whose parameters carry this class
       // name and the session's message.
       CxVector errorParms = new CxVector(2);
       errorParms.addElement("ReposDLMParmReference");
       errorParms.addElement(e.getMessage());
       throw new RepositoryException(msg.generateMsg(2004,7,errorParms));
     }
   }

   public final void createSchema(PersistentSession ps)
       throws RepositoryException
   {
      if (isTraceEnabled(6))
      {
         printTrace(new StringBuffer().append("Creating schema for ").append(MY_TABLE_NAME).toString());
      }
      // Only the SQL Server and SQL Anywhere branches use nvarchar columns and a clustered index;
      // the other branches differ only in string type and index syntax. An unrecognised DBMS
      // throws before any table or version row is written.
      if (   (getConfiguredDbms() == REPOS_DB_SQL_SERVER)
          || (getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE))
      {
         try
         {
            ps.executeImmediate("create table CxReposDLMParmRefs (dlmName nvarchar(80)not null,"+
               " dlmVersion nvarchar(30) not null,"+
               " dlmMethod nvarchar(80)not null, "+
               " parmUsage int,"+
               " parmVarName nvarchar(255) not null,"+
               " seqNo int,"+
               " isBOArray nvarchar(6),"+
               " parmObjType nvarchar(80)not null,"+
               " parmVersionReq nvarchar(30) not null,"+
               " parmStatus int)");

            // The index covers the same five columns as the update and delete where clauses.
            ps.executeImmediate("create clustered index DLMParmRefIndex"+
               " on CxReposDLMParmRefs(dlmName, dlmVersion, dlmMethod, parmUsage, seqNo)");
         }
         catch (InterchangeExceptions e)
         {
            throw new RepositoryException(msg.generateMsg(2006,7, e.getMessage()));
         }
      }
      else if (getConfiguredDbms() == REPOS_DB_ORACLE)
      {
         try
         {
            ps.executeImmediate("create table CxReposDLMParmRefs (dlmName varchar(80)not null,"+
               " dlmVersion varchar(30) not null,"+
               " dlmMethod varchar(80)not null, "+
               " parmUsage int,"+
               " parmVarName varchar(255) not null,"+
               " seqNo int,"+
               " isBOArray varchar(6),"+
               " parmObjType varchar(80)not null,"+
               " parmVersionReq varchar(30) not null,"+
               " parmStatus int)");

            ps.executeImmediate("create index DLMParmRefIndex"+
               " on CxReposDLMParmRefs(dlmName, dlmVersion, dlmMethod, parmUsage, seqNo)");
         }
         catch (InterchangeExceptions e)
         {
            throw new RepositoryException(msg.generateMsg(2006,7, e.getMessage()));
         }
      }
      else if (getConfiguredDbms() == REPOS_DB_DB2)
      {
         try
         {
            ps.executeImmediate("create table CxReposDLMParmRefs (dlmName varchar(80)not null,"+
               " dlmVersion varchar(30) not null,"+
               " dlmMethod varchar(80)not null, "+
               " parmUsage int,"+
               " parmVarName varchar(255) not null,"+
               " seqNo int,"+
               " isBOArray varchar(6),"+
               " parmObjType varchar(80)not null,"+
               " parmVersionReq varchar(30) not null,"+
               " parmStatus int)");

            // DB2 expresses clustering as a clause on the index rather than as a keyword before
            // it.
            ps.executeImmediate("create index DLMParmRefIndex"+
               " on CxReposDLMParmRefs(dlmName, dlmVersion, dlmMethod, parmUsage, seqNo)"+
               " cluster allow reverse scans");
         }
         catch (InterchangeExceptions e)
         {
            throw new RepositoryException(msg.generateMsg(2006,7, e.getMessage()));
         }
      }
      else if (getConfiguredDbms() == REPOS_DB_INFORMIX)
      {
         try
         {
            ps.executeImmediate("create table CxReposDLMParmRefs (dlmName varchar(80)not null,"+
               " dlmVersion varchar(30) not null,"+
               " dlmMethod varchar(80)not null, "+
               " parmUsage int,"+
               " parmVarName varchar(255) not null,"+
               " seqNo int,"+
               " isBOArray varchar(6),"+
               " parmObjType varchar(80)not null,"+
               " parmVersionReq varchar(30) not null,"+
               " parmStatus int)");

            // Informix takes the cluster keyword before index.
            ps.executeImmediate("create cluster index DLMParmRefIndex"+
               " on CxReposDLMParmRefs(dlmName, dlmVersion, dlmMethod, parmUsage, seqNo)");
         }
         catch (InterchangeExceptions e)
         {
            throw new RepositoryException(msg.generateMsg(2006,7, e.getMessage()));
         }
      }
      else
      {
         throw new RepositoryException(msg.generateMsg(2139, 6));
      }

      // Version the tables according to the information in this file
      ReposVersion versionHelper = new
          ReposVersion(MY_TABLE_NAME, REPOSITORY_VERSION_NUMBER);

      // The version helper's accessors must be registered on this session before retrieve and
      // write can use them.
      versionHelper.registerAccessors(ps);
      try
      {
         // A stored version that differs from the current one, say "4.1.1" against "4.2.0", is
         // deleted and rewritten; a missing entry lands in the catch below and is written fresh.
         ReposVersion version = versionHelper.retrieve(ps, MY_TABLE_NAME);
         if (version.getVersion().compareTo(REPOSITORY_VERSION_NUMBER) != 0)
         {
            version.delete(ps);
            versionHelper.write(ps);
         }
      }
      catch (ReposEntityNotFoundException e)
      {
         // The version number for this repository
         // table is not there.  Put it there.
         versionHelper.write(ps);
      }
   }

   // load the contents of repository table into the hash of entity objects,
   // throw an exception if the retrieve operation or hash key generation fails
   //
   protected final void load(String dlm, CxVersion dlmVersion, String method, int usage, Hashtable targetHash)
                                      throws RepositoryException
   {
      // Owns the session: it is acquired here and released in finally, even when the inner load
      // fails partway.
      PersistentSession ps = null;

      try
      {
         ps = getConnection();

         load(dlm, dlmVersion, method, usage, targetHash, ps);
      }
      catch (Exception e)
      {
         // Every failure, including the duplicate-name RepositoryException from the inner load, is
         // rewrapped into one message. The cause's text is getMessage for InterchangeExceptions
         // and toString for anything else.
         CxVector errorParms = new CxVector(4);
         errorParms.addElement(new StringBuffer().append(msgPrefix).append(": ").toString());
         errorParms.addElement("DLM Method Parameter references");
         if (e instanceof InterchangeExceptions)
         {
            errorParms.addElement(e.getMessage());
         }
         else
         {
            errorParms.addElement(e.toString());
         }
         throw new RepositoryException(msg.generateMsg(2113,6,errorParms));
      }
      finally
      {
         if (ps != null)
         {
            ps.release();
         }
      } // finally
   } // load

   /**
    * Uses a session supplied by the caller and leaves its release to that caller; exceptions pass
    * through unwrapped.
    */
   protected final void load(String dlm,
                             CxVersion dlmVersion,
                             String method,
                             int usage,
                             Hashtable targetHash,
                             PersistentSession ps)
      throws RepositoryException, PersistentSessionException
   {
      CxVector sqlParms = new CxVector(4);

      if (isTraceEnabled(1))
      {
         printTrace(new StringBuffer().append("Loading DLM parameter references for DLM ").append(dlm).append(", Method ").append(method).toString());
      }

      // Bound in the order of RETRIEVE_ACCESSOR's placeholders; dlmVersion must be non-null
      // because its text is taken here.
      sqlParms.addElement(dlm);
      sqlParms.addElement(dlmVersion.toString());
      sqlParms.addElement(method);
      sqlParms.addElement(new Integer(usage));
      ps.doService(RETRIEVE, sqlParms);
      while (ps.hasMoreElements())
      {
         // Each row becomes its own instance sharing this object's message prefix; the caller's
         // object itself is not filled.
         ReposDLMParmReference newDLMParmRef = new ReposDLMParmReference((CxVector) ps.nextElement(), msgPrefix);
         if (isTraceEnabled(1))
         {
            printTrace(new StringBuffer().append("DLM Parameter reference ").append(newDLMParmRef.getEntityName()).toString());
         }
         // Keys are parameter variable names, so two rows with the same name stop the load with an
         // error. Entries added before that point stay in targetHash. Loading input and then
         // output parameters into one hash also fails if a name appears in both.
         if ((targetHash.containsKey(newDLMParmRef.getParmRefHashKey())))
         {
            CxVector errorParms = new CxVector(4);
            errorParms.addElement(new StringBuffer().append(msgPrefix).append(": ").toString());
            errorParms.addElement("DLM parameter variable name");
            errorParms.addElement(newDLMParmRef.getParmRefHashKey());
            throw new RepositoryException(msg.generateMsg(2103, 6, errorParms));
         }
         else
         {
            targetHash.put(newDLMParmRef.getParmRefHashKey(), newDLMParmRef);
         } // else
      } // while
   } // load

   /**
    * Update current DLM Parameter reference within repository.
    * @exception         RepositoryException (DB error)
    */
   public final void update(PersistentSession ps)
      throws RepositoryException
   {
      CxVector sqlParms = new CxVector();

      // persistent object NOT changed, no need to update repository
      if (!dirty)
      {
        return;
      }

      sqlParms.addElement(getEntityName());

      // Written as "true" or "false" to match what mapFromVector parses back.
      Boolean boolval = new Boolean(isBOArray);
      sqlParms.addElement(boolval.toString());

      sqlParms.addElement(parmObjType);
      sqlParms.addElement(parmVersionReq);
      sqlParms.addElement(new Integer(parmStatus));

      // The key values come from the current fields, so a key changed by a setter after loading
      // makes the where clause target the new key.
      sqlParms.addElement(dlmName);
      sqlParms.addElement(dlmVersion.toString());
      sqlParms.addElement(dlmMethod);
      sqlParms.addElement(new Integer(parmUsage));
      sqlParms.addElement(new Integer(seqNo));
      CxVector errorParms;

      try
      {
         if (isTraceEnabled(3))
         {
            printTrace(new StringBuffer().append("Updating DLM Parameter reference ").append(getEntityName()).append(" for DLM ").append(dlmName).append(", method ").append(dlmMethod).toString());
         }
         ps.executeImmediate(updateQuery, sqlParms);
         // A count of zero means no row matched the five key values, for example when the key was
         // changed after the row was loaded.
         if (ps.getUpdateCount() <= 0)
         {
            errorParms = new CxVector(4);
            errorParms.addElement(new StringBuffer().append(msgPrefix).append(": ").toString());
            String szTemp = (parmUsage == PARM_USAGE_INPUT) ? "input " : "output ";
            errorParms.addElement(new StringBuffer().append(szTemp).append("parameter \"").append(seqNo).append("\", ").toString());
            errorParms.addElement(parmObjType);
            // Thrown inside the try, so the catch below rewraps it, and callers receive the
            // update-failure message with this text as its cause.
            throw new RepositoryException(msg.generateMsg(2114,6,errorParms));
         }
      }
      catch (Exception e)
      {
         errorParms = new CxVector(5);
         errorParms.addElement(new StringBuffer().append(msgPrefix).append(": ").toString());
         // Message parameters for a failed update: prefix, usage label with sequence number,
         // object type and cause text.
         String szTemp = (parmUsage == PARM_USAGE_INPUT) ? "input " : "output ";
         errorParms.addElement(new StringBuffer().append(szTemp).append("parameter \"").append(seqNo).append("\", ").toString());
         errorParms.addElement(parmObjType);
         if (e instanceof InterchangeExceptions)
         {
            errorParms.addElement(e.getMessage());
         }
         else
         {
            errorParms.addElement(e.toString());
         }
         throw new RepositoryException(msg.generateMsg(2116,6,errorParms));
      }
   } // update

   /**
    * Delete current DLM Parameter reference from repository.
    * @exception         RepositoryException (DB error)
    */
   public final void delete(PersistentSession ps)
      throws RepositoryException
   {
      // Issues no check of the update count, so deleting a key that has no row completes without
      // error.
      CxVector sqlParms = new CxVector();

      if (isTraceEnabled(1))
      {
         String szUsage = (parmUsage == PARM_USAGE_INPUT) ? "input" : "output";
         printTrace(new StringBuffer().append("Deleting DLM ").append(szUsage).append(" Parm ref ").append(getEntityName()).append(" for DLM ").append(dlmName).append(", Method ").append(dlmMethod).toString());
      }
      // Bound in deleteQuery's placeholder order: the five key columns.
      sqlParms.addElement(dlmName);
      sqlParms.addElement(dlmVersion.toString());
      sqlParms.addElement(dlmMethod);
      sqlParms.addElement(new Integer(parmUsage));
      sqlParms.addElement(new Integer(seqNo));
      try
      {
         ps.executeImmediate(deleteQuery, sqlParms);
      }
      catch (Exception e)
      {
         CxVector errorParms = new CxVector(5);
         errorParms.addElement(new StringBuffer().append(msgPrefix).append(": ").toString());
         String szTemp = (parmUsage == PARM_USAGE_INPUT) ? "input " : "output ";
         errorParms.addElement(new StringBuffer().append(szTemp).append("parameter \"").append(seqNo).append("\", ").toString());
         errorParms.addElement(parmObjType);
         if (e instanceof InterchangeExceptions)
         {
            errorParms.addElement(e.getMessage());
         }
         else
         {
            errorParms.addElement(e.toString());
         }
         throw new RepositoryException(msg.generateMsg(2117,6,errorParms));
      }
   } // delete

   /**
    * Removes every row in the table, for all DLMs and methods; only InterchangeExceptions from the
    * session are converted.
    */
   public final void deleteAll(PersistentSession ps)
      throws RepositoryException
   {
      try
      {
         if (isTraceEnabled(4))
         {
            printTrace("Deleting all DLM Parameters");
         }
         ps.executeImmediate("delete from CxReposDLMParmRefs");
      }
      catch (InterchangeExceptions e)
      {
         if (e instanceof InterchangeExceptions)
         {
            throw new RepositoryException(msg.generateMsg(2117,6,"DLM Method Parms",e.getMessage()));
         }
         else
         {
            throw new RepositoryException(msg.generateMsg(2117,6,"DLM Method Parms",e.toString()));
         }
      }
   } // deleteAll

   /**
    * mapName is bound as dlmName, and the first column of each result row is collected, giving the
    * distinct parameter object types of that DLM.
    */
   public final Enumeration retrieveParmObjTypesForDLM(String mapName)
   throws RepositoryException
   {
     PersistentSession persistentSession = null;
     CxVector sqlParams = new CxVector();
     CxVector returnVect = new CxVector();

     sqlParams.add(mapName);

     // Acquired outside the try, so a failure to obtain a session propagates unwrapped and there
     // is nothing to release.
     persistentSession = getConnection();

     try
     {
       persistentSession.doService(this.GET_DEPENDENT_BO_NAMES, sqlParams);

       while (persistentSession.hasMoreElements())
       {
         returnVect.addElement(((CxVector) persistentSession.nextElement()).firstElement());
       }
       // The session is released on the success path and in each catch, since no finally block
       // covers it.
       persistentSession.release();

       return returnVect.elements();
     }
     catch (InterchangeExceptions e)
     {
       persistentSession.release();
       CxVector errorParms = new CxVector(3);
       errorParms.addElement("ReposDLMParmReference");
       errorParms.addElement(e.getMessage());
       throw new RepositoryException(msg.generateMsg(2100,6,errorParms));
     }
     catch (Exception e)
     {
       persistentSession.release();
       CxVector errorParms = new CxVector(3);
       errorParms.addElement("ReposDLMParmReference");
       errorParms.addElement(e.toString());
       throw new RepositoryException(msg.generateMsg(2100,6,errorParms));
     }
   }

   /**
    * Returns the DLM names whose parameters use objType, possibly repeated, as the
    * DLM_NAME_RETRIEVAL_ACCESSOR query notes.
    */
   public final Enumeration retrieveDLMsForParmObj(String objType)
   throws RepositoryException
   {
     PersistentSession persistentSession = null;
     CxVector sqlParams = new CxVector();
     CxVector returnVect = new CxVector();

     sqlParams.add(objType);

     // As in retrieveParmObjTypesForDLM, a failure here is not wrapped and needs no release.
     persistentSession = getConnection();

     try
     {
       persistentSession.doService(this.DLM_NAME_RETRIEVAL, sqlParams);
       while (persistentSession.hasMoreElements())
       {
         returnVect.addElement(((CxVector) persistentSession.nextElement()).firstElement());
       }
       persistentSession.release();
       return returnVect.elements();
     }
     catch (InterchangeExceptions e)
     {
       persistentSession.release();
       CxVector errorParms = new CxVector(3);
       errorParms.addElement("ReposDLMParmReference");
       errorParms.addElement(e.getMessage());
       throw new RepositoryException(msg.generateMsg(2100,6,errorParms));
     }
     catch (Exception e)
     {
       persistentSession.release();
       CxVector errorParms = new CxVector(3);
       errorParms.addElement("ReposDLMParmReference");
       errorParms.addElement(e.toString());
       throw new RepositoryException(msg.generateMsg(2100,6,errorParms));
     }
   }


   /**
    * Upgrades the schema. For older table versions on DBMS types 1 and 2,
    * this method alters the columns of this table to nvarchar types,
    * recreating the clustered index, and then sets the table version
    * to the current repository version.
    * @exception RepositoryException
    */
   public void upgrade()
      throws RepositoryException
   {
      // ps starts null so that finally releases only a session that was actually obtained.
      PersistentSession ps = null;
      ReposVersion version = null;
      String alterTableString = null;
      String dropIndex = null;

      try
      {
        version = new ReposVersion();
        // Reads the version currently recorded for this table before any change.
        version = version.retrieve(MY_TABLE_NAME);
        ps = getConnection();

        // All three tests must hold: the stored version is below the current one, below "4.1.1",
        // and the DBMS is SQL Server or SQL Anywhere. A table recorded as 4.0.0 on SQL Server has
        // its columns altered; one recorded as 4.1.1 skips the alters but still gets the new
        // version below.
        if (version.getVersion().compareTo(REPOSITORY_VERSION_NUMBER) < 0 &&
            version.getVersion().compareTo("4.1.1") < 0
            && (   getConfiguredDbms() == REPOS_DB_SQL_SERVER ||
                   getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE))
        {

          // Opens a transaction only when none is active, so the column changes and the version
          // update commit together.
          if (!ps.inTransaction())
          {
            ps.beginWork();
          }

          // The index spans dlmName, dlmVersion and dlmMethod, which are altered next, so it is
          // dropped first when present.
          if (ps.existsIndex(null, "CxReposDLMParmRefs", "DLMParmRefIndex"))
          {
            dropIndex = "Drop Index CxReposDLMParmRefs.DLMParmRefIndex";
            ps.executeImmediate(dropIndex);
          }

          alterTableString = "alter table CxReposDLMParmRefs alter column dlmName nvarchar(80)not null";
          ps.executeImmediate(alterTableString);

          alterTableString = "alter table CxReposDLMParmRefs alter column dlmVersion nvarchar(30) not null";
          ps.executeImmediate(alterTableString);

          alterTableString = "alter table CxReposDLMParmRefs alter column dlmMethod nvarchar(80)not null";
          ps.executeImmediate(alterTableString);

          alterTableString = "alter table CxReposDLMParmRefs alter column parmVarName nvarchar(255) not null";
          ps.executeImmediate(alterTableString);

          alterTableString = "alter table CxReposDLMParmRefs alter column isBOArray nvarchar(6) ";
          ps.executeImmediate(alterTableString);

          alterTableString = "alter table CxReposDLMParmRefs alter column parmObjType nvarchar(80)not null";
          ps.executeImmediate(alterTableString);

          alterTableString = "alter table CxReposDLMParmRefs alter column parmVersionReq nvarchar(30) not null";
          ps.executeImmediate(alterTableString);

          // Rebuilds the index with the same five columns and clustering that createSchema uses
          // for these DBMSs.
          if (!ps.existsIndex(null, "CxReposDLMParmRefs", "DLMParmRefIndex"))
          {
            ps.executeImmediate("create clustered index DLMParmRefIndex"+
               " on CxReposDLMParmRefs(dlmName, dlmVersion,"+
               " dlmMethod, parmUsage, seqNo)");
          }
        }

        // Set version number to updated value
         version.setEntityVersion(new CxVersion(REPOSITORY_VERSION_NUMBER));
         // Runs whichever path was taken above, so the table always ends up recorded at the
         // current version once this line succeeds.
         version.update(ps);

         // Commits only when a transaction is open, the one begun above in the SQL Server or SQL
         // Anywhere case.
         if (ps.inTransaction())
         {
           ps.commit();
         }
      }
      catch (InterchangeExceptions e)
      {
        // Only InterchangeExceptions are converted, carrying the original exception object.
        throw new RepositoryException(e.getExceptionObject());
      }
      finally
      {
        if (ps != null)
        {
          // Released in finally, so the session is returned on success and on failure alike.
          ps.release();
          ps = null;
        }
      }

   }


   /**
   * Write a ReposDLMParmReference entity to the persistent data store
   * @exception         RepositoryException (from mapToVector or DB error)
   */
   public final void write(PersistentSession ps)
      throws RepositoryException
   {
      // An existing object goes through update and is written only if dirty; a new one is inserted
      // in full whether or not any setter ran.
      if (!isNewObject)
      {
         update(ps);
      }
      else
      {
         try
         {
            ps.executeImmediate(writeQuery, mapToVector());
            // Cleared only after the insert succeeds, so a write retried after a failure attempts
            // the insert again.
            isNewObject = false;
         }
         catch (Exception e)
         {
            // Message parameters for a failed insert: prefix, usage label with sequence number,
            // object type and cause text.
            CxVector errorParms = new CxVector(5);
            errorParms.addElement(new StringBuffer().append(msgPrefix).append(": ").toString());
            String szTemp = (parmUsage == PARM_USAGE_INPUT) ? "input " : "output ";
            errorParms.addElement(new StringBuffer().append(szTemp).append("parameter \"").append(seqNo).append("\", ").toString());
            errorParms.addElement(parmObjType);
            if (e instanceof InterchangeExceptions)
            {
               errorParms.addElement(e.getMessage());
            }
            else
            {
               errorParms.addElement(e.toString());
            }
            throw new RepositoryException(msg.generateMsg(2118,6,errorParms));
         }
      }
   } // write

   // Load a vector with the contents of the business object reference object
   //
   private final CxVector mapToVector()
      throws RepositoryException
   {
      CxVector retVect = new CxVector();
      new CxSqlNull(5);

      // Values follow the table's column order for the positional insert; dlmVersion must be
      // non-null because its text is taken.
      retVect.addElement(dlmName);
      retVect.addElement(dlmVersion.toString());
      retVect.addElement(dlmMethod);
      retVect.addElement(new Integer(parmUsage));

      retVect.addElement(getEntityName());
      retVect.addElement(new Integer(seqNo));

      // Boolean.toString yields "true" or "false".
      Boolean boolVal = new Boolean(isBOArray);
      retVect.addElement(boolVal.toString());

      retVect.addElement(parmObjType);
      retVect.addElement(parmVersionReq);

      retVect.addElement(new Integer(parmStatus));
      return retVect;
   } // mapToVector

   private final void mapFromVector(CxVector fromVector)
      throws RepositoryException
   {
      try
      {
        // Reads the row in column order as returned by select *, which relies on the table layout
        // from createSchema matching this sequence.
        int currIndex = 0;

        dlmName = (String) fromVector.elementAt(currIndex++);
        // A version text that CxVersion cannot parse raises CxVersionFormatException, which the
        // last catch converts.
        dlmVersion = new CxVersion((String) fromVector.elementAt(currIndex++));
        dlmMethod = (String) fromVector.elementAt(currIndex++);

        Integer intVal = (Integer) fromVector.elementAt(currIndex++);
        // Null integer columns become 0; for parmUsage that value is neither INPUT nor OUTPUT.
        parmUsage = (intVal == null) ? 0 : intVal.intValue();
        setEntityName((String) fromVector.elementAt(currIndex++));
        intVal = (Integer) fromVector.elementAt(currIndex++);
        seqNo = (intVal == null) ? 0 : intVal.intValue();

        // Boolean(String) yields true only for "true", ignoring case; null, "false" or any other
        // text yields false.
        Boolean boolVal = new Boolean((String) fromVector.elementAt(currIndex++));
        isBOArray = (boolVal == null) ? false : boolVal.booleanValue();

        parmObjType = (String) fromVector.elementAt(currIndex++);
        parmVersionReq = (String) fromVector.elementAt(currIndex++);

        intVal = (Integer) fromVector.elementAt(currIndex++);
        parmStatus = (intVal == null) ? 0 : intVal.intValue();

      }
      catch (ArrayIndexOutOfBoundsException e)
      {
         CxVector errorParms = new CxVector(2);
         errorParms.addElement(new StringBuffer().append(msgPrefix).append(": ").toString());
         errorParms.addElement("ReposDLMParmReference");
         throw new RepositoryException(msg.generateMsg(2001,6,errorParms));
      }
      catch (CxVersionFormatException e)
      {
         throw new RepositoryException(e.getExceptionObject());
      } // catch
   } // mapFromVector

   // validate the object attributes
   //
   private void validateObjectAttributes()
      throws RepositoryException
   {
      // Checks run in a fixed order and the first failure throws, so only one problem is reported
      // per call.
      CxVector errorParms = null;

      if (parmObjType == null)
      {
         throw new RepositoryException(msg.generateMsg(2105, 6, msgPrefix, getEntityName()));
      }

      // The maximum length of the business object name is 80 characters
      //
      if (parmObjType.length() > 80)
      {
         errorParms = new CxVector(4);
         errorParms.addElement(new StringBuffer().append(msgPrefix).append(": ").toString());
         errorParms.addElement("DLM Parameter reference: ");
         String szTemp = (parmUsage == PARM_USAGE_INPUT) ? "input" : "output";
         errorParms.addElement(new StringBuffer().append(szTemp).append(" param ").append(seqNo).append(", name: ").append(parmObjType).toString());
         errorParms.addElement (String.valueOf(80));

         throw new RepositoryException(msg.generateMsg(2154, 6, errorParms));
      }
      if (dlmVersion == null)
      {
         throw new RepositoryException(msg.generateMsg(2185, 6, new StringBuffer().append(msgPrefix).append(": ").toString(), "owner (DLM) version number"));
      }

      if (dlmMethod == null)
      {
         throw new RepositoryException(msg.generateMsg(2185, 6, new StringBuffer().append(msgPrefix).append(": ").toString(), "owner (DLM) method name"));
      }

      // Accepts exactly 1 (input) or 2 (output); 0, -1 or any other value throws.
      if ((parmUsage != PARM_USAGE_INPUT) && (parmUsage != PARM_USAGE_OUTPUT))
      {
         throw new RepositoryException(msg.generateMsg(2185, 6, new StringBuffer().append(msgPrefix).append(": ").toString(), "parameter usage"));
      }

      if (parmVersionReq == null)
      {
         throw new RepositoryException(msg.generateMsg(2185, 6, new StringBuffer().append(msgPrefix).append(": ").toString(), "version of business object"));
      }

   } // validate

   //
   // Accessor methods - getters and setters
   //  dlm name (dlm owner of the business object is received by this method)
   public final String getDLMName()
   {
      return dlmName;
   }

   public final void setDLMName(String dlmName)
   {
      this.dlmName = dlmName;
      // Setters only mark the object dirty; the change reaches the table on the next write of an
      // existing object.
      dirty = true;
   }

   public final CxVersion getDLMVersion()
   {
      return dlmVersion;
   }

   public final void setDLMVersion(CxVersion dlmVersion)
   {
      this.dlmVersion = dlmVersion;
      dirty = true;
   }

   public final String getDLMMethod()
   {
      return dlmMethod;
   }

   public final void setDLMMethod(String dlmMethod)
   {
      this.dlmMethod = dlmMethod;
      dirty = true;
   }

   //  sequencial number (number of the parameter in the list or parameter masks)
   public final int getseqNo()
   {
      return seqNo;
   }

   public final void setseqNo(int seqNo)
   {
      // seqNo is part of the row key, so changing it after loading makes update and delete address
      // a different row.
      this.seqNo = seqNo;
      dirty = true;
   }

   public final int getparmUsage()
   {
      return parmUsage;
   }

   public final void setParmUsage(int parmUsage)
   {
      this.parmUsage = parmUsage;
      dirty = true;
   }

   /**
    * The hash key is the entity name, the same value as the parameter variable name, so load files
    * objects by variable name.
    */
   public final String getParmRefHashKey()
   {
      return getEntityName();
   }

   //  parameter  name (variable name assigned in the DLM builder or de-builder to
   //              quantify data member)
   public final String getParmVarName()
   {
      return getEntityName();
   }

   public final void setParmVarName(String parmVarName)
   {
      // Renaming changes the key this object would have in a Hashtable filled by load, though an
      // existing entry keeps its old key.
      setEntityName(parmVarName);
      dirty = true;
   }

   //  is parameter a BO array (number of actual instances is not predetermined)
   public final boolean getIsBOArray()
   {
      return isBOArray;
   }

   public final void setIsBOArray(boolean isBOArray)
   {
      this.isBOArray = isBOArray;
      dirty = true;
   }


   //  business object reference (acutal business object carried by parameter mask)
   public final String getParmObjType()
   {
      return parmObjType;
   }

   public final void setParmObjType(String parmObjType)
   {
      this.parmObjType = parmObjType;
      dirty = true;
   }


   //  required version of the biz object (Version of the business object)
   public final String getVersionReq()
   {
      return parmVersionReq;
   }

   public final void setVersionReq(String parmVersionReq)
   {
      this.parmVersionReq = parmVersionReq;
      dirty = true;
   }

   //  parameter status attribute (attribute: as generic attribute)
   public final int getParmStatus()
   {
      return parmStatus;
   }

   public final void setParmStatus(int parmStatus)
   {
      this.parmStatus = parmStatus;
      dirty = true;
   }

   public final boolean getIsNewObject()
   {
      return isNewObject;
   }

   /**
    * Does not touch dirty; setting it to true makes the next write attempt an insert instead of an
    * update.
    */
   public final void setIsNewObject(boolean val)
   {
      isNewObject = val;
   }

   public final void setMsgPrefix(String value)
   {
        // The prefix becomes the first parameter of the error messages built in load, update,
        // delete and write.
        msgPrefix = value;
   }

} // class ReposDLMParmReference
