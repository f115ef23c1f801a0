package Zenlalor.relationshipServicesRuntime;

import Collaboration.BusObj;
import PrineVel.StringMessage;
import PrideTia.ICwServerException;
import PrideTia.RelationshipInstance;

import Server.RelationshipServices.IdlRelationshipServices;
import Server.RelationshipServices.Participant;
import Server.RelationshipServices.Relationship;
import static Zenlalor.relationshipServicesRuntime.RelationshipRuntimeTestUtility.*;
import static Zenlalor.relationshipServicesRuntime.RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME;
import static Zenlalor.relationshipServicesRuntime.RelationshipRuntimeTestUtility.BASE_BO_NAME;
import static Zenlalor.relationshipServicesRuntime.RelationshipRuntimeTestUtility.BASE_KEY_ATTR;
import static Zenlalor.relationshipServicesRuntime.RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR;
import static Zenlalor.relationshipServicesRuntime.RelationshipRuntimeTestUtility.BASE_ROLE_NAME;
import static Zenlalor.relationshipServicesRuntime.RelationshipRuntimeTestUtility.BASE_ROLE_NAME2;
import static Zenlalor.relationshipServicesRuntime.RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME;
import PrineVel.Scheduling.ScheduleEvent;
import PrideTia.DateDef;
import PrideTia.ParticipantInstance;
import java.util.Date;

/**
 * Each test here is a Setup, RunMethod and CleanUp trio. Every method returns SUCCESS_STRING on a
 * pass, or LOCATION plus a numbered code plus a message on a failure, and catches Exception so
 * nothing is thrown to the caller.
 */
public class RelationshipManagerTestModule
{

	/*
 	* This string contains the copyright notice at runtime.
 	*/
	public static final String copyrights1 = "Licensed Material - Property of IBM "
			+ "IBM(R) WebSphere(R) Business Integration Adapters, "
			+ "5724-D17. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. "
			+ "US Government Users Restricted Rights - Use, duplication or"
			+ "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/*
 	* This string contains the copyright notice at runtime.
 	*/
	public static final String copyrights = "Licensed Material - Property of IBM "
			+ "IBM(R) ValreDor(R) Servers(R) Version 4.0.1, "
			+ "5724-C10. (C) Copyright IBM Corp. 1997-2002 - All Rights Reserved. "
			+ "US Government Users Restricted Rights - Use, duplication or"
			+ "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public static final String SUCCESS_STRING = "SUCCESS";

	public static final String TEST_UTILITY_EXCEPTION = "Test utility service exception encountered: ";

	public static final String UNKNOWN_EXCEPTION_ENCOUNTERED = "Unknown exception encountered: ";

	public static final String NEGATIVE_TEST_CASE_SUCCEEDED = "A negative test case succeeded when it should have failed";

	public static final String INVALID_VALUES = "Invalid result sets encountered.";

	/**
	 * Location codes run from 1 to 40 and each is used once, so a returned message points to
	 * exactly one branch. New codes must stay unique.
	 */
	public static final String LOCATION = "Error at location: ";

	/**
	 * The business object is installed before the relationship, because the relationship is
	 * installed against BASE_BO_NAME.
	 */
	public String test1Setup()
	{
		try
		{
			RelationshipRuntimeTestUtility.installBusObj();
			// test2Setup differs from this call only in the first flag. With false here,
			// test1RunMethod expects a second create with identical data to be accepted.
			RelationshipRuntimeTestUtility.installRelationship(false, false, RelationshipRuntimeTestUtility.BASE_BO_NAME);
		}
		catch (RelationshipRuntimeUtilityException rrue)
		{
			return LOCATION + "1 -- "
					+ TEST_UTILITY_EXCEPTION + rrue.toString();
		}
		catch (Exception e)
		{
			return LOCATION + "2 -- "
					+ UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
		return SUCCESS_STRING;
	}

	public String test1RunMethod()
	{
		IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();

		// Set up the test data.
		String attrValue1 = "value1";
		String attrValue2 = "value2";
		BusObj busObj;
		StringMessage sm;
		RelationshipInstance relationshipInstance = null;

		// Create a business object binary.
		try
		{
			busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);
			sm = busObj.getContent().toStringMessage();
			relationshipInstance = idlRelationshipServices
					.IcreateRelationshipInstance( RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
												  RelationshipRuntimeTestUtility.BASE_ROLE_NAME, 
												  sm.toString());

			// This fetches by the new instanceId, so the result reflects what was stored for this
			// instance and not earlier instances in the same role.
			Participant[] retrieveResults = Relationship
						.retrieveParticipants( RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
											   RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
											   relationshipInstance.instanceId);

			// The length check guards the [0] index below. Both zero and several participants are
			// treated as a failure.
			if(retrieveResults.length != 1)
				return LOCATION + "3 -- " + INVALID_VALUES;

			BusObj result = retrieveResults[0].getBusObj();

			// This decodes the data string returned inside the instance, so it can be compared
			// attribute by attribute with the stored participant.
			BusObj retValue = Relationship.string2BusObj
				( RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
				  RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
				  relationshipInstance.participantInstances[0].participantDataObject );
				
			String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);			
			String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			// If either attribute of the decoded object comes back null, equals throws a
			// NullPointerException, which is reported as location 5.
			if( !s1.equals(s3) || !s2.equals(s4))
				return LOCATION + "4 -- " + INVALID_VALUES;

		}
		catch(Exception e)
		{
			return LOCATION + "5 -- "
					+ UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}

		// Create another busObj binary with the same connection info
		// and ensure that it is accepted
		try
		{
			// The key and non-key values are the same as in the first create. This step passes
			// only if the create raises nothing.
			busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);
			sm = busObj.getContent().toStringMessage();
			relationshipInstance = idlRelationshipServices
					.IcreateRelationshipInstance( RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
												  RelationshipRuntimeTestUtility.BASE_ROLE_NAME, 
												  sm.toString());
		}
		catch(Exception e)
		{
			return LOCATION + "6 -- "
					+ UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}

		return SUCCESS_STRING;
	}

	public String test1CleanUp()
	{
		try
		{
			// Uninstalling runs in the reverse order of setup: the relationship first, then the
			// business object it was installed against.
			RelationshipRuntimeTestUtility.unInstallRelationship();
			RelationshipRuntimeTestUtility.unInstallBusObj();
		}
		catch (RelationshipRuntimeUtilityException rrue)
		{
			return LOCATION + "7 -- "
					+ TEST_UTILITY_EXCEPTION + rrue.toString();
		}
		catch (Exception e)
		{
			return LOCATION + "8 -- "
					+ UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
		return SUCCESS_STRING;

	}

	public String test2Setup()
	{
		try
		{
			RelationshipRuntimeTestUtility.installBusObj();
			// The first flag is true here, unlike test1Setup. test2RunMethod relies on this to see
			// the duplicate create rejected.
			RelationshipRuntimeTestUtility.installRelationship(true, false, RelationshipRuntimeTestUtility.BASE_BO_NAME);
		}
		catch (RelationshipRuntimeUtilityException rrue)
		{
			return LOCATION + "9 -- "
					+ TEST_UTILITY_EXCEPTION + rrue.toString();
		}
		catch (Exception e)
		{
			return LOCATION + "10 -- "
					+ UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
		return SUCCESS_STRING;
	}

	public String test2RunMethod()
	{
		IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();

		// Set up the test data.
		String attrValue1 = "value1";
		String attrValue2 = "value2";
		BusObj busObj;
		StringMessage sm;
		RelationshipInstance relationshipInstance = null;

		// Create a business object binary.
		try
		{
			busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);
			sm = busObj.getContent().toStringMessage();
			relationshipInstance = idlRelationshipServices
					.IcreateRelationshipInstance( RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
												  RelationshipRuntimeTestUtility.BASE_ROLE_NAME, 
												  sm.toString());
			Participant[] retrieveResults = Relationship
						.retrieveParticipants( RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
											   RelationshipRuntimeTestUtility.BASE_ROLE_NAME, 
											   relationshipInstance.instanceId);

			if(retrieveResults.length != 1)
				return LOCATION + "11 -- " + INVALID_VALUES;

			BusObj result = retrieveResults[0].getBusObj();

			BusObj retValue = Relationship.string2BusObj
				( RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
				  RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
				  relationshipInstance.participantInstances[0].participantDataObject );

			String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);			
			String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			if( !s1.equals(s3) || !s2.equals(s4))
				return LOCATION + "12 -- " + INVALID_VALUES;

		}
		catch(Exception e)
		{
			return LOCATION + "13 -- "
					+ UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}

		// Create another busObj binary with the same connection info
		// and ensure that an exception is raised
		boolean exceptionedOut = false;

		// This repeats the create from the first block with identical key and non-key values.
		try
		{
			busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);
			sm = busObj.getContent().toStringMessage();
			relationshipInstance = idlRelationshipServices
					.IcreateRelationshipInstance( RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
												  RelationshipRuntimeTestUtility.BASE_ROLE_NAME, 
												  sm.toString());
		}
		catch(ICwServerException cwe)
		{
			exceptionedOut = true;
		}
		catch(Exception e)
		{
			return LOCATION + "14 -- "
					+ UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}

		if (!exceptionedOut)
			return LOCATION + "15 -- " + NEGATIVE_TEST_CASE_SUCCEEDED;

		return SUCCESS_STRING;
	}

	public String test2CleanUp()
	{
		try
		{
			RelationshipRuntimeTestUtility.unInstallRelationship();
			RelationshipRuntimeTestUtility.unInstallBusObj();
		}
		catch (RelationshipRuntimeUtilityException rrue)
		{
			return LOCATION + "16 -- "
					+ TEST_UTILITY_EXCEPTION + rrue.toString();
		}
		catch (Exception e)
		{
			return LOCATION + "17 -- "
					+ UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
		return SUCCESS_STRING;
	}

	public String test3Setup()
	{
		try
		{
			// Simple-data tests install no business object, so the matching cleanup uninstalls
			// only the relationship.
			RelationshipRuntimeTestUtility.installRelationship(false, false,
					"CwSimpleDataType");
		}
		catch (RelationshipRuntimeUtilityException rrue)
		{
			return LOCATION + "18 -- "
					+ TEST_UTILITY_EXCEPTION + rrue.toString();
		}
		catch (Exception e)
		{
			return LOCATION + "19 -- "
					+ UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
		return SUCCESS_STRING;
	}

	public String test3RunMethod()
	{
		IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();

		// Set up the test data.
		String stringData = "string data";
		long longData = 42;
		RelationshipInstance relationshipInstance = null;

		// Create relationship instances from simple data.
		try
		{
			// From here on every create in this method sends this value, including the final
			// create at the end.
			stringData = "string data ";
  		    relationshipInstance = idlRelationshipServices
					.IcreateRelationshipInstance( RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
												  RelationshipRuntimeTestUtility.BASE_ROLE_NAME, 
												  stringData);
		    relationshipInstance = idlRelationshipServices
					.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
										  RelationshipRuntimeTestUtility.BASE_ROLE_NAME, 
										  stringData);

			Participant[] retrieveResults = Relationship
						.retrieveParticipants( RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
											   RelationshipRuntimeTestUtility.BASE_ROLE_NAME);
		
			// The check below uses the instance from the second of the two creates above.
			retrieveResults = Relationship
								.retrieveParticipants( RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, 
													   RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
													   relationshipInstance.instanceId);

			if(retrieveResults.length != 1)
				return LOCATION + "20 -- " + INVALID_VALUES;

			// The participant's string must equal the data string echoed back in the created
			// instance.
			String s1 = retrieveResults[0].getString();
			String s2 = relationshipInstance.participantInstances[0].participantDataObject;
			if( !s1.equals(s2))
				return LOCATION + "21 -- " + INVALID_VALUES;

			// The long is sent as its decimal string, for example 42 becomes "42".
			relationshipInstance = idlRelationshipServices
					.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
										  RelationshipRuntimeTestUtility.BASE_ROLE_NAME, 
										  String.valueOf(longData));

			retrieveResults = Relationship
						.retrieveParticipants( RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
											   RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
											   relationshipInstance.instanceId);
			if(retrieveResults.length != 1)
				return LOCATION + "22 -- " + INVALID_VALUES;

			// Long.parseLong throws NumberFormatException if the echoed data is not a decimal
			// number, and that is reported as location 24.
			if(retrieveResults[0].getLong() != Long.parseLong(relationshipInstance.participantInstances[0].participantDataObject))
				return LOCATION + "23 -- " + INVALID_VALUES;

		}
		catch(Exception e)
		{
			return LOCATION + "24 -- "
					+ UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}


		// This is the third create with the same string. Because test3Setup passed false as the
		// first flag, it must succeed.
		try
		{
  		    relationshipInstance = idlRelationshipServices
					.IcreateRelationshipInstance( RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
												  RelationshipRuntimeTestUtility.BASE_ROLE_NAME, 
												  stringData);
		}
		catch(Exception e)
		{
			return LOCATION + "25 -- "
					+ UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}

		return SUCCESS_STRING;
	}

	public String test3CleanUp()
	{
		try
		{
			RelationshipRuntimeTestUtility.unInstallRelationship();
		}
		catch (RelationshipRuntimeUtilityException rrue)
		{
			return LOCATION + "26 -- "
					+ TEST_UTILITY_EXCEPTION + rrue.toString();
		}
		catch (Exception e)
		{
			return LOCATION + "27 -- "
					+ UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
		return SUCCESS_STRING;
	}

	public String test4Setup()
	{
		try
		{
			// The first flag is true here, as in test2Setup. test4RunMethod expects a repeat of
			// the same simple value to be rejected.
			RelationshipRuntimeTestUtility.installRelationship(true, false,
					"CwSimpleDataType");
		}
		catch (RelationshipRuntimeUtilityException rrue)
		{
			return LOCATION + "28 -- "
					+ TEST_UTILITY_EXCEPTION + rrue.toString();
		}
		catch (Exception e)
		{
			return LOCATION + "29 -- "
					+ UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
		return SUCCESS_STRING;
	}

	public String test4RunMethod()
	{
		IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();

		// Set up the test data.
		String stringData = "string data";
		long longData = 42;
		RelationshipInstance relationshipInstance = null;

		// Create relationship instances from simple data.
		try
		{
  		    relationshipInstance = idlRelationshipServices
					.IcreateRelationshipInstance( RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
												  RelationshipRuntimeTestUtility.BASE_ROLE_NAME, 
												  stringData);

			Participant[] retrieveResults = Relationship
								.retrieveParticipants( RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, 
													   RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
													   relationshipInstance.instanceId);

			if(retrieveResults.length != 1)
				return LOCATION + "30 -- " + INVALID_VALUES;

			String s1 = retrieveResults[0].getString();
			String s2 = relationshipInstance.participantInstances[0].participantDataObject;
			if( !s1.equals(s2))
				return LOCATION + "31 -- " + INVALID_VALUES;

			relationshipInstance = idlRelationshipServices
					.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
										  RelationshipRuntimeTestUtility.BASE_ROLE_NAME, 
										  String.valueOf(longData));

			retrieveResults = Relationship
						.retrieveParticipants( RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, 
											   RelationshipRuntimeTestUtility.BASE_ROLE_NAME, 
											   relationshipInstance.instanceId);
			if(retrieveResults.length != 1)
				return LOCATION + "32 -- " + INVALID_VALUES;

			if(retrieveResults[0].getLong() != Long.parseLong(relationshipInstance.participantInstances[0].participantDataObject))
				return LOCATION + "33 -- " + INVALID_VALUES;

		}
		catch(Exception e)
		{
			return LOCATION + "34 -- "
					+ UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}

		// Creating the same simple data again must raise an exception
		boolean exceptionedOut = false;

		// stringData was already created once in the block above. Only ICwServerException from
		// this repeat lets the test pass.
		try
		{
  		    relationshipInstance = idlRelationshipServices
					.IcreateRelationshipInstance( RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
												  RelationshipRuntimeTestUtility.BASE_ROLE_NAME, 
												  stringData);
		}
		catch(ICwServerException cwe)
		{
			exceptionedOut = true;
		}
		catch(Exception e)
		{
			return LOCATION + "35 -- "
					+ UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}

		if (!exceptionedOut)
			return LOCATION + "36 -- " + NEGATIVE_TEST_CASE_SUCCEEDED;

		return SUCCESS_STRING;
	}

	public String test4CleanUp()
	{
		try
		{
			RelationshipRuntimeTestUtility.unInstallRelationship();
		}
		catch (RelationshipRuntimeUtilityException rrue)
		{
			return LOCATION + "37 -- "
					+ TEST_UTILITY_EXCEPTION + rrue.toString();
		}
		catch (Exception e)
		{
			return LOCATION + "38 -- "
					+ UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
		return SUCCESS_STRING;
	}

	public String test5Setup()
	{
		try
		{
			// This installs the same business object and relationship as test1Setup, with the same
			// flags.
			RelationshipRuntimeTestUtility.installBusObj();
			RelationshipRuntimeTestUtility.installRelationship(false, false,
					RelationshipRuntimeTestUtility.BASE_BO_NAME);
		}
		catch (RelationshipRuntimeUtilityException rrue)
		{
			return LOCATION + "39 -- "
					+ TEST_UTILITY_EXCEPTION + rrue.toString();
		}
		catch (Exception e)
		{
			return LOCATION + "40 -- "
					+ UNKNOWN_EXCEPTION_ENCOUNTERED + e.toString();
		}
		return SUCCESS_STRING;
	}

	// Test methods of the relationship manager: each returns "SUCCESS" or a
	// descriptive error string.
    /**
     * Runs tests 5A and 5B, then returns "SUCCESS" or the first error string reached, so no later
     * step runs after a failure. Each location number appears once in the class, so a returned
     * string points to a single check.
     */
    public String test5RunMethod()
    {
	IdlRelationshipServices	idlRelationshipServices	=
				    new IdlRelationshipServices();

	String		attrValue1	= "value1";
	String		attrValue2	= "value2";
	
	StringMessage		sm;
	BusObj				busObj;
	Participant[]		retrieveResults;

	//
	// Test 5: Add a participant instance using
	//		   IdlRelationshipServices.IaddParticipantInstance.
	//
	RelationshipInstance relationshipInstance = null;
	
	// Test 5A: add a participant instance and read it back.
	try
	{
	    busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
	    
	    busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, 
		       attrValue1);
	    busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, 
		       attrValue2);
	    
	    // The participant is passed as the serialized string form of the business object, not as
	    // the object itself.
	    sm = busObj.getContent().toStringMessage();
	    
	    // Uses instance id 1. Test 5B adds the same data to id 1 again, and test 6B adds it to id
	    // 2.
	    relationshipInstance =
		idlRelationshipServices.IaddParticipantInstance(
		RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
		1,
		sm.toString());
		
	    retrieveResults = 
		Relationship.retrieveParticipants(
		RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
		relationshipInstance.instanceId);
		    
	    // Exactly one participant is expected for the role. Zero or several means the add did not
	    // store just what was sent.
	    if (retrieveResults.length != 1)
	    {
		return "Error at location: 41 -- Invalid result sets encountered.";
	    }
	    
	    BusObj result = retrieveResults[0].getBusObj();
	    
	    // This is a round trip. The object read back from storage is compared with the one parsed
	    // from the participantDataObject returned by the add, not with attrValue1 and attrValue2
	    // directly. An empty participantInstances array throws here and is reported as location
	    // 43.
	    BusObj retValue = Relationship.string2BusObj(
		RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
		relationshipInstance.participantInstances[0].participantDataObject);
	    
	    String s1 = retValue.getString(
		RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
	    String s2 = retValue.getString(
		RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
	    String s3 = result.getString(
		RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
	    String s4 = result.getString(
		RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
	    // Both the key and non-key attributes must match. A null in s1 or s2 throws and is
	    // reported as location 43.
	    if (!s1.equals(s3) ||
		!s2.equals(s4))
	    {
		return "Error at location: 42 -- Invalid result sets encountered.";
	    }
	}
	catch (Exception e)
	{
	    return new StringBuffer().append(
		"Error at location: 43 -- Unknown exception encountered: ")
		.append(e.toString()).toString();
	}
	
	// Test 5B: Add the same participant to instance 1 again; no
		// exception is expected.
	try
		{
		// Uses the same key and values as 5A. Adding identical data to the same instance again
		// must not raise.
		busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
		
		busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, 
				   attrValue1);
		busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, 
				   attrValue2);
		
		sm = busObj.getContent().toStringMessage();
		
		relationshipInstance =
			idlRelationshipServices.IaddParticipantInstance(
			RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
			RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
			1,
			sm.toString());
		}
		catch (Exception e)
		{
			return new StringBuffer().append(
			"Error at location: 44 -- Unknown exception encountered: ")
			.append(e.toString()).toString();
		}
		
		return "SUCCESS";
    }
    
    /** tearDown method of test. */
    public String test5CleanUp()
    {
	try
	{
	    // Undoes setup in reverse order. The relationship is installed against BASE_BO_NAME, so it
	    // is removed before the business object.
	    RelationshipRuntimeTestUtility.unInstallRelationship();
	    RelationshipRuntimeTestUtility.unInstallBusObj();
	}
	catch (RelationshipRuntimeUtilityException rrue)
	{
	    // Utility failures get their own location, separate from any other exception.
	    return new StringBuffer().append(
		"Error at location: 45 -- Test utility service exception encountered: ")
		.append(rrue.toString()).toString();
	}
	catch (Exception e)
	{
	    return new StringBuffer().append(
		"Error at location: 46 -- Unknown exception encountered: ")
		.append(e.toString()).toString();
	}
	
	return "SUCCESS";
    }
    
    /** setUp method of test. */
    public String test6Setup()
    {
	try
	{
	    RelationshipRuntimeTestUtility.installBusObj();
	    // The first argument is true here, unlike test9Setup. Under this setup, test 6B expects
	    // adding the same data to a second instance to fail.
	    RelationshipRuntimeTestUtility.installRelationship(
		true,
		false,
		RelationshipRuntimeTestUtility.BASE_BO_NAME);
	}
	catch (RelationshipRuntimeUtilityException rrue)
	{
	    return new StringBuffer().append(
		"Error at location: 47 -- Test utility service exception encountered: ")
		.append(rrue.toString()).toString();
	}
	catch (Exception e)
	{
	    return new StringBuffer().append(
		"Error at location: 48 -- Unknown exception encountered: ")
		.append(e.toString()).toString();
	}
	
	return "SUCCESS";
    }
    
    /** run method of test. */
    public String test6RunMethod()
    {
	IdlRelationshipServices idlRelationshipServices =
				    new IdlRelationshipServices();
	
	String		attrValue1	= "value1";
	String		attrValue2	= "value2";
	
	StringMessage		sm;
	BusObj				busObj;
	Participant[]		retrieveResults;
	
	//
	// Test 6: Add a participant instance using
	//		IdlRelationshipServices.IaddParticipantInstance.
	//
	RelationshipInstance relationshipInstance = null;
	
	// Test 6A: add a participant instance and read it back.
	try
	{
	    busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
	    
	    busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, 
		       attrValue1);
	    busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, 
		       attrValue2);
	    
	    sm = busObj.getContent().toStringMessage();
	    
	    relationshipInstance =
		idlRelationshipServices.IaddParticipantInstance(
		RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
		1,
		sm.toString());
		
	    retrieveResults = 
		Relationship.retrieveParticipants(
		RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
		relationshipInstance.instanceId);
		    
	    if (retrieveResults.length != 1)
	    {
		return "Error at location: 49 -- Invalid result sets encountered.";
	    }
	    
	    BusObj result = retrieveResults[0].getBusObj();
	    
	    BusObj retValue = Relationship.string2BusObj(
		RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
		relationshipInstance.participantInstances[0].participantDataObject);
	    
	    String s1 = retValue.getString(
		RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
	    String s2 = retValue.getString(
		RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
	    String s3 = result.getString(
		RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
	    String s4 = result.getString(
		RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
	    if (!s1.equals(s3) ||
		!s2.equals(s4))
	    {
		return "Error at location: 50 -- Invalid result sets encountered.";
	    }
	}
	catch (Exception e)
	{
	    return new StringBuffer().append(
		"Error at location: 51 -- Unknown exception encountered: ")
		.append(e.toString()).toString();
	}
	
	// Test 6B: Add the participant to instance 2; this is expected to
	//			raise an ICwServerException.
	boolean exceptionedOut = false;
	// Negative test. Only ICwServerException counts as a pass. Any other exception returns
	// location 52, and a normal return leaves exceptionedOut false and yields location 53.
	try
	{
	    busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
	    
	    busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, 
		       attrValue1);
	    busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, 
		       attrValue2);
	    
	    sm = busObj.getContent().toStringMessage();
	    
	    // Same data as 6A, but instance id 2.
	    relationshipInstance =
		idlRelationshipServices.IaddParticipantInstance(
		RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
		2,
		sm.toString());
	}
	catch (ICwServerException cwe)
	{
	    // If we trapped an exception, everything is OK.
	    exceptionedOut = true;
	}
	catch (Exception e)
	{
	    return new StringBuffer().append(
		"Error at location: 52 -- Unknown exception encountered: ")
		.append(e.toString()).toString();
	}
	
	if (!exceptionedOut)
	{
	    return "Error at location: 53 -- A negative test case succeeded when it should have failed";
	}
		
	return "SUCCESS";
    }
    
    /** tearDown method of test. */
    public String test6CleanUp()
    {
	try
	{
	    RelationshipRuntimeTestUtility.unInstallRelationship();
	    RelationshipRuntimeTestUtility.unInstallBusObj();
	}
	catch (RelationshipRuntimeUtilityException rrue)
	{
	    return new StringBuffer().append(
		"Error at location: 54 -- Test utility service exception encountered: ")
		.append(rrue.toString()).toString();
	}
	catch (Exception e)
	{
	    return new StringBuffer().append(
		"Error at location: 55 -- Unknown exception encountered: ")
		.append(e.toString()).toString();
	}
	
	return "SUCCESS";
    }
    
    /** setUp method of test. */
    public String test7Setup()
    {
	try
	{
	    // Simple-data relationship with no business object installed, so test7CleanUp removes only
	    // the relationship.
	    RelationshipRuntimeTestUtility.installRelationship(false, 
							       false, 
							       "CwSimpleDataType");
	}
	catch (RelationshipRuntimeUtilityException rrue)
	{
	    return new StringBuffer().append(
		"Error at location: 56 -- Test utility service exception encountered: ")
		.append(rrue.toString()).toString();
	}
	catch (Exception e)
	{
	    return new StringBuffer().append(
		"Error at location: 57 -- Unknown exception encountered: ")
		.append(e.toString()).toString();
	}
	
	return "SUCCESS";
    }
    
    /** run method of test. */
    public String test7RunMethod()
    {
	IdlRelationshipServices idlRelationshipServices =
				    new IdlRelationshipServices();
	
	String		stringData	= "string data";
	// Passed as String.valueOf(42), that is "42". It is read back with getLong and compared
	// against Long.parseLong of the returned data string, so a non-numeric string throws and is
	// reported as location 62.
	long		longData	= 42;
	
	Participant[]		retrieveResults;
	
	//
	// Test 7: Add simple-data participant instances using
	//		IdlRelationshipServices.IaddParticipantInstance.
	//
	RelationshipInstance relationshipInstance = null;
	
	// Test 7A: add string and long participant instances and read them back.
	try
	{
	    relationshipInstance = 
		idlRelationshipServices.IaddParticipantInstance(
		RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
		1,
		stringData);
		
	    retrieveResults = Relationship.retrieveParticipants(
		RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
		relationshipInstance.instanceId);
		    
	    if (retrieveResults.length != 1)
	    {
		return "Error at location: 58 -- Invalid result sets encountered.";
	    }
	    
	    // String participants are compared as plain strings, with no business-object parsing.
	    String s1 = retrieveResults[0].getString();
	    String s2 = relationshipInstance.participantInstances[0].
		participantDataObject;
	    if (!s1.equals(s2))
	    {
		return "Error at location: 59 -- Invalid result sets encountered.";
	    }
	    
	    // The long goes to instance 2, so the two participants sit in separate instances and each
	    // retrieve should still return exactly one.
	    relationshipInstance = 
		idlRelationshipServices.IaddParticipantInstance(
		RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
		2,
		String.valueOf(longData));
	    
	    retrieveResults = Relationship.retrieveParticipants(
		RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
		relationshipInstance.instanceId);
		    
	    if (retrieveResults.length != 1)
	    {
		return "Error at location: 60 -- Invalid result sets encountered.";
	    }
	    
	    if (retrieveResults[0].getLong() !=
		Long.parseLong(relationshipInstance.participantInstances[0].
			       participantDataObject))
	    {
		return "Error at location: 61 -- Invalid result sets encountered.";
	    }
	}
	catch (Exception e)
	{
	    return new StringBuffer().append(
		"Error at location: 62 -- Unknown exception encountered: ")
		.append(e.toString()).toString();
	}
	
	// Test 7B: Add the string participant to instance 1 again; no
		// exception is expected.
	try
		{
		// Adding "string data" to instance 1 again must succeed under test7Setup, whose first
		// installRelationship argument is false.
		relationshipInstance = 
			idlRelationshipServices.IaddParticipantInstance(
			RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
			RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
			1,
			stringData);
		}
		catch (Exception e)
		{
		return new StringBuffer().append(
			"Error at location: 63 -- Unknown exception encountered: ")
			.append(e.toString()).toString();
		}
		
		return "SUCCESS";
    }
    
    /** tearDown method of test. */
    public String test7CleanUp()
    {
	try
	{
	    RelationshipRuntimeTestUtility.unInstallRelationship();
	}
	catch (RelationshipRuntimeUtilityException rrue)
	{
	    return new StringBuffer().append(
		"Error at location: 64 -- Test utility service exception encountered: ")
		.append(rrue.toString()).toString();
	}
	catch (Exception e)
	{
	    return new StringBuffer().append(
		"Error at location: 65 -- Unknown exception encountered: ")
		.append(e.toString()).toString();
	}
	
	return "SUCCESS";
    }

    /** setUp method of test. */
    public String test8Setup()
    {
	try
	{
	    // Same as test7Setup except that the first argument is true. Test 8B depends on this to
	    // expect a failure.
	    RelationshipRuntimeTestUtility.installRelationship(true, 
							       false, 
							       "CwSimpleDataType");
	}
	catch (RelationshipRuntimeUtilityException rrue)
	{
	    return new StringBuffer().append(
		"Error at location: 66 -- Test utility service exception encountered: ")
		.append(rrue.toString()).toString();
	}
	catch (Exception e)
	{
	    return new StringBuffer().append(
		"Error at location: 67 -- Unknown exception encountered: ")
		.append(e.toString()).toString();
	}
	
	return "SUCCESS";
    }
    
    /** run method of test. */
    public String test8RunMethod()
    {
	IdlRelationshipServices idlRelationshipServices =
				    new IdlRelationshipServices();
	
	String		stringData	= "string data";
	long		longData	= 42;
	
	Participant[]		retrieveResults;
	
	//
	// Test 8: Add simple-data participant instances using
	//		IdlRelationshipServices.IaddParticipantInstance.
	//
	RelationshipInstance relationshipInstance = null;
	
	// Test 8A: add string and long participant instances and read them back.
	try
	{
	    relationshipInstance = 
		idlRelationshipServices.IaddParticipantInstance(
		RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
		1,
		stringData);
		
	    retrieveResults = Relationship.retrieveParticipants(
		RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
		relationshipInstance.instanceId);
		    
	    if (retrieveResults.length != 1)
	    {
		return "Error at location: 68 -- Invalid result sets encountered.";
	    }
	    
	    String s1 = retrieveResults[0].getString();
	    String s2 = relationshipInstance.participantInstances[0].
		participantDataObject;
	    if (!s1.equals(s2))
	    {
		return "Error at location: 69 -- Invalid result sets encountered.";
	    }
	    
	    relationshipInstance = 
		idlRelationshipServices.IaddParticipantInstance(
		RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
		2,
		String.valueOf(longData));
	    
	    retrieveResults = Relationship.retrieveParticipants(
		RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
		relationshipInstance.instanceId);
		    
	    if (retrieveResults.length != 1)
	    {
		return "Error at location: 70 -- Invalid result sets encountered.";
	    }
	    
	    if (retrieveResults[0].getLong() !=
		Long.parseLong(relationshipInstance.participantInstances[0].
			       participantDataObject))
	    {
		return "Error at location: 71 -- Invalid result sets encountered.";
	    }
	}
	catch (Exception e)
	{
	    return new StringBuffer().append(
		"Error at location: 72 -- Unknown exception encountered: ")
		.append(e.toString()).toString();
	}
	
	// Test 8B: Add the string participant to instance 3; this is
	//			expected to raise an ICwServerException.
	boolean exceptionedOut = false;
	try
	{
	    // "string data" already belongs to instance 1 from 8A, and instance 2 holds "42". Adding
	    // the string to instance 3 is therefore expected to raise ICwServerException.
	    relationshipInstance = 
		idlRelationshipServices.IaddParticipantInstance(
		RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
		3,
		stringData);
	}
	catch (ICwServerException cwe)
	{
	    // If we trapped an exception, everything is OK.
	    exceptionedOut = true;
	}
	catch (Exception e)
	{
	    return new StringBuffer().append(
		"Error at location: 73 -- Unknown exception encountered: ")
		.append(e.toString()).toString();
	}
	
	if (!exceptionedOut)
	{
	    return "Error at location: 74 -- A negative test case succeeded when it should have failed";
	}
		
	return "SUCCESS";
    }
    
    /** tearDown method of test. */
    public String test8CleanUp()
    {
	try
	{
	    RelationshipRuntimeTestUtility.unInstallRelationship();
	}
	catch (RelationshipRuntimeUtilityException rrue)
	{
	    return new StringBuffer().append(
		"Error at location: 75 -- Test utility service exception encountered: ")
		.append(rrue.toString()).toString();
	}
	catch (Exception e)
	{
	    return new StringBuffer().append(
		"Error at location: 76 -- Unknown exception encountered: ")
		.append(e.toString()).toString();
	}
	
	return "SUCCESS";
    }
	
    /** setUp method of test. */
    public String test9Setup()
    {
	try
	{
	    RelationshipRuntimeTestUtility.installBusObj();
	    RelationshipRuntimeTestUtility.installRelationship(
		false,
		false,
		RelationshipRuntimeTestUtility.BASE_BO_NAME);
	}
	catch (RelationshipRuntimeUtilityException rrue)
	{
	    return new StringBuffer().append(
		"Error at location: 77 -- Test utility service exception encountered: ")
		.append(rrue.toString()).toString();
	}
	catch (Exception e)
	{
	    return new StringBuffer().append(
		"Error at location: 78 -- Unknown exception encountered: ")
		.append(e.toString()).toString();
	}
	
	return "SUCCESS";
    }

    /** run method of test. */
    public String test9RunMethodHard()
    {
	IdlRelationshipServices idlRelationshipServices =
	    new IdlRelationshipServices();

	String		attrValue1	= "value1";
	String		attrValue2	= "value2";

	// Declared outside the try and set to null because the delete step below reuses sm. If the try
	// fails, the method has already returned, so sm is set before it is used.
	StringMessage		sm = null;
	Participant[]		retrieveResults;
	
	//
	// Test 9: Create a relationship instance, then delete its participant
	//		with IdlRelationshipServices.IdeleteASpecificParticipantInstance.
	//
	RelationshipInstance relationshipInstance = null;
	
	// Test 9A: create a relationship instance and read it back.
	try
	{
	    BusObj busObj = new BusObj(RelationshipRuntimeTestUtility.
				       BASE_BO_NAME);

	    busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, 
		       attrValue1);
	    busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, 
		       attrValue2);

	    sm = busObj.getContent().toStringMessage();

	    // Unlike tests 5 to 8, the instance id comes from the create call rather than being chosen
	    // by the test.
	    relationshipInstance = 
		idlRelationshipServices.IcreateRelationshipInstance(
		RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
		sm.toString());

	    retrieveResults = 
		Relationship.retrieveParticipants(
		RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
		relationshipInstance.instanceId);

	    if (retrieveResults.length != 1)
	    {
		return "Error at location: 79 -- Invalid result sets encountered.";
	    }

	    BusObj result = retrieveResults[0].getBusObj();

	    BusObj retValue = Relationship.string2BusObj(
		RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
		relationshipInstance.participantInstances[0].participantDataObject);

	    String s1 = retValue.getString(
		RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
	    String s2 = retValue.getString(
		RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
	    String s3 = result.getString(
		RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
	    String s4 = result.getString(
		RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
	    if (!s1.equals(s3) ||
		!s2.equals(s4))
	    {
		return "Error at location: 80 -- Invalid result sets encountered.";
	    }
	}
	catch (Exception e)
	{
	    return new StringBuffer().append(
		"Error at location: 81 -- Unknown exception encountered: ")
		.append(e.toString()).toString();
	}
	
	try
	{
	    // Deletes using the instance id and the same serialized data that created the participant.
	    idlRelationshipServices.IdeleteASpecificParticipantInstance(
		RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
		relationshipInstance.instanceId,
		sm.toString(),
		false);
	}
	catch (Exception e)
	{
	    return new StringBuffer().append(
		"Error at location: 82 -- Unknown exception encountered: ")
		.append(e.toString()).toString();
	}

	try
	{
	    retrieveResults = 
		Relationship.retrieveParticipants(
		RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
		relationshipInstance.instanceId);

	    // After the delete, the role must have no participants left. A null result throws and is
	    // reported as location 84.
	    if (retrieveResults.length != 0)
	    {
		return "Error at location: 83 -- Invalid result sets encountered.";
	    }
	}
	catch (Exception e)
	{
	    return new StringBuffer().append(
		"Error at location: 84 -- Unknown exception encountered: ")
		.append(e.toString()).toString();
	}

	return "SUCCESS";
    }


	/**
	 * Test steps for relationship runtime participants. Every public method reports its outcome as a
	 * string and never lets an exception escape: "SUCCESS", or an "Error at location: N" message. Each
	 * N is distinct within this file, so a failure points to one check. New checks need numbers not
	 * already used here.
	 */
	/**
	 * This Test create a relationship instance with one participant, specifying a soft delete for the participant. 
	 * Then retrieve the particpant and verify its data.  Finally, delete the relationship instance and verify that 
	 * the particpant data no longer exsists.
	 * 
	 * @return SUCCESS if the run succeeded otherwise the failure description.
	 */
	public String test9RunMethodSoft(){
		
		IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
		
		String attrValue1 = "value1";
		String attrValue2 = "value2";
		
		Participant[] retrieveResults = null;
		RelationshipInstance relationshipInstance = null;
		// Declared outside the first try block so the delete step can pass the same serialized
		// participant data that was used at creation.
		StringMessage sm = null;
		
		try {
			
			BusObj busObj = new BusObj(BASE_BO_NAME);
			busObj.set(BASE_KEY_ATTR, attrValue1);
			busObj.set(BASE_NONKEY_ATTR, attrValue2);
			// This string is both the participant data for creation and the value the delete later
			// matches against. Both calls use sm.toString(), so they stay identical.
			sm = busObj.getContent().toStringMessage();
		
			// create relationship instance with one participant.
			relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(BASE_BO_DATA_RELDEF_NAME, BASE_ROLE_NAME, sm.toString());
			
			// retrieve to verify.
			retrieveResults = Relationship.retrieveParticipants(BASE_BO_DATA_RELDEF_NAME, BASE_ROLE_NAME, relationshipInstance.instanceId);

			// The instance was created with a single participant, so anything other than exactly
			// one result is a failure.
			if (retrieveResults.length != 1){
				return "Error at location: 85 -- Invalid result sets encountered.";
			}
			
			BusObj result = retrieveResults[0].getBusObj();
			
			// Rebuilds a business object from the data string returned by the create call. The
			// check below then compares what create reported with what a separate retrieve reads
			// back.
			BusObj retValue = Relationship.string2BusObj(BASE_BO_DATA_RELDEF_NAME,
														 BASE_ROLE_NAME,
														 relationshipInstance.participantInstances[0].participantDataObject);
			
			String s1 = retValue.getString(BASE_KEY_ATTR);
			String s2 = retValue.getString(BASE_NONKEY_ATTR);
			String s3 = result.getString(BASE_KEY_ATTR);
			String s4 = result.getString(BASE_NONKEY_ATTR);

			// A missing attribute makes s1 or s2 null. The equals call then throws, and the
			// failure is reported as location 87 rather than 86.
			if (!(s1.equals(s3) && s2.equals(s4))){
				return "Error at location: 86 -- Invalid result sets encountered.";
			}
			
		} catch (Exception e) {
			return "Error at location: 87 -- Unknown exception encountered: " + e.toString();
		}
		
		
		// Each phase has its own try block so its failure maps to its own location. When control
		// gets here, the first block has not returned, so relationshipInstance and sm are both
		// set.
		try{
			// delete the relationship.
			idlRelationshipServices.IdeleteASpecificParticipantInstance(BASE_BO_DATA_RELDEF_NAME, 
					 												    BASE_ROLE_NAME, 
					 												    relationshipInstance.instanceId,
					 												    sm.toString(), 
					 												    true);
		} catch (Exception e){
			return "Error at location: 88 -- Unknown exception encountered: " + e.toString();
		}

		try {
			
			// re-retrieve to verify that instance is deleted.
			retrieveResults = Relationship.retrieveParticipants(BASE_BO_DATA_RELDEF_NAME, 
					 											BASE_ROLE_NAME, 
					 											relationshipInstance.instanceId);
		
			// The test requires a soft delete, like a hard one, to leave retrieveParticipants
			// returning an empty array for this instance.
			if (retrieveResults.length != 0){
				return "Error at location: 89 -- Invalid result sets encountered.";
			}	
		
		} catch (Exception e) {
			return "Error at location: 90 -- Unknown exception encountered: " + e.toString();
		}
		
		return "SUCCESS";
	}
	
	/**
	 * Clean up for test.  Uninstalls the relationship.  Uninstalls the dummy business object.
	 *  
	 * @return SUCCESS if the clean up succeeded otherwise the failure description.
	 */
	public String test9CleanUp(){
		// Cleanup reverses the setup order: the relationship, which uses the business object, is
		// removed before the business object.
		try {
			unInstallRelationship();
			unInstallBusObj();
		} catch (RelationshipRuntimeUtilityException rrue){
			return "Error at location: 91 -- Test utility service exception encountered: "+rrue.toString();
		} catch (Exception e) {
			return "Error at location: 92 -- Unknown exception encountered: "+e.toString();
		}
		
		return "SUCCESS";
	}
	
	/**
	 * set up for test.  Installs the relationship needed for the test.  Installs the dummy business object which 
	 * will be used by the relationship.
	 *  
	 * @return SUCCESS if the setUp succeeded otherwise the failure description.
	 */
	public String test10Setup() {
		try {
			installBusObj();
			// The business object is installed first because the relationship definition is built
			// on BASE_BO_NAME.
			installRelationship(true, false, BASE_BO_NAME);
		} catch (RelationshipRuntimeUtilityException rrue){
			return "Error at location: 93 -- Test utility service exception encountered: "+rrue.toString();
		} catch (Exception e) {
			return "Error at location: 94 -- Unknown exception encountered: "+e.toString();
		}
		
		return "SUCCESS";
	}
	
	/**
	 * This Test create a relationship instance with one participant, specifying a hard delete for the participant. 
	 * Then retrieve the particpant and verify its data.  Finally, delete the relationship instance and verify that 
	 * the particpant data no longer exsists.
	 * 
	 * @return SUCCESS if the run succeeded otherwise the failure description.
	 */
	public String test10RunMethodHard(){
		
		IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
		
		String attrValue1 = "value1";
		String attrValue2 = "value2";
		
		Participant[] retrieveResults = null;
		RelationshipInstance relationshipInstance = null;
		StringMessage sm = null;
		
		try {
			
			BusObj busObj = new BusObj(BASE_BO_NAME);
			busObj.set(BASE_KEY_ATTR, attrValue1);
			busObj.set(BASE_NONKEY_ATTR, attrValue2);
			sm = busObj.getContent().toStringMessage();
		
			// create relationship instance with one participant.
			relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(BASE_BO_DATA_RELDEF_NAME, BASE_ROLE_NAME, sm.toString());

			// retrieve to verify.
			retrieveResults = Relationship.retrieveParticipants(BASE_BO_DATA_RELDEF_NAME, BASE_ROLE_NAME, relationshipInstance.instanceId);

			if (retrieveResults.length != 1){
				return "Error at location: 95 -- Invalid result sets encountered.";
			}
			
			BusObj result = retrieveResults[0].getBusObj();
			
			BusObj retValue = Relationship.string2BusObj(BASE_BO_DATA_RELDEF_NAME,
														 BASE_ROLE_NAME,
														 relationshipInstance.participantInstances[0].participantDataObject);
			
			String s1 = retValue.getString(BASE_KEY_ATTR);
			String s2 = retValue.getString(BASE_NONKEY_ATTR);
			String s3 = result.getString(BASE_KEY_ATTR);
			String s4 = result.getString(BASE_NONKEY_ATTR);

			// A null attribute makes this throw, and the failure is reported as location 97.
			if (!(s1.equals(s3) && s2.equals(s4))){
				return "Error at location: 96 -- Invalid result sets encountered.";
			}
			
		} catch (Exception e) {
			return "Error at location: 97 -- Unknown exception encountered: " + e.toString();
		}
		
		
		// Same sequence as the soft-delete test, except the last argument is false, which the
		// method description calls a hard delete.
		try{
			// delete the relationship, specifying a hard delete for the participant.
			idlRelationshipServices.IdeleteASpecificParticipantInstance(BASE_BO_DATA_RELDEF_NAME, 
					 												    BASE_ROLE_NAME, 
					 												    relationshipInstance.instanceId,
					 												    sm.toString(), 
					 												    false);
		} catch (Exception e){
			return "Error at location: 98 -- Unknown exception encountered: " + e.toString();
		}
		
		try {
			
			retrieveResults = Relationship.retrieveParticipants(BASE_BO_DATA_RELDEF_NAME, 
					 														   BASE_ROLE_NAME, 
					 														   relationshipInstance.instanceId);
		
			// A hard delete must also leave no participants for the instance.
			if (retrieveResults.length != 0){
				return "Error at location: 99 -- Invalid result sets encountered.";
			}	
		
		} catch (Exception e) {
			return "Error at location: 100 -- Unknown exception encountered: " + e.toString();
		}
		
		return "SUCCESS";
	}
	
	/**
	 * This Test create a relationship instance with one participant, specifying a soft delete for the participant. 
	 * Then retrieve the particpant and verify its data.  Finally, delete the relationship instance and verify that 
	 * the particpant data no longer exsists.
	 * 
	 * @return SUCCESS if the run succeeded otherwise the failure description.
	 */
	public String test10RunMethodSoft(){
		
		IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
		
		String attrValue1 = "value1";
		String attrValue2 = "value2";
		
		Participant[] retrieveResults = null;
		RelationshipInstance relationshipInstance = null;
		StringMessage sm = null;
		
		try {
			
			BusObj busObj = new BusObj(BASE_BO_NAME);
			busObj.set(BASE_KEY_ATTR, attrValue1);
			busObj.set(BASE_NONKEY_ATTR, attrValue2);
			sm = busObj.getContent().toStringMessage();
		
			// create relationship instance with one participant.
			relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(BASE_BO_DATA_RELDEF_NAME, BASE_ROLE_NAME, sm.toString());

			// retrieve to verify.
			retrieveResults = Relationship.retrieveParticipants(BASE_BO_DATA_RELDEF_NAME, BASE_ROLE_NAME, relationshipInstance.instanceId);

			if (retrieveResults.length != 1){
				return "Error at location: 101 -- Invalid result sets encountered.";
			}	
			
			BusObj result = retrieveResults[0].getBusObj();
			
			BusObj retValue = Relationship.string2BusObj(BASE_BO_DATA_RELDEF_NAME,
														 BASE_ROLE_NAME,
														 relationshipInstance.participantInstances[0].participantDataObject);
			
			String s1 = retValue.getString(BASE_KEY_ATTR);
			String s2 = retValue.getString(BASE_NONKEY_ATTR);
			String s3 = result.getString(BASE_KEY_ATTR);
			String s4 = result.getString(BASE_NONKEY_ATTR);

			if (!(s1.equals(s3) && s2.equals(s4))){
				return "Error at location: 102 -- Invalid result sets encountered.";
			}
		
		} catch (Exception e) {
			return "Error at location: 103 -- Unknown exception encountered: " + e.toString();
		}
		
		
		// The last argument true requests the soft delete described for this test.
		try{
			// delete the relationship, specifying a soft delete for the participant.
			idlRelationshipServices.IdeleteASpecificParticipantInstance(BASE_BO_DATA_RELDEF_NAME, 
					 												    BASE_ROLE_NAME, 
					 												    relationshipInstance.instanceId,
					 												    sm.toString(), 
					 												    true);
		} catch (Exception e){
			return "Error at location: 104 -- Unknown exception encountered: " + e.toString();
		}
		
		try {
		
			retrieveResults = Relationship.retrieveParticipants(BASE_BO_DATA_RELDEF_NAME, 
					 														   BASE_ROLE_NAME, 
					 														   relationshipInstance.instanceId);
		
			if (retrieveResults.length != 0){
				return "Error at location: 105 -- Invalid result sets encountered.";
			}
		
		} catch (Exception e) {
			return "Error at location: 106 -- Unknown exception encountered: " + e.toString();
		}
		
		return "SUCCESS";
	}
	
	/**
	 * Clean up for test.  Uninstalls the relationship.  Uninstalls the dummy business object.
	 *  
	 * @return SUCCESS if the clean up succeeded otherwise the failure description.
	 */
	public String test10CleanUp(){
		try {
			unInstallRelationship();
			unInstallBusObj();
		} catch (RelationshipRuntimeUtilityException rrue){
			return "Error at location: 107 -- Test utility service exception encountered: "+rrue.toString();
		} catch (Exception e) {
			return "Error at location: 108 -- Unknown exception encountered: "+e.toString();
		}
		
		return "SUCCESS";
	}
	
	/**
	 * set up for test.  Installs the dummy business object.  Installs the relationship needed for the test,
	 * which uses the simple data type CwSimpleDataType.
	 *  
	 * @return SUCCESS if the setUp succeeded otherwise the failure description.
	 */
	public String test11Setup() {
		try {
			installBusObj();
			// Unlike test10Setup, the relationship is built on the simple data type
			// "CwSimpleDataType" instead of the dummy business object. The business object is
			// still installed, and test11 reuses test10CleanUp's steps.
			installRelationship(false, false, "CwSimpleDataType");
		} catch (RelationshipRuntimeUtilityException rrue){
			return "Error at location: 109 -- Test utility service exception encountered: "+rrue.toString();
		} catch (Exception e) {
			return "Error at location: 110 -- Unknown exception encountered: "+e.toString();
		}
		
		return "SUCCESS";
	}


	/**
	 * This Test create a relationship instance with one participant, specifying a hard delete for the participant. 
	 * Then retrieve the particpant and verify its data.  Finally, delete the relationship instance and verify that 
	 * the particpant data no longer exsists.
	 * 
	 * @return SUCCESS if the run succeeded otherwise the failure description.
	 */
	public String test11RunMethodHard(){
		
		IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
		
		String stringData = "string data";
		// Sent to the service as its decimal string, "42", and expected back as the long 42
		// through getLong.
		long longData = 42;
		
		Participant[] retrieveResults = null;
		RelationshipInstance relationshipInstance = null;
		
		int relationshipInstanceId;
		// Despite its name, this is an int instance id: the id of the second instance, whose
		// participant holds the long value.
		int relationshipInstanceIdLong;
		
		try {

			// create relationship instance with one participant.
			relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(BASE_SIMPLE_DATA_RELDEF_NAME, BASE_ROLE_NAME, stringData);

			// retrieve to verify.
			retrieveResults = Relationship.retrieveParticipants(BASE_SIMPLE_DATA_RELDEF_NAME, BASE_ROLE_NAME, relationshipInstance.instanceId);

			if (retrieveResults.length != 1){
				return "Error at location: 111 -- Invalid result sets encountered.";
			}	
			
			String s1 = retrieveResults[0].getString();
			String s2 = relationshipInstance.participantInstances[0].participantDataObject;

			// s1 being null makes equals throw, and the failure is reported as location 115.
			if (!s1.equals(s2)){
				return "Error at location: 112 -- Invalid result sets encountered.";
			}
			
			// Saved before relationshipInstance is overwritten by the second create call.
			// Otherwise the first instance id could no longer be reached for deletion.
			relationshipInstanceId = relationshipInstance.instanceId;
			
			// create relationship instance with one participant.
			relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(BASE_SIMPLE_DATA_RELDEF_NAME, BASE_ROLE_NAME, String.valueOf(longData));

			// retrieve to verify.
			retrieveResults = Relationship.retrieveParticipants(BASE_SIMPLE_DATA_RELDEF_NAME, BASE_ROLE_NAME, relationshipInstance.instanceId);

			if (retrieveResults.length != 1){
				return "Error at location: 113 -- Invalid result sets encountered.";
			}	
			
			// Compares as numbers, not strings. A data string that does not parse as a long throws
			// NumberFormatException and is reported as location 115.
			if (retrieveResults[0].getLong() != Long.parseLong(relationshipInstance.participantInstances[0].participantDataObject)){
				return "Error at location: 114 -- Invalid result sets encountered.";
			}
			
			// Both ids are assigned only on paths that complete the try block. The catch returns,
			// so both ids are definitely assigned before the delete steps use them.
			relationshipInstanceIdLong = relationshipInstance.instanceId;
			
		} catch (Exception e) {
			return "Error at location: 115 -- Unknown exception encountered: " + e.toString();
		}
		
		
		// The two instances are deleted and checked one at a time, so a failure names the instance
		// that went wrong. The participant data passed here must equal the value used at creation.
		try{
			// delete the relationship, specifying a hard delete for the participant.
			idlRelationshipServices.IdeleteASpecificParticipantInstance(BASE_SIMPLE_DATA_RELDEF_NAME, 
					 												    BASE_ROLE_NAME, 
					 												    relationshipInstanceId,
					 												    stringData, 
					 												    false);
		} catch (Exception e){
			return "Error at location: 116 -- Unknown exception encountered: " + e.toString();
		}
		
		try {
		
			retrieveResults = Relationship.retrieveParticipants(BASE_SIMPLE_DATA_RELDEF_NAME, 
					 														   BASE_ROLE_NAME, 
					 														   relationshipInstanceId);
		
			// This check covers only the first instance. The second is still expected to exist
			// until its own delete below.
			if (retrieveResults.length != 0){
				return "Error at location: 117 -- Invalid result sets encountered.";
			}
		
		} catch (Exception e) {
			return "Error at location: 118 -- Unknown exception encountered: " + e.toString();
		}
		
		// The value is rebuilt with String.valueOf so it matches the string used when the instance
		// was created.
		try{
			// delete the relationship, specifying a hard delete for the participant.
			idlRelationshipServices.IdeleteASpecificParticipantInstance(BASE_SIMPLE_DATA_RELDEF_NAME, 
																		BASE_ROLE_NAME, 
																		relationshipInstanceIdLong,
																		String.valueOf(longData), 
																		false);
		} catch (Exception e){
			return "Error at location: 119 -- Unknown exception encountered: " + e.toString();
		}
		
		try {
		
			retrieveResults = Relationship.retrieveParticipants(BASE_SIMPLE_DATA_RELDEF_NAME, 
					 														   BASE_ROLE_NAME, 
					 														   relationshipInstanceIdLong);
		
			if (retrieveResults.length != 0){
				return "Error at location: 120 -- Invalid result sets encountered.";
			}
		
		} catch (Exception e) {
			return "Error at location: 121 -- Unknown exception encountered: " + e.toString();
		}
		
		return "SUCCESS";
	}
	
	/**
	 * This Test create a relationship instance with one participant, specifying a soft delete for the participant. 
	 * Then retrieve the particpant and verify its data.  Finally, delete the relationship instance and verify that 
	 * the particpant data no longer exsists.
	 * 
	 * @return SUCCESS if the run succeeded otherwise the failure description.
	 */
	public String test11RunMethodSoft(){
		
		IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
		
		String stringData = "string data";
		long longData = 42;
		
		Participant[] retrieveResults = null;
		RelationshipInstance relationshipInstance = null;
		
		int relationshipInstanceId;
		int relationshipInstanceIdLong;
		
		try {
			
			
			// create relationship instance with one participant.
			relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(BASE_SIMPLE_DATA_RELDEF_NAME, BASE_ROLE_NAME, stringData);

			// retrieve to verify.
			retrieveResults = Relationship.retrieveParticipants(BASE_SIMPLE_DATA_RELDEF_NAME, BASE_ROLE_NAME, relationshipInstance.instanceId);

			if (retrieveResults.length != 1){
				return "Error at location: 122 -- Invalid result sets encountered.";
			}	
			
			String s1 = retrieveResults[0].getString();
			String s2 = relationshipInstance.participantInstances[0].participantDataObject;

			if (!s1.equals(s2)){
				return "Error at location: 123 -- Invalid result sets encountered.";
			}
			
			// Saved before the second create call overwrites relationshipInstance.
			relationshipInstanceId = relationshipInstance.instanceId;
			
			// create relationship instance with one participant.
			relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(BASE_SIMPLE_DATA_RELDEF_NAME, BASE_ROLE_NAME, String.valueOf(longData));

			// retrieve to verify.
			retrieveResults = Relationship.retrieveParticipants(BASE_SIMPLE_DATA_RELDEF_NAME, BASE_ROLE_NAME, relationshipInstance.instanceId);

			if (retrieveResults.length != 1){
				return "Error at location: 124 -- Invalid result sets encountered.";
			}	
			
			// Numeric comparison. A data string that does not parse as a long throws, and the
			// failure is reported as location 126.
			if (retrieveResults[0].getLong() != Long.parseLong(relationshipInstance.participantInstances[0].participantDataObject)){
				return "Error at location: 125 -- Invalid result sets encountered.";
			}
			
			relationshipInstanceIdLong = relationshipInstance.instanceId;
			
		} catch (Exception e) {
			return "Error at location: 126 -- Unknown exception encountered: " + e.toString();
		}
		
		
		// Soft delete of the string participant first, then of the long participant, each verified
		// against its own instance id.
		try{
			// delete the relationship, specifying a soft delete for the participant.
			idlRelationshipServices.IdeleteASpecificParticipantInstance(BASE_SIMPLE_DATA_RELDEF_NAME, 
					 												    BASE_ROLE_NAME, 
					 												    relationshipInstanceId,
					 												    stringData, 
					 												    true);
		} catch (Exception e){
			return "Error at location: 127 -- Unknown exception encountered: " + e.toString();
		}
		
		try {
		
			retrieveResults = Relationship.retrieveParticipants(BASE_SIMPLE_DATA_RELDEF_NAME, 
					 														   BASE_ROLE_NAME, 
					 														   relationshipInstanceId);
		
			// This covers only the first instance. The long-valued instance is still expected to
			// exist until it is deleted below.
			if (retrieveResults.length != 0){
				return "Error at location: 128 -- Invalid result sets encountered.";
			}
		
		} catch (Exception e) {
			return "Error at location: 129 -- Unknown exception encountered: " + e.toString();
		}
		
		// String.valueOf(longData) reproduces exactly the participant data string used at
		// creation.
		try{
			// delete the relationship, specifying a soft delete for the participant.
			idlRelationshipServices.IdeleteASpecificParticipantInstance(BASE_SIMPLE_DATA_RELDEF_NAME, 
																		BASE_ROLE_NAME, 
																		relationshipInstanceIdLong,
																		String.valueOf(longData), 
																		true);
		} catch (Exception e){
			return "Error at location: 130 -- Unknown exception encountered: " + e.toString();
		}
		
		try {
		
			retrieveResults = Relationship.retrieveParticipants(BASE_SIMPLE_DATA_RELDEF_NAME, 
					 														   BASE_ROLE_NAME, 
					 														   relationshipInstanceIdLong);
		
			if (retrieveResults.length != 0){
				return "Error at location: 131 -- Invalid result sets encountered.";
			}
		
		} catch (Exception e) {
			return "Error at location: 132 -- Unknown exception encountered: " + e.toString();
		}
		
		return "SUCCESS";
	}


	/**
	 * Each public method is one test step that returns "SUCCESS" or an error string tagged with a
	 * location code. No method lets an exception escape, so callers must inspect the returned text.
	 * The run methods use definitions that the matching setup installs, so setup must run first and
	 * cleanup last.
	 */
    /**
     * Removes the relationship before the bus object definition, the reverse of the order the
     * setup methods install them. test12CleanUp does the same and differs only in its location
     * codes.
     */
    public String test11CleanUp()
    {
    	try
 		{
    		RelationshipRuntimeTestUtility.unInstallRelationship();
    		RelationshipRuntimeTestUtility.unInstallBusObj();
    		return "SUCCESS";
 		}
    	catch (RelationshipRuntimeUtilityException rrue)
    	{
    		// Utility failures are caught ahead of the general handler, so they report 133 rather
    		// than 134.
    		return "Error at location: 133 -- " + "Test utility service exception encountered: " + rrue.toString();
    	}
    	catch (Exception e)
 		{
    		return "Error at location: 134 -- " + "Unknown exception encountered: " + e.toString();
 		}
    }
    
    /**
     * Installs the bus object definition, then the relationship with "CwSimpleDataType", where
     * test13Setup passes BASE_BO_NAME. This matches the plain string participants created by the
     * test12 run methods.
     */
    public String test12Setup()
    {
    	try
 		{
 			RelationshipRuntimeTestUtility.installBusObj();
 			RelationshipRuntimeTestUtility.installRelationship(true, false, "CwSimpleDataType");
 			
 			return "SUCCESS";
 		}
 		catch(RelationshipRuntimeUtilityException rrue)
 		{
 			return "Error at location: 135 -- " + "Test utility service exception encountered: " + rrue.toString();
 		}
 		catch(Exception e)
 		{
 			return "Error at location: 136 -- " + "Unknown exception encountered: " + e.toString();
 		}
    }
    
    /**
     * Creates two instances, each with a single participant: one from a string and one from the
     * number 42 as text. It deletes each participant with the final flag false and checks that
     * none remains. test12RunMethodSoft is the same except it passes true.
     */
    public String test12RunMethodHard()
    {
    	IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
    	    	
    	//Make some data keys for indexing
    	String stringData = "string data";
    	long longData = 42;
    	
    	//Make stuff to use in calls on the relationship services
    	RelationshipInstance relationshipInstance = null;
    	Participant[] retrieveResults = null;
    	String s1 = null;
    	String s2 = null;
    	// -1 means not yet assigned. Any failure while creating returns before the delete calls,
    	// so both ids are always overwritten by then.
    	int instanceId1 = -1;
    	int instanceId2 = -1;
    	
    	//Create 2 relationship instances for testing
    	try
    	{
    		relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(
    				RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, stringData);
	    	retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
	    			RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);
	    	// Exactly one participant is expected because the instance was created with a single
	    	// participant under one role.
	    	if(retrieveResults.length != 1)
	    		return "Error at location: 137 -- " + "Invalid result sets encountered.";
	    	// A null from getString would throw at the equals check and report location 141, not
	    	// 138.
	    	s1 = retrieveResults[0].getString();
	    	s2 = relationshipInstance.participantInstances[0].participantDataObject;
	    	if(!s1.equals(s2))
	    		return "Error at location: 138 -- " + "Invalid result sets encountered.";
	    	instanceId1 = relationshipInstance.instanceId;
	    	
	    	relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(
    				RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, String.valueOf(longData));
	    	retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
	    			RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);
	    	if(retrieveResults.length != 1)
	    		return "Error at location: 139 -- " + "Invalid result sets encountered.";
	    	// 42 was stored as the text "42" and is read back with getLong, so the comparison is
	    	// numeric. Data that does not parse as a long throws and reports 141 through the
	    	// catch, not 140.
	    	if(retrieveResults[0].getLong() != Long.parseLong(relationshipInstance.participantInstances[0].participantDataObject))
	    		return "Error at location: 140 -- " + "Invalid result sets encountered.";
	    	instanceId2 = relationshipInstance.instanceId;
    	}
    	catch(Exception e)
    	{
    		return "Error at location: 141 -- " + "Unknown exception encountered: " + e.toString();
    	}
    	
    	//Chop the first relationship, make sure it gets chopped
    	try
    	{
    		// Passes the same instance id and data value that created the participant.
    		idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
    				instanceId1, stringData, false);
    	}
    	catch(Exception e)
    	{
    		return "Error at location: 142 -- " + "Unknown exception encountered: " + e.toString();
    	}
    	// Lookup has its own try block so a failed lookup (144) is told apart from a failed delete
    	// (142).
    	try
    	{
    		retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
	    			RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId1);
	    	// An empty array, not an exception, is the expected result once the participant is
	    	// deleted.
	    	if(retrieveResults.length != 0)
	    		return "Error at location: 143 -- " + "Invalid result sets encountered.";
    	}
    	catch(Exception e)
    	{
    		return "Error at location: 144 -- " + "Unknown exception encountered: " + e.toString();
    	}
    	
    	//Chop the second relationship, make sure it gets chopped
    	try
    	{
    		idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
    				instanceId2, String.valueOf(longData), false);
    	}
    	catch(Exception e)
    	{
    		return "Error at location: 145 -- " + "Unknown exception encountered: " + e.toString();
    	}
    	try
    	{
    		retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
	    			RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId2);
	    	if(retrieveResults.length != 0)
	    		return "Error at location: 146 -- " + "Invalid result sets encountered.";
    	}
    	catch(Exception e)
    	{
    		return "Error at location: 147 -- " + "Unknown exception encountered: " + e.toString();
    	}
    	
		return "SUCCESS";
    }
    
    
    
    
    /**
     * Same steps as test12RunMethodHard, but the final argument to the delete calls is true.
     * Location codes are 148 to 158.
     */
    public String test12RunMethodSoft()
    {
    	IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
    	    	
    	//Make some data keys for indexing
    	String stringData = "string data";
    	long longData = 42;
    	
    	//Make stuff to use in calls on the relationship services
    	RelationshipInstance relationshipInstance = null;
    	Participant[] retrieveResults = null;
    	String s1 = null;
    	String s2 = null;
    	int instanceId1 = -1;
    	int instanceId2 = -1;
    	
    	//Create 2 relationship instances for testing
    	try
    	{
    		relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(
    				RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, stringData);
	    	retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
	    			RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);
	    	if(retrieveResults.length != 1)
	    		return "Error at location: 148 -- " + "Invalid result sets encountered.";
	    	s1 = retrieveResults[0].getString();
	    	s2 = relationshipInstance.participantInstances[0].participantDataObject;
	    	if(!s1.equals(s2))
	    		return "Error at location: 149 -- " + "Invalid result sets encountered.";
	    	instanceId1 = relationshipInstance.instanceId;
	    	
	    	relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(
    				RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, String.valueOf(longData));
	    	retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
	    			RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);
	    	if(retrieveResults.length != 1)
	    		return "Error at location: 150 -- " + "Invalid result sets encountered.";
	    	if(retrieveResults[0].getLong() != Long.parseLong(relationshipInstance.participantInstances[0].participantDataObject))
	    		return "Error at location: 151 -- " + "Invalid result sets encountered.";
	    	instanceId2 = relationshipInstance.instanceId;
    	}
    	catch(Exception e)
    	{
    		return "Error at location: 152 -- " + "Unknown exception encountered: " + e.toString();
    	}
    	
    	//Chop the first relationship, make sure it gets chopped
    	try
    	{
    		idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
    				instanceId1, stringData, true);
    	}
    	catch(Exception e)
    	{
    		return "Error at location: 153 -- " + "Unknown exception encountered: " + e.toString();
    	}
    	try
    	{
    		retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
	    			RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId1);
	    	if(retrieveResults.length != 0)
	    		return "Error at location: 154 -- " + "Invalid result sets encountered.";
    	}
    	catch(Exception e)
    	{
    		return "Error at location: 155 -- " + "Unknown exception encountered: " + e.toString();
    	}
    	
    	//Chop the second relationship, make sure it gets chopped
    	try
    	{
    		idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
    				instanceId2, String.valueOf(longData), true);
    	}
    	catch(Exception e)
    	{
    		return "Error at location: 156 -- " + "Unknown exception encountered: " + e.toString();
    	}
    	try
    	{
    		retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
	    			RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId2);
	    	if(retrieveResults.length != 0)
	    		return "Error at location: 157 -- " + "Invalid result sets encountered.";
    	}
    	catch(Exception e)
    	{
    		return "Error at location: 158 -- " + "Unknown exception encountered: " + e.toString();
    	}
    	
		return "SUCCESS";
    }
    
    public String test12CleanUp()
    {
    	try
 		{
    		RelationshipRuntimeTestUtility.unInstallRelationship();
    		RelationshipRuntimeTestUtility.unInstallBusObj();
    		return "SUCCESS";
 		}
    	catch (RelationshipRuntimeUtilityException rrue)
    	{
    		return "Error at location: 159 -- " + "Test utility service exception encountered: " + rrue.toString();
    	}
    	catch (Exception e)
 		{
    		return "Error at location: 160 -- " + "Unknown exception encountered: " + e.toString();
 		}
    }
    
    /**
     * The relationship is installed with BASE_BO_NAME, so its participants are serialized BusObj
     * content. The bus object definition is installed first because the relationship refers to it.
     */
    public String test13Setup()
    {
    	try
 		{
 			RelationshipRuntimeTestUtility.installBusObj();
 			RelationshipRuntimeTestUtility.installRelationship(false, false, RelationshipRuntimeTestUtility.BASE_BO_NAME);
 			
 			return "SUCCESS";
 		}
 		catch(RelationshipRuntimeUtilityException rrue)
 		{
 			return "Error at location: 161 -- " + "Test utility service exception encountered: " + rrue.toString();
 		}
 		catch(Exception e)
 		{
 			return "Error at location: 162 -- " + "Unknown exception encountered: " + e.toString();
 		}
    }
    
    /**
     * Builds two instances, each with one participant in BASE_ROLE_NAME and one in
     * BASE_ROLE_NAME2. One definition-wide delete with the final flag false then runs, and all
     * four role and instance pairs are checked empty.
     */
    public String test13RunMethodHard()
    {
    	IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
    	    	
    	//Make some keys for indexing
    	String attr_val1 = "value1";
    	String attr_val2 = "value2";
    	String attr_val3 = "value3";
    	String attr_val4 = "value4";
    	BusObj busObj;
    	
    	//Make stuff to use in calls on the relationship services
    	RelationshipInstance relationshipInstance = null;
    	Participant[] retrieveResults = null;
    	StringMessage sm= null;
    	int instanceId1 = -1;
    	int instanceId2 = -1;
    	
    	//Create 2 relationship instances for testing
    	try
    	{
    		// The BusObj is serialized into a StringMessage and passed as text, so the service
    		// receives the object's content rather than the BusObj itself.
    		busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attr_val1);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attr_val2);
			sm = busObj.getContent().toStringMessage();
    		relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(
    				RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, sm.toString());
    		
    		busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attr_val3);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attr_val4);
			sm = busObj.getContent().toStringMessage();
    		// The BASE_ROLE_NAME2 participant joins the instance just created, by its instanceId.
    		// The returned instance replaces the local one, so instanceId1 is read after the add.
    		relationshipInstance = idlRelationshipServices.IaddParticipantInstance(
    				RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME2, relationshipInstance.instanceId,
    				sm.toString());
    		instanceId1 = relationshipInstance.instanceId;
    		
    		// The second instance swaps values between key and non-key attributes. The first
    		// instance has keys value1 and value3 and the second has value2 and value4, so no key
    		// value repeats across the four participants.
    		busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attr_val2);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attr_val1);
			sm = busObj.getContent().toStringMessage();
    		relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(
    				RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, sm.toString());
    		
    		busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attr_val4);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attr_val3);
			sm = busObj.getContent().toStringMessage();
    		relationshipInstance = idlRelationshipServices.IaddParticipantInstance(
    				RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME2, relationshipInstance.instanceId,
    				sm.toString());
    		instanceId2 = relationshipInstance.instanceId;
    	}
    	catch(Exception e)
    	{
    		return "Error at location: 163 -- " + "Unknown exception encountered: " + e.toString();
    	}
    	
    	try
    	{
    		// One call clears every participant of the definition, so neither instance id is
    		// passed.
    		idlRelationshipServices.IdeleteAllParticipantInstances(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, false);
    	}
    	catch(Exception e)
    	{
    		return "Error at location: 164 -- " + "Unknown exception encountered: " + e.toString();
    	}
    	
    	
    	try
    	{
    		//make sure that the first parent got chopped
	    	retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
	    			RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId1);
	    	// Both roles are checked for each instance because the delete covers the whole
	    	// definition. An empty first role alone would not show that the second role was
	    	// cleared.
	    	if(retrieveResults.length != 0)
	    		return "Error at location: 165 -- " + "Invalid result sets encountered.";
	    	retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
	    			RelationshipRuntimeTestUtility.BASE_ROLE_NAME2, instanceId1);
	    	if(retrieveResults.length != 0)
	    		return "Error at location: 166 -- " + "Invalid result sets encountered.";
	    	
	    	//make sure that the second parent got chopped
	    	retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
	    			RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId2);
	    	if(retrieveResults.length != 0)
	    		return "Error at location: 167 -- " + "Invalid result sets encountered.";
	    	retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
	    			RelationshipRuntimeTestUtility.BASE_ROLE_NAME2, instanceId2);
	    	if(retrieveResults.length != 0)
	    		return "Error at location: 168 -- " + "Invalid result sets encountered.";
    	}
    	catch(Exception e)
    	{
    		return "Error at location: 169 -- " + "Unknown exception encountered: " + e.toString();
    	}
    	
		return "SUCCESS";
    }
    
    
    
    
    /**
     * Same steps as test13RunMethodHard, but the final argument to IdeleteAllParticipantInstances
     * is true.
     */
    public String test13RunMethodSoft()
    {
    	IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
    	    	
    	//Make some keys for indexing
    	String attr_val1 = "value1";
    	String attr_val2 = "value2";
    	String attr_val3 = "value3";
    	String attr_val4 = "value4";
    	BusObj busObj;
    	
    	//Make stuff to use in calls on the relationship services
    	RelationshipInstance relationshipInstance = null;
    	Participant[] retrieveResults = null;
    	StringMessage sm= null;
    	int instanceId1 = -1;
    	int instanceId2 = -1;
    	
    	//Create 2 relationship instances for testing
    	try
    	{
    		busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attr_val1);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attr_val2);
			sm = busObj.getContent().toStringMessage();
    		relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(
    				RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, sm.toString());
    		
    		busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attr_val3);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attr_val4);
			sm = busObj.getContent().toStringMessage();
    		relationshipInstance = idlRelationshipServices.IaddParticipantInstance(
    				RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME2, relationshipInstance.instanceId,
    				sm.toString());
    		instanceId1 = relationshipInstance.instanceId;
    		
    		busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attr_val2);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attr_val1);
			sm = busObj.getContent().toStringMessage();
    		relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(
    				RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, sm.toString());
    		
    		busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attr_val4);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attr_val3);
			sm = busObj.getContent().toStringMessage();
    		relationshipInstance = idlRelationshipServices.IaddParticipantInstance(
    				RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME2, relationshipInstance.instanceId,
    				sm.toString());
    		instanceId2 = relationshipInstance.instanceId;
    	}
    	catch(Exception e)
    	{
    		return "Error at location: 169 -- " + "Unknown exception encountered: " + e.toString();
    	}
    	
    	try
    	{
    		idlRelationshipServices.IdeleteAllParticipantInstances(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, true);
    	}
    	catch(Exception e)
    	{
    		return "Error at location: 170 -- " + "Unknown exception encountered: " + e.toString();
    	}
    	
    	
    	try
    	{
    		//make sure that the first parent got chopped
	    	retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
	    			RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId1);
	    	if(retrieveResults.length != 0)
	    		return "Error at location: 171 -- " + "Invalid result sets encountered.";
	    	retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
	    			RelationshipRuntimeTestUtility.BASE_ROLE_NAME2, instanceId1);
	    	if(retrieveResults.length != 0)
	    		return "Error at location: 172 -- " + "Invalid result sets encountered.";
	    	
	    	//make sure that the second parent got chopped
	    	retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
	    			RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId2);
	    	if(retrieveResults.length != 0)
	    		return "Error at location: 173 -- " + "Invalid result sets encountered.";
	    	retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
	    			RelationshipRuntimeTestUtility.BASE_ROLE_NAME2, instanceId2);
	    	if(retrieveResults.length != 0)
	    		return "Error at location: 174 -- " + "Invalid result sets encountered.";
    	}
    	catch(Exception e)
    	{
    		return "Error at location: 175 -- " + "Unknown exception encountered: " + e.toString();
    	}
    	
		return "SUCCESS";
    }


	/**
	 * Test steps for the relationship runtime. Every method reports its outcome as a return value and
	 * never throws: "SUCCESS", or a message with a location number that identifies the step that
	 * failed.
	 */
  /**
   * Removes what the test 13 setup installed. It stops at the first failure, so if removing the
   * relationship throws, the business object stays installed.
   */
  public String test13CleanUp()
  {
    try
    {
      // The relationship is removed before the business object, which is the reverse of the
      // install order in test14Setup.
      RelationshipRuntimeTestUtility.unInstallRelationship();
      RelationshipRuntimeTestUtility.unInstallBusObj();
    }
    catch(RelationshipRuntimeUtilityException rrue)
    {
      // The utility exception is caught ahead of the general Exception so that its message is
      // labelled as a utility failure. Reversing the two catch blocks would not compile.
      return "Error at location: 176 -- Test utility service exception encountered: " + rrue.toString();
    }
    catch(Exception e)
    {
      return "Error at location: 177 -- Unknown exception encountered: " + e.toString();
    }
    return "SUCCESS";
  }


   /**
   * Show work of relationship deletion.  This test will use 2 business object relationship instances.
   */

   public String test14Setup()
  {
     try
     {
      // The business object is installed before the relationship whose installation receives its
      // name, BASE_BO_NAME. test15Setup passes "CwSimpleDataType" instead and installs no business
      // object.
      RelationshipRuntimeTestUtility.installBusObj();
      RelationshipRuntimeTestUtility.installRelationship(true, false, RelationshipRuntimeTestUtility.BASE_BO_NAME);
    }
    catch(RelationshipRuntimeUtilityException rrue)
    {
      return "Error at location: 176 -- Test utility service exception encountered: " + rrue.toString();
    }
    catch(Exception e)
    {
      return "Error at location: 177 -- Unknown exception encountered: " + e.toString();
    }
    return "SUCCESS";
  }

  /**
   * Builds two relationship instances with two participants each, hard-deletes every participant
   * of the definition, and then expects no participant in either role of either instance.
   */
  public String test14RunMethodHard()
  {
    IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
    String attrValue1 = "value1";
    String attrValue2 = "value2";
    String attrValue3 = "value3";
    String attrValue4 = "value4";
    RelationshipInstance relationshipInstance = null;
    BusObj busObj = null;
    StringMessage sm = null;
    // These are left unassigned here. Reading them after the first try compiles only because every
    // catch block returns. If a catch fell through instead, the later reads would be a compile
    // error.
    int instanceId1;
    int instanceId2;

    try
    {
      // First instance, first role: key "value1", nonkey "value2". The participant data is the
      // business object content serialized with toStringMessage.
      busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
      busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
      busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);
      sm = busObj.getContent().toStringMessage();
      relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(
                           RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                           RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                           sm.toString());

      busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
      busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue3);
      busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue4);
      sm = busObj.getContent().toStringMessage();
      // Adds the second role's participant to the instance created just above. The id taken from
      // this result is the one the checks below look up.
      relationshipInstance = idlRelationshipServices.IaddParticipantInstance(
                           RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                           RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
                           relationshipInstance.instanceId,
                           sm.toString());
      instanceId1 = relationshipInstance.instanceId;

      // The second instance swaps the values, so its keys are "value2" and "value4". No key
      // repeats the first instance's keys ("value1" and "value3"). A fresh BusObj is built each
      // time, so no attribute carries over from the previous participant.
      busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
      busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue2);
      busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue1);
      sm = busObj.getContent().toStringMessage();
      relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(
                           RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                           RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                           sm.toString());

      busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
      busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue4);
      busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue3);
      sm = busObj.getContent().toStringMessage();
      relationshipInstance = idlRelationshipServices.IaddParticipantInstance(
                           RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                           RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
                           relationshipInstance.instanceId,
                           sm.toString());
      instanceId2 = relationshipInstance.instanceId;
    }
    catch(Exception e)
    {
      return "Error at location: 178 -- Unknown exception encountered: " + e.toString();
    }

    // Creation, deletion and checking each have their own try block, so the location number shows
    // which phase failed. Only the definition name is passed to the delete, so this single call
    // must clear both instances.
    try
    {
      // Now, delete all participant instances (hard delete)
      idlRelationshipServices.IdeleteAllParticipantInstances(
                        RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, false);
    }
    catch(Exception e)
    {
      return "Error at location: 179 -- Unknown exception encountered: " + e.toString();
    }

    try
    {
      // Runs four lookups, one for each role of each instance. Any non-empty array fails with its
      // own location. A null return would throw NullPointerException and end up at location 184.
      Participant retrieveResults[] = Relationship.retrieveParticipants(
                                             RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                             RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                             instanceId1);
      if (retrieveResults.length != 0)
        return "Error at location: 180 -- Invalid result sets encountered.";
      retrieveResults = Relationship.retrieveParticipants(
                                             RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                             RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
                                             instanceId1);
      if (retrieveResults.length != 0)
        return "Error at location: 181 -- Invalid result sets encountered.";

      retrieveResults = Relationship.retrieveParticipants(
                                             RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                             RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                             instanceId2);
      if (retrieveResults.length != 0)
        return "Error at location: 182 -- Invalid result sets encountered.";
      retrieveResults = Relationship.retrieveParticipants(
                                             RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                             RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
                                             instanceId2);
      if (retrieveResults.length != 0)
        return "Error at location: 183 -- Invalid result sets encountered.";
    }
    catch(Exception e)
    {
      return "Error at location: 184 -- Unknown exception encountered: " + e.toString();
    }
    return "SUCCESS";
  }

   /**
    * Same steps as test14RunMethodHard, except the delete flag is true. The checks therefore
    * expect retrieveParticipants to leave out soft-deleted participants in the same way it leaves
    * out hard-deleted ones.
    */
   public String test14RunMethodSoft()
  {
    IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
    String attrValue1 = "value1";
    String attrValue2 = "value2";
    String attrValue3 = "value3";
    String attrValue4 = "value4";
    RelationshipInstance relationshipInstance = null;
    BusObj busObj = null;
    StringMessage sm = null;
    int instanceId1;
    int instanceId2;

    try
    {
      busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
      busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
      busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);
      sm = busObj.getContent().toStringMessage();
      relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(
                           RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                           RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                           sm.toString());

      busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
      busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue3);
      busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue4);
      sm = busObj.getContent().toStringMessage();
      relationshipInstance = idlRelationshipServices.IaddParticipantInstance(
                           RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                           RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
                           relationshipInstance.instanceId,
                           sm.toString());
      instanceId1 = relationshipInstance.instanceId;

      busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
      busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue2);
      busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue1);
      sm = busObj.getContent().toStringMessage();
      relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(
                           RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                           RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                           sm.toString());

      busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
      busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue4);
      busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue3);
      sm = busObj.getContent().toStringMessage();
      relationshipInstance = idlRelationshipServices.IaddParticipantInstance(
                           RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                           RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
                           relationshipInstance.instanceId,
                           sm.toString());
      instanceId2 = relationshipInstance.instanceId;
    }
    catch(Exception e)
    {
      return "Error at location: 185 -- Unknown exception encountered: " + e.toString();
    }

    // Same as the hard version: one call on the definition name must clear both instances.
    try
    {
      // Now, delete all participant instances (soft delete)
      idlRelationshipServices.IdeleteAllParticipantInstances(
                        RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, true);
    }
    catch(Exception e)
    {
      return "Error at location: 186 -- Unknown exception encountered: " + e.toString();
    }
    
    try
    {
      // An empty array is required even after the soft delete. A null return would end up at
      // location 191.
      Participant retrieveResults[] = Relationship.retrieveParticipants(
                                             RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                             RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                             instanceId1);
      if (retrieveResults.length != 0)
        return "Error at location: 187 -- Invalid result sets encountered.";
      retrieveResults = Relationship.retrieveParticipants(
                                             RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                             RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
                                             instanceId1);
      if (retrieveResults.length != 0)
        return "Error at location: 188 -- Invalid result sets encountered.";

      retrieveResults = Relationship.retrieveParticipants(
                                             RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                             RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                             instanceId2);
      if (retrieveResults.length != 0)
        return "Error at location: 189 -- Invalid result sets encountered.";
      retrieveResults = Relationship.retrieveParticipants(
                                             RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                             RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
                                             instanceId2);
      if (retrieveResults.length != 0)
        return "Error at location: 190 -- Invalid result sets encountered.";
    }
    catch(Exception e)
    {
      return "Error at location: 191 -- Unknown exception encountered: " + e.toString();
    }
    return "SUCCESS";
  }  

  /**
   * Removes the relationship and then the business object, the reverse of test14Setup. If the
   * first removal fails, the business object is left installed.
   */
  public String test14CleanUp()
  {
    try
    {
      RelationshipRuntimeTestUtility.unInstallRelationship();
      RelationshipRuntimeTestUtility.unInstallBusObj();
    }
    catch(RelationshipRuntimeUtilityException rrue)
    {
      return "Error at location: 192 -- Test utility service exception encountered: " + rrue.toString();
    }
    catch(Exception e)
    {
      return "Error at location: 193 -- Unknown exception encountered: " + e.toString();
    }
    return "SUCCESS";
  } 


   /**
   * Show work of relationship deletion.  This test will use 2 simple data type relationship instances.
   */

   public String test15Setup()
  {
     try
     {
      // Installs no business object. The participants are plain values of type "CwSimpleDataType",
      // so test15CleanUp only uninstalls the relationship.
      RelationshipRuntimeTestUtility.installRelationship(true, false, "CwSimpleDataType");
    }
    catch(RelationshipRuntimeUtilityException rrue)
    {
      return "Error at location: 194 -- Test utility service exception encountered: " + rrue.toString();
    }
    catch(Exception e)
    {
      return "Error at location: 195 -- Unknown exception encountered: " + e.toString();
    }
    return "SUCCESS";
  }

  /**
   * Same shape as test14RunMethodHard, but the participant data is passed straight in as strings
   * with no business object serialization.
   */
  public String test15RunMethodHard()
  {
    IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
    String stringData1 = "string data1";
    String stringData2 = "string data2";
    long longData1 = 42;
    long longData2 = 24;
    RelationshipInstance relationshipInstance = null;
    int instanceId1;
    int instanceId2;

    try
    {
      // First instance: "string data1" in the first role and "string data2" in the second.
      relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(
                           RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                           RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                           stringData1);
      relationshipInstance = idlRelationshipServices.IaddParticipantInstance(
                           RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                           RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
                           relationshipInstance.instanceId,
                           stringData2);
      instanceId1 = relationshipInstance.instanceId;

      // The second instance's data are long values converted to text. String.valueOf(42) gives
      // "42" and String.valueOf(24) gives "24", so the stored participants are those strings.
      relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(
                           RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                           RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                           String.valueOf(longData1));
      relationshipInstance = idlRelationshipServices.IaddParticipantInstance(
                           RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                           RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
                           relationshipInstance.instanceId,
                           String.valueOf(longData2));
      instanceId2 = relationshipInstance.instanceId;
    }
    catch(Exception e)
    {
      return "Error at location: 196 -- Unknown exception encountered: " + e.toString();
    }

    // Hard delete on the simple-data definition. One call must clear both instances.
    try
    {
      // Now, delete all participant instances (hard delete)
      idlRelationshipServices.IdeleteAllParticipantInstances(
                        RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, false);
    }
    catch(Exception e)
    {
      return "Error at location: 197 -- Unknown exception encountered: " + e.toString();
    }

    try
    {
      // Four lookups, each of which must return an empty array. A null return would end up at
      // location 202.
      Participant retrieveResults[] = Relationship.retrieveParticipants(
                                             RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                                             RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                             instanceId1);
      if (retrieveResults.length != 0)
        return "Error at location: 198 -- Invalid result sets encountered.";
      retrieveResults = Relationship.retrieveParticipants(
                                             RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                                             RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
                                             instanceId1);
      if (retrieveResults.length != 0)
        return "Error at location: 199 -- Invalid result sets encountered.";

      retrieveResults = Relationship.retrieveParticipants(
                                             RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                                             RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                             instanceId2);
      if (retrieveResults.length != 0)
        return "Error at location: 200 -- Invalid result sets encountered.";
      retrieveResults = Relationship.retrieveParticipants(
                                             RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                                             RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
                                             instanceId2);
      if (retrieveResults.length != 0)
        return "Error at location: 201 -- Invalid result sets encountered.";
    }
    catch(Exception e)
    {
      return "Error at location: 202 -- Unknown exception encountered: " + e.toString();
    }
    return "SUCCESS";
  }

   /**
    * Same as test15RunMethodHard with the delete flag set to true. The checks expect soft-deleted
    * simple-data participants to be absent from retrieveParticipants.
    */
   public String test15RunMethodSoft()
  {
    IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
    String stringData1 = "string data1";
    String stringData2 = "string data2";
    long longData1 = 42;
    long longData2 = 24;
    RelationshipInstance relationshipInstance = null;
    int instanceId1;
    int instanceId2;

    try
    {
      relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(
                           RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                           RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                           stringData1);
      relationshipInstance = idlRelationshipServices.IaddParticipantInstance(
                           RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                           RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
                           relationshipInstance.instanceId,
                           stringData2);
      instanceId1 = relationshipInstance.instanceId;

      relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(
                           RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                           RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                           String.valueOf(longData1));
      // "24" goes into the second role of the instance that holds "42".
      relationshipInstance = idlRelationshipServices.IaddParticipantInstance(
                           RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                           RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
                           relationshipInstance.instanceId,
                           String.valueOf(longData2));
      instanceId2 = relationshipInstance.instanceId;
    }
    catch(Exception e)
    {
      return "Error at location: 203 -- Unknown exception encountered: " + e.toString();
    }

    try
    {
      // Now, delete all participant instances (soft delete)
      idlRelationshipServices.IdeleteAllParticipantInstances(
                        RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, true);
    }
    catch(Exception e)
    {
      return "Error at location: 204 -- Unknown exception encountered: " + e.toString();
    }

    try
    {
      // Any non-empty result fails with its own location, 205 to 208. An exception, including one
      // from a null result, ends up at location 209.
      Participant retrieveResults[] = Relationship.retrieveParticipants(
                                             RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                                             RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                             instanceId1);
      if (retrieveResults.length != 0)
        return "Error at location: 205 -- Invalid result sets encountered.";
      retrieveResults = Relationship.retrieveParticipants(
                                             RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                                             RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
                                             instanceId1);
      if (retrieveResults.length != 0)
        return "Error at location: 206 -- Invalid result sets encountered.";

      retrieveResults = Relationship.retrieveParticipants(
                                             RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                                             RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                             instanceId2);
      if (retrieveResults.length != 0)
        return "Error at location: 207 -- Invalid result sets encountered.";
      retrieveResults = Relationship.retrieveParticipants(
                                             RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                                             RelationshipRuntimeTestUtility.BASE_ROLE_NAME2,
                                             instanceId2);
      if (retrieveResults.length != 0)
        return "Error at location: 208 -- Invalid result sets encountered.";
    }
    catch(Exception e)
    {
      return "Error at location: 209 -- Unknown exception encountered: " + e.toString();
    }
    return "SUCCESS";
  }

  public String test15CleanUp()
  {
    try
    {
      // Only the relationship is uninstalled, because test15Setup installed no business object.
      RelationshipRuntimeTestUtility.unInstallRelationship();
    }
    catch(RelationshipRuntimeUtilityException rrue)
    {
      return "Error at location: 210 -- Test utility service exception encountered: " + rrue.toString();
    }
    catch(Exception e)
    {
      return "Error at location: 211 -- Unknown exception encountered: " + e.toString();
    }
    return "SUCCESS";
  }

  
   public String test16Setup()
  {
     try
     {
      // Differs from test15Setup only in that the first argument is false. The participant type is
      // still "CwSimpleDataType", and no business object is installed.
      RelationshipRuntimeTestUtility.installRelationship(false, false, "CwSimpleDataType");
    }
    catch(RelationshipRuntimeUtilityException rrue)
    {
      return "Error at location: 212 -- Test utility service exception encountered: " + rrue.toString();
    }
    catch(Exception e)
    {
      return "Error at location: 213 -- Unknown exception encountered: " + e.toString();
    }
    return "SUCCESS";
  }


	/**
	 * Every test step reports through its return value, "SUCCESS" or an "Error at location: N" string,
	 * so no exception leaves these methods and a failure can be traced by its location number.
	 */
		////////////////////////////////uninstall rel test /////////////////////////////////////
	
		public String test16RunMethodHard()
		{
				IdlRelationshipServices relMgr = new IdlRelationshipServices();
				String stringData1 = "string data1";
				String stringData2 = "string data2";
				long longData1 = 42;
				long longData2 = 24;
		
				RelationshipInstance relInst = null;
				int pInstId1, pInstId2;
		
				// Do the setup
				try
				{
						relInst =
							relMgr.IcreateRelationshipInstance(
								BASE_SIMPLE_DATA_RELDEF_NAME,
								BASE_ROLE_NAME,
								stringData1);
						relInst =
							relMgr.IaddParticipantInstance(
								BASE_SIMPLE_DATA_RELDEF_NAME,
								BASE_ROLE_NAME2,
								relInst.instanceId,
								stringData2);
				
						// The id is read from the add result; the add was given the id returned by
						// the create, so both participants belong to this one instance.
						pInstId1 = relInst.instanceId;
				
						// The long values go in as their decimal text ("42", "24"), because the
						// simple-data relationship takes participant data as strings here.
						relInst =
							relMgr.IcreateRelationshipInstance(
								BASE_SIMPLE_DATA_RELDEF_NAME,
								BASE_ROLE_NAME,
								String.valueOf(longData1));
						relInst =
							relMgr.IaddParticipantInstance(
								BASE_SIMPLE_DATA_RELDEF_NAME,
								BASE_ROLE_NAME2,
								relInst.instanceId,
								String.valueOf(longData2));
				
						pInstId2 = relInst.instanceId;
		
				} catch (Exception e)
				{
						return "Error at location: 214 -- Unknown exception encountered: " + e.toString();
				}
		
				try
				{
						// Only this flag differs from test16RunMethodSoft, which passes true; both
						// variants expect no participants afterwards, whichever role or instance
						// is queried.
						relMgr.IdeleteAllParticipantInstances(
							BASE_SIMPLE_DATA_RELDEF_NAME,
							false);
				} catch (Exception e)
				{
						return "Error at location: 215 -- Unknown exception encountered: " + e.toString();
				}
		
				try
				{
						// All four queries, both roles for both instances, must come back empty;
						// one leftover participant anywhere fails the test at its own location.
						Participant[] parts =
							Relationship.retrieveParticipants(
								BASE_SIMPLE_DATA_RELDEF_NAME,
								BASE_ROLE_NAME,
								pInstId1);
						if (parts.length != 0)
								return "Error at location: 216 -- Invalid result sets encountered.";
		
						parts =
							Relationship.retrieveParticipants(
								BASE_SIMPLE_DATA_RELDEF_NAME,
								BASE_ROLE_NAME2,
								pInstId1);
						if (parts.length != 0)
								return "Error at location: 217 -- Invalid result sets encountered.";
		
						parts =
							Relationship.retrieveParticipants(
								BASE_SIMPLE_DATA_RELDEF_NAME,
								BASE_ROLE_NAME,
								pInstId2);
						if (parts.length != 0)
								return "Error at location: 218 -- Invalid result sets encountered.";
		
						parts =
							Relationship.retrieveParticipants(
								BASE_SIMPLE_DATA_RELDEF_NAME,
								BASE_ROLE_NAME2,
								pInstId2);
						if (parts.length != 0)
								return "Error at location: 219 -- Invalid result sets encountered.";
		
				} catch (Exception e)
				{
						return "Error at location: 220 -- Unknown exception encountered: " + e.toString();
				}
		
				return "SUCCESS";
		}
		public String test16RunMethodSoft()
		{
				IdlRelationshipServices relMgr = new IdlRelationshipServices();
				String stringData1 = "string data1";
				String stringData2 = "string data2";
				long longData1 = 42;
				long longData2 = 24;
		
				RelationshipInstance relInst = null;
				int pInstId1, pInstId2;
		
				// Do the setup
				try
				{
						relInst =
							relMgr.IcreateRelationshipInstance(
								BASE_SIMPLE_DATA_RELDEF_NAME,
								BASE_ROLE_NAME,
								stringData1);
						relInst =
							relMgr.IaddParticipantInstance(
								BASE_SIMPLE_DATA_RELDEF_NAME,
								BASE_ROLE_NAME2,
								relInst.instanceId,
								stringData2);
				
						pInstId1 = relInst.instanceId;
				
						relInst =
							relMgr.IcreateRelationshipInstance(
								BASE_SIMPLE_DATA_RELDEF_NAME,
								BASE_ROLE_NAME,
								String.valueOf(longData1));
						relInst =
							relMgr.IaddParticipantInstance(
								BASE_SIMPLE_DATA_RELDEF_NAME,
								BASE_ROLE_NAME2,
								relInst.instanceId,
								String.valueOf(longData2));
				
						pInstId2 = relInst.instanceId;
		
				} catch (Exception e)
				{
						return "Error at location: 221 -- Unknown exception encountered: " + e.toString();
				}
		
				try
				{
						// Same checks as the Hard variant, with only the delete flag set to true.
						relMgr.IdeleteAllParticipantInstances(
							BASE_SIMPLE_DATA_RELDEF_NAME,
							true);
				} catch (Exception e)
				{
						return "Error at location: 222 -- Unknown exception encountered: " + e.toString();
				}
		
				try
				{
						Participant[] parts =
							Relationship.retrieveParticipants(
								BASE_SIMPLE_DATA_RELDEF_NAME,
								BASE_ROLE_NAME,
								pInstId1);
						if (parts.length != 0)
								return "Error at location: 223 -- Invalid result sets encountered.";
		
						parts =
							Relationship.retrieveParticipants(
								BASE_SIMPLE_DATA_RELDEF_NAME,
								BASE_ROLE_NAME2,
								pInstId1);
						if (parts.length != 0)
								return "Error at location: 224 -- Invalid result sets encountered.";
		
						parts =
							Relationship.retrieveParticipants(
								BASE_SIMPLE_DATA_RELDEF_NAME,
								BASE_ROLE_NAME,
								pInstId2);
						if (parts.length != 0)
								return "Error at location: 225 -- Invalid result sets encountered.";
		
						parts =
							Relationship.retrieveParticipants(
								BASE_SIMPLE_DATA_RELDEF_NAME,
								BASE_ROLE_NAME2,
								pInstId2);
						if (parts.length != 0)
								return "Error at location: 226 -- Invalid result sets encountered.";
		
				} catch (Exception e)
				{
						return "Error at location: 227 -- Unknown exception encountered: " + e.toString();
				}
		
				return "SUCCESS";
		}
		/**
		 * Only the relationship is uninstalled here; the cleanups for tests 17 to 18 also remove
		 * the business object their setup installed.
		 */
		public String test16CleanUp()
		{
				try
				{
						RelationshipRuntimeTestUtility.unInstallRelationship();
				} catch (RelationshipRuntimeUtilityException rrue)
				{
						return "Error at location: 228 -- Test utility service exception encountered: "
							+ rrue.toString();
				} catch (Exception e)
				{
						return "Error at location: 229 -- Unknown exception encountered: " + e.toString();
				}
		
				return "SUCCESS";
		}

		///////////////////// Update of a simple data participant (negative test) /////////////////////////////

		public String test17Setup()
		{
				try
				{
						RelationshipRuntimeTestUtility.installBusObj();
						// Unlike tests 18 and 19, this relationship is built on "CwSimpleDataType"
						// rather than the business object, so its participants carry plain string
						// data.
						RelationshipRuntimeTestUtility.installRelationship(
								false,
								false,
								"CwSimpleDataType");
				} catch (RelationshipRuntimeUtilityException rrue)
				{
						return "Error at location: 230 -- Test utility service exception encountered: "
							+ rrue.toString();
				} catch (Exception e)
				{
						return "Error at location: 231 -- Unknown exception encountered: " + e.toString();
				}
		
				return "SUCCESS";
		}
		public String test17RunMethod()
		{
				IdlRelationshipServices relMgr = new IdlRelationshipServices();
				String str1 = "string data1";
				String str2 = "string data2";
		
				RelationshipInstance relInst = null;
				int pInstID;
				boolean caughtException;
		
				try
				{
						relInst =
							relMgr.IcreateRelationshipInstance(
								BASE_SIMPLE_DATA_RELDEF_NAME,
								BASE_ROLE_NAME,
								str1);
						// Both variables are assigned inside the try; the catch always returns, so
						// the compiler treats them as definitely assigned below.
						pInstID = relInst.instanceId;
						caughtException = false;
				} catch (Exception e)
				{
						return "Error at location: 232 -- Unknown exception encountered: " + e.toString();
				}
		
				try
				{
						// this should fail
						relMgr.IupdateParticipantInstance(
							BASE_SIMPLE_DATA_RELDEF_NAME,
							BASE_ROLE_NAME,
							pInstID,
							str2);
				} catch (ICwServerException cwe)
				{
						caughtException = true;
				} catch (Exception e)
				{
						return "Error at location: 14 -- Unknown exception encountered: " + e.toString();
				}
		
				if (!caughtException)
						return "Error at location: 15 -- A negative test case succeeded when it should have failed";
		
				return "SUCCESS";
		}
		public String test17CleanUp()
		{
				try
				{
						RelationshipRuntimeTestUtility.unInstallRelationship();
						RelationshipRuntimeTestUtility.unInstallBusObj();
				} catch (RelationshipRuntimeUtilityException rrue)
				{
						return "Error at location: 228 -- Test utility service exception encountered: "
							+ rrue.toString();
				} catch (Exception e)
				{
						return "Error at location: 229 -- Unknown exception encountered: " + e.toString();
				}
		
				return "SUCCESS";
		}

		///////////////////// Update no keys i different obj /////////////////////////////

		public String test18Setup()
		{
				try
				{
						RelationshipRuntimeTestUtility.installBusObj();
						// This differs from test19Setup only in the first argument, true here and
						// false there; both run methods expect the same outcomes.
						RelationshipRuntimeTestUtility.installRelationship(
								true,
								false,
								BASE_BO_NAME);
				} catch (RelationshipRuntimeUtilityException rrue)
				{
						return "Error at location: 230 -- Test utility service exception encountered: "
							+ rrue.toString();
				} catch (Exception e)
				{
						return "Error at location: 231 -- Unknown exception encountered: " + e.toString();
				}
		
				return "SUCCESS";
		}
		public String test18RunMethod()
		{
				IdlRelationshipServices relMgr = new IdlRelationshipServices();
				BusObj bo;
				String attr1 = "value1";
				String attr2 = "value2";
				String attr3 = "value3";
				String attr4 = "value4";
		
				RelationshipInstance relInst = null;
				StringMessage inst = null;
				int pInstId;
		
				try
				{
						// BO1 has key "value1" and non-key "value2"; BO2, added under the second
						// role, has key "value3" and non-key "value4".
						bo = new BusObj(BASE_BO_NAME);
						bo.set(BASE_KEY_ATTR, attr1);
						bo.set(BASE_NONKEY_ATTR, attr2);
						// The business object is handed to the service as the string form of its
						// content, not as the object.
						inst = bo.getContent().toStringMessage();
						relInst =
							relMgr.IcreateRelationshipInstance(
								BASE_BO_DATA_RELDEF_NAME,
								BASE_ROLE_NAME,
								inst.toString());
						bo = new BusObj(BASE_BO_NAME);
						bo.set(BASE_KEY_ATTR, attr3);
						bo.set(BASE_NONKEY_ATTR, attr4);
						inst = bo.getContent().toStringMessage();
						relInst =
							relMgr.IaddParticipantInstance(
								BASE_BO_DATA_RELDEF_NAME,
								BASE_ROLE_NAME2,
								relInst.instanceId,
								inst.toString());
						// pInstId comes from the add result, which names the same instance the
						// create returned.
						pInstId = relInst.instanceId;
				} catch (Exception e)
				{
						return "Error at location: 232 -- Unknown exception encountered: " + e.toString();
				}
		
				try
				{
						// change BO1 non-key attribute ONLY
						bo = new BusObj(BASE_BO_NAME);
						// The key stays "value1", so this update only replaces the non-key value
						// "value2" with "value4" and must be accepted.
						bo.set(BASE_KEY_ATTR, attr1);
						bo.set(BASE_NONKEY_ATTR, attr4);
						inst = bo.getContent().toStringMessage();
						relInst =
							relMgr.IupdateParticipantInstance(
								BASE_BO_DATA_RELDEF_NAME,
								BASE_ROLE_NAME,
								pInstId,
								inst.toString());
				
						Participant[] parts =
							Relationship.retrieveParticipants(
								BASE_BO_DATA_RELDEF_NAME,
								BASE_ROLE_NAME,
								pInstId);
						// Exactly one participant is expected for this role; parts[0] is read only
						// after that holds.
						if (parts.length != 1)
								return "Error at location: 233 -- Invalid result sets encountered.";
						BusObj retBo = parts[0].getBusObj();
						String str1 = retBo.getString(BASE_KEY_ATTR);
						String str2 = retBo.getString(BASE_NONKEY_ATTR);
						// A null attribute here would throw from equals and be reported at
						// location 235, not 234.
						if (!str1.equals(attr1) || !str2.equals(attr4))
						{
								return "Error at location: 234 -- Invalid result sets encountered.";
						}
				} catch (Exception e)
				{
						return "Error at location: 235 -- Unknown exception encountered: " + e.toString();
				}
		
				try
				{
						// now, change BO2 key ONLY
						bo = new BusObj(BASE_BO_NAME);
						// The key of BO2 changes from "value3" to "value2" while the non-key stays
						// "value4".
						bo.set(BASE_KEY_ATTR, attr2);
						bo.set(BASE_NONKEY_ATTR, attr4);
						inst = bo.getContent().toStringMessage();
						relInst =
							relMgr.IupdateParticipantInstance(
								BASE_BO_DATA_RELDEF_NAME,
								BASE_ROLE_NAME2,
								pInstId,
								inst.toString());
						// A key change must be rejected by returning instance id -1, not by
						// throwing; an exception here fails the test at location 237.
						if (relInst.instanceId != -1)
						{
								return "Error at location: 236 -- Invalid result sets encountered.";
						}
				} catch (Exception e)
				{
						return "Error at location: 237 -- Unknown exception encountered: " + e.toString();
				}
		
				return "SUCCESS";
		}

		public String test18CleanUp()
		{
				try
				{
						RelationshipRuntimeTestUtility.unInstallRelationship();
						RelationshipRuntimeTestUtility.unInstallBusObj();
				} catch (RelationshipRuntimeUtilityException rrue)
				{
						return "Error at location: 238 -- Test utility service exception encountered: "
							+ rrue.toString();
				} catch (Exception e)
				{
						return "Error at location: 239 -- Unknown exception encountered: " + e.toString();
				}
		
				return "SUCCESS";
		}
		///////////////////// Update no keys same obj /////////////////////////////
		
		public String test19Setup()
		{
				try
				{
						RelationshipRuntimeTestUtility.installBusObj();
						RelationshipRuntimeTestUtility.installRelationship(
								false,
								false,
								BASE_BO_NAME);
				} catch (RelationshipRuntimeUtilityException rrue)
				{
						return "Error at location: 240 -- Test utility service exception encountered: "
							+ rrue.toString();
				} catch (Exception e)
				{
						return "Error at location: 241 -- Unknown exception encountered: " + e.toString();
				}
		
				return "SUCCESS";
		}
		public String test19RunMethod()
		{
				IdlRelationshipServices relMgr = new IdlRelationshipServices();
				BusObj bo;
				String attr1 = "value1";
				String attr2 = "value2";
				String attr3 = "value3";
				String attr4 = "value4";
		
				RelationshipInstance relInst = null;
				StringMessage inst = null;
				int pInstId;
		
				try
				{
						// Same data as test18RunMethod: BO1 has key "value1" and non-key "value2",
						// and BO2 has key "value3" and non-key "value4".
						bo = new BusObj(BASE_BO_NAME);
						bo.set(BASE_KEY_ATTR, attr1);
						bo.set(BASE_NONKEY_ATTR, attr2);
						inst = bo.getContent().toStringMessage();
						relInst =
							relMgr.IcreateRelationshipInstance(
								BASE_BO_DATA_RELDEF_NAME,
								BASE_ROLE_NAME,
								inst.toString());
						bo = new BusObj(BASE_BO_NAME);
						bo.set(BASE_KEY_ATTR, attr3);
						bo.set(BASE_NONKEY_ATTR, attr4);
						inst = bo.getContent().toStringMessage();
						relInst =
							relMgr.IaddParticipantInstance(
								BASE_BO_DATA_RELDEF_NAME,
								BASE_ROLE_NAME2,
								relInst.instanceId,
								inst.toString());
						pInstId = relInst.instanceId;
				} catch (Exception e)
				{
						return "Error at location: 242 -- Unknown exception encountered: " + e.toString();
				}
		
				try
				{
						// change BO1 non-key attribute only
						bo = new BusObj(BASE_BO_NAME);
						// The key is unchanged, so the update must succeed and store non-key
						// "value4".
						bo.set(BASE_KEY_ATTR, attr1);
						bo.set(BASE_NONKEY_ATTR, attr4);
						inst = bo.getContent().toStringMessage();
						relInst =
							relMgr.IupdateParticipantInstance(
								BASE_BO_DATA_RELDEF_NAME,
								BASE_ROLE_NAME,
								pInstId,
								inst.toString());
				
						Participant[] parts =
							Relationship.retrieveParticipants(
								BASE_BO_DATA_RELDEF_NAME,
								BASE_ROLE_NAME,
								pInstId);
						if (parts.length != 1)
								return "Error at location: 243 -- Invalid result sets encountered.";
						BusObj retBo = parts[0].getBusObj();
						String str1 = retBo.getString(BASE_KEY_ATTR);
						String str2 = retBo.getString(BASE_NONKEY_ATTR);
						if (!str1.equals(attr1) || !str2.equals(attr4))
						{
								return "Error at location: 244 -- Invalid result sets encountered.";
						}
				} catch (Exception e)
				{
						return "Error at location: 245 -- Unknown exception encountered: " + e.toString();
				}
		
				try
				{
						// change BO2 key only
						bo = new BusObj(BASE_BO_NAME);
						// Changing BO2's key from "value3" to "value2" must return instance id -1,
						// as in test18RunMethod.
						bo.set(BASE_KEY_ATTR, attr2);
						bo.set(BASE_NONKEY_ATTR, attr4);
						inst = bo.getContent().toStringMessage();
						relInst =
							relMgr.IupdateParticipantInstance(
								BASE_BO_DATA_RELDEF_NAME,
								BASE_ROLE_NAME2,
								pInstId,
								inst.toString());
						if (relInst.instanceId != -1)
						{
								return "Error at location: 246 -- Invalid result sets encountered.";
						}
				} catch (Exception e)
				{
						return "Error at location: 247 -- Unknown exception encountered: " + e.toString();
				}
		
				return "SUCCESS";
		}


	/**
	 * Each public method is one harness step of a numbered test, run as Setup, RunMethod, then
	 * CleanUp. A step reports its outcome through the returned text: "SUCCESS", or a message carrying
	 * the location number of the check that failed.
	 */
  /**
   * Cleanup removes the relationship def first and the business object second, the reverse of the
   * setup order, because the def was installed against that business object name.
   */
  public String test19CleanUp()
  {
      // Uninstall/Cleanup by Deleting the sample data object and relationship objects
      try {

          // Remove the relationship def.
          RelationshipRuntimeTestUtility.unInstallRelationship();

          // Remove the base test data object
          RelationshipRuntimeTestUtility.unInstallBusObj();
          
      } catch ( RelationshipRuntimeUtilityException rrue ) {
          // The utility exception is caught ahead of the general one so that its failures carry
          // their own location number.
          return "Error at location: 248 -- " +
                 "Test utility service exception encountered: " +
                 rrue.toString();
      } catch ( Exception e ) {
          return "Error at location: 249 -- " +
                 "Unknown exception encountered: " +
                 e.toString();
      }

      return "SUCCESS";
  }
  
  /**
   * Setup for test 20 installs the business object and then a relationship def against it, with
   * false as the first flag. Test 21 runs the same steps but passes true, so the two tests
   * exercise the same scenario against differently installed defs.
   */
  public String test20Setup()
  {
      // Install and activate a sample data object and a relationship object
      try {
        // InstallBusObj installs and activates the object (aka BO)
        RelationshipRuntimeTestUtility.installBusObj();

        // Install the sample relationship
        RelationshipRuntimeTestUtility.installRelationship(false,false,
                                                           RelationshipRuntimeTestUtility.BASE_BO_NAME);

      } catch ( RelationshipRuntimeUtilityException rrue ) {
          return "Error at location: 250 -- " +
                 "Test utility service exception encountered: " +
                 rrue.toString();
      } catch ( Exception e ) {
          return "Error at location: 251 -- " +
                 "Unknown exception encountered: " +
                 e.toString();
      }
      return "SUCCESS";
  }

  /**
   * Test 20 creates an instance, verifies it, deletes the participant and verifies it is gone. It
   * then reactivates it, verifies it is back, and finally makes two activations that must be
   * rejected. Each step returns on its first failure, so every later step assumes the earlier ones
   * passed.
   */
  public String test20RunMethod()
  {
      IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();

      // Create a single instance of the base data object
      String attrValue1 = "value1";
      String attrValue2 = "value2";
      RelationshipInstance relationshipInstance = null;
      BusObj busObj, result;
      StringMessage sm = null;
      BusObj retValue;
      int instanceId;
      Participant[] retrieveResults;
      String s1, s2, s3, s4;
      try {
          // Create bus obj
          busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
          // The key attribute gets value1 and the non-key attribute gets value2. The last negative
          // check reverses these so the key no longer matches.
          busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
          busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);          
          // sm is the serialized form of this object. It is kept and passed unchanged to the
          // delete and the first two activations, so those calls name the participant by the same
          // data it was created with.
          sm = busObj.getContent().toStringMessage();

          // Create instance of the relationship
          relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(
                                      RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                      RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                      sm.toString());

          // Check for created relationship by retrieving the relationship it
          retrieveResults = Relationship.retrieveParticipants(
                            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                            relationshipInstance.instanceId);



          // A freshly created instance must have exactly one participant. This check also guards
          // the [0] index below.
          if ( retrieveResults.length != 1 ) {
              return "Error at location: 252 -- " +
                     "Invalid result sets encountered.";  
          }

          // Now compare the two bus objs strings (their base values)
          result = retrieveResults[0].getBusObj();
          // The data string the server returned for the created participant is parsed back into a
          // business object. Both sides are then compared attribute by attribute rather than by
          // their serialized text.
          retValue = Relationship.string2BusObj(
                        RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                        RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                        relationshipInstance.participantInstances[0].participantDataObject);
          s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
          s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
          s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
          s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
          // If the key or non-key attribute read from the returned data is null, equals throws
          // here and the catch-all reports location 254 instead of 253.
          if ( !s1.equals(s3) ||
               !s2.equals(s4) ) {
              return "Error at location: 253 -- " +
                     "Invalid result sets encountered.";  
          }

          // This is assigned last in the try. Every catch returns, so Java treats instanceId as
          // definitely assigned in all the steps that follow.
          instanceId = relationshipInstance.instanceId;
      } catch (Exception e) {
          return "Error at location: 254 -- " +
                 "Unknown exception encountered: " +
                 e.toString();
      }
      try {
          // Two-second pause between creating and deleting. An interrupt ends the test with its
          // own location instead of continuing to the delete.
          java.lang.Thread.currentThread().sleep(2000);
      }  catch (InterruptedException e) {
          return "Error at location: 667 -- " +
                 "Unknown exception encountered: " +
                 e.toString();
      }

      // Delete the participant instance
      try {
          // The participant is deleted by the saved instanceId together with the same data string
          // it was created with.
          idlRelationshipServices.IdeleteASpecificParticipantInstance(
                  RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                  RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                  instanceId, sm.toString(), true);

          // Check the participant is gone by retrieving the relationship
          retrieveResults = Relationship.retrieveParticipants(
                            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                            RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);

          // After deletion, retrieveParticipants must report no participant for this instance. The
          // instanceId still stays usable, because the activation below brings the same
          // participant back under it.
          if ( retrieveResults.length != 0 ) {
              return "Error at location: 256 -- " +
                     "Invalid result sets encountered.";  
          }
      } catch (Exception e) {
          return "Error at location: 257 -- " +
                 "Unknown exception encountered: " +
                 e.toString();
      }
      try {
          // A second pause separates the delete from the reactivation.
          java.lang.Thread.currentThread().sleep(2000);
      }  catch (InterruptedException e) {
          return "Error at location: 669 -- " +
                 "Unknown exception encountered: " +
                 e.toString();
      }

      // Activate the participant
      try {
          // Reactivation reuses the saved instanceId and the original data string. One retrieved
          // participant afterwards shows the delete left the participant recoverable rather than
          // discarding it.
          relationshipInstance = idlRelationshipServices.IactivateParticipantInstance(
                                      RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                      RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                      instanceId, sm.toString());

          // Check for activated relationship by retrieving the relationship
          retrieveResults = Relationship.retrieveParticipants(
                            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                            RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);

          if ( retrieveResults.length != 1 ) {
              return "Error at location: 257 -- " +
                     "Invalid result sets encountered.";  
          }
      } catch (Exception e) {
          return "Error at location: 258 -- " +
                 "Unknown exception encountered: " +
                 e.toString();
      }


      // Activate the participant again
      boolean exceptionedOut = false;
      try {
          // A second activation of an already active participant must throw ICwServerException.
          // Any other exception is reported as a test error, not counted as the expected
          // rejection.
          relationshipInstance = idlRelationshipServices.IactivateParticipantInstance(
                                      RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                      RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                      instanceId, sm.toString());

          // Should have failed!
      } catch ( ICwServerException cwe ) {
          exceptionedOut = true;
      } catch ( Exception e ) {
          return "Error at location: 259 -- " +
                 "Unknown exception encountered: " +
                 e.toString();
      }

      // Reaching here without ICwServerException means the server accepted activation of an
      // already active participant.
      if ( exceptionedOut == false ) {
          // Didn't exception out, which is a failure mode!
          return "Error at location: 260 -- " +
                 "A negative test case succeeded when it should have failed";
      }

      // Reset so the outcome of the previous negative check cannot count as a pass for this one.
      exceptionedOut = false;
      try {
          // Try to activate with a bus obj holding different values
          busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
          // The key and non-key values are swapped relative to creation, so the data no longer
          // matches the participant stored under instanceId and activation must be rejected.
          busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue2);
          busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue1);
          sm = busObj.getContent().toStringMessage();

          relationshipInstance = idlRelationshipServices.IactivateParticipantInstance(
                                      RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                      RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                      instanceId, sm.toString());

          // Should have failed!
      } catch ( ICwServerException cwe ) {
          exceptionedOut = true;
      } catch ( Exception e ) {
          return "Error at location: 261 -- " +
                 "Unknown exception encountered: " +
                 e.toString();
      }

      // Reaching here means activation succeeded with data that differs from the stored
      // participant.
      if ( exceptionedOut == false ) {
          // Didn't exception out, which is a failure mode!
          return "Error at location: 262 -- " +
                 "A negative test case succeeded when it should have failed";
      }

      return "SUCCESS";
  }

  /**
   * Same cleanup as test 19: the relationship def goes first, then the business object.
   */
  public String test20CleanUp()
  {
      // Uninstall/Cleanup by Deleting the sample data object and relationship objects
      try {

          // Remove the relationship def.
          RelationshipRuntimeTestUtility.unInstallRelationship();

          // Remove the base test data object
          RelationshipRuntimeTestUtility.unInstallBusObj();
          
      } catch ( RelationshipRuntimeUtilityException rrue ) {
          return "Error at location: 263 -- " +
                 "Test utility service exception encountered: " +
                 rrue.toString();
      } catch ( Exception e ) {
          return "Error at location: 264 -- " +
                 "Unknown exception encountered: " +
                 e.toString();
      }

      return "SUCCESS";
  }


  // [[ Test 21 ]]
  // This test case test the following methods:
  //   IcreateRelationshipInstance
  //   IactivateParticipantInstance
  //   IdeleteASpecificParticipantInstance
  //   
  // The TEST Scenario is as follows:
  //   1. Install and activate a sample BusObj and its relationship def
  //   2. Create a single instance of the base data object
  //   3. Retrieve the relationship and check for it's existence
  //   4. Delete the particpant instance
  //   5. Retrieve the relationship and check for it's non-existence
  //   6. Activate the particpant instance
  //   7. Retrieve the relationship and check for it's existence
  //   8. Attempt to activate it again (should cause an error)
  //   9. Try to activate with a different bus obj (should fail)
  //  10. UnInstall BusObj and RelationshipDef (done in clean-up)
  //

  public String test21Setup()
  {
      // Install and activate a sample data object and a relationship object
      try {
        // InstallBusObj installs and activates the object (aka BO)
        RelationshipRuntimeTestUtility.installBusObj();

        // Install the sample relationship
        RelationshipRuntimeTestUtility.installRelationship(true,false,
                                                  RelationshipRuntimeTestUtility.BASE_BO_NAME);

      } catch ( RelationshipRuntimeUtilityException rrue ) {
          return "Error at location: 265 -- " +
                 "Test utility service exception encountered: " +
                 rrue.toString();
      } catch ( Exception e ) {
          return "Error at location: 266 -- " +
                 "Unknown exception encountered: " +
                 e.toString();
      }
      return "SUCCESS";
  }

  /**
   * Test 21 runs the same steps and checks as test20RunMethod; only the location numbers differ.
   */
  public String test21RunMethod()
  {
      IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();

      // Create a single instance of the base data object
      String attrValue1 = "value1";
      String attrValue2 = "value2";
      RelationshipInstance relationshipInstance = null;
      BusObj busObj, result;
      StringMessage sm = null;
      BusObj retValue;
      int instanceId;
      Participant[] retrieveResults;
      String s1, s2, s3, s4;
      try {
          // Create bus obj
          busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
          busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
          busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);          
          sm = busObj.getContent().toStringMessage();

          // Create instance of the relationship
          relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(
                                      RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                      RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                      sm.toString());

          // Check for created relationship by retrieving the relationship it
          retrieveResults = Relationship.retrieveParticipants(
                            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                            RelationshipRuntimeTestUtility.BASE_ROLE_NAME, 
                            relationshipInstance.instanceId);

          // Exactly one participant is expected, which also makes the [0] index below valid.
          if ( retrieveResults.length != 1 ) {
              return "Error at location: 267 -- " +
                     "Invalid result sets encountered.";  
          }

          // Now compare the two bus objs (their attribute values)
          result = retrieveResults[0].getBusObj();
          // As in test 20, the returned data string is parsed so the key and non-key attributes
          // can be compared individually.
          retValue = Relationship.string2BusObj(
                        RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                        RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                        relationshipInstance.participantInstances[0].participantDataObject);
          s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
          s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
          s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
          s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
          if ( !s1.equals(s3) ||
               !s2.equals(s4) ) {
              return "Error at location: 268 -- " +
                     "Invalid result sets encountered.";  
          }

          // This is set last in the try; since each catch returns, instanceId is definitely
          // assigned for the steps below.
          instanceId = relationshipInstance.instanceId;
      } catch (Exception e) {
          return "Error at location: 269 -- " +
                 "Unknown exception encountered: " +
                 e.toString();
      }
      try {
          java.lang.Thread.currentThread().sleep(2000);
      }  catch (InterruptedException e) {
          return "Error at location: 670 -- " +
                 "Unknown exception encountered: " +
                 e.toString();
      }

      // Delete the participant instance
      try {
          idlRelationshipServices.IdeleteASpecificParticipantInstance(
                      RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                      RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                      instanceId, sm.toString(), true);

          // Check the participant is gone by retrieving the relationship
          retrieveResults = Relationship.retrieveParticipants(
                            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                            RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);

          // Zero participants are expected after the delete, even though the same instanceId is
          // reactivated below.
          if ( retrieveResults.length != 0 ) {
              return "Error at location: 270 -- " +
                     "Invalid result sets encountered.";  
          }
      } catch (Exception e) {
          return "Error at location: 271 -- " +
                 "Unknown exception encountered: " +
                 e.toString();
      }
      try {
          java.lang.Thread.currentThread().sleep(2000);
      }  catch (InterruptedException e) {
          return "Error at location: 671 -- " +
                 "Unknown exception encountered: " +
                 e.toString();
      }

      // Activate the participant
      try {
          relationshipInstance = idlRelationshipServices.IactivateParticipantInstance(
                                      RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                      RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                      instanceId, sm.toString());

          // Check for activated relationship by retrieving the relationship
          retrieveResults = Relationship.retrieveParticipants(
                                    RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                    RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);

          if ( retrieveResults.length != 1 ) {
              return "Error at location: 272 -- " +
                     "Invalid result sets encountered.";  
          }
      } catch (Exception e) {
          return "Error at location: 273 -- " +
                 "Unknown exception encountered: " +
                 e.toString();
      }


      // Activate the participant again
      boolean exceptionedOut = false;
      try {
          relationshipInstance = idlRelationshipServices.IactivateParticipantInstance(
                                      RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                      RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                      instanceId, sm.toString());

          // Should have failed!
      } catch ( ICwServerException cwe ) {
          exceptionedOut = true;
      } catch ( Exception e ) {
          return "Error at location: 274 -- " +
                 "Unknown exception encountered: " +
                 e.toString();
      }

      if ( exceptionedOut == false ) {
          // Didn't exception out, which is a failure mode!
          return "Error at location: 275 -- " +
                 "A negative test case succeeded when it should have failed";
      }

      // Reset so the earlier rejection is not mistaken for this one.
      exceptionedOut = false;
      try {
          // Try to activate with a bus obj holding different values
          busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
          // The swapped values make the key differ from the stored participant, so this activation
          // must fail.
          busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue2);
          busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue1);
          sm = busObj.getContent().toStringMessage();

          relationshipInstance = idlRelationshipServices.IactivateParticipantInstance(
                                      RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                      RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                      instanceId, sm.toString());

          // Should have failed!
      } catch ( ICwServerException cwe ) {
          exceptionedOut = true;
      } catch ( Exception e ) {
          return "Error at location: 276 -- " +
                 "Unknown exception encountered: " +
                 e.toString();
      }

      if ( exceptionedOut == false ) {
          // Didn't exception out, which is a failure mode!
          return "Error at location: 277 -- " +
                 "A negative test case succeeded when it should have failed";
      }
      return "SUCCESS";
  }

  public String test21CleanUp()
  {
      // Uninstall/Cleanup by Deleting the sample data object and relationship objects
      try {

          // Remove the relationship def.
          RelationshipRuntimeTestUtility.unInstallRelationship();

          // Remove the base test data object
          RelationshipRuntimeTestUtility.unInstallBusObj();

      } catch ( RelationshipRuntimeUtilityException rrue ) {
          return "Error at location: 278 -- " +
                 "Test utility service exception encountered: " +
                 rrue.toString();
      } catch ( Exception e ) {
          return "Error at location: 279 -- " +
                 "Unknown exception encountered: " +
                 e.toString();
      }

      return "SUCCESS";
  }


  // [[ Test 22 ]]
  // This test case test the following methods:
  //   IcreateRelationshipInstance
  //   IdeleteASpecificParticipantInstance
  //   IactivateParticipantInstance
  //   
  // The TEST Scenario is as follows:
  //   1. Install a simple data type relationship def
  //   2. Create a single instance with simple string data
  //   3. Retrieve the relationship and check for it's existence
  //   4. Delete the particpant instance
  //   5. Retrieve the relationship and check for it's non-existence
  //   6. Activate the participant instance
  //   7. Retrieve the relationship and check for it's existence
  //   8. Attempt to activate it again (should cause an error)
  //   9. Try to activate with different string data (should fail)
  //  10. UnInstall RelationshipDef (done in clean-up)
  //

  public String test22Setup()
  {
      // Install a relationship object for simple data
      try {
        // Install the sample relationship
        RelationshipRuntimeTestUtility.
              installRelationship(true, false, "CwSimpleDataType");

      } catch ( RelationshipRuntimeUtilityException rrue ) {
          return "Error at location: 280 -- " +
                 "Test utility service exception encountered: " +
                 rrue.toString();
      } catch ( Exception e ) {
          return "Error at location: 281 -- " +
                 "Unknown exception encountered: " +
                 e.toString();
      }
      return "SUCCESS";
  }

  /**
   * Test 22 uses the simple data relationship def, so the participant is a plain string rather
   * than a serialized business object. No business object is installed or removed for this test.
   */
  public String test22RunMethod()
  {
      IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();

      // Create a single instance with simple string data
      String stringData = "string data";
      RelationshipInstance relationshipInstance = null;
      int instanceId;
      Participant[] retrieveResults;
      String s1, s2;
      try {
          // Create instance of the relationship
          relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(
                                      RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                                      RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                      stringData);

          // save away the instance id
          instanceId = relationshipInstance.instanceId;

          // Check for created relationship by retrieving the relationship it
          retrieveResults = Relationship.retrieveParticipants(
                            RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                            RelationshipRuntimeTestUtility.BASE_ROLE_NAME, 
                            relationshipInstance.instanceId);

          // One participant is expected for the new instance; this also guards the [0] index
          // below.
          if ( retrieveResults.length != 1 ) {
              return "Error at location: 282 -- " +
                     "Invalid result sets encountered.";  
          }

          // Now compare the two objs
          s1 = retrieveResults[0].getString();
          // For simple data the stored string is compared directly, with no parsing step.
          s2 = relationshipInstance.participantInstances[0].participantDataObject;
          if ( !s1.equals(s2) ) {
              return "Error at location: 283 -- " +
                     "Invalid result sets encountered.";  
          }

      } catch (Exception e) {
          return "Error at location: 284 -- " +
                 "Unknown exception encountered: " +
                 e.toString();
      }
      try {
          java.lang.Thread.currentThread().sleep(2000);
      }  catch (InterruptedException e) {
          return "Error at location: 672 -- " +
                 "Unknown exception encountered: " +
                 e.toString();
      }

      // Delete the participant instance
      try {
          // The delete names the participant by the saved instanceId and the exact string it was
          // created with.
          idlRelationshipServices.IdeleteASpecificParticipantInstance(
                  RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                  RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                  instanceId, stringData, true);

          // Check the participant is gone by retrieving the relationship
          retrieveResults = Relationship.retrieveParticipants(
                            RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                            RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);

          // Zero participants are expected after the delete, yet the same instanceId is
          // reactivated below.
          if ( retrieveResults.length != 0 ) {
              return "Error at location: 285 -- " +
                     "Invalid result sets encountered.";  
          }
      } catch (Exception e) {
          return "Error at location: 286 -- " +
                 "Unknown exception encountered: " +
                 e.toString();
      }
      try {
          java.lang.Thread.currentThread().sleep(2000);
      }  catch (InterruptedException e) {
          return "Error at location: 673 -- " +
                 "Unknown exception encountered: " +
                 e.toString();
      }

      // Activate the participant
      try {
          // Reactivation with the original string must restore exactly one participant under the
          // same instanceId.
          relationshipInstance = idlRelationshipServices.IactivateParticipantInstance(
                                      RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                                      RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                      instanceId, stringData);

          // Check for activated relationship by retrieving the relationship
          retrieveResults = Relationship.retrieveParticipants(
                                    RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                                    RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);

          if ( retrieveResults.length != 1 ) {
              return "Error at location: 287 -- " +
                     "Invalid result sets encountered.";  
          }
      } catch (Exception e) {
          return "Error at location: 288 -- " +
                 "Unknown exception encountered: " +
                 e.toString();
      }


      // Activate the participant again
      boolean exceptionedOut = false;
      try {
          // Activating an already active participant must raise ICwServerException; any other
          // exception is an error.
          relationshipInstance = idlRelationshipServices.IactivateParticipantInstance(
                                      RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                                      RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                      instanceId, stringData);

          // Should have failed!
      } catch ( ICwServerException cwe ) {
          exceptionedOut = true;
      } catch ( Exception e ) {
          return "Error at location: 289 -- " +
                 "Unknown exception encountered: " +
                 e.toString();
      }

      if ( exceptionedOut == false ) {
          // Didn't exception out, which is a failure mode!
          return "Error at location: 290 -- " +
                 "A negative test case succeeded when it should have failed";
      }

      // Reset so the previous rejection cannot count as a pass here.
      exceptionedOut = false;
      try {
          // Try to activate with different string data
          String stringData2 = "String Data2";
          relationshipInstance = idlRelationshipServices.IactivateParticipantInstance(
                                      RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                                      RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                      instanceId, stringData2);

          // Should have failed!
      } catch ( ICwServerException cwe ) {
          exceptionedOut = true;
      } catch ( Exception e ) {
          return "Error at location: 291 -- " +
                 "Unknown exception encountered: " +
                 e.toString();
      }

      if ( exceptionedOut == false ) {
          // Didn't exception out, which is a failure mode!
          return "Error at location: 292 -- " +
                 "A negative test case succeeded when it should have failed";
      }
      return "SUCCESS";
  }

  /**
   * Only the relationship def is removed, because test22Setup installed no business object.
   */
  public String test22CleanUp()
  {
      // Uninstall/Cleanup by Deleting the sample relationship objects
      try {

          // Remove the relationship def.
          RelationshipRuntimeTestUtility.unInstallRelationship();
          
      } catch ( RelationshipRuntimeUtilityException rrue ) {
          return "Error at location: 293 -- " +
                 "Test utility service exception encountered: " +
                 rrue.toString();
      } catch ( Exception e ) {
          return "Error at location: 294 -- " +
                 "Unknown exception encountered: " +
                 e.toString();
      }

      return "SUCCESS";
  }


	/**
	 * Holds the relationship runtime tests 23 to 26. Each test has a Setup, a RunMethod and a CleanUp
	 * method. None of them throws: each returns exactly "SUCCESS" or a message starting "Error at
	 * location: NNN". Every location number is unique, so keep new ones unique to trace a failure to
	 * one check.
	 */
	/*********************************************/
	/*         Test 23                           */
	/*********************************************/

	/**
	 * Setup
	 * <p>
	 * @return a String specifying either FAILURE or SUCCESS
	 */
	public String test23Setup()
	{
		try 
		{
			/////
			//
			// Install the relationship and initialize the DAO
			//
			/////
			RelationshipRuntimeTestUtility.installRelationship(true, false, "CwSimpleDataType");
		} //end try
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 295 -- Test utility service exception encountered: " + rrue.toString();
		} //end catch RelationshipRuntimeUtilityException
		catch(Exception e)
		{
			return "Error at location: 296 -- Unknown exception encountered: " + e.toString();
		} //end catch Exception
		
		return "SUCCESS";
	} //end method
	
	/**
	 * Run method
	 * <p>
	 * @return a String specifying either FAILTURE or SUCCESS
	 */
	public String test23RunMethod()
	{
		IdlRelationshipServices idlRelationshipServices = null;
		idlRelationshipServices = new IdlRelationshipServices();
		
		String stringData = "string data";
		
		/////
		//
		// Create a RelationshipInstance and retrieve the participant instances to check
		// that they exist.
		// 
		/////
		int instanceId = -1;
		RelationshipInstance relationshipInstance = null;
		Participant[] retrieveResults = null;
		try
		{
			relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, stringData);
			// The id is kept outside the try because every later step addresses the participant by
			// this id. It stays -1 only when the create fails, and in that case the method has
			// already returned.
			instanceId = relationshipInstance.instanceId;
			
			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);
			// A newly created instance must have exactly one participant, in the role it was
			// created with.
			if(retrieveResults.length != 1)
			{
				return "Error at location: 297 -- Invalid result sets encountered.";
			} //end if
			
			//Check data
			String s1 = retrieveResults[0].getString();
			// This reads participantInstances[0] without checking the array length. An empty array
			// throws, and the catch below reports it as location 299. A null s1 is reported there
			// too.
			String s2 = relationshipInstance.participantInstances[0].participantDataObject;
			if(!(s1.equals(s2)))
			{
				return "Error at location: 298 -- Invalid result sets encountered.";				
			} //end if
		} //end try
		catch(Exception e)
		{
			return "Error at location: 299 -- Unknown exception encountered: " + e.toString();
		} //end catch(Exception)
		
		/////
		//
		// Pause briefly.
		//
		/////
		try 
		{
			// Waits 2000 ms between state changes. If the sleep is interrupted, the test fails
			// with its own location code instead of going on with a shorter pause.
			Thread.sleep(2000);
		} //end try
		catch(InterruptedException e)
		{
			return "Error at location: 674 -- Unknown exception encountered: " + e.toString();
		} //end catch(InterruptedException)
		
		/////
		//
		// Invalidate a participant instance explicitly.
		//
		/////
		try
		{
			// The delete, retrieve and activate calls all pass the same stringData used at
			// creation. The participant is identified by this data together with the instance id.
			idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, stringData, true);
			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
			// Passing true to the delete is expected to hide the participant from
			// retrieveParticipants. The row count must drop from 1 to 0, while the instance itself
			// must still be retrievable in the next step.
			if(retrieveResults.length != 0)
			{
				return "Error at location: 300 -- Invalid result sets encountered.";
			} //end if
		}
		catch(Exception e)
		{
			return "Error at location: 301 -- Unknown exception encountered: " + e.toString();
		} //end catch(Exception)
		
		/////
		//
		// Retrieve the current participant instance and check that it is invalid.
		//
		/////
		try
		{
			// The current instance must still come back under the same id after the delete. This
			// shows the participant was marked rather than removed.
			relationshipInstance = idlRelationshipServices.IretrieveCurrentParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, stringData);
			if(relationshipInstance.instanceId != instanceId)
			{
				return "Error at location: 302 -- Invalid result sets encountered.";
			} //end if
			// After the delete, only the lowest bit of logicalState is tested, and it must be set.
			// The other bits are ignored, so a state value with extra bits set still passes.
			if((relationshipInstance.participantInstances[0].logicalState & 1) != 1)
			{
				return "Error at location: 303 -- Invalid result sets encountered.";				
			} //end if
		} //end try
		catch(Exception e)
		{
			return "Error at location: 304 -- Unknown exception encountered: " + e.toString();
		} //end catch(Exception)
		
		/////
		//
		// Pause briefly.
		//
		/////
		try 
		{
			Thread.sleep(2000);
		} //end try
		catch(InterruptedException e)
		{
			return "Error at location: 659 -- Unknown exception encountered: " + e.toString();
		} //end catch(InterruptedException)
		
		/////
		//
		// Validate the participant instance explicitly.
		//
		/////
		try
		{
			relationshipInstance = idlRelationshipServices.IactivateParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, stringData);
			
			//Check participant data
			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
			// After activation the participant must be visible to retrieveParticipants again, so
			// the count returns to exactly 1.
			if(retrieveResults.length != 1)
			{
				return "Error at location: 305 -- Invalid result sets encountered.";
			} //end if			
		}
		catch(Exception e)
		{
			return "Error at location: 306 -- Unknown exception encountered: " + e.toString();
		} //end catch(Exception)
		
		/////
		//
		// Retrieve the current participant instance and check that it is valid.
		//
		/////
		try
		{
			relationshipInstance = idlRelationshipServices.IretrieveCurrentParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, stringData);
			if(relationshipInstance.instanceId != instanceId)
			{
				return "Error at location: 307 -- Invalid result sets encountered.";
			} //end if
			// After activation the lowest bit of logicalState must be clear again. This is the
			// inverse of the check made after the delete, and the two checks together prove the
			// state round trip.
			if((relationshipInstance.participantInstances[0].logicalState & 1) == 1)
			{
				return "Error at location: 308 -- Invalid result sets encountered.";				
			} //end if
		} //end try
		catch(Exception e)
		{
			return "Error at location: 309 -- Unknown exception encountered: " + e.toString();
		} //end catch(Exception)
		
		return "SUCCESS";
	} //end method
	
	/**
	 * Cleanup
	 * <p>
	 * @return a String specifying either FAILTURE or SUCCESS
	 */
	public String test23CleanUp()
	{
		try
		{
			// Removes what test23Setup installed. A failure here is reported with its own location
			// code.
			RelationshipRuntimeTestUtility.unInstallRelationship();
		} //end try
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 310 -- Test utility service exception encountered: " + rrue.toString();
		} //end catch RelationshipRuntimeUtilityException
		catch(Exception e)
		{
			return "Error at location: 311 -- Unknown exception encountered: " + e.toString();
		} //end catch Exception
		return "SUCCESS";
	} //end method
	
	/**********************************************/
	/*        Test 24                             */
	/**********************************************/
	
	/**
	 * Setup
	 * <p>
	 * @return a String specifying either FAILURE or SUCCESS
	 */
	public String test24Setup()
	{
		try 
		{
			/////
			//
			// Reinstall the BO utility and the relationship utility and the
			// relationship.  Note that we do not install a BO role on this
			// relationship.
			//
			/////
			RelationshipRuntimeTestUtility.installBusObj();
			// This differs from test 25's setup only in the first argument, which is true here.
			RelationshipRuntimeTestUtility.installRelationship(true, false, RelationshipRuntimeTestUtility.BASE_BO_NAME);
			
		} //end try
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 312 -- Test utility service exception encountered: " + rrue.toString();
		} //end catch RelationshipRuntimeUtilityException
		catch(Exception e)
		{
			return "Error at location: 313 -- Unknown exception encountered: " + e.toString();
		} //end catch Exception
		
		return "SUCCESS";
	} //end method
	
	/**
	 * Run Method
	 * <p>
	 * @return a String specifying either FAILURE or SUCCESS
	 */
	public String test24RunMethod()
	{
		IdlRelationshipServices idlRelationshipServices = null;
		idlRelationshipServices = new IdlRelationshipServices();
		
		String attrValue1 = "value1";
		String attrValue2 = "value2";
		
		int instanceId = -1;
		RelationshipInstance relationshipInstance = null;
		StringMessage sm = null;
		Participant[] retrieveResults = null;
		try
		{
			/////
			//
			// Create a BusObj and map it into a StringMessage.  Then create a Relationship
			// instance with that data and retrieve the participants.
			// 
			/////
			BusObj busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);
			// The serialized business object becomes the participant data. The same sm.toString()
			// value is reused in every later call so that each call addresses the same
			// participant.
			sm = busObj.getContent().toStringMessage();
			
			relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, sm.toString());
			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);
			if(retrieveResults.length != 1)
			{
				return "Error at location: 314 -- Invalid result sets encountered.";
			} //end if
			
			//Check participant data
			BusObj result = retrieveResults[0].getBusObj();
			// The stored participantDataObject string is turned back into a BusObj. Both the key
			// and non-key attributes must match what retrieveParticipants returned. A null
			// attribute on retValue throws and is reported as location 316.
			BusObj retValue =  Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.participantInstances[0].participantDataObject);
			String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
			String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
			if(!(s1.equals(s3)) || !(s2.equals(s4)))
			{
				return "Error at location: 315 -- Invalid result sets encountered.";				
			} //end if
			// The id is recorded only after the data checks pass. Any earlier failure has already
			// returned, so later steps never see -1.
			instanceId = relationshipInstance.instanceId; //Get id for later
		} //end try
		catch(Exception e)
		{
			return "Error at location: 316 -- Unknown exception encountered: " + e.toString();
		} //end catch(Exception)
		
		/////
		//
		// Pause briefly.
		//
		/////
		try 
		{
			Thread.sleep(2000);
		} //end try
		catch(InterruptedException e)
		{
			return "Error at location: 660 -- Unknown exception encountered: " + e.toString();
		} //end catch(InterruptedException)
		
		/////
		//
		// Invalidate a participant instance explicitly.
		//
		/////
		try
		{
			// The same steps as test 23, but using the business object string as participant data.
			idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, sm.toString(), true);		
			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
			if(retrieveResults.length != 0)
			{
				return "Error at location: 317 -- Invalid result sets encountered.";
			} //end if
		}
		catch(Exception e)
		{
			return "Error at location: 318 -- Unknown exception encountered: " + e.toString();
		} //end catch(Exception)
		
		/////
		//
		// Retrieve the current participant instance and check that it is invalid.
		//
		/////
		try
		{
			relationshipInstance = idlRelationshipServices.IretrieveCurrentParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, sm.toString());
			if(relationshipInstance.instanceId != instanceId)
			{
				return "Error at location: 319 -- Invalid result sets encountered.";
			} //end if
			// The lowest bit of logicalState must be set after the delete, the same check as in
			// test 23.
			if((relationshipInstance.participantInstances[0].logicalState & 1) != 1)
			{
				return "Error at location: 320 -- Invalid result sets encountered.";				
			} //end if
		} //end try
		catch(Exception e)
		{
			return "Error at location: 321 -- Unknown exception encountered: " + e.toString();
		} //end catch(Exception)
		
		/////
		//
		// Pause briefly.
		//
		/////
		try 
		{
			Thread.sleep(2000);
		} //end try
		catch(InterruptedException e)
		{
			return "Error at location: 661 -- Unknown exception encountered: " + e.toString();
		} //end catch(InterruptedException)
		
		/////
		//
		// Validate the participant instance explicitly.
		//
		/////
		try
		{
			relationshipInstance = idlRelationshipServices.IactivateParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, sm.toString());
			
			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
			if(retrieveResults.length != 1)
			{
				return "Error at location: 322 -- Invalid result sets encountered.";
			} //end if
		}
		catch(Exception e)
		{
			return "Error at location: 323 -- Unknown exception encountered: " + e.toString();
		} //end catch(Exception)
		
		/////
		//
		// Retrieve the current participant instance and check that it is valid.
		//
		/////
		try
		{
			relationshipInstance = idlRelationshipServices.IretrieveCurrentParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, sm.toString());
			if(relationshipInstance.instanceId != instanceId)
			{
				return "Error at location: 324 -- Invalid result sets encountered.";
			} //end if
			// The lowest bit must be clear after activation. Here SUCCESS is returned inside the
			// try, so an exception in this block still yields location 326.
			if((relationshipInstance.participantInstances[0].logicalState & 1) == 1)
			{
				return "Error at location: 325 -- Invalid result sets encountered.";
			} //end if
			
			/////
			//
			// If we get through the above, then the test was successful.
			//
			/////
			return "SUCCESS";
		} //end try
		catch(Exception e)
		{
			return "Error at location: 326 -- Unknown exception encountered: " + e.toString();
		} //end catch(Exception)
	} //end method
	
	/**
	 * Cleanup Method
	 * <p>
	 * @return a String specifying either FAILURE or SUCCESS
	 */
	public String test24CleanUp()
	{
		try	
		{
			// The relationship is removed before the business object, the reverse of setup order.
			// If unInstallRelationship throws, unInstallBusObj is skipped.
			RelationshipRuntimeTestUtility.unInstallRelationship();
			RelationshipRuntimeTestUtility.unInstallBusObj();
		} //end try
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 327 -- Test utility service exception encountered: " + rrue.toString();
		} //end catch RelationshipRuntimeUtilityException
		catch(Exception e)
		{
			return "Error at location: 328 -- Unknown exception encountered: " + e.toString();
		} //end catch Exception
		return "SUCCESS";
	} //end method

	/**********************************************/
	/*        Test 25                             */
	/**********************************************/
	
	/**
	 * Setup Method
	 * <p>
	 * @return a String specifying either FAILURE or SUCCESS
	 */
	public String test25Setup()
	{
		try 
		{
			/////
			//
			// Reinstall the BO utility and the relationship utility and the
			// relationship.  Note that we do not install a BO role on this
			// relationship and that we set the master validation to false.
			//
			/////
			RelationshipRuntimeTestUtility.installBusObj();
			// Passing false as the first argument is the only difference from test 24's setup. The
			// run steps that follow repeat test 24 and expect the same results.
			RelationshipRuntimeTestUtility.installRelationship(false, false, RelationshipRuntimeTestUtility.BASE_BO_NAME);
		} //end try
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 329 -- Test utility service exception encountered: " + rrue.toString();
		} //end catch RelationshipRuntimeUtilityException
		catch(Exception e)
		{
			return "Error at location: 330 -- Unknown exception encountered: " + e.toString();
		} //end catch Exception
		return "SUCCESS";
	} //end method
	
	/**
	 * Run Method
	 * <p>
	 * @return a String specifying either FAILURE or SUCCESS
	 */
	public String test25RunMethod()
	{
		IdlRelationshipServices idlRelationshipServices = null;
		idlRelationshipServices = new IdlRelationshipServices();
		
		String attrValue1 = "value1";
		String attrValue2 = "value2";
		
		int instanceId = -1;
		RelationshipInstance relationshipInstance = null;
		StringMessage sm = null;
		Participant[] retrieveResults = null;
		try
		{
			/////
			//
			// Create a BusObj and map it into a StringMessage.  Then create a Relationship
			// participant instance with that string message and retrieve
			// the participants.
			// 
			/////
			BusObj busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);
			sm = busObj.getContent().toStringMessage();
			
			relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, sm.toString());
			
			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);
			if(retrieveResults.length != 1)
			{
				return "Error at location: 331 -- Invalid result sets encountered.";
			} //end if
			
			//Check participant data
			BusObj result = retrieveResults[0].getBusObj();
			BusObj retValue =  Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.participantInstances[0].participantDataObject);
			String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
			String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
			if(!(s1.equals(s3)) || !(s2.equals(s4)))
			{
				return "Error at location: 332 -- Invalid result sets encountered.";				
			} //end if
			instanceId = relationshipInstance.instanceId; //Get id for later
		} //end try
		catch(Exception e)
		{
			return "Error at location: 333 -- Unknown exception encountered: " + e.toString();
		} //end catch(Exception)
	
		/////
		//
		// Pause briefly.
		//
		/////
		try 
		{
			Thread.sleep(2000);
		} //end try
		catch(InterruptedException e)
		{
			return "Error at location: 662 -- Unknown exception encountered: " + e.toString();
		} //end catch(InterruptedException)
	
		/////
		//
		// Invalidate a participant instance explicitly.
		//
		/////
		try
		{
			idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, sm.toString(), true);
			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
			if(retrieveResults.length != 0)
			{
				return "Error at location: 334 -- Invalid result sets encountered.";
			} //end if
		}
		catch(Exception e)
		{
			return "Error at location: 335 -- Unknown exception encountered: " + e.toString();
		} //end catch(Exception)
	
		/////
		//
		// Retrieve the current participant instance and check that it is invalid.
		//
		/////
		try
		{
			relationshipInstance = idlRelationshipServices.IretrieveCurrentParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, sm.toString());
			if(relationshipInstance.instanceId != instanceId)
			{
				return "Error at location: 336 -- Invalid result sets encountered.";
			} //end if
			// With the first setup argument false, the delete is still expected to set the lowest
			// bit of logicalState.
			if((relationshipInstance.participantInstances[0].logicalState & 1) != 1)
			{
				return "Error at location: 337 -- Invalid result sets encountered.";				
			} //end if
		} //end try
		catch(Exception e)
		{
			return "Error at location: 338 -- Unknown exception encountered: " + e.toString();
		} //end catch(Exception)
	
		/////
		//
		// Pause briefly.
		//
		/////
		try 
		{
			Thread.sleep(2000);
		} //end try
		catch(InterruptedException e)
		{
			return "Error at location: 663 -- Unknown exception encountered: " + e.toString();
		} //end catch(InterruptedException)
	
		/////
		//
		// Validate the participant instance explicitly.
		//
		/////
		try
		{
			relationshipInstance = idlRelationshipServices.IactivateParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, sm.toString());
			
			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
			if(retrieveResults.length != 1)
			{
				return "Error at location: 339 -- Invalid result sets encountered.";
			} //end if
		}
		catch(Exception e)
		{
			return "Error at location: 340 -- Unknown exception encountered: " + e.toString();
		} //end catch(Exception)
	
		/////
		//
		// Retrieve the current participant instance and check that it is valid.
		//
		/////
		try
		{
			relationshipInstance = idlRelationshipServices.IretrieveCurrentParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, sm.toString());
			if(relationshipInstance.instanceId != instanceId)
			{
				return "Error at location: 341 -- Invalid result sets encountered.";
			} //end if
			// Activation is still expected to clear the lowest bit under this setup.
			if((relationshipInstance.participantInstances[0].logicalState & 1) == 1)
			{
				return "Error at location: 342 -- Invalid result sets encountered.";
			} //end if
			
			/////
			//
			// If we get through the above, then the test was successful.
			//
			/////
			return "SUCCESS";
		} //end try			
		catch(Exception e)
		{
			return "Error at location: 343 -- Unknown exception encountered: " + e.toString();
		} //end catch(Exception)
	} //end method
	
	/**
	 * Cleanup Method
	 * <p>
	 * @return a String specifying either FAILURE or SUCCESS
	 */
	public String test25CleanUp()
	{
		try	
		{
			// Same teardown order as test 24: the relationship first, then the business object.
			RelationshipRuntimeTestUtility.unInstallRelationship();
			RelationshipRuntimeTestUtility.unInstallBusObj();
		} //end try
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 345 -- Test utility service exception encountered: " + rrue.toString();
		} //end catch RelationshipRuntimeUtilityException
		catch(Exception e)
		{
			return "Error at location: 346 -- Unknown exception encountered: " + e.toString();
		} //end catch Exception
		return "SUCCESS";
	} //end method

	/**********************************************/
	/*        Test 26                             */
	/**********************************************/
	
	/**
	 * Setup Method
	 * <p>
	 * @return a String specifying either FAILURE or SUCCESS
	 */
	public String test26Setup()
	{
		try 
		{
			/////
			//
			// Reinstall the BO utility and the relationship utility and the
			// relationship.  Note that we do not install a BO role on this
			// relationship and that we set the master validation to false.
			//
			/////
			RelationshipRuntimeTestUtility.installBusObj();
			// This setup is identical to test 25's, with the first argument false.
			RelationshipRuntimeTestUtility.installRelationship(false, false, RelationshipRuntimeTestUtility.BASE_BO_NAME);
		} //end try
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 347 -- Test utility service exception encountered: " + rrue.toString();
		} //end catch RelationshipRuntimeUtilityException
		catch(Exception e)
		{
			return "Error at location: 348 -- Unknown exception encountered: " + e.toString();
		} //end catch Exception
		return "SUCCESS";
	} //end method


	/**
	 * Each test is split into Setup, RunMethod and CleanUp steps that report through their return
	 * value: "SUCCESS" or an "Error at location: N" text, where N is different for every check.
	 * Exceptions are caught inside each step and turned into that text, never thrown.
	 */
	/**
	 * Runs a participant through its full life cycle: create it, check it, delete it with the flag
	 * set to true, find it among the deactivated instances, activate it again, then expect the
	 * deactivated lookup to fail.
	 */
	public String test26RunMethod()
	{
		IdlRelationshipServices irs = new IdlRelationshipServices();
		String baseKeyValue = "value1";
		String baseNonKeyValue = "value2";
		RelationshipInstance ri = null;
		RelationshipInstance[] ria = null;
		StringMessage sm = null;
		Participant[] pa;
		int instanceId;
		try
		{
			BusObj bo = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			bo.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, baseKeyValue);
			bo.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, baseNonKeyValue);
			// The same serialized content is passed again to the delete and activate calls further
			// down, so those calls name the very participant created here.
			sm = bo.getContent().toStringMessage();
			ri = irs.IcreateRelationshipInstance(
				RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
				sm.toString());
			pa = Relationship.retrieveParticipants(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					ri.instanceId);
			if (pa.length != 1)
				return ("Error at location: 349 -- Invalid result sets encountered.");
			BusObj bo2 = pa[0].getBusObj();
			// bo3 is rebuilt from the data string the create call returned, while bo2 comes from
			// the stored participant. Comparing their key and non-key values checks that the data
			// survives a round trip through storage.
			BusObj bo3 = Relationship.string2BusObj(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					ri.participantInstances[0].participantDataObject);		
				String s1 = bo3.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
				String s2 = bo3.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
				String s3 = bo2.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
				String s4 = bo2.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
				
			// A null s1 or s2 throws here and is reported as location 351, not 350.
			if (!s1.equals(s3) || !s2.equals(s4))
				return ("Error at location: 350 -- Invalid result sets encountered.");
			instanceId = ri.instanceId;
		}
		catch(Exception e)
		{
			// Every catch in the first block returns, so instanceId is definitely assigned when
			// the later blocks use it. A catch that falls through would stop this from compiling.
			return ("Error at location: 351 -- Unknown exception encountered: " + e.toString());
		}
		//sleep for 2 secs
		try
		{
			Thread.sleep(2000);
		}
		catch(InterruptedException e)
		{
			// Thread.sleep counts in milliseconds. An interrupt ends the test under its own
			// location code instead of skipping the pause.
			return ("Error at location: 664 -- Unknown exception encountered: " + e.toString());		
		}
		try
		{
			// With the flag set to true, the test expects the participant to vanish from
			// retrieveParticipants but still be reachable as a deactivated instance below.
			irs.IdeleteASpecificParticipantInstance(
				RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
				instanceId,
				sm.toString(),
				true);
			pa = Relationship.retrieveParticipants(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					instanceId);
			if (pa.length != 0)
				return ("Error at location: 352 -- Invalid result sets encountered.");
		}
		catch(Exception e)
		{
			return ("Error at location: 353 -- Unknown exception encountered: " + e.toString());
		}
		try
		{
			ria = irs.IretrieveDeactivatedParticipantInstance(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME);
			// An empty result array throws ArrayIndexOutOfBoundsException here, which is reported
			// as location 356, not 354.
			if (ria[0].instanceId != instanceId)
				return ("Error at location: 354 -- Invalid result sets encountered.");
			// Only the lowest bit of logicalState is checked. A value of 3 passes, 2 fails.
			if (!((ria[0].participantInstances[0].logicalState & 1) == 1))
				return ("Error at location: 355 -- Invalid result sets encountered.");
		}
		catch(Exception e)
		{
			return ("Error at location: 356 -- Unknown exception encountered: " + e.toString());
		}
		//sleep for 2 more secs
		try
		{
			Thread.sleep(2000);
		}
		catch(InterruptedException e)
		{
			return ("Error at location: 675 -- Unknown exception encountered: " + e.toString());		
		}
		try
		{
			ri = irs.IactivateParticipantInstance(
				RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
				instanceId,
				sm.toString());
			pa = Relationship.retrieveParticipants(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					instanceId);
			if (pa.length != 1)
				return ("Error at location: 357 -- Invalid result sets encountered.");
		}
		catch(Exception e)
		{
			return ("Error at location: 358 -- Unknown exception encountered: " + e.toString());
		}
		// This is the negative case. Only an ICwServerException counts as the expected failure.
		// Any other exception returns 359, and a normal return returns 360.
		boolean exceptionedOut = false;
		try
		{
			ria = irs.IretrieveDeactivatedParticipantInstance(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME);
		}
		catch(ICwServerException cwe)
		{
			exceptionedOut = true;
		}
		catch(Exception e)
		{
			return ("Error at location: 359 -- Unknown exception encountered: " + e.toString());
		}
		if (!exceptionedOut)
			return "Error at location: 360 -- A negative test case succeeded when it should have failed";
		return ("SUCCESS");
	}
	
	public String test26CleanUp()
	{
		// The relationship is removed before the business object. This is the reverse of the
		// install order, because the relationship was installed against BASE_BO_NAME.
		try
		{
			RelationshipRuntimeTestUtility.unInstallRelationship();
			RelationshipRuntimeTestUtility.unInstallBusObj();
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return ("Error at location: 361 -- Test utility service exception encountered: " + rrue.toString());
		}
		catch (Exception e1)
		{
			return ("Error at location: 362 -- Unknown exception encountered: " + e1.toString());
		}
		return ("SUCCESS");		
	}
	
	/**
	 * The business object has to exist before installRelationship is called with its name.
	 */
	public String test27Setup()
	{
		try
		{
			RelationshipRuntimeTestUtility.installBusObj();
			RelationshipRuntimeTestUtility.installRelationship(
				true,
				false,
				RelationshipRuntimeTestUtility.BASE_BO_NAME);
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return ("Error at location: 363 -- Test utility service exception encountered: " + rrue.toString());
		}
		catch(Exception e1)
		{
			return ("Error at location: 364 -- Unknown exception encountered: " + e1.toString());			
		}
		return ("SUCCESS");	
	}
	
	/**
	 * Same sequence as test26RunMethod, with its own location codes, so a failure can be traced to
	 * this test alone.
	 */
	public String test27RunMethod()
	{
		IdlRelationshipServices irs = new IdlRelationshipServices();
		String baseKeyValue = "value1";
		String baseNonKeyValue = "value2";
		RelationshipInstance ri = null;
		RelationshipInstance[] ria = null;
		StringMessage sm = null;
		Participant[] pa;
		int instanceId;
		try
		{
			BusObj bo = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			bo.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, baseKeyValue);
			bo.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, baseNonKeyValue);
			sm = bo.getContent().toStringMessage();
			ri = irs.IcreateRelationshipInstance(
				RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
				sm.toString());
			pa = Relationship.retrieveParticipants(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					ri.instanceId);
			if (pa.length != 1)
				return ("Error at location: 365 -- Invalid result sets encountered.");
			BusObj bo2 = pa[0].getBusObj();
			BusObj bo3 = Relationship.string2BusObj(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					ri.participantInstances[0].participantDataObject);		
				String s1 = bo3.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
				String s2 = bo3.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
				String s3 = bo2.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
				String s4 = bo2.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);				
			if (!s1.equals(s3) || !s2.equals(s4))
				return ("Error at location: 366 -- Invalid result sets encountered.");
			instanceId = ri.instanceId;
		}
		catch(Exception e)
		{
			return ("Error at location: 367 -- Unknown exception encountered: " + e.toString());
		}
		//sleep for 2 secs
		try
		{
			Thread.sleep(2000);
		}
		catch(InterruptedException e)
		{
			return ("Error at location: 676 -- Unknown exception encountered: " + e.toString());		
		}
		try
		{
			irs.IdeleteASpecificParticipantInstance(
				RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
				instanceId,
				sm.toString(),
				true);
			pa = Relationship.retrieveParticipants(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					instanceId);
			if (pa.length != 0)
				return ("Error at location: 368 -- Invalid result sets encountered.");
		}
		catch(Exception e)
		{
			return ("Error at location: 369 -- Unknown exception encountered: " + e.toString());
		}
		try
		{
			ria = irs.IretrieveDeactivatedParticipantInstance(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME);
			if (ria[0].instanceId != instanceId)
				return ("Error at location: 370 -- Invalid result sets encountered.");
			if (!((ria[0].participantInstances[0].logicalState & 1) == 1))
				return ("Error at location: 371 -- Invalid result sets encountered.");
		}
		catch(Exception e)
		{
			return ("Error at location: 372 -- Unknown exception encountered: " + e.toString());
		}
		//sleep for 2 more secs
		try
		{
			Thread.sleep(2000);
		}
		catch(InterruptedException e)
		{
			return ("Error at location: 677 -- Unknown exception encountered: " + e.toString());		
		}
		try
		{
			ri = irs.IactivateParticipantInstance(
				RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
				instanceId,
				sm.toString());
			pa = Relationship.retrieveParticipants(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					instanceId);
			if (pa.length != 1)
				return ("Error at location: 373 -- Invalid result sets encountered.");
		}
		catch(Exception e)
		{
			return ("Error at location: 374 -- Unknown exception encountered: " + e.toString());
		}
		boolean exceptionedOut = false;
		try
		{
			ria = irs.IretrieveDeactivatedParticipantInstance(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME);
		}
		catch(ICwServerException cwe)
		{
			exceptionedOut = true;
		}
		catch(Exception e)
		{
			return ("Error at location: 375 -- Unknown exception encountered: " + e.toString());
		}
		if (!exceptionedOut)
			return "Error at location: 376 -- A negative test case succeeded when it should have failed";
		return ("SUCCESS");
	}
	
	public String test27CleanUp()
	{
		try
		{
			RelationshipRuntimeTestUtility.unInstallRelationship();
			RelationshipRuntimeTestUtility.unInstallBusObj();
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return ("Error at location: 377 -- Test utility service exception encountered: " + rrue.toString());
		}
		catch(Exception e1)
		{
			return ("Error at location: 378 -- Unknown exception encountered: " + e1.toString());			
		}
		return ("SUCCESS");	
	}
	
	/**
	 * Installs the relationship over "CwSimpleDataType" without any business object. That is why
	 * test28CleanUp removes only the relationship.
	 */
	public String test28Setup()
	{
		try
		{
			RelationshipRuntimeTestUtility.installRelationship(
					true,
					false,
					"CwSimpleDataType");
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return ("Error at location: 379 -- Test utility service exception encountered: " + rrue.toString());
		}
		catch(Exception e1)
		{
			return ("Error at location: 380 -- Unknown exception encountered: " + e1.toString());			
		}
		return ("SUCCESS");	
	}
	
	/**
	 * Same life cycle as test26RunMethod, but the participant data is a plain string rather than a
	 * serialized business object.
	 */
	public String test28RunMethod()
	{
		IdlRelationshipServices irs = new IdlRelationshipServices();
		String stringData = "string data";
		RelationshipInstance ri = null;
		RelationshipInstance[] ria = null;
		Participant[] pa;
		int instanceId;
		try
		{
			ri = irs.IcreateRelationshipInstance(
				RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
				stringData);
			// instanceId is taken right after creation, before the checks. The catch below returns
			// on any failure, so later blocks still only run with it assigned.
			instanceId = ri.instanceId;
			pa = Relationship.retrieveParticipants(
					RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					ri.instanceId);
			if (pa.length != 1)
				return ("Error at location: 381 -- Invalid result sets encountered.");
			// For simple data the stored participant string must equal the data string returned by
			// the create call.
			String s4 = pa[0].getString();
			String s5 = ri.participantInstances[0].participantDataObject;
			if (!s4.equals(s5))
				return ("Error at location: 382 -- Invalid result sets encountered.");
		}
		catch(Exception e)
		{
			return ("Error at location: 383 -- Unknown exception encountered: " + e.toString());
		}
		//sleep for 2 secs
		try
		{
			Thread.sleep(2000);
		}
		catch(InterruptedException e)
		{
			return ("Error at location: 678 -- Unknown exception encountered: " + e.toString());		
		}
		try
		{
			// stringData is passed unchanged so the delete call names the same participant that
			// was created.
			irs.IdeleteASpecificParticipantInstance(
				RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
				instanceId,
				stringData,
				true);
			pa = Relationship.retrieveParticipants(
					RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					instanceId);
			if (pa.length != 0)
				return ("Error at location: 384 -- Invalid result sets encountered.");
		}
		catch(Exception e)
		{
			return ("Error at location: 385 -- Unknown exception encountered: " + e.toString());
		}
		try
		{
			ria = irs.IretrieveDeactivatedParticipantInstance(
					RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME);
			if (ria[0].instanceId != instanceId)
				return ("Error at location: 386 -- Invalid result sets encountered.");
			if (!((ria[0].participantInstances[0].logicalState & 1) == 1))
				return ("Error at location: 387 -- Invalid result sets encountered.");
		}
		catch(Exception e)
		{
			return ("Error at location: 388 -- Unknown exception encountered: " + e.toString());
		}
		//sleep for 2 more secs
		try
		{
			Thread.sleep(2000);
		}
		catch(InterruptedException e)
		{
			return ("Error at location: 679 -- Unknown exception encountered: " + e.toString());		
		}
		try
		{
			// After the prior deletion, activation is expected to bring retrieveParticipants back
			// to exactly one result.
			ri = irs.IactivateParticipantInstance(
				RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
				instanceId,
				stringData);
			pa = Relationship.retrieveParticipants(
					RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					instanceId);
			if (pa.length != 1)
				return ("Error at location: 389 -- Invalid result sets encountered.");
		}
		catch(Exception e)
		{
			return ("Error at location: 390 -- Unknown exception encountered: " + e.toString());
		}
		// Once the only deactivated participant has been activated again, the deactivated lookup
		// must throw ICwServerException for this test to pass.
		boolean exceptionedOut = false;
		try
		{
			ria = irs.IretrieveDeactivatedParticipantInstance(
					RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME);
		}
		catch(ICwServerException cwe)
		{
			exceptionedOut = true;
		}
		catch(Exception e)
		{
			return ("Error at location: 391 -- Unknown exception encountered: " + e.toString());
		}
		if (!exceptionedOut)
			return "Error at location: 392 -- A negative test case succeeded when it should have failed";
		return ("SUCCESS");
	}
	
	public String test28CleanUp()
	{
		try
		{
			RelationshipRuntimeTestUtility.unInstallRelationship();
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return ("Error at location: 393 -- Test utility service exception encountered: " + rrue.toString());
		}
		catch(Exception e1)
		{
			return ("Error at location: 394 -- Unknown exception encountered: " + e1.toString());			
		}
		return ("SUCCESS");	
	}
	
	/**
	 * Installs the same "CwSimpleDataType" relationship as test28Setup. That only works if
	 * test28CleanUp has already removed it.
	 */
	public String test29Setup()
	{
		try
		{
			RelationshipRuntimeTestUtility.installRelationship(
					true,
					false,
					"CwSimpleDataType");
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return ("Error at location: 395 -- Test utility service exception encountered: " + rrue.toString());
		}
		catch(Exception e1)
		{
			return ("Error at location: 396 -- Unknown exception encountered: " + e1.toString());			
		}
		return ("SUCCESS");	
	}


	/**
	 * This class performs tests on the generated 
	 * RelationshipInstance and Participant objects.
	 *
	 */
    // TEST # 29
    public String test29RunMethod() {
        // The IDL relationship services under test
        IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
        // Declare a string data object
        String stringData = "string data";
        // Initialize a RelationshipInstance object
        RelationshipInstance relationshipInstance = null;
        // Initialize a RelationshipInstance[] collection
        RelationshipInstance [] relationshipInstanceArray = null;         
        // Declare a variable to hold the instanceId
        int instanceId;
        // Declare a collection of Participant objects
        Participant [] retrieveResults;
        
        // Step #1
        // Create a relationship Instance
        try{
            // Step 1 creates one instance holding the plain string as its participant data. Each
            // catch in this method returns, so instanceId is always assigned before Steps 2 and 3
            // use it. If any catch stopped returning, those later uses would no longer compile.
            relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance
                    (RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                     RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
		     stringData);
            // Remember the identifier
            instanceId = relationshipInstance.instanceId;
            // Retrieve the participant 
            retrieveResults = Relationship.retrieveParticipants
                (RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
		 RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
		 relationshipInstance.instanceId);
            // Check to insure that only 1 row was returned
            if(retrieveResults.length != 1)
                return "Error at location: 397 -- Invalid result sets encountered.";
            // Check to insure that the data in the result set is the same
            // as the one used in the relationship instance
            String returnedBusObjString2 = retrieveResults[0].getString();
            // This is the data as the create call reported it, while retrieveResults[0] is what
            // the store returns for the same instance. If the participant array is empty, this
            // line throws, and the failure is reported as location 399 rather than 398.
            String returnedBusObjString1 = relationshipInstance.
                participantInstances[0].participantDataObject;
            // Perform the comparison
            if(!(returnedBusObjString2.equals(returnedBusObjString1)))
                return "Error at location: 398 -- Invalid result sets encountered.";
        } // end try block
        catch(Exception e){
            return "Error at location: 399 -- Unknown exception encountered: " +
                              e.toString();
        }
        
        // Step #2
        // Retrieve the Participant object using its value
        try{
            // The lookup uses the same string the instance was created with, so at least one
            // instance must come back. Only element [0] is checked. An empty array throws here and
            // is reported as location 401.
            relationshipInstanceArray = idlRelationshipServices.IretrieveParticipantInstanceByValue
                (RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, 
                 RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                 stringData);
            // Check to insure that the right instanceId was returned
            if(relationshipInstanceArray[0].instanceId != instanceId)
                return "Error at location: 399 -- Invalid result sets encountered.";
            // Check to insure that the data in the result set is the same
            // as the one used in the creation of the relationship Instance
            String returnedBusObjString2 = relationshipInstanceArray[0].
                participantInstances[0].participantDataObject;
            // The comparison is against the original literal, not the Step 1 result, so a value
            // that changes on the way in and out of the store fails here.
            if(!(stringData.equals(returnedBusObjString2)))
                return "Error at location: 400 -- Invalid result sets encountered.";
        } // end try block
        catch(Exception e){
            return "Error at location: 401 -- Unknown exception encountered: " +
                              e.toString();
        }
        
        // Step #3
        // Delete the Particpant Instance
        try{
            // Do the delete
            idlRelationshipServices.IdeleteASpecificParticipantInstance
                (RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, 
                 RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, stringData, true);
            // Perform a retreive to determine if the delete was successful
            retrieveResults = Relationship.retrieveParticipants
                (RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, 
                 RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
            // Check to insure that no participants were returned
            if(retrieveResults.length != 0)
                return "Error at location: 402 -- Invalid result sets encountered.";
        } // end try block
        catch(Exception e){
            return "Error at location: 403 -- Unknown exception encountered: " +
                              e.toString();
        }
        
        // Housekeeping
        // Perform a retrieve on a non-existing participant value.  This will
        // be a negative test.
        boolean exceptionedOut = false;
        // This negative check only makes sense after the Step 3 delete. Run earlier, the lookup
        // would find the instance and the test would fail at location 405.
        try{
            // Returning normally counts as failure at location 405, even if the returned array is
            // empty. Only an ICwServerException counts as the expected outcome.
            relationshipInstanceArray = idlRelationshipServices.IretrieveParticipantInstanceByValue
                (RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, 
                 RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                 stringData);
        } // end try block
        catch(ICwServerException cwe){
            // Any other exception type is not accepted as the expected failure; it falls to the
            // next catch and is reported as location 404.
            exceptionedOut = true;
        } // end catch block for ICwServerException
        catch(Exception e){
            return "Error at location: 404 -- Unknown exception encountered: " +
                              e.toString();
        } // end catch block for all exceptions
        // If no exception was encountered, this should be erred
        if(!exceptionedOut)
                return "Error at location: 405 -- A negative test case succeeded when it should have failed";
        // This is reached only when all three steps pass and the lookup of the deleted value has
        // thrown ICwServerException.
        return "SUCCESS";
    } // end test29RunMethod


    // TEST # 29
    public String test29CleanUp() {
        // Remove the relationship
        try{
            // Only the relationship is removed here. test30CleanUp and test31CleanUp also remove
            // the bus object.
            RelationshipRuntimeTestUtility.unInstallRelationship();
            return "SUCCESS";
        } // end try block
        catch(RelationshipRuntimeUtilityException rrue){
            // Utility failures get their own location code because this catch sits ahead of the
            // general Exception catch.
            return "Error at location: 406 -- Test utility service exception encountered: " +
                              rrue.toString();
        } // end catch block for RelationshipRuntimeUtilityException
        catch(Exception e){
            return "Error at location: 407 -- Unknown exception encountered: " +
                              e.toString();
        } // end catch block for all exceptions
    } // end test29CleanUp


    // TEST # 30
    public String test30Setup() {
        // Install the objects required for this test
        try{
            // The bus object is installed first, and the relationship installed next is given its
            // name through BASE_BO_NAME. test30CleanUp removes them in the reverse order.
            RelationshipRuntimeTestUtility.installBusObj();
            // Only the first flag differs from test31Setup.
            RelationshipRuntimeTestUtility.installRelationship
                (true, false, RelationshipRuntimeTestUtility.BASE_BO_NAME);
            return "SUCCESS";
        } // end try block
        catch(RelationshipRuntimeUtilityException rrue){
            return "Error at location: 408 -- Test utility service exception encountered: " +
                              rrue.toString();
        } // end catch block for RelationshipRuntimeUtilityException
        catch(Exception e){
            return "Error at location: 409 -- Unknown exception encountered: " +
                              e.toString();
        } // end catch block for all exceptions
    } // end test30Setup


    // TEST # 30
    public String test30RunMethod() {
        // The IDL relationship services under test
        IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
        // Declare and initialize a simple string
        String value1 = "value1";
        String value2 = "value2";
        // Initialize a RelationshipInstance object
        RelationshipInstance relationshipInstance = null;
        // Initialize a RelationshipInstance[] collection
        RelationshipInstance [] relationshipInstanceArray = null;         
        // Declare a collection of Participant objects
        Participant [] retrieveResults;
        // Declare a variable to hold the instanceId
        int instanceId;
        // Declare a string message to hold the busobj string
        StringMessage busobjStringMessage = null;
        // Declare a busobj to hold the results of the retreive
        BusObj retrievedBusObj;
        
        // Step #1
        // Create a relationship Instance
        try{
            // The participant is a bus object with one key and one non-key attribute. It is built
            // from the two literal values above.
            BusObj bo = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
            bo.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, value1);
            bo.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, value2);
            // This serialized form is the participant data passed to create. The same string is
            // reused for the lookup, the delete and the negative check, so all four calls name the
            // same participant.
            busobjStringMessage = bo.getContent().toStringMessage();
            relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance
                (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, 
                 RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                 busobjStringMessage.toString());
            // Retrieve the participant 
            retrieveResults = Relationship.retrieveParticipants
                (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, 
                 RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                 relationshipInstance.instanceId);
            // Check to insure that only 1 row was returned
            if(retrieveResults.length != 1)
                return "Error at location: 410 -- Invalid result sets encountered.";
            // Ensure that the BusObj retrieved is the same as the one created
            retrievedBusObj = retrieveResults[0].getBusObj();
            // The data string stored with the create result is turned back into a BusObj so it can
            // be compared attribute by attribute. The raw string is never compared.
            BusObj convertedBusObj = Relationship.string2BusObj
                (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, 
                 RelationshipRuntimeTestUtility.BASE_ROLE_NAME, 
                 relationshipInstance.participantInstances[0].participantDataObject);
            // Check to insure that the busobj in the result set is the same
            // as the one used in the creation of the relationship instance
            String returnedBusObjString1 = convertedBusObj.getString
                (RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
            // If getString returns null for an attribute, the equals call below throws. That
            // failure is reported as location 412, not 411.
            String returnedBusObjString2 = convertedBusObj.getString
                (RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
            String returnedBusObjString3 = retrievedBusObj.getString
                (RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
            String returnedBusObjString4 = retrievedBusObj.getString
                (RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
            // Perform the comparison
            if(!(returnedBusObjString1.equals(returnedBusObjString3)) ||
               !(returnedBusObjString2.equals(returnedBusObjString4)))
                return "Error at location: 411 -- Invalid result sets encountered.";
            // Remember the identifier
            instanceId = relationshipInstance.instanceId;
        } // end try block
        catch(Exception e){
            // instanceId and retrievedBusObj are assigned only inside this try block. Because this
            // catch returns, Step 2 may read both.
            return "Error at location: 412 -- Unknown exception encountered: " +
                              e.toString();
        }
        
        // Step #2
        // Retreive the Particpant Instance by value
        try{
            // The lookup is by the serialized bus object, so the store must match on the same
            // string that was passed to create.
            relationshipInstanceArray = idlRelationshipServices.IretrieveParticipantInstanceByValue
                (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, 
                 RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                 busobjStringMessage.toString());
            // Check to insure that the right instanceId was returned
            if(relationshipInstanceArray[0].instanceId != instanceId)
                return "Error at location: 413 -- Invalid result sets encountered.";
            // Ensure that the BusObj retrieved is the same as the one created
            BusObj convertedBusObj = Relationship.string2BusObj
                (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, 
                 RelationshipRuntimeTestUtility.BASE_ROLE_NAME, 
                 relationshipInstanceArray[0].participantInstances[0].participantDataObject);
            // Check to insure that the BusObj in the result set is the same
            // as the one used in the relationship instance
            String returnedBusObjString1 = convertedBusObj.getString
                (RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
            String returnedBusObjString2 = convertedBusObj.getString
                (RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
            // retrievedBusObj is still the participant read in Step 1. Step 2 checks the lookup
            // result against it, not against bo.
            String returnedBusObjString3 = retrievedBusObj.getString
                (RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
            String returnedBusObjString4 = retrievedBusObj.getString
                (RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
            // Perform the comparison
            if(!(returnedBusObjString1.equals(returnedBusObjString3)) ||
               !(returnedBusObjString2.equals(returnedBusObjString4)))
                return "Error at location: 414 -- Invalid result sets encountered.";
        } // end try block
        catch(Exception e){
            return "Error at location: 415 -- Unknown exception encountered: " +
                              e.toString();
        }
        
        // Step #3
        // Delete the instance
        try{
            // The instance id and the serialized value together name the participant to delete.
            idlRelationshipServices.IdeleteASpecificParticipantInstance
                (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, 
                 RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                 instanceId,
                 busobjStringMessage.toString(), 
                 true);
            // Perform a retreive to determine if the delete was successful
            retrieveResults = Relationship.retrieveParticipants
                (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, 
                 RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                 instanceId);
            // Check to insure that no busobjs were returned
            if(retrieveResults.length != 0)
                return "Error at location: 416 -- Invalid result sets encountered.";
        } // end try block
        catch(Exception e){
            return "Error at location: 417 -- Unknown exception encountered: " +
                              e.toString();
        }
        
        // Housekeeping
        // Perform a retrieve on a non-existing participant value.  This will
        // be a negative test.
        boolean exceptionedOut = false;
        try{
            // Both Step 2 and this check look up the same value. Here, after the delete, only an
            // ICwServerException counts as passing.
            relationshipInstanceArray = idlRelationshipServices.IretrieveParticipantInstanceByValue
                (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, 
                 RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                 busobjStringMessage.toString());
        } // end try block
        catch(ICwServerException cwe){
            exceptionedOut = true;
        } // end catch block for ICwServerException
        catch(Exception e){
            return "Error at location: 418 -- Unknown exception encountered: " +
                              e.toString();
        } // end catch block for all exceptions
        // If no exception was encountered, this should be erred
        if(!exceptionedOut)
                return "Error at location: 419 -- A negative test case succeeded when it should have failed";
        return "SUCCESS";
    } // end test30RunMethod


    // TEST # 30
    public String test30CleanUp() {
        // Remove the relationship and the bo
        try{
            // The relationship is removed before the bus object, reversing the install order in
            // test30Setup.
            RelationshipRuntimeTestUtility.unInstallRelationship();
            RelationshipRuntimeTestUtility.unInstallBusObj();
            return "SUCCESS";
        } // end try block
        catch(RelationshipRuntimeUtilityException rrue){
            return "Error at location: 420 -- Test utility service exception encountered: " +
                              rrue.toString();
        } // end catch block for RelationshipRuntimeUtilityException
        catch(Exception e){
            return "Error at location: 421 -- Unknown exception encountered: " +
                              e.toString();
        } // end catch block for all exceptions
    } // end test30CleanUp


    // TEST # 31
    public String test31Setup() {
        // Install the objects required for this test
        try{
            // The bus object is installed before the relationship that names it, as in
            // test30Setup.
            RelationshipRuntimeTestUtility.installBusObj();
            RelationshipRuntimeTestUtility.installRelationship
                (false, false, RelationshipRuntimeTestUtility.BASE_BO_NAME);
            return "SUCCESS";
        } // end try block
        catch(RelationshipRuntimeUtilityException rrue){
            return "Error at location: 422 -- Test utility service exception encountered: " +
                              rrue.toString();
        } // end catch block for RelationshipRuntimeUtilityException
        catch(Exception e){
            return "Error at location: 423 -- Unknown exception encountered: " +
                              e.toString();
        } // end catch block for all exceptions
    } // end test31Setup


    // TEST # 31
    public String test31RunMethod() {
        // The IDL relationship services under test
        IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
        // Declare and initialize a simple string
        String value1 = "value1";
        String value2 = "value2";
        // Initialize a RelationshipInstance object
        RelationshipInstance relationshipInstance = null;
        // Initialize a RelationshipInstance[] collection
        RelationshipInstance [] relationshipInstanceArray = null;
        // Declare a string message to hold the busobj string
        StringMessage busobjStringMessage = null;
        // Declare a variable to hold the instanceId
        int instanceId1, instanceId2;
        // Declare a collection of Participant objects
        Participant [] retrieveResults;
        // Declare a busobj to hold the results of the retreive
        BusObj retrievedBusObj;
        
        // Step #1
        // Create a relationship Instance
        try{
            // The bus object is the same as in test 30. Test 31 differs by creating two instances
            // with this one value.
            BusObj bo = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
            bo.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, value1);
            bo.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, value2);
            busobjStringMessage = bo.getContent().toStringMessage();
            relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance
                (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, 
                 RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                 busobjStringMessage.toString());
            // The first id is saved now because relationshipInstance is overwritten by the second
            // create call.
            instanceId1 = relationshipInstance.instanceId; 
            // A second create with an identical participant value must give a separate instance.
            // The rest of the test expects exactly two instances for this value.
            relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance
                (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                 RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                 busobjStringMessage.toString());
            // After this line, relationshipInstance refers to the second instance only.
            instanceId2 = relationshipInstance.instanceId;
            // Retrieve the participants using Relationship.retrieveParticipantsByValue
            retrieveResults = Relationship.retrieveParticipantsByValue
                (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, 
                 RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                 bo);
            // Check to insure that two rows were returned
            if(retrieveResults.length != 2)
                return "Error at location: 424 -- Invalid result sets encountered.";
            // Ensure that the BusObj retrieved is the same as the one created
            retrievedBusObj = retrieveResults[0].getBusObj();
            // This converts the second instance's data and compares it with the first participant
            // retrieved. The two match only because both instances were created from the same
            // string.
            BusObj convertedBusObj = Relationship.string2BusObj
                (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, 
                 RelationshipRuntimeTestUtility.BASE_ROLE_NAME, 
                 relationshipInstance.participantInstances[0].participantDataObject);
            // Check to insure that the busobj in the result set is the same
            // as the one used in the relationship instance
            String returnedBusObjString1 = convertedBusObj.getString
                (RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
            String returnedBusObjString2 = convertedBusObj.getString
                (RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
            String returnedBusObjString3 = retrievedBusObj.getString
                (RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
            String returnedBusObjString4 = retrievedBusObj.getString
                (RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
            // Perform the comparison
            if(!(returnedBusObjString1.equals(returnedBusObjString3)) ||
               !(returnedBusObjString2.equals(returnedBusObjString4)))
                return "Error at location: 425 -- Invalid result sets encountered.";
        } // end try block
        catch(Exception e){
            return "Error at location: 426 -- Unknown exception encountered: " +
                              e.toString();
        }

        // Step #2
        // Retrieve the relationship instances by participant value
        try{
            // Exactly two instances must come back, in creation order. Element [0] must be
            // instanceId1 and [1] must be instanceId2; any other order fails at location 428.
            relationshipInstanceArray = idlRelationshipServices.IretrieveParticipantInstanceByValue
                (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, 
                 RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                 busobjStringMessage.toString());
            // Insure that the correct number of instance was returned
            if(relationshipInstanceArray.length != 2)
                return "Error at location: 427 -- Invalid result sets encountered.";
            // Insure that the correct instances were returned
            if((relationshipInstanceArray[0].instanceId != instanceId1) ||
               (relationshipInstanceArray[1].instanceId != instanceId2)) 
                return "Error at location: 428 -- Invalid result sets encountered.";
            // Ensure that the BusObj retrieved is the same as the one created
            BusObj convertedBusObj = Relationship.string2BusObj
                (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, 
                 RelationshipRuntimeTestUtility.BASE_ROLE_NAME, 
                 relationshipInstanceArray[0].participantInstances[0].participantDataObject);
            // Check to insure that the busobj in the result set is the same
            // as the one used in the relationship instance
            String returnedBusObjString1 = convertedBusObj.getString
                (RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
            String returnedBusObjString2 = convertedBusObj.getString
                (RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
            String returnedBusObjString3 = retrievedBusObj.getString
                (RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
            String returnedBusObjString4 = retrievedBusObj.getString
                (RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
            // Perform the comparison
            if(!(returnedBusObjString1.equals(returnedBusObjString3)) ||
               !(returnedBusObjString2.equals(returnedBusObjString4)))
                return "Error at location: 429 -- Invalid result sets encountered.";
        } // end try block
        catch(Exception e){
            return "Error at location: 430 -- Unknown exception encountered: " +
                              e.toString();
        }
        
        // Step #3
        // Delete the instance
        try{
            // Both instances are deleted with the same value string, each under its own id.
            idlRelationshipServices.IdeleteASpecificParticipantInstance
                (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, 
                 RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                 instanceId1, 
                 busobjStringMessage.toString(), 
                 true);
            // The emptiness check that follows looks only at instanceId1. The removal of
            // instanceId2 shows only through the negative lookup below.
            idlRelationshipServices.IdeleteASpecificParticipantInstance
                (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, 
                 RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                 instanceId2, 
                 busobjStringMessage.toString(), 
                 true);
            // Perform a retreive to determine if the delete was successful
            retrieveResults = Relationship.retrieveParticipants
                (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, 
                 RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                 instanceId1);
            // Check to insure that no busobjs were returned
            if(retrieveResults.length != 0)
                return "Error at location: 431 -- Invalid result sets encountered.";
        } // end try block
        catch(Exception e){
            return "Error at location: 432 -- Unknown exception encountered: " +
                              e.toString();
        }
        
        // Housekeeping
        // Perform a retrieve on a non-existing participant value.  This will
        // be a negative test.
        boolean exceptionedOut = false;
        // This lookup is expected to throw only once both instances are gone. If either survives,
        // the call returns normally and the test fails at location 434.
        try{
            relationshipInstanceArray = idlRelationshipServices.IretrieveParticipantInstanceByValue
                (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, 
                 RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                 busobjStringMessage.toString());
        } // end try block
        catch(ICwServerException cwe){
            exceptionedOut = true;
        } // end catch block for ICwServerException
        catch(Exception e){
            return "Error at location: 433 -- Unknown exception encountered: " +
                              e.toString();
        } // end catch block for all exceptions
        // If no exception was encountered, this should be erred
        if(!exceptionedOut)
                return "Error at location: 434 -- A negative test case succeeded when it should have failed";
        // Reaching this line means both instances were created, found by value in order, and
        // deleted.
        return "SUCCESS";
    } // end test31RunMethod


    // TEST # 31
    public String test31CleanUp() {
        // Remove the relationship and the bo
        try{
            // The relationship is removed first, then the bus object, reversing test31Setup.
            RelationshipRuntimeTestUtility.unInstallRelationship();
            RelationshipRuntimeTestUtility.unInstallBusObj();
            return "SUCCESS";
        } // end try block
        catch(RelationshipRuntimeUtilityException rrue){
            return "Error at location: 435 -- Test utility service exception encountered: " +
                              rrue.toString();
        } // end catch block for RelationshipRuntimeUtilityException
        catch(Exception e){
            return "Error at location: 436 -- Unknown exception encountered: " +
                              e.toString();
        } // end catch block for all exceptions
    } // end test31CleanUp


    // TEST # 32
    public String test32Setup() {
        // Install the objects required for this test
        try{
            // No bus object is installed for this test. The relationship is given the literal type
            // name instead of BASE_BO_NAME, so test32 has no bus object to remove.
            RelationshipRuntimeTestUtility.installRelationship
                (true, false, "CwSimpleDataType");
            return "SUCCESS";
        } // end try block
        catch(RelationshipRuntimeUtilityException rrue){
            return "Error at location: 437 -- Test utility service exception encountered: " +
                              rrue.toString();
        } // end catch block for RelationshipRuntimeUtilityException
        catch(Exception e){
            return "Error at location: 438 -- Unknown exception encountered: " +
                              e.toString();
        } // end catch block for all exceptions
    } // end test32Setup


	/**
	 * Each test is a Setup, RunMethod and CleanUp trio that returns "SUCCESS" or an "Error at
	 * location: N" string, and no exception ever escapes these methods. Every N is unique in this file
	 * (439 to 490), so a returned string names the exact check that failed; keep new numbers unique.
	 */
	//test32 manage only one sample method with a non-business object participant and data used as a role filter
	public String test32RunMethod () {

		IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
		String stringData = "string data";
		RelationshipInstance relationshipInstance = null;
		// instanceId starts unassigned and compiles only because every catch in the first block
		// returns. Later blocks are therefore reached only after it was set, so keep those returns
		// if a catch changes.
		int instanceId;
		Participant[] retrieveResults;

		try {
			// The raw string is both the participant data and, later, the role filter for lookup
			// and delete.
			relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, stringData);
			instanceId = relationshipInstance.instanceId;
			// This reads back through Relationship rather than the IDL layer, so the check spans
			// both APIs. Exactly one participant is expected because only one was created.
			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);
			if (retrieveResults.length != 1) return "Error at location: 439 -- Invalid result sets encountered.";
			String s1 = retrieveResults[0].getString();
			String s2 = relationshipInstance.participantInstances[0].participantDataObject;
			// The stored participant must equal the data echoed in the created instance. A null
			// from getString() throws here and is reported as 441.
			if (!s1.equals(s2)) return "Error at location: 440 -- Invalid result sets encountered.";
		}
		catch (Exception e) {
			return "Error at location: 441 -- Unknown exception encountered: " + e.toString();
		}

		try {
			// The filter must match the stored data exactly for the lookup to find the instance.
			relationshipInstance = idlRelationshipServices.IretrieveParticipantByID(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, stringData);
			if (relationshipInstance.instanceId != instanceId) return "Error at location: 442 -- Invalid result sets encountered.";
			String s2 = relationshipInstance.participantInstances[0].participantDataObject;
			if (!stringData.equals(s2)) return "Error at location: 443 -- Invalid result sets encountered.";
		}
		catch (Exception e) {
			return "Error at location: 444 -- Unknown exception encountered: " + e.toString();
		}

		try {
			idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, stringData, true);
			// After the delete, the same instance must report zero participants.
			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
			if (retrieveResults.length != 0) return "Error at location: 445 -- Invalid result sets encountered.";
		}
		catch (Exception e) {
			return "Error at location: 446 -- Unknown exception encountered: " + e.toString();
		}

		// This is a negative check: the lookup by ID must now throw ICwServerException. A normal
		// return fails at 448, and any other exception type fails at 447.
		boolean exceptionedOut = false;

		try {
			relationshipInstance = idlRelationshipServices.IretrieveParticipantByID(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, stringData);
		}
		catch (ICwServerException cwe) {
			exceptionedOut = true;
		}
		catch (Exception e) {
			return "Error at location: 447 -- Unknown exception encountered: " + e.toString();
		}
		if (!exceptionedOut) return "Error at location: 448 -- A negative test case succeeded when it should have failed";

		return "SUCCESS";

	}

	//test32 clean up resources
	public String test32CleanUp () {
		try {
			RelationshipRuntimeTestUtility.unInstallRelationship();
		} 
		catch (RelationshipRuntimeUtilityException rrue) {
			return "Error at location: 449 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch (Exception e) {
			return "Error at location: 450 -- Unknown exception encountered: " + e.toString();
		}

		return "SUCCESS";
	}

	//test33 set up resources
	public String test33Setup () {
		try {
			// The business object is installed first, and the relationship is then installed with
			// BASE_BO_NAME.
			RelationshipRuntimeTestUtility.installBusObj();
			RelationshipRuntimeTestUtility.installRelationship(true, false, RelationshipRuntimeTestUtility.BASE_BO_NAME);
		} 
		catch (RelationshipRuntimeUtilityException rrue) {
			return "Error at location: 451 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch (Exception e) {
			return "Error at location: 452 -- Unknown exception encountered: " + e.toString();
		}

		return "SUCCESS";
	}

	//test33 manage one sample method with a business object participant and data used as a role filter
	public String test33RunMethod () {

		IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
		String attrValue1 = "value1";
		String attrValue2 = "value2";
		RelationshipInstance relationshipInstance = null;
		BusObj result;
		int instanceId;
		// sm is null only if the first block fails, and that block's catch returns. The later
		// sm.toString() calls therefore always see it set.
		StringMessage sm = null;
		Participant[] retrieveResults;

		try {
			BusObj busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);
			// This serialized string is the participant data and also the filter for lookup by ID
			// and for deletion. All three calls must pass the same string.
			sm = busObj.getContent().toStringMessage();
			relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, sm.toString ());
			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);
			if (retrieveResults.length != 1) return "Error at location: 453 -- Invalid result sets encountered.";
			// result is kept as the reference that the by-ID lookup in the next block is compared
			// against.
			result = retrieveResults[0].getBusObj ();
			// participantDataObject is a string, so it is rebuilt into a BusObj and compared
			// attribute by attribute rather than as raw text.
			BusObj retValue = Relationship.string2BusObj (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.participantInstances [0].participantDataObject);
			String s1 = retValue.getString (RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s2 = retValue.getString (RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
			String s3 = result.getString (RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s4 = result.getString (RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
			// Both the key and the non-key attribute must match. A null attribute throws here and
			// is reported as 455.
			if (!(s1.equals (s3) && s2.equals (s4))) return "Error at location: 454 -- Invalid result sets encountered.";
			instanceId = relationshipInstance.instanceId;

		} 
		catch (Exception e) {
			return "Error at location: 455 -- Unknown exception encountered: " + e.toString();
		}

		try {
			relationshipInstance = idlRelationshipServices.IretrieveParticipantByID(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, sm.toString ());
			if (relationshipInstance.instanceId != instanceId) return "Error at location: 456 -- Invalid result sets encountered.";
			BusObj retValue = Relationship.string2BusObj (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.participantInstances [0].participantDataObject);
			String s1 = retValue.getString (RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s2 = retValue.getString (RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
			// The comparison is against result from the first block, so the by-ID lookup must give
			// the same attributes as the participant read through Relationship.
			String s3 = result.getString (RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s4 = result.getString (RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
			if (!(s1.equals (s3) && s2.equals (s4))) return "Error at location: 457 -- Invalid result sets encountered.";
		}
		catch (Exception e) {
			return "Error at location: 458 -- Unknown exception encountered: " + e.toString();
		}

		try {
			// The delete uses the same serialized string as the create, so it targets exactly the
			// participant made above.
			idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, sm.toString(), true);
			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
			if (retrieveResults.length != 0) return "Error at location: 459 -- Invalid result sets encountered.";
		}
		catch (Exception e) {
			return "Error at location: 460 -- Unknown exception encountered: " + e.toString();
		}

		boolean exceptionedOut = false;

		try {
			relationshipInstance = idlRelationshipServices.IretrieveParticipantByID(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, sm.toString ());
		}
		catch (ICwServerException cwe) {
			exceptionedOut = true;
		}
		catch (Exception e) {
			return "Error at location: 461 -- Unknown exception encountered: " + e.toString();
		}
		// A lookup that returns normally after the delete means the participant was not removed.
		if (!exceptionedOut) return "Error at location: 462 -- A negative test case succeeded when it should have failed";

		return "SUCCESS";

	}

	//test33 clean up resources
	public String test33CleanUp () {
		try {
			// This runs in the reverse order of test33Setup, so the relationship installed with
			// BASE_BO_NAME goes before the business object.
			RelationshipRuntimeTestUtility.unInstallRelationship();
			RelationshipRuntimeTestUtility.unInstallBusObj();
		} 
		catch (RelationshipRuntimeUtilityException rrue) {
			return "Error at location: 463 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch (Exception e) {
			return "Error at location: 464 -- Unknown exception encountered: " + e.toString();
		}

		return "SUCCESS";
	}

	//test34 set up resources
	public String test34Setup() {
		try {
			RelationshipRuntimeTestUtility.installBusObj();
			// This differs from test33Setup only in the first argument of installRelationship. The
			// run body repeats test33 so both settings take the same checks.
			RelationshipRuntimeTestUtility.installRelationship(false, false, RelationshipRuntimeTestUtility.BASE_BO_NAME);
		}
		catch (RelationshipRuntimeUtilityException rrue) {
			return "Error at location: 465 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch (Exception e) {
			return "Error at location: 466 -- Unknown exception encountered: " + e.toString();
		}

		return "SUCCESS";
	}

	//test34 manage one sample method with a business object participant and data used as a role filter
	public String test34RunMethod() {

		IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
		String attrValue1 = "value1";
		String attrValue2 = "value2";
		RelationshipInstance relationshipInstance = null;
		BusObj result;
		int instanceId;
		StringMessage sm = null;
		Participant[] retrieveResults;

		try {
			BusObj busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);
			sm = busObj.getContent().toStringMessage();
			relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, sm.toString ());
			// Unlike test33, instanceId is taken before the checks; either order works because
			// every failure returns.
			instanceId = relationshipInstance.instanceId;
			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);
			if (retrieveResults.length != 1) return "Error at location: 467 -- Invalid result sets encountered.";
			result = retrieveResults[0].getBusObj();
			BusObj retValue = Relationship.string2BusObj (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.participantInstances [0].participantDataObject);
			String s1 = retValue.getString (RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s2 = retValue.getString (RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
			String s3 = result.getString (RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s4 = result.getString (RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
			if (!(s1.equals (s3) && s2.equals (s4))) return "Error at location: 468 -- Invalid result sets encountered.";
		}
		catch (Exception e) {
			return "Error at location: 469 -- Unknown exception encountered: " + e.toString();
		}

		try {
			relationshipInstance = idlRelationshipServices.IretrieveParticipantByID(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, sm.toString ());
			if (relationshipInstance.instanceId != instanceId) return "Error at location: 470 -- Invalid result sets encountered.";
			BusObj retValue = Relationship.string2BusObj (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.participantInstances [0].participantDataObject);
			String s1 = retValue.getString (RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s2 = retValue.getString (RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
			String s3 = result.getString (RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s4 = result.getString (RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
			if (!(s1.equals (s3) && s2.equals (s4))) return "Error at location: 471 -- Invalid result sets encountered.";
		}
		catch (Exception e) {
			return "Error at location: 472 -- Unknown exception encountered: " + e.toString();
		}

		try {
			idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, sm.toString(), true);
			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
			if (retrieveResults.length != 0) return "Error at location: 473 -- Invalid result sets encountered.";
		}
		catch (Exception e) {
			return "Error at location: 474 -- Unknown exception encountered: " + e.toString();
		}

		boolean exceptionedOut = false;

		try {
			relationshipInstance = idlRelationshipServices.IretrieveParticipantByID(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, sm.toString ());
		}
		catch (ICwServerException cwe) {
			exceptionedOut = true;
		}
		catch (Exception e) {
			return "Error at location: 475 -- Unknown exception encountered: " + e.toString();
		}
		if (!exceptionedOut) return "Error at location: 476 -- A negative test case succeeded when it should have failed";

		return "SUCCESS";

	}

	//test34 clean up resources
	public String test34CleanUp () {
		try {
			// Same reverse order as test33CleanUp: the relationship first, then the business
			// object.
			RelationshipRuntimeTestUtility.unInstallRelationship();
			RelationshipRuntimeTestUtility.unInstallBusObj();
		} 
		catch (RelationshipRuntimeUtilityException rrue) {
			return "Error at location: 477 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch (Exception e) {
			return "Error at location: 478 -- Unknown exception encountered: " + e.toString();
		}

		return "SUCCESS";
	}

	//test35 setup resources
	public String test35Setup() {
		try {
			// No business object is installed; the relationship is installed with
			// "CwSimpleDataType".
			RelationshipRuntimeTestUtility.installRelationship(true, false, "CwSimpleDataType");
		}
		catch (RelationshipRuntimeUtilityException rrue) {
			return "Error at location: 479 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch (Exception e) {
			return "Error at location: 480 -- Unknown exception encountered: " + e.toString();
		}

		return "SUCCESS";
	}

	//test35 manage only one sample method with a non-business object participant and retrieve participant instances by role name
	public String test35RunMethod () {

		IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
		String stringData = "string data";
		RelationshipInstance relationshipInstance = null;
		int instanceId;
		Participant[] retrieveResults;
		RelationshipInstance[] relationshipInstanceArray = null;

		try {			
			relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, stringData);
			instanceId = relationshipInstance.instanceId;
			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);
			if (retrieveResults.length != 1) return "Error at location: 481 -- Invalid result sets encountered.";
			String s1;
			s1 = retrieveResults[0].getString();
			String s2;
			s2 = relationshipInstance.participantInstances[0].participantDataObject;
			if (!s1.equals(s2)) return "Error at location: 482 -- Invalid result sets encountered.";
		}
		catch (Exception e) {
			return "Error at location: 483 -- Unknown exception encountered: " + e.toString();
		}

		try {
			// Lookup by role name takes no data filter, and the created instance is expected at
			// index 0. An empty array throws ArrayIndexOutOfBoundsException, reported as 486.
			relationshipInstanceArray = idlRelationshipServices.IretrieveParticipantInstanceByName(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME);
			if (relationshipInstanceArray[0].instanceId != instanceId) return "Error at location: 484 -- Invalid result sets encountered.";
			String s2 = relationshipInstanceArray[0].participantInstances[0].participantDataObject;
			if (!stringData.equals(s2)) return "Error at location: 485 -- Invalid result sets encountered.";
		}
		catch (Exception e) {
			return "Error at location: 486 -- Unknown exception encountered: " + e.toString();
		}

		try {
			// Deleting with the same data filter must leave no participants for this instance.
			idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, stringData, true);
			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
			if (retrieveResults.length != 0) return "Error at location: 487 -- Invalid result sets encountered.";
		}
		catch (Exception e) {
			return "Error at location: 488 -- Unknown exception encountered: " + e.toString();
		}

		boolean exceptionedOut = false;

		// After the delete, lookup by name must throw ICwServerException. An empty array returned
		// without an exception counts as a failure at 490.
		try {
			relationshipInstanceArray = idlRelationshipServices.IretrieveParticipantInstanceByName(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME);
		}
		catch (ICwServerException cwe) {
			exceptionedOut = true;
		}
		catch (Exception e) {
			return "Error at location: 489 -- Unknown exception encountered: " + e.toString();
		}
		if (!exceptionedOut) return "Error at location: 490 -- A negative test case succeeded when it should have failed";

		return "SUCCESS";

	}


	/**
	 * Each test has a Setup, RunMethod and CleanUp step, and each returns "SUCCESS" or an error
	 * string. No step lets an exception escape. Every failure carries a distinct location number, 491
	 * to 536 across this class. New checks should take unused numbers so a failure still points to one
	 * spot.
	 */
    /**
     * Only the relationship is removed here. The business object is not uninstalled by this step.
     */
    public String test35CleanUp()
	{
 		try
		{
		RelationshipRuntimeTestUtility.unInstallRelationship();
		return "SUCCESS";
		}
		catch (RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 491 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 492 -- Unknown exception encountered: " + e.toString();
		}
	}

	public String test36Setup()
	{
		try
		{
		RelationshipRuntimeTestUtility.installBusObj();
		// The business object is installed first because the relationship is installed against
		// BASE_BO_NAME. test36CleanUp removes them in the reverse order.
		RelationshipRuntimeTestUtility.installRelationship(true,false,RelationshipRuntimeTestUtility.BASE_BO_NAME);
		return "SUCCESS";
		}
		catch (RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 493 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 494 -- Unknown exception encountered: " + e.toString();
		}
	}

	public String test36RunMethod()
	{
		IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
		
		String attrValue1 = "value1";
		String attrValue2 = "value2";
		RelationshipInstance relationshipInstance = null;
		RelationshipInstance[] relationshipInstanceArray = null;
		StringMessage sm = null;
		// Left unassigned on purpose. Every path through the first try block that does not set it
		// returns, so the later blocks can read it. Adding a path that falls through without a
		// return would stop this from compiling.
		int instanceId;
		
		Participant[] retrieveResults;
		// This is assigned only when exactly one participant comes back. The later by-name check
		// compares against it, which relies on every other path in the first block returning.
		BusObj result;
		try 
		{
			BusObj busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);

			// This is kept after the first block because the delete step identifies the
			// participant by this exact string.
			sm = busObj.getContent().toStringMessage();

			// Add a participant to the relationship instance.
			relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME,sm.toString());
			instanceId = relationshipInstance.instanceId;
			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);

			// There should now be one participant in the relationship
			if (retrieveResults.length == 1)
			{
				result = retrieveResults[0].getBusObj();

                                // Now let us make sure the BusObj retrieved matches the one stored
				BusObj retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME,relationshipInstance.participantInstances[0].participantDataObject);
				String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
				String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
				String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
				String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
				if (( (s1.equals(s3)) &&
					(s2.equals(s4)) ))
				{
					//  Values match
				}
				else
				{
					return "Error at location: 496 -- Invalid result sets encountered.";
				}
			}
			else
			{
				return "Error at location: 495 -- Invalid result sets encountered.";
			}
		}
		catch(Exception e)
		{
			return "Error at location: 497 -- Unknown exception encountered: " + e.toString();
		}

                //  Now test with name
		try
		{
			relationshipInstanceArray = idlRelationshipServices.IretrieveParticipantInstanceByName(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME);

			// This assumes the by-name lookup returns at least one instance and that the first one
			// is the one just created. An empty array throws here, and the catch below reports it
			// as location 500.
			if (relationshipInstanceArray[0].instanceId == instanceId)
			{
				//  Success, instanceID matches

                                // Now let us make sure the BusObj retrieved matches the one stored
				BusObj retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME,relationshipInstanceArray[0].participantInstances[0].participantDataObject);
				String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
				String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
				String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
				String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
				if (( (s1.equals(s3)) &&
					(s2.equals(s4)) ))
				{
					//  Values match
				}
				else
				{
					return "Error at location: 499 -- Invalid result sets encountered.";
				}
			}
			else
			{
				return "Error at location: 498 -- Invalid result sets encountered.";
			}
		}
		catch(Exception e)
		{
			return "Error at location: 500 -- Unknown exception encountered: " + e.toString();
		}

		try
		{
			// Now delete the participant and verify that there are no participants
			idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, sm.toString(), true);

			// There should now be no participant
			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
			// A lookup by instance id after the delete must return an empty array, not throw. A
			// throw lands in the catch as location 502.
			if (retrieveResults.length != 0)
			{
				return "Error at location: 501 -- Invalid result sets encountered.";
			}
		}
		catch(Exception e)
		{
			return "Error at location: 502 -- Unknown exception encountered: " + e.toString();
		}

		//  Test with name to verify nothing is in use
		boolean exceptionedOut = false;
		try
		{
			// After the delete, the by-name lookup must throw ICwServerException rather than
			// return an empty array. A normal return is reported as 504, and any other exception
			// as 503.
			relationshipInstanceArray = idlRelationshipServices.IretrieveParticipantInstanceByName(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME);

			//  This is a negative test case.  We do not use the value here 
		}
		catch(ICwServerException cwe)
		{
		     //  The negative test is expected to end up here
		     exceptionedOut = true;
		}	
		catch(Exception e)
		{
			return "Error at location: 503 -- Unknown exception encountered: " + e.toString();
		}

		if (!exceptionedOut)
		{
			return "Error at location: 504 -- A negative test case succeeded when it should have failed";
		}

		return "SUCCESS";

	}

	public String test36CleanUp()
	{
		try
		{
		// The relationship is removed before the business object, which is the reverse of the
		// setup order.
		RelationshipRuntimeTestUtility.unInstallRelationship();
		RelationshipRuntimeTestUtility.unInstallBusObj();
		return "SUCCESS";
		}
		catch (RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 505 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 506 -- Unknown exception encountered: " + e.toString();
		}
	}

	public String test37Setup()
	{
		try
		{
		RelationshipRuntimeTestUtility.installBusObj();
		// The only setup difference from test36 is the first flag, false here. The run method
		// repeats test36's checks unchanged.
		RelationshipRuntimeTestUtility.installRelationship(false,false,RelationshipRuntimeTestUtility.BASE_BO_NAME);
		return "SUCCESS";
		}
		catch (RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 507 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 508 -- Unknown exception encountered: " + e.toString();
		}
	}


	public String test37RunMethod()
	{
		IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
		
		String attrValue1 = "value1";
		String attrValue2 = "value2";
		RelationshipInstance relationshipInstance = null;
		RelationshipInstance[] relationshipInstanceArray = null;
		StringMessage sm = null;
		int instanceId;
		
		Participant[] retrieveResults;
		BusObj result;
		try 
		{
			BusObj busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);

			sm = busObj.getContent().toStringMessage();

			// Add a participant to the relationship instance.
			relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance( RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME,sm.toString());
			instanceId = relationshipInstance.instanceId;
			retrieveResults = Relationship.retrieveParticipants( RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);

			// There should now be one participant in the relationship
			if (retrieveResults.length == 1)
			{
				result = retrieveResults[0].getBusObj();

                                // Now let us make sure the BusObj retrieved matches the one stored
				BusObj retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME,relationshipInstance.participantInstances[0].participantDataObject);
				String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
				String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
				String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
				String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
				if (( (s1.equals(s3)) &&
					(s2.equals(s4)) ))
				{
					//  Values match
				}
				else
				{
					return "Error at location: 510 -- Invalid result sets encountered.";
				}
			}
			else
			{
				return "Error at location: 509 -- Invalid result sets encountered.";
			}
		}
		catch(Exception e)
		{
			return "Error at location: 511 -- Unknown exception encountered: " + e.toString();
		}

                //  Now test with name
		try
		{
			relationshipInstanceArray = idlRelationshipServices.IretrieveParticipantInstanceByName( RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME);

			// As in test36, an empty result throws here and is reported through the catch, as 514.
			if (relationshipInstanceArray[0].instanceId == instanceId)
			{
				//  Success, instanceID matches

                                // Now let us make sure the BusObj retrieved matches the one stored
				BusObj retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME,relationshipInstanceArray[0].participantInstances[0].participantDataObject);
				String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
				String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
				String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
				String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
				if (( (s1.equals(s3)) &&
					(s2.equals(s4)) ))
				{
					//  Values match
				}
				else
				{
					return "Error at location: 513 -- Invalid result sets encountered.";
				}
			}
			else
			{
				return "Error at location: 512 -- Invalid result sets encountered.";
			}
		}
		catch(Exception e)
		{
			return "Error at location: 514 -- Unknown exception encountered: " + e.toString();
		}

		try
		{
			// Now delete the participant and verify that there are no participants
			idlRelationshipServices.IdeleteASpecificParticipantInstance( RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, sm.toString(), true);

			// There should now be no participant
			retrieveResults = Relationship.retrieveParticipants( RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
			if (retrieveResults.length != 0)
			{
				return "Error at location: 515 -- Invalid result sets encountered.";
			}
		}
		catch(Exception e)
		{
			return "Error at location: 516 -- Unknown exception encountered: " + e.toString();
		}

		//  Test with name to verify nothing is in use
		boolean exceptionedOut = false;
		try
		{
			// This must throw ICwServerException. A normal return is reported as 518.
			relationshipInstanceArray = idlRelationshipServices.IretrieveParticipantInstanceByName( RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME);

			//  This is a negative test case.  We do not use the value here 
		}
		catch(ICwServerException cwe)
		{
		     //  The negative test is expected to end up here
		     exceptionedOut = true;
		}	
		catch(Exception e)
		{
			return "Error at location: 517 -- Unknown exception encountered: " + e.toString();
		}

		if (!exceptionedOut)
		{
			return "Error at location: 518 -- A negative test case succeeded when it should have failed";
		}

		return "SUCCESS";

	}

	public String test37CleanUp()
	{
		try
		{
		RelationshipRuntimeTestUtility.unInstallRelationship();
		RelationshipRuntimeTestUtility.unInstallBusObj();
		return "SUCCESS";
		}
		catch (RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 519 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 520 -- Unknown exception encountered: " + e.toString();
		}
	}

	public String test38Setup()
	{
		try
		{
		// No business object is installed here. The relationship is built on "CwSimpleDataType",
		// so participants are plain strings and the cleanup only uninstalls the relationship.
		RelationshipRuntimeTestUtility.installRelationship(true,false,"CwSimpleDataType");
		return "SUCCESS";
		}
		catch (RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 521 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 522 -- Unknown exception encountered: " + e.toString();
		}
	}


	public String test38RunMethod()
	{
		IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
		String  stringData = "string data";
		String  stringData2 = "string data2";
		RelationshipInstance relationshipInstance = null;
		RelationshipInstance[] relationshipInstanceArray = null;
		String  s2;
		int instanceId1, instanceId2;
		
		Participant[] retrieveResults;
		try 
		{
			// Add a participant to the relationship instance.
			relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME ,RelationshipRuntimeTestUtility.BASE_ROLE_NAME ,stringData);
			instanceId1 = relationshipInstance.instanceId;

			// Add another participant to the relationship instance.
			relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME ,RelationshipRuntimeTestUtility.BASE_ROLE_NAME ,stringData2);
			instanceId2 = relationshipInstance.instanceId;

			// Retrieval without an instance id covers every instance in the role. Exactly two are
			// expected, so participants left over from an earlier test make this fail as location
			// 523.
			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME ,RelationshipRuntimeTestUtility.BASE_ROLE_NAME);

			// There should now be both participants in the relationship
			if (retrieveResults.length == 2)
			{
                                // Now let us make sure the string data retrieved matches the one stored
				String s1 = retrieveResults[0].getString();
				if (s1.equals(stringData)) 
				{
					//  Values match
				}
				else
				{
					return "Error at location: 524 -- Invalid result sets encountered.";		
				}
			}
			else
			{
				return "Error at location: 523 -- Invalid result sets encountered.";
			}
		}
		catch(Exception e)
		{
			return "Error at location: 525 -- Unknown exception encountered: " + e.toString();
		}

                //  Now test with name
		try
		{
			relationshipInstanceArray = idlRelationshipServices.IretrieveRelationshipInstancesByName(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME);

			// This assumes the by-name array is in creation order and holds at least two entries.
			// A shorter array throws and is reported as 528.
			if (relationshipInstanceArray[0].instanceId == instanceId1 &&
				relationshipInstanceArray[1].instanceId == instanceId2)
			{

                                // Now let us make sure the string data retrieved matches the one stored
				s2 = relationshipInstanceArray[0].participantInstances[0].participantDataObject;
                        	if (stringData.equals(s2))
				{
					//  Values match
				}
				else
				{
					return "Error at location: 527 -- Invalid result sets encountered.";
				}
			}
			else
			{
				return "Error at location: 526 -- Invalid result sets encountered.";
			}
		}
		catch(Exception e)
		{
			return "Error at location: 528 -- Unknown exception encountered: " + e.toString();
		}


		try
		{
			// Now delete both participants
		 	idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME ,RelationshipRuntimeTestUtility.BASE_ROLE_NAME ,instanceId1, stringData,true);
		 	idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME ,RelationshipRuntimeTestUtility.BASE_ROLE_NAME ,instanceId2, stringData2, true);

			// There should now be no participant
			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME ,RelationshipRuntimeTestUtility.BASE_ROLE_NAME);
			// With both deleted, the role-wide retrieval must return an empty array.
			if (retrieveResults.length != 0)
			{
				return "Error at location: 529 -- Invalid result sets encountered.";
			}
		}
		catch(Exception e)
		{
			return "Error at location: 530 -- Unknown exception encountered: " + e.toString();
		}

		//  Test with name to verify nothing is in use
		boolean exceptionedOut = false;
		try
		{
			// This is a negative case. With no instances left, the lookup must throw
			// ICwServerException.
			relationshipInstanceArray = idlRelationshipServices.IretrieveRelationshipInstancesByName(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME);

			//  This is a negative test case.  We do not use the value here 
		}
		catch(ICwServerException cwe)
		{
		     //  The negative test is expected to end up here
		     exceptionedOut = true;
		}	
		catch(Exception e)
		{
			return "Error at location: 531 -- Unknown exception encountered: " + e.toString();
		}

		if (!exceptionedOut)
		{
			return "Error at location: 532 -- A negative test case succeeded when it should have failed";
		}

		return "SUCCESS";

	}

	public String test38CleanUp()
	{
		try
		{
		RelationshipRuntimeTestUtility.unInstallRelationship();
		return "SUCCESS";
		}
		catch (RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 533 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 534 -- Unknown exception encountered: " + e.toString();
		}
	}

	public String test39Setup()
	{
		try
		{
		// The business object comes first because the relationship is installed against
		// BASE_BO_NAME.
		RelationshipRuntimeTestUtility.installBusObj();
		RelationshipRuntimeTestUtility.installRelationship(true,false,RelationshipRuntimeTestUtility.BASE_BO_NAME);
		return "SUCCESS";
		}
		catch (RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 535 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 536 -- Unknown exception encountered: " + e.toString();
		}
	}


	/**
	 * Each test is a Setup, RunMethod and CleanUp trio that returns "SUCCESS" or an "Error at
	 * location" string. Every call sits in a try whose catch returns, so no method throws. Location
	 * numbers are unique per failure point and should stay unique when checks are added.
	 */
	/**
	 * test 39:  test case for retrieveRelationshipInstances by name,
	 * with two instances created
	 *
	 * Relationship BO Data Reldef
	 *
	 */
	public String test39RunMethod() {

		// Create, retrieve-by-name and delete go through IdlRelationshipServices with participant
		// data as strings. Verification goes through the static Relationship methods, so each
		// check compares the two paths.
		IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();

		String attrValue1 = "value1";
		String attrValue2 = "value2";
		String attrValue3 = "value3";
		String attrValue4 = "value4";

		RelationshipInstance relationshipInstance = null;
		RelationshipInstance [] relationshipInstanceArray = null;

		StringMessage sm1 = null;
		StringMessage sm2 = null;

		// These ids have no initial value. They compile where they are read after this try block
		// only because every catch below returns, so a catch that falls through would stop the
		// file compiling.
		int instanceId1, instanceId2;
		Participant [] retrieveResults = null;
		BusObj result1 = null, result2 = null;
		BusObj retValue = null;

		try
		{
			//First create a new root object
			BusObj busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);

			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);

			// The business object is sent as the string form of its content. The same string
			// identifies the participant again at deletion.
			sm1 = busObj.getContent().toStringMessage();

			//create a new relationship
			relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, sm1.toString());

			//get the instance id and verify that the value represents the dataObject
			instanceId1 = relationshipInstance.instanceId;

			// A newly created instance must have exactly one participant in this role. Any other
			// count fails before index 0 is read.
			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);

			if(retrieveResults.length != 1)
				return "Error at location: 537 -- Invalid result sets encountered.";

			result1 = retrieveResults[0].getBusObj();

			// The data string returned by create is parsed back into a business object and
			// compared attribute by attribute with the participant read from storage. equals is
			// called on the parsed values, so a null attribute there throws and is reported as the
			// catch location.
			retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.participantInstances[0].participantDataObject);

			String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			String s3 = result1.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s4 = result1.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			if(!s1.equals(s3) || !s2.equals(s4))
				return "Error at location: 538 -- Invalid result sets encountered.";

			///Add another instance of the dataObject

			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue3);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue4);

			sm2 = busObj.getContent().toStringMessage();

			//create a new relationship
			relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, sm2.toString());

			//get the instance id and verify that the value represents the dataObject
			instanceId2 = relationshipInstance.instanceId;

			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);

			if(retrieveResults.length != 1)
				return "Error at location: 605 -- Invalid result sets encountered.";

			result2 = retrieveResults[0].getBusObj();

			retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.participantInstances[0].participantDataObject);

			s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			s3 = result2.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			s4 = result2.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			if(!s1.equals(s3) || !s2.equals(s4))
				return "Error at location: 606 -- Invalid result sets encountered.";
		}
		catch ( Exception e ) {
			// Returning here skips the deletions below, so any instance already created stays in
			// place until cleanup runs.
			return "Error at location: 539 -- Unknown exception encountered: " + e.toString();
		}

		//attempt to retrieve the relationship by name
		try
		{
			relationshipInstanceArray = idlRelationshipServices.IretrieveRelationshipInstancesByName(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME);

			// Indexes 0 and 1 are read directly. With fewer than two instances this throws, and
			// the failure is reported as 542. Index 0 is then checked against result1 and index 1
			// against result2, which assumes instances come back in creation order.
			if((relationshipInstanceArray[0].instanceId == instanceId1) || (relationshipInstanceArray[1].instanceId == instanceId2))
			{
				// The comparison is against result1 and result2 captured at creation, not against
				// attrValue1 to attrValue4.
				retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstanceArray[0].participantInstances[0].participantDataObject);

				String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
				String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

				String s3 = result1.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
				String s4 = result1.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

				if(!s1.equals(s3) || !s2.equals(s4))
					return "Error at location: 541 -- Invalid result sets encountered.";

				retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstanceArray[1].participantInstances[0].participantDataObject);

				s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
				s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

				s3 = result2.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
				s4 = result2.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

				if(!s1.equals(s3) || !s2.equals(s4))
					return "Error at location: 607 -- Invalid result sets encountered.";
			}
			else
				return "Error at location: 540 -- Invalid result sets encountered.";
		}
		catch ( Exception e ) {
			return "Error at location: 542 -- Unknown exception encountered: " + e.toString();
		}

		//delete the relationship
		try
		{
			// Each participant is deleted by the same serialized string that created it, so sm1
			// and sm2 must still hold the text passed at creation.
			idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId1, sm1.toString(), true);
			idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId2, sm2.toString(), true);

			// Unlike the per-instance checks, this lookup passes no instance id, so a participant
			// left in this role by any other run also fails with 543.
			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME);

			if(retrieveResults.length != 0)
				return "Error at location: 543 -- Invalid result sets encountered.";

		}
		catch ( Exception e ) {
			return "Error at location: 544 -- Unknown exception encountered: " + e.toString();
		}

		//attempt to retrieve the relationship by name after deleting it
		boolean didExceptionOut = false;
		// A by-name lookup once every instance is deleted must end in ICwServerException. A normal
		// return counts as failure 546.
		try
		{
			relationshipInstanceArray = idlRelationshipServices.IretrieveRelationshipInstancesByName(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME);
		}
		catch (ICwServerException cwe)
		{
			didExceptionOut = true;
		}
		catch ( Exception e ) {
			return "Error at location: 545 -- Unknown exception encountered: " + e.toString();
		}

		//if an exception didn't occur, then it is an error
		if(!didExceptionOut)
			return "Error at location: 546 -- A negative test case succeeded when it should have failed";

		return "SUCCESS";
	}



	/**
	 * test 39:  cleanup
	 *
	 */
	public String test39CleanUp() {

		// Uninstall runs in the reverse of the setup order. The relationship goes first because
		// setup installs it against the business object.
		try
		{
			RelationshipRuntimeTestUtility.unInstallRelationship();
			RelationshipRuntimeTestUtility.unInstallBusObj();

			return "SUCCESS";
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 547 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 548 -- Unknown exception encountered: " + e.toString();
		}

	}


	/**
	 * test 40:  test case for retrieveRelationshipInstances by name
	 *
	 * Install Relationship BO Data Reldef
	 *
	 */
	public String test40Setup() {

		try
		{
			// The business object is installed before the relationship because the relationship is
			// declared over BASE_BO_NAME.
			RelationshipRuntimeTestUtility.installBusObj();
			RelationshipRuntimeTestUtility.installRelationship(false, false, RelationshipRuntimeTestUtility.BASE_BO_NAME);

			return "SUCCESS";
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 549 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 550 -- Unknown exception encountered: " + e.toString();
		}

	}



	/**
	 * test 40:  test case for retrieveRelationshipInstances by name
	 *
	 * Relationship BO Data Reldef
	 *
	 */
	public String test40RunMethod() {

		IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();

		String attrValue1 = "value1";
		String attrValue2 = "value2";

		RelationshipInstance relationshipInstance = null;
		RelationshipInstance [] relationshipInstanceArray = null;

		StringMessage sm = null;

		int instanceId;
		Participant [] retrieveResults = null;
		BusObj result = null;
		BusObj retValue = null;

		try
		{
			//First create a new root object
			BusObj busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);

			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);

			sm = busObj.getContent().toStringMessage();

			//create a new relationship
			relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, sm.toString());

			//get the instance id and verify that the value represents the dataObject
			instanceId = relationshipInstance.instanceId;

			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);

			if(retrieveResults.length != 1)
				return "Error at location: 551 -- Invalid result sets encountered.";

			result = retrieveResults[0].getBusObj();

			retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.participantInstances[0].participantDataObject);

			String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			if(!s1.equals(s3) || !s2.equals(s4))
				return "Error at location: 552 -- Invalid result sets encountered.";
		}
		catch ( Exception e ) {
			return "Error at location: 553 -- Unknown exception encountered: " + e.toString();
		}

		//attempt to retrieve the relationship
		try
		{
			relationshipInstanceArray = idlRelationshipServices.IretrieveRelationshipInstancesByName(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME);

			// Only the first returned instance is checked. An instance left under this reldef by
			// an earlier run makes this fail with 554.
			if(relationshipInstanceArray[0].instanceId == instanceId)
			{

				retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstanceArray[0].participantInstances[0].participantDataObject);

				String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
				String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

				String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
				String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

				if(!s1.equals(s3) || !s2.equals(s4))
					return "Error at location: 555 -- Invalid result sets encountered.";
			}
			else
				return "Error at location: 554 -- Invalid result sets encountered.";
		}
		catch ( Exception e ) {
			return "Error at location: 556 -- Unknown exception encountered: " + e.toString();
		}

		//delete the relationship
		try
		{
			idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, sm.toString(), true);

			// Passing the instance id limits this check to the participant just deleted, so an
			// empty result is required.
			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);

			if(retrieveResults.length != 0)
				return "Error at location: 557 -- Invalid result sets encountered.";

		}
		catch ( Exception e ) {
			return "Error at location: 558 -- Unknown exception encountered: " + e.toString();
		}

		//attempt to retrieve the relationship
		boolean didExceptionOut = false;
		// As in test 39, the lookup by name must fail with ICwServerException once the only
		// instance is gone.
		try
		{
			relationshipInstanceArray = idlRelationshipServices.IretrieveRelationshipInstancesByName(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME);
		}
		catch (ICwServerException cwe)
		{
			didExceptionOut = true;
		}
		catch ( Exception e ) {
			return "Error at location: 559 -- Unknown exception encountered: " + e.toString();
		}

		//if an exception didn't occur, then it is an error
		if(!didExceptionOut)
			return "Error at location: 560 -- A negative test case succeeded when it should have failed";

		return "SUCCESS";
	}



	/**
	 * test 40:  cleanup
	 *
	 */
	public String test40CleanUp() {

		try
		{
			RelationshipRuntimeTestUtility.unInstallRelationship();
			RelationshipRuntimeTestUtility.unInstallBusObj();

			return "SUCCESS";
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 561 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 562 -- Unknown exception encountered: " + e.toString();
		}

	}


	/**
	 * test 41:  test case for retrieveRelationshipInstance by ID
	 * Simple data type
	 *
	 */
	public String test41Setup() {

		try
		{
			// This relationship uses a simple data type instead of a business object, so no
			// business object is installed and cleanup only uninstalls the relationship.
			RelationshipRuntimeTestUtility.installRelationship(true, false, "CwSimpleDataType");

			return "SUCCESS";
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 563 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 564 -- Unknown exception encountered: " + e.toString();
		}

	}



	/**
	 * test 41:  test case for retrieveRelationshipInstance by ID
	 * Simple data type
	 *
	 */
	public String test41RunMethod() {

		IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();

		String stringData = "string data";

		RelationshipInstance relationshipInstance = null;
		Participant [] retrieveResults = null;

		int instanceId;

		//create a new relationship
		try
		{
			// The participant data is the raw string itself, with no business object
			// serialization.
			relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, stringData);

			//get the instance id and verify that the value represents the dataObject
			instanceId = relationshipInstance.instanceId;

			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);

			if(retrieveResults.length != 1)
				return "Error at location: 565 -- Invalid result sets encountered.";

			// Simple-type participants are read with getString rather than getBusObj.
			String s1 = retrieveResults[0].getString();

			String s2 = relationshipInstance.participantInstances[0].participantDataObject;

			if(!s1.equals(s2))
				return "Error at location: 566 -- Invalid result sets encountered.";
		}
		catch ( Exception e ) {
			return "Error at location: 567 -- Unknown exception encountered: " + e.toString();
		}

		//attempt to retrieve the relationship by id
		try
		{
			relationshipInstance = idlRelationshipServices.IretrieveRelationshipInstanceByID(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, instanceId);

			// A lookup that returns a different id fails with 568 before its data is compared.
			if(relationshipInstance.instanceId == instanceId)
			{
				String s2 = relationshipInstance.participantInstances[0].participantDataObject;

				// The data is compared with the original literal, not with the string returned by
				// create.
				if(!stringData.equals(s2))
					return "Error at location: 569 -- Invalid result sets encountered.";
			}
			else
				return "Error at location: 568 -- Invalid result sets encountered.";

		}
		catch ( Exception e ) {
			return "Error at location: 570 -- Unknown exception encountered: " + e.toString();
		}


		//delete the participant instance
		try
		{
			// The participant is deleted by its raw string value, which must match the creation
			// value exactly.
			idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, stringData, true);

			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);

			if(retrieveResults.length != 0)
				return "Error at location: 571 -- Invalid result sets encountered.";

		}
		catch ( Exception e ) {
			return "Error at location: 572 -- Unknown exception encountered: " + e.toString();
		}

		//attempt to retrieve the relationship by id after it has been deleted
		boolean didExceptionOut = false;
		try
		{
			// Retrieving a deleted instance by id must end in ICwServerException. Any other
			// exception fails with 573, and a normal return fails with 574.
			relationshipInstance = idlRelationshipServices.IretrieveRelationshipInstanceByID(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, instanceId);
		}
		catch ( ICwServerException cwe)
		{
			didExceptionOut = true;
		}
		catch ( Exception e ) {
			return "Error at location: 573 -- Unknown exception encountered: " + e.toString();
		}

		//if an exception didn't occur, then it is an error
		if(!didExceptionOut)
			return "Error at location: 574 -- A negative test case succeeded when it should have failed";


		return "SUCCESS";
	}


	/**
	 * test 41:  cleanup
	 *
	 */
	public String test41CleanUp() {

		try
		{
			RelationshipRuntimeTestUtility.unInstallRelationship();

			return "SUCCESS";
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 575 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 576 -- Unknown exception encountered: " + e.toString();
		}

	}

	/**
	 * test 42:  setup
	 *
	 * Install the business object and the relationship
	 *
	 */
	public String test42Setup() {

		try
		{
			RelationshipRuntimeTestUtility.installBusObj();
			// This installs the same business object relationship as test 40, with the first flag
			// set to true as in test 41.
			RelationshipRuntimeTestUtility.installRelationship(true, false, RelationshipRuntimeTestUtility.BASE_BO_NAME);

			return "SUCCESS";
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 577 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 578 -- Unknown exception encountered: " + e.toString();
		}
	}


	/**
	 * Runtime tests for the relationship services, grouped by test number into Setup, RunMethod and
	 * CleanUp steps. Every method returns "SUCCESS" or a string starting "Error at location:" with a
	 * number for the failing step. Each step catches Exception, so no method throws to its caller.
	 */
   /**
    * Creates one participant through the IDL service and checks it both ways: through Relationship
    * and through the IDL instance. It then deletes the participant and expects a later lookup by
    * instance id to fail.
    */
   public String test42RunMethod()
   {
      IdlRelationshipServices idlRelationshipServices = new
         IdlRelationshipServices();
      String attrValue1 = "value1";
      String attrValue2 = "value2";
      RelationshipInstance relationshipInstance = null;
      Participant [] retrieveResults;
      BusObj result;
      StringMessage sm = null;
      int instanceId;

      // This block assigns sm, result and instanceId, which the later blocks use. Its catch
      // returns, so the later blocks run only when all three are set.
      try
      {
         BusObj busObj =
            new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
         busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR,attrValue1);
         busObj.
            set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR,attrValue2);

         // The create call takes the business object as a serialized string, not as a BusObj. The
         // same string is passed to the delete call below to name the participant.
         sm = busObj.getContent().toStringMessage();
         relationshipInstance = idlRelationshipServices.
            IcreateRelationshipInstance(RelationshipRuntimeTestUtility.
                                        BASE_BO_DATA_RELDEF_NAME,
                                        RelationshipRuntimeTestUtility.
                                        BASE_ROLE_NAME,
                                        sm.toString());

         retrieveResults = Relationship.retrieveParticipants
            (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
             RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
             relationshipInstance.instanceId);
         // A fresh instance holds exactly the one participant just created. Zero or more than one
         // participant means the create call did not behave as expected.
         if(retrieveResults.length != 1)
         {
            return "Error at location: 579 -- Invalid result sets encountered.";
         }
         result = retrieveResults[0].getBusObj();

         // participantInstances[0] assumes the create call returned at least one participant. An
         // empty array throws, and the catch below reports it under its own location. The string
         // is parsed back into a BusObj so it can be compared attribute by attribute.
         BusObj retValue = Relationship.string2BusObj
            (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
             RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
             relationshipInstance.participantInstances[0].participantDataObject);
         String s1 = retValue.getString
            (RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
         String s2 = retValue.getString
            (RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
         String s3 = result.getString(RelationshipRuntimeTestUtility.
                                      BASE_KEY_ATTR);
         String s4 = result.getString(RelationshipRuntimeTestUtility.
                                      BASE_NONKEY_ATTR);
         // Both the key and non-key attributes must survive the round trip. A null from getString
         // throws here and is reported as an unknown exception.
         if(!s1.equals(s3) || !s2.equals(s4))
         {
            return "Error at location: 580 -- Invalid result sets encountered.";
         }
         instanceId = relationshipInstance.instanceId;
      }
      catch(Exception e)
      {
         return "Error at location: 581 -- Unknown exception encountered: " +
            e.toString();
      }

      try
      {
         relationshipInstance = idlRelationshipServices.
            IretrieveRelationshipInstanceByID(RelationshipRuntimeTestUtility.
                                              BASE_BO_DATA_RELDEF_NAME,
                                              instanceId);

         if(relationshipInstance.instanceId != instanceId)
         {
            return "Error at location: 582 -- Invalid result sets encountered.";
         }

         // This lookup by id is compared against result from the first block, not against a fresh
         // retrieval. A mismatch therefore means the two access paths disagree.
         BusObj retValue = Relationship.string2BusObj
         (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
             RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
             relationshipInstance.participantInstances[0].participantDataObject);
         String s1 = retValue.getString
            (RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
         String s2 = retValue.getString
            (RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
         String s3 = result.getString(RelationshipRuntimeTestUtility.
                                      BASE_KEY_ATTR);
         String s4 = result.getString(RelationshipRuntimeTestUtility.
                                      BASE_NONKEY_ATTR);
         if(!s1.equals(s3) || !s2.equals(s4))
         {
            return "Error at location: 583 -- Invalid result sets encountered.";
         }
      }
      catch(Exception e)
      {
         return "Error at location: 584 -- Unknown exception encountered: " +
            e.toString();
      }

      try
      {
         // The data string and the instance id together pick the participant to delete.
         idlRelationshipServices.IdeleteASpecificParticipantInstance
            (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
             RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
             instanceId,
             sm.toString(),
             true);

         retrieveResults = Relationship.retrieveParticipants
            (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
             RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
         // After the delete, the role must be empty for this instance.
         if(retrieveResults.length != 0)
         {
            return "Error at location: 585 -- Invalid result sets encountered.";
         }
      }
      catch(Exception e)
      {
         return "Error at location: 586 -- Unknown exception encountered: " +
            e.toString();
      }

      boolean exceptionedOut = false;
      // Negative case. Once the only participant is gone, a lookup by id is expected to throw
      // ICwServerException. Any other exception counts as a failure. So does a normal return.
      try
      {
         relationshipInstance = idlRelationshipServices.
            IretrieveRelationshipInstanceByID(RelationshipRuntimeTestUtility.
                                              BASE_BO_DATA_RELDEF_NAME,
                                              instanceId);
      }
      catch(ICwServerException cwe)
      {
         // this is what we want
         exceptionedOut = true;
      }
      catch(Exception e)
      {
         return "Error at location: 587 -- Unknown exception encountered: " +
         e.toString();
      }
      if(!exceptionedOut)
      {
         return "Error at location: 588 -- A negative test case " +
            "succeeded when it should have failed";
      }

      return "SUCCESS";
   }

   /**
    * Removes what the setup installed, relationship first and then the business object. A failure
    * in either call stops cleanup and is reported.
    */
   public String test42CleanUp()
   {
      try
      {
         RelationshipRuntimeTestUtility.unInstallRelationship();
         RelationshipRuntimeTestUtility.unInstallBusObj();
      }
      catch(RelationshipRuntimeUtilityException rrue)
      {
         return "Error at location: 589 -- Test utility service exception" +
            " encountered: " + rrue.toString();
      }
      catch(Exception e)
      {
         return "Error at location: 590 -- Unknown exception encountered: " +
            e.toString();
      }
      return "SUCCESS";
   }


   /**
    * installBusObj runs first because the relationship is installed against BASE_BO_NAME.
    */
   public String test43Setup()
   {
      try
      {
         RelationshipRuntimeTestUtility.installBusObj();
         RelationshipRuntimeTestUtility.installRelationship(false,
                                                            false,RelationshipRuntimeTestUtility.BASE_BO_NAME);
      }
      catch(RelationshipRuntimeUtilityException rrue)
      {
         return "Error at location: 591 -- Test utility service exception encountered: " +
            rrue.toString();
      }
      catch(Exception e)
      {
         return "Error at location: 592 -- Unknown exception encountered: " +
            e.toString();
      }
      return "SUCCESS";
   }


   /**
    * Same steps as test 42, against the relationship set up by test43Setup. Here instanceId is
    * taken straight from the create result, before the participants are checked.
    */
   public String test43RunMethod()
   {
      IdlRelationshipServices idlRelationshipServices = new
         IdlRelationshipServices();
      String attrValue1 = "value1";
      String attrValue2 = "value2";
      RelationshipInstance relationshipInstance = null;
      Participant [] retrieveResults;
      BusObj result;
      StringMessage sm = null;
      int instanceId;

      try
      {
         BusObj busObj =
            new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
         busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR,attrValue1);
         busObj.
            set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR,attrValue2);

         sm = busObj.getContent().toStringMessage();
         relationshipInstance = idlRelationshipServices.
            IcreateRelationshipInstance(RelationshipRuntimeTestUtility.
                                        BASE_BO_DATA_RELDEF_NAME,
                                        RelationshipRuntimeTestUtility.
                                        BASE_ROLE_NAME,
                                        sm.toString());

         instanceId = relationshipInstance.instanceId;

         retrieveResults = Relationship.retrieveParticipants
            (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
             RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
             relationshipInstance.instanceId);
         if(retrieveResults.length != 1)
         {
            return "Error at location: 593 -- Invalid result sets encountered.";
         }
         result = retrieveResults[0].getBusObj();

         BusObj retValue = Relationship.string2BusObj
            (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
             RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
             relationshipInstance.participantInstances[0].participantDataObject);
         String s1 = retValue.getString
            (RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
         String s2 = retValue.getString
            (RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
         String s3 = result.getString(RelationshipRuntimeTestUtility.
                                      BASE_KEY_ATTR);
         String s4 = result.getString(RelationshipRuntimeTestUtility.
                                      BASE_NONKEY_ATTR);
         if(!s1.equals(s3) || !s2.equals(s4))
         {
            return "Error at location: 594 -- Invalid result sets encountered.";
         }
      }
      catch(Exception e)
      {
         return "Error at location: 595 -- Unknown exception encountered: " +
            e.toString();
      }

      try
      {
         relationshipInstance = idlRelationshipServices.
            IretrieveRelationshipInstanceByID(RelationshipRuntimeTestUtility.
                                              BASE_BO_DATA_RELDEF_NAME,
                                              instanceId);

         if(relationshipInstance.instanceId != instanceId)
         {
            return "Error at location: 596 -- Invalid result sets encountered.";
         }

         BusObj retValue = Relationship.string2BusObj
         (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
             RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
             relationshipInstance.participantInstances[0].participantDataObject);
         String s1 = retValue.getString
            (RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
         String s2 = retValue.getString
            (RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
         String s3 = result.getString(RelationshipRuntimeTestUtility.
                                      BASE_KEY_ATTR);
         String s4 = result.getString(RelationshipRuntimeTestUtility.
                                      BASE_NONKEY_ATTR);
         if(!s1.equals(s3) || !s2.equals(s4))
         {
            return "Error at location: 597 -- Invalid result sets encountered.";
         }
      }
      catch(Exception e)
      {
         return "Error at location: 598 -- Unknown exception encountered: " +
            e.toString();
      }

      try
      {
         idlRelationshipServices.IdeleteASpecificParticipantInstance
            (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
             RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
             instanceId,
             sm.toString(),
             true);

         retrieveResults = Relationship.retrieveParticipants
            (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
             RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
         if(retrieveResults.length != 0)
         {
            return "Error at location: 599 -- Invalid result sets encountered.";
         }
      }
      catch(Exception e)
      {
         return "Error at location: 600 -- Unknown exception encountered: " +
            e.toString();
      }

      // Negative case. The lookup by id must throw ICwServerException after the only participant
      // is deleted.
      boolean exceptionedOut = false;
      try
      {
         relationshipInstance = idlRelationshipServices.
            IretrieveRelationshipInstanceByID(RelationshipRuntimeTestUtility.
                                              BASE_BO_DATA_RELDEF_NAME,
                                              instanceId);
      }
      catch(ICwServerException cwe)
      {
         // this is what we want
         exceptionedOut = true;
      }
      catch(Exception e)
      {
         return "Error at location: 601 -- Unknown exception encountered: " +
         e.toString();
      }
      if(!exceptionedOut)
      {
         return "Error at location: 602 -- A negative test case " +
            "succeeded when it should have failed";
      }

      return "SUCCESS";
   }
   public String test43CleanUp()
   {
      try
      {
         RelationshipRuntimeTestUtility.unInstallRelationship();
         RelationshipRuntimeTestUtility.unInstallBusObj();
      }
      catch(RelationshipRuntimeUtilityException rrue)
      {
         return "Error at location: 603 -- Test utility service exception" +
            " encountered: " + rrue.toString();
      }
      catch(Exception e)
      {
         return "Error at location: 604 -- Unknown exception encountered: " +
            e.toString();
      }
      return "SUCCESS";
   }



   /**
    * Installs only a relationship over "CwSimpleDataType" and no business object. test44CleanUp
    * therefore uninstalls only the relationship.
    */
   public String test44Setup()
   {
      try
      {
         RelationshipRuntimeTestUtility.installRelationship
            (true,false,"CwSimpleDataType");
      }
      catch(RelationshipRuntimeUtilityException rrue)
      {
         return "Error at location: 608 -- Test utility service exception encountered: " +
            rrue.toString();
      }
      catch(Exception e)
      {
         return "Error at location: 609 -- Unknown exception encountered: " +
            e.toString();
      }
      return "SUCCESS";
   }


   /**
    * Checks the participant activity log over a time window. The run takes about 500 seconds,
    * because five 100-second sleeps keep each event clear of startDate and endDate. Event order:
    * create, sleep, startDate, sleep, delete, sleep, activate, delete, sleep, endDate, sleep,
    * activate. Only the three middle events fall inside the window.
    */
   public String test44RunMethod()
   {
      IdlRelationshipServices idlRelationshipServices = new
         IdlRelationshipServices();
      String stringData = "string data";
      RelationshipInstance relationshipInstance = null;
      ParticipantInstance [] participantInstanceArray = null;
      Participant [] retrieveResults;
      int instanceId;

      try
      {
         relationshipInstance = idlRelationshipServices.
            IcreateRelationshipInstance(RelationshipRuntimeTestUtility.
                                        BASE_SIMPLE_DATA_RELDEF_NAME,
                                        RelationshipRuntimeTestUtility.
                                        BASE_ROLE_NAME,
                                        stringData);
         instanceId = relationshipInstance.instanceId;
         retrieveResults = Relationship.retrieveParticipants
            (RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
             RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
             relationshipInstance.instanceId);
         if(retrieveResults.length != 1)
         {
            return "Error at location: 610 -- Invalid result sets encountered.";
         }
         // With simple data the participant is a plain string. It is compared directly, with no
         // BusObj conversion.
         String s1 = retrieveResults[0].getString();
         String s2 = relationshipInstance.participantInstances[0].participantDataObject;

         if(!s1.equals(s2))
         {
            return "Error at location: 611 -- Invalid result sets encountered.";
         }
      }
      catch(Exception e)
      {
         return "Error at location: 612 -- Unknown exception encountered: " +
            e.toString();
      }
      // Puts 100 seconds between the create and startDate, so the create is not counted in the
      // window.
      try{Thread.sleep(100000);}
      catch(InterruptedException e)
      {
         return "Error at location: 613 -- Unknown exception encountered: " +
            e.toString();
      }
       // startDate is taken between two sleeps. The nearest events on each side are then 100
       // seconds away.
       Date startDate = new Date();
       try{Thread.sleep(100000);}
       catch(InterruptedException e)
       {
          return "Error at location: 682 -- Unknown exception encountered: " +
             e.toString();
       }
      try
      {
         // First event inside the window: a delete of the only participant.
         idlRelationshipServices.IdeleteASpecificParticipantInstance
            (RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
             RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
             instanceId,
             stringData,
             true);

         retrieveResults = Relationship.retrieveParticipants
            (RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
             RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
         if(retrieveResults.length != 0)
         {
            return "Error at location: 614 -- Invalid result sets encountered.";
         }
      }
      catch(Exception e)
      {
         return "Error at location: 615 -- Unknown exception encountered: " +
            e.toString();
      }

      try{Thread.sleep(100000);}
      catch(InterruptedException e)
      {
         return "Error at location: 613 -- Unknown exception encountered: " +
            e.toString();
      }
      // The deleted participant is expected to come back when activated under the same instance id
      // and data string. Exactly one participant must then be visible.
      try
      {
         relationshipInstance = idlRelationshipServices.
            IactivateParticipantInstance(RelationshipRuntimeTestUtility.
                                         BASE_SIMPLE_DATA_RELDEF_NAME,
                                         RelationshipRuntimeTestUtility.
                                         BASE_ROLE_NAME,instanceId,stringData);

         retrieveResults = Relationship.retrieveParticipants
            (RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
             RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
         if(retrieveResults.length != 1)
         {
            return "Error at location: 616 -- Invalid result sets encountered.";
         }
      }
      catch(Exception e)
      {
         return "Error at location: 617 -- Unknown exception encountered: " +
            e.toString();
      }

      try
      {
         // Third and last event inside the window: a second delete.
         idlRelationshipServices.IdeleteASpecificParticipantInstance
            (RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
             RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
             instanceId,
             stringData,
             true);

         retrieveResults = Relationship.retrieveParticipants
            (RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
             RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
         if(retrieveResults.length != 0)
         {
            return "Error at location: 618 -- Invalid result sets encountered.";
         }
      }
      catch(Exception e)
      {
         return "Error at location: 619 -- Unknown exception encountered: " +
            e.toString();
      }
       try{Thread.sleep(100000);}
       catch(InterruptedException e)
       {
          return "Error at location: 666 -- Unknown exception encountered: " +
             e.toString();
       }
      // endDate is captured before the last activate. The DateDefs are built here, so that
      // activate falls outside the range queried below.
      Date endDate = new Date();
      DateDef startDateDef = ScheduleEvent.getDateDef(startDate);
      DateDef endDateDef = ScheduleEvent.getDateDef(endDate);
     try{Thread.sleep(100000);}
     catch(InterruptedException e)
     {
        return "Error at location: 630 -- Unknown exception encountered: " +
           e.toString();
     }
     try
      {
         // This activate lies after endDate, so it must not appear in the activity results.
         relationshipInstance = idlRelationshipServices.
            IactivateParticipantInstance(RelationshipRuntimeTestUtility.
                                         BASE_SIMPLE_DATA_RELDEF_NAME,
                                         RelationshipRuntimeTestUtility.
                                         BASE_ROLE_NAME,instanceId,stringData);
         retrieveResults = Relationship.retrieveParticipants
            (RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
             RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
         if(retrieveResults.length != 1)
         {
            return "Error at location: 621 -- Invalid result sets encountered.";
         }
      }
      catch(Exception e)
      {
         return "Error at location: 622 -- Unknown exception encountered: " +
            e.toString();
      }
      try
      {
         participantInstanceArray = idlRelationshipServices.
            IretrieveParticipantActivity(RelationshipRuntimeTestUtility.
                                         BASE_SIMPLE_DATA_RELDEF_NAME,
                                         RelationshipRuntimeTestUtility.
                                         BASE_ROLE_NAME,
                                         startDateDef,
                                         endDateDef);

         // Expected: the delete, activate and delete between startDate and endDate, and nothing
         // else. With 4 or 5 results, the create or the last activate leaked into the window.
         if(participantInstanceArray.length != 3)
         {
            return "Error at location: 623 -- Invalid result sets encountered.";
         }
         int activate = 0;
         int deActivate = 0;
         // Action code 1 is counted as a deactivation and code 2 as an activation. Any other code
         // adds to neither tally, so the check below fails.
         for (int i= 0; i < participantInstanceArray.length; i++)
         {
            if(participantInstanceArray[i].action == 1)
               deActivate++;
            if(participantInstanceArray[i].action == 2)
               activate++;
         }
         // Two deletes and one activate give deActivate = 2 and activate = 1.
         if(activate != 1 || deActivate != 2)
         {
            return "Error at location: 631 -- Invalid result sets encountered.";
         }
      }
      catch(Exception e)
      {
         return "Error at location: 624 -- Unknown exception encountered: " +
            e.toString();
      }

      // Negative case. A range with start and end swapped must be rejected with
      // ICwServerException, not answered with an empty array.
      boolean exceptionedOut = false;
      try
      {
         participantInstanceArray = idlRelationshipServices.
            IretrieveParticipantActivity(RelationshipRuntimeTestUtility.
                                         BASE_SIMPLE_DATA_RELDEF_NAME,
                                         RelationshipRuntimeTestUtility.
                                         BASE_ROLE_NAME,
                                         endDateDef,
                                         startDateDef);
      }
      catch(ICwServerException cwe)
      {
         // this is what we want
         exceptionedOut = true;
      }
      catch(Exception e)
      {
         return "Error at location: 625 -- Unknown exception encountered: " +
         e.toString();
      }
      if(!exceptionedOut)
      {
         return "Error at location: 626 -- A negative test case " +
            "succeeded when it should have failed";
      }

      return "SUCCESS";
   }
   /**
    * Mirrors test44Setup, which installed no business object, so only the relationship is removed.
    */
   public String test44CleanUp()
   {
      try
      {
         RelationshipRuntimeTestUtility.unInstallRelationship();
      }
      catch(RelationshipRuntimeUtilityException rrue)
      {
         return "Error at location: 627 -- Test utility service exception" +
            " encountered: " + rrue.toString();
      }
      catch(Exception e)
      {
         return "Error at location: 628 -- Unknown exception encountered: " +
            e.toString();
      }
      return "SUCCESS";
   }


	/**
	 * Test 45 covers creating, deactivating, reactivating and updating participants, then queries
	 * participant activity over a time window. Each method returns "SUCCESS" or a message with its own
	 * location code and never throws. The run method sleeps for about 406 seconds in total: four
	 * 100-second pauses and three 2-second pauses.
	 */
  /**
   * The business object is installed before the relationship. Cleanup removes them in the reverse
   * order.
   */
  public String test45Setup (){
      try
      {
          RelationshipRuntimeTestUtility.installBusObj ();
          RelationshipRuntimeTestUtility.installRelationship (true, false, RelationshipRuntimeTestUtility.BASE_BO_NAME);
      }//end try
      catch (RelationshipRuntimeUtilityException rrue)
      {
          return new StringBuffer().append("Error at location: 632 -- Test utility service exception encountered: ").append(rrue.toString()).toString();
      }//end catch RelationshipRuntimeUtilityException
      catch (Exception e)
      {
          return new StringBuffer().append("Error at location: 633 -- Unknown exception encountered: ").append(e.toString()).toString();
      }//end catch Exception

      return "SUCCESS";

  } //end test45Setup

  public String test45RunMethod ()
  {
    IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices ();
    String attrValue1 = "value1";
    String attrValue2 = "value2";
    String attrValue3 = "value3";
    String attrValue4 = "value4";
    RelationshipInstance relationshipInstance = null;
    RelationshipInstance[] relationshipInstanceArray = null;
    StringMessage sm1 = null;
    StringMessage sm2 = null;
    ParticipantInstance participantInstanceArray[] = null;
    BusObj busObj;
    int instanceId1, instanceId2;
    Participant result[];


    //Basic creates and retrieves
    try
    {
        busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
        busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
        busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);
        sm1 = busObj.getContent().toStringMessage();
        relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, sm1.toString());
        instanceId1 = relationshipInstance.instanceId;
        result = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);
        // Each instance created here has a single participant in the base role, so exactly one is
        // expected.
        if (result.length != 1)
            return "Error at location: 634 -- Invalid result sets encountered.";
        BusObj result0 = result[0].getBusObj();
        //Convert the participant data returned by the create call back into a business object
        BusObj retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                     RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                             relationshipInstance.participantInstances[0].participantDataObject);
        String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
        String s2 = retValue.getString (RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
        String s3 = result0.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
        String s4 = result0.getString (RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
        // The data returned by the create call must match what retrieveParticipants reads back for
        // the same instance.
        if ( !s1.equals(s3) || !s2.equals(s4))
            return "Error at location: 635 -- Invalid result sets encountered.";
    }
    catch (Exception e)
    {
        return "Error at location: 636 -- Unknown exception encountered: " + e.toString();
    }

    try
    {
      // This pause, added to the one below, puts the first create about 100 seconds before
      // startDate, so it stays outside the activity window.
      Thread.sleep(100000);
    }
    catch (InterruptedException e)
    {
      return "Error at location: 636 -- Unknown exception encountered: " + e.toString();
    }
    // The window must hold exactly four events: the second create, the deactivate, the activate
    // and the update of the first participant. The 100-second sleeps on either side keep the first
    // create before the window and the second deactivate after it. Shortening them lets those
    // events drift into the window and changes the count checked at 265.
    Date startDate = new Date();        // Get a Date object
    //Start of the activity window
    try
    {
      Thread.sleep(100000);
    }
    catch (InterruptedException e)
    {
      return "Error at location: 637 -- Unknown exception encountered: " + e.toString();
    }
    try //create a second instance
    {
        // This reuses the object built in the first block. It is definitely assigned here because
        // every failure in that block returns. It is given new key and non-key values, so the
        // second instance has its own participant.
        busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue3);
        busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue4);
        sm2 = busObj.getContent().toStringMessage();
        relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, sm2.toString());
        instanceId2 = relationshipInstance.instanceId;
        result = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);
        if (result.length != 1)
            return "Error at location: 638 -- Invalid result sets encountered.";
        BusObj result1 = result[0].getBusObj();
        BusObj retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                     RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                             relationshipInstance.participantInstances[0].participantDataObject);
        String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
        String s2 = retValue.getString (RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
        String s3 = result1.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
        String s4 = result1.getString (RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
        if ( !s1.equals(s3) || !s2.equals(s4))
            return "Error at location: 639 -- Invalid result sets encountered.";
    }
    catch (Exception e)
    {
        return "Error at location: 640 -- Unknown exception encountered: " + e.toString();
    }

    // The 2-second pauses space out the create, deactivate, activate and update events that fall
    // inside the window.
    try //sleep 2 seconds
    {
      Thread.sleep(2000);
    }
    catch (InterruptedException e)
    {
      return "Error at location: 680 -- Unknown exception encountered: " + e.toString();
    }

    //deactivate the first participant
    try
    {
        // After deactivation the participant must no longer be returned for instanceId1.
        idlRelationshipServices.IdeleteASpecificParticipantInstance (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,RelationshipRuntimeTestUtility.BASE_ROLE_NAME,instanceId1,sm1.toString(),true);
        result = Relationship.retrieveParticipants (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,RelationshipRuntimeTestUtility.BASE_ROLE_NAME,instanceId1);
        if (result.length != 0)
            return "Error at location: 641 -- Invalid result sets encountered.";
    }
    catch (Exception e)
    {
        return "Error at location: 642 -- Unknown exception encountered: " + e.toString();
    }

    try //sleep 2 seconds
    {
      Thread.sleep(2000);
    }
    catch (InterruptedException e)
    {
      return "Error at location: 667 -- Unknown exception encountered: " + e.toString();
    }
    //activate here
    try
    {
        // Reactivating the same data brings the participant back, so exactly one result is
        // expected.
        relationshipInstance = idlRelationshipServices.IactivateParticipantInstance (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                               RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                                               instanceId1,
                                                               sm1.toString());
        result = Relationship.retrieveParticipants (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                    RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                                    instanceId1);
        if (result.length != 1)
            return "Error at location: 643 -- Invalid result sets encountered.";
    }
    catch (Exception e)
    {
        return "Error at location: 644 -- Unknown exception encountered: " + e.toString();
    }

    try //sleep 2 seconds
    {
      Thread.sleep(2000);
    }
    catch (InterruptedException e)
    {
      return "Error at location: 681 -- Unknown exception encountered: " + e.toString();
    }

    //update here
    try
    {
        // The key stays attrValue1 while the non-key attribute becomes attrValue4. The check at
        // 209 confirms that the stored participant took the new value. sm1 is replaced here but is
        // not read again.
        busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
        busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
        busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue4);
        sm1 = busObj.getContent().toStringMessage();
        relationshipInstance = idlRelationshipServices.IupdateParticipantInstance (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                                   RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                                                   instanceId1,
                                                                   sm1.toString());
        result = Relationship.retrieveParticipants (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                    RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                                    instanceId1);
        if (result.length != 1)
            return "Error at location: 645 -- Invalid result sets encountered.";
        BusObj result0 = result[0].getBusObj();
        String s1 = result0.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
        String s2 = result0.getString (RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
        if ( !s1.equals(attrValue1) || !s2.equals(attrValue4))
        {
          return "Error at location: 646 -- Invalid result sets encountered.";
        }
    }
    catch (Exception e)
    {
        return "Error at location: 647 -- Unknown exception encountered: " + e.toString();
    }
    try //sleep for an appropriate time
    {
      Thread.sleep(100000);
    }
    catch (InterruptedException e)
    {
      return "Error at location: 648 -- Unknown exception encountered: " + e.toString();
    }
    // The 100-second pause before this line gives the update a margin before the window closes.
    Date endDate = new Date();        // Get a Date object
    //End of the activity window
    DateDef startDateDef = ScheduleEvent.getDateDef( startDate);
    DateDef endDateDef = ScheduleEvent.getDateDef( endDate);

    try //sleep for an appropriate time
    {
      Thread.sleep(100000);
    }
    catch (InterruptedException e)
    {
      return "Error at location: 649 -- Unknown exception encountered: " + e.toString();
    }

    //deactivate the second participant, outside the activity window
    try
    {
        // This runs about 100 seconds after endDate, so the deactivation falls outside the window
        // and must not appear in the activity query below.
        idlRelationshipServices.IdeleteASpecificParticipantInstance (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                                     RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                                                     instanceId2,
                                                                     sm2.toString(),
                                                                     true);
        result = Relationship.retrieveParticipants (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                    RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                                    instanceId2);
        if (result.length != 0)
            return "Error at location: 650 -- Invalid result sets encountered.";
    }
    catch (Exception e)
    {
        return "Error at location: 651 -- Unknown exception encountered: " + e.toString();
    }

    try //check retrieveParticipantActivity here
    {
        participantInstanceArray =idlRelationshipServices.IretrieveParticipantActivity (
                                                            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                                            startDateDef, endDateDef);
        // Exactly four records are expected, one per action. The loop below counts each action
        // code, because the order of results is arbitrary.
        if (participantInstanceArray.length != 4)
            return "Error at location: 652 -- Invalid result sets encountered.";
        //participant sets of 4
        //order of results is arbitrary

        int activate = 0, deActivate = 0, update = 0, create = 0;
        for (int i = 0; i < participantInstanceArray.length; i++)
          {
            // action codes: 0 create, 1 deactivate, 2 activate, 3 update
            if (participantInstanceArray[i].action == 1)
              deActivate++;
            if (participantInstanceArray[i].action == 2)
              activate++;
            if (participantInstanceArray[i].action == 0)
              create++;
            if (participantInstanceArray[i].action == 3)
              update++;
          } //iterate through the result set to get one create, activate, deactivate, and update

        if (activate != 1 || deActivate != 1 || create != 1 || update != 1)
            return "Error at location: 653 -- Invalid result sets encountered.";
    }
    catch (Exception e)
    {
        return "Error at location: 654 -- Unknown exception encountered: " + e.toString();
    }
    //negative test case by swapping times
    boolean exceptionedOut = false;
    try //check retrieveParticipantActivity here
    {
        participantInstanceArray =idlRelationshipServices.IretrieveParticipantActivity (
                                                            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                                            endDateDef, startDateDef);
    }
    catch (ICwServerException cwe)
    {
      exceptionedOut = true;
    }
   catch (Exception e)
   {
       return "Error at location: 655 -- Unknown exception encountered: " + e.toString();
   }
   if (!exceptionedOut)
     return "Error at location: 656 -- A negative test case succeeded when it should have failed";
   return "SUCCESS";
  } //end test45RunMethod

  /**
   * Cleanup removes the relationship first and the business object second, the reverse of setup.
   */
  public String test45CleanUp ()
  {
    try
    {
        RelationshipRuntimeTestUtility.unInstallRelationship();
        RelationshipRuntimeTestUtility.unInstallBusObj();

    }//end try

    catch (RelationshipRuntimeUtilityException rrue)
    {
        return "Error at location: 657 -- Test utility service exception encountered: " + rrue.toString();
    }//end catch RelationshipRuntimeUtilityException
    catch (Exception e)
    {
        return "Error at location: 658 -- Unknown exception encountered: " + e.toString();
    }//end catch Exception

      return "SUCCESS";

  } //end test45CleanUp

}
