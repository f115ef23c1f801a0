/*
 * Connects the interchange to the interactive Application through four mailboxes. Requests
 * arriving through BOHandler go into requestQueue, and the Application answers through
 * sendResponse into responseQueue. Events the Application triggers go into publishQueue, and
 * pollForEvents passes them to theJIF. Collaboration calls run on a one-thread pool, and their
 * results are read back with callWait. init must run before any other method, since it builds the
 * queues, the Application and the CORBA exports, and the first pollForEvents call starts the
 * Application thread.
 */
package Samples.TestConnector;

import JalvoDor.BOHandlerBase;
import JalvoDor.BusObjJavaInterface;
import JalvoDor.ConnectorBase;
import JalvoDor.ConnectorInterface;
import JalvoDor.JavaConnectorUtil;
import JalvoDor.SubscriptionHandler;

import PrineVel.BusinessObject;
import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.CxObjectSpec;
import PrineVel.CxVersion;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.ReturnStatusDescriptor;
import PrineVel.ThreadingServices.Mailbox;
import PrineVel.ThreadingServices.MaxQueueDepthException;
import PrineVel.ThreadingServices.ThreadCallback;
import PrineVel.ThreadingServices.ThreadPool;

import TorvoTec.IResponseCallback;
import TorvoTec.IResponseCallbackHelper;

/* 
 * AppConn.java
 *
 * This class is the actual implementation of the Connector Agent
 */
public class AppConn
        extends ConnectorBase
        implements ConnectorInterface {
    public final static String copyrights1 = "Licensed Material - Property of Example Vendor. Example Integration Adapters. (C) Copyright Example Vendor 1997-2002 - All Rights Reserved.";
    public final static String copyrights = "Licensed Material - Property of Example Vendor. Example Servers Version 4.1. (C) Copyright Example Vendor 1997-2002 - All Rights Reserved.";

    /**
     * Interchange-side interface given to init; pollForEvents hands every dequeued event to it.
     */
    public BusObjJavaInterface      theJIF;
    private SubscriptionHandler		theSubMgr;
    private Mailbox					requestQueue;
    private Mailbox					publishQueue;
    private Mailbox					responseQueue;
    private Mailbox					collabResponseQueue;
    private boolean					appStarted;
    private Application				app;
    private BOHandler				boHandler;
    private ThreadPool				threadPool;
    /**
     * Exported list to which getBOHandlerForBO adds each business object name and, when its spec
     * is found, the spec string.
     */
    public TclObjList				tclSubscriptionList;

    /**
     * Milliseconds that quiesce sleeps, taken from the "quiesce" property or else
     * DEFAULT_QUIESCE_TIME.
     */
    private int						quiesceTime;
    private final static int		DEFAULT_QUIESCE_TIME = 2000;  //msecs
    /**
     * UI callback; it stays null when the bind in ExportInterfaces fails, and Application checks
     * it or IsUIPresent before use.
     */
    protected IResponseCallback        responseObj = null;
    protected boolean                  IsUIPresent  = true;
    private String connName;
    public AppConn() {
    }

    public int init(BusObjJavaInterface parent, CxVersion expectedVersion) {
        int					status;
        String				quiesceOpt;

        theJIF = parent;
        requestQueue = new Mailbox();
        responseQueue = new Mailbox();
        publishQueue = new Mailbox();
        collabResponseQueue = new Mailbox();
        // A pool of one thread, so collaboration calls from callCollab run one at a time in
        // submission order.
        threadPool = new ThreadPool("TestConnThreadPool", 1, 1);
        theSubMgr = SubscriptionHandler.getSubMgr();   // get handle to subscription manager
        status = 0;                                    // indicate success to interchange
        app = new Application(this);
        appStarted = false;
        // The property is read as whole milliseconds; a non-numeric value makes Integer.parseInt
        // throw NumberFormatException out of init.
        quiesceOpt = JavaConnectorUtil.getConfigProp("quiesce");
        if (quiesceOpt != null)
            quiesceTime = Integer.parseInt(quiesceOpt);
        else
            quiesceTime = DEFAULT_QUIESCE_TIME;
        // Built the same way Application builds its name, so the Tcl interpreter and the exported
        // list share it.
        connName = JavaConnectorUtil.getConfigProp("InterchangeName") + JavaConnectorUtil.getConfigProp("ConnectorName") + "Agent";
        tclSubscriptionList = new TclObjList(connName, app);
	    // Runs after app exists, because it exports app.tcl and the subscription list.
	    ExportInterfaces();

        return status;
    }
    private void  ExportInterfaces() {

	    String TclName, SubName;
                String reposDir = JavaConnectorUtil.getConfigProp("RepositoryDirectory");
                // Only the ORB setup is guarded by this condition; the exports and the bind below
                // run whatever the repository setting is.
                if ((reposDir != null) && (!reposDir.equalsIgnoreCase("<REMOTE>")))
            try {
                CxCorbaConfig.setOrb (JavaConnectorUtil.getConfigProp("ConnectorName"), null);
            }	    catch (Exception e2) {
                    System.out.println("Unable to initialize ORB: " + e2.getMessage());
                    System.out.println("Exiting...");
                    // A failed ORB setup ends the whole process with status 2.
                    System.exit(2);
            }

            TclName = "Tcl"+connName;
            CxCorbaConfig.cxExport(TclName, app.tcl);

            SubName = "Sub"+connName;
            CxCorbaConfig.cxExport(SubName, tclSubscriptionList);

            try {

               // The callback is looked up under the interchange name joined to the connector
               // name, without the "Agent" suffix used by the exports.
               responseObj = ( IResponseCallback) CxCorbaConfig.cxBind(JavaConnectorUtil.getConfigProp("InterchangeName") + JavaConnectorUtil.getConfigProp("ConnectorName"), IResponseCallbackHelper.class);
            } catch (Exception ex) {
                // A failed bind is how the absence of a UI is detected; notifyRequest then sends
                // nothing.
                IsUIPresent = false ;
                System.out.println("This Application does not have a UI");
            }

    }

    public int terminate() {
        int                            status;

        status = 0;                // always return success for now
        return status;
    }

    public String getVersion() {
        return new CxVersion(0, 0, 1).toString();
    }

    //
    // returns an object that implements the BOHandlerBase interface
    //
    public BOHandlerBase getBOHandlerForBO(String BOName) {
        BusinessObject		busObj = null;
        // The name is added before the spec lookup, so an unknown spec still leaves the name in
        // the list.
        tclSubscriptionList.addItem(BOName);
        try {
            busObj = new BusinessObject(BOName);
            CxObjectSpec Spec = busObj.getSpecFor();
            String        specStr = new String();
            specStr = Spec.toStringMessage().toString();
            tclSubscriptionList.addItem(specStr);
        } catch (BusObjSpecNameNotFoundException e) { }


        // Every handler shares this agent's request and response queues, so requests for all
        // business object types reach the Application in arrival order.
        return new BOHandler(app,requestQueue,responseQueue);
    }

    /* starts the application thread on the first call, then hands
     * every queued event over to the interchange
     */
    public int pollForEvents() {
        BusinessObject obj= null;

        // start a thread in the user's app
        if(!appStarted){
            // Passing false reports state 0 to the UI, while a request through BOHandler reports
            // state 1.
            app.connectorStarted(false);
            app.start();
            appStarted = true;
        }

        do {
            try {
                // Non-blocking dequeue; null means the queue is empty and ends this poll, so each
                // call delivers every event queued so far and then returns.
                obj = (BusinessObject) publishQueue.dequeue(false);
                if (obj == null) break;
            } catch (InterruptedException e) {
            }
            theJIF.GotObjectFromApp(obj);

            String name = JavaConnectorUtil.getConfigProp("ConnectorName");
            traceWrite(name, 1, "", "Triggered event " + obj.getName() + "." +
                    obj.getVerb(), null);
        }
        while (true);

        return 0;
    }

    public void triggerEvent(BusinessObject obj)
            throws Exception {
        String	objName, verb;

        if (obj != null) {
            objName = obj.getName();
            verb    = obj.getVerb();

            // Events are checked against the subscriptions before queuing, so an unsubscribed name
            // and verb fail in the caller rather than in pollForEvents.
            if (!isSubscribed(objName,verb)) {
                throw new Exception(
                        "ERROR: " +"No subscription for BusObj named " +
                        objName + " verb: " + verb);
            }
            publishQueue.enqueue(obj);
        }
    }

    // returns a business object if a request is pending, null otherwise
    public BusinessObject awaitRequest(int timeOut) {
        BusinessObject		obj;

        obj = null;
        try {
            // -1 waits without limit; any other value polls in steps of at most one second. For
            // 2500 it sleeps 1000, 1000 and 500 ms, then s is 0 and it returns null; for 0 it
            // checks once and returns.
            if (timeOut == -1)
                obj = (BusinessObject)requestQueue.dequeue(true);
            else
                while (true) {
                    obj = (BusinessObject) requestQueue.dequeue(false);
                    if (obj != null) break;

                    // The queue is polled rather than waited on.

                    // We break out of the loop when either a request
                    // comes in, the timeout expires, or the queue is
                    // stopped.

                    int s = timeOut < 1000 ? timeOut :
                            1000;  // assume it's ok to sleep for up to 1 sec.
                    if (s <= 0) break;	// timed out
                    try {
                        Thread.sleep(s);
                    } catch (InterruptedException e) {
                    }
                    timeOut -= s;
                }
        } catch (InterruptedException e) {
        }
        return obj;
    }

    // sends response code only
    public void sendResponse(int value) {
        responseQueue.enqueue(new Integer(value));
    }

    // sends response code and string
    public void sendResponse(int value, String message) {
        // The message must come before the code: BOHandler.doVerbFor reads one item, and only if
        // it is a String does it read the Integer code after it.
        responseQueue.enqueue(message);
        responseQueue.enqueue(new Integer(value));
    }

    public void callCollab(final String collabName,
                           final BusinessObject bo) throws Exception {
        try {
            // If the pool refuses the callback with MaxQueueDepthException, callCollab returns
            // normally and nothing is queued for callWait.
            threadPool.callFromOtherThread(new ThreadCallback() {
                public void callback() {
                    ReturnStatusDescriptor rtnStatus =
                            new ReturnStatusDescriptor();

                    // The literal "NULL" calls consumeSync with a null collaboration name.
                    if(collabName != null && collabName.equals("NULL")){
                        consumeSync(null, bo, rtnStatus);
                    }
                    else {
                        consumeSync(collabName, bo, rtnStatus);
                    }
                    // The object is queued for callWait only after consumeSync returns, and its
                    // status then goes to the UI through notifyRequest.
                    collabResponseQueue.enqueue(bo);
                    app.notifyRequest(bo, false,
                            rtnStatus.getStatus(),
                            rtnStatus.getErrorString());
                }
            });
        } catch (MaxQueueDepthException e) {
        }
    }

    public BusinessObject callWait(boolean block) {
        BusinessObject		bo;
        try {
            // With block false an empty queue yields null; an interrupted wait also yields null.
            bo = (BusinessObject) collabResponseQueue.dequeue(block);
        } catch (InterruptedException e) {
            bo = null;
        }
        return bo;
    }

    /**
     * Called by Application.inputHandler once its input stack is exhausted, just before the
     * application thread ends the process.
     */
    public void quiesce() {

        // Drain response queue in case app isn't.
        responseQueue.drain();

        // ...same for publish queue.
        publishQueue.drain();

        // give the handler threads a little time to finish
        try {
            Thread.sleep(quiesceTime);
        } catch (InterruptedException e) {
        }
    }

    // commands

    public void sendCommand(Object id, String command) {
        // The command goes onto the Application's command queue, which its input loop reads only
        // on the console in daemon mode.
        app.sendCommand(id, command);
    }

    public String recvCommandResult(Object id, boolean wait)
            throws Exception {
        String	result;
        result = app.recvCommandResult(id, wait);
        return result;
    }

    // all-in-one send/recv
    public String executeCommand(Object id, String command)
            throws Exception {
        String	result;
        // Blocks until the input loop reports COMMAND_SUCCESS or an error line, in which case
        // recvCommandResult throws.
        app.sendCommand(id, command);
        result = app.recvCommandResult(id, true);
        return result;
    }
}
