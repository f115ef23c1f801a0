package PrineVel.EventSequencing;

import PrineVel.CxContext;
import PrineVel.Exceptions.CorbaActiveObjException;

import PrideTia.IInstanceQueueEnumerationPOA;
import PrideTia.ISequencedItem;
import PrideTia.ISequencedItemHelper;

import Server.OrbObjActivator;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Enumeration over the SequencedItem objects held in an enumeration of item vectors.
 */

public class IdlInstanceQueueEnumeration extends IInstanceQueueEnumerationPOA
{
	  private static final String copyright =  "(C) Copyright Sample Vendor 1997, 2003.";

    private Enumeration outerEnumeration = null;
    private Enumeration itemEnumeration = null;

    /**
     * Creates a new instance of IdlInstanceQueueEnumeration
     */
    public IdlInstanceQueueEnumeration(Enumeration outerEnumeration)
    {
        this.outerEnumeration = outerEnumeration;
        // An empty outer enumeration leaves itemEnumeration null.
        if (this.outerEnumeration.hasMoreElements())
        {
            itemEnumeration = ((Vector)this.outerEnumeration.nextElement()).elements();
        }
    }
    
    
    /**
     * hasMoreElements	
     *	
     * @return boolean
     */
    public boolean IhasMoreElements()
    {
        // Moves past used-up and empty inner vectors so that true means an item is available.
        while (itemEnumeration != null && !itemEnumeration.hasMoreElements() && outerEnumeration.hasMoreElements())
        {
            itemEnumeration = ((Vector)outerEnumeration.nextElement()).elements();
        }
        if (outerEnumeration.hasMoreElements()){
	    return true;
	}
        if (itemEnumeration != null){
	    return itemEnumeration.hasMoreElements();
	}
        return false;
    }
    
    
    /**
     * nextElement
     *	
     * @return ISequencedItem
     */
    public ISequencedItem InextElement()
    {
        ISequencedItem idlSDItem = null;
        IdlSequencedItem idlSDItemImpl = null;
        
        // When the current vector is used up, this moves to the next non-empty one. Callers should check
        // IhasMoreElements first; if the outer enumeration was empty, itemEnumeration is null
        // here.
        while (!itemEnumeration.hasMoreElements())
        {
            Vector theSDItemVector = (Vector)outerEnumeration.nextElement();
            itemEnumeration = theSDItemVector.elements();
        }
        SequencedItem theSDItem = (SequencedItem)itemEnumeration.nextElement();
        
        idlSDItemImpl = new IdlSequencedItem(theSDItem);
        try 
        {
            idlSDItem = ISequencedItemHelper.narrow(OrbObjActivator.registerObject(idlSDItemImpl));
        }
        catch (CorbaActiveObjException e)
        {
            // If registration fails, the error is logged and null is returned instead of an item.
            CxContext.log.logMsg(e.getMessage());
        }                
        
        
        return  idlSDItem;
    }
    
}
