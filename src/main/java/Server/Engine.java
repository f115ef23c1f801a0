package Server;

import Collaboration.CollaborationActivationFailedException;
import Collaboration.CollaborationDeactivationFailedException;
import Collaboration.CollaborationGroup;
import Collaboration.CollaborationGroupException;
import Collaboration.CollaborationInitFailedException;
import Collaboration.CollaborationManager;
import Collaboration.IdlCollaboration;
import Collaboration.LLBP.LLBPBusObjHandler;
import Collaboration.LLBP.LLBPWorkflowTimerTask;
import Collaboration.RecoveringCollabThread;

import Connector.BusObjManager;
import Connector.IdlBusObjManager;
import Connector.IdlControllerWrapper;
import Connector.RecoveringControllerThread;

import PrineVel.BaseRunTimes.BaseRunTimeManager;
import PrineVel.BaseRunTimes.IdlRunTimeEntity;
import PrineVel.BaseRunTimes.RTEInitFailedException;
import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.BenchMark.BenchCoordinator;
import PrineVel.BenchMark.IdlBenchCoordinator;
import PrineVel.CachingServices.Cacheable;
import PrineVel.CachingServices.ObjectCache;
import PrineVel.CorbaServices.CxCorbaConfig;
import PrineVel.CwDBConnection.CwDBConnectionFactoryException;
import PrineVel.CxConfigException;
import PrineVel.CxConstant;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxHashMap;
import PrineVel.CxStringBuffer;
import PrineVel.CxVector;
import PrineVel.Dtp.DtpMapService;
import PrineVel.Dtp.IdlMapService;
import PrineVel.EngineGlobals;
import PrineVel.EngineInterface;
import PrineVel.Exceptions.BenchMarkInitFailedException;
import PrineVel.Exceptions.ConnectorLoadFailure;
import PrineVel.Exceptions.CorbaActiveObjException;
import PrineVel.Exceptions.CxEngineDelObjNotFound;
import PrineVel.Exceptions.CxEngineDuplicateObject;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.DuplicateMetaDataObjectException;
import PrineVel.Exceptions.EngineBootFailure;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.LoaderFailure;
import PrineVel.Exceptions.MetaDataNotFoundException;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.Exceptions.TempPersistentEntityException;
import PrineVel.Exceptions.UnloadCollaborationException;
import PrineVel.IdlBOFormatter;
import PrineVel.IdlBusObjSpecSession;
import PrineVel.IdlCxConfig;
import PrineVel.IdlFlowTrace;
import PrineVel.Messaging.IIOP.IDLController;
import PrineVel.Messaging.MsgDriver;
import PrineVel.PersistentServices.ConnectionCache;
import PrineVel.PersistentServices.ConnectionCacheException;
import PrineVel.PersistentServices.IdlConnectionCache;
import PrineVel.PersistentServices.PersistentBusObjState;
import PrineVel.PersistentServices.PersistentSession;
import PrineVel.PersistentServices.SessionPool;
import PrineVel.PersistentServices.TemporaryPersistentEntity;
import PrineVel.Scheduling.PersistentScheduler;
import PrineVel.Scheduling.SchedulerException;
import PrineVel.SubmissionManagerInterface;
import PrineVel.SystemManagement.DomainStateManager;
import PrineVel.SystemManagement.GroupMonitor;
import PrineVel.SystemManagement.IdlDomainStateManager;
import PrineVel.SystemManagement.IdlMonitorManager;
import PrineVel.SystemManagement.MemberStatus;
import PrineVel.SystemManagement.PersistentMonitorHandler;
import PrineVel.SystemManagement.StringMonitor;
import PrineVel.workflow.WorkflowHandlerFactory;
import PrineVel.workflow.WorkflowManager;
import PrineVel.workflow.WorkflowProcessor;

import DLM.BaseDLM;
import DLM.DLMManager;

import FlowControl.FCSQueFactory;

import PrideTia.IBOFormatter;
import PrideTia.IBOFormatterHelper;
import PrideTia.IBenchCoordinator;
import PrideTia.IBenchCoordinatorHelper;
import PrideTia.IBusObjSpecSession;
import PrideTia.IBusObjSpecSessionHelper;
import PrideTia.ICollaboration;
import PrideTia.ICollaborationHelper;
import PrideTia.IConnector;
import PrideTia.IConnectorHelper;
import PrideTia.IControllerWrapper;
import PrideTia.IControllerWrapperHelper;
import PrideTia.ICwServerException;
import PrideTia.ICxConfig;
import PrideTia.ICxConfigHelper;
import PrideTia.ICxFlowTracing;
import PrideTia.ICxFlowTracingHelper;
import PrideTia.ICxServerError;
import PrideTia.IDomainStateManager;
import PrideTia.IDomainStateManagerHelper;
import PrideTia.IEnginePOA;
import PrideTia.IInterchangeObject;
import PrideTia.IInterchangeObjectHelper;
import PrideTia.IInterchangeTraceInfo;
import PrideTia.IInterchangeTraceInfoHelper;
import PrideTia.IMapService;
import PrideTia.IMapServiceHelper;
import PrideTia.IMonitorManager;
import PrideTia.IMonitorManagerHelper;
import PrideTia.IRelationshipServices;
import PrideTia.IRelationshipServicesHelper;
import PrideTia.IReposSession;
import PrideTia.IReposSessionHelper;
import PrideTia.IRunTimeEntity;
import PrideTia.IRunTimeEntityHelper;
import PrideTia.IStringEnumeration;
import PrideTia.IStringEnumerationHelper;
import PrideTia.ISubmission;
import PrideTia.ISubmissionHelper;
import PrideTia.ITracingEnumeration;
import PrideTia.ITracingEnumerationHelper;
import PrideTia.ITransportSession;
import PrideTia.ITransportSessionHelper;
import PrideTia.IUtilityService;
import PrideTia.IUtilityServiceHelper;

import GalnoBex.IconnectionCache;
import GalnoBex.IconnectionCacheHelper;
import GalnoBex.ItIProcessTestDriver;
import GalnoBex.ItIProcessTestDriverHelper;

import Server.MemoryServices.MemoryCheckThread;
import Server.RelationshipServices.IdlRelationshipServices;
import Server.RelationshipServices.RelationshipEntry;
import Server.RepositoryServices.ReposAttribute;
import Server.RepositoryServices.ReposBenchMark;
import Server.RepositoryServices.ReposCollaboration;
import Server.RepositoryServices.ReposConnector;
import Server.RepositoryServices.ReposDBConnectionPoolManager;
import Server.RepositoryServices.ReposDLM;
import Server.RepositoryServices.ReposMercMap;
import Server.RepositoryServices.ReposNativeMapDefinition;
import Server.RepositoryServices.ReposRelnDefinition;
import Server.RepositoryServices.ReposScheduleEntry;
import Server.RepositoryServices.ReposSession;
import Server.RepositoryServices.ReposSysInfo;
import Server.RepositoryServices.RepositoryEntity;
import Server.RepositoryServices.UpdateReposWithConfigFile;
import Server.SubmissionServices.IdlSubmission;
import Server.SubmissionServices.SubmissionManager;
import Server.Trace.IdlTraceInfo;
import Server.Trace.IdlTracingEnumeration;
import Server.TransactionServices.TransactionContext;
import Server.metadata.CxCompileSOAPHandler;
import Server.metadata.CxDeleteSOAPHandler;
import Server.metadata.CxGetServerLocaleSOAPHandler;
import Server.metadata.CxGetServerModeSOAPHandler;
import Server.metadata.ReposQuerySOAPHandler;
import Server.metadata.ReposSummarySOAPHandler;
import Server.metadata.ReposUpdateSOAPHandler;
import Server.metadata.SOAPRouter;
import Server.metadata.SOAPSession;

import WelnoRel.ProcessTestDriver;

import Zenlalor.SOAP.GetServerVersionSOAPHandler;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import org.omg.CORBA.SystemException;
import org.omg.PortableServer.POAPackage.ObjectNotActive;
import org.omg.PortableServer.POAPackage.ServantAlreadyActive;
import org.omg.PortableServer.POAPackage.ServantNotActive;
import org.omg.PortableServer.POAPackage.WrongAdapter;
import org.omg.PortableServer.POAPackage.WrongPolicy;

/**
 * Acts both as the CORBA servant for the engine interface, through IEnginePOA, and as the
 * in-process EngineInterface that other server code reaches through EngineGlobals once the
 * constructor has registered it.
 */
public class Engine extends IEnginePOA implements EngineInterface {

	private static final String copyright = "(C) Copyright Acme Systems 1997, 2003.";

	/**
	 * When true, failureExit returns instead of exiting, and the bootInit, loadConnectors and
	 * loadSetupCollaborations catch blocks log most errors instead of throwing EngineBootFailure.
	 * Some steps fail regardless of this flag, such as finding Mercator maps or failing to create
	 * the submission manager.
	 */
	private boolean ignoreErrorsDuringBoot = false;
	/**
	 * Read by getMap for map type 1 and enumerated first by getAllMaps, ahead of the native maps.
	 */
	private CxHashMap mercatorMaps = new CxHashMap(1);
	/**
	 * Native map definitions keyed by entity name. bootInit adds only maps whose status is 4,
	 * loadMap and registerDLM add or replace entries, and both unloadMap overloads remove them;
	 * getMap type 2 reads from here.
	 */
	private CxHashMap cyteLio ;
	/**
	 * RelationshipEntry objects keyed by relationship name. Only definitions with a compatible
	 * runtime schema that are active are kept, both at boot and in
	 * updateRelationshipDefinitionTable.
	 */
	private CxHashMap relationshipDefinitions;
	/**
	 * Table of every booted object by name with a type tag. Most lookups that take a type do a
	 * linear scan of its values, while lookups by name alone use find.
	 */
	protected RegistryService engineObjRegistry;
	/**
	 * Owns the three system pools created in createSystemSessionPools plus any dynamic pools;
	 * every getPersistentSession and getSessionPool call goes through it, and findCache hands it
	 * out for PersistentSession objects.
	 */
	private ConnectionCache rdbmsConnections;
	/**
	 * Static, so every Engine construction overwrites the start time seen by getStartTime and
	 * Iuptime.
	 */
	private static Date serverStartTime=null;
	private static String serverStartTimeString = null;
	/**
	 * Holds one of the ENGINE_STATUS_* values: BOOTING from the constructor, RUNNING at the end of
	 * bootInit, and SHUTTING_DOWN or SHUT from the shutdown methods.
	 */
	private int engineStatus; // can be booting, running or shutdown
	/**
	 * ReposDLM objects keyed by entity name. getDLM falls back to this table to rebuild a DLM
	 * manager when none is registered, so a DLM dropped from here can no longer be rebuilt that
	 * way.
	 */
	private CxHashMap dlmTable;
	/**
	 * Thread running the PersistentMonitorHandler; it stays null until bootInit starts it, and
	 * getPersistentMonitorThread exposes it.
	 */
	private Thread perMonThrd;
	private boolean m_isDesignMode = false;	

	/**
	 * Status values ordered along the engine's life; IserverUp only compares against RUNNING and
	 * IshutdownComplete only against SHUT.
	 */
	public static final int ENGINE_STATUS_BOOTING = 0;
	public static final int ENGINE_STATUS_RUNNING = 1;
	public static final int ENGINE_STATUS_SHUTTING_DOWN = 2;
	public static final int ENGINE_STATUS_SHUT = 3;
	/**
	 * Pool names for createSystemSessionPools, which pairs them with indices 0, 1 and 2;
	 * closePersistentConnections deletes the pools by those same indices.
	 */
	public static final String PERSISTENT_SESSIONS_WIPS = "EVENT_MANAGEMENT";
	public static final String PERSISTENT_SESSIONS_TRANSACTION = "TRANSACTIONS";
	public static final String PERSISTENT_SESSIONS_REPOSITORY = "REPOSITORY";
	
	/* monitors */
	private StringMonitor serverStartTimeMonitor;

	/**
	 * Created in the constructor before initMonitors, which registers every server monitor through
	 * it; bootInit sends it the final member status.
	 */
	private ServerMonitorHandler theMonitorHandler;

	/**
	 * The initial capacity of cyteLio and relationshipDefinitions.
	 */
	private static final int INIT_MAP_HTABLE_SIZE = 30;

	/**
	 * Stays null until the end of bootInit, so IgetSOAPSession called before boot completes hands
	 * a null router to the session.
	 */
	protected SOAPRouter mSOAPRouter;
	protected String mServerName = null;

	/**
	 * The order of steps matters: the monitor handler must exist before initMonitors, the registry
	 * before the trace handle is inserted, and the connection cache and system pools before the
	 * repository schema is created and before the repository session used for the spec directory
	 * is taken.
	 */
	public Engine(String name, boolean ignoreErrors, boolean isDesignMode) throws EngineBootFailure {
		m_isDesignMode = isDesignMode;
		mServerName = name; 
		cyteLio = new CxHashMap(INIT_MAP_HTABLE_SIZE);
		relationshipDefinitions = new CxHashMap(INIT_MAP_HTABLE_SIZE);
		// Both the Date and its toString form are stored, so Iuptime returns this fixed text
		// rather than an elapsed time.
		serverStartTime = new Date();
		serverStartTimeString = serverStartTime.toString();
		ignoreErrorsDuringBoot = ignoreErrors;
		theMonitorHandler = new ServerMonitorHandler(this);
		// The boot-time monitor is formatted from the same Date stored above, so the monitor and
		// Iuptime agree on the start instant.
		initMonitors(serverStartTime);
		engineStatus = ENGINE_STATUS_BOOTING;

		CxContext.log.logMsg(CxContext.msgs.generateMsg(23, 5));
		String mode = (m_isDesignMode ? "Design" : "Production");
		CxContext.log.logMsg(CxContext.msgs.generateMsg(2788, 5, mode));
		// Each Engine gets a fresh registry here; setEngineObjRegistry can replace it later.
		engineObjRegistry = new RegistryService();
		dlmTable = new CxHashMap(30);

		// put the trace object into the registry.
		try {
			// The global trace object is registered under the name "TraceHandle" so registry
			// lookups can find it; a duplicate only logs, because this runs on a new, empty
			// registry.
			engineObjRegistry.insert("TraceHandle", CxContext.trace, "Trace");
		} catch (CxEngineDuplicateObject e) {
			CxContext.log.logMsg(e.getMessage());
		}

		/*
		 *  Fail fast: unless errors are ignored during boot, a failure
		 *  to set up the persistent cache or repository exits the server.
		 */
		try {
			// The cache must exist before createSystemSessionPools, which adds the pools to it.
			rdbmsConnections = new ConnectionCache(true);
			CxContext.log.logMsg(CxContext.msgs.generateMsg(24, 5));

			//create system connection pools
			createSystemSessionPools();

			// The engine is published to EngineGlobals only after its pools exist, and before the
			// repository, temporary schema and pool manager are created.
			EngineGlobals.setEngine(this);
			// Create the repository schema.
			RepositoryEntity.createRepository();
			// Create temporary persistent schema
			TemporaryPersistentEntity.createOrUpgradeSchema();
			// Instantiating connection pool manager
			ReposDBConnectionPoolManager.createInstance();
		} catch (ConnectionCacheException e) {
			// Each of these three failures goes through failureExit(-1), which returns when boot
			// errors are ignored, so construction then goes on without a usable repository.
			CxContext.log.logMsg(CxContext.msgs.generateMsg(71, 7, e.getMessage()));
			failureExit(-1);
		} catch (TempPersistentEntityException e) {
			CxContext.log.logMsg(CxContext.msgs.generateMsg(71, 7, e.getMessage()));
			failureExit(-1);
		} catch (RepositoryException e) {
			CxContext.log.logMsg(CxContext.msgs.generateMsg(71, 7, e.getMessage()));
			failureExit(-1);
		} catch (CwDBConnectionFactoryException e) {
			// A connection factory failure is only logged at a lower severity, and construction
			// carries on to the system-info step.
			CxContext.log.logMsg(CxContext.msgs.generateMsg(37023, 6,
					e.getMessage()));
		}

		ReposSysInfo sysInfoHelper = null;
		try {
			sysInfoHelper = new ReposSysInfo();
			// A RepositoryException from this lookup is what sends control to the catch below,
			// which writes a new "admin" row.
			sysInfoHelper.retrieve("admin"); // retrieve a specific user by name
			// Reset the password if requested, otherwise create the install id
			if (CxContext.resetPassword && CxContext.password != null){
				// Only when both the reset flag is set and a password is supplied is the stored
				// password re-encrypted; otherwise an install id is created, so a reset request
				// without a password just takes the install-id path.
				sysInfoHelper.encryptReposSysPassword(CxContext.password);
			}else{
				sysInfoHelper.createDBInstallId();
			}
		} catch (RepositoryException e) {
			// Fallback for a missing or unreadable admin row: a new one is built, written and
			// given an install id; a second repository failure exits with status 0 unlike the
			// other fatal paths, which use -1.
			sysInfoHelper = new ReposSysInfo("admin", "null",
					"system info");
			try {
				sysInfoHelper.write();
				sysInfoHelper.createDBInstallId();
			} catch (RepositoryException e1) {
				CxContext.log.logMsg(e1.getMessage());
				// If we have an exception in Repository, we are doom. No point
				// continuing the boot process.
				failureExit(0);
			}
		}

		try {
			// Any RuntimeException from creating the scheduler is fatal through failureExit; any
			// other exception type passes through the constructor.
			EngineGlobals.setJobSchedulingManager();
		} catch (RuntimeException e) {
			// the scheduler could not read the highest stored schedule id (logged): no point in continuing
			failureExit(-1);
		}

		CxContext.log.logMsg(CxContext.msgs.generateMsg(25, 5));

		try {
			/* create repository SPEC Session */
			PersistentSession ps = getPersistentSession(EngineGlobals.PERSISTENT_SESSION_REPOSITORY);
			/* Create EngineBusObjDirectory */
			CxContext.setSpecDir( new EngineBusObjSpecDirectory( ps ) );
			// The session is released once the directory has been built from it, returning it to
			// the repository pool. If the directory constructor throws, control skips this release
			// and goes to the catch.
			ps.release();
		}
		catch(InterchangeExceptions e)
		{
			CxContext.log.logMsg(CxContext.msgs.generateMsg( 89, 7, e.getMessage() ) );
			/* .. If failure in creating the repository pool/Session, no point in continuing here */
			failureExit(-1);
		}
	}

	/**
	 * The indices 0, 1 and 2 bind each pool name to the index passed later to getPersistentSession
	 * and deletePool, so they must stay in step with closePersistentConnections and
	 * EngineGlobals.PERSISTENT_SESSION_REPOSITORY.
	 */
	public void createSystemSessionPools() throws ConnectionCacheException {
		// create system session pools
		rdbmsConnections.createPool(PERSISTENT_SESSIONS_WIPS,
				0,
				"PrineVel.PersistentServices.TemporaryPersistentEntity");
		rdbmsConnections.createPool(PERSISTENT_SESSIONS_TRANSACTION,
				1,
				"PrineVel.PersistentServices.TemporaryPersistentEntity");
		rdbmsConnections.createPool(PERSISTENT_SESSIONS_REPOSITORY,
				2,
				"Server.RepositoryServices.RepositoryEntity");
	}

	/**
	 * Does nothing; a remote caller learns only that the call reached the server and returned.
	 */
	public void testAlive() {
	}

	/**
	 * @return String returns the mode the Server was started in.
	 */
	public String getServerMode() {
	 	// Driven only by the constructor's isDesignMode argument, which cannot change afterwards.
	 	if (m_isDesignMode) {
	 		return "Design";
		} 
		return "Production";
	}

	/**
	 * @return boolean returns true or false is the Server was
	 * started in Design mode or not respectively.
	 */
	public boolean isDesignMode() {
		return m_isDesignMode;
	}
	/**
	 * Returns the locale code for the locale the server is running in. 
	 * @return String
	 */
	 public String getServerLocale() {
	 	// The default locale is used only when the config lookup throws CxConfigException; if the
	 	// lookup returns null without throwing, null is returned.
	 	String locale = null;
	 	Locale defaultLocale = null;
		try {
			locale = CxContext.config.getAttrValue("LOCALIZATION", "LOCALE");
		} catch (CxConfigException cex) {
			// locale is always null at this point, because the exception was thrown before the
			// assignment, so this test always passes.
			if (locale == null) {
				defaultLocale = CxContext.getDefaultLocale();
				locale = defaultLocale.toString();				
			} 		
		}	 	
	 	return locale;
	 }

	/**
	 * Creates the collaboration manager for a repository collaboration,
	 * prepares any recovery work and registers it in the registry table.
	 * @param collaboration ReposCollaboration
	 * @param transCollabRecoveryThreads CxVector receiving the recovery threads
	 * @throws CollaborationInitFailedException
	 * @throws CollaborationActivationFailedException
	 * @throws CxEngineDuplicateObject 
	 * @throws RepositoryException
	 */
	private CollaborationManager setupCollaboration(ReposCollaboration collaboration,
						    CxVector transCollabRecoveryThreads) throws 
			    CollaborationInitFailedException, CollaborationActivationFailedException,
			    CxEngineDuplicateObject, RepositoryException
	{
		// Note: this method has lots of side effects, including:
		// 1. Adding the object to the RegistryTable
		// 2. Adding transaction recovery threads to the transCollabRecoveryThreads
		String nameOfLoadable = null;
		// The collaboration goes down one of three paths depending on its stored state, and each
		// path records how it must be recovered before it is registered.
		ReposAttribute attr = null;
		Integer state = null;
		Thread recoveryThread = null;
		TransactionContext recoveryContext = null;

		// Create the Collaboration Manager object for this Collaboration
		CollaborationManager newCollaboration
		   = new CollaborationManager(collaboration.getEntityName(), collaboration, false);

		// Build or adjust the collaboration, depending on the state and trans modes.
		// Note: INACTV state is handled by the caller
		if (!newCollaboration.isLLBP() && collaboration.inState(1))
		{
			// Non-LLBP collaboration in state 1: it is configured suspended, and each
			// transaction-state attribute with value 1 gets a TransactionContext wrapped in an
			// unstarted Thread. For example, attributes valued 1, 2 and 1 give two threads and a
			// recover count of 2, so loadSetupCollaborations leaves it out of the
			// non-transactional list.
			CxContext.log.logMsg(CxContext.msgs.generateMsg
					     (84, 5, collaboration.getEntityName()));
			newCollaboration.configureSuspended();
			// Register so it will know when connectors have finished recovery
			newCollaboration.buildConnectorSubsribersInRecoveryCount();

			// Build list of information for recovery
			Enumeration tranStates = collaboration.getTranStates();
			while (tranStates.hasMoreElements())
			{
				attr = (ReposAttribute)tranStates.nextElement();
				// Each attribute value is parsed as an integer; a non-numeric value throws
				// NumberFormatException out of this method.
				state = new Integer(attr.getAttributeValue());
				if (state.intValue() == 1)
				{
					recoveryContext = new TransactionContext(attr.getAttributeName(), collaboration, newCollaboration);

					recoveryThread = new Thread(recoveryContext,
								    recoveryContext.getName() + " recovery thread");
					// The threads are only collected here; bootInit starts them after the
					// connector threads and the workflow manager, and loadCollaboration starts its
					// own after any group activation.
					transCollabRecoveryThreads.addElement(recoveryThread);
					newCollaboration.incRecoverThreadCount();
				}
			}
		}
		else if (collaboration.inState(2))
		{
			// Reached for state 2, and also for LLBP collaborations in any state, since they skip
			// the first branch. In-doubt transactions (attribute value 2) are queued on the
			// manager, and no thread is made for them.
			CxContext.log.logMsg(CxContext.msgs.generateMsg
					     (160, 5, collaboration.getEntityName()));
			// Suspension in this branch depends on the paused-on-compensation-failure property; in
			// the first branch it is unconditional.
			if (newCollaboration.getPausedOnCompensationFailureProperty())
			{
				// Do not process any further flow events
				newCollaboration.configureSuspended();
			}

			Enumeration tranStates = collaboration.getTranStates();
			while (tranStates.hasMoreElements())
			{
				attr = (ReposAttribute)tranStates.nextElement();
				state = new Integer(attr.getAttributeValue());
				if (state.intValue() == 2)
				{
					recoveryContext = new TransactionContext(attr.getAttributeName(),
										 collaboration, newCollaboration);
					newCollaboration.addIndoubtTran(recoveryContext);
				}
			}
		}
		else
		{
			// Any other state only logs, and the manager is registered with no recovery work, so
			// its recover count stays 0.
			CxContext.log.logMsg(CxContext.msgs.generateMsg
					     (31, 5, collaboration.getEntityName(),
							 collaboration.getEntityName()));
		}

		// Add object to dictionary regardless of needing recovery (or if in error)
		nameOfLoadable = newCollaboration.getName();
		// A name already in the registry makes this throw CxEngineDuplicateObject, and any
		// recovery threads were already appended to the caller's vector.
		engineObjRegistry.insert(nameOfLoadable, newCollaboration, "Collaboration");

		return newCollaboration;
	}

	/**
	 * Creates and registers the DLM manager, or returns the one already registered.
	 * @param dlmReposObj The repository object of the DLM.
	 * @throws CxEngineObjectNotFound
	 * @throws RTEInitFailedException
	 * @throws RepositoryException
	 * @return DLMManager managing the DLM
	 */
	private synchronized DLMManager setupDLM(ReposDLM dlmReposObj)
		throws CxEngineObjectNotFound, RTEInitFailedException, RepositoryException{
		// Synchronized so two callers cannot both register a manager for one DLM. A new manager is
		// always built first, and on a duplicate name it is thrown away and the one already
		// registered under the entity name with type "DLM" is returned.
		DLMManager dlmMgr = new DLMManager(dlmReposObj);
		// register the DLM with the system
		try {
			engineObjRegistry.insert(dlmMgr.getName(), dlmMgr, "DLM");
		} catch (CxEngineDuplicateObject e) {
			dlmMgr =
				(DLMManager) getInterchangeObject(
					dlmReposObj.getEntityName(),
					"DLM");
		}
		return dlmMgr;
	}

	/**
	 * Boots the interchange server and finds all existing connectors in the dictionary,
	 * walks across the dictionary loading each class and placing it in the hashTable
	 * @throws EngineBootFailure
	 */
	public void bootInit() throws EngineBootFailure
	{
		// Runs once after the constructor, in an order that matters: maps and DLMs, relationships,
		// submission manager, benchmarks, connectors, map-to-connector links, collaborations,
		// connector handshake threads, collaboration states, workflow manager, recovery threads,
		// monitor thread and SOAP router. Status becomes RUNNING only at the end.
		int vectorInitialSize = 10; //this is the size of an array for the vectors used in the method
		int vectorGrowthIncrement = 10;
		SubmissionManager subMan = null;
		// Used to hold all Collaborations that have schedules... must be treated as a list for individual Sync for each collab
		CxVector scheduledCollabs = new CxVector(vectorInitialSize, vectorGrowthIncrement);
		Object o = null;
		// used to hold all transactional collaboration recovery threads,
		// to be started after all connectors init complete
		CxVector transCollabRecoveryThreads
		   = new CxVector(vectorInitialSize, vectorGrowthIncrement);
		// This vector holds all the connector controller threads, needed if threads launch before setup complete
		CxVector controllerThreads
		   = new CxVector(vectorInitialSize, vectorGrowthIncrement);
		// Used to hold all Collaborations that do not need recovery
		CxVector collabsNotNeedingRecovery
		   = new CxVector(vectorInitialSize, vectorGrowthIncrement);
		ReposDLM dlmReposObj = null;
		ReposMercMap mercMapHelper = null;

		ReposRelnDefinition relationshipHelper = null;

		/*
		 * The directories are created before the maps and DLMs are loaded so that
		 * they exist by the time these objects are loaded.
		 */
		try
		{
			// Every working directory is resolved under the user's home directory, such as home
			// plus separator plus CxConstant.DLM_MSGS_DIRECTORY.
			String baseDir =
				 System.getProperty("user.home") + File.separator;
			String dlmMessagesDir =
				 baseDir + CxConstant.DLM_MSGS_DIRECTORY;
			String dlmClassesDir =
				 baseDir + CxConstant.DLM_CLASS_DIRECTORY;
			String dlmDefaultClassesDir =
				 baseDir + CxConstant.DLM_DEFAULT_CLASS_DIRECTORY;
			String collabMessagesDir =
				 baseDir + CxConstant.COLLAB_T_MSGS_DIRECTORY;
			String collabClassesDir =
				 baseDir + CxConstant.COLLAB_T_CLASS_DIRECTORY;
			String collabDefaultClassesDir =
				 baseDir + CxConstant.COLLAB_T_DEFAULT_CLASS_DIRECTORY;
			String deployWorkDir =
				baseDir + CxConstant.DEPLOY_WORK_DIRECTORY;
			// createDirectories only logs a failure, and its result is not checked here, so boot
			// goes on even if a directory could not be made.
			createDirectories(dlmMessagesDir);
			createDirectories(dlmClassesDir);
			createDirectories(dlmDefaultClassesDir);
			createDirectories(collabMessagesDir);
			createDirectories(collabClassesDir);
			createDirectories(collabDefaultClassesDir);
			createDirectories(deployWorkDir);

			/*
			 * Mercator maps are deprecated: the server exits if any are found.
			 * Native maps are loaded from the repository and kept in a table.
			*/
			mercMapHelper = new ReposMercMap();
			// Any stored Mercator map ends the process with System.exit(-1) regardless of
			// ignoreErrorsDuringBoot, after logging every offending name in quotes.
			Enumeration e = mercMapHelper.retrieve();
			if ( e.hasMoreElements() )
			{
				CxStringBuffer mapNames = new CxStringBuffer( 256 );
				while ( e.hasMoreElements() ) {
					ReposMercMap mercMap = (ReposMercMap)e.nextElement();
					mapNames.append( "\"" + mercMap.getEntityName() + "\" " );
				}
				CxContext.log.logMsg( CxContext.msgs.generateMsg( 21 , 7,
                    " Mercator maps: (" + mapNames.toString() + ")" + 
                    " are deprecated. Please remove the maps from the " +
                    "Repository and restart the Server." ) );
				System.exit( -1 );
			}

			// For each native map whose DLM is compiled, a DLM manager is set up and the DLM is
			// recorded in dlmTable; maps without a compiled DLM are logged and skipped.
			e = ReposNativeMapDefinition.retrieveAll();
			while ( e.hasMoreElements() )
			{
				ReposNativeMapDefinition nativeMap = (ReposNativeMapDefinition)e.nextElement();
				dlmReposObj = nativeMap.getDLM();
				// we will not load maps which do not have a compiled DLM
				if ( dlmReposObj != null && dlmReposObj.getIsCompiled() ) {
					// Set up the DLM object for this Map
					DLMManager dlmMan = null;
					try {
						// A DLM that fails to set up marks its map with status 11 and writes it
						// back; a write failure is only logged, and the loop moves on to the next
						// map.
						dlmMan = setupDLM(dlmReposObj);
					} catch (InterchangeExceptions cw_e) {
						CxContext.log.logMsg(cw_e.getExceptionObject() );
						nativeMap.setStatus( 11 );
						try {
							nativeMap.write();
						} catch (InterchangeExceptions writeFail_e) {
							CxContext.log.logMsg(writeFail_e.getExceptionObject() );
						}	
						continue;
					}	
					// A second map with the same DLM entity name throws
					// DuplicateMetaDataObjectException, which the outer catch turns into a boot
					// failure or a log entry. Either way, the remaining maps and every
					// relationship definition are then not loaded.
					o = dlmTable.put(dlmReposObj.getEntityName(), dlmReposObj);
					if (o != null) {
						throw new DuplicateMetaDataObjectException(
							CxContext.msgs.generateMsg(
								150, 6,
								"native map - DLM object",
								dlmReposObj.getEntityName()));
					}
					// A map in status 4 goes into cyteLio, and its DLM gets domain state 4. Any
					// other status keeps the DLM registered with domain state 6 and keeps the map
					// out of cyteLio.
					if ( nativeMap.getStatus() == 4 ) {
                        // The cast to RepositoryEntity gives the key used throughout cyteLio, the
                        // map's entity name, which getMap and unloadMap look up.
                        o = cyteLio.put(((RepositoryEntity) nativeMap).getEntityName(), nativeMap);
						if (o != null) {
							throw new DuplicateMetaDataObjectException(
								CxContext.msgs.generateMsg(
									150, 6,
									"native map",
									((RepositoryEntity) nativeMap).getEntityName()));
						}
						// The DLM's domain state follows the map: 4 when the map went into
						// cyteLio, 6 otherwise.
						dlmMan.updateDomainState(4);
	 				} else {
						dlmMan.updateDomainState(6);
	 				}
				} else {
					// we will not load maps which do not have a compiled map
					CxContext.log.logMsg(CxContext.msgs.generateMsg(
                        113,
                        5,
                        ((RepositoryEntity) nativeMap).getEntityName()));
					continue;
				}
			}

			relationshipHelper = new ReposRelnDefinition();
			e = relationshipHelper.retrieve();
			while (e.hasMoreElements()) {
				ReposRelnDefinition relationship = (ReposRelnDefinition) e.nextElement();

				// Global default relationships are skipped before any database read for them.
				if (relationship.isGlobalDefault())
					continue;

				// read from db all domain member identities in one query
				relationship.initDomainMemberIdentities();

                // Only relationships with a compatible runtime schema that are active are kept;
                // the rest are logged with message 152 and left out of the table.
                if (relationship.hasCompatibleRuntimeSchema() && relationship.isActive())  {
				    RelationshipEntry relationshipEntry = new RelationshipEntry(relationship);
				    // A non-null previous value means two definitions share a name, which aborts
				    // the rest of this block the same way a duplicate DLM does.
				    o = relationshipDefinitions.put(relationship.getEntityName(), relationshipEntry);
				    if (o != null) {
					    // Relationship names should be unique
					    throw new DuplicateMetaDataObjectException(
							CxContext.msgs.generateMsg(
								150, 6,
								"relationship definition",
								relationship.getEntityName()));
				    }			
                } else {
                    CxContext.log.logMsg(CxContext.msgs.generateMsg(
                        152,
                        5,
                        relationship.getEntityName()));
                }
			}

            mercMapHelper = null;
            relationshipHelper = null;
		} catch (Exception e) {
			// Covers every step since the directory creation, so one failure skips all the
			// remaining map and relationship loading. When errors are ignored it is only logged
			// and boot goes on with whatever was loaded so far.
			if (!ignoreErrorsDuringBoot) {
				if (e instanceof InterchangeExceptions) {
					throw new EngineBootFailure(
						((InterchangeExceptions) e).getExceptionObject()
					);
				} else {
					throw new EngineBootFailure(
						CxContext.msgs.generateMsg(21, 7, e.toString()));
				}
			} else {
				if (e instanceof InterchangeExceptions) {
					CxContext.log.logMsg(e.getMessage() );
				} else {
					CxContext.log.logMsg(e.toString() );
				}
			}
		}

		try {
			// The submission manager is registered with its own name as both the key and the type.
			// Any failure here is fatal even when boot errors are ignored.
			subMan = new SubmissionManager();
			engineObjRegistry.insert(subMan.getName(), subMan, subMan.getName());
        } catch (InterchangeExceptions e) {
			throw new EngineBootFailure(e.getExceptionObject());
		}

		try {
			// loadBenchmarks throws EngineBootFailure itself; this catch still tests for
			// InterchangeExceptions so it can pass on that exception's own message object.
			loadBenchmarks();
		} catch (Exception be) {
			if (!ignoreErrorsDuringBoot) {
				if (be instanceof InterchangeExceptions) {
					throw new EngineBootFailure(
						((InterchangeExceptions) be).getExceptionObject()
					);
				} else {
					throw new EngineBootFailure(
						CxContext.msgs.generateMsg(21, 7, be.toString()));
				}
			} else {
				if (be instanceof InterchangeExceptions) {
					CxContext.log.logMsg(be.getMessage() );
				} else {
					CxContext.log.logMsg(be.toString() );
				}
			}
		}

		// Initialize message Q
		FCSQueFactory.getQueFactory().startService(null);

		//by loading the connector, we are also loading the CEBs
		loadConnectors();			  	// Get Connector Information
		// Connectors are registered by this point, so maps can be linked to them before
		// collaborations, which subscribe to connectors, are loaded.
		try {
			CxContext.log.logMsg(CxContext.msgs.generateMsg(35, 5));
			DtpMapService.assocMapsToConnectors();

			CxContext.log.logMsg(CxContext.msgs.generateMsg(36, 5));
			// The three vectors are filled by the call and used below: scheduled collaborations
			// and those not needing recovery go to putCollaborationsInRightState, and recovery
			// threads are started later.
			loadSetupCollaborations( scheduledCollabs, collabsNotNeedingRecovery, transCollabRecoveryThreads );
		} catch (InterchangeExceptions e) {
			throw new EngineBootFailure(e.getExceptionObject());
		}

		// Put every connector thread in a seperate thread
		// Before this point, all initial data from dictionary is now in memory
		// Handshake is started but not completed here
		// All collaborations needing recovery are configured, but not activated
		initializationHandShakeWithConnectors(controllerThreads);
		// Handshake threads were created but not started, so collaborations are scheduled or
		// activated before any connector thread runs; the enumerations are taken here and the
		// vectors are dropped after.
		putCollaborationsInRightState(collabsNotNeedingRecovery.elements(), scheduledCollabs.elements());
		scheduledCollabs = null;
		collabsNotNeedingRecovery = null;
		// Reconnect and complete recovery from crash of each connector
		Enumeration connectorThreadsEnum = controllerThreads.elements();
		// Each connector's RecoveringControllerThread starts here, before the workflow manager and
		// before the transactional recovery threads.
		while (connectorThreadsEnum.hasMoreElements())
		{
			((Thread)connectorThreadsEnum.nextElement()).start();
		}
		connectorThreadsEnum = null;

        try {
			// Any failure while starting the workflow manager is fatal, regardless of
			// ignoreErrorsDuringBoot.
			initWorkflowManager();
		} catch (InterchangeExceptions e) {
			throw new EngineBootFailure(e.getExceptionObject());
		} catch (Exception e) {
			throw new EngineBootFailure(
				CxContext.msgs.generateMsg(21, 7, e.toString()));
		}

		// Start transactional collab recovery threads.
		// This is now safe to do because all connectors are back online.
		Enumeration enumeration = transCollabRecoveryThreads.elements();
		// These threads are started and not joined, so bootInit can mark the engine running while
		// recovery is still in progress.
		while (enumeration.hasMoreElements())
		{
			((Thread)enumeration.nextElement()).start();
		}
		enumeration = null;
		
		// Start the memory check thread if the check is enabled and its library loads
		MemoryCheckThread mct = MemoryCheckThread.getInstance(CxContext.trace);		
		// The memory thread starts only when the check is enabled and its native library loads;
		// otherwise there is no memory checking, and no error is raised.
		if (mct.shouldCheckBeDone() && mct.loadMemoryServiceLibrary() ) {
			mct.start();
		}
		
        // Start the persistent monitor handler after all persistent objects have been booted
        PersistentMonitorHandler perMonHndlr = new PersistentMonitorHandler(); 
        // The monitor handler thread starts before it is registered, so a duplicate registration
        // only logs message 50, and the thread already running keeps going.
        perMonThrd = new Thread(perMonHndlr,"PersistentMonitorHandler");  
        perMonThrd.start();
        try{
            engineObjRegistry.insert("PersistentMonitorHandler", perMonHndlr, "PersistentMonitorHandler");
        }catch (CxEngineDuplicateObject e){
            CxExceptionObject ex = CxContext.msgs.generateMsg(50, 6, "PersistentMonitorHandler");
            CxContext.log.logMsg(ex);
        }

		// The router is given the same version text that IgetServerVersion and getICSVersion
		// return.
		mSOAPRouter = new SOAPRouter(mServerName, "4.2.1.7");
		registerSOAPHandlers();

		// RUNNING is set before the monitor handler gets member status 4, so IserverUp already
		// reports true when that update is sent.
		setStatus(ENGINE_STATUS_RUNNING);
		theMonitorHandler.update(new MemberStatus(4, null) );
	}

	/**
	 * Only the server-version handler is guarded; an exception from any later registration
	 * propagates out of bootInit before the status is set to RUNNING.
	 */
	private final void registerSOAPHandlers()
	{
		try {
			this.mSOAPRouter.registerHandler(new GetServerVersionSOAPHandler());					
		} catch (Exception e) {
			// A failure to register the version handler is printed to standard output and not to
			// the server log.
			System.out.println(e);						
		}
		// The three repository handlers share the "ReposQuery" service name and differ by
		// operation name: query, summary and update.
		mSOAPRouter.registerHandler("ReposQuery", "query", null,  new ReposQuerySOAPHandler());
		mSOAPRouter.registerHandler("ReposQuery", "summary", null,  new ReposSummarySOAPHandler());
		mSOAPRouter.registerHandler("ReposQuery", "update", null,  new ReposUpdateSOAPHandler());
		this.mSOAPRouter.registerHandler(new CxDeleteSOAPHandler());
		this.mSOAPRouter.registerHandler(new CxGetServerModeSOAPHandler());
		this.mSOAPRouter.registerHandler(new CxGetServerLocaleSOAPHandler());
		this.mSOAPRouter.registerHandler(new CxCompileSOAPHandler());
	}	

	public Thread getPersistentMonitorThread () {
		return perMonThrd;
	}

	/**
	 * Returns false only when the path does not exist and mkdirs fails; an existing path counts as
	 * success even if it is a file, not a directory.
	 */
	private boolean createDirectories(String path) {
		boolean created = true;

		File f = new File(path);
		if ( !f.exists() && !f.mkdirs() )
		{
			// The path and the mkdirs text go into message 14, whose text is then wrapped in
			// message 7 before logging.
			String note = CxContext.msgs.generateMsg(14, 1, 
                                f.getAbsolutePath(), "mkdirs() failed." ).getMsg();

			CxExceptionObject ex = CxContext.msgs.generateMsg (7, 1, note);
			CxContext.log.logMsg( ex );
			created = false;
		}
		return created;
	}

	/**
	 * Registers the "CxBusObjConsumer" handler factory before the processor that uses that name,
	 * resets stored workflow expiration times, adds a timer task, and starts the manager last.
	 */
	private void initWorkflowManager() throws Exception
	{
		WorkflowHandlerFactory whf = WorkflowHandlerFactory.getInstance();
		whf.addWorkflowHandlerFactory("CxBusObjConsumer", LLBPBusObjHandler.getFactory());

		String sPoolSize = "1";
		// The pool size stays "1" when the WORKFLOWMANAGEMENT/BUSOBJ_CONSUMER_PROCESSOR entry
		// cannot be read, because the exception is swallowed.
		try { sPoolSize = CxContext.config.getAttrValue("WORKFLOWMANAGEMENT", "BUSOBJ_CONSUMER_PROCESSOR"); } catch (CxConfigException ex){}

		WorkflowManager wfm = WorkflowManager.getInstance();
		wfm.addWorkflowProcessor(new WorkflowProcessor("CxBusObjConsumer", sPoolSize));

		// The expiration is ten minutes ahead: 10 * 60 * 1000 = 600000 ms added to the current
		// time in milliseconds.
		long expiration = System.currentTimeMillis() + (10 * 60 * 1000);

		PersistentBusObjState pbs = new PersistentBusObjState();

		pbs.resetWorkflowExpirationDateTime(expiration);

		// The timer task period is 60000 ms, that is, one minute.
		wfm.addWorkflowTimerTask(new LLBPWorkflowTimerTask(), 60000L);

		wfm.start();
	}

	/**
	 * Walks across the dictionary loading each Connector
	 * and registering it in the registry table.
	 * @throws EngineBootFailure
	 */
	private void loadConnectors() throws EngineBootFailure {
		// The first repository, duplicate or CORBA system error stops loading the remaining
		// connectors but is only logged. Any other exception becomes EngineBootFailure message
		// 108, which is thrown unless boot errors are ignored.
		String nameOfLoadable = null;
		CxContext.log.logMsg(CxContext.msgs.generateMsg(27, 5));
		try {
			ReposConnector connectorHelper = new ReposConnector ();
			Enumeration connectors = connectorHelper.retrieve();
			connectorHelper = null;
			ReposScheduleEntry scheduleHelper = new ReposScheduleEntry();
			PersistentScheduler jobScheduler =
				 EngineGlobals.getJobSchedulingManager();
			boolean scheduled= false;
			// Each connector goes through loadConnector, which registers it unless its configured
			// status is "false".
			while (connectors.hasMoreElements()) {
				ReposConnector connector = (ReposConnector) connectors.nextElement();
				loadConnector(connector);
			}
		} catch (RepositoryException e) {
			CxContext.log.logMsg(e.getMessage() );
		} catch (CxEngineDuplicateObject e) {
			CxContext.log.logMsg(e.getMessage() );
		} catch (SystemException e) {
			CxContext.log.logMsg(e.toString() );
		} catch (Exception e) {
			EngineBootFailure ebf = new EngineBootFailure(
				CxContext.msgs.generateMsg(108, 7, e.toString()));
			if (ignoreErrorsDuringBoot)
				CxContext.log.logMsg(ebf.getMessage() );
			else
				throw ebf;
		}
	}

	/**
	 * Creates the connector's domain member first, then checks whether it is scheduled, then
	 * registers a BusObjManager and loads its schedule when scheduled. A connector with configured
	 * status "false" gets only the domain member.
	 */
	private void loadConnector(ReposConnector connector) throws EngineBootFailure, 
		CxEngineDuplicateObject, SchedulerException, RepositoryException {

		String nameOfLoadable = null;
		ReposScheduleEntry scheduleHelper = new ReposScheduleEntry();
		PersistentScheduler jobScheduler =
			 EngineGlobals.getJobSchedulingManager();
		boolean scheduled= false;

		connector.createDomainMember();

		//sync up the InTray with the schedules
		Enumeration scheduledConnEnum = scheduleHelper.getScheduleEntries(4);
		// Connectors read schedule entries of kind 4, and collaborations read kind 1 in
		// loadSetupCollaborations; the enumeration is fetched fresh for each connector because
		// isComponentScheduled consumes it.
		if ( isComponentScheduled(scheduledConnEnum, connector.getEntityName() ) )
			scheduled=true;
		// Only the exact string "false" suppresses loading; null or any other value goes on to
		// register the connector.
		if ("false".equals(connector.getConfiguredStatus()))
		{
			CxContext.log.logMsg(
				CxContext.msgs.generateMsg(
					29,
					5,
					connector.getEntityName()));
			// Do nothing. Do not start the CC or Conn at all
		}
		else
		{
			CxContext.log.logMsg(
				CxContext.msgs.generateMsg(
					28,
					5,
					connector.getEntityName()));
			BusObjManager newConnector = new BusObjManager(connector);
			nameOfLoadable = newConnector.getName();
            // The key is the manager's name, and a duplicate throws CxEngineDuplicateObject before
            // any schedule is loaded.
            engineObjRegistry.insert(nameOfLoadable, newConnector, "Connector"); 

			// The schedule is loaded under the connector's name and version text, using the same
			// kind 4 used to find it.
			if (scheduled) {
				jobScheduler.loadMySchedule(
					 4,
					 newConnector.getName(),
					 newConnector.getVersion().toString());
			}
		}
	}

		/**
		 * Load the Individual connector
		 * @param <code>name</code> The Name of the Connector that needs to be loaded
		 * @throws ConnectorLoadFailure
		*/
		public void loadIndividualConnector(String name) throws ConnectorLoadFailure
		{
			// A repository failure while reading the connector is only logged, so the method
			// returns normally without having loaded anything.
			try
			{
				ReposConnector connectorHelper = new ReposConnector();
				ReposConnector connector = connectorHelper.retrieve(name);
				loadIndividualConnector(connector);		
			}	
			catch(RepositoryException re)
			{
				CxContext.log.logMsg(re.getMessage() );
			}	
		}	

	/**
	 * Load the Individual connector
	 * Recover the messages once activated.
	 * @param connector The ReposConnector object that needs to be loaded. 
	 * @throws ConnectorLoadFailure
	*/
	public void loadIndividualConnector(ReposConnector connector) throws ConnectorLoadFailure {
		// The public form always asks for a recovery controller thread;
		// loadConnectorWithNoRecoveryForJTSTest passes false instead.
		boolean bRecover = true;
		loadIndividualConnector(connector,bRecover);
	}
    
	/**
	 * Load the Individual connector
	 * @param connector The ReposConnector object that needs to be loaded. 
	 * @param recoverflag boolean value to indicate whether we need a recovery thread or not 
	 * @throws ConnectorLoadFailure
	*/
	private void loadIndividualConnector(ReposConnector connector,boolean recoverflag) throws ConnectorLoadFailure {
	// Loads one connector at runtime: defaults a null configured status to "ACTIVE", registers it
	// through loadConnector, relinks maps to it, and optionally starts its recovery controller
	// thread immediately.
	String name = connector.getEntityName();
		try {
			String cStatus = connector.getConfiguredStatus();
			if (cStatus == null) {
				// The default is written onto the repository object only in memory here;
				// loadConnector skips only "false", so "ACTIVE" lets it load.
				connector.setConfiguredStatus("ACTIVE");
				cStatus = "ACTIVE";
			}	
			
			Thread controllerThread = null;
			loadConnector(connector);
			//Reposition all the maps to this connector
			DtpMapService.assocMapsToTheConnector(name);
			// The registry entry is fetched by the connector's entity name, which assumes
			// loadConnector registered it under that name. If it was not registered,
			// registryObject is null, and the exception that follows is caught by the generic
			// catch.
			Map registryTable = engineObjRegistry.getRegistryTable();
			RegistryEntry registryObject = (RegistryEntry) registryTable.get(name);
			BusObjManager bom = (BusObjManager) registryObject.getObjRef(); 
			// With recovery, the controller thread starts at once, unlike at boot, where
			// controller threads wait until collaborations are in their states.
			if (recoverflag){
				RecoveringControllerThread recController = new RecoveringControllerThread(bom, engineObjRegistry,registryObject); 
				controllerThread = new Thread(recController);
				controllerThread.start();
			}
			
		} catch (RepositoryException e) {
			// Repository, duplicate and CORBA system errors are logged and swallowed, so the
			// caller sees a normal return even though the connector may not be loaded.
			CxContext.log.logMsg(e.getMessage() );
		} catch (CxEngineDuplicateObject e) {
			CxContext.log.logMsg(e.getMessage() );
		} catch (SystemException e) {
			CxContext.log.logMsg(e.toString() );
		} catch (Exception e) {
			// Every other exception reaches the caller as ConnectorLoadFailure with message 108.
			ConnectorLoadFailure clf = 
				new ConnectorLoadFailure(CxContext.msgs.generateMsg(108, 7, e.toString()));
			throw clf;
		}
	}

    /**
     * Load the Connector without a recovery.
     *   Used for the JTS-Enabled tests at restart
     * @param name of the connector that needs to be loaded
     * @throws ConnectorLoadFailure
     */
    public void loadConnectorWithNoRecoveryForJTSTest(String name) throws ConnectorLoadFailure{
        // Any exception, including a failed repository lookup, becomes ConnectorLoadFailure,
        // unlike loadIndividualConnector(String), which only logs repository errors.
        try {
            ReposConnector connectorHelper = new ReposConnector();
            ReposConnector connector = connectorHelper.retrieve(name);
            loadIndividualConnector(connector,false);
        } catch (Exception e) {
            ConnectorLoadFailure clf =
                new ConnectorLoadFailure(CxContext.msgs.generateMsg(108, 7, e.toString()));
            throw clf;
        }
    }
    
	/**
	 * Creates and loads benchmark Coordinators in the dictionary
	 * and put them in the HashTable
	 * @throws EngineBootFailure
	 */
	private void loadBenchmarks() throws EngineBootFailure {
	//Find out all the benchmarks in the dictionary.   
		ReposBenchMark aBenchMark = new ReposBenchMark();
		// Any repository, init, duplicate or CORBA activation failure is thrown as
		// EngineBootFailure, which bootInit then throws or logs according to
		// ignoreErrorsDuringBoot.
		Enumeration enum1=null;
		try {
			enum1 = aBenchMark.retrieveAll();   // This gets ALL benchmarks
		} catch (RepositoryException rpe) {
			throw new EngineBootFailure(rpe.getExceptionObject());
		}
		ReposBenchMark nextBenchMark;
		BenchCoordinator nextCoordinator;
		IdlBenchCoordinator idlCoordinatorWrapper;
		IBenchCoordinator iCoordinator;
		Vector allBenchmarks = new Vector(); // Contains an enumeration of all benchmarks
		while (enum1.hasMoreElements()) {
			nextBenchMark = (ReposBenchMark) enum1.nextElement();
        	// Benchmarks with status 1 are not put into the registry
        	if( nextBenchMark.getStatus() != 1 )
        	{
        	    // Every benchmark with a status other than 1 is collected into the vector, and the
        	    // vector is later stored under "AllBenchmarks".
        	    allBenchmarks.addElement(nextBenchMark);
            	nextCoordinator=null;
            	idlCoordinatorWrapper=null;
            	iCoordinator=null;
        		try {
		        	nextCoordinator = new BenchCoordinator(nextBenchMark);		
		        	// Insert this Benchmark into the Registry
		        	engineObjRegistry.insert(nextCoordinator.getBenchmarkName(), nextCoordinator, "BenchmarkCoordinator");
		        	idlCoordinatorWrapper = new IdlBenchCoordinator(nextCoordinator);
		        	// The coordinator is exported through OrbObjActivator, and the reference
		        	// obtained is not kept.
		        	iCoordinator = IBenchCoordinatorHelper.narrow(OrbObjActivator.registerObject(idlCoordinatorWrapper));
		        } catch (BenchMarkInitFailedException cbmi) {
			        throw new EngineBootFailure(cbmi.getExceptionObject());
		        } catch (CxEngineDuplicateObject cdup) {
			        throw new EngineBootFailure(cdup.getExceptionObject());
		        } catch (CorbaActiveObjException cxe) {
			        throw new EngineBootFailure(cxe.getExceptionObject());
		        }
        	}    
		    
		    
		}//end of while
		//Now put the enumeration of all benchmarks into the engineObjRegistry
		try {
		    // A duplicate "AllBenchmarks" entry is silently ignored, so the first vector
		    // registered stays.
		    engineObjRegistry.insert("AllBenchmarks", allBenchmarks, "Benchmark");
		} catch (CxEngineDuplicateObject cDup) {
		}
	}//end loadBenchmarks

	/**
	 * Rebuilds one benchmark coordinator from the repository, replacing any registry entry found
	 * under the benchmark name before inserting and exporting the new one.
	 */
	public void loadBenchmark(String benchmarkName) throws InterchangeExceptions {
		ReposBenchMark thisBenchmark=new ReposBenchMark();
		BenchCoordinator thisCoordinator=null;
		IdlBenchCoordinator idlCoordinator;
		IBenchCoordinator iCoordinator=null;
		try {
			thisBenchmark = thisBenchmark.retrieve(benchmarkName);
			thisCoordinator = new BenchCoordinator(thisBenchmark);
			//First check if a previous version of this Benchmark Coordinator
			//Is in the EngineObjRegistry
			BenchCoordinator existingCoordinator = (BenchCoordinator) engineObjRegistry.find(benchmarkName);
			//Now if it was other than null, delete this previous version
			//From the registry and put the new version in
			if(existingCoordinator != null) {
				try {
					engineObjRegistry.delete(benchmarkName);
				} 
				catch (CxEngineDelObjNotFound dne) {
					throw dne;
				}
			}
			//Now go ahead and put the new benchmarkCoordinator in
			engineObjRegistry.insert(thisCoordinator.getBenchmarkName(), thisCoordinator, "BenchmarkCoordinator");
			idlCoordinator = new IdlBenchCoordinator(thisCoordinator);
			iCoordinator = IBenchCoordinatorHelper.narrow(OrbObjActivator.registerObject(idlCoordinator));
		} catch (CorbaActiveObjException caoe) {
			throw new InterchangeExceptions(caoe.getExceptionObject());
		}		
				
	}//end loadBenchmark

	/**
	 * Only the boot time is a fixed string; each indirect monitor is registered with a method name
	 * that the handler resolves when the monitor is read.
	 */
	private void initMonitors(Date startTime) {
		//
		// The Server's monitors are added through the generic ServerMonitorHandler,
		// with indirect get monitors resolved by method name.
		//
		SimpleDateFormat formatter =
			new SimpleDateFormat("yyyy.MM.dd  HH:mm:ss  , z");

		theMonitorHandler.addStringMonitor("ServerBootTime", formatter.format(startTime));
		// Each SessionPool puts its own monitors into this group when the pool is created.
		theMonitorHandler.addGroupMonitor("ServerDatabaseConnectionPools", new GroupMonitor[0]);
		theMonitorHandler.addIndirectGetMonitor("ServerUpTime", "getUpTime");
		theMonitorHandler.addIndirectGetMonitor("ServerNumOfEventsProcessed", "getNumOfEventsProc");
		theMonitorHandler.addIndirectGetMonitor("ServerNumOfEventsFailed", "getNumOfEventsFailed");
		theMonitorHandler.addIndirectGetMonitor("ServerNumOfFailedAccessEvents", "getNumOfFailedAccessEvents");
		theMonitorHandler.addIndirectGetMonitor("ServerNumOfAccessEvents", "getNumOfAccessEvents");
		theMonitorHandler.addIndirectGetMonitor("ServerPoolMaxNumOfConnections", "getMaxNumOfConnections");
		theMonitorHandler.addIndirectGetMonitor("ServerMessagingQueues", "getMsgQueues");
		theMonitorHandler.addIndirectGetMonitor("ServerNumOfEventsSuccedded", "getNumSuccessEvents");
		theMonitorHandler.addIndirectGetMonitor("ServerNumOfSucceddedAccessEvents", "getNumSuccessCalls");
		theMonitorHandler.addIndirectGetMonitor("totalEvents", "getNumEventsPersist");
		theMonitorHandler.addIndirectGetMonitor("failedEvents", "getNumFailedEventsPersist");
		theMonitorHandler.addIndirectGetMonitor("successfulEvents", "getNumSucceededEventsPersist");
		theMonitorHandler.addIndirectGetMonitor("totalCalls", "getNumCallsPersist");
		theMonitorHandler.addIndirectGetMonitor("failedCalls", "getNumFailedCallsPersist");
		theMonitorHandler.addIndirectGetMonitor("successfulCalls", "getNumSucceededCallsPersist");
	}

	// Go through all collaborations and register ones that will be scheduled
	// These collaborations must have an entry in the schedules table
	//
	// Collaborations needing recovery get a recovery thread; the ones that
	// do not need recovery are added to collabsNotNeedingRecovery.
	void loadSetupCollaborations(CxVector scheduledCollabs,
							     CxVector collabsNotNeedingRecovery,
							     CxVector transCollabRecoveryThreads) throws EngineBootFailure
	{
		// Sorts every collaboration into one of three groups: scheduled collaborations, those that
		// need no recovery, and those that get recovery threads. Collaborations found in persisted
		// business object state get recovery threads, which are started here.
		CollaborationManager collabMan = null;
		ReposCollaboration collaboration = null;
		// Holds all the prelim configured collaborations in which
		// we need to find out if they need recovery or not
		CxVector allNonTransConfiguredCollabs = new CxVector(10, 10);
		
		CxContext.log.logMsg(
			CxContext.msgs.generateMsg(
				30, 5, "collaboration"));
		try 
		{
			ReposCollaboration collabHelper = new ReposCollaboration ();
			// All collaborations are read first; the RECOVERY_MODE property is then pushed from
			// the config file into the repository before any of them is set up.
			Enumeration collaborations = collabHelper.retrieve(true);
			UpdateReposWithConfigFile.updateReposCollabProperty("RECOVERY_MODE");
			ReposScheduleEntry scheduleHelper = new ReposScheduleEntry();
			while ( collaborations.hasMoreElements() )
			{
				collaboration = (ReposCollaboration) collaborations.nextElement();
				// Re-fetched for each collaboration because isComponentScheduled consumes the
				// enumeration it scans.
				Enumeration scheduledCollabsEnum = scheduleHelper.getScheduleEntries(1);
                try {
                    // A failure to add the domain member is swallowed, and the collaboration is
                    // still loaded.
                    CxContext.domainStateManager.addMember(collaboration.createDomainIdentity());
                } catch (InterchangeExceptions ex) {}
				boolean scheduled = isComponentScheduled(scheduledCollabsEnum, collaboration.getEntityName() );
	    	
				// Inactive collaborations (other than EmailCollaboration) are only loaded if scheduled
				if ("INACTV".equals(collaboration.getConfiguredStatus()) && !collaboration.getEntityName().equals("EmailCollaboration"))
				{
					// Only insert to registry table if scheduled
					if (scheduled)
					{
						try
						{
							// Inactive but scheduled collaborations are loaded without activation
							// through the synchronized loadCollaboration, so they are in the
							// registry when the scheduler starts them.
							collabMan = loadCollaboration(collaboration.getEntityName(), false);	
							scheduledCollabs.addElement(collabMan);
						}
						catch (LoaderFailure e)
						{
							CxContext.log.logMsg( e.getMessage() );
						}
					}
					// Inactive collaborations skip setupCollaboration and the recovery scan that
					// follows.
					continue;
				}
			
				try{ 
					collabMan = setupCollaboration(collaboration, transCollabRecoveryThreads);
					// A collaboration with any transactional recovery thread is left out of both
					// lists, and its threads are started by bootInit.
					if ( collabMan.getRecoverThreadCount()==0){
						allNonTransConfiguredCollabs.addElement(collabMan);
						// Only insert to registry table if scheduled
						if (scheduled)
							scheduledCollabs.addElement(collabMan);
					}
				}
				catch(CollaborationInitFailedException e1)
				{
					CxContext.log.logMsg(e1.getMessage() );
				}
				catch (CollaborationActivationFailedException e2)
				{
					CxContext.log.logMsg(e2.getMessage() );
				}
				
			} // While Loop

			collaboration = null;
			collaborations = null;
			collabMan = null;
			
                 CxVector collabsNeedingRecovery = new CxVector();
			   // Do Crash recovery for collaborations
                 PersistentBusObjState pBOState = new PersistentBusObjState();
                 // Fills the vector with the names of the owners of persisted business object
                 // state; a collaboration whose name appears there needs crash recovery.
                 pBOState.getAllStateOwnerNames(collabsNeedingRecovery);
				
				//Subscribe to the connectors
				Enumeration collaborationsEnum = allNonTransConfiguredCollabs.elements();
				while ( collaborationsEnum.hasMoreElements() ) 
				{
                    try{
					collabMan = (CollaborationManager) collaborationsEnum.nextElement();   
					// Every non-transactional collaboration subscribes to its publishers before
					// any recovery thread starts; an activation failure here only logs and skips
					// that collaboration.
					collabMan.subscribeToPublisher();
					if (collabsNeedingRecovery.contains(collabMan.getName()))
					{
						// Counts the connector subscribers still in recovery; recovery is only
						// started by the second loop below.
						collabMan.buildConnectorSubsribersInRecoveryCount();
                        String collabName = collabMan.getName();
                        // For a group member in recovery, the head's in-recovery count is raised
                        // by one. For example, in a group headed by A with member B, B needing
                        // recovery adds 1 to A's count; an unknown or null head is skipped.
                        if (CollaborationGroup.identifyGroupCollaboration(collabName))
                        {
							CxVector dupCollabs = new CxVector();
							String headName =
								CollaborationGroup.identifyAHeadOfChain(dupCollabs, collabName);
                            if (headName != null) {                            	
                                CollaborationManager headCollabMan = (CollaborationManager) engineObjRegistry.find(headName);
                                if (headCollabMan != null) {
                                	headCollabMan.incCollabGroupElemsInRecoveryCount();
                                }	
                            }
								
                        }
					}
					else 
						collabsNotNeedingRecovery.addElement(collabMan);
                    }catch(CollaborationActivationFailedException e2) {
                        CxContext.log.logMsg(e2.getMessage() );
                    }
				} 

				//Start the threads
				RecoveringCollabThread recoveringThread = null;

				// Second pass: recovery threads start only after every collaboration has
				// subscribed, and only for names found in the persisted state.
				collaborationsEnum = allNonTransConfiguredCollabs.elements();
				while ( collaborationsEnum.hasMoreElements() )
				{
					collabMan = (CollaborationManager) collaborationsEnum.nextElement();
					if (collabsNeedingRecovery.contains(collabMan.getName()))
					{
						recoveringThread = new RecoveringCollabThread(collabMan,engineObjRegistry);
						new Thread(recoveringThread).start();
                    }
				} // While Loop			
					
		}
		catch (RepositoryException e)
		{
			// Repository, duplicate and CORBA system errors stop the remaining work but are only
			// logged.
			CxContext.log.logMsg(e.getMessage() );
		}	
		catch (CxEngineDuplicateObject e)
		{
			CxContext.log.logMsg(e.getMessage() );
		}
		catch (SystemException e)
		{
			CxContext.log.logMsg(e.toString() );
		}
		catch (Exception e)
		{
			// Other exceptions become message 108 and are thrown unless boot errors are ignored.
			EngineBootFailure ebf = new EngineBootFailure(
				CxContext.msgs.generateMsg(108, 7, e.toString()));
			if (ignoreErrorsDuringBoot)
				CxContext.log.logMsg(ebf.getMessage() );
			else 
				throw ebf;
		}
	}

	/**
	 * Deactivates whatever servant the root POA maps to the given reference; every failure is
	 * returned as ICxServerError with code 0.
	 */
	public final void Irelease(org.omg.CORBA.Object obj) throws ICxServerError
	{
		//User wants to tell the server to release a passed in object
		try
		{
			byte[] objectId = CxCorbaConfig.getRootPOA().reference_to_id(obj);
			CxCorbaConfig.getRootPOA().deactivate_object(objectId);
		}
		catch(Exception ex)
		{
			throw new ICxServerError(ex.getMessage(), 0);
		}
	}

	/**
	 * Walks the whole registry and builds an unstarted RecoveringControllerThread for every
	 * "Connector" entry; bootInit starts them only after collaborations are in their states.
	 */
	private void initializationHandShakeWithConnectors(CxVector controllerInitThreads)
	{
		//Initialization Handshake with each Connector 
		Iterator bigList = engineObjRegistry.values().iterator();
		RegistryEntry registryObject = null;
		Thread controllerThread = null;
		while (bigList.hasNext())
		{
			registryObject = (RegistryEntry) bigList.next();
			if (registryObject.getObjType().equals("Connector")) 
			{
				RecoveringControllerThread recController = new RecoveringControllerThread((BusObjManager) registryObject.getObjRef(),engineObjRegistry,registryObject); 
				controllerThread = new Thread(recController);			
				controllerInitThreads.addElement(controllerThread);
			}
		}
		bigList=null;
		registryObject=null;
	}

	/**
	 * Consumes the enumeration up to the first entry whose schedule status is true and whose
	 * component name matches. For example, entries (X, off), (X, on) return true on the second,
	 * and an empty enumeration returns false.
	 */
	private boolean isComponentScheduled(Enumeration scheduledComponents, String name)
	{
		ReposScheduleEntry entry;
		while (scheduledComponents.hasMoreElements())
		{
			entry = (ReposScheduleEntry)scheduledComponents.nextElement();
			if (entry.getScheduleStatus() && entry.getComponentName().equals(name) )	{
				return true;
			}
		}
		return false;
	}

	/**
	 * Same scan as the two-argument form, but the version text must also match exactly.
	 */
	private boolean isComponentScheduled(Enumeration scheduledComponents, String name, String version)
	{
		ReposScheduleEntry entry;
		while (scheduledComponents.hasMoreElements())
		{
			entry = (ReposScheduleEntry)scheduledComponents.nextElement();
			if (entry.getScheduleStatus() && entry.getComponentName().equals(name) && entry.getComponentVersion().equals(version))	{
				return true;
			}
		}
		return false;
	}

	/**
	 * Handles fatal problems during bootstrap.
	 * If ignoreErrorsDuringBoot is set to on, then no action is undertaken here.
	 * If ignoreErrorsDuringBoot is set to off (which is the standard state), 
	 * then the server performs a System.exit to terminate.
	 */
	private void failureExit(int exitStatus) {
		if ( ignoreErrorsDuringBoot ) 
			return;
		else 
			System.exit(exitStatus);
	}

	/**
	 * Deletes the pools in reverse order of creation. One exception ends the call silently, so a
	 * failure on pool 2 leaves pools 1 and 0 in place.
	 */
	public void closePersistentConnections() {
		try {
			rdbmsConnections.deletePool(2);
			rdbmsConnections.deletePool(1);
			rdbmsConnections.deletePool(0);
		} catch (Exception e) {
		}
	}

	/**
	 * Schedules first, then activates. Each scheduled collaboration is loaded into the job
	 * scheduler under kind 1 with its name and version; then every collaboration not needing
	 * recovery is brought up by its flags.
	 */
	void putCollaborationsInRightState(Enumeration lastServerRunCollabs, Enumeration scheduledCollabs)
	{
		PersistentScheduler jobScheduler = EngineGlobals.getJobSchedulingManager();
		CollaborationManager collabMan = null;
		// put them in the jobScheduler so that they will be scheduled
		while (scheduledCollabs.hasMoreElements())
		{
			try{
				CollaborationManager collab = (CollaborationManager)scheduledCollabs.nextElement();
				jobScheduler.loadMySchedule( 1,
					collab.getName(), collab.getVersion().toString());
			}catch(SchedulerException se){
				// A scheduling failure for one collaboration is logged, and the loop goes on with
				// the next.
				CxContext.log.logMsg(se.getExceptionObject() );
			}
		}
		
		while(lastServerRunCollabs.hasMoreElements())
		{
			try
			{
				collabMan = (CollaborationManager) lastServerRunCollabs.nextElement(); 
				//If the collaboration is suspended but is NOT in the registry,
				//We know it was programmatically halted previously so bring it
				//Back up in a suspended state
				if (collabMan.isSuspended() && !collabMan.isLoaded())
				{
					// A suspended collaboration that is not yet loaded is brought up with its
					// group, still suspended.
					CollaborationGroup.bringUpSuspendedCollabGroup(collabMan);
				}	
				else if(!collabMan.isActive() && !collabMan.isLoaded()) {
					try{
						if (CollaborationGroup.identifyGroupCollaboration(collabMan.getName()))
						{
							CxVector dupCollabs = new CxVector();
							String headName =
								CollaborationGroup.identifyAHeadOfChain(dupCollabs, collabMan.getName());
							// Only the head of a group activates the whole group, so each member
							// is activated once; non-head members are passed over here.
							if (headName.equals(collabMan.getName()))
							{
								CollaborationManager headCollabMan = (CollaborationManager) engineObjRegistry.find(headName);
								if(headCollabMan != null) {
									// A head that is not in the registry is logged with message
									// 11148, and its group stays inactive.
									headCollabMan.activateCollabGroup();
								} else {
									CxContext.log.logMsg(CxContext.msgs.generateMsg (11148, 6, headName));
								}	
							}
							dupCollabs =null;
						}
						else 
							collabMan.activateWithUndo(true); //If we've already called activateGroup above && collabMan is in a Grp, we will get a duplicate activate
					}
					catch (CollaborationGroupException cge)
					{
						CxContext.log.logMsg(cge.getExceptionObject() );
					 }
				}
			}
			catch (CollaborationActivationFailedException e2)
			{
				// Activation failures and any other exception for one collaboration are logged
				// with message 11125, and the loop continues.
				CxContext.log.logMsg(CxContext.msgs.generateMsg (11125,
												 6, e2.getMessage() ).getMsg());
			}
			catch (Exception e3)
			{
				CxContext.log.logMsg(CxContext.msgs.generateMsg (11125,
												 6, e3.getMessage() ).getMsg());
			}
		}
	}

	/**
	 * Only persistent sessions have a cache; for any other Cacheable the result is null.
	 */
	public final ObjectCache findCache(Cacheable obj) {
		if (obj instanceof PersistentSession)
			return rdbmsConnections;
		else
			return null;
	}

	/**
	 * A missing name and an entry that is not an InterchangeObject both produce ICxServerError
	 * carrying just the name.
	 */
	public IInterchangeObject IgetInterchangeObject(String name) throws ICxServerError {
		Object temp = engineObjRegistry.find(name);
		if ( temp instanceof InterchangeObject ) {
			try {
				return IInterchangeObjectHelper.narrow(CxCorbaConfig.getRootPOA().servant_to_reference((InterchangeObject) temp));
			} catch (ServantNotActive e) {
				throw new ICxServerError(e.getMessage(), 0);
			} catch (WrongPolicy e) {
				throw new ICxServerError(e.getMessage(), 0);
			}
		} else {
			throw ( new ICxServerError(name, 0) );
		}
	}



	/**
	 * Looks up by name alone, so the entry returned may be of any type.
	 */
	public Object getInterchangeObject(String name)
		throws CxEngineObjectNotFound {
		Object temp = engineObjRegistry.find(name);
		if (temp != null) {
			return (temp);
		} else {
			throw new CxEngineObjectNotFound(
				CxContext.msgs.generateMsg(65, 6, name));
		}
	}

	/**
	 * Linear scan of all registry entries; the first one whose type and name both match wins.
	 */
	public Object getInterchangeObject(String name, String type)
		throws CxEngineObjectNotFound {
		//This version actively searches for objects with the correct name AND TYPE
		Iterator objects = engineObjRegistry.values().iterator();
		RegistryEntry registryObject;
		while (objects.hasNext()) {
			registryObject = (RegistryEntry) objects.next();
			if ((registryObject.getObjType().equals(type))
				&& (registryObject.getObjName().equals(name)))
				return registryObject.getObjRef();
		}
		throw new CxEngineObjectNotFound(
			CxContext.msgs.generateMsg(74, 6, name, type));
	}

	/**
	 * Returns the first entry of the type in the registry's iteration order, so with several
	 * connectors which one comes back depends on that order.
	 */
	public Object getInterchangeObjByType(String type)
		throws CxEngineObjectNotFound {
		Iterator objects = engineObjRegistry.values().iterator();
		RegistryEntry registryObject;
		while (objects.hasNext()) {
			registryObject = (RegistryEntry) objects.next();
			if (registryObject.getObjType().equals(type))
				return registryObject.getObjRef();
		}
		throw new CxEngineObjectNotFound(
			CxContext.msgs.generateMsg(74, 6, "Interchange Object ", type));
	}

	public void putInterchangeObject(
		Object obj,
		String objName,
		String objType)
		throws CxEngineDuplicateObject {
		engineObjRegistry.insert(objName, obj, objType);
	}

	/**
	 * Every loader failure reaches the client as ICxServerError with code 0.
	 */
	public void Iload(String nameToLoad) throws ICxServerError {
		try {
			load(nameToLoad);
		} catch (InterchangeExceptions e) {
			throw new ICxServerError(e.getMessage(), 0);
		}
	}

	/**
	 * Builds a CollaborationManager with the flag true, unlike setupCollaboration's false,
	 * registers it, and then activates it as a servant. An already-active servant is ignored, and
	 * a POA failure after insertion leaves the entry registered.
	 */
	public void load(String nameToLoad) throws LoaderFailure {
		try {
			//Get the collaboration definition out.
			ReposCollaboration helper = new ReposCollaboration();
			ReposCollaboration collaboration = helper.retrieve(nameToLoad);
			//Create this reposcollaboration object in the server
			CollaborationManager newCollaboration = new CollaborationManager(collaboration.getEntityName(), collaboration, true);
			//Add the created collabmanager to the engineObjRegistry
			engineObjRegistry.insert(
				newCollaboration.getName(),
				newCollaboration,
				"Collaboration");
			CxCorbaConfig.getRootPOA().activate_object(
				newCollaboration);
		} catch (ServantAlreadyActive e) {
		} catch (InterchangeExceptions e) {
			throw new LoaderFailure(e.getExceptionObject());
		} catch (WrongPolicy e) {
			// Both POA-failure paths pass the name inside a one-element vector to message 70 along
			// with the exception text.
			Vector param = new Vector(1);
			param.addElement(nameToLoad);
			throw new LoaderFailure(
				CxContext.msgs.generateMsg(70, 6, param, e.toString()));
		} catch (SystemException e) {
			CxVector param = new CxVector(1);
			param.addElement(nameToLoad);
			throw new LoaderFailure(
				CxContext.msgs.generateMsg(70, 6, param, e.toString()));
		}
	}

	public void Iunload(String nameToUnload) throws ICxServerError {
		try {
			unload(nameToUnload);
		} catch (InterchangeExceptions e) {
			throw new ICxServerError(e.getMessage(), 0);
		}
	}

	/**
	 * Dispatches on the exact runtime class name, so a subclass of either manager falls into the
	 * generic InterchangeObject branch.
	 */
	public void unload(String nameToUnload)
		throws LoaderFailure, CxEngineObjectNotFound {
		Object otu = getInterchangeObject(nameToUnload);
		Class c = otu.getClass();
		String className = c.getName();
		// Test the type of the object to be unloaded
		if (className.equals("Connector.BusObjManager")) {
			BusObjManager bom = (BusObjManager) otu;
			unloadConnector(bom);
		} else if (className.equals("Collaboration.CollaborationManager")) {
			CollaborationManager collaboration =
				(CollaborationManager) otu;
			// A collaboration is unloaded as a group through the CORBA path, gracefully and with
			// state saved, and then removed from the registry as the other objects are. On
			// ServantNotActive nothing is unloaded and no error is raised.
			IdlCollaboration collabImpl = new IdlCollaboration(collaboration);
			// A fresh IdlCollaboration wrapper is converted to a reference and unloaded through
			// IunloadCollaboration with graceful set, and the registry entry is deleted after
			// that. ServantNotActive skips both steps silently.
			try {
				ICollaboration collab = ICollaborationHelper.narrow(CxCorbaConfig.getRootPOA().servant_to_reference(collabImpl));
				IunloadCollaboration(collab, true);
				engineObjRegistry.delete(nameToUnload);
			} catch (CxEngineDelObjNotFound e) {
				throw new CxEngineObjectNotFound(e.getExceptionObject());
			} catch (WrongPolicy e) {
				throw new LoaderFailure(
					CxContext.msgs.generateMsg(66, 6, e.toString()));
			} catch (ServantNotActive e) {
			} catch (ICxServerError ise) {
				throw new LoaderFailure(
					CxContext.msgs.generateMsg(66, 6, ise.toString()));
			}
		} else {
			InterchangeObject objToUnload = (InterchangeObject) otu;
			// An object not ready to stop is refused with message 66, and it stays registered and
			// active.
			if (!objToUnload.readyToStop()) {
				throw new LoaderFailure(
					CxContext.msgs.generateMsg(66,
					6,
					nameToUnload));
			}
			try {
				// An object that is not active in the POA is passed over silently, and removal
				// from the registry still happens below.
				byte[] objectId = CxCorbaConfig.getRootPOA().servant_to_id(objToUnload);
				CxCorbaConfig.getRootPOA().deactivate_object(objectId);
			} catch (ObjectNotActive e) {
			} catch (ServantNotActive e) {
			} catch (WrongPolicy e) {
				throw new LoaderFailure(
					CxContext.msgs.generateMsg(66, 6, e.toString()));
			} catch (SystemException e) {
				throw new LoaderFailure(
					CxContext.msgs.generateMsg(66, 6, e.toString()));
			}
			objToUnload = null;
			try {
				engineObjRegistry.delete(nameToUnload);
			} catch (CxEngineDelObjNotFound e) {
				throw new CxEngineObjectNotFound(e.getExceptionObject());
			}
		}
	}

	/**
	 * Re-registers a DLM and its native map by replacing both table entries and re-registering the
	 * map with the map service. It then reinitializes the registered manager, or sets up a new one
	 * when none is registered.
	 */
	public void registerDLM(ReposDLM dlmReposObj) throws InterchangeExceptions {

		String objName = dlmReposObj.getEntityName();

		// The native map is found by the DLM's entity name and version, so the map and its DLM
		// must share a name.
		ReposNativeMapDefinition nativeMap = ReposNativeMapDefinition.findInstance(objName, dlmReposObj.getEntityVersion().toString());
		cyteLio.remove(((RepositoryEntity) nativeMap).getEntityName());
		cyteLio.put(((RepositoryEntity) nativeMap).getEntityName(), nativeMap);
		DtpMapService.unRegisterMap( nativeMap );
		DtpMapService.registerMap( nativeMap );

		dlmTable.remove(dlmReposObj.getEntityName());
		dlmTable.put(dlmReposObj.getEntityName(), dlmReposObj);

		DLMManager dlmMgr = null;
		try {
			dlmMgr =
				(DLMManager) getInterchangeObject(
					dlmReposObj.getEntityName(),
					"DLM");
			dlmMgr.initClass(dlmReposObj);
		} catch ( CxEngineObjectNotFound e ) {
			dlmMgr = setupDLM( dlmReposObj );
		}
	}

	/**
	 * Load the maps objects into dictionary
	 * @param mapName The Name of the Map that needs to be loaded into dictionary.
	 * @param version The version of the Map.
	 * @throws InterchangeExceptions
	 */
	public void loadMap(String mapName, String version)
		throws InterchangeExceptions {
		
		ReposNativeMapDefinition nativeMap = null;
		ReposDLM dlmReposObj = null;
		DLMManager dlmMgr = null;

		// Reads the DLM for the given name and version; a map whose status is already 4 is refused
		// with message 16030 before any table changes.
		ReposDLM helper = new ReposDLM("DLM " + mapName);
		dlmReposObj = helper.retrieve(mapName, version);
		nativeMap = ReposNativeMapDefinition.findInstance(mapName,version);

		if ( nativeMap.getStatus() == 4 ) {
			throw new InterchangeExceptions(CxContext.msgs.generateMsg( 16030 , 5, mapName));
		}

		// The map goes into cyteLio before the DLM manager is prepared; a failure in the steps
		// below leaves it there.
		cyteLio.put(((RepositoryEntity) nativeMap).getEntityName(), nativeMap);
		try {
			dlmMgr =
				(DLMManager) getInterchangeObject(
					dlmReposObj.getEntityName(),
					"DLM");
			dlmMgr.initClass(dlmReposObj);	
		} catch ( CxEngineObjectNotFound e ) {
			dlmMgr = setupDLM( dlmReposObj );
		}

		// Registration with the map service, the dlmTable entry and the stored status 4 follow
		// only after the DLM manager is ready; the domain state is set last.
		DtpMapService.registerMap( nativeMap );
		dlmTable.put(dlmReposObj.getEntityName(), dlmReposObj);
		nativeMap.setStatus( 4 );
		nativeMap.write();

		dlmMgr.updateDomainState( 4 );
	}

    /**
     * Variant that reads the DLM through the caller's session to find the dlmTable key. It returns
     * silently when no manager of type "DLM" is registered under mapName.
     */
    public void unloadMap( String mapName, String version, boolean removeDomainMember, PersistentSession ps )
		throws InterchangeExceptions {

		ReposNativeMapDefinition nativeMap = null;
		ReposDLM dlmReposObj = null;
		DLMManager dlmMgr = null;

		try {
			dlmMgr = (DLMManager)getInterchangeObject(mapName, "DLM");
		} catch ( CxEngineObjectNotFound e ) {
			//map not loaded nothing to unload
			return;
		}


    	// The map is unregistered from the map service and dropped from cyteLio only if it is
    	// present, so nativeMap stays null otherwise and no status is written below.
    	if (( nativeMap = (ReposNativeMapDefinition) cyteLio.get(mapName)) != null ) {
    		DtpMapService.unRegisterMap( nativeMap );
			cyteLio.remove(((RepositoryEntity) nativeMap).getEntityName());
		}

		ReposDLM helper = new ReposDLM("DLM " + mapName);
		dlmReposObj = helper.retrieve(mapName, version, false, ps);

		dlmTable.remove(dlmReposObj.getEntityName());
		// With removeDomainMember, the domain state and registry entry are removed and the map is
		// stored with status 11; otherwise the manager stays registered and both the map and its
		// domain state are set to 6.
		if ( removeDomainMember ) {
			dlmMgr.removeDomainState();
			removeInterchangeObject(
			  dlmMgr.getName(),
			  "DLM" ) ;
			if ( nativeMap != null ) {
				nativeMap.setStatus( 11 );
				nativeMap.write();
			}
		} else {
			if ( nativeMap != null ) {
				nativeMap.setStatus( 6 );
				nativeMap.write();
			}
			dlmMgr.updateDomainState( 6 );
		}

	}

	/**
	 * Unload the maps objects in dictionary
	 * @param mapName The Name of the Map that needs to be unloaded.
	 * @throws InterchangeExceptions
	 */
	public void unloadMap(String mapName, String version, boolean removeDomainMember)
		throws InterchangeExceptions {

		// Same steps as the session variant, except that dlmTable is keyed directly by mapName
		// with no repository read.
		ReposNativeMapDefinition nativeMap = null;
		ReposDLM dlmReposObj = null;
		DLMManager dlmMgr = null;

		try {
			dlmMgr = (DLMManager)getInterchangeObject(mapName, "DLM");
		} catch ( CxEngineObjectNotFound e ) {
			//map not loaded nothing to unload
			return;
		}


    	if (( nativeMap = (ReposNativeMapDefinition) cyteLio.get(mapName)) != null ) {
    		DtpMapService.unRegisterMap( nativeMap );
			cyteLio.remove(((RepositoryEntity) nativeMap).getEntityName());
		}

		dlmTable.remove(mapName);
		if ( removeDomainMember ) {
			dlmMgr.removeDomainState();
			removeInterchangeObject(
			  dlmMgr.getName(),
			  "DLM" ) ;
			if ( nativeMap != null ) {
				nativeMap.setStatus( 11 );
				nativeMap.write();
			}
		} else {
			if ( nativeMap != null ) {
				nativeMap.setStatus( 6 );
				nativeMap.write();
			}
			dlmMgr.updateDomainState( 6 );
		}

	}

	/**
	 * Deletes the first registry entry matching both name and type; when nothing matches it
	 * returns quietly without an error.
	 */
	public void removeInterchangeObject(
		String name,
		String type)
		throws CxEngineObjectNotFound, CxEngineDelObjNotFound {
		Iterator objects = engineObjRegistry.values().iterator();
		RegistryEntry registryObject;
		while (objects.hasNext()) {
			registryObject = (RegistryEntry) objects.next();
			if ((registryObject.getObjType().equals(type))
				&& (registryObject.getObjName().equals(name))) {
				// The delete is by name only, so it removes whatever the registry holds under that
				// name.
				engineObjRegistry.delete(registryObject.getObjName());
				return;
			}
		}
		// Nothing to remove when no matching object is registered
		return;
	}

	public void passwordRecovery() {

		// Only creates a new database install id; no password is touched here.
		ReposSysInfo sysInfoHelper = new ReposSysInfo();
		sysInfoHelper.createDBInstallId();
	}

	public IInterchangeObject[] IfindRunningObjects() {
		IInterchangeObject[] objsToReturn = null;

		// The array is sized for every registry entry, but only InterchangeObject entries are
		// copied in, with i counting them.
		int objSize = engineObjRegistry.getSize();
		InterchangeObject[] objsToReturnImpl =
			new InterchangeObject[objSize];
		Iterator objs = engineObjRegistry.values().iterator();
		int i = 0;
		while (objs.hasNext()) {
			Object obj = ((RegistryEntry) objs.next()).getObjRef();
			if (obj instanceof InterchangeObject)
				objsToReturnImpl[i++] = (InterchangeObject) obj;
		}
		// The result is trimmed to the i objects found. If a POA error occurs part-way, the
		// message is printed, and the array is returned with its later slots still null.
		objsToReturn = new IInterchangeObject[i];
		try {
			for(i=0;i<objsToReturn.length;i++) {
				objsToReturn[i] = IInterchangeObjectHelper.narrow(
					CxCorbaConfig.getRootPOA()
									  .servant_to_reference(
									  objsToReturnImpl[i]));
			}

		} catch (ServantNotActive e) {
			System.err.println(e.getMessage() );
		} catch (WrongPolicy e) {
			System.err.println(e.getMessage() );
		} catch (SystemException e) {
			System.err.println(e.getMessage() );
		}
		return objsToReturn;
	}

	/**
	 * Does nothing for remote callers; the local objectIsUpdated does the real work.
	 */
	public void IobjectIsUpdated(String name) throws ICxServerError {
	}

	/**
	 * Waits until the named object is ready to stop and then unloads it.
	 */

	public void objectIsUpdated(String name)
		throws CxEngineObjectNotFound {
		// An entry that is not an InterchangeObject makes the cast throw ClassCastException,
		// before the null check is reached.
		InterchangeObject updatedObject =
			(InterchangeObject) engineObjRegistry.find(name);
		if (updatedObject == null)
			throw new CxEngineObjectNotFound(
				CxContext.msgs.generateMsg(65, 6, name));

		// Calls readyToStop in a tight loop with no pause until it returns true, holding the
		// calling thread the whole time.
		while (!updatedObject.readyToStop()) {
		};
		try {
			// unload failures are printed to standard error, and the caller returns normally.
			unload(name);
		} catch (InterchangeExceptions e) {
			System.err.println(e.getMessage() );
		}
	}

	/**
	 * This is the implementation of the remote IReposSession
	 * @return IReposSession object
	 */
	public IReposSession IgetRepositorySession(
		String userName,
		String password)
		throws ICxServerError {
		// Every POA or other failure is printed and null is returned, so remote callers must check
		// for a null session.
		IReposSession session = null;
		ReposSession sessionImpl = new ReposSession(
			userName,
			password);
		try {
			session = IReposSessionHelper.narrow(CxCorbaConfig.getRootPOA()
							           .servant_to_reference
								          (sessionImpl));
		} catch (ServantNotActive e) {
			System.err.println(e.getMessage() );
		} catch (WrongPolicy e) {
			System.err.println(e.getMessage() );
		} catch (SystemException e) {
			System.err.println(e.getMessage() );
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return session;
	}

	/**
	 * This is the implementation of the Relationship Services remote object
	 * @return IRelationshipServices object
	 */
	public IRelationshipServices IgetRelationshipServices(
		String name,
		String password)
		throws ICwServerException {
		// POA errors are printed, and null is returned in place of a reference.
		IRelationshipServices relationshipServices = null;
		IdlRelationshipServices relationshipServicesImpl =
			new IdlRelationshipServices(name, password);
		try {
			relationshipServices =
				IRelationshipServicesHelper.narrow(CxCorbaConfig.getRootPOA().servant_to_reference(
					relationshipServicesImpl));
		} catch (ServantNotActive e) {
			System.err.println(e.getMessage() );
		} catch (WrongPolicy e) {
			System.err.println(e.getMessage() );
		}
		return relationshipServices;
	}

	/**
	 * This function is used by the client to get an enumeration of all tracing objects
	 */
	public ITracingEnumeration IgetAllTraceObjects() throws ICxServerError {
		// Wraps the full list of trace objects; POA errors become ICxServerError with code 0.
		try{
			IdlTracingEnumeration objToReturnImpl =
				new IdlTracingEnumeration(CxContext.trace.getAllTraceObjects() );
			ITracingEnumeration objToReturn = ITracingEnumerationHelper.narrow(
				CxCorbaConfig.getRootPOA()
								  .servant_to_reference(objToReturnImpl));
			return objToReturn;
		} catch (ServantNotActive e) {
			throw new ICxServerError(e.getMessage(), 0);
		} catch (WrongPolicy e) {
			throw new ICxServerError(e.getMessage(), 0);
		}
	}
	
	/**
	 * This function is used by the client to get a tracing object with the specified subsystemName and type
	 */
	public IInterchangeTraceInfo IgetTraceObject(
		String subsystemName,
		String type)
		throws SystemException, ICxServerError {
		// Wraps the single trace object for the subsystem and type; POA errors are printed and the
		// result is null.
		IInterchangeTraceInfo objToReturn = null;
		IdlTraceInfo objToReturnImpl =
			new IdlTraceInfo(CxContext.trace.getMyTraceObject(subsystemName, type));
		try {
			objToReturn = IInterchangeTraceInfoHelper.narrow(
				CxCorbaConfig.getRootPOA()
								  .servant_to_reference(objToReturnImpl));
		} catch (ServantNotActive e) {
			System.err.println(e.getMessage() );
		} catch (WrongPolicy e) {
			System.err.println(e.getMessage() );
		}
		return objToReturn;
	}

	/**
	 * Gets a database connection of the specified poolIndex from the pool of available connections.
	 * Can only be used for pooled connections. During creation of the pool, set pollStyle = 0
	 */
	public PersistentSession getPersistentSession(int poolIndex)
		throws InterchangeExceptions {
		// Passes session type 0, which the javadoc ties to pooled connections.
		return rdbmsConnections.getAvail(poolIndex, 0);
	}

	/**
	 * Get and return a DB connection of type sessionType from the pool of available connections.
	 * Creates a new connection only of type sessionType is non-pooled
	 */
	public PersistentSession getPersistentSession(
		int poolIndex,
		int sessionType)
		throws InterchangeExceptions {
		return rdbmsConnections.getAvail(poolIndex, sessionType);
	}

	/* See Engine Interface */
	public int createDynamicSessionPool(
		String poolName,
		String jdbcURL,
		String userName,
		String passWord,
		String dbType,
		String initializerClass)
		throws InterchangeExceptions {
		// The explicit pool name is passed through unchanged, unlike the overload below, which
		// builds and lowercases one.
		return rdbmsConnections.createPool(
			poolName,
			initializerClass,
			jdbcURL,
			dbType,
			userName,
			passWord);
	}

	/* See Engine Interface */
	public int createDynamicSessionPool(
		String jdbcURL,
		String userName,
		String passWord,
		String dbType,
		String initializerClass)
		throws InterchangeExceptions {
		String poolName =
			"Dynamic Session for url "
				+ jdbcURL
				+ ", user name "
				+ userName;
		return rdbmsConnections.createPool(
			poolName.toLowerCase(),
			initializerClass,
			jdbcURL,
			dbType,
			userName,
			passWord);
	}

	/* IEngine methods implementation*/
	public long ItotalMemory() throws SystemException {
		// Both memory calls read the server JVM's own Runtime figures, in bytes.
		Runtime r = Runtime.getRuntime();
		return r.totalMemory();
	}

	public long IfreeMemory() throws SystemException {
		Runtime r = Runtime.getRuntime();
		return r.freeMemory();
	}

	public String IgetLocale() throws SystemException {
		// we return the global locale name, not the server's locale
		return CxContext.getGlobalLocaleName();
	}

	public String IgetConfiguredMessaging() throws SystemException {
		return MsgDriver.getMessaging();
	}

	/**
	 * Returns the start time as text, the same string as getStartTime, not an elapsed duration.
	 */
	public String Iuptime() throws SystemException {
		return serverStartTimeString;
	}

	public ItIProcessTestDriver ItIgetProcessTestDriver()
		throws SystemException {
		// POA errors are printed, and null is returned.
		ProcessTestDriver processTestDriverImpl = new ProcessTestDriver();
		ItIProcessTestDriver processTestDriver = null;
		try {
			processTestDriver =
				ItIProcessTestDriverHelper.narrow(CxCorbaConfig.getRootPOA().servant_to_reference(
					processTestDriverImpl));
		} catch (ServantNotActive e) {
			System.err.println(e.getMessage() );
		} catch (WrongPolicy e) {
			System.err.println(e.getMessage() );
		}
		return processTestDriver;
	}
	/**
	 * This function is used by the client to get a utility service
	 */
	public IUtilityService IgetUtilityService() throws ICxServerError
	{
		// Every failure, not only ServantNotActive, becomes ICxServerError with code 0.
		UtilityService cwUtilityServiceImpl = new UtilityService();
		try {
			IUtilityService cwUtilityService =
				IUtilityServiceHelper.narrow(CxCorbaConfig.getRootPOA().servant_to_reference(
					cwUtilityServiceImpl));
			return cwUtilityService;
		} catch (ServantNotActive e) {
			throw new ICxServerError(e.getMessage(),0);
		} catch (Exception e) {
			throw new ICxServerError(e.getMessage(),0);
		}
	}

	public RegistryService getEngineObjRegistry() {
		return engineObjRegistry;
	}

	/**
	 * Replaces the table that every registry lookup and load in this class uses from then on.
	 */
	public void setEngineObjRegistry(RegistryService engineObjRegistry_) {
		engineObjRegistry = engineObjRegistry_;
	}

	public synchronized CollaborationManager loadCollaboration(
		String collaborationName)
		throws LoaderFailure {
		// The one-argument form always asks for activation.
		return loadCollaboration(collaborationName, true);
	}

	public synchronized CollaborationManager loadCollaboration(
		String collaborationName,
		boolean activateIt)
		throws LoaderFailure {
		// Loads a collaboration together with every member of its group: members already
		// registered are re-initialized, and the others are set up fresh. The group is activated
		// only when asked and no member is in recovery, and recovery threads are started last.
		CollaborationManager collaboration = null;
		String collabName = null;
		ReposCollaboration helper = null;
		ReposCollaboration reposCollab = null;
		boolean collabInRecovery = false;
		CollaborationManager collabToReturn = null;
		try {
		//A collaboration participating
		//In a group is already loaded but not running after startup
			Enumeration collaborationGroup =
				CollaborationGroup.memberNames(collaborationName);
			CxVector recoveryThreads = new CxVector();
			while (collaborationGroup.hasMoreElements()) {
				collabName = (String) collaborationGroup.nextElement();
				helper = new ReposCollaboration();
				reposCollab = helper.retrieve(collabName);
				try {
					collaboration =
						(CollaborationManager) getInterchangeObject(
						collabName,
						"Collaboration");
				} catch (CxEngineObjectNotFound e) {
					collaboration = null;
				}

				try {
					if (collaboration == null) {
						// A member not yet registered goes through setupCollaboration, which
						// registers it and may add recovery threads to the local vector.
						collaboration =
							setupCollaboration(reposCollab, recoveryThreads);
					} else {
						collaboration.init(
							collabName,
							reposCollab,
							false);
					}
				} catch (CollaborationInitFailedException ex) {
					// On an init or activation failure the whole group of an already-registered
					// member is unloaded before LoaderFailure is thrown; when setupCollaboration
					// itself failed, collaboration is still null and nothing is unloaded.
					if (collaboration != null) {
						unloadCollaboration(collaboration, true, true);
					}
					throw new LoaderFailure(ex.getExceptionObject());
				} catch (CollaborationActivationFailedException ed) {
					if (collaboration != null) {
						unloadCollaboration(collaboration, true, true);
					}
					throw new LoaderFailure(ed.getExceptionObject());
				}

				// Only the member whose name equals the request is returned; if none matches,
				// LoaderFailure message 105 is thrown after the loop.
				if (collabName.equals(collaborationName)) {
					collabToReturn = collaboration;
				}
				if (collaboration != null) {
					// One member with recovery threads is enough to block activation. For example,
					// counts 0, 2 and 0 across three members leave collabInRecovery true.
					collabInRecovery =
						collabInRecovery
							|| (collaboration.getRecoverThreadCount() != 0);
				}
			}
			if (collabToReturn == null) {
				throw new LoaderFailure(
					CxContext.msgs.generateMsg
						(105, 6, collaborationName));
			}
			if ((activateIt) && (!collabInRecovery)) {
				CollaborationGroup.activateCollabGroup(collabToReturn);
			}
			// Recovery threads start after the activation decision, and only those created for
			// members set up in this call.
			Enumeration enumeration = recoveryThreads.elements();
			while (enumeration.hasMoreElements()) {
				((Thread) enumeration.nextElement()).start();
			}
			return collabToReturn;
		} catch (InterchangeExceptions e1) {
			throw new LoaderFailure(e1.getExceptionObject());
		}
	}

	/**
	 * Deactivates the whole group first; only if that succeeds is each member, including the
	 * passed collaboration, unloaded.
	 */
	public synchronized void unloadCollaboration(
		CollaborationManager collaboration,
		boolean saveState,
		boolean gracefulFlag)
		throws CxEngineObjectNotFound, UnloadCollaborationException {
		try {
			CollaborationGroup.deactivateCollabGroup(
				gracefulFlag,
				saveState,
				collaboration);
		} catch (CollaborationDeactivationFailedException e1) {
			throw new UnloadCollaborationException(e1.getExceptionObject());
		}
		CollaborationManager memberObj = null;
		//Find the collaboration group headed by the passed in collabHead
		Enumeration groupMemberObjs =
			CollaborationGroup.members(collaboration, true);
		while (groupMemberObjs.hasMoreElements()) {
			memberObj = (CollaborationManager) groupMemberObjs.nextElement();
			memberObj.unload();
		}
	}
	public CollaborationManager getCollaboration(String name)
		throws CxEngineObjectNotFound {
		CollaborationManager collaboration =
			(CollaborationManager) getInterchangeObject(name, "Collaboration");
		// Registered but uninitialized collaborations are reported as not found with message 65.
		if (collaboration.isInitialized()) {
			return collaboration;
		} else {
			throw new CxEngineObjectNotFound(
				CxContext.msgs.generateMsg(65, 6, name));
		}
	}

	/**
	 * A new IdlCollaboration wrapper is built for every call; lookup and POA failures all become
	 * ICxServerError with code 0.
	 */
	public ICollaboration IgetCollaboration(String name)
		throws ICxServerError {
		try {
			CollaborationManager collaboration =
				(CollaborationManager) getInterchangeObject(
					name,
					"Collaboration");
			IdlCollaboration collabImpl = new IdlCollaboration(collaboration);
			ICollaboration collab = ICollaborationHelper.narrow(CxCorbaConfig.getRootPOA().servant_to_reference(
				collabImpl));
			return collab;
		} catch (CxEngineObjectNotFound e) {
			throw new ICxServerError(e.getMessage(), 0);
		} catch (ServantNotActive e) {
			throw new ICxServerError(e.getMessage(), 0);
		} catch (WrongPolicy e) {
			throw new ICxServerError(e.getMessage(), 0);
		} catch (SystemException e) {
			throw new ICxServerError(e.getMessage(), 0);
		}
	}

	/**
	 * Returns only names of initialized collaborations, matching what getCollaboration will
	 * accept.
	 */
	public Enumeration getCollaborations() {
		Iterator objects = engineObjRegistry.values().iterator();
		RegistryEntry registryObject;
		CxVector objectNames = new CxVector();
		CollaborationManager manager;
		while (objects.hasNext()) {
			registryObject = (RegistryEntry)objects.next();
			if ( registryObject.getObjType().equals("Collaboration") ) {
				manager = (CollaborationManager)registryObject.getObjRef();
				if ( manager.isInitialized() )
					objectNames.addElement(registryObject.getObjName());
			}
		}
		return objectNames.elements();
	}

	public IStringEnumeration IgetCollaborations()
	{
		IStringEnumeration enumeration = null;
		IdlStringEnumeration enumImpl =
			new IdlStringEnumeration(getCollaborations());
		// POA errors are printed, and null is returned.
		try {
			enumeration = IStringEnumerationHelper.narrow(CxCorbaConfig.getRootPOA().servant_to_reference(
				enumImpl));
		} catch (ServantNotActive e) {
			System.err.println(e.getMessage() );
		} catch (WrongPolicy e) {
			System.err.println(e.getMessage() );
		}
		return enumeration;
	}

	public ICollaboration IloadCollaboration(String collaborationName)
		throws ICxServerError {
		ICollaboration collab = null;
		try {
			Object member = null;
			// Loads without activating the group. Each pass wraps the requested collaboration, not
			// the member, so the result refers to collaborationName, or is null if the group has
			// no CollaborationManager members.
			CollaborationManager collaboration =
				loadCollaboration(collaborationName, false);
			//Find the collaboration group headed by the passed in collabHead
			Enumeration groupMembers = CollaborationGroup.members(collaboration);
			while (groupMembers.hasMoreElements()) {
				member = groupMembers.nextElement();
				if (member instanceof CollaborationManager) {
					IdlCollaboration collabImpl =
						new IdlCollaboration(collaboration);
					collab =
						ICollaborationHelper.narrow(CxCorbaConfig.getRootPOA().servant_to_reference(
						collabImpl));
				}
			}
			return collab;
		} catch (LoaderFailure e) {
			throw new ICxServerError(e.getMessage(), 0);
		} catch (ServantNotActive e) {
			throw new ICxServerError(e.getMessage(), 0);
		} catch (WrongPolicy e) {
			throw new ICxServerError(e.getMessage(), 0);
		} catch (SystemException e) {
			throw new ICxServerError(e.getMessage(), 0);
		}
	}

	public void IunloadCollaboration(
		ICollaboration iCollaboration,
		boolean gracefulFlag)
		throws ICxServerError {
		// Remote references for every group member are gathered before the unload, because
		// IgetCollaboration looks each one up in the registry; members it cannot find are skipped
		// silently.
		CxVector collabBoaObjects = new CxVector(1);
		String memberName = null;
		try {
			IdlCollaboration idlCollaboration =
				(IdlCollaboration) CxCorbaConfig.getRootPOA().reference_to_servant(
					iCollaboration);
			CollaborationManager collaboration = idlCollaboration.getObject();
			Enumeration groupMembers =
				CollaborationGroup.memberNames(collaboration.getName());
			while (groupMembers.hasMoreElements()) {
				memberName = (String) groupMembers.nextElement();
				try {
					collabBoaObjects.addElement(IgetCollaboration(memberName));
				} catch (ICxServerError e) {

				}
			}
			// The state is always saved on unload; only the graceful flag comes from the caller.
			unloadCollaboration(collaboration, true, gracefulFlag);
			ICollaboration thisICollaboration = null;
			Enumeration collabEnum = collabBoaObjects.elements();
			while (collabEnum.hasMoreElements()) {
				thisICollaboration = (ICollaboration) collabEnum.nextElement();
				try {
					// Each gathered reference is deactivated by object id after the unload; an
					// already-inactive one is ignored, but WrongPolicy aborts the remaining
					// deactivations.
					byte[] objectId =	CxCorbaConfig.getRootPOA().reference_to_id(thisICollaboration);
					CxCorbaConfig.getRootPOA().deactivate_object(objectId);
				} catch (WrongPolicy e) {
					throw new ICxServerError(e.getMessage(), 0);
				} catch (ObjectNotActive e) {

				}
			}
		} catch (ObjectNotActive e) {
			throw new ICxServerError(e.getMessage(), 0);
		} catch (WrongPolicy e) {
			throw new ICxServerError(e.getMessage(), 0);
		} catch (WrongAdapter e) {
			throw new ICxServerError(e.getMessage(), 0);
		} catch (SystemException e) {
			throw new ICxServerError(e.getMessage(), 0);
		} catch (InterchangeExceptions e) {
			throw new ICxServerError(e.getMessage(), 0);
		}
	}

	// Benchmark methods //////////////////////
	public BenchCoordinator getBenchCoordinator(String benchmarkName)
		throws CxEngineObjectNotFound {
		// The lookup is by name only, so an entry under that name of another type makes the cast
		// throw ClassCastException.
		BenchCoordinator theCoordinator = null;
		theCoordinator =
			(BenchCoordinator) engineObjRegistry.find(benchmarkName);
		if (theCoordinator == null) {
			CxExceptionObject excpObj =
				CxContext.msgs.generateMsg(45132, 6, benchmarkName);
			throw new CxEngineObjectNotFound(excpObj);
		}
		return theCoordinator;
	}

	public BusObjManager getConnector(String name)
		throws CxEngineObjectNotFound {
		return (BusObjManager) getInterchangeObject(name, "Connector");
	}

	/**
	 * Added the locate function here because connector might already be dead
	 * but the lookup needs to check this out.
	 * @param name of the connector object we are looking for.
	 * @return IConnector remote object
	 */
	public IConnector IgetConnector(String name) throws ICxServerError {
		// Looked up by name and type "Connector"; each call makes a new IdlBusObjManager wrapper.
		try {
			BusObjManager connector =
				(BusObjManager) getInterchangeObject(name, "Connector");
			IdlBusObjManager connImpl = new IdlBusObjManager(connector);
			IConnector conn = IConnectorHelper.narrow(CxCorbaConfig.getRootPOA().servant_to_reference(
				connImpl));
			return conn;
		} catch (CxEngineObjectNotFound e) {
			throw new ICxServerError(e.getMessage(), 0);
		} catch (ServantNotActive e) {
			throw new ICxServerError(e.getMessage(), 0);
		} catch (WrongPolicy e) {
			throw new ICxServerError(e.getMessage(), 0);
		} catch (SystemException e) {
			throw new ICxServerError(e.getMessage(), 0);
		}
	}

	public IControllerWrapper IgetConnController(String name)
		throws ICxServerError {
		IControllerWrapper connWrapper = null;
		try {
			BusObjManager connector =
				(BusObjManager) getInterchangeObject(name, "Connector");
			// Wraps the connector's exported controller. Lookup and system errors become
			// ICxServerError, while POA errors are printed and null is returned.
			IDLController conn = connector.getExportedServerObject();
			IdlControllerWrapper connWrapperImpl =
				new IdlControllerWrapper(conn);
			connWrapper =
				 IControllerWrapperHelper.narrow(CxCorbaConfig.getRootPOA().servant_to_reference(
				 connWrapperImpl));
		} catch (InterchangeExceptions e) {
			throw new ICxServerError(e.getMessage(), 0);
		} catch (ServantNotActive e) {
			System.err.println(e.getMessage() );
		} catch (WrongPolicy e) {
			System.err.println(e.getMessage() );
		} catch (SystemException e) {
			throw new ICxServerError(e.getMessage(), 0);
		}
		return connWrapper;
	}

	/**
	 * Lists every registered connector name, regardless of its state.
	 */
	public Enumeration getAllConnectors() {
		Iterator objects = engineObjRegistry.values().iterator();
		RegistryEntry registryObject;
		CxVector objectNames = new CxVector();
		while (objects.hasNext()){
			registryObject = (RegistryEntry) objects.next();
			if (registryObject.getObjType().equals("Connector"))
				objectNames.addElement(registryObject.getObjName());
		}
		return objectNames.elements();
	}

	public void unloadConnector(BusObjManager connector)
		throws CxEngineObjectNotFound {
		try {
			// Deactivation, then unload, then removal from the registry; an entry already gone
			// from the registry is reported as CxEngineObjectNotFound.
			connector.deactivate(false);
			connector.unload();
			engineObjRegistry.delete(connector.getName());
		} catch (CxEngineDelObjNotFound e) {
			throw new CxEngineObjectNotFound(e.getExceptionObject());
		}
	}

	public SubmissionManagerInterface getSubmissionManager()
		throws CxEngineObjectNotFound {
		// Found under the fixed name "EVENT SUBMISSION MANAGER" by name only; another object type
		// under that name makes the cast throw ClassCastException.
		return (SubmissionManager) getInterchangeObject("EVENT SUBMISSION MANAGER");
	}

	public ISubmission IgetSubmissionManager() throws ICxServerError {
		try {
			SubmissionManager subMan =
				 (SubmissionManager) getSubmissionManager();
			IdlSubmission subImpl = new IdlSubmission(subMan);
			ISubmission sub = ISubmissionHelper.narrow(CxCorbaConfig.getRootPOA().servant_to_reference(
				subImpl));
			return sub;
		} catch (CxEngineObjectNotFound e) {
			throw new ICxServerError(e.getMessage(), 0);
		} catch (ServantNotActive e) {
			throw new ICxServerError(e.getMessage(), 0);
		} catch (WrongPolicy e) {
			throw new ICxServerError(e.getMessage(), 0);
		} catch (SystemException e) {
			throw new ICxServerError(e.getMessage(), 0);
		}
	}

	public IMapService IgetMapService() throws ICxServerError {
		IMapService ms = null;
		try {
			// POA and system errors become ICxServerError; any other exception is logged, and null
			// is returned.
			IdlMapService msImpl = new IdlMapService();
			ms = IMapServiceHelper.narrow(CxCorbaConfig.getRootPOA().servant_to_reference(msImpl));
		} catch (ServantNotActive e) {
			throw new ICxServerError(e.getMessage(), 0);
		} catch (WrongPolicy e) {
			throw new ICxServerError(e.getMessage(), 0);
		} catch (SystemException e) {
			throw new ICxServerError(e.getMessage(),0);
		} catch (Exception e) {
			CxContext.log.logMsg(e.getMessage() );
		}
		return ms;
	}

	public ICxConfig IgetCxConfig() throws ICwServerException {
		ICxConfig config = null;
		try {
			// Wraps the process-wide configuration; unexpected exceptions are logged, and null is
			// returned.
			IdlCxConfig configImpl = new IdlCxConfig(CxContext.config);
			config =
				ICxConfigHelper.narrow(CxCorbaConfig.getRootPOA().servant_to_reference(configImpl));
			return config;
		} catch (ServantNotActive e) {
			throw new ICwServerException(e.getMessage(), 0, 0, 0);
		} catch (WrongPolicy e) {
			throw new ICwServerException(e.getMessage(), 0, 0, 0);
		} catch (SystemException e) {
			throw new ICwServerException(e.getMessage(), 0, 0, 0);
		} catch (Exception e) {
			CxContext.log.logMsg(e.getMessage() );
		}
		return config;
	}

	public ICxFlowTracing IgetFlowTracing() throws ICwServerException {
		ICxFlowTracing flowTrace = null;
		try {
			// Same pattern for the global flow trace: POA and system errors are thrown, and others
			// are logged with a null result.
			IdlFlowTrace flowTraceImpl = new IdlFlowTrace(CxContext.flowTrace);
			flowTrace = ICxFlowTracingHelper.narrow(CxCorbaConfig.getRootPOA().servant_to_reference(flowTraceImpl));
			return flowTrace;
		} catch (ServantNotActive e) {
			throw new ICwServerException(e.getMessage(), 0, 0, 0);
		} catch (WrongPolicy e) {
			throw new ICwServerException(e.getMessage(), 0, 0, 0);
		} catch (SystemException e) {
			throw new ICwServerException(e.getMessage(), 0, 0, 0);
		} catch (Exception e) {
			CxContext.log.logMsg(e.getMessage() );
		}
		return flowTrace;
	}

	public BaseDLM getDLM(String dlmName) throws CxEngineObjectNotFound, RunTimeEntityException, LoaderFailure {
		DLMManager dlmManager = null;
		ReposDLM dlmReposObj = null;
		BaseDLM dlmObject = null;

		try {
			// The registry is checked first; if no manager is there, dlmTable must hold the
			// ReposDLM to rebuild one, otherwise message 74 is thrown as CxEngineObjectNotFound.
			dlmManager = (DLMManager) getInterchangeObject(dlmName, "DLM");
		} catch (CxEngineObjectNotFound e) {
			try {
				dlmReposObj = (ReposDLM) dlmTable.get(dlmName);
				if (dlmReposObj == null) {
					throw new CxEngineObjectNotFound(CxContext.msgs.generateMsg(74, 6, dlmName, "DLM"));
				}
				dlmManager = setupDLM( dlmReposObj );
			} catch (CxEngineObjectNotFound e1) {
				throw e1;
			} catch ( InterchangeExceptions e1) {
				// Other setup errors reach the caller as LoaderFailure.
				throw (new LoaderFailure (e1.getExceptionObject()));
			}
		}
		
		try {
			// A failure to obtain the DLM object is logged and then rethrown unchanged.
			dlmObject = dlmManager.getDLMObject();
		} catch(RunTimeEntityException e) {
			CxContext.log.logMsg(e.getMessage());
			throw e;
		}
		return dlmObject;
	} 
	
	public void releaseDLM (BaseDLM dlmObject) throws CxEngineObjectNotFound {
	
		DLMManager dlmManager = null;

		try {
			// The manager is found by the DLM object's own name; a release failure is only logged.
			dlmManager = (DLMManager) getInterchangeObject(dlmObject.getName(), "DLM");
			
		} catch (CxEngineObjectNotFound e) {
			throw new CxEngineObjectNotFound(CxContext.msgs.generateMsg(74, 6, dlmObject.getName(), "DLM"));
		}
		try {
			dlmManager.releaseDLMObject(dlmObject);
		} catch(RunTimeEntityException e) {
			CxContext.log.logMsg(e.getMessage());
		}
	}
	
	public IRunTimeEntity IgetRunTimeEntity (String name) throws ICxServerError {

		String entityType = "DLM";
		BaseRunTimeManager rteMgr;
		try {
			rteMgr = (BaseRunTimeManager) getInterchangeObject(name, entityType);
		} catch (CxEngineObjectNotFound e) {
			try {
				// When no manager is registered, the DLM is read with version pattern "*.*.*" and
				// set up; the error code passed back is the repository message number, not 0.
				ReposDLM helper = new ReposDLM("DLM " + name);
				ReposDLM dlmReposObj = helper.retrieve(name, "*.*.*");
			rteMgr = setupDLM(dlmReposObj);
			} catch (InterchangeExceptions e2) {
				throw new ICxServerError(e2.getMessage(),e2.getExceptionObject().getMsgNumber());
			}
		}
		
		IdlRunTimeEntity idlRunTimeEntityImpl = new IdlRunTimeEntity(rteMgr);
		
		try {
			// POA and system errors become ICxServerError with code 0.
			IRunTimeEntity idlRunTimeEntity = IRunTimeEntityHelper.narrow(CxCorbaConfig.getRootPOA().servant_to_reference(idlRunTimeEntityImpl));
			return idlRunTimeEntity;
		} catch (ServantNotActive e) {
			throw new ICxServerError(e.getMessage(), 0);
		} catch (WrongPolicy e) {
			throw new ICxServerError(e.getMessage(), 0);
		} catch (SystemException e3) {
			throw new ICxServerError(e3.getMessage(), 0);
		}
	}



	public DLMManager getDlmManager(String name) throws CxEngineObjectNotFound {
		return (DLMManager) getInterchangeObject(name, "DLM");
	}

	/**
	 * Names of every registered DLM manager, including those whose maps were unloaded without
	 * removing the domain member.
	 */
	public Enumeration getActiveDLMs() {
		Iterator objects = engineObjRegistry.values().iterator();
		RegistryEntry registryObject;
		CxVector objectNames = new CxVector();
		while (objects.hasNext()) {
			registryObject = (RegistryEntry) objects.next();
			if (registryObject.getObjType().equals("DLM"))
				objectNames.addElement(registryObject.getObjName());
		}
		return objectNames.elements();
	}

	/**
	 * Combined view of mapname:mapdefn for easy access
	 */

	public Enumeration getAllMaps() {
		// Yields every Mercator map value, then every native map value.
		return ((Enumeration) new MultipleEnumeration(
			mercatorMaps,
			cyteLio));
	}

	/**
	 * mapType 1 reads mercatorMaps and 2 reads cyteLio. Any other value finds nothing, and the
	 * error then calls it a native map.
	 */
	public MapMetaData getMap(String mapName, int mapType)
		throws MetaDataNotFoundException {
		MapMetaData ret = null;
		if (mapType == 1) {
			ret = (MapMetaData) mercatorMaps.get(mapName);
		} else if (mapType == 2) {
			ret = (MapMetaData) cyteLio.get(mapName);
		}
		// A lookup that finds nothing, including one with an unsupported mapType, raises message
		// 151.
		if (ret == null) {
			throw new MetaDataNotFoundException(
				CxContext.msgs.generateMsg(
					151, 6,
					(mapType == 1)
						? "mercator map"
						: "native map", mapName));
		}
		return ret;
	}

	public RelationshipEntry getRelationshipEntry(String name)
		throws MetaDataNotFoundException {
		// Only relationships that were active with a compatible schema when last loaded or updated
		// can be found here.
		RelationshipEntry ret =
			(RelationshipEntry) relationshipDefinitions.get(name);
		if (ret == null) {
			throw new MetaDataNotFoundException(
				CxContext.msgs.generateMsg(
					151, 6,
					"relationship entry ",
					name));
		}
		return ret;
	}

    public ReposRelnDefinition getRelationship(String name)
        throws MetaDataNotFoundException {
        // Two checks: a missing entry, and an entry holding no definition, are reported with
        // different labels.
        RelationshipEntry relationshipEntry =
            (RelationshipEntry) relationshipDefinitions.get(name);
        if (relationshipEntry == null) {
            throw new MetaDataNotFoundException(
                CxContext.msgs.generateMsg(
					151, 6,
					"relationship entry",
					name));
        }
        ReposRelnDefinition ret = relationshipEntry.getRelationshipDefinition();
        if (ret == null) {
            throw new MetaDataNotFoundException(
                CxContext.msgs.generateMsg(
					151, 6,
					"relationship definition",
					name));
        }
        return ret;
    }

	public void updateRelationshipDefinitionTable(ReposRelnDefinition relDef)
	{
		// The old entry is always removed first, so a definition that is no longer active or
		// compatible simply disappears from the table.
		relationshipDefinitions.remove(relDef.getEntityName());
		if (relDef.hasCompatibleRuntimeSchema() && relDef.isActive()) {
			RelationshipEntry relationshipEntry = new RelationshipEntry(relDef);
			relationshipDefinitions.put(relDef.getEntityName(), relationshipEntry);
		}
	}

	public void removeRelationshipDefinitionTable(){
		// Empties the whole relationship table; nothing here refills it except
		// updateRelationshipDefinitionTable calls.
		relationshipDefinitions.clear();
	}	

	/**
	 * Joins two maps' value enumerations: all of the first, then all of the second. Both
	 * enumerations are taken in the constructor.
	 */
	class MultipleEnumeration implements Enumeration {

		Enumeration e1;
		Enumeration e2;

		public MultipleEnumeration(CxHashMap t1, CxHashMap t2) {
			e1 = t1.elements();
			e2 = t2.elements();
		}

		/**
		 * True while either enumeration still has elements.
		 */
		public boolean hasMoreElements() {
			if (e1.hasMoreElements())
				return true;
			else
				if (e2.hasMoreElements())
					return true;
				else
					return false;
		}

		/**
		 * Once the first is exhausted, every call goes to the second, whose own behaviour applies
		 * when both are empty.
		 */
		public Object nextElement() {
			if (e1.hasMoreElements())
				return (e1.nextElement());
			else
				return (e2.nextElement());
		}
	}

    /**
     * Gets the version of the server
     */
    public String IgetServerVersion(){
        // The same literal as in bootInit's SOAP router and getICSVersion; all three must change
        // together.
        return "4.2.1.7";    
    }    

    /**
     * Brings server down gracefully
     */
    public void IshutdownGraceful(){
        // Sets the status to SHUTTING_DOWN and constructs an IServerShutdown, keeping no reference
        // to it.
        setStatus(ENGINE_STATUS_SHUTTING_DOWN);
        IServerShutdown shutdown = new IServerShutdown();
    }

    /**
     * Brings server down immediately
     */
    public void IshutdownImmediate(){
        setStatus(ENGINE_STATUS_SHUT);
        // Sets SHUT and then ends the JVM with status 0, so no remote caller sees a reply.
        System.exit(0);
    }

    /**
     * Returns true once the server has reached the shut state.
     */
    public boolean IshutdownComplete(){
        // True only for SHUT; SHUTTING_DOWN still returns false.
        return(getStatus() == ENGINE_STATUS_SHUT);
    }

    /**
     * Kills the server immediately
     */
    public void shutdownImmediate() {
        // The local twin of IshutdownImmediate, with the same status change and exit.
        setStatus(ENGINE_STATUS_SHUT);
        System.exit(0);
    }

    /**
     * Sets the state of the engine
     */
    public void setStatus(int status) {
        // Any int is accepted; the ENGINE_STATUS_* constants are the values the rest of this class
        // tests for.
        engineStatus = status;
    }

    /**
     * Checks for the engine's start up status
     */
    public int getStatus() {
        return engineStatus;
    }

    //Exposing the ConnectionCache
    public IconnectionCache IgetConnectionCache() throws SystemException {
        // POA errors are printed, and null is returned.
        IdlConnectionCache connCacheImpl = new IdlConnectionCache();
        IconnectionCache connCache = null;
        try {
            connCache = IconnectionCacheHelper.narrow(CxCorbaConfig.getRootPOA()
                    .servant_to_reference(connCacheImpl));
        } catch (ServantNotActive e) {
            System.err.println(e.getMessage() );
        } catch (WrongPolicy e) {
            System.err.println(e.getMessage() );
        }
        return connCache;
    }

    public boolean IserverUp() {
        // False while booting, shutting down or shut.
        return (getStatus() == ENGINE_STATUS_RUNNING);
    }

    /**
     * Get domainStateManager from CxContext and return the
     * IDomainStateManager remote object
     * @return IDomainStateManager
     */
    public IDomainStateManager IgetDomainStateManager() throws ICxServerError {
        // A missing domain state manager is reported as ICxServerError before any servant is
        // built.
        DomainStateManager dsm = CxContext.domainStateManager;
        if (null == dsm) {
            throw new ICxServerError
                ("Domain State Manager not initialised", 0);
        }

        IdlDomainStateManager objToReturnImpl =
            new IdlDomainStateManager(dsm);
        try {
            IDomainStateManager objToReturn =
                IDomainStateManagerHelper.narrow(CxCorbaConfig.getRootPOA().servant_to_reference(
                    objToReturnImpl));
            return objToReturn;
        } catch (ServantNotActive e) {
            throw new ICxServerError(e.getMessage(), 0);
        } catch (WrongPolicy e) {
            throw new ICxServerError(e.getMessage(), 0);
        }
    }

    /**
     * Get domainStateManager from CxContext and return the remote object.
     * @return IMonitorManager
     */
    public IMonitorManager IgetMonitorManager() throws ICxServerError {

        // The monitor manager wraps the same domain state manager as IgetDomainStateManager, with
        // the same null guard.
        DomainStateManager dsm = CxContext.domainStateManager;
        if (null == dsm) {
            throw new ICxServerError
                ("Domain State Manager not initialised", 0);
        }

        IdlMonitorManager objToReturnImpl =
            new IdlMonitorManager(dsm);

        try {
            IMonitorManager objToReturn =
                IMonitorManagerHelper.narrow(CxCorbaConfig.getRootPOA().servant_to_reference(
                    objToReturnImpl));
            return objToReturn;
        } catch (ServantNotActive e) {
            throw new ICxServerError(e.getMessage(), 0);
        } catch (WrongPolicy e) {
            throw new ICxServerError(e.getMessage(), 0);
        }
    }

    public ConnectionCache getConnectionCache() {
        return rdbmsConnections;
    }

    /**
     * IBOFormatter is a remote object for a utility API to parse/format/combine business object data.
     * @return IBOFormatter remote object
     * @throws ICxServerError
     */
    public IBOFormatter IgetBOFormatter() throws ICxServerError {
        // A new formatter servant is exported on every call; POA errors become ICxServerError with
        // code 0.
        IdlBOFormatter objToReturnImpl = new IdlBOFormatter();

        try {
            IBOFormatter objToReturn =
                IBOFormatterHelper.narrow(CxCorbaConfig.getRootPOA().servant_to_reference(
                    objToReturnImpl));
            return objToReturn;
        } catch (ServantNotActive e) {
            throw new ICxServerError(e.getMessage(), 0);
        } catch (WrongPolicy e) {
            throw new ICxServerError(e.getMessage(), 0);
        }
    }

    /**
     * IBusObjSpecSession returns a remote object that
     * provides access to the BusObjSpec's that are
     * stored in this server's repository.
     * @return IBusObjSpecSession remote object
     * @throws ICwServerException
     */
    public IBusObjSpecSession IgetBusObjSpecSession(String userName, String password)
        throws ICwServerException {
        // The credentials are given to the session servant, which is exported on every call.
        IdlBusObjSpecSession objToReturnImpl = new IdlBusObjSpecSession(userName, password);

        try {
            IBusObjSpecSession objToReturn =
                IBusObjSpecSessionHelper.narrow(CxCorbaConfig.getRootPOA().servant_to_reference(
                    objToReturnImpl));
            return objToReturn;
        } catch (ServantNotActive e) {
            throw new ICwServerException(e.getMessage(), 0, 0, 0);
        } catch (WrongPolicy e) {
            throw new ICwServerException(e.getMessage(), 0, 0, 0);
        }

    }

    public IBenchCoordinator IgetBenchCoordinator(String benchmarkName) throws ICwServerException {
        IBenchCoordinator iCoordinator = null;

        // A missing coordinator is logged and thrown with the message's number and category 3; an
        // activation failure uses category 2 with the activator's message.
        BenchCoordinator theCoordinator =
            (BenchCoordinator) engineObjRegistry.find(benchmarkName);
        if (theCoordinator == null) {
            CxExceptionObject exObj = CxContext.msgs.generateMsg(45132, 6, benchmarkName);
            CxContext.log.logMsg(exObj);
            throw new ICwServerException( exObj.getMsg(), exObj.getMsgNumber(), 3, 0);
        }
        try {
            IdlBenchCoordinator idlCoordinator = new IdlBenchCoordinator(theCoordinator);
            // A fresh wrapper is registered through OrbObjActivator on every call, not through the
            // root POA as the other getters do.
            iCoordinator = IBenchCoordinatorHelper.narrow(OrbObjActivator.registerObject(idlCoordinator));
        } catch (CorbaActiveObjException core) {
            CxExceptionObject cxo = core.getExceptionObject();
            throw new ICwServerException( cxo.getMsg(), cxo.getMsgNumber(), 2, 0);
        }

        return iCoordinator;
    }
	
	public Enumeration getLoadedBenchmarks() throws CxEngineObjectNotFound{
		// Returns the vector stored by loadBenchmarks during boot.
		Vector benchmarksVector = (Vector) engineObjRegistry.find("AllBenchmarks");
		return benchmarksVector.elements();
	}	

	public static String getStartTime() {
		// Static, so it reads whatever start time the last Engine construction stored.
		return serverStartTimeString;
	}

	public SessionPool getSessionPool(int poolIndex) throws InterchangeExceptions{
		// Passes the index straight to the connection cache, so indices 0 to 2 are the system
		// pools from createSystemSessionPools.
		return rdbmsConnections.getSessionPool(poolIndex);
	}

	/**
	 * Creates & returns an object representing a SOAP specific session
	 * that represents an open connection to the IC server identified 
	 * by the credentials passed in
	 */
	public ITransportSession IgetSOAPSession(String login, String password) throws ICwServerException
	{
		ITransportSession session = null;
		// The session is bound to the router built in bootInit, and all three failure kinds are
		// reported with category 4.
		SOAPSession sessionImpl = new SOAPSession(mSOAPRouter, login, password);

		try {
			session = 
				ITransportSessionHelper.narrow(
					CxCorbaConfig.getRootPOA().servant_to_reference(sessionImpl));
			return session;
		} catch (ServantNotActive e) {
			throw new ICwServerException(e.getMessage(), 0, 4 /* badconnection*/, 0);
		} catch (WrongPolicy e) {
			throw new ICwServerException(e.getMessage(), 0, 4 /* badconnection*/, 0);
		} catch (SystemException e) {
			throw new ICwServerException(e.getMessage(), 0, 4 /* badconnection*/, 0);
		}
	}

	/** 
	 * returns the server version
	 */
	public String getICSVersion() { return "4.2.1.7"; }

	/**
	 * The name passed to the constructor, which is also the name given to the SOAP router.
	 */
	public String getServerName() { return mServerName; }
}
