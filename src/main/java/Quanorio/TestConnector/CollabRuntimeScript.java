/*
 * Test-framework script that connects to a connector agent over CORBA and builds the tests that
 * will send commands through it. The five-argument constructor first calls initAgent, which sets
 * up the ORB, binds the object named "TIMTestConnectorAgent" and stores that agent's application
 * session in appSession. Only then does it call createTestInstances with a blank
 * CollabRuntimeTest, whose script-taking constructor copies appSession from this script. Any
 * exception in that sequence goes to Testsystem.ErrorHandler.
 */
package Quanorio.TestConnector;

import PrineVel.CorbaServices.CxCorbaConfig;

import PrideTia.IConnAgent;
import PrideTia.IConnAgentApplicationSession;
import PrideTia.IConnAgentHelper;
import PrideTia.IConnAgentOperations;

import foundation.JtsException;
import foundation.Script;
import foundation.ScriptInterface;
import foundation.Suite;
import foundation.Testsystem;

import java.util.Properties;

public class CollabRuntimeScript extends Script implements ScriptInterface  {
	public static final String copyrights1 =
	"Licensed Material - Property of IBM " +
	"IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. " +
	"(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
	"US Government Users Restricted Rights - Use, duplication or" +
	"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	public static final String copyrights =
	"Licensed Material - Property of IBM " +
	"IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " +
	"(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
	"US Government Users Restricted Rights - Use, duplication or" +
	"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	protected Properties pServerConnection;
	/**
	 * Session through which every command is executed, read by the CollabRuntimeTest constructor
	 * that takes a script; stays null if binding the agent failed.
	 */
	protected IConnAgentApplicationSession appSession; 
  
  public CollabRuntimeScript() {
    super();
  }

  public static void main(String args[]) {
  }
  public CollabRuntimeScript(String sName, String sDataFile, String sResultsFile, Object sParentSuite, String sTestListFile) throws JtsException {
    super(sName,sDataFile,sResultsFile,(Suite)sParentSuite);

    //Now...lets create all the test instances. loop through 
    //the input file and get the testcase numbers by calling
    //the createTestInstances method. 
	//Create the Client agent etc..
	
      try {
	  		//create the agent..and initialize the agent too..
			initAgent();
	  		// Must come after initAgent, because tests read appSession from this script while they
	  		// are being constructed.
	  		this.createTestInstances(sDataFile, new CollabRuntimeTest() );
	}catch(Exception exception) {
      	Testsystem.ErrorHandler(exception);
      }
  }
  public void ScriptEnter() {
  }
  public void ScriptExit() {
  }
  public void CreateInstance(String sName, String sDataFile, String sResultsFile, Object sParentSuite, String sTestListFile) throws JtsException {
  
    // The new script is not kept; what matters is the work its constructor does, binding the agent
    // and creating the tests.
    CollabRuntimeScript sScript = new CollabRuntimeScript(sName,sDataFile,sResultsFile,(CollabRuntimeSuite)sParentSuite,sTestListFile);  
  }
  

  public void initAgent() throws JtsException   {
		IConnAgent iaAgent = null;
		try {
			String[] args = null;
			CxCorbaConfig.setOrb(null, args);
			iaAgent = (IConnAgent) CxCorbaConfig.cxBind("TIMTestConnectorAgent", IConnAgentHelper.class);
			IConnAgentApplicationSession session = ((IConnAgentOperations) iaAgent).IgetApplicationSession();
			appSession = session;
		}catch(Exception e) {
			// Failures are only printed, so appSession keeps its previous value (null on a fresh
			// script) and the constructor goes on to create tests.
			System.out.println(e.toString());
		}
 }

}
