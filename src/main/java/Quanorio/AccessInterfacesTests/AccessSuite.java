/*
 * Entry point for the access interface tests. main builds the suite from the command-line
 * arguments, the constructor hands the suite file and an AccessScript to CreateScriptInstances,
 * and run then executes the suite. Any exception from building or running goes to
 * Testsystem.ErrorHandler instead of propagating out of main.
 */
package Quanorio.AccessInterfacesTests;

import foundation.JtsException;
import foundation.Suite;
import foundation.Testsystem;

public class AccessSuite extends Suite
{

    public static final String copyrights1 = "Licensed Material - Property of IBM IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    public static final String copyrights = "Licensed Material - Property of IBM IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
       
    public AccessSuite()
    {
    }

    public AccessSuite(String[] sArgs) throws JtsException
    {
        super(sArgs);
        
        // The argument-less AccessScript only prints a trace. Its CreateInstance casts the parent
        // suite to AccessSuite, so scripts made through it need a parent of this class.
        CreateScriptInstances(super.sSuiteFile, new AccessScript());
    }

    /**     
     * This main method instantiates the test suite, then loads and runs
     * each test script contained in the suite control file.     
     *
     *     @param sArgs Command line arguments     
     */    
    public static void main(String[] sArgs)
    {
        AccessSuite sSuite = null;

        try
        {
            sSuite = new AccessSuite(sArgs);
            sSuite.run();
        }
        catch(Exception e)
        {
            Testsystem.ErrorHandler(e);
        }
    }
}
