package Connector;
import PrineVel.Activation.ActivationService;
import PrineVel.BenchMark.BenchCoordinator;
import PrineVel.BenchMark.BenchParticipant;
import PrineVel.BenchMark.BenchSourceObjectCreator;
import PrineVel.BusObjConsumer;
import PrineVel.BusObjPublisher;
import PrineVel.BusinessObject;
import PrineVel.Connectors.ConnectorConstants;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxExecutionContext;
import PrineVel.CxHashMap;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Dtp.MapExeContext;
import PrineVel.EngineGlobals;
import PrineVel.EventSequencing.EventSequencingDestination;
import PrineVel.EventSequencing.IQClient;
import PrineVel.EventSequencing.InstanceQueue;
import PrineVel.Exceptions.ConnectorPropertyNotFound;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.InvalidMonitorTypeException;
import PrineVel.Messaging.ClientProxy;
import PrineVel.Messaging.RequestProxy;
import PrineVel.Messaging.ServerTransportManager;
import PrineVel.Scheduling.SchedulerCallback;
import PrineVel.SubmissionClientInterface;
import PrineVel.Subscription;
import PrineVel.SubscriptionItem;
import PrineVel.SystemManagement.GroupMonitor;
import PrineVel.SystemManagement.IndirectGetMonitor;
import PrineVel.SystemManagement.IntMonitor;
import PrineVel.SystemManagement.MonitorConstants;
import PrineVel.SystemManagement.StringMonitor;
import PrineVel.ThreadingServices.ThreadPool;
import PrineVel.WIPServices.BOMEventReader;

import FlowControl.FCSConstants;
import FlowControl.FCSErrList;
import FlowControl.FCSException;
import FlowControl.FCSQueDescriptor;
import FlowControl.FCSQueFactory;
import FlowControl.FCSStateListener;
import PrideTia.IBenchAdmin;

import Server.Engine;
import Server.InterchangeServerMain;
import Server.RepositoryServices.ReposBenchComponent;
import Server.RepositoryServices.ReposBenchMark;
import Server.RepositoryServices.ReposConnector;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;
import PrineVel.BusObjSpec;
import PrineVel.BusObjSubscriber;
import PrineVel.DeliveryItem;
import PrineVel.Exceptions.BOMInRecoveryException;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.PersistentBusinessObjectException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.Exceptions.TransportException;
import PrineVel.Messaging.DataCommSession;
import PrineVel.PersistentServices.PersistentBusinessObject;
import PrineVel.BusObjSpecSession;
import PrineVel.Dtp.DtpMapService;
import PrineVel.Exceptions.BOMInactiveException;
import PrineVel.Exceptions.BusObjSpecSessionException;
import PrineVel.Exceptions.ClientException;
import PrineVel.Messaging.CwProperty;
import PrineVel.Exceptions.BusObjInvalidVerbException;
import PrineVel.Exceptions.CxMissingIDException;
import PrineVel.Exceptions.FlowExecContextException;
import PrineVel.Exceptions.MapFailureException;
import PrineVel.Exceptions.MapNotFoundException;
import PrineVel.Exceptions.ServiceCallUncompletedException;
import PrineVel.Exceptions.VerbNotSetOnBusinessObject;
import PrineVel.FlowExecContext;
import PrineVel.TransactionBusinessObject;
import Collaboration.CollaborationManager;
import Collaboration.LLBP.LLBPContextManager;
import PrineVel.CxConfig;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.PersistentSessionException;
import PrineVel.Exceptions.SubNoSuchSubscriberException;
import PrineVel.Messaging.BusObjMsgObject;
import PrineVel.Messaging.MsgCookieContext;
import PrineVel.PerformanceServices.CwPerfObjectFactory;
import PrineVel.PersistentServices.PersistentBusObjState;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.WIPServices.WIPException;
import PrineVel.WIPServices.WIPTran;
import PrineVel.WIPServices.WIPUtility;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import PrineVel.ReturnStatusDescriptor;
import PrineVel.ThreadingServices.MaxQueueDepthException;
import PrineVel.ThreadingServices.ThreadCallback;
import PrineVel.WIPServices.WIPDanglingMessageContextException;
import PrineVel.WIPServices.WIPKey;
import PrineVel.WIPServices.WIPObject;
import PrineVel.WIPServices.WIPQueue;
import PrineVel.Exceptions.InvalidMsgDriverHandleException;
import PrineVel.Exceptions.SubmissionClientException;
import PrineVel.Scheduling.ScheduleEvent;
import Server.MemoryServices.MemoryCheckThread;
import Server.RepositoryServices.ReposProperty;
import PrineVel.BusObjVerb;
import PrineVel.Connectors.ConnStatus;
import PrineVel.CxConstant;
import PrineVel.CxProperty;
import PrineVel.EngineInterface;
import PrineVel.Exceptions.BenchMarkInitFailedException;
import PrineVel.Exceptions.BenchMarkSyncFailedException;
import PrineVel.Exceptions.BenchmarkRuntimeException;
import PrineVel.Exceptions.CorbaActiveObjException;
import PrineVel.Exceptions.TempPersistentEntityException;
import PrineVel.Messaging.CwConnectorSubInfo;
import PrineVel.Messaging.IIOP.IDLController;
import PrineVel.Messaging.IIOP.IdlBenchAdmin;
import PrideTia.IBenchAdminHelper;
import Server.OrbObjActivator;
import PrineVel.Activation.ActivationFactory;
import PrineVel.BenchMark.BenchConsts;
import PrineVel.BenchMark.BenchTimer;
import PrineVel.CxStringBuffer;
import PrineVel.Exceptions.BenchInputFileException;
import PrineVel.Exceptions.BenchmarkShutdownException;
import PrineVel.Exceptions.BenchmarkUnsyncFailedException;
import PrineVel.Exceptions.InvalidBenchBOException;
import PrineVel.Messaging.CwConnectorMonitorInfo;
import PrineVel.Messaging.IIOP.IDLAgentProxy;
import PrideTia.BenchProperty;
import Server.RepositoryServices.ReposBenchBusObj;
import java.util.Vector;
import PrineVel.Messaging.RecoveringBusObjMsgObject;

public class BusObjManager implements BusObjConsumer, BusObjPublisher,
  AgentProxyConsumer, SubmissionClientInterface, IQClient, Controller,
  SchedulerCallback, MonitorConstants, EventSequencingDestination,
  BenchParticipant, FCSStateListener {
  private static final String copyright =
      "(C) Copyright Example Corp 1997, 2003.";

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

  protected ConnStatistics theStats;
  private ControllerEndConfig connEndConfig;

  private Hashtable subscriptionList;
  private Hashtable pendList;
  private CxExecutionContext defaultCtx;
  private Hashtable deltaSupport;
  private Hashtable supportedBOs;
  private int subscribersInRecoveryCount = 0;
  private InstanceQueue instanceQueue;
  private boolean benchMarking = false;

  public int requestTransport = 1;

  public static final int BOM_REINIT = 1;
  public static final int BOM_INIT = 2;

  private ThreadPool threadPool;
  public static final int MAX_MAX_THREAD_POOL_SIZE = 32767;
  private int maxThreadPoolSize;
  private int numOfConsumes = 0;

  private ActivationService activationService;
  private boolean autoRestartAgent = true;
  private int wipIndex = 0; //by default, the initial WIP index is 1.  We start our counting with 0.
  private boolean doneResetMonitors = false;
  public static final int VECTOR_SIZE = 10;
  public static final String TRUE = "true";

  private static final String DELIVERYTRANSPORT = "DeliveryTransport";
  private static final String REQUESTTRANSPORT = "RequestTransport";
  private static final String RETRIEVE_VERB = "Retrieve";
  private static final String DELETE_VERB = "Delete";

  private static final String BOOLEAN_FALSE = "false";

  private static final String SUBSCRIPTION_DELIVERY =
      "Subscription_Delivery";

  private static final String CONSUME = "Consume";
  private static final String DELIVERBUSOBJ = "DeliverBusObj";
  private boolean testCollabConfigured = false;
  private ConfigureTestCollab newTestCollab = null;
  private boolean fatalerrorEncountered = false;
  public volatile boolean connectorStateLock = false;
  private boolean isBooting = true;
  private boolean messagingInitFailed = false;
  private String fatalinitError;
  private ReposConnector myConfig;
  private ConnState myState;
  private ReceiveInboundManager rcvMgr;
  private Set agentSubscriptionInfo;
  private Set pendingRecvInboundEvent;
  private GroupMonitor subscriptionsMonitor;
  private GroupMonitor requestsMonitor;
  private GroupMonitor eventsMonitor;
  private StringMonitor startTimeMonitor;
  private Object updateRequestSemaphore;
  private Object waitUntilConnectedSemaphore = new Object();
  public Integer memoryCheckSemaphore = new Integer(0);

  /**
   * The zero-length array serves only as a lock object.
   */
  private byte[] waitForRecoveringSubscribersSemaphore = new byte[0];  // dummy for synchronizing on
  private boolean connectedToAgent = false;
  private CxHashMap perfHashMap = new CxHashMap(7);

  FCSQueDescriptor m_QueDesc; // flow control queue definition
  CxVector m_ResubmittedWIPQueues = new CxVector();

  public static final String AGENT_PAUSE_OWNER_FC =
      new String("FlowControl");
  public static final String AGENT_PAUSE_OWNER_MC =
      new String("MemoryChecker");
  public static final String AGENT_PAUSE_OWNER_SCHED =
      new String("Scheduler");

  // All of the objects that have wanted to pause the agent
  private HashMap m_AgentPauseOwners = new HashMap();

  protected ReposBenchMark benchConfig; // to get benchmarking configuration
  protected ReposBenchComponent benchComponentConfig;
  protected BenchCoordinator theCoordinator;
  protected BenchSourceObjectCreator workloadGenerator;
  protected ConnectorBenchmarkWorkerThread benchmarkWorkerThread; // source connector worker thread
  protected boolean bench_botm;
  protected boolean benchGenerateBO;
  private double benchNumObjectsProcessed;
  private ArrayList benchSamples;
  private Thread samplingThread;
  private boolean benchMappingRequired;
  private String objectMapDirection;
  protected int benchTraceLevel; /* a verbosity flag */

  private IBenchAdmin benchAdminProxy;

  private static final int THREAD_LINGER_DEFAULT = 0;

  private String SERVER_START_TIME = null;
  /**
   * Constructor
   *
   * @param myConfig
   *          ReposConnector
   */
  public BusObjManager(ReposConnector myConfig) {
    this.myConfig = myConfig;
    connectorName = myConfig.getEntityName();

    connEndConfig = new ControllerEndConfig(this, myConfig);

    rcvMgr = new ReceiveInboundManager(this);

    // These wrappers synchronize single calls such as add or remove; iterating over them still
    // requires holding the set's lock.
    agentSubscriptionInfo = Collections
        .synchronizedSet(new HashSet());
    pendingRecvInboundEvent = Collections
        .synchronizedSet(new HashSet());

    // set trace state
    if (connEndConfig.isTraceEnabled() == true) {
      trace("ConnectorController");
    }

    // The two queue names mirror each other. For connector "C1" on server "S1" they are "AP/C1/S1"
    // to listen and "IC/S1/C1" to send.
    ListenQ = new StringBuffer().append("AP/").append(connectorName).append("/")
        .append(InterchangeServerMain.getServerName()).toString();
    SendQ = new StringBuffer().append("IC/")
        .append(InterchangeServerMain.getServerName()).append("/").append(connectorName)
        .toString();

    connectorVersion = myConfig.getEntityVersion();

    // set default value for maxThreadPoolSize
    maxThreadPoolSize = Integer
        .parseInt(ConnectorConstants
            .getDefaultValue("ConcurrentEventTriggeredFlows"));

    // instantiate the connector state variable to "UNAVAILABLE" state
    // because each BOM starts out in this "UNAVAILABLE" state
    myState = new UnavailableState(this);

    bomDomainState = new BOMDomainState(myConfig, this);

    setDomainState(14233, 0,
        5, null);

    EngineGlobals.getEngine();
    SERVER_START_TIME = Engine.getStartTime();

    // After a clean init the controller ends in RecoveringState. If init throws, it ends in
    // PausedState when messaging failed, or in InactiveState otherwise.
    try {
      init(BOM_INIT);
      // Messaging failure here did not throw, so myState stays as init left it (UnavailableState).
      if (messagingInitFailed) {
        CxVector errParms = new CxVector(1);
        String errorMessage = CxContext.msgs.getMsg
            (14000);
        errParms.addElement(errorMessage);
        bomDomainState.setControllerStatus(8);
        setDomainState(14001,
                                 8,
                            5,
                            errParms);
      } else {
        // set controller state here
        bomDomainState.setControllerStatus(12);
        CxExceptionObject defaultMsg = CxContext.msgs
            .generateMsg(
                14315,
                5);
        setDomainState(12,
                                    null,
                                defaultMsg);
        // This replaces the UnavailableState set inside init.
        myState = new RecoveringState(this);
      }
    } catch (Throwable e) {
      if (messagingInitFailed) {
        CxVector errParms = new CxVector(1);
        String errorMessage = CxContext.msgs.getMsg(14000);
        errParms.addElement(errorMessage);
        bomDomainState.setControllerStatus(8);
        setDomainState(14001, 8, 5, errParms);
        myState = new PausedState(this);
      } else {
        fatalerrorEncountered = true;

        // InterchangeExceptions keep only their message; other throwables use toString so the
        // class name is kept.
        if (e instanceof InterchangeExceptions) {
          fatalinitError = e.getMessage();
        } else {
          fatalinitError = e.toString();
        }

        CxVector errParms = new CxVector(1);
        errParms.addElement(fatalinitError);

        bomDomainState.setControllerStatus(6);

        setDomainState(14001, 6, 6, errParms);

        /* set controller state here */
        myState = new InactiveState(this);
      }
    }

    // This lock is assigned only at the end of the constructor. updateRequestsMonitor synchronizes
    // on it, so a call made before construction finishes would throw NullPointerException.
    updateRequestSemaphore = new int[1];
  }

  /*
   * Initialization method. Sets up the tables, statistics, thread pool and
   * default context, initializes or reinitializes the connector and creates
   * the instance queue if it does not exist yet.
   */

  public void init(int initType)
      throws InterchangeExceptions {

    // Initialize various hashmaps and other fields
    if (subscriptionList == null) {
      subscriptionList = new Hashtable();
    }

    if (pendList == null) {
      pendList = new Hashtable();
    }

    if (deltaSupport == null) {
      deltaSupport = new Hashtable();
    }

    // Statistics and their start time are created once and survive reinit.
    if (theStats == null) {
      theStats = new ConnStatistics();
      theStats.setStartTimeNow();
    }

    benchMarking = checkBenchmarkSetup(myConfig);
    testCollabConfigured = ConfigureTestCollab
        .checkForCollabConfiguredProperty(myConfig);
    enumerateDeltaSupport(myConfig);

    // This cap applies to the value held before the pool block; inside that block the value is
    // read again from the properties.
    if (maxThreadPoolSize > MAX_MAX_THREAD_POOL_SIZE) {
      maxThreadPoolSize = MAX_MAX_THREAD_POOL_SIZE;
    }

    if (threadPool == null) {

      if (connEndConfig != null) {
        maxThreadPoolSize = Integer
                .parseInt(connEndConfig.getProperty("ConcurrentEventTriggeredFlows"));

        // Zero means no thread pool is created (see the check before construction). A negative
        // value falls back to the default. A non-numeric property makes parseInt throw
        // NumberFormatException out of init.
        if (maxThreadPoolSize == 0) {
          maxThreadPoolSize = 0;
        } else if (maxThreadPoolSize < 0) {
          maxThreadPoolSize = Integer
              .parseInt(ConnectorConstants
                  .getDefaultValue("ConcurrentEventTriggeredFlows"));
        }
      } else {
        maxThreadPoolSize = Integer
            .parseInt(ConnectorConstants
                .getDefaultValue("ConcurrentEventTriggeredFlows"));

      }

      int threadLinger = 0;

      try {
        // The global value is read first and the connector property second, so the connector
        // setting wins. A parse failure in either keeps whatever value was already held.
        threadLinger = Integer.parseInt(CxContext.config.getAttrValue("Performance",
                "ThreadPoolLingeringTime"));

      } catch (Exception re) {
      }

      // Connector-level property overrides the global property.
      try {
        threadLinger = Integer
                .parseInt(connEndConfig.getProperty("ThreadPoolLingeringTime"));

      } catch (Exception re) {
      }

      // Negative lingering times become 0.
      if (threadLinger < 0) {
        threadLinger = THREAD_LINGER_DEFAULT; // 0 seconds
      }

      if (connEndConfig.isTraceEnabled()) {
        trace("using ThreadPoolLingeringTime value "
            + threadLinger);
      }

      if (maxThreadPoolSize != 0) {
        threadPool = new ThreadPool(connectorName
            + "ThreadPool", 1, maxThreadPoolSize, ThreadPool.NO_FLOW_CONTROL, threadLinger);
      }
    }

    // set default extended context
    if (defaultCtx == null) {
      // The default context carries a map context with this connector's name under the
      // "MAPCONTEXT" key.
      MapExeContext defaultMapCtx = new MapExeContext();

      defaultMapCtx.setConnName(getName());

      defaultCtx = new CxExecutionContext();
      defaultCtx.setContext("MAPCONTEXT", defaultMapCtx);
    }

    // BOM_REINIT only retries the transport, and only when messaging init failed. Any other
    // initType skips connector setup entirely.
    switch (initType) {
      case BOM_REINIT:
        reinitializeConnector();
        break;

      case BOM_INIT:
        initializeConnector();
        myState = new UnavailableState(this);
        bomDomainState.setControllerStatus(10);
        setDomainState(
                                    14235,
                                    11,
                                    5,
                                null);
        // A failed agent restart is only logged; init continues and still builds the instance
        // queue.
        try{
        restartConnectorAgent();
        } catch (InterchangeExceptions ie) {
        	CxContext.log.logMsg(ie.getMessage());
        }
        break;

        default:
        	break;
    }

    // Create the instance queue if it was not created yet
  	if (instanceQueue == null)
  	{
    	boolean fcsOn = ((Boolean) FCSConstants.FLOWCONTROL_ENABLED.readCFGVal()).booleanValue();
    	if (fcsOn)
    	{
      // If using flow control create the queue using the config value
      	m_QueDesc = new FCSQueDescriptor(getFCSResourceName());
      	m_QueDesc.setQueClass("InstanceQueue");
      	m_QueDesc.setCreateArgs(new Object[] { connectorName });

      // get the que capacity from connector config if specified
        int cap = ((Integer) FCSConstants.CONNDEFEVENTCAPACITY.readCFGVal()).intValue();
        String sysval = "";
        boolean errOnProp = true;

        try
        {
          // A missing or non-numeric property leaves cap at the flow-control default, and the
          // warning is logged. ConnectorPropertyNotFound is additionally logged on its own.
          sysval = connEndConfig.getProperty(FCSConstants.MAX_EVENT_CAPACITY.getName());
          cap = Integer.parseInt(sysval);
          if (cap > 0) errOnProp = false;
        }
        catch (NumberFormatException nfe)
        {
        }
        catch (ConnectorPropertyNotFound cex)
        {
          CxContext.log.logMsg(cex);
        }
        finally
        {
            if(errOnProp) {
                CxContext.log.logMsg(2,
                        connectorName,
                        CxContext.msgs.generateMsg(
                                46012,
                                1,
                                FCSConstants.MAX_EVENT_CAPACITY.getName(),
                                FCSConstants.CONNDEFEVENTCAPACITY.readCFGVal()
                                        .toString(),
                                m_QueDesc.toString()));
            }
          // This sits in finally, so the depth is always set. Any other exception still propagates
          // afterwards.
          m_QueDesc.setMaxDepth(cap);
        }
          m_QueDesc.setMode("Blocking");

          double thresh = ((Double) FCSConstants.CONTROLLER_WAKEUP_THRESHOLD.readCFGVal()).
        		  doubleValue();
          m_QueDesc.setThresh(thresh);
      // setup the QueFactory and create the queue

          BOMEventReader rdr;
          // The MQ transport reads events through the message driver and session handle; any other
          // type reads through this manager.
          if (getDeliveryTransportType() == ConnectorConstants.TRANSPORT_MQ) {
        	  rdr = new BOMEventReader(theMsgDrv, connectorName, getSessionHdl());
          } else {
        	  rdr = new BOMEventReader(this, connectorName);
          }
          m_QueDesc.setEventRdr(rdr);
          m_QueDesc.setStateListener(this);
         // an FCSException is logged and rethrown
         try {
        	  // If creation throws, instanceQueue stays null, so a later init call tries to build
        	  // the queue again. From the constructor, the rethrown exception lands in the
        	  // Throwable handler.
        	  instanceQueue = (InstanceQueue) (FCSQueFactory.getQueFactory().createFCSResource(m_QueDesc));
        	  // The reader is bound to this manager only after the queue exists, so a failed
        	  // creation leaves it unbound.
        	  rdr.setInstanceQue(this);
        	  CxContext.log.logMsg(2,
        			  connectorName,
        			  CxContext.msgs.generateMsg(14327,
        					  5, m_QueDesc.getName())
        	  );
          } catch (FCSException fcex) {
        	  CxContext.log.logMsg(2,
        			  connectorName,
        			  FCSErrList.GetEx.getErr(46016, new String[]{fcex.getMessage()})
        	  );
        	  throw fcex;
          }

      } else {  // not using flow control
      		instanceQueue = new InstanceQueue(connectorName);
      		CxContext.log.logMsg(2,connectorName, CxContext.msgs.generateMsg(46024, 5, connectorName));
      	}
  	}

    if (benchMarking) {
      configureBenchProperties(null);
    }
  }

  private void initializeConnector()
      throws InterchangeExceptions {

    initMonitors();

    enumerateBOSpecs(myConfig);

    // establish communication with the controller agent
    setupTransport();
  }

  /**
   * Sets up the transport again if the messaging initialization failed
   */
  private void reinitializeConnector()
      throws InterchangeExceptions {

    // The transport is set up again only after a messaging failure; otherwise reinit leaves it
    // untouched.
    if (messagingInitFailed) {
      setupTransport();
    }
  }

  /**
   * Initializes the performance monitors for the connector
   */
  private void initMonitors() {
    try {
      subscriptionsMonitor = (GroupMonitor) bomDomainState.myControllerIdentity
          .addMonitor("ConnSubscriptions", true, 0);

      eventsMonitor = (GroupMonitor) bomDomainState.myControllerIdentity
          .addMonitor("ConnEventsRetrieved", true, 0);

      initAgentMonitors();

    } catch (InvalidMonitorTypeException e) {
      subscriptionsMonitor = null;
      eventsMonitor = null;
      CxContext.log.logMsg(
          CxContext.msgs
              .generateMsg(
                  26014,
                  5,
                  connectorName, e.getMessage()));

      // Returning here leaves subscription, event and request monitors, and all indirect get
      // monitors, unregistered.
      return;
    }

    Enumeration e = getAllSubscriptions();

    while (e.hasMoreElements()) {
      Subscription subscription = (Subscription) e.nextElement();

      Enumeration subItemList = subscription.getSubscriptionItemList();

      while (subItemList.hasMoreElements()) {
        SubscriptionItem subscriptionItem = (SubscriptionItem) subItemList
            .nextElement();
        String busObjName = subscriptionItem.getSubjectName();

        // add monitors for the subscription
        addSubscriptionMonitor(subscriptionItem);

        // Add performance monitors for the event for each deliverable object

        if (eventsMonitor.value.get(busObjName) == null) {
          GroupMonitor theEventMonitor = new GroupMonitor(busObjName);

          theEventMonitor.value.put("ConnEventsBusObjName",
              new StringMonitor("ConnEventsBusObjName", busObjName));
          theEventMonitor.value.put("ConnEventsNum",
              new IntMonitor("ConnEventsNum", 0));

          eventsMonitor.value.put(busObjName, theEventMonitor);
        }
      }
    }

    // A failure here is ignored, and the indirect get monitors below are still registered.
    try {
      requestsMonitor = (GroupMonitor) bomDomainState.myControllerIdentity
          .addMonitor("ConnRequestsProc", true,
          0);
    } catch (InvalidMonitorTypeException e1) {
    }

    bomDomainState.myControllerIdentity.addIndirectGetMonitor("TotalBusObjSentStat",
        "getNumTotBusObjSent");
    bomDomainState.myControllerIdentity.addIndirectGetMonitor("TotalBusObjRcvdStat",
        "getNumTotBusObjRcv");
    bomDomainState.myControllerIdentity.addIndirectGetMonitor("totalBusObjSent",
        "getNumTotBusObjSentPersist");
    bomDomainState.myControllerIdentity.addIndirectGetMonitor("totalBusObjRcvd",
        "getNumTotBusObjRcvPersist");

    bomDomainState.myControllerIdentity.addIndirectGetMonitor(
                            "ConnNumOfBufferedEvents",
                    "getEventsInBuf");

    bomDomainState.myControllerIdentity.addIndirectGetMonitor("ConnMaxEventCapacity",
        "getMaxEventsInBuf");

    bomDomainState.myControllerIdentity.addIndirectGetMonitor("ConnBlockedStatus",
        "getIsBlocked");

    bomDomainState.myControllerIdentity.addIndirectGetMonitor("ConnNumOfReposEvents",
        "getEventsInRepos");

  }

  /**
   * Initialize the Time Monitors. These are reset when the engine is reset. The
   * Uptime is measured from the last reset.
   */
  private void initTimeMonitors() {
    // The start time is taken when this method runs, not at construction; uptime is read through
    // getUpTime.
    Date startTime = new Date();

    SimpleDateFormat dateFormat = new SimpleDateFormat(
        "yyyy.MM.dd  HH:mm:ss  , z");

    startTimeMonitor = new StringMonitor("ConnStartTime", dateFormat.format(
        startTime));

    bomDomainState.myControllerIdentity.addMonitor("ConnStartTime", startTimeMonitor);
    bomDomainState.myControllerIdentity.addMonitor("ConnUpTime",
        new IndirectGetMonitor("ConnUpTime", "getUpTime"));
  }

  /**
   * initialize agent's monitors
   */
  private void initAgentMonitors() {
    bomDomainState.myControllerIdentity
        .addMonitor("ParallelAgentMonitor",
            new IndirectGetMonitor(
                "ParallelAgentMonitor",
                    "getParallelAgentMonitors"));
  }

  /**
   * Reset the performance monitors for the connector
   */
  private void resetMonitors() {
    // Counters are zeroed rather than removed, so the per-object groups survive a reset. The time,
    // agent and indirect monitors, by contrast, are removed outright.
    Enumeration monitors = eventsMonitor.value.keys();
    GroupMonitor events;
    IntMonitor eventCount;

    while (monitors.hasMoreElements()) {

      events = (GroupMonitor) eventsMonitor.value.get(monitors
          .nextElement());

      if (events != null) {
        eventCount = (IntMonitor) events.value.get("ConnEventsNum");

        if (eventCount != null) {
          eventCount.value = 0;
        }
      }
    }

    bomDomainState.myControllerIdentity.removeMonitor("ConnStartTime");
    bomDomainState.myControllerIdentity.removeMonitor("ConnUpTime");
    bomDomainState.myControllerIdentity
        .removeMonitor("ParallelAgentMonitor");

    // Only ConnRequestsNum is zeroed; the group stays keyed by its object name.
    monitors = requestsMonitor.value.keys();
    GroupMonitor requests;
    IntMonitor requestCount;

    while (monitors.hasMoreElements()) {

      requests = (GroupMonitor) requestsMonitor.value.get(
          monitors.nextElement());

      if (requests != null) {
        requestCount = (IntMonitor) requests.value.get("ConnRequestsNum");

        if (requestCount != null) {
          requestCount.value = 0;
        }
      }
    }

    bomDomainState.myControllerIdentity.removeMonitor("TotalBusObjSentStat");
    bomDomainState.myControllerIdentity.removeMonitor("TotalBusObjRcvdStat");
    bomDomainState.myControllerIdentity.removeMonitor("totalBusObjSent");
    bomDomainState.myControllerIdentity.removeMonitor("totalBusObjRcvd");
    bomDomainState.myControllerIdentity.removeMonitor("ConnNumOfBufferedEvents");
    bomDomainState.myControllerIdentity.removeMonitor("ConnMaxEventCapacity");
    bomDomainState.myControllerIdentity.removeMonitor("ConnBlockedStatus");
    bomDomainState.myControllerIdentity.removeMonitor("ConnNumOfReposEvents");
    // Marks that the removals above have been done.
    doneResetMonitors = true;
  }

  public String getApplicationName() {

    return bomDomainState.getApplicationName();
  }

  /**
   * Update the monitor for the number of requests that have been received for
   * one of the supported operations represented by the specified business
   * object. The request counter monitors are reset when the engine is reset.
   *
   * @param busObj
   *          The business object that is being acted upon
   */
  private void updateRequestsMonitor(BusinessObject busObj) {
    // Link to the appropriate supported business object
    String busObjName = busObj.getName();

    // Now, for each supported request for this business object,
    // increment its request count.

    synchronized (updateRequestSemaphore) {
      // Request groups are keyed by object name alone, while the group's own name also carries the
      // verb of the first request seen. So a first "Customer"/"Create" request creates group
      // "CustomerCreate", and a later "Customer"/"Retrieve" request raises that same counter to 2.
      GroupMonitor theRequestMonitor = (GroupMonitor) requestsMonitor.value
          .get(busObjName);

      if (theRequestMonitor == null) {
        theRequestMonitor = new GroupMonitor(busObjName + busObj.getVerb());
        requestsMonitor.value.put(busObjName, theRequestMonitor);
        theRequestMonitor.value.put("ConnRequestsBusObjName",
            new StringMonitor("ConnRequestsBusObjName", busObjName));
        // A new counter starts at 1 because the current request is the first one counted for this
        // object.
        theRequestMonitor.value.put("ConnRequestsNum", new IntMonitor(
            "ConnRequestsNum", 1));
      } else {
        IntMonitor theRequestNumMonitor = (IntMonitor) theRequestMonitor.value
            .get("ConnRequestsNum");

        // The increment is a read-modify-write, so it stays inside the lock to keep concurrent
        // requests from losing counts.
        theRequestNumMonitor.value += 1;
      }
    }
  }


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
            if (deliveryTransport == ConnectorConstants.TRANSPORT_MQ) {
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
        if (deliveryTransport == ConnectorConstants.TRANSPORT_JMS) {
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
                        if(getDeliveryTransportType() == ConnectorConstants.TRANSPORT_MQ){
                           getMsgDrv().initDone();
                        }
                        else if(getDeliveryTransportType() == ConnectorConstants.TRANSPORT_JMS){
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
                localActiveSubscribersVector.addElement(activeSubscribers.nextElement());
            }

            activeSubscribers = localActiveSubscribersVector.elements();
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


        if(getDeliveryTransportType() == ConnectorConstants.TRANSPORT_MQ){
            DataCommSession msgSession = getSessionHdl();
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
        // for the MQ transport.
        setDomainState(7, reason, defaultMsg);
        if(getDeliveryTransportType() == ConnectorConstants.TRANSPORT_MQ){
          DataCommSession msgSession = getSessionHdl();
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

	/** Pauses the connector unless it is recovering or hit a fatal error.
	 * 
	 */
	public void suspend(CxExceptionObject reason) throws InterchangeExceptions {
		CxExceptionObject defaultMsg = null;
		boolean isRecovering = false;
		if (myState instanceof RecoveringState)
			isRecovering = true;
		// Recovering is tested before the fatal flag. If both hold, only the recovering message is
		// logged. Nothing is suspended unless neither holds.
		if (!fatalerrorEncountered && !isRecovering) {
			defaultMsg = CxContext.msgs.generateMsg(14231, 5);
			setDomainState(7, reason, defaultMsg);

			try {
				// The transition can throw. The catch block rebuilds the domain state from the
				// current controller status, so the domain does not stay at the interim 7 set
				// above. It then rethrows a new InterchangeExceptions carrying the same exception
				// object, so callers see the base type even when the cause was a subclass.
				myState.transition(8);
			} catch (InterchangeExceptions te) {
				defaultMsg = CxContext.msgs.generateMsg(14304,
						6, connectorName, te.getMessage());
				int status = bomDomainState.getStatusOfController()
						.getStatus();
				int domainStatus = bomDomainState
						.getDomainStatusForConn(status);
				setDomainState(domainStatus, reason, defaultMsg);
				throw new InterchangeExceptions(te.getExceptionObject());
			}

			// The controller status moves to 8 only after the transition succeeded. A failed
			// transition leaves it untouched.
			bomDomainState.setControllerStatus(8);
			defaultMsg = CxContext.msgs.generateMsg(14232, 5);
			setDomainState(8, reason, defaultMsg);
		} else if (isRecovering) // intermediate state is recovering
		{
			defaultMsg = CxContext.msgs.generateMsg(14316,
					6, "pause");
			CxContext.log.logMsg(defaultMsg);
		} else {
			defaultMsg = CxContext.msgs.generateMsg(17120, 5,
					connectorName, fatalinitError);
			CxContext.log.logMsg(defaultMsg);
		}

	}

	public void resume() {
		// Passes no reason and resumes the agent as well.
		resume(null, true);
	}

	private void resume(CxExceptionObject reason, boolean resumeAgentAlso) {
		if (connEndConfig.isTraceEnabled())
			trace("resume");
		CxExceptionObject defaultMsg = null;

		defaultMsg = CxContext.msgs
				.generateMsg(14227, 5);
		// Domain state 3 is published before the agent call and 4 after it. An agent transport
		// failure is only logged, so the connector still ends at 4. Unlike suspend, this path
		// checks neither the fatal flag nor the state machine.
		setDomainState(3, reason, defaultMsg);
		if (resumeAgentAlso)
			try {
				agentProxy.resume();
			} catch (TransportException e) {
				logMsg(e.getExceptionObject());
			}
		bomDomainState.setControllerStatus(4);
		defaultMsg = CxContext.msgs.generateMsg(14226,
				5);
		setDomainState(4, reason, defaultMsg);
	}

	public ConnStatistics getStatistics() {
		// pendList size is copied in on every call. The shared statistics object itself is
		// returned, so later calls change what earlier callers hold.
		theStats.setCurrentConsumesPending(pendList.size());
		return theStats;
	}

	public ConnBOStatistics getBOStatistics(String BOName, String BOVer) {
		Subscription theSub = getSubscription(BOName);
		ConnBOStatistics theBOStats = new ConnBOStatistics();
		theBOStats.name = BOName;
		theBOStats.version = BOVer;

		// An unregistered BO name yields a count of 0, not an error. BOVer is only echoed back.
		if (theSub != null)
			theBOStats.totalSubscribers = theSub.subscriptionCount();
		else
			theBOStats.totalSubscribers = 0;
		return theBOStats;
	}

	public void deactivateConnectorAgent() {
		CxExceptionObject defaultMsg = null;
		if (connEndConfig.isTraceEnabled())
			trace("deactivateConnectorAgent");
		if (!fatalerrorEncountered)
			try {
				agentProxy.deactivate();
			} catch (TransportException e) {
				logMsg(e.getExceptionObject());
			} else {
			defaultMsg = CxContext.msgs.generateMsg(17125, 1,
					connectorName, fatalinitError);
			CxContext.log.logMsg(defaultMsg);
		}
	}

	public void activateConnectorAgent() {
		if (connEndConfig.isTraceEnabled())
			trace("activateConnectorAgent");
		CxExceptionObject defaultMsg = null;
		if (!fatalerrorEncountered)
			try {
				agentProxy.activate();

			} catch (TransportException e) {
				logMsg(e.getExceptionObject());
			} else {
			defaultMsg = CxContext.msgs.generateMsg(17124, 1,
					connectorName, fatalinitError);
			CxContext.log.logMsg(defaultMsg);
		}
	}

	private void activateConnectorAgentWithMsg(CxExceptionObject reason) {
		if (connEndConfig.isTraceEnabled())
			trace("activateConnectorAgent");
		CxExceptionObject defaultMsg = null;
		if (!fatalerrorEncountered)
			try {
				agentProxy.activate();
				// The agent domain state is recorded only when activate did not throw. Transport
				// failures are logged, not rethrown.
				bomDomainState.setAgentDomainState(
						4, reason);
			} catch (TransportException e) {
				logMsg(e.getExceptionObject());
			} else {
			defaultMsg = CxContext.msgs.generateMsg(17124, 1,
					connectorName, fatalinitError);
			CxContext.log.logMsg(defaultMsg);
		}
	}

	public void terminateConnectorAgent() {
		CxExceptionObject defaultMsg = null;
		if (connEndConfig.isTraceEnabled())
			trace("terminateConnectorAgent");
		if (!fatalerrorEncountered)
			try {
				agentProxy.terminate();
			} catch (TransportException e) {
				// Only a ClientException records an agent domain state, with status 4 and the
				// failure's exception object. Other transport failures are only logged.
				if (e instanceof ClientException)
					bomDomainState.setAgentDomainState(
							4, e
									.getExceptionObject());
				logMsg(e.getExceptionObject());

			} else {
			defaultMsg = CxContext.msgs.generateMsg(17123, 1,
					connectorName, fatalinitError);
			CxContext.log.logMsg(defaultMsg);
		}
	}

	public void suspendConnectorAgent() {
		CxExceptionObject defaultMsg = null;
		if (connEndConfig.isTraceEnabled())
			trace("suspendConnectorAgent");
		if (!fatalerrorEncountered)
			try {
				agentProxy.suspend();
			} catch (TransportException e) {
				logMsg(e.getExceptionObject());
			} else {
			defaultMsg = CxContext.msgs.generateMsg(17122, 1,
					connectorName, fatalinitError);
			CxContext.log.logMsg(defaultMsg);
		}
	}

	public void suspendConnectorAgentWithMsg(CxExceptionObject reason) {
		CxExceptionObject defaultMsg = null;
		if (connEndConfig.isTraceEnabled())
			trace("suspendConnectorAgent");
		if (!fatalerrorEncountered)
			try {
				agentProxy.suspend();
				// Status 8 is recorded only after the agent accepted the suspend.
				bomDomainState
						.setAgentDomainState(8, reason);
			} catch (TransportException e) {
				logMsg(e.getExceptionObject());
			} else {
			defaultMsg = CxContext.msgs.generateMsg(17122, 1,
					connectorName, fatalinitError);
			CxContext.log.logMsg(defaultMsg);
		}
	}

	public void resumeConnectorAgent() {
		CxExceptionObject defaultMsg = null;
		if (connEndConfig.isTraceEnabled())
			trace("resumeConnectorAgent");
		if (!fatalerrorEncountered)
			try {
				agentProxy.resume();
			} catch (TransportException e) {
				logMsg(e.getExceptionObject());
			} else {
			defaultMsg = CxContext.msgs.generateMsg(17121, 1,
					connectorName, fatalinitError);
			CxContext.log.logMsg(defaultMsg);
		}
	}

	/**
	 * Checks run in order: null item, then null subject, then null subscriber. Each failure has
	 * its own message.
	 */
	private void checkSubscriptionItem(SubscriptionItem subject)
			throws IllegalSubscriptionException {
		if (subject != null) {
			if (subject.getSubject() == null)
				throw new IllegalSubscriptionException(CxContext.msgs
						.generateMsg(14010, 8));

			if (subject.getSubscriber() == null)
				throw new IllegalSubscriptionException(CxContext.msgs
						.generateMsg(14011, 8));
		} else
			throw new IllegalSubscriptionException(CxContext.msgs
					.generateMsg(14012, 8));
	}

	private void addSubscriptionMonitor(SubscriptionItem subscription) {
		String busObjName = subscription.getSubjectName();
		String verb = subscription.getSubjectVerb();
		String collaboration = subscription.getSubscriber().getName();
		addSubscriptionMonitor(busObjName, verb, collaboration);
	}

	private void addSubscriptionMonitor(String busObjName, String verb,
			String collaboration) {
		// The key is the three values joined with no separator, e.g. "Order" + "Create" + "Hub"
		// gives "OrderCreateHub". A key already present returns early, so a repeated subscription
		// adds no second monitor.
		String key = new StringBuffer().append(busObjName).append(verb)
				.append(collaboration).toString();
		if (subscriptionsMonitor.value.get(key) != null) {
			return;
		}
		StringMonitor nameMonitor = new StringMonitor(
				"ConnSubscriptionBusObjName", busObjName);
		StringMonitor verbMonitor = new StringMonitor("ConnSubscriptionVerb",
				verb);
		StringMonitor subscriberMonitor = new StringMonitor(
				"ConnSubscriptionCollabName", collaboration);
		GroupMonitor theSubscriptionMonitor = new GroupMonitor(key);
		theSubscriptionMonitor.value.put("ConnSubscriptionBusObjName",
				nameMonitor);
		theSubscriptionMonitor.value.put("ConnSubscriptionVerb", verbMonitor);
		theSubscriptionMonitor.value.put("ConnSubscriptionCollabName",
				subscriberMonitor);
		subscriptionsMonitor.value.put(key, theSubscriptionMonitor);
		// This replaces any events monitor already held under this BO name. Its event count
		// restarts at 0 whenever a new verb or collaboration combination subscribes to the same
		// BO.
		GroupMonitor theEventMonitor = new GroupMonitor(busObjName);
		theEventMonitor.value.put("ConnEventsBusObjName", new StringMonitor(
				"ConnEventsBusObjName", busObjName));
		theEventMonitor.value.put("ConnEventsNum", new IntMonitor(
				"ConnEventsNum", 0));
		eventsMonitor.value.put(busObjName, theEventMonitor);
	}

	public boolean Subscribe(SubscriptionItem subject)
			throws InterchangeExceptions {
		boolean traceEnabled = connEndConfig.isTraceEnabled();
		if (traceEnabled) {
			trace("subscribe");
		} // end trace

		// A controller at status 6 rejects the request before the item is even validated.
		if (bomDomainState.getControllerStatus() == 6) {
			throw new BOMInactiveException(CxContext.msgs.generateMsg(14109,
					6, "Subscribe"));
		} // end if bom is DOWN

		// Validation must precede the trace below, which dereferences the subject.
		checkSubscriptionItem(subject);

		/** The full dump is only traced at the highest trace levels */
		if (connEndConfig.getControllerTraceLevel() >= 5) {
			trace(new StringBuffer().append(
					"Received Subscription Request: ").append(subject.dump())
					.toString());
		} else if (traceEnabled) {
			trace(new StringBuffer().append(
					"Received Subscription Request: ").append(
					subject.getSubjectName()).append(
					" with Objecteventid ").append(
							getObjectEventId(subject.getSubject()))
					.toString());
		} // end trace if

		Subscription sub = getSubscription(subject.getSubjectName());

		if (sub != null) {
			// The item is added to the local subscription before the agent-support checks. It
			// stays registered even when this method later returns false or throws for an unknown
			// source BO.
			sub.addSubscriptionItem(subject);

			if (sub.getAppEndSupports()) {
				String name = subject.getSubjectName();
				String verb = subject.getSubjectVerb();
				addPerfBOTracelevel(name, subject.getPerfTraceLevel()); 
				addAgentSubscriptionInfo(name, verb, false,subject.getPerfTraceLevel());
				addSubscriptionMonitor(subject);
				return true;
			}
			// When the agent end does not support this BO, the subscription is forwarded to each
			// source BO it maps from. Every source name must itself be registered here. An
			// unregistered one throws, even after earlier names in the array were already
			// forwarded.
			String[] nativeBONames = DtpMapService.getSrcBONames(subject
					.getSubjectName(), defaultCtx);
			if (nativeBONames == null || nativeBONames.length == 0) {
				logMsg(CxContext.msgs.generateMsg(14013, 6,
						subject.getSubjectName(), subject.getSubscriber()
								.getName()));
				return false;
			}
			boolean atLeastOneSub = false;
			for (int i = 0; i < nativeBONames.length; i++) {
				Subscription nativeSub = getSubscription(nativeBONames[i]);
				if (nativeSub == null) {
					throw new IllegalSubscriptionException(CxContext.msgs
							.generateMsg(14014, 8, subject
									.getSubjectName()));
				}
				// Only agent-supported source BOs are forwarded. The result is true only if at
				// least one was.
				if (nativeSub.getAppEndSupports()) {
					atLeastOneSub = true;
					String name = nativeBONames[i];
					String verb = subject.getSubjectVerb();
					addAgentSubscriptionInfo(name, verb, false,subject.getPerfTraceLevel());
					addSubscriptionMonitor(name, verb, subject.getSubscriber()
							.getName());
				}

			}
			if (!atLeastOneSub) {
				logMsg(CxContext.msgs.generateMsg(14013, 6,
						subject.getSubjectName(), subject.getSubscriber()
								.getName(), null, null));
				return false;
			}
			return true;
		} else
			throw new IllegalSubscriptionException(CxContext.msgs
					.generateMsg(14014, 8, subject
							.getSubjectName()));
	}

	public void updateSubscription(SubscriptionItem subject, int status)
			throws InterchangeExceptions {
		boolean traceEnabled = connEndConfig.isTraceEnabled();
		if (traceEnabled) {
			trace("update subscription");
		} // end trace

		// Same status gate as Subscribe, with the same "Subscribe" message argument.
		if (bomDomainState.getControllerStatus() == 6) {
			throw new BOMInactiveException(CxContext.msgs.generateMsg(14109,
					6, "Subscribe"));
		} // end if bom is DOWN

		checkSubscriptionItem(subject);

		if (traceEnabled) {
			trace(new StringBuffer().append(
					"Received Subscription Update Request: ").append(
					subject.getSubjectName()).toString());

		} // end trace if

		Subscription sub = getSubscription(subject.getSubjectName());

		if (sub != null) {
			// The local subscription is updated before anything is posted to the agent. A
			// postUpdateSub failure propagates and leaves earlier source BOs already updated.
			sub.updateSubscription(subject, status);

			if (!sub.getAppEndSupports()) {
				String[] nativeBONames = DtpMapService.getSrcBONames(subject
						.getSubjectName(), defaultCtx);
				if (nativeBONames == null || nativeBONames.length == 0) {
					logMsg(CxContext.msgs.generateMsg(14013,
							6, subject.getSubjectName(),
							subject.getSubscriber().getName(), null, null));
					return;
				}

				for (int i = 0; i < nativeBONames.length; i++) {
					Subscription nativeSub = getSubscription(nativeBONames[i]);
					// Source BOs without agent support are logged one by one and skipped. The
					// caller gets no indication of this.
					if (!nativeSub.getAppEndSupports()) {
						logMsg(CxContext.msgs.generateMsg(14013,
								5,
								subject.getSubjectName(), subject
										.getSubscriber().getName(), null, null));
					} else {
						addPerfBOTracelevel(nativeBONames[i], subject.getPerfTraceLevel());
						if(traceEnabled)
							trace("Posting update for "+subject.getSubjectName()+"."+subject.getSubjectVerb()+", status="+status);
						agentProxy.postUpdateSub(nativeBONames[i], subject.getSubjectVerb(),status , subject.getPerfTraceLevel());
					}
				} // end for loop
			} else {
				addPerfBOTracelevel(subject.getSubjectName(), subject.getPerfTraceLevel());
				if(traceEnabled)
					trace("Posting update for "+subject.getSubjectName()+"."+subject.getSubjectVerb()+", status="+status);
				agentProxy.postUpdateSub(subject.getSubjectName(), subject
					.getSubjectVerb(),status, subject.getPerfTraceLevel());
			}

		} else
			throw new IllegalSubscriptionException(CxContext.msgs
					.generateMsg(14014, 8, subject
							.getSubjectName()));
	}

	/**
	 * Returns whether or not the supplied spec name has any delayed
	 * subscriptions.
	 * 
	 * @param specName
	 *           the spec to check for any pending delayed subscriptions
	 * 
	 * @return a boolean indicating whether unresolved delayed subscriptions for
	 *         this spec exist
	 */
	public boolean hasDelayedSubscribersForEvent(String specName) {
		Subscription subscriptions = getSubscriptionList(specName);
		// An unregistered spec reports false without tracing.
		if (subscriptions == null) {
			return false;
		}
		boolean status = subscriptions.anySubscribedForLater();
		if (connEndConfig.isTraceEnabled()) {
			trace("hasDelayedSubsribersForEvent: specName=" + specName
					+ ", status=" + status);
		}
		return status;
	}

	public boolean canSubscribe(SubscriptionItem subject) {
		// True whenever the spec is registered. The subscriber is not examined.
		if (getSubscription(subject.getSubjectName()) != null) {
			return true;
		} // end if sub found
		return false;
	}

	public boolean canSubscribe(String subject) {
		if (getSubscription(subject) != null) {
			return true;
		} // end if sub found
		return false;
	}


	public boolean isSubscribed(SubscriptionItem subject) {
		Subscription sub;
		if ((sub = getSubscription(subject.getSubjectName())) != null) {
			return sub.isSubscribed(subject.getSubscriber());
		}
		return false;
	}

    /** @return CwProperty[] which has corba objects of bo names and their
	respective deltasupport as a String array
 */
	/*
		 * Uses getSupportedBOs to get the names of the BOs supported and gets
		 * the deltasupport and constructs a string which contains the value and
		 * its delta support and adds to a cwproperty
		 *  
		 */

	public CwProperty[] getDeltaSupportForAgentBOs() {
		CwProperty[] cwDeltasupportCorbaObject = null;
		String specName = null;
		CwProperty cwDeltasupportObject;
		CxVector deltaVector = new CxVector(10);

		Hashtable busobjspecHt = getSupportedBOs();

		// Values of getSupportedBOs are read as spec names. If none are agent-supported, the
		// result is a zero-length array, never null.
		for (Enumeration busobjspecEnum = busobjspecHt.elements(); busobjspecEnum
				.hasMoreElements();) {
			specName = (String) busobjspecEnum.nextElement();

			if (isBoAgentSupported(specName)) {
				cwDeltasupportObject = new CwProperty();
				cwDeltasupportObject.name = specName;
				cwDeltasupportObject.value = getDeltaSupport(specName);

				if (connEndConfig.isTraceEnabled(3)) {
					trace(new StringBuffer().append(
							"adding deltasupport for bo ").append(specName)
							.toString());
				}
				deltaVector.addElement(cwDeltasupportObject);
			}
		}
		cwDeltasupportCorbaObject = new CwProperty[deltaVector.size()];
		deltaVector.toArray(cwDeltasupportCorbaObject);
		if (connEndConfig.isTraceEnabled()) {
			trace("getdeltaSupportProperties: returning delta support property for agent supported BO's");
		}
		return cwDeltasupportCorbaObject;
	}


	public String[] getAllSerializedSpecs() throws BusObjSpecSessionException {
		String SpecNames[] = null;
		String specName = null;
		CxVector specNameVector = new CxVector(10);
		BusObjSpecSession specSession = null;

		Hashtable busobjspecHashtable = getSupportedBOs();
		for (Enumeration busobjspecEnum = busobjspecHashtable.elements(); busobjspecEnum
				.hasMoreElements();) {

			specName = (String) busobjspecEnum.nextElement();

			if (isBoAgentSupported(specName)) {
				specNameVector.addElement(specName);

				if (connEndConfig.isTraceEnabled(3)) {
					trace(new StringBuffer().append("Serializing spec ").append(
							specName).toString());
				}
			}

		} //end for loop
		// Only agent-supported spec names are passed on for serialization, through a new session
		// on each call.
		SpecNames = new String[specNameVector.size()];
		specNameVector.toArray(SpecNames);
		specSession = new BusObjSpecSession();

		if (connEndConfig.isTraceEnabled()) {
			trace("getSerializedSpecs: returning agent supported serialised specs");
		}
		return specSession.getSerialisedBusObjSpecAndAppEndSupportsList(SpecNames);
	}

	public boolean isSubscribed(BusObjSubscriber subscriber, String subject) {
		Subscription sub;
		if ((sub = getSubscription(subject)) != null) {
			return sub.isSubscribed(subscriber);
		}
		return false;
	}

	public Subscription getSubscription(BusObjSpec subject) {
		return getSubscriptionList(subject.getName());
	}

	public boolean isBoAgentSupported(String boName) {
		//check to see if the boName is in busobj manager
		Subscription sub = getSubscription(boName);
		// An unregistered BO counts as not agent-supported.
		if (sub == null) {
			return false;
		}
		return sub.getAppEndSupports();
	}

	public Subscription getSubscription(String subject) {
		return getSubscriptionList(subject);
	}

	public Enumeration getSubscribableSpecs() {
		return subscriptionList.keys();
	}

	public Enumeration getAllSubscriptions() {
		return subscriptionList.elements();
	}

	public CxVersion getVersion() {
		return connectorVersion;
	}



	/** Removes the monitors and subscriptions of a dying subscriber and
	 *  cancels the subscriptions it still had pending.
	 *  
	 * @param subscriber the (dying) subscriber
	 */
	public void SubscriberDying(BusObjSubscriber subscriber) {
		if (connEndConfig.isTraceEnabled()) {
			trace(new StringBuffer().append("Subscriber Dying called by: ")
					.append(subscriber.getName()).toString());
		}
		for (Enumeration subjects = subscriptionList.elements(); subjects
				.hasMoreElements();) {
			Subscription curSub = (Subscription) subjects.nextElement();
			if (curSub.isSubscribed(subscriber)) {
				// iterate through subscription items
				for (Enumeration curSubItemList = curSub.getSubscriptionItemList(); curSubItemList
						.hasMoreElements();) {
					SubscriptionItem subItem = (SubscriptionItem) curSubItemList
							.nextElement();
					// Items are matched by subscriber name, although the outer test above uses
					// isSubscribed on the subscriber object.
					if (subscriber.getName().equals(
							subItem.getSubscriber().getName())) {
						String key = new StringBuffer().append(
								subItem.getSubjectName()).append(
								subItem.getSubjectVerb()).append(
								subItem.getSubscriber().getName()).toString();
						// Monitors are removed while the items are still enumerable, before
						// removeSubscriber drops them from curSub.
						GroupMonitor theSubMonitor = (GroupMonitor) subscriptionsMonitor.value
								.get(key);
						if (theSubMonitor != null) {
							theSubMonitor.value.clear();
							subscriptionsMonitor.value.remove(key);
						}
					}
				}
				// Each BO returned here is a pending subscription of the dying subscriber. Each
				// one is cancelled with postCancelSub.
				Enumeration deadSubs = curSub.removeSubscriber(subscriber);
				while (deadSubs.hasMoreElements()) {
					BusinessObject deadBO = (BusinessObject) deadSubs
							.nextElement();
					postCancelSub(deadBO, curSub, subscriber);
				}
			}
		}
	}

	/**
	 * Cancels the agent subscription for this BO. When the app end does not support it, the source
	 * BOs the app end does support are cancelled instead. Keys with a pending receive inbound
	 * event are left alone, and a null BO does nothing.
	 */
	private void postCancelSub(BusinessObject theObj, Subscription curSub, BusObjSubscriber theSubscriber)
	{
		// remove the subscription coming from agent.
		if (theObj != null)
		{
			String boName = theObj.getName();
			String boVerb = theObj.getVerb();
			String boKey = this.getAgentSubscriptionKey(boName, boVerb);


			// the app end does not support this BO: cancel the subscriptions
			// of its source BOs instead
			if (curSub.getAppEndSupports() == false)
			{
				// get the source flows
				String[] nativeBONames = DtpMapService.getSrcBONames(
					theObj.getName(),  this.defaultCtx);
				if (nativeBONames == null || nativeBONames.length == 0)
				{
					// there is no integration for this Bo.
					logMsg(CxContext.msgs.generateMsg(14013, 6, theObj.getName(), theSubscriber.getName()));
					return;
				}
				else
				{
					boolean atLeastOneSub = false;
					for (int i = 0; i < nativeBONames.length; i++)
					{

						String name = nativeBONames[i];
						String key = this.getAgentSubscriptionKey(name, boVerb);
						// if theobject supports it then cancel the subscription
						// at the agent.

						Subscription nativeSub = this.getSubscription(name);
						if (nativeSub.getAppEndSupports())
						{

							// cancel this subscription.
							// send the cancel sub command to the agent,
							// unless a receive inbound event is pending for the key.

							atLeastOneSub = true;
							if (this.pendingRecvInboundEvent.contains(key) == false)
							{
								try
								{
									// The local entry is removed before the agent call, so a
									// transport failure leaves it removed and is only logged.
									this.agentSubscriptionInfo.remove(getAgentSubscriptionKey(name, boVerb));
									this.agentProxy.cancelSub(name, boVerb);
								}
								catch (TransportException st)
								{
									logMsg(st.getExceptionObject());
								}
							}

						}
					} // for
					// Every source BO was unsupported by the app end, so nothing was cancelled.
					if (atLeastOneSub == false)
					{
						logMsg(
							CxContext.msgs.generateMsg(
								14013,
								6,
								theObj.getName(),
								theSubscriber.getName(),
								null,
								null));
					}
				} // else

			} // if not app end supported
			else
			{
				if (this.pendingRecvInboundEvent.contains(boKey) == false)
				{
					try
					{
						// send the cancel sub command to the agent.
						this.agentSubscriptionInfo.remove(boKey);
						this.agentProxy.cancelSub(boName, boVerb);
					}
					catch (TransportException st)
					{
						logMsg(st.getExceptionObject());
					}
				}
			}
		}
	}

	
	  /**
   *  can this publisher consume this particular object type?
   *  True when there is a subscription for the subject.
   */
	public boolean canConsume(BusObjSpec subject)
	{
		if (getSubscription(subject) != null)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public boolean canConsume(String subject)
	{
		if (getSubscription(subject) != null)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

  
   /**
	 * Consume - Informs this subscriber that new data has arrived.
	 *
	 * This method shall be called by the publishing entity.  The publishing
	 * entity shall pass the data to the subscriber via the deliveryItem object.
	 * <P>
	 * <B>Intended for use by:</B> all Publishers
	 */
	public void Consume(DeliveryItem item) throws InterchangeExceptions
	{
		if (item == null)
		{
			return;
		}

		actualConsume(item, false);
		item = null;
	}


	public void ConsumeSync(DeliveryItem item) throws InterchangeExceptions
	{
		if (item == null)
		{
			return;
		}
	
		// Marked synchronous before consuming so the item carries the flag while it is pending.
		item.setSynchronous(true);
	
		actualConsume(item, true);
		item = null;
	}


	/**
	 * Checks controller state and agent connection, pushes a flow status entry, maps when the app
	 * end does not support the BO, then posts or registers a receive inbound. A synchronous call
	 * waits in synchronizedWait.
	 */
	private void actualConsume(DeliveryItem item, boolean synchronous)
		throws InterchangeExceptions
	{		
		boolean traceEnabled = this.connEndConfig.isTraceEnabled();
	
		String cookie;

		//check if the Controller is active
		int state = bomDomainState.getControllerStatus();
		// Controller statuses 6 and 10 reject the call before any tracing or sending, with item
		// status -6.
		if (state == 6
			|| state == 10)
		{
			item.setStatus(-6);
			item.setExceptionMsg(CxContext.msgs.generateMsg(14240,6).getFormattedMsg());
			throw new BOMInactiveException(
				CxContext.msgs.generateMsg(14109, 6, "Consume"));
		}

		// The item's string form is the pending-list cookie; addPendList may return a different
		// cookie, and that one is used for posting and removal.
		cookie = item.toString();
		
		if (this.connEndConfig.getControllerTraceLevel()
			>= 5)
		{
			trace(
				"Consume called. DeliveryItem: "
					+ item.dump()
					+ ". Cookie: "
					+ cookie
					+ ".");
		}
		else if (traceEnabled)
		{
			trace(
				"Consume called. DeliveryItem: "
					+ item.getBusinessObject().getName()
					+ ". Cookie: "
					+ cookie
					+ " with objecteventid "
					+ getObjectEventId(item.getBusinessObject()));
		}
	
		// connectedToAgent is read under the same lock it is cleared under when posting fails.
		if (!item.isAsyncSend()  && !item.isReceiveInbound())
		{
			// the agent must be connected unless store and forward is enabled
			synchronized (waitUntilConnectedSemaphore)
			{
				if (connectedToAgent == false
					&& connEndConfig.STORE_AND_FORWARD_ENABLED == false)
				{
					// throw exception to source app
					// set the delivery item status for extension adapters
					item.setStatus(-6);
					item.setExceptionMsg(CxContext.msgs.generateMsg(14240,6).getFormattedMsg());
					throw new ServiceCallUncompletedException(
						CxContext.msgs.generateMsg(14240,6));
				}
			}
		}

		BusinessObject bo = item.getContent();
	
		if (bo == null)
		{
			throw new IllegalSubscriptionException(
				CxContext.msgs.generateMsg(14020, 8));
		}
		String boName = bo.getName();
	
		//trace the busobj dump in FC
		int flowTraceLevel = bo.getFlowContext().getTraceLevel();
		if (flowTraceLevel == 2) 
		{
		 
		  CxContext.trace.write(boName, 4, getName(),
							"Connector Controller sending Business Object "
							+ boName + "." + bo.getVerb()
							+ " (Key(s) " + bo.getFlowContext().getKey() + ")"
							+ " to the Connector Agent  "
							+ getName(),
							bo.getFlowContext().getKey());
		}
		else if ( flowTraceLevel >= 3 ) {
	   
		  CxContext.trace.write( boName,
					4,
					getName(),"Connector Controller sending Business Object "
					+ boName + "." + bo.getVerb()
					+ " (Key(s) " + bo.getFlowContext().getKey() + ")"
					+ " to the Connector Agent "
					+ getName() + " & Business Object Dump "
					,bo.dump());
		}
	  
		Subscription sub = getSubscription(bo.getName());
		if (sub == null)
		{
			// an error
			throw new IllegalSubscriptionException(
				CxContext.msgs.generateMsg(
					14014,
					6,
					bo.getName()));
		}

		//add the flowcontext status for tracking flow
        boolean isFlowCtxSet = false;
		// From here on a flow status entry has been pushed; every exit below that clears
		// isFlowCtxSet pops it again with removeLastFlowExecStatusEntry.
		try
		{
			FlowExecContext flowCtx = null;  
			flowCtx = bo.getFlowContext();
			flowCtx.addFlowExecStatusEntry(this.connectorName, "Connector", "Consume");
			CxContext.setFlowContext(flowCtx);
			isFlowCtxSet = true;    
		}
		catch (FlowExecContextException fx)
		{
		  logMsg(fx.getExceptionObject());
		  // Rethrown before isFlowCtxSet is set, so there is no entry to pop.
		  throw fx;
		}

		// set objecteventid in the bo if not already set.
		if (bo.getAttrValue("ObjectEventId") == null)
		{
			// An unset ObjectEventId defaults to the BO's string form.
			String objectEventId = bo.toString();
			bo.setAttrValue("ObjectEventId", objectEventId);
		}
	
		// need to map if app end does not support the BO
        BusinessObject mappedBO = null;
		if (sub.getAppEndSupports() == false)
		 {
			try
			   {
                // Receive-inbound items are never mapped; mappedBO stays null and the original BO
                // is used.
                if(!item.isReceiveInbound())
                   mappedBO = mapBO(item, bo, null, "CONSUME");
			   }
			catch (MapNotFoundException mnfe)
			    {
				  CxContext.finishTimeStamping(this.getName(), "MappingServiceTimeonConsume",
													true, 1);
					
				  logMsg(CxContext.msgs.generateMsg(16002, 6, bo.getName(),connectorName));
				  if(isFlowCtxSet){
					  FlowExecContext flowCtx = bo.getFlowContext();
					  flowCtx.removeLastFlowExecStatusEntry();
					  CxContext.setFlowContext(flowCtx);
					  isFlowCtxSet = false;
				  }
				  throw mnfe;
			     }
             catch(MapFailureException map_e)
                 {
                   CxContext.finishTimeStamping(this.getName(), "MappingServiceTimeonConsume",
													true, 1);
				   logMsg(map_e.getMessage());
				   try
				      {
                       this.notifyMapOfConsumeStatus(item.getContent(), 
						    -1);
				      }
				   catch (Exception e)
				      {
					  logMsg(e.getMessage());
					  }
				   if(isFlowCtxSet){
					  FlowExecContext flowCtx = bo.getFlowContext();
					  flowCtx.removeLastFlowExecStatusEntry();
					  CxContext.setFlowContext(flowCtx);
					  isFlowCtxSet = false;
				   }
   					throw map_e;
				  }
              	catch (CxMissingIDException missingID_e)
                   {
						// A missing ID is not an error to the caller: the item gets status -7 and
						// an empty BO with the same name and verb, and nothing is sent.
						BusinessObject tempObj = item.getContent();
						item.setStatus(-7);
						try
							{
							item.setContent(new BusinessObject(tempObj.getName()));
							item.getContent().setVerb(tempObj.getVerb());
							}
						catch (BusObjSpecNameNotFoundException e)
							{
							mappedBO = null;
						    }
						
				        if(isFlowCtxSet){
							FlowExecContext flowCtx = bo.getFlowContext();
							flowCtx.removeLastFlowExecStatusEntry();
							CxContext.setFlowContext(flowCtx);
							isFlowCtxSet = false;
				        }
						return;
                    }
		}
	
	
		// neither async send nor receive inbound: add to the pending list
		if (!item.isAsyncSend() && !item.isReceiveInbound()) 
		{ // if no source and not synchronous then don't put in pend list.
            // Items with no source that are not synchronous stay off the pending list, so a
            // response for them is not found and is ignored in deliverResponseBusinessObject.
            if(item.getSource() != null || synchronous)
                cookie = addPendList(cookie, item);		
		}
	
		theStats.totalConsumes++;
		updateRequestsMonitor(item.getBusinessObject());
		// The original BO is sent when no mapping ran or the map returned null.
		BusinessObject content = mappedBO == null ? bo : mappedBO;
		
		if (synchronous)
		{
			synchronizedWait(item,content,cookie);
		}
        else
        {
			try 
			{
                // a receive inbound only registers the subscription.
                if(item.isReceiveInbound())
                { 
					 addRecieveInboundSubscription(item, content);
				}
				else
				{
					   postingBusObj(
						  content,
						  cookie,
						  item.getDeliveryProtocol());
				}
            }
            catch(ServiceCallUncompletedException e)
            {				
		    		// Clearing connectedToAgent makes later consumes that are neither async sends
		    		// nor receive inbounds fail at the connection check until the flag is set true
		    		// again.
		    		removePendList(cookie);
					item.setStatus(-9);
					item.setExceptionMsg(CxContext.msgs.generateMsg(14239,6).getFormattedMsg());
					synchronized (waitUntilConnectedSemaphore)
					{
						connectedToAgent = false;
					}
					throw e;
			}
			finally
			{
				// Runs only on the asynchronous path.
				if(isFlowCtxSet){
					FlowExecContext flowCtx = bo.getFlowContext();
					flowCtx.removeLastFlowExecStatusEntry();
					CxContext.setFlowContext(flowCtx);
					isFlowCtxSet = false;
				}
			}
		       
        }
			// trace the response from the Agent in the FC mode
			if(flowTraceLevel >= 2 ){
				CxContext.trace.write(boName,
						  4,
						  getName(),"Connector Controller received response from Connector Agent  "
						  + getName());
			}	

		item = null;
	}


	private void synchronizedWait ( DeliveryItem item, BusinessObject content, String cookie) throws InterchangeExceptions
	{
		
		if(this.connEndConfig.isTraceEnabled() == true)
		{
			trace("synchronizedWait");
		}
		
		try
		{
			// Posting happens while holding the item's monitor, so a responder that notifies on
			// the item cannot do so until item.wait() releases it; the response cannot be missed
			// between posting and waiting.
			synchronized (item)
			{
				try 
				{
					if (item.isReceiveInbound())
					{ 
                        
						 addRecieveInboundSubscription(item, content);
					}
					else
					{
						 postingBusObj(content, cookie, item.getDeliveryProtocol());
					}
				}
				catch(ServiceCallUncompletedException e)
				{				
		    		removePendList(cookie);
					item.setStatus(-9);
					item.setExceptionMsg(CxContext.msgs.generateMsg(14239,6).getFormattedMsg());
					throw e;
				}							
				// Only transport mode 0 blocks here; the wait has no timeout, so only a notify or
				// an interrupt ends it. In mode 1 the call returns right after posting.
				if (requestTransport == 0){
						item.wait();
				}
			}
			// Status -6 after waking means the request did not complete; its pending entry is
			// dropped.
			if (item.getStatus() == -6)
			{
				removePendList(cookie);
				throw new ServiceCallUncompletedException(
				CxContext.msgs.generateMsg(
					14201,
					6,
					item.getContent().getName(),
					item.getContent().getVerb(),
					getObjectEventId(item.getContent())));
			}
		}
		catch (InterruptedException e)
		{
			removePendList(cookie);			
			item.setStatus(-6);
			throw
			new ServiceCallUncompletedException(
			CxContext.msgs.generateMsg(
				14201,
					6,
					item.getContent().getName(),
					item.getContent().getVerb(),
					getObjectEventId(item.getContent())));
			
		}				
	}
  
	/**
	 * Maps BO, either to the generic form (source side), or to
	 * the spec of the destination side, based on the map type.
	 * <P>
	 * <B>Intended use:</B> generic
	 *
	 * @param item  a delivery item to get information about the source
	 *              or ultimate destination
	 *              of this object.
	 * @param origBO    the BO to be mapped.
	 * @param destBOName    in the case of a mapping done to a BO, the
	 *                      name of the BO.
	 * @param mappingType   type of mapping to be done
	 * @return  the mapped BO, NULL if the map service returned none.
	 */
	public BusinessObject mapBO(
		DeliveryItem item,
		BusinessObject origBO,
		String destBOName,
		String mappingType) throws MapFailureException, 
		                           MapNotFoundException,
								   CxMissingIDException,
								   VerbNotSetOnBusinessObject
	{
		boolean traceEnabled = connEndConfig.isTraceEnabled();
		BusinessObject mappedObj = null;
		BusinessObject genericBO = null;
	
		// A null item maps with a null generic BO, as notifyMapOfConsumeStatus does.
		if (item != null)
			genericBO = item.getContent();

		if (connEndConfig.isTraceEnabled() && traceEnabled)
		{
			if (origBO != null)
			{
				trace("Passing the following business object into the map:\n"
					+ origBO.dump());
			}
			else
			{
				trace("The business object being passed into the map is null.");
			}
		}

		//stamp event before mapping
		if (origBO.getFlowContext().getperfTraceLevel() > 0)
		   MonitorMapping(mappingType, true);
	
        BusinessObject result = null;
		result = DtpMapService.mapBO(connectorName, genericBO, origBO,destBOName,mappingType);
	    // For a transaction BO the reference BO is mapped separately and paired with the result.
	    // If that mapping returns null or the pairing throws, the unpaired result is returned.
	    if ((origBO instanceof TransactionBusinessObject) && 
				(result != null)) {
			BusinessObject origRefBO = null;
            BusinessObject genericRefBO = genericBO;
			origRefBO = ((TransactionBusinessObject)origBO).getRefBusObj();
            if (genericRefBO instanceof TransactionBusinessObject) 
               genericRefBO = ((TransactionBusinessObject) genericRefBO).getRefBusObj();
			if (origRefBO != null) {
					BusinessObject refResult = DtpMapService.mapBO(connectorName, genericRefBO, origRefBO,destBOName,mappingType);
					if (refResult != null) {
						try {
							result = new TransactionBusinessObject(result, refResult); 
						} catch (Exception ex) {}
					}
			}
		}	 

		//stamp event after mapping
		if (origBO.getFlowContext().getperfTraceLevel() > 0)
		   MonitorMapping(mappingType, false);
		if (traceEnabled)
		{
			if (result != null)
			{
				trace("Getting the following business object from the map:\n" + result.dump());
			}
			else {
				trace("Getting null business object from the map.");
			}
		}
	
		return result;
	}


	  /**
	   * Only a status of -1 on a BO that the app end does not support, with a verb other than
	   * Retrieve or Delete, is sent to the CONSUME_FAILED map. Map errors are ignored.
	   */
	  private void notifyMapOfConsumeStatus(BusinessObject origBO,
                                        int intStatus) 
       throws MapFailureException, MapNotFoundException, CxMissingIDException
    {
        Subscription  sub = getSubscription(origBO.getName());

		if (sub.getAppEndSupports())
		    return;

		if(intStatus == -1 &&
			(!origBO.getVerb().equalsIgnoreCase("Retrieve")&&
			 !origBO.getVerb().equalsIgnoreCase("Delete")))
			{
			// send the object back to the map for error handling
			try
			   {
				this.mapBO(null, origBO, null, "CONSUME_FAILED");
			   }
		    catch(InterchangeExceptions cw_e) {}// failure to notify the map is ignored
			}
	}
	 
	 
    /**
     * A response with the same name as the original (ignoring case) is returned unchanged;
     * otherwise it is mapped toward the original BO name.
     */
    private DeliveryItem getMappedItem(DeliveryItem origItem, 
                                       DeliveryItem myItem) {

        String origBOName = origItem.getContent().getName();
        BusinessObject myBO = myItem.getContent();
        String currentBOName = myBO.getName();
        BusinessObject mappedBO = null;
		
        if(currentBOName.equalsIgnoreCase(origBOName))
            return myItem;

        MapFailureException mapFailEx = null;
        try {
			
            mappedBO  = this.mapBO(origItem, myBO, origBOName, "DELIVERBUSOBJ");
        }
        catch(MapNotFoundException noMaps_e) {
			CxContext.finishTimeStamping(this.getName(), "MappingServiceTimeondeliverBusobj",
											false, 1);
			logMsg(noMaps_e.getMessage());
            logMsg(CxContext.msgs.generateMsg(14030, 6, myBO.getName(), origBOName,
										origItem.getSource().getName(), null));
            mappedBO = null;
        }
        catch(InterchangeExceptions CW_e) {
			if(CW_e instanceof MapFailureException)
				mapFailEx = (MapFailureException) CW_e;
			CxContext.finishTimeStamping(this.getName(), "MappingServiceTimeondeliverBusobj",
											false, 1);
            logMsg(CW_e.getMessage());
            logMsg(CxContext.msgs.generateMsg(14021,6,currentBOName, origBOName));
            mappedBO=null;
        }

        if(mappedBO != null  && connEndConfig.isTraceEnabled()) {
            trace("Mapped Business Object: " + mappedBO.getName());
        }

        if (connEndConfig.isTraceEnabled(3)){
            if(mappedBO != null)
                trace("AfterMapping: " + mappedBO.dump());
            else{
                trace("Mapping failed for " + myBO.getName() + " Verb " + myBO.getVerb());
            }
        }

        boolean mapFailed = false;
		
		// On map failure the caller still gets an item: an empty BO of the original name with the
		// response verb, status -1. If even that BO cannot be built, the item carries null
		// content.
		if(mappedBO == null) {
            mapFailed = true;
            try {
                mappedBO = new BusinessObject(origBOName);
                mappedBO.setVerb(myBO.getVerb());
            }
            catch(BusObjInvalidVerbException e) {
                mappedBO = null;
            }
            catch(BusObjSpecNameNotFoundException e) {
                mappedBO = null;
            }
		}
		
        DeliveryItem mappedItem = new DeliveryItem(this, mappedBO, myItem.getStatus());
        if(mapFailed) {
			// A MapFailureException's own message wins over the generic message 14021.
			String msg = mapFailEx != null? mapFailEx.getFormattedMessage() :
				CxContext.msgs.generateMsg(14021,6,currentBOName, origBOName).getFormattedMsg();
			mappedItem.setExceptionMsg(msg);
			mappedItem.setStatus(-1);
		}
		else
		   mappedItem.setExceptionMsg(myItem.getExceptionMsg());
		return mappedItem;
    }


    /**
     * Matches a response to its pending request by cookie, maps it back and hands the original
     * item to its subscriber. An unknown cookie is ignored.
     */
    private void deliverResponseBusinessObject(String cookie,
                                              DeliveryItem myItem)
        throws InterchangeExceptions
    {
        boolean traceEnabled = connEndConfig.isTraceEnabled();
        DeliveryItem origItem;
        DeliveryItem mappedItem = null;
		BusinessObject myBO = myItem.getBusinessObject();

        origItem = getOriginalItem(cookie, myItem);
        if(origItem == null) {
            if(traceEnabled)
                trace("Failed to find the delivery item in the pending list while recieving an non-subscription delivery; item ignored");
            return;
        }
		try
		{
			// The response's exception message is copied before mapping; a failed mapping sets its
			// own message on the mapped item.
			origItem.setExceptionMsg(myItem.getExceptionMsg());
			mappedItem = getMappedItem(
	                origItem, myItem);
			correlateResponse(origItem, mappedItem);
	        deliverOriginalItemToSubscriber(origItem);
		}
		catch (Exception e)
		{
		   if ( traceEnabled )
			   trace ( "Unable to deliver BusinessObject: " + myBO.getName() + ". Discarding response to asynchronous consume. Exception: " + e.getMessage() );
		}
		finally
		{
		   // The response BO's flow status entry is popped whether delivery succeeded or not.
		   try
		   {
					//remove the flowcontext status for tracking flow
					FlowExecContext flowCtx = myBO.getFlowContext();
					flowCtx.removeLastFlowExecStatusEntry();
					CxContext.setFlowContext(flowCtx); 
					
			}
			catch( FlowExecContextException e)
			{
			   // only logged
				CxContext.log.logMsg(e.getExceptionObject());
			}
		}
    }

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
            ps = EngineGlobals.getPersistentSession(EngineGlobals.PERSISTENT_SESSION_WIPS);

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
                        } else {
                            throw wipe;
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
            // For the IDL transport the listener time throttles busy event flow. It is a sleep in
            // milliseconds, and the value is logged after truncation to int.
            if (getDeliveryTransportType() == ConnectorConstants.TRANSPORT_IDL) {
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
	
	/**
	 * Hands the message to the thread pool for delivery. A message that
	 * carries only its header is restored from the WIP store first.
	 */
	private void doWorkForDeliveryOfEvents(final BusObjMsgObject msgObj)
	{

		try
		{
			threadPool.callFromOtherThread( new ThreadCallback()
			{
				public void callback()
				{
					BusObjMsgObject bomoToSend = msgObj;

					// An empty element carries only the header and WIP key, so the body must be
					// read back from the WIP store. A null result means the restore failed, and
					// the message is dropped.
					if ( msgObj.isEmptyElement())
					{
						bomoToSend = restoreRecoveredBO( msgObj);
						if (bomoToSend == null)
						{
							return;  // could not be restored
						}
					}

					actualDeliverBusObj(bomoToSend);
				}
			});
		} catch (MaxQueueDepthException e){
			logMsg(e.toString(), 6);
			try {
				WIPUtility.writeFailedEventToTables(msgObj.getWIPKey(), e.toString(), connectorName);
			} catch (WIPException ex) {
				logMsg(ex.getExceptionObject());
			}
		}
	}


	/**
	 * Returns null when the body cannot be restored. On any exception the failure is written to
	 * the failed-event tables under this connector's name.
	 */
	public BusObjMsgObject restoreRecoveredBO(BusObjMsgObject msgObj)
	{
		BusObjMsgObject bomo = null;
		WIPKey wipkey = msgObj.getWIPKey();
		DataCommSession session = wipkey.getSessionHdl();
		BusinessObject bo = null;

		try
		{
			// try msgcontext first, if not read in body
			if (wipkey.getMsgContext() != null)
			{
				bomo = (BusObjMsgObject) session.readThisWIPObject(wipkey.getMsgContext());
				if (bomo != null)
				{
					bo = bomo.getBusinessObject();
					if (bo == null)
						return null;
				}

			}
			else
				bomo = readBusObjMsgObject(msgObj);

			// The original header's WIP key is put back on the restored message, so later status
			// updates and deletes address the same WIP entry.
			if (bomo != null)
				bomo.setWIPKey(wipkey);
		}
		catch (Exception exm )
		{
			String failedWIPMessage = exm.getMessage();
			bomo = null;

			try
			{
				WIPUtility.writeFailedEventToTables( wipkey, failedWIPMessage, connectorName);
			} catch (WIPException ex){
				CxContext.log.logMsg(ex.getMessage());
			}
		}
		return bomo;
	}


	//msgObj may not have body part, only have header so we need readBusObj first
	protected int actualDeliverBusObj(BusObjMsgObject msgObj)
	{
		// Returns 0 on success and -1 on any failure. The "SubscriptionDelivery" cookie marks an
		// inbound event; every other cookie is a response to a pending request.
		int rc = 0;
		String cookie = msgObj.getMagicId();
		DeliveryItem myItem = getDeliveryItem(msgObj);
		BusinessObject bo = myItem!=null?myItem.getContent():null;
		boolean flowCtxUpdated = false;

		// getDeliveryItem returns null for an unreadable body. When myItem is non-null, bo is
		// non-null too, so the finally block can use bo.
		if ( bo == null)
		{
			// The business object could not be read; record the event as failed.
			if ( cookie.equals("SubscriptionDelivery"))
			{
				try
				{
					// Store the formatted message text with the failed event.
					String errMsg = CxContext.msgs.generateMsg( 14204, 8).getFormattedMsg();
					msgObj.setWIPObjectStatus( 2);
					msgObj.setWIPObjectMessage( errMsg);
					WIPQueue.delete( null, msgObj);
				}catch ( Exception e ){
					// Any error here is already caused by some other error;
				}
			}

			myItem = null;
			msgObj = null;
			return -1;
		}

		try
		{
			if (cookie.equals("SubscriptionDelivery"))
			{
				// Create a performance pool only when perf tracing is enabled for this BO.
				int perfTrace = getBOPerftracelevel(bo.getName());

				// flowCtxUpdated is set only after this call, so the finally block removes only
				// the status entry this method added.
				bo.updateFlowExecContext(getName(), "Connector", "Subscription_Delivery");
				if (perfTrace > 0)
				{
					CwPerfObjectFactory.getInstance().createPool( bo.getFlowContext().getObjectEventId());
					bo.getFlowContext().setperfTraceLevel( perfTrace);
					bo.getFlowContext().setOriginatorConnector(getName());

					// Start the total service time.
					CxContext.startTimeStamping( bo.getFlowContext(), getName(), "ConnectorTotalServiceTime", true, 1);
				}

				flowCtxUpdated = true;
				int flowTraceLevel = bo.getFlowContext().getTraceLevel();
				if (flowTraceLevel == 2)
				{
					CxContext.trace.write(bo.getName(), 4, getName(),
					"Connector Controller picked up "+ bo.getName() +"."+bo.getVerb() +
					" (Key(s) "+bo.getFlowContext().getKey()+ ")" +  " to route to subscribed collaborations " );
				}
				else if (flowTraceLevel >= 3)
				{
					CxContext.trace.write(bo.getName(), 4, getName(),
					"Connector Controller picked up  "+ bo.getName() +"."+bo.getVerb() +
					" (Key(s) "+bo.getFlowContext().getKey()+ ")" +  " to route to subscribed collaborations  " + "& Business Object Dump ",
					bo.dump());
				}

				deliverSubscription(cookie, bo, myItem, msgObj, false);
			}
			else
			{
				deliverResponseBusinessObject(cookie, myItem);
			}

		}
		catch (Exception e)
		{
			if (e instanceof MapFailureException || e instanceof SubNoSuchSubscriberException)
			{
				logMsg(e.toString(), 6);
			}

			if (cookie.equals("SubscriptionDelivery"))
			{
				// myItem is non-null here, because a null item would have returned above.
				WIPObject wipobj = myItem!=null?myItem:msgObj;
				if ( connEndConfig.isTraceEnabled() )
				{
					trace("wip key reference count is " + Integer.toString(myItem.getWIPKey().getStateRefCount()));
				}
				try
				{

					wipobj.setWIPObjectStatus(2);
					//set error message
					//catch interchange exception to set the message nicely.Default to e.toString();
					if (e instanceof InterchangeExceptions)
					{
						logMsg(((InterchangeExceptions)e).getMessage());
						wipobj.setWIPObjectMessage(e.getMessage());
					}
					else
					{
						wipobj.setWIPObjectMessage(e.toString());
					}
					// The reference count is set to zero before the failed event is deleted from
					// the WIP queue.
					myItem.getWIPKey().setStateRefCount(0);
					WIPQueue.delete(null, myItem);
				}
				catch (Exception err)
				{
					rc = -1;
				}
				rc = -1;
			}
			else
			{
				try
				{
					if ( connEndConfig.isTraceEnabled() )
					{
						trace("Error occurred in controller while processing consume response; notifying consumer of failure. Error:" + e.toString());
					}
					// Apart from ConsumeAsyncRequest cookies, a waiting original item receives a
					// status -6 item correlated to it. Its pending entry is then removed, so the
					// waiter is released rather than left hanging.
					if (!cookie.startsWith("ConsumeAsyncRequest"))
					{
						//locate the pending list for this cookie
						DeliveryItem origItem = getPendList(cookie);

						//put a duplicated copy of the received item
						DeliveryItem deliveryItem = new DeliveryItem(this, bo, -6);

						//Build correlation between the original item and response item
						correlateResponse(origItem, deliveryItem);

						//deliver original item which has the response correlated with the delivered item
						deliverOriginalItemToSubscriber(origItem);

						//remove cookie for pending list
						removePendList(cookie);

						rc = -1;
					}
					rc = -1;
				}
				catch (Exception e2)
				{
					logMsg( CxContext.msgs.generateMsg( 80205, 6, e.toString()));
					rc = -1;
				}
			}

		}
		finally // now post cleanup
		{	
			// Only subscription events and async consume requests take part in event sequencing.
			// finishRequest releases the next queued message for the same instance, and that
			// message is sent back through the pool.
			boolean asyncEvent = cookie.equals("SubscriptionDelivery") ||
								 cookie.startsWith("ConsumeAsyncRequest");

			if (asyncEvent  &&  connEndConfig.EVENT_SEQUENCING_ENABLED)
			{
				CxContext.finishTimeStamping( bo.getFlowContext(), getName(), "ConnectorTotalServiceTime", true, 1);
				BusObjMsgObject nextMsgObj = (BusObjMsgObject)instanceQueue.finishRequest(msgObj);
				if( nextMsgObj != null )
				{
					doWorkForDeliveryOfEvents( nextMsgObj);
				}
			}

			if (flowCtxUpdated)
			{
				// Correct the flow context back to what it would be if it hadn't been modified.
				FlowExecContext execCtx = bo.getFlowContext();
				execCtx.removeLastFlowExecStatusEntry();
				CxContext.unsetFlowContext();
			}

		}
		myItem = null;
		msgObj = null;
		return rc;
	}

	/**
	 * Returns null if the body cannot be unmarshalled. For subscription deliveries the event is
	 * also marked failed (status 2) and deleted from its WIP queue.
	 */
	protected DeliveryItem getDeliveryItem(BusObjMsgObject msgObj)
	{
		// Defaults to 4 when the message has no return descriptor.
		int status = 4;
		BusinessObject bo = null;
		DeliveryItem myItem = null;
		if ( connEndConfig.isTraceEnabled() )
		{
			trace("actualdeliverBusObj");
		}
		String cookie = msgObj.getMagicId();

		// Unmarshal the business object from the message.
		try
		{
			bo = msgObj.convertMsgObjtoBO();
		}
		catch (BusObjSpecNameNotFoundException bo_spec_exe)
		{
			logMsg( CxContext.msgs.generateMsg( 63, 6, bo_spec_exe.getMessage()).getFormattedMsg());
		}
		catch (CxObjectInvalidAttrException e)
		{
			logMsg(e.getMessage());
		}

		if ( connEndConfig.isTraceEnabled() && !cookie.equals("SubscriptionDelivery") )
		{
			trace("[9543] actualDeliverBusObj status=" + msgObj.getStatus() + " cookie=" + cookie +
				  " rtnObj.status=" + msgObj.getReturnObj().getStatus() +
				  " rtnObj.message=" + msgObj.getReturnObj().getErrorString());
		}

		if ( bo == null )
		{
			// The business object could not be read; record the event as failed.
			if ( cookie.equals("SubscriptionDelivery"))
			{
				try
				{
					// Store the formatted message text with the failed event.
					String errMsg = CxContext.msgs.generateMsg( 14204, 8).getFormattedMsg();
					msgObj.setWIPObjectStatus( 2);
					msgObj.setWIPObjectMessage( errMsg);
					WIPQueue.delete( null, msgObj);
				}catch ( Exception e ){
					// Any error here is already caused by some other error;
				}
			}
			return null;
		}
		if ( msgObj.getReturnObj() != null )
		{
			status = msgObj.getReturnObj().getStatus();
		}
		// Return statuses 1 and -5 are both delivered as 0. For example, a response with status -5
		// produces a DeliveryItem with status 0.
		if (status == 1 || status == -5)
		{
			status = 0;
		}

		myItem = new DeliveryItem(this, bo, status, msgObj.getWIPKey());
		if ( msgObj.getReturnObj() != null )
			myItem.setExceptionMsg( msgObj.getReturnObj().getErrorString());

		return myItem;
	}


	/**
	    This method sends an unmapped business object to a
	    specific subscriber through that subscriber's queue.
	*/
	private void specialDeliveryUnmappedBO(String receiverName, BusinessObject theObj, WIPKey wipkey)
	{
		if ( connEndConfig.isTraceEnabled() )
		{
			trace("specialDeliveryUnmappedBO");
		}

		DeliveryItem myItem = new DeliveryItem(this, theObj, 4, wipkey);

		SubscriptionItem subItem = new SubscriptionItem(
		null,  //no source
		theObj
		);

		// Every subscription entry whose subscriber name equals receiverName receives the item.
		// The first enqueue failure stops the scan, so later matches are skipped.
		Subscription sub = getSubscription(theObj.getName());
		Enumeration subscribers = sub.getSubscriptionItemList(subItem);
		while (subscribers.hasMoreElements())
		{
			SubscriptionItem itemCur = (SubscriptionItem)subscribers.nextElement();
			//compare the subscriber name
			if (itemCur.getSubscriber().getName().equals(receiverName))
			{
				try
				{
					itemCur.getWIPQ().enqueue(myItem);
				}
				catch (WIPException we)
				{
					logMsg(we.getMessage());
					return;
				}
			}
		}

	}

	/**
	    This method sends a mapped business object to a
	    specific subscriber through that subscriber's queue.
	*/
	private void specialDeliveryMappedBO(String receiverName, BusinessObject theObj, WIPKey wipkey,BusinessObject mappedBO)
	{
		if ( connEndConfig.isTraceEnabled() )
		{
			trace("specialDeliveryMappedBO");
		}
		DeliveryItem myItem = new DeliveryItem(this, theObj, 4, wipkey);
		myItem.setContent(mappedBO);
		SubscriptionItem subItem = new SubscriptionItem(
		null,  //no source
		theObj
		);
		subItem.setSubject(mappedBO);
		Subscription sub = getSubscription(mappedBO.getName());
		Enumeration subscribers = sub.getSubscriptionItemList(subItem);

		while (subscribers.hasMoreElements())
		{
			SubscriptionItem itemCur = (SubscriptionItem)subscribers.nextElement();
			//compare the subscriber name
			if (itemCur.getSubscriber().getName().equals(receiverName))
			{
				try
				{
					itemCur.getWIPQ().enqueue(myItem);
				}
				catch (WIPException we)
				{
					logMsg(we.getMessage());
					return;
				}
			}
		}
	}

	public String getListenQ()
	{
		return ListenQ;
	}

	public boolean doesDeliveryTransportNeedSessionHdl()
	{
		// Only the MQ delivery transport needs a session handle.
		int deliveryTransport = getDeliveryTransportType();
		if( deliveryTransport == ConnectorConstants.TRANSPORT_MQ )
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	public void recoverEvents() throws TransportException
	{

		// Blocks until the last subscriber in recovery calls decSubscribersInRecovery. There is a
		// single wait, and notify wakes only one waiter.
		synchronized( waitForRecoveringSubscribersSemaphore )
		{
			if( subscribersInRecoveryCount > 0 )
			{
				CxContext.log.logMsg( CxContext.msgs.generateMsg( 14317, 5, getName()));
				try
				{
					waitForRecoveringSubscribersSemaphore.wait();
				}
				catch( InterruptedException ie){}
			}
		}

		// The transport manager is created on first use and reused by later recoveries.
		if(srvTransportManager == null)
		{
			srvTransportManager = new ServerTransportManager(this, this, getDeliveryTransportType(), false);
		}

		recoveryProxy = srvTransportManager.getRecoveryProxy();
		recoveryProxy.recoverEvents();

		CxContext.log.logMsg( CxContext.msgs.generateMsg( 14318, 5, getName()));
	}

	public void incSubscribersInRecovery()
	{
		subscribersInRecoveryCount += 1;
	}

	public void decSubscribersInRecovery()
	{
		synchronized( waitForRecoveringSubscribersSemaphore )
		{
			// The count never goes below zero, so extra decrements are harmless.
			if( subscribersInRecoveryCount > 0 )
			{
				subscribersInRecoveryCount -= 1;
			}

			if( subscribersInRecoveryCount == 0 )
			{
				waitForRecoveringSubscribersSemaphore.notify();
			}
		}
	}

	/**
	    This method sends a business object, unmapped and mapped, to a
	    specific subscriber through that subscriber's queue.
	*/
	public void specialDelivery(String receiverName, BusinessObject theObj, WIPKey wipkey)
	{

		if ( connEndConfig.isTraceEnabled() )
		{
			trace("specialDelivery Receiver: "
					+ receiverName
					+ " BOName: "
					+ theObj.getName()
					+" BOVerb: "
					+ theObj.getVerb() );
		}

		//1. write the received object into the subscribed subscription priority queue
		specialDeliveryUnmappedBO(receiverName,theObj, wipkey);

		//2. perform map
		BusinessObject mappedBO = null;

		try
		{
			mappedBO = mapBO((DeliveryItem)null, theObj, null, "SUBSCRIPTION_DELIVERY");
		}
		catch (MapNotFoundException CW_e)
		{
			logMsg(CW_e.getMessage());
			return;
		}
		catch (MapFailureException mapFail_e)
		{
			logMsg(mapFail_e.getMessage());
			return;
		}
		catch (CxMissingIDException missingID_e)
		{
			logMsg(missingID_e.getMessage());
			return;
		}
		catch (VerbNotSetOnBusinessObject noVerb_e)
		{
			logMsg(noVerb_e.getMessage());
			return;
		}

		//3. write the object into the subscribed subscription
		specialDeliveryMappedBO(receiverName, theObj,wipkey,mappedBO);

	}

	public void retryRequest(BusinessObject bo, String cookie, int protocol)
	throws TransportException
	{
		postingBusObj(bo, cookie, protocol);
	}

	/* Acknowledges that the business object has been seen and processed.
	   returns 0 is okay, -1 if error occur in interchange */
	public int deliverAcknowledge(String status, String cookie, ReturnStatusDescriptor rtnObj)
	{
		if ( connEndConfig.isTraceEnabled() )
		{
			trace("[9543] deliverAcknowledge status=" + status + " cookie=" + cookie +
			" rtnObj.status=" + rtnObj.getStatus() + " rtnObj.message=" + rtnObj.getErrorString());

			trace("Received Ack response in lieu of BusObj. Status: " + status + " Cookie: " + cookie);
		}

		String rtnMsg = null;
		int retCode = 0;
		if( rtnObj != null )
		{
			rtnMsg = rtnObj.getErrorString();
		}

		//Exit if already removed from pendlist
		DeliveryItem origItem = getPendList(cookie);

		if ( origItem == null )
		{
			if ( connEndConfig.isTraceEnabled() )
			{
				trace("Fail to find the delivery item from the pending list while recieving an achnowledgement. Ignore the acknowledgement and return.");
			}
			CxContext.log.logMsg( CxContext.msgs.generateMsg( 80200, 5, cookie));
			return retCode;
		}

		BusinessObject origBO = origItem.getContent();
		String origBOName = origBO.getName();

		DeliveryItem myItem = new DeliveryItem(this,//Connector itself is the source
		null,         //there is no original BOBody
		4             //default status
		);
		myItem.setContent(origBO);
		int intStatus = -1;
		try
		{
			// A non-numeric status is logged and returns -1, but delivery still continues with
			// status -1.
			intStatus = Integer.parseInt(status);
		}
		catch (NumberFormatException e)
		{
			logMsg(CxContext.msgs.generateMsg( 14106, 8, status));
			try{
				FlowExecContext flowCtx = origItem.getFlowExecContext();
				flowCtx.removeLastFlowExecStatusEntry();
				CxContext.setFlowContext(flowCtx);
			}catch(FlowExecContextException fe){
				CxContext.log.logMsg(fe.getExceptionObject());
			}

			retCode = -1;
		}
		myItem.setStatus(intStatus);

		if ( connEndConfig.isTraceEnabled() )
		{
			if (origItem.getSource() != null)
			{
				trace("Delivering Acknowledgement for Business Object: "
						+ origBOName + " to " + origItem.getSource().getName());
			}
			else
			{
				trace("Delivering Acknowledgement for Business Object: "
						+ origBOName);
			}
		}

		//set the current error msg on the original and the acknowledgement item
		origItem.setExceptionMsg( rtnMsg);
		myItem.setExceptionMsg( rtnMsg);
		if (connEndConfig.isTraceEnabled())
		{
			if (rtnMsg != null)
			{
				trace( "Connector:" + connectorName + "received message from application" + rtnMsg);
			}
		}


		// In bench mode the acknowledgement is only counted. The map is not notified, the original
		// item is not released, and its pending entry is not removed.
		if (bench_botm)
		{
			benchNumObjectsProcessed++;
			return 0; //just return without passing it back
		}
		try
		{
			notifyMapOfConsumeStatus(origBO, intStatus);
		}
		catch ( InterchangeExceptions mapfail_e )
		{
			logMsg(mapfail_e.getMessage());
			retCode = -1;
		}


		// A synchronous sender waits on origItem's monitor. Status and content are copied before
		// notify, so the woken thread sees the result.
		if ( origItem.getSynchronous() )
		{
			origItem.setStatus(myItem.getStatus());
			origItem.setContent(myItem.getContent());
			synchronized(origItem) {
				origItem.notify();
			}
		}
		else
		{
			origItem.getSource().receiveAcknowledge(myItem);
		}

		//remove the original item from the pend list now as we've delivered the message
		removePendList(cookie);
		try{
			FlowExecContext flowCtx = origItem.getFlowExecContext();
			flowCtx.removeLastFlowExecStatusEntry();
			CxContext.setFlowContext(flowCtx);
		}catch(FlowExecContextException fe){
			logMsg(fe.getExceptionObject());
		}
		return retCode;
	}

	// Acknowledges the posted DeliveryItem; only traces it
	public void receiveAcknowledge(DeliveryItem item)
	{
		if ( connEndConfig.getControllerTraceLevel() >= 5 )
		{
			trace("Connector" + connectorName + ": receiveAcknowledge called with DeliveryItem: " + item.dump());
		}
		else if ( connEndConfig.isTraceEnabled() )
		{
			trace("Connector" + connectorName + ": receiveAcknowledge called with DeliveryItem: "
			+ item.getContent().getName() +" with objecteventid "+getObjectEventId(item.getContent()));
		}
	}

	public Enumeration getConsumableSpecs()
	{
		return subscriptionList.keys();
	}

	public BusinessObject getBusObj(WIPKey key)
		throws WIPDanglingMessageContextException
	{
		return (BusinessObject) readBusObj(key);
	}


	private BusObjMsgObject readBusObjMsgObject(BusObjMsgObject msgObj)
	throws WIPDanglingMessageContextException
	{
		WIPKey wipKey = msgObj.getWIPKey();
		BusObjMsgObject bomo = null;
		Object readObj = readBusObj(wipKey);

		if (readObj != null)
		{
			// A stored message object gets its status copied into the return descriptor, its
			// cookie context rebuilt from its magic id, and WIP status 12.
			if (readObj instanceof BusObjMsgObject)
			{
				bomo = (BusObjMsgObject)readObj;
				int status = bomo.getStatus();
				String cookie =bomo.getMagicId();
				bomo.getReturnObj().setStatus(status);
				bomo.setCookieContext(new MsgCookieContext(cookie));
				bomo.setWIPObjectStatus(12);
			}
			else
			{
				BusinessObject bo = (BusinessObject) readBusObj(wipKey);
				String magicId = msgObj.getMagicId();
				// A plain business object is wrapped in a new message. A null or empty magic id
				// defaults to a subscription delivery.
				if (magicId == null || magicId.length() == 0)
					magicId = "SubscriptionDelivery";
				bomo = new BusObjMsgObject(bo.toStringMessage().toString(), magicId);
				bomo.setReturnObj( new ReturnStatusDescriptor());
				bomo.setLockObject(bo);
			}
		}
		return bomo;
	}


    /**
     * A dangling message context is passed to the caller. Any other WIP failure is traced and
     * turns into a null result.
     */
    private Object readBusObj(WIPKey key) throws WIPDanglingMessageContextException {
        Object bo = null;
        try {
            WIPTran wipHelper = new WIPTran();
            // This trace fires only with optimized WIP, the MQ delivery transport and a key with
            // no session handle.
            if (connEndConfig.isTraceEnabled() && (key).getSessionHdl() == null && EngineGlobals.optimizedWIP && (getDeliveryTransportType() == ConnectorConstants.TRANSPORT_MQ)) {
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
                                return mapBO((DeliveryItem) null, unmappedBO, (String) null, "SUBSCRIPTION_DELIVERY");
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
            // A save moves AppEndConfInfo into the connector's XML configuration.
            CxProperty p = connector.getConfigInfo().getProp(propName);
            prop = p != null ? p.getFirstValue() : null;
        } catch (RepositoryException e) {
            if (connEndConfig.isTraceEnabled())
                trace("Couldn't find attribute for connector " + connectorName + " attribute " + propName);
        }
        return prop;
    }


    TestCollabInterface getTestCollab() {
        return newTestCollab != null ? newTestCollab.getTestCollab() : null;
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


   private void sendConsumeToCollab(String collabName, DeliveryItem d, ReturnStatusDescriptor rtnStatusDescr)
   {
      if (connEndConfig.isTraceEnabled())
         trace("BusObjManager sendConsumeToCollab()");
       if(testCollabConfigured && collabName.equals("Cx_TestCollaboration")) {
          newTestCollab.sendConsumeToTestCollab(d,rtnStatusDescr);
       }
       else {
         CollaborationManager myCollab = null;
         EngineInterface theEngine = EngineGlobals.getEngine();
         try {
            myCollab = theEngine.getCollaboration(collabName);
         }
         catch (CxEngineObjectNotFound e) {
            rtnStatusDescr.setStatus(-1);
            rtnStatusDescr.setErrorString(e.toString());
            return;
         }
         try {
            d.setSource(this);
            myCollab.ConsumeSync(d);
            rtnStatusDescr.setStatus(d.getStatus());
            rtnStatusDescr.setErrorString(d.getExceptionMsg());
         }
         catch (InterchangeExceptions e) {
            rtnStatusDescr.setStatus(-1);
            rtnStatusDescr.setErrorString(e.toString());
            return;
         }
      }
   }


   /**
    * Get a list of all the collab names
    *
    * @return an array of strings containing the names of the collabs
    */
   public String[] getCollabNames()
   {
      java.util.Enumeration e = EngineGlobals.getEngine().getCollaborations();
      CxVector v = new CxVector();
      while (e.hasMoreElements())
      {
         v.addElement((String)e.nextElement());
      }
      if(testCollabConfigured)
         v.addElement("Cx_TestCollaboration");
      String[] list = new String[v.size()];
      for (int i = 0; i < list.length; i++)
      {
        list[i] = (String)v.elementAt(i);
      }
      return list;
   }

   /**
    * Update agent config property to the agent end
    *
    * @param name config key in string format
    * @param value config value in string format
    */
   public void updateAgentConfigProp(String name, String value)
   {
      // Delivery transport settings are not propagated to the agent end
     if (name.equalsIgnoreCase("DeliveryTransport"))
        return;
      try
      {
         agentProxy.updateAgentConfigProp(name, value);
      } catch (TransportException e) {
      }
   }

   /**
    * Update fully qualified config property
    * @param configName config path of the config with the controller
    * @param prop corresponding property to the config
    */
   public void updateAgentConfigProp(String configName, CxProperty prop)
   {
      if (configName.equalsIgnoreCase("DeliveryTransport"))
        return;
      try
      {
         agentProxy.updateAgentConfigProp(configName, prop);
      } catch (TransportException e) {
      }
   }

   /**
    * Set connector config
    *
    * @param newConfig <code>ControllerEndConfig</code> config class
    */
   public void setControllerEndConfig(ControllerEndConfig newConfig)
   {
      connEndConfig = newConfig;
   }

   /**
    * Get connector config
    *
    * @return <code>ControllerEndConfig</code> - this connectors config
    */
   public ControllerEndConfig getControllerEndConfig()
   { return connEndConfig; }

   public DataCommSession getSessionHdl()
   {
     if (theMsgDrv != null)
        return theMsgDrv.getSessionHdl();
     else
        return null;
   }


   /**
    * Get controller status
    *
    * @return ConnStatus current status of controller
    */
   public ConnStatus getStatus()
   { return bomDomainState.getStatusOfController(); }

   /**
    * Get agent end status
    *
    * @return ConnStatus agent end status
    */
   public ConnStatus getAgentStatus()
   { return bomDomainState.getStatusOfAgent(); }

   public boolean getConnectedToAgent()
   {
      synchronized (waitUntilConnectedSemaphore)
      {
         return connectedToAgent;
      }
   }

   public boolean getAutoRestartAgent()
   { return autoRestartAgent; }

   public void setAutoRestartAgent(boolean autoRestartAgent)
   { this.autoRestartAgent = autoRestartAgent; }

   public void setDomainState(int status, CxExceptionObject reason, CxExceptionObject
      msgToLog)
   { bomDomainState.setDomainState(status, reason, msgToLog); }

   //overloaded private variant
   private void setDomainState(int msgNum, int status, int msgType, CxVector params)
   { bomDomainState.setDomainState(msgNum, status, msgType, params); }

   private void setAgentDomainState(int msgNum, int state, int msgType, CxVector params)
   { bomDomainState.setAgentDomainState(msgNum, state, msgType, params); }

   private void setAppDomainState(int msgNum, int state, int msgType, CxVector params)
   { bomDomainState.setAppDomainState(msgNum, state, msgType, params); }

   public CwConnectorSubInfo[] getConnectorSubInfo()
   {
     CxVector subInfo = new CxVector();
     Enumeration subscriptions = this.getAllSubscriptions();
     while(subscriptions.hasMoreElements())
     {
       Subscription curSub = (Subscription)subscriptions.nextElement();
       if(curSub.getAppEndSupports())
       {
          Enumeration subscribers = curSub.getSubscriptionItemList();
          while(subscribers.hasMoreElements())
          {
            SubscriptionItem curSubItem = (SubscriptionItem)subscribers.nextElement();

            CwConnectorSubInfo theSubInfo = new CwConnectorSubInfo();
            theSubInfo.boName = curSubItem.getSubjectName();
            theSubInfo.verb = curSubItem.getSubjectVerb();
            subInfo.addElement(theSubInfo);
          }
       }
       else
       {
          Enumeration subscribers = curSub.getSubscriptionItemList();
          String[] nativeBONames = DtpMapService.getSrcBONames(curSub.getSubjectName(),
                                                        this.defaultCtx);
          //now append all generated entries
          while(subscribers.hasMoreElements())
          {
            SubscriptionItem curSubItem = (SubscriptionItem)subscribers.nextElement();

            //no native names mapped: log it
            if(nativeBONames == null || nativeBONames.length == 0)
              logMsg(CxContext.msgs.generateMsg(14013, 6, 
                                                curSubItem.getSubjectName(),
                                                curSubItem.getSubscriber()
                                                .getName(), null, null));
            else
            {
            int numNativeBONames = nativeBONames.length;
            for(int i = 0; i < numNativeBONames; i++)
            {
              CwConnectorSubInfo theSubInfo = new CwConnectorSubInfo();
              theSubInfo.boName = nativeBONames[i];
              theSubInfo.verb = curSubItem.getSubjectVerb();
              subInfo.addElement(theSubInfo);
            }
            }
          }
       }
     }
     int length = subInfo.size();
     CwConnectorSubInfo[] theSubInfoArray = new CwConnectorSubInfo[length];
     System.arraycopy(subInfo.toArray(), 0, theSubInfoArray, 0, length);
     return theSubInfoArray;
   }

   // ----------------------------------------------------------------------
   // Public APIs exposed by the connector
   //
   // ----------------------------------------------------------------------

   /**
    * Public API to export the IDLController
    *
    * @return <code>IDLController</code> the image of this connector controller
    *         instance on the IIOP server
    */
   public IDLController getExportedServerObject()
     throws BOMInactiveException
	{
     if (bomDomainState.getControllerStatus() == 6)
        throw new BOMInactiveException(CxContext.msgs.generateMsg(14109,6,
                                            "Connector Agent's bind request"));
	  return (IDLController)srvTransportManager.getAdminExportedObject();
	}


   // ----------------------------------------------------------------------
   // Package private methods for the BusObjManager
   //
   // ----------------------------------------------------------------------

   /**
    * Set new current state of the BOM
    *
    * @param newState the new current state
    */
   protected void setNewState(ConnState newState)
   { myState = newState; }

   /**
    * Get the current state of the BOM.
    *
    * @return <code>ConnState</code> The current state of the BOM.
    */
   public ConnState getBOMState()
   { return myState; }


   protected boolean getBootStatus()
   { return isBooting; }

   protected void setReposConfig(ReposConnector aConfig)
   { myConfig = aConfig; }

   protected void rebuildConnectorConfig()
      throws RepositoryException
   { connEndConfig.reloadAllComponentRestartProperties(); }

   protected void rebuildAgentConfigProp()
      throws RepositoryException
   {
      CwProperty[] genericProperty = null;
      int attrNum = 0;

      genericProperty = connEndConfig.getAllProperties(false);
      attrNum = genericProperty.length;
      for (int i = 0; i < attrNum; i++)
      {
        if (agentProxy != null)
          updateAgentConfigProp(genericProperty[i].name, genericProperty[i].value);
      }
   }

   protected void rebuildAgentConfigProperty()
      throws RepositoryException
   {
      CxProperty[] genericProperty = connEndConfig.getAllConfigProps();
      for (int i = 0; i < genericProperty.length; i++)
      {
        if (agentProxy != null)
          updateAgentConfigProp(genericProperty[i].getName(), genericProperty[i]);
      }
   }

   public void setIsBooting(boolean bootStatus)
   {
      isBooting = bootStatus;
   }

   protected String getObjectEventId(BusinessObject bo)
   {
      String obj_event_id;
      try {
      	obj_event_id = (String)bo.getAttrValue("ObjectEventId");
      	if(" ".equals(obj_event_id) || obj_event_id == null)
			obj_event_id = "null";
	  }
	  catch (Throwable e) {
	  	obj_event_id = "look up for objecteventid failed";
        CxContext.log.logMsg(CxContext.msgs.generateMsg(80201, 6, e.toString()));
	  }
	  return obj_event_id;
   }


    public void connectionEstablished()
    {
      if (connEndConfig.isTraceEnabled())
         trace("Connection established in the controller to the agent ");

      if (connEndConfig.isTraceEnabled())
         trace("Calling the init done on the agent with status " + getStatus().getStatus());
      try
      {
         agentProxy.initDone(getStatus().getStatus());
      }
      catch (TransportException e)
      {
         if (connEndConfig.isTraceEnabled())
           trace("Connection to agent lost in init done");
         synchronized (waitUntilConnectedSemaphore)
         {
            connectedToAgent = false;
         }
         return;
      }
      synchronized (waitUntilConnectedSemaphore)
      {
         connectedToAgent = true;
      }

      try
      {
        // Reinitialize the receive inbound subscription information
        this.agentSubscriptionInfo.clear();
        rcvMgr.init();
      }
      catch(TempPersistentEntityException e)
      {
        trace("ReInialize of receive service call granular subscription info failed due to " +
                "peristance failure.");
        CxContext.log.logMsg(e.getMessage());
      }
      catch(TransportException e)
      {
        trace("ReInialize of receive service call granular subscription info failed due to " +
                "transport failure.");
        CxContext.log.logMsg(e.getMessage());
      }

      //reset the connector auto restart attempting flag
      setAutoRestartAgent(true);
      initTimeMonitors();
      wakeupWaitingCollabs();
   }

   public void connectionDropped()
   {
      if (connEndConfig.isTraceEnabled())
         trace("Connection lost by the controller to the agent");

      connectedToAgent = false;
      bomDomainState.myControllerIdentity.removeMonitor("ConnStartTime");
      bomDomainState.myControllerIdentity.removeMonitor("ConnUpTime");
      try
      {
        //Attempt to restart the connector agent
        restartConnectorAgent();
      }
      catch (InterchangeExceptions e)
      {
        CxContext.log.logMsg(e.getMessage());
      }
   }

   public Object getTransportManager()
   {
     return this.srvTransportManager;
   }

   public Object getConfig()
   {
     return this.connEndConfig;
   }
   // ----------------------------------------------------------------------
   // Private methods for the BusObjManager
   //
   // ----------------------------------------------------------------------

   private void wakeupWaitingCollabs()
   {
      if (connEndConfig.isTraceEnabled())
         trace("Wakingup waiting collaboration threads");
      synchronized (waitUntilConnectedSemaphore)
      {
        waitUntilConnectedSemaphore.notifyAll();
      }
   }

   private void postingBusObj(BusinessObject bo, String cookie, int protocol)
      throws ServiceCallUncompletedException
   {
  if (connEndConfig.isTraceEnabled())
         trace("posting business object with cookie " +cookie);
      try
      {

      if (protocol == 0) {
         if (connEndConfig.STORE_AND_FORWARD_ENABLED) {
             if (!connectedToAgent)
                synchronized(waitUntilConnectedSemaphore)
                {
                  while(!connectedToAgent)
                     waitUntilConnectedSemaphore.wait();
                }
         }
         else {
            if (!connectedToAgent)
            throw new ServiceCallUncompletedException(CxContext.msgs.
                                                      generateMsg(14240, 6));
         }
      }
         String originatorType = bo.getFlowContext().originatorType;

         String requestTag = "";

        if(originatorType.equals("Connector"))
          requestTag = CxConstant.internalResourceClasses[0][1];
        else if(originatorType.equals("Access"))
          requestTag = CxConstant.internalResourceClasses[1][1];

        if (connEndConfig.isTraceEnabled()) {
          trace("[9543] postingBusObj name=" +
                bo.getName() + " verb=" +
                bo.getVerb() + " cookie=" + cookie);
          }

         requestProxy.postBusObj(bo, cookie, requestTag, protocol);
        }
      catch (InterruptedException e)
      {
        throw new ServiceCallUncompletedException(CxContext.msgs.
                                                  generateMsg(14201, 6, bo.dump()));
      }
      catch(TransportException e)
      {
         throw new ServiceCallUncompletedException(e.getExceptionObject());
      }
   }

   private void addRecieveInboundSubscription(DeliveryItem item,
                                              BusinessObject content)
      throws ServiceCallUncompletedException
   {
      try
      {
        // Invoke dynamic subscribe to the agent
        String[] asbo_names = DtpMapService.getSrcBONames(content.getName(), this.defaultCtx);
        if(asbo_names == null || asbo_names.length == 0)
            addAgentSubscriptionInfo(content.getName(), content.getVerb(), true,
                                     0);
        else {
            for (int i=0; i < asbo_names.length; i++) {
                String asboname =  asbo_names[i];
                addAgentSubscriptionInfo(asboname, content.getVerb(), true,
                                         0);
                
            }
        }
        // Add to receive inbound matching mechanism
        this.rcvMgr.addRecieveInboundEvent(item.getUUID(), content,
                                           item.getRecieveInboundMatchingAttributes());
      }
      catch(InterchangeExceptions e)
      {
        throw new ServiceCallUncompletedException(e.getExceptionObject());
      }
   }

   public void addAgentSubscriptionInfo(String name,
                                        String verb,
                                        boolean recvInbound,
                                        int perfTraceLevel
                                ) throws TransportException
   {
     if (verb == null || "".equals(verb)) {
       BusObjSpec bs = CxContext.getSpecDir().find(name);
       BusObjVerb [] verbs = bs.getSupportedVerbs();
       for (int i=0; i<verbs.length; i++) {
            String v = verbs[i].getVerb();
            if (v != null && !"".equals(v)) {
                addAgentSubscriptionInfo(name, v, recvInbound, perfTraceLevel);
            }
       }
     } else {
       String key = getAgentSubscriptionKey(name, verb);
       boolean added = agentSubscriptionInfo.add(key);
       if(added)
       {
         agentProxy.postNewSub(name, verb, perfTraceLevel);
         if(recvInbound)
           pendingRecvInboundEvent.add(key);
       }
     }
   }

   private final String getAgentSubscriptionKey(String name, String verb)
   {
     StringBuffer buf = new StringBuffer();
     buf.append(name);
     buf.append('\u0004');
     buf.append(verb);
     return buf.toString();
   }
   
    public boolean checkForBenchProperty()
    {
      return false;
   }
   
   public void configureBenchProperties(ReposBenchMark configObj)
      throws BenchMarkInitFailedException
   {
   	  String benchmarkType = this.benchConfig.getBenchMarkType();
   	  if(benchmarkType.equalsIgnoreCase("BusinessObjectThroughputBenchMark"))
   	  	this.bench_botm = true;
   	  else
   	  	this.bench_botm = false;
      
   	  this.objectMapDirection =
         this.benchConfig.getBenchProperty("ObjectMapDirection");
      if(objectMapDirection == null)
      	objectMapDirection = "AppToGeneric";
      objectMapDirection = objectMapDirection.trim();
      
   	  this.benchComponentConfig.getProperty("isWorkloadGenerator");
   	     
   	     if (bench_botm)
   	     {
   	     	  String mapRequired = this.benchConfig.getBenchProperty("BenchMapped");
   	     	  if(mapRequired != null)
   	     	  	mapRequired = mapRequired.trim();
   	     	  else
   	     	  	mapRequired = "false";
   	        this.benchMappingRequired = new Boolean(mapRequired).booleanValue();
   	        
   	        if(this.objectMapDirection.equalsIgnoreCase("GenericToApp"))
   	        {
   	        	this.benchGenerateBO = true;
   	           	createBOGenerator();
   	        	spawnBenchmarkThread();
   	        }
   	        else
   	        {
   	        	this.benchSamples = new ArrayList();
   	        	spawnSamplingThread();
   	        }
   	     }
   	     String mappingRequired = 
   	     this.benchConfig.getBenchProperty("BenchMapped");
   	     if("true".equalsIgnoreCase(mappingRequired))
   	     	this.benchMappingRequired = true;
   	     else
   	     	this.benchMappingRequired = false;
   	     try
   	     {
   	     	this.benchTraceLevel = Integer.parseInt(
   	     	   this.benchConfig.getBenchProperty("BenchTraceLevel"));
   	     }
   	     catch(NumberFormatException nf)
   	     {
   	     	this.benchTraceLevel = 0;
   	     }
   	     try
   	     {
        	IdlBenchAdmin aBenchAdminProxy =
               new IdlBenchAdmin(this);
                  this.benchAdminProxy =
                  IBenchAdminHelper.narrow(
                     OrbObjActivator.registerObject(aBenchAdminProxy));
           } catch (CorbaActiveObjException e)
           {
           	 throw new BenchMarkInitFailedException(e.getExceptionObject());
           }
   }
   
   public void spawnBenchmarkThread()
      throws BenchMarkInitFailedException
   {
   	   try
   	   {
   	   	this.benchmarkWorkerThread =
   	   	   new ConnectorBenchmarkWorkerThread(this, benchConfig);
   	   	if(this.benchTraceLevel > 3)
   	  		 	CxContext.trace.write("BenchMark", getName(),
   	  		 	   "Spawned benchmaark thread");
   	   	   
   	   }
   	   catch(Throwable e)
   	   {
   	   	 CxExceptionObject exObj = CxContext.msgs.generateMsg(45149, 
   	   	   7, benchConfig.getEntityName(),
   	         getName(), e.getMessage());
            throw new BenchMarkInitFailedException(exObj);
       }
   }
   
   public BenchCoordinator findCoordinator() throws BenchmarkRuntimeException
   {
   	   Engine theEngine = EngineGlobals.getEngine();
   	   try
          {
           	  theCoordinator = theEngine.getBenchCoordinator(
   	            benchConfig.getEntityName());
   	  	if(benchTraceLevel > 3)
   	  	     CxContext.trace.write("BenchMark", getName(), "Located coordinator for benchmark in Engine");
             }
             catch (CxEngineObjectNotFound cxenfe)
             {
             	throw new BenchmarkRuntimeException(cxenfe.getExceptionObject());
   	  }
           if (theCoordinator == null)
           {
       	       CxExceptionObject exObj = CxContext.msgs.generateMsg(45139, 7,
                      benchConfig.getEntityName(), "No Coordinator loaded in Engine");
                 throw new BenchmarkRuntimeException(exObj);
             }
             
       return theCoordinator;
   }
   
   public void syncWithCoordinator() throws BenchMarkSyncFailedException
   {
      String benchmarkType = this.benchConfig.getBenchMarkType();
      this.benchConfig.getBenchProperty("BenchMapped");
      if(benchTraceLevel > 1)
      {
        CxContext.trace.write("BenchMark", getName(), "Syncing with coordinator.");
      }
      
      
      if(this.theCoordinator == null)
      {
      	 try
      	 {
      	    theCoordinator = findCoordinator();
      	}
      	catch(BenchmarkRuntimeException cxbne)
      	{
      		throw new BenchMarkSyncFailedException(cxbne.getExceptionObject());
        }
      }
      
      // Throughput benchmarks sync with the extra flag set
      if(!benchmarkType.equalsIgnoreCase("BusinessObjectThroughputBenchMark")
          && !benchmarkType.equalsIgnoreCase("AgentThroughputBenchMark"))
          theCoordinator.syncWithParticipants(this); 
      else
      	theCoordinator.syncWithParticipants(this,true);
      this.runBenchmark();
   }
	
protected void runBenchmark()
	{
	String benchmarkType = null;
	benchmarkType = benchConfig.getBenchMarkType();
	
	// Only business object throughput benchmarks are run; every other type returns without
	// starting any thread.
	if (!benchmarkType.equalsIgnoreCase("BusinessObjectThroughputBenchMark"))
		{	
			return;
		}
// GenericToApp runs the worker thread; every other direction runs the sampling thread, which must
// already exist.
if (objectMapDirection.equalsIgnoreCase("GenericToApp"))
		{
			benchmarkWorkerThread.start();
		}
		else
		{
			samplingThread.start();
		}
		if(this.benchTraceLevel > 1)
		{
			CxContext.trace.write("BenchMark",getName()," Executing Benchmark : "+benchConfig.getEntityName());
		}
		

		
	}
/**
* Method createBOGenerator.
* @throws BenchMarkInitFailedException
*/
public void createBOGenerator() throws BenchMarkInitFailedException
{
Vector allBenchBusObjs = benchComponentConfig.getAllBOs();
	if((allBenchBusObjs != null) && (allBenchBusObjs.size() != 0))
	{
		String inputFileProperty = benchComponentConfig.getProperty("BenchInputFile");
		// An input file takes precedence over the configured BO names and sizes, but is only
		// consulted when at least one bench BO is configured.
		if((inputFileProperty != null) && (inputFileProperty.trim().length() > 0))
		{
			try
			{
				if(this.benchTraceLevel > 2)
				{
					CxContext.trace.write("BenchMark",getName()," Creating workload generator with file : "+inputFileProperty);
				}
				workloadGenerator = new BenchSourceObjectCreator(inputFileProperty);
				return;
			}
			catch(BenchInputFileException bife)
			{
					throw new BenchMarkInitFailedException(bife.getExceptionObject());
			}
		}
		else
		{
				ReposBenchBusObj nextBusObj = null;
				Enumeration enumeration = allBenchBusObjs.elements();
				CxVector boNamesVector = new CxVector();
				CxVector boSizesVector = new CxVector();
				String boName = null;
				int boSize = 0;
				while(enumeration.hasMoreElements())
				{
					nextBusObj = (ReposBenchBusObj)enumeration.nextElement();
					boName = nextBusObj.getBusObjName();
					boSize = nextBusObj.getSize();
					boNamesVector.addElement(boName);
					boSizesVector.addElement(new Integer(boSize));
				}
				try
				{
					if(this.benchTraceLevel > 2)
					{
						CxContext.trace.write("BenchMark",getName()," Creating workload generator with built in BO generator ");
					}
					if(this.benchTraceLevel > 4)
					{
						CxContext.trace.write("BenchMark",getName()," Desired BOs : "+boNamesVector.toString());
						CxContext.trace.write("BenchMark",getName()," Desired BO sizes : "+boSizesVector.toString());
					}
					workloadGenerator = new BenchSourceObjectCreator(boNamesVector,boSizesVector,false,null,null,null);
					CxExceptionObject cxObj;
					String thisBOName = null;
					int thisBODesiredSize = 0;
					int thisBOActualSize = 0;
					BusinessObject sampleBO = null;
					for(int counter =0;counter<boNamesVector.size();counter++)
					{
						thisBOName = (String)boNamesVector.elementAt(counter);
						thisBODesiredSize = ((Integer)boSizesVector.elementAt(counter)).intValue();
						sampleBO = workloadGenerator.getBusinessObject(thisBOName);
						// The size check compares the message string length of a sample BO to the
						// configured size. A mismatch is only logged and the generator is still
						// kept.
						thisBOActualSize = sampleBO.toStringMessage().toString().length();
						if(thisBOActualSize != thisBODesiredSize)
						{
							cxObj = CxContext.msgs.generateMsg(45155, 1, benchConfig.getEntityName(),thisBOName,(new Integer(thisBODesiredSize)).toString(),(new Integer(thisBOActualSize)).toString());
							CxContext.log.logMsg(cxObj);
						}
					}
					return;
				}
				catch(InvalidBenchBOException ibbe)
				{
					throw new BenchMarkInitFailedException(ibbe.getExceptionObject());
				}
		}
	}
	else
	{
			// No bench BOs configured (null or empty) is an init failure.
			CxExceptionObject cxExcpObj = CxContext.msgs.generateMsg(45148, 7,benchConfig.getEntityName(),getName());
			throw new BenchMarkInitFailedException(cxExcpObj);
	}

}
/**
* Method getParticipantName.
* @return String
*/
public String getParticipantName()
{
	return getName();

}

/**
* Method getBenchProperties.
* @return BenchProperty[]
*/
public BenchProperty[] getBenchProperties()
{
		ArrayList agentBenchmarkProperties = new ArrayList();
		BenchProperty aBenchProperty = null;
		String propertyName = null;
		String propertyValue = null;
		String[] benchmarkPropertyNamesList = {"BenchTimeInMinutes","BenchMinutesTillSteadyState","NumSamples","BenchTraceLevel","BenchMarkType","BenchMapped","ObjectMapDirection","BenchmarkName"};
		String[] componentPropertyNamesList = {"BenchInputFile","WorkloadBusObjVector","ConsumeSuccessRate","NumObjectsPerPoll","PollFrequency","AppResponseTimeInMSecs"};
		if (this.benchTraceLevel > 2)	
		{
			CxContext.trace.write("BenchMark",getName()," Retrieving benchmark properties ");
		}
		// When no benchmark is configured, an empty array is returned rather than null.
		if(!benchMarking)
		{
			BenchProperty[] propArray = new BenchProperty[0];
			if (this.benchTraceLevel > 4)	
			{
				CxContext.trace.write("BenchMark",getName()," No benchmark configured - returning no properties ");
			}
			return propArray;
		}
	
	for(int i=0;i<benchmarkPropertyNamesList.length;i++)
	{
		propertyName =  benchmarkPropertyNamesList[i];
		propertyValue = benchConfig.getBenchProperty(propertyName);
		// Only the names listed in setDefaultBenchPropertyValue get a default; any other missing
		// property is passed on as null.
		if(propertyValue == null) propertyValue = setDefaultBenchPropertyValue(propertyName,propertyValue);
		// Special case: the BenchmarkName property carries the benchmark's entity name.
                if(propertyName.equalsIgnoreCase("BenchmarkName")) propertyValue = benchConfig.getEntityName();
		aBenchProperty = new BenchProperty(propertyName,propertyValue);
		agentBenchmarkProperties.add(aBenchProperty);
		if (this.benchTraceLevel > 4)	
		{
			CxContext.trace.write("BenchMark",getName()," Property name : "+propertyName+" propertyValue : "+propertyValue);
		}
	}
	propertyName = "isWorkloadGenerator";
	String componentPropertyValue = benchComponentConfig.getProperty(propertyName);
	// A missing property gives false, as does any value other than "true" in any case.
	boolean valueSetByUser = (new Boolean(componentPropertyValue)).booleanValue();
	String benchmarkType = benchConfig.getBenchMarkType();
/* The agent generates the workload for BOTM in the App to Generic direction, for agent
*  throughput benchmarks, and for collaboration or business process throughput benchmarks
*  when the user has asked for it.
*/
	if((bench_botm && objectMapDirection.equalsIgnoreCase("AppToGeneric")) || benchmarkType.equalsIgnoreCase("AgentThroughputBenchMark") || (((benchmarkType.equalsIgnoreCase("CollaborationThroughputBenchMark")) || (benchmarkType.equalsIgnoreCase("BusinessProcessThroughputBenchMark")))&& valueSetByUser)) 
	{
		propertyValue = new String("true");
	}
	else
	{
		propertyValue = new String("false");
	}
	aBenchProperty = new BenchProperty(propertyName,propertyValue);
	agentBenchmarkProperties.add(aBenchProperty);

/* The agent provides the samples for BOTM in the Generic to App direction
*  and for agent throughput benchmarks.
*/
	propertyName = "IsSampleProvider";
	// The agent is the sample provider for BOTM in the GenericToApp direction and for agent
	// throughput benchmarks.
	if((bench_botm && objectMapDirection.equalsIgnoreCase("GenericToApp")) || benchmarkType.equalsIgnoreCase("AgentThroughputBenchMark"))
	{
		propertyValue = new String("true");
	}
	else
	{
		propertyValue = new String("false");
	}
	aBenchProperty = new BenchProperty(propertyName,propertyValue);
	agentBenchmarkProperties.add(aBenchProperty);
	for(int j=0;j<componentPropertyNamesList.length;j++)
	{
		propertyName =  componentPropertyNamesList[j];
		if(!propertyName.equalsIgnoreCase("WorkloadBusObjVector"))
		{
			propertyValue = benchComponentConfig.getProperty(propertyName);
			if(propertyValue == null) propertyValue = setDefaultBenchPropertyValue(propertyName,propertyValue);
			aBenchProperty = new BenchProperty(propertyName,propertyValue);
			agentBenchmarkProperties.add(aBenchProperty);
			if (this.benchTraceLevel > 4)	
			{
				CxContext.trace.write("BenchMark",getName()," Property name : "+propertyName+" propertyValue : "+propertyValue);
			}
		}
	}
	Vector allBenchBusObjs = benchComponentConfig.getAllBOs();
	// WorkloadBusObjVector is skipped in the component loop above and added here last, built by
	// joining each bench BO's toString with no separator.
	CxStringBuffer benchObjsString = new CxStringBuffer(BenchConsts.DEFAULT_STRING_BUFFER_SIZE);
	for(int p =0;p<allBenchBusObjs.size();p++)	
	{
		benchObjsString.append(	((ReposBenchBusObj)allBenchBusObjs.elementAt(p)).toString() );
	}
		aBenchProperty = new BenchProperty("WorkloadBusObjVector",benchObjsString.toString());
	agentBenchmarkProperties.add(aBenchProperty);
	return (BenchProperty[])agentBenchmarkProperties.toArray(new BenchProperty[0]);
}
	
protected String setDefaultBenchPropertyValue(String benchPropertyName,String benchPropertyValue)
{
	// Defaults apply only to the names below; any other name returns the value passed in
	// unchanged, which callers pass as null.
	if(benchPropertyName.equalsIgnoreCase("BenchMarkType")) benchPropertyValue = new String(benchConfig.getBenchMarkType());
	else if(benchPropertyName.equalsIgnoreCase("NumObjectsPerPoll")) benchPropertyValue = new String("1");
	else if(benchPropertyName.equalsIgnoreCase("PollFrequency") || benchPropertyName.equalsIgnoreCase("PollFrequency")) 
		benchPropertyValue = (new Integer(100)).toString();
	else if(benchPropertyName.equalsIgnoreCase("ConsumeSuccessRate")) benchPropertyValue = new String("100");
	else if(benchPropertyName.equalsIgnoreCase("IsSampleProvider")) benchPropertyValue = new String("false");
	return benchPropertyValue;
}

	public IBenchAdmin getBenchAdminProxy()
	{
		return benchAdminProxy;
	}

	
	/**
	* Creates the sampling thread, which runs a BenchTimer with the configured run time,
	* steady state time and number of samples. The thread is started by runBenchmark.
	* @exception BenchMarkInitFailedException
	*/
	public void spawnSamplingThread() throws BenchMarkInitFailedException
	{
	int timeToRun = 0;
	int steadyStateTime = 0;
	int numSamples = 0;
	String benchTimeStr = benchConfig.getBenchProperty("BenchTimeInMinutes");
	String steadyStateTimeStr = benchConfig.getBenchProperty("BenchMinutesTillSteadyState");
	String samplesStr = benchConfig.getBenchProperty("NumSamples");
	try
	{
		timeToRun = Integer.parseInt(benchTimeStr);
		steadyStateTime = Integer.parseInt(steadyStateTimeStr);
		numSamples = Integer.parseInt(samplesStr);
		if(this.benchTraceLevel > 4)
		{
			CxContext.trace.write("BenchMark",getName(),"Starting benchmark timer thread with variables : ");
			CxContext.trace.write("BenchMark",getName(),"Time to Run : "+timeToRun + "Steady State Time : "+steadyStateTime + " Num Samples : "+numSamples);
		}
	}
	catch(Throwable e)
	{
		CxExceptionObject ex1 = CxContext.msgs.generateMsg(45149, 6, benchConfig.getEntityName(),getName());
		throw new BenchMarkInitFailedException(ex1);
	}
		if(this.benchTraceLevel > 3)
		{
			CxContext.trace.write("BenchMark",getName()," Spawning Benchmark Timer Thread");
		}

	// Minutes are converted to seconds for the timer, e.g. 10 run minutes and 2 steady-state
	// minutes give 600 and 120.
	BenchTimer benchTimer = new BenchTimer(this,timeToRun*60,steadyStateTime*60,numSamples);
	// The thread is only created here; runBenchmark starts it, so this must run first for any
	// direction other than GenericToApp.
	samplingThread = new Thread(benchTimer);
	
}

/**
* Method getSample.
* Callback method - records the number of objects processed so far as a sample.
* @return int
* @exception BenchmarkRuntimeException
*/
public int getSample(String timerThreadName) throws BenchmarkRuntimeException
{
	// Each sample is the running total of objects processed at the time of the call, not the count
	// since the previous sample. The return value is always 0.
	benchSamples.add(new Double(benchNumObjectsProcessed));	
	if(this.benchTraceLevel > 4)
	{
		CxContext.trace.write("BenchMark",getName()," Sample # : "+benchSamples.size()+" value : "+benchNumObjectsProcessed);
	}
	return 0;
}

/**
 * Method benchShut.
 * @throws BenchmarkShutdownException
 */
public void benchShut() throws BenchmarkShutdownException
{
	// The worker thread is stopped only for BOTM, and always before the agent is terminated.
	if((bench_botm) && (benchmarkWorkerThread != null)) 	
	{
		benchmarkWorkerThread.stopThread();
	}
	// In all cases terminate is called on the agent proxy
	ClientProxy agentProxy = srvTransportManager.getClientProxy();
	try
	{
		agentProxy.terminate();
	}
		catch(TransportException txe)
	{
		CxExceptionObject cxo = txe.getExceptionObject();
		// A transport failure during terminate is rethrown as a shutdown failure, with the same
		// exception object.
		throw new BenchmarkShutdownException(cxo);
	}
		
}
	
/**
 * Method unsync
 * @param SampleSet
 * @throws BenchmarkUnsyncFailedException
 */
public void unsync(double[] SampleSet) throws BenchmarkUnsyncFailedException
{
	if(this.benchTraceLevel > 1)
	{
		CxContext.trace.write("BenchMark",getName()," Unsyncing from coordinator");
	}
		
	String benchmarkType = null;
	benchmarkType = benchConfig.getBenchMarkType();
	
	// Agent-generated workloads (BOTM with generated BOs) and agent throughput benchmarks report
	// the samples passed in, which must be non-empty. Other BOTM runs report the samples gathered
	// by getSample. Any other combination sends nothing to the coordinator.
	if(((bench_botm) && (benchGenerateBO)) || benchmarkType.equalsIgnoreCase("AgentThroughputBenchMark"))
	{
		if((SampleSet == null) || (SampleSet.length ==0))
		{
			CxExceptionObject cx2 = CxContext.msgs.generateMsg(45141, 6,benchConfig.getEntityName(),getName());
			throw new BenchmarkUnsyncFailedException(cx2);
		}
		theCoordinator.unsync(SampleSet,getParticipantName());
		return;	
	}
	else if(bench_botm)
	{
		double[] samples = new double[benchSamples.size()];
		Double nextSample;
		for(int i=0;i < samples.length;i++)
		{
				nextSample = (Double)benchSamples.get(i);
				samples[i] = nextSample.doubleValue();
		}
		theCoordinator.unsync(samples,getParticipantName());
		return;	
	}
	return;
}

/**
 * Returns the code of the configured delivery transport, MQ when the property can't be read.
 */
public int getDeliveryTransportType()
{
	String type = "MQ";
	try
	{
		// type stays MQ only when getProperty throws; a null return is passed on as is.
		type = connEndConfig.getProperty("DeliveryTransport");
	}
	catch(Exception e)
	{
		if (connEndConfig.isTraceEnabled())
			trace("Couldn't find attribute for connector " + connectorName + " attribute " + "DeliveryTransport" + " Defaulting to " + "MQ");
	}
	return ConnectorConstants.getTransportCode(type);
}

/**
 * Adds subscriptions for newly supported business object specs and removes
 * those for specs that are no longer supported.
 */
public void updateSupportedBOSpecList(ReposConnector reposConn) throws RepositoryException
{
	myConfig = reposConn;
	Vector newBONames = reposConn.getSupportedBusObjSpecsVector();
	Enumeration theNewBOList = newBONames.elements();
	String specName = null;
	while(theNewBOList.hasMoreElements())
	{
		specName = (String)theNewBOList.nextElement();
		// Specs that already have a subscription list are left unchanged.
		if(getSubscriptionList(specName) == null)
		{
			BusObjSpec curSpec = CxContext.getSpecDir().find(specName);
			if(curSpec != null)
			{
				// The subscription flag is the inverse of whether the spec is mapped. Specs not
				// found in the spec directory are skipped and not added to supportedBOs.
				addSubscriptionList(specName, new Subscription(curSpec, !reposConn.isMapped(specName)));
				supportedBOs.put(specName, specName);
			}
		}
	}
	// The removal pass runs only when the counts differ.
	if(newBONames.size() != supportedBOs.size())
	{
		// Names are collected first and removed afterwards, so supportedBOs is not changed while
		// it is being enumerated.
		CxVector boNamesToRemove = new CxVector();
		Enumeration theOldBOList = supportedBOs.elements();
		while(theOldBOList.hasMoreElements())
		{
			specName = (String)theOldBOList.nextElement();
			if(newBONames.indexOf(specName) == -1)
				boNamesToRemove.addElement(specName);
		}
		for(int i=0;i<boNamesToRemove.size();i++)
		{
			specName = (String)boNamesToRemove.elementAt(i);
			supportedBOs.remove(specName);
			removeSubscriptionList(specName);
		}
	}
}

public void lockConnectorState(boolean state)
{
	// Writes are serialized on memoryCheckSemaphore, so that field must not be reassigned. The
	// flag is volatile, so isConnectorStateLocked reads it without taking the lock.
	synchronized(memoryCheckSemaphore)
	{
		connectorStateLock = state;
	}
}

private boolean isConnectorStateLocked()
{
	return connectorStateLock;
}

  public void setAgentDomainState(int state)
  {
	bomDomainState.setAgentStatus(state); 
  }

  public void setAppDomainState(int state)
  {
                 bomDomainState.setApplicationStatus(state);
  }

  public byte[] getSerializedAgentMonitors() throws TransportException
  {
	  return agentProxy.getSerializedAgentMonitors();
  }

  public void restartConnectorAgent() throws InterchangeExceptions
  {
	try
	  {
		// The restart happens only when OADAutoRestartAgent is "true", ignoring case. A missing
		// property fails here and is wrapped below like any other exception.
		if (connEndConfig.getProperty("OADAutoRestartAgent").equalsIgnoreCase("true"))
		  {
			if (connEndConfig.isTraceEnabled())
			  trace("restart the Connector Agent");
		
			// The activation service is created on first use and reused after that.
			if (activationService == null)
			  activationService = ActivationFactory.getActivationObj("OAD", "Connector");  
			activationService.activate(connectorName);
		  }

	  } catch (Exception e)
		{
		  throw new InterchangeExceptions(CxContext.msgs.generateMsg(24102, 6, e.getMessage()));
		}
  }
  
  
  
  /**
   * Used to get the snapshots of Performance status from the Agent
   */
  
  public CwConnectorMonitorInfo[] getSerializedAgentPerfMonitors() throws TransportException
  {
	  // Requires the agent proxy to be an IDLAgentProxy; any other proxy type fails the cast.
	  return  ((IDLAgentProxy)agentProxy).getSerializedAgentPerfMonitors(); 
  }
  
  /** 
   * Used to add the performance trace level of a business object
   */
  
  public void addPerfBOTracelevel(String boName, int perfTraceLevel)
  {
  	// A later call for the same BO replaces the earlier level.
  	perfHashMap.put(boName,new Integer(perfTraceLevel));
  }
 
  
  /** 
   * Used to getbo's perfMonitorLevel 
   */
  
  public int getBOPerftracelevel(String boName)
  {
  	Object o = perfHashMap.get(boName);
  	if(o == null)
  	{
	    // BOs with no recorded level report 0.
	    return 0; 
	}
	return ( (Integer) o).intValue(); 
  }
  
  
  
   
  private void MonitorMapping(String mappingType, boolean action){
  	
  	
  
  	// true starts the timer for the mapping type and false finishes it, so both calls must pass
  	// the same type to close the same timer.
  	if(action){
  		
  		if(mappingType == "SUBSCRIPTION_DELIVERY")
  			CxContext.startTimeStamping(getName(), "MappingServiceTimeonsubscriptiondelivery", true, 1);
  		else if(mappingType == "CONSUME")
  		   	CxContext.startTimeStamping(getName(), "MappingServiceTimeonConsume", true, 1);
  		else if(mappingType == "DELIVERBUSOBJ")
  			CxContext.startTimeStamping(getName(), "MappingServiceTimeondeliverBusobj", true, 1);
  		else if(mappingType == "ACCESS_RETURN_REQUEST")
  			CxContext.startTimeStamping(getName(), "MappingServiceTimeonAccess_Return_Request", true, 1);
  		
  	}
  	else{
  		
  		if(mappingType == "SUBSCRIPTION_DELIVERY")
  			CxContext.finishTimeStamping(getName(), "MappingServiceTimeonsubscriptiondelivery", true, 1);
  		else if(mappingType == "CONSUME")
  		   	CxContext.finishTimeStamping(getName(), "MappingServiceTimeonConsume", true, 1);
  		else if(mappingType == "DELIVERBUSOBJ")
  			CxContext.finishTimeStamping(getName(), "MappingServiceTimeondeliverBusobj", true, 1);
  		else if(mappingType == "ACCESS_RETURN_REQUEST")
  			CxContext.finishTimeStamping(getName(), "MappingServiceTimeonAccess_Return_Request", true, 1);
  		 		
  	}	
  	
  }

	/**
	 * Updates the EventCapacity value using the controller config property.
	 * @param name Property name
	 * @param prop Property value
	 */
	void updateControllerConfigProp(String name, CxProperty prop)
	{
		// Only the first value of a multi-valued property is used.
		if(name.equalsIgnoreCase(FCSConstants.MAX_EVENT_CAPACITY.getName()))
			updateControllerConfigProp(name, prop.getFirstValue());
		return;
	}

	/**
	 * Updates the EventCapacity value using the controller config property.
	 * @param name Property name
	 * @param value Value
	 */
	void updateControllerConfigProp(String name, String value)
	{
		// Nothing happens for other property names or before m_QueDesc is set.
		if(name.equalsIgnoreCase(FCSConstants.MAX_EVENT_CAPACITY.getName()) && m_QueDesc != null)
		{
			// The default capacity is used when the value is not a number or fails validation, and
			// the queue is still updated with it. For example, "abc" logs 46014 and 46012, then
			// applies the default.
			int cap = ((Integer)FCSConstants.CONNDEFEVENTCAPACITY.readCFGVal()).intValue();
			try{
				int tcap = Integer.parseInt(value);
				if(FCSQueDescriptor.validateCFGValue(FCSConstants.CONNDEFEVENTCAPACITY, new Integer(tcap)))
					cap = tcap;
				else{
					CxContext.log.logMsg(2, getName(),
					CxContext.msgs.generateMsg(46014, 1, value, m_QueDesc.toString()));
					CxContext.log.logMsg(2, connectorName, CxContext.msgs.generateMsg(46012, 1, FCSConstants.MAX_EVENT_CAPACITY.getName(),
					FCSConstants.CONNDEFEVENTCAPACITY.readCFGVal().toString(), m_QueDesc.toString()));
				}
			}
			catch(NumberFormatException nfe){
				CxContext.log.logMsg(2, getName(),
				CxContext.msgs.generateMsg(46014, 1, value, m_QueDesc.toString()));
				CxContext.log.logMsg(2, connectorName, CxContext.msgs.generateMsg(46012, 1, FCSConstants.MAX_EVENT_CAPACITY.getName(),
				FCSConstants.CONNDEFEVENTCAPACITY.readCFGVal().toString(), m_QueDesc.toString()));
			}

			try{
				// A new descriptor built from m_QueDesc is passed to the queue; m_QueDesc itself
				// is not changed here.
				FCSQueDescriptor newfd = new FCSQueDescriptor(m_QueDesc);
				newfd.setMaxDepth(cap);
				instanceQueue.update(newfd);
			}
			catch(FCSException fcex){
				CxContext.log.logMsg(2, getName(),
				CxContext.msgs.generateMsg(46014, 1, value,
				new StringBuffer().append(m_QueDesc.toString()).append(fcex.getMessage()).toString()));
			}
		}
		return;
	}

	/**
	 * This returns FCS resource named used for this connector.
	 */
	public String getFCSResourceName()
	{
		// For example, connector "Orders" gives "Orders_iqbuf".
		return (new StringBuffer().append(connectorName).append("_iqbuf").toString());
	}

	/** Removes FCS resource associated to this connector.
	*/
	public void unload()
	{
		if(instanceQueue != null && instanceQueue.getFCSDescriptor() != null)
		{
			try{
				FCSQueFactory.getQueFactory().removeFCSResource(instanceQueue.getFCSDescriptor());
			}
			catch(FCSException fcex){
				// A removal failure is logged, not thrown, so unloading continues.
				CxContext.log.logMsg(FCSErrList.GetEx.getErr(46019, new String[]{instanceQueue.getFCSDescriptor().toString(), fcex.getMessage()}));
			}
		}
	}

	private void addAgentPauseOwner(String owner)
	{
		// Owners are compared by reference, so only these three constants are recorded; an equal
		// string from elsewhere is ignored. Callers must hold the m_AgentPauseOwners lock, since
		// this method does not take it.
		if(owner==AGENT_PAUSE_OWNER_FC ||
		   owner==AGENT_PAUSE_OWNER_MC ||
		   owner==AGENT_PAUSE_OWNER_SCHED )
			m_AgentPauseOwners.put(owner, owner);
	}

	private void remAgentPauseOwner(String owner)
	{
		if(owner==AGENT_PAUSE_OWNER_FC ||
		   owner==AGENT_PAUSE_OWNER_MC ||
		   owner==AGENT_PAUSE_OWNER_SCHED )
			m_AgentPauseOwners.remove(owner);
	}

	boolean canResumeAgent()
	{
		synchronized(m_AgentPauseOwners)
		{
			return m_AgentPauseOwners.size() == 0;
		}
	}

	/**
	 * Each owner is followed by ", ", e.g. "FlowControl, Scheduler, "; an empty set gives "".
	 */
	private String toStringAgentPauseOwners()
	{
		StringBuffer buf = new StringBuffer();
		Iterator ite = m_AgentPauseOwners.keySet().iterator();
		while(ite != null && ite.hasNext())
		{
			buf.append(ite.next()).append(", ");
		}
		return buf.toString();
	}

	/**
	 * Method to modify agent state properly when memory checker state changes.
	 * @param activate boolean True if activating agent
	 */
	public void memCheckerdostateChange(boolean activate) throws InterchangeExceptions
	{
		synchronized(m_AgentPauseOwners){
			if(activate){
				remAgentPauseOwner(AGENT_PAUSE_OWNER_MC);
				// The agent is activated first and then suspended again if another owner still
				// holds a pause.
				activate(null);
				if (!canResumeAgent())
				{
					// connector cannot be activated yet
					suspendConnectorAgent();
					CxContext.log.logMsg(CxContext.msgs.generateMsg(14325, 5, connectorName, AGENT_PAUSE_OWNER_MC, toStringAgentPauseOwners()));
				}
			}
			else{
				// Suspends before recording the owner so the suspend happens even if the owner is
				// already present.
				suspendWithoutStatePersistence(null);
				addAgentPauseOwner(AGENT_PAUSE_OWNER_MC);
			}
		}
		return;
	}

	/**
	 * Method to modify agent state properly when flow control state changes.
	 * @param oldst String Old state.
	 * @param newst String New state.
	 * @param stats Statistics object.
	 */
	public void flowControlstateChange(String oldst, String newst, Object stats)
	{
		synchronized(m_AgentPauseOwners)
		{
			// States are compared by reference, so they only match when the caller passes these
			// same interned literals.
			if(newst == "BlkMode_Open")
			{
					// Opening after Unavailable leaves the flow control pause owner in place, so
					// the agent stays suspended.
					if(oldst != "Unavailable")
					{
						remAgentPauseOwner(AGENT_PAUSE_OWNER_FC);
						if(canResumeAgent()){
							CxExceptionObject msg = CxContext.msgs.generateMsg(14324, 5, connectorName);
							CxContext.log.logMsg(msg);
							activateConnectorAgentWithMsg(msg);
						}
						else
							CxContext.log.logMsg(CxContext.msgs.generateMsg(14325, 5, connectorName, AGENT_PAUSE_OWNER_FC, toStringAgentPauseOwners()));
					}
			}
			else if (newst == "BlkMode_Close")
			{
				CxExceptionObject msg = CxContext.msgs.generateMsg(14323, 5, connectorName);
				CxContext.log.logMsg(msg);
				addAgentPauseOwner(AGENT_PAUSE_OWNER_FC);
				suspendConnectorAgentWithMsg(msg);
			}
		}
	}

	/** Maps a recovered LLBP response to its originating DeliveryItem.
	 *	@param	wipKey id of the wip(recovered BO with magic id)
	 *
	*/
	public DeliveryItem getOriginalItemForLLBPResponse(RecoveringBusObjMsgObject wipKey)
	{
		//we get recovered bo
		BusObjMsgObject recoveredObj = restoreRecoveredBO(wipKey);
		// Returns null as soon as any step cannot produce its object.
		if(recoveredObj == null) return null;
		String cookie = recoveredObj.getMagicId();
		//create the item from the recovered BO
		DeliveryItem recoveredResponseItem = getDeliveryItem(recoveredObj);
		if(recoveredResponseItem == null) return null;
		DeliveryItem origItem = null;
		try
		{
			//Find a match of this item in the InstanceQueue
			origItem = getOriginalItem(cookie, recoveredResponseItem);
			if(origItem == null) return null;
			//we want the response item to have the unrecovered BO, before we can correlate this to the originating DeliveryItem
			//to get the unrecovered BO we use the original item
			DeliveryItem mappedItem = getMappedItem(origItem, recoveredResponseItem);
			//we now have a response DelItem which has its own BO reference
			correlateResponse(origItem, mappedItem);
		}
		catch(Exception ex)
		{
			// Any failure while matching or correlating gives null, not a partial result.
			origItem = null;//reset it to null so that the failure scenario is our choice
		}
		return origItem;
	}

	//
	// config object methods
	//

	/** Access property defined in the controller config.
	 *
	 *	@param	name of the property defined in the enclosing instance of this class
	 *  @return	property value of the named property
	 */
	public String getProperty(String name) throws ConnectorPropertyNotFound
	{
		if(getControllerEndConfig() != null)
			return getControllerEndConfig().getProperty(name);

		CxExceptionObject excpObj = CxContext.msgs.generateMsg(17067, 6, name, "No Config Information.");
		// Without controller end config every lookup fails with ConnectorPropertyNotFound.
		throw new ConnectorPropertyNotFound(excpObj);
	}

	/**
	 * Returns whether messaging failed  during init
	 * @return messagingInitFailed
	 */
	public boolean getMessagingInitFailed() {
		return messagingInitFailed;
	}

	/**
	 * sets whether messaging failed during init or not
	 * @param messagingInitFailed The messagingInitFailed to set
	 */
	public void setMessagingInitFailed(boolean messagingInitFailed) {
		this.messagingInitFailed = messagingInitFailed;
	}
	
	public CxExecutionContext getDefaultContext()
	{
		return defaultCtx;
	}
}
