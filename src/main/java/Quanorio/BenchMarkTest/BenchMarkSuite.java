/*
 * Entry point for the first benchmark run. main builds the suite from the command-line arguments
 * and runs it. The constructor registers scripts from the suite file using a BenchMarkScript made
 * with its no-argument constructor, whose CreateInstance builds connected scripts that have this
 * suite as parent.
 */
package Quanorio.BenchMarkTest;

import foundation.JtsException;
import foundation.Suite;
import foundation.Testsystem;

public class BenchMarkSuite
	extends Suite {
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

	public BenchMarkSuite() { }
	public BenchMarkSuite(String[] sArgs) throws JtsException {

		super(sArgs);
		// The empty script opens no connection itself, and BenchMarkScript.CreateInstance casts
		// the parent back to BenchMarkSuite, so the two types have to stay paired.
		CreateScriptInstances(super.sSuiteFile, new BenchMarkScript());
	}


	//-----------------------------------------------------------------------------------------

	/**
	* The main method of the class
	*
	* @param  sArgs  the command line arguments
	*/
	public static void main(String[] sArgs) {
		BenchMarkSuite sSuite = null;

		try {
			sSuite = new BenchMarkSuite(sArgs);
			sSuite.run();
		}
		catch (Exception e) {
			// Errors from construction or from run go to the shared error handler; if construction
			// fails, run is never called.
			Testsystem.ErrorHandler(e);
		}
	}
}
