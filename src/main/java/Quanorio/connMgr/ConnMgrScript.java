/*
 * Test-framework script for the engine's connection cache, reached over CORBA. Its five-argument
 * constructor reads the test list, binds the engine named by the parent suite's sAppServer through
 * initOrb, and then creates tests from a ConnMgrTest holding that engine, so the binding must come
 * first. ScriptEnter and ScriptExit call IstartTests and IendTests on the engine's connection
 * cache around the tests, and both depend on serverEngine having been bound.
 */
package Quanorio.connMgr;

import PrineVel.CorbaServices.CxCorbaConfig;

import PrideTia.IEngine;
import PrideTia.IEngineHelper;
import PrideTia.IEngineOperations;

import GalnoBex.IconnectionCacheOperations;

import foundation.JtsException;
import foundation.Script;
import foundation.ScriptInterface;
import foundation.Suite;
import foundation.Testsystem;

import java.util.Date;
import java.util.Properties;

import org.omg.CORBA.SystemException;

public class ConnMgrScript extends Script implements ScriptInterface  {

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
   * Set only by initOrb; stays null until a bind succeeds.
   */
  public IEngine serverEngine;

  
  public ConnMgrScript() {
    super();
  }

  public static void main(String args[]) {

  }
  public ConnMgrScript(String sName, String sDataFile, String sResultsFile, Object sParentSuite, String sTestListFile) throws JtsException {
    super(sName,sDataFile,sResultsFile,(Suite)sParentSuite);

    //Now...lets create all the test instances. loop through 
    //the input file and get the testcase numbers by calling
    //the createTestInstances method. 
	try {
      super.sTestList = this.getTestList(sTestListFile);
	 //create the orb etc..
	 this.initOrb(((Suite)sParentSuite).sAppServer,
	              ((Suite)sParentSuite).sAppServerUser, 
                 ((Suite)sParentSuite).sAppServerPassword);
       // The prototype test is built with the engine just bound; if any earlier step throws, the
       // exception goes to ErrorHandler and no tests are created.
       this.createTestInstances(sDataFile,new ConnMgrTest(serverEngine));
	} catch(Exception exception) {
      Testsystem.ErrorHandler(exception);
    }
  }

  public void ScriptEnter() {
	((IconnectionCacheOperations)((IEngineOperations)serverEngine).IgetConnectionCache()).IstartTests();	
  }

  public void ScriptExit() {
	((IconnectionCacheOperations)((IEngineOperations)serverEngine).IgetConnectionCache()).IendTests();
  }
  public void CreateInstance(String sName, String sDataFile, String sResultsFile, Object sParentSuite, String sTestListFile) throws JtsException {
    // The parent must be a ConnMgrSuite, or the cast throws ClassCastException before construction
    // starts.
    ConnMgrScript sScript = new ConnMgrScript(sName,sDataFile,sResultsFile,(ConnMgrSuite)sParentSuite,sTestListFile);
  }

  public void initOrb(String sServerName, String sUser, String sPassword)  {

    IEngine ieServerEngine = null;
    try {
      String[] args = null;
      CxCorbaConfig.setOrb(null, args);

      serverEngine = (IEngine) CxCorbaConfig.cxBind(sServerName, IEngineHelper.class);
    } // end of try
    catch(SystemException systemEx)
    {
      // One timestamp serves both the Started and Ended lines, so the failure record shows no
      // elapsed time.
      Date d = new Date();
      AppendFile(this.sResultsFile, "Script-"+this.sScriptName+"\r\n" + "\r\n" + "Started-"+d + "\r\n" +"\r\n");
      AppendFile(this.sResultsFile, "\t\tScript initialization failure unable to get session with InterChange Server\r\n");
      AppendFile(this.sResultsFile,"\r\nEnded-"+d+ "\r\n" +"\r\n");
      // A CORBA failure ends the whole JVM with status 1 once the record is written, so no later
      // script runs; any other exception goes to ErrorHandler and construction continues.
      System.exit(1);

    } // end of catch
    catch(Exception e) {
      Testsystem.ErrorHandler(e);
    }
  }
  
}
