package Server.RepositoryServices;

import PrineVel.CxContext;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.ReposEntityNotFoundException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.CxSqlNull;
import PrineVel.PersistentServices.PersistentSession;

import Server.MapMetaData;

import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.NoSuchElementException;

/**
 * Persistent storage of information on Mercator Mappings for Connectors
 */

public class ReposMercMap extends ReposEntityWithProperties implements ReposStorable, MapMetaData
{
    private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

    //Attributes for this object
    private String pathToMercMap;
    /**
     * 0 for the base map, 1 for every other map; 0 is the int default.
     */
    private int    status;
    /**
     * For non-base maps a null option means the value is inherited from the base map, and the
     * getters then return the base value.
     */
    private String auditOpt;
    private String srcOverride;
    private String destOverride;
    private String outputOpt;
    private String inputOpt;
    private String traceOpt;
    private String ODBCDataSource;
    private String ODBCUserName;
    private String ODBCPassword;
    private String sourceBusObj;
    private String destBusObj;
    /**
     * A Boolean so that null can mean the value is inherited from the base map.
     */
    private Boolean consumeFailSupported;
    private boolean isConfigured = false;
    private CxVector retrievalVector;
    private boolean isNewObject = false;
    private boolean emulateOldInterfaces = true;

    //Version identifier for this object
    private static final String REPOSITORY_VERSION_NUMBER = "4.2.0";

    //Name of the table to which this object maps
    private static final String MY_TABLE_NAME = "CxReposMercMapInfo";

    //misc constants for this object
    private static final int MERCATOR_MAX_OPTION_LENGTH = 30;
    private static final int MERCATOR_MAX_BO_NAME_LENGTH = 80;

    //These constants are useful for generating the table schema.
    private static final String MERCATOR_OPTION_COL_TYPE_NULL = "varchar(" + MERCATOR_MAX_OPTION_LENGTH + ") null";
    private static final String MERCATOR_OPTION_COL_TYPE_DB2  = "varchar(" + MERCATOR_MAX_OPTION_LENGTH + ") ";
    private static final String MERCATOR_OPTION_COL_TYPE      = "varchar(" + MERCATOR_MAX_OPTION_LENGTH + ")not null";
    private static final String MERCATOR_BO_NAME_COL_TYPE_NULL = "varchar(" + MERCATOR_MAX_BO_NAME_LENGTH + ") null";
    private static final String MERCATOR_BO_NAME_COL_TYPE_DB2  = "varchar(" + MERCATOR_MAX_BO_NAME_LENGTH + ") ";
        
    //The following internal class allows for a default set of Mercator values
    //to be shared by all instances of ReposMercMap objects stored in the repository.

    //Default ReposMercMap information for a merc map object
    private MercBaseValues baseValues = null;

    /**
     * Option values of the base map, shared by the maps read together with it. A non-base map
     * stores NULL for values equal to these, and its getters fall back on them. The no-argument
     * form leaves every string null and consumeFailSupported false until a base row fills them.
     */
    class MercBaseValues 
    {
        protected String auditOpt;
        protected String outputOpt;
        protected String inputOpt;
        protected String traceOpt;
        protected String ODBCDataSource;
        protected String ODBCUserName;
        protected String ODBCPassword;
        protected boolean consumeFailSupported;

        protected MercBaseValues() 
        { }

        /**
         * Copies the option fields of a map. values.consumeFailSupported is unboxed here, so it
         * must be set first, as createSchema does just before calling this.
         */
        protected MercBaseValues(ReposMercMap values)
        {
            auditOpt = values.auditOpt;
            outputOpt = values.outputOpt;
            inputOpt = values.inputOpt;
            traceOpt = values.traceOpt;
            ODBCDataSource = values.ODBCDataSource;
            ODBCUserName = values.ODBCUserName;
            ODBCPassword = values.ODBCPassword;
            consumeFailSupported = values.consumeFailSupported;
        }
    }

    //These are the column types in which the configuration values
    //for this Mercator Map object will be stored in the repository.
    private static final String MERCATOR_OPTION_COL_TYPE_NULL_SQL_SERVER = "nvarchar(" + MERCATOR_MAX_OPTION_LENGTH + ") null";
    private static final String MERCATOR_OPTION_COL_TYPE_SQL_SERVER      = "nvarchar(" + MERCATOR_MAX_OPTION_LENGTH + ")not null";
    private static final String MERCATOR_BO_NAME_COL_TYPE_NULL_SQL_SERVER = "nvarchar(" + MERCATOR_MAX_BO_NAME_LENGTH + ") null";
    
    //This name is the key of the base map, which holds the
    //configuration settings shared by all other maps.
    public static final String BASE_MERC_MAPNAME = "CxBaseMapInfo";

    //These are the values that will be set in the base Mercator 
    //map object stored in the repository.  Note that the default
    //output option is "", not null.
    private static final String INIT_DEFAULT_AUDITOPT          = "-ad";
    private static final String INIT_DEFAULT_INPUT_OPT         = "-WM";
    private static final String INIT_DEFAULT_OUTPUT_OPT        = "";
    private static final String INIT_DEFAULT_TRACE_OPT         = "-TIO";
    private static final String INIT_DEFAULT_ODBC_DATA_SOURCE  = "MERCDB";
    private static final String INIT_DEFAULT_ODBC_USER         = "mercuser";
    private static final String INIT_DEFAULT_ODBC_PASSWD       = "<odbc-password>";
    private static final boolean INIT_DEFAULT_CONSUMEFAIL_SUPPORT = true;
    /**
     * The same value appears as a literal 0 in the name query and in deleteAll.
     */
    private static final int STATUS_BASE_MAP_INFO = 0;
    private static final int STATUS_NONBASE_MAP_INFO = 1;

    //These two strings define the name and the query of the accessor
    //that only retrieves the map names (for the name cache).
    private String NAME_RETRIEVAL;
    private String NAME_RETRIEVAL_ACCESSOR;


    /**
     * A null constructor for this class.  It may be used to read the
     * collection of existing Mercator Map information.
     */
    public ReposMercMap()
    {
        // Status stays 0 and baseValues stays null until retrieve or setBaseMapInfo fills it. The
        // option getters need baseValues whenever a field is null.
        super();

        setReposObjType(10);
        
        initSpecialAccessors();
        initAccessors();
    }

    /**
     * Constructor for the ReposMercMap object. 
     * <p>
     * The new object is marked as new and configured, so a write
     * inserts it into the repository.
     *@param mapName the name of the map
     *@param setBaseInfo if true, this tells the object to retrieve the 
     *      base Mercator Map configurational information. If it is false,
     *      no retrieval will be done.
     *@exception RepositoryException 
     */
    public ReposMercMap(String mapName, boolean setBaseInfo) throws RepositoryException {
        super();

        if (isTraceEnabled(5)) {
            printTrace("Mapping created: " + mapName);
        }
 
        //Since there can be only one base map that stores configuration
        //data for all other maps, it is special cased here.
        if(!mapName.equals(BASE_MERC_MAPNAME)){
            setStatus(STATUS_NONBASE_MAP_INFO);
        }

        setReposObjType(10);

        // A new object makes the first write an insert rather than an update.
        isNewObject = true;
        //A map created by name is treated as configured.
        isConfigured = true;
        setEntityName(mapName);

        initAccessors();
        initSpecialAccessors();

        if(setBaseInfo == true)
        {
            // This reads the base row, so for any other name it fails until createSchema has
            // written that row.
            setBaseMapInfo(mapName);
        }
    }

    public ReposMercMap(String mapName, boolean setBaseInfo, boolean emulateOldInterface) throws RepositoryException {
        this(mapName, setBaseInfo);
        // This is set after delegation, so the delegated constructor runs with emulation on. That
        // constructor loads no properties, so nothing there depends on the flag.
        emulateOldInterfaces = emulateOldInterface;
    }
    
    /**
     * Constructor for the ReposMercMap object. 
     *<p>
     * This constructor automatically retrieves base Mercator Map configuration
     * values.
     *@param mapName the name of the map
     *@exception RepositoryException 
     */
    public ReposMercMap(String mapName) throws RepositoryException {
        this(mapName, true);
    }
   

    /**
     * Constructor for ReposMercMap object for use with bulk retrieve services.
     *<p>
     * Builds a map object from a row returned by the persistent session.
     * If the row holds the base map, its values are stored in the passed
     * in base values instead of this object.
     *
     *@param fromVector the CxVector returned from the persistent session
     *@param baseValues the base values shared by the retrieved Mercator Map information
     *@exception RepositoryException if the row does not hold all columns of the table
     */
    public ReposMercMap(CxVector fromVector, MercBaseValues baseValues) throws RepositoryException {
        // This constructor leaves isNewObject false, so writing a retrieved map updates its row.
        super();      

        setReposObjType(10);

        initAccessors();
        initSpecialAccessors();

        mapFromVector(fromVector, baseValues);
    }

    //Set up the persistent session accessor strings
    public final void initAccessors() {
        myTableName = MY_TABLE_NAME;

        RETRIEVE = "MMAPRet";
        PREDICATE_RETRIEVE = "MMAPRetPred";
        // Ordering by status ascending puts the base row (status 0) first; retrieve() and
        // retrieve(String) rely on this.
        RETRIEVE_ACCESSOR = "select * from " + myTableName + " order by status asc";
        RETRIEVE_ACCESSOR_WITH_PREDICATE =
            "select * from " + myTableName + " where status = " + STATUS_BASE_MAP_INFO + " or mapName = ? order by status asc";

        updateQuery =
            "update " + myTableName + " set pathToMercMap = ?, status = ?, auditOpt = ?, srcOverride = ?, destOverride = ?, outputOpt = ?,"
                + " inputOpt = ?," + "traceOpt = ?, ODBCDataSource = ?, ODBCUserName = ?,"
                    + " ODBCPassword = ?, sourceBusObj = ?, destBusObj = ?, consumeFailSupported = ?, isConfigured = ? where mapName = ?";
        deleteQuery = "delete from " + myTableName + " where mapName = ?";
        // The insert binds by position: 16 values in table column order, as built by mapToVector.
        writeQuery = "insert into " + myTableName + " values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
    }

    public final void initSpecialAccessors() {
        // Accessors which return names only
        NAME_RETRIEVAL = "MMRetNames";
        // The literal 0 must stay equal to STATUS_BASE_MAP_INFO. It keeps the base row out of the
        // name list.
        NAME_RETRIEVAL_ACCESSOR = "select mapName from " + MY_TABLE_NAME + " where status != 0";
    }

    public final void registerSpecialAccessors(PersistentSession ps) throws RepositoryException {   
        try {
            // getAllNames runs this accessor by name.
            ps.registerAccessor(NAME_RETRIEVAL, NAME_RETRIEVAL_ACCESSOR);
        } catch (PersistentSessionException e) {
            CxVector errorParms = new CxVector(2);
            errorParms.addElement("ReposMercMap");
            errorParms.addElement(e.getMessage());
            throw new RepositoryException(msg.generateMsg(2004, 6, errorParms));
        }
    }

    public final void createSchema(PersistentSession ps) throws RepositoryException {

        if (isTraceEnabled(6)) {
            printTrace("Creating schema for " + MY_TABLE_NAME);
        }

        //Stores the configured source and destination business objects
        //of the map, as well as the availability indicator and path to the map itself.
        if (getConfiguredDbms() == REPOS_DB_ORACLE) {
            try {
                ps.executeImmediate("create table " + MY_TABLE_NAME + " ("
                    + "mapName varchar(" + MERCATOR_MAX_BO_NAME_LENGTH + ")not null, "
                    + "pathToMercMap varchar(" + MERCATOR_MAX_BO_NAME_LENGTH + ")null, "
                    + "status integer" + ", "
                    + "auditOpt " + MERCATOR_OPTION_COL_TYPE_NULL + ", "
                    + "srcOverride " + MERCATOR_OPTION_COL_TYPE_NULL + ", "
                    + "destOverride " + MERCATOR_OPTION_COL_TYPE_NULL + ", "
                    + "outputOpt " + MERCATOR_OPTION_COL_TYPE_NULL + ", "
                    + "inputOpt " + MERCATOR_OPTION_COL_TYPE_NULL + ", "
                    + "traceOpt " + MERCATOR_OPTION_COL_TYPE_NULL + ", "
                    + "ODBCDataSource " + MERCATOR_OPTION_COL_TYPE_NULL + ", "
                    + "ODBCUserName " + MERCATOR_OPTION_COL_TYPE_NULL + ", "
                    + "ODBCPassword " + MERCATOR_OPTION_COL_TYPE_NULL + ", "
                    + "sourceBusObj " + MERCATOR_BO_NAME_COL_TYPE_NULL + ", "
                    + "destBusObj " + MERCATOR_BO_NAME_COL_TYPE_NULL + ", "
                    + "consumeFailSupported varchar(6) null, "
                    + "isConfigured varchar(6) not null"
                    + ")");
    
                // The unique index on mapName makes a second insert with the same name fail, and
                // means update and delete by name touch at most one row.
                ps.executeImmediate("create unique index MercMapIndex on " + MY_TABLE_NAME + "(mapName)");
    
            } catch (InterchangeExceptions e) {
                throw new RepositoryException(msg.generateMsg(2006, 6, e.getMessage()));
            }
        } else if(getConfiguredDbms() == REPOS_DB_DB2) {

            try {
                ps.executeImmediate("create table " + MY_TABLE_NAME + " ("
                + "mapName varchar(" + MERCATOR_MAX_BO_NAME_LENGTH + ")not null, "
                + "pathToMercMap varchar(" + MERCATOR_MAX_BO_NAME_LENGTH + "), "
                + "status integer" + ", "
                + "auditOpt " + MERCATOR_OPTION_COL_TYPE_DB2 + ", "
                + "srcOverride " + MERCATOR_OPTION_COL_TYPE_DB2 + ", "
                + "destOverride " + MERCATOR_OPTION_COL_TYPE_DB2 + ", "
                + "outputOpt " + MERCATOR_OPTION_COL_TYPE_DB2 + ", "
                + "inputOpt " + MERCATOR_OPTION_COL_TYPE_DB2 + ", "
                + "traceOpt " + MERCATOR_OPTION_COL_TYPE_DB2 + ", "
                + "ODBCDataSource " + MERCATOR_OPTION_COL_TYPE_DB2 + ", "
                + "ODBCUserName " + MERCATOR_OPTION_COL_TYPE_DB2 + ", "
                + "ODBCPassword " + MERCATOR_OPTION_COL_TYPE_DB2 + ", "
                + "sourceBusObj varchar(" + MERCATOR_MAX_BO_NAME_LENGTH + ") , "
                + "destBusObj varchar(" + MERCATOR_MAX_BO_NAME_LENGTH + ") , "
                + "consumeFailSupported varchar(6), "
                + "isConfigured varchar(6) not null" 
                + ")");
                
                ps.executeImmediate("create unique index MercMapIndex on " + MY_TABLE_NAME + "(mapName) cluster allow reverse scans");
            } catch (InterchangeExceptions e) {
                throw new RepositoryException(msg.generateMsg(2006, 6, e.getMessage()));
            }
            
        } else if(getConfiguredDbms() == REPOS_DB_INFORMIX) {
            try {
                ps.executeImmediate("create table " + MY_TABLE_NAME + " ("
                + "mapName varchar(" + MERCATOR_MAX_BO_NAME_LENGTH + ")not null, "
                + "pathToMercMap varchar(" + MERCATOR_MAX_BO_NAME_LENGTH + ")null, "
                + "status integer" + ", "
                + "auditOpt " + MERCATOR_OPTION_COL_TYPE_NULL + ", "
                + "srcOverride " + MERCATOR_OPTION_COL_TYPE_NULL + ", "
                + "destOverride " + MERCATOR_OPTION_COL_TYPE_NULL + ", "
                + "outputOpt " + MERCATOR_OPTION_COL_TYPE_NULL + ", "
                + "inputOpt " + MERCATOR_OPTION_COL_TYPE_NULL + ", "
                + "traceOpt " + MERCATOR_OPTION_COL_TYPE_NULL + ", "
                + "ODBCDataSource " + MERCATOR_OPTION_COL_TYPE_NULL + ", "
                + "ODBCUserName " + MERCATOR_OPTION_COL_TYPE_NULL + ", "
                + "ODBCPassword " + MERCATOR_OPTION_COL_TYPE_NULL + ", "
                + "sourceBusObj " + MERCATOR_BO_NAME_COL_TYPE_NULL + ", "
                + "destBusObj " + MERCATOR_BO_NAME_COL_TYPE_NULL + ", "
                + "consumeFailSupported varchar(6) null, "
                + "isConfigured varchar(6) not null" 
                + ")");
    
                ps.executeImmediate("create unique cluster index MercMapIndex on " + MY_TABLE_NAME + "(mapName)");
    
            } catch (InterchangeExceptions e) {
                throw new RepositoryException(msg.generateMsg(2006, 6, e.getMessage()));
            }
        } else if(getConfiguredDbms() == REPOS_DB_SQL_SERVER || getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE) {
            try {
                ps.executeImmediate("create table " + MY_TABLE_NAME + " ("
                    + "mapName nvarchar(" + MERCATOR_MAX_BO_NAME_LENGTH + ")not null, "
                    + "pathToMercMap nvarchar(" + MERCATOR_MAX_BO_NAME_LENGTH + ")null, "
                    + "status integer" + ", "
                    + "auditOpt " + MERCATOR_OPTION_COL_TYPE_NULL_SQL_SERVER + ", "
                    + "srcOverride " + MERCATOR_OPTION_COL_TYPE_NULL_SQL_SERVER + ", "
                    + "destOverride " + MERCATOR_OPTION_COL_TYPE_NULL_SQL_SERVER + ", "
                    + "outputOpt " + MERCATOR_OPTION_COL_TYPE_NULL_SQL_SERVER + ", "
                    + "inputOpt " + MERCATOR_OPTION_COL_TYPE_NULL_SQL_SERVER + ", "
                    + "traceOpt " + MERCATOR_OPTION_COL_TYPE_NULL_SQL_SERVER + ", "
                    + "ODBCDataSource " + MERCATOR_OPTION_COL_TYPE_NULL_SQL_SERVER + ", "
                    + "ODBCUserName " + MERCATOR_OPTION_COL_TYPE_NULL_SQL_SERVER + ", "
                    + "ODBCPassword " + MERCATOR_OPTION_COL_TYPE_NULL_SQL_SERVER + ", "
                    + "sourceBusObj " + MERCATOR_BO_NAME_COL_TYPE_NULL_SQL_SERVER + ", "
                    + "destBusObj " + MERCATOR_BO_NAME_COL_TYPE_NULL_SQL_SERVER + ", "
                    + "consumeFailSupported nvarchar(6) null, "
                    + "isConfigured nvarchar(6) not null"
                    + ")");
    
                ps.executeImmediate("create unique clustered index MercMapIndex on " + MY_TABLE_NAME + "(mapName)");
    
            } catch (InterchangeExceptions e) {
                throw new RepositoryException(msg.generateMsg(2006, 6, e.getMessage()));
            }

        } else {
            throw new RepositoryException(msg.generateMsg(2139, 6));
        }
        
        /*
         * Create the version entry in the version table for this object.
         */
        ReposVersion versionHelper = new ReposVersion("CxReposMercMaps", REPOSITORY_VERSION_NUMBER);
        versionHelper.registerAccessors(ps);
        try {
            // A version row is written if it is missing or differs; an equal version is left in
            // place.
            ReposVersion version = versionHelper.retrieve(ps, "CxReposMercMaps");
            //First, check if there is an older version of this object type in
            //the repository.  If there is, delete it and write the new
            //version.
            if (version.getVersion().compareTo(REPOSITORY_VERSION_NUMBER) != 0) {
                version.delete(ps);

                versionHelper.write(ps);
            }
        } catch (ReposEntityNotFoundException e) {
            //There was no entry found, so write a new one.
            versionHelper.write(ps);
        }

        //Write the base map meta-data for this object type.
        ReposMercMap mercMapHelper = new ReposMercMap(BASE_MERC_MAPNAME, false);
        mercMapHelper.setAuditOpt(INIT_DEFAULT_AUDITOPT);
        mercMapHelper.setInputOpt(INIT_DEFAULT_INPUT_OPT);
        mercMapHelper.setOutputOpt(INIT_DEFAULT_OUTPUT_OPT);
        mercMapHelper.setODBCDataSrc(INIT_DEFAULT_ODBC_DATA_SOURCE);
        mercMapHelper.setODBCUserName(INIT_DEFAULT_ODBC_USER);
        mercMapHelper.setODBCPasswd(INIT_DEFAULT_ODBC_PASSWD);
        mercMapHelper.setTraceOpt(INIT_DEFAULT_TRACE_OPT);
        mercMapHelper.setConsumeFailSupported(INIT_DEFAULT_CONSUMEFAIL_SUPPORT);
        //Only non-base mercator maps are retrieved for deployment.
        mercMapHelper.setStatus(STATUS_BASE_MAP_INFO);
        //No need for a retrieval of the base values, we have the 
        //base values stored in this object, so set them in place.
        mercMapHelper.baseValues = new MercBaseValues(mercMapHelper);
        mercMapHelper.write(ps);
    }

    public final void upgrade() throws RepositoryException { 
        String oldTableName = "CxReposConnMapping";
        PersistentSession oldTablePs = null;
        PersistentSession newTablePs = null;
        Hashtable oldTableProps = new Hashtable(5);
        boolean upgradeIsAlreadyDone = false;

        // There are two sessions: oldTablePs iterates the old rows, while inserts and deletes go
        // through newTablePs inside one transaction.
        oldTablePs = getConnection();
        newTablePs = getConnection(); 

        //Check to see if this upgrade has already been done.  This will 
        //check for both the presence of the old table and for the
        //presence of rows in the new table.
        try {
            // An empty schema result makes firstElement throw NoSuchElementException, which is
            // handled below as nothing to upgrade.
            CxVector newTable = newTablePs.getSchemaInfo(oldTableName);
            newTablePs.flush();

            if (((String) newTable.firstElement()).equalsIgnoreCase(oldTableName)) {
                //Check to see if there are any rows in the new table.
                newTablePs.executeImmediate("select * from " + MY_TABLE_NAME + " where status != " + String.valueOf(STATUS_BASE_MAP_INFO));

                if (newTablePs.hasMoreElements()) {
                    newTablePs.flush();
                    CxVector oldTable = newTablePs.getSchemaInfo(oldTableName);
                    newTablePs.flush();

                    if (((String) oldTable.firstElement()).equalsIgnoreCase(oldTableName)) {
                        newTablePs.executeImmediate("drop table " + oldTableName);
                    }
                    //There are rows in the table - this upgrade has
                    //already been done.
                    upgradeIsAlreadyDone = true;
                }
                else {
                    upgradeIsAlreadyDone = false;
                }
            }
        } catch (InterchangeExceptions e) {
            newTablePs.release();
            oldTablePs.release();
            throw new RepositoryException(e.getExceptionObject());
        } catch (java.util.NoSuchElementException e) {
            //No schema info for the old table, so there is nothing to upgrade.
            upgradeIsAlreadyDone = true;
        }
        
        if (!upgradeIsAlreadyDone) {
            MercBaseValues upgradeBaseValues;
            boolean oldTableExists;

            try {
                //This will be used to determine the unique values for a given map.
                upgradeBaseValues = new MercBaseValues();
                upgradeBaseValues.auditOpt = INIT_DEFAULT_AUDITOPT;
                upgradeBaseValues.inputOpt = INIT_DEFAULT_INPUT_OPT;
                upgradeBaseValues.outputOpt = INIT_DEFAULT_OUTPUT_OPT;
                upgradeBaseValues.ODBCDataSource = INIT_DEFAULT_ODBC_DATA_SOURCE;
                upgradeBaseValues.ODBCUserName = INIT_DEFAULT_ODBC_USER;
                upgradeBaseValues.ODBCPassword = INIT_DEFAULT_ODBC_PASSWD;
                upgradeBaseValues.traceOpt = INIT_DEFAULT_TRACE_OPT;
                upgradeBaseValues.consumeFailSupported = INIT_DEFAULT_CONSUMEFAIL_SUPPORT;

                // Check whether the old Mercator map table exists
                newTablePs.beginWork();
                CxVector oldTable = newTablePs.getSchemaInfo(oldTableName);
                try {
                    oldTableExists = ((String) oldTable.firstElement()).equalsIgnoreCase(
                        oldTableName);
                } catch (NoSuchElementException e) {
                    oldTableExists = false;
                }
                if (oldTableExists) {
                        CxContext.log.logMsg(msg.generateMsg(97, 5, oldTableName));
                        // read in the rows of the old Mercator map table
                    oldTablePs.executeImmediate("select * from " + oldTableName);
                    // Convert each old map entry into a new map entry
                    // and delete the old map entries
                    CxVector propsToDelete = new CxVector();
                    while (oldTablePs.hasMoreElements()) {
                        CxVector rowInOldTable = (CxVector) oldTablePs.nextElement();

                        //Get the map name
                        ReposProperty propertyHelper = new ReposProperty(msgPrefix);
                        String mapName = (String) rowInOldTable.firstElement();
                        Hashtable mapProperties = new Hashtable(10);
                        //Get the properties associated with that map
                        propertyHelper.load(mapName, 10, mapProperties);
                        //Find the old Mercator map property
                        ReposProperty property = (ReposProperty) mapProperties.get("MappingProperty");

                        // Only rows whose map has a MappingProperty are converted. Other rows are
                        // skipped and their properties are not deleted.
                        if(property != null)
                        {
                            //Now translate the old information into being the new information
                            ReposMercMap mercMapHelper = convertOldAttrToNewFormat(mapName, property, upgradeBaseValues);
                            //... and write it to the repository.
                            mercMapHelper.write(newTablePs);
                            //Add it to the list of old properties that will be deleted.
                            propsToDelete.addElement(property);
                        }
                    }

                    // delete the old entries from the properties table and 
                    // commit this and the preceding (and all other) inserts
                    // into CxReposMercMapInfo
                    ReposProperty thePropToDelete = null;
                    // Deletions run only after all inserts, on the same transaction as the
                    // inserts.
                    Enumeration propsToDeleteEnum = propsToDelete.elements();
                    while (propsToDeleteEnum.hasMoreElements()) {
                        thePropToDelete =
                            (ReposProperty) propsToDeleteEnum.nextElement();
                        thePropToDelete.delete(newTablePs);
                    }
                }
        
                newTablePs.commit();

            } catch (Exception e) 
            {
                try {
                    newTablePs.rollback();
                    newTablePs.release();
                    oldTablePs.release();

                    if(e instanceof InterchangeExceptions)
                    {
                        throw new RepositoryException(msg.generateMsg(2180, 7, "Mercator map meta-data", ((InterchangeExceptions)e).getMessage()));
                    }
                    throw new RepositoryException(msg.generateMsg(2180, 7, "Mercator map meta-data", e.toString()));
                } catch (PersistentSessionException e1) {
                    newTablePs.release();
                    oldTablePs.release();
                    throw new RepositoryException(msg.generateMsg(2003, 6, e.getMessage()));
                }
            }

            // The drop runs only after the commit has succeeded, outside the transaction. If it
            // fails, the converted rows stay committed and the old table stays in place.
            if (oldTableExists)
            {
                try {
                    oldTablePs.executeImmediate("drop table " + oldTableName);
                    newTablePs.release();
                    oldTablePs.release();
                } catch (Exception e) {
                    newTablePs.release();
                    oldTablePs.release();
                    if(e instanceof InterchangeExceptions)
                    {
                        throw new RepositoryException
                            (msg.generateMsg(2182, 6, oldTableName, ((InterchangeExceptions)e).getMessage()));
                    }
                    throw new RepositoryException(msg.generateMsg(2182, 6, oldTableName, e.toString()));
                }
            }
        }
        else
        {
            newTablePs.release();
            oldTablePs.release();
        }

        ReposVersion versionHelper = new ReposVersion();
        ReposVersion version = versionHelper.retrieve("CxReposMercMaps");
        CxVersion verStr = version.getVersion();

        // verStr is read before upgradeSrcAndDestColumnSize, which sets the stored version to
        // 2.0.3. So on dbms code 1, a table below 2.0.0 also gets alterSQLTableSchema in the same
        // call, and the stored version ends at 4.2.0.
        if(verStr.compareTo("2.0.0") < 0)
        {
            //need to upgrade from a version less than 2.0.0. So, alter the 
            //columns sourceBusObj and DestBusObj in the table Mercator
            upgradeSrcAndDestColumnSize();
        }
        
        //Older versions of the table get their column types altered,
        //but only for this dbms.
        if(verStr.compareTo(REPOSITORY_VERSION_NUMBER) < 0 && (getConfiguredDbms() == REPOS_DB_SQL_SERVER) ) {
            PersistentSession mercTablePs = null;
            try {
                mercTablePs = getConnection();
                alterSQLTableSchema(mercTablePs);
                // The version is raised only after all column changes have run without error.
                version.setEntityVersion(new CxVersion(REPOSITORY_VERSION_NUMBER));
                version.update(mercTablePs);
                mercTablePs.release();
            } catch(Exception e) {
                mercTablePs.release();
                throw new RepositoryException(msg.generateMsg(2164, 7, MY_TABLE_NAME, e.toString()));    
            }
        }
    }

    /**
     * Widens sourceBusObj and destBusObj to 80 characters, for dbms codes 1 and 3 only; any other
     * code fails. Both changes and the version update to 2.0.3 commit together.
     */
    private final void upgradeSrcAndDestColumnSize() throws RepositoryException {
        ReposVersion versionHelper = new ReposVersion();
        ReposVersion version = versionHelper.retrieve("CxReposMercMaps");
        CxVersion verStr = version.getVersion();
        String srcColSQL = null;
        String destColSQL = null;

        if(verStr.compareTo(REPOSITORY_VERSION_NUMBER) < 0) {
            if(getConfiguredDbms() == REPOS_DB_SQL_SERVER) {
                srcColSQL = "ALTER TABLE " + MY_TABLE_NAME + " ALTER COLUMN sourceBusObj varchar(" + MERCATOR_MAX_BO_NAME_LENGTH + ")";
                destColSQL = "ALTER TABLE " + MY_TABLE_NAME + " ALTER COLUMN destBusObj varchar(" + MERCATOR_MAX_BO_NAME_LENGTH + ")";
            } else if(getConfiguredDbms() == REPOS_DB_ORACLE) {
                srcColSQL = "ALTER TABLE " + MY_TABLE_NAME + " MODIFY sourceBusObj varchar(" + MERCATOR_MAX_BO_NAME_LENGTH + ")";
                destColSQL = "ALTER TABLE " + MY_TABLE_NAME + " MODIFY destBusObj varchar(" + MERCATOR_MAX_BO_NAME_LENGTH + ")";
            } else {
                throw new RepositoryException(msg.generateMsg(2139, 6));
            }
            
            PersistentSession mercTablePs = getConnection();
            try {
                mercTablePs.beginWork();
                mercTablePs.executeImmediate(srcColSQL);
                mercTablePs.executeImmediate(destColSQL);
                version.setEntityVersion(new CxVersion("2.0.3"));
                version.update(mercTablePs);
                mercTablePs.commit();
                mercTablePs.release();
            } catch(Exception e) {
                if(mercTablePs.inTransaction()) {
                    try {
                        mercTablePs.rollback();
                    } catch(PersistentSessionException e1) {
                        mercTablePs.release();
                        throw new RepositoryException(msg.generateMsg(2003, 6, e.getMessage()));
                    }
                    mercTablePs.release();
                    if(e instanceof InterchangeExceptions)            
                        throw new RepositoryException(msg.generateMsg(2164, 7, MY_TABLE_NAME, ((InterchangeExceptions)e).getMessage()));                
                    throw new RepositoryException(msg.generateMsg(2164, 7, MY_TABLE_NAME, e.toString()));                
                }    
            }
        }
    }


    private void alterSQLTableSchema(PersistentSession ps) throws RepositoryException {

        try {
            
                // The index is dropped only when present, so a table without it does not fail
                // here. It is recreated only after every column change.
                if (ps.existsIndex(null, MY_TABLE_NAME, "MercMapIndex")) {
                    ps.executeImmediate("Drop Index " + MY_TABLE_NAME + "." + "MercMapIndex");
                }
    
                // These types match those createSchema uses for dbms codes 1 and 2.
                ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column mapName nvarchar(" + MERCATOR_MAX_BO_NAME_LENGTH + ")not null");
                ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column pathToMercMap nvarchar(" + MERCATOR_MAX_BO_NAME_LENGTH + ")");
                ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column auditOpt " + MERCATOR_OPTION_COL_TYPE_NULL_SQL_SERVER);
                ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column srcOverride " + MERCATOR_OPTION_COL_TYPE_NULL_SQL_SERVER);
                ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column destOverride  " + MERCATOR_OPTION_COL_TYPE_NULL_SQL_SERVER);
                ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column outputOpt  " + MERCATOR_OPTION_COL_TYPE_NULL_SQL_SERVER);
                ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column inputOpt  " + MERCATOR_OPTION_COL_TYPE_NULL_SQL_SERVER);
                ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column traceOpt  " + MERCATOR_OPTION_COL_TYPE_NULL_SQL_SERVER);
                ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column ODBCDataSource  " + MERCATOR_OPTION_COL_TYPE_NULL_SQL_SERVER);
                ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column ODBCUserName  " + MERCATOR_OPTION_COL_TYPE_NULL_SQL_SERVER);
                ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column ODBCPassword  " + MERCATOR_OPTION_COL_TYPE_NULL_SQL_SERVER);
                ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column sourceBusObj   " + MERCATOR_BO_NAME_COL_TYPE_NULL_SQL_SERVER);
                ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column destBusObj   " + MERCATOR_BO_NAME_COL_TYPE_NULL_SQL_SERVER);
                ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column consumeFailSupported nvarchar(6) ");
                ps.executeImmediate("alter table " + MY_TABLE_NAME + " alter column isConfigured nvarchar(6) not null");
    
                ps.executeImmediate("create unique clustered index MercMapIndex on " + MY_TABLE_NAME + "(mapName)");

        } catch (Exception ex) {

            throw new RepositoryException(msg.generateMsg(2260, 7, MY_TABLE_NAME, ex.toString()));

        }

    }

    //Converts ReposProperty and ReposAtribute objects containing
    //Mercator Map information in the old format
    //and converts that information into one of the new ReposMercMap objects.
    private final ReposMercMap convertOldAttrToNewFormat(String mapName, ReposProperty property, MercBaseValues upgradeBaseValues)
        throws RepositoryException
    {   
        // Built with setBaseInfo false, so no base row is read; the upgrade defaults are assigned
        // as base values instead.
        ReposMercMap mapToReturn = new ReposMercMap(mapName, false);

        mapToReturn.baseValues = upgradeBaseValues;

        Enumeration attrEnumerator = property.getAttrEnumerator(false);

        while(attrEnumerator.hasMoreElements())
        {
            ReposAttribute attr = (ReposAttribute) attrEnumerator.nextElement();

            // Attribute names not listed below are ignored.
            String attrName = attr.getAttributeName();
            String attrValue = attr.getAttributeValue();

            if(attrName.equalsIgnoreCase("AuditOpt"))
            {
                // A value equal to the default, ignoring case, is left unset so the map inherits
                // the base value. For example, "-AD" matches "-ad" and is dropped, while "-ae" is
                // kept. A null value is also left unset.
                if(attrValue != null && !attrValue.equalsIgnoreCase(INIT_DEFAULT_AUDITOPT)){
                    mapToReturn.setAuditOpt(attrValue);
                }
            }
            else if(attrName.equalsIgnoreCase("InputOpt"))
            {
                if(attrValue != null && !attrValue.equalsIgnoreCase(INIT_DEFAULT_INPUT_OPT)){
                    mapToReturn.setInputOpt(attrValue);
                }
            }
            else if(attrName.equalsIgnoreCase("OutputOpt"))
            {
                if(attrValue != null && !attrValue.equalsIgnoreCase(INIT_DEFAULT_OUTPUT_OPT)){
                    mapToReturn.setOutputOpt(attrValue);
                }
            }
            else if(attrName.equalsIgnoreCase("ODBC_DataSourceName"))
            {
                if(attrValue != null && !attrValue.equalsIgnoreCase(INIT_DEFAULT_ODBC_DATA_SOURCE)){
                    mapToReturn.setODBCDataSrc(attrValue);
                }
            }
            else if(attrName.equalsIgnoreCase("ODBC_Password"))
            {
                if(attrValue != null && !attrValue.equalsIgnoreCase(INIT_DEFAULT_ODBC_PASSWD)){
                    mapToReturn.setODBCPasswd(attrValue);
                }
            }
            else if(attrName.equalsIgnoreCase("ODBC_UserName"))
            {
                if(attrValue != null && !attrValue.equalsIgnoreCase(INIT_DEFAULT_ODBC_USER)){
                    mapToReturn.setODBCUserName(attrValue);
                }
            }
            else if(attrName.equalsIgnoreCase("TraceOpt"))
            {
                if(attrValue != null && !attrValue.equalsIgnoreCase(INIT_DEFAULT_TRACE_OPT)){
                    mapToReturn.setTraceOpt(attrValue);
                }
            }
            else if(attrName.equalsIgnoreCase("DestBO"))
            {
                    // Business object names, overrides and the path are copied as they are,
                    // including null.
                    mapToReturn.setDestBusObj(attrValue);
            }
            else if(attrName.equalsIgnoreCase("DestOverride"))
            {
                    mapToReturn.setDestOverride(attrValue);
            }
            else if(attrName.equalsIgnoreCase("MercMap"))
            {
                    mapToReturn.setPathToMercMap(attrValue);
            }
            else if(attrName.equalsIgnoreCase("SrcBO"))
            {
                    mapToReturn.setSourceBusObj(attrValue);
            }
            else if(attrName.equalsIgnoreCase("SrcOverride"))
            {
                    mapToReturn.setSrcOverride(attrValue);
            }

            //Set this to true, since we know that retrieved objects
            //are configured.
            mapToReturn.setIsConfigured(true);
        }

        // Status is set last; the setters called above do not change it.
        mapToReturn.setStatus(STATUS_NONBASE_MAP_INFO);
        return mapToReturn;
    }

    /**
     * Generalized retrieval mechanism for objects of this type.  This form
     * retrieves from the individual object's table only from the repository.
     * The retrieved non-base map objects are stored in the objects vector.
     *@return an enumeration of the retrieved ReposMercMap objects
     *@exception RepositoryException 
     */
    public final Enumeration retrieve() throws RepositoryException {
        PersistentSession persistentSession = null;

        if (isTraceEnabled()) {
            printTrace("Retrieving all Mercator Map meta-data");
        }

        persistentSession = getConnection();

        try {
            // Rows come ordered by status ascending, so the base row is read first and fills the
            // shared baseValues before any non-base map is built. All maps returned by one call
            // share this single MercBaseValues instance.
            persistentSession.doService(RETRIEVE, null);

            baseValues = new MercBaseValues();
            retrievalVector = new CxVector();

            ReposMercMap map = null;

            while (persistentSession.hasMoreElements()) {
                map = new ReposMercMap((CxVector) persistentSession.nextElement(), baseValues);
                map.baseValues = baseValues;

                if (isTraceEnabled()) {
                    printTrace(map.getEntityName());
                }

                map.loadProperties("Mercator map \"" + map.getEntityName() + "\"", map.getEntityName()); 

                //Only add non-base map objects to the retrieved list.
                if(map.status != ReposMercMap.STATUS_BASE_MAP_INFO)
                {
                    // The base row fills baseValues but is never returned in the list.
                    retrievalVector.addElement(map);
                }
            }
            persistentSession.release();
            return retrievalVector.elements();

        }catch(RepositoryException e){
            persistentSession.release();
            throw e;
        }catch(Exception e) {
            CxVector errorParms = new CxVector(2);
            persistentSession.release();
            errorParms.addElement("Mercator maps: ");            
            throw new RepositoryException(msg.generateMsg(2113, 6, errorParms));
        }
    }

    /**
     * Retrieves the Mercator map meta-data with the given name
     * from the repository.  If there is no such object,
     * an exception is thrown. 
     *@param mapName the name of the map
     *@return the retrieved map object
     *@exception ReposEntityNotFoundException
     *@exception RepositoryException
     *@see ReposEntityNotFoundException
     *@see RepositoryException
     */
    public final ReposMercMap retrieve(String mapName) throws RepositoryException 
    {
        PersistentSession persistentSession = null;
        CxVector parms = new CxVector(1);
        parms.addElement(mapName);

        if (isTraceEnabled()) {
            printTrace("Retrieving Mercator map meta-data " + mapName);
        }

        persistentSession = getConnection();

        try {
            //Get the base meta-data and the meta-data for this mapName object
            persistentSession.doService(PREDICATE_RETRIEVE, parms);

            if(persistentSession.hasMoreElements() == false)
            {
                CxVector errorParms = new CxVector(3);
                errorParms.addElement("");
                errorParms.addElement("Mercator map");
                errorParms.addElement(mapName);
                throw new ReposEntityNotFoundException(msg.generateMsg(2102, 6, errorParms));
            }
            
            baseValues = new MercBaseValues();
            //Make an object out of this
            ReposMercMap map = new ReposMercMap((CxVector) persistentSession.nextElement(), baseValues);

            //Return this if that's what the user asked for
            if(mapName.equals(BASE_MERC_MAPNAME))
            {
                // For the base map the returned object holds its options only in baseValues, so
                // its getters report them through the null fallback.
                map.baseValues = baseValues;
                persistentSession.release();
                return map;
            }else if(persistentSession.hasMoreElements() == false)
            {            
                CxVector errorParms = new CxVector(3);
                errorParms.addElement("");
                errorParms.addElement("Mercator map");
                errorParms.addElement(mapName);
                throw new ReposEntityNotFoundException(msg.generateMsg(2102, 6, errorParms));
            }
        
            map = new ReposMercMap((CxVector) persistentSession.nextElement(), baseValues);
            map.baseValues = baseValues;
             
            map.loadProperties("Mercator Map \"" + map.getEntityName() + "\"", map.getEntityName());
            // A further row means more than one row besides the base row matched this name.
            if(persistentSession.hasMoreElements() == true) 
            {
                CxVector errorParms = new CxVector(3);
                persistentSession.release();
                errorParms.addElement("Mercator map");
                errorParms.addElement(mapName);
                throw new RepositoryException(msg.generateMsg(2103, 6, errorParms));
            }
            persistentSession.release();
            return map;
        } catch (PersistentSessionException e) {
            CxVector errorParms = new CxVector(4);
            persistentSession.release();
            errorParms.addElement("");
            errorParms.addElement("mercator map");
            errorParms.addElement(mapName);
            errorParms.addElement(e.getMessage());            
            throw new RepositoryException(msg.generateMsg(2111, 6, errorParms));
        }catch(RepositoryException e){
            persistentSession.release();
            throw e;
        }catch(Exception e) {
            CxVector errorParms = new CxVector(4);
            persistentSession.release();
            errorParms.addElement("");
            errorParms.addElement("Mercator map");
            errorParms.addElement(mapName);
            if(e instanceof InterchangeExceptions)
                errorParms.addElement(e.getMessage());    
            else
                errorParms.addElement(e.toString());
            throw new RepositoryException(msg.generateMsg(2111, 6, errorParms));
        }

    } // retrieve

    /**
     * Get the names of all Mercator Mappings (CxVector form)
     *@return a CxVector of names
     *@exception RepositoryException 
     */

    public final CxVector getAllNames() throws RepositoryException
    {     
        PersistentSession persistentSession = null;
        CxVector names = new CxVector();
       
        persistentSession = getConnection();
        try {
            persistentSession.doService(NAME_RETRIEVAL, null);
            while (persistentSession.hasMoreElements()) {
               CxVector returnVect = (CxVector)persistentSession.nextElement();
               names.addElement(returnVect.firstElement());
            }
        } catch (InterchangeExceptions e) {
            persistentSession.release();
            CxVector errorParms = new CxVector(3);
            errorParms.addElement("Mercator Map meta-data");
            errorParms.addElement(e.getMessage());
            throw new RepositoryException(msg.generateMsg(2100, 6, errorParms));
        }catch(Exception e) {
            persistentSession.release();
            CxVector errorParms = new CxVector(3);
            errorParms.addElement("Mercator Map meta-data");
            errorParms.addElement(e.toString());
            throw new RepositoryException(msg.generateMsg(2100, 6, errorParms));
        }
        persistentSession.release();
        return names;
    }

    /**
     * Writes the information stored in this object to the repository
     * in its own transaction.
     *@see ReposEntityWithProperties#write
     *@exception RepositoryException 
     */

    public final void write() throws RepositoryException {
        PersistentSession ps = null;

        ps = getConnection();

        try {
            // The write runs in its own transaction and is rolled back on failure.
            ps.beginWork();
            write(ps);
            ps.commit();
            ps.release();
        } catch (RepositoryException e) {
            try {
                ps.rollback();
                ps.release();
                throw e;
            } catch (PersistentSessionException e1) {
                ps.release();
                throw new RepositoryException(msg.generateMsg(2003, 6, e.getMessage()));
            }
        } catch (InterchangeExceptions e) {
            try {
                ps.rollback();
                ps.release();

                CxVector errorParms = new CxVector(5);
                errorParms.addElement(msgPrefix + ": ");
                errorParms.addElement("mercator mapping");
                errorParms.addElement(getEntityName());
                errorParms.addElement(e.getMessage());
                throw new RepositoryException(msg.generateMsg(2118, 6, errorParms));
            } catch (PersistentSessionException e1) {
                ps.release();
                throw new RepositoryException(msg.generateMsg(2003, 6, e.getMessage()));
            }
        }
    } // write
    
    
    /**
     * Write this meta-data object to the repository using the given session.
     * <p>
     * If this is not a new object, then it is updated instead...
     *
     *@param ps open persistent session to use
     *@exception RepositoryException 
     *@see ReposEntityWithProperties#write
     *@see RepositoryException
     */

    public final void write(PersistentSession ps) throws RepositoryException {
        try {
            if (isTraceEnabled(2)) {
                printTrace("Writing Mercator map info " + getEntityName());
            }
            
            // A new object writes its properties first and is then inserted. The flag clears only
            // after the insert succeeds, so a failed insert is retried as an insert, and later
            // writes become updates.
            if(isNewObject != true)
            {
                update(ps);
            }
            else
            {
                writeAllProperties(ps);
                ps.executeImmediate(writeQuery, mapToVector());
                isNewObject = false;
            }
        } catch (RepositoryException e) {
            throw e;
        } catch (InterchangeExceptions e) {
            CxVector errorParms = new CxVector(5);
            errorParms.addElement(msgPrefix + ": ");
            errorParms.addElement("mercator mapping");
            errorParms.addElement(getEntityName());
            errorParms.addElement(e.getMessage());
            throw new RepositoryException(msg.generateMsg(2118, 6, errorParms));
        }
    }

    /**
     * Update an object in the Repository by doing an update operation on the table.
     * <p>
     * If this is a new object, it is written to the repository.
     *@param ps persistent session to use
     *@exception RepositoryException 
     */

    public final void update(PersistentSession ps) throws RepositoryException {
        CxVector parms;

        // write sends a new object to the insert path, so this call does not come back here.
        if(isNewObject)
        {
            write(ps);
            return;
        }

        updateAllProperties(ps);
        // Properties are handled even when the row is unchanged. The row itself is updated only if
        // a setter has marked the object dirty.
        if(!dirty){
            return;
        }

        parms = mapToVector();

        String name = (String) parms.firstElement();
        // The update statement binds mapName last, in its where clause, while mapToVector puts it
        // first. Moving it to the end lines the 16 values up with the 15 set columns and then the
        // key. For example, [name, path, status, ..., isConfigured] becomes [path, status, ...,
        // isConfigured, name].
        parms.removeElementAt(0);
        parms.addElement(name);

        if (isTraceEnabled(3)) {
            printTrace("Updating Mercator map meta-data " + getEntityName());
        }
        try {
            ps.executeImmediate(updateQuery, parms);
            // Zero rows updated means no row has this name, which is reported as an error.
            if (ps.getUpdateCount() <= 0) {
                CxVector errorParms = new CxVector(4);
                errorParms.addElement(msgPrefix + ": ");
                errorParms.addElement("mercator map meta-data");
                errorParms.addElement(name);
                throw new RepositoryException(msg.generateMsg(2114, 6, errorParms));
            }
        } catch (RepositoryException e) {
            throw e;
        } catch (InterchangeExceptions e) {
            throw new RepositoryException(e.getExceptionObject());
        }
    } // update

    /**
     * Delete method for the object. This explicitly deletes this object only,
     * in its own transaction.
     *<p>
     *@exception RepositoryException 
     */
    public final void delete() throws RepositoryException {
        CxVector parms = new CxVector();
        PersistentSession ps = null;
        boolean inTran = false;

        ps = getConnection();

        if (isTraceEnabled(4)) {
            printTrace("Deleting Mercator map meta-data " + getEntityName());
        }
        
        try {
            // Properties and the row are deleted in one transaction. If no row is deleted, an
            // error is raised.
            ps.beginWork();
            inTran = true;
            deleteAllProperties(ps);
            parms.addElement(getEntityName());
            ps.executeImmediate(deleteQuery, parms);
            if (ps.getUpdateCount() <= 0) {
                CxVector errorParms = new CxVector(4);
                errorParms.addElement(msgPrefix + ": ");
                errorParms.addElement("mercator map meta-data");
                errorParms.addElement(getEntityName());
                throw new RepositoryException(msg.generateMsg(2136, 6, errorParms));
            }
            ps.commit();
            ps.release();
        } catch (InterchangeExceptions e) {
            try {
                if (inTran)
                    ps.rollback();
                ps.release();
                throw new RepositoryException(e.getExceptionObject());
            } catch (PersistentSessionException e1) {
                ps.release();
                CxVector errorParms = new CxVector(2);
                errorParms.addElement(e.getMessage());
                throw new RepositoryException(msg.generateMsg(2003, 6, errorParms));
            }
        }

    } // delete

    /**
     * Deletes this object from the repository using the given session.
     * 
     *@param ps persistent session to use
     *@exception RepositoryException 
     */
    public final void delete(PersistentSession ps) throws RepositoryException {
        CxVector parms = new CxVector();
        if (isTraceEnabled(4)) {
            printTrace("Deleting Mercator map meta-data " + getEntityName());
        }

        try {
            // Properties go first, then the row, all on the caller's session without commit.
            deleteAllProperties(ps);
            parms.addElement(getEntityName());
            ps.executeImmediate(deleteQuery, parms);
            if (ps.getUpdateCount() <= 0) {
                CxVector errorParms = new CxVector(4);
                errorParms.addElement(msgPrefix + ": ");
                errorParms.addElement("mercator map meta-data");
                errorParms.addElement(getEntityName());
                throw new RepositoryException(msg.generateMsg(2136, 6, errorParms));
            }
        } catch (InterchangeExceptions  e) {
            throw new RepositoryException(e.getExceptionObject());
        }
    }

    /**
     * Delete all generic property information for this object.
     * <p>
     * If emulation of the old Mercator mapping information has been set,
     * all properties except the emulated mapping property are deleted
     * here, and the parent method is not called.
     *@exception RepositoryException 
     */
    protected void deleteAllProperties(PersistentSession ps) throws RepositoryException
    {
        if(properties == null){
            return;
        }

        // With emulation on, MappingProperty is skipped, because this class never writes it as a
        // generic property. Every other property is deleted one by one, and super is not called.
        if(emulateOldInterfaces) {
            Enumeration enumeration = properties.elements();
            while(enumeration.hasMoreElements()){
                ReposProperty prop = (ReposProperty) enumeration.nextElement();
                if(!prop.getEntityName().equals("MappingProperty")){
                    prop.delete(ps);
                }
            }
            return;
        }

        super.deleteAllProperties(ps);
    }

    /**
     * Loads a hashtable of fully initialized ReposMercMap values.
     * <p>
     * This services prevents one retrieval per Mercator Map object, to 
     * determine if this should go in the hashtable or not.
     *
     * @param conn an open ReposConnector object
     * @param target an empty hashtable to fill with ReposMercMap objects
     * @exception RepositoryException
     * @see RepositoryException
     */
    public final void loadMapsForConnector(ReposConnector conn, Hashtable target) 
        throws RepositoryException
    {
        // This uses retrieve(), so the base row is excluded and this object's baseValues is
        // replaced.
        Enumeration e  = retrieve();
        
        while(e.hasMoreElements()){
            try {
                ReposMercMap map = (ReposMercMap) e.nextElement();
                // A configured map is kept when conn reports either its source or its destination
                // business object as not mapped. Entries are keyed by map name. A
                // ReposEntityNotFoundException skips only that map.
                if (map.getIsConfigured()){
                    if (! conn.isMapped(map.sourceBusObj)){				
                        target.put(map.getEntityName(), map);			
                    } else if (! conn.isMapped(map.destBusObj)) {			
                        target.put(map.getEntityName(), map);
                    }
                }
            } catch (ReposEntityNotFoundException e1) {
                /* A map whose entities cannot be found is skipped. */
            }
        }
    }
    
    /**
     *  This method is used to delete all non-base meta data for Mercator Map objects
     *  from the repository.
     *  <p>
     *  If the repository table Mercator Map information does not exist, this
     *  will throw an exception.
     *
     *@exception RepositoryException 
     *@see ReposEntityWithProperties#write
     */
    public final void deleteAll(PersistentSession ps) throws RepositoryException {
        if (isTraceEnabled(4)) {
            printTrace("Deleting all Mercator map meta-data");
        }
        
        try {
            // The base row (status 0) is kept. This runs on the caller's session and does not
            // commit.
            ps.executeImmediate("delete from " + MY_TABLE_NAME + " where status != 0");
        } catch (InterchangeExceptions e) {
            throw new RepositoryException(msg.generateMsg(2117, 6, "mercator map meta-data", e.getMessage()));            
        }
        
        return;
    }

        
    /**
     * This method maps attributes in this class to attributes
     * in the passed in CxVector.
     *@param fromVector the CxVector containing merc map info
     *@param baseValues receives the values of the base map row
     *@exception RepositoryException 
     */
    private final void mapFromVector(CxVector fromVector, MercBaseValues baseValues) throws RepositoryException {
        int currIndex = 0;
        try {
            // Columns are read strictly by position, in the order the create table statements and
            // mapToVector use: mapName, pathToMercMap, status, auditOpt, srcOverride,
            // destOverride, outputOpt, inputOpt, traceOpt, ODBCDataSource, ODBCUserName,
            // ODBCPassword, sourceBusObj, destBusObj, consumeFailSupported, isConfigured. Every
            // branch below must advance currIndex exactly once, or every later column shifts.
            setEntityName((String) fromVector.elementAt(currIndex++));
            if (fromVector.elementAt(currIndex) == null) {
                // A null path is read as "". Writing a retrieved map back therefore stores ""
                // instead of NULL. The two override columns below behave the same way.
                pathToMercMap = "";
                currIndex++;
            } else {
                pathToMercMap = (String) fromVector.elementAt(currIndex++);
            }
            Object o = fromVector.elementAt(currIndex++);
            if (o instanceof BigDecimal) {
                BigDecimal bd = (BigDecimal) o;
                status = bd.intValue();
            } else {
                status = ((Integer) o).intValue();
            }
            if (fromVector.elementAt(currIndex) == null) {
                // For the base row an option goes into the shared baseValues, not into this
                // object. A null column becomes "", so a base option read back is never null. For
                // a non-base row a null column leaves the field null, and the getter then falls
                // back on the base value.
                if (status == STATUS_BASE_MAP_INFO) {
                    baseValues.auditOpt = "";
                }
                currIndex++;
            } else {
                if (status == STATUS_BASE_MAP_INFO) {
                    baseValues.auditOpt = (String) fromVector.elementAt(currIndex++);
                } else {
                    auditOpt = (String) fromVector.elementAt(currIndex++);
                }
            }
            if (fromVector.elementAt(currIndex) == null) {
                srcOverride = "";
                currIndex++;
            } else {
                srcOverride = ((String) fromVector.elementAt(currIndex++));
            }
            if (fromVector.elementAt(currIndex) == null) {
                destOverride = "";
                currIndex++;
            } else {
                destOverride = (String) fromVector.elementAt(currIndex++);
            }
            if (fromVector.elementAt(currIndex) == null) {
                if (status == STATUS_BASE_MAP_INFO) {
                    baseValues.outputOpt = "";
                }
                currIndex++;
            } else {
                if (status == STATUS_BASE_MAP_INFO) {
                    baseValues.outputOpt = (String) fromVector.elementAt(currIndex++);
                } else {
                    outputOpt = (String) fromVector.elementAt(currIndex++);
                }
            }
            if (fromVector.elementAt(currIndex) == null) {
                if (status == STATUS_BASE_MAP_INFO) {
                    baseValues.inputOpt = "";
                }
                currIndex++;
            } else {
                if (status == STATUS_BASE_MAP_INFO) {
                    baseValues.inputOpt = (String) fromVector.elementAt(currIndex++);
                } else {
                    inputOpt = (String) fromVector.elementAt(currIndex++);
                }
            }
            if (fromVector.elementAt(currIndex) == null) {
                if (status == STATUS_BASE_MAP_INFO) {
                    baseValues.traceOpt = "";
                }
                currIndex++;
            } else {
                if (status == STATUS_BASE_MAP_INFO) {
                    baseValues.traceOpt = (String) fromVector.elementAt(currIndex++);
                } else {
                    traceOpt = (String) fromVector.elementAt(currIndex++);
                }
            }
            if (fromVector.elementAt(currIndex) == null) {
                if (status == STATUS_BASE_MAP_INFO) {
                    baseValues.ODBCDataSource = "";
                }
                currIndex++;
            } else {
                if (status == STATUS_BASE_MAP_INFO) {
                    baseValues.ODBCDataSource = (String) fromVector.elementAt(currIndex++);
                } else {
                    ODBCDataSource = (String) fromVector.elementAt(currIndex++);
                }
            }
            if (fromVector.elementAt(currIndex) == null) {
                if (status == STATUS_BASE_MAP_INFO) {
                    baseValues.ODBCUserName = "";
                }
                currIndex++;
            } else {
                if (status == STATUS_BASE_MAP_INFO) {
                    baseValues.ODBCUserName = (String) fromVector.elementAt(currIndex++);
                } else {
                    ODBCUserName = (String) fromVector.elementAt(currIndex++);
                }
            }
            if (fromVector.elementAt(currIndex) == null) {
                if (status == STATUS_BASE_MAP_INFO) {
                    baseValues.ODBCPassword = "";
                }
                currIndex++;
            } else {
                if (status == STATUS_BASE_MAP_INFO) {
                    baseValues.ODBCPassword = (String) fromVector.elementAt(currIndex++);
                } else {
                    ODBCPassword = (String) fromVector.elementAt(currIndex++);
                }
            }
            // Both business object columns are taken as they come and may be null.
            sourceBusObj = (String) fromVector.elementAt(currIndex++);
            destBusObj = (String) fromVector.elementAt(currIndex++);
            
			//A null value for a non-base map is left unset, so the base value applies.
			if (status == STATUS_BASE_MAP_INFO) {                
                // Boolean(String) yields true only for "true", ignoring case, and false for null
                // or anything else. A null base column therefore reads as false.
                baseValues.consumeFailSupported = (new Boolean((String) fromVector.elementAt(currIndex++)).booleanValue());                
            } else {
                if (fromVector.elementAt(currIndex) == null) {                    
                    currIndex++;
                } else {               
                    consumeFailSupported = (new Boolean((String) fromVector.elementAt(currIndex++))).booleanValue();
                }
            }

            // The same rule applies here: a null or unexpected value reads as not configured.
            isConfigured = (new Boolean((String) fromVector.elementAt(currIndex++))).booleanValue();

        } catch (ArrayIndexOutOfBoundsException e) {
            CxVector errorParms = new CxVector(2);
            errorParms.addElement(msgPrefix + ": ");
            if (getEntityName() == null) {
                errorParms.addElement("ReposMercMap");
            } else {
                errorParms.addElement(getEntityName());
            }
            throw new RepositoryException(msg.generateMsg(2001, 6, errorParms));
        }
    } 

    /**
     * The opposite of mapFromVector, except that this returns
     * a CxVector useful for insert and update statements.
     *@exception RepositoryException 
     */
    private final CxVector mapToVector() throws RepositoryException {
        CxVector returnVector = new CxVector();

        // Validation runs first, so an invalid object never produces a parameter vector for insert
        // or update.
        validateObjectAttributes();

        //mapName Logic
        //Cannot be null:0
        returnVector.addElement(getEntityName());  
        
        //pathToMercMap logic
        //Can be null:1
        if (pathToMercMap == null){
            returnVector.addElement(new CxSqlNull());
        }else{
            returnVector.addElement(pathToMercMap);
        }
        
        //status logic
        //Is an integral value:2
        returnVector.addElement(new Integer(status));
        
        //auditOpt logic
        //Can be null:3
        if (status == STATUS_BASE_MAP_INFO) {
            // The base map writes its option values as they are, since they are the values other
            // maps inherit.
            returnVector.addElement(auditOpt);  
        } else {
            if (auditOpt == null) {
                returnVector.addElement(new CxSqlNull());
            } else if (auditOpt.equals(baseValues.auditOpt)) { 
                returnVector.addElement(new CxSqlNull());
            } else {
                returnVector.addElement(auditOpt); 
            }
        }
        
        //srcOverride Logic
        //Can be null:4
        if (srcOverride == null){
            returnVector.addElement(new CxSqlNull());
        }else{
            returnVector.addElement(srcOverride);
        }

        //destOverride Logic
        //Can be null:5
        if (destOverride == null){
            returnVector.addElement(new CxSqlNull());
        }else{
            returnVector.addElement(destOverride);
        }
        
        //outputOpt logic
        //Can be null:6
        if (status == STATUS_BASE_MAP_INFO) {
            returnVector.addElement(outputOpt);
        } else {
            if (outputOpt == null) {
                returnVector.addElement(new CxSqlNull());
            } else if (outputOpt.equals(baseValues.outputOpt)){
                returnVector.addElement(new CxSqlNull());
            } else {
                returnVector.addElement(outputOpt);
            }
        }
        
        //inputOpt logic
        //Can be null:7
        if (status == STATUS_BASE_MAP_INFO) {
            returnVector.addElement(inputOpt);
        } else {
            if (inputOpt == null) {
                returnVector.addElement(new CxSqlNull());
            } else if (inputOpt.equals(baseValues.inputOpt)){
                returnVector.addElement(new CxSqlNull());
            } else {
                returnVector.addElement(inputOpt);
            }
        }
        
        //traceOpt logic
        //Can be null:8
        if (status == STATUS_BASE_MAP_INFO) {
            returnVector.addElement(traceOpt);
        } else {
            if (traceOpt == null) {
                returnVector.addElement(new CxSqlNull());
            } else if (traceOpt.equals(baseValues.traceOpt)){
                returnVector.addElement(new CxSqlNull());
            } else {
                returnVector.addElement(traceOpt);
            }
        }
        
        //ODBC Logic
        //Can be null:9
        if (status == STATUS_BASE_MAP_INFO) {
            returnVector.addElement(ODBCDataSource);
        } else {
            if (ODBCDataSource == null) {
                returnVector.addElement(new CxSqlNull());
            } else if (ODBCDataSource.equals(baseValues.ODBCDataSource)) {
                returnVector.addElement(new CxSqlNull());
            } else {
                returnVector.addElement(ODBCDataSource);
            }
        }
        //Can be null:10
        if (status == STATUS_BASE_MAP_INFO) {
            returnVector.addElement(ODBCUserName);
        } else {
            if (ODBCUserName == null) {
                returnVector.addElement(new CxSqlNull());
            } else if (ODBCUserName.equals(baseValues.ODBCUserName)) {
                returnVector.addElement(new CxSqlNull());
            } else {
                returnVector.addElement(ODBCUserName);
            }
        }
        //Can be null:11
        if (status == STATUS_BASE_MAP_INFO) {
            returnVector.addElement(ODBCPassword);
        } else {
            if (ODBCPassword == null) {
                returnVector.addElement(new CxSqlNull());
            } else if (ODBCPassword.equals(baseValues.ODBCPassword)) {
                returnVector.addElement(new CxSqlNull());
            } else {
                returnVector.addElement(ODBCPassword);
            }

        }
        
        //BO Logic
        //Can be null:12
        if (sourceBusObj == null){
            returnVector.addElement(new CxSqlNull());
        }else{
            returnVector.addElement(sourceBusObj);
        }
        //Can be null:13
        if (destBusObj == null){
            returnVector.addElement(new CxSqlNull());
        }else{
            returnVector.addElement(destBusObj);
        }

        //ConsumeFail logic
		//Can be null:14
        if (status == STATUS_BASE_MAP_INFO) {
            // For the base map consumeFailSupported must be set before writing, since
            // booleanValue() is called on it with no null check. The value is stored as "true" or
            // "false"; "false" is 5 characters, which fits the varchar(6) column.
            returnVector.addElement(String.valueOf(consumeFailSupported.booleanValue()));
        } else {
            if (consumeFailSupported == null) {
            returnVector.addElement(new CxSqlNull());
            } else if (consumeFailSupported.booleanValue() == baseValues.consumeFailSupported) {
            returnVector.addElement(new CxSqlNull());
            } else {
            returnVector.addElement(String.valueOf(consumeFailSupported.booleanValue()));
            }

        }        
        //isConfigured logic
        //Cannot be null:15
		
        returnVector.addElement(String.valueOf(isConfigured));

        return returnVector;
    }
    

    /**
     * This method validates the attributes in this object for the correctness of their state.  
     * Since this method needs to also be testing for user error
     * because of user access to this object, there will be more 
     * checking done here than one would expect on public methods.
     *<p>
     *@exception RepositoryException if attribute lengths are incorrect or this object has not been configured correctly
     */
    private final void validateObjectAttributes() throws RepositoryException
    {
        //Check the length of the entity name
        if(getEntityName().length() > ReposMercMap.MERCATOR_MAX_BO_NAME_LENGTH)
        {
            // The name limit applies even to an unconfigured map. For example, an 81-character
            // name is rejected, while 80 characters pass. The entity name must be non-null here.
            CxVector errorParms = new CxVector(4);
            errorParms.addElement(msgPrefix);
            errorParms.addElement("mercator meta-data info");
            errorParms.addElement(getEntityName());
            errorParms.addElement(new Integer(MERCATOR_MAX_BO_NAME_LENGTH));
            throw new RepositoryException(msg.generateMsg(2154, 6, errorParms));
        }

        //If this object isn't configured, then we don't have to check some fields.
        if(!isConfigured) { return; }

        //Check to see if the source BO value is set for this mapping object
        if(sourceBusObj == null || sourceBusObj.trim().equals(""))
        {
            // Blank means null, empty or whitespace only, and only the base map may leave it
            // blank. The 30-character option limit is not checked here.
            if(status != STATUS_BASE_MAP_INFO)
            {
                throw new RepositoryException(msg.generateMsg(2210, 6, getEntityName(), "Source Business Object"));
            }
            //otherwise, this is fine for the base map
        }else if(sourceBusObj.length() > MERCATOR_MAX_BO_NAME_LENGTH)
        {
            throw new RepositoryException(msg.generateMsg(2183, 6, getEntityName(), "Source Business Object", String.valueOf(MERCATOR_MAX_BO_NAME_LENGTH)));
        }

        //Check to see that the destination BO value is set for this mapping object
        if(destBusObj == null || destBusObj.trim().equals(""))
        {
            if(status != STATUS_BASE_MAP_INFO)
            {
                throw new RepositoryException(msg.generateMsg(2210, 6, getEntityName(), "Destination Business Object"));
            }
        } else if(destBusObj.length() > MERCATOR_MAX_BO_NAME_LENGTH)
        {
            throw new RepositoryException(msg.generateMsg(2183, 6, getEntityName(), "Destination Business Object", String.valueOf(MERCATOR_MAX_BO_NAME_LENGTH)));
        }
    }

    /**
     * Sets the base values of this object, retrieving them from
     * the base map in the repository unless this is the base map.
     *@param mapName the name of this map
     *@exception RepositoryException if the base map cannot be retrieved
     */
    private void setBaseMapInfo(String mapName) throws RepositoryException
    {
        PersistentSession persistentSession = null;
        CxVector parms = new CxVector(1);

        //The base map itself gets empty base values.
        if(mapName.equals(BASE_MERC_MAPNAME))
        {
            // The base map gets empty base values, since its own options are kept in its fields.
            baseValues = new MercBaseValues();
            baseValues = baseValues;
            return;
        }

        // Queried with the base name, the predicate matches only the base row.
        parms.addElement(ReposMercMap.BASE_MERC_MAPNAME);

        if (isTraceEnabled()) {
            printTrace("Retrieving base level ercator map meta-data ");
        }

        persistentSession = getConnection();

        try {
            persistentSession.doService(PREDICATE_RETRIEVE, parms);
            // With no base row in the table, a non-base map cannot be built by name.
            if (persistentSession.hasMoreElements() == false) {
                CxVector errorParms = new CxVector(3);
                errorParms.addElement("");
                errorParms.addElement("Mercator map");
                errorParms.addElement("base information");
                throw new ReposEntityNotFoundException(msg.generateMsg(2102, 6, errorParms));
            }
            
            baseValues = new MercBaseValues();
            //Reading the base map row fills in baseValues.
            new ReposMercMap((CxVector) persistentSession.nextElement(), baseValues);

            baseValues = baseValues;
            
            persistentSession.release();
			

        } catch (PersistentSessionException e) {
            CxVector errorParms = new CxVector(4);
            persistentSession.release();
            errorParms.addElement("");
            errorParms.addElement("mercator map");
            errorParms.addElement("base values");
            errorParms.addElement(e.getMessage());            
            throw new RepositoryException(msg.generateMsg(2111, 6, errorParms));
        }catch(RepositoryException e){
            persistentSession.release();
            throw e;
        }catch(Exception e) {
            CxVector errorParms = new CxVector(4);
            persistentSession.release();
            errorParms.addElement("");
            errorParms.addElement("Mercator map");
            errorParms.addElement("base values");
            if(e instanceof InterchangeExceptions)
                errorParms.addElement(e.getMessage());    
            else
                errorParms.addElement(e.toString());
            throw new RepositoryException(msg.generateMsg(2111, 6, errorParms));
        }
    }

    // property support
    
    public void loadProperties(String msgPrefix, String mapName) throws RepositoryException{
        // With emulation off no MappingProperty is built, and writes use the fields and the
        // generic properties alone. The base map never gets one either.
        if(!emulateOldInterfaces){
            return;
        }

        //Only non-base maps get the old Mercator Mapping property,
        //built from the values of this object so that the user does not have to.
        if(status != STATUS_BASE_MAP_INFO){
            //create the property that contains the mercator map information
            ReposProperty prop = createEmptyProperty("MappingProperty", getEntityName());
            // Add all the attributes
            prop.addAttribute("AuditOpt", 0, auditOpt);
            // These attributes, like AuditOpt above, take the raw fields, not the getters. An
            // option inherited from the base map is therefore null here, not the base value.
            prop.addAttribute("DestBO", 0, destBusObj);
            prop.addAttribute("DestOverride", 0, destOverride);
            // FieldDelimiter, ODBC_TableName and RowDelimiter are fixed values. writeAllProperties
            // and updateAllProperties never read them back.
            prop.addAttribute("FieldDelimiter", 0, "~");
            prop.addAttribute("InputOpt", 0, inputOpt);
            prop.addAttribute("MercMap", 0, pathToMercMap);
            prop.addAttribute("ODBC_DataSourceName", 0, ODBCDataSource);
            prop.addAttribute("ODBC_TableName", 0, "");
            prop.addAttribute("ODBC_Password", 0, ODBCPassword);
            prop.addAttribute("ODBC_UserName", 0, ODBCUserName);
            prop.addAttribute("OutputOpt", 0, outputOpt);
            // In Java source "\\r\\n" is the four characters backslash, r, backslash, n, not a
            // line break.
            prop.addAttribute("RowDelimiter", 0, "\\r\\n");
            prop.addAttribute("SrcBO", 0, sourceBusObj);
            prop.addAttribute("SrcOverride", 0, srcOverride);
            prop.addAttribute("TraceOpt", 0, traceOpt);
            //Set the properties for this object
            addProperty(prop);
        }
    }

    // property support
    
    protected void writeAllProperties(PersistentSession ps) throws RepositoryException
    {
        if(properties != null){
           ReposProperty prop
                =  (ReposProperty) properties.remove("MappingProperty");
            if (prop != null) {
                auditOpt = prop.findAttribute("AuditOpt").getAttributeValue();
                destBusObj = prop.findAttribute("DestBO").getAttributeValue();
                destOverride = prop.findAttribute("DestOverride").getAttributeValue();
                inputOpt = prop.findAttribute("InputOpt").getAttributeValue();
                pathToMercMap = prop.findAttribute("MercMap").getAttributeValue();
                ODBCDataSource = prop.findAttribute("ODBC_DataSourceName").getAttributeValue();
                ODBCPassword = prop.findAttribute("ODBC_Password").getAttributeValue();
                ODBCUserName = prop.findAttribute("ODBC_UserName").getAttributeValue();
                outputOpt = prop.findAttribute("OutputOpt").getAttributeValue();
                sourceBusObj = prop.findAttribute("SrcBO").getAttributeValue();
                srcOverride = prop.findAttribute("SrcOverride").getAttributeValue();
                traceOpt = prop.findAttribute("TraceOpt").getAttributeValue();

                isConfigured = true;
                status = STATUS_NONBASE_MAP_INFO;
            }else{
                super.writeAllProperties(ps);
            }
            if(prop != null){
                // The property is put back so this object still carries it after the write.
                properties.put(prop.getEntityName(), prop);
            }
        }
    }

    protected void updateAllProperties(PersistentSession ps) throws RepositoryException
    {
        if(properties == null){
            return;
        }
        
        ReposProperty prop
            =  (ReposProperty) properties.remove("MappingProperty");
        // Same handling as writeAllProperties: the emulated property overrides the fields and is
        // put back afterwards, and super is skipped when it is present.
        if (prop != null) {
            auditOpt = prop.findAttribute("AuditOpt").getAttributeValue();
            destBusObj = prop.findAttribute("DestBO").getAttributeValue();
            destOverride = prop.findAttribute("DestOverride").getAttributeValue();
            inputOpt = prop.findAttribute("InputOpt").getAttributeValue();
            pathToMercMap = prop.findAttribute("MercMap").getAttributeValue();
            ODBCDataSource = prop.findAttribute("ODBC_DataSourceName").getAttributeValue();
            ODBCPassword = prop.findAttribute("ODBC_Password").getAttributeValue();
            ODBCUserName = prop.findAttribute("ODBC_UserName").getAttributeValue();
            outputOpt = prop.findAttribute("OutputOpt").getAttributeValue();
            sourceBusObj = prop.findAttribute("SrcBO").getAttributeValue();
            srcOverride = prop.findAttribute("SrcOverride").getAttributeValue();
            traceOpt = prop.findAttribute("TraceOpt").getAttributeValue();

            isConfigured = true;
            status = STATUS_NONBASE_MAP_INFO;
        }else{
            super.updateAllProperties(ps);
        }
        if(prop != null){
            properties.put(prop.getEntityName(), prop);
        }
    }  
    
    /**
     * Mirrors a setter into MappingProperty when that property exists. Without this, the next
     * write or update would copy the old attribute value back over the field. A missing attribute
     * is ignored. Status, consumeFailSupported and isConfigured have no attribute and are not
     * mirrored.
     */
    private void setEmulatedProp(String attrName, String val){
        if(properties == null){
            return;
        }
        ReposProperty prop = (ReposProperty) properties.get("MappingProperty");
        if(prop != null){
            try {
                ReposAttribute attr = prop.findAttribute(attrName);
                attr.setAttributeValue(val);
            } catch (RepositoryException e) {}
        }
    }
    
    // 
    // MapMetaData methods
    
    public String getMapName() {
        return getEntityName();
    }
    
    public String getVersion() {
        // Reports the latest version constant, not the version stored in the repository.
        return CxVersion.LATESTVERSION_STRING;
    }
    
    public String[] getSrcBOs() {
        // The array always has one element, which is null if the name is unset.
        String[] ret = new String[1];
        ret[0] = sourceBusObj;
        return ret;
    }
    
    public String[] getDestBOs() {
        String[] ret = new String[1];
        ret[0] = destBusObj;
        return ret;
    }

    //
    // Attribute methods
    //
    
    /**
     * Set the path to this map on the deployment machine.
     *@param val value for path to Mercator Map
     */
    public final void setPathToMercMap(String val) {
        pathToMercMap = val;
        setEmulatedProp("MercMap", val);
        dirty = true;
    }
    
    /**
     * Get the path to this Mercator Map on the deployment machine.
     * <p>
     * Note that this will likely be null until the setPathToMercMap
     * service is called for a new object.
     *@return a string containing the path 
     */                                          
    public final String getPathToMercMap() {
        return pathToMercMap;
    }
      
    /**
     * Set the status of this mapping object.
     *<p>
     *@param val value for status of this map
     */
    public final void setStatus(int val) {
        // Status 0 marks the base map. Status alone decides whether options go to baseValues on
        // read and whether they are compared with the base values on write.
        status = val;
        //no property support for this information
        dirty = true;
    }

    /**
     * Returns the status of this ReposMercMap object.
     *<p>
     *@return an int containing status
     */
    public final int getStatus() {
        return status;
    }
    
    
    /**
     * Sets the audit option that Mercator should use for this map.
     * <p>
     * It has a length limit of 30 characters.
     *@param val value for audit option
     */
    public final void setAuditOpt(String val) {
        auditOpt = val;
        setEmulatedProp("AuditOpt", val);
        dirty = true;
    }
    

    /**
     * Get the auditing option.  
     *@return the value for the auditOpt.  If it is not set, then the base map value is returned.
     */
    public final String getAuditOpt() {
        //Fall back on the base value when unset.
        if(auditOpt == null)
        { return baseValues.auditOpt; }

        return auditOpt;
    }
    
    /**
     * Sets the business object override for the source.
     *@param val value for source business object override
     */
    public final void setSrcOverride(String val) {
        srcOverride = val;
        setEmulatedProp("SrcOverride", val);
        dirty = true;
    }
    
    /**
     * Get the data overrides for the source business object
     *@return the value for the source business object override
     */      
    public final String getSrcOverride() {
        return srcOverride;
    }

    /**
     * Set the business object override for the destination.
     *@param val value for destination override
     */
    public final void setDestOverride(String val) {
        destOverride = val;
        setEmulatedProp("DestOverride", val);
        dirty = true;
    }
    
    /**
     * Get the data overrides for the destination business object
     *@return the value for the destination business object override
     */  
    public final String getDestOverride() {
        return destOverride;
    }
    
    /**
     * This sets the Mercator arguments to use for outputting
     * transformed or policy information.
     *
     * @param val a string containing Mercator commands
     */
    public final void setOutputOpt(String val) {
        outputOpt = val;
        setEmulatedProp("OutputOpt", val);
        dirty = true;
    }
                                                               
    /**
     * If the output option is not set, it will return the Mercator
     * map base level value.
     *@return the value for the output option
     */

    public final String getOutputOpt() {
        // As with the other option getters, a null field falls back on baseValues, which must then
        // be set. Through a retrieved base row, an empty base column reads as "" rather than null.
        if(outputOpt == null)
        { return baseValues.outputOpt; }

        return outputOpt;
    }
    
    /**
     * Sets the input option to tell Mercator if transformation or
     * policy checking operations are to be done.
     *@param val value for input option string
     */
    public final void setInputOpt(String val) {
        inputOpt = val;
        setEmulatedProp("InputOpt", val);
        dirty = true;
    }
              
    /**
     * If the input option is not set, it will return the Mercator
     * map base level value.
     *@return the value for the input option
     */
    public final String getInputOpt() {
        if(inputOpt == null)
        { return baseValues.inputOpt; }

        return inputOpt;
    }
   
   /**
    * Sets the trace option.
    *@param val value for trace option string
    */
    public final void setTraceOpt(String val) {
        traceOpt = val;
        setEmulatedProp("TraceOpt", val);
        dirty = true;
    }
          
    /**
     * If the trace option is not set, it will return the Mercator
     * map base level value.
     *@return the value for the trace option
     */
    public final String getTraceOpt() {
        if(traceOpt == null)
        { return baseValues.traceOpt; }

        return traceOpt;
    }

    /**
     * Sets the ODBC Data Source.
     *@param val value for odbc data source
     */
    public final void setODBCDataSrc(String val) {
        ODBCDataSource = val;
        setEmulatedProp("ODBC_DataSourceName", val);
        dirty = true;
    }                                         

    /**
     * If the ODBC Data Source is not set, it will return the Mercator
     * map base level value.
     *@return the value for the ODBC Data Source
     */
    public final String getODBCDataSrc() {
        if(ODBCDataSource == null)
        { return baseValues.ODBCDataSource; }

        return ODBCDataSource;
    }

    /**
     * Sets the ODBC User.
     *@param val value for odbc user
     */
    public final void setODBCUserName(String val) {
        ODBCUserName = val;
        setEmulatedProp("ODBC_UserName", val);
        dirty = true;
    }   

    /**
     * If the ODBC User Name is not set, it will return the Mercator
     * map base level value.
     *@return the value for the ODBC User Name
     */
    public final String getODBCUserName() {
        if(ODBCUserName == null)
        { return baseValues.ODBCUserName; }

        return ODBCUserName;
    }

    /**
     * Sets the ODBC passwd
     *@param val value for odbc password
     */
    public final void setODBCPasswd(String val) {
        ODBCPassword = val;
        setEmulatedProp("ODBC_Password", val);
        dirty = true;
    }   

    /**
     * If the ODBC password is not set, it will return the Mercator
     * map base level value.
     *@return the value for the ODBC password
     */
    public final String getODBCPasswd() {
        if(ODBCPassword == null)
        { return baseValues.ODBCPassword; }

        return ODBCPassword;
    }
    
    /**
     * Sets the name of the source buisness object for which the 
     * map will be consumed.
     * <p>
     * It has a length limit of 80 characters.
     *<p>
     *@param val the name of the source business object
     */
    public final void setSourceBusObj(String val) {
        sourceBusObj = val;
        setEmulatedProp("SrcBO", val);
        dirty = true;
    }     

    /**
     * Returns a string containing the name of the source business object.
     *@return a string containing the name of the source business object
     */
    public final String getSourceBusObj() {
        return sourceBusObj;
    }
    
    /**
     * Sets the name of the destination business object for which the 
     * map will be consumed.
     * <p>
     * It has a length limit of 80 characters.
     *<p>
     *@param val the name of the destination business object
     */
    public final void setDestBusObj(String val) {
        destBusObj = val;
        setEmulatedProp("DestBO", val);
        dirty = true;
    } 

    /**
     * Returns a string containing the name of the destination business object.
     *@return a string containing the name of the destination business object
     */
    public final String getDestBusObj() {
        return destBusObj;
    }

    /**
     * Sets whether the adapter supports Consume Fail SendToESW.
     *@param val the consumeFail support value
     */
    public final void setConsumeFailSupported(boolean val) {
        // No emulated attribute exists for this value. It is therefore not mirrored into
        // MappingProperty and survives the property copy on write.
        consumeFailSupported = new Boolean(val);
        
        dirty = true;
    }     

    /**
     * Returns whether the adapter supports Consume Fail SendToESW.
     *@return boolean the consumeFailSupported value
     */
    public final boolean getConsumeFailSupported() {

        //Fall back on the base value when unset.
        if(consumeFailSupported == null)
        { return baseValues.consumeFailSupported; }

        return consumeFailSupported.booleanValue();
    }
 
    /**
     * Sets whether the map has been configured.
     *<p>
     *@param val true or false
     */
    public final void setIsConfigured(boolean val) {
        isConfigured = val;
        dirty = true;
    }
    
    /**
     * Gets whether the map has been configured.
     *<p>
     *@return boolean containing isConfigured value
     */
    public final boolean getIsConfigured() {
        return isConfigured;
    }

    /**
     * Sets whether this object will emulate the behavior of
     * old agent interfaces by providing the generic property
     * information of the old Mercator mapping.
     *<p>
     *@param val true or false
     */
    public final void setOldInterfaceEmulation(boolean val) {
        emulateOldInterfaces = val;
    }
    
    /**
     * Gets whether this object emulates the old interfaces.
     *<p>
     *@return boolean containing the emulation value
     */
    public final boolean getOldInterfaceEmulation(){
        return emulateOldInterfaces;
    }

    /**
     * Sets whether the RepositoryMercatorMap object is new.
     *@param isNewObj true if it is newly allocated, false otherwise
     */
    public final void setIsNewObject(boolean isNewObj)
    {
        // True makes the next write an insert; false makes it an update.
        isNewObject = isNewObj;
    }
}
