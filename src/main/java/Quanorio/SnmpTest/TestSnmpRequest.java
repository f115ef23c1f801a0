/*
 * Drives a scripted run of SNMP GET, GETNEXT and SET requests against an agent's enterprise tables
 * (community, trap, manager, server, collaboration and connector) and records each outcome as a
 * pass or fail Result. The constructor reads system properties and loads the MIB into a converter
 * that builds table index suffixes. It then opens a request session and a separate trap-listening
 * session, and binds a CORBA interface to the agent. main calls the test methods in a fixed order
 * on one shared instance: table rows are added before the tests that depend on them and removed
 * near the end. Traps arriving on the listener session flip shared result fields from fail to
 * pass, and main reads those fields last.
 */
package Quanorio.SnmpTest;

import PrineVel.CorbaServices.CxCorbaConfig;

import PrideTia.ISnmpAgent;
import PrideTia.ISnmpAgentHelper;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpClient;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpSession;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;

import foundation.JtsException;
import foundation.Result;

import java.io.File;

import org.omg.CORBA.SystemException;

/**
 * Holds one request session and one trap session per instance; every test method shares them and
 * the index fields below, and main builds the instance once through getTestSnmpRequest.
 */
public class TestSnmpRequest {

	static public final String copyrights1 = "Licensed Material - Property of IBM IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	static public final String copyrights="Licensed Material - Property of IBM IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * Index values for the server, collaboration and connector rows; they are instance fields
	 * rather than constants so the constructor can replace them from the icserver, collab and conn
	 * system properties.
	 */
	String SERVER_INDEX_INSTANCE = "MSMQ";
	String COLLAB_INDEX_INSTANCE = "Test1";
	String CONN_INDEX_INSTANCE = "TestConnector";

	/**
	 * Agent address and ports; agent.host, port and trap.port override them, and a port value that
	 * does not parse keeps the default here.
	 */
	String PEER_NAME = "localhost";
	int REMOTE_PORT = 1000;
	int TRAP_PORT = 1001;
	/**
	 * Value handed to session.setVersion; it stays 1 unless the snmp.version property parses to 1,
	 * in which case the constructor stores 0. Some of the negative tests also branch on 0 to
	 * accept a timeout as the right outcome.
	 */
	int SNMP_VERSION = 1;
	
	/**
	 * Index values for the manager and community rows, plus names for which no row is ever
	 * created; the negative tests use those names to address rows that should not exist.
	 */
	static final String SERVER_MNGR_HOST_INDEX_INSTANCE = "localhost";
	static final String COMMUNITY_NAME_INDEX_INSTANCE = "LeCommunity";
	static final String SERVER_NON_EXISTING_INDEX_INSTANCE = "NServer";
	static final String CONN_NON_EXISTING_INDEX_INSTANCE = "NConn";
	static final String COLLAB_NON_EXISTING_INDEX_INSTANCE = "NCollab";


	/**
	 * Base OIDs of the six tables; each request appends a column number and then the row index,
	 * e.g. SERVER_TABLE_OID + ".2" + the serverName suffix. All six strings are 23 characters
	 * long, and the table walks rely on that when they look at the character just after the base.
	 */
	static final String TRAP_TABLE_OID = ".1.3.6.1.4.1.6000.1.2.1";
	static final String SERVER_MNGR_TABLE_OID = ".1.3.6.1.4.1.6000.2.1.1";
	static final String COMMUNITY_TABLE_OID = ".1.3.6.1.4.1.6000.1.1.1";
	static final String SERVER_TABLE_OID = ".1.3.6.1.4.1.6000.2.2.1";
	static final String COLLAB_TABLE_OID = ".1.3.6.1.4.1.6000.3.1.1";
	static final String CONN_TABLE_OID = ".1.3.6.1.4.1.6000.4.1.1";

	static final String COMMUNITY_NAME = "LeCommunity";
	static final String COMMUNITY_NAME_NON_EXISTING = "NCommunity";

	/**
	 * Cached instance handed out by getTestSnmpRequest.
	 */
	static private TestSnmpRequest testSnmpRequest = null;

	/**
	 * Values stored in Result.actual and in the trap fields; other code compares against them with
	 * equals, not by reference.
	 */
	static final String TEST_PASS = "pass";
	static final String TEST_FAIL = "fail";

	/**
	 * Read community for the session and the separate write community that the session uses for
	 * SET requests.
	 */
	static final String COMMUNITY_READ = "public";
	static final String COMMUNITY_WRITE = "administrator";
	/**
	 * One retry and a 15000 ms timeout per attempt; syncSend returns null once they are used up,
	 * and the tests read a null reply as a timeout.
	 */
	static final int RETRIES = 1;
	static final int TIMEOUT = 15000;
	//for traps
	static final String TRAP_HOST = "127.0.0.1";
	static final String MANAGER_HOST = "localhost";
	/**
	 * Written as an OCTET STRING into column 3 of the manager row by testAddManagerTableItem.
	 */
	static final String MANAGER_ICS_ACCESS_CODE = "myAccessCode";
	
	/**
	 * Trap outcome fields start as fail and are only ever set to pass, by snmptrapd.callback; the
	 * reporting methods just copy them into a Result, so a trap counts if it arrived at any time
	 * before the read.
	 */
	private String trapServerResult = TEST_FAIL;
	private String trapCollabResult = TEST_FAIL;
	private String trapConnResult = TEST_FAIL;
	private String trapAuthFail = TEST_FAIL;
	private String trapResult = TEST_FAIL;
	private String icInfoGetWithHost = TEST_FAIL;

	/**
	 * Internal marker stored in genericVal for an authentication-failure trap; the callback sets
	 * it both for an SNMPv1 trap of generic type 4 and for a matching SNMPv2 trap OID, so it is a
	 * local code rather than a value taken from the PDU.
	 */
	private static final int GEN_TRAP_AUTH_FAIL = 5;

	/**
	 * session carries every request and trapSession only listens on TRAP_PORT; each sits on its
	 * own SnmpAPI, started in the constructor or createTrapListener and closed in endTest.
	 */
	SnmpSession session = null;
	SnmpAPI api;
	SnmpSession trapSession = null;
	SnmpAPI trapApi;

	/**
	 * Built from the MIB file; getInstanceIndexOID(column, value) gives the OID suffix for one
	 * index column, and two-part indexes are formed here by concatenating two such suffixes.
	 */
	SnmpConv converter;

	/**
	 * Stays null when the CORBA bind fails; testCheckAgentAlive and testShutdownAgent then report
	 * fail without calling it.
	 */
	ISnmpAgent snmpCorbaIface = null;
	private static final String SNMP_SERVICE_NAME = "SnmpAgent";

	/**
	 * Order matters: properties are read before the session is configured, so overrides reach
	 * setPeername, setRemotePort and setVersion, and TRAP_PORT is settled before
	 * createTrapListener binds it.
	 */
	public TestSnmpRequest() {

		String icServer=null;
		String collab=null;
		String conn=null;
		String agentHost=null;
		String port=null;
		String trapPort=null;
		String mibPath=null;
		String snmpVer=null;

		// An unset property yields null and leaves the field default above in place.
		icServer=System.getProperty("icserver");
		collab=System.getProperty("collab");
		conn=System.getProperty("conn");
		agentHost=System.getProperty("agent.host");
		port=System.getProperty("port");
		trapPort=System.getProperty("trap.port");
		mibPath=System.getProperty("mib.path");
		snmpVer=System.getProperty("snmp.version");

		
		if (icServer != null) {
			SERVER_INDEX_INSTANCE=icServer;
		}
		if (collab != null) {
			COLLAB_INDEX_INSTANCE=collab;
		}
		if (conn != null) {
			CONN_INDEX_INSTANCE=conn; 
		}
		if (agentHost != null) {
			PEER_NAME=agentHost;
		}
		// A non-numeric value raises NumberFormatException, which is swallowed, so for example
		// -Dport=abc leaves REMOTE_PORT at 1000.
		if (port != null) {
			try{
				REMOTE_PORT=Integer.parseInt(port);
			} catch (Exception ex) {
				//ignnore.  The default should be used.
			}	
		}
		if (trapPort != null) {
			try{
				TRAP_PORT=Integer.parseInt(trapPort);
			} catch (Exception ex) {
				//ignnore. The default should be used.
			}	
		}

		// Only a parsed 1 changes SNMP_VERSION (to 0); 2 or any other number leaves it at 1, and a
		// non-numeric value prints a message and also leaves it at 1.
		if (snmpVer != null) {
			try {
				int version = Integer.parseInt(snmpVer);
				System.out.println("SNMP Version: "+ version);

				if (version == 1) {
					SNMP_VERSION = 0;
				}
	
			} catch (Exception ex) {
				System.out.println("SNMP Version: 2 ex");
			}
		}
		

		// mib.path has no default: when it is unset, new File(null) throws NullPointerException,
		// which this catch turns into the same exit as a failing converter constructor. Both
		// exits, and the missing-file exit, use status 0.
		try {
			String mibFile=mibPath;
			if (!new File(mibFile).exists()) {
				System.err.println("Cannot find MIB file on the user directory. Exiting... " + mibFile);
				System.exit(0);
			}
			converter = new SnmpConv(mibFile);

		} catch (Exception e) {
			System.out.println("Unable to load mib, exiting");
			System.exit(0);
		}

		// The API channel is started before any session is created on it.
		api = new SnmpAPI();
		api.start();

		// Create a SnmpSession on this API channel.
		session = new SnmpSession(api);
		// These settings apply to every request sent on session; the community tests override the
		// community on individual PDUs.
		session.setPeername(PEER_NAME);
		session.setCommunity(COMMUNITY_READ);
		session.setVersion(SNMP_VERSION);
		session.setRemotePort(REMOTE_PORT);
		session.setRetries(RETRIES);
		session.setTimeout(TIMEOUT);
		session.setWriteCommunity(COMMUNITY_WRITE);
		// Open the session.
		try {
			// The trap listener is created only after the main session opens; if open throws,
			// trapSession and trapApi stay null.
			session.open();
			System.out.println("Created main snmp session...");
			//Create Trap Session
			createTrapListener();
			System.out.println("Create snmp trap session...");
		} catch (SnmpException e) {
			System.err.println("Error opening session:" + e.getMessage());
		}

		//get corba references
		try {
			// CORBA setup is independent of the SNMP sessions; any exception here leaves
			// snmpCorbaIface null and construction continues.
			String[] args=null;
			CxCorbaConfig.setOrb(null,args);
			snmpCorbaIface = (ISnmpAgent) CxCorbaConfig.cxBind(SNMP_SERVICE_NAME, ISnmpAgentHelper.class);
			System.out.println("Created CORBA interface.");

		} catch (Exception e) {
			snmpCorbaIface=null;
			System.out.println("Unable to created CORBA interface: " + e);
		}

	}


	/**
	 * Closes each session before the SnmpAPI it was created on; it expects both sessions to exist,
	 * i.e. the constructor's session.open to have succeeded.
	 */
	public void endTest() {

		session.close();
		api.close();
		trapSession.close();
		trapApi.close();
	}

	//check that the SNMP agent answers over CORBA
	public Result testCheckAgentAlive() {

		// Passes only if the CORBA call returns true; a null interface or any exception from the
		// call leaves fail.
		Result result=new Result();
		result.actual = TEST_FAIL;
		System.out.println("Test check if agent alive.");

		if (snmpCorbaIface != null ) {
			try {
				if (snmpCorbaIface.IisAlive()) {
					result.actual = TEST_PASS;
				}
			} catch (Exception e) {
			}
		}
		return result;
	}

	//shut the SNMP agent down over CORBA
	public Result testShutdownAgent() {

		Result result=new Result();
		result.actual = TEST_FAIL;
		System.out.println("Test Shutdown Agent...");

		// A normal return and a CORBA SystemException both count as pass; any other exception
		// leaves fail.
		if (snmpCorbaIface != null ) {
			try {
				snmpCorbaIface.IshutdownImmediate();
				//we are not gonna get any reply if the system shutdown
				result.actual = TEST_PASS;
			} catch (SystemException e) {
				result.actual = TEST_PASS;
			} catch (Exception e) {
			}
		}
		return result;
	}

	/**
	 * Creates the instance on the first call and returns the cached one on every later call.
	 */
	public static TestSnmpRequest getTestSnmpRequest() {

		if (testSnmpRequest == null) {
			testSnmpRequest = new TestSnmpRequest();
		}
		return testSnmpRequest;

	}

	/**
	 * Reads column 2 of the server row indexed by SERVER_INDEX_INSTANCE; testSetServerStatus
	 * writes this same column, and testFailureGetMngrNotRegistered reuses this call expecting it
	 * to fail.
	 */
	public Result testGetServerStatus() {

		return sendGetRequest(SERVER_TABLE_OID + ".2" + converter.getInstanceIndexOID("serverName", SERVER_INDEX_INSTANCE));

	}

	/**
	 * Column 3 of the server row; testGetICserverInfo and testFailureGetServerInfo address this
	 * column too.
	 */
	public Result testGetServerBoottime() {

		return sendGetRequest(SERVER_TABLE_OID + ".3" + converter.getInstanceIndexOID("serverName", SERVER_INDEX_INSTANCE));

	}


	/**
	 * This and the following four getters read columns 4 through 8 of the same server row, each
	 * through sendGetRequest.
	 */
	public Result testGetServerUptime() {

		return sendGetRequest(SERVER_TABLE_OID + ".4" + converter.getInstanceIndexOID("serverName", SERVER_INDEX_INSTANCE));

	}

	public Result testGetServerEventsproc() {

		return sendGetRequest(SERVER_TABLE_OID + ".5" + converter.getInstanceIndexOID("serverName", SERVER_INDEX_INSTANCE));

	}
	public Result testGetServerEventsfailed() {

		return sendGetRequest(SERVER_TABLE_OID + ".6" + converter.getInstanceIndexOID("serverName", SERVER_INDEX_INSTANCE));

	}
	public Result testGetServerFreememory() {

		return sendGetRequest(SERVER_TABLE_OID + ".7" + converter.getInstanceIndexOID("serverName", SERVER_INDEX_INSTANCE));

	}
	public Result testGetServerTotalmemory() {

		return sendGetRequest(SERVER_TABLE_OID + ".8" + converter.getInstanceIndexOID("serverName", SERVER_INDEX_INSTANCE));

	}

	/**
	 * Walks the server table with GETNEXT from column 1, printing each binding. Unlike the other
	 * walks, each pass sends the reply PDU from the previous syncSend again instead of building a
	 * fresh GETNEXT PDU.
	 */
	public Result testGetListServerEntry() {

		Result result=new Result();
		result.actual = TEST_FAIL;

		SnmpOID oid;
		SnmpPDU pdu = new SnmpPDU();
		// GETNEXT returns the first OID that follows the one named, so naming the bare column 1
		// OID yields the first row of that column.
		pdu.setCommand(SnmpAPI.GETNEXT_REQ_MSG);

		oid = new SnmpOID(SERVER_TABLE_OID + ".1");

		pdu.addNull(oid); 
		try {
			SnmpOID snmpOID;
			// walk while the returned column stays in the server table
			do {
				// A null reply (timeout) or a non-zero error status ends the walk with fail at
				// once.
				pdu = session.syncSend(pdu);

				if (pdu == null || pdu.getErrstat() != 0) {
					//Error or Timeout

					if (pdu != null) {
						result.error = new JtsException("ERROR STATUS: " + pdu.getErrstat());

					} else {
						result.error = new JtsException("Request Timeout");
					}
					result.actual =TEST_FAIL;
					return result;
				}
				System.out.println("GetNext: " + pdu.printVarBinds());
				// The loop goes on while the character in the returned OID's tag string at the
				// position (start OID tag string length minus 4) is '1'; once it differs, the walk
				// stops and the test passes.
				snmpOID = pdu.getObjectID(0);

			} while (snmpOID.toTagString().charAt(oid.toTagString().length()-4) == '1');
			result.actual = TEST_PASS;

		} catch (SnmpException e) {
			result.error = new JtsException("Sending PDU" + e.getMessage());
			result.actual = TEST_FAIL;
		}
		return result;

	}

	/**
	 * Writes INTEGER 7 to column 2 of the server row, waiting 5 seconds before the SET and 30
	 * seconds after it whatever the outcome. main calls it just before the removals and the trap
	 * reads, so the trap fields are read at least 30 seconds after this SET.
	 */
	public Result testSetServerStatus() {

		Result result=new Result();
		result.actual = TEST_FAIL;
		try {
			System.out.println("Sleeping for 5 seconds...");
			Thread.sleep(5000);
		} catch (Exception e) {
			//ignore
		}

		SnmpPDU pdu = new SnmpPDU();
		pdu.setCommand(SnmpAPI.SET_REQ_MSG);

		try {
			String oid_str = SERVER_TABLE_OID + ".2" + converter.getInstanceIndexOID("serverName", SERVER_INDEX_INSTANCE);

			SnmpOID oid = new SnmpOID(oid_str);
			// An exception from building the OID or the variable lands in the generic catch below
			// as "Error creating pdu."
			byte dataType = 2; // INTEGER
			SnmpVar var = SnmpVar.createVariable("7", dataType);
			SnmpVarBind varbind = new SnmpVarBind(oid, var);

			pdu.addVariableBinding(varbind);

			pdu = session.syncSend(pdu);

			// Pass needs a reply with error status 0; the echoed binding is printed but its value
			// is not checked.
			if (pdu != null && pdu.getErrstat() == 0) {

				System.out.println(pdu.printVarBinds());
				result.actual = TEST_PASS;

			} else {
				//Error or Timeout

				if (pdu != null) {
					result.error = new JtsException("ERROR STATUS: " + pdu.getErrstat());

				} else {
					result.error = new JtsException("Request Timeout");
				}
				result.actual = TEST_FAIL;
			}

		} catch (SnmpException e) {
			result.error = new JtsException("Sending PDU" + e.getMessage());
			result.actual = TEST_FAIL;
		} catch (Exception e) {
			result.actual = TEST_FAIL;
			result.error = new JtsException("Error creating pdu.");
		}
		try {
			System.out.println("Sleeping for 30 seconds...");
			Thread.sleep(30000);
		} catch (Exception e) {
			//ignore
		}		

		return result;
	}

	/**
	 * Negative test: GETs column 3 for the server name NServer. A reply with a non-zero error
	 * status, or with status 0 but a null value in binding 0, passes; a reply carrying a value
	 * fails; no reply passes only when SNMP_VERSION is 0.
	 */
	public Result testFailureGetServerInfo() {

		Result result=new Result();
		result.actual = TEST_FAIL;

		SnmpPDU pdu = new SnmpPDU();
		pdu.setCommand(SnmpAPI.GET_REQ_MSG);

		SnmpOID oid = new SnmpOID(SERVER_TABLE_OID + ".3" + 
				converter.getInstanceIndexOID("serverName", SERVER_NON_EXISTING_INDEX_INSTANCE));

		pdu.addNull(oid);
		try {
			pdu = session.syncSend(pdu);
			SnmpVarBind varBind; 
			SnmpVar localvar;
			Object value = null;
			// The value is read only when a reply exists, so on a timeout value stays null and the
			// branches below tell the cases apart by pdu == null.
			if (pdu != null ) {
				varBind = pdu.getVariableBinding(0);
				localvar = varBind.getVariable();
				value = localvar.getVarObject();
			}

			if (pdu != null && (pdu.getErrstat() != 0 || value == null)) {

				if (pdu.getErrstat() != 0) {
					System.out.println("Test failure success with ERROR CODE: " + pdu.getErrstat());
				} else {
					System.out.println("Test failure success with value as null");
				}

				result.actual = TEST_PASS;

			} else if (pdu != null && pdu.getErrstat() == 0) {
				result.error = new JtsException ("Returned with success which is not supposed to.");
			} else {
				//time out
				result.error = new JtsException("Request Timeout");
				if (SNMP_VERSION == 0)  {	
					//this is the correct test result
					result.actual = TEST_PASS;
				}
			}

		} catch (SnmpException e) {
			result.error = new JtsException("Sending PDU" + e.getMessage());
			result.actual = TEST_FAIL;
		}
		// Whenever actual is fail here, result.error has been set by the unexpected-success
		// branch, the timeout branch or the SnmpException catch, so the detail lookup has an
		// exception to read.
		if (result.actual.equals(TEST_FAIL)) {
			System.out.println("Failure Test Failed: " + result.error.sExceptionDetails);
		}
		return result;
	}

	/**
	 * Collaboration rows are indexed by collabName followed by collabServerName; every collab
	 * request in this class concatenates the suffixes in that order. Column 3 is also the one
	 * setCollabStatus writes.
	 */
	public Result testGetCollabStatus() {
		return sendGetRequest(COLLAB_TABLE_OID + ".3" + 
				converter.getInstanceIndexOID("collabName", COLLAB_INDEX_INSTANCE)
				+ converter.getInstanceIndexOID("collabServerName", SERVER_INDEX_INSTANCE));
	}

	public Result testGetCollabMode() {
		return sendGetRequest(COLLAB_TABLE_OID + ".4" +
				converter.getInstanceIndexOID("collabName", COLLAB_INDEX_INSTANCE)
				+ converter.getInstanceIndexOID("collabServerName", SERVER_INDEX_INSTANCE));
	}

	public Result testGetCollabStartTime() {
		return sendGetRequest(COLLAB_TABLE_OID + ".5" +
				converter.getInstanceIndexOID("collabName", COLLAB_INDEX_INSTANCE)
				+ converter.getInstanceIndexOID("collabServerName", SERVER_INDEX_INSTANCE));
	}

	public Result testGetCollabUpTime() {
		return sendGetRequest(COLLAB_TABLE_OID + ".6" +
				converter.getInstanceIndexOID("collabName", COLLAB_INDEX_INSTANCE)
				+ converter.getInstanceIndexOID("collabServerName", SERVER_INDEX_INSTANCE));
	}

	/**
	 * Columns 7 to 13 of the collaboration row are read the same way, each a single GET through
	 * sendGetRequest.
	 */
	public Result testGetCollabEventsTrgdFlwSucc() {
		return sendGetRequest(COLLAB_TABLE_OID + ".7" + 
				converter.getInstanceIndexOID("collabName", COLLAB_INDEX_INSTANCE)
				+ converter.getInstanceIndexOID("collabServerName", SERVER_INDEX_INSTANCE));
	}

	public Result testGetCollabAccessSucc() {
		return sendGetRequest(COLLAB_TABLE_OID + ".8" + 
				converter.getInstanceIndexOID("collabName", COLLAB_INDEX_INSTANCE)
				+ converter.getInstanceIndexOID("collabServerName", SERVER_INDEX_INSTANCE));
	}

	public Result testGetCollabEventsTrgdFlwFailed() {
		return sendGetRequest(COLLAB_TABLE_OID + ".9" +
				converter.getInstanceIndexOID("collabName", COLLAB_INDEX_INSTANCE)
				+ converter.getInstanceIndexOID("collabServerName", SERVER_INDEX_INSTANCE));
	}

	public Result testGetCollabAccessFailed() {
		return sendGetRequest(COLLAB_TABLE_OID + ".10" + 
				converter.getInstanceIndexOID("collabName", COLLAB_INDEX_INSTANCE)
				+ converter.getInstanceIndexOID("collabServerName", SERVER_INDEX_INSTANCE));
	}

	public Result testGetCollabEventsTrgdFlwProc() {
		return sendGetRequest(COLLAB_TABLE_OID + ".11" +
				converter.getInstanceIndexOID("collabName", COLLAB_INDEX_INSTANCE)
				+ converter.getInstanceIndexOID("collabServerName", SERVER_INDEX_INSTANCE));
	}

	public Result testGetCollabAccessProc() {
		return sendGetRequest(COLLAB_TABLE_OID + ".12" +
				converter.getInstanceIndexOID("collabName", COLLAB_INDEX_INSTANCE)
				+ converter.getInstanceIndexOID("collabServerName", SERVER_INDEX_INSTANCE));
	}

	public Result testGetCollabEventsTrgdFlwQueued() {
		return sendGetRequest(COLLAB_TABLE_OID + ".13" +
				converter.getInstanceIndexOID("collabName", COLLAB_INDEX_INSTANCE)
				+ converter.getInstanceIndexOID("collabServerName", SERVER_INDEX_INSTANCE));
	}

	/**
	 * Walks column 1 of the collaboration table, building a fresh GETNEXT PDU from each returned
	 * OID; it stops with pass once the first digit after the table base is no longer '1', and with
	 * fail on a timeout or an error status.
	 */
	public Result testGetListCollabEntry() {

		Result result=new Result();
		result.actual = TEST_FAIL;

		SnmpOID oid;
		SnmpPDU pdu = new SnmpPDU();
		pdu.setCommand(SnmpAPI.GETNEXT_REQ_MSG);

		oid = new SnmpOID(COLLAB_TABLE_OID + ".1");
		pdu.addNull(oid);
		try {
			while (true) {
				pdu = session.syncSend(pdu);

				if (pdu == null || pdu.getErrstat() != 0){
					//Error or Timeout
					if (pdu != null) {
						result.error = new JtsException("ERROR STATUS: " + pdu.getErrstat());

					} else {
						result.error = new JtsException("Request Timeout");
					}
					result.actual = TEST_FAIL;
					break;
				}

				oid = pdu.getObjectID(0);

				// When toString gives the same leading-dot form as the constant, index 23 is the
				// dot after the 23-character base and index 24 is the column's first digit:
				// .1.3.6.1.4.1.6000.3.1.1.1.… keeps the walk going, while a reply in column 3
				// (…3.1.1.3.…) puts '3' there and ends it.
				if (oid.toString().charAt(COLLAB_TABLE_OID.length()+1) != '1') {
					result.actual = TEST_PASS;
					break;
				} 
				System.out.println("GetNext: " + pdu.printVarBinds());

				pdu = new SnmpPDU();
				pdu.setCommand(SnmpAPI.GETNEXT_REQ_MSG);
				// The next GETNEXT names the OID just returned, so the agent answers with the row
				// after it.
				oid = new SnmpOID(oid.toString());
				pdu.addNull(oid);


			}

		} catch (SnmpException e) {
			result.error = new JtsException("Sending PDU" + e.getMessage());
			result.actual = TEST_FAIL;
		}
		return result;

	}

	/**
	 * Same decision rules as testFailureGetServerInfo, on collab column 3 with the configured
	 * collab name and the server name NServer; here the SnmpException catch only records the
	 * error, and actual remains fail from the start.
	 */
	public Result testFailureGetCollabWrongICserver() {

		Result result=new Result();
		result.actual = TEST_FAIL;

		SnmpPDU pdu = new SnmpPDU();
		pdu.setCommand(SnmpAPI.GET_REQ_MSG);

		SnmpOID oid = new SnmpOID(COLLAB_TABLE_OID + ".3" 
				+ converter.getInstanceIndexOID("collabName", COLLAB_INDEX_INSTANCE)
				+ converter.getInstanceIndexOID("collabServerName", SERVER_NON_EXISTING_INDEX_INSTANCE));
		pdu.addNull(oid);
		try {
			pdu = session.syncSend(pdu);
			SnmpVarBind varBind; 
			SnmpVar localvar;
			Object value = null;
			if (pdu != null ) {
				varBind = pdu.getVariableBinding(0);
				localvar = varBind.getVariable();
				value = localvar.getVarObject();
			}

			if (pdu != null && (pdu.getErrstat() != 0 || value == null)) {

				if (pdu.getErrstat() != 0) {
					System.out.println("Test failure success with ERROR CODE: " + pdu.getErrstat());
				} else {
					System.out.println("Test failure success with value as null");
				}

				result.actual = TEST_PASS;

			} else if (pdu != null && pdu.getErrstat() == 0) {
				result.error = new JtsException ("Returned with success which is not supposed to.");
			} else {
				//time out
				result.error = new JtsException("Request Timeout");
				if (SNMP_VERSION == 0)  {
					//this is the correct test result
					result.actual = TEST_PASS;
				}
			}

		} catch (SnmpException e) {
			result.error = new JtsException("Sending PDU" + e.getMessage());
		}

		return result;
	}

	/**
	 * Negative GET on collab column 3 with collab name NCollab; unlike the two negative GETs
	 * before it, a timeout here stays fail whatever SNMP_VERSION is.
	 */
	public Result testFailureGetCollabWrongCollab() {

		Result result=new Result();
		result.actual = TEST_FAIL;

		SnmpPDU pdu = new SnmpPDU();
		pdu.setCommand(SnmpAPI.GET_REQ_MSG);

		SnmpOID oid = new SnmpOID(COLLAB_TABLE_OID + ".3" 
				+ converter.getInstanceIndexOID("collabName", COLLAB_NON_EXISTING_INDEX_INSTANCE)
				+ converter.getInstanceIndexOID("collabServerName", SERVER_INDEX_INSTANCE));
		pdu.addNull(oid);
		try {
			pdu = session.syncSend(pdu);
			SnmpVarBind varBind; 
			SnmpVar localvar;
			Object value = null;
			if (pdu != null ) {
				varBind = pdu.getVariableBinding(0);
				localvar = varBind.getVariable();
				value = localvar.getVarObject();
			}

			if (pdu != null && (pdu.getErrstat() != 0 || value == null)) {

				if (pdu.getErrstat() != 0) {
					System.out.println("Test failure success with ERROR CODE: " + pdu.getErrstat());
				} else {
					System.out.println("Test failure success with value as null");
				}

				result.actual = TEST_PASS;

			} else if (pdu != null && pdu.getErrstat() == 0) {
				result.error = new JtsException ("Returned with success which is not supposed to.");
			} else {
				//time out
				result.error = new JtsException("Request Timeout");
			}

		} catch (SnmpException e) {
			result.error = new JtsException("Sending PDU" + e.getMessage());
			result.actual = TEST_FAIL;
		}

		return result;
	}

	/**
	 * Sends one SET of the given INTEGER to collab column 3 for the configured row and returns the
	 * reply, or null on timeout; building and sending exceptions propagate, and the caller
	 * separates SnmpException from the rest.
	 */
	private SnmpPDU setCollabStatus(int status) throws SnmpException, Exception {

		SnmpPDU pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand(SnmpAPI.SET_REQ_MSG);

		String oid_str = COLLAB_TABLE_OID + ".3" + 
				converter.getInstanceIndexOID("collabName", COLLAB_INDEX_INSTANCE)
				+ converter.getInstanceIndexOID("collabServerName", SERVER_INDEX_INSTANCE);
		SnmpOID oid = new SnmpOID(oid_str);
		byte datatype = 2; // INTEGER
		SnmpVar var = SnmpVar.createVariable(String.valueOf(status), datatype);
		SnmpVarBind varbind = new SnmpVarBind(oid, var);
		pdu.addVariableBinding(varbind);

		pdu = session.syncSend(pdu);

		return pdu;

	}

	/**
	 * Writes 7 and, only after a successful reply, writes 5 back; pass is set before the reset, so
	 * a reset reply with a non-zero error status still leaves pass.
	 */
	public Result testSetCollabStatus() {

		Result result=new Result();
		result.actual = TEST_FAIL;
		SnmpPDU pdu = null;

		try {

			pdu = setCollabStatus(7);

			if (pdu != null && pdu.getErrstat() == 0) {

				System.out.println(pdu.printVarBinds());
				result.actual = TEST_PASS;

				//reset status
				pdu = setCollabStatus(5);
				System.out.println(pdu.printVarBinds());

			} else {
				//Error or Timeout

				if (pdu != null) {
					result.error = new JtsException("ERROR STATUS: " + pdu.getErrstat());

				} else {
					result.error = new JtsException("Request Timeout");
				}
				result.actual = TEST_FAIL;
			}

		} catch (SnmpException e) {
			result.error = new JtsException("Sending PDU" + e.getMessage());
			result.actual = TEST_FAIL;
		} catch (Exception e) {
			result.actual = TEST_FAIL;
			result.error = new JtsException("Error creating pdu.");
		}

		return result;
	}

	/**
	 * Reports trapCollabResult, which the callback sets for a trap whose specific value is 2; main
	 * reads it at the end of the run.
	 */
	public Result testTrapRecievedCollabStatus() {
		Result result=new Result();
		result.actual = trapCollabResult;
		return result;
	}

	/**
	 * Connector rows are indexed by connName then connServerName; column 5, read by
	 * testGetConnControllerStatus, is the one setConnStatus writes.
	 */
	public Result testGetConnAppName() {
		return sendGetRequest(CONN_TABLE_OID + ".3" + 
				converter.getInstanceIndexOID("connName", CONN_INDEX_INSTANCE)
				+ converter.getInstanceIndexOID("connServerName", SERVER_INDEX_INSTANCE));
	}

	public Result testGetConnAgentStatus() {
		return sendGetRequest(CONN_TABLE_OID + ".4" +
				converter.getInstanceIndexOID("connName", CONN_INDEX_INSTANCE)
				+ converter.getInstanceIndexOID("connServerName", SERVER_INDEX_INSTANCE));
	}

	public Result testGetConnControllerStatus() {
		return sendGetRequest(CONN_TABLE_OID + ".5" +
				converter.getInstanceIndexOID("connName", CONN_INDEX_INSTANCE)
				+ converter.getInstanceIndexOID("connServerName", SERVER_INDEX_INSTANCE));
	}

	public Result testGetConnAppStatus() {
		return sendGetRequest(CONN_TABLE_OID + ".6" +
				converter.getInstanceIndexOID("connName", CONN_INDEX_INSTANCE)
				+ converter.getInstanceIndexOID("connServerName", SERVER_INDEX_INSTANCE));
	}

	public Result testGetConnStartTime() {
		return sendGetRequest(CONN_TABLE_OID + ".7" +
				converter.getInstanceIndexOID("connName", CONN_INDEX_INSTANCE)
				+ converter.getInstanceIndexOID("connServerName", SERVER_INDEX_INSTANCE));
	}

	public Result testGetConnUpTime() {
		return sendGetRequest(CONN_TABLE_OID + ".8" + 
				converter.getInstanceIndexOID("connName", CONN_INDEX_INSTANCE)
				+ converter.getInstanceIndexOID("connServerName", SERVER_INDEX_INSTANCE));
	}

	public Result testGetConnConsumesOp() {
		return sendGetRequest(CONN_TABLE_OID + ".9" + 
				converter.getInstanceIndexOID("connName", CONN_INDEX_INSTANCE)
				+ converter.getInstanceIndexOID("connServerName", SERVER_INDEX_INSTANCE));
	}

	public Result testGetConnEventsRetrieved() {
		return sendGetRequest(CONN_TABLE_OID + ".10" +
				converter.getInstanceIndexOID("connName", CONN_INDEX_INSTANCE)
				+ converter.getInstanceIndexOID("connServerName", SERVER_INDEX_INSTANCE));
	}

	/**
	 * Same walk as the collaboration list, over column 1 of the connector table.
	 */
	public Result testGetListConnEntry() {

		Result result=new Result();
		result.actual = TEST_FAIL;

		SnmpOID oid;
		SnmpPDU pdu = new SnmpPDU();
		pdu.setCommand(SnmpAPI.GETNEXT_REQ_MSG);

		oid = new SnmpOID(CONN_TABLE_OID + ".1");
		pdu.addNull(oid);
		try {
			while (true) {
				pdu = session.syncSend(pdu);

				if (pdu == null || pdu.getErrstat() != 0){
					//Error or Timeout
					if (pdu != null) {
						result.error = new JtsException("ERROR STATUS: " + pdu.getErrstat());

					} else {
						result.error = new JtsException("Request Timeout");
					}
					result.actual = TEST_FAIL;
					break;
				}

				oid = pdu.getObjectID(0);

				if (oid.toString().charAt(CONN_TABLE_OID.length()+1) != '1') {
					result.actual = TEST_PASS;
					break;
				} 
				System.out.println("GetNext: " + pdu.printVarBinds());

				pdu = new SnmpPDU();
				pdu.setCommand(SnmpAPI.GETNEXT_REQ_MSG);
				oid = new SnmpOID(oid.toString());
				pdu.addNull(oid);


			}

		} catch (SnmpException e) {
			result.error = new JtsException("Sending PDU" + e.getMessage());
			result.actual = TEST_FAIL;
		}
		return result;

	}

	/**
	 * Same as setCollabStatus, but on connector column 5.
	 */
	private SnmpPDU setConnStatus(int status) throws SnmpException, Exception {

		SnmpPDU pdu = null;
		pdu = new SnmpPDU();
		pdu.setCommand(SnmpAPI.SET_REQ_MSG);

		String oid_str = CONN_TABLE_OID + ".5" + 
				converter.getInstanceIndexOID("connName", CONN_INDEX_INSTANCE)
				+ converter.getInstanceIndexOID("connServerName", SERVER_INDEX_INSTANCE);
		SnmpOID oid = new SnmpOID(oid_str);
		byte datatype = 2; // INTEGER
		SnmpVar var = SnmpVar.createVariable(String.valueOf(status), datatype);
		SnmpVarBind varbind = new SnmpVarBind(oid, var);
		pdu.addVariableBinding(varbind);

		pdu = session.syncSend(pdu);

		return pdu;

	}

	/**
	 * Writes 7 to connector column 5 and, only after a successful reply, writes 5 back; the result
	 * is decided by the first SET alone.
	 */
	public Result testSetConnControllerStatus() {

		Result result=new Result();
		result.actual = TEST_FAIL;

		try {

			SnmpPDU pdu = setConnStatus(7);

			if (pdu != null && pdu.getErrstat() == 0) {

				System.out.println(pdu.printVarBinds());
				result.actual = TEST_PASS;

				//reset status
				pdu = setConnStatus(5);
				System.out.println(pdu.printVarBinds());

			} else {
				//Error or Timeout

				if (pdu != null) {
					result.error = new JtsException("ERROR STATUS: " + pdu.getErrstat());

				} else {
					result.error = new JtsException("Request Timeout");
				}
				result.actual = TEST_FAIL;
			}

		} catch (SnmpException e) {
			result.error = new JtsException("Sending PDU" + e.getMessage());
			result.actual = TEST_FAIL;
		} catch (Exception e) {
			result.actual = TEST_FAIL;
			result.error = new JtsException("Error creating pdu.");
		}

		return result;
	}

	/**
	 * Set by the callback for a trap whose specific value is 6.
	 */
	public Result testTrapRecievedConnStatus() {
		Result result=new Result();
		result.actual = trapConnResult;
		return result;
	}

	/**
	 * Set by the callback for a trap whose specific value is 1.
	 */
	public Result testTrapRecievedServerStatus() {
		Result result=new Result();
		result.actual = trapServerResult;
		return result;
	}

	/**
	 * Set by the callback when the trap is reduced to the GEN_TRAP_AUTH_FAIL marker.
	 */
	public Result testTrapAuthFailure() {
		Result result=new Result();
		result.actual = trapAuthFail;
		return result;
	}

	/**
	 * Negative GET on connector column 4 with server name NServer; same rules as
	 * testFailureGetServerInfo, including a pass on timeout only when SNMP_VERSION is 0.
	 */
	public Result testFailureGetConnWrongICserver() {

		Result result=new Result();
		result.actual = TEST_FAIL;

		SnmpPDU pdu = new SnmpPDU();
		pdu.setCommand(SnmpAPI.GET_REQ_MSG);

		SnmpOID oid = new SnmpOID(CONN_TABLE_OID + ".4" 
				+ converter.getInstanceIndexOID("connName", CONN_INDEX_INSTANCE)
				+ converter.getInstanceIndexOID("connServerName", SERVER_NON_EXISTING_INDEX_INSTANCE));
		pdu.addNull(oid);
		try {
			pdu = session.syncSend(pdu);
			SnmpVarBind varBind; 
			SnmpVar localvar;
			Object value = null;
			if (pdu != null ) {
				varBind = pdu.getVariableBinding(0);
				localvar = varBind.getVariable();
				value = localvar.getVarObject();
			}

			if (pdu != null && (pdu.getErrstat() != 0 || value == null)) {

				if (pdu.getErrstat() != 0) {
					System.out.println("Test failure success with ERROR CODE: " + pdu.getErrstat());
				} else {
					System.out.println("Test failure success with value as null");
				}

				result.actual = TEST_PASS;

			} else if (pdu != null && pdu.getErrstat() == 0) {
				result.error = new JtsException ("Returned with success which is not supposed to.");
			} else {
				//time out
				result.error = new JtsException("Request Timeout");
				if (SNMP_VERSION == 0) {
				//this is the correct test result
				result.actual = TEST_PASS;
				}
			}

		} catch (SnmpException e) {
			result.error = new JtsException("Sending PDU" + e.getMessage());
			result.actual = TEST_FAIL;
		}

		return result;
	}

	/**
	 * Negative GET on connector column 4 with connector name NConn; a timeout stays fail here.
	 */
	public Result testFailureGetConnWrongConn() {

		Result result=new Result();
		result.actual = TEST_FAIL;

		SnmpPDU pdu = new SnmpPDU();
		pdu.setCommand(SnmpAPI.GET_REQ_MSG);

		SnmpOID oid = new SnmpOID(CONN_TABLE_OID + ".4" 
				+ converter.getInstanceIndexOID("connName", CONN_NON_EXISTING_INDEX_INSTANCE)
				+ converter.getInstanceIndexOID("connServerName", SERVER_INDEX_INSTANCE));
		pdu.addNull(oid);
		try {
			pdu = session.syncSend(pdu);
			SnmpVarBind varBind; 
			SnmpVar localvar;
			Object value = null;
			if (pdu != null ) {
				varBind = pdu.getVariableBinding(0);
				localvar = varBind.getVariable();
				value = localvar.getVarObject();
			}

			if (pdu != null && (pdu.getErrstat() != 0 || value == null)) {

				if (pdu.getErrstat() != 0) {
					System.out.println("Test failure success with ERROR CODE: " + pdu.getErrstat());
				} else {
					System.out.println("Test failure success with value as null");
				}

				result.actual = TEST_PASS;

			} else if (pdu != null && pdu.getErrstat() == 0) {
				result.error = new JtsException ("Returned with success which is not supposed to.");
			} else {
				//time out
				result.error = new JtsException("Request Timeout");
			}

		} catch (SnmpException e) {
			result.error = new JtsException("Sending PDU" + e.getMessage());
			result.actual = TEST_FAIL;
		}

		return result;
	}

	/**
	 * Shared single-OID GET behind the plain getter tests: pass needs a reply with error status 0,
	 * and the returned bindings are printed. Only the error status is checked, unlike the negative
	 * tests, which also treat a null value as a refusal.
	 */
	private Result sendGetRequest(String get_oid) {
		Result result=new Result();
		result.actual = TEST_FAIL;

		SnmpPDU pdu = new SnmpPDU();
		// A GET binding carries only the OID with a null value; the agent fills in the value in
		// its reply.
		pdu.setCommand(SnmpAPI.GET_REQ_MSG);

		SnmpOID oid = new SnmpOID(get_oid);
		pdu.addNull(oid);
		try {
			pdu = session.syncSend(pdu);
			if (pdu != null && pdu.getErrstat() == 0) {

				System.out.println(pdu.printVarBinds());
				result.actual = TEST_PASS;

			} else {
				//Error or Timeout

				if (pdu != null) {
					result.error = new JtsException("ERROR STATUS: " + pdu.getErrstat());

				} else {
					result.error = new JtsException("Request Timeout");
				}
				result.actual = TEST_FAIL;
			}

		} catch (SnmpException e) {
			result.error = new JtsException("Sending PDU" + e.getMessage());
			result.actual = TEST_FAIL;
		}
		return result;

	}

	/**
	 * Builds one SET with two bindings for the manager row indexed by host then server name:
	 * INTEGER 5 in column 4 and the access code string in column 3. On success it sends a second
	 * SET of 1 to column 4; pass rests on the first SET.
	 */
	public Result testAddManagerTableItem() {

		Result result=new Result();
		result.actual = TEST_FAIL;

		SnmpPDU pdu = new SnmpPDU();
		pdu.setCommand(SnmpAPI.SET_REQ_MSG);

		try {
			String oid_str = SERVER_MNGR_TABLE_OID + ".4" +
					converter.getInstanceIndexOID("serverMngrHost", SERVER_MNGR_HOST_INDEX_INSTANCE)
					+ converter.getInstanceIndexOID("serverMngrServerName", SERVER_INDEX_INSTANCE);
			SnmpOID oid = new SnmpOID(oid_str);

			byte datatype = 2; // INTEGER
			SnmpVar var = SnmpVar.createVariable("5", datatype);
			SnmpVarBind varbind = new SnmpVarBind(oid, var);
			pdu.addVariableBinding(varbind);

			String oid_str2 = SERVER_MNGR_TABLE_OID + ".3" +
					converter.getInstanceIndexOID("serverMngrHost", SERVER_MNGR_HOST_INDEX_INSTANCE)
					+ converter.getInstanceIndexOID("serverMngrServerName", SERVER_INDEX_INSTANCE);
			SnmpOID oid2 = new SnmpOID(oid_str2);

			byte datatype2 = 4; // OCTET STRING
			SnmpVar var2 = SnmpVar.createVariable(MANAGER_ICS_ACCESS_CODE, datatype2);

			SnmpVarBind varbind2 = new SnmpVarBind(oid2, var2);
			pdu.addVariableBinding(varbind2);

		} catch (Exception e) {
			result.actual = TEST_FAIL;
			result.error = new JtsException("Error creating pdu.");
			return result;
		}

		try {

			pdu = session.syncSend(pdu);

			if (pdu != null && pdu.getErrstat() == 0) {

				System.out.println(pdu.printVarBinds());
				result.actual = TEST_PASS;

				//reset it.
				pdu = new SnmpPDU();
				pdu.setCommand(SnmpAPI.SET_REQ_MSG);

				String oid_str = SERVER_MNGR_TABLE_OID + ".4" +
						converter.getInstanceIndexOID("serverMngrHost", SERVER_MNGR_HOST_INDEX_INSTANCE)
						+ converter.getInstanceIndexOID("serverMngrServerName", SERVER_INDEX_INSTANCE);
				SnmpOID oid = new SnmpOID(oid_str);

				byte datatype = 2;
				SnmpVar var = SnmpVar.createVariable("1", datatype);
				SnmpVarBind varbind = new SnmpVarBind(oid, var);
				pdu.addVariableBinding(varbind);
				// The reply to this reset is discarded; only an SnmpException from it changes the
				// result, to fail.
				session.syncSend(pdu);

			} else {
				//Error or Timeout

				if (pdu != null) {
					result.error = new JtsException("ERROR STATUS: " + pdu.getErrstat());

				} else {
					result.error = new JtsException("Request Timeout");
				}
				result.actual = TEST_FAIL;
			}

		} catch (SnmpException e) {
			result.error = new JtsException("Sending PDU" + e.getMessage());
			result.actual = TEST_FAIL;
		}

		return result;

	}

	/**
	 * Single SET of INTEGER 6 to column 4 of the same manager row; main runs it near the end,
	 * after the server, collaboration and connector tests.
	 */
	public Result testRemoveManagerTableItem() {

		Result result=new Result();
		result.actual = TEST_FAIL;

		SnmpPDU pdu = new SnmpPDU();
		pdu.setCommand(SnmpAPI.SET_REQ_MSG);

		try {

			String oid_str = SERVER_MNGR_TABLE_OID + ".4" +
					converter.getInstanceIndexOID("serverMngrHost", SERVER_MNGR_HOST_INDEX_INSTANCE)
					+ converter.getInstanceIndexOID("serverMngrServerName", SERVER_INDEX_INSTANCE);
			SnmpOID oid = new SnmpOID(oid_str);

			byte datatype = 2; // INTEGER
			SnmpVar var = SnmpVar.createVariable("6", datatype);
			SnmpVarBind varbind = new SnmpVarBind(oid, var);
			pdu.addVariableBinding(varbind);

		} catch (Exception e) {
			result.actual = TEST_FAIL;
			result.error = new JtsException("Error creating pdu.");
			return result;
		}

		try {

			pdu = session.syncSend(pdu);

			if (pdu != null && pdu.getErrstat() == 0) {

				System.out.println(pdu.printVarBinds());
				result.actual = TEST_PASS;

			} else {
				//Error or Timeout

				if (pdu != null) {
					result.error = new JtsException("ERROR STATUS: " + pdu.getErrstat());

				} else {
					result.error = new JtsException("Request Timeout");
				}
				result.actual = TEST_FAIL;
			}

		} catch (SnmpException e) {
			result.error = new JtsException("Sending PDU" + e.getMessage());
			result.actual = TEST_FAIL;
		}

		return result;
	}

	/**
	 * Same GET as testGetServerBoottime (server column 3); main runs it right after the manager
	 * row is added.
	 */
	public Result testGetICserverInfo() {
		return sendGetRequest(SERVER_TABLE_OID + ".3" + converter.getInstanceIndexOID("serverName", SERVER_INDEX_INSTANCE));
	}

	/**
	 * Same walk as the collaboration list, over column 1 of the manager table.
	 */
	public Result testGetListManagerEntry() {

		Result result=new Result();
		result.actual = TEST_FAIL;

		SnmpOID oid;
		SnmpPDU pdu = new SnmpPDU();
		pdu.setCommand(SnmpAPI.GETNEXT_REQ_MSG);

		oid = new SnmpOID(SERVER_MNGR_TABLE_OID + ".1");

		pdu.addNull(oid);

		try {
			while (true) {
				pdu = session.syncSend(pdu);

				if (pdu == null || pdu.getErrstat() != 0){
					//Error or Timeout
					if (pdu != null) {
						result.error = new JtsException("ERROR STATUS: " + pdu.getErrstat());

					} else {
						result.error = new JtsException("Request Timeout");
					}
					result.actual = TEST_FAIL;
					break;

				}

				oid = pdu.getObjectID(0);

				if (oid.toString().charAt(SERVER_MNGR_TABLE_OID.length()+1) != '1') {
					result.actual = TEST_PASS;
					break;
				} 

				System.out.println("GetNext: " + pdu.printVarBinds());

				pdu = new SnmpPDU();
				pdu.setCommand(SnmpAPI.GETNEXT_REQ_MSG);
				oid = new SnmpOID(oid.toString());
				pdu.addNull(oid);


			}

		} catch (SnmpException e) {
			result.error = new JtsException("Sending PDU" + e.getMessage());
			result.actual = TEST_FAIL;
		}
		return result;

	}

	public Result testFailureGetMngrNotRegistered() {

		//passes when a get on the server table is refused
		//while the manager is not registered yet

		Result result=new Result();
		result.actual = TEST_FAIL;

		// Any failure of the wrapped GET, a timeout included, counts as the refusal; main runs
		// this before testAddManagerTableItem.
		Result getResult = testGetServerStatus();

		if (getResult.actual.equals(TEST_FAIL)) {
			result.actual = TEST_PASS;
		}

		return result;

	}

	/**
	 * Writes row 2 of the trap table in one SET: INTEGER 5 in column 4, TRAP_HOST as an OCTET
	 * STRING in column 2 and TRAP_PORT as an INTEGER in column 3, which is the port
	 * createTrapListener binds. On success it resets column 4 to 1 and ignores that reply.
	 */
	public Result testAddTrapTableEntry() {

		Result result=new Result();
		result.actual = TEST_FAIL;

		SnmpPDU pdu = new SnmpPDU();
		pdu.setCommand(SnmpAPI.SET_REQ_MSG);

		try {

			SnmpOID oid = new SnmpOID(TRAP_TABLE_OID + ".4.2");
			byte datatype = 2; // INTEGER
			SnmpVar var = SnmpVar.createVariable("5", datatype);
			SnmpVarBind varbind = new SnmpVarBind(oid, var);
			pdu.addVariableBinding(varbind);


			oid = new SnmpOID(TRAP_TABLE_OID + ".2.2");
			datatype = 4; // OCTET STRING
			var = SnmpVar.createVariable(TRAP_HOST, datatype);

			varbind = new SnmpVarBind(oid, var);
			pdu.addVariableBinding(varbind);

			oid = new SnmpOID(TRAP_TABLE_OID + ".3.2");
			datatype = 2;
			// String.valueOf gives createVariable the port as text, e.g. 1001 becomes "1001".
			var = SnmpVar.createVariable(String.valueOf(TRAP_PORT), datatype);
			varbind = new SnmpVarBind(oid, var);
			pdu.addVariableBinding(varbind);


		} catch (Exception e) {
			result.actual = TEST_FAIL;
			result.error = new JtsException("Error creating pdu.");
			return result;
		}

		try {

			pdu = session.syncSend(pdu);

			if (pdu != null && pdu.getErrstat() == 0) {

				System.out.println(pdu.printVarBinds());
				result.actual = TEST_PASS;

				//reset it.
				pdu = new SnmpPDU();
				pdu.setCommand(SnmpAPI.SET_REQ_MSG);

				SnmpOID oid = new SnmpOID(TRAP_TABLE_OID + ".4.2");
				byte datatype = 2;
				SnmpVar var = SnmpVar.createVariable("1", datatype);
				SnmpVarBind varbind = new SnmpVarBind(oid, var);
				pdu.addVariableBinding(varbind);
				session.syncSend(pdu);

			} else {
				//Error or Timeout

				if (pdu != null) {
					result.error = new JtsException("ERROR STATUS: " + pdu.getErrstat());

				} else {
					result.error = new JtsException("Request Timeout");
				}
				result.actual = TEST_FAIL;
			}

		} catch (SnmpException e) {
			result.error = new JtsException("Sending PDU" + e.getMessage());
			result.actual = TEST_FAIL;
		}

		return result;

	}

	/**
	 * SET of INTEGER 6 to column 4 of trap row 2.
	 */
	public Result testRemoveTrapTableEntry() {

		Result result=new Result();
		result.actual = TEST_FAIL;

		SnmpPDU pdu = new SnmpPDU();
		pdu.setCommand(SnmpAPI.SET_REQ_MSG);

		try {

			SnmpOID oid = new SnmpOID(TRAP_TABLE_OID + ".4.2");
			byte datatype = 2; // INTEGER
			SnmpVar var = SnmpVar.createVariable("6", datatype);
			SnmpVarBind varbind = new SnmpVarBind(oid, var);
			pdu.addVariableBinding(varbind);

		} catch (Exception e) {
			result.actual = TEST_FAIL;
			result.error = new JtsException("Error creating pdu.");
			return result;
		}

		try {

			pdu = session.syncSend(pdu);

			if (pdu != null && pdu.getErrstat() == 0) {

				System.out.println(pdu.printVarBinds());
				result.actual = TEST_PASS;

			} else {
				//Error or Timeout

				if (pdu != null) {
					result.error = new JtsException("ERROR STATUS: " + pdu.getErrstat());

				} else {
					result.error = new JtsException("Request Timeout");
				}
				result.actual = TEST_FAIL;
			}

		} catch (SnmpException e) {
			result.error = new JtsException("Sending PDU " + e.getMessage());
			result.actual = TEST_FAIL;
		}

		return result;

	}

	/**
	 * Passes if any trap at all reached the callback, whatever its type.
	 */
	public Result testRecieveTrap() {

		Result result=new Result();
		result.actual = trapResult;

		return result;

	}

	/**
	 * Walks column 2 of the trap table, stopping with pass when the first digit after the base is
	 * no longer '2'.
	 */
	public Result testGetListTrapEntry() {

		Result result=new Result();
		result.actual = TEST_FAIL;

		SnmpOID oid;
		SnmpPDU pdu = new SnmpPDU();
		pdu.setCommand(SnmpAPI.GETNEXT_REQ_MSG);

		oid = new SnmpOID(TRAP_TABLE_OID + ".2");
		pdu.addNull(oid);
		try {
			while (true) {
				pdu = session.syncSend(pdu);

				if (pdu == null || pdu.getErrstat() != 0){
					//Error or Timeout
					if (pdu != null) {
						result.error = new JtsException("ERROR STATUS: " + pdu.getErrstat());

					} else {
						result.error = new JtsException("Request Timeout");
					}
					result.actual = TEST_FAIL;
					break;
				}

				// endOfMibView comes back on the OID asked for, so the walk cannot go on.
				if (pdu.getObjectID(0).toString().equals(oid.toString())) {
					// actual is left at fail here, so reaching the end of the MIB before leaving
					// column 2 does not pass.
					result.error = new JtsException("End of MIB view");
					break;
				}
				oid = pdu.getObjectID(0);

				if (oid.toString().charAt(TRAP_TABLE_OID.length()+1) != '2') {
					result.actual = TEST_PASS;
					break;
				} 
				System.out.println("GetNext: " + pdu.printVarBinds());

				pdu = new SnmpPDU();
				pdu.setCommand(SnmpAPI.GETNEXT_REQ_MSG);
				oid = new SnmpOID(oid.toString());
				pdu.addNull(oid);


			}

		} catch (SnmpException e) {
			result.error = new JtsException("Sending PDU " + e.getMessage());
			result.actual = TEST_FAIL;
		}
		return result;

	}

	/**
	 * One SET for the row indexed by COMMUNITY_NAME: INTEGER 5 in column 3 and INTEGER 2 in column
	 * 2. On success column 3 is reset to 1 and that reply is not checked; main runs this first so
	 * the later community tests find the row.
	 */
	public Result testAddCommunityTableEntry() {

		Result result=new Result();
		result.actual = TEST_FAIL;

		SnmpPDU pdu = new SnmpPDU();
		pdu.setCommand(SnmpAPI.SET_REQ_MSG);

		try {

			SnmpOID oid = new SnmpOID(COMMUNITY_TABLE_OID + ".3" 
					+ converter.getInstanceIndexOID("communityName", COMMUNITY_NAME));
			byte datatype = 2; // INTEGER
			SnmpVar var = SnmpVar.createVariable("5", datatype);
			SnmpVarBind varbind = new SnmpVarBind(oid, var);
			pdu.addVariableBinding(varbind);


			SnmpOID oid2 = new SnmpOID(COMMUNITY_TABLE_OID + ".2" 
					+ converter.getInstanceIndexOID("communityName", COMMUNITY_NAME));
			datatype = 2;
			SnmpVar var2 = SnmpVar.createVariable("2", datatype);

			SnmpVarBind varbind2 = new SnmpVarBind(oid2, var2);
			pdu.addVariableBinding(varbind2);


		} catch (Exception e) {
			result.actual = TEST_FAIL;
			result.error = new JtsException("Error creating pdu.");
			return result;
		}

		try {
			pdu = session.syncSend(pdu);

			if (pdu != null && pdu.getErrstat() == 0) {

				System.out.println(pdu.printVarBinds());
				result.actual = TEST_PASS;

				//reset it.
				pdu = new SnmpPDU();
				pdu.setCommand(SnmpAPI.SET_REQ_MSG);

				SnmpOID oid = new SnmpOID(COMMUNITY_TABLE_OID + ".3" 
						+ converter.getInstanceIndexOID("communityName", COMMUNITY_NAME));
				byte datatype = 2;
				SnmpVar var = SnmpVar.createVariable("1", datatype);
				SnmpVarBind varbind = new SnmpVarBind(oid, var);
				pdu.addVariableBinding(varbind);
				pdu = session.syncSend(pdu);

			} else {
				//Error or Timeout

				if (pdu != null) {
					result.error = new JtsException("ERROR STATUS: " + pdu.getErrstat());

				} else {
					result.error = new JtsException("Request Timeout");
				}
				result.actual = TEST_FAIL;
			}

		} catch (SnmpException e) {
			result.error = new JtsException("Sending PDU " + e.getMessage());
			result.actual = TEST_FAIL;
		}

		return result;

	}

	/**
	 * GETs column 1 of the community row under COMMUNITY_NAME instead of the session's read
	 * community; it passes only when the agent accepts that community with error status 0, so it
	 * depends on testAddCommunityTableEntry having run first.
	 */
	public Result testGetWithCommunityExist() {

		Result result=new Result();
		result.actual = TEST_FAIL;

		SnmpPDU pdu = new SnmpPDU();
		pdu.setCommand(SnmpAPI.GET_REQ_MSG);
		// The community set on this PDU replaces the session's read community for this request.
		pdu.setCommunity(COMMUNITY_NAME);

		try {

			SnmpOID oid = new SnmpOID(COMMUNITY_TABLE_OID + ".1" 
					+ converter.getInstanceIndexOID("communityName", COMMUNITY_NAME));
			pdu.addNull(oid);


		} catch (Exception e) {
			result.actual = TEST_FAIL;
			result.error = new JtsException("Error creating pdu.");
			return result;
		}

		try {
			pdu = session.syncSend(pdu);

			if (pdu != null && pdu.getErrstat() == 0) {

				System.out.println(pdu.printVarBinds());
				result.actual = TEST_PASS;
			} else {
				//Error or Timeout

				if (pdu != null) {
					result.error = new JtsException("ERROR STATUS: " + pdu.getErrstat());

				} else {
					result.error = new JtsException("Request Timeout");
				}
				result.actual = TEST_FAIL;
			}

		} catch (SnmpException e) {
			result.error = new JtsException("Sending PDU " + e.getMessage());
			result.actual = TEST_FAIL;
		}
		return result;
	}

	/**
	 * SET of INTEGER 6 to column 3 of the community row; main runs it as the last table change.
	 */
	public Result testRemoveCommunityTableEntry() {

		Result result=new Result();
		result.actual = TEST_FAIL;

		SnmpPDU pdu = new SnmpPDU();
		pdu.setCommand(SnmpAPI.SET_REQ_MSG);

		try {

			SnmpOID oid = new SnmpOID(COMMUNITY_TABLE_OID + ".3" 
					+ converter.getInstanceIndexOID("communityName", COMMUNITY_NAME));

			byte datatype = 2; // INTEGER
			SnmpVar var = SnmpVar.createVariable("6", datatype);
			SnmpVarBind varbind = new SnmpVarBind(oid, var);
			pdu.addVariableBinding(varbind);

		} catch (Exception e) {
			result.actual = TEST_FAIL;
			result.error = new JtsException("Error creating pdu.");
			return result;
		}

		try {

			pdu = session.syncSend(pdu);

			if (pdu != null && pdu.getErrstat() == 0) {
				System.out.println(pdu.printVarBinds());
				result.actual = TEST_PASS;

			} else {
				//Error or Timeout

				if (pdu != null) {
					result.error = new JtsException("ERROR STATUS: " + pdu.getErrstat());

				} else {
					result.error = new JtsException("Request Timeout");
				}
				result.actual = TEST_FAIL;
			}

		} catch (SnmpException e) {
			result.error = new JtsException("Sending PDU " + e.getMessage());
			result.actual = TEST_FAIL;
		}

		return result;

	}

	/**
	 * Same walk as the collaboration list, over column 1 of the community table under the
	 * session's read community.
	 */
	public Result testGetListCommunityEntry() {

		Result result=new Result();
		result.actual = TEST_FAIL;
		SnmpOID oid;
		SnmpPDU pdu = new SnmpPDU();
		pdu.setCommand(SnmpAPI.GETNEXT_REQ_MSG);

		oid = new SnmpOID(COMMUNITY_TABLE_OID + ".1");
		pdu.addNull(oid);
		try {
			while (true) {
				pdu = session.syncSend(pdu);

				if (pdu == null || pdu.getErrstat() != 0){
					//Error or Timeout
					if (pdu != null) {
						result.error = new JtsException("ERROR STATUS: " + pdu.getErrstat());

					} else {
						result.error = new JtsException("Request Timeout");
					}
					result.actual = TEST_FAIL;
					break;
				}

				oid = pdu.getObjectID(0);

				if (oid.toString().charAt(COMMUNITY_TABLE_OID.length()+1) != '1') {
					result.actual = TEST_PASS;
					break;
				} 
				System.out.println("GetNext: " + pdu.printVarBinds());
				pdu = new SnmpPDU();
				pdu.setCommand(SnmpAPI.GETNEXT_REQ_MSG);
				oid = new SnmpOID(oid.toString());
				pdu.addNull(oid);


			}

		} catch (SnmpException e) {
			result.error = new JtsException("Sending PDU " + e.getMessage());
			result.actual = TEST_FAIL;
		}
		return result;

	}

	/**
	 * GETNEXT on community column 1 under a community name for which no row is ever created.
	 */
	public Result testFailureGetWithWrongCommunity() {

		Result result=new Result();
		result.actual = TEST_FAIL;

		SnmpPDU pdu = new SnmpPDU();
		pdu.setCommand(SnmpAPI.GETNEXT_REQ_MSG);
		SnmpOID oid = new SnmpOID(COMMUNITY_TABLE_OID + ".1");
		pdu.addNull(oid);

		pdu.setCommunity(COMMUNITY_NAME_NON_EXISTING);

		try {
			pdu = session.syncSend(pdu);

			// The condition reduces to "a reply with error status 0", which fails; a timeout or a
			// non-zero error status passes, so an agent that simply drops the request also yields
			// a pass.
			if (pdu != null && (pdu == null || pdu.getErrstat() == 0)){
				result.actual = TEST_FAIL;
			} else {
				//this is  the correct result
				System.out.println("Community wrong.");
				result.actual = TEST_PASS;
			}

		} catch (SnmpException e) {
			result.error = new JtsException("Sending PDU " + e.getMessage());
			result.actual = TEST_FAIL;
		}
		return result;

	}

	/**
	 * Opens a second API channel and a session bound to local port TRAP_PORT, with snmptrapd
	 * registered as its client, so incoming traps reach snmptrapd.callback. If open fails, the
	 * error is only printed, no traps arrive and every trap result stays fail.
	 */
	private void createTrapListener() {

		trapApi = new SnmpAPI();
		trapApi.start();
		trapSession = new SnmpSession(trapApi);
		trapSession.addSnmpClient(new snmptrapd());
		trapSession.setLocalPort(TRAP_PORT);
		trapSession.setCommunity(COMMUNITY_READ);
		try {
			// Open the session.
			trapSession.open();
			System.out.println("Open trapSession.");
		} catch (SnmpException e) {
			System.err.println("Error opening session:" + e.getMessage());
		}

	} 

	/**
	 * Runs every test once and prints each Result.actual; rows are added before the tests that
	 * need them and removed after them, and the trap fields are read last.
	 */
	public static void main(String[] args) {

		TestSnmpRequest snmpRequest = getTestSnmpRequest();

		String str = new String();
		String testStatus = null;

		//Community Table test begins
		System.out.println("\n*********Testing Community Table ***********\n");
		System.out.println("TEST: SET Add table item for Community table: " + snmpRequest.testAddCommunityTableEntry().actual + "\n");
		System.out.println("TEST: Get List of Community: " + snmpRequest.testGetListCommunityEntry().actual + "\n");
		System.out.println("TEST: Get with existing community name: " + snmpRequest.testGetWithCommunityExist().actual + "\n");
		System.out.println("TEST: Failure on Get w/ wrong community name: " + snmpRequest.testFailureGetWithWrongCommunity().actual + "\n");

		System.out.println("\n*********Testing Trap Table ***********\n");

		System.out.println("TEST: SET Add table item for Trap table: " + snmpRequest.testAddTrapTableEntry().actual + "\n");
		System.out.println("TEST: Get List of Manager Register for Trap: " + snmpRequest.testGetListTrapEntry().actual + "\n");

		System.out.println("\n*********Testing Server Access Table ***********\n");


		// Must run before testAddManagerTableItem, since it passes only while the manager row is
		// absent.
		System.out.println("TEST: Failure while manager is not yet registered: " + snmpRequest.testFailureGetMngrNotRegistered().actual + "\n");
		System.out.println("TEST: SET Add new table for manager: " + snmpRequest.testAddManagerTableItem().actual + "\n");
		System.out.println("TEST: Get IC server info when manager is registered: " + snmpRequest.testGetICserverInfo().actual + "\n");
		System.out.println("TEST: Get List of Managers: " + snmpRequest.testGetListManagerEntry().actual + "\n");

		System.out.println("\n*********Testing Server Table ***********\n");

		//SERVER_TABLE
		System.out.println("TEST: Get server status: " + snmpRequest.testGetServerStatus().actual + "\n");
		System.out.println("TEST: Get Boot time: " + snmpRequest.testGetServerBoottime().actual + "\n");
		System.out.println("TEST: Get Up time: " + snmpRequest.testGetServerUptime().actual + "\n");

		System.out.println("TEST: Get Events processed: " + snmpRequest.testGetServerEventsproc().actual + "\n");
		System.out.println("TEST: Get Events Failed: " + snmpRequest.testGetServerEventsfailed().actual + "\n");
		System.out.println("TEST: Get Free memory: " + snmpRequest.testGetServerFreememory().actual + "\n");
		System.out.println("TEST: Get Total memory: " + snmpRequest.testGetServerTotalmemory().actual + "\n");
		System.out.println("TEST: Get List of Server: " + snmpRequest.testGetListServerEntry().actual + "\n");

		System.out.println("\n*********Testing Collaboration Table ***********\n");


		System.out.println("TEST: Get collab status: " + snmpRequest.testGetCollabStatus().actual + "\n");
		System.out.println("TEST: Get collab mode: " + snmpRequest.testGetCollabMode().actual + "\n");
		System.out.println("TEST: Get collab Start time: " + snmpRequest.testGetCollabStartTime().actual + "\n");
		System.out.println("TEST: Get collab Up time: " + snmpRequest.testGetCollabUpTime().actual + "\n");

		System.out.println("TEST: Get collab Success Events Triggered Flow: " + snmpRequest.testGetCollabEventsTrgdFlwSucc().actual + "\n");
		System.out.println("TEST: Get collab Success Access: " + snmpRequest.testGetCollabAccessSucc().actual + "\n");
		System.out.println("TEST: Get collab Failed Events Triggered Flow: " + snmpRequest.testGetCollabEventsTrgdFlwFailed().actual + "\n");
		System.out.println("TEST: Get collab Failed Access: " + snmpRequest.testGetCollabAccessFailed().actual + "\n");
		System.out.println("TEST: Get collab Processed Events Triggered Flow: " + snmpRequest.testGetCollabEventsTrgdFlwProc().actual + "\n");
		System.out.println("TEST: Get collab Processed Access: " + snmpRequest.testGetCollabAccessProc().actual + "\n");
		System.out.println("TEST: Get collab Queued Events Triggered FLow: " + snmpRequest.testGetCollabEventsTrgdFlwQueued().actual + "\n");
		System.out.println("TEST: Get List of Collaboration: " + snmpRequest.testGetListCollabEntry().actual + "\n");

		System.out.println("TEST: Failure on Get w/ wrong server name passed for collab: " + snmpRequest.testFailureGetCollabWrongICserver().actual + "\n");
		System.out.println("TEST: Failure on Get w/ wrong collab name passed for collab: " + snmpRequest.testFailureGetCollabWrongCollab().actual + "\n");

		System.out.println("TEST: Set collab status: " + snmpRequest.testSetCollabStatus().actual + "\n");

		//server table
		System.out.println("TEST: Failure on Get w/ wrong server name passed for server table: " + snmpRequest.testFailureGetServerInfo().actual + "\n");

		System.out.println("\n*********Testing Connector Table ***********\n");


		System.out.println("TEST: Get connector Application name : " + snmpRequest.testGetConnAppName().actual + "\n");
		System.out.println("TEST: Get connector Agent status: " + snmpRequest.testGetConnAgentStatus().actual + "\n");
		System.out.println("TEST: Get connector Controller status: " + snmpRequest.testGetConnControllerStatus().actual + "\n");
		System.out.println("TEST: Get connector Application status: " + snmpRequest.testGetConnAppStatus().actual + "\n");
		System.out.println("TEST: Get connector Start time: " + snmpRequest.testGetConnStartTime().actual + "\n");
		System.out.println("TEST: Get connector Up time: " + snmpRequest.testGetConnUpTime().actual + "\n");
		System.out.println("TEST: Get connector Consumes Operation: " + snmpRequest.testGetConnConsumesOp().actual + "\n");
		System.out.println("TEST: Get connector Events Retrieved: " + snmpRequest.testGetConnEventsRetrieved().actual + "\n");
		System.out.println("TEST: Get List of Connectors: " + snmpRequest.testGetListConnEntry().actual + "\n");

		System.out.println("TEST: Failure on Get w/ wrong server name passed for conn: " + snmpRequest.testFailureGetConnWrongICserver().actual + "\n");
		System.out.println("TEST: Failure on Get w/ wrong collab name passed for conn: " + snmpRequest.testFailureGetConnWrongConn().actual + "\n");

		System.out.println("TEST: Set Connector status: " + snmpRequest.testSetConnControllerStatus().actual + "\n");

		// Runs after the collaboration and connector SETs and before the removals; its 30-second
		// wait comes before the trap reads below.
		System.out.println("TEST: Set server status: " + snmpRequest.testSetServerStatus().actual + "\n");



		System.out.println("TEST: SET Remove table item for manager: " + snmpRequest.testRemoveManagerTableItem().actual + "\n");
		System.out.println("TEST: SET Remove table item for Trap table: " + snmpRequest.testRemoveTrapTableEntry().actual + "\n");
		System.out.println("TEST: SET Remove table item for Community table: " + snmpRequest.testRemoveCommunityTableEntry().actual + "\n");

		System.out.println("\n********* Trap Results ***********\n");


		// Reads the fields filled in by the callback; any trap that has not arrived by now reports
		// fail.
		System.out.println("TEST: Trap Result: " + snmpRequest.testRecieveTrap().actual + "\n");
		System.out.println("TEST: Trap Server Result: " + snmpRequest.testTrapRecievedServerStatus().actual + "\n");
		System.out.println("TEST: Trap Collaboration Result: " + snmpRequest.testTrapRecievedCollabStatus().actual + "\n");
		System.out.println("TEST: Trap Connector Result: " + snmpRequest.testTrapRecievedConnStatus().actual + "\n");

		// Closes both sessions and both APIs; endTest expects the constructor to have opened them.
		snmpRequest.endTest();
		snmpRequest = null;

	}

	/**
	 * Client registered on the trap session; it reduces each incoming trap to a code and sets the
	 * enclosing instance's result fields, which is why it is an inner class rather than a static
	 * one.
	 */
	class snmptrapd implements SnmpClient {

		/**
		 * Plain string equality: the PDU is accepted only if its community matches the given
		 * string exactly.
		 */
		public boolean authenticate(SnmpPDU pdu, String community) {

			return pdu.getCommunity().equals(community);
		}

		/**
		 * Returns false for a null PDU and true for everything else, including non-trap PDUs,
		 * which are only logged. Each trap becomes a specific value or the auth marker: specific 1
		 * sets the server result, 2 the collaboration result and 6 the connector result, and every
		 * trap sets trapResult.
		 */
		public boolean callback(SnmpSession session, SnmpPDU pdu, int requestID) {


			if (pdu == null) {
				return false;
			}

			int genericVal = 0;
			int specificVal = 0;
			int [] objID;

			// accept SNMPv2 traps and SNMPv1 traps only
			if (pdu.getCommand() == SnmpAPI.TRP2_REQ_MSG || pdu.getCommand() == SnmpAPI.TRP_REQ_MSG) {

				//SNMPv2 trap: the trap OID is carried in the second varbind
				if ( pdu.getCommand() == SnmpAPI.TRP2_REQ_MSG ) {
					// The value of the second binding (index 1) is read as the trap OID and split
					// into its numeric parts; for example .1.3.6.1.4.1.6000.5.2 gives
					// [1,3,6,1,4,1,6000,5,2], so index 6 is 6000, specificVal becomes element 8
					// (2) and the collaboration result is set.
					SnmpVarBind varBind = pdu.getVariableBinding(1);
					SnmpVar varObjID = varBind.getVariable();
					String objIDStr = varObjID.toString();
					objID = (int [] )(new SnmpOID(objIDStr)).toValue();
					try {
						// An OID too short for the index read throws
						// ArrayIndexOutOfBoundsException, which is caught and printed; both values
						// then stay 0 and the trap still sets trapResult through the generic
						// default case.
						if (objID[6] == 6000) {
							specificVal = objID[8];
						} else if (objID[9] == 5) {
							// An OID whose element 6 is not 6000 but whose element 9 is 5 is
							// marked as an authentication failure.
							genericVal = GEN_TRAP_AUTH_FAIL;
						}
					}catch (Exception ee) {
						System.out.println("Out of bounce");
					}
				}else if (pdu.getTrapType() == 6) {
					// An SNMPv1 trap of the enterprise-specific generic type 6 carries its code in
					// the specific-type field; a specific type of 0 leaves specificVal at 0 and so
					// falls through to the generic switch.
					specificVal = pdu.getSpecificType();
				} else if (pdu.getTrapType() == 4) {
					// Generic type 4 is the SNMPv1 authentication-failure trap; it is translated
					// to the marker GEN_TRAP_AUTH_FAIL (5), and any other generic type leaves both
					// values at 0.
					genericVal = GEN_TRAP_AUTH_FAIL;
				}

			}
			else {
				System.err.println("Non trap PDU received or wrong trap version.");
				return true;
			}

			// A non-zero specific value takes precedence; the generic marker is consulted only
			// when it is 0.
			if (specificVal !=0) {
				switch (specificVal) {
				case 1:
					trapServerResult = TEST_PASS;
					trapResult = TEST_PASS;
					break;
				case 2:
					trapCollabResult = TEST_PASS;
					trapResult = TEST_PASS;
					break;
				case 6:
					trapConnResult = TEST_PASS;
					trapResult = TEST_PASS;
					break;
				// Any other specific value still records that a trap arrived.
				default:

					trapResult = TEST_PASS;
				}

			} else {

				switch (genericVal) {

				// GEN_TRAP_AUTH_FAIL is a compile-time constant, which lets it label a case.
				case GEN_TRAP_AUTH_FAIL:

					trapAuthFail = TEST_PASS;
					trapResult = TEST_PASS;
					break;
				default:
					trapResult = TEST_PASS;

				}

			}
			return true;
		}

		/**
		 * Required by SnmpClient; prints whatever text it is given to standard output.
		 */
		public void debugPrint(String debugOutput) {
			System.out.println(debugOutput);
		}
	}
}
