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
 * Runtime tests for the relationship services, grouped by test number into Setup, RunMethod and
 * CleanUp steps. Every method returns "SUCCESS" or a string starting "Error at location:" with a
 * number for the failing step. Each step catches Exception, so no method throws to its caller.
 */
public class RelationshipManagerTestModule
{
   /**
    * Creates one participant through the IDL service and checks it both ways: through Relationship
    * and through the IDL instance. It then deletes the participant and expects a later lookup by
    * instance id to fail.
    */
   public String test42RunMethod()
   {
      IdlRelationshipServices idlRelationshipServices = new
         IdlRelationshipServices();
      String attrValue1 = "value1";
      String attrValue2 = "value2";
      RelationshipInstance relationshipInstance = null;
      Participant [] retrieveResults;
      BusObj result;
      StringMessage sm = null;
      int instanceId;

      // This block assigns sm, result and instanceId, which the later blocks use. Its catch
      // returns, so the later blocks run only when all three are set.
      try
      {
         BusObj busObj =
            new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
         busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR,attrValue1);
         busObj.
            set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR,attrValue2);

         // The create call takes the business object as a serialized string, not as a BusObj. The
         // same string is passed to the delete call below to name the participant.
         sm = busObj.getContent().toStringMessage();
         relationshipInstance = idlRelationshipServices.
            IcreateRelationshipInstance(RelationshipRuntimeTestUtility.
                                        BASE_BO_DATA_RELDEF_NAME,
                                        RelationshipRuntimeTestUtility.
                                        BASE_ROLE_NAME,
                                        sm.toString());

         retrieveResults = Relationship.retrieveParticipants
            (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
             RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
             relationshipInstance.instanceId);
         // A fresh instance holds exactly the one participant just created. Zero or more than one
         // participant means the create call did not behave as expected.
         if(retrieveResults.length != 1)
         {
            return "Error at location: 579 -- Invalid result sets encountered.";
         }
         result = retrieveResults[0].getBusObj();

         // participantInstances[0] assumes the create call returned at least one participant. An
         // empty array throws, and the catch below reports it under its own location. The string
         // is parsed back into a BusObj so it can be compared attribute by attribute.
         BusObj retValue = Relationship.string2BusObj
            (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
             RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
             relationshipInstance.participantInstances[0].participantDataObject);
         String s1 = retValue.getString
            (RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
         String s2 = retValue.getString
            (RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
         String s3 = result.getString(RelationshipRuntimeTestUtility.
                                      BASE_KEY_ATTR);
         String s4 = result.getString(RelationshipRuntimeTestUtility.
                                      BASE_NONKEY_ATTR);
         // Both the key and non-key attributes must survive the round trip. A null from getString
         // throws here and is reported as an unknown exception.
         if(!s1.equals(s3) || !s2.equals(s4))
         {
            return "Error at location: 580 -- Invalid result sets encountered.";
         }
         instanceId = relationshipInstance.instanceId;
      }
      catch(Exception e)
      {
         return "Error at location: 581 -- Unknown exception encountered: " +
            e.toString();
      }

      try
      {
         relationshipInstance = idlRelationshipServices.
            IretrieveRelationshipInstanceByID(RelationshipRuntimeTestUtility.
                                              BASE_BO_DATA_RELDEF_NAME,
                                              instanceId);

         if(relationshipInstance.instanceId != instanceId)
         {
            return "Error at location: 582 -- Invalid result sets encountered.";
         }

         // This lookup by id is compared against result from the first block, not against a fresh
         // retrieval. A mismatch therefore means the two access paths disagree.
         BusObj retValue = Relationship.string2BusObj
         (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
             RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
             relationshipInstance.participantInstances[0].participantDataObject);
         String s1 = retValue.getString
            (RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
         String s2 = retValue.getString
            (RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
         String s3 = result.getString(RelationshipRuntimeTestUtility.
                                      BASE_KEY_ATTR);
         String s4 = result.getString(RelationshipRuntimeTestUtility.
                                      BASE_NONKEY_ATTR);
         if(!s1.equals(s3) || !s2.equals(s4))
         {
            return "Error at location: 583 -- Invalid result sets encountered.";
         }
      }
      catch(Exception e)
      {
         return "Error at location: 584 -- Unknown exception encountered: " +
            e.toString();
      }

      try
      {
         // The data string and the instance id together pick the participant to delete.
         idlRelationshipServices.IdeleteASpecificParticipantInstance
            (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
             RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
             instanceId,
             sm.toString(),
             true);

         retrieveResults = Relationship.retrieveParticipants
            (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
             RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
         // After the delete, the role must be empty for this instance.
         if(retrieveResults.length != 0)
         {
            return "Error at location: 585 -- Invalid result sets encountered.";
         }
      }
      catch(Exception e)
      {
         return "Error at location: 586 -- Unknown exception encountered: " +
            e.toString();
      }

      boolean exceptionedOut = false;
      // Negative case. Once the only participant is gone, a lookup by id is expected to throw
      // ICwServerException. Any other exception counts as a failure. So does a normal return.
      try
      {
         relationshipInstance = idlRelationshipServices.
            IretrieveRelationshipInstanceByID(RelationshipRuntimeTestUtility.
                                              BASE_BO_DATA_RELDEF_NAME,
                                              instanceId);
      }
      catch(ICwServerException cwe)
      {
         // this is what we want
         exceptionedOut = true;
      }
      catch(Exception e)
      {
         return "Error at location: 587 -- Unknown exception encountered: " +
         e.toString();
      }
      if(!exceptionedOut)
      {
         return "Error at location: 588 -- A negative test case " +
            "succeeded when it should have failed";
      }

      return "SUCCESS";
   }

   /**
    * Removes what the setup installed, relationship first and then the business object. A failure
    * in either call stops cleanup and is reported.
    */
   public String test42CleanUp()
   {
      try
      {
         RelationshipRuntimeTestUtility.unInstallRelationship();
         RelationshipRuntimeTestUtility.unInstallBusObj();
      }
      catch(RelationshipRuntimeUtilityException rrue)
      {
         return "Error at location: 589 -- Test utility service exception" +
            " encountered: " + rrue.toString();
      }
      catch(Exception e)
      {
         return "Error at location: 590 -- Unknown exception encountered: " +
            e.toString();
      }
      return "SUCCESS";
   }


   /**
    * installBusObj runs first because the relationship is installed against BASE_BO_NAME.
    */
   public String test43Setup()
   {
      try
      {
         RelationshipRuntimeTestUtility.installBusObj();
         RelationshipRuntimeTestUtility.installRelationship(false,
                                                            false,RelationshipRuntimeTestUtility.BASE_BO_NAME);
      }
      catch(RelationshipRuntimeUtilityException rrue)
      {
         return "Error at location: 591 -- Test utility service exception encountered: " +
            rrue.toString();
      }
      catch(Exception e)
      {
         return "Error at location: 592 -- Unknown exception encountered: " +
            e.toString();
      }
      return "SUCCESS";
   }


   /**
    * Same steps as test 42, against the relationship set up by test43Setup. Here instanceId is
    * taken straight from the create result, before the participants are checked.
    */
   public String test43RunMethod()
   {
      IdlRelationshipServices idlRelationshipServices = new
         IdlRelationshipServices();
      String attrValue1 = "value1";
      String attrValue2 = "value2";
      RelationshipInstance relationshipInstance = null;
      Participant [] retrieveResults;
      BusObj result;
      StringMessage sm = null;
      int instanceId;

      try
      {
         BusObj busObj =
            new BusObj(RelationshipRuntimeTestUtility.BASE_BO_NAME);
         busObj.set(RelationshipRuntimeTestUtility.BASE_KEY_ATTR,attrValue1);
         busObj.
            set(RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR,attrValue2);

         sm = busObj.getContent().toStringMessage();
         relationshipInstance = idlRelationshipServices.
            IcreateRelationshipInstance(RelationshipRuntimeTestUtility.
                                        BASE_BO_DATA_RELDEF_NAME,
                                        RelationshipRuntimeTestUtility.
                                        BASE_ROLE_NAME,
                                        sm.toString());

         instanceId = relationshipInstance.instanceId;

         retrieveResults = Relationship.retrieveParticipants
            (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
             RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
             relationshipInstance.instanceId);
         if(retrieveResults.length != 1)
         {
            return "Error at location: 593 -- Invalid result sets encountered.";
         }
         result = retrieveResults[0].getBusObj();

         BusObj retValue = Relationship.string2BusObj
            (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
             RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
             relationshipInstance.participantInstances[0].participantDataObject);
         String s1 = retValue.getString
            (RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
         String s2 = retValue.getString
            (RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
         String s3 = result.getString(RelationshipRuntimeTestUtility.
                                      BASE_KEY_ATTR);
         String s4 = result.getString(RelationshipRuntimeTestUtility.
                                      BASE_NONKEY_ATTR);
         if(!s1.equals(s3) || !s2.equals(s4))
         {
            return "Error at location: 594 -- Invalid result sets encountered.";
         }
      }
      catch(Exception e)
      {
         return "Error at location: 595 -- Unknown exception encountered: " +
            e.toString();
      }

      try
      {
         relationshipInstance = idlRelationshipServices.
            IretrieveRelationshipInstanceByID(RelationshipRuntimeTestUtility.
                                              BASE_BO_DATA_RELDEF_NAME,
                                              instanceId);

         if(relationshipInstance.instanceId != instanceId)
         {
            return "Error at location: 596 -- Invalid result sets encountered.";
         }

         BusObj retValue = Relationship.string2BusObj
         (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
             RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
             relationshipInstance.participantInstances[0].participantDataObject);
         String s1 = retValue.getString
            (RelationshipRuntimeTestUtility.BASE_KEY_ATTR);
         String s2 = retValue.getString
            (RelationshipRuntimeTestUtility.BASE_NONKEY_ATTR);
         String s3 = result.getString(RelationshipRuntimeTestUtility.
                                      BASE_KEY_ATTR);
         String s4 = result.getString(RelationshipRuntimeTestUtility.
                                      BASE_NONKEY_ATTR);
         if(!s1.equals(s3) || !s2.equals(s4))
         {
            return "Error at location: 597 -- Invalid result sets encountered.";
         }
      }
      catch(Exception e)
      {
         return "Error at location: 598 -- Unknown exception encountered: " +
            e.toString();
      }

      try
      {
         idlRelationshipServices.IdeleteASpecificParticipantInstance
            (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
             RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
             instanceId,
             sm.toString(),
             true);

         retrieveResults = Relationship.retrieveParticipants
            (RelationshipRuntimeTestUtility.BASE_BO_DATA_RELDEF_NAME,
             RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
         if(retrieveResults.length != 0)
         {
            return "Error at location: 599 -- Invalid result sets encountered.";
         }
      }
      catch(Exception e)
      {
         return "Error at location: 600 -- Unknown exception encountered: " +
            e.toString();
      }

      // Negative case. The lookup by id must throw ICwServerException after the only participant
      // is deleted.
      boolean exceptionedOut = false;
      try
      {
         relationshipInstance = idlRelationshipServices.
            IretrieveRelationshipInstanceByID(RelationshipRuntimeTestUtility.
                                              BASE_BO_DATA_RELDEF_NAME,
                                              instanceId);
      }
      catch(ICwServerException cwe)
      {
         // this is what we want
         exceptionedOut = true;
      }
      catch(Exception e)
      {
         return "Error at location: 601 -- Unknown exception encountered: " +
         e.toString();
      }
      if(!exceptionedOut)
      {
         return "Error at location: 602 -- A negative test case " +
            "succeeded when it should have failed";
      }

      return "SUCCESS";
   }
   public String test43CleanUp()
   {
      try
      {
         RelationshipRuntimeTestUtility.unInstallRelationship();
         RelationshipRuntimeTestUtility.unInstallBusObj();
      }
      catch(RelationshipRuntimeUtilityException rrue)
      {
         return "Error at location: 603 -- Test utility service exception" +
            " encountered: " + rrue.toString();
      }
      catch(Exception e)
      {
         return "Error at location: 604 -- Unknown exception encountered: " +
            e.toString();
      }
      return "SUCCESS";
   }



   /**
    * Installs only a relationship over "CwSimpleDataType" and no business object. test44CleanUp
    * therefore uninstalls only the relationship.
    */
   public String test44Setup()
   {
      try
      {
         RelationshipRuntimeTestUtility.installRelationship
            (true,false,"CwSimpleDataType");
      }
      catch(RelationshipRuntimeUtilityException rrue)
      {
         return "Error at location: 608 -- Test utility service exception encountered: " +
            rrue.toString();
      }
      catch(Exception e)
      {
         return "Error at location: 609 -- Unknown exception encountered: " +
            e.toString();
      }
      return "SUCCESS";
   }


   /**
    * Checks the participant activity log over a time window. The run takes about 500 seconds,
    * because five 100-second sleeps keep each event clear of startDate and endDate. Event order:
    * create, sleep, startDate, sleep, delete, sleep, activate, delete, sleep, endDate, sleep,
    * activate. Only the three middle events fall inside the window.
    */
   public String test44RunMethod()
   {
      IdlRelationshipServices idlRelationshipServices = new
         IdlRelationshipServices();
      String stringData = "string data";
      RelationshipInstance relationshipInstance = null;
      ParticipantInstance [] participantInstanceArray = null;
      Participant [] retrieveResults;
      int instanceId;

      try
      {
         relationshipInstance = idlRelationshipServices.
            IcreateRelationshipInstance(RelationshipRuntimeTestUtility.
                                        BASE_SIMPLE_DATA_RELDEF_NAME,
                                        RelationshipRuntimeTestUtility.
                                        BASE_ROLE_NAME,
                                        stringData);
         instanceId = relationshipInstance.instanceId;
         retrieveResults = Relationship.retrieveParticipants
            (RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
             RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
             relationshipInstance.instanceId);
         if(retrieveResults.length != 1)
         {
            return "Error at location: 610 -- Invalid result sets encountered.";
         }
         // With simple data the participant is a plain string. It is compared directly, with no
         // BusObj conversion.
         String s1 = retrieveResults[0].getString();
         String s2 = relationshipInstance.participantInstances[0].participantDataObject;

         if(!s1.equals(s2))
         {
            return "Error at location: 611 -- Invalid result sets encountered.";
         }
      }
      catch(Exception e)
      {
         return "Error at location: 612 -- Unknown exception encountered: " +
            e.toString();
      }
      // Puts 100 seconds between the create and startDate, so the create is not counted in the
      // window.
      try{Thread.sleep(100000);}
      catch(InterruptedException e)
      {
         return "Error at location: 613 -- Unknown exception encountered: " +
            e.toString();
      }
       // startDate is taken between two sleeps. The nearest events on each side are then 100
       // seconds away.
       Date startDate = new Date();
       try{Thread.sleep(100000);}
       catch(InterruptedException e)
       {
          return "Error at location: 682 -- Unknown exception encountered: " +
             e.toString();
       }
      try
      {
         // First event inside the window: a delete of the only participant.
         idlRelationshipServices.IdeleteASpecificParticipantInstance
            (RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
             RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
             instanceId,
             stringData,
             true);

         retrieveResults = Relationship.retrieveParticipants
            (RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
             RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
         if(retrieveResults.length != 0)
         {
            return "Error at location: 614 -- Invalid result sets encountered.";
         }
      }
      catch(Exception e)
      {
         return "Error at location: 615 -- Unknown exception encountered: " +
            e.toString();
      }

      try{Thread.sleep(100000);}
      catch(InterruptedException e)
      {
         return "Error at location: 613 -- Unknown exception encountered: " +
            e.toString();
      }
      // The deleted participant is expected to come back when activated under the same instance id
      // and data string. Exactly one participant must then be visible.
      try
      {
         relationshipInstance = idlRelationshipServices.
            IactivateParticipantInstance(RelationshipRuntimeTestUtility.
                                         BASE_SIMPLE_DATA_RELDEF_NAME,
                                         RelationshipRuntimeTestUtility.
                                         BASE_ROLE_NAME,instanceId,stringData);

         retrieveResults = Relationship.retrieveParticipants
            (RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
             RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
         if(retrieveResults.length != 1)
         {
            return "Error at location: 616 -- Invalid result sets encountered.";
         }
      }
      catch(Exception e)
      {
         return "Error at location: 617 -- Unknown exception encountered: " +
            e.toString();
      }

      try
      {
         // Third and last event inside the window: a second delete.
         idlRelationshipServices.IdeleteASpecificParticipantInstance
            (RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
             RelationshipRuntimeTestUtility.BASE_ROLE_NAME,
             instanceId,
             stringData,
             true);

         retrieveResults = Relationship.retrieveParticipants
            (RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
             RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
         if(retrieveResults.length != 0)
         {
            return "Error at location: 618 -- Invalid result sets encountered.";
         }
      }
      catch(Exception e)
      {
         return "Error at location: 619 -- Unknown exception encountered: " +
            e.toString();
      }
       try{Thread.sleep(100000);}
       catch(InterruptedException e)
       {
          return "Error at location: 666 -- Unknown exception encountered: " +
             e.toString();
       }
      // endDate is captured before the last activate. The DateDefs are built here, so that
      // activate falls outside the range queried below.
      Date endDate = new Date();
      DateDef startDateDef = ScheduleEvent.getDateDef(startDate);
      DateDef endDateDef = ScheduleEvent.getDateDef(endDate);
     try{Thread.sleep(100000);}
     catch(InterruptedException e)
     {
        return "Error at location: 630 -- Unknown exception encountered: " +
           e.toString();
     }
     try
      {
         // This activate lies after endDate, so it must not appear in the activity results.
         relationshipInstance = idlRelationshipServices.
            IactivateParticipantInstance(RelationshipRuntimeTestUtility.
                                         BASE_SIMPLE_DATA_RELDEF_NAME,
                                         RelationshipRuntimeTestUtility.
                                         BASE_ROLE_NAME,instanceId,stringData);
         retrieveResults = Relationship.retrieveParticipants
            (RelationshipRuntimeTestUtility.BASE_SIMPLE_DATA_RELDEF_NAME,
             RelationshipRuntimeTestUtility.BASE_ROLE_NAME, instanceId);
         if(retrieveResults.length != 1)
         {
            return "Error at location: 621 -- Invalid result sets encountered.";
         }
      }
      catch(Exception e)
      {
         return "Error at location: 622 -- Unknown exception encountered: " +
            e.toString();
      }
      try
      {
         participantInstanceArray = idlRelationshipServices.
            IretrieveParticipantActivity(RelationshipRuntimeTestUtility.
                                         BASE_SIMPLE_DATA_RELDEF_NAME,
                                         RelationshipRuntimeTestUtility.
                                         BASE_ROLE_NAME,
                                         startDateDef,
                                         endDateDef);

         // Expected: the delete, activate and delete between startDate and endDate, and nothing
         // else. With 4 or 5 results, the create or the last activate leaked into the window.
         if(participantInstanceArray.length != 3)
         {
            return "Error at location: 623 -- Invalid result sets encountered.";
         }
         int activate = 0;
         int deActivate = 0;
         // Action code 1 is counted as a deactivation and code 2 as an activation. Any other code
         // adds to neither tally, so the check below fails.
         for (int i= 0; i < participantInstanceArray.length; i++)
         {
            if(participantInstanceArray[i].action == 1)
               deActivate++;
            if(participantInstanceArray[i].action == 2)
               activate++;
         }
         // Two deletes and one activate give deActivate = 2 and activate = 1.
         if(activate != 1 || deActivate != 2)
         {
            return "Error at location: 631 -- Invalid result sets encountered.";
         }
      }
      catch(Exception e)
      {
         return "Error at location: 624 -- Unknown exception encountered: " +
            e.toString();
      }

      // Negative case. A range with start and end swapped must be rejected with
      // ICwServerException, not answered with an empty array.
      boolean exceptionedOut = false;
      try
      {
         participantInstanceArray = idlRelationshipServices.
            IretrieveParticipantActivity(RelationshipRuntimeTestUtility.
                                         BASE_SIMPLE_DATA_RELDEF_NAME,
                                         RelationshipRuntimeTestUtility.
                                         BASE_ROLE_NAME,
                                         endDateDef,
                                         startDateDef);
      }
      catch(ICwServerException cwe)
      {
         // this is what we want
         exceptionedOut = true;
      }
      catch(Exception e)
      {
         return "Error at location: 625 -- Unknown exception encountered: " +
         e.toString();
      }
      if(!exceptionedOut)
      {
         return "Error at location: 626 -- A negative test case " +
            "succeeded when it should have failed";
      }

      return "SUCCESS";
   }
   /**
    * Mirrors test44Setup, which installed no business object, so only the relationship is removed.
    */
   public String test44CleanUp()
   {
      try
      {
         RelationshipRuntimeTestUtility.unInstallRelationship();
      }
      catch(RelationshipRuntimeUtilityException rrue)
      {
         return "Error at location: 627 -- Test utility service exception" +
            " encountered: " + rrue.toString();
      }
      catch(Exception e)
      {
         return "Error at location: 628 -- Unknown exception encountered: " +
            e.toString();
      }
      return "SUCCESS";
   }


}
