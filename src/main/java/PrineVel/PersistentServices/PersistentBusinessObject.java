package PrineVel.PersistentServices;

import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.DelimBasedStringMessage;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.DuplicateAccessorException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentBlobException;
import PrineVel.Exceptions.PersistentBusObjStateException;
import PrineVel.Exceptions.PersistentBusinessObjectException;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.SerializationVersionFormatException;
import PrineVel.Exceptions.TempPersistentEntityException;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.RecoveryData;
import PrineVel.StringMessage;
import PrineVel.WIPServices.MsgContext;

import GalnoBex.ISQLException;
import GalnoBex.Iconnection;
import GalnoBex.IconnectionOperations;

import Server.TransactionServices.TransactionContext;

import java.util.Enumeration;
import java.util.Vector;

public class PersistentBusinessObject extends TemporaryPersistentEntity {

	private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

	private String busObjName; // name of the persisted busobj

	private String connectorName = ""; // connector (port) for which busobj is

	private String collaborationName = ""; // for matching all transactional
	// busobjs that qualify for compen pass

	private String scenarioName = "";

	private byte[] messageContext; // raw message context, if any

	private String stringifiedBusObj; // busobj content as read back, possibly big

	private int queueIndex; // position in the owner's queue

	private long blobID; // reference for foreign BLOB uses

	private int busObjType; // for retrieval selection criteria -- action obj

	// state, memory state, comp obj

	private int sessionPool; // pool the connections are taken from

	private int eventSeqKey; // log sequence num of persisted event storage

	private int numChunks = 0; // number of chunks mapped into this busobj

	private String busobjVerb = null; // verb of the busobj persisted


	// column list of the old combined table, used when migrating its rows
	private final String oldColumnList = " busObjName, busObjType, connectorName, collaborationName, scenarioName, queueIndex, chunkIndex, chunkContent, msgContext ";

	public static final String TRAN_DB_PERSISTENT_BUSOBJS_TABLE = "CxPersistBusObjs";

	public static final String TRAN_DB_PERSISTENT_BUSOBJS_INDEX = "PersistBusObjIndex";

	public static final String TRAN_DB_PERSISTENT_COMP_BUSOBJS_TABLE = "CxCompBusObjs";

	public static final String TRAN_DB_PERSISTENT_COMP_BUSOBJS_INDEX = "CompBusObjIndex";

	public static final String TRAN_DB_PERSISTENT_COMP_STATE_BUSOBJS_TABLE = "CxCStateBusObjs";

	public static final String TRAN_DB_PERSISTENT_COMP_STATE_BUSOBJS_INDEX = "CStateBusObjIndex";

	public static final String TRAN_DB_PERSISTENT_ACT_STATE_BUSOBJS_TABLE = "CxAStateBusObjs";

	public static final String TRAN_DB_PERSISTENT_ACT_STATE_BUSOBJS_INDEX = "AStateBusObjIndex";

	public static final CxVersion TRAN_DB_PERSISTENT_ACT_STATE_BUSOBJS_VERSION_NUMBER = new CxVersion( 4, 2, 0);

	public static final CxVersion TRAN_DB_PERSISTENT_COMP_STATE_BUSOBJS_VERSION_NUMBER = new CxVersion( 4, 2, 0);

	public static final CxVersion TRAN_DB_PERSISTENT_COMP_BUSOBJS_VERSION_NUMBER = new CxVersion( 4, 2, 0);

	public static final String WIPS_DB_PERSISTENT_BUSOBJS_TABLE = "CxWIPObjects";

	public static final String WIPS_DB_PERSISTENT_BUSOBJS_INDEX = "WIPObjectIndex";

	public static final String WIPS_DB_PERSISTENT_BUSOBJS_INDEX2 = "WIPObjectIndex2";

	public static final CxVersion WIPS_DB_PERSISTENT_BUSOBJS_VERSION_NUMBER = new CxVersion( 4, 2, 0);

	private static final String upgradeNoVerbStr = "upgraded_noverb";

	private static final String TEMP_DBMS_MAX_LONG_NAME_ATTRIBUTE = "varchar(255)";

	private static final String TEMP_DBMS_MAX_LONG_NAME_ATTRIBUTE_SQL_SERVER = "nvarchar(255)";

	// table holding the blobs of this subsystem
	private String blobTableName;


	private final static String DELIM = "\u0005"; // <ctrl>E, trailing chunk delimiter

	// for nested subqueries, the substitution string that returns the
	// blob id for a particular connector name/queue index pairing --
	// this is very dbms dependent
	private String SQUERY_THIS_BUSOBJ;

	private String SQUERY_ALL_BUSOBJS_FOR_COMPEN;

	private String SQUERY_ALL_BUSOBJS_FOR_COLLAB;

	private String SQUERY_ALL_BUSOBJS_FOR_SCENARIO;

	private String SQUERY_BUSOBJS_FOR_CONNECTOR_AND_SCENARIO;

	private boolean subQueriesInitialized = false;

	private static String CONTENT_TO_BLOBID_STR; // numeric converter for

	// chunkContent col

	private static String subSystem; // processing component

	// (transaction/event) for logs and exceptions

	// name used when only a message context is stored
	public static final String WIP_MSG_CONTEXT_NAME = "WIPMsgContext";


	// business object types
	public static final int BUSOBJ_TYPE_ACTION_OBJECT_STATE = 1;

	public static final int BUSOBJ_TYPE_COMPENSATION_OBJECT_STATE = 2;

	public static final int BUSOBJ_TYPE_COMPENSATION_OBJECT = 3;

	public static final int BUSOBJ_TYPE_COMPENSATION_MEM_STATE_UPDATE = 4;

	public static final int BUSOBJ_TYPE_WIP_OBJECT = 5;

	public static final String NULL_COLLAB_NAME = " ";

	public static final String NULL_SCENARIO_NAME = " ";

	private static final int MESSAGE_CONTENT_INDEX = 7; // column index of chunkContent


	// names and SQL of the special accessors

	private String DEL_ALL_BUSOBJS_FOR_COLLAB;

	private String DEL_ALL_BUSOBJS_FOR_COLLAB_ACCESSOR;

	private String DEL_ALL_BUSOBJS_FOR_SCENARIO;

	private String DEL_ALL_BUSOBJS_FOR_SCENARIO_ACCESSOR;

	private String FIND_BUSOBJS_FOR_CONNECTOR;

	private String FIND_BUSOBJS_FOR_CONNECTOR_ACCESSOR;

	private String HIGHEST_QUEUE_INDEX_FOR_CONNECTOR;

	private String HIGHEST_QUEUE_INDEX_FOR_CONNECTOR_ACCESSOR;

	private String HIGHEST_QUALIFIED_QUEUE_INDEX_FOR_CONNECTOR;

	private String HIGHEST_QUALIFIED_QUEUE_INDEX_FOR_CONNECTOR_ACCESSOR;

	private String HIGHEST_QUEUE_INDEX_FOR_COLLAB;

	private String HIGHEST_QUEUE_INDEX_FOR_COLLAB_ACCESSOR;

	private String GET_THIS_BUSOBJ;

	private String GET_THIS_BUSOBJ_ACCESSOR;

	private String DEL_THIS_BUSOBJ;

	private String DEL_THIS_BUSOBJ_ACCESSOR;

	private String RETRIEVE_BUSOBJS_FOR_SCENARIO;

	private String RETRIEVE_BUSOBJS_FOR_SCENARIO_ACCESSOR;

	private String DEL_ALL_BUSOBJS_FOR_COMPEN;

	private String DEL_ALL_BUSOBJS_FOR_COMPEN_ACCESSOR;

	private String UPDATE_FAILED_EVENT;

	private String UPDATE_FAILED_EVENT_ACCESSOR;

	private String FIND_QIDXS_FOR_CONNECTOR;

	private String FIND_QIDXS_FOR_CONNECTOR_ACCESSOR;

	private String COUNT_ALL_BUSOBJ;

	private String COUNT_ALL_BUSOBJ_ACCESSOR;

	private String GET_RECOVERY_DATA;

	private String GET_RECOVERY_DATA_ACCESSOR;

	private String RETRIEVE_STATES;

	private String RETRIEVE_STATES_ACCESSOR;

	private String WRITE_WIPOBJECTS;

	private String WRITE_WIPOBJECTS_ACCESSOR;

	private String businessObjectString; // serialized busobj


	/**
	 * Constructor with table name
	 * 
	 * @param tableName
	 *            The name of the table in the target database to persist the
	 *            information to.
	 */
	public PersistentBusinessObject(String tableName) {
		if ((tableName.equals(TRAN_DB_PERSISTENT_BUSOBJS_TABLE))
		    || (tableName.equals(TRAN_DB_PERSISTENT_COMP_BUSOBJS_TABLE))
		    || (tableName.equals(TRAN_DB_PERSISTENT_COMP_STATE_BUSOBJS_TABLE))
		    || (tableName.equals(TRAN_DB_PERSISTENT_ACT_STATE_BUSOBJS_TABLE))) {
			sessionPool = 1;
			blobTableName = "CxTransBlobs";
			subSystem = "transaction";
		}
		else if (tableName.equals(WIPS_DB_PERSISTENT_BUSOBJS_TABLE)){
				sessionPool = 0;
				blobTableName = "CxWipBlobs";
				subSystem = "event management";
		} else {
			System.out.println(" ***** Unsupported table name: " + tableName);
		}
		myTableName = tableName;
		initAccessors(true);
		initSpecialAccessors(true);
	} // end of PersistentBusinessObject(String)


	/**
	 * Constructor with table name, business object itself, type of object it
	 * is, and whether the write happens at this time. If writeIt = false, user
	 * is responsible for explicitly calling write on this object.
	 * 
	 * @param busObj
	 *            The business object to be persisted.
	 * @param busObjType
	 *            The type of the object to be persisted.
	 * @param connectorName
	 *            The connector for which the object is being persisted.
	 * @param collaborationName
	 *            The Collaboration for which the object is being persisted.
	 * @param scenarioName
	 *            The Scenario for which the object is being persisted.
	 * @param writeIt
	 *            Boolean value indicates whether object is to be written to DB
	 *            at this time.
	 * @throws PersistentBusinessObjectException
	 *             Thrown whenever an issue occurrs when instantiating this
	 *             object.
	 */
	public PersistentBusinessObject(String tableName, BusinessObject busObj, int busObjType, String connectorName,
			String collaborationName, String scenarioName, boolean writeIt) throws PersistentBusinessObjectException {
		this(tableName);
		if (!TransactionContext.isValidBusObjType(busObjType)) {
			PersistentBusinessObjectException e = new PersistentBusinessObjectException(msg.generateMsg(7035, 6,
			    new Integer(busObjType).toString()));
			e.printStackTrace();
			throw e;
		}
		init(busObj, busObjType, connectorName, collaborationName, scenarioName, 0);
		if (writeIt) {
			write();
		}
	} // end of PersistentBusinesObject(busObj, busObjType, etc.,

	// writeIt)


	/**
	 * Constructor that initializes the object and writes it at once in its
	 * own transaction.
	 * 
	 * @param busObj
	 *            The business object to be persisted.
	 * @param busObjType
	 *            The type of the object to be persisted.
	 * @param connectorName
	 *            The connector for which the object is being persisted.
	 * @param collaborationName
	 *            The Collaboration for which the object is being persisted.
	 * @param scenarioName
	 *            The Scenario for which the object is being persisted.
	 * @param queueIndex
	 *            The order in which this object was added to the Connector
	 *            Queue.
	 * @throws PersistentBusinessObjectException
	 *             Thrown whenever an issue occurrs when instantiating this
	 *             object.
	 */
	public PersistentBusinessObject(String tableName, BusinessObject busObj, int busObjType, String connectorName,
			String collaborationName, String scenarioName, int queueIndex) throws PersistentBusinessObjectException {

		this(tableName);

		init(busObj, busObjType, connectorName, collaborationName, scenarioName, queueIndex);

		write();
	}
	
		/**
	 * Constructor that initializes the object and writes it at once with the
	 * given session.
	 * 
	 * @param busObj
	 *            The business object to be persisted.
	 * @param busObjType
	 *            The type of the object to be persisted.
	 * @param connectorName
	 *            The connector for which the object is being persisted.
	 * @param collaborationName
	 *            The Collaboration for which the object is being persisted.
	 * @param scenarioName
	 *            The Scenario for which the object is being persisted.
	 * @param queueIndex
	 *            The order in which this object was added to the Connector
	 *            Queue.
	 * @param ps
	 *            The session the write is done with.
	 * @throws PersistentBusinessObjectException
	 *             Thrown whenever an issue occurrs when instantiating this
	 *             object.
	 */
	public PersistentBusinessObject(String tableName, BusinessObject busObj, int busObjType, String connectorName,
			String collaborationName, String scenarioName, int queueIndex, PersistentSession ps)
			throws PersistentBusinessObjectException {

		this(tableName);

		init(busObj, busObjType, connectorName, collaborationName, scenarioName, queueIndex);

		write(ps); 
	}

	private PersistentBusinessObject(String tableName, CxVector fromVector) throws PersistentBusinessObjectException {
		this(tableName);
		mapChunksFromVector(fromVector);
	}


	/*
	 * For initialization.
	 * 
	 * @param busObj The business object to be persisted.
	 * 
	 * @param busObjType The type of the object to be persisted.
	 * 
	 * @param connectorName The connector for which the object is being
	 * persisted.
	 * 
	 * @param collaborationName The Collaboration for which the object is being
	 * persisted.
	 * 
	 * @param scenarioName The Scenario for which the object is being persisted.
	 * 
	 * @param queueIndex The order in which this object was added to the
	 * Connector Queue.
	 */
	public void init(BusinessObject busObj, int busObjType, String connectorName, String collaborationName,
			String scenarioName, int queueIndex) {
		busObjName = busObj.getName();
		this.busObjType = busObjType;
		businessObjectString = busObj.toStringMessage().toString();
		this.connectorName = connectorName;
		this.collaborationName = collaborationName;
		this.scenarioName = scenarioName;
		this.queueIndex = queueIndex;
	} // end of init( busObj, busObjType, collabName, ...)


	/**
	 * Accessors for all persistence functions for this datatype.
	 */
	public void initAccessors() {
		initAccessors(false);
	} // end of initAccessors()


	private void initAccessors(boolean initOnlyAccessorNames) {
		// set "name" strings for this subsystem, and all possible tables

		if ((myTableName.equals(TRAN_DB_PERSISTENT_COMP_BUSOBJS_TABLE))
		    || (myTableName.equals(TRAN_DB_PERSISTENT_COMP_STATE_BUSOBJS_TABLE))
		    || (myTableName.equals(TRAN_DB_PERSISTENT_ACT_STATE_BUSOBJS_TABLE))) {
			subsystemDbms = "DBMS_NAME";
			subsystemName = "TRANSACTIONS";
		}
		else if (myTableName.equals(WIPS_DB_PERSISTENT_BUSOBJS_TABLE)){
			subsystemDbms = "DBMS_NAME";
			subsystemName = "EVENT_MANAGEMENT";
		}

		UPDATE = "PUpdate" + myTableName;
		DELETE = "PDelete" + myTableName;
		WRITE = "PWrite" + myTableName;
		RETRIEVE = "PRetrieve" + myTableName;
		PREDICATE_RETRIEVE = "PredRet" + myTableName;

		if (initOnlyAccessorNames) {
			return;
		}

		RETRIEVE_ACCESSOR = "select * from " + myTableName
		    + " where busObjType = ? and collaborationName = ?  order by scenarioName, queueIndex";
		RETRIEVE_ACCESSOR_WITH_PREDICATE = "select * from " + myTableName
		    + " where busObjName = ? and busObjType = ? and connectorName = ? and "
		    + "collaborationName = ? and scenarioName = ? order by queueIndex";
		WRITE_ACCESSOR = "insert into " + myTableName + " values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
		// update assumes busobj doesn't change
		UPDATE_ACCESSOR = "update " + myTableName + " set chunkContent = ?"
		    + " where busObjName = ? and busObjType = ? and connectorName = ? "
		    + "and collaborationName = ? and scenarioName = ? and queueIndex = ? ";
		DELETE_ACCESSOR = "delete from " + myTableName
		    + " where busObjName = ? and connectorName = ? and scenarioName = ?";
	} // end of initAccessors( initOnlyAccessorNames)


	// SPECIAL ACCESSORS FOR THIS SUBSYSTEM
	// strings built and needing registry with session instance
	public void initSpecialAccessors() {
		initSpecialAccessors(false);
	} // end of initSpecialAccessors()


	private void initSpecialAccessors(boolean initOnlyAccessorNames) {
		// set "name" strings for this subsystem

		DEL_ALL_BUSOBJS_FOR_COLLAB = "PDelAllCollab" + myTableName;
		DEL_ALL_BUSOBJS_FOR_SCENARIO = "PDelAllScen" + myTableName;
		GET_THIS_BUSOBJ = "PGetBusObj" + myTableName;
		DEL_THIS_BUSOBJ = "PDelBusObj" + myTableName;
		HIGHEST_QUEUE_INDEX_FOR_CONNECTOR = "PHQIC" + myTableName;
		HIGHEST_QUALIFIED_QUEUE_INDEX_FOR_CONNECTOR = "PHQQIC" + myTableName;
		HIGHEST_QUEUE_INDEX_FOR_COLLAB = "PBusObjHQIL" + myTableName;
		RETRIEVE_BUSOBJS_FOR_SCENARIO = "PRetBusObjScen" + myTableName;
		FIND_BUSOBJS_FOR_CONNECTOR = "PGetForConn" + myTableName;
		DEL_ALL_BUSOBJS_FOR_COMPEN = "PDelAllCompen" + myTableName;
		UPDATE_FAILED_EVENT = "PUpdFailedEvent" + myTableName;
		FIND_QIDXS_FOR_CONNECTOR = "PGetQidx" + myTableName;
		COUNT_ALL_BUSOBJ = "PCountAllBusObj" + myTableName;
		GET_RECOVERY_DATA = "PRecoveryData";
		WRITE_WIPOBJECTS = "PWriteWIP";

		if (initOnlyAccessorNames) {
			return;
		}

		// now set "accessor" strings for this table

		DEL_ALL_BUSOBJS_FOR_COLLAB_ACCESSOR = "delete from " + myTableName + " where collaborationName = ?";
		DEL_ALL_BUSOBJS_FOR_SCENARIO_ACCESSOR = "delete from " + myTableName
		    + " where scenarioName = ? and collaborationName = ?";
		GET_THIS_BUSOBJ_ACCESSOR = "select * from " + myTableName + " where connectorName = ? and queueIndex = ?";
		FIND_BUSOBJS_FOR_CONNECTOR_ACCESSOR = "select * from " + myTableName
		    + " where connectorName = ? order by queueIndex";
		DEL_THIS_BUSOBJ_ACCESSOR = "delete from " + myTableName
		    + " where connectorName = ? and queueIndex = ?";
		HIGHEST_QUEUE_INDEX_FOR_CONNECTOR_ACCESSOR = "select max(queueIndex) from " + myTableName
		    + " where connectorName = ?";
		HIGHEST_QUALIFIED_QUEUE_INDEX_FOR_CONNECTOR_ACCESSOR = "select max(queueIndex) from " + myTableName
		    + " where connectorName = ? and queueIndex < ?";
		HIGHEST_QUEUE_INDEX_FOR_COLLAB_ACCESSOR = "select max(queueIndex) from " + myTableName
		    + " where collaborationName = ? and scenarioName = ?";
		RETRIEVE_BUSOBJS_FOR_SCENARIO_ACCESSOR = "select * from " + myTableName
		    + " where busObjType = ? and collaborationName = ? and scenarioName = ? order by queueIndex";
		// single busobjs to delete
		DEL_ALL_BUSOBJS_FOR_COMPEN_ACCESSOR = "delete from " + myTableName
		    + " where collaborationName = ? and scenarioName = ? and queueIndex = ?";
		UPDATE_FAILED_EVENT_ACCESSOR = "update " + myTableName
		    + " set busObjName = ? , busObjVerb = ? where connectorName = ? and queueIndex = ?";
		FIND_QIDXS_FOR_CONNECTOR_ACCESSOR = "select queueIndex from " + myTableName
		    + " where connectorName = ? order by queueIndex";
		COUNT_ALL_BUSOBJ_ACCESSOR = "select count(*) from " + myTableName;
		GET_RECOVERY_DATA_ACCESSOR = "select queueIndex, msgContext, eventSeqKey from "+ WIPS_DB_PERSISTENT_BUSOBJS_TABLE+ " where connectorName = ? order by queueIndex";
		WRITE_WIPOBJECTS_ACCESSOR = "insert into "+ WIPS_DB_PERSISTENT_BUSOBJS_TABLE +" values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
	} // end of initSpecialAccessors( initOnlyAccessorNames)


	/**
	 * Registration for special accessors, unique to this table class.<br>
	 * Accessors that are already registered are silently left as they are.
	 * 
	 * @param ps
	 *            Instance of PersistentSession.
	 * @throws PersistentBusinessObjectException
	 *             A wrapped abstraction of a PersistentSessionException.
	 */
	public void registerSpecialAccessors(PersistentSession ps) throws PersistentBusinessObjectException {
		try {
			ps.registerAccessor(HIGHEST_QUEUE_INDEX_FOR_CONNECTOR, HIGHEST_QUEUE_INDEX_FOR_CONNECTOR_ACCESSOR);
			ps.registerAccessor(HIGHEST_QUALIFIED_QUEUE_INDEX_FOR_CONNECTOR,
			    HIGHEST_QUALIFIED_QUEUE_INDEX_FOR_CONNECTOR_ACCESSOR);
			ps.registerAccessor(HIGHEST_QUEUE_INDEX_FOR_COLLAB, HIGHEST_QUEUE_INDEX_FOR_COLLAB_ACCESSOR);
			ps.registerAccessor(FIND_BUSOBJS_FOR_CONNECTOR, FIND_BUSOBJS_FOR_CONNECTOR_ACCESSOR);
			ps.registerAccessor(DEL_ALL_BUSOBJS_FOR_COLLAB, DEL_ALL_BUSOBJS_FOR_COLLAB_ACCESSOR);
			ps.registerAccessor(DEL_ALL_BUSOBJS_FOR_SCENARIO, DEL_ALL_BUSOBJS_FOR_SCENARIO_ACCESSOR);
			ps.registerAccessor(GET_THIS_BUSOBJ, GET_THIS_BUSOBJ_ACCESSOR);
			ps.registerAccessor(DEL_THIS_BUSOBJ, DEL_THIS_BUSOBJ_ACCESSOR);
			ps.registerAccessor(RETRIEVE_BUSOBJS_FOR_SCENARIO, RETRIEVE_BUSOBJS_FOR_SCENARIO_ACCESSOR);
			ps.registerAccessor(DEL_ALL_BUSOBJS_FOR_COMPEN, DEL_ALL_BUSOBJS_FOR_COMPEN_ACCESSOR);
			ps.registerAccessor(UPDATE_FAILED_EVENT, UPDATE_FAILED_EVENT_ACCESSOR);
			ps.registerAccessor(FIND_QIDXS_FOR_CONNECTOR, FIND_QIDXS_FOR_CONNECTOR_ACCESSOR);
			ps.registerAccessor(COUNT_ALL_BUSOBJ, COUNT_ALL_BUSOBJ_ACCESSOR);
			ps.registerAccessor(GET_RECOVERY_DATA, GET_RECOVERY_DATA_ACCESSOR);
			ps.registerAccessor(WRITE_WIPOBJECTS, WRITE_WIPOBJECTS_ACCESSOR);
		} catch (DuplicateAccessorException e) {
			// leaves existing accessor intact
		} catch (PersistentSessionException e) {
			throw new PersistentBusinessObjectException(e.getExceptionObject());
		}
	} // end of registerSpecialAccessors( session)


	private void initSubQueryStrings() {

		if (!subQueriesInitialized) {

			int theConfiguredDbms = getConfiguredDbms();

			// chunkContent holds the blob id as text; convert it to a number
			if (theConfiguredDbms == 1) {
				CONTENT_TO_BLOBID_STR = "CONVERT(numeric, chunkContent)";
			} else if (theConfiguredDbms == 3) {
				CONTENT_TO_BLOBID_STR = "TO_NUMBER(chunkContent)";
			} else if (theConfiguredDbms == 4) {
				CONTENT_TO_BLOBID_STR = "CAST(chunkContent as SERIAL8) ";
			} else if (theConfiguredDbms == 5) {
				CONTENT_TO_BLOBID_STR = "INT(chunkContent) ";
			}

			SQUERY_THIS_BUSOBJ = " = (select " + CONTENT_TO_BLOBID_STR + " from " + myTableName
			    + " where connectorName = ? and queueIndex = ?)";

			// for similarly qualified busobjs
			SQUERY_ALL_BUSOBJS_FOR_COMPEN = " in (select " + CONTENT_TO_BLOBID_STR + " from " + myTableName
			    + " where collaborationName = ? and scenarioName = ? and queueIndex = ?)";

			SQUERY_ALL_BUSOBJS_FOR_COLLAB = " in (select " + CONTENT_TO_BLOBID_STR + " from " + myTableName
			    + " where collaborationName = ?)";

			SQUERY_ALL_BUSOBJS_FOR_SCENARIO = " in (select " + CONTENT_TO_BLOBID_STR + " from " + myTableName
			    + " where scenarioName = ? and collaborationName = ?)";

			SQUERY_BUSOBJS_FOR_CONNECTOR_AND_SCENARIO = " in (select " + CONTENT_TO_BLOBID_STR + " from "
			    + myTableName + " where " + "busObjName = ? and connectorName = ? and scenarioName = ?)";
			this.subQueriesInitialized = true;
		}
	}

	private void dropExistingIndices(PersistentSession ps) throws PersistentBusinessObjectException {

		String myIndexName = null;

		try {

			if (myTableName.equals(TRAN_DB_PERSISTENT_COMP_BUSOBJS_TABLE)) {
				myIndexName = TRAN_DB_PERSISTENT_COMP_BUSOBJS_INDEX;
			} else if (myTableName.equals(TRAN_DB_PERSISTENT_COMP_STATE_BUSOBJS_TABLE)) {
				myIndexName = TRAN_DB_PERSISTENT_COMP_STATE_BUSOBJS_INDEX;
			} else if (myTableName.equals(TRAN_DB_PERSISTENT_ACT_STATE_BUSOBJS_TABLE)) {
				myIndexName = TRAN_DB_PERSISTENT_ACT_STATE_BUSOBJS_INDEX;
			} else if (myTableName.equals(WIPS_DB_PERSISTENT_BUSOBJS_TABLE)) {
				myIndexName = WIPS_DB_PERSISTENT_BUSOBJS_INDEX;
			}

			if (TemporaryPersistentEntity.getConfiguredDbms() == 1) {
				if (myTableName.equals(WIPS_DB_PERSISTENT_BUSOBJS_TABLE)) {
					if (ps.existsIndex(null, myTableName, WIPS_DB_PERSISTENT_BUSOBJS_INDEX2)) {
						ps.executeImmediate("drop index " + myTableName + "." + WIPS_DB_PERSISTENT_BUSOBJS_INDEX2);
					}
				}

				if (ps.existsIndex(null, myTableName, myIndexName)) {
					ps.executeImmediate("drop index " + myTableName + "." + myIndexName);
				}
			}
		} catch (PersistentSessionException pse) {
			throw new PersistentBusinessObjectException(msg.generateMsg(2139, 6, pse.getMessage()));
		}
	}

	private void addNewIndices(PersistentSession ps) throws PersistentBusinessObjectException {

		String myIndexName = null;

		try {

			if (myTableName.equals(TRAN_DB_PERSISTENT_COMP_BUSOBJS_TABLE)) {
				myIndexName = TRAN_DB_PERSISTENT_COMP_BUSOBJS_INDEX;
			} else if (myTableName.equals(TRAN_DB_PERSISTENT_COMP_STATE_BUSOBJS_TABLE)) {
				myIndexName = TRAN_DB_PERSISTENT_COMP_STATE_BUSOBJS_INDEX;
			} else if (myTableName.equals(TRAN_DB_PERSISTENT_ACT_STATE_BUSOBJS_TABLE)) {
				myIndexName = TRAN_DB_PERSISTENT_ACT_STATE_BUSOBJS_INDEX;
			} else if (myTableName.equals(WIPS_DB_PERSISTENT_BUSOBJS_TABLE)) {
				myIndexName = WIPS_DB_PERSISTENT_BUSOBJS_INDEX;
			}

			if (myTableName.equals(WIPS_DB_PERSISTENT_BUSOBJS_TABLE)) {
				if (!ps.existsIndex(null, myTableName, WIPS_DB_PERSISTENT_BUSOBJS_INDEX2)) {
					ps.executeImmediate("create unique index " + WIPS_DB_PERSISTENT_BUSOBJS_INDEX2 + " on "
					    + myTableName + " (connectorName, queueIndex)");
				}
			}

		if (!ps.existsIndex(null, myTableName, myIndexName)) {
				if (TemporaryPersistentEntity.getConfiguredDbms() == 1) {
				ps.executeImmediate("create unique clustered index " + myIndexName + " on " + myTableName
				    + "(busObjName, busObjType, " + " connectorName, scenarioName, queueIndex)");
				} else if (TemporaryPersistentEntity.getConfiguredDbms() == 3 ||
					       TemporaryPersistentEntity.getConfiguredDbms() == 5) {
					ps.executeImmediate("create unique index " + myIndexName + " on " + myTableName
				    + "(busObjName, busObjType, " + " connectorName, scenarioName, queueIndex)");
				}
			}
		} catch (PersistentSessionException pse) {
			throw new PersistentBusinessObjectException(msg.generateMsg(2139, 6, pse.getMessage()));
		}
	}

	/**
	 * Creates the table and its indices and records the table version.
	 * 
	 * @param ps
	 *            Instance of the PersistentSession object.
	 */
	public void createSchema(PersistentSession ps) 
	throws PersistentBusinessObjectException, TempPersistentEntityException {

		try {
			String myIndexName = null;
			CxVersion myVersionNumber = null;

			CxContext.log.logMsg(CxContext.msgs.generateMsg(5029, 5, subSystem, myTableName));

			if (myTableName.equals(TRAN_DB_PERSISTENT_COMP_BUSOBJS_TABLE)) {
				myIndexName = TRAN_DB_PERSISTENT_COMP_BUSOBJS_INDEX;
				myVersionNumber = TRAN_DB_PERSISTENT_COMP_BUSOBJS_VERSION_NUMBER;
			} else if (myTableName.equals(TRAN_DB_PERSISTENT_COMP_STATE_BUSOBJS_TABLE)) {
				myIndexName = TRAN_DB_PERSISTENT_COMP_STATE_BUSOBJS_INDEX;
				myVersionNumber = TRAN_DB_PERSISTENT_COMP_STATE_BUSOBJS_VERSION_NUMBER;
			} else if (myTableName.equals(TRAN_DB_PERSISTENT_ACT_STATE_BUSOBJS_TABLE)) {
				myIndexName = TRAN_DB_PERSISTENT_ACT_STATE_BUSOBJS_INDEX;
				myVersionNumber = TRAN_DB_PERSISTENT_ACT_STATE_BUSOBJS_VERSION_NUMBER;
			} else if (myTableName.equals(WIPS_DB_PERSISTENT_BUSOBJS_TABLE)) {
				myIndexName = WIPS_DB_PERSISTENT_BUSOBJS_INDEX;
				myVersionNumber = WIPS_DB_PERSISTENT_BUSOBJS_VERSION_NUMBER;
			}
			
			if (myTableName.equals(WIPS_DB_PERSISTENT_BUSOBJS_TABLE)) {
			createWIPTable(ps, myIndexName);
			} else if ((TemporaryPersistentEntity.getConfiguredDbms() == 1) ||
				       (TemporaryPersistentEntity.getConfiguredDbms() == 2)) {
				if (myTableName.equals(TRAN_DB_PERSISTENT_COMP_BUSOBJS_TABLE)) {
					ps.executeImmediate("create table " + myTableName + " (busObjName "
					    + "varchar(80)" + ", busObjType int, connectorName " + "varchar(80)"
					    + ", collaborationName " + "varchar(80)" + ", scenarioName "
					    + "nvarchar(255)" + ", queueIndex int, chunkIndex int, "
					    + "chunkContent nvarchar(255) null, msgContext varbinary" +
					    "(255), busobjVerb nvarchar(255) null)");
				} else {
					ps.executeImmediate("create table " + myTableName + " (busObjName "
					    + "varchar(80)" + ", busObjType int, connectorName " + "varchar(80)"
					    + ", collaborationName " + "varchar(80)" + ", scenarioName "
					    + "nvarchar(255)" + ", queueIndex int, chunkIndex int, " + "chunkContent nvarchar(255) null, msgContext "
					    + "varbinary(255), busobjVerb nvarchar(255) null)");
				}
			} else if (TemporaryPersistentEntity.getConfiguredDbms() == 3) {
				ps.executeImmediate("create table " + myTableName + " (busObjName " + "varchar(80)"
				    + ", busObjType int, connectorName " + "varchar(80)" + ", collaborationName " + "varchar(80)"
				    + ", scenarioName " + "varchar(255)" + ", queueIndex int, chunkIndex int, "
				    + "chunkContent varchar(255) null, msgContext raw" + "(255), busobjVerb varchar(255) null)");
			} else if (TemporaryPersistentEntity.getConfiguredDbms() == 4) {
				ps.executeImmediate("create table " + myTableName + " (busObjName " + "varchar(80)"
				    + ", busObjType int, connectorName " + "varchar(80)" + ", collaborationName " + "varchar(80)"
				    + ", scenarioName " + "varchar(255)" + ", queueIndex int, chunkIndex int, "
				    + "chunkContent varchar(255), msgContext varbinary" + "(255), busobjVerb varchar(255))");
			} else if (TemporaryPersistentEntity.getConfiguredDbms() == 5) {
				ps.executeImmediate("create table " + myTableName + " (busObjName "
							    + "varchar(80)" + ", busObjType int, connectorName " 
							    + "varchar(80)" + ", collaborationName " + "varchar(80)" 
							    + ", ScenarioName " + "varchar(255)" + ", queueIndex int, chunkIndex int, "
						    + "chunkContent varchar(255), msgContext varchar(255) for" +
						    " bit data, busobjVerb varchar(255))");
			} else {
				throw new PersistentBusinessObjectException(msg.generateMsg(2139, 6));
			}

			addNewIndices(ps);
			insertVersion(myTableName, myVersionNumber);
		} catch (PersistentSessionException e) {
			CxVector errorParms = new CxVector(2);
			errorParms.addElement(myTableName);
			errorParms.addElement(e.getMessage());
			throw new PersistentBusinessObjectException(msg.generateMsg(2004, 7, errorParms));
		}
	} // end of createSchema( session)


	/**
	 * Drops the table from the DB if it exists.
	 * 
	 * @param ps
	 *            Reference to the PersistentSession instance in use.
	 * @throws PersistentBusinessObjectException
	 *             For any failure to drop the table.
	 */
	public void dropSchema(PersistentSession ps) 
	throws PersistentBusinessObjectException, TempPersistentEntityException {
		try {
			if (ps.existsTable(null, myTableName)) {
				ps.executeImmediate("drop table " + myTableName);
			}
		} catch (PersistentSessionException e) {
			CxVector errorParms = new CxVector(2);
			errorParms.addElement(myTableName);
			errorParms.addElement(e.getMessage());
			throw new PersistentBusinessObjectException(msg.generateMsg(2004, 7, errorParms));
		}
	}


	/**
	 * This method is used to create a WIP objects table.
	 * 
	 * @param ps
	 *            Reference to the PersistentSession instance in use.
	 * @param myIndexName
	 *            index name.
	 * @throws PersistentBusinessObjectException
	 *             For any failure to create the table.
	 */
	private void createWIPTable(PersistentSession ps, String myIndexName)
	    throws PersistentBusinessObjectException {

		try {
			if ((TemporaryPersistentEntity.getConfiguredDbms() == 1) ||
		        (TemporaryPersistentEntity.getConfiguredDbms() == 2)) {
				ps.executeImmediate("create table " + myTableName + " (BusObjName " + "varchar(80)"
				    + ", BusObjType int, ConnectorName " + "varchar(80)" + ", CollaborationName " + "varchar(80)"
				    + ", ScenarioName " + "nvarchar(255)" + ", QueueIndex int, ChunkIndex int, "
				    + "ChunkContent nvarchar(255) null, msgContext varbinary" + "(255), busobjVerb nvarchar(255) null, "
				    + "EventSeqKey int)");
				ps.executeImmediate("create unique clustered index " + myIndexName + " on " + myTableName
				    + "(BusObjName, BusObjType, ConnectorName, ScenarioName, QueueIndex)");
			} else if (TemporaryPersistentEntity.getConfiguredDbms() == 3) {
				ps.executeImmediate("create table " + myTableName + " (BusObjName " + "varchar(80)"
				    + ", BusObjType int, ConnectorName " + "varchar(80)" + ", CollaborationName " + "varchar(80)"
				    + ", ScenarioName " + "varchar(255)" + ", QueueIndex int, ChunkIndex int, "
				    + "ChunkContent varchar(255) null, msgContext raw" + "(255), busobjVerb varchar(255) null, "
				    + "EventSeqKey int)");
				ps.executeImmediate("create unique index " + myIndexName + " on " + myTableName
				    + "(BusObjName, BusObjType,ConnectorName, ScenarioName, QueueIndex)");
			} else if (TemporaryPersistentEntity.getConfiguredDbms() == 4) {
				ps.executeImmediate("create table " + myTableName + " (BusObjName " + "varchar(80)"
				    + ", BusObjType int, ConnectorName " + "varchar(80)" + ", CollaborationName " + "varchar(80)"
				    + ", ScenarioName " + "varchar(255)" + ", QueueIndex int, ChunkIndex int, "
				    + "ChunkContent varchar(255), msgContext varbinary" + "(255), busobjVerb varchar(255), "
				    + "EventSeqKey int)");
				ps.executeImmediate("create unique cluster index " + myIndexName + " on " + myTableName
				    + "(BusObjName, BusObjType, ConnectorName, ScenarioName, QueueIndex)");
			} else if (TemporaryPersistentEntity.getConfiguredDbms() == 5) {
				ps.executeImmediate("create table " + myTableName + " (BusObjName "
								+ "varchar(80)" + ", BusObjType int, ConnectorName " 
								+ "varchar(80)" + ", CollaborationName " + "varchar(80)" 
								+ ", ScenarioName " + "varchar(255)" + ", QueueIndex int, ChunkIndex int, "
						    + "ChunkContent varchar(255), msgContext varchar(255) for" +
						    " bit data, busobjVerb varchar(255), " + "EventSeqKey int)");
				ps.executeImmediate("create unique index " + myIndexName + " on " + myTableName
								+ "(BusObjName, BusObjType,ConnectorName, ScenarioName, QueueIndex)");
			} else {
				throw new PersistentBusinessObjectException(msg.generateMsg(2139, 6));
			} 
		} catch (PersistentSessionException e) {
			CxVector errorParms = new CxVector(2);
			errorParms.addElement(myTableName);
			errorParms.addElement(e.getMessage());
			throw new PersistentBusinessObjectException(msg.generateMsg(2004, 7, errorParms));
		}
	}


	/**
	 * Upgrades the stored table from an older version to the current one.
	 * 
	 * @param ps
	 *            Reference to the PersistentSession instance in use.
	 * @throws PrineVel.Exceptions.PersistentBusinessObjectException
	 * @return boolean
	 */

	public boolean upgrade(PersistentSession ps) throws PersistentBusinessObjectException {

		boolean upgradeFlag = false; // whether there was an
		// index/column/name/syntax
		// upgrade done here
		try {

			CxVersion myVersionNumber = null;
			CxVersion storedVersion = getVersion(myTableName);

			if (myTableName.equals(TRAN_DB_PERSISTENT_BUSOBJS_TABLE)) {

				CxContext.log.logMsg(CxContext.msgs.generateMsg(5030, 5, subSystem, myTableName));

				// split the old combined table into one table per busobj type
				ps.executeImmediate("insert into " + TRAN_DB_PERSISTENT_COMP_BUSOBJS_TABLE + " select "
				    + oldColumnList + ",'" + upgradeNoVerbStr + "' from " + TRAN_DB_PERSISTENT_BUSOBJS_TABLE
				    + " where busObjType =3");
				ps.executeImmediate("insert into " + TRAN_DB_PERSISTENT_ACT_STATE_BUSOBJS_TABLE + " select "
				    + oldColumnList + ",'" + upgradeNoVerbStr + "' from " + TRAN_DB_PERSISTENT_BUSOBJS_TABLE
				    + " where busObjType =1");
				ps.executeImmediate("insert into " + TRAN_DB_PERSISTENT_COMP_STATE_BUSOBJS_TABLE
				    + " select " + oldColumnList + ",'" + upgradeNoVerbStr + "' from "
				    + TRAN_DB_PERSISTENT_BUSOBJS_TABLE + " where busObjType =2");

				upgradeToBlobs(ps, TRAN_DB_PERSISTENT_COMP_BUSOBJS_TABLE);
				upgradeToBlobs(ps, TRAN_DB_PERSISTENT_ACT_STATE_BUSOBJS_TABLE);
				upgradeToBlobs(ps, TRAN_DB_PERSISTENT_COMP_STATE_BUSOBJS_TABLE);

				deleteVersion(TRAN_DB_PERSISTENT_BUSOBJS_TABLE);

				upgradeFlag = true;

			} else {
				if (myTableName.equals(TRAN_DB_PERSISTENT_COMP_BUSOBJS_TABLE)) {
					myVersionNumber = TRAN_DB_PERSISTENT_COMP_BUSOBJS_VERSION_NUMBER;
				} else if (myTableName.equals(TRAN_DB_PERSISTENT_COMP_STATE_BUSOBJS_TABLE)) {
					myVersionNumber = TRAN_DB_PERSISTENT_COMP_STATE_BUSOBJS_VERSION_NUMBER;
				} else if (myTableName.equals(TRAN_DB_PERSISTENT_ACT_STATE_BUSOBJS_TABLE)) {
					myVersionNumber = TRAN_DB_PERSISTENT_ACT_STATE_BUSOBJS_VERSION_NUMBER;
				} else if (myTableName.equals(WIPS_DB_PERSISTENT_BUSOBJS_TABLE)){
					myVersionNumber = WIPS_DB_PERSISTENT_BUSOBJS_VERSION_NUMBER;
				}

				if ((storedVersion != null) && (storedVersion.compareTo(myVersionNumber) < 0)) {
					dropExistingIndices(ps);

					if (storedVersion.compareTo("2.0.0") < 0) {
						CxContext.log.logMsg(CxContext.msgs.generateMsg(5030, 5, subSystem, myTableName));
						upgradeToBlobs(ps, myTableName);
					}

					if ((storedVersion.compareTo("1.3.2") < 0) || (storedVersion.compareTo("2.0.0") == 0)) {
						// do update to alter table
						if ((TemporaryPersistentEntity.getConfiguredDbms() == 1) || 
						    (TemporaryPersistentEntity.getConfiguredDbms() == 2)) {
							ps.executeImmediate("alter table " + myTableName
							    + " add busobjVerb nvarchar(255) null default '" + upgradeNoVerbStr + "'");
						} else if (TemporaryPersistentEntity.getConfiguredDbms() == 3) {
							ps.executeImmediate("alter table " + myTableName
							    + " add (busObjVerb varchar(255) default '" + upgradeNoVerbStr + "')");
						} else if (TemporaryPersistentEntity.getConfiguredDbms() == 4) {
							ps.executeImmediate("alter table " + myTableName
							    + " add busObjVerb varchar(255) null default '" + upgradeNoVerbStr + "'");
						} else {
							throw new PersistentBusObjStateException(msg.generateMsg(2139, 6));
						}
					}

					// tables up to version 3.1.1 get the wider scenario name column

					if (storedVersion.compareTo("3.1.1") <= 0) {
						if (TemporaryPersistentEntity.getConfiguredDbms() == 3) {
							ps.executeImmediate("alter table " + myTableName
							    + " modify (scenarioName varchar2(255))");
						} else if (TemporaryPersistentEntity.getConfiguredDbms() == 1) {
							ps.executeImmediate("alter table " + myTableName
							    + " alter column scenarioName nvarchar (255)");
							ps.executeImmediate("alter table " + myTableName
							    + " alter column ChunkContent nvarchar ("
							    + "255"
							    + ")");
							ps.executeImmediate("alter table " + myTableName
							    + " alter column busobjVerb nvarchar ("
							    + "255"
							    + ")");
						} else if (TemporaryPersistentEntity.getConfiguredDbms() == 5) {
							// nothing to alter
						} else {
							throw new PersistentBusObjStateException(msg.generateMsg(2139, 6));
						}
					}

					if (myTableName.equals(WIPS_DB_PERSISTENT_BUSOBJS_TABLE)) {
						if (storedVersion.compareTo("4.2.0") < 0) {
							if (WIPS_DB_PERSISTENT_BUSOBJS_VERSION_NUMBER.equals(new CxVersion(4, 2, 0))) {
								setupRetrieveAccessor(ps);
								ps.doService(RETRIEVE_STATES);
								if (ps.hasMoreElements()) {
									CxVector temp1 = (CxVector) ps.nextElement();
									Integer temp2 = (Integer) temp1.firstElement();
									int count = temp2.intValue();
									if (count > 0) {
										upgradeFlag = false;
										CxVector errParams = new CxVector(1);
										errParams.addElement(WIPS_DB_PERSISTENT_BUSOBJS_TABLE);
										throw new PersistentBusinessObjectException(msg.generateMsg(2256, 7,
										    errParams));
									}
								}

								if ((TemporaryPersistentEntity.getConfiguredDbms() == 1) ||
							        (TemporaryPersistentEntity.getConfiguredDbms() == 2)) {
									ps.executeImmediate("alter table " + myTableName
									    + " add EventSeqKey int not null default 0");
								} else if (TemporaryPersistentEntity.getConfiguredDbms() == 3) {
									ps.executeImmediate("alter table " + myTableName
									    + " add EventSeqKey int default 0 not null");
								} else if (TemporaryPersistentEntity.getConfiguredDbms() == 4) {
									ps.executeImmediate("alter table " + myTableName
									    + " add EventSeqKey int default 0");
								} else if (TemporaryPersistentEntity.getConfiguredDbms() == 5) {
									ps.executeImmediate("alter table " + myTableName
												+ " add EventSeqKey int default 0");
								} else {
									throw new PersistentBusObjStateException(msg.generateMsg(2139, 6));
								}
							}
							upgradeFlag = true;
						}
					}

					// rebuild the indices dropped above
					addNewIndices(ps);
					upgradeFlag = true;
				}

				insertVersion(myTableName, myVersionNumber);

			}
		} catch (InterchangeExceptions e) {
			CxVector errorParms = new CxVector(2);
			errorParms.addElement(myTableName);
			errorParms.addElement(e.getMessage());
			throw new PersistentBusinessObjectException(msg.generateMsg(2003, 7, errorParms));
		}

		return upgradeFlag;
	} // end of upgrade( session)


	private void setupRetrieveAccessor(PersistentSession ps) throws PersistentBusinessObjectException {

		this.RETRIEVE_STATES = "PGetConnectorState";
		this.RETRIEVE_STATES_ACCESSOR = "select count(*) from "
		+ PersistentBusinessObject.WIPS_DB_PERSISTENT_BUSOBJS_TABLE
		+ " WHERE (NOT EXISTS (SELECT  CxPBusObjState.Connectorname, CxPBusObjState.QueueIndex FROM    CxPBusObjState WHERE   CxPBusObjState.connectorname = CxWIPobjects.Connectorname AND CxPBusObjState.QueueIndex = CxWIPObjects.QueueIndex)) ";

		try {
			ps.registerAccessor(RETRIEVE_STATES, RETRIEVE_STATES_ACCESSOR);
		} catch (PersistentSessionException e) {
			throw new PersistentBusinessObjectException(e.getExceptionObject());
	}
	}


	/*
	 * Moves the chunked busobj content of a table into blob storage.
	 */
	private void upgradeToBlobs(PersistentSession ps, String tableName) throws PersistentBusinessObjectException {

		int theConfiguredDbms = getConfiguredDbms();
		CxVector parms = new CxVector();
		CxVector busObjs = new CxVector(); // collection of blobby,
		// persistent busobjs
		byte[] nullByte = { 0 };
		String sarg1 = null;
		String sarg2 = null;
		PersistentBusinessObject currPersistentBusObj = null;

		try {

			if ((theConfiguredDbms == 1) || (theConfiguredDbms == 2) ||
			    (theConfiguredDbms == 4)) {
				sarg1 = " chunkContent != '' ";
				sarg2 = " chunkContent = '' ";
			} else if ((theConfiguredDbms == 3) || 
						(theConfiguredDbms == 5)) {
				sarg1 = " chunkContent is not null ";
				sarg2 = " chunkContent is null ";
			}

			ps.executeImmediate("select * from " + tableName + " where " + sarg1 + " order by busObjName,"
			    + " connectorName, collaborationName," + " scenarioName, queueIndex, chunkIndex");

			reconstituteChunks(ps, busObjs);

			if (busObjs.size() > 0) {

				PersistentBlob blobHelper = new PersistentBlob(blobTableName);

				blobHelper.initAccessors();
				blobHelper.registerAccessors(ps);

				currPersistentBusObj = (PersistentBusinessObject) busObjs.firstElement();

				currPersistentBusObj.initAccessors();
				currPersistentBusObj.registerAccessors(ps);
				currPersistentBusObj.registerSpecialAccessors(ps);

				PersistentBusinessObject tableWriter = new PersistentBusinessObject(tableName);
				tableWriter.initAccessors();
				tableWriter.registerAccessors(ps);
				tableWriter.registerSpecialAccessors(ps);

				Enumeration enumeration = busObjs.elements();
				while (enumeration.hasMoreElements()) {

					currPersistentBusObj = (PersistentBusinessObject) enumeration.nextElement();

					currPersistentBusObj.businessObjectString = currPersistentBusObj.stringifiedBusObj;

					// remove the chunk rows of this busobj
					parms.removeAllElements();
					parms.addElement(currPersistentBusObj.busObjName);
					parms.addElement(currPersistentBusObj.connectorName);
					parms.addElement(currPersistentBusObj.collaborationName);
					parms.addElement(currPersistentBusObj.scenarioName);
					parms.addElement(new Integer(currPersistentBusObj.queueIndex));
					ps.executeImmediate("delete from " + tableName + " where busObjName = ?"
					    + " and connectorName = ?" + " and collaborationName = ?" + " and scenarioName = ?"
					    + " and queueIndex = ?", parms);

					currPersistentBusObj.blobID = blobHelper
					    .createBLOB(ps, currPersistentBusObj.businessObjectString);

					// write a single row referencing the new blob
					parms.removeAllElements();
					parms.addElement(currPersistentBusObj.busObjName);
					parms.addElement(new Integer(currPersistentBusObj.busObjType));
					parms.addElement(currPersistentBusObj.connectorName);
					parms.addElement(currPersistentBusObj.collaborationName);
					parms.addElement(currPersistentBusObj.scenarioName);
					parms.addElement(new Integer(currPersistentBusObj.queueIndex));
					parms.addElement(new Integer(0));
					parms.addElement(Long.toString(currPersistentBusObj.blobID));
					parms.addElement(nullByte);
					parms.addElement(upgradeNoVerbStr);
					if (tableName.equals(WIPS_DB_PERSISTENT_BUSOBJS_TABLE)) {
						parms.addElement(new Integer(currPersistentBusObj.eventSeqKey));
					}

					//decide wich statement is use.. WRITE_WIPOBJECTS or WRITE
					if (!tableName.equals(WIPS_DB_PERSISTENT_BUSOBJS_TABLE))
						ps.doService(tableWriter.WRITE, parms);
					else ps.doService(tableWriter.WRITE_WIPOBJECTS, parms);

					currPersistentBusObj = null;
				}
			}

			// rows without content get blob id 0
			ps.executeImmediate("update " + tableName + " set chunkContent = '0'" + " where " + sarg2);

		} catch (InterchangeExceptions e) {
			CxVector errorParms = new CxVector(3);
			errorParms.addElement("Persistent Business Objects");
			errorParms.addElement(e.getMessage());
			throw new PersistentBusinessObjectException(CxContext.msgs.generateMsg(2113, 6, errorParms));
		}
	} // end of upgradeToBlobs(()


	/*
	 * Construction of busobj from -- chunks appended to String, until new chunk
	 * indicates new busobj.
	 */
	private void reconstituteChunks(PersistentSession ps, CxVector returnBusObjs)
	    throws PersistentBusinessObjectException {

		CxVector currentRow = null;
		PersistentBusinessObject currPersistentBusObj = null;

		try {
			while (ps.hasMoreElements()) {
				currentRow = (CxVector) ps.nextElement();

				if (currPersistentBusObj == null) {
					currPersistentBusObj = new PersistentBusinessObject(myTableName, currentRow);
					returnBusObjs.addElement(currPersistentBusObj);
				} else if (rowIsForObject(currPersistentBusObj, currentRow)) {
					currPersistentBusObj.mapChunksFromVector(currentRow);
				} else {
					currPersistentBusObj = new PersistentBusinessObject(myTableName, currentRow);
					returnBusObjs.addElement(currPersistentBusObj);
				}
			}
		} catch (PersistentSessionException e) {
			CxVector errorParms = new CxVector(3);
			errorParms.addElement("Persistent Business Objects");
			errorParms.addElement(e.getMessage());
			throw new PersistentBusinessObjectException(CxContext.msgs.generateMsg(2113, 6, errorParms));
		} catch (ArrayIndexOutOfBoundsException e) {
			String prefix = "Collaboration \"" + collaborationName + "\"";
			prefix = prefix + ": Scenario \"" + scenarioName + "\": ";

			CxVector errorParms = new CxVector(3);
			errorParms.addElement(prefix);
			errorParms.addElement("persistent business objects");
			errorParms.addElement(e.getMessage());
			throw new PersistentBusinessObjectException(msg.generateMsg(7005, 7, errorParms));
		}
	} // end of reconstituteChunks( ps, returnBusObjs)


	/*
	 * Reassembles objects from chunks ( when ordered by name, connector,
	 * collab, scenario, and queuIndex).
	 */
	private void mapChunksFromVector(CxVector fromVector) throws PersistentBusinessObjectException {

		int currIndex = 0;

		try {
			if (busObjName == null) {
				busObjName = (String) fromVector.elementAt(currIndex++);
				busObjType = ((Integer) fromVector.elementAt(currIndex++)).intValue();
				connectorName = (String) fromVector.elementAt(currIndex++);
				collaborationName = (String) fromVector.elementAt(currIndex++);
				scenarioName = (String) fromVector.elementAt(currIndex++);
				queueIndex = ((Integer) fromVector.elementAt(currIndex++)).intValue();
			} else {
				currIndex = MESSAGE_CONTENT_INDEX - 1;
			} // skip to the chunk index column
			int chunkIndex = ((Integer) fromVector.elementAt(currIndex++)).intValue();

			if (stringifiedBusObj == null) {
				StringBuffer buffer = new StringBuffer((String) fromVector.elementAt(currIndex++));
				int size = buffer.length();
				if (buffer.charAt(size - 1) == PersistentBusinessObject.DELIM.charAt(0)) {
					buffer.setLength(size - 1);
				}

				stringifiedBusObj = buffer.toString();
			} else {
				StringBuffer buffer = new StringBuffer((String) fromVector.elementAt(currIndex++));
				int size = buffer.length();
				if (buffer.charAt(size - 1) == PersistentBusinessObject.DELIM.charAt(0)) {
					buffer.setLength(size - 1);
				}
				buffer.insert(0, stringifiedBusObj);
				stringifiedBusObj = buffer.toString();
			}
			numChunks++;

		} catch (ArrayIndexOutOfBoundsException e) {
			throw new PersistentBusinessObjectException(CxContext.msgs.generateMsg(7005, 7,
			    "persistent business object", (busObjName == null) ? " " : busObjName, e.toString()));
		}
	} // end of mapChunksFromVector( fromVector)


	/*
	 * Tells whether a row belongs to the given object.
	 */
	private boolean rowIsForObject(PersistentBusinessObject persistentBusObj, CxVector fromVector)
	    throws PersistentBusinessObjectException {

		int currIndex = 0;
		String busObjName = null;
		int busObjType = 0;
		String connectorName = null;
		String collaborationName = null;
		String scenarioName = null;
		int queueIndex;

		try {
			busObjName = (String) fromVector.elementAt(currIndex++);
			busObjType = ((Integer) fromVector.elementAt(currIndex++)).intValue();
			connectorName = (String) fromVector.elementAt(currIndex++);
			collaborationName = (String) fromVector.elementAt(currIndex++);
			scenarioName = (String) fromVector.elementAt(currIndex++);
			queueIndex = ((Integer) fromVector.elementAt(currIndex++)).intValue();
		} catch (ArrayIndexOutOfBoundsException e) {
			CxVector errorParms = new CxVector(4);
			errorParms.addElement("business object");
			if (busObjName != null) {
				errorParms.addElement(busObjName);
			} else {
				errorParms.addElement("name is unmappable");
			}
			errorParms.addElement(e.toString());
			throw new PersistentBusinessObjectException(CxContext.msgs.generateMsg(7005, 7, errorParms));
		}

		if (busObjName.equals(persistentBusObj.busObjName) && (busObjType == persistentBusObj.busObjType)
		    && connectorName.equals(persistentBusObj.connectorName)
		    && collaborationName.equals(persistentBusObj.collaborationName)
		    && scenarioName.equals(persistentBusObj.scenarioName)
		    && (queueIndex == persistentBusObj.getQueueIndex())) {
			return true;
		}
		return false;
	} // end of rowIsForObject( persistentBusObj, fromVector)


	/**
	 * Given a vector and a basic search attribute, loads all matches to the
	 * vector.
	 * 
	 * @param target
	 *            Target for data.
	 * @param collaborationName
	 *            Enclosing transaction context.
	 * @param busObjType
	 *            Type of the objects to load.
	 */
	public void load(Vector target, String collaborationName, int busObjType) throws PersistentBusinessObjectException {

		CxVector parms = new CxVector();
		parms.addElement(new Integer(busObjType));
		parms.addElement(collaborationName);

		PersistentSession persistentSession;

		try {
			persistentSession = getConnection(sessionPool);
		} catch (InterchangeExceptions e) {
			throw new PersistentBusinessObjectException(e.getExceptionObject());
		}

		try {
			persistentSession.doService(RETRIEVE, parms);

			reconstituteBusinessObjects(persistentSession, target);
			persistentSession.release();
		} catch (PersistentBusinessObjectException e) {
			persistentSession.release();
			throw e;
		} catch (PersistentSessionException e) {
			CxVector errorParms = new CxVector(3);
			errorParms.addElement("Persistent Business Objects");
			errorParms.addElement(e.getMessage());
			throw new PersistentBusinessObjectException(CxContext.msgs.generateMsg(2113, 6, errorParms));
		}
	}


	/**
	 * Given a vector and 2 basic search attributes, loads all matches to the
	 * vector. The basic comparison is for Collaboration and Scenario.
	 * 
	 * @param target
	 *            Target for data.
	 * @param collaborationName
	 *            Name of the Collaboration owning this object.
	 * @param scenarioName
	 *            Name of the Scenario owning this object.
	 */
	public void loadObjectsForScenario(Vector target, String collaborationName, String scenarioName,
	    int busObjType) throws PersistentBusinessObjectException {

		CxVector parms = new CxVector();
		parms.addElement(new Integer(busObjType));
		parms.addElement(collaborationName);
		parms.addElement(scenarioName);

		PersistentSession persistentSession;

		try {
			persistentSession = getConnection(sessionPool);
		} catch (InterchangeExceptions e) {
			throw new PersistentBusinessObjectException(e.getExceptionObject());
		}

		try {
			persistentSession.doService(RETRIEVE_BUSOBJS_FOR_SCENARIO, parms);

			reconstituteBusinessObjects(persistentSession, target);
			persistentSession.release();
		} catch (PersistentBusinessObjectException e) {
			persistentSession.release();
			throw e;
		} catch (PersistentSessionException e) {
			CxVector errorParms = new CxVector(3);
			errorParms.addElement("Persistent Business Objects");
			errorParms.addElement(e.getMessage());
			throw new PersistentBusinessObjectException(CxContext.msgs.generateMsg(2113, 6, errorParms));
		}
	}


	/**
	 * Given a vector and 2 basic search attributes, loads all matches to the
	 * vector. The basic comparison is for Collaboration and Scenario
	 * 
	 * @param target
	 *            Target for data.
	 * @param collaborationName
	 *            Name of the Collaboration owning this object.
	 * @param scenarioName
	 *            Name of the Scenario owning this object.
	 */
	public void loadStateObjectsForScenario(Vector target, String collaborationName, String scenarioName,
	    int busObjType) throws PersistentBusinessObjectException {

		CxVector parms = new CxVector();
		parms.addElement(new Integer(busObjType));
		parms.addElement(collaborationName);
		parms.addElement(scenarioName);

		PersistentSession persistentSession;

		try {
			persistentSession = getConnection(sessionPool);
		} catch (InterchangeExceptions e) {
			throw new PersistentBusinessObjectException(e.getExceptionObject());
		}

		try {
			persistentSession.doService(RETRIEVE_BUSOBJS_FOR_SCENARIO, parms);

			reconstituteBusinessObjects(persistentSession, target);
			persistentSession.release();
		} catch (PersistentBusinessObjectException e) {
			persistentSession.release();
			throw e;
		} catch (PersistentSessionException e) {
			CxVector errorParms = new CxVector(3);
			errorParms.addElement("Persistent Business Objects");
			errorParms.addElement(e.getMessage());
			throw new PersistentBusinessObjectException(CxContext.msgs.generateMsg(2113, 6, errorParms));
		}
	}


	/**
	 * Given some basic search attributes, loads all state matches to the
	 * vector.
	 * 
	 * @param target
	 *            Target for data.
	 * @param collaborationName
	 *            Enclosing transaction context.
	 * @param busObjType
	 *            Compensation or action.
	 */
	public void loadStateObjects(Vector target, String collaborationName, int busObjType)
	    throws PersistentBusinessObjectException {

		CxVector parms = new CxVector();
		parms.addElement(new Integer(busObjType));
		parms.addElement(collaborationName);

		PersistentSession persistentSession;

		try {
			persistentSession = getConnection(sessionPool);
		} catch (InterchangeExceptions e) {
			throw new PersistentBusinessObjectException(e.getExceptionObject());
		}

		try {
			persistentSession.doService(RETRIEVE, parms);

			reconstituteBusinessObjects(persistentSession, target);
			persistentSession.release();
		} catch (PersistentBusinessObjectException e) {
			persistentSession.release();
			throw e;
		} catch (PersistentSessionException e) {
			CxVector errorParms = new CxVector(3);
			errorParms.addElement("Persistent Business Objects");
			errorParms.addElement(e.getMessage());
			throw new PersistentBusinessObjectException(CxContext.msgs.generateMsg(2113, 6, errorParms));
		}
	}


	/**
	 * Gets the business object that matches the connector name and queue index
	 * passed in.
	 * 
	 * @param connectorName
	 *            The connector name to find.
	 * @param queueIndex
	 *            The queue index to find.
	 * @param bomo
	 *            Whether to return a BusObjMsgObject.
	 * @return The business object with connector name and queue index.
	 */
	// for event storage routines only
	public Object getThisBusObj(String connectorName, int queueIndex, boolean bomo) 
	throws PersistentBusinessObjectException {

		CxVector parms = new CxVector(2);
		parms.addElement(connectorName);
		parms.addElement(new Integer(queueIndex));

		PersistentSession persistentSession;

		try {
			persistentSession = getConnection(sessionPool);
		} catch (InterchangeExceptions e) {
			throw new PersistentBusinessObjectException(e.getExceptionObject());
		}

		try {
			persistentSession.doService(GET_THIS_BUSOBJ, parms);
			// should be only one!
			Vector busObjs = new Vector();
			reconstituteBusinessObjects(persistentSession, busObjs);
			persistentSession.release();
			if (!busObjs.isEmpty()) {
				PersistentBusinessObject pbs = (PersistentBusinessObject) busObjs.firstElement();

				Object returnObj = null;

				if (bomo) {
					try {
						returnObj = pbs.getBusObjMsgObject();
					} 
					catch (Exception ex){
						returnObj = pbs.getBusinessObject();
					}
				} else {
					returnObj = pbs.getBusinessObject();
				}

				return returnObj;
			}
			return null;
		} catch (PersistentSessionException e) {
			persistentSession.release();

			CxVector errorParms = new CxVector(3);
			errorParms.addElement("Persistent Business Objects");
			errorParms.addElement(new Integer(queueIndex).toString());
			errorParms.addElement(e.getMessage());
			throw new PersistentBusinessObjectException(CxContext.msgs.generateMsg(2113, 6, errorParms));
		}
	}


	/**
	 * Gets the message context that matches the connector name and queue index
	 * passed in.
	 * 
	 * @param connectorName
	 *            The connector name to find.
	 * @param queueIndex
	 *            The queue index to find.
	 * @return The message context with connector name and queue index.
	 */
	// for event storage routines only
	public byte[] getThisMsgContext(String connectorName, int queueIndex) throws PersistentBusinessObjectException {
		messageContext = null;

		PersistentSession persistentSession;

		try {
			persistentSession = getConnection(sessionPool);
		} catch (InterchangeExceptions e) {
			throw new PersistentBusinessObjectException(e.getExceptionObject());
		}

		try {
			CxVector currentRow = null;
			CxVector parms = new CxVector(2);
			parms.addElement(connectorName);
			parms.addElement(new Integer(queueIndex));

			persistentSession.doService(GET_THIS_BUSOBJ, parms);

			while (persistentSession.hasMoreElements()) {
				currentRow = (CxVector) persistentSession.nextElement();
				mapFromVector(currentRow);
			}
			persistentSession.release();
			return messageContext;
		} catch (PersistentSessionException e) {
			persistentSession.release();

			CxVector errorParms = new CxVector(3);
			errorParms.addElement("Persistent Business Objects");
			errorParms.addElement(new Integer(queueIndex).toString());
			errorParms.addElement(e.getMessage());
			throw new PersistentBusinessObjectException(CxContext.msgs.generateMsg(2113, 6, errorParms));
		}
	}


	/**
	 * Gets the name of the business object that matches the connector name and
	 * queue index passed in.
	 * 
	 * @param connectorName
	 *            The connector name to find.
	 * @param queueIndex
	 *            The queue index to find.
	 * @return The name of the business object with connector name and queue index.
	 */
	public String getThisBusObjName(String connectorName, int queueIndex)
	    throws PersistentBusinessObjectException {

		CxVector parms = new CxVector(2);
		parms.addElement(connectorName);
		parms.addElement(new Integer(queueIndex));

		PersistentSession persistentSession;

		try {
			persistentSession = getConnection(sessionPool);
		} catch (InterchangeExceptions e) {
			throw new PersistentBusinessObjectException(e.getExceptionObject());
		}

		try {
			persistentSession.doService(GET_THIS_BUSOBJ, parms);

			CxVector currentRow = null;

			while (persistentSession.hasMoreElements()) {
				currentRow = (CxVector) persistentSession.nextElement();

				mapFromVector(currentRow);
			}

			persistentSession.release();

			return busObjName;
		} // end of try
		catch (PersistentSessionException e) {
			persistentSession.release();

			CxVector errorParms = new CxVector(3);
			errorParms.addElement("Persistent Business Objects");
			errorParms.addElement(new Integer(queueIndex).toString());
			errorParms.addElement(e.getMessage());
			throw new PersistentBusinessObjectException(CxContext.msgs.generateMsg(2113, 6, errorParms));
		}
	} // end of getThisBusObjName( connectorName,
	// queueIndex)


	/**
	 * Gets the persisted busobj verb.
	 * 
	 * @return The verb of the business object.
	 */
	public String getThisBusObjVerb() {
		return busobjVerb;
	}


	/**
	 * Deletes the business object that matches the connector name and queue
	 * index passed in.
	 * 
	 * @param persistentSession
	 *            The PersistentSession to use for the operation.
	 * @param connectorName
	 *            The connector name to use for the operation.
	 * @param queueIndex
	 *            The queue index to use for the operation.
	 */
	// for event storage routines only
	public void deletePersistentObject(PersistentSession persistentSession, String connectorName, int queueIndex,
	    boolean blobExists) throws PersistentBusinessObjectException {

		CxVector parms = new CxVector(2);

		initSubQueryStrings();

		parms.addElement(connectorName);
		parms.addElement(new Integer(queueIndex));

		try {

			if (blobExists) {
				PersistentBlob blobHelper = new PersistentBlob(blobTableName);
				blobHelper
				    .deleteBLOB(persistentSession, persistentSession.replaceParms(SQUERY_THIS_BUSOBJ, parms));
			}

			persistentSession.doService(DEL_THIS_BUSOBJ, parms);

			return;
		} catch (InterchangeExceptions e) {
			throw new PersistentBusinessObjectException(CxContext.msgs.generateMsg(2147, 6, e.getMessage()));
		}
	}


	/**
	 * Deletes the business objects that match the given collaboration,
	 * scenario, and queue index.
	 * 
	 * @param persistentSession
	 *            The PersistentSession use for the operation.
	 */

	// for transaction storage routines only
	public void deleteObjectsForCompensation(PersistentSession persistentSession, String collaborationName,
	    String scenarioName, int queueIndex) throws PersistentBusinessObjectException {

		CxVector parms = new CxVector(3);

		initSubQueryStrings();

		parms.addElement(collaborationName);
		parms.addElement(scenarioName);
		parms.addElement(new Integer(queueIndex));

		try {
			PersistentBlob blobHelper = new PersistentBlob(blobTableName);

			blobHelper.deleteBLOB(persistentSession, persistentSession.replaceParms(
			    SQUERY_ALL_BUSOBJS_FOR_COMPEN, parms));

			persistentSession.doService(DEL_ALL_BUSOBJS_FOR_COMPEN, parms);
		} catch (InterchangeExceptions e) {
			throw new PersistentBusinessObjectException(CxContext.msgs.generateMsg(2147, 6, e.getMessage()));
		}
	}


	/**
	 * Finds all instances pertaining to this connector
	 * 
	 * @param connectorName
	 *            The name of the connector for which to find objects.
	 * @return The objects associated with this connector
	 */
	public CxVector getBusObjsForConnector(String connectorName) throws PersistentBusinessObjectException {

		CxVector parms = new CxVector(1);
		parms.addElement(connectorName);

		PersistentSession persistentSession;

		try {
			persistentSession = getConnection(sessionPool);
		} catch (InterchangeExceptions e) {
			throw new PersistentBusinessObjectException(e.getExceptionObject());
		}

		try {
			persistentSession.doService(FIND_BUSOBJS_FOR_CONNECTOR, parms);

			CxVector busObjs = new CxVector();
			reconstituteBusinessObjects(persistentSession, busObjs);

			persistentSession.release();

			return busObjs;
		} catch (PersistentSessionException e) {
			persistentSession.release();

			CxVector errorParms = new CxVector(3);
			errorParms.addElement("Persistent Business Objects");
			errorParms.addElement(e.getMessage());
			throw new PersistentBusinessObjectException(CxContext.msgs.generateMsg(2113, 6, errorParms));
		}
	}


	/**
	 * Finds the contents of all instances pertaining to this connector
	 * 
	 * @param connectorName
	 *            The name of the connector for which to find objects.
	 * @return The contents associated with this connector
	 */
	public CxVector getMsgContextsForConnector(String connectorName) 
	throws PersistentBusinessObjectException {

		CxVector parms = new CxVector(1);
		parms.addElement(connectorName);

		PersistentSession persistentSession;

		try {
			persistentSession = getConnection(sessionPool);
		} catch (InterchangeExceptions e) {
			throw new PersistentBusinessObjectException(e.getExceptionObject());
		}

		try {
			persistentSession.doService(FIND_BUSOBJS_FOR_CONNECTOR, parms);

			CxVector contexts = reconstituteMessageContexts(persistentSession);

			persistentSession.release();

			return contexts;
		} catch (PersistentSessionException e) {
			persistentSession.release();

			CxVector errorParms = new CxVector(3);
			errorParms.addElement("Persistent Business Objects");
			errorParms.addElement(e.getMessage());
			throw new PersistentBusinessObjectException(CxContext.msgs.generateMsg(2113, 6, errorParms));
		}
	}


	/**
	 * Return a count of all business objects.
	 * 
	 * @return int Integer reflecting the number of business Objects.
	 */
	public int getCount() throws PersistentBusinessObjectException {
		PersistentSession persistentSession;

		try {
			persistentSession = getConnection(sessionPool);
		} catch (InterchangeExceptions e) {
			throw new PersistentBusinessObjectException(e.getExceptionObject());
		}

		try {
			persistentSession.doService(COUNT_ALL_BUSOBJ);

			Integer IntCount = null;

			if (persistentSession.hasMoreElements()) {
				CxVector currentRow = (CxVector) persistentSession.nextElement();

				IntCount = (Integer) currentRow.elementAt(0);
				persistentSession.release();

				return IntCount.intValue();
			}
			persistentSession.release();
		} catch (PersistentSessionException e) {
			persistentSession.release();

			CxVector errorParms = new CxVector(3);
			errorParms.addElement("Persistent Business Objects: Count Business Objects");
			errorParms.addElement(e.getMessage());
			throw new PersistentBusinessObjectException(CxContext.msgs.generateMsg(2113, 6, errorParms));
		}

		// no count row returned
		CxVector errorParms = new CxVector(3);
		errorParms.addElement("Persistent Business Objects: Count Business Objects");
		throw new PersistentBusinessObjectException(CxContext.msgs.generateMsg(2113, 6, errorParms));
	}


	/**
	 * Retrieves the recovery data of a connector.
	 * 
	 * @param connectorName
	 *            The name of the connector for which to find the data.
	 * @return Vector of RecoveryData objects.
	 */
	public CxVector getRecoveryData(String connectorName) throws PersistentBusinessObjectException {

		CxVector parms = new CxVector(1);
		parms.addElement(connectorName);

		PersistentSession persistentSession;

		try {
			persistentSession = getConnection(sessionPool);
		} catch (InterchangeExceptions e) {
			throw new PersistentBusinessObjectException(e.getExceptionObject());
		}

		try {
			persistentSession.doService(GET_RECOVERY_DATA, parms);

			CxVector busObjs = reconstituteRecoveryData(persistentSession);

			persistentSession.release();

			return busObjs;
		} catch (PersistentSessionException e) {
			persistentSession.release();

			CxVector errorParms = new CxVector(3);
			errorParms.addElement("Persistent Business Objects: Queue Indices.");
			errorParms.addElement(e.getMessage());
			throw new PersistentBusinessObjectException(CxContext.msgs.generateMsg(2113, 6, errorParms));
		}
	}


	/**
	 * Retrieves the queue indices of a connector.
	 * 
	 * @param connectorName
	 *            The name of the connector for which to find QIndices.
	 * @return Vector of qIndices as Integer Objects.
	 */
	public CxVector getQIndicesForConnector(String connectorName) throws PersistentBusinessObjectException {

		CxVector parms = new CxVector(1);
		parms.addElement(connectorName);

		PersistentSession persistentSession;

		try {
			persistentSession = getConnection(sessionPool);
		} catch (InterchangeExceptions e) {
			throw new PersistentBusinessObjectException(e.getExceptionObject());
		}

		try {
			persistentSession.doService(FIND_QIDXS_FOR_CONNECTOR, parms);

			CxVector busObjs = reconstituteQIdxs(persistentSession);

			persistentSession.release();

			return busObjs;
		} catch (PersistentSessionException e) {
			persistentSession.release();

			CxVector errorParms = new CxVector(3);
			errorParms.addElement("Persistent Business Objects: Queue Indices.");
			errorParms.addElement(e.getMessage());
			throw new PersistentBusinessObjectException(CxContext.msgs.generateMsg(2113, 6, errorParms));
		}
	}


	/**
	 * Loads the recovery data of a set of events from event storage.
	 * 
	 * @param ownerName
	 *            The name of the connector for which to find the messages.
	 * @param qIndices
	 *            The queue indices of the events to load.
	 * @return Vector of RecoveryData objects.
	 */
	public CxVector loadEventSet(String ownerName, int[] qIndices) throws PersistentBusinessObjectException {
		if ((ownerName == null) || (ownerName.length() == 0) || (qIndices == null)
		    || (qIndices.length == 0)) {
			throw new PersistentBusinessObjectException(msg.generateMsg(7029, 6, ownerName, "(" + qIndices + ")"));
		}

		PersistentSession persistentSession;

		try {
			// event session in use!
			persistentSession = getConnection(0);
		} catch (InterchangeExceptions e) {
			throw new PersistentBusinessObjectException(e.getExceptionObject());
		}

		try {
			String selst = "select QueueIndex, msgContext, EventSeqKey from " + myTableName
			    + " where ConnectorName = '" + ownerName.replace("'", "''") + "' and QueueIndex in (";

			String selend = ") order by QueueIndex";
			StringBuffer buf = new StringBuffer(2000);

			buf.insert(0, selst);

			for (int i = 0; i < (qIndices.length - 1); i++) {
				buf.insert(buf.length(), qIndices[i]);
				buf.insert(buf.length(), ',');
			}

			buf.insert(buf.length(), qIndices[qIndices.length - 1]);
			buf.insert(buf.length(), selend);

			persistentSession.executeImmediate(buf.toString());

			CxVector retvec = reconstituteRecoveryData(persistentSession);
			persistentSession.release();

			return retvec;
		} catch (PersistentSessionException e) {
			persistentSession.release();

			throw new PersistentBusinessObjectException(msg.generateMsg(7029, 6,
			    (ownerName == null) ? " " : ownerName, e.getMessage()));
		}
	} // end of loadEventSet


	/*
	 * Builds one persistent busobj per row read from the session.
	 */
	private void reconstituteBusinessObjects(PersistentSession ps, Vector returnBusObjs)
	    throws PersistentBusinessObjectException {
		CxVector currentRow = null;
		PersistentBusinessObject currPersistentBusObj = null;

		try {
			while (ps.hasMoreElements()) {
				currentRow = (CxVector) ps.nextElement();
				currPersistentBusObj = new PersistentBusinessObject(myTableName);

				currPersistentBusObj.mapFromVector(currentRow);

				returnBusObjs.addElement(currPersistentBusObj);
			}

			Enumeration e = returnBusObjs.elements();
			while (e.hasMoreElements()) {
				currPersistentBusObj = (PersistentBusinessObject) e.nextElement();
				currPersistentBusObj.businessObjectString = currPersistentBusObj.stringifiedBusObj;
			}
		} catch (PersistentSessionException e) {
			CxVector errorParms = new CxVector(3);
			errorParms.addElement("Persistent Business Objects");
			errorParms.addElement(e.getMessage());
			throw new PersistentBusinessObjectException(CxContext.msgs.generateMsg(2113, 6, errorParms));
		} catch (ArrayIndexOutOfBoundsException e) {
			String prefix = "Collaboration \"" + collaborationName + "\"";
			prefix = prefix + ": Scenario \"" + scenarioName + "\": ";

			CxVector errorParms = new CxVector(3);
			errorParms.addElement(prefix);
			errorParms.addElement("persistent business objects");
			errorParms.addElement(e.getMessage());
			throw new PersistentBusinessObjectException(msg.generateMsg(7005, 7, errorParms));
		}
	} // end of reconstituteBusinessObjects( ps, returnBusObjs)


	private void reconstituteBusinessObjects(PersistentSession ps, CxVector returnBusObjs)
	    throws PersistentBusinessObjectException {
		CxVector currentRow = null;
		PersistentBusinessObject currPersistentBusObj = null;

		try {
			while (ps.hasMoreElements()) {
				currentRow = (CxVector) ps.nextElement();
				currPersistentBusObj = new PersistentBusinessObject(myTableName);

				currPersistentBusObj.mapFromVector(currentRow);


				returnBusObjs.addElement(currPersistentBusObj);
			}

			Enumeration e = returnBusObjs.elements();
			while (e.hasMoreElements()) {
				currPersistentBusObj = (PersistentBusinessObject) e.nextElement();
				currPersistentBusObj.businessObjectString = currPersistentBusObj.stringifiedBusObj;
			}
		} catch (PersistentSessionException e) {
			CxVector errorParms = new CxVector(3);
			errorParms.addElement("Persistent Business Objects");
			errorParms.addElement(e.getMessage());
			throw new PersistentBusinessObjectException(CxContext.msgs.generateMsg(2113, 6, errorParms));
		} catch (ArrayIndexOutOfBoundsException e) {
			String prefix = "Collaboration \"" + collaborationName + "\"";
			prefix = prefix + ": Scenario \"" + scenarioName + "\": ";

			CxVector errorParms = new CxVector(3);
			errorParms.addElement(prefix);
			errorParms.addElement("persistent business objects");
			errorParms.addElement(e.getMessage());
			throw new PersistentBusinessObjectException(msg.generateMsg(7005, 7, errorParms));
		}
	} // end of reconstituteBusinessObjects( ps, returnBusObjs)


	private CxVector reconstituteMessageContexts(PersistentSession ps) throws PersistentBusinessObjectException {

		CxVector currentRow = null;
		CxVector results = new CxVector();

		try {
			while (ps.hasMoreElements()) {
				currentRow = (CxVector) ps.nextElement();
				String currMsgContext = (String) currentRow
				    .elementAt(PersistentBusinessObject.MESSAGE_CONTENT_INDEX);
				results.addElement(currMsgContext);
			}
		} catch (PersistentSessionException e) {
			CxVector errorParms = new CxVector(3);
			errorParms.addElement("Persistent Business Objects");
			errorParms.addElement(e.getMessage());
			throw new PersistentBusinessObjectException(CxContext.msgs.generateMsg(2113, 6, errorParms));
		}

		return results;
	} // end of reconstituteMessageContexts( ps)


	private CxVector reconstituteQIdxs(PersistentSession ps) throws PersistentBusinessObjectException {

		CxVector currentRow = null;
		CxVector results = new CxVector();

		try {
			while (ps.hasMoreElements()) {
				currentRow = (CxVector) ps.nextElement();
				Integer currQIdx = (Integer) currentRow.elementAt(0);
				results.addElement(currQIdx);
			}
		} catch (PersistentSessionException e) {
			CxVector errorParms = new CxVector(3);
			errorParms.addElement("Persistent Business Objects");
			errorParms.addElement(e.getMessage());
			throw new PersistentBusinessObjectException(CxContext.msgs.generateMsg(2113, 6, errorParms));
		}

		return results;
	} // end of reconstituteQIdxs( ps)


	/*
	 * Returns the recovery data for the container state
	 */
	private CxVector reconstituteRecoveryData(PersistentSession ps) throws PersistentBusinessObjectException {

		CxVector results = new CxVector();
		int index = 0;

		try {
			while (ps.hasMoreElements()) {
				CxVector fromVector = (CxVector) ps.nextElement();
				Integer currQIdx = (Integer) fromVector.elementAt(index++);
				byte[] msgContext = (byte[]) fromVector.elementAt(index++);
				Integer eventSeqKey = (Integer) fromVector.elementAt(index++);

				RecoveryData recoveryData = new RecoveryData(currQIdx, eventSeqKey, msgContext);
				results.addElement(recoveryData);
				index = 0;
			}
		} catch (PersistentSessionException e) {
			CxVector errorParms = new CxVector(3);
			errorParms.addElement("Persistent Business Objects");
			errorParms.addElement(e.getMessage());
			throw new PersistentBusinessObjectException(CxContext.msgs.generateMsg(2113, 6, errorParms));
		}

		return results;
	} // end of reconstituteRecoveryData( ps)


	/**
	 * Updates the business object with the new business object in its own
	 * transaction.
	 * 
	 * @param newBusObj
	 *            new business object to replace the old business object.
	 */
	public void update(BusinessObject newBusObj) throws PersistentBusinessObjectException {

		PersistentSession persistentSession = null;
		CxVector newChunksVector = new CxVector();
		int currSubstringIndex = 0;
		int endingIndex = 0;

		try {
			persistentSession = getConnection(sessionPool);
		} catch (InterchangeExceptions e) {
			throw new PersistentBusinessObjectException(e.getExceptionObject());
		}

		try {
			persistentSession.beginWork();

			update(newBusObj, persistentSession);
			persistentSession.commit();
			persistentSession.release();
		} catch (InterchangeExceptions e) {
			try {
				CxVector errorParms = new CxVector(5);
				errorParms.addElement("persistent business object");
				errorParms.addElement(newBusObj.getName());
				errorParms.addElement("transaction context");
				errorParms.addElement(collaborationName);
				errorParms.addElement(e.getMessage());

				persistentSession.rollback();
				persistentSession.release();
				throw new PersistentBusinessObjectException(CxContext.msgs.generateMsg(2119, 6, errorParms));
			} catch (PersistentSessionException e1) {
				persistentSession.release();
				throw new PersistentBusinessObjectException(msg.generateMsg(2003, 7, e.getMessage()));
			}
		}
	}


	/**
	 * Updates the business object with the new business object, using the
	 * session passed in.
	 * 
	 * @param newBusObj
	 *            new business object to replace the old business object.
	 * @param persistentSession
	 *            existent persistence session in use.
	 */
	public void update(BusinessObject newBusObj, PersistentSession persistentSession)
	    throws PersistentBusinessObjectException {

		CxVector newChunksVector = new CxVector();

		try {

			PersistentBlob blobHelper = new PersistentBlob(blobTableName);

			String newBusObjString = newBusObj.toStringMessage().toString();

			blobHelper.updateBLOB(persistentSession, blobID, newBusObjString);

			// update entity's internal queue data
			businessObjectString = newBusObjString;
		} catch (PersistentBlobException pbe) {
			CxVector errorParms = new CxVector(5);
			errorParms.addElement("persistent business object");
			errorParms.addElement(newBusObj.getName());
			errorParms.addElement(collaborationName);
			errorParms.addElement(pbe.getMessage());

			CxExceptionObject cxe4 = CxContext.msgs.generateMsg(2119, 6, errorParms);
			throw new PersistentBusinessObjectException(cxe4, pbe.getPersistentSessionExceptionObject());
		} catch (InterchangeExceptions e) {
			CxVector errorParms = new CxVector(5);
			errorParms.addElement("persistent business object");
			errorParms.addElement(newBusObj.getName());
			errorParms.addElement(collaborationName);
			errorParms.addElement(e.getMessage());

			throw new PersistentBusinessObjectException(CxContext.msgs.generateMsg(2119, 6, errorParms));
		}
	}


	/**
	 * Updates the name and verb of a failed event.
	 * 
	 * @param ps
	 *            PersistentSession to use.
	 * @param busobjName
	 *            Passed in busobj's name.
	 * @param busobjVerb
	 *            Passed in busobj's verb.
	 */
	public void updateFailedEvent(PersistentSession ps, String busobjName, String busobjVerb)
	    throws PersistentBusinessObjectException {

		CxVector parms = new CxVector();
		parms.addElement(busobjName);
		parms.addElement(busobjVerb);

		parms.addElement(connectorName);
		parms.addElement(new Integer(queueIndex));

		try {
			ps.doService(UPDATE_FAILED_EVENT, parms);
		} catch (PersistentSessionException pse) {
			throw new PersistentBusinessObjectException(pse.getExceptionObject(), pse);
		} catch (InterchangeExceptions e) {
			CxVector errorParms = new CxVector(5);
			errorParms.addElement("persistent business object");
			errorParms.addElement(new StringBuffer().append("BusObjName : ").append(busobjName)
			    .toString());
			errorParms.addElement(new StringBuffer().append("BusObjVerb : ").append(busobjVerb)
			    .toString());
			errorParms.addElement(new StringBuffer().append("ConnectorName : ")
			    .append(connectorName).toString());
			errorParms.addElement(new StringBuffer().append("wipIndex : ")
			    .append(Integer.toString(queueIndex)).toString());

			throw new PersistentBusinessObjectException(CxContext.msgs.generateMsg(2119, 6, errorParms));
		}
	}


	/**
	 * Creates the business object and writes it to a new persistent row.
	 * Assigns a new blobID for foreign BLOB uses.
	 */
	public void write() throws PersistentBusinessObjectException {
		PersistentSession persistentSession = null;

		try {
			persistentSession = getConnection(sessionPool);
		} catch (InterchangeExceptions e) {
			throw new PersistentBusinessObjectException(e.getExceptionObject());
		}

		try {
			persistentSession.beginWork(); // transaction

			doTheWrite(businessObjectString, persistentSession);
			persistentSession.commit();
			persistentSession.release();
		} catch (InterchangeExceptions e) {
			try {
				persistentSession.rollback();
				persistentSession.release();
				throw new PersistentBusinessObjectException(e.getExceptionObject());
			} catch (PersistentSessionException e1) {
				throw new PersistentBusinessObjectException(msg.generateMsg(2003, 7, e1.getMessage()));
	}
		}
	}


	/*
	 * reuse for event storage too -- with blobs/foreign key content
	 */
	public void write(PersistentSession ps) throws PersistentBusinessObjectException {

		if (null != messageContext) {
			doTheWrite(messageContext, ps);
		} else {
		doTheWrite(businessObjectString, ps);
		}
	}


	private void doTheWrite(String contentToWrite, PersistentSession persistentSession)
	    throws PersistentBusinessObjectException {

		CxVector theRow = new CxVector();

		if (null == contentToWrite) {
			throw new PersistentBusinessObjectException(CxContext.msgs.generateMsg(7032, 6));
		}

		try {

			PersistentBlob blobHelper = new PersistentBlob(blobTableName);

			blobID = blobHelper.createBLOB(persistentSession, contentToWrite);

			CxVector newChunksVector = new CxVector();

			theRow = mapToVector();

			//decide wich statement is use.. WRITE_WIPOBJECTS or WRITE
			if (!myTableName.equals(WIPS_DB_PERSISTENT_BUSOBJS_TABLE))
				persistentSession.doService(WRITE, theRow);
			else persistentSession.doService(WRITE_WIPOBJECTS, theRow);

			contentToWrite = null;	
		} catch (PersistentSessionException pse) {
			throw new PersistentBusinessObjectException(pse.getExceptionObject(), pse);
		} catch (PersistentBlobException pbe) {
			throw new PersistentBusinessObjectException(pbe.getExceptionObject(), pbe
			    .getPersistentSessionExceptionObject());
		} catch (InterchangeExceptions e) {
			StringMessage specString = new StringMessage(businessObjectString, true);
			try {
				// the spec name is the third token
				specString.nextToken();
				specString.nextToken();
				String specName = specString.nextToken();

				CxVector errorParms = new CxVector(5);
				errorParms.addElement("persistent business object");
				errorParms.addElement(specName);
				errorParms.addElement("transaction context");
				errorParms.addElement(collaborationName);
				errorParms.addElement(e.getMessage());

				throw new PersistentBusinessObjectException(CxContext.msgs.generateMsg(2121, 6, errorParms));
			} catch (SerializationVersionFormatException se) {
				throw new PersistentBusinessObjectException(e.getExceptionObject());
			}
		}
	}


	private void doTheWrite(byte[] contentToWrite, PersistentSession persistentSession)
	    throws PersistentBusinessObjectException {

		CxVector theRow = new CxVector();

		if (null == contentToWrite) {
			throw new PersistentBusinessObjectException(CxContext.msgs.generateMsg(7032, 6));
		}

		theRow = mapToVector(contentToWrite);		
		try {
			//decide wich statement is use.. WRITE_WIPOBJECTS or WRITE
			if (!myTableName.equals(WIPS_DB_PERSISTENT_BUSOBJS_TABLE))
				persistentSession.doService(WRITE, theRow);
			else persistentSession.doService(WRITE_WIPOBJECTS, theRow);
		} catch (InterchangeExceptions e) {
			CxVector errorParms = new CxVector(2);
			errorParms.addElement(connectorName);
			errorParms.addElement(new Integer(queueIndex).toString());
			throw new PersistentBusinessObjectException(CxContext.msgs.generateMsg(2157, 6, errorParms, e
			    .getMessage()));
		}
	}


	/**
	 * Deletes the persisted business object and its blob, if any.
	 * 
	 * @param persistentSession
	 *            The PersistentSession instance in use.
	 */
	public void delete(PersistentSession persistentSession) throws PersistentBusinessObjectException {
		initSubQueryStrings();
		try {
			CxVector parms = new CxVector();

			parms.addElement(busObjName);
			parms.addElement(connectorName);
			parms.addElement(scenarioName);

			if (null == messageContext) {
				PersistentBlob blobHelper = new PersistentBlob(blobTableName);

				blobHelper.deleteBLOB(persistentSession, persistentSession.replaceParms(
				    SQUERY_BUSOBJS_FOR_CONNECTOR_AND_SCENARIO, parms));
			}

			persistentSession.doService(DELETE, parms);
		} catch (PersistentSessionException pse) {
			StringMessage specString = new StringMessage(businessObjectString, true);
			try {
				// the spec name is the third token
				specString.nextToken();
				specString.nextToken();
				String specName = specString.nextToken();

				CxVector errorParms = new CxVector(5);
				errorParms.addElement("persistent business object");
				errorParms.addElement(specName);
				errorParms.addElement("transaction context");
				errorParms.addElement(collaborationName);

				CxExceptionObject cxe1 = CxContext.msgs.generateMsg(2120, 6, errorParms);
				throw new PersistentBusinessObjectException(cxe1, pse);
			} catch (SerializationVersionFormatException se) {
				throw new PersistentBusinessObjectException(pse.getExceptionObject(), pse);
			}
		}
		catch (PersistentBlobException pbe) {
			StringMessage specString = new StringMessage(businessObjectString, true);
			try {
				// the spec name is the third token
				specString.nextToken();
				specString.nextToken();
				String specName = specString.nextToken();

				CxVector errorParms = new CxVector(5);
				errorParms.addElement("persistent business object");
				errorParms.addElement(specName);
				errorParms.addElement("transaction context");
				errorParms.addElement(collaborationName);

				CxExceptionObject cxe1 = CxContext.msgs.generateMsg(2120, 6, errorParms);
				throw new PersistentBusinessObjectException(cxe1, pbe.getPersistentSessionExceptionObject());
			} catch (SerializationVersionFormatException se) {
				throw new PersistentBusinessObjectException(pbe.getExceptionObject(), pbe
				    .getPersistentSessionExceptionObject());
			}
		}
		catch (InterchangeExceptions e) {
			StringMessage specString = new StringMessage(businessObjectString, true);
			try {
				// the spec name is the third token
				specString.nextToken();
				specString.nextToken();
				String specName = specString.nextToken();

				CxVector errorParms = new CxVector(5);
				errorParms.addElement("persistent business object");
				errorParms.addElement(specName);
				errorParms.addElement("transaction context");
				errorParms.addElement(collaborationName);

				throw new PersistentBusinessObjectException(CxContext.msgs.generateMsg(2120, 6, errorParms));
			} catch (SerializationVersionFormatException se) {
				throw new PersistentBusinessObjectException(e.getExceptionObject());
			}
		}
	} // end of delete( persistentSession)


	/**
	 * Gets the highest queue index in use for this connector.
	 * 
	 * @param connectorName
	 *            Name of the connector to determine queue indicies against.
	 * @return Integer reflecting the highest queue index for this connector.
	 */
	public int getHighestQueueIndex(String connectorName) throws PersistentBusinessObjectException {

		PersistentSession persistentSession;

		try {
			persistentSession = getConnection(sessionPool);
		} catch (InterchangeExceptions e) {
			throw new PersistentBusinessObjectException(e.getExceptionObject());
		}

		try {
			CxVector parms = new CxVector(1);
			parms.addElement(connectorName);
			persistentSession.doService(HIGHEST_QUEUE_INDEX_FOR_CONNECTOR, parms);

			if (persistentSession.hasMoreElements()) {
				CxVector currentRow = (CxVector) persistentSession.nextElement();
				Integer index = (Integer) currentRow.firstElement();
				persistentSession.flush();
				persistentSession.release();

				if (null == index) {
					return 0;
				}

				return index.intValue();
			} else {
				persistentSession.release();
				return 0;
			}
		} catch (PersistentSessionException e) {
			persistentSession.release();
			throw new PersistentBusinessObjectException(e.getExceptionObject());
		}
	}


	public int getHighestQueueIndex(String connectorName, int maxQueueIndex)
	throws PersistentBusinessObjectException {

		PersistentSession persistentSession;

		try {
			persistentSession = getConnection(sessionPool);
		} catch (InterchangeExceptions e) {
			throw new PersistentBusinessObjectException(e.getExceptionObject());
		}

		try {
			CxVector parms = new CxVector(2);
			parms.addElement(connectorName);
			parms.addElement(new Integer(maxQueueIndex));
			persistentSession.doService(HIGHEST_QUALIFIED_QUEUE_INDEX_FOR_CONNECTOR, parms);

			if (persistentSession.hasMoreElements()) {
				CxVector currentRow = (CxVector) persistentSession.nextElement();
				Integer index = (Integer) currentRow.firstElement();
				persistentSession.flush();
				persistentSession.release();

				if (null == index) {
				return 0;
				}

				return index.intValue();
			} else {
				persistentSession.release();
			return 0;
		}
		} catch (PersistentSessionException e) {
			persistentSession.release();
			throw new PersistentBusinessObjectException(e.getExceptionObject());
	}
	}


	/**
	 * Gets the highest queue index in use for this Collaboration and Scenario.
	 * 
	 * @param collabName
	 *            Name of the collaboration.
	 * @param scenarioName
	 *            Name of the scenario.
	 * @return Integer reflecting the highest queue index, 0 if none.
	 */
	public int getHighestQueueIndex(String collabName, String scenarioName)
	throws PersistentBusinessObjectException {

		PersistentSession persistentSession;

		try {
			persistentSession = getConnection(sessionPool);
		} catch (InterchangeExceptions e) {
			throw new PersistentBusinessObjectException(e.getExceptionObject());
		}

		try {
			CxVector parms = new CxVector(2);
			parms.addElement(collabName);
			parms.addElement(scenarioName);
			persistentSession.doService(HIGHEST_QUEUE_INDEX_FOR_COLLAB, parms);

			if (persistentSession.hasMoreElements()) {
				CxVector currentRow = (CxVector) persistentSession.nextElement();
				Integer index = (Integer) currentRow.firstElement();
				persistentSession.release();

				if (null == index) {
					return 0;
				}

				return index.intValue();
			} else {
				persistentSession.release();
				return 0;
			}
		} catch (PersistentSessionException e) {
			throw new PersistentBusinessObjectException(e.getExceptionObject());
		}
	}


	/**
	 * Deletes the business objects of a scenario of a collaboration.
	 * 
	 * @param persistentSession
	 *            The PersistentSession use for the operation.
	 */

	// for transaction storage routines only
	public void deleteAllCollabsBusObjs(PersistentSession persistentSession, String scenarioName,
	    String collabName) throws PersistentBusinessObjectException {

		initSubQueryStrings();

		try {

			CxVector parms = new CxVector(2);
			parms.addElement(scenarioName);
			parms.addElement(collabName);

			PersistentBlob blobHelper = new PersistentBlob(blobTableName);

			blobHelper.deleteBLOB(persistentSession, persistentSession.replaceParms(
			    SQUERY_ALL_BUSOBJS_FOR_SCENARIO, parms));

			persistentSession.doService(DEL_ALL_BUSOBJS_FOR_SCENARIO, parms);
		} catch (InterchangeExceptions e) {
			throw new PersistentBusinessObjectException(CxContext.msgs.generateMsg(7030, 6, e.getMessage()));
		}
	} // end of deleteAllCollabsBusObjs( pSession, etc.)


	/**
	 * Deletes all business objects of a collaboration.
	 * 
	 * @param persistentSession
	 *            The PersistentSession use for the operation.
	 */

	// for transaction storage routines only
	public void deleteAllCollabsBusObjs(PersistentSession persistentSession, String collabName)
	    throws PersistentBusinessObjectException {

		initSubQueryStrings();

		try {
			CxVector parms = new CxVector(2);
			parms.addElement(collabName);

			PersistentBlob blobHelper = new PersistentBlob(blobTableName);

			blobHelper.deleteBLOB(persistentSession, persistentSession.replaceParms(
			    SQUERY_ALL_BUSOBJS_FOR_COLLAB, parms));

			persistentSession.doService(DEL_ALL_BUSOBJS_FOR_COLLAB, parms);
		} catch (InterchangeExceptions e) {
			throw new PersistentBusinessObjectException(CxContext.msgs.generateMsg(7030, 6, e.getMessage()));
		}
	} // end of deleteAllCollabsBusObjs( pSession, etc.)


	/**
	 * Update the memory state (persistentobject string) of the current
	 * persistent wrapper object.
	 * 
	 * @param busObj
	 *            Business object whose memory state is kept.
	 * @throws PersistentBusinessObjectException
	 *             Thrown when an error occurs.
	 */
	public void updateMemoryState(BusinessObject busObj) throws PersistentBusinessObjectException {
		businessObjectString = busObj.toStringMessage().toString();
	}


	/**
	 * Maps a single persisted row to this busobj field by field, doesn't
	 * traverse for chunks together.
	 */
	private void mapFromVector(Vector fromVector) throws PersistentBusinessObjectException {

		int currIndex = 0;

		try {
			busObjName = (String) fromVector.elementAt(currIndex++);
			busObjType = ((Integer) fromVector.elementAt(currIndex++)).intValue();
			connectorName = (String) fromVector.elementAt(currIndex++);
			collaborationName = (String) fromVector.elementAt(currIndex++);
			scenarioName = (String) fromVector.elementAt(currIndex++);
			queueIndex = ((Integer) fromVector.elementAt(currIndex++)).intValue();

			// skip chunkIndex
			currIndex++;

			blobID = Long.parseLong((String) fromVector.elementAt(currIndex++));

			if (blobID != 0) {
				PersistentSession persistentSession;

				try {
					persistentSession = getConnection(sessionPool);
				} catch (InterchangeExceptions e) {
					throw new PersistentBusinessObjectException(e.getExceptionObject());
				}

				PersistentBlob blobHelper = new PersistentBlob(blobTableName);

				String buffer = blobHelper.retrieveBLOB(persistentSession, blobID);
				persistentSession.release();

				if (buffer != null) {
				stringifiedBusObj = buffer;
				}
			}

			messageContext = (byte[]) fromVector.elementAt(currIndex++);
			if (messageContext.length <= 1) {
				messageContext = null;
			}
		} catch (InterchangeExceptions e) {
			throw new PersistentBusinessObjectException(CxContext.msgs.generateMsg(7005, 7,
			    "persistent business object", (busObjName == null) ? " " : busObjName, e.toString()));
		}

		busobjVerb = (String) fromVector.elementAt(currIndex++);

		if (myTableName.equals(WIPS_DB_PERSISTENT_BUSOBJS_TABLE)) {
			eventSeqKey = ((Integer) fromVector.elementAt(currIndex++)).intValue();
		}
	} // end of mapFromVector( fromVector)


	private void mapFromVector(CxVector fromVector) throws PersistentBusinessObjectException {

		int currIndex = 0;

		try {
			busObjName = (String) fromVector.elementAt(currIndex++);
			busObjType = ((Integer) fromVector.elementAt(currIndex++)).intValue();
			connectorName = (String) fromVector.elementAt(currIndex++);
			collaborationName = (String) fromVector.elementAt(currIndex++);
			scenarioName = (String) fromVector.elementAt(currIndex++);
			queueIndex = ((Integer) fromVector.elementAt(currIndex++)).intValue();

			// skip chunkIndex
			currIndex++;

			blobID = Long.parseLong((String) fromVector.elementAt(currIndex++));

			if (blobID != 0) {
				PersistentSession persistentSession;

				try {
					persistentSession = getConnection(sessionPool);
				} catch (InterchangeExceptions e) {
					throw new PersistentBusinessObjectException(e.getExceptionObject());
				}

				PersistentBlob blobHelper = new PersistentBlob(blobTableName);

				String buffer = blobHelper.retrieveBLOB(persistentSession, blobID);
				persistentSession.release();

				if (buffer
				    != null) {
				stringifiedBusObj = buffer;
			}
			}

			messageContext = (byte[]) fromVector.elementAt(currIndex++);
			if (messageContext.length <= 1) {
				messageContext = null;
			}
		} catch (InterchangeExceptions e) {
			throw new PersistentBusinessObjectException(CxContext.msgs.generateMsg(7005, 7,
			    "persistent business object", (busObjName == null) ? " " : busObjName, e.toString()));
		}

		busobjVerb = (String) fromVector.elementAt(currIndex++); 

		if (myTableName.equals(WIPS_DB_PERSISTENT_BUSOBJS_TABLE)) {
			eventSeqKey = ((Integer) fromVector.elementAt(currIndex++)).intValue();
		}
	} // end of mapFromVector( fromVector)


	private CxVector mapToVector() throws PersistentBusinessObjectException {

		final byte[] nullByte = { (byte) 0 };
		CxVector returnVector = new CxVector();

		if (businessObjectString != null) {
			try {
				StringMessage specString = new StringMessage(businessObjectString, true);
				// the spec name is the third token
				specString.nextToken();
				specString.nextToken();
				String specName = specString.nextToken();

				returnVector.addElement(specName);

				if (myTableName.equals(WIPS_DB_PERSISTENT_BUSOBJS_TABLE)) {
					// the verb is the sixth token
					specString.nextToken();
					specString.nextToken();
					busobjVerb = specString.nextToken();
				}
			} catch (SerializationVersionFormatException se) {
				throw new PersistentBusinessObjectException(se.getExceptionObject());
			}
		} else {
			returnVector.addElement(WIP_MSG_CONTEXT_NAME);
			busobjVerb = WIP_MSG_CONTEXT_NAME;
		}

		returnVector.addElement(new Integer(busObjType));
		returnVector.addElement(connectorName);
		returnVector.addElement(collaborationName);
		returnVector.addElement(scenarioName);
		returnVector.addElement(new Integer(queueIndex));
		returnVector.addElement(new Integer(0));
		returnVector.addElement(Long.toString(blobID));
		returnVector.addElement(nullByte);

		if (busobjVerb != null) {
			returnVector.addElement(busobjVerb); 
		}
		else {
			returnVector.addElement(WIP_MSG_CONTEXT_NAME); 
		}

		if (myTableName.equals(WIPS_DB_PERSISTENT_BUSOBJS_TABLE)) {
			returnVector.addElement(new Integer(eventSeqKey));
		}

		return returnVector;
	} 


	private CxVector mapToVector(byte[] messageContext) throws PersistentBusinessObjectException {

		CxVector returnVector = new CxVector(9);

		if (busObjName != null) {
			returnVector.addElement(busObjName);
		}
		else {
			returnVector.addElement("WIPMsgContext");
		}
		returnVector.addElement(new Integer(BUSOBJ_TYPE_WIP_OBJECT));
		returnVector.addElement(connectorName);
		returnVector.addElement(collaborationName);
		returnVector.addElement(scenarioName);
		returnVector.addElement(new Integer(queueIndex));
		returnVector.addElement(new Integer(0));
		returnVector.addElement("0");
		returnVector.addElement(this.messageContext); 
	
		if (busobjVerb != null) {
			returnVector.addElement(busobjVerb); 
		}
		else {
			returnVector.addElement("WIPMsgContext");
		}
		
		if (myTableName.equals(WIPS_DB_PERSISTENT_BUSOBJS_TABLE)) {
			returnVector.addElement(new Integer(eventSeqKey));
	}

		return returnVector;
	} // end of mapToVector( messageContext)


	public void setKey(String connectorName, int queueIndex) {
		this.connectorName = connectorName;
		this.queueIndex = queueIndex;
		this.collaborationName = NULL_COLLAB_NAME;
		this.scenarioName = NULL_SCENARIO_NAME;
	}


	/**
	 * Returns the table name of this object.
	 * 
	 * @return The table name that this class has been instantiated with.
	 */
	public String getMyTableName() {
		return myTableName;
	} // end of getMyTableName()


	public int getEventSeqKey() {
		return eventSeqKey;
	}


	public void setEventSeqKey(int eventSeqKey_) {
		eventSeqKey = eventSeqKey_;
	}


	/**
	 * Returns the business object for this persistent wrapper object.
	 * 
	 * @return The business object for this persistent wrapper object.
	 */
	public BusinessObject getBusinessObject() {
		try {
			return (new BusinessObject(new StringMessage(businessObjectString, true)));
		} catch (SerializationVersionFormatException svfe) {
			try {
				return (new BusinessObject(new DelimBasedStringMessage(businessObjectString, true)));
			} catch (BusObjSpecNameNotFoundException bosnnfe) {
				return (null);
			} catch (CxObjectInvalidAttrException cpoae) {
				return (null);
			}
		} catch (BusObjSpecNameNotFoundException e) {
			return (null);
		} catch (CxObjectInvalidAttrException e) {
			return (null);
		}
	}


	/**
	 * Returns the content of this persistent wrapper object as a
	 * BusObjMsgObject.
	 * 
	 * @return The BusObjMsgObject for this persistent wrapper object.
	 */
	public BusObjMsgObject getBusObjMsgObject() {
		return (BusObjMsgObject.convertStringToBO(businessObjectString));
	} 


	/**
	 * Set the content of the current persistent wrapper object.
	 * 
	 * @param busObj
	 *            Business object to be persisted.
	 */
	public void setContent(BusinessObject busObj) {
		businessObjectString = busObj.toStringMessage().toString();
	}


	/**
	 * Set the content of the current persistent wrapper object.
	 * 
	 * @param stringBusObj
	 *            Serialized business object to be persisted.
	 * @throws PersistentBusinessObjectException
	 *             Thrown when an error occurs.
	 */
	public void setContent(String stringBusObj) throws PersistentBusinessObjectException {
		businessObjectString = stringBusObj;
	}


	public void setContent(Object content) {
		if (content instanceof String) {
			businessObjectString = (String) content;
		} else if (content instanceof MsgContext) {
			MsgContext msgContext = (MsgContext) content;

			messageContext = msgContext.getMsgContext();
		} else if (content instanceof BusinessObject) {
			businessObjectString = ((BusinessObject) content).toStringMessage().toString();
		}
	}


	/**
	 * Set the content of the current persistent wrapper object.
	 * 
	 * @param msgContext
	 *            Serialized message context to be persisted.
	 * @throws PersistentBusinessObjectException
	 *             Thrown when an error occurs.
	 */
	public void setContent(byte msgContext[]) throws PersistentBusinessObjectException {
		messageContext = msgContext;
	}



	/**
	 * Returns the name of the current persistent wrapper object's corresponding
	 * managed-entity.
	 * 
	 * @return The name of the current persistent wrapper object's corresponding
	 *         managed-entity.
	 */
	public String getConnectorName() {
		return connectorName;
	}


	/**
	 * Changes the internal business object type to that of the passed in type.
	 * 
	 * @param type
	 *            Integer value setting the object's type.
	 */
	public void setBusObjType(int type) {
		busObjType = type;
	}


	/**
	 * Returns the current persistent wrapper object's business object type.
	 * 
	 * @return The current persistent wrapper object's business object type.
	 */
	public int getBusObjType() {
		return busObjType;
	}


	/**
	 * Retrieves the queue index for the persistent wrapper object
	 * 
	 * @return int queueIndex configured as the queue drop point for this
	 *         connector request.
	 */
	public int getQueueIndex() {
		return queueIndex;
	}

	public static void testUpgradeTo_3_1_2(Iconnection conn) throws ISQLException {
		String value = "Testing inserting attribute name of more than 80 chars"
		    + "Testing inserting attribute name of more than 80 chars"
		    + "Testing inserting attribute name of more than 80 chars";
		try {
			((IconnectionOperations) conn)
			    .IexecuteSQL("insert into " + TRAN_DB_PERSISTENT_COMP_BUSOBJS_TABLE
			        + " (scenarioName) values ('" + value + "')");
			((IconnectionOperations) conn)
			    .IexecuteSQL("delete from " + TRAN_DB_PERSISTENT_COMP_BUSOBJS_TABLE
			        + " where scenarioName = ('" + value + "')");

			((IconnectionOperations) conn)
			    .IexecuteSQL("insert into " + TRAN_DB_PERSISTENT_ACT_STATE_BUSOBJS_TABLE
			        + " (scenarioName) values ('" + value + "')");
			((IconnectionOperations) conn)
			    .IexecuteSQL("delete from " + TRAN_DB_PERSISTENT_ACT_STATE_BUSOBJS_TABLE
			        + " where scenarioName = ('" + value + "')");

			((IconnectionOperations) conn)
			    .IexecuteSQL("insert into " + TRAN_DB_PERSISTENT_COMP_STATE_BUSOBJS_TABLE
			        + " (scenarioName) values ('" + value + "')");
			((IconnectionOperations) conn)
			    .IexecuteSQL("delete from " + TRAN_DB_PERSISTENT_COMP_STATE_BUSOBJS_TABLE
			        + " where scenarioName = ('" + value + "')");

			((IconnectionOperations) conn).Irelease();
		} catch (Exception e) {
			((IconnectionOperations) conn).Irelease();
			System.out.println(e.toString());
			if (e instanceof InterchangeExceptions) {
				throw new ISQLException((((InterchangeExceptions) e).getMessage()));
			}
			throw new ISQLException(e.toString());
		}
	}


	/*
	 * Sets the business object name.
	 */
	public void setBusObjName(String name) {
		busObjName = name;
	}

	
	/*
	 * Sets the busobj verb that is persisted with the object.
	 */
	public void setBusObjVerb(String verb) {
		busobjVerb = verb;
	}

}
