/*
 * Manages the runtime of one entity described by a repository object: it loads the entity's class
 * through its own class loader, reads the entity's configuration and system properties, sets up
 * tracing and a message file, and hands out entity instances from a RunTimeEntityPool. The
 * constructor, and initClass(RunTimeMetaData) on reload, run initTrace, setupConfigProperties,
 * initClassLoader and then build the pool, in that order, because each step reads what the one
 * before it set. Instances taken from the pool stay registered in activeInstances and
 * activeMethods until they are released. One attached debugger client drives breakpoints and step
 * modes through tables keyed by colon-separated stop point handles. dbgReachStopPoint builds these
 * handles, and the go, step and variable methods parse them back to an instance id.
 */
package PrineVel.BaseRunTimes;

import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxHashMap;
import PrineVel.CxMsgFormat;
import PrineVel.CxVersion;
import PrineVel.EngineGlobals;
import PrineVel.Exceptions.CxEngineObjectNotFound;
import PrineVel.Exceptions.InterchangeExceptions;
import PrineVel.Exceptions.RepositoryException;
import PrineVel.QueueLL;
import PrineVel.Tracing.Trace;
import PrineVel.Tracing.TraceObject;

import PrideTia.IRTEDebuggerCallback;
import PrideTia.IRTEDebuggerCallbackOperations;

import Model.ModelDLMMethod;
import Model.ModelDiagram;

import Server.Engine;
import Server.InterchangeObject;
import Server.RepositoryServices.ReposAttribute;
import Server.RepositoryServices.ReposDLM;
import Server.RepositoryServices.ReposDLMMethod;
import Server.RepositoryServices.ReposEntityWithProperties;
import Server.RepositoryServices.RunTimeMetaData;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Base class for all RunTimeManager types
 */
public abstract class BaseRunTimeManager extends InterchangeObject {
    private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

    /**
     * Read from the repository object; used as the simple class name, as the trace key and inside
     * msgPrefix.
     */
    protected String entityName;
    protected Class entityClass;
    protected CxVersion entityVersion;
    /**
     * The entity name followed by ": ", for example "Order: " for entity Order; it starts every
     * generated message.
     */
    protected String msgPrefix;
    protected CxExceptionObject cxExcptnObj;
    protected Trace traceObject;
    private TraceObject myTrace;
    protected String subsystemName;
    protected CxExceptionObject errMsg;

    // defines the runtime entity type being managed
    protected int ownerType;
    /**
     * Display name taken from RunTimeMetaData.OWNER_TYPE_NAME at index ownerType; the constructor
     * rejects an index past the end of that array.
     */
    protected String strOwnerType;

    /**
     * Replaced with a new pool each time initClass runs, so instances from an earlier load are not
     * handed out again.
     */
    protected RunTimeEntityPool entityPool; // pool of RTE instances
    private boolean recyclingEnabled; // true if recycling is enabled for this
    // instance
    private boolean suspendOnCriticalError; // true if suspend on unrecoverable

    // runtime error

    private CxHashMap properties; // configuration properties for this instance
    /**
     * Filled from the repository "SystemProperty" group, while properties holds the
     * "PropertyValues" group.
     */
    private CxHashMap systemProperties; // meta data for this instance
    private CxMsgFormat msgFormat;
    /**
     * Full path of the per-entity message file built in setupConfigProperties.
     */
    private String msgFileName;
    /**
     * Package-qualified class name that initClassLoader loads and later unloads on reload.
     */
    private String qualClassName;
    /**
     * A new loader is created on each initClassLoader call; releaseInstance pools only instances
     * whose class came from the current loader.
     */
    private RunTimeEntityClassLoader entityClassLoader;
    protected RunTimeMetaData entityReposObj;
    /**
     * Static, so a size read from one manager's RT_ENTITY_POOL_SIZE stays in effect for every
     * manager initialized after it that sets no size of its own.
     */
    private static int RTE_POOL_SIZE = 100; // default value

    private static final String PROPERTY_SuspendOnCriticalError = "SuspendOnCriticalError";

    /**
     * Keyed by entity name (getName), so a later instance with the same name replaces the earlier
     * entry; getMethodState reads this table.
     */
    private Hashtable activeMethods = new Hashtable(); // Stores methods currently executing
    /**
     * Keyed by instance id; each debugger method uses it to find the entity behind a stop point
     * handle.
     */
    private Hashtable activeInstances = new Hashtable(); // Stores instance currently executing

    private long instanceSeqId = 0; // Unique ID for this instance

    /**
     * These arrays get their lengths from a test instance in initClass; only the lengths are
     * copied, so the elements keep Java defaults (false, 0, null).
     */
    protected boolean[] _bc_init;
    protected int[] _bcNext_init;
    protected String[] _exp_init;
    protected int[] _expHdl_init;

    /**
     * Trace level from the repository object; isTraceEnabled compares requested levels against it.
     */
    private int traceLevel;
    private static final String INSTANCE_REUSE = "INSTANCE_REUSE";
    private static final String RT_ENTITY_POOL_SIZE = "RT_ENTITY_POOL_SIZE";

    // === default constructor
    public BaseRunTimeManager(RunTimeMetaData entityReposObj, String subsystemName) throws RTEInitFailedException {
        // The entity name and owner type must be set before anything else, because the error
        // messages and msgPrefix use them.
        entityName = entityReposObj.getEntityName();
        ownerType = entityReposObj.getOwnerType();
        // An owner type that is too large for the name table is logged and rejected here, before
        // it can be used as an array index.
        if (RunTimeMetaData.OWNER_TYPE_NAME.length <= ownerType) {
            errMsg = CxContext.msgs.generateMsg(12505, 6, CxMsgFormat.createParamList("", Integer.toString(ownerType), entityName, ""));
            CxContext.log.logMsg(errMsg.getMsg());
            throw new RTEInitFailedException(errMsg);
        }

        // For example, ownerType 1 takes the second name in OWNER_TYPE_NAME.
        strOwnerType = RunTimeMetaData.OWNER_TYPE_NAME[ownerType];
        msgPrefix = new StringBuffer().append(entityName).append(": ").toString();
        this.subsystemName = subsystemName;
        this.entityReposObj = entityReposObj;

        // Any failure during setup comes back as RunTimeEntityException and is rethrown as
        // RTEInitFailedException, without logging it a second time.
        try {
            initClass();
        } catch (RunTimeEntityException e) {
            // In case of a RTE exception the message is not logged here,
            // to avoid duplicating the run-time creation error message.
            if (strOwnerType == null) {
                // Falls back to the subsystem name so that the error message still has an owner
                // type to show.
                strOwnerType = subsystemName;
            }
            errMsg = CxContext.msgs.generateMsg(12505, 6, CxMsgFormat.createParamList(entityName, strOwnerType, entityName, e.getMessage()));
            throw new RTEInitFailedException(errMsg);
        }
    }

    /**
     * Reload entry point: swaps in a new repository object and owner type, keeps entityName, and
     * then repeats the full initialization.
     */
    public void initClass(RunTimeMetaData entityReposObj) throws RunTimeEntityException {
        this.entityReposObj = entityReposObj;
        ownerType = entityReposObj.getOwnerType();
        strOwnerType = RunTimeMetaData.OWNER_TYPE_NAME[ownerType];
        initClass();
    }

    // === reload initialization
    private void initClass() throws RunTimeEntityException {
        // Tracing must come first, because setupConfigProperties and the pool-size step write
        // trace lines through traceObject.
        initTrace();

        // New maps are created here so that a reload drops properties that were read earlier.
        properties = new CxHashMap(); // configuration properties
        systemProperties = new CxHashMap(); // meta data (set at build time)
        setupConfigProperties(); // read-in properties

        // The class has to be loaded before the pool is built, because the pool creates instances
        // from entityClass.
        initClassLoader();

        // set recycling enable attribute value
        // based on tag existence
        recyclingEnabled = true;
        // getProperty throws when INSTANCE_REUSE is absent, so reuse stays on unless the value is
        // "false" in any letter case, for example "FALSE".
        try {
            String instanceReuse = getProperty(INSTANCE_REUSE);
            if ((instanceReuse != null) && instanceReuse.equalsIgnoreCase("false")) {
                recyclingEnabled = false;
            }
        } catch (RunTimeEntityException rtee) {//Absence of the property means it's enabled -->> ignore
        }

        // set pool size based on tag existence
        try {
            String rtePoolSize = getProperty(RT_ENTITY_POOL_SIZE);
            if (rtePoolSize != null) {
                // For example, a value of "20" makes the next pool hold 20 entries; a value such
                // as "abc" goes to the NumberFormatException branch and leaves the size unchanged.
                RTE_POOL_SIZE = Integer.valueOf(rtePoolSize);
            }
        } catch (RunTimeEntityException rtee) {//Absence of the property means the current pool size applies -->> ignore
        } catch (NumberFormatException nfe) {
            //If argument is not an integer use default
            String nfeMsg = new Integer(RTE_POOL_SIZE).toString();
            // Logs the size that stays in effect, which is the previous RTE_POOL_SIZE.
            CxContext.log.logMsg(CxContext.msgs.generateMsg(12521, 2, msgPrefix, nfeMsg));
        }

        if (isTraceEnabled(1)) {
            printTrace("Property RT_ENTITY_POOL_SIZE set to " + RTE_POOL_SIZE);
        }

        // create a new instance of the class data pool
        entityPool = new RunTimeEntityPool(entityClass, RTE_POOL_SIZE, recyclingEnabled);

        // keep an initial copy of the sizes of the entity's _bc arrays
        BaseRunTimeEntity testEntity = null;
        // The pool built just above supplies one test instance, which is used only to read the
        // lengths of its _bc, _bcNext, _exp and _expHdl arrays; a failure here is logged and stops
        // initialization.
        try {
            testEntity = entityPool.getInstance();
        } catch (Exception e) {
            errMsg = CxContext.msgs.generateMsg(12507, 6, CxMsgFormat.createParamList(msgPrefix, "get", e
                    .getMessage()));
            CxContext.log.logMsg(errMsg.getMsg());
            throw new RunTimeEntityException(errMsg);
        }

        // Only the array lengths are taken from the test entity here; the contents of its arrays
        // are not copied.
        _bc_init = new boolean[testEntity._bc.length];
        _bcNext_init = new int[testEntity._bcNext.length];
        _exp_init = new String[testEntity._exp.length];
        _expHdl_init = new int[testEntity._expHdl.length];

        // Returns the test instance to the pool, so when reuse is on it becomes the first instance
        // handed out.
        entityPool.releaseInstance(testEntity);
    }

    // Creates a unique class loader for this entity.
    // It is also used to reload the class.
    private void initClassLoader() throws RunTimeEntityException {
        // A class path of fewer than two characters is treated as no package; for example
        // "com.acme" with entity Order gives "com.acme.Order", while null gives just "Order".
        String packageName = entityReposObj.getClassPath();
        if ((packageName != null) && (packageName.length() >= 2)) {
            qualClassName = new StringBuffer().append(packageName).append(".").append(entityName).toString();
        } else // default
        {
            qualClassName = entityName;
        }

        // On reload, the class loaded by the previous loader is unloaded before a new loader
        // replaces it.
        if (entityClassLoader != null) {
            entityClassLoader.unloadClass(qualClassName);
        }
        // A new loader for each load lets the class be loaded again after its code changes.
        entityClassLoader = new RunTimeEntityClassLoader(subsystemName);

        try {
            // now that we have our new qualified name, load
            // and initialize the class using the custom loader
            entityClass = entityClassLoader.loadClass(qualClassName);
        } catch (Exception e) {
            errMsg = CxContext.msgs.generateMsg(12524, 6, CxMsgFormat.createParamList(entityName, strOwnerType, entityName, e.toString()));
            throw new RunTimeEntityException(errMsg);
        }
    }

    /**
     * Looks up the shared trace handle from the engine and registers this entity and owner type at
     * the repository's trace level.
     */
    private void initTrace() throws RunTimeEntityException {
        try {
            traceObject = (Trace) getObject("TraceHandle");
        } catch (InterchangeExceptions ex) {
            this.cxExcptnObj = CxContext.msgs.generateMsg(12500, 6, msgPrefix);
            CxContext.log.logMsg(CxContext.msgs.generateMsg(12500, 2, msgPrefix));
        }

        // The level is applied to this entity and owner-type pair through traceObject.
        traceLevel = entityReposObj.getTraceLevel();
        if (traceLevel > traceObject.getMyTraceObject(entityName, strOwnerType).getLevel()) {
            traceObject.setTraceFor(entityName, strOwnerType, traceLevel);
        } else {
            traceObject.setTraceFor(entityName, strOwnerType, traceLevel);
        }

        // A nonzero trace level is logged once at startup.
        if (traceLevel >= 1) {
            CxContext.log.logMsg(CxContext.msgs.generateMsg(12506, 5, CxMsgFormat.createParamList(msgPrefix, String
                    .valueOf(traceLevel))));
        }
    }

    /**
     * Runtime change of trace level: if the engine has no trace handle, it logs the problem and
     * returns without changing the level.
     */
    public void setTraceLevel(int traceLevel) throws RunTimeEntityException {
        try {
            traceObject = (Trace) getObject("TraceHandle");
        } catch (InterchangeExceptions ex) {
            this.cxExcptnObj = CxContext.msgs.generateMsg(12500, 6, msgPrefix);
            CxContext.log.logMsg(CxContext.msgs.generateMsg(12500, 2, msgPrefix));
            return;
        }

        traceObject.setTraceFor(entityName, strOwnerType, traceLevel);

        if (traceLevel >= 1) {
            CxContext.log.logMsg(CxContext.msgs.generateMsg(12506, 5, CxMsgFormat.createParamList(msgPrefix, String
                    .valueOf(traceLevel))));
        }
    }

    // === local initialization
    private final void setupConfigProperties() throws RunTimeEntityException {
        ReposAttribute attribute;

        // The repository entity is cast to ReposEntityWithProperties; a missing "PropertyValues"
        // group raises RepositoryException, which leaves properties empty.
        try {
            Enumeration attrEnumerator = ((ReposEntityWithProperties) entityReposObj).getProperty("PropertyValues")
                    .getAttrEnumerator(false);
            while (attrEnumerator.hasMoreElements()) {
                attribute = (ReposAttribute) attrEnumerator.nextElement();
                properties.put(attribute.getAttributeName(), attribute.getAttributeValue());
                if (isTraceEnabled(1)) {
                    printTrace(new StringBuffer().append("Property \"").append(attribute.getAttributeName()).append(
                            "\" set to \"").append(attribute.getAttributeValue()).append("\"").toString());
                }
            }
        } catch (RepositoryException reposex) {
            // zero properties is probably ok
        }

        // Same loading step for the "SystemProperty" group into systemProperties; a missing group
        // leaves that map empty.
        try {
            Enumeration attrEnumerator = ((ReposEntityWithProperties) entityReposObj).getProperty("SystemProperty")
                    .getAttrEnumerator(false);
            while (attrEnumerator.hasMoreElements()) {
                attribute = (ReposAttribute) attrEnumerator.nextElement();
                systemProperties.put(attribute.getAttributeName(), attribute.getAttributeValue());
                if (isTraceEnabled(1)) {
                    printTrace(new StringBuffer().append("Property \"").append(attribute.getAttributeName()).append(
                            "\" set to \"").append(attribute.getAttributeValue()).append("\"").toString());
                }
            }
        } catch (RepositoryException reposex) {
            // zero properties is probably ok
        }

        // Set up external resource file handling -- message numbers used by
        // generated Java code, read from
        // <user.home>/<subsystemName>s/messages/<entityName>.txt
        msgFileName = new StringBuffer().append(System.getProperty("user.home")).append(File.separator).append(
                subsystemName).append("s").append(File.separator).append("messages").append(File.separator).append(
                entityName).append(".txt").toString();

        // For example, home "/home/u", subsystem "Sub" and entity "Ent" give
        // "/home/u/Subs/messages/Ent.txt" on a slash-separated file system.
        msgFormat = new CxMsgFormat(msgFileName, "");
    }

    // Overridable entity-specific handling for reload
    public void setupEntitySpecificProps() {
    }

    /**
     * Every manager trace line is written under the entity name with the fixed method label
     * "NativeMap" and an empty exception field.
     */
    private final void printTrace(String message) {
        traceObject.write(entityName, // entity name
                "NativeMap", // method name
                "", // exception
                message); // message
    }

    // true if the given level is at or below the configured trace level
    protected boolean isTraceEnabled(int level) {
        // For example, with traceLevel 2 a request at level 1 or 2 is enabled and level 3 is not;
        // level 0 is enabled at any level of zero or more.
        if (level <= traceLevel) {
            return true;
        } else {
            return false;
        }
    }

    // === Public Accessors
    public final String getName() {
        return entityName;
    }

    public final CxVersion getVersion() {
        return entityVersion;
    }

    /**
     * Throws instead of returning null when the name is absent, so callers such as initClass use
     * the catch block to mean "not configured".
     */
    public final String getProperty(String name) throws RunTimeEntityException {
        String property = (String) properties.get(name);
        if (property != null) {
            return property;
        } else {
            throw new RunTimeEntityException("AttributeException", CxContext.msgs.generateMsg(11031, 6, name));
        }
    }

    /**
     * Only replaces a property that already exists; for an unknown name it writes a trace line,
     * throws, and leaves the map unchanged.
     */
    public final void setProperty(String name, String value) throws RunTimeEntityException {
        try {
            String oldValue = getProperty(name);
            if (isTraceEnabled(1)) {
                printTrace(new StringBuffer().append("Property \"").append(name).append("\" changed from \"").append(
                        oldValue).append("\" to \"").append(value).append("\"").toString());
            }
        } catch (RunTimeEntityException e) {
            if (isTraceEnabled(1)) {
                printTrace(new StringBuffer().append("Property \"").append(name).append("\" set to \"")
                        .append(value).append("\"").toString());
            }
            throw new RunTimeEntityException("AttributeException", CxContext.msgs.generateMsg(11031, 6, name));
        }
        // Reached only when getProperty found an existing value for the name.
        properties.put(name, value);
    }

    /**
     * Same lookup rule as getProperty, against the system property map.
     */
    public final String getSystemProperty(String name) throws RunTimeEntityException {
        String property = (String) systemProperties.get(name);
        if (property != null) {
            return property;
        } else {
            throw new RunTimeEntityException("AttributeException", CxContext.msgs.generateMsg(11031, 6, name));
        }
    }

    /**
     * Unlike setProperty, this adds a name that is not there yet; the lookup is used only to
     * choose which trace message to write.
     */
    public final void setSystemProperty(String name, String value) throws RunTimeEntityException {
        try {
            String oldValue = getSystemProperty(name);
            if (isTraceEnabled(1)) {
                printTrace(new StringBuffer().append("Property \"").append(name).append("\" changed from \"").append(
                        oldValue).append("\" to \"").append(value).append("\"").toString());
            }
        } catch (RunTimeEntityException e) {
            if (isTraceEnabled(1)) {
                printTrace(new StringBuffer().append("Property \"").append(name).append("\" set to \"")
                        .append(value).append("\"").toString());
            }
        }
        // Stores the value whether the name was new or already present.
        systemProperties.put(name, value);

        suspendOnCriticalError = (value.equals("true"));
    }

    /**
     * Looks up a named shared object from the running engine; initTrace and setTraceLevel use it
     * to fetch "TraceHandle".
     */
    static final Object getObject(String name) throws CxEngineObjectNotFound {
        Engine engine = EngineGlobals.getEngine();
        return engine.getInterchangeObject(name);
    }

    // === Public Methods

    public RTEntityMethodState getMethodState(String methodName) throws RunTimeEntityException {
        // Finds the instance last registered under this name by RunTimeEntityPool.getInstance;
        // once that entity is released, the name is gone and this throws.
        BaseRunTimeEntity ourMethod = (BaseRunTimeEntity) activeMethods.get(methodName);
        if (ourMethod == null) {
            throw new RunTimeEntityException("ObjectException", CxContext.msgs.generateMsg(13104, 6, methodName));
        }

        return ourMethod.getState();
    }

    //
    // DEBUGGING METHODS ONLY
    //
    boolean dbgIsDebugging = false;

    /**
     * First segment of every stop point handle, set by debugAttach and passed back in breakpoint
     * events.
     */
    private String dbgClientCallbackId;

    private IRTEDebuggerCallback dbgClientCallback;

    // Table of breakpoints
    // Hash table - key=methodName+stepGraphicId, obj=methodName+stepGraphicId
    private Hashtable dbgBreakpoints = new Hashtable();

    // list of ccs that stopped on breakpoints
    // Hash table - key=stop point handle, obj=cc
    private Hashtable dbgStoppedCCs = new Hashtable();

    // list of paths set for step in
    // Hash table - key=execution path, obj=execution path
    private Hashtable dbgStepInPaths = new Hashtable();

    // list of paths set for step over
    // Hash table - key=execution path, obj= parent graphic id
    private Hashtable dbgStepOverPaths = new Hashtable();

    /**
     * Only one client may be attached; a second attach throws until debugDetach runs.
     */
    public void debugAttach(String dbgClientCallbackId, IRTEDebuggerCallback dbgCallback) throws RunTimeEntityException {
        if (dbgIsDebugging) {
            if (isTraceEnabled(1)) {
                printTrace("Another client is debugging " + entityName + ".  Attach refused.");
            }
            throw new RunTimeEntityException("DebugException", CxContext.msgs.generateMsg(13000, 6, ""));
        }

        // The callback and its id are stored before the flag is set, because dbgReachStopPoint
        // uses both once dbgIsDebugging is true.
        this.dbgClientCallbackId = dbgClientCallbackId;
        dbgClientCallback = dbgCallback;
        dbgIsDebugging = true;

        if (isTraceEnabled(1)) {
            printTrace("Start debugging " + entityName);
        }
    }

    /**
     * Does nothing when no client is attached; otherwise it drops the callback and clears
     * breakpoints, stopped contexts and step modes.
     */
    public void debugDetach() {
        if (!dbgIsDebugging) {
            return;
        }

        this.dbgClientCallbackId = null;
        dbgClientCallback = null;
        dbgBreakpoints.clear();
        dbgStoppedCCs.clear();
        dbgStepInPaths.clear();
        dbgStepOverPaths.clear();

        dbgIsDebugging = false;

        if (isTraceEnabled(1)) {
            printTrace("Stop debugging " + entityName);
        }
    }

    public boolean debugIsAttached() {
        return dbgIsDebugging;
    }


    public boolean debugSetBreakpoint(String methodName, int stepGraphicId) {
        // Breakpoint key is the method name and step graphic id, for example "run:12";
        // dbgReachStopPoint builds the same form from the method name and cc.nextNode.
        String stepKey = new StringBuffer().append(methodName).append(":").append(stepGraphicId).toString();

        if (isTraceEnabled(1)) {
            printTrace(new StringBuffer().append("Set breakpoint ").append(entityName).append(":").append(stepKey)
                    .toString());
        }

        // Used as a set: the key is also the value, so setting the same breakpoint twice stores
        // one entry.
        dbgBreakpoints.put(stepKey, stepKey);

        return true;
    }

    /**
     * Removing a key that was never set has no effect, and the method still returns true.
     */
    public boolean debugClearBreakpoint(String methodName, int stepGraphicId) {
        String stepKey = new StringBuffer().append(methodName).append(":").append(stepGraphicId).toString();

        if (isTraceEnabled(1)) {
            printTrace(new StringBuffer().append("Clear breakpoint ").append(entityName).append(":").append(stepKey)
                    .toString());
        }

        dbgBreakpoints.remove(stepKey);

        return true;
    }

    public void debugClearAllBreakpoints() {
        if (isTraceEnabled(1)) {
            printTrace("Clear all breakpoints on " + entityName);
        }

        dbgBreakpoints.clear();
    }

    public Enumeration debugGetAllBreakpoints() {
        if (isTraceEnabled(1)) {
            printTrace("Get all breakpoints on " + entityName);
        }

        // The keys are the "method:stepId" strings stored by debugSetBreakpoint.
        return dbgBreakpoints.keys();
    }

    public void debugGo(String stopPointHandle) {
        // Only a handle that dbgReachStopPoint stored can be resumed; an unknown handle does
        // nothing.
        RunTimeContinuationCtx cc = (RunTimeContinuationCtx) dbgStoppedCCs.get(stopPointHandle);
        if (cc != null) {
            if (isTraceEnabled(1)) {
                printTrace(new StringBuffer().append("Go ").append(stopPointHandle).toString());
            }


            // remove execution path from step in and step over lists
            String ePath = stopPointHandle.substring(0, stopPointHandle.lastIndexOf(':'));
            // Going on without stepping clears both step modes for this execution path, so only
            // breakpoints stop it again.
            dbgStepInPaths.remove(ePath);
            dbgStepOverPaths.remove(ePath);

            // retrieve entity
            int i_1 = stopPointHandle.indexOf(':');
            // The instance id sits between the second and third colons; for example
            // "c1:Ent:42:run:7:15" gives "42". This assumes the client id and the entity name
            // contain no colon.
            i_1 = stopPointHandle.indexOf(':', i_1 + 1);
            int i_2 = stopPointHandle.indexOf(':', i_1 + 1);
            String iId = stopPointHandle.substring(i_1 + 1, i_2);
            BaseRunTimeEntity rte = (BaseRunTimeEntity) activeInstances.get(iId);

            // enqueue cc
            rte._enqueueCC(cc);
        }
    }

    /**
     * Resumes the stopped context with step-in mode set for its execution path, so the next stop
     * check on that path stops at any node.
     */
    public void debugStepIn(String stopPointHandle) {
        RunTimeContinuationCtx cc = (RunTimeContinuationCtx) dbgStoppedCCs.get(stopPointHandle);
        if (cc != null) {
            if (isTraceEnabled(1)) {
                printTrace(new StringBuffer().append("Step In ").append(stopPointHandle).toString());
            }


            // put execution path in step in lists - remove from step over list
            String ePath = stopPointHandle.substring(0, stopPointHandle.lastIndexOf(':'));
            // Step in and step over exclude each other on one path; setting one removes the other.
            dbgStepInPaths.put(ePath, ePath);
            dbgStepOverPaths.remove(ePath);

            // retrieve entity
            int i_1 = stopPointHandle.indexOf(':');
            i_1 = stopPointHandle.indexOf(':', i_1 + 1);
            int i_2 = stopPointHandle.indexOf(':', i_1 + 1);
            String iId = stopPointHandle.substring(i_1 + 1, i_2);
            BaseRunTimeEntity rte = (BaseRunTimeEntity) activeInstances.get(iId);

            // enqueue cc
            rte._enqueueCC(cc);
        }
    }


    /**
     * Resumes with step-over mode set, so on this path a stop happens only at a node with the same
     * parent node as the current one.
     */
    public void debugStepOver(String stopPointHandle) {
        RunTimeContinuationCtx cc = (RunTimeContinuationCtx) dbgStoppedCCs.get(stopPointHandle);
        if (cc != null) {
            if (isTraceEnabled(1)) {
                printTrace(new StringBuffer().append("Step Over ").append(stopPointHandle).toString());
            }


            // put execution path/currently parent node id in step over list
            // remove from step in list
            String ePath = stopPointHandle.substring(0, stopPointHandle.lastIndexOf(':'));
            // Stores the current parent node id; dbgReachStopPoint compares it with cc.parentNode
            // at each later node.
            dbgStepOverPaths.put(ePath, new Integer(cc.parentNode));
            dbgStepInPaths.remove(ePath);

            // retrieve entity
            int i_1 = stopPointHandle.indexOf(':');
            i_1 = stopPointHandle.indexOf(':', i_1 + 1);
            int i_2 = stopPointHandle.indexOf(':', i_1 + 1);
            String iId = stopPointHandle.substring(i_1 + 1, i_2);
            BaseRunTimeEntity rte = (BaseRunTimeEntity) activeInstances.get(iId);

            // enqueue cc
            rte._enqueueCC(cc);
        }
    }

    /**
     * An unknown handle yields an empty enumeration instead of an error, and it is traced at level
     * 0.
     */
    public Enumeration debugGetAllVariables(String stopPointHandle) {
        RunTimeContinuationCtx cc = (RunTimeContinuationCtx) dbgStoppedCCs.get(stopPointHandle);
        if (cc != null) {
            if (isTraceEnabled(1)) {
                printTrace(new StringBuffer().append("Get All Variables ").append(stopPointHandle).toString());
            }

            // retrieve entity
            int i_1 = stopPointHandle.indexOf(':');
            i_1 = stopPointHandle.indexOf(':', i_1 + 1);
            int i_2 = stopPointHandle.indexOf(':', i_1 + 1);
            String iId = stopPointHandle.substring(i_1 + 1, i_2);
            BaseRunTimeEntity rte = (BaseRunTimeEntity) activeInstances.get(iId);

            // Variables are read from the entity instance whose id is in the handle, not from the
            // stopped context.
            return rte._getAllVariables();
        } else if (isTraceEnabled(0)) {
            printTrace(CxContext.msgs.generateMsg(13002, 6, stopPointHandle).getMsg());
        }

        return (new Hashtable()).keys();
    }

    /**
     * Returns the named variable in serialized form; it throws for an unknown handle or a variable
     * the entity does not return.
     */
    public String debugGetVariable(String stopPointHandle, String varName) throws RunTimeEntityException {
        RunTimeContinuationCtx cc = (RunTimeContinuationCtx) dbgStoppedCCs.get(stopPointHandle);
        if (cc != null) {
            if (isTraceEnabled(1)) {
                printTrace(new StringBuffer().append("Get Variable ").append(stopPointHandle).toString());
            }

            int i_1 = stopPointHandle.indexOf(':');
            i_1 = stopPointHandle.indexOf(':', i_1 + 1);
            int i_2 = stopPointHandle.indexOf(':', i_1 + 1);
            String iId = stopPointHandle.substring(i_1 + 1, i_2);

            // retrieve entity
            BaseRunTimeEntity rte = (BaseRunTimeEntity) activeInstances.get(iId);

            // A null result means the entity has no such variable.
            String buf = rte._getSerializedVariable(varName);
            if (buf != null) {
                return buf;
            } else {
                throw new RunTimeEntityException("DebugException", CxContext.msgs.generateMsg(13003, 6, varName));
            }
        } else {
            throw new RunTimeEntityException("DebugException", CxContext.msgs.generateMsg(13002, 6, stopPointHandle));
        }
    }

    /**
     * Writes a serialized value into the instance named by the handle; it throws only when the
     * handle is not a stopped one.
     */
    public void debugSetVariable(String stopPointHandle, String varName, String varValue) throws RunTimeEntityException {
        RunTimeContinuationCtx cc = (RunTimeContinuationCtx) dbgStoppedCCs.get(stopPointHandle);
        if (cc != null) {
            if (isTraceEnabled(1)) {
                printTrace(new StringBuffer().append("Get Variable ").append(stopPointHandle).toString());
            }

            int i_1 = stopPointHandle.indexOf(':');
            i_1 = stopPointHandle.indexOf(':', i_1 + 1);
            int i_2 = stopPointHandle.indexOf(':', i_1 + 1);
            String iId = stopPointHandle.substring(i_1 + 1, i_2);

            // retrieve entity
            BaseRunTimeEntity rte = (BaseRunTimeEntity) activeInstances.get(iId);

            rte._setSerializedVariable(varName, varValue);
        } else {
            throw new RunTimeEntityException("DebugException", CxContext.msgs.generateMsg(13002, 6, stopPointHandle));
        }
    }

    /**
     * Decides whether execution must stop before cc.nextNode; true means the context was stored in
     * dbgStoppedCCs and the client was notified, false means no stop.
     */
    boolean dbgReachStopPoint(String instanceId, String methodName, RunTimeContinuationCtx cc) {
        // Breakpoint key in the same "method:node" form that debugSetBreakpoint stores.
        String stepKey = new StringBuffer().append(methodName).append(":").append(cc.nextNode).toString();
        if (dbgIsDebugging) {
            // Execution path is client id, entity, instance, method and execution path id; the
            // stop point handle adds the next node, for example "c1:Ent:42:run:7:15".
            String ePath = new StringBuffer().append(dbgClientCallbackId).append(":").append(entityName).append(":")
                    .append(instanceId).append(":").append(methodName).append(":").append(cc.executionPathId)
                    .toString();
            String stopPointHandle = new StringBuffer().append(ePath).append(":").append(cc.nextNode).toString();

            // check if any client has stopped at this stored cc
            if (dbgStoppedCCs.get(stopPointHandle) != null) {
                // Finding this handle already stored means the context is being resumed from this
                // node, so the entry is removed and execution goes on instead of stopping again.
                dbgStoppedCCs.remove(stopPointHandle);
                return false;
            }

            // check if any step in mode or step over mode is set
            if (dbgStepInPaths.get(ePath) != null) {
                // okay, we're in step in mode
                if (isTraceEnabled(1)) {
                    printTrace("Step In mode.");
                }

            } else {
                Integer parentNodeId;
                // Checked only when step-in is off: step over stops only when the recorded parent
                // node equals this context's parent node; otherwise a breakpoint on this node
                // still counts.
                if ((parentNodeId = (Integer) dbgStepOverPaths.get(ePath)) != null && parentNodeId.intValue() == cc.parentNode) {
                    // okay, we're in step over mode
                    if (isTraceEnabled(1)) {
                        printTrace("Step Over mode.");
                    }

                } else if (dbgBreakpoints.get(stepKey) != null) {
                    // okay, no step in or step over set. what about breakpoint?
                    if (isTraceEnabled(1)) {
                        printTrace("Breakpoint reached.");
                    }

                } else {
                    // none of the modes apply
                    return false;
                }
            }

            if (isTraceEnabled(1)) {
                printTrace(new StringBuffer().append("Stop at - ").append(stopPointHandle).toString());
            }

            String diag;
            // A parent node of -1 marks the top-level diagram; any other parent is turned into a
            // diagram uid through the method's model.
            if (cc.parentNode == -1) {
                diag = "Main Diagram";
            } else {
                try {
                    // Any repository or model failure in this lookup cancels the stop, so
                    // execution goes on rather than stopping without a diagram id.
                    ReposDLMMethod dlmMethodReposObj = ((ReposDLM) entityReposObj).getDLMMethod(methodName);
                    ModelDLMMethod model = dlmMethodReposObj.getModelDLMMethod();
                    try {
                        diag = ((ModelDiagram) model).getUidFromGraphicsId(cc.parentNode);
                    } catch (Exception ex) {
                        return false;
                    }

                } catch (RepositoryException reposEx) {
                    if (isTraceEnabled(1)) {
                        printTrace(CxContext.msgs.generateMsg(13004, 6).getMsg());
                    }
                    return false;
                }
            }

            // The context is stored under its handle before the client is called, so debugGo and
            // the step and variable methods can find it as soon as the event arrives.
            dbgStoppedCCs.put(stopPointHandle, cc);

            ((IRTEDebuggerCallbackOperations) dbgClientCallback).IbreakpointEvent(stopPointHandle,
                    dbgClientCallbackId, "unused", entityName, instanceId, methodName, diag, cc.nextNode);

            // Reached for step-in, step-over or breakpoint stops after the client callback.
            return true;
        }

        return false;
    }

    // === Utility Classes
    public class RunTimeEntityPool {
        /**
         * Holds released instances that are ready for reuse; access is synchronized on this queue.
         */
        private QueueLL rtePool;
        private boolean poolEnabled;
        private Class cClass;
        private int poolSize;

        /**
         * Leaves every field unset; only the four-argument constructor gives a usable pool.
         */
        protected RunTimeEntityPool() {
        }

        public RunTimeEntityPool(Class cClass, int poolSize, boolean poolEnabled) {
            this.poolEnabled = poolEnabled;
            this.cClass = cClass;
            this.poolSize = poolSize;
            // The queue is created with the configured pool size as its capacity.
            rtePool = new QueueLL(poolSize);
        }

        // Returns an instance of the runtime entity
        public final BaseRunTimeEntity getInstance() throws RunTimeEntityException {
            // With pooling on, it reuses a queued instance or creates a new one when the queue is
            // empty; with pooling off, it always creates a new one.
            BaseRunTimeEntity entityToReturn;
            // If pooling is disabled, a new instance is created each time
            if (poolEnabled) {
                synchronized (rtePool) {
                    if (rtePool.isEmpty()) {
                        try {
                            // Creates through the no-argument constructor of the loaded class; any
                            // failure becomes a RunTimeEntityException.
                            entityToReturn = (BaseRunTimeEntity) cClass.newInstance();
                        } catch (Exception e) {
                            throw new RunTimeEntityException("JavaException", CxContext.msgs.generateMsg(12519, 6,
                                    msgPrefix, "dequeue", e.toString()));
                        }
                    } else {
                        try {
                            // Runs only after the isEmpty check, inside the same lock, so another
                            // thread cannot empty the queue in between.
                            entityToReturn = (BaseRunTimeEntity) rtePool.dequeue(false);
                        } catch (InterruptedException e) {
                            throw new RunTimeEntityException("InterruptedException", CxContext.msgs.generateMsg(
                                    12519, 6, msgPrefix, "dequeue", e.toString()));
                        }
                    }
                }
            } else {
                try {
                    entityToReturn = (BaseRunTimeEntity) cClass.newInstance();
                } catch (Exception e) {
                    throw new RunTimeEntityException("JavaException", CxContext.msgs.generateMsg(12519, 6,
                            msgPrefix, "dequeue", e.toString()));
                }
            }

            // Each instance, new or reused, is bound to this manager, the trace handle and the
            // message format before use.
            entityToReturn.configure(BaseRunTimeManager.this, traceObject, msgFormat);

            // ensures we always have a valid instanceId
            entityToReturn.setInstanceId();

            // Add the instance to active instances table
            activeInstances.put(entityToReturn.getInstanceId(), entityToReturn);
            // After registration the debugger can find the instance by id, and getMethodState can
            // find it by name.
            activeMethods.put(entityToReturn.getName(), entityToReturn);

            return entityToReturn;
        }

        // Releases an instance of the runtime entity.
        // This method calls reInitCommon() which resets the common data values to defaults.
        // This method calls reInitSpecific() which resets the entity-specific data values to defaults.
        public final void releaseInstance(BaseRunTimeEntity entity) throws RunTimeEntityException {
            // Locks the same queue as getInstance, so enqueue and dequeue do not interleave.
            synchronized (rtePool) {
                // if dequeued from a pool with less capacity, just let it go...
                if ((true == poolEnabled) && (rtePool.size() <= poolSize)) {
                    try {
                    	// Only pool instances created with this manager's class loader.
                    	// A null class loader is accepted as well.
                    	Object prevClassLoader = entity.getClass().getClassLoader();
                    	// Instances whose class came from an earlier loader, such as after a
                    	// reload, are reset and queued only when that loader is null; otherwise
                    	// they are not queued.
                    	if( prevClassLoader == null || prevClassLoader.equals( entityClassLoader ) ) {
                    		entity.reInitCommon();
                    		entity.reInitSpecific();
                    		rtePool.enqueue(entity);
                    	}
                    } catch (Exception e) {
                        throw new RunTimeEntityException("InterruptedException", CxContext.msgs.generateMsg(
                                12519, 6, msgPrefix, "enqueue", e.toString()));
                    } finally {
                        // Remove the instance from the active instances table
                        activeInstances.remove(entity.getInstanceId());
                        // The finally block unregisters the instance whether the reset and enqueue
                        // succeeded, failed, or were skipped for a foreign class loader.
                        activeMethods.remove(entity.getName());
                    }
                } else {
                    // Remove the instance from the active instances table
                    activeInstances.remove(entity.getInstanceId());
                    activeMethods.remove(entity.getName());
                    // Clears only the local parameter; the caller's reference is not changed.
                    entity = null;
                }
            }
        }

        public boolean isEnabled() {
            return poolEnabled;
        }

        public Class getPooledClass() {
            return cClass;
        }
    }
}
