/*
 * Builds a test script inside a suite. The constructor passes its arguments to the base Script,
 * then creates its test instances from the data file, using a CiTest as the template. Any
 * exception at that point goes to the shared error handler rather than being thrown. On script
 * entry, the agentName, appEndName and boName entries of the ScriptEnter data are copied into
 * static fields of TestConnectorInterfaces, and the parent suite's app server becomes iXEndName,
 * so every test run afterwards sees these values.
 */
package Quanorio.Ci;

import foundation.JtsException;
import foundation.Script;
import foundation.ScriptInterface;
import foundation.Suite;
import foundation.Testsystem;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

public class CiScript extends Script implements ScriptInterface
{
	public static final String copyrights1 = "Licensed Material - Property of IBM " + "IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. " + "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " + "US Government Users Restricted Rights - Use, duplication or" + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	public static final String copyrights = "Licensed Material - Property of IBM " + "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " + "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " + "US Government Users Restricted Rights - Use, duplication or" + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	protected Properties pServerConnection;
	protected String sAgentName, sInterchangeServerName, sAppEndName, sBusObjName;

	/**
	 * CiSuite passes an instance built this way to CreateScriptInstances as a template for
	 * creating real scripts.
	 */
	public CiScript() {
	}

	public CiScript(String sName, String sDataFile, String sResultsFile,
		Object sParentSuite, String sTestListFile) throws JtsException {
			super(sName,sDataFile,sResultsFile,(Suite) sParentSuite);
			try	{
				// The new CiTest serves only as a factory template; the base class uses it to
				// create one test per entry in the data file.
				super.createTestInstances(sDataFile,new CiTest());
			} catch (Exception e) {
				Testsystem.ErrorHandler(e);
			}
	}

	public static void main(String[] args) {
	}

	public void ScriptEnter() {		
		Hashtable ht;
		// The ScriptEnter entry must exist and hold a Hashtable. Keys other than the three checked
		// below are ignored, and each later script overwrites the static values left by an earlier
		// one.
		ht = (Hashtable)super.ssScriptSpec.htScriptData.get("ScriptEnter");
		Enumeration e;
		e = ht.keys();
				
		while(e.hasMoreElements()) {
			Object o;
			o = e.nextElement();
			if (o.equals("agentName")) {
				TestConnectorInterfaces.agentName = (String)ht.get(o);
			}
			
			if (o.equals("appEndName")) {
				TestConnectorInterfaces.appEndName = (String)ht.get(o);
			}
			
			if (o.equals("boName")) {
				TestConnectorInterfaces.BOName = (String)ht.get(o);
			}	
		}
		// iXEndName is set even when the ScriptEnter table has no matching keys.
		TestConnectorInterfaces.iXEndName = super.sParentSuite.sAppServer;
	}

	public void ScriptExit() {
	}

	public void CreateInstance(String sName,String sDataFile,String sResultsFile,
		Object sParentSuite, String sTestListFile) throws JtsException	{
			// The new instance is not kept here, and the cast requires the parent to be a CiSuite.
			new CiScript(sName, sDataFile, sResultsFile, (CiSuite) sParentSuite, sTestListFile);		
	}

}
