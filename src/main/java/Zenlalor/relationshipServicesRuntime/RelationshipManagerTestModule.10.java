package Zenlalor.relationshipServicesRuntime;

import Collaboration.BusObj;
import PrineVel.StringMessage;
import PrideTia.ICwServerException;
import PrideTia.RelationshipInstance;

import Server.RelationshipServices.IdlRelationshipServices;
import Server.RelationshipServices.Participant;
import Server.RelationshipServices.Relationship;

/**
 * This class performs tests on the generated 
 * RelationshipInstance and Participant objects.
 *
 */
public class RelationshipManagerTestModule{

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


}
