/*
 * Connects to the server in the same way as BenchMarkScript, but the constructor builds two sets
 * of tests from the same data file: first BenchMarkTest2, then BenchMarkTest. Both share the
 * single engine, repository session and benchmark object that initOrb obtains, so they run against
 * one server connection. CreateInstance requires a BenchMarkSuite2 parent.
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

public class BenchMarkScript2
	extends Script
	implements ScriptInterface {
	public static final String copyrights =
	"Licensed Material - Property of ExampleCo " +
	"ExampleCo(R) ValreDor(R) Servers(R) Version 4.0.1, " +
	"5724-C10. " +

	"(C) Copyright ExampleCo Corp. 1997-2002 - All Rights Reserved. " +

	"US Government Users Restricted Rights - Use, duplication or" +
	"disclosure restricted by GSA ADP Schedule Contract with ExampleCo Corp.";

	protected Properties pServerConnection;
	/**
	 * Assigned by initOrb in a chain: the engine is bound by name, the session is taken from the
	 * engine, and the benchmark object is taken from the session.
	 */
	public IEngine serverEngine;
	public IReposSession myReposSession;
	public IReposBenchmark myBenchmarkObject;

	//-----------------------------------------------------------------------------------------

	// Constructors. Generally this is for suite use

	public BenchMarkScript2() { }

	public BenchMarkScript2(String sName, String sDataFile, String sResultsFile, Object sParentSuite, String sTestListFile) throws JtsException{
		// The cast sits outside the try, so a parent that is not a Suite makes the constructor
		// throw ClassCastException.
		super(sName, sDataFile, sResultsFile, (Suite) sParentSuite);

		try {
			//Get test list
			super.sTestList = getTestList(sTestListFile);
			initOrb(((Suite) sParentSuite).sAppServer, ((Suite) sParentSuite).sAppServerUser, ((Suite) sParentSuite).sAppServerPassword);
			System.out.println("\n got handle to ORB");
			// Both calls read the same sDataFile and receive the same three objects; if the first
			// call throws, the second is skipped.
			createTestInstances(sDataFile, new BenchMarkTest2(serverEngine,myReposSession,myBenchmarkObject));
			createTestInstances(sDataFile, new BenchMarkTest(serverEngine,myReposSession,myBenchmarkObject));
		}
		catch (Exception e) {
			// Any failure goes to the error handler, and the constructor returns without
			// rethrowing.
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
		// The cast to BenchMarkSuite2 throws ClassCastException for any other parent type.
		new BenchMarkScript2(sName, sDataFile, sResultsFile, (BenchMarkSuite2) sParentSuite,sTestListFile);
	}
	//-----------------------------------------------------------------------------------------

	public void initOrb(String sServerName, String sUser, String sPassword){

		IEngine ieServerEngine = null;
		try
		{
			String[] args = null;
			// The ORB is set up with a null argument array, and only then is the engine bound by
			// the suite's server name.
			CxCorbaConfig.setOrb( null, args );

			serverEngine  = (IEngine) CxCorbaConfig.cxBind(sServerName,
			PrideTia.IEngineHelper.class);
			System.out.println("\n bound to engine ");
			myReposSession = serverEngine.IgetRepositorySession (sUser, sPassword);
			myBenchmarkObject = myReposSession.IgetBenchmark();

		}
		catch(SystemException ex)
		{
			// On a CORBA failure the results file gets a Started line, a failure line and an Ended
			// line that share one timestamp. The process then exits with status 1.
			Date d = new Date();
			AppendFile(super.sResultsFile, "Script-"+super.sScriptName+"\r\n"+"\r\n"+"Started-"+d + "\r\n"+"\r\n");
			AppendFile(super.sResultsFile, "\t\tScript initialization failure unable to get session with InterChange Server"+"\r\n");
			AppendFile(super.sResultsFile, "\r\nEnded-"+d+ "\r\n"+"\r\n");
			System.exit(1);
		}
		catch (Exception e) {
			Testsystem.ErrorHandler(e);
		}
	}
}
