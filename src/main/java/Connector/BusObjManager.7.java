package Connector;
import PrineVel.BenchMark.BenchParticipant;
import PrineVel.BusObjConsumer;
import PrineVel.BusObjPublisher;
import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxExecutionContext;
import PrineVel.CxHashMap;
import PrineVel.CxVector;
import PrineVel.DeliveryItem;
import PrineVel.Dtp.DtpMapService;
import PrineVel.EngineGlobals;
import PrineVel.EventSequencing.EventSequencingDestination;
import PrineVel.EventSequencing.IQClient;
import PrineVel.EventSequencing.InstanceQueue;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.InvalidMsgDriverHandleException;
import PrineVel.Exceptions.MapFailureException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.Exceptions.SubmissionClientException;
import PrineVel.ReturnStatusDescriptor;
import PrineVel.Scheduling.ScheduleEvent;
import PrineVel.Scheduling.SchedulerCallback;
import PrineVel.SubmissionClientInterface;
import PrineVel.Subscription;
import PrineVel.SubscriptionItem;
import PrineVel.SystemManagement.MonitorConstants;
import PrineVel.WIPServices.WIPDanglingMessageContextException;
import PrineVel.WIPServices.WIPException;
import PrineVel.WIPServices.WIPKey;
import PrineVel.WIPServices.WIPObject;
import PrineVel.WIPServices.WIPQueue;
import PrineVel.WIPServices.WIPTran;
import FlowControl.FCSErrList;
import FlowControl.FCSException;
import FlowControl.FCSStateListener;

import Server.Engine;
import Server.MemoryServices.MemoryCheckThread;
import Server.RepositoryServices.ReposConnector;
import Server.RepositoryServices.ReposProperty;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

public class BusObjManager implements BusObjConsumer, BusObjPublisher, AgentProxyConsumer, SubmissionClientInterface, IQClient, Controller, SchedulerCallback, MonitorConstants,
        EventSequencingDestination, BenchParticipant, FCSStateListener {
    private String connectorName;

    private MsgDrvInterface theMsgDrv;

    private ControllerEndConfig connEndConfig;

    private Hashtable subscriptionList;

    /**
     * The pendList holds the cookies of all requests that have been sent but not yet answered.
     * The value of the corresponding hashelement is the delivery item, this is useful for sync collaborations
     * because the collaboration needs to know which delivery item the return BO is associated to.
     */
    private Hashtable pendList;

    private CxExecutionContext defaultCtx;

    private Hashtable deltaSupport;

    private InstanceQueue instanceQueue;

    private ReposConnector myConfig;

    public Integer memoryCheckSemaphore = new Integer(0);

    CxVector m_ResubmittedWIPQueues = new CxVector();

    /**
     * Pause owner name used by the scheduler, so that the scheduler only resumes
     * the agent pauses it started itself.
     */
    public static final String AGENT_PAUSE_OWNER_SCHED = new String("Scheduler");
    private HashMap m_AgentPauseOwners = new HashMap();

    private String SERVER_START_TIME = null;


    /**
     * A dangling message context is passed to the caller. Any other WIP failure is traced and
     * turns into a null result.
     */
    private Object readBusObj(WIPKey key) throws WIPDanglingMessageContextException {
        Object bo = null;
        try {
            WIPTran wipHelper = new WIPTran();
            // This trace fires only with optimized WIP, delivery transport type 0 and a key with
            // no session handle.
            if (connEndConfig.isTraceEnabled() && (key).getSessionHdl() == null && EngineGlobals.optimizedWIP && (getDeliveryTransportType() == 0)) {
                trace("Connector:" + connectorName + "getBusObjMsgObject(): key has no session hdl");
            }
            bo = wipHelper.getBusObj(key, (key).getSessionHdl());
            return bo;
        } catch (WIPException e) {
            if (e instanceof WIPDanglingMessageContextException) {
                throw (WIPDanglingMessageContextException) e;
            } else {
                if (connEndConfig.isTraceEnabled()) {
                    trace("Connector:" + connectorName + "fail to get bus obj in getBusObjMsgObject()");
                }
                return null;
            }
        }
    }


    /**
     * Used to map a BO manually.  First the Destination BOs are gathered by
     * calling DTPMapService.getDestBONames.  The destB names are then used to get the
     * subscription list.  The subscription list is then searched for the specified
     * agent and subjectVerb.  If found the BO will be mapped and returned.  Otherwise
     * the original BO will be returned.
     *
     * @param subscriberName
     * @param unmappedBO
     * @return the mapped BO, the original BO if no matching subscription exists, or null for a null BO
     * @throws MapFailureException
     */

    public BusinessObject mapBusObj(String subscriberName, BusinessObject unmappedBO) throws MapFailureException {
        try {
            //If we were passed a null BO we'll just return
            if (unmappedBO == null)
                return null;

            //get a list of the destB names from the specified source BO
            String[] destBONames = DtpMapService.getDestBONames(unmappedBO.getName(), defaultCtx);

            //check if the list is null or zero length
            if (destBONames == null || destBONames.length == 0) {
                //just return here because there's no need to loop
                return unmappedBO;
            }

            //go through and check each destB name
            for (int i = 0; i < destBONames.length; i++) {

                String destBOName = destBONames[i];

                //get subscription
                Subscription sub = getSubscription(destBOName);

                //check if the list is null or empty
                if (sub == null || sub.subscriptionCount() <= 0) {
                    //no subscriptions for this destB, try the next one
                    continue;
                } else {
                    //get an enumeration of the subscriptions
                    Enumeration subscribers = sub.getSubscriptionItemList();
                    while (subscribers.hasMoreElements()) {
                        //get the next element subscription item and compare it to the agent specified
                        SubscriptionItem curElement = (SubscriptionItem) subscribers.nextElement();
                        // Only the first subscription item that matches the subscriber and the
                        // verb causes a map. A null subject verb on the item matches any verb.
                        if (curElement.getSubscriber().getName().equals(subscriberName)) {
                            if (curElement.getSubjectVerb() == null || unmappedBO.getVerb().equals(curElement.getSubjectVerb())) {
                                //found the right sub, map and return
                                BusinessObject mappedBO = mapBO((DeliveryItem) null, unmappedBO, (String) null, "SUBSCRIPTION_DELIVERY");
                                return mappedBO;
                            }
                        }
                    }
                }
            }
            return unmappedBO;
        } catch(Exception e) {
            trace("Connector:" + connectorName + "fail to map bus obj in mapBusObj()");
            throw new MapFailureException(e.getMessage());
        }
    }

    public BusinessObject getAndMapBusObj(String subscriberName, WIPKey key) throws WIPDanglingMessageContextException, MapFailureException {
       BusinessObject bo = getBusObj(key);
        return mapBusObj(subscriberName, bo);
    }

    public void dropEvent(WIPObject event) throws SubmissionClientException {
        try {
            WIPKey eventKey = event.getWIPKey();
            // The ref count is cleared before the delete.
            eventKey.setStateRefCount(0);
            WIPQueue.delete(null, event);
        } catch(WIPException e) {
            throw new SubmissionClientException(e.getExceptionObject());
        }
    }

    public void resubmitEvent(WIPObject event, int eventStatus) throws SubmissionClientException {
        try {
            // developer trace level that simulates a connector failure
            if (CxContext.trace.getMyTraceObject(connectorName, "ConnectorController").getLevel() >= 6664)
                throw new InterchangeExceptions("Testing for connector failure 6664");
            WIPKey eventKey = event.getWIPKey();
            // The state ref count is cleared before the status change is persisted and the event
            // is delivered again.
            eventKey.setStateRefCount(0);
            WIPTran tranState = new WIPTran();
            tranState.beginWIPTran();
            // move the failed status to the matching recovering status
            switch (eventStatus) {
                case 2:
                    event.setWIPObjectStatus(3);
                    break;
                case 4:
                    event.setWIPObjectStatus(5);
                    break;
                case 6:
                    event.setWIPObjectStatus(8);
                    break;
                case 9:
                    event.setWIPObjectStatus(10);
                    break;
                default:
                    throw new SubmissionClientException(CxContext.msgs.generateMsg(11059, 8, Integer.toString(eventStatus), getName()));
            }
            // The new status is committed in its own transaction before delivery, so the stored
            // event already shows it as recovering while delivery runs.
            tranState.update(null, event);
            tranState.commitWIPTran();
            tranState = null;
            // The resubmitted flag is set only after the commit. The failure path below clears it
            // again.
            event.getWIPKey().setReSubmitted();
            deliverSubscription(null, (BusinessObject) event.getWIPObject(), (DeliveryItem) event, null, true);
        } catch(InterchangeExceptions e) {
            event.getWIPKey().resetReSubmitted();
            // Releases every WIP queue collected for this resubmit, so a failed attempt does not
            // leave them held. A release failure is logged and the remaining queues are still
            // released.
            Iterator releaseIte = m_ResubmittedWIPQueues.iterator();
            while (releaseIte.hasNext()) {
                try {
                    WIPQueue wipq = (WIPQueue) releaseIte.next();
                    wipq.release(1, event);
                } catch(FCSException ex) {
                    CxContext.log.logMsg(FCSErrList.GetEx.getErr(46022, new String[]{ getName(), ex.getMessage()}));
                }
            }
            // Restores the status the caller passed in, so the event is again marked as failed.
            event.setWIPObjectStatus(eventStatus);
            /**
             * Then mark the event as failed
             */
            CxContext.log.logMsg(e.getExceptionObject());
            // For flow-control exceptions the event's stored message is left as it was.
            if(!(e instanceof FCSException))
                event.setWIPObjectMessage(e.getMessage());
            // The restored status is written in a fresh transaction. A failure here is only
            // logged, so the original exception is the one rethrown.
            try {
                WIPTran tranState = new WIPTran();
                tranState.beginWIPTran();
                tranState.update(null, event);
                tranState.commitWIPTran();
                tranState = null;
            } catch(WIPException we) {
                CxContext.log.logMsg(we.getExceptionObject());
            }
            throw new SubmissionClientException(e.getExceptionObject());
        } finally {
            // The collected queue list is an instance field, so it is emptied after every attempt,
            // whether it succeeded or failed.
            m_ResubmittedWIPQueues.clear();
        }
    }

    /**
     * Before resubmit a WIPObjec intends to restart,
     * check whether the WIPQueues related with this WIPObject is avaiable
     * for the current resubmit, if yes, put the WIPQueues into a list.
     *
     * @param wipo - WIPObject
     * @param wipqueues - the list of WIPQueue needs to check
     * @throws FCSException if one of the WIPQueues is not available
     */
    private void checkResubmitAllowed(WIPObject wipo, CxHashMap wipqueues) throws FCSException {
        Iterator ite = wipqueues.values().iterator();
        while (ite.hasNext()) {
            WIPQueue wipq = (WIPQueue) ite.next();
            if (!wipq.isAvailable(wipo)) {
                CxExceptionObject exobj = CxContext.msgs.generateMsg(46018, 8, wipq.getName());
                throw new FCSException(exobj);
            } else {
                m_ResubmittedWIPQueues.add(wipq);
            }
        }

    }


    public String getName() {
        return connectorName;
    }


    private Subscription getSubscriptionList(String specName_) {
        Object object = subscriptionList.get(specName_);
        if (object != null)
            return (Subscription) object;
        else
            return null;
    }

    private void addSubscriptionList(String specName_, Subscription subscriptionList_) {
        // A null subscription is never stored, so a lookup returning null always means the spec
        // name is unknown.
        if (subscriptionList_ == null)
            return;

        subscriptionList.put(specName_, subscriptionList_);
    }

    private void removeSubscriptionList(String specName_) {
        Object object = subscriptionList.get(specName_);
        if (object == null)
            return;
        subscriptionList.remove(specName_);
    }

    /**
     * Private method that is used to retrieve an element from the pending item list.
     * The value of the corresponding hashelement is the delivery item, this is useful for sync collaborations
     * because the collaboration needs to know which delivery item the return BO is associated to.
     *
     * @param   clientCookie_ The key of the element to be retrieved from the pend list
     * @return  a delivery item from the pending item list.  null, if the cookie is not in the pend list.
     */
    private DeliveryItem getPendList(String clientCookie_) {
        // An unknown cookie gives null.
        Object object = pendList.get(clientCookie_);
        if (object != null)
            return (DeliveryItem) object;
        else
            return null;
    }

    /**
     * Registers a pending request and returns the cookie it is stored under, which may differ from
     * the one passed in. Callers must use the returned value for later lookups and removal. A null
     * item is not stored, and the cookie comes back unchanged.
     */
    private String addPendList(String clientCookie_, DeliveryItem pendItem_) {
        if (connEndConfig.isTraceEnabled())
            trace("addPendList Cookie: " + clientCookie_);
        if (pendItem_ == null)
            return clientCookie_;

        StringBuffer newCookieBuffer = new StringBuffer(clientCookie_);
        String newCookie = null;
        // The next block is synchronized because there are multiple pendList accesses.
        // Without the sync, it's possible that the newCookie could be in use after the check and prior to the addition.
        synchronized (pendList) {
            // The server start time is appended first. If that key is already taken, 'A' is
            // appended until it is unique: "42"+"T" gives "42T", then "42TA", then "42TAA".
            newCookieBuffer.append(SERVER_START_TIME);
            newCookie = newCookieBuffer.toString();
            while (pendList.containsKey(newCookie)) {
                // until we have a unique key for the hashtable we will continue to add an "A"
                newCookieBuffer.append('A');
                newCookie = newCookieBuffer.toString();

            }
            // The check and the put stay in the same synchronized block. Otherwise two callers
            // could both find the same cookie free and one would overwrite the other's delivery
            // item.
            pendList.put(newCookie, pendItem_);
            newCookieBuffer = null;
        }
        if (connEndConfig.isTraceEnabled())
            trace("addPendList Cookie: " + newCookie);
        return newCookie;
    }

    private void removePendList(String clientCookie_) {
        if (connEndConfig.isTraceEnabled())
            trace("removePendList Cookie: " + clientCookie_);

        Object object = pendList.get(clientCookie_);
        if (object == null)
            return;

        pendList.remove(clientCookie_);
    }


    /**
     * Returns a string representation of whether the connector supports Delta
     * for the given business object.
     *
     * @param busObjName The Business Object Name.
     * @return the configured value, "false" if none is set, or null for a null name
     */
    public String getDeltaSupport(String busObjName) {
        // A null name gives null. A name with no configured entry gives "false".
        String defaultDelta = "false";
        if (busObjName == null)
            return null;
        String deltaProperty = (String) deltaSupport.get(busObjName);
        if (deltaProperty != null) {
            return deltaProperty;
        }
        return defaultDelta;
    }


    public MsgDrvInterface getMsgDrv() throws InvalidMsgDriverHandleException {
        // Fails fast when no message driver is attached, instead of returning null.
        if (theMsgDrv == null)
            throw new InvalidMsgDriverHandleException(CxContext.msgs.generateMsg(14110, 6));
        return theMsgDrv;
    }


    public void logMsg(String msg) {
        // -1 is passed as the severity when none is given.
        logMsg(msg, -1);
    }

    public void logMsg(String msg, int severity) {
        CxExceptionObject exptObj = new CxExceptionObject(null, 0, severity, msg);
        logMsg(exptObj);
    }

    public void logMsg(CxExceptionObject msg) {
        CxContext.log.logMsg(2, connectorName, msg);
    }

    public void logAgentMsg(String msg) {
        CxContext.log.logMsg(3, connectorName, msg, false);
    }

    public void logAgentMsgWithSeverity(String msg, int severity) {
        CxExceptionObject exptObj = new CxExceptionObject(null, 0, severity, msg);
        CxContext.log.logMsg(3, connectorName, exptObj, false, false);

    }

    public String getConfigProp(String propName) {
        String prop = null;
        try {
            // Each call reads the connector definition from the repository again. A
            // RepositoryException leads to a null result.
            ReposConnector myConfig = new ReposConnector(connectorName);
            ReposConnector connector = myConfig.retrieve(connectorName);
            ReposProperty appConfigProp = connector.getProperty("AppEndConfInfo");
            prop = appConfigProp.findAttribute(propName).getAttributeValue();
        } catch (RepositoryException e) {
            if (connEndConfig.isTraceEnabled())
                trace("Couldn't find attribute for connector " + connectorName + " attribute " + propName);
        }
        return prop;
    }


    TestCollabInterface getTestCollab() {
        return ConfigureTestCollab.getTestCollab();
    }

    public InstanceQueue getInstanceQueue() {
        return instanceQueue;
    }


    /**
     * Method that implements the schedulerCallback method of the scheduleCallback interface.
     * Carries out the scheduled start, pause, suspend, resume or terminate action of the event
     * for this connector.
     *
     * @param date  the date and time of the new event
     * @param event the event itself
     * @see SchedulerCallback
     */
    public void schedulerCallback(Date date, ScheduleEvent event) {
        int action = event.getAction();
        // Start and resume lock memoryCheckSemaphore and then m_AgentPauseOwners. Pause and
        // suspend release m_AgentPauseOwners before taking memoryCheckSemaphore, so the two locks
        // are never held in the opposite nesting order.
        switch (action) {
            case 0: // start
                if (connEndConfig.isTraceEnabled())
                    trace("Scheduled Start of " + connectorName + ", time is " + date.toString() + ", event=" + event.toString());
                // check memory logic here
                synchronized (memoryCheckSemaphore) {
                    if (!isConnectorStateLocked()) {
                        synchronized (m_AgentPauseOwners) {
                            // The scheduler gives up its own pause ownership first. The agent is
                            // activated only if canResumeAgent then allows it, and otherwise the
                            // remaining owners are logged.
                            remAgentPauseOwner(AGENT_PAUSE_OWNER_SCHED);
                            if (canResumeAgent())
                                activate();
                            else // NB: scheduler starting agent, just means can't resume
                                CxContext.log.logMsg(CxContext.msgs.generateMsg(14325, 5, connectorName, AGENT_PAUSE_OWNER_SCHED, toStringAgentPauseOwners()));
                        }
                    } else {
                        // remove ourselves as pause owner, but dont actually do the START since
                        // its being deferred until memory is good.
                        synchronized (m_AgentPauseOwners) {
                            // While the connector state is locked, the start is only queued with
                            // the memory check thread. The scheduler's pause ownership is still
                            // dropped, so that owner cannot block the deferred start.
                            remAgentPauseOwner(AGENT_PAUSE_OWNER_SCHED);
                        }
                        MemoryCheckThread.addConnectorToActivelist(this.getName());
                        logMsg(CxContext.msgs.generateMsg(1664, 5, "START"));
                    }
                }
                break;
            case 1: // pause: deactivate
                if (connEndConfig.isTraceEnabled())
                    trace("Scheduled Pause of " + connectorName + ", time is " + date.toString() + ", event=" + event.toString());
                synchronized (m_AgentPauseOwners) {
                    // The scheduler is recorded as a pause owner while holding the same lock the
                    // start and resume paths use to remove it.
                    deactivate();
                    addAgentPauseOwner(AGENT_PAUSE_OWNER_SCHED);
                }
                synchronized (memoryCheckSemaphore) {
                    // If the state is locked, a start or resume deferred earlier may be queued.
                    // The connector is deactivated again and taken off the memory check list, so
                    // that start is not carried out.
                    if (isConnectorStateLocked()) {
                        deactivate();
                        MemoryCheckThread.removeConnectorFromActivelist(this.getName());
                    }
                }
                break;
            case 2: // suspend
                if (connEndConfig.isTraceEnabled())
                    trace("Scheduled Pause of " + connectorName + ", time is " + date.toString() + ", event=" + event.toString());
                synchronized (m_AgentPauseOwners) {
                    suspend();
                    addAgentPauseOwner(AGENT_PAUSE_OWNER_SCHED);
                }
                synchronized (memoryCheckSemaphore) {
                    if (isConnectorStateLocked()) {
                        MemoryCheckThread.removeConnectorFromActivelist(this.getName());
                    }
                }
                break;
            case 3: // resume
                if (connEndConfig.isTraceEnabled())
                    trace("Scheduled Resume of " + connectorName + ", time is " + date.toString() + ", event=" + event.toString());
                synchronized (memoryCheckSemaphore) {
                    if (!isConnectorStateLocked()) {
                        synchronized (m_AgentPauseOwners) {
                            remAgentPauseOwner(AGENT_PAUSE_OWNER_SCHED);
                            boolean resumeAgent = canResumeAgent();
                            // resume is called even when other pause owners remain, with the
                            // result of canResumeAgent passed as its flag.
                            resume(null, resumeAgent);
                            if (!resumeAgent) // NB: scheduler resuming agent, just means can't resume
                                CxContext.log.logMsg(CxContext.msgs.generateMsg(14325, 5, connectorName, AGENT_PAUSE_OWNER_SCHED, toStringAgentPauseOwners()));
                        }
                    } else {
                        // remove ourselves as pause owner, but dont actually do the RESUME since
                        // its being deferred until memory is good.
                        synchronized (m_AgentPauseOwners) {
                            remAgentPauseOwner(AGENT_PAUSE_OWNER_SCHED);
                        }
                        MemoryCheckThread.addConnectorToActivelist(this.getName());
                        logMsg(CxContext.msgs.generateMsg(1664, 5, "RESUME"));
                    }
                }
                break;
            case 4: // terminate
                if (connEndConfig.isTraceEnabled())
                    trace("Scheduled Terminate of " + connectorName + ", time is " + date.toString() + ", event=" + event.toString());
                Engine engine = EngineGlobals.getEngine();
                try {
                    // Unload failures are ignored, and the scheduled terminate finishes without
                    // logging.
                    engine.unloadConnector(this);
                } catch(InterchangeExceptions e) {
                }
                break;
            default:
                // Unknown action codes are logged and have no other effect.
                logMsg(CxContext.msgs.generateMsg(14209, 9));
        }
    }

    /**
     * Method that consumes the sync delivery item.  If the collaboration subscribes to the
     * business object of the delivery item, the item is passed to it unmapped.  Otherwise the
     * business object is mapped with SUBSCRIPTION_DELIVERY before the collaboration call and
     * with ACCESS_RETURN_REQUEST afterwards.  If a map fails, the failure is logged and the
     * return status is set to -1.
     *
     * @param collabName        The collab name
     * @param d                 The DeliveryItem of the sync request
     * @param rtnStatusDescr    The rtnStatusDescr will be updated with the return status code
     */
    public void consumeSync(String collabName, DeliveryItem d, ReturnStatusDescriptor rtnStatusDescr) {

        // agentBO keeps the unmapped business object, so it can be restored if the collaboration
        // or the return map fails.
        BusinessObject agentBO = null;
        BusinessObject mappedBO = null;

        if (connEndConfig.isTraceEnabled())
            trace("BusObjManager consumeSync()");
        boolean needsToBeMapped = true;
        agentBO = d.getContent();
        agentBO.updateFlowExecContext(this.getName(), "Connector", "Subscription_Delivery");
        // get the subscription of the business object that was passed in
        Subscription sub = getSubscription(d.getContent().getName());
        try {
            // if the collaboration is found in the subscription list then we don't
            // have to perform a map.  Otherwise we have to go ahead and perform the map.
            if (sub != null && sub.subscriptionCount() > 0) {
                // hold an enumeration of the subscribers
                Enumeration subItemEnum = sub.getSubscriptionItemList();

                while (subItemEnum.hasMoreElements()) {
                    // if collab name is found in the subscription list then dont't map
                    SubscriptionItem subItem = (SubscriptionItem) subItemEnum.nextElement();
                    // If the collaboration subscribes to this business object directly, it
                    // receives it unmapped and no map runs in either direction.
                    if (collabName.equals(subItem.getSubscriber().getName())) {
                        needsToBeMapped = false;
                        break;  // No need to continue here
                    }

                }  //...end while loop through subscriptions

            } else {
                needsToBeMapped = true;
            }


            // if the business object is not subscribed by the collaboration then map it with
            // SUBSCRIPTION_DELIVERY DTP
            if (needsToBeMapped) {
                try {
                    // perform the map
                    if (connEndConfig.isTraceEnabled())
                        trace("BusObjManager consumeSync() : Mapping before SUBSCRIPTION_DELIVERY");
                    mappedBO = mapBO(d, agentBO, (String) null, "SUBSCRIPTION_DELIVERY");
                    // push the mapped BO to collaboration
                    d.setContent(mappedBO);
                } catch(Throwable te) {
                    CxContext.finishTimeStamping(getName(), "MappingServiceTimeonsubscriptiondelivery", true, 1);
                    // if a destination name couldn't be found then set it to unknown
                    String destBoName = DtpMapService.getDestBOName(d.getContent().getName(), defaultCtx);
                    if (destBoName == null)
                        destBoName = "Unknown Object";
                    // log the exception to the log file
                    logMsg(CxContext.msgs.generateMsg(14021, 6, d.getContent().getName(), destBoName));
                    // set the return status and string and then return
                    rtnStatusDescr.setStatus(-1);
                    rtnStatusDescr.setErrorString(te.toString());
                    return;
                }
            }

            // push to collaboration
            if (connEndConfig.isTraceEnabled())
                trace("BusObjManager consumeSync(): calling SendConsumeCollab");
            sendConsumeToCollab(collabName, d, rtnStatusDescr);

            if (connEndConfig.isTraceEnabled())
                trace("Collaboration Returning BO : " + d.getContent().dump());

            // if the collaboration failed, restore the original BO and return
            if (rtnStatusDescr.getStatus() <= -1) {
                // set the original BO back
                d.setContent(agentBO);
                mappedBO = null;
                // then return
                return;
            }

            if (needsToBeMapped) {
                try {
                    if (connEndConfig.isTraceEnabled())
                        trace("BusObjManager consumeSync() mapping ACCESS_RETURN_REQUEST");
                    // perform the map
                    BusinessObject resultantBO = d.getContent();

                    // The return map runs on whatever object the collaboration left in the
                    // delivery item.
                    resultantBO = mapBO(d, resultantBO, (String) null, "ACCESS_RETURN_REQUEST");

                    // push the mapped BO
                    d.setContent(resultantBO);
                    agentBO = null;
                } catch(Throwable te) {
                    // if a destination name couldn't be found then set it to unknown
                    String destBoName = DtpMapService.getDestBOName(d.getContent().getName(), defaultCtx);
                    if (destBoName == null)
                        destBoName = "Unknown Object";
                    // log the exception to the log file
                    logMsg(CxContext.msgs.generateMsg(14021, 6, d.getContent().getName(), destBoName));
                    // set the result to the original BO
                    d.setContent(agentBO);
                    mappedBO = null;
                    // then set the return status and error string and then return
                    rtnStatusDescr.setStatus(-1);
                    rtnStatusDescr.setErrorString(te.toString());
                    return;
                }
            }
            // Set a flag indicating that the consumeSync request succeeded
            rtnStatusDescr.setStatus(0);
            rtnStatusDescr.setErrorString("Consume Sync Succeeded");
        } finally {
            // Runs on every return path, including the early failure returns.
            CxContext.unsetFlowContext();
        }
    }

}
// end BusObjManager
