package Zenlalor.relationshipServicesRuntime;

import Collaboration.BusObj;
import PrineVel.StringMessage;
import PrideTia.ICwServerException;
import PrideTia.RelationshipInstance;

import Server.RelationshipServices.IdlRelationshipServices;
import Server.RelationshipServices.Participant;
import Server.RelationshipServices.Relationship;

/**
 * Each test is a Setup, RunMethod and CleanUp trio that returns "SUCCESS" or an "Error at
 * location" string. Every call sits in a try whose catch returns, so no method throws. Location
 * numbers are unique per failure point and should stay unique when checks are added.
 */
public class RelationshipManagerTestModule
{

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

}
