package PrineVel.Dtp;

import Collaboration.BusObj;
import Collaboration.CollaborationException;

import PrineVel.BusinessObject;
import PrineVel.CxContext;

import java.util.Locale;

/**
 * DtpMapExeContext has been designed to provide Map access to
 * the originating service call BO (as sent by the client).
 */

public class MapExeContext
    implements
        Cloneable
{

    private final static String copyright = "(C) Copyright Sample Co 1997, 2003.";

    /**
     * The locale is read from the global setting when the context is built, so later global
     * changes do not reach existing contexts; copies keep the locale of their source.
     */
    private Locale locale = CxContext.getGlobalLocale();
    
	/**********************************************************
	*                         Fields                          *
	**********************************************************/

	public static final String ACCESS_RETURN_REQUEST	= "ACCESS_RETURN_REQUEST";
	public static final String SUBSCRIPTION_DELIVERY	= "SUBSCRIPTION_DELIVERY";
	public static final String CONSUME					= "CONSUME";
	public static final String DELIVERBUSOBJ			= "DELIVERBUSOBJ";
	public static final String CONSUME_FAILED			= "CONSUME_FAILED";
	
	/**
	 * These aliases map onto the raw initiator values; ACCESS_REQUEST and EVENT_DELIVERY both
	 * equal SUBSCRIPTION_DELIVERY, so an initiator set to either one cannot be told apart by
	 * value.
	 */
	public static final String SERVICE_CALL_REQUEST		= CONSUME;
	public static final String SERVICE_CALL_RESPONSE	= DELIVERBUSOBJ;
	public static final String SERVICE_CALL_FAILURE		= CONSUME_FAILED;
	public static final String ACCESS_REQUEST			= SUBSCRIPTION_DELIVERY;
	public static final String ACCESS_RESPONSE			= ACCESS_RETURN_REQUEST;
	public static final String EVENT_DELIVERY			= SUBSCRIPTION_DELIVERY;

	private String initiator = null;
	private BusObj origRequestBO = null;
	private String connName = null;
	private int traceLevel = 0;
	
	/**********************************************************
	*                        Methods                          *
	**********************************************************/
	/**
	 * Set the BO the map is being processing
	 */
	public void setGenericBO(BusinessObject cwBO) {
		// Generic BO and original request BO are the same field; setting one replaces the other.
		setOriginalRequestBO(cwBO);
	}
	
	/**
	 * Sets the Service Call Request Business Object
	 */
	
	public void setOriginalRequestBO(BusinessObject cwBO) {
	    // Null clears the stored request BO instead of wrapping it.
	    if (cwBO == null) {
	        origRequestBO = null;
	        return;
	    }
	    
	    try {
	        this.origRequestBO = new BusObj(cwBO);
	    }
	    catch (CollaborationException e) {
	        // A wrapping failure is not passed on; the field ends up null, just as for a null
	        // argument.
	        this.origRequestBO = null;
	    }
	}

	/**
	 * Gets the Business Object being processed
	 */
	public BusObj getGenericBO() {
		return getOriginalRequestBO();
	}
	
	/**
	 * Return the Service Call Request Business Object
	 */
	public BusObj getOriginalRequestBO() {
		return this.origRequestBO;
	}
	
	/**
	 * Set the initiator
	 */
	public void setInitiator(String initiator) {
		this.initiator = initiator;
	}
	
	/**
	 * Return the initiator
	 */
	public String getInitiator() {
		return this.initiator;
	}
	
	/**
	 * Returns a description of who initiated this event
	 */
	public String getInitiatorDescription() {
		// Calling equals on the constants makes a null initiator fall through to "Unknown" instead
		// of throwing.
		return  ((CONSUME.equals(this.initiator)) ? "Service Call Request" :                                    
                 ((DELIVERBUSOBJ.equals(this.initiator)) ?  "Service Call Response" :
                  ((CONSUME_FAILED.equals(this.initiator)) ?  "Service Call Failure" :
                   ((SUBSCRIPTION_DELIVERY.equals(this.initiator)) ?  "Access Request" :
                    ((ACCESS_RETURN_REQUEST.equals(this.initiator)) ?  "Access Response" :
                     ((SUBSCRIPTION_DELIVERY.equals(this.initiator)) ?  "Event Delivery" : "Unknown"))))));
	}
	
	/**
	 * Set the Collaboration Connector Name
	 */
	public void setConnName(String bomname){
		this.connName = bomname;
	}

	/**
	 * Get the Collaboration Connector Name
	 */
	public String getConnName(){
		return this.connName;
	}
	
	public int getTraceLevel() {
		return traceLevel;	
	}

	/**
	 * Determines whether tracing is active or inactive.
	 */
	public void setTraceLevel(int level) {
		traceLevel = level;
	}

	public MapExeContext copyOf() {
        
        MapExeContext copy = null;
        try {
            // The class implements Cloneable, so Object.clone cannot throw here and copy is
            // non-null. The clone is shallow: it shares origRequestBO until the step below
            // replaces it.
            copy = (MapExeContext)this.clone();
        }
        catch (CloneNotSupportedException cnse) {
        }
        
        if (copy != null && this.origRequestBO != null) {
            // This gives the copy its own wrapper around a clone of the content, so changes to one
            // context's BO are not seen through the other. If wrapping fails, the copy's BO is
            // null.
            copy.setOriginalRequestBO((BusinessObject)this.origRequestBO.getContent().clone());
        }
        
        return copy;
	}
	
    /**
     * <p>Returns the user's locale specific setting.  
     * 
     * @return the Locale specific setting
     */

    public Locale getLocale() {
            return locale;
    }

    /**
     * <p>Sets the user's locale specific setting.  
     * 
     * @param newLocale a Locale object
     */
    
    public void setLocale(Locale newLocale) {
            locale = newLocale;
    }

}
