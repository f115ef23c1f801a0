package com.ibm.snmp;

import com.adventnet.snmp.mibs.AgentMibOperations;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.mibs.MibOperations;
import com.adventnet.snmp.mibs.agent.AgentMibUtil;
import com.adventnet.snmp.mibs.agent.InterprettedAgent;
import com.adventnet.utils.agent.utils;

import java.util.Vector;

/**
 * Agent MIB constants and OID helper methods
 *
 * @see CWSnmpManagerData
 * @see CWSnmpCollaborationData
 * @see CWSnmpConnectorData
 */
public class CWSnmpMIB {
	private static final String copyright =
	"(C) Copyright IBM Corporation 1997, 2002.";

	// private constructor to prevent instantiation of this class
	private CWSnmpMIB() {}

	// base enterprise id for MIB variables
	final static int ENTERPRISE_ID = 6000;
	/**
	 * 1.3.6.1.4.1 is the SNMP private enterprises arc. Every OID below repeats this prefix, so
	 * changing ENTERPRISE_ID moves the whole tree.
	 */
	final static int ENTERPRISE_OID[] =
		{ 1, 3, 6, 1, 4, 1, ENTERPRISE_ID };
	/**
	 * Evaluates to ".1.3.6.1.4.1.6000". OIDtoString is a static method, so it can run during class
	 * initialization.
	 */
	final static String ENTERPRISE_OID_STRING =
		OIDtoString(ENTERPRISE_OID);

	// SYSTEM_GROUP
	final static int SYSTEM_GROUP = 1;
	final static int SYSTEM_GROUP_OID[] = {
		1, 3, 6, 1, 4, 1, ENTERPRISE_ID, SYSTEM_GROUP
	};

	// COMMUNITY_TABLE
	final static int COMMUNITY_ID = 1;
	/**
	 * The trailing 1 is the entry under the table: table .1.3.6.1.4.1.6000.1.1, entry
	 * .1.3.6.1.4.1.6000.1.1.1. The column id and the instance index follow the entry.
	 */
	final static int COMMUNITY_ENTRY_OID[] = {
		1, 3, 6, 1, 4, 1, ENTERPRISE_ID, SYSTEM_GROUP, COMMUNITY_ID, 1
	};
	final static String COMMUNITY_ENTRY_OID_STRING =
		OIDtoString(COMMUNITY_ENTRY_OID);
	// COMMUNITY_ENTRY
	final static String COMMUNITY_NAME_LABEL = "communityName";


	// TRAP_TABLE
	final static int TRAP_ID = 2;
	final static int TRAP_ENTRY_OID[] = {
		1, 3, 6, 1, 4, 1, ENTERPRISE_ID, SYSTEM_GROUP, TRAP_ID, 1
	};
	final static String TRAP_ENTRY_OID_STRING =
		OIDtoString(TRAP_ENTRY_OID);

	// SERVER_GROUP
	final static int SERVER_GROUP = 2;
	final static int SERVER_GROUP_OID[] = {
		1, 3, 6, 1, 4, 1, ENTERPRISE_ID, SERVER_GROUP
	};

	// SERVER_TABLE
	final static String SERVER_NAME_LABEL = "serverName";
	final static String SERVER_STATUS_LABEL = "serverStatus";
    final static String SERVER_TABLE_LABEL = "serverTable";

	final static int SERVER_ACCESS_ID = 1;
	final static int SERVER_ACCESS_ENTRY_OID[] = {
		1, 3, 6, 1, 4, 1, ENTERPRISE_ID, SERVER_GROUP, SERVER_ACCESS_ID, 1
	};
	final static String SERVER_ACCESS_ENTRY_OID_STRING =
		OIDtoString(SERVER_ACCESS_ENTRY_OID);
	final static int SERVER_ID = 2;
	final static int SERVER_ENTRY_OID[] = {
		1, 3, 6, 1, 4, 1, ENTERPRISE_ID, SERVER_GROUP, SERVER_ID, 1
	};
	final static String SERVER_ENTRY_OID_STRING =
		OIDtoString(SERVER_ENTRY_OID);

	// SERVER_MNGR_TABLE
	final static String SERVER_MNGR_HOST_LABEL = "serverMngrHost";
	final static String SERVER_MNGR_SERVER_NAME_LABEL = "serverMngrServerName";

	// COLLABORATION_GROUP
	final static int COLLABORATION_GROUP = 3;
	final static int COLLABORATION_GROUP_OID[] = {
		1, 3, 6, 1, 4, 1, ENTERPRISE_ID, COLLABORATION_GROUP
	};

	// COLLABORATION_TABLE
	final static int COLLABORATION_ID = 1;
	final static int COLLABORATION_ENTRY_OID[] = {
		1, 3, 6, 1, 4, 1, ENTERPRISE_ID, COLLABORATION_GROUP,
			COLLABORATION_ID, 1
	};
	final static String COLLABORATION_ENTRY_OID_STRING =
		OIDtoString(COLLABORATION_ENTRY_OID);

	// COLLABORATION GROUP
	final static String COLLAB_NAME_LABEL = "collabName";
	final static String COLLAB_SERVER_NAME_LABEL = "collabServerName";
    final static String COLLAB_TABLE_LABEL = "collaborationTable";
	final static String COLLAB_STATUS_LABEL = "collabStatus";
	final static String COLLAB_ETFAILURES_LABEL = "collabEventsTrgdFlwFailed";

	// CONNECTOR_GROUP
	final static int CONNECTOR_GROUP = 4;
	final static int CONNECTOR_GROUP_OID[] = {
		1, 3, 6, 1, 4, 1, ENTERPRISE_ID, CONNECTOR_GROUP
	};

	// CONNECTOR_TABLE
	final static int CONNECTOR_ID = 1;
	final static int CONNECTOR_ENTRY_OID[] = {
		1, 3, 6, 1, 4, 1, ENTERPRISE_ID, CONNECTOR_GROUP,
			CONNECTOR_ID, 1
	};
	final static String CONNECTOR_ENTRY_OID_STRING =
		OIDtoString(CONNECTOR_ENTRY_OID);

	// CONNECTOR GROUP
	final static String CONN_NAME_LABEL = "connName";
	final static String CONN_SERVER_NAME_LABEL = "connServerName";
    final static String CONN_TABLE_LABEL = "connectorTable";
	final static String CONN_STATUS_LABEL = "connStatus";
    final static String CONN_AGENT_STATUS_LABEL = "connAgentStatus";
    final static String CONN_APP_STATUS_LABEL = "connAppStatus";

	// Trap identifiers
	final static int SERVER_TRAP_STATUS = 1;
	final static int COLLAB_TRAP_STATUS = 2;
	final static int COLLAB_TRAP_EVENTS_FAILED = 3;
	final static int COLLAB_TRAP_EVENTS_LONG_TIME = 4;
	final static int CONN_TRAP_AGENT_STATUS = 5;
	final static int CONN_TRAP_CONTROLLER_STATUS = 6;
	final static int CONN_TRAP_APP_STATUS = 7;

	/**
	 * Formats an OID array into a string
	 * @param OID 	Input OID array.
	 * @return 	String of OID passed in the following format
	 * 			(remark):  ".x.y.z.t..."
	 */
	public static final String OIDtoString(int OID[]) {
		// Every element gets a leading dot: {1,3,6} gives ".1.3.6". An empty array gives an empty
		// string, and a null array throws NullPointerException.
		StringBuffer sb = new StringBuffer();
		for (int i=0; i<OID.length; i++) {
			sb.append(".").append(OID[i]);
		}
		return sb.toString();
	}

	/**
	 * instanceOID is similar to:
	 * ".index" e.g. .1.1 .2.1 .4.5
	 * It's used in MIB implementation to simplify the OID to single column tables.
	 * Usually instanceOID have only one value (.index), but in some conditions it
	 * can have multiple index parts (.index1.index2).
	 */
	public static final int[] getInstanceOID(int[] rootOID, int[] OID) {
		int[] tailOID = utils.diffOfIntArrays(OID, rootOID);
		// The tail must hold at least the column id. If it is empty, the size is -1 and
		// NegativeArraySizeException is thrown. Example: root COLLABORATION_ENTRY_OID with OID
		// root+{2,5} gives tail {2,5} and instance {5}.
		int[] instanceOID = new int[tailOID.length-1];
		for(int i=0; i<instanceOID.length; i++) {
			// skip first element of tailOID as it is column id/node id
			instanceOID[i]=tailOID[i+1];
		}
		return instanceOID;
	}

	/**
	 * Simplification of getInstanceOID.
	 * It assumes, that in instanecOID is only one value and returns it
	 */
	public static final int getIndex(int[] rootOID, int[] OID) {
		int[] instanceOID = getInstanceOID(rootOID, OID);
		// Extra index parts are ignored. An OID holding only the column id throws
		// ArrayIndexOutOfBoundsException.
		return instanceOID[0];
	}

	/**
	 * Returns the column/node id, the first element of OID after rootOID.
	 */
	public static final int getNodeID(int[] rootOID, int[] OID) {
		int[] tailOID = utils.diffOfIntArrays(OID, rootOID);
		// For root+{2,5} this returns 2.
		return tailOID[0];
	}

	/**
	 * Decodes the instance part of OID into its index values, using the
	 * MIB nodes of the given index labels; null if it cannot be decoded.
	 */
	public static final String[] getInstanceIndexList(int[] rootOID, int[] OID, String[] tableIndexes) {
		String[] indexStr = null;
		int instance[] = getInstanceOID(rootOID, OID);

		Vector indexMibNodes = new Vector(tableIndexes.length);
		for(int i=0; i<tableIndexes.length; i++) {
			// This lookup is outside the try, so a failure here reaches the caller instead of
			// giving null. CWSnmpAgent.interpreter must be non-null.
			MibNode mibNode = CWSnmpAgent.interpreter.getMibNode(tableIndexes[i]);
			indexMibNodes.add(mibNode);
		}

		Vector vectIndex = null;

		try {
			// Gives null when decoding throws or returns null. Decoded values are cast to String,
			// one per index label, in label order.
			vectIndex = InterprettedAgent.decodeInstance(instance, indexMibNodes);
			if(vectIndex != null) {
				indexStr = new String[vectIndex.size()];

				for(int i=0; i<vectIndex.size(); i++) {
					indexStr[i] = (String) vectIndex.get(i);
				}
				return indexStr;
			}
		} catch(Exception ex) {
			return indexStr;
		}
		return indexStr;
	}

	/**
	 * Simple inversion of getInstanceIndexList method
	 * @param snmpVarList  index list
	 * @param indexList label of index list
	 */
	public static int[] getInstanceIndexOID(Vector snmpVarList, String[] indexList) {
		int[] instance = null;

		// The values and the labels must pair up one to one, in the same order; otherwise the
		// result is null.
		if(snmpVarList == null || indexList == null || snmpVarList.size() != indexList.length) {
			return instance;
		}

		try{
			// Any failure while resolving nodes or encoding gives null instead of an exception.
			AgentMibOperations mibOps = CWSnmpAgent.interpreter.getAgentMibOperation();

			Vector indexMibNodes = new Vector();
			for(int i = 0, length = indexList.length; i < length; i ++) {
				MibNode mibNode = ((MibOperations)mibOps).getMibNode(indexList[i]);
				indexMibNodes.add(mibNode);
			}

			instance = AgentMibUtil.encodeInstanceString(snmpVarList, indexMibNodes);

			return instance;
		} catch(Exception e) {
			return instance;
		}
	}

}
