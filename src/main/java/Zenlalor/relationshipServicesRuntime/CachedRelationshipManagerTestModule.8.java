package Zenlalor.relationshipServicesRuntime;

import Collaboration.BusObj;
import PrineVel.StringMessage;
import PrideTia.RelationshipInstance;

import Server.RelationshipServices.IdlRelationshipServices;
import Server.RelationshipServices.Participant;
import Server.RelationshipServices.Relationship;

/**
 * Each test has a Setup, RunMethod and CleanUp method that return "SUCCESS" or an error string
 * with a location number, so no exception escapes to the caller. Every run method creates an
 * instance, deletes its participant, reads it back, activates it and reads it again, and each step
 * depends on the previous one.
 */
public class CachedRelationshipManagerTestModule {

   //
   // ~ USE SIMPLEDATATYPE AS DATA TYPE
   //   * Participant has no active-state
   //   * Test with correct participant data object
   //   * IcreateRelationshipInstance
   //   * retrieveParticipants
   //   * IdeleteASpecificParticipantInstance
   //   * IretrieveCurrentParticipantInstance
   //   * IactivateParticipantInstance
   //
   public String test23Setup() {
      // test preamble
      try {
         // Install relationship definition
         RelationshipRuntimeTestUtility.installRelationship(true, false,
            "CwSimpleDataType", true, true);
      }
      catch (RelationshipRuntimeUtilityException rrue) {
         // This catch must stay ahead of the general Exception catch, or the general one would
         // take every exception first. It lets utility failures report a separate location code.
         return new StringBuffer().append("Error at location: 295 -- ").append
            ("Test utility service exception encountered: ").append(rrue.
            toString()).toString();
      }
      catch (Exception e) {
         return new StringBuffer().append("Error at location: 296 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      return "SUCCESS";
   }

   /**
    * Uses the plain string "string data" as the participant data object. The same value identifies
    * the participant in every later call.
    */
   public String test23RunMethod() {
      // data structures and variables used within method
      IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
      RelationshipInstance relationshipInstance = null;
      Participant[] retrieveResults = null;

      int instanceId = 0;
      String stringData = "string data";

      // New relationship instance
      try {
         relationshipInstance = idlRelationshipServices.
            IcreateRelationshipInstance(
            RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            stringData);
         // Saved right after creation. The later steps use this copy because relationshipInstance
         // is overwritten by the retrieve and activate calls.
         instanceId = relationshipInstance.instanceId;

         // retrieve should find new instance, verify value is there
         retrieveResults = Relationship.retrieveParticipants(
            RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            relationshipInstance.instanceId);
         if (retrieveResults.length != 1) {
            return new StringBuffer().append("Error at location: 297 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
         // Compares the retrieved string with the data object of the first participant in the
         // created instance. An empty participantInstances array throws here, and the general
         // catch reports it as location 299.
         if (!((String) retrieveResults[0].getString()).equals(
            (String) relationshipInstance.participantInstances[0].
            participantDataObject)) {
            return new StringBuffer().append("Error at location: 298 -- ").
               append("Invalid result sets encountered.").toString();
         }
      }
      catch (Exception e) {
         return new StringBuffer().append("Error at location: 299 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      // Wait for ttl to lapse, and attempt to delete
      try {
         // Pauses for 2000 ms (2 s) before the delete. An interrupt ends the test with its own
         // location code instead of going on to the delete.
         Thread.sleep(2000);
      }
      catch (InterruptedException e) {
         return new StringBuffer().append("Error at location: 674 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      try {
         // The same instanceId and stringData used at creation are passed, so the delete targets
         // the participant created above. If creation failed, the method has already returned, so
         // instanceId is never the initial 0 here.
         idlRelationshipServices.IdeleteASpecificParticipantInstance(
            RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            instanceId,
            stringData,
            true);

         // retrieve should not find instance
         retrieveResults = Relationship.retrieveParticipants(
            RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            instanceId);
         if (retrieveResults.length != 0) {
            return new StringBuffer().append("Error at location: 300 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
      }
      catch (Exception e) {
         return new StringBuffer().append("Error at location: 301 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      // Find and verify new state is there
      try {
         // The instance must come back with the same instanceId. Only the first participant's
         // state is examined, so this relies on the instance holding at least one participant.
         relationshipInstance = idlRelationshipServices.
            IretrieveCurrentParticipantInstance(
            RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            instanceId,
            stringData);
         if (relationshipInstance.instanceId != instanceId) {
            return new StringBuffer().append("Error at location: 302 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
         // After the delete, retrieveParticipants finds nothing, yet
         // IretrieveCurrentParticipantInstance still returns the instance. The test expects bit 0
         // of logicalState to be set at this point; the check after activation expects it clear.
         if ( (relationshipInstance.participantInstances[0].logicalState &
               1) != 1) {
            return new StringBuffer().append("Error at location: 303 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
      }
      catch (Exception e) {
         return new StringBuffer().append("Error at location: 304 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      // Wait for ttl to lapse, and attempt to activate
      try {
         Thread.sleep(2000);
      }
      catch (InterruptedException e) {
         return new StringBuffer().append("Error at location: 659 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      try {
         // The activate result is stored, but only the retrieve that follows and the next lookup
         // check the outcome.
         relationshipInstance = idlRelationshipServices.
            IactivateParticipantInstance(
            RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            instanceId,
            stringData);

         // retrieve should now find instance
         retrieveResults = Relationship.retrieveParticipants(
            RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            instanceId);
         if (retrieveResults.length != 1) {
            return new StringBuffer().append("Error at location: 305 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
      }
      catch (Exception e) {
         return new StringBuffer().append("Error at location: 306 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      // Find and verify new state is there
      try {
         relationshipInstance = idlRelationshipServices.
            IretrieveCurrentParticipantInstance(
            RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            instanceId,
            stringData);
         if (relationshipInstance.instanceId != instanceId) {
            return new StringBuffer().append("Error at location: 307 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
         // This is the reverse of the check made after the delete: once activated, bit 0 of
         // logicalState must be clear. The retrieve just above must also find the participant
         // again.
         if ( (relationshipInstance.participantInstances[0].logicalState &
               1) == 1) {
            return new StringBuffer().append("Error at location: 308 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
      }
      catch (Exception e) {
         return new StringBuffer().append("Error at location: 309 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      // test postamble
      return "SUCCESS";
   }

   /**
    * If unInstallRelationship throws, nothing else is undone, and the definition may remain
    * installed for the next test.
    */
   public String test23CleanUp() {
      // test postamble
      try {
         // Uninstall relationship definition
         RelationshipRuntimeTestUtility.unInstallRelationship();
      }
      catch (RelationshipRuntimeUtilityException rrue) {
         return new StringBuffer().append("Error at location: 310 -- ").append
            ("Test utility service exception encountered: ").append(rrue.
            toString()).toString();
      }
      catch (Exception e) {
         return new StringBuffer().append("Error at location: 311 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      return "SUCCESS";
   }

   //
   // ~ USE BO AS DATA TYPE
   //   * Participant has no active-state
   //   * Test with correct participant data object
   //   * IcreateRelationshipInstance
   //   * retrieveParticipants
   //   * IdeleteASpecificParticipantInstance
   //   * IretrieveCurrentParticipantInstance
   //   * IactivateParticipantInstance
   //
   public String test24Setup() {
      // test preamble
      try {
         // Install business object and relationship definition
         RelationshipRuntimeTestUtility.installBusObj();
         // The business object is installed first, so the name passed as the data type argument
         // already exists. The first argument is true here; test25 passes false, which its header
         // describes as no-ttl.
         RelationshipRuntimeTestUtility.installRelationship(true, false,
            RelationshipRuntimeTestUtility.BASE_BO_NAME, true, true);
      }
      catch (RelationshipRuntimeUtilityException rrue) {
         return new StringBuffer().append("Error at location: 312 -- ").append
            ("Test utility service exception encountered: ").append(rrue.
            toString()).toString();
      }
      catch (Exception e) {
         return new StringBuffer().append("Error at location: 313 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      return "SUCCESS";
   }

   public String test24RunMethod() {
      // data structures and variables used within method
      IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
      RelationshipInstance relationshipInstance = null;
      Participant[] retrieveResults = null;

      int instanceId = 0;
      String attrValue1 = "value1";
      String attrValue2 = "value2";
      BusObj busObj = null;
      BusObj result = null;
      BusObj retValue = null;
      StringMessage sm = null;
      String elem1 = null;
      String elem2 = null;
      String elem3 = null;
      String elem4 = null;

      // New relationship instance
      try {
         busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
         busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
         busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR,
            attrValue2);
         // Serialized once and reused for create, delete, lookup and activate, so every call
         // carries identical participant data.
         sm = busObj.getContent().toStringMessage();

         relationshipInstance = idlRelationshipServices.
            IcreateRelationshipInstance(
            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            sm.toString());

         // retrieve should find new instance, verify value is there
         retrieveResults = Relationship.retrieveParticipants(
            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            relationshipInstance.instanceId);
         if (retrieveResults.length != 1) {
            return new StringBuffer().append("Error at location: 314 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
         // Two copies are compared: result is the business object from retrieveParticipants, and
         // retValue is rebuilt from the string stored in the created instance. Both must agree on
         // the key and non-key attributes.
         result = (BusObj) retrieveResults[0].getBusObj();
         retValue = ( (BusObj)Relationship.string2BusObj(
            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            (String) relationshipInstance.participantInstances[0].
            participantDataObject));
         elem1 = retValue.getString(RelationshipRuntimeTestUtility.
            BASE_KEY_ATTR);
         elem2 = retValue.getString(RelationshipRuntimeTestUtility.
            BASE_NONKEY_ATTR);
         elem3 = result.getString(RelationshipRuntimeTestUtility.
            BASE_KEY_ATTR);
         elem4 = result.getString(RelationshipRuntimeTestUtility.
            BASE_NONKEY_ATTR);
         // The empty branch is the success case and falls through. A null attribute value on
         // retValue throws NullPointerException, which is reported as location 316.
         if (elem1.equals(elem3) && elem2.equals(elem4)) {
         }
         else {
            return new StringBuffer().append("Error at location: 315 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
         // Assigned only after the checks pass, unlike test23, which saves the id right after
         // creation. On any failure above, the method returns before instanceId is used.
         instanceId = relationshipInstance.instanceId;
      }
      catch (Exception e) {
         return new StringBuffer().append("Error at location: 316 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      // Wait for ttl to lapse, and attempt to delete
      try {
         // Same 2000 ms pause as in test23. Its interrupt location is distinct from the other
         // sleeps, so a failure string shows which pause was interrupted.
         Thread.sleep(2000);
      }
      catch (InterruptedException e) {
         return new StringBuffer().append("Error at location: 660 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      try {
         // The data argument must be the same serialized string used at creation. A freshly
         // serialized business object is not guaranteed to produce the same text.
         idlRelationshipServices.IdeleteASpecificParticipantInstance(
            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            instanceId,
            sm.toString(),
            true);

         // retrieve should not find instance
         retrieveResults = Relationship.retrieveParticipants(
            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            instanceId);
         if (retrieveResults.length != 0) {
            return new StringBuffer().append("Error at location: 317 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
      }
      catch (Exception e) {
         return new StringBuffer().append("Error at location: 318 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      // Find and verify new state is there
      try {
         // As in test23, the participant must still be readable here with bit 0 of logicalState
         // set, even though retrieveParticipants no longer returns it.
         relationshipInstance = idlRelationshipServices.
            IretrieveCurrentParticipantInstance(
            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            instanceId,
            sm.toString());
         if (relationshipInstance.instanceId != instanceId) {
            return new StringBuffer().append("Error at location: 319 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
         if ( (relationshipInstance.participantInstances[0].logicalState &
               1) != 1) {
            return new StringBuffer().append("Error at location: 320 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
      }
      catch (Exception e) {
         return new StringBuffer().append("Error at location: 321 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      // Wait for ttl to lapse, and attempt to activate
      try {
         Thread.sleep(2000);
      }
      catch (InterruptedException e) {
         return new StringBuffer().append("Error at location: 661 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      try {
         relationshipInstance = idlRelationshipServices.
            IactivateParticipantInstance(
            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            instanceId,
            sm.toString());

         // retrieve should now find instance
         retrieveResults = Relationship.retrieveParticipants(
            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            instanceId);
         if (retrieveResults.length != 1) {
            return new StringBuffer().append("Error at location: 322 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
      }
      catch (Exception e) {
         return new StringBuffer().append("Error at location: 323 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      // Find and verify new state is there
      try {
         // Final state check. The instanceId must be unchanged, and bit 0 must now be clear after
         // the activation above.
         relationshipInstance = idlRelationshipServices.
            IretrieveCurrentParticipantInstance(
            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            instanceId,
            sm.toString());
         if (relationshipInstance.instanceId != instanceId) {
            return new StringBuffer().append("Error at location: 324 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
         if ( (relationshipInstance.participantInstances[0].logicalState &
               1) == 1) {
            return new StringBuffer().append("Error at location: 325 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
      }
      catch (Exception e) {
         return new StringBuffer().append("Error at location: 326 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      // test postamble
      return "SUCCESS";
   }

   public String test24CleanUp() {
      // test postamble
      try {
         // Uninstall relationship definition and business object definition
         RelationshipRuntimeTestUtility.unInstallRelationship();
         // Runs after unInstallRelationship, the reverse of the setup order. If the relationship
         // uninstall throws, the business object definition is left installed.
         RelationshipRuntimeTestUtility.unInstallBusObj();
      }
      catch (RelationshipRuntimeUtilityException rrue) {
         return new StringBuffer().append("Error at location: 327 -- ").append
            ("Test utility service exception encountered: ").append(rrue.
            toString()).toString();
      }
      catch (Exception e) {
         return new StringBuffer().append("Error at location: 328 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      return "SUCCESS";
   }

   //
   // ~ USE BO AS DATA TYPE
   //   * Participant has no active-state
   //   * Test with correct participant data object, and no-ttl
   //   * IcreateRelationshipInstance
   //   * retrieveParticipants
   //   * IdeleteASpecificParticipantInstance
   //   * IretrieveCurrentParticipantInstance
   //   * IactivateParticipantInstance
   //
   public String test25Setup() {
      // test preamble
      try {
         // Install business object and relationship definition
         RelationshipRuntimeTestUtility.installBusObj();
         // Differs from test24Setup only in the first argument, false instead of true. The header
         // describes this as the no-ttl case, but the run method still performs the same 2000 ms
         // pauses.
         RelationshipRuntimeTestUtility.installRelationship(false, false,
            RelationshipRuntimeTestUtility.BASE_BO_NAME, true, true);
      }
      catch (RelationshipRuntimeUtilityException rrue) {
         return new StringBuffer().append("Error at location: 329 -- ").append
            ("Test utility service exception encountered: ").append(rrue.
            toString()).toString();
      }
      catch (Exception e) {
         return new StringBuffer().append("Error at location: 330 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      return "SUCCESS";
   }

   /**
    * Repeats test24RunMethod step for step against the definition installed with the first
    * argument false. Each check has its own location code, so results from the two tests can be
    * told apart.
    */
   public String test25RunMethod() {
      // data structures and variables used within method
      IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
      RelationshipInstance relationshipInstance = null;
      Participant[] retrieveResults = null;

      int instanceId = 0;
      String attrValue1 = "value1";
      String attrValue2 = "value2";
      BusObj busObj = null;
      BusObj result = null;
      BusObj retValue = null;
      StringMessage sm = null;
      String elem1 = null;
      String elem2 = null;
      String elem3 = null;
      String elem4 = null;

      // New relationship instance
      try {
         busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
         busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
         busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR,
            attrValue2);
         sm = busObj.getContent().toStringMessage();

         relationshipInstance = idlRelationshipServices.
            IcreateRelationshipInstance(
            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            sm.toString());

         // retrieve should find new instance, verify value is there
         retrieveResults = Relationship.retrieveParticipants(
            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            relationshipInstance.instanceId);
         if (retrieveResults.length != 1) {
            return new StringBuffer().append("Error at location: 331 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
         result = (BusObj) retrieveResults[0].getBusObj();
         // The stored participant data is parsed back into a business object so it can be compared
         // by attribute with the retrieved one. Comparing the raw objects is not used.
         retValue = ( (BusObj)Relationship.string2BusObj(
            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            (String) relationshipInstance.participantInstances[0].
            participantDataObject));
         elem1 = retValue.getString(RelationshipRuntimeTestUtility.
            BASE_KEY_ATTR);
         elem2 = retValue.getString(RelationshipRuntimeTestUtility.
            BASE_NONKEY_ATTR);
         elem3 = result.getString(RelationshipRuntimeTestUtility.
            BASE_KEY_ATTR);
         elem4 = result.getString(RelationshipRuntimeTestUtility.
            BASE_NONKEY_ATTR);
         if (elem1.equals(elem3) && elem2.equals(elem4)) {
         }
         else {
            return new StringBuffer().append("Error at location: 332 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
         instanceId = relationshipInstance.instanceId;
      }
      catch (Exception e) {
         return new StringBuffer().append("Error at location: 333 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      // Wait for ttl to lapse, and attempt to delete
      try {
         Thread.sleep(2000);
      }
      catch (InterruptedException e) {
         return new StringBuffer().append("Error at location: 662 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      try {
         idlRelationshipServices.IdeleteASpecificParticipantInstance(
            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            instanceId,
            sm.toString(),
            true);

         // retrieve should not find instance
         retrieveResults = Relationship.retrieveParticipants(
            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            instanceId);
         // A non-empty result means the participant is still listed after the delete.
         if (retrieveResults.length != 0) {
            return new StringBuffer().append("Error at location: 334 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
      }
      catch (Exception e) {
         return new StringBuffer().append("Error at location: 335 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      // Find and verify new state is there
      try {
         relationshipInstance = idlRelationshipServices.
            IretrieveCurrentParticipantInstance(
            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            instanceId,
            sm.toString());
         if (relationshipInstance.instanceId != instanceId) {
            return new StringBuffer().append("Error at location: 336 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
         if ( (relationshipInstance.participantInstances[0].logicalState &
               1) != 1) {
            return new StringBuffer().append("Error at location: 337 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
      }
      catch (Exception e) {
         return new StringBuffer().append("Error at location: 338 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      // Wait for ttl to lapse, and attempt to activate
      try {
         Thread.sleep(2000);
      }
      catch (InterruptedException e) {
         return new StringBuffer().append("Error at location: 663 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      try {
         relationshipInstance = idlRelationshipServices.
            IactivateParticipantInstance(
            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            instanceId,
            sm.toString());

         // retrieve should now find instance
         retrieveResults = Relationship.retrieveParticipants(
            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            instanceId);
         // Exactly one participant is expected after activation. Zero or more than one fails with
         // location 339.
         if (retrieveResults.length != 1) {
            return new StringBuffer().append("Error at location: 339 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
      }
      catch (Exception e) {
         return new StringBuffer().append("Error at location: 340 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      // Find and verify new state is there
      try {
         relationshipInstance = idlRelationshipServices.
            IretrieveCurrentParticipantInstance(
            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
            instanceId,
            sm.toString());
         if (relationshipInstance.instanceId != instanceId) {
            return new StringBuffer().append("Error at location: 341 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
         // Bit 0 must be clear after activation, as in the other two run methods.
         if ( (relationshipInstance.participantInstances[0].logicalState &
               1) == 1) {
            return new StringBuffer().append("Error at location: 342 -- ").
               append(
               "Invalid result sets encountered.").toString();
         }
      }
      catch (Exception e) {
         return new StringBuffer().append("Error at location: 343 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      // test postamble
      return "SUCCESS";
   }

   /**
    * Same order as test24CleanUp: the relationship is removed before the business object, and a
    * failure in the first call skips the second.
    */
   public String test25CleanUp() {
      // test postamble
      try {
         // Uninstall relationship definition and business object definition
         RelationshipRuntimeTestUtility.unInstallRelationship();
         RelationshipRuntimeTestUtility.unInstallBusObj();
      }
      catch (RelationshipRuntimeUtilityException rrue) {
         return new StringBuffer().append("Error at location: 345 -- ").
            append
            ("Test utility service exception encountered: ").append(rrue.
            toString()).toString();
      }
      catch (Exception e) {
         return new StringBuffer().append("Error at location: 346 -- ").
            append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      return "SUCCESS";
   }

   //
   // ~ USE BO AS DATA TYPE
   //
   public String test26Setup() {
      // test preamble
      try {
         // Install business object and relationship definition
         RelationshipRuntimeTestUtility.installBusObj();
         // Uses the same arguments as test25Setup, so the business object is installed before the
         // relationship definition that names it as its data type.
         RelationshipRuntimeTestUtility.installRelationship(false, false,
            RelationshipRuntimeTestUtility.BASE_BO_NAME, true, true);
      }
      catch (RelationshipRuntimeUtilityException rrue) {
         return new StringBuffer().append("Error at location: 347 -- ").append
            ("Test utility service exception encountered: ").append(rrue.
            toString()).toString();
      }
      catch (Exception e) {
         return new StringBuffer().append("Error at location: 348 -- ").append
            ("Unknown exception encountered: ").append(e.toString()).
            toString();
      }

      return "SUCCESS";
   }

}
