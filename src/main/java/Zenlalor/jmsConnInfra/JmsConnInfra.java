/*
 * Runs a fixed script of five server-side checks against the connector agent named by
 * CONNECTOR_NAME. The constructor looks up the connector from the engine, takes the client proxy
 * from its transport manager, and fetches the collaboration. runTheTestsAsAScript then calls
 * runTestCase for tests 1 to 5 in order and counts passes and failures. Each test sends control
 * calls to the agent through the shared agentProxy and reports SUCCESS or FAIL. agentDomainTest
 * also reads the agent's status from the domain state manager after each call and compares it with
 * an expected number.
 */
package Zenlalor.jmsConnInfra;

import Collaboration.CollaborationManager;

import Connector.BusObjManager;

import PrineVel.CxContext;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.TransportException;
import PrineVel.Messaging.ClientProxy;
import PrineVel.Messaging.ServerTransportManager;
import PrineVel.SystemManagement.DomainStateManager;

import PrideTia.ICxServerError;
import PrideTia.IDomainMemberDef;
import PrideTia.IDomainStateManager;
import PrideTia.IDomainStateManagerOperations;

import Server.Engine;

public class JmsConnInfra
{

    public static final String copyrights1 = "Licensed Material - Property of Examplesoft Examplesoft(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright Examplesoft 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
    public static final String copyrights = "Licensed Material - Property of Examplesoft Examplesoft(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright Examplesoft 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

    //	variables like system, names, defaults
    public static final String CONNECTOR_NAME = "JmsConnector";
    public static final String COLLABORATION_NAME = "NoPingPong";

    /**
     * Public and mutable: the subscription post and cancel both read it, so reassigning it changes
     * which business object those tests subscribe to.
     */
    public static String BOName = "GenEmployee";

    // -------- constants used
    public static final String SUCCESS = "SUCCESS";
    public static final String FAIL = "FAIL";

    // test result counters
    private int numPassed = 0;
    /**
     * Only passed() and failed() increment these counters and nothing resets them, so running the
     * script twice adds to the earlier totals.
     */
    private int numFailed = 0;

    private BusObjManager connector = null;
    private CollaborationManager collab = null;

    private Engine engine = null;
    /**
     * Set only in the constructor. If the lookup fails it stays null, and each wrapper's catch
     * (Exception) then turns the resulting NullPointerException into false.
     */
    private ClientProxy agentProxy = null;

    /**
     * A failed lookup is only printed and the object is still built. Any fields not reached before
     * the failure stay null; for example, if getConnector throws, agentProxy and collab are never
     * set.
     */
    public JmsConnInfra()
    {
        //get handle to the connector and collaboration
        engine = EngineGlobals.getEngine();
        DomainStateManager dsm = CxContext.domainStateManager;
        try
        {
            connector = engine.getConnector(CONNECTOR_NAME);
            // If the connector's transport manager is not a ServerTransportManager, the cast
            // throws ClassCastException, which the generic catch below reports.
            ServerTransportManager transportManager = (ServerTransportManager) connector.getTransportManager();
            agentProxy = transportManager.getClientProxy();
            collab = engine.getCollaboration(COLLABORATION_NAME);
        }
        catch (CxEngineObjectNotFound e)
        {
            String error = "Setup for serverside test failed -Could not find an essential engine object :" + e.toString();
            System.out.println(error);
        }
        catch (Exception e)
        {
            String error = "Setup for serverside test failed :" + e.toString();
            System.out.println(error);
        }

    }// constructor

    //-------------------------------------------------------------------------

    private boolean runTestCase(int testNumber)
    {
        //the return up the call stack is just a SUCCESS or FAIL
        String rc = SUCCESS;
        // A test number outside 1 to 5 matches no case and leaves rc at SUCCESS, so runTestCase
        // reports it as passed.
        switch (testNumber)
        {
            case 1:
                rc = connAgentInitDoneInterfacesTest();
            break;
            case 2:
                rc = pauseResumeConnAgentInterfacesTest();
            break;
            case 3:
                rc = connAgentIpostcancelNewSubInterfacesTest();
            break;
            case 4:
                rc = agentDomainTest();
            break;
            case 5:
                rc = actDeactAgentInterfacesTest();
            break;

        }

        //evaluate and return boolean
        if (rc.equalsIgnoreCase(SUCCESS))
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     * Five blocks run in fixed order and each counts its result. There is no pause after the last
     * block, so the summary line reports num = 5.
     */
    public void runTheTestsAsAScript()
    {
        int num = 0; //keeps track of the test number

        System.out.println("--- starting to run tests ---");
        //-------------
        num++;
        startTest(num, "");
        if (runTestCase(1))
        {
            passed();
        }
        else
        {
            failed();
        }
        sleep(1000);

        //-------------
        num++;
        startTest(num, "");
        if (runTestCase(2))
        {
            passed();
        }
        else
        {
            failed();
        }
        sleep(1000);

        //-------------
        num++;
        startTest(num, "");
        if (runTestCase(3))
        {
            passed();
        }
        else
        {
            failed();
        }
        sleep(1000);

        //-------------
        num++;
        startTest(num, "");
        if (runTestCase(4))
        {
            passed();
        }
        else
        {
            failed();
        }
        sleep(1000);

        //-------------
        num++;
        startTest(num, "");
        if (runTestCase(5))
        {
            passed();
        }
        else
        {
            failed();
        }

        System.out.println(" --- finished running " + num + " tests ---");
    }

    /**
     * An interrupt ends the pause early and is discarded, so the script carries on.
     */
    void sleep(int num)
    {
        try
        {
            Thread.sleep(num);
        }
        catch (InterruptedException e)
        {
        }
    }

    /**
     * The script always passes an empty name, so the line printed reads "Running testcase 1 () - "
     * followed by a newline.
     */
    void startTest(int num, String name)
    {
        //just print the number
        System.out.print("Running testcase " + num + " (" + name + ") - ");
        System.out.println();
    }

    void passed()
    {
        numPassed++;
        //just print the results
        System.out.println("passed");
    }

    void failed()
    {
        numFailed++;
        //just print the results
        System.out.println("failed");
    }

    //-------------------------------------------------------------------------

    //-------------------------------------------------------------------------
    //Our Test Methods start here
    //-------------------------------------------------------------------------
    private void print(String msg)
    {
        System.out.println(msg);
    }

    // Sending a message to the Jms Agent is not implemented
    private void sendMesgToJmsAgent(String message)
    {
    }

    // Interface to connAgentInitDone
    public boolean connAgentInitDone(int status)
    {
        // Returns false on any exception from initDone, including a null agentProxy.
        boolean rc = true;
        System.out.println("Calling InitDone with Status : " + status);
        print("connAgentInitDone");

        try
        {
            agentProxy.initDone(status);
        }
        catch (Exception e)
        {
            rc = false;
            print("Exception text: " + e.getMessage());
        }

        return rc;
    }

    // Test to Exercise the connAgentInitDone Interface
    public String connAgentInitDoneInterfacesTest()
    {
        // Initializing agent with different Status
        if ((connAgentInitDone(6) == true) &&
                (connAgentInitDone(8) == true) &&
                (connAgentInitDone(4) == true))
        {
            // Reached only when all three calls succeed. Because && short-circuits, a failure with
            // status 6 skips the calls with 8 and 4.
            return SUCCESS;
        }
        return FAIL;
    }

    // Test to Exercise the connAgentIsuspend Interface
    public boolean connAgentIsuspend()
    {
        boolean rc = true;

        print("connAgentIsuspend");
        try
        {
            agentProxy.suspend();
        }
        catch (Exception e)
        {
            rc = false;
            print("Exception text: " + e.toString());
        }

        return rc;
    }

    // Test to Exercise the connAgentIresume Interface
    public boolean connAgentIresume()
    {
        boolean rc = true;

        print("connAgentIresume");
        try
        {
            agentProxy.resume();
        }
        catch (Exception e)
        {
            rc = false;
            print("Exception text: " + e.toString());
        }

        return rc;
    }

    // Test to pause and resume the connector Agent
    public String pauseResumeConnAgentInterfacesTest()
    {
        // resume is sent only after suspend succeeds.
        if ((connAgentIsuspend() == true) &&
                (connAgentIresume() == true))
        {
            return SUCCESS;
        }
        return FAIL;
    }

    // Test to Exercise the connAgentIpostNewSub Interface
    public boolean connAgentIpostNewSub()
    {
        boolean rc = true;

        print("connAgentIpostNewSub");
        try
        {
            // Posts a subscription for BOName with the verb "create"; the trailing 0 is passed
            // through as given.
            agentProxy.postNewSub(BOName, "create", 0);
        }
        catch (Exception e)
        {
            rc = false;
            print("Exception text: " + e.toString());
        }

        return rc;
    }

    // Test to Exercise the connAgentIcancelSub Interface
    public boolean connAgentIcancelSub()
    {
        boolean rc = true;

        print("connAgentIcancelSub");
        try
        {
            agentProxy.cancelSub(BOName, "Create");
        }
        catch (Exception e)
        {
            rc = false;
            print("Exception text: " + e.toString());
        }

        return rc;
    }

    // Test to post and cancel a subscription of the connector Agent
    public String connAgentIpostcancelNewSubInterfacesTest()
    {
        // The cancel is attempted only if the post succeeded.
        if ((connAgentIpostNewSub() == true) &&
                (connAgentIcancelSub() == true))
        {

            return SUCCESS;
        }
        return FAIL;
    }

    /**
     * Waits until the agent's status is neither 6 nor 11, then runs suspend, resume, activate and
     * deactivate in that order. After each call it waits 10 seconds, reads the status once, and
     * expects 8, 4, 4 and 6 in turn. It returns false at the first mismatch, leaving the agent in
     * whatever state it had reached. Exceptions from suspend, resume and deactivate are not caught
     * here.
     */
    public boolean testStateChangeAgent(String agentName, IDomainStateManager dsm) throws TransportException
    {
        IDomainMemberDef connMem = null;
        try
        {
            connMem = ((IDomainStateManagerOperations)dsm).IgetMemberIgnoreVersion(agentName, 3);
        	print("status = "+connMem.status);
            // The loop has no upper bound: it re-reads the status every 60 seconds for as long as
            // the status stays 6 or 11.
            while (connMem.status == 6 
                    || connMem.status == 11)
            {
                //not running? 
                //then may be in maintain connection state, waiting for agent to spin up. 
                //wait 60second and check back after that.
                try
                {
                	print("Waiting a few seconds until maintain connection syncs up with agent...");
                    Thread.sleep(60*1000);
                }catch(InterruptedException ie)
                {
                	;//ignore
                }
                connMem = ((IDomainStateManagerOperations)dsm).IgetMemberIgnoreVersion(agentName, 3);
            }
        	print("status = "+connMem.status);
        }
        catch (ICxServerError e)
        {
        	print("Exception text: " + e.toString());
            return false;
        }

        //try suspend
        agentProxy.suspend();
        // The status is read only once, after a fixed wait, with no polling. A transition that
        // takes longer than 10 seconds therefore shows up as a status mismatch.
        try { Thread.sleep(10000);}catch(InterruptedException ie){}

        try
        {
            connMem = ((IDomainStateManagerOperations)dsm).IgetMemberIgnoreVersion(agentName, 3);
        }
        catch (ICxServerError e)
        {
        	print("Exception text: " + e.toString());
            return false;
        }

        if (connMem.status != 8)
        {
            print("Error: after suspend, got status = " + connMem.status + " expected status = " + 8);
            return false;
        }

        //try resume
        agentProxy.resume();
        try { Thread.sleep(10000); }catch(InterruptedException ie){}

        connMem = null;
        try
        {
            connMem = ((IDomainStateManagerOperations)dsm).IgetMemberIgnoreVersion(agentName, 3);
        }
        catch (ICxServerError e)
        {
        	print("Exception text: " + e.toString());
            return false;
        }
        if (connMem.status != 4)
        {
            print("Error: after resume, got status = " + connMem.status + " expected status = " + 4);
            return false;
        }

        //try activate
        connMem = null;
        try
        {
            // Unlike suspend, resume and deactivate, activate sits inside this try, so a
            // TransportException from it returns false instead of propagating.
            agentProxy.activate();

            try { Thread.sleep(10000); }catch(InterruptedException ie){}
            connMem = ((IDomainStateManagerOperations)dsm).IgetMemberIgnoreVersion(agentName, 3);
        }
        catch (ICxServerError e)
        {
        	print("Exception text: " + e.toString());
            return false;
        }
        catch (TransportException te)
        {
            print("Exception text: " + te.toString());
            return false;
        }

        if (connMem.status != 4)
        {
            print("Error: after activate, got status = " + connMem.status + " expected status = " + 4);
            return false;
        }

        // try deactivate
        agentProxy.deactivate();
        try { Thread.sleep(10000); }catch(InterruptedException ie){}

        connMem = null;
        try
        {
            connMem = ((IDomainStateManagerOperations)dsm).IgetMemberIgnoreVersion(agentName, 3);
        }
        catch (ICxServerError e)
        {
        	print("Exception text: " + e.toString());
            return false;
        }
        // A successful run ends with status 6, which is one of the values the opening loop waits
        // on. A later call therefore stays in that loop until something else changes the status.
        if (connMem.status != 6)
        {
            print("Error: after deactivate, got status = " + connMem.status + " expected status = " + 6);
            return false;
        }

        return true;
    }

    // Test to change various states of the connector Agent
    public String agentDomainTest()
    {
        IDomainMemberDef connMem = null;
        IDomainStateManager dsm = null;
        try 
        {
            dsm = engine.IgetDomainStateManager();
        }
        catch (ICxServerError e) 
        {
            print("could not connect to domain state manager");
            return FAIL;
        }

        //verify the connector agent
        //use the domain state manager
        try 
        {
			// A TransportException becomes FAIL. Unchecked exceptions are not caught here or in
			// runTestCase, so they would end runTheTestsAsAScript.
			if (!testStateChangeAgent(CONNECTOR_NAME, dsm))
			    return FAIL;
		} 
        catch (TransportException te) 
        {
            return FAIL;
		}
        return SUCCESS;
    }

    // Test connector Agent Activate Interface
    public boolean connectorAgentIactivate()
    {
        boolean rc = true;

        print("connectorAgentIactivate");
        try
        {
            agentProxy.activate();
        }
        catch (Exception e)
        {
            rc = false;
            print("Exception text: " + e.toString());
        }

        return rc;
    }

    // Test connector Agent Deactivate Interface
    public boolean connectorAgentIdeactivate()
    {
        boolean rc = true;

        print("connectorAgentIdeactivate");
        try
        {
            agentProxy.deactivate();
        }
        catch (Exception e)
        {
            rc = false;
            print("Exception text: " + e.toString());
        }

        return rc;
    }

    // Test to Activate and Deactivate the Jms connector Agent
    public String actDeactAgentInterfacesTest()
    {
        // Deactivate is sent first and activate second, so a passing test leaves the agent
        // activated. If deactivate fails, activate is skipped.
        if ((connectorAgentIdeactivate() == true) &&
                (connectorAgentIactivate() == true))
        {

            return SUCCESS;
        }
        return FAIL;
    }
    //-------------------------------------------------------------------------
    //Test methods finish here
    //-------------------------------------------------------------------------

}
