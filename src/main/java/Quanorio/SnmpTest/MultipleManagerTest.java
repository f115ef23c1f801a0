/*
 * Queries one server's row in a management table over SNMP from two managers at once, each bound
 * to its own local port, to see whether both get answers at the same time. main reads the server
 * name and two ports from system properties, builds two instances and runs each on its own thread.
 * Each instance loads the MIB into an SnmpConv and opens its own SnmpAPI and session in the
 * constructor. run then turns the server name into an index suffix, issues eight GET requests and
 * closes the session. The instances share no mutable state, and since the session is closed after
 * one run, each instance is single-use.
 */
package Quanorio.SnmpTest;

import com.adventnet.snmp.snmp2.SnmpAPI;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpSession;
import com.adventnet.utils.agent.AgentParamOptions;

import java.io.File;

/**
 * This class tests whether multiple SnmpManagers can
 * get the content of SNMP tree simultaneously
 */
public class MultipleManagerTest implements Runnable{

	public static final String copyrights1 = "Licensed Material - Property of Example Vendor. Example(R) Business Integration Adapters. (C) Copyright Example Vendor 1997-2002 - All Rights Reserved.";
	public static final String copyrights = "Licensed Material - Property of Example Vendor. Example(R) Servers(R) Version 4.0.1. (C) Copyright Example Vendor 1997-2002 - All Rights Reserved.";	
	static final String PEER_NAME = "localhost";
    static final String COMMUNITY_READ = "public";
    static final int RETRIES = 3;
    /**
     * Passed to setTimeout together with RETRIES, so a GET that gets no answer blocks syncSend
     * until the retries are used up.
     */
    static final int TIMEOUT = 10000;
    static final int SNMP_VERSION = 2;

    static final String COLLAB_INDEX_INSTANCE = ".5.84.101.115.116.49";
    static final String CONN_INDEX_INSTANCE = ".13.84.101.115.116.67.111.110.110.101.99.116.111.114";
    static final String SERVER_INDEX_INSTANCE = ".4.77.83.77.81";

    /**
     * Each GET target is this table OID, a column number from .1 to .8, and the server's index
     * suffix.
     */
    static final String SERVER_TABLE_OID = ".1.3.6.1.4.1.6000.2.2.1";
    static final String COLLAB_TABLE_OID = ".1.3.6.1.4.1.6000.3.1.1";
    static final String CONN_TABLE_OID = ".1.3.6.1.4.1.6000.4.1.1";
    
    int waitingTime = 0;
    SnmpAPI api;
    SnmpSession session;
    /**
     * The constructor always overwrites this initial value; main passes a different port to each
     * instance.
     */
    int portNum = 1000; // Port Number for getting snmp info
    boolean flag = true;
    SnmpConv converter;
    String serverName;  // server name to get the information
		
	/**
	 * Constructor for MultipleManagerTest.
	 */
	public MultipleManagerTest(int portNum,
			String serverName, String[] args) {
		
		this.portNum = portNum;
		this.serverName = serverName;

        // The MIB path comes from the command-line options; a missing file or any load failure
        // ends the whole JVM with status 0 instead of throwing.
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

        // Each instance starts its own SnmpAPI and session, so the two threads share neither.
        api = new SnmpAPI();
        api.start();
    	session = new SnmpSession(api);
    	session.setPeername(PEER_NAME);
    	session.setCommunity(COMMUNITY_READ);
    	session.setLocalPort(portNum);
    	session.setRetries(RETRIES);
    	session.setTimeout(TIMEOUT);
    	session.setVersion(1);
        try {
            // If opening fails, the error is only printed and the constructor still returns
            // normally.
            session.open();
        } catch(SnmpException e) {
            System.err.println("Error opening session:"+e.toString());
        }		
	}
	
	   //////////////////////////////////////////////////
    //  Calls methods to display IC server info
    //////////////////////////////////////////////////	
	/**
	 * Method to retrieve server information
	 */
	public void getServerInformation(String serverName) {
        System.out.println("Get IC server information: " + serverName + " from port: " + portNum);
        // getInstanceIndexOID turns the name into the OID suffix that identifies the server's row,
        // and getServerData appends that suffix after each column number.
        getServerData(converter.getInstanceIndexOID("serverName", serverName));
	}

    ////////////////////////////////////////////////////////////////////////////
    //  test agent for server data
    ////////////////////////////////////////////////////////////////////////////
    private void getServerData(String serverOID) {
    	// Each line does one blocking GET on one column of the row, in order; for example, column
    	// 2 with suffix S asks for SERVER_TABLE_OID + ".2" + S.
    	System.out.println("From PORT: " + this.portNum + " : Get IC server name: " + sendGetRequest (SERVER_TABLE_OID + ".1" + serverOID));
    	System.out.println("From PORT: " + this.portNum + " : Get IC server status: " + sendGetRequest (SERVER_TABLE_OID + ".2" + serverOID));
    	System.out.println("From PORT: " + this.portNum + " : Get IC server boot time: " + sendGetRequest (SERVER_TABLE_OID + ".3" + serverOID));
    	System.out.println("From PORT: " + this.portNum + " : Get IC server up time: " + sendGetRequest (SERVER_TABLE_OID + ".4" + serverOID));
    	System.out.println("From PORT: " + this.portNum + " : Get IC server events proc: " + sendGetRequest (SERVER_TABLE_OID + ".5" + serverOID));
    	System.out.println("From PORT: " + this.portNum + " : Get IC server events failed: " + sendGetRequest (SERVER_TABLE_OID + ".6" + serverOID));
    	System.out.println("From PORT: " + this.portNum + " : Get IC server free memory: " + sendGetRequest (SERVER_TABLE_OID + ".7" + serverOID));
    	System.out.println("From PORT: " + this.portNum + " : Get IC server total memory: " + sendGetRequest (SERVER_TABLE_OID + ".8" + serverOID));
        // Closing the session and API after the last GET is why an instance can run only once.
        close();
    }
	
    //////////////////////////////////////////////////
    //  send get request and return response
    //////////////////////////////////////////////////
    private String sendGetRequest(String get_oid) {
        String retStr = null;

        SnmpPDU pdu = new SnmpPDU();
        pdu.setCommand(SnmpAPI.GET_REQ_MSG);
        SnmpOID oid = new SnmpOID(get_oid);
        pdu.addNull(oid);
        try{
            pdu = session.syncSend(pdu);
            // A null reply, a nonzero error status and a send exception all map to "Error get", so
            // the caller always gets a string to print.
            if(pdu!= null && (pdu.getErrstat() == 0)) {
                retStr = pdu.printVarBinds();
            } else {
                retStr = "Error get";
            }
        } catch(SnmpException e) {
            retStr = "Error get";
        }
        return retStr;
    }

	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public void run() {
		// Runs on the thread that main starts and uses the server name fixed at construction.
		getServerInformation(serverName);
	}
	
    /**
     * close the session
     */
    public void close() {
        session.close();
        api.close();
    }
    
	/**
	 * Starts the application
	 * @param args an array of command-line arguments
	 */
	public static void main(String[] args) {
		// server name and the two manager ports are read from the
		// server.name, manager.port1 and manager.port2 system properties
		String serverName = System.getProperty("server.name");	
		int port1 = 0;
		int port2 = 0;
		try {
			// A missing or non-numeric property makes parseInt throw, which prints a message and
			// exits.
			port1 = (Integer.parseInt(System.getProperty("manager.port1")));
			port2 = (Integer.parseInt(System.getProperty("manager.port2")));	
		} catch (Exception e) {
			System.out.println("Port should be integer");
			System.exit(0);
		}
		
		// Both instances are fully built, with their sessions open, before either thread starts,
		// so the two managers send their GETs concurrently.
		MultipleManagerTest multi1 = new MultipleManagerTest(port1, serverName, args);
		MultipleManagerTest multi2 = new MultipleManagerTest(port2, serverName, args);
		Thread thread1 = new Thread(multi1);
		Thread thread2 = new Thread(multi2);
		thread1.start();
		thread2.start();
	}
}
