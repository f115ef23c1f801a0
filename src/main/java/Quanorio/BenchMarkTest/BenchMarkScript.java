/*
 * Sets up a benchmark test script. The constructor reads the test list, connects to the server
 * named by the parent suite, and hands the resulting engine, repository session and benchmark
 * object to a BenchMarkTest through createTestInstances. initOrb fills the three public fields
 * that the constructor then reads, so it has to run before the test is built. CreateInstance
 * builds a new script from the same arguments as the constructor and casts the parent to
 * BenchMarkSuite.
 */
package Quanorio.BenchMarkTest;

import PrineVel.CorbaServices.CxCorbaConfig;

import PrideTia.IEngine;
import PrideTia.IReposBenchmark;
import PrideTia.IReposSession;

import foundation.JtsException;
import foundation.Script;
import foundation.ScriptInterface;
import foundation.Suite;
import foundation.Testsystem;

import java.util.Date;
import java.util.Properties;

import org.omg.CORBA.SystemException;

public class BenchMarkScript
	extends Script
	implements ScriptInterface {
	public static final String copyrights1 =
	"Licensed Material - Property of ExampleCo " +
	"ExampleCo(R) WebSphere(R) Business Integration Adapters, " +
	"5724-D17. " +

	"(C) Copyright ExampleCo Corp. 1997-2002 - All Rights Reserved. " +

	"US Government Users Restricted Rights - Use, duplication or" +
	"disclosure restricted by GSA ADP Schedule Contract with ExampleCo Corp.";
	public static final String copyrights =
	"Licensed Material - Property of ExampleCo " +
	"ExampleCo(R) ValreDor(R) Servers(R) Version 4.0.1, " +
	"5724-C10. " +

	"(C) Copyright ExampleCo Corp. 1997-2002 - All Rights Reserved. " +

	"US Government Users Restricted Rights - Use, duplication or" +
	"disclosure restricted by GSA ADP Schedule Contract with ExampleCo Corp.";

	protected Properties pServerConnection;
	/**
	 * Set by initOrb in a chain: the engine is bound by server name, the repository session comes
	 * from that engine using the suite's user and password, and the benchmark object comes from
	 * that session.
	 */
	public IEngine serverEngine;
	public IReposSession myReposSession;
	public IReposBenchmark myBenchmarkObject;

	//-----------------------------------------------------------------------------------------

	// Constructors. Generally this is for suite use

	public BenchMarkScript() { }

	public BenchMarkScript(String sName, String sDataFile, String sResultsFile, Object sParentSuite, String sTestListFile) throws JtsException{
		// The parent is cast to Suite outside the try, so a parent of another type throws
		// ClassCastException out of the constructor instead of reaching the error handler.
		super(sName, sDataFile, sResultsFile, (Suite) sParentSuite);

		try {
			//Get test list
			super.sTestList = getTestList(sTestListFile);
			initOrb(((Suite) sParentSuite).sAppServer, ((Suite) sParentSuite).sAppServerUser, ((Suite) sParentSuite).sAppServerPassword);
			System.out.println("\n got handle to ORB");
			// If initOrb caught a non-CORBA exception, any of the three fields it had not yet
			// reached is still null here and is passed to BenchMarkTest as null.
			createTestInstances(sDataFile, new BenchMarkTest(serverEngine,myReposSession,myBenchmarkObject));
		}
		catch (Exception e) {
			// A failure in reading the test list, connecting or creating tests goes to
			// Testsystem.ErrorHandler, and the constructor then returns normally.
			Testsystem.ErrorHandler(e);
		}
	}

	public static void main(String[] args) {
	}

	//-----------------------------------------------------------------------------------------

	public void ScriptEnter() {
	}

	//-----------------------------------------------------------------------------------------

	public void ScriptExit() {
	}

	//-----------------------------------------------------------------------------------------

	public void CreateInstance(String sName, String sDataFile, String sResultsFile, Object sParentSuite, String sTestListFile) throws JtsException {
		// The cast to BenchMarkSuite throws ClassCastException for any other parent type, and this
		// method does not keep the new script.
		new BenchMarkScript(sName, sDataFile, sResultsFile, (BenchMarkSuite) sParentSuite,sTestListFile);
	}
	//-----------------------------------------------------------------------------------------

	public void initOrb(String sServerName, String sUser, String sPassword){

		IEngine ieServerEngine = null;
		try
		{
			String[] args = null;
			// The ORB is configured with a null argument array before binding, and the engine is
			// looked up by the suite's server name through the IEngineHelper class.
			CxCorbaConfig.setOrb( null, args );
			serverEngine  = (IEngine)CxCorbaConfig.cxBind(sServerName,
			PrideTia.IEngineHelper.class);
			System.out.println("\n bound to engine ");
			myReposSession = serverEngine.IgetRepositorySession (sUser, sPassword);
			myBenchmarkObject = myReposSession.IgetBenchmark();

		}
		catch(SystemException ex)
		{
			// A CORBA failure writes a header, a failure line and a footer to the results file,
			// using one timestamp for both Started and Ended. It then ends the whole JVM with
			// status 1, so no later script or test runs.
			Date d = new Date();
			AppendFile(super.sResultsFile, "Script-"+super.sScriptName+"\r\n"+"\r\n"+"Started-"+d + "\r\n"+"\r\n");
			AppendFile(super.sResultsFile, "\t\tScript initialization failure unable to get session with InterChange Server"+"\r\n");
			AppendFile(super.sResultsFile, "\r\nEnded-"+d+ "\r\n"+"\r\n");
			System.exit(1);
		}
		catch (Exception e) {
			// Other exceptions go to the error handler and leave any unassigned field as it was.
			Testsystem.ErrorHandler(e);
		}
	}
}
