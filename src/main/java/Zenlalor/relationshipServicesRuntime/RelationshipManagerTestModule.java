package Zenlalor.relationshipServicesRuntime;

import Collaboration.BusObj;
import PrineVel.StringMessage;
import PrideTia.ICwServerException;
import PrideTia.RelationshipInstance;

import Server.RelationshipServices.IdlRelationshipServices;
import Server.RelationshipServices.Participant;
import Server.RelationshipServices.Relationship;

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
			relationshipInstance = (RelationshipInstance)idlRelationshipServices
					.IcreateRelationshipInstance( RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
												  RelationshipRuntimeTestUtility.BASE_ROLE_NAME, 
												  sm.toString());

			// This fetches by the new instanceId, so the result reflects what was stored for this
			// instance and not earlier instances in the same role.
			Participant[] retrieveResults = (Participant[])Relationship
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
				
			String s1 = (String)retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s2 = (String)retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);			
			String s3 = (String)result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s4 = (String)result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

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
			relationshipInstance = (RelationshipInstance)idlRelationshipServices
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
			relationshipInstance = (RelationshipInstance)idlRelationshipServices
					.IcreateRelationshipInstance( RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
												  RelationshipRuntimeTestUtility.BASE_ROLE_NAME, 
												  sm.toString());
			Participant[] retrieveResults = (Participant[])Relationship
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

			String s1 = (String)retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s2 = (String)retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);			
			String s3 = (String)result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s4 = (String)result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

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
			relationshipInstance = (RelationshipInstance)idlRelationshipServices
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
  		    relationshipInstance = (RelationshipInstance)idlRelationshipServices
					.IcreateRelationshipInstance( RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
												  RelationshipRuntimeTestUtility.BASE_ROLE_NAME, 
												  stringData);
		    relationshipInstance = (RelationshipInstance)idlRelationshipServices
					.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
										  RelationshipRuntimeTestUtility.BASE_ROLE_NAME, 
										  stringData);

			Participant[] retrieveResults = (Participant[])Relationship
						.retrieveParticipants( RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
											   RelationshipRuntimeTestUtility.BASE_ROLE_NAME);
		
			// The check below uses the instance from the second of the two creates above.
			retrieveResults = (Participant[])Relationship
								.retrieveParticipants( RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, 
													   RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
													   relationshipInstance.instanceId);

			if(retrieveResults.length != 1)
				return LOCATION + "20 -- " + INVALID_VALUES;

			// The participant's string must equal the data string echoed back in the created
			// instance.
			String s1 = (String)retrieveResults[0].getString();
			String s2 = relationshipInstance.participantInstances[0].participantDataObject;
			if( !s1.equals(s2))
				return LOCATION + "21 -- " + INVALID_VALUES;

			// The long is sent as its decimal string, for example 42 becomes "42".
			relationshipInstance = (RelationshipInstance)idlRelationshipServices
					.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
										  RelationshipRuntimeTestUtility.BASE_ROLE_NAME, 
										  String.valueOf(longData));

			retrieveResults = (Participant[])Relationship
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
  		    relationshipInstance = (RelationshipInstance)idlRelationshipServices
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
  		    relationshipInstance = (RelationshipInstance)idlRelationshipServices
					.IcreateRelationshipInstance( RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
												  RelationshipRuntimeTestUtility.BASE_ROLE_NAME, 
												  stringData);

			Participant[] retrieveResults = (Participant[])Relationship
								.retrieveParticipants( RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, 
													   RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
													   relationshipInstance.instanceId);

			if(retrieveResults.length != 1)
				return LOCATION + "30 -- " + INVALID_VALUES;

			String s1 = (String)retrieveResults[0].getString();
			String s2 = relationshipInstance.participantInstances[0].participantDataObject;
			if( !s1.equals(s2))
				return LOCATION + "31 -- " + INVALID_VALUES;

			relationshipInstance = (RelationshipInstance)idlRelationshipServices
					.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
										  RelationshipRuntimeTestUtility.BASE_ROLE_NAME, 
										  String.valueOf(longData));

			retrieveResults = (Participant[])Relationship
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
  		    relationshipInstance = (RelationshipInstance)idlRelationshipServices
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

}
