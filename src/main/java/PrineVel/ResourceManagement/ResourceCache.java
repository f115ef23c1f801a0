package PrineVel.ResourceManagement;

import PrineVel.CachingServices.ObjectCache;
import PrineVel.CachingServices.ScavengeLimitException;
import PrineVel.CachingServices.Scavengeable;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * 
 * ResourceCache is Cache of Resources (Memories/Threads/DB Connections..etc.) 
 * It has set of resource pools where each will have set of resources.
 *
 */
public class ResourceCache extends ObjectCache {

	private static final String copyright =
		"(C) Copyright Northwind Systems 1997, 2003.";

	protected String resourceName;
	protected int cacheSize;
	protected int numPools;
	protected String resourcePoolImplementorClassName;
	protected Hashtable resourcePools;
	
	public static final int REFUNDABLE_SCAVENGE = 0;
	public static final int NON_REFUNDABLE_SCAVENGE = 1;
	

	
	/**
	 * Creates an Instance of Resource Cache 
	 * @param resourceName Name of the resource for which Cache is being used.
	 * @param cacheSize Total Size of resources to be allocated.
	 * @param numPools Expected number of resource pools.
	 * @param resourcePoolImplementorClassName Class used to create the resource pools.
	 */
	
	public ResourceCache(	String resourceName,
		   					int cacheSize, 
		   					int numPools,
		   					String resourcePoolImplementorClassName) {
		super();
		this.resourceName = resourceName;
		this.cacheSize = cacheSize; 
		this.numPools = numPools;
		this.resourcePoolImplementorClassName = resourcePoolImplementorClassName;
		// The initial capacity is only numPools; more pools still fit because the Hashtable grows
		// as needed.
		resourcePools = new Hashtable(numPools);
	}	
	
	
	/**
	 * Creates a Resource Pool for the given resource class and adds it to the cache
	 * @return the created pool
	 * @throws ResourceCacheException
	 */
	 
	public synchronized ResourcePool createResourcePool(String resourceClassName,
	 													String resourceTag,
	 													int minAllocSize,
	 													int maxAllocSize) throws ResourceCacheException {
		ResourcePool newPool = null;
			
		try {
			// The pool class is loaded by name on every call. It must subclass ResourcePool and
			// have a public no-argument constructor, or newInstance or the cast fails.
			Class resourcePoolClass = Class.forName(resourcePoolImplementorClassName);
			newPool = (ResourcePool)resourcePoolClass.newInstance();
			newPool.init(this, resourceClassName, resourceTag, minAllocSize, maxAllocSize);
			// A pool created under a class name that is already registered replaces the earlier
			// pool in the map.
			resourcePools.put(resourceClassName, newPool);
			return newPool;
		} catch(Exception e) {
			throw new ResourceCacheException(e.getMessage());
		}
	}
	 	
	
	/**
	 * Removes Resource Pool
	 * @param resourceClassName Resource class of the pool to be removed
	 */
	
	public synchronized void removeResourcePool(String resourceClassName) {
		ResourcePool poolToDelete = (ResourcePool)resourcePools.get(resourceClassName);
		poolToDelete = null;
		// Removing a name that has no pool leaves the map unchanged.
		resourcePools.remove(resourceClassName);
	}

	
	/**
	 * Cache should know which pool the resource is from so it return it back to the same
	 * pool; that's why it passes itself as parameter to ResourcePool
	 */
	public Scavengeable getAvailableResource(String resourceClassName) throws ResourceCacheException {
		
		try
		{
			Scavengeable availableResource = null;
			// Precondition: a pool must already exist for resourceClassName.
			ResourcePool forPool = getResourcePool(resourceClassName);
			
			// Try to get a resource directly from pool
			if ((availableResource = forPool.acquireResource()) != null)
				return availableResource;
	
			// Else try to scavenge a resource from other pool...
			if ((availableResource = scavenge(forPool)) != null)
				return availableResource;
	
		}
		catch(ResourcePoolException rpe)
		{
			throw new ResourceCacheException(rpe.getExceptionObject());
		}
		// Else nothing to do, can't service the request
		return null;

	}

	/**
	 * This is convenience method which invokes overloaded scavenge with default param type.
	 * refer to overloaded scavenge method description
	 */
	
	public final synchronized Scavengeable scavenge(ResourcePool requestingPool) {
		// Plain scavenge is always refundable.
		return scavenge(requestingPool, REFUNDABLE_SCAVENGE);
	}
	

	/**
	 * It tries to scavenge resources form other pools in the order of FCFS.
	 * @param requestingPool It try to get resource fro other pools(donators)because this pool ran out
	 * of this resource. In turn when this pool releases this resources, it will be returned back to
	 * the donator.
	 * @param scavengeType Refundable REFUNDABLE_SCAVENGE) or not NON_REFUNDABLE_SCAVENGE)
	 */

	public final synchronized Scavengeable scavenge(ResourcePool requestingPool, int scavengeType) {
		// Pools are tried in Hashtable enumeration order, which is not creation order.
		Enumeration poolEnum = resourcePools.elements();
		Scavengeable scavengedResource = null;
		while (poolEnum.hasMoreElements())
		{
			ResourcePool curPool = (ResourcePool)poolEnum.nextElement();
			// The requesting pool is never asked to donate to itself.
			if (curPool == requestingPool)
				continue;
			try {
				scavengedResource = curPool.scavengeResource(requestingPool);
				if (scavengedResource != null)
					return scavengedResource;
			}
			catch(ScavengeLimitException sle) {
				// A pool at its scavenge limit is skipped. If it was the last pool enumerated,
				// null is returned.
				if (poolEnum.hasMoreElements()) {
					continue;
				}
				else return null;
			}
		}
		return scavengedResource;
	}
	
	/**
	 * return all resource Pool which associated to this resource cache.
	 */
	 
	 public ResourcePool[] getResourcePools() {
		 	// Array order follows Hashtable enumeration order and reflects the pools present at
		 	// call time.
		 	ResourcePool[] resPoolArray = new ResourcePool[resourcePools.size()];
			Enumeration poolEnum = resourcePools.elements();
			int i = 0;
			while (poolEnum.hasMoreElements())
			{
				ResourcePool curPool = (ResourcePool)poolEnum.nextElement();
				resPoolArray[i++] = curPool;
			}
			return resPoolArray;
	 }

	 /**
	 * return associated resource Pool with the given resource class.
	 */

	 public ResourcePool getResourcePool(String resourceClassName) {
		 // Returns null when no pool is registered under that name.
		 return (ResourcePool)resourcePools.get(resourceClassName);
	 }

	/**
	 * 
	 * @return Total number of resources in the this cache.
	 */
	
	public int getCacheSize() {
		// Returns the size given at construction; nothing here checks it against the pools.
		return cacheSize;	
	}	

	/**
	 * 
	 * @return Number of pools this cache was created for.
	 */
	
	public int getNumPools() {
		return numPools;	
	}	



}
