/*
 * Abstract base for sending admin commands to a connector adapter, with shared state, command and
 * result codes. getInstance parses the config file into the static configProperties table. When
 * DeliveryTransport is JMS, it then loads the JMS subclass by reflection and calls its init, which
 * reads its settings from that table, so the table must be filled first. validateCommand checks a
 * name against the eight command strings.
 */
package com.ibm.wbia.AdapterManager;

import com.ibm.wbia.utilities.xml.XMLParserUtility;

import java.util.Hashtable;

public abstract class AdapterManager {

	/**
	 * These state codes overlap in value with the result codes below: CONNECTED and SUCCESS are
	 * both 0, so a caller must know which set a returned int belongs to.
	 */
	public  static final int    ACTIVE			            =  4;
	public  static final int    INACTIVE		            =  6;	
	public  static final int    PAUSED			            =  8;
	public  static final int    CONNECTED		            =  0;
	public  static final int    DISCONNECTED	            =  1;
    public  static final int    UNKNOWN                     = -1;   
    
	/**
	 * These are also the command text put into requests, and validateCommand accepts exactly these
	 * eight.
	 */
	public  static final String ACTIVATE_COMMAND            = "Activate";
	public  static final String DEACTIVATE_COMMAND          = "Deactivate";          
	public  static final String PAUSE_COMMAND               = "Suspend";
	public  static final String RESUME_COMMAND              = "Resume";
	public  static final String STATUS_COMMAND              = "GetStatus";
	public  static final String APPSTATUS_COMMAND           = "GetApplicationStatus";
	public  static final String SHUTDOWN_COMMAND     		= "Shutdown";      
	public  static final String VERSION_COMMAND     		= "GetVersion";
    	
	public  static final int    SUCCESS		            = 0;
	public  static final int    FAIL		 			    = -1;
	   
    /**
     * Being static, each getInstance call replaces this table for every instance.
     */
    public static Hashtable configProperties           = null;
    
	//************************************************************************
	// Static Functions: Create Adapter Manager For Configured Transport
    //************************************************************************
	public static final synchronized AdapterManager getInstance(String configFileName) throws AdapterManagerException {
		
		Class  jmsAdapterManagerClass = null;
		AdapterManager returnValue = null;
		
		try {
					
			// Read Configuration Properties Into Hashtable
			configProperties = XMLParserUtility.parseConfigFile(configFileName);

			// A missing entry leaves this null, so equals throws and the catch below wraps it.
			String deliveryTransport = (String)configProperties.get(AdapterManagerConstants.DELIVERY_TRANSPORT);
									
			// Any other transport value skips this block, so the method returns null without
			// throwing.
			if (deliveryTransport.equals(AdapterManagerConstants.DELIVERY_TRANSPORT_JMS)) {
			    jmsAdapterManagerClass = Class.forName(AdapterManagerConstants.JMS_CLASS_NAME);			    			
			    returnValue = (AdapterManager) jmsAdapterManagerClass.newInstance();
			    int status = returnValue.init();
			    if (status == FAIL) {
			    	throw new AdapterManagerException("Initialization of JMS Transport Failed");   
			    }
			    
			}
		
		} catch (Exception ex) {
			// Every failure is rewrapped here with only its message, including the FAIL case above
			// and reflection errors.
			throw new AdapterManagerException(ex.getMessage());			
		}
		
		return returnValue;	
	}
	
	//************************************************************************
	// Method Will Throw Exception If Caller Passes Invalid Command
	//************************************************************************	
    public static final synchronized void validateCommand(String commandName) throws UnknownConnectorCommandException{
			
    // Matching is exact and case-sensitive, and a null name throws NullPointerException instead of
    // the checked exception.
    if ( !commandName.equals(ACTIVATE_COMMAND)        &&
    	 !commandName.equals(DEACTIVATE_COMMAND)      &&
		 !commandName.equals(PAUSE_COMMAND)           &&
		 !commandName.equals(RESUME_COMMAND)          &&  
		 !commandName.equals(SHUTDOWN_COMMAND)        &&
		 !commandName.equals(STATUS_COMMAND)          &&
		 !commandName.equals(APPSTATUS_COMMAND)       &&
		 !commandName.equals(VERSION_COMMAND)   ) {
		 throw new UnknownConnectorCommandException("Unknown Connector Admin Command: " + commandName);	  
	}		 		 
  }

	
	//************************************************************************
	// Abstract Methods
	//************************************************************************
	public abstract int    init();
	public abstract int    destroy();

	/**
	 * The JMS subclass returns the number parsed from the adapter's reply, or FAIL when no reply
	 * arrives.
	 */
	public abstract int    activate();
	public abstract int    deactivate();
		
	public abstract int    pause();
	public abstract int    resume();

	public abstract int    shutdown();
	
	public abstract int    status();
	
	public abstract String    getVersion();

}
