/*
 * Tests a running integration server over CORBA from the client side. It binds the server engine
 * and a connector agent by name, then gets the connector controller, connector agent, status and
 * statistics objects. Numbered test cases drive state changes, application-session commands,
 * configuration properties and the domain state manager. main turns flags into static fields, and
 * the constructor either runs cases 1 to 11 in a fixed order or reads case numbers from standard
 * input. getInterfacesTest fills the remote handles once, and every case above 1 relies on them.
 * Each case returns a boolean that passed or failed tallies.
 */
package Quanorio.Ci;

import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.CxContext;
import PrineVel.Exceptions.CorbaActiveObjException;
import PrineVel.SystemManagement.SystemManagementUtil;

import PrideTia.AgentSubInfo;
import PrideTia.ConnectorPropsDef;
import PrideTia.ICollaboration;
import PrideTia.ICollaborationOperations;
import PrideTia.IConnAgent;
import PrideTia.IConnAgentApplicationSession;
import PrideTia.IConnAgentApplicationSessionOperations;
import PrideTia.IConnAgentHelper;
import PrideTia.IConnAgentOperations;
import PrideTia.IConnBOStatistics;
import PrideTia.IConnBOStatisticsOperations;
import PrideTia.IConnControllerApplicationSession;
import PrideTia.IConnControllerApplicationSessionOperations;
import PrideTia.IConnStatistics;
import PrideTia.IConnStatisticsOperations;
import PrideTia.IConnStatus;
import PrideTia.IConnStatusOperations;
import PrideTia.IConnector;
import PrideTia.IConnectorAgent;
import PrideTia.IConnectorAgentOperations;
import PrideTia.IConnectorOperations;
import PrideTia.ICwServerException;
import PrideTia.ICxServerError;
import PrideTia.IDomainMemberDef;
import PrideTia.IDomainStateCallback;
import PrideTia.IDomainStateCallbackHelper;
import PrideTia.IDomainStateListenerDef;
import PrideTia.IDomainStateListenerEventDef;
import PrideTia.IDomainStateManager;
import PrideTia.IDomainStateManagerOperations;
import PrideTia.IEngine;
import PrideTia.IEngineHelper;
import PrideTia.IEngineOperations;
import PrideTia.INoRuntimeUpdateException;
import PrideTia.IReposBusObjReference;
import PrideTia.IReposBusObjReferenceOperations;
import PrideTia.IReposCollaboration;
import PrideTia.IReposCollaborationTemplateOperations;
import PrideTia.IReposConnector;
import PrideTia.IReposConnectorOperations;
import PrideTia.IReposSession;
import PrideTia.IReposSessionOperations;

import Server.OrbObjActivator;

import com.ibm.mq.MQC;
import com.ibm.mq.MQEnvironment;
import com.ibm.mq.MQQueue;
import com.ibm.mq.MQQueueManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.omg.CORBA.IntHolder;
import org.omg.CORBA.SystemException;

/**
 * Client-side tests of the connector, agent, statistics and domain state interfaces.
 */
public class TestConnectorInterfaces 
{

    public static final String copyrights1 =
        "Licensed Material - Property of Example Corp. " +
        "Example Integration Adapters. " +
        "(C) Copyright Example Corp. - All Rights Reserved.";
    
    public static final String copyrights =
        "Licensed Material - Property of Example Corp. " +
        "Example Servers. " +
        "(C) Copyright Example Corp. - All Rights Reserved.";

    /**
     * agentName is joined to iXEndName to bind the agent, upper-cased into the queue name, and
     * used as the member name for domain state lookups of type 3; the -a flag replaces it.
     */
    public static String agentName = "Loopback1Connector";
    /**
     * Connector name that the engine is asked for when filling the connector field; it is also the
     * controller member name in the domain state tests. The -n flag replaces it.
     */
    public static String appEndName = "Loopback1Connector";
    public static String agent1Name = "Loopback2Connector";
    /**
     * Second connector name, fetched into connector1 by getConnector; no command-line flag changes
     * it.
     */
    public static String appEnd1Name = "Loopback2Connector";
    /**
     * Server name used as the engine's bind name, as the prefix of the agent's bind name and as
     * the last part of the queue name; the -s flag replaces it.
     */
    public static String iXEndName = "ValreDor";
    /**
     * Business object used for the BO statistics lookup and for posting and cancelling
     * subscriptions; the -b flag replaces it.
     */
    public static String BOName = "GenEmployee";
    /**
     * Collaboration that the enable, disable and domain state tests look up through the engine.
     */
    private static String collabName  = "PingPongCollaboration";
    /**
     * Template from which collabDomainTest creates its temporary collaboration.
     */
    private static String collabTemplateName  = "PingPong";
    /**
     * Queue manager name and host used by connectorMQListenerSuspend; -q and -h replace them.
     */
    private static String qmanagerName = "Valredor.queue.manager";
    private static String qmanagerHost = "qmhost.example";
    /**
     * Copied into the MQ environment only when nonzero, so at 0 the library's own port setting is
     * left alone.
     */
    private static int port = 0;
    /**
     * Set by -r; the constructor then runs the fixed script instead of the prompt loop.
     */
    public static boolean runTests = false;
    /**
     * main sets this to true before parsing, and -r clears it again, so interactive mode is the
     * default.
     */
    public static boolean runTestsInteractively = false;
    /**
     * Gates print and makes startTest end its line; main forces it back to true whenever -r is
     * absent.
     */
    public static boolean verbose = true;
    /**
     * Set at the start of getInterfacesTest even when binding then fails, so getInterfaces
     * attempts the bind at most once per instance.
     */
    public boolean gotInterfaces = false;

    /**
     * Running tallies bumped by passed and failed and printed at the end of the scripted run.
     */
    int numPassed = 0;
    int numFailed = 0;
    /**
     * Reader over standard input, created by the interactive loop; readLine closes it after an I/O
     * error.
     */
    private BufferedReader in;
    
    /**
     * Engine handle from getServer; connectors, collaborations, the domain state manager and
     * repository sessions are all obtained through it.
     */
    private IEngine serverEngine;
    /**
     * Agent bound directly by its CORBA name rather than through the engine, so it can exist even
     * when the engine lookups fail.
     */
    private IConnAgent agent;
    private IConnStatus connStatus;
    private IConnStatistics connStatistics;
    private IConnBOStatistics connBOStatistics;
    /**
     * Agent-side objects of the two connectors, filled by getConnectorAgent from connector and
     * connector1.
     */
    private IConnectorAgent connectorAgent;
    private IConnectorAgent connectorAgent1;
    private IConnector connector; // for appEndName - Loopback1Connector
    private IConnector connector1;// for the appEnd1Name - Loopback2Connector
    /**
     * Application sessions are created lazily on first command and then reused for every later
     * command.
     */
    private IConnControllerApplicationSession controllerSession;
    private IConnAgentApplicationSession agentSession;

    public static void main(String[] args)
    {
	runTestsInteractively = true;
	if (args != null)
        {
        	// Each argument is a dash, one option letter and, for the name options, the value
        	// attached with no space; for example -nMyConnector sets appEndName to MyConnector.
        	for(int i=0; i<args.length; i++) {
		    if (args[i].charAt(0) == '-') {
			switch (args[i].charAt(1)) {
			case 'n': // connector name
			    appEndName = args[i].substring(2);
			    break;
                case 's': // server name
			    iXEndName = args[i].substring(2);
			    break;
                case 'a': // agent name
			    agentName = args[i].substring(2);
			    break;
			case 'b': // BO name
			    BOName = args[i].substring(2);
			    break;
			case 'h': // queue manager host name
			    qmanagerHost = args[i].substring(2);
			    break;
			case 'q': // queue manager name
			    qmanagerName = args[i].substring(2);
			    break;
			// Only the second character is examined, so -runtests from the usage text matches here
			// just as -r does.
			case 'r': // run tests
			    runTests = true;
			    runTestsInteractively = false;
			    break;
			// As with -r, anything after the letter is ignored, so -verbose is accepted.
			case 'v': 
			    verbose = true;
			    break;
			// An unknown option letter prints the usage line and ends the process with status 1.
			default:
			    TestConnectorInterfaces.usage();
			    System.exit(1);
			}
		    } else {
			// An argument without a leading dash is rejected the same way.
			TestConnectorInterfaces.usage();
			System.exit(1);
		    }
		}
	}

	// verbose must always be true without -r
	if (!runTests) {
	    verbose = true;
	}

	// All the work happens in the constructor; the instance is not kept.
	new TestConnectorInterfaces();
    }

    /**
     * Guard used by runTestCase for every case above 1; because gotInterfaces is set even on
     * failure, a failed bind is not retried here.
     */
    void getInterfaces()
    {
	if (!gotInterfaces) {
	    getInterfacesTest();
	}
    }

    static void usage()
    {
	System.out.println(
              "\nTestConnectorInterfaces [-nCONNECTOR_NAME] [-sSERVER_NAME] [-aAGENT_NAME] " +
	      "[-bBUSOBJ_NAME] [-runtests] [-verbose]");
    }

    /**
     * Prompt printed before each read and again after a line that is not a number.
     */
    static void usageKeys()
    {
	System.out.println("Enter test case number ('q' to quit):");
    }
    
    /**
     * Sets up the ORB with no arguments and binds the agent by name; a CORBA SystemException is
     * printed and turns into false, and agent keeps its previous value.
     */
    boolean getAgent()
    {
	boolean gotAgent = false;
	String[] args = null; // used at times to replace (String[] args in main)
	try {
	    CxCorbaConfig.setOrb(null,args);
	    // The agent is bound by server name, agent name and "Agent". With the defaults this gives
	    // "ValreDorLoopback1ConnectorAgent".
	    agent = (IConnAgent) CxCorbaConfig.cxBind(iXEndName + 
		    agentName + "Agent", IConnAgentHelper.class);
	    gotAgent = true;
	    print("got IConnAgent interface for " + iXEndName + agentName);
	} catch(SystemException e) {
	    print(e.toString());
	}
	
	return gotAgent;
    }

    /**
     * Asks the already bound engine for the appEndName connector; an ICxServerError is reported as
     * the controller probably not running and gives false.
     */
    boolean getController()
    {
	boolean gotController = false;
	try {
	    connector = ((IEngineOperations) serverEngine).IgetConnector(appEndName);
	    gotController = true;
	    print("got IConnector interface for " + appEndName);
	} catch (ICxServerError e2) {
	    print(e2.toString());
	    print("No response from controller " + appEndName + 
		". It is probably not running yet.");
	}
	return gotController;
    }

    /**
     * Binds the agent if needed, then requests the application session only while none is cached.
     * A failed request leaves agentSession null, so the next call tries again. The result is true
     * whenever both agent and session are present, including on reuse.
     */
    boolean getAgentApplSession()
    {
	boolean gotAgentAppl = false;

	if (agent == null) {
	    if (!getAgent()) {
		return gotAgentAppl;
	    }
	}
	if ( (agent != null) && (agentSession == null) ) {
	    try {
		agentSession = ((IConnAgentOperations) agent).IgetApplicationSession();
		gotAgentAppl = true;
	    } catch (SystemException e) {
		print(e.toString());
		print("Couldn't get ConnAgentApplicationSession.");
	    }
	}
	if ((agent != null) && (agentSession != null)) {
	    gotAgentAppl = true;
	}
	return gotAgentAppl;
    } // getAgentApplSession

    /**
     * Runs one command synchronously in the agent's application session and returns its reply
     * text. It returns null when there is no session or when the call throws any exception.
     */
    String executeAgentApplCmd(String cmd)
    {
	String result = null;
	getAgentApplSession();
	if (agentSession != null) {
	    try {
		result = ((IConnAgentApplicationSessionOperations) agentSession).IexecuteCommand(cmd);
	    } catch (Exception e) {
		print(e.toString());
		print("Couldn't execute agent application command.");
	    }
	}
	return result;
    } // executeAgentApplCmd

    /**
     * Issues a command without waiting for its reply; the reply is collected later with
     * recvAgentApplCmdResult, as connAgentControllerExecuteApplCmdTest does on the controller
     * side.
     */
    void sendAgentApplCmd(String cmd)
    {
	getAgentApplSession();
	if (agentSession != null) {
	    try {
		((IConnAgentApplicationSessionOperations) agentSession).IsendCommand(cmd);
	    } catch (Exception e) {
		print(e.toString());
		print("Couldn't execute agent application command.");
	    }
	} else {
	    print("Couldn't execute agent application command - No agentSession");
	}
    } // sendAgentApplCmd

    /**
     * Blocking form: passes true as the wait flag.
     */
    String recvAgentApplCmdResult()
    {
	return recvAgentApplCmdResult (true);
    }

    /**
     * Passes the wait flag straight to IrecvCommandResult; null comes back when there is no
     * session or the call fails.
     */
    String recvAgentApplCmdResult(boolean wait)
    {
	String result = null;

	getAgentApplSession();
	if (agentSession != null) {
	    try {
		result = ((IConnAgentApplicationSessionOperations) agentSession).IrecvCommandResult(wait);
	    } catch (Exception e) {
		print(e.toString());
		print("Couldn't get agent application command result.");
	    }
	}
	return result;
    } // recvAgentApplCmdResult

    /**
     * Controller counterpart of getAgentApplSession. It fetches the connector through the engine
     * only when the connector field is still null, and caches controllerSession after the first
     * success.
     */
    boolean getControllerApplSession()
    {
	boolean gotControllerAppl = false;

	if (connector == null) {
	    if (!getController()) {
		return gotControllerAppl;
	    }
	}
	if ( (connector != null) && (controllerSession == null) ) {
	    try {
		controllerSession = ((IConnectorOperations) connector).IgetApplicationSession();
		gotControllerAppl = true;
	    } catch (SystemException e) {
		print(e.toString());
		print("Couldn't get ConnControllerApplicationSession.");
	    }
	}
	if ((connector != null) && (controllerSession != null)) {
	    gotControllerAppl = true;
	}
	return gotControllerAppl;
    } // getControllerApplSession

    /**
     * Synchronous command on the controller's application session; null on failure, as on the
     * agent side.
     */
    String executeControllerApplCmd(String cmd)
    {
	String result = null;
	getControllerApplSession();

	if (controllerSession != null) {
	    try {
		result = ((IConnControllerApplicationSessionOperations) controllerSession).IexecuteCommand(cmd);
	    } catch (Exception e) {
		print(e.toString());
		print("Couldn't execute controller application command.");
	    }
	}
	return result;
    } // executeControllerApplCmd

    /**
     * Sends a controller command without waiting; pair it with recvControllerApplCmdResult.
     */
    void sendControllerApplCmd(String cmd)
    {
	getControllerApplSession();
	if (controllerSession != null) {
	    try {
		((IConnControllerApplicationSessionOperations) controllerSession).IsendCommand(cmd);
	    } catch (Exception e) {
		print(e.toString());
		print("Couldn't execute controller application command.");
	    }
	} else {
	    print("Couldn't execute controller application command - No controllerSession");
	}
    } // sendControllerApplCmd

    String recvControllerApplCmdResult()
    {
	return recvControllerApplCmdResult (true);
    }

    /**
     * Reads the reply of an earlier sendControllerApplCmd, blocking or not according to wait.
     */
    String recvControllerApplCmdResult(boolean wait)
    {
	String result = null;

	getControllerApplSession();
	if (controllerSession != null) {
	    try {
		result = ((IConnControllerApplicationSessionOperations) controllerSession).IrecvCommandResult(wait);
	    } catch (Exception e) {
		print(e.toString());
		print("Couldn't get controller application command result.");
	    }
	}
	return result;
    } // recvControllerApplCmdResult

    /**
     * Sets up the ORB and binds the engine under iXEndName. Failures go to standard error, not
     * through print, so they show even when verbose is off.
     */
    boolean getServer()
    {
	boolean gotServer = false;
	print("got IEngine interface for " + iXEndName);

	String[] args = null; // used at times to replace (String[] args in main)
	try {
	    CxCorbaConfig.setOrb(null,args);
	    serverEngine = (IEngine) CxCorbaConfig.cxBind(iXEndName, IEngineHelper.class);
	    gotServer = true;
	    print("got IEngine interface for " + iXEndName);
	} catch(SystemException e) {
	    System.err.println(e);
	}
	return gotServer;
    }

    /**
     * Fetches both connectors in turn. An ICxServerError on the second leaves connector set and
     * connector1 unchanged, and the error reaches the caller.
     */
    void getConnector() throws ICxServerError
    {
	connector = ((IEngineOperations) serverEngine).IgetConnector(appEndName);
	print("got IConnector interface for " + appEndName);
	connector1 = ((IEngineOperations)serverEngine).IgetConnector(appEnd1Name);
	print("Got IConnectorInface for " + appEnd1Name);
    }

    /**
     * Needs both connector fields filled by getConnector first.
     */
    void getConnectorAgent() throws ICxServerError
    {
	connectorAgent = ((IConnectorOperations) connector).IgetConnectorAgent();
	print("got IConnectorAgent interface");

	connectorAgent1 = ((IConnectorOperations) connector1).IgetConnectorAgent();
	print("got IConnectorAgent interface");
    }

    /**
     * Thin aliases kept so getInterfacesTest reads as a list of get steps.
     */
    boolean getConnAgent()
    {
	return getAgent();
    }

    boolean getConnController()
    {
	return getController();
    }

    /**
     * Statistics for BOName at the fixed version 1.0.0.
     */
    void getConnBOStatistics() throws ICxServerError
    {
	connBOStatistics = ((IConnectorOperations) connector).IgetBOStatistics(
	       BOName, "1.0.0");
	print("got IConnBOStatistics interface");
    }

    void getConnStatistics() throws ICxServerError
    {
	connStatistics = ((IConnectorOperations) connector).IgetStatistics();
	print("got IConnStatistics interface");
    }

    void getConnStatus() throws ICxServerError
    {
	connStatus = ((IConnectorOperations) connector).IgetStatus();
	print("got IConnStatus interface");
    }
    /**
     * Binds everything in dependency order: first the engine, then the connector objects derived
     * from it, and last the directly bound agent. The first failing step ends the method with
     * false, and the fields for later steps stay as they were.
     */
    boolean getInterfacesTest()
    {
	boolean rc = true;

	// Set before any bind so that getInterfaces does not repeat this work; only case 1 or the
	// start of interactive mode calls it again.
	gotInterfaces = true;
    
	if (!getServer()) {
	    rc = false;
	    return rc;
	}

	try {
	    getConnector();
	    getConnectorAgent();
	    getConnBOStatistics();
	    getConnStatistics();
	    getConnStatus();
	} catch (SystemException e) {
	    rc = false;
	    System.err.println(e);
	    System.err.println("No response from server " + iXEndName +
		   ". It is probably not running yet.");
	    return rc;
	} catch (ICxServerError e1) {
	    rc = false;
	    print("Server error: " + e1.IerrorMessage);
	    return rc;
	}

	if (!getConnAgent()) {
	    rc = false;
	    return rc;
	}
	return rc;
    } // getInterfacesTest

    boolean connectorIactivate()
    {
	boolean rc = true;
	print("connectorIactivate");
	try {
	    ((IConnectorOperations) connector).Iactivate();
	} catch (Exception e) {
	    rc = false;
	    print("Exception text: " + e.toString());
	}
	return rc;
    }

    // Stops, starts and pauses the connector and checks the controller and agent
    // status after each step (4 = started, 6 = stopped, 8 = paused)
    boolean connectorStatetransitionTest()
    {
	// Initial values only show up in the start and pause failure messages, if those fail before
	// any status is read.
	boolean rc = true;
	int controllerStatus = 4;
	int agentStatus = 4;
	
	print("connectorStatetransitionTest");
	try {
	    print( " Attempting Stop ");
	    ((IConnectorOperations) connector).IStop();
	}catch (ICwServerException icwe)
	  {
	    print("Stop Failed");
	    rc = false;
	    return rc;
	  }
	 try {
	       // The state is read only once after the stop, so the 10 second wait is what gives both
	       // sides time to reach the stopped state.
	       Thread.sleep(10000);
	     }catch (InterruptedException intexp)
	 	{}
		 
	    try {
              // Reads the controller's status from connector and the agent's from connectorAgent;
              // both must report 6 to pass.
              controllerStatus = ((IConnStatusOperations )(((IConnectorOperations )connector).IgetStatus())).Status();
              agentStatus = ((IConnStatusOperations )(((IConnectorAgentOperations) connectorAgent).IgetStatus())).Status();
	    }catch (ICxServerError icwe)
	    {
	  	print("Attempt to Get Status failed ");
		rc = false;
		return rc;
	    }
     
	   if((controllerStatus != 6) ||
	      (agentStatus != 6))
	   {
	    print( "Stop of Connector Failed, Status of Conntroller status is : "+controllerStatus);
	    print( "Stop of Connector Failed, status of Agent is : "+agentStatus);
	    rc = false;
	    return rc;
	   } 

            print("Stop Succeeded");

	    try
	    {
               print("Attempting Start");
               ((IConnectorOperations) connector).IStart();
            }catch(ICwServerException icwe)
	    {
	      print( "Start Failed, Status of Controller is : "+controllerStatus);
 	      rc = false;
	      return rc;
	    }
            
            try {
	       Thread.sleep(10000);
	     }catch (InterruptedException intexp) {}

	      try {
	       controllerStatus = ((IConnStatusOperations )(((IConnectorOperations )connector).IgetStatus())).Status();
              agentStatus = ((IConnStatusOperations )(((IConnectorAgentOperations) connectorAgent).IgetStatus())).Status();
	      }catch (ICxServerError icwe)
	      {
	  	print("Attempt to Get Status failed ");
		rc = false;
	        return rc;
	      }

	    // After the start both must report 4, again after a 10 second wait.
	    if((agentStatus != 4)||
	    (controllerStatus != 4))     
	    {
		print( "Start Failed, Status of Controller is : "+controllerStatus);
		print( "Start Failed, Status of Agent is : "+agentStatus);
		rc = false;
		return rc;
	     }
            
	     print("Start Succeeded");
	 
	    try
	    {
		print("Attempting Pause");
		((IConnectorOperations) connector).IPause();
               
            }catch(ICwServerException icwe)
	      {
		print( "Pause Failed Status of Controller is : "+controllerStatus);
  		rc = false;
		return rc;
	      }

	    
              try {
	       // Only a 1 second wait before checking that both sides report 8.
	       Thread.sleep(1000);
	     }catch (InterruptedException intexp) {}

	    try {
              controllerStatus = ((IConnStatusOperations )(((IConnectorOperations )connector).IgetStatus())).Status();
              agentStatus = ((IConnStatusOperations )(((IConnectorAgentOperations) connectorAgent).IgetStatus())).Status();
	     }catch (ICxServerError icwe)
	     {
	        print("Attempt to Get Status failed ");
		rc = false;
		return rc;
	     }
	
	    if((agentStatus != 8)||
	      (controllerStatus != 8))
	    {
	        print( "Pause Failed, Status of Controller is : "+controllerStatus);
		print( "Pause Failed, Status of Agent is : "+agentStatus);
		rc = false;
		return rc;
	    }
		
	      print("Pause Succeeded");
		
	   // Restarts the connector so that later cases find it running; only an exception from this
	   // start fails the test.
	   try
	   {
	      ((IConnectorOperations) connector).IStart();
	    }catch(ICwServerException icwe)
	     {
		print("Start Failed");
		rc = false;
		return rc;
	     }
	    
	     return rc;
	}

	// Pauses the connector and expects the agent's poll to fail (-1),
	// then starts the connector again
	boolean connectorPausePollingTest()
	{
	    // Starts out failing; only a -1 result from the poll below turns it into a pass.
	    boolean rc = false;

		try
		{
		    ((IConnectorOperations) connector).IPause();
		}catch(ICwServerException icwe)
		 {
		    print("Connector Pause Failed");
		    rc = false;
		    return rc;
		 }
	     // Polls through the directly bound agent while the connector is paused.
	     int retCode = ((IConnAgentOperations) agent).IPoll();
	
	     if(retCode == -1)
	     {
		 print("Connector Poll Failed");
		 rc = true;
	     }else
	       {
	          print("Connector Poll Returned : "+retCode);
		  rc = false;
	       }

	       // Restarts the connector whatever the poll result; a failed start is only printed and
	       // does not change rc.
	       try{
		        ((IConnectorOperations) connector).IStart();
	          }catch(ICwServerException icwe)
	            {
		        print("Start Failed");
		         
	             }
	 	      
	         return rc;
	}

	// Deactivates the collaboration and checks the agent's subscription entries
	boolean connectorCollabDisableTransition()
	{
	        boolean rc = true;
		ICollaboration  aCollab;
		aCollab = null;
		String collabBoName  = "GenEmployee";
		
		// The start is attempted so the test begins from a running connector; a failure is printed
		// but the test carries on.
		try
		  {
		    ((IConnectorOperations) connector).IStart();
		  }catch(ICwServerException icwe)
		    {
		      print("Start Failed");
		    }

		   try{
			aCollab = ((IEngineOperations) serverEngine).IgetCollaboration(collabName );
		    }catch(Exception e)
	            {
		      print(" Could not get a Handle to the Collaboration");
		      rc = false;
		      return rc;
	            }

		try{
		    print("Attempting to Deactivate ");
		    ((ICollaborationOperations)aCollab).Ideactivate();
		  }catch(ICxServerError ie)
			{
			   print(" Could not Deactivate the Collaboration ");
			   rc = false;
			   return rc;
			}
		try
		{
			 print("Sleeping for 1000msec");
                          Thread.sleep(1000);
 		}catch ( InterruptedException inte) 
		{}
		
			
		// Example: a subscription with boname GenEmployee makes rc false, while one with boname
		// Customer leaves rc true. The compareTo check is case-sensitive, so genemployee would not
		// count.
		AgentSubInfo allSubs[] = ((IConnAgentOperations) agent).IgetAllSubscriptions();
		if(allSubs != null && allSubs.length > 0)
		  {
		        for(int i = 0;i < allSubs.length ; i++)
		         {
			    print("Getting all Agent Subscriptions");
			    AgentSubInfo anEntry = allSubs[i];
			    print("Agent subscribes to BusinessObject: "+ anEntry.boname +" Verb: "+ anEntry.verb );
			    if(anEntry.boname.compareTo(collabBoName) == 0)
			        rc = false;
			  }
		  }else if (allSubs.length == 0) {
				print(" NO Subscriptions");
			      rc = true;
		  }else  {
				print(" Sub Length is : "+allSubs.length);
				rc = false;
		  }

		print("Returning rc: "+ rc);
	  
	return rc;

 	}//End Of Collab Disable Test

    // Activates the collaboration and checks that the agent subscribes to its business object
    boolean connectorCollabEnableTransition()
    {
       	// Passes only when at least one subscription names the collaboration's business object,
       	// compared ignoring case; an empty list fails.
       	boolean rc = true;
	ICollaboration  aCollab;
	aCollab = null;
	String collabBoName  = "GenEmployee";
	boolean subFound=false;

	try
	{
	   ((IConnectorOperations)connector).IStart();
	}catch(ICwServerException icwe)
	  {
	      print("Start Failed");
	  }
 	 try{
	        aCollab = ((IEngineOperations) serverEngine).IgetCollaboration(collabName);
	    }catch(Exception e)
	    {
		print(" Could not get a Handle to the Collaboration");
		rc = false;
		return rc;
	    }

	try{
		print("Attempting to Activate ");
		((ICollaborationOperations)aCollab).Iactivate();
	   }catch(ICxServerError ie)
		{
		print(" Could not Deactivate the Collaboration ");
		rc = false;
		return rc;
		}
	try
	{
           print("Sleeping for 1000msec");
	   Thread.sleep(1000);
 	}catch ( InterruptedException inte) 
	{}
	
	// Example: entries with boname Customer and genemployee set subFound true through the second
	// entry, so rc is true.
	AgentSubInfo allSubs[] = ((IConnAgentOperations) agent).IgetAllSubscriptions();
	if(allSubs != null && allSubs.length > 0)
      	  {
	    for(int i = 0;i < allSubs.length ; i++)
		{
		   print("Getting all Agent Subscriptions");
		   AgentSubInfo anEntry = allSubs[i];
		   if(anEntry.boname.equalsIgnoreCase(collabBoName))
		   {
		      subFound=true;
		      print("Agent subscribes to BusinessObject: "+ anEntry.boname +" Verb: "+ anEntry.verb );
	            }
		}
		if(subFound){rc = true;}
		else {rc = false;}
	   }else if (allSubs.length == 0) {
			print(" NO Subscriptions");
			rc =  false; 
		  }else  {
			print(" Sub Length is : "+allSubs.length);
				rc = false;
		  }
		 print("Returning :"+ rc );

return rc;

 	
}//End Of Collab Enable Test


	// Pauses the connector, activates the agent, polls it and checks
	// that the agent's queue depth grew by one
     boolean connectorMQListenerSuspend()
     {
           // Checks that polling the agent while the connector is paused adds exactly one message
           // to the agent's queue. It pauses the connector, activates the agent, records the queue
           // depth, polls, and reads the depth again.
           boolean rc = true;
	   
	    // The queue name is built from the upper-cased agent name and the server name. With the
	    // defaults it is "AP/" + "LOOPBACK1CONNECTOR" + "/" + "ValreDor", which gives
	    // "AP/LOOPBACK1CONNECTOR/ValreDor".
	    String qName = "AP/" + agentName.toUpperCase() + "/" +iXEndName;
            // MQEnvironment fields are static, so these host, port and channel settings apply to
            // every queue manager connection opened later in the process.
            MQEnvironment.hostname = qmanagerHost;
            if(port != 0)
	          MQEnvironment.port = port;

            MQEnvironment.channel = "CHANNEL1";
	    int openOptions, originalDepth=0, currentDepth=0;
	    
	    print("Connector Suspend in MQListener");
	    try
	    {
		((IConnectorOperations) connector).IPause();
            }catch(ICwServerException icwe)
	     {
		  print("Pause Failed");
	       }
	   
            try {
                  print("Sleeping for 1000msec");
 		  Thread.sleep(1000);
               }catch ( InterruptedException inte) 
	       {}
	    try
	    {
                 ((IConnAgentOperations) agent).Iactivate();
	    }catch (Exception ics)
	       {
		 print("Cannot Activate the Ageent");
		   rc = false;
		   return rc;
	       }
	   
	   MQQueueManager qMgr = null;
	   MQQueue aQueue = null;

	    try
	    {
		qMgr = new MQQueueManager(qmanagerName);
	    }catch (Exception e)
	     { 
	        rc = false;//Could not get a QueueManager
		qMgr = null;
	        return rc;
	     }
	   
	    try
	    {
		// Opening for inquiry only is enough to read the current depth without getting or putting
		// messages.
		openOptions = MQC.MQOO_INQUIRE;
		aQueue = qMgr.accessQueue(qName, openOptions,  qmanagerName, null, null);
            }catch (Exception e)
	       { 
		  try
		  {
		   qMgr.disconnect();
		  }catch (Exception mqe){}
		   rc = false;//Could not get Access to the Desired Queue
		   return rc;
	        }
	
	    try
	    {
		  originalDepth = aQueue.getCurrentDepth();
            }catch (Exception e)
	      { 
		 rc = false;//Could not get the Depth of the Queue
		 return rc;
		}
 
       
        // A -1 poll result ends the test before the second depth read.
        int retCode = ((IConnAgentOperations) agent).IPoll(); 
        if(retCode == -1)
	 {
	    print("Connector Poll Failed");
	     rc = false;
	      try
	      {
		  qMgr.disconnect();
		  }catch(Exception e1){}
	      return rc;
	  }
        
	// Round About Way to ensure that Agent Has effectively taken the Packet
         try 
	 {
 	       currentDepth = aQueue.getCurrentDepth();
        }catch (Exception e)
	 { 
	    rc = false;
	    try
	    {
	       qMgr.disconnect();
	    }catch (Exception mqqe){}
	    return rc;
         }
	
          // Example: with an original depth of 3 the test passes only when the depth is now 4; 3
          // or 5 both fail.
          if(currentDepth == originalDepth+1) 
	  {
	    print(" Depths are Consistent " + "OriginalDepth : "+originalDepth +"Current Depth : "+currentDepth);
	    rc = true;
	   }else
	    {
	      print(" Depths are not Consistent " + "OriginalDepth : "+originalDepth +"Current Depth : "+currentDepth);
 	      rc = false;
	  
	    }

	 aQueue = null;
	 qMgr = null;
	 return rc;

	}

    /**
     * This and the following wrappers call one remote operation each, print any exception, and
     * return false only when it throws.
     */
    boolean connectorIdeactivate()
    {
	boolean rc = true;
	print("connectorIdeactivate");
	try {
	    ((IConnectorOperations) connector).Ideactivate();
	} catch (Exception e) {
	    rc = false;
	    print("Exception text: " + e.toString());
	}
	return rc;
    }
    
    boolean connectorAgentIactivate()
    {
	boolean rc = true;
	print("connectorAgentIactivate");
	try {
	    ((IConnectorAgentOperations) connectorAgent).Iactivate();
	} catch (Exception e) {
	    rc = false;
	    print("Exception text: " + e.toString());
	}
	return rc;
    }

    boolean connectorAgentIdeactivate()
    {
	boolean rc = true;
	print("connectorAgentIdeactivate");
	try {
	    ((IConnectorAgentOperations) connectorAgent).Ideactivate();
	} catch (Exception e) {
	    rc = false;
	    print("Exception text: " + e.toString());
	}
	return rc;
    }

    boolean connectorAgentIsuspend()
    {
	boolean rc = true;
	print("connectorAgentIsuspend");
	try {
	    ((IConnectorAgentOperations) connectorAgent).Isuspend();
	} catch (Exception e) {
	    rc = false;
	    print("Exception text: " + e.toString());
	}
	return rc;
    }

    boolean connectorAgentIresume()
    {
	boolean rc = true;
	print("connectorAgentIresume");
	try {
	    ((IConnectorAgentOperations) connectorAgent).Iresume();
	} catch (Exception e) {
	    rc = false;
	    print("Exception text: " + e.toString());
	}
	return rc;
    }

    /**
     * No result is returned; an exception is only printed.
     */
    void connectorAgentIterminate()
    {
	print("connectorAgentIterminate");
	try {
	    ((IConnectorAgentOperations) connectorAgent).Iterminate();
	} catch (Exception e) {
	    print("Exception text: " + e.toString());
	}
    }

    /**
     * Fetches a fresh status object each time so the value read is current. It passes only for 4,
     * 6 or 8, and any exception, including a missing connector, gives false.
     */
    boolean connStatusDump()
    {
	boolean rc = true;
	print("connStatusDump");
	try {
	    getConnStatus();
	    int status = ((IConnStatusOperations) connStatus).Status();
	    // 4 = started, 8 = paused, 6 = stopped
	    if ( (status != 4) &&
		 (status != 8) &&
		 (status != 6) ) {
		rc = false;
	    }
	    print("status: " + status);
	} catch (Exception e) {
	    rc = false;
	}
	return rc;
    }
    
    /**
     * Passes when every counter read is non-negative. currentConsumesPending is printed but not
     * checked, and any exception while reading gives false.
     */
    boolean connStatisticsDump()
    {
	boolean rc = true;
	print("connStatisticsDump");
	try {
	    long startTime = ((IConnStatisticsOperations) connStatistics).startTime();
	    long lastPingTime = ((IConnStatisticsOperations) connStatistics).lastPingTime();
	    long lastPingRespTime = ((IConnStatisticsOperations) connStatistics).lastPingRespTime();

	    int totalSubDevFromConnector =
		((IConnStatisticsOperations) connStatistics).totalSubDevFromConnector();
	    int totalSubDevToCollabs = ((IConnStatisticsOperations) connStatistics).totalSubDevToCollabs();
	    int totalMapExecutions = ((IConnStatisticsOperations) connStatistics).totalMapExecutions();
	    int totalMapFailures =
		((IConnStatisticsOperations) connStatistics).totalMapFailures();
	    int totalConsumes = ((IConnStatisticsOperations) connStatistics).totalConsumes();
	    int currentConsumesPending =
		((IConnStatisticsOperations) connStatistics).currentConsumesPending();
	    
	    print("startTime = " + startTime);
	    print("lastPingTime " + lastPingTime);
	    print("lastPingRespTime " + lastPingRespTime);
	    print("totalSubDevFromConnector " + totalSubDevFromConnector);
	    print("totalSubDevToCollabs " + totalSubDevToCollabs);
	    print("totalMapExecutions " + totalMapExecutions);
	    print("totalMapFailures " + totalMapFailures);
	    print("totalConsumes " + totalConsumes);
	    print("currentConsumesPending " + currentConsumesPending);

	    if ( (startTime < 0) ||
		 (lastPingTime < 0) ||
		 (lastPingRespTime < 0) ||
		 (totalSubDevFromConnector < 0) ||
		 (totalSubDevToCollabs < 0) ||
		 (totalMapExecutions < 0) ||
		 (totalMapFailures < 0) ||
		 (totalConsumes < 0) ) {
		rc = false;
	    }
	} catch (Exception e) {
	    rc = false;
	}

	return rc;
    }
    
    /**
     * Only prints the BO statistics; there is no pass or fail result.
     */
    void connBOStatisticsDump()
    {
	print("connBOStatisticsDump");
	print("name " + ((IConnBOStatisticsOperations) connBOStatistics).name());
	print("version " + ((IConnBOStatisticsOperations) connBOStatistics).version());
	print("totalSubscribers " +
	      ((IConnBOStatisticsOperations) connBOStatistics).totalSubscribers());
    }
    
    boolean connAgentIinitDone(int status)
    {
	boolean rc = true;
	print("connAgentIinitDone");
	try {
	    ((IConnAgentOperations) agent).IinitDone(status);
	} catch (Exception e) {
	    rc = false;
	    print("Exception text: " + e.toString());
	}
	return rc;
    }

    /**
     * Fails when the suspend call throws, or when after a 10 second wait the connector state is
     * not 8 or the application state is not 1; all three checks are made.
     */
    boolean connAgentIsuspend()
    {
	boolean rc = true;
	print("connAgentIsuspend");
	try {
	    ((IConnAgentOperations) agent).Isuspend();
	} catch (Exception e) {
	    rc = false;
	    print("Exception text: " + e.toString());
	}
	sleep(10000);
	// IntHolder objects receive the two out-parameters of IgetStatus; the zero start values are
	// overwritten by the call.
	IntHolder connState = new IntHolder(0);
	IntHolder appState = new IntHolder(0);
	((IConnAgentOperations) agent).IgetStatus(connState, appState);
	// 8 = paused
	if(connState.value != 8) {
	    rc = false;
	}
	if(appState.value != 1) {
	    rc = false;
	}
	
	return rc;
    }

    boolean connAgentIresume()
    {
	boolean rc = true;
	print("connAgentIresume");
	try {
	    ((IConnAgentOperations) agent).Iresume();
	} catch (Exception e) {
	    rc = false;
	    print("Exception text: " + e.toString());
	}
	return rc;
    }

    boolean connAgentIdeactivate()
    {
	boolean rc = true;
	print("connAgentIdeactivate");
	try {
	    ((IConnAgentOperations) agent).Ideactivate();
	} catch (Exception e) {
	    rc = false;
	    print("Exception text: " + e.toString());
	}
	return rc;
    }

    boolean connAgentIactivate()
    {
	boolean rc = true;
	print("connAgentIactivate");
	try {
	    ((IConnAgentOperations) agent).Iactivate();
	} catch (Exception e) {
	    rc = false;
	    print("Exception text: " + e.toString());
	}
	return rc;
    }

    void connAgentIterminate()
    {
	print("connAgentIterminate");
	try {
	    ((IConnAgentOperations) agent).Iterminate();
	} catch (Exception e) {
	    print("Exception text: " + e.toString());
	}
    }

    /**
     * Posts a subscription to BOName with verb Create and a third argument of 0.
     */
    boolean connAgentIpostNewSub()
    {
	boolean rc = true;
	print("connAgentIpostNewSub");
	try {
	    ((IConnAgentOperations) agent).IpostNewSub(BOName, "Create", 0);
	} catch (Exception e) {
	    rc = false;
	    print("Exception text: " + e.toString());
	}
	return rc;
    }

    /**
     * Cancels the subscription for BOName at version 1.0.0 and verb Create, undoing
     * connAgentIpostNewSub.
     */
    boolean connAgentIcancelSub()
    {
	boolean rc = true;
	print("connAgentIcancelSub");
	try {
	    ((IConnAgentOperations) agent).IcancelSub(BOName, "1.0.0", "Create");
	} catch (Exception e) {
	    rc = false;
	    print("Exception text: " + e.toString());
	}
	return rc;
    }

    /**
     * The && short-circuits, so the reactivate step runs only when the deactivate succeeded; the
     * same holds for every paired test below.
     */
    boolean actDeactInterfacesTest()
    {
	if ( (connectorIdeactivate() == true) &&
	     (connectorIactivate() == true) ) {
	    return true;
	} else {
	    return false;
	}
    }

    boolean pauseResumeInterfacesTest()
    {
	if ( (connectorAgentIsuspend() == true) &&
	     (connectorAgentIresume() == true) ) {
	    return true;
	} else {
	    return false;
	}
    }

    boolean actDeactAgentInterfacesTest()
    {
	if ( (connectorAgentIdeactivate() == true) &&
	     (connectorAgentIactivate() == true) ) {
	    return true;
	} else {
	    return false;
	}
    }

    boolean connStatusDumpInterfacesTest()
    {
	if (connStatusDump() == true) {
	    return true;
	} else {
	    return false;
	}
    }
    
    boolean connStatisticsDumpInterfacesTest()
    {
	if (connStatisticsDump() == true) {
	    return true;
	} else {
	    return false;
	}
    }

    /**
     * Calls IinitDone with 0, 1 and 2 in that order and stops at the first call that throws.
     */
    boolean connAgentInitDoneInterfacesTest()
    {
	if ( (connAgentIinitDone(0) == true) &&
	     (connAgentIinitDone(1) == true) &&
	     (connAgentIinitDone(2) == true)) {
	    return true;
	} else {
	    return false;
	}
    }

    boolean actDeactConnAgentInterfacesTest()
    {
	if ( (connAgentIdeactivate() == true) &&
	     (connAgentIactivate() == true) ) {
	    return true;
	} else {
	    return false;
	}
    }

    boolean pauseResumeConnAgentInterfacesTest()
    {
	if ( (connAgentIsuspend() == true) &&
	     (connAgentIresume() == true) ) {
	    return true;
	} else {
	    return false;
	}
    }

    boolean connAgentIpostcancelNewSubInterfacesTest()
    {
	if ( (connAgentIpostNewSub() == true) &&
	     (connAgentIcancelSub() == true) ) {
	    return true;
	} else {
	    return false;
	}
    }

    /**
     * Scripts the agent's application session. It creates a GenEmployee, triggers it as an event,
     * then accepts two requests and reads their LastName and ObjectEventId. Replies end in a
     * newline, so the expected values include it.
     */
    boolean connAgentExecuteApplCmdTest()
    {
	boolean rc = false;
	print("connAgentExecuteApplCmdTest");
	String result
	    = executeAgentApplCmd("version");
	System.out.println(result);
	result
	    = executeAgentApplCmd("mode sync 0");
	System.out.println(result);
	result
	    = executeAgentApplCmd("set bo1 [bo create GenEmployee Create FirstName \"John\" LastName \"Doe\" ObjectEventId \"Tc1345\"]");
	System.out.println(result);
	result
	    = executeAgentApplCmd("event trigger $bo1");
	System.out.println(result);
	result
	    = executeAgentApplCmd("request accept");
	System.out.println(result);
	String lastName1
	    = executeAgentApplCmd("bo getattr $request LastName");
	String oid1
	    = executeAgentApplCmd("bo getattr $request ObjectEventId");
	result
	    = executeAgentApplCmd("bo setattr $request LastName \"Johnson\"");
	System.out.println(result);
	result
	    = executeAgentApplCmd("response succeed");
	System.out.println(result);
	result
	    = executeAgentApplCmd("request accept");
	System.out.println(result);
	String lastName2
	    = executeAgentApplCmd("bo getattr $request LastName");
	String oid2
	    = executeAgentApplCmd("bo getattr $request ObjectEventId");
	result
	    = executeAgentApplCmd("response succeed");
	System.out.println(result);
	// The slashes mark where each value begins and ends, so the trailing newline of each reply is
	// visible in the output.
	System.out.println("/" + lastName1 + "/" + lastName2 + "/" + oid1 + "/" + oid2 + "/");
	// Example: with replies "Doe\n", "Johnson\n", "Tc1345\n" and "Tc1345\n" the test passes; a
	// missing newline fails the equals checks.
	if ( ("Doe\n".equals(lastName1)) &&
	     ("Johnson\n".equals(lastName2)) &&
	     ("Tc1345\n".equals(oid1)) &&
	     ("Tc1345\n".equals(oid2)) ) {
	    return true;
	} else {
	    return false;
	}
    }

    /**
     * Sends a request, then a subscription and an event accept, through the controller session;
     * the replies are only printed and the method returns true whatever they are.
     */
    boolean connControllerExecuteApplCmdTest()
    {
	boolean rc = false;
	print("connControllerExecuteApplCmdTest");
	String result
	    = executeControllerApplCmd("version");
	System.out.println(result);
	result
	    = executeControllerApplCmd("mode sync 0");
	System.out.println(result);
	result
	    = executeControllerApplCmd("set bo1 [bo create GenEmployee Create FirstName \"Jane\" LastName \"Roe\"]");
	System.out.println(result);
	result
	    = executeControllerApplCmd("request send $bo1");
	System.out.println(result);
	result
	    = executeControllerApplCmd("response accept");
	System.out.println(result);
	result
	    = executeControllerApplCmd("subscribe GenEmployee Create");
	System.out.println(result);
	result
	    = executeControllerApplCmd("event accept");
	System.out.println(result);
	
	return true;
    }

    /**
     * Pairs both sessions: echo and sync are turned off on each side, the controller subscribes
     * and waits asynchronously for an event, and the agent triggers it. Then a request flows from
     * controller to agent and a response back.
     */
    boolean connAgentControllerExecuteApplCmdTest()
    {
	boolean rc = false;
	print("connAgentControllerExecuteApplCmdTest");
	String result
	    = executeControllerApplCmd("mode echo 0");
	result
	    = executeControllerApplCmd("version");
	result
	    = executeControllerApplCmd("mode sync 0");
	result
	    = executeAgentApplCmd("mode echo 0");
	result
	    = executeAgentApplCmd("version");
	result
	    = executeAgentApplCmd("mode sync 0");
	// controller is subscribed
	result
	    = executeControllerApplCmd("subscribe GenEmployee Create");
	// controller uses async receive
	sendControllerApplCmd("event accept");
	// agent triggers event for GenEmployee
	result
	    = executeAgentApplCmd("set bo1 [bo create GenEmployee Create FirstName \"John\" LastName \"Doe\" ObjectEventId \"Tc1345\"]");
	result
	    = executeAgentApplCmd("event trigger $bo1");
	// controller receives event and uses sync receive now
	result
	    = recvControllerApplCmdResult();
	String oid1
	    = executeControllerApplCmd("bo getattr $event ObjectEventId");
	// controller sends request for GenEmployee
	result
	    = executeControllerApplCmd("set bo1 [bo create GenEmployee Create FirstName \"Jane\" LastName \"Roe\"]");
	result
	    = executeControllerApplCmd("request send $bo1");
	// agent uses sync receive now
	result
	    = executeAgentApplCmd("request accept");
	String lastName1
	    = executeAgentApplCmd("bo getattr $request LastName");
	result
	    = executeAgentApplCmd("bo setattr $response LastName \"Johnson\"");
	result
	    = executeAgentApplCmd("response succeed");
	// controller receives the response
	result
	    = executeControllerApplCmd("response accept");
	String lastName2
	    = executeControllerApplCmd("bo getattr $response LastName");

	// Comparisons ignore case, and each reply still carries its trailing newline.
	if ( (oid1.equalsIgnoreCase("tc1345\n")) &&
	     (lastName1.equalsIgnoreCase("roe\n")) &&
	     (lastName2.equalsIgnoreCase("johnson\n")) ) {
	    rc = true;
	}
	
	return rc;
    }
    
/**
 * Lists all domain members and then the controllers, and checks that appEndName is registered as a
 * controller. It then registers a callback object with the ORB and adds a listener named Client1.
 * An ICxServerError from either lookup gives false.
 */
public boolean IdldomainStateTest()
{
   IDomainStateManager Idsm = null;
   try
   {
      Idsm = ((IEngineOperations) serverEngine).IgetDomainStateManager();
   } catch (ICxServerError e) {
           print("Exception text: " + e.toString());
           return (false);
    }
/////////////IgetAllMembers////////////////////////////////
    IDomainMemberDef allMembers[] = ((IDomainStateManagerOperations)Idsm).IgetAllMembers();
    System.out.println("All members registered are :");
    for( int i=0; i< allMembers.length; i++){
        // SystemManagementUtil turns the numeric member type into display text.
        System.out.println(allMembers[i].name +"\t" +allMembers[i].version +"\t" +SystemManagementUtil.getComponentString(allMembers[i].type));
    }
////////////////IgetMembers/////////////////////////////
    // member type 2 = connector controller
    allMembers = ((IDomainStateManagerOperations)Idsm).IgetMembers(2);
    System.out.println("All members of type CommonSystemManagement.CONNECTOR_CONTROLLER registered are :");
    for( int i=0; i< allMembers.length; i++){
        System.out.println(allMembers[i].name +"\t" +allMembers[i].version);
    }
    try
    {
      ((IDomainStateManagerOperations)Idsm).IgetMemberIgnoreVersion (appEndName, 2); 
    } catch (ICxServerError e) {
           print("Exception text: " + e.toString());
           return (false);
    }
    
      System.out.println("Member Loopback1Connector CommonSystemManagement.CONNECTOR_CONTROLLER registered");
      ExportCallback theExprtCallback = new ExportCallback();
      IDomainStateListenerEventDef ImyEvent = null;
      IDomainStateListenerDef Ilistnr = null;
      IDomainStateCallback ImyCallbackObject = null;
      try
      {
        // The callback's servant is registered with the ORB and narrowed to the CORBA callback
        // type; a registration error is only logged.
        ImyCallbackObject = IDomainStateCallbackHelper.narrow(OrbObjActivator.registerObject(theExprtCallback.ImyCallback));
      } catch (CorbaActiveObjException e) {
        CxContext.log.logMsg(e.getMessage());
      }
      ImyEvent = new IDomainStateListenerEventDef("TestPingPong","1.0.0",1,13,ImyCallbackObject);
      Ilistnr = new IDomainStateListenerDef (ImyEvent,"Client1");
      ((IDomainStateManagerOperations)Idsm).IaddListener(Ilistnr);
    return true;
    
}

// member type 1 = collaboration; status 6 = stopped
public boolean collabDomainTest() {
   // Flips the existing collaboration through its states, then runs a temporary TestCollab through
   // the repository. Its domain member must appear as stopped after each bind and disappear after
   // unbind and after delete. Cleanup deletes TestCollab on most failure paths.
   IDomainMemberDef collabMem = null;
   IDomainStateManager dsm = null;
   ICollaboration collab = null;

   try {
      dsm = ((IEngineOperations) serverEngine).IgetDomainStateManager();
      collab = ((IEngineOperations) serverEngine).IgetCollaboration(collabName);
   } catch (ICxServerError e) {
      print("Exception text: " + e.toString());
      return (false);
   }
   if (testStateChangeCollab(collab, dsm) == false) {
      return false;
   }
   // create, bind, unbind and delete a test collaboration
   IReposSession session = null;
   try {
      // Repository session opened with the user admin and the password text null, as written.
      session =
              ((IEngineOperations) serverEngine).IgetRepositorySession("admin", "null");
   } catch (ICxServerError e) {
      print("Exception text: " + e.toString());
      return (false);
   }
   if (createCollab(session, "TestCollab", collabTemplateName) == false) {
      return (false);
   }
   if (bindCollab(session, "TestCollab") == false) {
      deleteCollab(session, "TestCollab");
      return (false);
   }
   /////////////State change Here the test Collab StartUp////////////////
   try {
      collabMem =
              dsm.IgetMemberIgnoreVersion(
              "TestCollab", 1);
   } catch (ICxServerError e) {
      return (false);
   }
   if (collabMem.status != 6) {
      return false;
   }
   // Reset is needed because the next lookup is expected to throw, and the null check after it
   // must not see this old member.
   collabMem = null;

   if (unbindCollab(session, "TestCollab") == false) {
      return (false);
   }

   /////////////State change Here the test Collab shutdown////////////////
   try {
     // An ICxServerError here is the expected outcome: the member should be gone, so collabMem
     // stays null.
     collabMem =
                dsm.IgetMemberIgnoreVersion(
                "TestCollab", 1);
   } catch (ICxServerError e) {
   }
   
   if (collabMem!=null) {
     deleteCollab(session, "TestCollab");
     return false;
   }
   
   if (bindCollab(session, "TestCollab") == false) {
      deleteCollab(session, "TestCollab");
      return (false);
   }

   /////////////State change Here the test Collab StartUp////////////////
   try {
      collabMem =
              dsm.IgetMemberIgnoreVersion(
              "TestCollab", 1);
   } catch (ICxServerError e) {
      deleteCollab(session, "TestCollab");
      return (false);
   }
   if (collabMem.status != 6) {
      deleteCollab(session, "TestCollab");
      return false;
   }
   collabMem = null;

   // Deletion must succeed before the final absence check.
   if (deleteCollab(session, "TestCollab") == false) {
      return false;
   }

   /////////////State change Here the test Collab shut down////////////////
   try {
      collabMem =
              dsm.IgetMemberIgnoreVersion(
              "TestCollab", 1);
   } catch (ICxServerError e) {
   }
   
   if (collabMem!=null) {
     return false;
   }
   
   return true;
}

/**
 * Marks the Source and Destination business object references as configured and saves the
 * collaboration. On either server exception it deletes the collaboration and returns false.
 */
private boolean bindCollab(IReposSession session, String name) {

   try {
      IReposCollaboration testCollab =
              ((IReposSessionOperations) session).IgetCollaboration(name);
      IReposBusObjReference busObjRef =
              ((IReposCollaborationTemplateOperations) testCollab).IgetBusObjRef("Source");
      ((IReposBusObjReferenceOperations) busObjRef).IisConfigured(true);
      busObjRef = ((IReposCollaborationTemplateOperations) testCollab).IgetBusObjRef("Destination");
      ((IReposBusObjReferenceOperations) busObjRef).IisConfigured(true);
      ((IReposCollaborationTemplateOperations) testCollab).Isave();
   } catch (ICxServerError e) {
      print("Exception text: " + e.toString());
      deleteCollab(session, name);
      return (false);
   } catch (ICwServerException e) {
      print("Exception text: " + e.toString());
      deleteCollab(session, name);
      return (false);
   }
   return true;
}

/**
 * Undoes bindCollab by marking both references unconfigured and saving, with the same
 * delete-on-error handling.
 */
private boolean unbindCollab(IReposSession session, String name) {

   try {
      IReposCollaboration testCollab =
              ((IReposSessionOperations) session).IgetCollaboration(name);
      IReposBusObjReference busObjRef =
              ((IReposCollaborationTemplateOperations) testCollab).IgetBusObjRef("Source");
      ((IReposBusObjReferenceOperations) busObjRef).IisConfigured(false);
      busObjRef = ((IReposCollaborationTemplateOperations) testCollab).IgetBusObjRef("Destination");
      ((IReposBusObjReferenceOperations) busObjRef).IisConfigured(false);
      ((IReposCollaborationTemplateOperations) testCollab).Isave();
   } catch (ICxServerError e) {
      print("Exception text: " + e.toString());
      deleteCollab(session, name);
      return (false);
   } catch (ICwServerException e) {
      print("Exception text: " + e.toString());
      deleteCollab(session, name);
      return (false);
   }
   return true;
}

// status 8 = paused, 4 = started, 6 = stopped
private boolean testStateChangeCollab(ICollaboration collab, IDomainStateManager dsm) {
   IDomainMemberDef collabMem = null;

   ((ICollaborationOperations) collab).Isuspend(false);
   try {
      collabMem =
              dsm.IgetMemberIgnoreVersion(
              collabName, 1);
   } catch (ICxServerError e) {
      print("Exception text: " + e.toString());
      return (false);
   }
   // The empty branch is the pass path; only other statuses fall into the failure branch.
   if (collabMem.status == 8) {
   } else {
      print(
      "Invalid status found in collaboration = " + collabMem.status);
      return (false);
   }

   try {
      ((ICollaborationOperations) collab).Iresume();
      collabMem =
              dsm.IgetMemberIgnoreVersion(
              collabName, 1);
   } catch (ICxServerError e) {
      print("Exception text: " + e.toString());
      return (false);
   }
   if (collabMem.status == 4) {
   } else {
      print(
      "Invalid status found in collaboration = " + collabMem.status);
      return (false);
   }
   try {
      ((ICollaborationOperations) collab).Ideactivate();
   } catch (ICxServerError e) {
      print("Exception text: " + e.toString());
      return (false);
   }

   try {
      collabMem =
              dsm.IgetMemberIgnoreVersion(
              collabName, 1);
   } catch (ICxServerError e) {
      print("Exception text: " + e.toString());
      return (false);
   }
   if (collabMem.status == 6) {
   } else {
      print(
      "Invalid status found in collaboration = " + collabMem.status);
      return (false);
   }

   try {
      ((ICollaborationOperations) collab).Iactivate();
      collabMem =
              dsm.IgetMemberIgnoreVersion(
              collabName, 1);
   } catch (ICxServerError e) {
      print("Exception text: " + e.toString());
      return (false);
   }
   if (collabMem.status == 4) {
   } else {
      print(
      "Invalid status found in collaboration = " + collabMem.status);
      return (false);
   }
   return true;
}

/**
 * Creates the collaboration from the template, stamps version 1.0.0 and saves; on error it deletes
 * TestCollab and returns false.
 */
private boolean createCollab(IReposSession session, String name, String templateName) {
   try {
      IReposCollaboration testCollab =
              ((IReposSessionOperations) session).IcreateCollaboration(name, templateName);
      ((IReposCollaborationTemplateOperations) testCollab).Iversion("1.0.0");
      ((IReposCollaborationTemplateOperations) testCollab).Isave();
   } catch (ICxServerError e) {
      print("Exception text: " + e.toString());
      deleteCollab(session, "TestCollab");
      return (false);
   } catch (ICwServerException e) {
      print("Exception text: " + e.toString());
      deleteCollab(session, "TestCollab");
      return (false);
   }
   return true;
}

/**
 * Returns false when the server rejects the delete, for example when the collaboration is already
 * gone; most callers ignore the result.
 */
private boolean deleteCollab(IReposSession session, String name) {
   try {
      ((IReposSessionOperations) session).IdeleteCollaboration(name);
   } catch (ICxServerError e) {
      return (false);
   }
   return true;
}

// member types: 2 = controller, 3 = agent, 5 = application; status 11 = unknown
private boolean controllerDomainTest() {
   IDomainMemberDef connMem = null;
   IDomainStateManager dsm = null;
   try {
      print("controllerDomainTest(): calling, serverEngine.IgetDomainStateManager");
      dsm = ((IEngineOperations) serverEngine).IgetDomainStateManager();
   } catch (ICxServerError e) {
      print("Exception text: " + e.toString());
      return (false);
   }
   if (testStateChangeController(connector, dsm) == false) {
      print("controllerDomainTest(): testStateChangeController returned false");
      return (false);
   }
   // create and delete a test connector

   IReposSession session = null;
   try {
      print("controllerDomainTest(): calling, serverEngine.IgetRepositorySession");
      session =
              ((IEngineOperations) serverEngine).IgetRepositorySession("admin", "null");
   } catch (ICxServerError e) {
      print("Exception text: " + e.toString());
      return (false);
   }

   print("controllerDomainTest(): calling, deleteConnector");
   // remove any leftover test connector before creating it
   deleteConnector(session, "TestConnector");
   print("controllerDomainTest(): calling, createConnector");
   if (createConnector(session, "TestConnector") == false) {
      print("Failed to create test connector");
      return (false);
   }

   /////////////State change Here the test Connector StartUp////////////////
   try {
      print("controllerDomainTest(): calling, dsm.IgetMemberIgnoreVersion");
      // Type 2 lookup for the new connector's controller member.
      connMem = dsm.IgetMemberIgnoreVersion("TestConnector", 2);
   } catch (ICxServerError e) {
      print("Exception text: " + e.toString());
      deleteConnector(session, "TestConnector");
      return (false);
   }
   if (connMem.status != 11) {
      print(
      "Unknown Controller status after create =" + connMem.status);
      deleteConnector(session, "TestConnector");
      return (false);
   }
   try {
      print("controllerDomainTest(): calling, dsm.IgetMemberIgnoreVersion");
      connMem =
              dsm.IgetMemberIgnoreVersion(
              "TestConnector", 3);
   } catch (ICxServerError e) {
      print("Exception text: " + e.toString());
      deleteConnector(session, "TestConnector");
      return (false);
   }
   if (connMem.status != 11) {
      print(
      "Unknown Agent status after create =" + connMem.status);
      deleteConnector(session, "TestConnector");
      return (false);
   }

   try {
      print("controllerDomainTest(): calling, dsm.IgetMemberIgnoreVersion");
      connMem =
              dsm.IgetMemberIgnoreVersion(
              "TestConnector", 5);
   } catch (ICxServerError e) {
      print("Exception text: " + e.toString());
      deleteConnector(session, "TestConnector");
      return (false);
   }
   if (connMem.status != 11) {
      print(
      "Unknown Application status after create =" + connMem.status);
      deleteConnector(session, "TestConnector");
      return (false);
   }
   // Cleared so that an expected lookup failure below leaves null and passes the absence check;
   // the same reset precedes each later check.
   connMem = null;

   deleteConnector(session, "TestConnector");
   /////////////State change Here the test Connector shutDown////////////////
   try {
      connMem =
              dsm.IgetMemberIgnoreVersion(
              "TestConnector", 2);
   } catch (ICxServerError e) {
   }
   if (connMem != null) {
      print(
      "Controller member was not deleted by DSM");
      return (false);
   }
   connMem = null;

   deleteConnector(session, "TestConnector");
   /////////////State change Here the test Connector shutDown////////////////
   try {
      connMem =
              dsm.IgetMemberIgnoreVersion(
              "TestConnector", 3);
   } catch (ICxServerError e) {
   }
   if (connMem != null) {
      print(
      "Agent member was not deleted by DSM");
      return (false);
   }
   connMem = null;

   deleteConnector(session, "TestConnector");
   /////////////State change Here the test Connector shutdown////////////////
   try {
      connMem =
              dsm.IgetMemberIgnoreVersion(
              "TestConnector", 5);
   } catch (ICxServerError e) {
   }
   if (connMem != null) {
      print(
      "Application member was not deleted by DSM");
      return (false);
   }
   return true;
}

private boolean deleteConnector(IReposSession session, String name) {
   try {
      print("calling deleteConnector name = " + name);
      ((IReposSessionOperations) session).IdeleteConnector(name);
   } catch (ICxServerError e) {
      return (false);
   }
   return true;
}

/**
 * Creates a connector named TestConnector with version 1.0.0 and configured status ACTIVE, then
 * saves it. Only an ICxServerError is turned into false.
 */
private boolean createConnector(IReposSession session, String name) {
   try {
      IReposConnector testConn =
              ((IReposSessionOperations) session).IcreateConnector("TestConnector");
      ((IReposConnectorOperations) testConn).Iversion("1.0.0");
      ((IReposConnectorOperations) testConn).IConfiguredStatus("ACTIVE");
      ((IReposConnectorOperations) testConn).Isave();
   } catch (ICxServerError e) {
      print("Exception ocurred while creating connector " + name + ":" + e.IerrorMessage);
      return (false);
   }
   return true;
}

/**
 * Activates the given connector, waits 5 seconds, and reads the appEndName controller member.
 * After a further 15 seconds it requires status 4, then waits another 15 seconds before returning,
 * about 35 seconds in all.
 */
private boolean testStateChangeController(IConnector conntroller, IDomainStateManager dsm) 
{
   IDomainMemberDef connMem = null;
   String appName = null;
   connMem = null;
  try {
    ((IConnectorOperations) conntroller).Iactivate();
    sleep(5000);
   /////////////State change Here the test Connector StartUp////////////////
    connMem =((IDomainStateManagerOperations)dsm).IgetMemberIgnoreVersion (appEndName, 2);      
   }catch ( ICxServerError e) 
   {
   print("Exception text: " + e.toString());
     return (false);
   }
   sleep(15000);
    // 4 = started
    if (connMem.status != 4)
    {
        print("Invalid status found in controller = "+connMem.status);
        return (false);
    }
     sleep(15000);
    return true;
}

/**
 * Runs the agent state sequence on connectorAgent, which getInterfacesTest must have filled.
 */
private boolean agentDomainTest() {
   IDomainMemberDef connMem = null;
   IDomainStateManager dsm = null;

   try {
      dsm = ((IEngineOperations) serverEngine).IgetDomainStateManager();
   } catch (ICxServerError e) {
      print("Exception text: " + e.toString());
      return (false);
   }
   if (testStateChangeAgent(connectorAgent, dsm) == false) {
      return (false);
   }
   return true;
}

// member type 3 = connector agent
private boolean testStateChangeAgent(IConnectorAgent agent, IDomainStateManager dsm) {

   IDomainMemberDef connMem = null;
   ((IConnectorAgentOperations) agent).Isuspend();
   try {
      connMem =
              dsm.IgetMemberIgnoreVersion(
              agentName, 3);
   } catch (ICxServerError e) {
      print("Exception text: " + e.toString());
      return (false);
   }
   if (connMem.status == 8) { //paused
   } else {
      print("Invalid status found in agent = " + connMem.status);
      return (false);
   }

   ((IConnectorAgentOperations) agent).Iresume();
   connMem = null;

   try {
      connMem =
              dsm.IgetMemberIgnoreVersion(
              agentName, 3);
   } catch (ICxServerError e) {
      print("Exception text: " + e.toString());
      return (false);
   }
   if (connMem.status == 4) { //started
   } else {
      print("Invalid status found in agent = " + connMem.status);
      return (false);
   }
   connMem = null;
   try {
      ((IConnectorAgentOperations) agent).Iactivate();
      connMem =
              dsm.IgetMemberIgnoreVersion(
              agentName, 3);
   } catch (ICxServerError e) {
      print("Exception text: " + e.toString());
      return (false);
   }

   if (connMem.status == 4) { //started
   } else {
      print("Invalid status found in agent = " + connMem.status);
      return (false);
   }

   ((IConnectorAgentOperations) agent).Ideactivate();
   connMem = null;

   try {
      connMem =
              dsm.IgetMemberIgnoreVersion(
              agentName, 3);
   } catch (ICxServerError e) {
      print("Exception text: " + e.toString());
      return (false);
   }
   if (connMem.status == 6) { //stopped
   } else {
      print("Invalid status found in agent = " + connMem.status);
      return (false);
   }
   return true;
}

/**
 * Runs four property checks in order, and the verify step reads back the values the set step
 * wrote. The cleanup runs on every path, after a failure as well as at the end.
 */
boolean ConfigPropInterfacesTest()
{
    if (setConfigPropsTest() == false) {
        cleanUpForupdateConfigPropInterfacesTest();
	    return false;
    }
    if (readAndVerifyConfigPropsTest() == false) {
        cleanUpForupdateConfigPropInterfacesTest();
	    return false;
    }
    if (deleteStandardPropsTest() == false) {
        cleanUpForupdateConfigPropInterfacesTest();
	    return false;
    }
    if (createAndDeleteConfigPropsTest() == false) {
        cleanUpForupdateConfigPropInterfacesTest();
	    return false;
    }

    // cleanup - reset the trace levels and remove the test property
	cleanUpForupdateConfigPropInterfacesTest();
    return true;
}

/**
 * Counts every property the connector reports; a null array counts as 0.
 */
private int readAllConfigProps() throws ICxServerError
{
    ConnectorPropsDef[] allAttrs = null;
    
    allAttrs = ((IConnectorOperations) connector).
			IgetAllProperties(true);
    if (allAttrs == null) {
        return 0;
    }
    return allAttrs.length;
}

/**
 * The three runtime properties must update without any exception. AppendToOpFile must raise
 * INoRuntimeUpdateException, which sets flag; if that call returns normally, flag stays false and
 * the test fails.
 */
private boolean setConfigPropsTest()
{
    boolean flag = false;  
    // update a runtime property AgentTraceLevel
    try {
        ((IConnectorOperations) connector).IsetProperty("AgentTraceLevel", "4");
    } catch (ICxServerError e) {
        print("Failed to update an updateable property on disk : AgentTraceLevel :" + e.toString());
        return false;
    } catch (INoRuntimeUpdateException e) {
        print("Failed to update an updateable property in memory :AgentTraceLevel :" + e.toString());
        return false;
    }

    // update a runtime property PollFrequency
    try {
        ((IConnectorOperations) connector).IsetProperty("PollFrequency", "5000");
		// A 1 second pause follows the PollFrequency change before the next property is set.
		sleep(1000);
    } catch (ICxServerError e) {
        print("Failed to update an updateable property on disk :PollFrequency :" + e.toString());
        return false;
    } catch (INoRuntimeUpdateException e) {
        print("Failed to update an updateable property in memory :PollFrequency :" + e.toString());
        return false;
    }

    // update a runtime property ControllerTraceLevel
    try {
        ((IConnectorOperations) connector).IsetProperty("ControllerTraceLevel", "5");
    } catch (ICxServerError e) {
        print("Failed to update an updateable property on disk : ControllerTraceLevel :" + e.toString());
        return false;
    } catch (INoRuntimeUpdateException e) {
        print("Failed to update an updateable property in memory :ControllerTraceLevel :" + e.toString());
        return false;
    }

    print(" All 3 Runtime updateable property updated in memory and in disk" );
    
    // update a non-runtime property AppendToOpFile
    try {
        ((IConnectorOperations) connector).IsetProperty("AppendToOpFile", "Yes");
    } catch (ICxServerError e) {
        print("Failed to update the property on didk :AppendToOpFile:" + e.toString());
        return false;
    } catch (INoRuntimeUpdateException e) {
        // expected: the property cannot be updated at runtime
		flag = true;
    }

	if(flag)
		print(" 1 Non-Runtime updateable property updated on disk");
	else
		return false;

    return true;
}

/**
 * Values must match exactly, for example "4" and not " 4" or "04"; a null value also fails.
 */
private boolean readAndVerifyConfigPropsTest()
{
    String value = null;

    // read and verify the runtime updateable property AgentTraceLevel
    try {
        value = ((IConnectorOperations) connector).IgetProperty("AgentTraceLevel");
    } catch (ICxServerError e) {
        print("Failed to read property :AgentTraceLevel:"+e.toString());        
            return false;
    }
    if( (value == null) || !value.equals("4")) { 
    	print("The runtime update of AgentTraceLevel failed");
    	return false;
    }

    // read and verify the runtime updateable property ControllerTraceLevel
    value = null;
    try {
        value = ((IConnectorOperations) connector).IgetProperty("ControllerTraceLevel");
    } catch (ICxServerError e) {
        print("Failed to read property :ControllerTraceLevel:"+e.toString());        
            return false;
    }
    if( (value == null) || !value.equals("5")) { 
    	print("The runtime update of ControllerTraceLevel failed");
    	return false;
    }
    
    // read and verify the non runtime updateable property AppendToOpFile
    value = null;
    try {
        value = ((IConnectorOperations) connector).IgetProperty("AppendToOpFile");
    } catch (ICxServerError e) {
        print("Failed to read property :AppendToOpFile:"+e.toString());        
            return false;
    }
    if( (value == null) || !value.equals("Yes")) { 
    	print("The non-runtime update of AppendToOpFile failed");
    	return false;
    }

    return true;
}

/**
 * Deleting DeliveryTransport must be refused with an ICxServerError; a delete that succeeds leaves
 * flag false and fails the test.
 */
private boolean deleteStandardPropsTest()
{
    boolean flag = false; 
    
    try {
        ((IConnectorOperations) connector).IdeleteProperty("DeliveryTransport");
    } catch (ICxServerError e) {
        flag = true;
    }
    
	if(!flag)
	    return false;

    return true;
}

/**
 * Example: with 20 properties before, creating TestProp must give 21 and deleting it must give 20
 * again. The create itself must raise INoRuntimeUpdateException to count as expected.
 */
private boolean createAndDeleteConfigPropsTest()
{
    boolean flag = false;
    int prevCount = 0, afterCount = 0;
    
    try
    {
        prevCount = readAllConfigProps();
    } catch (ICxServerError e) {
        return false;
    }

    // create a new property TestProp
    try {
        ((IConnectorOperations) connector).IsetProperty("TestProp", "Yes");
    } catch (ICxServerError e) {
        print("Failed to create a new property TestProp : "+e.toString());
        return false;
    } catch (INoRuntimeUpdateException e) {
    	// expected: the new property cannot be updated at runtime
		flag = true;
    }
    
	if(!flag)
		return false;

    try
    {
        afterCount = readAllConfigProps();
    } catch (ICxServerError e) {
        return false;
    }

    if(!(afterCount == prevCount+1))
	   return false;
    
    // delete the property TestProp
    try {
        ((IConnectorOperations) connector).IdeleteProperty("TestProp");
    } catch (ICxServerError e) {
		print("Failed to delete the property TestProp : "+e.toString());
        return false;
    }

    try
    {
        afterCount = readAllConfigProps();
    } catch (ICxServerError e) {
        return false;
    }

    if(!(afterCount == prevCount))
	   return false;

    return true;
}

/**
 * One try block covers all three calls, so the first failure skips the rest; every exception is
 * swallowed.
 */
private void cleanUpForupdateConfigPropInterfacesTest()
{
    try {
        ((IConnectorOperations) connector).IsetProperty("ControllerTraceLevel", "0");
	    ((IConnectorOperations) connector).IsetProperty("AgentTraceLevel", "0");
        ((IConnectorOperations) connector).IdeleteProperty("TestProp");
    } catch (Exception e) {
	}
}

/**
 * The agent calls the collaboration with a GenEmployee whose LastName is Access, and the
 * controller accepts the request. The controller then sets LastName to AccessReturn in the
 * response and succeeds. The agent collects the result with callwait, and the test passes when
 * both names arrive with their trailing newline.
 */
public boolean accessInterfacesTest()
{
    print("accessInterfacesTest");
    boolean rc = false;
    String result
	= executeControllerApplCmd("version");
    System.out.println(result);
    result
	= executeControllerApplCmd("mode sync 0");
    System.out.println(result);
    result
	= executeAgentApplCmd("version");
    System.out.println(result);
    result
	= executeAgentApplCmd("mode sync 0");
    System.out.println(result);
    result
	= executeAgentApplCmd("collab call Cx_TestCollaboration [bo create GenEmployee Create LastName \"Access\"]");
    System.out.println(result);
    // controller accepts the request
    result
	= executeControllerApplCmd("request accept");
    System.out.println(result);
    String ln
	= executeControllerApplCmd("bo getattr $request LastName");
    System.out.println(ln);
    // Each attribute is read twice and only the second reply is kept for the comparison.
    ln
	= executeControllerApplCmd("bo getattr $request LastName");
    System.out.println(ln);
    result
	= executeControllerApplCmd("bo setattr $response LastName \"AccessReturn\"");
    System.out.println(result);
    result
	= executeControllerApplCmd("response succeed");
    System.out.println(result);
    // agent waits for the response and gets the result BO
    result
	= executeAgentApplCmd("set result [collab callwait 1]");
    System.out.println(result);
    String ln2
	= executeAgentApplCmd("bo getattr $result LastName");
    System.out.println(ln2);
    ln2
	= executeAgentApplCmd("bo getattr $result LastName");
    System.out.println(ln2);
    if ( ("Access\n".equals(ln)) &&
	 ("AccessReturn\n".equals(ln2)) ) {
	rc = true;
    }
    print("ln = <" + ln + "> ln2 = <" + ln2 + ">");
    return rc;
}

/**
 * Both flags are static and default to false, so an instance built without main does nothing here
 * and is driven through runTestCase instead.
 */
public TestConnectorInterfaces()
    {
	if (runTests) {
	    runTheTestsAsAScript();
	} else {
	    if (runTestsInteractively) {
                runTheTestsInteractively();
	    }
	}
    }


	    /**
	     * For the JTS test tool.
	     */

	    public String runTestCaseFromJTS (String i){

		// The string must be a plain decimal number, otherwise Integer.parseInt throws
		// NumberFormatException to the caller; the result is "true" or "false".
		boolean rc = runTestCase(Integer.parseInt(i));
		return String.valueOf(rc);
	    }

    public boolean runTestCase(int testCaseNum)
    {
	boolean rc = false;

	// Case 1 runs getInterfacesTest itself, and any case number of 0 or below skips binding.
	if (testCaseNum > 1) {
	    getInterfaces();
	}
	
        print("*** Executing test #" + testCaseNum );
	switch (testCaseNum) {
	case 1:
	    rc = getInterfacesTest();
	    break;
	case 2: 
	    rc = connAgentInitDoneInterfacesTest();
	    break;
	case 3: 
		rc = accessInterfacesTest();
	        break;
	case 4: 
		rc = pauseResumeConnAgentInterfacesTest();
		break;
	case 5:
		rc = connAgentIpostcancelNewSubInterfacesTest();
		break;
	case 6:
		rc = connStatusDumpInterfacesTest();
		break;
	case 7:
		rc = connStatisticsDumpInterfacesTest();
		break;
	case 8:
		rc = pauseResumeInterfacesTest();
		break;
	case 9:
	        rc = connControllerExecuteApplCmdTest();
		break;
	case 10:
		rc = connAgentExecuteApplCmdTest();
		break;
	case 11:
	        rc = ConfigPropInterfacesTest();
		break;
	case 12:
        	rc = IdldomainStateTest();
	        break;
	case 13:
        	rc = collabDomainTest();
		break;
	case 14:
        	rc = controllerDomainTest();
		break;
	case 15:
        	rc = agentDomainTest();
		break;
        case 16:
        	rc = actDeactInterfacesTest();
		break;
	case 17:
	        rc = actDeactConnAgentInterfacesTest();
		break;
        case 18:
        	rc = actDeactAgentInterfacesTest();

		break;
        case 19:
        	rc = connectorStatetransitionTest();
		break;
        case 20:
        	rc = connectorCollabDisableTransition();
		break;
	case 21:
		rc = connectorCollabEnableTransition();
		break;
	case 22:
		rc = connectorPausePollingTest();
		break;
	// Numbers with no case, such as 23 or 0, leave rc false, so callers count them as failed.
	default:
	}
	return rc;
    }

    /**
     * Runs cases 1 to 11 in order with a 1 second pause between them; case 1 binds the handles
     * that the rest rely on. Cases 12 to 22 are reached only through the prompt or runTestCase.
     */
    void runTheTestsAsAScript()
    {
	int num = 0;

	System.out.println("--- starting to run tests ---");

	num++;
	startTest(num, "");
	if (runTestCase(1)) {
	    passed();
	} else {
	    failed();
	}
	sleep(1000);

	num++;
	startTest(num, "");
	if (runTestCase(2)) {
	    passed();
	} else {
	    failed();
	}
	sleep(1000);

	num++;
	startTest(num, "");
	if (runTestCase(3)) {
	    passed();
	} else {
	    failed();
	}
	sleep(1000);

	num++;
	startTest(num, "");
	if (runTestCase(4)) {
	    passed();
	} else {
	    failed();
	}
	sleep(1000);

	num++;
	startTest(num, "");
	if (runTestCase(5)) {
	    passed();
	} else {
	    failed();
	}
	sleep(1000);

	num++;
	startTest(num, "");
	if (runTestCase(6)) {
	    passed();
	} else {
	    failed();
	}
	sleep(1000);

	num++;
	startTest(num, "");
	if (runTestCase(7)) {
	    passed();
	} else {
	    failed();
	}
	sleep(1000);

	num++;
	startTest(num, "");
	if (runTestCase(8)) {
	    passed();
	} else {
	    failed();
	}
	sleep(1000);

	num++;
	startTest(num, "");
	if (runTestCase(9)) {
	    passed();
	} else {
	    failed();
	}
	sleep(1000);

	num++;
	startTest(num, "");
	if (runTestCase(10)) {
	    passed();
	} else {
	    failed();
	}
	sleep(1000);

	num++;
	startTest(num, "");
	if (runTestCase(11)) {
	    passed();
	} else {
	    failed();
	}
	sleep(1000);


	System.out.println(" --- finished running " +
                           num + " tests ---");
	System.out.println(numPassed + " test(s) passed");
	System.out.println(numFailed + " test(s) failed");
    }

    /**
     * Every caller shown passes an empty name, so the line reads like "Running testcase 3 () - ".
     */
    void startTest(int num, String name)
    {
	System.out.print("Running testcase " + num + 
			 " (" + name + ") - ");
	if (verbose) {
	    System.out.println();
	}
    }

    void passed()
    {
	numPassed++;
	System.out.println("passed");
    }

    void failed()
    {
	numFailed++;
	System.out.println("failed");
    }

    /**
     * Returns null at end of input or on an I/O error, and the caller treats either as quit.
     */
    private String readLine()
    {
	String line = null;
        
	try {
	    line = in.readLine();
	} catch (IOException e) {
	    try {
		in.close();
	    } catch (Exception e1) {
	    }
	    line = null;
	}
	return line;
    }

    /**
     * Binds the interfaces before the first prompt, then loops. A line such as 12 runs case 12 and
     * is tallied; any line starting with q, such as quit, ends the loop. A line that is not a
     * number, including one with spaces around the digits, only re-prompts and is not counted.
     */
    void runTheTestsInteractively()
    {
	int testCaseNum;
	boolean rc;

	getInterfacesTest();
	
	InputStream input = System.in;
	in = new BufferedReader(new InputStreamReader(input));
	
	while (true) {
	    usageKeys();
	    String line = readLine();

	    // end of input or read error also quits
	    if (line == null || line.startsWith("q")) {
		try {
		    in.close();
		} catch (IOException e1) {
		}
		break;
	    }
	    try {
		testCaseNum = Integer.parseInt(line);
		rc= runTestCase(testCaseNum);
		if (rc) {
		    passed();
		} else {
		    failed();
		}
	    } catch (NumberFormatException e) {
		usageKeys();
	    }
	}
	return;
    }

    void print(String msg)
    {
	if (verbose) {
	    System.out.println(msg);
	}
    }

    /**
     * Interruption is swallowed, so a sleep can end early without telling the caller.
     */
    void sleep(int msec)
    {
	try {
	    Thread.sleep(msec);
	} catch (InterruptedException e) {
	}
    }
} // TestConnectorInterfaces
