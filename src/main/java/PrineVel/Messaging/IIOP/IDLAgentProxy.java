package PrineVel.Messaging.IIOP;

import JalvoDor.AgentSlaveController;
import JalvoDor.StringBucket;

import Connector.AgentProxyConsumer;
import Connector.Controller;
import Connector.ControllerEndConfig;

import PrineVel.BusObjSpec;
import PrineVel.BusinessObject;
import PrineVel.Connectors.AppStatus;
import PrineVel.Connectors.ConnStatus;
import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.CwClientConnectionHandler;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxProperty;
import PrineVel.Exceptions.ClientException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.SerializationVersionFormatException;
import PrineVel.Exceptions.TransportException;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.Messaging.ClientProxy;
import PrineVel.Messaging.CwConnectorMonitorInfo;
import PrineVel.Messaging.RequestProxy;
import PrineVel.ReturnStatusDescriptor;
import PrineVel.StringMessage;
import PrineVel.Tracing.TraceLevelChecker;
import PrineVel.TransactionBusinessObject;
import PrineVel.XMLServices.CxPropertyXMLDocHandler;

import PrideTia.IConnAgent;
import PrideTia.IConnAgentHelper;
import PrideTia.IConnAgentOperations;
import PrideTia.ICwServerException;
import PrideTia.byteArrayHolder;
import PrideTia.perfMonitorInfo;

import Server.InterchangeServerMain;

import java.io.UnsupportedEncodingException;

import org.omg.CORBA.COMM_FAILURE;
import org.omg.CORBA.IntHolder;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TRANSIENT;

/**
 * Proxy for a Controller communicating with a connector agent in IIOP
 */
public class IDLAgentProxy implements ClientProxy, RequestProxy, Runnable {
    private static final String copyright =
        "(C) Copyright Sample Vendor 1997, 2003.";

    public static final String KEEPALIVE_THREAD_NAME = "ControllerKeepAlive";
    
    /** 
     * Current state of the connector proxy: 0 when not connected, 1 when connected
     */
    protected int state = 0;

    protected static final int SLEEP_INTERVAL = 2000;
    
    /** Keep-alive thread that connects to the agent and maintains the connection. */
    protected Thread initThread;
    /**
     * The keep-alive thread waits on this in waitforAgentStart and
     * wakeUpAgentAndPutControllerToWait; maintainControllerConnection notifies it.
     */
    protected Object waitForAgentStartSemaphore = new Object();
    /** Set when maintainControllerConnection notifies waitForAgentStartSemaphore; guarded by it. */
    private boolean agentStartNotified = false;
    /**
     * maintainControllerConnection waits on this; setConnectedState(0) and
     * wakeUpAgentAndPutControllerToWait notify it.
     */
    protected Object waitForeverSemaphore = new Object();
    
    /**
     * Reference to the connector agent
     */
    protected IConnAgent[] connectorAgent;

    /**
     * A CwClientConnectionHandler object, which contains the CORBA 
     * connection handles to the connector agent.
     */
    protected CwClientConnectionHandler clientConnection;

    protected Controller theController;

    /**
     * Reference to the AgentProxyConsumer object associated with this ControllerProxy.
     */
    protected AgentProxyConsumer theAgentProxyConsumer;

    /**
     * <code>TraceLevelChecker</code> object used for trace checking
     */
    protected TraceLevelChecker config;

    protected ControllerEndConfig bomConfig;

	/**
	 * Default constructor
	 */
    public IDLAgentProxy() {
    }   

	/** 
	 * Constructor
	 * Constructs an instance of IDLAgentProxy that is associated 
	 * with a specific Controller.
	 * @param theControllerArg Reference to the Controller object that owns this proxy.
	 */
    public IDLAgentProxy(Controller theControllerArg, AgentProxyConsumer theAgentProxyConsumerArg) {
        this.theController = theControllerArg;
        this.theAgentProxyConsumer = theAgentProxyConsumerArg;
        // Both fields hold the same config object under two types. The controller's config must
        // implement both TraceLevelChecker and ControllerEndConfig, or construction fails with a
        // ClassCastException.
        this.config = (TraceLevelChecker) theControllerArg.getConfig();
        this.bomConfig = (ControllerEndConfig) theControllerArg.getConfig();
        // The thread is created here but started only by createSession.
        initThread = new Thread(this, KEEPALIVE_THREAD_NAME);
    }

    /**
     * Implementation method from java.lang.Runnable; starts the thread associated with
     * this IDLAgentProxy. This method should not be called directly; a proxy instance 
     * should be given to the constructor for a Java Thread object and started from there.
     */
    public void run() {
         try {
                
            //Check trace is enabled
    	    if (config.isTraceEnabled()) {
            	myTrace(this.getClass() + " thread started");
            }
        	
        	//Stay in this loop for the life of the controller
    		while (true) {
                
        	  //if not connected then
                if (getConnectedState() == 0) {
                  // Get the agent
                  getAgent();
                  if (config.isTraceEnabled()) {
                   this.theController.trace("Connected to connector agent successfully");
                  }
        	  //Go in a loop calling the connector agent
        	  //passing the controller connection
            	  maintainConnection();
                }
    		}
	  } catch (OutOfMemoryError oome) {
	    // Logging may itself fail for lack of memory, so that failure is ignored and the process
	    // exits regardless.
	    try {             
              CxContext.log.logMsg(oome);
	    } catch (OutOfMemoryError ex){
              //do nothing but exit with -1 below. 
            }
	    while(true) {
                System.exit(-1);
            }
	  } catch(Throwable t) {
              // Any other throwable is logged and ends the keep-alive thread; nothing here
              // restarts it.
              CxContext.log.logMsg(t);
          }
		

    }



    /** 
    * Sets up connection to agent.
    * This method waits for the agent to start and then attempts to obtain object references
    * to the Connector Agent. If a connection can not be established, it waits until the
    * agent is started again and retries the connection.
    */
    protected void getAgent() {
	    
        if (config.isTraceEnabled()){
            theController.trace("getAgent");
        }

        boolean gotAgent = false;
        boolean logFlag = true;
	    
	    //get AgentConnections property from properties file conrolled by Controller
	    int traceCon=0;
        int numOfClientHandles = 0;
	    try {
        	// Any failure here, including a missing or non-numeric property, falls back to a
        	// single handle.
        	numOfClientHandles = Integer.parseInt(bomConfig.getProperty("AgentConnections"));
	    } catch(Throwable e) {
	       	numOfClientHandles = Integer.parseInt("1");                
	    }
        connectorAgent = new IConnAgent[numOfClientHandles];
        String name = agentFactoryNameToBind();
        
        //This can be interrupted if the agent should suddnely get 
        //terminated. If this were to happen then this thread could be trying
        // to connect to an agent which is not existing.
        waitforAgentStart();
	    
        while (!gotAgent) {

            for (int i = 0; i < numOfClientHandles; i++) {
                try {
                    if (config.isTraceEnabled()) {
                        traceCon = i + 1;
                        myTrace("Establising connection " + traceCon + " to " +name);
                    }
                    connectorAgent[i] = (IConnAgent)CxCorbaConfig.cxBind(name, IConnAgentHelper.class);
                    // The connected state is set only after the last handle binds. For example,
                    // with AgentConnections=3 the binds at indexes 0 and 1 leave the proxy not
                    // connected, and index 2 completes it.
                    if (i == (numOfClientHandles - 1)) {
                        gotAgent = true;
                        this.setConnectedState(1);
                        // The handler receives every bound handle. Only processPostBusObj sends
                        // through it; the other calls always use connectorAgent[0].
                        this.clientConnection = new CwClientConnectionHandler(this.connectorAgent);
    	    	        theController.connectionEstablished();
                    }
            		    // This runs after every successful bind, so one message is logged per
            		    // handle.
            		    logMsg(CxContext.msgs.generateMsg(17029, 5, theController.getName()));			
                } catch (org.omg.CORBA.SystemException e) {
                    if (config.isTraceEnabled()) {
                        myTrace(CxContext.msgs.generateMsg(17126, 5, name).getMsg());
                    }

                    // Notify waiting threads and wait until the agent is started again.
	            wakeUpAgentAndPutControllerToWait(true);
          
		    gotAgent = false;
                    break;
                }
            } // end of for loop
        } // end of while loop
    }
    

    /**
     * Sends the Connector the initialization information it needs to perform a push.
     * @param connState The connector state.
     * @exception TransportException Problem occurred with proxy communication.
     */
    public void initDone(int connState) throws TransportException {
        // A call made while not connected returns without error, and this class keeps no record of
        // it. The same holds for the other void agent calls below.
        if (this.getConnectedState() == 0) {
            if (config.isTraceEnabled()) {
            	myTrace("initdone: Not connected. Deferring initDone");
            }
            return;
        }
        try {
	    if (config.isTraceEnabled()) {
		myTrace("Processing initDone");
	    }
	    ((IConnAgentOperations)connectorAgent[0]).IinitDone(connState);
        } catch (SystemException e) {

	    // Issue the error.
	    if (config.isTraceEnabled()) {
		myTrace("IDL error processing initDone: " + e.toString());
	    }

	    // The local server is dead.
	    setConnectedState(0);


	    throw new TransportException(
					CxContext.msgs.generateMsg(9047, 6, 
								   "initdone", 
                                   ConnStatus.getStatusString(connState),
								   e.toString()));
        }
    }
	
    /**
     * Put caller in waiting state; still communicating with the Connector but 
     * Connector is not running a push at the moment.
     */
    public void suspend() throws TransportException {
        if (this.getConnectedState() == 0) {
            if (config.isTraceEnabled()) {
            	myTrace("suspend: Not connected");
            }
            return;
        }
	    
	    if (config.isTraceEnabled()) {
            myTrace("Processing suspend");
	    }
	    try {
            ((IConnAgentOperations)connectorAgent[0]).Isuspend();
	    } catch(SystemException e) {
            // Issue the error.
	        if (config.isTraceEnabled())myTrace("IDL error processing suspend: " + e.toString());
            // The local server is dead.
	        setConnectedState(0);

            throw new TransportException(
	    		CxContext.msgs.generateMsg(9047, 6, 
                        "suspend",
						"none",
						e.toString()));
	    }
    }

    /**
     * Notifys Connector to take over from a suspended state.
     */
    public void resume() throws TransportException {
        if (this.getConnectedState() == 0) {
            if (config.isTraceEnabled()) {
            	myTrace("resume: Not connected");
            }
            return;
        }
	    
	    if (config.isTraceEnabled()) {
            myTrace("Processing resume");
	    }
	    
	    try {
            ((IConnAgentOperations)connectorAgent[0]).Iresume();
	    } catch (SystemException e) {
            // Issue the error.
	        if (config.isTraceEnabled()) myTrace("IDL error processing resume: " + e.toString());
            // The local server is dead.
	        setConnectedState(0);

	        throw new TransportException(
	    		CxContext.msgs.generateMsg(9047, 6, 
                        "resume",
		    			"none",
		    			e.toString()));
	    }
    }

    /**
     * Shut down Connector; still living at async connection but not working. Can be activated anytime.
     */
    public void deactivate() throws TransportException {
       if (this.getConnectedState() == 0) {
            if (config.isTraceEnabled()) {
            	myTrace("deactivate: Not connected");
            }
            return;
        }
	    
	    if (config.isTraceEnabled()) {
            myTrace("Processing deactivate");
	    }
	    try {
            ((IConnAgentOperations)connectorAgent[0]).Ideactivate();
	    }
	    catch(SystemException e) {
            // Issue the error.
	        if (config.isTraceEnabled()) myTrace("IDL error processing deactivate: " + e.toString());
            // The local server is dead.
	        setConnectedState(0);

	        throw new TransportException(
	    		CxContext.msgs.generateMsg(9047, 6, 
                        "deactivate",
					    "none",
					    e.toString()));
	    }
    }

    /**
     * Awake Connector from a deactivated state.
     */
    public void activate() throws TransportException {
        if (this.getConnectedState() == 0) {
            if (config.isTraceEnabled()) {
            	myTrace("activate: Not connected");
            }
            return;
        }
	    
	    if (config.isTraceEnabled()) {
            myTrace("Processing activate");
	    }
	    try {
            ((IConnAgentOperations)connectorAgent[0]).Iactivate();
	    }
	    catch(SystemException e) {
            // Issue the error.
	        if (config.isTraceEnabled()) myTrace("IDL error processing activate: " + e.toString());
            // The local server is dead.
	        setConnectedState(0);

	        throw new TransportException(
	    		CxContext.msgs.generateMsg(9047, 6, 
                        "activate",
					    "none",
					    e.toString()));
	    }
    }

    /**
     * Set the given BusObjSpec for Connector to cache. 
     * The difference between <b>postNewSub</b> and <b>postNewBusObjSpec</b>
     * is around "new" - the latter caches <B>all</B> BusObjs, including children.
     */
    public void  postNewBusObjSpec(BusObjSpec item) throws TransportException {

        if (this.getConnectedState() == 0) {
            if (config.isTraceEnabled()) {
            	myTrace("postNewBusObjSpec: Not connected");
            }
            return;
        }
	    
	    if (config.isTraceEnabled()) {
            myTrace("Processing postNewSub " + item.getName());
	    }
	    
	    try {
            ((IConnAgentOperations)connectorAgent[0]).IpostNewSubBOSpec(item.toStringMessage().toString());
	    } catch(SystemException e) {
            // Issue the error.
	        if (config.isTraceEnabled()) myTrace("IDL error processing postNewSub: " + e.toString());
            // The local server is dead.
	        setConnectedState(0);

	        throw new TransportException(
	    		CxContext.msgs.generateMsg(9047, 6, 
                        "posting new bsuiness object spec",
					    item.toStringMessage().toString(),
					    e.toString()));
	    }
    }

    /**
     * Instructs the Connector to receive the BusObj of the given 
     * <B>BOName</B> and <B>Verb</B>. 
     * This method is used by a Controller when it connects to a Connector; 
     * its function is to update the Connector with first-time subscriptions.
     */
    public void  postNewSub(String BOName, String BOVerb, int perfTraceLevel) throws TransportException {

        if (this.getConnectedState() == 0) {
            if (config.isTraceEnabled()) {
            	myTrace("postNewSub: Not connected");
            }
            return;
        }
	    
	    if (config.isTraceEnabled()) {
            myTrace("Processing postNewSub " + BOName + "." + BOVerb);
	    }
	    
	    try {
            ((IConnAgentOperations)connectorAgent[0]).IpostNewSub(BOName, BOVerb, perfTraceLevel);
	    } catch(SystemException e) {
            // Issue the error.
	        if (config.isTraceEnabled()) myTrace("IDL error processing postNewSub: " + e.toString());
            // The local server is dead.
	        setConnectedState(0);

	        throw new TransportException(
	    		CxContext.msgs.generateMsg(9047, 6, 
                        "posting new subscription",
					    BOName + "." + BOVerb,
					    e.toString()));
	    }
    }

    /**
     * Send the data of the <B>boName</B> and <B>boVerb</B> to Connector for caching. 
     * It is different from <B>postNewSub</B> - the <B>status</B> argument is for 
     * indicating whether the BO is for add, update or delete. 
     */

    public void postUpdateSub(String boName, String boVerb, int status, int perfTraceLevel) throws TransportException {

        if (this.getConnectedState() == 0) {
            if (config.isTraceEnabled()) {
            	myTrace("postUpdateSub: Not connected");
            }
            return;
        }
	    
	    if (config.isTraceEnabled()) {
            myTrace("Processing update subscription for " + boName + "." + boVerb );
	    }
	    
	    try {
            ((IConnAgentOperations)connectorAgent[0]).IpostUpdateSub(boName, boVerb, status, perfTraceLevel);
	    }
	    catch(SystemException e) {
            // Issue the error.
	        if (config.isTraceEnabled()) myTrace("IDL error processing postUpdateSub: " + e.toString());
            // The local server is dead.
	        setConnectedState(0);

	        throw new TransportException(
	    		CxContext.msgs.generateMsg(9047, 6, 
                        "posting updated subscription",
					    boName + "." + boVerb + "." + String.valueOf(status),
					    e.toString()));
	    }
	    
    }

    /**
     * Inform the Connector to drop its subscription for <b>BOName</b> and <b>Verb</b>.
     */
    public void  cancelSub(String BOName, String BOVerb) throws TransportException {
        if (this.getConnectedState() == 0) {
            if (config.isTraceEnabled()) {
            	myTrace("cancelSub: Not connected");
            }
            return;
        }
	    
	    if (config.isTraceEnabled()) {	
            myTrace("Processing cancelSub");
	    }
	    
	    try {
            ((IConnAgentOperations)connectorAgent[0]).IcancelSub(BOName, null, BOVerb);
	    }
	    catch(SystemException e) {
            // Issue the error.
	        if (config.isTraceEnabled()) myTrace("IDL error processing cancelSub: " + e.toString());
            // The local server is dead.
	        setConnectedState(0);

	        throw new TransportException(
	    		CxContext.msgs.generateMsg(9047, 6, 
                        "cancel subscription",
					    BOName + "." + BOVerb,
					    e.toString()));
	    }
    }

    /**
     * Inserts the <B>BusObj</B> into a queue for Connector to get.
     */
    public void postBusObj(BusinessObject item, String cookie, String requestTag, int protocol) throws TransportException {

        if (this.getConnectedState() == 0) {
            if (config.isTraceEnabled()) {
            	myTrace("postBusObj: Not connected");
            }
            // Unlike the other calls, posting a business object while not connected fails instead
            // of returning quietly, so the caller learns it was not sent.
            throw new TransportException(
                    CxContext.msgs.generateMsg(14240, 6));
        }
	    
	    if (config.isTraceEnabled()) {
            myTrace("Agent process is running, Processing postBusObj");
	    }

		String boStr = item.toStringMessage().toString();
      boolean isTranBO = false;
      if (item instanceof TransactionBusinessObject) 
         isTranBO = true;

        processPostBusObj(boStr,cookie, isTranBO, requestTag, protocol);
    }

    /**
     * Inserts the <b>boStr</b> into a queue for Connector to get.
     */
    public void postBusObj(String boStr, String cookie, String requestTag, int protocol) throws TransportException {
        // Like the BusinessObject overload, this fails when not connected.
        if (this.getConnectedState() == 0) {
            if (config.isTraceEnabled()) {
            	myTrace("postBusObj: Not connected");
            }
            throw new TransportException(
                    CxContext.msgs.generateMsg(14240, 6));
        }
        processPostBusObj(boStr,cookie,false, requestTag, protocol);
    }
    
    /**
     * Inserts the <b>boStr</b> into a queue for Connector to get.
     */
    protected void processPostBusObj(String boStr, String cookie, boolean isTranBO, String requestTag, int protocol) throws TransportException {
		// Create holder object to send string out.
        byteArrayHolder boStrHld = null;
        try {
            // The object is sent as UTF-8 bytes, and the reply is decoded with the same charset
            // below.
            boStrHld = new byteArrayHolder(boStr.getBytes("UTF8"));

        } catch (UnsupportedEncodingException e) {
            throw new TransportException(
                   CxContext.msgs.generateMsg(14201, 6, e.getMessage()));
        }
        int rc=0;
        BusinessObject item=null;

        CxContext.startTimeStamping(theController.getName(), "IIOPplusAGENT", true, 1);
        ReturnStatusDescriptor rtnStatDesc = new ReturnStatusDescriptor();
        StringHolder rtnStatDescHld = new StringHolder(rtnStatDesc.toStringMessage().toString());

	    try {
            // boStrHld is an inout holder. The reply is decoded below from boStrHld.value, not
            // from boStr, so whatever the agent returned in it is what gets delivered.
            rc = ((IConnAgent)clientConnection.getClientConnection()).IpostBusObj(boStrHld, cookie, isTranBO,
                                                                                  requestTag, rtnStatDescHld);
            CxContext.finishTimeStamping(theController.getName(),"IIOPplusAGENT", true, 1);
	    } catch(SystemException e) {

            // Timing is closed on the failure path too, so every start has a matching finish.
            CxContext.finishTimeStamping(theController.getName(),"IIOPplusAGENT", true, 1);
            // Issue the error.
	        // The local server is dead.
            setConnectedState(0);

            String objectEventId = null;
            
	        // The original string is parsed again only to name the event in the error. If it
	        // cannot be parsed, the id reads "Unknown".
	        try {
                  item = new BusinessObject(new StringMessage(boStr, true));
                  objectEventId = item.getObjectEventId();
            } catch (InterchangeExceptions iex) {
                  objectEventId = "Unknown";
            }
                
	        throw new TransportException(
	    		CxContext.msgs.generateMsg(14201, 6,
                                     "ObjectEventId = " + objectEventId));
	    }



        try {
            // The agent returns the status descriptor as a string whose fields are split on the
            // \004 control character.
            StringMessage rtnStatusDescrStrMsg = new StringMessage(rtnStatDescHld.value, "\004");
            rtnStatDesc = new ReturnStatusDescriptor(rtnStatusDescrStrMsg);
        } catch (SerializationVersionFormatException se) {
            throw new TransportException(se.getExceptionObject());
        }

        StringMessage itemStrMsg=null;

        try{
            itemStrMsg = new StringMessage(new String(boStrHld.value,"UTF8"), true);
        } catch (UnsupportedEncodingException e) {
            throw new TransportException(
                     CxContext.msgs.generateMsg(14201, 6, e.getMessage()));
        }
        try{ 
           // The reply is decoded as a TransactionBusinessObject only when the caller posted one.
           // The String overload of postBusObj always passes false.
           if(isTranBO) {
             item = new TransactionBusinessObject(itemStrMsg);
             itemStrMsg=null;
           }
           else {
             item = new BusinessObject(itemStrMsg);
             itemStrMsg=null;
           }
        } catch(Exception e) {
            if (config.isTraceEnabled()) {
            	myTrace("Malformed business object string: " + itemStrMsg);
            }
            String objectEventId = null;
            try {
               item = new BusinessObject(new StringMessage(boStr, true));
               objectEventId = item.getObjectEventId();
            } catch (InterchangeExceptions iex) {
                  objectEventId = "Unknown";
            }
            itemStrMsg=null;
            throw new TransportException(
                     CxContext.msgs.generateMsg(14201, 6,
                                           "ObjectEventId = " + objectEventId));
        }

        // A return code of 1 delivers the returned object with its status descriptor. -8 hands the
        // decoded object back for a retry. Every other code is passed on as an acknowledgement;
        // for example, rc 0 becomes the string "0".
        if (rc==1 ) { 
            boStr = item.toStringMessage().toString();                                 
            BusObjMsgObject bomo = new BusObjMsgObject(boStr, cookie);
            item = null;
            boStr = null;
            bomo.setReturnObj(rtnStatDesc);
            theAgentProxyConsumer.deliverBusObj(bomo);
							
        }
	    else if(rc == -8)
		{
		    if (config.isTraceEnabled()) theController.trace("About to retry request identified by ObjectEventId:" + item.getObjectEventId());
		    theAgentProxyConsumer.retryRequest(item, cookie, protocol);
		}
        else {
            theAgentProxyConsumer.deliverAcknowledge(new Integer(rc).toString(), cookie, rtnStatDesc);
        }
    }
        

    /**
     * Obtain the connection state.
     * @return The connection state, <B>not</B> the connector agent's state.
     */
    public synchronized int getConnectedState() {
        // This is read under the same lock that setConnectedState holds, so a caller sees the
        // latest value.
        return state;
    }

    /**
     * This is an internal method that sets the connection state. This
     * is called anywhere an exception (including application down
     * exceptions) occur. This ensures that the connection state is
     * only set in one place, not all over the place.
     *
     * @param state is either 0 (not connected) or 1 (connected)
     */
    protected synchronized void setConnectedState(int state) {
        // Change the state flag.
        this.state = state;

        // Perform additional cleanup activity.
        if (state == 0) {
	    // Wakeup the thread running the initthread
	    wakeupWaitingAgent();

	    // Always change GUI status.
            theController.setAgentDomainState(6);
            theController.setAppDomainState(0);
        } else {
	    ConnStatus agentStatus = new ConnStatus();
	    AppStatus appStatus = new AppStatus();

	    // Update the GUI.
	    try {
                // The state was set to 1 above. Both queries return early unless the state is 1,
                // so moving the assignment below them would leave the statuses at their defaults.
                // A failed query calls back into this method with 0, and the reentrant monitor
                // lets that proceed.
                getAppConnStatus(agentStatus);
                getAppConnectionStatus(appStatus);
	    } catch (TransportException e) {
                theController.setAgentDomainState(6);
                theController.setAppDomainState(0);
	    }

	    theController.setAgentDomainState(agentStatus.getStatus());
	    theController.setAppDomainState(appStatus.getStatus());
        }
    }
	
    /**
     * Quit Connector
     */
    public void terminate() throws TransportException {
        if (this.getConnectedState() == 0) {
            if (config.isTraceEnabled()) {
            	myTrace("terminate: Not connected");
            }
            return;
        }
	    
	    if (config.isTraceEnabled()) {
            myTrace("Processing terminate");
	    }
	    
	    try {
            ((IConnAgentOperations)connectorAgent[0]).Iterminate();
	    } catch(NO_IMPLEMENT nie) {
		// The agent is already terminated, so this
		// is normal behavior.
	        if (config.isTraceEnabled()) myTrace("IDL terminate complete ");
		// The local server is dead.
	        setConnectedState(0);
	    } catch(TRANSIENT | COMM_FAILURE tex)
	    {
		// The agent is already terminated (or ended its process during the call), so this
		// is normal behavior.
	        if (config.isTraceEnabled()) myTrace("IDL terminate complete ");
		// The local server is dead.
	        setConnectedState(0);
	    }catch(org.omg.CORBA.OBJECT_NOT_EXIST objex)
	    {
		// The agent is already terminated, so this
		// is normal behavior.
	        if (config.isTraceEnabled()) myTrace("IDL terminate complete ");
		// The local server is dead.
	        setConnectedState(0);
	    }
	    catch(SystemException e) {
            // Issue the error.
	        if (config.isTraceEnabled()) myTrace("IDL error processing terminate: " + e.toString());
            // The local server is dead.
	        setConnectedState(0);

	        throw new TransportException(
	    		CxContext.msgs.generateMsg(9047, 6, 
                        "terminate",
					    "none",
					    e.toString()));
	    }
            catch (ICwServerException ex) {
            if (config.isTraceEnabled()) myTrace("Client returned exception "+
			" while processing terminate: " + ex.toString());
		throw new ClientException(new CxExceptionObject("",ex.IerrorNumber,
                       6, ex.IerrorMessage));
            }

    }
		
    /**
     * Obtain the connector's status.
     * @param status An object to be populated with the connector's status
     */
    public void getAppConnStatus(ConnStatus status) throws TransportException {
	IntHolder connState = new IntHolder(0);
	IntHolder appState = new IntHolder(0);

        if (this.getConnectedState() == 0) {
            if (config.isTraceEnabled()) {
            	myTrace("getAppConnStatus: Not connected");
            }
            
            return;
        }
	    
	    if (config.isTraceEnabled()) {
           myTrace("Processing getAppConnStatus");
	    }

	    try
	    {
                ((IConnAgentOperations)connectorAgent[0]).IgetStatus(connState, appState);
		status.setStatus(connState.value);
	    }
	    catch(SystemException e) {
                // Issue the error.
	        if (config.isTraceEnabled()) myTrace("IDL error processing getAppConnStatus: " + e.toString());
                // The local server is dead.
	        setConnectedState(0);

		// The status is set before throwing, so the caller's object holds a defined value even
		// though the call failed.
		status.setStatus(10);

	        throw new TransportException(
	        		CxContext.msgs.generateMsg(9047, 6, 
                            "get connector agent status",
    					    "none",
    					    e.toString()));
	    }

	    if (config.isTraceEnabled()) {
            myTrace("getAppConnStatus = " + status.getStatusString());
	    }
    }
	
    /**
     * Obtain the connector's status
     * @param status An object to be populated with the connector's status
     */
    protected void getAppConnectionStatus(AppStatus status) throws TransportException {
	IntHolder connState = new IntHolder(0);
	IntHolder appState = new IntHolder(0);

        if (this.getConnectedState() == 0) {
            if (config.isTraceEnabled()) {
            	myTrace("getConnectedState: Not connected");
            }
            return;
        }
	    
	    if (config.isTraceEnabled()) {
            myTrace("Processing getAppConnectionStatus");
	    }

	    try {
                ((IConnAgentOperations)connectorAgent[0]).IgetStatus(connState, appState);
		status.setStatus(appState.value);
	    } catch(SystemException e) {
                // Issue the error.
	        if (config.isTraceEnabled()) myTrace("IDL error processing getAppConnectionStatus: " + e.toString());
                // The local server is dead.
	        setConnectedState(0);

		// Unlike in getAppConnStatus, this failure is swallowed: the status is set to 0 and the
		// method returns normally.
		status.setStatus(0);
	    }

	    if (config.isTraceEnabled()) {
            myTrace("getAppConnectionStatus = " + status.getStatus() );
	    }
    }

    /**
     * Update the connector's configuration properties
     * @param name   The property name
     * @param value  The property value
     */

    public void updateAgentConfigProp(String name, String value) throws TransportException {
        if (this.getConnectedState() == 0) {
            if (config.isTraceEnabled()) {
            	myTrace("updateAgentConfigProp: Not connected");
            }
            return;
        }
	    
	    if (config.isTraceEnabled()) {
            myTrace("Processing updateAgentConfigProp: " + name + value);
	    }
	    
	    try {
            ((IConnAgentOperations)connectorAgent[0]).IupdateConfigProp(name, value);
	    }
	    catch(SystemException e) {
            // Issue the error.
	        if (config.isTraceEnabled()) myTrace("IDL error processing updateAgentConfigProp " + e.toString());
            // The local server is dead.
	        setConnectedState(0);

	        throw new TransportException(
	    		CxContext.msgs.generateMsg(9047, 6, 
                        "update agent configuartion property",
					    name + " = " + value,
					    e.toString()));
	    }
    }

    /**
     * Update the agent's configuration property
     * @param name  The property name
     * @param p     The property object
     */

    public void updateAgentConfigProp(String name, CxProperty p) throws TransportException {
        // The XML is built before the connection check, so the conversion runs even when the call
        // is then skipped.
        CxPropertyXMLDocHandler xmlHandler = new CxPropertyXMLDocHandler();
        String xmlP = xmlHandler.prop2XMLstring(p, false);

        if (this.getConnectedState() == 0) {
            if (config.isTraceEnabled()) {
            	myTrace("updateAgentConfigProp: Not connected");
            }
            return;
        }
	    
	    if (config.isTraceEnabled()) {
            myTrace("Processing updateAgentConfigProp: " + name);
	    }
	    
	    try {
            ((IConnAgentOperations)connectorAgent[0]).IupdateConfigProperty(name, xmlP);
	    }
	    catch(SystemException e) {
            // Issue the error.
	        if (config.isTraceEnabled()) myTrace("IDL error processing updateAgentConfigProp " + e.toString());
            // The local server is dead.
	        setConnectedState(0);

	        throw new TransportException(
	    		CxContext.msgs.generateMsg(9047, 6, 
                        "update agent configuartion property",
					    name));
	    }
    }

    /**
     * Keeps calling the connector agent until the call fails, which indicates
     * that the connection to the agent was lost; then marks the proxy as not connected.
     */
  public void maintainConnection() {
    if (config.isTraceEnabled()) {
      myTrace("maintainConnection");
    }

    try {
      while (true) {
        ((IConnAgentOperations)connectorAgent[0]).ImaintainAgentConnection();
        // Between calls, this wakes any thread in maintainControllerConnection. It then waits on
        // waitForAgentStartSemaphore for up to 60000 ms (60 seconds) or until notified.
        wakeUpAgentAndPutControllerToWait(false);
      }
    }
    catch (ICwServerException ex) {
      if (config.isTraceEnabled()) myTrace("waitforAgentExit:The Agent process probably exited");
    }
    catch (NO_IMPLEMENT nie) {
      if (config.isTraceEnabled()) myTrace("waitforAgentExit:The Agent process probably exited");
    }
    catch (SystemException ex) {
      if (config.isTraceEnabled()) myTrace("waitforAgentExit:Unknown Orb Error");
    }

    // This runs on every exit from the loop. run() then sees state 0 and calls getAgent again.
    setConnectedState(0);
    theController.connectionDropped();    
  }

    /** This will cause this thread to wait
     *  until the Agent starts up.
     */
    public void waitforAgentStart() {
	String   name      = theController.getName() + "Agent";
		
	// The cast is reached only for an IDLSlaveAgentProxy. A slave whose controller is shutting
	// down skips the wait, so it does not block on an agent start.
	if(this instanceof IDLSlaveAgentProxy && ((AgentSlaveController)theController).isShuttingDown()) {
	   return;   
	}
	    
	if (config.isTraceEnabled()) {
	    myTrace("IDLAgentProxy waitforAgentStart: Beginning wait for Agent "+
		    name + " to Start");
	}
	    
	synchronized(waitForAgentStartSemaphore) {
	    try {
		// This waits with no timeout until the start semaphore has been notified, including a
		// notify made before this point.
		while (!agentStartNotified) {
		    waitForAgentStartSemaphore.wait();
		}
	    } catch (InterruptedException ex) {
		// An interrupt is treated the same as an agent start.
		if (config.isTraceEnabled()) myTrace("IDLAgentProxy waitforAgentStart interrupted");
	    }
	    agentStartNotified = false;
	}
	    
	if (config.isTraceEnabled()) {
	    myTrace("IDLAgentProxy waitforAgentStart: Agent Started ");
	}
    }

    protected String agentFactoryNameToBind()  {
	String serverName = InterchangeServerMain.getServerName();
	String name;

	// For example, server "S1" and controller "Ctl" give "S1CtlAgent". The trace name in
	// waitforAgentStart omits the server name.
	name = serverName + theController.getName() + "Agent";
	return name;
    }

    /** 
     *  Wakes up a thread that is waiting on waitForeverSemaphore.
     */
	public void wakeupWaitingAgent() {	
     synchronized(waitForeverSemaphore) {
            try {
                waitForeverSemaphore.notify();
            }catch(Exception ePuts){
            }
        }
	}
	
    public void maintainControllerConnection() {
      // The notify and the wait both run under waitForeverSemaphore. A thread woken here cannot
      // notify waitForeverSemaphore until this thread releases it by waiting, so that wake-up is
      // not lost.
      synchronized(waitForeverSemaphore) {
        synchronized(waitForAgentStartSemaphore) {
              agentStartNotified = true;
              waitForAgentStartSemaphore.notify();
        }
        try {
          waitForeverSemaphore.wait();
        }catch(InterruptedException ePuts){
        }
      }
    }

    /** 
     * Wakes up a thread waiting on waitForeverSemaphore and then waits on
     * waitForAgentStartSemaphore, either for a limited time or until notified.
     */
    public void wakeUpAgentAndPutControllerToWait(boolean waitforever) {
        // The two semaphores are taken one after the other, never nested. A notify of the start
        // semaphore made between the two steps is recorded in agentStartNotified and not lost.
        synchronized(waitForeverSemaphore) {
           waitForeverSemaphore.notify();
        }
        synchronized(waitForAgentStartSemaphore) {
          try {
            // Tme out after some time to give chance for some other connector 
            // to be up before waiting once again. otherwise a lot of potentially 
            // good controllers would be locked out and instead other crappy controllers 
            // that stayed up all the time would be serviced.
	     if(!waitforever) {
                if (!agentStartNotified)
                   waitForAgentStartSemaphore.wait(60000);
	     } else {
                while (!agentStartNotified)
                   waitForAgentStartSemaphore.wait();
	     }
          }catch(InterruptedException ePuts){
          }
          agentStartNotified = false;
        }
    }

    /**
     * Initialize the connector.
     * @exception TransportException Problem occurred with proxy communication.
     */
    public void createSession() throws TransportException {
        // A Java Thread can be started only once. After the keep-alive thread has ended, isAlive
        // is false and start throws IllegalThreadStateException.
        if(!initThread.isAlive()) {
            initThread.start();
        }
    }

    /**
     * Closes the connection to the Connector Agent. Currently has no implementation.
     * @throws TransportException Problem occurred with proxy communication to the connector agent.
     */
    public void stopSession() throws TransportException {
        throw new TransportException(null);
    }


    protected void myTrace(String traceMsg) {
            theController.trace(traceMsg);
    }

    protected void trace(String msg) {
        myTrace(msg);
    }

    protected void logMsg(CxExceptionObject msg) {
      theController.logMsg(msg);
  }

  /**
   * This method gets the serialized agent monitor stats from the agent
   * @return byte[] contains the serialized representation of the the ConnectorAgentMonitor Vecotor. 
   * @exception TransportException if the call to the agent fails
   */
  public byte[] getSerializedAgentMonitors() throws TransportException {
        byte[] serializedAgentMonitors=null;		
        if (this.getConnectedState() == 0) {
            if (config.isTraceEnabled()) {
            	myTrace("getSerializedAgentMonitors: Not connected");
            }
            // This returns null, not an empty array, when not connected, so callers must check for
            // null.
            return null;
        }
		
	try {
		serializedAgentMonitors = ((IConnAgentOperations)connectorAgent[0]).
	                                                        IgetSerializedAgentMonitors();
		return serializedAgentMonitors;
	    }
	    catch(ICwServerException e) {
            // Issue the error.
	        if (config.isTraceEnabled()) myTrace("IDL error processing getSerializedAgentMonitors " + e.toString());
            // The local server is dead.
	        setConnectedState(0);

	        throw new TransportException(
	    		CxContext.msgs.generateMsg(9047, 6, 
                        "get serialized agent monitors",
					    e.toString()));
	    }			
	    catch(SystemException e) {
            // Issue the error.
	        if (config.isTraceEnabled()) myTrace("IDL error processing getSerializedAgentMonitors " + e.toString());
            // The local server is dead.
	        setConnectedState(0);

	        throw new TransportException(
	    		CxContext.msgs.generateMsg(9047, 6, 
                        "get serialized agent monitors",
					    e.toString()));
	    }      
    }


  /**
   * This method gets the serialized agent monitor stats from the agent
   * @return CwConnectorMonitorInfo[] contains the ConnectorMonitorInfo Vecotor. 
   * @exception TransportException if the call to the agent fails
   */
  public CwConnectorMonitorInfo[] getSerializedAgentPerfMonitors() throws TransportException {
        perfMonitorInfo[] serializedAgentMonitors=null;		
        CwConnectorMonitorInfo[] returnMonitorInfo = null;

        if (this.getConnectedState() == 0) {
            if (config.isTraceEnabled()) {
            	myTrace("getSerializedAgentMonitors: Not connected");
            }
            // This returns null, not an empty array, when not connected.
            return null;
        }
		
	try {
		  serializedAgentMonitors = ((IConnAgentOperations)connectorAgent[0]).
	                                                        IgetSerializedAgentPerfMonitors();
	  } catch(ICwServerException e) {
              System.err.println("ICwServerException is "+e.toString());     
          // Issue the error.
	      if (config.isTraceEnabled()) myTrace("IDL error processing getPerfSerializedAgentMonitors " + e.toString());
          // The local server is dead.
	      setConnectedState(0);

	      throw new TransportException(
	    		  CxContext.msgs.generateMsg(9047, 6, 
                        "get serialized agent monitors",
					    e.toString()));
	  } catch(SystemException e) {
              System.err.println("org.omg.CORBA.SystemException is "+e.toString());			
          // Issue the error.
	      if (config.isTraceEnabled()) myTrace("IDL error processing getPerfSerializedAgentMonitors " + e.toString());
          // The local server is dead.
	      setConnectedState(0);

	      throw new TransportException(
	    		  CxContext.msgs.generateMsg(9047, 6, 
                        "get serialized agent Perf monitors",
					    e.toString()));
	  }      
      // One wrapper is made per entry; an empty reply gives an empty array.
      returnMonitorInfo = new CwConnectorMonitorInfo[serializedAgentMonitors.length];
      for (int i=0; i < serializedAgentMonitors.length; i++) {

           CwConnectorMonitorInfo tempMonitorInfo = 
                          new CwConnectorMonitorInfo(serializedAgentMonitors[i].agentMonitor);					
           returnMonitorInfo[i]=tempMonitorInfo;
      }
      return returnMonitorInfo;
  }

    /**
      * Pass the serialized DetachedBaseResources down to the batch 
      * connector and let it recalcualte it's resource pool
      * @param serializedResources - serialized DetachedBaseResource in bytes
     */
    public void updateResources(byte[] serializedResources)
                            throws TransportException 
	{

        if (this.getConnectedState() == 0) 
		    {
            if (config.isTraceEnabled()) 
				{
                myTrace("updateResources: Not connected");
				}
            return;
        }
        try 
			{
		    ((IConnAgentOperations)connectorAgent[0]).
		                        IupdateResources(serializedResources);
	    }
		catch(ICwServerException e) 
			{
            if (config.isTraceEnabled()) 
				{
	            myTrace("IDL error processing updateResources " + e.toString());
				}
            // Both the server-side and the CORBA failure paths mark the proxy disconnected before
            // throwing.
            setConnectedState(0);

	        throw new TransportException(
	    		CxContext.msgs.generateMsg(9047, 6, 
                        "updateResources:", 
					    e.toString()));
	    }	
		catch(SystemException e) 
		   {
            if (config.isTraceEnabled()) 
				{
                myTrace("IDL error processing updateResources " +
                                                                e.toString());
				}
            setConnectedState(0);
	        throw new TransportException(
	    				CxContext.msgs.generateMsg(9047, 6, 
                        "updateResources:", 
					    e.toString()));
	    }
    }

    public int postBusObj(StringBucket boStrBucket, String cookie, boolean isTranBO, String requestTag, int protocol) throws TransportException {
      return 0;
    }
}
