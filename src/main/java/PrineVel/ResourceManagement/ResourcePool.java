/*
 * init ties a pool to its owning cache with a class name, a tag and minimum and maximum sizes,
 * which the getters and setters then expose. acquireResource and scavengeResource both return
 * Scavengeable resources; scavengeResource is told which pool is asking and may throw
 * ScavengeLimitException instead.
 */
package PrineVel.ResourceManagement;

import PrineVel.CachingServices.ScavengeLimitException;
import PrineVel.CachingServices.Scavengeable;

/**
 * A pool of one class of resources in a ResourceCache.  The cache creates the pool by
 * its class name and initialises it; when a pool runs out it scavenges a resource from
 * the other pools of the cache.
 */
public interface ResourcePool {
	void init(ResourceCache ownerCache, String resourceClassName, String resourceTag,
			int minResourcesInPool, int maxResourcesInPool) throws ResourcePoolException;

	Scavengeable acquireResource() throws ResourcePoolException;

	/** Gives one of this pool's resources to the requesting pool. */
	Scavengeable scavengeResource(ResourcePool requestingPool) throws ScavengeLimitException;

	void addResource(Scavengeable resource);

	boolean isMinCriteriaSatisified();

	String getResourceClassName();

	String getPoolName();

	String getResourceTag();

	int getMaxConnectionsInPool();

	int getMinConnectionsInPool();

	void setMaxConnectionsInPool(int maxConnectionsInPool);

	void setMinConnectionsInPool(int minConnectionsInPool);
}
