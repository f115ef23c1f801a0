/*
 * Builds a test suite from command-line arguments, creates its script instances from the suite
 * file and then runs it. Construction and run happen in order inside one try, so any exception
 * from either step goes to Testsystem.ErrorHandler instead of escaping main.
 */
package Quanorio.DynamicUpdate;

import foundation.JtsException;
import foundation.Suite;
import foundation.Testsystem;

public class DynamicUpdateSuite extends Suite
{
    public static final String copyrights1 = "Licensed Material - Property of Exampleco " +
            "Exampleco(R) WebSphere(R) Business Integration Adapters, 5724-D17. " +
            "(C) Copyright Exampleco Inc. 1997-2002 - All Rights Reserved. " +
            "US Government Users Restricted Rights - Use, duplication or" +
            "disclosure restricted by GSA ADP Schedule Contract with Exampleco Inc.";
    public static final String copyrights = "Licensed Material - Property of Exampleco " +
    		"Exampleco(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " +
            "(C) Copyright Exampleco Inc. 1997-2002 - All Rights Reserved. " +
            "US Government Users Restricted Rights - Use, duplication or" +
            "disclosure restricted by GSA ADP Schedule Contract with Exampleco Inc.";
	/**
	 * Constructs an instance of DynamicUpdateSuite
	 */
	public DynamicUpdateSuite()
	{
	
	}

	/**
	 * Constructs an instance of DynamicUpdateSuite
	 * @param sArgs - command line arguments
	 * @throws JtsException
	 */
	public DynamicUpdateSuite(String[] sArgs) throws JtsException
	{
		super(sArgs);
		// An empty DynamicUpdateScript is handed to the base class, whose CreateInstance casts the
		// parent suite to DynamicUpdateSuite, so scripts created this way expect this suite type.
		CreateScriptInstances(super.sSuiteFile, new DynamicUpdateScript());	
	}
	
	/**
	 * main
	 * @param sArgs - command line arguments
	 */
	public static void main(String[] sArgs)
	{
		DynamicUpdateSuite sSuite=null;
		try
		{
    		sSuite=new DynamicUpdateSuite(sArgs);
			// Reached only if the constructor succeeded, so the suite is never null here.
			sSuite.run();
		}	
		catch(Exception e)
		{
	     	Testsystem.ErrorHandler(e);
		}
	}
}
