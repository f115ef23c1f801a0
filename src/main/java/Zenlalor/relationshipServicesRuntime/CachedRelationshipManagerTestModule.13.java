package Zenlalor.relationshipServicesRuntime;

import Collaboration.BusObj;
import PrineVel.StringMessage;
import PrideTia.ICwServerException;
import PrideTia.RelationshipInstance;

import Server.RelationshipServices.IdlRelationshipServices;
import Server.RelationshipServices.Participant;
import Server.RelationshipServices.Relationship;

/**
 * Each test N has a Setup, RunMethod and CleanUp method. None of them throws: each returns
 * "SUCCESS" or an "Error at location: <n>" string, and the number <n> is different at every return
 * point so a failure can be traced to one check. Run methods expect Setup to have installed the
 * business object and relationship definitions.
 */
public class CachedRelationshipManagerTestModule
{
	///// cache specific negative test case /////
	// create data BusObj relationship, attempt to retrieve the participant of the
	// relationship after it has been deleted using IdeleteASpecificParticipantInstance;
	// do this for multiple instances of a relationship
	// craft both positive and negative test cases
	public String test39RunMethod()
	{
		// instantiate the server-side IDL API
		IdlRelationshipServices idlRelationshipServices;
		idlRelationshipServices = new IdlRelationshipServices();

		// base BO specific locals
		String attrValue1,
				attrValue2,
				attrValue3,
				attrValue4;
		attrValue1 = "value1";
		attrValue2 = "value2";
		attrValue3 = "value3";
		attrValue4 = "value4";

		// misc. locals
		RelationshipInstance relationshipInstance = null;
		RelationshipInstance[] relationshipInstanceArray = null;

		// Both messages are kept past the create phase because the delete calls pass the same
		// serialized content to pick the participant to remove.
		StringMessage stringMessage1 = null;
		StringMessage stringMessage2 = null;

		// These are left uninitialized on purpose. Java accepts the reads in later blocks only
		// because every catch of the first try returns. If a catch stopped returning, those reads
		// would no longer compile.
		int instanceId1;
		Participant[] retrieveResults;
		BusObj result0;
		int instanceId2;
		BusObj result1;

		///// CREATE 2 RELATIONSHIP DATA INSTANCES /////
		// positive test case - check the contents of the created relationship instance
		try
		{
			// use the content of one BusObj to get a Data PDO, then change its
			// attribute values to get a second, different Data PDO

			// create a BusObj first
			BusObj busObj;
			busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR,attrValue1);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR,attrValue2);

			// Serialize before the attributes are overwritten for the second object, so
			// stringMessage1 holds value1/value2.
			stringMessage1 = busObj.getContent().toStringMessage();
			relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(
				RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
				stringMessage1.toString());

			// Save the id now because relationshipInstance is replaced by the second create below.
			instanceId1 = relationshipInstance.instanceId;

			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME,relationshipInstance.instanceId);
			// The length check guards the [0] index below. Any count other than one is treated as
			// a failure.
			if(retrieveResults.length != 1)
				return "Error at location: 537 -- Invalid result sets encountered.";

			result0 = retrieveResults[0].getBusObj();

			// compare the attribute values of the created instance's participant
			// with those of the retrieved participant
			BusObj retValue;
			// Decode the participant data string carried in the returned instance back into a
			// BusObj, so it can be compared attribute by attribute with the retrieved participant.
			retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,RelationshipRuntimeTestUtility.BASE_ROLE_NAME,relationshipInstance.participantInstances[0].participantDataObject);

			String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			String s3 = result0.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s4 = result0.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			if(!s1.equals(s3) || !s2.equals(s4))
				return "Error at location: 538 -- Invalid result sets encountered.";

			// second object

			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR,attrValue3);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR,attrValue4);

			// busObj was changed in place to value3/value4, so this message and the second
			// participant differ from the first in both key and non-key values.
			stringMessage2 = busObj.getContent().toStringMessage();
			relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(
				RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
				stringMessage2.toString());

			instanceId2 = relationshipInstance.instanceId;

			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME,relationshipInstance.instanceId);
			if(retrieveResults.length != 1)
				return "Error at location: 605 -- Invalid result sets encountered.";

			result1 = retrieveResults[0].getBusObj();

			retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,RelationshipRuntimeTestUtility.BASE_ROLE_NAME,relationshipInstance.participantInstances[0].participantDataObject);

			s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			s3 = result1.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			s4 = result1.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			if(!s1.equals(s3) || !s2.equals(s4))
				return "Error at location: 606 -- Invalid result sets encountered.";
		}
		catch(Exception e)
		{
			// Any exception from create, retrieve or decode ends the test here. Later phases never
			// run with unset ids.
			return "Error at location: 539 -- Unknown exception encountered: " + e.toString();
		}

		///// RETRIEVE BOTH RELATIONSHIP DATA INSTANCES /////
		try
		{
			// retrieves all instances of the relationship
			relationshipInstanceArray = idlRelationshipServices.IretrieveRelationshipInstancesByName(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME);
			if( (relationshipInstanceArray[0].instanceId != instanceId1     && relationshipInstanceArray[1].instanceId != instanceId2) )
				return "Error at location: 540 -- Invalid result sets encountered.";

			BusObj retValue;
			// Index 0 is compared with result0 and index 1 with result1. This assumes instances
			// come back in creation order.
			retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,RelationshipRuntimeTestUtility.BASE_ROLE_NAME,relationshipInstanceArray[0].participantInstances[0].participantDataObject);

			String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			String s3 = result0.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s4 = result0.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			if(!s1.equals(s3) || !s2.equals(s4))
				return "Error at location: 541 -- Invalid result sets encountered.";

			// second object

			retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,RelationshipRuntimeTestUtility.BASE_ROLE_NAME,relationshipInstanceArray[1].participantInstances[0].participantDataObject);

			s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			s3 = result1.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			s4 = result1.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			if(!s1.equals(s3) || !s2.equals(s4))
				return "Error at location: 607 -- Invalid result sets encountered.";
		}
		catch(Exception e)
		{
			return "Error at location: 542 -- Unknown exception encountered: " + e.toString();
		}

		///// CHECK CACHE /////
		// negative test case - after both participants are deleted using
		// IdeleteASpecificParticipantInstance, no participants may be retrieved
		// and retrieving the relationship instances must fail

		try
		{
			// deletes the first relationship instance
			idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId1,
				stringMessage1.toString(), true);

			// delete the second relationship instance
			idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId2,
				stringMessage2.toString(), true);

			// retrieve the participants of the role - none should be left, as there
			// has been a delete operation executed on both instances
			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME);
			// This retrieve gives no instance id, so it covers the whole role. Zero is expected
			// only if no other instance of this role exists when the test runs.
			if(retrieveResults.length != 0)
				return "Error at location: 543 -- Invalid result sets encountered.";
		}
		catch(Exception e)
		{
			return "Error at location: 544 -- Unknown exception encountered: " + e.toString();
		}

		// Only ICwServerException counts as the expected failure. Any other exception returns
		// location 545 instead.
		boolean exceptionedOut = false;
		try
		{
			// retrieve both instances
			relationshipInstanceArray = idlRelationshipServices.IretrieveRelationshipInstancesByName(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME);
		}
		catch(ICwServerException cwe)
		{
			exceptionedOut = true;
		}
		catch(Exception e)
		{
			return "Error at location: 545 -- Unknown exception encountered: " + e.toString();
		}

		// Reaching here without an exception means the deleted instances were still returned by
		// name.
		if( !exceptionedOut )
			return "Error at location: 546 -- A negative test case succeeded when it should have failed";

		return "SUCCESS";
	}

    /**
     * Removes the relationship before the business object, the reverse of the install order. The
     * relationship is installed with the business object name.
     */
    public String test39CleanUp()
	{
		try
		{
			// unInstall sequence
			RelationshipRuntimeTestUtility.unInstallRelationship();
			RelationshipRuntimeTestUtility.unInstallBusObj();
			return "SUCCESS";
		}
		catch(RelationshipRuntimeUtilityException rrue)
		{
			// The utility's own exception is caught first so it is reported apart from any other
			// error.
			return "Error at location: 547 -- Test utility service exception encountered: " + rrue.toString();
		}
		catch(Exception e)
		{
			return "Error at location: 548 -- Unknown exception encountered: " + e.toString();
		}
	}

	/**
	 * Installs the business object first because installRelationship is given BASE_BO_NAME as the
	 * participant type.
	 */
	public String test40Setup()
	{
		try
		{
			// install sequence
			RelationshipRuntimeTestUtility.installBusObj();
			RelationshipRuntimeTestUtility.installRelationship(false,false,RelationshipRuntimeTestUtility.BASE_BO_NAME,true,true);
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

	///// cache specific negative test case /////
	// create data BusObj relationship, attempt to retrieve the participant of the
	// relationship after it has been deleted using IdeleteASpecificParticipantInstance;
	// craft both positive and negative test cases
	public String test40RunMethod()
	{
		// instantiate the server-side IDL API
		IdlRelationshipServices idlRelationshipServices;
		idlRelationshipServices = new IdlRelationshipServices();

		// base BO specific locals
		String attrValue1,
				attrValue2;
		attrValue1 = "value1";
		attrValue2 = "value2";

		// misc. locals
		RelationshipInstance relationshipInstance = null;
		RelationshipInstance[] relationshipInstanceArray = null;

		StringMessage stringMessage = null;

		int instanceId;
		Participant[] retrieveResults;
		BusObj result;

		///// CREATE RELATIONSHIP DATA INSTANCE /////
		// positive test case - check the contents of the created relationship instance
		try
		{
			// create a BusObj first
			BusObj busObj;
			busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
			busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR,attrValue1);
			busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR,attrValue2);

			// Kept for the delete call, which has to pass the same content that was used to create
			// the participant.
			stringMessage = busObj.getContent().toStringMessage();
			relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(
				RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
				stringMessage.toString());

			instanceId = relationshipInstance.instanceId;

			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,RelationshipRuntimeTestUtility.BASE_ROLE_NAME,relationshipInstance.instanceId);
			if(retrieveResults.length != 1)
				return "Error at location: 551 -- Invalid result sets encountered.";

			result = retrieveResults[0].getBusObj();

			// compare the attribute values of the created instance's participant
			// with those of the retrieved participant
			BusObj retValue;
			retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,RelationshipRuntimeTestUtility.BASE_ROLE_NAME,relationshipInstance.participantInstances[0].participantDataObject);

			String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			if(!s1.equals(s3) || !s2.equals(s4))
				return "Error at location: 552 -- Invalid result sets encountered.";
		}
		catch(Exception e)
		{
			return "Error at location: 553 -- Unknown exception encountered: " + e.toString();
		}

		///// RETRIEVE THE RELATIONSHIP DATA INSTANCE /////
		try
		{
			// retrieves all instances of the relationship
			relationshipInstanceArray = idlRelationshipServices.IretrieveRelationshipInstancesByName(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME);
			// Only index 0 is checked, so the freshly created instance must be the first one
			// returned.
			if( relationshipInstanceArray[0].instanceId != instanceId )
				return "Error at location: 554 -- Invalid result sets encountered.";

			BusObj retValue;
			retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,RelationshipRuntimeTestUtility.BASE_ROLE_NAME,relationshipInstanceArray[0].participantInstances[0].participantDataObject);

			String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
			String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

			if(!s1.equals(s3) || !s2.equals(s4))
				return "Error at location: 555 -- Invalid result sets encountered.";
		}
		catch(Exception e)
		{
			return "Error at location: 556 -- Unknown exception encountered: " + e.toString();
		}

		///// CHECK CACHE /////
		// negative test case - after the only participant is deleted, no participant
		// may be retrieved for the instance and retrieving the relationship
		// instances must fail
		try
		{
			// delete the one and only relationship instance
			idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId,
				stringMessage.toString(), true);

			// retrieve the participants of the deleted instance - none should be left
			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,RelationshipRuntimeTestUtility.BASE_ROLE_NAME,instanceId);
			// Retrieval is by the deleted instance's id, so participants of other instances do not
			// affect this count.
			if(retrieveResults.length != 0)
				return "Error at location: 557 -- Invalid result sets encountered.";
		}
		catch(Exception e)
		{
			return "Error at location: 558 -- Unknown exception encountered: " + e.toString();
		}

		// The run passes only if retrieval by name throws ICwServerException after the only
		// participant is gone.
		boolean exceptionedOut = false;
		try
		{
			// retrieve the instances of the relationship
			relationshipInstanceArray = idlRelationshipServices.IretrieveRelationshipInstancesByName(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME);
		}
		catch(ICwServerException cwe)
		{
			exceptionedOut = true;
		}
		catch(Exception e)
		{
			return "Error at location: 559 -- Unknown exception encountered: " + e.toString();
		}

		if( !exceptionedOut )
			return "Error at location: 560 -- A negative test case succeeded when it should have failed";

		return "SUCCESS";
	}

    public String test40CleanUp()
	{
		try
		{
			// unInstall sequence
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
	 * No installBusObj here: the participant type is CwSimpleDataType, so no business object is
	 * involved. test41CleanUp therefore removes only the relationship.
	 */
	public String test41Setup()
	{
		try
		{
			// install sequence
			RelationshipRuntimeTestUtility.installRelationship(true,false,"CwSimpleDataType",true,true);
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

	///// cache specific negative test case /////
	// create data simple datatype relationship, attempt to retrieve the participant of the
	// relationship after it has been deleted using IdeleteASpecificParticipantInstance;
	// craft both positive and negative test cases
	public String test41RunMethod()
	{
		// instantiate the server-side IDL API
		IdlRelationshipServices idlRelationshipServices;
		idlRelationshipServices = new IdlRelationshipServices();

		// misc. locals
		RelationshipInstance relationshipInstance = null;
		int instanceId;
		String stringData = "string data";
		Participant[] retrieveResults;

		///// CREATE RELATIONSHIP DATA INSTANCE /////
		// positive test case - check the contents of the created relationship instance
		try
		{
			// The participant data is passed as a raw string with no BusObj serialization. The
			// same string identifies the participant in the delete below.
			relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(
				RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
				stringData);

			instanceId = relationshipInstance.instanceId;

			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME,relationshipInstance.instanceId);
			if(retrieveResults.length != 1)
				return "Error at location: 565 -- Invalid result sets encountered.";

			// Simple participants are read with getString, not getBusObj, and compared directly
			// with the stored data string.
			String s1 = retrieveResults[0].getString();
			String s2 = relationshipInstance.participantInstances[0].participantDataObject;
			if(!s1.equals(s2))
				return "Error at location: 566 -- Invalid result sets encountered.";
		}
		catch(Exception e)
		{
			return "Error at location: 567 -- Unknown exception encountered: " + e.toString();
		}

		///// RETRIEVE THE RELATIONSHIP DATA INSTANCE /////
		try
		{
			// retrieves the created relationship instance by its id
			relationshipInstance = idlRelationshipServices.IretrieveRelationshipInstanceByID(
				RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
				instanceId);

			// Checks that lookup by id returns the same instance whose id was requested.
			if( relationshipInstance.instanceId != instanceId )
				return "Error at location: 568 -- Invalid result sets encountered.";

			String s2 = relationshipInstance.participantInstances[0].participantDataObject;
			if(!stringData.equals(s2))
				return "Error at location: 569 -- Invalid result sets encountered.";
		}
		catch(Exception e)
		{
			return "Error at location: 570 -- Unknown exception encountered: " + e.toString();
		}

		///// CHECK CACHE /////
		// negative test case - after the only participant is deleted, no participant
		// may be retrieved for the instance and retrieving the instance by id
		// must fail
		try
		{
			// delete the one and only relationship instance
			idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
				RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId,
				stringData, true);

			// retrieve the participants of the deleted instance - none should be left
			retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,RelationshipRuntimeTestUtility.BASE_ROLE_NAME,instanceId);
			if(retrieveResults.length != 0)
				return "Error at location: 571 -- Invalid result sets encountered.";
		}
		catch(Exception e)
		{
			return "Error at location: 572 -- Unknown exception encountered: " + e.toString();
		}

		// A successful lookup by id after the only participant is deleted fails the test. Only
		// ICwServerException is accepted.
		boolean exceptionedOut = false;
		try
		{
			// retrieve the deleted instance
			relationshipInstance = idlRelationshipServices.IretrieveRelationshipInstanceByID(
				RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
				instanceId);
		}
		catch(ICwServerException cwe)
		{
			exceptionedOut = true;
		}
		catch(Exception e)
		{
			return "Error at location: 573 -- Unknown exception encountered: " + e.toString();
		}

		if( !exceptionedOut )
			return "Error at location: 574 -- A negative test case succeeded when it should have failed";

		return "SUCCESS";
	}

    /**
     * Only the relationship is removed, matching test41Setup, which installed no business object.
     */
    public String test41CleanUp()
	{
		try
		{
			// unInstall sequence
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
	 * Same install order as test40Setup, business object before relationship. The only difference
	 * is the first flag passed to installRelationship.
	 */
	public String test42Setup()
	{
		try
		{
			// install sequence
			RelationshipRuntimeTestUtility.installBusObj();
			RelationshipRuntimeTestUtility.installRelationship(true,false,RelationshipRuntimeTestUtility.BASE_BO_NAME,true,true);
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

}
