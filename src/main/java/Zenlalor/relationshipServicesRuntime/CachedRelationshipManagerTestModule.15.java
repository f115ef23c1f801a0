package Zenlalor.relationshipServicesRuntime;

import Collaboration.BusObj;

import PrineVel.Scheduling.ScheduleEvent;
import PrineVel.StringMessage;

import PrideTia.DateDef;
import PrideTia.ICwServerException;
import PrideTia.ParticipantInstance;
import PrideTia.RelationshipInstance;

import Server.RelationshipServices.IdlRelationshipServices;
import Server.RelationshipServices.Participant;
import Server.RelationshipServices.Relationship;

import java.util.Date;

/**
 * Setup, run and cleanup for test 45 each return "SUCCESS" or an error string with a location
 * code, and never throw. The run method waits about 406 seconds in all (four 100 s sleeps and
 * three 2 s sleeps).
 */
public class CachedRelationshipManagerTestModule {
  
  public String test45Setup(){
    String result = "";
    try{
          RelationshipRuntimeTestUtility.installBusObj();
          // The relationship is installed for BASE_BO_NAME, so the business object is installed
          // first.
          RelationshipRuntimeTestUtility.installRelationship(true,false,RelationshipRuntimeTestUtility.BASE_BO_NAME,
                                                             true,true);
          result = "SUCCESS";
    } catch (RelationshipRuntimeUtilityException rrue){
      // Utility failures and other exceptions get different location codes so a failing run shows
      // where it stopped.
      result = "Error at location: 632 -- Test utility service exception encountered: " + rrue.toString();
    }catch(Exception e){
      result = "Error at location: 633 -- Unknown exception encountered: " + e.toString();
    }
    return result;
  }
  
  /**
   * Checks that retrieving participant activity over a time window reports exactly the events
   * inside it. The first create comes before startDate and the last delete comes after endDate, so
   * only the four events between them may be counted.
   */
  public String test45RunMethod(){
    String result = "";
    IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices();
    String attrValue1 = "value1";
    String attrValue2 = "value2";
    String attrValue3 = "value3";
    String attrValue4 = "value4";
    RelationshipInstance relationshipInstance = null;
    RelationshipInstance[] relationshipInstanceArray = null;
    StringMessage sm1 = null;
    StringMessage sm2 = null;
    
    ParticipantInstance[] participantInstanceArray = null;
    
    BusObj busObj;
    int instanceId1;
    Participant[] retrieveResults;
    int instanceId2;
    try{
      //Creating a busobj and giving values
      busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
      busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR,attrValue1);
      busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR,attrValue2);
      sm1 = busObj.getContent().toStringMessage();
    
      relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                                                 RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                                                                 sm1.toString());
      instanceId1 = relationshipInstance.instanceId;
      retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                          RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                                          relationshipInstance.instanceId);
      if (retrieveResults.length != 1){
        result = "Error at location: 634 -- Invalid result sets encountered.";
        return result;
      }
      BusObj result0 = retrieveResults[0].getBusObj();
      // Rebuilds the participant from the data returned by the create call. It must agree on both
      // key and non-key values with what retrieveParticipants returns.
      BusObj retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, 
                                          RelationshipRuntimeTestUtility.BASE_ROLE_NAME, 
                                          relationshipInstance.participantInstances[0].participantDataObject);
      String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
      String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
      String s3 = result0.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
      String s4 = result0.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
      if (!(s1.equals(s3)) || !(s2.equals(s4))){
        result = "Error at location: 635 -- Invalid result sets encountered.";
        return result;
      }

    }catch(Exception e){
      result = "Error at location: 636 -- Unknown exception encountered: " + e.toString();
      return result;
    }
    try{
      Thread.sleep(100000);
    } catch(InterruptedException e){
      result = "Error at location: 636 -- Unknown exception encountered: " + e.toString();
      return result;
    }
    // The window opens 100 s after the first create and 100 s before the second, so neither create
    // sits on the boundary. Shortening the sleeps around it can pull the first create into the
    // window and make the count 5.
    Date startDate = new Date();
    
    try{
      Thread.sleep(100000);
    } catch(InterruptedException e){
      result = "Error at location: 637 -- Unknown exception encountered: " + e.toString();
      return result;
    }
    try{
      // Reuses the same object with a new key (value3), so this create makes a second, separate
      // instance rather than touching instanceId1.
      busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR,attrValue3);
      busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR,attrValue4);
      sm2 = busObj.getContent().toStringMessage();

      relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                                                 RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                                                                 sm2.toString());
      instanceId2 = relationshipInstance.instanceId;
      retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                          RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                                          relationshipInstance.instanceId);
      if (retrieveResults.length != 1){
        result = "Error at location: 638 -- Invalid result sets encountered.";
        return result;
      }
      BusObj result1 = retrieveResults[0].getBusObj();
      BusObj retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, 
                                          RelationshipRuntimeTestUtility.BASE_ROLE_NAME, 
                                          relationshipInstance.participantInstances[0].participantDataObject);
      String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
      String s2 = retValue.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
      String s3 = result1.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
      String s4 = result1.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
      if (!(s1.equals(s3)) || !(s2.equals(s4))){
        result = "Error at location: 639 -- Invalid result sets encountered.";
        return result;
      }

    }catch(Exception e){
      result = "Error at location: 640 -- Unknown exception encountered: " + e.toString();
      return result;
    }
    try{
      // Short pauses keep the deactivate, activate and update as separate, ordered activity
      // entries.
      Thread.sleep(2000);
    } catch(InterruptedException e){
      result = "Error at location: 680 -- Unknown exception encountered: " + e.toString();
      return result;
    }
    try{
      // Deactivates the first participant. Afterwards retrieveParticipants must return none for
      // instanceId1, so inactive participants are not listed.
      idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                                  RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                                                  instanceId1,
                                                                  sm1.toString(),
                                                                  true);
      retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                          RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                                          instanceId1);
      if (retrieveResults.length != 0){
        result = "Error at location: 641 -- Invalid result sets encountered.";
        return result;
      }

    }catch(Exception e){
      result = "Error at location: 642 -- Unknown exception encountered: " + e.toString();
      return result;
    }
    try{
      Thread.sleep(2000);
    } catch(InterruptedException e){
      result = "Error at location: 667 -- Unknown exception encountered: " + e.toString();
      return result;
    }
    try{
      // Reactivating with the same data as the original create must make the participant visible
      // again.
      relationshipInstance = idlRelationshipServices.IactivateParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                                                  RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                                                                  instanceId1,
                                                                                  sm1.toString());
      retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                          RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                                          instanceId1);
      if (retrieveResults.length != 1){
        result = "Error at location: 643 -- Invalid result sets encountered.";
        return result;
      }

    }catch(Exception e){
      result = "Error at location: 644 -- Unknown exception encountered: " + e.toString();
      return result;
    }
    try{
      Thread.sleep(2000);
    } catch(InterruptedException e){
      result = "Error at location: 681 -- Unknown exception encountered: " + e.toString();
      return result;
    }
    try{
      // A fresh object keeps the key of instanceId1 (value1) but changes the non-key to value4, so
      // the update below must replace only the non-key value.
      busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
      busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR,attrValue1);
      busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR,attrValue4);
      sm1 = busObj.getContent().toStringMessage();

      relationshipInstance = idlRelationshipServices.IupdateParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                                                RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                                                                instanceId1,
                                                                                sm1.toString());
      retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                          RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                                          instanceId1);
      if (retrieveResults.length != 1){
        result = "Error at location: 645 -- Invalid result sets encountered.";
        return result;
      }
      BusObj result2 = retrieveResults[0].getBusObj();
      String s1 = result2.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
      String s2 = result2.getString(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
      // The stored participant must now hold value1 and value4, which proves the update reached
      // the retrieved data.
      if (!(s1.equals(attrValue1)) || !(s2.equals(attrValue4))){
        result = "Error at location: 646 -- Invalid result sets encountered.";
        return result;
      }


    }catch(Exception e){
      result = "Error at location: 647 -- Unknown exception encountered: " + e.toString();
      return result;
    }

    try{
      Thread.sleep(100000);
    } catch(InterruptedException e){
      result = "Error at location: 648 -- Unknown exception encountered: " + e.toString();
      return result;
    }

    Date endDate = new Date();

    DateDef startDateDef = ScheduleEvent.getDateDef(startDate);
    DateDef endDateDef = ScheduleEvent.getDateDef(endDate);
    try{
      // Leaves a gap after endDate so the following delete of instanceId2 stays outside the window
      // checked below.
      Thread.sleep(100000);
    } catch(InterruptedException e){
      result = "Error at location: 649 -- Unknown exception encountered: " + e.toString();
      return result;
    }
    //Now a few operations
    try{
      // Happens after endDate, so this deactivate must not appear in the activity counted below.
      idlRelationshipServices.IdeleteASpecificParticipantInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                                  RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                                                  instanceId2,
                                                                  sm2.toString(),
                                                                  true);
      retrieveResults = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                          RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                                          instanceId2);
      if (retrieveResults.length != 0){
        result = "Error at location: 650 -- Invalid result sets encountered.";
        return result;
      }

    }catch(Exception e){
      result = "Error at location: 651 -- Unknown exception encountered: " + e.toString();
      return result;
    }

    try{
      participantInstanceArray = idlRelationshipServices.IretrieveParticipantActivity(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                                                      RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                                                                      startDateDef,
                                                                                      endDateDef);

      if (participantInstanceArray.length != 4){
        result = "Error at location: 652 -- Invalid result sets encountered.";
        return result;
      }
      int activate = 0;
      int deActivate = 0;
      int update = 0;
      int create = 0;
      // action codes: 0 create, 1 deactivate, 2 activate, 3 update
      for (int i =0;i < participantInstanceArray.length; i++){
        if (participantInstanceArray[i].action == 1){
          deActivate++;
        }
        if (participantInstanceArray[i].action == 2){
          activate++;
        }

        if (participantInstanceArray[i].action == 0){
          create++;
        }
        if (participantInstanceArray[i].action == 3){
          update++;
        }
      }
      // Exactly one of each action must fall in the window: the second create, then the
      // deactivate, activate and update of instanceId1. A duplicate of any one would also fail the
      // length check above.
      if (!(activate == 1 && deActivate == 1 && create == 1 && update == 1)){
        result = "Error at location: 653 -- Invalid result sets encountered.";
        return result;
      }
    }catch(Exception e){
      result = "Error at location: 654 -- Unknown exception encountered: " + e.toString();
      return result;
    }

    boolean exceptionedOut = false;
    try{
      // Start and end are swapped on purpose. Only ICwServerException counts as the expected
      // failure. Any other exception, or a normal return, fails the test.
      participantInstanceArray = idlRelationshipServices.IretrieveParticipantActivity(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                                                      RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                                                                      endDateDef,
                                                                                      startDateDef);
    } catch(ICwServerException cwe){
      exceptionedOut = true;
    }catch(Exception e){
      result = "Error at location: 655 -- Unknown exception encountered: " + e.toString();
      return result;
    }
    if (exceptionedOut == false){
      result = "Error at location: 656 -- A negative test case succeeded when it should have failed";
      return result;
    }
    result = "SUCCESS";
    return result;
  }
    
  public String test45CleanUp(){
    String result = "";
    try{
      // Removes the relationship before the business object, the reverse of setup order.
      RelationshipRuntimeTestUtility.unInstallRelationship();
      RelationshipRuntimeTestUtility.unInstallBusObj();
      result = "SUCCESS";
    }catch (RelationshipRuntimeUtilityException rrue){
      result = "Error at location: 657 -- Test utility service exception encountered: " + rrue.toString();
    }catch(Exception e){
      result = "Error at location: 658 -- Unknown exception encountered: " + e.toString();
    }
    return result;
  }
  
}
