/*
 * Forwards each AppSideOperations call to a wrapped implementation, either directly on the
 * caller's thread or by handing it to one servicing thread, depending on the threading model given
 * to the constructor. A hand-over writes the call code and arguments into instance fields under
 * callingParmsLock. The servicing thread, which is either the worker started by the constructor or
 * a thread parked in mainSingleThreadWait, runs the call through makeCall. The result, or a thrown
 * RuntimeException or Error, comes back through a second one-slot exchange under returnValueLock.
 * Callers hold appCallerLock across both steps, so each caller gets its own result before the next
 * call is handed over.
 */
package JalvoDor;

import PrineVel.CxContext;
import PrineVel.CxVersion;
import PrineVel.ReturnStatusDescriptor;

public class AppCalls implements AppSideOperations, Runnable {

    private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

    /**
     * Indicates the Application Connector uses a Single Threaded model 
     * for the execution of Application Calls
     */
    public static final int SINGLE_THREADED = 0; 
    
    /**
     * Indicates the Application Connector uses a Multi Threaded model 
     * for the execution of Application Calls
     */
    public static final int MULTI_THREADED = 1;
    
    /**
     * Indicates the Application Connector uses a single Thread to make Application Calls
     */
    public static final int MAIN_SINGLE_THREADED = 2;

    /**
     * Indicates to the Connector that the Application Calls will be made from a single Thread
     */
    public static final String STRING_SINGLE ="SINGLE_THREADED";
    
    /**
     * Indicates to the Connector that the Application Calls will be made from multiple Threads
     */
    public static final String STRING_MULTI ="MULTI_THREADED";
    
    /**
     * Indicates to the Connector that the Application Calls will be made from a single Thread
     */
    public static final String STRING_MAIN_SINGLE ="MAIN_SINGLE_THREADED";
    
    /**
     * Call codes stored in callToMake; the switch in makeCall picks the wrapped method from them.
     */
    private static final int INIT_CALL = 1;
    private static final int TERMINATE_CALL = 2;
    private static final int POLL_CALL = 3;
    private static final int SUBSCRIBETO_CALL = 4;
    private static final int CANCELSUB_CALL = 5;
    private static final int DOVERBFOR_CALL = 6;
    private static final int UPDATESUB_CALL = 7;
    private static final int SUSPEND_CALL = 8;
    private static final int RESUME_CALL = 9;
    private static final int GETMONITORS_CALL = 10;
    
    /**
     * Set together with the arguments by produceCallingParms and read by makeCall on the servicing
     * thread, both while holding callingParmsLock.
     */
    private int callToMake;
    /**
     * Result slot filled by produceReturnValue and read by consumeReturnValue under
     * returnValueLock; a non-null failureFromCall makes consumeReturnValue throw instead of
     * returning this value.
     */
    private int returnValueFromCall;
    private Throwable failureFromCall;

    /**
     * Arguments of the pending hand-over. Each produceCallingParms overload writes all of them
     * except one, type or status. makeCall reads only the ones its case uses, so a value left from
     * an earlier call is not read.
     */
    private CxVersion version;
    private String name;
	private String verb;
	private String ver;
	private String status;
	private StringBucket item;
	private String cookie;
	private int perfTraceLevel;

	private boolean type;

    private ReturnStatusDescriptor rtnObj;

    /**
     * These locks belong to each instance, like the flags they guard. Because appCallerLock is
     * static, hand-over calls through any instance are serialized together.
     */
    private Object callingParmsLock = new Object();
    private Object returnValueLock = new Object();

    /**
     * Each flag marks a full one-slot exchange: producers wait while it is true, consumers wait
     * while it is false, and each side notifies after flipping it.
     */
    private boolean callingParmsAreSet = false;
    private boolean returnValueIsSet = false;
    
    /**
     * Set only by the constructor in SINGLE_THREADED mode or through setAppCallingThread;
     * otherwise null.
     */
    private Thread appCallingThread;

    private int typeOfThreading;

    /**
     * Receives every call, whichever thread ends up making it.
     */
    private AppSideOperations theNativeInterface;

    // serializes the client threads so that only one call at a time
    // is handed over to the thread that executes the application calls
    private static Object appCallerLock = new Object();

    /**
     * In SINGLE_THREADED mode a worker running run() starts at once, so calls can be handed over
     * as soon as the constructor returns. MAIN_SINGLE_THREADED starts nothing, so handed-over
     * calls block until some thread enters mainSingleThreadWait.
     */
    public AppCalls(AppSideOperations theNativeInterface, int typeOfThreading) {

        this.theNativeInterface = theNativeInterface;
        this.typeOfThreading = typeOfThreading;

        // MULTI_THREADED, MAIN_SINGLE_THREADED and any other value only write a trace here.
        if (this.typeOfThreading == SINGLE_THREADED) {
            trace("Application Calls are made from one thread");            
            appCallingThread = new Thread(this);
            trace("Starting worker thread:"+appCallingThread.getName());
            appCallingThread.start();                
        } else if(this.typeOfThreading == MULTI_THREADED) {
            trace("Application Calls are made directly from calling thread");
        } else if(this.typeOfThreading == MAIN_SINGLE_THREADED){
            trace("Application Calls are made from the Main thread as single thread");
        } else {
            trace("Application Calls are made directly from calling thread");
        } // end-if
        
    } // end-constructor

    /**
     * Always called directly on the caller's thread, whatever the threading model; getAppConnector
     * does the same.
     */
    public String getPerfMonitors() {
        
        return theNativeInterface.getPerfMonitors();

    } // end-getPerfMonitors

    /**
     * Unlike the other calls, init is handed over only in SINGLE_THREADED mode. In
     * MAIN_SINGLE_THREADED or any other non-multi mode it runs directly, so it does not depend on
     * a thread already waiting in mainSingleThreadWait.
     */
    public int init(CxVersion version) {

        if (typeOfThreading == MULTI_THREADED) {
            trace("executing init call");
            return theNativeInterface.init(version); 
        } else if (typeOfThreading == SINGLE_THREADED) {
            // hand the call to the worker thread and wait for its result
            synchronized (appCallerLock) {
                // Arguments that INIT_CALL does not use are passed as null, false and 0; the
                // boolean false selects the overload that stores type.
                produceCallingParms(INIT_CALL, version, null,null, null, null, null, null, false, 0);
                int rc = consumeReturnValue();
                return rc;
            } // end-synchronized				
        } else {
            trace("executing init call");
            return theNativeInterface.init(version);
        } // end-if

    } // end-init
    
    /**
     * Every mode except MULTI_THREADED hands this call to the servicing thread and blocks until it
     * answers. poll, SubscribeTo, CancelSub, DoVerbFor, suspend, resume and updateSubscription
     * follow the same rule.
     */
    public int terminate() {
        if(typeOfThreading==MULTI_THREADED) {
            trace("executing terminate call");
            return theNativeInterface.terminate();
        } else {        
	        synchronized (appCallerLock) {
	            produceCallingParms(TERMINATE_CALL, null, null,null, null, null, null, null, false, 0);
	            int rc = consumeReturnValue();
	            return rc;
	        } // end-synchronized
		} // end-if
    }

    public int poll() {

		if (typeOfThreading == MULTI_THREADED) {
            trace("executing poll call");
            return theNativeInterface.poll();
		} else {
			synchronized (appCallerLock) {
				produceCallingParms(POLL_CALL, null, null, null, null, null, null, null, false, 0);
				int rc = consumeReturnValue();
	            return rc;
			} // end-synchronized				
		} // end-if

    }

    public int SubscribeTo(String name, String verb, int perfTraceLevel) {
        if(typeOfThreading==MULTI_THREADED) {
            trace("executing subscribeto call");
            return theNativeInterface.SubscribeTo(name,verb,perfTraceLevel);        
        } else { 
	        synchronized (appCallerLock) {
	            produceCallingParms(SUBSCRIBETO_CALL,null,name,verb,null,null,null,null, false, perfTraceLevel);
	            int rc = consumeReturnValue();
	            return rc;
	        } // end-synchronized
		} // end-if

    }
    
    public int CancelSub(String name, String ver, String verb) {
        if(typeOfThreading==MULTI_THREADED) {
            trace("executing cancelsub call");
            return theNativeInterface.CancelSub(name,ver,verb);
        } else {
	        synchronized (appCallerLock) {
	            // The argument order differs from this method's own: verb goes in the fourth slot
	            // and ver in the fifth, matching the parameter order of produceCallingParms.
	            produceCallingParms(CANCELSUB_CALL,null,name,verb,ver,null,null,null,false,0);
	            int rc = consumeReturnValue();
	            return rc;
	        } // end-synchronized    
		} // end-if

    }

    public int DoVerbFor(StringBucket item, String cookie, boolean type, ReturnStatusDescriptor rtnObj) {

        if(typeOfThreading==MULTI_THREADED) {
            trace("executing doverbfor call");
            return theNativeInterface.DoVerbFor(item, cookie, type, rtnObj);
        } else {
	        synchronized (appCallerLock) {
	            // The wrapped DoVerbFor receives the caller's own rtnObj object, and type travels
	            // in the boolean slot.
	            produceCallingParms(DOVERBFOR_CALL,null, null, null,null,item,cookie,rtnObj,type,0);
	            int rc = consumeReturnValue();
	            return rc;
	        } // end-synchronized
		} // end-if
		
    }

    /**
     * Required by <CODE>AppSideOperations</CODE> interface.
     */
	public void suspend() {

        if(typeOfThreading==MULTI_THREADED) {
            trace("executing suspend call");
            theNativeInterface.suspend();
        } else {
	        synchronized (appCallerLock) {
	            produceCallingParms(SUSPEND_CALL,null, null, null,null,null,null,null, false,0);
	            // The 0 produced for suspend is discarded. This call still waits, so it returns
	            // only after suspend has finished, or rethrows its failure.
	            consumeReturnValue();
	        } // end-synchronized
		} // end-if
		
    } // end-suspend

    /**
     * Required by <CODE>AppSideOperations</CODE> interface.
     */
	public void resume() {

        if(typeOfThreading==MULTI_THREADED) {
            trace("executing resume call");
            theNativeInterface.resume();
        } else {
	        synchronized (appCallerLock) {
	            produceCallingParms(RESUME_CALL,null, null, null,null,null,null,null,false,0);
	            consumeReturnValue();
	        } // end-synchronized
		} // end-if
		
    } // end-resume

    public ConnectorInterface getAppConnector() {
        return theNativeInterface.getAppConnector();
    }

    /**
     * Worker loop for SINGLE_THREADED mode; stillNeedConsumption is never cleared, so it services
     * calls until the process ends. A RuntimeException or Error rethrown by consumeCallingParms
     * has already been passed to the waiting caller, so here it is only logged and the loop
     * continues.
     */
    public void run() {

        boolean stillNeedConsumption = true;
        while(stillNeedConsumption) {
            try {
                consumeCallingParms();
            } catch (OutOfMemoryError oome) {
                try {
                    CxContext.log.logMsg(oome);
                } catch (OutOfMemoryError ome) {
                    //no-op
                }
                while(true)
                    System.exit(-1);
            } catch (Throwable t) {
                CxContext.log.logMsg(t);
            }
        } // end-while

    } // end-run

    /**
     * The same service loop, run on the calling thread for MAIN_SINGLE_THREADED mode. It never
     * returns normally, and with no catch, a failure from a call is thrown out of it after being
     * handed to the caller.
     */
    public void mainSingleThreadWait() {

        boolean stillNeedConsumption = true;
        while(stillNeedConsumption) {
            consumeCallingParms();
        } // end-while

    }
    
    /**
     * The wrapped call runs while callingParmsLock is held, so another producer waits at the lock
     * until this call has finished and its result has been produced.
     */
    private void consumeCallingParms() {
        synchronized (callingParmsLock) {
            try {
                while (callingParmsAreSet == false) {
                    trace("waiting to consume calling parms");
                    callingParmsLock.wait();
                } // end-while
            } catch (InterruptedException ie) {}
            // A RuntimeException or Error is stored as the result before being rethrown. The
            // caller blocked in consumeReturnValue then wakes and rethrows it instead of waiting
            // forever.
            try {
                makeCall();
            } catch (RuntimeException e) {
                produceFailure(e);
                throw e;
            } catch (Error e) {
                produceFailure(e);
                throw e;
            } finally {
                // Cleared in finally, so the slot is freed and a waiting producer notified whether
                // the call returned or threw.
                callingParmsAreSet = false;
                trace("consumed calling parms");
                callingParmsLock.notify();
            }
        } // end-synchronized
    } // end-consumeCallingParms

    /**
     * The failure is stored before produceReturnValue publishes under returnValueLock, so the
     * caller sees it. The 0 is never returned, because consumeReturnValue throws the failure
     * instead.
     */
    private void produceFailure(Throwable t) {
        failureFromCall = t;
        produceReturnValue(0);
    }
    
    /**
     * Each case produces one return value for the caller waiting in consumeReturnValue; suspend
     * and resume produce 0.
     */
    private void makeCall() {
    	int rc;
        switch(callToMake) {
            case INIT_CALL:
                trace("executing init call");
                rc = theNativeInterface.init(version); 
                produceReturnValue(rc);
                break;
            case TERMINATE_CALL:
                trace("executing terminate call");
                rc = theNativeInterface.terminate();
                produceReturnValue(rc);
                break;
            case POLL_CALL:
                trace("executing poll call");
				rc = theNativeInterface.poll();
				produceReturnValue(rc);
                break;
            case SUBSCRIBETO_CALL:
				trace("executing subscribeto call");
				rc = theNativeInterface.SubscribeTo(name,verb,new Integer(perfTraceLevel));
				produceReturnValue(rc);
				break;
            case CANCELSUB_CALL: 
                trace("executing cancelsub call");
				rc = theNativeInterface.CancelSub(name,ver,verb);
				produceReturnValue(rc); 
				break;
            case DOVERBFOR_CALL:
                trace("executing doverbfor call");
				rc = theNativeInterface.DoVerbFor(item, cookie, type, rtnObj);
				produceReturnValue(rc);
				break;
            case UPDATESUB_CALL: 
                trace("executing update subscription call");
				// status arrives as the decimal string built by updateSubscription and is parsed
				// back: for example 3 becomes "3" and then 3 again.
				rc = theNativeInterface.updateSubscription(name,verb,new Integer(status),new Integer(perfTraceLevel));
				produceReturnValue(rc); 
				break;
            case SUSPEND_CALL:
                trace("executing pause call");
                theNativeInterface.suspend();
                produceReturnValue(0);
                break;
            case RESUME_CALL:
                trace("executing resume call");
                theNativeInterface.resume();
                produceReturnValue(0);
                break;
        }
    }
    
    /**
     * Overload used by updateSubscription, which carries status as a String; it leaves type as the
     * last call set it.
     */
    private void produceCallingParms(int callToMake, CxVersion version,
        String name, String verb, String ver, 
        StringBucket item, String cookie, ReturnStatusDescriptor rtnObj, 
        String status, int perfTraceLevel) {
        synchronized (callingParmsLock) {
            try {
                // Waits while an earlier call's arguments are still unconsumed.
                while (callingParmsAreSet == true) {
                    trace("waiting to produce calling parms");
                    callingParmsLock.wait();
                } // end-while
            } catch (InterruptedException ie) {}
            this.callToMake = callToMake;
            this.version = version;
            this.name = name;
			this.verb = verb;
			this.ver = ver;
			this.item = item;
			this.cookie = cookie;
			this.rtnObj = rtnObj;
			this.status = status;
            this.perfTraceLevel = perfTraceLevel;
            // Setting the flag and notifying wakes the servicing thread parked in
            // consumeCallingParms.
            callingParmsAreSet = true;
            trace("produced calling parms");
            callingParmsLock.notify();
        } // end-synchronized
    } // end-produceCallingParms
    
    /**
     * Overload used by every other hand-over; it stores type and leaves status as the last call
     * set it.
     */
    private void produceCallingParms(int callToMake, CxVersion version,
        String name, String verb, String ver, 
        StringBucket item, String cookie, ReturnStatusDescriptor rtnObj,
        boolean type, int perfTraceLevel) {

        synchronized (callingParmsLock) {
            try {
                while (callingParmsAreSet == true) {
                    trace("waiting to produce calling parms");
                    callingParmsLock.wait();
                } // end-while
            } catch (InterruptedException ie) {}
            this.callToMake = callToMake;
            this.version = version;
            this.name = name;
			this.verb = verb;
			this.ver = ver;
			this.item = item;
			this.cookie = cookie;
			this.rtnObj = rtnObj;
			this.type = type;
            this.perfTraceLevel = perfTraceLevel;
            callingParmsAreSet = true;
            trace("produced calling parms");
            callingParmsLock.notify();
        } // end-synchronized
    } // end-produceCallingParms

    // called by the thread that executes the application calls; waits until
    // the previous return value has been consumed by the client thread
    private void produceReturnValue(int rc) {
        synchronized (returnValueLock) {
            try {
                while (returnValueIsSet == true) {
                    trace("waiting to produce return code");
                    returnValueLock.wait();
                } // end-while
            } catch (InterruptedException ie) {
            }
            returnValueFromCall = rc;
            returnValueIsSet = true;
            trace("produced return code");
            returnValueLock.notify();
        } // end-synchronized
    }
    
    /**
     * Runs on the caller's thread after the hand-over; it waits for the servicing thread's result,
     * then empties the slot.
     */
    private int consumeReturnValue() {        
        synchronized(returnValueLock) {
            // An interrupt does not abandon the wait, since the call is already under way. The
            // interrupt status is restored once the result has arrived.
            boolean interrupted = false;
            while (returnValueIsSet == false) {
                trace("waiting to consume return value");
                try {
                    returnValueLock.wait();
                } catch (InterruptedException ie) {
                    interrupted = true;
                }
            } // end-while
            if (interrupted) Thread.currentThread().interrupt();
            int rc = returnValueFromCall;
            Throwable failure = failureFromCall;
            // Cleared here so a failure is thrown only once and not again with the next call's
            // result.
            failureFromCall = null;
            returnValueIsSet = false;
            trace("consumed return values");
            // Wakes the servicing thread if it is waiting in produceReturnValue for this slot to
            // empty.
            returnValueLock.notify();
            // consumeCallingParms stores only RuntimeException and Error, so any other non-null
            // failure matches the Error cast below.
            if (failure instanceof RuntimeException) throw (RuntimeException) failure;
            if (failure != null) throw (Error) failure;
            return rc;
        } // end-synchronized
    } 
    
    private void trace(String msg) {
        if(AppEndConfig.traceLevel>=2) { // very noisy, so only at higher trace levels
            CxContext.trace.write(
                AppEnd.getTheEnd().getConnectorName(),
                "ConnectorAgent",
                "      ",
                "Thread:" + Thread.currentThread().getName() + ":" + msg);
        }
    }

    /**
     * The hand-over path turns status into its decimal string so that it fits the String overload
     * of produceCallingParms.
     */
    public int updateSubscription(String name, String verb, int status, int perfTraceLevel) {
        if(typeOfThreading==MULTI_THREADED) {
            trace("executing subscribeto call");
            return theNativeInterface.updateSubscription(name,verb,status,perfTraceLevel);        
        } else { 
	        synchronized (appCallerLock) {
	            produceCallingParms(UPDATESUB_CALL,null,name,verb,null,null,null,null, new Integer(status).toString(), perfTraceLevel);
	            int rc = consumeReturnValue();
	            return rc;
	        } // end-synchronized
		} // end-if

    } // end-updateSubscription

	/**
	 * Null unless SINGLE_THREADED mode started the worker or a thread was set through
	 * setAppCallingThread.
	 */
	public Thread getAppCallingThread() {
		return appCallingThread;
	}	
	
	public void setAppCallingThread(Thread appCallingThread) {
		this.appCallingThread = appCallingThread;
	}	
	
}
