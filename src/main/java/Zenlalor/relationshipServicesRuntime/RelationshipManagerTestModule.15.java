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
 * Test 45 covers creating, deactivating, reactivating and updating participants, then queries
 * participant activity over a time window. Each method returns "SUCCESS" or a message with its own
 * location code and never throws. The run method sleeps for about 406 seconds in total: four
 * 100-second pauses and three 2-second pauses.
 */
public class RelationshipManagerTestModule
{


  /**
   * The business object is installed before the relationship. Cleanup removes them in the reverse
   * order.
   */
  public String test45Setup (){
      try
      {
          RelationshipRuntimeTestUtility.installBusObj ();
          RelationshipRuntimeTestUtility.installRelationship (true, false, RelationshipRuntimeTestUtility.BASE_BO_NAME);
      }//end try
      catch (RelationshipRuntimeUtilityException rrue)
      {
          return new StringBuffer().append("Error at location: 632 -- Test utility service exception encountered: ").append(rrue.toString()).toString();
      }//end catch RelationshipRuntimeUtilityException
      catch (Exception e)
      {
          return new StringBuffer().append("Error at location: 633 -- Unknown exception encountered: ").append(e.toString()).toString();
      }//end catch Exception

      return "SUCCESS";

  } //end test45Setup

  public String test45RunMethod ()
  {
    IdlRelationshipServices idlRelationshipServices = new IdlRelationshipServices ();
    String attrValue1 = "value1";
    String attrValue2 = "value2";
    String attrValue3 = "value3";
    String attrValue4 = "value4";
    RelationshipInstance relationshipInstance = null;
    RelationshipInstance[] relationshipInstanceArray = null;
    StringMessage sm1 = null;
    StringMessage sm2 = null;
    ParticipantInstance participantInstanceArray[] = null;
    BusObj busObj;
    int instanceId1, instanceId2;
    Participant result[];


    //Basic creates and retrieves
    try
    {
        busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
        busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
        busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue2);
        sm1 = busObj.getContent().toStringMessage();
        relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, sm1.toString());
        instanceId1 = relationshipInstance.instanceId;
        result = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);
        // Each instance created here has a single participant in the base role, so exactly one is
        // expected.
        if (result.length != 1)
            return "Error at location: 634 -- Invalid result sets encountered.";
        BusObj result0 = result[0].getBusObj();
        //Convert the participant data returned by the create call back into a business object
        BusObj retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                     RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                             relationshipInstance.participantInstances[0].participantDataObject);
        String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
        String s2 = retValue.getString (RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
        String s3 = result0.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
        String s4 = result0.getString (RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
        // The data returned by the create call must match what retrieveParticipants reads back for
        // the same instance.
        if ( !s1.equals(s3) || !s2.equals(s4))
            return "Error at location: 635 -- Invalid result sets encountered.";
    }
    catch (Exception e)
    {
        return "Error at location: 636 -- Unknown exception encountered: " + e.toString();
    }

    try
    {
      // This pause, added to the one below, puts the first create about 100 seconds before
      // startDate, so it stays outside the activity window.
      Thread.sleep(100000);
    }
    catch (InterruptedException e)
    {
      return "Error at location: 636 -- Unknown exception encountered: " + e.toString();
    }
    // The window must hold exactly four events: the second create, the deactivate, the activate
    // and the update of the first participant. The 100-second sleeps on either side keep the first
    // create before the window and the second deactivate after it. Shortening them lets those
    // events drift into the window and changes the count checked at 265.
    Date startDate = new Date();        // Get a Date object
    //Start of the activity window
    try
    {
      Thread.sleep(100000);
    }
    catch (InterruptedException e)
    {
      return "Error at location: 637 -- Unknown exception encountered: " + e.toString();
    }
    try //create a second instance
    {
        // This reuses the object built in the first block. It is definitely assigned here because
        // every failure in that block returns. It is given new key and non-key values, so the
        // second instance has its own participant.
        busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue3);
        busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue4);
        sm2 = busObj.getContent().toStringMessage();
        relationshipInstance = idlRelationshipServices.IcreateRelationshipInstance(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, sm2.toString());
        instanceId2 = relationshipInstance.instanceId;
        result = Relationship.retrieveParticipants(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME, RelationshipRuntimeTestUtility.BASE_ROLE_NAME, relationshipInstance.instanceId);
        if (result.length != 1)
            return "Error at location: 638 -- Invalid result sets encountered.";
        BusObj result1 = result[0].getBusObj();
        BusObj retValue = Relationship.string2BusObj(RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                     RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                             relationshipInstance.participantInstances[0].participantDataObject);
        String s1 = retValue.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
        String s2 = retValue.getString (RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
        String s3 = result1.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
        String s4 = result1.getString (RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
        if ( !s1.equals(s3) || !s2.equals(s4))
            return "Error at location: 639 -- Invalid result sets encountered.";
    }
    catch (Exception e)
    {
        return "Error at location: 640 -- Unknown exception encountered: " + e.toString();
    }

    // The 2-second pauses space out the create, deactivate, activate and update events that fall
    // inside the window.
    try //sleep 2 seconds
    {
      Thread.sleep(2000);
    }
    catch (InterruptedException e)
    {
      return "Error at location: 680 -- Unknown exception encountered: " + e.toString();
    }

    //deactivate the first participant
    try
    {
        // After deactivation the participant must no longer be returned for instanceId1.
        idlRelationshipServices.IdeleteASpecificParticipantInstance (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,RelationshipRuntimeTestUtility.BASE_ROLE_NAME,instanceId1,sm1.toString(),true);
        result = Relationship.retrieveParticipants (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,RelationshipRuntimeTestUtility.BASE_ROLE_NAME,instanceId1);
        if (result.length != 0)
            return "Error at location: 641 -- Invalid result sets encountered.";
    }
    catch (Exception e)
    {
        return "Error at location: 642 -- Unknown exception encountered: " + e.toString();
    }

    try //sleep 2 seconds
    {
      Thread.sleep(2000);
    }
    catch (InterruptedException e)
    {
      return "Error at location: 667 -- Unknown exception encountered: " + e.toString();
    }
    //activate here
    try
    {
        // Reactivating the same data brings the participant back, so exactly one result is
        // expected.
        relationshipInstance = idlRelationshipServices.IactivateParticipantInstance (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                               RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                                               instanceId1,
                                                               sm1.toString());
        result = Relationship.retrieveParticipants (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                    RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                                    instanceId1);
        if (result.length != 1)
            return "Error at location: 643 -- Invalid result sets encountered.";
    }
    catch (Exception e)
    {
        return "Error at location: 644 -- Unknown exception encountered: " + e.toString();
    }

    try //sleep 2 seconds
    {
      Thread.sleep(2000);
    }
    catch (InterruptedException e)
    {
      return "Error at location: 681 -- Unknown exception encountered: " + e.toString();
    }

    //update here
    try
    {
        // The key stays attrValue1 while the non-key attribute becomes attrValue4. The check at
        // 209 confirms that the stored participant took the new value. sm1 is replaced here but is
        // not read again.
        busObj = new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
        busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR, attrValue1);
        busObj.set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR, attrValue4);
        sm1 = busObj.getContent().toStringMessage();
        relationshipInstance = idlRelationshipServices.IupdateParticipantInstance (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                                   RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                                                   instanceId1,
                                                                   sm1.toString());
        result = Relationship.retrieveParticipants (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                    RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                                    instanceId1);
        if (result.length != 1)
            return "Error at location: 645 -- Invalid result sets encountered.";
        BusObj result0 = result[0].getBusObj();
        String s1 = result0.getString(RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
        String s2 = result0.getString (RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
        if ( !s1.equals(attrValue1) || !s2.equals(attrValue4))
        {
          return "Error at location: 646 -- Invalid result sets encountered.";
        }
    }
    catch (Exception e)
    {
        return "Error at location: 647 -- Unknown exception encountered: " + e.toString();
    }
    try //sleep for an appropriate time
    {
      Thread.sleep(100000);
    }
    catch (InterruptedException e)
    {
      return "Error at location: 648 -- Unknown exception encountered: " + e.toString();
    }
    // The 100-second pause before this line gives the update a margin before the window closes.
    Date endDate = new Date();        // Get a Date object
    //End of the activity window
    DateDef startDateDef = ScheduleEvent.getDateDef( startDate);
    DateDef endDateDef = ScheduleEvent.getDateDef( endDate);

    try //sleep for an appropriate time
    {
      Thread.sleep(100000);
    }
    catch (InterruptedException e)
    {
      return "Error at location: 649 -- Unknown exception encountered: " + e.toString();
    }

    //deactivate the second participant, outside the activity window
    try
    {
        // This runs about 100 seconds after endDate, so the deactivation falls outside the window
        // and must not appear in the activity query below.
        idlRelationshipServices.IdeleteASpecificParticipantInstance (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                                     RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                                                     instanceId2,
                                                                     sm2.toString(),
                                                                     true);
        result = Relationship.retrieveParticipants (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                    RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                                    instanceId2);
        if (result.length != 0)
            return "Error at location: 650 -- Invalid result sets encountered.";
    }
    catch (Exception e)
    {
        return "Error at location: 651 -- Unknown exception encountered: " + e.toString();
    }

    try //check retrieveParticipantActivity here
    {
        participantInstanceArray =idlRelationshipServices.IretrieveParticipantActivity (
                                                            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                                            startDateDef, endDateDef);
        // Exactly four records are expected, one per action. The loop below counts each action
        // code, because the order of results is arbitrary.
        if (participantInstanceArray.length != 4)
            return "Error at location: 652 -- Invalid result sets encountered.";
        //participant sets of 4
        //order of results is arbitrary

        int activate = 0, deActivate = 0, update = 0, create = 0;
        for (int i = 0; i < participantInstanceArray.length; i++)
          {
            // action codes: 0 create, 1 deactivate, 2 activate, 3 update
            if (participantInstanceArray[i].action == 1)
              deActivate++;
            if (participantInstanceArray[i].action == 2)
              activate++;
            if (participantInstanceArray[i].action == 0)
              create++;
            if (participantInstanceArray[i].action == 3)
              update++;
          } //iterate through the result set to get one create, activate, deactivate, and update

        if (activate != 1 || deActivate != 1 || create != 1 || update != 1)
            return "Error at location: 653 -- Invalid result sets encountered.";
    }
    catch (Exception e)
    {
        return "Error at location: 654 -- Unknown exception encountered: " + e.toString();
    }
    //negative test case by swapping times
    boolean exceptionedOut = false;
    try //check retrieveParticipantActivity here
    {
        participantInstanceArray =idlRelationshipServices.IretrieveParticipantActivity (
                                                            RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
                                                            RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
                                                            endDateDef, startDateDef);
    }
    catch (ICwServerException cwe)
    {
      exceptionedOut = true;
    }
   catch (Exception e)
   {
       return "Error at location: 655 -- Unknown exception encountered: " + e.toString();
   }
   if (!exceptionedOut)
     return "Error at location: 656 -- A negative test case succeeded when it should have failed";
   return "SUCCESS";
  } //end test45RunMethod

  /**
   * Cleanup removes the relationship first and the business object second, the reverse of setup.
   */
  public String test45CleanUp ()
  {
    try
    {
        RelationshipRuntimeTestUtility.unInstallRelationship();
        RelationshipRuntimeTestUtility.unInstallBusObj();

    }//end try

    catch (RelationshipRuntimeUtilityException rrue)
    {
        return "Error at location: 657 -- Test utility service exception encountered: " + rrue.toString();
    }//end catch RelationshipRuntimeUtilityException
    catch (Exception e)
    {
        return "Error at location: 658 -- Unknown exception encountered: " + e.toString();
    }//end catch Exception

      return "SUCCESS";

  } //end test45CleanUp


} //end RelationshipManagerTestModule
