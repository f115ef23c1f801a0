/*
 * Dispatches an incoming business object to one of four checks, chosen by its ObjectEventId
 * attribute, and returns that check's code. Checks 1 and 5 rewrite attributes in place when they
 * hold expected values, returning 1 for a change, 0 for none and -1 on a null value or exception.
 * Check 2 returns -1 with an error string, and check 3 returns 0. An unknown or null id returns
 * -1. Messages go to standard output, except on the outer exception path, which uses the base
 * class logMsg and also sets the error string.
 */
package Samples.JavaLoopback;

import JalvoDor.BOHandlerBase;

import PrineVel.BusinessObjectInterface;
import PrineVel.ReturnStatusDescriptor;

public class AccessDestBOHandler extends BOHandlerBase
{
    
    private static final String copyright =
        "(C) Copyright Sample Vendor 1997, 2003.";
    
    AccessDestBOHandler()
    {
        setName("AccessDestBOHandler");
    }
    
    public int doVerbFor(BusinessObjectInterface bo, ReturnStatusDescriptor rtnStatus)
    {
        log("Consume request for " +
            bo.getName() +
            "." +
            bo.getVerb());
        log("Testing access infra ");
        
        String eventId=null;
        
        try
        {
            eventId = (String)bo.getAttrValue("ObjectEventId");
            
            // A null id returns -1 without setting an error string on rtnStatus, unlike the
            // exception path below.
            if(eventId == null)
            {
                log("ObjectEventId is null ");
                return -1;
            }
            
            // Ids are compared case-sensitively, so only the exact strings Test1, Test2, Test3 and
            // Test5 are dispatched; anything else falls through to the invalid-id branch.
            if (eventId.equals("Test1"))
                return (test1(bo,rtnStatus));
            else
            if (eventId.equals("Test2"))
                return (test2(bo,rtnStatus));
            else
            if (eventId.equals("Test3"))
                return (test3(bo,rtnStatus));
            else
            if (eventId.equals("Test5"))
                return (test5(bo,rtnStatus));
            else{
                log("Invalid objectEvent id sent "+eventId);
                return -1;
            }
            
        }
        catch (Exception e)
        {
            // This catches any exception from reading the attribute, including a
            // ClassCastException when ObjectEventId is not a String.
            logMsg("Access test failed: Reason "+ e.toString());
            rtnStatus.setErrorString("Access test failed: Reason " + e.toString());
            return -1;
        }
    }
    
    /* Expects KeyAttr to be AccessKey1; it is changed to ChangedAccessKey1 and 1 is returned.
     */
    private int test1(BusinessObjectInterface bo,ReturnStatusDescriptor rtnStatus)
    {
        log("testCase 1");
        try
        {
            String value = (String)bo.getAttrValue("KeyAttr");
            if(value == null){
                log("Testing access failed as the key is null");
                return -1;
            }
           
            // Any other non-null key leaves the object unchanged and returns 0.
            if (value.equals("AccessKey1"))
            {
                bo.setAttrValue("KeyAttr","ChangedAccessKey1");
                log("Changed key to ChangedAccessKey1");
                return 1;
            }
            return 0;
        }
        catch (Exception e)
        {
            log("AccessTest failed "+e.toString());
            return -1;
        }
    }
    
    /* Always fails, setting an error string on the return status.
     */
    private int test2(BusinessObjectInterface bo,ReturnStatusDescriptor rtnStatus)
    {
        log("test case 2");
        rtnStatus.setErrorString("AccessTest2 is testing the fail rtn code ");
        return -1;
    }
    
    private int test3(BusinessObjectInterface bo,ReturnStatusDescriptor rtnStatus)
    {
        log("test case 3");
        return 0;
    }
    /*
     * Changes KeyAttr from AccessKey10 to ComplicatedTest and CustomerId from
     * CustomerKey10 to ChangedCustomerName; returns 1 when CustomerId was changed.
     */   
   
    private int test5(BusinessObjectInterface bo,ReturnStatusDescriptor rtnStatus)
    {
        log("testCase 5");
        // The whole object is dumped before any check, so the output shows the values as they
        // arrived.
        log(bo.dump());
         
        try
        {
            String value = (String)bo.getAttrValue("KeyAttr");
            if(value == null){
                 log("Testing access failed as the key is null");
                 return -1;
            }
           
            // The KeyAttr change does not decide the result; the CustomerId check runs either way.
            // Example: KeyAttr AccessKey10 with CustomerId Other changes KeyAttr but returns 0.
            if (value.equals("AccessKey10"))
            {
                bo.setAttrValue("KeyAttr","ComplicatedTest");
                log("Changed key to ComplicatedTest");
               
               
            }
            String value1 = (String)bo.getAttrValue("CustomerId");
            // Returning -1 here can leave KeyAttr already rewritten above.
            if(value1 == null){
                log("Testing access failed as the customerid is null");
                return -1;
            }
           
            if (value1.equals("CustomerKey10"))
            {
                bo.setAttrValue("CustomerId","ChangedCustomerName");
                log("Changed CustomerId to ChangedCustomerName");
                return 1;
               
            }
            else
            return 0;
        }
         
        catch (Exception e)
        {
            log("AccessTest5 failed "+e.toString());
            return -1;
        }  
    }
    
  
    
    private void log(String msg)
    {
        // Writes to standard output rather than to the framework log used by logMsg.
        System.out.println(msg);
    }
}
