/*
 * Stores and queries business-object event states in CxPBusObjState. Each state's message is kept
 * as a blob in CxWipBlobs, and the blob id is written as text into one CxPBusObjMessage row.
 * Queries are named accessors: init methods fill paired name and SQL fields, register methods hand
 * them to a PersistentSession, and doService then runs one by name. So row-built instances that
 * carry only names still work once the SQL is registered. Schema creation and upgrade compare
 * stored table versions with 4.2.0 and issue per-DBMS DDL. Methods that open a session with
 * getConnection(0) release it before returning or rethrowing what they catch; methods given a
 * session leave release to the caller.
 */
package PrineVel.PersistentServices;

import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Exceptions.DuplicateAccessorException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentBlobException;
import PrineVel.Exceptions.PersistentBusObjStateException;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.TempPersistentEntityException;

import Server.RepositoryServices.RepositoryEntity;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * Fields and helpers used here but not declared here come from TemporaryPersistentEntity or its
 * ancestors. These include myTableName, subsystemName, the DELETE, WRITE, RETRIEVE, UPDATE and
 * PREDICATE_RETRIEVE names with their _ACCESSOR texts, msg, getConnection, getConfiguredDbms,
 * getVersion, insertVersion, registerAccessors and getSqlNullable.
 */
public class PersistentBusObjState extends TemporaryPersistentEntity {
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";
	/**
	 * With connectorName and queueIndex this names one state; the three together key every update,
	 * delete and message lookup, and the unique index PBusObjStateIndex.
	 */
	private String stateOwnerName;
	private String connectorName;
	private int queueIndex;
	/**
	 * Holds the objectStatus column; mapFromVector substitutes 1 when the column is null, and the
	 * workflow SQL compares the column against 11.
	 */
	private int stateStatus;
	/**
	 * Full message text held in memory; in the database it lives only in a blob reached through
	 * the id in the message row, and it is written only when non-null.
	 */
	private String stateMessage;
	/**
	 * Text produced by Timestamp.toString when a row is read; mapToVector and update ignore it and
	 * store the current time instead.
	 */
	private String failureDateTime;
	/**
	 * Text from Timestamp.toString on read; mapToVector parses it back with Timestamp.valueOf,
	 * which accepts that same format, and writes null if parsing fails.
	 */
	private String expirationDateTime;
	private String scenarioName;
	private int scenarioState;
	/**
	 * Workflow correlation id; a value ending in _T makes the response, cancel and timeout methods
	 * pick their alternate status.
	 */
	private String uuid;
	private String callingCollabName;
	/**
	 * Id of the blob holding stateMessage, 0 meaning none; it reaches the database as decimal text
	 * in messageChunk, so id 42 is stored as '42'.
	 */
	private long blobID;

    /**
     * Read and written as the tenth column of the state row; nothing else here uses it.
     */
    private int eventSeqKey;

	/**
	 * Filled only by mapFromVectorWithMessageAndFailure from the CxWIPObjects side of the
	 * failed-state join; other reads leave it and busObjVerb null.
	 */
	private String busObjName;
	private String busObjVerb;

	/**
	 * Guards initSubQueryStrings per instance, while the two strings it fills are static, so every
	 * new instance rebuilds them for the DBMS it reports.
	 */
	private boolean subQueriesInitialized = false;
	/**
	 * Each upper-case field holds an accessor name and its _ACCESSOR twin holds the SQL;
	 * initSpecialAccessors(true) fills only names, while registerSpecialAccessors needs both.
	 */
	private String COUNTSTATES;
	private String COUNTSTATES_ACCESSOR;
	private String COUNT_PRED_STATES;
	private String COUNT_PRED_STATES_ACCESSOR;
	private String RETRIEVE_STATES_FOR_CONNECTOR;
	private String RETRIEVE_STATES_FOR_CONNECTOR_ACCESSOR;
	private String RETRIEVE_STATES;
	private String RETRIEVE_STATES_ACCESSOR;
	private String DELETE_STATE_MESSAGE;
	private String DELETE_STATE_MESSAGE_ACCESSOR;
	private String INSERT_STATE_MESSAGE;
	private String INSERT_STATE_MESSAGE_ACCESSOR;
	private String GET_STATE_MESSAGE;
	private String GET_STATE_MESSAGE_ACCESSOR;
	private String UPDATE_RESUBMISSION_STATES_FOR_STATE_OWNER;
	private String UPDATE_RESUBMISSION_STATES_FOR_STATE_OWNER_ACCESSOR;
	private String UPDATE_RESUBMISSION_STATES_FOR_CONNECTOR;
	private String UPDATE_RESUBMISSION_STATES_FOR_CONNECTOR_ACCESSOR;
	private String SET_WORKFLOW_EXPIRATION_DATETIME;
	private String SET_WORKFLOW_EXPIRATION_DATETIME_ACCESSOR;
	private String SET_WAITING_WORKFLOW_EVENT_STATUS;
	private String SET_WAITING_WORKFLOW_EVENT_STATUS_ACCESSOR;
	private String SET_INBOUND_WORKFLOW_EVENT_STATUS;
	private String SET_INBOUND_WORKFLOW_EVENT_STATUS_ACCESSOR;
	private String RETRIEVE_EXPIRED_WORKFLOW_EVENTS;
	private String RETRIEVE_EXPIRED_WORKFLOW_EVENTS_ACCESSOR;
	private String RESET_WORKFLOW_EXPIRATION_DATETIME;
	private String RESET_WORKFLOW_EXPIRATION_DATETIME_ACCESSOR;
	private String RETRIEVE_WORKFLOW_RESPONSE;
	private String RETRIEVE_WORKFLOW_RESPONSE_ACCESSOR;
	private String RETRIEVE_WAITING_WORKFLOW_UUID;
	private String RETRIEVE_WAITING_WORKFLOW_UUID_ACCESSOR;
	private String RETRIEVE_WIP_REF_COUNT;
	private String RETRIEVE_WIP_REF_COUNT_ACCESSOR;
	private String JOIN_LOAD_FAILED_STATES_WITH_MESSAGE;
	private String JOIN_LOAD_FAILED_STATES_WITH_MESSAGE_ACCESSOR;
	private String UPGRADE_TIME_OF_FAILED_STATES;
	private String UPGRADE_TIME_OF_FAILED_STATES_ACCESSOR;
	private String GET_LAST_QUEUE_INDEX_FOR_CONNECTOR;
	private String GET_LAST_QUEUE_INDEX_FOR_CONNECTOR_ACCESSOR;
	private String GET_STATE_FOR_CONNECTOR_AND_QUEUE_INDEX;
	private String GET_STATE_FOR_CONNECTOR_AND_QUEUE_INDEX_ACCESSOR;
	private String ALL_DISTINCT_STATE_OWNER_NAMES;
	private String ALL_DISTINCT_STATE_OWNER_NAMES_ACCESSOR;
	private String ALL_DISTINCT_CALLING_COLLAB_NAMES;
	private String ALL_DISTINCT_CALLING_COLLAB_NAMES_ACCESSOR;

	/**
	 * SQL expression turning the text in messageChunk into a numeric blob id, chosen per DBMS code
	 * by initSubQueryStrings.
	 */
	private static String MESSAGE_CHUNK_TO_BLOBID_STR;
	/**
	 * Right-hand side of a blob-id comparison: a subquery on CxPBusObjMessage with owner,
	 * connector and queue-index placeholders, filled by replaceParms in delete.
	 */
	private static String SQUERY_STATE_MESSAGE_FOR_OWNER_AND_CONNECTOR;
	private String UNRESOLVED_EVENTS_FOR_CONNECTOR_AND_QUEUE_INDEX;
	private String UNRESOLVED_EVENTS_FOR_CONNECTOR_AND_QUEUE_INDEX_ACCESSOR;
	private String INTRANSIT_RUNTIME_EVENTS_FOR_CONNECTOR_AND_QUEUE_INDEX;
	private String INTRANSIT_RUNTIME_EVENTS_FOR_CONNECTOR_AND_QUEUE_INDEX_ACCESSOR;

	private String COUNT_EVENTS_BY_OWNER;
	private String COUNT_EVENTS_BY_OWNER_ACCESSOR;
	private String COUNT_EVENTS_BY_OWNERSTATE;
	private String COUNT_EVENTS_BY_OWNERSTATE_ACCESSOR;
	private String RETRIEVE_BY_OWNER;
	private String RETRIEVE_BY_OWNER_ACCESSOR;
	private String UPDATE_STATUS_BY_KEYS;
	private String UPDATE_STATUS_BY_KEYS_ACCESSOR;

	/**
	 * Select list for the failed-state join; its order is exactly the read order of
	 * mapFromVectorWithMessageAndFailure, and the s, m and o aliases must match the fragment built
	 * by initJoinAccessors.
	 */
	public static final String JOIN_LOAD_FAILED_STATES_RESULT_SET = " s.stateOwnerName, s.connectorName, s.queueIndex, s.objectStatus, m.messageChunk, o.busObjName, o.busObjVerb, s.failureDateTime, s.expirationDateTime, s.scenarioName, s.scenarioState, s.UUID,  s.callingCollabName";
	/**
	 * Appended after any caller predicate, so results group by connector and owner in queue order.
	 */
	public static final String JOIN_LOAD_FAILED_STATES_WITH_CLAUSE = " order by s.connectorName, s.stateOwnerName, s.queueIndex ";

	public static final String STATE_TABLE_NAME = "CxPBusObjState";

	/**
	 * Target version for CxPBusObjState; upgrade calls upgradeStateTable only for stored versions
	 * below it, and several upgrade steps test against it.
	 */
	public static final CxVersion STATE_TABLE_VERSION_NUMBER = new CxVersion(4, 2, 0);

	public static final String MESSAGE_TABLE_NAME = "CxPBusObjMessage";

	public static final CxVersion MESSAGE_TABLE_VERSION_NUMBER = new CxVersion(4, 2, 0);

	public static final String SUBSYSTEM_DBMS = "WIP_DBMS";

	public static final String SUBSYSTEM_NAME = "WIP_SERVICE";
	public static final int MESSAGE_CHUNK_LENGTH = 254;
	/**
	 * Selector values for updateWIPState: BY_CONNECTOR runs the connector-keyed resubmission
	 * update and BY_OWNER the owner-keyed one.
	 */
	public static final short BY_CONNECTOR = 1;
	public static final short BY_OWNER = 2;
	/**
	 * Trailing marker removed from old message chunks by appendChunkToStateMessage when chunks are
	 * joined during the blob upgrade.
	 */
	private static final String DELIM = "\5";

	/**
	 * Base accessors get names only, while special accessors get names and SQL so
	 * registerSpecialAccessors can run; the subquery strings are set for the current DBMS.
	 */
	public PersistentBusObjState() {
		initAccessors(true);
		initSpecialAccessors(false);
		initSubQueryStrings();
	}

	/**
	 * Builds an instance from one CxPBusObjState row in column order; only accessor names are set,
	 * so doService through it relies on SQL already registered in the session.
	 */
	private PersistentBusObjState(CxVector fromVector)
		throws PersistentBusObjStateException {
		initAccessors(true);
		initSpecialAccessors(true);
		initSubQueryStrings();

		mapFromVector(fromVector);
	}

	/**
	 * Builds a bare carrier from one CxPBusObjMessage row for the blob upgrade; no accessor names
	 * or SQL are set, and msgOnly serves only to select this overload.
	 */
	private PersistentBusObjState(CxVector fromVector, boolean msgOnly)
		throws PersistentBusObjStateException {
		mapMsgFromVector(fromVector);
	}

	/**
	 * Sets both the base accessor names and their SQL texts.
	 */
	public void initAccessors() {
		initAccessors(false);
	}

	/**
	 * Sets the table and subsystem names and the five base accessor names; with
	 * initOnlyAccessorNames true it stops there, leaving the _ACCESSOR SQL fields as they were.
	 */
	public void initAccessors(boolean initOnlyAccessorNames) {
		myTableName = "CxPBusObjState";
		subsystemName = SUBSYSTEM_NAME;
		subsystemDbms = SUBSYSTEM_DBMS;
		DELETE = "PBOSDelete";
		WRITE = "PBOSWrite";
		RETRIEVE = "PBOSRetrieve";
		UPDATE = "PBOSUpdate";
		PREDICATE_RETRIEVE = "PBOSPredRetrieve";

		if (initOnlyAccessorNames == true) {
			return;
		}

		// The placeholder order of each SQL text below fixes the parameter order callers must
		// bind.
		RETRIEVE_ACCESSOR =
			"select * from CxPBusObjState order by queueIndex";
		RETRIEVE_ACCESSOR_WITH_PREDICATE =
			"select * from CxPBusObjState where stateOwnerName = ?"
				+ " and objectStatus = ? order by queueIndex";
		// Eleven placeholders in table column order, filled by mapToVector: owner, connector,
		// queueIndex, status, failure time, expiration, scenario name and state, UUID,
		// eventSeqKey, calling collaboration.
		WRITE_ACCESSOR =
			"insert into CxPBusObjState values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

		// Parameters are owner, connector and queueIndex, the same vector delete later passes to
		// the blob and message deletes.
		DELETE_ACCESSOR =
			"delete from CxPBusObjState where stateOwnerName = ?"
				+ " and connectorName = ? and queueIndex = ?";
		// update binds status, the current time, then the three key columns in this order.
		UPDATE_ACCESSOR =
			"update CxPBusObjState set objectStatus = ?,"
				+ " failureDateTime = ? where "
				+ "stateOwnerName = ? and connectorName = ? and queueIndex = ?";
	}

	public void initSpecialAccessors() {
		initSpecialAccessors(false);
	}

	/**
	 * Sets the special accessor names and, unless initOnlyAccessorNames is true, their SQL; the
	 * names alone suffice for instances using accessors another instance has registered.
	 */
	public void initSpecialAccessors(boolean initOnlyAccessorNames) {
		COUNTSTATES = "PBOSCountStates";
		COUNT_PRED_STATES = "PBOSCountFailedStates";
		RETRIEVE_STATES_FOR_CONNECTOR = "PBOSGetConnectorStates";
		RETRIEVE_STATES = "PBOSGetWorkingStates";
		GET_STATE_FOR_CONNECTOR_AND_QUEUE_INDEX = "PBOSGetConnectorStateForQueueIndex";
		UNRESOLVED_EVENTS_FOR_CONNECTOR_AND_QUEUE_INDEX =
			"PBOSUnresolvedEventsForConnectorStateForQueueIndex";
		INTRANSIT_RUNTIME_EVENTS_FOR_CONNECTOR_AND_QUEUE_INDEX = "PBOSInTransitRuntimeEventsForConnectorStateForQueueIndex";
		DELETE_STATE_MESSAGE = "PBOSDeleteMessage";
		INSERT_STATE_MESSAGE = "PBOSInsertMessage";
		GET_STATE_MESSAGE = "PBOSGetMessage";
		GET_LAST_QUEUE_INDEX_FOR_CONNECTOR = "PBOSLastQIndexForConn";
		UPDATE_RESUBMISSION_STATES_FOR_CONNECTOR = "PBOSGetReubmissionInprogress";
		UPDATE_RESUBMISSION_STATES_FOR_STATE_OWNER = "PBOSUpdateReubmissionInprogress";
		SET_WORKFLOW_EXPIRATION_DATETIME = "PBOSSetWorkflowExpirationDateTime";
		SET_WAITING_WORKFLOW_EVENT_STATUS = "PBOSSetWaitingWorkflowEventStatus";
		SET_INBOUND_WORKFLOW_EVENT_STATUS = "PBOSSetInboundWorkflowEventStatus";
		RETRIEVE_EXPIRED_WORKFLOW_EVENTS =
				"PBOSRetrieveExpiredWorkflowEvents";
		RESET_WORKFLOW_EXPIRATION_DATETIME =
				"PBOSResetWorkflowExpirationDateTime";
		RETRIEVE_WORKFLOW_RESPONSE = "PBOSRetrieveWorkflowResponse";
		RETRIEVE_WAITING_WORKFLOW_UUID =
				"PBOSRetrieveWaitingWorkflowUUID";
		RETRIEVE_WIP_REF_COUNT =
				"PBOSRetrieveWIPRefCount";
		ALL_DISTINCT_STATE_OWNER_NAMES = "PBOSGetStateOwnerNames";
		ALL_DISTINCT_CALLING_COLLAB_NAMES = "PBOSGetCallingCollabNames";

		COUNT_EVENTS_BY_OWNERSTATE= "PBOSGetCountForAOwnerSpecificStatus";
		COUNT_EVENTS_BY_OWNER = "PBOSGetCountForAOwner";
		RETRIEVE_BY_OWNER = "PBOSGetRecoveryStateForAOwner";
		UPDATE_STATUS_BY_KEYS =  "PBOSUpdateStatusByKeys";


		if (initOnlyAccessorNames == true) {
			return;
		}

		// Counts every state for one connector and queue index regardless of status;
		// RETRIEVE_WIP_REF_COUNT_ACCESSOR below is the same text under another name.
		COUNTSTATES_ACCESSOR = "select count(*) from CxPBusObjState where connectorName = ? and queueIndex = ?";

		// Same count restricted to one status; howManyFailedEventRecords binds connector, index
		// and status.
		COUNT_PRED_STATES_ACCESSOR= "select count(*) from CxPBusObjState where connectorName = ?" + " and queueIndex = ? and objectStatus = ?";

		RETRIEVE_STATES_FOR_CONNECTOR_ACCESSOR ="select * from CxPBusObjState where " + "connectorName = ? and objectStatus = ? order by queueIndex";
		RETRIEVE_STATES_ACCESSOR ="select * from CxPBusObjState where objectStatus = ? order by queueIndex";
		GET_STATE_FOR_CONNECTOR_AND_QUEUE_INDEX_ACCESSOR = "select * from CxPBusObjState where connectorName = ? and queueIndex = ? and objectStatus = ?";

		DELETE_STATE_MESSAGE_ACCESSOR = "delete from CxPBusObjMessage where stateOwnerName = ? and connectorName = ? and queueIndex = ?";

		INSERT_STATE_MESSAGE_ACCESSOR ="insert into CxPBusObjMessage values(?,?,?,?,?)";

		// Returns the message row whose column 1, messageChunk, holds the blob id; update reads
		// that element to find the blob to overwrite.
		GET_STATE_MESSAGE_ACCESSOR ="select * from CxPBusObjMessage where stateOwnerName = ? and connectorName = ? and queueIndex = ? ";

		// Resubmission updates bind the new status, then connector or owner, then the status to
		// replace; updateWIPState passes the caller's vector through unchanged.
		UPDATE_RESUBMISSION_STATES_FOR_CONNECTOR_ACCESSOR = "update CxPBusObjState set objectStatus = ? where "+ "connectorName = ? and objectStatus = ?" ;

		UPDATE_RESUBMISSION_STATES_FOR_STATE_OWNER_ACCESSOR = "update CxPBusObjState set objectStatus = ? where "+ "stateOwnerName = ? and objectStatus = ?" ;

		GET_LAST_QUEUE_INDEX_FOR_CONNECTOR_ACCESSOR ="select max(queueIndex) from CxPBusObjState "+ "where connectorName = ?" ;

		// Counts an owner's states in every status except 2.
		COUNT_EVENTS_BY_OWNER_ACCESSOR ="select count(*) from CxPBusObjState where stateOwnerName = ? and objectStatus != 2";


		COUNT_EVENTS_BY_OWNERSTATE_ACCESSOR ="select count(*) from CxPBusObjState where stateOwnerName = ? and objectStatus = ?";

		// Selects non-2 states that belong to the owner with no calling collaboration, or that
		// name the owner as calling collaboration; both placeholders take the same owner name.
		RETRIEVE_BY_OWNER_ACCESSOR = "select * from CxPBusObjState " +
				"where ((stateOwnerName = ? and callingCollabName is NULL) or callingCollabName = ? ) "+
				"and objectStatus != 2 order by queueIndex";

		// Binds status, UUID, connector, queueIndex and owner in that order, matching
		// updateStatusByKeys.
		UPDATE_STATUS_BY_KEYS_ACCESSOR ="update CxPBusObjState set objectStatus = ?, UUID = ? "+
			" where connectorName = ? and queueIndex = ? "+
			" and stateOwnerName = ?";

		// Ten placeholders bound by setWorkflowExpirationDateTime: seven new values followed by
		// connector, queueIndex and owner.
		SET_WORKFLOW_EXPIRATION_DATETIME_ACCESSOR =
			"update CxPBusObjState set objectStatus = ?"
			+ ", failureDateTime = ?"
			+ ", expirationDateTime = ?"
			+ ",  scenarioName = ?"
			+ ", scenarioState = ?"
			+ ", UUID = ?"
			+ ",  callingCollabName = ?"
			+ "  where connectorName = ?"
			+ " and queueIndex = ?"
			+ "  and stateOwnerName = ?";

		// Changes only rows still in status 11 whose UUID, calling collaboration, scenario name
		// and scenario state all match; the inbound variant below matches on UUID alone.
		SET_WAITING_WORKFLOW_EVENT_STATUS_ACCESSOR =
				"update CxPBusObjState set objectStatus = ?"
				+ ", failureDateTime = ?"
				+ " where objectStatus = 11"
				+ " and uuid = ?"
				+ " and callingCollabName = ?"
				+ " and scenarioName = ?"
				+ " and scenarioState = ?";

		SET_INBOUND_WORKFLOW_EVENT_STATUS_ACCESSOR =
				"update CxPBusObjState set objectStatus = ?"
				+ ", failureDateTime = ?"
				+ " where objectStatus = 11"
				+ " and uuid = ?";

		// Selects status-11 rows with a non-null expiration earlier than the bound time.
		RETRIEVE_EXPIRED_WORKFLOW_EVENTS_ACCESSOR =
			"select * from CxPBusObjState a "
			+ " where a.objectStatus = 11"
			+ " and a.expirationDateTime is not null and a.expirationDateTime < ?";

		// Both placeholders take one time, so status-11 expirations earlier than it are moved up
		// to it.
		RESET_WORKFLOW_EXPIRATION_DATETIME_ACCESSOR =
			"update CxPBusObjState set expirationDateTime = ?"
			+ "  where objectStatus = 11"
			+ " and expirationDateTime is not null and expirationDateTime < ?";

		// Looks up a status-12 row by UUID for retrieveWorkflowResponse.
		RETRIEVE_WORKFLOW_RESPONSE_ACCESSOR =
			"select * from CxPBusObjState where objectStatus = 12"
			+ " and uuid = ?";

		// Finds the status-11 row for one key, used by retrieveWaitingWorkflow.
		RETRIEVE_WAITING_WORKFLOW_UUID_ACCESSOR =
			"select * from CxPBusObjState where objectStatus = 11"
			+ " and stateOwnerName = ?"
			+ " and connectorName = ?"
			+ " and queueIndex = ?";

		RETRIEVE_WIP_REF_COUNT_ACCESSOR ="select count(*) from CxPBusObjState where connectorName = ? and queueIndex = ?";
		
		GET_LAST_QUEUE_INDEX_FOR_CONNECTOR_ACCESSOR ="select max(queueIndex) from CxPBusObjState where connectorName = ?";
		
		// Five status placeholders; isItAnUnresolvedEvent binds 2, 6, 9, 4 and 11 after connector
		// and queueIndex.
		UNRESOLVED_EVENTS_FOR_CONNECTOR_AND_QUEUE_INDEX_ACCESSOR ="select * from CxPBusObjState where connectorName = ? and queueIndex = ? "+
			" and objectStatus in (?, ?, ?, ?, ?) ";

		INTRANSIT_RUNTIME_EVENTS_FOR_CONNECTOR_AND_QUEUE_INDEX_ACCESSOR =
			"select * from CxPBusObjState where connectorName = ? and queueIndex = ? "
			+ " and objectStatus = ? ";

		// Two distinct-name lists that getAllStateOwnerNames merges.
		ALL_DISTINCT_STATE_OWNER_NAMES_ACCESSOR = "select distinct stateOwnerName from CxPBusObjState";
		ALL_DISTINCT_CALLING_COLLAB_NAMES_ACCESSOR = "select distinct callingCollabName from CxPBusObjState";
	}

	/**
	 * Registers each special accessor unless a same-named one is already in the session, so
	 * repeated calls register nothing twice. The _ACCESSOR texts must have been filled by
	 * initSpecialAccessors(false) first, because registration passes the SQL field as it stands.
	 */
	public void registerSpecialAccessors(PersistentSession ps)
		throws PersistentBusObjStateException {
		try {
			if (!ps.isAccessorRegistered(COUNTSTATES)) {
				ps.registerAccessor(COUNTSTATES, COUNTSTATES_ACCESSOR);
			}
			if (!ps.isAccessorRegistered(COUNT_PRED_STATES)) {
				ps.registerAccessor(COUNT_PRED_STATES, COUNT_PRED_STATES_ACCESSOR);
			}
			if (!ps.isAccessorRegistered(RETRIEVE_STATES_FOR_CONNECTOR)) {
				ps.registerAccessor(RETRIEVE_STATES_FOR_CONNECTOR, RETRIEVE_STATES_FOR_CONNECTOR_ACCESSOR);
			}
			if (!ps.isAccessorRegistered(RETRIEVE_STATES)) {
				ps.registerAccessor(RETRIEVE_STATES, RETRIEVE_STATES_ACCESSOR);
			}
			if(!ps.isAccessorRegistered(DELETE_STATE_MESSAGE)) {
				ps.registerAccessor(DELETE_STATE_MESSAGE, DELETE_STATE_MESSAGE_ACCESSOR);
			}
        
			if (!ps.isAccessorRegistered(INSERT_STATE_MESSAGE)) {
				ps.registerAccessor(INSERT_STATE_MESSAGE, INSERT_STATE_MESSAGE_ACCESSOR);
			}
			if (!ps.isAccessorRegistered(GET_STATE_MESSAGE)) {
				ps.registerAccessor(GET_STATE_MESSAGE, GET_STATE_MESSAGE_ACCESSOR);
			}
			if (!ps.isAccessorRegistered(GET_LAST_QUEUE_INDEX_FOR_CONNECTOR)) {
				ps.registerAccessor(GET_LAST_QUEUE_INDEX_FOR_CONNECTOR, GET_LAST_QUEUE_INDEX_FOR_CONNECTOR_ACCESSOR);
			}
			if (!ps.isAccessorRegistered(GET_STATE_FOR_CONNECTOR_AND_QUEUE_INDEX)) {
				ps.registerAccessor(GET_STATE_FOR_CONNECTOR_AND_QUEUE_INDEX,GET_STATE_FOR_CONNECTOR_AND_QUEUE_INDEX_ACCESSOR);
			}
			if (!ps.isAccessorRegistered(UNRESOLVED_EVENTS_FOR_CONNECTOR_AND_QUEUE_INDEX)) {
				ps.registerAccessor(UNRESOLVED_EVENTS_FOR_CONNECTOR_AND_QUEUE_INDEX,UNRESOLVED_EVENTS_FOR_CONNECTOR_AND_QUEUE_INDEX_ACCESSOR);
			}
			if (!ps.isAccessorRegistered(INTRANSIT_RUNTIME_EVENTS_FOR_CONNECTOR_AND_QUEUE_INDEX)) {
				ps.registerAccessor(INTRANSIT_RUNTIME_EVENTS_FOR_CONNECTOR_AND_QUEUE_INDEX,INTRANSIT_RUNTIME_EVENTS_FOR_CONNECTOR_AND_QUEUE_INDEX_ACCESSOR);
			}
			if (!ps.isAccessorRegistered(UPDATE_RESUBMISSION_STATES_FOR_CONNECTOR)) {
				ps.registerAccessor(UPDATE_RESUBMISSION_STATES_FOR_CONNECTOR, UPDATE_RESUBMISSION_STATES_FOR_CONNECTOR_ACCESSOR);
			}
			if (!ps.isAccessorRegistered(UPDATE_RESUBMISSION_STATES_FOR_STATE_OWNER)) {
				ps.registerAccessor(UPDATE_RESUBMISSION_STATES_FOR_STATE_OWNER, UPDATE_RESUBMISSION_STATES_FOR_STATE_OWNER_ACCESSOR);
			}
			if (!ps.isAccessorRegistered(SET_WORKFLOW_EXPIRATION_DATETIME)) {
				ps.registerAccessor(SET_WORKFLOW_EXPIRATION_DATETIME,
						SET_WORKFLOW_EXPIRATION_DATETIME_ACCESSOR);
			}
			if (!ps.isAccessorRegistered(SET_WAITING_WORKFLOW_EVENT_STATUS)) {
				ps.registerAccessor(SET_WAITING_WORKFLOW_EVENT_STATUS,
						SET_WAITING_WORKFLOW_EVENT_STATUS_ACCESSOR);
			}
			if (!ps.isAccessorRegistered(SET_INBOUND_WORKFLOW_EVENT_STATUS)) {
				ps.registerAccessor(SET_INBOUND_WORKFLOW_EVENT_STATUS,
						SET_INBOUND_WORKFLOW_EVENT_STATUS_ACCESSOR);
			}
			if (!ps.isAccessorRegistered(RETRIEVE_EXPIRED_WORKFLOW_EVENTS)) {
				ps.registerAccessor(RETRIEVE_EXPIRED_WORKFLOW_EVENTS,
						RETRIEVE_EXPIRED_WORKFLOW_EVENTS_ACCESSOR);
			}
			if (!ps.isAccessorRegistered(RESET_WORKFLOW_EXPIRATION_DATETIME)) {
				ps.registerAccessor(RESET_WORKFLOW_EXPIRATION_DATETIME,
						RESET_WORKFLOW_EXPIRATION_DATETIME_ACCESSOR);
			}
			if (!ps.isAccessorRegistered(RETRIEVE_WORKFLOW_RESPONSE)) {
				ps.registerAccessor(RETRIEVE_WORKFLOW_RESPONSE,
						RETRIEVE_WORKFLOW_RESPONSE_ACCESSOR);
			}
			if (!ps.isAccessorRegistered(RETRIEVE_WAITING_WORKFLOW_UUID)) {
				ps.registerAccessor(RETRIEVE_WAITING_WORKFLOW_UUID,
						RETRIEVE_WAITING_WORKFLOW_UUID_ACCESSOR);
			}
			if (!ps.isAccessorRegistered(RETRIEVE_WIP_REF_COUNT)) {
				ps.registerAccessor(RETRIEVE_WIP_REF_COUNT,
						RETRIEVE_WIP_REF_COUNT_ACCESSOR);
			}
			if (!ps.isAccessorRegistered(ALL_DISTINCT_STATE_OWNER_NAMES)) {
				ps.registerAccessor(ALL_DISTINCT_STATE_OWNER_NAMES, ALL_DISTINCT_STATE_OWNER_NAMES_ACCESSOR);
			}
			if (!ps.isAccessorRegistered(ALL_DISTINCT_CALLING_COLLAB_NAMES)) {
				ps.registerAccessor(ALL_DISTINCT_CALLING_COLLAB_NAMES, ALL_DISTINCT_CALLING_COLLAB_NAMES_ACCESSOR);
			}

			if (!ps.isAccessorRegistered(COUNT_EVENTS_BY_OWNER)) {
				ps.registerAccessor(COUNT_EVENTS_BY_OWNER, COUNT_EVENTS_BY_OWNER_ACCESSOR);
			}
			if (!ps.isAccessorRegistered(COUNT_EVENTS_BY_OWNERSTATE)) {
				ps.registerAccessor(COUNT_EVENTS_BY_OWNERSTATE, COUNT_EVENTS_BY_OWNERSTATE_ACCESSOR);
			}
			if (!ps.isAccessorRegistered(RETRIEVE_BY_OWNER)) {
				ps.registerAccessor(RETRIEVE_BY_OWNER, RETRIEVE_BY_OWNER_ACCESSOR);
			}
			if (!ps.isAccessorRegistered(UPDATE_STATUS_BY_KEYS)) {
				ps.registerAccessor(UPDATE_STATUS_BY_KEYS, UPDATE_STATUS_BY_KEYS_ACCESSOR);
			}
		}
		catch(DuplicateAccessorException dae) {
			// A DuplicateAccessorException ends the method quietly, so accessors listed after the
			// one that raised it are not registered in this call.
			return;
		}
		catch (PersistentSessionException e) {
			// Other session failures become message 2004 carrying the table name and the cause
			// text.
			throw new PersistentBusObjStateException(msg.generateMsg( 2004, 7, getMyTableName(), e.getMessage()));
		}
	}

	/**
	 * Builds the from-and-join fragment for the state, WIP object and message tables. States are
	 * inner-joined to CxWIPObjects on connector and queue index, and outer-joined to
	 * CxPBusObjMessage on owner, connector and queue index, so states without a message still
	 * appear. Callers prefix a select list and append ' and ...' conditions.
	 */
	public void initJoinAccessors() {
		JOIN_LOAD_FAILED_STATES_WITH_MESSAGE =
			"PBOSLoadFailedStatesWithMessage";

		int theConfiguredDbms = this.getConfiguredDbms();

		// the outer join syntax depends on the configured DBMS
		switch (theConfiguredDbms) {
			// Codes 1 and 2 use the *= outer-join operator in the where clause.
			case 1 :
			case 2 :
				{
					JOIN_LOAD_FAILED_STATES_WITH_MESSAGE_ACCESSOR =
						" from CxWIPObjects o, CxPBusObjState s, CxPBusObjMessage m where "
							+ " s.StateOwnerName *= m.StateOwnerName and s.ConnectorName = o.ConnectorName and "
							+ " s.QueueIndex = o.QueueIndex and s.ConnectorName *= m.ConnectorName and s.QueueIndex *= m.QueueIndex ";
					break;
				}
			// Code 3 marks the optional message side with (+).
			case 3 :
				{
					JOIN_LOAD_FAILED_STATES_WITH_MESSAGE_ACCESSOR =
						" from CxWIPObjects o, CxPBusObjState s, CxPBusObjMessage m where "
							+ " m.StateOwnerName (+)= s.StateOwnerName and s.ConnectorName = o.ConnectorName and "
							+ " s.QueueIndex = o.QueueIndex and m.ConnectorName (+)= s.ConnectorName and m.QueueIndex (+)= s.QueueIndex ";
					break;
				}
            // Code 5 uses explicit join syntax with no where keyword, so conditions appended by
            // callers become part of the last on clause.
            case 5 :
            	{
                JOIN_LOAD_FAILED_STATES_WITH_MESSAGE_ACCESSOR =
                    " from CxPBusObjState s left outer join CxPBusObjMessage m on "
                        + " s.StateOwnerName = m.StateOwnerName and s.ConnectorName = m.ConnectorName and s.QueueIndex = m.QueueIndex "
                        + " inner join CxWIPObjects o on "
                        + " s.ConnectorName = o.ConnectorName and "
                        + " s.QueueIndex = o.QueueIndex ";
                        break;
                    }
			// Any other code leaves the accessor text as it was, null if never set.
			default :
			}
	}

	/**
	 * Picks the DBMS-specific conversion of messageChunk to a number and embeds it in the blob-id
	 * subquery used by delete.
	 */
	private void initSubQueryStrings() {
		if (!subQueriesInitialized) {
			int theConfiguredDbms = this.getConfiguredDbms();

			if (theConfiguredDbms == 1 || theConfiguredDbms == 2) {
				MESSAGE_CHUNK_TO_BLOBID_STR = "CONVERT(numeric, messageChunk)";
			}
			else if (theConfiguredDbms == 3) {
				MESSAGE_CHUNK_TO_BLOBID_STR = "TO_NUMBER(messageChunk)";
			}
			else if (theConfiguredDbms == 4) {
				MESSAGE_CHUNK_TO_BLOBID_STR = "CAST(messageChunk) as SERIAL8 ";
			}
            else if (theConfiguredDbms == 5) {
                MESSAGE_CHUNK_TO_BLOBID_STR = "INT(messageChunk)";
            }

			// For code 3 this yields ' = (select TO_NUMBER(messageChunk) from CxPBusObjMessage
			// where stateOwnerName = ? and connectorName = ? and queueIndex = ?)'; for other codes
			// the conversion keeps whatever static value it already had.
			SQUERY_STATE_MESSAGE_FOR_OWNER_AND_CONNECTOR =
				" = (select "
					+ MESSAGE_CHUNK_TO_BLOBID_STR
					+ " from "
					+ MESSAGE_TABLE_NAME
					+ " where stateOwnerName = ? "
					+ "and connectorName = ? and queueIndex = ?)";

			subQueriesInitialized = true;
		}
	}

	/**
	 * Defines and registers the accessor that stamps failureDateTime on every status-2 row; the
	 * 1.3.2 step of upgradeStateTable uses it to fill the newly added column.
	 */
	public void setupTempUpgrdAccessor(PersistentSession ps)
		throws PersistentBusObjStateException {
		UPGRADE_TIME_OF_FAILED_STATES = "PBOSUpgradeFailureTime";

		UPGRADE_TIME_OF_FAILED_STATES_ACCESSOR =
			"update CxPBusObjState set failureDateTime = ?"
				+ " where objectStatus = 2";

		try {
			ps.registerAccessor(
				UPGRADE_TIME_OF_FAILED_STATES,
				UPGRADE_TIME_OF_FAILED_STATES_ACCESSOR);
		}
		catch(DuplicateAccessorException dae) {
			// An accessor already registered under this name is left as it is.
			return;
		}
		catch (PersistentSessionException e) {
			throw new PersistentBusObjStateException(
				msg.generateMsg(
					2004,
					7,
					getMyTableName(),
					e.getMessage()));
		}
	}

	/**
	 * Adds the state-table indices, then the message-table index; each add checks existsIndex
	 * first, so repeating it creates nothing twice.
	 */
	private void addNewIndices(PersistentSession ps)
		throws PersistentBusObjStateException {
		addNewStateTableIndices(ps);
		addNewMessageTableIndices(ps);
	}

	/**
	 * Creates the unique message-table index on the three key columns if absent. Code 5 checks and
	 * creates it as PBusObjMessageIdx2, while codes 1 and 3 use PBusObjMessageIndex2, clustered
	 * for code 1. Codes 2 and 4 get no index here.
	 */
	private void addNewMessageTableIndices(PersistentSession ps)
			throws PersistentBusObjStateException {
		try {
			if ((getConfiguredDbms() == 5) &&
				!ps.existsIndex(null, MESSAGE_TABLE_NAME, "PBusObjMessageIdx2"))
			{
				ps.executeImmediate("create unique index PBusObjMessageIdx2 on " + "CxPBusObjMessage(stateOwnerName, connectorName, queueIndex) cluster allow reverse scans");
			}
			else if ((!ps.existsIndex(null, MESSAGE_TABLE_NAME, "PBusObjMessageIndex2")) &&
					 getConfiguredDbms() != 5) {
				if (getConfiguredDbms() == 1) {
					ps.executeImmediate("create unique clustered index PBusObjMessageIndex2 on " + "CxPBusObjMessage(stateOwnerName, connectorName, queueIndex)");
				}
				else if (getConfiguredDbms() == 3) {
					ps.executeImmediate("create unique index PBusObjMessageIndex2 on " + "CxPBusObjMessage(stateOwnerName, connectorName, queueIndex)");
				}
			}
		}
		catch(PersistentSessionException pse) {
			throw new PersistentBusObjStateException(
				msg.generateMsg(
					2004,
					7,
					getMyTableName(),
					pse.getMessage()));
		}
	}

	/**
	 * Creates PBusObjStateIndex2 to 4 when absent: a unique index led by objectStatus, one on
	 * connector and status, and one on connector, queue index and status, matching the where
	 * clauses of the status and connector queries.
	 */
	private void addNewStateTableIndices(PersistentSession ps)
		throws PersistentBusObjStateException {
		try {
			if (!ps.existsIndex(
				null,
				STATE_TABLE_NAME,
				"PBusObjStateIndex2")) {
					ps.executeImmediate(
						"create unique index PBusObjStateIndex2 on "
							+ "CxPBusObjState(objectStatus, stateOwnerName, connectorName, queueIndex, failureDateTime)");
			}

			if (!ps.existsIndex(
				null,
				STATE_TABLE_NAME,
				"PBusObjStateIndex3")) {
					ps.executeImmediate(
						"create index PBusObjStateIndex3 on "
							+ "CxPBusObjState(connectorName, objectStatus)");

			}
			if (!ps.existsIndex(
				null,
				STATE_TABLE_NAME,
				"PBusObjStateIndex4")) {
					ps.executeImmediate(
						"create index PBusObjStateIndex4 on "
							+ "CxPBusObjState(connectorName, queueIndex, objectStatus)");
			}
		}
		catch (PersistentSessionException e) {
			throw new PersistentBusObjStateException(msg.generateMsg( 2004, 7, getMyTableName(), e.getMessage()));
		}
	}

	/**
	 * Creates both tables before their indices, since addNewIndices needs the tables to exist.
	 */
	public void createSchema(PersistentSession ps)
		throws PersistentBusObjStateException {
		createStateTable(ps);
		createMessageTable(ps);
		addNewIndices(ps);
	}

	/**
	 * Creates CxPBusObjState with the column order mapFromVector and WRITE_ACCESSOR depend on,
	 * adds the unique key index, and records STATE_TABLE_VERSION_NUMBER. Only codes 1, 2, 3 and 5
	 * are handled; any other raises message 2139.
	 */
	private void createStateTable(PersistentSession ps)
		throws PersistentBusObjStateException {
		try {
        // Logs message 5029 with the table name before any DDL runs.
        CxContext.log.logMsg(CxContext.msgs.generateMsg(5029,5,"event management", STATE_TABLE_NAME));
			
			if(getConfiguredDbms() == 1 || getConfiguredDbms() == 2){

                ps.executeImmediate("create table CxPBusObjState (" +
                        "stateOwnerName varchar(255), "
                        + "connectorName varchar(255), "
                        + "queueIndex int, objectStatus int, "

                        + "failureDateTime datetime null, "
                        + "expirationDateTime datetime null, "
                        + "scenarioName nvarchar(255) null, "
                        + "scenarioState int, "
                        + "UUID nvarchar(80) null, "
                        + "eventSeqKey  int not null default 0, "
                        + "callingCollabName nvarchar(255) null)");

				// The unique key index keeps owner, connector and queue index to one row each,
				// which delete and update rely on when they act by that key.
				ps.executeImmediate("create unique clustered "
					+ "index PBusObjStateIndex "
					+ "on CxPBusObjState("
					+ "stateOwnerName,"
					+ " connectorName, queueIndex)");

			}
			else if (getConfiguredDbms() == 3) {
				ps.executeImmediate("create table CxPBusObjState ("
					+ "stateOwnerName varchar(255), "
					+ "connectorName varchar(255), "
					+ "queueIndex int, objectStatus int, "

					+ "failureDateTime date null, "
					+ "expirationDateTime date null, "
					+ "scenarioName varchar(255) null, "
					+ "scenarioState int, "
					+ "UUID varchar(80) null, "
                    + "eventSeqKey  int default 0 not null,  "
                    + "callingCollabName varchar(255) null)");

				ps.executeImmediate("create unique index PBusObjStateIndex on "
					+ "CxPBusObjState(stateOwnerName, connectorName, queueIndex)");
			}
			else if (getConfiguredDbms() == 5) {
				ps.executeImmediate(
					"create table CxPBusObjState ("
					+ "stateOwnerName varchar(255), "
					+ "connectorName varchar(255), "
					+ "queueIndex int, "
					+ "objectStatus int, "

					+ "failureDateTime timestamp default null, "
					+ "expirationDateTime timestamp default null, "
					+ "scenarioName varchar(255) default null, "
					+ "scenarioState int, "
					+ "UUID varchar(80) default null, "
					+ "eventSeqKey  int not null default 0,  "
					+ "callingCollabName varchar(255) default null)" );

				ps.executeImmediate(
					"create unique index PBusObjStateIndex on "
					+ "CxPBusObjState(stateOwnerName, connectorName, queueIndex) cluster allow reverse scans");
			}
            else {
                throw new PersistentBusObjStateException(msg.generateMsg( 2139, 6));
            }

			// The version is stored only after the DDL succeeds, so a later upgrade compares
			// against 4.2.0.
			insertVersion(
				STATE_TABLE_NAME,
				STATE_TABLE_VERSION_NUMBER);
		}
		catch (InterchangeExceptions e1) {
			// Interchange failures are rewrapped as message 2004 with the table name and the
			// original text.
			CxVector errorParms = new CxVector(2);
			errorParms.addElement(myTableName);
			errorParms.addElement(e1.getMessage());
			throw new PersistentBusObjStateException(
				msg.generateMsg(2004, 7, errorParms));
		}
	}

	/**
	 * Creates CxPBusObjMessage with columns messageIndex, messageChunk, owner, connector and
	 * queueIndex. INSERT_STATE_MESSAGE_ACCESSOR, mapMsgFromVector and rowIsForMsgObject all read
	 * by position in that order. Codes 1 to 5 are handled, and others raise message 2139.
	 */
	private void createMessageTable(PersistentSession ps)
		throws PersistentBusObjStateException {
		try {
			CxContext.log.logMsg(
				CxContext.msgs.generateMsg(
					5029,
					5,
					"event management",
					MESSAGE_TABLE_NAME));
			// Codes 1 and 2 declare messageChunk as nvarchar; the other codes use varchar.
			if (getConfiguredDbms() == 1 || getConfiguredDbms() == 2){
				ps.executeImmediate(
					"create table CxPBusObjMessage ("
						+ "messageIndex int, messageChunk nvarchar(255), "
						+ "stateOwnerName varchar(255), connectorName varchar(255), "
						+ "queueIndex int)");
			}
			else if (getConfiguredDbms() == 5) {
				ps.executeImmediate(
					"create table CxPBusObjMessage ("
						+ "messageIndex int, messageChunk varchar(255), "
						+ "stateOwnerName varchar(255), connectorName varchar(255), "
						+ "queueIndex int)");
			}
			else if (getConfiguredDbms() == 3) {
				ps.executeImmediate(
					"create table CxPBusObjMessage ("
						+ "messageIndex int, messageChunk varchar(255), "
						+ "stateOwnerName varchar(255), connectorName varchar(255), "
						+ "queueIndex int)");
			}

			else if (getConfiguredDbms() == 4) {
				ps.executeImmediate(
					"create table CxPBusObjMessage ("
						+ "messageIndex int, messageChunk varchar(255), "
						+ "stateOwnerName varchar(255), connectorName varchar(255),  "
						+ "queueIndex int)");
			}
            else {
                throw new PersistentBusObjStateException(msg.generateMsg( 2139, 6));
            }

			insertVersion(
				MESSAGE_TABLE_NAME,
				MESSAGE_TABLE_VERSION_NUMBER);
		}
		catch (InterchangeExceptions e1) {
			CxVector errorParms = new CxVector(2);
			errorParms.addElement(myTableName);
			errorParms.addElement(e1.getMessage());
			throw new PersistentBusObjStateException(
				msg.generateMsg(2004, 7, errorParms));
		}
	}

	/**
	 * Brings both tables to 4.2.0 and returns true only when an upgrade routine reported work;
	 * creating a missing table does not set the flag. tables is the caller's list of existing
	 * table names, matched ignoring case and not refreshed by the creates done here. Indices are
	 * ensured and both versions recorded at the end on every non-throwing path.
	 */
	public boolean upgrade(PersistentSession ps, CxVector tables)
		throws PersistentBusObjStateException {
		boolean upgradeFlag = false;
		CxVersion storedVersion;

		try {
			// A missing state table gets the full schema from createSchema.
			if (!RepositoryEntity.containsIgnoreCase(
				tables,
				STATE_TABLE_NAME)) {
				createSchema(ps);
			}
			else {
				storedVersion = getVersion(STATE_TABLE_NAME);
				// A state table with no stored version is stamped with the current version; when
				// the message table is also absent, upgradeStateTable runs with a null version,
				// which applies every step.
				if (storedVersion == null) {
					insertVersion(
						STATE_TABLE_NAME,
						STATE_TABLE_VERSION_NUMBER);
					if (!RepositoryEntity.containsIgnoreCase(
						tables,
						MESSAGE_TABLE_NAME)) {
						upgradeFlag |=
							upgradeStateTable(ps, storedVersion);
					}
				}
				else if (storedVersion.compareTo(STATE_TABLE_VERSION_NUMBER) < 0){
					upgradeFlag |=
						upgradeStateTable(ps, storedVersion);
				}
			}
		}
		catch (InterchangeExceptions ie1) {
			CxVector errorParms = new CxVector(2);
			errorParms.addElement(STATE_TABLE_NAME);
			errorParms.addElement(ie1.getMessage());
			throw new PersistentBusObjStateException(
				msg.generateMsg(2164, 7, errorParms));
		}

		try {
			// The message table is created if absent, stamped if unversioned, and upgraded if
			// older.
			if (!RepositoryEntity.containsIgnoreCase(
				tables,
				MESSAGE_TABLE_NAME))
			{
				createMessageTable(ps);
			}
			else {
    			storedVersion = getVersion(MESSAGE_TABLE_NAME);
                if (storedVersion == null) {
                    insertVersion(MESSAGE_TABLE_NAME, MESSAGE_TABLE_VERSION_NUMBER);
                }
                else if (storedVersion.compareTo(MESSAGE_TABLE_VERSION_NUMBER) < 0) {
    				upgradeFlag |= upgradeMessageTable(ps, storedVersion);
    			}
			}
		}
		catch (InterchangeExceptions ie) {
			CxVector errorParms = new CxVector(2);
			errorParms.addElement(MESSAGE_TABLE_NAME);
			errorParms.addElement(ie.getMessage());
			throw new PersistentBusObjStateException(msg.generateMsg(2164, 7, errorParms));
		}
		// Runs on every path, so tables created or upgraded above get PBusObjStateIndex2 to 4 and
		// the message index.
		addNewIndices(ps);

		// Both versions are recorded again here, after any step above that may already have
		// written them.
		try {
			insertVersion(
				MESSAGE_TABLE_NAME,
				MESSAGE_TABLE_VERSION_NUMBER);
			insertVersion(
				STATE_TABLE_NAME,
				STATE_TABLE_VERSION_NUMBER);
		}
		catch (InterchangeExceptions ie1) {
			throw new PersistentBusObjStateException(
				ie1.getExceptionObject());
		}

		return upgradeFlag;
	}

	/**
	 * Applies the schema steps a stored version lacks, each gated by a comparison with that
	 * version; a null version applies them all. Every step lists the DBMS codes it supports and
	 * raises message 2139 for others. If no step ran it throws message 2166; otherwise it records
	 * the target version and returns true.
	 */
	private boolean upgradeStateTable(
		PersistentSession ps,
		CxVersion version)
		throws InterchangeExceptions {
		boolean upgradeFlag = false;

		// Adds objectStatus with default 1 for versions before 1.2.0.
		if (version == null
			|| (version.compareTo(new CxVersion(1, 2, 0)) < 0
				&& STATE_TABLE_VERSION_NUMBER.compareTo(new CxVersion(1, 2, 0))
					>= 0)) {
			if(getConfiguredDbms() == 1 || getConfiguredDbms() == 2){
			ps.executeImmediate(
				"alter table "
					+ STATE_TABLE_NAME
					+ " add objectStatus int null default "
					+ (new Integer(1)).toString());
			}

			else if (getConfiguredDbms() == 3) {
				ps.executeImmediate(
					"alter table "
						+ STATE_TABLE_NAME
						+ " add (objectStatus int default "
						+ (new Integer(1)).toString()
						+ ")");
			}
			else if (getConfiguredDbms() == 4) {
				ps.executeImmediate(
					"alter table " + STATE_TABLE_NAME + " add objectStatus int default "
					+ (new Integer(1)).toString());
			}
            else {
                throw new PersistentBusObjStateException(msg.generateMsg( 2139, 6));
            }
			upgradeFlag |= true;
		}

		// The target version is 4.2.0, so the equals test here fails and this step runs only for a
		// null version.
		if (version == null
			|| (version.compareTo(new CxVersion(1, 3, 2)) < 0
				&& STATE_TABLE_VERSION_NUMBER.equals(new CxVersion(1, 3, 2)))) {
			try {
				if(getConfiguredDbms() == 1 || getConfiguredDbms() == 2){
					ps.executeImmediate(
						"alter table "
							+ STATE_TABLE_NAME
							+ " add failureDateTime datetime null");
				}
				else if (getConfiguredDbms() == 3) {
					ps.executeImmediate(
						"alter table "
							+ STATE_TABLE_NAME
							+ " add (failureDateTime date)");
				}

				else if (getConfiguredDbms() == 4) {
					ps.executeImmediate(
						"alter table " + STATE_TABLE_NAME + " add failureDateTime datetime");
				}
                else {
                    throw new PersistentBusObjStateException(msg.generateMsg( 2139, 6));
                }
				// After failureDateTime is added, the temporary accessor fills it with the current
				// time on every status-2 row.
				setupTempUpgrdAccessor(ps);

				CxVector parms = new CxVector(1);
				Timestamp nowStmp =
					new Timestamp(System.currentTimeMillis());
				parms.addElement(nowStmp);
				ps.doService(UPGRADE_TIME_OF_FAILED_STATES, parms);
				upgradeFlag |= true;
			}
			catch (InterchangeExceptions e) {
				throw e;
			}
		}

		// For a stored 4.1.1, compareTo with 4.2.0 is negative and the target equals 4.2.0, so the
		// workflow columns are added here.
		if (version == null
			|| (version.compareTo(new CxVersion(4, 2, 0)) < 0
				&& STATE_TABLE_VERSION_NUMBER.equals(new CxVersion(4, 2, 0)))) {
			/*
			 ADD new columns
			 */

			// refuse to upgrade while precommitted states remain
			CxVector parms = new CxVector();
			parms.addElement(new Integer(1));

			// RETRIEVE_STATES is registered directly here, so its SQL must already be in
			// RETRIEVE_STATES_ACCESSOR from initSpecialAccessors(false); the bound 1 selects the
			// rows this check looks for.
			ps.registerAccessor(
				RETRIEVE_STATES,
				RETRIEVE_STATES_ACCESSOR);
			ps.doService(RETRIEVE_STATES, parms);

			// One returned row is enough to throw message 2256 naming the table, before this step
			// alters anything.
			if (ps.hasMoreElements()) {
				upgradeFlag = false;
				CxVector errParams = new CxVector(1);
				errParams.addElement(STATE_TABLE_NAME);
				throw new PersistentBusObjStateException(
					msg.generateMsg(2256, 7, errParams));
			}

			if(getConfiguredDbms() == 1 || getConfiguredDbms() == 2){
				ps.executeImmediate(
					"alter table "
						+ STATE_TABLE_NAME
						+ " add ExpirationDateTime datetime null");
				ps.executeImmediate(
					"alter table "
						+ STATE_TABLE_NAME
						+ " add ScenarioName nvarchar(255) null");
				ps.executeImmediate(
					"alter table "
						+ STATE_TABLE_NAME
						+ " add ScenarioState int not null default 0");
				ps.executeImmediate(
					"alter table "
						+ STATE_TABLE_NAME
						+ " add UUID nvarchar(80) null");
				ps.executeImmediate(
					"alter table "
						+ STATE_TABLE_NAME
						+ " add EventSeqKey int not null default 0");
				ps.executeImmediate(
					"alter table "
						+ STATE_TABLE_NAME
						+ " add callingCollabName nvarchar(255) null");
			}
			else if (getConfiguredDbms() == 3) {
				ps.executeImmediate(
					"alter table "
						+ STATE_TABLE_NAME
						+ " add ExpirationDateTime date null");
				ps.executeImmediate(
					"alter table "
						+ STATE_TABLE_NAME
						+ " add ScenarioName varchar(255) null");
				ps.executeImmediate(
					"alter table "
						+ STATE_TABLE_NAME
						+ " add ScenarioState int default 0");
				ps.executeImmediate(
					"alter table "
						+ STATE_TABLE_NAME
						+ " add UUID varchar(80) null");
				ps.executeImmediate(
					"alter table "
						+ STATE_TABLE_NAME
						+ " add EventSeqKey int default 0");
				ps.executeImmediate(
					"alter table "
						+ STATE_TABLE_NAME
						+ " add callingCollabName varchar(255) null");

			}
			else if (getConfiguredDbms() == 5) {
				ps.executeImmediate("alter table " + STATE_TABLE_NAME
					+ " add ExpirationDateTime timestamp default null");
				ps.executeImmediate("alter table " + STATE_TABLE_NAME
					+ " add ScenarioName varchar(255) default null");
				ps.executeImmediate("alter table " + STATE_TABLE_NAME
					+ " add ScenarioState int default 0");
				ps.executeImmediate("alter table " + STATE_TABLE_NAME
					+ " add UUID varchar(80) default null");
				ps.executeImmediate("alter table " + STATE_TABLE_NAME
					+ " add EventSeqKey int default 0");
				ps.executeImmediate("alter table " + STATE_TABLE_NAME
					+ " add callingCollabName varchar(255) default null");
			}
            else {
                throw new PersistentBusObjStateException(msg.generateMsg( 2139, 6));
            }
			upgradeFlag |= true;
		}

		// Reached only by code 1 with versions before 4.1.1. Every state index is dropped first,
		// so the alter column statements below do not act on indexed columns. The indices are then
		// rebuilt.
		if ((version == null || version.compareTo(new CxVersion(4, 1, 1)) < 0) && getConfiguredDbms() == 1) {
            /*
             * Drop and recreate all the indices
             */

            if (ps.existsIndex(null, STATE_TABLE_NAME, "PBusObjStateIndex11"))
                ps.executeImmediate("drop index CxPBusObjState.PBusObjStateIndex11");
            
            if (ps.existsIndex(null, STATE_TABLE_NAME, "PBusObjStateIndex12"))
                ps.executeImmediate("drop index CxPBusObjState.PBusObjStateIndex12");
            
            if (ps.existsIndex(null, STATE_TABLE_NAME, "PBusObjStateIndex21"))
                ps.executeImmediate("drop index CxPBusObjState.PBusObjStateIndex21");
            
            if (ps.existsIndex(null, STATE_TABLE_NAME, "PBusObjStateIndex22"))
                ps.executeImmediate("drop index CxPBusObjState.PBusObjStateIndex22");
            
            if (ps.existsIndex(null, STATE_TABLE_NAME, "PBusObjStateIndex"))
                ps.executeImmediate("drop index CxPBusObjState.PBusObjStateIndex");
            
            if (ps.existsIndex(null, STATE_TABLE_NAME, "PBusObjStateIndex2"))
                ps.executeImmediate("drop index CxPBusObjState.PBusObjStateIndex2");
            
            if (ps.existsIndex(null, STATE_TABLE_NAME, "PBusObjStateIndex3"))
                ps.executeImmediate("drop index CxPBusObjState.PBusObjStateIndex3");
            
            if (ps.existsIndex(null, STATE_TABLE_NAME, "PBusObjStateIndex4"))
                ps.executeImmediate("drop index CxPBusObjState.PBusObjStateIndex4");
            
            // Retypes the two key columns to varchar(255) once no index references them.
            String alterTableString = "alter table " + STATE_TABLE_NAME
                                      + " alter column " + "connectorName "
                                      + "varchar(255)";
            ps.executeImmediate(alterTableString);
            
            alterTableString = "alter table " + STATE_TABLE_NAME
                               + " alter column " + "stateOwnerName "
                               + "varchar(255)";
            ps.executeImmediate(alterTableString);

            if(!ps.existsIndex(null,STATE_TABLE_NAME,"PBusObjStateIndex"))
                ps.executeImmediate("create unique clustered "
                                    +"index PBusObjStateIndex "
                                    +"on CxPBusObjState("
                                    +"stateOwnerName,"
                                    +" connectorName, queueIndex)");

	        if (!ps.existsIndex(null, STATE_TABLE_NAME, "PBusObjStateIndex2"))
	        	ps.executeImmediate(
	                "create unique index PBusObjStateIndex2 on "
	                + "CxPBusObjState(objectStatus, stateOwnerName, connectorName, queueIndex, failureDateTime)");

	        if (!ps.existsIndex(null, STATE_TABLE_NAME, "PBusObjStateIndex3"))
	        	ps.executeImmediate(
	                "create index PBusObjStateIndex3 on "
	                + "CxPBusObjState(connectorName, objectStatus)");

	        if (!ps.existsIndex(null, STATE_TABLE_NAME, "PBusObjStateIndex4"))
	        	ps.executeImmediate(
	                "create index PBusObjStateIndex4 on "
	                + "CxPBusObjState(connectorName, queueIndex, objectStatus)");

            upgradeFlag = true;
		}
        
		// Any step that ran records the target version and reports true; reaching the throw below
		// means no step applied.
		if (upgradeFlag) {
			insertVersion(STATE_TABLE_NAME, STATE_TABLE_VERSION_NUMBER);
			return upgradeFlag;
		}

		// Message 2166 receives the table name, the stored version and the target version.
		CxVector errorParms = new CxVector(1);
		errorParms.addElement(STATE_TABLE_NAME);
		errorParms.addElement(version.toString());
		errorParms.addElement(STATE_TABLE_VERSION_NUMBER.toString());
		throw new PersistentBusObjStateException(msg.generateMsg(2166, 7, errorParms));
	}

	/**
	 * Upgrades CxPBusObjMessage in up to two steps and returns whether either ran; unlike
	 * upgradeStateTable it returns false rather than throwing when neither applies.
	 */
	private boolean upgradeMessageTable(PersistentSession ps, CxVersion storedVersion) throws InterchangeExceptions {
		boolean upgradePerformed = false;
		// Before 4.0.0 messages were stored as chunks; this step converts them to blobs, replaces
		// the old index and records the version.
		if (storedVersion.compareTo(new CxVersion(4, 0, 0)) < 0) {
			CxContext.log.logMsg(CxContext.msgs.generateMsg(5030, 5,
																  "event management",
																  MESSAGE_TABLE_NAME));

			// Conversion runs before the indices change, while the old rows can still be read in
			// key order.
			upgradeToBlobs(ps);

			String nameOfIndexToDrop=null;
			// Code 1 qualifies the index name with the table, giving
			// CxPBusObjMessage.PBusObjMessageIndex, while code 3 uses the bare name.
			if (getConfiguredDbms() == 3)
				nameOfIndexToDrop = "PBusObjMessageIndex";
			else if (getConfiguredDbms() == 1)
				nameOfIndexToDrop = MESSAGE_TABLE_NAME+'.'+"PBusObjMessageIndex";

            ps.executeImmediate("drop index " + nameOfIndexToDrop);
            // versions after 2.0.3 also have a PBusObjMessageIndex2, so drop it too
            if (storedVersion.compareTo(new CxVersion(2, 0, 3)) > 0)
                ps.executeImmediate("drop index " + nameOfIndexToDrop + "2");
			// For code 1 this creates PBusObjMessageIndex2, which the next step drops and
			// recreates when the stored version is also below 4.1.1.
			addNewMessageTableIndices(ps);

			insertVersion(MESSAGE_TABLE_NAME, MESSAGE_TABLE_VERSION_NUMBER);

			upgradePerformed = true;
		}

		// Code 1 only: drops the message indices, retypes the key and chunk columns, then
		// recreates the unique clustered key index.
		if (storedVersion.compareTo(new CxVersion(4, 1, 1)) < 0
			&& getConfiguredDbms() == 1){
            /*
             * Drop and recreate all the indices
             */

            if (ps.existsIndex(null,MESSAGE_TABLE_NAME,
                "PBusObjMessageIndex21"))
                ps.executeImmediate("drop index CxPBusObjMessage.PBusObjMessageIndex21");
            if (ps.existsIndex(null,MESSAGE_TABLE_NAME,
                "PBusObjMessageIndex22"))
                ps.executeImmediate("drop index CxPBusObjMessage.PBusObjMessageIndex22");
            if (ps.existsIndex(null,MESSAGE_TABLE_NAME,
                "PBusObjMessageIndex2"))
                ps.executeImmediate("drop index CxPBusObjMessage.PBusObjMessageIndex2");

            String alterTableString = "alter table " + MESSAGE_TABLE_NAME
                           + " alter column " + "connectorName "
                           + "varchar(255)";
            ps.executeImmediate(alterTableString);

            alterTableString = "alter table " + MESSAGE_TABLE_NAME
                           + " alter column " + "stateOwnerName "
                           + "varchar(255)";
            ps.executeImmediate(alterTableString);

            alterTableString = "alter table "+MESSAGE_TABLE_NAME
                                   +" alter column "+"messageChunk "+
                                   "nvarchar(255)";
            ps.executeImmediate(alterTableString);

            // The index was dropped above if it existed, so this check normally finds it absent
            // and creates it.
            if(!ps.existsIndex(null,MESSAGE_TABLE_NAME,"PBusObjMessageIndex2"))
                ps.executeImmediate("create unique clustered "
                                    +"index PBusObjMessageIndex2 on "
                                    +"CxPBusObjMessage(stateOwnerName, connectorName, queueIndex)");

            upgradePerformed=true;
		}
        
		return upgradePerformed;
	}

	/**
	 * Loads status-1 states for one owner, or for all owners when ownerName is null.
	 */
	public void load(CxVector targetVector, String ownerName)
		throws PersistentBusObjStateException {
		load(targetVector, ownerName, false);
	}

	/**
	 * Appends status-1 states to targetVector, filtered by owner when ownerName is non-null. If
	 * loadInTransitStatesAlso is set, status-6 states follow them. Each row becomes a name-only
	 * instance through the row constructor.
	 */
	public void load(
		CxVector targetVector,
		String ownerName,
		boolean loadInTransitStatesAlso)
		throws PersistentBusObjStateException {
		CxVector parms;
		PersistentSession persistentSession;
		try {
			persistentSession = getConnection(0);
		}
		catch (InterchangeExceptions ie) {
			throw new PersistentBusObjStateException(
				ie.getExceptionObject());
		}

		// PREDICATE_RETRIEVE binds owner then status, while RETRIEVE_STATES binds only status.
		try {
			if (ownerName != null) {
				parms = new CxVector(2);
				parms.addElement(ownerName);
				parms.addElement(new Integer(1));
				persistentSession.doService(PREDICATE_RETRIEVE, parms);
			}
			else {
				parms = new CxVector(1);
				parms.addElement(new Integer(1));
				persistentSession.doService(RETRIEVE_STATES, parms);
			}

			// Each row is converted while the result is open; a conversion failure releases the
			// session before rethrowing.
			while (persistentSession.hasMoreElements()) {
				try {
					targetVector.addElement(
						new PersistentBusObjState(
							(CxVector) persistentSession.nextElement()));
				}
				catch (PersistentBusObjStateException pbosex) {
					persistentSession.release();
					throw pbosex;
				}
			}
			// The second pass reuses parms and replaces only the status element, which sits at
			// index 1 with an owner and at index 0 without.
			if (loadInTransitStatesAlso) {
                if (ownerName != null) {
                    parms.setElementAt(new Integer(6), 1);
                    persistentSession.doService(PREDICATE_RETRIEVE, parms);
                }
                else {
                    parms.setElementAt(new Integer(6), 0);
                    persistentSession.doService(RETRIEVE_STATES, parms);
                }

                while (persistentSession.hasMoreElements()) {
                    try {
                        targetVector.addElement(
                            new PersistentBusObjState(
                                (CxVector) persistentSession.nextElement()));
                    }
                    catch (PersistentBusObjStateException pbosex) {
                        persistentSession.release();
                        throw pbosex;
                    }
                }

			}
			// Released once, after both passes have consumed their rows.
			persistentSession.release();
		}
		catch (PersistentSessionException pse) {
			persistentSession.release();
			throw new PersistentBusObjStateException(
				msg.generateMsg(
					7029,
					6,
					(ownerName == null ? " " : ownerName),
					pse.getMessage()));
		}
	}

    /**
     * Appends the owner's recoverable states in queue order. These are rows of status other than 2
     * that belong to the owner with no calling collaboration, or that name the owner as calling
     * collaboration. The session is released in finally.
     */
    public void loadRecoveryEventsByOwner(CxVector targetVector, String ownerName)
        throws PersistentBusObjStateException {
        PersistentSession persistentSession;
        try {
            persistentSession = getConnection(0);
        }
        catch (InterchangeExceptions ie) {
            throw new PersistentBusObjStateException(ie.getExceptionObject());
        }
        try {
            CxVector parms = null;
            // The owner name is added twice because the SQL compares it with both stateOwnerName
            // and callingCollabName.
            parms = new CxVector(1);
            parms.addElement(ownerName);
            parms.addElement(ownerName);
            persistentSession.doService(RETRIEVE_BY_OWNER, parms);
            while (persistentSession.hasMoreElements()) {
                try {
                    targetVector.addElement(new PersistentBusObjState(
                        (CxVector) persistentSession.nextElement()));
                }
                catch (PersistentBusObjStateException pbosex) {
                    throw pbosex;
                }
            }           

        }
        catch (PersistentSessionException pse) {
            throw new PersistentBusObjStateException(
                msg.generateMsg(
                    7029, 6, (ownerName == null ? " " : ownerName), pse.getMessage()));
        }
        finally {
            persistentSession.release();
        }
    }
	/**
	 * Loads the PersistentBusObjStates of the given state owner whose queue
	 * index is one of the given indices.
	 *
	 * @param ownerName The state owner name
	 * @param qIndices The queue indices to match
	 * @return Vector containing the PersistentBusObjStates
	 * @exception PersistentBusObjStateException
	 */
	public CxVector loadEventSet(String ownerName, int qIndices[])
		throws PersistentBusObjStateException {
		// A null or empty owner or index list is rejected with message 7029 before any session is
		// taken.
		CxVector retVector = new CxVector();
		if (ownerName == null || ownerName.length()==0 || qIndices == null || qIndices.length == 0) {
			throw new PersistentBusObjStateException(msg.generateMsg(7029, 6, ownerName, "("+qIndices+")"));
		}
		PersistentSession persistentSession;
		try {
			persistentSession = getConnection(0);
		}
		catch (InterchangeExceptions ie) {
			throw new PersistentBusObjStateException(ie.getExceptionObject());
		}
		try {
			// The indices are ints written into the SQL text, and only the owner is a bound
			// parameter; for indices {3, 7, 9} the text ends with QueueIndex in (3,7,9) order by
			// QueueIndex.
			String selst = "select * from CxPBusObjState where StateOwnerName = ? and QueueIndex in (";
			String selend = ") order by QueueIndex";
			StringBuffer buf = new StringBuffer(2000);
			buf.insert(0, selst);
			int i;
			// Writes every index except the last, each followed by a comma; the last is written
			// after the loop, which is why an empty list was refused above.
			for (i=0; i < qIndices.length-1; i++) {
				buf.insert(buf.length(),qIndices[i]);
				buf.insert(buf.length(),',');
			}
			buf.insert(buf.length(),qIndices[i]);
			buf.insert(buf.length(),selend);
			CxVector parms = new CxVector(1);
			parms.addElement(ownerName);
			// executeImmediate binds the owner to the single placeholder.
			persistentSession.executeImmediate(buf.toString(), parms);

			while (persistentSession.hasMoreElements()) {
				try {
					retVector.addElement(
						new PersistentBusObjState(
							(CxVector) persistentSession.nextElement()));
				}
				catch (PersistentBusObjStateException pbosex) {
					persistentSession.release();
					throw pbosex;
				}
			}
			persistentSession.release();
			return retVector;
		}
		catch (PersistentSessionException pse) {
			persistentSession.release();
			throw new PersistentBusObjStateException(
				msg.generateMsg(
					7029,
					6,
					(ownerName == null ? " " : ownerName),
					pse.getMessage()));
		}
	}

	/**
	 * Returns the highest queueIndex stored for the connector, or -1 when it has none.
	 */
	public int maxQueueIndexForConnector(String connectorName)
		throws PersistentBusObjStateException {
		int maxQueueIndex;
		PersistentSession persistentSession;
		try {
			persistentSession = getConnection(0);
		}
		catch (InterchangeExceptions ie) {
			throw new PersistentBusObjStateException(ie.getExceptionObject());
		}
		try {
			CxVector parms = new CxVector(1);
			parms.addElement(connectorName);
			persistentSession.doService(
				GET_LAST_QUEUE_INDEX_FOR_CONNECTOR,
				parms);

			if (persistentSession.hasMoreElements()) {
				CxVector fromVector =
					(CxVector) persistentSession.nextElement();
				// max over no rows returns one row holding null, which also maps to -1.
				if (fromVector.elementAt(0) != null) {
					maxQueueIndex = ((Integer) fromVector.elementAt(0)).intValue();
				}
				else {
					maxQueueIndex = -1;
				}
			}
			else {
				maxQueueIndex = -1;
			}
			persistentSession.release();
			return maxQueueIndex;
		}
		catch (PersistentSessionException pse) {
			persistentSession.release();
			throw new PersistentBusObjStateException(
				msg.generateMsg(7029, 6, " ", pse.getMessage()));
		}
	}

	/**
	 * Counts failed-state join rows, restricted by status and the caller's predicate. Status 0
	 * means any of 2, 6, 4 or 11; any other value is matched alone. wherePred is appended verbatim
	 * after the status test, so it must be non-null and either empty or start with its own
	 * connective.
	 */
	public int countUnresolvedEvents( int status, String wherePred )
			throws PersistentBusObjStateException {

		PersistentSession persistentSession;
		try {
			persistentSession = getConnection(0);
		}
		catch (InterchangeExceptions ie) {
			throw new PersistentBusObjStateException(ie.getExceptionObject());
		}
		try {
			CxVector parms = null;
			String statusPredicate = null;
			// Code 5 compares the status converted to trimmed text with the string parameters;
			// other codes compare the column directly with them.
			if ( status == 0 ) {
				if ( getConfiguredDbms() == 5) {
					statusPredicate =
							" and rtrim(char(s.objectStatus)) in (?, ?, ?, ?) ";
				}
				else {
					statusPredicate =
							" and s.objectStatus in (?, ?, ?, ?) ";
				}
				parms = new CxVector(3);
                parms.addElement(Integer.toString(2));
                parms.addElement(Integer.toString(6));
                parms.addElement(Integer.toString(4));
                parms.addElement(Integer.toString(11));
			}
			else {
				if ( getConfiguredDbms() == 5) {
					statusPredicate =
							" and rtrim(char(s.objectStatus)) = ? ";
				}
				else {
					statusPredicate =
							" and s.objectStatus = ? ";
				}
				parms = new CxVector(1);
				parms.addElement(Integer.toString(status));
			}

			// Join it with business obj
			initJoinAccessors();

			// A predicate containing ' OR ' switches the query to select distinct count(*).
			if ( wherePred.indexOf(" OR ") == -1 ) {
				persistentSession.executeImmediate(
	                                    " select count(*) " +
    	                                    JOIN_LOAD_FAILED_STATES_WITH_MESSAGE_ACCESSOR +
                        	            statusPredicate +
                                	    wherePred, parms );

			}
	    	else {
				persistentSession.executeImmediate(
	                                    " select distinct count(*) " +
    	                                    JOIN_LOAD_FAILED_STATES_WITH_MESSAGE_ACCESSOR +
                        	            statusPredicate +
                                	    wherePred, parms );
			}

			// The first column of the single result row is the count; no row yields 0.
			if ( persistentSession.hasMoreElements() ) {
				CxVector row = (CxVector)persistentSession.nextElement();
				Integer rowCount = (Integer)row.firstElement();
				persistentSession.release();
				return rowCount.intValue();
			}
			else {
				persistentSession.release();
				return 0;
			}
		}
		catch (PersistentSessionException pse) {
			persistentSession.release();
			throw new PersistentBusObjStateException(
					msg.generateMsg(7029, 6, " ", pse.getMessage()));
		}
	}
	/**
	 * Counts CxPBusObjState rows alone, without the join, for a status and the caller's eidPred.
	 * Status 0 means any of 2, 6, 9, 4 or 11. The status test follows where directly, so eidPred
	 * must be non-null and either empty or start with its own connective.
	 */
	public int countEventsInStatus(int status, String eidPred)
									throws PersistentBusObjStateException {
		PersistentSession persistentSession;
		try {
			persistentSession = getConnection(0);
		}
		catch (InterchangeExceptions ie) {
			throw new PersistentBusObjStateException(ie.getExceptionObject());
		}
		try {
			CxVector parms = null;
			String statusPredicate = null;
			if ( status == 0 ) {
				if ( getConfiguredDbms() == 5) {
					statusPredicate =
							" rtrim(char(s.objectStatus)) in (?, ?, ?, ?, ?) ";
				}
				else {
					statusPredicate =
							" s.objectStatus in (?, ?, ?, ?, ?) ";
				}
				parms = new CxVector(5);
                parms.addElement(Integer.toString(2));
                parms.addElement(Integer.toString(6));
                parms.addElement(Integer.toString(9));
                parms.addElement(Integer.toString(4));
                parms.addElement(Integer.toString(11));
			}
			else {
				if ( getConfiguredDbms() == 5) {
					statusPredicate = " rtrim(char(s.objectStatus)) = ? ";
				}
				else {
					statusPredicate = " s.objectStatus = ? ";
				}
				parms = new CxVector(1);
				parms.addElement(Integer.toString(status));
			}

			// A predicate containing ' OR ' switches the query to select distinct count(*).
			if (eidPred.indexOf(" OR ") == -1) {
				persistentSession.executeImmediate(
                    " select count(*) "
						+" from "
						+STATE_TABLE_NAME
						+" s where "
						+ statusPredicate
						+ eidPred,
					parms);
			}
			else {
				persistentSession.executeImmediate(
                    " select distinct count(*) "
						+" from "
						+STATE_TABLE_NAME
						+" s where "
						+ statusPredicate
						+ eidPred,
					parms);
			}

			if (persistentSession.hasMoreElements()) {
				CxVector row = (CxVector) persistentSession.nextElement();
				Integer rowCount = (Integer) row.firstElement();
				persistentSession.release();
				return rowCount.intValue();
			}
			else {
				persistentSession.release();
				return 0;
			}
		}
		catch (PersistentSessionException pse) {
			persistentSession.release();
			throw new PersistentBusObjStateException(
				msg.generateMsg(7029, 6, " ", pse.getMessage()));
		}
	}

	/**
	 * Delegates with maxrows 0, which is passed through to executeImmediate.
	 */
	public void loadWithMessage(
		int status,
		CxVector targetVector,
		String eidPred)
		throws PersistentBusObjStateException {
        int maxrows = 0;
		loadWithMessage(status, targetVector, eidPred, maxrows);
	}
	/**
	 * Runs the failed-state join with status and eidPred filters, ordered by connector, owner and
	 * queue index. Each row becomes a new instance whose message is read from its blob. Status 0
	 * selects any of 2, 6, 9, 4 or 11, and maxrows goes to executeImmediate with the query.
	 */
	public void loadWithMessage(
		int status,
		CxVector targetVector,
		String eidPred,
		int maxrows)
		throws PersistentBusObjStateException {
		PersistentSession persistentSession;
		PersistentSession blobPs;
		try {
			persistentSession = getConnection(0);
			// Blob reads use a second session, because the first one holds the join result that
			// hasMoreElements and nextElement are walking.
			blobPs = getConnection(0);
		}
		catch (InterchangeExceptions ie) {
			throw new PersistentBusObjStateException(ie.getExceptionObject());
		}

		try {
			CxVector parms = null;
			String statusPredicate = null;
			if (status == 0) {
				if (getConfiguredDbms() == 5) {
					statusPredicate =
						" and rtrim(char(s.objectStatus)) in (?, ?, ?, ?, ?) ";
				}
				else {
					statusPredicate =
						" and s.objectStatus in (?, ?, ?, ?, ?) ";
				}
				parms = new CxVector(4);
                parms.addElement(
						Integer.toString(2));
                parms.addElement(
						Integer.toString(6));
                parms.addElement(
						Integer.toString(9));
                parms.addElement(
						Integer.toString(4));
                parms.addElement(
						Integer.toString(11));
			}
			else {
				// For code 5 the single string parameter is converted with INT(?) so it compares
				// with the integer column.
				if (getConfiguredDbms()
					== 5) {
					statusPredicate =
						" and s.objectStatus = INT(?) ";
				}
				else {
					statusPredicate = " and s.objectStatus = ? ";
				}
				parms = new CxVector(1);
				parms.addElement(Integer.toString(status));
			}

			// Join it with business obj
			initJoinAccessors();

			// A predicate containing ' OR ' switches the select to distinct.
			if (eidPred.indexOf(" OR ") == -1) {
				persistentSession.executeImmediate(
					" select "
						+ JOIN_LOAD_FAILED_STATES_RESULT_SET
						+ JOIN_LOAD_FAILED_STATES_WITH_MESSAGE_ACCESSOR
						+ statusPredicate
						+ eidPred
						+ JOIN_LOAD_FAILED_STATES_WITH_CLAUSE,
					parms,
					maxrows);
			}
			else {
				persistentSession.executeImmediate(
					" select distinct "
						+ JOIN_LOAD_FAILED_STATES_RESULT_SET
						+ JOIN_LOAD_FAILED_STATES_WITH_MESSAGE_ACCESSOR
						+ statusPredicate
						+ eidPred
						+ JOIN_LOAD_FAILED_STATES_WITH_CLAUSE,
					parms,
					maxrows);
			}
			// Each row goes into a fresh instance from the public constructor, so its message
			// starts null and is then filled from the blob or set empty.
			while (persistentSession.hasMoreElements()) {
				PersistentBusObjState curState =
					new PersistentBusObjState();
				try {
					CxVector nextMessage =
						(CxVector) persistentSession.nextElement();
					curState.mapFromVectorWithMessageAndFailure(
						nextMessage,
						blobPs);
					targetVector.addElement(curState);
				}
				catch (PersistentBusObjStateException pbosex) {
					// Both sessions are released before a mapping failure propagates.
					blobPs.release();
					persistentSession.release();
					throw pbosex;
				}
			}

			persistentSession.release();
			blobPs.release();
		}
		catch (PersistentSessionException pse) {
			persistentSession.release();
			blobPs.release();
			CxExceptionObject cxEx =
				CxContext.msgs.generateMsg(
					7029,
					6,
					" ",
					pse.getMessage());
			throw new PersistentBusObjStateException(cxEx, pse);
		}
	}




	/**
	 * Loads all status-1 states of every owner.
	 */
	public void load(CxVector targetVector)
		throws PersistentBusObjStateException {
		load(targetVector, null);
	}

	/**
	 * Writes this state and its message on a pooled session, releasing it after success or a
	 * caught failure.
	 */
	public void write() throws PersistentBusObjStateException {
		PersistentSession persistentSession;
		try {
			persistentSession = getConnection(0);
		}
		catch (InterchangeExceptions ie) {
			throw new PersistentBusObjStateException(ie.getExceptionObject());
		}

		try {
			write(persistentSession);
			persistentSession.release();
		}
		catch(PersistentBusObjStateException pse) {
			if (persistentSession != null) {
				persistentSession.release();
			}
			throw pse;
		}
		catch(InterchangeExceptions e) {
			persistentSession.release();
			throw new PersistentBusObjStateException(e.getExceptionObject());
		}
	}

	/**
	 * Inserts the state row first, then its message blob and message row, both on the given
	 * session, which the caller releases.
	 */
	public void write(PersistentSession persistentSession)
		throws PersistentBusObjStateException {
		try {
			// mapToVector supplies the eleven values WRITE expects.
			persistentSession.doService(WRITE, mapToVector());
			writeStateMessage(persistentSession);
		}
		catch (PersistentSessionException pse) {
			throw new PersistentBusObjStateException(
				pse.getExceptionObject(),
				pse);
		}

	}

	/**
	 * When stateMessage is non-null, stores it as a new blob, keeps the returned id in blobID, and
	 * inserts a message row with messageIndex 0 and the id as text. A null message writes nothing.
	 * A StringIndexOutOfBoundsException raised here is ignored, leaving the state row without a
	 * message row.
	 */
	private void writeStateMessage(PersistentSession persistentSession)
		throws PersistentBusObjStateException {

			PersistentBlob blobHelper = null;
			try {
			if (stateMessage != null ) {
				blobHelper = new PersistentBlob("CxWipBlobs");
				blobID = blobHelper.createBLOB(persistentSession, stateMessage);
				persistentSession.doService(INSERT_STATE_MESSAGE, mapToMessageVector());
			}
			}
			catch (StringIndexOutOfBoundsException sioobe) {
			}
			catch (PersistentSessionException pse) {
				throw new PersistentBusObjStateException(pse.getExceptionObject(), pse);
			}
			catch(PersistentBlobException pbe) {
				throw new PersistentBusObjStateException(pbe.getExceptionObject(), pbe.getPersistentSessionExceptionObject());
			}
			catch(InterchangeExceptions e) {
				throw new PersistentBusObjStateException(e.getExceptionObject());
			}
	}

	/**
	 * Updates status and stamps failureDateTime with the current time by key. When a message is
	 * set, it then either overwrites the blob named by the existing message row, or creates a blob
	 * and inserts a new message row. A null message leaves the blob and message row untouched.
	 */
	public void update(PersistentSession persistentSession)
		throws PersistentBusObjStateException {
		try {
			CxVector parms = new CxVector();
			parms.addElement(new Integer(stateStatus));
			parms.addElement(
				new Timestamp(System.currentTimeMillis()));
			parms.addElement(stateOwnerName);
			parms.addElement(connectorName);
			parms.addElement(new Integer(queueIndex));
			persistentSession.doService(UPDATE, parms);

			PersistentBlob blobHelper = null;
			if (stateMessage != null) {
				parms.removeAllElements();
				parms.addElement(stateOwnerName);
				parms.addElement(connectorName);
				parms.addElement(new Integer(queueIndex));
				// Element 1 of the returned row is messageChunk, which holds the blob id as text;
				// '42' gives blobID 42 and an in-place updateBLOB.
				persistentSession.doService(GET_STATE_MESSAGE, parms);
				// Reset so that a missing row or a null chunk takes the create path.
				blobID = 0;
				if(persistentSession.hasMoreElements()) {
					CxVector fromVector = (CxVector)persistentSession.nextElement();
					if(fromVector.elementAt(1) != null){
							blobID = Long.parseLong((String)fromVector.elementAt(1));
					}
				}
				
					blobHelper = new PersistentBlob("CxWipBlobs");
				// A positive id rewrites the existing blob and keeps the message row; otherwise a
				// new blob and a new message row are created.
				if(blobID > 0){
					blobHelper.updateBLOB(persistentSession, blobID, stateMessage);
					
				}
				else{
					blobID = blobHelper.createBLOB(persistentSession, stateMessage);
					persistentSession.doService(INSERT_STATE_MESSAGE, mapToMessageVector());
				}
				
				
			}
		}
		catch (PersistentSessionException pse) {
			throw new PersistentBusObjStateException(pse.getExceptionObject(), pse);
		}
		catch(PersistentBlobException pbe) {
			throw new PersistentBusObjStateException(pbe.getExceptionObject(), pbe.getPersistentSessionExceptionObject());
		}
		catch(InterchangeExceptions e) {
			throw new PersistentBusObjStateException(e.getExceptionObject());
		}
	}

	/**
	 * Runs one resubmission status update chosen by accessor; parms must hold the new status, the
	 * connector or owner, then the status to replace. Values other than BY_CONNECTOR and BY_OWNER
	 * do nothing.
	 */
	public void updateWIPState(
		PersistentSession ps,
		CxVector parms,
		short accessor)
		throws PersistentSessionException {
		if (accessor == BY_CONNECTOR) {
			ps.doService(UPDATE_RESUBMISSION_STATES_FOR_CONNECTOR, parms);
		}
		if (accessor == BY_OWNER) {
			ps.doService(UPDATE_RESUBMISSION_STATES_FOR_STATE_OWNER, parms);
		}
	}

	/**
	 * Counts all states of the connector and queue index in any status, returning 0 when no row
	 * comes back; the session is released in finally and exceptions pass straight through.
	 */
	public int getWipRefCount(String connectorName_, int queueIndex_) throws PersistentSessionException, TempPersistentEntityException
	{
		int val = 0;
		PersistentSession ps = null;
		try
		{
			ps = getConnection(0);
			CxVector params = new CxVector();
			params.addElement(connectorName_);
			params.addElement(new Integer(queueIndex_));
			ps.doService(RETRIEVE_WIP_REF_COUNT,params);
			
			if( ps.hasMoreElements())
			{
				CxVector res = (CxVector)ps.nextElement();
				Integer val_ = (Integer)res.get(0);
				val = val_.intValue();
			}
			return(val);
		}
		finally
		{
			// Release the ConnPool.
			if(ps != null)
			{
				ps.release();
				ps = null;
			}
		}
	}

    /**
     * Sets status and UUID on the row with the given connector, queue index and owner, using the
     * caller's session.
     */
    public void updateStatusByKeys(PersistentSession ps, int status,
                                  String connectorName_, int queueIndex_,
                                  String uuid, String stateOwnerName_ ) throws PersistentSessionException {
        CxVector params = new CxVector();
        params.addElement(new Integer(status));
        params.addElement(uuid);
        params.addElement(connectorName_ );
        params.addElement(new Integer(queueIndex_));
        params.addElement(stateOwnerName_ );
        ps.doService(UPDATE_STATUS_BY_KEYS,params);
    }

	/**
	 * Sets the status, failure time, expiration time and workflow data of the
	 * state identified by connector name, queue index and state owner.
	 *
	 * @param uuid The UUID for the waiting workflow
	 * @param scenarioName The Scenario of the request
	 * @param scenarioState The State of the Scenario of the request
	 * @param callingCollabName The Calling Collaboration
     * @param expiration The expiration date of the request if it needs a response,
     * or null if it doesn't
	 * @throws InterchangeExceptions If something goes wrong
	 */
	public void setWorkflowExpirationDateTime(PersistentSession ps,
                                              String uuid,
                                              String connectorName,
                                              int queueIndex,
                                              String scenarioName,
                                              int scenarioState,
                                              String callingCollabName,
                                              String stateOwnerName,
                                              Timestamp expiration,
                                              boolean isAsyncOutbound )
	throws InterchangeExceptions {
		// Parameters are added in the SQL's order: status, current time, expiration, scenario name
		// and state, UUID, calling collaboration, then connector, queue index and owner.
		CxVector params = new CxVector();
        // An asynchronous outbound call doesn't wait for a response,
        // so its status is precommitted, otherwise waiting for response.
        int state =
        ((isAsyncOutbound == true)? 1 : 11);
		params.addElement(new Integer(state));
		params.addElement(new Timestamp(System.currentTimeMillis()));
        params.addElement(getSqlNullable(expiration));
        params.addElement(getSqlNullable(scenarioName));
		params.addElement(new Integer(scenarioState));
        params.addElement(getSqlNullable(uuid));
		params.addElement(getSqlNullable(callingCollabName));
	    params.addElement(connectorName);
        params.addElement(new Integer(queueIndex));
		params.addElement(stateOwnerName);

		ps.doService(SET_WORKFLOW_EXPIRATION_DATETIME, params);
	}
	/**
	 * Sets the waiting workflow with the given UUID to response arrived.
	 * 
	 * @param uuid The UUID for the waiting workflow
	 * @param callingCollabName The Calling Collaboration which sends the response
	 * @param scenarioName The Scenario for the response
     * @param scenarioState The State of the Scenario for the response
	 * @throws InterchangeExceptions If something goes wrong
	 */

	public boolean setWorkflowResponseArrival(String uuid, String callingCollabName, String scenarioName, int scenarioState)
	throws InterchangeExceptions {
		// Opens a pooled session for the overload below and releases it in finally.
		PersistentSession ps = null;
		try {
			ps = getConnection(0);
			return setWorkflowResponseArrival(ps, uuid, callingCollabName, scenarioName, scenarioState);
		} finally {
			if (ps != null) {
				ps.release();
				ps = null;
			}
		}
	}
	
	public boolean setWorkflowResponseArrival(PersistentSession ps, String uuid, String callingCollabName, String scenarioName, int scenarioState)
	throws InterchangeExceptions {
		// uuid must be non-null; a suffix of _T gives status 7, otherwise 1.
		boolean inTransit = uuid.endsWith("_T");
		int status =(inTransit)? 7 : 1;
		return setWaitingWorkflowTo(ps, status, uuid, callingCollabName, scenarioName, scenarioState);
	}
	
	/**
	 * Moves a status-11 row matching uuid to status and stamps failureDateTime. With a calling
	 * collaboration, scenario name and state must match too; without one, only uuid is matched.
	 * Returns whether any row changed.
	 */
	private boolean setWaitingWorkflowTo(PersistentSession ps, int status, String uuid, String callingCollabName, String scenarioName, int scenarioState)
	throws InterchangeExceptions {
		CxVector params = new CxVector();
		params.addElement(new Integer(status));
		params.addElement(new Timestamp(System.currentTimeMillis()));
		params.addElement(uuid);
		if (callingCollabName != null) {
			params.addElement(callingCollabName);
			params.addElement(scenarioName);
			params.addElement(new Integer(scenarioState));
			ps.doService(SET_WAITING_WORKFLOW_EVENT_STATUS, params);
		}
		else {
			ps.doService(SET_INBOUND_WORKFLOW_EVENT_STATUS, params);
		}
		return ps.getUpdateCount() > 0;  // false if no waiting entry was updated
	}
	
	/**
	 * Returns every status-11 state whose expiration has passed, as row-built instances; it
	 * returns null rather than an empty list when none qualify.
	 */
	public List getExpiredWorkflowEvents() throws InterchangeExceptions {
		List events = null;
		PersistentSession ps = null;
		try {
			ps = getConnection(0);
			Timestamp now = new Timestamp(System.currentTimeMillis());
			CxVector params = new CxVector();
			params.addElement(now);
			ps.doService(RETRIEVE_EXPIRED_WORKFLOW_EVENTS, params);
			while(ps.hasMoreElements()) {
				if (events == null) {
					events = new ArrayList();
				}
				PersistentBusObjState anEvent = new PersistentBusObjState((CxVector)ps.nextElement());
				events.add(anEvent);
			}
		} finally {
			if (ps != null) {
				ps.release();
				ps = null;
			}
		}
		return events;
	}
	
	/**
	 * Moves all status-11 expirations earlier than expirationInMS up to that time; with a value of
	 * 1000 ms, a row expiring at 500 ms is set to 1000 ms and one at 2000 ms is unchanged.
	 */
	public void resetWorkflowExpirationDateTime(long expirationInMS) throws InterchangeExceptions {
		PersistentSession ps = null;
		try {
			ps = getConnection(0);
			Timestamp expiration = new Timestamp(expirationInMS);
			CxVector param = new CxVector();
			param.addElement(expiration);
			param.addElement(expiration);
			ps.doService(RESET_WORKFLOW_EXPIRATION_DATETIME, param);
		} finally {
			if (ps != null) {
				ps.release();
				ps = null;
			}
		}
	}
	
	/**
	 * Loads into this instance the first status-12 row with the given uuid, using the caller's
	 * session, and returns true, or false when none exists; a null uuid raises message 38015.
	 */
	public boolean retrieveWorkflowResponse(PersistentSession ps, String uuid) throws InterchangeExceptions {
		if (uuid == null) {
			throw new PersistentBusObjStateException(msg.generateMsg(38015, 6));
		}
		CxVector param = new CxVector();
		param.addElement(uuid);
		ps.doService(RETRIEVE_WORKFLOW_RESPONSE, param);
		if (ps.hasMoreElements()) {
			this.mapFromVector((CxVector)ps.nextElement());
			return true;
		}
		return false;
	}
	
	/**
	 * Returns the status-11 state for the key as a new instance, or null when there is none.
	 */
	public PersistentBusObjState retrieveWaitingWorkflow(String ownerName, String connectorName, int index) throws InterchangeExceptions {
		PersistentSession ps = null;
		PersistentBusObjState state = null;
		try {
			ps = getConnection(0);
			CxVector params = new CxVector();
			params.addElement(ownerName);
			params.addElement(connectorName);
			params.addElement(new Integer(index));
			ps.doService(RETRIEVE_WAITING_WORKFLOW_UUID, params);
			if (ps.hasMoreElements()) {
				CxVector x = (CxVector)ps.nextElement();
				state = new PersistentBusObjState(x);
			}
		} finally {
			if (ps != null) {
				ps.release();
				ps = null;
			}
		}
		return state;
	}
	
	/**
	 * Cancels a waiting workflow with status 6 for a uuid ending in _T, otherwise 14; state's uuid
	 * must be non-null.
	 */
	public boolean setWaitingWorkflowToCancel(PersistentBusObjState state, PersistentSession ps) throws InterchangeExceptions {
		String uuid = state.getUUID();
		boolean inTransit = uuid.endsWith("_T");
		int status = (inTransit)? 6 : 14;
		return setWaitingWorkflowTo(state, ps, status);
	}

	/**
	 * Times out a waiting workflow with status 6 for a uuid ending in _T, otherwise 13; state's
	 * uuid must be non-null.
	 */
	public boolean setWaitingWorkflowToTimeout(PersistentBusObjState state, PersistentSession ps) throws InterchangeExceptions {
		String uuid = state.getUUID();
		boolean inTransit = uuid.endsWith("_T");
		int status = (inTransit)? 6 : 13;
		return setWaitingWorkflowTo(state, ps, status);
	}

	
	/**
	 * Applies the status in the database using state's own UUID, calling collaboration and
	 * scenario, and copies it into state only when a row changed, so a false result leaves state
	 * as it was.
	 */
	private boolean setWaitingWorkflowTo(PersistentBusObjState state, PersistentSession ps, int status) throws InterchangeExceptions {
		CxVector params = new CxVector();
		String uuid = state.getUUID();
		String callingCollabName = state.getCallingCollabName();
		String scenarioName = state.getScenarioName();
		int scenarioState = state.getScenarioState();
		if (setWaitingWorkflowTo(ps,status, uuid, callingCollabName, scenarioName, scenarioState)) {
			state.setStatus(status);
			return true;
		}
		else {
			return false;
		}
	
	}

	/**
	 * Deletes this instance's state row, then its message blob, then its message row, all by
	 * owner, connector and queue index. No deleted state row raises message 2117. The blob delete
	 * must precede the message-row delete, because its subquery reads the blob id from that row.
	 */
	public void delete(PersistentSession ps)
		throws PersistentBusObjStateException 
	{
        try
		{
			PersistentBlob blobHelper = null;
			CxVector param = new CxVector();
			param.addElement(stateOwnerName);
			param.addElement(connectorName);
			param.addElement(new Integer(queueIndex));
			ps.doService(DELETE, param);
			int count = ps.getUpdateCount();
			if (count <= 0) {
				throw new PersistentBusObjStateException(msg.generateMsg(2117,6,
							"persistent business object state",(stateOwnerName+ ":"
							+ connectorName),""));
			}
			blobHelper = new PersistentBlob("CxWipBlobs");
			 // replaceParms fills the subquery's three placeholders from param, the same vector
			 // used by DELETE.
			 blobHelper.deleteBLOB(ps, ps.replaceParms(SQUERY_STATE_MESSAGE_FOR_OWNER_AND_CONNECTOR, param));
			 ps.doService(DELETE_STATE_MESSAGE, param);
		}
		catch(InterchangeExceptions e) {
			throw new PersistentBusObjStateException(
				msg.generateMsg(
							2117,
							6,
							"persistent business object state",
							(stateOwnerName
								+ ":"
								+ connectorName),
							e.getMessage()));
		}
	}

	/**
	 * Same sequence as delete(PersistentSession), for an explicit owner, connector and queue index
	 * instead of this instance's fields.
	 */
	public void delete(
		PersistentSession ps,
		String soName,
		String cName,
		int ind)
		throws PersistentBusObjStateException {
		try {
			PersistentBlob blobHelper = null;
			CxVector param = new CxVector();
			param.addElement(soName);
			param.addElement(cName);
			param.addElement(new Integer(ind));
			ps.doService(DELETE, param);
			int count = ps.getUpdateCount();
			if (count <= 0) {
                throw new PersistentBusObjStateException(
                        msg.generateMsg(
                                2117,
                                6,
                                "persistent business object state",
                                (soName + ":" + cName),
                                ""));
			}
			blobHelper =
				new PersistentBlob(
                        "CxWipBlobs");
			blobHelper.deleteBLOB(
				ps,
				ps.replaceParms(
					SQUERY_STATE_MESSAGE_FOR_OWNER_AND_CONNECTOR,
					param));
			ps.doService(DELETE_STATE_MESSAGE, param);
		}
		catch (InterchangeExceptions e) {
			throw new PersistentBusObjStateException(
                    msg.generateMsg(
                            2117,
                            6,
                            "persistent business object state",
                            (soName + ":" + cName),
                            e.getMessage()));
		}
	}

	/**
	 * Counts states for a connector and queue index in the given status, returning 0 when no row
	 * comes back.
	 */
	public int howManyFailedEventRecords(String connectorName, int index, int status)
			throws PersistentBusObjStateException {

		PersistentSession persistentSession = null;
		try {
			persistentSession = getConnection(0);
		}
		catch (InterchangeExceptions ie) {
			throw new PersistentBusObjStateException(ie.getExceptionObject());
		}

		CxVector parms = new CxVector(3);
		parms.addElement(connectorName);
		parms.addElement(new Integer(index));
		parms.addElement(new Integer(status));

		try {
			persistentSession.doService(COUNT_PRED_STATES, parms);
			if (persistentSession.hasMoreElements()) {
				CxVector row = (CxVector)persistentSession.nextElement();
				Integer rowCount = (Integer)row.firstElement();
				persistentSession.release();
				return rowCount.intValue();
			}
			else {
				persistentSession.release();
				return 0;
			}
		}
		catch (PersistentSessionException pse) {
			persistentSession.release();
			throw new PersistentBusObjStateException(pse.getExceptionObject());
		}
	}

	/**
	 * Counts states for a connector and queue index in any status, returning 0 when no row comes
	 * back.
	 */
	public int howManyStateRecords(
		String connectorName,
		int index)
		throws PersistentBusObjStateException {
		PersistentSession persistentSession = null;

			try {
				persistentSession = getConnection(0);
			}
			catch (InterchangeExceptions ie) {
				throw new PersistentBusObjStateException(
					ie.getExceptionObject());
			}


		CxVector parms = new CxVector(2);
		parms.addElement(connectorName);
		parms.addElement(new Integer(index));

		try {
			persistentSession.doService(COUNTSTATES, parms);
			if (persistentSession.hasMoreElements()) {
				CxVector row =
					(CxVector) persistentSession.nextElement();
                Integer rowCount = (Integer) row.firstElement();
				persistentSession.release();
				return rowCount.intValue();
			}
			else {
				persistentSession.release();
				return 0;
			}
		}
		catch (PersistentSessionException pse) {
			persistentSession.release();
			throw new PersistentBusObjStateException(
				pse.getExceptionObject());
		}
	}

	/**
	 * Appends the connector's status-1 states in queue order, releasing the session before any
	 * exception leaves.
	 */
	public void statesForConnector(
		CxVector targetVector,
		String connectorName)
		throws PersistentBusObjStateException {
		CxVector parms;
		PersistentSession persistentSession;

		try {
			persistentSession = getConnection(0);
		}
		catch (InterchangeExceptions ie) {
			throw new PersistentBusObjStateException(ie.getExceptionObject());
		}

		try {
			parms = new CxVector(1);
			parms.addElement(connectorName);
			parms.addElement(new Integer(1));
			persistentSession.doService(
				RETRIEVE_STATES_FOR_CONNECTOR,
				parms);

			while (persistentSession.hasMoreElements()) {
				try {
					targetVector.addElement(
						new PersistentBusObjState(
							(CxVector) persistentSession.nextElement()));
				}
				catch (PersistentBusObjStateException pbosex) {
					persistentSession.release();
					throw pbosex;
				}
			}
			persistentSession.release();
		}
		catch (PersistentSessionException pse) {
			persistentSession.release();
			throw new PersistentBusObjStateException(
				msg.generateMsg(7029, 6, connectorName, pse.getMessage()));
		}
	}

	/**
	 * Counts an owner's states in one status, or in all statuses but 2 when status is -1; the
	 * session is released in finally.
	 */
	public int getEventCountForOwnerForStatus(int status, String stateOwner)
			throws PersistentBusObjStateException {

			PersistentSession persistentSession = null;
			try {
				persistentSession = getConnection(0);
			}
			catch (InterchangeExceptions ie) {
				throw new PersistentBusObjStateException(ie.getExceptionObject());
			}
		try {
			CxVector parms = null;

			parms = new CxVector(0);

			parms.addElement(stateOwner);

			// -1 counts the owner's events in any status but 2
			if (status == -1) {
				persistentSession.doService(COUNT_EVENTS_BY_OWNER, parms);
			}
			else {
				parms.addElement(new Integer(status));
				persistentSession.doService(COUNT_EVENTS_BY_OWNERSTATE, parms);
			}

			if (persistentSession.hasMoreElements()) {
				CxVector row = (CxVector)persistentSession.nextElement();
				Integer rowCount = (Integer )row.firstElement();
				int ret = rowCount.intValue();
				return ret;
			}

			return 0;

		}
		catch (PersistentSessionException pse) {
			throw new PersistentBusObjStateException(
				msg.generateMsg(7029, 6, " ", pse.getMessage()));
		}
		finally {
			persistentSession.release();
		}
	}



	public String getBusObjName() {
		return busObjName;
	}
	public String getBusObjVerb() {
		return busObjVerb;
	}
	public String getFailureDateTime() {
		return failureDateTime;
	}
	public String getExpirationDateTime() {
		return expirationDateTime;
	}
	public String getScenarioName() {
		return scenarioName;
	}
	public int getScenarioState() {
		return scenarioState;
	}

	public String getUUID() {
		return uuid;
	}
	public void setUUID(String uuid) {
		this.uuid = uuid;
	}
	/**
	 * Appends the status-1 states stored for a connector and queue index.
	 */
	public void getStateForConnectorAndQueueIndex(CxVector targetVector, String connectorName, int queueIndex)
		throws PersistentBusObjStateException {
			CxVector parms;
			PersistentSession persistentSession;

			try {
				persistentSession = getConnection(0);
			}
			catch (InterchangeExceptions ie) {
				throw new PersistentBusObjStateException(ie.getExceptionObject());
			}

			try {
				parms = new CxVector(3);
				parms.addElement(connectorName);
                parms.addElement(new Integer(queueIndex));
				parms.addElement(new Integer(1));
				persistentSession.doService(
					GET_STATE_FOR_CONNECTOR_AND_QUEUE_INDEX,
					parms);

				while (persistentSession.hasMoreElements()) {
					try {
						targetVector.addElement(
							new PersistentBusObjState(
								(CxVector) persistentSession.nextElement()));
					}
					catch (PersistentBusObjStateException pbosex) {
						persistentSession.release();
						throw pbosex;
					}
				}
				persistentSession.release();
			}
			catch (PersistentSessionException pse) {
				persistentSession.release();
				throw new PersistentBusObjStateException(
					msg.generateMsg(7029, 6, connectorName, pse.getMessage()));
			}
		}

    /**
     * Returns true when the connector and queue index have a state in status 2, 6, 9, 4 or 11.
     */
    public boolean isItAnUnresolvedEvent(String connectorName, int queueIndex)
    	throws PersistentBusObjStateException
    {
        boolean unresolvedEvent = false;
        PersistentSession persistentSession;

        try {
            persistentSession = getConnection(0);
        }
        catch (InterchangeExceptions ie) {
            throw new PersistentBusObjStateException(ie.getExceptionObject());
        }

        try {
            CxVector parms = new CxVector(7);
            parms.addElement(connectorName);
            parms.addElement(new Integer(queueIndex));
			parms.addElement(new Integer(2));
			parms.addElement(new Integer(6));
			parms.addElement(new Integer(9));
			parms.addElement(new Integer(4));
			parms.addElement(new Integer(11));

            persistentSession.doService(UNRESOLVED_EVENTS_FOR_CONNECTOR_AND_QUEUE_INDEX,
                                        parms);

            if (persistentSession.hasMoreElements()) {
            	unresolvedEvent = true;
            }
        }
        catch (PersistentSessionException pse) {
            throw new PersistentBusObjStateException(
                msg.generateMsg(7029, 6, connectorName, pse.getMessage()));
        }
        finally {
        	persistentSession.release();
        }
        return unresolvedEvent;
    }

	/**
	 * Returns true when the connector and queue index have a state in status 7.
	 */
	public boolean isItAnInTransitRuntimeEvent(String connectorName, int queueIndex)
			throws PersistentBusObjStateException
	{
		boolean inTransitRuntimeEvent = false;
		PersistentSession persistentSession;

		try {
			persistentSession = getConnection(0);
		}
		catch (InterchangeExceptions ie) {
			throw new PersistentBusObjStateException(ie.getExceptionObject());
		}

		try {
			CxVector parms = new CxVector(6);
			parms.addElement(connectorName);
			parms.addElement(new Integer(queueIndex));
			parms.addElement(new Integer(7));

			persistentSession.doService(INTRANSIT_RUNTIME_EVENTS_FOR_CONNECTOR_AND_QUEUE_INDEX,
				parms);

			if (persistentSession.hasMoreElements()) {
				inTransitRuntimeEvent = true;
			}
			persistentSession.release();
		}
		catch (PersistentSessionException pse) {
			persistentSession.release();
			throw new PersistentBusObjStateException(
				msg.generateMsg(7029, 6, connectorName, pse.getMessage()));
		}
		return inTransitRuntimeEvent;
	}


	/**
	 * Reads a CxPBusObjState row in column order: owner, connector, queueIndex, status, failure
	 * time, expiration, scenario name, scenario state, UUID, eventSeqKey, calling collaboration.
	 * Timestamps become their toString text, and a short row raises message 2001.
	 */
	private void mapFromVector(CxVector fromVector)
		throws PersistentBusObjStateException {
		int index = 0;

		try {
			stateOwnerName = (String) fromVector.elementAt(index++);
			connectorName =(String) fromVector.elementAt(index++);
			queueIndex = ((Integer)fromVector.elementAt(index++)).intValue();
			Integer status = (Integer)fromVector.elementAt(index++);
			stateStatus = (status != null)? status.intValue(): 1;

			Timestamp fDateTime = (Timestamp)fromVector.elementAt(index++);
			failureDateTime = (fDateTime == null ? null : fDateTime.toString());

			Timestamp expDateTime = (Timestamp)fromVector.elementAt(index++);
			expirationDateTime = (expDateTime == null ? null : expDateTime.toString());
			scenarioName = (String)fromVector.elementAt(index++);
			// scenarioState and eventSeqKey are unboxed directly, so their columns must hold
			// values.
			scenarioState = ((Integer)fromVector.elementAt(index++)).intValue();
			uuid = (String)fromVector.elementAt(index++);
            eventSeqKey = ((Integer)fromVector.elementAt(index++)).intValue();
            callingCollabName = (String)fromVector.elementAt(index++);

		}
		catch (ArrayIndexOutOfBoundsException aioobe) {
			throw new PersistentBusObjStateException(
				msg.generateMsg(2001, 7, STATE_TABLE_NAME));
		}
	}

	/**
	 * Reads a CxPBusObjMessage row: index 0, messageIndex, is skipped, and index 1, the chunk
	 * text, starts stateMessage, followed by the three key columns.
	 */
	private void mapMsgFromVector(CxVector fromVector)
		throws PersistentBusObjStateException {
		int index = 1;
		try {
				stateMessage = (String) fromVector.elementAt(index++);
				stateOwnerName = (String) fromVector.elementAt(index++);
				connectorName = (String) fromVector.elementAt(index++);
                queueIndex = ((Integer) fromVector.elementAt(index++)).intValue();
		}
		catch (ArrayIndexOutOfBoundsException aioobe) {
			throw new PersistentBusObjStateException(
				msg.generateMsg(2001, 7, STATE_TABLE_NAME));
		}
	}

	/**
	 * Reads one row of the failed-state join in JOIN_LOAD_FAILED_STATES_RESULT_SET order. The
	 * fifth column is messageChunk holding the blob id as text; a null or blank value, as the
	 * outer join gives for states without a message, means no blob. The message is fetched through
	 * blobPs and defaults to empty.
	 */
	private void mapFromVectorWithMessageAndFailure(
		CxVector fromVector,
		PersistentSession blobPs)
		throws PersistentBusObjStateException {
		int index = 0;
		long blobID = 0;
		try {
			stateOwnerName = (String) fromVector.elementAt(index++);
			connectorName = (String) fromVector.elementAt(index++);
			queueIndex = ((Integer) fromVector.elementAt(index++)).intValue();
			stateStatus = ((Integer) fromVector.elementAt(index++)).intValue();
			
		
			// For '17' this parses blob id 17; the local blobID shadows the field, which stays
			// unchanged.
			String sBlobId = (String)fromVector.elementAt(index++);
			if (sBlobId != null && sBlobId.trim().length() > 0) {
			blobID = Long.parseLong(sBlobId);
		}
			if (blobID != 0) {
				PersistentBlob blobHelper = new PersistentBlob("CxWipBlobs");
				stateMessage = blobHelper.retrieveBLOB(blobPs, blobID);
			}
			// Also covers a blob read that returns null.
			if(stateMessage == null){
				stateMessage = "";
			}


			busObjName = (String) fromVector.elementAt(index++);
			busObjVerb = (String) fromVector.elementAt(index++);

			Timestamp fDateTime = (Timestamp)fromVector.elementAt(index++);
			failureDateTime = (fDateTime == null ? null : fDateTime.toString());

			Timestamp expDateTime = (Timestamp)fromVector.elementAt(index++);
			expirationDateTime = (expDateTime == null ? null : expDateTime.toString());

			scenarioName = (String)fromVector.elementAt(index++);
			scenarioState = ((Integer)fromVector.elementAt(index++)).intValue();
			uuid = (String)fromVector.elementAt(index++);
            callingCollabName = (String) fromVector.elementAt(index++);
		}
		catch (ArrayIndexOutOfBoundsException aioobe) {
			throw new PersistentBusObjStateException(
				msg.generateMsg(2001, 7, STATE_TABLE_NAME));
		}
		catch(InterchangeExceptions ie) { // From PersistentBlob.retrieveBLOB
			// Blob read failures are reported as message 2001, the same as a short row, without
			// the cause text.
			throw new PersistentBusObjStateException(
				msg.generateMsg(2001, 7, STATE_TABLE_NAME));
		
		}

	}

	/**
	 * Builds the WRITE parameters in table column order. failureDateTime is always the current
	 * time, not the stored text. Expiration is parsed back from its text and becomes null when
	 * unset or unparsable, and nullable strings go through getSqlNullable.
	 */
	private CxVector mapToVector() {
		CxVector returnVector = new CxVector();

		returnVector.addElement(stateOwnerName);
		returnVector.addElement(connectorName);
		returnVector.addElement(new Integer(queueIndex));
		returnVector.addElement(new Integer(stateStatus));
		returnVector.addElement(
			new Timestamp(System.currentTimeMillis()));
		Timestamp expiration = null;

		try {
			if (expirationDateTime != null) {
				expiration = Timestamp.valueOf(expirationDateTime);
			}
		}
		catch (IllegalArgumentException uncaughtExc) {}

		returnVector.addElement(
				getSqlNullable(expiration));
		returnVector.addElement(getSqlNullable(scenarioName));
		returnVector.addElement(new Integer(scenarioState));
		returnVector.addElement(getSqlNullable(uuid));
        returnVector.addElement(new Integer(eventSeqKey));
        returnVector.addElement(getSqlNullable(callingCollabName));
		return returnVector;
	}

	/**
	 * Builds the INSERT_STATE_MESSAGE parameters: messageIndex 0, blobID as decimal text, then the
	 * key; each state has one such row.
	 */
	private CxVector mapToMessageVector() {
		CxVector returnVector = new CxVector();
		returnVector.addElement(new Integer(0));
		returnVector.addElement(Long.toString(blobID));
		returnVector.addElement(stateOwnerName);
		returnVector.addElement(connectorName);
		returnVector.addElement(new Integer(queueIndex));
		return returnVector;
	}

	public String getStateOwnerName() {
		return stateOwnerName;
	}

	public void setStateOwnerName(String stateOwner_) {
		stateOwnerName = stateOwner_;
	}

	public String getConnectorName() {
		return connectorName;
	}

	public void setConnectorName(String busObjMgrName_) {
		connectorName = busObjMgrName_;
	}

	public int getQueueIndex() {
		return queueIndex;
	}

	public void setQueueIndex(int queueIndex_) {
		queueIndex = queueIndex_;
	}

	public void setStatus(int status_) {
		stateStatus = status_;
	}

	public int getStatus() {
		return stateStatus;
	}

	public int getEventSeqKey() {
		return eventSeqKey;
	}

	public void setEventSeqKey(int eventSeqKey) {
		this.eventSeqKey = eventSeqKey;
	}

	public void setMessage(String message_) {
		stateMessage = message_;
	}

	public String getMessage() {
		return stateMessage;
	}

	public void setCallingCollabName(String callbName_) {
		this.callingCollabName = callbName_;
	}

	public String getCallingCollabName() {
		return callingCollabName;
	}

    /**
     * Appends the distinct non-null state owner names, then each distinct calling collaboration
     * name not already in the vector, which includes names the caller put there before the call.
     */
    public void getAllStateOwnerNames(CxVector stateOwnerNames) throws PersistentBusObjStateException {
        PersistentSession persistentSession;
        try {
            persistentSession = getConnection(0);
        }
        catch (InterchangeExceptions ie) {
            throw new PersistentBusObjStateException(ie.getExceptionObject());
        }

        try {
            persistentSession.doService(ALL_DISTINCT_STATE_OWNER_NAMES);
            while (persistentSession.hasMoreElements()) {
				CxVector fromVector = (CxVector) persistentSession.nextElement();
                if (fromVector.elementAt(0) != null) {
                    stateOwnerNames.addElement((String)fromVector.elementAt(0));
                }
            }

            persistentSession.doService(ALL_DISTINCT_CALLING_COLLAB_NAMES);
            while (persistentSession.hasMoreElements()) {
                CxVector fromVector = (CxVector) persistentSession.nextElement();
                String collabName = (String) fromVector.elementAt(0);
                if (collabName != null && !stateOwnerNames.contains(collabName)) {
                    stateOwnerNames.addElement(collabName);
                }
            }
        }
        catch (PersistentSessionException pse) {
            throw new PersistentBusObjStateException(msg.generateMsg(7029, 6, " ", pse.getMessage()));
        }
        finally {
            persistentSession.release();
        }
    }

	/**
	 * Converts pre-4.0.0 chunked messages to blobs. For code 1 non-empty chunks are read, for code
	 * 3 non-null ones, in key and messageIndex order, and joined into one message per key. Each
	 * key's chunk rows are replaced by one row naming a new blob. Rows left with empty chunks get
	 * '0', which later reads as no blob.
	 */
	private void upgradeToBlobs(PersistentSession ps)
		throws PersistentBusObjStateException {
		int theConfiguredDbms = this.getConfiguredDbms();
		CxVector parms = new CxVector();
		CxVector msgVec = new CxVector();
		byte nullByte[] = { 0 };
		String sarg1 = null;
		String sarg2 = null;
		PersistentBusObjState currPBOS = null;

		try {
			if (theConfiguredDbms == 1) {
				sarg1 = " messageChunk != '' ";
				sarg2 = " messageChunk = '' ";
			} else if ( theConfiguredDbms == 3) {
				 sarg1 = " messageChunk is not null ";
				 sarg2 = " messageChunk is null ";
			}

			ps.executeImmediate(
				"select * from "
					+ MESSAGE_TABLE_NAME
					+ " where "
					+ sarg1
					+ " order by stateOwnerName, "
					+ " connectorName, queueIndex, messageIndex");

			// reconstituteMsgChunks consumes the result now open on ps before the registrations
			// and deletes below reuse the session.
			reconstituteMsgChunks(ps, msgVec);

			if (msgVec.size() > 0) {
				PersistentBlob blobHelper =
					new PersistentBlob("CxWipBlobs");
				blobHelper.initAccessors();
				blobHelper.registerAccessors(ps);
				// The first carrier is used only to register the accessors; carriers have no
				// accessor names or SQL of their own, so both init methods run first.
				currPBOS = (PersistentBusObjState) msgVec.firstElement();
				currPBOS.initAccessors();
				currPBOS.registerAccessors(ps);
				currPBOS.initSpecialAccessors();
				currPBOS.registerSpecialAccessors(ps);

				currPBOS = null;
				for (Enumeration enumeration = msgVec.elements();
					enumeration.hasMoreElements();
					) {
					currPBOS = (PersistentBusObjState) enumeration.nextElement();
					parms.removeAllElements();
					parms.addElement(currPBOS.stateOwnerName);
					parms.addElement(currPBOS.connectorName);
					parms.addElement(new Integer(currPBOS.queueIndex));
					// Deletes every chunk row of the key before inserting the single replacement
					// row.
					ps.executeImmediate(
						"delete from "
							+ MESSAGE_TABLE_NAME
							+ " where stateOwnerName = ? "
							+ " and connectorName = ?"
							+ " and queueIndex = ?",
						parms);

					currPBOS.blobID =
						blobHelper.createBLOB(
								ps,
							currPBOS.stateMessage);

					parms.removeAllElements();
					parms.addElement(new Integer(0));
					parms.addElement(Long.toString(currPBOS.blobID));
					parms.addElement(currPBOS.stateOwnerName);
					parms.addElement(currPBOS.connectorName);
					parms.addElement(new Integer(currPBOS.queueIndex));
					ps.doService(INSERT_STATE_MESSAGE, parms);

					currPBOS = null;
				}
			}
			// Replacement rows carry a blob id, so only rows still matching sarg2 change.
			ps.executeImmediate(
				"update "
					+ MESSAGE_TABLE_NAME
					+ " set messageChunk = '0' " + "where " + sarg2);
		}
		catch (InterchangeExceptions ie) {
			CxVector errorParms = new CxVector(2);
			errorParms.addElement(MESSAGE_TABLE_NAME);
			errorParms.addElement(ie.getMessage());
			throw new PersistentBusObjStateException(
				CxContext.msgs.generateMsg(2164, 6, errorParms));
		}
	}

	/**
	 * Groups consecutive result rows by key: a row with the same owner, connector and queue index
	 * as the current carrier appends its chunk, and any other row starts a new carrier. This
	 * relies on the key ordering of the query in upgradeToBlobs; rows for keys a, a, b give two
	 * carriers.
	 */
	private void reconstituteMsgChunks(
		PersistentSession ps,
		CxVector returnMsgs)
		throws PersistentBusObjStateException {
		CxVector currentRow = null;
		PersistentBusObjState currPBOS = null;

		try {
			while (ps.hasMoreElements()) {
				currentRow = (CxVector) ps.nextElement();
				if (currPBOS != null
					&& rowIsForMsgObject(currPBOS, currentRow)) {
					currPBOS.appendChunkToStateMessage(currentRow);
				}
				else {
					currPBOS = new PersistentBusObjState(currentRow, true);
					returnMsgs.addElement(currPBOS);
				}
			}
		}
		catch (PersistentSessionException pse) {
			CxVector errorParms = new CxVector(2);
			errorParms.addElement(MESSAGE_TABLE_NAME);
			errorParms.addElement(pse.getMessage());
			throw new PersistentBusObjStateException(
				CxContext.msgs.generateMsg(2164, 6, errorParms));
		}
		catch (ArrayIndexOutOfBoundsException aioobex) {
			CxVector errorParms = new CxVector(2);
			errorParms.addElement(MESSAGE_TABLE_NAME);
			errorParms.addElement(aioobex.getMessage());
			throw new PersistentBusObjStateException(
				msg.generateMsg(2164, 6, errorParms));
		}
	}

	/**
	 * Appends chunk text from column 1, dropping one trailing DELIM; only rows after a key's first
	 * pass through here, since the first chunk is kept as read by mapMsgFromVector.
	 */
	private void appendChunkToStateMessage(CxVector fromVector)
		throws PersistentBusObjStateException {

		try {
			String buffer = (String) fromVector.elementAt(1);
            int size = buffer.length();
            if (buffer.charAt(size-1) == DELIM.charAt(0))
                buffer = buffer.substring(0,size-1);
			stateMessage = stateMessage + buffer;
		}
		catch (ArrayIndexOutOfBoundsException aioobex) {
			throw new PersistentBusObjStateException(
				CxContext.msgs.generateMsg(
					2164,
					7,
					MESSAGE_TABLE_NAME,
					aioobex.toString()));
		}
	}

	/**
	 * Compares columns 2 to 4 of a message row, which are owner, connector and queue index, with
	 * the carrier's key.
	 */
	private boolean rowIsForMsgObject(
		PersistentBusObjState pbos,
		CxVector fromVector)
		throws PersistentBusObjStateException {
		int currIndex = 2;
		String stateOwnerName_ = null;
		String connectorName_ = null;
        int queueIndex_ = 0;

		try {
			stateOwnerName_ = (String) fromVector.elementAt(currIndex++);
			connectorName_ = (String) fromVector.elementAt(currIndex++);
			queueIndex_ = ((Integer) fromVector.elementAt(currIndex++)).intValue();
		}
		catch (ArrayIndexOutOfBoundsException aioobex) {
			throw new PersistentBusObjStateException(
				CxContext.msgs.generateMsg(
					2164,
					7,
					MESSAGE_TABLE_NAME,
					aioobex.toString()));
		}
		if (connectorName_.equals(pbos.connectorName)
			&& stateOwnerName_.equals(pbos.stateOwnerName)
			&& queueIndex_ == pbos.getQueueIndex()) {
			return true;
		}
		return false;
	}

}
