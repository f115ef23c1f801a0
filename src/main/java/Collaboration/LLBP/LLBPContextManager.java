/*
 * Persists, restores and removes the compressed workflow context of long-lived service calls, and
 * recovers such calls after a restart. postWorkflowMessage serializes an event and its service
 * call context through a GZIP-compressed writer into memory. sendWorkflow then stores that context
 * with the event's state in one persistent transaction and dispatches the event, either directly
 * to the call's consumer or through the WorkflowManager. getLLBPContext decompresses a stored
 * context back into an event item, which activateWorkflowException, recoveryConsume and
 * recoveryEvent use to resume work, while deleteLLBPContext removes the stored records. A shared,
 * synchronized map of WIP keys, held by the singleton, keeps one key instance per key together
 * with its persistent reference count.
 */
package Collaboration.LLBP;

import Collaboration.BaseCollaboration;
import Collaboration.CollaborationException;
import Collaboration.CollaborationManager;
import Collaboration.ServiceCall.ServiceCallHandler;

import Connector.BusObjManager;

import PrineVel.BusObjConsumer;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.DeliveryItem;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Messaging.MsgCookieContext;
import PrineVel.Messaging.RecoveringBusObjMsgObject;
import PrineVel.PersistentServices.PersistentBusObjState;
import PrineVel.PersistentServices.PersistentReceiveInbound;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.PersistentServices.PersistentWorkflowContext;
import PrineVel.RecoveringDeliveryItem;
import PrineVel.WIPServices.WIPKey;
import PrineVel.WIPServices.WIPQueue;
import PrineVel.WIPServices.WIPTran;
import PrineVel.workflow.WorkflowManager;
import PrineVel.workflow.WorkflowMessage;
import PrineVel.xbom.model.BusObjSchema;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class LLBPContextManager implements LLBPConstants {

    static final private String copyright =
        "(C) Copyright Example Corp 1997, 2003.";

    // singleton
    static private final LLBPContextManager m_instance =
        new LLBPContextManager();

    /**
     * Initial capacity of the in-memory buffer for the compressed context; ByteArrayOutputStream
     * grows past it when a context is larger, so it caps nothing.
     */
    static final private int DEF_CONTEXT_BUFLEN = 16 * 1024;
    /**
     * Maps each WIPKey to itself so a lookup returns the cached instance carrying its state
     * reference count; it is a plain HashMap, so every access here locks on the map itself.
     */
    private final Map m_wipKeys = new HashMap();

    /**
     * The private constructor leaves m_instance, created eagerly when the class loads, as the only
     * instance getInstance returns, so m_wipKeys is shared by all threads.
     */
    private LLBPContextManager() {
    }

    static public LLBPContextManager getInstance() {
        return m_instance;
    }

    /**
     * newEvent chooses between inserting a new stored context and updating one written earlier;
     * synchronous chooses direct consumption over a WorkflowManager message. Failures such as an
     * IOException from compression are wrapped as a new InterchangeExceptions built from their
     * toString text.
     */
    public void postWorkflowMessage(
        DeliveryItem event,
        LLBPServiceCallContext svcCtx,
        boolean newEvent,
        boolean synchronous)
        throws InterchangeExceptions {

        event.getUUID();

        try {
            ByteArrayOutputStream output =
                new ByteArrayOutputStream(DEF_CONTEXT_BUFLEN);
            GZIPOutputStream zip = new GZIPOutputStream(output);
            LLBPDependency dep =
                writeLLBPContext(event, svcCtx, new OutputStreamWriter(zip));
            // The compressed bytes are copied out only after writeLLBPContext returns, that is
            // after its finally block has closed the context writer.
            ByteArrayInputStream input =
                new ByteArrayInputStream(output.toByteArray());

            sendWorkflow(event, svcCtx, dep, input, newEvent, synchronous);
        } catch (Exception e) {
            throw new InterchangeExceptions(e.toString());
        }

    }

    /**
     * Builds a context writer for the item against the current bus object schema, writes the
     * multipart context to w and returns the dependency the writer collected; the writer is closed
     * in the finally block whether writing succeeds or fails.
     */
    private LLBPDependency writeLLBPContext(
        DeliveryItem item,
        LLBPServiceCallContext svcCtx,
        Writer w)
        throws InterchangeExceptions, IOException {
        LLBPContextWriter sw = null;

        try {
            // generate the Workflow Context
            BusObjSchema bs = CxContext.getBusObjSchema();
            sw = LLBPContextWriter.createInstance(item, svcCtx, bs, w);
            if (sw != null) {
                sw.writeMultipart();
            }
            return sw.getDependency();
        } finally {
            if (sw != null) {
                sw.close();
                sw = null;
            }
        }
    }

    /**
     * Stores the event's state and compressed context, dispatches the event and commits, all on
     * one exclusive WIPS session. workflowCtx is consumed by the persistent write or update below,
     * so it must be a fresh stream positioned at its start.
     */
    private void sendWorkflow(
        DeliveryItem event,
        LLBPServiceCallContext svcCtx,
        LLBPDependency dep,
        InputStream workflowCtx,
        boolean newEvent,
        boolean synchronous)
        throws InterchangeExceptions {
        PersistentSession ps = null;
        WIPTran wipTran = null;
        try {
            // A new event's WIP key is cached before any persistent work starts, so it stays in
            // m_wipKeys even if the transaction below rolls back.
            if (newEvent) {
                addWipKey(event.getWIPKey());
            }

            String uuid = event.getUUID();

            // create the BusObjState for the event for which we're generating the dependency
            PersistentBusObjState pbs = new PersistentBusObjState();

            // get assigned exclusive connection
            ps = EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_WIPS);

            // For a resent event that already has a saved workflow response, the response's WIP
            // object is deleted inside a WIP transaction, so the deletion commits or rolls back
            // together with the context update; otherwise a plain unit of work is opened on the
            // session.
            if (!newEvent
                && pbs.retrieveWorkflowResponse(ps, uuid) == true) {
                // we are recovering a workflow message ...
                // begin a WIP transaction
                wipTran = new WIPTran();
                wipTran.beginWIPTran(ps);

                // delete workflow wip object
                wipTran.deleteWIPObject(
                    ps,
                    pbs.getConnectorName(),
                    pbs.getQueueIndex());
            } else {
                ps.beginWork();
            }
            WIPKey wipKey = event.getWIPKey();
            String connectorName = wipKey.getConnectorName();
            int wipIndex = wipKey.getIndex();

            String stateOwnerName = event.getStateOwnerName();

            // Synchronous calls record an expiration on the state row, using the scenario and
            // collaboration from the event's cookie. Asynchronous calls set the row's status to
            // 15, the value deliverRecoveredItem later routes to recoveryConsume.
            if (synchronous) {
                MsgCookieContext cookie = event.getCookieContext();
                pbs.setWorkflowExpirationDateTime(
                    ps,
                    event.getUUID(),
                    connectorName,
                    wipIndex,
                    cookie.getScenarioName(),
                    cookie.getScenarioState(),
                    cookie.getCollabName(),
                    stateOwnerName,
                    null,
                    event.isAsyncOutbound());
            } else {
                pbs.updateStatusByKeys(
                    ps,
                    15,
                    connectorName,
                    wipIndex,
                    uuid,
                    stateOwnerName);
            }

            int timeout = svcCtx.getTimeout();
            PersistentWorkflowContext pwc =
                new PersistentWorkflowContext(uuid);
            // A new event inserts its context under the connector name and WIP index, while a
            // resent one replaces the stream stored for the same uuid; both store the service call
            // timeout.
            if (newEvent) {
                pwc.write(ps, connectorName, wipIndex, workflowCtx, timeout);
            } else {
                pwc.update(ps, workflowCtx, timeout);
            }

            // send the workflow message
            if (synchronous) {
                // Synchronous dispatch hands the original event straight to the service call's
                // consumer while the transaction is still open.
                BusObjConsumer consumer = svcCtx.getConsumer();
                consumer.Consume(event);
            } else {
                // we're here to send a workflow in an asynchronous
                // service call

                // do clone the DeliveryItem
                DeliveryItem dItem = (DeliveryItem)event.clone();
                // The asynchronous path wraps a clone of the event, not the event itself, together
                // with an LLBPBusObjConsumer for the service call, and lets the WorkflowManager
                // process it.
                WorkflowMessage wfMsg =
                    new WorkflowMessage(
                        new LLBPBusObjConsumer(svcCtx),
                        dItem,
                        svcCtx.getTimeout(),
                        event.getUUID());
                // do consume the WorkflowMessage
                WorkflowManager.getInstance().process(wfMsg);
            }

            // Commit transaction
            if (wipTran != null) {
                // Commits through whichever kind of transaction was opened above.
                wipTran.commitWIPTran(ps);
            } else {
                ps.commit();
            }
        } catch (InterchangeExceptions e) {
            // Both catches roll back first. An InterchangeExceptions is converted into a service
            // call exception for the event, and anything else is wrapped as text. The session is
            // released in finally on every path.
            handleException(ps, wipTran);
            throw ServiceCallHandler.getServiceCallException(e, event);
        } catch (Exception e) {
            handleException(ps, wipTran);
            throw new InterchangeExceptions(e.toString());
        } finally {
            if (ps != null) {
                ps.release();
                ps = null;
            }
        }
    }

    /**
     * Keeps the first instance registered for a key, so a cached key and its reference count are
     * never replaced by the event's own key object.
     */
    private void addWipKey(WIPKey wipKey) {
        synchronized (m_wipKeys) {
            if (!m_wipKeys.containsKey(wipKey)) {
                m_wipKeys.put(wipKey, wipKey);
            }
        }
    }

    /**
     * Drops the cached key only when its state reference count is zero; a key that is still
     * referenced stays cached.
     */
    private void deleteWipKey(WIPKey wipKey) {
        if (wipKey.getStateRefCount() == 0) {
            synchronized (m_wipKeys) {
                m_wipKeys.remove(wipKey);
            }
        }
    }

    /**
     * Returns the cached instance for key. On a miss it loads the WIP reference count for the
     * connector name and index into the given key and caches that key, so later calls with an
     * equal key get this instance. The lookup and the insert run under one lock, so two threads
     * can't cache different instances for the same key.
     */
    public WIPKey getLLBPWipKey(WIPKey key) throws InterchangeExceptions {
        synchronized (m_wipKeys) {
            WIPKey wipKey = (WIPKey)m_wipKeys.get(key);
            if (wipKey != null) {
                return wipKey;
            }

            PersistentBusObjState pbs = new PersistentBusObjState();
            int refCount =
                pbs.getWipRefCount(key.getConnectorName(), key.getIndex());
            key.setStateRefCount(refCount);
            m_wipKeys.put(key, key);
            return key;
        }
    }

    /**
     * Loads the stored context for uuid; an IOException raised while reading or decompressing it,
     * such as a bad GZIP header, becomes InterchangeExceptions.
     */
    public SWAEventItem getLLBPContext(String uuid)
        throws InterchangeExceptions {
        try {
            PersistentWorkflowContext pwc =
                new PersistentWorkflowContext(uuid);
            return retrieveLLBPContext(pwc);
        } catch (IOException e) {
            throw new InterchangeExceptions(e.toString());
        }
    }

    /**
     * Reads the stored compressed stream for the context's uuid, decompresses it and parses the
     * multipart content against the current schema into the event item. The session is released
     * only in finally, after the reader has consumed the stream, and the reader is closed there as
     * well.
     */
    private SWAEventItem retrieveLLBPContext(PersistentWorkflowContext pwc)
        throws InterchangeExceptions, IOException {
        PersistentSession ps = null;
        LLBPContextReader sr = null;
        try {
            ps = EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_WIPS);
            GZIPInputStream zip = new GZIPInputStream(pwc.retrieve(ps));
            InputStreamReader reader = new InputStreamReader(zip);

            // read the Workflow Context
            BusObjSchema bs = CxContext.getBusObjSchema();
            sr = LLBPContextReader.createInstance(bs, reader);
            sr.readMultipart();
            return sr.getCollabWorkflow();
        } finally {
            if (ps != null) {
                ps.release();
                ps = null;
            }
            if (sr != null) {
                sr.close();
                sr = null;
            }
        }
    }

    /**
     * Removes the inbound-receive record and the stored workflow context for the event's uuid in
     * one transaction; when a saved workflow response exists, its WIP object is deleted in the
     * same WIP transaction.
     */
    public void deleteLLBPContext(DeliveryItem event)
        throws InterchangeExceptions {
        PersistentSession ps = null;
        WIPTran wipTran = null;
        try {
            ps = EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_WIPS);

            PersistentBusObjState pbs = new PersistentBusObjState();
            String uuid = event.getUUID();
            if (pbs.retrieveWorkflowResponse(ps, uuid) != true) {
                ps.beginWork();
            } else {
                // we are here since we are processing a workflow
                // response without having a context for it
                wipTran = new WIPTran();
                wipTran.beginWIPTran(ps);

                // delete workflow wip object
                wipTran.deleteWIPObject(
                    ps,
                    pbs.getConnectorName(),
                    pbs.getQueueIndex());
            }

            // delete inbound event context (if pertinant)
            PersistentReceiveInbound prcv =
                new PersistentReceiveInbound(uuid);
            prcv.delete(ps);
            PersistentWorkflowContext pwc =
                new PersistentWorkflowContext(uuid);
            pwc.delete(ps);

            // Commit Transaction
            if (wipTran != null) {
                wipTran.commitWIPTran(ps);
            } else {
                ps.commit();
            }

            // The cached key is dropped only after the commit succeeds, and only if its reference
            // count is zero.
            deleteWipKey(event.getWIPKey());

        } catch (InterchangeExceptions e) {
            // Unlike in sendWorkflow, an InterchangeExceptions is rethrown unchanged after
            // rollback.
            handleException(ps, wipTran);
            throw e;
        } catch (Exception e) {
            handleException(ps, wipTran);
            throw new InterchangeExceptions(e.toString());
        } finally {
            if (ps != null) {
                ps.release();
                ps = null;
            }
        }
    }

    /**
     * Rolls back only when a session was obtained, using the WIP transaction when one was started
     * and the session's own rollback otherwise; with a null session it does nothing.
     */
    private void handleException(PersistentSession ps, WIPTran wipTran)
        throws InterchangeExceptions {
        if (ps != null) {
            // we do have a transaction in process
            if (wipTran != null) {
                // rollback transaction
                wipTran.rollbackWIPTran();
            } else {
                ps.rollback();
            }
        }
    }

    /**
     * Resumes a stored call with an error. The stored context supplies the calling collaboration,
     * and its manager's name goes into the message built from msgID. The item is then marked as an
     * asynchronous response carrying a CollaborationException.
     */
    public void activateWorkflowException(
        String uuid,
        String exType,
        int msgID)
        throws InterchangeExceptions {

        DeliveryItem dItem = getLLBPContext(uuid);
        BaseCollaboration callingCollab = dItem.getCallingCollaboration();
        CollaborationManager cmgr = callingCollab.getCollaborationManager();
        String collabName = cmgr.getName();

        CxExceptionObject ex =
            CxContext.msgs.generateMsg(msgID, 6, collabName, uuid);

        // attach the exception, acknowledge and enqueue to the wipQ.
        dItem.setExceptionObject(new CollaborationException(exType, ex, true));
        dItem.setAsyncResponse();
        // The status is set to -1 for the acknowledgement sent to the source and switched to 1
        // before the item goes onto the collaboration manager's WIP queue.
        dItem.setStatus(-1);
        dItem.getSource().receiveAcknowledge(dItem);
        dItem.setStatus(1);
        cmgr.getWipQ().enqueue(dItem);
    }

    /**
     * Rebuilds an asynchronous workflow message from the stored context. The cookie context is
     * refreshed, and the delivery mode is restored from the stored service call context, along
     * with the matching attributes for receive-inbound items. The message is then resubmitted as
     * in the asynchronous branch of sendWorkflow.
     */
    private void recoveryConsume(String uuid) throws InterchangeExceptions {

        SWAEventItem dItem = getLLBPContext(uuid);
        LLBPServiceCallContext svcCtx = dItem.getServiceCallContext();
        dItem.updateCookieContext();
        dItem.setDeliveryMode(svcCtx.getDeliveryMode());
        if (dItem.isReceiveInbound()) {
            dItem.setRecieveInboundMatchingAttributes(
                svcCtx.getMatchingAttributes());
        }

        WorkflowMessage wfMsg =
            new WorkflowMessage(
                new LLBPBusObjConsumer(svcCtx),
                dItem,
                svcCtx.getTimeout(),
                uuid);

        // do consume the WorkflowMessage
        WorkflowManager.getInstance().process(wfMsg);
    }

    /**
     * Dispatches on the event state stored for a recovered item; any state not listed in the
     * switch is ignored.
     */
    public void deliverRecoveredItem(
        RecoveringDeliveryItem di,
        boolean isInServerBootup,
        WIPQueue wipQ)
        throws InterchangeExceptions {
        String uuid = di.getUUID();
        int eventStatus = di.getEventState();
        switch (eventStatus) {
            // States 13 and 14 resume the call with a timeout or a cancellation exception,
            // carrying message 38003 or 38009 respectively.
            case 13 :
                activateWorkflowException(
                    uuid,
                    "TimeoutException",
                    38003);
                break;
            case 14 :
                activateWorkflowException(
                    uuid,
                    "CancellationException",
                    38009);
                break;
            case 15 :
                recoveryConsume(uuid);
                break;
            case 1 :
                // check if there is a response for the LLBP uuid
                // if so, enqueue the event for it to be processed
                if (getResponseRecord(di) != null && !isInServerBootup) {
                    wipQ.enqueue(di);
                }
                break;
            default :
                break;
        }
    }

    /**
     * Checks for a saved workflow response for the item; without one it logs a message and returns
     * false. During bootup it returns true without redelivering. Otherwise it rebuilds the WIP key
     * from the response record's connector, queue index and event sequence key, and delivers a
     * recovering message to that connector's BusObjManager.
     */
    private boolean recoveryResponse(RecoveringDeliveryItem di,
        boolean isInServerBootup)
        throws InterchangeExceptions {

        String uuid = di.getUUID();
        PersistentBusObjState pbs = new PersistentBusObjState();
        PersistentSession ps = null;
        try {
            ps = EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_WIPS);

            if (pbs.retrieveWorkflowResponse(ps, uuid) != true) {
                // should not get here
                CxExceptionObject er =
                    CxContext.msgs.generateMsg(
                        38005,
                        5,
                        uuid);
                CxContext.log.logMsg(er);
                return false;
            }
        } finally {
            if (ps != null) {
                ps.release();
                ps = null;
            }
        }

        if (isInServerBootup) {
            // the rest of the logic is to re-consume the event
            // if we're here, the response has been saved
            // and we don't want to re-consume the original event
            return true;
        }

        // send the response, and re-process the event
        String connectorName = pbs.getConnectorName();
        WIPKey wipKey =
            new WIPKey(connectorName, pbs.getQueueIndex(), null);
        wipKey.setEventSeqKey(pbs.getEventSeqKey());
        wipKey.setBomo(true);

        BusObjManager bom =
            EngineGlobals.getEngine().getConnector(connectorName);

        bom.deliverBusObj(new RecoveringBusObjMsgObject(wipKey));

        return true;
    }

    /**
     * Returns the state object filled from the saved workflow response for the item's uuid, or
     * null after logging message 38005 when there is none; the session is released before
     * returning in either case.
     */
    private PersistentBusObjState getResponseRecord(RecoveringDeliveryItem di)
        throws InterchangeExceptions {

        String uuid = di.getUUID();
        PersistentBusObjState pbs = new PersistentBusObjState();
        PersistentSession ps = null;
        try {
            ps = EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_WIPS);

            if (pbs.retrieveWorkflowResponse(ps, uuid) != true) {
                // should not get here
                CxExceptionObject er =
                    CxContext.msgs.generateMsg(
                        38005,
                        5,
                        uuid);
                CxContext.log.logMsg(er);
                return null;
            }
        } finally {
            if (ps != null) {
                ps.release();
                ps = null;
            }
        }
        return pbs;
    }

    /**
     * Rebuilds the item from its stored context, sets its status to 1 and flags it as an LLBP
     * recovery, then enqueues the stored continuation context on the calling collaboration before
     * returning the item.
     */
    private DeliveryItem recoveryEvent(RecoveringDeliveryItem item)
        throws InterchangeExceptions {
        String uuid = item.getUUID();
        SWAEventItem dItem = getLLBPContext(uuid);
        LLBPServiceCallContext svcCtx = dItem.getServiceCallContext();
        BaseCollaboration callingCollab = dItem.getCallingCollaboration();
        callingCollab.getCollaborationManager();
        dItem.setStatus(1);
        dItem.setLLBPRecovery(true);
        callingCollab._enqueueCC(svcCtx.getContinuationContext());
        return dItem;
    }

    /**
     * With no saved response, the item is rebuilt from its stored context. With one, the
     * connector's BusObjManager is asked for the original item, keyed by a WIP key built from the
     * response record. Failures are logged and yield null, so callers must handle a null result.
     * The no-response path also logs message 38005 through getResponseRecord.
     */
    public DeliveryItem recoverDeliveryItem(RecoveringDeliveryItem rdItem) {

        DeliveryItem recoveredItem = null;
        try {
            PersistentBusObjState pbs = getResponseRecord(rdItem);
            if (pbs == null) {
                recoveredItem = recoveryEvent(rdItem);
            } else {
                String connectorName = pbs.getConnectorName();
                WIPKey wipKey =
                    new WIPKey(connectorName, pbs.getQueueIndex(), null);
                wipKey.setEventSeqKey(pbs.getEventSeqKey());
                wipKey.setBomo(true);

                BusObjManager bom =
                    EngineGlobals.getEngine().getConnector(connectorName);

                // call BOM.
                recoveredItem =
                    bom.getOriginalItemForLLBPResponse(
                        new RecoveringBusObjMsgObject(wipKey));
            }
        } catch (InterchangeExceptions ex) {
            CxContext.log.logMsg(ex);
            recoveredItem = null;
        }
        return recoveredItem;
    }
}
