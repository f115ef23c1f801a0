package Server.RelationshipServices;

import Collaboration.BusObj;
import Collaboration.CollaborationException;

import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.CxStringBuffer;
import PrineVel.EngineGlobals;
import PrineVel.EventSequencing.EventSequencingDestination;
import PrineVel.EventSequencing.SequencedElement;
import PrineVel.Exceptions.MetaDataNotFoundException;
import PrineVel.Exceptions.RelationshipRuntimeException;
import PrineVel.Exceptions.RelationshipRuntimeGeneralUserErrorException;
import PrineVel.Exceptions.RelationshipRuntimeMetaDataErrorException;
import PrineVel.Exceptions.RepositoryException;

import Server.RepositoryServices.ReposRelnDefinition;
import Server.RepositoryServices.ReposRelnRole;
import Server.RepositoryServices.ReposRelnRoleBOAttr;

import java.util.Date;
import java.util.Enumeration;

public class Participant implements SequencedElement
{

	private static final String 	copyright = "(C) Copyright IBM Corporation 1997, 2003."; //NOI18N

	// Other usefull constants
	public static final int 	INVALID_INSTANCE_ID = -1;
	public static final String ERRMSG_ROLE_STRING = "participant definition";
	public static final String ERRMSG_RELATIONSHIP_DEFINITION_STRING = "relationship definition";

	public static final String SIMPLE_DATATYPE_STRING = "simple, non-business-object datatype (String, long, int, double, float, boolean)";
	public static final String TRACE_HEADER_KEYS = "Relationship keys: ";
	public static final String TRACE_HEADER_NO_KEYS_FOUND = "<NO KEYS FOUND>";
	public static final String TRACE_NAME_VALUE_SEPARATOR = ": ";
	public static final String TRACE_DELIMITER = ",";
	public static final String RELDEF_NAME_UNAVAILABLE = "<relationship definition name unavailable>";

	/**
	 * Keeps this placeholder until a constructor stores the real name.
	 */
	private String relationshipDefName = RELDEF_NAME_UNAVAILABLE;
	private String roleDefName;
	private int instanceId;
	private int status;
	private int logicalState;
	private Date modifiedDate;
	private Date lStateTstamp;
	private Date updtTstamp;
	private Date crtTstamp;

	// Either a String (simple data type) or a BusObj.
	private Object dataObject;

	private BusinessObject lockObject;

	// Participant action types
	public static final int CREATED_PARTICIPANT = 0;
	/**
	 * These values are returned by actionType, and the action constructor uses them to choose
	 * which timestamp to fill.
	 */
	public static final int DEACTIVATED_PARTICIPANT = 1;
	public static final int ACTIVATED_PARTICIPANT = 2;
	public static final int UPDATED_PARTICIPANT = 3;
	public static final int DELETED_PARTICIPANT = 4;

	// Participant status flag bits
	public static final int ACTIVATE_FLAG = 1;
	/**
	 * These are bit masks within status: ACTIVATE_FLAG is bit 0 (1) and EMPTY_PARTICIPANT_FLAG is
	 * bit 1 (2). The action constants above are plain values, not bits.
	 */
	public static final int EMPTY_PARTICIPANT_FLAG = 2;

	public Participant (String relDefName, String roleName, int instanceId, String data) throws RelationshipRuntimeException
	{
		this(relDefName, roleName, instanceId, (Object)data);
	}

	public Participant(String relDefName, String roleName, String data) throws RelationshipRuntimeException
	{
		// Constructors without an id store INVALID_INSTANCE_ID (-1).
		this(relDefName, roleName, INVALID_INSTANCE_ID, data);
	}

	public Participant (String relDefName, String roleName, int instanceId, long data) throws RelationshipRuntimeException
	{
		// Numeric and boolean data is always stored as String.valueOf text, so 2.5f becomes "2.5"
		// and true becomes "true". The typed getters parse it back.
		this(relDefName, roleName, instanceId, String.valueOf(data));
	}

	public Participant(String relDefName, String roleName, long data) throws RelationshipRuntimeException
	{
		this(relDefName, roleName, INVALID_INSTANCE_ID, data);
	}

	public Participant (String relDefName, String roleName, int instanceId, int data) throws RelationshipRuntimeException
	{
		this(relDefName, roleName, instanceId, String.valueOf(data));
	}

	public Participant(String relDefName, String roleName, int data) throws RelationshipRuntimeException
	{
		this(relDefName, roleName, INVALID_INSTANCE_ID, data);
	}

	public Participant (String relDefName, String roleName, int instanceId, double data) throws RelationshipRuntimeException
	{
		this(relDefName, roleName, instanceId, String.valueOf(data));
	}

	public Participant(String relDefName, String roleName, double data) throws RelationshipRuntimeException
	{
		this(relDefName, roleName, INVALID_INSTANCE_ID, data);
	}

	public Participant (String relDefName, String roleName, int instanceId, float data) throws RelationshipRuntimeException
	{
		this(relDefName, roleName, instanceId, String.valueOf(data));
	}

	public Participant(String relDefName, String roleName, float data) throws RelationshipRuntimeException
	{
		this(relDefName, roleName, INVALID_INSTANCE_ID, data);
	}

	public Participant (String relDefName, String roleName, int instanceId, boolean data) throws RelationshipRuntimeException
	{
		this(relDefName, roleName, instanceId, String.valueOf(data));
	}

	public Participant(String relDefName, String roleName, boolean data) throws RelationshipRuntimeException
	{
		this(relDefName, roleName, INVALID_INSTANCE_ID, data);
	}

	public Participant(String relDefName, String roleName, Object data) throws RelationshipRuntimeException
	{
		this(relDefName, roleName, INVALID_INSTANCE_ID, data);
	}

	public Participant(String relDefName, String roleName, int instanceId, BusObj busObj) throws RelationshipRuntimeException
	{
		this(relDefName, roleName, instanceId, (Object)busObj);
	}


	public Participant(String relDefName, String roleName, BusObj busObj) throws RelationshipRuntimeException
	{
		this(relDefName, roleName, INVALID_INSTANCE_ID, busObj);
	}

	public Participant (String relDefName, String roleName, int instanceId, int status,
						int logicalState,  Date modifiedDate, String data) throws RelationshipRuntimeException
	{
		this(relDefName, roleName, instanceId, status, logicalState, modifiedDate, (Object)data);
	}

	public Participant (String relDefName, String roleName, int instanceId, int status,
						int logicalState,  Date modifiedDate, BusObj data) throws RelationshipRuntimeException
	{
		this(relDefName, roleName, instanceId, status, logicalState, modifiedDate, (Object)data);
	}

	public Participant (String relDefName, String roleName, int instanceId, int status,
						int logicalState,  Date modifiedDate, Object data) throws RelationshipRuntimeException
	{
		// The delegated constructor passes only null timestamps, so its derived modifiedDate is
		// null. The caller's date is applied afterwards, because a timestamp setter run later
		// would recompute and overwrite it.
		this(relDefName, roleName, instanceId, status, logicalState, null, null, null, data);

		// Set this after all the other date fields have been set.
		setModifiedDate(modifiedDate);
	}

	public Participant (int action, String relDefName, String roleName, int instanceId, int status,
						int logicalState,  Date modifiedDate, String data) throws RelationshipRuntimeException
	{
		this(action, relDefName, roleName, instanceId, status, logicalState, modifiedDate, (Object)data);
	}

	public Participant (int action, String relDefName, String roleName, int instanceId, int status,
						int logicalState,  Date modifiedDate, BusObj data) throws RelationshipRuntimeException
	{
		this(action, relDefName, roleName, instanceId, status, logicalState, modifiedDate, (Object)data);
	}

	// The action decides which timestamp receives modifiedDate.
	public Participant (int action, String relDefName, String roleName, int instanceId, int status,
						int logicalState,  Date modifiedDate, Object data) throws RelationshipRuntimeException
	{
		this(	relDefName,
				roleName,
				instanceId,
				status,
				(action == ACTIVATE_FLAG ? logicalState : CREATED_PARTICIPANT),
				null,
				null,
				null,
				data);

		// Each timestamp setter re-derives modifiedDate, so the caller's date is assigned after
		// the switch. An action outside 0 to 3, such as DELETED_PARTICIPANT, stores no timestamp
		// and sets only the modified date.
		switch(action)
		{
			case DEACTIVATED_PARTICIPANT:
			{
				setLStateTstamp(modifiedDate);
				break;
			}
			case UPDATED_PARTICIPANT:
			{
				setUpdtTstamp(modifiedDate);
				break;
			}
			case CREATED_PARTICIPANT:
			case ACTIVATED_PARTICIPANT:
			{
				setCrtTstamp(modifiedDate);
				break;
			}
			default:
			{
				break;
			}
		}

		// Set this after all the other date fields have been set.
		setModifiedDate(modifiedDate);
	}

	public Participant (String relDefName, String roleName, int instanceId, int status,
						int logicalState,  Date lStateTstamp, Date updtTstamp, Date crtTstamp,
						String data) throws RelationshipRuntimeException
	{
		this(relDefName, roleName, instanceId, status, logicalState, lStateTstamp,
				updtTstamp, crtTstamp, (Object)data);
	}

	public Participant (String relDefName, String roleName, int status,
						int logicalState,  Date lStateTstamp, Date updtTstamp, Date crtTstamp,
						String data) throws RelationshipRuntimeException
	{
		this(relDefName, roleName, INVALID_INSTANCE_ID, status, logicalState, lStateTstamp,
				updtTstamp, crtTstamp, (Object)data);
	}

	public Participant (String relDefName, String roleName, int instanceId, int status,
						int logicalState,  Date lStateTstamp, Date updtTstamp, Date crtTstamp,
						long data) throws RelationshipRuntimeException
	{
		this(relDefName, roleName, instanceId, status, logicalState, lStateTstamp,
				updtTstamp, crtTstamp, String.valueOf(data));
	}

	public Participant (String relDefName, String roleName, int status,
						int logicalState,  Date lStateTstamp, Date updtTstamp, Date crtTstamp,
						long data) throws RelationshipRuntimeException
	{
		this(relDefName, roleName, INVALID_INSTANCE_ID, status, logicalState, lStateTstamp,
				updtTstamp, crtTstamp, data);
	}

	public Participant (String relDefName, String roleName, int instanceId, int status,
						int logicalState,  Date lStateTstamp, Date updtTstamp, Date crtTstamp,
						int data) throws RelationshipRuntimeException
	{
		this(relDefName, roleName, instanceId, status, logicalState, lStateTstamp,
				updtTstamp, crtTstamp, String.valueOf(data));
	}

	public Participant (String relDefName, String roleName, int status,
						int logicalState,  Date lStateTstamp, Date updtTstamp, Date crtTstamp,
						int data) throws RelationshipRuntimeException
	{
		this(relDefName, roleName, INVALID_INSTANCE_ID, status, logicalState, lStateTstamp,
				updtTstamp, crtTstamp, data);
	}

	public Participant (String relDefName, String roleName, int instanceId, int status,
						int logicalState,  Date lStateTstamp, Date updtTstamp, Date crtTstamp,
						double data) throws RelationshipRuntimeException
	{
		this(relDefName, roleName, instanceId, status, logicalState, lStateTstamp,
				updtTstamp, crtTstamp, String.valueOf(data));
	}

	public Participant (String relDefName, String roleName, int status,
						int logicalState,  Date lStateTstamp, Date updtTstamp, Date crtTstamp,
						double data) throws RelationshipRuntimeException
	{
		this(relDefName, roleName, INVALID_INSTANCE_ID, status, logicalState, lStateTstamp,
				updtTstamp, crtTstamp, data);
	}

	public Participant (String relDefName, String roleName, int instanceId, int status,
						int logicalState,  Date lStateTstamp, Date updtTstamp, Date crtTstamp,
						float data) throws RelationshipRuntimeException
	{
		this(relDefName, roleName, instanceId, status, logicalState, lStateTstamp,
				updtTstamp, crtTstamp, String.valueOf(data));
	}

	public Participant (String relDefName, String roleName, int status,
						int logicalState,  Date lStateTstamp, Date updtTstamp, Date crtTstamp,
						float data) throws RelationshipRuntimeException
	{
		this(relDefName, roleName, INVALID_INSTANCE_ID, status, logicalState, lStateTstamp,
				updtTstamp, crtTstamp, data);
	}

	public Participant (String relDefName, String roleName, int instanceId, int status,
						int logicalState,  Date lStateTstamp, Date updtTstamp, Date crtTstamp,
						boolean data) throws RelationshipRuntimeException
	{
		this(relDefName, roleName, instanceId, status, logicalState, lStateTstamp,
				updtTstamp, crtTstamp, String.valueOf(data));
	}

	public Participant (String relDefName, String roleName, int status,
						int logicalState,  Date lStateTstamp, Date updtTstamp, Date crtTstamp,
						boolean data) throws RelationshipRuntimeException
	{
		this(relDefName, roleName, INVALID_INSTANCE_ID, status, logicalState, lStateTstamp,
				updtTstamp, crtTstamp, data);
	}

	public Participant (String relDefName, String roleName, int instanceId, int status,
						int logicalState,  Date lStateTstamp, Date updtTstamp, Date crtTstamp,
						BusObj data) throws RelationshipRuntimeException
	{
		this(relDefName, roleName, instanceId, status, logicalState, lStateTstamp,
				updtTstamp, crtTstamp, (Object)data);
	}

	public Participant (String relDefName, String roleName, int status,
						int logicalState,  Date lStateTstamp, Date updtTstamp, Date crtTstamp,
						BusObj data) throws RelationshipRuntimeException
	{
		this(relDefName, roleName, INVALID_INSTANCE_ID, status, logicalState, lStateTstamp,
				updtTstamp, crtTstamp, data);
	}


	private Participant (String relDefName, String roleName, int instanceId, int status,
						int logicalState,  Date lStateTstamp, Date updtTstamp, Date crtTstamp,
						Object data) throws RelationshipRuntimeException
	{
		// Order matters here. The name is stored before isValidRelationship and the role lookup,
		// because both resolve the definition by that name. The role is set before _setData,
		// because _setData checks the data against the role descriptor.
		setRelationshipDefinitionName(relDefName);
		isValidRelationship();
		setParticipantDefinition(roleName);
		setInstanceId(instanceId);
		setStatus(status);
		setLogicalState(logicalState);
		setLStateTstamp(lStateTstamp);
		setUpdtTstamp(updtTstamp);
		setCrtTstamp(crtTstamp);
		// This is already taken care of in above calls
		// but if all the above were null, this is to default
		// to something.
		setModifiedDate();

		_setData(data);
	}


	/**
	* Builds a Participant Object holding the given data.
	* @param 	relDefName		The Relationship Definition Name for this relationship
	*			roleName			The Role Name in this relationship
	*			data				The data that is passed into this Participant Object
	**/
	private Participant (String relDefName, String roleName, int instanceId, Object data) throws RelationshipRuntimeException
	{
		// Status and logical state both start at 0, which means the create flag and no empty flag.
		// All timestamps are null, so modifiedDate starts as null.
		this(relDefName, roleName, instanceId, CREATED_PARTICIPANT,
						CREATED_PARTICIPANT, null, null, null, data);
	}

	/**
	 * Sets the relationshipDef member variable to relDefName.
	 * Use ONLY for cases in which the relationship definition
	 * has yet to be accessed.
	 */
	private void setRelationshipDefinitionName(String relDefName)
	{
		// Performs no lookup. Every caller follows it with isValidRelationship.
		relationshipDefName = relDefName;
	}

	/**
	 * Decides if the Definition can be found successfully
	 * Otherwise it throws a RelationshipRuntimeMetaDataErrorException
	 */
	public void isValidRelationship() throws RelationshipRuntimeException
	{
		try {
			// The result is discarded; the call is made only for the MetaDataNotFoundException it
			// may throw.
			EngineGlobals.getEngine().getRelationship(relationshipDefName);
		} catch (MetaDataNotFoundException mdnfe) {
			throw new RelationshipRuntimeMetaDataErrorException(
									mdnfe.getExceptionObject());
		}
	}

    /**
     * Sets the relationshipDef member variable to the relationship
     * defintion with name of relDefName.
     */
    public void setRelationshipDefinition(String relDefName) throws RelationshipRuntimeException
	{
    	setRelationshipDefinitionName(relDefName);
    	isValidRelationship();
	}

    /**
     * Returns the name of the relationship definition for this participant.
     */
    public String getRelationshipDefinition() throws RelationshipRuntimeException
	{
		return relationshipDefName;
	}

    /**
     * Returns the Relaionship Definition object for this participant
     */
    public ReposRelnDefinition getRelationshipDefinitionDescriptor() throws RelationshipRuntimeException
	{
		try {
			ReposRelnDefinition relDef =
				EngineGlobals.getEngine().getRelationship(getRelationshipDefinition());
            return relDef;
		} catch (MetaDataNotFoundException mdnfe) {
			throw new RelationshipRuntimeMetaDataErrorException(
									mdnfe.getExceptionObject());
		}
	}

    /**
     * Sets the role of the participant.
     */
    public void setRole(String roleName)
    	throws RelationshipRuntimeException
	{
		setParticipantDefinition(roleName);
	}

	public void setParticipantDefinition(String roleName)
		throws RelationshipRuntimeException
	{

		// A lookup that returns null gives message 26251. A lookup that fails throws from
		// getRelationshipDefinitionDescriptor instead.
		if (getRelationshipDefinitionDescriptor() == null)
		{
			throw new RelationshipRuntimeGeneralUserErrorException(
							CxContext.msgs.generateMsg(
												26251,
												6,
												getRelationshipDefinition()));
		}
		getRoleDesc(roleName);
		// The role name is recorded only after both checks pass, so a failed call keeps the
		// previous role.
		roleDefName = roleName;
	}

	public String getRole() throws RelationshipRuntimeException
	{
		return roleDefName;
	}

    /**
     * Returns the name of the role agent string for this participant.
     */
    public String getParticipantDefinition()
	{
		return roleDefName;
	}

	/**
	 * Returns RoleDescriptor for this participant.  This call should be used
	 * for code that should not throw any exceptions.
	 */
	public ReposRelnRole getRoleDescriptor()
	{
		ReposRelnRole roleDesc = null;
		try {
			// Converts every RelationshipRuntimeException into a null result for callers that
			// cannot handle exceptions.
			roleDesc = getRoleDesc();
		} catch (RelationshipRuntimeException rre) {
			// Do nothing, just return null.
		}
		return roleDesc;
	}

    /**
     * Returns the ReposRelnRole object for this participant.  Used
     * throughout this class for class internal operations.  This
     * call can potentially throw an exception.
     */
    public ReposRelnRole getRoleDesc()
    					throws RelationshipRuntimeException
	{
		return getRoleDesc(getParticipantDefinition());
	}

    /**
     * Returns the RelationshipRole object for this participant.
     */
    public ReposRelnRole getRoleDesc(String roleName)
    							throws RelationshipRuntimeException
	{
		// A null or empty role name is rejected with message 26200 before any repository lookup.
		if ((roleName == null) || (roleName.length() == 0))
		{
			throw new RelationshipRuntimeGeneralUserErrorException(
					CxContext.msgs.generateMsg(
						26200,
						6, ERRMSG_ROLE_STRING));
		}
		ReposRelnRole result = null;

		try {
			result = getRelationshipDefinitionDescriptor()
							.findRole(roleName);
	    } catch (RepositoryException re) {
			throw new RelationshipRuntimeMetaDataErrorException(
									re.getExceptionObject());
		}
		return result;
	}

    /**
     * Sets the instance id for this Participant, used to uniquely
     * identify multiple Participants of the same role type.
     */
    public void setInstanceId(int id)
	{
		instanceId = id;
	}

	/**
	 * Gets the instance id for this object.
	 */
	public int getInstanceId() {
		return instanceId;
	}

    /**
     * Sets the status word for this Participant.
     */
    public void setStatus(int status)
	{
		this.status = status;
	}

	public int getStatus()
	{
		return status;
	}

    /**
     * GO / NOGO
     */
    public void setCreateFlag()
	{
		// Clears only bit 0 and keeps other bits such as EMPTY_PARTICIPANT_FLAG. Status 3 becomes
		// 2.
		status = (status & ~ACTIVATE_FLAG);
	}

    public boolean isCreateFlag()
	{
		// A clear bit 0 means created, so status 2 (empty only) still counts as created.
		// isActivateFlag is the exact negation of this.
		if ((status & ACTIVATE_FLAG) == 0 /*CREATED_PARTICIPANT*/)
		{
			return true;
		}
		return false;
	}

    public void setEmptyParticipantFlag()
	{
		status = (status | EMPTY_PARTICIPANT_FLAG);
	}

    public void cleartEmptyParticipantFlag()
	{
		status = (status & ~EMPTY_PARTICIPANT_FLAG);
	}

    public boolean isEmptyParticipant()
	{
		// Status 3 or 2 reports empty; status 1 or 0 does not.
		if ((status & EMPTY_PARTICIPANT_FLAG) == EMPTY_PARTICIPANT_FLAG)
		{
			return true;
		}
		return false;
	}

	/**
	 * Returns the action type for this Participant.
	 */
	public int actionType() {
		int returnValue = 0;
		// Example: with no lStateTstamp, logical state 0 and updtTstamp set, the result is
		// UPDATED_PARTICIPANT (3). Without updtTstamp, the result depends on bit 0 of status:
		// clear gives CREATED_PARTICIPANT (0), set gives ACTIVATED_PARTICIPANT (2). Any
		// lStateTstamp or a nonzero logical state gives DEACTIVATED_PARTICIPANT (1).
		if ((lStateTstamp == null) && (getLogicalState() == 0)) {
			if (updtTstamp != null) {
				returnValue = UPDATED_PARTICIPANT;
			} else {
				if (isCreateFlag()) {
					returnValue = CREATED_PARTICIPANT;
				} else {
					returnValue = ACTIVATED_PARTICIPANT;
				}
			}
		} else {
			returnValue = DEACTIVATED_PARTICIPANT;
		}
		return returnValue;
	}

    /**
     * GO / NOGO
     */
    public void setActivateFlag()
	{
		status = (status | ACTIVATE_FLAG);
	}

    public boolean isActivateFlag()
	{
		return !isCreateFlag();
	}

    /**
     * Sets the logical state of the object associated with this participant
     * For example:  Deleted, Active, etc.
     */
    public void setLogicalState(int lState)
	{
		logicalState = lState;
	}

	/**
	 * Returns the logical state of the object associtated with this
	 * participant.  Deleted / Default / Active.
	 */
	public int getLogicalState()
	{
		return logicalState;
	}

	/**
	 * This records the date/time that this Participant
	 * was deactivated.
	 */
	public void setLStateTstamp(Date Tstamp) {
		lStateTstamp = Tstamp;
		setModifiedDate();
	}

	public Date getLStateTstamp()
	{
		return lStateTstamp;
	}

	/**
	 * Sets and record the date/time that this Participant
	 * was modified.
	 */
	public void setModifiedDate(Date tStamp) {
		modifiedDate = tStamp;
	}

	/**
	 * Derives the modified date from the latest set timestamp:
	 * deactivation, then update, then creation.
	 */
	public void setModifiedDate() {
		// Picks the timestamp by which one is set, not by which date is later. A set lStateTstamp
		// wins over updtTstamp, which wins over crtTstamp. With crt = 1 Jan, updt = 5 Jan and
		// lState = 3 Jan, modifiedDate becomes 3 Jan. If all three are null, modifiedDate becomes
		// null.
		modifiedDate = getCrtTstamp();
		if (getUpdtTstamp() != null) {
			modifiedDate = getUpdtTstamp();
		}
		if (getLStateTstamp() != null) {
			modifiedDate = getLStateTstamp();
		}
	}

	/**
	 * Returns the date/time that this Participant object
	 * was last modified.
	 */
	public Date getModifiedDate()
	{
		return modifiedDate;
	}

	public String getDataType() throws RelationshipRuntimeException
	{
		ReposRelnRole roleDesc = getRoleDesc();
		if (roleDesc.isSimpleDataType()) {
			// Simple roles report this fixed name. Business object roles report the definition
			// name that _setData matches against.
			return  "CwSimpleDataType";
		}
		return roleDesc.getBusObjDefName();
	}

	public void setUpdtTstamp(Date Tstamp) {
		updtTstamp = Tstamp;
		setModifiedDate();
	}

	public Date getUpdtTstamp()
	{
		return updtTstamp;
	}

	public void setCrtTstamp(Date Tstamp) {
		crtTstamp = Tstamp;
		setModifiedDate();
	}

	public Date getCrtTstamp()
	{
		return crtTstamp;
	}

	/**
     * Sets the data object for this participant to busObj.  This
     * participant now contains the business object busObj and
     * can be used in a Relationship.
     */
    public void set(BusObj busObj)
		throws RelationshipRuntimeException
	{
    	_setData(busObj);
	}

    /**
     * Returns the data object for this participant.  If this participant
     * contains a data type other than BusObj, a RelationshipException will
     * be thrown.
     */
    public BusObj getBusObj()
    	throws RelationshipRuntimeException
	{
    	Object data = _getData();
        // Null data returns null instead of throwing. Only a value that is not a BusObj raises
        // 26220.
        if ((data == null) || (data instanceof BusObj)) {
			return (BusObj)data;
	    }

		throw new RelationshipRuntimeGeneralUserErrorException(
						CxContext.msgs.generateMsg(
							26220,
							6, getParticipantDefinition(),
							getRelationshipDefinition()));
	}

    /**
     * Sets the data object for this participant to the data agent
     * string passed in.  This participant now contains the data agent
     * string and can be used in a Relationship.
     */
    public void set(String data)
    	throws RelationshipRuntimeException
    {
		_setData(data);
	}

    /**
     * Returns the data object for this participant.  If this participant
     * contains a data type other than String, a RelationshipException will
     * be thrown.
     */
    public String getString()
    	throws RelationshipRuntimeException
	{
		Object data = _getData();
		// The role descriptor decides whether the data is a plain string, not the runtime class of
		// the stored value.
		if ((data == null) || (getRoleDesc().isSimpleDataType()))
		{
			return (String)data;
	    }

		throw new RelationshipRuntimeGeneralUserErrorException(
						CxContext.msgs.generateMsg(
							26220,
							6, getParticipantDefinition(),
							getRelationshipDefinition()));
	}

	/**
     * Sets the data object for this participant to the data agent
     * string passed in.  This participant now contains the data agent
     * string and can be used in a Relationship.
     */
    public void set(long data)
    	throws RelationshipRuntimeException
	{
		_setData(String.valueOf(data));
	}

    /**
     * Returns the data object for this participant.  If this participant
     * contains a data type other than String, a RelationshipException will
     * be thrown.
     */
    public long getLong()
    	throws RelationshipRuntimeException
	{
    	Object data = null;
    	if ((data = _getData()) == null) {
    		// Missing data and a non-simple role get different messages: 26221 and 26220.
    		throw new RelationshipRuntimeGeneralUserErrorException(
						CxContext.msgs.generateMsg(
							26221,
							6, getParticipantDefinition(),
							getRelationshipDefinition()));
    	} else if (!(getRoleDesc().isSimpleDataType())) {
			throw new RelationshipRuntimeGeneralUserErrorException(
						CxContext.msgs.generateMsg(
							26220,
							6, getParticipantDefinition(),
							getRelationshipDefinition()));
	    }

        // Long.valueOf throws an unchecked NumberFormatException, not a
        // RelationshipRuntimeException, when the stored text is not a whole number, such as "1.5"
        // or "true".
        return (Long.valueOf((String)data)).longValue();
	}

	/**
     * Sets the data object for this participant to the data agent
     * string passed in.  This participant now contains the data agent
     * string and can be used in a Relationship.
     */
    public void set(int data)
    	throws RelationshipRuntimeException
	{
		_setData(String.valueOf(data));
	}

    /**
     * Returns the data object for this participant.  If this participant
     * contains a data type other than String, a RelationshipException will
     * be thrown.
     */
    public int getInt()
    	throws RelationshipRuntimeException
	{
    	Object data = null;
    	if ((data = _getData()) == null) {
    		throw new RelationshipRuntimeGeneralUserErrorException(
						CxContext.msgs.generateMsg(
							26221,
							6, getParticipantDefinition(),
							getRelationshipDefinition()));
    	} else if (!(getRoleDesc().isSimpleDataType())) {
			throw new RelationshipRuntimeGeneralUserErrorException(
						CxContext.msgs.generateMsg(
							26220,
							6, getParticipantDefinition(),
							getRelationshipDefinition()));
	    }

        // Integer.valueOf also throws NumberFormatException for values outside the int range, such
        // as "3000000000" stored through set(long).
        return (Integer.valueOf((String)data)).intValue();
	}

	/**
     * Sets the data object for this participant to the data agent
     * string passed in.  This participant now contains the data agent
     * string and can be used in a Relationship.
     */
    public void set(double data)
    	throws RelationshipRuntimeException
	{
		_setData(String.valueOf(data));
	}

    /**
     * Returns the data object for this participant.  If this participant
     * contains a data type other than String, a RelationshipException will
     * be thrown.
     */
    public double getDouble()
    	throws RelationshipRuntimeException
	{
    	Object data = null;
    	if ((data = _getData()) == null) {
    		throw new RelationshipRuntimeGeneralUserErrorException(
						CxContext.msgs.generateMsg(
							26221,
							6, getParticipantDefinition(),
							getRelationshipDefinition()));
    	} else if (!(getRoleDesc().isSimpleDataType())) {
			throw new RelationshipRuntimeGeneralUserErrorException(
						CxContext.msgs.generateMsg(
							26220,
							6, getParticipantDefinition(),
							getRelationshipDefinition()));
	    }

        // Accepts text such as "1.5" or "1e3". Text like "abc" throws NumberFormatException.
        return (Double.valueOf((String)data)).doubleValue();
	}

	/**
     * Sets the data object for this participant to the data agent
     * string passed in.  This participant now contains the data agent
     * string and can be used in a Relationship.
     */
    public void set(float data)
    	throws RelationshipRuntimeException
	{
		_setData(String.valueOf(data));
	}

    /**
     * Returns the data object for this participant.  If this participant
     * contains a data type other than String, a RelationshipException will
     * be thrown.
     */
    public float getFloat()
    	throws RelationshipRuntimeException
	{
    	Object data = null;
    	if ((data = _getData()) == null) {
    		throw new RelationshipRuntimeGeneralUserErrorException(
						CxContext.msgs.generateMsg(
							26221,
							6, getParticipantDefinition(),
							getRelationshipDefinition()));
    	} else if (!(getRoleDesc().isSimpleDataType())) {
			throw new RelationshipRuntimeGeneralUserErrorException(
						CxContext.msgs.generateMsg(
							26220,
							6, getParticipantDefinition(),
							getRelationshipDefinition()));
	    }

        // The same parsing rules apply as in getDouble. A value stored from a double may lose
        // precision when read back as float.
        return (Float.valueOf((String)data)).floatValue();
	}

	/**
     * Sets the data object for this participant to the data agent
     * string passed in.  This participant now contains the data agent
     * string and can be used in a Relationship.
     */
    public void set(boolean data)
    	throws RelationshipRuntimeException
	{
		_setData(String.valueOf(data));
	}

    /**
     * Returns the data object for this participant.  If this participant
     * contains a data type other than String, a RelationshipException will
     * be thrown.
     */
    public boolean getBoolean()
    	throws RelationshipRuntimeException
	{
    	Object data = null;
    	if ((data = _getData()) == null) {
    		throw new RelationshipRuntimeGeneralUserErrorException(
						CxContext.msgs.generateMsg(
							26221,
							6, getParticipantDefinition(),
							getRelationshipDefinition()));
    	} else if (!(getRoleDesc().isSimpleDataType())) {
			throw new RelationshipRuntimeGeneralUserErrorException(
						CxContext.msgs.generateMsg(
							26220,
							6, getParticipantDefinition(),
							getRelationshipDefinition()));
	    }

        // Boolean.valueOf never throws. Only "true" in any case gives true; any other text,
        // including "1", gives false.
        return (Boolean.valueOf((String)data)).booleanValue();
	}

	///////////////////////////////////////////////////

	/**
	 * Used to actually store the dataObject within
	 * the Participant.  The other set methods
	 * ultimately use this method.
	 * @param dataObject Holds the data for the participant.
	 */
    public void _setData(Object dataObject)
    	throws RelationshipRuntimeException {

    	ReposRelnRole roleDesc = getRoleDesc();
    	// Null data skips every type check, so any role can hold a participant without data.
    	if (dataObject != null) {
    		if (roleDesc.isSimpleDataType()) {
				// Roles with a simple data type accept only a String. Primitive values arrive here
				// already converted with String.valueOf. Anything else is rejected with message
				// 26201, naming the received type.
				if (!(dataObject instanceof String)
						|| (dataObject instanceof BusObj)) {
					String receivedDataType;
					if (dataObject instanceof BusObj) {
						receivedDataType =
									((BusObj)dataObject).getType();
					} else {
						receivedDataType =
									dataObject.getClass().getName();
					}

					throw new RelationshipRuntimeGeneralUserErrorException(
						CxContext.msgs.generateMsg(
							26201,
							6,
							receivedDataType, SIMPLE_DATATYPE_STRING));
				}
			} else {
				// For business object roles, the object's type name must match the role's
				// definition name ignoring case, so "customer" matches "Customer".
				if (!(dataObject instanceof BusObj)) {
					throw new RelationshipRuntimeGeneralUserErrorException(
						CxContext.msgs.generateMsg(
							26201,
							6, dataObject.getClass().getName(),
							getDataType()));
				}
				if (!(((BusObj)dataObject).getType()).equalsIgnoreCase(getDataType())) {
					throw new RelationshipRuntimeGeneralUserErrorException(
						CxContext.msgs.generateMsg(
							26201,
							6, ((BusObj)dataObject).getType(),
							getDataType()));
				}
			}
		}
    	// Assigned only after the checks pass, so a rejected value leaves the previous data in
    	// place.
    	this.dataObject = dataObject;
	}

	/**
	 * Gets the data contained within this participant.  After
	 * calling this method, the receiver needs to correctly
	 * cast the result.
	 */
	public Object _getData()
    {
		return dataObject;
    }

	/**
	 * Gets the string representation of this participant's data.
	 */
	public String getDataAsString()
		throws RelationshipRuntimeException {

    	Object data = _getData();
    	// Simple roles return the stored text. Business objects are rendered through their
    	// content's message form.
    	if ((data == null) || (getRoleDesc().isSimpleDataType())) {
			return (String)data;
	    }
		return (getBusObj().getContent()).toStringMessage().toString();
	}

    private boolean equalsParticipantKeys(BusObj obj1, BusObj obj2, String callerRelnRolesTableName) throws RelationshipRuntimeException
    {
		// This method determines whether the keys of this participant are equal
		// to the keys of the participant passed in as busObj.  If the relationship
		// table names and the columns that make up those keys do not match,
		// then the participants are not equal.
		ReposRelnRole roleDesc = getRoleDesc();
		// Key attributes come from this participant's role and are read from both objects. Non-key
		// attributes are ignored.
		Enumeration e = roleDesc.getAllRoleBOAttrs();

		// First check to see that the relnRole table and it's name are present
		boolean isEqual = true;	// Start true and set to false as we fail selected checks.
		// Both table names must be present and non-blank. This participant's name is trimmed, and
		// the comparison ignores case.
		String relnRolesTableName = roleDesc.getRunTimeTable();
		if ((relnRolesTableName == null) || (relnRolesTableName.trim()
				.equalsIgnoreCase("")))
		{
			isEqual = false;
		} else if (callerRelnRolesTableName == null) {
			isEqual = false;
		} else if (callerRelnRolesTableName.trim().equalsIgnoreCase("")) {
			isEqual = false;
		}

		if (isEqual && !(relnRolesTableName.trim().equalsIgnoreCase(callerRelnRolesTableName)))
		{
			isEqual = false;
		}

		// The loop stops at the first mismatching key. A CollaborationException while reading a
		// key also counts as unequal.
		while (e.hasMoreElements() && isEqual) {
			try {
				ReposRelnRoleBOAttr attr = (ReposRelnRoleBOAttr)e.nextElement();
				if (attr.getIsKey() &&
					!obj1.get(attr.getEntityName()).equals(obj2.get(attr.getEntityName())))
				{
					isEqual = false;
				}
			} catch (CollaborationException e1) {
				isEqual = false;
			}
		}
		return isEqual;
	}


	/**
	 * Returns the attributes and their values that make up this
	 * Participant object.
	 */
	public String getAttrValues()
	{
		// Produces text such as "Relationship keys: Id: 42," with the trailing delimiter kept. Any
		// CollaborationException discards the partial text.
		String attrValues = TRACE_HEADER_KEYS;
		String tempString = null;
		BusObj obj1 = null;
		Enumeration e = null;

		if (dataObject == null) {
			attrValues += TRACE_HEADER_NO_KEYS_FOUND;
			return attrValues;
		} else if (dataObject instanceof BusObj) {
			try {
				obj1 = (BusObj)dataObject;
				e = getRoleDesc().getAllRoleBOAttrs();
			} catch (Exception e1) {
				attrValues += TRACE_HEADER_NO_KEYS_FOUND;
				return attrValues;
			}

			while (e.hasMoreElements()) {
				try {
					ReposRelnRoleBOAttr attr = (ReposRelnRoleBOAttr)e.nextElement();
					String attrName = attr.getEntityName();
					if (attr.getIsKey()) {
						attrValues += attrName;
						attrValues += TRACE_NAME_VALUE_SEPARATOR;
						attrValues += obj1.getString(attrName);
						attrValues += TRACE_DELIMITER;
					}
				} catch (CollaborationException ce) {
					return TRACE_HEADER_KEYS + TRACE_HEADER_NO_KEYS_FOUND;
				}
			}
		} else {
			// Simple data is appended as the stored string.
			attrValues += (String)dataObject;
		}

		return attrValues;
	}

	/**
	 * This method determines whether two participants
	 * (this one and caller participant passed in)
	 * contain equal BusObjKey data.  The relationship
	 * data, defined in the role attributes for these
	 * objects, needs to be equal in this method.
	 * @param seqElement Holds the other participant to compare
	 * to this one.
	 */
	public boolean IQEquals(SequencedElement seqElement)
	{
		// Compares the lock-object snapshots of both participants, not their current data. Only
		// business object participants can match, and every failure returns false.
		if (dataObject instanceof BusObj)
		{
			BusObj thisBusinessObject;
			try {
				thisBusinessObject = new BusObj(getLockObject());
			} catch (CollaborationException ce) {
				return false;
			}

			BusinessObject callerLockObject = seqElement.getLockObject();
			String callerRelnRolesTableName;
			try {
				callerRelnRolesTableName =
					((Participant)seqElement).getRoleDesc().getRunTimeTable();
			} catch (RelationshipRuntimeException rre) {
				return false;
			}

			// A caller without a lock object never matches.
			if (callerLockObject == null)
			{
				return false;
			} else {
				BusObj callersBusinessObject;
				try {
					callersBusinessObject = new BusObj(callerLockObject);
				} catch (CollaborationException ce) {
					return false;
				}

				boolean result;
				try {
					result = equalsParticipantKeys(thisBusinessObject,
						callersBusinessObject, callerRelnRolesTableName);
				} catch (RelationshipRuntimeException rre) {
					result = false;
				}
				return result;
			}

		} else {
			return false;
		}
	}

	/**
	 * Not used by Participant.
	 * @param destination Not used in this implementation.
	 */
	public void setEventSequencingDestination(EventSequencingDestination destination)
	{
	}

	/**
	 * Returns the ReposRelnDefinition object of which
	 * this Participant is a part.
	 * See SequencedElement interface and EventSequencingDestination
	 */
	public EventSequencingDestination getEventSequencingDestination()
	{
		EventSequencingDestination destination;
		try {
			// Returns null when the definition lookup fails, rather than throwing.
			destination = getRelationshipDefinitionDescriptor();
		} catch (RelationshipRuntimeException rre) {
			destination = null;
		}
		return destination;
	}

	/**
	 * Only one business object exists within the
	 * Participant so return the object if it
	 * exists and null if not.
	 * See SequencedElement interface.
	 */
	public BusinessObject getBusinessObject()
	{
		if (dataObject instanceof BusObj) {
			return ((BusObj)dataObject).getContent();
		} else {
			return null;
		}
	}

	public String getBusinessObjectName() {
		if (dataObject instanceof BusObj) {
			return ((BusObj)dataObject).getType();
		} else {
			return null;
		}
	}

	public BusinessObject getLockObject()
	{
		return lockObject;
	}

	public BusinessObject setLockObject(BusinessObject lockObj)
	{
		lockObject = lockObj;
		return lockObject;
	}

	public BusinessObject setLockObject()
	{
		// The clone is taken only on the first call. Later calls return the same snapshot until
		// setLockObject(BusinessObject) replaces it, so later changes to the data do not appear in
		// it.
		if (lockObject == null) {
			lockObject = (BusinessObject)(getBusinessObject()).clone();
		}
		return lockObject;
	}

	public int hashCode() {
		// The hash comes from the concatenated key values, so participants with the same key
		// values hash alike.
		return getKeyStr().hashCode();
	}

	/**
	 * Returns the hashCode of the key string for the contained
	 * business object associated with this participant.
	 */
	public int getEventSeqKey()
	{
		// Returns 0 when no lock object has been taken. Otherwise the key comes from the lock
		// object, not from the current data.
		if (lockObject == null) {
			return 0;
		} else {
			return lockObject.getKeyStr().hashCode();
		}
	}

	public boolean isEmptyElement() {
		// Always returns false, whatever EMPTY_PARTICIPANT_FLAG holds.
		return false;
	}

	/**
	 * Retunrs the concatenated attribute values for this
	 * participant object from which to determine equality.
	 */
	public String getKeyStr()
	{
		// Key values are appended in role attribute order with no delimiter: "12" then "3" gives
		// "123", the same as "1" then "23". Null data, a failed role lookup or a read failure
		// gives "".
		CxStringBuffer sb = new CxStringBuffer();

		BusObj obj1 = null;
		Enumeration e = null;
		String dataString = "";
		if (dataObject == null) {
			return dataString;
		} else if (dataObject instanceof BusObj) {
			try {
				obj1 = (BusObj)dataObject;
				e = getRoleDesc().getAllRoleBOAttrs();
			} catch (Exception e1) {
				return dataString;
			}

			while (e.hasMoreElements()) {
				try {
					ReposRelnRoleBOAttr attr = (ReposRelnRoleBOAttr)e.nextElement();
					String attrName = attr.getEntityName();
					if (attr.getIsKey()) {
						sb.append(obj1.getString(attrName));
					}
				} catch (CollaborationException ce) {
					return dataString;
				}
			}
		} else {
			dataString = String.valueOf(dataObject);
			return dataString;
		}

		return sb.toString();
	}
	
	public boolean equals(Object callerParticipant)
	{
		BusObj obj1 = null;
		Enumeration e = null;
		boolean result = false;

		// Anything that is not a Participant, or a caller without data, is never equal, even when
		// this participant also holds null.
		if (!(callerParticipant instanceof Participant)) {
			return result;
		}

		Object callerObject = ((Participant)callerParticipant)._getData();
		if (callerObject == null) {
			return result;
		} else if (callerObject instanceof BusObj) {
			BusObj callersBusObj;
			try {
				callersBusObj = (BusObj)callerObject;
			} catch (Exception e1) {
				return result;
			}

			String callerRelnRolesTableName;
			try {
				callerRelnRolesTableName =
					((Participant)callerParticipant).getRoleDesc().getRunTimeTable();
			} catch (RelationshipRuntimeException rre) {
				return result;
			}

			// A business object caller matches only if this participant also holds a BusObj, and
			// the role tables and key values agree.
			if (dataObject instanceof BusObj) {
				try {
					result = equalsParticipantKeys((BusObj)dataObject,
						callersBusObj, callerRelnRolesTableName);
				} catch (RelationshipRuntimeException rre) {
					result = false;
				}
			}
		} else {
			// Simple values are compared as text. An int 5 and the String "5" are equal, but a
			// double 5 is stored as "5.0" and does not equal "5".
			String callerDataString = String.valueOf(callerObject);
			String dataString = String.valueOf(dataObject);
			if (callerDataString.equals(dataString))
			{
				result = true;
			}
		}
		return result;
		
	}
}
