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

/**
 * A relationship role stored in the repository.
 */
public class ReposRelnRole extends ReposEntityWithProperties
    implements ReposStorable
{
    private static final String copyright = "(C) Copyright Example Corporation 1997, 2003.";

    private String ownerName;
    private CxVersion ownerVersion;
    private int      status;
    private String roleType;
    private String busObjDefName;
    private CxVersion busObjDefVersion;
    private static final int MAX_NAME_SIZE = 8;
    private String runTimeTableOwner;
    private String runTimeTable;  
    private String runTimeInstanceIdColumn;
    private String runTimeStatusColumn;
    private String runTimeLStateColumn;
    private String runTimeLStateTStampColumn;
    private String runTimeUpdateTStampColumn;
    private String runTimeTimeStampColumn;
    private String runTimeSprocName;    //optional
    private String runTimeSprocOwner;   //optional
    private Vector retrievalVector;

    /**
     * Only the two public building constructors set this; a role built from a stored vector keeps
     * false.
     */
    private boolean isNewObject = false;

    private Vector  prototypeRuntimeSprocOutputVector;

    private static final String REPOSITORY_VERSION_NUMBER = "4.2.0";

    private static final String MY_TABLE_NAME = "CxReposRelnRoles";

    // these are the possible values for the roleType column in the repository
    public static final String ROLE_TYPE_GENERIC = "Generic";
    public static final String ROLE_TYPE_NON_GENERIC = "AppSpecific";

    private static final String INDEX_SPECIFIER = "I";

    //****Accessor names for RRR Table
    private String NAME_RETRIEVAL;
    private String NAME_RETRIEVAL_ACCESSOR;

    /**
     * Instance fields, so each role carries its own pair of operation name and accessor text.
     */
    public String EXISTS_PARTICIPANT_WITH_KEY;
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
 
    private String RETRIEVE_REL_WITH_BUSOBJDEF;
    private String RETRIEVE_REL_WITH_BUSOBJDEF_ACCESSOR;
    private String RETRIEVE_BUSOBJDEF;
    private String RETRIEVE_BUSOBJDEF_ACCESSOR;

    // number of participant work tables
    private static final int PARTICIPANT_ACTIVITIES_WORK_TABLE_COUNT = 4;
    /**
     * Static and not final, so one count is shared by every role in the process.
     */
    private static int CURRENT_PARTICIPANT_WORK_TABLE_COUNT = 0;
    private static final int MAX_ROW_COUNT = 500;
    public String RETRIEVE_PARTICIPANT_WITH_PARTICIPANT_INFO;
    private String RETRIEVE_PARTICIPANT_WITH_PARTICIPANT_INFO_ACCESSOR;
    public String RETRIEVE_PARTICIPANT_WITH_PARTICIPANT_INFO_COUNT;
    private String RETRIEVE_PARTICIPANT_WITH_PARTICIPANT_INFO_COUNT_ACCESSOR;
    public String RETRIEVE_DEACTIVATED_PARTICIPANT;
    private String RETRIEVE_DEACTIVATED_PARTICIPANT_ACCESSOR;

    // Accessor Error Constants
    public static String UNKNOWN_ACCESSOR = "Unknown Accessor";
    public static String RETRIEVE_ERROR_STRING = "RETRIEVE ACCESS";

    //*** Default Runtime Instance Column Names ***//
    private static final String DEFAULT_INSTANCE_COLUMN = "INSTANCEID";

    private static final String DEFAULT_STATUS_COLUMN = "STATUS";

    private static final String DEFAULT_LOGICAL_STATE_COLUMN = "LOGICAL_STATE";

    private static final String DEFAULT_LSTATE_TIMESTAMP_COLUMN = "LSTATE_TSTAMP";

    private static final String DEFAULT_UPDATE_TIMESTAMP_COLUMN = "UPDT_TSTAMP";

    private static final String DEFAULT_TIMESTAMP_COLUMN = "TSTAMP";

    //*** Default Name and Column Name Lengths ***//
    private static final int MAX_TABLE_NAME_SIZE = 30;
    private static final int MAX_DB2_TABLE_NAME_SIZE = 17;
    private static final int MAX_DB2_INDEX_NAME_SIZE = 18;
    private static final int MAX_SP_NAME_SIZE = 30;


    public static final short VAL_ACTIVE = 0;
    public static final short VAL_SOFT_DELETE = 1;

    public static final int VAL_INT_ZERO = 0;
    /**
     * This is the four-letter text "null", not a Java null reference.
     */
    public static final String NULL_COLUMN = "null";
    public static final int DUMMY_STATUS = 0;

    // each operation code has a tens digit and a unit digit
    public static final String OPERATION_EXISTS_PARTICIPANT = "10";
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

    public static final String SIMPLE_DATATYPE_NAME = "CwSimpleDataType";
    public static final String SIMPLE_DATATYPE_VERSION = "1.0.0";

    public static final String SIMPLE_DATATYPE_COLUMN_NAME = "data";

    /**
     * Seven fixed parameters: four inputs (positions 1 to 4) plus three outputs after the
     * attributes.
     */
    public static final int NUM_NON_ATTR_SPROC_PARAMS = 7;
    public static final int NUM_SIMPLE_DATATYPE_PARAMS = 1;
    /**
     * Attribute parameters start right after the four fixed inputs. A simple data type takes this
     * same slot as one parameter, which is why SIMPLE_DATATYPE_PARAM_INDEX is also 5.
     */
    public static final int BEGINNING_INDEX_FOR_ATTR_SPROC_PARAMS = 5;

    // INPUT PARAMETER POSITIONS
    public static final int SIMPLE_DATATYPE_PARAM_INDEX = 5;
    public static final int OPERATION_INDEX = 1;
    public static final int INSTANCE_ID_INDEX = 2;
    public static final int STATUS_INDEX = 3;
    public static final int LSTATETSTAMP_INDEX = 4;
    
    // OUTPUT PARAMETER POSITION    
    public static final int RESULT_INDEX_AFTER_ATTRS = 0;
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
    
    private Hashtable	roleBOAttrs;

    public ReposRelnRole()
    {
        super();

        this.setReposObjType(17);  
        
        // Init accessor strings for later assignment as needed
        this.initAccessors();
        this.initSpecialAccessors();
    }

    public ReposRelnRole(String name, String relnOwnerName, CxVersion relnOwnerVersion, String msgPrefix)
        throws RepositoryException
    {
        this();
        this.ownerName = relnOwnerName;
        this.ownerVersion = relnOwnerVersion;
        isNewObject = true;
	if ( isTraceEnabled(5) ) { printTrace("Create new repository relationship definition role " + name); }
        try {
            this.setRoleName(name);
        } catch (RepositoryException e) {
            throw e;
        }
        this.msgPrefix = msgPrefix;

        // Runs last, after the name and owner are assigned. Called earlier, it would see those
        // fields still unset.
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
            mapFromVector(fromVector);
            // Called only after mapFromVector has filled the fields. If mapping throws, the role
            // is never returned.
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
        String myRoleName = ((XmlEntity)aRole.name).getValue(); 
        this.setRoleName(myRoleName);
        // Roles whose ids are managed become Generic; all others are stored as AppSpecific.
        if ( ((XmlEntity)aRole.isCwManagedIds).getBoolValue() )
        {
            this.setRoleType(ReposRelnRole.ROLE_TYPE_GENERIC);
        } else {
            this.setRoleType(ReposRelnRole.ROLE_TYPE_NON_GENERIC);
        }
        this.setOwnerName(ownerName);
        this.setOwnerVersion(ownerVersion);
        this.setBusObjDefName(((XmlEntity)aRole.businessObject).getValue());
        // The business object version always starts as the latest, whatever the definition says.
        this.setBusObjDefVersion(CxVersion.LATESTVERSION);
        this.setRunTimeTable(((XmlEntity)aRole.table.name).getValue());
        this.setRunTimeInstanceIdColumn(((XmlEntity)aRole.table.instanceIdColumn).getValue());
        this.setRunTimeStatusColumn(((XmlEntity)aRole.table.statusColumn).getValue());
        // The logical state column always takes the default name; the definition has no entry for
        // it.
        this.setRunTimeLStateColumn(DEFAULT_LOGICAL_STATE_COLUMN);
        // A missing table owner is stored as an empty string, not null.
        this.setRunTimeTableOwner((aRole.table.owner == null) ? "" : ((XmlEntity)aRole.table.owner).getValue());
        // Without a stored procedure, both its name and owner become empty strings.
        if ( aRole.storedProcedure == null )
        {
            this.setRunTimeSprocName(""); 
            this.setRunTimeSprocOwner("");      
        } else {
            this.setRunTimeSprocName(((XmlEntity)aRole.storedProcedure.name).getValue());
            // If a procedure has no owner, the owner field is left as it was rather than set to an
            // empty string.
            if ( aRole.storedProcedure.owner != null )
            {
                this.setRunTimeSprocOwner(((XmlEntity)aRole.storedProcedure.owner).getValue()); 
            }     
        }

        // Each attribute of the role becomes one role attribute, in definition order. An empty
        // list gives a role with no attributes.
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
        myTableName  = MY_TABLE_NAME;
        
        RETRIEVE = "RelnRoleRet";  // Root for ret name.
        PREDICATE_RETRIEVE =  "RelnRolePredRet";  // Root for pred name
        
        RETRIEVE_ACCESSOR =  "select * from CxReposRelnRoles where ownerName = ? and ownerVersion = ?";

        RETRIEVE_ACCESSOR_WITH_PREDICATE =  "select * from CxReposRelnRoles where name = ? and ownerName = ? and ownerVersion = ?";

        // Positional insert with 17 placeholders, one per column of CxReposRelnRoles in table
        // order: name, ownerName, ownerVersion, status, roleType, busObjDefName, busObjDefVersion,
        // runTimeTableOwner, runTimeTableName, the six runtime column names, runTimeSprocName and
        // runTimeSprocOwner. Adding or reordering a column breaks this unless the binding order
        // changes with it.
        writeQuery =  "insert into CxReposRelnRoles values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

        // Parameters 1 to 14 are the updated columns; 15 to 17 are the key (name, ownerName,
        // ownerVersion), so the key values must be bound last.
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
     * Final for the same reason as initAccessors. These queries do not depend on any role's name
     * or owner.
     */
    public final void initSpecialAccessors()
    {
  
        NAME_RETRIEVAL = "RRRRetName";  // Root for ret name.
        // No filter, so this returns names across all owners and versions. A name can repeat,
        // because the key also includes ownerName and ownerVersion.
        NAME_RETRIEVAL_ACCESSOR =  "select name from CxReposRelnRoles";

        RETRIEVE_REL_WITH_BUSOBJDEF = "Retrieve OwnerName based on Business Object";
        // One business object can be used by several roles, so this can return several owner
        // names.
        RETRIEVE_REL_WITH_BUSOBJDEF_ACCESSOR =  "select ownerName from CxReposRelnRoles where busObjDefName = ?";

        RETRIEVE_BUSOBJDEF = "RetrieveBusObjDefForAOwner"; 
        RETRIEVE_BUSOBJDEF_ACCESSOR =  "select busObjDefName from CxReposRelnRoles where ownerName = ?";
    }

}
