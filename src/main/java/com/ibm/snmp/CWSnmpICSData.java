package com.ibm.snmp;

import PrideTia.IDomainStateCallbackPOA;
import PrideTia.IEngine;

import com.adventnet.utils.agent.TableEntry;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Observer;
import java.util.Vector;

/**
 * Server data information class.
 * <br>
 * Stores all ICS configuration data, including the Domain data.
 * Two major blocks are managed: current data (read by the agent clients),
 * that remains stable, and new data that is being filled in and becomes
 * the current data when changeToNewDataSet is called.
 *
 *
 * @see CWSnmpCollaborationData
 * @see CWSnmpConnectorData
 *
 */

public class CWSnmpICSData implements TableEntry {
    private static final String copyright =
    "(C) Copyright IBM Corporation 1997, 2002.";

    protected int[] instanceOID;

    /**
     * The current tables are only replaced as a whole, by changeToNewDataSet. Readers copy the
     * reference under the lock and then read it without the lock.
     */
    private Hashtable collaborationListCurrent;	// actual configuration data (lower SNMPs access this data)
    private Hashtable connectorListCurrent;		// actual configuration data (lower SNMPs access this data)
    /**
     * Stays null when the current collaboration table is empty or missing.
     */
    private Vector collaborationVectorCurrent;	// actual configuration data (lower SNMPs access this data)

    /**
     * The new tables are null after changeToNewDataSet and after cleanup.
     * createEmptyAllCollaborationDataOnNew and createEmptyAllConnectorDataOnNew must run before
     * the next add call, or the put throws NullPointerException.
     */
    private Hashtable collaborationListNew;		// data configuration that is in process of updating (only upper SNMP writes this data)
    private Hashtable connectorListNew;			// data configuration that is in process of updating (only upper SNMP writes this data)
    private Vector collaborationVectorNew;			// data configuration that is in process of updating (only upper SNMP writes this data)

	private IEngine	handle;
	private String name;
	private int status;
    private IDomainStateCallbackPOA implBase = null;
    private Observer implBaseObserver = null;
	private String serverBootTime;
	private long serverUpTime;
	private long serverEventsProc;
	private long serverEventsFailed;
	private long serverFreeMemory;
	private long serverTotalMemory;
	private long serverAccessSucc;
	private long serverAccessProc;
	private long serverAccessFailed;
	/**
	 * Staged values are not reset by a swap. If setNextItemsDataSet is not called again, the next
	 * changeToNewDataSet publishes the same values again.
	 */
	private String serverBootTimeNew;
	private long serverUpTimeNew;
	private long serverEventsProcNew;
	private long serverEventsFailedNew;
	private long serverFreeMemoryNew;
	private long serverTotalMemoryNew;
	private long serverAccessSuccNew;
	private long serverAccessProcNew;
	private long serverAccessFailedNew;
	/**
	 * A String literal is interned, so every CWSnmpICSData instance locks the same monitor, and so
	 * does any other code synchronizing on this literal. The lock guards the server counters and
	 * the swap of the current references. Name, status, handle and callbacks are read and written
	 * without it.
	 */
	private String synchronizationCwSnmpIcsData = "synchronizationCwSnmpIcsData";

	public CWSnmpICSData() {
		this(null, null, CWSnmpAgent.STATUS_INACTIVE, null, 0, 0, 0, 0, 0, 0, 0, 0);
	}

	public CWSnmpICSData(IEngine h, String n, int s) {
		this(h, n, s, null, 0, 0, 0, 0, 0, 0, 0, 0);
	}

	public CWSnmpICSData(IEngine h, String n, int s, String sbt, long sut, long sev, long sew, long sfm, long stm, long srs, long srp, long srw) {
		collaborationListCurrent = new Hashtable();
		connectorListCurrent = new Hashtable();
		collaborationListNew = new Hashtable();
	    connectorListNew = new Hashtable();

	    collaborationVectorCurrent = null;
	    collaborationVectorNew = null;

		handle = h;
		name = n;
		status = s;
		serverBootTime = sbt;
		serverUpTime = sut;
		serverEventsProc = sev;
		serverEventsFailed = sew;
		serverFreeMemory = sfm;
		serverTotalMemory = stm;
		serverAccessSucc = srs;
		serverAccessProc = srp;
		serverAccessFailed = srw;
	}

	/**
	 * Cleans up all data.
	 * Clears and releases all the Vector/Hashtable data and the handle
	 * and callback references.
	 */
	public void cleanup() {
		// After cleanup, getCollaborationData and getConnectorData throw NullPointerException and
		// the getAll methods return null, until new tables are created and swapped in.
		handle = null;
		implBase = null;
		implBaseObserver = null;

		if (collaborationListCurrent != null)
			collaborationListCurrent.clear();
		if (connectorListCurrent != null)
			connectorListCurrent.clear();
		if (collaborationListNew != null)
			collaborationListNew.clear();
		if (connectorListNew != null)
			connectorListNew.clear();
		if (collaborationVectorCurrent != null)
			collaborationVectorCurrent.clear();
		if (collaborationVectorNew != null)
			collaborationVectorNew.clear();

		collaborationListCurrent = null;
		connectorListCurrent = null;
		collaborationListNew = null;
		connectorListNew = null;
		collaborationVectorCurrent = null;
		collaborationVectorNew = null;
	}

	/**
	 * Sets the server next items data set.
	 * This is the new data that becomes current on changeToNewDataSet.
	 * @param sbt New server boot time
	 * @param sut New server up time
	 * @param sev New events processed
	 * @param sew New events failed
	 * @param sfm New server free memory
	 * @param stm New server total memory
	 * @param srs New server access successfull
	 * @param srp New server access procesed
	 * @param srw New server access failed
	 */
	public void setNextItemsDataSet(String sbt, long sut, long sev, long sew, long sfm, long stm, long srs, long srp, long srw) {
		serverBootTimeNew = sbt;
		serverUpTimeNew = sut;
		serverEventsProcNew = sev;
		serverEventsFailedNew = sew;
		serverFreeMemoryNew = sfm;
		serverTotalMemoryNew = stm;
		serverAccessSuccNew = srs;
		serverAccessProcNew = srp;
		serverAccessFailedNew = srw;
	}

	/**
	 * Sets active data set as the new Collaboration, Connector and Server data set.
	 */
	public void changeToNewDataSet() {
		// refresh Vectors
		calculateAllCollaborationDataVectorOnNew();

		// The vector is built before taking the lock, so readers wait only for the reference swap.
		// Each synchronized getter sees a counter from one data set or the other, never a
		// half-copied set.
		synchronized (synchronizationCwSnmpIcsData) {
			// server data
			serverBootTime = serverBootTimeNew;
			serverUpTime = serverUpTimeNew;
			serverEventsProc = serverEventsProcNew;
			serverEventsFailed = serverEventsFailedNew;
			serverFreeMemory = serverFreeMemoryNew;
			serverTotalMemory = serverTotalMemoryNew;
			serverAccessSucc = serverAccessSuccNew;
			serverAccessProc = serverAccessProcNew;
			serverAccessFailed = serverAccessFailedNew;

			// The old current objects are only dropped, not emptied, because a reader may still
			// be using one it took before the swap.
			// interchange references to new data located in old placed
			collaborationListCurrent = collaborationListNew;
			connectorListCurrent = connectorListNew;
			collaborationVectorCurrent = collaborationVectorNew;

			// Nulling hands the tables over to the current side. Without it, later add calls would
			// write into the tables that readers now use.
			collaborationListNew = null;
			connectorListNew = null;
			collaborationVectorNew = null;
		}
	}

	/**
	 * IEngine handle set method
	 * @param h IEngine handle
	 */
	public void setHandle(IEngine h) {
		handle = h;
	}

	/**
	 * IEngine get method
	 * @return IEngine handle
	 */
	public IEngine getHandle() {
		return handle;
	}

	/**
	 * Server name update method
	 * @param n New server name
	 */
	public void setName(String n) {
		name = n;
	}

	/**
	 * Sever name get method
	 * @return Server name
	 */
	public String getName() {
		return name;
	}

	/**
	 * Updates server status.
	 * @param s Updates status value (next data)
	 */
	public void setStatus(int s) {
		status = s;
	}

	/**
	 * Retrieves current status server.
	 * @return Server status
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * Retrieves variable data.
	 */
	public String getServerBootTime() {
		synchronized (synchronizationCwSnmpIcsData) {
			return serverBootTime;
		}
	}

	/**
	 * Retrieves variable data.
	 */
	public long getServerUpTime() {
		synchronized (synchronizationCwSnmpIcsData) {
			return serverUpTime;
		}
	}

	/**
	 * Retrieves variable data.
	 */
	public long getServerEventsProc() {
		synchronized (synchronizationCwSnmpIcsData) {
			return serverEventsProc;
		}
	}

	/**
	 * Retrieves variable data.
	 */
	public long getServerEventsFailed() {
		synchronized (synchronizationCwSnmpIcsData) {
			return serverEventsFailed;
		}
	}

	/**
	 * Retrieves variable data.
	 */
	public long getServerFreeMemory() {
		synchronized (synchronizationCwSnmpIcsData) {
			return serverFreeMemory;
		}
	}

	/**
	 * Retrieves variable data.
	 */
	public long getServerTotalMemory() {
		synchronized (synchronizationCwSnmpIcsData) {
			return serverTotalMemory;
		}
	}

	/**
	 * Retrieves variable data.
	 */
	public long getServerAccessSucc() {
		synchronized (synchronizationCwSnmpIcsData) {
			return serverAccessSucc;
		}
	}

	/**
	 * Retrieves variable data.
	 */
	public long getServerAccessProc() {
		synchronized (synchronizationCwSnmpIcsData) {
			return serverAccessProc;
		}
	}

	/**
	 * Retrieves variable data.
	 */
	public long getServerAccessFailed() {
		synchronized (synchronizationCwSnmpIcsData) {
			return serverAccessFailed;
		}
	}

	/**
	 * Inserts a new collaboration data item into the hashtable list.
	 * New information data, so the new collaboration becomes current
	 * on changeToNewDataSet.
	 * @param collabData New collaboration data, which will be added to the ongoing collaboration list.
	 */
	public void addCollaborationDataOnNew(CWSnmpCollaborationData collabData) {
		// Null items are ignored. An item with the same name replaces the earlier one.
		if (collabData != null)
			collaborationListNew.put(collabData.getCollabName(), collabData);
	}

	/**
	 * Creates a new empty collaboration list (for next data).
	 */
	public void createEmptyAllCollaborationDataOnNew() {
		collaborationListNew = null;
		// Replaces rather than clears the table, because after a swap the previous object may be
		// the current table that readers use.
		collaborationListNew = new Hashtable();
	}

	/**
	 * Gets collaboration domain data for a given collaboration name.
	 * @param name Collaboration name
	 * @return Collaboration information; null (not available)
	 */
	public CWSnmpCollaborationData getCollaborationData(String name) {
		CWSnmpCollaborationData collabData = null;
		Hashtable collabList = null;

		synchronized (synchronizationCwSnmpIcsData) {
			collabList = collaborationListCurrent;
		}
		// Only the reference is read under the lock. name must not be null, since Hashtable
		// rejects null keys.
		collabData = (CWSnmpCollaborationData) collabList.get(name);

		return collabData;
	}

	/**
	 * Get a Vector copy of all Collaborations registered
	 */
	public Vector getAllCollaborationData() {
		// copy reference of actual server list at this moment
		Vector collabList = null;
		Vector auxVector = null;

		synchronized (synchronizationCwSnmpIcsData) {
			// Returns null, not an empty Vector, when there are no collaborations. The copy is
			// made after the lock is released.
			if (collaborationListCurrent != null &&
				collaborationVectorCurrent != null &&
				collaborationListCurrent.size() > 0) {
				auxVector = collaborationVectorCurrent;
			} else {
				auxVector = null;
			}
		}

		// make calculations outside sincronization block
		if (auxVector != null) {
			collabList = new Vector(auxVector);	// making a new copy on Vector auxVector to avoid problems on possible parallel access
		}

		return collabList;
	}

	/**
	 * Converts All collaboration data hashtable into a vector (next data). <br>
	 * This information is read by the agents, and it is different from Hashtable list
	 */
	public void calculateAllCollaborationDataVectorOnNew() {
		Vector collabList = null;

		// Order follows Hashtable enumeration, not insertion order. An empty or missing table
		// leaves the vector null.
		if (collaborationListNew != null && collaborationListNew.size() > 0) {
			collabList = new Vector();
			Enumeration e = collaborationListNew.elements();
			while (e.hasMoreElements()) {
				CWSnmpCollaborationData data = (CWSnmpCollaborationData) e.nextElement();
				collabList.add(data);
			}
		}

		collaborationVectorNew = collabList;
	}

	/**
	 * Inserts a new connector data item into the hashtable list.
	 * New information data, so the new connector becomes current
	 * on changeToNewDataSet.
	 * @param connData New connector data, which will be added to the ongoing connector list.
	 */
	public void addConnectorDataOnNew(CWSnmpConnectorData connData) {
		// Null items are ignored. An item with the same name replaces the earlier one.
		if (connData != null) connectorListNew.put(connData.getConnName(), connData);
	}

	/**
	 * Creates a new empty connector list (for next data).
	 */
	public void createEmptyAllConnectorDataOnNew() {
		connectorListNew = null;
		connectorListNew = new Hashtable();
	}

	/**
	 * Gets connector domain data for a given connector name.
	 * @param name Connector name
	 * @return Connector information; null (not available)
	 */
	public CWSnmpConnectorData getConnectorData(String name) {
		CWSnmpConnectorData connData = null;
		Hashtable connHash = null;

		synchronized (synchronizationCwSnmpIcsData) {
			connHash = connectorListCurrent;
		}
		connData = (CWSnmpConnectorData) connHash.get(name);

		return connData;
	}

	/**
	 * Get Vector versions for all connectors registered
	 */
	public Vector getAllConnectorData() {
		// copy reference of actual server list at this moment
		Vector connList = null;
		Hashtable connHash = null;

		synchronized (synchronizationCwSnmpIcsData) {
			connHash = connectorListCurrent;
		}

		// make calculations outside sincronization block
		if (connHash != null && connHash.size() > 0) {
			connList = new Vector();
			Enumeration e = connHash.elements();
			while (e.hasMoreElements()) {
				CWSnmpConnectorData data = (CWSnmpConnectorData) e.nextElement();
				connList.add(data);
			}
			return connList;
		}
		return null;
	}

	/**
	 * IDomainStateCallbackPOA implBase set method
	 * @param impl IDomainStateCallbackPOA implBase
	 */
	public void setCallbackHandler(IDomainStateCallbackPOA impl) {
		implBase = impl;
	}

	/**
	 * IDomainStateCallbackPOA get method
	 * @return IDomainStateCallbackPOA implBase
	 */
	public IDomainStateCallbackPOA getCallbackHandler() {
		return implBase;
	}

    /**
     * Observer callback handler
     */
	public void setCallbackObserver(Observer impl) {
		implBaseObserver = impl;
	}

    /**
     * Observer callback handler get method
     */
	public Observer getCallbackObserver() {
		return implBaseObserver;
	}

	/**
	 * OID instance get method
	 * @return OID instance
	 */
	public int[] getInstanceOID () {
		return instanceOID;
	}

	/**
	 * OID instance update method.
	 * @param x OID instance (next data)
	 */
	public void setInstanceOID(int x[]) {
		instanceOID = x;
	}

	/**
	 * TableEntry Interface implementation
	 * @return null
	 */
	public int[] computeInstanceOID() {
		// Entries are identified only by the OID given to setInstanceOID.
		return null;
	}
}
