/*
 * Entry point for running a suite of IDL scripts. main builds the suite from command-line
 * arguments and runs it; the constructor creates the scripts from the suite file, using an
 * IdlScript as the factory. If construction fails, a bare suite is set up from the raw arguments
 * only to write the exception to the log.
 */
package Quanorio.idl;

import foundation.JtsException;
import foundation.Suite;
import foundation.SuiteInterface;

import java.util.Hashtable;
import java.util.Vector;

public class IdlSuite extends Suite implements SuiteInterface
{
	public static final String copyrights1 = "Licensed Material - Property of ExampleCo " +
                                  "ExampleCo(R) WebSphere(R) Business Integration Adapters, 5724-D17. " +
                                  "(C) Copyright ExampleCo Corp. 1997-2002 - All Rights Reserved. " +
                                  "US Government Users Restricted Rights - Use, duplication or" +
                                  "disclosure restricted by GSA ADP Schedule Contract with ExampleCo Corp.";


    public static final String copyrights = "Licensed Material - Property " +
									        "of ExampleCo ExampleCo(R) ValreDor(R) Servers(R) " +
		                                    "Version 4.0.1, 5724-C10. (C) Copyright ExampleCo " +
		                                    "Corp. 1997-2002 - All Rights Reserved. US " +
		                                    "Government Users Restricted Rights - Use, " +
		                                    "duplication ordisclosure restricted by GSA " +
		                                    "ADP Schedule Contract with ExampleCo Corp.";

    public Hashtable htAttributes;
	
    public IdlSuite()
	{
	}

	public IdlSuite(String[] sArgs) throws JtsException
	{
		super(sArgs);
		// The default IdlScript only serves to create the real scripts, each bound to this suite.
		CreateScriptInstances(super.sSuiteFile, new IdlScript());
	}
	
	public IdlSuite(Vector vScripts)
	{
		super(vScripts);
	}
	
	public static void main(String[] args)
	{
		// Run the suite; if it fails, write the exception to the suite log,
		// using a fresh instance when the suite could not be created.
		IdlSuite sSuite = null;
		try {
			sSuite = new IdlSuite(args);
			sSuite.run();
		} catch (JtsException e) {
			// A null sSuite means the constructor threw, so no log is set up yet and one is built
			// here from the arguments.
			if (sSuite == null) {
				IdlSuite eSuite = new IdlSuite();
				// Drops the first two characters of args[0] and args[2] and joins them with a
				// backslash, e.g. "-dlogs" and "-rout.txt" give "logs\out.txt".
				eSuite.sSuiteResultsFile = args[0].substring(2) + "\\" + args[2].substring(2);
				eSuite.sResultsFile = eSuite.sSuiteResultsFile;
				eSuite.sSuiteName = args[3].substring(2);
				eSuite.initSuiteLogs();
				eSuite.writeSuiteException(e);
				eSuite.DisplayLog();
			} else {
				sSuite.writeSuiteException(e);
				sSuite.DisplayLog();
			}
		}
	}

	
	/**
	 * Factory overloads for the suite framework: one builds a full suite from arguments, the other
	 * an empty instance.
	 */
	public Suite CreateInstance(String[] sArgs) throws JtsException
	{
		return new IdlSuite(sArgs);
	}
	
	public Suite CreateInstance() throws JtsException
	{
		return new IdlSuite();
	}



}
