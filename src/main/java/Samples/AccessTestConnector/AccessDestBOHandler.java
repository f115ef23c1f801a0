/*
 * Acts as a scripted destination handler: doVerbFor reads the ObjectEventId attribute, picks one
 * test routine by exact string match and returns that routine's code. Each routine reads KeyAttr,
 * and in some cases the verb or CustomerId, and may rewrite attributes on the passed business
 * object in place. Some routines also put a message into the return status descriptor, and every
 * routine returns -1, 0 or 1. No state is kept between calls, and all logging goes to standard out
 * through the private log helper.
 */
package Samples.AccessTestConnector;

import JalvoDor.BOHandlerBase;

import PrineVel.BusinessObjectInterface;
import PrineVel.ReturnStatusDescriptor;

public class AccessDestBOHandler extends BOHandlerBase
{
   /**
    * Package-private, so only code in this package, such as AppConn.getBOHandlerForBO, can create
    * this handler.
    */
   AccessDestBOHandler()
   {
      setName("AccessDestBOHandler");
   }

   /**
    * Event ids map to routines by exact, case-sensitive match, so "Event1" runs test6 and
    * "TransEvent1" runs test9. A differently cased id such as "test1" falls to the invalid branch
    * and returns -1.
    */
   public int doVerbFor(BusinessObjectInterface bo,
                        ReturnStatusDescriptor rtnStatus)
   {
      log("Consume request for " + bo.getName() + "." + bo.getVerb());
      log("Testing access infra ");
      String eventId = null;
      try
      {
         // The cast throws ClassCastException for a non-String ObjectEventId; the catch below then
         // sets the error string and returns -1.
         eventId = (String)bo.getAttrValue("ObjectEventId");
         // A missing event id returns -1 without writing anything to rtnStatus, unlike the
         // exception path.
         if (eventId == null)
         {
            log("ObjectEventId is null ");
            return -1;
         }

         if (eventId.equals("Test1"))
            return test1(bo, rtnStatus);
         else if (eventId.equals("Test2"))
            return test2(bo, rtnStatus);
         else if (eventId.equals("Test3"))
            return test3(bo, rtnStatus);
         else if (eventId.equals("Test5"))
            return test5(bo, rtnStatus);
         else if (eventId.equals("Event1"))
            return test6(bo, rtnStatus);
         else if (eventId.equals("Event2"))
            return test7(bo, rtnStatus);
         else if (eventId.equals("Event3"))
            return test8(bo, rtnStatus);
         else if (eventId.equals("TransEvent1"))
            return test9(bo, rtnStatus);
         else if (eventId.equals("TransEvent2"))
            return test10(bo, rtnStatus);
         else if (eventId.equals("TransEvent3"))
            return test11(bo, rtnStatus);
         else
         {
            log("Invalid objectEvent id sent " + eventId);
            return -1;
         }
      }
      catch (Exception e)
      {
         // The routines catch their own exceptions, so this path mainly covers failures while
         // reading ObjectEventId.
         logMsg("Access test failed: Reason " + e.toString());
         rtnStatus.setErrorString("Access test failed: Reason "
                                  + e.toString());
         return -1;
      }
   }

   /**
    * Example: KeyAttr "AccessKey1" is rewritten to "ChangedAccessKey1" and 1 is returned; any
    * other non-null key leaves the object unchanged and returns 0.
    */
   private int test1(BusinessObjectInterface bo,
                     ReturnStatusDescriptor rtnStatus)
   {
      log("testCase 1");
      String value;
      try
      {
         value = (String)bo.getAttrValue("KeyAttr");
         if (value == null)
         {
            log("Testing access failed as the key is null");
            return -1;
         }
         if (value.equals("AccessKey1"))
         {
            bo.setAttrValue("KeyAttr", "ChangedAccessKey1");
            log("Changed key to ChangedAccessKey1");
            return 1;
         }
         return 0;
      }
      catch (Exception e)
      {
         log("AccessTest failed " + e.toString());
         return -1;
      }
   }

   private int test2(BusinessObjectInterface bo,
                     ReturnStatusDescriptor rtnStatus)
   {
      log("test case 2");
      // The routine fails on every call; the message in rtnStatus and the log line are its only
      // output.
      rtnStatus.setErrorString("AccessTest2 is testing the fail rtn code ");
      return -1;
   }

   /**
    * Ignores the object and succeeds with 0 on every call.
    */
   private int test3(BusinessObjectInterface bo,
                     ReturnStatusDescriptor rtnStatus)
   {
      log("test case 3");
      return 0;
   }

   private int test5(BusinessObjectInterface bo,
                     ReturnStatusDescriptor rtnStatus)
   {
      log("testCase 5");
      // Dumps the whole object before any attribute is changed, so the log shows the incoming
      // state.
      log(bo.dump());
      String value;
      String value2;
      try
      {
         value = (String)bo.getAttrValue("KeyAttr");
         if (value == null)
         {
            log("Testing access failed as the key is null");
            return -1;
         }
         // The KeyAttr rewrite does not decide the result, which depends only on CustomerId.
         // Example: KeyAttr "AccessKey10" with CustomerId "X" rewrites the key but still returns
         // 0.
         if (value.equals("AccessKey10"))
         {
            bo.setAttrValue("KeyAttr", "ComplicatedTest");
            log("Changed key to ComplicatedTest");
         }

         // This check runs after the KeyAttr rewrite, so a null CustomerId returns -1 with KeyAttr
         // already changed on the object.
         value2 = (String)bo.getAttrValue("CustomerId");
         if (value2 == null)
         {
            log("Testing access failed as the customerid is null");
            return -1;
         }
         if (value2.equals("CustomerKey10"))
         {
            bo.setAttrValue("CustomerId", "ChangedCustomerName");
            log("Changed CustomerId to ChangedCustomerName");
            return 1;
         }
         return 0;
      }
      catch (Exception e)
      {
         log("AccessTest5 failed " + e.toString());
         return -1;
      }
   }
   
   /**
    * Retrieve fails with -1 for every key. Create with "AccessGroupFirstKey" sets CustomerId to
    * "CustId001" and returns 1, and every other verb and key pair returns 0.
    */
   private int test6(BusinessObjectInterface bo,
                     ReturnStatusDescriptor rtnStatus)
   {
      log("Group Collab testCase 1");
      String value;
      String verb;
      try
      {
         value = (String)bo.getAttrValue("KeyAttr");
         if (value == null)
         {
            log("Testing access failed as the key is null");
            return -1;
         }
         verb = bo.getVerb();
         if (verb.equals("Retrieve"))
         {
            log("Customer with KeyAttr" + value + "not found");
            return -1;
         }
         else if(verb.equals("Create") && value.equals("AccessGroupFirstKey") )
         {
            bo.setAttrValue("CustomerId", "CustId001");
            log("Created a new Customer with Customer Id"+bo.getAttrValue("CustomerId"));
            return 1;
         }
         
         return 0;
      }
      catch (Exception e)
      {
         log("AccessEvent1failed " + e.toString());
         return -1;
      }
   }
   
   /**
    * Every path through this routine returns -1; only Create also sets an error string.
    */
   private int test7(BusinessObjectInterface bo,
                     ReturnStatusDescriptor rtnStatus)
   {
      log("test case 2 for Group Collaboration");
      String value;
      String verb ;
      try
      {
         value = (String)bo.getAttrValue("KeyAttr");
         if (value == null)
         {
            log("Testing access failed as the key is null");
            return -1;
         }
         verb = bo.getVerb();
         if (verb.equals("Retrieve"))
         {   
            log("Customer with KeyAttr" + value + "not found"); 
            return -1;
         }
         else if(verb.equals("Create"))
         {
            rtnStatus.setErrorString("AccessTest2 is testing the fail rtn code from Create");
            return -1;
         }
             return -1;
      }
      catch (Exception e)
      {
         log("AccessEvent2failed " + e.toString());
         return -1;
      }
   }
   
   private int test8(BusinessObjectInterface bo,
                     ReturnStatusDescriptor rtnStatus)
   {
      log("test case 3 for Group Collaboration");
      String value;
      String verb ;
      try
      {
         value = (String)bo.getAttrValue("KeyAttr");
         if (value == null)
         {
            log("Testing access failed as the key is null");
            return -1;
         }

         // Retrieve with "AccessGroupCheckKey" rewrites the key and returns 1, while Retrieve with
         // any other key falls through to 0. Create fails with an error string.
         verb = bo.getVerb();
         if (verb.equals("Retrieve"))
         {
            if(value.equals("AccessGroupCheckKey"))
            {   
               bo.setAttrValue("KeyAttr","AccessGroupFoundKey");
               log("Record Already Exists");
               log("Changing KeyAttribute value to AccessGroupFoundKey");
               return 1;  
            }
         }
         else if(verb.equals("Create"))
         {   
            rtnStatus.setErrorString("Test should not not take this Execution Path");
            return -1;
         }
         return 0;
      }
      catch (Exception e)
      {
         log("AccessEvent3failed " + e.toString());
         return -1;
      }
   }
   
   /**
    * Only Create with "AccessTransKey1" fails, with a message in rtnStatus; every other verb and
    * key pair returns 0.
    */
   private int test9(BusinessObjectInterface bo,
                     ReturnStatusDescriptor rtnStatus)
   {
      log("test case 1 for Transactional Collaboration");
      String value;
      String verb ;
      try
      {
         value = (String)bo.getAttrValue("KeyAttr");
         if (value == null)
         {
            log("Testing access failed as the key is null");
            return -1;
         }
         verb = bo.getVerb();
         if(verb.equals("Create")&& value.equals("AccessTransKey1"))
         {
            rtnStatus.setErrorString("Connector Agent failed to Create");
            return -1;
         }
         return 0;
      }
      catch (Exception e)
      {
         log("AccessTransEvent1failed " + e.toString());
         return -1;
      }
   }
   
   /**
    * Create with "AccessTransKey2" returns 0, while Create with another key reaches the final -1.
    * Update returns -1, Delete returns 0 after setting a message in rtnStatus, and any other verb
    * returns -1.
    */
   private int test10(BusinessObjectInterface bo,
                     ReturnStatusDescriptor rtnStatus)
   {
      log("test case 2 for Transactional Collaboration");
      String value;
      String verb ;
      try
      {
         value = (String)bo.getAttrValue("KeyAttr");
         if (value == null)
         {
            log("Testing access failed as the key is null");
            return -1;
         }
         verb = bo.getVerb();
         if(verb.equals("Create"))
         {
            if(value.equals("AccessTransKey2"))
            {   
              log("Create Succeeded");
              return 0;
            }
         }
         else if (verb.equals("Update"))
         {
            log("Update of Record with KeyAtrr" + value  +"failed"); 
            return -1;
         }
         else if (verb.equals("Delete"))
         {
            rtnStatus.setErrorString("Connector Agent failed to update hence rollbacked Previous Operation successfully");
            return 0;
         }
             return -1;
      }
      catch (Exception e)
      {
         log("AccessTransEvent2failed " + e.toString());
         return -1;
      }
   }
   
      /**
       * Unlike test10, Delete here returns -1. Create with another key, and any verb that is not
       * Create, Update or Delete, fall through to 0.
       */
      private int test11(BusinessObjectInterface bo,
                     ReturnStatusDescriptor rtnStatus)
   {
      log("test case 3 for Transactional Collaboration");
      String value;
      String verb ;
      try
      {
         value = (String)bo.getAttrValue("KeyAttr");
         if (value == null)
         {
            log("Testing access failed as the key is null");
            return -1;
         }
         verb = bo.getVerb();
         if(verb.equals("Create"))
         {
            if(value.equals("AccessTransKey3"))
            {   
              log("Create Succeeded");
              return 0;
            }
         }
         else if (verb.equals("Update"))
         {
            log("Update of Record with KeyAtrr" + value  +"failed"); 
            return -1;
         }
         else if (verb.equals("Delete"))
         {
            rtnStatus.setErrorString("Connector Agent failed to update hence rollbacked Previous Operation which failed");
            return -1;
         }
         return 0;
      }
      catch (Exception e)
      {
         log("AccessTransEvent3failed " + e.toString());
         return -1;
      }
   }
   /**
    * Utility for sending log messages to stdout
    */
   private void log(String msg)
   {
      // Prints on every call, unlike AppConn.log, which checks the Logging property.
      System.out.println(msg);
   }
}
