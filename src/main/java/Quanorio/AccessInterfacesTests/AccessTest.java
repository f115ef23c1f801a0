/*
 * Runs access-layer tests against a server reached over CORBA, as one test class inside a
 * script-driven harness. The three-string constructor stores the server name and credentials in
 * static fields, and initialize() then opens an access engine and session that every instance and
 * the delegated helper tests share. It gets the engine from a stringified object reference read
 * from a file in the user's home directory. The harness calls TestEnter to register the instance
 * and prepare the test method, then Test or MultiTest to invoke mTestMethod reflectively with
 * oParameters, then TestResult. Most public test methods turn a numeric string test type into an
 * int and pass it to a singleton helper, returning that helper's Result as is. testCleanUp clears
 * the shared engine and session so that a later initialization opens new ones.
 */
package Quanorio.AccessInterfacesTests;

import PrineVel.CorbaServices.CxCorbaConfig;

import SydeFen.IAccessEngine;
import SydeFen.IAccessEngineHelper;
import SydeFen.ICxAccessError;
import SydeFen.IInterchangeAccessSession;

import PrideTia.IEngine;

import foundation.JtsException;
import foundation.Result;
import foundation.Script;
import foundation.Test;
import foundation.TestInterface;
import foundation.Testsystem;

import java.io.FileReader;
import java.io.LineNumberReader;
import java.lang.reflect.InvocationTargetException;
import java.util.Hashtable;
import java.util.Vector;

public class AccessTest extends Test implements TestInterface
{

	/**
	 * Legal notice text kept as a public constant string in the class.
	 */
	public static final String copyrights1 = 
	"Licensed Material - Property of IBM "+
	"IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. "+
	"(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. "+
	"US Government Users Restricted Rights - Use, duplication or"+
	"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  
  
	public static final String copyrights =
	    "Licensed Material - Property of IBM "+
	    "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. "+
	    "(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. "+
	    "US Government Users Restricted Rights - Use, duplication or"+
	    "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  
	/**
	 * Shared by all instances; set by initialize and cleared by testCleanUp, and while it is
	 * non-null initialize returns at once without reconnecting.
	 */
	public static IAccessEngine accessEngine = null;
	/**
	 * Session handed to the TestInterchangeAccessSession helpers; it stays null if initialize
	 * failed or never ran, and those helpers then receive null.
	 */
	public static IInterchangeAccessSession accessSession = null;
	/**
	 * The strings stored in Result.actual; testCleanUp uses this constant, while other methods
	 * write the literals "pass" and "fail" directly.
	 */
	static final String TEST_PASS ="pass";
	static final String TEST_FAIL ="fail";
	/**
	 * Integer test-type codes; for example a spec argument "2" parses to 2, the value of
	 * TEST_TYPE_NULL, before it is forwarded to a helper.
	 */
	static final int TEST_TYPE_POSITIVE = 1;
	static final int TEST_TYPE_NEGATIVE = 0;
	static final int TEST_TYPE_NULL = 2;
	static final int TEST_TYPE_INVALID_ATTR_NAME = 3;
	static final int TEST_TYPE_FALSE = 4;
	static final int TEST_TYPE_INVALID_VERB_NAME = 5;
	/**
	 * Appended to the real password in testNegativeAccessSession, so a password "secret" is sent
	 * as "secretWrongPassword" and login is expected to be refused.
	 */
	private static final String INVALID_STRING = "WrongPassword"; 
	/**
	 * Connection parameters are static, so tests built later through the harness constructors use
	 * the values the three-string constructor stored.
	 */
	private static String serverName = null;
	private static String userName = null;
	private static String userPassword = null;

  /**
   * Leaves the static connection fields and the shared session untouched.
   */
  public AccessTest() throws JtsException
  {
    super();
  }

  /**
   * Used by the spec-file CreateInstance; unlike the three-argument harness constructor, it does
   * not put the instance into htAttributes.
   */
  public AccessTest(String sSpecFile, String sTestName,
	  AccessScript sParentScript, Hashtable htAttributes) throws
  JtsException
  {
    super(sSpecFile, sTestName, sParentScript, htAttributes);
  }

  public AccessTest(String sTestName, Object sParentScript,
	  Hashtable htAttributes) throws JtsException
  {
    // The cast fails with ClassCastException when the parent is not a Script.
    super(sTestName, (Script)sParentScript, htAttributes);
    // sName must be set before CreateQualifier, because it is the key under which this instance is
    // stored.
    sName = sTestName;
    // CreateQualifier adds this instance to the caller's table and returns that same table, so the
    // put is the effect that matters; the reassigned parameter is discarded.
    htAttributes = this.CreateQualifier(htAttributes);

  }

  /**
   * Overwrites the shared credentials each time, but initialize returns early while an engine or
   * session already exists, so new values only take effect after testCleanUp.
   */
  public AccessTest(String serverName, String userName, String userPassword) throws JtsException
  {
    AccessTest.serverName = serverName;
    AccessTest.userName = userName;
    AccessTest.userPassword = userPassword;
    initialize();
  }
  
  /**
   * Connects in two steps, reading an engine reference from a file and then logging in, and stores
   * both handles in the static fields.
   */
  private void initialize() throws JtsException
  {
    // This check sits outside the try, so a missing parameter propagates as JtsException to the
    // constructor's caller.
    if(serverName == null || userName == null || userPassword == null){
      throw new JtsException (" Servername, username, userpassword are not set");
    }
    
    AccessTest.printTrace(" In Initialize ");
    
    // A second instance reuses the existing connection; the check needs only one of the two
    // handles to be non-null.
    if(accessEngine != null || accessSession != null){
      AccessTest.printTrace("We already initialized the session ");
      return;
    }
    
	// A null argument array is passed to setOrb, so ORB setup gets no command-line options.
	String args[] = null;
    try{

      IEngine temp;
      
      // tell CxCorba which one to use....
      CxCorbaConfig.setOrb(null,args);
           
      // Binding by server name happens before the file is read; the IEngine handle goes into temp,
      // and accessEngine is taken from the file below.
      temp = (IEngine) CxCorbaConfig.cxBind(serverName,PrideTia.IEngineHelper.class);
      AccessTest.printTrace("Got back a valid handle ");
      // For example, home /home/tester and server Srv1 give
      // /home/tester/Srv1InterchangeServer.ior, and the first line of that file must hold the
      // stringified reference.
      String fileToRead = System.getProperty("user.home") +System.getProperty("file.separator")+serverName+ "InterchangeServer.ior";

      // open file as input buffer
      LineNumberReader input = new LineNumberReader (new FileReader(fileToRead));
      // get the object from the stringified reference

      org.omg.CORBA.Object object = CxCorbaConfig.getOrb().string_to_object (input.readLine());
      // narrow the type and assign to the engine
      accessEngine = IAccessEngineHelper.narrow(object);
	
      // A failed narrow ends the setup with a JtsException, which the catch below prints and does
      // not rethrow.
      if(accessEngine == null ) {
	AccessTest.printTrace(" Got back an invalid handle. Access session returned is null"); 
	throw new JtsException ("Invaild handle in the access session ");
      }


      // accessEngine is already assigned at this point, so if this login fails, later initialize
      // calls still return early until testCleanUp clears the engine.
      accessSession = accessEngine.IgetInterchangeAccessSession(userName,userPassword);

      if(accessSession == null ) {
	AccessTest.printTrace(" Got back an invalid handle. Access session returned is null"); 
	throw new JtsException ("Invaild handle in the access session "); 
      } 
      AccessTest.printTrace(" Registered the accessSession ");
    }catch(Exception e){
      // Every failure, including the JtsExceptions thrown above, is only printed, so the
      // constructor returns normally and callers must check the static handles.
      e.printStackTrace();
      System.out.println(" Failed in TestAccess session. Reason: "+e.toString());
    }
  }
  
  /**
   * Prepares the test before the harness calls Test or MultiTest; the order of registration, enter
   * methods and method creation below follows the harness's expectations.
   */
  public void TestEnter() throws JtsException
  {
	// The spec must define Result for this test name, because equals is called on the property
	// value; "vector" marks a test whose results come back as a Vector.
	if ( super.localTestSpec.getProperty(super.sName,"Result").equals("vector")) {
		super.vResults = new Vector();
		// A single placeholder Result wrapping a plain Object is put in as the first element.
		super.vResults.addElement(new Result(new Object()));
	}
	// Registers this instance under sName in the test-class table that createMethodObject receives
	// next.
	localTestSpec.htTestClass = CreateQualifier(localTestSpec.htTestClass);
	this.invokeTestEnterMethods(this);
	this.createMethodObject(sName , localTestSpec.htTestClass);
  }

  /**
   * Any exception, including a ClassCastException when sScript is not an AccessScript, goes to
   * Testsystem.ErrorHandler and does not propagate.
   */
  public void CreateInstance(String sFile, String sKey, Script sScript,
	 Hashtable htAttr)
  {
    try {
		new AccessTest(sFile, sKey, (AccessScript) sScript, htAttr);
	} catch (Exception e) {
		Testsystem.ErrorHandler(e);
	}
  }

  /**
   * The new instance puts itself into htAttr under sKey through its constructor, which is how the
   * harness reaches it, since the reference created here is not kept.
   */
  public void CreateInstance(String sKey, Script sScript, Hashtable htAttr)
  {
    try {
		new AccessTest(sKey, (AccessScript) sScript, htAttr);
	} catch (Exception e) {
		Testsystem.ErrorHandler(e);
	}
  }

  /**
   * The expected value comes from the spec, and only actual, comments and error are overwritten
   * from the run, so a failure still records what was expected.
   */
  public Result Test()
  {
	Result failureResult = null;
    Result result = new Result(localTestSpec.getProperty(sName, "Result"));
    try {
      Object methodRes;
      Class cReturn = mTestMethod.getReturnType();
      AccessTest.printTrace(" In the test method ");
      // For a void method, getReturnType().getName() is "void", so only methods that return a
      // value go through the Result cast.
      if (!cReturn.getName().equals("void")) {
        methodRes = mTestMethod.invoke(this,oParameters);
		// A method that returns null or a non-Result object throws here, and the outer catch
		// records it as a wrapped JtsException.
		result.actual = ((Result)methodRes).actual;
		result.comments = ((Result)methodRes).comments;
		result.error = ((Result)methodRes).error;
      } else {
        mTestMethod.invoke(this, oParameters);
		// A void method that returns without throwing counts as a pass.
		result.actual="pass";
      }
      return result;
    } catch (Exception e) {
      e.printStackTrace();
      result.actual = "fail";
      // Reflection wraps anything the test method throws; for example, an IllegalStateException
      // thrown inside the test yields actual "fail" with its toString in comments, while a
      // JtsException is stored as the error.
      if(e instanceof InvocationTargetException) // need to get behind to find real error...
      {
        Throwable newe = (((InvocationTargetException) e).getTargetException());
        if(newe instanceof JtsException)
        	result.error = (JtsException) newe;
        else
			result.comments = newe.toString();
      }
	  else
	  {
      	// Failures of reflection itself or of the cast above are wrapped in a new JtsException,
      	// and their text is also kept in comments.
      	result.error = new JtsException(e);
		result.comments = e.toString();
	  }
      return result;

    }
  }

	/**
	 * Used for test methods that return a Vector of results, such as IsetUpRandomThreadsWithMaps;
	 * a void method yields null.
	 */
	public Vector MultiTest() throws JtsException
	{
		Vector v = new Vector();
		try {
			Class cReturn = mTestMethod.getReturnType();
			if (!cReturn.getName().equals("void"))
				v = (Vector) mTestMethod.invoke(this, oParameters);
			else
				v = null; //if method void then set v to null
			return v;
		} catch (Exception e) {
			// If invoke or the cast throws, the assignment never happened and v is still the empty
			// Vector made above, so the caller gets one Result built from "false" that carries the
			// wrapped exception.
			if (v != null) {
				Result result = new Result("false");
				result.error = new JtsException(e);
				v.addElement(result);
			}
			return v;

		}
	}

	public void TestResult() throws JtsException
	{
		// Result evaluation is left to the base class's ProcessResult.
		ProcessResult();
	}

	/**
	 * The shared engine and session stay open across tests; only testCleanUp clears them.
	 */
	public void TestExit()
	{
	}

	public static void main(String[] args)
	{

	}
	/**
	 * Each call replaces any earlier instance stored under the same name.
	 */
	public Hashtable CreateQualifier(Hashtable htAttributes)
	{
		try {
			AccessTest theQualifier = this;
			// Hashtable rejects a null key, so a null sName throws NullPointerException here,
			// which ErrorHandler reports, and the table is returned without the entry.
			htAttributes.put(sName, theQualifier);
			return htAttributes;
		} catch (Exception e) {
			Testsystem.ErrorHandler(e);
		}
		return htAttributes;
	}

	/**
	 * Returns null for every class name.
	 */
	public Object CreateQualifier(String sClassName) {
		return null;
	}



    public final Result testBusinessObjectApi(int param) {
      return new Result();
    }


  /**
   * Testing the access session class
   * 
   * @return Result
   */
  public final Result testAccessSession() {
  // Checks login on its own fresh engine and session, built from the stored credentials, and
  // leaves the shared static handles untouched.
  AccessTest.printTrace(" Entering test testAccessSession ");
  IAccessEngine localServerEngine = null;
  IInterchangeAccessSession localAccessSession  = null;
    Result  result = new Result();
    // Every early return below reports a failure, because the result starts as "fail".
    result.actual ="fail";
    
    String args[] = null;
    
    try{
      
      // tell CxCorba which one to use....
      AccessTest.printTrace(" Initialized the orb ");
	  // ORB setup runs again on every call, as in initialize.
	  CxCorbaConfig.setOrb(null,args);
      // get the file name

      String fileToRead = System.getProperty("user.home") +
	      System.getProperty("file.separator")+ serverName + "InterchangeServer.ior";

      // open file as input buffer
      LineNumberReader input = new LineNumberReader (new FileReader(fileToRead));
      // get the object from the stringified reference

      org.omg.CORBA.Object object = CxCorbaConfig.getOrb().string_to_object (input.readLine());
      // narrow the type and assign to the engine
      localServerEngine = IAccessEngineHelper.narrow(object);
      
      // A null narrow result means the file did not give a usable access engine reference.
      if(localServerEngine == null )
      {
		AccessTest.printTrace(" Got back an invalid handle. Access session returned is null"); 
        return result;
      }

	  AccessTest.printTrace(" user Name "+userName);
	  // The password is masked in the trace; only the user name is printed.
	  AccessTest.printTrace(" Password ********"); 
	  // If the three-string constructor never ran, userName and userPassword are null and
	  // serverName made the file name "nullInterchangeServer.ior".
	  localAccessSession = localServerEngine.IgetInterchangeAccessSession(userName,userPassword);

      if(localAccessSession == null )
      {
	AccessTest.printTrace(" Got back an invalid handle. Access session returned is null"); 

	localServerEngine = null;
	localAccessSession = null;
        return result;
      }

      // Pass requires that both handles are non-null and that nothing threw on the way.
      result.actual = "pass";
      
    }catch(Exception e){
      // Any exception, such as a missing reference file or a refused login, leaves the result as
      // "fail".
      e.printStackTrace();
      System.out.println(" Failed in TestAccess session. Reason: "+e.toString());
      localServerEngine = null;
      localAccessSession = null;
      return result;
    }
      // Only the local references are dropped; the shared accessSession is not affected.
      localAccessSession = null;
	  localServerEngine = null;
      return result;

  }

  


  /**
   * Testing the negative access session class
   * 
   * @return Result
   */
  public final Result testNegativeAccessSession() {
    // Passes only when a login with a deliberately wrong password is refused with ICxAccessError.
    AccessTest.printTrace(" Entering testNegativeAccessSession ");
  IAccessEngine localServerEngine = null;
  IInterchangeAccessSession localAccessSession  = null;
    Result  result = new Result();
    // The default fail covers a missing engine and any exception other than ICxAccessError.
    result.actual ="fail";
    
    String args[] = null;
    
    try{
      
      // tell CxCorba which one to use....
      CxCorbaConfig.setOrb(null,args);
      // get the file name

      String fileToRead = System.getProperty("user.home") +
	      System.getProperty("file.separator")+ serverName+ "InterchangeServer.ior";

      // open file as input buffer
      LineNumberReader input = new LineNumberReader (new FileReader(fileToRead));
      // get the object from the stringified reference

      org.omg.CORBA.Object object = CxCorbaConfig.getOrb().string_to_object (input.readLine());
      // narrow the type and assign to the engine
      localServerEngine = IAccessEngineHelper.narrow(object);
      
      if(localServerEngine == null )
      {
	  AccessTest.printTrace(" Got back an invalid handle. Access session returned is null"); 
        return result;
      }
      
      try
      {
	  AccessTest.printTrace(" Getting the session ");
	  // The stored password with INVALID_STRING appended should always be wrong, so a successful
	  // login means the server accepted a bad credential.
	  localAccessSession = localServerEngine.IgetInterchangeAccessSession(userName,userPassword+INVALID_STRING);
      }
      catch(ICxAccessError e)
      {
        // The expected refusal; this is the only path that reports a pass.
        result.actual = "pass";
	localAccessSession = null;
	localServerEngine = null;
        return result;
      }

      // Reaching here means the session was granted despite the wrong password, so the test fails.
      result.actual = "fail";


    }catch(Exception e){
      // Exceptions of other types, such as CORBA system errors, land here and report a failure.
      e.printStackTrace();
      System.out.println(" Failed in TestAccess session. Reason: "+e.toString());
      localAccessSession = null;
	  localServerEngine = null;
      return result;
    }
      localAccessSession = null;
	  localServerEngine = null;
      return result;

  }




    public final Result testCreateBusinessObject(String strTestType) {
		// new Integer throws NumberFormatException for non-numeric text such as "abc"; Test() then
		// records it from the InvocationTargetException with actual "fail".
		int testType = new Integer(strTestType).intValue();


      // Relies on the shared accessSession, so initialize must have succeeded before this test
      // runs.
      return TestInterchangeAccessSession.testBusinessObjectCreate(accessSession,testType);

    }



  

    public final Result testCreateBOArrayPositive()
	 { 

      // Takes the shared session as is, with no check here that it is non-null.
      return TestInterchangeAccessSession.testBOArrayCreatePositive(accessSession);

    }


    public final Result testCreateBOArrayNegative() { 

      return TestInterchangeAccessSession.testBOArrayCreateNegative(accessSession);

    }

   
    public final Result testCreateBusinessObjectWithVerb(String strTestType) {
		// For example, "5" parses to 5, the value of TEST_TYPE_INVALID_VERB_NAME, which is passed
		// along with the shared session.
		int testType = new Integer(strTestType).intValue();

      return TestInterchangeAccessSession.testBusinessObjectCreateWithVerb(accessSession,testType);

    }



    /**
     * 
     * This API Gets default value of the attribute
     *    
     * 
     * @return Final result 
     */
    public final Result testIgetDefaultValue(String strTestType) {
		// The parsed type picks the case inside the helper; this method adds no checks of its own.
		int testType = new Integer(strTestType).intValue();
      return TestIBusinessObject.getTestIBusinessObject().testIgetDefaultValue(testType);
    }

    public final Result testIisKey(String strTestType) {
		// Same pattern: parse the type and forward it to the shared TestIBusinessObject singleton.
		int testType = new Integer(strTestType).intValue();
    return TestIBusinessObject.getTestIBusinessObject().testIsKey(testType);
    }

    public final Result testISetGetVerb(String strTestType) {
		int testType = new Integer(strTestType).intValue();
    return TestIBusinessObject.getTestIBusinessObject().testISetAndGetVerb(testType);
    }

  /**
   * Testing the iIsRequired function
   */

    public final Result testIisRequired(String strTestType) {
		// A non-numeric type string fails in parsing, before the helper is reached.
		int testType = new Integer(strTestType).intValue();
    return TestIBusinessObject.getTestIBusinessObject().testIsRequired(testType);
    }

    public final Result testIisAttributeMultipleCardinality(String strTestType) {
		int testType = new Integer(strTestType).intValue();
    return TestIBusinessObject.getTestIBusinessObject().testIsAttributeMultipleCardinality(testType);
    }

    /**
     * Takes no type argument; the helper chooses its own case.
     */
    public final Result testIgetName() {
    return TestIBusinessObject.getTestIBusinessObject().testIgetName();
    }

    /**
     * After this call both handles are null, so the next three-string constructor runs the full
     * initialize again.
     */
    public final Result testCleanUp() 
    {
		Result  result = new Result();	
		AccessTest.printTrace("Setting the access engine and session to null");
		accessEngine = null;
		accessSession = null;
		AccessTest.printTrace("Set the access session and engine to null");
		result.actual = TEST_PASS;
		return result;
	}

// Integer tests ///////////////////////////////////////////
    public final Result ItestWrongIntAttrName() {
    // Each of the six integer tests forwards to the singleton from getTestIBOSetGetIntAttribute
    // and returns its Result unchanged; the later attribute-type groups follow the same pattern
    // with their own helper.
    return TestIBOSetGetIntAttribute.getTestIBOSetGetIntAttribute().testWrongAttrName();
    }

    public final Result ItestWrongIntAttrNameSet() {
    return TestIBOSetGetIntAttribute.getTestIBOSetGetIntAttribute().testWrongAttrNameSet();
    }

    public final Result ItestIntAttrNotSet() {
    return TestIBOSetGetIntAttribute.getTestIBOSetGetIntAttribute().testAttrNotSet();
    }

    public final Result ItestWrongIntAttrType() {
    return TestIBOSetGetIntAttribute.getTestIBOSetGetIntAttribute().testWrongTypeAttr();
    }

    public final Result ItestWrongIntAttrTypeSet() {
    return TestIBOSetGetIntAttribute.getTestIBOSetGetIntAttribute().testWrongTypeAttrSet();
    }

    public final Result ItestSetAndGetInt() {
    return TestIBOSetGetIntAttribute.getTestIBOSetGetIntAttribute().testSetAndGet();
    }

// Float tests ///////////////////////////////////////////
    public final Result ItestWrongFloatAttrName() {
    // Float group: same six cases, run by the float helper.
    return TestIBOSetGetFloatAttribute.getTestIBOSetGetFloatAttribute().testWrongAttrName();
    }

    public final Result ItestWrongFloatAttrNameSet() {
    return TestIBOSetGetFloatAttribute.getTestIBOSetGetFloatAttribute().testWrongAttrNameSet();
    }

    public final Result ItestFloatAttrNotSet() {
    return TestIBOSetGetFloatAttribute.getTestIBOSetGetFloatAttribute().testAttrNotSet();
    }

    public final Result ItestWrongFloatAttrType() {
    return TestIBOSetGetFloatAttribute.getTestIBOSetGetFloatAttribute().testWrongTypeAttr();
    }

    public final Result ItestWrongFloatAttrTypeSet() {
    return TestIBOSetGetFloatAttribute.getTestIBOSetGetFloatAttribute().testWrongTypeAttrSet();
    }

    public final Result ItestSetAndGetFloat() {
    return TestIBOSetGetFloatAttribute.getTestIBOSetGetFloatAttribute().testSetAndGet();
    }

// Double tests ///////////////////////////////////////////
    public final Result ItestWrongDoubleAttrName() {
    // Double group: same six cases, run by the double helper.
    return TestIBOSetGetDoubleAttribute.getTestIBOSetGetDoubleAttribute().testWrongAttrName();
    }

    public final Result ItestWrongDoubleAttrNameSet() {
    return TestIBOSetGetDoubleAttribute.getTestIBOSetGetDoubleAttribute().testWrongAttrNameSet();
    }

    public final Result ItestDoubleAttrNotSet() {
    return TestIBOSetGetDoubleAttribute.getTestIBOSetGetDoubleAttribute().testAttrNotSet();
    }

    public final Result ItestWrongDoubleAttrType() {
    return TestIBOSetGetDoubleAttribute.getTestIBOSetGetDoubleAttribute().testWrongTypeAttr();
    }

    public final Result ItestWrongDoubleAttrTypeSet() {
    return TestIBOSetGetDoubleAttribute.getTestIBOSetGetDoubleAttribute().testWrongTypeAttrSet();
    }

    public final Result ItestSetAndGetDouble() {
    return TestIBOSetGetDoubleAttribute.getTestIBOSetGetDoubleAttribute().testSetAndGet();
    }

// Boolean tests ///////////////////////////////////////////
    public final Result ItestWrongBooleanAttrName() {
    // Boolean group: same six cases, run by the boolean helper.
    return TestIBOSetGetBooleanAttribute.getTestIBOSetGetBooleanAttribute().testWrongAttrName();
    }

    public final Result ItestWrongBooleanAttrNameSet() {
    return TestIBOSetGetBooleanAttribute.getTestIBOSetGetBooleanAttribute().testWrongAttrNameSet();
    }

    public final Result ItestBooleanAttrNotSet() {
    return TestIBOSetGetBooleanAttribute.getTestIBOSetGetBooleanAttribute().testAttrNotSet();
    }

    public final Result ItestWrongBooleanAttrType() {
    return TestIBOSetGetBooleanAttribute.getTestIBOSetGetBooleanAttribute().testWrongTypeAttr();
    }

    public final Result ItestWrongBooleanAttrTypeSet() {
    return TestIBOSetGetBooleanAttribute.getTestIBOSetGetBooleanAttribute().testWrongTypeAttrSet();
    }

    public final Result ItestSetAndGetBoolean() {
    return TestIBOSetGetBooleanAttribute.getTestIBOSetGetBooleanAttribute().testSetAndGet();
    }
  
// LongText tests ///////////////////////////////////////////
    public final Result ItestWrongLongTextAttrName() {
    // LongText group: same six cases, run by the long-text helper.
    return TestIBOSetGetLongTextAttribute.getTestIBOSetGetLongTextAttribute().testWrongAttrName();
    }

    public final Result ItestWrongLongTextAttrNameSet() {
    return TestIBOSetGetLongTextAttribute.getTestIBOSetGetLongTextAttribute().testWrongAttrNameSet();
    }

    public final Result ItestLongTextAttrNotSet() {
    return TestIBOSetGetLongTextAttribute.getTestIBOSetGetLongTextAttribute().testAttrNotSet();
    }

    public final Result ItestWrongLongTextAttrType() {
    return TestIBOSetGetLongTextAttribute.getTestIBOSetGetLongTextAttribute().testWrongTypeAttr();
    }

    public final Result ItestWrongLongTextAttrTypeSet() {
    return TestIBOSetGetLongTextAttribute.getTestIBOSetGetLongTextAttribute().testWrongTypeAttrSet();
    }

    public final Result ItestSetAndGetLongText() {
    return TestIBOSetGetLongTextAttribute.getTestIBOSetGetLongTextAttribute().testSetAndGet();
    }
// Date tests ///////////////////////////////////////////
    public final Result ItestWrongDateAttrName() {
    // Date group: same six cases, run by the date helper.
    return TestIBOSetGetDateAttribute.getTestIBOSetGetDateAttribute().testWrongAttrName();
    }

    public final Result ItestWrongDateAttrNameSet() {
    return TestIBOSetGetDateAttribute.getTestIBOSetGetDateAttribute().testWrongAttrNameSet();
    }

    public final Result ItestDateAttrNotSet() {
    return TestIBOSetGetDateAttribute.getTestIBOSetGetDateAttribute().testAttrNotSet();
    }

    public final Result ItestWrongDateAttrType() {
    return TestIBOSetGetDateAttribute.getTestIBOSetGetDateAttribute().testWrongTypeAttr();
    }

    public final Result ItestWrongDateAttrTypeSet() {
    return TestIBOSetGetDateAttribute.getTestIBOSetGetDateAttribute().testWrongTypeAttrSet();
    }

    public final Result ItestSetAndGetDate() {
    return TestIBOSetGetDateAttribute.getTestIBOSetGetDateAttribute().testSetAndGet();
    }
// String tests ///////////////////////////////////////////
    public final Result ItestWrongStringAttrName() {
    // String group: same six cases, run by the string helper.
    return TestIBOSetGetStringAttribute.getTestIBOSetGetStringAttribute().testWrongAttrName();
    }

    public final Result ItestWrongStringAttrNameSet() {
    return TestIBOSetGetStringAttribute.getTestIBOSetGetStringAttribute().testWrongAttrNameSet();
    }

    public final Result ItestStringAttrNotSet() {
    return TestIBOSetGetStringAttribute.getTestIBOSetGetStringAttribute().testAttrNotSet();
    }

    public final Result ItestWrongStringAttrType() {
    return TestIBOSetGetStringAttribute.getTestIBOSetGetStringAttribute().testWrongTypeAttr();
    }

    public final Result ItestWrongStringAttrTypeSet() {
    return TestIBOSetGetStringAttribute.getTestIBOSetGetStringAttribute().testWrongTypeAttrSet();
    }

    public final Result ItestSetAndGetString() {
    return TestIBOSetGetStringAttribute.getTestIBOSetGetStringAttribute().testSetAndGet();
    }
// BusinessObject tests ///////////////////////////////////////////
    public final Result ItestWrongBusinessObjectAttrName() {
    // Business object attribute group, run by TestIBOSetGetBOAttribute.
    return TestIBOSetGetBOAttribute.getTestIBOSetGetBOAttribute().testWrongAttrName();
    }

    public final Result ItestWrongBusinessObjectAttrNameSet() {
    return TestIBOSetGetBOAttribute.getTestIBOSetGetBOAttribute().testWrongAttrNameSet();
    }

    public final Result ItestBusinessObjectAttrNotSet() {
    return TestIBOSetGetBOAttribute.getTestIBOSetGetBOAttribute().testAttrNotSet();
    }

    public final Result ItestWrongBusinessObjectAttrType() {
    return TestIBOSetGetBOAttribute.getTestIBOSetGetBOAttribute().testWrongTypeAttr();
    }

    public final Result ItestWrongBusinessObjectAttrTypeSet() {
    return TestIBOSetGetBOAttribute.getTestIBOSetGetBOAttribute().testWrongTypeAttrSet();
    }

    public final Result ItestSetAndGetBusinessObject() {
    return TestIBOSetGetBOAttribute.getTestIBOSetGetBOAttribute().testSetAndGet();
    }

/// BO Arrays ///////////////////////////////
  
    public final Result ItestWrongBOArrayAttrName() {
    // Business object array attribute group, run by TestIBOSetGetBOArrayAttribute.
    return TestIBOSetGetBOArrayAttribute.getTestIBOSetGetBOArrayAttribute().testWrongAttrName();
    }

    public final Result ItestWrongBOArrayAttrNameSet() {
    return TestIBOSetGetBOArrayAttribute.getTestIBOSetGetBOArrayAttribute().testWrongAttrNameSet();
    }

    public final Result ItestBOArrayAttrNotSet() {
    return TestIBOSetGetBOArrayAttribute.getTestIBOSetGetBOArrayAttribute().testAttrNotSet();
    }

    public final Result ItestWrongBOArrayAttrType() {
    return TestIBOSetGetBOArrayAttribute.getTestIBOSetGetBOArrayAttribute().testWrongTypeAttr();
    }

    public final Result ItestWrongBOArrayAttrTypeSet() {
    return TestIBOSetGetBOArrayAttribute.getTestIBOSetGetBOArrayAttribute().testWrongTypeAttrSet();
    }

    public final Result ItestSetAndGetBOArray() {
    return TestIBOSetGetBOArrayAttribute.getTestIBOSetGetBOArrayAttribute().testSetAndGet();
    }
  /**
   * Execute Collaboration tests.
   */
    public final Result IexecuteCollabNoMapPositive() {
		// Collaboration tests forward to the TestExecuteCollaboration singleton with no arguments.
		return TestExecuteCollaboration.getTestExecuteCollaboration().testExecuteCollabNoMapsPositive();
    }

    public final Result IexecuteCollabNoMapNegative() {
      return 	TestExecuteCollaboration.getTestExecuteCollaboration().testExecuteCollabNoMapsNegative();
    }

    public final Result testExecuteCollabMapsOnlyInRtnDirection() {
		return TestExecuteCollaboration.getTestExecuteCollaboration().testExecuteCollabMapsOnlyInRtnDirection();
    }
	
	public final Result testExecuteCollabWithWrongBO() {
    return 	TestExecuteCollaboration.getTestExecuteCollaboration().testExecuteCollabWithWrongBO();
    }

	public final Result testExecuteCollabMapsInBothDirection() {
		return TestExecuteCollaboration.getTestExecuteCollaboration().testExecuteCollabMapsInBothDirection();
    }

	public final Result testExecuteCollabMultiplePorts() {
		// The multiple-port case uses its own helper class rather than TestExecuteCollaboration.
		return 	TestExecuteCollaborationWithMultiplePorts.
					getTestExecuteCollaborationWithMultiplePorts().
						testExecuteCollabMultiplePorts();
						
    }
	// Business Object Array 
	public final Result testBusinessObjectArrayGetSize() {
		// Array tests go to the TestIBusinessObjectArray singleton.
		return TestIBusinessObjectArray.getTestIBusinessObjectArray().testIgetBusinessObjectArraySize();
	}

    public final Result IsetBusinessObjectAtIndexPositive(String strTestType) {
		int testType = new Integer(strTestType).intValue();
		// The positive and negative variants call the same helper; they differ only in the type
		// string the spec supplies, for example "1" against "0".
		return TestIBusinessObjectArray.getTestIBusinessObjectArray().testIsetBusinessObjectAtIndex(testType);
    }

    public final Result IsetBusinessObjectAtIndexNegative(String strTestType) {
		int testType = new Integer(strTestType).intValue();
		// Same helper call as the positive variant; the negative case comes entirely from the
		// parsed type.
		return TestIBusinessObjectArray.getTestIBusinessObjectArray().testIsetBusinessObjectAtIndex(testType);
    }


    public final Result IgetBusinessObjectAtIndexPositive(String strTestType) {
		int testType = new Integer(strTestType).intValue();
		return TestIBusinessObjectArray.getTestIBusinessObjectArray().testIgetBusinessObjectAtIndex(testType);
    }

    public final Result IgetBusinessObjectAtIndexNegative(String strTestType) {
		int testType = new Integer(strTestType).intValue();
		// Traces the parsed type before forwarding, to show which case ran.
		printTrace("Entered IgetBusinessObjectAtIndexNegative with Type "+testType);
		return TestIBusinessObjectArray.getTestIBusinessObjectArray().testIgetBusinessObjectAtIndex(testType);
    }

	public final Result IgetBusinessObjectTestPositive(String strTestType) {
		int testType = new Integer(strTestType).intValue();
		// Calls the same index-based helper as IgetBusinessObjectAtIndexPositive.
		return TestIBusinessObjectArray.getTestIBusinessObjectArray().testIgetBusinessObjectAtIndex(testType);
    }

    public final Result IsetBusinessObjectTestPositive(String strTestType) {
		int testType = new Integer(strTestType).intValue();
		// Positive and negative set tests share testIsetBusinessObject and are told apart by the
		// type value.
		return TestIBusinessObjectArray.getTestIBusinessObjectArray().testIsetBusinessObject(testType);
    }    

	public final Result IsetBusinessObjectTestNegative(String strTestType) {
		int testType = new Integer(strTestType).intValue();
		return TestIBusinessObjectArray.getTestIBusinessObjectArray().testIsetBusinessObject(testType);
    }    


  
	public final Result IdelteBusinessObjectAtIndexTestNegative(String strTestType) {
		int testType = new Integer(strTestType).intValue();
		// Negative and positive delete tests share one helper and differ by the type value.
		return TestIBusinessObjectArray.getTestIBusinessObjectArray().testIdelteBusinessObjectAtIndex(testType);
    }    

    public final Result IdelteBusinessObjectAtIndexTestPositive(String strTestType) {
		int testType = new Integer(strTestType).intValue();
		return TestIBusinessObjectArray.getTestIBusinessObjectArray().testIdelteBusinessObjectAtIndex(testType);
    }

    public final Result IduplicateBusinessObjectArrayPositive(String strTestType) {
		int testType = new Integer(strTestType).intValue();
		// Only the parsed type is passed to the duplicate test.
		return TestIBusinessObjectArray.getTestIBusinessObjectArray().testIduplicate(testType);
    }
	

	
    public final Result IremoveAllElementsBusinessObjectArrayPositive(String strTestType) {
		int testType = new Integer(strTestType).intValue();
		// Only the parsed type is passed to the remove-all test.
		return TestIBusinessObjectArray.getTestIBusinessObjectArray().testIremoveAllElements(testType);
    }


	//Interface tests
    public final Result IisBlankValuePositiveTest(String strTestType) {
		int testType = new Integer(strTestType).intValue();
		// The blank-value check is shared by several methods below, each of which passes only its
		// parsed type.
		return TestIBusinessObject.getTestIBusinessObject().testIgetIsBlankValueTest(testType);
    }    

    public final Result  IisBlankValueNegativeTest(String strTestType) {
		int testType = new Integer(strTestType).intValue();
		// Same helper as IisBlankValuePositiveTest; the spec's type value selects the negative
		// case.
		return TestIBusinessObject.getTestIBusinessObject().testIgetIsBlankValueTest(testType);
    }    

    public final Result IisIgnoreValuePositiveTest(String strTestType) {
		int testType = new Integer(strTestType).intValue();
		// Positive and negative ignore-value tests share testIgetIsIgnoreValueTest.
		return TestIBusinessObject.getTestIBusinessObject().testIgetIsIgnoreValueTest(testType);
    }    

    public final Result  IisIgnoreValueNegativeTest(String strTestType) {
		int testType = new Integer(strTestType).intValue();
		return TestIBusinessObject.getTestIBusinessObject().testIgetIsIgnoreValueTest(testType);
    }   


      public final Result IsetBlankValuePositiveTest(String strTestType) {
		int testType = new Integer(strTestType).intValue();
		// Setting an attribute to blank is checked by its own helper method.
		return TestIBusinessObject.getTestIBusinessObject().testIsetAttributeToBlankTest(testType);
    }    

    public final Result IsetIgnoreValuePositiveTest(String strTestType) {
		int testType = new Integer(strTestType).intValue();
		return TestIBusinessObject.getTestIBusinessObject().testIsetAttributeToIgnoreTest(testType);
    }    

	    public final Result IgetisBlankValuePositiveTest(String strTestType) {
		int testType = new Integer(strTestType).intValue();
		// Calls the same blank-value check as IisBlankValuePositiveTest.
		return TestIBusinessObject.getTestIBusinessObject().testIgetIsBlankValueTest(testType);
    }    

 public final Result IisEqualsPositiveTest(String strTestType) {
		int testType = new Integer(strTestType).intValue();
		// Both equality tests share testIequals and differ only by the type value.
		return TestIBusinessObject.getTestIBusinessObject().testIequals(testType);
    }    

   public final Result IisEqualsNegativeTest(String strTestType) {
		int testType = new Integer(strTestType).intValue();
		return TestIBusinessObject.getTestIBusinessObject().testIequals(testType);
    }    

 public final Result IisEqualKeysPositiveTest(String strTestType) {
		int testType = new Integer(strTestType).intValue();
		// Both key-equality tests share testIequalsKeys and differ only by the type value.
		return TestIBusinessObject.getTestIBusinessObject().testIequalsKeys(testType);
    }    

   public final Result IisEqualKeysNegativeTest(String strTestType) {
		int testType = new Integer(strTestType).intValue();
		return TestIBusinessObject.getTestIBusinessObject().testIequalsKeys(testType);
    }    
	
	public final Result IgetAttributeType() {
	
		// Takes no type argument, unlike the index-based variants below.
		return TestIBusinessObject.getTestIBusinessObject().testIgetAttributeType();
    }    

    public final Result IgetAttributeTypeAtIndexPositive(String strTestType) {
		int testType = new Integer(strTestType).intValue();
		// Positive and negative attribute-type-at-index tests share one helper.
		return TestIBusinessObject.getTestIBusinessObject().testIgetAttributeTypeAtIndex(testType);
    }    

	
 public final Result IgetAttributeTypeAtIndexNegative(String strTestType) {
		int testType = new Integer(strTestType).intValue();
		return TestIBusinessObject.getTestIBusinessObject().testIgetAttributeTypeAtIndex(testType);
    }    

	// tests without the args
	
	public final Result ISerialize() {
    // The tests from here take no arguments and forward directly.
    return TestIBusinessObject.getTestIBusinessObject().testISerialize();
    }    

 public final Result ItoString() {
    return TestIBusinessObject.getTestIBusinessObject().testItoString();
    }    

  public final Result Iduplicate() {
    return TestIBusinessObject.getTestIBusinessObject().testIduplicate();
    }    

  public final Result IgetAppSepecificInfoPositive(String strTestType) {
		int testType = new Integer(strTestType).intValue();
		// Both app-specific-info tests share one helper and differ by the type value.
		return TestIBusinessObject.getTestIBusinessObject().testIgetAppSpecificInfo(testType);
    }    

	public final Result IgetAppSepecificInfoNegative(String strTestType) {
		int testType = new Integer(strTestType).intValue();
		return TestIBusinessObject.getTestIBusinessObject().testIgetAppSpecificInfo(testType);
    }    


  
	// access test
	public final Result ItestSimpleDataHandler(String mimeType) {
	  printTrace("In ItestSimpleDatahandler ");
      // The MIME type from the spec is passed through without being checked.
      return TestAccessDataHandler.getTestAccessDataHandler().testSimpleDataHandler(mimeType);
    }    
    
    
	public final Result ItestBigDataHandler(String mimeType) {
	  printTrace("In testBigDataHandler ");
	  // Same MIME-type passing as the simple data handler test.
	  return TestAccessDataHandler.getTestAccessDataHandler().testBigDataHandler(mimeType);
    }    

/**
 * Sets up the random data handler threads with maps.
 * 
 * @param numThread String
 * @param dataSize String
 * @param timeTestToRun String
 * @return Vector
 */
public final Vector IsetUpRandomThreadsWithMaps(String numThread, String dataSize,String timeTestToRun) 
{
   // Returns a Vector, so the spec should run it through MultiTest rather than Test.
   Vector vtemp = null;
  
  printTrace("In setUpThreadsTest ");
  
  Integer ztemp = null;
  int timeToRun;
  int numThreads;
  int size;
  
  // The three strings are parsed in the order time, thread count, size, and the first non-numeric
  // one throws NumberFormatException before any thread is set up.
  ztemp = new Integer(timeTestToRun);
  timeToRun = ztemp.intValue();
  ztemp = new Integer(numThread);
  numThreads = ztemp.intValue();
  ztemp = new Integer(dataSize);
  size = ztemp.intValue();
  // Traces the raw thread string and the parsed size; for example "4", "1024", "60" give 4
  // threads, size 1024 and run value 60.
  printTrace("Num Threads "+ numThread+" Data size "+size +" timeTestToRun "+timeTestToRun);
 
      // Whatever Vector the helper returns, including null, goes back to the caller as is.
      vtemp = TestAccessDataHandler.getTestAccessDataHandler().setUpRandomThreadsWithMaps(numThreads,size,timeToRun);
  
  return vtemp;
  
  
    }    

  
  
	// access test
	public final Result ItestReleaseBusinessObject() 
	{
	  printTrace("In testReleaseBusinessObject ");
	  // The data-handler tests from here take no arguments and trace their entry.
	  return TestAccessDataHandler.getTestAccessDataHandler().testReleaseBusinessObject();
    }    
    	public final Result ItestAccessSourceAndDest() 
	{
	  printTrace("In testAccessSourceAndDest ");
	  return TestAccessDataHandler.getTestAccessDataHandler().testAccessSourceAndDest();
    }    
   
   	public final Result ItestAccessWithNoVerb() 
	{
	  printTrace("In testAccessWithNoVerb ");
	  return TestAccessDataHandler.getTestAccessDataHandler().testAccessWithNoVerb();
    }    
  	public final Result ItestAccessWithTran() 
	{
	  printTrace("In testAccessWithTran ");
	  return TestAccessDataHandler.getTestAccessDataHandler().testAccessWithTran();
    }    
  


	/** 
 * ExecuteGroupCollaboration tests 
 */
	public final Result IexecuteGroupCollabCreatePositive() {
    // Group collaboration tests forward to the TestExecuteGroupCollaboration singleton.
    return TestExecuteGroupCollaboration.getTestExecuteGroupCollaboration().testExecuteGroupCollabCreatePositive();
    }

	public final Result IexecuteGroupCollabCreateNegative() {
    return TestExecuteGroupCollaboration.getTestExecuteGroupCollaboration().testExecuteGroupCollabCreateNegative();
    }

	public final Result IexecuteGroupCollabRetrievePositive() {
    return TestExecuteGroupCollaboration.getTestExecuteGroupCollaboration().testExecuteGroupCollabRetrievePositive();
    }

	public final Result IexecuteGroupCollaborationNegative() {
    return TestExecuteGroupCollaboration.getTestExecuteGroupCollaboration().testExecuteGroupCollaborationNegative();
    }

/**
 * ExecuteTransactionalCollaboration tests
 */
	public final Result IexecuteTransCollabCreateNegative() {
    // Transactional collaboration tests forward to the TestExecuteTransactionalCollaboration
    // singleton.
    return TestExecuteTransactionalCollaboration.getTestExecuteTransactionalCollaboration().testExecuteTransCollabCreateNegative();
    }

	public final Result IexecuteTransCollabRollbackPositive() {
    return TestExecuteTransactionalCollaboration.getTestExecuteTransactionalCollaboration().testExecuteTransCollabRollbackPositive();
    }
	
 public final Result IexecuteTransCollabRollbackNegative() {
   return TestExecuteTransactionalCollaboration.getTestExecuteTransactionalCollaboration().testExecuteTransCollabRollbackNegative();
    }

  
	// printToSystemOut Utility
	public static final void printTrace(String message)
	{
		// All trace and status text in the class goes to standard output, with no level or
		// filtering.
		System.out.println(message);
	}  
}
