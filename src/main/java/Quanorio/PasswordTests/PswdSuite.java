/*
 * Entry point for the password tests. main builds the suite from the command-line arguments, which
 * creates its scripts, and then runs it; any error goes to Testsystem.ErrorHandler.
 */
package Quanorio.PasswordTests;

import foundation.JtsException;
import foundation.Suite;
import foundation.Testsystem;

public class PswdSuite extends Suite
{
    public static final String copyrights1 = "Licensed Material - Property of Example " + "Example(R) WebSphere(R) Business Integration Adapters, 5724-D17." + " (C) Copyright Example Corp. 1997-2002 - All Rights Reserved. "
                                             + "US Government Users Restricted Rights - Use, duplication ordisclosure restricted by " + "GSA ADP Schedule Contract with Example Corp.";
    public static final String copyrights = "Licensed Material - Property of Example " + "Example(R) ValreDor(R) Servers(R) Version 4.0.1," + " 5724-C10. (C) Copyright Example Corp. 1997-2002 - All Rights Reserved. "
                                            + "US Government Users Restricted Rights - Use, duplication ordisclosure restricted by " + "GSA ADP Schedule Contract with Example Corp.";

    public PswdSuite()
    {
    }

    /**
     * The base constructor runs first and processes sArgs. Only after that is super.sSuiteFile
     * read, together with a PswdScript prototype, to create the scripts.
     */
    public PswdSuite(String[] sArgs) throws JtsException
    {
        super(sArgs);
        CreateScriptInstances(super.sSuiteFile, new PswdScript());
    }

    public static void main(String[] sArgs)
    {
        PswdSuite sSuite = null;

        try
        {
            sSuite = new PswdSuite(sArgs);
            sSuite.run();

        }
        catch (Exception e)
        {
            Testsystem.ErrorHandler(e);
        }
    }
} // End of PswdSuite Class
