package Server.SubmissionServices;

import Collaboration.LLBP.LLBPContextManager;

import Connector.BusObjManager;

import PrineVel.BusinessObject;
import PrineVel.Configurable;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.DeliveryItem;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.CxUpgradeFailureException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.MapFailureException;
import PrineVel.Exceptions.SubmissionServicesException;
import PrineVel.Messaging.DataCommSession;
import PrineVel.PersistentServices.PersistentBusObjState;
import PrineVel.PersistentServices.PersistentBusinessObject;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.SubmissionClientInterface;
import PrineVel.SubmissionManagerInterface;
import PrineVel.Tracing.Trace;
import PrineVel.Tracing.TraceObject;
import PrineVel.WIPServices.MsgContext;
import PrineVel.WIPServices.WIPKey;

import Server.Engine;

import java.text.CollationKey;

/**
 * Manages all requests for failed event/event submission
 */
public class SubmissionManager implements SubmissionManagerInterface, Configurable {
    private static final String copyright = "(C) Copyright Acme Ltd 1997, 2003.";
    /**
     * The name of the Submission Manager
     */
    private static String name = "EVENT SUBMISSION MANAGER";

    private Trace       trace;
    private TraceObject traceObject;

    /**
     * The code to resubmit original event as it is in failed event table
     */
    public static final int ESM_RESUBMIT_ORIGINAL_BUSOBJ = 1;

    /**
     * The code to resubmit original event as retrieve verb
     */
    public static final int ESM_RESUBMIT_NEW_BUSOBJ = 2;

    /**
     * The name of the trace for Event Submission Manager
     */
    private static final String SUBMISSION_TRACE_NAME = "EVENT_SUBMISSION";

    /* Log Message Numbers */
    private static final int ESM_MIN_LOG_MESSAGE_NUMBER = 24251;
    private static final int ESM_LAST_LOG_MESSAGE_NUMBER = 24264;
    private static final int ESM_MAX_LOG_MESSAGE_NUMBER = 25999;

    /**
     * The default constructor
     * 
     * @throws SubmissionServicesException
     */
    public SubmissionManager() throws SubmissionServicesException {
        try {
            Engine engine = EngineGlobals.getEngine();

            // Without the trace handle the manager cannot be built; the failure is logged as 24251
            // and rethrown.
            this.trace = (Trace) engine.getInterchangeObject("TraceHandle");
            this.traceObject = trace.getMyTraceObject(SUBMISSION_TRACE_NAME);
        } catch (InterchangeExceptions e) {
            CxExceptionObject err = CxContext.msgs.generateMsg(ESM_MIN_LOG_MESSAGE_NUMBER, 6, e.getMessage());
            CxContext.log.logMsg(err);
            throw new SubmissionServicesException(err);
        }
    }

    public CxVector queryFailedEvents(String whereClause, int eventStatus) throws SubmissionServicesException {

        CxVector wipStates = new CxVector();
        int maxrows = 0;
        wipStates = queryFailedEvents(whereClause, eventStatus, maxrows);
        return wipStates;
    }

    public CxVector queryFailedEvents(String whereClause, int eventStatus, int maxrows) throws SubmissionServicesException {
        try {
            PersistentBusObjState stateHelper = new PersistentBusObjState();
            CxVector wipStates = new CxVector();
            stateHelper.loadWithMessage(eventStatus, wipStates, whereClause, maxrows);
            return wipStates;
        } catch (InterchangeExceptions e) {
            CxExceptionObject err = CxContext.msgs.generateMsg(ESM_MIN_LOG_MESSAGE_NUMBER, 7, e.getMessage());
            CxContext.log.logMsg(err);
            throw new SubmissionServicesException(err);

        }
    }

    public int queryNumFailedEvents(String InWhereClause) throws SubmissionServicesException {
        return queryNumFailedEvents(InWhereClause, 0);
    }

    public int queryNumFailedEvents(String InWhereClause, int eventStatus) throws SubmissionServicesException {
        try {
            PersistentBusObjState stateHelper = new PersistentBusObjState();
            return stateHelper.countUnresolvedEvents(eventStatus, InWhereClause);
        } catch (InterchangeExceptions e) {
            CxExceptionObject err = CxContext.msgs.generateMsg(ESM_MIN_LOG_MESSAGE_NUMBER, 7, e.getMessage());
            CxContext.log.logMsg(err);
            throw new SubmissionServicesException(err);
        }
    }

    /**
     * Query and returns the number of events in status <b>eventStatus</b>
     * 
     * @param InWhereClause
     *            the where clause for SQL query
     * @param eventStatus
     *            the event status
     * @return int - number events in status <b>eventStatus</b>
     */
    public int queryNumEvents(String InWhereClause, int eventStatus) throws SubmissionServicesException {
        try {
            PersistentBusObjState stateHelper = new PersistentBusObjState();
            return stateHelper.countEventsInStatus(eventStatus, InWhereClause);
        } catch (InterchangeExceptions e) {
            CxExceptionObject err = CxContext.msgs.generateMsg(ESM_MIN_LOG_MESSAGE_NUMBER, 7, e.getMessage());
            CxContext.log.logMsg(err);
            throw new SubmissionServicesException(err);
        }
    }

    /**
     * Retrieves the Business Object for a given event identified by connectorName and queueIndex
     */
    public BusinessObject getBusObjOfEvent(String connectorName, int index, WIPKey key) throws SubmissionServicesException {
        if (isTraceEnabled(1)) {
            printTrace("getBusObjOfEvent(): Enter getBusObjOfEvent (, " + connectorName + ", " + Integer.toString(index) + ")");
        }
        try {
            DataCommSession sessionHdl = null;
            BusObjManager bom = null;

            bom = getBOM(connectorName, index);
            sessionHdl = getSessionHdl(connectorName, bom);

            WIPKey wipkey = key;
            // A caller-supplied key skips the coordinator lookup, but the connector and session
            // handle are still fetched, so the session wait in getSessionHdl can still apply.
            if (key == null) {
                wipkey = getWIPKey(connectorName, index, sessionHdl);
            }

            BusinessObject newObj = bom.getBusObj(wipkey);
            if (newObj == null) {
                // Uses 24251 + 8 = 24259 when the connector returns no business object for the
                // key.
                CxExceptionObject err = CxContext.msgs.generateMsg(ESM_MIN_LOG_MESSAGE_NUMBER + 8, 6, connectorName,
                        Integer.toString(index), "");
                CxContext.log.logMsg(err);
                throw new SubmissionServicesException(err);
            }
            return newObj;
        } catch (SubmissionServicesException e) {
            throw e;
        } catch (InterchangeExceptions e) {
            CxExceptionObject err = CxContext.msgs.generateMsg(ESM_MIN_LOG_MESSAGE_NUMBER, 6, e.getMessage());
            CxContext.log.logMsg(err);
            throw new SubmissionServicesException(err);
        }
    }

    /**
     * Drops the event through its owning client
     */
    public void dropEvent(String ownerName, String connectorName, int index) throws SubmissionServicesException {
        if (isTraceEnabled(1)) {
            printTrace("dropEvent(): Enter dropEvent (" + ownerName + ", " + connectorName + ", " + Integer.toString(index) + ")");
        }

        try {
            // Connect to the Connector
            BusObjManager bom = getBOM(connectorName, index);

            // get a data communication session handler
            DataCommSession sessionHdl = null;
            sessionHdl = getSessionHdl(connectorName, bom);

            WIPKey wipkey = getWIPKey(connectorName, index, sessionHdl);

            // Create a delivery item object for the event to drop
            DeliveryItem event = new DeliveryItem();
            event.setWIPKey(wipkey);
            // No content is set on this item; only the WIP key and status 1 go to the client.
            event.setWIPObjectStatus(1);

            Engine engine = EngineGlobals.getEngine();
            SubmissionClientInterface client = (SubmissionClientInterface) engine.getInterchangeObject(ownerName);
            // A missing client is reported as 24255, the same number getBOM uses for a missing
            // connector.
            if (client == null) {
                CxExceptionObject err = CxContext.msgs.generateMsg(ESM_MIN_LOG_MESSAGE_NUMBER + 4, 6, connectorName,
                        Integer.toString(index), ownerName);
                CxContext.log.logMsg(err);
                throw new SubmissionServicesException(err);
            }
            // Call client to drop the delivery item object
            if (isTraceEnabled(1)) {
                printTrace("dropEvent(): calling client to drop event (" + ownerName + ", " + connectorName + ", " + Integer.toString(index) + ")");
            }
            client.dropEvent(event);
        } catch (SubmissionServicesException e) {
            throw e;
        } catch (InterchangeExceptions e) {
            CxExceptionObject err = CxContext.msgs.generateMsg(ESM_MIN_LOG_MESSAGE_NUMBER, 6, e.getMessage());
            CxContext.log.logMsg(err);
            throw new SubmissionServicesException(err);
        }
    }

    /**
     * Cancels the waiting workflow of the event identified by ownerName, connectorName and index.
     */
    public PersistentBusObjState cancelWaitingEvent(String ownerName, String connectorName, int index) throws InterchangeExceptions {
        if (isTraceEnabled(1)) {
            printTrace("IcancelWaitingEvent(): Enter cancelWaitingEvent (" + ownerName + ", " + connectorName + ", " + index + ")");
        }

        PersistentBusObjState stateHelper = new PersistentBusObjState();
        PersistentBusObjState state = stateHelper.retrieveWaitingWorkflow(ownerName, connectorName, index);

        // A missing waiting workflow is reported before any persistent session is taken, so
        // nothing needs rolling back.
        if (state == null) {
            CxExceptionObject err = CxContext.msgs.generateMsg(38010, 6, connectorName, Integer.toString(index), ownerName);
            CxContext.log.logMsg(err);

            throw new SubmissionServicesException(err);
        }

        // Propagate cancellation to the waiting workflow of the waiting event.

        PersistentSession ps = EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_WIPS);

        try {
            // Setting the cancel flag and raising the cancellation exception share one unit of
            // work; if either fails, the catch below rolls both back.
            ps.beginWork();

            if (!state.setWaitingWorkflowToCancel(state, ps)) {

                CxExceptionObject err = CxContext.msgs.generateMsg(38010, 6, ownerName, connectorName, Integer.toString(index));
                CxContext.log.logMsg(err);

                // This exception is caught by the catch below, so the work is rolled back and
                // message 38010 is logged a second time.
                throw new SubmissionServicesException(err);
            }

            if (isTraceEnabled(1)) {
                printTrace("Start throwing cancellation exception for event (" + ownerName + ", " + connectorName + ", " + index + ", "
                        + state.getUUID() + ")");
            }

            LLBPContextManager ctxMgr = LLBPContextManager.getInstance();
            // The workflow identified by the state's UUID receives a CancellationException with
            // message number 38009.
            ctxMgr.activateWorkflowException(state.getUUID(), "CancellationException", 38009);

            // Commit comes only after the exception is activated, so a failed activation leaves
            // the cancel flag rolled back.
            ps.commit();

        } catch (Exception ex) {
            ps.rollback();

            CxExceptionObject err = CxContext.msgs.generateMsg(38010, 6, ownerName, connectorName, Integer.toString(index));
            CxContext.log.logMsg(err);

            throw new SubmissionServicesException(err);

        } finally {
            // The session is released on every path, whether the work was committed or rolled
            // back.
            if (ps != null) {
                ps.release();
                ps = null;
            }
        }

        // Write message for the event in status Waiting

        CxVector msgParams = new CxVector();
        msgParams.add(ownerName);
        msgParams.add(connectorName);
        msgParams.add(Integer.toString(index));
        String msg = CxContext.msgs.getMsg(38017, msgParams);

        // Only after a successful cancel is message 38017 stored on the returned state and written
        // to the log.
        state.setMessage(msg);

        CxContext.log.logMsg(msg);

        return state;
    }

    /**
     * Resubmits a failed event identified by connectorName and queueIndex to the client (ownerName)
     */
    public void resubmitEvent(String ownerName, String connectorName, int index, int option, int flowTraceLevel, int eventStatus)
            throws SubmissionServicesException {
        if (isTraceEnabled(1)) {
            printTrace("resubmitEvent(): Enter resubmitEvent (" + ownerName + ", " + connectorName + ", " + Integer.toString(index) + ")");
        }

        try {
            // Connect to the Connector
            BusObjManager bom = getBOM(connectorName, index);

            // get a data communication session handler
            DataCommSession sessionHdl = null;
            sessionHdl = getSessionHdl(connectorName, bom);

            WIPKey wipkey = getWIPKey(connectorName, index, sessionHdl);

            BusinessObject newObj = null;
            boolean mapFailure = false;
            String ErrorMessage = null;

            // get and Map the business Object of the event to the new client version
            try {
                // A MapFailureException leaves newObj null, so it is reported by the null check
                // below with the mapping error text instead of propagating.
                newObj = bom.getAndMapBusObj(ownerName, wipkey);
            } catch (MapFailureException e) {
                // something prevented from mapping the business object. Capture the failure and check for other failures later on
                mapFailure = true;
                ErrorMessage = e.toString();
            }

            if (newObj == null) {
                CxExceptionObject err;
                if (mapFailure) {
                    // Map failures use 24264 + 2 = 24266; an object that is simply not found uses
                    // 24251 + 12 = 24263.
                    err = CxContext.msgs.generateMsg(ESM_LAST_LOG_MESSAGE_NUMBER + 2, 6, ErrorMessage);
                } else {
                    err = CxContext.msgs.generateMsg(ESM_MIN_LOG_MESSAGE_NUMBER + 12, 6, ownerName, connectorName,
                            Integer.toString(index), "");
                }
                CxContext.log.logMsg(err);
                throw new SubmissionServicesException(err);
            }

            newObj.updateFlowExecContext(connectorName, "Connector", null);

            newObj.getFlowContext().setTraceLevel(flowTraceLevel);

            // Create the delivery item to be resubmitted
            DeliveryItem newItem = new DeliveryItem();

            // generate a new event sequence number from the business object's key string and store it in the wipkey for newItem
            int eventSeqKey = newObj.getKeyStr().hashCode();
            // String.hashCode may be negative, and objects with equal key strings always get equal
            // sequence keys.
            wipkey.setEventSeqKey(eventSeqKey);
            newItem.setWIPKey(wipkey);

            // Set the WIP object status
            newItem.setWIPObjectStatus(1);

            // Set the business object content in the new delivery item
            newItem.setContent(newObj);

            // send it out
            if (isTraceEnabled(1)) {
                printTrace("resubmitEvent(): resubmitting current event: verb = " + ((BusinessObject) newItem.getWIPObject()).getVerb());
            }
            // If the event is resubmitted as a new business object, retrieve it
            if (option == ESM_RESUBMIT_NEW_BUSOBJ) {
                // The original verb is saved so that, after the synchronous Retrieve, the item
                // goes to the client with that verb restored.
                String originalVerb = ((BusinessObject) newItem.getWIPObject()).getVerb();

                newObj.setVerb("Retrieve");

                // Set the business object content again with the Retrieve verb
                newItem.setContent(newObj);

                // Send the new event to the connector
                // and wait for it to complete so we can continue.
                bom.ConsumeSync(newItem);

                // get the return status of the delivery item
                if ((newItem.getStatus() <= -1) && (newItem.getStatus() != -5)) {
                    // Any status of -1 or below counts as failure except -5, which is let through.
                    CxExceptionObject err = CxContext.msgs.generateMsg(ESM_MIN_LOG_MESSAGE_NUMBER + 5, 6, ownerName, connectorName,
                            Integer.toString(index));
                    CxContext.log.logMsg(err);
                    throw new SubmissionServicesException(err);
                }

                // reset original verb on wip object
                ((BusinessObject) newItem.getWIPObject()).setVerb(originalVerb);
            }

            // Call client to deliver new item
            Engine engine = EngineGlobals.getEngine();

            SubmissionClientInterface client;
            try{
                client =
                    (SubmissionClientInterface) engine.getInterchangeObject(ownerName);
            }
            catch(CxEngineObjectNotFound efd){
                // A client the engine cannot find becomes an InterchangeExceptions with message
                // 24265 (ESM_LAST + 1); the outer catch then wraps that message again under 24251.
                throw new InterchangeExceptions(
                    CxContext.msgs.generateMsg(
                        24265,
                        6,
                        ownerName
                        )
                    );
            }

            // The lookup can also return null without throwing; that case is reported as 24251 + 4
            // = 24255.
            if (client == null) {
                CxExceptionObject err = CxContext.msgs.generateMsg(ESM_MIN_LOG_MESSAGE_NUMBER + 4, 6, connectorName,
                        Integer.toString(index), ownerName);
                CxContext.log.logMsg(err);
                throw new SubmissionServicesException(err);
            }
            if (isTraceEnabled(1)) {
                String msgString = "resubmitEvent(): deliver the event to client (" + ownerName + ", " + connectorName + ", "
                        + Integer.toString(index) + ") verb = " + ((BusinessObject) newItem.getWIPObject()).getVerb();

                printTrace(msgString);
            }
            /*
             * Write the resubmitted business object to the flow trace, depending on the flow trace level and the event status.
             */

            String NewBOName = newObj.getName();
            // Levels 0 and 1 write nothing here, level 2 writes a summary line and level 3 or
            // above adds the business object dump. Only event statuses 2 and 4 are written; any
            // other status writes nothing.
            if ((flowTraceLevel > 0) && (newObj != null)) {
                if (flowTraceLevel == 2) {
                    if (eventStatus == 2) {
                        CxContext.trace.write(
                                NewBOName,
                                0,
                                connectorName,
                                "Failed event resubmission " + NewBOName + "." + newObj.getVerb() + " (Key(s) "
                                        + newObj.getFlowContext().getKey() + ")" + " to client (" + ownerName + ", " + connectorName + ", "
                                        + Integer.toString(index) + ") verb " + newObj.getVerb());

                    } else if (eventStatus == 4) {
                        CxContext.trace.write(
                                NewBOName,
                                0,
                                connectorName,
                                "Collab Deferred Recovery event resubmission " + NewBOName + "." + newObj.getVerb() + " (Key(s) "
                                        + newObj.getFlowContext().getKey() + ")" + " to client (" + ownerName + ", " + connectorName + ", "
                                        + Integer.toString(index) + ") verb " + newObj.getVerb());
                    }

                } else if (flowTraceLevel >= 3) {
                    if (eventStatus == 2) {
                        CxContext.trace.write(
                                NewBOName,
                                0,
                                connectorName,
                                "Failed event resubmission  " + NewBOName + "." + newObj.getVerb() + " (Key(s) "
                                        + newObj.getFlowContext().getKey() + ")" + " to client (" + ownerName + ", " + connectorName + ", "
                                        + Integer.toString(index) + ") verb " + newObj.getVerb() + "& Business Object Dump ", newObj.dump());

                    } else if (eventStatus == 4) {
                        CxContext.trace.write(
                                NewBOName,
                                0,
                                connectorName,
                                "Collab Deferred Recovery event resubmission " + NewBOName + "." + newObj.getVerb() + " (Key(s) "
                                        + newObj.getFlowContext().getKey() + ")" + " to client (" + ownerName + ", " + connectorName + ", "
                                        + Integer.toString(index) + ") verb " + newObj.getVerb() + "& Business Object Dump ", newObj.dump());
                    }
                }

            }
            NewBOName = null;

            // Set the connector as the source of the new delivery item
            newItem.setSource(bom);
            client.resubmitEvent(newItem, eventStatus);
        } catch (SubmissionServicesException e) {
            // Submission errors are already logged and formatted, so they are rethrown as they are
            // instead of being wrapped a second time.
            throw e;
        } catch (InterchangeExceptions e) {
            CxExceptionObject err = CxContext.msgs.generateMsg(ESM_MIN_LOG_MESSAGE_NUMBER, 6, e.getMessage());
            CxContext.log.logMsg(err);
            throw new SubmissionServicesException(err);
        } catch (Exception e) {
            // Any other exception, runtime ones included, is logged through its toString and
            // turned into a SubmissionServicesException.
            CxExceptionObject err = CxContext.msgs.generateMsg(ESM_MIN_LOG_MESSAGE_NUMBER, 6, e.toString());
            CxContext.log.logMsg(err);
            throw new SubmissionServicesException(err);
        }
    }

    /**
     * Does nothing for the "Event Submission Manager" component
     */
    public void upgradeConfig(CxVersion fromVersion, CxVersion toVersion) throws CxUpgradeFailureException {

    }

    /**
     * Retrieves the name of the Submission Manager
     */
    public String getName() {
        return name;
    }

    /**
     * Writes the message to the Event Submission Manager trace.
     * 
     * @param message
     *            the message to trace
     */
    protected void printTrace(String message) {
        // Every message goes to the EVENT_SUBMISSION trace with a leading colon.
        this.trace.write(SUBMISSION_TRACE_NAME, "", ":" + message);
    } // printTrace(String)

    public boolean isTraceEnabled(int level) {
        // Returns false when no trace object was obtained, so callers skip tracing instead of
        // failing.
        return ((traceObject != null) && (traceObject.isEnabled(level)));
    }

    /**
     * This method is used by the quick sort algorithm <b>quickSort</b>
     * 
     * @param events
     *            the source vector containing delivery items for failed event entries
     * @param keys
     *            the source vector containing keys to sort
     * @param startIndex
     *            the start index to sorting the event key vector
     * @param endIndex
     *            the last index of the event key vector to be sorted
     * @return int
     */
    private int partition(CxVector events, CxVector keys, int startIndex, int endIndex) {
        Object tmpEvent;
        Object tmpKey;

        // Save the start object as the comparison point
        CollationKey pivot = (CollationKey) keys.elementAt(startIndex);
        // The pivot is the key at startIndex, and every key must be a CollationKey or the cast
        // fails. Both indices start one outside the range because each do-while moves before it
        // compares; each scan stops at the pivot key or earlier, so neither leaves
        // startIndex..endIndex.
        int i = startIndex - 1;
        int j = endIndex + 1;

        while (true) {

            do {
                j--;

            } while (((CollationKey) keys.elementAt(j)).compareTo(pivot) > 0);

            do {
                i++;

            } while (((CollationKey) keys.elementAt(i)).compareTo(pivot) < 0);

            // Once the scans meet or cross, every key in startIndex..j compares no greater than
            // the pivot and every key in j+1..endIndex no smaller, so j is returned as the end of
            // the low block.
            if (i < j) {
                // Swap objects i and j
                tmpEvent = events.elementAt(i);
                // Events and keys are swapped together so that element n of events always belongs
                // to element n of keys. Both vectors must hold at least endIndex + 1 elements.
                Object anEvent = events.elementAt(j);
                tmpKey = keys.elementAt(i);
                Object aKey = keys.elementAt(j);

                events.setElementAt(tmpEvent, j);
                events.setElementAt(anEvent, i);
                keys.setElementAt(tmpKey, j);
                keys.setElementAt(aKey, i);

            } else {
                // Return the partition
                return j;
            }
        }
    } // partition(CxVector, CxVector, int, int)

    /**
     * This method does the actual sorting of the event vector, using quickSort algorithm
     * 
     * @param events
     *            the source vector containing delivery items for failed event entries
     * @param keys
     *            the source vector containing keys to sort
     * @param startIndex
     *            the start index to sorting the event key vector
     * @param endIndex
     *            the last index of the event key vector to be sorted
     */
    protected void quickSort(CxVector events, CxVector keys, int startIndex, int endIndex) {
        // Because the pivot is the first key, partition returns at most endIndex - 1, so both
        // recursive ranges are smaller than the current one and the recursion ends. For keys a, c,
        // b over 0..2 the pivot a gives j = 0, splitting the range into 0..0 and 1..2. An empty or
        // single-element range is left as it is.
        int newEndIndex;

        // If more than one element to sort
        if (startIndex < endIndex) {
            // Partition the block into two new blocks returning
            // the end of the low block. Comparisons based on compareTo method
            newEndIndex = this.partition(events, keys, startIndex, endIndex);

            // Recurse on bottom block.
            this.quickSort(events, keys, startIndex, newEndIndex);

            // Recurse on top block
            this.quickSort(events, keys, newEndIndex + 1, endIndex);
        }
    } // quickSort(CxVector, CxVector, int, int)

    private BusObjManager getBOM(String connectorName, int index) throws InterchangeExceptions {
        // Connect to the Connector
        BusObjManager bom = EngineGlobals.getEngine().getConnector(connectorName);
        if (bom == null) {
            // Shares 24255 with the missing-client case; here the connector name fills both the
            // first and the last parameter.
            CxExceptionObject err = CxContext.msgs.generateMsg(ESM_MIN_LOG_MESSAGE_NUMBER + 4, 6, connectorName, Integer.toString(index),
                    connectorName);
            CxContext.log.logMsg(err);
            throw new SubmissionServicesException(err);
        }
        return bom;
    }

    private DataCommSession getSessionHdl(String connectorName, BusObjManager bom) throws SubmissionServicesException {
        // get a data communication session handler
        DataCommSession sessionHdl = null;
        // A session handle is looked for only in optimized WIP mode; otherwise this method always
        // returns null.
        if (EngineGlobals.optimizedWIP) {
            sessionHdl = bom.getSessionHdl();

            // After the first call, up to 20 retries run 100 ms apart, so a missing handle can
            // hold the caller for about 2 seconds.
            int num_retry = 20;
            while ((sessionHdl == null) && (num_retry != 0)) // retry every 100 millisecond
            {
                if (isTraceEnabled(1)) {
                    printTrace("getSessionHdl(): Session Handle is null. Retry ...");
                }
                try {
                    // A failed or interrupted sleep only shortens the wait; the retry count still
                    // drops.
                    Thread.sleep(100);
                } catch (Exception sleepException) {
                    // if sleep does not succeed, no action is performed
                }// try
                num_retry--;

                sessionHdl = bom.getSessionHdl();
            }

            // A null handle is an error only when the connector's delivery transport needs one;
            // otherwise null is returned and passed on to the WIP key lookup.
            if (bom.doesDeliveryTransportNeedSessionHdl() && sessionHdl == null) {
                CxExceptionObject err = CxContext.msgs.generateMsg(ESM_MIN_LOG_MESSAGE_NUMBER + 9, 6, connectorName);
                CxContext.log.logMsg(err);
                throw new SubmissionServicesException(err);
            }
        }
        return sessionHdl;
    }

    private WIPKey getWIPKey(String connectorName, int index, DataCommSession sessionHdl) throws InterchangeExceptions {

        // Get WIPKey from the WIP key coordinator
        WIPKey wipkey = CxContext.getWIPKeyCoordinator().getWIPKey(connectorName, index, sessionHdl);
        if (wipkey == null) {
            CxExceptionObject err = CxContext.msgs.generateMsg(ESM_MIN_LOG_MESSAGE_NUMBER + 1, 6, connectorName, Integer.toString(index));
            CxContext.log.logMsg(err);
            throw new SubmissionServicesException(err);
        }

        // load the missing message context (in optimized mode only)
        if ((wipkey.getMsgContext() == null) && EngineGlobals.optimizedWIP) {
            // Only in optimized mode, and only when the key has none, the message context is read
            // from CxWIPObjects. When no stored context exists, the key is returned without one.
            MsgContext msgContext = null;
            PersistentBusinessObject objectHelper = new PersistentBusinessObject("CxWIPObjects");
            byte[] context = objectHelper.getThisMsgContext(connectorName, index);

            if (context != null) {
                msgContext = new MsgContext(context, wipkey);
                wipkey.setMsgContext(msgContext);
            }
        }
        return wipkey;
    }

    @Override
    public void registerEvent(String ownerName, String connectorName, int queueIndex) {
        // Only traces the call; nothing is recorded for the event.
        if (isTraceEnabled(1)) {
            printTrace("registerEvent(): Enter registerEvent() for failed event identified by (" + ownerName + ", " + connectorName + ", "
                    + Integer.toString(queueIndex) + ")");
        }

    }

    @Override
    public CxVector getAppSpecificKeysForEvent(WIPKey wipkey) throws SubmissionServicesException {
        // wipkey must not be null. Its index and connector name identify the event, and passing it
        // on skips the coordinator lookup.
        int index = wipkey.getIndex();
        String connectorName = wipkey.getConnectorName();

        if (isTraceEnabled(1)) {
            printTrace("getAppSpecificKeysForEvent(): Retrieve, reformat and save app-specific keys of failed event.");

            printTrace("getAppSpecificKeysForEvent(): Enter getAppSpecificKeysForEvent (" + connectorName + ", " + Integer.toString(index) + ")");
        }
        
        BusinessObject bizObj = getBusObjOfEvent(connectorName, index, wipkey);

        CxVector targetVector = new CxVector();
        targetVector = bizObj.getKeyAttrPairs();
        return targetVector;
    }

} // SubmissionManager
