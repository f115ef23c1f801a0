package Quanorio.AccessInterfacesTests;

import SydeFen.IBusinessObject;
import SydeFen.IBusinessObjectArray;
import SydeFen.ICxAccessError;
import SydeFen.IInterchangeAccessSession;

import foundation.JtsException;
import foundation.Result;

/**
 * Static checks of business object and business object array creation on an
 * IInterchangeAccessSession. The helpers report "pass" or "fail" as strings, and the public
 * methods place that string in Result.actual.
 */
public class TestInterchangeAccessSession
{
	public static final String copyrights1 =
			"Licensed Material - Property of ExampleCo " +
			"ExampleCo(R) WebSphere(R) Business Integration Adapters, " +
			"5724-D17. " +

			"(C) Copyright ExampleCo Corp. 1997-2002 - All Rights Reserved. " +

			"US Government Users Restricted Rights - Use, duplication or" +
			"disclosure restricted by GSA ADP Schedule Contract with ExampleCo Corp.";
	public static final String copyrights =
			"Licensed Material - Property of ExampleCo " +
			"ExampleCo(R) ValreDor(R) Servers(R) Version 4.0.1, " +
			"5724-C10. " +

			"(C) Copyright ExampleCo Corp. 1997-2002 - All Rights Reserved. " +

			"US Government Users Restricted Rights - Use, duplication or" +
			"disclosure restricted by GSA ADP Schedule Contract with ExampleCo Corp.";
	//Arg1	:	String
	private static String positive_business_object_name = "Customer";

	//Arg2 	:	String
	private static String negative_business_object_name = "BusObjNotThere";

	//Arg2	:	String
	private static String valid_verb = "Create";

	//Arg3	:	String
	private static String invalid_verb = "InvalidCreateverb";

	//-----------------------------------------------------------------------------------------
	//Methods

	//-----------------------------------------------------------------------------------------
	//Method : testBusinessObjectCreate( aSession (in), testType (0/1) )
	//
	//Purpose: This method calls the positive or negative test for
	//	   business object creation 
	//
	//Parameter : IInterchageAccessSession (D), 		Input
	//	    Session on which the create call is made
	//
	//Parameter : test (int - 0 or 1), 			Input
	//	    flag to run positive / negative createBO test
	//
	//Return    : Result object
	//	    Result of the operation
	//-----------------------------------------------------------------------------------------

	public static Result testBusinessObjectCreate(IInterchangeAccessSession aSession, int testType)
	{
		Result result = new Result();
		String rtnValue = null;
	
		// Preset to "fail" so that a testType other than 0 or 1 returns a failing result without
		// running any test.
		result.actual = "fail";           //default 
		// 1 runs the positive test and 0 the negative one.
		switch(testType)
		{
			case AccessTest.TEST_TYPE_POSITIVE: rtnValue = testBusinessObjectCreatePositive(aSession);
				break;
	    
			case AccessTest.TEST_TYPE_NEGATIVE:	rtnValue = testBusinessObjectCreateNegative(aSession);
				break;
	    
			default:AccessTest.printTrace("Invalid type passed in for method testBusinessObjectCreate ");
				return result;
		}
		// Only actual is set here; result.error stays as new Result() left it.
		result.actual = rtnValue;
		return result;
	}
    

	//-----------------------------------------------------------------------------------------
	//Method : testBusinessObjectCreateWithVerb( aSession (in), testType (0/1) )
	//
	//Purpose: This method calls the positive and negative tests for business object
	//         creation - with verb attached
	//
	//Parameter : IInterchageAccessSession (D), 		Input
	//	    Session on which the create call is made
	//
	//Parameter : test (int - 0 or 1), 			Input
	//	    flag to run positive / negative createBO test
	//
	//Return 	: Result object
	//	    		result of the test
	//-----------------------------------------------------------------------------------------

	public static Result testBusinessObjectCreateWithVerb(IInterchangeAccessSession aSession, int testType)
	{
		Result result = new Result();
		String rtnValue = null;

		result.actual = "fail"; //default

		switch(testType)
		{
			case AccessTest.TEST_TYPE_POSITIVE: rtnValue = testBusinessObjectVerbCreatePositive(aSession);
				break;

			case AccessTest.TEST_TYPE_NEGATIVE:	rtnValue = testBusinessObjectVerbCreateNegative(aSession);
				break;

			default:AccessTest.printTrace("Invalid type passed in for method testBusinessObjectCreate ");
				return result;
		}
		result.actual = rtnValue;
		return result;
    	}

	/**
	 * Passes only when the call neither throws nor returns a null handle.
	 */
	private static String testBusinessObjectCreatePositive(IInterchangeAccessSession aSession)
	{
		IBusinessObject tempObj = null;
		try
		{
			tempObj = aSession.IcreateBusinessObject(positive_business_object_name);
		}
		catch (ICxAccessError e)
		{
			// An access error is reported through its IerrorMessage; any other exception is
			// reported through toString().
			AccessTest.printTrace("TestBusinessObjectCreatePositive failed. Reason "+ e.IerrorMessage);
			return "fail";
		}
		catch (Exception e)
		{
	    	  	AccessTest.printTrace("TestBusinessObjectCreatePositive failed. Reason "+ e.toString());
			return "fail";
		}
		if(tempObj == null)
		{
			AccessTest.printTrace("TestBusinessObjectCreatePositive failed. Reason invalid Business object handle");
			return "fail";
		}
		tempObj = null;
		return "pass";
	}

	/**
	 * Expects the server to reject an unknown business object name. Only a thrown ICxAccessError
	 * counts as a pass; any other exception, a returned handle or a null return all fail.
	 */
	private static String testBusinessObjectCreateNegative(IInterchangeAccessSession aSession)
	{
		IBusinessObject tempObj = null;
		try
		{
			tempObj = aSession.IcreateBusinessObject(negative_business_object_name);
		}
		catch (ICxAccessError e)
		{
	  		//Pass if caught access exception
			return "pass";
		}
		catch (Exception e)
		{
			AccessTest.printTrace("TestBusinessObjectCreateNegative failed. Reason "+ e.toString());
			return "fail";
		}
		if(tempObj != null)
		{
			AccessTest.printTrace("TestBusinessObjectCreateNegative failed. Reason valid Business object handle");
			tempObj = null;
			return "fail";
		}
		// A null return without an access error is still a failure.
		return "fail";
	}


	private static String testBusinessObjectVerbCreatePositive(IInterchangeAccessSession aSession)
	{
		IBusinessObject tempObj = null;
		try
		{
			tempObj = aSession.IcreateBusinessObjectWithVerb(positive_business_object_name, valid_verb);
		}
		catch (ICxAccessError e)
		{
			AccessTest.printTrace("TestBusinessObjectVerbCreatePositive failed. Reason "+ e.IerrorMessage);
			return "fail";
		}
		catch (Exception e)
		{
			AccessTest.printTrace("TestBusinessObjectVerbCreatePositive failed. Reason "+ e.toString());
			return "fail";
		}

		if(tempObj == null)
		{
			AccessTest.printTrace("TestBusinessObjectVerbCreatePositive failed. Reason invalid Business object handle");
			return "fail";
		}
		tempObj = null;
		return "pass";
	}

	/**
	 * Uses the valid object name with the invalid verb, so a rejection can only come from the
	 * verb.
	 */
	private static String testBusinessObjectVerbCreateNegative(IInterchangeAccessSession aSession)
	{
		IBusinessObject tempObj = null;
		try
		{
			tempObj = aSession.IcreateBusinessObjectWithVerb(positive_business_object_name, invalid_verb);
		}
		catch (ICxAccessError e)
		{
	  		//Pass if catch access exception
			return "pass";
		}
		catch (Exception e)
		{
			AccessTest.printTrace("TestBusinessObjectVerbCreateNegative failed. Reason "+ e.toString());
			return "fail";
		}
		if(tempObj != null)
		{
			AccessTest.printTrace("TestBusinessObjectVerbCreateNegative failed. Reason valid Business object handle");
			tempObj = null;
			return "fail";
		}
		return "fail";
	}




	//-----------------------------------------------------------------------------------------
	//Method : testBOArrayCreatePositive(  aSession (in) )
	//
	//Purpose: This method tests the BOArray create with a valid BO
	//
	//Parameter : IInterchageAccessSession (D), 		Input
	//	    Session on which the create call is made
	//
	//Return	: Result object
	//		 	Result of the test
	//-----------------------------------------------------------------------------------------
	public static Result testBOArrayCreatePositive( IInterchangeAccessSession aSession)
	{
		AccessTest.printTrace("In the testBOArrayCreatePositive" );

		Result result = new Result();
		IBusinessObjectArray tempArray = null;
		try
		{
			tempArray = aSession.IcreateBusinessObjectArray(positive_business_object_name);
		}
		catch (Exception e)
		{
			result.actual = "fail";
			result.error = new JtsException( e.toString() );
		}
		// After a caught exception tempArray is still null, so this branch also runs and puts the
		// generic message in result.error in place of the exception text.
		if ( tempArray == null)
		{
			result.actual = "fail";
			result.error = new JtsException( "BoArray creation failed" );
		}
		else
		{
			result.actual = "pass";
		}
		tempArray = null;
		return result;
  	}


	//-----------------------------------------------------------------------------------------
	//Method : testBOArrayCreateNegative(  aSession (in) )
	//
	//Purpose: This method tests the BOArray create with an invalid BO
	//
	//Parameter : IInterchageAccessSession (D), 		Input
	//	    Session on which the create call is made
	//
	//Return	: Result object
	//		 	Result of the test
	//-----------------------------------------------------------------------------------------
	public static Result testBOArrayCreateNegative( IInterchangeAccessSession aSession)
	{
		// Same rule as the negative create test: only an ICxAccessError passes, and any other
		// exception fails with its text as the error.
		AccessTest.printTrace("In the testBOArrayCreateNegative" );

		Result result = new Result();
		IBusinessObjectArray tempArray = null;
		try
		{
			tempArray = aSession.IcreateBusinessObjectArray(negative_business_object_name);
			AccessTest.printTrace(" THe call to the create business object array has been called ");
		}
		catch (ICxAccessError e)
		{
			result.actual = "pass";
			AccessTest.printTrace(" Have set the test to pass ");
			return result;
		}
		catch (Exception e)
		{
			result.actual = "fail";
			AccessTest.printTrace(" Have set the test to fail ");
			result.error = new JtsException( e.toString() );
			return result;
		}
		// Reached only when the call returned normally, with or without an array, and that counts
		// as a failure.
		AccessTest.printTrace(" I should not be even here ");
		result.actual = "fail";
	  	result.error = new JtsException( " BOArray created for an invalid business object name" );
		tempArray = null;
		return result;
	}

}
