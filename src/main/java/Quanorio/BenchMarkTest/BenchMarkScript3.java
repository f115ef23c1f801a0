/*
 * Benchmark script that needs no server connection. The constructor reads the test list and
 * creates instances of BenchMarkTest3 from the data file, with no ORB setup. When the script is
 * built through CreateInstance, its parent must be a BenchMarkSuite3.
 */
package Quanorio.BenchMarkTest;

import PrideTia.IEngine;

import foundation.JtsException;
import foundation.Script;
import foundation.ScriptInterface;
import foundation.Suite;
import foundation.Testsystem;

import java.util.Properties;

public class BenchMarkScript3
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
	public IEngine serverEngine;

	//-----------------------------------------------------------------------------------------

	// Constructors. Generally this is for suite use

	public BenchMarkScript3() { }

	public BenchMarkScript3(String sName, String sDataFile, String sResultsFile, Object sParentSuite, String sTestListFile) throws JtsException{
		// The parent is cast to Suite before the try, so a wrong parent type propagates as
		// ClassCastException.
		super(sName, sDataFile, sResultsFile, (Suite) sParentSuite);

		try {
			//Get test list
			super.sTestList = getTestList(sTestListFile);
			// BenchMarkTest3 is built with no engine or session, unlike the tests of the other two
			// scripts.
			createTestInstances(sDataFile, new BenchMarkTest3());
		}
		catch (Exception e) {
			// If reading the test list throws, test creation is skipped, the error goes to the
			// handler and the constructor still returns.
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
		// The cast to BenchMarkSuite3 throws ClassCastException for any other parent.
		new BenchMarkScript3(sName, sDataFile, sResultsFile, (BenchMarkSuite3) sParentSuite,sTestListFile);
	}
}
