package Zenlalor.relationshipServicesRuntime;

import static Zenlalor.relationshipServicesRuntime.RelationshipRuntimeTestUtility.*;

import Collaboration.BusObj;
import PrineVel.StringMessage;
import PrideTia.RelationshipInstance;

import Server.RelationshipServices.IdlRelationshipServices;
import Server.RelationshipServices.Participant;
import Server.RelationshipServices.Relationship;

/**
 * Test steps for relationship runtime participants. Every public method reports its outcome as a
 * string and never lets an exception escape: "SUCCESS", or an "Error at location: N" message. Each
 * N is distinct within this file, so a failure points to one check. New checks need numbers not
 * already used here.
 */
public class RelationshipManagerTestModule {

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
}
