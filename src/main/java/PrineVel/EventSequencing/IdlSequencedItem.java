package PrineVel.EventSequencing;

import PrineVel.BusinessObject;

import PrideTia.ISequencedItemPOA;

/**
  * IDL implementation for the SequencedItem class
  */

public class IdlSequencedItem extends ISequencedItemPOA
{
	private static final String copyright =  "(C) Copyright Sample Vendor 1997, 2003.";
    private SequencedItem SDItem;
    private BusinessObject bizobj;


    /**
     * IdlSequencedItem Constructor
     *
     * @param        theSDItem - SequencedItem
     */
    public IdlSequencedItem(SequencedItem theSDItem)
    {
        SDItem = theSDItem;
        // The business object is taken once, when this wrapper is built. Name, verb and keys are
        // all read from it and not from the element's current state.
        bizobj = SDItem.getSDElem().getLockObject();
    }

    
    /**
     * getName - gets the name of the business object associated with this SequencedItem
     *
     * @return  String - busobj name
     */
    public String IgetName()
    {
        return bizobj.getName();
    }
    
    
    /**
     * getExecUnitName - gets the name of the execUnit for which this event is to be dispatched to
     *
     * @return  String - execUnit Name
     */
    public String IgetExecUnitName()
    {
        // Unlike the business-object getters, this one goes through the item's element on every
        // call.
        return SDItem.getSDElem().getEventSequencingDestination().getName();
    }
    
    
    /**
     * getVerb - gets the name of the verb associated with this SequencedItem
     *
     * @return  String - verb name
     */
    public String IgetVerb()
    {
        return bizobj.getVerb();
    }
    
    
    /**
     * getBusObjKeys - gets the printable keys of the BusinessObject
     * associated with this SequencedItem
     *
     * @return  String - printable key values
     */
    public String IgetBusObjKeys()
    {
        return bizobj.getPrintableKeys();
    }
    
    
    /**
     * getSleepingThread	
     *
     * If there is no sleeping thread, null will be returned.
     *	
     * @return java.lang.String
     */
    public String IgetSleepingThread()
    {
        Thread sleepingThread = SDItem.getSleepingThread();
        if (sleepingThread != null) 
        {
            // Reports only the thread name. Null means no thread is currently sleeping on this
            // item.
            return sleepingThread.getName();
        }
        return null;
    }
    
    
    /**
     * getRunningThread
     *
     * If there is no running thread, null will be returned.
     *
     * @return java.lang.String
     */
    public String IgetRunningThread()
    {
        Thread runningThread = SDItem.getRunningThread();
        if (runningThread !=  null) 
        {
            return runningThread.getName();
        }
        return null;
    }
    
    
    /**
     * getIsSync
     *
     * @return java.lang.String
     */
    public String IgetIsSync()
    {
        // Returns display text rather than a flag. The two strings differ in the case of
        // "delivery", so any exact comparison must match each one as written.
        if(SDItem.getIsSync())
            return new String("Sync Event delivery");
        else
            return new String("Async Event Delivery");
    }
    
    
    
    /**
     * getTime - gets the time of this SequencedItem.
     *
     * @return  <CODE>String - </CODE> the time as a String
     */
    public String IgetTime()
    {
        return SDItem.getTime();
    }
}
