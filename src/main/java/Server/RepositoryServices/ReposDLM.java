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

import java.sql.ResultSet;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This class is responsible for the persistent storage ("committing")
 * of DLM objects. It provides methods that write, delete, and update 
 * DLM information. For updates, it overwrites the
 * existing persistent object.
 */
public class ReposDLM extends ReposEntityWithProperties
                      implements ReposStorable,
		                            RunTimeMetaData
{

  private static final String copyright = 
    "(C) Copyright Example Vendor 1997, 2003.";

  /**
   * Decides whether write inserts a new row or updates the existing one.
   */
  private boolean isNewObject = false;

  protected String description;
  protected int ownerType;
  protected String creationDate;
  protected String lastModified;
  protected boolean isFrozen;
  protected boolean isCompiled;
  protected int traceLevel;
  protected String dlmClassPath;

  protected String parentName;
  protected CxVersion parentVersion;

  // version of the DLM tables, kept in the repository version table
  private static final String REPOSITORY_VERSION_NUMBER="4.2.0";
	
  protected static final String MY_TABLE_NAME = "CxReposDLM";
  
  /** The name of the index for the DLM repository*/
  protected static final String MY_INDEX_NAME = "DLMIndex";


  // names and SQL of the special accessors
  private String NAME_RETRIEVAL;
  private String NAME_RETRIEVAL_ACCESSOR;
  private String LATEST_VERSION_RETRIEVAL;
  private String LATEST_VERSION_RETRIEVAL_ACCESSOR;

  // used to determine if the description field has already been
  // escaped in the case of a single quote being contained in the
  // string
  private boolean hasDescBeenEscaped = false;

  /**
   * These are accessor names registered with the session, not SQL; the SQL is held in the matching
   * fields below.
   */
  private static final String WRITE_TEMP_TABLE = "insert into temp table";
  private static final String RETRIEVE_TEMP_TABLE = "retrieve from temp table";
  private static final String WRITE_TABLE = "insert into table";

  protected String writeTempTable;
  protected String retrieveTempTable;
  protected String writeTable;


  // methods associated to this DLM
  private Hashtable methods;
  
  /** Constructor that only initializes the accessors.*/
	public ReposDLM()
	{	
		// This sets only the accessor SQL. The special accessor names stay null, and the message
		// prefix and object type stay unset. initSpecialAccessors is needed before getAllNames,
		// latest-version retrieval or the table copy.
		initAccessors();
	} // end constructor


  /** 
   * Instantiates a new ReposDLM object containing no data.
   * @param msgPrefix string message prefix
   */ 
  public ReposDLM(String msgPrefix)  
  { 
    myTableName = MY_TABLE_NAME; 
    if(msgPrefix == null) 
      msgPrefix = "ReposDLM: ";
    this.msgPrefix = msgPrefix;
    setReposObjType(REPOS_DLM);
    initAccessors(); 
    initSpecialAccessors();
  }

  /** 
   * Constructs a ReposDLM object based on the name and a particular version of the DLM.
   * @param name is the name of the DLM
   * @param version is the version of the DLM
   * @param msgPrefix is the message prefix
   */
  public ReposDLM(String name, String version, String msgPrefix) throws RepositoryException 
  { 
    this(msgPrefix); 
    // Parameters are passed by value, so the "ReposDLM: " default chosen inside this(msgPrefix)
    // does not change this local. A null prefix is therefore replaced here by the name plus ": ",
    // e.g. "Orders: ", or by "ReposDLM: " when the name is null as well.
    if(msgPrefix == null) 
    {
      if(name == null) 
        msgPrefix = "ReposDLM: ";
      else
        msgPrefix = name + ": ";
     } //end if
    setEntityName(name);
    // Marks the object as not yet stored, so write inserts a row instead of updating one. Objects
    // built with the other constructors start with the flag false. They need setIsNewObject(true)
    // before their first write. Otherwise write goes to update, which either skips the row when
    // nothing is dirty or fails because no row matches.
    isNewObject = true;
    this.msgPrefix = msgPrefix;
    try
    {
      setEntityVersion(new CxVersion(version));
    }
    catch(CxVersionFormatException ve)
    {
      throw new RepositoryException(ve.getExceptionObject());
    } //end catch
  } //end constructor


  /** 
   * Instantiates a ReposDLM object containing the data given in fromVector
   * @param fromVector is the information of the DLM as read from the repository
   * @param msgPrefix is the message prefix
   */ 
  public ReposDLM(CxVector fromVector, String msgPrefix) throws RepositoryException 
  { 
    // The name is set only to build a default prefix, "Helper DLM: ". mapFromVector replaces the
    // name with the stored one, but the prefix keeps this text.
    setEntityName("Helper DLM");
    if(msgPrefix == null) 
    {
      msgPrefix = getEntityName() + ": ";
    }
    this.msgPrefix = msgPrefix;
    setReposObjType(REPOS_DLM);
    initAccessors();
    initSpecialAccessors();
    mapFromVector(fromVector);
  }

  /**
   * This method builds the CxReposDLM table.
   * @param ps is the PersistentSession
   */
  public void createSchema(PersistentSession ps) throws RepositoryException
  {
    // The table and index are built for the configured DBMS code. Codes 1 and 2 use nvarchar
    // columns and a clustered index, while 3, 4 and 5 use varchar. Any other code fails with 2139
    // before the version table is touched.
    if(isTraceEnabled(6))
      printTrace("Creating schema for " + MY_TABLE_NAME);

    // create the actual table first and then the index;
    // each configured DBMS gets its own DDL
    if(getConfiguredDbms() == REPOS_DB_SQL_SERVER || 
       getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE)
    {    
      try
      {
        // The unique index on (name, version) makes a second insert of the same pair fail.
        // isFrozen and isCompiled default to "false", which is five characters and fits the width
        // of six.
        ps.executeImmediate("create table " + MY_TABLE_NAME + 
            "(name nvarchar(80)not null, version nvarchar(30) not null, " +
            "ownerType int, description nvarchar(255) null, " +
            "creationDate nvarchar(30) null, lastModified nvarchar(30) null, " +
            "traceLevel int, isFrozen nvarchar(6) default '" + Boolean.FALSE.toString() +
            "', isCompiled nvarchar(6) default '" + Boolean.FALSE.toString() +
            "', dlmClassPath nvarchar(255) null" + 
            ", parentName nvarchar(80)null" + 
            ", parentVersion nvarchar(30) null)");

        ps.executeImmediate("create unique clustered index " + MY_INDEX_NAME + " on " + 
            MY_TABLE_NAME + "(name, version)");
      }
      catch(InterchangeExceptions e1)
      {
        throw new RepositoryException(msg.generateMsg(2006,7,e1.getMessage()));
      } //end catch
    } //end if
    else if (getConfiguredDbms() == REPOS_DB_ORACLE)
    {
      try
      {
        ps.executeImmediate("create table " + MY_TABLE_NAME + 
            "(name varchar(80)not null, version varchar(30) not null, " +
            "ownerType int, description varchar(255) null, " +
            "creationDate varchar(30) null, lastModified varchar(30) null, " +
            "traceLevel int, isFrozen varchar(6) default '" + Boolean.FALSE.toString() +
            "', isCompiled varchar(6) default '" + Boolean.FALSE.toString() +
            "', dlmClassPath varchar(255) null" + 
            ", parentName varchar(80)null" + 
            ", parentVersion varchar(30) null)");

        ps.executeImmediate("create unique index " + MY_INDEX_NAME + " on " + 
            MY_TABLE_NAME + "(name, version)");
      }
      catch(InterchangeExceptions e1)
      {
        throw new RepositoryException(msg.generateMsg(2006,7,e1.getMessage()));
      } //end catch
    } //end else if
    else if(getConfiguredDbms() == REPOS_DB_DB2)
    {
      try
      {
        ps.executeImmediate("create table " + MY_TABLE_NAME + 
            "(name varchar(80)not null, version varchar(30) not null, " +
            "ownerType int, description varchar(255), " +
            "creationDate varchar(30), lastModified varchar(30), " +
            "traceLevel int, isFrozen varchar(6) default '" + Boolean.FALSE.toString() +
            "', isCompiled varchar(6) default '" + Boolean.FALSE.toString() +
            "', dlmClassPath varchar(255)" + 
            ", parentName varchar(80)" + 
            ", parentVersion varchar(30))");

        ps.executeImmediate("create unique index " + MY_INDEX_NAME + " on " + 
                            MY_TABLE_NAME + "(name, version) cluster allow reverse scans");
      }
      catch(InterchangeExceptions e1)
      {
        throw new RepositoryException(msg.generateMsg(2006,7,e1.getMessage()));
      } //end catch
    }
	else if(getConfiguredDbms() == REPOS_DB_INFORMIX)
	{
      try
      {
        ps.executeImmediate("create table " + MY_TABLE_NAME + 
            "(name varchar(80)not null, version varchar(30) not null, " +
            "ownerType int, description varchar(255) null, " +
            "creationDate varchar(30) null, lastModified varchar(30) null, " +
            "traceLevel int, isFrozen varchar(6) default '" + Boolean.FALSE.toString() +
            "', isCompiled varchar(6) default '" + Boolean.FALSE.toString() +
            "', dlmClassPath varchar(255) null" + 
            ", parentName varchar(80)null" + 
            ", parentVersion varchar(30) null)");

        ps.executeImmediate("create unique cluster index " + MY_INDEX_NAME + " on " + 
            MY_TABLE_NAME + "(name, version)");
      }
      catch(InterchangeExceptions e1)
      {
        throw new RepositoryException(msg.generateMsg(2006,7,e1.getMessage()));
      } 
	} 
	else
 	{
		throw new RepositoryException(msg.generateMsg(2139,6));
 	}

    //check the version control table - if it doesn't match, then
    // re-write to the DB - if doesn't exist, write to DB
    // create accessors for the version helper before retrieve/write
    ReposVersion versionHelper = 
      new ReposVersion(MY_TABLE_NAME + "s",REPOSITORY_VERSION_NUMBER);
    // use versionHelper to register
    versionHelper.registerAccessors(ps);
    // use versionHelper to retrieve
    try
    {
      // The entry is keyed by the table name plus "s", i.e. "CxReposDLMs", the same key that
      // upgrade reads. A stored version that differs is replaced by delete and write; a missing
      // entry is written in the catch below.
      ReposVersion version = versionHelper.retrieve(ps,MY_TABLE_NAME + "s");
      // if there is a mismatch
      if (version.getVersion().compareTo(REPOSITORY_VERSION_NUMBER)!=0)
      {
        // we have to update the DB
        // to update, we have to "delete" and then write
        version.delete(ps);
        versionHelper.write(ps);
      } // end if
    }       
    // if it doesn't exist in the DB, then write it
    catch (ReposEntityNotFoundException reposNotFoundException)
    {
      versionHelper.write(ps);
    } // end catch
  } //end createSchema

  /**
   * Initialize the accessors to be used in this class.
   */
  public final void initAccessors()
  { 
    myTableName = MY_TABLE_NAME;
    RETRIEVE = "DLMs Retrieve";
    PREDICATE_RETRIEVE = "DLMs PredRetrieve";
    RETRIEVE_ACCESSOR = "select name, version, "
                      + "ownerType, description, creationDate, "
                      + "lastModified, traceLevel, isFrozen, "
                      + "isCompiled, dlmClassPath, parentName, "
                      + "parentVersion from " + myTableName;
    RETRIEVE_ACCESSOR_WITH_PREDICATE = "select name, version, "
                      + "ownerType, description, creationDate, "
                      + "lastModified, traceLevel, isFrozen, "
                      + "isCompiled, dlmClassPath, parentName, "
                      + "parentVersion from " + myTableName
                      + " where name = ? and version = ?";
    updateQuery = "update " + myTableName + " set ownerType = ?, "
                + "description = ?, creationDate = ?, lastModified = ?, "
                + "traceLevel = ?, isFrozen = ?, isCompiled = ?, "
                + "dlmClassPath = ?, parentName = ?, parentVersion = ? "
                + "where name = ? and version = ?";
    writeQuery =  "insert into " + MY_TABLE_NAME + " values (?, ?, ?, ?, "
                + "?, ?, ?, ?, ?, ?, ?, ?)";
    deleteQuery = "delete from " + myTableName 
                + " where name = ? and version = ?";
  } //end initAccessors()

  /**
   * Initialize special accessors to be used in this class.
   */
  public void initSpecialAccessors()
  {
    NAME_RETRIEVAL = "DLMRetrieveName";
    NAME_RETRIEVAL_ACCESSOR = "select name, version from " + MY_TABLE_NAME;
    LATEST_VERSION_RETRIEVAL = "DLMRetrieveLatest";
    LATEST_VERSION_RETRIEVAL_ACCESSOR =
    "select name, version"
    + ", ownerType, description, " + "creationDate, lastModified"
    + ", traceLevel, isFrozen, " + "isCompiled, dlmClassPath"
    + ", parentName, parentVersion"
    + " from " + MY_TABLE_NAME + " where "
    + "name = ?";
    // SAVE THE DLM TABLE QUERY FOR REUSE AFTER DROP AND RECREATION (UPGRADE)
    writeTable = "insert into " + MY_TABLE_NAME + " values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    // Uses the same column order as writeQuery, so one parameter list can fill either table during
    // the copy.
    writeTempTable = "insert into " + MY_TABLE_NAME+"_Temp" + " values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    retrieveTempTable = "select name, version"
    + ", " + "ownerType, description, creationDate, "
    + "lastModified, traceLevel, isFrozen, "
    + "isCompiled, dlmClassPath, parentName, "
    + "parentVersion from " + MY_TABLE_NAME + "_Temp";
  } //end initSpecialAccessors

  /**
   * Register special accessors to be used in this class.
   * @param ps is the PersistentSession
   */
  public void registerSpecialAccessors(PersistentSession ps) throws RepositoryException
  {
    try
    {
      // These must be registered on a session before getAllNames, latest-version retrieve or
      // copyReposDLMTable use the names.
      ps.registerAccessor(NAME_RETRIEVAL, 
                          NAME_RETRIEVAL_ACCESSOR);
      ps.registerAccessor(LATEST_VERSION_RETRIEVAL,
                          LATEST_VERSION_RETRIEVAL_ACCESSOR);
      ps.registerAccessor(WRITE_TEMP_TABLE, writeTempTable);
      ps.registerAccessor(RETRIEVE_TEMP_TABLE, retrieveTempTable);

      //WRITE TABLE QUERY
      ps.registerAccessor(WRITE_TABLE, writeTable);

    } //end try
    catch(PersistentSessionException e)
    {
      CxVector errorParms = new CxVector(2);
      errorParms.addElement("ReposBaseDLM");
      errorParms.addElement(e.getMessage());
      throw new RepositoryException(msg.generateMsg(2004,
                                                    7,
                                                    errorParms));
    } //end catch
  } //end registerSpecialAccessors


  /**
   * This method returns the DLMs in the repository.
   * @return the DLMs in the repository
   */
  public final Enumeration retrieve() throws RepositoryException
  {
     return retrieve(false);
  } //retrieve()

  public final Enumeration retrieve(boolean preXML) throws RepositoryException
  {
    String dName = null;

    if(isTraceEnabled(1))
      printTrace("Retrieving all DLMs... ");
    
    PersistentSession ps = getConnection();

    try 
    {
      // Every exit path releases the session before returning or rethrowing. Each DLM's properties
      // and methods are loaded while the result rows are still being read.
      ps.doService(RETRIEVE); 

      //initialize the return vector
      CxVector retVect = new CxVector();
    
      //get all elements
      while (ps.hasMoreElements())
      {
        ReposDLM dlm = new ReposDLM((CxVector)(ps.nextElement()), msgPrefix);
        dName = new String(dlm.getEntityName());
      
        if(isTraceEnabled(1))
	         printTrace(dName);
      
        dlm.loadProperties(msgPrefix, dName);
	     dlm.loadMethods(preXML);
      
        retVect.addElement(dlm);
      }
      ps.release();
      return retVect.elements();
    }
    catch(RepositoryException e1)
    {
      ps.release();
      throw e1;
    }
    catch(Exception e2)
    {
      ps.release();
      CxVector errorParms = new CxVector (3);
      errorParms.addElement("");

      errorParms.addElement (msgPrefix);
      errorParms.addElement (e2.getMessage()); 

      if(e2 instanceof InterchangeExceptions)
        errorParms.addElement (((InterchangeExceptions)e2).getMessage());
      else
        errorParms.addElement (e2.toString());        
      throw new RepositoryException(msg.generateMsg (2113,6,errorParms));
    }
  } //retrieve - gets all DLMs

  /** 
   * This method returns the DLM with the given name and version.
   * @param name is the name of the DLM
   * @param version is the version of the DLM
   * @return the DLM object
   */
  public final ReposDLM retrieve(String name, String version) throws RepositoryException
  {
    return retrieve(name,version,false);
  }

  public final ReposDLM retrieve(String name, String version, boolean preXML) throws RepositoryException
  {
    // The session is released in finally on every path, including a not-found result.
    PersistentSession ps = getConnection();
    try
    {
	   return retrieve(name,version,preXML,ps);
    } //end try
    catch(RepositoryException e2)
    {
      throw e2;
    }
    catch(Exception e1)
    {
      CxVector errorParms = new CxVector(4);
      errorParms.addElement("");
      errorParms.addElement(msgPrefix);
      errorParms.addElement(name);
      if(e1 instanceof InterchangeExceptions)
        errorParms.addElement(((InterchangeExceptions)e1).getMessage());
      else
        errorParms.addElement(e1.toString());
      throw new RepositoryException(msg.generateMsg(2111,6,errorParms));
    } //end catch
    finally
    {
      if(ps != null)
        ps.release();
    } //end finally
  } //retrieve - gets the given version of name

  /** 
   * This method helps the public retrieve above retrieve a DLM object. This
   * method retrieves a DLM based on the given name and version. It
   * retrieves the latest version if no version or "*.*.*" is given. 
   * @param name is the name of the DLM
   * @param version is the version of the DLM, or null if not specified
   * with this query.
   * @param ps is the persistent session
   * @returns the DLM object
   */
  public final ReposDLM retrieve(String name, String version, boolean preXML, PersistentSession ps)
      throws RepositoryException, PersistentSessionException
  {
    // This overload leaves the session open; the caller owns ps and must release it.
    ReposDLM rd;
    CxVector parms = new CxVector(2);
    
    if(isTraceEnabled(1))
	   printTrace("Retrieving DLM " + version + " " +name);

    // setup and execute the retrieve command

    if(version == null || version.equals("*.*.*"))
      {
	  parms.addElement(name);
	  ps.doService(LATEST_VERSION_RETRIEVAL, parms);
      } // end if
    else 
    { // or retrieve the specific version

      parms.addElement(name);
      parms.addElement(version);
      ps.doService(PREDICATE_RETRIEVE, parms);
    } // end else

    // If there are no elements, an error
    if(!ps.hasMoreElements())
    {
      CxVector errorParms = new CxVector(3);
      errorParms.addElement("");
      errorParms.addElement("DLM");
      errorParms.addElement(name);
      throw new ReposEntityNotFoundException(msg.generateMsg(2102,6,
							     errorParms));
    } // end if - if no elements

    // Setup the reposDLM to return; for the latest version keep the highest stored version
    rd = new ReposDLM((CxVector)(ps.nextElement()), msgPrefix);
    while((version == null || version.equals("*.*.*")) && ps.hasMoreElements())
    {
      ReposDLM next = new ReposDLM((CxVector)(ps.nextElement()), msgPrefix);
      if(next.getEntityVersion().compareTo(rd.getEntityVersion()) > 0)
        rd = next;
    }
    
    // Check that exactly one DLM was found
    if(ps.hasMoreElements())
    { //more than one result loaded, error

      CxVector errorParms = new CxVector(3);
      errorParms.addElement("DLM");
      errorParms.addElement(name);
      throw new RepositoryException(msg.generateMsg(2103,6,
        errorParms));
    } // end if - okay

    rd.loadProperties(ps,msgPrefix,rd.getEntityName());
    rd.loadMethods(ps,preXML);
    return rd;
  } //end retrieve(String,String,boolean,PersistentSession)


  /**
   * Used to get a CxVector of all DLM names that are in the repository.
   * @return the names of the DLMs in the repository
   */
  public CxVector getAllNames() throws RepositoryException
  {
    CxVector returnVect; // one row of the result
    CxVector retVect = new CxVector(1); // used to return the elements
    retVect = new CxVector();   
    PersistentSession ps = getConnection();

    try
    {
      ps.doService(NAME_RETRIEVAL);

      while(ps.hasMoreElements())
      {
        returnVect = (CxVector)(ps.nextElement());
          // Only the first column, the name, is kept, so a DLM stored in several versions appears
          // once per version.
          retVect.addElement(returnVect.firstElement());
        
      } //end while

      ps.release();
    } //end try
    catch(Exception e)
    {
      ps.release();

      CxVector errorParms = new CxVector(2);
      errorParms.addElement(MY_TABLE_NAME);

      if(e instanceof InterchangeExceptions)
        errorParms.addElement(((InterchangeExceptions)e).getMessage());
      else
        errorParms.addElement(e.toString());

      throw new RepositoryException(msg.generateMsg(2100, 6,
                                    errorParms));
    } //end catch

    //return the vector
    return retVect;
  } //end getAllNames()

  /**
   * Updates the persistent DLM information in the repository
   * @param ps is the PersistentSession
   */
  public final void update(PersistentSession ps) throws RepositoryException
  {
    CxVector parms;
    String name = null;
    String version = null;
    
    // This checks the in-memory flag before anything is written, so a frozen DLM rejects the whole
    // update, including properties and methods.
    if (isFrozen)
    {
      CxVector errorParms = new CxVector(1);
      errorParms.addElement(getEntityName());
      throw new RepositoryException(msg.generateMsg(2172,6,
                                    errorParms));
    } //end if
    
    try
    {
      writeAllProperties(ps);
      writeMethods(ps);
      
      if(isTraceEnabled(2))
	      printTrace("Writing DLM " + getEntityName());
      
      // Properties and methods are written above even when the DLM row itself is unchanged. Only
      // the row update is skipped when no setter has marked the object dirty.
      if (dirty == false)
	       return;
      
      // get the information that belongs in the table and then
      // change the information into the parms for update
      parms = mapToVector();
      // updateQuery binds the ten set columns first and name and version last, while mapToVector
      // starts with name and version. Moving each of the first two entries to the end gives that
      // order. For example, [name, version, ownerType, …, parentVersion] becomes [ownerType, …,
      // parentVersion, name, version]. The two moves must stay in this order, because after the
      // first one the version is at index 0.
      name = (String)(parms.firstElement());
      parms.removeElementAt(0);
      parms.addElement(name);
      version = (String)(parms.firstElement());
      parms.removeElementAt(0);
      parms.addElement(version);
      
      if(isTraceEnabled(3))
        printTrace("Updating DLM " + getEntityName());
      
      // execute the query to update
      ps.executeImmediate(updateQuery, parms);

      // No matched row means the DLM is not in the table, e.g. a new object routed here. This is
      // reported as message 2114 rather than inserting.
      if(ps.getUpdateCount() <= 0)
      {
        CxVector errorParms = new CxVector(3);
        errorParms.addElement("");
        errorParms.addElement("");
        errorParms.addElement(msgPrefix);
        throw new RepositoryException(
          msg.generateMsg(
            2114, 6, errorParms));
      } //end if
    } //end try
    catch(RepositoryException e2)
    {
      throw e2;
    }
    //If a problem occurs
    catch(Exception e1)
    {
      CxVector errorParms = new CxVector(4);
      errorParms.addElement("");
      errorParms.addElement("");
      errorParms.addElement(msgPrefix);
      if(e1 instanceof InterchangeExceptions)
        errorParms.addElement(((InterchangeExceptions)e1).getMessage());
      else
        errorParms.addElement(e1.toString());      
      throw new RepositoryException(msg.generateMsg(2116, 6,
                                    errorParms));
    } //end catch
  } //end update()

  /**
   *  This method upgrades the DLM table and its REPOS_VERSIONS entry
   */
  public void upgrade() throws RepositoryException
  {
    PersistentSession ps = null;
    ReposVersion version = null;

    String alterTableString = null;
    String dropIndex = null;

    try
    {
      // use the ReposVersion class to get the version of the DB
      version = new ReposVersion();
      version = version.retrieve(MY_TABLE_NAME + "s");
      
      ps = getConnection();

 // String.compareTo compares text, not version numbers. Only an entry that sorts before "4.1.1"
 // causes the table to be rebuilt.
 if(version.getVersion().compareTo("4.1.1") < 0)
    {
      // A transaction is begun only when none is open. The commit below finishes whichever one is
      // open, so the rebuild and the version update commit together.
      if(!ps.inTransaction())
      {
        ps.beginWork();
      } // end if

      // the tables are only rebuilt for DBMS 1 and 2
      if(getConfiguredDbms() == REPOS_DB_SQL_SERVER ||
         getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE)
      {
        // create the _Temp table
        ps.executeImmediate("create table " + MY_TABLE_NAME+"_Temp" + 
            "(name nvarchar(80)not null, version nvarchar(30) not null, " +
            "ownerType int, description nvarchar(255) null, " +
            "creationDate nvarchar(30) null, lastModified nvarchar(30) null, " +
            "traceLevel int, isFrozen nvarchar(6) default '" + Boolean.FALSE.toString() +
            "', isCompiled nvarchar(6) default '" + Boolean.FALSE.toString() +
            "', dlmClassPath nvarchar(255) null" + 
            ", parentName nvarchar(80)null" + 
            ", parentVersion nvarchar(30) null)");

        // The temp table gets an index of the same name. Rows are copied before the original is
        // dropped, and copied back before the temp table is dropped, so the data always lives in
        // at least one table.
        ps.executeImmediate("create unique clustered index " + MY_INDEX_NAME + " on " +
                            MY_TABLE_NAME+"_Temp" + "(name, version)");

        // copy the information from CxReposDLM to CxReposDLM_Temp
        copyReposDLMTable(MY_TABLE_NAME, MY_TABLE_NAME+"_Temp", ps);

        // drop CxReposDLM
        ps.executeImmediate(" drop table " + MY_TABLE_NAME);

        // recreate the table
        ps.executeImmediate("create table " + MY_TABLE_NAME +
            "(name nvarchar(80)not null, version nvarchar(30) not null, " +
            "ownerType int, description nvarchar(255) null, " +
            "creationDate nvarchar(30) null, lastModified nvarchar(30) null, " +
            "traceLevel int, isFrozen nvarchar(6) default '" + Boolean.FALSE.toString() +
            "', isCompiled nvarchar(6) default '" + Boolean.FALSE.toString() +
            "', dlmClassPath nvarchar(255) null" + 
            ", parentName nvarchar(80)null" + 
            ", parentVersion nvarchar(30) null)");

        ps.executeImmediate("create unique clustered index " + MY_INDEX_NAME + " on " +
                            MY_TABLE_NAME + "(name, version)");

        // copy information from CxReposDLM_Temp back into CxReposDLM
        copyReposDLMTable(MY_TABLE_NAME+"_Temp", MY_TABLE_NAME, ps);

        // drop CxReposDLM_Temp
        ps.executeImmediate(" drop table " + MY_TABLE_NAME + "_Temp");
      } // end if
    } // end if

    // need to now update REPOS_VERSION to reflect current version
    // use existing ReposVersion object to change name
    version.setEntityVersion(new CxVersion(REPOSITORY_VERSION_NUMBER));
    // This runs for every DBMS code and every stored version. Only codes 1 and 2 are rebuilt
    // above; all others just have their entry raised to REPOSITORY_VERSION_NUMBER.
    version.update(ps);

    if(ps.inTransaction())
    {
      ps.commit();
    } // end if
    
    } // end try
    // for DS exceptions
    catch(InterchangeExceptions IEe)
    {
      throw new RepositoryException(IEe.getExceptionObject());
    } // end catch
    // ensure an existent session is returned to pool
    finally
    {
      // The session is released even when a step fails; on that path nothing is committed here.
      if(ps!=null)
      {
        ps.release();
        ps = null;
      } // end if
    } // end finally
  } // end upgrade

  /**
   *  This method copies the rows of one DLM table into the other
   */
  public void copyReposDLMTable(String fromTable, String toTable, PersistentSession ps) throws RepositoryException
  {
    // The source must be the DLM table or its _Temp copy, and the temp and write accessors must
    // already be registered on ps by registerSpecialAccessors.
    ResultSet currentResultSet = null;
 
    try {
    // retrieve the table
    if (fromTable.equals(MY_TABLE_NAME)) 
    {
     ps.doService(RETRIEVE);
    }
    else if (fromTable.equals(MY_TABLE_NAME+"_Temp"))
    {
      CxVector parms = new CxVector();
      ps.doService(RETRIEVE_TEMP_TABLE, parms);
    }
    currentResultSet = ps.getResultSet(); 

    while (currentResultSet.next())
    {
      String name = currentResultSet.getString("name");
      String version = currentResultSet.getString("version");
      // JDBC getInt returns 0 for SQL null, so a null ownerType or traceLevel is copied as 0.
      int ownerType = currentResultSet.getInt("ownerType");
      String description = currentResultSet.getString("description");
      String creationDate = currentResultSet.getString("creationDate");
      String lastModified = currentResultSet.getString("lastModified");
      int traceLevel = currentResultSet.getInt("traceLevel");
      String isFrozen = currentResultSet.getString("isFrozen");
      String isCompiled = currentResultSet.getString("isCompiled");
      String dlmClassPath = currentResultSet.getString("dlmClassPath");
      String parentName = currentResultSet.getString("parentName");
      String parentVersion = currentResultSet.getString("parentVersion");

      // Null text values are bound as CxSqlNull. isFrozen and isCompiled are passed on exactly as
      // read.
      CxSqlNull nullString = new CxSqlNull(5);

      CxVector parms1 = new CxVector();
      parms1.addElement(name);
      parms1.addElement(version);
      parms1.addElement(new Integer(ownerType));
      if(description != null)
      {
        parms1.addElement(description);
      } // end if
      else
      {
        parms1.addElement(nullString);
      } // end else
      if(creationDate != null)
      {
        parms1.addElement(creationDate);
      } // end if
      else
      {
        parms1.addElement(nullString);
      } // end else
      if(lastModified != null)
      {
        parms1.addElement(lastModified);
      } // end if
      else
      {
        parms1.addElement(nullString);
      } // end else
      parms1.addElement(new Integer(traceLevel));
      parms1.addElement(isFrozen);
      parms1.addElement(isCompiled);
      if(dlmClassPath != null)
      {
        parms1.addElement(dlmClassPath);
      } // end if
      else
      {
        parms1.addElement(nullString);
      } // end else
      if(parentName != null)
      {
        parms1.addElement(parentName);
      } // end if
       else
      {
        parms1.addElement(nullString);
      } // end else
      if(parentVersion != null)
      {
        parms1.addElement(parentVersion);
      } // end if
      else
      {
        parms1.addElement(nullString);
      } // end else

      // A target other than the two table names reads every row but writes none.
      if (toTable.equals(MY_TABLE_NAME+"_Temp"))
      {
        // write to the temp table
        ps.doService(WRITE_TEMP_TABLE, parms1);
      }
      if (toTable.equals(MY_TABLE_NAME))
      {
        // write to the original table
        ps.doService(WRITE_TABLE, parms1);
      }
    }
    } // end try
    catch(Exception E)
    {
      // Any failure, JDBC errors included, is wrapped as message 2006.
      throw new RepositoryException(msg.generateMsg(2006, 7, E.getMessage()));
    } // end catch
  } // end copyReposDLMTable

 /**
  * This method stores the persistent (but uncommitted) information
  * for storage. It calls the appropriate method based on whether the
  * DLM is new: an existing DLM is updated, a new one is inserted.
  * @param ps is the PersistentSession
  */
  public final void write(PersistentSession ps) throws RepositoryException
  {
    // if the dlm currently exists
    if(!isNewObject)
    {
      update(ps);
      return;
    }
    try
    {
      // Properties and methods are written before the row, within the caller's uncommitted work.
      // After the insert, isNewObject is cleared, so the next write goes through update.
      writeAllProperties(ps);
      writeMethods(ps);
      if(isTraceEnabled(2))
	      printTrace("Writing DLM " + getEntityName());
      //use the insertQuery to write your information to the database
      // the vector contains all the writable information bits
      ps.executeImmediate(writeQuery, mapToVector());    
      isNewObject = false;
    } //end try
    catch(RepositoryException e2)
    {
      throw e2;
    }
    catch(Exception e1)
    {
      CxVector errorParms = new CxVector(5);
      errorParms.addElement("");
      errorParms.addElement("");
      errorParms.addElement(msgPrefix);
      if (e1 instanceof InterchangeExceptions)
        errorParms.addElement(((InterchangeExceptions)e1).getMessage());
      else
        errorParms.addElement(e1.toString());
      throw new RepositoryException(msg.generateMsg(2118,6,
        errorParms));
    } //end catch
  } //end write()

  /**
   * This method maps from the vector to the object. 
   * Note: the vector must have version
   * as the second slot.
   * @param fromVector is the information of the DLM as read from the repository
   */
  private final void mapFromVector(CxVector fromVector) 
    throws RepositoryException 
  {
    // Columns are read by position, so the order must match the select lists of the retrieve
    // accessors: name, version, ownerType, description, creationDate, lastModified, traceLevel,
    // isFrozen, isCompiled, dlmClassPath, parentName, parentVersion. Null text columns become ""
    // here.
    int currIndex = 0;
    Boolean boolVal;

    try
    {
      setEntityName((String)(fromVector.elementAt(currIndex++))); // name
      try
      {
        entityVersion = new CxVersion(
          (String)(fromVector.elementAt(currIndex++))); //version
      }
      catch(CxVersionFormatException ve)
      {
        throw new RepositoryException(ve.getExceptionObject());  
      } //end catch
      
      ownerType = ((Integer)(fromVector.elementAt(currIndex++))).intValue();
      
      if (fromVector.elementAt(currIndex) != null)
	       description = (String)(fromVector.elementAt(currIndex++));
      else
      {
	      description = "";
	      currIndex++;
      } //end else
      
      if (fromVector.elementAt(currIndex) != null)
	       creationDate = (String)(fromVector.elementAt(currIndex++));
      else
      {
	      creationDate = "";
	      currIndex++;
      } //end else
      if (fromVector.elementAt(currIndex) != null)
	       lastModified = (String)(fromVector.elementAt(currIndex++));
      else
      {
	      lastModified = "";
	      currIndex++;
      } //end else
	
      traceLevel = ((Integer)(fromVector.elementAt(currIndex++))).intValue();
      
      if (fromVector.elementAt(currIndex) != null)
      {
        // new Boolean(String) is true only for "true", in any case; any other text, e.g. "yes",
        // reads as false.
        boolVal = new Boolean((String)(fromVector.elementAt(currIndex++)));
	       isFrozen = (boolVal==null)? false : boolVal.booleanValue();
      } //end if
      
      if (fromVector.elementAt(currIndex) != null)
      {
  	    boolVal = new Boolean((String)(fromVector.elementAt(currIndex++)));
	       isCompiled = (boolVal==null)? false : boolVal.booleanValue();
      } //end if
      
      if (fromVector.elementAt(currIndex) != null) // dlmClassPath
	       dlmClassPath = (String)(fromVector.elementAt(currIndex++));
      else
      {
	      dlmClassPath = "";
	      currIndex++;
      } //end else
      
      if (fromVector.elementAt(currIndex) != null) // parentName
	       parentName = (String)(fromVector.elementAt(currIndex++));
      else
      {
	      parentName = "";
	      currIndex++;
      } //end else
      
      try
      {
        if (fromVector.elementAt(currIndex) != null) // parentVersion
	         parentVersion = new CxVersion(
            (String)(fromVector.elementAt(currIndex++)));  
        else
        {
	        parentVersion = new CxVersion((String)null);
	        currIndex++;
        } //end else
      }
      catch(CxVersionFormatException ve)
      {
        throw new RepositoryException(ve.getExceptionObject());  
      } //end catch
    } //end try
    catch(ArrayIndexOutOfBoundsException e)
    {
      // An index past the end of the row vector lands here and is reported as message 2001, using
      // the DLM name if it has already been set.
      CxVector errorParms = new CxVector(2);
      if(getEntityName() == null)
        errorParms.addElement("ReposDLM");
      else
        errorParms.addElement(getEntityName());
      
      throw new RepositoryException (msg.generateMsg(2001,7,errorParms));
    } //end catch
  } //end mapFromVector(CxVector)
  
  /**
   * This method maps from the object to the vector. 
   * Note: Version will be at
   * element one of the vector.
   */
  private final CxVector mapToVector() throws RepositoryException
  {
    CxVector returnVector = new CxVector();
    
    // check that the data is valid
    validateObjectAttributes();
    
    // placeholder for SQL null values
    CxSqlNull nullObj = new CxSqlNull(5);
    
    // add all of the information and check for the need of nulls
    returnVector.addElement(getEntityName());
    returnVector.addElement(getEntityVersion().toString());
    returnVector.addElement( 
                            new Integer(getOwnerType()));
    	  
    // Escaping rewrites the field itself, so getDescription afterwards returns the escaped text.
    // The flag keeps repeated writes of the same object from escaping the quotes a second time.
    if(description != null && !hasDescBeenEscaped)
    {
      description = escapeQuotes(description);
      hasDescBeenEscaped = true;
    } // end if

    // missing or empty values are written as SQL nulls
    returnVector.addElement((description == null || description.equals(""))
		       ? nullObj : description);
    // Null or empty description and dates are written as SQL null, and mapFromVector turns null
    // back into "", so "" survives a round trip. The class path and parent name become null only
    // when they are null, so "" is stored as "".
    returnVector.addElement((creationDate == null || creationDate.equals("")) ? 
                       nullObj : creationDate);
    returnVector.addElement((lastModified == null || lastModified.equals(""))   ?
                       nullObj : lastModified);
    returnVector.addElement( 
                                     new Integer(getTraceLevel()));
    returnVector.addElement(
			    String.valueOf(isFrozen));
    returnVector.addElement(
			    String.valueOf(isCompiled));
    returnVector.addElement((getClassPath() == null)  
                       ? nullObj : getClassPath());
    returnVector.addElement((getParentName() == null) ? 
                       nullObj : getParentName());
    // The parent version is stored only when a parent name is set. With no parent name it is
    // written as null, whatever parentVersion holds.
    returnVector.addElement((getParentName() == null || getParentVersion() == null) ? 
		       nullObj :
                       getParentVersion().toString());

    // return the vector after appropriate additions of information
    return returnVector;
  } //end mapToVector
  
  /**
   * Validates the object's attributes
   */
  private void validateObjectAttributes() throws RepositoryException
  {
    CxVector errorParms;

    // 80 is the width of the name column in every schema built above.
    if (getEntityName().length() > 80)
    {
      errorParms = new CxVector(4);
      errorParms.addElement("");
      errorParms.addElement("DLM");
      errorParms.addElement(getEntityName());
      errorParms.addElement(String.valueOf(80));
      throw new RepositoryException(msg.generateMsg(2154, 6,
                                    errorParms)); 
    } //end if

    // The version is part of the key and is written as text, so it must be set before mapping.
    if (entityVersion==null)
    {
      errorParms = new CxVector(2);
      errorParms.addElement("DLMs: ");
      errorParms.addElement("DLM");
      errorParms.addElement(getEntityName());
      throw new RepositoryException(msg.generateMsg(2123, 6,
                                    errorParms));
    } //end if
  } //end validateObjectAttributes()

  /**
   * This method loads the methods that belong to the DLM
   */
  protected void loadMethods() throws RepositoryException
  {
    loadMethods(false);
  }

  protected void loadMethods(boolean preXML) throws RepositoryException
  {
  }


  /**
   * This method loads the methods that belong to the DLM
   */
  protected void loadMethods(PersistentSession ps, boolean preXML) 
    throws RepositoryException, PersistentSessionException
  {
    // This replaces the whole map, so methods added in memory but not yet written are dropped.
    methods = new Hashtable(RepositoryEntity.REPOS_DEFAULT_HASH_TABLE_SIZE);
    ReposDLMMethod methodHelper = new ReposDLMMethod(msgPrefix);
    methodHelper.load(ps, getEntityName(), getEntityVersion(), methods, preXML);
  }

  /** 
   * This method deletes the DLM together with its properties and
   * methods. It must be followed by a commit in order to be stored.
   * @param ps is the PersistentSession
   */
  public void delete(PersistentSession ps) throws RepositoryException
  {
    CxVector parms = new CxVector(2); // for the normal deletes

    if(isTraceEnabled(4))
      printTrace("Deleting DLM " + getEntityName());

    try
    {
      // Properties and methods are removed before the DLM row. Only methods present in the map are
      // deleted.
      deleteAllProperties(ps); // delete all the properties of this dlm
      deleteAllDLMMethods(ps); // delete all the information about the methods

      // delete the normal objects
      parms.addElement(getEntityName());
      parms.addElement(getEntityVersion().toString());
      ps.executeImmediate(deleteQuery, parms);

      // Deleting no row is error 2137. Properties are cleared only after a row was deleted.
      if(ps.getUpdateCount() <= 0)
      {
        CxVector errorParms = new CxVector(3);
        errorParms.addElement("");
        errorParms.addElement(msgPrefix);
        throw new RepositoryException(
          msg.generateMsg(2137, 6, errorParms));
      } //end if
      properties = null;
    } //end try
    catch(RepositoryException e2)
    {
      throw e2;
    }
    catch(Exception e1)
    {
      CxVector errorParms = new CxVector(4);
      errorParms.addElement("");
      errorParms.addElement("");
      errorParms.addElement(msgPrefix);
      if(e1 instanceof InterchangeExceptions)
        errorParms.addElement(((InterchangeExceptions)e1).getMessage());
      else
        errorParms.addElement(e1.toString());
      throw new RepositoryException(msg.generateMsg(2117, 6,
                                    errorParms));
    } //end catch
  } //end delete(PersistentSession)

  /**
   * This method removes all DLM information from the database.
   * To be followed by a commit.
   * @param ps is persistent session
   */
  public void deleteAll(PersistentSession ps) throws RepositoryException
  {
    if(isTraceEnabled(4))
      printTrace("Deleting all DLMs");

    try
    {
      // Only DLM rows are removed; property and method rows are left in their own tables.
      ps.executeImmediate("delete from " + MY_TABLE_NAME);
    } //end try
    catch(Exception e)
    {
      if(e instanceof InterchangeExceptions)
        throw new RepositoryException(msg.generateMsg(2117, 6, 
                                      "DLMs", 
                                      ((InterchangeExceptions)e).getMessage()));
      else
        throw new RepositoryException(msg.generateMsg(2117, 6, 
                                      "DLMs", e.toString()));
    } //end catch
  } //end deleteAll()

  /**
   * Returns the model of the DLM method with the given name.
   */

  public ModelDLMMethod getModelDLMMethod(String name) throws RepositoryException
  {
    return getModelDLMMethod(name,false);
  }

  /**
   * This method returns all of the ReposDLMMethods that belong to the DLM
   */
  public Enumeration getAllDLMMethods()
  {
    // Returns an empty enumeration when methods were never loaded or added.
    if(methods == null) 
    {
      CxVector v = new CxVector(1);
      return v.elements();
    }
    return methods.elements();
  }

  /**
   * This method writes all of the DLMMethods information
   */
  protected void writeMethods(PersistentSession ps) throws RepositoryException
  {
    // Only methods present in the map are written.
    if(methods == null) return;
    Enumeration enumeration = methods.elements();
    while(enumeration.hasMoreElements()) 
      ((ReposDLMMethod)enumeration.nextElement()).write(ps);
  }

  /**
   *  Returns an empty model of the DLM method with the given name.
   *  @param name is the name of the method
   *  @return the empty method model
   */
  public ModelDLMMethod createEmptyModelDLMMethod(String name) 
      throws RepositoryException
  { 
    if(methods == null)
    { 
      throw new ReposEntityNotFoundException(msg.generateMsg(
         2102, 6, 
        getEntityName() + ": ", "method", name));
    }

    ReposDLMMethod method = (ReposDLMMethod)methods.get(name);

    if(method == null) 
    { 
      throw new ReposEntityNotFoundException(msg.generateMsg(
        2102, 6, 
        getEntityName() + ": ", "method", name));
    }

    return method.createEmptyModelDLMMethod();
  }

  public ModelDLMMethod getModelDLMMethod(String name,boolean preXML) 
      throws RepositoryException
  { 
    if(methods == null)
    { 
      throw new ReposEntityNotFoundException(msg.generateMsg(
         2102, 6, 
        getEntityName() + ": ", "method", name));
    }

    ReposDLMMethod method = (ReposDLMMethod)methods.get(name);

    if(method == null) 
    { 
      throw new ReposEntityNotFoundException(msg.generateMsg(
        2102, 6, 
        getEntityName() + ": ", "method", name));
    }

    return method.getModelDLMMethod(preXML);
  }

  /**
   * Creates a new, empty DLM method belonging to this DLM.
   */
  public ReposDLMMethod createEmptyDLMMethod(String name) throws RepositoryException
  { 
    return new ReposDLMMethod(name, getEntityName(),getEntityVersion().toString(),msgPrefix);
  }

  /**
   * Adds a method to this DLM.
   */
  public void addDLMMethod(ReposDLMMethod method) throws RepositoryException
  {
    // The map is created on first use. Method names are the keys and must be unique within a DLM;
    // a duplicate raises 2107.
    if(methods == null) 
      methods = new Hashtable(RepositoryEntity.REPOS_DEFAULT_HASH_TABLE_SIZE);

    if(methods.containsKey(method.getEntityName())) 
      throw new RepositoryException(msg.generateMsg(
        2107, 6, 
        getEntityName() + ": ", "method", method.getEntityName()));


    methods.put(method.getEntityName(), method);
  }
  
  /**
   * Deletes a specific DLMMethod.
   */
  public void deleteDLMMethod(PersistentSession ps, String methName) throws RepositoryException
  { 
    if(methods == null)
    { 
      throw new ReposEntityNotFoundException(msg.generateMsg(
        2109, 6, 
        getEntityName() + ": ", "method", methName));
    }

    // The entry leaves the map before the database delete, so it stays removed even when that
    // delete fails.
    ReposDLMMethod method = (ReposDLMMethod)methods.remove(methName);

    if(method == null) 
    { 
      throw new ReposEntityNotFoundException(msg.generateMsg(
        2109, 6, 
        getEntityName() + ": ", "method", methName));
    }

    try
    {  
      method.delete(ps);
    }
    catch(RepositoryException e2)
    {
      throw e2;
    }
    catch(Exception e1)
    {
      String errorObj = null;
      CxVector errorParms = new CxVector(4);
      errorParms.addElement(msgPrefix);
      errorParms.addElement("method");
      errorParms.addElement(methName);
      errorParms.addElement(e1.toString());
      throw new RepositoryException(msg.generateMsg(
          2117, 6, errorParms));
    }
  }
  
  /**
   * This method deletes all of the ReposDLMMethods associated 
   * with the DLM
   */
  public void deleteAllDLMMethods(PersistentSession ps) throws RepositoryException
  {
    // With no loaded or added methods, nothing is deleted.
    if(methods == null) 
      return;

    Enumeration enumeration = methods.elements();
    
    while(enumeration.hasMoreElements()) 
    {
      ReposDLMMethod method = (ReposDLMMethod)enumeration.nextElement(); 
      try
      {
        method.delete(ps);
      }
      catch(RepositoryException e2)
      {
        throw e2;
      }
    }
  }

  
  /* ITEMS NEEDED FOR SETTING UP DLMS */
  /**
   * This method sets the name and version numbers of the DLM
   * @param name is the DLM name
   * @param version is a string value of the version
   */
  public void setupDLM(String name, String version) throws RepositoryException
  {
    setEntityName(name);
    try
    {
      setEntityVersion(new CxVersion(version));
    }
    catch(CxVersionFormatException ve)
    {
      throw new RepositoryException(ve.getExceptionObject());
    } //end catch
  }


  public final boolean getIsNewObject()
  {
    return isNewObject;
  }

  public final void setIsNewObject(boolean isNewObject)
  {
    this.isNewObject = isNewObject;
  }

  public String getDescription()
  {
    // A null description reads as "".
    if (description == null)
      return "";
    return description;
  }

  public void setDescription(String description)
  {
    this.description = description;
    // Setters mark the object dirty, which is what lets update write the row.
    dirty = true;
  }
  
  public int getOwnerType()
  {
    return ownerType;
  }
  
  public void setOwnerType(int ownerType)
  {
    this.ownerType = ownerType;
    dirty = true;
  }
  
  public String getInstallDate()
  {
    // This reads the same field as getCreationDate, so the install date and creation date setters
    // overwrite each other.
    return creationDate;
  }
  
  public void setInstallDate(String creationDate)
  {
    this.creationDate = creationDate;
    dirty = true;
  }

  public String getCreationDate()
  {
    return creationDate;
  }
  
  public void setCreationDate(String creationDate)
  {
    this.creationDate = creationDate;
    dirty = true;
  }
  
  public String getLastModified()
  {
    return lastModified;
  }
 
  public void setLastModified(String lastModified_)
  {
    this.lastModified = lastModified_;
    dirty = true;
  } //end setLastModified(String)
  
  public int getTraceLevel()
  {
    return traceLevel;
  }

  public void setTraceLevel(int val)
  {
    this.traceLevel = val;
    dirty = true;
  } 
  public boolean getIsFrozen()
  {
    return isFrozen;
  }

  public void setIsFrozen(boolean val)
  {
    this.isFrozen = val;
    dirty = true;
  } //end setIsFrozen(boolean)
  
  public boolean getIsCompiled()
  {
    return isCompiled;
  }

  public void setIsCompiled(boolean val)
  {
    this.isCompiled = val;
    dirty = true;
  } //end setIsCompiled(boolean)
  
  public String getClassPath()
  {
    return dlmClassPath;
  }
  
  public void setClassPath(String dlmClassPath)
  {
    this.dlmClassPath = dlmClassPath;
    dirty = true;
  } //end setClassPath(String)
  
  public void setParentName(String parentName)
  {
    this.parentName = parentName;
    dirty = true;
  } //end setParentName(String)
  
  public String getParentName()
  {
    return parentName;
  } //end getParentName()
  
  public CxVersion getParentVersion()
  {
    return parentVersion;
  }
  
  public void setParentVersion(CxVersion parentVersion)
  {
    this.parentVersion = parentVersion;
    dirty = true;
  } //end setParentVersion

  /**
   * This method returns the ReposDLMMethod with the given name
   */
  public ReposDLMMethod getDLMMethod(String name) throws RepositoryException
  {
    if(methods == null)
    { 
      throw new ReposEntityNotFoundException(msg.generateMsg(
         2102, 6, 
        getEntityName() + ": ", "method", name));
    }

    ReposDLMMethod method = (ReposDLMMethod)methods.get(name);

    if(method == null) 
    { 
      throw new ReposEntityNotFoundException(msg.generateMsg(
        2102, 6, 
        getEntityName() + ": ", "method", name));
    }
    return method;
  }

} //end ReposDLM
