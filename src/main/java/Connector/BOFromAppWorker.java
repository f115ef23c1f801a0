package Connector;

import PrineVel.CxContext;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Messaging.BusObjMsgObject;

/**
 * This is a worker thread class for getting business objects from the connectors
 * sent by the base Connectors' Agent facilities
 */
public class BOFromAppWorker implements Runnable {
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    private static String name = "BOFromAppWorker";

    //
    // used for callback
    //
    private MsgDrvInterface theMsgDrv;

    private BusObjMsgObject theBusObjMsg;

    public BOFromAppWorker(MsgDrvInterface theMsgDrv_, BusObjMsgObject theBusObjMsg_) {
        theMsgDrv = theMsgDrv_;
        theBusObjMsg = theBusObjMsg_;
    }
    
    /**
     * Thread run method
     */
    public void run() {
        /*
         * Now, send busobj to the message driver
         */
		try {
	
			
				// Every exception from the driver is logged with message 14200 and swallowed, so
				// the worker always ends normally. Errors are not caught.
				theMsgDrv.gotBusObj(theBusObjMsg);
		   									
		} catch (RuntimeException r) {
			CxContext.log.logMsg(CxContext.msgs.generateMsg(14200,
						8, r.toString()));			
        } catch (Exception e) {
            // Interchange exceptions are logged by their message text, and other checked
            // exceptions by toString.
            if (e instanceof InterchangeExceptions) {
                CxContext.log.logMsg(CxContext.msgs.generateMsg(14200,
                    8, e.getMessage()));
            } else {
                CxContext.log.logMsg(CxContext.msgs.generateMsg(14200,
                    8, e.toString()));
            }
        }
        //
        // Job has been handed to the message driver
        // we can end
        //
        return;
    }

    /**
     * Get method for the class name
     */
    public static String getName() {
		return name;
	}

    /**
     * Get method for the message driver
     */    
	public MsgDrvInterface getTheMsgDrv() {
		return theMsgDrv;
	}

    /**
     * Get method for theMsg that contains a Business Object
     */
	public BusObjMsgObject getTheBusObjMsg() {
		return theBusObjMsg;
	}

}
