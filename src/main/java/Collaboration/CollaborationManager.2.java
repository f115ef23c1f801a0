package Collaboration;
import PrineVel.BusObjConsumer;
import PrineVel.BusObjPublisher;
import PrineVel.BusObjSubscriber;
import PrineVel.BusinessObject;
import PrineVel.Configurable;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxHashMap;
import PrineVel.CxLogging;
import PrineVel.CxMsgFormat;
import PrineVel.CxVector;
import PrineVel.CxVersion;
import PrineVel.EventSequencing.EventSequencingDestination;
import PrineVel.EventSequencing.IQClient;
import PrineVel.Exceptions.BenchMarkInitFailedException;
import PrineVel.Exceptions.BusObjSpecNameNotFoundException;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.QueueLL;
import PrineVel.Scheduling.SchedulerCallback;
import PrineVel.SubmissionClientInterface;
import PrineVel.SystemManagement.MonitorConstants;
import PrineVel.ThreadingServices.ThreadPoolMonitorConstants;
import PrineVel.Tracing.Trace;
import PrineVel.WIPServices.WIPEventReader;
import PrineVel.WIPServices.WIPQueue;

import FlowControl.FCSConstants;
import FlowControl.FCSErrList;
import FlowControl.FCSException;
import FlowControl.FCSQueDescriptor;
import FlowControl.FCSQueFactory;
import FlowControl.FCSStateListener;
import Server.InterchangeObject;
import Server.RepositoryServices.ReposAttribute;
import Server.RepositoryServices.ReposBusinessObjectReference;
import Server.RepositoryServices.ReposCollaboration;
import Server.RepositoryServices.ReposCollaborationTemplate;
import Server.RepositoryServices.ReposProperty;
import Server.RepositoryServices.ReposVerb;
import java.lang.reflect.Field;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Runs one collaboration: it reads its setup from the repository, loads the user collaboration
 * class, records subscriptions and port publishers, and feeds events through a WIP queue, which is
 * flow-controlled when that is enabled.
 */
public class CollaborationManager extends InterchangeObject 
    implements BusObjConsumer, BusObjSubscriber, BusObjPublisher,
        SubmissionClientInterface,
        IQClient, SchedulerCallback,  Runnable,
        MonitorConstants,ThreadPoolMonitorConstants,
        EventSequencingDestination, Configurable, FCSStateListener {

    private ReposCollaboration reposCollab;
    private String collaborationName;
    private String templateName;
    private int collaborationState;
    private CxVersion collaborationVersion;
    private String msgPrefix;
    private CxExceptionObject errmsg;
    public Trace traceObject;
    private WIPQueue wipQ;
    private Thread wipHandler;
    private Hashtable activeScenarios;
    private CxHashMap properties;
  	private CxHashMap systemProperties;
    private CollaborationClassLoader loader;
    private String messageRecipient;
	private int maxNumThreads;
    private int maxEntityPoolSize = 0;
    private boolean enableRecyclingOverride = false;
    private int TmplGlobalDeclCount = 0;
    private boolean DontDoRecycling = false;
    boolean pauseonTransCollabCompFailure = true;
    private Class collabClass;
    private QueueLL userCollabPool;
    protected boolean [] _bc_init;
    protected int [] _bcNext_init;
    protected String [] _exp_init;
    protected int [] _expHdl_init;
    private String userCollabClassName;
    private boolean benchMarking;
    private int reposEntityType;
    private CxVector subscriptions;
    private CxVector busObjInfos;
    private CxVector indoubtTrans;
    private Object childrenCleanedSema;
    private Object stopSema;
    private Object childrenSpawnedSema;
    private boolean spawnParentThread;
    private byte[] waitForRecoveringCollabsInGroup ;
    private  boolean stopWipHandlerThread = false;
    private Hashtable portPublishers = new Hashtable() ;
    Vector busobjRefAccessGroup = new Vector();
	int threadLinger;

	/** Maintains a count of active LLBP collaborations.
	 *  This counter is incremented for every LLBP on init()
	 *  and decremented for every LLBP on uninit(). */
	private static int activeLLBPCollabCount = 0;

    	private Object mStopParent;
	FCSQueDescriptor m_QueDesc;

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
		this.reposCollab = collabRepos;
		this.collaborationName = collaborationName;
		collaborationVersion = collabRepos.getEntityVersion();
		msgPrefix = collaborationName;
		// Reset so a stop flag left from an earlier run does not carry into this initialization.
		stopWipHandlerThread = false;
		// set the type for the monitoring events
		reposEntityType = collabRepos.getReposObjType();

		initDomainMember();
		setDomainState(
		    0,
		    CxContext.msgs.generateMsg(
		        11075,
		        5
		    )
		);
		ReposCollaborationTemplate collabTmplRepos = new ReposCollaborationTemplate();
		// On a repository failure TmplGlobalDeclCount keeps its value (0 on a new object), and the
		// unfilled template object is still passed to the two calls below.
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

		// Clears every state bit, including the initialized bit, before the rest of the setup
		// runs.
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

		// Both property maps are created fresh on every init.
		properties = new CxHashMap();
		systemProperties = new CxHashMap();

		// Put the Collaboration Related Transaction states property Object inside.
		try {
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

		setupCollaborationConfigProperties(collabRepos);

		try {
		    String pauseOnCompFailure = getProperty("PAUSE_ON_COMPENSATION_FAILURE");
		    // Any value other than "false", with case ignored, keeps the pause on compensation
		    // failure.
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
		    // Only "true", with case ignored, turns instance reuse on.
		    if(enableReuseValue.equalsIgnoreCase("true")){
		        enableRecyclingOverride = true;
		    }
		} catch(CollaborationException ce) {
		   //default of enableRecyclingOverride is false so ignore
		   enableRecyclingOverride = false;
		}

		// size of the collaboration instance cache, defaults to the thread count
		try {
		    // A missing or non-numeric CollaborationInstanceCacheSize falls back to maxNumThreads;
		    // for example, "abc" gives the thread count.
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

		if(isCollaborationSystemTraceEnabled(1)) {
		    // Global declarations block caching unless EnableInstanceReuse is "true"; that case is
		    // checked before the _executionPathCount case, so only one reason is traced.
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

		// The cache holds at least one entry: a cache size of 0 or a negative one gives a queue of
		// capacity 1.
		userCollabPool = new QueueLL(maxEntityPoolSize > 0?maxEntityPoolSize:1);

		// Check at least if we can create one
		// user collaboration object
		BaseCollaboration userCollab;
		try {
		    // One instance is created here so a class that cannot be instantiated fails init
		    // before any subscription or thread is set up.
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
		// The arrays take their lengths from the trial instance and start with default contents
		// (false, 0 or null).
		_bc_init = new boolean [userCollab._bc.length];
		_bcNext_init = new int [userCollab._bcNext.length];
		_exp_init = new String [userCollab._exp.length];
		_expHdl_init = new int [userCollab._expHdl.length];

		subscriptions = new CxVector();
		busObjInfos = new CxVector();
		indoubtTrans = new CxVector();

		activeScenarios = new Hashtable();
		// Get the business objects
		// Iterate through all the business objects defined in the repository
		Enumeration busObjEnum = collabRepos.getAllBusinessObjects();
		// clear this initially, it's populated inside the following while loop
		busobjRefAccessGroup.clear();

		while (busObjEnum.hasMoreElements()) {

            int accessFlag = SubscriptionInfo.INTERNAL_PORT ;
		    ReposBusinessObjectReference busobjRef = (ReposBusinessObjectReference)busObjEnum.nextElement();
		    BusObjInfo busObjInfo = new BusObjInfo();
		    busObjInfo.actualName = busobjRef.getEntityName();
		    busObjInfo.connectorName = busobjRef.getConnectorName();
		    busObjInfo.bindingRule = busobjRef.getBindingRule();
		    busObjInfos.addElement(busObjInfo);
            String constBindingRule = "Access::Inbound" ;
            String bindingRule  = busobjRef.getBindingRule() ;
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
                // Kept so that rebuildPortPublishers() can recreate the same publishers later; the
                // vector is cleared before this loop so a repeated init does not add duplicates.
                busobjRefAccessGroup.addElement(busobjRef);
                // Keyed by business object name, so a second reference with the same name replaces
                // the earlier publisher.
                portPublishers.put( busobjRef.getBusObjName(), tempPub);
                accessFlag  = SubscriptionInfo.ACCESS_PORT ;
                // The connector name is replaced before the verb loop below, so subscriptions from
                // an Access::Inbound reference name the business object as publisher, not the
                // connector.
                busObjInfo.connectorName = busobjRef.getBusObjName() ;
                busObjInfo.bindingRule = constBindingRule ;
            }
		    try {
		        busObjInfo.name = busobjRef.getBusObjType();
		        String busObjType
		            = BusinessObject.getBaseType(busobjRef.getBusObjType());
		        // A reference whose type has no base type stops init.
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
		        while (verbenum.hasMoreElements()) {
		            ReposVerb v = (ReposVerb) verbenum.nextElement();
		            // Only verbs that subscribe to events become subscriptions; other verbs are
		            // skipped.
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

                        // Only access-port subscriptions set the flag; all others keep
                        // SubscriptionInfo's default.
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

		// A collaboration with no subscribed verb on any business object cannot be initialized.
		if (subscriptions.size() == 0) {
		    errmsg = CxContext.msgs.generateMsg(
		        11005,
		        6
		    );
		    setDomainState(6, errmsg);
		    throw new CollaborationInitFailedException(errmsg);
		}

			// The collaboration property overrides the server's
			// Performance/ThreadPoolLingeringTime setting, and a missing or non-numeric value
			// keeps the value before it. For example, server 30 with property "abc" gives 30,
			// property "-5" gives 0 after the clamp below.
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
        // The lock objects above are created first, so they already exist when spawnParentThread()
        // is called.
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

			 // The capacity starts at the configured default and changes only when the system
			 // property parses as an integer; errOnProp stays true otherwise, so the default is
			 // logged.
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
					// A failed lookup logs this message and then the default-value message from
					// the finally block as well.
					CxContext.log.logMsg(1, msgPrefix, CxContext.msgs.generateMsg(46014, 1, sysval, m_QueDesc.toString() + fcex.getMessage() ));
			 }
			 finally
			 {
				 if( errOnProp )
						CxContext.log.logMsg(1, msgPrefix, CxContext.msgs.generateMsg(46012, 1, FCSConstants.MAX_EVENT_CAPACITY.getName(), FCSConstants.COLLABDEFEVENTCAPACITY.getDefValue().toString(), m_QueDesc.toString() ));

				 // Runs in finally so the queue always gets a depth, even after a failed property
				 // lookup.
				 m_QueDesc.setMaxDepth( cap );
			 }

			 String mode = (String)FCSConstants.COLLAB_BLOCKED_STATUS.getDefValue();

			 try
			 {
				 sysval = getSystemProperty( FCSConstants.COLLAB_BLOCKED_STATUS.getName() );

				 // Only "true" or "false", with case ignored, are accepted: true gives Blocking,
				 // false gives NonBlocking; any other value keeps the default mode and is logged.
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

			 WIPEventReader rdr  = new WIPEventReader();
			 m_QueDesc.setEventRdr( rdr );
 			 // Registers this manager for flow-control state change calls on this queue.
 			 m_QueDesc.setStateListener( this ); //register as FCSStateListener so we get state change calls
			 try
			 {
				  wipQ = (WIPQueue) FCSQueFactory.getQueFactory().createFCSResource( m_QueDesc );
				  CxContext.log.logMsg( 1, msgPrefix, CxContext.msgs.generateMsg( 11163, 5, m_QueDesc.getName() ) );
			}
			 catch( FCSException fcex )
			 {
					throw new CollaborationInitFailedException(
						FCSErrList.GetEx.getErr( 46016, new String[] {  fcex.getMessage() } ) );
			 }
			 // The reader is given the queue only after the factory has built it from the
			 // descriptor that already holds the reader.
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
             // Without activation, a collaboration whose repository status is "PAUSED" is
             // suspended; any other status is left as set above.
             boolean wasPaused = collabRepos.getConfiguredStatus().equals("PAUSED");
             if(wasPaused){
                 suspend(2,false);
             }
         }

        // By this time several threads could have been spawned
       if( maxNumThreads != 0){
           // The WIP handler thread runs this object's run() and is started only when
           // maxNumThreads is not zero.
           wipHandler = new Thread(this);
		   wipHandler.start();
      }
        initMonitors();
      try{
		benchMarking = checkForBenchProperty();
	  }catch(BenchMarkInitFailedException cxe){
		throw new CollaborationInitFailedException(cxe.getExceptionObject());
	  }
	  // Counted only after every step above has succeeded, so a failed init never changes the LLBP
	  // count.
	  if( isLLBP() ) activeLLBPCollabCount++;
        // The initialized bit is set only as the last step, so a throw anywhere above leaves
        // isInitialized() false and a later init() call runs the whole setup again.
        collaborationState = (collaborationState | 0x10);

	}

    /**
     * A missing ClassName attribute or a repository failure both end init with message 11062.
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
			// Paired with the increment at the end of init(); both happen only while the
			// initialized bit is set, so each LLBP collaboration is counted once.
			if(isLLBP())  activeLLBPCollabCount--;
			// Clears only the initialized bit and keeps the other state bits.
			collaborationState = (collaborationState & ~0x10);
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
		// Bit 0x10 (16) of collaborationState marks the object as initialized; the other bits
		// carry the rest of the engine state and are left alone by this test.
		return ((collaborationState & 0x10) == 16);
	}

	/**
	 * Sets the state of the collaboration to initialized.
	 */
	private void setInitialized() {
		collaborationState = (collaborationState | 0x10);
	}
    /**
     * Recreates a publisher for every Access::Inbound reference recorded by init(), replacing the
     * map entry of the same name. A constructor failure throws at once, and the entries replaced
     * before it stay replaced.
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
}
