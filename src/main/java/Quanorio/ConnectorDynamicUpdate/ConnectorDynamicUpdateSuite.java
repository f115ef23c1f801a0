/*
 * Entry point for the connector dynamic-update run. The base Suite parses the arguments, the
 * scripts named in the suite file are created from an empty ConnectorDynamicUpdateScript, and run
 * executes them.
 */
package Quanorio.ConnectorDynamicUpdate;

import foundation.JtsException;
import foundation.Suite;
import foundation.Testsystem;

/**
 * This class extends from suite for creation of script instances. 
 */
public class ConnectorDynamicUpdateSuite extends Suite {

	public static final String copyrights = "Licensed Material - Property of IBM " +
	"IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " +
	"(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
	"US Government Users Restricted Rights - Use, duplication or"+
	"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  

	public ConnectorDynamicUpdateSuite() {}

	public ConnectorDynamicUpdateSuite(String[] sArgs) throws JtsException {
		super(sArgs);
		CreateScriptInstances(sSuiteFile, new ConnectorDynamicUpdateScript());
	}

	public static void main(String[] sArgs) {
		ConnectorDynamicUpdateSuite sSuite = null;
		try {
			sSuite = new ConnectorDynamicUpdateSuite(sArgs); 
			sSuite.run();
		}
		catch (Exception e) {
			Testsystem.ErrorHandler(e);
			// Errors from setup or run are both passed to ErrorHandler and printed as a stack
			// trace.
			e.printStackTrace();
		}
	}
}
