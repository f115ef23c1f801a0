/*
 * Command-line entry point for a test run. main builds a suite from the arguments, which lets the
 * base Suite read its suite file and create scripts from a CiScript template, and then runs it.
 * Any failure during construction or the run goes to Testsystem.ErrorHandler instead of leaving
 * main with an exception.
 */
package Quanorio.Ci;

import foundation.JtsException;
import foundation.Suite;
import foundation.Testsystem;

public class CiSuite extends Suite	{
	public static final String copyrights1 = "Licensed Material - Property of IBM " + "IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. " + "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " + "US Government Users Restricted Rights - Use, duplication or" + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	public static final String copyrights = "Licensed Material - Property of IBM " + "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " + "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " + "US Government Users Restricted Rights - Use, duplication or" + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public CiSuite() {}

	public CiSuite(String[] sArgs) throws JtsException	{
		super(sArgs);
		// Scripts must be created after super(sArgs), because sSuiteFile comes from the parsed
		// arguments.
		super.CreateScriptInstances(super.sSuiteFile, new CiScript());
	}
	
	public static void main(String[] sArgs)	{
		CiSuite sSuite = null;
		try	{
			sSuite = new CiSuite(sArgs);
			sSuite.run();
			} catch(Exception e) {
				Testsystem.ErrorHandler(e);
			}
	}
	
	/**
	 * The suite-level enter and exit hooks do nothing here.
	 */
	public void SuiteEnter() {}
	public void SuiteExit() {}
	
}
