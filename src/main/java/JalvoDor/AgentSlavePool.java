/*
 * Keeps a set of agent slave connections, each tracked in two places: the inherited object pool's
 * MRU and LRU lists, which decide what can be handed out, and a vector of every connection added
 * and not yet removed, which is used for whole-pool walks and for removal by name. init creates
 * the first connections through the no-argument addResource, which also raises the maximum by one
 * per call. acquireResource hands out the first connection reporting status 1 from the MRU list
 * and parks the others on the LRU list, and freeResource puts a connection back on the MRU list.
 * scavengeResource lets another pool take an idle connection, up to the gap between maximum and
 * minimum, and marks it so that freeResource can undo the count.
 */
package JalvoDor;

import PrineVel.CachingServices.ObjectPool;
import PrineVel.CachingServices.OperationFailedException;
import PrineVel.CachingServices.ScavengeLimitException;
import PrineVel.CachingServices.Scavengeable;
import PrineVel.CxConstant;
import PrineVel.CxContext;
import PrineVel.ResourceManagement.ResourceCache;
import PrineVel.ResourceManagement.ResourcePool;
import PrineVel.ResourceManagement.ResourcePoolException;

import java.util.Enumeration;
import java.util.Vector;

/**
 * AgentSlavePool class holds a list of agent slave connections to App. Systems.
 */
public class AgentSlavePool extends ObjectPool implements ResourcePool, CxConstant {
    
    private static final     String          copyright = "(C) Copyright Sample Vendor 1997, 2003.";
    /**
     * Floor checked by isMinCriteriaSatisified: a removal by name with the check enabled shuts the
     * agent master down once the vector holds fewer connections than this.
     */
    public  static final     short MIN_RES_IN_POOL_REQD = 1;
    /**
     * The maximum starts at zero and is raised by one for each call of the no-argument
     * addResource, so after init it equals the number of connections created.
     */
    private int               minConnectionsInPool, maxConnectionsInPool;
    private int               actualNumberOfConnectionsSpawned;
    /**
     * Connections lent to other pools by scavengeResource and not yet given back through
     * freeResource.
     */
    private int               numScavenged;
    /**
     * Static, so one counter numbers the auto-named connections of every pool; the first three get
     * suffixes _Request_Slave_1_, _Request_Slave_2_ and _Request_Slave_3_.
     */
    private static volatile int    requestSlaveNum = 0;
    private Vector            resourceVector;
    private String            resourceTag;
    AgentBusinessObjectManager log ;    
    
    public AgentSlavePool() {
    
        this.log = AgentBusinessObjectManager.getTheMgr();
    }
    
    public void init( ResourceCache ownerCache, String resourceClassName, String resourceTag, int minResourcesInPool, int maxResourcesInPool) throws ResourcePoolException {
    
        try {
            super.init(ownerCache,resourceClassName);
            this.resourceTag = resourceTag;
            this.minConnectionsInPool = minResourcesInPool;
            this.resourceVector = new Vector(maxResourcesInPool);
            
	    // With maxResourcesInPool 4 the pool ends with four connections and a maximum of 4; a
	    // failure on any connection ends the loop and is rethrown below, leaving the earlier
	    // connections in place.
	    for(int i =0; i<maxResourcesInPool;i++){
	      this.addResource();
	    }
        } catch (Exception e) {
            throw new ResourcePoolException(e.getMessage());
        }
    }
    
    /*----------------------------------------------------------
     * Adds one AgentSlaveConnection (with auto-generated name) 
     * to the pool
     *-------------------------------------------------------*/
    public void addResource() throws ResourcePoolException {

        // The maximum is raised only after the connection is created and pooled, so a failed
        // creation leaves it unchanged.
        addResource("_Request_Slave_" + (++requestSlaveNum)  + "_");
	this.maxConnectionsInPool++;
    }
    
    public synchronized void addResource(String suffix) throws ResourcePoolException {
        
        AgentSlaveConnection newAgentSlaveConnection = null;
    
        try {
            //Create a new connection object
            newAgentSlaveConnection = new AgentSlaveConnection(suffix,this);
            // Counted as spawned once the constructor returns, before it enters the pool.
            this.actualNumberOfConnectionsSpawned++;
        } catch (AgentSlaveConnectionException asce) {
            //throw exception if connection could not be established
            throw new ResourcePoolException(asce.getExceptionObject());    
        }
        //Put the new object into the pool 
        this.putMRU(newAgentSlaveConnection); 
        // On the MRU list it can be acquired at once; the vector makes it visible to
        // getAllResources and removal by name.
        this.resourceVector.addElement(newAgentSlaveConnection);
    }
    
    /* 
     * Adds an existing resource to both the MRU list and the resource vector
     */
    public synchronized void addResource(Scavengeable scav) {
        // Unlike addResource(String), this leaves the spawned count unchanged.
        putMRU(scav);
	this.resourceVector.addElement(scav);    
    }

    public synchronized void removeResource() throws ResourcePoolException {
    	
    	// The least recently used entry is chosen, and the maximum drops by one even when that
    	// name is not found in the vector.
    	AgentSlaveConnection connToRemove = (AgentSlaveConnection) getLRU();
        this.removeResource(connToRemove);
	this.maxConnectionsInPool--;
    }

    public synchronized void removeResource(Scavengeable connToRemove) throws ResourcePoolException{
    	
    		// This path skips the minimum-size check.
    		this.removeResource(((AgentSlaveConnection)connToRemove).getName(),false);
    }
    
    public synchronized void removeResource(String resourceNameToRemove, boolean checkMinCriteria) throws ResourcePoolException{
    	
        boolean found = false;
        AgentSlaveConnection connToRemove = null;
        
        try {
            for (Enumeration allConnections = resourceVector.elements(); allConnections.hasMoreElements();) {

                AgentSlaveConnection theConnection = (AgentSlaveConnection) allConnections.nextElement();                
                if (theConnection.getName().equals(resourceNameToRemove)) {
                    found = true;
                    connToRemove = theConnection;
                    break;
                }
            }
            // An unknown name is ignored without error, and no count changes.
            if (!found)
                return;
                
            // If shutdown throws, the catch below still takes the connection out of the pool and
            // the vector and lowers the spawned count before rethrowing.
            connToRemove.shutdown();
            removeObject(connToRemove);     // removes it from the pool
            // now get rid of it from the vector
            this.resourceVector.removeElement(connToRemove);
            this.actualNumberOfConnectionsSpawned--;
            if (checkMinCriteria && !isMinCriteriaSatisified()) {
                AppEndConfig.getConfig().getManager().getAgentMaster().shutdown();
            }
        } catch (AgentSlaveConnectionException asce) {
            // forcefully remove this slave
            removeObject(connToRemove);
            this.resourceVector.removeElement(connToRemove);
            this.actualNumberOfConnectionsSpawned--;
            throw new ResourcePoolException (asce.getExceptionObject());
        } catch (AgentMasterException ame) {
            removeObject(connToRemove);
            this.resourceVector.removeElement(connToRemove);
            this.actualNumberOfConnectionsSpawned--;
            throw new ResourcePoolException (ame.getExceptionObject());
        }
        connToRemove = null;
    }

	public boolean isMinCriteriaSatisified() {
        // True while at least one connection stays in the vector, whatever its status.
        if (this.resourceVector.size() >= AgentSlavePool.MIN_RES_IN_POOL_REQD)    {   
			return true;
        } else {
			return false;
        }
	}
	
	public boolean haveQuorumOfSlavesConnected() {
		
		Enumeration connEnum = this.resourceVector.elements();
		while (connEnum.hasMoreElements()) {
			try {	
				AgentSlaveConnection conn = (AgentSlaveConnection) connEnum.nextElement();
				// A single connection with status 1 is enough; entries whose status query fails
				// are skipped, and an empty vector gives false.
				if (conn.getStatus() == 1) {
					return true;								
				}
			} catch (OperationFailedException ofe) {
			 	continue;
			}
		}	
		return false;
	}
				
    public synchronized int numberOfResourcesAvailable() {
        // Counts only entries on the MRU list, so connections handed out or parked on the LRU list
        // are left out.
        return getMRUListSize();
    }
    
     public synchronized Scavengeable acquireResource() {
    
        int numAvailRes; 
        Scavengeable res;
    
        // get the num in MRU list; if there are none, no resources can be acquired
        numAvailRes = this.getMRUListSize();
        if (numAvailRes == 0)
            return null;
        /*  get next available resource in mru list & put it in lru list
        * if it is not alive
        */ 
        for(int i = numAvailRes; i > 0; i--) {
            res = getMRU();
            removeMRU();
            try {
                if (res.getStatus() == 1) {
                    return res;
                } else {
                    putLRU(res);
                }
            } catch(OperationFailedException ofe) {
                // A failed status query is treated like a status other than 1.
                putLRU(res);
            }
        }
        return null;
    }
    
    public synchronized Scavengeable scavengeResource(ResourcePool requestingPool) throws ScavengeLimitException {
    
        // cannot scavenge if numScavenged >= maxConnectionsInPool - minConnectionsInPool
        if (this.numScavenged >= (this.maxConnectionsInPool - this.minConnectionsInPool)) {
            throw new ScavengeLimitException(CxContext.msgs.generateMsg(17513, 1,this.getPoolName()));
        }
                        
        Scavengeable res = getMRU();
        if (res == null)
            return null;
        
        try {
            // The connection decides whether the requesting pool may take it; a refusal or failure
            // returns null and leaves it in the pool.
            if (! res.canScavenge((ObjectPool)requestingPool))
                return null;
        } catch (OperationFailedException ofe) {
                return null;
        }
            
        // It leaves the pool lists but stays in the vector, so getAllResources still returns it.
        removeObject(res);      // remove "res" from the pool
        ((AgentSlaveConnection)res).setScavengedBit();
        numScavenged++;   

        return res;
    }
    
    public synchronized void freeResource(Scavengeable resource) {
        
        // Only scavenged connections lower the count and clear their bit; every connection goes
        // back on the MRU list.
        if (((AgentSlaveConnection)resource).isScavenged()) {
            numScavenged--;
           ((AgentSlaveConnection)resource).resetScavengedBit();
        }
            
        putMRU(resource);
    }
        
	public synchronized Scavengeable[] getAllResources(){
	
		Enumeration poolEnum = this.resourceVector.elements();
	    // A snapshot taken under the pool lock, in vector order, so callers can walk it without
	    // holding the lock; it includes connections that are handed out or scavenged.
	    Scavengeable[] resArray = new Scavengeable[this.resourceVector.size()];
	    int i=0;
	    while (poolEnum.hasMoreElements()) {
			resArray[i++] = (Scavengeable) poolEnum.nextElement();
		}	
		return(resArray);
	}	
	
    public String getResourceClassName() {
    
        // The class name and the pool name are the same inherited name value.
        return getPoolName();
    }
    
    public String getPoolName() {
    
        return this.name; 
    }
    
    public String getResourceTag() {
    
        return this.resourceTag; 
    }
    
    public int    getActualNumberOfConnectionsSpawned() {
    
		return this.actualNumberOfConnectionsSpawned;
    }
    public synchronized int    getMaxConnectionsInPool() {
    
        return this.maxConnectionsInPool;
    }
    
    public synchronized int    getMinConnectionsInPool() {
    
        return this.minConnectionsInPool;
    }
    /**
     * Only the number changes; no connection is added or removed, though the scavenge limit shifts
     * at once.
     */
    public synchronized void    setMaxConnectionsInPool(int _maxConnectionsInPool) {
    
        this.maxConnectionsInPool = _maxConnectionsInPool;
    }
    
    public synchronized void    setMinConnectionsInPool(int _minConnectionsInPool) {
    
        this.minConnectionsInPool = _minConnectionsInPool;
    }
}
