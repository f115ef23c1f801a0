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
 * location: N" string, and no exception ever escapes these methods. Every N is unique in this file
 * (439 to 490), so a returned string names the exact check that failed; keep new numbers unique.
 */
public class RelationshipManagerTestModule {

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
}
