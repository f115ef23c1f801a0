package Connector;
import PrineVel.BenchMark.BenchParticipant;
import PrineVel.BusObjConsumer;
import PrineVel.BusObjPublisher;
import PrineVel.BusObjSpec;
import PrineVel.BusObjSubscriber;
import PrineVel.BusinessObject;
import PrineVel.Connectors.ConnectorConstants;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.DeliveryItem;
import PrineVel.EngineGlobals;
import PrineVel.EventSequencing.EventSequencingDestination;
import PrineVel.EventSequencing.IQClient;
import PrineVel.EventSequencing.InstanceQueue;
import PrineVel.Exceptions.BOMInRecoveryException;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentBusinessObjectException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.Exceptions.TransportException;
import PrineVel.Messaging.ClientProxy;
import PrineVel.Messaging.DataCommSession;
import PrineVel.Messaging.RequestProxy;
import PrineVel.Messaging.ServerTransportManager;
import PrineVel.PersistentServices.PersistentBusinessObject;
import PrineVel.Scheduling.SchedulerCallback;
import PrineVel.SubmissionClientInterface;
import PrineVel.Subscription;
import PrineVel.SubscriptionItem;
import PrineVel.SystemManagement.GroupMonitor;
import PrineVel.SystemManagement.IntMonitor;
import PrineVel.SystemManagement.MonitorConstants;
import FlowControl.FCSStateListener;

import Server.Engine;
import Server.InterchangeServerMain;
import Server.RepositoryServices.ReposBenchComponent;
import Server.RepositoryServices.ReposBenchMark;
import Server.RepositoryServices.ReposConnector;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;

/**
 * Server-side controller for one connector. It owns the agent transport, subscriptions for the
 * supported business object specs, pending consumes and monitors, and drives the active, inactive,
 * paused and recovering states.
 */
public class BusObjManager implements BusObjConsumer, BusObjPublisher, AgentProxyConsumer, SubmissionClientInterface, IQClient, Controller, SchedulerCallback, MonitorConstants, EventSequencingDestination, BenchParticipant, FCSStateListener {
    private String connectorName;
    private CxVersion connectorVersion;
    private BOMDomainState bomDomainState;
    protected ClientProxy agentProxy;
    private RequestProxy requestProxy;
    private RecoveryProxy recoveryProxy;
    private ServerTransportManager srvTransportManager;
    private String ListenQ;
    private String SendQ;
    private MsgDrvInterface theMsgDrv;
    private ControllerEndConfig connEndConfig;
    private Hashtable subscriptionList;
    private Hashtable pendList;
    private Hashtable deltaSupport;
    private Hashtable supportedBOs;
    private InstanceQueue instanceQueue;
    private boolean doneResetMonitors = false;
    private boolean testCollabConfigured = false;
    private ConfigureTestCollab newTestCollab = null;
    private boolean fatalerrorEncountered = false;
    private boolean isBooting = true;
    private boolean messagingInitFailed = false;
    private String fatalinitError;
    private ReposConnector myConfig;
    private ConnState myState;
    private GroupMonitor eventsMonitor;

    /*
     * Owners that currently hold the connector agent paused.
     */
    private HashMap m_AgentPauseOwners = new HashMap();

    /* Benchmark configuration for this connector, if any.
    */
    protected ReposBenchMark benchConfig;
    protected ReposBenchComponent benchComponentConfig;
    private int maxThreadPoolSize;

    private void updateEventsMonitor(BusinessObject busObj) {
        String busObjName = busObj.getName();
        // Business objects without a registered events monitor are not counted. A registered
        // parent must have a "ConnEventsNum" child.
        GroupMonitor numEventParentMonitor = (GroupMonitor)eventsMonitor.value.get(busObjName);
        if (null == numEventParentMonitor) {
            return;
        }
        IntMonitor numEventMonitor = (IntMonitor)numEventParentMonitor.value.get("ConnEventsNum");
        numEventMonitor.value++;
    }


    /* This setup routine configures and initializes the transport used for messaging
    * with the connector agent.
    */
    private void setupTransport()
        throws InterchangeExceptions {
        if (connEndConfig.isTraceEnabled()) {
            trace("setupTransport");
        }

        // Setup TransportAgent and sessions.
        int deliveryTransport = getDeliveryTransportType();
        try {
            // A new ServerTransportManager is created only if none exists yet
            if(srvTransportManager == null) {
                srvTransportManager = new ServerTransportManager(this, this, deliveryTransport, false);
            }
            agentProxy = srvTransportManager.getClientProxy();
            agentProxy.createSession();
            requestProxy = srvTransportManager.getRequestProxy();
            requestProxy.createSession();
            srvTransportManager.startAcceptConnections();
            recoveryProxy = srvTransportManager.getRecoveryProxy();
            if (deliveryTransport == 0) {
                // The message driver is only fetched for transport type 0. initDone calls
                // getMsgDrv only for that same type.
                theMsgDrv = (MsgDrvInterface) srvTransportManager.getDeliveryExportedObject();
            }
            messagingInitFailed = false;
        } catch (TransportException te) {
            // initDone checks this flag, so a failed transport setup keeps the controller from
            // leaving the booting phase.
            messagingInitFailed = true;
            throw te;
        }
        //Start - WIP Support
        if (deliveryTransport == 4) {
           try{
            PersistentBusinessObject objectHelper = new PersistentBusinessObject("CxWIPObjects");
           // Seeding from the highest persisted queue index makes the next getNextWIPIndex
           // continue after the WIP objects already stored for this connector. If the lookup
           // fails, the index keeps its current value and setup still completes.
           wipIndex = objectHelper.getHighestQueueIndex(getName());
           }
           catch (PersistentBusinessObjectException e){
             	 CxExceptionObject cxObj = CxContext.msgs.generateMsg(getClass().getName() +
                                                      " : Unable to get  WIP index " + e.toString(),
                                                      6);
		             CxContext.log.logMsg(cxObj);

	      }
        }
        //End - WIP Support
    }

    private int wipIndex = 0; //by default, the initial WIP index is 1.  We start our counting with 0.

    public  int getNextWIPIndex(){
     // The check, reset and increment all happen under this object's monitor, so concurrent
     // callers never receive the same index from one pass.
     synchronized (this) {
           // The index wraps before reaching Integer.MAX_VALUE, so returned values stay in
           // 1..MAX_VALUE-1. After MAX_VALUE-1 has been handed out, the next call logs a warning,
           // resets to 0 and returns 1.
           if(wipIndex == Integer.MAX_VALUE - 1 ) {
              logMsg(CxContext.msgs.generateMsg(1712, 1, getName()));
              wipIndex = 0;
           }
           ++wipIndex;
           return  wipIndex;
     }
    }
    /**
    * Trace output routine.
    * @param msg short description of the trace command being executed
    * Writes the trace message to the Engine Trace Log.
    */
    public void trace(String msg) {
        CxContext.trace.write(connectorName, "ConnectorController", "   ", msg);
    }

    /**
     * Returns the ReposConnector configuration of this ConnectorController.
     */
    protected ReposConnector getReposConfig() {
        return myConfig;
    }

    /**
     * Enumerates the supported BO specs for this ConnectorController and adds a subscription
     * for each of them, using the specs found in the specDir.
     */
    private void enumerateBOSpecs(ReposConnector myConfig)
        throws BusObjSpecNameNotFoundException, RepositoryException {
        boolean traceEnabled = this.connEndConfig.isTraceEnabled();
        supportedBOs = new Hashtable();

        if (traceEnabled) {
            trace("enumerateBOSpecs");
        }

        // get list of supported BusObjSpec objects
        Enumeration theBOSList = myConfig.getSupportedBusObjSpecs();

        // For all BusObjSpecs
        while (theBOSList.hasMoreElements()) {
            // ...get individual specs
            String specName = (String) theBOSList.nextElement();
            // A single spec missing from the spec directory aborts the whole enumeration. Specs
            // added before it stay in supportedBOs and the subscription list.
            BusObjSpec curSpec = CxContext.getSpecDir().find(specName);

            // ...if spec can not be found, throw exception
            if (curSpec == null) {
                throw new BusObjSpecNameNotFoundException(CxContext.msgs.generateMsg(63, 6, specName));
            }

            // ..add this spec to the subscription list, with an associated Subscription object
            addSubscriptionList(
                curSpec.getName(),
                new Subscription(curSpec, !myConfig.isMapped(specName)));

            // The name maps to itself, so the table acts as a set of supported spec names.
            supportedBOs.put(specName, specName);

            if (traceEnabled) {
                trace("Loaded BOSpec: " + curSpec.getName());
            }
        }
    }

    public Hashtable getSupportedBOs() {
        return supportedBOs;
    }

    /**
     * Enumerates the Delta-supported BO specs for this ConnectorController.
     */
    private void enumerateDeltaSupport(ReposConnector myConfig) {
        if (connEndConfig.isTraceEnabled()) {
            trace("enumerateDeltaSupport");
        }

        deltaSupport = myConfig.getDeltaSupports();
    }

    private boolean checkBenchmarkSetup(ReposConnector myConfig) {

        boolean benchMarking = false;
        ReposBenchMark aBenchMark = null;
        ReposBenchComponent aBenchmarkComponent = null;
        Enumeration allBenchmarks = null;

        Engine theEngine = EngineGlobals.getEngine();

        try {
            allBenchmarks = theEngine.getLoadedBenchmarks();
        } catch (CxEngineObjectNotFound cxonfe) {
            CxExceptionObject cxObj = CxContext.msgs.generateMsg(45139, 6,
                                                      getName(),
                                                      "Cannot find Engine Object");
            CxContext.log.logMsg(cxObj);
            allBenchmarks = null;
        }

        if (allBenchmarks == null) {
            return false;
        }

        String myName = getName();
        int myRepositoryType = myConfig.getReposObjType();


        /* check all the loaded benchmarks */
        while (allBenchmarks.hasMoreElements()) {
            aBenchMark = (ReposBenchMark) allBenchmarks.nextElement();

            /* skip benchmarks with status 1 */
            if (aBenchMark.getStatus() == 1) {
                continue;
            }

            aBenchmarkComponent = aBenchMark.getComponent(myName, myRepositoryType);

            /* if found, stop searching */
            if (aBenchmarkComponent != null) {
                // The first remaining benchmark that has a component for this connector's name and
                // repository type wins. Because the loop breaks there, aBenchMark is that same
                // benchmark.
                break;
            }
        }


        /* not found, return false */
        if (aBenchmarkComponent == null) {
            return false;
        }


        /* found, assign variables and return true */
        this.benchConfig = aBenchMark;
        this.benchComponentConfig = aBenchmarkComponent;

        return true;
    }

    /**
     * Notification that the agent initialization is complete.
     * A paused controller suspends messaging; a recovering one recovers its events
     * and then takes the configured boot-up state.
     */
    public void initDone() throws InterchangeExceptions{
        boolean traceEnabled = this.connEndConfig.isTraceEnabled();
        CxExceptionObject defaultMsg = null;

        if (traceEnabled) {
            trace("initDone");
        }

        if(testCollabConfigured) {
            newTestCollab = new ConfigureTestCollab(this);
            newTestCollab.startTestCollab();

            if (traceEnabled) {
                trace("TestCollaboration=" + testCollabConfigured);
            }
        }

        // After a fatal error or failed messaging setup, only the test collaboration is started.
        // isBooting stays true and no boot-up state is applied.
        if (!fatalerrorEncountered && !messagingInitFailed) {
            isBooting = false;
            try{
                if(myState instanceof PausedState){
                    myState.suspendMessaging();
                }
                else if(myState instanceof RecoveringState){
                    try{
                        recoverEvents();
                        if(getDeliveryTransportType() == 0){
                           getMsgDrv().initDone();
                        }
                        else if(getDeliveryTransportType() == 4){
                          srvTransportManager.initDone();//This is for WIP requests
                        }
                     }
                     catch (InterchangeExceptions ie) {
                        // Messaging is suspended before rethrowing, so a failed recovery leaves no
                        // message flow running. The outer catch then sets controller status 6 and
                        // returns before any boot-up state is applied.
                        myState.suspendMessaging();
                        throw ie;
                     }
                }
            }catch (InterchangeExceptions ie) {
                CxContext.log.logMsg(ie.getMessage());
                bomDomainState.setControllerStatus(6);
                setDomainState(6,
                    null, ie.getExceptionObject());
                    return;
            }
            // Only a controller still in the recovering state takes its configured boot-up state.
            // A paused one stays paused with messaging suspended.
            if(myState instanceof RecoveringState)
                setConnectorBootUpState();
        }
    }

    private int getConnectorBootUpState(){
      // Maps "INACTV" to 6, "PAUSED" to 8 and "ACTIVE" to 4. Any other value, including different
      // case, maps to 10.
      String configStatus = myConfig.getConfiguredStatus();
      if (configStatus.equals("INACTV")){
          return 6;
      }
      else if (configStatus.equals("PAUSED")){
         return 8;
      }
      else if (configStatus.equals("ACTIVE")){
         return 4;
      }
      return 10;
    }

    private void setConnectorBootUpState() {
        CxExceptionObject defaultMsg = null;
        String configStatus = myConfig.getConfiguredStatus();

        // getConfiguredStatus must not return null here. Every branch whose transition fails falls
        // back to controller and domain status 6.
        if (configStatus.equals("INACTV")) {
            try {
                myState.transition(6);
            }catch (InterchangeExceptions ie) {
                CxContext.log.logMsg(ie.getMessage());
                bomDomainState.setControllerStatus(6);
                setDomainState(6,
                    null, ie.getExceptionObject());
                    return;
            }
            bomDomainState.setControllerStatus(6);
            defaultMsg = CxContext.msgs.generateMsg(14230, 5);
            setDomainState(6, null, defaultMsg);
        } else if (configStatus.equals("PAUSED")) {
            try {
                myState.transition(8);
            }catch (InterchangeExceptions ie) {
                CxContext.log.logMsg(ie.getMessage());
                bomDomainState.setControllerStatus(6);
                setDomainState(6,
                    null, ie.getExceptionObject());
                    return;
            }
            bomDomainState.setControllerStatus(8);
            defaultMsg = CxContext.msgs.generateMsg(14232, 5);
            setDomainState(8, null, defaultMsg);
        } else if (configStatus.equals("ACTIVE")) {
            try {
                myState.transition(4);
                // The agent stays suspended after activation while something still prevents it
                // from resuming.
                if(!canResumeAgent()) {
                    suspendConnectorAgent();
                }
            }catch (InterchangeExceptions ie) {
                CxContext.log.logMsg(ie.getMessage());
                bomDomainState.setControllerStatus(6);
                setDomainState(6,
                    null, ie.getExceptionObject());
                    return;
            }
            bomDomainState.setControllerStatus(4);
            defaultMsg = CxContext.msgs.generateMsg(14226, 5);
            setDomainState(4, null, defaultMsg);
        }else{
            bomDomainState.setControllerStatus(10);
            defaultMsg = CxContext.msgs.generateMsg(14311, 5);
            setDomainState(11, null, defaultMsg);
        }
    }

    /* This routine waits a fixed time for Consume callbacks to return, then fails
    * the Consumes that are still outstanding.
    */
    protected void waitForPendingConsumes() {
        boolean traceEnabled = this.connEndConfig.isTraceEnabled();
        if (traceEnabled) {
            trace("waitForPendingConsumes");
        }

        // If the pending list contains DeliveryItems, wait a set of time for them to complete.
        if (pendList.size() > 0) {
            // if we encounter one, log message
            if (traceEnabled) {
                trace("Outstanding Consumes Detected. Waiting for completion.");
            }

            // Sleep a fixed amount of time.
            try {Thread.sleep(5000);} catch (InterruptedException e) {}

            // See if anything's left after the delay
            if (pendList.size() > 0) {
                // If there are, log message
                if (traceEnabled) {
                    trace("One or more outstanding Consumes did not complete.");
                }

                // For all outstanding Consumes, manufacture a failure status and respond to caller (Collab or Source)
                Enumeration penders = pendList.elements();
                while (penders.hasMoreElements()) {
                    // get current item from pend list
                    DeliveryItem curPend = (DeliveryItem) penders.nextElement();

                    // skip over this item if it could not be retrieved
                    if (curPend == null) {
                        continue;
                    }

                    // set status of this item to failure
                    curPend.setStatus(-6);
                    curPend.setExceptionMsg(CxContext.msgs.generateMsg(14240, 6).getFormattedMsg());

                    // log message that this item did not get received
                    if (traceEnabled) {
                        trace("Returning Failure status for DeliveryItem. Source: " + curPend.getSource() + " Content: " + curPend.getContent().getName());
                    }

                    // if this item was composed in a synchronous manner, wake up the collab
                    if (curPend.getSynchronous()) {
                        // notify requires holding the item's monitor. A synchronous caller waiting
                        // on this item wakes up and sees the failure status.
                        synchronized(curPend) {
                            curPend.notify();
                        }
                    } else {
                        // An asynchronous source learns the outcome through its acknowledgment
                        // callback instead.
                        curPend.getSource().receiveAcknowledge(curPend);
                    }
                } // for each item on the pend list
            } // if pend list is still non-empty after delay

            // Empty the pend list
            pendList.clear();

            wakeupWaitingCollabs();
        } // pend list needed to be culled
    }


    /**
     * Informs every subscriber that this publisher is inactive and cancels all of
     * its subscription items.
     */
    private void unsubscribeAllEvents() {
        if (this.connEndConfig.isTraceEnabled()) {
            trace("unsubscribeAllEvents");
        }

        // For each subscription related to this consumer, cancel the subscription
        for (Enumeration subscriptions = subscriptionList.elements(); subscriptions.hasMoreElements();) {
            Subscription curSub = (Subscription) subscriptions.nextElement();

            Enumeration activeSubscribers = curSub.getSubscriptionItemList();
            CxVector localActiveSubscribersVector = new CxVector();

            // copy the items first, since they are removed while iterating
            while (activeSubscribers.hasMoreElements()) {
                localActiveSubscribersVector.addElement((Object) activeSubscribers.nextElement());
            }

            activeSubscribers = (Enumeration)localActiveSubscribersVector.elements();
            while (activeSubscribers.hasMoreElements()) {
                SubscriptionItem theItem = (SubscriptionItem) activeSubscribers.nextElement();
                BusObjSubscriber tempSubscriber = theItem.getSubscriber();
                // Each subscriber is told that this publisher is inactive before its subscription
                // item is removed and the cancellation is posted.
                tempSubscriber.PublisherInactive(this);
                BusinessObject tempObj = curSub.removeSubscriptionItem(theItem);

                postCancelSub(tempObj, curSub, tempSubscriber);
            }  // while more subscribers
        } // while more subscriptions
    }

    public void activate() {
        try {
            // Any failure, including recovery in progress, is discarded by this overload.
            activate(null);
        }  catch (InterchangeExceptions ie) {
        }
    }

    /**
     * Moves this Connector into the active state, unless initialization failed
     * or recovery is in progress.
     */
    public void activate(CxExceptionObject reason) throws InterchangeExceptions {
        CxExceptionObject defaultMsg = null;
        boolean isRecovering = false;

        if (this.connEndConfig.isTraceEnabled()) {
            trace("activate");
        }

        if (myState instanceof RecoveringState) {
            isRecovering = true;
        }
        if (!fatalerrorEncountered && !isRecovering) {
            defaultMsg = CxContext.msgs.generateMsg(14225, 5);
            // Domain state 2 is published before the transition. If the transition fails, the
            // domain state is recomputed from the unchanged controller status and the error is
            // rethrown.
            setDomainState(2, reason, defaultMsg);
            try {
                myState.transition(4);
            } catch (InterchangeExceptions te) {
                defaultMsg = CxContext.msgs.generateMsg(14302, 6, connectorName, te.getMessage());
                int status = bomDomainState.getStatusOfController().getStatus();
                int domainStatus = bomDomainState.getDomainStatusForConn(status);
                setDomainState(domainStatus, reason, defaultMsg);
                throw new InterchangeExceptions(te.getExceptionObject());
            }

            /*
             * Warn that the agent still has pause owners although the connector was activated.
             */
            synchronized (m_AgentPauseOwners) {
                // Pause owners only produce a warning. Activation still completes.
                if(m_AgentPauseOwners.size() > 0) {
                    CxContext.log.logMsg(CxContext.msgs.generateMsg(14326, 1, connectorName,toStringAgentPauseOwners()));
                }
            }

            defaultMsg = CxContext.msgs.generateMsg(14226, 5);
            setDomainState(4, reason, defaultMsg);
            bomDomainState.setControllerStatus(4);

            // If the monitors were reset, recreate them for the connector
            if (doneResetMonitors) {
                // Synchronize on a string literal, which is always the same object
                synchronized("totalBusObjSent") {
                    // Monitors cleared by resetMonitors during deactivate are rebuilt here. The
                    // flag is then cleared so later activations skip the rebuild.
                    initMonitors();
                }

                doneResetMonitors = false;
            }
        } else {
            if (isRecovering) {
                defaultMsg = CxContext.msgs.generateMsg(14316, 6,"activate");
                CxContext.log.logMsg(defaultMsg);
                // During recovery, activate throws. A fatal initialization error is only logged.
                throw new BOMInRecoveryException(defaultMsg);
            } else {
                defaultMsg = CxContext.msgs.generateMsg(17120, 5, connectorName, fatalinitError);
                CxContext.log.logMsg(defaultMsg);
            }
        }
    }

    public void deactivate() {
        try {
            deactivate(null);
        } catch (InterchangeExceptions ie){
        }
    }

    public void deactivate(boolean statePersistence) {
        // Controller status 6 is set before waiting on pending consumes. Messaging is stopped only
        // for transport type 0. FCS waiters on the instance queue are released last.
        bomDomainState.setControllerStatus(6);
        waitForPendingConsumes();


        if(getDeliveryTransportType() == 0){
            DataCommSession msgSession = (DataCommSession) getSessionHdl();
            if (msgSession != null){
                msgSession.stopMessaging();
            }
        }

        if (instanceQueue != null) {
            instanceQueue.notifyFCSWaiters();
        }
    }
    /**
     * Moves this Connector into the inactive state, unless initialization failed
     * or recovery is in progress.
     */
    public void deactivate(CxExceptionObject reason) throws InterchangeExceptions {
        CxExceptionObject defaultMsg = null;
        boolean isRecovering = false;

        if (myState instanceof RecoveringState) {
            isRecovering = true;
        }
        if (!fatalerrorEncountered && !isRecovering) {
            defaultMsg = CxContext.msgs.generateMsg(14229, 5);
            setDomainState(5, reason, defaultMsg);
            try {
                myState.transition(6);
            } catch (InterchangeExceptions te) {
                defaultMsg = CxContext.msgs.generateMsg(14303, 6, connectorName, te.getMessage());
                int status = bomDomainState.getStatusOfController().getStatus();
                int domainStatus = bomDomainState.getDomainStatusForConn(status);
                setDomainState(domainStatus, reason, defaultMsg);
                throw new InterchangeExceptions(te.getExceptionObject());
            }

            // Clear 'stale' monitors
            resetMonitors();

            defaultMsg = CxContext.msgs.generateMsg(14230, 5);
            setDomainState(6, reason, defaultMsg);
            bomDomainState.setControllerStatus(6);
        } else {
            // Unlike activate, deactivation during recovery is only logged and does not throw.
            if (isRecovering) {
                defaultMsg = CxContext.msgs.generateMsg(14316, 6,"deactivate");
                CxContext.log.logMsg(defaultMsg);
            } else {
                defaultMsg = CxContext.msgs.generateMsg(17120, 5, connectorName, fatalinitError);
                CxContext.log.logMsg(defaultMsg);
            }
        }
    }

    /**
     * Refresh the connector controller with the data from the repository and
     * restore its previous state.
     */
    public void refresh() throws InterchangeExceptions {
        // Both statuses are captured first, because the suspend and deactivate below change them.
        String oldConfigStatus = myConfig.getConfiguredStatus();
        int oldControllerStatus = bomDomainState.getControllerStatus();
        CxExceptionObject defaultMsg = null;


        // Failures while quiescing are logged so that the refresh still reloads configuration and
        // transport.
        try {
            suspendWithoutStatePersistence(null);
            deactivate(null);
        } catch (Exception e) {
            CxContext.log.logMsg(e.getMessage());
        }

        connectorVersion = myConfig.getEntityVersion();
        connectorName = myConfig.getEntityName();
        // For connector "C" on server "S", the listen queue is "AP/C/S" and the send queue is
        // "IC/S/C".
        ListenQ = "AP/" + connectorName + "/" + InterchangeServerMain.getServerName();
        SendQ = "IC/" + InterchangeServerMain.getServerName() + "/" + connectorName;

        // Integer.parseInt throws NumberFormatException if this default is not a decimal integer.
        maxThreadPoolSize = Integer.parseInt(ConnectorConstants.getDefaultValue("ConcurrentEventTriggeredFlows"));

        resetMonitors();

        // Clearing the manager forces setupTransport to build a new ServerTransportManager rather
        // than reuse the one created before the refresh.
        this.srvTransportManager = null;
        setupTransport();

        // A failed agent restart is logged, and the previous state is still restored below.
        try{
            restartConnectorAgent();
        } catch (InterchangeExceptions e) {
            CxContext.log.logMsg(e.getMessage());
        }
        // The state is restored from the configured status captured before the refresh, and that
        // status is written back. Any other value becomes state 10 and "UNAVAL". Failures from
        // these transitions propagate to the caller.
        if (oldConfigStatus.equals("INACTV")) {
            myState.transition(6);
            myConfig.setConfiguredStatus("INACTV");
        } else if (oldConfigStatus.equals("PAUSED")) {
            myState.transition(8);
            myConfig.setConfiguredStatus("PAUSED");
        } else if (oldConfigStatus.equals("ACTIVE")) {
            myState.transition(4);
            myConfig.setConfiguredStatus("ACTIVE");
        } else {
            myState.transition(10);
            myConfig.setConfiguredStatus("UNAVAL");
        }

        // The pre-refresh controller status is restored as is. Only 4, 6, 8 and 12 get matching
        // domain states, and anything else is published as domain state 11.
        bomDomainState.setControllerStatus(oldControllerStatus);
        if(oldControllerStatus == 6){
            defaultMsg = CxContext.msgs.generateMsg(14230, 5);
            setDomainState(6, null, defaultMsg);
        }else if (oldControllerStatus == 8){
            defaultMsg = CxContext.msgs.generateMsg(14234, 5,getName());
            setDomainState(8, null, defaultMsg);
        }else if (oldControllerStatus == 4){
            defaultMsg = CxContext.msgs.generateMsg(14226, 5);
            setDomainState(4, null, defaultMsg);
        }
        else if (oldControllerStatus == 12){
            defaultMsg = CxContext.msgs.generateMsg(14315, 5);
            setDomainState(12, null, defaultMsg);
        }
        else{
            defaultMsg = CxContext.msgs.generateMsg(14311, 5);
            setDomainState(11, null, defaultMsg);
        }
    }

     /**
     * Returns true if the controller status is below the active status.
     */
    public boolean readyToStop() {
        // Statuses below 4, the active status, count as stoppable.
        return bomDomainState.getControllerStatus() < 4;
    }

    /**
     * Pauses this Connector, ignoring any failure.
     */
    public void suspend() {
        try {
            suspend(null);
        }  catch (InterchangeExceptions ie) {
        }
    }

    /**
     * Pauses messaging and the connector agent, and puts the controller into the
     * paused state without persisting that state.
     */

    public void suspendWithoutStatePersistence(CxExceptionObject reason) {
        CxExceptionObject defaultMsg = CxContext.msgs.generateMsg(14231, 5);
        // Domain state 7 is published while pausing and 8 once paused. Messaging is suspended only
        // for transport type 0.
        setDomainState(7, reason, defaultMsg);
        if(getDeliveryTransportType() == 0){
          DataCommSession msgSession = (DataCommSession) getSessionHdl();
          if (msgSession != null) {
              msgSession.suspendMessaging();
          }
        }
        suspendConnectorAgent();
        bomDomainState.setControllerStatus(8);
        // myState is replaced directly rather than through transition, so no state-change handling
        // in the current state runs.
        myState = new PausedState(this);
        defaultMsg = CxContext.msgs.generateMsg(14234, 5,getName());
        setDomainState(8, reason, defaultMsg);
    }

}
