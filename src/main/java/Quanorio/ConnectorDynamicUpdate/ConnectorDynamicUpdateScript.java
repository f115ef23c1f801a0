/*
 * Script for the connector dynamic-update tests. Its constructor reads the test list and creates
 * ConnectorDynamicUpdateTest instances. ScriptEnter copies the "connectorName" and "traceSetting"
 * entries of the script spec's ScriptEnter data into static fields of ConnectorDynamicUpdateTest.
 * Because those fields are static, all instances of that class share one value, and each later
 * ScriptEnter overwrites what an earlier one stored.
 */
package Quanorio.ConnectorDynamicUpdate;

import foundation.JtsException;
import foundation.Script;
import foundation.ScriptInterface;
import foundation.Suite;
import foundation.Testsystem;

import java.util.Enumeration;
import java.util.Hashtable;

public class ConnectorDynamicUpdateScript
extends Script
implements ScriptInterface {

	public static final String copyrights = "Licensed Material - Property of IBM " +
	"IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " +
	"(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
	"US Government Users Restricted Rights - Use, duplication or"+
	"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public ConnectorDynamicUpdateScript() {}

	public ConnectorDynamicUpdateScript(String sName, String sDataFile,
				String sResultsFile, Object sParentSuite, String sTestListFile)
				throws JtsException {

		super(sName, sDataFile, sResultsFile, (Suite) sParentSuite);
		try {
			sTestList = getTestList(sTestListFile);
			createTestInstances(sDataFile, new ConnectorDynamicUpdateTest());
		} catch (Exception e) {
			// The failure is reported twice, to ErrorHandler and as a stack trace, and the
			// constructor still returns.
			Testsystem.ErrorHandler(e);
			e.printStackTrace();
		}
	}

	public static void main(String[] args) {
	}

	public void ScriptEnter() {
	
	// With no ScriptEnter section, ht is null and the next line throws NullPointerException; keys
	// other than the two checked below are ignored.
	Hashtable ht = (Hashtable)ssScriptSpec.htScriptData.get("ScriptEnter");
	Enumeration e = ht.keys();
	while(e.hasMoreElements())
{
 Object o = e.nextElement();
	if (o.equals("connectorName"))
	{
	  ConnectorDynamicUpdateTest.CONNECTORNAME = (String)ht.get(o);
	}
	if (o.equals("traceSetting"))
	{
	  ConnectorDynamicUpdateTest.TRACESETTING = (String)ht.get(o);
	}
 
}

	}

	public void ScriptExit() {}

	public void CreateInstance(String sName, String sDataFile, String sResultsFile, Object sParentSuite, String sTestListFile) throws JtsException {
		// The cast runs before the constructor, so a parent of another suite type throws
		// ClassCastException straight to the caller.
		ConnectorDynamicUpdateScript sScript = new ConnectorDynamicUpdateScript(sName, sDataFile, sResultsFile, (ConnectorDynamicUpdateSuite) sParentSuite, sTestListFile);
	}
}
