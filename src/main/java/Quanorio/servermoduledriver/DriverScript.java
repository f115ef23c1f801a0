/*
 * Connects a test script to a process test driver reached over CORBA. The constructor builds the
 * script's DriverTest instances from the data file. Before the tests run, ScriptEnter looks up
 * this script's server, test module and connector in the parent suite, binds either a connector
 * agent or the server engine, and stores the returned driver in testDriver. Each DriverTest reads
 * that field through its parent script for every method call, so ScriptEnter must come first;
 * ScriptExit clears it afterwards.
 */
package Quanorio.servermoduledriver;

import PrineVel.CorbaServices.CxCorbaConfig;

import PrideTia.IConnAgent;
import PrideTia.IConnAgentOperations;
import PrideTia.IEngine;
import PrideTia.IEngineOperations;

import GalnoBex.IGenericDriverException;
import GalnoBex.ItIProcessTestDriver;
import GalnoBex.ItIProcessTestDriverOperations;

import foundation.JtsException;
import foundation.Script;
import foundation.ScriptInterface;
import foundation.Suite;
import foundation.Testsystem;

import java.util.Hashtable;

import org.omg.CORBA.SystemException;

/**
 * DriverScript is a specific script for running a process driver.
 * <p>
 */  
public class DriverScript extends Script implements ScriptInterface
{
      
    public static final String copyrights1 =
                               "Licensed Material - Property of IBM "
                             + "IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. "
                             + "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. "
                             + "US Government Users Restricted Rights - Use, duplication or"
                             + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
   public static final String copyrights =
                                 "Licensed Material - Property of IBM "
                               + "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. "
                               + "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. "
                               + "US Government Users Restricted Rights - Use, duplication or"
                               + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    public DriverScript()
    {
       super();
    }
    public static final String TRUE_STRING = "true";
    public static final String TEST_MODULE_NAME = "TestModule";
    public static final String CONNECTOR_NAME = "ConnectorName";
    public static final String APP_SERVER_NOT_FOUND =
        "Application server name not found: ";
    public static final String TEST_MODULE_NAME_NOT_FOUND =
        "Test Module Name not found: ";
    public static final String CONNECTOR_NAME_NOT_FOUND =
        "Connector Name not found: ";
    /**
     * Package-private so DriverTest can reach it through its parent script; stays null until
     * ScriptEnter binds successfully.
     */
    ItIProcessTestDriver  testDriver = null;

/**
 * @param sName java.lang.String
 * @param sDataFile java.lang.String
 * @param sResultsFile java.lang.String
 * @param sParentSuite java.lang.Object
 * @param sTestListFile java.lang.String
 */
public DriverScript(String sName, String sDataFile, String sResultsFile, 
  Object sParentSuite, String sTestListFile)
  throws JtsException
{
  super(sName, sDataFile, sResultsFile, (Suite) sParentSuite);

  try
  {
    // The blank DriverTest serves only as the factory for the tests read from sDataFile; failures
    // go to ErrorHandler instead of being thrown, so construction still completes.
    createTestInstances(sDataFile, new DriverTest());
  }
  catch (Exception e)
  {
    Testsystem.ErrorHandler(e);
  }
}

public static void main(String[] args)
{
  ;
}

    public void ScriptEnter() {
        String appServerName = null,testModuleName = null,
          connectorName = null;
        // Test module and connector name come from the suite's attribute entry for this script's
        // name; a missing entry makes the chained get throw, the three-argument ScriptEnter is
        // never reached and testDriver stays null.
        try {
            appServerName = this.sParentSuite.sAppServer;
            testModuleName = (String)((Hashtable)((Suite)this.sParentSuite).
              htAttributes.get(this.sScriptName)).get(TEST_MODULE_NAME);
            connectorName = (String)((Hashtable)((Suite)this.sParentSuite).
              htAttributes.get(this.sScriptName)).get(CONNECTOR_NAME);
            ScriptEnter(appServerName, testModuleName, connectorName);
        }
        catch (Exception e){
            e.printStackTrace();
            // A JtsException from the three-argument ScriptEnter is also swallowed here instead of
            // reaching the caller.
            System.out.println("ERROR:"+e.toString());
        }
    }

    /**
    * The agent name is appServerName + connectorName + "Agent". Without a
    * connector name the test driver is taken from the server engine.
    */
    public void ScriptEnter(String appServerName, String testModuleName, String connectorName)
      throws JtsException {
        // corba initialize args
        String[] args = null;
        // Initialize CORBA orb
        CxCorbaConfig.setOrb(null, args);
        try {
            if(connectorName != null) {
                // For example, server "Srv" with connector "Orders" binds the agent named
                // "SrvOrdersAgent".
                connectorName = appServerName+connectorName+"Agent";
                IConnAgent connectorAgent = (IConnAgent) CxCorbaConfig.cxBind(
                    connectorName, PrideTia.IConnAgentHelper.class);
                testDriver =    ((IConnAgentOperations)connectorAgent).
                    ItIgetProcessTestDriver();
            } else {
                IEngine serverEngine = (IEngine) CxCorbaConfig.cxBind(
                    appServerName, PrideTia.IEngineHelper.class);
                testDriver = ((IEngineOperations)serverEngine).
                    ItIgetProcessTestDriver();
            }
        }
        catch (SystemException se){
            se.printStackTrace();
            throw new JtsException(se.getMessage());
        }
        // A CORBA system exception from this call is not caught by either handler and reaches the
        // caller unwrapped; testModuleName may be null when the attribute entry lacks it.
        try{
            ((ItIProcessTestDriverOperations)testDriver).ItIuseTestModule(testModuleName);
        }catch(IGenericDriverException me){
            me.printStackTrace();
            throw new JtsException(me.getMessage());
        }
    }

public void ScriptExit()
{
  // Dropping the reference makes later calls from tests come back as failure text from
  // invokeProcessMethod instead of reusing a stale driver.
  testDriver = null;
}

public void CreateInstance(
                            String sName,
                            String sDataFile,
                            String sResultsFile,
                            Object sParentSuite,
                            String sTestListFile)
                            throws JtsException
{
  // The cast requires the parent to be a DriverSuite, else ClassCastException; the new script is
  // not kept by this method.
  new DriverScript(
                    sName,
                    sDataFile,
                    sResultsFile,
                    (DriverSuite) sParentSuite,
                    sTestListFile);
}
}
