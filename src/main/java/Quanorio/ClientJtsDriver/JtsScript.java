/*
 * Loads, per script, a test-module class whose public methods the JtsTestDriver tests call by
 * name. The constructor reads the test list and creates the tests. ScriptEnter later finds this
 * script's attribute table in the parent suite and takes the class name stored under "TestModule".
 * It then builds the module with the engine held by the parent JtsSuite. testModuleClass and
 * moduleInstance stay null until ScriptEnter succeeds, so process methods only work after it has
 * run.
 */
package Quanorio.ClientJtsDriver;

import PrideTia.IEngine;

import foundation.JtsException;
import foundation.Script;
import foundation.ScriptInterface;
import foundation.Suite;
import foundation.Testsystem;

import java.lang.reflect.Constructor;
import java.util.Hashtable;

public class JtsScript
extends Script
implements ScriptInterface
{
    public static final String	copyrights1 =
		"Licensed Material - Property of IBM " +
        "IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. " +
        "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or"+
    	"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    public static final String	copyrights =
		"Licensed Material - Property of IBM " +
        "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " +
        "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or"+
    	"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public final static String TEST_MODULE_NAME = "TestModule";
    /**
     * Read directly by JtsTestDriver in the same package; stays null until ScriptEnter loads the
     * module.
     */
    Class testModuleClass = null;
    Object moduleInstance = null;

    public JtsScript() {}

	public JtsScript(String sName, String sDataFile, String sResultsFile,
		Object sParentSuite, String sTestListFile) throws JtsException
	{
		super(sName, sDataFile, sResultsFile, (Suite) sParentSuite);
		try
		{
			// Failures while reading the test list or creating tests go to ErrorHandler instead of
			// leaving the constructor, so the script object is still built.
			sTestList = getTestList(sTestListFile);
			createTestInstances(sDataFile, new JtsTestDriver());
		}
		catch (Exception e) {
			Testsystem.ErrorHandler(e);
		}
	}

	public void ScriptEnter()
	{
        //get the classname where process methods are written.
        Hashtable config = (Hashtable)((Suite)sParentSuite).htAttributes.get(sScriptName);
        // If the suite has no table for this script name, config is null and this line throws
        // NullPointerException outside the try below.
        String moduleName = (String)config.get(TEST_MODULE_NAME);

        try {
            testModuleClass = Class.forName(moduleName);
            // The module class must declare a public constructor taking exactly one IEngine.
            Class cArgPrototype [] = new Class [] {IEngine.class };
            Constructor cs = testModuleClass.getConstructor(cArgPrototype);
            Object cArgs[] = new Object[] { getEngine() };
            moduleInstance = cs.newInstance(cArgs);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure becomes an IllegalStateException carrying only the cause's text.
            // Failures include an unknown or null class name, no public IEngine constructor, or a
            // constructor that throws.
            throw new IllegalStateException(e.toString());
        }
	}

	public void ScriptExit() {}

	public void CreateInstance(String sName, String sDataFile, String sResultsFile,
								Object sParentSuite, String sTestListFile )
	throws JtsException
	{
		JtsScript sScript = new JtsScript(sName, sDataFile, sResultsFile,
										sParentSuite, sTestListFile);
	}
    
    public IEngine getEngine() {
        // Works only when the parent suite is a JtsSuite; any other suite makes this cast throw
        // ClassCastException.
        return ((JtsSuite)sParentSuite).getEngine();
    }
    
}
