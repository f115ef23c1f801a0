/*
 * Script-level node of a test harness built on the foundation classes. It loads the test list from
 * its list file and creates test instances from its data file, with an SnmpAgentTest as the
 * prototype. ScriptEnter and ScriptExit print start and end markers, and ScriptExit also ends the
 * shared static SnmpAgentTest.testSnmpRequest.
 */
package Quanorio.SnmpTest;

import foundation.JtsException;
import foundation.Script;
import foundation.ScriptInterface;
import foundation.Suite;
import foundation.Testsystem;

/** This class tests get request.
 */
public class SnmpAgentScript extends Script implements ScriptInterface
{

    public static final String copyrights1 = "Licensed Material - Property of Example Vendor. Example(R) Business Integration Adapters. (C) Copyright Example Vendor 1997-2002 - All Rights Reserved.";
    public static final String copyrights = "Licensed Material - Property of Example Vendor. Example(R) Servers(R) Version 4.0.1. (C) Copyright Example Vendor 1997-2002 - All Rights Reserved.";
    /**
     * The no-arg constructor gives the suite an empty instance to pass to CreateScriptInstances.
     */
    public SnmpAgentScript()
    {
    }

    public SnmpAgentScript(String sName, String sDataFile, String sResultsFile, Object sParentSuite, String sTestListFile) throws JtsException
    {
        // A parent that is not a Suite makes this cast throw ClassCastException before the try
        // block.
        super(sName, sDataFile, sResultsFile, (Suite)sParentSuite);

        try
        {
            // Create the test list
            super.sTestList = getTestList(sTestListFile);

            // Create the test instances
            createTestInstances(sDataFile, new SnmpAgentTest());
        }

        catch (Exception e)
        {
            // A failure while loading goes to the harness error handler instead of propagating.
            Testsystem.ErrorHandler(e);
        }
    }

    public void ScriptEnter()
    {
        System.out.println("Script Start");
    }

    public void ScriptExit()
    {
        System.out.println("Script End");
        // testSnmpRequest is static, so this ends the one request object that every test shares.
        SnmpAgentTest.testSnmpRequest.endTest();
    }

    public void CreateInstance(String sName, String sDataFile, String sResultsFile, Object sParentSuite, String sTestListFile) throws JtsException
    {
        // Factory method called by the harness; the parent must be an SnmpAgentSuite, or the cast
        // throws.
        new SnmpAgentScript(sName, sDataFile, sResultsFile, (SnmpAgentSuite)sParentSuite, sTestListFile);
    }

    public static void main(String[] args)
    {
    }
}
