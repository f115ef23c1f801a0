/*
 * Runs SNMP agent checks as reflective test cases inside the foundation test framework. TestEnter
 * registers this object in the test-class table under the test name and hands that name and table
 * to createMethodObject. Test or MultiTest then invokes the method held in mTestMethod on this
 * object with oParameters, and turns the outcome into a Result or a Vector. Every public test
 * method below forwards to the one static TestSnmpRequest, so all instances work against the same
 * request object. TestResult passes the outcome on to the inherited ProcessResult.
 */
package Quanorio.SnmpTest;

import foundation.JtsException;
import foundation.Result;
import foundation.Script;
import foundation.Test;
import foundation.TestInterface;
import foundation.Testsystem;

import java.lang.reflect.InvocationTargetException;
import java.util.Hashtable;
import java.util.Vector;

public class SnmpAgentTest extends Test implements TestInterface {
 public static final String copyrights1 = "Licensed Material - Property of IBM IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
 public static final String copyrights =
     "Licensed Material - Property of IBM IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. US Government Users Restricted Rights - Use, duplication ordisclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

 /**
  * Test writes this into result.actual when a void test method returns normally; TEST_FAIL is
  * written when any invocation fails.
  */
 static final String TEST_PASS = "pass";
 static final String TEST_FAIL = "fail";

 /**
  * Static, so every SnmpAgentTest instance and every test method below works through this one
  * request object, created when the class loads.
  */
 public static TestSnmpRequest testSnmpRequest = new TestSnmpRequest();

 public SnmpAgentTest() throws JtsException
 {
 }

 public SnmpAgentTest(
  String sSpecFile,
  String sTestName,
  SnmpAgentScript sParentScript,
  Hashtable htAttributes)
  throws JtsException
 {
  super(sSpecFile, sTestName, sParentScript, htAttributes);
 }

 /**
  * The parent is cast to Script for the superclass, so a parent that is not a Script fails with
  * ClassCastException. Unlike the four-argument constructor, this one also sets sName and
  * registers this instance in htAttributes through CreateQualifier.
  */
 public SnmpAgentTest(
  String sTestName,
  Object sParentScript,
  Hashtable htAttributes)
  throws JtsException
 {
  super(sTestName, (Script)sParentScript, htAttributes);

  super.sName = sTestName;


  htAttributes = CreateQualifier(htAttributes);
 }

 public void TestEnter() throws JtsException
 {
  // A Result property of exactly "vector" marks a multi-result test; vResults is then primed with
  // one Result that wraps a bare Object.
  if (super.localTestSpec.getProperty(super.sName, "Result").equals("vector"))
  {
   super.vResults = new Vector();
   super.vResults.addElement(new Result(new Object()));
  }

  // Puts this object into the spec's test-class table under sName before the enter hooks run and
  // before createMethodObject receives the table.
  super.localTestSpec.htTestClass = CreateQualifier(super.localTestSpec.htTestClass);


  invokeTestEnterMethods(this);
  createMethodObject(super.sName, super.localTestSpec.htTestClass);
 }


 /**
  * The new instance is not kept by this method. Any failure, including a Script that is not an
  * SnmpAgentScript, goes to Testsystem.ErrorHandler rather than to the caller.
  */
 public void CreateInstance(
  String sFile,
  String sKey,
  Script sScript,
  Hashtable htAttr)
 {
  try
  {
   new SnmpAgentTest(sFile, sKey, (SnmpAgentScript)sScript, htAttr);
  } catch (Exception e)
  {
   Testsystem.ErrorHandler(e);
  }
 }

 /**
  * Same as above, but through the three-argument constructor, which also registers the new
  * instance by name.
  */
 public void CreateInstance(String sKey, Script sScript, Hashtable htAttr)
 {
  try
  {
   new SnmpAgentTest(sKey, (SnmpAgentScript)sScript, htAttr);
  } catch (Exception e)
  {
   Testsystem.ErrorHandler(e);
  }
 }

 public Result Test()
 {
  Object methodRes;
  Result failureResult = null;
  // Built from the test's Result property; only actual, comments and error are overwritten below.
  Result result = new Result(super.localTestSpec.getProperty(super.sName, "Result"));
  Class cReturn;

  try
  { //invoke methods
   cReturn = super.mTestMethod.getReturnType();
   // Any non-void method is treated as returning a Result. For example, testCheckAgentAlive
   // returns one and its actual, comments and error are copied over. A return of any other type
   // raises ClassCastException, which lands in the catch as a fail.
   if (!(cReturn.getName().equals("void")))
   { //result is type cReturn
    methodRes = super.mTestMethod.invoke(this, super.oParameters); //this should be the result object
    result.actual = ((Result)methodRes).actual;
    result.comments = ((Result)methodRes).comments;
    result.error = ((Result)methodRes).error;
   } else
   { //void return

    // A void method counts as a pass whenever it returns without throwing.
    super.mTestMethod.invoke(this, super.oParameters);
    result.actual = TEST_PASS;
   }
  } catch (Exception e)
  {
   e.printStackTrace();

   result.actual = TEST_FAIL;

   // Reflection wraps an exception thrown by the test method in InvocationTargetException, so the
   // cause is unwrapped. A JtsException is kept as the error; any other cause is kept only as its
   // text in comments, and error stays as it was.
   if (e instanceof InvocationTargetException)
   {
    Throwable newe = ((InvocationTargetException)e).getTargetException();
    if (newe instanceof JtsException)
     result.error = (JtsException)newe;
    else
     result.comments = newe.toString();
   } else
   {
    // Failures of the reflective call itself, such as illegal access or a bad cast, are wrapped in
    // a new JtsException and also described in comments.
    result.error = new JtsException(e);
    result.comments = e.toString();
   }

   return result;
  }
  return result;
 }

 public Vector MultiTest() throws JtsException
 {
  Class cReturn;
  Vector v = new Vector();

  try
  { //invoke test method
   cReturn = super.mTestMethod.getReturnType();
   // A non-void method must return a Vector of results, which is passed back as is; a void method
   // yields null.
   if (!(cReturn.getName().equals("void")))
   {
    v = (Vector)super.mTestMethod.invoke(this, super.oParameters);
   } else
   {
    v = null;
   }
   return v;
  } catch (Exception e)
  {
   // If invoke or the cast throws, v is still the empty Vector created above. The caller then
   // receives one Result built from "false" whose error wraps the exception.
   if (v != null)
   {
    Result result = new Result("false");
    result.error = new JtsException(e);
    v.addElement(result);
   }
  }
  return v;
 }

 public void TestResult() throws JtsException
 {
  ProcessResult();
 }

 public void TestExit()
 { //hook methods go here
 }

 public Hashtable CreateQualifier(Hashtable htAttributes)
 {
  try
  {
   //all qualifiers go here
   SnmpAgentTest theQualifier = this;
   // Keys this object by sName. Hashtable rejects a null key or a null table with
   // NullPointerException, which goes to ErrorHandler, and the table comes back without the entry.
   htAttributes.put(super.sName, theQualifier);
  } catch (Exception e)
  {
   Testsystem.ErrorHandler(e);
  }
  return htAttributes;
 }

 public Object CreateQualifier(String sClassName)
 {
  // This overload never builds a qualifier and always returns null.
  return null;
 }

// start test methods

 public final Result testCheckAgentAlive()
 {
  // Each test method forwards to the shared testSnmpRequest and returns its Result unchanged. Test
  // copies actual, comments and error from that Result, and an exception thrown inside becomes a
  // fail result.
  return testSnmpRequest.testCheckAgentAlive();
 }

 public final Result testShutdownAgent()
 {
  return testSnmpRequest.testShutdownAgent();
 }

 public final Result testComntyAddEntry()
 {
  return testSnmpRequest.testAddCommunityTableEntry();
 }

 public final Result testComntyRemoveEntry()
 {
  return testSnmpRequest.testRemoveCommunityTableEntry();
 }

 public final Result testComntyGetWithExistCommunity()
 {
  return testSnmpRequest.testGetWithCommunityExist();
 }

 public final Result testComntyGetListCommunity()
 {
  return testSnmpRequest.testGetListCommunityEntry();
 }

 public final Result testComntyFailureNonExistingCommunity()
 {
  return testSnmpRequest.testFailureGetWithWrongCommunity();
 }

 public final Result testMngrAddEntry()
 {
  return testSnmpRequest.testAddManagerTableItem();
 }

 public final Result testMngrRemoveEntry()
 {
  return testSnmpRequest.testRemoveManagerTableItem();
 }

 public final Result testMngrGetWithManagerRegistered()
 {
  // Forwards to testGetICserverInfo, whose name differs from this method's.
  return testSnmpRequest.testGetICserverInfo();
 }

 public final Result testMngrGetListRegisteredManager()
 {
  return testSnmpRequest.testGetListManagerEntry();
 }

 public final Result testMngrFailureWithNotRegisteredManager()
 {
  return testSnmpRequest.testFailureGetMngrNotRegistered();
 }

 public final Result testTrapAddEntry()
 {
  return testSnmpRequest.testAddTrapTableEntry();
 }

 public final Result testTrapRemoveEntry()
 {
  return testSnmpRequest.testRemoveTrapTableEntry();
 }


 public final Result testTrapGetListRegisteredManager()
 {
  // Forwards to testGetListTrapEntry, whose name differs from this method's.
  return testSnmpRequest.testGetListTrapEntry();
 }

 public final Result testTrapReceiveTrap()
 {
  return testSnmpRequest.testRecieveTrap();
 }

 public final Result testTrapReciveAuthFailureTrap()
 {
  return testSnmpRequest.testTrapAuthFailure();
 }

 public final Result testServerGetStatus()
 {
  return testSnmpRequest.testGetServerStatus();
 }

 public final Result testServerGetBootTime()
 {
  return testSnmpRequest.testGetServerBoottime();
 }

 public final Result testServerGetUpTime()
 {
  return testSnmpRequest.testGetServerUptime();
 }

 public final Result testServerTrapReceiveStatus()
 {
  return testSnmpRequest.testTrapRecievedServerStatus();
 }

 public final Result testServerGetEventsProc()
 {
  return testSnmpRequest.testGetServerEventsproc();
 }

 public final Result testServerGetEventsFailed()
 {
  return testSnmpRequest.testGetServerEventsfailed();
 }

 public final Result testServerGetFreeMemory()
 {
  return testSnmpRequest.testGetServerFreememory();
 }

 public final Result testServerGetTotalMemory()
 {
  return testSnmpRequest.testGetServerTotalmemory();
 }

 public final Result testServerGetListICserverName()
 {
  return testSnmpRequest.testGetListServerEntry();
 }

 public final Result testServerFailureGetWithNonExistingICserver()
 {
  return testSnmpRequest.testFailureGetServerInfo();
 }

 public final Result testServerSetStatus()
 {
  return testSnmpRequest.testSetServerStatus();
 }

 public final Result testCollabGetStatus()
 {
  return testSnmpRequest.testGetCollabStatus();
 }

 public final Result testCollabGetMode()
 {
  return testSnmpRequest.testGetCollabMode();
 }

 public final Result testCollabGetStartTime()
 {
  return testSnmpRequest.testGetCollabStartTime();
 }

 public final Result testCollabGetUpTime()
 {
  return testSnmpRequest.testGetCollabUpTime();
 }

 public final Result testCollabGetEventsTrgdFlwSucc()
 {
  return testSnmpRequest.testGetCollabEventsTrgdFlwSucc();
 }

 public final Result testCollabGetAccessSucc()
 {
  return testSnmpRequest.testGetCollabAccessSucc();
 }


 public final Result testCollabGetEventsTrgdFlwFailed()
 {
  return testSnmpRequest.testGetCollabEventsTrgdFlwFailed();
 }

 public final Result testCollabGetAccessFailed()
 {
  return testSnmpRequest.testGetCollabAccessFailed();
 }

 public final Result testCollabGetEventsTrgdFlwProc()
 {
  return testSnmpRequest.testGetCollabEventsTrgdFlwProc();
 }

 public final Result testCollabGetAccessProc()
 {
  return testSnmpRequest.testGetCollabAccessProc();
 }

 public final Result testCollabGetEventsTrgdFlwQueued()
 {
  return testSnmpRequest.testGetCollabEventsTrgdFlwQueued();
 }

 public final Result testCollabGetListCollaborationName()
 {
  return testSnmpRequest.testGetListCollabEntry();
 }

 public final Result testCollabSetStatus()
 {
  return testSnmpRequest.testSetCollabStatus();
 }

 public final Result testCollabTrapReceiveStatus()
 {
  return testSnmpRequest.testTrapRecievedCollabStatus();
 }

 public final Result testCollabFailureGetWithNonExistingICserver()
 {
  return testSnmpRequest.testFailureGetCollabWrongICserver();
 }

 public final Result testCollabFailureGetWithNonExistingCollaboration()
 {
  return testSnmpRequest.testFailureGetCollabWrongCollab();
 }

 public final Result testConnGetApplicationName()
 {
  return testSnmpRequest.testGetConnAppName();
 }

 public final Result testConnGetAgentStatus()
 {
  return testSnmpRequest.testGetConnAgentStatus();
 }

 public final Result testConnGetConntrollerStatus()
 {
  return testSnmpRequest.testGetConnControllerStatus();
 }

 public final Result testConnGetApplicationStatus()
 {
  return testSnmpRequest.testGetConnAppStatus();
 }

 public final Result testConnGetStartTime()
 {
  return testSnmpRequest.testGetConnStartTime();
 }

 public final Result testConnGetUpTime()
 {
  return testSnmpRequest.testGetConnUpTime();
 }

 public final Result testConnGetConsumesOp()
 {
  return testSnmpRequest.testGetConnConsumesOp();
 }

 public final Result testConnGetEventsRetrieved()
 {
  return testSnmpRequest.testGetConnEventsRetrieved();
 }

 public final Result testConnGetListConnectorName()
 {
  return testSnmpRequest.testGetListConnEntry();
 }

 public final Result testConnSetControllerStatus()
 {
  return testSnmpRequest.testSetConnControllerStatus();
 }

 public final Result testConnTrapReceiveStatus()
 {
  return testSnmpRequest.testTrapRecievedConnStatus();
 }

 public final Result testConnFailureGetWithNonExistingICserver()
 {
  return testSnmpRequest.testFailureGetConnWrongICserver();
 }

 public final Result testConnFailureGetWithNonExistingConnector()
 {
  return testSnmpRequest.testFailureGetConnWrongConn();
 }


// end test methods

 public static void main(String[] args)
 {
 }
}
