package Collaboration;
import PrineVel.BusObjConsumer;
import PrineVel.BusObjPublisher;
import PrineVel.BusObjSubscriber;
import PrineVel.BusinessObject;
import PrineVel.Configurable;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxHashMap;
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
import PrineVel.Exceptions.CxVersionFormatException;
import PrineVel.Exceptions.InvalidMonitorTypeException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.Scheduling.SchedulerCallback;
import PrineVel.SubmissionClientInterface;
import PrineVel.SystemManagement.DomainMember;
import PrineVel.SystemManagement.GroupMonitor;
import PrineVel.SystemManagement.IndirectGetMonitor;
import PrineVel.SystemManagement.IntMonitor;
import PrineVel.SystemManagement.LongMonitor;
import PrineVel.SystemManagement.MonitorConstants;
import PrineVel.SystemManagement.StringMonitor;
import PrineVel.ThreadingServices.ThreadPool;
import PrineVel.ThreadingServices.ThreadPoolMonitorConstants;
import FlowControl.FCSStateListener;
import Server.Engine;
import Server.InterchangeObject;
import Server.RepositoryServices.ReposAttribute;
import Server.RepositoryServices.ReposCollaboration;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A collaboration that consumes, subscribes to and publishes business objects, runs as a thread,
 * exposes its counters as monitors and records each activation step so a failed start can be
 * rolled back.
 */
public class CollaborationManager extends InterchangeObject implements
                                                 BusObjConsumer,
					         BusObjSubscriber,
					         BusObjPublisher,
						 SubmissionClientInterface,
					         IQClient,
						 SchedulerCallback,
						 Runnable,
						 MonitorConstants,
                                                 ThreadPoolMonitorConstants,
					         EventSequencingDestination,
                                                 Configurable,
                                                 FCSStateListener
{
  private String                       collaborationName;
  private String                       templateName;
  private DomainMember                 myIdentity;
  private int collaborationState;
  private CxVersion					 collaborationVersion;
  private String msgPrefix;
  private String
    IQSignature                                          = null;
  private InstanceQueue instanceQueue;
  private CxHashMap                    properties;
  private CxHashMap                    systemProperties;
  private CxMsgFormat                  msgFormat;
  private String                       msgFileName;
  private boolean                      suspendOnCriticalError;
  private String                       recoveryMode;
  private int                          maxNumThreads;
  /**
   * While true, any in-doubt transaction or a repository entry in state 2 keeps activate from
   * starting the collaboration.
   */
  boolean                              pauseonTransCollabCompFailure = true;
  private boolean                      configuredForInTransitPersistence;
  private boolean                      benchMarking;
  private CollaborationBenchmarkThread collabBenchmarkThread;
  private ThreadPool                   workerGroup;
  private CxVector                     indoubtTrans;
  CollaborationMonitorHandler          collabMonitorHandler;
  GroupMonitor                         concurrentEventsMonitor;
  private StringMonitor                startTimeMonitor;
  LongMonitor       failedEventsMonitor;
  LongMonitor       accessEventsMonitor;
  LongMonitor       failedAccessEventsMonitor;
  IntMonitor        asyncResponsesMonitor;
  private boolean monitorsActivated = false;

  /**
   * Lock and condition shared with the parent thread; it must be non-null before spawnParentThread
   * runs, since synchronizing on null throws.
   */
  private Object                       childrenSpawnedSema;

  private boolean          spawnParentThread;
  private boolean          childrenspawned;
  private Thread           parentThread;
  private boolean          childrenExist;

  /**
   * Undo steps recorded while activating, in the order performed; cleared at the start of each
   * activation and replayed by undoStateTransition when one fails.
   */
  private Vector unDoStateTransitionContainer         = new Vector();

    private final void spawnParentThread()
    {
      spawnParentThread = true;
      childrenspawned = false;
      // start the parent thread from this point
      parentThread = new Thread(this);
      parentThread.start();
      // Wait here until all the children have been spawned
      synchronized(childrenSpawnedSema)
      {
	// Checking the flag under the lock means a signal sent before this thread gets the lock is not
	// missed; whoever sets childrenspawned must notify on childrenSpawnedSema or this call never
	// returns.
	if(!childrenspawned)
	{
	  try
	  {
              childrenSpawnedSema.wait();
	  }
	  catch(InterruptedException ie)
	  {
	  }
	}
      }
      childrenExist = true;
      spawnParentThread = false;
  }

  ThreadPool getThreadPool()
  {
      return workerGroup;
  }

  private void
  initMonitors()
  {
    SimpleDateFormat
    dateFormat = new SimpleDateFormat("yyyy.MM.dd  HH:mm:ss  , z");
    
    startTimeMonitor =
      new StringMonitor("CollabStartTime", dateFormat.format(new Date()));
    
    collabMonitorHandler.addMonitor("CollabStartTime",
                                                   startTimeMonitor);
    
    collabMonitorHandler.addMonitor("CollabUpTime",
                                                    new IndirectGetMonitor(
                                                                           "CollabUpTime",
                                                                           "getUpTime"));
    
    collabMonitorHandler.addMonitor("CollabCurrentTime",
                new IndirectGetMonitor("CollabCurrentTime",
                                       "getCurrentTime"));

    collabMonitorHandler.addMonitor("CollabRunningMode",
                new IndirectGetMonitor("CollabRunningMode",
                                       "getRunningMode"));
    
    collabMonitorHandler.addIndirectGetMonitor("CollabNumOfEventsFailed",
                                               "getNumFailedEvents");
    
    collabMonitorHandler.addMonitor("CollabMaxNumOfConcurrentEvents",
                                    new IntMonitor("CollabMaxNumOfConcurrentEvents",
                                                   maxNumThreads));
    
    collabMonitorHandler.addIndirectGetMonitor("CollabNumOfAccessEvents",
                                               "getNumCalls");
    
    collabMonitorHandler.addIndirectGetMonitor("CollabNumOfFailedAccessEvents",
                                               "getNumFailedCalls");
    
    try
    {
      // With the group monitor unavailable the field stays null, and per-event tracking in
      // addTheEventToMonitor is skipped.
      concurrentEventsMonitor =
        (GroupMonitor)collabMonitorHandler.addMonitor("CollabConcurrentEvents",
                                                         true,
                                                         0);
    }
    catch (InvalidMonitorTypeException imte)
    {
      concurrentEventsMonitor = null;
    }

    collabMonitorHandler.addIndirectGetMonitor("CollabNumOfEventsProc",
                                               "getNumEvents");

    // workerGroup must exist before monitors are registered, because these entries read the pool's
    // own monitors.
    collabMonitorHandler.addMonitor("CollabNumOfEventsQueued",
                                    workerGroup.getMonitor("NumQueuedCallbacks"));
    collabMonitorHandler.addMonitor("CollabExecutionTime",
                                    workerGroup.getMonitor("ExecutionTime"));
    collabMonitorHandler.addMonitor("CollabNumOfConcurrentEvents",
                                    workerGroup.getMonitor("NumOfConcurrentEvents"));
  
    asyncResponsesMonitor = new IntMonitor("totalAsyncResponses", 0);
    collabMonitorHandler.addMonitor("totalAsyncResponses",asyncResponsesMonitor);                             

    collabMonitorHandler.addMonitor("CollabNumOfEventsSuccedded",
                               new IndirectGetMonitor("CollabNumOfEventsSuccedded",
                               "getNumSuccessEvents"));    
    
    collabMonitorHandler.addMonitor(
                                "CollabNumOfSucceddedAccessEvents",
                                new IndirectGetMonitor(
                                "CollabNumOfSucceddedAccessEvents","getNumSuccessCalls"));


    collabMonitorHandler.addMonitor("totalEvents",
                                    workerGroup.getMonitor("NumCompletedCallbacks"));

    failedEventsMonitor = new LongMonitor("failedEvents",0L);
    collabMonitorHandler.addMonitor("failedEvents",failedEventsMonitor);
    
    collabMonitorHandler.addIndirectGetMonitor("successfulEvents",
                                               "getNumSucceededEventsPersist");

    accessEventsMonitor = new LongMonitor("totalCalls",0L);
    collabMonitorHandler.addMonitor("totalCalls",accessEventsMonitor);

    failedAccessEventsMonitor = new LongMonitor("failedCalls",0L);
    collabMonitorHandler.addMonitor("failedCalls",failedAccessEventsMonitor);

    collabMonitorHandler.addIndirectGetMonitor("successfulCalls",
                                               "getNumSucceededCallsPersist");

    // Same pool monitor as CollabNumOfConcurrentEvents, published under a second name.
    collabMonitorHandler.addMonitor("currentEvents",
                                   workerGroup.getMonitor("NumOfConcurrentEvents"));

    collabMonitorHandler.addIndirectGetMonitor("CollabNumOfBufferedEvents",
                                               "getEventsInBuf");

    collabMonitorHandler.addIndirectGetMonitor("CollabMaxEventCapacity",
                                               "getMaxEventsInBuf");

	collabMonitorHandler.addIndirectGetMonitor("CollabBlockedStatus",
                                               "getIsBlocked");

	collabMonitorHandler.addIndirectGetMonitor("CollabNumOfReposEvents",
                                               "getEventsInRepos");

	collabMonitorHandler.addIndirectGetMonitor("CollabSaturatedStatus",
                                               "getIsSaturated");

    // Set last so activate only skips re-registration once every monitor is in place.
    monitorsActivated=true;
    
  }

    /**
     * Names here must match those registered in initMonitors for the handler to drop them.
     */
    private void unregisterMonitors()
    {
    collabMonitorHandler.removeMonitor("CollabStartTime");
    collabMonitorHandler.removeMonitor("CollabUpTime");
    collabMonitorHandler.removeMonitor("CollabCurrentTime");
    collabMonitorHandler.removeMonitor("CollabRunningMode");
    collabMonitorHandler.removeMonitor("CollabNumOfEventsFailed");
    collabMonitorHandler.removeMonitor("CollabMaxNumOfConcurrentEvents");
    collabMonitorHandler.removeMonitor("CollabNumOfAccessEvents");
    collabMonitorHandler.removeMonitor("CollabConcurrentEvents");
    collabMonitorHandler.removeMonitor("CollabNumOfEventsProc");
    collabMonitorHandler.removeMonitor("CollabNumOfEventsQueued");
    collabMonitorHandler.removeMonitor("CollabExecutionTime");
    collabMonitorHandler.removeMonitor("CollabNumOfConcurrentEvents");
    collabMonitorHandler.removeMonitor("totalAsyncResponses");
    collabMonitorHandler.removeMonitor("CollabNumOfEventsSuccedded");
    collabMonitorHandler.removeMonitor("CollabNumOfSucceddedAccessEvents");
    collabMonitorHandler.removeMonitor("totalEvents");
    collabMonitorHandler.removeMonitor("failedEvents");
    collabMonitorHandler.removeMonitor("totalCalls");
    collabMonitorHandler.removeMonitor("failedCalls");
    collabMonitorHandler.removeMonitor("currentEvents");
    collabMonitorHandler.removeMonitor("successfulEvents");
    collabMonitorHandler.removeMonitor("successfulCalls");
    collabMonitorHandler.removeMonitor("CollabNumOfBufferedEvents");
    collabMonitorHandler.removeMonitor("CollabMaxEventCapacity");
	collabMonitorHandler.removeMonitor("CollabBlockedStatus");
    collabMonitorHandler.removeMonitor("CollabNumOfReposEvents");
	collabMonitorHandler.removeMonitor("CollabSaturatedStatus");
    
    monitorsActivated=false;
    
  }

    public int getMaxNumThreads()
    {
	return maxNumThreads;
    }

    /**
     * Adds a per-event group, keyed by object event id, holding the event's id, business object
     * name, verb, start time and an empty group for outstanding requests.
     */
    private void addTheEventToMonitor(DeliveryItem event)
    {
        String objectEventId = null;

        objectEventId = event.getFlowExecContext().getObjectEventId();
        // Without an id there is no key to file the event under, so it is logged and left
        // untracked.
        if(objectEventId == null){
           CxContext.log.logMsg(CxContext.msgs.generateMsg(17105,5,event.getBusinessObject().getName()));
           return;
        }
	GroupMonitor eventsMonitor = new GroupMonitor(objectEventId);
        if(concurrentEventsMonitor == null) {return;}
	concurrentEventsMonitor.value.put(objectEventId,eventsMonitor);
	eventsMonitor.value.put("CollabEventObjectEventId",
				new StringMonitor("CollabEventObjectEventId",
                                                  objectEventId));
	BusinessObject eventObject = event.getBusinessObject();
	eventsMonitor.value.put("CollabEventBusObjName",
                                new StringMonitor("CollabEventBusObjName",
                                                  eventObject.getName()));
	eventsMonitor.value.put("CollabEventVerbName",
                                new StringMonitor("CollabEventVerbName",
                                                  eventObject.getVerb()));
	eventsMonitor.value.put("CollabEventStartTime",
				new LongMonitor("CollabEventStartTime",
						System.currentTimeMillis()));
	eventsMonitor.value.put("CollabEventOutstandingRequests",
				new GroupMonitor("CollabEventOutstandingRequests"));

    }

    /**
     * True while at least one in-doubt transaction is recorded.
     */
    public boolean isInDoubt()
    {
      Enumeration e = getIndoubtTrans();
      if (e.hasMoreElements() == true)
      {
	return true;
      }
      else
      {
	return false;
      }
    }

    private void
    deleteTheEventFromMonitor(DeliveryItem event)
    {
        String objectEventId = null;

        objectEventId = event.getFlowExecContext().getObjectEventId();
        if(objectEventId == null){
           CxContext.log.logMsg(CxContext.msgs.generateMsg(17105,5,event.getBusinessObject().getName()));
           return;
        }

	concurrentEventsMonitor.value.remove(objectEventId);
    }

    private void
    initDomainMember()
    {
      CxVersion version = null;
      
      if((version = collaborationVersion) == null)
      {
	try
	{
	  version = new CxVersion("0.0.0");
	}
	catch(CxVersionFormatException e)
	{
          CxContext.log.logMsg(e.toString());
	}
      }
      
      collabMonitorHandler =
	new CollaborationMonitorHandler(this);
      
      // The monitor handler doubles as this collaboration's domain identity; activate reads its
      // status.
      myIdentity = collabMonitorHandler;
      CxContext.domainStateManager.addMember(collabMonitorHandler);
    }

    /**
     * sets up the Instance Queue
     */
    public final InstanceQueue
    setupIQ(String IQSignature)
    {
      boolean traceEnabled = isCollaborationSystemTraceEnabled(1);
      Engine engine = EngineGlobals.getEngine();
      InstanceQueue myIQ;
      
      try
      {
	myIQ =
        (InstanceQueue)engine.getInterchangeObject(IQSignature,
                                                   "InstanceQueue");
	
	if(traceEnabled)
	{
          printTrace(new StringBuffer().append("Collaboration").
                     append(getName()).
                     append("Found InstanceQueue for the signature").
                     append(IQSignature).toString());
	}
      }
      catch(CxEngineObjectNotFound cxeonf)
      {
	// No queue is registered under this signature yet, so this collaboration creates and registers
	// it.
	myIQ = new InstanceQueue(IQSignature);
	
	try
	{
	  engine.putInterchangeObject(myIQ,IQSignature,"InstanceQueue");
	  
	  if(traceEnabled)
	  {
	    printTrace(new StringBuffer().append("Collaboration").
        	       append(getName()).
        	       append("Created and registered InstanceQueue for the signature").
        	       append(IQSignature).toString());
	  }
	}
	catch(CxEngineDuplicateObject cxEDO)
	{
	  // Another thread registered a queue between the lookup and the put; retrying makes both
	  // collaborations use that registered queue.
	  return setupIQ(IQSignature);
	}
	
      }
      
      return myIQ;
    }

    public InstanceQueue getInstanceQueue()
    {
	return instanceQueue;
    }

    /**
     * Loads configured and system properties from the repository and derives the runtime settings,
     * falling back to defaults when a property can't be read.
     */
    private final void
    setupCollaborationConfigProperties(ReposCollaboration collabRepos) throws
    CollaborationInitFailedException
    {
      boolean traceEnabled = isCollaborationSystemTraceEnabled(1);
      ReposAttribute attribute;
      
      try
      {
	for(Enumeration attrEnumerator =
      	collabRepos.
      		   getProperty("PropertyValues")
      		   .getAttrEnumerator(false);
      	    attrEnumerator.hasMoreElements(); )
	{
	  attribute = (ReposAttribute)attrEnumerator.nextElement();
	  properties.put(attribute.getAttributeName(),attribute.getAttributeValue());
	  
          if(traceEnabled)
          {
            printTrace(
	       new StringBuffer().
	       append("Property \"").
	       append(attribute.getAttributeName()).
	       append("\" set to \"").
	       append(attribute.getAttributeValue()).
	       append("\"").
	       toString());
          }
	}
      }
      catch(RepositoryException e)
      {
      }
      
      try
      {
	for(Enumeration attrEnumerator =
      	collabRepos.
      		   getProperty("SystemProperty")
      		   .getAttrEnumerator(false);
      	    attrEnumerator.hasMoreElements(); )
	{
	  attribute = (ReposAttribute)attrEnumerator.nextElement();
	  systemProperties.put(attribute.getAttributeName(),attribute.getAttributeValue());
	  
          if(traceEnabled)
          {
            printTrace(
	       new StringBuffer().
	       append("Property \"").
	       append(attribute.getAttributeName()).
	       append("\" set to \"").
	       append(attribute.getAttributeValue()).
	       append("\"").
	       toString());
          }
	}
      }
      catch(RepositoryException e)
      {
      }
      
      try
      {
	
	String configuredForInTransitPersistenceStr =
	getSystemProperty("InTransitPersistence");
        // Only "true", in any case, turns persistence on; any other value leaves the field as it
        // was.
        if(configuredForInTransitPersistenceStr.equalsIgnoreCase("true"))
        {
	 configuredForInTransitPersistence = true;
        }
      }
      catch(CollaborationException ce)
      {
        configuredForInTransitPersistence = false;
      }
      
      String numThreadsStr = "";
      
      try
      {
        numThreadsStr = getSystemProperty("MaxNumThreads");
        maxNumThreads = Integer.parseInt(numThreadsStr);
        
        // Clamped to 1..Short.MAX_VALUE: "0" becomes 1 and "40000" becomes 32767.
        if(maxNumThreads <= 0)
        {
          CxContext.log.logMsg(1,msgPrefix,CxContext.msgs.generateMsg(11127,1,numThreadsStr));
          maxNumThreads = 1;
        }
        else if(maxNumThreads > Short.MAX_VALUE)
        {
          CxContext.log.logMsg(1,msgPrefix,CxContext.msgs.generateMsg(11139,1,numThreadsStr,Integer.toString(Short.MAX_VALUE)));
          maxNumThreads = Short.MAX_VALUE;
        }
      }
      catch(CollaborationException e)
      {
        // An unreadable property gives one thread without a log entry; unparsable text such as
        // "abc" also gives 1 but is logged.
        maxNumThreads = 1;
      }
      catch(NumberFormatException nfe)
      {
        maxNumThreads = 1;
        CxContext.log.logMsg(1,msgPrefix,CxContext.msgs.generateMsg(11127,1,numThreadsStr));
      }
      
      // Resolves to <user.home>/collaborations/messages/<templateName>.txt.
      msgFileName = new StringBuffer().append(System.getProperty("user.home")).
        append(File.separator).append("collaborations").append(File.separator).
        append("messages").append(File.separator).append(templateName).append(".txt").
        toString();
      
      try
      {
        // Unlike InTransitPersistence, this match is case-sensitive: only exactly "true" enables
        // it.
        suspendOnCriticalError = "true".equals(getSystemProperty("SuspendOnCriticalError"));
      }
      catch(CollaborationException e)
      {
        //default if not set
        suspendOnCriticalError = false;
      }
          
      try
      {
        String value = getSystemProperty("RecoveryMode");
	
        // Values other than Always or Deferred leave recoveryMode unchanged.
        if("Always".equalsIgnoreCase(value))
        {
          recoveryMode = "Always";
        }
        else if("Deferred".equalsIgnoreCase(value))
        {
          recoveryMode = "Deferred";
        } 
      }
      catch(CollaborationException e)
      {
        recoveryMode = "Always";
      }
      
      
      // Must follow the assignment of msgFileName, which the message format is built from.
      setMsgFormat();
      return;
    }

    private final void
    setMsgFormat()
    {
	msgFormat = new CxMsgFormat(msgFileName,"");
    }

    /**
     * Brings the collaboration up suspended; on failure every recorded step is reversed before the
     * exception is passed on.
     */
    final synchronized void bringUpSuspendedWithUndo()
    throws CollaborationActivationFailedException
    {
      clearUndoSteps();
      
      try
      {
        suspend(2,false);
        prepareForActivation();
        
        if(!isLoaded())
        {
          setLoaded();
        }

      }
      catch(CollaborationActivationFailedException cae)
      {
        undoStateTransition();
        throw cae; // let the caller know
      }
    }

    private final void prepareForActivation()
    throws CollaborationActivationFailedException
    {
      subscribeToPublisher();
      // Each step is recorded only after it succeeds, so a rollback reverses just what was done.
      unDoStateTransitionContainer.addElement(new UnDoStateTransition(
                                                                      5));
      
      IQSignature = getIQSignature();
      
      // An empty or null signature means no instance queue, and no undo step for it.
      if((IQSignature != null)&&(IQSignature.length() > 0))
      {
        instanceQueue = setupIQ(IQSignature);
        unDoStateTransitionContainer.addElement(new UnDoStateTransition(14));
      }
      
      recoverEvents();
      unDoStateTransitionContainer.addElement(new UnDoStateTransition(11));
    }

  /**
   * Activates and, on failure, reverses the steps activate recorded.
   */
  public final synchronized void
  activateWithUndo(boolean saveState) throws CollaborationActivationFailedException
  {
    try
    {
      activate(saveState);
    }
    catch(CollaborationActivationFailedException ce)
    {
        undoStateTransition();
        throw ce;
    }
      
  }
    
  final synchronized void activate(boolean saveState) throws CollaborationActivationFailedException
  {

    // A domain status of 12 refuses the start before any state changes.
    if(myIdentity != null && myIdentity.getStatus() == 12)
    throw new CollaborationActivationFailedException(CxContext.msgs.generateMsg(11147,6,"start",getName()));

    validateSetup();
    unregisterCallbackForAutoResume();
    
    int previousState = collaborationState;
    CxExceptionObject e;
    
    // Cleared after validation, so the checks below that throw leave nothing to undo.
    clearUndoSteps();
    try
    {
      if((indoubtTrans.size()>0) && pauseonTransCollabCompFailure)
      throw new CollaborationActivationFailedException(CxContext.msgs.generateMsg(7034,6,getName()));
      ReposCollaboration ourReposEntry = new ReposCollaboration();
      ourReposEntry = ourReposEntry.retrieve(getName());
      if(ourReposEntry.inState(2) && pauseonTransCollabCompFailure)
      throw new CollaborationActivationFailedException(CxContext.msgs.generateMsg(7045,1,getName()));
    }
    catch (RepositoryException reposExc)
    {
      throw new CollaborationActivationFailedException(reposExc.getExceptionObject());
    }
    
    // An already active collaboration still passes the checks above but is otherwise left
    // unchanged.
    if(!isActive())
    {
	
      setDomainState(2,
		     CxContext.msgs.generateMsg(11072,5));
        
      // Recorded right after the domain state change so a later failure reverts it.
      unDoStateTransitionContainer.addElement(new UnDoStateTransition(3));
      prepareForActivation();
      
      // Monitors are registered once and stay registered across later activations.
      if(!monitorsActivated)
      {
        initMonitors();
        unDoStateTransitionContainer.addElement(new UnDoStateTransition(8));
      }
      
      if(!isLoaded())
      {
        setLoaded();
      }

      unDoStateTransitionContainer.addElement(new UnDoStateTransition(10));
      
      if(benchMarking)
      {
        collabBenchmarkThread.start();
      }
  
      if(saveState)
      {
        ReposCollaboration helper = new ReposCollaboration();
        ReposCollaboration reposcollab = null;
        try
        {
          reposcollab = helper.retrieve(collaborationName);
          CxVector prevState = new CxVector(1);
          prevState.addElement(reposcollab.getConfiguredStatus());
          reposcollab.setConfiguredStatus("ACTIVE");
          reposcollab.write();
          // The previous configured status is kept so the undo step can write it back; a
          // repository failure is only logged and records no step.
          unDoStateTransitionContainer.addElement(new UnDoStateTransition(15, prevState));
        }
        catch(RepositoryException re)
        {
          CxContext.log.logMsg(re.getMessage());
        }
      }
      // Resets the start time only when bit 0 of the state flips on during this call: 2 (binary
      // 10) before and 3 (binary 11) after resets it, 3 before and 3 after does not.
      if(((previousState&1)==0) &&
	 ((collaborationState&1)!=0))
	{
		SimpleDateFormat
		dateFormat = new SimpleDateFormat("yyyy.MM.dd  HH:mm:ss  , z");
		startTimeMonitor.value = dateFormat.format(new Date());
	}
      e = CxContext.msgs.generateMsg(11014,5);
      setDomainState(4,e);
      
      CxContext.log.logMsg(1,msgPrefix,e);

      // Wakes one thread waiting on this object; allowed here because the method is synchronized
      // and holds the lock.
      notify();
    }
  }
}
