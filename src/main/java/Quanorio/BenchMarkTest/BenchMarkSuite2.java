/*
 * Entry point for the second benchmark run. main builds the suite from the command-line arguments
 * and runs it, and the constructor registers scripts from the suite file through an empty
 * BenchMarkScript2.
 */
package Quanorio.BenchMarkTest;

import foundation.JtsException;
import foundation.Suite;
import foundation.Testsystem;

public class BenchMarkSuite2
	extends Suite {
	public static final String copyrights =
	"Licensed Material - Property of ExampleCo " +
	"ExampleCo(R) ValreDor(R) Servers(R) Version 4.0.1, " +
	"5724-C10. " +

	"(C) Copyright ExampleCo Corp. 1997-2002 - All Rights Reserved. " +

	"US Government Users Restricted Rights - Use, duplication or" +
	"disclosure restricted by GSA ADP Schedule Contract with ExampleCo Corp.";

	public BenchMarkSuite2() { }
	public BenchMarkSuite2(String[] sArgs) throws JtsException {

		super(sArgs);
		// BenchMarkScript2.CreateInstance casts its parent to BenchMarkSuite2, so this pairing has
		// to be kept.
		CreateScriptInstances(super.sSuiteFile, new BenchMarkScript2());
	}


	//-----------------------------------------------------------------------------------------

	/**
	* The main method of the class
	*
	* @param  sArgs  the command line arguments
	*/
	public static void main(String[] sArgs) {
		BenchMarkSuite2 sSuite = null;

		try {
			sSuite = new BenchMarkSuite2(sArgs);
			sSuite.run();
		}
		catch (Exception e) {
			// If construction throws, run is never called and the error goes to the handler.
			Testsystem.ErrorHandler(e);
		}
	}
}
