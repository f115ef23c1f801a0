package Quanorio.AccessInterfacesTests;

import PrideTia.IEngine;

import foundation.JtsException;
import foundation.Script;
import foundation.ScriptInterface;
import foundation.Suite;
import foundation.Testsystem;

/**
 * A test script whose tests come from a list file and run against an AccessTest built from the
 * parent suite's application server settings.
 */
public class AccessScript extends Script implements ScriptInterface
{
    public static final String copyrights1 = "Licensed Material - Property of IBM IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    public static final String copyrights = "Licensed Material - Property of IBM IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    IEngine serverEngine = null;

    /**
     * AccessSuite passes this no-argument form to CreateScriptInstances; it loads no tests.
     */
    public AccessScript()
    {
        AccessTest.printTrace("In the constructor ");
    }

    public AccessScript(String sName, String sDataFile, String sResultsFile, Object sParentSuite, 
                        String sTestListFile) throws JtsException
    {
        super(sName, sDataFile, sResultsFile, (Suite)sParentSuite);
        AccessTest.printTrace("In the constructor2 ");
        // Failures while loading the list or creating tests are reported here and not rethrown.
        // Only the superclass constructor can make this constructor throw JtsException.
        try
        {
            super.sTestList = getTestList(sTestListFile);
            AccessTest.printTrace("In the constructor 21");
            // sParentSuite must be a Suite; it supplies the server name, user and password for the
            // AccessTest.
            createTestInstances(sDataFile, new AccessTest(((Suite)sParentSuite).sAppServer, ((Suite)sParentSuite).sAppServerUser, ((Suite)sParentSuite).sAppServerPassword));
            AccessTest.printTrace("In the constructor 22");
        }
        catch(Exception e)
        {
            AccessTest.printTrace("In the constructor exception ");
            Testsystem.ErrorHandler(e);
            e.printStackTrace();
        }
    }

    public static void main(String [] args)
    { 
    }

    public void ScriptEnter()
    {
    }

    public void ScriptExit()
    {
    }

    /**
     * Creates a new instance of the derived Script class
     *
     *     @param sName Script name
     *    @param sDataFile Data file for this Script
     *    @param sResultsFile Results file for this Script
     *    @param sParentSuite Parent suite instance
     *    @param sTestListFile The file containing the list of tests to run
     *    @exception JtsException when the script can not be created
     */
    public void CreateInstance(String sName, String sDataFile, String sResultsFile, Object sParentSuite, 
                               String sTestListFile) throws JtsException
    {
        // The cast requires the parent to be an AccessSuite, so any other Suite fails with
        // ClassCastException before construction. This method keeps no reference to the new
        // script.
        new AccessScript(sName, sDataFile, sResultsFile, (AccessSuite)sParentSuite, sTestListFile);
    }

}
