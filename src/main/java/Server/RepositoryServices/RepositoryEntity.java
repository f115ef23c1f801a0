package Server.RepositoryServices;

import PrineVel.Base64;
import PrineVel.Configurable;
import PrineVel.CxConfigException;
import PrineVel.CxContext;
import PrineVel.CxMsgFormat;
import PrineVel.CxStringBuffer;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.EncryptInterface;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.CxUpgradeFailureException;
import PrineVel.Exceptions.CxVersionFormatException;
import PrineVel.Exceptions.DuplicateAccessorException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.ReposEntityNotFoundException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.AccessorRegistrationException;
import PrineVel.PersistentServices.ConnectionCache;
import PrineVel.PersistentServices.ConnectionInitializer;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.Tracing.Trace;
import PrineVel.Tracing.TraceObject;
import PrineVel.ZipIO;

import Server.Engine;
import Server.metadata.components.Compilable;
import Server.metadata.components.CwRunnable;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.sql.Driver;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

/*****************************************************************************/
/*             Constants & Global Object Declarations                        */
/*****************************************************************************/
public class RepositoryEntity
    implements Cloneable, ReposStorable, ConnectionInitializer, Configurable,
                EncryptInterface, ComponentDescriptor, ComponentDescriptorHelper,
                Compilable, CwRunnable
{
	private static final String copyright = "(C) Copyright Sample Vendor Ltd. 1997, 2003.";
    private String               entityName;
    private int                  reposObjectType;
    /**
     * -1 means no dynamic session pool exists yet on this instance.
     */
    private int                  sessionPoolIndex = -1;
    protected boolean            dirty            = false;
    protected CxMsgFormat        msg	          = CxContext.msgs;
    protected String             msgPrefix;
    protected String             RETRIEVE_ACCESSOR;
    protected String		     RETRIEVE_ACCESSOR_WITH_PREDICATE;
    protected String             RETRIEVE;
    protected String             PREDICATE_RETRIEVE;
    protected String             updateQuery;
    protected String             writeQuery;
    protected String             deleteQuery;
    protected String 	         myTableName;

    /**
     * repositoryOperation finds existing tables by matching this prefix.
     */
    public final static String REPOS_TABLE_PREFIX                  = "CxRepos";

	public final static String REPOS_NULL_STRING = "";
	public final static char QUOTE_DELIMITER = '\'';

    public static final String SUBSYSTEM_NAME = "REPOSITORY";
    public static final String REPOS_DBMS = "DBMS_NAME";
    public static final String REPOS_NUM_CONNECTIONS = "NUM_CONNECTIONS";
    public static final String REPOS_CONNECTION_NAME = "DATA_SOURCE_NAME";
    public static final int    REPOS_COLLABORATIONS                = 1;
    protected static final int REPOS_COLLAB_TEMPLATES              = 2;
    public static final int    REPOS_CONNECTORS                    = 3;
    public static final int    REPOS_BUSOBJ_SPEC                   = 4;
    protected static final int REPOS_BUSOBJ_SPEC_ATTR              = 5;
    protected static final int REPOS_BUSOBJREFS                    = 6;
    protected static final int REPOS_PROPERTIES                    = 7;
    protected static final int REPOS_ATTRIBUTES                    = 8;
    protected static final int REPOS_VERBS                         = 9;
    protected static final int REPOS_MERC_MAPINFO                  = 10;
    protected static final int REPOS_SPECATTRIBUTES                = 11;
    protected static final int REPOS_SCENARIOS                     = 12;
    protected static final int REPOS_BLOBS                         = 13;
    protected static final int REPOS_SYSINFO                       = 14;
    protected static final int REPOS_SCHEDULE                      = 15;
    protected static final int REPOS_RELATIONSHIP                  = 16; 
    protected static final int REPOS_RELATIONSHIP_ROLE             = 17;
    protected static final int REPOS_RELATIONSHIP_ROLE_BOATTR      = 18;
    protected static final int REPOS_NATIVE_MAPS                   = 19;
    protected static final int REPOS_DLM                           = 20;
    protected static final int REPOS_DLMMETHODS                    = 21;
    protected static final int REPOS_DLMPARMREFS                   = 22;
    protected static final int REPOS_RESOURCE                      = 23;
    protected static final int REPOS_ASSOCIATED_MAPS               = 24;
    protected static final int REPOS_RESOURCE_CLASS                = 25;
    protected static final int REPOS_RESOURCE_POOL_ALLOCATION      = 26;
    protected static final int REPOS_PROJECTS                      = 27;
    protected static final int REPOS_PROJELEMENTS                  = 28;
    protected static final int REPOS_DEPENDENCY                    = 29;
    protected static final int REPOS_BENCHMARK                     = 30;
    protected static final int REPOS_BENCHCOMPONENT                = 31;
    protected static final int REPOS_BENCHBUSOBJ                   = 32;
    protected static final int REPOS_RESOURCE_SYSTEM_DB_CONNECTION_POOL = 33;
    protected static final int REPOS_RESOURCE_USER_DB_CONNECTION_POOL =34; 
    protected static final int REPOS_CONN_MAPPING	                = 10;



    public static final int    REPOS_PERSISTENT_SESSION_DEFAULT_POOL_SIZE = 5;

    public static final int    REPOS_DB_SQL_SERVER = 1;
    public static final int    REPOS_DB_SQL_ANYWHERE = 2;
    public static final int    REPOS_DB_ORACLE = 3;
    public static final int    REPOS_DB_INFORMIX = 4;
    public static final int    REPOS_DB_DB2 = 5;

    public static final String REPOS_DBMS_ALLOW_NULLS = "null";
    public static final String REPOS_DBMS_DISALLOW_NULLS = "not null";
    public static final String REPOS_DBMS_NAME_ATTRIBUTE = "varchar(80)";
    public static final String REPOS_DBMS_LONG_NAME_ATTRIBUTE = "varchar(160)";
    public static final String REPOS_DBMS_CONNECTION_ATTRIBUTE = "varchar(1024)";
    public static final String REPOS_DBMS_LONG_NAME_ATTRIBUTE_SQL_SERVER = "nvarchar(160)";
    public static final String REPOS_DBMS_CONNECTION_ATTRIBUTE_SQL_SERVER = "nvarchar(1024)";
    public static final String REPOS_DBMS_VERSION_ATTRIBUTE = "varchar(30)";
    public static final String REPOS_DBMS_COMMENTS_ATTRIBUTE = "varchar(2000)";
    public static final String REPOS_DBMS_ID_ATTRIBUTE = "varchar(160)";
    public static final String REPOS_DBMS_CONN_ATTRIBUTE = "varchar(450)";
    public static final String REPOS_DBMS_DB2_BLOB_ATTRIBUTE = "1G";
    public static final String REPOS_DBMS_NAME_ATTRIBUTE_SQL_SERVER = "nvarchar(80)";
    public static final String REPOS_DBMS_VERSION_ATTRIBUTE_SQL_SERVER = "nvarchar(30)";
    public static final String REPOS_DBMS_COMMENTS_ATTRIBUTE_SQL_SERVER = "nvarchar(2000)";
    public static final String REPOS_DBMS_ID_ATTRIBUTE_SQL_SERVER = "nvarchar(160)";
    public static final String REPOS_DBMS_CONN_ATTRIBUTE_SQL_SERVER = "nvarchar(450)";

    /**
     * Matches the varchar(80) in REPOS_DBMS_NAME_ATTRIBUTE, and REPOS_MAX_COMMENTS_SIZE matches
     * the varchar(2000) in REPOS_DBMS_COMMENTS_ATTRIBUTE.
     */
    public static final int    REPOS_MAX_NAME_SIZE           = 80;
    public static final int    REPOS_MAX_COMMENTS_SIZE       = 2000;
    public static final int    REPOS_DB_DEFAULT_DBMS         =1;
    /**
     * Operation codes accepted by repositoryOperation.
     */
    private static final int REPOS_OPERATION_CREATE        = 1;
    private static final int REPOS_OPERATION_DELETE        = 2;
    private static final int REPOS_OPERATION_UPGRADE       = 3;
    protected static int REPOS_DEFAULT_HASH_TABLE_SIZE = 10;

    public static final String TYPE_VARCHAR_DB2 = "VARCHAR";
    public static final String TYPE_VARCHAR_ORACLE = "VARCHAR2";
    public static final int TYPE_VARCHAR_LENGTH = 255;
    public static final String TYPE_VARCHAR_SQL_SERVER = "nvarchar";

    public static final String TYPE_INTEGER_DB2 = "INTEGER";
    public static final String TYPE_INTEGER_ORACLE = "INTEGER";
    public static final String TYPE_INTEGER_SQL_SERVER = "integer";

    public static final String TYPE_FLOAT_DB2 = "DECIMAL";
    /**
     * 31 digits in total, 6 of them after the decimal point.
     */
    public static final String PRECISION_FLOAT_DB2 = "(31,6)";
    public static final String TYPE_FLOAT_ORACLE = "NUMBER";
    /**
     * Maximum precision, with 6 digits after the decimal point.
     */
    public static final String PRECISION_FLOAT_ORACLE = "(*,6)";
    public static final String TYPE_FLOAT_SQL_SERVER = "float";

    public static final String TYPE_DOUBLE_DB2 = "double";
    public static final String TYPE_DOUBLE_ORACLE = "NUMBER";
    public static final String TYPE_DOUBLE_SQL_SERVER = "double";

    public static final String TYPE_BOOLEAN_DB2 = "varchar";
    public static final String TYPE_BOOLEAN_ORACLE = "VARCHAR2";
    public static final String TYPE_BOOLEAN_SQL_SERVER = "nvarchar";
    public static final int TYPE_BOOLEAN_LENGTH = 6;

    public static final String TYPE_DATE_ORACLE = "DATE";
    public static final String TYPE_DATE_SQL_SERVER = "date";
    public static final String TYPE_DATE_DB2 = "date";

    public static final String DBMS_PASSWORD = "PASSWORD";

    /**
     * Both registerDBAccessors and repositoryOperation walk this list in this order. Each name
     * must be loadable by Class.forName.
     */
    private static final String [] storables = {
	  "Server.RepositoryServices.ReposVersion",
	  "Server.RepositoryServices.ReposSysInfo",
	  "Server.RepositoryServices.ReposAttribute",
	  "Server.RepositoryServices.ReposProperty",
	  "Server.RepositoryServices.ReposVerb",
	  "Server.RepositoryServices.ReposBlob",
	  "Server.RepositoryServices.ReposBusinessObjectReference",
	  "Server.RepositoryServices.ReposCollaboration",
	  "Server.RepositoryServices.ReposCollaborationTemplate",
	  "Server.RepositoryServices.ReposBusObjSpecAttr",
	  "Server.RepositoryServices.ReposBusObjSpecification",
	  "Server.RepositoryServices.ReposConnector",
	  "Server.RepositoryServices.ReposMercMap",
	  "Server.RepositoryServices.ReposScenario",
	  "Server.RepositoryServices.ReposScheduleEntry",
	  "Server.RepositoryServices.ReposRelnDefinition",
	  "Server.RepositoryServices.ReposRelnRole",
	  "Server.RepositoryServices.ReposRelnRoleBOAttr",
	  "Server.RepositoryServices.ReposNativeMapDefinition",
	  "Server.RepositoryServices.ReposDLM",
	  "Server.RepositoryServices.ReposDLMMethod",
	  "Server.RepositoryServices.ReposDLMParmReference",
	  "Server.RepositoryServices.ReposAssociatedMaps",
	  "Server.RepositoryServices.ReposResource",
      "Server.RepositoryServices.ReposResourceClass",
	  "Server.RepositoryServices.ReposResourcePoolAllocation",
	  "Server.RepositoryServices.ReposProject",
	  "Server.RepositoryServices.ReposProjElement",
	  "Server.RepositoryServices.ReposDependency",
      "Server.RepositoryServices.ReposBenchMark",
      "Server.RepositoryServices.ReposBenchComponent",
      "Server.RepositoryServices.ReposBenchBusObj"
	  };


	private static final String DEFAULT_XML_READER = new String("org.apache.xerces.parsers.SAXParser");
	/**
	 * Held weakly so the cached reader can be collected. parseRepositoryDocument builds a new one
	 * when the reference is cleared. It is only read or written inside that synchronized method.
	 */
	private static WeakReference m_reposReaderRef;
	
    protected CxVersion entityVersion;
    private Trace trace;
    protected TraceObject traceObject;

/*****************************************************************************/
/*                               RepositoryEntity                              */
/*****************************************************************************/


    public RepositoryEntity()
    {
        super();

	    // get the trace objects to log trace messages
	    try {
		    // Without an engine, trace and traceObject stay null. isTraceEnabled then returns
		    // false, while printTrace still dereferences trace.
		    Engine ieEngine = EngineGlobals.getEngine();

		    if (ieEngine != null) {
			  trace = (Trace) ieEngine.getInterchangeObject("TraceHandle");
			  traceObject = trace.getMyTraceObject(SUBSYSTEM_NAME);
		 }
	    }
	    catch (InterchangeExceptions e) {
                // A failed lookup is only logged, so construction always succeeds.
                CxContext.log.logMsg(msg.generateMsg(
                            2153, 1,
		  		      e.getMessage()));
	    }

    }

/*****************************************************************************/

    protected Enumeration retrieve ()
        throws RepositoryException
    {
        throw new RepositoryException(CxContext.msgs.generateMsg(
            2005,
               6, "retrieve"));
    }


/*****************************************************************************/

    protected void update (PersistentSession session)
        throws RepositoryException
    {
        throw new RepositoryException(CxContext.msgs.generateMsg(
            2005,
               6, "update"));
    }

/*****************************************************************************/

    protected void delete ()
        throws RepositoryException
    {
        throw new RepositoryException(CxContext.msgs.generateMsg(
            2005,
               6, "delete"));
    }

/*****************************************************************************/

    protected void write ()
        throws RepositoryException
    {
        throw new RepositoryException(CxContext.msgs.generateMsg(
            2005,
               6, "write"));
    }
    
/*****************************************************************************/
	/** Placeholder to be overridden by entities that support upgrade
	 */
    public void upgrade()
        throws RepositoryException
    {	// No code intentionally
    }

 /*****************************************************************************/
/*                                  getConnection                              */
/*****************************************************************************/
    protected PersistentSession getConnection ()
       throws RepositoryException
    {
		try
		{
                	return EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_REPOSITORY);
        	}
		catch( InterchangeExceptions ie )
		{
			// Wrapped so callers only have to handle RepositoryException.
			throw new RepositoryException (ie.getExceptionObject());
		}
    }

/*****************************************************************************/
/*                                  getConnection                              */
/*****************************************************************************/

    protected PersistentSession getConnection (
                               String jdbcURL,
                               String user,
                               String password,
                               String driver )
        throws RepositoryException
    {	
        // Reuse the dynamic session pool once it has been created
        try
        {
        	// Only the first call creates a pool from these arguments. Later calls on the same
        	// instance ignore the arguments and reuse that pool, even when they pass a different
        	// URL or different credentials.
        	if (sessionPoolIndex != -1)
        		return EngineGlobals.getPersistentSession(sessionPoolIndex);
        		
        	
        	// The index is kept per instance, not statically, so each entity instance creates its
        	// own pool on its first call.
        	sessionPoolIndex = EngineGlobals.createDynamicSessionPool( jdbcURL, user, password, driver, "Server.RepositoryServices.RepositoryEntity");
        	return EngineGlobals.getPersistentSession(sessionPoolIndex);
		}
		catch( InterchangeExceptions ie )
		{
			throw new RepositoryException (ie.getExceptionObject());
		}
    }

/*****************************************************************************/

/**********************************************************************/
/**
	Retrieves a session from the pool if it has already been created.
	<p>
 */
	protected PersistentSession getConnectionFromPool ()
        throws RepositoryException
    {
		// Only works after getConnection(jdbcURL, user, password, driver) has created the pool on
		// this same instance. Otherwise it always throws.
		if (sessionPoolIndex != -1)
		{
			try
			{
                	return EngineGlobals.getPersistentSession(sessionPoolIndex);
        		}
			catch( InterchangeExceptions ie )
			{
				throw new RepositoryException (ie.getExceptionObject());
			}
		}

		throw new RepositoryException (CxContext.msgs.generateMsg(
			  2259,
             6, ""));
		
    }	

	/**
	 * Reads the clear-text DBMS password from the config and writes it back through
	 * setEncryptedAttrValue. Config errors are logged and are not thrown.
	 */
	public final void encryptAttribute() throws CxUpgradeFailureException {
    	try {
			// Encrypt the password which was set using "setAttrValue",
			// and also stored as clear text
			
			CxContext.config.setEncryptedAttrValue(
				SUBSYSTEM_NAME, 
				DBMS_PASSWORD, 
				CxContext.config.getAttrValue(SUBSYSTEM_NAME, DBMS_PASSWORD));
		} catch (CxConfigException ce) {
			CxContext.log.logMsg(CxContext.msgs.generateMsg(
								 13204, 6,
								 ce.getMessage()));
		}
	}

	public final void upgradeConfig(CxVersion configVersion, CxVersion iiVersion) throws CxUpgradeFailureException {
		CxContext.config.upgradeConfig(configVersion, iiVersion,
										SUBSYSTEM_NAME, REPOS_CONNECTION_NAME, REPOS_DBMS, REPOS_NUM_CONNECTIONS);
	}

    /**
     * For each storable, the normal accessors are initialised and then registered, and after that
     * the special accessors are, so each init must come before its register. ReposQuery is
     * registered last. Each storable needs a public no-argument constructor and must implement
     * ReposStorable, or the loop stops at that class.
     */
    public void registerDBAccessors(PersistentSession session)
		    throws AccessorRegistrationException {
		  try {
			for (int i=0;i<storables.length;i++) {
				Class storableClass   = Class.forName(storables[i]);
				ReposStorable storableEntity = (ReposStorable) storableClass.newInstance();
				storableEntity.initAccessors();
				storableEntity.registerAccessors(session);
				storableEntity.initSpecialAccessors();
				storableEntity.registerSpecialAccessors(session);
			}

       	    ReposQuery q = new ReposQuery();
       	    q.initAccessors();
       	    q.registerAccessors(session);
		  }
		  catch (InterchangeExceptions e) {
              throw new AccessorRegistrationException(e.getExceptionObject());
		  }
		  catch (Exception e) {
              // Any other failure, such as a class that cannot be found, instantiated or cast, is
              // reported with its exception text.
              throw new AccessorRegistrationException(msg.generateMsg(
                2004,
                   6, e.toString()));
		  }
    }

    public void registerAccessors(PersistentSession ps)
		    throws RepositoryException {

             if (isTraceEnabled(3)) {
            	 printTrace("Registering accessors for "+myTableName+" on persistent session "+ps.getSessionName());
             }
		try {
			// A duplicate on RETRIEVE jumps straight to the catch, so PREDICATE_RETRIEVE is then
			// not registered either. A repeat call on the same session registers nothing.
			ps.registerAccessor(RETRIEVE,RETRIEVE_ACCESSOR);
			ps.registerAccessor(PREDICATE_RETRIEVE,RETRIEVE_ACCESSOR_WITH_PREDICATE);
		} catch (DuplicateAccessorException e) {
		// Accessors already registered on this session; nothing to do.

		} catch (PersistentSessionException e) {
		      throw new RepositoryException(msg.generateMsg(
		       2004,
		          6, getMyTableName(), e.getMessage()));
		}
	}

/*****************************************************************************/
/*                             getConfiguredDBMS                              */
/*****************************************************************************/
    protected int getConfiguredDbms()
    {
	// Maps the cache's DB type code to a REPOS_DB_* constant. Codes 1 to 5 map to the same
	// numbers, for example 5 gives REPOS_DB_DB2, and any other code gives -1.
	int dbmsIndex= ConnectionCache.getDBType();


	if (dbmsIndex == 1) {
            return REPOS_DB_SQL_SERVER;
        } 
        else if (dbmsIndex == 2) {
            return REPOS_DB_SQL_ANYWHERE;
        }
        else if (dbmsIndex == 3) {
            return REPOS_DB_ORACLE;
        } 
        else if (dbmsIndex == 5) {
            return REPOS_DB_DB2;
        } 
        else if (dbmsIndex == 4) {
            return REPOS_DB_INFORMIX;
        } 
        else
            return -1;
    } 

/*****************************************************************************/
/*                              repositoryOperation                           */
/*****************************************************************************/

    private static void repositoryOperation (int operation)
        throws RepositoryException
    {	
        // Runs CREATE, UPGRADE or DELETE over every storable except ReposCollaborationTemplate.
        // CREATE builds only the tables that are missing. UPGRADE calls upgrade() on each storable
        // without a session. DELETE empties every table except the version table. Any other
        // operation code fails on the first storable it reaches.
        PersistentSession session;
		CxVector ReposTables = null;
	    Class storableClass = null;
	    ReposStorable storableEntity = null;
        
		try {
			if (operation == REPOS_OPERATION_CREATE)
			{ // Get the PS and set the reconnect flag to force a 
			  // connect because the password isn't set yet at this point.  
	       		session = EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_REPOSITORY, EngineGlobals.PERSISTENT_SESSION_TYPE_BOOT_CONNECTION);
			} else if (operation == REPOS_OPERATION_DELETE) {
	       		session = EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_REPOSITORY);
			} else {
				// UPGRADE takes no session here, because each upgrade() call runs without one.
				session = null;
			}

		} catch (InterchangeExceptions ie){
			throw new RepositoryException(CxContext.msgs.generateMsg(
				2000,
				7,
				ie.getMessage()));
		}

		try { // get the tables in the repos
			if (operation == REPOS_OPERATION_CREATE)
			{
				// The trailing % acts as a wildcard, so every table whose name begins with
				// "CxRepos" is listed.
				ReposTables = session.getSchemaInfo(REPOS_TABLE_PREFIX+"%");
				// An empty list is only logged, and every table is then created below.
				if (ReposTables.size()==0) {
					CxContext.log.logMsg(CxContext.msgs.generateMsg(
						33, 5));
				}
			}
		} catch (PersistentSessionException e) {
			// This block is outside the try whose finally releases the session, so the session has
			// to be released here before throwing.
			session.release();
           		throw new RepositoryException(CxContext.msgs.generateMsg(
                       2144,
                            6, e.getMessage()));
		}	


	    try {
				for (int i=0;i<storables.length;i++) {
					// The template storable is skipped by all three operations, but
					// registerDBAccessors still registers its accessors.
					if (!storables[i].equals("Server.RepositoryServices.ReposCollaborationTemplate")) {
	  				storableClass    = Class.forName(storables[i]);
					storableEntity = (ReposStorable) storableClass.newInstance();			

					if (operation == REPOS_OPERATION_CREATE)  {  // Create the necessary tables
		            	// Table names may come back in a different case, so the match ignores
		            	// case. An existing table is left as it is, and the later UPGRADE pass
		            	// handles any change to it.
		            	if (containsIgnoreCase(ReposTables,storableEntity.getMyTableName())) {
		            		// existing schema is to be used here, and if required there could be an upgrade
							continue;
						}
						CxContext.log.logMsg(CxContext.msgs.generateMsg(
						2145,	5,
						storableEntity.getMyTableName() ));
						storableEntity.createSchema(session);
					} 
					else if (operation == REPOS_OPERATION_UPGRADE) {
						storableEntity.upgrade();
						// Runs after each storable's upgrade. It returns at once unless the pool's
						// DB type is 1, the same code getConfiguredDbms maps to
						// REPOS_DB_SQL_SERVER.
						sqlServerDriverHack();
					}
					else if (operation == REPOS_OPERATION_DELETE)  { //delete the tables
						// The version table is kept, so the stored versions survive a delete.
						if (!storables[i].equals("Server.RepositoryServices.ReposVersion"))  // the version table is kept
							storableEntity.deleteAll(session);
					} else {
                   	throw new RepositoryException(CxContext.msgs.generateMsg(
                                    2168,
                                    6, Integer.toString(operation) ));
				}
			}
			}
	    } catch (InterchangeExceptions ie2){
               throw new RepositoryException(CxContext.msgs.generateMsg(
                       2006,
                            7, ie2.getMessage()));
	    } catch (Exception e) {
             	throw new RepositoryException(CxContext.msgs.generateMsg(
                       2006,
                            7, e.toString()));
		} finally {	// free the persistent session anyway
           	// The session is null for UPGRADE, so there is nothing to release then.
           	if (session != null) session.release();
		}
	}

/*****************************************************************************/
/*                              sqlServerDriverHack                          */
/*****************************************************************************/
    
	//	On SQL Server, reinstalls the server's SQL Server driver and resets
	//	the connection cache.

	private static void sqlServerDriverHack() throws InterchangeExceptions
	{
		// Does nothing unless the system pool's DB type is 1.
		int dbmsIndex = EngineGlobals.getSessionPoolInfo(2).getDBType();
        if (dbmsIndex != 1) 
            return;

		// The static driver field is cleared before the load. If loading fails, it stays null and
		// an unchecked IllegalStateException is thrown. The catch for InterchangeExceptions in
		// createRepository does not catch it. Inside repositoryOperation, catch (Exception) wraps
		// it.
		CxContext.merantSQLDriver = null;
	    String driverURL = "com.ibm.valredor.jdbc.sqlserver.SQLServerDriver";
        try {
	 		CxContext.merantSQLDriver = (Driver) Class.forName(driverURL).newInstance();
        } catch (Exception e) { 
			e.printStackTrace(); 
      		throw new IllegalStateException(e.toString()); 
		}
 
	//
    // remove the DriverManager reference to the previous driver by doing a reset
    // of the ConnectionCache.
    //
    EngineGlobals.getEngine().getConnectionCache().reset();		 
	}

/*****************************************************************************/
/*                              ensureTheBaseBusObj                          */
/*****************************************************************************/
	private static void ensureTheBaseBusObj() throws RepositoryException
	{
		ReposBusObjSpecification busObjSpecHelper = new ReposBusObjSpecification();
		busObjSpecHelper.ensureBaseBusinessObject();
	}

/*****************************************************************************/
/*                              clearDBConnectionPoolManager                 */
/*****************************************************************************/
	private static void clearDBConnectionPoolManager()
	{
		try {
			// A failure is ignored so that deleteRepository still completes.
			ReposDBConnectionPoolManager.getInstance().clear();
		} catch (RepositoryException re) {
			; // nothing to do. Let the code finish.
		}
	}

/*****************************************************************************/
/*                              containsIgnoreCase                           */
/*****************************************************************************/
	/*
	Table names may be returned in either upper or lower case depending on
	the DB server, so the comparison ignores case.
	*/
	public static boolean containsIgnoreCase(CxVector tableNames, String tableNameToCheck)
	{
		boolean found = false;
		Enumeration enumeration = tableNames.elements();
		while (!found && enumeration.hasMoreElements()) {
			String name = (String) enumeration.nextElement();
			if (name.equalsIgnoreCase(tableNameToCheck)) {
				found = true;
			}
		}
		return found;
	}


/*****************************************************************************/
/*                             createRepository                              */
/*****************************************************************************/

    public static void createRepository()
        throws RepositoryException
    {	
	// Order: create the missing tables, reinstall the driver, upgrade every storable, then make
	// sure the base business object exists once the tables are in place.
	repositoryOperation(REPOS_OPERATION_CREATE);	// create the tables first

	try {
	sqlServerDriverHack();
	} catch (InterchangeExceptions ie2) {
		throw new RepositoryException(ie2.getExceptionObject());
	}
	
	repositoryOperation(REPOS_OPERATION_UPGRADE);
	ensureTheBaseBusObj();

    }

/*****************************************************************************/
/*                             deleteRepository                              */
/*****************************************************************************/

	public static void deleteRepository()
        throws RepositoryException
    {	
	// The table contents are removed while the version table is kept. The base business object is
	// then put back, and the pool manager singleton is cleared.
	repositoryOperation(REPOS_OPERATION_DELETE);	// delete the table contents first

	ensureTheBaseBusObj(); // This is in case the repository had been corrupted....
	clearDBConnectionPoolManager();  // To reset the singleton for subsequent deletions of the repository
    }

/*****************************************************************************/
/*                             getNumConnections                             */
/*****************************************************************************/
	public static int getNumConnections()
	{
		try {
			// Only a CxConfigException falls back to the default of 5. A value that is not a
			// number throws NumberFormatException from here.
			Integer numConnections = new Integer(CxContext.config.getAttrValue(SUBSYSTEM_NAME, REPOS_NUM_CONNECTIONS));

			return numConnections.intValue();
		} catch (CxConfigException ce) {
			return REPOS_PERSISTENT_SESSION_DEFAULT_POOL_SIZE;
		}
	}

/*****************************************************************************/
/*                             getJdbcConnectionName                         */
/*****************************************************************************/
	public static String getJdbcConnectionName()
	{
		try
		{
			return CxContext.config.getAttrValue(SUBSYSTEM_NAME, REPOS_CONNECTION_NAME);	
		} catch (CxConfigException ce) {
			// Used when the connection name cannot be read from the config.
			return "jdbc:odbc:InterchangeRepository";
		}
	}

/*****************************************************************************/
/*                                escapeQuotes                               */
/*****************************************************************************/
    public final String escapeQuotes(String src)
    {
	// Doubles every single quote so the text can sit inside a quoted SQL literal. For example
	// "it's" (4 chars) becomes "it''s" (5 chars). src must not be null.
	int len = src.length();
	char[] stringChars = new char[len];
	CxStringBuffer retString = new CxStringBuffer(len);
        src.getChars(0, len, stringChars, 0);
	for (int i=0; i<len; i++) 
	{
		if (stringChars[i] == QUOTE_DELIMITER) retString.append(QUOTE_DELIMITER);
		retString.append(stringChars[i]);
	}
	return retString.toString();
    }



/*****************************************************************************/
/*                                unEscapeQuotes                               */
/*****************************************************************************/
    public final String unEscapeQuotes(String src)
    {
	// Reverses escapeQuotes by turning each doubled quote back into one, so "it''s" becomes
	// "it's". A quote not followed by another quote is kept as it is, so "a'b" stays "a'b". A
	// quote in the last position makes the lookahead go past the end of the array, and the catch
	// below then appends that final character, so "ab'" stays "ab'". src must not be null.
	int len = src.length();
	char[] stringChars = new char[len];
	StringBuffer retString = new StringBuffer(len);
        src.getChars(0, len, stringChars, 0);
	int i=0;	// defined outside of try so it can be recaptured in the catch 
	try {
		for (i=0; i<len; i++) 
		{
			if (stringChars[i] == QUOTE_DELIMITER && stringChars[i+1] == QUOTE_DELIMITER) 
				i++;	// skip the doubled quote
			retString.append(stringChars[i]);
		}
	}
	catch (ArrayIndexOutOfBoundsException e)
	{
		if (i == len-1) 
			retString.append(stringChars[i]);
	}
	return retString.toString();
    }

/*****************************************************************************/
/**
	Writes the message to the trace file
*/
    protected void printTrace(String msg)
    {
	// Callers guard this with isTraceEnabled, because trace is null when there was no engine at
	// construction.
	trace.write(SUBSYSTEM_NAME, "", msg);
    }

/*****************************************************************************/
/**
	Gets the Name (ID) of the repository object
	@return name of the object
 */
	public String getEntityName()
	{
		return entityName;
	}

/*****************************************************************************/
/**
	Sets the Name (ID) of the repository object
	@param entityName_ name of the object
 */
	public void setEntityName(String entityName_)
	{
		entityName = entityName_;
	}
/*****************************************************************************/
/**
	Gets the Version of the repository object
	@return CxVersion object
 */
	public CxVersion getEntityVersion()
	{
		return entityVersion;
	}

	public String getMsgPrefix()
	{
		return msgPrefix;
	}

/*****************************************************************************/
/**
	Sets the Version of the repository object
	@param entityVersion_ CxVersion object
 */
	public void setEntityVersion(CxVersion entityVersion_)
	{
		entityVersion = entityVersion_;
		// Changing the version marks the entity dirty, while setEntityName does not.
		dirty = true;
	}


/*****************************************************************************/
/**
	Gets the table name of the repository type.
 */
	public String getMyTableName()
	{
		return myTableName;
	}

/*****************************************************************************/
/**
	Gets the Repository Object Identifier (type) of the object
	@return type of object
 */
	public int getReposObjType()
	{
		return reposObjectType;
	}

/*****************************************************************************/
/**
	Sets the Repository Object Identifier (type) of the object
	@param val type of object
 */
	public void setReposObjType(int val)
	{
		reposObjectType = val;
	}
/*****************************************************************************/
/**
	Determines if tracing enabled and if set to the given trace level.
	@param traceLevel level of desired trace
	@return true if enabled, false - otherwise
 */
	protected boolean isTraceEnabled(int traceLevel) {
		if (traceObject != null) {
			if (traceObject.isEnabled(traceLevel)) {
				return true;
			}
		}
		return false;
	}

/*****************************************************************************/
/**
	Determines if tracing enabled and if set to the given trace level, with default Level 1.
	@return true if enabled, false - otherwise
 */
	protected boolean isTraceEnabled() {
		return this.isTraceEnabled(1);
	}


/*****************************************************************************/
/**
	returns the Subsytem associated with the repository object.
	@return sub system name
 */
		protected final String getSubSystemName() {
		// Only the cases listed here name a subsystem, and every other type gives null, so callers
		// must allow for null.
		switch (getReposObjType()) {
			case (REPOS_COLLABORATIONS):
			case (REPOS_COLLAB_TEMPLATES):
				return "collaboration";

			case (REPOS_NATIVE_MAPS):
				return "DLM";
		}

		return (String)null;
	}
/*****************************************************************************/
/**
	When called,  creates the schema required by the entity and it's descendant  
	@param ps PersistentSession used to access DB
 */
	public void createSchema(PersistentSession ps)	throws RepositoryException { }

/*****************************************************************************/
/**
	When called,  Deletes ALL entries from tables created by  the entity and it's descendant  
	@param ps PersistentSession
 */
	public void deleteAll(PersistentSession ps)	throws RepositoryException {}

/*****************************************************************************/
/**
    Must be overriden in each entity class and should iniatilize any accessors and registers them
 */
	public void initAccessors() { 	}
/*****************************************************************************/
/**
    Must be overriden in each entity class and should iniatilize any special accessors and persistent representation of object(s)
 */
	public void initSpecialAccessors() {	}

/*****************************************************************************/
/**
    Must be overriden in each entity class and should iniatilize any special accessors and persistent representation of object(s)
	@param ps PersistentSession object.
 */
	public void registerSpecialAccessors(PersistentSession ps) throws RepositoryException { }

/*****************************************************************************/
/**
	When called, it keeps only the latest version.
	
 */
	protected void insertVersion(PersistentSession ps, String tableName, String version)
		throws RepositoryException
	{
		// Stores only the latest version for tableName. A matching stored version is left alone, a
		// different one is deleted and rewritten, and a missing one is written. The comparison is
		// on exact strings, so "1.0" and "1.00" count as different.
		ReposVersion versionHelper = new ReposVersion(tableName, version);
		versionHelper.registerAccessors(ps);
		try{
			ReposVersion storedVersion = versionHelper.retrieve(ps,tableName);
			if (storedVersion.getVersion().compareTo(version) != 0) {
				storedVersion.delete(ps);
				versionHelper.write(ps);
			}
		} catch(ReposEntityNotFoundException ree) { 
			versionHelper.write(ps); 
		}
	}

/*****************************************************************************/
/**
    returns the InputStream representation of the document
	@param document Document which needs to be decompressed and sent.
 */
		public static InputStream getReposInputStream (String document, boolean compressed)
		throws IOException  {   
			
			if (!compressed) {
				// An uncompressed document is passed on as its UTF-8 bytes.
				return new ByteArrayInputStream (document.getBytes("UTF8"));
			}

			// A compressed document is Base64 text of zipped bytes, so it is decoded first and
			// then uncompressed.
			byte[] zippedContent = Base64.decode(document, true);
			byte[] unzippedContent = ZipIO.unCompress(zippedContent);
			
			return new ByteArrayInputStream (unzippedContent);
	}

/*****************************************************************************/
/**
    parses the repository document
	@param instream XML document as an input stream.
 */
	public static synchronized void parseRepositoryDocument (InputStream instream, ContentHandler contentHandler)
		throws IOException, SAXException
	{
    	// Synchronized on the class because every caller shares one cached XMLReader, and a single
    	// SAX reader cannot parse two documents at once.
    	XMLReader reposReader = null;


		if (m_reposReaderRef != null)
		   reposReader = (XMLReader)m_reposReaderRef.get();
		if (reposReader == null) {
			reposReader = XMLReaderFactory.createXMLReader(DEFAULT_XML_READER);
			// do not resolve external entities
			reposReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reposReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			m_reposReaderRef = new WeakReference(reposReader);
		}

		// The handler is replaced on every call and stays set on the shared reader after this
		// method returns.
		reposReader.setContentHandler(contentHandler);
		reposReader.parse(new InputSource(instream));
	}

	public static boolean equal(String src, String dst)
	{
		  // This covers the same reference and both being null.
		  if (src == dst) return true;
		  if (src == null && dst != null) return false;
		  // src is not null here, so a null dst gives false.
		  return src.equals(dst);
	}

/*****************************************************************************/
/**
	Method to add an 'enumeration' of objects onto a Set.

	@param aSet The set to be added to.  Assumes you've created the Set.
	@param enumeration The Enumeration of objects to be added.
*/
	public static void addEnumToASet(
		java.util.Set aSet, Enumeration enumeration)
	{
		// aSet must not be null, and repeated elements are added only once.
		while (enumeration.hasMoreElements()) {
			aSet.add(enumeration.nextElement());		}
	}

/*****************************************************************************/
/**
	Creates a set of ReposComponentKeys for ComponentDescriptor of the given class 
	to which the key refers.

	@param aClass The class for which we are creating the keys
	@param enumeration enumeration of names to retrieve.  
	@returns Set 
*/
	public static Set createComponentDescriptorKeys(
		Class aClass, Enumeration enumeration)
	{
		Set returnSet = new HashSet();

		while (enumeration.hasMoreElements()) {
			// Every element of the enumeration must be a String.
			returnSet.add(new ReposComponentKey(aClass, (String)enumeration.nextElement()));		}
		return returnSet;
	}


	
/***************************************************************************************************/
    //Methods for ComponentDescriptor Interface
   
    /**
     * PROPERTY: component_name. Identifies the name part of the primary key for this component.
     * @return String
    */
    public String getComponentName() {
        return getEntityName();
    }

    /**
     * PROPERTY: component_type.  This String should be defined by the entity class
     * @return String
    */
    public String getComponentType() {
        return "";
    }

    /**
     * PROPERTY: component_version.  Identifies the version number of this component.
     * The value of this property MUST be a valid CxVersion string.
     * @return String
    */
    public String getComponentVersion() {
         CxVersion version = getEntityVersion();
        if( version == null ) {
            // null when no version has been set.
            return null;
        }
        return version.toString();

    }

    /**
     * PROPERTY: component_class.  Returns the runtime class of this entity.
     * @return Class
    */
    public Class getComponentClass() {
        return this.getClass();
    }

    /**
     * Returns the ComponentDescriptors for the keys from getDirectDependentKeys().
     * @return Set of ComponentDescriptors which contain this object in their set of Prerequisites.
     * @exception RepositoryException.
     */
    public Set getDirectDependents() throws RepositoryException{

        return home.getComponentDescriptorsByKeys(getDirectDependentKeys());
    }
     

    /** 
     * Returns the ComponentDescriptors for the keys from getDirectPrerequisiteKeys().
     * @return Set of ComponentDescriptors which this object is dependent upon.
     * @exception RepositoryException.
     */
    public Set getDirectPrerequisites() throws RepositoryException{

        Set nameSet   = getDirectPrerequisiteKeys();
        return home.getComponentDescriptorsByKeys(nameSet);
    }

    /**
      * Returns the keys of objects that have this ComponentDescriptor in their set of prerequisites.
      * @return Set of ComponentDescriptorKeys
      * @exception Throws UnsupportedOperationException unless it is overridden.
      */
    public Set getDirectDependentKeys() throws RepositoryException{
        // This is an unchecked exception rather than a RepositoryException. getDirectDependents
        // and getDirectPrerequisites fail the same way unless the key methods are overridden.
        throw new UnsupportedOperationException("getDirectDependents() is not supported by this class "+
            this.getClass().getName());
    }

    /** 
     * Returns the keys of ComponentDescriptors which this object is dependent upon.
     * @return Set of ComponentDescriptorKeys
     * @exception Throws UnsupportedOperationException unless it is overridden.
     */
    public Set getDirectPrerequisiteKeys() throws RepositoryException{
        throw new UnsupportedOperationException("getDirectPrerequisites() is not supported by this class "+
            this.getClass().getName());
    }

    /**
     * Retrieves all ComponentDescriptors defined by this ComponentDescriptorHelper.
     * @return Enumeration (of ComponentDescriptors)
     * @exception RepositoryException.
     */
    public Enumeration getAllComponentDescriptors() throws RepositoryException{
		// Throws unless a subclass overrides retrieve.
		return retrieve(); 		
    }

    /**
     * Not supported by RepositoryEntity; always throws.
     * @param String component_name
     * @return ComponentDescriptor
     * @exception RepositoryException.
     */
    public ComponentDescriptor getAComponentDescriptor(String component_name) throws RepositoryException{
		throw new RepositoryException(CxContext.msgs.generateMsg(
            2005,
               6, "retrieve"));
    }

	// ComponentDescriptionHelper interface additions
	/**
	 * @return CxVersion
	 */
	public CxVersion getStructureVersion() {
		try{
			CxVersion version = new CxVersion(null);
			return version;
		}catch(CxVersionFormatException ecfe){
			// should not come here
			ecfe.printStackTrace();
			throw new IllegalStateException();
		}
	}

    /**
     * Not implemented for RepositoryEntity, should be overridden by subclasses.
     * Return null to indicate not available
     * @throws RepositoryException
     */
	public Boolean isInUse() throws RepositoryException{
		// null means the answer is unknown, which is different from false.
		return null;
	}
	
	
    /**
     * Not supported by RepositoryEntity; always throws.
     * @return Enumeration<CxRepositoryMessage>
     * @exception RepositoryException always.
     */
    public Enumeration compile() throws InterchangeExceptions
    {
		throw new RepositoryException(CxContext.msgs.generateMsg(
            2005,
            6, "compile"));
	}
    
    /**
     * Returns the messages of the last compile() operation.
     * @return Enumeration<CxRepositoryMessage>
     */
    // Method doesn't make sense for RepositoryEntity, so returning an vector of zero elements
    public Enumeration getCompileMessages()
    {
		// An empty enumeration, never null.
		Vector compMsg = new Vector(0);
		return compMsg.elements();
	}

    /**
     * Return true if and only if this object compiled correctly in it's last
     * compile() method.
     * @return boolean
     */
    // Method doesn't make sense for RepositoryEntity, so returning false.
	public boolean getCompileSucceeded()
    {
		// Always false, because compile() here always throws.
		return false;
	}

    /**
     * Not applicable to a Repository component; always throws.
     * 
     * @throws RepositoryException
     */
    public void start() throws InterchangeExceptions
    {
		throw new RepositoryException(CxContext.msgs.generateMsg(
		  2005,
            6, "start"));
	}

    /**
     * Not applicable to a Repository component; always throws.
     * 
     * @throws RepositoryException
     */
    public void stop() throws InterchangeExceptions
    {
		throw new RepositoryException(CxContext.msgs.generateMsg(
		  2005,
            6, "stop"));
	}
}
