/*
 * Runs an SNMP agent process on top of the SNMP toolkit base class. The constructor calls
 * initAgent, which loads messaging, configuration and logging, binds the port, loads the MIB
 * interpreter and request handler, and builds the server-access, ICS mapper and trap helpers. It
 * then starts the CORBA service thread and restores the community, trap and server-access tables
 * from the state file before polling begins and a cold-start trap goes out. Each incoming request
 * passes through authenticate, which adds a per-server manager access check to the community
 * check, and every outgoing PDU passes through send for tracing. Most collaborators are static
 * fields, so only one agent per JVM is expected.
 */
package com.ibm.snmp;

import PrineVel.CxConfig;
import PrineVel.CxConfigException;
import PrineVel.CxContext;
import PrineVel.CxEncryptJavaInterface;
import PrineVel.CxLogging;
import PrineVel.CxMsgFormat;
import PrineVel.Exceptions.EncryptionException;

import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.mibs.agent.InterprettedAgent;
import com.adventnet.snmp.snmp2.SnmpException;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.adventnet.snmp.snmp2.agent.AgentRuntimeException;
import com.adventnet.snmp.snmp2.agent.AgentSnmpException;
import com.adventnet.snmp.snmp2.agent.PduRequestHandler;
import com.adventnet.snmp.snmp2.agent.SnmpAgent;
import com.adventnet.utils.agent.AgentParamOptions;
import com.adventnet.utils.agent.AgentTableModel;

import java.io.File;
import java.util.TooManyListenersException;
import java.util.Vector;

public class CWSnmpAgent extends SnmpAgent
{
    private static final String copyright = "\n\nLicensed Materials - Property of Acme Software\n5724-C13\n(C) Copyright Acme Software 1997, " +
							"2002. All Rights Reserved.\nUS Government Users Restricted " +
							"Rights - Use, duplication or disclosure\nrestricted by GSA " +
							"ADP Schedule Contract with Acme Software.\n\n";
							
	// Row status values
	static final int ROWSTATUS_ACTIVE = 1;					// active
    static final int ROWSTATUS_NOTINSERVICE = 2;				// not in service
	static final int ROWSTATUS_NOTREADY = 3;					// not ready
	static final int ROWSTATUS_CREATEANDGO = 4;				// create and go
    static final int ROWSTATUS_CREATEANDWAIT = 5;				// create and wait
	static final int ROWSTATUS_DESTROY = 6;					// destroy

	// Values fo ics status
	static final int STATUS_INTIALIZING = 1;					// intializing
	static final int STATUS_INITIALIZED = 2;					// initialized
	static final int STATUS_STARTING = 3;						// starting
	static final int STATUS_RESUMING = 4;						// resuming
	static final int STATUS_ACTIVE = 5;						// active
	static final int STATUS_STOPPING = 6;						// stopping
	static final int STATUS_INACTIVE = 7;						// inactive
	static final int STATUS_PAUSING = 8;						// pausing
	static final int STATUS_PAUSED = 9;						// paused
	static final int STATUS_UNKNOWN = 10;						// unknown
	static final int STATUS_ALL = 11;							// all
	static final int STATUS_SHUTDOWN = 12;						// shutdown
	static final int STATUS_NEW_FAILURES = 13;					// new failures
	
	// Trace values
	public static final int NO_TRACE = 0;						// no trace
	public static final int TRACE_MESSAGE = 1;					// message
	public static final int TRACE_LOW = 2;						// low
	public static final int TRACE_MID = 3;						// mid
	public static final int TRACE_HIGH = 4;					// high
	public static final int TRACE_METHOD = 5;					// method
	
	// Configuration file keywords
	static final String TRACE_LEVEL = "TraceLevel";
    static final String LOG_FILE = "LogFile";
    static final String AGENT_STATE_FILE = "AgentStateFile";
	static final String POLL_INTERVAL = "PollInterval";
	static final String PORT = "Port";
	static final String USE_CACHED_DATA = "UseCachedData";
	static final String TRACE_ICS_VALUES = "TraceIcsValues";

	// Agent startup default values
	private static final String DEF_LOG_FILENAME = "cwsnmpagent.log";
	private static final String DEF_STS_FILENAME = "cwsnmpagent.sts";
	private static final int DEF_PORT_NUM = 161;
	private static final int DEF_TRACE_LEVEL_NUM = NO_TRACE;
	private static final int DEF_POLL_INT_NUM = 30;
	private static final boolean DEF_USE_CACHED_DATA = false;
	private static final boolean DEF_TRACE_ICS_VALUES = false;
	/**
	 * A request OID must have more than this many arcs before authenticate reads oid[7] and
	 * oid[8], so both indexes always exist when they are read.
	 */
	private static final int MIN_MIB_OID_LEVEL = 8;

	// Agent startup values
	private int port = DEF_PORT_NUM;
	private int pollInterval = DEF_POLL_INT_NUM;
	private String logPathFile;
	private String statePathFile;
	
	// Agent runtime settings
	static int traceLevel = DEF_TRACE_LEVEL_NUM;
	static boolean corbaExecutionTrace = false;
	/**
	 * Set only from the UseCachedData keyword in loadConfigs; stays false unless the value trims
	 * to "true" in any case.
	 */
	static boolean useDataFromCache = false;

	// Files and directories names
	private static String MIBFILE = "cwsnmpagent.mib";
    private static String CONFIGFILE = "cwsnmpagent.cfg";
    private static String MSGTXTFILE = "cwsnmpagent.txt";
	private static String snmpDir = "snmp";
    private static String configDir = "config";
    private static String logDir = "log";
    private static String stateDir = "state";

	// Configuration properties names
	private static String configFileProp = "SnmpAgent.cfg";
    private static String mapMsgFileProp = "SnmpAgent.txt";
    private static String crPathProp = "valredor.dir";
	public static String sysServiceName = "service.name";

	// CX Global Public Objects
	static String MESG_TXT_TAG = "";
	static String SNMP_SUBSYS_NAME = "SNMP_AGENT";
	static String CMP_NAME = "SNMP Agent";
	static int SUBSYS_TYPE = 8;
	/**
	 * These four are set once by setCxObjects, before any logging, and are nulled again by
	 * shutdownSnmpAgent.
	 */
	static CxContext cx_context = null;
	static CxLogging cx_logging = null;
	static CxMsgFormat cx_message = null;
	static CxConfig cx_config = null;
	
	// Private objects
	static InterprettedAgent interpreter = null;
	static CWSnmpRuntimeDb runtimeDb = null;
	static CWSnmpICSMapper icsMapper = null;
	static CWSnmpTrapService trapService = null;
	/**
	 * Set to the newest instance in the constructor, before initAgent runs.
	 */
	static CWSnmpAgent snmpAgent = null;
	static CWSnmpServerAccess serverAccess = null;
	private PduRequestHandler handler = null;
	/**
	 * Used by encrypt and decrypt; while either this or encryptionKey is null those methods return
	 * their input unchanged.
	 */
	private static CxEncryptJavaInterface encrypter = null;
	/**
	 * Comes from the state file when it loads, or is newly generated by loadSavedInfos when it
	 * does not.
	 */
	private static String encryptionKey = null;

	// Corba Cmicro Interface objects
	private CWSnmpCorbaService corbaService = null;
	
	//Community table
	static AgentTableModel communityModel = new AgentTableModel();
	/**
	 * Bit mask that authenticate fills: 1 after an accepted SNMPv1 request and 2 after any other
	 * accepted version, so after both kinds the value is 3; nothing here clears it.
	 */
	static int mngrVersions = 0;
	static final int SNMP_VERSION_1 = 1;
	static final int SNMP_VERSION_2 = 2;
	/**
	 * Host name of the last manager whose request authenticate accepted.
	 */
	static String currentManager = null;

	// SNMP constant definitions
	static final String READ_ONLY_COMMUNITY = "public";
	/**
	 * Community that setCommunityDefault gives READ_WRITE access when no saved community table
	 * exists.
	 */
	static final String READ_WRITE_COMMUNITY = "administrator";
	static final int READ_WRITE = 1;
	static final int READ_ONLY = 2;
	private static final String	SNMP_VERSION = "v2c";
	private static final String REQ_GET = "GET";					//get
    private static final String REQ_GET_NEXT = "GET-NEXT";			//get next
	private static final String REQ_GET_BULK = "GET-BULK";			//get bulk
    private static final String REQ_SET = "SET";					//set
	private static final String REQ_UNKNOWN = "UNKNOWN";			//unknown
    
    // Constructor
    public CWSnmpAgent(String[] args) throws AgentSnmpException
    {
        // The static back-reference is assigned before initAgent, so code reached during start-up
        // can already use it.
        setDebug(false);
        snmpAgent = this;
        setSnmpVersion(SNMP_VERSION);
        // Command-line arguments supply the MIB file name checked in initAgent.
        AgentParamOptions apo = new AgentParamOptions(args);
        initAgent(apo);
    }
     
	// Initialize methods
    private void initAgent(AgentParamOptions option) throws AgentSnmpException
    {
    	// MIB file
        String mibFile = MIBFILE;

		// Sets all commong Valredor objects
		setCxObjects();

	    // Notify cmicro ready - Starting SNMP Agent
	    if(TRACE_MESSAGE <= traceLevel)
	    {
		    // setCxObjects must run first, because it creates cx_logging and cx_message and sets
		    // traceLevel, which every later step depends on.
		    cx_logging.logMsg(8,
							  CMP_NAME,
							  cx_message.generateMsg(50010, 5));
	    }

        // The constructor always passes a non-null option, so the MIB file given by the argument
        // parser is checked, and the process exits with status 1 if that path does not exist.
        if (option != null)
        {
            // Verify to use default mib file or one provided by user
            mibFile = option.getMibFile();
            File file = new File(mibFile);
            if (!file.exists())
            {
	    		cx_logging.logMsg(8,
				             CMP_NAME,
						     cx_message.generateMsg(50003, 6, mibFile));
                System.exit(1);
            }
        }
        
        // Set SNMP server port
        try
        {
	        // port holds the value that loadConfigs read during setCxObjects, or 161 when the
	        // config value is missing, invalid or below 1.
	        this.setPort(port);
        }
        catch(AgentRuntimeException agentRuntimeExcept)
        {
        	// Notify start problem and exit
		    cx_logging.logMsg(8,
							  CMP_NAME,
							  cx_message.generateMsg(50059, 
													 5,
                                                     String.valueOf(port)));
							   
            // The port problem is logged first, and this exception then reaches main, which prints
            // a message and exits with status 1.
            throw new AgentSnmpException();
        }

        // Create request handler
        handler = new PduRequestHandler();
    
        // Create mib interpreter
        interpreter = new InterprettedAgent();
        interpreter.setMibModules(mibFile);
        // The request handler is registered with the interpreter and added as the PDU listener, so
        // requests for the loaded MIB are answered through it.
        interpreter.addRegistrationListener(handler);

	    // Add SNMP PDU request listener
	    try
	    {
		    this.addSnmpPduRequestListener(handler);
	    }
	    catch(TooManyListenersException pduExcept)
	    {
		    throw new AgentSnmpException(pduExcept.toString());
	    }

		// Create server/collaboration information table
		serverAccess = new CWSnmpServerAccess();

		// Create the ICS mapper
		icsMapper = new CWSnmpICSMapper(pollInterval);

		// Create the Trap service
		trapService = new CWSnmpTrapService();
		trapService.setEnterpriseOID(CWSnmpMIB.ENTERPRISE_OID_STRING);
		trapService.setCommunity(READ_ONLY_COMMUNITY);
		// The trap service acts as its own forwarding table; loadSavedInfos may later fill it from
		// the state file.
		trapService.setTrapForwardingTable(trapService);
		
		// Create the encrypter
		encrypter = new CxEncryptJavaInterface();
		
		// Add the CORBA service
		addService();

		// Loads the saved informations
		loadSavedInfos();

		// Starts the ICS mapping
		icsMapper.createPoller();
		
		// Send a cold start notification
	    trapService.sendTrapColdStart();
	    
	    // Notify agent started
	    cx_logging.logMsg(8,
						  CMP_NAME,
						  cx_message.generateMsg(50001, 
												 5));
    }
    
	// Authenticate user check - ovverrides method from the SNMP Toolkit
    public boolean authenticate(SnmpPDU pdu, String community)
    {
        // A request passes only if the toolkit community check accepts it and, for GET or SET on
        // server, collaboration or connector objects, the source host also has access to the
        // server named in the OID index.
        boolean retVal = false;
		byte pduCommand = pdu.getCommand();
		String addressOrigin = pdu.getAddress().getHostName();
		String reqType = null;
		
		// Obtains the current PDU request name
		switch(pduCommand)
		{
		// The case labels are the SNMP PDU tag bytes read as signed Java bytes; any other command
		// is traced as UNKNOWN(n) with its raw value.
		case -96:	// get request
            {
                reqType = REQ_GET;
                break;
            }
        case -95:	// get next request
            {
                reqType = REQ_GET_NEXT;
                break;
            }
        case -93:	// set request
            {
                reqType = REQ_SET;
                break;
            }
        case -91:	// get bulk request
            {
                reqType = REQ_GET_BULK;
                break;
            }
		default:
 			{
                reqType = new StringBuffer().append(REQ_UNKNOWN)
											.append("(")
											.append(pdu.getCommand())
											.append(")").toString();
                break;
            }
        }
        
		// Trace the PDU information
	    if(TRACE_LOW <= traceLevel)
	    {
		    cx_logging.logMsg(8,
							  CMP_NAME,
							  cx_message.generateMsg(50021, 
													 4,
													 reqType,
													 pdu.getAddress().getHostName(),
													 pdu.getCommunity()));
	    }

		// Check community string
		retVal = super.authenticate(pdu, community);

		// Validates a non Get Next PDU request
		if(retVal)
		{
			// Obtains the variable information from the PDU
			SnmpVarBind varBind = pdu.getVariableBinding(0);
		    // Only the first variable binding is inspected, so the server access check uses the
		    // OID of the first object in the request.
		    int[] oid =  varBind.getObjectID().toIntArray();

			// Checks only pdu types other than GET NEXT and GET BULK
			boolean pduCommandOk = false;
			// GET-NEXT and GET-BULK skip the per-server check and rely only on the community
			// check.
			pduCommandOk = ((pduCommand != -95) &&
							(pduCommand != -91))?true:false;

			// First check all manager access to a server
			if(pduCommandOk)
			{
				// Arc pairs (2,2), (3,1) and (4,1) at positions 7 and 8 mark server, collaboration
				// and connector entries. For example, an OID of 9 arcs with oid[7]=3 and oid[8]=1
				// is handled as a collaboration element.
				if(oid.length > MIN_MIB_OID_LEVEL &&
				   ((   (oid[7] == 2) && (oid[8] == 2)   )
				     ||
				    (   (oid[7] == 3) && (oid[8] == 1)   )
				     ||
				    (   (oid[7] == 4) && (oid[8] == 1)   )))
				{
					String serverName = null;

					// Obtains the server name and access
					try {
						// If it is a server element
						if(oid[7] == 2){	
							String indexNames[] = new String[1];
							indexNames[0] = "serverName";

							String[] indexes = CWSnmpMIB.getInstanceIndexList(
											CWSnmpMIB.SERVER_ENTRY_OID,
											oid,
											indexNames);
								
							// The server table is indexed by the server name alone, so the name is
							// index 0.
							serverName = indexes[0];									
						}
					
						// If it is a collaboration element
						else if (oid[7] == 3){
							String indexNames[] = new String[2];
							indexNames[0] = "collabName";
							indexNames[1] = "serverName";

							String[] indexes = CWSnmpMIB.getInstanceIndexList(
											CWSnmpMIB.COLLABORATION_ENTRY_OID,
											oid,
											indexNames);
								
							// Collaboration rows are indexed by collabName then serverName, so the
							// server name is the second index.
							serverName = indexes[1];									
						}
					
						// If it is a connector element
						else {
							String indexNames[] = new String[2];
							indexNames[0] = "connName";
							indexNames[1] = "serverName";

							String[] indexes = CWSnmpMIB.getInstanceIndexList(
											CWSnmpMIB.CONNECTOR_ENTRY_OID,
											oid,
											indexNames);
								
							serverName = indexes[1];									
						}
					}
					catch(Exception conexcept) {
					}
					
					// Check the manager access to the server
					if(serverName != null)
					{
						// Decides by the pair of source host name and server name, so the same
						// manager can be allowed on one server and refused on another.
						retVal = serverAccess.isManagerHasAccess(addressOrigin, serverName);
					}
					else
					{
						// Used only in the denial trace below; access is refused whenever no
						// server name could be found.
						serverName = "unknown";
						retVal = false;
					}

					if((retVal == false) && 
					   (TRACE_MESSAGE <= traceLevel))
					{
						cx_logging.logMsg(8,
										  CMP_NAME,
										  cx_message.generateMsg(50030, 
																 1,
																 addressOrigin,
                                                                 serverName));
					}
				}
			}
		}
		else if(TRACE_MESSAGE <= traceLevel)
		{
			// Reached when the community check itself failed; the host and community are logged at
			// TRACE_MESSAGE or above.
			cx_logging.logMsg(8,
							  CMP_NAME,
							  cx_message.generateMsg(50031, 
													 1,
													 pdu.getAddress().getHostName(),
													 pdu.getCommunity()));
		}

		// Block access from invalid users
		if(retVal == false)
		{
			// If access from version 2c then returns an authorization error response
			if(pdu.getVersion() == 1)
			{
				try
				{
					pdu.setErrstat(16);
					pdu.setErrindex(1);
					pdu.setCommand((byte) -94);
					send(pdu);
				}
				catch(SnmpException snmpexcept){}
			}
			
			// Send the authentication notification
			trapService.sendTrapAuthenticationFailure();
		}
		else
		{
			// Set the manager version vector
			if(pdu.getVersion() == 0)
			{
				mngrVersions |= SNMP_VERSION_1;
			}
			else
			{
				mngrVersions |= SNMP_VERSION_2;
			}
			
			// Sets the current manager address 
			currentManager = addressOrigin;
		}
		
		// Returns the authentication status
        return retVal;
    }
	
	// Set the common Valredor information
    private void setCxObjects()
    {
    	// Get valredor base directory
		String crossworldPath = System.getProperty(crPathProp);

        // Obtains the message utility object
		String mapMsgFile = new StringBuffer()
									.append(crossworldPath)
									.append(File.separator)
									.append(snmpDir)
									.append(File.separator)
									.append(MSGTXTFILE).toString();
        
        // Check if the user set a specific message file
        String userMapMsgFile = System.getProperty(mapMsgFileProp);
        // A SnmpAgent.txt system property replaces the default message file path completely.
        if(userMapMsgFile != null)
        {
			mapMsgFile = userMapMsgFile;
        }

        // Create the message utility class
        cx_message = CxContext.setGlobalMessaging(mapMsgFile, MESG_TXT_TAG);

        // Obtains the configuration utility object
		String configFile = new StringBuffer()
									.append(crossworldPath)
									.append(File.separator)
									.append(snmpDir)
									.append(File.separator)
									.append(configDir)
									.append(File.separator)
									.append(CONFIGFILE).toString();
        
        // Check if the user set a specific configuration file
        String userConfigFile = System.getProperty(configFileProp);
        // A SnmpAgent.cfg system property replaces the default config file path completely.
        if(userConfigFile != null)
        {
			configFile = userConfigFile;
        }
        
        // Load the global configuration object
        try
        {
            cx_config = CxContext.setGlobalConfig(configFile);
            
            // Loads the configuration information
            loadConfigs();
        }
        catch(CxConfigException cxConfigExcept)
        {
            // A config file that cannot be loaded ends the process with status 1; no log file
            // exists yet, so nothing is logged.
            System.exit(1);
        }
        
		// Sets the log file
		cx_logging = CxContext.setGlobalLogging(logPathFile, false);
    }

    // Loads the configuration file settings
    private void loadConfigs()
    {
    	// Get the configuration attributes
        // PORT attribute		
		try
		{
			// Each numeric keyword falls back to its default on any exception, including a missing
			// keyword or text that does not parse.
			port = Integer.parseInt(cx_config.getAttrValue(
									SNMP_SUBSYS_NAME, PORT));
			if(port < 1)
			{
				port = DEF_PORT_NUM;
			}
		}
        catch(Exception execpt)
        {
			port = DEF_PORT_NUM;
		}
        
        // TraceLevel attribute
        try
        {
            traceLevel = Integer.parseInt(cx_config.getAttrValue(
                                          SNMP_SUBSYS_NAME, TRACE_LEVEL));
            // Out-of-range values reset to NO_TRACE; for example TraceLevel=7 gives 0, not the
            // nearest valid level.
            if(traceLevel < 0 || traceLevel > TRACE_METHOD)
            {
            	traceLevel = DEF_TRACE_LEVEL_NUM;
            }
        }
        catch(Exception execpt)
		{
			traceLevel = DEF_TRACE_LEVEL_NUM;
		}

		// PollInterval attribute attribute
		try
		{
			pollInterval = Integer.parseInt(cx_config.getAttrValue(
											SNMP_SUBSYS_NAME, POLL_INTERVAL));
			// Only negative intervals fall back to 30, so a configured 0 is passed to the ICS
			// mapper as is.
			if(pollInterval < 0)
			{
				pollInterval = DEF_POLL_INT_NUM;
			}
		}
        catch(Exception execpt)
        {
			pollInterval = DEF_POLL_INT_NUM;
		}
        
		// Log file attribute
		try
		{
			logPathFile = cx_config.getAttrValue(SNMP_SUBSYS_NAME, LOG_FILE);
		}
		catch(CxConfigException cxConfigExcept)
		{
			String crossworldPath = System.getProperty(crPathProp);
			logPathFile = new StringBuffer()
							.append(crossworldPath)
							.append(File.separator)
							.append(snmpDir)
							.append(File.separator)
							.append(logDir)
							.append(File.separator)
							.append(DEF_LOG_FILENAME).toString();
		}
		try
    	{
	    	File logFile = new File(logPathFile);
	    	// The parent is taken from the absolute path, so a bare file name such as "agent.log"
	    	// still gets the working directory as its parent; the directories are created here,
	    	// before setCxObjects opens the log, and a SecurityException is ignored.
	    	String fullPathLog = logFile.getAbsolutePath();
    		String fullPathDir = new File(fullPathLog).getParent();
    		new File(fullPathDir).mkdirs();
		}
		catch(SecurityException exc){}
        
        // State file attribute
        try
        {
            statePathFile = cx_config.getAttrValue(
                            		SNMP_SUBSYS_NAME, AGENT_STATE_FILE);
        }
        catch(CxConfigException cxConfigExcept)
        {
	    	String crossworldPath = System.getProperty(crPathProp);
            statePathFile = new StringBuffer()
	                            .append(crossworldPath)
	                            .append(File.separator)
	                            .append(snmpDir)
	                            .append(File.separator)
	                            .append(stateDir)
	                            .append(File.separator)
	                            .append(DEF_STS_FILENAME).toString();
        }
        // Create the directory for the state file
	    try
    	{
	    	// Same directory creation for the state file, so that CWSnmpRuntimeDb can later write
	    	// to that path.
	    	File stsFile = new File(statePathFile);
	    	String fullPathSts = stsFile.getAbsolutePath();
    		String fullPathStsDir = new File(fullPathSts).getParent();
    		new File(fullPathStsDir).mkdirs();
		}
		catch(SecurityException exc){}
  
        // Uses saved data instead of calling methods
		try
		{
			String aux = cx_config.getAttrValue(SNMP_SUBSYS_NAME, 
												USE_CACHED_DATA);
			// For example " TRUE " trims to "TRUE" and turns caching on, while "yes" or an empty
			// value leaves it off.
			if((aux != null) && !(aux.equals("")) && 
			   (aux.trim().equalsIgnoreCase("true")))
			{
				useDataFromCache = true;
			}
			else
			{
				useDataFromCache = DEF_USE_CACHED_DATA;
			}
		}
		catch(Exception execpt){
			useDataFromCache = DEF_USE_CACHED_DATA;
		}
    }

	// Loads all information saved into the state file
    private void loadSavedInfos()
    {
		// Create the runtime database object
		runtimeDb = new CWSnmpRuntimeDb(statePathFile, this);

		// Load the state file
		int loadStat = runtimeDb.loadRuntimeSts();
		
		// Valid state file
		if(loadStat == 0)
		{
			// Obtains the current encryption key
			encryptionKey = runtimeDb.getEncryptionKey();
			
			// Obtains the community saved table
			Vector commVect = runtimeDb.getStsSavedTable("community");
			// An empty or missing saved community table falls back to the two default communities,
			// which are also written back to the state file.
			if((commVect != null) && (commVect.size() > 0))
			{
			    if(TRACE_MESSAGE <= traceLevel)
			    {
				    cx_logging.logMsg(8,
									  CMP_NAME,
									  cx_message.generateMsg(50013, 
															 5));
			    }
				
				// Saves the community table on the current runtime database
				runtimeDb.setCommunityTable(commVect);
			}
			else
			{
				// Sets default community table
				setCommunityDefault();
			}
			
			// Obtains the trap saved table
			Vector trapVect = runtimeDb.getStsSavedTable("trap");
			if((trapVect != null) && (trapVect.size() > 0))
			{
			    if(TRACE_MESSAGE <= traceLevel)
			    {
				    cx_logging.logMsg(8,
									  CMP_NAME,
									  cx_message.generateMsg(50015, 
															 5));
			    }
				
				// Saves the trap table on the current trap instance
				trapService.loadTrapForwardingTable(trapVect);
			}
			
			// Obtains the server access saved table
			Vector saVect = runtimeDb.getStsSavedTable("server_access");
			if((saVect != null) && (saVect.size() > 0))
			{
			    if(TRACE_MESSAGE <= traceLevel)
			    {
				    cx_logging.logMsg(8,
									  CMP_NAME,
									  cx_message.generateMsg(50014, 
															 5));
			    }
				
				// Saves the server access table on the current server access instance
				serverAccess.setManagers(saVect);
			}
		}
		else
		{
			// Creates a new encryption key
			try
			{
				// The new key is given to runtimeDb before setCommunityDefault calls
				// saveRuntimeSts. If genkey fails, encryptionKey stays null and encrypt and
				// decrypt return their input unchanged.
				encryptionKey = encrypter.genkey();
				runtimeDb.setEncryptionKey(encryptionKey);
			}
			catch(EncryptionException except)
			{
			    if(TRACE_MESSAGE <= traceLevel)
			    {
				    cx_logging.logMsg(8,
									  CMP_NAME,
									  cx_message.generateMsg(50052, 
									   						 5,
															 except.toString()));
			    }
			}
				
			// Sets default community table
			setCommunityDefault();
		}
	}

	// Sets the default community table
	private void setCommunityDefault()
	{
		// Default community table information
		Vector defCommunity = new Vector();
        Vector snmpVarList = new Vector();
        String[] indexNames = { "communityName" };

		// Read/Write community
        snmpVarList.add(new SnmpString(READ_WRITE_COMMUNITY));
        // Builds the row instance OID from the community name as the table's single index, using
        // one var list for both rows.
        int[] instncRW = CWSnmpMIB.getInstanceIndexOID(snmpVarList, indexNames);
		CWSnmpCommunityData dataRW = new CWSnmpCommunityData(READ_WRITE_COMMUNITY, 
															 READ_WRITE, 
															 ROWSTATUS_ACTIVE);
		dataRW.setInstanceOID(instncRW);

		// Read only community
        snmpVarList.set(0, new SnmpString(READ_ONLY_COMMUNITY));
        int[] instncRO = CWSnmpMIB.getInstanceIndexOID(snmpVarList, indexNames);
		CWSnmpCommunityData dataRO = new CWSnmpCommunityData(READ_ONLY_COMMUNITY, 
															 READ_ONLY, 
															 ROWSTATUS_ACTIVE);
		dataRO.setInstanceOID(instncRO);
		
		// Sets the default vector
		defCommunity.add(dataRW);
		defCommunity.add(dataRO);

		// Sets the default community on the current runtime database
		if(runtimeDb != null)
		{
	        runtimeDb.setCommunityTable(defCommunity);
			runtimeDb.setStsSaveTable("community", defCommunity);
			runtimeDb.saveRuntimeSts();
		}
	}
	
	// Send method (overwrites the traditional send method)
	public void send(SnmpPDU newPdu) throws SnmpException
	{
        // Build an object list for the tracing  
        StringBuffer objects = new StringBuffer("");

		// Obtains the message contents
		Vector varBinds = newPdu.getVariableBindings();
		// Builds "label:value " pairs, using the MIB label when the interpreter knows the OID and
		// the numeric OID otherwise; the list is built even when tracing is off.
		if((varBinds != null) && (varBinds.size() > 0))
		{
			// Get the list of objects from the binding list
			int size = varBinds.size();
			for(int i = 0; i < size; i++)
			{
				SnmpVarBind varBind = (SnmpVarBind) varBinds.get(i);
				MibNode node = interpreter.getMibNode(varBind.getObjectID());
				objects.append((node != null) ? node.getLabel() : String.valueOf(varBind.getObjectID()))
					   .append(":")
					   .append(varBind.getVariable().getVarObject())
					   .append(" ");
			}
		}
		
		// Trace the message information sent
		if(TRACE_MID <= traceLevel)
		{
			cx_logging.logMsg(8,
							  CMP_NAME,
							  cx_message.generateMsg(50026, 
													 4,
													 newPdu.getAddress().getHostName(),
													 String.valueOf(newPdu.getErrstat()),
													 objects.toString()));
		}
		
		// Invoke base class send method
		super.send(newPdu);
	}
	
	// Encrypt methods
	static String encrypt(String plainTxt)
	{
		String retVal = plainTxt;
		// With no encrypter or key the text is returned unchanged, and on an EncryptionException
		// the plain text is also returned, after an optional log entry.
		if((encrypter != null) && (encryptionKey != null))
		{			
			// Encrypts the plain text (community string)
			try
			{
				retVal = encrypter.encrypt(plainTxt, encryptionKey);
			}
			catch(EncryptionException except)
			{
				if(TRACE_MESSAGE <= traceLevel)
			    {
				    cx_logging.logMsg(8,
									  CMP_NAME,
									  cx_message.generateMsg(50050, 
									   						 5,
															 except.toString()));
				}
			}
		}
		
		// Return the encrypted string
		return retVal;
	}
	
	// Decrypt methods
	static String decrypt(String encryptedTxt)
	{
		String retVal = encryptedTxt;
		// Mirrors encrypt: without an encrypter or key, or on a decryption failure, the input
		// string comes back unchanged.
		if((encrypter != null) && (encryptionKey != null))
		{			
			// Decrypts the encrypted text (community string)
			try
			{
				retVal = encrypter.decrypt(encryptedTxt, encryptionKey);
			}
			catch(EncryptionException except)
			{
				if(TRACE_MESSAGE <= traceLevel)
			    {
				    cx_logging.logMsg(8,
									  CMP_NAME,
									  cx_message.generateMsg(50051, 
									   						 5,
															 except.toString()));
				}
			}
		}
		
		// Return the decrypted string
		return retVal;
	}
	
	// Add the via CORBA service interface
	private void addService()
	{
		// Obtains the service name to be added
		String serviceName = System.getProperty(sysServiceName);
		
		// Checks if a service name was defined
		if((serviceName != null) && !(serviceName.equals("")))
		{
			// Creates the new service with the specified name
			corbaService = new CWSnmpCorbaService(serviceName);
			
			// Additional service object daemon thread
			Thread snmpCorbaThread = new Thread(corbaService);
			
			// Starts the service object
			snmpCorbaThread.start();
		}
		else
		{
			// Error service name was not defined 
			cx_logging.logMsg(SUBSYS_TYPE, 
							  CMP_NAME, 
							  cx_message.generateMsg(50085, 7, serviceName));
	
			// A missing or empty service.name property ends the process with the message number as
			// exit status.
			System.exit(50085);
		}
	}

	// Shutdown the agent - finish all remaining threads
    public void shutdownSnmpAgent()
	{	
        // Trace the cmicro shutdown notify
        if(TRACE_MESSAGE <= traceLevel)
        {
	        cx_logging.logMsg(8,
							  CMP_NAME,
							  cx_message.generateMsg(50057, 
													 5));
        }
	
		// corbaService is only non-null after addService succeeded, and start-up exits without it,
		// so a running agent always has one here.
		corbaService.cleanupService();

		// cleanup all common Valredor objects
		cx_context = null;
		cx_logging = null;
		cx_message = null;
		cx_config = null;

		// cleanup all properties
		interpreter = null;
		runtimeDb = null;
		icsMapper = null;
		trapService = null;
		corbaService = null;
		serverAccess = null;
		handler = null;
		encrypter = null;

		// garbage collect
		System.gc();
		
		// Kill the agent
        System.exit(0);
	}

	// Main method
    public static void main(String[] args)
    {
    	CWSnmpAgent agent = null;
        
    	try
        {
        	agent = new CWSnmpAgent(args);
			// restartSnmpAgent is inherited from the toolkit base class and is called only after
			// the constructor has finished all set-up.
			agent.restartSnmpAgent();
        }
        catch(AgentSnmpException se)
        {
            // Construction failures such as a port bind error reach here and end the process with
            // status 1.
            System.err.println("Unable to start Crossworld SNMP Agent.\n");
            agent = null;
            System.exit(1);
        }
        catch(AgentRuntimeException re)
        {
            System.err.println("Unable to create session for Crossworld SNMP Agent.");
            agent = null;
            System.exit(1);
        }
        
   }
   
}
