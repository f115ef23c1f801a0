/*
 * Entry point of the SNMP agent test harness: main builds a suite from the command-line arguments,
 * which creates SnmpAgentScript instances from the suite file, and then runs it.
 */
package Quanorio.SnmpTest;

import foundation.JtsException;
import foundation.Suite;
import foundation.Testsystem;

/**
 * This class tests get request.
 */
public class SnmpAgentSuite extends Suite {    

    public static final String copyrights1 = "Licensed Material - Property of Example Vendor. Example(R) Business Integration Adapters. (C) Copyright Example Vendor 1997-2002 - All Rights Reserved.";
    public static final String copyrights = "Licensed Material - Property of Example Vendor. Example(R) Servers(R) Version 4.0.1. (C) Copyright Example Vendor 1997-2002 - All Rights Reserved.";

    public SnmpAgentSuite()
    {
    }

    public SnmpAgentSuite(String[] sArgs) throws JtsException
    {
        super(sArgs);

        // Create all the script instances
        CreateScriptInstances(super.sSuiteFile, new SnmpAgentScript());
    }

    public static void main(String[] sArgs)
    {
        SnmpAgentSuite sSuite = null;

        try
        {
            sSuite = new SnmpAgentSuite(sArgs);

            // If the constructor throws, control goes to the catch block, which prints the stack
            // trace and calls the harness error handler.
            if (sSuite != null)
                sSuite.run();
        }

        catch (Exception e)
        {
            System.out.println("Exception : ");
            e.printStackTrace();
            Testsystem.ErrorHandler(e);
        }
    }

}
