package Quanorio.DynamicUpdate;

import foundation.JtsException;
import foundation.Script;
import foundation.ScriptInterface;
import foundation.Suite;
import foundation.Testsystem;

import java.util.Enumeration;
import java.util.Hashtable;

public class DynamicUpdateScript extends Script implements ScriptInterface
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
     * Constructs an instance of DynamicUpdateScript
     */
    public DynamicUpdateScript(){}
    /**
     * Constructor 
	 * @param sName - Class name to be instantiated 
	 * @param sDataFile - Formal name of data file 
	 * @param sResultsFile - Formal name of results file 
	 * @param sParentSuite - Instance of parent suite 
	 * @param sTestListFile - File name containing the list of all test scenarios for this script 
	 * @throws JtsException
	 */
    public DynamicUpdateScript(String sName, String sDataFile, String sResultsFile, 
	   Object sParentSuite, String sTestListFile) throws JtsException
	{
	   // The parent must be a Suite; any other object throws ClassCastException here, before the
	   // test list is read.
	   super(sName, sDataFile, sResultsFile, (Suite)sParentSuite);
	   try
	   {
		  // The test list is read before any test instance is created from the data file.
		  sTestList = getTestList(sTestListFile);
		  createTestInstances(sDataFile, new DynamicUpdateTest());
	   }
	   catch(Exception e)
	   {
	     // Failures are reported and printed but not rethrown, so the script is still built,
	     // possibly with no tests.
	     Testsystem.ErrorHandler(e);
		 e.printStackTrace();
	   }
	}

    public static void main(String[] args)
	{

	}
   /**
   * Method ScriptEnter
   * ScriptEnter gets data from ScriptData, global data that needs to be set as static 
   */
    public void ScriptEnter()
    {
    	// The script data must hold a "ScriptEnter" table. Keys other than the three below are
    	// ignored, and each matched value must be a String.
    	Hashtable ht = (Hashtable)ssScriptSpec.htScriptData.get("ScriptEnter");
    	Enumeration e =	ht.keys();
    	while(e.hasMoreElements())	
    	{
    		Object o = e.nextElement();
    		// These are static fields, so every DynamicUpdateTest instance sees the same values.
    		if (o.equals("CSMUserName"))	
    			DynamicUpdateTest.CSMUSERNAME = (String)ht.get(o);
    		if (o.equals("CSMPassword"))	
    			DynamicUpdateTest.CSMPASSWORD = (String)ht.get(o);
    		if (o.equals("agentName"))	
    			DynamicUpdateTest.AGENTNAME = (String)ht.get(o);
    	}
    }

	public void ScriptExit()
	{

	}
	/**
	 * Creates an instance of the script 
	 */
	public void CreateInstance(String sName, String sDataFile, String sResultsFile,
	  Object sParentSuite, String sTestListFile)
	throws JtsException
	{
	   // Only a DynamicUpdateSuite parent is accepted here. The new script is not kept or
	   // returned.
	   new DynamicUpdateScript(sName,sDataFile,sResultsFile, (DynamicUpdateSuite)sParentSuite, 
	    sTestListFile);
	}

}
