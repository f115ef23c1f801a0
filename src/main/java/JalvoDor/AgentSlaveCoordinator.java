package JalvoDor;

import PrineVel.CachingServices.Scavengeable;
import PrineVel.CxContext;
import PrineVel.CxExceptionObject;
import PrineVel.CxPriorityQueue;
import PrineVel.CxProperty;
import PrineVel.Messaging.CwConnectorMonitorInfo;
import PrineVel.ResourceManagement.ResourceCache;
import PrineVel.ResourceManagement.ResourcePoolException;
import PrineVel.ReturnStatusDescriptor;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Lends connections from one AgentSlavePool to callers. When none is free, the caller waits in
 * pendingRequests. A released connection goes straight to the next waiter instead of back to the
 * pool.
 */
public class AgentSlaveCoordinator  {

	private static final     String copyright = "(C) Copyright Sample Vendor 1997, 2003.";
	/**
	 * Requestors count toward currentResourceUsage and are failed once shutdown starts. Slave
	 * removers do neither, and they discard a connection that is marked scavenged.
	 */
	public static final  int WAITER_TYPE_REQUESTOR      = 0;
	public static final  int WAITER_TYPE_SLAVE_REMOVER  = 1;
	
	private  AgentSlavePool                 associatedPool;
	private  CxPriorityQueue 				pendingRequests;
	private  boolean               			coordinatorNeedsToShutdown = false;
	private  AgentBusinessObjectManager 	log ;    
	
	/**
	 * One waiting caller. releasedConnection stays null until a releasing thread hands over a
	 * connection. The entry's own monitor is used for wait and notify.
	 */
	private class QueuedEntry {

		AgentSlaveConnection releasedConnection;
		int                  waiterType;

		QueuedEntry(AgentSlaveConnection _releasedConnection, int _waiterType) {
			this.releasedConnection = _releasedConnection;
			this.waiterType = _waiterType;
		}
	}
		
	/**
	 * Zero-length array used only as a lock. It guards pendingRequests, the shutdown flag and the
	 * usage counter.
	 */
	private  byte[]                   requestMutex = new byte[0];
	/**
	 * Volatile so the statistics getters can read these fields without taking requestMutex.
	 */
	private  volatile int 			  currentResourceUsage;
	private  volatile int 			  resourceUsageHighWaterMark;
	private  volatile int 			  totalRequestsQueued;
	private  volatile long			  totalQueueWaitTime;
	private  volatile int			  peakQueueDepth;
	private  Vector                   failedSlaves = new Vector();
	
	/**
	 * Rejects a pool whose maximum number of connections is zero, with message 17512.
	 */
	public AgentSlaveCoordinator(AgentSlavePool associatedPool) throws AgentSlaveCoordinatorException {

		this.log = AppEndConfig.getConfig().getManager();
		this.associatedPool = associatedPool;
		if (associatedPool.getMaxConnectionsInPool() == 0) {
			throw new AgentSlaveCoordinatorException(CxContext.msgs.generateMsg(17512,6,associatedPool.getPoolName()));
		}
		this.pendingRequests = new CxPriorityQueue(20);
	}
	
	public AgentSlavePool getAgentSlavePool() {
		return this.associatedPool;
	}
				
	/**
	 * Borrows a connection, sends the request, and returns the connection on both success and
	 * failure. Any exception, including RequestNotProcessedException during shutdown, is rethrown
	 * as AgentSlaveCoordinatorException carrying only its message. A failure while releasing is
	 * just logged, so the original error is the one reported.
	 */
	public int processRequest(StringBucket item, String targetUID, boolean retry, ReturnStatusDescriptor rtnObj) throws AgentSlaveCoordinatorException, RequestNotProcessedException {
	
		int returnCode = -1;
		AgentSlaveConnection conn = null;
		
		try {
			//Get a slave connection from the pool
			conn = getAvailableAgentSlaveConnection(AgentSlaveCoordinator.WAITER_TYPE_REQUESTOR);
			//Send the request to the slave connection
			returnCode = conn.sendRequestToSlave(item,targetUID,retry, rtnObj);
			//return the slave connection to pool for re-use
			releaseAgentSlaveConnection(conn);	
			
		} catch (Exception e) {
			try {
				if (conn != null)
					releaseAgentSlaveConnection(conn);
			} catch (Exception ex) {
				log.logMsg(ex.getMessage(),6);
			}
			throw new AgentSlaveCoordinatorException(e.getMessage());
		}
		return returnCode;
	}
	
	/**
	 * Blocks on a queued entry when no connection is free. Returns null only to a slave remover
	 * that got a scavenged connection; removeResource retries on null. Requestors get
	 * RequestNotProcessedException once shutdown has begun, whether before queuing or after
	 * waking.
	 */
	public AgentSlaveConnection getAvailableAgentSlaveConnection(int waiterType) throws Exception {
	
		AgentSlaveConnection conn = null;
		QueuedEntry currQueuedEntry = null;
		
		// The shutdown check happens under the same lock that failQueuedRequests uses to set the
		// flag. A requestor therefore either sees the flag here or is already queued and gets
		// notified.
		synchronized (this.requestMutex) {
	        if (this.coordinatorNeedsToShutdown && (waiterType == WAITER_TYPE_REQUESTOR)) //see comments in failQueuedRequests() below
	            throw new RequestNotProcessedException(CxContext.msgs.generateMsg(17131,5));
			/*			
			 * Try to obtain an available connection only if:
			 * (a) no other threads are waiting to obtain the associated slave connection; OR
			 * (b) the number of resource currently used is less than the number of connections that have been spawned
			 * Otherwise this thread is placed on the wait queue
			 */
			if (this.pendingRequests.size() == 0 || this.currentResourceUsage < this.getActualSpawnedResources()) {
				//Try to obtain an available resource
				conn = (AgentSlaveConnection)((ResourceCache) this.associatedPool.getOwnerCache()).getAvailableResource(this.associatedPool.getResourceClassName());
				// if we are trying to release old resources while enforcing min/max management
				if ((waiterType == WAITER_TYPE_SLAVE_REMOVER) && conn != null && conn.isScavenged()) {
					//release the resource and mark it as a null, so that we put this thread onQ
					conn.release();	
					conn = null;
				}
				// Only requestors holding a connection that is not scavenged are counted. This
				// matches the release path, which does not decrement for scavenged connections.
				if (waiterType == WAITER_TYPE_REQUESTOR) {
					if (conn != null && !conn.isScavenged()) {
						this.currentResourceUsage++;
						// getResourceUsageHighWaterMark may later clamp this mark to the pool
						// maximum.
						if (this.currentResourceUsage > this.resourceUsageHighWaterMark) {
							this.resourceUsageHighWaterMark = this.currentResourceUsage;
						}
					}	
				}
			}
			// The entry is enqueued before requestMutex is released. A release that runs right
			// after the lock drops will find it and hand it a connection.
			if (conn == null)  {	
				currQueuedEntry = new QueuedEntry(null,waiterType);
				this.pendingRequests.enqueue(currQueuedEntry);
				int qSize = this.pendingRequests.size(); 
				if (qSize > this.peakQueueDepth)
					this.peakQueueDepth = qSize;
			}
		} //release the lock before waiting on the queued entry
		if (conn == null) {
			// The wait happens outside requestMutex so releasing threads can take that lock.
			// Because releasedConnection is checked under the entry's monitor, a handover made
			// between the two blocks is not missed.
			synchronized(currQueuedEntry) {
	            if (this.coordinatorNeedsToShutdown && (waiterType == WAITER_TYPE_REQUESTOR)) 
	                throw new RequestNotProcessedException(CxContext.msgs.generateMsg(17131,5));
	            // Counts every queued caller, including those handed a connection before waiting.
	            // They add 0 ms to totalQueueWaitTime.
	            this.totalRequestsQueued++;
	            // a connection may already have been handed over to this queued entry in the meantime
			    long timeBeforeWait = 0;
	            if (currQueuedEntry.releasedConnection == null) {
			    	timeBeforeWait = System.currentTimeMillis();
					// Woken either by a handover or by failQueuedRequests. The check below handles
					// the shutdown case, where no connection is given.
					currQueuedEntry.wait();
					this.totalQueueWaitTime += System.currentTimeMillis() - timeBeforeWait;
			    }
	            if (this.coordinatorNeedsToShutdown && (waiterType == WAITER_TYPE_REQUESTOR)) 
	                throw new RequestNotProcessedException(CxContext.msgs.generateMsg(17131,5));
				conn = currQueuedEntry.releasedConnection;
				// if we are trying to release old resources while enforcing min/max management
				if ((currQueuedEntry.waiterType == WAITER_TYPE_SLAVE_REMOVER) && conn.isScavenged()) {
					//release the resource and mark it as a null, so that we put this thread onQ
					releaseAgentSlaveConnection(conn,WAITER_TYPE_SLAVE_REMOVER);	
					// Null makes removeResource ask again. The scavenged connection has already
					// gone to the next waiter or back to the pool.
					conn = null;
				}
				// null out the queued entry associated with this wait.
				currQueuedEntry = null;
			}
		}
		return conn;
	}

	/**
	 * Requestor form: when nobody is queued, usage drops by one.
	 */
	public void releaseAgentSlaveConnection(AgentSlaveConnection conn) throws Exception {
		//release the connection to its associated Agent Slave pool or another requester on the pendingRequests Q 
		releaseAgentSlaveConnection(conn,WAITER_TYPE_REQUESTOR);
	}	
	
	/**
	 * If anyone is queued, conn goes to that waiter without passing through the pool, and usage is
	 * left unchanged. Otherwise conn is released to the pool. Lock order is requestMutex, then the
	 * entry's monitor; failQueuedRequests uses the same order.
	 */
	public void releaseAgentSlaveConnection(AgentSlaveConnection conn,int waiterType) throws Exception {
	
		QueuedEntry waitingQueuedEntry = null;
		
		synchronized (this.requestMutex) {
			waitingQueuedEntry = (QueuedEntry) this.pendingRequests.dequeue();
			if (waitingQueuedEntry != null) {
				synchronized (waitingQueuedEntry) {
					waitingQueuedEntry.releasedConnection = conn;
					waitingQueuedEntry.notify();
				}
			} else {
				// do not decrement currResUsage if an old resource was being returned to pool
				if (!conn.isScavenged() && waiterType == WAITER_TYPE_REQUESTOR)
					this.currentResourceUsage--;
	          conn.release();					
			}
		}
	}
	
	/*------------------------------------------------------------
	 *  Method to increase the resource pool size associated with coordinator's pool
	 *------------------------------------------------------------*/
	public void addNewResource() throws AgentSlaveCoordinatorException {
		
		try {
			this.associatedPool.addResource();
		} catch (ResourcePoolException rpe) {
			throw new AgentSlaveCoordinatorException(rpe.getExceptionObject());
		}
	}
	
	/*------------------------------------------------------------
	 *  Method to decrease the resource pool size associated with coordinator's pool
	 *------------------------------------------------------------*/
	public void removeResource() throws AgentSlaveCoordinatorException {
	
		// Loops until a connection that is not scavenged is obtained, which may wait in the queue.
		// That connection is then unregistered from the agent master and removed from the pool,
		// which shuts it down. A ResourcePoolException keeps its exception object; any other
		// failure keeps only its message.
		try {
			AgentSlaveConnection conn = null; 
			while (conn == null) {
				conn = getAvailableAgentSlaveConnection(AgentSlaveCoordinator.WAITER_TYPE_SLAVE_REMOVER);
			}
			// remove the slave's IDL controller from the agent master
			AgentMaster.getAgentMaster().removeSlaveIDLController(conn.getName());
			this.associatedPool.removeResource(conn);
		} catch (ResourcePoolException rpe) {
			throw new AgentSlaveCoordinatorException(rpe.getExceptionObject());
		} catch (Exception rpe) {
			throw new AgentSlaveCoordinatorException(rpe.getMessage());
		}
	}
	
	private void doOperationOnAllSlaveConnections(int opCode) throws AgentSlaveCoordinatorException {
	
		this.doOperationOnAllSlaveConnections(opCode,null);
	}
	
	/**
	 * Applies opCode to every connection. Codes: 0 initDone, 1 activate, 2 deactivate, 3 suspend,
	 * 4 resume, 5 shutdown, 6 postNewSub, 7 postUpdateSub, 8 cancelSub, 9 updateConfigProp; any
	 * other code does nothing. parms must follow the layout built by the matching public method.
	 * An AgentSlaveConnectionException is logged with 17135 and the loop continues, and a single
	 * 17134 is thrown after the loop. Any other exception stops the loop.
	 */
	private void doOperationOnAllSlaveConnections(int opCode, Vector parms) throws AgentSlaveCoordinatorException {
	
		int perfTraceLevel = 0;
		this.failedSlaves = new Vector();
		boolean failedFlag = false;
		String operation = null;
		String boName, subName, BOName;
				
		// The snapshot is taken under the pool's lock, so adds and removes do not disturb the
		// loop. arraycopy casts each element, so a resource that is not an AgentSlaveConnection
		// throws ArrayStoreException.
		Scavengeable resArray [] = associatedPool.getAllResources();
			
		AgentSlaveConnection[] slaveArray = new AgentSlaveConnection[resArray.length];
        System.arraycopy(resArray,0,slaveArray,0,resArray.length);
		
		for (int i = 0, size = slaveArray.length; i < size; i++) {
			
			try {
				switch (opCode) {
					
	            	case 0:
	            	
	                	operation = "initdone";
	                	int status = ((Integer)parms.elementAt(0)).intValue();
	                	slaveArray[i].initDone(status);
	                 	break;
	                 	
					case 1:
					
						operation = "activate";
						slaveArray[i].activate();
						break;
					
					case 2:
					
						operation = "deactivate";
						slaveArray[i].deactivate();
						break;
					
					case 3:
					
						operation = "suspend";
						slaveArray[i].suspend();
						break;
					
					case 4:
					
						operation = "resume";
						slaveArray[i].resume();
						break;
					
					case 5:
					
						operation = "shutdown";
						slaveArray[i].shutdown();
						break;
						
					case 6:
	                	operation = "update config. property";
	                	boName = (String) parms.elementAt(0);
	                	String busVerb = (String) parms.elementAt(1);
						perfTraceLevel = ((Integer)parms.elementAt(2)).intValue();
	                	slaveArray[i].postNewSub(boName,busVerb,perfTraceLevel);
	                	boName = busVerb = null;
	                 	break;					
					case 7:
	                	operation = "post new subscription";
	                	BOName = (String) parms.elementAt(0);
	                	subName = (String) parms.elementAt(1);
						status = ((Integer)parms.elementAt(2)).intValue();
						perfTraceLevel = ((Integer)parms.elementAt(3)).intValue();
	                	slaveArray[i].postUpdateSub(BOName,subName,status,perfTraceLevel);
	                 	BOName = subName = null;
	                 	break;	
					case 8:
	                	operation = "update subscription";
	                	boName = (String) parms.elementAt(0);
	                	String version = (String) parms.elementAt(1);
	                	busVerb = (String) parms.elementAt(2);
	                	slaveArray[i].cancelSub(boName,version,busVerb);
						boName = busVerb = version = null;					
	                 	break;	
	                 	
					case 9:
	                	operation = "cancel subscription";
						String key = (String) parms.elementAt(0);
						// the 2nd param is either a String value or a CxProperty
						if (parms.elementAt(1) instanceof String) {
							String value = (String) parms.elementAt(1);
							slaveArray[i].updateConfigProp(key,value);
						} else {
							CxProperty prop = (CxProperty) parms.elementAt(1);
							slaveArray[i].updateConfigProp(key,prop);
						}
						key = null;
						break;
						
					default:
						break;
				}
			} catch(AgentSlaveConnectionException asce) {
				failedFlag = true;
				failedSlaves.add(slaveArray[i]);
		               CxExceptionObject excpObj = CxContext.msgs.generateMsg(17135,1,operation,
			                 					 					 slaveArray[i].getName(),
			                 											 asce.getFormattedMessage());
				log.logMsg(excpObj.getFormattedMsg(),1);
			}
		}
		if (failedFlag) {
			// operation holds the label of the opCode that was run; it is the same for every
			// slave.
			throw new AgentSlaveCoordinatorException(CxContext.msgs.generateMsg(17134,5,operation));
		}
	}
	
	// pendingRequests may have a pending entry that is unfinished and is waiting
	// for someone to return a resource		
	private void failQueuedRequests() {
		
		QueuedEntry waitingQueuedEntry = null;

		// The flag is never cleared. Queued requestors are notified but stay in pendingRequests,
		// and queued slave removers are not woken.
		synchronized(this.requestMutex) {
            this.coordinatorNeedsToShutdown = true;
			Enumeration reqsEnum = this.pendingRequests.getElements();
			while (reqsEnum.hasMoreElements()) {
				waitingQueuedEntry = (QueuedEntry) reqsEnum.nextElement();
                if (waitingQueuedEntry.waiterType == AgentSlaveCoordinator.WAITER_TYPE_REQUESTOR) {
	                synchronized(waitingQueuedEntry) {
					    waitingQueuedEntry.notify();				 		
				    }
                }
			}
		}
	}

	/*------------------------------------------------------------
	 *  Method for sending initDone 'n' all slave controllers
	 *------------------------------------------------------------*/
	public void initDone(int state) throws AgentSlaveCoordinatorException {
	
		Vector parms = new Vector(1);
		
		parms.addElement(new Integer(state));
		this.doOperationOnAllSlaveConnections(0,parms);
	}
	
	/*------------------------------------------------------------
	 *  Method for sending activate 'n' all slave controllers
	 *------------------------------------------------------------*/
	public void activate() throws AgentSlaveCoordinatorException {
	
		this.doOperationOnAllSlaveConnections(1);
	}
	
	/*-------------------------------------------------------------
	 *  Method for sending deactivate 'n' all slave controllers
	 *------------------------------------------------------------*/
    public void deactivate() throws AgentSlaveCoordinatorException {
    
        this.doOperationOnAllSlaveConnections(2);
    }
	
	/*------------------------------------------------------------
	 *  Method for sending suspend 'n' all slave controllers
	 *------------------------------------------------------------*/
	public void suspend() throws AgentSlaveCoordinatorException {
	
		this.doOperationOnAllSlaveConnections(3);
	}
	
	/*------------------------------------------------------------
	 *  Method for sending resume 'n' all slave controllers
	 *------------------------------------------------------------*/
	public void resume() throws AgentSlaveCoordinatorException {
	
		this.doOperationOnAllSlaveConnections(4);
	}
	
	/*------------------------------------------------------------
	 *  Method for sending shutdown 'n' all slave controllers
	 *------------------------------------------------------------*/
	public void shutdown() throws AgentSlaveCoordinatorException {
	
		// Queued requestors are failed first so that none keeps waiting for a connection from
		// slaves that are shutting down.
		this.failQueuedRequests();
		this.doOperationOnAllSlaveConnections(5);
	}
	
	/*------------------------------------------------------------
	 *  Method for sending updateConfigProp 'n' all slave controllers
	 *------------------------------------------------------------*/
	public void updateConfigProp(String key, CxProperty msg) throws AgentSlaveCoordinatorException {
	
		Vector parms = new Vector(2);
		
		parms.addElement(key);
		parms.addElement(msg);
		
		this.doOperationOnAllSlaveConnections(9,parms);
	}

	/*------------------------------------------------------------
	 *  Method for sending updateConfigProp 'n' all slave controllers
	 *------------------------------------------------------------*/
	public void updateConfigProp(String key, String value) throws AgentSlaveCoordinatorException {
	
		Vector parms = new Vector(2);
		
		parms.addElement(key);
		parms.addElement(value);
		
		this.doOperationOnAllSlaveConnections(9,parms);
	}
	
	/*------------------------------------------------------------
	 *  Method for sending postNewSub 'n' all slave controllers
	 *------------------------------------------------------------*/	
	public void postNewSub(String BOName, String BOVerb, int perfTraceLevel) throws AgentSlaveCoordinatorException {
	
		Vector parms = new Vector(3);
		
		parms.addElement(BOName);
		parms.addElement(BOVerb);
		parms.addElement(new Integer(perfTraceLevel));
		
		this.doOperationOnAllSlaveConnections(6,parms);
	}
	
	/*------------------------------------------------------------
	 * This method returns the list of monitors of the slaves 
	 *------------------------------------------------------------*/
	public Vector getPerfMonitors() throws AgentSlaveCoordinatorException{
	
		// Gathers agentMonitor from every monitor of every slave. The first slave that fails
		// aborts the call with 17512, and what was collected so far is dropped.
		CwConnectorMonitorInfo[] referenceMonitor = null;
		Vector tempMonitorVector = null;
		AgentSlaveConnection[] slaveArray;
		Scavengeable resArray [] = associatedPool.getAllResources();
		
		tempMonitorVector = new Vector();
		slaveArray = new AgentSlaveConnection[resArray.length];
        System.arraycopy(resArray,0,slaveArray,0,resArray.length);
		
		for (int i = 0, size = slaveArray.length; i < size; i++) {
			try {
				referenceMonitor = slaveArray[i].getPerfMonitors();
			} catch(AgentSlaveConnectionException asce) {
				throw new AgentSlaveCoordinatorException(CxContext.msgs.generateMsg(17512,6,slaveArray[i].getName()));
			}
			for(int j=0;j < referenceMonitor.length;j++){
				tempMonitorVector.addElement(referenceMonitor[j].agentMonitor);
			}
		}
		return tempMonitorVector;
	}	
	
	public void postUpdateSub(String BOName, String subName, int status, int perfTraceLevel) throws AgentSlaveCoordinatorException {
	
		Vector parms = new Vector(4);
	
		parms.addElement(BOName);
		parms.addElement(subName);
		parms.addElement(new Integer(status));
		parms.addElement(new Integer(perfTraceLevel));
	
		this.doOperationOnAllSlaveConnections(7,parms);
	}
	
	/*------------------------------------------------------------
	 *  Method for sending cancelSub 'n' all slave controllers
	 *------------------------------------------------------------*/
	public void cancelSub(String BOName, String BOVer, String BOVerb) throws AgentSlaveCoordinatorException {
	
		Vector parms = new Vector(3);
		
		parms.addElement(BOName);
		parms.addElement(BOVer);
		parms.addElement(BOVerb);
		
		this.doOperationOnAllSlaveConnections(8,parms);
	}	
	
	/*------------------------------------------------------------
	 *  Returns the current number of resources in use from the associated pool
	 *------------------------------------------------------------*/
	public int getCurrentResourceUsage() {
		
		return this.currentResourceUsage;
	}
	
	/*------------------------------------------------------------
	 *  Returns the max. resource usage at any given time since starting the program for the associated pool 
	 *------------------------------------------------------------*/
	public int getResourceUsageHighWaterMark() {
	
		// Reading this can change state. Example: maximum 4, mark 6, usage 6 makes both 4. With
		// usage 5, only the mark drops to 4.
		int maxConnsInPool = this.associatedPool.getMaxConnectionsInPool();
		if (this.resourceUsageHighWaterMark > maxConnsInPool) {
			if (this.currentResourceUsage >= this.resourceUsageHighWaterMark) 
				this.currentResourceUsage = maxConnsInPool;
			this.resourceUsageHighWaterMark = maxConnsInPool;
		}
		return this.resourceUsageHighWaterMark;
	}
	
	/*------------------------------------------------------------
	 *  Returns the current number of requests on the slave queue of the associated pool
	 *------------------------------------------------------------*/
	public int getCurrentQueueDepth() {
		
		return this.pendingRequests.size();
	}
	
	/*------------------------------------------------------------
	 *  Returns the peak number of requests on the slave queue of the associated pool
	 *------------------------------------------------------------*/
	public int getPeakQueueDepth() {
		
		return this.peakQueueDepth;
	}
	/*------------------------------------------------------------
	 *  Returns the average time requests waited on the slave queue of the associated pool
	 *------------------------------------------------------------*/
	public long getAvgQueueWaitTime() {

		// For example, 3 queued requests waiting 900 ms in total give an average of 300 ms.
		if (this.totalRequestsQueued == 0)
			return 0;
		else
			return this.totalQueueWaitTime/totalRequestsQueued;
	}
	
	/*------------------------------------------------------------
	 *  Returns the current number of resources spawned out of the associated pool
	 *------------------------------------------------------------*/
	public int getActualSpawnedResources() {
	
		return this.associatedPool.getActualNumberOfConnectionsSpawned();
	}
	
	/*------------------------------------------------------------
	 *  Returns the "Tag" of the associated pool
	 *------------------------------------------------------------*/
	public String getName() {
		return this.associatedPool.getResourceTag();
	}
	
    /**
    *Gets the failed slaves
    */
    public Enumeration getLastFailedSlaves() {
    	return this.failedSlaves.elements();	
    }
}
