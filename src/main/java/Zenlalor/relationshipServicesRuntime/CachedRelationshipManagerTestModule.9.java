package Zenlalor.relationshipServicesRuntime;

import Collaboration.BusObj;
import PrineVel.StringMessage;
import PrideTia.ICwServerException;
import PrideTia.RelationshipInstance;

import Server.RelationshipServices.IdlRelationshipServices;
import Server.RelationshipServices.Participant;
import Server.RelationshipServices.Relationship;

/**
 * Setup, run and clean-up methods for cached relationship manager test cases.
 * Each run method creates a relationship instance, deactivates and reactivates it,
 * and checks the results, returning a status string.
 */
public class CachedRelationshipManagerTestModule {

    /***************************************************************************/
    /*----------------------------- Begin Test 26-----------------------------*/
    /***************************************************************************/
    public String test26RunMethod() {
        // This runs one full cycle: create, check, deactivate, check the deactivated list,
        // reactivate, then confirm the deactivated list query throws. The method returns "SUCCESS"
        // or the first failure, each with its own location code. Every code in this class is
        // unique, so a failure can be traced to one check. Keep new codes unique.
        IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
        String attrValue1 = "value1";
        String attrValue2 = "value2";
        RelationshipInstance relationshipInstance = null;
        RelationshipInstance[] relationshipInstanceArray = null;
        StringMessage sm = null;
        Participant[] retrieveResults;
        int instanceId;

        try {
            BusObj busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
            busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
            busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);

            sm = busObj.getContent().toStringMessage();
            relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, sm.toString());

            retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);
            if (retrieveResults.length != 1) {
                return "Error at location: 349" + " -- Invalid result sets encountered.";
            }

            // Now read out instances and check key/non-key attribute equality
            //
            BusObj result = retrieveResults[0].getBusObj();
            // The participant data in the create result is turned back into a BusObj. It must
            // match the participant fetched from the store on both the key and the non-key
            // attribute.
            BusObj retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.participantInstances[0].participantDataObject);
            String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
            String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
            String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
            String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

            // failure check #2
            if (!s1.equals(s3) || !s2.equals(s4)) {
                return "Error at location: 350" + " -- Invalid result sets encountered.";
            }

            // instanceId is assigned only here, at the end of the try. This compiles only because
            // every catch above returns, so the later blocks can rely on it. Removing a return
            // from a catch breaks definite assignment.
            instanceId = relationshipInstance.instanceId ;
        }catch (Exception e) {
            return "Error at location: 351" + " -- Unknown exception encountered: " + e.toString();
        }

        // At this point we've created an instance, and at least the cache has the
        // instance in it.  Pause briefly before deactivating it.
        try {
            // The steps must run in order, because deactivation, reactivation and both
            // deactivated-list checks all use the instanceId captured above. An interrupt during
            // the 2000 ms pause ends the run with 664.
            Thread.sleep(2000);
        }catch (InterruptedException e) {
            return "Error at location: 664" + " -- Unknown exception encountered: " + e.toString();
        }

        // Now let's deactivate it
        try {
            // The same serialized string used at creation is passed again to select the
            // participant. After this call, retrieving by instanceId must return zero
            // participants.
            idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, sm.toString(), true);

            retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
            if (retrieveResults.length != 0) {
                return "Error at location: 352" + " -- Invalid result sets encountered.";
            }
        } catch (Exception e) {
            return "Error at location: 353" + " -- Unknown exception encountered: " + e.toString();
        }

        try {
            // Retrieve the deactivated instances to verify
            relationshipInstanceArray = idlRelationshipServices.IretrieveDeactivatedParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME);
            // Indexing [0] assumes the deactivated list is non-empty and that this instance comes
            // first. An empty array throws ArrayIndexOutOfBoundsException, which the catch below
            // reports as 356 rather than 354.
            if (relationshipInstanceArray[0].instanceId != instanceId) {
                return "Error at location: 354" + " -- Invalid result sets encountered.";
            }
            // Only the lowest bit of logicalState is tested, and other bits are ignored. A state
            // of 3 passes and a state of 2 fails with 355.
            if ((relationshipInstanceArray[0].participantInstances[0].logicalState & 1) != 1) {
                return "Error at location: 355" + " -- Invalid result sets encountered.";
            }
        } catch (Exception e) {
            return "Error at location: 356" + " -- Unknown exception encountered: " + e.toString();
        }

        // Okay, re-activate the sucker
        try {
            Thread.sleep(2000);
        }catch (InterruptedException e) {
            return "Error at location: 675" + " -- Unknown exception encountered: " + e.toString();
        }

        try {
            // After reactivation, the same instanceId must again yield exactly one participant.
            relationshipInstance = idlRelationshipServices.IactivateParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, sm.toString());
            retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
            if (retrieveResults.length != 1) {
                return "Error at location: 357" + " -- Invalid result sets encountered.";
            }
        } catch (Exception e) {
            return "Error at location: 358" + " -- Unknown exception encountered: " + e.toString();
        }

        // The instance was re-activated, so retrieving deactivated instances should now fail
        boolean exceptionedOut = false;
        try {
            // This is a negative check. Only ICwServerException counts as a pass. Any other
            // exception fails with 359, and a normal return, even with an empty array, fails with
            // 360.
            relationshipInstanceArray = idlRelationshipServices.IretrieveDeactivatedParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                    RelationshipRuntimeTestUtility.BASE_ROLE_NAME);
        } catch (ICwServerException cwe) {
            exceptionedOut = true;
        } catch (Exception e) {
            return "Error at location: 359" + " -- Unknown exception encountered: " + e.toString();
        }
        if (!exceptionedOut) {
            return "Error at location: 360" + " -- A negative test case succeeded when it should have failed";
        }
        return "SUCCESS";
    }

    /**
     * The relationship is removed before the business object type it uses. If
     * unInstallRelationship throws, unInstallBusObj is skipped and the business object stays
     * installed. SUCCESS means both calls returned.
     */
    public String test26CleanUp() {
        try {
            RelationshipRuntimeTestUtility.unInstallRelationship();
            RelationshipRuntimeTestUtility.unInstallBusObj();
            return "SUCCESS";
        } catch (RelationshipRuntimeUtilityException rrue) {
            return "Error at location: 361" + " -- Test utility service exception encountered: " + rrue.toString();
        } catch (Exception e) {
            return "Error at location: 362" + " -- Unknown exception encountered: " + e.toString();
        }
    }

    /***************************************************************************/
    /*----------------------------- End Test 26 ------------------------------*/
    /***************************************************************************/


    /***************************************************************************/
    /*----------------------------- Begin Test 27-----------------------------*/
    /***************************************************************************/
    public String test27Setup() {
        // The business object is installed first, because the relationship is installed with
        // BASE_BO_NAME as its participant type. Clean-up removes them in the reverse order. If
        // installBusObj throws, no relationship is installed.
        try {
            RelationshipRuntimeTestUtility.installBusObj();
            RelationshipRuntimeTestUtility.installRelationship(true, false, RelationshipRuntimeTestUtility.BASE_BO_NAME, true, true);
            return "SUCCESS";
        } catch (RelationshipRuntimeUtilityException rrue) {
            return "Error at location: 363" + " -- Test utility service exception encountered: " + rrue.toString();
        } catch (Exception e) {
            return "Error at location: 364" + " -- Unknown exception encountered: " + e.toString();
        }
    }

    /**
     * This is the same cycle as test26RunMethod, using the relationship installed by test27Setup.
     * It differs only in its location codes, 365 to 376 and 676 to 677.
     */
    public String test27RunMethod() {
        IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
        String attrValue1 = "value1";
        String attrValue2 = "value2";
        RelationshipInstance relationshipInstance = null;
        RelationshipInstance[] relationshipInstanceArray = null;
        StringMessage sm = null;
        Participant[] retrieveResults;
        int instanceId;

        try {
            BusObj busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
            busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
            busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);

            sm = busObj.getContent().toStringMessage();
            relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, sm.toString());

            retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);
            if (retrieveResults.length != 1) {
                return "Error at location: 365" + " -- Invalid result sets encountered.";
            }

            // Now read out instances and check key/non-key attribute equality
            //
            BusObj result = retrieveResults[0].getBusObj();
            // The participant data from the create result is deserialized for the same key and
            // non-key comparison as in test 26.
            BusObj retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.participantInstances[0].participantDataObject);
            String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
            String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
            String s3 = result.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
            String s4 = result.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);

            // failure check #2
            if (!s1.equals(s3) || !s2.equals(s4)) {
                return "Error at location: 366" + " -- Invalid result sets encountered.";
            }

            instanceId = relationshipInstance.instanceId ;

        }catch (Exception e) {
            return "Error at location: 367" + " -- Unknown exception encountered: " + e.toString();
        }

        // At this point we've created an instance, and at least the cache has the
        // instance in it.  Pause briefly before deactivating it.
        try {
            Thread.sleep(2000);
        }catch (InterruptedException e) {
            return "Error at location: 676" + " -- Unknown exception encountered: " + e.toString();
        }

        // Now let's deactivate it
        try {
            idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, sm.toString(), true);

            retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
            if (retrieveResults.length != 0) {
                return "Error at location: 368" + " -- Invalid result sets encountered.";
            }
        } catch (Exception e) {
            return "Error at location: 369" + " -- Unknown exception encountered: " + e.toString();
        }

        try {
            // Retrieve the deactivated instances to verify
            relationshipInstanceArray = idlRelationshipServices.IretrieveDeactivatedParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME);
            // This assumes at least one deactivated instance, with this one first. An empty result
            // is reported as 372 by the catch.
            if (relationshipInstanceArray[0].instanceId != instanceId) {
                return "Error at location: 370" + " -- Invalid result sets encountered.";
            }
            if ((relationshipInstanceArray[0].participantInstances[0].logicalState & 1) != 1) {
                return "Error at location: 371" + " -- Invalid result sets encountered.";
            }
        } catch (Exception e) {
            return "Error at location: 372" + " -- Unknown exception encountered: " + e.toString();
        }

        // Okay, re-activate the sucker
        try {
            Thread.sleep(2000);
        }catch (InterruptedException e) {
            return "Error at location: 677" + " -- Unknown exception encountered: " + e.toString();
        }

        try {
            relationshipInstance = idlRelationshipServices.IactivateParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, sm.toString());
            retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
            if (retrieveResults.length != 1) {
                return "Error at location: 373" + " -- Invalid result sets encountered.";
            }
        } catch (Exception e) {
            return "Error at location: 374" + " -- Unknown exception encountered: " + e.toString();
        }

        // The instance was re-activated, so retrieving deactivated instances should now fail
        boolean exceptionedOut = false;
        try {
            // Only ICwServerException means success here. A normal return fails with 376.
            relationshipInstanceArray = idlRelationshipServices.IretrieveDeactivatedParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                    RelationshipRuntimeTestUtility.BASE_ROLE_NAME);
        } catch (ICwServerException cwe) {
            exceptionedOut = true;
        } catch (Exception e) {
            return "Error at location: 375" + " -- Unknown exception encountered: " + e.toString();
        }
        if (!exceptionedOut) {
            return "Error at location: 376" + " -- A negative test case succeeded when it should have failed";
        }
        return "SUCCESS";

    }

    /**
     * The relationship is uninstalled before the business object. A failure in the first call
     * leaves the business object installed.
     */
    public String test27CleanUp() {
        try {
            RelationshipRuntimeTestUtility.unInstallRelationship();
            RelationshipRuntimeTestUtility.unInstallBusObj();
            return "SUCCESS";
        } catch (RelationshipRuntimeUtilityException rrue) {
            return "Error at location: 377" + " -- Test utility service exception encountered: " + rrue.toString();
        } catch (Exception e) {
            return "Error at location: 378" + " -- Unknown exception encountered: " + e.toString();
        }
    }
    /***************************************************************************/
     /*----------------------------- End Test 27 ------------------------------*/
     /***************************************************************************/


    /**
     * test 28
     */
     public String test28Setup() {
        // The participant type here is "CwSimpleDataType", so no business object is installed.
        // test28CleanUp removes only the relationship.
        try {
            RelationshipRuntimeTestUtility.installRelationship(true, false, "CwSimpleDataType", true, true);
            return "SUCCESS";
        } catch (RelationshipRuntimeUtilityException rrue) {
            return "Error at location: 379" + " -- Test utility service exception encountered: " + rrue.toString();
        } catch (Exception e) {
            return "Error at location: 380" + " -- Unknown exception encountered: " + e.toString();
        }
     }

     /**
      * This is the same cycle as test 26, but the participant data is a plain string, not a
      * serialized BusObj. The string is compared directly, without string2BusObj.
      */
     public String test28RunMethod() {
        IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
        String stringData = "string data";
        RelationshipInstance relationshipInstance = null;
        RelationshipInstance[] relationshipInstanceArray = null;
        int instanceId;
        Participant[] retrieveResults;

        try {
            relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, stringData);
            // Unlike tests 26 and 27, instanceId is set right after creation. This is still safe
            // because the catch returns.
            instanceId = relationshipInstance.instanceId;
            retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);

            // A count other than 1 fails with 381. A single participant whose string differs from
            // the created data fails with 382.
            if (retrieveResults.length == 1) {
                // s1.equals throws on a null string, and the catch reports that as 383.
                String s1 = retrieveResults[0].getString();
                String s2 = relationshipInstance.participantInstances[0].participantDataObject;
                if (!s1.equals(s2)) {
                    return "Error at location: 382" + " -- Invalid result sets encountered.";
                }
            } else {
                return "Error at location: 381" + " -- Invalid result sets encountered.";
            }

        } catch (Exception e) {
            return "Error at location: 383" + " -- Unknown exception encountered: " + e.toString();
        }

        // At this point we've created an instance, and at least the cache has the
        // instance in it.  Pause briefly before deactivating it.
        try {
            Thread.sleep(2000);
        }catch (InterruptedException e) {
            return "Error at location: 678" + " -- Unknown exception encountered: " + e.toString();
        }

        // Now let's deactivate it
        try {
            // The same string passed at creation identifies the participant being deactivated.
            idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, stringData, true);

            retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
            if (retrieveResults.length != 0) {
                return "Error at location: 384" + " -- Invalid result sets encountered.";
            }
        } catch (Exception e) {
            return "Error at location: 385" + " -- Unknown exception encountered: " + e.toString();
        }


        try {
            // Retrieve the deactivated instances to verify
            relationshipInstanceArray = idlRelationshipServices.IretrieveDeactivatedParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME);
            // An empty deactivated list throws here and is reported as 388, not 386.
            if (relationshipInstanceArray[0].instanceId != instanceId) {
                return "Error at location: 386" + " -- Invalid result sets encountered.";
            }
            // As in test 26, only the lowest bit of logicalState must be set after deactivation.
            if ((relationshipInstanceArray[0].participantInstances[0].logicalState & 1) != 1) {
                return "Error at location: 387" + " -- Invalid result sets encountered.";
            }
        } catch (Exception e) {
            return "Error at location: 388" + " -- Unknown exception encountered: " + e.toString();
        }

        // Okay, re-activate the sucker
        try {
            Thread.sleep(2000);
        }catch (InterruptedException e) {
            return "Error at location: 679" + " -- Unknown exception encountered: " + e.toString();
        }

        try {
            // The reactivated instance must again be retrievable by the same instanceId.
            relationshipInstance = idlRelationshipServices.IactivateParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId, stringData);
            retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
            if (retrieveResults.length != 1) {
                return "Error at location: 389" + " -- Invalid result sets encountered.";
            }
        } catch (Exception e) {
            return "Error at location: 390" + " -- Unknown exception encountered: " + e.toString();
        }

        // The instance was re-activated, so retrieving deactivated instances should now fail
        boolean exceptionedOut = false;
        try {
            // This negative check passes only on ICwServerException. A normal return fails with
            // 392.
            relationshipInstanceArray = idlRelationshipServices.IretrieveDeactivatedParticipantInstance(RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
                    RelationshipRuntimeTestUtility.BASE_ROLE_NAME);
        } catch (ICwServerException cwe) {
            exceptionedOut = true;
        } catch (Exception e) {
            return "Error at location: 391" + " -- Unknown exception encountered: " + e.toString();
        }
        if (!exceptionedOut) {
            return "Error at location: 392" + " -- A negative test case succeeded when it should have failed";
        }
        return "SUCCESS";

     }

     /**
      * Only the relationship is uninstalled, because test28Setup installed no business object.
      */
     public String test28CleanUp() {
        try {
            RelationshipRuntimeTestUtility.unInstallRelationship();
            return "SUCCESS";
        } catch (RelationshipRuntimeUtilityException rrue) {
            return "Error at location: 393" + " -- Test utility service exception encountered: " + rrue.toString();
        } catch (Exception e) {
            return "Error at location: 394" + " -- Unknown exception encountered: " + e.toString();
        }
     }


     /***************************************************************************/
     /*----------------------------- Begin Test 29 ----------------------------*/
     /***************************************************************************/

     public String test29Setup() {
        // This matches test28Setup, installing the relationship over "CwSimpleDataType" with no
        // business object.
        try {
            RelationshipRuntimeTestUtility.installRelationship(true, false, "CwSimpleDataType", true, true);
            return "SUCCESS";
        } catch (RelationshipRuntimeUtilityException rrue) {
            return "Error at location: 395" + " -- Test utility service exception encountered: " + rrue.toString();
        } catch (Exception e) {
            return "Error at location: 396" + " -- Unknown exception encountered: " + e.toString();
        }
     }

}
