/*
 * One method, callback, runs the work with no arguments and no result.
 */
package PrineVel.ThreadingServices;

/**
 * A piece of work that a ThreadPool runs on one of its threads
 * (see ThreadPool.callFromOtherThread).
 */
public interface ThreadCallback
{
    void callback();
}
