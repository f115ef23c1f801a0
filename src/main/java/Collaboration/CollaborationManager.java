/*
 * Runs one configured collaboration inside the engine. init reads the repository entry and its
 * template, loads the user collaboration class, records ports and subscriptions, and spawns two
 * threads: a parent thread that owns the worker pool, and a WIP handler thread that feeds that
 * pool. Events from Consume or the WIP queue may wait in a shared InstanceQueue for sequencing.
 * They then run on pool threads through work and ConsumeSync, which pick a scenario and borrow a
 * pooled or new BaseCollaboration instance. Lifecycle methods flip bits in collaborationState and
 * record undo steps, which the WithUndo wrappers replay when a transition fails.
 */
package Collaboration;
import PrineVel.BusObjConsumer;
import PrineVel.BusObjPublisher;
import PrineVel.BusObjSubscriber;
import PrineVel.Configurable;
import PrineVel.Connectors.ConnectorConstants;
import PrineVel.CxExceptionObject;
import PrineVel.CxHashMap;
import PrineVel.CxMsgFormat;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.EventSequencing.EventSequencingDestination;
import PrineVel.EventSequencing.IQClient;
import PrineVel.EventSequencing.InstanceQueue;
import PrineVel.QueueLL;
import PrineVel.Scheduling.SchedulerCallback;
import PrineVel.SubmissionClientInterface;
import PrineVel.SystemManagement.DomainMember;
import PrineVel.SystemManagement.DomainStateListener;
import PrineVel.SystemManagement.GroupMonitor;
import PrineVel.SystemManagement.IntMonitor;
import PrineVel.SystemManagement.LongMonitor;
import PrineVel.SystemManagement.MonitorConstants;
import PrineVel.SystemManagement.StringMonitor;
import PrineVel.ThreadingServices.ThreadPool;
import PrineVel.ThreadingServices.ThreadPoolMonitorConstants;
import PrineVel.Tracing.Trace;
import PrineVel.WIPServices.WIPQueue;
import FlowControl.FCSQueDescriptor;
import FlowControl.FCSStateListener;

import PrideTia.IDebuggerCallback;

import Server.CxCollabShutDownCallBack;
import Server.InterchangeObject;
import Server.RepositoryServices.ReposBenchComponent;
import Server.RepositoryServices.ReposBenchMark;
import Server.RepositoryServices.ReposCollaboration;
import Server.RepositoryServices.ReposCollaborationTemplate;
import Server.RepositoryServices.ReposProperty;
import java.util.Hashtable;
import java.util.Vector;
import PrineVel.BusinessObject;
import PrineVel.CxContext;
import PrineVel.CxLogging;
import PrineVel.Exceptions.BenchMarkInitFailedException;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.WIPServices.WIPEventReader;
import FlowControl.FCSConstants;
import FlowControl.FCSErrList;
import FlowControl.FCSException;
import FlowControl.FCSQueFactory;
import Server.RepositoryServices.ReposAttribute;
import Server.RepositoryServices.ReposBusinessObjectReference;
import Server.RepositoryServices.ReposVerb;
import java.lang.reflect.Field;
import java.util.Enumeration;
import PrineVel.DeliveryItem;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.CxEngineDuplicateObject;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.CxVersionFormatException;
import PrineVel.Exceptions.InvalidMonitorTypeException;
import PrineVel.SystemManagement.IndirectGetMonitor;
import Server.Engine;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import Connector.BusObjManager;
import PrineVel.CxConfigException;
import PrineVel.Exceptions.PersistentBusObjStateException;
import PrineVel.PersistentServices.PersistentBusObjState;
import PrineVel.SubscriptionItem;
import PrineVel.WIPServices.WIPException;
import PrineVel.BenchMark.BenchCoordinator;
import PrineVel.BusObjSpec;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.PersistentServices.PersistentBusinessObject;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.WIPServices.WIPKey;
import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import PrineVel.CxStringBuffer;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.TreeMap;
import Collaboration.LLBP.LLBPContextManager;
import PrineVel.Exceptions.MapFailureException;
import PrineVel.FlowExecContext;
import PrineVel.RecoveringDeliveryItem;
import PrineVel.ThreadingServices.MaxQueueDepthException;
import PrineVel.ThreadingServices.ThreadCallback;
import PrineVel.ThreadingServices.ThreadPoolThread;
import PrineVel.WIPServices.WIPDanglingMessageContextException;
import PrineVel.WIPServices.WIPObject;
import PrineVel.WIPServices.WIPUtility;
import PrideTia.IDebuggerCallbackOperations;
import Model.ModelScenario;
import Server.RepositoryServices.ReposScenario;
import PrineVel.BusObjAndSpecSerializer;
import PrineVel.Exceptions.SubmissionClientException;
import PrineVel.Scheduling.ScheduleEvent;
import PrineVel.SystemManagement.MemberStatus;
import PrineVel.WIPServices.WIPTran;
import Server.TransactionServices.TransactionContext;
import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.Exceptions.CxUpgradeFailureException;
import PrineVel.Exceptions.FailedBeforeExecutingCollaborationException;
import PrineVel.Exceptions.FailedWhileExecutingCollaborationException;
import PrineVel.Exceptions.FailedWhileReturningFromCollaborationException;
import PrineVel.Exceptions.LoaderFailure;
import PrineVel.SystemManagement.DomainStateListenerEvent;
import DLM.BaseDLM;
import PrineVel.PerformanceServices.PerfMonitorException;

// This is the all important class which comprises the collaboration.
//This is a basic class that actually represents the collaboration to run.
//It implements the interfaces that the BusObj framework will
//be calling to traverse through time.
public class CollaborationManager extends InterchangeObject
	implements BusObjConsumer, BusObjSubscriber, BusObjPublisher,
	SubmissionClientInterface, IQClient, SchedulerCallback, Runnable, MonitorConstants, ThreadPoolMonitorConstants, EventSequencingDestination, Configurable,FCSStateListener
{
	private static final String copyright =
		"(C) Copyright IBM Corporation 1997, 2003.";

	//Collaboration repository object
	private ReposCollaboration reposCollab;

	//collaborationName is the name that this CollaborationManager will respond to.
	private String collaborationName;

	//templateName is the name of the collaboration template that this CollaborationManager is an instance of.
	private String templateName;
	/**
	 * Set by initDomainMember to the monitor handler. While it is null, setDomainState does
	 * nothing, and the status checks in activate, resume, suspend, deactivate and isInRecovery are
	 * skipped.
	 */
	private DomainMember myIdentity;
	/**
	 * Bit field built from LOADED, SUSPENDED, SUBSCRIBED, RECOVERED and INITIALIZED. Bits are set
	 * with |= and cleared with &= ~, so one change never disturbs the others. For example, a
	 * loaded, subscribed, paused collaboration holds 1|2|4 = 7.
	 */
	private int collaborationState;

	//collaborationVersion specifies the version of the collaboration that this CollaborationManager is implementing.
	private CxVersion collaborationVersion;

	//prefix for the messages of this collaboration.
	private String msgPrefix;

	//error message object that is reset when we have errors.
	private CxExceptionObject errmsg;

	//debug object
	public Trace traceObject;

	//a queue object, but underneath it really is a work in progress(wip) DB table.
	private WIPQueue wipQ;

	/**
	 * Thread that runs run() in its WIP-handler role. It exists only after init, or after an undo
	 * of RESPAWN_PARENT_THREAD, starts it. stopWipHandler nulls it before interrupting, so a
	 * second stop finds nothing to do.
	 */
	private Thread wipHandler;

	//Active scenarios.
	private Hashtable activeScenarios;

	//activeInstances.  This is a collection of instances with outstanding work, used to manage synchronization.
	private Hashtable activeInstances = new Hashtable<>();

/***********************************************************************
** InstanceQueue Parameters
***********************************************************************/
	private String IQSignature;
	/**
	 * Sequencing queue shared with every collaboration that has the same port signature. setupIQ
	 * sets it during activation. It stays null when getIQSignature finds no usable port, and then
	 * enqueueOnIQSync, unlock and enqueueOnIQAsync fall through without sequencing.
	 */
	private InstanceQueue instanceQueue;

	// Persistent sequence number
	private long instanceSeqId;

/***************************************************************************************
** Properties declaration
*****************************************************************************************/
	//properties about this collaboration
	private CxHashMap properties;

  /**
   * Filled from the repository property "SystemProperty". getSystemProperty reads it for
   * MaxNumThreads, InTransitPersistence, RecoveryMode, SuspendOnCriticalError and the flow-control
   * capacity and blocking settings. setSystemProperty also applies several of these keys to live
   * objects.
   */
  private  CxHashMap systemProperties;
/***************************************************************************************/

  //message format and its file
  private CxMsgFormat msgFormat;
  /**
   * Path of the per-template message file, <user.home>/collaborations/messages/<templateName>.txt.
   * It is built in setupCollaborationConfigProperties and handed to CxMsgFormat by setMsgFormat,
   * so templateName must already be set when that runs.
   */
  private String msgFileName;
  //class loader for the templated collaboration
  private CollaborationClassLoader loader;

  //Participant Name for messages send out
  private String messageRecipient;

  //transaction levels
  private int maxTranLevel;
  /**
   * Copied from the repository in init; a RepositoryException while reading it aborts
   * initialization.
   */
  private int effectiveTranLevel;

  //state of the collaboration transactions for persistence
  private ReposProperty xactStateProperty;
  //run-time attributes associated with a collaboration for persistence
  private ReposProperty runtimeAttrsProperty;

  /**
   * When true, work suspends the whole collaboration group after an InvalidCollaborationException,
   * or after a ConsumerException with a critical subtype. It also registers listeners that can
   * resume the group automatically.
   */
  private boolean suspendOnCriticalError;

  /**
   * Fallback recovery mode, "Always" or "Deferred", used only when the engine config has no
   * RECOVERY_MODE entry for this collaboration. A property value matching neither leaves the field
   * unchanged, and the recovery methods then take their non-Deferred branch.
   */
  private String recoveryMode;

  /**
   * Size of the worker pool. setupCollaborationConfigProperties keeps it between 1 and
   * Short.MAX_VALUE, but setSystemProperty accepts 0, so pool calls elsewhere are guarded by
   * maxNumThreads != 0.
   */
  private int maxNumThreads;
    /**
     * Upper bound of userCollabPool. init takes it from CollaborationInstanceCacheSize and falls
     * back to maxNumThreads when that property is missing or not an integer.
     */
    private int maxEntityPoolSize = 0;
    /**
     * Set when EnableInstanceReuse is "true". It lets instances be pooled even when the template
     * declares globals (TmplGlobalDeclCount > 0), but it does not override DontDoRecycling.
     */
    private boolean enableRecyclingOverride = false;

    /**
     * Count attribute of the template's Declaration property. Any value above zero stops pooling
     * unless enableRecyclingOverride is set. It stays 0 when the template cannot be read.
     */
    private int TmplGlobalDeclCount = 0;
    /**
     * True when the loaded class declares a field named _executionPathCount. getUserCollab then
     * always creates a fresh instance, and recycleUserCollab never pools one.
     */
    private boolean DontDoRecycling = false;
//added for LLBP: this flag is used to determine whether to pause CollabRegion
    boolean pauseonTransCollabCompFailure = true;


//templated additions.  The class of the templated collaboration.
  private Class collabClass;

  //pool of preloaded instances.
  private QueueLL userCollabPool; 


//pool management.
  private boolean m_llbp = false;
  /**
   * These four arrays are sized in init from the lengths of the probe instance's _bc, _bcNext,
   * _exp and _expHdl arrays. Java fills them with false, 0 and null.
   */
  protected boolean _bc_init[] ;	
  protected int _bcNext_init[] ;
  protected String _exp_init[];
  protected int _expHdl_init[]; 


  //Stuff for Debugger
  boolean dbgIsDebugging = false;
  /**
   * Debugger state, for one attached client at a time. dbgBreakpoints is keyed by
   * "scenario:graphicId", and dbgStoppedCCs maps stop-point handles to the paused
   * ContinuationContext. dbgStepInPaths holds execution paths in step-in mode, and
   * dbgStepOverPaths maps an execution path to the parent node being stepped over.
   */
  private String dbgClientCallbackId;
  private IDebuggerCallback dbgClientCallback;
  private java.util.Hashtable dbgBreakpoints = new java.util.Hashtable();
  private java.util.Hashtable dbgStoppedCCs = new java.util.Hashtable();
  private java.util.Hashtable dbgStepInPaths = new java.util.Hashtable();
  private java.util.Hashtable dbgStepOverPaths = new java.util.Hashtable();




//end templated additions.



  private ReposCollaborationTemplate reposTmpl = null;

	public static final String SUBSYSTEM_NAME = "Collaboration";
    /**
     * Key in the config section "Collaboration"; isDeadlockDetectionOn reads it and upgradeConfig
     * seeds it.
     */
    public static final String DEADLOCK_DETECTOR_CHECK = "DEADLOCK_DETECTOR_CHECK";
    /**
     * Config section holding per-collaboration recovery modes, keyed by collaboration name. The
     * recovery methods and setSystemProperty use the literal "RECOVERY_MODE" rather than this
     * constant.
     */
    public static final String CONFIG_FILE_RECOVERY_MODE = "RECOVERY_MODE";

	//Collaboration states are a bit-field, so that we can OR them together for the moment.
	public static final int INACTIVE = 0;
	/**
	 * Each state is its own bit, so states combine: LOADED|SUSPENDED = 3 is a paused
	 * collaboration. isActive needs LOADED set and SUSPENDED clear, and INACTIVE is simply the
	 * absence of every bit.
	 */
	public static final int LOADED = 1;
	public static final int SUSPENDED = 2;
	public static final int SUBSCRIBED = 4;
	public static final int RECOVERED = 8;
	/**
	 * init returns at once when INITIALIZED is set, and uninit is the only method here that clears
	 * it.
	 */
	public static final int INITIALIZED = 16;

	private static final int MEMORY_OBJECT = 0;	
	public static final int WIP_OBJECT = 1;


	private static final String PROPERTY_ClassName = "ClassName";


	/**
	 * Names of system properties. The code reads the matching literal strings, so renaming a
	 * constant alone does not change which property is read.
	 */
	private static final String PROPERTY_MaxNumThreads = "MaxNumThreads";
	private static final String PROPERTY_SuspendOnCriticalError = "SuspendOnCriticalError";
	private static final String PROPERTY_RecoveryMode = "RecoveryMode";
	/**
	 * Collaboration property read in init. Only the text "false", in any case, clears
	 * pauseonTransCollabCompFailure; any other value, or no property, keeps it true.
	 */
	public static final String PROPERTY_NoPauseOnCompensationFailure = "PAUSE_ON_COMPENSATION_FAILURE";
//templated additions...

  private String userCollabClassName;
  /**
   * Number of threads currently recovering in-doubt transactions. It changes under the
   * indoubtTrans lock and must be 0 before resumeAfterRecovery restarts the group.
   */
  private int numOfRecoverThread = 0;

  private static final String MAGIC_TOKEN = "MAgICtOkEn"; //Meaningless, but hopefully unique.
  /**
   * Owner of the current session for in-doubt transaction repair. It holds MAGIC_TOKEN while no
   * session is open; openSession replaces it and closeSession restores it.
   */
  private String clientToken = MAGIC_TOKEN;
    /**
     * Same bound that setSystemProperty writes as the literal 0x7FFF and
     * getMaxNumThreadsUpperLimit returns as Short.MAX_VALUE.
     */
    private static final int MaxNumThreadsUpperLimit = 0x7fff;     // 32767

    /**
     * Set by a scheduled pause and cleared by a scheduled start, stop or resume. The accessors are
     * synchronized, so scheduler and admin threads read one value.
     */
    private boolean    scheduledPause;
    /**
     * Non-null while the auto-resume listeners are registered. registerCallbackForAutoResume
     * returns early when it is set, so only one pair of listeners is ever added.
     */
    private CollabAutoResumeCallback autoResumeCallback;
    private DomainStateListener      agentActiveListener;
    private DomainStateListener      agentPausedListener;

    // max size of pooled collaboration entities
    private static final String PROPERTY_MaxEntityPoolSize = "CollaborationInstanceCacheSize";
    /**
     * Collaboration property that sets enableRecyclingOverride when its value is "true" in any
     * case.
     */
    private static final String PROPERTY_EnableInstanceReuse = "EnableInstanceReuse";

    // enable persistence of inter-transport busObjs
    private boolean  configuredForInTransitPersistence;
    /**
     * System property key; only "true", in any case, turns in-transit persistence on.
     */
    public static final String PROPERTY_InTransitPersistence = "InTransitPersistence";
    
    // benchmarking stuff.
    private boolean benchMarking;
    /**
     * Benchmark and component chosen by checkForBenchProperty, which also creates
     * collabBenchmarkThread; activate starts that thread. benchSample and getBenchCoordinator read
     * benchConfigObj, which stays null when no benchmark names this collaboration.
     */
    private ReposBenchMark        benchConfigObj;
    private ReposBenchComponent   benchComponentObj;
    private CollaborationBenchmarkThread  collabBenchmarkThread;
    /**
     * Repository object type. It is passed with the name to ReposBenchMark.getComponent to find
     * this collaboration's benchmark component.
     */
    private int reposEntityType;
    /**
     * Last level given to setPerfTraceLevel, which also pushes it into each subscription item.
     */
    private int perfTraceLevel;
    private String  benchmarkName;

//	end templated additions.

/**************************************************************************/
	//Subscriptions are the channels that this CollaborationManager receives data from
	private CxVector subscriptions;

/***************************************************************************************/

	//BO infos.

	private CxVector	busObjInfos;

	//thread pool object used for handling threads.
  	private ThreadPool workerGroup;

	//in-doubt transactions
	private CxVector indoubtTrans;
	/**
	 * Count of group members still recovering. activateCollabGroup waits on
	 * waitForRecoveringCollabsInGroup while it is above zero, and
	 * decCollabGroupElemsInRecoveryCount notifies once it reaches zero.
	 */
	private int collabGroupElemsInRecovery = 0;
    /**
     * Created in initDomainMember, where it also becomes this object's domain identity. The
     * monitors below are registered in initMonitors and removed in unregisterMonitors.
     */
    CollaborationMonitorHandler collabMonitorHandler;
    GroupMonitor concurrentEventsMonitor;
    private StringMonitor startTimeMonitor;
    LongMonitor failedEventsMonitor;
    LongMonitor accessEventsMonitor;
    LongMonitor failedAccessEventsMonitor;
    IntMonitor asyncResponsesMonitor;
    /**
     * True between initMonitors and unregisterMonitors; activate calls initMonitors only while it
     * is false.
     */
    private boolean monitorsActivated = false;

	/**
	 * Handshake locks. childrenSpawnedSema lets spawnParentThread wait until run() has built the
	 * worker pool. stopSema and childrenCleanedSema pair stopChildren with wakeupParentForStop.
	 */
	private Object childrenCleanedSema;
 	private Object stopSema;
    /**
     * Wait mode that stopChildren passes to workerGroup.stop: 0 when the caller asked to wait, 1
     * when it did not.
     */
    private int stopWaitFlag;
 	private Object childrenSpawnedSema;
    private boolean spawnParentThread;
    private boolean childrenspawned;
    private Thread parentThread;
    private boolean childrenExist;
    /**
     * Zero-length array used only as a lock and wait/notify object during group recovery.
     */
    private byte[] waitForRecoveringCollabsInGroup;

    /**
     * Checked by the WIP handler loop in run(). stopWipHandler sets it before interrupting the
     * thread, and init clears it so a later handler does not stop at once.
     */
    private boolean stopWipHandlerThread = false;    

        /**
         * Leaves every field unset. init must be called before any other method, since most of
         * them use the repository data, trace object or worker pool that init creates.
         */
        public CollaborationManager()
        {
        }

	public CollaborationManager(String collaborationName, ReposCollaboration collabRepos, boolean activate)
	throws CollaborationInitFailedException, CollaborationActivationFailedException
	{
		// All set-up is done by init, which is synchronized and returns at once when INITIALIZED
		// is already set.
		init(collaborationName,collabRepos,activate);
	}

    /**
     * Publishers for "Access::Inbound" ports, keyed by business object name. init fills it and
     * deactivate empties it; an undo step rebuilds it from busobjRefAccessGroup.
     */
    private Hashtable portPublishers = new Hashtable();

    //undo state transition performed by non-transactional collabs
    private Vector unDoStateTransitionContainer = new Vector();

    //This table holds references to busObjs which are subscribed, and published on same port.

    Vector busobjRefAccessGroup = new Vector();

    // Periodic thread control
    int threadLinger;
    /**
     * Default linger time. init starts from 0 directly, then applies the config and property
     * overrides.
     */
    private static final int THREAD_LINGER_DEFAULT = 0;

/**************************************
for checklist.
***************************************/
 
 private static final int RESET_DOMAIN2ACTIVE        = 1;
 /**
  * Undo action codes stored in UnDoStateTransition entries and dispatched by undoStateTransition.
  * Each names the step that reverses something a lifecycle method already did, such as
  * RESUBSCRIBE_2_PUBLISHERS after an unsubscribe.
  */
 private static final int RESET_DOMAIN2PAUSE         = 2;  
 private static final int RESET_DOMAIN2DEACTIVE      = 3; 
 private static final int RESUBSCRIBE_2_PUBLISHERS   = 4;
 private static final int REUNSUBSCRIBE_FROM_PUBLISHERS =5;
 private static final int RESPAWN_PARENT_THREAD      = 6;
 private static final int REINITIALIZE_MONITOR       = 7;
 private static final int REUNREGISTER_MONITOR       = 8;
 private static final int RESET_LOADED_BIT           = 9;
 private static final int RESET_SUSPENDED_BIT        =10;
 private static final int RESET_RECOVERED_BIT        =11;
 private static final int REBUILD_PORT_PUBLISHERS    =12;
 private static final int RECREATE_INSTANCE_QUEUE    =13;
 private static final int REDELETE_INSTANCE_QUEUE    =14;
 private static final int RESAVE_STATE               =15;
 private static final int RESUSPEND_WORKER_GROUP     =16;

  /**
   * Shared by all instances. It is incremented at the end of init for LLBP collaborations and
   * decremented in uninit, so it counts LLBP collaborations that finished init and have not been
   * uninitialized.
   */
  private static int activeLLBPCollabCount = 0;

  //Graceful shutdown related
  private boolean mRequestServerGracefulShutDown;
  /**
   * Set by ShutDownGraceful. WaitForRequestShutDown calls DecrementCollabsToShut on it after the
   * graceful deactivate.
   */
  private CxCollabShutDownCallBack mShutDownCallBack;
  //synchronization object while collab shutdown.
  private Object mStopParent;


  //FLow Control
  FCSQueDescriptor m_QueDesc; /**< Flow control queue descriptor.*/


	/**
	 * Initializes a CollaborationManager object.
	 *
	 * @param collaborationName name of the Collaboration
	 * @param collabRepos Repository instance of the Collaboration
	 * @param activate specifies if the Collaboration is to be activated
	 * @exception CollaborationInitFailedException if initialization failes
	 * @exception CollaborationActivationFailedException if activation fails
	 */
	public synchronized void init(String collaborationName,
	                              ReposCollaboration collabRepos,
	                              boolean activate) throws CollaborationInitFailedException,
	    CollaborationActivationFailedException {
		// If already initialized, return
		if (isInitialized()) return;
		// Identity fields come first: msgPrefix appears in every error message below, and
		// collaborationVersion is read by initDomainMember.
		this.reposCollab = collabRepos;
		this.collaborationName = collaborationName;
		collaborationVersion = collabRepos.getEntityVersion();
		msgPrefix = collaborationName;
		// Cleared so that a handler thread started later does not stop at once because of an
		// earlier stopWipHandler.
		stopWipHandlerThread = false;
		// set the type for the monitoring events
		reposEntityType = collabRepos.getReposObjType();

		// Creates collabMonitorHandler and makes it myIdentity. setDomainState does nothing until
		// this runs, and initMonitors needs the handler.
		initDomainMember();
		setDomainState(
		    0,
		    CxContext.msgs.generateMsg(
		        11075,
		        5
		    )
		);
		// A template that cannot be read leaves collabTmplRepos as this empty object and
		// TmplGlobalDeclCount at 0. The LLBP lookup and the class-name lookup below still receive
		// it.
		ReposCollaborationTemplate collabTmplRepos = new ReposCollaborationTemplate();
		try {
		    collabTmplRepos = collabTmplRepos.retrieve(collabRepos.getFromTemplate());
		    ReposProperty reposTmplDeclProp = collabTmplRepos.getProperty("Declaration");
		    ReposAttribute reposTmplDeclAttr = reposTmplDeclProp.findAttribute("Count");
		    TmplGlobalDeclCount = Integer.valueOf(reposTmplDeclAttr.getAttributeValue()).intValue();
		} catch (RepositoryException ex) {
		    // Do nothing
            }

        // Check and enable LifeLineBP if required.
        getLLBPSetting(collabTmplRepos);

		// Get The user collaboration's class name from repository
		userCollabClassName = getUserCollabClassName(collabTmplRepos);

		// Resets every state bit, including INITIALIZED, which is set again only as the last step
		// of init.
		collaborationState = 0; //set the engine  to the initial state
		templateName = collabRepos.getFromTemplate(); //set the template name
		messageRecipient = collabRepos.getMessageRecipient(); //set the message recipient

		setMaxTranLevel(collabRepos.getMaxTranLevel());
		try {
		    setEffectiveTranLevel(collabRepos.getEffectiveTranLevel());
		} catch (RepositoryException ex) {
		    errmsg = CxContext.msgs.generateMsg(
		        11067,
		        8,
		        msgPrefix
		    );
		    setDomainState(6, errmsg);
		    throw new CollaborationInitFailedException(errmsg);
		}

		// Both maps are created here because setupCollaborationConfigProperties fills them, and
		// getProperty and getSystemProperty read them for the rest of init.
		properties = new CxHashMap();
		systemProperties = new CxHashMap();

		// Put the Collaboration Related Transaction states property Object inside.
		try {
		    // The TranStatesProperty and RunTimeAttributesProperty lookups follow one pattern. A
		    // repository failure is reported with the same message, the domain state is updated,
		    // and init aborts.
		    setXactStateProperty(collabRepos.getProperty("TranStatesProperty"));
		} catch (RepositoryException ex) {
		    errmsg = CxContext.msgs.generateMsg(
		        11067,
		        8,
		        msgPrefix
		     );
		    setDomainState(6, errmsg);
		    throw new CollaborationInitFailedException(errmsg);
		}
		//Put the Collaboration related attributes inside.
		try {
		    setRuntimeAttrsProperty(collabRepos.getProperty("RunTimeAttributesProperty"));
		} catch (RepositoryException ex) {
		    errmsg = CxContext.msgs.generateMsg(
		        11067,
		        8,
		        msgPrefix
		    );
		    setDomainState(6, errmsg);
		    throw new CollaborationInitFailedException(errmsg);
		}


		try {
		    // Engine-registered trace handle. Every printTrace call and trace check depends on it,
		    // so a missing handle aborts init.
		    traceObject = (Trace) getObject("TraceHandle");
		} catch (InterchangeExceptions e) {
		    errmsg = CxContext.msgs.generateMsg(
		        11000,
		        8,
		        msgPrefix
		    );
		    setDomainState(6, errmsg);
		    throw new CollaborationInitFailedException(errmsg);
		}

		// Set trace level
		int traceLevel = collabRepos.getTraceLevel();
		if (traceLevel > traceObject.getMyTraceObject(collaborationName,"Collaboration").getLevel())
		  traceObject.setTraceFor(collaborationName,"Collaboration", traceLevel);
		else
		  traceObject.setTraceFor(collaborationName,"Collaboration", traceLevel);

		if(traceLevel > 0) {
		 CxContext.log.logMsg(1,msgPrefix,CxContext.msgs.generateMsg(
		          11061,
		          5,
		          String.valueOf(traceLevel)
		          ));
		}

		// Reuses traceLevel for the user collaboration code's level, which is traced under the
		// subject "CollaborationObject" rather than "Collaboration".
		try {
		    traceLevel = collabRepos.getCollaborationTraceLevel();
		} catch (RepositoryException ex) {
		    errmsg = CxContext.msgs.generateMsg(
		        11067,
		        8,
		        msgPrefix
		    );
		    setDomainState(6, errmsg);
		    throw new CollaborationInitFailedException(errmsg);
		}

		if (traceLevel > traceObject.getMyTraceObject(collaborationName,
		        "CollaborationObject").getLevel())
		  traceObject.setTraceFor(collaborationName,
		      "CollaborationObject", traceLevel);
		else
		  traceObject.setTraceFor(collaborationName,
		      "CollaborationObject", traceLevel);

		// Must run before the cache-size lookup below. It sets maxNumThreads, the fallback for
		// maxEntityPoolSize, and it fills the property maps the next blocks read.
		setupCollaborationConfigProperties(collabRepos);

		try {
		    // getProperty throws for a missing name, so the catch is the normal path when the
		    // property is absent.
		    String pauseOnCompFailure = getProperty("PAUSE_ON_COMPENSATION_FAILURE");
		    if(pauseOnCompFailure.equalsIgnoreCase("false")) {
		        pauseonTransCollabCompFailure = false;
		    }
		} catch(CollaborationException ce) {
		    //default of pauseonTransCollabCompFailure is true so ignore
		    pauseonTransCollabCompFailure = true;
		}

		// instance reuse
		try {
		    String enableReuseValue = getProperty("EnableInstanceReuse");
		    if(enableReuseValue.equalsIgnoreCase("true")){
		        enableRecyclingOverride = true;
		    }
		} catch(CollaborationException ce) {
		   //default of enableRecyclingOverride is false so ignore
		   enableRecyclingOverride = false;
		}

		// size of the collaboration instance cache, defaults to the thread count
		try {
		    // For example, "8" gives a cache of 8. A value of "eight", or no property, gives
		    // maxNumThreads instead, so 4 threads means up to 4 cached instances.
		    String entityPoolSizeVal = getProperty("CollaborationInstanceCacheSize");
		    try {
		        maxEntityPoolSize = Integer.parseInt(entityPoolSizeVal);
		    } catch(NumberFormatException nfe) {
		        maxEntityPoolSize = maxNumThreads;
		    }
		} catch(CollaborationException ce) {
		    maxEntityPoolSize = maxNumThreads;
		}

		// LOAD the user collaboration
		try {
		    // One class loader per collaboration. A failure of any kind while loading is turned
		    // into CollaborationInitFailedException.
		    loader = new CollaborationClassLoader();
		    collabClass= loader.loadClass(userCollabClassName);
		}  catch (Exception e) {
		    errmsg = CxContext.msgs.generateMsg(
		        11010,
		        6,
		        msgPrefix,
		        CxLogging.getExceptionString(e)
		    );
		    setDomainState(6, errmsg);
		    throw new CollaborationInitFailedException(errmsg);
		}

  		// Templates containing retired generated variables cannot be cached
		Field[] fieldsOfUserCollab = collabClass.getDeclaredFields();
		for(int i = 0; i<fieldsOfUserCollab.length; i++) {
		    if ((fieldsOfUserCollab[i].getName()).equals("_executionPathCount")){
		        DontDoRecycling = true;
		        break;
		    }
		}

		// The traced outcome mirrors the pooling conditions in getUserCollab and
		// recycleUserCollab.
		if(isCollaborationSystemTraceEnabled(1)) {
		    if(TmplGlobalDeclCount>0 && enableRecyclingOverride == false) {
		        printTrace("Collaboration objects will not be cached because Collaboration template contains global declarations.");
		    }
		    else if (DontDoRecycling == true ) {
		        printTrace("Collaboration objects will not be cached because Collaboration template contains generated variables that have been retired.");
		        printTrace("Please re-compile the template if you'd like to use caching.");
		    }
		    else {
		        printTrace("Collaboration objects will be cached.");
		    }
		}

		// Capacity is at least 1, so a cache size of 0 or less still creates a one-slot queue.
		userCollabPool = new QueueLL(maxEntityPoolSize > 0?maxEntityPoolSize:1);

		// Check at least if we can create one
		// user collaboration object
		BaseCollaboration userCollab;
		try {
		    // Probe instance: it proves the class can be instantiated and supplies the array
		    // lengths below. The pool is empty here, so getUserCollab always creates a new
		    // instance, and this probe is not returned to the pool.
		    userCollab = getUserCollab(collabClass);
		} catch (Exception e) {
		    errmsg = CxContext.msgs.generateMsg(
		        11010,
		        6,
		        msgPrefix,
		        CxLogging.getExceptionString(e)
		    );
		    setDomainState(6, errmsg);
		    throw new CollaborationInitFailedException(errmsg);
		}
		_bc_init = new boolean [userCollab._bc.length];
		_bcNext_init = new int [userCollab._bcNext.length];
		_exp_init = new String [userCollab._exp.length];
		_expHdl_init = new int [userCollab._expHdl.length];

		// Fresh containers for this init; the loop below fills subscriptions and busObjInfos.
		subscriptions = new CxVector();
		busObjInfos = new CxVector();
		indoubtTrans = new CxVector();

		activeScenarios = new Hashtable();
		// Get the business objects
		// Iterate through all the business objects defined in the repository
		Enumeration busObjEnum = collabRepos.getAllBusinessObjects();
		// clear this initially, it's populated inside the following while loop
		busobjRefAccessGroup.clear();

		// Creates one BusObjInfo per business object reference. An "Access::Inbound" reference
		// also gets a CollaborationPortPublisher and is recorded in busobjRefAccessGroup so undo
		// can rebuild it. Its connectorName is replaced by the business object name, which
		// subscribeToPublisher uses as the key into portPublishers.
		while (busObjEnum.hasMoreElements()) {

            // Default for ordinary connector ports. It is switched to ACCESS_PORT below for
            // inbound access ports and copied into each subscription of this reference.
            int accessFlag = SubscriptionInfo.INTERNAL_PORT ;
		    ReposBusinessObjectReference busobjRef = (ReposBusinessObjectReference)busObjEnum.nextElement();
		    BusObjInfo busObjInfo = new BusObjInfo();
		    busObjInfo.actualName = busobjRef.getEntityName();
		    busObjInfo.connectorName = busobjRef.getConnectorName();
		    busObjInfo.bindingRule = busobjRef.getBindingRule();
		    busObjInfos.addElement(busObjInfo);
            String constBindingRule = "Access::Inbound" ;
            String bindingRule  = busobjRef.getBindingRule() ;
            // Null-safe comparison with the literal; only an exact, case-sensitive match makes
            // this an access port.
            if( null != bindingRule  && bindingRule.equals(constBindingRule)){
                CollaborationPortPublisher tempPub = null;
                try {
                    tempPub =  new CollaborationPortPublisher(busobjRef);
                }catch(CollaborationException e){
                    errmsg = CxContext.msgs.generateMsg(
                                    30007,
                                    6,
                                    msgPrefix,
                                    e.getMessage()
                                );
                    setDomainState(6, errmsg);
                    throw new CollaborationInitFailedException(errmsg);
                }
                busobjRefAccessGroup.addElement(busobjRef);
                portPublishers.put( busobjRef.getBusObjName(), tempPub);
                accessFlag  = SubscriptionInfo.ACCESS_PORT ;
                busObjInfo.connectorName = busobjRef.getBusObjName() ;
                busObjInfo.bindingRule = constBindingRule ;
            }
		    try {
		        // name keeps the declared business object type and baseTypeName stores its base
		        // type. A type whose base cannot be resolved aborts init.
		        busObjInfo.name = busobjRef.getBusObjType();
		        String busObjType
		            = BusinessObject.getBaseType(busobjRef.getBusObjType());
		        if (busObjType == null) {
		            errmsg = CxContext.msgs.generateMsg(
		                63,
		                6,
		                busObjInfo.name
		            );
		            setDomainState(6, errmsg);
		            throw new CollaborationInitFailedException(errmsg);
		        }

		        busObjInfo.baseTypeName = busObjType;
		    } catch (BusObjSpecNameNotFoundException e) {
		        errmsg = e.getExceptionObject();
		        setDomainState(6, errmsg);
		        throw new CollaborationInitFailedException(errmsg);
		    }

		    try {
		        Enumeration verbenum =
		            busobjRef.getAllVerbs();
		        // Only verbs that subscribe to events become SubscriptionInfo entries. Each copies
		        // the port's publisher, type and actual name, so an access port's subscriptions
		        // carry the business object name as publisherName.
		        while (verbenum.hasMoreElements()) {
		            ReposVerb v = (ReposVerb) verbenum.nextElement();
		            if (v.getSubscribesEvents()) {
		                SubscriptionInfo subs = new SubscriptionInfo();
		                subs.verb = v.getEntityName();
		                subs.publisherName = busObjInfo.connectorName;
		                subs.busObjName = busObjInfo.name;
		                subs.actualName = busObjInfo.actualName;
		                // scenario name cannot be null.
		                if (v.getScenarioName() == null) {
		                    errmsg = CxContext.msgs.generateMsg(
		                        11002,
		                        6,
		                        CxMsgFormat.createParamList(msgPrefix,
		                            subs.busObjName, subs.verb,
		                            subs.publisherName)
		                    );
		                    setDomainState(6,
		                        errmsg);
		                    throw new
		                        CollaborationInitFailedException(errmsg);
		                }

	                         subs.scenarioName = v.getScenarioName();

		                if (subs.scenarioName == null) {
		                    errmsg = CxContext.msgs.generateMsg(
		                        11002,
		                        6,
		                        CxMsgFormat.createParamList(msgPrefix,
		                            v.getScenarioName(), subs.busObjName,
		                            subs.verb, subs.publisherName)
		                    );
		                    setDomainState(6,
		                        errmsg);
		                    throw new
		                        CollaborationInitFailedException(errmsg);
		                }

                        // Marks access-port subscriptions, so subscribeToPublisher looks them up
                        // in portPublishers instead of the engine registry.
                        if( accessFlag  == SubscriptionInfo.ACCESS_PORT )
                            subs.accessFlag = SubscriptionInfo.ACCESS_PORT ;
		                subscriptions.addElement(subs);
		            }
		        }
		    } catch (RepositoryException e) {
		        errmsg = CxContext.msgs.generateMsg(
		            11004,
		            6,
		            CxMsgFormat.createParamList(msgPrefix, e.getMessage())
		        );
		        setDomainState(6, errmsg);
		        throw new CollaborationInitFailedException(errmsg);
		    }
		}

		// init refuses a collaboration that has no subscribing verb on any port, since it could
		// never receive events.
		if (subscriptions.size() == 0) {
		    errmsg = CxContext.msgs.generateMsg(
		        11005,
		        6
		    );
		    setDomainState(6, errmsg);
		    throw new CollaborationInitFailedException(errmsg);
		}

			// The engine config value "Performance"/ThreadPoolLingeringTime is read first, and the
			// collaboration property of the same name overrides it. A missing or unparsable value
			// keeps the previous one, and a negative result becomes 0. For example, config 30 and
			// property "-5" end as 0.
			threadLinger = 0;
	        try{
		threadLinger = Integer.parseInt(CxContext.config.getAttrValue("Performance","ThreadPoolLingeringTime") ) ;
	        }catch(Exception re){
		}
	        try{
			threadLinger = Integer.parseInt(getProperty("ThreadPoolLingeringTime"));
	        }catch(Exception re){
		}
		if(threadLinger <0)
			threadLinger =0;
		if(collabRepos.getTraceLevel() >0 )
        		printTrace("using ThreadPoolLingeringTime value "+threadLinger);

        //the code to spawn the wip handler is in the below method.
        stopSema = new Object();
        childrenCleanedSema = new Object();
        childrenSpawnedSema = new Object();
        // create the Object used to stop a Parent
        mStopParent = new Object();

        waitForRecoveringCollabsInGroup = new byte[0];
        // Returns only after the new parent thread has created workerGroup, so the pool exists for
        // activation, suspend and initMonitors below.
        spawnParentThread() ;

        setDomainState(1,
            CxContext.msgs.generateMsg(11006,5));

		 //
		 //	Check whether to use FCS on not and create the appropriate WIPQueue type.
		 //

		boolean fcsOn = ((Boolean)FCSConstants.FLOWCONTROL_ENABLED.readCFGVal()).booleanValue();

		if( fcsOn )
		{
			 m_QueDesc = new FCSQueDescriptor( getFCSResourceName() );
			 m_QueDesc.setQueClass("WIPQueue");
			 m_QueDesc.setCreateArgs( new Object[]{  collaborationName  } );

			 // Capacity starts at the configured default, and the system property replaces it only
			 // if it parses. A missing property logs a warning in the catch. errOnProp then makes
			 // the finally block log the default in use, so a missing property produces both
			 // messages.
			 int cap = ((Integer)FCSConstants.COLLABDEFEVENTCAPACITY.readCFGVal()).intValue();
			 String sysval = "";
			 boolean errOnProp = true;

			 try
			 {
				 sysval = getSystemProperty( FCSConstants.MAX_EVENT_CAPACITY.getName() );
				 cap = Integer.parseInt(sysval);

				 errOnProp = false;

			 }
			 catch( NumberFormatException nfe ) {}
			 catch( CollaborationException fcex )
			 {
					CxContext.log.logMsg(1, msgPrefix, CxContext.msgs.generateMsg(46014, 1, sysval, m_QueDesc.toString() + fcex.getMessage() ));
			 }
			 finally
			 {
				 if( errOnProp )
						CxContext.log.logMsg(1, msgPrefix, CxContext.msgs.generateMsg(46012, 1, FCSConstants.MAX_EVENT_CAPACITY.getName(), FCSConstants.COLLABDEFEVENTCAPACITY.getDefValue().toString(), m_QueDesc.toString() ));

				 m_QueDesc.setMaxDepth( cap );
			 }

			 // Mode starts at the default. A property of "true" or "false", in any case, selects
			 // "Blocking" or "NonBlocking"; any other value is logged and ignored.
			 String mode = (String)FCSConstants.COLLAB_BLOCKED_STATUS.getDefValue();

			 try
			 {
				 sysval = getSystemProperty( FCSConstants.COLLAB_BLOCKED_STATUS.getName() );

				 if( sysval.equalsIgnoreCase( Boolean.TRUE.toString() ) ||  sysval.equalsIgnoreCase(Boolean.FALSE.toString()) ) {
					mode = (Boolean.valueOf(sysval)).booleanValue()?"Blocking":"NonBlocking";
				}
			   else
					CxContext.log.logMsg(1, msgPrefix, CxContext.msgs.generateMsg(46012, 1, FCSConstants.COLLAB_BLOCKED_STATUS.getName(), FCSConstants.COLLAB_BLOCKED_STATUS.getDefValue().toString(), m_QueDesc.toString() ));

			 }
			 catch( CollaborationException fcex )
			 {
					CxContext.log.logMsg(fcex);
					CxContext.log.logMsg(1, msgPrefix, CxContext.msgs.generateMsg(46012, 1, FCSConstants.COLLAB_BLOCKED_STATUS.getName(), FCSConstants.COLLAB_BLOCKED_STATUS.getDefValue().toString() ));
			 }

			 m_QueDesc.setMode( mode );

			 double thresh = ((Double)FCSConstants.COLLAB_WAKEUP_THRESHOLD.readCFGVal()).doubleValue();
			 m_QueDesc.setThresh( thresh );

			 // The reader goes into the descriptor before the queue exists and is linked back to
			 // the queue only after creation, at the end of this branch.
			 WIPEventReader rdr  = new WIPEventReader();
			 m_QueDesc.setEventRdr( rdr );
 			 m_QueDesc.setStateListener( this ); //register as FCSStateListener so we get state change calls
			 try
			 {
				  // A creation failure aborts init, and the domain state is not updated on this
				  // path.
				  wipQ = (WIPQueue) FCSQueFactory.getQueFactory().createFCSResource( m_QueDesc );
				  CxContext.log.logMsg( 1, msgPrefix, CxContext.msgs.generateMsg( 11163, 5, m_QueDesc.getName() ) );
			}
			 catch( FCSException fcex )
			 {
					throw new CollaborationInitFailedException(
						FCSErrList.GetEx.getErr( 46016, new String[] {  fcex.getMessage() } ) );
			 }
			 rdr.setWIPQueue( wipQ );
		}
		else
		{
			//create the usual 'flow controller free' WIPQueue
			wipQ = new WIPQueue( collaborationName );
			CxContext.log.logMsg(1, msgPrefix, CxContext.msgs.generateMsg(46024, 5, collaborationName ));
		}

		//
		//	End FCS required WIPQueue creation
		//

        // if collaboration is not to be activated,
        // the state of the repos collaboration is checked
         if (activate)
             activate(false);
         else {
             boolean wasPaused = collabRepos.getConfiguredStatus().equals("PAUSED");
             if(wasPaused){
                 suspend(ThreadPool.IGNOREWAIT,false);
             }
         }

        // By this time several threads could have been spawned
       if( maxNumThreads != 0){
           wipHandler = new Thread(this);
		   wipHandler.start();
      }
        // Registers monitors whose values come from workerGroup, which spawnParentThread created
        // above.
        initMonitors();
      try{
		// When a running benchmark names this collaboration, this creates the benchmark thread
		// without starting it; activate starts it.
		benchMarking = checkForBenchProperty();
	  }catch(BenchMarkInitFailedException cxe){
		throw new CollaborationInitFailedException(cxe.getExceptionObject());
	  }
	  // INITIALIZED is set last, so a failure anywhere above leaves the object uninitialized, and
	  // a later init call runs again from the start.
	  if( isLLBP() ) activeLLBPCollabCount++;
        collaborationState = (collaborationState | INITIALIZED);

	}

    /**
     * Reads the ClassName attribute of the template's "PropertyValues" property. A missing
     * attribute and a repository failure both abort init with the same message id.
     */
    private String getUserCollabClassName(ReposCollaborationTemplate collabTmplRepos) throws CollaborationInitFailedException {
        try {
            ReposAttribute attr = collabTmplRepos.getProperty("PropertyValues").findAttribute("ClassName");
            if (attr != null) {
                return attr.getAttributeValue();
            } else {
                throw new CollaborationInitFailedException(CxContext.msgs.generateMsg(11062, 8));
            }
        } catch (RepositoryException ex) {
            throw new CollaborationInitFailedException(CxContext.msgs.generateMsg(11062, 8, ex.getMessage()));
        }
    }

	/**
	 * Marks the object as uninintialized.
	 * unload is called for the clients
	 * to clean up.
	 */
	private synchronized void uninit() {
		if (isInitialized()) {
			if(isLLBP())  activeLLBPCollabCount--;
			collaborationState = (collaborationState & ~INITIALIZED);
			unload();
			clearLoaded();
		}
	}

	/** Returns the number of active LifeLine business processes.
	  * A LifeLine business process is considered active from the
	  * time it has been initialized and until it is uninitialized.
	  */
	public static int getNumberOfActiveLLBPCollab() {
	    return activeLLBPCollabCount;
	}

	 public boolean isInitialized() {
		// The INITIALIZED bit of collaborationState marks the object as initialized; the other bits
		// carry the rest of the engine state and are left alone by this test.
		return ((collaborationState & INITIALIZED) == INITIALIZED);
	}

	/**
	 * Sets the state of the collaboration to initialized.
	 */
	private void setInitialized() {
		collaborationState = (collaborationState | INITIALIZED);
	}
    /**
     * Recreates a publisher for every stored Access::Inbound reference. The
     * REBUILD_PORT_PUBLISHERS undo step uses it after deactivate emptied portPublishers. A
     * constructor failure ends the loop, leaving the later ports without publishers.
     */
    private final void rebuildPortPublishers() throws CollaborationException {

        int busobjRefCount = busobjRefAccessGroup.size();
        for (int i = 0; i < busobjRefCount; i++) {
            ReposBusinessObjectReference busobjRef =
                (ReposBusinessObjectReference)busobjRefAccessGroup.elementAt(i);
            CollaborationPortPublisher tempPub;
            tempPub =  new CollaborationPortPublisher(busobjRef);
            portPublishers.put( busobjRef.getBusObjName(), tempPub);
        }
    }

    /**
     * Starts a thread on run() while spawnParentThread is true, so that thread takes the parent
     * role: it builds workerGroup, sets childrenspawned and notifies. childrenspawned is tested
     * under the lock in case the new thread finishes before this one reaches wait. An interrupt
     * simply ends the wait.
     */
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
      // The flag is reset after the handshake, so the next thread started on run() takes the
      // WIP-handler role.
      childrenExist = true;
      spawnParentThread = false;
  }

  ThreadPool getThreadPool()
  {
      return workerGroup;
  }

  /**
   * Registers this collaboration's monitors under fixed names; unregisterMonitors removes the same
   * set by name. Indirect monitors name a getter method that supplies the value on demand. Several
   * entries reuse monitors owned by workerGroup, so the pool must already exist.
   */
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
      // If the handler cannot create a group monitor, concurrentEventsMonitor stays null and
      // addTheEventToMonitor skips per-event tracking.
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

    monitorsActivated=true;
    
  }

    /**
     * Removes every monitor that initMonitors added and clears monitorsActivated, so the next
     * activate registers them again.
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
     * Creates a group monitor for one event, keyed by its object event id, under
     * concurrentEventsMonitor. The group records the type name, verb, start time and an empty
     * group for outstanding requests. An event without an id is only logged.
     */
    private void addTheEventToMonitor(DeliveryItem event)
    {
        String objectEventId = null;

        objectEventId = event.getFlowExecContext().getObjectEventId();
        if(objectEventId == null){
           CxContext.log.logMsg(CxContext.msgs.generateMsg(17105,5,event.getBusinessObject().getName()));
           return;
        }
	GroupMonitor eventsMonitor = new GroupMonitor(objectEventId);
        // The event group is built before this check, so when there is no concurrent-events group
        // it is simply discarded.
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
     * True when at least one in-doubt transaction is registered.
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

    /**
     * Removes the group that addTheEventToMonitor added. releaseEvent and ConsumeSync both call
     * it, and removing an absent key changes nothing.
     */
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

    /**
     * Registers a CollaborationMonitorHandler for this object with the domain state manager and
     * keeps it as myIdentity; from then on setDomainState reports through it.
     */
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
     * Copies "PropertyValues" into properties and "SystemProperty" into systemProperties, tracing
     * each pair; a missing repository property leaves its map empty. It then derives in-transit
     * persistence, maxNumThreads, the message file path, suspendOnCriticalError and recoveryMode,
     * and finally builds msgFormat.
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
	
	// Only "true", in any case, enables in-transit persistence; a missing property leaves it
	// false.
	String configuredForInTransitPersistenceStr =
	getSystemProperty("InTransitPersistence");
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
        // Examples: "0" or "-2" logs a warning and uses 1. "40000" logs and uses 32767. "abc" logs
        // and uses 1, and a missing property silently uses 1.
        numThreadsStr = getSystemProperty("MaxNumThreads");
        maxNumThreads = Integer.parseInt(numThreadsStr);
        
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
        maxNumThreads = 1;
      }
      catch(NumberFormatException nfe)
      {
        maxNumThreads = 1;
        CxContext.log.logMsg(1,msgPrefix,CxContext.msgs.generateMsg(11127,1,numThreadsStr));
      }
      
      // For template "Orders" and home directory /home/u, this gives
      // /home/u/collaborations/messages/Orders.txt, using the platform's separator.
      msgFileName = new StringBuffer().append(System.getProperty("user.home")).
        append(File.separator).append("collaborations").append(File.separator).
        append("messages").append(File.separator).append(templateName).append(".txt").
        toString();
      
      try
      {
        // Compared with equals, so only lowercase "true" enables it, unlike the case-insensitive
        // flags above.
        suspendOnCriticalError = "true".equals(getSystemProperty("SuspendOnCriticalError"));
      }
      catch(CollaborationException e)
      {
        //default if not set
        suspendOnCriticalError = false;
      }
          
      try
      {
        // "Always" and "Deferred" match in any case and are stored in canonical form; a missing
        // property selects "Always".
        String value = getSystemProperty("RecoveryMode");
	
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
      
      
      setMsgFormat();
      return;
    }

    private final void
    setMsgFormat()
    {
	// User collaborations receive this formatter through configure in getUserCollab and
	// ConsumeSync.
	msgFormat = new CxMsgFormat(msgFileName,"");
    }

    /**
     * Brings the collaboration up paused: it suspends without writing the repository, then runs
     * the shared activation steps. A failure replays the recorded undo steps. The suspend records
     * no undo step, so the collaboration stays suspended after a rollback.
     */
    final synchronized void bringUpSuspendedWithUndo()
    throws CollaborationActivationFailedException
    {
      clearUndoSteps();
      
      try
      {
        suspend(ThreadPool.IGNOREWAIT,false);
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

    /**
     * Shared activation steps in a fixed order: subscribe, set up the instance queue, recover
     * events. Each undo entry is added only after its step returns, so a failure rolls back just
     * the steps that completed.
     */
    private final void prepareForActivation()
    throws CollaborationActivationFailedException
    {
      subscribeToPublisher();
      unDoStateTransitionContainer.addElement(new UnDoStateTransition(
                                                                      REUNSUBSCRIBE_FROM_PUBLISHERS));
      
      // A null or empty signature means no local port, and the collaboration then runs without
      // event sequencing.
      IQSignature = getIQSignature();
      
      if((IQSignature != null)&&(IQSignature.length() > 0))
      {
        instanceQueue = setupIQ(IQSignature);
        unDoStateTransitionContainer.addElement(new UnDoStateTransition(REDELETE_INSTANCE_QUEUE));
      }
      
      recoverEvents();
      unDoStateTransitionContainer.addElement(new UnDoStateTransition(RESET_RECOVERED_BIT));
    }

  /**
   * Runs activate. If it throws, the undo steps it recorded are replayed before the exception is
   * rethrown.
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
    
  /**
   * Refuses to start while the domain member has the status that isInRecovery reports, then runs
   * the LLBP validation and drops any auto-resume listeners. Nothing more happens when the
   * collaboration is already active.
   */
  final synchronized void activate(boolean saveState) throws CollaborationActivationFailedException
  {

    if(myIdentity != null && myIdentity.getStatus() == 12)
    throw new CollaborationActivationFailedException(CxContext.msgs.generateMsg(11147,6,"start",getName()));

    validateSetup();
    unregisterCallbackForAutoResume();
    
    // Kept to detect whether this call sets LOADED, which decides the start-time reset near the
    // end.
    int previousState = collaborationState;
    CxExceptionObject e;
    
    clearUndoSteps();
    try
    {
      // The in-doubt and repository-state checks block activation only while
      // pauseonTransCollabCompFailure is true. resume checks in-doubt transactions
      // unconditionally.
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
    
    // Also runs for a suspended collaboration, since isActive needs LOADED set and SUSPENDED
    // clear.
    if(!isActive())
    {
	
      setDomainState(2,
		     CxContext.msgs.generateMsg(11072,5));
        
      // Undo entries are appended in step order, and undoStateTransition replays them starting
      // from the first.
      unDoStateTransitionContainer.addElement(new UnDoStateTransition(RESET_DOMAIN2DEACTIVE));
      prepareForActivation();
      
      if(!monitorsActivated)
      {
        initMonitors();
        unDoStateTransitionContainer.addElement(new UnDoStateTransition(REUNREGISTER_MONITOR));
      }
      
      if(!isLoaded())
      {
        setLoaded();
      }

      // Tells undo to mark the collaboration suspended again; setSuspended also keeps LOADED set.
      unDoStateTransitionContainer.addElement(new UnDoStateTransition(RESET_SUSPENDED_BIT));
      
      if(benchMarking)
      {
        collabBenchmarkThread.start();
      }
  
      // The previous configured status is kept in a one-element vector so RESAVE_STATE can write
      // it back. A repository failure is only logged and records no undo entry.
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
          unDoStateTransitionContainer.addElement(new UnDoStateTransition(RESAVE_STATE, prevState));
        }
        catch(RepositoryException re)
        {
          CxContext.log.logMsg(re.getMessage());
        }
      }
      // Resets the start-time monitor only when this call moved LOADED from clear to set.
      if(((previousState&LOADED)==0) &&
	 ((collaborationState&LOADED)!=0))
	{
		SimpleDateFormat
		dateFormat = new SimpleDateFormat("yyyy.MM.dd  HH:mm:ss  , z");
		startTimeMonitor.value = dateFormat.format(new Date());
	}
      e = CxContext.msgs.generateMsg(11014,5);
      setDomainState(4,e);
      
      CxContext.log.logMsg(1,msgPrefix,e);

      // Wakes a thread waiting on this object in run() or chkStateNEnq. activate is synchronized,
      // so it holds the monitor that notify requires.
      notify();
    }
  }

   /**
    *  Subscribes to the publishers of all configured subscriptions.
    */
   public final synchronized void subscribeToPublisher() throws CollaborationActivationFailedException
   {
      BusObjPublisher          publisher=null;
      boolean                  success=true;

      // Only subscribe if we have not yet done so (SUBSCRIBED bit).
      if ( (collaborationState & SUBSCRIBED) == 0)
      {
         for (Enumeration enumeration=subscriptions.elements();
              enumeration.hasMoreElements();)
         {
            SubscriptionInfo subs = (SubscriptionInfo)enumeration.nextElement();
            String referenceName = subs.publisherName;

            // Subscriptions without a publisher name are skipped, as is every subscription of the
            // collaboration named "EmailCollaboration".
            if ((referenceName != null)&&(!collaborationName.equals("EmailCollaboration")))
            {
               // Access-port subscriptions resolve to this collaboration's own port publisher;
               // other subscriptions resolve to an engine object. A failed lookup of either kind
               // aborts the whole call.
               if (subs.accessFlag == SubscriptionInfo.ACCESS_PORT)
               {
                  // Find port subscriptions
                  publisher = (CollaborationPortPublisher)portPublishers.get(referenceName);
                  if (null == publisher)
                  {
                     throw new CollaborationActivationFailedException(
                        CxContext.msgs.generateMsg(11007,6,collaborationName,referenceName));
                  }
               }
               else
               {
                  try
                  {
                     publisher = (BusObjPublisher)getObject(subs.publisherName);
                  } // try
                  catch (CxEngineObjectNotFound e)
                  {
                     throw new CollaborationActivationFailedException(
                        CxContext.msgs.generateMsg(11007,6,collaborationName,
                        referenceName)); 
                  } // catch
               }  // if (subs.accessFlag == SubscriptionInfo.ACCESS_PORT)

               String verb = subs.verb;
               String busObjName = subs.busObjName;
               SubscriptionItem si = new SubscriptionItem();
               // The item is kept on the subscription so updateSubscriptionList and
               // setPerfTraceLevel can address the same subscription at its publisher later.
               subs.subscriptionItem=si;

               try
               {
                  // The subject always names the latest business object version; an invalid
                  // subject aborts activation.
                  si.setSubject(busObjName, CxVersion.LATESTVERSION, verb);
               } // try
               catch (InterchangeExceptions ie)
               {
                  throw new CollaborationActivationFailedException(
                     CxContext.msgs.generateMsg(11125,6,ie.getMessage()));
               } // catch
               si.setSubscriber(this);
               si.setWIPQ(wipQ);
 
               try
               {
                  // Port publishers are resolved but not subscribed here. For other publishers, a
                  // false canSubscribe is only logged as a warning. A false Subscribe or an
                  // exception marks the call unsuccessful but lets the loop continue.
                  if (!(publisher instanceof CollaborationPortPublisher))
                  {
                     // check that we can subscribe to the connector's BO
                     if (publisher.canSubscribe(si))
                     {
                        if (!publisher.Subscribe(si))
                        {
                           // may continue here with others but fail at end
                           success=false;
                        }
                        CxContext.log.logMsg(1,msgPrefix,
                           CxContext.msgs.generateMsg(11009,
                              5,
                              CxMsgFormat.createParamList(busObjName,verb,referenceName))
                           );
                     }
                     else
                     {
                        errmsg=CxContext.msgs.generateMsg(11008,
                            1,
                            CxMsgFormat.createParamList(subs.actualName,busObjName,verb));
                        CxContext.log.logMsg(1,msgPrefix,CxContext.msgs.generateMsg(11008,
                           1,
                           CxMsgFormat.createParamList(subs.actualName,busObjName,verb)));
                     }  // if (publisher.canSubscribe(si))
                  }  // if (!(publisher instanceof CollaborationPortPublisher))
               } // try
               catch (InterchangeExceptions e)
               {
                  success=false;
                  // may continue here
                  errmsg=CxContext.msgs.generateMsg(11008,
                     1,
                     CxMsgFormat.createParamList(subs.actualName,busObjName,verb));
                  CxContext.log.logMsg(1,msgPrefix,CxContext.msgs.generateMsg(11008,
                     1,
                     CxMsgFormat.createParamList(subs.actualName,busObjName,verb)));
               }  // catch
            }
         }

         // SUBSCRIBED is set only when every subscription succeeded. Otherwise the next call
         // repeats the whole loop, including the subscriptions that already succeeded.
         if (success)
            collaborationState |= SUBSCRIBED;
      }    // if
   }      // subscribeToPublisher

   /**
    * Unsubscribes from all publishers and clears the subscribed state bit.
    **/
   private final synchronized void unSubscribeFromPublisher()
   {
      for (Enumeration enumeration=subscriptions.elements();
           enumeration.hasMoreElements();)
      {
         SubscriptionInfo subs = (SubscriptionInfo)enumeration.nextElement();
         BusObjPublisher conn;
         String referenceName;

         try
         {
            if (subs.publisherName != null)
            {
               referenceName = subs.publisherName;
               conn=(BusObjPublisher)getObject(referenceName);
               conn.SubscriberDying(this);
               wipQ.notifyFCSWaiters();
               CxContext.log.logMsg(1,msgPrefix,
                 CxContext.msgs.generateMsg(11013, 5,
                 referenceName));
            }
         } // try
         catch (CxEngineObjectNotFound e)
         {
         } // catch
      }
      // A publisher the engine no longer finds is skipped, and the SUBSCRIBED bit is cleared regardless.
      collaborationState &= (~SUBSCRIBED);
   }

   /**
    * Recovers events during boot-up according to the configured recovery mode
    * and notifies the connectors when recovery is complete.
    */
   public final void recoverEventsDuringBootup() throws CollaborationActivationFailedException
   {
      // RECOVERED bit: events already recovered
      if ((collaborationState & RECOVERED) == 0)
      {
         // Boot-time variant of recoverEvents. It reports domain states around the load, logs
         // through the engine log and passes true as the second loadWIPQueue argument. It calls
         // notifyConnectorOfRecoveryCompletion on both success and failure, so connectors are told
         // either way.
         CxExceptionObject eObj = CxContext.msgs.generateMsg(11155,
                                                             5
                                                            );
         setDomainState(12,eObj);
         CxContext.log.logMsg(1,msgPrefix,eObj);
     
         String recvMode=null;
         try
         {
            try 
            {
               // The engine config entry for this collaboration wins over recoveryMode. "Deferred"
               // loads with a first argument of true; "Always" and unknown values load with false,
               // and an unknown value is logged first. A null entry loads nothing but still marks
               // the collaboration recovered.
               recvMode = CxContext.config.getAttrValue("RECOVERY_MODE", 
                                                        getName()
                                                       );
               if (recvMode != null)
               {
                  if ("Deferred".equalsIgnoreCase(recvMode) == true) 
                  {
                     CxContext.log.logMsg(CxContext.msgs.generateMsg(11082, 
                                                                     5, 
                                                                     getName(), 
                                                                     recvMode
                                                                    ).getMsg()
                                         );
                     wipQ.loadWIPQueue(true, true);
                  } 
                  else if ("Always".equalsIgnoreCase(recvMode) == true) 
                  {
                     CxContext.log.logMsg(CxContext.msgs.generateMsg(11082, 
                                                                     5, 
                                                                     getName(), 
                                                                     recvMode
                                                                    ).getMsg()
                                         );
                     wipQ.loadWIPQueue(false, true); 
                  } 
                  else
                  {

                     CxContext.log.logMsg(CxContext.msgs.generateMsg(11084,
                                                                     5, 
                                                                     getName(),
                                                                     recvMode
                                                                    ).getMsg()
                                         );
                     wipQ.loadWIPQueue(false, true);
                  } 
               }
            } 
            catch(CxConfigException cfe)
            {
               // Without a config entry, recoveryMode decides. Anything other than "Deferred",
               // including null, takes the "Always" path.
               if ("Deferred".equalsIgnoreCase(recoveryMode) == true) 
               {
                  CxContext.log.logMsg(CxContext.msgs.generateMsg(11083, 
                                                                  5, 
                                                                  getName(), 
                                                                  "Deferred"
                                                                 ).getMsg()
                                      );
                  wipQ.loadWIPQueue(true, true);
               }
               else 
               {
                  CxContext.log.logMsg(CxContext.msgs.generateMsg(11083, 
                                                                  5, 
                                                                  getName(), 
                                                                  "Always"
                                                                 ).getMsg()
                                      );
                  wipQ.loadWIPQueue(false, true);
               }
            }
         }
         catch(WIPException e)
         {
            eObj = CxContext.msgs.generateMsg(11157,6);
            setDomainState(6,eObj);
            CxContext.log.logMsg(1,msgPrefix,eObj);
            
            notifyConnectorOfRecoveryCompletion();  
            throw(new CollaborationActivationFailedException(
                     CxContext.msgs.generateMsg(11045,
                                 6,
                                 msgPrefix,
                                 e.getMessage()
                                 )));
         }

         // Set only after a load without a WIPException, so a failed recovery is attempted again
         // on the next call.
         setRecovered();
         eObj = CxContext.msgs.generateMsg(11156,
                                           5
                                          );
         setDomainState(6,eObj);
         CxContext.log.logMsg(1,msgPrefix,eObj);

         notifyConnectorOfRecoveryCompletion();
      }  // if ((collaborationState & RECOVERED) == 0)
   }  // recoverEventsDuringBootup

   /**
    * Recovers events according to the configured recovery mode.
    */
   public final void recoverEvents() throws CollaborationActivationFailedException
   {
      // Runs only while RECOVERED is clear, which an undo step can restore. Mode selection is the
      // same as in recoverEventsDuringBootup, but messages go to standard output and no domain
      // state or connector notification is produced.
      if ((collaborationState & RECOVERED) == 0)
      {
         String recvMode=null;
         try
         {
            try 
            {
               recvMode = CxContext.config.getAttrValue("RECOVERY_MODE", getName());
               if (recvMode != null)
               {
                  if ("Deferred".equalsIgnoreCase(recvMode) == true) 
                  {
                     CxLogging.logStdOut(CxContext.msgs.generateMsg(11082, 
                                                                    5, 
                                                                    getName(), 
                                                                    recvMode
                                                                   ).getMsg()
                                        );
                     wipQ.loadWIPQueue(true, false);
                  } 
                  else if ("Always".equalsIgnoreCase(recvMode) == true) 
                  {
                     CxLogging.logStdOut(CxContext.msgs.generateMsg(11082, 
                                                                    5, 
                                                                    getName(), 
                                                                    recvMode
                                                                   ).getMsg()
                                        );
                     wipQ.loadWIPQueue(false); 
                  } 
                  else
                  {

                     CxLogging.logStdOut(CxContext.msgs.generateMsg(11084,
                                                                    5, 
                                                                    getName(),
                                                                    recvMode
                                                                   ).getMsg()
                                        );
                     wipQ.loadWIPQueue(false);
                  } 
               }
            } 
            catch(CxConfigException cfe)
            {
               if ("Deferred".equalsIgnoreCase(recoveryMode) == true) 
               {
                  CxLogging.logStdOut(CxContext.msgs.generateMsg(11083, 
                                                                 5, 
                                                                 getName(), 
                                                                 "Deferred"
                                                                ).getMsg()
                                     );
                  wipQ.loadWIPQueue(true);
               }
               else 
               {
                  CxLogging.logStdOut(CxContext.msgs.generateMsg(11083, 
                                                                 5, 
                                                                 getName(), 
                                                                 "Always"
                                                                ).getMsg()
                                     );
                  wipQ.loadWIPQueue(false);
               }
            }
         }
         catch(WIPException e)
         {
            // RECOVERED stays clear here, so a failed load is attempted again at the next
            // activation.
            throw(new CollaborationActivationFailedException(
                     CxContext.msgs.generateMsg(11045,
                                 6,
                                 msgPrefix,
                                 e.getMessage()
                                 )));
         }

         setRecovered();
      }  // if ((collaborationState & RECOVERED) == 0)
   }  // recoverEvents

   /**
    * Increments the count of subscribers in recovery on each connector of this collaboration
    */
   public void buildConnectorSubsribersInRecoveryCount()
   {
      // Counterpart of notifyConnectorOfRecoveryCompletion. Both walk busObjInfos and skip names
      // the engine does not know as connectors, so both calls touch the same connectors.
      Engine engine = EngineGlobals.getEngine();
      for (int i=0, size=busObjInfos.size(); i<size; i++)
      {
        BusObjInfo boInfo = (BusObjInfo)busObjInfos.elementAt(i);
        try
        {
          BusObjManager boManager = engine.getConnector(boInfo.connectorName);
          boManager.incSubscribersInRecovery();
        } 
        catch(CxEngineObjectNotFound ce){}
      }
   }

   /**
   Notifies each connector of this collaboration that recovery is completed for this subscriber
   */
   public void notifyConnectorOfRecoveryCompletion()
   {
     Engine engine = EngineGlobals.getEngine();
     for (int i=0, size=busObjInfos.size(); i<size; i++)
     {
        BusObjInfo boInfo = (BusObjInfo)busObjInfos.elementAt(i);
        try
        { 
          BusObjManager boManager = engine.getConnector(boInfo.connectorName);
          boManager.decSubscribersInRecovery();
        } 
        catch(CxEngineObjectNotFound ce)
        {}
     }
   }  // notifyConnectorOfRecoveryCompletion

   /**
    * Runs resume. On failure, the recorded undo steps are replayed before the exception is
    * rethrown.
    */
   final synchronized void resumeWithUndo()
      throws CollaborationActivationFailedException
   {
      try
      {
        resume();
      }
      catch(CollaborationActivationFailedException cae)
      {
        undoStateTransition();
        throw(cae);
      }
   }  // resumeWithUndo

   /**
    * Sets the state to active if the collaboration is suspended.
    **/
   private final void resume()
      throws CollaborationActivationFailedException
   {
      // First check the powerstate.
      if ((myIdentity != null) && (myIdentity.getStatus() == 12))
         throw(new CollaborationActivationFailedException(CxContext.msgs.generateMsg(11147,6,"start",getName())));

      unregisterCallbackForAutoResume();

      // make sure we start off with a clean list, as each step that has
      // performed succesfully is added during the progress of the current activation.
      clearUndoSteps();

      // If the Collaboration has pending in-doubt transactions, then it cannot
      // be started unless the status of the 'indoubt' transctions is resolved
      if(indoubtTrans.size() > 0)
      {
         throw(new CollaborationActivationFailedException(CxContext.msgs.generateMsg(7034,6, getName())));
      }
      try
      {
         ReposCollaboration ourReposEntry = new ReposCollaboration();
         ourReposEntry=ourReposEntry.retrieve(getName());
         // Check if the status of the collaboration as available in the
         // repository is disabled
         if(ourReposEntry.inState(2))
         {
            throw(new CollaborationActivationFailedException(CxContext.msgs.generateMsg(7045,1, getName())));
         }
      }
      catch (RepositoryException e)
      {
         throw(new CollaborationActivationFailedException(e.getExceptionObject()));
      }

      // Only a suspended collaboration is resumed. The undo steps are recorded in the same order
      // as the state changes they reverse.
      if (isSuspended())
      {
         setDomainState(3,
                        CxContext.msgs.generateMsg(11076,5));
         
         // add activating in order to be able to reverse this step this also will allow to know at which point we should stop undoing steps
         unDoStateTransitionContainer.addElement(new UnDoStateTransition(RESET_DOMAIN2PAUSE));
         
         if (maxNumThreads != 0)
         {
           // Skipped when maxNumThreads is 0, a value only setSystemProperty can leave.
           workerGroup.poolResume();
         } // pool != 0

         // add non-suspended state in order to be able to reverse this step
         unDoStateTransitionContainer.addElement(new UnDoStateTransition(RESUSPEND_WORKER_GROUP));
         // Clears only SUSPENDED. LOADED is already set, because setSuspended sets both bits.
         setActive();
         
         // add active in order to be able to reverse this step
         unDoStateTransitionContainer.addElement(new UnDoStateTransition(RESET_SUSPENDED_BIT));
         
         // The message reports how many callbacks were waiting in the pool when it resumed.
         CxExceptionObject e=CxContext.msgs.generateMsg(11016,5,
                                                        String.valueOf(workerGroup.getPendingCallbackCount()));
         CxContext.log.logMsg(1,msgPrefix,e);
         setDomainState(4,e);
         ReposCollaboration helper =  new ReposCollaboration();
         try
         {
           ReposCollaboration reposcollab = helper.retrieve(collaborationName);
           CxVector prevState = new CxVector(1);
           prevState.addElement(reposcollab.getConfiguredStatus());
           reposcollab.setConfiguredStatus("ACTIVE");
           // If write() throws, the failure is only logged. Resume still succeeds and no RESAVE_STATE step
           // is recorded, so an undo leaves the repository status as it is.
           reposcollab.write();
           // setting the state in the repository can fail. 
           // So, add it to the list of steps to reverse only after
           // passing through the previous step, keeping the previous
           // configured status for the reversal.
           unDoStateTransitionContainer.addElement(new UnDoStateTransition(RESAVE_STATE, prevState));
         }
         catch(RepositoryException re)
         {
            CxContext.log.logMsg(re.getMessage());
         }
         notify();                     // need to wake up handler if sleeping
      }    // if (isSuspended())
          // If the collab is not suspended, just exit.
   }

   /**
    * Package-level pause that always writes "PAUSED" to the repository.
    */
   final synchronized void suspend(boolean waitflag)
   {
      // waitflag true maps to DOWAIT and false to IGNOREWAIT, as in _suspend(boolean, boolean).
      int wait = waitflag ? ThreadPool.DOWAIT : ThreadPool.IGNOREWAIT;
      suspend(wait, true);
   }
   
   /**
    * Public pause with an explicit choice about saving. For example, _suspend(true, false) passes
    * DOWAIT and leaves the repository status unchanged.
    */
   public final void _suspend(boolean waitflag, boolean savestate)
   {
      int wait = waitflag ? ThreadPool.DOWAIT : ThreadPool.IGNOREWAIT;
      suspend(wait, savestate);
   }
   
   public final synchronized void configureSuspended()
   {
      // Suspends without saving the state in the Repository
      suspend(ThreadPool.IGNOREWAIT, false);
   }
   
   /**
    * Pauses with the given ThreadPool wait mode and always saves "PAUSED".
    */
   public final void _suspend(int wait)
   {
      suspend(wait, true);
   }

   /**
    * Suspends the collaboration if it is not already suspended.
    * @param wait wait mode passed to the worker thread pool
    * @param saveState if true, the configured status "PAUSED" is written to the Repository
    **/
   private final synchronized void suspend(int wait, boolean saveState)
   {
      // Unlike activate and resume, a member in recovery status only causes a log entry here, and
      // the pause still goes ahead.
      if ((myIdentity != null) && (myIdentity.getStatus() == 12))
      {
         CxExceptionObject defaultMsg = CxContext.msgs.generateMsg(11147,6,"pause",getName());
         CxContext.log.logMsg(defaultMsg);
      }
      unregisterCallbackForAutoResume();
      
      // An already suspended collaboration is left alone, so repeated pauses write the repository
      // only once.
      if (!isSuspended())
      {
         setDomainState(7,
                        CxContext.msgs.generateMsg(11074,5));
         if ( instanceQueue != null )
         {
           // Events held in the instance queue for this collaboration return to the WIP queue
           // before the workers are suspended.
           instanceQueue.moveEntriesOfCaller(this, wipQ);
         }
 
         if (maxNumThreads != 0)
            workerGroup.suspend(wait);

         // Sets LOADED together with SUSPENDED, so pausing a collaboration that was never loaded
         // leaves it LOADED|SUSPENDED, value 3, plus any other bits.
         setSuspended();

         int pendingEvents;
         // For LLBP collaborations the reported backlog comes from persistent state, and is 0 if
         // that query fails; otherwise it is the pool's pending callback count.
         if (isLLBP())
         {
           PersistentBusObjState helper= new PersistentBusObjState();
           try
           {
             pendingEvents = helper.getEventCountForOwnerForStatus(11,getName());
           }
           catch(PersistentBusObjStateException ex)
           {
             CxContext.log.logMsg(ex.getMessage());
             pendingEvents = 0;
           }
         }
         else
         {
           pendingEvents = workerGroup.getPendingCallbackCount();
         } // isLLBP
         CxExceptionObject e = CxContext.msgs.generateMsg(11015,5,
                                                          String.valueOf(pendingEvents));
         CxContext.log.logMsg(1,msgPrefix,e);
         setDomainState(8,e);
         // A repository write failure is only logged, and the pause stands.
         if (saveState)
         {
           ReposCollaboration helper = new ReposCollaboration();
           try
           {       
             ReposCollaboration reposcollab = helper.retrieve(collaborationName);
             reposcollab.setConfiguredStatus("PAUSED");
             reposcollab.write();
           }
           catch(RepositoryException re)
           {
              CxContext.log.logMsg(re.getMessage());
           }
         } // saveState == true
      } // if (!isSuspended())
   }    // suspend

   /**
   ** Wakes up the thread waiting in stopChildren() and waits until the children are cleaned up.
   **/
   private void wakeupParentForStop(boolean wait)
   {
      // Records the stop mode and releases the thread blocked in stopChildren. It then waits until
      // that thread reports the children cleaned, unless childrenExist is already false.
      stopWaitFlag = (wait ? 0 : 1);

     // Wake up the child who is supposedly sleeping on the stopSema
     // So that there is a proactive cleanup done on the worker threads
     synchronized(stopSema)
     {
        stopSema.notify();
     }
     
     // Wait for children to cleanup
     try
     {
        synchronized(childrenCleanedSema)
        {
          if (childrenExist) childrenCleanedSema.wait();
        }
     }
     catch(InterruptedException ie)
     {}
   }  // wakeupParentForStop()

   /**
    * Blocks on stopSema until wakeupParentForStop notifies, then stops the worker pool with the
    * recorded mode. Finally it clears childrenExist and notifies the waiting caller under
    * childrenCleanedSema.
    */
   private final void stopChildren()
   {
     // A child sleeps on the stopSema and is woken up in wakeupParentForStop()
     try
     {
        synchronized(stopSema)
        {
          stopSema.wait();
        }
     }
     catch(InterruptedException ie)
     {}

      if (maxNumThreads != 0)
         workerGroup.stop(stopWaitFlag);
      
      synchronized(childrenCleanedSema)
      {
       childrenExist = false;
       childrenCleanedSema.notify();
      }
   }

   private final void stopWipHandler()
   {
      // Setting the flag before interrupting makes the interrupted handler leave its wait or loop.
      // The field is nulled first, so a second call finds nothing to stop.
      if (wipHandler != null)
      {
         stopWipHandlerThread = true;
         Thread stopThread = wipHandler;
         wipHandler = null;
         stopThread.interrupt();
      }
   }

   /**
     * Removes all the UndoSteps
     **/
    public final void clearUndoSteps()
    {
      // Called at the start of each lifecycle transition, so undoStateTransition replays only the
      // current transition's steps.
      unDoStateTransitionContainer.clear();
    }

   public final void deactivateWithUndo(boolean wait, boolean saveState)
      throws CollaborationDeactivationFailedException
   {
      try
      {
        deactivate(wait, saveState);
      }
      catch(CollaborationDeactivationFailedException ce)
      {
        undoStateTransition();
        throw(ce);
      }
   }  // deactivateWithUndo
   
     /**
      * Deactivates with saveState true, so "INACTV" is written to the repository.
      */
     public final void deactivateWithUndo(boolean wait)
        throws CollaborationDeactivationFailedException
     {
       deactivateWithUndo(wait, true);
     }

    /**
     * Deactivates the collaboration.
     * @throws CollaborationDeactivationFailedException
     */
    private final synchronized void deactivate(boolean wait, boolean saveState)
            throws CollaborationDeactivationFailedException
    {

        // Domain status to restore if deactivation fails, with one value each for an active
        // collaboration, a suspended one, and anything else.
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
            // A member in recovery status is only logged, and deactivation continues.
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
                throw new CollaborationDeactivationFailedException(CxContext.msgs.generateMsg(7047, 6, getName()));
            }

            // If already unloaded, return.
            if (!isLoaded())
            {
                // Stopping a collaboration that is not loaded is a quiet no-op, unless the
                // repository entry passes its inState(2) check; that case is reported as a
                // failure.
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

            setDomainState(5, CxContext.msgs.generateMsg(11073, 5));

            // The undo entry recorded here decides whether a rollback reports the collaboration as
            // active or as paused again.
            if (isActive())
            {
                // Put an entry in the unDo state transition container for unload
                unDoStateTransitionContainer.addElement(new UnDoStateTransition(RESET_DOMAIN2ACTIVE));
            }
            else
            {
                // Put an entry in the unDo state transition container for load
                unDoStateTransitionContainer.addElement(new UnDoStateTransition(RESET_DOMAIN2PAUSE));
            }

            // Unsubscribe unless the server is shutting down gracefully.
            if (!(mRequestServerGracefulShutDown))
            {
                unSubscribeFromPublisher();
            }
            // Put an entry in the unDo state transition container for deactive
            unDoStateTransitionContainer.addElement(new UnDoStateTransition(RESUBSCRIBE_2_PUBLISHERS));

            // Delete entries of this collaboration from the instance queue
            if ((instanceQueue != null))
            {
                // Passes !wait as the second argument. The RECREATE_INSTANCE_QUEUE undo step
                // recomputes the signature and calls setupIQ again.
                instanceQueue.deleteEntriesOfCaller(this, !wait);
                if (isCollaborationSystemTraceEnabled(2))
                {
                    printTrace("Collaboration " + getName() + " Deactivating: Deleting blocked events in instance queue");
                }
                // Put an entry in the unDo state transition container for deleting blocked
                // events from the instance queue.
                unDoStateTransitionContainer.addElement(new UnDoStateTransition(RECREATE_INSTANCE_QUEUE));
            }

            // Wait until the thread pool has nothing else to process.
            if (!isSuspended() && wait)
            {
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
            // Recorded right after the removal, so a rollback registers the monitors again.
            unDoStateTransitionContainer.addElement(new UnDoStateTransition(REINITIALIZE_MONITOR));

            if (maxNumThreads != 0)
            {
                workerGroup.stop(wait);
            }

            // Now I'm dead
            if (!(mRequestServerGracefulShutDown))
            {
                WakeUpParentForStop();
                unDoStateTransitionContainer.add(0, new UnDoStateTransition(RESPAWN_PARENT_THREAD));
            }


            // With LOADED clear, chkStateNEnq waits instead of passing events to the pool.
            clearLoaded();
            CxExceptionObject ex = null;

            // LLBP collaborations report the number of persisted pending events; if that query
            // fails, ex stays null.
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
            unDoStateTransitionContainer.addElement(new UnDoStateTransition(RESET_LOADED_BIT));
            // For each port whose publisher is being removed, clear the
            // map entries in MC Port Publisher
            Enumeration enumOfKeys = portPublishers.keys();
            while (enumOfKeys.hasMoreElements())
            {
                String portName = (String) enumOfKeys.nextElement();
                CollaborationPortPublisher.clearMapEntriesForCollab(collaborationName, portName);
            }
            portPublishers.clear();

            // Put an entry in the unDo state transition container for clearing port publisher map
            unDoStateTransitionContainer.addElement(new UnDoStateTransition(REBUILD_PORT_PUBLISHERS));


            // Same save pattern as activate: the previous status is kept for RESAVE_STATE, and a
            // repository failure is only logged.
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
                    unDoStateTransitionContainer.addElement(new UnDoStateTransition(RESAVE_STATE, prevState));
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
            // Each call configures the instance with this manager, the trace object and the
            // message format, whether it came from the pool or was just created.
            // InterchangeExceptions pass through unchanged, and any other exception is wrapped in
            // one.
            BaseCollaboration userCollab = getUserCollab(collabClass);
            userCollab.configure(this, traceObject, msgFormat);
            return userCollab;
        }
        catch (InterchangeExceptions e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new InterchangeExceptions(e.toString());
        }

    }

    /**
     * Returns a pooled instance only when the pool is not empty, the template allows pooling (no
     * global declarations, or the reuse override is set) and DontDoRecycling is false. Otherwise
     * it instantiates the class. For example, with TmplGlobalDeclCount 2 and no override, every
     * event gets a new instance even while the pool holds some.
     */
    private final BaseCollaboration getUserCollab(Class cClass) throws Exception
    {
        BaseCollaboration collabInstance = null;

        synchronized (userCollabPool)
        {
            if (userCollabPool.isEmpty() || (TmplGlobalDeclCount > 0 && !enableRecyclingOverride) || DontDoRecycling)
            {
                if (isCollaborationSystemTraceEnabled(1))
                {
                    printTrace("Creating new " + collaborationName + " object instance");
                }
                // Class.newInstance needs an accessible no-argument constructor; any failure
                // propagates to the caller.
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
        // Applied to pooled and new instances alike, so a reused instance always carries the
        // current LLBP flag.
        collabInstance.setLLBP(m_llbp);
        return collabInstance;
    }

    /**
     * Returns an instance to the pool under the same rules that allow reuse, after reInitialize
     * resets it. The size test lets an instance in while the pool holds at most maxEntityPoolSize
     * entries. If the enqueue fails, the failure is traced and the instance is dropped.
     */
    private final void recycleUserCollab(BaseCollaboration userCollab)
    {
        synchronized (userCollabPool)
        {
            if (userCollabPool.size() <= maxEntityPoolSize && (TmplGlobalDeclCount == 0 || enableRecyclingOverride) && !DontDoRecycling)
            {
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

    /**
     * Writes under the subject "Collaboration". Callers test isCollaborationSystemTraceEnabled
     * first, so messages are only built when tracing is on.
     */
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
        item.setEventSequencingDestination(this);
        if (CxContext.isEventSequencingEnabled())
        {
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
        // Accepts every subject; filtering happens later in ConsumeSync, against the subscription
        // list.
        return true;
    }

    public final boolean canConsume(String subject)
    {
        return true;
    }

    public final void receiveAcknowledge(DeliveryItem item)
    {
        // An acknowledgement re-enters the same path as a delivery.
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

    /**
     * This object does not take subscribers through this interface; it always answers false.
     */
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
        // benchConfigObj is set only when checkForBenchProperty found a benchmark for this
        // collaboration.
        return engine.getBenchCoordinator(benchConfigObj.getEntityName());
    }

    // Access methods for user collaboration use.
    static final Object getObject(String name) throws CxEngineObjectNotFound
    {
        // Looks an object up by name in the engine registry. It throws CxEngineObjectNotFound when
        // nothing is registered, and callers use that to skip or reject a publisher or connector.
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
        // An asynchronous response carries the calling collaboration. That caller's original start
        // event, not the response, decides where the outcome is reported.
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
                // Cleared after the resumed work, so a later dispatch of the same item takes the
                // normal path.
                item.setLLBPRecovery(false);
            }

            // Only request flows, whose source is a RequestCallback, are acknowledged;
            // publish-and-subscribe events end here.
            if (source instanceof RequestCallback)
            {
                RequestCallback rcb = (RequestCallback) source;
                BaseCollaboration callingCollab = rcb.getCallingCollaboration();

                // For an asynchronous request, the calling collaboration is flagged as such and
                // _exitNow(true) is called on it.
                boolean isAsyncRequest = startEvent.isAsyncRequest();
                if (isAsyncRequest)
                {
                    callingCollab._setAsyncRequest();
                    callingCollab._exitNow(true);
                }

                // If the call is from _request(), then push it on to the return queue
                startEvent.setStatus(0);
                // The status is set on startEvent while the acknowledgement passes item; for a
                // plain request these are the same object.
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
            // A failed request flow goes back to the caller with status -1 and an exception
            // object. An exception that is not a CollaborationException is wrapped as a
            // "SystemException" carrying its text.
            if (source instanceof RequestCallback)
            {
                startEvent.setStatus(-1);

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
                // For example, a ConsumerException with subtype "AppTimeOut", or with no subtype,
                // is critical, while one with subtype "AppOther" is not; an
                // InvalidCollaborationException always counts. A critical error registers
                // auto-resume listeners on the destination connector and suspends the whole
                // collaboration group.
                if (suspendOnCriticalError == true)
                {
                    String exceptionType = ce.getType();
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

    /**
     * Removes a dangling event's state row and persistent object in one persistent-session
     * transaction, rolling back on failure. Without a session nothing is deleted; otherwise the
     * session is released once the work ends.
     */
    private void deleteEventFromTables(WIPKey wipkey)
    {

        PersistentSession ps = null;
        PersistentBusObjState pBOS = new PersistentBusObjState();

        try
        {
            ps = EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_WIPS);
        }
        catch (InterchangeExceptions ie)
        {
            CxContext.log.logMsg(CxContext.msgs.generateMsg(1703, 1, ie.getMessage()));
        }

        if (ps != null)
        {

            try
            {
                PersistentBusinessObject objectHelper = new PersistentBusinessObject("CxWIPObjects");
                objectHelper.getThisMsgContext(wipkey.getConnectorName(), wipkey.getIndex());

                ps.beginWork();

                pBOS.delete(ps, getName(), wipkey.getConnectorName(), wipkey.getIndex());
                objectHelper.deletePersistentObject(ps, wipkey.getConnectorName(), wipkey.getIndex(), false);


                ps.commit();
            }
            catch (InterchangeExceptions e)
            {
                try
                {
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

    /**
     * Only "AppTimeOut", "AppLogOnFailure", "AppUnknown" and a null subtype count as critical;
     * every other subtype returns false.
     */
    static boolean isCriticalError(String subType)
    {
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

    /**
     * Runs one event on the calling thread. It picks the scenario from the first matching
     * subscription, borrows a collaboration instance and registers it under a new instance id. It
     * then runs workOnEvent, releases the event and returns the instance to the pool. A missing
     * scenario or a failed instance deletes the WIP item and releases the sequencing lock before
     * throwing.
     */
    public void ConsumeSync(DeliveryItem deliveryItem) throws InterchangeExceptions
    {
        String scenarioName = null;
        String busObjName = null;
        String verb = null;
        BaseCollaboration userCollab = null; // initially set to null
        // Stays empty when the item has no source, so only subscriptions whose publisher name is
        // null or empty can match it.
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

        // Callers outside the worker pool, such as executeCollaboration, did not pass through
        // Consume or enqueueOnIQAsync, so the event is sequenced and assigned here before it runs.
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
        Enumeration enumeration = subscriptions.elements(); // doesn't support multiple scenarios for the same BO/verb
        while (enumeration.hasMoreElements())
        {
            SubscriptionInfo subs = (SubscriptionInfo) enumeration.nextElement();
            String subBaseType = BusinessObject.getBaseType(subs.busObjName);

            // A null field in a subscription acts as a wildcard, and the first match wins. For
            // example, a subscription for publisher "ConnA", type Customer and verb Create does
            // not match a Customer Update from ConnA, so the loop moves on.
            if (subs.publisherName != null && !subs.publisherName.equals(publisherName))
                continue;
            if (subBaseType != null && !subBaseType.equals(baseTypeName))
                continue;
            if (subs.verb != null && !subs.verb.equals(verb))
                continue;

            scenarioName = subs.scenarioName;
            break;
        }
        // Without a scenario, the WIP object's status and message are updated and the matching
        // failure counter is raised. The item is then deleted and unlocked before the error is
        // thrown.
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
            // A failure to get an instance is handled like a missing scenario, but it is thrown as
            // a "ConsumerException" naming the class and the event.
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
        // The counter is read and incremented under the activeInstances lock, so concurrent pool
        // threads never share an id. Ids are the decimal strings "0", "1" and so on.
        synchronized (activeInstances)
        {
            instanceId = "" + this.instanceSeqId++;
        }

        userCollab.configure(this, traceObject, msgFormat);
        userCollab.setInstanceId(instanceId);
        // activeScenarios holds one instance per scenario name for getScenarioState, while
        // activeInstances is keyed by instance id for the debugger.
        activeScenarios.put(scenarioName, userCollab);
        activeInstances.put(instanceId, userCollab);

        addTheEventToMonitor(deliveryItem);

        try
        {
            // The returned business object replaces the item's content, so callers such as
            // executeCollaboration and request callbacks see the result.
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

            // Runs even when workOnEvent throws: the instance is unregistered, the sequencing lock
            // released and the WIP entry dequeued. An instance that is still rolling back is not
            // returned to the pool.
            releaseEvent(scenarioName, instanceId, deliveryItem);

            if (!userCollab.inRollback())
            {
                recycleUserCollab(userCollab);
            }
        }

        deleteTheEventFromMonitor(deliveryItem);
    }

   
   /**
    * True on any thread that is not one of this collaboration's pool threads.
    */
   public boolean isSynchronousInvocation()
   {
      return !workerGroup.contains(Thread.currentThread());
   }

   /**
   * ResumeLLBPWork is used to resume LLBP work.
   * @throws CollaborationException
    * @param deliveryItem the delivery item.
   */
   private final void resumeLLBPWork(DeliveryItem deliveryItem)
      throws CollaborationException
   {
      // Continues the calling collaboration's running scenario under its existing instance id,
      // rather than borrowing a new instance.
      BaseCollaboration callingCollab = deliveryItem.getCallingCollaboration();
      String scenarioName = callingCollab.getRunningScenario();
      String instanceId = callingCollab.getInstanceId();

      try
      {
         // LLBP exceptions are not counted as asynchronous responses.
         if (deliveryItem.getExceptionObject() != null)
         {
            if (!deliveryItem.getExceptionObject().isLLBP())
            {
               asyncResponsesMonitor.value++;
            }
         }
         else
         {
            asyncResponsesMonitor.value++;
         }

         callingCollab.workOnEvent(scenarioName, deliveryItem);
      }
      finally
      {
         releaseEvent(scenarioName, instanceId, deliveryItem);
      }
   }



   /**
    * Hands the response of an LLBP request back to the CC that initiated it,
    * by putting the start event on that CC's work queue as an
    * "asynchronous response".
    * @param rcb  - the request callback.
    * @param currentItem  - the delivery item that is about to be sent back
    * to the original calling CC.
    * @param startEvent  - the delivery item that is enqueued as the response.
    */
   private final void resumeLLBPCallback(RequestCallback rcb, DeliveryItem currentItem, DeliveryItem startEvent)
   {
      // Get the callback object.
      BaseCollaboration callingCollab = rcb.getCallingCollaboration();

      // Prepare startEvent (DI) as an asynchronous response:
      //   1. set its status to 1.
      //   2. set its async response flag.
      startEvent.setStatus(1);
      startEvent.setAsyncResponse();

      // Set reference in the startEvent (DI) to the response in currentItem.
      startEvent.setUUID(currentItem.getUUID());

      // Put this startEvent (DI) on the calling CC's work queue.
      callingCollab.getCollaborationManager().enqueueWork(startEvent);
   }


   /**
   * Releases the event.
    * @param scenarioName the scenario's name.
    * @param instanceId thde instance's id.
    * @param deliveryItem the delivery item.
   */
   private final void releaseEvent(String scenarioName, String instanceId, DeliveryItem deliveryItem)
   {
      // unlock may hand the next sequenced event to the pool before this entry is dequeued from
      // the WIP queue. A dequeue failure is only logged.
      activeScenarios.remove(scenarioName);
      activeInstances.remove(instanceId);
      unlock(deliveryItem);
      deleteTheEventFromMonitor(deliveryItem);

      try
      {
         wipQ.dequeue(deliveryItem);
      }
      catch (WIPException wipex)
      {
         CxContext.log.logMsg(wipex.getExceptionObject());
      }
   }


  /**
  *  Method used to enqueue work on the event sequencing server.
    * @param deliveryItem the delivery item.
    * @throws InterchangeExceptions
  */
  public void enqueueOnIQSync(DeliveryItem deliveryItem)
         throws InterchangeExceptions
  {
     // Without an instance queue, this collaboration does no sequencing.
     if (instanceQueue == null)
     {
        return;
     }

     boolean traceEnabled = isCollaborationSystemTraceEnabled( 2 ) ;

     if ( traceEnabled )
     {
        printTrace( "Collaboration " + getName()
                  + ". enqueueOnIQSync: perform sequencing of"
                  + " synchronous event " + deliveryItem.getBusinessObject().getName()
                  + deliveryItem.getBusinessObject().getVerb()
                  + deliveryItem.getBusinessObject().getPrintableKeys() + " With ObjectEventId "
                  + deliveryItem.getBusinessObject().getObjectEventId() ) ;
     }

     try
     {
        // add this synchronous event to the instance queue
        instanceQueue.sequenceRequest(deliveryItem, true);

        // assign it for processing
        instanceQueue.assignRequest(deliveryItem);
     }
     catch (InterchangeExceptions ie)
     {
        // Sequencing failed
        CxExceptionObject errmsg = CxContext.msgs.generateMsg(26106, 6, msgPrefix, ie.getMessage());
        throw new CollaborationException("SystemException", errmsg);
     }

     if ( traceEnabled )
     {
        printTrace( "collaboration" + getName()
                  + ". EnqueueOnIQSync: performed sequencing of"
                  + " synchronous event " + deliveryItem.getBusinessObject().getName()
                  + deliveryItem.getBusinessObject().getVerb()
                  + deliveryItem.getBusinessObject().getPrintableKeys() + " With ObjectEventId "
                  + deliveryItem.getBusinessObject().getObjectEventId() ) ;
     }
  }

  /**
  * The unlock method is used to remove an event from the Instance Queue.
  * If the Instance Queue returns a next event, it is enqueued onto the
  * work queue of its event sequencing destination.
  * @param deliveryItem the delivery item.
  */
  public void unlock(DeliveryItem deliveryItem)
  {
     if (instanceQueue == null)
     {
        return;
     }

     if (!CxContext.isEventSequencingEnabled())
     {
        return;
     }

     if (isCollaborationSystemTraceEnabled(2))
     {
        BusinessObject busObj = deliveryItem.getBusinessObject() ;
        printTrace("Collaboration unlock: remove processed event "
                  + busObj.getName() + "." + busObj.getVerb()
                  + "[\"" + busObj.getPrintableKeys() + "\"] "
                  + "with ObjectEventId " + busObj.getObjectEventId()
                  + " from the Instance Queue." ) ;
     }

     // Remove the current event and return the next event
     DeliveryItem nextDeliveryItem = (DeliveryItem) instanceQueue.finishRequest(deliveryItem);

     // The next event goes to the manager recorded as its sequencing destination, which may be
     // another collaboration sharing this instance queue.
     if (nextDeliveryItem != null)
     {
        ((CollaborationManager)nextDeliveryItem.getEventSequencingDestination()).enqueueWork(nextDeliveryItem);
     }
  }

  /**
  * Removes a scenario.
  * @param scenarioName the scenario's name.
  */
   public void removeScenario(String scenarioName)
   {
      activeScenarios.remove(scenarioName);
   }

  /**
  * Obtain a business object name by actual name, checking the vector
    * of BusObjInfo objects, or generating a CollaborationException.
  * @param actualName the actual name of the business object.
  * @return The name of the business object.
    * @throws CollaborationException
  */
   String getBusObjName(String actualName) throws CollaborationException
   {
      BusObjInfo busObjInfo = null;
      Enumeration enumeration = busObjInfos.elements();

      while (enumeration.hasMoreElements())
      {
         busObjInfo = (BusObjInfo) enumeration.nextElement();

         if (busObjInfo.actualName.equals(actualName))
         {
            return busObjInfo.name;
         }
      }

      throw new CollaborationException("ObjectException", CxContext.msgs.generateMsg(11054, 6, actualName));
   }

   /**
    * Method <code>getIQSignature</code> returns a string of combined ports and connector names as defined
    * in the collaboration configuration. This string is used to distinguish InstanceQueues so that
    * one used by an outbound/bidirectional collaboration can have the same name as one used by an
    * inbound/bi-directional collaboration.
    *
    * @return <code>String</code> uniquely identifying the InstanceQueue assigned to this Collaboration
    * @throws CollaborationActivationFailedException InstanceQueue signature cannot be retrieved due to
    * some operational failure.
    */
   private String getIQSignature()
      throws CollaborationActivationFailedException
   {
      TreeMap signatureMap = new TreeMap();
      CxStringBuffer onePort = null;
      String sortedPort = null;
      BusObjInfo busObjInfo = null;
      CxStringBuffer signature = new CxStringBuffer();
      Enumeration enumeration = busObjInfos.elements();

      Engine engine = EngineGlobals.getEngine();

      while (enumeration.hasMoreElements())
      {
         busObjInfo = (BusObjInfo) enumeration.nextElement();

         if (busObjInfo.connectorName == null)
         {
            // this port is not activated, skip it
            continue;
         }

         // Access::Inbound ports skip this lookup; other ports are kept only when the engine has a
         // connector of that name.
         try
         {
               // non-inbound ports must have a local connector
            if (busObjInfo.bindingRule == null
               || ! busObjInfo.bindingRule.equals("Access::Inbound"))
               engine.getConnector(busObjInfo.connectorName);
         }
         catch (CxEngineObjectNotFound enf)
         {
               // connector is not local, skip this port
           continue;
         }

         // Each kept port contributes its type name followed by its connector name, and the
         // TreeMap sorts and removes duplicates. For ports (Order, ConnB) and (Cust, ConnA) the
         // signature is "CustConnAOrderConnB", whatever order the ports come in.
         onePort = new CxStringBuffer();
         onePort.append(busObjInfo.name);
         onePort.append(busObjInfo.connectorName);

         signatureMap.put(onePort.toString(), onePort.toString());
      }

      // no port found, return null
      if (onePort == null)
      {
         return null;
      }

      try
      {
         Iterator i = signatureMap.values().iterator();

         while (i.hasNext())
         {
            sortedPort = (String) i.next();
            signature.append(sortedPort);
         }
      }
      catch(ConcurrentModificationException  expection)
      {}

      if (isCollaborationSystemTraceEnabled(2))
      {
         printTrace("collaboration" + getName() + "has an "
                  + "InstanceQueue signature of" + signature.toString());
      }

      return signature.toString();
   }

  /**
  * Retrieves a business object consumer, checking the vector of BusObjInfo objects,
    * or generating a collaboration exception.
  * @param actualName the actual name of the business object.
  * @return A business object based on the actualName parameter.
    * @throws CollaborationException
  */

   BusObjConsumer getConsumer(String actualName) throws CollaborationException
   {
      BusObjInfo busObjInfo = null;
      Enumeration enumeration = busObjInfos.elements();

      while (enumeration.hasMoreElements())
      {
         busObjInfo = (BusObjInfo) enumeration.nextElement();

         if (busObjInfo.actualName.equals(actualName))
         {
            if (busObjInfo.connectorName == null)
            {
               throw new CollaborationException("ObjectException", CxContext.msgs.generateMsg(11022, 6, actualName));
            }

            try
            {
                     return (BusObjConsumer) getObject(busObjInfo.connectorName);
            }
            catch (InterchangeExceptions e)
            {
               throw new CollaborationException("ConsumerException", CxContext.msgs.generateMsg(11021, 6, busObjInfo.connectorName, actualName, e.getMessage()));
            }
         }
      }

      throw new CollaborationException("ObjectException", CxContext.msgs.generateMsg(11022, 8, actualName));
   }

  /**
  * Obtain a business object reference by consumer, from the vector of BusObjInfo
    * objects, or generating a CollaborationException.
  * @return A reference to the specified business object consumer.
  * @param consumer the connector for the business object.
    * @throws CollaborationException
  */
   String getConsumerReference(BusObjConsumer consumer)
      throws CollaborationException
   {
      Enumeration enumeration = busObjInfos.elements();

      while (enumeration.hasMoreElements())
      {
         BusObjInfo busObjInfo = (BusObjInfo) enumeration.nextElement();

         // ports that are not activated have no connector
         if (busObjInfo.connectorName != null && busObjInfo.connectorName.equals(consumer.getName()))
         {
            return busObjInfo.actualName;
         }
      }

      throw new CollaborationException("ObjectException", CxContext.msgs.generateMsg(11055, 8, consumer.getName()));
   }

  /**
  * Obtains the message recipient.
  * @return The message recipient.
  */
   public final String getMessageRecipient()
   {
      return messageRecipient;
   }



  /**
  * Obtain a business object publisher (port) by name, checking the port publisher hash
    * table, generating a CollaborationActivationFailedException.
  * @param portName the port name.
  * @return An object publisher.
    * @throws CollaborationActivationFailedException
  */
   public final CollaborationPortPublisher getPortPublisher(String portName)
      throws CollaborationActivationFailedException
   {
      CollaborationPortPublisher publisher = (CollaborationPortPublisher) portPublishers.get(portName);

      if (publisher == null)
      {
         throw new CollaborationActivationFailedException(CxContext.msgs.generateMsg(11007, 6, collaborationName, portName));
      }

      return publisher;
   }

  /**
  * Get the value of a property.
  * @return The value of the property.
  * @param name the property's name.
    * @throws CollaborationException
  */
   public final String getProperty(String name) throws CollaborationException
   {
      String property = (String) properties.get(name);

      if (property != null)
      {
         return property;
      }

      throw new CollaborationException("AttributeException", CxContext.msgs.generateMsg(11031, 6, name));
   }

  /**
  * Set the value of a property.
  * @param name the name of the property.
  * @param value the value.
    * @throws CollaborationException
  */
   public final void setProperty(String name, String value)
      throws CollaborationException
   {
      String oldValue;
      boolean traceEnabled = isCollaborationSystemTraceEnabled( 1 ) ;

      try
      {
         oldValue = getProperty(name);

         if (traceEnabled)
         {
            printTrace("Property \"" + name + "\" changed from \"" + oldValue + "\" to \"" + value + "\"");
         }
      }
      catch (CollaborationException e)
      {
         // property didn't exist, set it
         if (traceEnabled)
         {
            printTrace("Property \"" + name + "\" set to \"" + value + "\"");
         }
      }

      properties.put(name, value);
   }

  /**
  * Get the value of a system property. If it is not found the default value is returned
  * @param name the name of the property.
  * @param defaultValue the default.
  * @return The value of the property.
  */
   public final String getSystemProperty(String name, String defaultValue)
   {
      String property = (String) systemProperties.get(name);

      if (property != null)
      {
         return property;
      }

      return defaultValue;
   }

  /**
  * Get the value of a system property.
  * @return The value of the system property.
  * @param name the property's name.
    * @throws CollaborationException
  */
   public final String getSystemProperty(String name)
      throws CollaborationException
   {
      String property = (String) systemProperties.get(name);

      if (property != null)
      {
         return property;
      }

      throw new CollaborationException("AttributeException", CxContext.msgs.generateMsg(11031, 6, name));
   }

  /**
  * Set the value of a system property.
  * @param name the name of the property.
  * @param value the value.
    * @throws CollaborationException
  */
   public final void setSystemProperty(String name, String value)
      throws CollaborationException
   {
      String oldValue;
      boolean traceEnabled = isCollaborationSystemTraceEnabled( 1 ) ;

      try
      {
         oldValue = getSystemProperty(name);

         if (traceEnabled)
         {
            printTrace("Property \"" + name + "\" changed from \"" + oldValue + "\" to \"" + value + "\"");
         }
      }
      catch (CollaborationException e)
      {
         // property didn't exist, set it
         if (traceEnabled)
         {
            printTrace("Property \"" + name + "\" set to \"" + value + "\"");
         }
      }

      systemProperties.put(name, value);

      // As in setup, only lowercase "true" enables it.
      if ("SuspendOnCriticalError".equalsIgnoreCase(name))
      {
         suspendOnCriticalError = "true".equals(value);
      }
      else if ("RecoveryMode".equalsIgnoreCase(name))
      {
         if ("Always".equalsIgnoreCase(value))
         {
            recoveryMode = "Always";
         }
         else if ("Deferred".equalsIgnoreCase(value))
         {
            recoveryMode = "Deferred";
         }

         // The engine config is written immediately when it has no entry, or when its entry
         // differs from the new value ignoring case. A failure becomes an AttributeException,
         // after the property has already been stored.
         String recvMode = null;

         try
         {
            recvMode = CxContext.config.getAttrValue("RECOVERY_MODE", getName());
         }
         catch ( CxConfigException cfe )
         {
         }

         try
         {
            if (recvMode == null)
            {
               CxContext.config.setAttrValue("RECOVERY_MODE", getName(), value, true); /* immediate */
               CxContext.config.update();
            }
            else if (!recvMode.equalsIgnoreCase(value))
            {
               CxContext.config.setAttrValue("RECOVERY_MODE", getName(), value);
               CxContext.config.update();
            }
         }
         catch ( CxConfigException cfe )
         {
            throw new CollaborationException("AttributeException", CxContext.msgs.generateMsg(11038, 6, cfe.toString()));
         }
      }
      else if ("MaxNumThreads".equalsIgnoreCase(name))
      {
         try
         {
            // Examples: "5" sets 5 threads, a pool minimum of 5/2 + 5%2 = 3 and a cache size of 5.
            // "-3" logs and uses 1, "40000" logs and uses 32767, and "0" is accepted as 0.
            // Unparsable text sets the field to 1 without touching the pool.
            maxNumThreads = Integer.parseInt(value);

            if ( maxNumThreads < 0 )
            {
               CxContext.log.logMsg(1, msgPrefix, CxContext.msgs.generateMsg(11127, 1, value));
               maxNumThreads = 1;
            }
            else if ( maxNumThreads  > 0x7FFF )
            {
               CxContext.log.logMsg(1, msgPrefix, CxContext.msgs.generateMsg(11139, 1, value, Integer.toString(0x7FFF)));
               maxNumThreads = 0x7FFF;
            }

            workerGroup.setMaxThreadNum(maxNumThreads);
            workerGroup.setMinThreadNum( maxNumThreads/2 + maxNumThreads % 2);
            userCollabPool.resetMaxSize( maxNumThreads);
         }
         catch (NumberFormatException nfe)
         {
            maxNumThreads = 1;
            CxContext.log.logMsg(1, msgPrefix, CxContext.msgs.generateMsg(11127, 1, value));
         }
      }
      else
      {
         // Capacity changes apply only with flow control on, when m_QueDesc is set. A value that
         // fails validation, or unparsable text, leaves the configured default in place. The queue
         // is then updated through a new descriptor built from m_QueDesc.
         if ( FCSConstants.MAX_EVENT_CAPACITY.getName().equalsIgnoreCase(name) )
         {
      if(m_QueDesc!=null)
      {
            int cap = ((Integer)FCSConstants.COLLABDEFEVENTCAPACITY.readCFGVal()).intValue();
            try
            {
               int tcap = Integer.parseInt(value);
               if (FCSQueDescriptor.validateCFGValue(FCSConstants.COLLABDEFEVENTCAPACITY,new Integer(tcap)))
                  cap = tcap;
            }
            catch (NumberFormatException nfe)
            {
               // use default and log
               CxContext.log.logMsg(1,msgPrefix,
                     CxContext.msgs.generateMsg(46014,1,value, m_QueDesc.toString()));
               CxContext.log.logMsg(1,msgPrefix,
                     CxContext.msgs.generateMsg(46012,1,FCSConstants.MAX_EVENT_CAPACITY.getName(),
                           FCSConstants.COLLABDEFEVENTCAPACITY.getDefValue().toString()));
            }
            
            try
            {
               FCSQueDescriptor newfd = new FCSQueDescriptor(m_QueDesc);
               newfd.setMaxDepth(cap);
               wipQ.update(newfd);
            }
            catch (FCSException fcex)
            {
               CxContext.log.logMsg(1,msgPrefix,
                     CxContext.msgs.generateMsg(46014,1,value,
                             m_QueDesc.toString() + fcex.getMessage()));
            }
      }
         }
         else
         {
            if ( FCSConstants.COLLAB_BLOCKED_STATUS.getName().equalsIgnoreCase(name) )
            {
               // Only "true" or "false" are applied, mapping to "Blocking" and "NonBlocking";
               // anything else, including null, is logged. Without flow control, nothing changes.
               if(value != null &&
                                  (value.equalsIgnoreCase(Boolean.TRUE.toString())
                         || value.equalsIgnoreCase(Boolean.FALSE.toString())) )
               {
            if(m_QueDesc!=null)
            {
               try
               {
                  FCSQueDescriptor newfd = new FCSQueDescriptor(m_QueDesc);
                  String mode = (Boolean.valueOf(value).booleanValue()
                                  ? "Blocking"
                                  : "NonBlocking" );
                  newfd.setMode(mode);
                  wipQ.update(newfd);
               }
               catch (FCSException fcex)
               {
                  CxContext.log.logMsg(1,msgPrefix,
                        CxContext.msgs.generateMsg(46014,1,value,
                                m_QueDesc.toString() + fcex.getMessage()));
               }
            }
               }
               else
               {
               CxContext.log.logMsg(1,msgPrefix,
                                  CxContext.msgs.generateMsg(46014,1,value, String.valueOf(m_QueDesc)));
               }
            }
         }
      }
   }

   /**
   * Obtain a collaboration state based on current collaboration.
   * @return The Collaboration's current state.
   */
   public int getCollaborationState()
   {
      return collaborationState;
   }

   /**
   * Obtain a current collaboration state (useful when additional information is required).
   * @return The Collaboration's current state.
   */
   public CollaborationState getState()
   {
      CollaborationState state = new CollaborationState();

      state.state = getCollaborationState();
      state.executionState = workerGroup.getState();
      state.workerCount = workerGroup.getThreadCount();
      state.activeWorkerCount = workerGroup.getActiveThreadCount();
      state.completedWorkCount = workerGroup.getCompletedCallbackCount();
      state.workCount = workerGroup.getCallbackCount();
      state.currentQueuedCount = workerGroup.getCurrentQueued();
      state.startTime = workerGroup.getStartTime();
      state.executionTime = workerGroup.getExecutionTime();
      state.idleTime = workerGroup.getIdleTime();

      return state;
   }

  /**
  * Get scenarios and their states.
  */
   public Enumeration getScenarioStates()
   {
      Enumeration enumeration = activeScenarios.keys();
      Vector v = new Vector();

      while (enumeration.hasMoreElements())
      {
         try
         {
            v.addElement(getScenarioState((String) enumeration.nextElement()));
         }
         catch (CollaborationException e)
         {}
      }

      return v.elements();
   }

  /**
  * Get a scenario's state.
    * @return Returns a scenario's current state.
  * @param scenarioName the names of the scenario.
    * @throws CollaborationException
  */
   public ScenarioState getScenarioState(String scenarioName)
      throws CollaborationException
   {
      BaseCollaboration userCollab =
         (BaseCollaboration) activeScenarios.get(scenarioName);

      if (userCollab == null)
      {
         throw new CollaborationException("ObjectException", CxContext.msgs.generateMsg(11044, 8, scenarioName));
      }

      return userCollab.getState();
   }

  /**
  * Start debugging.
  */
   public void debugAttach(String clientCallbackId, IDebuggerCallback cb) throws CollaborationException
   {
      boolean traceEnabled = isCollaborationSystemTraceEnabled( 1 ) ;
      if (dbgIsDebugging)
      {
         // There is already a client debugging this CC. Reject this client's request to attach.
         if (traceEnabled)
         {
            printTrace("Another client is debugging " + collaborationName
                     + ".  Attach refused.");
         }

         throw new CollaborationException("DebugException", CxContext.msgs.generateMsg(13000, 6, ""));
      }
      else
      {
         try
         {
            ReposCollaborationTemplate helper = new ReposCollaborationTemplate();
            this.reposTmpl = helper.retrieve(templateName);
         }
         catch (InterchangeExceptions e)
         {
            throw new CollaborationException("DebugException", CxContext.msgs.generateMsg(13001, 6, e.getMessage()));
         }

         // Enable debugging on this CC for this client.
         dbgClientCallbackId = clientCallbackId;
         dbgClientCallback = cb;
         dbgIsDebugging = true;

         if (traceEnabled)
         {
            printTrace("Start debugging " + collaborationName);
         }
      }
   }

  /**
  * Clear all debugging paths.
  */
   public void debugClearAllPaths()
   {
      // Clears breakpoints, stopped contexts and stepping modes but leaves the client attached;
      // paused contexts are dropped without being resumed.
      dbgBreakpoints.clear();
      dbgStoppedCCs.clear();
      dbgStepInPaths.clear();
      dbgStepOverPaths.clear();
   }

  /**
  * Stop debugging.
  */
   public void debugDetach()
   {
      if (!dbgIsDebugging)
      {
         // This CC is not being debugged.  Ignore this call.
         return;
      }

      dbgClientCallbackId = null;
      dbgClientCallback = null;
      dbgBreakpoints.clear();
      dbgStoppedCCs.clear();
      dbgStepInPaths.clear();
      dbgStepOverPaths.clear();

      dbgIsDebugging = false;
      reposTmpl = null;

      if (isCollaborationSystemTraceEnabled( 1 ))
      {
         printTrace("Stop debugging " + collaborationName);
      }
   }

  /**
  * Check to see whether CollaborationManager is debugging.
  * @return True of false.
  */
   public boolean debugIsAttached()
   {
      return dbgIsDebugging;
   }

    /**
	 * This method is invoked by the debugger client to initiate the setting of breakpoints.
	 * Provide the referenced scenario name and step (graphic id) to stop at.
	 */
	public boolean debugSetBreakpoint(String scenarioName, int stepGraphicId)
	{
		// Key format is "scenario:graphicId", for example "Main:12". dbgReachStopPoint builds the
		// same key from the context's next node.
		String stepKey = scenarioName + ":" + stepGraphicId;
		if (isCollaborationSystemTraceEnabled(1))
			printTrace("Set breakpoint "+collaborationName+":"+stepKey);
		dbgBreakpoints.put(stepKey, stepKey);
		return true;
	}
	/**
	 * This method is invoked by the debugger client to initiate the clearing of breakpoints.
	 * Provide the referenced scenario name and step (graphic id) to stop at.
	 */
	public boolean debugClearBreakpoint(String scenarioName, int stepGraphicId)
	{
		String stepKey = scenarioName + ":" + stepGraphicId;
		if (isCollaborationSystemTraceEnabled(1))
			printTrace("Clear breakpoint "+collaborationName+":"+stepKey);
		dbgBreakpoints.remove(stepKey);
		return true;
	}
	/**
	 * This method is invoked by the debugger client to initiate the clearing of all breakpoint.
	 */
	public void debugClearAllBreakpoints()
	{
		if (isCollaborationSystemTraceEnabled(1))
			printTrace("Clear all breakpoints on "+collaborationName);
		dbgBreakpoints.clear();
	}
	/**
	 * This method is invoked by the debugger client to retrieve a list of all active breakpoints.
	 */
	public Enumeration debugGetAllBreakpoints()
	{
		if (isCollaborationSystemTraceEnabled(1))
			printTrace("Get all breakpoints on "+collaborationName);
		return dbgBreakpoints.keys();
	}
	/**
	 * This method is invoked by the debugger client to resume processing (subsequent breaks
	 * still possible).
	 */
	public void debugGo(String stopPointHandle)
	{
		// Stop-point handles have the form
		// clientId:collaboration:instanceId:scenario:executionPath:step. For
		// "c1:Orders:7:Main:0:12", the path is "c1:Orders:7:Main:0" and the instance id "7", read
		// between the second and third colons, so neither clientId nor the collaboration name may
		// contain a colon. Clearing both step modes leaves only breakpoints, and _enqueueCC
		// resumes the context.
		ContinuationContext cc = (ContinuationContext) dbgStoppedCCs.get(
				stopPointHandle);
		if (cc != null)
		{
			if (isCollaborationSystemTraceEnabled(1))
				printTrace("Go "+stopPointHandle);
			String execPath = stopPointHandle.substring(0,
					stopPointHandle.lastIndexOf(':')); //strip stop step
			dbgStepInPaths.remove(execPath);
			dbgStepOverPaths.remove(execPath);
			int index1 = stopPointHandle.indexOf(':');
			index1 = stopPointHandle.indexOf(':', index1+1);
			int index2 = stopPointHandle.indexOf(':', index1+1);
			String instanceId = stopPointHandle.substring(index1+1, index2);
			BaseCollaboration userCollab = (BaseCollaboration)
				activeInstances.get(instanceId);
			userCollab._enqueueCC(cc);
		}
	}
	/**
	 * This method is invoked by the debugger client to set the step-in mode for the specified
	 * execution context (from a breakpoint).
	 */
	public void debugStepIn(String stopPointHandle)
	{
		// Parses the handle as debugGo does, then puts the path into step-in mode, so the next
		// step on this execution path stops whatever the breakpoints are.
		ContinuationContext cc = (ContinuationContext) dbgStoppedCCs.get(
				stopPointHandle);
		if (cc != null)
		{
			if (isCollaborationSystemTraceEnabled(1))
				printTrace("Step In "+stopPointHandle);
			String execPath = stopPointHandle.substring(0,
					stopPointHandle.lastIndexOf(':')); //strip stop step
			dbgStepInPaths.put(execPath, execPath);
			dbgStepOverPaths.remove(execPath);
			int index1 = stopPointHandle.indexOf(':');
			index1 = stopPointHandle.indexOf(':', index1+1);
			int index2 = stopPointHandle.indexOf(':', index1+1);
			String instanceId = stopPointHandle.substring(index1+1, index2);
			BaseCollaboration userCollab = (BaseCollaboration)
				activeInstances.get(instanceId);
			userCollab._enqueueCC(cc);
		}
	}
	/**
	 * This method is invoked by the debugger client to set the step-over mode for the specified
	 * execution context (from a breakpoint).
	 */
	public void debugStepOver(String stopPointHandle)
	{
		// Records the context's parent node, so dbgReachStopPoint stops at the next step with that
		// same parent and otherwise only at breakpoints.
		ContinuationContext cc = (ContinuationContext) dbgStoppedCCs.get(
				stopPointHandle);
		if (cc != null)
		{
			if (isCollaborationSystemTraceEnabled(1))
				printTrace("Step Over "+stopPointHandle);
			String execPath = stopPointHandle.substring(0,
					stopPointHandle.lastIndexOf(':')); //strip stop step
			dbgStepOverPaths.put(execPath, new Integer(cc.parentNode));
			dbgStepInPaths.remove(execPath);
			int index1 = stopPointHandle.indexOf(':');
			index1 = stopPointHandle.indexOf(':', index1+1);
			int index2 = stopPointHandle.indexOf(':', index1+1);
			String instanceId = stopPointHandle.substring(index1+1, index2);
			BaseCollaboration userCollab = (BaseCollaboration)
				activeInstances.get(instanceId);
			userCollab._enqueueCC(cc);
		}
	}
	/**
	 * This method is invoked by the debugger client to fetch all variables in the specified
	 * execution scope (from a breakpoint).  This method returns an Enumeration
	 * of man-readable keys.  Use the debugGetVariable method to obtain the
	 * string-representation of the runtime data value represented by any
	 * element of the Enumeration.
	 */
	public Enumeration debugGetAllVariables(String stopPointHandle)
	{
		// An unknown handle yields an empty enumeration rather than an error, and is traced at
		// level 0.
		ContinuationContext cc = (ContinuationContext) dbgStoppedCCs.get(
				stopPointHandle);
		if (cc != null)
		{
			if (isCollaborationSystemTraceEnabled(1))
				printTrace("Get All Variables "+stopPointHandle);
			int index1 = stopPointHandle.indexOf(':');
			index1 = stopPointHandle.indexOf(':', index1+1);
			int index2 = stopPointHandle.indexOf(':', index1+1);
			String instanceId = stopPointHandle.substring(index1+1, index2);
			BaseCollaboration userCollab = (BaseCollaboration)
				activeInstances.get(instanceId);
			return userCollab._getAllVariables();
		}
		else
		{
			if (isCollaborationSystemTraceEnabled(0))
				printTrace(CxContext.msgs.generateMsg(13002,
						6,stopPointHandle).getMsg());
			return ((new Hashtable()).keys());
		}
	}

	/**
	 * This method is invoked by the debugger client to fetch a serialized representation of
	 * a single variable in the specified execution scope (from a breakpoint).
	 */
	public String debugGetVariable(String stopPointHandle, String varName)
			throws CollaborationException
	{
		// An unknown handle and a variable without a serialized value both raise DebugException.
		ContinuationContext cc = (ContinuationContext) dbgStoppedCCs.get(
				stopPointHandle);
		if (cc != null)
		{
			if (isCollaborationSystemTraceEnabled(1))
				printTrace("Get Variable "+stopPointHandle);
			int index1 = stopPointHandle.indexOf(':');
			index1 = stopPointHandle.indexOf(':', index1+1);
			int index2 = stopPointHandle.indexOf(':', index1+1);
			String instanceId = stopPointHandle.substring(index1+1, index2);
			BaseCollaboration userCollab = (BaseCollaboration)
				activeInstances.get(instanceId);

			String buf = userCollab._getSerializedVariable(varName);
			if (buf != null) return buf;
			CollaborationException ce = new CollaborationException
					("DebugException", CxContext.msgs.generateMsg(13003,
							6, varName));
			throw ce;
		}
		else
		{
			CollaborationException ce = new CollaborationException
					("DebugException", CxContext.msgs.generateMsg(13002,
							6, stopPointHandle));
			throw ce;
		}
	}
	/**
	 * This method is invoked by the debugger client to adjust the serialized representation of
	 * a single variable in the specified execution scope (from a breakpoint).
	 * Any changes to the variable take effect when execution resumes.
	 */
	public void debugSetVariable(String stopPointHandle, String varName, String varValue)
			throws CollaborationException
	{
		ContinuationContext cc = (ContinuationContext) dbgStoppedCCs.get(
				stopPointHandle);
		if (cc != null)
		{
			if (isCollaborationSystemTraceEnabled(1))
				printTrace("Get Variable "+stopPointHandle);
			int index1 = stopPointHandle.indexOf(':');
			index1 = stopPointHandle.indexOf(':', index1+1);
			int index2 = stopPointHandle.indexOf(':', index1+1);
			String instanceId = stopPointHandle.substring(index1+1, index2);
			BaseCollaboration userCollab = (BaseCollaboration)
				activeInstances.get(instanceId);
			userCollab._setSerializedVariable(varName, varValue);
		}
		else
		{
			CollaborationException ce = new CollaborationException
					("DebugException", CxContext.msgs.generateMsg(13002,
							6, stopPointHandle));
			throw ce;
		}
	}
	/**
	 * This method is used internally by the engine to signify that a
	 * specific execution context has reached a new step and is about
	 * to proceed with execution of that step.  If the step has a
	 * known breakpoint, control will be returned to the debugger client
	 * via the IbreakpointEvent callback.  In this case,
	 * execution is suspended until the client invokes one of the
	 * debug commands as defined in this class.
	 */
	boolean dbgReachStopPoint(String instanceId, String scenarioName,
			ContinuationContext cc)
	{
		// Decision order: a handle already in dbgStoppedCCs is the resumed step, so its entry is
		// removed and execution continues. Otherwise, step-in mode always stops, and step-over
		// mode stops at steps with the same parent node. In all other cases, only a breakpoint on
		// scenario:nextNode stops.
		String stepKey = scenarioName + ":" + cc.nextNode;
		boolean traceEnabled = isCollaborationSystemTraceEnabled(1);

		if (!dbgIsDebugging) return false;
		String execPath = dbgClientCallbackId + ":" + collaborationName
				+ ":" + instanceId + ":" + scenarioName + ":"
				+ cc.executionPathId;
		String stopPointHandle = execPath + ":" + cc.nextNode;

		//At stop point?  Decide based on cc item and ireg state.
		if (dbgStoppedCCs.get(stopPointHandle) != null)
		{
			dbgStoppedCCs.remove(stopPointHandle);
			return false;
		}
		if (dbgStepInPaths.get(execPath) != null)
		{
			if (traceEnabled)
				printTrace("Step In mode.");
		}
		else
		{
			Integer parentNodeId;
			if ((parentNodeId = (Integer)dbgStepOverPaths.get(execPath)) != null)
			{
				if (parentNodeId.intValue() == cc.parentNode)
				{
					if (traceEnabled)
						printTrace("Step Over mode.");
				}
				else if (dbgBreakpoints.get(stepKey) == null) // Continue mode
					return false;
				else if (traceEnabled)
					printTrace("Breakpoint reached.");
			}
			else if (dbgBreakpoints.get(stepKey) == null) // Continue mode
				return false;
			else if (traceEnabled)
				printTrace("Breakpoint reached.");
		}
		//At stop point.
		if (traceEnabled)
			printTrace("Stop at - "+stopPointHandle);
		String diagramPath;
		// Top-level steps report "Main Diagram". Nested steps look up the enclosing element in the
		// template loaded at attach, and a failed lookup skips the stop.
		if (cc.parentNode == -1)
			diagramPath = "Main Diagram";
		else
		{	//Nested stop point - get enclosing scenario name.
			try
			{
				ReposScenario reposScenario = reposTmpl.getScenario(scenarioName);
				ModelScenario model = reposScenario.getModelScenario();
				try
				{
					diagramPath = model.getUidFromGraphicsId(cc.parentNode);
				}
				catch (Exception e)
				{
					return false; //don't stop on an old stop context
				}
			}
			catch (RepositoryException e)
			{
				if (traceEnabled)
					printTrace(CxContext.msgs.generateMsg(13004,
							6).getMsg());
				return false;
			}
		}
		dbgStoppedCCs.put(stopPointHandle, cc);
		((IDebuggerCallbackOperations)dbgClientCallback).IbreakpointEvent(
			stopPointHandle, dbgClientCallbackId, templateName, collaborationName,
		    instanceId, scenarioName, diagramPath, cc.nextNode);
		return true;
	}

	/**
	 * Shared body of the parent thread and the WIP handler thread; spawnParentThread, read at the
	 * start, decides which role a new thread takes. Any error other than OutOfMemoryError is
	 * logged and ends the thread.
	 */
	public void run()
	{
		DeliveryItem d = null;
		try
		{
			if (spawnParentThread)
			{
				// The minimum thread count is half the maximum rounded up: 5 gives 2 + 1 = 3. The
				// notify under childrenSpawnedSema releases spawnParentThread, and this thread
				// then blocks in WaitForRequestShutDown until shutdown.
				workerGroup = new ThreadPool(collaborationName,maxNumThreads/2+maxNumThreads%2,maxNumThreads,ThreadPool.NO_FLOW_CONTROL,threadLinger);
				synchronized (childrenSpawnedSema) {
					childrenspawned = true;
					childrenSpawnedSema.notify();
				}
				WaitForRequestShutDown();
			}
			else
			{						 
				// An interrupt during this wait ends the handler only when stopWipHandler asked
				// for it; otherwise the thread waits again.
				synchronized (this)
				{
					while (!isLoaded())
					{
						try
						{
							java.lang.Object stupid = (java.lang.Object)this;
							stupid.wait();
						}
						catch (InterruptedException ie)
						{
							if (stopWipHandlerThread)
							{
								return;
							}
						}
					}
				}
			  
				// Handler loop: it peeks the WIP queue and passes each item through chkStateNEnq
				// until stopWipHandler sets the flag.
				while (!stopWipHandlerThread)
				{
					try
					{
						d = (DeliveryItem)wipQ.peek(true);
						
						if(d == null)
						{
							// no item was returned, so just retry
							continue;
						}
						
						// deleteWIPItem deletes only items carrying this status.
						d.setStatus(1);
						d.setEventSequencingDestination(this);

						FlowExecContext exeContext = d.getFlowExecContext();
						// The flow context is installed on the handler thread before the item is
						// handed on.
						CxContext.setFlowContext(exeContext);
					}
					catch (WIPException e)
					{
						// A WIP queue failure suspends the collaboration group; any other
						// exception is logged and the loop continues.
						CxExceptionObject errmsg = CxContext.msgs.generateMsg(11057, 6, e.getMessage());
						CxContext.log.logMsg(1, msgPrefix, errmsg.getMsg());
						CollaborationGroup.suspendCollabGroup(false, this);
					}
					catch (Exception e1)
					{
						CxContext.log.logMsg(1, msgPrefix,
									msgPrefix+": WIPQ handler: ignored exception: "+
									e1.getMessage());
					}
					if (!chkStateNEnq(d))
					{
						continue;
					}
				}
			} 
		}
		catch (OutOfMemoryError oomr1)
		{
			// An OutOfMemoryError ends the process with exit code -1. Logging it is tried once,
			// and a second OutOfMemoryError from that attempt is ignored.
			try
			{
				CxContext.log.logMsg(oomr1);
			}
			catch (OutOfMemoryError oomr2) {}   // ignore an error for logging an OOMError!!!

			for (;;) //make a valiant attempt to exit()
				System.exit(-1);
		}
		catch (Throwable t)
		{
			CxContext.log.logMsg(t);
		}    
	}

	/**
	 * Final stage of the parent thread. It waits once on mStopParent; for a graceful shutdown it
	 * then deactivates, waiting but not saving the state, and reports to the shutdown callback. In
	 * every case it then stops the WIP handler and uninitializes this object.
	 */
	public void WaitForRequestShutDown()
	{
		try
		{
			// suspense this waiting until the shutdown of Server.
			synchronized (mStopParent)
			{
				mStopParent.wait();
			}
		}
		catch (InterruptedException e)
		{
			CxContext.log.logMsg(e);
		}

		if (mRequestServerGracefulShutDown)
		{
			try
			{
				deactivate(true, false);
			}
			catch (Exception e)
			{
				CxContext.log.logMsg(e);
			}
			mShutDownCallBack.DecrementCollabsToShut();
		}
		
		stopWipHandler();
		uninit();
	}

	/**
	 * Marks the shutdown graceful before waking the parent, so WaitForRequestShutDown sees the
	 * flag and deactivate keeps the subscriptions.
	 */
	public void ShutDownGraceful(CxCollabShutDownCallBack ShutDownCallBack)
	{
		mRequestServerGracefulShutDown = true;
		mShutDownCallBack = ShutDownCallBack;
		WakeUpParentForStop();
	}

	/**
	 * A notify with no thread waiting is not remembered, so this releases only a parent already
	 * waiting in WaitForRequestShutDown.
	 */
	private void WakeUpParentForStop()
	{
		synchronized (mStopParent)
		{
			mStopParent.notify();
		}
	}

	/**
	 * Runs on the WIP handler under this object's monitor. While the collaboration is not loaded,
	 * it waits once and returns false so run() peeks again. While suspended, it waits, returning
	 * false if the collaboration was unloaded meanwhile. Otherwise the item is sequenced or
	 * enqueued as in Consume, and true is returned.
	 */
	public synchronized boolean chkStateNEnq(DeliveryItem d)
	{
		while(!isLoaded())
		{
			try
			{
				java.lang.Object stupid = (java.lang.Object)this;
				stupid.wait();
				return false;
			}
			catch(InterruptedException ie){}
		}
		
		while(isSuspended())
		{
			try
			{
				if (isCollaborationSystemTraceEnabled(1))
					printTrace("collaboration"+getName() +
							". chkStateNEnq: Do not transfer events from WIPQ to mailbox since Collaboration is SUSPENDED.");
				java.lang.Object stupid = (java.lang.Object)this;
				stupid.wait();
				if (!isLoaded())
					return false;
			}
			catch(InterruptedException ie){}
		}
		
		if(CxContext.isEventSequencingEnabled())
		{
			if (!enqueueOnIQAsync(d))//non-blocking
			{
				enqueueWork(d);	
			}		
		}
		else   //if event sequencing is not enabled,
			enqueueWork(d);

		return true;
	}

	/**
	 * Returns true when the instance queue says the item must wait, in which case the queue keeps
	 * it. Without an instance queue, or when sequencing throws, it returns false and the caller
	 * enqueues the item at once.
	 */
	public boolean enqueueOnIQAsync(DeliveryItem d)
	{
		boolean waiting_needed = false;
		boolean traceEnabled = isCollaborationSystemTraceEnabled(2);

		if (instanceQueue != null)
		{
			if (traceEnabled)
				printTrace("collaboration"+getName() +
						". enqueueOnIQAsync: performing event sequencing \n");

			try
			{
				waiting_needed = instanceQueue.sequenceRequest(d,false); //non-blocking
			}
			catch (InterchangeExceptions ie) {}

			if(traceEnabled && waiting_needed == true)
				printTrace("collaboration"+getName() +
					". enqueueOnIQAsync: Asynchronous event request must block.\n");
		}
		return waiting_needed;
	}                                        

	/**
	 * Queues a callback on the worker pool. A MaxQueueDepthException is swallowed, so the item is
	 * not run by this call.
	 */
	public void enqueueWork(DeliveryItem d)
	{
		try
		{
			workerGroup.callFromOtherThread(new ThreadCallback()
				{
					public void callback()
					{
						// On the pool thread, the callback restores the business object if the
						// item holds only metadata, pushes a flow status entry for ordinary events
						// and installs the flow context. It then assigns the item in the instance
						// queue and runs work. A null result means the event was discarded during
						// recovery.
						DeliveryItem recoveredItem = d;
						try
						{
							recoveredItem = recoverBusinessObject(d);
							if (recoveredItem == null) return;
							FlowExecContext exeContext =
								recoveredItem.getFlowExecContext();
							if (!recoveredItem.isAsyncResponse())
							{
								exeContext.addFlowExecStatusEntry(collaborationName, "Collaboration", null);
							}
							CxContext.setFlowContext(exeContext);    
						}
						catch (Exception e)
						{
							CxContext.log.logMsg(1, msgPrefix,
									CxContext.msgs.generateMsg(11141, 1,
										Thread.currentThread().toString(),
										e.getMessage()));
						}
		
						if (CxContext.isEventSequencingEnabled() && instanceQueue != null)
							instanceQueue.assignRequest(recoveredItem);
		
						work(recoveredItem);
		
						// The flow context is torn down only on pool threads.
						if (Thread.currentThread() instanceof ThreadPoolThread) 
						{
							FlowExecContext exeContext =
								recoveredItem.getFlowExecContext();
							exeContext.removeLastFlowExecStatusEntry();
							exeContext.unsetBaseFlowExecStatusStackEntry();
							CxContext.unsetFlowContext();
						}
					}
			});
		}
		catch(MaxQueueDepthException me) {}
	}
	
	/**
	 * An empty item holds only WIP metadata. An item with a UUID is restored by the LLBP context
	 * manager; otherwise the object is read from its connector by WIP key and mapped. A dangling
	 * message context deletes the event's rows and returns null, and a mapping failure writes the
	 * event as failed and returns null.
	 */
	private DeliveryItem recoverBusinessObject(Object msg)
	{
		DeliveryItem item = (DeliveryItem)msg;
		BusinessObject busObj = null;

		//The DeliveryItem content is a BusObjRef with metadata only.  So we load the 
		//   object from the WIPQ, map it, and reset the Delivery object contents.
		if (item.isEmptyElement())
		{
			if (item.getUUID() != null)
			{
				return recoverLLBPBusinessObject((RecoveringDeliveryItem)msg);
			}
			BusObjManager bom = (BusObjManager)item.getSource();
                        WIPKey wipkey = item.getWIPKey();
			String connectorName = wipkey.getConnectorName();

			BusinessObject unmappedBusObj = null;
			String failedWIPMessage;
			try
			{
				unmappedBusObj = bom.getBusObj(wipkey);
				failedWIPMessage = null;
			}
			catch (WIPDanglingMessageContextException e)
			{
				CxContext.msgs.generateMsg(1724, 5, wipQ.getName(),
						connectorName, new Integer(wipkey.getIndex ()).toString());
				deleteEventFromTables(wipkey);
				return null;
			}
			try
			{
				busObj = bom.mapBusObj(wipQ.getName(), unmappedBusObj);
				busObj.updateFlowExecContext(connectorName, "Connector", null);
			}
			catch (MapFailureException e)
			{
				busObj = null;
				failedWIPMessage = e.getMessage();
			}

			if ( busObj == null )
			{
				try
				{  
					WIPUtility.writeFailedEventToTables(wipkey, failedWIPMessage, wipQ.getName());
					item = null;
				}
				catch (WIPException e)
				{
					CxContext.log.logMsg(e.getMessage());
				}
			}
			else
			{
				item.setContent(busObj);
			}
		}
		return item;
	}
        
	private DeliveryItem recoverLLBPBusinessObject(RecoveringDeliveryItem item)
	{
		return LLBPContextManager.getInstance().recoverDeliveryItem(item);
	}
    	
	/**
	 * Deletes the metadata of a delivered item from the WIPQ.  The parameter
	 * object is a WIPObject with metadata only.
	 */
	final void deleteWIPItem(WIPObject obj)
	{
		DeliveryItem d = (DeliveryItem) obj;

		/*
		 * Only an object that is still in the loaded state is deleted.
		 */
		if (d.getStatus() != 1)
			return;
	    /*
	    * The object is unloaded or loaded from CollaborationPortPublisher directly,
	    * not really from WIPQ, so we do not delete it.
	    */
        if(d.getSource() instanceof CollaborationPortPublisher)
            return;
		// A delete failure is treated as fatal: it is logged and the engine shuts down
		// immediately. Asynchronous responses also drop their LLBP context after the WIP delete.
		try
		{
			wipQ.delete(obj);
		    if(d.isAsyncResponse())
		    {
		        LLBPContextManager cmgr = LLBPContextManager.getInstance();
		        cmgr.deleteLLBPContext(d);
		    }
		}
		catch (InterchangeExceptions e)
		{
			CxExceptionObject errmsg = CxContext.msgs.generateMsg(11056, 6, d.getContent().getName(),
									d.getContent().getVerb(), d.getContent().getPrintableKeys(), e.getMessage());
			CxContext.log.logMsg(1, msgPrefix, errmsg);
			EngineGlobals.getEngine().IshutdownImmediate();
		}
	}

	//========================================================================
	//used by application connector to start compensation workflow.
	//========================================================================
	public static final void recoveryCompensate(BusinessObject obj, String connectorName) throws CollaborationException {
		BusObjConsumer conn = null;
		if (obj == null) {
			throw new CollaborationException("ObjectException", CxContext.msgs.generateMsg(11112, 6));
		}
		if (connectorName == null) {
			throw new CollaborationException("ObjectException", CxContext.msgs.generateMsg(11113, 6));
		}
		try {
			conn = (BusObjConsumer) getObject(connectorName);
		}
		catch (CxEngineObjectNotFound e) {
			throw new CollaborationException("SystemException", CxContext.msgs.generateMsg(11111, 6, connectorName, e.getMessage()));
		}
		//initialize a delivery item
		DeliveryItem d = new DeliveryItem();
		d.setContent(obj);
		try {
			conn.ConsumeSync(d);
		}
		catch (InterchangeExceptions e) {
			throw new CollaborationException("ConsumerException", CxContext.msgs.generateMsg(11110, 6, obj.getName(), conn.getName(), obj.getName(), obj.getVerb(), d.getExceptionMsg()));
		}
		if ((d.getStatus() <= -1) && (d.getStatus() != -5)) {
			throw new CollaborationException("ConsumerException", BaseCollaboration.getErrorSubType(d.getStatus()), CxContext.msgs.generateMsg(11110, 6, obj.getName(), conn.getName(), obj.getName(), obj.getVerb(), d
					.getExceptionMsg()));
		}
	}

	/**
	 * Stops the WIP handler if the object is collected without a shutdown.
	 */
	protected void finalize() {
		stopWipHandler();
	}

	/**
	 * Access-throughput benchmarks sample the access-call counter, and other types sample the
	 * pool's work count. It needs benchConfigObj, which is set only when a benchmark was found.
	 */
	public long benchSample() {
		if (benchConfigObj.getBenchMarkType().equalsIgnoreCase("AccessThroughputBenchMark")) {
			return (accessEventsMonitor.value);
		} else {
			return (workerGroup.benchSampleWorkCount());
		}
	}

	public void setSteadyState() {
	}

	public void receiveDelivery(DeliveryItem item) {
		Consume(item);
	}

	public void PublisherInactive(BusObjPublisher publisher) {
	}

	public void PublisherActive(BusObjPublisher publisher) {
	}

	/**
	 * Overload used to compare subscribers by identity; it does not override Object.equals.
	 */
	public boolean equals(BusObjSubscriber subscriber) {
		return (this == subscriber);
	}

	/**
	 * The enumeration is created under the lock but read afterwards. getIndoubtTran and
	 * getTransactionStates iterate while holding the indoubtTrans lock themselves.
	 */
	private Enumeration getIndoubtTrans() {
		synchronized (indoubtTrans) {
			return indoubtTrans.elements();
		}
	}

	private TransactionContext getIndoubtTran(String name) {
		synchronized (this.indoubtTrans) {
			Enumeration indoubtTrans = getIndoubtTrans();
			while (indoubtTrans.hasMoreElements()) {
				TransactionContext context = (TransactionContext) indoubtTrans.nextElement();
				if (name.equals(context.getName())) {
					return context;
				}
			}
		}
		return null;
	}

	private void removeIndoubtTran(TransactionContext pContext) {
		synchronized (indoubtTrans) {
			indoubtTrans.removeElement(pContext);
		}
	}

	/**
	 * Removes the transaction's persisted states and its list entry. When
	 * pauseonTransCollabCompFailure is set, resumeAfterRecovery may then restart the group.
	 */
	private void finishIndoubtTran(TransactionContext ctx) throws InterchangeExceptions {
		ctx.removePersistStatesOfIndoubtTran();
		removeIndoubtTran(ctx);
		ctx = null;
		if (pauseonTransCollabCompFailure) {
			resumeAfterRecovery();
		}
	}

	public Enumeration getTransactionStates() throws InterchangeExceptions {
		if (isCollaborationSystemTraceEnabled(5)) {
			printTrace("start getting transaction contexts for collaboration " + collaborationName);
		}
		synchronized (this.indoubtTrans) {
			Enumeration indoubtTrans = getIndoubtTrans();
			Vector v = new Vector();
			while (indoubtTrans.hasMoreElements()) {
				TransactionContext ctx = (TransactionContext) indoubtTrans.nextElement();
				v.addElement(ctx.getTransactionState());
			}
			return v.elements();
		}
	}

	/**
	 * A scenario with no in-doubt transaction yields an empty enumeration and a trace, not an
	 * error.
	 */
	public Enumeration getTransactionSteps(String scenarioName) throws InterchangeExceptions {
		TransactionContext context = getIndoubtTran(scenarioName);
		if (context != null) {
			return context.getTransactionSteps();
		}
		if (isCollaborationSystemTraceEnabled(2)) {
			printTrace(CxContext.msgs.generateMsg(11121, 4, scenarioName, collaborationName).getMsg());
		}
		return new Vector().elements();
	}

	/**
	 * Returns null, with a trace, when the scenario has no in-doubt transaction.
	 */
	public BusinessObject getBusinessObject(String scenarioName, int type, int step) throws InterchangeExceptions {
		TransactionContext context = getIndoubtTran(scenarioName);
		if (context != null) {
			PersistentBusinessObject pObj = (PersistentBusinessObject) context.getBusObj(step, type, true);
			return pObj.getBusinessObject();
		}
		if (isCollaborationSystemTraceEnabled(2)) {
			printTrace(CxContext.msgs.generateMsg(11121, 4, scenarioName, collaborationName).getMsg());
		}
		return null;
	}

	public void setBusinessObject(String scenarioName, int type, int step, BusinessObject busObj) throws InterchangeExceptions {
		TransactionContext context = getIndoubtTran(scenarioName);
		if (context != null) {
			context.setBusObj(step, type, busObj);
		} else if (isCollaborationSystemTraceEnabled(2)) {
			printTrace(CxContext.msgs.generateMsg(11121, 4, scenarioName, collaborationName).getMsg());
		}
	}

	/**
	 * Reopening by the current holder is a no-op. A new token is accepted only while no session is
	 * open, or when force is set; any other token is refused. For example, while client A holds
	 * the session, B is refused unless force is true, in which case B takes over.
	 */
	public void openSession(String token, boolean force) throws InterchangeExceptions {
		if (clientToken.equals(token)) {
			return;
		}
		if (clientToken.equals("MAgICtOkEn") || force) {
			clientToken = token;
			return;
		}
		throw new CollaborationException("TransactionException", CxContext.msgs.generateMsg(11124, 6, collaborationName));
	}

	/**
	 * Only the holder can close the session; closing restores the no-session value.
	 */
	public void closeSession(String token) throws InterchangeExceptions {
		if (clientToken.equals(token)) {
			clientToken = "MAgICtOkEn";
			return;
		}
		throw new CollaborationException("TransactionException", CxContext.msgs.generateMsg(11124, 6, collaborationName));
	}

	public String getBusObjAndSpec(String scenarioName, int type, int step) throws InterchangeExceptions {
		BusinessObject busObj = getBusinessObject(scenarioName, type, step);
		return BusObjAndSpecSerializer.serialize(busObj);
	}

	/**
	 * Changes require the session token, while reads such as getBusObjAndSpec do not.
	 */
	public void setBusObjAndSpec(String scenarioName, int type, int step, String busObjAndSpec, String token) throws InterchangeExceptions {
		if (token.equals(clientToken)) {
			BusinessObject busObj = BusObjAndSpecSerializer.deSerialize(busObjAndSpec);
			if (isCollaborationSystemTraceEnabled(5)) {
				printTrace("set business object : " + collaborationName + " : " + busObj.toStringMessage().toString());
			}
			setBusinessObject(scenarioName, type, step, busObj);
		} else {
			throw new CollaborationException("TransactionException", CxContext.msgs.generateMsg(11124, 6, collaborationName));
		}
	}

	public void removeIndoubtTran(String scenarioName, String token) throws InterchangeExceptions {
		if (token.equals(clientToken)) {
			TransactionContext context = getIndoubtTran(scenarioName);
			if (context != null) {
				if (isCollaborationSystemTraceEnabled(5)) {
					printTrace("poping all compensation steps: " + collaborationName);
				}
				finishIndoubtTran(context);
			} else if (isCollaborationSystemTraceEnabled(2)) {
				printTrace(CxContext.msgs.generateMsg(11121, 4, scenarioName, collaborationName).getMsg());

			}
		} else {
			throw new CollaborationException("TransactionException", CxContext.msgs.generateMsg(11124, 6, collaborationName));
		}
	}

	/**
	 * Pops the top compensation step, and finishes the transaction once no steps remain.
	 */
	public void popCompenStep(String scenarioName, String token) throws InterchangeExceptions {
		if (token.equals(clientToken)) {
			TransactionContext context = getIndoubtTran(scenarioName);
			if (context != null) {
				if (isCollaborationSystemTraceEnabled(5)) {
					printTrace("popping top compensation step: " + collaborationName);
				}
				context.pop();
				if (context.getNumOfTranSteps() == 0) {
					finishIndoubtTran(context);
				}
			} else if (isCollaborationSystemTraceEnabled(2)) {
				printTrace(CxContext.msgs.generateMsg(11121, 4, scenarioName, collaborationName).getMsg());
			}
		} else {
			throw new CollaborationException("TransactionException", CxContext.msgs.generateMsg(11124, 6, collaborationName));
		}
	}

	/**
	 * Runs the top compensation step, and finishes the transaction when it was the last one.
	 */
	public void executeCompenStep(String scenarioName, String token) throws InterchangeExceptions {
		if (token.equals(clientToken)) {
			TransactionContext context = getIndoubtTran(scenarioName);
			if (context != null) {
				if (isCollaborationSystemTraceEnabled(5)) {
					printTrace("executing top compensation: " + collaborationName);
				}
				context.executeTopCompenStep();
				if (context.getNumOfTranSteps() == 0) {
					finishIndoubtTran(context);
				}
			} else if (isCollaborationSystemTraceEnabled(2)) {
				printTrace(CxContext.msgs.generateMsg(11121, 4, scenarioName, collaborationName).getMsg());
			}
		} else {
			throw new CollaborationException("TransactionException", CxContext.msgs.generateMsg(11124, 6, collaborationName));
		}
	}

	/**
	 * Runs every compensation step, then always finishes the transaction.
	 */
	public void executeAllCompenSteps(String scenarioName, String token) throws InterchangeExceptions {
		if (token.equals(clientToken)) {
			TransactionContext context = getIndoubtTran(scenarioName);
			if (context != null) {
				if (isCollaborationSystemTraceEnabled(5)) {
					printTrace("executing all compensation steps: " + collaborationName);
				}
				context.executeAllCompenSteps();
				finishIndoubtTran(context);
			} else if (isCollaborationSystemTraceEnabled(2)) {
				printTrace(CxContext.msgs.generateMsg(11121, 4, scenarioName, collaborationName).getMsg());
			}
		} else {
			throw new CollaborationException("TransactionException", CxContext.msgs.generateMsg(11124, 6, collaborationName));
		}
	}

	public void addIndoubtTran(TransactionContext pContext) {
		synchronized (indoubtTrans) {
			indoubtTrans.addElement(pContext);
		}
	}

	/**
	 * Uses the indoubtTrans lock, so the thread count and the list change under one lock.
	 */
	public void incRecoverThreadCount() {
		synchronized (indoubtTrans) {
			numOfRecoverThread++;
		}
	}

	public void decRecoverThreadCount() {
		synchronized (indoubtTrans) {
			numOfRecoverThread--;
		}
	}

	/**
	 * Restarts the group only when no in-doubt transaction and no recovery thread remain. Whenever
	 * the thread count is 0, it also wakes one thread waiting on indoubtTrans.
	 */
	public void resumeAfterRecovery() throws InterchangeExceptions {
		synchronized (indoubtTrans) {
			if ((indoubtTrans.size() == 0) && (numOfRecoverThread == 0)) {
				CxContext.log.logMsg(1, msgPrefix, CxContext.msgs.generateMsg(7035, 5, collaborationName));
				notifyConnectorOfRecoveryCompletion();
				CollaborationGroup.activateCollabGroup(this);
				CollaborationGroup.resumeCollabGroup(this);
			}
			if (numOfRecoverThread == 0) {
				indoubtTrans.notify();
			}
		}
	}

	/**
	 * Does nothing while myIdentity is null.
	 */
	private void setDomainState(int status, CxExceptionObject e) {
		if (myIdentity != null) {
			MemberStatus memStatus = new MemberStatus(status, e);
			myIdentity.update(memStatus);
		}
	}

	public static final int getMaxNumThreadsUpperLimit() {
		return Short.MAX_VALUE;
	}

	public int getMaxTranLevel() {
		return maxTranLevel;
	}

	public void setMaxTranLevel(int maxTranLevel_) {
		maxTranLevel = maxTranLevel_;
	}

	/**
	 * Set trace level for system trace.
	 */
	public void setSystemTraceLevel(int traceValue) {
		traceObject.setTraceFor(collaborationName, "Collaboration", traceValue);
	}

	public void setCollaborationTraceLevel(int traceValue) {
		traceObject.setTraceFor(collaborationName, "CollaborationObject", traceValue);
	}

	public void setMessageRecipient(String msgRecipient) {
		// Stores a new String, so a null recipient raises NullPointerException.
		messageRecipient = new String(msgRecipient);
	}

	public int getEffectiveTranLevel() {
		return effectiveTranLevel;
	}

	public void setEffectiveTranLevel(int effectiveTranLevel_) {
		effectiveTranLevel = effectiveTranLevel_;
	}

	public ReposProperty getXactStateProperty() {
		return xactStateProperty;
	}

	public void setXactStateProperty(ReposProperty xactStateProperty_) {
		xactStateProperty = xactStateProperty_;
	}

	public ReposProperty getRuntimeAttrsProperty() {
		return runtimeAttrsProperty;
	}

	public int getRecoverThreadCount() {
		return numOfRecoverThread;
	}

	public void setRuntimeAttrsProperty(ReposProperty runtimeAttrsProperty_) {
		runtimeAttrsProperty = runtimeAttrsProperty_;
	}

	public void dropEvent(WIPObject event) throws SubmissionClientException {
		// A WIP failure is rethrown as SubmissionClientException.
		try {
			wipQ.delete(event);
		}
		catch (WIPException e) {
			throw new SubmissionClientException(e.getExceptionObject());
		}
	}

	/**
	 * Resubmits an event. Its status is mapped (2 to 3, 4 to 5, 6 to 8, 9 to 10) and any other
	 * status is rejected. The event is saved in a WIP transaction, checked for room in the queue
	 * and put at the front. On failure, the resubmit mark and original status are restored and
	 * saved in a second transaction.
	 */
	public void resubmitEvent(WIPObject event, int eventStatus) throws SubmissionClientException {
		WIPTran tranState;
		boolean acq = false;
		CxExceptionObject fcsException = null;
		try {
			tranState = new WIPTran();
			tranState.beginWIPTran();
			// map the current status to its resubmitted status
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
			tranState.update(wipQ, event);
			tranState.commitWIPTran();
			tranState = null;
			// When the queue has no room, the failure keeps the event's old message instead of
			// overwriting it.
			if (!(wipQ.isAvailable(event))) {
				fcsException = CxContext.msgs.generateMsg(46018, 8, getName());
				throw new SubmissionClientException(fcsException);
			}
			// acq records that the queue accepted the event, so a later failure releases one unit
			// back with release(1, event).
			acq = true;
			event.getWIPKey().setReSubmitted();
			wipQ.enqueueFront(event);
		}
		catch (InterchangeExceptions e) {
			event.getWIPKey().resetReSubmitted();
			if (acq) {
				try {
					wipQ.release(1, event);
				}
				catch (FCSException ex) {
					CxContext.log.logMsg(FCSErrList.GetEx.getErr(46022, new String[]{getName(), ex.getMessage()}));
				}
			}
			event.setWIPObjectStatus(eventStatus); // reset the status of event
			CxContext.log.logMsg(e.getExceptionObject());
			// save the message in the WIP object
			if (fcsException == null) {
				event.setWIPObjectMessage(e.getMessage());
			}
			try {
				tranState = new WIPTran();
				tranState.beginWIPTran();
				tranState.update(wipQ, event);/* update the message */
				tranState.commitWIPTran();
				tranState = null;
			}
			catch (WIPException we) {
				CxContext.log.logMsg(we.getExceptionObject());
			}
			throw new SubmissionClientException(e.getExceptionObject());
		}

	}

	/**
	 * Start resumes the group when it is suspended, activates it otherwise, and does nothing when
	 * already active. Stop and terminate both unload through the engine with different first
	 * flags. Pause and resume also update the subscription status at the publishers. Failures are
	 * logged, and only a successful start, stop or resume clears the scheduled-pause flag.
	 */
	public void schedulerCallback(Date date, ScheduleEvent event) {
		String eventString = event.toString();
		int action = event.getAction();
		boolean traceEnabled = isCollaborationSystemTraceEnabled(1);
		switch (action) {
		// Start collaboration
		case 0:
			if (traceEnabled) {
				printTrace("Scheduled Start of " + collaborationName + ", time is " + date.toString() + ", event=" + eventString);
			}
			if (isActive()) {
				if (traceEnabled) {
					printTrace("Scheduled Start of " + collaborationName + " which is already active, time is " + date.toString());
				}
				return;
			} else {
				try {
					if (isSuspended()) {
						CollaborationGroup.resumeCollabGroup(this);
					} else {
						CollaborationGroup.activateCollabGroup(this);
					}
				}
				catch (CollaborationActivationFailedException e) {
					CxContext.log.logMsg(1, msgPrefix, CxContext.msgs.generateMsg(11134, 6, e.getMessage()));
					return;
				}
				resetScheduledPause();
			}
			break;
		// Stop collaboration
		case 1:
			if (traceEnabled) {
				printTrace("Scheduled Stop of " + collaborationName + ", time is " + date.toString() + ", event=" + eventString);
			}
			try {
				Engine engine = EngineGlobals.getEngine();
				engine.unloadCollaboration(this, true, true);
			}
			catch (InterchangeExceptions e) {
				CxContext.log.logMsg(1, msgPrefix, CxContext.msgs.generateMsg(11134, 6, e.getMessage()));
				return;
			}
			resetScheduledPause();
			break;
		// Pause flowthru for collaboration
		case 2:
			if (traceEnabled) {
				printTrace("Scheduled Pause of " + collaborationName + ", time is " + date.toString() + ", event=" + eventString);
			}
			if (!isLoaded()) {
				CxContext.log.logMsg(1, msgPrefix, CxContext.msgs.generateMsg(11131, 1));
				return;
			}
			CollaborationGroup.suspendCollabGroup(false, this);
			updateSubscriptionList(4);
			setScheduledPause();
			break;
		// Resume flowthru for collaboration
		case 3:
			if (traceEnabled) {
				printTrace("Scheduled Resume of " + collaborationName + ", time is " + date.toString() + ", event=" + eventString);
			}
			try {
				CollaborationGroup.resumeCollabGroup(this);
				updateSubscriptionList(2);
				resetScheduledPause();
			}
			catch (CollaborationActivationFailedException e) {
				CxContext.log.logMsg(e);
			}
			break;
		// Terminate collaboration
		case 4:
			if (traceEnabled) {
				printTrace("Scheduled Termination of " + collaborationName + ", time is " + date.toString() + ", event=" + eventString);
			}
			Engine engine = EngineGlobals.getEngine();
			try {
				engine.unloadCollaboration(this, false, true);
			}
			catch (InterchangeExceptions e) {
			}
			break;
		default:
			CxContext.log.logMsg(1, msgPrefix, CxContext.msgs.generateMsg(11133, 8));
			break;
		}
	}

	/**
	 * Updates the subscription status of this collaboration in all of its
	 * publishers.
	 * @param subscriptionStatus the new subscription status
	 */
	private void updateSubscriptionList(int subscriptionStatus) {
		Enumeration e = subscriptions.elements();
		SubscriptionInfo subs = null;
		BusObjPublisher publisher = null;
		while (e.hasMoreElements()) {
			subs = (SubscriptionInfo) e.nextElement();
			try {
				if (subs.publisherName != null) {
					publisher = (BusObjPublisher) getObject(subs.publisherName);
					try {
						publisher.updateSubscription(subs.subscriptionItem, subscriptionStatus);
					}
					catch (InterchangeExceptions ee) {
					}
				}
			}
			catch (CxEngineObjectNotFound ee) {
			}
		}
	}

  //The functions that are defined are wrapper around the DLM APIs.
  public final BaseDLM _getDLM(String dlmName) throws
      CollaborationException {
    try {
      Engine engine = EngineGlobals.getEngine();
      return engine.getDLM(dlmName);
    }
    catch (RunTimeEntityException e) {
      String errMsg = new StringBuffer().append("CollaborationManager: failed on getDLM(). Exception: ").append(e.
          toString()).toString();
      throw new CollaborationException("DLM Unit Testing", errMsg);
    }
    catch (CxEngineObjectNotFound e) {
      String errMsg = new StringBuffer().append("CollaborationManager: failed on getDLM(). not found Exception: ").append(
          e.
          toString()).toString();
      throw new CollaborationException("DLM Unit Testing", errMsg);
    }
    catch (LoaderFailure e) {
      String errMsg = new StringBuffer().append("CollaborationManager: failed on getDLM(). Exception: ").append(e.
          toString()).toString();
      throw new CollaborationException("DLM Unit Testing", errMsg);
    }

  }

  public final void _releaseDLM(BaseDLM dlmObj) throws
      CxEngineObjectNotFound {
    Engine engine = EngineGlobals.getEngine();
    engine.releaseDLM(dlmObj);
  }

  /**
   * Runs the collaboration synchronously for an access port. It maps the input in through the port
   * publisher, runs ConsumeSync on this thread, and maps the result out using the original input.
   * Each phase throws its own exception type, so callers can tell where it failed.
   */
  public final BusinessObject executeCollaboration(String portName,
      DeliveryItem dItem) throws FailedBeforeExecutingCollaborationException,
      FailedWhileExecutingCollaborationException,
      FailedWhileReturningFromCollaborationException {
    BusinessObject inputBO = dItem.getContent();
    CollaborationPortPublisher srcPub = (CollaborationPortPublisher)portPublishers.get(portName);
    if (srcPub == null) {
      throw new FailedBeforeExecutingCollaborationException(CxContext.msgs.generateMsg(30006, 6, portName));
    }
    BusinessObject mappedBo = null;
    try {
      mappedBo = srcPub.mapInBoundBusinessObject(inputBO, inputBO);
    }catch (CollaborationException e) {
      throw new FailedBeforeExecutingCollaborationException(e.
          getExceptionObject());
    }

    // The port publisher becomes the item's source, which makes deleteWIPItem leave the item
    // alone.
    dItem.setSourceBO(inputBO);
    dItem.setContent(mappedBo);
    dItem.setSource(srcPub);
    try {
       ConsumeSync(dItem);
    }
    catch (InterchangeExceptions e) {
      throw new FailedWhileExecutingCollaborationException(e.
          getExceptionObject());
    }

    BusinessObject destBo = dItem.getContent();
    BusinessObject rtnMappedBo = null;
    try {
      rtnMappedBo = srcPub.mapOutBoundBusinessObject(destBo, inputBO);
      return rtnMappedBo;
    }catch (CollaborationException e) {
      throw new FailedWhileReturningFromCollaborationException(e.
          getExceptionObject());

    }
  }

  public boolean isCollaborationSystemTraceEnabled() {
    return isCollaborationSystemTraceEnabled(1);
  }

  /**
   * When global tracing is off, this returns false. It also returns false before init has set
   * traceObject.
   */
  public boolean isCollaborationSystemTraceEnabled(int level) {
    if (Trace.globalTraceOff) {
      return false;
    }
    else {
      if (traceObject != null) {
        if (traceObject.getMyTraceObject(collaborationName, "Collaboration").
            isEnabled(level)) {
          return true;
        }
      }
      return false;
    }
  }

  public boolean isActive() {
    return isLoaded() && !(isSuspended());
  }

  private void setActive() {
    if (!isLoaded()) {
    }
    collaborationState &= ~SUSPENDED;
  }

  public boolean isLoaded() {
    if ( (collaborationState & LOADED) == LOADED) {
      return true;
    }
    else {
      return false;
    }
  }

  private void setLoaded() {
    collaborationState |= LOADED;
  }

  private void clearLoaded() {
    collaborationState &= ~LOADED;
  }

  /**
   * Tests bit 1, since i << 1 is 2. State 3 gives 3 & 2 = 2, so the collaboration is suspended;
   * state 1 gives 0, so it is not.
   */
  public boolean isSuspended() {
    int i = 0x01;
    if ( (collaborationState & i << 1) == 2) {
      return true;
    }
    else {
      return false;
    }
  }

  private void setSuspended() {
    collaborationState |= SUSPENDED | LOADED;
  }

  /**
   * & binds tighter than |, so this is ((state & 2) | (state & 1)) == 0. It is true when neither
   * LOADED nor SUSPENDED is set, for example in state 4 or 0.
   */
  public boolean isDeActive() {
    int i = 0x01;
    return ( (collaborationState & i << 1 | collaborationState & 0x01)
            == 0);
  }

  private void setDeActive() {
    collaborationState &= ~ (SUSPENDED | LOADED);
  }

  private void setRecovered() {
    collaborationState |= RECOVERED;
  }

  private void reSetRecovered() {
    collaborationState &= ~RECOVERED;
  }

  /**
   * Replays the recorded steps from index 0 upward. That is the order they were added, except
   * RESPAWN_PARENT_THREAD, which deactivate places first. The list is not cleared here; the next
   * transition's clearUndoSteps does that.
   */
  final synchronized void undoStateTransition() {
    int size = unDoStateTransitionContainer.size();
    boolean traceEnabled = isCollaborationSystemTraceEnabled(2);
    if (traceEnabled) {
      printTrace("Collaboration " + getName() +
                 " Undo/Rollback the state transition steps");
    }
    for (int i = 0; i < size; i++) {
      UnDoStateTransition undoST = (UnDoStateTransition)unDoStateTransitionContainer.
          elementAt(i);
      switch (undoST.getAction()) {
        case RESET_DOMAIN2ACTIVE:
          errmsg = CxContext.msgs.generateMsg(11143, 8, collaborationName);
          setDomainState(4, errmsg);
          break;
        case RESET_DOMAIN2PAUSE:
          errmsg = CxContext.msgs.generateMsg(11143, 8, collaborationName);
          setDomainState(8,
                         errmsg);
          break;
        case RESET_DOMAIN2DEACTIVE:
          errmsg = CxContext.msgs.generateMsg(11143, 8, collaborationName);
          setDomainState(6,
                         errmsg);
          break;
        case RESUBSCRIBE_2_PUBLISHERS:
          try {
            if (traceEnabled) {
              printTrace("Collaboration " + getName() +
                         " Undo/Rollback the state transition steps:" +
                         " Subscribe to publisher");
            }
            subscribeToPublisher();
          }
          catch (CollaborationActivationFailedException cae) {
            CxContext.log.logMsg(1, msgPrefix,
                                 CxContext.msgs.generateMsg(11144, 1,
                collaborationName,
                cae.getMessage()));
          }
          break;
        case REUNSUBSCRIBE_FROM_PUBLISHERS:
          if (traceEnabled) {
            printTrace("Collaboration " + getName() +
                       " Undo/Rollback the state transition steps:" +
                       " UnSubscribe from publisher");
          }
          unSubscribeFromPublisher();
          break;
        // Restarts the threads that deactivate stopped. It stops any old handler, spawns a new
        // parent thread and pool, and restores queued WIP events. Then it starts a new handler and
        // resumes the pool.
        case RESPAWN_PARENT_THREAD:
          if (traceEnabled) {
            printTrace("Collaboration " + getName() +
                       " Undo/Rollback the state transition steps:" +
                       " Stopping WIP handler");
          }
          stopWipHandler();
          if (traceEnabled) {
            printTrace("Collaboration " + getName() +
                       " Undo/Rollback the state transition steps:" +
                       " spawn parent thread");
          }
          spawnParentThread();
          if (traceEnabled) {
            printTrace("Collaboration " + getName() +
                       " Undo/Rollback the state transition steps:" +
                       " Restore events to WIP queue");
          }
          wipQ.restoreAll();
          if (traceEnabled) {
            printTrace("Collaboration " + getName() +
                       " Undo/Rollback the state transition steps:" +
                       " Start WIP handler thread");
          }
          if (maxNumThreads != 0) {
            wipHandler = new Thread(this);
            wipHandler.start();
            workerGroup.poolResume();
          }
          break;
        case REINITIALIZE_MONITOR:
          initMonitors();
          break;
        case REUNREGISTER_MONITOR:
          if (traceEnabled) {
            printTrace("Collaboration " + getName() +
                       " Undo/Rollback the state transition steps:" +
                       " unregister monitors");
          }
          unregisterMonitors();
          break;
        case RESET_LOADED_BIT:
          setLoaded();
          break;
        case RESET_SUSPENDED_BIT:
          setSuspended();
          break;
        case RESET_RECOVERED_BIT:
          reSetRecovered();
          break;
        case REBUILD_PORT_PUBLISHERS:
          try {
            if (traceEnabled) {
              printTrace("Collaboration " + getName() +
                         " Undo/Rollback the state transition steps:" +
                         " Rebuild port publishers");
            }
            rebuildPortPublishers();
          }
          catch (CollaborationException e) {
            CxContext.log.logMsg(1, msgPrefix,
                                 CxContext.msgs.generateMsg(11145, 1,
                collaborationName,
                e.getMessage()));
          }
          break;
        // Recomputes the signature because setupIQ is keyed by it; a failure leaves the previous
        // signature in place.
        case RECREATE_INSTANCE_QUEUE:
          try {
            IQSignature = getIQSignature();
          }catch (CollaborationActivationFailedException cae) {
            CxContext.log.logMsg(1, msgPrefix,
                                 CxContext.msgs.generateMsg(11146, 1, collaborationName,
                cae.getMessage()));
          }
          if (IQSignature != null && IQSignature.length() > 0) {
            instanceQueue = setupIQ(IQSignature);
          }
          break;
        case REDELETE_INSTANCE_QUEUE:
          if (instanceQueue != null) {
            if (traceEnabled) {
              printTrace("Collaboration " + getName() +
                         " Undo/Rollback the state transition steps:" +
                         " delete blocked entries from instance queue");
            }
            instanceQueue.deleteEntriesOfCaller(this, true);
          }
          break;
        // Writes back the status saved in the entry's first parameter.
        case RESAVE_STATE:
          ReposCollaboration helper = new ReposCollaboration();
          try {
            ReposCollaboration reposcollab = helper.retrieve(collaborationName);
            reposcollab.setConfiguredStatus((String)undoST.getParams().firstElement());
            reposcollab.write();
          }
          catch (RepositoryException re) {
            //If the repository update fails, we can only log the fact and proceed
            //ahead with the rest of the UNDO actions.
            CxContext.log.logMsg(re.getMessage());
          }
          break;
        // Undoes a resume: events held in the instance queue go back to the WIP queue, and the
        // pool is suspended without waiting.
        case RESUSPEND_WORKER_GROUP:
          if (instanceQueue != null) {
            if (traceEnabled) {
              printTrace("Collaboration " + getName() +
                         " Undo/Rollback the state transition steps:" +
                         " Move entries from instance queue to WIPO queue");
            }
            instanceQueue.moveEntriesOfCaller(this, wipQ);
          }
          if (traceEnabled) {
            printTrace("Collaboration " + getName() +
                       " Undo/Rollback the state transition steps:" +
                       " Suspend worker group thread");
          }
          if (maxNumThreads != 0) {
            workerGroup.suspend(ThreadPool.IGNOREWAIT);
          }
          break;
        default:
          // should never be here
      }

    }
  }

  /**
   * A missing entry, or any value other than "false" in any case, turns detection on.
   */
  public static boolean isDeadlockDetectionOn() {
    String deadlock_detectore_check = "true";
    try {
      deadlock_detectore_check = CxContext.config.getAttrValue("Collaboration",
          "DEADLOCK_DETECTOR_CHECK");
      if (deadlock_detectore_check.equalsIgnoreCase("false")) {
        return false;
      }
      else {
        return true;
      }
    }
    catch (CxConfigException ce) {
      return true;
    }
  }

  /**
   * Seeds DEADLOCK_DETECTOR_CHECK=true when the config lacks it, and keeps any existing value.
   */
  public final void upgradeConfig(CxVersion fromVersion, CxVersion toVersion) throws CxUpgradeFailureException{
    try{
         CxContext.config.getAttrValue("Collaboration",
          "DEADLOCK_DETECTOR_CHECK");
    }catch (CxConfigException ce) {
        try{
            CxContext.config.setAttrValue("Collaboration","DEADLOCK_DETECTOR_CHECK","true",true); 
        }catch (CxConfigException xce) {
            throw new CxUpgradeFailureException(
		CxContext.msgs.generateMsg(91,6,CxContext.config.getFileName(),fromVersion.toString(),toVersion.toString(),xce.getMessage()));
        }    
    }
  }

  public synchronized void setScheduledPause() {
    scheduledPause = true;
  }
  public synchronized void resetScheduledPause() {
    scheduledPause = false;
  }

  public synchronized boolean isScheduledPause() {
    return scheduledPause;
  }

  /**
   * Registers two listeners on the connector named agentName that share one
   * CollabAutoResumeCallback and differ only in the status they watch for. Does nothing when
   * listeners are already registered or the connector cannot be found.
   */
  private synchronized void registerCallbackForAutoResume (String agentName){

    if (autoResumeCallback != null) {
      return;
    }
    if (isCollaborationSystemTraceEnabled(1)) {
      printTrace("Collaboration " + getName() +
                 ": In registerCallbackForAutoResume" +
                 ", Agent name: " + agentName);
    }
      BusObjManager bom = null;
      try {
      bom = EngineGlobals.getEngine().getConnector(agentName);
      }
      catch (Exception e) {
        return;
      }
      String agentVersion = bom.getVersion().toString();
      autoResumeCallback = new CollabAutoResumeCallback(this);
      DomainStateListenerEvent agentActiveEvent = new DomainStateListenerEvent(agentName, agentVersion , 3, 4);
      agentActiveListener = new DomainStateListener(agentName, 3, autoResumeCallback, agentActiveEvent);
      DomainStateListenerEvent agentPausedEvent = new DomainStateListenerEvent(agentName, agentVersion , 3, 8);      
      agentPausedListener = new DomainStateListener(agentName, 3, autoResumeCallback, agentPausedEvent);
      CxContext.domainStateManager.addListener(agentActiveListener);
      CxContext.domainStateManager.addListener(agentPausedListener);
      return;
  }

  /**
   * Removes both listeners if present and clears the callback, which allows a new registration.
   * activate, resume, suspend and deactivate all call it first.
   */
  private synchronized void unregisterCallbackForAutoResume () {
    if (isCollaborationSystemTraceEnabled(1)) {
      printTrace("Collaboration " + getName() +
                 ": In unregisterCallbackForAutoResume");
    }
    if (agentActiveListener != null) {
       CxContext.domainStateManager.removeListener(agentActiveListener);
    }
    if (agentPausedListener != null) {
       CxContext.domainStateManager.removeListener(agentPausedListener);
    }
    autoResumeCallback = null;
  }

  /**
   * Resumes the whole group; a failure is logged rather than thrown.
   */
  public void autoResume() {
    if (isCollaborationSystemTraceEnabled(1)) {
      printTrace("Collaboration " + getName() +
                 ": In autoResume");
    }
    try {
     CollaborationGroup.resumeCollabGroup(this);
    }catch (CollaborationActivationFailedException e) {
      CxContext.log.logMsg(1, msgPrefix ,
                             CxContext.msgs.generateMsg(11134, 6,e.getMessage()));
    }
  }

  /**
   * The vector is a scratch argument; the result compares the group head's name with this
   * collaboration's name.
   */
  public boolean isACollabGroupHead() throws CollaborationGroupException {

    CxVector collabs = new CxVector();
    String groupHead = null;

   groupHead = CollaborationGroup.identifyHeadOfChain(collabs, getName());

   return getName().equals(groupHead);
  }

  public void incCollabGroupElemsInRecoveryCount () {
    collabGroupElemsInRecovery++;
  }

  /**
   * The count never goes below zero, and reaching zero wakes one thread waiting in
   * activateCollabGroup.
   */
  public void decCollabGroupElemsInRecoveryCount () {
    synchronized (waitForRecoveringCollabsInGroup) {
      if (collabGroupElemsInRecovery > 0) {
        collabGroupElemsInRecovery--;
      }
      if (collabGroupElemsInRecovery == 0) {
        waitForRecoveringCollabsInGroup.notify();
      }
    }
  }

  public int getCollabGroupElemsInRecoveryCount () {
    return collabGroupElemsInRecovery;
  }

  /**
   * While group members are recovering, it waits once, holding the lock, then activates the group.
   * The activation also runs under that lock, and a failure is logged and rethrown.
   */
  public void activateCollabGroup()
      throws CollaborationActivationFailedException {

    synchronized (waitForRecoveringCollabsInGroup) {

      if (collabGroupElemsInRecovery > 0) {
        try {
          waitForRecoveringCollabsInGroup.wait();
        }
        catch (InterruptedException ie) {
        }
      }

      try {
        CollaborationGroup.activateCollabGroup(this);
      }catch (CollaborationActivationFailedException e) {
          CxContext.log.logMsg((e.getExceptionObject()));
          throw e;
      }
    }
  }

  /** This function checks whether the benchmark is on or off for this particular Collaboration
   * @return true, if the benchmark is on
   * @return false, if the benchmark is off
   */
  public boolean checkForBenchProperty() throws BenchMarkInitFailedException {
    //Get the engine object
    Engine theEngine;
    ReposBenchMark nextBenchmark;
    ReposBenchComponent myComponent;
    int status;
    Enumeration allBenchmarks = null ;
    try {
      theEngine = EngineGlobals.getEngine();
      allBenchmarks = theEngine.getLoadedBenchmarks();
      myComponent = null;
      nextBenchmark = null;
      status = 1;
      // Takes the first loaded benchmark that has a component for this name and entity type.
      // status is that benchmark's status, because the loop breaks on the match. Only a status of
      // 0 creates the thread and returns true.
      while (allBenchmarks.hasMoreElements()) {
        nextBenchmark = (ReposBenchMark)allBenchmarks.nextElement();
        myComponent = nextBenchmark.getComponent(this.getName(),
                                                 this.reposEntityType);
        status =nextBenchmark.getStatus() ;
        if (myComponent != null) {
          break;
        }
      }
      if (myComponent == null) {
        return false;
      }
      else {
        benchConfigObj = nextBenchmark;
        benchComponentObj = myComponent;
        if (status == 0) {
          spawnBenchmarkThread();
          return true;
        }
        else {
          return false;
        }
      }

    }catch (CxEngineObjectNotFound re) {
      CxExceptionObject cx1 = re.getExceptionObject();
      throw new BenchMarkInitFailedException (cx1);
    }

  }

  public void spawnBenchmarkThread() throws BenchMarkInitFailedException {
      collabBenchmarkThread = new CollaborationBenchmarkThread(this,
          benchConfigObj, benchComponentObj);
  }

  public String getParticipantName() {
      return this.getName();
  }

  /**
   * Marks the item as in transit in its own WIP transaction. A failure logs the event and shuts
   * the engine down immediately.
   */
  public void updateInTransitWIPState(DeliveryItem item, WIPQueue wipQueue) {
    try {
         WIPTran wipTx = new WIPTran();
         wipTx.beginWIPTran();
         item.setWIPObjectStatus(7);
         item.setWIPObjectMessage("Service Call In Transit");
         wipTx.update(wipQueue, item);
         wipTx.commitWIPTran();
         wipTx = null;
    }
    catch (WIPException we) {
       CxContext.log.logMsg(1, msgPrefix ,
                          CxContext.msgs.generateMsg(11058, 6, item.getContent().getName(),
                                                     item.getContent().getVerb(),
                                                     item.getContent().getPrintableKeys(),
                                                     we.getMessage()));
       EngineGlobals.getEngine().IshutdownImmediate();
    }
  }

  public boolean isConfiguredForPersistentInTransitState() {
    return configuredForInTransitPersistence;
  }

  public void setConfiguredForPersistentInTransitState(boolean _configuredForInTransitPersistence) {
    configuredForInTransitPersistence = _configuredForInTransitPersistence;
  }


	/**
	 *  Method setPerfTraceLevel.
	 *  Sets the perfTraceLevel and updates every subscription at its publisher
	 *  with the newly set level.
	 */
	public void setPerfTraceLevel(int perfTraceLevel) throws PerfMonitorException
	{
		// Get all the subscriptions of this Collaboration
		Enumeration el = subscriptions.elements();
		SubscriptionInfo subs = null;
		BusObjPublisher publisher = null;

		// The level is stored before the loop, so a failure partway through leaves the new level
		// recorded and only the earlier subscriptions updated.
		this.perfTraceLevel = perfTraceLevel;

		// Update perfTraceLevel for each subscription info
		while (el.hasMoreElements())
		{
			subs = (SubscriptionInfo) el.nextElement();

			// Get the publisher obj for this subscription
			try
			{
				if (subs.publisherName != null)
				{
					publisher = (BusObjPublisher) getObject(subs.publisherName);

					try
					{
						subs.subscriptionItem.setPerfTraceLevel(perfTraceLevel);
						publisher.updateSubscription(subs.subscriptionItem, 2);
					} catch (InterchangeExceptions e)
					{
						throw new PerfMonitorException(CxContext.msgs.generateMsg(88, 6, e.toString()));
					}
				}
			} catch (CxEngineObjectNotFound e)
			{
				throw new PerfMonitorException(CxContext.msgs.generateMsg(88, 6, e.toString()));
			}
		}
	}

	// Method getPubSubNames - collect all pub/sub names into the
	//		passed-in vector's string-format

	public CxVector getPubSubNames(CxVector myPubSubNames)
	{
		Enumeration el = subscriptions.elements();
		SubscriptionInfo subs = null;
		Object pubSubObject = null;
		BusObjInfo busObjInfo;

		// Get names from each subscription
		while (el.hasMoreElements())		// for each subscription
		{
			subs = (SubscriptionInfo) el.nextElement();
			try
			{
				if (subs.publisherName != null)
				{	// Find the pub/sub named object
					pubSubObject = getObject(subs.publisherName);
				}

				// 1. If that object is a Collaboration, just get the
				//		contained pub/sub object names recursively.

				if (pubSubObject instanceof CollaborationManager)
				{
					myPubSubNames =
						((CollaborationManager) pubSubObject).getPubSubNames(myPubSubNames);
				}
				else
				{	// 2. Otherwise, push the name if
					//		it is not a duplicate
					if (!checkDuplicate(subs.publisherName, myPubSubNames))
						myPubSubNames.addElement(subs.publisherName);
				}
			} catch (CxEngineObjectNotFound cxoe)
			{			// ignore any exeptions
				continue;
			}
		}

		// Get names for each business object
		el = busObjInfos.elements();
		while (el.hasMoreElements())		// for each business object
		{
			busObjInfo = (BusObjInfo) el.nextElement();
			if (busObjInfo.connectorName == null)
				continue;

			try
			{	// Find the pub/sub named object
				pubSubObject = getObject(busObjInfo.connectorName);
			}
			catch (InterchangeExceptions e)
			{
			}

			// 1. If that object is a Collaboration, just get the
			//		contained pub/sub object names recursively.

			if (pubSubObject instanceof CollaborationManager)
			{
				myPubSubNames =
					((CollaborationManager) pubSubObject).getPubSubNames(myPubSubNames);
			}
			else
			{	// 2. Otherwise, push the name if
				//		it is not a duplicate
				if (!checkDuplicate(busObjInfo.connectorName, myPubSubNames))
					myPubSubNames.addElement(busObjInfo.connectorName);
			}
		}

		// Return the enlarged vector including our names
		return myPubSubNames;
	}

	/**
	 *  Method getPerfTraceLevel.
	 *  @return Returns the perfTraceLevel.
	 */
	public int getPerfTraceLevel()
	{
		return perfTraceLevel;
	}

	/**
	 * check presence of a duplicate string in the given vector
	 * @param name String
	 * @param myPubSubNames CxVector
	 * @return boolean
	 */
	private boolean checkDuplicate(String name, CxVector myPubSubNames)
	{
		// Linear scan using compareTo, so name and the stored entries must be Strings.
		Object s1, s2;
		int size = myPubSubNames.size();
		for (int i = 0; i < size; i++)
		{
			s1 = name;
			s2 = myPubSubNames.elementAt(i);
			if (((Comparable) s1).compareTo(s2) == 0)
				return true;
		}
		return false;
	}

	/**
	 @return true if this CM is in recovery, false otherwise
	 */
	public boolean isInRecovery()
	{
		if (myIdentity != null && myIdentity.getStatus() == 12)
			return true;
		else
			return false;
	}

	public WIPQueue getWipQ()
	{
		return wipQ;
	}

	public GroupMonitor getConcurrentEventsMonitor(String name)
	{
		// Returns the per-event group that addTheEventToMonitor added for an object event id, or
		// null once that event has been released.
		return (GroupMonitor) concurrentEventsMonitor.value.get(name);
	}

	/**
	 * Reads the long-lived business process flag from the "LLBP" system
	 * property or, failing that, from the template's "SystemProperties".
	 */
	private void getLLBPSetting(ReposCollaborationTemplate collabTmplRepos)
	{
		// A JVM system property LLBP=true forces LLBP and skips both the template lookup and the
		// log message.
		String flag = System.getProperty("LLBP", "false");
		if ("true".equalsIgnoreCase(flag))
		{
			m_llbp = true;
			return;
		}

		try
		{
			//get the value from the property "SystemProperties" from the Repository
			ReposAttribute attr = (collabTmplRepos.getProperty("SystemProperties")).findAttribute("LongLivedBusinessProcess");
			if (attr != null)
			{
				m_llbp = "true".equalsIgnoreCase(attr.getAttributeValue());
			}

			if (m_llbp)
				CxContext.log.logMsg(1, msgPrefix, CxContext.msgs.generateMsg(38016, 5, collaborationName));
		} catch (RepositoryException e)
		{
		}
	}

	public boolean isLLBP()
	{
		return m_llbp;
	}

	private void validateSetup() throws CollaborationActivationFailedException
	{
		if (!m_llbp)// Don't need to do validation when not running in LLBP mode
			return;

		String llbpmode = System.getProperty("LLBP", "false");
		if ("true".equalsIgnoreCase(llbpmode))// Don't need to do validation when LLBP is forced by the system property
			return;

		//OK. Now we can do the validation now.
		Engine engine = EngineGlobals.getEngine();
		ReposBusinessObjectReference busobjRef;
		String connectorName;


		//checking all business object references to give an OK (no exception)

		Enumeration busObjEnum = reposCollab.getAllBusinessObjects();

		while (busObjEnum.hasMoreElements())
		{
			busobjRef = (ReposBusinessObjectReference) busObjEnum.nextElement();

			connectorName = busobjRef.getConnectorName();

			//Can't have single connection to multiple CMs
			if (portPublishers.containsKey(connectorName))
				throw new CollaborationActivationFailedException(
					CxContext.msgs.generateMsg(12100, 6, this.getName()));

			try
			{
				Object regObj = engine.getInterchangeObject(connectorName);

				if (regObj instanceof CollaborationManager)
				{
					//Pub/Sub CM has to be LLBP
					CollaborationManager cmgr = (CollaborationManager) regObj;
					if (!cmgr.isLLBP())
						throw new CollaborationActivationFailedException(
							CxContext.msgs.generateMsg(12103, 6, this.getName()));
				}
				else if (regObj instanceof BusObjManager)
				{
					//Pub/Sub BusObjMgr has to use the JMS delivery transport
					BusObjManager bom = (BusObjManager) regObj;
					if (bom.getDeliveryTransportType() != ConnectorConstants.TRANSPORT_JMS)
						throw new CollaborationActivationFailedException(
							CxContext.msgs.generateMsg(12102, 6, this.getName()));
				}
			} catch (CxEngineObjectNotFound e)
			{
				throw new CollaborationActivationFailedException(
					CxContext.msgs.generateMsg(11007, 6, collaborationName, connectorName));
			}
		}
	}

	public String getFCSResourceName()
	{
		return new StringBuffer().append(this.collaborationName).append("_wipbuf").toString();
	}

	/**
	 * Removes the flow-control resource only when the WIP queue was created with one; a failure is
	 * logged.
	 */
	public void unload()
	{
		if (wipQ.getFCSDescriptor() != null)
			try
			{
				FCSQueFactory.getQueFactory().removeFCSResource(wipQ.getFCSDescriptor());
			} catch (FCSException fcex)
			{
				CxContext.log.logMsg(FCSErrList.GetEx.getErr(46019,
					new String[]
					{
						wipQ.getFCSDescriptor().toString(),
						fcex.getMessage() }));
			}
	}

	/**
	 * Logs a message for each of the four known flow-control state names and ignores any other
	 * state.
	 */
	public void flowControlstateChange(String oldst, String newst, Object stats)
	{
		int MsgId = -1;

		if (newst == "BlkMode_Open")
			MsgId = 11159;
		else if (newst == "BlkMode_Close")
			MsgId = 11160;
		else if (newst == "NonBlkMode_Open")
			MsgId = 11161;
		else if (newst == "NonBlkMode_Saturated")
			MsgId = 11162;

		if (MsgId != -1)
			CxContext.log.logMsg(CxContext.msgs.generateMsg(MsgId, 5, this.collaborationName));
	}

	/**
	* Returns the actual port name of the subscription matching the delivered item.
	*/
	public String getPortName(DeliveryItem deliveryItem)
	{
		BusinessObject busobj = deliveryItem.getContent();
		String publisherName = deliveryItem.getSource().getName();
		SubscriptionInfo si;

		try
		{
			si = getSubscriptionInfo(publisherName, busobj);
		} catch (BusObjSpecNameNotFoundException e){ si=null; e.printStackTrace();}

		return si.actualName;
	}

	/**
	 * Same wildcard matching as ConsumeSync: a null field matches anything and the first match
	 * wins. Returns null when no subscription matches.
	 */
	private SubscriptionInfo getSubscriptionInfo(
		String publisherName,
		BusinessObject busobj)
		throws BusObjSpecNameNotFoundException
	{
		String baseTypeName = busobj.getBaseType();
		String verb = busobj.getVerb();

		SubscriptionInfo subs;
		String subBaseType;
		Enumeration elems = subscriptions.elements();
		while (elems.hasMoreElements())
		{
			subs = (SubscriptionInfo) elems.nextElement();
			subBaseType = BusinessObject.getBaseType(subs.busObjName);

			if ((subs.publisherName == null) || (subs.publisherName.equals(publisherName)))
			{
				if ((subBaseType == null) || (subBaseType.equals(baseTypeName)))
				{
					if ((subs.verb == null) || (subs.verb.equals(verb)))
					{
						// found the right subscription info
						return subs;
					}
				}
			}

		}
		return null;
	}
}
