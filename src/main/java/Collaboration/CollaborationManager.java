package Collaboration;
import PrineVel.BusObjConsumer;
import PrineVel.BusObjPublisher;
import PrineVel.BusObjSubscriber;
import PrineVel.Configurable;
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
	private DomainMember myIdentity;
	/**
	 * Holds an OR of the state bits declared below rather than a single state, so test a bit with
	 * a mask instead of equality.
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

	private Thread wipHandler;

	//Active scenarios.
	private Hashtable activeScenarios;

	//activeInstances.  This is a collection of instances with outstanding work, used to manage synchronization.
	private Hashtable activeInstances = new Hashtable<>();

/***********************************************************************
** InstanceQueue Parameters
***********************************************************************/
	private String IQSignature;
	private InstanceQueue instanceQueue;

	// Persistent sequence number
	private long instanceSeqId;

/***************************************************************************************
** Properties declaration
*****************************************************************************************/
	//properties about this collaboration
	private CxHashMap properties;

  private  CxHashMap systemProperties;
/***************************************************************************************/

  //message format and its file
  private CxMsgFormat msgFormat;
  private String msgFileName;
  //class loader for the templated collaboration
  private CollaborationClassLoader loader;

  //Participant Name for messages send out
  private String messageRecipient;

  //transaction levels
  private int maxTranLevel;
  private int effectiveTranLevel;

  //state of the collaboration transactions for persistence
  private ReposProperty xactStateProperty;
  //run-time attributes associated with a collaboration for persistence
  private ReposProperty runtimeAttrsProperty;

  private boolean suspendOnCriticalError;

  private String recoveryMode;

  private int maxNumThreads;
    /**
     * Both fields start in their off state, 0 and false, and stay there until assigned.
     */
    private int maxEntityPoolSize = 0;
    private boolean enableRecyclingOverride = false;

    private int TmplGlobalDeclCount = 0;
    private boolean DontDoRecycling = false;
//added for LLBP: this flag is used to determine whether to pause CollabRegion
    boolean pauseonTransCollabCompFailure = true;


//templated additions.  The class of the templated collaboration.
  private Class collabClass;

  //pool of preloaded instances.
  private QueueLL userCollabPool; 


//pool management.
  private boolean m_llbp = false;
  protected boolean _bc_init[] ;	
  protected int _bcNext_init[] ;
  protected String _exp_init[];
  protected int _expHdl_init[]; 


  //Stuff for Debugger
  boolean dbgIsDebugging = false;
  private String dbgClientCallbackId;
  private IDebuggerCallback dbgClientCallback;
  /**
   * The four debugger tables are created with the object, so they are never null unless
   * reassigned. Hashtable throws NullPointerException for a null key or value.
   */
  private java.util.Hashtable dbgBreakpoints = new java.util.Hashtable();
  private java.util.Hashtable dbgStoppedCCs = new java.util.Hashtable();
  private java.util.Hashtable dbgStepInPaths = new java.util.Hashtable();
  private java.util.Hashtable dbgStepOverPaths = new java.util.Hashtable();




//end templated additions.



  private ReposCollaborationTemplate reposTmpl = null;

	public static final String SUBSYSTEM_NAME = "Collaboration";
    public static final String DEADLOCK_DETECTOR_CHECK = "DEADLOCK_DETECTOR_CHECK";
    public static final String CONFIG_FILE_RECOVERY_MODE = "RECOVERY_MODE";

	//Collaboration states are a bit-field, so that we can OR them together for the moment.
	public static final int INACTIVE = 0;
	/**
	 * Each state is a distinct power of two, so states combine without overlap. LOADED |
	 * SUBSCRIBED gives 5, and adding INITIALIZED gives 21. INACTIVE is 0, the empty set, so it can
	 * only be tested by comparing the whole value with 0, never with a mask.
	 */
	public static final int LOADED = 1;
	public static final int SUSPENDED = 2;
	public static final int SUBSCRIBED = 4;
	public static final int RECOVERED = 8;
	public static final int INITIALIZED = 16;

	/**
	 * MEMORY_OBJECT and WIP_OBJECT must keep distinct values. Only WIP_OBJECT is visible outside
	 * this class.
	 */
	private static final int MEMORY_OBJECT = 0;	
	public static final int WIP_OBJECT = 1;


	private static final String PROPERTY_ClassName = "ClassName";


	private static final String PROPERTY_MaxNumThreads = "MaxNumThreads";
	private static final String PROPERTY_SuspendOnCriticalError = "SuspendOnCriticalError";
	private static final String PROPERTY_RecoveryMode = "RecoveryMode";
	public static final String PROPERTY_NoPauseOnCompensationFailure = "PAUSE_ON_COMPENSATION_FAILURE";
//templated additions...

  private String userCollabClassName;
  private int numOfRecoverThread = 0;

  private static final String MAGIC_TOKEN = "MAgICtOkEn"; //Meaningless, but hopefully unique.
  /**
   * Starts as the MAGIC_TOKEN sentinel, so it is non-null until reassigned.
   */
  private String clientToken = MAGIC_TOKEN;
    /**
     * This is Short.MAX_VALUE, the largest value a signed 16-bit field can hold.
     */
    private static final int MaxNumThreadsUpperLimit = 0x7fff;     // 32767

    private boolean    scheduledPause;
    private CollabAutoResumeCallback autoResumeCallback;
    private DomainStateListener      agentActiveListener;
    private DomainStateListener      agentPausedListener;

    // max size of pooled collaboration entities
    private static final String PROPERTY_MaxEntityPoolSize = "CollaborationInstanceCacheSize";
    private static final String PROPERTY_EnableInstanceReuse = "EnableInstanceReuse";

    // enable persistence of inter-transport busObjs
    private boolean  configuredForInTransitPersistence;
    public static final String PROPERTY_InTransitPersistence = "InTransitPersistence";
    
    // benchmarking stuff.
    private boolean benchMarking;
    private ReposBenchMark        benchConfigObj;
    private ReposBenchComponent   benchComponentObj;
    private CollaborationBenchmarkThread  collabBenchmarkThread;
    private int reposEntityType;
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
	private int collabGroupElemsInRecovery = 0;
    CollaborationMonitorHandler collabMonitorHandler;
    GroupMonitor concurrentEventsMonitor;
    private StringMonitor startTimeMonitor;
    LongMonitor failedEventsMonitor;
    LongMonitor accessEventsMonitor;
    LongMonitor failedAccessEventsMonitor;
    IntMonitor asyncResponsesMonitor;
    private boolean monitorsActivated = false;

	/**
	 * These lock objects are not created here and stay null until assigned. Synchronizing on one
	 * before then throws NullPointerException.
	 */
	private Object childrenCleanedSema;
 	private Object stopSema;
    private int stopWaitFlag;
 	private Object childrenSpawnedSema;
    private boolean spawnParentThread;
    private boolean childrenspawned;
    private Thread parentThread;
    private boolean childrenExist;
    private byte[] waitForRecoveringCollabsInGroup;

    private boolean stopWipHandlerThread = false;    

        /**
         * Leaves every field at its declared initial value or the Java default. Unlike the
         * three-argument constructor, it does not call init.
         */
        public CollaborationManager()
        {
        }

	public CollaborationManager(String collaborationName, ReposCollaboration collabRepos, boolean activate)
	throws CollaborationInitFailedException, CollaborationActivationFailedException
	{
		// All setup happens in init. If init throws either declared exception, the caller gets the
		// exception and no partly built object.
		init(collaborationName,collabRepos,activate);
	}

    /**
     * This is also a Hashtable, so neither a port key nor a publisher may be null.
     */
    private Hashtable portPublishers = new Hashtable();

    //undo state transition performed by non-transactional collabs
    private Vector unDoStateTransitionContainer = new Vector();

    //This table holds references to busObjs which are subscribed, and published on same port.

    Vector busobjRefAccessGroup = new Vector();

    // Periodic thread control
    int threadLinger;
    /**
     * This equals the value Java gives the uninitialized threadLinger field, which is 0.
     */
    private static final int THREAD_LINGER_DEFAULT = 0;

/**************************************
for checklist.
***************************************/
 
 private static final int RESET_DOMAIN2ACTIVE        = 1;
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
   * This count is static, so every CollaborationManager loaded by the same class loader shares it
   * instead of keeping its own.
   */
  private static int activeLLBPCollabCount = 0;

  //Graceful shutdown related
  private boolean mRequestServerGracefulShutDown;
  private CxCollabShutDownCallBack mShutDownCallBack;
  //synchronization object while collab shutdown.
  private Object mStopParent;


  //FLow Control
  FCSQueDescriptor m_QueDesc;
  
}
