/*
 * Registers a manager entry for one server with an SNMP agent by creating a row in a manager table
 * through two SET requests. The constructor loads the MIB into an SnmpConv and opens a session
 * with both a read and a write community. main reads the server name from the server.name
 * property, adds the row and then closes the session. addManagerTableItem converts the name to an
 * index suffix. testAddManagerTableItem first sets the row-status column to 5 together with the
 * access code; only if that succeeds does it send a second SET that changes the row status to 1.
 */
package Quanorio.SnmpTest;

import com.adventnet.snmp.mibs.agent.InterprettedAgent;
import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpSession;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.utils.agent.AgentParamOptions;

import java.io.File;

/**
 * This class tests whether an SnmpManager can
 * register with SNMP agent
 */
public class RegisterManagerTest {

	public static final String copyrights1 = "Licensed Material - Property of Example Vendor. Example(R) Business Integration Adapters. (C) Copyright Example Vendor 1997-2002 - All Rights Reserved.";
	public static final String copyrights = "Licensed Material - Property of Example Vendor. Example(R) Servers(R) Version 4.0.1. (C) Copyright Example Vendor 1997-2002 - All Rights Reserved.";	
	static final String PEER_NAME = "localhost";
    static final String COMMUNITY_READ = "public";
    static final String COMMUNITY_WRITE = "administrator";
    static final int RETRIES = 3;
    static final int TIMEOUT = 10000;
    static final int SNMP_VERSION = 2;
    /**
     * Fixed local port the session binds to.
     */
    static final int PORT_NUM = 2000;        
    static final String SERVER_MNGR_TABLE_OID = ".1.3.6.1.4.1.6000.2.1.1";
    /**
     * Fixed index part placed before the server's own suffix; each row OID carries both.
     */
    static final String SERVER_MNGR_HOST_INDEX_INSTANCE = ".9.108.111.99.97.108.104.111.115.116";
    // Access code sent when registering the manager
    static final String MANAGER_ICS_ACCESS_CODE = "myAccessCode";
    
    SnmpAPI api;
    SnmpSession session;
    InterprettedAgent interpreter; 
    SnmpConv converter;	
		
	/**
	 * Constructor for RegisterManagerTest.
	 */
	public RegisterManagerTest(String[] args) {
				
        AgentParamOptions option = new AgentParamOptions(args);
        
        try {
        	String mibFile = option.getMibFile();
            if (!new File(mibFile).exists()){
                System.err.println("Cannot find MIB file or not specified. Exiting... " + mibFile);
                System.exit(0); 
            }
            converter = new SnmpConv(mibFile);
        } catch (Exception e) {
            System.out.println("Unable to load mib, exiting");
            System.exit(0);
        }

        api = new SnmpAPI();
        api.start();
    	session = new SnmpSession(api);
    	session.setPeername(PEER_NAME);
    	session.setCommunity(COMMUNITY_READ);
    	// The write community is set alongside the read one because this class sends SET requests.
    	session.setWriteCommunity(COMMUNITY_WRITE);
    	session.setLocalPort(PORT_NUM);
    	session.setRetries(RETRIES);
    	session.setTimeout(TIMEOUT);
    	session.setVersion(1);
        try {
            session.open();
        } catch(SnmpException e) {
            System.err.println("Error opening session:"+e.toString());
        }		
	}
	
    /**
     * close the session
     */
    public void close() {
        session.close();
        api.close();
    }	
	
    ////////////////////////////////////////////////
    //  add manager table item according to oid and value
    ////////////////////////////////////////////////
    public boolean addManagerTableItem(String serverName) {
        System.out.println("Adding IC server to SNMP agent: " + serverName);
        // Returns true only when the first SET comes back with error status 0.
        return testAddManagerTableItem(converter.getInstanceIndexOID("serverName", serverName));
    }

    /**
     * Receives the index suffix produced by getInstanceIndexOID; each OID is the table, a column,
     * the host index part and that suffix, so column .4 gives SERVER_MNGR_TABLE_OID + ".4"
     * followed by both index parts.
     */
    private boolean testAddManagerTableItem(String serverName) {
        boolean result = false;
        SnmpPDU pdu = new SnmpPDU();
        pdu.setCommand(SnmpAPI.SET_REQ_MSG);
        try{
        	// set up management entity for IC server	
        	// Set up the row status
            SnmpOID oid = new SnmpOID(SERVER_MNGR_TABLE_OID + ".4" + SERVER_MNGR_HOST_INDEX_INSTANCE + serverName);
            // createVariable builds the value from the text "5" according to type byte 2.
            byte dataType = 2;
            SnmpVar var = SnmpVar.createVariable("5", dataType);
            SnmpVarBind varbind = new SnmpVarBind(oid, var);
            pdu.addVariableBinding(varbind);
            // Set up Access Code
            SnmpOID accessCodeOid = new SnmpOID(SERVER_MNGR_TABLE_OID + ".3" + SERVER_MNGR_HOST_INDEX_INSTANCE + serverName);
            // The access code goes in the same PDU with type byte 4, so both bindings travel in
            // one request.
            byte accessCodeType = 4;
            SnmpVar accessCodeVar = SnmpVar.createVariable(MANAGER_ICS_ACCESS_CODE, accessCodeType);
            SnmpVarBind accessCodeBind = new SnmpVarBind(accessCodeOid, accessCodeVar);
            pdu.addVariableBinding(accessCodeBind);
        } catch(Exception e) { return result; }
        try {        		
            pdu = session.syncSend(pdu);
            // The second SET runs only after the first reports error status 0; its reply is
            // ignored, so the return value reflects the first SET alone.
            if(pdu != null && (pdu.getErrstat() == 0)) {
            	System.out.println(pdu.printVarBinds());
            	result = true;
            	// update the row status of the manager table item
            	pdu = new SnmpPDU();
            	pdu.setCommand(SnmpAPI.SET_REQ_MSG);
            	// Same row-status OID as the first request, now given the text "1" with the same
            	// type byte.
            	SnmpOID oid = new SnmpOID(SERVER_MNGR_TABLE_OID + ".4" + SERVER_MNGR_HOST_INDEX_INSTANCE + serverName);
            	byte dataType = 2;
            	SnmpVar var = SnmpVar.createVariable("1", dataType);
            	SnmpVarBind varbind = new SnmpVarBind(oid, var);
            	pdu.addVariableBinding(varbind);    
            	session.syncSend(pdu);				
			} else if (pdu != null) {
				// A reply with a nonzero error status is printed and result stays false.
				System.out.println("ERROR STATUS for " + serverName + " : " + pdu.getErrstat());			
			} else {
				// A null reply is reported as a timeout and result stays false.
				System.out.println("Request Timeout for " + serverName);
			}
        } catch(SnmpException e) {
        	// An exception from the first send leaves result false; one from the second send comes
        	// after result was set to true.
        	System.out.println("Sending PDU " + e.toString());
        } 
        return result;
    }
		
	/**
	 * Starts the application
	 * @param args an array of command-line arguments
	 */
	public static void main(String[] args) {
		// ServerName should be specified in run configuration, parameters: VM
		// server.name=MSMQ
		RegisterManagerTest test = new RegisterManagerTest(args);
		// If the property is missing this is null, and it is passed on as is.
		String server = System.getProperty("server.name");	
		test.addManagerTableItem(server);
		// Closes the session and API after the single registration attempt.
		test.close();
	}
}
