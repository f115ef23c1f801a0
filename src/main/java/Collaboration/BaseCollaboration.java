/*
 * Runs business events through a collaboration as a step machine that pulls continuation contexts
 * from a queue, and gives generated scenario code the services it calls while running.
 * $workOnEvent takes a DeliveryItem, records the run's start state, opens a transaction when
 * transLevel is above zero, and runs the subclass's executeScenario. It then ends database work
 * and commits; on a CollaborationException it rolls back, aborts and rethrows. Generated steps
 * move through _dequeueCC and the _code* helpers, which queue the next context and route
 * exceptions to handlers or the parent step. Chained collaborations hand transactions and database
 * connections to their caller, and inner collaborations resolve ports and configuration through
 * their outer one.
 */
package Collaboration;

import Collaboration.ServiceCall.InboundServiceCallHandler;
import Collaboration.ServiceCall.OutboundServiceCallHandler;
import Collaboration.ServiceCall.SyncServiceCallHandler;

import PrineVel.BusObjAndSpecSerializer;
import PrineVel.BusObjConsumer;
import PrineVel.BusinessObject;
import PrineVel.CwDBConnection.CwDBConnection;
import PrineVel.CwDBConnection.CwDBConnectionException;
import PrineVel.CwDBConnection.CwDBConstants;
import PrineVel.CwDBConnection.CwDBTransactionException;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxLogging;
import PrineVel.CxMsgFormat;
import PrineVel.CxStringBuffer;
import PrineVel.CxVector;
import PrineVel.DeliveryItem;
import PrineVel.EngineGlobals;
import PrineVel.EventSequencing.InstanceQueue;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.EventSequencingException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.Exceptions.TransactionServicesException;
import PrineVel.QueueLL;
import PrineVel.SystemManagement.MonitorConstants;
import PrineVel.Tracing.Trace;

import DLM.BaseDLM;

import Server.CwDBConnectionFactory;
import Server.Engine;
import Server.RepositoryServices.ReposCollaboration;
import Server.TransactionServices.TransactionClient;
import Server.TransactionServices.TransactionContext;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintWriter;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ConcurrentModificationException;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Implements TransactionClient so that implicitBeginTransaction can build a TransactionContext
 * with this object as its client.
 */
public abstract class 
BaseCollaboration
implements TransactionClient, MonitorConstants, CwDBConstants, TETrace
{
    private static final String copyright =
      "(C) Copyright Example Vendor 1997, 2003.";


    ///////////////////////////////////////////////////////////////////////////
    //
    // Private data - internal collaboration state
    //
    ///////////////////////////////////////////////////////////////////////////

    private Locale locale = CxContext.getGlobalLocale();

    /**
     * trace control levels
     */
    public static final int TRC_COLLAB_OPS             = 0x0001;
    /**
     * Each TRC_* value is a level passed to the manager's isCollaborationSystemTraceEnabled.
     * TRC_EVENT_OPS gates the start, rollback and compensation-failure lines. TRC_STATE_ACTIVITY
     * gates the step start and completion lines in the queue methods. TRC_CONSUME_REPLY and its
     * DETAIL variant gate the send, reply and compensation traces, and the detail level adds full
     * object dumps.
     */
    public static final int TRC_EVENT_OPS              = 0x0002;
    public static final int TRC_STATE_ACTIVITY         = 0x0003;
    public static final int TRC_CONSUME_REPLY          = 0x0004;
    public static final int TRC_CONSUME_REPLY_DETAIL   = 0x0005;

    /** message format object for message catalog */
    private static CxMsgFormat classMsgFormat    = null;

    /** places to save the branch conditions during an IF construct evaluation */
    private static final int branchArraySize = 24;
    /**
     * These sizes fix the four arrays below at 24 entries. reInitialize copies exactly 24 entries
     * from each of the manager's init arrays, so those must hold at least 24.
     * _setCollaborationContext copies a saved array's own length, so saved arrays must hold at
     * most 24 or System.arraycopy throws.
     */
    private static final int expArraySize = 24;
    private static final int splitArraySize = 24;

    /** collaboration state object that contains the main queue of ContinuationContext objects */
    private QueueLL contextQueue;

    /** execution state */
    protected int _executionPathCount = 0;
    /**
     * The step being executed. $workOnEvent reads its prevNode when resuming after an async reply,
     * and _codeException reads its nextNode, so it must be set before either path runs. Within
     * this class it is only cleared in reInitialize and restored in _setCollaborationContext.
     */
    protected ContinuationContext _currCC; 
    /**
     * _bc holds evaluated branch conditions, paired by index with target steps in _bcNext. _exp
     * holds exception type names, paired by index with handler steps in _expHdl. These are the
     * same shapes as the condition/step and exception/handler array pairs that _codeBranch and
     * _codeException take.
     */
    protected boolean[] _bc      = new boolean[branchArraySize];
    protected int[]     _bcNext  = new int[branchArraySize];
    /**
     * All four tables are captured by _getCollaborationContext and copied back by
     * _setCollaborationContext, so a resumed run sees the same branch and handler tables.
     */
    protected String[]  _exp     = new String[expArraySize];
    protected int[]     _expHdl  = new int[expArraySize];

    /** 
     * the set of user declared and BusObj local variables; not meant to be touched by client code 
     * NOTE: the value of this field must be preserved across scenarios and will not be reinitialized
     */
    private Hashtable userVariables; 

    /** set to true if collaboration is to be exited */
    private boolean m_exitNow = false; 

    /** 
     * set to true when continuing an async call; 
     * prevents the same continuation from being enqueued/run again
     */
    private boolean m_lockCC = false;   

    /** collaboration name, running scenario name, instance id */
    private CollaborationManager myManager;
    /**
     * collaborationName comes from the manager in configure and is blanked by reInitialize.
     * msgPrefix starts as the name plus a colon; $workOnEvent replaces it with scenario instance
     * name, scenario and colon. It prefixes every log line and is handed to the DB connection
     * factory.
     */
    private String collaborationName;
    private String runningScenario; 
    private String msgPrefix;
    /**
     * Holds whatever setInstanceId or a restored context supplies. The debugger stop-point check
     * in _dequeueCC passes it together with runningScenario.
     */
    private String instanceId = "";
    /**
     * Built once in $workOnEvent while still null, from thread name, object event id and flow
     * execution context. It names the TransactionContext and appears in the interrupt message. A
     * restored context supplies it, so a resumed run keeps its original id.
     */
    protected String scenarioInstanceName;

    /** transaction context */
    private TransactionContext transactionContext;

    /** in-Transit state persistence flag */
    private boolean inTransitStateAlreadyPersisted;

    /** collaboration in a collaboration chain flag */
    private boolean collaborationInChain = false;

    /** inner and outer collaboration names */
    private String innerCollaborationName = null;
    /**
     * Null for a top-level collaboration. When set, getPort, getConsumer, getConfigProperty and
     * existsConfigProperty resolve through innerPorts or the outer collaboration instead of the
     * manager, and getSystemProperty climbs to the top-level manager.
     */
    private BaseCollaboration outerCollaboration = null;
    /**
     * Maps port name to ConnectedPort and is filled by setPort. For an inner collaboration it is
     * the only source of consumers, and makeIQSignature reads it for every collaboration.
     */
    private Hashtable innerPorts;
    
    /** Calling collaboration - for collaboration chain */
    private BaseCollaboration callingCollaboration;

    /** transaction level of this collaboration */
    private int transLevel;

    /** current event being processed */
    private BusinessObject event;

    /** Trace object */
    private Trace traceObject;

    /** Message format object */
    private CxMsgFormat msgFormat;

    /** iterators for: child objects, attribute names, internal loops */
    private HashMap m_attrIterators;
    /**
     * Each of the three iterator maps is keyed by the iterator id that generated code passes. An
     * entry lives from the first visit of its step until it is exhausted, the loop ends or
     * _codeBreak runs. The maps travel with the saved context, so an iteration can resume where it
     * stopped.
     */
    private HashMap m_childObjIterators;
    private HashMap m_loopIterators;
    /**
     * Index of the innermost running loop. _codeNextLoopIteratorStep sets it, and
     * _codeEndLoopIteratorStep restores the enclosing loop's value kept in that loop's
     * CollaborationLoopContext.
     */
    protected int _currLoopIndex = 0;
        
    /** connections and transaction usage */
    private CxVector m_cwDBConnections;
    /**
     * m_cwDBConnections stays null until the first getDBConnection of a run and is nulled again
     * after release. The bracketing flag is recomputed on each $workOnEvent from the
     * ImplicitDBTransactionBracketing system property. It is the default passed with the
     * one-argument getDBConnection.
     */
    private boolean m_implicitDBTransactionBracketing;

    /** long living business process flag */
    private boolean m_llbp;

    /** asynchronous request flag */
    private boolean m_asyncRequest;
    /**
     * Latest non-null UUID seen on an incoming DeliveryItem. A later item without a UUID leaves
     * the earlier value in place.
     */
    private String m_eventUUID;
    /** transaction step state */
    private int sequenceNumber;
    /**
     * sequenceNumber, inTranStep and numOfGoodTranSteps seed each new TransactionContext.
     * _getCollaborationContext refreshes them from the live context, so transaction progress
     * survives a save and restore.
     */
    private int numOfGoodTranSteps;
    private boolean inTranStep;
    /**
     * Set just before transactionContext.rollback in implicitAbortTransaction and cleared after it
     * returns normally; reInitialize also clears it.
     */
    private boolean inRollback;

    /**
     * First DeliveryItem of the run, kept across async replies. Its source, not that of later
     * items, decides whether this collaboration sits in a chain.
     */
    private DeliveryItem startEvent;
    /**
     * Carried through the saved context and restored with it.
     */
    private DeliveryItem lastObjectReceived;
    /**
     * Set on the first event of a run and kept for later replies.
     */
    private Date startTime;
    /**
     * Node id of the current step. _dequeueCC stores each dequeued context's nextNode here, and a
     * resumed async reply rewinds it to the current context's prevNode.
     */
    private int scenarioState;

    /**
     * Reference obtained from TETrace.home in setSelf. The public wrappers workOnEvent, send,
     * asyncSend and asyncReceive call their $ counterparts through it rather than through this.
     */
    private TETrace self;
    /**
     * State for compensating behavior.
     * NONE - No compensating behavior
     * TERMINATE - Service call failure will cause termination of collaboration.
     * ROLLBACK - Service call failure will cause rollback to occur.
     */
    private static final int CBE_NONE = 0;
    private static final int CBE_TERMINATE = 1;
    private static final int CBE_ROLLBACK = 2;
     
    // public state values
    public static final int SUSPENDED = 0;
    public static final int RUNNING = 1;

    ///////////////////////////////////////////////////////////////////////////
    //
    // Private data - constants
    //
    ///////////////////////////////////////////////////////////////////////////

    /** subscript and field separator constants */
    private static final String SUBSCRIPT_START = "(";
    private static final String SUBSCRIPT_END = ")";
    private static final int SUBSCRIPT_NONE = -1;
    private static final String FIELD_SEPARATOR = ".";

    /** control byte values for delivery completion */
    protected static final String STATUS_NONE = "NONE";
    /**
     * These are the words getDeliveryStatus returns for a numeric delivery status, as printed by
     * reply tracing.
     */
    protected static final String STATUS_FAIL = "FAIL";
    protected static final String STATUS_SUCCEED = "SUCCEED";
    protected static final String STATUS_UNKNOWN = "UNKNOWN";


    ///////////////////////////////////////////////////////////////////////////
    //
    // Public data - constants
    //
    ///////////////////////////////////////////////////////////////////////////

    /*
     * exception subtype names
     */
    public static final String ObjectException         = "ObjectException";
    /**
     * These type names are carried by CollaborationException. _codeException matches them with
     * equals against the exception names a generated step declares, and AnyException serves as the
     * fallback entry.
     */
    public static final String AttributeException      = "AttributeException";
    public static final String ConsumerException       = "ConsumerException";
    /**
     * An alias with the same value as ConsumerException. Matching compares string values, so a
     * handler declared under either name catches exceptions raised under the other.
     */
    public static final String ServiceCallException    = ConsumerException;
    public static final String AppFailure              = "AppFailure";
    public static final String AppTimeOut              = "AppTimeOut";
    public static final String AppLogOnFailure         = "AppLogOnFailure";
    public static final String AppMultipleHits         = "AppMultipleHits";
    public static final String AppUnknown              = "AppUnknown";
    public static final String AppRequestNotYetSent    = "AppRequestNotYetSent"; 
    /**
     * Matching in _codeException uses the values, not the identifiers. This value lacks the App
     * prefix its name carries, and the value of AppRetrieveByContentFailed lacks Failed.
     */
    public static final String AppBusObjDoesNotExist   = "BusObjDoesNotExist";
    public static final String AppRetrieveByContentFailed = "AppRetrieveByContent";
    public static final String OperationException     = "OperationException";
    public static final String TransactionException    = "TransactionException";
    public static final String TransitionException     = "TransitionException";
    public static final String ServiceCallTransportException = "ServiceCallTransportException";
	public static final String SystemException 		   = "SystemException";
	public static final String InvalidCollaborationException = "InvalidCollaborationException";
    public static final String JavaException           = "JavaException";
    /**
     * Exception type of the failure context that _dequeueCC builds when its blocking dequeue is
     * interrupted.
     */
    public static final String InterruptException      = "InterruptException";
    public static final String TimeoutException 	   = "TimeoutException";
    public static final String AnyException 		   = "AnyException";
    public static final String DebugException          = "DebugException";
    /* exception for cancelled requests */
    public static final String CancellationException   = "CancellationException";
    

    //=========================================================================
    //
    // Methods
    //
    //=========================================================================

    ///////////////////////////////////////////////////////////////////////////
    // constructor for a collaboration
    ///////////////////////////////////////////////////////////////////////////
    public BaseCollaboration()
    {
        // Important - don't pass this BaseCollaboration object to another object 
        // on another thread during the constructor execution. 

        setSelf();

        // self is set before anything else, then the queue and maps are created. myManager,
        // traceObject, msgFormat and transLevel stay unset until configure, so methods that use
        // the manager or formatter need configure first.
        collaborationName        = ""; 
        contextQueue             = new QueueLL();
        m_attrIterators          = new HashMap();
        m_childObjIterators      = new HashMap();
        m_loopIterators          = new HashMap();
        // userVariables is created only here. reInitialize clears the BusObj values but keeps
        // their entries, so the same instances stay registered under their names.
        userVariables    = new Hashtable();
        innerPorts       = new Hashtable();
        msgPrefix                = "";
        msgFormat                = null;

    }

    ///////////////////////////////////////////////////////////////////////////
    // reInitialize - wipe out all non-static data for this new run
    ///////////////////////////////////////////////////////////////////////////
    final void 
    reInitialize()
    {
        // Returns the instance to start values for a new run. myManager, outerCollaboration,
        // innerCollaborationName, self and the userVariables entries survive. Because the name,
        // trace object, message format and transaction level are reset, configure must run again
        // before the next run uses them.
        collaborationName     = ""; 
        // Pending steps from the previous run are dropped. innerPorts also loses its bindings, so
        // an inner collaboration needs setPort again before getPort or getConsumer can find its
        // ports.
        contextQueue.removeAllElements();
        innerPorts.clear();
        m_attrIterators.clear();
        m_childObjIterators.clear();
        m_loopIterators.clear();
        _currLoopIndex = 0;

        // Every value in userVariables is cast to BusObj, so only BusObj values may be registered.
        // Each one is cleared in place, not removed.
        Enumeration vars = userVariables.elements();
        BusObj currentVar = null;
        while(vars.hasMoreElements()) 
        {
            currentVar = (BusObj) vars.nextElement();
            currentVar.clear();
        }

        msgPrefix             = "";

        _executionPathCount = 0;

        _currCC = null;

        // The branch and exception tables are reloaded from the manager's initial copies, exactly
        // this._bc.length (24) entries each. myManager must already be set.
        System.arraycopy(myManager._bc_init, 0, this._bc, 0, this._bc.length);
        System.arraycopy(myManager._bcNext_init, 0, this._bcNext, 0, this._bcNext.length);
        System.arraycopy(myManager._exp_init, 0, this._exp, 0, this._exp.length);
        System.arraycopy(myManager._expHdl_init, 0, this._expHdl, 0, this._expHdl.length);

        m_exitNow                    = false;
        m_lockCC                     = false; 
        runningScenario              = null;
        instanceId                   = "";
        scenarioInstanceName         = null;
        collaborationInChain         = false;
        callingCollaboration         = null;
        transLevel                   = 0;
        traceObject                  = null;
        msgFormat                    = null;
        transactionContext           = null;
        sequenceNumber               = 0;
        numOfGoodTranSteps           = 0;
        inTranStep                   = false;
        inRollback                   = false;
        event                        = null;

        // Clearing startEvent and startTime makes the next $workOnEvent treat its item as the
        // first of a new run.
        startEvent                   = null;
        lastObjectReceived           = null;
        startTime                    = null;
        scenarioState                = 0;
        // Lets _saveTransitState persist once again in the new run.
        inTransitStateAlreadyPersisted = false;
        m_cwDBConnections            = null;
        m_implicitDBTransactionBracketing = false;
        m_llbp                       = false;
        m_asyncRequest               = false;
        m_eventUUID                  = null;
        // Locale returns to the global default; $workOnEvent replaces it when the incoming object
        // carries its own.
        locale                       = CxContext.getGlobalLocale();

    } // reInitialize()

    ///////////////////////////////////////////////////////////////////////////
    // configure
    ///////////////////////////////////////////////////////////////////////////
    public final void 
    configure(CollaborationManager manager, Trace traceObject, Object msgFormatObject)
    throws CollaborationException 
    {

        // Binds the instance to its manager and trace object and derives the initial prefix; for
        // example, a manager named OrderSync gives msgPrefix "OrderSync: ". transLevel comes from
        // the manager's effective level and decides in implicitBeginTransaction whether a
        // transaction is opened at all.
        this.myManager = manager;
        collaborationName = manager.getName ();

        this.traceObject = traceObject;

        msgPrefix = collaborationName + ": ";

        transLevel = myManager.getEffectiveTranLevel();

        // The cast throws ClassCastException when msgFormatObject is not a CxMsgFormat. A null
        // passes through and leaves raiseException, the catalog trace forms and the log methods
        // with no formatter.
        msgFormat = (CxMsgFormat) msgFormatObject;
    }

    public final void 
    configureInner(String myInnerName, BaseCollaboration myOuterCollab)
    throws CollaborationException 
    {
        // Marks this instance as inner to myOuterCollab. From here on, port, consumer and
        // configuration lookups go through the outer collaboration.
        innerCollaborationName = myInnerName;
        outerCollaboration = myOuterCollab;

        // save the message format object for same-named collabs
        if (BaseCollaboration.classMsgFormat == null)
        {
            // The catalog file comes from the runtime class's simple name. For example, class
            // Templates.OrderSync gives <user.home>/collaborations/messages/OrderSync.txt.
            Class myClass = this.getClass();
            String myClassName = myClass.getName();
            int dotIndex = myClassName.lastIndexOf (".");
            String myTemplateName = myClassName.substring(dotIndex+1);
            String msgFileName =  System.getProperty("user.home") 
                                + File.separator + "collaborations"
                                + File.separator + "messages"
                                + File.separator + myTemplateName
                                + ".txt";
            // classMsgFormat is static on BaseCollaboration. The first inner collaboration to get
            // here therefore fixes the catalog for every later inner collaboration, whatever its
            // class.
            BaseCollaboration.classMsgFormat = new CxMsgFormat(msgFileName, "");
        }
        // Reuses configure with the outer collaboration's manager and trace object, so name,
        // prefix and transaction level come from the outer manager. The shared catalog becomes
        // this instance's formatter.
        this.configure (myOuterCollab.myManager
                      , myOuterCollab.traceObject
                      , BaseCollaboration.classMsgFormat);
    }

    ///////////////////////////////////////////////////////////////////////////
    // setInstanceId
    ///////////////////////////////////////////////////////////////////////////
    public void 
    setInstanceId( String instanceId )
    {
        this.instanceId = instanceId;
    }

    ///////////////////////////////////////////////////////////////////////////
    // setLLBP
    ///////////////////////////////////////////////////////////////////////////
    public void
    setLLBP( boolean isLLBP )
    {
        // The flag is forwarded to every service call handler built by the send, asyncSend and
        // asyncReceive methods.
        this.m_llbp = isLLBP;
    }

    ///////////////////////////////////////////////////////////////////////////
    // getName
    ///////////////////////////////////////////////////////////////////////////
    public final String 
    getName()
    {
        return this.collaborationName;
    }

    ///////////////////////////////////////////////////////////////////////////
    // getCollaborationManager
    ///////////////////////////////////////////////////////////////////////////
    public final CollaborationManager 
    getCollaborationManager() 
    {
       return this.myManager;
    }

    public ScenarioState 
    getState()
    {
        // Returns a fresh snapshot on each call. lastSent and lastReceived are always null here,
        // executionState is the current step node, and thread is the calling thread, which need
        // not be the one running the scenario.
        ScenarioState state = new ScenarioState();
        state.name = collaborationName;
        state.event = startEvent;
        state.lastSent = null;
        state.lastReceived = null;
        state.executionState = scenarioState;
        state.startTime = startTime;
        state.thread = Thread.currentThread();

        return state;
    }

    ///////////////////////////////////////////////////////////////////////////
    // getRunningScenario
    ///////////////////////////////////////////////////////////////////////////
    public final String 
    getRunningScenario() 
    {
        return this.runningScenario;
    }

    ///////////////////////////////////////////////////////////////////////////
    // getScenarioState
    ///////////////////////////////////////////////////////////////////////////
    public final int 
    getScenarioState() 
    {
        return this.scenarioState;
    }

    ///////////////////////////////////////////////////////////////////////////
    // getInstanceId
    ///////////////////////////////////////////////////////////////////////////
    public final String 
    getInstanceId() 
    {
        return this.instanceId;
    }

    ///////////////////////////////////////////////////////////////////////////
    // getStartEvent
    ///////////////////////////////////////////////////////////////////////////
    public final DeliveryItem
    getStartEvent()
    {
        return (this.startEvent);
    }

    ///////////////////////////////////////////////////////////////////////////
    // executeScenario - invokes a specific scenario
    ///////////////////////////////////////////////////////////////////////////
    public BusObj
    executeScenario(String scenarioName, BusObj msg)
    throws CollaborationException 
    {
        // Every call to this implementation throws InvalidCollaborationException naming the
        // scenario and the object's name and verb, so running a scenario depends on a subclass
        // overriding it. msg.getContent() must return an object, since its name and verb go into
        // the message.
        BusinessObject busObj = msg.getContent();

        throw new CollaborationException(InvalidCollaborationException,
            CxContext.msgs.generateMsg(11063, 6,scenarioName, busObj.getName(), busObj.getVerb()));
    }


    ////////////////////////////////////////////////////////////////////
    // workOnEvent - wrapper for call to $workOnEvent()
    ///////////////////////////////////////////////////////////////////////////
    public final BusinessObject
    workOnEvent( String scenarioName, DeliveryItem item )
    throws CollaborationException
    {
        // Goes through self, so the $workOnEvent call is made on the reference TETrace.home
        // supplied in the constructor.
        return( self.$workOnEvent( scenarioName, item ) );
    }

    ////////////////////////////////////////////////////////////////// //
    //   processes the event through the named scenario               //
    ///////////////////////////////////////////////////////////////////////////
    public final BusinessObject
    $workOnEvent( String scenarioName, DeliveryItem item )
    throws CollaborationException
    {
        // resultBO stays null unless executeScenario returns; it must be non-null by the final
        // return.
        BusObj resultBO = null;

        /* Set start time */
        if(startTime == null)
        {
            // startTime, startEvent and runningScenario are set only on the first event of a run.
            // A later async reply or recovery item keeps the values from that first event, even if
            // it names another scenario.
            startTime = new Date();
        }

        if (this.startEvent == null)
            this.startEvent = item;
        if (this.runningScenario == null)
            this.runningScenario = scenarioName;

        // A reply without a UUID leaves the earlier event UUID in place.
        String uuid = item.getUUID();
        if (uuid != null)
        {
            m_eventUUID = uuid;
        }

        // The chain test below uses the source of the first event, not of this item, so an async
        // reply is judged by the original sender.
        BusObjConsumer source = startEvent.getSource();

        // event is the current item's content even when startEvent is older. Traces and every
        // service call handler built during this call use it.
        this.event = item.getContent();

        /*
         * Save WIP Key in Thread specific Flow Context Object
         */
        CxContext.getFlowContext().setWIPKey(item.getWIPKey());
        /*
         * Get the Trace Method
         */
        int flowTraceLevel = 
          this.event.getFlowContext().getTraceLevel();

        // determine whether the event came from another collaboration
        this.collaborationInChain = false;
        this.callingCollaboration = null;
 
        // A CollaborationManager or RequestCallback source means another collaboration sent the
        // event. callingCollaboration then comes from the start event and later receives this
        // run's transaction and still-open DB connections.
        if (source instanceof CollaborationManager) 
        {
            this.collaborationInChain = true;
            this.callingCollaboration = startEvent.getCallingCollaboration();
        } 
        else if (source instanceof RequestCallback)
        {
            this.collaborationInChain = true;
            this.callingCollaboration = startEvent.getCallingCollaboration();
        }

        // Bracketing is on unless the system property reads false in any letter case. For example,
        // FALSE gives false, while no or true give true.
        this.m_implicitDBTransactionBracketing = 
                "false".equalsIgnoreCase( 
                    getSystemProperty( "ImplicitDBTransactionBracketing" ) ) ? false : true;                    
        
        // Built only when no instance name exists yet, so a restored run keeps its id. For
        // example, thread Worker-3, event id E17 and context text C give Worker-3E17C.
        if(this.scenarioInstanceName == null)
        /* initialize a New Transaction Id to be used by the CurrentThread*/
        {
          
            StringBuffer transactionID = new StringBuffer( 255 );
            transactionID.append(Thread.currentThread().getName ());
            transactionID.append((item.getFlowExecContext().getObjectEventId()));
            transactionID.append((item.getFlowExecContext().toString()));
            this.scenarioInstanceName = transactionID.toString();
        }

        /* update msg pfx to include scen. instance name 
         * transId == this.scenarioInstanceName
         */
        this.msgPrefix = new StringBuffer().append(this.scenarioInstanceName).append(".").append(scenarioName).append(":").toString();
        // From here the prefix just built is used, for example Worker-3E17C.Create: for scenario
        // Create. It stays until reInitialize or the next event replaces it.
        if (this.myManager.isCollaborationSystemTraceEnabled(TRC_EVENT_OPS)) 
        {
            this.myManager.printTrace(": Started working on event: " 
                                + this.event.getName() 
                                + "." 
                                + this.event.getVerb());
        }

        // Flow trace level 2 writes a one-line start record, and any level of 3 or more adds a
        // dump of the business object; lower levels write nothing. The same split repeats for
        // success and failure below.
        if (flowTraceLevel == 2)
        {
           CxContext.trace.write(this.event.getName(), 
                                  1,this.collaborationName, "Started working on Flow " +
                                  this.event.getName() + "." + 
                                  this.event.getVerb() + " (Key(s) " + 
                                  this.event.
                                  getFlowContext().getKey() + ")");
        }
        else if (flowTraceLevel >= 3)
        {
            CxContext.trace.write(this.event.getName(),
                                  1,this.collaborationName , "Started working on Flow " + 
                                  this.event.getName() + "." + 
                                  this.event.
                                  getVerb() + " (Key(s) " + 
                                  this.event.
                                  getFlowContext().getKey() + ")" + 
                                  " & Business Object Dump ", 
                                  this.event.dump());
        }

        try 
        {

            // if req-resp item, then reset execution point and execution path count to the
            // pre-request values, so that collab will resume at the right execution path

            boolean isAsyncResponse = item.isAsyncResponse();

            // An async reply or recovery item re-enters the step that issued the request.
            // scenarioState goes back to the current context's prevNode and the path count drops
            // by one. m_lockCC makes _enqueueCC discard contexts until the next _dequeueCC, so the
            // step is not queued twice. _currCC must already hold the restored context here.
            if (isAsyncResponse || item.isLLBPRecovery() )
            {
                this.scenarioState = this._currCC.prevNode;
                this._executionPathCount--;
                this.m_lockCC = true; // locking to current CC to prevent duplicate execution
            }

            // retrieve the transaction state only for async responses
                    implicitBeginTransaction(isAsyncResponse);

            // Transactions are opened before the scenario runs, and only an async reply retrieves
            // saved transaction state. The scenario gets the item's content wrapped in a new
            // BusObj of the same type name.
            BusinessObject businessObject = item.getContent();
            String type = businessObject.getName();
            BusObj work = new BusObj(type);
            work._setContent(businessObject);

            // use the locale of the incoming business object
            if(businessObject.getLocale() != null)
            {
                // The object's locale replaces the global default only when present; getLocale()
                // then reports it to scenario code.
                locale = businessObject.getLocale();
            }

            resultBO = this.executeScenario(scenarioName, work);


              // Ordering: DB work ends with commit before the transaction commits and the WIP item
              // is deleted. In a chain, connections still in a transaction move up to the caller
              // instead.
              implicitEndDBTransaction(true);
                    
            // Once a step has marked the run as an async request through _setAsyncRequest, the
            // commit is skipped, so the transaction context and WIP item stay in place.
            if (!this.m_asyncRequest)
            {
                implicitCommitTransaction(item);
            }

           if (flowTraceLevel == 2)
           {
                CxContext.trace.write(this.event.getName(),
                                      1,this.collaborationName, this.event.getName() + "." + 
                                      this.event.getVerb() + 
                                      " is successfully processed  " + " (Key(s) " + 
                                      this.event.
                                      getFlowContext().getKey() + ")");
           }
           else if (flowTraceLevel >= 3)
           {

                CxContext.trace.write(this.event.getName(),
                                      1,this.collaborationName, this.event.getName() + "." + 
                                      this.event.getVerb() + 
                                      " is successfully processed " + " (Key(s) " + 
                                      this.event.
                                      getFlowContext().getKey() + ")" + 
                                      " & Business Object Dump ", 
                                      this.event.dump());

           }

        }
        catch (CollaborationException e)
        {
            // Only CollaborationException takes this path. DB work is rolled back, the error text
            // goes onto the WIP item, and the transaction is aborted with compensation unless the
            // type is CancellationException. Other exceptions skip both steps and reach only the
            // finally block.
            implicitEndDBTransaction(false);
            
            item.setWIPObjectMessage( e.getMessage() );            
            implicitAbortTransaction (item, (CancellationException.equals(e.getType()) != true));
            
            if (flowTraceLevel == 2)
            {
                 CxContext.trace.write(this.event.getName(),
                                        1,this.collaborationName, this.event.getName() + "." + 
                                                               this.event.getVerb() + 
                                                               " is Failed " + " ErrorMsg :" + e.getMessage() 
                                                               + " (Key(s) " + 
                                                               this.event.
                                                               getFlowContext().getKey() + ")");
            }
            else if (flowTraceLevel >= 3)
            {
                 CxContext.trace.write(this.event.getName(),1,
                                       this.collaborationName, this.event.getName() + "." + 
                                                               this.event.getVerb() + 
                                                               " is Failed " + " ErrorMsg :" + e.getMessage() + 
                                       " (Key(s) " + 
                                                               this.event.
                                                               getFlowContext().getKey() + ")" + 
                                        "& Business Object Dump ", 
                                                              this.event.dump());
            }
            // The original exception is rethrown after the abort; if the abort itself throws, its
            // exception replaces this one.
            throw e;
        }
        finally
        {
            // Runs on both success and failure and releases every connection still listed. A
            // chained run has already passed its in-transaction connections to the caller, so
            // those are not released here.
            implicitReleaseDBConnections();
        } 

        // The caller gets the business object inside the scenario's result wrapper.
        return( resultBO._getContent());
    }

    ///////////////////////////////////////////////////////////////////////////
    // implicitBeginTransaction - Begin a new transaction
    ///////////////////////////////////////////////////////////////////////////
    protected final TransactionContext 
    implicitBeginTransaction(boolean retrieve) 
    throws CollaborationException 
    {
    // if the transactionContext is null and transLevel is greater than 0, either pass thru via callingCollaboration
    // or create a new TransactionContext.

        if ((this.transactionContext == null) && (this.transLevel > 0))
        {
            // test if it is in a chain of collaborations
            BusObjConsumer source = startEvent.getSource();
            // Does nothing when a context already exists or transLevel is 0, and returns the
            // current context, which may be null. The chain test is repeated because a called
            // collaboration reaches this method on its caller, which must then find its own place
            // from its own start event.
            if (source instanceof CollaborationManager) 
            {
                this.collaborationInChain = true;
                this.callingCollaboration = startEvent.getCallingCollaboration();
            } 
            else if (source instanceof RequestCallback)
            {
                this.collaborationInChain = true;
                this.callingCollaboration = startEvent.getCallingCollaboration();
            }

            // Only the head of a chain creates a TransactionContext, seeded with the saved
            // sequence number and step counters. Each called collaboration asks its caller, so
            // every level shares the head's context.
            if (this.collaborationInChain == false)
            {
                try
                {
                	    this.transactionContext= new TransactionContext(this.scenarioInstanceName, this.collaborationName, this, this.transLevel, this.sequenceNumber, this.inTranStep, this.numOfGoodTranSteps);
                        // For an async reply, retrieve reloads the saved transaction state before
                        // the in-transaction mark is written.
                        if (retrieve)
                        {
                            this.transactionContext.retrieve();
                        }
			// Marks the transaction named by the new context as in progress in the repository. A
			// failure in creation, retrieve or this update becomes a TransactionException.
			updateInTransactionState(1);
                } 
                catch (InterchangeExceptions ie) 
                {
                    throw new CollaborationException(TransactionException, 
                                          CxContext.msgs.generateMsg(11108, 6, ie.getMessage()));
                }
                catch (Exception e)
                {
                    throw new CollaborationException(TransactionException, 
                                          CxContext.msgs.generateMsg(11108, 6, CxLogging.getExceptionString(e)));
                }
            } else
            {
                this.transactionContext = this.callingCollaboration.implicitBeginTransaction (retrieve);
            }
        }
        return this.transactionContext;
    }

    ///////////////////////////////////////////////////////////////////////////
    // getStateOwnerName - Finds the owner of the InTransitState repository
    ///////////////////////////////////////////////////////////////////////////
    public final String getStateOwnerName()
            throws CollaborationException
    {
        // Walks the chain upward and returns the name of the head. For example, when A calls B and
        // B calls C, both C and B answer A. As a side effect, it sets callingCollaboration at each
        // chained level.
        boolean collabInChain = false;
        BusObjConsumer source = startEvent.getSource();
        if(source instanceof CollaborationManager)
        {
            collabInChain = true;
            callingCollaboration = startEvent.getCallingCollaboration();
        } else if(source instanceof RequestCallback)
        {
            collabInChain = true;
            callingCollaboration = startEvent.getCallingCollaboration();
        }
        if(!collabInChain)
            return getName();
        else
            return callingCollaboration.getStateOwnerName();
    }

    ///////////////////////////////////////////////////////////////////////////
    // implicitCommitTransaction - Commit a transaction
    ///////////////////////////////////////////////////////////////////////////
    protected final void 
    implicitCommitTransaction(DeliveryItem item)
    throws CollaborationException 
    {
        // A chained collaboration does nothing here. The head commits the shared context if there
        // is one and deletes the WIP item even when no transaction was opened. Any failure,
        // including from the deletion, becomes a TransactionException.
        try 
        {
            // if collab is not in a chain, then deal with transactionContext properly
            // otherwise, the transactionContext is dealt with at top of the chain
		
            if (this.collaborationInChain == false)
            {
                if (this.transactionContext != null)
                {
                	// Clearing the field lets the next event open a new transaction.
                	this.transactionContext.commitAsyncTran();
                	this.transactionContext = null;
                }

                // delete the item from WIP queue
                this.myManager.deleteWIPItem(item);
            }
        } catch (InterchangeExceptions ie) {
		throw new CollaborationException(TransactionException,
		CxContext.msgs.generateMsg(11109, 6,ie.getMessage()).getMsg());
        } catch (Exception e) {
		throw new CollaborationException(TransactionException,
		CxContext.msgs.generateMsg(11109, 6,CxLogging.getExceptionString(e)).getMsg());
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // implicitAbortTransaction - Abort a transaction
    ///////////////////////////////////////////////////////////////////////////
    protected final void 
    implicitAbortTransaction(DeliveryItem item, boolean rollbackFlag)
    throws CollaborationException 
    {

	// Roll back the transactionContext when not part of a chain. The rollback flag indicates
        // whether the failure should compensate the transaction. 

	if (this.collaborationInChain == false)
	{
		// Only the head of a chain rolls back and updates the WIP item; with no context it still
		// sets the WIP status and deletes the item. rollbackFlag arrives false for a cancellation
		// from $workOnEvent.
		if (this.transactionContext != null)
        	{
			try
			{
			    if (myManager.isCollaborationSystemTraceEnabled(TRC_EVENT_OPS)) 
			    {
                    BusinessObject busObj = item.getContent();

				    myManager.printTrace("Start Rollback for "+busObj.getName() + "." + busObj.getVerb());
				    busObj=null;
			    }
               
				// inRollback() reports true while the shared context is rolling back.
				this.inRollback = true;
  				this.transactionContext.rollback(rollbackFlag); // rollbackFlag is whether we compensate through the chain.
				this.inRollback = false;
				this.transactionContext = null;
             		} 
              		catch (Exception e)
              		{
                        // When rollback fails: the failure is logged only if compensating was
                        // attempted, and the WIP item gets the same status and deletion as below.
                        // The failure counters are bumped, and the manager is either suspended or
                        // message 7048 is logged with its name, depending on its
                        // paused-on-compensation-failure property.
                        BusinessObject busObj = item.getContent();

			if (rollbackFlag) // if we were attempting to compensate, log the message on failure to rollback
			{
			       CxContext.log.logMsg(1, this.msgPrefix,
			                            CxContext.msgs.generateMsg(11042, 6,busObj.getName(),
			                            			               busObj.getPrintableKeys (),CxLogging.getExceptionString(e)));
			}

                // Persistent in-transit state gives the item status 6, otherwise 2; the item is
                // then deleted from the WIP queue either way.
                if( this.myManager.isConfiguredForPersistentInTransitState() == true )
                {
                    item.setWIPObjectStatus( 6 );
                }
                else
                {
                    item.setWIPObjectStatus( 2 );
                }
                this.myManager.deleteWIPItem(item);

                // collaboration manager statistics monitor information update
    			if (item.getFlowExecContext().getFlowType() == "Access")        
    			{
    			  // An Access flow counts toward both the access and failed-access monitors; any
    			  // other flow counts only toward failed events.
    			  this.myManager.accessEventsMonitor.value += 1; 
    			  this.myManager.failedAccessEventsMonitor.value += 1; 
    			} else
    			{
    			  this.myManager.failedEventsMonitor.value += 1; 
    			}
 			
			    if (this.myManager.getPausedOnCompensationFailureProperty())
			    {
			       this.myManager.suspend (false);
			    }
			    else

                {
                    CxContext.log.logMsg(CxContext.msgs.generateMsg(7048, 5,this.myManager.getName()));

                }

                // This throw leaves the method, so the counter update at the end is not reached
                // and a failed rollback is counted once.
                throw new CollaborationException(TransactionException, 
                                          CxContext.msgs.generateMsg(11042, 6, 
                                          busObj.getName(), 
                                          busObj.getPrintableKeys(), 
                                          CxLogging.getExceptionString(e)).getMsg());
              }
		}
        // Reached after a successful rollback or when no context existed.
        if( this.myManager.isConfiguredForPersistentInTransitState() == true )
        {
            item.setWIPObjectStatus( 6 );
        }
        else
        {
            item.setWIPObjectStatus( 2 );
        }
        this.myManager.deleteWIPItem(item);
		}

	    // collaboration manager statistics monitor information update
		if (item.getFlowExecContext().getFlowType() == "Access")
		{
		  // These counters update on every abort that gets here, chained or not; for a chained
		  // collaboration they are the only effect.
		  this.myManager.accessEventsMonitor.value += 1; 
		  this.myManager.failedAccessEventsMonitor.value += 1; 
		} else
		{
		  this.myManager.failedEventsMonitor.value += 1; 
		}
    }

    ///////////////////////////////////////////////////////////////////////////
    // updateInTransactionState - Updates an In Transaction state
    ///////////////////////////////////////////////////////////////////////////
    public final void 
    updateInTransactionState(int value, String xactionName)
    throws CollaborationException
    {
        try
        {
            // A null name means the current context's name, so transactionContext must be set in
            // that case. The value goes to the repository together with the manager's
            // transaction-state property and name.
            if (xactionName == null)
            {
                xactionName = transactionContext.getName();
            }
            ReposCollaboration.modifyTransactionState(xactionName, value, this.myManager.getXactStateProperty(),this.myManager.getName());
        } catch (RepositoryException r)
        {
            throw new CollaborationException(TransactionException, r.getExceptionObject());
        }
    }

	public final void 
	updateInTransactionState(int value)
	throws CollaborationException
	{
		// Always targets the current transaction context's name.
		updateInTransactionState(value, null);
	}
    ///////////////////////////////////////////////////////////////////////////
    // deleteTransactionState - Deletes an In Transaction state
    ///////////////////////////////////////////////////////////////////////////
    public final void 
    deleteTransactionState(String TranID)
    throws CollaborationException
    {
        try
        {
            // Removes the repository record for TranID; a repository error surfaces as
            // TransactionException.
            ReposCollaboration.deleteTransactionState(TranID, this.myManager.getXactStateProperty());
        } catch (RepositoryException r)
        {
            throw new CollaborationException(TransactionException, r.getExceptionObject());
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // compensate - compensate business object
    ///////////////////////////////////////////////////////////////////////////
    // Affects Transactional Collaborations (TXN)
    ///////////////////////////////////////////////////////////////////////////
    public void
    compensate(BusinessObject obj, String connectorName)
    throws InterchangeExceptions
    {
      BusObjConsumer conn = null;

      // Both the object and the connector name are required; either one null raises
      // ObjectException before any lookup.
      if ((connectorName == null) || (obj == null)) 
      {
        throw new CollaborationException(ObjectException,
            CxContext.msgs.generateMsg(11112, 8));
      }

      try 
      {
            // The name resolves only through CollaborationManager.getObject, and an unknown name
            // yields ConsumerException.
            conn = (BusObjConsumer) CollaborationManager.getObject (connectorName);
      } catch (CxEngineObjectNotFound e) 
      {
        throw new CollaborationException(ConsumerException,
            CxContext.msgs.generateMsg(11111, 6, connectorName));
      }

      DeliveryItem d = new DeliveryItem ();
      d.setContent (obj);

      if (this.myManager.isCollaborationSystemTraceEnabled (TRC_CONSUME_REPLY)) 
      {
            this.myManager.printTrace ("Sending compensating Object: " + obj.getName () + "." + obj.getVerb ());
      }
      if (this.myManager.isCollaborationSystemTraceEnabled (TRC_CONSUME_REPLY_DETAIL)) 
      {
            this.myManager.printTrace ("Detail for" + obj.getName() + "." + obj.getVerb() +":" + d.dump ());
      }
      try 
      {
           // A transport exception and a failed status both produce the same ConsumerException
           // message, carrying the delivery's exception text.
           conn.ConsumeSync (d);
      } catch (InterchangeExceptions e) 
      {
            throw new CollaborationException(ConsumerException,
                      CxContext.msgs.generateMsg(11110, 6, obj.getName (),
                      conn.getName(), obj.getName (), obj.getVerb (), d.getExceptionMsg()));
      }

      // Any negative status except -5 counts as failure, which matches getDeliveryStatus treating
      // -5 as success. For example, -2 fails, while -5 and 0 pass.
      if ( (d.getStatus () <= -1) && (d.getStatus () != -5))
      {
            if (this.myManager.isCollaborationSystemTraceEnabled (TRC_EVENT_OPS)) 
            {
                 this.myManager.printTrace ("Compensation Failed for Object"+obj.dump ());
            }
            throw new CollaborationException(ConsumerException,
                      CxContext.msgs.generateMsg(11110, 6, obj.getName (),
                      conn.getName(), obj.getName (), obj.getVerb (), d.getExceptionMsg()));
      }

      // transactionContext must be non-null here. The object is recorded under the connector name
      // with the value 4 and the current sequence number.
      try 
      {
           // record the compensated object in the transaction context
           transactionContext.saveObject(obj, conn.getName(), 4, this.sequenceNumber);
      } catch(TransactionServicesException ts) 
      {
            throw new CollaborationException(TransactionException, CxContext.msgs.generateMsg(11114, 6,ts.getExceptionObject().toString()));
      }
    }

    ///////////////////////////////////////////////////////////////////////////
    // inRollback - In-Rollback processing
    ///////////////////////////////////////////////////////////////////////////
    public final boolean
    inRollback()
    {
        return (inRollback);
    }

    ///////////////////////////////////////////////////////////////////////////
    // _getAllVariables
    // fetch the names of all local collab variables
    ///////////////////////////////////////////////////////////////////////////
    public Enumeration 
    _getAllVariables() 
    {
        // Keys of the registered variables, the names _getSerializedVariable and
        // _setSerializedVariable accept.
        return userVariables.keys();
    }

    ///////////////////////////////////////////////////////////////////////////
    // _getSerializedVariable
    // fetch local collab BusObj variables
    ///////////////////////////////////////////////////////////////////////////
    public String 
    _getSerializedVariable(String varName) 
    {
        // An unregistered name returns null rather than throwing.
        BusObj busObj = (BusObj) userVariables.get(varName);
        if (busObj == null) { return null; } // ought not happen. . .

        return BusObjAndSpecSerializer.serialize(busObj._getContent());
    }

    ///////////////////////////////////////////////////////////////////////////
    // _setSerializedVariable
    // set local collab BusObj variables
    ///////////////////////////////////////////////////////////////////////////
    public void 
    _setSerializedVariable(String varName, String varValue) 
    throws CollaborationException 
    {
        // varName must already be registered through _addVariable. The deserialized object becomes
        // the content of the existing BusObj, so holders of that BusObj see the new value.
        BusObj busObj = (BusObj) userVariables.get(varName);

        BusinessObject bo = 
            BusObjAndSpecSerializer.deSerialize(varValue);

        busObj._setContent(bo);
    }
        
    ///////////////////////////////////////////////////////////////////////////
    // _addVariable
    // add a collab BusObj variables
    ///////////////////////////////////////////////////////////////////////////
    public void 
    _addVariable(String varName, BusObj busObj) 
    {
        // A second registration under the same name replaces the first. Hashtable rejects null
        // names and values with NullPointerException.
        userVariables.put(varName, busObj);
    }
        
    ///////////////////////////////////////////////////////////////////////////
    // _removeVariable
    // remove a collab BusObj variables
    ///////////////////////////////////////////////////////////////////////////
    public void 
    _removeVariable(String varName) 
    {
        userVariables.remove(varName);
    }
        
    ///////////////////////////////////////////////////////////////////////////
    // printReplyTrace ( DeliveryItem )
    ///////////////////////////////////////////////////////////////////////////
    public final void
    printReplyTrace ( DeliveryItem d )
    {
        // Traces a received reply first at the flow's trace level, then at the manager's reply
        // trace levels. d must carry both content and a source.
        BusinessObject b = d.getContent();

        /*
         * Get the Trace Method
         */
        int flowTraceLevel = b.getFlowContext().getTraceLevel();

        // Level 2 gives a one-line record and 3 or more adds the dump, the same split as in
        // $workOnEvent.
        if (flowTraceLevel == 2) 
        { 
              CxContext.trace.write(b.getName(), 1,this.collaborationName, "Received " +
                b.getName() + "." + b.getVerb() + " (Key(s) " + 
                b.getFlowContext().getKey() + ")" + " from " + 
                d.getSource().getName());
        } 
        else if (flowTraceLevel >= 3)
        {
              CxContext.trace.write(b.getName(),1,this.collaborationName,
                           "Received "+b.getName()+"."+b.getVerb() + " (Key(s) " + b.getFlowContext().getKey() + ")" + 
                           " from " + d.getSource().getName() + " & " + "Business Object dump "
                           ,b.dump());
        }

        if (this.myManager.isCollaborationSystemTraceEnabled(TRC_CONSUME_REPLY)) 
        {
            try 
            {
               // A BusObj wrapper supplies getKeys for the key list. getDeliveryStatus turns the
               // numeric status into FAIL, SUCCEED, NONE or UNKNOWN for the line.
               BusObj dummyBusObj = new BusObj (b);

               this.myManager.printTrace("Received (asynch reply), event " + b.getName() + "." + 
                b.getVerb() + " from " + d.getSource().getName() + ", status = " + getDeliveryStatus (d) + ".  " +
                "Key values: " + dummyBusObj.getKeys ());

               dummyBusObj = null;

            } catch (CollaborationException e) { ; } // can never happen for a BusObj non-factory member . . .

        }

        if (this.myManager.isCollaborationSystemTraceEnabled(TRC_CONSUME_REPLY_DETAIL)) 
        {
            this.myManager.printTrace ("Detail for" + b.getName() + "." + b.getVerb() +":" + b.dump ());
        }
    }

    public boolean 
    isCollaborationObjectTraceEnabled(int level) 
    {
        // False whenever no trace object is configured, so every trace method stays silent before
        // configure and after reInitialize.
        if (traceObject != null) 
        {
            if (traceObject.getMyTraceObject(collaborationName,
                    "CollaborationObject")
                    .isEnabled(level)) 
            {
                return true;
            }
        }

        return ( false );
    }

    public boolean 
    isCollaborationObjectTraceEnabled() 
    {
        // The no-argument forms check level 1.
        return isCollaborationObjectTraceEnabled (1);
    }

    public boolean 
    isTraceEnabled(int level) 
    {
        // Alias for the collaboration-object check at the given level.
        return isCollaborationObjectTraceEnabled (level);
    }

    public boolean 
    isTraceEnabled() 
    {
        return isCollaborationObjectTraceEnabled (1);
    }

    final void 
    printCollaborationTrace(String message) 
    {
        // Writes under the collaboration name and component CollaborationObject. traceObject must
        // be non-null, which the trace methods check first.
        traceObject.write(collaborationName,
                "CollaborationObject", "", message);
    }

    ///////////////////////////////////////////////////////////////////////////////
    // _runCollabUiTest runs collaboration user interface test suite
    ///////////////////////////////////////////////////////////////////////////////
    public void
    _runCollabUiTest(BusObj busObj)
    throws CollaborationException 
    {

        // The driver is loaded reflectively by class name, so it only has to be on the classpath
        // when this method runs. Load and instantiation failures become SystemException.
        Object uiTestObj = null;
        int retCode = 0;
        String UiTestDriverClassName = "Tests.testutils.collaboration.uitest.CollabUiTestDriver";

        try 
        {
            // Load and instantiate the CollabUiTestDriver class
            uiTestObj = Class.forName(UiTestDriverClassName).newInstance();
        } catch (ClassNotFoundException e) 
        {
            throw new CollaborationException(SystemException,e.toString());
        }catch (InstantiationException e)
        {
            throw new CollaborationException(SystemException,e.toString());
        }catch (IllegalAccessException e)
        {
            throw new CollaborationException(SystemException,e.toString());
        }

        // A nonzero return, printed as the count of failed cases, only goes to standard output;
        // the method still returns normally.
        retCode = ((TestDriver)uiTestObj).runUiTests(busObj, this);

        if (retCode != 0) 
        {
            System.out.println("Collaboration User Interface test suite FAILED");
            System.out.println("\t" + retCode + " test cases failed in this run");
        }

    } // end of _runCollabUiTest method


    ///////////////////////////////////////////////////////////////////////////////
    // _enqueueCC 
    // send a continuation context to the queue
    ///////////////////////////////////////////////////////////////////////////////
    public void 
    _enqueueCC ( ContinuationContext cc )
    {
        // traceEnabled guards a null manager, so queuing works before configure.
        boolean traceEnabled = (this.myManager != null) && 
                               (this.myManager.isCollaborationSystemTraceEnabled (TRC_STATE_ACTIVITY));

        // While locked, the context is discarded without queuing. $workOnEvent sets the lock when
        // resuming an async reply, and the next _dequeueCC clears it.
        if (m_lockCC) 
        {
            if (traceEnabled)
            {
                this.myManager.printTrace ("Current step has been locked");
            }
            return;
        }

        // if queuing a new step, then write to trace for completed step
        if (traceEnabled && cc.internalState == 0)
        {
            // Completion is logged only for fresh steps (internalState 0), naming the step they
            // follow; return contexts from nested steps are not logged.
            this.myManager.printTrace ("Completed step" + cc.prevNode
                                                       + ", status ="
                                                       + cc.requestStatus);
        }

        contextQueue.enqueue ( cc );
    }

    ///////////////////////////////////////////////////////////////////////////////
    // _dequeueCC 
    // get a continuation context from the queue
    ///////////////////////////////////////////////////////////////////////////////
    public ContinuationContext 
    _dequeueCC ()
    {
        // Dequeuing unlocks first, so contexts queued by the step about to run are accepted again.
        if (this.m_lockCC) { this.m_lockCC = false; } // unlock any previous step

        ContinuationContext cc;

        try 
        {
            // Blocks until a context is available. While the manager is debugging, the loop takes
            // the next context for as long as dbgReachStopPoint returns true for the one just
            // taken.
            do 
            {
                cc = (ContinuationContext) contextQueue.dequeue (true);
            } 
            while(this.myManager != null 
                  && this.myManager.dbgIsDebugging 
                  && this.myManager.dbgReachStopPoint( this.instanceId 
                                                     , this.runningScenario
                                                     , cc ));

            if (this.myManager != null 
                && this.myManager.isCollaborationSystemTraceEnabled (TRC_STATE_ACTIVITY)
                && cc.internalState == 0)
            {
                    this.myManager.printTrace ("Starting Step" + cc.nextNode
                                               +" Status ="+ cc.requestStatus);
            }
            // scenarioState follows the step about to run, which getState and getScenarioState
            // report.
            this.scenarioState = cc.nextNode;
            return cc;
        }
        catch (InterruptedException e)
        {
            // On interrupt, a failure context is built with requestStatus 1, InterruptException as
            // type and the stack trace in its message. It is put at the head of the queue and also
            // returned, so the queue still holds it afterwards. event must be non-null for the
            // message.
            ContinuationContext interruptCC = new 
                ContinuationContext(0,0,0,0);
            interruptCC.requestStatus = 1;
            interruptCC.exceptionType = InterruptException;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            e.printStackTrace(new PrintWriter(byteArrayOutputStream, true));
   
            String msg = CxContext.msgs.generateMsg(11126
               , 6
               ,CxMsgFormat.createParamList ( this.scenarioInstanceName
                                            , this.event.getName()
                                            , this.event.getVerb()
                                            , byteArrayOutputStream.toString() )).getMsg();
                                            
            interruptCC.exceptionMsg = msg;
            contextQueue.enqueueAtHead(interruptCC);
            return interruptCC;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // _killAllCCOfSameParent
    // clear all continuation context of the same parent 
    ///////////////////////////////////////////////////////////////////////////
    public int
    _killAllCCOfSameParent ( int parentId )
    {
        //////////////////////////////////////////////////////////////////
        // retrieve(dequeue) all context of same parent and clear the vector
        // shrink the pathcount as one is killed
        // need to reorganize the vector
        //////////////////////////////////////////////////////////////////
        if (this.myManager != null)
        {
            // Debugger paths are cleared first whenever a manager is set.
            this.myManager.debugClearAllPaths();
        }

        int numKilled = 0;
		// Holds the queue lock while draining with non-blocking dequeues, then requeues survivors
		// in their original order. For example, queue [A parent 5, B parent 2, C parent 5] with
		// parentId 5 leaves [B] and returns 2; _codeException subtracts that count from the path
		// count.
		synchronized (contextQueue) 
		{
	        CxVector remainingCC = new CxVector(); //keep remaining CCs
	        try 
            {
	            while(!contextQueue.isEmpty()) 
                {
	                ContinuationContext cc = (ContinuationContext) 
	                                         contextQueue.dequeue(false);
	
	                if (cc.parentNode != parentId) 
	                {
	                    remainingCC.addElement(cc);
	                } else 
	                {
	                    numKilled++;
	                }
	            }
	
	
	            for (int i = 0; i < remainingCC.size(); i++) 
                {
	                contextQueue.enqueue((ContinuationContext) 
	                                                remainingCC.elementAt(i));
	            }
	
	        } catch (InterruptedException e) 
            { 
                ; 
            } // can never happen (when using non-Blocking Q)

	        return numKilled;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // _getExitStatus 
    // check if collaboration can used for next job
    ///////////////////////////////////////////////////////////////////////////
    public boolean
    _getExitStatus ()
    {
        // Reports the flag last set by _exitNow, false after reInitialize.
        return m_exitNow;
    }

    ///////////////////////////////////////////////////////////////////////////
    // _exitNow 
    // exit collaboration(set status to true) and make it could used for next job
    ///////////////////////////////////////////////////////////////////////////
    public void 
    _exitNow (boolean flag)
    {
        m_exitNow = flag;
    }

    ///////////////////////////////////////////////////////////////////////////
    // _saveTransitState
    // store collaboration step continuation context
    ///////////////////////////////////////////////////////////////////////////
    public void 
    _saveTransitState (DeliveryItem dItem) throws CollaborationGroupException 
    {
       // Persists the in-transit WIP state at most once per run, and only when the manager is
       // configured for it. A chained collaboration writes into the WIP queue of the chain's head
       // manager, found by this manager's name.
       if (this.inTransitStateAlreadyPersisted == false 
           && this.myManager.isConfiguredForPersistentInTransitState ())
       {
                CollaborationManager cmgr = this.collaborationInChain 
                                          ? CollaborationGroup.getHeadOfChain (this.myManager.getName())
                                          : this.myManager;

                this.myManager.updateInTransitWIPState( dItem, cmgr.getWipQ());

                this.inTransitStateAlreadyPersisted = true;
       }
    }

    ///////////////////////////////////////////////////////////////////////////
    // send - wrapper for call to $send()
    ///////////////////////////////////////////////////////////////////////////
    protected final void 
    send (String destinationName, BusObj busObj, String verb, ContinuationContext cc)
    throws CollaborationException 
    {
        // Default timeout value is 0, not used

        send (destinationName, busObj, verb, cc, 0);
    }

    /* timed synchronous request */
    protected final void 
    send (String destinationName, BusObj busObj, String verb, ContinuationContext cc, int timeout)
    throws CollaborationException 
    {
        // Goes through self to $send. A timeout of 0 is what the shorter overload passes.
        self.$send(destinationName, busObj, verb, cc, timeout);
    }

    ///////////////////////////////////////////////////////////////////////////
    // $send sends a request with confirmation of return
    ///////////////////////////////////////////////////////////////////////////
    public final void 
    $send (String destinationName, BusObj busObj, String verb, ContinuationContext cc, int timeout)
    throws CollaborationException 
    {
         // Delegate the work to a Service Request Handler object

         SyncServiceCallHandler svc = new SyncServiceCallHandler(this, event, this.m_llbp, transactionContext);
         // A new SyncServiceCallHandler is built per call with the current event, long-living flag
         // and transaction context. The destination resolves through getConsumer, so an inner
         // collaboration needs a bound port for it.
         svc.send(getConsumer(destinationName), busObj, verb, cc, timeout);
    }

    ///////////////////////////////////////////////////////////////////////////
    // send - wrapper for call to $send()
    ///////////////////////////////////////////////////////////////////////////
    protected final BusObj 
    send (String destinationName, BusObj busObj, String verb, String compDestName, BusObj compBusObj, String compVerb, ContinuationContext cc)
    throws CollaborationException 
    {
        // Default timeout value is 0, not used

        return ( send (destinationName, busObj, verb, compDestName, compBusObj, compVerb, cc, 0));
    }

    protected final BusObj 
    send (String destinationName, BusObj busObj, String verb, String compDestName, BusObj compBusObj, String compVerb, ContinuationContext cc, int timeout)
    throws CollaborationException 
    {
        // Dispatched through self like the shorter send.
        return( self.$send(destinationName, busObj, verb, compDestName, compBusObj, compVerb, cc, timeout) );
    }      

    ///////////////////////////////////////////////////////////////////////////
    // $send sends a request with confirmation of return
    ///////////////////////////////////////////////////////////////////////////
    public final BusObj 
    $send (String destinationName, BusObj busObj, String verb, String compDestName, BusObj compBusObj, String compVerb, ContinuationContext cc, int timeout)
    throws CollaborationException 
    {
        // Delegate the work to a Service Request Handler object

        SyncServiceCallHandler svc = new SyncServiceCallHandler(this, event, this.m_llbp, transactionContext);
        // The compensating destination is looked up only inside a transaction; without one the
        // handler gets null, and compDestName is never resolved.
        BusObjConsumer compDestination;

        if (transactionContext != null) 
        {
            compDestination = getConsumer(compDestName);
        } else 
        {
            compDestination = null;
        }

        // Whatever the handler returns is passed back as the reply.
        BusObj response = svc.send(getConsumer(destinationName), busObj, verb, 
                                   compDestination, compBusObj, compVerb, cc, timeout);
        return response;
    }

    ///////////////////////////////////////////////////////////////////////////
    // asyncsend - wrapper for $asyncSend()
    ///////////////////////////////////////////////////////////////////////////
    protected final void 
    asyncSend (String destinationName, BusObj busObj, String verb, ContinuationContext cc)
    throws CollaborationException 
    {
         // Dispatched through self to $asyncSend.
         self.$asyncSend( destinationName, busObj, verb, cc );
    }

    ///////////////////////////////////////////////////////////////////////////
    // $asyncSend sends a request, does not wait for return
    ///////////////////////////////////////////////////////////////////////////
    public final void 
    $asyncSend (String destinationName, BusObj busObj, String verb, ContinuationContext cc)
    throws CollaborationException 
    {
        // Delegate the work to a Service Request Handler object

        OutboundServiceCallHandler svc = new OutboundServiceCallHandler (this, event, this.m_llbp, transactionContext);
        // Hands the request to an OutboundServiceCallHandler; nothing is returned to the step.
        svc.send (getConsumer(destinationName), busObj, verb, cc);
    }

    ///////////////////////////////////////////////////////////////////////////
    // asyncsend - wrapper for $asyncSend()
    ///////////////////////////////////////////////////////////////////////////
    protected final void 
    asyncSend (String destinationName, BusObj busObj, String verb,
                String compDestName, BusObj compBusObj
                , String compVerb, ContinuationContext cc)
                throws CollaborationException 
    {
        self.$asyncSend( destinationName, busObj, verb, compDestName, compBusObj, compVerb, cc );
    }

    ///////////////////////////////////////////////////////////////////////////
    // $asyncSend sends a request, does not wait for return
    ///////////////////////////////////////////////////////////////////////////
    public final void 
    $asyncSend (String destinationName, BusObj busObj, String verb,
                String compDestName, BusObj compBusObj
                , String compVerb, ContinuationContext cc)
                throws CollaborationException 
   {
        // Delegate the work to a Service Request Handler object

        OutboundServiceCallHandler svc = new OutboundServiceCallHandler (this, event, this.m_llbp, transactionContext);
        // Unlike the synchronous compensating send, the compensating destination is always
        // resolved through getConsumer, with or without a transaction.
        svc.send (getConsumer(destinationName), busObj, verb, getConsumer(compDestName), compBusObj, compVerb, cc);
    }

    ///////////////////////////////////////////////////////////////////////////
    // asyncReceive - wrapper for $asyncReceive
    ///////////////////////////////////////////////////////////////////////////
    protected final BusObj 
    asyncReceive (String sourceName, BusObj matchingBusObj, String matchingVerb
          , String[] matchingAttributes, int timeout, ContinuationContext cc)
        throws CollaborationException 
    {
        // Dispatched through self to $asyncReceive.
        return( self.$asyncReceive( sourceName, matchingBusObj, matchingVerb, matchingAttributes, timeout, cc ));
    }

    ///////////////////////////////////////////////////////////////////////////
    // $asyncReceive
    ///////////////////////////////////////////////////////////////////////////
    public final BusObj 
    $asyncReceive (String sourceName, BusObj matchingBusObj, String matchingVerb
          , String[] matchingAttributes, int timeout, ContinuationContext cc)
        throws CollaborationException {

        // Receives through an InboundServiceCallHandler from the named source, passing the
        // matching object, verb, attribute names and timeout; its result goes back to the step.
        InboundServiceCallHandler svc = new InboundServiceCallHandler (this, event, this.m_llbp, transactionContext);
        return svc.receive(getConsumer(sourceName), matchingBusObj, matchingVerb
                            , matchingAttributes, timeout, cc);
    }

    ///////////////////////////////////////////////////////////////////////////
    // getContextName : generate collab context name
    ///////////////////////////////////////////////////////////////////////////
    public String
    getContextName()
    {
        // For example, scenario Create in collaboration OrderSync gives Create.OrderSync. A null
        // runningScenario appears as null, as StringBuffer.append does for a null String.
        return ( (new StringBuffer()).append( this.runningScenario ).
                                      append( "." ).
                                      append( this.collaborationName ).toString() );

    }

    
    ///////////////////////////////////////////////////////////////////////////
    // _getCollaborationContext : retrieve all collab data in a special object
    ///////////////////////////////////////////////////////////////////////////
    public CollaborationContext
    _getCollaborationContext() 
        throws InterchangeExceptions
    {
        // userData collects the subclass's own fields by name; the rest of the run state is passed
        // to the context argument by argument.
        Map userData = new HashMap();

        try {
            Class cls = this.getClass();

            // getDeclaredFields on the runtime class returns only the fields the concrete subclass
            // itself declares, not those inherited from this class. Static, final and transient
            // fields are skipped, and null values are left out of the map.
            Field[] flds = cls.getDeclaredFields();
            // Access checks are turned off so that private subclass fields can be read.
            AccessibleObject.setAccessible( flds, true );

            for( int i = 0; i < flds.length; i++ ) {

                Field fld = flds[i];

                int mod = fld.getModifiers();
                if( Modifier.isStatic( mod ) ||
                    Modifier.isFinal( mod ) ||
                    Modifier.isTransient( mod ) ) {
                    continue; // skip these fields
                }

                String name = fld.getName();
                Object v = fld.get( this );
                if( v != null ) {
                    userData.put( name, v );
                }
            }
        }
        catch( IllegalAccessException e ) {
            throw new InterchangeExceptions( e.toString() );
        }
        
        // Transaction progress is copied from the live context first, so the saved counters match
        // it; without a context the last stored values are saved.
        if( transactionContext != null ) {
            sequenceNumber = transactionContext.getSequenceNumber();
            inTranStep = transactionContext.getIntranStep();
            numOfGoodTranSteps = transactionContext.getCurrentNumOfGoodTranSteps();
        }


        return ( new CollaborationContext( 
                       collaborationName
                     , runningScenario
                     , startTime
                     , contextQueue           
                     , _currCC
                     , _bc                    
                     , _bcNext                
                     , _exp                   
                     , _expHdl
                     , scenarioState
                     , _executionPathCount 
                     , startEvent             
                     , lastObjectReceived     
                     , inTransitStateAlreadyPersisted
                     , instanceId
                     , scenarioInstanceName
                     , transLevel
                     , sequenceNumber
                     , inTranStep
                     , numOfGoodTranSteps
                     , _currLoopIndex
                     , innerPorts
                     , m_attrIterators
                     , m_childObjIterators
                     , m_loopIterators
                     , userData
                     ));
    }

    ///////////////////////////////////////////////////////////////////////////
    // _setCollaborationContext : load all collab data from a special object
    ///////////////////////////////////////////////////////////////////////////
    public void
    _setCollaborationContext( CollaborationContext ctx )
        throws InterchangeExceptions
    {
        // Reverses _getCollaborationContext: subclass fields first, then user variables, then the
        // named run state.
        Map userData = ctx.getUserData();

        try {
            Class cls = this.getClass();
            Field[] flds = cls.getDeclaredFields();
            AccessibleObject.setAccessible( flds, true );

            // Every eligible declared field of the subclass is assigned from userData. A reference
            // field whose name is missing, for example one that was null when saved, becomes null.
            for( int i = 0; i < flds.length; i++ ) {
                Field fld = flds[i];
                int mod = fld.getModifiers();
                if( Modifier.isStatic( mod ) ||
                    Modifier.isFinal( mod ) ||
                    Modifier.isTransient( mod ) ) {
                    continue; // skip these fields
                }
                
                String name = fld.getName();
                Object v = userData.get( name );
                fld.set( this, v );
            }
        }
        catch( IllegalAccessException e ) {
            throw new InterchangeExceptions( e.toString() );
        }

        // only BusObj variables will be updated
        Enumeration varNames = userVariables.keys();
        // A variable is replaced only if it is already registered and userData holds a BusObj
        // under the same name. userData is keyed by field names, so this happens only when a
        // subclass field of that name was saved.
        while( varNames.hasMoreElements() ) {
            String name = (String)varNames.nextElement();
            Object v = userData.get( name );
            if( v instanceof BusObj ) {
                userVariables.put( name, v );
            }
        }

        // reload all collaboration data
        this.collaborationName = ctx.getCollaborationName();
        this.runningScenario   = ctx.getRunningScenario();
        this.startTime         = ctx.getStartTime();
        // A null queue or current context in the saved state keeps the instance's own.
        if( ctx.getContextQueue() != null )    this.contextQueue = ctx.getContextQueue();
        if( ctx.getCurrCC() != null )          this._currCC = ctx.getCurrCC();

        // Each saved array is copied into the existing 24-entry array for its own length. Entries
        // past that length keep their present values, and a saved array longer than 24 makes
        // arraycopy throw.
        boolean[] bc = ctx.getBranchConditions();
        if( bc != null ) System.arraycopy( bc, 0, _bc, 0, bc.length );

        int[] bcNext = ctx.getBranches();
        if( bcNext != null ) System.arraycopy( bcNext, 0, _bcNext, 0, bcNext.length );

        String[] exp = ctx.getExceptions();
        if( exp != null ) System.arraycopy( exp, 0, _exp, 0, exp.length );

        int[] expHdl = ctx.getExceptionHandlers();
        if( expHdl != null ) System.arraycopy( expHdl, 0, _expHdl, 0, expHdl.length  );

        this.scenarioState                = ctx.getScenarioState();
        this._executionPathCount          = ctx.getExecutionPathCount(); 
        this.startEvent                   = ctx.getStartEvent();

        this.lastObjectReceived           = ctx.getPrevEvent();
        this.inTransitStateAlreadyPersisted 
                                          = ctx.getInTransitStateAlreadyPersisted();

        this.instanceId           = ctx.getInstanceId();
        this.scenarioInstanceName = ctx.getScenarioInstanceName();
        this.transLevel           = ctx.getTransLevel();
        this.sequenceNumber       = ctx.getSequenceNumber();
        this.inTranStep           = ctx.getInTranStep();
        this.numOfGoodTranSteps   = ctx.getNumOfGoodTranSteps();
        this._currLoopIndex       = ctx.getCurrLoopIndex();

        // Maps are merged with putAll into the existing ones, so entries absent from the saved
        // maps remain. An iterator id present before the restore survives unless the map was
        // cleared, as reInitialize does.
        setContextMaps( this.innerPorts        , ctx.getInnerPorts() );
        setContextMaps( this.m_attrIterators   , ctx.getAttrIterators() );
        setContextMaps( this.m_childObjIterators, ctx.getChildObjIterators() );
        setContextMaps( this.m_loopIterators   , ctx.getLoopIterators() );
    }

    private void
    setContextMaps( Map dst, Map src )
    {
        if( src != null ) dst.putAll( src );
    }

    public void
    _setAsyncRequest()
    {
        // Makes $workOnEvent skip the commit and flags the start event as well. startEvent must be
        // set, so this only works during a run.
        this.m_asyncRequest = true;
        this.startEvent.setAsyncRequest();
    }

    public String
    _getEventUUID()
    {
        return( m_eventUUID );
    }

    ///////////////////////////////////////////////////////////////////////////
    // executeMethod - execute method with Event Sequencing
    //                 (used for business method implementation)
    ///////////////////////////////////////////////////////////////////////////
    public final BusObj
    executeMethod(String scenarioName, BusObj busobj)
    throws CollaborationException 
    {
        // Runs a scenario in-line. When the collaboration has a port signature, the run is
        // sequenced through the instance queue set up for it.
        BusinessObject item = null;
        InstanceQueue instanceQ = null;

        item = busobj._getContent();
        if (this.myManager.isCollaborationSystemTraceEnabled (TRC_CONSUME_REPLY)) 
        {
            this.myManager.printTrace("executeMethod, Item: " + item.getName() + "."+ scenarioName + ",DestinationName:"+ this.getName());
        }
        if (this.myManager.isCollaborationSystemTraceEnabled (TRC_CONSUME_REPLY_DETAIL)) 
        {
            this.myManager.printTrace ("Detail for "+ item.getName() + "." + item.getVerb() +": "+ item.dump ());
        }

        // No signature, meaning no port bound to a registered connector, means no sequencing, and
        // the scenario runs at once.
        String signature = makeIQSignature();
        SimpleSequencedElement seqElem = null;
        if (signature != null && signature.length() > 0) 
        {
            instanceQ = myManager.setupIQ (signature);
            seqElem = new SimpleSequencedElement(myManager, item);
            try 
            {
                // A sequencing failure becomes SystemException before the scenario starts.
                instanceQ.sequenceRequest(seqElem, true);
            } catch (EventSequencingException ese) 
            {
                throw new CollaborationException (SystemException, ese.getExceptionObject ());
            }
        }

        BusObj bo;
        try
        {
            bo = executeScenario( scenarioName, busobj );
        }
        finally
        {
            // finishRequest runs even when the scenario throws, so every sequenced request is
            // finished; it is skipped when nothing was sequenced.
            if (seqElem != null)
                instanceQ.finishRequest(seqElem);
        }

        if (this.myManager.isCollaborationSystemTraceEnabled (TRC_CONSUME_REPLY)) 
        {
            this.myManager.printTrace ( "executeMethod completed for event "+item.getName() + "." + item.getVerb() + " to "+ this.getName());
        }

        return( bo );
    }

    /**
    ** Builds a unique name for the instance queue identifying this collaboration.
    ** This is based on the names of the connectors on the ports.
    */
    final public String makeIQSignature() 
    {
        // The signature is built from innerPorts only. A port counts when its consumer name is a
        // connector the engine knows.
        Engine engine = EngineGlobals.getEngine();
        CxStringBuffer onePort = null;
        TreeMap sortedIQSignature = new TreeMap();
        ConnectedPort port;

        // extract port names and connector names
        Enumeration enumeration = innerPorts.elements();

        while (enumeration.hasMoreElements()) 
        {
            port = (ConnectedPort) enumeration.nextElement ();
            String connectorName = port.consumer.getName();

            // only ports whose consumer is a registered connector count for the signature
            try 
            {
                // The lookup result is unused; only whether it throws matters.
                engine.getConnector(connectorName);
            } catch (CxEngineObjectNotFound e)
            {
                continue;
            }

            if (onePort == null)
                onePort = new CxStringBuffer();

            // onePort is emptied and reused for each port, and its being non-null also records
            // that at least one port counted.
            onePort.setLength(0);
            onePort.append (port.name);
            onePort.append (connectorName);
            // For example, port From on connector ConnA gives FromConnA.
            String s = onePort.toString();

            // sort the port-connector map to get canonical signature string
            sortedIQSignature.put( s, s );
        }

        // executeMethod treats a null result as no sequencing.
        if (onePort == null)  // if none of our ports have connectors, then no signature.
            return null;

        CxStringBuffer signature = new CxStringBuffer();

        // remove through the iterator to avoid a ConcurrentModificationException
        try {
            String sortedPort = null;
            // Values come out in key order, so the result does not depend on Hashtable order. For
            // example, FromConnA and ToConnB give FromConnAToConnB, and two ports with the same
            // joined text collapse into one entry.
            Iterator i = sortedIQSignature.values().iterator();
            while (i.hasNext()) {
                sortedPort = (String)i.next ();
                signature.append( sortedPort );
                i.remove();
            }
        } catch (ConcurrentModificationException cme) {
        }

        return signature.toString();
    }


    ///////////////////////////////////////////////////////////////////////////
    // setPort
    ///////////////////////////////////////////////////////////////////////////
    public  final void 
    setPort(String portName, ConnectedPort port)
    throws CollaborationException
    { 
        // Both arguments are required; an existing binding under the same name is replaced.
        if (portName == null)
        {
            throw new CollaborationException(OperationException, CxContext.msgs.generateMsg(11026, 6));
        }

         if (port == null)
        {
            throw new CollaborationException(OperationException, 
                                 CxContext.msgs.generateMsg(11027, 6));
        }

        this.innerPorts.put(portName, port);
    }

    ///////////////////////////////////////////////////////////////////////////
    // getPort
    ///////////////////////////////////////////////////////////////////////////
    public  final ConnectedPort 
    getPort(String portName)
    throws CollaborationException
    { 
        if (portName == null)
        {
            throw new CollaborationException(OperationException, 
                                 CxContext.msgs.generateMsg(11026, 6));
        }

        // A top-level collaboration builds a new ConnectedPort on each call from the manager's
        // consumer and business object type for the port, without consulting innerPorts. An inner
        // one returns its bound port or throws OperationException when none is bound.
        ConnectedPort port = null;
        if (this.outerCollaboration == null)
        {
            BusObjConsumer boc = null;
            boc = this.myManager.getConsumer (portName);
            String nameOfType = null;

          nameOfType = this.myManager.getBusObjName(portName);

          port = new ConnectedPort (boc, nameOfType);
        } else 
        {
            Object obj = this.innerPorts.get(portName);
            port = (ConnectedPort)obj;

            if (port == null)
            {
                throw new CollaborationException(OperationException,
                                 CxContext.msgs.generateMsg(11020, 6, portName));
            }

        }

        return  port;
    }

    ///////////////////////////////////////////////////////////////////////////
    // getConsumer
    ///////////////////////////////////////////////////////////////////////////
    protected BusObjConsumer 
    getConsumer(String consumerName)
    throws CollaborationException 
    {
        BusObjConsumer boc = null;

        // Same split as getPort: a top-level collaboration asks the manager directly, and an inner
        // one uses the consumer of its bound port.
        if (this.outerCollaboration == null)
        {
            boc = this.myManager.getConsumer (consumerName);
        } else 
        {
            ConnectedPort cp = (ConnectedPort) this.innerPorts.get(consumerName);

            if (cp == null)
            {
                throw new CollaborationException(OperationException,
                    CxContext.msgs.generateMsg(11020, 6, consumerName).getMsg());
            }

            boc = cp.consumer;

        }
        return boc;
    }

    ///////////////////////////////////////////////////////////////////////////
    // getErrorSubType
    ///////////////////////////////////////////////////////////////////////////
    public static String 
    getErrorSubType(int status) 
    {
        String subType;

        // Maps negative delivery statuses to subtype names. For example, -2 gives AppTimeOut and
        // -9 gives ServiceCallTransportException, while any unlisted value such as 0 or -10 falls
        // to AppUnknown.
        switch (status) {
            case -1:
                subType = AppFailure;
                break;
            case -2:
                subType = AppTimeOut;
                break;
            case -3:
                subType = AppLogOnFailure;
                break;
            case -7:
                subType = AppBusObjDoesNotExist;
                break;
            case -4:
                subType = AppRetrieveByContentFailed;
                break;
            case -5:
                subType = AppMultipleHits;
                break;
            case -6:
                subType = AppUnknown;
                break;
            case -8:
                subType = AppRequestNotYetSent;
                break;
            case -9:
                subType = ServiceCallTransportException;
                break;
          default:
            subType = AppUnknown; 
            break;
        }

        return subType;
    }

    ///////////////////////////////////////////////////////////////////////////
    // getDeliveryStatus
    ///////////////////////////////////////////////////////////////////////////
    private final String 
    getDeliveryStatus(DeliveryItem d) 
    {
        String status;
        // -5 and 0 count as success, 4 as none, -6 and any unlisted code as unknown, and -1 to -4
        // and -7 as failure; compensate likewise exempts -5 from failure.
        switch (d.getStatus()) 
        {
            case -1: 
                status = STATUS_FAIL;         // -1
                break;
            case -2:
                status = STATUS_FAIL;         // -2
                break;
            case -3:
                status = STATUS_FAIL;         // -3
                break;
            case -4:
                status = STATUS_FAIL;         // -4
                break;
            case -5:
                status = STATUS_SUCCEED;      // -5
                break;
            case -6:
                status = STATUS_UNKNOWN;      // -6
                break;
            case -7:
                status = STATUS_FAIL;         // -7
                break;
            case 0:
                status = STATUS_SUCCEED;      // 0
                break;
            case 4:
                status = STATUS_NONE;         // 4
                break;
            default:
                status = STATUS_UNKNOWN;      // anything else
                break;
        }

        return ( status );
    }

    ///////////////////////////////////////////////////////////////////////////
    // getConfigProperty
    ///////////////////////////////////////////////////////////////////////////
    public final String 
    getConfigProperty(String name)
    {

        try 
        {
            // An inner collaboration asks its outer one for the name prefixed with its inner name,
            // repeating at each level. For example, B inside A inside a top-level collaboration
            // asking for X reaches the manager as A.B.X. A missing property gives an empty string
            // instead of throwing, so existsConfigProperty tells absent from empty.
            if (this.outerCollaboration == null) return this.myManager.getProperty (name);
            else return this.outerCollaboration.getConfigProperty (this.innerCollaborationName+"."+name);
        }
        catch (InterchangeExceptions e2)
        {
            return "";
        }

    }

    ///////////////////////////////////////////////////////////////////////////
    // getSystemProperty
    ///////////////////////////////////////////////////////////////////////////
    public final String getSystemProperty(String name)
    {
    	// Unlike configuration properties, the name is never prefixed. The lookup climbs through
    	// the outer collaborations to the top one and asks its manager, with an empty default.
    	return getSystemProperty(name, outerCollaboration);
    }

    /* Recursively get system property value */
	private final String getSystemProperty(String name, BaseCollaboration parent) {
		return parent == null 
				? myManager.getSystemProperty(name, "")
				: parent.getSystemProperty(name);
	}

    ///////////////////////////////////////////////////////////////////////////
    // getConfigPropertyList
    ///////////////////////////////////////////////////////////////////////////
    protected final String[] 
    getConfigPropertyList(String name) 
    {
        try 
        {
            // Reads from this manager with no inner-name prefix, splits on semicolons and trims
            // each piece. StringTokenizer drops empty pieces, so "a; b;;c" gives a, b and c. A
            // missing property gives an empty array.
            StringTokenizer st = 
            new StringTokenizer(this.myManager.getProperty (name), ";");
        
            String[] strings = new String[st.countTokens()];
            int i = 0;
        
            while (st.hasMoreTokens())
            {
                strings[i] = st.nextToken().trim();
                i++;
            }
            return strings;
        }
        catch (InterchangeExceptions e2)
        {
          return new String[0];
        }

    }
        
    ///////////////////////////////////////////////////////////////////////////
    // getConfigPropertyArray
    ///////////////////////////////////////////////////////////////////////////
    protected final String[] 
    getConfigPropertyArray(String name) 
    {
        return( getConfigPropertyList (name) );
    }

    ///////////////////////////////////////////////////////////////////////////
    // existsConfigProperty
    ///////////////////////////////////////////////////////////////////////////
    public final boolean 
    existsConfigProperty(String name)
    {
        try 
        {
            // A property exists when getProperty does not throw. An inner collaboration checks the
            // prefixed name through its outer one, as getConfigProperty does.
            if (this.outerCollaboration == null)
            {
              this.myManager.getProperty(name);
              return true;
            } else return this.outerCollaboration.existsConfigProperty (this.innerCollaborationName+"."+name);
        } 
        catch (InterchangeExceptions e2)
        {
          return false;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // not
    ///////////////////////////////////////////////////////////////////////////
    public final boolean 
    not (boolean boolVal)
    {
        return !boolVal;
    }
        
    ///////////////////////////////////////////////////////////////////////////
    // getDBConnection
    ///////////////////////////////////////////////////////////////////////////
    public final CwDBConnection 
    getDBConnection( String connectionPoolName )
    throws CwDBConnectionException
    {
        // Uses the bracketing flag computed at the start of the current event.
        return getDBConnection(connectionPoolName, this.implicitDBTransactionBracketing());
    }

    public final CwDBConnection 
    getDBConnection( String connectionPoolName, boolean implicitTransactionBracketing )
    throws CwDBConnectionException
    {
        // Every connection handed out is listed for this run, so implicitEndDBTransaction and
        // implicitReleaseDBConnections cover it. msgPrefix is passed to the factory along with the
        // pool name.
        CwDBConnection cn = 
            CwDBConnectionFactory.getInstance().getDBConnection( connectionPoolName, this.msgPrefix, implicitTransactionBracketing );

        addDBConnection( cn ); 

        return( cn );
    }

    public final boolean
    implicitDBTransactionBracketing()
    {
        return( this.m_implicitDBTransactionBracketing );
    }


    private final void
    addDBConnection( CwDBConnection cn )
    {
        // Also called on the caller by a called collaboration to hand over connections still in a
        // transaction. Those then fall under the caller's end and release.
        if( this.m_cwDBConnections == null )
        {
            this.m_cwDBConnections = new CxVector();
        }

        this.m_cwDBConnections.add( cn );
    }

    private final void
    implicitEndDBTransaction( boolean commit )
    throws CollaborationException
    {
        try 
        {
            // needFix records whether any connection reported it could not end its transaction;
            // one warning is logged for all such connections.
            boolean needFix = false;

            if( this.m_cwDBConnections != null ) 
            {
                // Iterates backwards so that remove(i) in the chained branch does not shift
                // entries not yet visited.
                for( int i = this.m_cwDBConnections.size() - 1; i >= 0; i-- )
                {
                    CwDBConnection cn = (CwDBConnection) m_cwDBConnections.get( i );

                    // With no caller, each transaction ends with commit or rollback. A called
                    // collaboration ends nothing: it passes in-transaction connections up and
                    // removes them from its list, so its own release skips them. Connections not
                    // in a transaction stay listed and are released in the finally of
                    // $workOnEvent.
                    if( this.callingCollaboration == null )
                    {
                        if ( !cn._endTransaction( commit ) )
                        {
                             needFix = true; // non-xa connections found
                        }
                    }
                    else 
                    {
                        if( cn.inTransaction() )
                        {
                            // add the connection to the upper level collaboration
                            this.callingCollaboration.addDBConnection( cn );

                            this.m_cwDBConnections.remove( i );
                        }
                    }
                }

                if( needFix )
                {
                    CxContext.log.logMsg( 1
                                        , this.msgPrefix
                                        , CxContext.msgs.generateMsg( 37007
                                              , 1 ) );
                }
            }
        } 
        catch( CwDBTransactionException e ) 
        {
            // An end failure becomes TransactionException, and connections not yet visited are
            // left as they are.
            throw new CollaborationException( TransactionException, e.getExceptionObject() );
        }
    }

    private final void
    implicitReleaseDBConnections()
    {
        if( this.m_cwDBConnections != null ) {
            // Releases connections in reverse order of acquisition, then clears and nulls the list
            // so the next event starts with none.
            for( int i = m_cwDBConnections.size() - 1; i >= 0; i-- ) {
                CwDBConnection cn = (CwDBConnection) m_cwDBConnections.get( i );
                cn._release();
            }

            this.m_cwDBConnections.clear();
            this.m_cwDBConnections = null;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // raiseException
    ///////////////////////////////////////////////////////////////////////////
    public final void 
    raiseException(String exceptionType, String message)
    throws CollaborationException 
    {
        // Never returns normally; every raiseException form throws.
        throw new CollaborationException(exceptionType, message);
    }

    // format an exception, substituting provided parameters
    public final void 
    raiseException(String name, int messageNum, Object params[])
    throws CollaborationException 
    {
        CxExceptionObject exceptionObject = null;
        CxVector parameters = null;

        // The array is copied into a CxVector for this collaboration's own msgFormat. An empty
        // array uses the parameterless generateMsg form.
        parameters = new CxVector();
        for (int i = 0; i < params.length; i++) 
        {
            parameters.addElement(params[i]);
        }

        if (params.length > 0) 
        {
            exceptionObject = msgFormat.generateMsg(messageNum, 
                                          6, parameters);
        } else {
            exceptionObject = msgFormat.generateMsg(messageNum, 
                                          6);
        }

        throw new CollaborationException(name, exceptionObject);
    } 

    // format an exception from msgs catalog, no params provided
    public final void 
    raiseException(String name, int messageNum)
    throws CollaborationException 
    {
        CxExceptionObject exceptionObject = null;

        // msgFormat must have been set by configure, or formatting fails before the throw.
        exceptionObject = msgFormat.generateMsg(messageNum, 
                                          6);  

        throw new CollaborationException(name, exceptionObject);
    } 

    // format an exception from msg catalog, one param provided
    public final void 
    raiseException(String name, int messageNum, String param)
    throws CollaborationException 
    {
        CxExceptionObject exceptionObject = null;

        exceptionObject = msgFormat.generateMsg(messageNum, 
                                          6, 
                                          param);

        throw new CollaborationException(name, exceptionObject);
    } 

    // format an exception from msg catalog, two (2) params provided
    public final void 
    raiseException(String name, int messageNum, String param1, String param2)
    throws CollaborationException 
    {
        CxExceptionObject exceptionObject = null;

        exceptionObject = msgFormat.generateMsg(messageNum, 
                                          6, 
                                          param1, param2);

        throw new CollaborationException(name, exceptionObject);
    } 

    // format an exception from msg catalog, three (3) params provided
    public final void 
    raiseException(String name, int messageNum, String param1, String param2,
                                String param3)
                     throws CollaborationException 
    {
        CxExceptionObject exceptionObject = null;

        exceptionObject = msgFormat.generateMsg(messageNum, 
                                          6, 
                                          param1, param2, param3);

        throw new CollaborationException(name, exceptionObject);
    } 

    // format an exception from msg catalog, four (4) params provided
    public final void 
    raiseException(String name, int messageNum, String param1, String param2,
                                String param3, String param4)
                                throws CollaborationException 
    {
        CxExceptionObject exceptionObject = null;

        exceptionObject = msgFormat.generateMsg(messageNum, 
                                          6, 
                                          param1, param2, param3, param4);

        throw new CollaborationException(name, exceptionObject);
    } 

    // format an exception from msg catalog, five (5) params provided
    public final void 
    raiseException(String name, int messageNum, String param1,
                                String param2, String param3, String param4,
                                String param5) 
                    throws CollaborationException 
    {
        CxExceptionObject exceptionObject = null;
        CxVector params = null;

        params = new CxVector(5); 

        params.addElement(param1);
        params.addElement(param2);
        params.addElement(param3);
        params.addElement(param4);
        params.addElement(param5);

        exceptionObject = msgFormat.generateMsg(messageNum, 
                                          6, 
                                          params);

        throw new CollaborationException(name, exceptionObject);
    } 

    public final void 
    raiseException(CollaborationException e) throws CollaborationException
    {
        // Rethrows the given exception unchanged.
        throw e;
    }
    
    ////////////////////////////////////////////////////////////////////////////
    // this trace writes at trace level 1
    ////////////////////////////////////////////////////////////////////////////    
    protected final void 
    trace(String traceMsg) 
    {
        // Every trace form tests traceObject and the level before building a message, so no
        // formatting happens when tracing is off.
        if (traceObject != null) 
        {
            if (this.isCollaborationObjectTraceEnabled (1))
                printCollaborationTrace(traceMsg);
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    // this trace writes at the given trace level
    ////////////////////////////////////////////////////////////////////////////    
    protected final void 
    trace(int traceLevel, String traceMsg) 
    {
        if (traceObject != null) 
        { 
            if (this.isCollaborationObjectTraceEnabled (traceLevel))
                printCollaborationTrace(traceMsg);
        }
    }

    /////////////////////////////////////////////////////////////////////////////////
    // this trace allows trace messages to be generated from the message catalog file
    /////////////////////////////////////////////////////////////////////////////////
    protected final void 
    trace(int traceLevel, int msgNum, Vector params) 
    {
        if (traceObject != null)  
        {
            if (this.isCollaborationObjectTraceEnabled (traceLevel)) 
            {
                // Catalog messages are formatted from this collaboration's msgFormat with the
                // level value 4 and printed as text.
                printCollaborationTrace(this.msgFormat.generateMsg (msgNum, 4, params).getMsg());
            }
        }
    }

    protected final void 
    trace(int traceLevel, int msgNum, CxVector params) 
    {
        if (traceObject != null)  
        {
            if (this.isCollaborationObjectTraceEnabled (traceLevel)) 
            {
                printCollaborationTrace(this.msgFormat.generateMsg (msgNum, 4, params).getMsg());
            }
        }
    }

    protected final void 
    trace(int traceLevel, int msgNum) 
    {
        if (traceObject != null) 
        {
            if (this.isCollaborationObjectTraceEnabled (traceLevel)) 
            {
                // An empty vector selects the no-parameter form of the message.
                CxVector params = new CxVector ();
                trace (traceLevel, msgNum, params);
            }
        }
    }

    protected final void 
    trace(int traceLevel, int msgNum, String param1) 
    {
        if (traceObject != null)  
        {
            if (this.isCollaborationObjectTraceEnabled (traceLevel)) 
            {
                CxVector params = new CxVector (1);
                params.addElement(param1);
                trace (traceLevel, msgNum, params);
            }
        }
    }

    protected final void 
    trace(int traceLevel, int msgNum, String param1, String param2)
    {
        if (traceObject != null) 
        {
            if (this.isCollaborationObjectTraceEnabled (traceLevel)) 
            {
                CxVector params = new CxVector (2);
                params.addElement(param1);
                params.addElement(param2);
                trace (traceLevel, msgNum, params);
            }
        }
    }

    protected final void 
    trace(int traceLevel, int msgNum, String param1, String param2,
                                                   String param3)
    {
        if (traceObject != null) 
        {
            if (this.isCollaborationObjectTraceEnabled (traceLevel)) 
            {
                CxVector params = new CxVector (3);
                params.addElement(param1);
                params.addElement(param2);
                params.addElement(param3);
                trace (traceLevel, msgNum, params);
            }
        }
    }

    protected final void 
    trace(int traceLevel, int msgNum, String param1, String param2,
                                                   String param3, String param4)
    {
        if (traceObject != null) 
        {
            if (this.isCollaborationObjectTraceEnabled (traceLevel)) 
            {
                CxVector params = new CxVector (4);
                params.addElement(param1);
                params.addElement(param2);
                params.addElement(param3);
                params.addElement(param4);
                trace (traceLevel, msgNum, params);
            }
        }
    }

    protected final void 
    trace(int traceLevel, int msgNum, String param1, String param2,
                                                   String param3, String param4, String param5)
    {
        if (traceObject != null) 
        {
            if (this.isCollaborationObjectTraceEnabled (traceLevel)) 
            {
                CxVector params = new CxVector (5);
                params.addElement(param1);
                params.addElement(param2);
                params.addElement(param3);
                params.addElement(param4);
                params.addElement(param5);
                trace (traceLevel, msgNum, params);
            }
        }
    }

    protected final void 
    trace(int traceLevel, int msgNum, Object[] allParams)
    {
        if (traceObject != null) 
        {
            if (this.isCollaborationObjectTraceEnabled (traceLevel)) 
            {
                // Copies the array into a CxVector and delegates to the vector form.
                int numParams = allParams.length;
                CxVector params = new CxVector (numParams);
                for (int i=0; i<numParams; i++)
                    params.addElement (allParams[i]);
                trace (traceLevel, msgNum, params);
            }
        }
    }

    public final void
    sendEmail(String message, String subject, Vector recipients)
    {
        // A null or empty recipient list only logs an error; the notification is still handed to
        // the logger with that same list.
        if ( (recipients == null) || (recipients.size () == 0))
        {
            this.logError(CxContext.msgs.generateMsg(78
                                         , 6).getMsg());
        }

        CxContext.log.sendEmailNotification ( message, subject, recipients );
    }
        
    public final void
    logError(String message)
    {
        // Errors use level 6, which logMessage routes to the manager's message recipient when one
        // is set. Warnings (1) and info (5) never go to the recipient.
        this.logMessage(message, 6);
    }
    
    public final void
    logError(int messageNum)
    {
        this.logMessage(messageNum, 6);
    }
    
    public final void
    logError(int messageNum, String arg1)
    {
        Object params[] = {arg1};
        this.logMessage(messageNum, 6, params);
    }
    
    public final void
    logError(int messageNum, String arg1, String arg2)
    {
        Object params[] = {arg1, arg2};
        this.logMessage(messageNum, 6, params);
    }
        
    public final void
    logError(int messageNum, String arg1, String arg2, String arg3)
    {
        Object params[] = {arg1, arg2, arg3};
        this.logMessage(messageNum, 6, params);
    }
        
    public final void
    logError(int messageNum, String arg1, String arg2, String arg3, String arg4)
    {
        Object params[] = {arg1, arg2, arg3, arg4};
        this.logMessage(messageNum, 6, params);
    }
        
    public final void
    logError(int messageNum, String arg1, String arg2, String arg3, String arg4, String arg5)
    {
        Object params[] = {arg1, arg2, arg3, arg4, arg5};
        this.logMessage(messageNum, 6, params);
    }
        
    public final void
    logError(int messageNum, Object[] params)
    {
        this.logMessage(messageNum, 6, params);
    }

    public final void
    logWarning(String message)
    {
        this.logMessage(message, 1);
    }
    
    public final void
    logWarning(int messageNum)
    {
        this.logMessage(messageNum, 1);
    }
    
    public final void
    logWarning(int messageNum, Object[] params)
    {
        this.logMessage(messageNum, 1, params);
    }
    
    public final void
    logWarning(int messageNum, String arg1)
    {
        Object params[] = {arg1};
        this.logMessage(messageNum, 1, params);
    }
    
    public final void
    logWarning(int messageNum, String arg1, String arg2)
    {
        Object params[] = {arg1, arg2};
        this.logMessage(messageNum, 1, params);
    }
        
    public final void
    logWarning(int messageNum, String arg1, String arg2, String arg3)
    {
        Object params[] = {arg1, arg2, arg3};
        this.logMessage(messageNum, 1, params);
    }
        
    public final void
    logWarning(int messageNum, String arg1, String arg2, String arg3, String arg4)
    {
        Object params[] = {arg1, arg2, arg3, arg4};
        this.logMessage(messageNum, 1, params);
    }
        
    public final void
    logWarning(int messageNum, String arg1, String arg2, String arg3, String arg4, String arg5)
    {
        Object params[] = {arg1, arg2, arg3, arg4, arg5};
        this.logMessage(messageNum, 1, params);
    }
        
    public final void
    logInfo(String message)
    {
        this.logMessage(message, 5);
    }
    
    public final void
    logInfo(int messageNum)
    {
        this.logMessage(messageNum, 5);
    }
    
    public final void
    logInfo(int messageNum, Object[] params)
    {
        this.logMessage(messageNum, 5, params);
    }

    public final void
    logInfo(int messageNum, String arg1)
    {
        Object params[] = {arg1};
        this.logMessage(messageNum, 5, params);
    }
    
    public final void
    logInfo(int messageNum, String arg1, String arg2)
    {
        Object params[] = {arg1, arg2};
        this.logMessage(messageNum, 5, params);
    }
        
    public final void
    logInfo(int messageNum, String arg1, String arg2, String arg3)
    {
        Object params[] = {arg1, arg2, arg3};
        this.logMessage(messageNum, 5, params);
    }
        
    public final void
    logInfo(int messageNum, String arg1, String arg2, String arg3, String arg4)
    {
        Object params[] = {arg1, arg2, arg3, arg4};
        this.logMessage(messageNum, 5, params);
    }
        
    public final void
    logInfo(int messageNum, String arg1, String arg2, String arg3, String arg4, String arg5)
    {
        Object params[] = {arg1, arg2, arg3, arg4, arg5};
        this.logMessage(messageNum, 5, params);
    }
        
    protected final void
    logMessage(int messageNum, int level)
    {
        // The recipient is looked up only at level 6 and above; with no recipient the message is
        // logged normally.
        String messageRecipient = null;

        if (level >= 6) 
        {
          messageRecipient = this.myManager.getMessageRecipient();
        }

        // Catalog message numbers resolve in this collaboration's own msgFormat.
        CxExceptionObject exceptionObject = this.msgFormat.generateMsg(messageNum, level);

        if (messageRecipient == null) 
        {
          CxContext.log.logMsg(1, this.msgPrefix, exceptionObject);
        } else 
        {
          CxContext.log.logMsg(1, this.msgPrefix, 
                               messageRecipient, exceptionObject);
        }
    }

    protected final void
    logMessage(String message, int level)
    {
        String messageRecipient = null;

        if (level >= 6) 
        {
          messageRecipient = this.myManager.getMessageRecipient();
        }

        if (messageRecipient == null) 
        {
          // Free text is passed through the formatter together with the prefix and level before
          // logging.
          CxContext.log.logMsg(1, this.msgPrefix, level,
                               this.msgFormat.generateMsg(this.msgPrefix, message, level).getMsg());
        } else 
        {
          CxContext.log.logMsg(1, this.msgPrefix, level, 
                               messageRecipient,
                               this.msgFormat.generateMsg
                               (this.msgPrefix, message, level).getMsg());
        }
    }

    protected final void
    logMessage(int messageNum, int level, Object[] params)
    {
        CxVector parameters = null;
        // params must be non-null; each element becomes a positional parameter in its array order.
        int numParams = params.length;
        parameters = new CxVector (numParams);
        for (int i=0; i<numParams; i++)
        {
            parameters.addElement(params[i]);
        }

        CxExceptionObject exceptionObject = this.msgFormat.generateMsg(messageNum, level, parameters);
        String messageRecipient = null;

        if (level >= 6) 
        {
          messageRecipient = this.myManager.getMessageRecipient();
        }

        if (messageRecipient == null) 
        {
          CxContext.log.logMsg(1, this.msgPrefix, exceptionObject);
        } else 
        {
          CxContext.log.logMsg(1, this.msgPrefix, 
                               messageRecipient, exceptionObject);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // _subObjIteratorCreate ( for special query processing )
    ///////////////////////////////////////////////////////////////////////////
    protected final void 
    _subObjIteratorCreate(String name, BusObj bow, String attrName)
    throws CollaborationException
    {
        // Stores the enumeration of children under attrName, keyed by name. A second create with
        // the same name replaces the old enumeration and restarts that iteration.
        m_childObjIterators.put(name, bow._subObjs(attrName));
    }

    ///////////////////////////////////////////////////////////////////////////
    // _subObjIteratorNext ( for special query processing )
    ///////////////////////////////////////////////////////////////////////////
    protected final BusObj 
    _subObjIteratorNext(String name)
    throws CollaborationException
    {
        // Returns the next child, or null once exhausted; an unknown name throws ObjectException
        // from getIterator.
        Enumeration iterator = (Enumeration) getIterator( m_childObjIterators, name );
        if (iterator.hasMoreElements())
            return (BusObj)iterator.nextElement();
        return null;
    }

    private final Object
    getIterator( Map iterators, String name )
    throws CollaborationException
    {
        // Shared lookup for the three iterator maps. A missing id means the iterator was never
        // created or has already been removed.
        Object x = iterators.get(name);

        if( x == null )
        {
             throw new CollaborationException(ObjectException, 
                                  CxContext.msgs.generateMsg(11053, 6, name));
        }

        return x;
    }
    

    ///////////////////////////////////////////////////////////////////////////
    // _attrNameIteratorCreate
    ///////////////////////////////////////////////////////////////////////////
    protected final void 
    _attrNameIteratorCreate(String name, BusObj bow)
    throws CollaborationException
    {
        // Same replacement rule as the child-object iterator.
        m_attrIterators.put(name, bow._attrNames());
    }

    ///////////////////////////////////////////////////////////////////////////
    // _attrNameIteratorNext
    ///////////////////////////////////////////////////////////////////////////
    protected final String 
    _attrNameIteratorNext(String name)
    throws CollaborationException
    {
        Enumeration iterator = (Enumeration) getIterator( m_attrIterators, name );

        if (iterator.hasMoreElements())
            return (String)iterator.nextElement();
        return null;
    }

    protected void 
    _codeNext(int nextStep, ContinuationContext currStep)
    {
        // Queues nextStep with the current node recorded and the same parent, so the flow stays in
        // the current subdiagram.
        _enqueueCC(new ContinuationContext(nextStep,currStep.nextNode,currStep.parentNode));
    }

    protected void 
    _codeBranch(boolean[]bconditions,int[] nextSteps,int size,ContinuationContext currStep) 
    throws CollaborationException
    {
        // Exactly one of the first size conditions must be true. For example, [false, true, false]
        // queues nextSteps[1]; two true entries throw message 11200, and none throws 11201, both
        // as TransitionException.
        int trueCounter = 0;
        int trueBranch = 0;
        for ( int i=0 ; i<size ; i++)
        {
            if (bconditions[i])
            {
                trueCounter++;
                trueBranch = i;
            }
        }
        if (trueCounter > 1)
            throw new CollaborationException (TransitionException, 
            CxContext.msgs.generateMsg(11200, 6, ""+currStep.nextNode));
        if (trueCounter < 1)
            throw new CollaborationException (TransitionException, 
            CxContext.msgs.generateMsg(11201, 6, ""+currStep.nextNode));
        _enqueueCC(new ContinuationContext(nextSteps[trueBranch],currStep.nextNode,currStep.parentNode));
    }

    protected void 
    _codeSplit(ContinuationContext currStep,int splitStep,BranchSubdiagram subdiagrams[]) 
    throws CollaborationException
    {
        int size = subdiagrams.length;
        boolean conditions[] = new boolean[size];
        int nextSteps[] = new int[size];
            // Only the first subdiagram gets a true condition, so the split always continues into
            // subdiagrams[0]; three subdiagrams give [true, false, false]. An empty array leaves
            // no true condition, and _codeBranch throws.
            for ( int i=0 ; i<size ; i++)
        {
            conditions[i] = (i == 0);
            nextSteps[i] = subdiagrams[i].getNodeId();
        }
        _codeBranch(conditions, nextSteps, size, currStep);
    }

    protected void 
    _codeFork(ContinuationContext currStep,int splitStart,BranchSubdiagram subdiagram)
    throws CollaborationException
    {
        System.out.println(" **** _codeFork at node "+splitStart+" **** ");
    }

    protected int 
    _codeJoin(ContinuationContext currStep) 
    throws CollaborationException
    {

        // Requeues the current context unchanged and reports 1.
        _enqueueCC(currStep);
        return 1;
    }

    protected void 
    _codeReqDone(ContinuationContext currStep)
    throws CollaborationException
    {
        // A returned request (internalState 1) that failed (requestStatus 1) rethrows the
        // exception stored in its context; any other state lets the step continue.
        if (    (currStep.internalState == 1)
             && (currStep.requestStatus == 1))
        throw currStep.exceptionObject;
    }

    protected void 
    _codeEndNested(ContinuationContext currStep,int grandParentStep, boolean success)
    {
        // Builds the return context for the parent node, recording this node and the grandparent.
        // internalState 2 tells the parent's _codeActivity visit that the child has finished.
        ContinuationContext nextCC = 
            new ContinuationContext(currStep.parentNode,currStep.nextNode,grandParentStep);
        nextCC.internalState = 2;
        if (success)
            nextCC.requestStatus = 0;
        else
        {
            // On failure, the return carries ConsumerException and, if it has no exception object
            // yet, one naming the failed node and its parent, so the parent's handlers see a
            // failure.
            nextCC.requestStatus = 
                1;
            nextCC.exceptionType = ConsumerException;
            if (nextCC.exceptionObject == null)
            {
                Integer nextNodeInt = new Integer(currStep.nextNode);
                Integer parentNodeInt = new Integer(currStep.parentNode);
                nextCC.exceptionObject = new CollaborationException(
                    ConsumerException,
                    CxContext.msgs.generateMsg(11158, 6, nextNodeInt.toString(),parentNodeInt.toString()));
           }
       }

       _enqueueCC(nextCC);
    }

    protected void 
    _codeException(Exception e,String[] exceptions,int[] exceptionHandlers,
        int size,ContinuationContext currStep,int grandParentStep)
    throws CollaborationException
    {
        CollaborationException ce;

       // Non-collaboration exceptions are wrapped as JavaException, with the Java class name as
       // subtype and the exception text in message 11070.
       if (e instanceof CollaborationException) 
       {
            ce = (CollaborationException) e;
       } else 
       {
            String subtype = e.getClass ().getName ();
            String msg2 = CxLogging.getExceptionString (e);
        
            if (msg2 == null) 
                msg2 = ""; 
        
            ce = new CollaborationException(JavaException,
                      subtype, CxContext.msgs.generateMsg(11070, 6, msg2));
       }

       // The message is rebuilt to include the step node and prefix, while type, subtype, tag and
       // number are kept. A null message becomes empty; otherwise it is appended after a comma.
       String msg2 = ce.getMessage();

       if (msg2 == null) 
       {
           msg2 = ""; 
       } else 
       {
            msg2 = ", "+msg2;
       }

       String msg = CxContext.msgs.generateMsg(11085, 6, 
                                                    Integer.toString(currStep.nextNode), 
                                                    this.msgPrefix, msg2).getMsg();

       ce = new CollaborationException (ce.getType(), ce.getSubType(),
                                        new CxExceptionObject (
                                         ce.getExceptionObject().getMsgTag()
                                       , ce.getMsgNumber()
                                       , 6, msg));

       // Check if the exception branch is for the exception type or any exception.
       String type = ce.getType();
       int theAnyHandler = -1;
       // An exact type match wins as soon as it is met. An AnyException entry is only remembered
       // (the last one if there are several) and used when no exact match exists. For example,
       // [AnyException, AppTimeOut] with type AppTimeOut goes to the second handler.
       for (int i=0 ; i<size ; i++)
       {
            if (type.equals(exceptions[i]))
            {
                // The handler step runs in the same subdiagram and receives the type, the message
                // and the rebuilt exception.
                ContinuationContext newCC = new ContinuationContext(exceptionHandlers[i],
                        currStep.nextNode,currStep.parentNode);
                newCC.exceptionType = type;
                newCC.exceptionMsg = ce.getMessage();
                newCC.exceptionObject = ce;

                _enqueueCC(newCC);
                return;
            }
            if (exceptions[i].equals(AnyException))
                theAnyHandler = exceptionHandlers[i];
       }
       if (theAnyHandler != -1)
       {
                ContinuationContext newCC = new ContinuationContext(theAnyHandler,
                        currStep.nextNode,currStep.parentNode);
                newCC.exceptionType = type;
                newCC.exceptionMsg = ce.getMessage();
                newCC.exceptionObject = ce;

                _enqueueCC(newCC);
                return;

       }

       // kill NX path and all context associated with it
       this._executionPathCount -= _killAllCCOfSameParent( currStep.parentNode );

       // When no handler matched, all queued contexts of this subdiagram have just been dropped
       // and the path count reduced by their number. At the top level (parent -1), the exception
       // leaves the scenario.
       if( currStep.parentNode == -1 )
       {
            throw ce;
       }

       // kill the parent execution if exception not caught and if its a nested/embedded subdiagram
       ContinuationContext newCC = new ContinuationContext(currStep.parentNode,
                this._currCC.nextNode,grandParentStep); 
       // Otherwise the parent resumes as a failed return (internalState 2, requestStatus 1), so
       // its own handlers get the exception. This reads _currCC.nextNode, so _currCC must be set.
       newCC.internalState = 2;
       newCC.requestStatus = 1;
       newCC.exceptionType = type;
       newCC.exceptionMsg = ce.getMessage();
       newCC.exceptionObject = ce;
       _enqueueCC(newCC);
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    // _codeActivity is simply a syntactic sugar to reduce the amount of code
    // generated when consecutive subactivities are to be executed.
    //
    ///////////////////////////////////////////////////////////////////////////

    protected void 
    _codeActivity(ContinuationContext currStep,int childStartStep,int nextStep,
            int grandParentStep,String[] exceptions,int[] exceptionHandlers,int size) 
    throws CollaborationException
    {
        // Same as the full form with no sub-activity to run.
        _codeActivity( null, currStep, childStartStep, nextStep, grandParentStep, exceptions, exceptionHandlers, size );
    }

    protected void 
    _codeActivity( AbstractActivity subActivity, ContinuationContext currStep,
                    int childStartStep,int nextStep,
                    int grandParentStep,String[] exceptions,int[] exceptionHandlers,int size ) 
    throws CollaborationException
    {
        // childStartStep -1 marks an empty activity, which goes straight to nextStep.
        if (childStartStep == -1)
        {
            _enqueueCC (new ContinuationContext(nextStep,currStep.nextNode,currStep.parentNode));
            return;
        }
        // On the first visit, the child's start step is queued with this node as its parent, then
        // subActivity runs if there is one. A later visit is the child's return: success continues
        // to nextStep, and failure goes to exception routing.
        if (currStep.internalState == 0)
        {
            _enqueueCC (new ContinuationContext(childStartStep,currStep.nextNode,currStep.nextNode));
            if( subActivity != null ) subActivity.run();
        }
        else if (currStep.requestStatus != 1)
        {
            _enqueueCC (new ContinuationContext(nextStep,currStep.nextNode,currStep.parentNode));
        }
        else 
            {
                _codeException (currStep.exceptionObject,exceptions,exceptionHandlers,size,currStep,grandParentStep);
            }
    }

    ///////////////////////////////////////////////////////////////////////////
    //
    // _codeChildObjIterator is simply a syntactic sugar to reduce the amount 
    // of code generated when a list of child BusObj instances get iterated.
    //
    ///////////////////////////////////////////////////////////////////////////
    protected BusObj
    _codeChildObjIterator(ContinuationContext currStep, 
                          int childStartStep, 
                          int nextStep,
                          int grandParentStep, 
                          String[] exceptions, 
                          int[] exceptionHandlers, 
                          int size,
                          String iteratorID, 
                          BusObj busObj, 
                          String attrName)
    throws CollaborationException 
    {
        return _codeChildObjIterator(null, currStep, childStartStep, nextStep, 
                                     grandParentStep, exceptions, exceptionHandlers, 
                                     size, iteratorID, busObj, attrName);
    }

    protected BusObj
    _codeChildObjIterator( AbstractActivity subActivity
                         , ContinuationContext currStep
                         , int childStartStep
                         , int nextStep
                         , int grandParentStep
                         , String[] exceptions
                         , int[] exceptionHandlers
                         , int size
                         , String iteratorID
                         , BusObj busObj
                         , String attrName )
    throws CollaborationException
    {
        BusObj retBusObj = null;

        if (childStartStep == -1) 
        {
            _enqueueCC(new ContinuationContext(nextStep, currStep.nextNode, currStep.parentNode));
            return null;
        }

        // The first visit creates the iterator. A return with requestStatus 1 routes the exception
        // and leaves the iterator in place; any other return advances the iterator.
        if (currStep.internalState == 0) 
        {
            _subObjIteratorCreate (iteratorID, busObj, attrName);
        }
        else if (currStep.requestStatus == 1) 
        {
            _codeException(currStep.exceptionObject, exceptions, exceptionHandlers, size, currStep, grandParentStep);
            return null;
        }

        // Each child found runs the body again as a nested step. For example, three children run
        // it three times, and the fourth visit removes the iterator and moves to nextStep. The
        // current child, or null at the end, is returned.
        retBusObj = _subObjIteratorNext (iteratorID);

        if (retBusObj != null) 
        {
            _enqueueCC(new ContinuationContext(childStartStep, currStep.nextNode, currStep.nextNode));
            if( subActivity != null ) subActivity.run();
        } 
        else 
        {
            m_childObjIterators.remove(iteratorID);
            _enqueueCC(new ContinuationContext(nextStep, currStep.nextNode, currStep.parentNode));
        }

        return retBusObj;
    }


    ///////////////////////////////////////////////////////////////////////////
    //
    // _codeNextStep - skip empty call blocks
    //
    ///////////////////////////////////////////////////////////////////////////
    protected boolean
    _codeNextStep( ContinuationContext currStep
                 , int childStartStep
                 , int nextStep )
    {
       // Returns true when the empty block was skipped by queuing nextStep, and false when the
       // caller must run the block itself.
       boolean done = false;

       if( childStartStep == -1 )
       {
            _enqueueCC( new ContinuationContext( nextStep
                                               , currStep.nextNode
                                               , currStep.parentNode ) );
            done = true;
       }

       return( done );
    }


    ///////////////////////////////////////////////////////////////////////////
    //
    // _codeAttrIterator is simply a syntactic sugar to reduce the amount of code
    // generated when the attribute names of a business object get iterated
    // (without being aware of what attributes are present).
    //
    ///////////////////////////////////////////////////////////////////////////
    protected Object
    _codeAttrIterator(ContinuationContext currStep,int childStartStep,int nextStep,
            int grandParentStep,String[] exceptions,int[] exceptionHandlers,
            int size,String iteratorID,BusObj busObj) 
    throws CollaborationException
    {
        return _codeAttrIterator(null, currStep, childStartStep, nextStep, grandParentStep,
                                 exceptions, exceptionHandlers, size, iteratorID, busObj);
    }

    protected Object
    _codeAttrIterator( AbstractActivity subActivity
                     , ContinuationContext currStep
                     , int childStartStep
                     , int nextStep
                     , int grandParentStep
                     , String[] exceptions
                     , int[] exceptionHandlers
                     , int size, String iteratorID, BusObj busObj)
    throws CollaborationException
    {
        Object retObj = null;
        if (childStartStep == -1)
        {
            _enqueueCC (new ContinuationContext(nextStep,currStep.nextNode,currStep.parentNode));
            return null;
        }
        // Same visit logic as the child-object iterator, yielding attribute names and returning
        // null once exhausted.
        if (currStep.internalState == 0) 
        {
            _attrNameIteratorCreate (iteratorID, busObj);
        }
        else if (currStep.requestStatus == 1) 
        {
             // EXCEPTIONS
            _codeException (currStep.exceptionObject,exceptions,
                    exceptionHandlers,size,currStep,grandParentStep);
                return null;
        }
        retObj = _attrNameIteratorNext (iteratorID);
        if (retObj != null)
        {
            _enqueueCC (new ContinuationContext(childStartStep,currStep.nextNode,currStep.nextNode)); 
            if( subActivity != null ) subActivity.run();
        }
        else
        {
            m_attrIterators.remove( iteratorID );
            _enqueueCC (new ContinuationContext(nextStep,currStep.nextNode,currStep.parentNode));
        }
        return retObj;
    }

    protected void
    _codeBreak( ContinuationContext currStep, int nextStep, String iteratorID )
    throws CollaborationException
    {
        // remove all iterators created under this id
        m_attrIterators.remove( iteratorID );
        // The id is removed from all three maps, which covers any kind of loop; remove ignores
        // maps without the id. The flow then leaves for nextStep in the same subdiagram.
        m_childObjIterators.remove( iteratorID );
        m_loopIterators.remove( iteratorID );
        _enqueueCC( new ContinuationContext( nextStep, currStep.nextNode, currStep.parentNode ) );
    }

    public BaseDLM _getDLM( String dlmName )
    	throws CollaborationException
	{
		BaseDLM dlmObj = null;	
		try
		{
			// Any manager failure is replaced by a fixed type and message.
			dlmObj = myManager._getDLM( dlmName );
			return dlmObj;
		} catch( CollaborationException e )
		{
			throw new CollaborationException("Bummer", "Failed to retrieve the DLM Object!");
		}
	}
	
	public void _releaseDLM( BaseDLM dlmObj )
		throws CollaborationException
	{
		try
		{
			myManager._releaseDLM( dlmObj );
		} catch( CxEngineObjectNotFound e )
		{
			throw new CollaborationException("Bummer", "Failed to release the DLM Object!");
		}
	}

    ///////////////////////////////////////////////////////////////////////////
    // Get the Results
    ///////////////////////////////////////////////////////////////////////////
    public Vector
    getResults()
    throws CollaborationException
    {
        // Throws on every call in this class.
        throw new CollaborationException("Results", "Results not available here");
    }

    ///////////////////////////////////////////////////////////////////////////
    // Get the Locale
    ///////////////////////////////////////////////////////////////////////////
    public final Locale
    getLocale()
    {
        // The incoming object's locale when it had one, otherwise the global locale.
        return locale;
    }

    ///////////////////////////////////////////////////////////////////////////
    // Get Message
    ///////////////////////////////////////////////////////////////////////////
    public final String
    getMessage(int messageNum)
    throws CollaborationException
    {
        Object params[] = {};
        // Delegates with an empty parameter list.
        return getMessage(messageNum, params);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Get Message
    ///////////////////////////////////////////////////////////////////////////
    public final String
    getMessage(int messageNum, Object[] params)
    throws CollaborationException
    {
        CxVector parameters = null;

        parameters = new CxVector();

        for (int i = 0; i < params.length; i++)
        {
            parameters.addElement(params[i]);
        }

        // Resolves in this collaboration's msgFormat; params must be non-null.
        return this.msgFormat.getMsg(messageNum, parameters);
    }
    ///////////////////////////////////////////////////////////////////////////
    //
    // getCurrentLoopIndex and the loop iterator helpers are used when a
    // series of values needs to get iterated in a loop.
    //
    ///////////////////////////////////////////////////////////////////////////
    protected int
    getCurrentLoopIndex()
        throws CollaborationException
    {
        // The index last set by _codeNextLoopIteratorStep, the enclosing loop's value after
        // _codeEndLoopIteratorStep, or 0 after reInitialize.
        return _currLoopIndex;
    }

    protected void
    _codeLoopIteratorCreate( String name, int index )
        throws CollaborationException
    {
        // Stores the start index and the enclosing loop's index, which is restored when this loop
        // ends. A create under an existing name replaces the old entry.
        CollaborationLoopContext loopCtx = new CollaborationLoopContext( index, _currLoopIndex );
        this.m_loopIterators.put( name, loopCtx );
    }

    protected int
    _codeLoopIteratorValue( String name )
        throws CollaborationException
    {
        // The next value to use, as stored by the last loop step or the create.
        CollaborationLoopContext loopCtx = (CollaborationLoopContext) getIterator( m_loopIterators, name );
        return loopCtx.getLoopIndex();
    }

    protected int
    _codeNextLoopIteratorStep( String name
                             , ContinuationContext currStep
                             , int childStartStep
                             , int loopIndex
                             , int increment )
        throws CollaborationException
    {
        // Makes loopIndex current, stores loopIndex plus increment for the next pass, and queues
        // the body as a nested step. For example, 3 with increment 2 makes 3 current, stores 5 and
        // returns 5. Any end-of-loop test is left to the caller.
        CollaborationLoopContext loopCtx = (CollaborationLoopContext) getIterator( m_loopIterators, name );

        // set loop index  
        _currLoopIndex = loopIndex;
        loopIndex += increment;
        loopCtx.setLoopIndex( loopIndex );

        _enqueueCC( new ContinuationContext( childStartStep, currStep.nextNode, currStep.nextNode ) );
        return( loopIndex );
    }

    protected void
    _codeEndLoopIteratorStep( String name
                            , ContinuationContext currStep
                            , int nextStep )
        throws CollaborationException
    {
        CollaborationLoopContext loopCtx = (CollaborationLoopContext) getIterator( m_loopIterators, name );

        // Restores the enclosing loop's index, drops this loop's entry and continues at nextStep
        // in the same subdiagram; an unknown name throws ObjectException.
        _currLoopIndex = loopCtx.getParentIndex();
        m_loopIterators.remove( name );
        _enqueueCC( new ContinuationContext( nextStep, currStep.nextNode, currStep.parentNode ) );
    }

    /**
     * Runs first in the constructor. The reference it stores is what workOnEvent and the other
     * public wrappers dispatch through.
     */
    private void
    setSelf()
    {
        // NOTE: self cannot be referenced by finer objects such as Queue, the collaboration will not exit

        this.self = TETrace.home.getReference( this );
    }
}
