/*
 * Watches JVM heap usage against a configured byte maximum and, when usage crosses an upper
 * percentage, pauses the connectors that are active and locks all connectors' state, then resumes
 * them once usage drops back. getInstance builds a single instance whose constructor runs
 * readConfig, and start launches a thread whose run loops over checkMemory.
 * isMemoryOverUpperThreshold refreshes the shared fields currentHeapUsage and memoryUpperLimit,
 * which checkMemory and calculateSleepTimeForListener then read to choose a branch and to publish
 * a listener sleep time through EngineGlobals. Names of paused connectors live in a static list
 * managed by addConnectorToActivelist and removeConnectorFromActivelist.
 */
package Server.MemoryServices;

import Connector.BusObjManager;

import PrineVel.Configurable;
import PrineVel.Connectors.ConnStatus;
import PrineVel.CxConfigException;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxVersion;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.CxUpgradeFailureException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Tracing.Trace;
import PrineVel.Tracing.TraceObject;

import Server.Engine;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Runs as the body of its own thread through Runnable; the Configurable upgrade hook has an empty
 * body.
 */
public class MemoryCheckThread implements Runnable, Configurable {
	private static final String copyright = "(C) Copyright Example Corp 1997, 2003.";

	//-------------------------------------------------------------------------
	//	constants
	//-------------------------------------------------------------------------

	/*
	 *	Constants for book-keeping
	 */
	public static final String MY_NAME = "MEMORY CHECKER THREAD";
	public static final String SUBSYSTEM_NAME = "SERVER_MEMORY";
	
	/*
	 *	Configuration variables
	 */
	public static final String CONFIG_MEMORY_UPPER_THRESHOLD_PCT 	= "MEMORY_UPPER_THRESHOLD_PCT";
	public static final String CONFIG_MEMORY_LOWER_THRESHOLD_PCT 	= "MEMORY_LOWER_THRESHOLD_PCT";
	public static final String CONFIG_SLEEPTIME_AFTER_MAX_THRESHOLD= "SLEEPTIME_AFTER_MAX_THRESHOLD";	
	public static final String CONFIG_MEMORY_MAX          	      = "CW_MEMORY_MAX";
	public static final String CONFIG_MEMORY_CHECK_SLEEP  	      = "MEMORY_CHECK_SLEEP";
	

	/*
	 *	Configuration defaults and parameters
	 */
	public static final int 	MIN_MEM_THRESH_PCT    	= 0; // represents percentage
	public static final int 	MAX_MEM_THRESH_PCT    	= 100; // represents percentage
	/**
	 * isMemMaxValid requires memMax to be strictly greater than this, so a configured value of
	 * exactly 3 megabytes is rejected.
	 */
	public static final long	MIN_MEM_MAX           	= 3*1024*1024;
	public static final int 	MIN_CHECK_SLEEP       	= 0;
	public static final int 	OFF_CHECK_SLEEP		  	= 0;
	/**
	 * Divides sleepAfterUppThresh to give the largest listener sleep; with a ratio of 1 the two
	 * are equal.
	 */
	public static final int     LISTENER_SLEEP_TIME_RATIO = 1; 

	public static final long 	DEFAULT_MEM_MAX 		                  = 128*1024*1024;
	public static final int	    DEFAULT_UPPER_MEM_THRESH_PCT	          = 90; // represents percentage
	/**
	 * Fixed percentage used by updateAndCheckMemory, independent of the configured upper
	 * threshold.
	 */
	public static final int	    MEM_THRESH_PCT_FOR_RESUBMISSION	          = 90; // represents percentage
	public static final int		DEFAULT_LOWER_MEM_THRESH_PCT	          = 80; // represents percentage
	/**
	 * A zero default makes shouldCheckBeDone false, so the thread starts only when
	 * MEMORY_CHECK_SLEEP is set to a positive number of minutes.
	 */
	public static final long	DEFAULT_MEM_CHECK_SLEEP	                  = 0*60*1000; // 0 minutes
	public static final long	SLEEPTIME_AFTER_EMAIL                     = 5L*60*1000; // 5 MINUTES, in milliseconds

	public static final long	BYTES_PER_MEGABYTE                        = 1024L*1024L;	
	public static final long 	MILLISECONDS_PER_MINUTE                   = 60L*1000L;

	//-------------------------------------------------------------------------
	//	Instance Variables
	//-------------------------------------------------------------------------
     private volatile long availableSystemMemory;
     private volatile long currentProcessMemory;
     /**
      * Bytes of heap in use, written by each threshold check and read afterwards by checkMemory
      * and calculateSleepTimeForListener.
      */
     private long currentHeapUsage;
	 /**
	  * Static and therefore shared by every instance; holds connector names, with duplicates
	  * rejected by addConnectorToActivelist.
	  */
	 private static Vector activableConnectorList = new Vector();

	//-------------------------------------------------------------------------
	//	Attributes
	//-------------------------------------------------------------------------
	private long memoryUpperLimit;    // this is the memory limit used to determin the upper threshold 
    private static MemoryCheckThread memCheckThread_instance = null;
    private boolean memoryServiceLibraryAlreadyLoaded;
    /**
     * Set only when readConfig finds no error; if it stays 0, every calculated listener sleep is
     * 0.
     */
    private long maxSleepTimeForListener = 0L;
    /**
     * Lower threshold in bytes, computed once in readConfig from memMax and memLowerThreshPct.
     */
    private double lowThresholdMemory ;
    /**
     * Ensures the high-memory notification is logged once per episode above the upper threshold;
     * cleared whenever usage is found below it.
     */
    private boolean emailSendOut = false; 
	private Runtime		 		runtime;
	private TraceObject		    traceObject;
	private Thread 		 		myThread;
	private MemoryServiceInterface memoryService;
	private Engine myEngine;
	 
	/*
	 * For tracking if the Conn pause happened and the thread should be allowed
	 * sleep x more minutes
	 */
	private boolean connectorsAlreadyPaused = false;
	
	/**
	 * Receives the same value as currentHeapUsage on each threshold check.
	 */
	private long prevMemValue;

    private int memUpperThreshPct;    
	private int memLowerThreshPct;
	/**
	 * memMax is held in bytes, while checkSleep and sleepAfterUppThresh are held in milliseconds.
	 */
	private long memMax;
	private long checkSleep;
	private long sleepAfterUppThresh;
    
    
	//-------------------------------------------------------------------------
	//	Constructors
	//-------------------------------------------------------------------------  
	public MemoryCheckThread() {
	    
	}

private MemoryCheckThread(Trace traceObj) {
	traceObject = traceObj.getMyTraceObject(SUBSYSTEM_NAME);

	// readConfig must run before the trace lines below, which print the values it sets.
	readConfig();
	runtime = Runtime.getRuntime();

	printTrace(1, MY_NAME + ": " + CONFIG_MEMORY_MAX + " = " + memMax);
	printTrace(1, MY_NAME + ": " + CONFIG_MEMORY_UPPER_THRESHOLD_PCT + " = " + memUpperThreshPct);
	printTrace(1, MY_NAME + ": " + CONFIG_MEMORY_LOWER_THRESHOLD_PCT + " = " + memLowerThreshPct);
	printTrace(1, MY_NAME + ": " + CONFIG_MEMORY_CHECK_SLEEP + " = " + (checkSleep/MILLISECONDS_PER_MINUTE) + " minutes");
	printTrace(1, MY_NAME + ": " + CONFIG_SLEEPTIME_AFTER_MAX_THRESHOLD + " = " + (sleepAfterUppThresh/MILLISECONDS_PER_MINUTE) + " minutes");
}

public boolean  loadMemoryServiceLibrary() {
	return true;	
}


/**
 * Creates the instance lazily on the first call; the trace argument is used only then and ignored
 * on later calls.
 */
public static synchronized MemoryCheckThread getInstance(Trace traceObj){    
    if(null == memCheckThread_instance){
        memCheckThread_instance = new MemoryCheckThread(traceObj);     
    }
    return memCheckThread_instance;
}

/**
 * Returns true when heap usage is at or above 90 percent of memMax; synchronized with the
 * threshold check so the shared usage fields are not updated concurrently.
 */
public synchronized boolean updateAndCheckMemory() throws InterchangeExceptions{
	int returnValue = 0;
	printTrace(2, MY_NAME + ": RESUBMISSION MANAGER IS CHECKING MEMORY.");

	returnValue = 0;
	
	if (returnValue != 0) {
		CxExceptionObject errorMsg = CxContext.msgs.generateMsg(183, 6);
		CxContext.log.logMsg(errorMsg);
		throw new InterchangeExceptions(errorMsg);
	}
	
	return(isMemoryOverUpperThreshold(MEM_THRESH_PCT_FOR_RESUBMISSION));   
}

public void start() {
	// A second call, or a call when checking is off, does nothing.
	if (shouldCheckBeDone() && (null == myThread)) {
		myThread = new Thread(this, MY_NAME);
		
		CxContext.log.logMsg(CxContext.msgs.generateMsg(98, 5, MY_NAME));

		myThread.start();
	}
}

  /**
   * Loops over checkMemory without end; each pass sleeps inside checkMemory, so the loop is paced
   * by checkSleep or sleepAfterUppThresh.
   */
  public void run() {
    int returnValue = 0;
    
    CxContext.log.logMsg(CxContext.msgs.generateMsg(80350, 5));
		
    try {
      while (true) {
        printTrace(2, MY_NAME + ": CHECKING MEMORY.");                  
        synchronized (this) {
          returnValue = 0;
        }	                      
        if (returnValue != 0) {
          CxContext.log.logMsg(CxContext.msgs.generateMsg(183, 6));
          continue;
        }                  
        checkMemory();
      }
    }
    catch (java.lang.OutOfMemoryError oome) {
      // log the error if still possible, then terminate the process
      try {
        CxContext.log.logMsg(oome);
      }
      catch (OutOfMemoryError oome2) {
      }
      while (true) {
        System.exit(-1);
      }
    }
    
    catch (Throwable t) {
      // Any other Throwable is logged and ends the loop, so no further memory checks run on this
      // thread.
      CxContext.log.logMsg(t);
    }
}

  /**
   * Example: total 100 MB and free 20 MB give usage 80 MB; with memMax 128 MB and 90 percent the
   * threshold is 115.2 MB, so the result is false.
   */
  private synchronized boolean isMemoryOverUpperThreshold(int upperThreshPct){

  	long totalMemory = runtime.totalMemory();
	  long freeMemory = runtime.freeMemory();	 
	  
	  currentHeapUsage = totalMemory-freeMemory;
	  long estimatedFreeMemory = memMax - currentHeapUsage;	 
	  memoryUpperLimit = currentHeapUsage + estimatedFreeMemory;
	  double thresholdMemory = memoryUpperLimit*upperThreshPct*0.01;
	  
	  
	 
	 printTrace(2, MY_NAME + ": "  + "Current heap usage is " + 
	 	((float) currentHeapUsage/(1024*1024)) + "m");
	 printTrace(2, MY_NAME + ": "  + "Heap upper threshold is: " + 
	 	((float) thresholdMemory/(1024*1024)) + "m");
	 printTrace(2, MY_NAME + ": "  + "Current heap free memory is: " + 
	 	((float) freeMemory/(1024*1024)) + "m");
   
	 prevMemValue = currentHeapUsage;

	 
	 // The threshold is truncated to whole bytes, and usage equal to it counts as over.
	 if(currentHeapUsage >= (long)thresholdMemory){
	 	return true;
	 }
	 else{
	 	return false;
	 }     
  }
  
	public boolean shouldCheckBeDone() {
		// Zero means off; readConfig forces zero when any setting is invalid.
		return 0 != checkSleep;
	}
	/**
	 * Sends the notification through message logging
	 * @param msg	the message containing notification string
	 */
	void sendNotification(String msg) {
		// Wraps plain text in an exception object so it goes through the same logging call as
		// generated messages.
		CxExceptionObject exMsg = new CxExceptionObject(null, 0, 10, msg);
		CxContext.log.logMsg(exMsg);
	}
	void sendNotification(CxExceptionObject exMsg) {
		CxContext.log.logMsg(exMsg);	
	}

	/**
	 * Reads settings in a fixed order: memMax, upper percentage, lower percentage (validated
	 * against the upper), the derived lower threshold in bytes, check sleep, and post-threshold
	 * sleep. error_encountered is never reset, so after the first error later values are still
	 * parsed but no longer range-checked, and monitoring is then turned off at the end.
	 */
	final void readConfig() {
		String configString;
		boolean error_encountered = false;

		// get CW_MEMORY_MAX from System properties;
		configString = System.getProperty(CONFIG_MEMORY_MAX);
		if (null == configString) {
			try {
				configString = CxContext.config.getAttrValue(SUBSYSTEM_NAME, CONFIG_MEMORY_MAX);
			} catch (CxConfigException e) {
				configString = null;
			}
		}
		if (null == configString) {
			memMax = DEFAULT_MEM_MAX;
		}
		else {
			try {
				// A bare number is taken as megabytes, for example "256" becomes 268435456 bytes.
				memMax = new Long(configString).longValue()*BYTES_PER_MEGABYTE;				
			}
			catch (NumberFormatException e) {
				// I18N: the following string may need to be internationalized.
				int index = configString.indexOf("m", 0);
				
				if(index < 0)
				{
				    index = configString.indexOf("M", 0);
				}
				
				// A suffix at position 0, such as "m" alone, or no suffix at all, is reported as
				// unparsable.
				if (index > 0) {
					try {
						// skip white space between number and the suffix
						while (true == Character.isWhitespace(configString.charAt(index-1)) &&
							index-1 >= 1 ) {
							index = index - 1;
						}

						memMax = new Long(configString.substring(0, index)).longValue()*BYTES_PER_MEGABYTE;
					} catch (NumberFormatException em) {
						CxContext.log.logMsg(CxContext.msgs.generateMsg(101, 6, CONFIG_MEMORY_MAX, SUBSYSTEM_NAME));
						error_encountered = true;
					}
				} else {
					CxContext.log.logMsg(CxContext.msgs.generateMsg(101, 6, CONFIG_MEMORY_MAX, SUBSYSTEM_NAME));
					error_encountered = true;
				}
			}

			if (false == error_encountered) {
				if ( false == isMemMaxValid() ) {
					CxContext.log.logMsg(CxContext.msgs.generateMsg(102, 6, configString, CONFIG_MEMORY_MAX, SUBSYSTEM_NAME));
					error_encountered = true;
				}
			}
		}
//---------------------------------------------------------------
		// read upper threshold in percentage
		try {
			configString = CxContext.config.getAttrValue(SUBSYSTEM_NAME, CONFIG_MEMORY_UPPER_THRESHOLD_PCT);
		} catch (CxConfigException e) {
			configString = null;
		}

		if (null == configString) {
			memUpperThreshPct = DEFAULT_UPPER_MEM_THRESH_PCT;
		}
		else {
			try {
				memUpperThreshPct = new Integer(configString).intValue();
			} catch (NumberFormatException e) {
				CxContext.log.logMsg(CxContext.msgs.generateMsg(101, 6, CONFIG_MEMORY_UPPER_THRESHOLD_PCT, SUBSYSTEM_NAME));
				error_encountered = true;
			}
			
			if (false == error_encountered) {
				if ( false == isUpperMemThreshPctValid() ) {
					CxContext.log.logMsg(CxContext.msgs.generateMsg(102, 6, configString, CONFIG_MEMORY_UPPER_THRESHOLD_PCT, SUBSYSTEM_NAME));
					error_encountered = true;
				}
			}
		}
//---------------------------------------------------------------
		// read lower threshold in percentage
		try {
			configString = CxContext.config.getAttrValue(SUBSYSTEM_NAME, CONFIG_MEMORY_LOWER_THRESHOLD_PCT);
		} catch (CxConfigException e) {
			configString = null;
		}

		if (null == configString) {
			memLowerThreshPct = DEFAULT_LOWER_MEM_THRESH_PCT;

			// The default of 80 is invalid when the upper percentage is 80 or less, so the lower
			// percentage becomes upper minus 10; for example, an upper value of 70 gives 60.
			if ( false == isLowerMemThreshPctValid() ) {
				memLowerThreshPct = memUpperThreshPct - 10;
				CxContext.log.logMsg(CxContext.msgs.generateMsg(114, 5, CONFIG_MEMORY_LOWER_THRESHOLD_PCT, SUBSYSTEM_NAME,  CONFIG_MEMORY_UPPER_THRESHOLD_PCT));
			}
		}
		else {
			try {
				memLowerThreshPct = new Integer(configString).intValue();
			} catch (NumberFormatException e) {
				CxContext.log.logMsg(CxContext.msgs.generateMsg(101, 6, CONFIG_MEMORY_LOWER_THRESHOLD_PCT, SUBSYSTEM_NAME));
				error_encountered = true;
			}
			
			if (false == error_encountered) {
				if ( false == isLowerMemThreshPctValid() ) {
					CxContext.log.logMsg(CxContext.msgs.generateMsg(102, 6, configString, CONFIG_MEMORY_LOWER_THRESHOLD_PCT, SUBSYSTEM_NAME));
					error_encountered = true;
				}
			}
		}
		// calculate the threshold in bytes
         lowThresholdMemory = memMax * memLowerThreshPct * 0.01 ;
        
//----------------------------------------------------------------
        // read check time from properties file in minutes
		try {
			configString = CxContext.config.getAttrValue(SUBSYSTEM_NAME, CONFIG_MEMORY_CHECK_SLEEP);
		} catch (CxConfigException e) {
			configString = null;
		}

        // set the default if user didn't set
		if (null == configString) {
			checkSleep = DEFAULT_MEM_CHECK_SLEEP;
		}
		else {
			try {
				// Converts minutes to milliseconds, so "2" becomes 120000.
				checkSleep = new Integer(configString).intValue()*MILLISECONDS_PER_MINUTE;
			} catch (NumberFormatException e) {
				CxContext.log.logMsg(CxContext.msgs.generateMsg(101, 6, CONFIG_MEMORY_CHECK_SLEEP, SUBSYSTEM_NAME));
				error_encountered = true;
			}
			
			if (false == error_encountered) {
				// Zero passes this check and leaves monitoring off; only negative values are
				// rejected.
				if ( false == isMemCheckSleepValid() ) {
					CxContext.log.logMsg(CxContext.msgs.generateMsg(102, 6, configString, CONFIG_MEMORY_CHECK_SLEEP, SUBSYSTEM_NAME));
					error_encountered = true;
				}
			}
		}
    
//----------------------------------------------------------------        
        // read <SLEEPTIME_AFTER_MAX_THRESHOLD>
	      try {
			configString = CxContext.config.getAttrValue(SUBSYSTEM_NAME, CONFIG_SLEEPTIME_AFTER_MAX_THRESHOLD);
		  } catch (CxConfigException e) {
			configString = null;
		  }

		  if (null == configString) {
			sleepAfterUppThresh = SLEEPTIME_AFTER_EMAIL;
		  }
		  else {
			try {
			sleepAfterUppThresh = new Integer(configString).intValue()*MILLISECONDS_PER_MINUTE;
		  } catch (NumberFormatException e) {
				CxContext.log.logMsg(CxContext.msgs.generateMsg(101, 6, CONFIG_SLEEPTIME_AFTER_MAX_THRESHOLD, SUBSYSTEM_NAME));
				error_encountered = true;
			}
			
			if (false == error_encountered) {
				if ( false == isMemCheckSleepAfterThreshValid() ) {
					CxContext.log.logMsg(CxContext.msgs.generateMsg(102, 6, configString, CONFIG_SLEEPTIME_AFTER_MAX_THRESHOLD, SUBSYSTEM_NAME));
					error_encountered = true;
				}
			}
		}	
        
//----------------------------------------------------------------        
		if (true == error_encountered) {
			CxContext.log.logMsg(CxContext.msgs.generateMsg(99, 5, MY_NAME));
			checkSleep = OFF_CHECK_SLEEP;
		}
       //preset the default sleep time
       else{
       	// With the default five-minute sleep this gives 300000 ms.
       	maxSleepTimeForListener = sleepAfterUppThresh/LISTENER_SLEEP_TIME_RATIO; 
       }
	}

	boolean isMemMaxValid() {
		return (memMax > MIN_MEM_MAX);
	}

	boolean isUpperMemThreshPctValid() {
		// Both bounds are exclusive, so the valid range is 1 to 99.
		return (memUpperThreshPct > MIN_MEM_THRESH_PCT &&
						       memUpperThreshPct < MAX_MEM_THRESH_PCT);
	}

	boolean isLowerMemThreshPctValid() {
		// The lower percentage must stay strictly below the upper one.
		return (memLowerThreshPct > MIN_MEM_THRESH_PCT &&
						       memLowerThreshPct < memUpperThreshPct);
	}

	boolean isMemCheckSleepValid() {
		return (checkSleep >= MIN_CHECK_SLEEP);
	}
    
    boolean isMemCheckSleepAfterThreshValid() {
		return (sleepAfterUppThresh>0);
	}

	final void printTrace(int level, String message) {
		String indentation;

		switch (level) {
			case 1:
				indentation = "   ";
				break;
			case 2:
				indentation = "      ";
				break;
			case 3:
				indentation = "         ";
				break;
			default:
				indentation = "            ";
				break;
		};
		// The null test matters because the public constructor leaves traceObject unset.
		if (null != traceObject && traceObject.isEnabled(level) ) {
			CxContext.trace.write(SUBSYSTEM_NAME, indentation, message);
		}
	}

	public void upgradeConfig(CxVersion fromVersion, CxVersion toVersion) throws CxUpgradeFailureException {		
	}
	
	
	/**
	 * Chooses one of three paths. Above the upper threshold, it pauses once per episode, runs a
	 * collection, notifies once and sleeps sleepAfterUppThresh. Below it after a pause, it resumes
	 * the recorded connectors, publishes the listener time and sleeps checkSleep. Otherwise it
	 * publishes the listener time, collects if usage is above the lower threshold, and sleeps
	 * checkSleep.
	 */
	private void checkMemory(){
		
		Enumeration myConnectors = null;
		BusObjManager myBom = null;
		
		if(isMemoryOverUpperThreshold(memUpperThreshPct)){
            // Issue email and stop all the connectors if they are active
            if (!connectorsAlreadyPaused){
            	connectorsAlreadyPaused=true;
				
               // Pause all the Connectors 
            	myEngine = EngineGlobals.getEngine();
            	
				myConnectors = myEngine.getAllConnectors();
				while (myConnectors.hasMoreElements()) {
					try {
						myBom = myEngine.getConnector((String) myConnectors.nextElement());
					}catch(CxEngineObjectNotFound e){
						continue;
					}
					// Only connectors found active are recorded for resumption and told to change
					// state.
					if (myBom.getStatus().getStatusString() == ConnStatus.ACTIVE_STRING){
						addConnectorToActivelist(myBom.getName());
						try{
							myBom.memCheckerdostateChange(false);
						}catch(InterchangeExceptions iex){
							CxContext.log.logMsg(CxContext.msgs.generateMsg(80356, 5, myBom.getName()));
						}
					}
					// The lock is applied to every connector that is found, whether or not it was
					// active.
					myBom.lockConnectorState(true);
				}	
            }
            // Runs on every pass above the threshold, not only the first, so the next check after
            // the sleep sees post-collection usage.
            System.gc();
			if (!emailSendOut) {
				sendNotification(CxContext.msgs.generateMsg(100, 10, MY_NAME,
					(((float) currentHeapUsage/(1024*1024)) + "m"), (((float) prevMemValue/(1024*1024)) + "m")));
				emailSendOut = true;
			}
			try {
				Thread.currentThread().sleep(sleepAfterUppThresh);
			} catch (InterruptedException e) {
				// ignored, no changes were made
			}
	    }
	    else{
	    	// resume paused Connectors
	    	if (connectorsAlreadyPaused){
                // reset the notification flag
	    		if (emailSendOut)
	    			emailSendOut = false;
                
	    		connectorsAlreadyPaused = false;
				
	    		// Walks the shared static list; names are not removed here, only through
	    		// removeConnectorFromActivelist.
	    		myConnectors = activableConnectorList.elements();
				while (myConnectors.hasMoreElements()) {
					try {
						myBom = myEngine.getConnector((String) myConnectors.nextElement());
					}catch(CxEngineObjectNotFound e){
						continue;
					}
					try{
					    myBom.memCheckerdostateChange(true);
					    myBom.lockConnectorState(false);
					}catch(InterchangeExceptions iex){
						CxContext.log.logMsg(CxContext.msgs.generateMsg(80351, 5, myBom.getName()));
					}
				}	
				// Uses the usage measured on this pass, which is below the upper threshold here.
				EngineGlobals.setListenerTime(calculateSleepTimeForListener());
				try {
					Thread.currentThread().sleep(checkSleep);
				} catch (InterruptedException e) {
					// ignored, no changes were made
				}
	    	}
	    	else{			
				if (emailSendOut)
					emailSendOut = false;			
				EngineGlobals.setListenerTime(calculateSleepTimeForListener());
				// A heap between the lower and upper thresholds triggers a collection without
				// pausing anything.
				if (currentHeapUsage >= (long)lowThresholdMemory) {
					System.gc();
					
				}
				
				try {
					Thread.currentThread().sleep(checkSleep);
				} catch (InterruptedException e) {
					// ignored, no changes were made
				}													
	    	}	    		
	    	
	    }

	}

	
/**
 * Interpolates linearly between the two thresholds and returns 0 outside them. Example: memMax 128
 * MB, upper 90 and lower 80 give 115.2 MB and 102.4 MB; usage of 108.8 MB yields 0.5 times 300000,
 * or 150000 ms.
 */
private synchronized long calculateSleepTimeForListener(){
	double highThresholdMemory = 0;
	long sleep_time = 0L;
	double sleep_in_double = 0.0;
	
	highThresholdMemory = memoryUpperLimit * memUpperThreshPct * 0.01 ;
	
	if ((lowThresholdMemory >= currentHeapUsage)||(highThresholdMemory <= currentHeapUsage))
		return 0L;
	    sleep_in_double = (currentHeapUsage - lowThresholdMemory) / (highThresholdMemory - lowThresholdMemory) ;
	   	sleep_time = (long) (sleep_in_double * maxSleepTimeForListener);
	return sleep_time;
}
public static synchronized void addConnectorToActivelist(String ConnName){
	// indexOf compares with equals, so a name already present is not added again; the lock is the
	// class lock shared with removal.
	int returncode = activableConnectorList.indexOf(ConnName);
	if (returncode != -1)
		return ;
	activableConnectorList.addElement(ConnName);
}
public static synchronized void removeConnectorFromActivelist(String ConnName){
	// Removes only the first match, and a name that is not present is ignored.
	int returncode = activableConnectorList.indexOf(ConnName);
	if (returncode == -1)
		return ;
	activableConnectorList.removeElementAt(returncode);
}
}
