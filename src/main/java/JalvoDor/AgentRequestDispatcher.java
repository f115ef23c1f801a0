/*
 * Routes each incoming request to the worker coordinator registered for its resource tag, and
 * sends lifecycle, subscription and configuration operations to every coordinator. Construction
 * reads the configured resource, builds a cache with one pool per allocation entry, tops up any
 * pool below its minimum by scavenging from the cache, and registers a coordinator for each pool
 * in a routing table keyed by tag. It then resizes the pools to the configured maximums. Broadcast
 * operations share one opcode switch that logs each coordinator failure, records the failed
 * coordinators, and throws once after the whole loop. A static instance is set by the constructor
 * and returned by getRequestDispatcher, which creates one only when none exists.
 */
package JalvoDor;

import PrineVel.CachingServices.Scavengeable;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxProperty;
import PrineVel.ResourceManagement.InvalidResourceClassException;
import PrineVel.ResourceManagement.ResourceCache;
import PrineVel.ResourceManagement.ResourceCacheException;
import PrineVel.ResourceManagement.ResourceInfo;
import PrineVel.ResourceManagement.ResourcePool;
import PrineVel.ReturnStatusDescriptor;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * This class houses all the AgentSlaveCoordinators, each of which is an Agent worker pool.
 * It dispatches each request to the slave coordinator registered for the request's tag.
 */
public class AgentRequestDispatcher  {
    private static final String copyright =
        "(C) Copyright Example Vendor 1997, 2003.";

    /**
     * Passed to the ResourceCache constructor as the cache name.
     */
    private static final String RES_PARALLEL_PROCESS_DEGREE="ParallelProcessDegree"; // name of the resource cache

    /**
     * Given to the cache as the pool class; the pools it creates are cast to AgentSlavePool, so
     * any other class would fail that cast with ClassCastException.
     */
    private static final String RES_POOL_CLASS_NAME="JalvoDor.AgentSlavePool";

    /**
     * Set by the constructor to the most recently built instance; getRequestDispatcher builds a
     * new one only while this is null.
     */
    private static AgentRequestDispatcher theRequestDispatcher = null;
    // the routingTable permits a request to be routed to the proper resource pool
    // it is a Hashtable keyed by the destination resource tag
    private Hashtable routingTable;

    /**
     * Replaced with a new Vector at the start of each broadcast operation, so it holds only the
     * coordinators that failed in the latest one.
     */
    private Vector failedCoordinators = new Vector();
    /**
     * Set to true the first time a broadcast finds a coordinator with current usage of 1 or more;
     * nothing in this class sets it back to false.
     */
    private boolean reqProcessedDuringMetaDataSync = false;

    // a cache which houses all the resource pools for this agent
    private ResourceCache parallelProcessDegreeCache;

    /**
     * Class to hold the routing information for a request destination.
     */
    private class RoutingEntry {
        /**
         * The coordinator that requests carrying requestTag are handed to.
         */
        AgentSlaveCoordinator agentSlaveCoordinator;
        /**
         * Compared by the linear scan in getRoutingEntryForResourceClassName, since the table is
         * keyed only by tag.
         */
        String resourceClassName;
        /**
         * Kept so removeSlaveCoordinator can delete the entry by its table key after finding it by
         * class name.
         */
        String requestTag;
        public RoutingEntry(AgentSlaveCoordinator _agentSlaveCoordinator, String _resourceClassName,String _requestTag) {
            agentSlaveCoordinator=_agentSlaveCoordinator;
            resourceClassName = _resourceClassName;
            requestTag=_requestTag;
        }
    }

    /**
     * Field initializers run before the constructor body, so this manager exists before setup; it
     * is used only to log failures of individual coordinators.
     */
    private AgentBusinessObjectManager agentBOM = AppEndConfig.getConfig().getManager();

    /**
     * Constructor.
     */
    public AgentRequestDispatcher() throws AgentRequestDispatcherException {
        // Assigned before setup runs, so the static reference points at this object throughout
        // setup.
        theRequestDispatcher=this;
        setupResourcesAndAgentSlaveCoordinators();

    }

    /**
     * Sets up both the resources and Agent worker pools, called by the constructor.
     */
    private void setupResourcesAndAgentSlaveCoordinators() throws AgentRequestDispatcherException {

        // resourceValue sets the cache size, and each resAllocInfo entry becomes one pool.
        try {
            ResourceInfo resInfo = AppEndConfig.getConfig().getParallelProcessDegreeResource();
            int cacheSize=resInfo.resourceValue;
            int numPools = resInfo.resAllocInfo.length;
            parallelProcessDegreeCache = new ResourceCache(RES_PARALLEL_PROCESS_DEGREE,cacheSize,numPools,RES_POOL_CLASS_NAME);
            routingTable = new Hashtable(numPools);

            int i;
            // Each pool is created with its configured minimum; a pool is registered only after it
            // meets its minimum or receives a scavenged resource.
            for (i=0; i<numPools; i++) {
                // create the pool
                AgentSlavePool agentSlavePool = (AgentSlavePool)parallelProcessDegreeCache.createResourcePool(resInfo.resAllocInfo[i].resourceClassName,resInfo.resAllocInfo[i].resourceTag,
                                                               resInfo.resAllocInfo[i].resourceMinAllocValue,1);
                // If the pool could not open its minimum number of resources at startup, one
                // resource is requested from the cache and added to this pool.
                if ( agentSlavePool.isMinCriteriaSatisified() == false ) {
                    // not enough connections at start up, go ahead and try to scavenge from the main pool
                    Scavengeable scav = parallelProcessDegreeCache.scavenge(agentSlavePool,1);
                    // A null result means nothing could be scavenged; the exception stops
                    // construction, so the dispatcher never runs with this pool.
                    if ( scav == null ) {
                        // we were unable to create the minimum number of connections required by config file, this is fatal
                        throw new AgentRequestDispatcherException(CxContext.msgs.generateMsg(17505,6,agentSlavePool.getPoolName()) );
                    }
                    agentSlavePool.addResource(scav);
                }
                addNewRoutingTableEntry(agentSlavePool);
            }

            // Runs only after every pool is registered, because it looks up each coordinator by
            // tag and throws InvalidRequestTagException for an unregistered tag.
            adaptToNewParallelProcessDegree(resInfo);

        } catch (ResourceCacheException rce) {
            // Any cache failure during setup is rethrown as a dispatcher exception with the cache
            // message attached.
            throw new AgentRequestDispatcherException(CxContext.msgs.generateMsg(17506,6,rce.getMessage()));
        }
    }

    /**
     * Wraps the pool in a new coordinator and stores it under the pool's tag; Hashtable.put
     * replaces any existing entry with the same tag.
     */
    private void addNewRoutingTableEntry(AgentSlavePool agentSlavePool) throws AgentRequestDispatcherException {
        AgentSlaveCoordinator agentSlaveCoordinator;
        try {
            agentSlaveCoordinator = new AgentSlaveCoordinator(agentSlavePool);
            routingTable.put(agentSlavePool.getResourceTag(), new RoutingEntry(agentSlaveCoordinator,
                                 agentSlavePool.getResourceClassName(),agentSlavePool.getResourceTag()));

        } catch (AgentSlaveCoordinatorException asce) {
            throw new AgentRequestDispatcherException(CxContext.msgs.generateMsg(17507,6,asce.getMessage()));
        }
    }

    public void addSlaveCoordinator(String resourceClassName) throws AgentRequestDispatcherException {
        // Fetches a pool that already exists in the cache by class name; no pool is created here,
        // only a new coordinator and routing entry.
        ResourcePool agentSlavePool = parallelProcessDegreeCache.getResourcePool(resourceClassName);
        addNewRoutingTableEntry((AgentSlavePool)agentSlavePool);
    }

    public void removeSlaveCoordinator(String resourceClassName) throws AgentRequestDispatcherException {
        AgentSlaveCoordinator agentSlaveCoordinator = null;
        AgentRequestDispatcher.RoutingEntry reqDestInfo = null;
        String requestTag = null;
        // The coordinator is shut down before its entry is removed; if shutdown throws, remove is
        // skipped and the entry stays routable.
        try {
            reqDestInfo = getRoutingEntryForResourceClassName(resourceClassName);
            agentSlaveCoordinator = reqDestInfo.agentSlaveCoordinator;
            // shut down the coordinator and drop its routing entry
            agentSlaveCoordinator.shutdown();
            // Removal uses the tag stored in the entry, because the table key is the tag, not the
            // class name.
            routingTable.remove(reqDestInfo.requestTag);
            reqDestInfo = null;
        } catch (InvalidResourceClassException irce) {
            throw new AgentRequestDispatcherException(irce.getExceptionObject());
        } catch (AgentSlaveCoordinatorException asce) {
            throw new AgentRequestDispatcherException(asce.getExceptionObject());
        }
    }



    /**
     * Actually dispatches a request
     * @param item Contains the data of the request
     * @param cookie Passed on to the slave coordinator
     * @param type Passed on to the slave coordinator
     * @param requestTag The request tag
     * @param rtnObj Contains the response to the request
     * @throws InvalidRequestTagException if no slave coordinator is registered for the request tag
     */
    public int dispatch(StringBucket item,String cookie, boolean type, String requestTag, ReturnStatusDescriptor rtnObj) throws InvalidRequestTagException, AgentRequestDispatcherException, RequestNotProcessedException {

        // requestTag is the resource tag

        // determine the slave coordinator to use
        AgentSlaveCoordinator agentSlaveCoordinator = getAgentSlaveCoordinator(requestTag);
        // The tag lookup sits outside the try, so InvalidRequestTagException reaches the caller
        // unwrapped; only coordinator failures are rewrapped.
        try {
            return ( agentSlaveCoordinator.processRequest(item,cookie,type,rtnObj) );
        } catch (AgentSlaveCoordinatorException asce) {
            throw new AgentRequestDispatcherException( asce.getExceptionObject());
        }

    }


    /**
     * Given a requestTag identifier, this method returns its associated AgentSlaveCoordinator
     */
    public final AgentSlaveCoordinator getAgentSlaveCoordinator(String requestTag) throws InvalidRequestTagException {
        // Hashtable.get throws NullPointerException for a null key, so a null tag fails before the
        // unknown-tag check.
        AgentRequestDispatcher.RoutingEntry rEntry = (AgentRequestDispatcher.RoutingEntry)routingTable.get(requestTag);
        if ( rEntry == null ) {
            throw new InvalidRequestTagException( CxContext.msgs.generateMsg(17508,6,requestTag));
        } else {
            return rEntry.agentSlaveCoordinator;
        }
    }
    private final AgentRequestDispatcher.RoutingEntry getRoutingEntryForResourceClassName(String resourceClassName) throws InvalidResourceClassException {
        AgentRequestDispatcher.RoutingEntry rEntry;
        // Scans the table values in Hashtable enumeration order; if two entries share a class
        // name, the first one enumerated is returned.
        Enumeration rTabEnum = routingTable.elements();
        while (rTabEnum.hasMoreElements()) {
            rEntry = (AgentRequestDispatcher.RoutingEntry)rTabEnum.nextElement();
            if ( resourceClassName.equals(rEntry.resourceClassName)) {
                return rEntry;
            }
        }
        // Reaches here only when no entry matches; it reuses the unknown-tag message with the
        // class name as its argument.
        throw new InvalidResourceClassException( CxContext.msgs.generateMsg(17508,6,resourceClassName));

    }
    public AgentSlaveCoordinator[] getAgentSlaveCoordinators() {
        AgentRequestDispatcher.RoutingEntry reqDestInfo;
        // The array is sized from the table at this moment, so broadcasts work on this snapshot
        // even if the table changes during the loop.
        AgentSlaveCoordinator[] ascArray = new AgentSlaveCoordinator[routingTable.size()];
        Enumeration rTabEnum = routingTable.elements();
        int i=0;
        while (rTabEnum.hasMoreElements()) {
            reqDestInfo = (AgentRequestDispatcher.RoutingEntry)rTabEnum.nextElement();
            ascArray[i++] = reqDestInfo.agentSlaveCoordinator;
        }
        return ascArray;
    }


    /**
     * Passes the init-done state on to all slave coordinators.
     */
    public void initDone(int state) throws AgentRequestDispatcherException{
        // The state is boxed at index 0, which is where opcode 0 in the switch reads it.
        Vector parms = new Vector(1);
        parms.addElement(new Integer (state) );

        doOperationOnAllCoordinators(0,parms);
    }

    public void activate() throws AgentRequestDispatcherException{
        doOperationOnAllCoordinators(1);
    }

    public void deactivate() throws AgentRequestDispatcherException{
        doOperationOnAllCoordinators(2);
    }

    public void suspend() throws AgentRequestDispatcherException{
        doOperationOnAllCoordinators(3);
    }

    public void resume() throws AgentRequestDispatcherException{
        doOperationOnAllCoordinators(4);
    }

    public void shutdown() throws AgentRequestDispatcherException{
        doOperationOnAllCoordinators(5);
    }

    public void updateConfigProp(String propName, CxProperty prop) throws AgentRequestDispatcherException {
        // Element order must match case 9: property name at index 0, property at index 1.
        Vector parms = new Vector(2);
        parms.addElement(propName);
        parms.addElement(prop);

        // Both updateConfigProp overloads use opcode 9; the switch picks the coordinator overload
        // by checking whether index 1 is a String.
        doOperationOnAllCoordinators(9,parms);
    }

    public void updateConfigProp(String propName, String value) throws AgentRequestDispatcherException {
        Vector parms = new Vector(2);
        parms.addElement(propName);
        parms.addElement(value);

        doOperationOnAllCoordinators(9,parms);
    }

    public void postNewSub(String BOName, String BOVerb, int perfTraceLevel) throws AgentRequestDispatcherException {
        // Order must match case 6: name, verb, then trace level boxed as Integer.
        Vector parms = new Vector(3);
        parms.addElement(BOName);
        parms.addElement(BOVerb);
        parms.addElement(new Integer (perfTraceLevel));

        doOperationOnAllCoordinators(6,parms);
    }

    public void postUpdateSub(String BOName, String BOVerb, int status, int perfTraceLevel) throws AgentRequestDispatcherException {
        // Order must match case 7, which reads the status at index 2 and the trace level at index
        // 3.
        Vector parms = new Vector(4);
        parms.addElement(BOName);
        parms.addElement(BOVerb);
        parms.addElement(new Integer (status));
        parms.addElement(new Integer (perfTraceLevel));

        doOperationOnAllCoordinators(7,parms);
    }

    public void cancelSub(String BOName, String BOVer, String BOVerb) throws AgentRequestDispatcherException {
        // Order must match case 8: name at index 0, version at index 1, verb at index 2.
        Vector parms = new Vector(3);
        parms.addElement(BOName);
        parms.addElement(BOVer);
        parms.addElement(BOVerb);

        doOperationOnAllCoordinators(8,parms);
    }


    private void doOperationOnAllCoordinators(int opCode) throws AgentRequestDispatcherException {
        // Opcodes 1 to 5 are the only ones whose cases never read parms, so they are the only ones
        // that can pass null.
        doOperationOnAllCoordinators(opCode,null);
    }

    // opCode: 0 initDone, 1 activate, 2 deactivate, 3 suspend, 4 resume, 5 shutdown,
    // 6 postNewSub, 7 postUpdateSub, 8 cancelSub, 9 updateConfigProp
    private void doOperationOnAllCoordinators(int opCode, Vector parms) throws AgentRequestDispatcherException {
        // Takes the snapshot once, so every coordinator registered at this point gets the
        // operation.
        AgentSlaveCoordinator[] ascArray = getAgentSlaveCoordinators();
        CxExceptionObject excpObj;
        boolean failedFlag=false;
        // Clears the record of earlier failures before this operation runs.
        failedCoordinators = new Vector();
        String operation=null;
        int state;
        String propName;
        String boName, boVer, boVerb, value;
        int status,perfTraceLevel;
        // A failure does not stop the loop; every coordinator in the snapshot is tried.
        for ( int i=0,size=ascArray.length; i<size; i++) {
            try {

                // note whether a coordinator was in use when the operation ran
                if ( !reqProcessedDuringMetaDataSync) {
                    if ( ascArray[i].getCurrentResourceUsage() >= 1) {
                        reqProcessedDuringMetaDataSync = true;
                    }
                }

                // An opcode that matches no case does nothing and raises no error.
                switch (opCode) {
                case 0:
                    operation="initdone";
                    state=((Integer)parms.elementAt(0)).intValue();
                    ascArray[i].initDone(state);
                    break;

                case 1:
                    operation="activate";
                    ascArray[i].activate();
                    break;

                case 2:
                    operation="deactivate";
                    ascArray[i].deactivate();
                    break;

                case 3:
                    operation="suspend";
                    ascArray[i].suspend();
                    break;

                case 4:
                    operation="resume";
                    ascArray[i].resume();
                    break;

                case 5:
                    operation="shutdown";
                    ascArray[i].shutdown();
                    break;


                case 6:
                    operation="post new subscription";
                    boName =(String)parms.elementAt(0);
                    boVerb =(String)parms.elementAt(1);
                    perfTraceLevel=((Integer)parms.elementAt(2)).intValue();

                    ascArray[i].postNewSub(boName,boVerb,perfTraceLevel);

                    boName=null;boVerb=null;
                    break;

                case 7:
                    operation="update subscription";
                    boName =(String)parms.elementAt(0);
                    boVerb =(String)parms.elementAt(1);
                    status =((Integer)parms.elementAt(2)).intValue();
                    perfTraceLevel=((Integer)parms.elementAt(3)).intValue();

                    ascArray[i].postUpdateSub(boName,boVerb,status,perfTraceLevel);
                    boName=null;boVerb=null;
                    break;

                case 8:
                    operation="cancel subscription";
                    boName = (String)parms.elementAt(0);
                    boVer = (String)parms.elementAt(1 );
                    boVerb = (String)parms.elementAt(2);

                    ascArray[i].cancelSub(boName,boVer,boVerb);
                    boName=null;boVerb=null;boVer=null;
                    break;

                case 9:
                    operation="update config. property";
                    propName=(String)parms.elementAt(0);

                    // Chooses the String overload or the CxProperty overload from the runtime type
                    // of the stored value.
                    if (parms.elementAt(1) instanceof String ) {
                        ascArray[i].updateConfigProp(propName, (String)parms.elementAt(1));
                    } else {
                        ascArray[i].updateConfigProp(propName,(CxProperty)parms.elementAt(1) );
                    }
                    propName=null;
                    value=null;
                    break;
                }
            } catch (AgentSlaveCoordinatorException asce) {
                // The operation name is the same for every coordinator, so the final exception can
                // report it once.
                failedFlag=true;
                // The failed coordinators are collected so callers can list them through
                // getLastFailedCoordinators.
                failedCoordinators.add(ascArray[i]);
                excpObj = CxContext.msgs.generateMsg(17135,1,operation,ascArray[i].getName(),asce.getFormattedMessage());
                agentBOM.logMsg(excpObj.getFormattedMsg(),1);
            }
        }
        // Thrown only after all coordinators were tried, carrying the operation name; callers read
        // the failures from getLastFailedCoordinators.
        if (failedFlag) {
            throw new AgentRequestDispatcherException(CxContext.msgs.generateMsg(17134,5,operation));
        }
    }

    /**
     * Retrieves the AgentSlaveCoordinators that failed during the last operation
     * performed on all coordinators.
     * @return Enumeration
     */
    public Enumeration getLastFailedCoordinators() {
        // The enumeration reads the Vector that is current now; a later broadcast assigns a new
        // Vector and leaves this one as it is.
        return failedCoordinators.elements();
    }


    /**
     * Used to scale the number of Agent slaves in each coordinator's pool up or down.
     */
    public void adaptToNewParallelProcessDegree(ResourceInfo resInfo) throws AgentRequestDispatcherException {
        try {
            int curMaxConns, newMaxConns, curMinConns, newMinConns,j;
            AgentSlaveCoordinator agentSlaveCoordinator;
            AgentSlavePool agentSlavePool;
            int numOfConnsToAdd,numOfConnsToRemove;
            // Every configured tag must already be routed; an unknown tag throws
            // InvalidRequestTagException, which is rewrapped below.
            for ( int i=0, numPools = resInfo.resAllocInfo.length; i < numPools; i++ ) {
                agentSlaveCoordinator = getAgentSlaveCoordinator(resInfo.resAllocInfo[i].resourceTag);
                agentSlavePool = agentSlaveCoordinator.getAgentSlavePool();

                // compute the number of new connections if any

                curMaxConns = agentSlavePool.getMaxConnectionsInPool();
                newMaxConns = resInfo.resAllocInfo[i].resourceMaxAllocValue;
                curMinConns = agentSlavePool.getMinConnectionsInPool();
                newMinConns = resInfo.resAllocInfo[i].resourceMinAllocValue;
                // Example: current max 4 and configured max 6 gives two addNewResource calls
                // before the max is set to 6; a configured max of 2 gives two removeResource calls
                // instead.
                if ( curMaxConns < newMaxConns ) {
                    numOfConnsToAdd = newMaxConns - curMaxConns;
                    for (j=0; j<numOfConnsToAdd; j++) {
                        agentSlaveCoordinator.addNewResource();
                    }
                    agentSlavePool.setMaxConnectionsInPool(newMaxConns);
                } else if (curMaxConns > newMaxConns) {
                    numOfConnsToRemove = curMaxConns - newMaxConns;
                    for (j=0; j<numOfConnsToRemove; j++) {
                        agentSlaveCoordinator.removeResource();
                    }
                    agentSlavePool.setMaxConnectionsInPool(newMaxConns);
                }
                // Only the pool's minimum setting changes here; no resources are added or removed
                // for a new minimum.
                if ( curMinConns != newMinConns ) {
                    agentSlavePool.setMinConnectionsInPool(newMinConns);
                }
            }
        } catch (InvalidRequestTagException rce) {
            // Both failure types are rethrown with their original exception object, and pools
            // earlier in the loop keep any changes already made.
            throw new AgentRequestDispatcherException( rce.getExceptionObject());
        } catch (AgentSlaveCoordinatorException asce) {
            throw new AgentRequestDispatcherException( asce.getExceptionObject());
        }
    }
    public boolean haveQuorumOfSlavesConnected() {
        // Starts true, so with no coordinators the result is true.
        boolean minQuorumConnected = true;
        AgentSlaveCoordinator[] ascArray = getAgentSlaveCoordinators();
        for ( int i=0, size=ascArray.length; i < size; i++ ) {
            // The non-short-circuit &= asks every pool, even after one has returned false.
            minQuorumConnected &= ascArray[i].getAgentSlavePool().haveQuorumOfSlavesConnected();
        }

        return minQuorumConnected;
    }

    public ResourceCache getResourceCache() {
        return parallelProcessDegreeCache;
    }

    public boolean wasRequestEverProcessedDuringMetaDataSync() {
        return reqProcessedDuringMetaDataSync;
    }

    public static AgentRequestDispatcher getRequestDispatcher() {
        // Created lazily on first request; a constructor failure is logged and ends the process
        // with exit code -1, so this method never returns null.
        if ( theRequestDispatcher == null ) {
            try {
                theRequestDispatcher = new AgentRequestDispatcher();
            } catch (AgentRequestDispatcherException arde) {
                CxContext.log.logMsg(arde);
                System.exit(-1);
            }
        }
        return theRequestDispatcher;
    }
}
