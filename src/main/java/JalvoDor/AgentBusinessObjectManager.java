/*
 * Mediates between the controller-side transport and the application connector, and also takes
 * part in benchmarks. The constructor builds one of two routes. A master with slaves gets an
 * AgentMaster. Other modes get a Java or native connector interface wrapped in an AppCalls
 * threading wrapper. After that the constructor initializes, builds the transport proxies,
 * registers with the activation service and, on non-standalone masters, configures benchmarking.
 * Controller requests (DoVerbFor, SubscribeTo, CancelSub, updateSubscription, suspend and similar)
 * go either to the AgentMaster or to the wrapped interface. Outgoing events leave through
 * deliverBusObj and consumeSync after their ObjectEventId is rewritten. Connector and application
 * states are static, logged on change and mirrored to the controller proxy, and poll only reaches
 * the connector when the connector state is 4 and the application state is 1.
 */
package JalvoDor;

import PrineVel.Activation.ActivationException;
import PrineVel.Activation.ActivationFactory;
import PrineVel.Activation.ActivationService;
import PrineVel.BenchMark.BenchAdminProxy;
import PrineVel.BenchMark.BenchCoordinator;
import PrineVel.BenchMark.BenchParticipant;
import PrineVel.BenchMark.BenchSourceObjectCreator;
import PrineVel.BenchMark.BenchTimer;
import PrineVel.BusObjSpecDirectory;
import PrineVel.BusinessObject;
import PrineVel.ConnectorFrameworkVersion;
import PrineVel.Connectors.ConnStatus;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxLogging;
import PrineVel.CxMsgFormat;
import PrineVel.CxObjectBase;
import PrineVel.CxStringBuffer;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.Exceptions.BenchInputFileException;
import PrineVel.Exceptions.BenchMarkInitFailedException;
import PrineVel.Exceptions.BenchMarkSyncFailedException;
import PrineVel.Exceptions.BenchmarkRuntimeException;
import PrineVel.Exceptions.BenchmarkShutdownException;
import PrineVel.Exceptions.BenchmarkUnsyncFailedException;
import PrineVel.Exceptions.CxObjectInvalidAttrException;
import PrineVel.Exceptions.CxObjectNoSuchAttributeException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.InvalidBenchBOException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.Exceptions.TransportException;
import PrineVel.Messaging.AccessRequestProxy;
import PrineVel.Messaging.ClientTransportManager;
import PrineVel.Messaging.CwConnectorMonitorInfo;
import PrineVel.Messaging.CwConnectorSubInfo;
import PrineVel.Messaging.DeliveryProxy;
import PrineVel.Messaging.IIOP.IDLController;
import PrineVel.Messaging.IIOP.IDLMasterControllerProxy;
import PrineVel.Messaging.ServerProxy;
import PrineVel.Messaging.jms.CMEProxy;
import PrineVel.ReturnStatusDescriptor;
import PrineVel.StringMessage;

import PrideTia.AgentSubInfo;

import Server.RepositoryServices.ReposBenchBusObj;
import Server.RepositoryServices.ReposBenchMark;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The constructor stores itself in theMgr, and appState and connState are static. A second
 * instance would therefore replace the shared reference and share one pair of states with the
 * first.
 */
public class AgentBusinessObjectManager implements Agent,
        BenchParticipant {

    private static final String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

    /**
     * The AppCalls wrapper that setupAppCalls builds around theRealNativeInterface. The
     * constructor never sets it for a master with slaves, so DoVerbFor and getAppConnector test it
     * for null before using it.
     */
    public AppSideOperations theNativeInterface;

    /**
     * The unwrapped BusObjJavaInterface or BusObjNativeInterface. getAgentSubInfo inspects it
     * directly and getTheSingleThreadedNativeInterface returns it. It stays null outside version
     * mode when AppEnd reports neither a Java nor a native connector.
     */
    private AppSideOperations theRealNativeInterface;

    /**
     * setAppState logs 1 as connected and 0 as disconnected. init sets it to 1, and terminate
     * resets it to 0 after a successful shutdown of the connector.
     */
    private static int appState = 0;

    /**
     * Starts at 10. setConnState logs 4 as active, 6 as inactive, 8 as paused and 12 as
     * recovering, and it logs nothing for other values such as 9 or 10.
     */
    private static int connState = 10;

    /**
     * Set in the constructor, and only for non-standalone masters. It is cleared again if
     * configureBenchProperties throws BenchMarkInitFailedException.
     */
    private boolean benchMarking = false;

    /**
     * initDone compares this to 0 when deciding whether to retry setupTransport after messaging
     * failed to start.
     */
    private int deliveryTransport = 0;

    private int requestTransport = 1;

    /**
     * Created on the first setupTransport call and kept afterwards, so a retry only fetches the
     * proxies again and recreates the sessions.
     */
    private ClientTransportManager clientTransportMngr = null;

    /**
     * Filled in checkStatus from the delivery proxy, only to ask whether the MQ message transport
     * has failed.
     */
    private EventMsgInterface theEMI;

    private ServerProxy controllerProxy;

    private DeliveryProxy deliveryProxy;

    private AccessRequestProxy requestProxy;

    /**
     * Read once when the class is initialized. Every mode check in this class (master, slave,
     * standalone, serial) goes through this shared object.
     */
    private static AppEndConfig appEndConfig = AppEndConfig.getConfig();

    /**
     * Obtained only for a master without slaves, a polling slave or a standalone agent, and it may
     * still be null. poll uses it in place of the connector's poll when ContainerManagedEvents is
     * JMS.
     */
    private CMEProxy cmeProxy; // container managed events proxy

    private ActivationService activationService;

    private static final String APPENDCONFINFO = "AppEndConfInfo";
    /**
     * The delivery transport name is matched ignoring case in getTypeForDeliveryTransport. The
     * request transport name is compared exactly against IDL.
     */
    private static final String REQUESTTRANSPORT = "RequestTransport";
    private static final String DELIVERYTRANSPORT = "DeliveryTransport";
    private static final String IDL = "IDL";
    private static final String MQ = "MQ";
    private static final String HTTP = "HTTP";
    private static final String HTTPS = "HTTPS";
    private static final String JMS = "JMS";
    private static final String WMQI_JMS = "WMQI-JMS";

    /**
     * Becomes true only when ThreadingModel is MAIN_SINGLE_THREADED. Nothing in this class reads
     * it back.
     */
    public boolean delayInit = false;
    
    /**
     * SubscribeTo, CancelSub and updateSubscription each set this to true after a change. Only the
     * public setter can clear it.
     */
    public boolean busObjSpecsCacheInvalid = false;
    
    /**
     * True only after every session in setupTransport was created without error. initDone(4) moves
     * the agent to active only while this is true.
     */
    private boolean isMessagingInitialized = false;
    
    private boolean bootTimeConnectionFlag = true;
    
    /**
     * Records the validated delivery transport type at construction. Non-slaves pass it to
     * maintainConnection when the controller connection is established.
     */
    private int originalDeliveryTransport = 0;
    
    /**
     * Set by addAllsubs when the controller returns at least one subscription. Nothing here clears
     * it.
     */
    private boolean subscriptionsObtained;

    // Bench Marking support
    private double[] agentSamples;

    private String benchmarkName;

    private String benchmarkType;

    /**
     * Filled from NumSamples, or 50 when that value does not parse. It sizes agentSamples and is
     * passed on to BenchTimer.
     */
    private int numSamples;

    /**
     * Above 4, DoVerbFor writes a benchmark trace line for every object it counts.
     */
    public static int benchTraceLevel;

    /**
     * spawnSamplingThread creates this thread but does not start it; runBenchmark starts it after
     * syncing with the coordinator.
     */
    private Thread benchTimerThread;

    private AgentBenchmarkWorkerThread agentBenchmarkWorkerThread;

    private BenchSourceObjectCreator myWorkloadGenerator;

    // Samples gathered
    public static double objectsProcessedCount;

    // Sample count
    private int sampleCount;

    /**
     * Kept parallel with benchBusObjSizes: the name at index i belongs with the size at index i.
     * Both are rebuilt from benchBusObjs in createBOGenerator.
     */
    private CxVector benchBusObjNames;

    private CxVector benchBusObjSizes;

    /**
     * True for BusinessObjectThroughputBenchMark with ObjectMapDirection GenericToApp. DoVerbFor
     * then only counts each request and returns 0 without calling the connector.
     */
    private boolean bench_botm;

    /**
     * True for AgentThroughputBenchMark. DoVerbFor then counts each request on a master after it
     * has been dispatched.
     */
    private boolean bench_agtm;

    /**
     * Filled by parsing WorkloadBusObjVector and handed to the benchmark worker thread.
     */
    private CxVector benchBusObjs;

    /**
     * Fetched from the transport manager once connState reaches 4. syncWithCoordinator and unsync
     * use it.
     */
    private BenchAdminProxy benchAdminProxy; // bench admin proxy to the
                                                // coordinator

    private int idNum = 1;

    // path of the common agent message file
    private static final String COMMON_AGENT_MSG_FILE = AppEnd.getTheEnd().homeDir
            + AppEndConstants.FILE_SEPERATOR + "connectors"
            + AppEndConstants.FILE_SEPERATOR + "messages"
            + AppEndConstants.FILE_SEPERATOR
            + "CwConnectorAgentMessages.txt";

    /**
     * Built during class initialization from a path under the AppEnd home directory (connectors,
     * then messages), joined with the platform file separator.
     */
    public static CxMsgFormat commonMsgFile = new CxMsgFormat(COMMON_AGENT_MSG_FILE, "", null);

    /**
     * Created only when the configuration says this is a master with slaves; otherwise it remains
     * null.
     */
    private AgentMaster agentMaster;
        
    /**
     * Set by the constructor and returned by getTheMgr, so other code can reach the manager
     * without holding a reference.
     */
    private static AgentBusinessObjectManager theMgr = null;
    
    /**
     * Static and volatile. After the first shutDown call sets it, later calls return at once, even
     * if that first call threw.
     */
    private static volatile boolean shuttingDown = false;
    
    /**
     * Time to wait between checks while waiting for a handshake to complete
     */
    private static long AGENT_HANDSHAKE_WAITTIME = 1000;    // milliseconds

    /**
     * The order of steps matters. The interface is built before init so that init has something to
     * call. The delivery transport is validated before setupTransport builds a
     * ClientTransportManager from it. Activation registration and benchmark setup come last, once
     * transport is up.
     */
    public AgentBusinessObjectManager() {

        if (AppEndConfig.traceLevel >= 1)
            trace("AgentBusObjManager");

        // create refs to this ABOM for later use
        theMgr = this;
        
        // get master/slave info
        if (appEndConfig.isThisAMasterWithSlaves()) {
            try {
                // A failure to build the AgentMaster is fatal: message 14001 is logged at severity
                // 7 and the process exits with -1.
                agentMaster = new AgentMaster(this);
            } catch (AgentMasterException ame) {
                // bail
                this.logMsg(
                        CxContext.msgs.generateMsg(
                                14001, 7, ame.getFormattedMessage())
                                .getFormattedMsg(), 7);
                System.exit(-1);
            }
        }
        else {
            // setupNativeInterface must run first, because setupAppCalls wraps whatever it placed
            // in theRealNativeInterface.
            setupNativeInterface();
            setupAppCalls();
        }
     
        // Standalone agents start inactive (6), and the field is assigned directly so nothing is
        // logged or sent to the controller. Other agents start at 10 and log the unavailable
        // status.
        if (appEndConfig.isStandAlone()) {
            connState = 6;
        } else {
            connState = 10;

            this.logMsg(CxContext.msgs.generateMsg(
                    17064, 5,
                    ConnStatus.UNAVAILABLE_STRING).getFormattedMsg(), 5);
        }

        // The only mode that skips init is a non-standalone master with slaves, which has no local
        // connector interface to initialize.
        if (appEndConfig.isStandAlone() || !appEndConfig.isThisAMasterWithSlaves()) {
            init();
        }


        // getTypeForDeliveryTransport method returns -1 for an invalid transport.
        if (getTypeForDeliveryTransport() == -1) {
            // A missing DeliveryTransport, or a name other than the six recognized ones, maps to
            // -1. Message 14322 is then logged and the process exits before any transport is
            // built.
            this.logMsg(CxContext.msgs.generateMsg(
                    14322, 7, ConnStatus.UNKNOWN_STRING)
                    .getFormattedMsg(), 7);
            System.exit(-1);
        }

        // For example, a DeliveryTransport of "jms" is stored here as 4.
        originalDeliveryTransport = getTypeForDeliveryTransport();

        // start up the messaging infrastructure
        setupTransport();

        // component is up, register with activation
        if (!appEndConfig.isStandAlone()) {
            // activationRegister itself only acts when OADAutoRestartAgent is true and the agent
            // is not a slave.
            activationRegister();
        }

        if (appEndConfig.isAMaster() && !appEndConfig.isStandAlone()) {

            benchMarking = checkForBenchProperty();

            if (benchMarking) {

                try {

                    // configureBenchProperties waits until connState is 4, so the constructor
                    // blocks here until something else, such as initDone or activate, sets that
                    // state. A setup failure is logged and benchmarking is switched off, and
                    // construction still completes.
                    configureBenchProperties(null);
                } catch (BenchMarkInitFailedException cxe) {

                    CxContext.log.logMsg(cxe);
                    benchMarking = false;
                }
            }
        }

    }

    /**
     * Sets up messaging in five steps: get the transport manager, fetch the proxies, start
     * accepting connections, wait for the agent object export, then create sessions. It records
     * the outcome in isMessagingInitialized and the connector state. initDone calls it again when
     * earlier messaging setup did not succeed.
     */
    private void setupTransport() {

        // to avoid repeating the same query several times in this
        // method...
        boolean masterWithoutSlavesOrPollingSlave = appEndConfig.isThisAMasterWithoutSlaves()
                || appEndConfig.isThisAPollingSlave();

        if (AppEndConfig.traceLevel >= 1)
            trace("setupTransport");

        try {
            // The standalone manager is built without the master/slave flags. In every other mode
            // it gets the polling and slave role flags computed above.
            if (clientTransportMngr == null) {
                if (appEndConfig.isStandAlone()) {
                    clientTransportMngr = new ClientTransportManager(
                            this, getTypeForDeliveryTransport());
                } else {
                    clientTransportMngr = new ClientTransportManager(
                            this, getTypeForDeliveryTransport(),
                            masterWithoutSlavesOrPollingSlave, appEndConfig.isThisASlave());
                }
            }
            // The controller and request proxies are fetched in every mode. The delivery and CME
            // proxies are fetched only for a master without slaves, a polling slave or a
            // standalone agent, and stay null otherwise.
            controllerProxy = clientTransportMngr.getServerProxy();
            requestProxy = clientTransportMngr
                    .getAccessRequestProxy();

            if (masterWithoutSlavesOrPollingSlave || appEndConfig.isStandAlone()) {
                deliveryProxy = clientTransportMngr
                        .getDeliveryProxy();
                // initialize GED
                cmeProxy = clientTransportMngr.getCMEProxy();
                // GED is initialized only when the transport manager supplies a CME proxy.
                if (cmeProxy != null) {
                    cmeProxy.initGED();
                }
            }

            // Standalone agents take no incoming connections, so the listener thread is started
            // only outside standalone mode.
            if (!appEndConfig.isStandAlone()) {
                // Spawn a thread to listen for connections
                clientTransportMngr.startAcceptConnections();
            }

        } catch (TransportException e) {
            // A standalone agent cannot run without transport: it logs message 9052 and exits.
            // Other modes log message 9049, become paused (8) and continue, and the session step
            // below then records whether messaging is up.
            if(appEndConfig.isStandAlone()){
                this.logMsg(CxContext.msgs
                    .generateMsg(9052,
                            6, e.getMessage()).getFormattedMsg(), 6);
                System.exit(-1);
            }else{
                this.logMsg(CxContext.msgs
                        .generateMsg(9049,
                                6).getFormattedMsg(), 6);
                setConnState(8);

            }
        }

        // LOOP UNTIL AGENT OBJECT IS EXPORTED
        if (!appEndConfig.isStandAlone()) {

            // Checks every AGENT_HANDSHAKE_WAITTIME milliseconds, with no upper limit, until
            // AppEnd reports that the agent object is exported. Interrupts are swallowed, so the
            // wait continues after one.
            while (!AppEnd.getTheEnd().getagentExportStatus()) {
                try {
                    if (AppEndConfig.traceLevel >= 1)
                        trace("SetupTransport waiting for agent object to be exported");

                    Thread.sleep(AGENT_HANDSHAKE_WAITTIME);
                } catch (InterruptedException ie) {
                }
            }
        }

        //create sessions
        try {
            
            // The controller session is created in every mode. The request session and the event
            // delivery session are created only outside standalone mode.
            controllerProxy.createSession();
            if(!appEndConfig.isStandAlone()){
                requestProxy.createSession();
            }

            if ((deliveryProxy != null) & !appEndConfig.isStandAlone()){
                // creates session for event delivery
                deliveryProxy.createSession();
            }
            
            // Reached only when every session call above returned normally.
            isMessagingInitialized = true;

        } catch (TransportException e) {
            // A transport failure leaves a standalone agent inactive (6) and any other agent
            // paused (8).
            logMsg(e.getFormattedMessage(), 6);
            isMessagingInitialized = false;
            
            if(appEndConfig.isStandAlone()){
                setConnState(6);
              
            }else{
                setConnState(8);
            }
        } catch (Throwable e){
            // Any other throwable, including a proxy that was never obtained, is logged with
            // message 9048 and handled the same way as a transport failure.
            logMsg(CxContext.msgs
                    .generateMsg(9048,
                            6,e.toString()).getFormattedMsg(), 6);
            isMessagingInitialized = false;
            
            if(appEndConfig.isStandAlone()){
                setConnState(6);
              
            }else{
                setConnState(8);
            }
            
        }
    }


     /**
      * Outside version mode, the choice follows AppEnd's Java or native connector flag. In version
      * mode it follows the JavaConnector or NativeConnector command-line argument, which must
      * equal exactly "true", and JavaConnector is checked first. When neither argument is set,
      * message 80013 is logged and the process exits.
      */
     private void setupNativeInterface() {
        if (!AppEnd.getTheEnd().isConnectorInVersionMode()) {
            if (AppEnd.getTheEnd().isJavaConnector()) {
                theRealNativeInterface = (AppSideOperations) new BusObjJavaInterface(this);
            } else if (AppEnd.getTheEnd().isNativeConnector()) {
                theRealNativeInterface = (AppSideOperations) new BusObjNativeInterface(this);
            }
        } else {
            String javaConnValue = AppEnd.getTheEnd().getCmdLineArg(
                    "JavaConnector");
            if (javaConnValue != null && javaConnValue.equals("true")) {
                theRealNativeInterface = (AppSideOperations) new BusObjJavaInterface(this);
            } else {
                String cppConnValue = AppEnd.getTheEnd()
                        .getCmdLineArg("NativeConnector");
                if (cppConnValue != null && cppConnValue.equals("true")) {
                    theRealNativeInterface = (AppSideOperations) new BusObjNativeInterface(
                            this);
                } else {
                    this.logMsg(CxContext.msgs.generateMsg(80013, 6,
                        (Vector) null, (String) null).getFormattedMsg(),6);
                    System.exit(-1);
                }
            }
        }
    
    }

    /**
     * ThreadingModel is matched in any case. A missing or unknown value gives the same type as
     * MULTI_THREADED. MAIN_SINGLE_THREADED also sets delayInit.
     */
    private void setupAppCalls(){
        // For example, a ThreadingModel of "single_threaded" selects SINGLE_THREADED, while
        // "apartment" falls to the final else branch and selects MULTI_THREADED.
        String threadingModel = appEndConfig.getConfigProp(
                "ThreadingModel");
        int type = AppCalls.MULTI_THREADED;
        if (threadingModel == null) {
            type = AppCalls.MULTI_THREADED;
        } else if (threadingModel.equalsIgnoreCase("SINGLE_THREADED")) {
            type = AppCalls.SINGLE_THREADED;
        } else if (threadingModel.equalsIgnoreCase("MULTI_THREADED")) {
            type = AppCalls.MULTI_THREADED;
        } else if (threadingModel.equalsIgnoreCase("MAIN_SINGLE_THREADED")){
            delayInit = true;
            type = AppCalls.MAIN_SINGLE_THREADED;
        }else{
            type = AppCalls.MULTI_THREADED;
        }

        // The wrapper is assigned to theNativeInterface, and all routine calls from this class go
        // through it rather than the raw interface.
        AppCalls appCalls = new AppCalls(theRealNativeInterface, type);
        theNativeInterface = (AppSideOperations) appCalls;
    }
    
    /**
     * Returns the ConnectorName configuration property, which is null if that property is not set.
     */
    public String getName() {
        return getConnName();
    }

    private String getConnName() {
        return appEndConfig.getConfigProp("ConnectorName");
    }

    /**
     * Returns the type of the request transport: 1 if the RequestTransport
     * attribute is IDL, 0 otherwise.
     */
    private int getTypeForRequestTransport() {
        int type = 0;
        String requestXportAttr = appEndConfig
                .getConfigProp(REQUESTTRANSPORT);

        // The comparison here is case-sensitive, so "idl" yields 0, whereas
        // getTypeForDeliveryTransport accepts any case.
        if ((requestXportAttr != null) && (requestXportAttr.equals(IDL))) {
            type = 1;
        } else {
            type = 0;
        }
        if (AppEndConfig.traceLevel >= 1)
            trace("getTypeForRequestTransport = " + requestXportAttr);
        return type;
    }

    /**
     * Maps the DeliveryTransport attribute to its transport type.
     * 
     * @return the transport type, or -1 if the attribute is missing or unknown.
     * 
     */
    public int getTypeForDeliveryTransport() {

        // Example values: "https" gives 3, "WMQI-JMS" gives 5, "mq" gives 0, and a missing or
        // unrecognized value leaves -1.
        int type = -1;
        String deliveryXportAttr = appEndConfig
                .getConfigProp(DELIVERYTRANSPORT);
        
        if (deliveryXportAttr != null ){
            if(deliveryXportAttr.equalsIgnoreCase(IDL)) {
                type = 1;
            }
            else if(deliveryXportAttr.equalsIgnoreCase(JMS)){
                type = 4;
            }
            else if(deliveryXportAttr.equalsIgnoreCase(HTTP)){
                type = 2;      
            }
            else if(deliveryXportAttr.equalsIgnoreCase(HTTPS)){
                type = 3;
            }
            else if(deliveryXportAttr.equalsIgnoreCase(WMQI_JMS)){
                type = 5;
            }
            else if(deliveryXportAttr.equalsIgnoreCase(MQ)){
                type = 0;
            }
        }

        if (AppEndConfig.traceLevel >= 1)
            trace("getTypeForDeliveryTransport = " + deliveryXportAttr);
        return type;
    }

    /**
     * Accepts six benchmark type names, ignoring case. For example, "agentthroughputbenchmark"
     * returns true, and a missing BenchMarkType returns false.
     */
    public boolean checkForBenchProperty() {
        String attrValue = AppEndConfig.getConfig().getConfigProp(
                "BenchMarkType");

        if (attrValue == null)
            return false;
        else if ((attrValue.equalsIgnoreCase("AgentThroughputBenchMark")
                || (attrValue.equalsIgnoreCase("BusinessProcessThroughputBenchMark"))
                || (attrValue.equalsIgnoreCase("CollaborationThroughputBenchMark"))
                || (attrValue.equalsIgnoreCase("BusinessObjectThroughputBenchMark"))
                || (attrValue.equalsIgnoreCase("AccessResponseTimeBenchMark")) || (attrValue
                .equalsIgnoreCase("AccessThroughputBenchMark")))) {
            return true;
        } else
            return false;
    }

    public int poll() {
        int rc;

        // Polling happens only when the connector is active (4) and the application is connected
        // (1). Every other combination returns -1 without calling the connector.
        if ((connState == 4) && (appState == 1)) {
            if (AppEndConfig.traceLevel >= 1)
                trace(CxContext.msgs.generateMsg(17009, 4)
                        .getFormattedMsg());

            String cmeFlag = appEndConfig
                    .getConfigProp("ContainerManagedEvents");
            // After trimming and ignoring case, ContainerManagedEvents "JMS" makes the CME proxy
            // run a transaction in place of the connector's poll. A TransportException there
            // becomes -1.
            if (cmeFlag != null && cmeFlag.trim().equalsIgnoreCase("JMS")) {
                try {
                    this.cmeProxy.doTransaction();
                    rc = 0;
                } catch (TransportException te) {
                    rc = -1;
                }
            } else {
                rc = theNativeInterface.poll();
            }
            
            // Severity 6 keeps a -1 result from reaching the severity-7 restart or exit path. A -2
            // or -3 result still deactivates and terminates the connector inside checkStatus.
            checkStatus(rc, 6, "poll()");
        }else {
          
            // The paused state is traced on its own. The recovering, inactive and disconnected
            // reasons are then traced as a chain in that order, so at most one of them is traced.
            if (connState == 8) {

                if (AppEndConfig.traceLevel >= 1)

                    trace(CxContext.msgs.generateMsg(17061, 5)
                            .getFormattedMsg());
            }

            if (connState == 12) {

                if (AppEndConfig.traceLevel >= 1)

                    trace(CxContext.msgs.generateMsg(17213, 5)
                            .getFormattedMsg());
            } else if (connState == 6) {
                if (AppEndConfig.traceLevel >= 1)
                    trace(CxContext.msgs.generateMsg(17062, 5)
                            .getFormattedMsg());
            } else if (appState == 0) {
                if (AppEndConfig.traceLevel >= 1)

                    trace(CxContext.msgs.generateMsg(17063, 5)
                            .getFormattedMsg());
            }
            // This -1 only reports that the agent was not ready. It is not passed through
            // checkStatus.
            rc = -1;
        }
        return rc;
    }

    // Set up the agent - causes the native interface to be initialized
    private void init() {

        if (AppEndConfig.traceLevel >= 1)
            trace("init");

        int status;

        // A master with slaves skips the connector's init but still marks the application as
        // connected below.
        if (!appEndConfig.isThisAMasterWithSlaves()) {

            // The framework version is passed to the connector. Checking the result at severity 7
            // means that any negative status exits a slave and restarts a serial agent that is not
            // already in state 9.
            status = theNativeInterface.init(ConnectorFrameworkVersion.getVersion());

            checkStatus(status, 7, "init()");
        }
        if (AppEndConfig.traceLevel >= 1)
            trace("Initialized App Connector");
        // Also reached after a -1 status from the connector's init whenever checkStatus neither
        // exits nor restarts, as happens on a non-serial, non-slave master.
        setAppState(1);
    }

    public void terminate() {

        if (AppEndConfig.traceLevel >= 1)
            trace("terminate");

        int status;
        if (AppEndConfig.traceLevel >= 1)
            trace("Termination requested");

        // The connector's terminate is called only while appState is 1, so a repeated terminate
        // just traces and returns.
        if (appState == 1) {

            if (!appEndConfig.isThisAMasterWithSlaves()) {
                status = theNativeInterface.terminate();

                // a status of -2 means that the connector termination is
                // in progress; thus, we want the checkStatus to proceed
                // with this shutdown only if this isn't the case

                if (status != -2) {
                    checkStatus(status, 7, "terminate()");
                }
            }

            // Masters with slaves also drop to 0 here, even though no connector terminate was
            // issued for them.
            setAppState(0);
            if (AppEndConfig.traceLevel >= 1)
                trace("Terminated App Connector");
        } else {
            if (AppEndConfig.traceLevel >= 1)
                trace("App Connector already terminated. Returning");
        }
    }

    public void suspend() {
        if (AppEndConfig.traceLevel >= 1)
            trace("suspend");

        // An inactive agent (6) is not suspended. Otherwise both the master path and the connector
        // path end in the paused state (8).
        if (connState == 6)
            return;

        if (appEndConfig.isThisAMasterWithSlaves()) {
            agentMaster.suspend();
        }

        // force the suspension through the native interface

        if (!appEndConfig.isThisAMasterWithSlaves())
            theNativeInterface.suspend();

        setConnState(8);
    }

    public void resume() {
 
        if (AppEndConfig.traceLevel >= 1)
            trace("resume");
        
        // Unlike suspend, resume runs without checking for the inactive state. The state becomes
        // active (4) before the connector's resume is called.
        if (appEndConfig.isThisAMasterWithSlaves()) {
            agentMaster.resume();
        }

        setConnState(4);

        if(!appEndConfig.isThisAMasterWithSlaves()){
            theNativeInterface.resume();
        }
    }

    public void activate() {
        if (AppEndConfig.traceLevel >= 1)
            trace("activate");
        if (appEndConfig.isThisAMasterWithSlaves()) {
            // Only a master with slaves forwards activation. The state becomes active (4) and
            // message 80009 is logged in every mode.
            agentMaster.activate();
        }
        setConnState(4);
        
        this.logMsg(CxContext.msgs.
            generateMsg(80009, 5, (Vector)null, (String)null).getFormattedMsg(), 5);
    }

    public void deactivate() {
        if (AppEndConfig.traceLevel >= 1)
            trace("deactivate");

        // Deactivation never calls the connector interface. A master with slaves forwards it to
        // the AgentMaster, and every mode then ends inactive (6).
        if (connState == 6) {
            if (AppEndConfig.traceLevel >= 1)
                trace("Already Inactive; returning");
            return;
        }
        if (AppEndConfig.traceLevel >= 1)
            trace("Deactivating");

        if (appEndConfig.isThisAMasterWithSlaves()) {
            agentMaster.deactivate();
        }

        setConnState(6);

        if (AppEndConfig.traceLevel >= 1)
            trace("Deactivated");
    }


    private void reloadConfig() {
        if (AppEndConfig.traceLevel >= 1)
            trace("reloadConfig");
    

        // Replaces the shared business object spec directory in CxContext with a new
        // BusObjSpecDirectory.
        CxContext.setSpecDir(new BusObjSpecDirectory());
    }

    /**
     * Check the status return code from poll() and the other
     * AppSideOperations calls
     */
    public void checkStatus(int status, int severity, String methodName) {
      
        if (AppEndConfig.traceLevel >= 1)
            trace("checkStatus");

        // Zero and positive statuses are ignored. Every negative status is logged, and the
        // severity-7 block below runs after the switch.
        if (status < 0) {
            switch (status) {
            // appState is set to 0 before terminate, so terminate returns early without calling
            // the connector a second time. A serial agent then moves to state 9 and restarts, and
            // any other agent exits.
            case -3:
                this.logMsg(CxContext.msgs
                        .generateMsg(17059, severity, methodName)
                        .getFormattedMsg(), severity);
                setAppState(0);
                deactivate();
                terminate();

                if (appEndConfig.isSerial()) {
                    setConnState(9);
                    AppEnd.getTheEnd().restartSerialAgent();
                } else {
                    System.exit(-1);
                }
                break;
            // Here terminate runs while appState is still 1, so the connector's terminate is
            // invoked once more; a -2 from that call is not rechecked. appState is cleared
            // afterwards.
            case -2:
                // the termination process is in progress
                
                this.logMsg(CxContext.msgs
                        .generateMsg(17058,
                                severity, methodName).getFormattedMsg(), severity);
                deactivate();
                terminate();
                setAppState(0);
                if (appEndConfig.isSerial()) {
                    setConnState(9);
                    AppEnd.getTheEnd().restartSerialAgent();
                } else {
                    System.exit(-1);
                }
                break;
            // A temporary failure exits only when the delivery transport is MQ (0) and the
            // delivery proxy, cast to EventMsgInterface, reports that the message transport
            // failed. The connector is then terminated directly rather than through terminate.
            case -1:
                // temporary failure; exit only if the MQ message transport failed
                this.logMsg(CxContext.msgs
                        .generateMsg(17050, severity,
                                methodName).getFormattedMsg(), severity);

                if (getTypeForDeliveryTransport() == 0 && clientTransportMngr != null) {
                  
                    theEMI = (EventMsgInterface) clientTransportMngr
                            .getDeliveryProxy();

                    if (theEMI != null && theEMI.getMessageTransportFailed()) {
                        setAppState(0);
                        deactivate();
                        theNativeInterface.terminate();
                        System.exit(-1);
                    }
                }
                break;

            // Any other negative code, for example -5, is only logged together with its numeric
            // value.
            default:
     
                this.logMsg(CxContext.msgs
                        .generateMsg(17060,
                                severity, methodName, Integer.toString(status))
                        .getFormattedMsg(), severity);

            }
            
            // With severity 7, a slave exits. A serial agent not already in state 9 moves to 9 and
            // restarts; if no controller proxy exists yet, the field is set directly, so nothing
            // is logged or sent. Because the -3 and -2 cases already set 9, they do not restart a
            // second time here.
            if (severity == 7) {
                if (appEndConfig.isThisASlave()) {
                    System.exit(-1);
                } else if (appEndConfig.isSerial() && getConnState() != 9) {
                    if (controllerProxy == null) {
                        connState = 9;
                    } else {
                        setConnState(9);
                    }
                    AppEnd.getTheEnd().restartSerialAgent();
                } 
            }
        } 
    }

    public int getConnState() {
        return connState;
    }

    /**
     * A static view of the same shared field, for callers that have no instance.
     */
    public static int getStaticConnState() {
        return connState;
    }

    public void setConnState(int state) {
        connState = state;
        // Only states 4, 6, 8 and 12 produce a log line, through message 17064 with a readable
        // name; other values change silently.
        switch (connState){
            case 4: 
                this.logMsg(CxContext.msgs
                 .generateMsg(17064, 5, "active")
                 .getFormattedMsg(), 5);

                 break;            
            case 6: 
                this.logMsg(CxContext.msgs
                 .generateMsg(17064, 5, "inactive")
                 .getFormattedMsg(), 5);
                
                 break;
            case 8:
                this.logMsg(CxContext.msgs
                 .generateMsg(17064, 5, "paused")
                 .getFormattedMsg(), 5);
                
                 break;
            case 12:
               this.logMsg(CxContext.msgs
                 .generateMsg(17064, 5, "recovering")
                 .getFormattedMsg(), 5);
               
               break;      
          
        }   
        
        try {
           
            // The new state reaches the controller only from a non-slave, non-standalone agent
            // that holds a controller proxy. A TransportException is swallowed, so the local state
            // can differ from what the controller has.
            if (!appEndConfig.isThisASlave()&& controllerProxy != null && ! appEndConfig.isStandAlone())
                controllerProxy
                    .setClientDomainState(state);
        } catch (TransportException ne) {
            /* ignore */
        }
    }

    public int getAppState() {
        return appState;
    }

    public void logMsg(String msg) {
        // Severity -1 is passed when the caller gives no severity.
        logMsg(msg, -1);
    }

    public void logMsg(String msg, int severity) {

        // slaves log over the controller proxy when it is available

        if (appEndConfig.isThisASlave()) {
            // A slave logs through the controller proxy and falls back to standard output when it
            // has no proxy or the call fails. A slave never writes to the local log file.
            if (controllerProxy == null) {
                CxLogging.logStdOut(3,
                        getConnName(), msg, false);
            } else {
                try {
                    controllerProxy.logMsg(msg, severity);
                } catch (TransportException e) {
                    // print to stdout
                    CxLogging.logStdOut(3,
                            getConnName(), msg, false);
                }
            }
        } else {
            logMsg(getConnName(), msg, severity);
        }
    }

    /**
     * Every message is written to the local log. It is also forwarded to the controller only when
     * LogAtInterchangeEnd equals "True" (in any case) and a controller proxy exists, and
     * forwarding errors are ignored.
     */
    public void logMsg(String connectorName, String msg, int severity) {        
        // log to a local file
        CxContext.log.logMsg(3, connectorName,
                msg, false);
        
        if (!appEndConfig.getConfigProp(
                "LogAtInterchangeEnd")
                .equalsIgnoreCase("True"))
            return;

        if (controllerProxy != null) {
            try {
                controllerProxy.logMsg(msg, severity);
            } catch (TransportException ne) {
              
                /* ignore */
            }
        }
    }
    

    /**
     * Sends the Business Object to the delivery proxy.
     */
    public int deliverBusObj(BusinessObject bo) {
      
        // At trace level 5 or above, the whole business object is dumped before delivery.
        if (AppEndConfig.traceLevel >= 5)
            trace("Business Object  before delivering to the ICS :" + bo.dump());

        int rc = 0;

        try {

            // The original id is read before setObjectEventId replaces it with the
            // connector-prefixed form.
            String origID = bo.getObjectEventId();
            int deliveryMode = 0;
            String gedFlag = appEndConfig
                    .getConfigProp("DuplicateEventElimination");
            /*
             * DuplicateEventElimination is either true or false. If it is true we
             * need to check for the presence of objectEventId in the business
             * object. If there is no objectEventId we throw an exception.
             */
            if (gedFlag != null && gedFlag.trim().equalsIgnoreCase("true")) {
                // Ged = true, so checking for existance of objectEventId
                if (origID == null || origID.trim().equals("")) {
                    // In duplicate event elimination (GED) mode, a blank or missing id is logged
                    // and thrown. The catch below turns it into a -1 result, so nothing is
                    // delivered.
                    String errorMsg = "The ObjectEventId is NOT set for the BO in GED mode.";
                    CxContext.log.logMsg(errorMsg);
                    throw new TransportException(new CxExceptionObject("", 0, 0,
                            errorMsg));
                } else {
                    // Delivery mode 1 is used in GED mode and 0 otherwise.
                    deliveryMode = 1;
                }
            }
            // For example, id "A7" on connector "Conn1" is delivered as "Conn1_A7".
            setObjectEventId(bo, origID);
          
            rc = deliveryProxy.deliverBusObj(bo, deliveryMode);
      
        } catch (TransportException e) {
            
            // Transport failures are printed as a stack trace instead of being logged through
            // logMsg, and the caller receives -1.
            e.printStackTrace();
            rc = -1;
        }

        if (AppEndConfig.traceLevel >= 1)
            trace("deliverBusObj returning " + rc);
        return rc;
    }
    

    /**
     * A blank or ignore-value id is replaced by a generated ConnectorName_thread_millis_counter
     * value, for example "Conn1_main_<millis>_1", and the instance counter advances after each
     * generated id. Any other id gets the connector name prefixed. An attribute exception is
     * logged as message 17105 and not rethrown, so the caller continues with the object's existing
     * id.
     */
    public void setObjectEventId(BusinessObject bo, String origID) {
        try {
            CxStringBuffer newIDBuf = new CxStringBuffer();
            // The connector name is read through JavaConnectorUtil here rather than through
            // appEndConfig.
            String src = JavaConnectorUtil
                    .getConfigProp("ConnectorName");
            /*
             * The objectEventId is ConnectorName_origID, or
             * ConnectorName_thread_time_counter when no id was given.
             */

            if (CxObjectBase.isIgnoreValue(origID)
                    || CxObjectBase.isBlankValue(origID)) {
                newIDBuf.append(src);
                newIDBuf.append("_");
                newIDBuf.append(Thread.currentThread().getName());
                newIDBuf.append("_");
                newIDBuf.append(System.currentTimeMillis());
                newIDBuf.append("_");
                newIDBuf.append(idNum++);
                    bo
                            .setAttrValue("ObjectEventId",
                                    newIDBuf.toString());
            } else {
                newIDBuf.append(src);
                newIDBuf.append("_");
                newIDBuf.append(origID);
                bo.setObjectEventId(newIDBuf.toString());
            }

        } catch (CxObjectNoSuchAttributeException e) {
            this.logMsg(
                    CxContext.msgs.generateMsg(17105,
                            6, bo.getName(), e.getMessage()).getFormattedMsg(), 6);
        } catch (CxObjectInvalidAttrException e) {
            this.logMsg(
                    CxContext.msgs.generateMsg(17105,
                            6, bo.getName(), e.getMessage()).getFormattedMsg(), 6);
        }
    }

    /**
     * consumeSync sends a synchronous request through the request proxy
     */
    public void consumeSync(String collabName, BusinessObject bo,
            ReturnStatusDescriptor rtnStatus) {

        if (AppEndConfig.traceLevel >= 1)
            trace("consumeSync");

        // A null object is answered with status -1 and the message "Invalid Business Object",
        // without calling the request proxy.
        if (bo == null) {
            rtnStatus.setStatus(-1);
            rtnStatus
                    .setErrorString("Invalid Business Object");
            return;
        }
        
        String origID = bo.getObjectEventId();       
        // The id is rewritten the same way as in deliverBusObj, but GED mode is not checked here,
        // so a blank id is replaced by a generated one.
        setObjectEventId(bo, origID);

        try {
           
            if (AppEndConfig.traceLevel >= 5) {
                String dumpString = bo.dump();
                trace("ConsumeSync: BusinessObject before executing Collaboration  :"
                        + collabName + dumpString);
                dumpString = null;
            }
                // Every result, success or failure, reaches the caller only through rtnStatus.
                // InterchangeExceptions are converted to status -1 carrying the exception text.
                requestProxy.consumeSync(collabName, bo, rtnStatus);

        } catch (InterchangeExceptions e) {
            rtnStatus.setErrorString(e.toString());
            rtnStatus.setStatus(-1);
        }

        if (AppEndConfig.traceLevel >= 1)
            trace("consumeSync returning "
                    + rtnStatus.toStringMessage().toString());
        if (AppEndConfig.traceLevel >= 5) {
            String dumpString = bo.dump();
            trace("ConsumeSync: BusinessObject after executing Collaboration :"
                    + collabName + dumpString);
            dumpString = null;
        }
    }

      public int DoVerbFor(StringBucket item, String cookie,
            boolean canDescend, String requestTag, ReturnStatusDescriptor rtnObj) {
        
        // rc stays -1 when neither the connector interface nor the AgentMaster handles the
        // request.
        int rc = -1;

        if (AppEndConfig.traceLevel >= 1)
            trace("DoVerbFor");
        
        // Let the counting begin.
        if (bench_botm) {
            
            // The lock on this matches getSample, so a sample never copies a count that is being
            // incremented.
            synchronized (this) {
              
                objectsProcessedCount++;
            }

            if (benchTraceLevel > 4)
                CxContext.trace.write("BenchMark " + benchmarkName, "   ",
                        " : doVerbFor  : num objects processed : "
                                + objectsProcessedCount);
            // In business object throughput mode, the request is counted and reported as
            // successful; item and rtnObj are not touched.
            return 0;
        }
        else {
        
        // A master with slaves has no wrapper, so its requests fall through to the AgentMaster
        // branch.
        if (theNativeInterface != null) {
            
        if (AppEndConfig.traceLevel >= 5) {
            BusinessObject botoDump = null;
            try {
                // Tracing at level 5 deserializes the payload first. If that fails, the request is
                // answered with -1 and never dispatched, so the trace level can change the
                // outcome.
                botoDump = new BusinessObject(new StringMessage(item.content));
            } catch (Exception e) {
                trace("DoverbFor: Unable to Deserialize Business Object for tracing");
                return -1;
            }
            trace("DoverbFor: Business Object before delivering to the Agent :"
                    + botoDump.dump());
            
          trace("[9543] DoVerbFor cookie=" + cookie + " name=" + botoDump.getName()
          + " verb=" + botoDump.getVerb());
            botoDump = null;
        }

        // requestTag is not passed to the connector; only the AgentMaster path receives it.
        rc = theNativeInterface.DoVerbFor(item, cookie, canDescend, rtnObj);

        if (AppEndConfig.traceLevel >= 5) {
          trace("[9543] DoVerbFor cookie=" + cookie + " rc=" + rc
                  + " rtnObj.status=" + rtnObj.getStatus() + " rtnObj.message="
                  + rtnObj.getErrorString());
        }
        
        // check if the connector has to restart when not a multiple
        // agent connector
        if ((appEndConfig.isSerial() || appEndConfig.isStandAlone())
                && getConnState() != 9
                && (rc == -2 || rc == -3)) {
            // A serial or standalone agent that is not already in state 9 restarts when the
            // connector returns -2 or -3. It terminates, moves to state 9 and asks AppEnd for a
            // serial restart.
            trace("Error in AgentBOM.DoVerbFor - rtnObj.status = "
                    + rtnObj.getStatus() + " rtnObj.message = "
                    + rtnObj.getErrorString());
            trace("Agent is trying to restart ...");
            terminate();
            setConnState(9);
            AppEnd.getTheEnd().restartSerialAgent();
        }
    } else if (appEndConfig.isThisAMasterWithSlaves()) {
            try {
                // AgentMaster errors leave rc at -1 and are reported through rtnObj. A general
                // failure sets status -1, and a request that was not processed sets status -8.
                rc = agentMaster.dispatchRequest(item, cookie, canDescend,
                        requestTag, rtnObj);
            } catch (AgentMasterException ame) {
                rtnObj.setErrorString(ame.getFormattedMessage());
                rtnObj.setStatus(-1);
            } catch(RequestNotProcessedException e){
              rtnObj.setErrorString(e.getFormattedMessage());
              rtnObj.setStatus(-8);
              
            }
     
        }
     
        // Let the counting end.
        if (bench_agtm && appEndConfig.isAMaster()) {
            // For the agent throughput benchmark, masters count each request after it is
            // dispatched, whatever its return code.
            synchronized (this) {
                objectsProcessedCount++;
            }
        }
        }       
        if (AppEndConfig.traceLevel >= 5 && (rc == 1 || rc == 1)) {

            BusinessObject botoDump = null;
            try {
                botoDump = new BusinessObject(new StringMessage(item.content));
            } catch (Exception e) {               
                trace("DoVerbFor: Unable to Deserialize Business Object for tracing");
                return -1;
            }
            trace("DoverbFor: Business Object after delivery to the agent :"
                    + botoDump.dump());
            botoDump = null;
        }
       
        // Returns the connector's or the master's result, 0 from the benchmark short-circuit, or
        // -1 when deserialization for tracing fails or no path ran.
        return rc;
    }

    public int CancelSub(String name, String ver, String verb) {
        int rc = -1;

        // An inactive agent reports success (0) without changing anything, and the cache stays
        // valid.
        if (connState == 6)
            return 0;

        if (AppEndConfig.traceLevel >= 1)
            trace("CancelSub " + name + "." + verb);

        // On the master path rc stays -1, because AgentMaster.cancelSub returns no status. The
        // spec cache is marked invalid on both paths.
        if (appEndConfig.isThisAMasterWithSlaves()) {
            agentMaster.cancelSub(name, ver, verb);
        }  else{
            rc = theNativeInterface.CancelSub(name, ver, verb);
        }
        
        setBusObjSpecsCacheInvalid(true);
        
        return rc;
    }


    public boolean getBusObjSpecsCacheInvalid(){
        
        return busObjSpecsCacheInvalid;
    }
    
    public void setBusObjSpecsCacheInvalid(boolean invalidValue){
        
        busObjSpecsCacheInvalid = invalidValue;
    }
    
    public int SubscribeTo(String name, String verb, int perfTraceLevel) {
        int rc = -1;

        // Standalone agents accept subscriptions in any state. Other agents refuse them with -1
        // while inactive (6).
        if(true == appEndConfig.isStandAlone()){
        }else{
            if(connState == 6)
                return -1;
        }

        if (AppEndConfig.traceLevel >= 1)
            trace("SubscribeTo " + name + "." + verb + "With Trace"
                    + perfTraceLevel);

        // The master posts the subscription to its slaves and returns -1, since it receives no
        // status. The local path returns the connector's result.
        if (appEndConfig.isThisAMasterWithSlaves()) {
            agentMaster.postNewSub(name, verb, perfTraceLevel);
        } else{
            rc = theNativeInterface.SubscribeTo(name, verb, perfTraceLevel);
        }
        
        setBusObjSpecsCacheInvalid(true);
        
        return rc;
    }

    public int updateSubscription(String name, String verb, int status,
            int perfTraceLevel) {
        int rc = -1;

        if (AppEndConfig.traceLevel >= 1) {
            trace("Update Subscription status for  " + name + "." + verb
                    + "to  value " + Integer.toString(status));
        }

        // Unlike SubscribeTo, an update is applied in any connector state. The master path again
        // leaves rc at -1.
        if (appEndConfig.isThisAMasterWithSlaves()) {
            agentMaster.postUpdateSub(name, verb, status, perfTraceLevel);
        } else{
            rc = theNativeInterface.updateSubscription(name, verb, status, perfTraceLevel);
        }
        
        setBusObjSpecsCacheInvalid(true);
        
        return rc;
    }

    /*
     * initDone - used to indicate that the connector - app + agent have
     * finished initialization.
     */
    public void initDone(int actLevel) {
        if (AppEndConfig.traceLevel >= 1)
            trace("initDone " + actLevel);

        // A master with slaves that is reaching level 4 with DontSpawnSlaves "false" first waits,
        // checking every AGENT_HANDSHAKE_WAITTIME milliseconds, until a quorum of slaves has
        // connected. An interrupt ends the wait early.
        if (appEndConfig.isThisAMasterWithSlaves() && actLevel == 4
                && appEndConfig.getConfigProp("DontSpawnSlaves").equalsIgnoreCase("false")) {
            try {
                // wait for quorum of slave handshakes 
                AgentRequestDispatcher agentRequestDispatcher = 
                    AgentRequestDispatcher.getRequestDispatcher();
                while (!agentRequestDispatcher.haveQuorumOfSlavesConnected()) {
                    if (AppEndConfig.traceLevel >= 1)
                        trace("Waiting for a quorum of request slave handshakes to complete ...");
                    Thread.sleep(AGENT_HANDSHAKE_WAITTIME);
                }
            } catch (InterruptedException ie) {
                //ignore
            }
        }

        // The AgentMaster receives every level, including values the switch below treats as
        // invalid.
        if (appEndConfig.isThisAMasterWithSlaves()) {
            agentMaster.initDone(actLevel);
        }
        switch (actLevel) {
        // Transport setup is retried only when deliveryTransport is 0 and the earlier setup
        // failed. If messaging is still not up, the state is left as it was instead of becoming
        // active.
        case 4:
            // retry to set up messaging when that failed previously
            if (deliveryTransport == 0 && 
                    !isMessagingInitialized) {
                setupTransport();
            }
            // If message transport is available, then delivery transport of selected type is initialized
            if (isMessagingInitialized) {
                setConnState(4);                
            } 
            break;
        case 6:
            setConnState(6);
            break;
        case 8:
            setConnState(8);
            break;
        case 12:
            setConnState(12);
            break;
        // A polling slave given level 10 checks every AGENT_HANDSHAKE_WAITTIME milliseconds until
        // the master controller reports status 4, then calls initDone(4) again. The cast requires
        // the controller proxy to be an IDLMasterControllerProxy; any other level is only traced.
        default:
           
            // if actLevel==DETAILS_HELD and we're a polling slave, try again -
            // we may be trying to initialize before the master/slave
            // connection has been established
            if (appEndConfig.isThisAPollingSlave() && actLevel==10) {
              
              // wait for master-controller to finish initializing before
              // attempting to negotiate with the controller
              do {
               
                  if(((IDLMasterControllerProxy)controllerProxy).getMasterConnStatus() !=
                    4) {
                  try {
                    if (AppEndConfig.traceLevel >= 1)
                        trace("Polling slave waiting for master-controller handshake to complete prior to initiating handshake with controller...");
                    
                    Thread.sleep(AGENT_HANDSHAKE_WAITTIME);
                  } catch (InterruptedException ie) {
                  }
                } else {
                  // proceed with handshake with controller
                  initDone(4);
                  break;
                }
              } while (true);
              
            } else {
              // invalid actLevel
              if (AppEndConfig.traceLevel >= 1)
                  trace("Received invalid conn state:" + actLevel);
            }
        }
    }

    public ConnectorInterface getAppConnector() {
        // Returns null when no connector wrapper was built, as for a master with slaves.
        if (theNativeInterface != null) {
            return theNativeInterface.getAppConnector();
        }
        return null;
    }

    /*
     * Trace the message 
     */
    public void trace(String msg) {
        // Uses a three-space indent and no filter name.
        trace("   ", msg, null);
    }

    public void trace(String indent, String msg, String filterName) {
       
        // A slave sends its trace to the master only while the controller proxy reports connected
        // state 1. Otherwise, or when forwarding fails, it writes locally using the variant of the
        // write call that takes the extra true flag.
        if (appEndConfig.isThisASlave()) {
            if (controllerProxy != null && ((IDLMasterControllerProxy) controllerProxy).getConnectedState() == 1) {
               
                try {
                    ((IDLMasterControllerProxy) controllerProxy).traceInMaster(indent, msg, filterName);
                } catch (TransportException e) {
                    CxContext.trace.write(AppEnd.getTheEnd().getConnectorName(), "ConnectorAgent", indent, ":" + msg, filterName,  true);
                }
            } else {
              
                CxContext.trace.write(AppEnd.getTheEnd().getConnectorName(), "ConnectorAgent", indent, ":" + msg, filterName,  true);
            }
        } else {
            CxContext.trace.write(AppEnd.getTheEnd().getConnectorName(), "ConnectorAgent", indent, ":" + msg, filterName);
        }
    }

    public String[] getCollabNames() {
        if (AppEndConfig.traceLevel >= 1)
            trace("getCollabNames");
        try {
            // A transport failure is reported as null rather than as an exception.
            return requestProxy.getCollabNames();
        } catch (TransportException e) {
            return null;
        }
    }

    public void setAppState(int state) {
 
        appState = state;
        // Only states 1 and 0 produce a log line, through message 17066.
        switch (appState){
            case 1:
                
           this.logMsg(CxContext.msgs
                 .generateMsg(17066, 5, "connected")
                 .getFormattedMsg(), 5);

                 break;            

            case 0:
                
                this.logMsg(CxContext.msgs
                 .generateMsg(17066, 5, "disconnected")
                 .getFormattedMsg(), 5);
                 
                 break;
                 
             
        }

        // The forwarding rules match setConnState: only non-slave, non-standalone agents with a
        // controller proxy forward, and transport errors are dropped.
        if (!appEndConfig.isThisASlave() && controllerProxy != null && ! appEndConfig.isStandAlone()) {
          
            try {
                controllerProxy.setAppDomainState(state);
            } catch (TransportException ne) {
                /* ignore */
               
            }
        }
    }

    public AgentSubInfo[] getAgentSubInfo() {
       
        CxVector agentSubInfo = new CxVector();
        CxVector specNames = new CxVector();
        SubscriptionInfo asubInfo = null;
        // Subscriptions can be listed only from the Java interface's subscription handler; any
        // other interface gets null.
        if (theRealNativeInterface instanceof BusObjJavaInterface) {
            BusObjJavaInterface myJavaInterface = (BusObjJavaInterface) theRealNativeInterface;
            SubscriptionHandler mysubHandler = myJavaInterface.getSubHandler();
            Hashtable subTable = mysubHandler.getsubTable();
            // The spec names are copied into a vector before the second pass reads each name's
            // list of SubscriptionInfo entries.
            Enumeration nameEnum = subTable.keys();
            while (nameEnum.hasMoreElements()) {
                specNames.addElement((String) nameEnum.nextElement());
            }
            nameEnum = specNames.elements();

            while (nameEnum.hasMoreElements()) {
                String specName = (String) nameEnum.nextElement();
                CxVector subinfoVector = (CxVector) subTable.get(specName);
                Enumeration subInfoEnum = subinfoVector.elements();
                while (subInfoEnum.hasMoreElements()) {
                    asubInfo = (SubscriptionInfo) subInfoEnum.nextElement();
                    String verbName = asubInfo.verb;
                    // Produces one entry for each spec and verb pair. For example, spec "Order"
                    // subscribed for Create and Delete yields two entries.
                    agentSubInfo.addElement(new AgentSubInfo(
                            specName, verbName));

                }
            }
            int totalEntries = agentSubInfo.size();
            AgentSubInfo[] allSubs = new AgentSubInfo[totalEntries];

            for (int k = 0; k < totalEntries; k++) {
                allSubs[k] = (AgentSubInfo) agentSubInfo.elementAt(k);
            }
            return allSubs;
        }
        return null;
    }

    
    public void connectionDropped() {
        if (AppEndConfig.traceLevel >= 1) trace("connectionDropped called");
        // Only the IDL (1) and JMS (4) delivery transports move the agent to paused. The field is
        // assigned directly and the paused message is logged by hand, so no call is made to the
        // controller.
        if (clientTransportMngr.getTypeForDeliveryTransport() ==
                1 ||
                clientTransportMngr.getTypeForDeliveryTransport() ==
                4) {
            if (AppEndConfig.traceLevel >= 1) {
                trace("InterChange Server is currently unavailable and the connector "+
                    "will not poll");
            }

            this.logMsg(CxContext.msgs
                 .generateMsg(17064, 5, "paused")
                 .getFormattedMsg(), 5);
            connState = 8;
        }
        // A slave logs message 80012 whatever transport is in use.
        if (appEndConfig.isThisASlave()) {
                this.logMsg(CxContext.msgs.generateMsg(80012, 6, (Vector)null, (String)null).getFormattedMsg(), 6);           
        }
    }

    public void connectionEstablished() {
      
        // if we are running in standalone mode
        if (appEndConfig.isStandAlone()) {
             // Set the SubTable for the agent from the subscriptions specified in the config file.
            appEndConfig.setupSubscriptions();
            initDone(4);
            return;
        }

        if (AppEndConfig.traceLevel >= 1) trace("connectionEstablished called");

        if (AppEndConfig.traceLevel >= 1) {
            trace("Relaying the application connection and agent states to the controller");
        }

        // A non-slave first tells the controller its application and connector states. If either
        // call fails, the method returns without subscribing or starting the heartbeat.
        if (!appEndConfig.isThisASlave()) {
            try {
               
                controllerProxy.setAppDomainState(appState);
           
                controllerProxy.setClientDomainState(connState);
            } catch (TransportException e) {
                return;
            }
        }

        if (AppEndConfig.traceLevel >= 1)
            trace("Getting all subscriptions");

        try {
            CwConnectorSubInfo[] allSubs;
            
            // A master with slaves saves the controller's subscriptions and then subscribes to
            // each one, which SubscribeTo forwards to the AgentMaster. Request slaves take no
            // subscriptions.
            if (appEndConfig.isThisAMasterWithSlaves()) {
                // in master-slave mode the subscriptions are saved in memory
               
                allSubs = controllerProxy.getAllSubscriptions();
                appEndConfig.saveSubs(allSubs);
                addAllsubs(allSubs);
            } else if (!appEndConfig.isThisARequestSlave()) {
                // request slaves do not take subscriptions
                addAllsubs(controllerProxy.getAllSubscriptions());
            }
        } catch (Exception e) {
         
            // Any failure while subscribing leaves the agent paused (8) and skips the heartbeat.
            e.printStackTrace();
            setConnState(8);
            return;
        }

        if (AppEndConfig.traceLevel >= 1)
            trace("Maintain heart-beat connection being called");

        // Slaves keep the heartbeat on type 1, the value getTypeForDeliveryTransport gives IDL.
        // Other agents use the delivery transport type recorded at construction.
        if(appEndConfig.isThisASlave()) {
        	controllerProxy.maintainConnection(1);
            
        } else {
             controllerProxy.maintainConnection(originalDeliveryTransport);
        }

        if (AppEndConfig.traceLevel >= 1)
            trace("Maintain heart-beat connection has returned");
    }

    
    private void addAllsubs(CwConnectorSubInfo[] allSubs) {
		// The flag is set before the loop runs, even if individual SubscribeTo calls return -1,
		// for example on an inactive non-standalone agent.
		if (allSubs != null && allSubs.length > 0){
        	subscriptionsObtained = true;
			for (int i=0; i<allSubs.length; i++){
				
				CwConnectorSubInfo anEntry = allSubs[i];
				this.SubscribeTo(anEntry.boName, anEntry.verb, anEntry.perfTraceLevel);
			}
		} else {
			if (AppEndConfig.traceLevel >= 1) {
				trace("No Subscriptions added");
			}
		}
	}

    public boolean anySubscriptionsObtained(){
        return subscriptionsObtained;
    }
    
    public CxVersion getVersion() {
        return null;
    }


    public byte[] getSerializedAgentMonitors() throws TransportException {
        byte[] serializedAgentMonitors = null;
        // A master with slaves converts AgentMaster errors into a TransportException. Every other
        // mode returns an empty array rather than null.
        if (AppEndConfig.getConfig().isThisAMasterWithSlaves()) {
            try {
                serializedAgentMonitors = agentMaster.getSerializedAgentMonitors();
            } catch (AgentMasterException ame) {
                throw new TransportException(new CxExceptionObject("", 0, 0,
                    ame.getMessage()));
            }
        } else {
            serializedAgentMonitors = new byte[0];
        }
        return serializedAgentMonitors;
    }

    public CwConnectorMonitorInfo[] getSerializedAgentPerfMonitors() throws AgentMasterException {
        CwConnectorMonitorInfo monitorObject = null;
        String monitorValues = null;

        if (appEndConfig.isThisASlave() && theNativeInterface != null) {
            monitorValues = theNativeInterface.getPerfMonitors();
        }
        // A master with slaves returns the AgentMaster's monitors. Otherwise the connector's
        // monitor string is wrapped as the only element of a one-element array.
        if (appEndConfig.isThisAMasterWithSlaves())
            return agentMaster.getSerializedAgentPerfMonitors();

        monitorValues = theNativeInterface.getPerfMonitors();
        CwConnectorMonitorInfo[] serializedMonitors = new CwConnectorMonitorInfo[1];

        monitorObject = new CwConnectorMonitorInfo(monitorValues);

        serializedMonitors[0] = monitorObject;

        return serializedMonitors;
    }
    
    public Object getTransportManager() {
        return (Object) clientTransportMngr;
    }

    public AppSideOperations getTheSingleThreadedNativeInterface() {
        return theRealNativeInterface;
    }

    public Object getConfig() {
        return (Object) appEndConfig;
    }
   
    /**
     * Runs at most once per process. The AgentMaster is shut down first, then the connector is
     * terminated, the connection listener is stopped and the process exits with 0. If the master
     * shutdown throws, the flag stays set, so no later call will proceed.
     */
    public void shutDown() throws ActionFailedException {
    
    // guard against repeated shutdown calls
   
    if(shuttingDown)
      return;
    
    shuttingDown = true;
      
    if (appEndConfig.isThisAMasterWithSlaves()){
       try{
         agentMaster.shutdown();
       } catch(AgentMasterException ame) {
         throw new ActionFailedException(ame.getExceptionObject());
        }
    }

    terminate();
       
      if (clientTransportMngr != null) {
            try {
                clientTransportMngr.stopAcceptConnections();
            } catch (Exception e) {
               // A failure to stop the listener is logged, and the exit still happens.
               CxContext.log.logMsg(e);
            }
      }

        System.exit(0);
    }

    
    public AgentMaster getAgentMaster(){
      return agentMaster;
    }

     
    public IDLController getSlaveIDLController(String slaveName){
      // Delegates to agentMaster, so it can be used only on a master with slaves.
      return agentMaster.getSlaveIDLController(slaveName);
    }
    
    public static final AgentBusinessObjectManager getTheMgr(){
      return theMgr;
    }
    
    
    /**
     * All settings come from AppEndConfig, not from the argument. Both benchmark flags are set
     * from the configuration, sampling is prepared for sample providers, and the agent throughput
     * type also builds a workload generator and a worker thread.
     */
    public void configureBenchProperties(ReposBenchMark configObj) throws BenchMarkInitFailedException{
 
        AppEndConfig agentConfigObj = AppEndConfig.getConfig();
        
        // Checks every 3 seconds until the connector is active (4), and interrupts do not end the
        // wait.
        while (this.getConnState() != 4){
            try {
                Thread.sleep(3000);
            } catch (InterruptedException ie) {}
        }

        benchAdminProxy = clientTransportMngr.getBenchAdminProxy();

       
        benchmarkName = agentConfigObj.getConfigProp("BenchmarkName");
    
        benchmarkType = agentConfigObj.getConfigProp("BenchMarkType");
 
        String objectMapDirection = agentConfigObj
                .getConfigProp("ObjectMapDirection");
        java.lang.String sampleProviderStr;
        // A missing ObjectMapDirection defaults to GenericToApp. For example,
        // BusinessObjectThroughputBenchMark with "AppToGeneric" leaves bench_botm false.
        if (objectMapDirection == null) {
            objectMapDirection = "GenericToApp".trim();
        } else {
            objectMapDirection = objectMapDirection.trim();
        }
    
        if (benchmarkType.equalsIgnoreCase("BusinessObjectThroughputBenchMark") &&
                objectMapDirection.equalsIgnoreCase("GenericToApp")) {
            bench_botm = true;
        } else {
            bench_botm = false;
        }
   
        if (benchmarkType.equalsIgnoreCase("AgentThroughputBenchMark")) {
            bench_agtm = true;
        } else {
            bench_agtm = false;
        }
    
        sampleProviderStr = agentConfigObj.getConfigProp("IsSampleProvider");

        boolean isSampleProvider = false;
        if (sampleProviderStr != null) {
            // Boolean parsing treats only "true", in any case, as true. The agent throughput
            // benchmark forces sample providing on regardless of this value.
            isSampleProvider = new Boolean(sampleProviderStr).booleanValue();
        }

        if (bench_agtm) {
            isSampleProvider = true;
        }

        String samplesStr = agentConfigObj.getConfigProp("NumSamples");

        if (isSampleProvider) {

            samplesStr = agentConfigObj.getConfigProp("NumSamples");

            try {
                // A missing or non-numeric NumSamples, such as "abc", falls back to 50 samples and
                // logs message 80005.
                this.numSamples = Integer.parseInt(samplesStr);
            } catch (NumberFormatException nfe) {

                this.numSamples = 50;

                CxContext.log.logMsg("BenchMark " + "  " + this.benchmarkName + " "
                        + this.getConnName()
                        + CxContext.msgs.generateMsg(80005, 6));

            }

            // The sample array is sized before the timer is built, since the timer is created with
            // the same count.
            this.agentSamples = new double[this.numSamples];

            spawnSamplingThread();

        }
        
        boolean isWorkloadGenerator = false;

        String workLoadGenFlag = agentConfigObj.getConfigProp("isWorkloadGenerator");

        try {
            // Boolean.valueOf returns false for null. A missing PollFrequency is written back into
            // the configuration as "100".
            isWorkloadGenerator = (Boolean.valueOf(workLoadGenFlag)).booleanValue();

            String pollFreqStr = agentConfigObj.getConfigProp("PollFrequency");

            if (pollFreqStr == null) {
                pollFreqStr = (new Integer(100)).toString();
            }

            agentConfigObj.setConfigProp("PollFrequency",
                    pollFreqStr);

            String objsPerPollStr = agentConfigObj.getConfigProp("NumObjectsPerPoll");

            if (objsPerPollStr == null) {
                objsPerPollStr = "1";
            }

        } catch (NullPointerException npe2) {
            CxExceptionObject cxExcp = CxContext.msgs
                    .generateMsg(
                            45150,
                            7,
                            benchmarkName,
                            getConnName(),
                            "IsWorkLoadGenerator : "
                                    + npe2.getMessage());

            // A NullPointerException during this step becomes a BenchMarkInitFailedException
            // carrying message 45150.
            throw new BenchMarkInitFailedException(cxExcp);
        }

        if (benchmarkType.equalsIgnoreCase("AgentThroughputBenchMark")) {
            // The workload generator must exist before spawnBenchmarkThread, which passes it to
            // the worker thread.
            createBOGenerator();
            spawnBenchmarkThread();
        }
    }
    

     public void spawnBenchmarkThread() throws BenchMarkInitFailedException {

        // The worker thread is only constructed here; runBenchmark starts it.
        agentBenchmarkWorkerThread = new AgentBenchmarkWorkerThread(this,
                this.myWorkloadGenerator, this.benchBusObjs);

    }

    public BenchCoordinator findCoordinator() throws BenchmarkRuntimeException {
        return null;
    }

  
    public void syncWithCoordinator() throws BenchMarkSyncFailedException {

        // The raw IsSampleProvider property is read again here, so the agent throughput forcing
        // done in configureBenchProperties does not apply to this value.
        boolean isSampleProvider = (new Boolean(
                AppEndConfig.getConfig().getConfigProp(
                        "IsSampleProvider")).booleanValue());

        try {
            benchAdminProxy.sync(isSampleProvider);
        } catch (TransportException te1) {
            throw new BenchMarkSyncFailedException(te1.getExceptionObject());
        }

        return;
    }

    public void spawnSamplingThread() throws BenchMarkInitFailedException {

        AppEndConfig agentConfigObj = AppEndConfig.getConfig();

        String benchRunTimeStr = agentConfigObj
                .getConfigProp("BenchTimeInMinutes");

        String benchSteadyStateTimeStr = agentConfigObj
                .getConfigProp("BenchMinutesTillSteadyState");

        int benchRunTime = 0;
        int benchSteadyStateTime = 0;

        // A missing or non-numeric value, null included, ends setup with message 45150.
        try {
            benchRunTime = Integer.parseInt(benchRunTimeStr);
            benchSteadyStateTime = Integer.parseInt(benchSteadyStateTimeStr);
        } catch (NumberFormatException nfe) {
            CxExceptionObject cxo = CxContext.msgs
                    .generateMsg(45150, 7, benchmarkName, getConnName(),
                            nfe.getMessage());
            throw new BenchMarkInitFailedException(cxo);
        }

        // The configured minutes are converted to seconds. For example, a run of 10 minutes with 2
        // minutes to steady state gives 600 and 120.
        BenchTimer timerObj = new BenchTimer(this, (benchRunTime * 60),
                (benchSteadyStateTime * 60), this.numSamples);

        this.benchTimerThread = new Thread(timerObj);

    }
    
    
    public int getSample(java.lang.String timerThreadName)
            throws BenchmarkRuntimeException {

        // Each call copies the current count into the next slot and returns the new sample count.
        // The first call fills index 0 and returns 1.
        synchronized (this) {

            agentSamples[sampleCount] = objectsProcessedCount;
        }

        sampleCount = sampleCount + 1;

        return sampleCount;
    }

   
    public void benchShut() throws BenchmarkShutdownException {

       
        // Only a worker thread that was created is stopped, and any failure is rethrown as a
        // shutdown exception.
        if (agentBenchmarkWorkerThread != null) {

            try {

                this.agentBenchmarkWorkerThread.stopThread();

            } catch (Exception bse) {

                throw new BenchmarkShutdownException(bse.getMessage());
            }
        }
    }

 public void unsync(double[] SampleSet)
            throws BenchmarkUnsyncFailedException {

        // Only the two throughput modes report samples. A missing or empty sample array ends with
        // message 45153.
        if (bench_agtm || bench_botm) {
            if ((agentSamples == null) || agentSamples.length == 0) {
                CxExceptionObject cx1 = CxContext.msgs
                        .generateMsg(45153, 6, benchmarkName);

                throw new BenchmarkUnsyncFailedException(cx1);
            }
            try {
                benchAdminProxy.unsync(this.agentSamples);
            } catch (TransportException te2) {
                throw new BenchmarkUnsyncFailedException(te2
                        .getExceptionObject());
            }

            try {
                // The worker is stopped after the samples are sent. A stop failure is logged and
                // does not fail the unsync.
                this.benchShut();
            } catch (BenchmarkShutdownException bse) {
                CxContext.log.logMsg(bse);
            }
        }
    }

    public void createBOGenerator() throws BenchMarkInitFailedException {

        AppEndConfig agentConfig = AppEndConfig.getConfig();

        String inputFile = agentConfig.getConfigProp("BenchInputFile");

        this.benchBusObjNames = new CxVector();
        this.benchBusObjSizes = new CxVector();
        
        // Existing entries in benchBusObjs are kept, so a second call appends to them, while the
        // name and size vectors start empty each time.
        if (benchBusObjs == null){
            benchBusObjs = new CxVector();
        }
      
        String busObjProperty = agentConfig.getConfigProp("WorkloadBusObjVector");
        
        try {
            // WorkloadBusObjVector is split on ReposBenchBusObj.END_OF_OBJ, and each token is
            // parsed into a ReposBenchBusObj.
            StringTokenizer st = new StringTokenizer(
                    busObjProperty, ReposBenchBusObj.END_OF_OBJ);
        
            while (st.hasMoreTokens()) {
                String nextToken = st.nextToken();
                ReposBenchBusObj nextObj = new ReposBenchBusObj(nextToken);
                benchBusObjs.addElement(nextObj);
            }
        } catch (RepositoryException iex) {
            throw new BenchMarkInitFailedException(iex.getFormattedMessage());
        }

    
        if (benchBusObjs == null) {
            CxExceptionObject cx3 = CxContext.msgs
                    .generateMsg(45151, 7, benchmarkName,
                                getConnName());
            
            throw new BenchMarkInitFailedException(cx3);
        } else {
            for (int i = 0; i < benchBusObjs.size(); i++) {
          
                ReposBenchBusObj nextObj = (ReposBenchBusObj) benchBusObjs
                        .elementAt(i);
                String name = nextObj.getBusObjName();
                int size = nextObj.getSize();
                
                this.benchBusObjNames.addElement(name);
                this.benchBusObjSizes.addElement(new Integer(size));
            }
        }
        
      
        // A non-blank BenchInputFile builds the generator from that file. Otherwise objects are
        // generated from the parallel name and size lists.
        if ((inputFile != null) && (inputFile.trim().length() > 0)) {
            try {
                this.myWorkloadGenerator = new BenchSourceObjectCreator(
                        inputFile);
            } catch (BenchInputFileException bife) {
                CxExceptionObject cxe2 = bife.getExceptionObject();
                throw new BenchMarkInitFailedException(cxe2);
            }
        } else {
            try {
                // The names and the sizes going into it are the objects
                // which have to be generated.
                this.myWorkloadGenerator = new BenchSourceObjectCreator(
                        this.benchBusObjNames, this.benchBusObjSizes, false,
                        null, null, null);
            } catch (InvalidBenchBOException inbo) {
                CxExceptionObject cxe1 = inbo.getExceptionObject();
                throw new BenchMarkInitFailedException(cxe1);
            }
        }


        // When no input file is set, each generated object's serialized length is compared with
        // its configured size. For example, 500 configured against 480 produced is logged at
        // severity 1 and does not stop setup.
        if (inputFile == null) { // validate the sizes of the generated objects
            String thisBOName = null;
            int desiredThisBOSize = 0;
            int actualThisBOSize = 0;

            for (int i = 0; i < this.benchBusObjNames.size(); i++) {

                thisBOName = (String) this.benchBusObjNames.elementAt(i);

                desiredThisBOSize = ((Integer) this.benchBusObjSizes
                        .elementAt(i)).intValue();

               
                BusinessObject thisBO = null;
                try {
                    thisBO = this.myWorkloadGenerator
                            .getBusinessObject(thisBOName);
                } catch (InvalidBenchBOException invbo) {
                    throw new BenchMarkInitFailedException(invbo
                            .getExceptionObject());
                }

                actualThisBOSize = thisBO.toStringMessage().toString().length();

                if (desiredThisBOSize != actualThisBOSize) {
                    CxExceptionObject cxObj = CxContext.msgs
                            .generateMsg(45155, 1,
                                    this.benchmarkName, thisBOName,
                                    (new Integer(desiredThisBOSize)).toString(),
                                    (new Integer(actualThisBOSize)).toString());

                    CxContext.log.logMsg(cxObj);
                }
            }
        }
    }

    public java.lang.String getParticipantName() {
        return this.getConnName();
    }
  
    public void runBenchmark() throws BenchMarkInitFailedException, BenchmarkRuntimeException {        
        try {
            // A failure to sync stops the run before any thread starts.
            syncWithCoordinator();
        } catch (BenchMarkSyncFailedException bse) {
            CxExceptionObject cxExcp = bse.getExceptionObject();
            throw new BenchmarkRuntimeException(cxExcp);
        }
        // The business object throughput mode starts only its timer, if one was built; the agent
        // throughput mode starts the timer and the worker thread.
        if (bench_botm && this.benchTimerThread != null) {
            this.benchTimerThread.start();
        }

        if (bench_agtm) {
            this.benchTimerThread.start();
            this.agentBenchmarkWorkerThread.start();
        }
    }
    
    public boolean isBenchmarkConfigured(){
        return this.benchMarking;
    }
    
    // This is to invoke the activation service when it is configured.
    public void activationRegister() {
        // Registration requires OADAutoRestartAgent to be "true" and the agent not to be a slave.
        // The activation object is created on first use and reused by activationUnregister, and
        // failures are logged as message 24100.
        if(appEndConfig.getConfigProp("OADAutoRestartAgent").equalsIgnoreCase("true") 
               && (!appEndConfig.isThisASlave()) ){
           if (AppEndConfig.traceLevel >= 1)
               trace("Activation Service: Register the Connector Agent " + this.getConnName());
           try {
               if (activationService == null) {
                   activationService = ActivationFactory.getActivationObj("OAD", "Connector");
               }
               activationService.register();
           } catch (ActivationException e) {
               CxContext.log.logMsg(CxContext.msgs.generateMsg(24100, 6, e.getMessage()));
           }
           
        }
    }
    
    public void activationUnregister() {
        if (AppEndConfig.traceLevel >= 1)
            trace("Activation Service: Unregister the Connector Agent " + this.getConnName());
        // Unlike registration, this runs without checking the property or the slave role.
        try {
            if (activationService == null) {
                activationService = ActivationFactory.getActivationObj("OAD", "Connector");
            }
            activationService.unregister();   
        } catch (ActivationException e) {
            CxContext.log.logMsg(CxContext.msgs.generateMsg(24101, 6, e.getMessage()));
        }
    }
    
    /**
     * update the resources on the agent.
     * @param serializedResources
     * @throws TransportException if the update fails
     */
    public void updateResources(byte[] serializedResources)
            throws TransportException{
        try{                
            // Any exception from the update is wrapped in a TransportException that keeps only its
            // message.
            appEndConfig.updateResources(serializedResources);         
        } catch(Exception e) {           
            throw new TransportException(
                new CxExceptionObject("", 0, 0, e.getMessage()));
        } 
      
    }
    
    
}
