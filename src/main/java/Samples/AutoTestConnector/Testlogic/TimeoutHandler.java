/*
 * Handles a test business object by blocking the calling thread for the number of minutes held in
 * its IntegerValue attribute. It returns 0 after the wait, or after logging a missing attribute or
 * an interrupted sleep.
 */
package Samples.AutoTestConnector.Testlogic;

import PrineVel.BusinessObjectInterface;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.ReturnStatusDescriptor;

import Samples.AutoTestConnector.Logger.TestLogger;

public class TimeoutHandler implements ITestBOHandler {
    
    
    public int doVerbFor(BusinessObjectInterface bo, ReturnStatusDescriptor rtnObj) {
        int oldValue = 0;
        try {
            Object attrValue = bo.getAttrValue("IntegerValue");
            // The attribute must hold a numeric String; a non-numeric value throws
            // NumberFormatException, which neither catch handles, so it propagates. Example: "5"
            // sleeps 5*60*1000 = 300000 ms.
            long value = (new Integer ((String)attrValue)).intValue();
            // Zero or negative values skip the wait.
            if(value >0) {
                // IntegerValue is a number of minutes
                Thread.currentThread().sleep(value *60*1000);
            }          
        } catch(CxObjectNoSuchAttributeException ce) {
            TestLogger.getInstance().log(ce);
        }catch (InterruptedException ex) {
            TestLogger.getInstance().log(ex);
        }
        return 0;
    }
}
