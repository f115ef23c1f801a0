package Collaboration;
import PrineVel.BenchMark.BenchCoordinator;
import PrineVel.BusObjConsumer;
import PrineVel.BusObjPublisher;
import PrineVel.BusObjSpec;
import PrineVel.BusObjSubscriber;
import PrineVel.BusinessObject;
import PrineVel.Configurable;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxLogging;
import PrineVel.CxMsgFormat;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.DeliveryItem;
import PrineVel.EngineGlobals;
import PrineVel.EventSequencing.EventSequencingDestination;
import PrineVel.EventSequencing.IQClient;
import PrineVel.EventSequencing.InstanceQueue;
import PrineVel.Exceptions.CxEngineDuplicateObject;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.PersistentBusObjStateException;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.PersistentServices.PersistentBusObjState;
import PrineVel.PersistentServices.PersistentBusinessObject;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.QueueLL;
import PrineVel.Scheduling.SchedulerCallback;
import PrineVel.SubmissionClientInterface;
import PrineVel.SubscriptionItem;
import PrineVel.SystemManagement.DomainMember;
import PrineVel.SystemManagement.LongMonitor;
import PrineVel.SystemManagement.MonitorConstants;
import PrineVel.ThreadingServices.ThreadPool;
import PrineVel.ThreadingServices.ThreadPoolMonitorConstants;
import PrineVel.Tracing.Trace;
import PrineVel.WIPServices.WIPKey;
import FlowControl.FCSStateListener;
import Server.Engine;
import Server.InterchangeObject;
import Server.RepositoryServices.ReposBenchMark;
import Server.RepositoryServices.ReposCollaboration;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class CollaborationManager extends InterchangeObject implements BusObjConsumer, BusObjSubscriber, BusObjPublisher, SubmissionClientInterface, IQClient, SchedulerCallback, Runnable, MonitorConstants, ThreadPoolMonitorConstants, EventSequencingDestination, Configurable, FCSStateListener
{
    private String collaborationName;
    private DomainMember myIdentity;
    private CxVersion collaborationVersion;
    private String msgPrefix;   // prefix to error messages referring to this collaboration
    private CxExceptionObject errmsg; // error message object
    public Trace traceObject;
    private Hashtable activeScenarios;    // Scenario name -> BaseCollaboration map. Contains instances currently executing collab methods, if any
    private Hashtable activeInstances = new Hashtable(); // Instance id -> BaseCollaboration map. Contains instances currently executing collab methods, if any
    private InstanceQueue instanceQueue;
    private long instanceSeqId = 0; 	// Instance id generation for event sequencing
    private CxMsgFormat msgFormat;
    private boolean suspendOnCriticalError;

    private int maxNumThreads;
    private int maxEntityPoolSize = 0;
    private boolean enableRecyclingOverride = false;
    private int TmplGlobalDeclCount = 0;
    private boolean DontDoRecycling = false;

    boolean pauseonTransCollabCompFailure = true;

    private Class collabClass;
    private QueueLL userCollabPool;
    private boolean m_llbp = false;
    private String userCollabClassName;

    private ReposBenchMark benchConfigObj;

    private CxVector subscriptions; // SubscriptionInfo entries of this collaboration
    private ThreadPool workerGroup;
    private CxVector indoubtTrans;
    LongMonitor failedEventsMonitor;
    LongMonitor accessEventsMonitor;
    LongMonitor failedAccessEventsMonitor;

    private Hashtable portPublishers = new Hashtable();

    // Stores multiple state transitions on this Collab Object when FCS On/Off Order comes.
    private Vector unDoStateTransitionContainer = new Vector();

    private boolean mRequestServerGracefulShutDown;

    /**
     * Deactivates the collaboration.
     * @throws CollaborationDeactivationFailedException
     */
    private final synchronized void deactivate(boolean wait, boolean saveState)
            throws CollaborationDeactivationFailedException
    {

        // Captured before any state change so that the catch block can restore the status this
        // collaboration had on entry.
        int OrigDomainState;

        if (isActive())
        {
            OrigDomainState = 4;
        }
        else if (isSuspended())
        {
            OrigDomainState = 8;
        }
        else
        {
            OrigDomainState = 1;
        }
        try
        {
            if ((myIdentity != null) && (myIdentity.getStatus() == 12))
            {
                CxExceptionObject defaultMsg = CxContext.msgs.generateMsg(11147, 6, "stop", getName());
                CxContext.log.logMsg(defaultMsg);
            }
            unregisterCallbackForAutoResume();
            // clearing the customised transaction stack
            clearUndoSteps();
            // check if in doubts
            if (indoubtTrans.size() > 0)
            {
                // Thrown before any state or subscription change, so an in-doubt transaction
                // leaves the collaboration untouched.
                throw new CollaborationDeactivationFailedException(CxContext.msgs.generateMsg(7047, 6, getName()));
            }

            // If already unloaded, return.
            if (!isLoaded())
            {
                // An unloaded collaboration returns without changing its domain state. It fails
                // only when the repository entry is still in state 2.
                try
                {
                    ReposCollaboration ourReposEntry = new ReposCollaboration();
                    ourReposEntry = ourReposEntry.retrieve(getName());
                    // For precaution - for inconsistent repository state
                    if (ourReposEntry.inState(2))
                    {
                        throw new CollaborationDeactivationFailedException(CxContext.msgs.generateMsg(7046, 1, getName()));
                    }
                    else
                    {
                        return;
                    }
                }
                catch (RepositoryException e)
                {
                    throw new CollaborationDeactivationFailedException(e.getExceptionObject());
                }
            }

            // From here on, a CollaborationDeactivationFailedException puts the domain state back
            // to OrigDomainState in the catch below. Any other exception leaves the state set
            // here.
            setDomainState(5, CxContext.msgs.generateMsg(11073, 5));

            if (isActive())
            {
                // Put an entry in the unDo state transition container for unload
                unDoStateTransitionContainer.addElement(new UnDoStateTransition(1));
            }
            else
            {
                // Put an entry in the unDo state transition container for load
                unDoStateTransitionContainer.addElement(new UnDoStateTransition(2));
            }

            // Unsubscribe unless the server is shutting down gracefully.
            if (!(mRequestServerGracefulShutDown))
            {
                // During a graceful server shutdown the subscriptions are left in place.
                unSubscribeFromPublisher();
            }
            // Put an entry in the unDo state transition container for deactive
            unDoStateTransitionContainer.addElement(new UnDoStateTransition(4));

            // Delete entries of this collaboration from the instance queue
            if ((instanceQueue != null))
            {
                instanceQueue.deleteEntriesOfCaller(this, !wait);
                if (isCollaborationSystemTraceEnabled(2))
                {
                    printTrace("Collaboration " + getName() + " Deactivating: Deleting blocked events in instance queue");
                }
                // Put an entry in the unDo state transition container for deleting blocked
                // events from the instance queue.
                unDoStateTransitionContainer.addElement(new UnDoStateTransition(13));
            }

            // Wait until the thread pool has nothing else to process.
            if (!isSuspended() && wait)
            {
                // Polls every 100 ms with no upper bound until no callbacks are pending.
                // Interrupts are swallowed, so an interrupt does not end the wait. A suspended
                // collaboration skips the wait.
                while (workerGroup.getPendingCallbackCount() > 0)
                {
                    try
                    {
                        Thread.sleep(100);
                    }
                    catch (InterruptedException e)
                    {
                        /* nothing */
                    }
                }
            }

            // De Register all the previously registered monitors
            unregisterMonitors();
            unDoStateTransitionContainer.addElement(new UnDoStateTransition(7));

            // A maxNumThreads of 0 leaves workerGroup unstopped.
            if (maxNumThreads != 0)
            {
                workerGroup.stop(wait);
            }

            // Now I'm dead
            if (!(mRequestServerGracefulShutDown))
            {
                WakeUpParentForStop();
                // Inserted at index 0 rather than appended, so this transition comes before every
                // other entry recorded in this call.
                unDoStateTransitionContainer.add(0, new UnDoStateTransition(6));
            }


            clearLoaded();
            CxExceptionObject ex = null;

            // For LLBP, the message carries the count of events owned by this collaboration with
            // status 11. If the count query fails, ex stays null, and null is passed to
            // setDomainState and to the log.
            if (this.isLLBP())
            {
                PersistentBusObjState helper = new PersistentBusObjState();
                try
                {
                    int pendingEvents = helper.getEventCountForOwnerForStatus(11, getName());
                    ex = CxContext.msgs.generateMsg(11149, 5, String.valueOf(pendingEvents));
                }
                catch (PersistentBusObjStateException e)
                {
                    CxContext.log.logMsg(e.getMessage());
                }
            }
            else
            {
                ex = CxContext.msgs.generateMsg(11017, 5);
            }
            setDomainState(6, ex);

            // Put an entry in the unDo state transition container for domain status
            unDoStateTransitionContainer.addElement(new UnDoStateTransition(9));
            // For each port whose publisher is being removed, clear the
            // map entries in MC Port Publisher
            Enumeration enumOfKeys = portPublishers.keys();
            // Keys are enumerated before the clear() below, because the static per-port entries
            // can only be removed while the port names are still in the map.
            while (enumOfKeys.hasMoreElements())
            {
                String portName = (String) enumOfKeys.nextElement();
                CollaborationPortPublisher.clearMapEntriesForCollab(collaborationName, portName);
            }
            portPublishers.clear();

            // Put an entry in the unDo state transition container for clearing port publisher map
            unDoStateTransitionContainer.addElement(new UnDoStateTransition(12));


            // The previous configured status is recorded before "INACTV" is written, so the undo
            // entry can restore it. A repository failure is only logged, and then no undo entry is
            // added.
            if (saveState)
            {
                ReposCollaboration helper = new ReposCollaboration();
                try
                {
                    ReposCollaboration reposcollab = helper.retrieve(collaborationName);
                    CxVector prevState = new CxVector(1);
                    prevState.addElement(reposcollab.getConfiguredStatus());
                    reposcollab.setConfiguredStatus("INACTV");
                    reposcollab.write();
                    unDoStateTransitionContainer.addElement(new UnDoStateTransition(15, prevState));
                }
                catch (RepositoryException re)
                {
                    CxContext.log.logMsg(re.getMessage());
                }
            }

            CxContext.log.logMsg(1, msgPrefix, ex);
        }
        // If an exception is raised during the method,
        // set the domain status to the previous state.
        catch (CollaborationDeactivationFailedException de)
        {
            // The status is restored first and the same exception is then rethrown to the caller.
            setDomainState(OrigDomainState, de.getExceptionObject());
            throw de;
        }
    }

    /*
     * This method returns the actual collaboration object associated with this CM.  It returns an instance from the recycle pool if appropriate;
     * otherwise a new instance is created.
     */
    public final BaseCollaboration getUserCollab() throws InterchangeExceptions
    {
        try
        {
            BaseCollaboration userCollab = getUserCollab(collabClass);
            // configure runs on every returned instance, pooled or new.
            userCollab.configure(this, traceObject, msgFormat);
            return userCollab;
        }
        catch (InterchangeExceptions e)
        {
            throw e;
        }
        catch (Exception e)
        {
            // Checked and runtime failures other than InterchangeExceptions are rewrapped with
            // only their toString text.
            throw new InterchangeExceptions(e.toString());
        }

    }

    private final BaseCollaboration getUserCollab(Class cClass) throws Exception
    {
        BaseCollaboration collabInstance = null;

        synchronized (userCollabPool)
        {
            // A new instance is created when the pool is empty, when template global declarations
            // exist without the recycling override, or when recycling is off. Otherwise a pooled
            // instance is reused.
            if (userCollabPool.isEmpty() || (TmplGlobalDeclCount > 0 && !enableRecyclingOverride) || DontDoRecycling)
            {
                if (isCollaborationSystemTraceEnabled(1))
                {
                    printTrace("Creating new " + collaborationName + " object instance");
                }
                collabInstance = (BaseCollaboration) cClass.newInstance();
            }
            else
            {
                if (isCollaborationSystemTraceEnabled(1))
                {
                    printTrace("Re-using free " + collaborationName + " object instance");
                }
                collabInstance = (BaseCollaboration) userCollabPool.dequeue(false);
            }
        }
        // Runs outside the lock and applies to new and reused instances alike.
        collabInstance.setLLBP(m_llbp);
        return collabInstance;
    }

    private final void recycleUserCollab(BaseCollaboration userCollab)
    {
        synchronized (userCollabPool)
        {
            // Uses the same recycling rules as getUserCollab. The size check runs before the
            // enqueue, so the pool can grow to maxEntityPoolSize + 1 entries, e.g. 11 with a limit
            // of 10.
            if (userCollabPool.size() <= maxEntityPoolSize && (TmplGlobalDeclCount == 0 || enableRecyclingOverride) && !DontDoRecycling)
            {
                // The instance is reset before it enters the pool, so a later dequeue gets an
                // already reinitialized object.
                userCollab.reInitialize();
                try
                {
                    userCollabPool.enqueue(userCollab);
                }
                catch (Exception e)
                {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    e.printStackTrace(new PrintWriter(byteArrayOutputStream, true));
                    String str = byteArrayOutputStream.toString();

                    if (isCollaborationSystemTraceEnabled(1))
                    {
                        printTrace("Object re-use failed while attempting to enqueue " +
                                collaborationName + " to the pool" + "Reason: " + str);
                    }
                }
            }
        }
    }

    public final void printTrace(String message)
    {
        traceObject.write(collaborationName, "Collaboration", "", message);
    }

    // Methods called by our delivery queue for this collaboration.

    /**
     * This method adds the Deliveryitem to the Instance Queue if the Event Sequencing Mechanism is enabled
     */
    public final void Consume(DeliveryItem item)
    {
        // The destination is set before either path so that both the instance queue and
        // enqueueWork see it.
        item.setEventSequencingDestination(this);
        if (CxContext.isEventSequencingEnabled())
        {
            // If the instance queue does not accept the item, it is dispatched directly instead.
            if (!enqueueOnIQAsync(item))
            {
                enqueueWork(item);
            }
        }
        else
        {
            enqueueWork(item);
        }
    }

    // Methods inherited from BusObjConsumer.
    public final boolean canConsume(BusObjSpec subject)
    {
        return true;
    }

    public final boolean canConsume(String subject)
    {
        return true;
    }

    public final void receiveAcknowledge(DeliveryItem item)
    {
        Consume(item);
    }

    // Methods inherited from BusObjPublisher. All currently unimplemented.

    public final void PublisherDying(BusObjPublisher publisher)
    {
    }

    public final Enumeration getConsumableSpecs()
    {
        return null;
    }

    // Methods inherited from BusObjSubscriber. Some, currently unimplemented.
    public boolean canSubscribe(SubscriptionItem si)
    {
        return true;
    }

    public boolean canSubscribe(String si)
    {
        return true;
    }

    public boolean isSubscribed(BusObjSubscriber s, String si)
    {
        return true;
    }

    public boolean isSubscribed(SubscriptionItem si)
    {
        return true;
    }

    public Enumeration getSubscribableSpecs()
    {
        return null;
    }

    public boolean getPausedOnCompensationFailureProperty()
    {
        return pauseonTransCollabCompFailure;
    }

    public boolean Subscribe(SubscriptionItem si)
    {
        return false;
    }

    public void updateSubscription(SubscriptionItem si, int status)
    {
    }

    public void SubscriberDying(BusObjSubscriber s)
    {
    }

    // Miscellaneous information methods.
    public final String getName()
    {
        return collaborationName;
    }

    public final CxVersion getVersion()
    {
        return collaborationVersion;
    }

    public BenchCoordinator getBenchCoordinator() throws CxEngineObjectNotFound
    {
        Engine engine = EngineGlobals.getEngine();
        return engine.getBenchCoordinator(benchConfigObj.getEntityName());
    }

    // Access methods for user collaboration use.
    static final Object getObject(String name) throws CxEngineObjectNotFound
    {
        Engine engine = EngineGlobals.getEngine();
        return engine.getInterchangeObject(name);
    }

    static final void setObject(Object obj, String name, String type) throws CxEngineDuplicateObject
    {
        Engine engine = EngineGlobals.getEngine();
        engine.putInterchangeObject(obj, name, type);
    }

    /**
     * Processes a delivered item and acknowledges the caller for request flows.
     */
    public final void work(DeliveryItem item)
    {
        boolean isAsyncResponse = item.isAsyncResponse();
        // If this is pub sub flow = item; else if this is a lifecycle flow = the callers start event.
        DeliveryItem startEvent = (isAsyncResponse ? item.getCallingCollaboration().getStartEvent() : item);

        // Initialise the source variable to the publisher
        BusObjConsumer source = startEvent.getSource();

        try
        {
            // a flow that is neither an async response nor an LLBP recovery goes through ConsumeSync
            if (!isAsyncResponse && !item.isLLBPRecovery())
            {
                ConsumeSync(item);
            }
            else
            {
                // Check if there are waiting events for this call back
                resumeLLBPWork(item);
                // The flag is cleared after resuming so the same item is not handled as a recovery
                // again.
                item.setLLBPRecovery(false);
            }

            if (source instanceof RequestCallback)
            {
                RequestCallback rcb = (RequestCallback) source;
                BaseCollaboration callingCollab = rcb.getCallingCollaboration();

                boolean isAsyncRequest = startEvent.isAsyncRequest();
                if (isAsyncRequest)
                {
                    callingCollab._setAsyncRequest();
                    callingCollab._exitNow(true);
                }

                // If the call is from _request(), then push it on to the return queue
                startEvent.setStatus(0);
                source.receiveAcknowledge(item);


                // Check if there are waiting events for this callback
                if (isAsyncResponse && !isAsyncRequest)
                {
                    resumeLLBPCallback(rcb, item, startEvent);
                }
            }
        }
        // ConsumeSync throws InterchangeExceptions so catch that also in the below block
        catch (java.lang.Exception e)
        {
            if (source instanceof RequestCallback)
            {
                // On failure the caller is acknowledged with the start event carrying status -1
                // and the exception, not with the item.
                startEvent.setStatus(-1);

                // Exceptions that are not CollaborationException reach the caller as type
                // "SystemException".
                CollaborationException ce = (e instanceof CollaborationException) ? (CollaborationException) e :
                        (new CollaborationException("SystemException", CxContext.msgs.generateMsg(11019, 6, CxLogging.getExceptionString(e))));

                startEvent.setExceptionObject(ce);
                source.receiveAcknowledge(startEvent);
                // Check if there are waiting events for this callback
                if (isAsyncResponse)
                {
                    resumeLLBPCallback((RequestCallback) source, item, startEvent);
                }
            }
            else if (e instanceof CollaborationException)
            {
                CollaborationException ce = (CollaborationException) e;
                String errorType = ce.getType();
                //EmailXLCallbacks have "EmailCollaboration" as collaboration name(which does not exist)
                if (!"EmailCollaboration".equals(collaborationName) && !"CancellationException".equals(errorType))
                {
                    CxContext.log.logMsg(1, msgPrefix, ce.getExceptionObject());
                }
                if (suspendOnCriticalError == true)
                {
                    String exceptionType = ce.getType();
                    // Only a ConsumerException with a critical subtype, or an
                    // InvalidCollaborationException, suspends the group. Auto-resume is registered
                    // for the destination consumer before suspending.
                    if ((exceptionType.equals("ConsumerException") &&
                            isCriticalError(ce.getSubType())) || exceptionType.equals("InvalidCollaborationException"))
                    {
                        // to enable auto resume of the collaboration,
                        // we call registerCallbackForAutoResume() method
                        BusObjConsumer destConsumer = startEvent.getContent().getFlowContext().getDestinationConsumer();

                        CxContext.log.logMsg(1, msgPrefix, CxContext.msgs.generateMsg(11068, 5));
                        registerCallbackForAutoResume(destConsumer.getName());
                        CollaborationGroup.suspendCollabGroup(false, this, false);
                    }
                }
            }
            else if (e instanceof InterchangeExceptions)
            {
                InterchangeExceptions ie = (InterchangeExceptions) e;
                CxContext.log.logMsg(1, msgPrefix, ie.getExceptionObject());
            }
            else
            {
                CxContext.log.logMsg(1, msgPrefix, e);
            }
        }
    }

    private void deleteEventFromTables(WIPKey wipkey)
    {

        PersistentSession ps = null;
        PersistentBusObjState pBOS = new PersistentBusObjState();

        try
        {
            ps = EngineGlobals.getPersistentSession(0);
        }
        catch (InterchangeExceptions ie)
        {
            CxContext.log.logMsg(CxContext.msgs.generateMsg(1703, 1, ie.getMessage()));
        }

        // Without a persistent session the failure is logged and nothing is deleted.
        if (ps != null)
        {

            try
            {
                PersistentBusinessObject objectHelper = new PersistentBusinessObject("CxWIPObjects");
                objectHelper.getThisMsgContext(wipkey.getConnectorName(), wipkey.getIndex());

                // Both deletes run in one transaction, so they are committed or rolled back
                // together.
                ps.beginWork();

                pBOS.delete(ps, getName(), wipkey.getConnectorName(), wipkey.getIndex());
                objectHelper.deletePersistentObject(ps, wipkey.getConnectorName(), wipkey.getIndex(), false);


                ps.commit();
            }
            catch (InterchangeExceptions e)
            {
                try
                {
                    // Rollback is attempted only when a transaction is open. A rollback failure is
                    // logged together with the original error.
                    if (ps.inTransaction())
                    {
                        ps.rollback();
                    }

                }
                catch (PersistentSessionException pe)
                {
                    CxContext.log.logMsg(CxContext.msgs.generateMsg(1704, 1, pe.getMessage() + e.getMessage()));
                }
                CxContext.log.logMsg(CxContext.msgs.generateMsg(1707, 1, wipkey.getConnectorName(), new Integer(wipkey.getIndex()).toString()));
            }
            ps.release();
        }
    }

    static boolean isCriticalError(String subType)
    {
        // A null subtype counts as critical. Otherwise only "AppTimeOut", "AppLogOnFailure" and
        // "AppUnknown" do, e.g. "AppTimeOut" gives true and "AppBusObjDoesNotExist" gives false.
        if (subType != null)
        {
            if (!subType.equals("AppTimeOut") && !subType.equals("AppLogOnFailure")
                    && !subType.equals("AppUnknown"))
            {
                return false;
            }
        }
        return true;
    }

    public void ConsumeSync(DeliveryItem deliveryItem) throws InterchangeExceptions
    {
        String scenarioName = null;
        String busObjName = null;
        String verb = null;
        BaseCollaboration userCollab = null; // initially set to null
        String publisherName = "";
        boolean traceEnabled = isCollaborationSystemTraceEnabled(1);

        if (deliveryItem.getSource() != null)
        {
            publisherName = deliveryItem.getSource().getName();
            if (traceEnabled)
            {
                BusinessObject busObj = deliveryItem.getBusinessObject();
                busObj.getName();
                String streventID = null;
                try
                {
                    streventID = busObj.getObjectEventId();
                }
                catch (Exception e)
                {
                    printTrace(e.getMessage());
                }

                printTrace("Received an object from " + publisherName + "  With ObjectEventId  " + streventID);
            }
        }
        else
        {
            if (traceEnabled)
            {
                printTrace("Received an object from Interchange Server.");
            }
        }

        deliveryItem.setEventSequencingDestination(this);

        // For synchronous invocation with event sequencing on, the item is queued on the instance
        // queue in this thread. Asynchronous items were queued earlier by Consume.
        if (isSynchronousInvocation())
        {
            if (CxContext.isEventSequencingEnabled())
            {
                enqueueOnIQSync(deliveryItem);
            }
        }

        BusinessObject busobj = deliveryItem.getContent();
        busObjName = busobj.getName();
        String baseTypeName = busobj.getBaseType();
        verb = busobj.getVerb();
        // The first matching subscription wins. A null publisher, business object or verb in a
        // subscription matches any value. Business objects are compared by base type, not full
        // name.
        Enumeration enumeration = subscriptions.elements(); // doesn't support multiple scenarios for the same BO/verb
        while (enumeration.hasMoreElements())
        {
            SubscriptionInfo subs = (SubscriptionInfo) enumeration.nextElement();
            String subBaseType = BusinessObject.getBaseType(subs.busObjName);

            if (subs.publisherName != null && !subs.publisherName.equals(publisherName))
                continue;
            if (subBaseType != null && !subBaseType.equals(baseTypeName))
                continue;
            if (subs.verb != null && !subs.verb.equals(verb))
                continue;

            scenarioName = subs.scenarioName;
            break;
        }
        // With no matching scenario, the WIP object is marked failed, counted in the monitors,
        // deleted and unlocked before the exception is raised.
        if (scenarioName == null)
        {
            CxExceptionObject errmsg = CxContext.msgs.generateMsg(11011, 6, CxMsgFormat.createParamList(busObjName, verb, publisherName));
            // Update the WIP Object with error status and message
            deliveryItem.setWIPObjectStatus(2);
            deliveryItem.setWIPObjectMessage(errmsg.getMsg());
            if (deliveryItem.getFlowExecContext() != null
                    && "Access".equals(deliveryItem.getFlowExecContext().getFlowType()))
            {
                accessEventsMonitor.value += 1;
                failedAccessEventsMonitor.value += 1;
            }
            else
                failedEventsMonitor.value += 1;
            deleteWIPItem(deliveryItem);
            unlock(deliveryItem);
            throw new CollaborationException("ObjectException", errmsg);
        }


        try
        {
            userCollab = getUserCollab(collabClass);
        }
        catch (Exception e)
        {
            String errMsg = CxContext.msgs.generateMsg(11012, 6, CxMsgFormat.createParamList(msgPrefix, userCollabClassName, busObjName, verb, e.getMessage())).getMsg();
            CxContext.log.logMsg(1, msgPrefix, CxContext.msgs.generateMsg(11012, 6,
                    CxMsgFormat.createParamList(msgPrefix, userCollabClassName, busObjName, verb, e.getMessage())));
            // Delete the WIP Object from its tables and also in cache.
            deleteWIPItem(deliveryItem);
            unlock(deliveryItem);
            throw new CollaborationException("ConsumerException", errMsg);
        }

        if (traceEnabled)
        {
            printTrace("Loaded collaboration " + userCollabClassName + "." + scenarioName +
                    " to handle event " + busObjName + "." + verb + " from " + publisherName);
        }

        // generating the instance id
        String instanceId;
        synchronized (activeInstances)
        {
            // The lock makes concurrent ConsumeSync calls get distinct ids. Ids are decimal
            // strings counting up from "0", e.g. "0", "1", "2".
            instanceId = "" + this.instanceSeqId++;
        }

        userCollab.configure(this, traceObject, msgFormat);
        userCollab.setInstanceId(instanceId);
        // There is one entry per scenario name, so a later instance of the same scenario replaces
        // the earlier one here. activeInstances keeps both.
        activeScenarios.put(scenarioName, userCollab);
        activeInstances.put(instanceId, userCollab);

        addTheEventToMonitor(deliveryItem);

        try
        {
            BusinessObject retBO = userCollab.workOnEvent(scenarioName, deliveryItem);
            deliveryItem.setContent(retBO);
            String flowType = deliveryItem.getFlowExecContext().getFlowType();
            deliveryItem.getFlowExecContext();
            if ("Access".equals(flowType))
            {
                accessEventsMonitor.value += 1;
            }
        }
        finally
        {

            // Always releases the event, even when workOnEvent throws. The instance goes back to
            // the pool only if it is not in rollback.
            releaseEvent(scenarioName, instanceId, deliveryItem);

            if (!userCollab.inRollback())
            {
                recycleUserCollab(userCollab);
            }
        }

        // Reached only when workOnEvent returns normally. On an exception the event added at
        // addTheEventToMonitor stays in the monitor.
        deleteTheEventFromMonitor(deliveryItem);
    }

}
