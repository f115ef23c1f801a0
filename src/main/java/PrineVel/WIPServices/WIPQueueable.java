/*
 * A single enqueue call adds an item and returns a boolean, or throws WIPException.
 */
package PrineVel.WIPServices;

/**
 * A queue of work in progress that a subscription delivers into (a WIPQueue).
 */
public interface WIPQueueable
{
    boolean enqueue(WIPObject item) throws WIPException;
}
