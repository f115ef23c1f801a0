/*
 * Exposes server, collaboration and connector items to SNMP by mapping item names onto CORBA calls
 * to named servers. Per-server data lives in icsInfo, keyed by server name. get*Info reads that
 * data when CWSnmpAgent.useDataFromCache is set; otherwise it calls live getters, which use the
 * engine handle, the domain state manager for statuses and the monitor manager for counters.
 * set*Info turns numeric values into engine, collaboration, connector or agent operations.
 * validateServer binds a server and registers a callback whose notices become status traps;
 * unreachable servers wait in pendingServers. The IcsPoller thread refreshes each server, swaps in
 * new data sets and retries pending servers.
 */
package com.ibm.snmp;

import PrineVel.CorbaServices.CxCorbaConfig;

import PrideTia.ICollaboration;
import PrideTia.ICollaborationOperations;
import PrideTia.IConnector;
import PrideTia.IConnectorAgent;
import PrideTia.IConnectorAgentOperations;
import PrideTia.IConnectorOperations;
import PrideTia.ICxServerError;
import PrideTia.IDomainMemberDef;
import PrideTia.IDomainStateCallback;
import PrideTia.IDomainStateCallbackHelper;
import PrideTia.IDomainStateCallbackPOA;
import PrideTia.IDomainStateListenerDef;
import PrideTia.IDomainStateListenerEventDef;
import PrideTia.IDomainStateManager;
import PrideTia.IDomainStateManagerOperations;
import PrideTia.IEngine;
import PrideTia.IEngineOperations;
import PrideTia.IMonitorManager;
import PrideTia.IMonitorManagerOperations;
import PrideTia.MonitorValue;
import PrideTia.RequiredMonitorNames;

import com.adventnet.snmp.snmp2.SnmpString;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Public get/set methods, the IcsPoller thread and the domain state callback servant all work on
 * the same icsInfo, pendingServers and reference caches held by one instance.
 */
public class CWSnmpICSMapper {

	private static final String copyright = "(C) Copyright IBM Corporation 1997, 2002.";

	// used for creating the client name.
	private static final String CLIENT_NAME = "snmpClient";

	// This holds the ICS transformation data objects. The keys are the ICS
	// Names.
	private Hashtable icsInfo = null;

	// Names of servers that could not be reached when they were added; the
	// poller retries them.
	public Vector pendingServers = new Vector();

	private Hashtable methodCache = null;

	/**
	 * Cache of domain state manager references keyed by server name, filled by
	 * getDomainStateManager and released by removeDomainStateManager; created in the constructor,
	 * so it is not null afterwards.
	 */
	private Hashtable domainStateManagers = null;

	/**
	 * Cache of monitor manager references keyed by server name, with the same fill and release
	 * rules as domainStateManagers.
	 */
	private Hashtable monitorManagers = null;

	/**
	 * Poll period in seconds; it stays 0 when the constructor gets 0 or less, and createPoller
	 * then starts nothing.
	 */
	private int pollInterval = 0;

	/**
	 * Thread and runnable of the most recent createPoller call; nothing in this class stops or
	 * joins them.
	 */
	private Thread pollThread = null;

	private IcsPoller poller = null;

	/**
	 * Connector property read by getConnAppName; its value is also the member name used by
	 * getConnAppStatus for the application status lookup.
	 */
	private static final String APP_NAME_PROP = "ApplicationName";

	/**
	 * Component codes passed to IpollMonitors along with the sub-component name; getValueByMonitor
	 * picks one from its compType argument, and the connector counters use COMP_CONN directly.
	 */
	private static final String COMP_SERVER = "0";

	private static final String COMP_COLLAB = "1";

	private static final String COMP_CONN = "2";

	/**
	 * Mode text returned by the CollabRunningMode monitor; getCollabMode compares the monitor
	 * value against these two exact strings.
	 */
	private static final String COLLAB_MODE_RECOVERY_STR = "Recovery";

	private static final String COLLAB_MODE_NORMAL_STR = "Normal";

	/**
	 * Digit strings that getCollabMode returns as the collaboration mode item.
	 */
	private static final String COLLAB_MODE_RECOVERY = "1";

	private static final String COLLAB_MODE_NORMAL = "2";

	private static final String COLLAB_MODE_IN_DOUBT = "3";

	private static final String COLLAB_MODE_INACTIVE = "7";

	/**
	 * Fallback text for boot and start times when the monitor returns no value.
	 */
	private static final String STATUS_INACTIVE = "inactive";

	/**
	 * Result of any get*Info call whose item name, server, collaboration or connector cannot be
	 * matched; getConnAppName also returns it when no application name is found.
	 */
	private static final String UNKNOWN = "UNKNOWN";

	/**
	 * Item names accepted by getServerInfo; ServerStatus is also the only one that setServerInfo
	 * acts on.
	 */
	private static final String ServerStatus = "ServerStatus";

	private static final String ServerBootTime = "ServerBootTime";

	private static final String ServerUpTime = "ServerUpTime";

	private static final String ServerEventsProc = "ServerEventsProc";

	private static final String ServerEventsFailed = "ServerEventsFailed";

	private static final String ServerAccessSucc = "ServerAccessSucc";

	private static final String ServerAccessProc = "ServerAccessProc";

	private static final String ServerAccessFailed = "ServerAccessFailed";

	public static final String ServerFreeMemory = "ServerFreeMemory";

	public static final String ServerTotalMemory = "ServerTotalMemory";

	/**
	 * Item names accepted by getCollabInfo; only CollabStatus is writable through setCollabInfo.
	 */
	private static final String CollabStatus = "CollabStatus";

	private static final String CollabMode = "CollabMode";

	private static final String CollabStartTime = "CollabStartTime";

	private static final String CollabUpTime = "CollabUpTime";

	private static final String CollabEventsTrgdFlwSucc = "CollabEventsTrgdFlwSucc";

	private static final String CollabAccessSucc = "CollabAccessSucc";

	private static final String CollabEventsTrgdFlwProc = "CollabEventsTrgdFlwProc";

	private static final String CollabAccessProc = "CollabAccessProc";

	private static final String CollabEventsTrgdFlwFailed = "CollabEventsTrgdFlwFailed";

	private static final String CollabAccessFailed = "CollabAccessFailed";

	private static final String CollabEventsTrgdFlwQueued = "CollabEventsTrgdFlwQueued";

	/**
	 * Item names accepted by getConnInfo; ConnAgentStatus and ConnStatus are the two writable ones
	 * through setConnInfo.
	 */
	private static final String ConnAppName = "ConnAppName";

	private static final String ConnAgentStatus = "ConnAgentStatus";

	private static final String ConnStatus = "ConnStatus";

	private static final String ConnAppStatus = "ConnAppStatus";

	private static final String ConnStartTime = "ConnStartTime";

	private static final String ConnUpTime = "ConnUpTime";

	private static final String ConnConsumesOp = "ConnConsumesOp";

	private static final String ConnEventsRetrieved = "ConnEventsRetrieved";

	/**
	 * Collaboration member name that refreshCollabItems skips, so it does not appear in the
	 * collaboration data.
	 */
	protected static final String EMAIL_COLLABORATION = "EmailCollaboration";

	/**
	 * Defaults to a 30 second poll period and no initial server data.
	 */
	public CWSnmpICSMapper() {
		this(null, 30);
	}

	public CWSnmpICSMapper(int pollInterval) {
		this(null, pollInterval);
	}

	/**
	 * setICS only builds icsInfo, so it does not need the caches that are created below it. A
	 * pollInterval of 0 or less leaves the field at 0, which disables createPoller.
	 */
	public CWSnmpICSMapper(Vector ics, int pollInterval) {
		setICS(ics);
		if (pollInterval > 0)
			this.pollInterval = pollInterval;

		domainStateManagers = new Hashtable();
		monitorManagers = new Hashtable();

		// This is a cache for the reflection methods.
		methodCache = new Hashtable();
	}

	/*
	 * Creates the poller task that runs at fixed interval.
	 */
	public void createPoller() {
		// Seconds are turned into milliseconds; for example, the default 30 becomes a 30000 ms
		// sleep. Each call starts a new thread, and the fields then refer to the newest poller.
		if (pollInterval > 0) {
			poller = new IcsPoller(pollInterval * 1000);
			pollThread = new Thread(poller);
			pollThread.start();
		}
	}

	/**
	 * Vector can be null if ICS data is not available.
	 * 
	 * 
	 * @param ics
	 *            Vector of com.ibm.snmp.CWSnmpICSData objects
	 */
	public void setICS(Vector ics) {

		// new hash table, if null, leave as new (empty)
		icsInfo = new Hashtable();

		// otherwise, if the vector is not null, and not empty, then add
		// each item to the hash table.
		if (ics != null && ics.size() > 0) {

			int size = ics.size();

			// iterate the vector and build the hashtable.
			for (int i = 0; i < size; i++) {

				CWSnmpICSData data = (CWSnmpICSData) ics.get(i);

				// Entries are keyed by CWSnmpICSData.getName(), so when two entries share a name
				// the later one in the vector replaces the earlier. An element that is not a
				// CWSnmpICSData fails the cast with ClassCastException.
				icsInfo.put(data.getName(), data);

			}

		}

	}

	/**
	 * this will return null if the icsInfo hashtable is empty or null.
	 * otherwise, it will return a vector of CWSnmpICSData objects.
	 */
	public Vector getICS() {

		Vector retVect = null;

		if (icsInfo == null || icsInfo.isEmpty()) {

			return retVect;

		} else {

			// Returns a new Vector filled from the table, so pollServerStatus can iterate it while
			// servers are added to or removed from icsInfo. Its order follows Hashtable
			// enumeration.
			retVect = new Vector();

			Enumeration e = icsInfo.elements();

			// add all elements to the vector.
			while (e.hasMoreElements()) {
				CWSnmpICSData data = (CWSnmpICSData) e.nextElement();
				retVect.add(data);
			}

			return retVect;

		}

	}

	/**
	 * Returns the named server item, either from the cache or from the ICS.
	 */
	public String getServerInfo(String methodName, String serverIndex) {
		// The result is a string in both modes: cached fields are converted with
		// Integer/Long.toString, and live results with toString(). A name that matches no item, or
		// a server absent from icsInfo in cache mode, gives UNKNOWN and a log message.
		String retVal = null;

		// In cache mode only the stored CWSnmpICSData is read, with no remote call; the poller
		// refreshes that data on each pass.
		if (CWSnmpAgent.useDataFromCache) {
			if (icsInfo.containsKey(serverIndex)) {
				CWSnmpICSData icsData = (CWSnmpICSData) icsInfo.get(serverIndex);
				if (icsData != null) {
					if (methodName.equals(ServerStatus))
						retVal = Integer.toString(icsData.getStatus());
					else if (methodName.equals(ServerBootTime))
						retVal = icsData.getServerBootTime();
					else if (methodName.equals(ServerUpTime))
						retVal = Long.toString(icsData.getServerUpTime());
					else if (methodName.equals(ServerEventsProc))
						retVal = Long.toString(icsData.getServerEventsProc());
					else if (methodName.equals(ServerEventsFailed))
						retVal = Long.toString(icsData.getServerEventsFailed());
					else if (methodName.equals(ServerAccessSucc))
						retVal = Long.toString(icsData.getServerAccessSucc());
					else if (methodName.equals(ServerAccessProc))
						retVal = Long.toString(icsData.getServerAccessProc());
					else if (methodName.equals(ServerAccessFailed))
						retVal = Long.toString(icsData.getServerAccessFailed());
					else if (methodName.equals(ServerFreeMemory))
						retVal = Long.toString(icsData.getServerFreeMemory());
					else if (methodName.equals(ServerTotalMemory))
						retVal = Long.toString(icsData.getServerTotalMemory());
					else {
						CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME, CWSnmpAgent.cx_message.generateMsg(50060, 4, methodName,
								serverIndex));
						retVal = UNKNOWN;
					}
				} else {
					// A key mapped to null and a missing key log the same message, and both give
					// UNKNOWN.
					CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME, CWSnmpAgent.cx_message.generateMsg(50074, 6, methodName, serverIndex));
					retVal = UNKNOWN;
				}
			} else {
				CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME, CWSnmpAgent.cx_message.generateMsg(50074, 6, methodName, serverIndex));
				retVal = UNKNOWN;
			}
		} else {
			// Live mode: each getter contacts the server and falls back to its own default, such
			// as 0, -1 or "inactive", when the server cannot be reached. A non-numeric uptime
			// monitor value still propagates NumberFormatException to the caller.
			if (methodName.equals(ServerStatus))
				retVal = getServerStatus(serverIndex).toString();
			else if (methodName.equals(ServerBootTime))
				retVal = getServerBootTime(serverIndex).toString();
			else if (methodName.equals(ServerUpTime))
				retVal = getServerUpTime(serverIndex).toString();
			else if (methodName.equals(ServerEventsProc))
				retVal = getServerEventsProc(serverIndex).toString();
			else if (methodName.equals(ServerEventsFailed))
				retVal = getServerEventsFailed(serverIndex).toString();
			else if (methodName.equals(ServerAccessSucc))
				retVal = getServerAccessSucc(serverIndex).toString();
			else if (methodName.equals(ServerAccessProc))
				retVal = getServerAccessProc(serverIndex).toString();
			else if (methodName.equals(ServerAccessFailed))
				retVal = getServerAccessFailed(serverIndex).toString();
			else if (methodName.equals(ServerFreeMemory))
				retVal = getServerFreeMemory(serverIndex).toString();
			else if (methodName.equals(ServerTotalMemory))
				retVal = getServerTotalMemory(serverIndex).toString();
			else {
				CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME, CWSnmpAgent.cx_message.generateMsg(50060, 4, methodName, serverIndex));
				retVal = UNKNOWN;
			}
		}

		// Trace only: null, empty and other values are shown differently; for example, 42 from the
		// cache is logged as "42"(from cache).
		if (CWSnmpAgent.TRACE_HIGH <= CWSnmpAgent.traceLevel) {
			String retValDesc;
			if (retVal == null)
				retValDesc = "NULL";
			else if (retVal.equals(""))
				retValDesc = "EMPTYSTRING";
			else
				retValDesc = new StringBuffer().append("\"").append(retVal).append('"').toString();

			if (CWSnmpAgent.useDataFromCache)
				retValDesc = new StringBuffer().append(retValDesc).append("(from cache)").toString();
			else
				retValDesc = new StringBuffer().append(retValDesc).append("(from ICS)").toString();
			CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME, CWSnmpAgent.cx_message.generateMsg(50042, 6, serverIndex, methodName,
					retValDesc));
		}

		return retVal;
	}

	/**
	 * Returns the named collaboration item, either from the cache or from the
	 * ICS.
	 */
	public String getCollabInfo(String methodName, String collabIndex, String serverIndex) {
		// Follows the same pattern as getServerInfo, but in cache mode it looks the collaboration
		// up inside the server's data. The live getters take the server first and the
		// collaboration second, the reverse of this method's parameter order.
		String retVal = null;

		if (CWSnmpAgent.useDataFromCache) {
			if (icsInfo.containsKey(serverIndex)) {
				CWSnmpICSData icsData = (CWSnmpICSData) icsInfo.get(serverIndex);
				if (icsData != null) {
					// A collaboration unknown to the current data set gives UNKNOWN with its own
					// log message, separate from the missing-server case.
					CWSnmpCollaborationData collabData = icsData.getCollaborationData(collabIndex);
					if (collabData != null) {
						if (methodName.equals(CollabStatus))
							retVal = Integer.toString(collabData.getCollabStatus());
						else if (methodName.equals(CollabMode))
							retVal = Integer.toString(collabData.getCollabMode());
						else if (methodName.equals(CollabStartTime))
							retVal = collabData.getCollabStartTime();
						else if (methodName.equals(CollabUpTime))
							retVal = Long.toString(collabData.getCollabUpTime());
						else if (methodName.equals(CollabEventsTrgdFlwSucc))
							retVal = Long.toString(collabData.getCollabEventsTrgdFlwSucc());
						else if (methodName.equals(CollabAccessSucc))
							retVal = Long.toString(collabData.getCollabAccessSucc());
						else if (methodName.equals(CollabEventsTrgdFlwProc))
							retVal = Long.toString(collabData.getCollabEventsTrgdFlwProc());
						else if (methodName.equals(CollabAccessProc))
							retVal = Long.toString(collabData.getCollabAccessProc());
						else if (methodName.equals(CollabEventsTrgdFlwFailed))
							retVal = Long.toString(collabData.getCollabEventsTrgdFlwFailed());
						else if (methodName.equals(CollabAccessFailed))
							retVal = Long.toString(collabData.getCollabAccessFailed());
						else if (methodName.equals(CollabEventsTrgdFlwQueued))
							retVal = Long.toString(collabData.getCollabEventsTrgdFlwQueued());
						else {
							CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME, CWSnmpAgent.cx_message.generateMsg(50060, 6, methodName,
									new StringBuffer().append(serverIndex).append(" ").append(collabIndex).toString()));
							retVal = UNKNOWN;
						}
					} else {
						CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME, CWSnmpAgent.cx_message.generateMsg(50071, 6, methodName,
								collabIndex, serverIndex));
						retVal = UNKNOWN;
					}
				} else {
					CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME, CWSnmpAgent.cx_message.generateMsg(50070, 6, methodName, serverIndex,
							collabIndex));
					retVal = UNKNOWN;
				}
			} else {
				CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME, CWSnmpAgent.cx_message.generateMsg(50070, 6, methodName, serverIndex,
						collabIndex));
				retVal = UNKNOWN;
			}
		} else {
			if (methodName.equals(CollabStatus))
				retVal = getCollabStatus(serverIndex, collabIndex).toString();
			else if (methodName.equals(CollabMode))
				retVal = getCollabMode(serverIndex, collabIndex).toString();
			else if (methodName.equals(CollabStartTime))
				retVal = getCollabStartTime(serverIndex, collabIndex).toString();
			else if (methodName.equals(CollabUpTime))
				retVal = getCollabUpTime(serverIndex, collabIndex).toString();
			else if (methodName.equals(CollabEventsTrgdFlwSucc))
				retVal = getCollabEventsTrgdFlwSucc(serverIndex, collabIndex).toString();
			else if (methodName.equals(CollabAccessSucc))
				retVal = getCollabAccessSucc(serverIndex, collabIndex).toString();
			else if (methodName.equals(CollabEventsTrgdFlwProc))
				retVal = getCollabEventsTrgdFlwProc(serverIndex, collabIndex).toString();
			else if (methodName.equals(CollabAccessProc))
				retVal = getCollabAccessProc(serverIndex, collabIndex).toString();
			else if (methodName.equals(CollabEventsTrgdFlwFailed))
				retVal = getCollabEventsTrgdFlwFailed(serverIndex, collabIndex).toString();
			else if (methodName.equals(CollabAccessFailed))
				retVal = getCollabAccessFailed(serverIndex, collabIndex).toString();
			else if (methodName.equals(CollabEventsTrgdFlwQueued))
				retVal = getCollabEventsTrgdFlwQueued(serverIndex, collabIndex).toString();
			else {
				CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME, CWSnmpAgent.cx_message.generateMsg(50060, 6, methodName,
						new StringBuffer().append(serverIndex).append(" ").append(collabIndex).toString()));
				retVal = UNKNOWN;
			}
		}

		// The trace uses a different message from getServerInfo and lists the collaboration index
		// first.
		if (CWSnmpAgent.TRACE_HIGH <= CWSnmpAgent.traceLevel) {
			String retValDesc;
			if (retVal == null)
				retValDesc = "NULL";
			else if (retVal.equals(""))
				retValDesc = "EMPTYSTRING";
			else
				retValDesc = new StringBuffer().append("\"").append(retVal).append('"').toString();

			if (CWSnmpAgent.useDataFromCache)
				retValDesc = new StringBuffer().append(retValDesc).append("(from cache)").toString();
			else
				retValDesc = new StringBuffer().append(retValDesc).append("(from ICS)").toString();
			CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME, CWSnmpAgent.cx_message.generateMsg(50040, 4, collabIndex, methodName,
					serverIndex, retValDesc));
		}
		return retVal;
	}

	/**
	 * Fills collabData from live calls only when the cache is in use. A parse failure stops at
	 * that field: fields set before it keep their new values and later ones keep their old values.
	 * The error is logged.
	 */
	public void getAllCollabInfoFromIcs(CWSnmpCollaborationData collabData) {
		if (collabData == null)
			return;

		// Outside cache mode nothing is filled, because get*Info then queries the server directly
		// and does not read collabData.
		if (CWSnmpAgent.useDataFromCache) {
			try {
				String serverName = collabData.getServerName();
				String collabName = collabData.getCollabName();

				// getCollabStatus always returns an Integer and getCollabMode always returns a
				// digit string, so both parse to int.
				int i = Integer.parseInt(getCollabStatus(serverName, collabName).toString());
				collabData.setCollabStatus(i);
				i = Integer.parseInt(getCollabMode(serverName, collabName).toString());
				collabData.setCollabMode(i);
				collabData.setCollabStartTime(getCollabStartTime(serverName, collabName).toString());
				long l = Long.parseLong(getCollabUpTime(serverName, collabName).toString());
				collabData.setCollabUpTime(l);

				// Processed and failed are fetched once, and success is derived here as processed
				// minus failed, e.g. 250 - 10 = 240. Calling getCollabEventsTrgdFlwSucc instead
				// would poll both monitors again.
				long processed = Long.parseLong(getCollabEventsTrgdFlwProc(serverName, collabName).toString());
				long failed = Long.parseLong(getCollabEventsTrgdFlwFailed(serverName, collabName).toString());
				long queued = Long.parseLong(getCollabEventsTrgdFlwQueued(serverName, collabName).toString());
				collabData.setCollabEventsTrgdFlwProc(processed);
				collabData.setCollabEventsTrgdFlwFailed(failed);
				collabData.setCollabEventsTrgdFlwQueued(queued);
				collabData.setCollabEventsTrgdFlwSucc(processed - failed);

				// Access events use the same derivation: 80 processed and 2 failed give 78
				// successes.
				processed = Long.parseLong(getCollabAccessProc(serverName, collabName).toString());
				failed = Long.parseLong(getCollabAccessFailed(serverName, collabName).toString());
				collabData.setCollabAccessProc(processed);
				collabData.setCollabAccessFailed(failed);
				collabData.setCollabAccessSucc(processed - failed);
			} catch (Exception e) {
				CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME,
						CWSnmpAgent.cx_message.generateMsg(50036, 6, new StringBuffer().append("getAllCollabInfoFromIcs(): ").append(e).toString()));
			}
		}
	}

	/**
	 * Returns the named connector item, either from the cache or from the ICS.
	 */
	public String getConnInfo(String methodName, String connIndex, String serverIndex) {
		// Follows the same pattern as getCollabInfo for connectors. ConnAppName and ConnStartTime
		// are returned as stored strings, and the other items as decimal text; the live getters
		// take serverIndex first and connIndex second.
		String retVal = null;

		if (CWSnmpAgent.useDataFromCache) {
			if (icsInfo.containsKey(serverIndex)) {
				CWSnmpICSData icsData = (CWSnmpICSData) icsInfo.get(serverIndex);
				if (icsData != null) {
					// A connector unknown to the current data set gives UNKNOWN with its own log
					// message, separate from the missing-server case.
					CWSnmpConnectorData connData = icsData.getConnectorData(connIndex);
					if (connData != null) {
						if (methodName.equals(ConnAppName))
							retVal = connData.getConnAppName();
						else if (methodName.equals(ConnAgentStatus))
							retVal = Integer.toString(connData.getConnAgentStatus());
						else if (methodName.equals(ConnStatus))
							retVal = Integer.toString(connData.getConnStatus());
						else if (methodName.equals(ConnAppStatus))
							retVal = Integer.toString(connData.getConnAppStatus());
						else if (methodName.equals(ConnStartTime))
							retVal = connData.getConnStartTime();
						else if (methodName.equals(ConnUpTime))
							retVal = Long.toString(connData.getConnUpTime());
						else if (methodName.equals(ConnConsumesOp))
							retVal = Long.toString(connData.getConnConsumesOp());
						else if (methodName.equals(ConnEventsRetrieved))
							retVal = Long.toString(connData.getConnEventsRetrieved());
						else {
							CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME, CWSnmpAgent.cx_message.generateMsg(50060, 6, methodName,
									new StringBuffer().append(serverIndex).append(" ").append(connIndex).toString()));
							retVal = UNKNOWN;
						}
					} else {
						CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME, CWSnmpAgent.cx_message.generateMsg(50072, 6, methodName, connIndex,
								serverIndex));
						retVal = UNKNOWN;
					}
				} else {
					CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME, CWSnmpAgent.cx_message.generateMsg(50073, 6, methodName, serverIndex,
							connIndex));
					retVal = UNKNOWN;
				}
			} else {
				CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME, CWSnmpAgent.cx_message.generateMsg(50073, 6, methodName, serverIndex,
						connIndex));
				retVal = UNKNOWN;
			}

		} else {
			if (methodName.equals(ConnAppName))
				retVal = getConnAppName(serverIndex, connIndex).toString();
			else if (methodName.equals(ConnAgentStatus))
				retVal = getConnAgentStatus(serverIndex, connIndex).toString();
			else if (methodName.equals(ConnStatus))
				retVal = getConnStatus(serverIndex, connIndex).toString();
			else if (methodName.equals(ConnAppStatus))
				retVal = getConnAppStatus(serverIndex, connIndex).toString();
			else if (methodName.equals(ConnStartTime))
				retVal = getConnStartTime(serverIndex, connIndex).toString();
			else if (methodName.equals(ConnUpTime))
				retVal = getConnUpTime(serverIndex, connIndex).toString();
			else if (methodName.equals(ConnConsumesOp))
				retVal = getConnConsumesOp(serverIndex, connIndex).toString();
			else if (methodName.equals(ConnEventsRetrieved))
				retVal = getConnEventsRetrieved(serverIndex, connIndex).toString();
			else {
				CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME, CWSnmpAgent.cx_message.generateMsg(50060, 6, methodName,
						new StringBuffer().append(serverIndex).append(" ").append(connIndex).toString()));
				retVal = UNKNOWN;
			}
		}
		if (CWSnmpAgent.TRACE_HIGH <= CWSnmpAgent.traceLevel) {
			String retValDesc;
			if (retVal == null)
				retValDesc = "NULL";
			else if (retVal.equals(""))
				retValDesc = "EMPTYSTRING";
			else
				retValDesc = new StringBuffer().append("\"").append(retVal).append('"').toString();

			if (CWSnmpAgent.useDataFromCache)
				retValDesc = new StringBuffer().append(retValDesc).append("(from cache)").toString();
			else
				retValDesc = new StringBuffer().append(retValDesc).append("(from ICS)").toString();
			CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME, CWSnmpAgent.cx_message.generateMsg(50041, 4, connIndex, methodName,
					serverIndex, retValDesc));
		}
		return retVal;
	}

	/**
	 * Fills connData from the live getters, but only in cache mode, like getAllCollabInfoFromIcs.
	 * Names are set first, then statuses and counters. A parse failure is logged and stops at that
	 * field, so later fields keep their old values.
	 */
	public void getAllConnInfoFromIcs(CWSnmpConnectorData connData) {
		if (connData == null)
			return;

		if (CWSnmpAgent.useDataFromCache) {
			try {
				String serverName = connData.getServerName();
				String connName = connData.getConnName();

				connData.setConnAppName(getConnAppName(serverName, connName).toString());
				connData.setConnStartTime(getConnStartTime(serverName, connName).toString());

				int i = Integer.parseInt(getConnAgentStatus(serverName, connName).toString());
				connData.setConnAgentStatus(i);
				i = Integer.parseInt(getConnStatus(serverName, connName).toString());
				connData.setConnStatus(i);
				i = Integer.parseInt(getConnAppStatus(serverName, connName).toString());
				connData.setConnAppStatus(i);

				// getConnUpTime has already divided the monitor value by 10 before this parse.
				long l = Long.parseLong(getConnUpTime(serverName, connName).toString());
				connData.setConnUpTime(l);
				l = Long.parseLong(getConnConsumesOp(serverName, connName).toString());
				connData.setConnConsumesOp(l);

				l = Long.parseLong(getConnEventsRetrieved(serverName, connName).toString());
				connData.setConnEventsRetrieved(l);
			} catch (Exception e) {
				CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME,
						CWSnmpAgent.cx_message.generateMsg(50036, 6, new StringBuffer().append("getAllConnInfoFromIcs(): ").append(e).toString()));
			}
		}
	}

	/**
	 * This will attempt an operation on the ICS associated with the instance
	 * index.
	 * 
	 * 
	 * @return int 0 on success, -1 otherwise.
	 */
	public int setServerInfo(String methodName, String serverIndex, Object value) {
		// Only ServerStatus is writable; any other name logs the attempted value and returns -1.
		// value must not be null, because its toString() is used both in the log message and by
		// setServerStatus.
		int retStatus = -1;

		if (methodName.equals(ServerStatus))
			retStatus = setServerStatus(serverIndex, value);
		else {
			CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME, CWSnmpAgent.cx_message.generateMsg(50060, 6, methodName,
					new StringBuffer().append(serverIndex).append(" set to value ").append(value.toString()).toString()));
		}

		return retStatus;

	}

	/**
	 * This will attempt an operation on the given collaboration.
	 * 
	 * 
	 * @param methodName
	 *            String.
	 * 
	 * @param serverIndex
	 *            String.
	 * 
	 * @param collabIndex
	 *            String.
	 * 
	 * @param value
	 *            Object.
	 * 
	 * @return int - 0 on success, -1 otherwise.
	 */
	public int setCollabInfo(String methodName, String serverIndex, String collabIndex, Object value) {
		// The parameter order here is server then collaboration, unlike getCollabInfo. Only
		// CollabStatus is acted on, and the result is the 0 or -1 from setCollabStatus.
		int retStatus = -1;

		if (methodName.equals(CollabStatus))
			retStatus = setCollabStatus(serverIndex, collabIndex, value);
		else {
			CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME, CWSnmpAgent.cx_message.generateMsg(50060, 6, methodName,
					new StringBuffer().append(serverIndex).append(" ").append(collabIndex).append(" set to value ").append(value.toString()).toString()));
		}

		return retStatus;
	}

	/**
	 * This will attempt an operation on the given connector.
	 * 
	 * 
	 * @param methodName
	 *            String
	 * 
	 * @param serverIndex
	 *            String
	 * 
	 * @param connIndex
	 *            String
	 * 
	 * @param value
	 *            Object
	 * 
	 * @return int - status code of the operation, -1 if no operation matched
	 */
	public int setConnInfo(String methodName, String serverIndex, String connIndex, Object value) {
		// ConnAgentStatus goes to the connector agent and ConnStatus to the connector itself; each
		// returns 0 when its target was found.
		int retStatus = -1;

		if (methodName.equals(ConnAgentStatus))
			retStatus = setConnAgentStatus(serverIndex, connIndex, value);
		else if (methodName.equals(ConnStatus))
			retStatus = setConnStatus(serverIndex, connIndex, value);
		else {
			CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME, CWSnmpAgent.cx_message.generateMsg(50060, 6, methodName,
					new StringBuffer().append(serverIndex).append(" ").append(connIndex).append(" set to value ").append(value.toString()).toString()));
		}

		return retStatus;
	}

	/**
	 * Returns true when the server is bound. A new name goes through addNewServer, which queues it
	 * in pendingServers on failure; a known name goes through getServerHandle, which reconnects if
	 * its handle was cleared. A null name returns false.
	 */
	public boolean updateNewManagedServer(String serverName) {
		boolean serverIsManaged = false;

		if (serverName != null) {
			// Set up the notification of state for this engine.
			if (!icsInfo.containsKey(serverName))
				serverIsManaged = addNewServer(serverName);
			else {
				IEngine engine = getServerHandle(serverName);
				if (engine != null)
					serverIsManaged = true;
			}
		}

		return serverIsManaged;
	}

	/**
	 * Checks only icsInfo, so a server waiting in pendingServers is reported as absent.
	 */
	public boolean isServerExist(String serverName) {
		return icsInfo.containsKey(serverName);
	}

	/**
	 * Looks only in the server's current data set and gives false when the server is unknown;
	 * isConnExist does the same for connectors.
	 */
	public boolean isCollabExist(String collabName, String serverName) {
		boolean exist = false;
		if (icsInfo.containsKey(serverName)) {
			CWSnmpICSData icsData = (CWSnmpICSData) icsInfo.get(serverName);
			if (icsData.getCollaborationData(collabName) != null)
				exist = true;
		}
		return exist;
	}

	public boolean isConnExist(String connName, String serverName) {
		boolean exist = false;
		if (icsInfo.containsKey(serverName)) {
			CWSnmpICSData icsData = (CWSnmpICSData) icsInfo.get(serverName);
			if (icsData.getConnectorData(connName) != null)
				exist = true;
		}
		return exist;
	}

	private String invokeMethod(String methodName, Class[] parameterTypes, Object[] arguments) {

		String retVal = null;

		Class thisClass = getClass();

		try {

			Method thisMethod = (Method) methodCache.get(methodName);

			if (thisMethod == null) {

				thisMethod = thisClass.getMethod(methodName, parameterTypes);

				methodCache.put(methodName, thisMethod);

			}
			Object retInvoke = thisMethod.invoke(this, arguments);
			if (retInvoke != null)
				retVal = retInvoke.toString();

		} catch (Exception e) {

			if (CWSnmpAgent.TRACE_METHOD <= CWSnmpAgent.traceLevel) {
				CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME, CWSnmpAgent.cx_message.generateMsg(50037, 7, methodName));
			}

		}

		return retVal;

	}

	/**
	 * Binds to the named server and registers a domain state listener for it, returning the engine
	 * handle or null. It does not consult icsInfo, so addNewServer and the poller can call it for
	 * servers not yet stored. Each successful call registers another callback servant and
	 * listener, including the rebind checks made by the poller.
	 */
	private IEngine validateServer(String serverName) {

		IEngine handle = null;

		if (CWSnmpAgent.TRACE_MESSAGE <= CWSnmpAgent.traceLevel)
			CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME, CWSnmpAgent.cx_message.generateMsg(50083, 5, System
					.getProperty(CWSnmpAgent.sysServiceName)));

		// Waits for the ORB in one-second steps for at most 30 tries, so the first call can block
		// for about 30 seconds. If the ORB is still not ready, the whole process exits with status
		// 50084.
		int iRetries = 30;

		while (iRetries > 0 && !CWSnmpCorbaService.bOrbReady) {

			try {
				Thread.sleep(1000);
			} catch (Exception i) {
			}

			iRetries--;

		}

		if (!CWSnmpCorbaService.bOrbReady) {

			CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME, CWSnmpAgent.cx_message.generateMsg(50084, 7, System
					.getProperty(CWSnmpAgent.sysServiceName)));

			// shutdown the system service.
			System.exit(50084);

		}

		try {
			// handle is set as soon as the bind succeeds, so if the listener registration below
			// throws, the catch logs it but the bound handle is still returned.
			handle = (IEngine) CxCorbaConfig.cxBind(serverName, PrideTia.IEngineHelper.class);

			Date date = new Date();
			// The listener name is snmpClient followed by the current time in milliseconds, e.g.
			// snmpClient123456789, so registrations made in different milliseconds get distinct
			// names.
			String name = new String(new StringBuffer().append(CLIENT_NAME).append(date.getTime()).toString());

			// Instantiate the Servant implementation object
			IcsMapperDomainStateCallaback domainCallback = new IcsMapperDomainStateCallaback(this, name, serverName);

			// The servant must be activated on the root POA before servant_to_reference can
			// produce the reference that goes into the event definition.
			CxCorbaConfig.getRootPOA().activate_object(domainCallback);

			IDomainStateListenerEventDef ImyEvent = null;

			IDomainStateListenerDef Ilistnr = null;

			IDomainStateCallback Icallaback = IDomainStateCallbackHelper.narrow(CxCorbaConfig.getRootPOA().servant_to_reference(domainCallback));

			// Puts together the domain state event that it is looking for.
			ImyEvent = new IDomainStateListenerEventDef(name, "1.0.0", 15, 13, Icallaback);

			Ilistnr = new IDomainStateListenerDef(ImyEvent, name);

			// The two-argument lookup is used because the one-argument form looks the handle up
			// through icsInfo. There a new server is not stored yet, and a reconnecting one has no
			// handle yet.
			IDomainStateManager Idsm = getDomainStateManager(serverName, handle);

			// Add ourselves as a listeners
			((IDomainStateManagerOperations) Idsm).IaddListener(Ilistnr);

			if (CWSnmpAgent.TRACE_MESSAGE <= CWSnmpAgent.traceLevel)
				CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME, CWSnmpAgent.cx_message.generateMsg(50017, 5, serverName));

		} catch (Exception e) {

			CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME, CWSnmpAgent.cx_message.generateMsg(50043, 6, serverName));

		}

		return handle;
	}

	/**
	 * Returns the stored handle; a stored server without one is reconnected through
	 * validateServer. On success the server is marked active and fully reloaded into a new data
	 * set that then becomes current; on failure it is marked inactive. A server absent from
	 * icsInfo gives null with no remote call.
	 */
	private IEngine getServerHandle(String serverName) {
		IEngine handle = null;
		if (icsInfo.containsKey(serverName)) {
			CWSnmpICSData icsData = (CWSnmpICSData) icsInfo.get(serverName);
			handle = icsData.getHandle();
			if (handle == null) {
				handle = validateServer(icsData.getName());
				// The handle is stored before the refresh calls, which call getServerHandle again;
				// with the handle already set they get it back directly instead of re-entering
				// validateServer. A null result is stored too, so the next call retries.
				icsData.setHandle(handle);
				if (handle != null) {
					icsData.setStatus(CWSnmpAgent.STATUS_ACTIVE);
					refreshServerOtherItems(icsData);
					refreshCollabItems(icsData);
					refreshConnItems(icsData);
					icsData.changeToNewDataSet();
				} else
					icsData.setStatus(CWSnmpAgent.STATUS_INACTIVE);
			}
		}
		return handle;
	}

	/*
	 * This method loads the collaborations of the server into the new data set
	 * of the given icsData object.
	 */
	private void refreshCollabItems(CWSnmpICSData icsData) {
		// Needs a bound server. Data go into the new data set and become visible only when the
		// caller calls changeToNewDataSet.
		if (icsData == null || icsData.getHandle() == null)
			return;

		// Returns null if the server has since been removed from icsInfo, for example by the
		// poller, and the refresh is then skipped.
		IEngine serverExist = getServerHandle(icsData.getName());
		if (serverExist == null) // if server is not existing now
			return;

		String collabItemStr = null;

		// Called before the member list is read, so it runs even when the lookup below fails or
		// returns early.
		icsData.createEmptyAllCollaborationDataOnNew();

		try {

			IDomainStateManager domainMngr = getDomainStateManager(icsData.getName());

			if (domainMngr == null) {
				return;
			}

			// Member type 1 selects collaborations; a null or empty list leaves the set as
			// prepared above.
			IDomainMemberDef[] memberlist = ((IDomainStateManagerOperations) domainMngr).IgetMembers(1); // 1=collaboration

			if (memberlist != null && memberlist.length != 0) {
				int i;
				for (i = 0; i < memberlist.length; i++) {
					collabItemStr = memberlist[i].name;
					if (collabItemStr == null || collabItemStr.equals(EMAIL_COLLABORATION))
						continue;
					CWSnmpCollaborationData collabData = new CWSnmpCollaborationData();
					collabData.setCollabName(collabItemStr);
					collabData.setServerName(icsData.getName());

					Vector varList = new Vector();
					varList.add(new SnmpString(collabItemStr));

					String[] indexList = { "collabName" };

					// The SNMP instance index comes from the collaboration name through CWSnmpMIB,
					// under the collabName index column.
					int[] inst = CWSnmpMIB.getInstanceIndexOID(varList, indexList);
					collabData.setInstanceOID(inst);

					// The previous entry is fetched before the new data are gathered, so that the
					// two failed-event counts can be compared.
					CWSnmpCollaborationData existingCollab = icsData.getCollaborationData(collabItemStr);

					getAllCollabInfoFromIcs(collabData);
					int collabFailedEvents = (int) collabData.getCollabEventsTrgdFlwFailed();
					// A change in failed events sends a trap of type 1 whose status is the new
					// count plus 1000; for example, a count going from 4 to 6 calls callbackUpdate
					// with 1006. A collaboration seen for the first time sends no trap. The count
					// is narrowed to int before the comparison.
					if (existingCollab != null && existingCollab.getCollabEventsTrgdFlwFailed() != collabFailedEvents) {
						callbackUpdate(icsData.getName(), collabItemStr, 1, collabFailedEvents + 1000);
					}

					icsData.addCollaborationDataOnNew(collabData);
				}

			}

		} catch (ICxServerError serv_e) {
			// ICxServerError and other exceptions are logged with different messages;
			// collaborations added before the failure stay in the new set.
			CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME,
					CWSnmpAgent.cx_message.generateMsg(50038, 6, "refreshCollabItems()"));
		} catch (Exception e) {
			CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME,
					CWSnmpAgent.cx_message.generateMsg(50036, 6, "refreshCollabItems()"));
		}
	}

	/*
	 * This method loads the connectors of the server into the new data set of
	 * the given icsData object.
	 */
	private void refreshConnItems(CWSnmpICSData icsData) {
		// Follows the same flow as refreshCollabItems for member type 2, without the name filter
		// or the failed-event trap; every non-null connector name is added.
		if (icsData == null || icsData.getHandle() == null)
			return;

		IEngine serverExist = getServerHandle(icsData.getName());
		if (serverExist == null) // if server is not existing now
			return;
		String connStr = null;
		icsData.createEmptyAllConnectorDataOnNew();
		try {

			IDomainStateManager domainMngr = getDomainStateManager(icsData.getName());
			if (domainMngr != null) {
				IDomainMemberDef[] memberlist = ((IDomainStateManagerOperations) domainMngr).IgetMembers(2); // 2=connector
				if (memberlist != null && memberlist.length > 0) {
					int i;
					for (i = 0; i < memberlist.length; i++) {
						connStr = memberlist[i].name;
						if (connStr != null) {
							CWSnmpConnectorData connData = new CWSnmpConnectorData();
							connData.setConnName(connStr);
							connData.setServerName(icsData.getName());

							Vector varList = new Vector();
							varList.add(new SnmpString(connStr));

							String[] indexList = { "connName" };

							int[] inst = CWSnmpMIB.getInstanceIndexOID(varList, indexList);
							connData.setInstanceOID(inst);

							icsData.addConnectorDataOnNew(connData);

							getAllConnInfoFromIcs(connData);
						}
					}

				}
			}

		} catch (ICxServerError serv_e) {
			CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME,
					CWSnmpAgent.cx_message.generateMsg(50038, 6, "refreshConnItems()"));
		} catch (Exception e) {
			CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME,
					CWSnmpAgent.cx_message.generateMsg(50036, 6, "refreshConnItems()"));
		}

	}

	/*
	 * This method refreshes the information for the server other items - this
	 * is the information that can come from any component of the server but not
	 * that dealing with collaborations or connectors.
	 */
	private void refreshServerOtherItems(CWSnmpICSData icsData) {
		// Collects all nine server values first and stores them with one setNextItemsDataSet call.
		// A failure on any value, such as a non-numeric uptime, therefore stores none of them and
		// logs the exception.
		if (icsData == null || icsData.getHandle() == null)
			return;

		try {
			String serverName = icsData.getName();
			String serverBootTime = getServerBootTime(serverName).toString();
			// Boot time stays text; the rest are parsed as long, and getters that cannot reach the
			// server supply 0 or -1 instead.
			long serverUpTime = Long.parseLong(getServerUpTime(serverName).toString());
			long serverEventsProc = Long.parseLong(getServerEventsProc(serverName).toString());
			long serverEventsFailed = Long.parseLong(getServerEventsFailed(serverName).toString());
			long serverFreeMemory = Long.parseLong(getServerFreeMemory(serverName).toString());
			long serverTotalMemory = Long.parseLong(getServerTotalMemory(serverName).toString());
			long serverAccessSucc = Long.parseLong(getServerAccessSucc(serverName).toString());
			long serverAccessProc = Long.parseLong(getServerAccessProc(serverName).toString());
			long serverAccessFailed = Long.parseLong(getServerAccessFailed(serverName).toString());
			icsData.setNextItemsDataSet(serverBootTime, serverUpTime, serverEventsProc, serverEventsFailed, serverFreeMemory, serverTotalMemory, serverAccessSucc,
					serverAccessProc, serverAccessFailed);
		} catch (Exception e) {
			CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME,
					CWSnmpAgent.cx_message.generateMsg(50036, 6, new StringBuffer().append("refreshServerOtherItems(): ").append(e).toString()));
		}
	}

	/*
	 * This method is called to add the new servers into the mib It also adds
	 * new server to the poller runnable too. If connection to server fails, it
	 * adds to pending server vector
	 */
	private boolean addNewServer(String serverName) {
		// Adds a server only if its name is new. When validateServer binds it, the server gets an
		// instance OID from its name, is put into icsInfo, marked active and loaded. Otherwise the
		// name is queued in pendingServers for the poller and nothing is stored.
		boolean serverExist = false;
		if (serverName == null)
			return serverExist;
		if (!icsInfo.containsKey(serverName)) {
			CWSnmpICSData newData = new CWSnmpICSData();
			newData.setName(serverName);

			if (CWSnmpAgent.TRACE_MESSAGE <= CWSnmpAgent.traceLevel)
				CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME, CWSnmpAgent.cx_message.generateMsg(50039, 5, serverName));

			IEngine handle = validateServer(serverName);
			if (handle != null) {
				newData.setHandle(handle);

				Vector varList = new Vector();
				varList.add(new SnmpString(serverName));

				String[] indexList = { "serverName" };

				int[] inst = CWSnmpMIB.getInstanceIndexOID(varList, indexList);
				newData.setInstanceOID(inst);

				// The server must be in icsInfo before the refresh calls, because they and the
				// getters they use look the server up there and would otherwise get nothing.
				icsInfo.put(serverName, newData);
				if (newData.getHandle() != null) {
					newData.setStatus(CWSnmpAgent.STATUS_ACTIVE);
					refreshServerOtherItems(newData);
					refreshCollabItems(newData);
					refreshConnItems(newData);
					newData.changeToNewDataSet();
					serverExist = true;
				}
			} else {
				// Only icsInfo is checked above, so repeated failed adds of the same name queue it
				// again.
				pendingServers.add(serverName);
			}
		}
		return serverExist;
	}

	/**
	 * Polls one named monitor and returns the first value as a string. It returns null when the
	 * server is not in icsInfo, compType is not 0, 1 or 4, no monitor manager is available, the
	 * result is empty, or the call fails.
	 */
	private String getValueByMonitor(String serverName, String componentName, int compType, String monitorName) {
		String retVal = null;
		String subName = null;
		String compName = null;

		if (serverName != null && icsInfo.containsKey(serverName)) {
			IMonitorManager monitor = null;
			try {
				// compType 0 polls the server itself under its own name with COMP_SERVER; 1 polls
				// a collaboration and 4 a connector, each under componentName.
				if (compType == 1) {
					subName = componentName;
					compName = COMP_COLLAB;
				} else if (compType == 0) {
					subName = serverName;
					compName = COMP_SERVER;
				} else if (compType == 4) {
					subName = componentName;
					compName = COMP_CONN;
				} else {
					subName = null;
					compName = null;
				}
				if (subName != null) {
					MonitorValue[] monitorValSeq = null;
					RequiredMonitorNames[] namesSeq;
					RequiredMonitorNames names = new RequiredMonitorNames(monitorName);

					namesSeq = new RequiredMonitorNames[] { names };

					// getMonitorManager may reconnect the server through getServerHandle before it
					// returns the cached or new reference.
					monitor = getMonitorManager(serverName);

					if (monitor != null)
						monitorValSeq = ((IMonitorManagerOperations) monitor).IpollMonitors(subName, compName, namesSeq);
					if (monitorValSeq != null && monitorValSeq.length > 0)
						retVal = monitorValSeq[0].value;
				}
			} catch (ICxServerError err) {
				CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME,
						CWSnmpAgent.cx_message.generateMsg(50038, 6, "getValueByMonitor()"));
			} catch (Exception e) {
				CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME,
						CWSnmpAgent.cx_message.generateMsg(50036, 6, "getValueByMonitor()"));
			}
		}

		// With corbaExecutionTrace set, every poll is logged, including the null result of an
		// unmatched compType.
		if (CWSnmpAgent.corbaExecutionTrace) {
			String retValDesc;
			if (retVal == null)
				retValDesc = "NULL";
			else if (retVal.equals(""))
				retValDesc = "EMPTYSTRING";
			else
				retValDesc = new StringBuffer().append("\"").append(retVal).append('"').toString();
			CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME, CWSnmpAgent.cx_message.generateMsg(50080, 4, monitorName, serverName,
					compName, subName, retValDesc));
		}

		return retVal;
	}

	/**
	 * Returns the member's domain status plus one, e.g. a status of 3 gives 4. It returns 0 when
	 * the server is null or unbound or the lookup fails, and callers treat 0 as no status and
	 * substitute 7.
	 */
	private int getStatusByDomain(String serverName, String compName, int compType) {
		int status = 0;
		if (serverName != null) {
			IDomainStateManager domainState = null;
			IEngine handle = getServerHandle(serverName);

			if (handle != null) {
				try {

					domainState = getDomainStateManager(serverName);
					IDomainMemberDef resDef = null;
					resDef = ((IDomainStateManagerOperations) domainState).IgetMemberIgnoreVersion(compName, compType);
					// A null member from the lookup throws here and is logged as a general
					// failure, leaving 0.
					status = resDef.status + 1;

				} catch (ICxServerError err) {
					CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME,
							CWSnmpAgent.cx_message.generateMsg(50038, 6, "getStatusByDomain()"));
				} catch (Exception e) {
					CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME,
							CWSnmpAgent.cx_message.generateMsg(50036, 6, "getStatusByDomain()"));
				}
			}
		}
		if (CWSnmpAgent.corbaExecutionTrace) {
			String retValDesc = Integer.toString(status);
			CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME,
					CWSnmpAgent.cx_message.generateMsg(50081, 4, serverName, compName, retValDesc));
		}
		return status;
	}

	private int setStatus(String serverName, String compName, String compType, int status) {
		int retStatus = -1;
		return retStatus;
	}

	/**
	 * Asks the engine whether it is up; an unbound server or a failing call gives STATUS_INACTIVE.
	 * It always returns an Integer, which pollServerStatus casts directly.
	 */
	public Object getServerStatus(String serverName) {
		Object retVal = new Integer(CWSnmpAgent.STATUS_INACTIVE);
		IEngine handle = getServerHandle(serverName);

		if (handle != null) {
			try {
				if (((IEngineOperations) handle).IserverUp())
					retVal = new Integer(CWSnmpAgent.STATUS_ACTIVE);
				else
					retVal = new Integer(CWSnmpAgent.STATUS_INACTIVE);
			} catch (Exception e) {
			}
		}
		return retVal;
	}

	/**
	 * Only the value 7 does something: a graceful shutdown, which returns 0. Other numbers return
	 * -1 without a call. A non-numeric value or a failing call is logged and gives -1; an unbound
	 * server gives -1 without logging.
	 */
	public int setServerStatus(String serverName, Object status) {
		int retStatus = -1;
		int statVal = 0;
		IEngine handle = getServerHandle(serverName);
		if (handle != null) {
			try {
				statVal = Integer.parseInt(status.toString());
				switch (statVal) {
				case 7:
					((IEngineOperations) handle).IshutdownGraceful();
					retStatus = 0;
					break;
				}
			} catch (Exception e) {
				CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME,
						CWSnmpAgent.cx_message.generateMsg(50036, 6, "serServerStatus()"));
			}
		}
		return retStatus;
	}

	/**
	 * Returns the monitor text of the boot time, or "inactive" when no value comes back.
	 */
	public Object getServerBootTime(String serverName) {
		Object retVal = null;
		retVal = getValueByMonitor(serverName, null, 0, "ServerBootTime");
		if (retVal == null)
			retVal = STATUS_INACTIVE;
		return retVal;
	}

	/**
	 * Divides the monitor value by 10, e.g. 123456 becomes 12345, and gives 0 when there is no
	 * value. Non-numeric text throws NumberFormatException to the caller.
	 */
	public Object getServerUpTime(String serverName) {
		Long retVal = null;
		Object result = getValueByMonitor(serverName, null, 0, "ServerUpTime");
		if (result != null) {
			long uptime = (new Long(result.toString())).longValue() / 10;
			retVal = new Long(uptime);
		} else
			retVal = new Long(0);
		return retVal;
	}

	/**
	 * This getter and the three below return the monitor text as is, or Integer 0 when nothing
	 * comes back, so callers see either a String or an Integer.
	 */
	public Object getServerEventsProc(String serverName) {
		Object retVal = null;
		retVal = getValueByMonitor(serverName, null, 0, "ServerNumOfEventsProcessed");
		if (retVal == null)
			retVal = new Integer(0);
		return retVal;
	}

	public Object getServerEventsFailed(String serverName) {
		Object retVal = null;
		retVal = getValueByMonitor(serverName, null, 0, "ServerNumOfEventsFailed");
		if (retVal == null)
			retVal = new Integer(0);
		return retVal;
	}

	public Object getServerAccessProc(String serverName) {
		Object retVal = null;
		retVal = getValueByMonitor(serverName, null, 0, "ServerNumOfAccessEvents");
		if (retVal == null)
			retVal = new Integer(0);
		return retVal;
	}

	public Object getServerAccessFailed(String serverName) {
		Object retVal = null;
		retVal = getValueByMonitor(serverName, null, 0, "ServerNumOfFailedAccessEvents");
		if (retVal == null)
			retVal = new Integer(0);
		return retVal;
	}

	/**
	 * Derived as processed minus failed access events, e.g. 120 - 5 = 115. Both values are parsed
	 * as int, so text that is not an int, including counts beyond int range, is logged and gives
	 * 0.
	 */
	public Object getServerAccessSucc(String serverName) {
		Object retVal = null;
		try {
			int failed = Integer.parseInt(getServerAccessFailed(serverName).toString());
			int processed = Integer.parseInt(getServerAccessProc(serverName).toString());
			retVal = new Integer(processed - failed);
		} catch (Exception e) {
			CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME,
					CWSnmpAgent.cx_message.generateMsg(50036, 6, "getServerAccessSucc()"));
			retVal = new Integer(0);
		}
		return retVal;
	}

	/**
	 * Returns engine free memory as a Long, or -1 when the server is unbound or the call fails;
	 * getServerTotalMemory follows the same rule.
	 */
	public Object getServerFreeMemory(String serverName) {
		Object retVal = null;
		IEngine handle = getServerHandle(serverName);
		if (handle != null) {
			try {
				retVal = new Long(((IEngineOperations) handle).IfreeMemory());
			} catch (Exception e) {
			}
		}

		if (retVal == null)
			retVal = new Long(-1);
		return retVal;
	}

	public Object getServerTotalMemory(String serverName) {
		Object retVal = null;
		IEngine handle = getServerHandle(serverName);
		if (handle != null) {
			try {
				retVal = new Long(((IEngineOperations) handle).ItotalMemory());
			} catch (Exception e) {
			}
		}

		if (retVal == null)
			retVal = new Long(-1);
		return retVal;
	}

	/**
	 * Returns the domain status for member type 1; a 0 from getStatusByDomain, meaning no status
	 * was read, becomes 7.
	 */
	public Object getCollabStatus(String serverName, String collabName) {
		Object retVal = null;

		int status = getStatusByDomain(serverName, collabName, 1);
		if (status != 0)
			retVal = new Integer(status);
		else
			retVal = new Integer(7);

		return retVal;
	}

	/**
	 * Value 5 loads the collaboration and then activates it; other values act on the already
	 * loaded one. 7 unloads it with false as the flag and 12 with true, and 9 suspends it with
	 * true. Any number without a case still returns 0 once the collaboration is found.
	 */
	public int setCollabStatus(String serverName, String collabName, Object value) {
		int status = -1;
		try {
			// Surrounding blanks are trimmed before parsing; non-numeric text falls to the general
			// catch and gives -1.
			int statValue = Integer.parseInt(value.toString().trim());
			ICollaboration collab = null;
			IEngine handle = getServerHandle(serverName);

			if (handle != null) {
				if (statValue == 5) {
					collab = ((IEngineOperations) handle).IloadCollaboration(collabName);
				} else {
					collab = ((IEngineOperations) handle).IgetCollaboration(collabName);
				}
				if (collab != null) {
					switch (statValue) {
					case 5:
						((ICollaborationOperations) collab).Iactivate();
						break;
					case 7:
						((IEngineOperations) handle).IunloadCollaboration(collab, false);
						break;
					case 9:
						((ICollaborationOperations) collab).Isuspend(true);
						break;
					case 12:
						((IEngineOperations) handle).IunloadCollaboration(collab, true);
						break;
					}
					status = 0;
				} else {
					// A collaboration that cannot be found is logged only at TRACE_MESSAGE level,
					// while an unbound server is always logged.
					if (CWSnmpAgent.TRACE_MESSAGE <= CWSnmpAgent.traceLevel)
						CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME, CWSnmpAgent.cx_message.generateMsg(50034, 6, collabName,
								serverName));
				}
			} else {
				CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME, CWSnmpAgent.cx_message.generateMsg(50033, 6, serverName));
			}
		} catch (ICxServerError ics_e) {
			CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME,
					CWSnmpAgent.cx_message.generateMsg(50035, 6, serverName, ics_e.toString()));
		} catch (Exception e) {
			CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME,
					CWSnmpAgent.cx_message.generateMsg(50036, 7, "setCollabStatus()"));
		}
		return status;

	}

	/**
	 * Maps the running-mode text: "Normal" gives "2", "Recovery" gives "1", any other text "3",
	 * and no value "7". The result is always a digit string, so getAllCollabInfoFromIcs can parse
	 * it.
	 */
	public Object getCollabMode(String serverName, String collabName) {
		Object retVal = null;
		retVal = getValueByMonitor(serverName, collabName, 1, "CollabRunningMode");
		if (retVal == null) {
			retVal = COLLAB_MODE_INACTIVE;
		} else {
			if (((String) retVal).equals(COLLAB_MODE_NORMAL_STR)) {
				retVal = COLLAB_MODE_NORMAL;
			} else if (((String) retVal).equals(COLLAB_MODE_RECOVERY_STR)) {
				retVal = COLLAB_MODE_RECOVERY;
			} else {
				retVal = COLLAB_MODE_IN_DOUBT;
			}
		}

		return retVal;
	}

	/**
	 * Returns the start time text, or "inactive" when there is no value.
	 */
	public Object getCollabStartTime(String serverName, String collabName) {
		Object retVal = null;
		retVal = getValueByMonitor(serverName, collabName, 1, "CollabStartTime");
		if (retVal == null)
			retVal = STATUS_INACTIVE;
		return retVal;
	}

	/**
	 * Uses the same scaling as getServerUpTime: the monitor value divided by 10, or 0 when there
	 * is no value.
	 */
	public Object getCollabUpTime(String serverName, String collabName) {
		Long retVal = null;
		Object result = getValueByMonitor(serverName, collabName, 1, "CollabUpTime");
		if (result != null) {
			long uptime = (new Long(result.toString())).longValue() / 10;
			retVal = new Long(uptime);
		} else
			return new Long(0);

		return retVal;
	}

	/**
	 * Returns processed minus failed events, e.g. 50 - 2 = 48. Values are parsed as int, so any
	 * failure, including a count beyond int range, is logged and gives 0.
	 */
	public Object getCollabEventsTrgdFlwSucc(String serverName, String collabName) {
		Object retVal = null;
		try {
			int failed = Integer.parseInt(getCollabEventsTrgdFlwFailed(serverName, collabName).toString());
			int processed = Integer.parseInt(getCollabEventsTrgdFlwProc(serverName, collabName).toString());
			retVal = new Integer(processed - failed);
		} catch (Exception e) {
			CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME,
					CWSnmpAgent.cx_message.generateMsg(50036, 6, "getCollabEventsTrgdFlwSucc()"));
			retVal = new Integer(0);
		}
		return retVal;
	}

	/**
	 * Returns processed minus failed access events with the same int parsing and fallback to 0 as
	 * getCollabEventsTrgdFlwSucc.
	 */
	public Object getCollabAccessSucc(String serverName, String collabName) {
		Object retVal = null;
		try {
			int failed = Integer.parseInt(getCollabAccessFailed(serverName, collabName).toString());
			int processed = Integer.parseInt(getCollabAccessProc(serverName, collabName).toString());
			retVal = new Integer(processed - failed);
		} catch (Exception e) {
			CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME, CWSnmpAgent.cx_message.generateMsg(50036, 6, "getCollabAccessSucc()"));
			retVal = new Integer(0);
		}
		return retVal;
	}

	/**
	 * Returns the raw monitor text, or Integer 0 when the collaboration reports nothing; the next
	 * three getters do the same for their monitors.
	 */
	public Object getCollabEventsTrgdFlwProc(String serverName, String collabName) {
		Object retVal = null;
		retVal = getValueByMonitor(serverName, collabName, 1, "CollabNumOfEventsProc");
		if (retVal == null)
			retVal = new Integer(0);
		return retVal;
	}

	public Object getCollabAccessProc(String serverName, String collabName) {
		Object retVal = null;
		retVal = getValueByMonitor(serverName, collabName, 1, "CollabNumOfAccessEvents");
		if (retVal == null)
			retVal = new Integer(0);
		return retVal;
	}

	public Object getCollabEventsTrgdFlwFailed(String serverName, String collabName) {
		Object retVal = null;
		retVal = getValueByMonitor(serverName, collabName, 1, "CollabNumOfEventsFailed");
		if (retVal == null)
			retVal = new Integer(0);
		return retVal;
	}

	public Object getCollabAccessFailed(String serverName, String collabName) {
		Object retVal = null;
		retVal = getValueByMonitor(serverName, collabName, 1, "CollabNumOfFailedAccessEvents");
		if (retVal == null)
			retVal = new Integer(0);
		return retVal;
	}

	public Object getCollabEventsTrgdFlwQueued(String serverName, String collabName) {
		Object retVal = null;
		retVal = getValueByMonitor(serverName, collabName, 1, "CollabNumOfEventsQueued");
		if (retVal == null)
			retVal = new Integer(0);
		return retVal;
	}

	/**
	 * Reads the ApplicationName property of the connector. Only ICxServerError is caught here, so
	 * other runtime exceptions reach the caller. A missing server, connector or property gives
	 * UNKNOWN.
	 */
	public Object getConnAppName(String serverName, String connName) {
		Object retVal = null;
		if (serverName != null && icsInfo.containsKey(serverName)) {
			IEngine handle = getServerHandle(serverName);
			try {
				IConnector connector = (handle == null) ? null : ((IEngineOperations) handle).IgetConnector(connName);
				if (connector != null) {
					retVal = ((IConnectorOperations) connector).IgetProperty(APP_NAME_PROP);
				}
			} catch (ICxServerError ex) {
			}
		}
		if (retVal == null)
			retVal = UNKNOWN;
		return retVal;
	}

	/**
	 * Returns the domain status for member type 3, with 0 replaced by 7 as in getCollabStatus.
	 */
	public Object getConnAgentStatus(String serverName, String connName) {
		Object retVal = null;
		int status = getStatusByDomain(serverName, connName, 3);
		if (status != 0)
			retVal = new Integer(status);
		else
			retVal = new Integer(7);
		return retVal;
	}

	/**
	 * Value 4 resumes, 5 activates, 7 deactivates and 9 suspends the connector agent. The result
	 * is 0 once the connector agent is found, and -1 on failure.
	 */
	public int setConnAgentStatus(String serverName, String connName, Object status) {
		int retValue = -1;
		try {
			int statValue = Integer.parseInt(status.toString().trim());
			IEngine handle = getServerHandle(serverName);
			// An unbound server leaves handle null, so this call throws and the catch below
			// returns -1 without logging; every failure in this method is silent.
			IConnector conn = ((IEngineOperations) handle).IgetConnector(connName);
			if (conn != null) {

				IConnectorAgent connAgent = ((IConnectorOperations) conn).IgetConnectorAgent();
				if (connAgent != null) {
					switch (statValue) {
					case 4:
						((IConnectorAgentOperations) connAgent).Iresume();
						break;
					case 5:
						((IConnectorAgentOperations) connAgent).Iactivate();
						break;
					case 7:
						((IConnectorAgentOperations) connAgent).Ideactivate();
						break;
					case 9:
						((IConnectorAgentOperations) connAgent).Isuspend();
						break;
					}
					// Values other than 4, 5, 7 and 9 make no call but still return 0.
					retValue = 0;
				} // End of if connAgent not null.
			}
		} // End of try.
		catch (ICxServerError ics_e) {
		} catch (Exception e) {
		}
		return retValue;
	}

	/**
	 * Returns the domain status for member type 2, with 0 replaced by 7.
	 */
	public Object getConnStatus(String serverName, String connName) {
		Object retVal = null;
		int status = getStatusByDomain(serverName, connName, 2);
		if (status != 0)
			retVal = new Integer(status);
		else
			retVal = new Integer(7);
		return retVal;
	}

	/**
	 * Value 5 starts, 7 stops and 9 pauses the connector. Like setConnAgentStatus, it returns 0 on
	 * success and -1 on failure.
	 */
	public int setConnStatus(String serverName, String connName, Object status) {
		int retValue = -1;
		try {
			int statValue = Integer.parseInt(status.toString().trim());
			IEngine handle = getServerHandle(serverName);
			// As in setConnAgentStatus, a null handle throws into the silent catch and gives -1.
			// Numbers other than 5, 7 and 9 return 0 without a call once the connector exists.
			IConnector conn = ((IEngineOperations) handle).IgetConnector(connName);
			if (conn != null) {
				switch (statValue) {
				case 5:
					((IConnectorOperations) conn).IStart();
					break;
				case 7:
					((IConnectorOperations) conn).IStop();
					break;
				case 9:
					((IConnectorOperations) conn).IPause();
					break;
				}

				retValue = 0;
			} // End of if conn not null.
		} // End of try.
		catch (ICxServerError ics_e) {
		} catch (Exception e) {
		}
		return retValue;
	}

	/**
	 * Looks up the connector's application name and returns that member's domain status for member
	 * type 5. getConnAppName falls back to UNKNOWN rather than null, so the lookup always runs; a
	 * failed lookup keeps the default 7.
	 */
	public Object getConnAppStatus(String serverName, String connName) {
		Object retVal = new Integer(7);
		String appName = (String) getConnAppName(serverName, connName);
		if (appName != null) {
			int status = getStatusByDomain(serverName, appName, 5);
			if (status != 0)
				retVal = new Integer(status);
		}
		return retVal;
	}

	/**
	 * compType 4 selects the connector in getValueByMonitor; returns "inactive" when there is no
	 * value.
	 */
	public Object getConnStartTime(String serverName, String connName) {
		Object retVal = null;
		retVal = getValueByMonitor(serverName, connName, 4, "ConnStartTime");
		if (retVal == null)
			retVal = STATUS_INACTIVE;
		return retVal;
	}

	/**
	 * Divides the monitor value by 10, e.g. 7200 becomes 720, and gives 0 when the connector
	 * returns no value.
	 */
	public Object getConnUpTime(String serverName, String connName) {
		Long retVal = null;
		Object result = getValueByMonitor(serverName, connName, 4, "ConnUpTime");
		if (result != null) {
			long uptime = (new Long(result.toString())).longValue() / 10;
			retVal = new Long(uptime);
		} else
			return new Long(0);// connector down

		return retVal;
	}

	/**
	 * Polls ConnRequestsProc for the connector and adds up every nested ConnRequestsNum value
	 * across all elements; for example, values "3" and "4" give 7.
	 */
	public Object getConnConsumesOp(String serverName, String connName) {
		Object retVal = null;
		int i = 0;
		int numConsume = 0;
		if (serverName != null && icsInfo.containsKey(serverName)) {
			IMonitorManager monitor = null;
			try {
				monitor = getMonitorManager(serverName);
				MonitorValue[] monitorValSeq = null;
				RequiredMonitorNames names = new RequiredMonitorNames("ConnRequestsProc");
				RequiredMonitorNames[] namesSeq = { names };
				if (monitor != null)
					monitorValSeq = ((IMonitorManagerOperations) monitor).IpollMonitors(connName, COMP_CONN, namesSeq);
				if (monitorValSeq != null && monitorValSeq.length > 0 && monitorValSeq[0].MonitorElements != null && monitorValSeq[0].MonitorElements.length > 0) {
					for (i = 0; i < monitorValSeq[0].MonitorElements.length; i++) {
						for (int j = 0; j < monitorValSeq[0].MonitorElements[i].MonitorElements.length; j++) {
							if (monitorValSeq[0].MonitorElements[i].MonitorElements[j].name.equals("ConnRequestsNum")) {
								String value = monitorValSeq[0].MonitorElements[i].MonitorElements[j].value;
								// Null and empty values are skipped; any other text that is not an
								// int throws and ends both loops, but the sum gathered so far is
								// still returned after logging.
								if (value != null && !value.equals(""))
									numConsume += Integer.parseInt(value);
							}
						} // end for
					} // end for

				} // end if
			} catch (ICxServerError err) {
				CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME,
						CWSnmpAgent.cx_message.generateMsg(50038, 6, new StringBuffer().append("getConnConsumesOp(): ").append(err).toString()));
			} catch (Exception e) {
				CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME,
						CWSnmpAgent.cx_message.generateMsg(50036, 6, new StringBuffer().append("getConnConsumesOp(): ").append(e).toString()));
			}
		}
		// Always an Integer, and 0 when the server is unknown or nothing was reported.
		retVal = new Integer(numConsume);
		return retVal;
	}

	/**
	 * Walks the ConnEventsRetrieved monitor the same way, summing ConnEventsNum values into an
	 * Integer that is 0 when the server is unknown or nothing was reported.
	 */
	public Object getConnEventsRetrieved(String serverName, String connName) {
		Object retVal = null;
		int i = 0;
		int numRetrieve = 0;
		if (serverName != null && icsInfo.containsKey(serverName)) {
			IMonitorManager monitor = null;
			try {
				monitor = getMonitorManager(serverName);
				MonitorValue[] monitorValSeq = null;
				RequiredMonitorNames names = new RequiredMonitorNames("ConnEventsRetrieved");
				RequiredMonitorNames[] namesSeq = { names };
				if (monitor != null)
					monitorValSeq = ((IMonitorManagerOperations) monitor).IpollMonitors(connName, COMP_CONN, namesSeq);
				if (monitorValSeq != null && monitorValSeq.length > 0 && monitorValSeq[0].MonitorElements != null && monitorValSeq[0].MonitorElements.length > 0) {
					for (i = 0; i < monitorValSeq[0].MonitorElements.length; i++) {
						for (int j = 0; j < monitorValSeq[0].MonitorElements[i].MonitorElements.length; j++) {
							if (monitorValSeq[0].MonitorElements[i].MonitorElements[j].name.equals("ConnEventsNum")) {
								String value = monitorValSeq[0].MonitorElements[i].MonitorElements[j].value;
								// Only null is skipped here, so an empty string fails parsing; the
								// sum gathered so far is returned after logging.
								if (value != null)
									numRetrieve += Integer.parseInt(value);
							}
						} // end for
					} // end for

				} // end if
			} catch (ICxServerError err) {
				CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME,
						CWSnmpAgent.cx_message.generateMsg(50038, 6, "getConnEventsRetrieved()"));
			} catch (Exception e) {
				CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME,
						CWSnmpAgent.cx_message.generateMsg(50036, 6, "getConnEventsRetrieved()"));
			}
		}
		retVal = new Integer(numRetrieve);
		return retVal;
	}

	/**
	 * Forwards a status change to the trap service for component types 0 through 5 and ignores any
	 * other type. The trace shows status + 1 while the trap gets status itself; for example,
	 * status 4 is logged as 5 and sent as 4.
	 */
	private void callbackUpdate(String serverName, String compName, int type, int status) {
		if (type == 0 || type == 1 || type == 4 || type == 3
				|| type == 5 || type == 2) {
			if (CWSnmpAgent.TRACE_HIGH <= CWSnmpAgent.traceLevel)
				CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME, CWSnmpAgent.cx_message.generateMsg(50046, 4, serverName, String
						.valueOf(type), compName, String.valueOf(status + 1)));

			CWSnmpAgent.trapService.sendStatusTrap(serverName, compName, type, status);
		}
	}

	/**
	 * Removes only the first matching name and returns; later duplicates stay queued.
	 */
	public void removePendingServer(String serverName) {
		for (int i = 0; i < pendingServers.size(); i++) {
			String serverPending = (String) pendingServers.get(i);
			if (serverPending.equals(serverName)) {
				pendingServers.removeElementAt(i);
				return;
			}
		}
	}

	/**
	 * This method is called in response to a notice to remove a server. It will
	 * do it's best to clean up after itself. But wil remove the server
	 * regardless.
	 */
	boolean removeIcs(String serverName) {

		// The result reflects only the icsInfo removal; the cached domain state and monitor
		// manager references are released either way. The name is not added to pendingServers, so
		// the poller does not retry it.
		boolean success = (null != icsInfo.remove(serverName));

		// also remove any of the associated remote references (if there
		// were any created).
		removeDomainStateManager(serverName);
		removeMonitorManager(serverName);

		if (CWSnmpAgent.TRACE_MESSAGE <= CWSnmpAgent.traceLevel) {

			CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME, CWSnmpAgent.cx_message.generateMsg(50086, 5,
					(success) ? "Succeeded" : "Failed", serverName));

		}

		return success;

	}

	/**
	 * This method gets a remote reference to the ICS' domain state manager.
	 * Once fetched, it's kept in a hashtable and recalled from there.
	 * 
	 * @param icsName
	 *            The ICS from which to retrieve the domain state manager.
	 */
	private IDomainStateManager getDomainStateManager(String icsName) throws ICxServerError {

		// Calls getServerHandle first, which may reconnect the server. A cached reference is
		// returned only while that handle is non-null; on a cache miss the engine is asked, which
		// needs a bound server, and a non-null answer is cached.
		IDomainStateManager returnVal = null;

		IEngine handle = getServerHandle(icsName);

		if (domainStateManagers.containsKey(icsName)) {

			if (handle != null) {

				returnVal = (IDomainStateManager) domainStateManagers.get(icsName);

			}

		} else {

			returnVal = ((IEngineOperations) handle).IgetDomainStateManager();

			if (null != returnVal) {

				domainStateManagers.put(icsName, returnVal);

			}

		}

		return returnVal;

	}

	/**
	 * This is an overloaded version of the 'getDomainStateManager(String)'
	 * method. In this case, though, an IEngine is passed into it to bypass
	 * needing to 'determine' that same reference.
	 * 
	 * @param icsName
	 *            The ICS from which to retrieve the domain state manager.
	 * @param handle
	 *            The IEngine instance that will be used to obtain a remote
	 *            reference to the domain state manager for a given ICS. This
	 *            cannot be null.
	 */
	private IDomainStateManager getDomainStateManager(String icsName, IEngine handle) throws ICxServerError {

		// Uses the same caching as the one-argument form, but relies on the given handle instead
		// of looking the server up, which validateServer needs before the server is stored.
		IDomainStateManager returnVal = null;

		if (domainStateManagers.containsKey(icsName)) {

			if (handle != null) {

				returnVal = (IDomainStateManager) domainStateManagers.get(icsName);

			}

		} else {

			returnVal = ((IEngineOperations) handle).IgetDomainStateManager();

			if (null != returnVal) {

				domainStateManagers.put(icsName, returnVal);

			}

		}

		return returnVal;

	}

	/**
	 * This method removes any reference to the domain state manager object.
	 * 
	 * @param icsName
	 *            The ICS name containing the domain state manager which should
	 *            be removed.
	 */
	private void removeDomainStateManager(String icsName) {

		// The remote reference is released before its cache entry is dropped, so the next
		// getDomainStateManager call fetches a new one from the engine.
		if (domainStateManagers.containsKey(icsName)) {

			IDomainStateManager DSM = (IDomainStateManager) domainStateManagers.get(icsName);

			((org.omg.CORBA.Object) DSM)._release();

			domainStateManagers.remove(icsName);

		}

	}

	/**
	 * This method gets a remote reference to the ICS' monitor manager. Once
	 * fetched, it's kept in a hashtable and recalled from there.
	 * 
	 * @param icsName
	 *            The ICS from which to retrieve the monitor manager.
	 */
	private IMonitorManager getMonitorManager(String icsName) throws ICxServerError {

		// Uses the same caching and handle rule as getDomainStateManager, for the monitor manager
		// used by getValueByMonitor and the connector counters.
		IMonitorManager returnVal = null;

		IEngine handle = getServerHandle(icsName);

		if (monitorManagers.containsKey(icsName)) {

			if (handle != null) {

				returnVal = (IMonitorManager) monitorManagers.get(icsName);

			}

		} else {

			returnVal = ((IEngineOperations) handle).IgetMonitorManager();

			if (null != returnVal) {

				monitorManagers.put(icsName, returnVal);

			}

		}

		return returnVal;

	}

	/**
	 * This method removes any reference to the monitor manager object.
	 * 
	 * @param icsName
	 *            The ICS name containing the monitor manager which should be
	 *            removed.
	 */
	private void removeMonitorManager(String icsName) {

		// Releases the remote reference and then drops the entry, so the next getMonitorManager
		// call fetches a new one.
		if (monitorManagers.containsKey(icsName)) {

			IMonitorManager MM = (IMonitorManager) monitorManagers.get(icsName);

			((org.omg.CORBA.Object) MM)._release();

			monitorManagers.remove(icsName);

		}

	}


	/**
	 * Runnable for the poll thread; as an inner class it works directly on the mapper's icsInfo,
	 * pendingServers and caches.
	 */
	class IcsPoller implements Runnable {

		/**
		 * Value is in milliseconds; createPoller passes the mapper's seconds times 1000.
		 */
		int pollInterval = 30000; // set to 30 sec by default

		public IcsPoller(int pollInterval) {

			this.pollInterval = pollInterval;

			if (CWSnmpAgent.TRACE_MESSAGE <= CWSnmpAgent.traceLevel)
				CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME, CWSnmpAgent.cx_message.generateMsg(50002, 5, String
						.valueOf(pollInterval)));
		}

		/**
		 * Each poll pass first checks and refreshes every stored server, then retries every
		 * pending server.
		 */
		private void pollServerStatus() {
			// Works on a snapshot from getICS, so removing a dead server from icsInfo inside the
			// loop does not disturb the iteration; a null snapshot means zero servers.
			Vector serverList = getICS();
			int totalServers = (serverList == null) ? 0 : serverList.size();
			if (CWSnmpAgent.TRACE_MESSAGE <= CWSnmpAgent.traceLevel)
				CWSnmpAgent.cx_logging.logMsg(CWSnmpAgent.SUBSYS_TYPE, CWSnmpAgent.CMP_NAME, CWSnmpAgent.cx_message
						.generateMsg(50082, 5, String.valueOf(totalServers)));
			for (int i = 0; i < totalServers; i++) {
				CWSnmpICSData data = (CWSnmpICSData) serverList.get(i);
				String serverName = data.getName();
				IEngine handle = data.getHandle();
				if (handle != null) {
					try {
						int stat = ((Integer) getServerStatus(serverName)).intValue();
						// Traps are sent only when the status changes. When the new status is
						// inactive, a fresh bind is tried; if that fails, the server is dropped
						// from icsInfo, its references are released, it is queued for retry and
						// its row is set to not in service.
						if (stat != data.getStatus()) {
							callbackUpdate(serverName, serverName, 0, stat);
							data.setStatus(stat);
							if (stat == CWSnmpAgent.STATUS_INACTIVE) {
								// check if the engine is really down, or just
								// the connection
								if (validateServer(serverName) == null) { // server is really down
									icsInfo.remove(serverName);
									removeDomainStateManager(serverName);
									removeMonitorManager(serverName);
									pendingServers.add(serverName);
									CWSnmpAgent.serverAccess.changeStatusOfServer(serverName, CWSnmpAgent.ROWSTATUS_NOTINSERVICE);
								}
							}
						}
						// Server values are refreshed whatever the status, but collaborations and
						// connectors only for an active server; changeToNewDataSet then makes the
						// new set current.
						refreshServerOtherItems(data);
						if (stat == CWSnmpAgent.STATUS_ACTIVE) {
							refreshCollabItems(data);
							refreshConnItems(data);
						}
						data.changeToNewDataSet();
					} catch (Exception e) {
						// Any failure while polling an active server marks it inactive and sends
						// one inactive trap; later failures send nothing because the status is
						// already inactive.
						if (data.getStatus() == CWSnmpAgent.STATUS_ACTIVE) {
							data.setStatus(CWSnmpAgent.STATUS_INACTIVE);
							callbackUpdate(serverName, serverName, 0, CWSnmpAgent.STATUS_INACTIVE); // Means server is down
						}
					}

				} else { // handle is null, check for updated status for servers
					// down
					handle = getServerHandle(serverName);
					// getServerHandle reconnects a server that has no handle; on success the
					// server is marked active, reloaded and announced with an active trap.
					if (handle != null) {
						data.setStatus(CWSnmpAgent.STATUS_ACTIVE);
						data.setHandle(handle);
						refreshServerOtherItems(data);
						refreshCollabItems(data);
						refreshConnItems(data);
						data.changeToNewDataSet();
						callbackUpdate(serverName, serverName, 0, CWSnmpAgent.STATUS_ACTIVE);
					}
				}
				// for servers whose connection broken recently
				if (data.getStatus() == CWSnmpAgent.STATUS_INACTIVE) {
					// An inactive server that still holds a handle is cleaned up, for example one
					// whose status dropped but which could still be bound, or one whose poll
					// threw.
					if (data.getHandle() != null) {
						data.cleanup();
					}
				}
			} // end of for

			// Retry pending servers which failed to add into mib initially
			// (as the connection to the server was broken)
			int pendingServerNum = pendingServers.size();
			// Successful retries are recorded by index and removed after the loop, so the indices
			// stay valid while the vector is being read.
			Vector listOfAddedServers = new Vector(); // Index of servers which
			// are added to the mib
			for (int j = 0; j < pendingServerNum; j++) { // For each pending
				// server
				String serverName = (String) pendingServers.get(j);
				// Each pending name is bound afresh; on success it gets a new CWSnmpICSData, is
				// stored, has its row set active, is fully loaded and is announced with an active
				// trap.
				IEngine handle = validateServer(serverName);
				if (handle != null) { // Retry to ICS has succeeded
					CWSnmpICSData data = new CWSnmpICSData();
					data.setName(serverName);
					data.setStatus(CWSnmpAgent.STATUS_ACTIVE);
					data.setHandle(handle);

					Vector varList = new Vector();
					varList.add(new SnmpString(serverName));

					String[] indexList = { "serverName" };

					int[] inst = CWSnmpMIB.getInstanceIndexOID(varList, indexList);
					data.setInstanceOID(inst);

					// Stored in icsInfo before the refresh calls, because those calls look the
					// server up there.
					icsInfo.put(serverName, data);
					CWSnmpAgent.serverAccess.changeStatusOfServer(serverName, CWSnmpAgent.ROWSTATUS_ACTIVE);
					refreshServerOtherItems(data);
					refreshCollabItems(data);
					refreshConnItems(data);
					data.changeToNewDataSet();
					callbackUpdate(serverName, serverName, 0, CWSnmpAgent.STATUS_ACTIVE);
					listOfAddedServers.add(new Integer(j)); // Adding this index
					// to list of
					// indexes added in
					// the current
					// span*
				}
			}
			// The following code will sync the indexes of the elements in
			// pending server list. It will delete the elements corresponding
			// to the indexes added in the current span*
			while (listOfAddedServers.size() > 0) {
				// Indices are removed from the highest down so that earlier removals do not shift
				// later ones. With pending [a, b, c] and b and c added, index 2 is removed and
				// then index 1, leaving [a].
				int index = ((Integer) listOfAddedServers.elementAt(listOfAddedServers.size() - 1)).intValue();
				pendingServers.removeElementAt(index);
				listOfAddedServers.removeElementAt(listOfAddedServers.size() - 1);
			}
		}

		/**
		 * Sleeps first and then polls, so the first pass comes one interval after start. An
		 * interrupted sleep is ignored, and the loop has no exit condition.
		 */
		public void run() {
			while (true) {
				try {
					Thread.sleep(pollInterval);
				} catch (Exception e) {
				}
				pollServerStatus();
			}
		}
	} // end of Poller

	/**
	 * CORBA servant registered by validateServer as a domain state listener; it holds the mapper
	 * in a field because the class is static.
	 */
	static class IcsMapperDomainStateCallaback extends IDomainStateCallbackPOA {

		/**
		 * Server whose domain events this servant receives; it is passed on as the trap's server
		 * name.
		 */
		private String serverName;

		private final CWSnmpICSMapper outer; 

		// Constructor
		public IcsMapperDomainStateCallaback(CWSnmpICSMapper outer, String name, String serverName) {
			this.outer = outer;
			this.serverName = serverName;
		}

		// Constructor
		public IcsMapperDomainStateCallaback(CWSnmpICSMapper outer, String name) {
			this.outer = outer;
		}

		// Callback Notification
		public void InotifyCallback(IDomainMemberDef changeMember) {
			// Passes on the member's name, its type and its status plus one; for example, a member
			// status of 2 reaches callbackUpdate as 3, the same scaling as getStatusByDomain.
			outer.callbackUpdate(serverName, changeMember.name, changeMember.type, changeMember.status + 1);
		}

		public void InotifyDeleteCallback(IDomainMemberDef changeMember) {
		}

	} // end of IcsMapperDomainStateCallaback

}
