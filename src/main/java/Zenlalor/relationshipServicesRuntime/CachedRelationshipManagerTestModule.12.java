package Zenlalor.relationshipServicesRuntime;

import Collaboration.BusObj;
import PrineVel.StringMessage;
import PrideTia.ICwServerException;
import PrideTia.RelationshipInstance;

import Server.RelationshipServices.IdlRelationshipServices;
import Server.RelationshipServices.Participant;
import Server.RelationshipServices.Relationship;

/**
 * Each test method reports through its return value instead of throwing. It returns "SUCCESS" on a
 * pass, and otherwise a message with a location number. Location numbers rise through the file
 * (491 to 536 here), one per return, so a failure message points to exactly one check. Keep any
 * new ones unique.
 */
public class CachedRelationshipManagerTestModule
{

	//test35CleanUp(): Uninstall the relationship.
	public String test35CleanUp()
	{
		// Only the relationship is uninstalled here. Unlike test36CleanUp, unInstallBusObj is not
		// called.
		try
		{
			RelationshipRuntimeTestUtility.unInstallRelationship();
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 491 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 492 -- Unknown exception encountered: " + e.toString();
		}
		return "SUCCESS";
	}

	//test36Setup(): Install the business object and relationship
	public String test36Setup()
	{
		//First install the business object, then install the relationship on it.

		try
		{
			// The business object goes in first because the relationship is installed on
			// BASE_BO_NAME.
			RelationshipRuntimeTestUtility.installBusObj();
			// The first argument is true here. test37Setup is the same except for false in that
			// position, so tests 36 and 37 run the same body under those two settings.
			RelationshipRuntimeTestUtility.installRelationship(true, false,
					RelationshipRuntimeTestUtility.BASE_BO_NAME, true, true);
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 493 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 494 -- Unknown exception encountered: " + e.toString();
		}

		return "SUCCESS";
	}

	//test36RunMethod(): Positive and negative test cases for a relationship def
	//  on a business object.
	public String test36RunMethod()
	{
		IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
		String attrValue1 = "value1";
		String attrValue2 = "value2";
		RelationshipInstance relationshipInstance = null;
		RelationshipInstance[] relationshipInstanceArray = null;
		StringMessage sm = null;
		BusObj result = null;
		Participant[] retrieveResults = null;
		int instanceId;

		try
		{
			//create a new busObj and use it to create a new relationship instance.
			BusObj busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);

			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);

			// The serialized content is kept in sm because the delete step later must pass the
			// same string that created the instance.
			sm = busObj.getContent().toStringMessage();

			relationshipInstance =
				idlRelationshipServices.IcreateRelationshipInstance(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					sm.toString());

			//Using Relationship.retrieveParticipants, retrieve the participant by its relationship name and
			//  instance id and verify this is the one that we expect.
			retrieveResults =
				Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
						RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
						relationshipInstance.instanceId);

			// Retrieval is by the new instance id, so exactly one participant is expected. Zero or
			// several both fail at 495.
			if(retrieveResults.length != 1)
			{
				return "Error at location: 495 -- Invalid result sets encountered.";
			}
			result = retrieveResults[0].getBusObj();
			// The participant data returned by the create call is turned back into a business
			// object. It is then compared attribute by attribute with what retrieveParticipants
			// gave back. A null value in s1 or s2 throws a NullPointerException, reported at 497.
			BusObj retValue =
					Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
																		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
																		relationshipInstance.participantInstances[0].participantDataObject);
			String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			if (!s1.equals(s3) || !s2.equals(s4))
			{
				return "Error at location: 496 -- Invalid result sets encountered." ;
			}

			//Save this instance id for use in later tests.
			instanceId = relationshipInstance.instanceId;
		}
		catch(Exception e)
		{
			return "Error at location: 497 -- Unknown exception encountered: " + e.toString();
		}

		// This block uses result and instanceId from the first block. Every failure path there
		// returns, so both are assigned whenever execution gets here.
		try
		{
			relationshipInstanceArray =
				idlRelationshipServices.IretrieveParticipantInstanceByName(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME);

			// Only the first instance returned for the role is checked, so the one just created
			// must come back first. An empty array throws ArrayIndexOutOfBoundsException, reported
			// at 500.
			if (relationshipInstanceArray[0].instanceId != instanceId)
				return "Error at location: 498 -- Invalid result sets encountered." ;
			BusObj retValue =
					Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
																		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
																		relationshipInstanceArray[0].participantInstances[0].participantDataObject);

			String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			if (!s1.equals(s3) || !s2.equals(s4))
			{
				return "Error at location: 499 -- Invalid result sets encountered." ;
			}
		}
		catch(Exception e)
		{
			return "Error at location: 500 -- Unknown exception encountered: " + e.toString();
		}

		try
		{
			// The delete uses the same instance id and serialized content that were used at
			// creation.
			idlRelationshipServices.IdeleteASpecificParticipantInstance(
				RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
				instanceId,
				sm.toString(),
				true);

			//Verify that the instance is no longer in the database.
			retrieveResults =
				Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
						RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
						instanceId);

			// Querying the deleted id must now return an empty array rather than throw.
			if(retrieveResults.length != 0)
			{
				return "Error at location: 501 -- Invalid result sets encountered.";
			}

		}
		catch(Exception e)
		{
			return "Error at location: 502 -- Unknown exception encountered: " + e.toString();
		}

		// Negative case: with the only instance deleted, retrieving by name must throw
		// ICwServerException. Any other exception fails at 503. A normal return, even with an
		// empty array, fails at 504.
		boolean exceptionedOut = false;
		try
		{
			relationshipInstanceArray =
				idlRelationshipServices.IretrieveParticipantInstanceByName(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME);
		}
		catch(ICwServerException cwe)
		{
			exceptionedOut = true;
		}
		catch(Exception e)
		{
			return "Error at location: 503 -- Unknown exception encountered: " + e.toString();
		}

		if(!exceptionedOut)
		{
			return "Error at location: 504 -- A negative test case succeeded when it should have failed";
		}

		return "SUCCESS";
	}

	//test36CleanUp(): Uninstall the relationship and the business object
	public String test36CleanUp()
	{
		try
		{
			// Reverse of the setup order: the relationship is removed before the business object
			// it was installed on. If the first call throws, the business object stays installed.
			RelationshipRuntimeTestUtility.unInstallRelationship();
			RelationshipRuntimeTestUtility.unInstallBusObj();
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 505 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 506 -- Unknown exception encountered: " + e.toString();
		}
		return "SUCCESS";
	}

	//test37Setup(): Install the business object and relationship
	public String test37Setup()
	{
		//First install the business object, then install the relationship on it.

		try
		{
			RelationshipRuntimeTestUtility.installBusObj();
			// Same as test36Setup except for false as the first argument.
			RelationshipRuntimeTestUtility.installRelationship(false, false,
					RelationshipRuntimeTestUtility.BASE_BO_NAME, true, true);
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 507 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 508 -- Unknown exception encountered: " + e.toString();
		}

		return "SUCCESS";
	}

	//test37RunMethod(): Positive and negative test cases for a relationship def
	//  on a business object.
	public String test37RunMethod()
	{
		IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
		String attrValue1 = "value1";
		String attrValue2 = "value2";
		RelationshipInstance relationshipInstance = null;
		RelationshipInstance[] relationshipInstanceArray = null;
		StringMessage sm = null;
		BusObj result = null;
		Participant[] retrieveResults = null;
		int instanceId;

		try
		{
			//create a new busObj and use it to create a new relationship instance.
			BusObj busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);

			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);

			sm = busObj.getContent().toStringMessage();

			relationshipInstance =
				idlRelationshipServices.IcreateRelationshipInstance(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					sm.toString());

			//Save this instance id for use in later tests.
			instanceId = relationshipInstance.instanceId;

			//Using Relationship.retrieveParticipants, retrieve the participant by its relationship name and
			//  instance id and verify this is the one that we expect.
			retrieveResults =
				Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
						RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
						relationshipInstance.instanceId);

			if(retrieveResults.length != 1)
			{
				return "Error at location: 509 -- Invalid result sets encountered.";
			}
			result = retrieveResults[0].getBusObj();

			BusObj retValue =
					Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
																		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
																		relationshipInstance.participantInstances[0].participantDataObject);
			String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			if (!s1.equals(s3) || !s2.equals(s4))
			{
				return "Error at location: 510 -- Invalid result sets encountered." ;
			}
		}
		catch(Exception e)
		{
			return "Error at location: 511 -- Unknown exception encountered: " + e.toString();
		}

		try
		{
			relationshipInstanceArray =
				idlRelationshipServices.IretrieveParticipantInstanceByName(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME);

			if (relationshipInstanceArray[0].instanceId != instanceId)
				return "Error at location: 512 -- Invalid result sets encountered." ;

			BusObj retValue =
					Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
																		RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
																		relationshipInstanceArray[0].participantInstances[0].participantDataObject);

			String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			if (!s1.equals(s3) || !s2.equals(s4))
			{
				return "Error at location: 513 -- Invalid result sets encountered." ;
			}
		}
		catch(Exception e)
		{
			return "Error at location: 514 -- Unknown exception encountered: " + e.toString();
		}

		try
		{
			idlRelationshipServices.IdeleteASpecificParticipantInstance(
				RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
				instanceId,
				sm.toString(),
				true);

			//Verify that the instance is no longer in the database.
			retrieveResults =
				Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
						RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
						instanceId);

			if(retrieveResults.length != 0)
			{
				return "Error at location: 515 -- Invalid result sets encountered.";
			}

		}
		catch(Exception e)
		{
			return "Error at location: 516 -- Unknown exception encountered: " + e.toString();
		}

		boolean exceptionedOut = false;
		try
		{
			relationshipInstanceArray =
				idlRelationshipServices.IretrieveParticipantInstanceByName(
					RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME);
		}
		catch(ICwServerException cwe)
		{
			exceptionedOut = true;
		}
		catch(Exception e)
		{
			return "Error at location: 517 -- Unknown exception encountered: " + e.toString();
		}

		if(!exceptionedOut)
		{
			return "Error at location: 518 -- A negative test case succeeded when it should have failed";
		}

		return "SUCCESS";
	}

	//test37CleanUp(): Uninstall the relationship and the business object
	public String test37CleanUp()
	{
		try
		{
			// Same order and consequence as test36CleanUp: if the relationship uninstall throws,
			// the business object is left installed.
			RelationshipRuntimeTestUtility.unInstallRelationship();
			RelationshipRuntimeTestUtility.unInstallBusObj();
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 519 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 520 -- Unknown exception encountered: " + e.toString();
		}
		return "SUCCESS";
	}

	//test38Setup(): Install the relationship based on the "CwSimpleDataType" string.
	public String test38Setup()
	{
		try
		{
			// No business object is installed for this test. The relationship goes on the
			// "CwSimpleDataType" type name and participants are plain strings, so test38CleanUp
			// only uninstalls the relationship.
			RelationshipRuntimeTestUtility.installRelationship(true, false, "CwSimpleDataType", true, true);
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 521 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 522 -- Unknown exception encountered: " + e.toString();
		}

		return "SUCCESS";
	}

	//test38RunMethod(): Positive and negative test cases for a relationship def
	//  with a data type of "CwSimpleDataType"
	public String test38RunMethod()
	{
		IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
		String stringData = "string data";
		String stringData2 = "string data2";
		RelationshipInstance relationshipInstance = null;
		RelationshipInstance[] relationshipInstanceArray = null;
		Participant[] retrieveResults = null;

		int instanceId1, instanceId2;

		try
		{
			//create a new relationship instance.
			relationshipInstance =
				idlRelationshipServices.IcreateRelationshipInstance(
					RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					stringData);

			//Save this instance id for use in later tests.
			instanceId1 = relationshipInstance.instanceId;

			//create a second new relationship instance.
			relationshipInstance =
				idlRelationshipServices.IcreateRelationshipInstance(
					RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
					RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
					stringData2);

			//Save this instance id for use in later tests.
			instanceId2 = relationshipInstance.instanceId;

			//Using Relationship.retrieveParticipants, retrieve the participants by their relationship name
			//  and verify this is what we expect.
			retrieveResults =
				Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
						RelationshipRuntimeTestUtility.BASE_ROLE_NAME);

			// Exactly two participants are expected, the two just created. Any participant left
			// over under this definition and role makes this fail at 523.
			if(retrieveResults.length != 2)
			{
				return "Error at location: 523 -- Invalid result sets encountered.";
			}

			// Only the first participant is checked, and it must equal stringData. This assumes
			// results come back in creation order.
			String s1 = retrieveResults[0].getString();

			if (!s1.equals(stringData))
			{
				return "Error at location: 524 -- Invalid result sets encountered.";
			}
		}
		catch(Exception e)
		{
			return "Error at location: 525 -- Unknown exception encountered: " + e.toString();
		}

		try
		{
			relationshipInstanceArray =
				idlRelationshipServices.IretrieveRelationshipInstancesByName(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME);

			// Instances must come back in creation order, instanceId1 at index 0 and instanceId2
			// at index 1. Fewer than two elements throws, reported at 528.
			if (relationshipInstanceArray[0].instanceId != instanceId1
			 || relationshipInstanceArray[1].instanceId != instanceId2)
				return "Error at location: 526 -- Invalid result sets encountered." ;

			// Only the first instance's first participant is compared. stringData2 is not checked
			// here.
			String s2 = relationshipInstanceArray[0].participantInstances[0].participantDataObject;

			if (!stringData.equals(s2))
			{
				return "Error at location: 527 -- Invalid result sets encountered." ;
			}
		}
		catch(Exception e)
		{
			return "Error at location: 528 -- Unknown exception encountered: " + e.toString();
		}

		try
		{
			// Both instances are deleted, each with the string it was created with. The check
			// below covers the whole role, so either one remaining fails at 529.
			idlRelationshipServices.IdeleteASpecificParticipantInstance(
				RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
				instanceId1,
				stringData,
				true);

			idlRelationshipServices.IdeleteASpecificParticipantInstance(
				RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
				instanceId2,
				stringData2,
				true);

			//Verify that the instances are no longer in the database.
			retrieveResults =
				Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
						RelationshipRuntimeTestUtility.BASE_ROLE_NAME);

			if(retrieveResults.length != 0)
			{
				return "Error at location: 529 -- Invalid result sets encountered.";
			}
		}
		catch(Exception e)
		{
			return "Error at location: 530 -- Unknown exception encountered: " + e.toString();
		}

		// Same negative case as in test36RunMethod, but the lookup is by relationship name only.
		// With both instances gone, IretrieveRelationshipInstancesByName must throw
		// ICwServerException. Another exception fails at 531, and a normal return fails at 532.
		boolean exceptionedOut = false;
		try
		{
			relationshipInstanceArray =
				idlRelationshipServices.IretrieveRelationshipInstancesByName(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME);
		}
		catch(ICwServerException cwe)
		{
			exceptionedOut = true;
		}
		catch(Exception e)
		{
			return "Error at location: 531 -- Unknown exception encountered: " + e.toString();
		}

		if(!exceptionedOut)
		{
			return "Error at location: 532 -- A negative test case succeeded when it should have failed";
		}

		return "SUCCESS";
	}

	//test38CleanUp(): Uninstall the relationship.
	public String test38CleanUp()
	{
		try
		{
			// Only the relationship is uninstalled, matching test38Setup, which installed no
			// business object.
			RelationshipRuntimeTestUtility.unInstallRelationship();
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 533 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 534 -- Unknown exception encountered: " + e.toString();
		}
		return "SUCCESS";
	}

	//test39Setup(): Install the business object and relationship
	public String test39Setup()
	{
		//First install the business object, then install the relationship on it.

		try
		{
			RelationshipRuntimeTestUtility.installBusObj();
			// Same arguments as test36Setup.
			RelationshipRuntimeTestUtility.installRelationship(true, false,
					RelationshipRuntimeTestUtility.BASE_BO_NAME, true, true);
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			return "Error at location: 535 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 536 -- Unknown exception encountered: " + e.toString();
		}

		return "SUCCESS";
	}
}
