/*
 * Runs one test case by reflection. Construction and TestEnter turn the test's class qualifier
 * into an object: when the attribute stored under the test name is the string
 * TestConnectorInterfaces, a new TestConnectorInterfaces instance replaces it in the table.
 * TestEnter then runs the enter methods and creates the method object for the test. Test invokes
 * that method on the stored object and records the outcome in a Result, and TestResult hands the
 * result to the base class for processing.
 */
package Quanorio.Ci;

import foundation.JtsException;
import foundation.Result;
import foundation.Script;
import foundation.Test;
import foundation.TestInterface;
import foundation.Testsystem;

import java.util.Hashtable;
import java.util.Vector;

public class CiTest extends Test implements TestInterface {
	public static final String copyrights1 = "Licensed Material - Property of IBM " + "IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. " + "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " + "US Government Users Restricted Rights - Use, duplication or" + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	public static final String copyrights = "Licensed Material - Property of IBM " + "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. " + "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " + "US Government Users Restricted Rights - Use, duplication or" + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public CiTest() {
	}

	public CiTest(String sSpecFile, String sTestName, Object sParentScript, Hashtable htAttributes) throws JtsException{
		super(sSpecFile, sTestName, (Script)sParentScript, htAttributes);
	}

	public CiTest(String sTestName, Object sParentScript, Hashtable htAttributes) {
		super(sTestName,(Script)sParentScript,htAttributes);
		// sName must be set before CreateQualifier, which looks up the attribute under this name.
		super.sName = sTestName;
		// CreateQualifier edits the table in place, so the caller's table sees the replacement
		// through htAttributes.
		htAttributes = CreateQualifier(htAttributes);
	}

	public void TestEnter() {
		try	{
			// The qualifier must be swapped in before createMethodObject, which is given the table
			// that now holds the target object.
			super.localTestSpec.htTestClass = CreateQualifier(super.localTestSpec.htTestClass);
			this.invokeTestEnterMethods(this);
			createMethodObject(super.sName, super.localTestSpec.htTestClass);
		} catch (Exception e) {
			Testsystem.ErrorHandler(e);
		}
	}

	public Result Test() {
		// The expected value is read from the spec property Result for this test name.
		Result result = new Result(super.localTestSpec.getProperty(super.sName,"Result"));
		try {
			Class cReturn = super.mTestMethod.getReturnType();
			// A non-void method reports its return value as the actual result. A void method
			// counts as passed, with actual set to true, whenever it returns without throwing.
			if (!cReturn.getName().equals("void")) {
				Object oReturn = super.localTestSpec.htTestClass.get(super.sName);
				Object[] parm = super.oParameters;
				result.actual = super.mTestMethod.invoke(super.localTestSpec.htTestClass.get(super.sName),super.oParameters);	
				result.comments = new String("");
			}
			else {
				super.mTestMethod.invoke(super.localTestSpec.htTestClass.get(super.sName),super.oParameters);
				result.actual = "true";
			}
			return result;
		} catch(Exception e) {
			result.actual = "false";
			result.error = new JtsException(e);
			return result;
		}
	}

  public Vector MultiTest() {
     Vector v = new Vector();
	try {
           return v;
	 } catch( RuntimeException tfe ) {	// stuff in case it all blows up
           if( v == null ) {
		  Result rC = new Result("false");
		  rC.error = new JtsException(tfe);
        	  v.addElement(rC);
    		}
       return v;
       }
    }

	public void TestResult() throws JtsException {
		this.ProcessResult();
	}
		
	public void TestExit() {}

	public static void main(String[] args) {}
	
	/**
	 * Looks up the attribute under the current test name. When it equals TestConnectorInterfaces,
	 * a new instance is stored both under that name and under class; otherwise the table is left
	 * unchanged. A missing entry makes equals throw, which is reported to the error handler, and
	 * the table is returned as it is.
	 */
	public Hashtable CreateQualifier(Hashtable htAttributes)	{
		try {
			Object	o;
			o = htAttributes.get(super.sName);			
			if (o.equals("TestConnectorInterfaces")) {
				TestConnectorInterfaces tc;
				tc = new TestConnectorInterfaces();			
				htAttributes.put(super.sName,tc);
				htAttributes.put("class",tc);
			}
			return htAttributes;
		}
		catch (Exception e) {
			Testsystem.ErrorHandler(e);
		}
		return htAttributes;
	}
	
	/**
	 * Returns a new TestConnectorInterfaces for that exact name and null for any other name. A
	 * null name is reported through the error handler, and null is returned.
	 */
	public Object CreateQualifier(String sClassName)	{
		Object o = null;
		try {
			if (sClassName.equals("TestConnectorInterfaces")) {
				TestConnectorInterfaces tc;
				tc = new TestConnectorInterfaces();
				o = tc;
			}
			return o;
		}
		catch (Exception e) {
			Testsystem.ErrorHandler(e);
		}
		return o;
	}

	public String testMethod()	{
		return "true";
	}

	/**
	 * The created test is not kept here. The cast requires the script to be a CiScript, and
	 * failures go to the error handler.
	 */
	public void CreateInstance(String sFile, String sKey, Script sScript, Hashtable htAttr) {
		try	{
			new CiTest(sFile, sKey, (CiScript)sScript, htAttr);
		} catch (Exception e) {
			Testsystem.ErrorHandler(e);
		}
	}

	public void CreateInstance(String sKey, Script sScript, Hashtable htAttr) {
		try	{
			new CiTest(sKey, (CiScript)sScript, htAttr);
		} catch (Exception e) {
			Testsystem.ErrorHandler(e);
		}
	}
}
