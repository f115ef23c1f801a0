/*
 * Maps one method of a DLM onto one row of the CxReposDLMMethods table. The row is keyed by DLM
 * name, DLM version and method name, and also holds a description. Objects built by the
 * four-argument constructor are new and get inserted; objects built from a fetched row (through
 * load) are updated instead, and write and update hand off to each other on the isNewObject flag.
 * Input and output parameter references live in two hashtables. They are written or deleted before
 * the method row, alongside the inherited properties. createSchema and upgrade build or adjust the
 * table for the configured DBMS and record the table's version through ReposVersion. Methods that
 * take a PersistentSession leave connection and transaction control to the caller. Their overloads
 * without one borrow a connection and release it.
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

import Model.ModelDLMMethod;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * An object      of this class represents
 * a row       in the repository table CxReposDLMMethods.
 *
 * When this class is instantiated many of the
 * instance variables are initialized. Most of these variables
 * correspond to columns in the repository table.  Special "accessor"
 * variables must also be initialized. These accessor variables
 * contain the SQL query templates used to manipulate rows
 * in the actual repository table.
 *
 * Member functions are used to create        the
 * repository table (if needed),
 * to add rows to the repository table,           to
 * delete rows from the repository table,
 * update rows in the repository table,  and to retrieve
 * rows from the repository table. The        member functions also
 * include constructors and 'get'            and
 * 'set' functions.
 *
 * @see Server.RepositoryServices.RepositoryEntity
 */
public class ReposDLMMethod extends ReposEntityWithProperties
{
    private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

    /**
     * Name of the owning DLM. It is the first key column and the first element of every row
     * vector, and it also feeds the fallback message prefix.
     */
    private String owningDlm;
    /**
     * Second key column, always sent to SQL as its string form. mapToVector refuses to insert
     * while it is null.
     */
    private CxVersion dlmVersion;
    /**
     * May be null, which is written as a SQL null. A row read back with a null description yields
     * an empty string instead, through mapFromVector.
     */
    private String description;
    /**
     * True only after the four-argument constructor or setIsNewObject(true). It sends write and
     * update to the insert path, and write clears it once the insert succeeds.
     */
    private boolean isNewObject = false;
    /**
     * Both tables stay null until loadParmReferences runs or the first add call creates them.
     * deleteAllParms sets them back to null.
     */
    private     Hashtable dlmInputParms;
    private     Hashtable dlmOutputParms;
    private static final String        MY_TABLE_NAME = "CxReposDLMMethods";
    /**
     * Built as msgPrefix followed by the method name. For example, prefix "Orders: " and name
     * "Create" give Orders:  DLMMethod "Create": with two spaces after the colon.
     */
    private String childMsgPrefix;
    /**
     * Raw bytes that loadModelDLMMethod passes to the model. No SQL statement in this class reads
     * or writes them.
     */
    private byte[] content;


    private static final int VECTOR_INITIAL_SIZE = 10;
    private static final int VECTOR_GROWTH_INCREMENT = 10;


    /**
     * Static, so every construction that calls initSpecialAccessors reassigns the same pair for
     * all instances.
     */
    static private String NAME_RETRIEVAL;
    static private String NAME_RETRIEVAL_ACCESSOR;
    /**
     * Set once escapeQuotes has rewritten description in place, so that a second write or update
     * does not escape already escaped text again.
     */
    private boolean hasDescBeenEscaped = false;

    /**
     * repository version number
     */
    private static final String REPOSITORY_VERSION_NUMBER = "4.2.0";



    /**
     * Created lazily by createEmptyModelDLMMethod, either through getModelDLMMethod or during
     * load. delete removes it only when it exists.
     */
    private ModelDLMMethod model;

    /**
     * Sets only the query templates. The object type, name, message prefix and key fields are left
     * at their defaults.
     */
    public ReposDLMMethod()
    {
        initAccessors();
    }

       /**
        * Builds an object with no row keys, whose fixed entity name only appears in messages. Such
        * an object can still run load or createSchema, because those take their keys or session as
        * arguments.
        */
       public ReposDLMMethod(String msgPrefix)
    {
        setReposObjType(REPOS_DLMMETHODS);
           setEntityName("Helper ReposDLMMethod obj");
           // With a null prefix, the prefix becomes "Helper ReposDLMMethod obj: ".
           if (msgPrefix == null)
              this.msgPrefix = getEntityName() + ": ";
           else
              this.msgPrefix = msgPrefix;
           childMsgPrefix = this.msgPrefix.concat(" DLMMethod \"" + getEntityName() + "\": ");
           initAccessors();
           initSpecialAccessors();
    }

    /**
     * Creates an unsaved row for method name in DLM dlmName at the given version. The first write
     * will therefore insert it.
     */
    public ReposDLMMethod(String name, String dlmName, String dlmVersion, String msgPrefix)
           throws RepositoryException
    {
        setReposObjType(REPOS_DLMMETHODS);
           if (isTraceEnabled(5))
              printTrace("DLMMethod " + getEntityName() + " for DLM " + dlmName + " created");
           isNewObject = true;
           owningDlm = dlmName;

           // A version string that CxVersion cannot parse aborts construction with a
           // RepositoryException carrying the format error.
           try
           {
              this.dlmVersion = new CxVersion(dlmVersion);
           }
           catch (CxVersionFormatException e)
           {
              throw new RepositoryException(e.getExceptionObject());
           }

           setEntityName(name);


           // With no caller prefix, messages start with the DLM name, for example "Orders: ", or
           // with "ReposDLM: " when the DLM name is null too.
           if (msgPrefix == null)
              if (owningDlm == null)
                 this.msgPrefix = "ReposDLM: ";
              else
                 this.msgPrefix = owningDlm + ": ";
           else
              this.msgPrefix = msgPrefix;

           childMsgPrefix = this.msgPrefix.concat(" DLMMethod \"" + getEntityName() + "\": ");
           initAccessors();
           initSpecialAccessors();
    }

    /**
     * Used by load for each fetched row. isNewObject stays false, so a later write goes to update
     * rather than insert again.
     */
    private ReposDLMMethod(CxVector fromVector, String msgPrefix)
           throws RepositoryException
    {
        setReposObjType(REPOS_DLMMETHODS);
           initAccessors();
           initSpecialAccessors();
           // The prefix is derived only after mapping, so that the fallback can use the owningDlm
           // taken from the row.
           mapFromVector(fromVector);

           if (msgPrefix == null)
               if (owningDlm == null)
                 this.msgPrefix = "ReposDLM: ";
              else
                  this.msgPrefix = owningDlm + ": ";
           else
              this.msgPrefix = msgPrefix;
           childMsgPrefix = this.msgPrefix.concat(" DLMMethod \"" + getEntityName() + "\": ");
    }


    /**
     * initAccessors sets up the instance variables which include all column names,
     * known query templates, persistent action tags and the query template parameter types.
     */
    public final void initAccessors()
    {
        // The tags and templates below are inherited fields. load passes the RETRIEVE tag to
        // ps.doService with two parameters, DLM name then version, which match the placeholders of
        // RETRIEVE_ACCESSOR.
        myTableName = MY_TABLE_NAME;

        RETRIEVE = "DLMMethod Retrieve";
        PREDICATE_RETRIEVE = "DLMMethod PredRetrieve";
        RETRIEVE_ACCESSOR = "select * from ".concat(MY_TABLE_NAME).concat(" where dlmName = ? and dlmVersion = ?");
        RETRIEVE_ACCESSOR_WITH_PREDICATE = "select * from ".concat(MY_TABLE_NAME).concat(
            " where dlmName = ? ").concat(" and dlmVersion = ? and methodName = ?");

        // Placeholder order is description, dlmName, dlmVersion, methodName. update builds its
        // parameter vector in exactly this order.
        updateQuery = "update ".concat(MY_TABLE_NAME).concat(" set description = ? where dlmName = ? and dlmVersion = ? and methodName = ?");
        // Four values in column order. mapToVector supplies DLM name, version, method name and
        // description in that sequence.
        writeQuery = "insert into ".concat(MY_TABLE_NAME).concat(" values (?, ?, ?, ?)");
        // Key order matches the vector that delete builds: DLM name, version, method name.
        deleteQuery = "delete from ".concat(MY_TABLE_NAME).concat(" where dlmName = ? and dlmVersion = ? and methodName = ?");
    }

    /**
     * Fills the static name-retrieval tag and template, which select only method names for one DLM
     * name and version.
     */
    public final void initSpecialAccessors()
    {
        NAME_RETRIEVAL = "DLMMethRetrieveName";
        NAME_RETRIEVAL_ACCESSOR = "select methodName from ".concat(MY_TABLE_NAME).concat(" were dlmName = ?" +
            " and dlmVersion = ?");
    }

    /**
     * Adds no accessors to the session.
     */
    public void registerSpecialAccessors(PersistentSession ps) throws RepositoryException
    {
        // ...no special accessors
    }

    /**
     * Creates the table and a unique index over the three key columns using the column types of
     * the configured DBMS. An unsupported DBMS throws before any version bookkeeping happens.
     * After the table exists, the table's stored version is made equal to this class's version
     * number.
     */
    public final void createSchema(PersistentSession ps)
           throws RepositoryException
    {
        if (isTraceEnabled(6))
            printTrace("Creating schema for table " + MY_TABLE_NAME);
           // create our table, using the column types of the configured DBMS

           if (      getConfiguredDbms() == REPOS_DB_SQL_SERVER ||
                   getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE)
        {
           try
           {
              ps.executeImmediate("create table " + MY_TABLE_NAME +
                  " (dlmName nvarchar(80)not null, " +
                  "dlmVersion nvarchar(30) not null, " +
                  "methodName nvarchar(80)not null, " +
                  "description nvarchar(255) null)");

              // The unique index allows only one row per DLM name, version and method name. A
              // second insert of the same key fails inside write and surfaces as a
              // RepositoryException.
              ps.executeImmediate("create unique clustered index DLMMethodIndex on " +
                                  MY_TABLE_NAME + "(dlmName, dlmVersion, methodName)");
           }
           catch (InterchangeExceptions e)
           {
              // A failure while creating either the table or the index is reported with the
              // driver's message text.
              throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
           }
        }
        else if (getConfiguredDbms() == REPOS_DB_ORACLE)
        {
           try
           {
              ps.executeImmediate("create table " + MY_TABLE_NAME + " (dlmName varchar(" +
                  "80)" + "not null, " +
                  "dlmVersion varchar(30" +
                  ") not null, methodName varchar(" +
                  "80)" + "not null, description varchar(" +
                  "255) null)");

              ps.executeImmediate("create unique index DLMMethodIndex on " +
                  MY_TABLE_NAME + "(dlmName, dlmVersion, methodName)");
           }
           catch (InterchangeExceptions e)
           {
              throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
           }
        }
        else if (getConfiguredDbms() == REPOS_DB_DB2)
        {
           try
           {
              // The DB2 description column has no null clause. DB2 makes such a column nullable by
              // default, which matches the other DBMS branches.
              ps.executeImmediate("create table " + MY_TABLE_NAME + " (dlmName varchar(" +
                  "80)" +
                  "not null, dlmVersion varchar(30" +
                  ") not null, methodName varchar(" +
                  "80)" + "not null, description varchar(" +
                  "255))");

              // On DB2, the index is declared clustering and is allowed to be scanned in both
              // directions.
              ps.executeImmediate("create unique index DLMMethodIndex on " +
                  MY_TABLE_NAME + "(dlmName, dlmVersion, methodName) cluster allow reverse scans");
           }
           catch (InterchangeExceptions e)
           {
              throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
           }
        }

           else if (getConfiguredDbms() == REPOS_DB_INFORMIX)
           {
              try
              {
           ps.executeImmediate("create table " + MY_TABLE_NAME + " (dlmName varchar(" +
               "80)" +
               "not null, dlmVersion varchar(30" +
               ") not null, methodName varchar(" +
               "80)" + "not null, description varchar(" +
               "255) null)");

              // Informix expresses the clustered unique index with its own "unique cluster"
              // syntax.
              ps.executeImmediate("create unique cluster index DLMMethodIndex on " +
                  MY_TABLE_NAME + "(dlmName, dlmVersion, methodName)");
           }
           catch (InterchangeExceptions e)
           {
              throw new RepositoryException(msg.generateMsg(2006, 7, e.getMessage()));
           }
        }

        else
           throw new RepositoryException(msg.generateMsg(2139, 6));

        // The helper carries the table name and the current version. Its accessors must be
        // registered on ps before retrieve can run.
        ReposVersion versionHelper = new ReposVersion(MY_TABLE_NAME, ReposDLMMethod.REPOSITORY_VERSION_NUMBER);
        versionHelper.registerAccessors(ps);

        try
        {
           ReposVersion version = versionHelper.retrieve(ps, MY_TABLE_NAME);
           // Any difference, older or newer, replaces the stored record. For example, a stored
           // "4.1.0" against "4.2.0" is deleted and rewritten as "4.2.0".
           if (version.getVersion().compareTo(ReposDLMMethod.REPOSITORY_VERSION_NUMBER) != 0)
           {
              // obsolete, update version
              version.delete(ps);
              versionHelper.write(ps);
           }
        }
        catch (ReposEntityNotFoundException e)
        {
           // not found, write it
           versionHelper.write(ps);
        }
    }

    /**
     * Loads without reading the model content, so each method gets only an empty model.
     */
    public final void load(String dlmName, CxVersion dlmVersion, Hashtable targetHash)
           throws RepositoryException
    {
        load(dlmName, dlmVersion, targetHash, false);
    }

    /**
     * Borrows a connection for the two-pass load and releases it on every path. A
     * RepositoryException passes through unchanged, and any other failure is wrapped with the
     * prefix, the method name and the cause.
     */
    public final void load(String dlmName, CxVersion dlmVersion, Hashtable targetHash, boolean preXML)
           throws RepositoryException
    {
        PersistentSession ps = null;

        try
        {
           ps = getConnection();
           load(ps, dlmName, dlmVersion, targetHash, preXML);
        }
        catch (RepositoryException e)
        {
           throw e;
        }

        catch (Exception e)
        {
           CxVector errorParms = new CxVector(4);

           errorParms.addElement(msgPrefix + ":");
           errorParms.addElement("Method \"" + getEntityName() + "\"");

           // Interchange exceptions contribute only their message. Other exceptions contribute
           // toString, which also names the exception class.
           if (e instanceof InterchangeExceptions)
              errorParms.addElement(e.getMessage());
           else
              errorParms.addElement(e.toString());

           throw new RepositoryException(msg.generateMsg(2113, 6, errorParms));
        }
        finally
        {
             // Runs after success and failure alike, so the borrowed session is always handed
             // back.
             if (ps != null)
             {
                 ps.release();
                 ps = null;
             }
        }
    }

    /**
     * Reads every method row of one DLM name and version into targetHash, keyed by method name.
     * Parameter references are loaded in a second pass.
     */
    public final void load(PersistentSession ps, String dlmName, CxVersion dlmVersion, Hashtable targetHash, boolean preXML)
           throws RepositoryException, PersistentSessionException
    {
        CxVector sqlParms = new CxVector(2);
        sqlParms.addElement(dlmName);
        sqlParms.addElement(dlmVersion.toString());
           if (isTraceEnabled(1))
              printTrace("Retrieving DLM Methods for DLM " + dlmName);
        // The session holds the result cursor itself, so the loop below walks ps directly.
        ps.doService(RETRIEVE, sqlParms);


        List newMethods = new ArrayList();

        while (ps.hasMoreElements())
        {
           ReposDLMMethod newDLMMethod = new ReposDLMMethod((CxVector)ps.nextElement(), msgPrefix);

           if (isTraceEnabled(1))
              printTrace("Loading " + newDLMMethod.getEntityName() + "," +
                      " for DLM " + dlmName);

           // A method name already in targetHash, whether put there by the caller or by an earlier
           // load, aborts the whole load. Because entries are only added in the second loop,
           // nothing from this call has reached targetHash at that point.
           if (targetHash.containsKey(newDLMMethod.getEntityName()))
           {
              CxVector errorParms = new CxVector(4);

              errorParms.addElement(msgPrefix);
              errorParms.addElement("DLMMethod");
              errorParms.addElement(newDLMMethod.getEntityName());
              throw new RepositoryException(msg.generateMsg(2103, 6, errorParms));
           }


           // With preXML false, this only attaches an empty model. With true, it parses the row's
           // content, which is still null for freshly mapped rows.
           newDLMMethod.loadModelDLMMethod(preXML);

           newMethods.add(newDLMMethod);
        }

        // now load parameter references
        Iterator it = newMethods.iterator();
        while (it.hasNext())
           {
             ReposDLMMethod method = (ReposDLMMethod)it.next();
             method.loadParmReferences(ps);
             targetHash.put(method.getEntityName(), method);
        }
    }

    /**
     * Inserts a new row, or routes an existing one to update. Parameter references and properties
     * are written before the method row.
     */
    protected final void write(PersistentSession ps)
           throws RepositoryException
    {
        try
        {

           // An object that came from the table is never inserted twice.
           if (!isNewObject)
              {
                 update(ps);
                 return;
              }

           if (isTraceEnabled(2))
            printTrace("Writing DLMMethod " + getEntityName() + " for object " + owningDlm);

           writeParmReferences(ps);
           writeAllProperties(ps);

           // mapToVector can still reject the row, for example for an over-long name or a null
           // version, after the parameter references and properties were already written through
           // ps.
           ps.executeImmediate(writeQuery, mapToVector());

           // Cleared only after the insert succeeds. A failed write leaves the object new, so
           // retrying will attempt the insert again.
           isNewObject = false;
        }

        catch (RepositoryException e)
        {
           throw e;
        }

        catch (Exception e)
        {
           // Driver and runtime failures are collected into one message with the prefix, the word
           // "method", the method name and the cause.
           CxVector errorParms = new CxVector(4);

           errorParms.addElement(msgPrefix + ": ");
           errorParms.addElement("method"); // just an identifier...does not correspond to an object type
           errorParms.addElement(getEntityName());

           if (e instanceof InterchangeExceptions)
              errorParms.addElement(((InterchangeExceptions)e).getMessage());

           else
              errorParms.addElement(e.toString());

           throw new RepositoryException(msg.generateMsg(2118, 6, errorParms));
        }
    }

    /**
     * upgrade and update the object if needed
     * @exception RepositoryException
     */
    public void upgrade() throws RepositoryException
    {
        // Brings an older table to the current column types and then stamps the current version.
        // Only SQL Server and SQL Anywhere tables whose stored version is below both "4.1.1" and
        // the current version get altered.
        PersistentSession ps = null;
        ReposVersion version = null;
        String alterTableString = null;
        String dropIndex = null;

        try
        {
           version = new ReposVersion();
           // The stored version is read before a connection is borrowed for the alterations.
           version = version.retrieve(MY_TABLE_NAME);
           ps = getConnection();
        // only upgrade the columns if the stored version is older than this version
        // and older than 4.1.1, and only on MS SQL Server.

        if ( version.getVersion().compareTo(ReposDLMMethod.REPOSITORY_VERSION_NUMBER) < 0 /*the db is older than this version*/
             && version.getVersion().compareTo("4.1.1") < 0 /*the db is older than 4.1.1*/
             && (getConfiguredDbms() == REPOS_DB_SQL_SERVER ||
                 getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE))
        {
           // drop index, change columns to NVARCHAR, then create the index again

           if (!ps.inTransaction())
              ps.beginWork();

           // The index covers the three key columns being altered, so it is dropped first. The
           // existence check keeps the drop from failing when the index is already gone.
           if (ps.existsIndex(null, MY_TABLE_NAME, "DLMMethodIndex"))
           {
              dropIndex = "Drop Index " + MY_TABLE_NAME + ".DLMMethodIndex";
              ps.executeImmediate(dropIndex);
        }

           // Each column is widened to its nvarchar form with the same length and nullability as
           // createSchema uses.
           alterTableString = "alter table " + MY_TABLE_NAME + " alter column dlmName " +
               "nvarchar(80)" + "not null";
           ps.executeImmediate(alterTableString);

           alterTableString = "alter table " + MY_TABLE_NAME + " alter column " +
               "dlmVersion nvarchar(30) not null";
           ps.executeImmediate(alterTableString);

           alterTableString = "alter table " + MY_TABLE_NAME + " alter column " +
               "methodName nvarchar(80)" + "not null";
           ps.executeImmediate(alterTableString);

           alterTableString = "alter table " + MY_TABLE_NAME + " alter column " +
               "description nvarchar(255) null";
           ps.executeImmediate(alterTableString);

           // Recreated only when absent, restoring the same unique clustered index that
           // createSchema builds.
           if (!ps.existsIndex(null, ReposDLMMethod.MY_TABLE_NAME, "DLMMethodIndex"))
    {
              ps.executeImmediate("create unique clustered index DLMMethodIndex on " +
                  ReposDLMMethod.MY_TABLE_NAME + "(dlmName, dlmVersion, methodName)");
        }

        }
        // now set to the current rep version.
        version.setEntityVersion(new CxVersion(ReposDLMMethod.REPOSITORY_VERSION_NUMBER));

        // write the version out, update anyway
        version.update(ps);

        // Commits whatever transaction is open on ps, whether this method began it or it was
        // already open.
        if (ps.inTransaction())
           ps.commit();
        }

        catch (InterchangeExceptions e)
        {
           // Only interchange exceptions are converted here, keeping their exception object.
           // finally still releases the session.
           throw new RepositoryException(e.getExceptionObject());
        }
        finally
        {
           if (ps != null)
           {
               ps.release();
               ps = null;
           }
        }

     return;

    }
    /**
     * Persists changes to an existing row, or routes a new object to write. Parameter references
     * and properties are written on every call, but the row itself only when dirty is set.
     */
    public final void update(PersistentSession ps)
           throws RepositoryException
    {

           if (isNewObject)
              {
                 write(ps);
                 return;
              }


           writeParmReferences(ps);
         writeAllProperties(ps);

           // dirty is the inherited change flag. Every setter in this class raises it, and a
           // successful row update clears it.
           if (!dirty)
              return;


        if (isTraceEnabled(3))
            printTrace("Updating DLMMethod " + getEntityName() + " for DLM " +
                       owningDlm);

        // Parameter order must follow updateQuery: description, then the three keys.
        CxVector sqlParms = new CxVector();

        // A null description is sent as a typed SQL null rather than a Java null.
        if (description == null)
           sqlParms.addElement(new CxSqlNull(5));
        else
        {
           // Escaping happens once, in place, so the field keeps the escaped text afterwards.
           if (!hasDescBeenEscaped)
           {
              this.description = escapeQuotes(this.description);
              hasDescBeenEscaped = true;
           }

           sqlParms.addElement(description);
        }

        sqlParms.addElement(owningDlm);
        sqlParms.addElement(dlmVersion.toString());
        sqlParms.addElement(getEntityName());

        try
        {
           ps.executeImmediate(updateQuery, sqlParms);

           // An update count of zero means no row has these keys, for example after setdlmName
           // changed the DLM name, so the update changed nothing.
           if (ps.getUpdateCount() <= 0)
           {
              CxVector errorParms = new CxVector(4);

              errorParms.addElement(msgPrefix);
              errorParms.addElement("method"); // just an identifier...does not correspond to an object type
              errorParms.addElement(getEntityName());
              throw new RepositoryException(msg.generateMsg(2114, 6, errorParms));
           }
              // Reached only after the row was found and updated.
              dirty = false;
        }

        catch (Exception e)
        {
           CxVector errorParms = new CxVector(4);

           errorParms.addElement(msgPrefix);
           errorParms.addElement("method");
           errorParms.addElement(getEntityName());

           if (e instanceof InterchangeExceptions)
              errorParms.addElement(((InterchangeExceptions)e).getMessage());
           else
              errorParms.addElement(e.toString());

           throw new RepositoryException(msg.generateMsg(2116, 6, errorParms));
        }
    }

    /**
     * Removes the model, every parameter reference, the properties and then the method row, all
     * keyed by the current DLM name, version and method name.
     */
    public final void delete(PersistentSession ps)
           throws RepositoryException
    {
        CxVector sqlParms = new CxVector();
        sqlParms.addElement(owningDlm);
        sqlParms.addElement(dlmVersion.toString());
        sqlParms.addElement(getEntityName());

        try
        {
              if (isTraceEnabled(4))
               printTrace("Deleting DLMMethod " + getEntityName() + " for DLM " +
                       owningDlm);
              // The model is only removed if one was loaded or created, so a method that never had
              // a model skips this step.
              if (model != null)
                deleteModelDLMMethod();

              // Dependent rows go first. This also sets both parameter tables to null, so lookups
              // report not-found until references are loaded or added again.
              deleteAllParms(ps);
                deleteAllProperties(ps);

              ps.executeImmediate(deleteQuery, sqlParms);
              // Zero deleted rows means the method row was absent. That RepositoryException passes
              // through the first catch unchanged.
              if (ps.getUpdateCount() <= 0)
              {
                 CxVector errorParms = new CxVector(4);

                 errorParms.addElement(msgPrefix);
                 errorParms.addElement("method");
                 errorParms.addElement(getEntityName());
                 throw new RepositoryException(msg.generateMsg(2136, 6, errorParms));
              }
        }

        catch (RepositoryException e)
        {
           throw e;
        }

        catch (Exception e)
        {
           CxVector errorParms = new CxVector(5);
           errorParms.addElement(msgPrefix);
           errorParms.addElement("method");
           errorParms.addElement(getEntityName());

           if (e instanceof InterchangeExceptions)
              errorParms.addElement(((InterchangeExceptions)e).getMessage());
           else
              errorParms.addElement(e.toString());

           throw new RepositoryException(msg.generateMsg(2117, 6, errorParms));
        }
    }


    /**
     * Deletes each input reference, then each output reference, through the combined enumeration.
     * The tables are cleared only if every delete succeeds.
     */
    private final void deleteAllParms(PersistentSession ps)
           throws RepositoryException
    {
        ParmsEnumeration pEnum = new ParmsEnumeration();

        while (pEnum.hasMoreElements())
        {
           ReposDLMParmReference dlmParmRef = (ReposDLMParmReference)pEnum.nextElement();

           dlmParmRef.delete(ps);
        }

        dlmInputParms = null;
        dlmOutputParms = null;
    }

    /**
     * This function will delete all records from the CxReposDLMMethods table.
     * @param ps PersistentSession
     * @exception <code>RepositoryException</code>
     */
    public final void deleteAll(PersistentSession ps) throws RepositoryException
    {
        // Empties the whole table for every DLM, not just owningDlm. Parameter reference and
        // property rows are left untouched.
        try
        {
            if (isTraceEnabled(4))
                printTrace("Deleting all DLMMethod entries for DLM " + owningDlm);

            ps.executeImmediate("delete from ".concat(MY_TABLE_NAME));
        }

        catch (Exception e){
          // The message names the entity "DLM Method" and adds the failure's text.
          if( e instanceof InterchangeExceptions  )
             throw new RepositoryException(msg.generateMsg(2117, 6, "DLM Method",
                          ((InterchangeExceptions)e).getMessage()    ));
          else
             throw new RepositoryException(msg.generateMsg(2117, 6, "DLM Method",
                          e.toString()));
         }
    } // end deleteAll


    /**
     * Reads a fetched row whose columns are DLM name, DLM version, method name and description, in
     * that order.
     */
    private final void mapFromVector(CxVector fromVector)
           throws RepositoryException
    {
           int currIndex = 0;

           try
           {
              owningDlm = (String)fromVector.elementAt(currIndex++);
              dlmVersion = new CxVersion((String)fromVector.elementAt(currIndex++));
              setEntityName((String)fromVector.elementAt(currIndex++));

              // A SQL null description becomes an empty string. The index still advances so that
              // the column count stays aligned.
              if (fromVector.elementAt(currIndex) == null)
              {
                  description = "";
                  currIndex++;
              }
              else
                 description = (String)fromVector.elementAt(currIndex++);
           }

           catch (ArrayIndexOutOfBoundsException e)
           {
              CxVector errorParms = new CxVector(1);

              errorParms.addElement(msgPrefix + ": ");
              if (getEntityName() != null)
                 errorParms.addElement("ReposDLMMethod " + getEntityName());
              else
                 errorParms.addElement("ReposDLMMethod");

              throw new RepositoryException(msg.generateMsg(2002, 7, errorParms));
           }

           catch (CxVersionFormatException e)
           {
              throw new RepositoryException(e.getExceptionObject());
           }
    }

    /**
     * Builds the insert parameters in writeQuery's column order. The name and version are
     * validated first.
     */
    private final CxVector mapToVector()
           throws RepositoryException
    {
           CxVector returnVector = new CxVector();

           returnVector.addElement(owningDlm);

           CxVector errorParms;

           // 80 matches the methodName column width. For example, an 81-character name is rejected
           // here instead of by the database.
           if (getEntityName().length() > 80)
           {
              errorParms = new CxVector(4);
              errorParms.addElement(msgPrefix);
              errorParms.addElement("DLMMethod");
              errorParms.addElement(getEntityName());
              errorParms.addElement(new Integer(80));
              throw new RepositoryException(msg.generateMsg(2154, 6, errorParms));
           }

           // Without a version, the key would be incomplete, so the insert is refused.
           if (dlmVersion == null)
           {
              errorParms = new CxVector(3);
              errorParms.addElement("");
              errorParms.addElement("DLMMethod");
              errorParms.addElement(getEntityName());
              throw new RepositoryException(msg.generateMsg(2123, 6, errorParms));
           }

           returnVector.addElement(dlmVersion.toString());
           returnVector.addElement(getEntityName());

           if (description == null)
              returnVector.addElement(new CxSqlNull(5));
           else
           {
              // The same escape-once guard as in update, so an insert followed by an update does
              // not double the quotes.
              if (!hasDescBeenEscaped)
              {
                 this.description = escapeQuotes(this.description);
                 hasDescBeenEscaped = true;
              }

              returnVector.addElement(description);
           }

           return returnVector;
    }

    // METHOD METAMODEL start

    /**
    *
    * Creates an empty ModelDLMMethod
    *
    * @return model
    * @throws none.
    */
    public final ModelDLMMethod createEmptyModelDLMMethod()
    {
       // Replaces any existing model with an empty one named after this method.
       model = new ModelDLMMethod (getEntityName() );

       return model;
    }


    /**
    *
    * Gets the DLMMethod metamodel from this DLMMethod
    *
    * @return A ModelDLMMethod that represents this DLMMethod
    * @throws RepositoryException if one occurs.
    */
    public final ModelDLMMethod getModelDLMMethod() throws RepositoryException
    {
           // Loads without content parsing, so a missing model is filled with an empty one.
           return getModelDLMMethod(false);
    }


    public final ModelDLMMethod getModelDLMMethod(boolean preXML) throws RepositoryException
    {
          // Only a missing model is loaded. An existing one is returned even if preXML differs
          // from the earlier load.
          if(model == null)
              try
              {
                 loadModelDLMMethod(preXML);
              }
              catch (RepositoryException re)
              {
                  // The original RepositoryException is replaced by a generic message, and its
                  // detail is not carried over.
                  throw new RepositoryException(msg.generateMsg(2160, 6));
              }

       return model;
    }


    /**
    *  if the input variable is 'true', loads the DLMMethod
    *  into the ModelDLMMethod object in repository, otherwise only
    *  makes sure an empty model exists.
    *
    * @throws RepositoryException if loading the content fails with one.
    */
    private final void loadModelDLMMethod(boolean preXML)  throws RepositoryException
    {
       // Ensures a model exists whatever preXML says.
       if (model == null)
          model = createEmptyModelDLMMethod();

       // Only preXML true parses content. False stops with the empty model.
       if (!preXML)
          return;

       try
       {
          // The model is filled from the raw bytes in content.
          model.load(getContent());
       }

       catch (RepositoryException re)
       {
          // A RepositoryException from parsing reaches the caller.
          throw re;
       }

       catch (Exception xe)
       {
          // something went wrong, create "empty model

          model = createEmptyModelDLMMethod();
       }
    }

    /**
    *
    * Deletes the DLMMethod model from the repository.
    *
    * @throws RepositoryException if one occurs.
    */
    private final void deleteModelDLMMethod() throws RepositoryException
    {
          // Called only from delete, and only when the model exists.
          model.delete();
    }

    // METHOD METAMODEL END

    protected void loadParmReferences() throws RepositoryException
    {
           // Borrows a connection for the session-based overload. Every failure, including a
           // RepositoryException, is reported under the same load message, and the session is
           // released in finally.
           PersistentSession ps = getConnection();

           try
           {
              loadParmReferences(ps);
           }
           catch (Exception e)
           {
              CxVector errorParms = new CxVector(4);

              errorParms.addElement(msgPrefix + ": ");

              errorParms.addElement("DLM Method Parameter references");

              if (e instanceof InterchangeExceptions)
                   errorParms.addElement(e.getMessage());
              else
                   errorParms.addElement(e.toString());

              throw new RepositoryException(msg.generateMsg(2113, 6, errorParms));
           }
           finally
           {
              if (ps != null)
                  ps.release();
           }
    }

    /**
     * Replaces both tables with fresh ones and fills them through a helper reference. Usage 1
     * loads inputs and usage 2 loads outputs for this method's DLM name, version and method name.
     */
    protected void loadParmReferences(PersistentSession ps) throws RepositoryException, PersistentSessionException
    {
           dlmInputParms = new Hashtable(RepositoryEntity.REPOS_DEFAULT_HASH_TABLE_SIZE);
           dlmOutputParms = new Hashtable(RepositoryEntity.REPOS_DEFAULT_HASH_TABLE_SIZE);

           // usage 1 = input, 2 = output
           ReposDLMParmReference dlmParmRefHelper = new ReposDLMParmReference(msgPrefix);
           dlmParmRefHelper.load(owningDlm, dlmVersion, getEntityName(), 1, dlmInputParms,
                                 ps);

           dlmParmRefHelper.load(owningDlm, dlmVersion, getEntityName(), 2, dlmOutputParms,
                                 ps);
    }

     public Enumeration getInputParms()
    {
           // Returns the input table's own enumeration.
           return getParms(1);
    }

     public Enumeration getOutputParms()
    {
           return getParms(2);
    }

     public Enumeration getAllParms()
    {
           // -1 is not 1 or 2, so getParms returns the combined enumeration.
           return getParms(-1);
    }

    /**
     * Usage 1 or 2 enumerates a single table. Any other value enumerates the inputs and then the
     * outputs, and a null table adds nothing.
     */
    private Enumeration getParms(int usage)
    {
           if (usage == 1)
              return dlmInputParms.elements();

           if (usage == 2)
              return dlmOutputParms.elements();

           return new ParmsEnumeration();
    }

    /** Find a parameter reference
     *
     * @param parmName java.string  The parameter name in the DLM
     * @returns the reference
     * @throw RepositoryException
     */
    public ReposDLMParmReference getSpecificParm(String parmName)  throws RepositoryException
    {
           // Searches the inputs first. A name present in both tables yields the input reference.
           // A name found in neither rethrows the not-found raised by the output search.
           try
           {
              return getSpecificInParm(parmName);
           }

           catch (ReposEntityNotFoundException e)
           {
              try
              {
                 return getSpecificOutParm(parmName);
              }
              catch (ReposEntityNotFoundException e1)
              {
                 throw e1;
              }
           }
    }

    /** Find an input parameter reference
     *
     * @param parmName java.string  The input parameter name
     * @returns the reference
     * @throw RepositoryException
     */
    public  ReposDLMParmReference getSpecificInParm(String parmName) throws RepositoryException
    {
           // Looks the name up in the input table. A table that was never created is reported the
           // same way as a missing name.
           if (isTraceEnabled(1))
              printTrace("Finding DLM: " + owningDlm + ", method: " +
                      getEntityName() + ", Parameter reference: " + parmName);

           CxVector errorParms;

           if (dlmInputParms == null)
           {
              errorParms = new CxVector(5);
              errorParms.addElement("DLM " + owningDlm);
              errorParms.addElement("DLM Parameter reference");
              errorParms.addElement(parmName);
              errorParms.addElement(msgPrefix.concat(", DLMMethod "));
              errorParms.addElement(getEntityName());
              throw new ReposEntityNotFoundException(msg.generateMsg(2101,6,errorParms));
           }


           // The lookup key is parmName as given, so it must match the keys the table was filled
           // with.
           ReposDLMParmReference retParmRef = (ReposDLMParmReference)dlmInputParms.get(parmName);

           if (retParmRef == null)
           {
              errorParms = new CxVector(5);
              errorParms.addElement("DLM " + owningDlm);
              errorParms.addElement("DLM Parameter reference");
              errorParms.addElement(parmName);
              errorParms.addElement(msgPrefix.concat("DLMMethod"));
              errorParms.addElement(getEntityName());
              throw new ReposEntityNotFoundException(msg.generateMsg(2101,6,errorParms));
           }

           return retParmRef;
    }

    /** Find a output parameter reference
     *
     * @param parmName java.string  The output parameter name
     * @returns the reference
     * @throw RepositoryException
     */

    public ReposDLMParmReference getSpecificOutParm(String parmName)
    throws RepositoryException
    {
           if (isTraceEnabled(1))
              printTrace("Finding DLM: " + owningDlm + ", method: " +
                      getEntityName() + ", Parameter reference: " + parmName);

           CxVector errorParms;

           // Mirrors the input lookup for the output table.
           if (dlmOutputParms == null)
           {
              errorParms = new CxVector(5);
              errorParms.addElement("DLM " + owningDlm);
              errorParms.addElement("DLM Parameter reference");
              errorParms.addElement(parmName);
              errorParms.addElement(msgPrefix.concat(", DLMMethod "));
              errorParms.addElement(getEntityName());
              throw new ReposEntityNotFoundException(msg.generateMsg(2101,6,errorParms));
           }


           ReposDLMParmReference retParmRef = (ReposDLMParmReference)dlmOutputParms.get(parmName);

           if (retParmRef == null)
           {
              errorParms = new CxVector(5);
              errorParms.addElement("DLM " + owningDlm);
              errorParms.addElement("DLM Parameter reference");
              errorParms.addElement(parmName);
              errorParms.addElement(msgPrefix.concat("DLMMethod"));
              errorParms.addElement(getEntityName());
              throw new ReposEntityNotFoundException(msg.generateMsg(2101,6,errorParms));
           }

           return retParmRef;
    }

    /**
     * Create an Empty ReposDLMParmReference
     *
     * @param dlmParmName  java.string
     *        seqNo        int
     *        parmUsage    int       Input(1)
     *                               Output(2)
     * @returns the ReposDLMParmReference
     * @throw RepositoryException
     */
    public ReposDLMParmReference createEmptyParmRef(String dlmParmName, int seqNo, int parmUsage)
    throws RepositoryException
    {
           // Builds a reference tied to this method's DLM name, version and method name. It is not
           // put into either table, so the caller still needs addInParmReference or
           // addOutParmReference.
           ReposDLMParmReference parmRef = new ReposDLMParmReference(dlmParmName, owningDlm,
                                                                      dlmVersion, getEntityName(), msgPrefix);
           parmRef.setParmUsage(parmUsage);
           parmRef.setseqNo(seqNo);
           return parmRef;
    }

    /**
     * Adds the reference to memory only. The row is written by the next write or update.
     */
    public void addInParmReference(ReposDLMParmReference dlmParmReference)
    throws RepositoryException
    {
           if (isTraceEnabled(2))
              printTrace("Adding ReposDLMParmReference " + dlmParmReference.getEntityName()+ " to " + getEntityName());

           // The table is created on first use when references have never been loaded.
           if (dlmInputParms == null)
           {
              dlmInputParms = new Hashtable( RepositoryEntity.REPOS_DEFAULT_HASH_TABLE_SIZE );
           }

           // The key comes from the reference's getParmRefHashKey. An equal key already present is
           // refused rather than overwritten.
           if (dlmInputParms.containsKey(dlmParmReference.getParmRefHashKey()))
           {
              CxVector errorParms = new CxVector(4);

              errorParms.addElement("");
              errorParms.addElement(msgPrefix);
              errorParms.addElement(getEntityName());
              errorParms.addElement("DLM input Parameter reference");
              errorParms.addElement(dlmParmReference.getEntityName());
              throw new RepositoryException(msg.generateMsg(2108, 6, errorParms));
           }

           dlmInputParms.put(dlmParmReference.getParmRefHashKey(), dlmParmReference);
    }

    /**
     * Same rules as addInParmReference, applied to the output table.
     */
    public void addOutParmReference(ReposDLMParmReference dlmParmReference)
    throws RepositoryException
    {
           if (isTraceEnabled(2))
              printTrace("Adding ReposDLMParmReference " + dlmParmReference.getEntityName()+ " to " + getEntityName());

           if (dlmOutputParms == null)
           {
              dlmOutputParms = new Hashtable( RepositoryEntity.REPOS_DEFAULT_HASH_TABLE_SIZE );

           }

           if (dlmOutputParms.containsKey(dlmParmReference.getParmRefHashKey()))
           {
              CxVector errorParms = new CxVector(4);

              errorParms.addElement("");
              errorParms.addElement(msgPrefix);
              errorParms.addElement(getEntityName());
              errorParms.addElement("DLM output Parameter reference");
              errorParms.addElement(dlmParmReference.getEntityName());
              throw new RepositoryException(msg.generateMsg(2108, 6, errorParms));
           }
           dlmOutputParms.put(dlmParmReference.getParmRefHashKey(), dlmParmReference);
    }

    /**
     * Removes the reference from memory first, then deletes its row on a borrowed connection.
     */
    public void deleteInParmReference(String dlmParmName)
    throws RepositoryException
    {
           ReposDLMParmReference helper = null;
           if (isTraceEnabled(4))
              printTrace("Deleting DLM input Parameter reference " + dlmParmName + " from " + getEntityName());

           CxVector errorParms;

           if (dlmInputParms == null)
           {
              errorParms = new CxVector(4);

              errorParms.addElement("");
              errorParms.addElement("DLM Parameter reference");
              errorParms.addElement(dlmParmName);
              errorParms.addElement(msgPrefix.concat(", DLMMethod "));
              errorParms.addElement(getEntityName());
              throw new ReposEntityNotFoundException(msg.generateMsg(2106, 6, errorParms));
           }
           // Removal uses dlmParmName as the key, so it finds entries whose table key equals that
           // name.
           ReposDLMParmReference objToDelete = (ReposDLMParmReference)dlmInputParms.remove(dlmParmName);

           if (objToDelete == null)
           {
              errorParms = new CxVector(4);

              errorParms.addElement("");
              errorParms.addElement("DLM Parameter reference");
              errorParms.addElement(dlmParmName);
              errorParms.addElement(msgPrefix.concat(", DLMMethod "));
              errorParms.addElement(getEntityName());

              throw new ReposEntityNotFoundException(msg.generateMsg(2106, 6, errorParms));
           }

           // If the database delete then fails, the entry is already gone from the table.
           PersistentSession ps = getConnection();

           try
           {
              // The session is released on the success path and on both failure paths.
              objToDelete.delete(ps);
              ps.release();
           }
           catch (RepositoryException e)
           {
              ps.release();
              throw e;
           }

           catch (Exception e)
           {
              ps.release();
              errorParms = new CxVector(4);

              errorParms.addElement("");
              errorParms.addElement("DLM Parameter reference");
              errorParms.addElement(dlmParmName);
              errorParms.addElement(msgPrefix.concat(", DLMMethod "));
              errorParms.addElement(getEntityName());

              throw new RepositoryException(msg.generateMsg(2120, 6, errorParms));
           }
    }

    /**
     * Same sequence as deleteInParmReference, applied to the output table.
     */
    public void deleteOutParmReference(String dlmParmName)
    throws RepositoryException
    {
           ReposDLMParmReference helper = null;
           if (isTraceEnabled(4))
              printTrace("Deleting DLM output Parameter reference " + dlmParmName + " from " + getEntityName());

           CxVector errorParms;

           if (dlmOutputParms == null)
           {
              errorParms = new CxVector(4);

              errorParms.addElement("");
              errorParms.addElement("DLM Parameter reference");
              errorParms.addElement(dlmParmName);
              errorParms.addElement(msgPrefix.concat(", DLMMethod "));
              errorParms.addElement(getEntityName());

              throw new ReposEntityNotFoundException(msg.generateMsg(2106, 6, errorParms));
           }
           ReposDLMParmReference objToDelete = (ReposDLMParmReference)
                                                dlmOutputParms.remove(dlmParmName);

           if (objToDelete == null)
           {
              errorParms = new CxVector(4);

              errorParms.addElement("");
              errorParms.addElement("DLM Parameter reference");
              errorParms.addElement(dlmParmName);
              errorParms.addElement(msgPrefix.concat(", DLMMethod "));
              errorParms.addElement(getEntityName());
              throw new ReposEntityNotFoundException(msg.generateMsg(2106, 6, errorParms));
           }

           PersistentSession ps = getConnection();

           try
           {
              objToDelete.delete(ps);
              ps.release();
           }
           catch (RepositoryException e)
           {
              ps.release();
              throw e;
           }

           catch (Exception e)
           {
              ps.release();
              errorParms = new CxVector(4);

              errorParms.addElement("");
              errorParms.addElement("DLM Parameter reference");
              errorParms.addElement(dlmParmName);
              errorParms.addElement(msgPrefix.concat(", DLMMethod "));
              errorParms.addElement(getEntityName());
              throw new RepositoryException(msg.generateMsg(2120, 6, errorParms));
           }
    }

    /**
     * Deletes the references of both tables, despite the trace text naming only inputs. This runs
     * inside its own transaction on a borrowed connection.
     */
    public void deleteAllParms()
    throws RepositoryException
    {
           if (isTraceEnabled(4))
              printTrace("Deleting all DLM input Parameter references from " + getEntityName());

           PersistentSession ps = getConnection();

           try
           {
              ps.beginWork();
              deleteAllParms(ps);
              ps.commit();
           }
           catch (Exception e)
           {
              try
              {
                     CxVector errorParms = new CxVector(4);
                     // Rolls back before reporting. A RepositoryException is then rethrown as is,
                     // and other failures are wrapped with their cause.
                     ps.rollback();
                     if (e instanceof RepositoryException)
                        throw (RepositoryException)e;
                     errorParms.addElement("");
                     errorParms.addElement(msgPrefix);
                     errorParms.addElement(getEntityName());

                     if (e instanceof InterchangeExceptions)
                        errorParms.addElement(e.getMessage());
                     else
                        errorParms.addElement(e.toString());
                     throw new RepositoryException(msg.generateMsg(2117, 6, errorParms));
              }

              catch (PersistentSessionException e1)
              {
                     // A failing rollback replaces the original error with the session's message.
                     throw new RepositoryException(msg.generateMsg(2003, 6, e1.getMessage()));
              }
           }
           finally
           {
              // Runs after commit or after the error handling, so the session is released in
              // either case.
              ps.release();
           }
    }


    /**
     * Calls write on every input reference and then every output reference, stopping at the first
     * exception.
     */
    protected void writeParmReferences(PersistentSession ps)
    throws RepositoryException
    {
           ParmsEnumeration dlmParmEnum = new ParmsEnumeration();

           while (dlmParmEnum.hasMoreElements())
           {
              ReposDLMParmReference tmpParmRef = (ReposDLMParmReference)dlmParmEnum.nextElement();
              tmpParmRef.write(ps);
           }
    }

    /**
     * Requires the input table to exist, that is, after loadParmReferences or an add call.
     */
    protected int getNumInputParms()
    {
           return dlmInputParms.size();
    }

    /**
     * Requires the output table to exist, under the same condition as getNumInputParms.
     */
    protected int getNumOutputParms()
    {
           return dlmOutputParms.size();
    }

    /**
     * Enumerates the input parameter references first, then the output ones.
     */
    class ParmsEnumeration implements Enumeration
    {
           /**
            * Both enumerations are taken once, at construction. A table replaced or set to null
            * afterwards is not seen. Hashtable enumerations do not fail fast on concurrent
            * changes.
            */
           Enumeration inputs;
           Enumeration outputs;

           ParmsEnumeration ()
           {
              // A missing table yields a null enumeration, which both methods below skip.
              inputs   = (dlmInputParms != null) ? dlmInputParms.elements() : null;
              outputs  = (dlmOutputParms != null) ? dlmOutputParms.elements() : null;
       }

           public boolean hasMoreElements()
           {
              if((inputs != null) && inputs.hasMoreElements())
                 return true;

              if((outputs != null) && outputs.hasMoreElements())
                 return true;

              return false;
       }

           /**
            * Drains the inputs completely before returning any output. When both are exhausted, it
            * throws NoSuchElementException as the Enumeration contract expects.
            */
           public Object nextElement()
           {
              if((inputs != null) && inputs.hasMoreElements())
                 return inputs.nextElement();

              if((outputs != null) && outputs.hasMoreElements())
                 return outputs.nextElement();

              throw new NoSuchElementException();
           }
    }


    // accessor methods

    /**
     * getContent retrieves the
     * content of this DLM method.
     *
     * @param    void
     * @return   byte[]
     * @exception none
     *
     */
    public final byte[] getContent()
    {
        // Returns the stored array itself, not a copy.
        return content;
    }   // end getContent

    /**
     * setContent changes the
     * current content of this DLM method.
     *
     * @param    content A byte array containing the new
     *           content.
     * @return   void
     * @exception none
     *
     */
    public final void setContent(byte[] content)
    {
        // Keeps the caller's array reference. The next update then runs the row update, though
        // only the description and keys go into that statement.
        this.content = content;
        dirty = true;
    }   // end setContent

    /**
     * getDescription retrieves the
     * value a description of the object
     *
     * @param    void
     * @return   String
     * @exception none
     *
     */
    public final String getDescription()
    {
        return description;
    }   // end getDescription

    /**
     * setDescription changes the
     * current value of description for this instance.
     *
     * @param    val A String containing the new
     *           value for the description.
     * @return   void
     * @exception none
     *
     */
    public final void setDescription(String val)
    {
        // Raises dirty so that the next update rewrites the description column.
        description = val;
        dirty = true;
    }   // end setDescription

    /**
     *
     * getVersion retrieves the
     * value of version from the ReposDLMMethod entity
     *
     * @param    void
     * @return   String version number
     * @exception none
     *
     */
    public final String getVersion()
    {
        // Reads the inherited entity version, which is separate from the dlmVersion key field.
        CxVersion vers = getEntityVersion();

        if (vers == null)
            return null;
        else
            return vers.toString();
    }   // end getVersion

    /**
     * setVersion
     *
     * @param    val (String) a new value for this attribute
     * @return   void
     * @exception none
     *
     */
    public final void setVersion(String val)
    {
        // A string CxVersion cannot parse leaves the entity version unchanged, but dirty is still
        // raised.
        try {
            setEntityVersion(new CxVersion(val));
        }
        catch (CxVersionFormatException e)
        {
            // an illegal version string is ignored
        }
        dirty = true;
    }   // end setVersion

    /**
     * getIsNewObject retrieves the
     * the value of isNewObject for this instance.
     */
    public final boolean getIsNewObject()
    {
        return isNewObject;
    }   // end getIsNewObject

    /**
     * setIsNewObject changes the
     * current value of isNewObject for this instance.
     *
     * @param val the new value for this instance
     */
    public final void setIsNewObject(boolean val)
    {
        // Flipping this flag switches both write and update between the insert and update paths.
        isNewObject = val;
    }   // end setIsNewObject

    /**
     * getMsgPrefix retrieves the
     * the value of msgPrefix for this instance.
     */
    public final String getMsgPrefix()
    {
        return msgPrefix;
    }   // end getMsgPrefix

    /**
     * setMsgPrefix changes the
     * current value of msgPrefix for this instance.
     *
     * @param val the new value for this instance
     */
    public final void setMsgPrefix(String val)
    {
        // childMsgPrefix is not recomputed from the new value.
        msgPrefix = val;
    }   // end setMsgPrefix

    /**
     * getdlmName retrieves the
     * the value of dlmName for this instance.
     */
    public final String getdlmName()
    {
        // Returns owningDlm, the first key column.
        return owningDlm;
    }   // end getdlmName

    /**
     * setdlmName changes the
     * current value of dlmName for this instance.
     *
     * @param val the new value for this instance
     */
    public final void setdlmName(String val)
    {
        // The new name becomes the key in the update and delete WHERE clauses. For example,
        // renaming "Orders" to "Sales" makes the next update look for a row under "Sales".
        owningDlm = val;
        dirty = true;
    }   // end setdlmName

}  // end ReposDLMMethod
