package Zenlalor.relationshipServicesRuntime;

import Collaboration.BusObj;
import PrineVel.StringMessage;
import PrideTia.ICwServerException;
import PrideTia.RelationshipInstance;

import Server.RelationshipServices.IdlRelationshipServices;
import Server.RelationshipServices.Participant;
import Server.RelationshipServices.Relationship;

/**
 * Each public method is one harness step of a numbered test, run as Setup, RunMethod, then
 * CleanUp. A step reports its outcome through the returned text: "SUCCESS", or a message carrying
 * the location number of the check that failed.
 */
public class RelationshipManagerTestModule {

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

}
