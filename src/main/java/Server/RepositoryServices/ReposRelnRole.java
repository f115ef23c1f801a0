/*
 * Persists one relationship role definition as a row of CxReposRelnRoles, and generates the
 * per-role runtime objects: a participant table with two indexes, one stored procedure that
 * dispatches on an operation code, and the SQL text of the retrieval and work-table accessors. A
 * role is built empty, from a role XML element, or from a fetched row through mapFromVector. Its
 * business object attributes live in roleBOAttrs as SubEntityWrapper entries whose status (1
 * loaded or written, 2 unsaved, 3 marked deleted) decides what write and delete do to each child.
 * initRoleSpecificAccessors needs the name and owner already set, and setRoleParameterIndices must
 * run before getOrderedAttrList. Stored procedure inputs and outputs share one 1-based layout:
 * operation 1, instance id 2, status 3, timestamp 4, attributes from 5, then result, error code
 * and error message.
 */
package Server.RepositoryServices;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Exceptions.RepositoryException;

import com.ibm.btools.entity.Relationship.attribute;
import com.ibm.btools.entity.Relationship.role;
import com.ibm.btools.orion.XmlEntity;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.ReposEntityNotFoundException;
import PrineVel.PersistentServices.PersistentSession;
import java.util.Iterator;
import PrineVel.Exceptions.CxVersionFormatException;
import PrineVel.PersistentServices.CxSqlNull;
import java.util.List;
import java.util.StringTokenizer;
import PrineVel.CxContext;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.MetaDataNotFoundException;
import PrineVel.PersistentServices.StoredProcedureOutParam;
import java.util.Date;
import Collaboration.BusObj;
import PrineVel.Exceptions.DuplicateAccessorException;
import Server.RelationshipServices.Participant;
import java.text.SimpleDateFormat;
import java.util.ConcurrentModificationException;
import java.util.TreeMap;
import Collaboration.CollaborationException;

/**
 * A relationship role stored in the repository.
 */
public class ReposRelnRole extends ReposEntityWithProperties
    implements ReposStorable
{
    private static final String copyright = "(C) Copyright Example Corporation 1997, 2003.";

    /**
     * Name of the owning relationship definition. Together with the role name and ownerVersion it
     * forms the three-column key used by the unique index, the predicate retrieve, the update
     * query and the delete query.
     */
    private String ownerName;
    /**
     * Owner version. Its string form is the third key column, and mapToVector, delete and
     * loadRoleBOAttrs call toString on it directly, so it must be set before any of them run.
     */
    private CxVersion ownerVersion;
    /**
     * Integer value kept in the status column of the repository row. mapFromVector reads it as an
     * Integer, and setStatus marks the role dirty.
     */
    private int      status;
    /**
     * Either Generic or AppSpecific once set through setRoleType, which rejects anything else.
     * mapFromVector turns a null column into an empty string, and mapToVector writes a null field
     * back as a CxSqlNull entry.
     */
    private String roleType;
    /**
     * Business object definition name. When it equals CwSimpleDataType, ignoring case, the role is
     * a simple data type role: its runtime table and procedure use one column named data instead
     * of one column per attribute.
     */
    private String busObjDefName;
    /**
     * May be null. getBusObjDefVersion then reports LATESTVERSION, while mapToVector stores the
     * null as a CxSqlNull entry.
     */
    private CxVersion busObjDefVersion;
    /**
     * Same value as the 8-character limit that validateName applies to role names.
     */
    private static final int MAX_NAME_SIZE = 8;
    /**
     * Optional schema owner of the runtime table. When it is non-blank,
     * getFullyFormedRunTimeTableName prefixes it as OWNER.TABLE, and createRuntimeTables passes it
     * to the existence checks.
     */
    private String runTimeTableOwner;
    /**
     * Name of this role's participant table. When it is blank,
     * initializeAndSetDefaultsPriorToWrite stores ownerName_roleName_T, and getRunTimeTable
     * returns that name without storing it.
     */
    private String runTimeTable;  
    /**
     * Column holding the participant instance id. Every runtime query and the procedure bind it,
     * and it leads both runtime indexes.
     */
    private String runTimeInstanceIdColumn;
    /**
     * Column holding the participant status. The procedure copies it as an in/out parameter, and
     * the activity queries test it to tell creations from activations.
     */
    private String runTimeStatusColumn;
    /**
     * Logical state column. Inserts and undeletes write 0 to it, soft deletes write 1, and
     * formNotLogicallyDeletedQualifier keeps only rows whose value is not 1.
     */
    private String runTimeLStateColumn;
    /**
     * Logical state timestamp column. Soft deletes set it to the current time, and undelete
     * (operation 39) clears it, but only when it equals the timestamp the caller passes in.
     */
    private String runTimeLStateTStampColumn;
    /**
     * Update timestamp column. The update branches 40 to 42 set it to the current time, and the
     * activity queries read it to find updates.
     */
    private String runTimeUpdateTStampColumn;
    /**
     * Creation timestamp column. Each add branch fills it with the current time, and the
     * deactivation queries compare it with the logical state timestamp to detect re-creation.
     */
    private String runTimeTimeStampColumn;
    /**
     * Runtime procedure name. When it is blank, initializeAndSetDefaultsPriorToWrite stores
     * ownerName_roleName_SP in it.
     */
    private String runTimeSprocName;    //optional
    /**
     * Optional procedure schema owner. When it is non-blank, it qualifies the procedure name in
     * the call string and in the drop statements.
     */
    private String runTimeSprocOwner;   //optional
    /**
     * Vector filled by the two-argument public retrieve. It is replaced on every such call, and
     * the returned enumeration walks that vector.
     */
    private Vector retrievalVector;

    /**
     * Decides whether write inserts a row (true) or calls update (false). The in-memory
     * constructors set it to true, and write clears it after the insert and all child writes
     * succeed.
     */
    private boolean isNewObject = false;

    /**
     * Built once by formPrototypeOutputVector. Each slot at a 1-based parameter index holds a
     * StoredProcedureOutParam and the other slots stay null; getOutputVector hands out fresh
     * copies of it.
     */
    private Vector  prototypeRuntimeSprocOutputVector;

    /**
     * Same version text that createSchema and upgrade compare against and store in the version
     * table.
     */
    private static final String REPOSITORY_VERSION_NUMBER = "4.2.0";

    /**
     * Assigned to the inherited myTableName by initAccessors.
     */
    private static final String MY_TABLE_NAME = "CxReposRelnRoles";

    // these are the possible values for the roleType column in the repository
    public static final String ROLE_TYPE_GENERIC = "Generic";
    /**
     * validateNewRoleType accepts exactly these two literals, ignoring case. The XML constructor
     * maps isCwManagedIds true to Generic and false to AppSpecific, and toXml reverses that
     * mapping.
     */
    public static final String ROLE_TYPE_NON_GENERIC = "AppSpecific";

    /**
     * Same literal that getBaseIndexName appends to a short runtime table name to form the base
     * index name.
     */
    private static final String INDEX_SPECIFIER = "I";

    //****Accessor names for RRR Table
    private String NAME_RETRIEVAL;
    /**
     * Each name field pairs with an _ACCESSOR field holding SQL. The pair is handed to
     * registerAccessor, and doService is later called with the name alone.
     */
    private String NAME_RETRIEVAL_ACCESSOR;

    /**
     * These public names are rebuilt for each role by initRoleSpecificAccessors, so they contain
     * the role, owner and version. getAccessorName maps operation codes onto them.
     */
    public String EXISTS_PARTICIPANT_WITH_KEY;
    /**
     * Every private stored-procedure _ACCESSOR field is set by setSprocAccessors to the same call
     * string, because one procedure serves all operations.
     */
    private String EXISTS_PARTICIPANT_WITH_KEY_ACCESSOR;
    public String EXISTS_PARTICIPANT_WITH_INSTANCE_ID;
    private String EXISTS_PARTICIPANT_WITH_INSTANCE_ID_ACCESSOR;
    public String ADD_PARTICIPANT;
    private String ADD_PARTICIPANT_ACCESSOR;
    public String ADD_PARTICIPANT_GEN_ID;
    private String ADD_PARTICIPANT_GEN_ID_ACCESSOR;
    public String DELETE_PARTICIPANT_HARD_WITH_KEY;
    private String DELETE_PARTICIPANT_HARD_WITH_KEY_ACCESSOR;
    public String DELETE_PARTICIPANT_HARD_WITH_INSTANCE_ID;
    private String DELETE_PARTICIPANT_HARD_WITH_INSTANCE_ID_ACCESSOR;
    public String DELETE_PARTICIPANT_SOFT_WITH_KEY;
    private String DELETE_PARTICIPANT_SOFT_WITH_KEY_ACCESSOR;
    public String DELETE_PARTICIPANT_SOFT_WITH_INSTANCE_ID;
    private String DELETE_PARTICIPANT_SOFT_WITH_INSTANCE_ID_ACCESSOR;
    public String UPDATE_PARTICIPANT_WITH_KEY;
    private String UPDATE_PARTICIPANT_WITH_KEY_ACCESSOR;
    public String UPDATE_PARTICIPANT_WITH_INSTANCE_ID;
    private String UPDATE_PARTICIPANT_WITH_INSTANCE_ID_ACCESSOR;
    public String DELETE_PARTICIPANT_HARD_WITH_KEY_AND_INSTANCE_ID;
    private String DELETE_PARTICIPANT_HARD_WITH_KEY_AND_INSTANCE_ID_ACCESSOR;
    public String DELETE_ALL_PARTICIPANT_HARD;
    private String DELETE_ALL_PARTICIPANT_HARD_ACCESSOR;
    public String DELETE_PARTICIPANT_SOFT_WITH_KEY_AND_INSTANCE_ID;
    private String DELETE_PARTICIPANT_SOFT_WITH_KEY_AND_INSTANCE_ID_ACCESSOR;
    public String DELETE_ALL_PARTICIPANT_SOFT;
    private String DELETE_ALL_PARTICIPANT_SOFT_ACCESSOR;
    public String UN_SOFT_DELETE_PARTICIPANT_WITH_KEY_AND_INSTANCE_ID;
    private String UN_SOFT_DELETE_PARTICIPANT_WITH_KEY_AND_INSTANCE_ID_ACCESSOR;
    public String UPDATE_PARTICIPANT_WITH_KEY_AND_INSTANCE_ID;
    private String UPDATE_PARTICIPANT_WITH_KEY_AND_INSTANCE_ID_ACCESSOR;
    
    /**
     * The retrieve _ACCESSOR fields hold SELECT text built by setRuntimeRetrieveAccessors from the
     * current column names and ordered attributes.
     */
    public String RETRIEVE_INSTANCE_ID_WITH_PARTICIPANT;
    private String RETRIEVE_INSTANCE_ID_WITH_PARTICIPANT_ACCESSOR;
    public String RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_RANGE;
    private String RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_RANGE_ACCESSOR;
    public String RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_COUNT_RANGE;
    private String RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_COUNT_RANGE_ACCESSOR;
    public String RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID;
    private String RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_ACCESSOR;
    public String RETRIEVE_PARTICIPANT;
    private String RETRIEVE_PARTICIPANT_ACCESSOR;
    public String RETRIEVE_ALL_PARTICIPANT;
    private String RETRIEVE_ALL_PARTICIPANT_ACCESSOR;
    public String RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_AND_PARTICIPANT;
    private String RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_AND_PARTICIPANT_ACCESSOR;
    public String RETRIEVE_DEACTIVATED_PARTICIPANT_WITH_VALUE;
    private String RETRIEVE_DEACTIVATED_PARTICIPANT_WITH_VALUE_ACCESSOR;
 
    /**
     * Owner-independent lookups with fixed names and SQL. initSpecialAccessors sets them and
     * registerSpecialAccessors registers them.
     */
    private String RETRIEVE_REL_WITH_BUSOBJDEF;
    private String RETRIEVE_REL_WITH_BUSOBJDEF_ACCESSOR;
    private String RETRIEVE_BUSOBJDEF;
    private String RETRIEVE_BUSOBJDEF_ACCESSOR;

    // number of participant work tables
    private static final int PARTICIPANT_ACTIVITIES_WORK_TABLE_COUNT = 4;
    /**
     * Static and shared by all roles. formPopulateTblForCurrentParticipantByIIdAndPartvalue sets
     * it to 4 for REPOS_DB_ORACLE and to 3 otherwise, and getPopulateInputVector(int, Object)
     * sizes its batch from whatever value the last such call left.
     */
    private static int CURRENT_PARTICIPANT_WORK_TABLE_COUNT = 0;
    /**
     * Same cap that registerRuntimeSQLAccessors passes to setMaxRowCount for the three multi-row
     * participant retrieves.
     */
    private static final int MAX_ROW_COUNT = 500;
    public String RETRIEVE_PARTICIPANT_WITH_PARTICIPANT_INFO;
    private String RETRIEVE_PARTICIPANT_WITH_PARTICIPANT_INFO_ACCESSOR;
    public String RETRIEVE_PARTICIPANT_WITH_PARTICIPANT_INFO_COUNT;
    private String RETRIEVE_PARTICIPANT_WITH_PARTICIPANT_INFO_COUNT_ACCESSOR;
    public String RETRIEVE_DEACTIVATED_PARTICIPANT;
    private String RETRIEVE_DEACTIVATED_PARTICIPANT_ACCESSOR;

    // Accessor Error Constants
    public static String UNKNOWN_ACCESSOR = "Unknown Accessor";
    /**
     * getAccessorName returns UNKNOWN_ACCESSOR for operation codes it does not map.
     */
    public static String RETRIEVE_ERROR_STRING = "RETRIEVE ACCESS";

    //*** Default Runtime Instance Column Names ***//
    private static final String DEFAULT_INSTANCE_COLUMN = "INSTANCEID";

    /**
     * These defaults equal the literals initializeAndSetDefaultsPriorToWrite stores into blank
     * column fields.
     */
    private static final String DEFAULT_STATUS_COLUMN = "STATUS";

    private static final String DEFAULT_LOGICAL_STATE_COLUMN = "LOGICAL_STATE";

    private static final String DEFAULT_LSTATE_TIMESTAMP_COLUMN = "LSTATE_TSTAMP";

    private static final String DEFAULT_UPDATE_TIMESTAMP_COLUMN = "UPDT_TSTAMP";

    private static final String DEFAULT_TIMESTAMP_COLUMN = "TSTAMP";

    //*** Default Name and Column Name Lengths ***//
    private static final int MAX_TABLE_NAME_SIZE = 30;
    /**
     * The 17-character table limit equals the one setRunTimeTable applies when the configured
     * repository DBMS is REPOS_DB_DB2.
     */
    private static final int MAX_DB2_TABLE_NAME_SIZE = 17;
    private static final int MAX_DB2_INDEX_NAME_SIZE = 18;
    private static final int MAX_SP_NAME_SIZE = 30;


    /**
     * Logical state values written by the generated SQL: 0 on insert and undelete, 1 on soft
     * delete.
     */
    public static final short VAL_ACTIVE = 0;
    public static final short VAL_SOFT_DELETE = 1;

    public static final int VAL_INT_ZERO = 0;
    public static final String NULL_COLUMN = "null";
    public static final int DUMMY_STATUS = 0;

    // each operation code has a tens digit and a unit digit
    public static final String OPERATION_EXISTS_PARTICIPANT = "10";
    /**
     * Tens digit 1 means exists, 2 add, 3 hard or soft delete, 4 update. The units digit picks key
     * (0), instance id (1), both (2), all rows (3), the soft variants (5 to 8) or undelete (9).
     * Each procedure branch tests these numbers literally.
     */
    public static final int OPERATION_EXISTS_PARTICIPANT_INT = 10;
    public static final String OPERATION_EXISTS_INSTANCE = "11";
    public static final int OPERATION_EXISTS_INSTANCE_INT = 11;
    public static final String OPERATION_ADD_PARTICIPANT = "20";
    public static final int OPERATION_ADD_PARTICIPANT_INT = 20;
    public static final String OPERATION_ADD_PARTICIPANT_GENID = "21";
    public static final int OPERATION_ADD_PARTICIPANT_GENID_INT = 21;
    public static final String OPERATION_DELETE_PARTICIPANT = "30";
    public static final int OPERATION_DELETE_PARTICIPANT_INT = 30;
    public static final String OPERATION_DELETE_INSTANCE = "31";
    public static final int OPERATION_DELETE_INSTANCE_INT = 31;
    public static final String OPERATION_DELETE_INSTANCE_PARTICIPANT = "32";
    public static final int OPERATION_DELETE_INSTANCE_PARTICIPANT_INT = 32;
    public static final String OPERATION_DELETE_ALL_INSTANCE_PARTICIPANT = "33";
    public static final int OPERATION_DELETE_ALL_INSTANCE_PARTICIPANT_INT = 33;
    public static final String OPERATION_SOFT_DELETE_PARTICIPANT = "35";
    public static final int OPERATION_SOFT_DELETE_PARTICIPANT_INT = 35;
    public static final String OPERATION_SOFT_DELETE_INSTANCE = "36";
    public static final int OPERATION_SOFT_DELETE_INSTANCE_INT = 36;
    public static final String OPERATION_SOFT_DELETE_INSTANCE_PARTICIPANT = "37";
    public static final int OPERATION_SOFT_DELETE_INSTANCE_PARTICIPANT_INT = 37;
    public static final String OPERATION_SOFT_DELETE_ALL_INSTANCE_PARTICIPANT = "38";
    public static final int OPERATION_SOFT_DELETE_ALL_INSTANCE_PARTICIPANT_INT = 38;
    public static final String OPERATION_UN_SOFT_DELETE_INSTANCE_PARTICIPANT = "39";
    public static final int OPERATION_UN_SOFT_DELETE_INSTANCE_PARTICIPANT_INT = 39;
    public static final String OPERATION_UPDATE_PARTICIPANT = "40";
    public static final int OPERATION_UPDATE_PARTICIPANT_INT = 40;
    public static final String OPERATION_UPDATE_INSTANCE = "41";
    public static final int OPERATION_UPDATE_INSTANCE_INT = 41;
    public static final String OPERATION_UPDATE_INSTANCE_PARTICIPANT = "42";
    public static final int OPERATION_UPDATE_INSTANCE_PARTICIPANT_INT = 42;

    // return codes: the error codes follow the operation codes

    public static final int SPROC_RESULT_OK = 0; 
    /**
     * A result of 2 comes from the Identity add branch when a live row with the same key exists. A
     * result of 1 comes from the footer ELSE for an unknown operation. Error results otherwise
     * equal the code passed to getExceptionStatements.
     */
    public static final int ADD_PARTICIPANT_DUP_FOUND = 2; 
    public static final int ERROR_INVALID_OPERATION = 1; 

    public static final int ERROR_EXISTS_PARTICIPANT = 10; 
    public static final int ERROR_EXISTS_INSTANCE = 11; 

    public static final int ERROR_ADD_PARTICIPANT = 20; 
    
    public static final int ERROR_DELETE_PARTICIPANT = 30; 
    public static final int ERROR_DELETE_INSTANCE = 31; 
    public static final int ERROR_DELETE_INSTANCE_PARTICIPANT = 32; 
    public static final int ERROR_DELETE_ALL_INSTANCE_PARTICIPANT = 33; 

    public static final int ERROR_SOFT_DELETE_PARTICIPANT = 35; 
    public static final int ERROR_SOFT_DELETE_INSTANCE = 36; 
    public static final int ERROR_SOFT_DELETE_INSTANCE_PARTICIPANT = 37; 
    public static final int ERROR_SOFT_DELETE_ALL_INSTANCE_PARTICIPANT = 38;
    public static final int ERROR_UN_SOFT_DELETE_INSTANCE_PARTICIPANT = 39;

    public static final int ERROR_UPDATE_PARTICIPANT = 40; 
    public static final int ERROR_UPDATE_INSTANCE = 41; 
    public static final int ERROR_UPDATE_INSTANCE_PARTICIPANT = 42;

    /**
     * isSimpleDataType compares busObjDefName against this same name, ignoring case.
     */
    public static final String SIMPLE_DATATYPE_NAME = "CwSimpleDataType";
    public static final String SIMPLE_DATATYPE_VERSION = "1.0.0";

    /**
     * Column name that the simple-role table, the procedure and the SELECT text use for the single
     * value.
     */
    public static final String SIMPLE_DATATYPE_COLUMN_NAME = "data";

    /**
     * Seven fixed procedure parameters: operation, instance id, status, timestamp, result, error
     * code and error message. setSprocAccessors adds one placeholder per attribute to them.
     */
    public static final int NUM_NON_ATTR_SPROC_PARAMS = 7;
    public static final int NUM_SIMPLE_DATATYPE_PARAMS = 1;
    /**
     * setRoleParameterIndices numbers attributes from this position, and getOrderedAttrList
     * subtracts it to find array slots.
     */
    public static final int BEGINNING_INDEX_FOR_ATTR_SPROC_PARAMS = 5;

    // INPUT PARAMETER POSITIONS
    public static final int SIMPLE_DATATYPE_PARAM_INDEX = 5;
    /**
     * These positions are 1-based procedure parameters. getRuntimeStoredProcedureInputVector
     * subtracts one from each to get its vector slot.
     */
    public static final int OPERATION_INDEX = 1;
    public static final int INSTANCE_ID_INDEX = 2;
    public static final int STATUS_INDEX = 3;
    public static final int LSTATETSTAMP_INDEX = 4;
    
    // OUTPUT PARAMETER POSITION    
    public static final int RESULT_INDEX_AFTER_ATTRS = 0;
    /**
     * Offsets counted after the attributes. With n attributes, result sits at 5+n, the error code
     * at 6+n and the error message at 7+n.
     */
    public static final int ERROR_CODE_INDEX_AFTER_ATTRS = 1;
    public static final int ERROR_MESSAGE_INDEX_AFTER_ATTRS = 2;


    /**
     * The line separator
     */
    public static final String lineSeparator = "\n";
    
    /**
     * The identifier column name in the logical delete table 
     */
    public static final String LOGICAL_DELETE_IDENT_COLUMN = "softdelident"; 
    
    /**
     * The name of the logical delete sequence.
     */
    public String logical_delete_seqname;

    // DBMS type of the runtime table
    private int  runTimeDBMS = 0;
    
    /**
     * Keyed by attribute entity name, with SubEntityWrapper values. It is null until attributes
     * are loaded or added, and methods such as getOrderedAttrList and createColumnList read it
     * directly, so a non-simple role must have it filled first.
     */
    private Hashtable roleBOAttrs; // Hashtable of the attributes that belong to Business Object Detachable of this Role

    /**
     * Creates an empty role. It sets the repository object type and the fixed and special accessor
     * SQL, but not the role-specific accessor names, which need a name and an owner first.
     */
    public ReposRelnRole()
    {
        super();

        this.setReposObjType(REPOS_RELATIONSHIP_ROLE);  
        
        // Init accessor strings for later assignment as needed
        this.initAccessors();
        this.initSpecialAccessors();
    }

    /**
     * Builds an unsaved role for the given owner, so a later write inserts it. The owner fields
     * are assigned directly rather than through setters.
     */
    public ReposRelnRole(String name, String relnOwnerName, CxVersion relnOwnerVersion, String msgPrefix)
        throws RepositoryException
    {
        this();
        this.ownerName = relnOwnerName;
        this.ownerVersion = relnOwnerVersion;
        isNewObject = true;
	// Trace level 5 logs the name before validation, so an invalid name still appears in the
	// trace.
	if ( isTraceEnabled(5) ) { printTrace("Create new repository relationship definition role " + name); }
        try {
            this.setRoleName(name);
        } catch (RepositoryException e) {
            throw e;
        }
        this.msgPrefix = msgPrefix;

        // Runs last because the accessor names embed the role name and the owner name and version
        // assigned above.
        this.initRoleSpecificAccessors();
    }

    //****
    //**** Builds a role from a stored vector.
    //**** 
    private ReposRelnRole(CxVector fromVector)
            throws RepositoryException
    {
        this();
        try {
            // mapFromVector must come first: the accessor names built next embed the name, owner
            // and version read from the row.
            mapFromVector(fromVector);
            this.initRoleSpecificAccessors();
        } catch (RepositoryException e) {
            throw (e);
        }
    }

    /**
     *  Constructor to build a ReposRelnRole from a roleDefinition.
     *
     *  This does NOT store in Repos
     *
     * @param aRole is a role from a RelationshipDef
     * @param ownerName is the owner of the role
     * @param ownerVersion is the version of the owner of the role
     * 
     */

    public ReposRelnRole(role aRole, String ownerName, CxVersion ownerVersion)
            throws RepositoryException
    {
        this();
        this.isNewObject = true;
        // The name, isCwManagedIds, businessObject, table name, instanceIdColumn and statusColumn
        // elements are read without null checks, so the XML role must carry them. Only
        // table.owner, storedProcedure and storedProcedure.owner are optional.
        String myRoleName = ((XmlEntity)aRole.name).getValue(); 
        this.setRoleName(myRoleName);
        // The role type is set before any attribute is added, so validateNewRoleType sees no
        // attributes here and only checks the literal value.
        if ( ((XmlEntity)aRole.isCwManagedIds).getBoolValue() )
        {
            this.setRoleType(ReposRelnRole.ROLE_TYPE_GENERIC);
        } else {
            this.setRoleType(ReposRelnRole.ROLE_TYPE_NON_GENERIC);
        }
        this.setOwnerName(ownerName);
        this.setOwnerVersion(ownerVersion);
        // The XML carries no business object version, so the role records LATESTVERSION whatever
        // the document says.
        this.setBusObjDefName(((XmlEntity)aRole.businessObject).getValue());
        this.setBusObjDefVersion(CxVersion.LATESTVERSION);
        // Under a configured REPOS_DB_DB2 repository, a name longer than 17 characters is replaced
        // with the default name inside setRunTimeTable.
        this.setRunTimeTable(((XmlEntity)aRole.table.name).getValue());
        this.setRunTimeInstanceIdColumn(((XmlEntity)aRole.table.instanceIdColumn).getValue());
        this.setRunTimeStatusColumn(((XmlEntity)aRole.table.statusColumn).getValue());
        // The logical state column has no XML element here, so the default LOGICAL_STATE is
        // stored.
        this.setRunTimeLStateColumn(DEFAULT_LOGICAL_STATE_COLUMN);
        this.setRunTimeTableOwner((aRole.table.owner == null) ? "" : ((XmlEntity)aRole.table.owner).getValue());
        // Without a procedure element both fields become empty strings.
        // initializeAndSetDefaultsPriorToWrite later treats them as blank and supplies the default
        // procedure name.
        if ( aRole.storedProcedure == null )
        {
            this.setRunTimeSprocName(""); 
            this.setRunTimeSprocOwner("");      
        } else {
            this.setRunTimeSprocName(((XmlEntity)aRole.storedProcedure.name).getValue());
            // When the owner is absent the field stays null, and getRunTimeSprocOwner then reports
            // an empty string.
            if ( aRole.storedProcedure.owner != null )
            {
                this.setRunTimeSprocOwner(((XmlEntity)aRole.storedProcedure.owner).getValue()); 
            }     
        }

        // The role type is already known here, so addRoleBOAttr's validation rejects a second
        // attribute, or a non-key attribute, on a Generic role.
        Enumeration e=aRole.attribute.elements();
        ReposRelnRoleBOAttr aRowl;
        while ( e.hasMoreElements() )
        {
            attribute attr = (attribute)e.nextElement();
            aRowl = this.createEmptyRoleBOAttr(((XmlEntity)attr.name).getValue());
            aRowl.setAttributesFromAttribtes(attr);
            this.addRoleBOAttr(aRowl);
        }
        this.initRoleSpecificAccessors();
    }


    //****
    //****   Separate method to set DML String Member Field Values for Role level ops.
    //**** 

    public final void initAccessors()
    {
        // The inherited retrieve fields pair a name (RETRIEVE, PREDICATE_RETRIEVE) with SQL. The
        // SQL binds (ownerName, ownerVersion) and (name, ownerName, ownerVersion), in that order.
        myTableName  = MY_TABLE_NAME;
        
        RETRIEVE = "RelnRoleRet";  // Root for ret name.
        PREDICATE_RETRIEVE =  "RelnRolePredRet";  // Root for pred name
        
        RETRIEVE_ACCESSOR =  "select * from CxReposRelnRoles where ownerName = ? and ownerVersion = ?";

        RETRIEVE_ACCESSOR_WITH_PREDICATE =  "select * from CxReposRelnRoles where name = ? and ownerName = ? and ownerVersion = ?";

        // Seventeen placeholders, in table column order, matching the seventeen values mapToVector
        // produces.
        writeQuery =  "insert into CxReposRelnRoles values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

        // Fourteen SET placeholders followed by three WHERE key placeholders. update rotates the
        // first three values of mapToVector to the end to fit this order.
        updateQuery =  "update CxReposRelnRoles set status = ?, roleType = ?, " +
                       "busObjDefName = ?, busObjDefVersion = ?, " +
                       "runTimeTableOwner = ?, runTimeTableName = ?, " +
                       "runTimeInstanceIdColumn = ?, " +
                       "runTimeStatusColumn = ?, runTimeLStateColumn = ?, " +
                       "runTimeLStateTStampColumn = ?, " +
                       "runTimeUpdateTStampColumn = ?, " +
                       "runTimeTimeStampColumn = ?, " +
                       "runTimeSprocName = ?, " +
                       "runTimeSprocOwner = ? where " +
                       "name = ? and ownerName = ? and ownerVersion = ?";

        deleteQuery =  "delete from CxReposRelnRoles where name = ? and ownername = ? and ownerversion = ?";
    }
    
    /**
     * Sets three lookups that do not depend on any role: all role names, owners by business
     * object, and business objects by owner.
     */
    public final void initSpecialAccessors()
    {
  
        NAME_RETRIEVAL = "RRRRetName";  // Root for ret name.
        NAME_RETRIEVAL_ACCESSOR =  "select name from CxReposRelnRoles";

        RETRIEVE_REL_WITH_BUSOBJDEF = "Retrieve OwnerName based on Business Object";
        RETRIEVE_REL_WITH_BUSOBJDEF_ACCESSOR =  "select ownerName from CxReposRelnRoles where busObjDefName = ?";

        RETRIEVE_BUSOBJDEF = "RetrieveBusObjDefForAOwner"; 
        RETRIEVE_BUSOBJDEF_ACCESSOR =  "select busObjDefName from CxReposRelnRoles where ownerName = ?";
    }


    /**
    * Initialize dynamic accessors specific to this role.
    *
    */
    public final void initRoleSpecificAccessors()
    {
        // Every name gets the same suffix. For example, role Buyer of relationship Order version
        // 1.0.0 yields 'Exists With Key for role Buyer of relationship Order, version 1.0.0'.
        // getOwnerVersion substitutes LATESTVERSION when no version is set.
        String roleSpecificExtension = new StringBuffer(" for role ")
                                           .append(this.getEntityName())
                                           .append(" of relationship ")
                                           .append(this.getOwnerName())
                                           .append(", version ")
                                           .append(this.getOwnerVersion().toString())
                                           .toString();

        this.EXISTS_PARTICIPANT_WITH_KEY = new StringBuffer("Exists With Key").append(roleSpecificExtension).toString();
        this.EXISTS_PARTICIPANT_WITH_INSTANCE_ID = new StringBuffer("Exists With Instance Id").append(roleSpecificExtension).toString();
        this.ADD_PARTICIPANT = new StringBuffer("Add Participant With Instance Id").append(roleSpecificExtension).toString();
        this.ADD_PARTICIPANT_GEN_ID = new StringBuffer("Add Participant With New Id").append(roleSpecificExtension).toString();
        this.DELETE_PARTICIPANT_HARD_WITH_KEY = new StringBuffer("Delete Hard With Key").append(roleSpecificExtension).toString();
        this.DELETE_PARTICIPANT_HARD_WITH_INSTANCE_ID = new StringBuffer("Delete Hard With Instance Id").append(roleSpecificExtension).toString();
        this.DELETE_PARTICIPANT_HARD_WITH_KEY_AND_INSTANCE_ID = new StringBuffer("Delete Hard With Key And Instance Id").append(roleSpecificExtension).toString();
        this.DELETE_ALL_PARTICIPANT_HARD = new StringBuffer("Delete Hard all instances").append(roleSpecificExtension).toString();
        this.DELETE_ALL_PARTICIPANT_SOFT = new StringBuffer("Delete Soft all instances").append(roleSpecificExtension).toString();
        this.DELETE_PARTICIPANT_SOFT_WITH_KEY = new StringBuffer("Delete Soft With Key").append(roleSpecificExtension).toString();
        this.DELETE_PARTICIPANT_SOFT_WITH_INSTANCE_ID = new StringBuffer("Delete Soft With Instance Id").append(roleSpecificExtension).toString();
        this.DELETE_PARTICIPANT_SOFT_WITH_KEY_AND_INSTANCE_ID = new StringBuffer("Delete Soft With Key And Instance Id").append(roleSpecificExtension).toString();
        this.UN_SOFT_DELETE_PARTICIPANT_WITH_KEY_AND_INSTANCE_ID = new StringBuffer("Reverse Soft Delete With Key And Instance Id").append(roleSpecificExtension).toString();
        this.UPDATE_PARTICIPANT_WITH_KEY = new StringBuffer("Update Participant With Key").append(roleSpecificExtension).toString();
        this.UPDATE_PARTICIPANT_WITH_INSTANCE_ID = new StringBuffer("Update Participant With Instance Id").append(roleSpecificExtension).toString();
        this.UPDATE_PARTICIPANT_WITH_KEY_AND_INSTANCE_ID = new StringBuffer("Update Participant With Key And Instance Id").append(roleSpecificExtension).toString();
        this.RETRIEVE_INSTANCE_ID_WITH_PARTICIPANT = new StringBuffer("Retrieve Instance Id Based On Business Object").append(roleSpecificExtension).toString();
        this.RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID = new StringBuffer("Retrieve Participant Based On Instance Id").append(roleSpecificExtension).toString();
        this.RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_RANGE = new StringBuffer("Retrieve Participants Based On Range of Instance Ids").append(roleSpecificExtension).toString();
        this.RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_COUNT_RANGE = new StringBuffer("Retrieve number of Participants Based On Range of Instance Ids").append(roleSpecificExtension).toString();
        this.RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_AND_PARTICIPANT = new StringBuffer("Retrieve Participant Based On Instance Id And Participant").append(roleSpecificExtension).toString();
        this.RETRIEVE_PARTICIPANT = new StringBuffer("Retrieve Participant").append(roleSpecificExtension).toString();
        this.RETRIEVE_ALL_PARTICIPANT = new StringBuffer("Retrieve Participant").append(roleSpecificExtension).toString();
        this.RETRIEVE_PARTICIPANT_WITH_PARTICIPANT_INFO = new StringBuffer("Retrieve Participant Based On Participant info").append(roleSpecificExtension).toString();
        this.RETRIEVE_PARTICIPANT_WITH_PARTICIPANT_INFO_COUNT = new StringBuffer("Retrieve number of Participants Based On Participant info").append(roleSpecificExtension).toString();
        this.RETRIEVE_DEACTIVATED_PARTICIPANT = new StringBuffer("Retrieve Deactivated Participant").append(roleSpecificExtension).toString();
        this.RETRIEVE_DEACTIVATED_PARTICIPANT_WITH_VALUE = new StringBuffer("Retrieve Deactivated Participant Based on Business Object").append(roleSpecificExtension).toString();
    }

    
    /**
    * Registers the special dynamic accessors of this instance with the given session.
    * @param ps PersistentSession
    * @throws RepositoryException If registration fails.
    */
    public final void registerSpecialAccessors(PersistentSession ps) throws RepositoryException
    {
        // The three registrations run in order, and a PersistentSessionException from any of them
        // becomes a RepositoryException carrying the session message.
        try
        {
            ps.registerAccessor(NAME_RETRIEVAL, NAME_RETRIEVAL_ACCESSOR);
            ps.registerAccessor(RETRIEVE_REL_WITH_BUSOBJDEF, RETRIEVE_REL_WITH_BUSOBJDEF_ACCESSOR);
            ps.registerAccessor(RETRIEVE_BUSOBJDEF, RETRIEVE_BUSOBJDEF_ACCESSOR);
        }
        catch (PersistentSessionException e)
        {
            CxVector errorParms = new CxVector(2);
            errorParms.addElement("ReposDLMParmReference");
            errorParms.addElement(e.getMessage());
            throw new RepositoryException(this.msg.generateMsg(2004, 7, errorParms));

        }

    }


    /**
    * Creates underlying schema objects for repository entity.
    * @param ps PersistentSession
    * @throws RepositoryException If creation of underlying schema objects fails.
    */

    public final void createSchema(PersistentSession ps) throws RepositoryException
    {
        // Tracing happens before the DBMS check, so an unsupported DBMS is still traced.
        if (isTraceEnabled(6))
        {
            this.printTrace("Create schema for CxReposRelnRoles");
        }


        // The DDL is chosen by the configured repository DBMS. Only these four values create the
        // table; any other value throws before the version row is touched.
        int dbmstype = getConfiguredDbms();

        // Both REPOS_DB_SQL_SERVER and REPOS_DB_SQL_ANYWHERE get nvarchar columns and a clustered
        // unique index on the key.
        if (dbmstype == REPOS_DB_SQL_SERVER || dbmstype == REPOS_DB_SQL_ANYWHERE)
        {
            try
            {
                ps.executeImmediate("create table CxReposRelnRoles"
                                    + " (name nvarchar(80)"
                                    + "not null, "
                                    + "ownerName nvarchar(80)"
                                    + "not null, "
                                    + "ownerVersion nvarchar(30) not null, status integer, "
                                    +"roleType nvarchar(40) null, busObjDefName nvarchar(80)"
                                    +"null, busObjDefVersion nvarchar(30)"
                                    +"null, runTimeTableOwner nvarchar(80)"
                                    +"null, runTimeTableName nvarchar(80)"
                                    +"null, runTimeInstanceIdColumn nvarchar(80)"
                                    +"null, runTimeStatusColumn nvarchar(80)"
                                    +"null, runTimeLStateColumn nvarchar(80)"
                                    +"not null, runTimeLStateTStampColumn nvarchar(80)"
                                    +"null, runTimeUpdateTStampColumn nvarchar(80)"
                                    +"null, runTimeTimeStampColumn nvarchar(80)"
                                    +"null, runTimeSprocName nvarchar(80)"
                                    +"null, runTimeSprocOwner nvarchar(80)"
                                    +"null )");


                // The unique index on (name, ownerName, ownerVersion) allows at most one row per
                // role name within one owner version. The predicate retrieve treats a second
                // matching row as an error.
                ps.executeImmediate("create unique clustered index RelnRoleIndex"
                                    + " on CxReposRelnRoles(name, ownerName, ownerVersion)");
            }
            catch (InterchangeExceptions e)
            {
                throw new RepositoryException(e.getExceptionObject());
            }
        }
        else if (dbmstype == REPOS_DB_ORACLE)
        {
            try
            {
                ps.executeImmediate("create table CxReposRelnRoles"
                                    + " (name varchar(80)"
                                    + "not null, "
                                    + "ownerName varchar(80)"
                                    + "not null, "
                                    + "ownerVersion varchar(30) not null, status integer, "
                                    +"roleType varchar(40) null, busObjDefName varchar(80)"
                                    +"null, busObjDefVersion varchar(30)"
                                    +"null, runTimeTableOwner varchar(80)"
                                    +"null, runTimeTableName varchar(80)"
                                    +"null, runTimeInstanceIdColumn varchar(80)"
                                    +"null, runTimeStatusColumn varchar(80)"
                                    +"null, runTimeLStateColumn varchar(80)"
                                    +"not null, runTimeLStateTStampColumn varchar(80)"
                                    +"null, runTimeUpdateTStampColumn varchar(80)"
                                    +"null, runTimeTimeStampColumn varchar(80)"
                                    +"null, runTimeSprocName varchar(80)"
                                    +"null, runTimeSprocOwner varchar(80)"
                                    +"null )");


                ps.executeImmediate("create unique index RelnRoleIndex"
                                    + " on CxReposRelnRoles(name, ownerName, ownerVersion)");
            }
            catch (InterchangeExceptions e)
            {
                 throw new RepositoryException(e.getExceptionObject());
            }
         }
        // this dbms gets nullable columns without an explicit "null"
        else if (dbmstype == REPOS_DB_DB2)
        {
            try
            {
                ps.executeImmediate("create table CxReposRelnRoles"
                                    + " (name varchar(80)"
                                    + "not null, "
                                    + "ownerName varchar(80)"
                                    + "not null, "
                                    + "ownerVersion varchar(30) not null, status integer, "
                                    +"roleType varchar(40) , busObjDefName varchar(80)"
                                    +", busObjDefVersion varchar(30)"
                                    +", runTimeTableOwner varchar(80)"
                                    +", runTimeTableName varchar(80)"
                                    +", runTimeInstanceIdColumn varchar(80)"
                                    +", runTimeStatusColumn varchar(80)"
                                    +", runTimeLStateColumn varchar(80)"
                                    +"not null, runTimeLStateTStampColumn varchar(80)"
                                    +", runTimeUpdateTStampColumn varchar(80)"
                                    +", runTimeTimeStampColumn varchar(80)"
                                    +", runTimeSprocName varchar(80)"
                                    +", runTimeSprocOwner varchar(80)"
                                    +" )");


                ps.executeImmediate("create unique index RelnRoleIndex"
                                    + " on CxReposRelnRoles(name, ownerName, ownerVersion)");
            }
            catch (InterchangeExceptions e)
            {
                 throw new RepositoryException(e.getExceptionObject());
            }
        }
        else if (dbmstype == REPOS_DB_INFORMIX)
        {
            try
            {
                // The REPOS_DB_INFORMIX branch declares the same columns, with its own unique
                // cluster index syntax.
                ps.executeImmediate("create table CxReposRelnRoles"
                                    + " (name varchar(80)"
                                    + "not null, "
                                    + "ownerName varchar(80)"
                                    + "not null, "
                                    + "ownerVersion varchar(30) not null, status integer, "
                                    +"roleType varchar(40) null, busObjDefName varchar(80)"
                                    +"null, busObjDefVersion varchar(30)"
                                    +"null, runTimeTableOwner varchar(80)"
                                    +"null, runTimeTableName varchar(80)"
                                    +"null, runTimeInstanceIdColumn varchar(80)"
                                    +"null, runTimeStatusColumn varchar(80)"
                                    +"null, runTimeLStateColumn varchar(80)"
                                    +"not null, runTimeLStateTStampColumn varchar(80)"
                                    +"null, runTimeUpdateTStampColumn varchar(80)"
                                    +"null, runTimeTimeStampColumn varchar(80)"
                                    +"null, runTimeSprocName varchar(80)"
                                    +"null, runTimeSprocOwner varchar(80)"
                                    +"null )");


                ps.executeImmediate("create unique cluster index RelnIndex"
                                    + " on CxReposRelnRoles(name, ownerName, ownerVersion)");
            }
            catch (InterchangeExceptions e)
            {
               throw new RepositoryException(e.getExceptionObject());
            }
        }

        else
        {
            // Unsupported repository DBMS values end here before any version bookkeeping.
            throw new RepositoryException(this.msg.generateMsg(2139, 6));
        }

        // Version bookkeeping after the table exists. A missing version row is written, a row
        // holding a different version is deleted and rewritten, and a row already at 4.2.0 is left
        // alone.
        ReposVersion versionHelper = new ReposVersion("CxReposRelnRoles", "4.2.0");
        versionHelper.registerAccessors(ps);

        try
        {
            ReposVersion version = versionHelper.retrieve(ps, "CxReposRelnRoles");

            if (version.getVersion().compareTo("4.2.0") != 0)
            {
                version.delete(ps);
                versionHelper.write(ps);
            }
        }
        catch (ReposEntityNotFoundException e1)
        {
            versionHelper.write(ps);
        }
    }



    /**
      * Retrieve all relationship roles of a specified relationship owner's name and version.
      * @param ownername A String containing a relationship owner's name
      * @param ownerVersion String containing the version associated with the owner.
      * @return The roles associated with the given relationship name and version.
      * @exception RepositoryException If an error occurs in retrieving the relationship roles.
      */
    public final Enumeration retrieve(String ownername, String ownerVersion) throws RepositoryException
    {
        // Opens a session of its own. It builds a role from each row, then loads that role's
        // attributes through another connection and its properties, and releases this session on
        // success and on both failure paths.
        PersistentSession persistentSession = null;
        if (isTraceEnabled(1))
        {
            printTrace(new StringBuffer().append("Retrieving all roles for relationship ").append(ownername).toString());
        }
        CxVector parms = new CxVector(2);
        parms.addElement(ownername);
        parms.addElement(ownerVersion);
        persistentSession = getConnection();
        try
        {
            // Runs the registered RETRIEVE accessor bound with the owner name and version, then
            // iterates the result with hasMoreElements and nextElement.
            persistentSession.doService(RETRIEVE, parms);

            retrievalVector = new Vector();
            while (persistentSession.hasMoreElements())
            {
                // The private constructor maps the row and builds the role's accessor names.
                // Attributes and properties are loaded separately below.
                ReposRelnRole relnRole = new ReposRelnRole((CxVector) persistentSession.nextElement());
                if (isTraceEnabled(1))
                {
                    printTrace(relnRole.getEntityName());
                }

                // The no-argument loadRoleBOAttrs takes and releases its own connection, so
                // loading runs on a separate session while this one is still positioned in its
                // result.
                relnRole.loadRoleBOAttrs();
                relnRole.loadProperties(new StringBuffer().append(msgPrefix)
                                                          .append(" role ")
                                                          .append(relnRole.getEntityName())
                                                          .toString(),
                                        relnRole.getEntityName());
                retrievalVector.addElement(relnRole);
            }
            // The session is released before returning the enumeration over retrievalVector, so
            // the enumeration holds only in-memory roles.
            persistentSession.release();
            return retrievalVector.elements();
        }

        catch (RepositoryException e)
        {
            persistentSession.release();
            throw e;
        }

        catch (Exception e)
        {
            // Exceptions other than RepositoryException are wrapped together with their toString
            // text.
            persistentSession.release();
            throw new RepositoryException(this.msg.generateMsg(2113,
                                          6,
                                          this.msgPrefix,
                                          "relationship definition role",
                                          e.toString()));
        }
    }



    /**
     * Retrieves all roles of a relationship using the given PersistentSession.
     * @param ps PersistentSession
     * @param ownername A String containing a relationship owner's name
     * @param ownerVersion A String containing relationship's version
     * @return The roles of the relationship
     * @exception RepositoryException If an error occurs in retrieving the roles.
     * @exception PersistentSessionException If an error occurs in retrieving the roles.
     */

    protected final Vector retrieve(PersistentSession ps, String ownername, String ownerVersion)
                             throws RepositoryException, PersistentSessionException
    {

        if (isTraceEnabled(1))
        {
            printTrace(new StringBuffer().append("Retrieving all roles for relationship ").append(ownername).toString());
        }
        CxVector parms = new CxVector(2);
        parms.addElement(ownername);
        parms.addElement(ownerVersion);
        // Uses the caller's session and does not release it. All rows are consumed into reposRoles
        // before any attribute or property load sends further queries on the same session.
        ps.doService(RETRIEVE, parms);

        Vector reposRoles = new Vector();
        while (ps.hasMoreElements())
        {
            ReposRelnRole r = new ReposRelnRole((CxVector) ps.nextElement());

            reposRoles.add(r);
        }

        Iterator it = reposRoles.iterator();

        while (it.hasNext())
        {
            ReposRelnRole relnRole = (ReposRelnRole) it.next();

            if (isTraceEnabled(1))
            {
                printTrace(relnRole.getEntityName());
            }

            // Attributes and properties are loaded on the caller's session, in the second pass
            // over the collected roles.
            relnRole.loadRoleBOAttrs(ps);
            relnRole.loadProperties(ps, new StringBuffer().append(msgPrefix)
                                                          .append(" role ")
                                                          .append(relnRole.getEntityName())
                                                          .toString(),
                                    relnRole.getEntityName());

        }
        return reposRoles;
    }


    /**
      * Retrieve a relationship role, using a specified relationship role, the relationship owner's name,
      * and version.
      * @param roleName String containing role name
      * @param ownerName String containing owner's name
      * @param ownerVersion String containing version associated with the given owner
      * @return ReposRelnRole associated with given relationship role
      * @exception RepositoryException If an error occurs in retrieving the relationship role.
      */
    public final ReposRelnRole retrieve(String roleName, String ownerName, String ownerVersion)
                                        throws RepositoryException
    {
        // Retrieves exactly one role by its full key. No match and a duplicate match are both
        // reported as errors, and each exit path releases the session.
        PersistentSession persistentSession = null;

        CxVector parms = new CxVector(3);
        parms.addElement(roleName);
        parms.addElement(ownerName);
        parms.addElement(ownerVersion);

        if (isTraceEnabled(1))
        {
            printTrace(new StringBuffer().append("Retrieving repository relationship role ")
                                         .append(roleName)
                                         .toString());
        }
        persistentSession = getConnection();
        try
        {
            persistentSession.doService(PREDICATE_RETRIEVE, parms);

            // An empty result becomes a not-found exception raised inside the try block, so one of
            // the catch blocks below releases the session before it propagates.
            if (!persistentSession.hasMoreElements())
            {
                CxVector errp = new CxVector();
                errp.addElement("");
                errp.addElement("role");
                errp.addElement(roleName);
                errp.addElement("relationship definition");
                errp.addElement(new StringBuffer().append(ownerVersion).append(" ").append(ownerName).toString());

                throw new ReposEntityNotFoundException(msg.generateMsg(2101, 6, errp));


            }

            ReposRelnRole relnRole = new ReposRelnRole((CxVector) persistentSession.nextElement());
            // Only the properties are loaded here. The attribute table stays null until
            // loadRoleBOAttrs or addRoleBOAttr fills it.
            relnRole.loadProperties(new StringBuffer().append(msgPrefix)
                                                      .append(" role ")
                                                      .append(relnRole.getEntityName())
                                                      .toString(),
                                    relnRole.getEntityName());

            // A second row under the same key breaks the uniqueness the index provides, and is
            // reported rather than ignored.
            if (persistentSession.hasMoreElements())
            {
                throw new RepositoryException(msg.generateMsg(2104,
                                                              6,
                                                              "role",
                                                              relnRole.getEntityName(),
                                                              new StringBuffer().append(ownerVersion)
                                                                                .append(" relationship definition ")
                                                                                .toString(),
                                                              ownerName));

            }
            persistentSession.release();
            return relnRole;
        }

        catch (PersistentSessionException e)
        {
            persistentSession.release();
            throw new RepositoryException(this.msg.generateMsg(2111,
                                          6,
                                          this.msgPrefix,
                                          "role",
                                          roleName,
                                          e.getMessage()));

        }
        catch (RepositoryException e)
        {
            persistentSession.release();
            throw e;
        }

        catch (Exception e)
        {
            CxVector errorParms = new CxVector(4);
            persistentSession.release();

            errorParms.addElement(msgPrefix);
            errorParms.addElement("role");
            errorParms.addElement(roleName);
            // InterchangeExceptions contribute their message; any other exception contributes its
            // toString text.
            if (e instanceof InterchangeExceptions)
            {
                errorParms.addElement(e.getMessage());
            }
            else
            {
                errorParms.addElement(e.toString());
            }
            throw new RepositoryException(this.msg.generateMsg(2111, 6, errorParms));

        }
    }



        /**
        * Loads the required business object attributes of this role,
        * using a connection of its own that is released afterwards.
        *
        * @exception RepositoryException if a repository error occurs
        */
       private void loadRoleBOAttrs() throws RepositoryException
       {
           // The finally block releases the session whether loading succeeds or throws;
           // InterchangeExceptions are rewrapped as RepositoryException.
           PersistentSession ps = this.getConnection();
           try
           {
               this.loadRoleBOAttrs(ps);
           }
           catch (InterchangeExceptions ie)
           {
               throw new RepositoryException(ie.getExceptionObject());
           }
           finally
           {
               if (ps != null)
               {
                   ps.release();
               }
           }
       }


  /**
   * Puts each stored attribute under its name with wrapper status 1. Same-named entries are
   * replaced and other entries are kept. Non-simple roles are then renumbered, because
   * getOrderedAttrList and the procedure layout depend on contiguous parameter indices.
   */
  private void loadRoleBOAttrs(PersistentSession ps)
      throws RepositoryException, PersistentSessionException {
    // Create the table on first use
    if (roleBOAttrs == null) {
      roleBOAttrs = new Hashtable(RepositoryEntity.REPOS_DEFAULT_HASH_TABLE_SIZE);
    }

    ReposRelnRoleBOAttr boAttrHelper = new ReposRelnRoleBOAttr();
    // Attributes are fetched by role name, owner name and owner version string, the same key the
    // role itself is stored under.
    List attrs = boAttrHelper.retrieve(ps, this.getEntityName(),
        this.ownerName, ownerVersion.toString());
    Iterator it = attrs.iterator();
    while (it.hasNext()) {
      ReposRelnRoleBOAttr roleBOAttr = (ReposRelnRoleBOAttr) (it.next());
      SubEntityWrapper tableEntry = new SubEntityWrapper(roleBOAttr, 1);
      roleBOAttrs.put(roleBOAttr.getEntityName(), tableEntry);
    }
    
    if (!isSimpleDataType()) {
      setRoleParameterIndices();
    }
  }


  /**
   * Reads the row in the column order of writeQuery: name, ownerName, ownerVersion, status, then
   * thirteen nullable columns. currIndex advances once per column whether or not the value is
   * null, which keeps later columns aligned. Null text columns become empty strings, while a null
   * busObjDefVersion stays null.
   */
  private final void mapFromVector(CxVector fromVector)
      throws RepositoryException {
    int currIndex = 0;
    CxVector errorParms;

    try {
      setEntityName((String) fromVector.elementAt(currIndex++));
      this.ownerName = (String) fromVector.elementAt(currIndex++);
      // A malformed version string throws CxVersionFormatException, which the second catch reports
      // with the role name.
      this.ownerVersion = new CxVersion( (String) fromVector.elementAt(
          currIndex++)
          );
      status = ( (Integer) fromVector.elementAt(currIndex++)).intValue();
      if (fromVector.elementAt(currIndex) == null) {
        this.roleType = "";
        currIndex++;
      }
      else {
        this.roleType = (String) fromVector.elementAt(currIndex++);
      }

      if (fromVector.elementAt(currIndex) == null) {
        this.busObjDefName = "";
        currIndex++;
      }
      else {
        this.busObjDefName = (String) fromVector.elementAt(currIndex++);
      }

      if (fromVector.elementAt(currIndex) == null) {
        this.busObjDefVersion = null;
        currIndex++;
      }
      else {
        this.busObjDefVersion = new CxVersion( (String) fromVector.elementAt(
            currIndex++));
      }

      if (fromVector.elementAt(currIndex) == null) {
        this.runTimeTableOwner = "";
        currIndex++;
      }
      else {
        this.runTimeTableOwner = (String) fromVector.elementAt(currIndex++);
      }

      if (fromVector.elementAt(currIndex) == null) {
        this.runTimeTable = "";
        currIndex++;
      }
      else {
        this.runTimeTable = (String) fromVector.elementAt(currIndex++);
      }

      if (fromVector.elementAt(currIndex) == null) {
        this.runTimeInstanceIdColumn = "";
        currIndex++;
      }
      else {
        this.runTimeInstanceIdColumn = (String) fromVector.elementAt(
            currIndex++);
      }

      if (fromVector.elementAt(currIndex) == null) {
        this.runTimeStatusColumn = "";
        currIndex++;
      }
      else {
        this.runTimeStatusColumn = (String) fromVector.elementAt(currIndex++);
      }

      if (fromVector.elementAt(currIndex) == null) {
        this.runTimeLStateColumn = "";
        currIndex++;
      }
      else {
        this.runTimeLStateColumn = (String) fromVector.elementAt(currIndex++);
      }

      if (fromVector.elementAt(currIndex) == null) {
        this.runTimeLStateTStampColumn = "";
        currIndex++;
      }
      else {
        this.runTimeLStateTStampColumn = (String) fromVector.elementAt(
            currIndex++);
      }

      if (fromVector.elementAt(currIndex) == null) {
        this.runTimeUpdateTStampColumn = "";
        currIndex++;
      }
      else {
        this.runTimeUpdateTStampColumn = (String) fromVector.elementAt(
            currIndex++);
      }

      if (fromVector.elementAt(currIndex) == null) {
        this.runTimeTimeStampColumn = "";
        currIndex++;
      }
      else {
        this.runTimeTimeStampColumn = (String) fromVector.elementAt(currIndex++);
      }

      if (fromVector.elementAt(currIndex) == null) {
        this.runTimeSprocName = "";
        currIndex++;
      }
      else {
        this.runTimeSprocName = (String) fromVector.elementAt(currIndex++);
      }

      if (fromVector.elementAt(currIndex) == null) {
        this.runTimeSprocOwner = "";
        currIndex++;
      }
      else {
        this.runTimeSprocOwner = (String) fromVector.elementAt(currIndex++);
      }

    }
    catch (ArrayIndexOutOfBoundsException e) {
      errorParms = new CxVector(2);
      errorParms.addElement("");
      if (this.getEntityName() == null) {
        errorParms.addElement("Relationship definition role");
      }
      else {
        errorParms.addElement(this.getEntityName());
      }
      throw new RepositoryException(msg.generateMsg(2001, 6, errorParms));
    }
    catch (CxVersionFormatException e2) {
      errorParms = new CxVector(2);
      errorParms.addElement("");
      if (this.getEntityName() == null) {
        errorParms.addElement("Relationship definition role");
      }
      else {
        errorParms.addElement(this.getEntityName());
      }
      throw new RepositoryException(msg.generateMsg(2001, 7, errorParms));
    }

  } //~ END mapFromVector()

  /**
   * Produces the seventeen values in column order for writeQuery and, after reordering, for
   * updateQuery. Null fields become CxSqlNull entries instead of Java nulls, and ownerVersion is
   * dereferenced directly.
   */
  private final CxVector mapToVector()
      throws RepositoryException {
    CxVector returnVector = new CxVector();

    // Validation comes first, so an overlong name stops the write before any values are built.
    validateObjectAttributes();

    returnVector.addElement(this.getEntityName());
    returnVector.addElement(this.ownerName);
    returnVector.addElement(this.ownerVersion.toString());
    returnVector.addElement(new Integer(status));
    if (roleType == null) {
      returnVector.addElement(new CxSqlNull(5));
    }
    else {
      returnVector.addElement(roleType);
    }
    if (busObjDefName == null) {
      returnVector.addElement(new CxSqlNull(5));
    }
    else {
      returnVector.addElement(busObjDefName);
    }
    if (busObjDefVersion == null) {
      returnVector.addElement(new CxSqlNull(5));
    }
    else {
      returnVector.addElement(busObjDefVersion.toString());
    }
    if (this.runTimeTableOwner == null) {
      returnVector.addElement(new CxSqlNull(5));
    }
    else {
      returnVector.addElement(this.runTimeTableOwner);
    }
    if (this.runTimeTable == null) {
      returnVector.addElement(new CxSqlNull(5));
    }
    else {
      returnVector.addElement(this.runTimeTable);
    }
    if (this.runTimeInstanceIdColumn == null) {
      returnVector.addElement(new CxSqlNull(5));
    }
    else {
      returnVector.addElement(this.runTimeInstanceIdColumn);
    }
    if (this.runTimeStatusColumn == null) {
      returnVector.addElement(new CxSqlNull(5));
    }
    else {
      returnVector.addElement(this.runTimeStatusColumn);
    }
    if (this.runTimeLStateColumn == null) {
      returnVector.addElement(new CxSqlNull(5));
    }
    else {
      returnVector.addElement(this.runTimeLStateColumn);
    }
    if (this.runTimeLStateTStampColumn == null) {
      returnVector.addElement(new CxSqlNull(5));
    }
    else {
      returnVector.addElement(this.runTimeLStateTStampColumn);
    }
    if (this.runTimeUpdateTStampColumn == null) {
      returnVector.addElement(new CxSqlNull(5));
    }
    else {
      returnVector.addElement(this.runTimeUpdateTStampColumn);
    }
    if (this.runTimeTimeStampColumn == null) {
      returnVector.addElement(new CxSqlNull(5));
    }
    else {
      returnVector.addElement(this.runTimeTimeStampColumn);
    }
    if (this.runTimeSprocName == null) {
      returnVector.addElement(new CxSqlNull(5));
    }
    else {
      returnVector.addElement(this.runTimeSprocName);
    }
    if (this.runTimeSprocOwner == null) {
      returnVector.addElement(new CxSqlNull(5));
    }
    else {
      returnVector.addElement(this.runTimeSprocOwner);
    }

    return returnVector;
  }


  /**
   * Checks that the role name does not exceed the maximum name length.
   * @throws RepositoryException if the name is too long
   */
  private void validateObjectAttributes()
      throws RepositoryException {
    // Eighty is the width of the name column in every createSchema branch. setRoleName enforces a
    // stricter 8-character limit, so this check matters for names assigned without it, such as
    // those read by mapFromVector.
    if (this.getEntityName().length() > 80) {
      CxVector errp = new CxVector();
      errp.addElement(msgPrefix); //Role name
      errp.addElement("role");
      errp.addElement(this.getEntityName());
      errp.addElement(String.valueOf(80));
      throw new
          RepositoryException(msg.generateMsg(2154, 6, errp));
    }
    return;
  }


  /**
   * Fills in default run-time table, column and stored procedure names
   * before the role is written.
   */
  public void initializeAndSetDefaultsPriorToWrite(PersistentSession ps)
      throws RepositoryException {

    // Blank or null fields get defaults stored into them, unlike the getters, which only return
    // defaults. For example, owner Order and role Buyer give table Order_Buyer_T and procedure
    // Order_Buyer_SP. Fields already set are kept.
    if (this.runTimeTable == null || this.runTimeTable.trim().equals("")) {
      this.runTimeTable = getDefaultRuntimeTableName();
    }

    if (this.runTimeInstanceIdColumn == null ||
        this.runTimeInstanceIdColumn.trim().equals("")) {
      this.runTimeInstanceIdColumn = "INSTANCEID";
    }

    if (this.runTimeStatusColumn == null ||
        this.runTimeStatusColumn.trim().equals("")) {
      this.runTimeStatusColumn = "STATUS";
    }

    if (this.runTimeLStateColumn == null ||
        this.runTimeLStateColumn.trim().equals("")) {
      this.runTimeLStateColumn = "LOGICAL_STATE";
    }

    if (this.runTimeLStateTStampColumn == null ||
        this.runTimeLStateTStampColumn.trim().equals("")) {
      this.runTimeLStateTStampColumn = "LSTATE_TSTAMP";
    }

    if (this.runTimeUpdateTStampColumn == null ||
        this.runTimeUpdateTStampColumn.trim().equals("")) {
      this.runTimeUpdateTStampColumn = "UPDT_TSTAMP";
    }

    if (this.runTimeTimeStampColumn == null ||
        this.runTimeTimeStampColumn.trim().equals("")) {
      this.runTimeTimeStampColumn = "TSTAMP";
    }

    if (this.runTimeSprocName == null || this.runTimeSprocName.trim().equals("")) {
      this.runTimeSprocName = getDefaultRuntimeSprocName();
    }

    // If this is a business object data type, set the run-time related fields for
    // each role attribute;
    if (!this.isSimpleDataType()) {

      // Attributes inherit the role's business object name and version and its runtime DBMS before
      // computing their own defaults, so setRuntimeDBMS must have been called first.
      Enumeration tempEnumeration = this.getAllRoleBOAttrs();
      ReposRelnRoleBOAttr roleBOAttr;

      while (tempEnumeration.hasMoreElements()) {
        roleBOAttr = (ReposRelnRoleBOAttr) tempEnumeration.nextElement();

        roleBOAttr.setBusObjDefName(this.busObjDefName);
        roleBOAttr.setBusObjDefVersion(this.busObjDefVersion);
        roleBOAttr.setRuntimeDBMS(this.runTimeDBMS);
        roleBOAttr.initializeAndSetDefaultsPriorToWrite(ps);
      }
    }

  }


  /**
   * Checks whether the business object specified by this.busObjDefName
   * exists in the repository.
   * @throws RepositoryException CxVector
   * @return boolean
   */
  public boolean existsBusObj() throws RepositoryException {
    // Business object will not exist until it is specified.
    if (this.busObjDefName == null)
      return false;

    // Check whether the business object exists...
    try {

      // A simple data type role skips the lookup and reports true. For other roles only
      // ReposEntityNotFoundException means absent; other repository errors propagate to the
      // caller.
      if (!this.isSimpleDataType()) {
        ReposBusObjSpecification helper = new ReposBusObjSpecification();
        helper.retrieve(this.busObjDefName);
      }
    }
    catch (ReposEntityNotFoundException rnfe) {
      return false;
    }

    return true;
  }


  /**
   * Checks the role's DBMS, name, required fields, run-time name lengths
   * and role attributes.
   */
  public void validateSchemaInfo()
      throws RepositoryException {

    // Check the values of the DBMS
    if (this.runTimeDBMS != REPOS_DB_ORACLE
        && this.runTimeDBMS != REPOS_DB_SQL_SERVER
        && this.runTimeDBMS != REPOS_DB_DB2) {
      // Only REPOS_DB_ORACLE, REPOS_DB_SQL_SERVER and REPOS_DB_DB2 pass as the runtime DBMS. Other
      // values fail here before any name is checked.
      throw new RepositoryException(msg.generateMsg(2174, 6,
                                                    String.valueOf(this.
          runTimeDBMS),
                                                    this.getEntityName())
                                    );
    }
    //This validates the role name
    validateName(this.getEntityName());

    // The role type, business object name and version are required. Their null checks come before
    // the length checks below.
    if (this.roleType == null) {
      throw new
          RepositoryException(msg.generateMsg(2193,
                                              6, msgPrefix, "Role Type")
                              );
    }

    if (this.busObjDefName == null) {
      throw new
          RepositoryException(msg.generateMsg(2193,
                                              6, msgPrefix,
                                              "Business Object Definition")
                              );
    }

    if (this.busObjDefVersion == null) {
      throw new
          RepositoryException(msg.generateMsg(2193,
                                              6, msgPrefix,
                                              "Business Object Definition Version")
                              );
    }

    // The length checks call length() on the runtime names directly, so defaults must be filled
    // first. Thirty characters is the limit for the table, each column and the procedure name.
    if (this.runTimeTable.length() > 30) {
      throw new
          RepositoryException(msg.generateMsg(2191, 6,
                                              "runtime table name", this.getEntityName(),
                                              this.ownerName, "table name")
                              );
    }

    // Check lengths of the run-time column names
    if (this.runTimeInstanceIdColumn.length() > 30) {
      // Column-name errors use a four-part parameter list: prefix, field label, offending value
      // and the limit 30.
      CxVector errp = new CxVector();
      errp.addElement(msgPrefix);
      errp.addElement("runTimeInstanceIdColumn");
      errp.addElement(this.runTimeInstanceIdColumn);
      errp.addElement(String.valueOf(30));
      throw new
          RepositoryException(msg.generateMsg(2180, 6, errp)
                              );
    }

    if (this.runTimeStatusColumn.length() > 30) {
      CxVector errp = new CxVector();
      errp.addElement(msgPrefix);
      errp.addElement("runTimeStatusColumn");
      errp.addElement(this.runTimeStatusColumn);
      errp.addElement(String.valueOf(30));
      throw new
          RepositoryException(msg.generateMsg(2180, 6, errp)
                              );
    }

    if (this.runTimeLStateColumn.length() > 30) {
      CxVector errp = new CxVector();
      errp.addElement(msgPrefix);
      errp.addElement("runTimeLStateColumn");
      errp.addElement(this.runTimeLStateColumn);
      errp.addElement(String.valueOf(30));
      throw new
          RepositoryException(msg.generateMsg(2180, 6, errp)
                              );
    }

    if (this.runTimeLStateTStampColumn.length() > 30) {
      CxVector errp = new CxVector();
      errp.addElement(msgPrefix);
      errp.addElement("runTimeLStateTStampColumn");
      errp.addElement(this.runTimeLStateTStampColumn);
      errp.addElement(String.valueOf(30));
      throw new
          RepositoryException(msg.generateMsg(2180, 6, errp)
                              );
    }

    if (this.runTimeUpdateTStampColumn.length() > 30) {
      CxVector errp = new CxVector();
      errp.addElement(msgPrefix);
      errp.addElement("runTimeUpdateTStampColumn");
      errp.addElement(this.runTimeUpdateTStampColumn);
      errp.addElement(String.valueOf(30));
      throw new
          RepositoryException(msg.generateMsg(2180, 6, errp)
                              );
    }

    if (this.runTimeTimeStampColumn.length() > 30) {
      CxVector errp = new CxVector();
      errp.addElement(msgPrefix);
      errp.addElement("runTimeTimeStampColumn");
      errp.addElement(this.runTimeTimeStampColumn);
      errp.addElement(String.valueOf(30));
      throw new
          RepositoryException(msg.generateMsg(2180, 6, errp)
                              );
    }

    if (this.runTimeSprocName.length() > 30) {
      throw new
          RepositoryException(msg.generateMsg(2191, 6,
                                              "runtime stored procedure name",
                                              this.getEntityName(), this.ownerName,
                                              "stored procedure name")
                              );
    }

    
    // A non-simple role needs at least one live attribute and at least one key. size() also counts
    // entries marked deleted, while the loop below sees only live ones through getAllRoleBOAttrs.
    if (!this.isSimpleDataType()) {
      if (this.roleBOAttrs == null || this.roleBOAttrs.size() == 0) {
        throw new
            RepositoryException(msg.generateMsg(2193,
                                                6, msgPrefix, "Role Attributes")
                                );
      }

      Enumeration tempEnumeration = this.getAllRoleBOAttrs();
      ReposRelnRoleBOAttr attr;
      boolean atLeastOneKeyAttr = false;

      while (tempEnumeration.hasMoreElements()) {
        attr = (ReposRelnRoleBOAttr) tempEnumeration.nextElement();
        //Check if the key attribute is marked
        if (attr.getIsKey()) {
          atLeastOneKeyAttr = true;
        }

        // Each attribute also validates its own runtime schema information, so one bad attribute
        // fails the whole role.
        attr.validateSchemaInfo();
      }

      //Have to have at least one key attribute
      if (!atLeastOneKeyAttr) {
        throw new
            RepositoryException(msg.generateMsg(2193,
                                                6, msgPrefix, "Key Role Attributes")
                                );
      }
    }
    return;
  }


 
  /**
   * This method removes the work table associated with the role
   */
  public void rmWorkTable(String tblName, PersistentSession ps)
      throws PersistentSessionException {
    // A null name does nothing, and DROP TABLE is issued only when existsTable finds the table
    // under no owner, so a repeated call issues no statement.
    if (tblName == null) {
      return;
    }

    boolean tableExists = ps.existsTable(null, tblName);

    // Drop the work table if it exists
    if (tableExists) {
      String deleteStatement = new StringBuffer().append("DROP TABLE ").append(
          tblName).toString();
      ps.executeImmediate(deleteStatement);
    }
  }

    /**
     *
     * This Method creates the run time tables and indexes for a relationship role
     * It handles both the situation when table and indexes need to be created and
     * when they already exist
     *
     * @exception RepositoryException if something bad happens
     *
     */
    public void createRuntimeTables(PersistentSession PSesh, String reqstRelnType) throws RepositoryException
    {
        // Creates the table when it is missing, or adds missing attribute columns to an existing
        // one. It then creates the instance index if absent and drops and recreates the key index.
        if (isTraceEnabled(1)) {
            printTrace("Creating run time tables and indexes for " + getEntityName());
        }
        // No table to create for an Identity rel of Generic type

        if ((reqstRelnType.equals("Identity")) && (roleType.equals("Generic"))) {
            return;
        }

        // Set up the table name and Index names for Instance and Key indexes.

        String fullTableName = getFullyFormedRunTimeTableName();
        // For a runtime table name of 26 characters or fewer, the base is the table name plus I.
        // Order_Buyer_T gives Order_Buyer_TI, so other DBMS get Order_Buyer_TI_IU and
        // Order_Buyer_TI_IA.
        String baseIndexName = getBaseIndexName();
        String indexName_IU = null; // Instance Index name
        String indexName_IA = null; // Key Index name

        // When the configured repository is REPOS_DB_DB2, underscores are removed and the last two
        // characters dropped before the suffix. Order_Buyer_TI becomes OrderBuyer, giving
        // OrderBuyerIU and OrderBuyerIA.
        if (getConfiguredDbms() == REPOS_DB_DB2) {
            StringTokenizer stok = new StringTokenizer(baseIndexName, "_");
            StringBuffer shortIndexName = new StringBuffer(baseIndexName.length());

            while (stok.hasMoreTokens()) {
                shortIndexName.append(stok.nextToken());

                if (stok.hasMoreTokens()) {
                    shortIndexName.append("");
                }
            }
            shortIndexName.setLength(shortIndexName.length() - 2); // drop the last two characters
            indexName_IU = shortIndexName.toString() + "IU";
            indexName_IA = shortIndexName.toString() + "IA";

        } else {
            indexName_IU = baseIndexName + "_IU";
            indexName_IA = baseIndexName + "_IA";
        }

        // Variables to track table index existence

        boolean existsTable = false;
        boolean existsInstanceIndex = false;
        boolean existsKeyIndex = false;

        // A blank owner is treated as none, so the existence checks receive null instead of an
        // empty schema name.
        String tableOwner = null;

        // We need to use owner only if it is non null and non blank

        if ((runTimeTableOwner != null) && !runTimeTableOwner.trim().equals("")) {
            tableOwner = runTimeTableOwner;
        }

        // Check and see if table already exists.

        try {
            String theTName = runTimeTable;
            existsTable = PSesh.existsTable(tableOwner, runTimeTable);

            // Indexes are looked up only when the table exists. Otherwise both flags stay false
            // and both indexes are created after the table.
            if (existsTable) // Check out Indexes.
            {
                existsInstanceIndex = PSesh.existsIndex(tableOwner, theTName, indexName_IU);
                existsKeyIndex = PSesh.existsIndex(tableOwner, theTName, indexName_IA);
            }
        } catch (InterchangeExceptions iEx) {
            throw new RepositoryException(iEx.getExceptionObject());
        }

        // Handle preexisting table

        if (existsTable) {
            // Need to add any new BO Attributes not represented by pre existing columns

            if (!isSimpleDataType()) {
                // Each attribute whose column is missing is added with ALTER TABLE. Existing
                // columns are not altered or dropped here, so changing an attribute's type does
                // not change its column.
                Enumeration e = roleBOAttrs.elements();

                while (e.hasMoreElements()) {
                    ReposRelnRoleBOAttr rRBO =
                            getBOAttrFromTableEntry(e.nextElement());

                    String columnName = rRBO.getRuntimeColumnName();
                    boolean existsColumn = false;

                    try {
                        existsColumn = PSesh.existsColumn(tableOwner, runTimeTable, columnName);
                    } catch (InterchangeExceptions iEx) {
                        throw new RepositoryException(iEx.getExceptionObject());
                    }

                    if (!existsColumn) // Add the column to the table
                    {
                        String columnType = rRBO.getRuntimeColumnType();

                        if (getRuntimeDBMS() == REPOS_DB_ORACLE) {
                            if ((columnType == "NUMBER") || (columnType == "NUMBER")) {
                                columnType = columnType + " " + "(*,6)";
                            }
                        }

                        // For example, column NAME of type VARCHAR with length 20 gives 'ALTER
                        // TABLE Order_Buyer_T ADD NAME VARCHAR(20)  '. A length of 0 adds no
                        // parenthesised size.
                        String addColumnStmt = "ALTER TABLE " + fullTableName + " ADD " + columnName + " " + columnType
                                + ((rRBO.getRuntimeColumnLength() == 0) ? " "
                                : "(" + new Integer(rRBO.getRuntimeColumnLength()).toString() + ")")
                                + " ";
                        if (getRuntimeDBMS() != REPOS_DB_DB2) {
                            addColumnStmt = addColumnStmt + " ";
                        }

                        try {
                            if (isTraceEnabled(1)) {
                                printTrace(addColumnStmt);
                            }
                            PSesh.executeImmediate(addColumnStmt);
                        } catch (InterchangeExceptions eX) {
                            throw new RepositoryException(eX.getExceptionObject());
                        }
                    }
                }
            } else // a SIMPLE relationship. Do we need a data column or not?
            {

                // Check to see if data column exists

                String columnName = "data";
                // A simple role stores its value in a 255-wide string column named data. It is
                // added with the type spelling of the runtime DBMS, with an explicit null except
                // under REPOS_DB_DB2.
                boolean existsColumn = false;

                try {
                    existsColumn = PSesh.existsColumn(tableOwner, runTimeTable, columnName);
                } catch (InterchangeExceptions iEx) {
                    throw new RepositoryException(iEx.getExceptionObject());
                }

                if (!existsColumn) // add a new column to handle data
                {
                    String dataTypeStr;
                    if (getRuntimeDBMS() == REPOS_DB_ORACLE) {
                        dataTypeStr = "VARCHAR2(255)";
                    } else if (getRuntimeDBMS() == REPOS_DB_DB2) {
                        dataTypeStr = "VARCHAR(255)";
                    } else {
                        dataTypeStr = "nvarchar(255)";
                    }

                    String addColumnStmt;
                    if (getRuntimeDBMS() == REPOS_DB_DB2) {
                        addColumnStmt = "ALTER TABLE " + fullTableName + " ADD "
                                + columnName + " "
                                + dataTypeStr + " ";
                    } else {
                        addColumnStmt = "ALTER TABLE " + fullTableName + " ADD "
                                + columnName + " "
                                + dataTypeStr + " "
                                + "null";
                    }

                    try {
                        if (isTraceEnabled(1)) {
                            printTrace(addColumnStmt);
                        }
                        PSesh.executeImmediate(addColumnStmt);

                    } catch (InterchangeExceptions eX) {
                        throw new RepositoryException(eX.getExceptionObject());
                    }
                }
            } // ! isSimpleDataType else
        } else {
            //
            // The table does not already exist. Create it.
            //
            String stmtCreateTable = "CREATE TABLE " + fullTableName;
            // A new table takes its full definition from createColumnList, which reads the runtime
            // column fields directly, so defaults must already be filled in.
            String stmtColumnList = createColumnList();

            try {
                String fullCreateTableStmt = stmtCreateTable + stmtColumnList;
                if (isTraceEnabled(1)) {
                    printTrace(fullCreateTableStmt);
                }
                PSesh.executeImmediate(fullCreateTableStmt);

            } catch (InterchangeExceptions eX) {
                throw new RepositoryException(eX.getExceptionObject());
            }
        }

        // Create any missing indexes. An existing key index is dropped
        // and created again.

        //
        // Handle Instance Id index creation
        //
        String stmtCreateIndex;

        // The instance index is unique for Identity relationships. Soft delete also changes the
        // third index column (softdelident under REPOS_DB_ORACLE, the logical state timestamp
        // elsewhere), so deleted rows that share an instance id differ in that column.
        if (!existsInstanceIndex) // Create the Instance Id index needed
        {
            if (reqstRelnType.equals("Identity")) {
                stmtCreateIndex = "CREATE UNIQUE INDEX ";
            } else {
                stmtCreateIndex = "CREATE INDEX ";
            }

            try {
                // The index columns differ between run-time DBMS 3 and the others
                String fullCreateIndexStmt;
                if (getRuntimeDBMS() == REPOS_DB_ORACLE) {
                    fullCreateIndexStmt = stmtCreateIndex + indexName_IU + " ON "
                            + fullTableName + " ("
                            + runTimeInstanceIdColumn + ", "
                            + runTimeLStateColumn + ", "
                            + "softdelident" + ")";
                } else {
                    fullCreateIndexStmt = stmtCreateIndex + indexName_IU + " ON "
                            + fullTableName + " ("
                            + runTimeInstanceIdColumn + ", "
                            + runTimeLStateColumn + ", "
                            + runTimeLStateTStampColumn + ")";
                }

                if (isTraceEnabled(1)) {
                    printTrace(fullCreateIndexStmt);
                }
                PSesh.executeImmediate(fullCreateIndexStmt);
            } catch (InterchangeExceptions eX) {
                throw new RepositoryException(eX.getExceptionObject());
            }

        } // stmtCreateIndex is Instance Id Index

        //
        // Handle Key index creation
        //
        if (existsKeyIndex) // Drop it so that it is created again below
        {
            // Dropping even an unchanged key index makes the recreated index follow the current
            // set of key attributes. Under REPOS_DB_SQL_SERVER the index name is qualified with
            // the table.
            try {
                String dropIndex = null;

                if ((runTimeDBMS == REPOS_DB_ORACLE) || (runTimeDBMS == REPOS_DB_DB2)) {
                    dropIndex = "DROP INDEX " + indexName_IA;
                } else if (runTimeDBMS == REPOS_DB_SQL_SERVER) {
                    dropIndex = "DROP INDEX " + fullTableName + "." + indexName_IA;
                }
                if (isTraceEnabled(1)) {
                    printTrace(dropIndex);
                }
                PSesh.executeImmediate(dropIndex);
                // Cleared so that the creation block below runs for the index just dropped.
                existsKeyIndex = false;

            } catch (InterchangeExceptions eX) {
                throw new RepositoryException(eX.getExceptionObject());
            }
        }

        if (!existsKeyIndex) // Create the Key index
        {
            String tempStmt;

            if (reqstRelnType.equals("Identity")) {
                tempStmt = "CREATE UNIQUE INDEX ";
            } else {
                tempStmt = "CREATE INDEX ";
            }
            // Construct Key String

            String keyColumns;

            // Key columns are joined with commas in roleBOAttrs enumeration order. Keys A and B
            // give 'A,B', and the index becomes (A,B, LOGICAL_STATE, third column).
            if (!isSimpleDataType()) {
                Enumeration e = roleBOAttrs.elements();
                boolean isMultipleKeys = false;
                keyColumns = new String();

                while (e.hasMoreElements()) {
                    ReposRelnRoleBOAttr rRBO =
                            getBOAttrFromTableEntry(e.nextElement());

                    if (rRBO.getIsKey()) {
                        if (isMultipleKeys) {
                            keyColumns = keyColumns.concat("," + rRBO.getRuntimeColumnName());
                        } else {
                            isMultipleKeys = true;
                            keyColumns = keyColumns.concat(rRBO.getRuntimeColumnName());
                        }
                    }
                }
            } else {
                keyColumns = "data";
            }

            try {
                // The index columns differ between run-time DBMS 3 and the others
                String fullCreateIndexStmt;
                if (getRuntimeDBMS() == REPOS_DB_ORACLE) {
                    fullCreateIndexStmt = tempStmt + indexName_IA + " ON "
                            + fullTableName + " ("
                            + keyColumns + ", "
                            + runTimeLStateColumn + ", "
                            + "softdelident" + ")";
                } else {
                    fullCreateIndexStmt = tempStmt + indexName_IA + " ON "
                            + fullTableName + " ("
                            + keyColumns + ", "
                            + runTimeLStateColumn + ", "
                            + runTimeLStateTStampColumn + ")";
                }

                if (isTraceEnabled(1)) {
                    printTrace(fullCreateIndexStmt);
                }
                PSesh.executeImmediate(fullCreateIndexStmt);
            } catch (InterchangeExceptions eX) {
                throw new RepositoryException(eX.getExceptionObject());
            }

        } // Create Key index if needed
    }


    /**
     * Generates the role's single stored procedure, which branches on the operation codes, and
     * joins header, exists, add, delete, update and footer sections before one executeImmediate.
     * sequenceID names the instance id source: a sequence for REPOS_DB_ORACLE and REPOS_DB_DB2, or
     * a name/value table for REPOS_DB_SQL_SERVER, in which relnName picks the row.
     * logical_delete_seqname must be set for the REPOS_DB_ORACLE soft delete text.
     */
    public void createRuntimeStoredProcedures(PersistentSession ps, String relnType, String relnName, String sequenceID) throws RepositoryException
    {
        String stmtsSPHeader = "";
        String stmtsSPFooter = "";
        String stmtsExistsParticipant = "";
        String stmtsAddParticipant = "";
        String stmtsDeleteParticipant = "";
        String stmtsUpdateParticipant = "";

        ReposRelnRoleBOAttr orderedAttrList[] = null;

        String stmtCreateSP;

        // With the default column this is '(LOGICAL_STATE != 1)'. It is appended to every key and
        // instance lookup, so soft-deleted rows are invisible to them.
        String notLogicallyDeletedQualifier = formNotLogicallyDeletedQualifier();

        // Owner of stored procedure's schema
        String sprocOwner = null;
        // A blank owner counts as none, so the existence check and the drop use the bare procedure
        // name.
        if (runTimeSprocOwner != null && !runTimeSprocOwner.trim().equals(""))
        {
            sprocOwner = runTimeSprocOwner;
        }

        if (isTraceEnabled(1))
        {
            printTrace("Creating run time stored procedures for " + this.getEntityName());
        }

        // If the relationship is a one-ary association
        // then don't create the runtime stored procedure
        if (relnType.equals("Identity") && roleType.equals("Generic"))
        {
            return;
        }

        /* determine the key attributes */
        String tableName = this.getFullyFormedRunTimeTableName();
        CxVector keyAttributes = new CxVector();
        CxVector nonKeyAttributes = new CxVector();

        ReposRelnRoleBOAttr attribute;
        CxVector errp;

        // Attributes are split into key and non-key groups. The key group drives the WHERE
        // predicates and the non-key group the update SET list, so a non-simple role without keys
        // is rejected.
        if (!isSimpleDataType())
        {
            Enumeration e = roleBOAttrs.elements();
            while (e.hasMoreElements())
            {
                attribute = getBOAttrFromTableEntry(e.nextElement());

                //	Determine whether this relationship role attribute is a key or non-key attribute
                if (attribute.getIsKey())
                {
                    keyAttributes.addElement(attribute);
                }
                else
                {
                    nonKeyAttributes.addElement(attribute);
                }
            }

            //	Make sure there is at least one key attribute for this role
            if (keyAttributes.size() == 0)
            {
                errp = new CxVector();
                errp.addElement(msgPrefix);
                errp.addElement("Role");
                errp.addElement(getEntityName());
                throw new RepositoryException(msg.generateMsg(2181, 6, errp));
            }
        }

        //
        // Form the key and non-key attribute list in various syntaxes
        //
        // List has comma separated identifiers with no braces
        String keyList = "";
        // With keys K1, K2 and non-key N1 under REPOS_DB_ORACLE: keyList 'K1,K2', keyVarList 'vK1,
        // vK2', keyPredicate 'K1=vK1 AND K2=vK2', nonKeyList 'N1', nonKeyVarList 'vN1',
        // nonKeySetList 'N1=vN1'. REPOS_DB_SQL_SERVER uses the @ prefix and also builds '@K1=K1'
        // select lists.
        String keyVarList = "";
        String keySetList = "";

        String nonKeyList = "";
        String nonKeyVarList = "";
        String nonKeySetList = "";

        String keyPredicate = "";
        String keySelectSetList = "";
        String nonKeySelectSetList = "";

        if (!isSimpleDataType())
        {
            // Non key attributes
            for (int i = 0; i < nonKeyAttributes.size(); i++)
            {
                attribute = (ReposRelnRoleBOAttr) nonKeyAttributes.elementAt(i);

                // A variable is its column name with a prefix, so the header must declare its
                // parameters with the same prefix: v for REPOS_DB_ORACLE and REPOS_DB_DB2, @ for
                // REPOS_DB_SQL_SERVER.
                if (runTimeDBMS == REPOS_DB_ORACLE
                    || runTimeDBMS == REPOS_DB_DB2)
                {
                	//	Form the list of comma-separated attribute column names
                	nonKeyList = nonKeyList.concat(((i == 0) ? "" : ",") + attribute.getRuntimeColumnName());
                	
                	//	Form the list of comma-separated attribute column variable names
                	nonKeyVarList =
                		nonKeyVarList.concat(((i == 0) ? "v" : ",v") + attribute.getRuntimeColumnName());
                	
                	//	Form the list of comma-separated attribute variable to column name assignment statements
                	nonKeySetList =
                		nonKeySetList.concat(
                			((i == 0) ? "" : ", ")
                				+ attribute.getRuntimeColumnName()
                				+ "="
                				+ "v"
                				+ attribute.getRuntimeColumnName());
                }
                else if (runTimeDBMS == REPOS_DB_SQL_SERVER)
                {
                	//	Form the list of comma-separated attribute column names
                	nonKeyList = nonKeyList.concat(((i == 0) ? "" : ",") + attribute.getRuntimeColumnName());
                	
                	//	Form the list of comma-separated attribute column variable names
                	nonKeyVarList =
                		nonKeyVarList.concat(((i == 0) ? "@" : ",@") + attribute.getRuntimeColumnName());
                	
                	//	Form the list of comma-separated attribute variable to column name assignment statements
                	nonKeySetList =
                		nonKeySetList.concat(
                			((i == 0) ? "" : ", ")
                				+ attribute.getRuntimeColumnName()
                				+ "="
                				+ "@"
                				+ attribute.getRuntimeColumnName());
                	
                	//	Form the list of comma-separated attribute column " = " variable name assignment statements
                	nonKeySelectSetList =
                		nonKeySelectSetList.concat(
                			((i == 0) ? "@" : ", @")
                				+ attribute.getRuntimeColumnName()
                				+ "="
                				+ attribute.getRuntimeColumnName());
                }
            }

            // Key Attributes
            for (int i = 0; i < keyAttributes.size(); i++)
            {
                attribute = (ReposRelnRoleBOAttr) keyAttributes.elementAt(i);

                if (runTimeDBMS == REPOS_DB_ORACLE
                    || runTimeDBMS == REPOS_DB_DB2)
                {
                	//	Form the list of comma-separated attribute column names
                	keyList = keyList.concat(((i == 0) ? "" : ",") + attribute.getRuntimeColumnName());
                	
                	//	Form the list of comma-separated attribute variable to column name assignment statements
                	keySetList =
                		keySetList.concat(
                			((i == 0) ? "" : ", ")
                				+ attribute.getRuntimeColumnName()
                				+ "="
                				+ "v"
                				+ attribute.getRuntimeColumnName());

                	//	Form the list of comma-separated attribute column variable names
                	keyVarList =
                		keyVarList.concat(((i == 0) ? "v" : ", v") + attribute.getRuntimeColumnName());
                	
                	//	Form the keyColumn = keyVarColumn predicate for the 'where' clause
                	keyPredicate =
                		keyPredicate.concat(
                			((i == 0) ? "" : " AND ")
                				+ attribute.getRuntimeColumnName()
                				+ "="
                				+ "v"
                				+ attribute.getRuntimeColumnName());
                }
                else if (runTimeDBMS == REPOS_DB_SQL_SERVER)
                {
                	//	Form the list of comma-separated attribute column names
                	keyList = keyList.concat(((i == 0) ? "" : ",") + attribute.getRuntimeColumnName());
                	
                	//	Form the list of comma-separated attribute variable to column name assignment statements
                	keySetList =
                		keySetList.concat(
                			((i == 0) ? "" : ", ")
                				+ attribute.getRuntimeColumnName()
                				+ "="
                				+ "@"
                				+ attribute.getRuntimeColumnName());
                	
                	//	Form the list of comma-separated attribute column " = " variable name assignment statements
                	keySelectSetList = 
                		keySelectSetList.concat(
                			((i == 0) ? "@" : ", @")
                				+ attribute.getRuntimeColumnName()
                				+ "="
                				+ attribute.getRuntimeColumnName());

                	//	Form the list of comma-separated attribute column variable names
                	keyVarList =
                		keyVarList.concat(((i == 0) ? "@" : ", @") + attribute.getRuntimeColumnName());
                	
                	//	Form the keyColumn = keyVarColumn predicate for the 'where' clause
                	keyPredicate =
                		keyPredicate.concat(
                			((i == 0) ? "" : " AND ")
                				+ attribute.getRuntimeColumnName()
                				+ "="
                				+ "@"
                				+ attribute.getRuntimeColumnName());
                }
            }
        }
        else
        {
            // A simple role treats data as its only key. The assignment text 'data = vdata' or
            // 'data = @data' serves as SET list, WHERE predicate and select list alike.
            keyList = "data";
            if (runTimeDBMS == REPOS_DB_ORACLE
                || runTimeDBMS == REPOS_DB_DB2)
            {
                keyVarList = "vdata";
                keySetList = "data = vdata";
            }
            else
            {
                keyVarList = "@data";
                keySetList = "data = @data";
            }
            keyPredicate = keySetList;
            keySelectSetList = keySetList;
        }

        //	Update the ordering number for all key and non-key attributes
        if (!isSimpleDataType())
        {
            // Indices are renumbered before ordering, because getOrderedAttrList places each
            // attribute at its parameter index minus 5.
            this.setRoleParameterIndices();
            orderedAttrList = getOrderedAttrList();
        }

        // Form the stored proc declaration

        if (runTimeDBMS == REPOS_DB_ORACLE)
        {
            // The parameter order matches the call string from setSprocAccessors: operation,
            // instance id, status, timestamp, attributes in parameter-index order, result, errc,
            // errm. OR REPLACE means this branch needs no drop.
            stmtsSPHeader =
                "CREATE OR REPLACE PROCEDURE ";
            stmtsSPHeader += this.getFullyFormedRunTimeSprocName();

            stmtsSPHeader += "(operation IN NUMBER," + "\n" + "v";

            /* copy the instance id */
            stmtsSPHeader += runTimeInstanceIdColumn + " IN OUT NUMBER";

            /* copy the instance status */
            stmtsSPHeader += "\n, v" + runTimeStatusColumn + " IN OUT NUMBER";

            /* copy the timestamp */
            stmtsSPHeader += "\n, v" + this.getRunTimeLStateTStampColumn() + " IN OUT " + "VARCHAR2";

            if (!isSimpleDataType())
            {
                /* copy the attributes */
                int numAttrs = orderedAttrList.length;

                for (int i = 0; i < numAttrs; i++)
                {
                    attribute = orderedAttrList[i];

                    stmtsSPHeader +=
                        ", v"
                            + attribute.getRuntimeColumnName()
                            + " IN OUT "
                            + attribute.getRuntimeColumnType()
                            + "\n";
                }
            }
            else
            {
                // The simple-role value occupies parameter 5, the slot
                // getRuntimeStoredProcedureInputVector and formPrototypeOutputVector use for data.
                stmtsSPHeader += ", vdata IN OUT VARCHAR2";
            }

			// l_row_exists defaults to 'nonexistent'
			stmtsSPHeader += ", result OUT NUMBER,  errc OUT NUMBER, errm OUT VARCHAR2) IS\n l_status NUMBER;\n l_row_exists varchar(30) := 'nonexistent';\nBEGIN\n  result:=0;\n  l_status:=0;\n  errc:=0;\n  errm:='';\n";
        }
        else if (runTimeDBMS == REPOS_DB_DB2)
        {
        	// This branch uses a plain CREATE PROCEDURE, so an existing procedure with the
        	// owner-qualified name is dropped first.
        	boolean exists = false;
        	try
        	{
        		exists = ps.existsStoredProcedure(sprocOwner, this.getFullyFormedRunTimeSprocName());
        	}
            catch (InterchangeExceptions ex)
            {
                RepositoryException interchangeEx = new RepositoryException(ex.getExceptionObject());
                throw interchangeEx;
            }

            //	Only delete the stored proc if it already exists
            if (exists)
            {
                String deleteStatement;
                try
                {
                    deleteStatement = "DROP PROCEDURE " + this.getFullyFormedRunTimeSprocName();
                    ps.executeImmediate(deleteStatement);
                }
                catch (InterchangeExceptions ex)
                {
                    RepositoryException interchangeEx = new RepositoryException(ex.getExceptionObject());
                    throw interchangeEx;
                }
            }
            
	        // Every REPOS_DB_DB2 parameter, including the operation, is declared INOUT, in the
	        // same positional order as the other dialects.
	        stmtsSPHeader = "CREATE PROCEDURE " + this.getFullyFormedRunTimeSprocName() + "(" + "\n" + 
	        			"INOUT voperation INT," + "\n" + 
	        			"INOUT v" + runTimeInstanceIdColumn + " INT," + "\n" + 
	        			"INOUT v" + runTimeStatusColumn + " INT," + "\n" + 
	        			"INOUT v" + this.getRunTimeLStateTStampColumn() + " " + "VARCHAR(255)" + "\n";
		        
	        if ( !isSimpleDataType() )
	        {
	            /* copy the attributes */
	            int numAttrs = orderedAttrList.length;

	            for (int i=0; i < numAttrs; i++)
	            {
	                attribute = orderedAttrList[i];
		            stmtsSPHeader = stmtsSPHeader + ", "+"\n"+ "INOUT v" + attribute.getRuntimeColumnName() + " " +
		            			attribute.getRuntimeColumnType() + (
		            						(attribute.getRuntimeColumnLength() > 0) ?
		            						("(" + attribute.getRuntimeColumnLength() + ")") : ""); 
	            }
	        }
            else
            {
            	stmtsSPHeader += ", INOUT vdata VARCHAR(255)";
            }
	        
            stmtsSPHeader +=	", "+"\n" + "OUT vresult INT, " + "\n" + 
	        						"OUT verrc   INT, " + "\n" + 
	        						"OUT verrm   VARCHAR(255)" + ")" + "\n" + 
	        						"LANGUAGE SQL" + "\n" + 
	        				 		"BEGIN" + "\n";

            // The exit handler stands in for getExceptionStatements. On any SQL exception it
            // stores SQLCODE, a message naming the operation, and the operation code as result,
            // then rolls back.
            stmtsSPHeader += 
        		"DECLARE SQLCODE INT DEFAULT 0;" + "\n" +
        		"DECLARE L_ROW_EXISTS VARCHAR(255);" + "\n" +
				"DECLARE EXIT HANDLER FOR SQLEXCEPTION" + "\n" +
		        "    BEGIN" + "\n" +
		        "    SET verrc = SQLCODE;" + "\n" +
		        "    SET verrm='A DB2 Exception Occurred. op=' || char(voperation) || " + "\n" +
				    "'sqlcode=' || RTRIM(CHAR(verrc));" + "\n" +
				"    SET vresult=voperation;" + "\n" +
				"    ROLLBACK;" + "\n" +
				"END;" + "\n";
            stmtsSPHeader += 
				"SET vresult=0;" + "\n" +
				"SET verrc=0; " + "\n" +
				"SET verrm='';" + "\n" ;
        }
        else if (runTimeDBMS == REPOS_DB_SQL_SERVER)
        {

        	// Existence is checked with the bare procedure name and the owner separately; the drop
        	// below joins them as owner.name.
        	boolean exists = false;
        	try
        	{
        		exists = ps.existsStoredProcedure(sprocOwner, runTimeSprocName);
        	}
            catch (InterchangeExceptions ex)
            {
                RepositoryException interchangeEx = new RepositoryException(ex.getExceptionObject());
                throw interchangeEx;
            }

            //	Only delete the stored proc if it already exists
            if (exists)
            {
                String deleteStatement;
                try
                {
                    deleteStatement = "DROP PROC ";
                    deleteStatement = deleteStatement.concat(
                         ((sprocOwner == null) ? "" : sprocOwner + ".")
                         + runTimeSprocName
					);
                    ps.executeImmediate(deleteStatement);
                }
                catch (InterchangeExceptions ex)
                {
                    RepositoryException interchangeEx = new RepositoryException(ex.getExceptionObject());
                    throw interchangeEx;
                }
            }

            // Parameters get '= null out' defaults, and varchar attribute types become nvarchar.
            // The BEGIN TRAN at the end of the header is closed by COMMIT TRAN in the footer.
            stmtsSPHeader = "CREATE PROC " + this.getFullyFormedRunTimeSprocName();
            stmtsSPHeader = stmtsSPHeader.concat(" \n@operation int, \n@" + runTimeInstanceIdColumn + " int OUT");

            // Status id
            stmtsSPHeader = stmtsSPHeader + ",\n @" + runTimeStatusColumn + " int OUT";

            /* copy the timestamp */
            stmtsSPHeader = stmtsSPHeader
				+ ",\n @" + this.getRunTimeLStateTStampColumn() + " "
				+ "nvarchar" + "(" + 255 + ")"
				+ " = null out ";

            if (!isSimpleDataType())
            {

                /* copy the attributes */
                int numAttrs = orderedAttrList.length;

                for (int i = 0; i < numAttrs; i++)
                {
                    attribute = orderedAttrList[i];

                    String runtimeColumnType = attribute.getRuntimeColumnType();
                    if (runtimeColumnType.equalsIgnoreCase("varchar"))
                    {
                        runtimeColumnType = "nvarchar";
                    }
                                       
                    stmtsSPHeader =
                        stmtsSPHeader
                            + ",\n@"
                            + attribute.getRuntimeColumnName()
                            + " "
                            + runtimeColumnType
                            + ((attribute.getRuntimeColumnLength() > 0) ? ("(" + attribute.getRuntimeColumnLength() + ")") : "")
							+ " = null out "
                            ;
                }
            }
            else
            {
                stmtsSPHeader += ",\n @data nvarchar(255) = null out ";
            }

            stmtsSPHeader += ",\n@result int out"
				+ ",\n@errc int out"
				+ ",\n@errm nvarchar(255) out AS" + "\n"
				+ "SELECT @result=0\n"
				+ "SELECT @errc=0\n"
				+ "SELECT @errm=''\n"
				+ "BEGIN TRAN \n";

        }

        //
        // Form the Exists participant SP
        //
        if (runTimeDBMS == REPOS_DB_ORACLE)
        {

            // Operation 10 reads the instance id and the non-key values of the live row matching
            // the keys into the in/out parameters. The handler turns any error from the SELECT
            // into result 10 with errc and errm set.
            stmtsExistsParticipant =
                "  IF operation=10 THEN"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    -- Exists participant code "
                    + "\n"
                    + "    -- Check to see if a participant exists given the key values "
                    + "\n"
					+ "      SELECT "
                    + runTimeInstanceIdColumn
                    + ((nonKeyList.length() == 0) ? " " : ", " + nonKeyList)
                    + " INTO "
                    + "v"
					+ runTimeInstanceIdColumn
                    + ((nonKeySetList.length() == 0) ? " " : ", " + nonKeyVarList)
                    + " FROM "
                    + tableName
                    + " WHERE "
                    + keyPredicate
                    + " AND " + notLogicallyDeletedQualifier + ";"
                    + "\n"
                    + getExceptionStatements(runTimeDBMS, "\n", 10)
                    + "    END;"
                    + "\n";
        }

        else if (runTimeDBMS == REPOS_DB_DB2)
        {
            // This branch has no per-block handler; errors reach the exit handler declared in the
            // header, which reports the operation code.
            stmtsExistsParticipant = 
					"IF Voperation=10 THEN " + "\n" + 
				 	"    -- Exists participant code " + "\n" +
				 	"    -- Check to see if a participant exists given the key values " + "\n" +
					"    SELECT "
					+ runTimeInstanceIdColumn
					+ ((nonKeyList.length() == 0) ? " " : ", " + nonKeyList)
					+ " " + "\t" + "\tINTO "
					+ "v"
					+ runTimeInstanceIdColumn
					+ ((nonKeySetList.length() == 0) ? " " : ", " + nonKeyVarList)
					+ "\n"
					+ "\t\tFROM "
					+ tableName
					+ "\n"
					+ "\t\tWHERE  " + keyPredicate
					+ " AND " + notLogicallyDeletedQualifier + ";"
					+ "\n";
        }
        else if (runTimeDBMS == REPOS_DB_SQL_SERVER)
        {
            // Operation 10 assigns through '@col=col' select lists, so the out parameters carry
            // the found row's values back to the caller.
            stmtsExistsParticipant =
                "  IF @operation=10"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    /* Exists participant code */"
                    + "\n"
                    + "    /* Check to see if a participant exists given the key values */"
                    + "\n"
					+ "      SELECT @"
					+ runTimeInstanceIdColumn
					+ "=" + runTimeInstanceIdColumn
					+ ((nonKeySelectSetList.length() == 0) ? " " : ", " + nonKeySelectSetList)
					+ " FROM "
                    + tableName
                    + " WHERE "
                    + keyPredicate
                    + " AND " + notLogicallyDeletedQualifier + "\n"
                    + getExceptionStatements(runTimeDBMS, "\n", 10)
                    + "    END"
                    + "\n";

        }

        // Exists the participant given the instance id
        if (runTimeDBMS == REPOS_DB_ORACLE)
        {
            // Operation 11 reads the key and non-key values of the live row with the given
            // instance id. Errors report result 11.
            stmtsExistsParticipant =
                stmtsExistsParticipant
                    + "  ELSIF operation=11 THEN"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    -- Exists participant code "
                    + "\n"
                    + "    -- Check to see if a participant exists given the instance id"
                    + "\n"
                    + "      SELECT "
                    + ((keyList.length() == 0) ? " " : keyList)
                    + ((nonKeyList.length() == 0) ? " " : ", " + nonKeyList)
                    + " INTO "
                    + ((keyVarList.length() == 0) ? " " : keyVarList)
                    + ((nonKeyVarList.length() == 0) ? " " : ", " + nonKeyVarList)
                    + " FROM "
                    + tableName
                    + " WHERE "
                    + runTimeInstanceIdColumn
                    + "=v"
                    + runTimeInstanceIdColumn
                    + " AND " + notLogicallyDeletedQualifier + ";"
                    + "\n"
                    + getExceptionStatements(runTimeDBMS, "\n", 11)
                    + "    END;"
                    + "\n";

        }
        
        else if (runTimeDBMS == REPOS_DB_DB2)
        {
            stmtsExistsParticipant = stmtsExistsParticipant
				+ "ELSEIF voperation=11" + " " + " THEN" + "\n"
				+ "    -- Exists participant code " + "\n"
				+ "    -- Check to see if a participant exists given the instance id" + "\n" 
				+ "\tSELECT "
				+ ((keyList.length() == 0) ? " " : keyList)
				+ ((nonKeyList.length() == 0) ? " " : ", " + nonKeyList)
				+ "\n"
				+ "\tINTO "
				+ ((keyVarList.length() == 0) ? " " : keyVarList)
				+ ((nonKeyVarList.length() == 0) ? " " : ", " + nonKeyVarList)
				+ " "
				+ "\tFROM "
				+ tableName
				+ "\n"
				+ "\tWHERE "
				+ runTimeInstanceIdColumn
				+ "=v"
				+ runTimeInstanceIdColumn
				+ " AND " + notLogicallyDeletedQualifier + ";"
				+ "\n";
        }
        else if (runTimeDBMS == REPOS_DB_SQL_SERVER)
        {
            stmtsExistsParticipant =
                stmtsExistsParticipant
                    + "  ELSE IF @operation=11"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    /* Exists participant code */"
                    + "\n"
                    + "    /* Check to see if a participant exists given the instance id*/"
                    + "\n"
                    + "      SELECT "
                    + ((keySelectSetList.length() == 0) ? " " : keySelectSetList)
                    + ((nonKeySelectSetList.length() == 0) ? " " : ", " + nonKeySelectSetList)
                    + " FROM "
                    + tableName
                    + " WHERE "
                    + runTimeInstanceIdColumn
                    + "=@"
                    + runTimeInstanceIdColumn
                    + " AND " + notLogicallyDeletedQualifier + "\n"
                    + getExceptionStatements(runTimeDBMS, "\n", 11)
                    + "    END"
                    + "\n";
        }

        //
        // form the Add participant SP
        //
        if (runTimeDBMS == REPOS_DB_ORACLE)
        {
            // Add the participant with and without an ID allocation
            if (relnType.equals("Identity"))
            {
            	// Identity add: a live row with the same key means no insert; its id is returned
            	// with result 2. Otherwise operation 21 draws a new id from the sequence and
            	// operation 20 keeps the caller's id. The insert writes state 0, null logical
            	// state and update timestamps, the current time and a null softdelident.
            	stmtsAddParticipant =
					"  ELSIF operation=20 OR operation=21"
						+ " THEN"
                    + "\n" 
					+ "    BEGIN"
					+ "\n"
						+ "    -- ADD participant code "
						+ "\n"
						+ "    -- Insert the participant into the table "
						+ "\n"
						+ "    -- First generate the ID if required "
						+ "\n"
						+ "      BEGIN "
						+ "\n"
						+ "        SELECT 'exists' INTO l_row_exists"+ "\n"+"          FROM dual"
						+ "\n"
						+ "          WHERE EXISTS (SELECT "
                        + getRunTimeInstanceIdColumn() 
                        + " FROM "
                        + tableName
                        + " WHERE "
                        + keyPredicate
                        + " AND " + notLogicallyDeletedQualifier + ");"
						+ "\n"
						+ "        EXCEPTION" + "\n" +
						"          WHEN NO_DATA_FOUND THEN NULL;" + "\n" +
						"      END;" + "\n" + 
						"      IF ('exists' = l_row_exists) THEN "
						+ "\n"
						+ "        BEGIN"
						+ "\n"
						+ "          SELECT "
						+ getRunTimeInstanceIdColumn()
						+ " INTO v"
						+ getRunTimeInstanceIdColumn()
						+ "\n"
						+ "            FROM "
						+ tableName
						+ "\n"
						+ "            WHERE "
                        + keyPredicate
                        + " AND " + notLogicallyDeletedQualifier + ";"
						+ "\n"
						+ "            result := "
						+ 2
						+ ";"
						+ "\n"
						+ "        END;"
						+ "\n"
						+ "      ELSE"
						+ "\n"
						+ "        BEGIN"
						+ "\n"
						+ "          IF operation="
						+ "21"
						+ " THEN"
						+ "\n"
						+ "            BEGIN"
						+ "\n"
						+ "              SELECT "
						+ sequenceID
						+ ".nextval"
						+ " INTO v"
						+ getRunTimeInstanceIdColumn()
						+ " FROM DUAL;"
						+ "\n"
						+ "            END;"
						+ "\n"
						+ "          END IF;"
						+ "\n"
						+ "          INSERT INTO "
						+ tableName
						+ " ("
						+ getRunTimeInstanceIdColumn()
						+ ", "
						+ getRunTimeStatusColumn()
						+ ", "
						+ getRunTimeLStateColumn()
						+ ", "
						+ getRunTimeLStateTStampColumn()
						+ ", "
						+ getRunTimeUpdateTStampColumn()
						+ ", "
						+ getRunTimeTimeStampColumn()
                        + ", " + "softdelident"
						+ ((keyList.length() == 0)
							? " "
							: ", " + keyList)
						+ ((nonKeyList.length() == 0)
							? " "
							: ", " + nonKeyList)
						+ ")"
                        + "\n"
                        + "            VALUES (v"
                        + getRunTimeInstanceIdColumn()
                        + ", "
                        + "v"
                        + getRunTimeStatusColumn()
                        + ", "
                        + 0
                        + ", "
                        + "null"
                        + ", "
						+ "null"
						+ ", SYSDATE, "
						+ "null"
						+ ((keyVarList.length() == 0)
							? " "
							: ", " + keyVarList)
						+ ((nonKeyVarList.length() == 0)
							? " "
							: ", " + nonKeyVarList)
						+ ");"
						+ "\n"
						+ getExceptionStatements(runTimeDBMS, "\n", 20)
						+ "        END;"
						+ "\n"
						+ "      END IF;"
						+ "\n"
						+ "    END;"
						+ "\n";
            }
			else {
            // Non-Identity add skips the duplicate check, so a second row with the same key values
            // is inserted under another instance id.
            stmtsAddParticipant =
                "  ELSIF operation=20 OR operation=21"
                    + " THEN"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    -- ADD participant code "
                    + "\n"
                    + "    -- Insert the participant into the table "
                    + "\n"
                    + "    -- First generate the ID if required "
                    + "\n"
                    + "      IF operation=21"
                    + " THEN"
                    + "\n"
                    + "        BEGIN"
                    + "\n"
                    + "          SELECT "
                    + sequenceID
					+ ".nextval"
                    + " INTO v"
                    + getRunTimeInstanceIdColumn()
                    + " FROM DUAL;"
                    + "\n"
                    + "        END;"
                    + "\n"
                    + "      END IF;"
                    + "\n"
                    + "      INSERT INTO "
                    + tableName
                    + " ("
                    + getRunTimeInstanceIdColumn()
                    + ", "
                    + getRunTimeStatusColumn()
                    + ", "
                    + getRunTimeLStateColumn()
                    + ", "
                    + getRunTimeLStateTStampColumn()
                    + ", "
                    + getRunTimeUpdateTStampColumn()
                    + ", "
                    + getRunTimeTimeStampColumn()
                    + ", " + "softdelident"
                    + ((keyList.length() == 0)
                        ? " "
                        : ", " + keyList)
                    + ((nonKeyList.length() == 0)
                        ? " "
                        : ", " + nonKeyList)
                    + ")"
                    + "\n"
                    + "        VALUES (v"
                    + getRunTimeInstanceIdColumn()
                    + ", "
                    + "v"
                    + getRunTimeStatusColumn()
                    + ", "
                    + 0
                    + ", "
                    + "null"
                    + ", "
                    + "null"
                    + ", SYSDATE, "
                    + "null"
                    + ((keyVarList.length() == 0)
                        ? " "
                        : ", " + keyVarList)
                    + ((nonKeyVarList.length() == 0)
                        ? " "
                        : ", " + nonKeyVarList)
                    + ");"
                    + "\n"
                    + getExceptionStatements(runTimeDBMS, "\n", 20)
                    + "    END;"
                    + "\n";
            }

        }
        else if (runTimeDBMS == REPOS_DB_DB2)
        {
            // Add the participant with and without an ID allocation
            if (relnType.equals("Identity"))
            {
            	// NOT FOUND leaves l_row_exists null through the continue handler. The insert
            	// lists no softdelident, because createColumnList adds that column only for
            	// REPOS_DB_ORACLE.
            	stmtsAddParticipant = 
					"ELSEIF voperation=20 OR voperation=21 THEN" + "\n" + 
					"    -- ADD participant code " + "\n" +
					"    -- Insert the participant into the table "+ "\n" +
					"    -- First generate the ID if required " + "\n" +
					"  BEGIN " + "  DECLARE CONTINUE HANDLER FOR NOT FOUND BEGIN SET l_row_exists = NULL; END; " +
					" -- do nothing if not found " +
							"\n" + 
					"\tSELECT 'exists' INTO l_row_exists" + "\n" + 
					"\t\tFROM SYSIBM.SYSDUMMY1" + "\n" +
					"\t\tWHERE EXISTS (SELECT "
                    + getRunTimeInstanceIdColumn() 
                    + " FROM "
                    + tableName
                    + " WHERE "
                    + keyPredicate
                    + " AND " + notLogicallyDeletedQualifier + ");"
					+ "\n"
					+ "  END;" + "\n" 
					+ "\tIF ('exists' = l_row_exists) THEN "
					+ "\n"
					+ "\t\tSELECT " + getRunTimeInstanceIdColumn() + " "
					+ "\t\t\tINTO v"
					+ getRunTimeInstanceIdColumn() + "\n" 
					+ "      FROM " + tableName
					+ "\n" 
					+ "      WHERE " + keyPredicate + " AND " + notLogicallyDeletedQualifier + ";"
					+ "\n"
					+ "\t\tSET vresult = " + 2 + ";" + "\n" 
					+ "\tELSE" + "\n" + 
					"\t\tIF voperation=" + "21" + " THEN"
							+ "\n" 
					+ "      \tVALUES NEXTVAL FOR " + sequenceID 
							+ " INTO v"
							+ getRunTimeInstanceIdColumn() + ";" + "\n" 
					+ " \t\tEND IF;"
							+ "\n" 
					+ "\t\tINSERT INTO " + tableName + " ("
							+ getRunTimeInstanceIdColumn() + ", " + getRunTimeStatusColumn() + ", "
							+ getRunTimeLStateColumn() + ", " + getRunTimeLStateTStampColumn() + ", "
							+ getRunTimeUpdateTStampColumn() + ", " + getRunTimeTimeStampColumn()
							+ ((keyList.length() == 0) ? " " : ", " + keyList)
							+ ((nonKeyList.length() == 0) ? " " : ", " + nonKeyList)
							+ ")" + "\n" 
					+ "\t\tVALUES (  v"
							+ getRunTimeInstanceIdColumn() + ", " + "v" + getRunTimeStatusColumn()
							+ ", " + 0 + ", "
							+ "null" + ", " 
							+ "null"+ ", CURRENT TIMESTAMP "
							+ ((keyVarList.length() == 0) ? " " : ", " + keyVarList)
							+ ((nonKeyVarList.length() == 0) ? " " : ", " + nonKeyVarList)
							+ ");"
					+ "\n" 
					+ "\tEND IF;" + "\n" 
					+ "\n";
            }
			else {
				// Same flow as the non-Identity add of the other dialects: an optional id from the
				// sequence, then an unconditional insert.
				stmtsAddParticipant = 
					"ELSEIF voperation=20 OR voperation=21 THEN" + "\n" + 
					"    -- ADD participant code " + "\n" +
					"    -- Insert the participant into the table "+ "\n" +
					"    -- First generate the ID if required " + "\n" +
					"      IF voperation=21 THEN" + "\n" +
					"          VALUES NEXTVAL FOR " + sequenceID + " INTO v" + getRunTimeInstanceIdColumn() + ";" + "\n" + 
					"      END IF;" + 
					"      INSERT INTO " + tableName + " ("
							+ getRunTimeInstanceIdColumn() + ", " + getRunTimeStatusColumn() + ", "
							+ getRunTimeLStateColumn() + ", " + getRunTimeLStateTStampColumn() + ", "
							+ getRunTimeUpdateTStampColumn() + ", " + getRunTimeTimeStampColumn()
							+ ((keyList.length() == 0) ? " " : ", " + keyList)
							+ ((nonKeyList.length() == 0) ? " " : ", " + nonKeyList)
							+ ")" + "\n" 
					+ "\t\tVALUES (v"
							+ getRunTimeInstanceIdColumn() + ", " + "v" + getRunTimeStatusColumn()
							+ ", " + 0 + ", "
							+ "null" + ", " 
							+ "null"+ ", CURRENT TIMESTAMP "
							+ ((keyVarList.length() == 0) ? " " : ", " + keyVarList)
							+ ((nonKeyVarList.length() == 0) ? " " : ", " + nonKeyVarList)
							+ ");"
							+ "\n" 
					+ "\n";
            }
        }
        else if (runTimeDBMS == REPOS_DB_SQL_SERVER)
        {
            // Add the participant with and without an ID allocation
            if (relnType.equals("Identity"))
            {
            // For operation 21 the name/value row for relnName is incremented and read back, then
            // COMMIT TRAN and BEGIN TRAN commit the id allocation before the insert runs. A
            // duplicate key returns the existing id with result 2.
            stmtsAddParticipant =
                "  ELSE IF @operation=20 or @operation=21"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "      IF NOT EXISTS (SELECT "
                    + getRunTimeInstanceIdColumn()
                    + "\n"
                    + "                     FROM "
                    + tableName
                    + "\n"
                    + "                     WHERE "
                    + keyPredicate
                    + " AND " + notLogicallyDeletedQualifier + ")"
                    + "\n"
                    + "        BEGIN"
                    + "\n"
                    + "          /* ADD participant code */"
                    + "\n"
                    + "          /* Insert the participant into the table */"
                    + "\n"
                    + "          /* First generate the ID if required */"
                    + "\n"
                    + "          IF @operation="
                    + "21"
                    + "\n"
                    + "            BEGIN"
                    + "\n"
                    + "              UPDATE "
                    + sequenceID
                    + " SET value = value + 1"
                    + " WHERE name='"
                    + relnName
                    + "'"
                    + "\n"
                    + "              SELECT @"
                    + getRunTimeInstanceIdColumn()
                    + " = value FROM "
                    + sequenceID
                    + " WHERE name='"
                    + relnName
                    + "'"
                    + "\n"
                    + "              COMMIT TRAN"
                    + "\n"
                    + "              BEGIN TRAN"
                    + "\n"
                    + "            END"
                    + "\n"
                    + "            INSERT INTO "
                    + tableName
                    + " ("
                    + getRunTimeInstanceIdColumn()
                    + ", "
                    + getRunTimeStatusColumn()
                    + ", "
                    + getRunTimeLStateColumn()
                    + ", "
                    + getRunTimeLStateTStampColumn()
                    + ", "
                    + getRunTimeUpdateTStampColumn()
                    + ", "
                    + getRunTimeTimeStampColumn()
                    + ((keyList.length() == 0)
                        ? " "
                        : ", " + keyList)
                    + ((nonKeyList.length() == 0)
                        ? " "
                        : ", " + nonKeyList)
                    + ")"
                    + "\n"
                    + "                VALUES ("
                    + "@"
                    + getRunTimeInstanceIdColumn()
                    + ","
                    + "@"
                    + getRunTimeStatusColumn()
                    + ","
                    + 0
                    + ", "
                    + "null"
                    + ", "
                    + "null"
                    + ","
                    + "GETDATE()"
                    + ((keyVarList.length() == 0)
                        ? " "
                        : ", " + keyVarList)
                    + ((nonKeyVarList.length() == 0)
                        ? " "
                        : ", " + nonKeyVarList)
                    + ")"
                    + "\n"
                    + getExceptionStatements(runTimeDBMS, "\n", 20)
                    + "        END"
                    + "\n"
                    + "      ELSE"
                    + "\n"
                    + "        BEGIN"
                    + "\n"
                    + "          SELECT @"
                    + getRunTimeInstanceIdColumn()
                    + " = "
                    + getRunTimeInstanceIdColumn()
                    + "\n"
                    + "                     FROM "
                    + tableName
                    + "\n"
                    + "                     WHERE "
                    + keyPredicate
                    + " AND " + notLogicallyDeletedQualifier + "\n"
                    + "          SELECT @result="
                    + 2
                    + "\n"
                    + "        END"
                    + "\n"
                    + "    END"
                    + "\n";
            }
			else {
            // Non-Identity form: the same id allocation and commit, then the insert without any
            // duplicate check.
            stmtsAddParticipant =
                "  ELSE IF @operation=20 or @operation=21"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    /* ADD participant code */"
                    + "\n"
                    + "    /* Insert the participant into the table */"
                    + "\n"
                    + "    /* First generate the ID if required */"
                    + "\n"
                    + "      IF @operation="
                    + "21"
                    + "\n"
                    + "      BEGIN"
                    + "\n"
                    + "        UPDATE "
                    + sequenceID
                    + " SET value = value + 1"
                    + " WHERE name='"
                    + relnName
                    + "'"
                    + "\n"
                    + "        SELECT @"
                    + getRunTimeInstanceIdColumn()
                    + " = value FROM "
                    + sequenceID
                    + " WHERE name='"
                    + relnName
                    + "'"
                    + "\n"
                    + "        COMMIT TRAN"
                    + "\n"
                    + "        BEGIN TRAN"
                    + "\n"
                    + "      END"
                    + "\n"
                    + "      INSERT INTO "
                    + tableName
                    + " ("
                    + getRunTimeInstanceIdColumn()
                    + ", "
                    + getRunTimeStatusColumn()
                    + ", "
                    + getRunTimeLStateColumn()
                    + ", "
                    + getRunTimeLStateTStampColumn()
                    + ", "
                    + getRunTimeUpdateTStampColumn()
                    + ", "
                    + getRunTimeTimeStampColumn()
                    + ((keyList.length() == 0)
                        ? " "
                        : ", " + keyList)
                    + ((nonKeyList.length() == 0)
                        ? " "
                        : ", " + nonKeyList)
                    + ")"
                    + "\n"
                    + "        VALUES ("
                    + "@"
                    + getRunTimeInstanceIdColumn()
                    + ","
                    + "@"
                    + getRunTimeStatusColumn()
                    + ","
                    + 0
                    + ", "
                    + "null"
                    + ", "
                    + "null"
                    + ","
                    + "GETDATE()"
                    + ((keyVarList.length() == 0)
                        ? " "
                        : ", " + keyVarList)
                    + ((nonKeyVarList.length() == 0)
                        ? " "
                        : ", " + nonKeyVarList)
                    + ")"
                    + "\n"
                    + getExceptionStatements(runTimeDBMS, "\n", 20)
                    + "    END"
                    + "\n";
            }
        }

        //
        // form the Delete participant SP
        //
        if (runTimeDBMS == REPOS_DB_ORACLE)
        {
            // Delete the participant given the key values
            stmtsDeleteParticipant =
                "  ELSIF operation=30 THEN"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    -- DELETE participant code "
                    + "\n"
                    + "    -- Delete the participant given the key values"
                    + "\n"
                    + "      DELETE FROM "
                    + tableName
                    + " WHERE "
                    + keyPredicate
                    + " AND " + notLogicallyDeletedQualifier + ";"
                    + "\n"
                    + getExceptionStatements(runTimeDBMS, "\n", 30)
                    + "    END;"
                    + "\n"
                    + "  ELSIF operation="
                    + "35"
                    + " THEN"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    -- SOFT DELETE participant code "
                    + "\n"
                    + "    -- Mark the participant as deleted given the key values"
                    + "\n"
                    + "      UPDATE "
                    + tableName
					+ " SET "
					+ getRunTimeLStateColumn()
					+ " = "
					+ 1
					+ ", " + getRunTimeLStateTStampColumn() + " = SYSDATE,"
                    + "softdelident" + " = " + logical_delete_seqname + ".nextval "
					+ " WHERE "
                    + keyPredicate
                    + " AND " + notLogicallyDeletedQualifier + ";"
                    + "\n"
                    + getExceptionStatements(runTimeDBMS, "\n", 35)
                    + "    END;"
                    + "\n";

        }
        else if (runTimeDBMS == REPOS_DB_DB2)
        {
            // Delete the participant given the key values
            stmtsDeleteParticipant = 
					"ELSEIF voperation= 30 THEN" + "\n" + 
					"    -- DELETE participant code " + "\n" +
					"    -- Delete the participant given the key values"+ "\n" +
					"\tDELETE FROM " + tableName 
					+ "\tWHERE "+ keyPredicate + " AND " + notLogicallyDeletedQualifier + ";"
					+ "\n";
            // Soft deletes set logical state 1 and stamp the logical state timestamp with the
            // current time. Only the REPOS_DB_ORACLE text also assigns softdelident, since only
            // that dialect's table has the column. Hard and soft deletes both touch only rows not
            // yet logically deleted.
            stmtsDeleteParticipant +=  
					"ELSEIF voperation=" + "35" + " THEN" + "\n" + 
					"    -- SOFT DELETE participant code " + "\n" +
					"    -- Mark the participant as deleted given the key values"+ "\n" 
					+ "\tUPDATE " +tableName + "\n"
                    + " \tSET "
					+ getRunTimeLStateColumn() + " = "
					+ 1
					+ ", " + getRunTimeLStateTStampColumn() + " = CURRENT TIMESTAMP"
                    + "\tWHERE "
					+ keyPredicate
					+ " AND " + notLogicallyDeletedQualifier + ";"
					+ "\n";
        }
        else if (runTimeDBMS == REPOS_DB_SQL_SERVER)
        {
            // Delete the participant given the key values
            stmtsDeleteParticipant =
                "  ELSE IF @operation=30"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    /* DELETE participant code */"
                    + "\n"
                    + "    /* Delete the participant given the key values */"
                    + "\n"
                    + "      DELETE FROM "
                    + tableName
                    + " WHERE "
                    + keyPredicate
                    + " AND " + notLogicallyDeletedQualifier + "\n"
                    + getExceptionStatements(runTimeDBMS, "\n", 30)
                    + "    END"
                    + "\n"
                    + "  ELSE IF @operation="
                    + "35"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    /* SOFT DELETE participant code */"
                    + "\n"
                    + "    /* Mark the participant as deleted given the key values */"
                    + "\n"
                    + "      UPDATE "
                    + tableName
                    + " SET "
					+ getRunTimeLStateColumn()
					+ "="+ 1 
					+ ", " + getRunTimeLStateTStampColumn() + "=" + "GETDATE()"
                    + " WHERE "
					+ keyPredicate
					+ " AND " + notLogicallyDeletedQualifier + "\n"
					+ getExceptionStatements(runTimeDBMS, "\n", 35)
                    + "    END"
                    + "\n";
        }

        // Delete the participant given the instance ID
        if (runTimeDBMS == REPOS_DB_ORACLE)
        {

            // Operations 31 and 36 act on the row with the given instance id instead of the key
            // values, under the same not-deleted filter.
            stmtsDeleteParticipant =
                stmtsDeleteParticipant
                    + "  ELSIF operation=31 THEN"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    -- DELETE participant code "
                    + "\n"
                    + "    -- Delete the participant given the instance ID"
                    + "\n"
                    + "      DELETE FROM "
                    + tableName
                    + " WHERE "
                    + runTimeInstanceIdColumn
                    + "=v"
                    + runTimeInstanceIdColumn
                    + " AND " + notLogicallyDeletedQualifier + ";"
                    + "\n"
                    + getExceptionStatements(runTimeDBMS, "\n", 31)
                    + "    END;"
                    + "\n"
                    + "  ELSIF operation="
                    + "36"
                    + " THEN"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    -- SOFT DELETE participant code "
                    + "\n"
                    + "    -- Mark the participant as deleted given the instance ID"
                    + "\n"
                    + "      UPDATE "
                    + tableName
                    + " SET "
					+ getRunTimeLStateColumn()
					+ "="
					+ 1
					+ ", " + getRunTimeLStateTStampColumn() + " = SYSDATE,"
                    + "softdelident" + " = " + logical_delete_seqname + ".nextval "
                    + " WHERE "
                    + runTimeInstanceIdColumn
                    + "=v"
                    + runTimeInstanceIdColumn
                    + " AND " + notLogicallyDeletedQualifier + ";"
                    + "\n"
                    + getExceptionStatements(runTimeDBMS, "\n", 36)
                    + "    END;"
                    + "\n";
        }
        else if (runTimeDBMS == REPOS_DB_DB2)
        {
            stmtsDeleteParticipant +=  
					"ELSEIF voperation=31 THEN" + "\n" + 
					"    -- DELETE participant code " + "\n" +
					"    -- Delete the participant given the instance ID"+ "\n" +
					"\tDELETE FROM " + tableName + "" + "\n" +
					"\tWHERE " + runTimeInstanceIdColumn + "=v" + runTimeInstanceIdColumn + " " + "\t" + "\t" +
					"AND " + notLogicallyDeletedQualifier + ";"
					+ "\n";
            stmtsDeleteParticipant +=  
					"ELSEIF voperation=" + "36" + " THEN" + "\n" + 
					"    -- SOFT DELETE participant code " + "\n" +
					"    -- Mark the participant as deleted given the instance ID"+ "\n" +
					"\tUPDATE " +tableName + "\n" +
					"\tSET " 
					+ getRunTimeLStateColumn() + "=" + 1 + ", " + getRunTimeLStateTStampColumn() + " = CURRENT TIMESTAMP"
					+"\tWHERE " + runTimeInstanceIdColumn + "=v" + runTimeInstanceIdColumn + " " +
					"AND " + notLogicallyDeletedQualifier + ";"
					+ "\n";
        }
        else if (runTimeDBMS == REPOS_DB_SQL_SERVER)
        {
            stmtsDeleteParticipant =
                stmtsDeleteParticipant
                    + "  ELSE IF @operation=31"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    /* DELETE participant code */"
                    + "\n"
                    + "    /* Delete the participant given the instance ID */"
                    + "\n"
                    + "      DELETE FROM "
                    + tableName
                    + " WHERE "
                    + runTimeInstanceIdColumn
                    + "=@"
                    + runTimeInstanceIdColumn
                    + " AND " + notLogicallyDeletedQualifier + "\n"
                    + getExceptionStatements(runTimeDBMS, "\n", 31)
                    + "    END"
                    + "\n"
                    + "  ELSE IF @operation="
                    + "36"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    /* SOFT DELETE participant code */"
                    + "\n"
                    + "    /* Mark the participant as deleted given the instance ID */"
                    + "\n"
                    + "      UPDATE "
                    + tableName
                    + " SET "
					+ getRunTimeLStateColumn()
					+ "="
					+ 1
					+ ", " + getRunTimeLStateTStampColumn() + "=" + "GETDATE()"
                    + " WHERE "
                    + runTimeInstanceIdColumn
                    + "=@"
					+ runTimeInstanceIdColumn + " AND " + notLogicallyDeletedQualifier + "\n"
					+ getExceptionStatements(runTimeDBMS, "\n", 36)
                    + "    END"
                    + "\n";
        }

        // Delete the participant given the instance id and key values
        if (runTimeDBMS == REPOS_DB_ORACLE)
        {

            // Operations 32 and 37 need both the instance id and the keys to match. Operation 39
            // undeletes only a deleted row (state 1) whose logical state timestamp equals the
            // value passed in, then resets state to 0, clears the timestamp and renews
            // softdelident.
            stmtsDeleteParticipant =
                stmtsDeleteParticipant
                    + "  ELSIF operation=32 THEN"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    -- DELETE participant code "
                    + "\n"
                    + "    -- Delete the participant given the key and instance id values"
                    + "\n"
                    + "      DELETE FROM "
                    + tableName
                    + " WHERE "
                    + runTimeInstanceIdColumn
                    + "=v"
                    + runTimeInstanceIdColumn
                    + " AND "
                    + keyPredicate
                    + " AND " + notLogicallyDeletedQualifier + ";"
                    + "\n"
                    + getExceptionStatements(runTimeDBMS, "\n", 32)
                    + "    END;"
                    + "\n"
                    + "  ELSIF operation="
                    + "37"
                    + " THEN"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    -- SOFT DELETE participant code "
                    + "\n"
                    + "    -- Mark the participant as deleted given the key values"
                    + "\n"
                    + "      UPDATE "
                    + tableName
                    + " SET "
					+ getRunTimeLStateColumn()
					+ "="
					+ 1
					+ ", " + getRunTimeLStateTStampColumn() + " = SYSDATE,"
                    + "softdelident" + " = " + logical_delete_seqname + ".nextval "
                    + " WHERE "
                    + runTimeInstanceIdColumn
                    + "=v"
                    + runTimeInstanceIdColumn
                    + " AND "
                    + keyPredicate
                    + " AND " + notLogicallyDeletedQualifier + ";"
                    + "\n"
                    + getExceptionStatements(runTimeDBMS, "\n", 37)
                    + "    END;"
                    + "\n"
                    // Undelete Participant
                    + "  ELSIF operation="
					+ "39"
					+ " THEN" + "\n" + "    BEGIN" + "\n" +
					"    -- UN-SOFT DELETE participant code " + "\n" +
					"    -- Reset the logical delete falg and reset the logical timestamp to NULL" + "\n" + "      UPDATE " + tableName + " SET " + getRunTimeLStateColumn() + "=" + 0 + ", " + getRunTimeLStateTStampColumn() + " = " + "null" + ", "
					+ "softdelident" + " = " + logical_delete_seqname + ".nextval " + " WHERE " + runTimeInstanceIdColumn + "=v" + runTimeInstanceIdColumn + " AND " + keyPredicate + " AND " + getRunTimeLStateTStampColumn() + " IS NOT NULL " + " AND " + getRunTimeLStateTStampColumn() + " = v" + getRunTimeLStateTStampColumn() + " AND " + getRunTimeLStateColumn() + " = " + 1 + ";" + "\n" + getExceptionStatements(runTimeDBMS, "\n", 39) + "    END;" + "\n";
        }
        else if (runTimeDBMS == REPOS_DB_DB2)
        {

            // Hard delete of operation 32 with both the instance id and the key predicate.
            stmtsDeleteParticipant = stmtsDeleteParticipant
				+ "ELSEIF voperation=32 THEN" + "\n"
				+ "    -- DELETE participant code " + "\n"
				+ "    -- Delete the participant given the key and instance id values" + "\n" 
				+ "\tDELETE FROM " + tableName + "" + "\n" 
				+ "\tWHERE " + runTimeInstanceIdColumn + "=v" + runTimeInstanceIdColumn + " "
				+ "AND " + keyPredicate + " AND " + notLogicallyDeletedQualifier + ";" + "\n";
            // Operation 37 marks the row deleted. The following operation 39 text requires the
            // caller's timestamp to equal the stored one, which the input vector takes from the
            // participant's logical state timestamp.
            stmtsDeleteParticipant = stmtsDeleteParticipant
				+ "ELSEIF voperation=" + "37" + " THEN"
				+ "\n"
				+ "    -- SOFT DELETE participant code " + "\n" 
				+ "    -- Mark the participant as deleted given the key values" + "\n" 
				+ "\tUPDATE " + tableName + "" + "\n"
				+ " SET "
				+ getRunTimeLStateColumn() + "=" + 1 + ", " + getRunTimeLStateTStampColumn() + " = CURRENT TIMESTAMP"
				+ " WHERE "
                + runTimeInstanceIdColumn
                + "=v"
                + runTimeInstanceIdColumn + " "
					+ "AND "
				+ keyPredicate
				+ " AND " + notLogicallyDeletedQualifier + ";"
				+ "\n";
            // Undelete Participant
            stmtsDeleteParticipant = stmtsDeleteParticipant
				+ "ELSEIF voperation=" + "39"
				+ " THEN"
				+ "\n"
				+ "    -- UN-SOFT DELETE participant code " + "\n"
				+ "    -- Reset the logical delete falg and reset the logical timestamp to NULL" + "\n"
				+ "\tUPDATE " + tableName + "" + "\n" 
				+ " SET "
				+ getRunTimeLStateColumn() + "=" + 0 + ", " 
				+ getRunTimeLStateTStampColumn() + " = " + "null"
				+ " WHERE "
				+ runTimeInstanceIdColumn + "=v" + runTimeInstanceIdColumn + " "
					+ "AND " + keyPredicate 
					+ " AND " + getRunTimeLStateTStampColumn() + " IS NOT NULL "
					+ " AND " + getRunTimeLStateTStampColumn() + " = v" + getRunTimeLStateTStampColumn() + " AND "
					+ getRunTimeLStateColumn() + " = " + 1 +";"
					+ "\n";
        }
        else if (runTimeDBMS == REPOS_DB_SQL_SERVER)
        {

            // Same rules as the other dialects: 32 and 37 match id and keys, and 39 undeletes only
            // a deleted row with a matching timestamp.
            stmtsDeleteParticipant =
                stmtsDeleteParticipant
                    + "  ELSE IF @operation=32"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    /* DELETE participant code */"
                    + "\n"
                    + "    /* Delete the participant given the key values */"
                    + "\n"
                    + "      DELETE FROM "
                    + tableName
                    + " WHERE "
                    + runTimeInstanceIdColumn
                    + "=@"
                    + runTimeInstanceIdColumn
                    + " AND "
                    + keyPredicate
                    + " AND " + notLogicallyDeletedQualifier + "\n"
					+ getExceptionStatements(runTimeDBMS, "\n", 32)
                    + "    END"
                    + "\n"
                    + "  ELSE IF @operation="
                    + "37"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    /* SOFT DELETE participant code */"
                    + "\n"
                    + "    /* Mark the participant as deleted given the key values */"
                    + "\n"
                    + "      UPDATE "
                    + tableName
                    + " SET "
					+ getRunTimeLStateColumn()
					+ "="
					+ 1
					+ ", " + getRunTimeLStateTStampColumn() + "=" + "GETDATE()"
                    + " WHERE "
                    + runTimeInstanceIdColumn
                    + "=@"
                    + runTimeInstanceIdColumn
                    + " AND "
                    + keyPredicate
					+ " AND " + notLogicallyDeletedQualifier + "\n"
                    + getExceptionStatements(runTimeDBMS, "\n", 37)
                    + "    END"
                    + "\n"
                    // Undelete Participant
                    + "  ELSE IF @operation="
					+ "39"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    /* UN-SOFT DELETE participant code */"
                    + "\n"
                    + "    /* Reset the logical delete falg and reset the logical timestamp to NULL */"
                    + "\n"
                    + "      UPDATE "
                    + tableName
                    + " SET "
                    + getRunTimeLStateColumn() + "=" + 0 + ", " + getRunTimeLStateTStampColumn() + " = " + "null" 
                    + " WHERE "
                    + runTimeInstanceIdColumn
                    + "=@"
                    + runTimeInstanceIdColumn
                    + " AND "
                    + keyPredicate 
					+ " AND " + getRunTimeLStateTStampColumn() + " IS NOT NULL "
					+ " AND " + getRunTimeLStateTStampColumn() + " = @" + getRunTimeLStateTStampColumn() + " AND "
					+ getRunTimeLStateColumn() + "=" + 1 + "\n"
                    + getExceptionStatements(runTimeDBMS, "\n", 39)
				+ "    END" + "\n";
        }

        // Delete all participants
        if (runTimeDBMS == REPOS_DB_ORACLE)
        {

            // Operation 33 deletes every row of the table, soft-deleted ones included. Operation
            // 38 soft-deletes only rows still live.
            stmtsDeleteParticipant =
                stmtsDeleteParticipant
                    + "  ELSIF operation=33 THEN"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    -- DELETE all participant instances "
                    + "\n"
                    + "      DELETE FROM "
                    + tableName
                    + ";"
                    + "\n"
                    + getExceptionStatements(runTimeDBMS, "\n", 33)
                    + "    END;"
                    + "\n"
                    + "  ELSIF operation="
                    + "38"
                    + " THEN"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    -- SOFT DELETE all participant instances "
                    + "\n"
                    + "    -- Mark all participants as deleted"
                    + "\n"
                    + "      UPDATE "
                    + tableName
                    + " SET "
					+ getRunTimeLStateColumn()
					+ "="
					+ 1
					+ ", " + getRunTimeLStateTStampColumn() + " = SYSDATE,"
                    + "softdelident" + " = " + logical_delete_seqname + ".nextval "
                    + " WHERE "
                    + notLogicallyDeletedQualifier + ";"
                    + "\n"
                    + getExceptionStatements(runTimeDBMS, "\n", 38)
                    + "    END;"
                    + "\n";

        }
        else if (runTimeDBMS == REPOS_DB_DB2)
        {
            // Unconditional delete of all rows for operation 33, as in the other dialects.
            stmtsDeleteParticipant = stmtsDeleteParticipant
				+ "ELSEIF voperation=33 THEN" + "\n"
				+ "   -- DELETE all participant instances " + "\n"
				+ "\tDELETE FROM " + tableName + ";" + "\n";
            // Operation 38 marks all live rows deleted with the current timestamp; there is no
            // softdelident in this dialect.
            stmtsDeleteParticipant = stmtsDeleteParticipant
				+ "ELSEIF voperation=" + "38" + " THEN"
				+ "\n"
				+ "    -- SOFT DELETE all participant instances " + "\n" 
				+ "    -- Mark all participants as deleted" + "\n"
				+ "\tUPDATE " + tableName + "" + "\n" + "\tSET "
				+ getRunTimeLStateColumn() + "=" + 1 + ", " + getRunTimeLStateTStampColumn() + " = CURRENT TIMESTAMP"
				+ "\tWHERE " + notLogicallyDeletedQualifier  + ";"
				+ "\n";
        }
        else if (runTimeDBMS == REPOS_DB_SQL_SERVER)
        {

            // Operation 33 removes all rows; operation 38 soft-deletes the live ones and stamps
            // them with GETDATE().
            stmtsDeleteParticipant =
                stmtsDeleteParticipant
                    + "  ELSE IF @operation=33"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    /* DELETE all participant instances */"
                    + "\n"
                    + "      DELETE FROM "
                    + tableName
                    + "\n"
                    + getExceptionStatements(runTimeDBMS, "\n", 33)
                    + "    END"
                    + "\n"
                    + "  ELSE IF @operation="
                    + "38"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    /* SOFT DELETE all participant instances */"
                    + "\n"
                    + "      UPDATE "
                    + tableName
                    + " SET "
					+ getRunTimeLStateColumn()
					+ "="
					+ 1
					+ ", " + getRunTimeLStateTStampColumn() + "=" + "GETDATE()"
					+ " WHERE " + notLogicallyDeletedQualifier + "\n"
                    + getExceptionStatements(runTimeDBMS, "\n", 38)
                    + "    END"
                    + "\n";

        }

        //
        // Form the Update participant SP
        //
        if (runTimeDBMS == REPOS_DB_ORACLE)
        {

            // Update the participant given the key values
            stmtsUpdateParticipant =
                "  ELSIF operation=40 THEN"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    -- UPDATE participant code "
                    + "\n"
                    + "    -- Update the participant given the key values"
                    + "\n"
                    + ((nonKeySetList.length() == 0)
                        ? "      result:=0;\n"
                        :
                        "      UPDATE "
                            + tableName
                            + " SET "
							+ runTimeUpdateTStampColumn
							+ " = "
							+ "SYSDATE, "
                            + nonKeySetList
                            + " WHERE "
                            + keyPredicate
                            + " AND " + notLogicallyDeletedQualifier + ";"
                            + "\n"
                            + getExceptionStatements(runTimeDBMS, "\n", 40))
                    + "    END;"
                    + "\n";

        }
        
        else if (runTimeDBMS == REPOS_DB_DB2)
        {
            // Update the participant given the key values
            stmtsUpdateParticipant = 
					"  ELSEIF voperation=40 THEN" + "\n" + 
					"    -- UPDATE participant code " + "\n" +
					"    -- Update the participant given the key values"+ "\n" 
					+ ((nonKeySetList.length() == 0)
						? "  SET vresult=0;\n"
						: 
						"   UPDATE "
						+ tableName
						+ "\n"
						+ "\tSET "
                            + runTimeUpdateTStampColumn 
						+ "\n" 
						+ " = "
                            + "CURRENT TIMESTAMP, "
                            + nonKeySetList
                            + " WHERE "
                            + keyPredicate
                            + " AND " + notLogicallyDeletedQualifier + ";"
                            + "\n"
                            );

        }
        else if (runTimeDBMS == REPOS_DB_SQL_SERVER)
        {

            // Update the participant given the key values
            stmtsUpdateParticipant =
                "  ELSE IF @operation=40"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    /* UPDATE participant code */"
                    + "\n"
                    + "    /* Update the participant given the key values */"
                    + "\n"
                    + ((nonKeySetList.length() == 0)
                        ? "      SELECT @result=0\n"
                        :
                        "      UPDATE "
                            + tableName
                            + " SET "
							+ runTimeUpdateTStampColumn
							+ " = "
							+ "GETDATE(), "
                            + nonKeySetList
                            + " WHERE "
                            + keyPredicate
                            + " AND " + notLogicallyDeletedQualifier + "\n"
                            + getExceptionStatements(runTimeDBMS, "\n", 40))
                    + "    END"
                    + "\n";
        }

        // Update the participant given the instance id
        if (runTimeDBMS == REPOS_DB_ORACLE)
        {

            // Updates set only the update timestamp and the non-key columns. A role whose
            // attributes are all keys gets a body that just sets result 0. Here operation 41
            // matches keys and instance id, 42 the same, and both report error code 40.
            stmtsUpdateParticipant =
                stmtsUpdateParticipant
                    + "  ELSIF operation=41 THEN"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    -- UPDATE participant code "
                    + "\n"
                    + "    -- Update the participant given the instance id"
                    + "\n"
                    + ((nonKeySetList.length() == 0)
                        ? "      result:=0;\n"
                        :
                        "      UPDATE "
                            + tableName
                            + " SET "
							+ runTimeUpdateTStampColumn
							+ " = "
							+ "SYSDATE, "
                            + nonKeySetList
                            + " WHERE "
                            + keyPredicate
                            + " AND "
                            + runTimeInstanceIdColumn
                            + "=v"
                            + runTimeInstanceIdColumn
                            + " AND " + notLogicallyDeletedQualifier + ";"
                            + "\n"
                            + getExceptionStatements(runTimeDBMS, "\n", 40))
                    + "    END;"
                    + "\n";

        }
        
        else if (runTimeDBMS == REPOS_DB_DB2)
        {
            // Operation 41 in this dialect matches the instance id alone.
            stmtsUpdateParticipant +=  
					"ELSEIF voperation=41 THEN" + "\n" + 
					"    -- UPDATE participant code " + "\n" +
					"    -- Update the participant given the instance id"+ "\n"
					+ ((nonKeySetList.length() == 0)
						? "   SET vresult=0;\n"
						: 
						"\tUPDATE "
						+ tableName
						+ "\n"
						+ " SET "
                            + runTimeUpdateTStampColumn 
						+ " = "
                            + "CURRENT TIMESTAMP, "
                            + nonKeySetList
							+ "\n"
							+ " WHERE "
                            + runTimeInstanceIdColumn
                            + "=v"
                            + runTimeInstanceIdColumn
                            + " AND " + notLogicallyDeletedQualifier + ";"
                            + "\n"
                        );

        }
        
        else if (runTimeDBMS == REPOS_DB_SQL_SERVER)
        {

            // Operation 41 matches the instance id alone and reports errors with code 40.
            stmtsUpdateParticipant =
                stmtsUpdateParticipant
                    + "  ELSE IF @operation=41"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    /* UPDATE participant code */"
                    + "\n"
                    + "    /* Update the participant given the instance id */"
                    + "\n"
                    + ((nonKeySetList.length() == 0)
                        ? "      SELECT @result=0\n"
                        :
                        "      UPDATE "
                            + tableName
                            + " SET "
							+ runTimeUpdateTStampColumn
							+ " = "
							+ "GETDATE(), "
                            + nonKeySetList
                            + " WHERE "
                            + runTimeInstanceIdColumn
                            + "=@"
                            + runTimeInstanceIdColumn
                            + " AND " + notLogicallyDeletedQualifier + "\n"
                            + getExceptionStatements(runTimeDBMS, "\n", 40))
                    + "    END"
                    + "\n";

        }

        // Update the participant given the instance id and key values
        if (runTimeDBMS == REPOS_DB_ORACLE)
        {

            // Operation 42 requires both the key predicate and the instance id to match a live
            // row.
            stmtsUpdateParticipant =
                stmtsUpdateParticipant
                    + "  ELSIF operation=42 THEN"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    -- UPDATE participant code "
                    + "\n"
                    + "    -- Update the participant given the instance id and key"
                    + "\n"
                    + ((nonKeySetList.length() == 0)
                        ? "      result:=0;\n"
                        :
                        "      UPDATE "
                            + tableName
                            + " SET "
							+ runTimeUpdateTStampColumn
							+ " = "
							+ "SYSDATE, "
                            + nonKeySetList
                            + " WHERE "
                            + keyPredicate
                            + " AND "
                            + runTimeInstanceIdColumn
                            + "=v"
                            + runTimeInstanceIdColumn
                            + " AND " + notLogicallyDeletedQualifier + ";"
                            + "\n"
                            + getExceptionStatements(runTimeDBMS, "\n", 40))
                    + "    END;"
                    + "\n";

        }
        
        else if (runTimeDBMS == REPOS_DB_DB2)
        {
            // Operation 42 updates the live row matching both keys and instance id, or just sets
            // result 0 when there are no non-key columns.
            stmtsUpdateParticipant +=  
					"ELSEIF voperation=42 THEN" + "\n" + 
					"    -- UPDATE participant code " + "\n" +
					"    -- Update the participant given the instance id and key"+ "\n" 
					+ ((nonKeySetList.length() == 0)
						? "   SET vresult=0;\n"
						: 
						"\tUPDATE "
						+ tableName
						+ "\n"
						+ " \tSET "
                            + runTimeUpdateTStampColumn 
						+ " = "
                            + "CURRENT TIMESTAMP, "
                            + nonKeySetList
							+ "\n"
							+ " WHERE "
							+ keyPredicate
							+ " AND "
							+ runTimeInstanceIdColumn
							+ "=v"
							+ runTimeInstanceIdColumn
                            + " AND " + notLogicallyDeletedQualifier + ";"
                            + "\n"
                        );

        }
        
        else if (runTimeDBMS == REPOS_DB_SQL_SERVER)
        {

            // Operation 42 matches keys and instance id; errors report code 40.
            stmtsUpdateParticipant =
                stmtsUpdateParticipant
                    + "  ELSE IF @operation=42"
                    + "\n"
                    + "    BEGIN"
                    + "\n"
                    + "    /* UPDATE participant code */"
                    + "\n"
                    + "    /* Update the participant given the instance id and key */"
                    + "\n"
                    + ((nonKeySetList.length() == 0)
                        ? "      SELECT @result=0\n"
                        :
                        "      UPDATE "
                            + tableName
                            + " SET "
							+ runTimeUpdateTStampColumn
							+ " = "
							+ "GETDATE(), "
                            + nonKeySetList
                            + " WHERE "
                            + keyPredicate
                            + " AND "
                            + runTimeInstanceIdColumn
                            + "=@"
                            + runTimeInstanceIdColumn
                            + " AND " + notLogicallyDeletedQualifier + "\n"
                            + getExceptionStatements(runTimeDBMS, "\n", 40))
                    + "    END"
                    + "\n";

        }
        //
        // Form the closing part of the stored proc string
        //
        if (runTimeDBMS == REPOS_DB_ORACLE)
        {
            // An operation code outside the handled branches gets result 1, the
            // ERROR_INVALID_OPERATION value. The commit ends every successful call.
            stmtsSPFooter =
            // Status of an unknown operation
            "  ELSE\n    result:=1;\n  END IF;\n  COMMIT;\n  RETURN;\nEND;\n";
        }
        else if (runTimeDBMS == REPOS_DB_DB2)
        {
        	// Result 1 for unknown operations, then a commit; the header's exit handler covers
        	// failures.
        	stmtsSPFooter =
            // Status of an unknown operation
            "  ELSE\n    SET vresult=1;\n  END IF;\n  COMMIT;\nEND\n";
        }
        else if (runTimeDBMS == REPOS_DB_SQL_SERVER)
        {
            // COMMIT TRAN closes the transaction opened by BEGIN TRAN at the end of the header.
            stmtsSPFooter =
            // Status of an unknown operation
            "  ELSE \n"
					+ "    SELECT @result=1"
					+ "\n" + "COMMIT TRAN" + "\n";
        }

        // The whole procedure text goes out in one statement. On failure the message is traced
        // whatever the trace level, then wrapped in a RepositoryException.
        try
        {
            // Create the runtime stored procedure
            stmtCreateSP =
                stmtsSPHeader
                + stmtsExistsParticipant
                + stmtsAddParticipant
                + stmtsDeleteParticipant
                + stmtsUpdateParticipant
                + stmtsSPFooter;
            if (isTraceEnabled(1))
                printTrace(stmtCreateSP);
            ps.executeImmediate(stmtCreateSP);
        }
        catch (InterchangeExceptions ex)
        {
            printTrace(ex.getMessage());
            RepositoryException interchangeEx =
                new RepositoryException(ex.getExceptionObject());
            throw interchangeEx;
        }

    }


	// generate server specific exception handling for sproc
	//////////////////////////////////////////////////////////////////////
	private String getExceptionStatements(int dbms, String lineSeparator,
										  int ReturnCode) {
		// For REPOS_DB_ORACLE it appends an EXCEPTION part to the enclosing block that rolls back
		// and sets result to ReturnCode, with SQLCODE and SQLERRM. For REPOS_DB_SQL_SERVER it
		// tests @@ERROR after the statement and looks the text up. Only those two branches call
		// it.
		if (dbms == REPOS_DB_ORACLE) {
			return "      EXCEPTION" + lineSeparator +
					"        WHEN OTHERS THEN" + lineSeparator +
					"          ROLLBACK;" + lineSeparator +
					"          result:=" + ReturnCode + ";" + lineSeparator +
					"          errc := SQLCODE;" + lineSeparator +
					"          errm := SQLERRM;" + lineSeparator;
		}
		else if (dbms == REPOS_DB_SQL_SERVER) {
			return "      SELECT @errc=@@ERROR" + lineSeparator +
					"      IF (@errc<>0)" + lineSeparator +
					"      BEGIN" + lineSeparator +
					"          SELECT @errm=description FROM " +
					"                 master..sysmessages WHERE " +
					" error=@errc" + lineSeparator +
					"          SELECT @result=" + ReturnCode + lineSeparator +
					"          ROLLBACK TRAN" + lineSeparator +
					"       END" + lineSeparator;
		}
		return "INVALID DBMS" + lineSeparator;
	}


	// These functions are used to perform basic persistence and management
	// of the object
	//////////////////////////////////////////////////////////////////////
	public final void write(PersistentSession ps) throws RepositoryException {
		try {
			// If this is not a new reln process as an update
			if (!isNewObject) {
				// An existing role goes through update, which also writes its children.
				update(ps);
			}
			else {

				if (isTraceEnabled(2))
					printTrace("Writing relationship definition role " +
							   getEntityName());

				// The role row is inserted before its attributes and properties. isNewObject is
				// cleared only after all three succeed, so after a failure the next write attempts
				// the insert again.
				ps.executeImmediate(writeQuery, mapToVector());
				// write all child role bo attributes
				writeAllRoleBOAttrs(ps);
				// write all child properties
				writeAllProperties(ps);
				// this is no longer new
				isNewObject = false;
			}
		}
		catch (PersistentSessionException e) {
			throw new RepositoryException(e.getExceptionObject());
		}
	}


	/**
	 * Update the record in the database to reflect any changes
	 */
	public final void update(PersistentSession ps) throws
			RepositoryException {
		// Children are written even when the role itself is not dirty, so attribute changes are
		// saved without touching the role row.
		try {
			// write all child role bo attributes
			writeAllRoleBOAttrs(ps);
			// write all child properties
			writeAllProperties(ps);

			// write myself (if i'm dirty)
			if (dirty) {
				// change fields I'm keying on for querying
				// doing this because update query uses keys
				// as new values and where index identifiers
				CxVector parms = mapToVector();
				// For example, [Buyer, Order, 1.0.0, 0, Generic, ...] becomes [0, Generic, ...,
				// Buyer, Order, 1.0.0], matching the 14 SET placeholders followed by the 3 WHERE
				// placeholders.
				String name = (String) parms.firstElement();
				parms.removeElementAt(0);
				String ownerName = (String) parms.firstElement();
				parms.removeElementAt(0);
				String ownerVersion = (String) parms.firstElement();
				parms.removeElementAt(0);

				parms.addElement(name);
				parms.addElement(ownerName);
				parms.addElement(ownerVersion);

				if (isTraceEnabled(3))
					printTrace("Updating relationship definition role " +
							   getEntityName());
				// An update count of zero or less means no stored role matched the name, owner and
				// version. It is reported as an error instead of being ignored.
				ps.executeImmediate(updateQuery, parms);

				// if this didn't do anything
				if (ps.getUpdateCount() <= 0) {
					// then we have a problem
					CxVector errp = new CxVector();
					errp.addElement("");
					errp.addElement("role");
					errp.addElement(name);
					errp.addElement(ownerVersion.toString() +
									" relationship definition");
					errp.addElement(ownerName);
					throw new RepositoryException(msg.generateMsg(2115, 6,
							errp));
				}
			}
		}
		catch (PersistentSessionException e) {
			throw new RepositoryException(e.getExceptionObject());
		}
	}


	/**
	 * Delete the record from the database
	 */
	public final void delete(PersistentSession ps) throws RepositoryException {
		CxVector parms = new CxVector();

		if (isTraceEnabled(4))
			printTrace("Deleting relationship definition role" +
					   getEntityName());

		parms.addElement(getEntityName());
		parms.addElement(ownerName);
		parms.addElement(ownerVersion.toString());

		try {
			// Deletes attributes, then properties, then the role row. deleteAllRoleBOAttrs
			// enumerates roleBOAttrs directly, so attributes must have been loaded or added before
			// a delete.
			deleteAllRoleBOAttrs(ps);
			// delete all properties
			deleteAllProperties(ps);

			ps.executeImmediate(deleteQuery, parms);
		}
		catch (PersistentSessionException e) {
			throw new RepositoryException(e.getExceptionObject());
		}
	}


	// delete ALL records of this entity type (use with CAUTION!!!)
	//////////////////////////////////////////////////////////////////////
	public final void deleteAll(PersistentSession ps) throws RepositoryException {

		if (isTraceEnabled(4))
			printTrace("Deleting all repository relationship definition roles");

		try {
			// Clears the whole role table in one statement; attribute and property rows are not
			// touched by this method.
			ps.executeImmediate("delete from CxReposRelnRoles");
		}
		catch (InterchangeExceptions e) {
			throw new RepositoryException(msg.generateMsg(2142, 6,
					"relationship definition roles", e.getMessage()));
		}
	}


	/**
	 * Check if the repository needs to be updated and perform the update
	 */
	public final void upgrade() throws RepositoryException {
		// Brings a stored table below version 4.1.1 on REPOS_DB_SQL_SERVER or
		// REPOS_DB_SQL_ANYWHERE to the current column types and nullability. The version row is
		// then set to 4.2.0 whichever branch ran.
		PersistentSession ps = null;
		ReposVersion version = new ReposVersion();


		version = version.retrieve("CxReposRelnRoles");
		ps = getConnection();
		try {
			if (version.getVersion().compareTo("4.2.0") < 0) {

				if (version.getVersion().compareTo("4.1.1") < 0) {
					if ((getConfiguredDbms() == REPOS_DB_SQL_SERVER) ||
						(getConfiguredDbms() == REPOS_DB_SQL_ANYWHERE)) {



						// A transaction is started only when none is active. The commit further
						// down runs only when one is in progress, so a caller's own transaction is
						// not committed by an inner begin.
						if (!ps.inTransaction()) {
							ps.beginWork();
						}

						//Alter The tables
						String dropIndex, alterTableString;

						//Drop the Index, then change the columns, then recreate the index.
						if (ps.existsIndex (null, "CxReposRelnRoles", "RelnRoleIndex")) {
							dropIndex = "Drop Index CxReposRelnRoles.RelnRoleIndex";
							ps.executeImmediate (dropIndex);
						}

						// Each column is redefined to the type and nullability that createSchema
						// uses for these two DBMS values.
						alterTableString = "alter table CxReposRelnRoles alter column name nvarchar(80)" +
								"not null";
						ps.executeImmediate (alterTableString);
						alterTableString = "alter table CxReposRelnRoles alter column ownerName nvarchar(80)" +
								"not null";
						ps.executeImmediate (alterTableString);
						alterTableString = "alter table CxReposRelnRoles alter column ownerVersion nvarchar(30) " +
								"not null";
						ps.executeImmediate (alterTableString);
						alterTableString = "alter table CxReposRelnRoles alter column roleType nvarchar(40) null";
						ps.executeImmediate (alterTableString);
						alterTableString = "alter table CxReposRelnRoles alter column busObjDefName nvarchar(80)" +
								"null";
						ps.executeImmediate (alterTableString);
						alterTableString = "alter table CxReposRelnRoles alter column busObjDefVersion nvarchar(30)" +
								"null";
						ps.executeImmediate (alterTableString);
						alterTableString = "alter table CxReposRelnRoles alter column runTimeTableOwner nvarchar(80)" +
								"null";
						ps.executeImmediate (alterTableString);
						alterTableString = "alter table CxReposRelnRoles alter column runTimeTableName nvarchar(80)" +
								"null";
						ps.executeImmediate (alterTableString);
						alterTableString = "alter table CxReposRelnRoles alter column runTimeInstanceIdColumn nvarchar(80)" +
								"null";
						ps.executeImmediate (alterTableString);
						alterTableString = "alter table CxReposRelnRoles alter column runTimeStatusColumn nvarchar(80)" +
								"null";
						ps.executeImmediate (alterTableString);
						alterTableString = "alter table CxReposRelnRoles alter column runTimeLStateColumn nvarchar(80)" +
								"not null";
						ps.executeImmediate (alterTableString);
						alterTableString = "alter table CxReposRelnRoles alter column runTimeLStateTStampColumn nvarchar(80)" +
								"null";
						ps.executeImmediate (alterTableString);
						alterTableString = "alter table CxReposRelnRoles alter column runTimeUpdateTStampColumn nvarchar(80)" +
								"null";
						ps.executeImmediate (alterTableString);
						alterTableString = "alter table CxReposRelnRoles alter column runTimeTimeStampColumn nvarchar(80)" +
								"null";
						ps.executeImmediate (alterTableString);
						alterTableString = "alter table CxReposRelnRoles alter column runTimeSprocName nvarchar(80)" +
								"null";
						ps.executeImmediate (alterTableString);
						alterTableString = "alter table CxReposRelnRoles alter column runTimeSprocOwner nvarchar(80)" +
								"null";
						ps.executeImmediate (alterTableString);

						//Recreate the Index
						if (!ps.existsIndex (null, "CxReposRelnRoles", "RelnRoleIndex")) {
							    // Recreated only when absent, so the index dropped above, or one
							    // missing from the start, is restored.
							    ps.executeImmediate ("create unique clustered index RelnRoleIndex " +
								             "on CxReposRelnRoles(name, ownerName, ownerVersion)");
						}
					}
				}
			}
			// Runs for every stored version, including one already at 4.2.0, before the commit.
			version.setEntityVersion(new CxVersion("4.2.0"));
			version.update(ps);
			if(ps.inTransaction()) {
				ps.commit();
			}
		}
		catch (InterchangeExceptions ver) {
			throw new RepositoryException(ver.getExceptionObject());
		}
		finally {
			// The session is released even when an alteration throws.
			if (ps != null) {
				ps.release();
			}
			ps = null;
		}
	}


	// These functions are used to manage child business object attribute
	//	{public}    -   consumable by everyone
	//	{protected} -   consumable by children of Reln Type
	//	{private}   -   consumable only by owner
	//////////////////////////////////////////////////////////////////////
	/**
	 * Add a business object attribute to this role
	 */
	public final void addRoleBOAttr(ReposRelnRoleBOAttr newRoleBOAttr)
			throws RepositoryException {
		SubEntityWrapper tableEntry;

		if (isTraceEnabled(2))
			printTrace("Adding role BOAttr" + newRoleBOAttr.getEntityName() +
					   " to " + getEntityName());

		// Validate the role bo attribute
		validateRoleBOAttr(newRoleBOAttr);

		// create the hashtable if it does not exist yet
		if (roleBOAttrs == null) {
			roleBOAttrs = new Hashtable(
					RepositoryEntity.REPOS_DEFAULT_HASH_TABLE_SIZE);
		}
		// A live entry with the same name is a duplicate error. An entry marked deleted (status 3)
		// is revived with the new object as delegate, marked not new, and set to status 1. With no
		// entry, a wrapper with status 2 records an unsaved attribute.
		tableEntry = (SubEntityWrapper) roleBOAttrs.get(
											newRoleBOAttr.getEntityName());

		// If we are adding an entity that already exists and is not
		// marked deleted then this is an error
		if (tableEntry != null && tableEntry.getStatus() != 3) {
			throw new RepositoryException(msg.generateMsg(2107, 6,
					msgPrefix, "business object attribute",
					newRoleBOAttr.getEntityName()));
		}

		// If this allready exists and had been deleted
		if (tableEntry != null) {

			// Set its delegate object to the newRoleBOAttr it becomes DIRTY
			newRoleBOAttr.isNewObject(false);
			tableEntry.setDelegate(newRoleBOAttr);
			tableEntry.setStatus(1);
		}
		else {
			tableEntry = new SubEntityWrapper(newRoleBOAttr, 2);
			roleBOAttrs.put(newRoleBOAttr.getEntityName(), tableEntry);
		}
	}


	/**
	 * Delete a business object attribute from this role
	 */
	public final void deleteRoleBOAttr(String name) throws RepositoryException {
		ReposRelnRoleBOAttr boAttr;
		SubEntityWrapper tableEntry;
		PersistentSession ps =null;

		if (isTraceEnabled(4))
			printTrace("Deleting role BO Attribute" + name + " from " +
					   getEntityName());

		// we must make sure we've got something to work on
		if (roleBOAttrs == null) {
			throw new ReposEntityNotFoundException(msg.generateMsg(2109, 6,
					msgPrefix, "business object attribute", name));
		}
		else {
			// The entry leaves the table at once. An unsaved one (status 2) needs nothing more,
			// while a stored one is deleted from the database on a fresh connection that is
			// released on both paths.
			tableEntry = (SubEntityWrapper) roleBOAttrs.remove(name);
			if (tableEntry == null) {
				throw new ReposEntityNotFoundException(msg.generateMsg(2109, 6,
						msgPrefix, "business object attribute", name));
			}
			if (tableEntry.getStatus() == 2) {
				// Item was never saved people so we just remove it
				// by not putting it back
				return;
			}
			boAttr = getBOAttrFromTableEntry(tableEntry);
		}

		// connect to the database and delete the attribute
		ps = getConnection();
			try {
				// By this point the entry has already left the table, so a failed database delete
				// leaves the attribute gone from memory.
				roleBOAttrs.remove(boAttr.getEntityName());
				// delete the attribute from the db
				boAttr.delete(ps);
				ps.release();
			}
			catch (Exception e) {
				ps.release();
				if (e instanceof InterchangeExceptions) {
					throw new RepositoryException(((
							InterchangeExceptions) e).getExceptionObject());
				}
				else {
					CxVector errp = new CxVector(5);
					errp.addElement("msgPrefix");
					errp.addElement("business object attribute");
					errp.addElement("name");
					errp.addElement("relationship role");
					errp.addElement(getEntityName());
					errp.addElement(e.toString());
					throw new RepositoryException(msg.generateMsg(2120, 6,
							errp));
				}
			}
	}



	/**
	 * Delete a role business object attribute bufer is sync'd with repository
	 */
	public final void deleteRoleBOAttrSoft(String name) throws ReposEntityNotFoundException {
		SubEntityWrapper tableEntry;

		if (isTraceEnabled(4))
			printTrace("Deleting (in-memory) role BO Attribute" + name + " from " +
					   getEntityName());

		// we must make sure we've got something to work on
		if (roleBOAttrs == null) {
			throw new ReposEntityNotFoundException(msg.generateMsg(2109, 6,
					msgPrefix, "business object attribute", name));
		}
		else {
			// Stored entries are only marked with status 3, leaving the database row until
			// writeAllRoleBOAttrs deletes it. Unsaved entries (status 2) are dropped immediately.
			tableEntry = (SubEntityWrapper) roleBOAttrs.get(name);
			if (tableEntry == null) {
				throw new ReposEntityNotFoundException(msg.generateMsg(2109, 6,
						msgPrefix, "business object attribute", name));
			}
			if (tableEntry.getStatus() == 2) {
				// This row was never committed to db so just remove it
				roleBOAttrs.remove(name);

			}
			else {
				tableEntry.setStatus(3);
			}
		}
	}


	/**
	 * return all the business object attributes for this role
	 * (as an enumeration)
	 */
	public final Enumeration getAllRoleBOAttrs() {
		// Returns a snapshot of live attributes, skipping status 3. The snapshot is a fresh
		// Hashtable keyed by name, so its order is unspecified and later changes to roleBOAttrs do
		// not show in it. With no table, the result is empty.
		if (roleBOAttrs == null) {
			CxVector temp = new CxVector(1);
			return temp.elements();
		}
		else {
			SubEntityWrapper tableEntry;
			ReposRelnRoleBOAttr attr;

			Hashtable tempTable = new Hashtable();
			Enumeration tempEnumeration = roleBOAttrs.elements();
			while (tempEnumeration.hasMoreElements()) {
				tableEntry = (SubEntityWrapper) tempEnumeration.nextElement();
				if (tableEntry.getStatus() != 3) {
					attr = getBOAttrFromTableEntry(tableEntry);
					tempTable.put(attr.getEntityName(), attr);
				}
			}

			return tempTable.elements();
		}
	}


	/**
	 * Call write on all role business object attributes in the hashtable
	 */
	private void writeAllRoleBOAttrs(PersistentSession ps)
			throws RepositoryException {

		// if we have some (a null would mean we haven't tried yet)
		if (roleBOAttrs != null) {
			// go through them and write all of them
			ReposRelnRoleBOAttr roleBOAttr;
			// Entries marked 3 are removed and deleted from the database. All others are set to
			// status 1 before their own write decides between insert and update.
			SubEntityWrapper tableEntry;
			for (Enumeration e = roleBOAttrs.elements(); e.hasMoreElements(); ) {
				tableEntry = (SubEntityWrapper) e.nextElement();
				roleBOAttr = getBOAttrFromTableEntry(tableEntry);
				if (tableEntry.getStatus() == 3) {
					roleBOAttrs.remove(roleBOAttr.getEntityName());
					roleBOAttr.delete(ps);
				}
				else {
					tableEntry.setStatus(1);
					roleBOAttr.write(ps);
				}
			}
		}
	}


		/**
	 * Delete all attributes associated with this entity
	 */
	private void deleteAllRoleBOAttrs(PersistentSession ps) throws RepositoryException {

		ReposRelnRoleBOAttr attr;
		SubEntityWrapper tableEntry;
		// Empties roleBOAttrs as it goes. Unsaved entries (status 2) are only removed, because no
		// database row exists for them.
		Enumeration e = roleBOAttrs.elements();

		 while (e.hasMoreElements()) {
			tableEntry = (SubEntityWrapper) e.nextElement();
			attr = getBOAttrFromTableEntry(tableEntry);
			roleBOAttrs.remove(attr.getEntityName());
			if (tableEntry.getStatus() == 2) {
				continue;
			}
			else {
				attr.delete(ps);
			}
		}
	}




	/**
	 * return a reference to the roleBOAttr for a given name, if it does not
	 * exist then return null
	 */
	 public final ReposRelnRoleBOAttr findRoleBOAttr(String name) {
		 // Returns null for an unknown name, for a name marked deleted, and when no attribute has
		 // been loaded or added.
		 SubEntityWrapper tableEntry;
		 ReposRelnRoleBOAttr attrToReturn = null;
		 if (roleBOAttrs != null) {
			 tableEntry = (SubEntityWrapper) roleBOAttrs.get(name);
			 if (tableEntry != null) {
				 if (tableEntry.getStatus() != 3) {
					 attrToReturn = getBOAttrFromTableEntry(tableEntry);
				 }
			 }
		 }
		 return attrToReturn;
	 }


	 // These functions set, create and get data related to this entity
	 //////////////////////////////////////////////////////////////////////
	 public final ReposRelnRoleBOAttr createEmptyRoleBOAttr(String name) throws
			 RepositoryException {
		 // create an empty object and return it
		 return new ReposRelnRoleBOAttr(name, getEntityName(), ownerName,
				 ownerVersion, msgPrefix + ":" + getEntityName());
	 }


	 /**
	  * Returns an empty string instead of null; isIdentityRelationship tests for that empty value
	  * to recognise a role without owner.
	  */
	 public final String getOwnerName() {
		 if (ownerName == null) {
			 return "";
		 }
		 else {
			 return ownerName;
		 }
	 }


	/**
	 * Every wrapped attribute, deleted ones included, gets the new owner, and the role is marked
	 * dirty. The accessor names are not rebuilt, so they keep the old owner until
	 * initRoleSpecificAccessors runs again.
	 */
	public final void setOwnerName(String val) {
		ownerName = val;

		// go through all members of roleBOAttrs and set the new ownerName
		if (roleBOAttrs != null) {
			Enumeration tempEnumeration = roleBOAttrs.elements();
			SubEntityWrapper tableEntry;
			ReposRelnRoleBOAttr attr;

			while (tempEnumeration.hasMoreElements()) {
				tableEntry = (SubEntityWrapper) tempEnumeration.nextElement();
				attr = getBOAttrFromTableEntry(tableEntry);
				attr.setOwningReln(val);
			}
		}
		dirty = true;
	}


	/**
	 * An unset version reads as LATESTVERSION, which keeps initRoleSpecificAccessors and
	 * isIdentityRelationship from dereferencing null.
	 */
	public final CxVersion getOwnerVersion() {
		if (ownerVersion == null) {
			return CxVersion.LATESTVERSION;
		}
		else {
			return ownerVersion;
		}
	}


	public final void setOwnerVersion(CxVersion val) {
		ownerVersion = val;
		dirty = true;
	}


	public final int getStatus() {
		return status;
	}


	/**
	 * Marks the role dirty, so the next update rewrites the row.
	 */
	public final void setStatus(int val) {
		status = val;
		dirty = true;
	}


	/**
	 * An unset type reads as an empty string, which validateRoleBOAttr treats as not Generic.
	 */
	public final String getRoleType() {
		if (roleType == null) {
			return "";
		}
		else {
			return roleType;
		}
	}



	// Function: isSimpleDataType
	// Purpose: Return true if the specified role's attributes are data type entities
	//          returhn false otherwise.
	//
	public final boolean isSimpleDataType ()
	{
		boolean isDataType = false;

		// The comparison ignores case, so cwsimpledatatype also counts; a null name means the role
		// is not simple.
		if (busObjDefName != null)
			isDataType = busObjDefName.equalsIgnoreCase ("CwSimpleDataType");

		return isDataType;
	}


	// Function: isIdentityRelationship
	// Purpose: Returns false if the role has no owning relationship
	//          or if the relationship is not of the type "Identity",
	//          returns true otherwise.
	public final boolean isIdentityRelationship () throws RepositoryException
	{
		// Tries the engine's loaded relationships first, and reads the repository by owner name
		// and version only on MetaDataNotFoundException. A repository failure there is rethrown as
		// ReposEntityNotFoundException, and the type comparison ignores case.
		String ownerName = getOwnerName(),
		ownerVersion;
		ReposRelnDefinition relationshipDescriptor;

		// If there is no owner then we aren't interested
		if ( ownerName == "" )
			return false;
		// Get the relationship that owns this role, and return its type
		try
		{
			relationshipDescriptor = EngineGlobals.getEngine().getRelationship(ownerName);
		}
		catch ( MetaDataNotFoundException mdnfe )
		{
			try
			{
				ReposRelnDefinition helper = new ReposRelnDefinition();
				ownerVersion = getOwnerVersion().toString();
				relationshipDescriptor = helper.retrieve (ownerName, ownerVersion);
			}
			catch ( RepositoryException re )
			{
				throw new ReposEntityNotFoundException(re.getExceptionObject());
			}
		}
		if ( relationshipDescriptor.getRelationshipType().equalsIgnoreCase("Identity"))
			return true;
		return false;
	}


	/**
	 * Sets the role type for this role
	 *
	 * @param val new value for role type
	 */
	public final void setRoleType(String val) throws RepositoryException {

		// validate new role type
		validateNewRoleType(val);

		// role type is valid, store the new name
		roleType = val;
		// Reached only after validateNewRoleType accepted the value, so a rejected type leaves
		// both roleType and dirty unchanged.
		dirty = true;

	}


	public final String getBusObjDefName() {
		if (busObjDefName == null) {
			return "";
		}
		else {
			return busObjDefName;
		}
	}


	public final void setBusObjDefName(String val) throws RepositoryException {
		busObjDefName = val;
		dirty = true;
	}


	/**
	 * Returns LATESTVERSION when unset, even though mapToVector stores the null field itself.
	 */
	public final CxVersion getBusObjDefVersion() {
		if (busObjDefVersion == null) {
			return CxVersion.LATESTVERSION;
		}
		else {
			return busObjDefVersion;
		}
	}


	public final void setBusObjDefVersion(CxVersion val) throws RepositoryException {
		busObjDefVersion = val;
		dirty = true;
	}


	public final String getRunTimeTableOwner() {
		if (runTimeTableOwner == null)
			return "";
		else
			return runTimeTableOwner;
	}


	public final void setRunTimeTableOwner(String val) throws RepositoryException {
		runTimeTableOwner = val;
		dirty = true;
	}


	/**
	 * The default is computed from the current owner and role name on each call and is not stored,
	 * so renaming changes it. Owner Order and role Buyer give Order_Buyer_T.
	 */
	public final String getRunTimeTable() {
		// If table name is not set return the default version
		if (runTimeTable == null || runTimeTable.trim().equalsIgnoreCase("")) {
			return getDefaultRuntimeTableName();
		}
		else {
			// The drivers have been validated if the name was set
			// by the setter, so no need to validate it here
			return runTimeTable;
		}
	}


	public final void setRunTimeTable(String val) throws RepositoryException {
		// names longer than 17 characters fall back to the default table name on this dbms
		if((getConfiguredDbms() == REPOS_DB_DB2) && (val.length() > 17)){
			// Under a configured REPOS_DB_DB2 repository a longer name is replaced. A 19-character
			// name, for instance, is logged with the value 18 and the substitute name, and the
			// default table name is stored instead.
			runTimeTable = getDefaultRuntimeTableName();

			Integer intParam = new Integer(18);
			CxContext.log.logMsg(msg.generateMsg(2253, 5, val,
												 intParam.toString(), runTimeTable));

		}else{
			runTimeTable = val;
		}
		dirty = true;
	}


	/**
	 * Falls back to INSTANCEID for a null or blank field without storing it.
	 */
	public final String getRunTimeInstanceIdColumn() {
		// If column is not set return the default version
		if (runTimeInstanceIdColumn == null ||
				runTimeInstanceIdColumn.trim().equalsIgnoreCase("")) {
			return "INSTANCEID";
		}
		else {
			// The drivers have been validated if the name was set
			// by the setter, so no need to validate it here
			return runTimeInstanceIdColumn;
		}


	}


	public final void setRunTimeInstanceIdColumn(String val) throws RepositoryException {
		runTimeInstanceIdColumn = val;
		dirty = true;
	}

	public final String getRunTimeStatusColumn() {

		// If status column is not set return the default version
		if (runTimeStatusColumn == null ||
				runTimeStatusColumn.trim().equalsIgnoreCase("")) {
			return "STATUS";
		}
		else {
			// The drivers have been validated if the name was set
			// by the setter, so no need to validate it here
			return runTimeStatusColumn;
		}
	}


	public final void setRunTimeStatusColumn(String val) throws RepositoryException {
		runTimeStatusColumn = val;
		dirty = true;
	}


    /**
     * Falls back to LOGICAL_STATE without storing it. The generated queries call this getter,
     * while the DDL reads the field.
     */
    public final String getRunTimeLStateColumn() {
        if(runTimeLStateColumn == null || runTimeLStateColumn.trim().equalsIgnoreCase("")) {
            return "LOGICAL_STATE";
        } else {
        	return runTimeLStateColumn;
        }
    }

    public final void setRunTimeLStateColumn(String val) throws RepositoryException {
        runTimeLStateColumn = val;
        dirty = true;
    }

    public final String getRunTimeLStateTStampColumn() {
        if(runTimeLStateTStampColumn == null || runTimeLStateTStampColumn.trim().equalsIgnoreCase("")) {
            return "UPDT_TSTAMP";
        } else {
        	return runTimeLStateTStampColumn;
        }
    }

    public final void setRunTimeLStateTStampColumn(String val) {
        runTimeLStateTStampColumn = val;
        dirty = true;
    }

    public final String getRunTimeUpdateTStampColumn() {
        if(runTimeUpdateTStampColumn == null || runTimeUpdateTStampColumn.trim().equalsIgnoreCase("")) {
            return "UPDT_TSTAMP";
        } else {
        	return runTimeUpdateTStampColumn;
        }
    }

    public final void setRunTimeUpdateTStampColumn(String val) {
        runTimeUpdateTStampColumn = val;
        dirty = true;
    }

    public final String getRunTimeTimeStampColumn() {
        if(runTimeTimeStampColumn == null || runTimeTimeStampColumn.trim().equalsIgnoreCase("")) {
            return "TSTAMP";
        } else {
        	return runTimeTimeStampColumn;
        }
    }

    public final void setRunTimeTimeStampColumn(String val) {
        runTimeTimeStampColumn = val;
        dirty = true;
    }

    /**
     * Computes ownerName_roleName_SP on each call when no name is stored.
     */
    public final String getRunTimeSprocName() {
        if(runTimeSprocName == null || runTimeSprocName.trim().equalsIgnoreCase("")) {
            return getDefaultRuntimeSprocName();
        } else {
        	return runTimeSprocName;
        }
    }

    public final void setRunTimeSprocName(String val) throws RepositoryException {
        runTimeSprocName = val;
        dirty = true;
    }

    public final String getRunTimeSprocOwner() {
        if (runTimeSprocOwner == null) {
            return "";
        } else {
        	return runTimeSprocOwner;
        }
    }

    public final void setRunTimeSprocOwner(String val) throws RepositoryException {
        runTimeSprocOwner = val;
        dirty = true;
    }

    public final void setIsNewObject(boolean isNew) {
        isNewObject = isNew;
    }

    public final boolean getIsNewObject() {
        return isNewObject;
    }


    /**
     * No range check happens here; validateSchemaInfo later rejects values other than the three
     * supported runtime DBMS constants.
     */
    final public void setRuntimeDBMS(int val) throws RepositoryException {
        runTimeDBMS = val;
    }


    /**
     * The text form is converted by ReposRelnDefinition.dbmsStringTypeToIntType and stored through
     * the int setter.
     */
    final public void setRuntimeDBMS(String dbms) throws RepositoryException {
        setRuntimeDBMS(ReposRelnDefinition.dbmsStringTypeToIntType(dbms));
    }


    final public int getRuntimeDBMS() { return runTimeDBMS; }


    /**
     * setLogicalDeleteSeqName
     *
     * @param	name	name of sequence
     */
    public final void setLogicalDeleteSeqName(String name) {
        // Read only by the REPOS_DB_ORACLE soft delete and undelete branches of
        // createRuntimeStoredProcedures, so it must be set before that call.
        logical_delete_seqname = name;
    }


    /**
     * getOutputVector
     *
     * @return Vector CxVector
     */
    public CxVector getOutputVector() {
        // Null until registerRuntimeAccessors has built the prototype. Each call returns a new
        // vector of the same size with new out parameters at the same indices, so callers can fill
        // results without touching the prototype or each other's copies.
        if(prototypeRuntimeSprocOutputVector == null) {
            return (CxVector)null;
        }
        int outputVectorSize = prototypeRuntimeSprocOutputVector.size();
        CxVector copyOutputVector = new CxVector(outputVectorSize);
        copyOutputVector.setSize(outputVectorSize);
        Enumeration e = prototypeRuntimeSprocOutputVector.elements();
        // go through every output parameter
        while(e.hasMoreElements()) {
            StoredProcedureOutParam oldOutParam = (StoredProcedureOutParam)e.nextElement();
            if(oldOutParam == null) {
                continue;
            }
            StoredProcedureOutParam newOutParam = new StoredProcedureOutParam(oldOutParam.getParameterIndex(),oldOutParam.getDataType());
            // The copy is placed by the parameter index of the original, which keeps slot
            // positions the same as in the prototype.
            copyOutputVector.setElementAt(newOutParam,oldOutParam.getParameterIndex());
        }
        return copyOutputVector;
    }


    /**
     * Sets the name of the role
     *
     * @param name the new name for the role
     *
     * @exception RepositoryException Thrown when parameters are out of range
     */
    public final void setRoleName(String name) throws RepositoryException {
        // Validation comes before the name changes. Every attribute, deleted ones included, is
        // told the new owning role, but the accessor names are not rebuilt here.
        validateName(name);
        setEntityName(name);
        //also update the role's name on each of the ReposRelnRoleBOAttr objects, since
        //they are all associated with this role
        if (roleBOAttrs != null) {
            Enumeration tempEnumeration = roleBOAttrs.elements();
            while (tempEnumeration.hasMoreElements()) {
                SubEntityWrapper tableEntry = (SubEntityWrapper) tempEnumeration.nextElement();
                ReposRelnRoleBOAttr attr = getBOAttrFromTableEntry(tableEntry);
                attr.setOwningRole(name);
            }
        }
    }


    /**
     * retrieveOwnerForBusObj method...
     *
     * @return An enumeration of the names of the relationship definitions associated
     * with the busObjDef
     * @param objName - the element name of the business object whose relationship
     * definition names we wish to retrieve
     */
    public Enumeration retrieveOwnerForBusObj(String objName) throws RepositoryException {
        // Runs RETRIEVE_REL_WITH_BUSOBJDEF, which registerSpecialAccessors registers. It returns
        // the owner name from each row, so a business object used by several roles yields repeated
        // names. Every exit path releases the session.
        PersistentSession persistentSession = null;
        CxVector returnVect;
        CxVector sqlParams = new CxVector();
        sqlParams.add(objName);
        persistentSession = getConnection();
        returnVect = new CxVector();
        CxVector errorParms;
        try {
            persistentSession.doService(this.RETRIEVE_REL_WITH_BUSOBJDEF,sqlParams);
            //collect the first column of each returned row
            while(persistentSession.hasMoreElements()) {
                returnVect.addElement(((CxVector)persistentSession.nextElement()).firstElement());
            }
            persistentSession.release();
            return returnVect.elements();
        } catch (InterchangeExceptions e) {
            persistentSession.release();
            errorParms = new CxVector(3);
            errorParms.addElement("ReposRelnRole");
            errorParms.addElement(e.getMessage());
            throw new RepositoryException(msg.generateMsg(2100, 6, errorParms));
        } catch (Exception e) {
            persistentSession.release();
            errorParms = new CxVector(3);
            errorParms.addElement("ReposRelnRole");
            errorParms.addElement(e.toString());
            throw new RepositoryException(msg.generateMsg(2100, 6, errorParms));
        }
    }


    /**
     * retrieveBusObjForOwner method...
     *
     * @return An enumeration of the element names of the business objects associated
     *	with the relationship definition whose name is provided.
     * @param  ownerName name of the relationship definition
     */
    public Enumeration retrieveBusObjForOwner(String ownerName) throws RepositoryException {
        // Runs RETRIEVE_BUSOBJDEF and returns the business object name from each row, one entry
        // per role of that owner. Every exit path releases the session.
        PersistentSession persistentSession=null;
        CxVector returnVect;
        CxVector sqlParams = new CxVector();
        sqlParams.add(ownerName);
        persistentSession = getConnection();
        returnVect = new CxVector();
        CxVector errorParms;
        try {
            persistentSession.doService(this.RETRIEVE_BUSOBJDEF,sqlParams);
            //collect the first column of each returned row
            while(persistentSession.hasMoreElements()) {
                returnVect.addElement(((CxVector)persistentSession.nextElement()).firstElement());
            }
            persistentSession.release();
            return returnVect.elements();
        } catch (InterchangeExceptions e) {
            persistentSession.release();
            errorParms = new CxVector(3);
            errorParms.addElement("ReposRelnRole");
            errorParms.addElement(e.getMessage());
            throw new RepositoryException(msg.generateMsg(2100, 6, errorParms));
        } catch (Exception e) {
            persistentSession.release();
            errorParms = new CxVector(3);
            errorParms.addElement("ReposRelnRole");
            errorParms.addElement(e.toString());
            throw new RepositoryException(msg.generateMsg(2100, 6, errorParms));
        }
    }

 

    //takes an entry of the roleBOAttrs table, casts it to its wrapper type
    //and returns the wrapped attribute
    private ReposRelnRoleBOAttr getBOAttrFromTableEntry(Object o) {
        // Table values are SubEntityWrapper objects; any other value would fail this cast.
        return getBOAttrFromTableEntry((SubEntityWrapper)o);
    }



    //takes a wrapper Object which actually contains the real db object
    private ReposRelnRoleBOAttr getBOAttrFromTableEntry(SubEntityWrapper tableEntry) {
        // A null wrapper yields null, so callers that look up a missing name get null instead of
        // an exception here.
        if(tableEntry != null) {
            return (ReposRelnRoleBOAttr) tableEntry.getDelegate();
        }
        else {
            return (ReposRelnRoleBOAttr)null;
        }
    }


    /**
     * takes the string value, and a unique field (most likely a business obj),
     * and creates a unique name
     */
    private String genUniqueStrVal(String prefix, Object obj) {
        // Keeps the text after the first '@' of toString. A session printing as
        // PersistentSession@1a2b3c with prefix temp gives temp1a2b3c; with no '@', indexOf returns
        // -1 and the whole string is kept.
        String memAddress = obj.toString();
        int addressIndex = memAddress.indexOf('@') + 1;
        memAddress = memAddress.substring(addressIndex);
        String uniqueName = new String(prefix + memAddress);
        return uniqueName;
    }



    /**
     * creates a string of name/value pairs suitable to be used in an sql statement, which
     * define the columns and their data types for the attribute of this role type connection
     */
    private String attributeColumnList() throws RepositoryException {
        // Column definitions for the work tables, in parameter-index order. Attributes A INTEGER
        // of length 0 and B VARCHAR of length 20 give ' A INTEGER null , B VARCHAR(20) null '
        // under REPOS_DB_SQL_SERVER. REPOS_DB_DB2 omits null, and simple roles get one 255-wide
        // data column.
        ReposRelnRoleBOAttr attribute = null;
        String stmtColumnList = null;
        if (isSimpleDataType() == false) {

            //we are working w/attributes, so define one sql column per attribute
            String columnType = "";
            // The parameter-index order matches the order formPartAttrList uses in the SELECTs
            // that fill these work tables.
            ReposRelnRoleBOAttr [] orderedAttrList = getOrderedAttrList();
            for(int i = 0; i < orderedAttrList.length; i++) {
                attribute = orderedAttrList[i];
                columnType = attribute.getRuntimeColumnType();
                if (getRuntimeDBMS() == REPOS_DB_ORACLE &&
                        ((columnType == "NUMBER") || (columnType == "NUMBER"))) {
                    columnType = columnType + " " + "(*,6)";
                }
                if (getRuntimeDBMS() == REPOS_DB_DB2 &&
                        ((columnType == "DECIMAL") || (columnType == "double"))) {
                    columnType = columnType + " " + "(31,6)";
                }
                if(stmtColumnList != null) {
                    stmtColumnList = stmtColumnList + ", ";
                }
                else {
                    stmtColumnList = " ";
                }

                stmtColumnList = stmtColumnList.concat(attribute.getRuntimeColumnName() + " " + columnType );

                //not every column may have a length, so do a check
                if (attribute.getRuntimeColumnLength() == 0)
                    stmtColumnList = stmtColumnList + " " ;
                else
                    stmtColumnList = stmtColumnList + "(" + (new Integer(attribute.getRuntimeColumnLength())).toString()  + ") " ;

                if (getRuntimeDBMS() != REPOS_DB_DB2 )
                    stmtColumnList = stmtColumnList.concat("null");

                stmtColumnList = stmtColumnList.concat(" ");
            }
        }
        else  {

            //we are working with a single column, so define 1 sql column
            String columnDataType = null;
            if (getRuntimeDBMS() == REPOS_DB_ORACLE)
                columnDataType = "VARCHAR2(255)";
            else
                if (getRuntimeDBMS() == REPOS_DB_DB2)
                    columnDataType = "VARCHAR(255)";
                else
                    columnDataType = "nvarchar(255)";
            stmtColumnList = " data " + columnDataType + " ";
            if (getRuntimeDBMS() != REPOS_DB_DB2 )
                stmtColumnList = stmtColumnList.concat("null");
        }
        return stmtColumnList;
    }


    /**
     * creates a string of name/value pairs suitable to be used in an sql statement, which
     * define the columns and their data types for the attribute of this role type connection
     * it is used with the create table statement
     */
    private String createColumnList() throws RepositoryException {
        // Builds the parenthesised CREATE TABLE list: six bookkeeping columns, then the attribute
        // columns in enumeration order (deleted entries included) or data, then softdelident for
        // REPOS_DB_ORACLE. A simple REPOS_DB_SQL_SERVER role with defaults gives ' (INSTANCEID
        // INTEGER null, ..., TSTAMP DATETIME null , data nvarchar(255) null)'.
        String stmtColumnList = "";

        if (getRuntimeDBMS() == REPOS_DB_ORACLE  ||
                getRuntimeDBMS() == REPOS_DB_SQL_SERVER) {
            // The timestamp columns are DATETIME for REPOS_DB_SQL_SERVER and DATE for
            // REPOS_DB_ORACLE; the REPOS_DB_DB2 branch below uses TIMESTAMP.
            stmtColumnList = " (" +
            runTimeInstanceIdColumn + " INTEGER " + "null" + ", " +
            runTimeStatusColumn     + " INTEGER " + "null" + ", " +
            runTimeLStateColumn     + " INTEGER " + "null" + ", " +
            (runTimeDBMS == REPOS_DB_SQL_SERVER ?
                    (
                                runTimeLStateTStampColumn + " DATETIME " + "null" + ", " +
                                runTimeUpdateTStampColumn     + " DATETIME " + "null" + ", " +
                                runTimeTimeStampColumn    + " DATETIME " + "null" + " " ) :
                                (	runTimeDBMS == REPOS_DB_ORACLE ?
                                        (   runTimeLStateTStampColumn    + " DATE "     + "null" + ", " +
                                                runTimeUpdateTStampColumn    + " DATE "     + "null" + ", " +
                                                runTimeTimeStampColumn   + " DATE "     + "null" + " ")
                                                : "") ) ;
        } else if (getRuntimeDBMS() == REPOS_DB_DB2 ) {
            // The REPOS_DB_DB2 list leaves out the explicit null, because that dialect makes
            // columns nullable by default.
            stmtColumnList = " (" + runTimeInstanceIdColumn + " INTEGER, " +
            runTimeStatusColumn     + " INTEGER, " +
            runTimeLStateColumn     + " INTEGER, " +
            runTimeLStateTStampColumn    + " TIMESTAMP, " +
            runTimeUpdateTStampColumn    + " TIMESTAMP, " +
            runTimeTimeStampColumn   + " TIMESTAMP " ;
        }

        if (isSimpleDataType() == false) {
            ReposRelnRoleBOAttr attribute = null;
            ReposBusObjSpecification busObjForRoleContainedAttr = new ReposBusObjSpecification();

            //we are working w/attributes, so define one sql column per attribute
            String columnType = "";
            for (Enumeration e = roleBOAttrs.elements(); e.hasMoreElements();) {
                attribute = getBOAttrFromTableEntry(e.nextElement());
                columnType = attribute.getRuntimeColumnType();
                if ((getRuntimeDBMS() == REPOS_DB_ORACLE)
                	&& 	((columnType == "NUMBER") 
                		 || (columnType == "NUMBER"))) {
                              columnType = columnType + " " + "(*,6)";
                      }
                if (getRuntimeDBMS() == REPOS_DB_DB2) {
                    stmtColumnList = stmtColumnList.concat(", " +
                                attribute.getRuntimeColumnName() +
                                " " + columnType +
                                (attribute.getRuntimeColumnLength() == 0 ? " " : "(" + (new Integer(attribute.getRuntimeColumnLength())).toString() + ")") + " " );
                }
                else {
                    stmtColumnList = stmtColumnList.concat(", " +
                            attribute.getRuntimeColumnName() +
                            " " + columnType +
                            (attribute.getRuntimeColumnLength() == 0 ? " " : "(" + (new Integer(attribute.getRuntimeColumnLength())).toString() + ")") + " " +
                            "null" + " " );
                }
            }
        }
        else  {

            //we are working with a single column, so define 1 sql column
            String columnDataType = null;
            if (getRuntimeDBMS() == REPOS_DB_ORACLE)
                columnDataType = "VARCHAR2(255)";
            else
                if (getRuntimeDBMS() == REPOS_DB_DB2)
                    columnDataType = "VARCHAR(255)";
                else
                    columnDataType = "nvarchar(255)";
            if(getRuntimeDBMS() == REPOS_DB_DB2 )
                stmtColumnList = stmtColumnList + ", data " + columnDataType + " " ;
            else
                stmtColumnList = stmtColumnList + ", data " + columnDataType + " " + "null";
        }

	// softdelident is the column the REPOS_DB_ORACLE procedure sets on soft delete and that both
	// REPOS_DB_ORACLE indexes include.
	if(getRuntimeDBMS() == REPOS_DB_ORACLE) {
	    stmtColumnList = stmtColumnList + ", " + "softdelident INTEGER " + "null";
	}
        stmtColumnList = stmtColumnList.concat(")");
        return stmtColumnList;
    }


    /**
     * registerRuntimeAccessors method...
     * registers the runtime accessors of this role and forms the prototype
     * output vector of the runtime stored procedure
     */
    public void registerRuntimeAccessors(PersistentSession ps) throws RepositoryException {
        // Passes a null activation date, which takes part in the registration-date comparison in
        // runtimeAccessorsAlreadyRegistered.
        registerRuntimeAccessors(ps, null);
    }


    public void registerRuntimeAccessors(PersistentSession ps,
                                         Date relActivationDate) throws RepositoryException {

        //do any preliminary initialization for the contained ReposRelnRoleBOAttr objects
        if((roleBOAttrs != null) || (isSimpleDataType() == true)) {
            // Does nothing for a non-simple role whose attributes are not loaded. Registration is
            // skipped when the marker accessor already carries this activation date; otherwise the
            // call strings and SELECT text are rebuilt and registered with reRegister true. The
            // prototype output vector is built at most once per role.
            if (!runtimeAccessorsAlreadyRegistered(ps, relActivationDate)) {
                setSprocAccessors();
                setRuntimeRetrieveAccessors();
                registerRuntimeSQLAccessors(ps, true, relActivationDate);
            }

            //form a prototype vector with the output parameters of stored procedures that always
            //remains constant. this vector when retrieved will be cloned and then values set
            formPrototypeOutputVector();
        }
    }


    /**
     * Reads the fields rather than the defaulting getters, so a blank stored name stays blank
     * here. Owner ADMIN gives ADMIN.Order_Buyer_SP.
     */
    public String getFullyFormedRunTimeSprocName() {
        String sprocName;
        if((runTimeSprocOwner == null) || (runTimeSprocOwner.trim().equals(""))){
            sprocName = runTimeSprocName;
        }
        else {
            sprocName = runTimeSprocOwner + "." + runTimeSprocName;
        }
        return sprocName;
    }


    //runtime name is OWNER.TABLE when an owner is set
    public String getFullyFormedRunTimeTableName() {
        // Reads the fields directly. Owner ADMIN gives ADMIN.Order_Buyer_T, and a blank owner
        // gives the bare table name.
        String tableName;
        if((runTimeTableOwner == null) || (runTimeTableOwner.trim().equals(""))){
            tableName = runTimeTable;
        }
        else {
            tableName = runTimeTableOwner + "." + runTimeTable;
        }
        return tableName;
    }


    //the out params that are returned:
    //the instanceID
    //the status
    //the logical state timestamp
    //the result
    //the error code
    //the error message
    //any output parameters


    //if the "output vector" has never been created, this routine will create it and set its
    //values, which are the "prototype" set values that are common to every type of relationship
    private synchronized void formPrototypeOutputVector() {
        if ((roleBOAttrs == null) && (isSimpleDataType() == false)) {
            return;
        }
        // The method is synchronized, and this guard makes every later call return without
        // rebuilding the prototype.
        if (prototypeRuntimeSprocOutputVector != null) {
            return;
        }

        //allocate the size of the outer container (the collection for all params)
        int outputVectorSize;
        if (isSimpleDataType() == true) {
            // A simple role has one value, giving 9 slots. With n attributes, 7+n+1 slots are
            // used, and one more is allocated so index 7+n fits. For n=2 the size is 11: instance
            // 2, status 3, timestamp 4, attributes 5 and 6, result 7, error code 8, error message
            // 9.
            outputVectorSize = 9;
        }
        else {
            //fixed params plus one per role attr
            outputVectorSize =7 + roleBOAttrs.size() + 1;
        }
        prototypeRuntimeSprocOutputVector = new Vector(outputVectorSize+1);
        prototypeRuntimeSprocOutputVector.setSize(outputVectorSize+1);

        //now set each param in the collection
        String integerTypeString, stringTypeString;
        // Type names follow the runtime DBMS; the REPOS_DB_DB2 string type carries its length.
        if(getRuntimeDBMS() == REPOS_DB_ORACLE)  {
            integerTypeString = "INTEGER";
            stringTypeString = "VARCHAR2";
        } else if(getRuntimeDBMS() == REPOS_DB_DB2)  {
            integerTypeString = "INTEGER";
            stringTypeString = "VARCHAR(255)";
        } else {
            integerTypeString = "integer";
            stringTypeString = "nvarchar";
        }

        StoredProcedureOutParam instanceId = new StoredProcedureOutParam(
                                            getInstanceIdParamIndex(), integerTypeString);
        StoredProcedureOutParam status = new StoredProcedureOutParam(
                                            getStatusParamIndex(), integerTypeString);
        StoredProcedureOutParam LStateTimestamp = new StoredProcedureOutParam(
                                            getLStateTimestampParamIndex(), stringTypeString);
        StoredProcedureOutParam result = new StoredProcedureOutParam(
                                            getResultParamIndex(), integerTypeString);
        StoredProcedureOutParam errorCode = new StoredProcedureOutParam(
                                            getErrorCodeParamIndex(), integerTypeString);
        StoredProcedureOutParam errorMsg = new StoredProcedureOutParam(
                                            getErrorMsgParamIndex(), stringTypeString);

        prototypeRuntimeSprocOutputVector.setElementAt(instanceId, instanceId.getParameterIndex());
        prototypeRuntimeSprocOutputVector.setElementAt(status, status.getParameterIndex());
        prototypeRuntimeSprocOutputVector.setElementAt(LStateTimestamp, LStateTimestamp.getParameterIndex());
        prototypeRuntimeSprocOutputVector.setElementAt(result, result.getParameterIndex());
        prototypeRuntimeSprocOutputVector.setElementAt(errorCode, errorCode.getParameterIndex());
        prototypeRuntimeSprocOutputVector.setElementAt(errorMsg, errorMsg.getParameterIndex());

        //the remaining take different forms depending on if the roles are attrb based
        StoredProcedureOutParam outParam;
        // Each attribute's out parameter sits at its own parameter index with its column type, so
        // the indices must have been assigned before this runs.
        if (isSimpleDataType() == false) {
            for (Enumeration e = roleBOAttrs.elements(); e.hasMoreElements();) {
            	 SubEntityWrapper tableEntry = (SubEntityWrapper) e.nextElement();
                 ReposRelnRoleBOAttr attr = getBOAttrFromTableEntry(tableEntry);
                 int paramIndex = attr.getParameterIndex();
                 outParam = new StoredProcedureOutParam(
                         paramIndex,
                         attr.getRuntimeColumnType());
                 prototypeRuntimeSprocOutputVector.setElementAt(outParam, paramIndex);
             }
        }
        else {
            //the single data column is always parameter 5
            outParam = new StoredProcedureOutParam(5, stringTypeString);
            prototypeRuntimeSprocOutputVector.setElementAt(outParam, 5);
        }
    }


    /**
     * These positions are 1-based procedure parameters, the same numbers the call string's
     * placeholders follow.
     */
    public int getOperationParamIndex() {
        return 1;
    }

    /**
     * instanceid parameter index
     */
    public int getInstanceIdParamIndex() {
        return 2;
    }

    /**
     * status parameter index
     */
    public int getStatusParamIndex() {
        return 3;
    }

    /**
     * logicalstate timestamp parameter index
     */
    public int getLStateTimestampParamIndex() {
        return 4;
    }

    /**
     * result parameter index
     */
    public int getResultParamIndex() {
        // With three attributes the result is parameter 8. The count uses the table size, which
        // includes entries marked deleted.
        int numAttrs;
        if(isSimpleDataType() == true) {
            numAttrs = 1; //a single data column instead of a collection of attr-named ones
        }
        else {
            if (roleBOAttrs == null) {
                numAttrs = 0;
            }
            else {
                numAttrs = roleBOAttrs.size();
            }
        }
        return 5 + numAttrs + 0;
    }
	
    
    /**
     *  Determines the position of parameter errorCode in the stored 
     *  procedure parameter list.
     *  @return   The index of errorCode parameter in the list of parameters
     *            to a stored procedure.
     **/
    public int getErrorCodeParamIndex()
    {
        // Always one past the result parameter: 9 when three attributes are counted.
        int numProps;
        
        if ( !isSimpleDataType() )
        {
            if(roleBOAttrs == null) 
            {
                numProps = 0;
            }
            else
            {
                numProps = roleBOAttrs.size();                
            }
        }
        else
        {
            numProps = 1;   // The attr value
        }
         
        return 5 + numProps 
            + 1;
    }

    
    
    /**
     *  Determines the position of parameter errorString in the stored 
     *  procedure parameter list.
     *  @return   The index of errorString parameter in the list of parameters
     *            to a stored procedure.
     **/
    public int getErrorMsgParamIndex()
    {
        // Two past the result parameter: 10 when three attributes are counted.
        int numProps;
        
        if ( !isSimpleDataType() )
        {
            if(roleBOAttrs == null) 
            {
                numProps = 0;
            }
            else
            {
                numProps = roleBOAttrs.size();                
            }
        }
        else
        {
            numProps = 1;   // The attr value
        }
         
        return 5 + numProps 
            + 2;
            
    }

    

    public CxVector getRuntimeStoredProcedureInputVector(Object dataObject, 
                                                         Participant rel,
                                                         int opCode) 
                                                  throws RepositoryException
    {
        // Builds the IN values of one procedure call: slots 0 to 3 hold operation, instance id,
        // status and a timestamp string, and attribute values go to parameter index minus 1. The
        // timestamp comes from the participant only for operation 39, which the undelete text
        // matches exactly.
        String tStampStr = null;
        int instanceId = rel.getInstanceId();
        int status = rel.getStatus();

        if ( opCode == 39 )
        {
            Date tStamp = rel.getLStateTstamp();

            if (tStamp != null) 
            {
                tStampStr = getDateAsString(tStamp, getRuntimeDBMS());
            }
        }
        
        // Every other operation, or an undelete without a stored timestamp, sends the current time
        // formatted for the runtime DBMS.
        if (tStampStr == null)   
        {
            // Set the Last state change timestamp to current time
            Date tStamp = new Date();    
            tStampStr = getDateAsString(tStamp, getRuntimeDBMS());
        }
    
        int inputVectorSize;
        
        if ( isSimpleDataType() )
        {
            inputVectorSize = 9;
        }
        else
        {
            inputVectorSize = roleBOAttrs.size() + 7 + 1;
        }
        
        CxVector inputVector = new CxVector( inputVectorSize );
        inputVector.setSize(inputVectorSize);
        
        inputVector.setElementAt(new Integer( opCode ), getOperationParamIndex() - 1 );  
        inputVector.setElementAt(new Integer( instanceId ), getInstanceIdParamIndex() - 1 );  
        inputVector.setElementAt(new Integer( status ), getStatusParamIndex() - 1 );  
        inputVector.setElementAt(tStampStr, getLStateTimestampParamIndex() - 1 );  

        
        // With no data object, the attribute slots are filled with CxSqlNull from slot 4. The
        // count is the vector size minus 8, so two attributes in a size-10 vector give slots 4 and
        // 5, and a simple role gets slot 4 alone.
        if ( dataObject == null )
        {
            // User just needs to retrieve an existing entity.
            
            int numArgs = 
               (inputVector.size() - 7 - 1);
               
            int startingAttrIndex = getLStateTimestampParamIndex();
            
            for (int i = 0; i < numArgs; i++ )
            {
                    inputVector.setElementAt( new CxSqlNull( 5 ), 
                                          startingAttrIndex + i );
            }
            
            return inputVector;            
        } 
              
        // The simple value's toString goes to slot 4, which is procedure parameter 5.
        if ( isSimpleDataType() )
        {
            inputVector.setElementAt( dataObject.toString(),  
                                    4 /* index for first attr */ );
                                     
        }
        else
        {
            // A non-simple role expects a BusObj. Each value is read through getJavaObjectFromAttr
            // and placed by that attribute's parameter index.
            if (roleBOAttrs == null) return inputVector;
            
            Enumeration e = roleBOAttrs.elements();
            BusObj boObject = (BusObj) dataObject;
            
            while (e.hasMoreElements())
            {
                SubEntityWrapper tableEntry = (SubEntityWrapper) e.nextElement();
                ReposRelnRoleBOAttr propAttrDescr = getBOAttrFromTableEntry(tableEntry);
                
                Object roleBOObject = getJavaObjectFromAttr(propAttrDescr, boObject);
                
                inputVector.setElementAt( roleBOObject,
                                          propAttrDescr.getParameterIndex() - 
                                          1 );
            }
        }
        
        return inputVector; 
    }




    private Object getJavaObjectFromAttr( ReposRelnRoleBOAttr propAttrDescr,
                                          BusObj boObject )
                                          throws RepositoryException
    {
                                           
        // The getter is chosen from the runtime column type, ignoring case: NUMBER or float gives
        // Float, double gives Double, integer gives Integer. Everything else, including types
        // starting with VARCHAR2 or nvarchar and DATE, is read as a String. Any failure becomes a
        // RepositoryException.
        String colName = propAttrDescr.getEntityName();
        String colType = propAttrDescr.getRuntimeColumnType();
        Object returnVal;
        
		try 
		{
	        if ( colType.equalsIgnoreCase( "NUMBER" ) ||
	             colType.equalsIgnoreCase( "float" ) )
	        {
	            returnVal = new Float( boObject.getFloat( colName ) );
	        }    
	        else if ( colType.equalsIgnoreCase( "NUMBER" ) ||
	                  colType.equalsIgnoreCase( "double" ) )
	        {
	            returnVal = new Double( boObject.getDouble( colName ) );
	        }    
	        else if ( colType.equalsIgnoreCase( "INTEGER" ) ||
	                  colType.equalsIgnoreCase( "integer" ) )
	        {
	            returnVal = new Integer ( boObject.getInt( colName ) );
	        }    
	        else if ( colType.toLowerCase().startsWith( "VARCHAR2".toLowerCase() ) ||
	        		  colType.toLowerCase().startsWith( "nvarchar".toLowerCase() ))
	        {
	            returnVal = boObject.getString( colName );
	        }    
	        else if ( colType.toLowerCase().startsWith( "VARCHAR2".toLowerCase() ) ||
	        		  colType.toLowerCase().startsWith( "nvarchar".toLowerCase() ))
	        {
	            returnVal = boObject.getString( colName );
	        }    
	        else if ( colType.equalsIgnoreCase( "DATE" ) ||
	                  colType.equalsIgnoreCase( "date" ) )
	        {
	            returnVal = boObject.getString( colName );            
	        }            
	        else
	        {
	            returnVal = boObject.getString( colName );
	        }
		}
		catch (InterchangeExceptions ie) {
			RepositoryException re = new RepositoryException(msg.generateMsg(2186, 6, ie.getMessage()));
			throw re;
		}
		catch (Exception e) {
			RepositoryException re = new RepositoryException(msg.generateMsg(2186, 6, e.toString()));
			throw re;
		}
	                                          
        return returnVal;
    }




   
    /*
     * private Access functions
     */

    private boolean runtimeAccessorsAlreadyRegistered( PersistentSession ps,
                                               Date relationshipActivationDate )
    {
        // RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID stands in for the whole set. A registration under
        // the same activation date counts as current, and any other date leads to full
        // re-registration.
        if ( ( ps.isAccessorRegistered( RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID ) ) && 
           ( ps.getAccessorRegistrationDate( RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID ).equals(
                                                   relationshipActivationDate ) ) )
        {
            return true;    
        }
            
        return false;        
    }


   /**
    * This function registers all the relationship RunTime Accessors 
    * (SQL queries for basic CRUD operations) with the persistence session
    *
    *
    * @param ps The persistent session to which the Accessors
    *           should be registered.
    * @exception RepositoryException if there is an error during the registration
    */


    private void registerRuntimeSQLAccessors( PersistentSession ps,
                                              boolean reRegister,
                                              Date relationshipActivationDate)
                                              throws RepositoryException
    {
        // Registers each accessor with reRegister and the activation date. A
        // DuplicateAccessorException stops the sequence at that accessor without being reported,
        // so the accessors after it are not registered by this call.
        try
        {
           ps.registerAccessor( EXISTS_PARTICIPANT_WITH_KEY, 
                          EXISTS_PARTICIPANT_WITH_KEY_ACCESSOR, 
                          reRegister, relationshipActivationDate );

          ps.registerAccessor( EXISTS_PARTICIPANT_WITH_INSTANCE_ID, 
                          EXISTS_PARTICIPANT_WITH_INSTANCE_ID_ACCESSOR, 
                          reRegister, relationshipActivationDate );
                          
			ps.registerAccessor( ADD_PARTICIPANT, 
                          ADD_PARTICIPANT_ACCESSOR, 
                          reRegister, relationshipActivationDate );                                                    

		   ps.registerAccessor( ADD_PARTICIPANT_GEN_ID, 
							ADD_PARTICIPANT_GEN_ID_ACCESSOR, 
							reRegister, relationshipActivationDate );


           ps.registerAccessor( DELETE_PARTICIPANT_HARD_WITH_KEY, 
                          DELETE_PARTICIPANT_HARD_WITH_KEY_ACCESSOR, 
                          reRegister, relationshipActivationDate ); 
                          
		   ps.registerAccessor( DELETE_ALL_PARTICIPANT_HARD, 
							  DELETE_ALL_PARTICIPANT_HARD_ACCESSOR, reRegister, relationshipActivationDate );                           

		   ps.registerAccessor( DELETE_ALL_PARTICIPANT_SOFT, 
								DELETE_ALL_PARTICIPANT_SOFT_ACCESSOR, reRegister, relationshipActivationDate );


		   ps.registerAccessor( DELETE_PARTICIPANT_HARD_WITH_INSTANCE_ID, 
								DELETE_PARTICIPANT_HARD_WITH_INSTANCE_ID_ACCESSOR, 
								reRegister, relationshipActivationDate );                           

		   ps.registerAccessor( DELETE_PARTICIPANT_HARD_WITH_KEY_AND_INSTANCE_ID, 
								DELETE_PARTICIPANT_HARD_WITH_KEY_AND_INSTANCE_ID_ACCESSOR, 
								reRegister, relationshipActivationDate ); 

		   ps.registerAccessor( DELETE_PARTICIPANT_SOFT_WITH_KEY, 
								DELETE_PARTICIPANT_SOFT_WITH_KEY_ACCESSOR, 
								reRegister, relationshipActivationDate ); 
                          
		   ps.registerAccessor( DELETE_PARTICIPANT_SOFT_WITH_INSTANCE_ID, 
								DELETE_PARTICIPANT_SOFT_WITH_INSTANCE_ID_ACCESSOR, 
								reRegister, relationshipActivationDate );                           

		   ps.registerAccessor( DELETE_PARTICIPANT_SOFT_WITH_KEY_AND_INSTANCE_ID, 
								DELETE_PARTICIPANT_SOFT_WITH_KEY_AND_INSTANCE_ID_ACCESSOR, 
								reRegister, relationshipActivationDate ); 

		   ps.registerAccessor( UN_SOFT_DELETE_PARTICIPANT_WITH_KEY_AND_INSTANCE_ID, 
								UN_SOFT_DELETE_PARTICIPANT_WITH_KEY_AND_INSTANCE_ID_ACCESSOR, 
								reRegister, relationshipActivationDate ); 
                          
		   ps.registerAccessor( UPDATE_PARTICIPANT_WITH_KEY, 
								UPDATE_PARTICIPANT_WITH_KEY_ACCESSOR, 
								reRegister, relationshipActivationDate );                           

		   ps.registerAccessor( UPDATE_PARTICIPANT_WITH_INSTANCE_ID, 
								UPDATE_PARTICIPANT_WITH_INSTANCE_ID_ACCESSOR, 
								reRegister, relationshipActivationDate ); 

		   ps.registerAccessor( UPDATE_PARTICIPANT_WITH_KEY_AND_INSTANCE_ID, 
								UPDATE_PARTICIPANT_WITH_KEY_AND_INSTANCE_ID_ACCESSOR, 
								reRegister, relationshipActivationDate ); 

		   ps.registerAccessor( RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID,
								RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_ACCESSOR, 
								reRegister, relationshipActivationDate );                           
           
		   ps.registerAccessor( RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_RANGE,
								RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_RANGE_ACCESSOR, 
								reRegister, relationshipActivationDate );                           

		   // The three multi-row retrieves are capped at 500 rows, matching MAX_ROW_COUNT.
		   ps.setMaxRowCount(
							 RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_RANGE,
							 500);
		
		   ps.registerAccessor( RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_COUNT_RANGE,
								RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_COUNT_RANGE_ACCESSOR, 
								reRegister, relationshipActivationDate );                           
           
		   ps.registerAccessor( RETRIEVE_INSTANCE_ID_WITH_PARTICIPANT,
								RETRIEVE_INSTANCE_ID_WITH_PARTICIPANT_ACCESSOR, 
								reRegister, relationshipActivationDate );
           
		   ps.registerAccessor( RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_AND_PARTICIPANT,
								RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_AND_PARTICIPANT_ACCESSOR, 
								reRegister, relationshipActivationDate );                           

		   ps.registerAccessor( RETRIEVE_PARTICIPANT,
								RETRIEVE_PARTICIPANT_ACCESSOR, 
								reRegister, relationshipActivationDate );                           

		   ps.setMaxRowCount(
							 RETRIEVE_PARTICIPANT,
							 500);
			
		   ps.registerAccessor( RETRIEVE_ALL_PARTICIPANT,
								RETRIEVE_ALL_PARTICIPANT_ACCESSOR,
								reRegister, relationshipActivationDate );

           ps.registerAccessor( RETRIEVE_PARTICIPANT_WITH_PARTICIPANT_INFO,
								RETRIEVE_PARTICIPANT_WITH_PARTICIPANT_INFO_ACCESSOR, 
								reRegister, relationshipActivationDate );                           

           ps.setMaxRowCount(
							 RETRIEVE_PARTICIPANT_WITH_PARTICIPANT_INFO,
							 500);
           
		   ps.registerAccessor( RETRIEVE_PARTICIPANT_WITH_PARTICIPANT_INFO_COUNT,
								RETRIEVE_PARTICIPANT_WITH_PARTICIPANT_INFO_COUNT_ACCESSOR, 
								reRegister, relationshipActivationDate );

		   ps.registerAccessor( RETRIEVE_DEACTIVATED_PARTICIPANT,
								RETRIEVE_DEACTIVATED_PARTICIPANT_ACCESSOR, 
								reRegister, relationshipActivationDate );
		
           // The last accessor is registered without an activation date.
           ps.registerAccessor( RETRIEVE_DEACTIVATED_PARTICIPANT_WITH_VALUE,
								RETRIEVE_DEACTIVATED_PARTICIPANT_WITH_VALUE_ACCESSOR, 
								reRegister );
        }
        catch ( DuplicateAccessorException dae )
        {     
            // already registered; ignored
        }
        catch ( PersistentSessionException pse )
        {
           throw new RepositoryException(pse.getExceptionObject());
        }
    }
    
    
    private void setSprocAccessors()
    {
        int numProps;
        
        if ( isSimpleDataType() )
        {
            numProps = 1;
        }
        else
        {
            if(roleBOAttrs == null) 
            {
                numProps = 0;
            }
            else
            {
                numProps = roleBOAttrs.size();                
            }
        }

	  // All procedure accessors get the same call string, because one procedure handles every
	  // operation and takes the code as its first argument. Two attributes give '{call
	  // Order_Buyer_SP (?, ?, ?, ?, ?, ?, ?, ?, ?)}', with 9 placeholders.
	  String fullFormCall = formCallString(getFullyFormedRunTimeSprocName(),
			numProps + 7);

	  EXISTS_PARTICIPANT_WITH_KEY_ACCESSOR = fullFormCall;
	  EXISTS_PARTICIPANT_WITH_INSTANCE_ID_ACCESSOR = fullFormCall;
	  ADD_PARTICIPANT_ACCESSOR = fullFormCall;
	  ADD_PARTICIPANT_GEN_ID_ACCESSOR = fullFormCall;
	  DELETE_PARTICIPANT_HARD_WITH_KEY_ACCESSOR = fullFormCall;
	  DELETE_ALL_PARTICIPANT_HARD_ACCESSOR = fullFormCall;
	  DELETE_ALL_PARTICIPANT_SOFT_ACCESSOR = fullFormCall;
	  DELETE_PARTICIPANT_HARD_WITH_INSTANCE_ID_ACCESSOR = fullFormCall;
	  DELETE_PARTICIPANT_HARD_WITH_KEY_AND_INSTANCE_ID_ACCESSOR = fullFormCall;
	  DELETE_PARTICIPANT_SOFT_WITH_KEY_ACCESSOR = fullFormCall;
	  DELETE_PARTICIPANT_SOFT_WITH_INSTANCE_ID_ACCESSOR = fullFormCall;
	  DELETE_PARTICIPANT_SOFT_WITH_KEY_AND_INSTANCE_ID_ACCESSOR = fullFormCall;
	  UN_SOFT_DELETE_PARTICIPANT_WITH_KEY_AND_INSTANCE_ID_ACCESSOR = fullFormCall;
	  UPDATE_PARTICIPANT_WITH_KEY_ACCESSOR = fullFormCall;
	  UPDATE_PARTICIPANT_WITH_INSTANCE_ID_ACCESSOR = fullFormCall;
	  UPDATE_PARTICIPANT_WITH_KEY_AND_INSTANCE_ID_ACCESSOR = fullFormCall;		
    }


	private void setRuntimeRetrieveAccessors() throws RepositoryException {
	// The SELECT text reflects the current column names and attribute order, so it is rebuilt
	// before each registration. The two deactivated queries take their Identity forms when
	// isIdentityRelationship finds an Identity owner.
	RETRIEVE_INSTANCE_ID_WITH_PARTICIPANT_ACCESSOR      = formSelectInstanceIdByParticipant();
	RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_ACCESSOR      = formSelectParticipantByInstanceId();
	RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_RANGE_ACCESSOR = formSelectParticipantByInstanceIdRange();
	RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_COUNT_RANGE_ACCESSOR = formSelectParticipantCountByInstanceIdRange();
	RETRIEVE_PARTICIPANT_WITH_INSTANCE_ID_AND_PARTICIPANT_ACCESSOR = formSelectParticipantByInstanceIdAndParticipant();
	RETRIEVE_PARTICIPANT_ACCESSOR                       = formSelectParticipant();
	RETRIEVE_ALL_PARTICIPANT_ACCESSOR                   = formSelectParticipant();
	RETRIEVE_PARTICIPANT_WITH_PARTICIPANT_INFO_ACCESSOR = formSelectParticipantByParticipantInfo();
	RETRIEVE_PARTICIPANT_WITH_PARTICIPANT_INFO_COUNT_ACCESSOR = formSelectParticipantCountByParticipantInfo();
	RETRIEVE_DEACTIVATED_PARTICIPANT_ACCESSOR = isIdentityRelationship() ?
			formSelectDeActivatedIdentityParticipant()
			: formSelectDeActivatedParticipant();
	RETRIEVE_DEACTIVATED_PARTICIPANT_WITH_VALUE_ACCESSOR = isIdentityRelationship() ?
			formSelectDeActivatedIdentityParticipantByValue()
			: formSelectDeActivatedParticipantByValue();
}



	  // Assigns parameter indices, starting at 5, in attribute-name order
	  private void setRoleParameterIndices()
	  {
		  // For example, attributes Name, Id and Code sort in TreeMap string order to Code=5, Id=6
		  // and Name=7, with uppercase before lowercase. Deleted entries are numbered too, so
		  // indices run contiguously over the whole table.
		  if (roleBOAttrs == null) return;
			
			TreeMap sorter  = new TreeMap();
		  	Enumeration e   = roleBOAttrs.elements();
		     while (e.hasMoreElements())
		     {
		    	 SubEntityWrapper tableEntry = (SubEntityWrapper) e.nextElement();
				   ReposRelnRoleBOAttr attr = getBOAttrFromTableEntry(tableEntry);
				    sorter.put(attr.getEntityName(), attr);		    	    
		     }	
		     
		     int index = 5;
		     
		     try {
		    	 
			    Iterator i = sorter.values().iterator();
			    while (i.hasNext()) {
			    	ReposRelnRoleBOAttr attr = (ReposRelnRoleBOAttr) i.next();
			    	attr.setParameterIndex(index);
			    	index = index + 1;
			    }
		     
		     } catch (java.util.ConcurrentModificationException e1) {
		     }
	  }

	  
	    /**
	     * Zero parameters give '{call name}', and three give '{call name (?, ?, ?)}'.
	     */
	    private String formCallString (String sprocName, int numParams) {
	    	  String returnString = "{call " + sprocName;
	    	  if (numParams != 0) {
	    		  returnString += " (";
	    		  for (int i = 0; i < numParams; i++ ) {
	    			  if (i == numParams-1 ) {
	    				  returnString += "?)";
	    			  } else {
	    				  returnString += "?, ";
	    			  }
	    		  }
	    		  returnString += "}";
	    		  return(returnString);
	    	  } else {
	    		  returnString += "}";
	    		  return(returnString);
	    	  }
	      }



	    public ReposRelnRoleBOAttr[] getOrderedAttrList() {
	  	  	Enumeration e   = roleBOAttrs.elements();
		  	ReposRelnRoleBOAttr[] attrList = new ReposRelnRoleBOAttr[roleBOAttrs.size()];
		  	while (e.hasMoreElements()) {
		  		SubEntityWrapper tableEntry = (SubEntityWrapper) e.nextElement();
		  		ReposRelnRoleBOAttr attr = getBOAttrFromTableEntry(tableEntry);
		  		// Indices must run contiguously from 5 over every entry, as
		  		// setRoleParameterIndices makes them. An index outside 0 to size-1 throws
		  		// ArrayIndexOutOfBoundsException, and a gap leaves a null slot.
		  		int attrIndex = attr.getParameterIndex() - 5;
		  		attrList[attrIndex] = attr;
		  	}
		  	return(attrList);
	    }

    

//  PRIVATE REPOS RELN ROLE SELECT STATEMENTS
	private String formSelectParticipantByInstanceId()
	{
		// With the written defaults and attributes A and B this gives 'SELECT STATUS,
		// LOGICAL_STATE, LSTATE_TSTAMP, UPDT_TSTAMP, TSTAMP, A, B FROM Order_Buyer_T WHERE
		// INSTANCEID = ? AND (LOGICAL_STATE != 1)'. Its one placeholder is bound by
		// getRetrieveInputVector(int).
		ReposRelnRoleBOAttr[] sortedParameterList = null;
		String selectStatement = "SELECT ";
		selectStatement        += getRunTimeStatusColumn()+", ";
		selectStatement        += getRunTimeLStateColumn()+", "; 
		selectStatement        += getRunTimeLStateTStampColumn()+", "; 
		selectStatement        += getRunTimeUpdateTStampColumn()+", "; 
		selectStatement        += getRunTimeTimeStampColumn()+", "; 
		if ( !isSimpleDataType() )
		{
			int numParams = 0;
			sortedParameterList = getOrderedAttrList(); 
			numParams = sortedParameterList.length;
			for ( int i=0 ; i < numParams; i++)
			{
				selectStatement += sortedParameterList[i].getRuntimeColumnName();
				if ( i != numParams-1 )
					selectStatement +=", ";
			}
		} else {
		    selectStatement += "data";
		}
		selectStatement += " FROM "+getFullyFormedRunTimeTableName()+" WHERE "+
		                   getRunTimeInstanceIdColumn()+" = ? AND "+
		                   formNotLogicallyDeletedQualifier();
		return selectStatement;
	}


	private String formSelectParticipantByInstanceIdRange()
	{
		// Same columns led by the instance id, with an inclusive range bound as low and high by
		// getRetrieveInputVector(int, int). Registration caps the result at 500 rows.
		ReposRelnRoleBOAttr[] sortedParameterList = null;
		String selectStatement = "SELECT ";
		selectStatement        += getRunTimeInstanceIdColumn()+", ";   
		selectStatement        += getRunTimeStatusColumn()+", ";
		selectStatement        += getRunTimeLStateColumn()+", "; 
		selectStatement        += getRunTimeLStateTStampColumn()+", "; 
		selectStatement        += getRunTimeUpdateTStampColumn()+", "; 
		selectStatement        += getRunTimeTimeStampColumn()+", "; 
		if ( !isSimpleDataType() )
		{
			int numParams = 0;
			sortedParameterList = getOrderedAttrList(); 
			numParams = sortedParameterList.length;
			for ( int i=0 ; i < numParams; i++)
			{
				selectStatement += sortedParameterList[i].getRuntimeColumnName();
				if ( i != numParams-1 )
					selectStatement +=", ";
			}
		} else {
		    selectStatement += "data";
		}
		selectStatement += " FROM "+getFullyFormedRunTimeTableName()+" WHERE "+
		                   getRunTimeInstanceIdColumn()+" >= ? AND "+getRunTimeInstanceIdColumn()+" <= ? AND "+  // Different from formSelectParticipantByInstanceId()
		                   formNotLogicallyDeletedQualifier();
		return selectStatement;
	}

	
	private String formSelectParticipantCountByInstanceIdRange() {
		// Counts distinct live instance ids in an inclusive range, bound the same way as the range
		// retrieve.
		String selectStatement = "SELECT COUNT(DISTINCT ";
		selectStatement        += getRunTimeInstanceIdColumn()+") ";
		selectStatement += " FROM "+getFullyFormedRunTimeTableName()+" WHERE "+
		                   getRunTimeInstanceIdColumn()+" >= ? AND "+getRunTimeInstanceIdColumn()+" <= ? AND "+
		                   formNotLogicallyDeletedQualifier(); 
		return selectStatement;
	}

		
	private String formPartAttrList() // returns "data" for simple data types
	{
		// Non-simple roles get a leading space followed by the columns in parameter order, such as
		// ' A, B'. Simple roles get plain 'data'.
		String returnValue = " ";
		ReposRelnRoleBOAttr[] sortedParameterList = null;
		
		//build attribute list (Common: for both Xref and non Xref Role)   
		if ( !isSimpleDataType())
		{
			int numParams = 0;
			sortedParameterList = getOrderedAttrList(); 
			numParams = sortedParameterList.length;
			for ( int i=0 ; i < numParams; i++)
			{
				returnValue += sortedParameterList[i].getRuntimeColumnName();
				if ( i != numParams-1 )
					returnValue +=", ";
			}
		} else {
			returnValue   = "data";
		}
		return returnValue;
	}
 
	// Builds the key qualifier list: "<keyColumn> = ? and <keyColumn> = ?"
	private String formPartKeyQualifierList()
	{
		// Lists only key attributes, in parameter order. Keys A and C out of A, B, C give ' A = ?
		// and C = ?'. getRetrieveInputVector(Object) adds the key values in the same order.
		String returnValue = " ";
		ReposRelnRoleBOAttr[] sortedParameterList = null;
		//build attribute list (Common: for both Xref and non Xref Role)   
		if ( !isSimpleDataType())
		{
			sortedParameterList = getOrderedAttrList();		
			int numParams = 0, numKeys = 0;
			numParams = sortedParameterList.length;
			for ( int i=0 ; i < numParams; i++)
			{
				ReposRelnRoleBOAttr attr = sortedParameterList[i];
				if ( attr.getIsKey() ) {
					if ( numKeys != 0 )
						returnValue += " and ";
					returnValue += attr.getRuntimeColumnName(); 
					returnValue += " = ?";
					numKeys++;
				}
			}
		} else {
		    returnValue += "data = ?";
		}
		return returnValue;
	}
 	
	// Builds the qualifier list over all attributes: "<column> like ? and <column> like ?"
	private String formPartQualifierList()
	{
		// Every attribute is matched with like, such as ' A like ? and B like ?'.
		// getRetrieveInputVectorWildCards binds '%' for attributes that are null in the business
		// object, which matches any non-null value.
		String returnValue = " ";
		ReposRelnRoleBOAttr[] sortedParameterList = null;
		
		//build attribute list (Common: for both Xref and non Xref Role)   
		if ( !isSimpleDataType())
		{
			int numParams = 0;
			sortedParameterList = getOrderedAttrList(); 
			numParams = sortedParameterList.length;
			for ( int i=0 ; i < numParams; i++)
			{
				ReposRelnRoleBOAttr attr = sortedParameterList[i];
				if ( i != 0 )
				    returnValue += " and "; 
			    returnValue += attr.getRuntimeColumnName();
			    returnValue += " like ?";
			}
		} else {
		    returnValue += "data like ?";
		}
		return returnValue;
	}
 	
	// formNotLogicallyDeletedQualifier
	private String formNotLogicallyDeletedQualifier()
	{
		// With the default column this is '(LOGICAL_STATE != 1)'. Inserts write 0, so new rows
		// satisfy it until a soft delete sets 1.
		return new String(new StringBuffer().append("(").
                                             append(getRunTimeLStateColumn()).
                                             append(" != ").
                                             append(1).
                                             append(")").toString());
	}

    // formLogicallyDeletedQualifier
	private String formLogicallyDeletedQualifier()
	{
		// The inverse filter, '(LOGICAL_STATE = 1)', which the deactivated-participant queries
		// use.
		return new String(new StringBuffer().append("(").
                                             append(getRunTimeLStateColumn()).
                                             append(" = ").
                                             append(1).
                                             append(")").toString());		
	}

			
	// Deletes logically deleted participants whose logical-state timestamp is at or before the given date
	public final String formHardDeleteDeActivatedParticipantsByTime(Date date)
	{
		// Gives 'DELETE FROM Order_Buyer_T where (LOGICAL_STATE = 1) AND LSTATE_TSTAMP IS NOT NULL
		// AND LSTATE_TSTAMP <= '<date>''. The date is embedded as a literal, formatted for the
		// runtime DBMS, and the table is not owner-qualified.
		String dateString = getDateAsString(date, getRuntimeDBMS());
		String delStmt = new StringBuffer().append("DELETE FROM ").
        append(getRunTimeTable()).append(" where ").append(formLogicallyDeletedQualifier()).
        append(" AND ").append(getRunTimeLStateTStampColumn()).append(" IS NOT NULL AND ").append(getRunTimeLStateTStampColumn()).append(" <= '")
        .append(dateString).append("'").toString();

		return delStmt;
	}

	
	public final static String getDateAsString(Date date, int dbmsType)
	{
		// Formats to second precision for REPOS_DB_ORACLE and to milliseconds otherwise, with a
		// new SimpleDateFormat each call in the default time zone. Null in gives null out.
		String dateString = null;
		if (date == null) {
			return (String) null;
		}
		
		SimpleDateFormat formatter = null;
		
		if (dbmsType == REPOS_DB_ORACLE)
			formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		else
			formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
			
			dateString = formatter.format(date);
			return dateString;
		}

		
	
	
	// Instance Methods
    	/////////////////////
		public final String genWorkTblName(PersistentSession ps)
		{
			// The name is temp plus the session's toString suffix. REPOS_DB_SQL_SERVER prepends #,
			// the marker of a local temporary table in that dialect.
			String tblName = genUniqueStrVal("temp", ps);
		
			if (getRuntimeDBMS() == REPOS_DB_SQL_SERVER)
				tblName = new StringBuffer().append("#").append(tblName).toString();
			return tblName;
		}


		
		public final String formDropTblString(String tblName )
		{
			return( new StringBuffer().append("DROP TABLE ").append(tblName).toString() );
		}

		

		
		public final String formCrtTblForCurPart(String tblName) throws RepositoryException
		{
			// Work table for current-participant queries: instance id, status, logical state,
			// DateColumn, softdelident only for REPOS_DB_ORACLE, then attributeColumnList. These
			// columns line up one for one with formSelectCurrentStmt's select list, which the
			// INSERT ... SELECT statements rely on.
			String tmpTableColumnList = null;

			
			if (getRuntimeDBMS() == REPOS_DB_ORACLE)
			{
				tmpTableColumnList = new StringBuffer().append(runTimeInstanceIdColumn).
									append(" INTEGER ").append("null").
									append(", ").append(runTimeStatusColumn).
									append(" INTEGER ").append("null").
									append(", ").append(runTimeLStateColumn).
									append(" INTEGER ").append("null").
									append(", ").append("DateColumn").
									append(" DATE ").append("null").
									append(", ").append("softdelident").
									append(" INTEGER ").append("null").toString();
			}else if (getRuntimeDBMS() == REPOS_DB_DB2){
				tmpTableColumnList = new StringBuffer().append(runTimeInstanceIdColumn).
				append(" INTEGER, ").append(runTimeStatusColumn).
				append(" INTEGER, ").append(runTimeLStateColumn).
				append(" INTEGER, ").append("DateColumn").
				append(" TIMESTAMP ").toString();
			}else if (getRuntimeDBMS() == REPOS_DB_SQL_SERVER){
				tmpTableColumnList = new StringBuffer().append(runTimeInstanceIdColumn).
									append(" INTEGER ").append("null").
									append(", ").append(runTimeStatusColumn).
									append(" INTEGER ").append("null").
									append(", ").append(runTimeLStateColumn).
									append(" INTEGER ").append("null").
									append(", ").append("DateColumn").
									append(" DATETIME ").append("null").toString();
			}else{
				// Runtime DBMS values other than the three supported ones have no work-table
				// layout.
				throw new RepositoryException(msg.generateMsg(187,6,new Integer(getRuntimeDBMS()).toString()));
			}
			
			tmpTableColumnList = new StringBuffer().append(tmpTableColumnList).append(", ").
			append(attributeColumnList()).toString();
			
			return( new StringBuffer().append("CREATE TABLE ").append(tblName).
			                           append("( ").append(tmpTableColumnList).
			                           append(")").toString() );
		}


		public CxVector formPopulateTblForCurrentParticipantByIIdAndPartvalue(String tblName) throws RepositoryException 
		{		
			// Builds INSERT ... SELECT statements that copy rows matching the latest deactivation,
			// creation and update timestamps for the bound instance and keys. REPOS_DB_ORACLE adds
			// a fourth statement, and the shared static count records how many statements exist.
			if (getRuntimeDBMS() == REPOS_DB_ORACLE)
				CURRENT_PARTICIPANT_WORK_TABLE_COUNT = 4;
			else
				CURRENT_PARTICIPANT_WORK_TABLE_COUNT = 3;

			CxVector populate_work_table = new CxVector(CURRENT_PARTICIPANT_WORK_TABLE_COUNT);

			String logicalSelectSataement = new StringBuffer().append("INSERT INTO ").append(
					tblName).append(" ").append(
					formSelectCurrentStmt(getRunTimeLStateTStampColumn(),
							1)).toString(); 
			String createSelectSataement = new StringBuffer().append("INSERT INTO ").append(
					tblName).append(" ").append(
					formSelectCurrentStmt(getRunTimeTimeStampColumn(), 0))
					.toString();  
			String updateSelectSataement = new StringBuffer().append("INSERT INTO ").append(
					tblName).append(" ").append(
							formSelectCurrentStmt(getRunTimeUpdateTStampColumn(),0)).toString();
			populate_work_table.clear();			
															
			populate_work_table.add(logicalSelectSataement);		
			populate_work_table.add(createSelectSataement);
			populate_work_table.add(updateSelectSataement);
						
			if(getRuntimeDBMS() == REPOS_DB_ORACLE)
			{				
				// Among rows with equal DateColumn, those whose softdelident is smaller than
				// another's are deleted, leaving the largest softdelident for each date.
				String removeDupTimeStamps = new StringBuffer().append("DELETE FROM ")
				.append(tblName).append(" A WHERE EXISTS (SELECT 1 FROM ").append(tblName).append(" B WHERE ").append
				("A.DateColumn = B.DateColumn and A.").append("softdelident").append(" < B.").append("softdelident")
				.append(")").toString();				

				populate_work_table.add(removeDupTimeStamps);				
			}					
			return (populate_work_table);
		}


		public String formSelectCurrentParticipantByIIdAndPartvalue(String tblName)  throws RepositoryException
		{
			// Reads the work table and keeps, for each instance and attribute combination, rows
			// whose DateColumn equals the latest one. One attribute X yields the subquery '(SELECT
			// max(DateColumn) From T B WHERE A.INSTANCEID = B.INSTANCEID AND  A.X = B.X)'.
			String selectStatement = null, keyPredicate = null;
			selectStatement = "SELECT ";
			selectStatement += getRunTimeInstanceIdColumn() + ", ";
			selectStatement += getRunTimeStatusColumn() + ", ";
			selectStatement += getRunTimeLStateColumn() + ", ";
		
			selectStatement += "DateColumn, ";
			String partAttributes = formPartAttrList();
			selectStatement += partAttributes;
						
			 
			 selectStatement += " From "+ tblName + " A ";
			 selectStatement +=" WHERE DateColumn = ";			
			 selectStatement +="(SELECT max(DateColumn) From "+ tblName +" B ";					 
			 selectStatement += "WHERE ";
			selectStatement += "A." +getRunTimeInstanceIdColumn() + " = B." + getRunTimeInstanceIdColumn() + " AND ";			
			 //Qualifier List	
			if(!isSimpleDataType())
			{
			int numParams = 0;
			keyPredicate = " ";
			ReposRelnRoleBOAttr[] sortedParameterList = getOrderedAttrList(); 
			numParams = sortedParameterList.length;
			for ( int i=0 ; i < numParams; i++)
			{
				keyPredicate += " A." + sortedParameterList[i].getRuntimeColumnName() + " = B." +
				sortedParameterList[i].getRuntimeColumnName();
				if ( i != numParams-1 )
					keyPredicate +=" AND ";
			}
		} else {
		keyPredicate = " A.data = B.data";
		}
		selectStatement += keyPredicate + ")";				
		return selectStatement;
	}


  private String formSelectCurrentStmt(String col, int stateValue)
  {
    // Build a select statement for the current actor table.
    // The select format constructed is :

    //    SELECT InstanceIdColumn, StatusColumn, LStateColumn, <col>, <attributes>
    //    FROM <ActorTable>
    //    where <col> = (SELECT max(<col>) FROM <ActorTable> where
    //    InstanceIdColumn = ? AND LStateColumn = <stateValue> AND
    //    <col> IS NOT NULL AND <Participant property predicates>)

    //    where <col> could be LStateTStamp (for deactivated elements)
    //    UpdateTStamp (for updated elements)
    //    TimeStampColumn (for current elements)

    // Note that a bind variable is used to qualify the predicate on the
    // instance id of the actor selected.

    String selectStatement;
    String partAttributes;

    selectStatement = "SELECT ";
    selectStatement = selectStatement + getRunTimeInstanceIdColumn() + ", ";
    selectStatement = selectStatement + getRunTimeStatusColumn() + ", ";
    selectStatement = selectStatement + getRunTimeLStateColumn() + ", ";
    selectStatement = selectStatement + col + ", ";

    // softdelident is selected only where the work table has that column, which keeps the select
    // list the same width as formCrtTblForCurPart's columns.
    if (getRuntimeDBMS()==REPOS_DB_ORACLE)
    {
      selectStatement = selectStatement + "softdelident, ";
    }

    partAttributes = formPartAttrList();
    selectStatement = selectStatement + partAttributes;

    // The table is named without owner qualification. Binds are the instance id first, then one
    // value per key, matching getPopulateInputVector(int, Object).
    selectStatement = selectStatement + " FROM " + getRunTimeTable() +
                      " WHERE " + col + " = " +
                      "(SELECT max (" + col + ")" +
                      " FROM " + getRunTimeTable() +
                      " WHERE " +
                      getRunTimeInstanceIdColumn() +
                      " = ? AND " +
                      getRunTimeLStateColumn() +
                      " = " +
                      stateValue +
                      " AND " +
                      col + " IS NOT NULL AND ";

    // Add the participant property part qualifiers to the predicate.
    selectStatement = selectStatement + formPartKeyQualifierList();
    selectStatement = selectStatement + ")";

    return selectStatement;
  }


  /**
  *   Build the SQL statements that create the activity work table.
  */
  public final CxVector formActivityTbl(String tblName) throws RepositoryException
  {
    // The Action codes written by formPopulateTblForParticipantActivity are 0 for creation, 2 for
    // activation, 3 for update and 1 for deactivation.
    String actionColumn = "Action INTEGER";
    String dateColumn = "DateColumn DATETIME";
    String tmpTableColumnList;
    CxVector workTblCreate = new CxVector();

    // The table of changes has the following structure:
    // Action, Instance id, Status, Logical state, Date, participant attributes

    // The Action column holds an identifier of the type of action that
    // affected the tuple:
    // 0 - Created, 1 - Deactivated , 2 - Activated, 3 - Updated.

    // Note that the null constraints are determined by the DBMS,
    // SQL Server columns carry no null declaration.

    if ( this.getRuntimeDBMS() == REPOS_DB_ORACLE ) // Oracle
    {
      // Under REPOS_DB_ORACLE the columns carry an explicit null, DateColumn is DATE, and
      // softdelident is added for the ordering in formSelectParticipantActivity.
      actionColumn = actionColumn + " null";
      dateColumn = "DateColumn DATE " + "null";
      tmpTableColumnList = actionColumn + ", " +
                           runTimeInstanceIdColumn + " INTEGER " + "null" + ", " +
                           runTimeStatusColumn + " INTEGER " + "null" + ", " +
                           runTimeLStateColumn + " INTEGER " + "null" + ", " +
                           dateColumn;
      tmpTableColumnList = tmpTableColumnList + ", softdelident INTEGER " + "null";
    }
    else
      if ((this.getRuntimeDBMS() == REPOS_DB_DB2) ) // SQLServer
      {
      dateColumn = "DateColumn TIMESTAMP ";
      tmpTableColumnList = actionColumn +
                         ", " +
                         runTimeInstanceIdColumn + " INTEGER" +
                         ", " +
                         runTimeStatusColumn + " INTEGER" +
                         ", " +
                         runTimeLStateColumn + " INTEGER" +
                         ", " +
                         dateColumn;
      }
      else
        if (this.getRuntimeDBMS() == REPOS_DB_SQL_SERVER) // Sybase
        {
        actionColumn = actionColumn + " null";
        dateColumn = "DateColumn DATETIME " + "null";
        tmpTableColumnList = actionColumn +
                           ", " +
                           runTimeInstanceIdColumn + " INTEGER " + "null" +
                           ", " +
                           runTimeStatusColumn + " INTEGER " + "null" +
                           ", " +
                           runTimeLStateColumn + " INTEGER " + "null" +
                           ", " +
                           dateColumn;
      }
      else
      {
        throw new RepositoryException(msg.generateMsg(187, 6, (new Integer(this.getRuntimeDBMS()).toString())));
      }

    // Attribute columns follow in parameter order, matching formSelActivityStmt, which feeds the
    // INSERTs into this table.
    tmpTableColumnList = tmpTableColumnList + ", " + attributeColumnList();

    //Create a work table in the designated work database to store the changes.
    workTblCreate.clear();
    workTblCreate.add("CREATE TABLE " + tblName + "( " + tmpTableColumnList + ")");
    // The session date format matches the 'yyyy-MM-dd HH:mm:ss' text that getDateAsString produces
    // for REPOS_DB_ORACLE, and that text is what gets bound against DATE columns.
    if (runTimeDBMS == REPOS_DB_ORACLE)
    {
      //Set date format for Oracle
      workTblCreate.add("alter session set nls_date_format = 'YYYY-MM-DD HH24:MI:SS'");
    }
    return workTblCreate;
  }


  /**
   * This method formulates the column list of a selection for the runtime table: the
   * instance identifier comes first, then the status and logical state columns, the given
   * time stamp column, optionally a column dependent on the DBMS, and finally the
   * participant attributes
   */
  private String formSelActivityStmt(String col)
  {
  	// The select list is instance id, status, logical state, the given timestamp, softdelident for
  	// REPOS_DB_ORACLE, then the attributes. It fills formActivityTbl's table after the leading
  	// Action constant.
  	String selectStatement = getRunTimeInstanceIdColumn() + ", ";
  	selectStatement = selectStatement + getRunTimeStatusColumn() + ", ";
  	selectStatement = selectStatement + getRunTimeLStateColumn() + ", ";
  	selectStatement = selectStatement + col + ", ";
  	if (this.getRuntimeDBMS() == REPOS_DB_ORACLE)
  	{
    selectStatement = selectStatement + "softdelident, ";
  	}
  	selectStatement = selectStatement + formPartAttrList();
  	return selectStatement;
  	}


  /**
   * Formulate the statements needed to fill the work table for current participant.
   */
  public final CxVector formPopulateTblForParticipantActivity(String tblName)throws RepositoryException
  {
    // Select the creation activities.
    String createSelectSataement;
    // Select the activation activities.
    String activateSelectSataement;
    //Select the update activities.
    String updateSelectSataement;
    //Select the de activation activities.
    String deactivateSelectSataement;
    CxVector populate_work_table = new CxVector(4);

    // Each of the four statements has two placeholders for an inclusive time window.
    // getPopulateInputVector(Date, Date) supplies four identical [start, end] vectors in this
    // order.
    createSelectSataement = "INSERT INTO " +
                            tblName +
                            " SELECT " +
                            String.valueOf(0) + ", " +
                            formSelActivityStmt(getRunTimeTimeStampColumn()) +
                            " FROM " +
                            getRunTimeTable() +
                            " WHERE (" +
                            getRunTimeTimeStampColumn() +
                            " >= ?) AND (" +
                            getRunTimeTimeStampColumn() +
                            " <= ?) AND ";
    // Creation and activation are told apart by status. REPOS_DB_SQL_SERVER tests the low bit, so
    // status 3 counts as activation and 2 as creation; the other dialects need status 0 or 1
    // exactly.
    if(runTimeDBMS == REPOS_DB_SQL_SERVER)
    {
      createSelectSataement = createSelectSataement + "((" + getRunTimeStatusColumn() + " & " + String.valueOf(1) + ") = 0)";
    }
    else if(runTimeDBMS == REPOS_DB_ORACLE || runTimeDBMS == REPOS_DB_DB2)
    {
      createSelectSataement = createSelectSataement + "(" + getRunTimeStatusColumn() + " = 0)";
    }
    else
    {
      createSelectSataement = createSelectSataement + "";
    }

    activateSelectSataement = "INSERT INTO " +
                              tblName +
                              " SELECT " +
                              String.valueOf(2) + ", " +
                              formSelActivityStmt(getRunTimeTimeStampColumn()) +
                              " FROM " +
                              getRunTimeTable() +
                              " WHERE (" +
                              getRunTimeTimeStampColumn() +
                              " >= ?) AND (" +
                              getRunTimeTimeStampColumn() +
                              " <= ?) AND ";

    if(runTimeDBMS == REPOS_DB_SQL_SERVER)
    {
      activateSelectSataement = activateSelectSataement + "((" + getRunTimeStatusColumn() + " & " + String.valueOf(1) + ") = " + String.valueOf(1) + ")";
    }
    else if(runTimeDBMS == REPOS_DB_ORACLE || runTimeDBMS == REPOS_DB_DB2)
    {
      activateSelectSataement = activateSelectSataement + "(" + getRunTimeStatusColumn() + " = " + String.valueOf(1) + ")";
    }
    else
    {
      activateSelectSataement = activateSelectSataement + "";
    }
    // Updates are taken from rows with a non-null update timestamp inside the window, whatever
    // their status or logical state.
    updateSelectSataement = "INSERT INTO " +
                            tblName +
                            " SELECT " +
                            String.valueOf(3) + ", " +
                            formSelActivityStmt(getRunTimeUpdateTStampColumn()) +
                            " FROM " +
                            getRunTimeTable() +
                            " WHERE " +
                            getRunTimeUpdateTStampColumn() +
                            " IS NOT NULL AND (" +
                            getRunTimeUpdateTStampColumn() +
                            " >= ?) AND (" +
                            getRunTimeUpdateTStampColumn() +
                            " <= ?)";

    // Deactivations need a non-null logical state timestamp inside the window and logical state 1.
    deactivateSelectSataement = "INSERT INTO " +
                                tblName +
                                " SELECT " +
                                String.valueOf(1) + ", " +
                                formSelActivityStmt(getRunTimeLStateTStampColumn()) +
                                " FROM " +
                                getRunTimeTable() +
                                " WHERE " +
                                getRunTimeLStateTStampColumn() +
                                " IS NOT NULL AND (" +
                                getRunTimeLStateTStampColumn() +
                                " >= ?) AND (" +
                                getRunTimeLStateTStampColumn() +
                                " <= ?) AND " +
                                getRunTimeLStateColumn() +
                                " = " +
                                String.valueOf(1);

    populate_work_table.clear();
    populate_work_table.add(createSelectSataement);
    populate_work_table.add(activateSelectSataement);
    populate_work_table.add(updateSelectSataement);
    populate_work_table.add(deactivateSelectSataement);

    return populate_work_table;
  }


  /**
  *  Build a select SQL statement that reads the work table ordered by date.
  *  Exception: RepositoryException
  */
  public final String formSelectParticipantActivity(String tblName) throws RepositoryException
  {
    String selectStatement = null;
    selectStatement = "SELECT ";
    selectStatement = selectStatement + "Action" + ", ";
    selectStatement = selectStatement + getRunTimeInstanceIdColumn() + ", ";
    selectStatement = selectStatement + getRunTimeStatusColumn() + ", ";
    selectStatement = selectStatement + getRunTimeLStateColumn() + ", ";
    selectStatement = selectStatement + "DateColumn" + ", ";
    selectStatement = selectStatement + formPartAttrList();
    selectStatement = selectStatement + " FROM " + tblName;

    // Ordered by DateColumn. REPOS_DB_ORACLE breaks ties by softdelident, the sequence value soft
    // deletes assign.
    if( runTimeDBMS == REPOS_DB_ORACLE )
    {
      selectStatement = selectStatement + " ORDER BY" +
                        " DateColumn , softdelident ";
    }
    else
    {
      selectStatement = selectStatement + " ORDER BY" +
                        " DateColumn ";
    }

    return selectStatement;
  }


  /**
   * Formulate query to return non logically deleted participants
   */
  private String formSelectParticipant()
  {

    String selectStatement;

    // Selects every live participant with no placeholders. It serves both RETRIEVE_PARTICIPANT and
    // RETRIEVE_ALL_PARTICIPANT.
    selectStatement = "SELECT ";
    selectStatement = selectStatement + getRunTimeInstanceIdColumn() + ", ";
    selectStatement = selectStatement + getRunTimeStatusColumn() + ", ";
    selectStatement = selectStatement + getRunTimeLStateColumn() + ", ";
    selectStatement = selectStatement + getRunTimeLStateTStampColumn() + ", ";
    selectStatement = selectStatement + getRunTimeUpdateTStampColumn() + ", ";
    selectStatement = selectStatement + getRunTimeTimeStampColumn() + ", ";
    selectStatement = selectStatement + formPartAttrList();
    selectStatement = selectStatement + " FROM " + getFullyFormedRunTimeTableName() + " WHERE " + formNotLogicallyDeletedQualifier();
    return selectStatement;
  }


  /**
   * Formulate query to return logically deleted identity participants
   * that have not been created again after their deactivation.
   */
  private String formSelectDeActivatedIdentityParticipant()
  {
    String selectStatement;

    selectStatement = "SELECT ";
    selectStatement = selectStatement + getRunTimeInstanceIdColumn() + ", ";
    selectStatement = selectStatement + getRunTimeStatusColumn() + ", ";
    selectStatement = selectStatement + getRunTimeLStateColumn() + ", ";
    selectStatement = selectStatement + getRunTimeLStateTStampColumn() + ", ";
    selectStatement = selectStatement + getRunTimeUpdateTStampColumn() + ", ";
    selectStatement = selectStatement + getRunTimeTimeStampColumn() + ", ";
    selectStatement = selectStatement + formPartAttrList();

    // Returns deleted rows whose instance id has no row created after the deletion. A row deleted
    // at t1 stays hidden once another row with its id has creation time t2 > t1.
    selectStatement = selectStatement + " FROM " + getFullyFormedRunTimeTableName() +
                      " A WHERE " + formLogicallyDeletedQualifier() +
                      " AND NOT EXISTS (SELECT 1 FROM " +
                      getFullyFormedRunTimeTableName() +
                      " B " +
                      "WHERE A." +
                      getRunTimeInstanceIdColumn() +
                      " = B." +
                      getRunTimeInstanceIdColumn() +
                      " AND " + "A." +
                      getRunTimeLStateTStampColumn() +
                      " < B." +
                      getRunTimeTimeStampColumn() + ")";

    return selectStatement;
  }


  /**
   * This method formulates select statement, which returns deactivated identity
   * parameters
   */
  private String formSelectDeActivatedIdentityParticipantByValue()
  {

    String selectStatement;
    selectStatement = "SELECT ";
    selectStatement = selectStatement + getRunTimeInstanceIdColumn() + ", ";
    selectStatement = selectStatement + getRunTimeStatusColumn() + ", ";
    selectStatement = selectStatement + getRunTimeLStateColumn() + ", ";
    selectStatement = selectStatement + getRunTimeLStateTStampColumn() + ", ";
    selectStatement = selectStatement + getRunTimeUpdateTStampColumn() + ", ";
    selectStatement = selectStatement + getRunTimeTimeStampColumn() + ", ";
    selectStatement = selectStatement + formPartAttrList();

    // Same as the Identity deactivated query, narrowed to rows whose key columns equal the bound
    // key values.
    selectStatement = selectStatement + " FROM " +
                      getFullyFormedRunTimeTableName() + " A WHERE " +
                      formLogicallyDeletedQualifier() + " AND " + "(" +
                      formPartKeyQualifierList() + ")" +
                      " AND NOT EXISTS (SELECT 1 FROM " +
                      getFullyFormedRunTimeTableName() +
                      " B WHERE A." +
                      getRunTimeInstanceIdColumn() +
                      " = B." +
                      getRunTimeInstanceIdColumn() +
                      " AND " + "A." +
                      getRunTimeLStateTStampColumn() +
                      " < B." +
                      getRunTimeTimeStampColumn() +
                      ")";

    return selectStatement;
  }



  /**
   * Formulate query to return logically deleted non identity participants,
   * qualified by the participant key values, that have not been created
   * again after their deactivation.
   */
  private String formSelectDeActivatedParticipantByValue()
  {

    String selectStatement;
    ReposRelnRoleBOAttr[] sortedParameterList;
    int numParams;
    // Non-identity form: a later row hides a deleted one only when it has the same instance id and
    // equal values in every attribute column, compared as A.col = B.col.
    String keyPredicate = " ";

    selectStatement = "SELECT ";
    selectStatement = selectStatement + getRunTimeInstanceIdColumn() + ", ";
    selectStatement = selectStatement + getRunTimeStatusColumn() + ", ";
    selectStatement = selectStatement + getRunTimeLStateColumn() + ", ";
    selectStatement = selectStatement + getRunTimeLStateTStampColumn() + ", ";
    selectStatement = selectStatement + getRunTimeUpdateTStampColumn() + ", ";
    selectStatement = selectStatement + getRunTimeTimeStampColumn() + ", ";

    if (isSimpleDataType() == false )
    {
      sortedParameterList = getOrderedAttrList();
      numParams = sortedParameterList.length;

      for(int i=0;i<numParams;i++)
      {
        ReposRelnRoleBOAttr p;
        p = sortedParameterList[i];

        selectStatement = selectStatement + p.getRuntimeColumnName();

        keyPredicate = keyPredicate + " A." +
                       p.getRuntimeColumnName() +
                       " = B." +
                       p.getRuntimeColumnName();

        if (i != numParams - 1)
        {
          selectStatement = selectStatement + ", ";
          keyPredicate = keyPredicate + " AND ";
        }
      }
    }
    else
    {
      selectStatement = selectStatement + "data";
      keyPredicate = " A.data" + " = " + "B.data";
    }


    // The outer filter binds key values through formPartKeyQualifierList, while the subquery needs
    // all attributes equal.
    selectStatement = selectStatement + " FROM " +
                      getFullyFormedRunTimeTableName() + " A WHERE " +
                      formLogicallyDeletedQualifier() + " AND " + "(" +
                      formPartKeyQualifierList() + ")" +
                      " AND NOT EXISTS (SELECT 1 FROM " +
                      getFullyFormedRunTimeTableName() +
                      " B WHERE A." +
                      getRunTimeInstanceIdColumn() +
                      " = B." +
                      getRunTimeInstanceIdColumn() +
                      " AND " +
                      keyPredicate +
                      " AND A." +
                      getRunTimeLStateTStampColumn() +
                      " < B." +
                      getRunTimeTimeStampColumn() +
                      ")";

    return selectStatement;
  }


  /**
   * formulate query to find deactivated Participants that have not been re activated
   */
  private String formSelectDeActivatedParticipant()
  {

    String selectStatement;
    ReposRelnRoleBOAttr[] sortedParameterList;
    int numParams;
    // Lists deleted participants not recreated later with the same instance id and attribute
    // values. It has no placeholders.
    String keyPredicate = " ";

    selectStatement = "SELECT ";
    selectStatement = selectStatement + getRunTimeInstanceIdColumn() +", ";
    selectStatement = selectStatement + getRunTimeStatusColumn()+ ", ";
    selectStatement = selectStatement + getRunTimeLStateColumn() + ", ";
    selectStatement = selectStatement + getRunTimeLStateTStampColumn() + ", ";
    selectStatement = selectStatement + getRunTimeUpdateTStampColumn() + ", ";
    selectStatement = selectStatement + getRunTimeTimeStampColumn() + ", ";


    if (isSimpleDataType() == false )
    {
      // Complex structure.
      sortedParameterList = getOrderedAttrList();
      numParams = sortedParameterList.length;

      for(int i=0;i<numParams;i++)
      {
        ReposRelnRoleBOAttr p;
        p = sortedParameterList[i];
        selectStatement = selectStatement + p.getRuntimeColumnName();

        keyPredicate = keyPredicate + " A." +
                       p.getRuntimeColumnName() +
                       " = B." +
                       p.getRuntimeColumnName();

        if (i != numParams - 1)
        {
          selectStatement = selectStatement + ", ";

          keyPredicate = keyPredicate + " AND ";
        }
      }
    }
    else
    {
      // Simple type element
      selectStatement = selectStatement + "data";
      keyPredicate = " A.data" + " = " + "B.data";

    }


    selectStatement = selectStatement + " FROM " +
                      getFullyFormedRunTimeTableName() +
                      " A WHERE " +
                      formLogicallyDeletedQualifier() +
                      // Verify that the participant has not been re activated.
                      " AND NOT EXISTS (SELECT 1 FROM " +
                      getFullyFormedRunTimeTableName() +
                      " B WHERE A." +
                      getRunTimeInstanceIdColumn() +
                      " = B." +
                      getRunTimeInstanceIdColumn() +
                      " AND " +
                      keyPredicate + " AND A." +
                      getRunTimeLStateTStampColumn() +
                      " < B." +
                      getRunTimeTimeStampColumn() +
                      ")";

    return selectStatement;
  }


  /**
  	* Formulate query to return participant identifier for given identity parameter values
  	*/
  private String formSelectInstanceIdByParticipant()
  {
    String selectStatement;

  	// Build a select statement for the Participant identifier given the
  	// identifying attributes of the Participant.
  	// The select format constructed is :

  	//    SELECT InstanceIdColumn FROM <ParticipantTable>
      	//    where <Participant property predicates> AND
      	//    <not logically deleted qualifier>


  	// Start the predicate to select instance identifier.
  	selectStatement = "SELECT " + getRunTimeInstanceIdColumn() + " FROM " + getFullyFormedRunTimeTableName() + " WHERE ";

  	// Add the identifying participant property predicates.
  	selectStatement = selectStatement + formPartKeyQualifierList();

  	// Select only the non logically deleted participant instances.
  	selectStatement = selectStatement + " AND " + formNotLogicallyDeletedQualifier();
  	// Bound with getRetrieveInputVector(Object), which supplies one value per key attribute in the
  	// same parameter order.
  	return selectStatement;
  }



	private String formSelectParticipantByInstanceIdAndParticipant()
	{
		// Binds the instance id first, then the keys, matching getRetrieveInputVector(int,
		// Object), which inserts the id at slot 0.
		String selectStatement =
			"SELECT ";

		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(getRunTimeStatusColumn()).append(", ").toString();

		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(getRunTimeLStateColumn()).append(", ").toString();

		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(getRunTimeLStateTStampColumn()).append(", ").toString();

		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(getRunTimeUpdateTStampColumn()).append(", ").toString();

		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(getRunTimeTimeStampColumn()).append(", ").toString();

		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(formPartAttrList()).toString();
		
		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(" FROM ")
				.append(getFullyFormedRunTimeTableName())
				.append(" WHERE ")
				.append(getRunTimeInstanceIdColumn())
				.append(" = ? AND ")
				.toString();

		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(formPartKeyQualifierList()).toString();

		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(" AND ")
				.append(formNotLogicallyDeletedQualifier())
				.toString();

		return selectStatement;
	}


	private String formSelectParticipantByParticipantInfo()
	{
		// Matches every attribute with like among live rows. Bound by
		// getRetrieveInputVectorWildCards and capped at 500 rows by registration.
		String selectStatement =
			"SELECT ";

		// The local copy is named like the getter but is a plain String.
		String getRunTimeInstanceIdColumn = getRunTimeInstanceIdColumn();
		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(getRunTimeInstanceIdColumn).append(", ").toString();

		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(getRunTimeStatusColumn()).append(", ").toString();

		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(getRunTimeLStateColumn()).append(", ").toString();

		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(getRunTimeLStateTStampColumn()).append(", ").toString();

		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(getRunTimeUpdateTStampColumn()).append(", ").toString();

		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(getRunTimeTimeStampColumn()).append(", ").toString();

		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(formPartAttrList()).toString();
		
		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(" FROM ")
				.append(getFullyFormedRunTimeTableName())
				.append(" WHERE ")
				.toString();

		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(formPartQualifierList()).toString();

		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(" AND ")
				.append(formNotLogicallyDeletedQualifier())
				.toString();

		return selectStatement;
	}


	private String formSelectParticipantCountByParticipantInfo()
	{
		// Counts distinct instance ids under the same like filters as the participant-info
		// retrieve, so the two take identical bind vectors.
		String selectStatement =
			"SELECT COUNT(DISTINCT ";

		String getRunTimeInstanceIdColumn = getRunTimeInstanceIdColumn();
		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(getRunTimeInstanceIdColumn)
				.append(") ").toString();

		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(" FROM ")
				.append(getFullyFormedRunTimeTableName())
				.append(" WHERE ")
				.toString();

		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(formPartQualifierList()).toString();

		selectStatement =
			new StringBuffer().append(selectStatement)
				.append(" AND ")
				.append(formNotLogicallyDeletedQualifier())
				.toString();

		return selectStatement;
	}


  	public CxVector getRetrieveInputVector(int instanceId)  
	{	
		CxVector returnVector;
		
		// Single instance id for the lookup by instance id.
		returnVector = new CxVector(1);
		returnVector.addElement (new Integer(instanceId));
		return returnVector;
	}


  	public CxVector getRetrieveInputVector(int instanceId1, int instanceId2)  
	{	
		CxVector returnVector;
		
		// Low and high ids, in that order, for the inclusive range queries.
		returnVector = new CxVector(2);
		returnVector.addElement (new Integer(instanceId1));
		returnVector.addElement (new Integer(instanceId2));
		return returnVector;
	}


	public CxVector getRetrieveInputVectorWildCards(Object dataObject) 
		throws RepositoryException, CollaborationException
	{	
		// Returns one value per attribute in parameter order, using '%' where the business object
		// holds null. Simple roles get the value's toString.
		CxVector returnVector = null;

		if (!isSimpleDataType())
		{
			BusObj businessObject =
				(BusObj) dataObject;

			ReposRelnRoleBOAttr[] sortedParameterList = 
				getOrderedAttrList();
			returnVector = new CxVector (sortedParameterList.length);

			int numParams = sortedParameterList.length;

			for (int i=0; i<numParams; i++)
			{
				ReposRelnRoleBOAttr attr =
					sortedParameterList[i];

				String attrName =
					attr.getEntityName();

                //if the attribute is null in the business object, add "%" to the input vector
                if( businessObject.isNull(attrName) == true )
                    returnVector.addElement(new String("%"));
                else{
                    Object parameterObject = getJavaObjectFromAttr (
                            attr, businessObject);
                    returnVector.addElement (parameterObject);
                }
			}
		} else {
			returnVector = new CxVector(1);
			returnVector.addElement (dataObject.toString());
		}

		return returnVector;
	}


	public CxVector getRetrieveInputVector(Object dataObject) 
		throws RepositoryException
	{	
		CxVector returnVector;
		
		// Adds values only for key attributes, walking the same ordered list and key test as
		// formPartKeyQualifierList, so values and placeholders line up.
		if (!isSimpleDataType())
		{
			BusObj businessObject =
				(BusObj) dataObject;
			 	
			ReposRelnRoleBOAttr[] sortedParameterList = 
				getOrderedAttrList();
			returnVector = new CxVector (sortedParameterList.length);

			int numParams = sortedParameterList.length;

			for (int i=0; i<numParams; i++)
			{
				ReposRelnRoleBOAttr attr =
					sortedParameterList[i];

				if (attr.getIsKey())
				{
					Object parameterObject = getJavaObjectFromAttr (
						attr, businessObject);
					returnVector.addElement (parameterObject);
				}
			}
		} else {
			returnVector = new CxVector(1);
			returnVector.addElement (dataObject.toString());
		}

		return returnVector;
	}


	public CxVector getRetrieveInputVector(int instanceId, Object dataObject) 
		throws RepositoryException
	{	
		CxVector returnVector;
		
		returnVector = getRetrieveInputVector(dataObject);
		// The instance id becomes the first bind, ahead of the key values.
		returnVector.insertElementAt (new Integer(instanceId), 0);
		return returnVector;
	}


	public CxVector getPopulateInputVector(int instanceId, Object dataObject) 
		throws RepositoryException
	{	
		// Returns CURRENT_PARTICIPANT_WORK_TABLE_COUNT copies of [id, keys...], one per populate
		// statement. The count comes from the static set by
		// formPopulateTblForCurrentParticipantByIIdAndPartvalue, so that method must run first.
		CxVector returnBatchVector =
			new CxVector (CURRENT_PARTICIPANT_WORK_TABLE_COUNT);

		for (int i=0; i<ReposRelnRole.CURRENT_PARTICIPANT_WORK_TABLE_COUNT; i++)
		{
			CxVector returnVector =
				getRetrieveInputVector(dataObject);
			returnVector.insertElementAt(new Integer(instanceId), 0);
			returnBatchVector.add(returnVector);
		}
		return returnBatchVector;
	}


	public CxVector getPopulateInputVector(Date startDate, Date endDate) 
		throws RepositoryException
	{	
		// Four identical [start, end] vectors, one for each statement of
		// formPopulateTblForParticipantActivity.
		CxVector returnBatchVector =
			new CxVector (4);

		for (int i=0; i<4; i++)
		{
			CxVector returnVector =
				getRetrieveInputVector(startDate, endDate);
			returnBatchVector.add(returnVector);
		}
		return returnBatchVector;
	}


	private String getDateAsString(Date date) 
	{
		String dateString = null;

		//if input is null return null
		if(date == null)
			return (String)null;
		
		//different date formats for different dbms
		SimpleDateFormat formatter;

		// Same formatting rule as the static overload, using this role's runtime DBMS.
		if( getRuntimeDBMS() == REPOS_DB_ORACLE )
			formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
		else
			formatter = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss.SSS");

		dateString = formatter.format(date);

		return dateString;
	}



	public CxVector getRetrieveInputVector(Date startDate, Date endDate) 
		throws RepositoryException {	

		// Both dates use the static formatter for the runtime DBMS. A null date puts a null entry
		// in the vector.
		CxVector returnVector = new CxVector ();
		String dateString =
			getDateAsString(startDate, getRuntimeDBMS());
		returnVector.addElement (dateString);

		dateString =
			getDateAsString(endDate, getRuntimeDBMS());
		returnVector.addElement (dateString);
		return returnVector;
	}



	public static String getAccessorName (int operation, 
		ReposRelnRole role)
	{
		String accessorName;

		// Maps operation codes to this role's accessor names; codes such as 1 or 34 give
		// UNKNOWN_ACCESSOR.
		switch (operation)
		{
			case 10:
				accessorName = role.EXISTS_PARTICIPANT_WITH_KEY;
				break;

			case 11:
				accessorName = role.EXISTS_PARTICIPANT_WITH_INSTANCE_ID;
				break;

			case 20:
				accessorName = role.ADD_PARTICIPANT;
				break;

			case 21:
				accessorName = role.ADD_PARTICIPANT_GEN_ID;
				break;

			case 30:
				accessorName = role.DELETE_PARTICIPANT_HARD_WITH_KEY;
				break;

			case 31:
				accessorName = role.DELETE_PARTICIPANT_HARD_WITH_INSTANCE_ID;
				break;

			case 32:
				accessorName = role.DELETE_PARTICIPANT_HARD_WITH_KEY_AND_INSTANCE_ID;
				break;

			case 33:
				accessorName = role.DELETE_ALL_PARTICIPANT_HARD;
				break;

			case 35:
				accessorName = role.DELETE_PARTICIPANT_SOFT_WITH_KEY;
				break;

			case 36:
				accessorName = role.DELETE_PARTICIPANT_SOFT_WITH_INSTANCE_ID;
				break;

			case 37:
				accessorName = role.DELETE_PARTICIPANT_SOFT_WITH_KEY_AND_INSTANCE_ID;
				break;

			case 38:
				accessorName = role.DELETE_ALL_PARTICIPANT_SOFT;
				break;

			case 39:
				accessorName = role.UN_SOFT_DELETE_PARTICIPANT_WITH_KEY_AND_INSTANCE_ID;
				break;

			case 40:
				accessorName = role.UPDATE_PARTICIPANT_WITH_KEY;
				break;

			case 41:
				accessorName = role.UPDATE_PARTICIPANT_WITH_INSTANCE_ID;
				break;

			case 42:
				accessorName = role.UPDATE_PARTICIPANT_WITH_KEY_AND_INSTANCE_ID;
				break;

			default:
				accessorName = ReposRelnRole.UNKNOWN_ACCESSOR;
				break;
		}

		return accessorName;
	}


/**
 * Form the default name for the runtime stored procedure
 * associated with this user-defined relationship role.
 */
	private String getDefaultRuntimeSprocName ()
	{
		// Reads ownerName directly, so a role without owner gives 'null_Buyer_SP'.
		String sprocName = 
			new StringBuffer().append (ownerName).append("_")
			.append (this.getEntityName()).append("_SP").toString();
		return (sprocName);
	}


/**
 * Form the default name for the runtime table associated with
 * this user-defined relationship role.
 */
	private String getDefaultRuntimeTableName ()
	{
		// Reads ownerName directly: owner Order and role Buyer give Order_Buyer_T, and no owner
		// gives 'null_Buyer_T'.
		String tableName = 
			new StringBuffer().append (ownerName).append("_")
			.append (this.getEntityName()).append("_T").toString();
		return (tableName);
	}



/**
 * Form the base index name for this role: the runtime table name
 * followed by "I" when that name is short enough, otherwise a name
 * built from the owner, its version and the role name.
 */
	private String getBaseIndexName()
	{
		// Order_Buyer_T (13 characters) gives Order_Buyer_TI. A name of 27 or more characters
		// switches to the owner, version and role form.
		int maxTableNameLength =
			26;

		String tableName =
			getRunTimeTable();
		if (tableName.length() <= maxTableNameLength)
		{
			return new StringBuffer().append(tableName)
				.append("I").toString();
		}

		return _getBaseIndexName();
	}

	
	
/**
 * Form the base index name from the owner name, the owner version
 * (without separators) and the role name.
 */
	private String _getBaseIndexName()
	{
		// Version 1.0.0 becomes 1_0_0, or 100 when the configured repository is REPOS_DB_DB2.
		// Owner Order and role Buyer then give Order1_0_0Buyer or Order100Buyer.
		StringTokenizer tokenizer = 
			new StringTokenizer(ownerVersion.toString(),". \t\n\r");
		String finessedVersionString = 
			"";
		
		while(tokenizer.hasMoreTokens()) 
		{
			finessedVersionString = 
				new StringBuffer().append(finessedVersionString)
					.append(tokenizer.nextToken()).toString();
			
			if (tokenizer.hasMoreTokens())
			{
				if (getConfiguredDbms() == REPOS_DB_DB2)
				{
					finessedVersionString = 
						new StringBuffer().append(finessedVersionString)
							.append("").toString();
				} else {
					finessedVersionString = 
						new StringBuffer().append(finessedVersionString)
							.append("_").toString();
				}
			}
		}		
			
			
		String indexName = 
			new StringBuffer().append(ownerName).append(finessedVersionString)
				.append(getEntityName()).toString();

		return indexName;
	}


	public static boolean isErrorResult (int result) 
	{
		// True for result 1 and each operation error code. Zero (success) and 2 (existing
		// participant on add) are not errors.
		return ( (result == 1
			      || result == 10
			      || result == 11
			      || result == 20
			      || result == 30
			      || result == 31
			      || result == 32
			      || result == 33
			      || result == 35
			      || result == 36
			      || result == 37
			      || result == 38
			      || result == 40
			      || result == 41
			      || result == 39
			      || result == 42
			     )
			   );
	}
	


	public boolean hasSubObjectAttrsAsKeys()
	{
		// A dot in a live key attribute's name, such as Address.Zip, counts as a sub-object key.
		// Attributes marked deleted are ignored.
		Enumeration tempEnumeration = getAllRoleBOAttrs();
		while (tempEnumeration.hasMoreElements()) 
		{
			ReposRelnRoleBOAttr roleBOAttr =
				(ReposRelnRoleBOAttr) tempEnumeration.nextElement();
			if ((roleBOAttr.getIsKey()) &&
				(roleBOAttr.getEntityName().indexOf(".") != -1))
			{
				return true;
			}
		}

		return false;
	}




	public void validateName(String name)
		throws RepositoryException
	{
		// Null and names rejected by
		// ReposRelnDefinition.stringIsLettersAndDigitsWithFirstCharacterALetter fail first. Then
		// anything over 8 characters fails, so a 10-character name fails with the limit 8 in the
		// message.
		if (name == null
			|| ReposRelnDefinition.stringIsLettersAndDigitsWithFirstCharacterALetter(name) == false )

			throw new RepositoryException( msg.generateMsg( 2205, 6,
				name));

		//check name length
		if( name.length() > 8 )
			throw new RepositoryException( msg.generateMsg( 2206, 6,
				name, String.valueOf(8) ) );
		
	}



	public void validateRoleBOAttr(ReposRelnRoleBOAttr newRoleBOAttr)
		throws RepositoryException
	{
		String rType = 
			getRoleType();
			
		// Only Generic roles are constrained. A live attribute already present blocks any
		// addition, and the single allowed attribute must be a key, while AppSpecific roles accept
		// any attribute.
		if( rType.equalsIgnoreCase("Generic") )
		{
			if( roleBOAttrs != null )
			{
				Enumeration attrEnum = getAllRoleBOAttrs();
				while (attrEnum.hasMoreElements())
					throw new RepositoryException(msg.generateMsg(2207,
						6, getEntityName(), getOwnerName(), 
						"CwManaged"));
			}

			if ( newRoleBOAttr.getIsKey() == false )
				throw new RepositoryException(msg.generateMsg(2208,
					6, getEntityName(), getOwnerName(), 
					"CwManaged"));
		}
	}




	public void validateNewRoleType(String newRoleType)
		throws RepositoryException
	{	
		// Only Generic and AppSpecific are accepted, ignoring case. Switching to Generic further
		// needs no live attributes, or exactly one that is a key.
		if( (!newRoleType.equalsIgnoreCase("Generic")) 
			 && (!newRoleType.equalsIgnoreCase("AppSpecific"))
			 
		)
		{
			throw new RepositoryException(msg.generateMsg(2175, 6, 
				newRoleType, getEntityName(), 
				new StringBuffer().append(ownerVersion).append(" ").
				append(ownerName).toString()));
		}
		//only one attribute, which must be a key, is allowed (BOAttrs can be null)
		else if( newRoleType.equalsIgnoreCase("Generic") && roleBOAttrs != null )
		{
			Enumeration attrEnum = getAllRoleBOAttrs();
			if( attrEnum.hasMoreElements() )
			{
				ReposRelnRoleBOAttr boAttr = (ReposRelnRoleBOAttr)attrEnum.nextElement();
				// A second live attribute and a non-key single attribute are both reported with
				// the same message.
				if( attrEnum.hasMoreElements() )
					throw new RepositoryException(msg.generateMsg(2209, 6,
						"CwManaged"));
				else if( boAttr.getIsKey() == false ) 
					throw new RepositoryException(msg.generateMsg(2209, 6,
						"CwManaged"));
			}
		}
	}


	protected final role toXml()
	{
		// Reverses the XML constructor: optional owners are emitted only when non-empty, and
		// getter defaults fill in unset table and procedure names. roleType is dereferenced
		// directly, so it must be set.
		role roleXml = new role();
		
		((XmlEntity)roleXml.name).setValue(getEntityName());
		if( roleType.equalsIgnoreCase("Generic") )
		{
			((XmlEntity)roleXml.isCwManagedIds).setBoolValue(true);
		}
		else
		{
			((XmlEntity)roleXml.isCwManagedIds).setBoolValue(false);
		}
	
		((XmlEntity)roleXml.businessObject).setValue(getBusObjDefName());
		
		
		/*********************** table ******************/	
		((XmlEntity)roleXml.table.name).setValue(getRunTimeTable());
		
		if( !getRunTimeTableOwner().equals("") ) {
			roleXml.table.initializeScalar("owner");
			((XmlEntity)roleXml.table.owner).setValue(getRunTimeTableOwner());			
		}
	
		((XmlEntity)roleXml.table.instanceIdColumn).setValue(getRunTimeInstanceIdColumn());
			
		((XmlEntity)roleXml.table.statusColumn).setValue(getRunTimeStatusColumn());
		
		/******************* storedProcedure ******/
		((XmlEntity)roleXml.storedProcedure.name).setValue(getRunTimeSprocName());
			
		if( !getRunTimeSprocOwner().equals("") ) {
			roleXml.storedProcedure.initializeScalar("owner");
			((XmlEntity)roleXml.storedProcedure.owner).setValue(getRunTimeSprocOwner());
		}

		// Only live attributes are exported, in the unspecified order of getAllRoleBOAttrs'
		// snapshot.
		Enumeration roleBOAttrEnum = getAllRoleBOAttrs();
		ReposRelnRoleBOAttr roleBOAttr;
		while (roleBOAttrEnum.hasMoreElements())
		{
			roleBOAttr = (ReposRelnRoleBOAttr)roleBOAttrEnum.nextElement();
			roleXml.attribute.add(roleBOAttr.toXml());
		}

		return roleXml;
	}
}
