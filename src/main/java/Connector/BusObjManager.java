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
  private int wipIndex = 0;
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
  private byte[] waitForRecoveringSubscribersSemaphore = new byte[0];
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
            + "ThreadPool", 1, maxThreadPoolSize, -1L, threadLinger);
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
          // Transport type 0 reads events through the message driver and session handle; any other
          // type reads through this manager.
          if (getDeliveryTransportType() == 0) {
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

}
