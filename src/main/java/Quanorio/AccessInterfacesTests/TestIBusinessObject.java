/*
 * Runs checks against the business-object access interface and reports each outcome as a Result
 * whose actual field is "pass" or "fail", with an optional JtsException explaining a failure. Most
 * public methods take a test-type code from AccessTest, check it against the constants that method
 * accepts, and hand off to a private scenario; any other code yields a fail Result. Each scenario
 * creates its own business object through the shared AccessTest.accessSession, calls one or two
 * IBusinessObject operations, and compares the outcome with the expected value or expected
 * exception. Objects are never passed between scenarios, so they can run in any order, apart from
 * whatever state the session holds. Every access-layer failure is turned into a Result: an
 * ICxAccessError contributes its IerrorMessage, and any other exception contributes its
 * toString().
 */
package Quanorio.AccessInterfacesTests;

import SydeFen.IBusinessObject;
import SydeFen.IBusinessObjectArray;
import SydeFen.ICxAccessError;
import SydeFen.IInvalidAttributeNameException;
import SydeFen.IInvalidAttributeTypeException;
import SydeFen.IInvalidIndexException;
import SydeFen.IInvalidVerbException;
import SydeFen.IValueNotSetException;
import SydeFen.IVerbNotSetException;

import foundation.JtsException;
import foundation.Result;

/**
 * Stateless apart from the lazily created singleton. The static name constants below describe the
 * business-object definitions these checks expect the session to provide.
 */
public class TestIBusinessObject {

	/**
	 * Fixed licence notice text held as a public constant. Nothing in this class reads it.
	 */
	public static final String copyrights1 = "Licensed Material - Property of IBM "+
			"IBM(R) WebSphere(R) Business Integration Adapters, 5724-D17. "+
			"(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
			"US Government Users Restricted Rights - Use, duplication or" +
			"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/**
	 * A second fixed licence notice, also public and also not read by any method here.
	 */
	public static final String copyrights = "Licensed Material - Property of IBM "+
			"IBM(R) ValreDor(R) Servers(R) Version 4.0.1, 5724-C10. "+
			"(C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. " +
			"US Government Users Restricted Rights - Use, duplication or" +
			"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  	 /**
  	  * Holds the single instance. It stays null until the first getTestIBusinessObject call
  	  * creates it.
  	  */
  	 private static TestIBusinessObject testIBusinessObject = null;
  	 /**
  	  * Business object type used by most scenarios. testIgetName also expects IgetName to return
  	  * exactly this string.
  	  */
  	 private static String BONAME = "Customer";
  	 /**
  	  * Verb that must be accepted by IsetVerb and returned unchanged by IgetVerb in
  	  * testIGetSetVerb.
  	  */
  	 private static String VALID_VERB = "Create";
     /**
      * Verb that IsetVerb or IgetVerb must reject with IInvalidVerbException for
      * testISetInvalidVerb to pass.
      */
     private static String INVALID_VERB = "InvalidVerb";
     /**
      * The scenarios place many demands on this one attribute of BONAME. It must be a key,
      * required, have no default value, report type DEFAULT_ATTR_TYPE, accept string values such
      * as "10", support blank and ignore markers, and have no app-specific info.
      */
     private static String DEFAULT_ATTR_NAME = "CustomerId";
     /**
      * No method in this class reads this constant.
      */
     private static String DEFAULT_CHILD_ATTR_NAME = "RoleId";
     /**
      * Must not be an attribute of BONAME. Each wrong-name scenario passes only when the access
      * layer rejects this name with IInvalidAttributeNameException.
      */
     private static String ATTR_NAME_NOT_PRESENT = "ATTRNOTPRESENT";
     /**
      * Holds the same string as NONMULTI_CARD_ATTR_NAME, so one attribute must have a default
      * equal to DEFAULT_VALUE_OF_ATTR, must not be a key, and must have single cardinality.
      */
     private static String ATTR_NAME_WITH_DEFAULT = "CustomerType";
     /**
      * Expected default of ATTR_NAME_WITH_DEFAULT. The comparison uses String.equals, so case and
      * spacing must match exactly.
      */
     private static String DEFAULT_VALUE_OF_ATTR = "CustomerType is not set";
     /**
      * Shared error text for every wrong-name scenario in which a nonexistent attribute was
      * accepted without an exception.
      */
     private static String ERROR_MESSAGE_INVALID_ATTRIBUTE = " Invalid attribute treated as a valid attribute ";
     /**
      * Attribute of BONAME that IisRequired must report as not required.
      */
     private static String ATTR_NAME_NOT_REQUIRED ="Industry";
     /**
      * Attribute of BONAME that IisAttributeMultipleCardinality must report as true.
      */
     private static String MULT_CARD_ATTR_NAME = "CustomerRole";
     private static String NONMULTI_CARD_ATTR_NAME = "CustomerType";
     /**
      * A second business object type. The inequality scenarios compare it with a BONAME object, so
      * objects of different types must never compare equal.
      */
     private static String SECOND_BONAME = "Address";
     /**
      * Type used only by the positive app-specific-info scenario. Its attribute
      * APPSPECIFIC_INFO_TEST_ATTR_NAME must carry non-empty app-specific info.
      */
     private static String APPSPECIFIC_INFO_TEST_BONAME = "Clarify_Contact";
     private static String APPSPECIFIC_INFO_TEST_ATTR_NAME = "ContactID";
     /**
      * Numeric type code that both IgetAttributeType(DEFAULT_ATTR_NAME) and
      * IgetAttributeTypeAtIndex(DEFAULT_ATTR_POSITION) must return for their tests to pass.
      */
     private static int DEFAULT_ATTR_TYPE = 5;
     /**
      * Zero-based attribute index used by the positive type-at-index scenario.
      */
     private static int DEFAULT_ATTR_POSITION = 0;

	/**
	 * The constructor is private, so callers must obtain the instance through
	 * getTestIBusinessObject.
	 */
	private TestIBusinessObject() {
    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call,
     * because the null check only succeeds once.
     */
    public static TestIBusinessObject getTestIBusinessObject() {
      if (testIBusinessObject == null) {
        testIBusinessObject = new TestIBusinessObject();
      }

      return testIBusinessObject;
    }


	/**
	 * Selects one of three default-value scenarios. The outer catch turns anything a scenario
	 * throws, including an ICxAccessError from object creation, into a fail Result instead of
	 * letting it reach the caller.
	 */
	public Result testIgetDefaultValue(int testType)
	{
		// testType can be 0, 1 or 2
 		// 0 -> Negative Test by passing in nonexistent attr name
 		// 1 -> Positive test by getting the default value of an attribute
		// 2 -> test default value not set
		AccessTest.printTrace(" in test testIgetDefaultValue");
		// The scenarios declare ICxAccessError because object creation is not wrapped inside them.
		// This try block is where that error and any runtime exception are caught.
		try {
			if( testType == AccessTest.TEST_TYPE_NEGATIVE )
			{
				return testIgetDefaultValueNegativeTest();
			}
			else if(testType == AccessTest.TEST_TYPE_POSITIVE)
			{
				return testIgetDefaultValuePositiveTest();
			}
			else if(testType == AccessTest.TEST_TYPE_NULL)
			{
				return testIgetDefaultValueNullTest();
			}
			else
			{
				// An unrecognised code fails the run with a message naming this method, so a bad
				// code in the calling table is reported rather than silently skipped.
				Result result = new Result();
				result.actual = "fail";
				result.error = new JtsException("Invalid test type passed in for testIgetDefaultValue");
				return result;
			}

		}
		catch( Exception e) {
			Result result = new Result();
			result.actual = "fail";
			// Only ICxAccessError carries IerrorMessage. Other exceptions fall back to toString(),
			// which includes the class name.
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			return result;
		}

	}

	/**
	 * Passes only if IgetDefaultValue rejects an unknown attribute name with
	 * IInvalidAttributeNameException. Getting IValueNotSetException, or getting any return value
	 * at all, counts as a fail.
	 */
	private Result testIgetDefaultValueNegativeTest()throws ICxAccessError
	{
		AccessTest.printTrace(" In the testIgetDefaultValueNegativeTest");
		Result result = new Result();
		// A creation failure is not caught here. It propagates as ICxAccessError to
		// testIgetDefaultValue, which reports it.
		IBusinessObject tempObj = AccessTest.accessSession.IcreateBusinessObject(BONAME);
		String rtnStr = null;
		try {
			rtnStr = tempObj.IgetDefaultValue(ATTR_NAME_NOT_PRESENT);
		}
		catch(IInvalidAttributeNameException IANEx) {
			result.actual = "pass";   //NEGATIVE TEST
			tempObj = null;
			return result;
		}
		catch(IValueNotSetException IValueEx) {
			result.actual = "fail";   //NEgative test
			tempObj = null;
			return result;
		}
		// if here then invalid attr was treated as a valid one
		result.actual = "fail";    // for negative test
		result.error = new JtsException(ERROR_MESSAGE_INVALID_ATTRIBUTE);
		tempObj = null;
		return result;
	}

	/**
	 * Reads the default of ATTR_NAME_WITH_DEFAULT and passes only if it equals
	 * DEFAULT_VALUE_OF_ATTR. Either access exception is a fail, and each copies its IerrorMessage
	 * into the Result.
	 */
	private Result testIgetDefaultValuePositiveTest()throws ICxAccessError
	{
		AccessTest.printTrace("In the testIgetDefaultValuePositiveTest");
		Result result = new Result();
		IBusinessObject tempObj = AccessTest.accessSession.IcreateBusinessObject(BONAME);
		String rtnStr = null;
		try {
			rtnStr = tempObj.IgetDefaultValue(ATTR_NAME_WITH_DEFAULT);
		}
		catch(IInvalidAttributeNameException IANEx) {
			result.actual = "fail";   //POSITIVE TEST
			result.error = new JtsException(IANEx.IerrorMessage);
			tempObj = null;
			return result;
		}
		catch(IValueNotSetException IValueEx) {
			result.actual = "fail";   //POSITIVE test
			result.error = new JtsException(IValueEx.IerrorMessage);
			tempObj = null;
			return result;
		}
		// Both values are traced before the comparison so that a mismatch can be diagnosed from
		// the log.
		AccessTest.printTrace(" Default value is " + rtnStr);
		AccessTest.printTrace("Expected value is " + DEFAULT_VALUE_OF_ATTR);
		// If IgetDefaultValue returned null, this call throws NullPointerException. The
		// dispatcher's catch then reports a fail with that exception's text.
		if( rtnStr.equals(DEFAULT_VALUE_OF_ATTR) )
		{
			result.actual = "pass";   //POSITIVE TEST
		}
		else
		{
			result.actual = "fail";   //POSITIVE TEST
			result.error = new JtsException(" Default value returned is not the same as set");
		}
		tempObj = null;
		return result;
	}

    /**
     * Checks an attribute that has no default. It passes when IgetDefaultValue throws
     * IValueNotSetException or returns null, and fails on a non-null value or on
     * IInvalidAttributeNameException.
     */
    private Result testIgetDefaultValueNullTest()throws ICxAccessError
	{
		AccessTest.printTrace("In the testIgetDefaultValueNullTest");
		Result result = new Result();
		IBusinessObject tempObj = AccessTest.accessSession.IcreateBusinessObject(BONAME);
		String rtnStr = null;
		try {
			rtnStr = tempObj.IgetDefaultValue(DEFAULT_ATTR_NAME);
		}
		catch(IInvalidAttributeNameException IANEx) {
			result.actual = "fail";   //null TEST
			result.error = new JtsException(IANEx.IerrorMessage);
			tempObj = null;
			return result;
		}
		catch(IValueNotSetException IValueEx) {
			result.actual = "pass";   //null test
			tempObj = null;
			return result;
		}
		// Any non-null string, including the empty string "", counts as a fail here.
		if( rtnStr == null )
		{
			result.actual = "pass";   //null TEST
		}
		else
		{
			result.actual = "fail";   //null test
			result.error = new JtsException(" Default value returned is not null");
		}
		tempObj = null;
		return result;
	}



	/**
	 * Selects one of three IisKey scenarios, each of which uses its own attribute of BONAME.
	 * Exceptions are mapped to a fail Result in the same way as testIgetDefaultValue.
	 */
	public Result testIsKey(int testType)
	{
		// testType can be 3, 1 or 4
 		// 3 -> Negative test by passing in nonexistent attr name
 		// 1 -> Positive test by  passing in a attr name which is part of key
		// 4 -> Positive test 2 with attr name which is not a part of key
		AccessTest.printTrace(" in test testIsKey");

		try {
			// Only three codes are handled. Any other code, including the negative code used by
			// other dispatchers, falls into the fail branch.
			if( testType == AccessTest.TEST_TYPE_INVALID_ATTR_NAME )
			{
				return testIsKeyWrongAttrName();
			}
			else if(testType == AccessTest.TEST_TYPE_POSITIVE)
			{
				return testIsKeyPositive();
			}
			else if(testType == AccessTest.TEST_TYPE_FALSE)
			{
				return testIsKeyFalse();
			}
			else
			{
				Result result = new Result();
				result.actual = "fail";
				result.error = new JtsException("Invalid test type passed in for testIisKey");
				return result;
			}


		}
		catch( Exception e) {
			Result result = new Result();
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			return result;
		}

	}

	/**
	 * The return value of IisKey is discarded. The test passes only if IisKey throws
	 * IInvalidAttributeNameException for the unknown name.
	 */
	private Result testIsKeyWrongAttrName()throws ICxAccessError
	{
		AccessTest.printTrace(" In the testIsKeyWrongAttrName");
		Result result = new Result();
		IBusinessObject tempObj = AccessTest.accessSession.IcreateBusinessObject(BONAME);
		try {
			tempObj.IisKey(ATTR_NAME_NOT_PRESENT);
		}
		catch(IInvalidAttributeNameException IANEx) {
			result.actual = "pass";   //Test InvalidAttributeNameManagement
			tempObj = null;
			return result;
		}
		//if here then invalid attr was treated as a valid one
		result.actual = "fail";
		result.error = new JtsException(ERROR_MESSAGE_INVALID_ATTRIBUTE);
		tempObj = null;
		return result;
	}

	/**
	 * Expects IisKey to return true for DEFAULT_ATTR_NAME. A false result or a rejected name fails
	 * with a specific message.
	 */
	private Result testIsKeyPositive()throws ICxAccessError
	{
		AccessTest.printTrace("In the testIsKeyPositive");
		Result result = new Result();
		IBusinessObject tempObj = AccessTest.accessSession.IcreateBusinessObject(BONAME);
    	// Starts as false, so if the call is ever skipped the positive check fails rather than
    	// passes.
    	boolean rtn = false;
		try {
			rtn = tempObj.IisKey(DEFAULT_ATTR_NAME);
		}
		catch(IInvalidAttributeNameException IANEx) {
			result.actual = "fail";   //test Positive method
			result.error = new JtsException(IANEx.IerrorMessage);
			tempObj = null;
			return result;
		}
		if( rtn )
		{
			result.actual = "pass";   //Test positive method
		} else {
			result.actual = "fail";   //Test positive method
			result.error = new JtsException("A key attribute is not returned as key");
		}
		tempObj = null;
		return result;
	}

	/**
	 * The mirror of testIsKeyPositive: it expects IisKey(ATTR_NAME_WITH_DEFAULT) to be false. A
	 * true result fails the test with its own message.
	 */
	private Result testIsKeyFalse()throws ICxAccessError
	{
		AccessTest.printTrace("In the testIsKeyPositive");
		Result result = new Result();
		IBusinessObject tempObj = AccessTest.accessSession.IcreateBusinessObject(BONAME);
    	boolean rtn = false;
		try {
			rtn = tempObj.IisKey(ATTR_NAME_WITH_DEFAULT);
		}
		catch(IInvalidAttributeNameException IANEx) {
			result.actual = "fail";   //test negative method
			result.error = new JtsException(IANEx.IerrorMessage);
			tempObj = null;
			return result;
		}
		if( !rtn )
		{
			result.actual = "pass";
		} else {
			result.actual = "fail";
			result.error = new JtsException("A non key attribute is returned as key");
		}
		tempObj = null;
		return result;
	}

	/**
	 * Same three-way dispatch as testIsKey, but for IisRequired. The trace text at the start
	 * repeats the testIsKey label.
	 */
	public Result testIsRequired(int testType)
	{

		AccessTest.printTrace(" in test testIsKey");

		try {
			if( testType == AccessTest.TEST_TYPE_INVALID_ATTR_NAME )
			{
				return testIsRequiredWrongAttrName();
			}
			else if(testType == AccessTest.TEST_TYPE_POSITIVE)
			{
				return testIsRequiredPositive();
			}
			else if(testType == AccessTest.TEST_TYPE_FALSE)
			{
				return testIsRequiredFalse();
			}
			else
			{
				Result result = new Result();
				result.actual = "fail";
				result.error = new JtsException("Invalid test type passed in for testIsRequired");
				return result;
			}


		}
		catch( Exception e) {
			Result result = new Result();
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			return result;
		}

	}

	/**
	 * Passes only if IisRequired throws IInvalidAttributeNameException for the unknown attribute
	 * name. A normal return means the name was accepted, which is a fail.
	 */
	private Result testIsRequiredWrongAttrName()throws ICxAccessError
	{
		AccessTest.printTrace(" In the testIsRequiredWrongAttrName");
		Result result = new Result();
		IBusinessObject tempObj = AccessTest.accessSession.IcreateBusinessObject(BONAME);
		try {
			tempObj.IisRequired(ATTR_NAME_NOT_PRESENT);
		}
		catch(IInvalidAttributeNameException IANEx) {
			result.actual = "pass";   //Test InvalidAttributeNameManagement
			tempObj = null;
			return result;
		}
		//if here then invalid attr was treated as a valid one
		result.actual = "fail";
		result.error = new JtsException(ERROR_MESSAGE_INVALID_ATTRIBUTE);
		tempObj = null;
		return result;
	}

	/**
	 * Expects DEFAULT_ATTR_NAME to be reported as required. A false return is a fail that carries
	 * an explanatory JtsException.
	 */
	private Result testIsRequiredPositive()throws ICxAccessError
	{
		AccessTest.printTrace("In the testIsRequiredPositive");
		Result result = new Result();
		IBusinessObject tempObj = AccessTest.accessSession.IcreateBusinessObject(BONAME);
    	boolean rtn = false;
		try {
			rtn = tempObj.IisRequired(DEFAULT_ATTR_NAME);
		}
		catch(IInvalidAttributeNameException IANEx) {
			result.actual = "fail";   //test positive method
			result.error = new JtsException(IANEx.IerrorMessage);
			tempObj = null;
			return result;
		}
		if( rtn )
		{
			result.actual = "pass";   //Test positive method
		} else {
			result.actual = "fail";   //Test positive method
			result.error = new JtsException("A required attribute is not returned as required");
		}
		tempObj = null;
		return result;
	}

	/**
	 * Expects ATTR_NAME_NOT_REQUIRED to be reported as not required. A name rejection is also a
	 * fail, because the attribute is supposed to exist.
	 */
	private Result testIsRequiredFalse()throws ICxAccessError
	{
		AccessTest.printTrace("In the testIsRequiredFalse");
		Result result = new Result();
		IBusinessObject tempObj = AccessTest.accessSession.IcreateBusinessObject(BONAME);
    	boolean rtn = false;
		try {
			rtn = tempObj.IisRequired(ATTR_NAME_NOT_REQUIRED);
		}
		catch(IInvalidAttributeNameException IANEx) {
			result.actual = "fail";
			result.error = new JtsException(IANEx.IerrorMessage);
			tempObj = null;
			return result;
		}
		if( !rtn )
		{
			result.actual = "pass";
		} else {
			result.actual = "fail";
			result.error = new JtsException("A non required attribute is returned as required");
		}
		tempObj = null;
		return result;
	}

	/**
	 * Three-way dispatch for IisAttributeMultipleCardinality, using the same type codes and
	 * exception mapping as testIsKey.
	 */
	public Result testIsAttributeMultipleCardinality(int testType)
	{

		AccessTest.printTrace(" in test testIsAttributeMultipleCardinality");

		try {
			if( testType == AccessTest.TEST_TYPE_INVALID_ATTR_NAME )
			{
				return testIsAttrMultCardWrongAttrName();
			}
			else if(testType == AccessTest.TEST_TYPE_POSITIVE)
			{
				return testIsAttrMultCardPositive();
			}
			else if(testType == AccessTest.TEST_TYPE_FALSE)
			{
				return testIsAttrMultCardFalse();
			}
			else
			{
				Result result = new Result();
				result.actual = "fail";
				result.error = new JtsException("Invalid test type passed in for testIsAttributeMultipleCardinality");
				return result;
			}


		}
		catch( Exception e) {
			Result result = new Result();
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			return result;
		}

	}

	/**
	 * Like the other wrong-name checks: IInvalidAttributeNameException is the only outcome that
	 * passes.
	 */
	private Result testIsAttrMultCardWrongAttrName()throws ICxAccessError
	{
		AccessTest.printTrace(" In the testIsAttrMultCardWrongAttrName");
		Result result = new Result();
		IBusinessObject tempObj = AccessTest.accessSession.IcreateBusinessObject(BONAME);
		try {
			tempObj.IisAttributeMultipleCardinality(ATTR_NAME_NOT_PRESENT);
		}
		catch(IInvalidAttributeNameException IANEx) {
			result.actual = "pass";
			tempObj = null;
			return result;
		}
		//if here then invalid attr was treated as a valid one
		result.actual = "fail";
		result.error = new JtsException(ERROR_MESSAGE_INVALID_ATTRIBUTE);
		tempObj = null;
		return result;
	}

	/**
	 * Expects the multi-cardinality check to return true for MULT_CARD_ATTR_NAME.
	 */
	private Result testIsAttrMultCardPositive()throws ICxAccessError
	{
		AccessTest.printTrace("In the testIsAttrMultCardPositive");
		Result result = new Result();
		IBusinessObject tempObj = AccessTest.accessSession.IcreateBusinessObject(BONAME);
    	boolean rtn = false;
		try {
			rtn = tempObj.IisAttributeMultipleCardinality(MULT_CARD_ATTR_NAME);
		}
		catch(IInvalidAttributeNameException IANEx) {
			result.actual = "fail";   //test positive method
			result.error = new JtsException(IANEx.IerrorMessage);
			tempObj = null;
			return result;
		}
		if( rtn )
		{
			result.actual = "pass";   //Test positive method
		} else {
			result.actual = "fail";   //Test positive method
			result.error = new JtsException("A multiple card attribute is not returned as multiple card");
		}
		tempObj = null;
		return result;
	}

	/**
	 * Expects false for NONMULTI_CARD_ATTR_NAME. That is the same attribute that carries a default
	 * in the default-value tests.
	 */
	private Result testIsAttrMultCardFalse()throws ICxAccessError
	{
		AccessTest.printTrace("In the testIsAttrMultCardFalse");
		Result result = new Result();
		IBusinessObject tempObj = AccessTest.accessSession.IcreateBusinessObject(BONAME);
    	boolean rtn = false;
    	try {
			rtn = tempObj.IisAttributeMultipleCardinality(NONMULTI_CARD_ATTR_NAME);
		}
		catch(IInvalidAttributeNameException IANEx) {
			result.actual = "fail";
			result.error = new JtsException(IANEx.IerrorMessage);
			tempObj = null;
			return result;
		}
		if( !rtn )
		{
			result.actual = "pass";
		} else {
			result.actual = "fail";
			result.error = new JtsException("A non mutiple card attribute is returned as multiple card");
		}
		tempObj = null;
		return result;
	}

	/**
	 * Takes no test type and handles its own exceptions. It creates a BONAME object and passes if
	 * IgetName returns that same type name.
	 */
	public Result testIgetName()
	{
		AccessTest.printTrace(" In testIgetName ");
		Result result = new Result();
		IBusinessObject tempObj = null;
		try {
			tempObj = AccessTest.accessSession.IcreateBusinessObject(BONAME);
			String rtnString = tempObj.IgetName();
			// Calling equals on the constant means a null name simply compares unequal and fails.
			// It cannot throw here.
			if( (BONAME).equals(rtnString))
			{
				result.actual = "pass";
			}
			else
			{
				// returned name is invalid
				result.actual = "fail";
				result.error = new JtsException(" Invalid  name returned from testIgetName ");
			}
		}
        catch (Exception ice) {
			result.actual = "fail";
			if(ice instanceof ICxAccessError)
			{
				result.error = new JtsException(((ICxAccessError)ice).IerrorMessage);
			}
			else
			{
				result.error = new JtsException(ice.toString());
			}
        }
        tempObj = null;
        return result;
	}


	 /**
	  * Does not wrap its calls in a try block, because each of the three verb scenarios catches
	  * its own exceptions. The Result created here is used only for an unknown type code.
	  */
	 public Result testISetAndGetVerb(int testType)
	 {
		// 5 -> set an invalid verb, 1 -> set and get a valid verb, 2 -> get a verb that was never set
		Result result = new Result();
		if( testType == AccessTest.TEST_TYPE_INVALID_VERB_NAME)
		{

			return testISetInvalidVerb();
		}else
		if( testType == AccessTest.TEST_TYPE_POSITIVE)
		{
			return testIGetSetVerb();
		}else
		if( testType == AccessTest.TEST_TYPE_NULL)
		{
			return testIgetNullVerb();
		}
		else
		{
			result.actual = "fail";
			result.error = new JtsException("Invalid type specified in testISetAndGetVerb");
		}
		return result;
	}

	/**
	 * Passes if IgetVerb on a new object with no verb set throws IVerbNotSetException or returns
	 * null. Any other exception fails and records its message.
	 */
	private Result testIgetNullVerb()
	{
		AccessTest.printTrace(" In testIgetnNullVerb ");
		Result result = new Result();
		IBusinessObject tempObj = null;
		try {
			tempObj = AccessTest.accessSession.IcreateBusinessObject(BONAME);
			String rtnString = tempObj.IgetVerb();
			// This branch only writes a trace line. An empty string still reaches the null check
			// below and is treated as a fail.
			if("".equals(rtnString))
			{
				AccessTest.printTrace("Verb returned is empty HA HA ");
			}
			else
			{
				AccessTest.printTrace("Verb returned NOT empty HA HA ");
			}
			AccessTest.printTrace("verb returned"+rtnString+"::");
			// Only a null verb passes through this path. The separate IVerbNotSetException catch
			// handles the exception form of "not set".
			if( rtnString == null)
			{
				result.actual = "pass";
			}
			else
			{
				result.actual = "fail";
				result.error = new JtsException(" Invalid verb returned from testIgetNullVerb ");
			}
		}
		catch(IVerbNotSetException ListEx) {
			// Not Set Exception ==> verb not set
			result.actual = "pass";
		}
		catch (Exception ice) {
			// some un-related exception
			result.actual = "fail";
			if(ice instanceof ICxAccessError)
			{
				result.error = new JtsException(((ICxAccessError)ice).IerrorMessage);
			}
			else
			{
				result.error = new JtsException(ice.toString());
			}
        }
        tempObj = null;
        return result;
	}

  	 /**
  	  * Sets VALID_VERB and then reads it back. The test passes only if the same text is returned.
  	  */
  	 private Result testIGetSetVerb()
 	 {
		AccessTest.printTrace(" In testIGetSetVerb ");
		Result result = new Result();
		IBusinessObject tempObj = null;
		try {
			tempObj = AccessTest.accessSession.IcreateBusinessObject(BONAME);
			// The verb must be set before IgetVerb is called. Otherwise the read hits the not-set
			// case tested by testIgetNullVerb.
			tempObj.IsetVerb(VALID_VERB);
			String rtnString = tempObj.IgetVerb();
			// A null return throws NullPointerException here. The catch below then records it as a
			// fail with the exception's text.
			if( rtnString.equals(VALID_VERB))
			{
				result.actual = "pass";
			}
			else
			{
				// returned verb is invalid
				result.actual = "fail";
				result.error = new JtsException(" Invalid verb returned from testIGetSetVerb ");
			}
		}
        catch (Exception ice) {
			result.actual = "fail";
			if(ice instanceof ICxAccessError)
			{
				result.error = new JtsException(((ICxAccessError)ice).IerrorMessage);
			}
			else
			{
				result.error = new JtsException(ice.toString());
			}
        }
        tempObj = null;
        return result;
 	 }

	 /**
	  * The test counts as a pass only if IInvalidVerbException is thrown, by either IsetVerb or
	  * the IgetVerb read that follows it.
	  */
	 private Result testISetInvalidVerb()
	 {
		AccessTest.printTrace(" In testISetInvalidVerb ");
		Result result = new Result();
		IBusinessObject tempObj = null;
		try {
			tempObj = AccessTest.accessSession.IcreateBusinessObject(BONAME);
			// If IsetVerb accepts the verb, IgetVerb gets a second chance to reject it.
			tempObj.IsetVerb(INVALID_VERB);
			tempObj.IgetVerb();
			// Reaching this line means neither call rejected INVALID_VERB, so the test fails.
			result.actual = "fail";
			result.error = new JtsException(" Invalid verb set in testISetInvalidVerb");

		}
		catch(IInvalidVerbException IIVEx)
		{
			result.actual = "pass";
		}
		catch (Exception ice) {
			result.actual = "fail";
			if(ice instanceof ICxAccessError)
			{
				result.error = new JtsException(((ICxAccessError)ice).IerrorMessage);
			}
			else
			{
				result.error = new JtsException(ice.toString());
			}
        }
        tempObj = null;
        return result;
	 }

    /**
     * Helper that creates a business object of any type by name. If creation throws, it prints the
     * stack trace and returns null, so callers must check the result for null.
     */
    public static IBusinessObject createBo(String boName)
	{
		IBusinessObject tempObj = null;
		try
		{
			tempObj=AccessTest.accessSession.IcreateBusinessObject(boName);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		return tempObj;
	}

  	/**
  	 * Same pattern as createBo but creates a business object array. It returns null on any
  	 * exception, after printing the stack trace.
  	 */
  	public static IBusinessObjectArray createBoArray(String boName)
	{
		IBusinessObjectArray tempObj = null;
		try
		{
			tempObj=AccessTest.accessSession.IcreateBusinessObjectArray(boName);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		return tempObj;
	}



	/**
	 * Accepts only the positive and negative codes. Positive expects IisBlankValue to be true
	 * after IsetAttributeToBlank; negative expects false after a real string value is stored.
	 */
	public Result testIgetIsBlankValueTest(int testType)
	{
 		// testType can be either
 		// 1 -> Positive test by Setting the Attribute to blank and expecting true
 		// 0 -> Negative test by Setting the Attribute without the blank value and expecting false
		AccessTest.printTrace(" In test TestIgetIsBlankValueTest");

		try {
			if(testType == AccessTest.TEST_TYPE_POSITIVE)
			{
				return testIsBlankValuePositive();
			}
			else if(testType == AccessTest.TEST_TYPE_NEGATIVE)
			{
				return testIsBlankValueNegative();

			}
			else
			{
				Result result = new Result();
				result.actual = "fail";
				result.error = new JtsException("Invalid test type passed in for TestIgetIsBlankValueTest");
				return result;
			}
		}
		catch( Exception  e) {
			Result result = new Result();
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			return result;
		}

	}

	/**
	 * Runs in three stages, each with its own catch so that the trace names the stage that failed:
	 * create the object, mark DEFAULT_ATTR_NAME as blank, then read the blank flag.
	 */
	private Result testIsBlankValuePositive()
	{
		AccessTest.printTrace("In Test testIsBlankValuePositive");
		IBusinessObject tempObj = null;
		Result result = new Result();
		boolean isBlank = false;
		try
		{
			// This catch covers ICxAccessError and any runtime exception from creation, so this
			// method needs no throws clause.
			tempObj = AccessTest.accessSession.IcreateBusinessObject(BONAME);

		}
		catch (Exception e ) {
			AccessTest.printTrace("In Test testIsBlankValuePositive Failed Creating BO: " + BONAME);
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			tempObj = null;
			return result;
		}
		try
		{
			// Only IInvalidAttributeNameException is caught here. Any unchecked exception
			// propagates to the dispatcher's catch.
			tempObj.IsetAttributeToBlank(DEFAULT_ATTR_NAME);

		}
		catch( IInvalidAttributeNameException iianem){
			AccessTest.printTrace("In Test testIsBlankValuePositive Failed Setting Attibute: " + DEFAULT_ATTR_NAME);
			result.actual = "fail";
			result.error = new JtsException(iianem.IerrorMessage);
			tempObj = null;
			return result;
		}
		try
		{
		   isBlank = tempObj.IisBlankValue(DEFAULT_ATTR_NAME);
		}
		catch(Exception e)
		{
			AccessTest.printTrace("In Test testIsBlankValuePositive Failed Getting Attibute: " + DEFAULT_ATTR_NAME);
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			tempObj = null;
			return result;
		}
		// Passes when the flag set in the previous stage reads back as true.
		if (isBlank)
		{
			AccessTest.printTrace("In Test testIsBlankValuePositive Succeeded");
			result.actual="pass";
			tempObj=null;
			return result;
		}
		// A false flag fails without setting result.error, so only the trace line explains this
		// failure.
		AccessTest.printTrace("In Test testIsBlankValuePositive Failed");
		result.actual="fail";
		tempObj = null;
		return result;
	}


	/**
	 * Stores a real value in DEFAULT_ATTR_NAME, then expects IisBlankValue to report false. Both a
	 * wrong attribute name and a wrong attribute type count as setup failures.
	 */
	private Result testIsBlankValueNegative()
	{
		AccessTest.printTrace("In Test testIsBlankValueNegative");
		Result result = new Result();
		IBusinessObject tempObj = null;
		boolean isBlank = false;
		try
		{
			tempObj = AccessTest.accessSession.IcreateBusinessObject(BONAME);

		}
		catch (Exception e ) {
			AccessTest.printTrace("In Test testIsBlankValueNegative Failed Creating BO: " + BONAME);
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			tempObj = null;
			return result;
		}
		try
		{
			// Integer 10 converted to text gives "10", which is stored as an ordinary string
			// value. That is not the blank marker.
			tempObj.IsetStringAttribute(DEFAULT_ATTR_NAME, new String(new Integer(10).toString()));

		}
		catch( IInvalidAttributeNameException iianem){
			AccessTest.printTrace("In Test testIsBlankValueNegative Failed Setting Attibute: " + DEFAULT_ATTR_NAME);
			result.actual = "fail";
			result.error = new JtsException(iianem.IerrorMessage);
			tempObj = null;
			return result;
		}
		catch( IInvalidAttributeTypeException iiatem){
			AccessTest.printTrace("In Test testIsBlankValueNegative Failed Setting Attibute: " + DEFAULT_ATTR_NAME);
			result.actual = "fail";
			result.error = new JtsException(iiatem.IerrorMessage);
			tempObj = null;
			return result;
		}
		try
		{
		   // Any exception from the flag read, not just access errors, is recorded as a fail with
		   // its message.
		   isBlank = tempObj.IisBlankValue(DEFAULT_ATTR_NAME);
		}
		catch(Exception e)
		{
			AccessTest.printTrace("TestIsBlankValueNegative Failed Getting Attibute: " + DEFAULT_ATTR_NAME);
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			tempObj = null;
			return result;
		}
		// Succeeds only when the attribute holding "10" is reported as not blank.
		if ( ! isBlank)
		{
			AccessTest.printTrace("TestIsBlankValueNegative Succeeded");
			result.actual="pass";
			tempObj=null;
			return result;
		}
		AccessTest.printTrace("TestIsBlankValueNegative Failed");
		result.actual="fail";
		tempObj = null;
		return result;
	}


	/**
	 * Ignore-marker counterpart of testIgetIsBlankValueTest, with the same two codes and the same
	 * mapping of exceptions to a fail Result.
	 */
	public Result testIgetIsIgnoreValueTest(int testType)
	{
 		// testType can be either
 		// 1 -> Positive test by Setting the Attribute to ignore and expecting true
 		// 0 -> Negative test by Setting the Attribute to a value and expecting false
		AccessTest.printTrace(" In test TestIgetIsIgnoreValueTest");

		try {
			if(testType == AccessTest.TEST_TYPE_POSITIVE)
			{
				return testIsIgnoreValuePositive();
			}
			else if(testType == AccessTest.TEST_TYPE_NEGATIVE)
			{
				return testIsIgnoreValueNegative();

			}
			else
			{
				Result result = new Result();
				result.actual = "fail";
				result.error = new JtsException("Invalid test type passed in for TestIgetIsIgnoreValueTest");
				return result;
			}
		}
		catch( Exception  e) {
			Result result = new Result();
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			return result;
		}

	}

	/**
	 * Marks DEFAULT_ATTR_NAME as ignored, then expects IisIgnoreValue to return true. The stages
	 * and failure handling are the same as in testIsBlankValuePositive.
	 */
	private Result testIsIgnoreValuePositive()
	{
		AccessTest.printTrace("In Test testIsIgnoreValuePositive");
		IBusinessObject tempObj = null;
		Result result = new Result();
		boolean isIgnore = false;
		try
		{
			tempObj = AccessTest.accessSession.IcreateBusinessObject(BONAME);

		}
		catch (Exception e ) {
			AccessTest.printTrace("In Test testIsIgnoreValuePositive Failed Creating BO: " + BONAME);
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			tempObj = null;
			return result;
		}
		try
		{
			// Only an attribute-name rejection is caught here. That is the only checked exception
			// this call is handled for.
			tempObj.IsetAttributeToIgnore(DEFAULT_ATTR_NAME);

		}
		catch( IInvalidAttributeNameException iianem){
			AccessTest.printTrace("In Test testIsIgnoreValuePositive Failed Setting Attibute: " + DEFAULT_ATTR_NAME);
			result.actual = "fail";
			result.error = new JtsException(iianem.IerrorMessage);
			tempObj = null;
			return result;
		}
		try
		{
		   isIgnore = tempObj.IisIgnoreValue(DEFAULT_ATTR_NAME);
		}
		catch(Exception e)
		{
			AccessTest.printTrace("In Test testIgnoreValuePositive Failed Getting Attibute: " + DEFAULT_ATTR_NAME);
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			tempObj = null;
			return result;
		}
		if (isIgnore)
		{
			AccessTest.printTrace("In Test testIsIgnoreValuePositive Succeeded");
			result.actual="pass";
			tempObj=null;
			return result;
		}
		AccessTest.printTrace("In Test testIsIgnoreValuePositive Failed");
		result.actual="fail";
		tempObj = null;
		return result;
	}


	/**
	 * Stores "10" in DEFAULT_ATTR_NAME and expects IisIgnoreValue to be false, because a real
	 * value is not the ignore marker.
	 */
	private Result testIsIgnoreValueNegative()
	{
		AccessTest.printTrace("In Test testIsIgnoreValueNegative");
		Result result = new Result();
		IBusinessObject tempObj = null;
		boolean isIgnore = false;
		try
		{
			tempObj = AccessTest.accessSession.IcreateBusinessObject(BONAME);

		}
		catch (Exception e ) {
			AccessTest.printTrace(" TestIsIgnoreValueNegative Failed Creating BO: " + BONAME);
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			tempObj = null;
			return result;
		}
		try
		{
			// The same "10" string as in the blank-negative scenario, so both negative tests
			// depend on DEFAULT_ATTR_NAME accepting string input.
			tempObj.IsetStringAttribute(DEFAULT_ATTR_NAME, new String(new Integer(10).toString()));

		}
		catch( IInvalidAttributeNameException iianem){
			AccessTest.printTrace("TestIsIgnoreValueNegative Failed Setting Attibute: " + DEFAULT_ATTR_NAME);
			result.actual = "fail";
			result.error = new JtsException(iianem.IerrorMessage);
			tempObj = null;
			return result;
		}
		catch( IInvalidAttributeTypeException iiatem){
			AccessTest.printTrace("TestIsIgnoreValueNegative Failed Setting Attibute: " + DEFAULT_ATTR_NAME);
			result.actual = "fail";
			result.error = new JtsException(iiatem.IerrorMessage);
			tempObj = null;
			return result;
		}
		try
		{
		   isIgnore = tempObj.IisIgnoreValue(DEFAULT_ATTR_NAME);
		}
		catch(Exception e)
		{
			AccessTest.printTrace("TestIsIgnoreValueNegative Failed Getting Attibute: " + DEFAULT_ATTR_NAME);
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			tempObj = null;
			return result;
		}
		// A true flag for an attribute holding "10" fails the test. As in the other flag checks,
		// no error object is attached.
		if ( ! isIgnore)
		{
			AccessTest.printTrace("TestIsIgnoreValueNegative Succeeded");
			result.actual="pass";
			tempObj=null;
			return result;
		}
		AccessTest.printTrace("TestIsIgnoreValueNegative Failed");
		result.actual="fail";
		tempObj = null;
		return result;
	}

	/**
	 * Accepts only the positive code. Any other value, including the negative code, is reported as
	 * an invalid test type.
	 */
	public Result testIsetAttributeToBlankTest(int testType)
	{
 		// testType can be either
 		// 1 -> Test by Setting the Attribute to blank and expecting true
		AccessTest.printTrace(" In test IsetAttributeToBlank");

		try {
			if(testType == AccessTest.TEST_TYPE_POSITIVE)
			{
				return testIsetAttributeToBlankPositive();
			}
			else
			{
				Result result = new Result();
				result.actual = "fail";
				result.error = new JtsException("Invalid test type passed in for IsetAttributeToBlank");
				return result;
			}
		}
		catch( Exception  e) {
			Result result = new Result();
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			return result;
		}

	}

	/**
	 * Performs the same create, mark-blank and read-flag steps as testIsBlankValuePositive, so
	 * both pass or fail under the same conditions. Here the result is reported under the
	 * IsetAttributeToBlank test name.
	 */
	private Result testIsetAttributeToBlankPositive()
	{
		AccessTest.printTrace(" In test TestIsetAttributeToBlankPositive");
		IBusinessObject tempObj = null;
		Result result = new Result();
		boolean isBlank = false;
		try
		{
			tempObj = AccessTest.accessSession.IcreateBusinessObject(BONAME);

		}
		catch (Exception e ) {
			AccessTest.printTrace("In Test TestIsetAttributeToBlankPositive Failed Creating BO: " + BONAME);
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			tempObj = null;
			return result;
		}
		try
		{
			// The setter is the operation under test here. Its success is then confirmed by
			// reading the blank flag back.
			tempObj.IsetAttributeToBlank(DEFAULT_ATTR_NAME);

		}
		catch( IInvalidAttributeNameException iianem){
			AccessTest.printTrace("In Test TestIsetAttributeToBlankPositive Failed Setting Attibute: " + DEFAULT_ATTR_NAME);
			result.actual = "fail";
			result.error = new JtsException(iianem.IerrorMessage);
			tempObj = null;
			return result;
		}
		try
		{
		   isBlank = tempObj.IisBlankValue(DEFAULT_ATTR_NAME);
		}
		catch(Exception e)
		{
			AccessTest.printTrace("In Test TestIsetAttributeToBlankPositive Failed Getting Attibute: " + DEFAULT_ATTR_NAME);
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			tempObj = null;
			return result;
		}
		if (isBlank)
		{
			AccessTest.printTrace("In Test TestIsetAttributeToBlankPositive Succeeded");
			result.actual="pass";
			tempObj=null;
			return result;
		}
		AccessTest.printTrace("In Test TestIsetAttributeToBlankPositive Failed");
		result.actual="fail";
		tempObj = null;
		return result;
	}

	/**
	 * Accepts only the positive code for the IsetAttributeToIgnore check. Anything else fails with
	 * an invalid-type message.
	 */
	public Result testIsetAttributeToIgnoreTest(int testType)
	{
 		// testType can be either
 		// 1 -> Test by Setting the Attribute to Ignore and expecting true
		AccessTest.printTrace(" In test IsetAttributeToIgnore");

		try {
			if(testType == AccessTest.TEST_TYPE_POSITIVE)
			{
				return testIsetAttributeToIgnorePositive();
			}
			else
			{
				Result result = new Result();
				result.actual = "fail";
				result.error = new JtsException("Invalid test type passed in for IsetAttributeToIgnore");
				return result;
			}
		}
		catch( Exception  e) {
			Result result = new Result();
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			return result;
		}

	}

	/**
	 * Performs the same create, mark-ignored and read-flag steps as testIsIgnoreValuePositive,
	 * reported under the IsetAttributeToIgnore test name.
	 */
	private Result testIsetAttributeToIgnorePositive()
	{
		AccessTest.printTrace("In Test testIsetAttributeToIgnorePositive");
		IBusinessObject tempObj = null;
		Result result = new Result();
		boolean isIgnore = false;
		try
		{
			tempObj = AccessTest.accessSession.IcreateBusinessObject(BONAME);

		}
		catch (Exception e ) {
			AccessTest.printTrace("In Test testIsetAttributeToIgnorePositive Failed Creating BO: " + BONAME);
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			tempObj = null;
			return result;
		}
		try
		{
			tempObj.IsetAttributeToIgnore(DEFAULT_ATTR_NAME);

		}
		catch( IInvalidAttributeNameException iianem){
			AccessTest.printTrace("In Test testIsetAttributeToIgnorePositive Failed Setting Attibute: " + DEFAULT_ATTR_NAME);
			result.actual = "fail";
			result.error = new JtsException(iianem.IerrorMessage);
			tempObj = null;
			return result;
		}
		try
		{
		   isIgnore = tempObj.IisIgnoreValue(DEFAULT_ATTR_NAME);
		}
		catch(Exception e)
		{
			AccessTest.printTrace("In Test testIsetAttributeToIgnorePositive Failed Getting Attibute: " + DEFAULT_ATTR_NAME);
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			tempObj = null;
			return result;
		}
		if (isIgnore)
		{
			AccessTest.printTrace("In Test testIsetAttributeToIgnorePositive Succeeded");
			result.actual="pass";
			tempObj=null;
			return result;
		}
		AccessTest.printTrace("In Test testIsetAttributeToIgnorePositive Failed");
		result.actual="fail";
		tempObj = null;
		return result;
	}


	/**
	 * Positive compares an object with its own duplicate. Negative checks that objects with
	 * different key values, or of different types, are not equal.
	 */
	public Result testIequals(int testType)
	{
 		// testType can be either
 		// 1 -> Test for equality by setting the same attribute values of two objects and expecting true
 		// 0 -> negative Test  by setting the different attribute values  and expecting false
		AccessTest.printTrace(" In test TestIEquals");

		try {
			if(testType == AccessTest.TEST_TYPE_POSITIVE)
			{
				return testIequalsPositive();
			}
			else if(testType == AccessTest.TEST_TYPE_NEGATIVE)
			{
				return testIequalsNegative();
			}
			else
			{
				Result result = new Result();
				result.actual = "fail";
				result.error = new JtsException("Invalid test type passed in for TestIEquals");
				return result;
			}

		}
		catch( Exception  e) {
			Result result = new Result();
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			return result;
		}

	}


	 /**
	  * Builds one object holding "10", copies it with Iduplicate, and passes only if Iequals
	  * reports the original and the copy as equal.
	  */
	 private Result testIequalsPositive()
	 {
		AccessTest.printTrace("In Test testIequalsPositive");
		IBusinessObject tempObj = null;
		IBusinessObject tempObj1 = null;
		Result result = new Result();
		boolean isIgnore = false;
		try
		{
			tempObj = AccessTest.accessSession.IcreateBusinessObject(BONAME);

		}
		catch (Exception e ) {
			AccessTest.printTrace("In Test TestIequalsPositive Failed Creating BO: " + BONAME);
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			tempObj = null;
			return result;
		}
		try
		{
			// Sets a value before duplicating, so the equality check covers a populated attribute
			// and not only an untouched object.
			tempObj.IsetStringAttribute(DEFAULT_ATTR_NAME, new String(new Integer(10).toString()));

		}
		catch( IInvalidAttributeNameException iianem){
			AccessTest.printTrace("TestIequalsPositive Failed Setting Attibute: " + DEFAULT_ATTR_NAME);
			result.actual = "fail";
			result.error = new JtsException(iianem.IerrorMessage);
			tempObj = null;
			return result;
		}
		catch( IInvalidAttributeTypeException iiatem){
			AccessTest.printTrace("TestIequalsPositive Failed Setting Attibute: " + DEFAULT_ATTR_NAME);
			result.actual = "fail";
			result.error = new JtsException(iiatem.IerrorMessage);
			tempObj = null;
			return result;
		}
		try{
			// The second object comes from Iduplicate rather than the session, so this test
			// depends on duplication copying the attribute value.
			tempObj1 = tempObj.Iduplicate();
		}
		catch(Exception e)
		{
			AccessTest.printTrace("In Test TestIequalsPositive Failed Creating Second BO: " + BONAME);
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			tempObj = null;
			tempObj1 = null;
			return result;
		}
		// Iequals is called outside any try block. An unchecked exception from it propagates to
		// the dispatcher's catch.
		if( ! tempObj.Iequals(tempObj1))
		{
			AccessTest.printTrace("TestIequalsPositive Failed");
			result.actual="fail";
			tempObj=null;
			tempObj1=null;
			return result;
		}
		AccessTest.printTrace("TestIequalsPositive Failed");
		result.actual="pass";
		tempObj=null;
		tempObj1=null;
		return result;
	 }


	 /**
	  * Runs two inequality checks in sequence, and both must hold. First, two BONAME objects
	  * holding "10" and "11". Then the first object against a fresh SECOND_BONAME object.
	  */
	 private Result testIequalsNegative()
	 {
		AccessTest.printTrace("In Test testIequalsNegative");
		IBusinessObject tempObj = null;
		IBusinessObject tempObj1 = null;
		Result result = new Result();
		boolean isIgnore = false;
		try
		{
			tempObj = AccessTest.accessSession.IcreateBusinessObject(BONAME);

		}
		catch (Exception e ) {
			AccessTest.printTrace("In Test TestIequlsNegative Failed Creating BO: " + BONAME);
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			tempObj = null;
			return result;
		}
		try
		{
			tempObj.IsetStringAttribute(DEFAULT_ATTR_NAME, new String(new Integer(10).toString()));

		}
		catch( IInvalidAttributeNameException iianem){
			AccessTest.printTrace("TestIequlsNegative Failed Setting Attibute: " + DEFAULT_ATTR_NAME);
			result.actual = "fail";
			result.error = new JtsException(iianem.IerrorMessage);
			tempObj = null;
			return result;
		}
		catch( IInvalidAttributeTypeException iiatem){
			AccessTest.printTrace("TestIequlsNegative Failed Setting Attibute: " + DEFAULT_ATTR_NAME);
			result.actual = "fail";
			result.error = new JtsException(iiatem.IerrorMessage);
			tempObj = null;
			return result;
		}
		try
		{
		  // A separate session-created object, not a duplicate, so it shares no state with
		  // tempObj.
		  tempObj1 = AccessTest.accessSession.IcreateBusinessObject(BONAME);
		}
		catch(Exception e)
		{
			AccessTest.printTrace("In Test TestIequlsNegative Failed Creating Second BO: " + BONAME);
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			tempObj = null;
			tempObj1 = null;
			return result;
		}
		try
		{
			// Integer 11 gives "11", which differs from the "10" in tempObj. Only this attribute
			// value separates the two objects.
			tempObj1.IsetStringAttribute(DEFAULT_ATTR_NAME, new String(new Integer(11).toString()));

		}
		catch( IInvalidAttributeNameException iianem){
			AccessTest.printTrace("TestIequlsNegative Failed Setting Attibute: " + DEFAULT_ATTR_NAME);
			result.actual = "fail";
			result.error = new JtsException(iianem.IerrorMessage);
			tempObj1 = null;
			tempObj = null;
			return result;
		}
		catch( IInvalidAttributeTypeException iiatem){
			AccessTest.printTrace("TestIequlsNegative Failed Setting Attibute: " + DEFAULT_ATTR_NAME);
			result.actual = "fail";
			result.error = new JtsException(iiatem.IerrorMessage);
			tempObj1 = null;
			tempObj = null;
			return result;
		}
		// Equality here means the differing values were ignored, so the test fails before the
		// second check is run.
		if (tempObj.Iequals(tempObj1) )
		{
			AccessTest.printTrace("TestIequlsNegative Failed");
			result.actual="fail";
			tempObj=null;
			tempObj1=null;
			return result;
		}
		AccessTest.printTrace("TestIequalsNegative Running Second Negative Test");
		try
		{
		  // This replaces tempObj1 with an object of another type and leaves its attributes unset.
		  // The comparison therefore checks that the type alone makes the objects unequal.
		  tempObj1 = AccessTest.accessSession.IcreateBusinessObject(SECOND_BONAME);
		}
		catch(Exception e)
		{
			AccessTest.printTrace("In Test TestIequalsNegative Second Test Failed Creating Second BO: " + BONAME);
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			tempObj = null;
			tempObj1 = null;
			return result;
		}
		// Only after both comparisons return false does the method reach the pass assignment
		// below.
		if (tempObj.Iequals(tempObj1) )
		{
			AccessTest.printTrace("TestIequlsNegative Failed");
			result.actual="fail";
			tempObj=null;
			tempObj1=null;
			return result;
		}

		result.actual="pass";
		tempObj=null;
		tempObj1=null;
		return result;
	 }

	 /**
	  * Same positive and negative codes as testIequals, but the comparison is IequalsKeys, which
	  * depends on DEFAULT_ATTR_NAME being a key attribute.
	  */
	 public Result testIequalsKeys(int testType)
	{
 		// testType can be either
 		// 1 -> Test for equality by setting the same attribute values of two objects and expecting true
 		// 0 -> negative Test  by setting the different attribute values  and expecting false
		AccessTest.printTrace(" In test TestIequalsKeys");

		try {
			if(testType == AccessTest.TEST_TYPE_POSITIVE)
			{
				return testIequalsKeysPositive();
			}
			else if(testType == AccessTest.TEST_TYPE_NEGATIVE)
			{
				return testIequalsKeysNegative();
			}
			else
			{
				Result result = new Result();
				result.actual = "fail";
				result.error = new JtsException("Invalid test type passed in for TestIequalsKeys");
				return result;
			}

		}
		catch( Exception  e) {
			Result result = new Result();
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			return result;
		}

	}


	 /**
	  * Unlike testIequalsPositive, both objects are created independently and each is given "10".
	  * A key match must therefore come from equal values, not from duplication.
	  */
	 private Result testIequalsKeysPositive()
	 {
		AccessTest.printTrace("In Test testIequalsKeysPositive");
		IBusinessObject tempObj = null;
		IBusinessObject tempObj1 = null;
		Result result = new Result();
		boolean isIgnore = false;
		try
		{
			tempObj = AccessTest.accessSession.IcreateBusinessObject(BONAME);

		}
		catch (Exception e ) {
			AccessTest.printTrace("In Test TestIequalsKeysPositive Failed Creating BO: " + BONAME);
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			tempObj = null;
			return result;
		}
		try
		{
			tempObj.IsetStringAttribute(DEFAULT_ATTR_NAME, new String(new Integer(10).toString()));

		}
		catch( IInvalidAttributeNameException iianem){
			AccessTest.printTrace("TestIequalsKeysPositive Failed Setting Attibute: " + DEFAULT_ATTR_NAME);
			result.actual = "fail";
			result.error = new JtsException(iianem.IerrorMessage);
			tempObj = null;
			return result;
		}
		catch( IInvalidAttributeTypeException iiatem){
			AccessTest.printTrace("TestIequalsKeysPositive Failed Setting Attibute: " + DEFAULT_ATTR_NAME);
			result.actual = "fail";
			result.error = new JtsException(iiatem.IerrorMessage);
			tempObj = null;
			return result;
		}
		try{
			// The trace on failure reuses the testIequalsPositive label, but this branch belongs
			// to the keys test.
			tempObj1 = AccessTest.accessSession.IcreateBusinessObject(BONAME);
		}
		catch(Exception e)
		{
			AccessTest.printTrace("In Test TestIequalsPositive Failed Creating Second BO: " + BONAME);
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			tempObj = null;
			tempObj1 = null;
			return result;
		}
        try
		{
			// The same "10" as the first object, so the key values match.
			tempObj1.IsetStringAttribute(DEFAULT_ATTR_NAME, new String(new Integer(10).toString()));

		}
		catch( IInvalidAttributeNameException iianem){
			AccessTest.printTrace("TestIequalsKeysPositive Failed Setting Attibute Attibute of the Second Object: " + DEFAULT_ATTR_NAME);
			result.actual = "fail";
			result.error = new JtsException(iianem.IerrorMessage);
			tempObj = null;
			return result;
		}
		catch( IInvalidAttributeTypeException iiatem){
			AccessTest.printTrace("TestIequalsKeysPositive Failed Setting Attibute of the Second Object : " + DEFAULT_ATTR_NAME);
			result.actual = "fail";
			result.error = new JtsException(iiatem.IerrorMessage);
			tempObj = null;
			return result;
		}

		// Passes when IequalsKeys reports that the two independently built objects have matching
		// keys.
		if( ! tempObj.IequalsKeys(tempObj1))
		{
			AccessTest.printTrace("TestIequalsKeysPositive Failed");
			result.actual="fail";
			tempObj=null;
			tempObj1=null;
			return result;
		}
		AccessTest.printTrace("TestIequalsKeysPositive Succeeded");
		result.actual="pass";
		tempObj=null;
		tempObj1=null;
		return result;
	 }

	/**
	 * Builds the same "10" versus "11" pair and the same cross-type comparison as
	 * testIequalsNegative, using IequalsKeys. Both comparisons must return false.
	 */
	private Result testIequalsKeysNegative()
	{
		AccessTest.printTrace("In Test testIequalsKeysNegative");
		IBusinessObject tempObj = null;
		IBusinessObject tempObj1 = null;
		Result result = new Result();
		boolean isIgnore = false;
		try
		{
			tempObj = AccessTest.accessSession.IcreateBusinessObject(BONAME);

		}
		catch (Exception e ) {
			AccessTest.printTrace("In Test TestIequalsKeysNegative Failed Creating BO: " + BONAME);
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			tempObj = null;
			return result;
		}
		try
		{
			tempObj.IsetStringAttribute(DEFAULT_ATTR_NAME, new String(new Integer(10).toString()));

		}
		catch( IInvalidAttributeNameException iianem){
			AccessTest.printTrace("TestIequalsKeysNegative Failed Setting Attibute: " + DEFAULT_ATTR_NAME);
			result.actual = "fail";
			result.error = new JtsException(iianem.IerrorMessage);
			tempObj = null;
			return result;
		}
		catch( IInvalidAttributeTypeException iiatem){
			AccessTest.printTrace("TestIequalsKeysNegative Failed Setting Attibute: " + DEFAULT_ATTR_NAME);
			result.actual = "fail";
			result.error = new JtsException(iiatem.IerrorMessage);
			tempObj = null;
			return result;
		}
		try
		{
		  tempObj1 = AccessTest.accessSession.IcreateBusinessObject(BONAME);
		}
		catch(Exception e)
		{
			AccessTest.printTrace("In Test TestIequlsKeysNegative Failed Creating Second BO: " + BONAME);
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			tempObj = null;
			tempObj1 = null;
			return result;
		}
		try
		{
			tempObj1.IsetStringAttribute(DEFAULT_ATTR_NAME, new String(new Integer(11).toString()));

		}
		catch( IInvalidAttributeNameException iianem){
			AccessTest.printTrace("TestIequalsKeysNegative Failed Setting Attibute: " + DEFAULT_ATTR_NAME);
			result.actual = "fail";
			result.error = new JtsException(iianem.IerrorMessage);
			tempObj1 = null;
			tempObj = null;
			return result;
		}
		catch( IInvalidAttributeTypeException iiatem){
			AccessTest.printTrace("TestIequalsKeysNegative Failed Setting Attibute: " + DEFAULT_ATTR_NAME);
			result.actual = "fail";
			result.error = new JtsException(iiatem.IerrorMessage);
			tempObj1 = null;
			tempObj = null;
			return result;
		}
		// Different values in the key attribute must make the key comparison false.
		if ( tempObj.IequalsKeys(tempObj1))
		{
			AccessTest.printTrace("TestIequalsKeysNegative Failed");
			result.actual="fail";
			tempObj=null;
			tempObj1=null;
			return result;
		}
		AccessTest.printTrace("TestIequalsKeysNegative Running Second Negative Test");
		try
		{
		  // The second object is of the other type with nothing set. Its keys must not match the
		  // first object's key value of "10".
		  tempObj1 = AccessTest.accessSession.IcreateBusinessObject(SECOND_BONAME);
		}
		catch(Exception e)
		{
			AccessTest.printTrace("In Test TestIequalsKeysNegative Second Test Failed Creating Second BO: " + BONAME);
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			tempObj = null;
			tempObj1 = null;
			return result;
		}
		// Same second-stage check as in testIequalsNegative, applied to keys only.
		if (tempObj.IequalsKeys(tempObj1) )
		{
			AccessTest.printTrace("TestIequlsKeysNegative Failed");
			result.actual="fail";
			tempObj=null;
			tempObj1=null;
			return result;
		}
		AccessTest.printTrace("TestIequlsNegative Succeeded");
		result.actual="pass";
		tempObj=null;
		tempObj1=null;
		return result;
	 }

	 /**
	  * Takes no test type. It passes if IgetAttributeType(DEFAULT_ATTR_NAME) returns exactly
	  * DEFAULT_ATTR_TYPE.
	  */
	 public Result testIgetAttributeType()
	{

		AccessTest.printTrace("In Test testIgetAttributeType");
		IBusinessObject tempObj = null;
		IBusinessObject tempObj1 = null;
		Result result = new Result();
		boolean isIgnore = false;
		int attrType=0;
		try
		{
			tempObj = AccessTest.accessSession.IcreateBusinessObject(BONAME);
		}
		catch (Exception e ) {
			AccessTest.printTrace("In Test TestIgetAttributeType Failed Creating BO: " + BONAME);
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			tempObj = null;
			return result;
		}
		try
		{
			// Any exception, including a rejected attribute name, is recorded as a fail with its
			// message.
			attrType = tempObj.IgetAttributeType(DEFAULT_ATTR_NAME);
		}
		catch(Exception e)
		{
			AccessTest.printTrace("In Test TestIgetAttributeType Failed Gettu=ing Attribute Type for Attribute : " + DEFAULT_ATTR_NAME);
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			tempObj = null;
			return result;
		}
		// An exact integer comparison. A different type code fails without an attached error.
		if (attrType == DEFAULT_ATTR_TYPE)
		{
			AccessTest.printTrace("TestIgetAttributeType Succeeded");
			result.actual="pass";
			tempObj=null;
			return result;
		}
		AccessTest.printTrace("TestIgetAttributeType Failed");
		result.actual="fail";
		tempObj=null;
		return result;
	}

	/**
	 * Positive reads the type at a valid index and compares it with DEFAULT_ATTR_TYPE. Negative
	 * expects IInvalidIndexException for an index past the end.
	 */
	public Result testIgetAttributeTypeAtIndex(int testType)
	{
 		// testType can be either
 		// 1 -> Test by gettung the Type of the Attribute at a valid index expecting true
 		// 0 -> negative Test  Trying to get the type by passing in an invalid index
		AccessTest.printTrace(" In test TestIgetAttributeTypeIndex");

		try {
			if(testType == AccessTest.TEST_TYPE_POSITIVE)
			{
				return testIgetAttributeTypeAtIndexPositive();
			}
			else if(testType == AccessTest.TEST_TYPE_NEGATIVE)
			{
				return testIgetAttributeTypeAtIndexNegative();
			}
			else
			{
				Result result = new Result();
				result.actual = "fail";
				result.error = new JtsException("Invalid test type passed in for TestIgetAttributeTypeIndex");
				return result;
			}
		}
		catch( Exception  e) {
			Result result = new Result();
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			return result;
		}

	}

	 /**
	  * Reads the type of the attribute at DEFAULT_ATTR_POSITION and expects DEFAULT_ATTR_TYPE, so
	  * the attribute at index 0 must have that type code.
	  */
	 private Result testIgetAttributeTypeAtIndexPositive()
	 {
		AccessTest.printTrace("In Test testIgetAttributeTypeAtIndexPositive");
		IBusinessObject tempObj = null;
		IBusinessObject tempObj1 = null;
		Result result = new Result();
		boolean isIgnore = false;
		int attrType=0;
		try
		{
			tempObj = AccessTest.accessSession.IcreateBusinessObject(BONAME);
		}
		catch (Exception e ) {
			AccessTest.printTrace("In Test testIgetAttributeTypeAtIndexPositive Failed Creating BO: " + BONAME);
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			tempObj = null;
			return result;
		}
		try
		{
			// A zero-based index. An out-of-range index here would be reported through the generic
			// catch as a fail.
			attrType = tempObj.IgetAttributeTypeAtIndex(DEFAULT_ATTR_POSITION);
		}
		catch(Exception e)
		{
			AccessTest.printTrace("In Test testIgetAttributeTypeAtIndexPositive Failed Gettu=ing Attribute Type for Attribute : " + DEFAULT_ATTR_NAME);
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			tempObj = null;
			return result;
		}
		if (attrType == DEFAULT_ATTR_TYPE)
		{
			AccessTest.printTrace("TestIgetAttributeTypeAtIndexPositive Succeeded");
			result.actual="pass";
			tempObj=null;
			return result;
		}
		AccessTest.printTrace("TestIgetAttributeTypeAtIndexPositive Failed");
		result.actual="fail";
		tempObj=null;
		return result;
	 }

	 /**
	  * Builds an index past the last attribute and passes only if IInvalidIndexException is
	  * thrown. A normal return, or any other exception, is a fail.
	  */
	 private Result testIgetAttributeTypeAtIndexNegative()
	 {
		AccessTest.printTrace("In Test testIgetAttributeTypeAtIndexNegative");
		IBusinessObject tempObj = null;
		int invalidPosition = 0;
		Result result = new Result();
		boolean isIgnore = false;
		try
		{
			tempObj = AccessTest.accessSession.IcreateBusinessObject(BONAME);
		}
		catch (Exception e ) {
			AccessTest.printTrace("In Test testIgetAttributeTypeAtIndexNegative Failed Creating BO: " + BONAME);
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			tempObj = null;
			return result;
		}
		// The index is derived from the object's own attribute count, so the test is out of range
		// for any definition. For example, 12 attributes give valid indexes 0 to 11, and this
		// yields 17.
		invalidPosition = tempObj.IgetAttributeCount() + 5;
		try
		{
			// IInvalidIndexException is caught before the general Exception catch, because only
			// that specific type counts as a pass.
			tempObj.IgetAttributeTypeAtIndex(invalidPosition);
		}
		catch(IInvalidIndexException iie)
		{
			AccessTest.printTrace("In Test testIgetAttributeTypeAtIndexNegative got IInvalidException : Test Succeeds" );
			result.actual="pass";
			tempObj=null;
			return result;
		}
		catch(Exception e)
		{
			AccessTest.printTrace("In Test testIgetAttributeTypeAtIndexNegative Got unexpected exception: ");
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			tempObj = null;
			return result;
		}
		// Reached when an index past the end was accepted and a type was returned.
		AccessTest.printTrace("TestIgetAttributeTypeAtIndexNegative Failed");
		result.actual="fail";
		tempObj=null;
		return result;
	 }

	 /**
	  * Takes no test type. It passes if Iserialize on a new BONAME object returns a non-empty
	  * string, and the serialized text is written to the trace.
	  */
	 public Result testISerialize()
	 {
		AccessTest.printTrace("In Test testISerialize");
		IBusinessObject tempObj = null;
		String serializedObject = null;
		Result result = new Result();
		boolean isIgnore = false;
		try
		{
			tempObj = AccessTest.accessSession.IcreateBusinessObject(BONAME);
		}
		catch (Exception e ) {
			AccessTest.printTrace("In Test TestIserialize Failed Creating BO: " + BONAME);
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			tempObj = null;
			return result;
		}
		try
		{
			// Any exception from Iserialize is reported as a fail with its message.
			serializedObject = tempObj.Iserialize();
		}
		catch(Exception e)
		{
			AccessTest.printTrace("In Test testISerialize Got unexpected exception: ");
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			tempObj = null;
			return result;
		}
		// A null return would throw NullPointerException here. No catch covers this line, so the
		// exception would reach the caller of this method.
		if (serializedObject.length() > 0)
		{
			AccessTest.printTrace("TestIserialize succeeded Serialized String is : " + serializedObject);
			result.actual="pass";
			tempObj=null;
			return result;
		}
		AccessTest.printTrace("TestIserialize Failed");
		result.actual="fail";
		tempObj=null;
		return result;
	 }


	 /**
	  * Same check as testISerialize, but for ItoString: a new BONAME object must produce a
	  * non-empty string. The trace labels reuse the serialize wording.
	  */
	 public Result testItoString()
	 {
		AccessTest.printTrace("In Test testISerialize");
		IBusinessObject tempObj = null;
		String stringifiedObject = null;
		Result result = new Result();
		boolean isIgnore = false;
		try
		{
			tempObj = AccessTest.accessSession.IcreateBusinessObject(BONAME);
		}
		catch (Exception e ) {
			AccessTest.printTrace("In Test TestItoString Failed Creating BO: " + BONAME);
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			tempObj = null;
			return result;
		}
		try
		{
			// Any exception from ItoString becomes a fail carrying its message.
			stringifiedObject = tempObj.ItoString();
		}
		catch(Exception e)
		{
			AccessTest.printTrace("In Test testItoString Got unexpected exception: ");
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			tempObj = null;
			return result;
		}
		// As in testISerialize, a null string is not guarded, and only length above zero counts as
		// a pass.
		if (stringifiedObject.length() > 0)
		{
			AccessTest.printTrace("TestIserialize succeeded Serialized String is : " + stringifiedObject);
			result.actual="pass";
			tempObj=null;
			return result;
		}
		AccessTest.printTrace("TestIserialize Failed");
		result.actual="fail";
		tempObj=null;
		return result;
	 }

	 /**
	  * Sets "11" on a new object, duplicates it, and passes only if the copy satisfies both
	  * Iequals and IequalsKeys against the original.
	  */
	 public Result testIduplicate()
	 {
		AccessTest.printTrace("In Test testIduplicate");
		IBusinessObject tempObj = null;
		IBusinessObject tempObj1 = null;
		Result result = new Result();
		boolean isIgnore = false;
		try
		{
			tempObj = AccessTest.accessSession.IcreateBusinessObject(BONAME);
			// Creation and the attribute write share one try block, so a failed write is traced
			// with the creation message.
			tempObj.IsetStringAttribute(DEFAULT_ATTR_NAME, new String(new Integer(11).toString()));
		}
		catch (Exception e ) {
			AccessTest.printTrace("In Test testIduplicate Failed Creating BO: " + BONAME);
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			tempObj = null;
			return result;
		}
		try
		{
			// Duplication failures are reported separately from creation failures, with their own
			// trace line.
			tempObj1 = tempObj.Iduplicate();
		}
		catch(Exception e)
		{
			AccessTest.printTrace("In Test testIduplicate Duplication Failed");
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			tempObj = null;
			return result;
		}
		// Full equality is checked first. If it fails, the key comparison is never made.
		if ( ! tempObj.Iequals(tempObj1))
		{
			AccessTest.printTrace("TestIduplicate Failed Objects not equal");
			result.actual="fail";
			tempObj=null;
			return result;
		}
		// Both checks must succeed. Full equality alone does not pass unless the key comparison
		// also agrees.
		if (tempObj.IequalsKeys(tempObj1))
		{
			AccessTest.printTrace("TestIduplicate Succeded");
			result.actual="pass";
			tempObj=null;
			tempObj1=null;
			return result;
		}
		AccessTest.printTrace("TestIduplicate Failed");
		result.actual="fail";
		tempObj=null;
		tempObj1=null;
		return result;
	 }

	 /**
	  * Positive reads the app-specific info of an attribute that has some. Negative expects
	  * IValueNotSetException for an attribute that has none.
	  */
	 public Result testIgetAppSpecificInfo(int testType)
	 { // 1 == Postive Test
	   // 0 == negative Test
		AccessTest.printTrace(" In test testIgetAppSpecificInfo");
		try {
			if(testType == AccessTest.TEST_TYPE_POSITIVE)
			{
				return testIgetAppSpecificInfoPositive();
			}
			else if(testType == AccessTest.TEST_TYPE_NEGATIVE)
			{
				return testIgetAppSpecificInfoNegative();
			}
			else
			{
				Result result = new Result();
				result.actual = "fail";
				result.error = new JtsException("Invalid test type passed in for testIgetAppSpecificInfot");
				return result;
			}
		}
		catch( Exception  e) {
			Result result = new Result();
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			return result;
		}


	 }

     /**
      * Public, so it can also be called directly without the dispatcher's catch. It creates an
      * APPSPECIFIC_INFO_TEST_BONAME object and passes if APPSPECIFIC_INFO_TEST_ATTR_NAME has
      * non-empty app-specific info.
      */
     public Result testIgetAppSpecificInfoPositive()
	 {
		AccessTest.printTrace("In Test testIgetAppSpecificInfoPositive");
		IBusinessObject tempObj = null;
		String appSpecificInfo = null;
		Result result = new Result();
		boolean isIgnore = false;
		try
		{
			// Creates the dedicated type rather than BONAME, because the info is read from that
			// type's attribute.
			tempObj = AccessTest.accessSession.IcreateBusinessObject(APPSPECIFIC_INFO_TEST_BONAME);
		}
		catch (Exception e ) {
			AccessTest.printTrace("In Test testIgetAppSpecificInfoPositive Failed Creating BO: " + BONAME);
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			tempObj = null;
			return result;
		}
		try
		{
			appSpecificInfo = tempObj.IgetAppSpecificInfo(APPSPECIFIC_INFO_TEST_ATTR_NAME);
		}
		catch(Exception e)
		{
			AccessTest.printTrace("In Test testIgetAppSpecificInfoPositive Got unexpected exception: ");
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			tempObj = null;
			return result;
		}
		// A null return throws NullPointerException here, outside any catch, so the exception
		// reaches whoever called this method.
		if (appSpecificInfo.length() > 0)
		{
			AccessTest.printTrace("testIgetAppSpecificInfoPositive succeeded Serialized String is : " + appSpecificInfo);
			result.actual="pass";
			tempObj=null;
			return result;
		}
		AccessTest.printTrace("testIgetAppSpecificInfoPositive Failed");
		result.actual="fail";
		tempObj=null;
		return result;
	 }

  	 /**
  	  * Public like the positive variant. It passes only if IgetAppSpecificInfo on
  	  * DEFAULT_ATTR_NAME of BONAME throws IValueNotSetException.
  	  */
  	 public Result testIgetAppSpecificInfoNegative()
	 {
	 	AccessTest.printTrace("In Test testIgetAppSpecificInfoNegative");
		IBusinessObject tempObj = null;
		String appSpecificInfo = null;
		Result result = new Result();
		boolean isIgnore = false;
		try
		{
			tempObj = AccessTest.accessSession.IcreateBusinessObject(BONAME);
		}
		catch (Exception e ) {
			AccessTest.printTrace("In Test testIgetAppSpecificInfoNegative Failed Creating BO: " + BONAME);
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			tempObj = null;
			return result;
		}

		try
		{
			// IValueNotSetException is caught ahead of the general catch, so it is the only
			// exception that counts as a pass.
			appSpecificInfo = tempObj.IgetAppSpecificInfo(DEFAULT_ATTR_NAME);
		}
		catch(IValueNotSetException ivnse)
		{
			AccessTest.printTrace("In Test testIgetAppSpecificInfoNegative Got IvalueNotSetException as Expected " );
			result.actual="pass";
			tempObj=null;
			return result;
		}
		catch(Exception e)
		{
			AccessTest.printTrace("In Test testIgetAppSpecificInfoNegative Got Unexpected exception");
			result.actual = "fail";
			if( e instanceof ICxAccessError ) {
				result.error = new JtsException(((ICxAccessError)e).IerrorMessage);
			} else {
				result.error = new JtsException(e.toString());
			}
			tempObj = null;
			return result;
		}
		// Reached when a value was returned, which means the attribute unexpectedly carried
		// app-specific info.
		AccessTest.printTrace("In Test testIgetAppSpecificInfoNegative Failed");
		result.actual="fail";
		tempObj=null;
		return result;

	 }
}
