package Connector;

import Collaboration.CollaborationManager;
import Collaboration.LLBP.LLBPContextManager;
import PrineVel.BenchMark.BenchParticipant;
import PrineVel.BusObjConsumer;
import PrineVel.BusObjPublisher;
import PrineVel.BusinessObject;
import PrineVel.CxConfig;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxExecutionContext;
import PrineVel.DeliveryItem;
import PrineVel.Dtp.DtpMapService;
import PrineVel.EngineGlobals;
import PrineVel.EventSequencing.EventSequencingDestination;
import PrineVel.EventSequencing.IQClient;
import PrineVel.EventSequencing.InstanceQueue;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.FlowExecContextException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.MapFailureException;
import PrineVel.Exceptions.MapNotFoundException;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.SubNoSuchSubscriberException;
import PrineVel.FlowExecContext;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.Messaging.MsgCookieContext;
import PrineVel.PerformanceServices.CwPerfObjectFactory;
import PrineVel.PersistentServices.PersistentBusObjState;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.Scheduling.SchedulerCallback;
import PrineVel.SubmissionClientInterface;
import PrineVel.Subscription;
import PrineVel.SubscriptionItem;
import PrineVel.SystemManagement.MonitorConstants;
import PrineVel.WIPServices.WIPException;
import PrineVel.WIPServices.WIPTran;
import PrineVel.WIPServices.WIPUtility;
import FlowControl.FCSStateListener;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Connector-side controller that receives business objects for one connector. It posts
 * subscription deliveries to collaboration wait queues, mapping them to generic objects where
 * needed, and hands responses back to the requests that caused them.
 */
public class BusObjManager
    implements BusObjConsumer, BusObjPublisher, AgentProxyConsumer,
    SubmissionClientInterface, IQClient, Controller, SchedulerCallback,
    MonitorConstants, EventSequencingDestination, BenchParticipant,
    FCSStateListener {

    private String connectorName;

    /**
     * The connector statistics object
     */
    protected ConnStatistics theStats;

    private ControllerEndConfig connEndConfig;
    private CxExecutionContext defaultCtx;

    /**
     *  Event sequencing variables.
     */
    private InstanceQueue instanceQueue;
    private ReceiveInboundManager rcvMgr;

    /**
     * Benchmarking flag and the number of business objects processed
     * while benchmarking.
     */
    protected boolean bench_botm;
    private double benchNumObjectsProcessed;
    private boolean benchMappingRequired;

    /**
     * Get the original item from the pending List
     */
    private DeliveryItem getOriginalItem(String cookie, DeliveryItem myItem) throws InterchangeExceptions {

        boolean traceEnabled = connEndConfig.isTraceEnabled();
        BusinessObject myBO = myItem.getContent();
        if (traceEnabled) {
            trace("Received response BusinessObject. BusObjName: " + myBO.getName() + " Cookie: " + cookie);
        }

        // Responses to asynchronous requests take the original delivery item
        // from the LLBPContext Manager.
        DeliveryItem origItem = null;
        // Marking the item as not synchronous and as an async response routes it to the calling
        // collaboration's WIP queue in deliverOriginalItemToSubscriber, instead of waking a
        // waiting thread.
        if (cookie.startsWith("ConsumeAsyncRequest")) {
            MsgCookieContext cookieContext = new MsgCookieContext(cookie);
            String uuid = cookieContext.getUUID();
            origItem = LLBPContextManager.getInstance().getLLBPContext(uuid);
            origItem.setSynchronous(false);
            origItem.setAsyncResponse();
        } else {
            // Otherwise the original item is taken from the pending list.
            origItem = getPendList(cookie);
            // The entry is removed only when found, so a later response with the same cookie will
            // not match it again.
            if (origItem != null)
                removePendList(cookie);
        }

        origItem.setExceptionMsg(myItem.getExceptionMsg());
        String origBOName = origItem.getContent().getName();
        BusinessObject origBO = origItem.getContent();
        int flowTraceLevel = origBO.getFlowContext().getTraceLevel();
        String currentBOName = myBO.getName();
        try {
            // The request's flow context is attached to both the thread context and the response
            // object so later tracing follows the original flow. A failure here is logged and
            // processing continues.
            FlowExecContext flowCtx = origItem.getFlowExecContext();
            flowCtx.addFlowExecStatusEntry(connectorName, "Connector", "DeliverBusObj");
            CxContext.setFlowContext(flowCtx);
            myBO.setFlowContext(flowCtx);
        } catch (FlowExecContextException e) {
            CxContext.log.logMsg(e.getExceptionObject());
        }
        // Trace level 2 writes a one-line summary; level 3 and above also dumps the response
        // object.
        if (flowTraceLevel == 2) {
            CxContext.trace.write(currentBOName, 4, this.getName(), "Connector Controller recieved " + currentBOName + " from Connector Agent" +
                " and Original BO is " + origBOName + "." + origBO.getVerb() + " (Key(s) " + origBO.getFlowContext().getKey() + ")");
        } else if (flowTraceLevel >= 3) {
            CxContext.trace.write(currentBOName, 4, this.getName(), "Connector Controller received " + currentBOName + " from Connector Agent" +
                " and Original BO is  " + origBOName + "." + origBO.getVerb() +
                " (Key(s) " + origBO.getFlowContext().getKey() + ")" +
                " and Business Object Dump ", myBO.dump());
        }
        return origItem;
    }

    private void deliverOriginalItemToSubscriber(DeliveryItem origItem) throws InterchangeExceptions {
        // A synchronous requester waits on this item's monitor, and notify wakes one waiting
        // thread. The caller must already have copied the response into the item.
        if (origItem.getSynchronous()) {
            synchronized (origItem) {
                origItem.notify();
            }
        } else {
            // It's asynchronous routing to collaboration
            if (origItem.isAsyncResponse()) {
                CollaborationManager cmgr = origItem.getCallingCollaboration().getCollaborationManager();
                cmgr.getWipQ().enqueue(origItem);
            }
        }
    }

    /**
     * correlateResponse is used to deliver the response to the requestor.
     */
    private void correlateResponse(DeliveryItem origItem, DeliveryItem responseItem) throws InterchangeExceptions {
        BusinessObject myBO = responseItem.getContent();
        String sourceName = "";
        BusinessObject origBO = origItem.getContent();
        String currentBOName = myBO.getName();
        int flowTraceLevel = origBO.getFlowContext().getTraceLevel();
        if (origItem.getSource() != null) {
            sourceName = origItem.getSource().getName();
        }
        if (flowTraceLevel == 2) {
            CxContext.trace.write(currentBOName, 4, this.getName(), "Connector Controller sending " + currentBOName + " to Collaboration "
                + sourceName + " and Original BO " + origBO.getName() + "." + origBO.getVerb() + " (Key(s) "
                + origBO.getFlowContext().getKey() + ")");
        } else if (flowTraceLevel >= 3) {
            CxContext.trace.write(currentBOName, 4, this.getName(), "Connector Controller sending " + currentBOName + " to Collaboration " + sourceName + " and Original BO " +
                origBO.getName() + "." + origBO.getVerb() + " (Key(s) " + origBO.getFlowContext().getKey() + ")" +
                " & Business Object Dump ", myBO.dump());
        }
        // A synchronous requester reads its result from its own item, so the status and response
        // content are copied into it. Asynchronous sources are acknowledged with the response item
        // instead.
        if (origItem.getSynchronous()) {
            origItem.setStatus(responseItem.getStatus());
            myBO.copy(origItem.getContent());
        } else {
            origItem.getSource().receiveAcknowledge(responseItem);
        }
    }

    /**
     * deliverToAppSpecificBOSubscribers delivers the DeliveryItem which contains the
     * application specific business object to the collaborations wait queues.
     *
     * @param myItem - DeliveryItem to enqueue.
     * @return - status of delivery.
     */
    private boolean deliverToAppSpecificBOSubscribers(WIPTran theWIPTran, BusinessObject bo, DeliveryItem myItem) throws InterchangeExceptions {

        boolean traceEnabled = connEndConfig.isTraceEnabled();

        // Exit quickly if benching and no mapping required.
        if ((bench_botm == true) && (benchMappingRequired == false)) {
            benchNumObjectsProcessed++;
            return true;
        }

        if (traceEnabled)
            trace("deliverToAppSpecificBOSubscribers");

        if (connEndConfig.isTraceEnabled(3)) {
            trace("Delivering business object tosubscribers " + bo.dump());
        }
        Subscription sub = getSubscription(bo.getName());

        SubscriptionItem subItem = new SubscriptionItem(null, bo);
        Enumeration subscribers = sub.getSubscriptionItemList(subItem);

        return postBOSubscribers(theWIPTran, subscribers, bo, myItem);
    }

    /**
     * deliverToGenericBOSubscribers maps the application specific business object
     * to its generic business object and delivers it to the collaborations wait queues.
     *
     * @param myItem - DeliveryItem to enqueue.
     * @return - status of delivery.
     */
    private boolean deliverToGenericBOSubscribers(WIPTran theWIPTran, BusinessObject bo, DeliveryItem myItem) throws InterchangeExceptions {

        boolean traceEnabled = connEndConfig.isTraceEnabled();
        boolean traceEnabledAtLevel3OrAbove = connEndConfig.isTraceEnabled(3);

        if (traceEnabled) {
            trace("deliverToGenericBOSubscribers");
        }

        // Determine the name of the native BO
        String[] nativeBO = DtpMapService.getDestBONames(bo.getName(), defaultCtx);
        // With no destination names there is no generic delivery; false means no generic
        // subscriber was posted.
        if (nativeBO == null) {
            if (traceEnabled) {
                trace("Unable to determine generic business object names associated with the application specific business object " + bo.getName());
            }
            return false;
        }

        // Determine if we have any Subscribers which we should post to.
        boolean genericSubscriberExists = false;
        // This checks only that some generic subscriber exists, so the mapping cost is paid only
        // when needed. The loop stops at the first match.
        for (int boCntr = 0; boCntr < nativeBO.length; boCntr++) {
            Subscription sub = getSubscription(nativeBO[boCntr]);
            if ((sub != null) && (sub.subscriptionCount() > 0)) {
                genericSubscriberExists = true;
                break;
            }
        }

        if (genericSubscriberExists == false) {
            if (traceEnabled) {
                trace("Unable to determine native Subscribers for bo: " + bo.getName());
            }
            return false;
        }

        // We have native BO Subscribers.  Map the business object.
        if (traceEnabledAtLevel3OrAbove) {
            trace("Before Mapping " + bo.dump());
        }

        BusinessObject mappedBO = null;
        try {
            mappedBO = mapBO(myItem, bo, null, "SUBSCRIPTION_DELIVERY");
        } catch (MapNotFoundException noMap_e) {
            // Both failure paths close the mapping timestamp. A missing map is reported as no
            // delivery, while any other failure is rethrown as MapFailureException.
            CxContext.finishTimeStamping(getName(), "MappingServiceTimeonsubscriptiondelivery", true, 1);
            logMsg(CxContext.msgs.generateMsg(80203, 5, bo.getName()));
            return false;
        } catch (InterchangeExceptions mapFail_e) {
            CxContext.finishTimeStamping(getName(), "MappingServiceTimeonsubscriptiondelivery", true, 1);
            throw new MapFailureException(mapFail_e.getExceptionObject()); // Map failed...rethrow the exception
        }

        // Exit quickly if benching.
        if (bench_botm) {
            benchNumObjectsProcessed++;
            return true;
        }

        // Move the DeliveryItem to hold the mapped business object.
        DeliveryItem mappedItem = new DeliveryItem(this, mappedBO, 4, myItem.getWIPKey());
        mappedItem.setExceptionMsg(myItem.getExceptionMsg());

        // We have a mapped business object.  Locate the Subscribers associated with it and deliver
        // the mapped business object to them.
        SubscriptionItem subItem = new SubscriptionItem(null, bo);
        subItem.setSubject(mappedBO);
        Subscription sub = getSubscription(mappedBO.getName());
        if ((sub == null) || (sub.subscriptionCount() <= 0)) {
            logMsg(CxContext.msgs.generateMsg(80204, 5, mappedBO.getName()));
            return false;
        }

        if (traceEnabledAtLevel3OrAbove) {
            trace("After mapping " + mappedBO.dump());
        }

        Enumeration subscribers = getSubscription(mappedBO.getName()).getSubscriptionItemList(subItem);
        return postBOSubscribers(theWIPTran, subscribers, mappedBO, mappedItem);
    }

    /**
     * postBOSubscribers enqueues the delivery item on the wait queue of each subscriber;
     * every subscriber after the first gets a clone of the item.
     *
     * @return false if there are no subscribers.
     */
    private boolean postBOSubscribers(WIPTran theWIPTran, Enumeration subscribers, BusinessObject bo, DeliveryItem myItem) throws WIPException {
        // An empty enumeration enqueues nothing and returns false.
        if (!subscribers.hasMoreElements()) {
            return false;
        } else {
            int i = 0;
            while (subscribers.hasMoreElements()) {
                SubscriptionItem curElement = (SubscriptionItem) subscribers.nextElement();
                if (connEndConfig.isTraceEnabled()) {
                    trace("Delivering Business Object: " + bo.getName() + " to " + curElement.getSubscriber().getName());
                }
                ++theStats.totalSubDevToCollabs;

                FlowExecContext myCtx = myItem.getFlowExecContext();
                myCtx.setOriginatorCollabName(curElement.getSubscriber().getName());
                if (myCtx.getperfTraceLevel() > 0) {
                    CwPerfObjectFactory.getInstance().
                        getHandleToMyObjectPool(myCtx.getObjectEventId()).
                            setBusinessProcessName(curElement.getSubscriber().getName());
                }
                // The first subscriber receives the original item and each later one receives a
                // clone. With three subscribers that is the original, then a clone, then a clone.
                theWIPTran.enqueue(curElement.getWIPQ(), ++i == 1 ? myItem : (DeliveryItem) myItem.clone());
            }
            return true;
        }
    }

    /**
     * This method delivers the business object associated with subscription delivery.
     * It is the callers responsibility to double check if this is a bonafide "SUBSCRIPTION DELIVERY" or
     * some other kind of message delivery.
     *
     * @param cookie - String identifies the type of message received.
     * @param bo - BusinessObject to be posted.
     * @param myItem - DeliveryItem holding the business object.
     */
    private void deliverSubscription(String cookie, BusinessObject bo, DeliveryItem myItem, BusObjMsgObject msgObj, boolean resubmit) throws InterchangeExceptions {

        if (connEndConfig.isTraceEnabled()) {
            trace("Received SubscriptionDelivery BusinessObject BusObjName: " + bo.getName());
        }
        theStats.totalSubDevFromConnector++;

        // Update the event's monitor, if appropriate.
        updateEventsMonitor(bo);

        // Exit quickly if benching and no mapping required.
        if ((bench_botm == true) && (benchMappingRequired == false)) {
            benchNumObjectsProcessed++;
            return;
        }

        boolean shutdownOnError = false;
        List rcvItems = null;
        PersistentSession ps = null;
        // The dequeue, every enqueue and any delete share one WIP transaction. They commit
        // together, or the finally block rolls them back.
        WIPTran theWIPTran = new WIPTran();
        try {
            // Try to get a hold of the persistent store.
            ps = EngineGlobals.getPersistentSession(0);

            theWIPTran.beginWIPTran(ps);

            // A resubmit dequeues by a temporary item that carries the same WIP key. A recovered
            // message whose WIP key already holds a message context is not dequeued again.
            if (resubmit) {
                DeliveryItem tempItem = new DeliveryItem(this, bo, 4, myItem.getWIPKey());
                theWIPTran.dequeue(tempItem);
            } else // Do not dequeue, if already dequeued. This is for recovered items
                if (msgObj.getWIPKey().getMsgContext() == null) {
                    theWIPTran.dequeue(msgObj);
                }

            // Both delivery paths always run, so one object can reach both application-specific
            // and generic subscribers.
            boolean hasSubscriberApp = deliverToAppSpecificBOSubscribers(theWIPTran, bo, myItem);

            boolean hasSubscriberGen = deliverToGenericBOSubscribers(theWIPTran, bo, myItem);

            boolean noSubscribers = !hasSubscriberApp && !hasSubscriberGen;

            rcvItems = rcvMgr.deliverReceiveInboundEvents(theWIPTran, ps, bo, myItem);

            // Commit only when at least one receive-inbound item or subscriber exists. Otherwise
            // SubNoSuchSubscriberException is thrown and the finally block rolls the transaction
            // back.
            if (((rcvItems == null || rcvItems.isEmpty()) == false) || (noSubscribers == false)) {

                // if no subscribers, then delete WIP message here because no enqueue will
                // take place.
                if (resubmit == false) {
                    // With only receive-inbound items nothing is enqueued for subscribers, so the
                    // WIP message is deleted inside the same transaction.
                    if (noSubscribers) {
                        theWIPTran.delete(msgObj);
                    }
                }

                // ***** TEST CODE *****
                // Simulates a connector failure when the controller trace level is at least 6661.
                if ((resubmit == false) && (cookie != null) && (cookie.equals("SubscriptionDelivery"))) {
                    // A controller trace level of 6661 or more forces a MapFailureException on
                    // first-time subscription deliveries. It is logged, rethrown and rolled back.
                    if (CxContext.trace.getMyTraceObject(connectorName, "ConnectorController").getLevel() >= 6661) {
                        throw new MapFailureException("Testing for connector failure 6661");
                    }
                }
                // ***** TEST CODE *****

                if (resubmit) {
                    // check whether resubmit is allowed
                    checkResubmitAllowed(myItem, theWIPTran.getWIPQueues());
                }

                // Deadlocks are retried up to retryCount times before the exception is rethrown.
                // With retryCount 3 there are at most four attempts, and with 0 the first deadlock
                // is rethrown. The sleep is a random whole number of seconds below retryInterval,
                // so retryInterval must be positive for Random.nextInt. For example, nextInt(5)
                // gives 0 to 4 seconds, logged as 0 to 4000 ms.
                int retryCount = CxConfig.getDeadlockRetryCount();
                int retryInterval = CxConfig.getDeadlockRetryInterval();
                int counter = 0;
                Random randomNumberGenerator = new Random(System.currentTimeMillis());
                while (true) {
                    try {
                        theWIPTran.executeWIPTran(ps);
                        theWIPTran.commitWIPTran(ps);
                    } catch (WIPException wipe) {
                        try {
                            // If the rollback itself fails, the original WIPException is rethrown
                            // rather than the rollback error.
                            ps.rollback(); // Undo any changes attempted since the last commit.
                        } catch (Throwable t) {
                            throw wipe;
                        }
                        int sleepTime;
                        PersistentSessionException wipPse = wipe.getPersistentSessionExceptionObject();
                        if ((wipPse != null) && (wipPse.isThisADeadlockException())) {
                            if ((counter == retryCount) || (retryCount == 0)) {
                                // Retry count exceeded, deliveryItem will get rolled back
                                CxContext.log.logMsg(CxContext.msgs.generateMsg(5532, 7, wipe.getMessage()));
                                throw wipe; // This is important otherwise deliveryItems will still be processed in failure case
                            } else {
                                // Retry count not yet exceeded
                                counter++;
                                sleepTime = randomNumberGenerator.nextInt(retryInterval);
                                CxContext.log.logMsg(CxContext.msgs.generateMsg(5533, 5, wipe.getMessage()));
                                CxContext.log.logMsg("Sleeping for : " + (sleepTime * 1000) + " ms");
                                //Now we can go back to sleep and wait for a possible recovery:
                                try {
                                    Thread.currentThread().sleep(sleepTime * 1000);
                                } catch (InterruptedException ie) {
                                }
                            }
                        }
                        if (counter <= retryCount) {
                            continue;
                        }
                    }
                    // Clearing the transaction after a successful commit stops the finally block
                    // from rolling it back.
                    theWIPTran = null;
                    break;
                }
            } else {
                // This is the case when no body is listening
                if (connEndConfig.isTraceEnabled()) {
                    trace("Delivering Business Object failed: unsubscribed event " + bo.getName());
                }
                throw new SubNoSuchSubscriberException(CxContext.msgs.generateMsg(14014, 6, bo.getName()));
            }

        } catch (WIPException e) {
            // A WIP failure is not rethrown. The engine shuts down immediately, but only after the
            // finally block has rolled back and released the session.
            shutdownOnError = true;
            logMsg(CxContext.msgs.generateMsg(14301, 7, e.getMessage()));
        } catch (MapFailureException e) {
            logMsg(CxContext.msgs.generateMsg(15013, 7, e.getMessage()));
            throw e;
        } finally {
            // Any path that did not commit ends up here with a live transaction and rolls it back.
            if (theWIPTran != null) {
                try {
                    theWIPTran.rollbackWIPTran(ps);
                } catch (PersistentSessionException pe) {
                    logMsg(pe.toString());
                }
            }
            if (ps != null) {
                // The persistent session is released on every path.
                ps.release();
                ps = null;
            }

            if (shutdownOnError)
                EngineGlobals.getEngine().IshutdownImmediate();
        }

        // Deliver any receive inbound events that may need to be delivered to the collaboration.
        // Exceptions that occur during this process are logged.
        if (rcvItems != null) {
            Iterator it = rcvItems.iterator();
            DeliveryItem item;
            while (it.hasNext()) {
                item = (DeliveryItem) it.next();
                try {
                    deliverResponseBusinessObject("ConsumeAsyncRequest" + item.getUUID(), item);
                } catch (InterchangeExceptions e) {
                    logMsg(CxContext.msgs.generateMsg(14328, 6, this.getName(), item.getUUID(), e.toString()));
                }
            }
        }

        bo = null;
        myItem = null;
        msgObj = null;
    }

    /**
     * Over-ridden from the BusObjConsumer Interface
     *
     */
    public int deliverBusObj(BusObjMsgObject msgObj) {
        int status = 0;

        if (connEndConfig.isTraceEnabled()) {
            trace("deliverBusObj");
        }

        String cookie = msgObj.getMagicId();
        boolean isRecoveredObj = msgObj.isRecoveredObj();

        boolean doLLBPsubDelivery = false;
        boolean doNonLLBPsubDelivery = false;

        // Cookie classification: the async prefix means an LLBP response, "SubscriptionDelivery"
        // or a null cookie on an empty element means normal delivery, and anything else goes
        // straight to actualDeliverBusObj.
        if (cookie != null) {
            if (cookie.startsWith("ConsumeAsyncRequest"))
                doLLBPsubDelivery = true; // delivery of an LLBP response
            else if (cookie.equals("SubscriptionDelivery"))
                doNonLLBPsubDelivery = true; // this is a normal subscription delivery message
            else
                doNonLLBPsubDelivery = false;
        } else // a message without cookie is a subscription delivery only if it is an empty element.
                if (msgObj.isEmptyElement())
            doNonLLBPsubDelivery = true;
        // Handle an LLBP connector response object ...
        if (doLLBPsubDelivery) {
            PersistentBusObjState pbs = new PersistentBusObjState();
            MsgCookieContext cookieContext = new MsgCookieContext(cookie);
            // This UUID is used only in the error message; the arrival is recorded from the parsed
            // cookie context.
            String uuid = cookie.substring("ConsumeAsyncRequest".length());
            try {
                // Only non-recovered responses record their arrival. A false result or an
                // exception marks the response as failed.
                if (!isRecoveredObj) {
                    if (pbs.setWorkflowResponseArrival(cookieContext.getUUID(), cookieContext.getCollabName(), cookieContext.getScenarioName(), cookieContext.getScenarioState())) {
                        // Response arrival recorded; pass the response on to the collaboration.
                    } else
                        status = -1;
                }
            } catch (InterchangeExceptions e) {
                logMsg(e.getExceptionObject());
                status = -1;
            }
            // A failed response is logged and written to the failed-event tables, then -1 is
            // returned without any delivery.
            if (status == -1) {
                CxExceptionObject errMsg = CxContext.msgs.generateMsg(38004, 6, uuid);
                logMsg(errMsg);
                // Record the failed event.
                try {
                    WIPUtility.writeFailedEventToTables(msgObj.getWIPKey(), errMsg.getMsg(), connectorName);
                } catch (WIPException ex) {
                    logMsg(ex.getExceptionObject());
                }
                return status;
            }
        }

        // Handle all Normal, API Invoked, and recovery-invoked deliveries.
        // If listener time has been turned on, then sleep for the specified time.
        if (doNonLLBPsubDelivery) {
            // For transport type 1 the listener time throttles busy event flow. It is a sleep in
            // milliseconds, and the value is logged after truncation to int.
            if (getDeliveryTransportType() == 1) {
                long sleeptime = EngineGlobals.getListenerTime();
                if (sleeptime > 0) {
                    CxContext.log.logMsg(CxContext.msgs.generateMsg(190, 5, "IIOP Listener", (new Integer((int) sleeptime)).toString()));
                    try {
                        Thread.currentThread().sleep(sleeptime); // Control busy events by sleeping for a while.
                    } catch (InterruptedException e) {
                        Thread.currentThread().setPriority(Thread.NORM_PRIORITY);
                    }
                }
            }

            // Sequence event delivery on a per instance basis given sequencing is desired
            // and the business object at hand is subscribed to.

            if (!enqueueOnIQAsync(msgObj)) {
                doWorkForDeliveryOfEvents(msgObj);
            }
        }

        else // LLBP CASE - LLBP responses with matching prior requests context on arrival.
            if (doLLBPsubDelivery) {
                if (!enqueueOnIQAsync(msgObj)) {
                    doWorkForDeliveryOfEvents(msgObj);
                }
            }

            // Any other message is delivered directly.
            else {
                status = actualDeliverBusObj(msgObj);
            }

        msgObj = null;
        return status;
    }

    /**
     * Returns true when event sequencing requires this message to wait for an earlier instance.
     * The destination is set first so the instance queue can deliver the message back here.
     */
    private boolean enqueueOnIQAsync(BusObjMsgObject msgObj) {

        boolean traceEnabled = connEndConfig.isTraceEnabled();
        boolean blocking_needed = false;
        msgObj.setEventSequencingDestination(this);

        //Do some tracing
        try {
            if (traceEnabled) {
                // Empty elements are not converted to a business object just for tracing.
                if (!msgObj.isEmptyElement()) {
                    trace("Connector:" + connectorName + ". enqueueOnIQAsync: Sequencing business object" + msgObj.convertMsgObjtoBO().getName());

                }
            }
        } catch (BusObjSpecNameNotFoundException e) {
            logMsg((CxContext.msgs.generateMsg(63, 6, e.getMessage())).getFormattedMsg(), 6);
        } catch (CxObjectInvalidAttrException e) {
            logMsg(e.getMessage());
        }

        // With sequencing disabled, or when sequenceRequest throws, the result is false and the
        // event is delivered without waiting.
        if (connEndConfig.EVENT_SEQUENCING_ENABLED) {
            try {
                blocking_needed = instanceQueue.sequenceRequest(msgObj, false);
            } catch (InterchangeExceptions e) {
            }
        } else {
            blocking_needed = false;
        }

        if (traceEnabled) {
            if (blocking_needed) {
                trace("Connector:" + connectorName + ". enqueueOnIQAsync: event delivery must block on an identical prior instance of the business object being processed.");
            } else {
                trace("Connector:" + connectorName + ". enqueueOnIQAsync: event delivery can proceed without blocking since there are no prior instances of the business object being processed.");
            }
        }

        return blocking_needed;

    }
}
