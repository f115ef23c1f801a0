/*
 * Defines one test step against the process test driver held by the parent DriverScript. The
 * framework calls TestEnter, Test, TestResult and TestExit. The enter and exit steps run an
 * optional setup or cleanup method named in the spec data and demand an exact expected string.
 * Test runs the named run method and records its output as the actual value beside the expected
 * Result property. Every call goes through invokeProcessMethod, which turns any failure into a
 * message string, and CreateQualifier hands the same driver to the framework.
 */
package Quanorio.servermoduledriver;

import GalnoBex.ItIProcessTestDriverOperations;

import foundation.JtsException;
import foundation.Result;
import foundation.Script;
import foundation.Test;
import foundation.TestInterface;
import foundation.Testsystem;

import java.util.Hashtable;
import java.util.Vector;

/**
 * DriverTest is a specific test for running a process driver.
 * <p>
 */  
public class DriverTest extends Test implements TestInterface
{
      
   public static final String copyrights1 =
                               "Licensed Material - Property of IBM "
                             + "IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. "
                             + "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. "
                             + "US Government Users Restricted Rights - Use, duplication or"
                             + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";                             
   public static final String copyrights =
                                  "Licensed Material - Property of IBM "
                                + "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. "
                                + "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. "
                                + "US Government Users Restricted Rights - Use, duplication or"
                                + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    public static final String TEST_ENTER_DATA = "TestEnter";
    public static final String TEST_EXIT_DATA = "TestExit";
    /**
     * Result property
     */
    public static final String RESULT = "Result";   
    public static final String METHOD_PROCESS = "MethodProcess";
    public static final String TEST_ENTER_PROCESS_SETUP_METHOD = 
      "TestEnterProcessSetupMethod";
    public static final String TEST_ENTER_PROCESS_RESULT = 
      "TestEnterProcessResult";
    public static final String TEST_EXIT_PROCESS_CLEANUP_METHOD = 
      "TestExitProcessCleanupMethod";
    public static final String TEST_EXIT_PROCESS_RESULT = 
      "TestExitProcessResult";
    public static final String PROCESS_RUN_METHOD = "ProcessRunMethod";
    public final static String NO_TEST_RUN_METHOD =
       "Missing test run method in spec file.";
    public final static String FAILED_METHOD_INVOCATION =
       "Method invocation failed: ";

/**
 * DriverTest constructor.
 */
public DriverTest()
{
  super();
}
/**
 * @param sSpecFile java.lang.String
 * @param sTestName java.lang.String
 * @param sParentScript java.lang.Object
 * @param htAttributes Hashtable
 */
public DriverTest(
                   String sSpecFile,
                   String sTestName,
                   Object sParentScript,
                   Hashtable htAttributes)
                   throws JtsException
{
  super(sSpecFile, sTestName, (Script) sParentScript, htAttributes);
}
/**
 * @param sTestName java.lang.String
 * @param sParentScript java.lang.Object
 * @param htAttributes Hashtable
 */
public DriverTest(String sTestName, Object sParentScript, Hashtable htAttributes)
{
  super(sTestName, (Script) sParentScript, htAttributes);
}
/**
 * Test step: TestEnter. Runs the process setup method, if one is given.
 * @throws JtsException The setup method did not return the expected result.
 */
public void TestEnter() throws JtsException
{
  boolean returnValue = true;
    String ProcessEnterMethodName = null;
    String enterResult = null;
    // If the enter data holds no MethodProcess table, the first get throws and the name stays
    // null, so no setup runs; returnValue turns false only when the name was read but the result
    // value was not, which skips the step too.
    try {
      ProcessEnterMethodName = 
        (String)((Hashtable)localTestSpec.htTestEnterData.get(METHOD_PROCESS)).
        get(TEST_ENTER_PROCESS_SETUP_METHOD);
      enterResult = 
        (String)((Hashtable)localTestSpec.htTestEnterData.get(METHOD_PROCESS)).
        get(TEST_ENTER_PROCESS_RESULT);
    }
    catch (Exception e){
      if(ProcessEnterMethodName !=null && enterResult == null){
         returnValue = false;
      }      
    }
    if(returnValue)
    {
      if( ProcessEnterMethodName != null)
      {
        String result = invokeProcessMethod( ProcessEnterMethodName );
        // A name with no expected result always fails here because equals(null) is false; e.g.
        // setup "init" with expected "ok" passes only on the exact reply "ok", and an invocation
        // error arrives as the "Method invocation failed: " text.
        if( !result.equals( enterResult) )
        {
          throw new JtsException( result );
        }      
      }
    }
}
/**
 * Test: runs the process run method given in the spec file.
 */
public Result Test()
{
  // The expected value is this test's Result property; when no run method is configured, the fixed
  // NO_TEST_RUN_METHOD message becomes the actual value instead of a driver reply.
  Result result = new Result((String) this.localTestSpec.getProperty(sName, RESULT));
  String methodName = (String) this.localTestSpec.getProperty(sName, PROCESS_RUN_METHOD);
  if (methodName != null )
  {
    result.actual = invokeProcessMethod(methodName);
  }
  else
  {
    result.actual = NO_TEST_RUN_METHOD;
  }
  return result;
}
/**
 * Test step: TestResult. Validate results.
 *
 * @throws JtsException Results did not comply
 */
public void TestResult() throws JtsException
{
  // Comparing expected and actual is left to the inherited ProcessResult.
  ProcessResult();
}
/**
 * Test step: TestExit. Runs the process cleanup method, if one is given.
 * @throws JtsException The cleanup method did not return the expected result.
 */
public void TestExit() throws JtsException
{
  boolean returnValue = true;
    String ProcessExitMethodName = null;
    String exitResult = null;
    // Same lookup rules as TestEnter, applied to the exit data and the cleanup keys.
    try {
      ProcessExitMethodName = 
        (String)((Hashtable)localTestSpec.htTestExitData.get(METHOD_PROCESS)).
        get(TEST_EXIT_PROCESS_CLEANUP_METHOD);
      exitResult = 
        (String)((Hashtable)localTestSpec.htTestExitData.get( METHOD_PROCESS)).
        get( TEST_EXIT_PROCESS_RESULT);
    }
    catch (Exception e){
      if(ProcessExitMethodName !=null && exitResult == null){
         returnValue = false;
      }
    }
    if(returnValue)
    {
      if( ProcessExitMethodName != null)
      {
        String result = invokeProcessMethod( ProcessExitMethodName );
        if( !result.equals( exitResult) )
        {
          throw new JtsException( result );
        }      
      }
    }
}
public static void main(String[] args)
{
  ;
}

public Hashtable CreateQualifier(Hashtable htAttributes)
{
  try
  {
    // Registers the parent script's driver under this test's name; a null driver or table makes
    // the put throw, the error goes to ErrorHandler and the table comes back unchanged.
    htAttributes.put(sName, ((DriverScript) this.sParentScript).testDriver);
  }
  catch (Exception e)
  {
    Testsystem.ErrorHandler(e);
  }
  return (htAttributes);
}

public Object CreateQualifier(String sClassName)
{
  // The class name is ignored; the caller gets the shared driver, which is null if ScriptEnter has
  // not bound one.
  return (Object) (((DriverScript) this.sParentScript).testDriver);
}

public void CreateInstance(
                            String sFile,
                            String sKey,
                            Script sScript,
                            Hashtable htAttr)
{
  try
  {
    // The cast needs a DriverScript parent; any failure, including a bad cast, is reported, and
    // the new test is not kept here.
    new DriverTest(sFile, sKey, (DriverScript) sScript, htAttr);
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
    new DriverTest(sKey, (DriverScript) sScript, htAttr);
  }
  catch (Exception e)
  {
    Testsystem.ErrorHandler(e);
  }
}

public Vector MultiTest(){
        // Returns a new empty Vector on each call, so no multi-test variants are produced.
        return new Vector();
    }

    private String invokeProcessMethod( String methodName )
    {
        String returnString = null;
        try
        {
          returnString = 
            ((ItIProcessTestDriverOperations)((DriverScript)this.sParentScript).testDriver).ItIinvokeMethod( 
              methodName );
        }
        catch( Exception e )
        {
          // Never throws: a missing driver or a remote error becomes this text, which callers
          // compare against the expected result like any reply.
          returnString = FAILED_METHOD_INVOCATION + e.toString();
        }
        return returnString;
    }
}
