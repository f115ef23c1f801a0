/*
 * Declares what a pooled resource must offer so an ObjectPool can keep it in use order, lock it
 * while it is in use, let another pool take it over, and free or destroy it. The pool asks
 * canScavenge before any handover. Resources whose getObjectType is -1 are left out of the pool's
 * counts.
 */
package PrineVel.CachingServices;

/**
 * A pooled resource (a database session, an agent slave connection) that an ObjectPool
 * keeps in most-recently-used order and that another pool may take over (scavenge)
 * when it runs out.
 */
public interface Scavengeable extends Cacheable
{
    /** Whether this resource may be handed over to the given pool. */
    boolean canScavenge(ObjectPool toPool) throws OperationFailedException;

    void releaseResources() throws OperationFailedException;

    void destroy() throws OperationFailedException;

    /** The object this resource wraps. */
    Object getLink();

    /** The state of the resource; 1 for one that is alive and leased or usable. */
    int getStatus() throws OperationFailedException;

    /** The kind of resource; -1 for one that the pool does not count. */
    int getObjectType();

    void lock() throws OperationFailedException;

    void unlock() throws OperationFailedException;
}
