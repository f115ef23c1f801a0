/*
 * A thin wrapper over java.util.concurrent.LinkedBlockingQueue with no capacity bound, offering
 * put, take, timed poll and isEmpty on raw Objects.
 */
package PrineVel.util.concurrent;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * An unbounded first-in first-out queue between threads: put never blocks, take waits
 * for an element, poll waits at most the given number of milliseconds.
 */
public class LinkedQueue
{
    private final LinkedBlockingQueue queue = new LinkedBlockingQueue();

    public void put(Object x) throws InterruptedException
    {
        // With no capacity bound put does not wait; a null element throws NullPointerException.
        queue.put(x);
    }

    public Object take() throws InterruptedException
    {
        return queue.take();
    }

    /** The head of the queue, or null when none arrives within msecs milliseconds. */
    public Object poll(long msecs) throws InterruptedException
    {
        return queue.poll(msecs, TimeUnit.MILLISECONDS);
    }

    /**
     * A snapshot only: another thread can change the answer at once.
     */
    public boolean isEmpty()
    {
        return queue.isEmpty();
    }
}
