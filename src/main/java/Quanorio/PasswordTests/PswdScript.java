/*
 * Script subclass that groups the password tests. PswdSuite passes a no-argument instance to
 * CreateScriptInstances. CreateInstance builds the full script with its suite parent, and the full
 * constructor loads the test list and creates PswdTest instances from the data file.
 */
package Quanorio.PasswordTests;

import foundation.JtsException;
import foundation.Script;
import foundation.ScriptInterface;
import foundation.Suite;
import foundation.Testsystem;

public class PswdScript extends Script implements ScriptInterface
{
    public static final String copyrights1 = "Licensed Material - Property of Example " + "Example(R) WebSphere(R) Business Integration Adapters, 5724-D17." + " (C) Copyright Example Corp. 1997-2002 - All Rights Reserved. "
                                             + "US Government Users Restricted Rights - Use, duplication ordisclosure restricted by " + "GSA ADP Schedule Contract with Example Corp.";
    public static final String copyrights = "Licensed Material - Property of Example " + "Example(R) ValreDor(R) Servers(R) Version 4.0.1," + " 5724-C10. (C) Copyright Example Corp. 1997-2002 - All Rights Reserved. "
                                            + "US Government Users Restricted Rights - Use, duplication ordisclosure restricted by " + "GSA ADP Schedule Contract with Example Corp.";

    /**
     * Used as a prototype only; it has no name, data file or test list.
     */
    public PswdScript()
    {
        PswdTest.printTrace("In the constructor ");
    }

    /**
     * The parent must be a Suite, otherwise the cast throws. The test list is loaded first, and
     * then createTestInstances receives the data file and a PswdTest prototype.
     */
    public PswdScript(String sName, String sDataFile, String sResultsFile, Object sParentSuite, String sTestListFile) throws JtsException
    {
        super(sName, sDataFile, sResultsFile, (Suite) sParentSuite);

        PswdTest.printTrace("In the constructor2 ");

        try
        {
            this.sTestList = getTestList(sTestListFile);
            PswdTest.printTrace("In the constructor 21");
            createTestInstances(sDataFile, new PswdTest());
            PswdTest.printTrace("In the constructor 22");
        }
        catch (Exception e)
        {
            PswdTest.printTrace("In the constructor exception ");
            Testsystem.ErrorHandler(e);
            e.printStackTrace();
        }
    }

    public static void main(String[] args)
    {
    }

    public void ScriptEnter()
    {
    }

    public void ScriptExit()
    {
    }

    /**
     * Casts the parent to PswdSuite, so any other parent type throws ClassCastException. The new
     * script is not kept by this method.
     */
    @SuppressWarnings("unused")
    public void CreateInstance(String sName, String sDataFile, String sResultsFile, Object sParentSuite, String sTestListFile) throws JtsException
    {
        PswdScript pswdScrpt = new PswdScript(sName, sDataFile, sResultsFile, (PswdSuite) sParentSuite, sTestListFile);
    }
}
