/*
 * Runs one test by calling named no-argument, String-returning methods on the module instance held
 * by the parent JtsScript. TestEnter and TestExit read an optional setup or cleanup method name
 * and its expected return from the "MethodProcess" table of the spec's enter or exit data. They
 * run that method and throw JtsException with its return when it differs. Test reads the test's
 * ProcessRunMethod and expected Result properties and records the return as the actual value.
 * Reflection failures come back as strings starting with FAILED_METHOD_INVOCATION rather than as
 * exceptions.
 */
package Quanorio.ClientJtsDriver;

import foundation.JtsException;
import foundation.Result;
import foundation.Script;
import foundation.Test;
import foundation.TestInterface;
import foundation.Testsystem;

import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Vector;

public class JtsTestDriver
extends Test
implements TestInterface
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

	
    /** Key name to get TestEnter-en related data from "localTestSpec.htTestEnterData" */
    public static final String TEST_ENTER_DATA = "TestEnter";

    /** Key name to get TestExit-ex related data from "localTestSpec.htTestExitData" */
    public static final String TEST_EXIT_DATA = "TestExit";

    /** Property name of the expected result in the test spec */              
    public final static String RESULT = "Result";

    /** Key name to get ProcessMethod names to be invoked from TestEnter, Test and TestExit */ 
    public final static String METHOD_PROCESS = "MethodProcess";
    
    // TestEnter data
    public static final String TEST_ENTER_PROCESS_SETUP_METHOD = "TestEnterProcessSetupMethod";
    /**
     * Key, in the TestEnter MethodProcess table, of the string the setup method must return; it is
     * compared with equals, so case and whitespace count.
     */
    public static final String TEST_ENTER_PROCESS_RESULT = "TestEnterProcessResult";
    
    // TestExit data
    public static final String TEST_EXIT_PROCESS_CLEANUP_METHOD = "TestExitProcessCleanupMethod";
    /**
     * Same role for the cleanup method, in the TestExit MethodProcess table.
     */
    public static final String TEST_EXIT_PROCESS_RESULT = "TestExitProcessResult";

    // Test data
    public static final String PROCESS_RUN_METHOD = "ProcessRunMethod";
    
    // Error messages
    public static final String NO_TEST_RUN_METHOD = "Missing test run method in spec file.";
    /**
     * Prefix of the string invokeProcessMethod returns on any failure, so a failed call shows up
     * as an ordinary mismatching result instead of an exception.
     */
    public static final String FAILED_METHOD_INVOCATION = "Method invocation failed: ";

    public JtsTestDriver() {}
    
	public JtsTestDriver(String sSpecFile, String sTestName,
									Object sParentScript, Hashtable htAttributes)
								throws JtsException {
		super(sSpecFile, sTestName, (Script)sParentScript, htAttributes);
	}

	public JtsTestDriver(String sTestName, Object sParentScript,
												Hashtable htAttributes) {
		super(sTestName, (Script)sParentScript, htAttributes);
	}

	public void TestEnter() throws JtsException {
        boolean returnValue = true;
        String ProcessEnterMethodName = null;
        String enterResult = null;
        
        try {
            // If the enter data has no MethodProcess table, this lookup throws and is caught with
            // the name still null, so setup is simply skipped.
            ProcessEnterMethodName = (String)((Hashtable)localTestSpec.htTestEnterData.get(METHOD_PROCESS)).get(TEST_ENTER_PROCESS_SETUP_METHOD);
            enterResult = (String)((Hashtable)localTestSpec.htTestEnterData.get(METHOD_PROCESS)).get(TEST_ENTER_PROCESS_RESULT);
        } catch (Exception e) {
            // Setup is skipped with a name present only when the name was read but reading the
            // expected result threw, for example on a non-String value.
            if (ProcessEnterMethodName != null) {
                if (enterResult == null)
                    returnValue = false;
            }
        }
        if (returnValue && ProcessEnterMethodName != null) {
            String result = invokeProcessMethod(ProcessEnterMethodName);
            // Example: setup "prepare" with expected "OK" passes when it returns "OK", and
            // returning "ERR" throws JtsException("ERR"). A missing expected-result key leaves
            // enterResult null, so any non-null return throws. A method returning null makes this
            // comparison throw NullPointerException.
            if (!result.equals(enterResult))
                throw new JtsException(result);
        }
	}

    /** Invokes a test method as specified in spec file.
     *
     * @return Result object with expected and actual result
     */
	public Result Test() {
		Result result = new Result(localTestSpec.getProperty(sName, RESULT));
        String ProcessRunMethodName = (String)(localTestSpec.getProperty(sName, PROCESS_RUN_METHOD));

        if (ProcessRunMethodName != null) {
            // Whatever string the module returns, including a failure message, becomes the actual
            // value; nothing is thrown here.
            result.actual = invokeProcessMethod(ProcessRunMethodName);
        } else
            result.actual = NO_TEST_RUN_METHOD;

		return result;
	}

    public void TestResult() throws JtsException {
        // Comparing and reporting the result is left to the base class's ProcessResult.
        ProcessResult();
    }	
  
	public void TestExit() throws JtsException {
        boolean returnValue = true;
        String ProcessExitMethodName = null;
        String exitResult = null;
        
        try {
            ProcessExitMethodName = (String)((Hashtable)localTestSpec.htTestExitData.get(METHOD_PROCESS)).get(TEST_EXIT_PROCESS_CLEANUP_METHOD);
            exitResult = (String)((Hashtable)localTestSpec.htTestExitData.get(METHOD_PROCESS)).get(TEST_EXIT_PROCESS_RESULT);
        } catch (Exception e) {
            // Mirrors TestEnter: cleanup runs only when a method name is present and reading its
            // expected result did not throw.
            if (ProcessExitMethodName != null) {
                if (exitResult == null)
                    returnValue = false;
            }
        }
        if (returnValue && ProcessExitMethodName != null) {
            String result = invokeProcessMethod(ProcessExitMethodName);
            // Any return different from the expected exit result, including a failure message from
            // invokeProcessMethod, becomes the JtsException message.
            if (!result.equals(exitResult))
                throw new JtsException(result);
        }
    }

	public static void main(String[] args)
	{
	}

	public Hashtable CreateQualifier(Hashtable htAttributes)
	{
		try
		{
			// Maps this test's name to its parent script. Errors such as a null table go to
			// ErrorHandler, and the same table is still returned.
			htAttributes.put(sName, sParentScript);
		}
		catch (Exception e)
		{
			Testsystem.ErrorHandler(e);
		}
		return htAttributes;
	}

	public Object CreateQualifier(String sClassName)
	{
		return (this.sParentScript);
	}

	public void CreateInstance(String sFile, String sKey, Script sScript,
																Hashtable htAttr)
	{
		try
		{
			// Building the driver is the whole effect here; construction errors are reported to
			// ErrorHandler rather than thrown to the caller.
			JtsTestDriver qInstance = new JtsTestDriver(sFile, sKey, sScript,
																htAttr);
		}
		catch (Exception e)
		{
			Testsystem.ErrorHandler(e);
		}
	}

	public void CreateInstance(String sKey, Script sScript, Hashtable htAttr)
	{
		try
		{
			JtsTestDriver qInstance = new JtsTestDriver(sKey, sScript, htAttr);
		}
		catch (Exception e)
		{
			Testsystem.ErrorHandler(e);
		}
	}

	public Vector MultiTest() {
		return new Vector();
	}
    
    private String invokeProcessMethod(String methodName) {
        try {
            Class methodParam[] = new Class[0];
            Object methodArgs[] = new Object[0];
            
            // Reads the module state set by JtsScript.ScriptEnter. Before that the class is null,
            // so getMethod throws NullPointerException and the failure message is returned.
            Class clazz = ((JtsScript)sParentScript).testModuleClass;
            Object instance = ((JtsScript)sParentScript).moduleInstance;
            
            // getMethod finds only public methods taking no parameters, inherited ones included.
            // The result is cast to String, so a non-String return also ends in the failure
            // message.
            Method targetMethod = clazz.getMethod(methodName, methodParam);
            return (String)targetMethod.invoke(instance, methodArgs);
        } catch (Exception e) {
            return FAILED_METHOD_INVOCATION+e.toString();
        }
    }
}
