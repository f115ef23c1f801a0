package PrineVel.ThreadingServices;

import PrineVel.CxContext;

/** This class is used internally by ThreadPool and represents
 * a thread associated with a thread pool.
 *
 */
public class ThreadPoolThread extends Thread {
    private static final String copyright =
      "(C) Copyright Acme Software 1997, 2003.";

    private boolean isTransient;
    protected ThreadPool threadPool;
    /**
     * Set by ThreadPool.stop() before it interrupts or stops this thread. run() reads it to tell
     * the pool's shutdown from other causes.
     */
    private volatile boolean stopYourself = false;
    private long startTime = 0;
    private String threadName = null;
    private long lingeringTime = 0;
    /**
     * Mailbox timeout values: -1 returns at once, 0 waits indefinitely.
     */
    private static final int LINGERING_TIME_NON_BLOCKING = -1;
    private static final int LINGERING_TIME_BLOCKING = 0;

    public ThreadPoolThread(ThreadPool manager, boolean isTransient,
                            String threadName) {
        this(manager, isTransient, threadName, 0);
    }

    public ThreadPoolThread(ThreadPool manager, boolean isTransient,
                            String threadName,
                            long linger) {
        super(manager, threadName);
        threadPool = manager;
        this.isTransient = isTransient;
        this.threadName = threadName;
        this.lingeringTime = linger;
    }

    public String toString() {
        return threadName;
    }

    public synchronized void stopThread() {
        stopYourself = true;
    }

    /**
     * A nontransient thread waits indefinitely for work. A transient one waits lingeringTime
     * milliseconds, or doesn't wait at all when that is 0 or less, and leaves the pool when
     * nothing arrives.
     */
    public void run() {
        ThreadCallback callback = null;
        boolean done = false;

        try {
            while (!done && !stopYourself) {
                long startTime = System.currentTimeMillis();
                try {
                    // Counted inactive while waiting, so callFromOtherThread sees an idle thread;
                    // addActiveThreads() below restores the count once a callback or timeout
                    // returns.
                    threadPool.subtractActiveThreads();

                    if ((isTransient) && (lingeringTime > 0)) {
                        callback = threadPool.getCallback(lingeringTime);
                    }
                    else if (isTransient) {
                        callback = threadPool.getCallback(LINGERING_TIME_NON_BLOCKING);
                    }
                    else {
                        callback = threadPool.getCallback(LINGERING_TIME_BLOCKING);
                    }

                    threadPool.addActiveThreads();
                }
                // Interrupted while waiting for a callback, e.g. by
                // ThreadPool.stop(); the loop condition decides whether
                // to go on.
                catch (InterruptedException ie) {
                }
                catch (ThreadDeath td) {

                    // rethrow a ThreadDeath exception
                    // when the thread was not terminated by the owner ThreadPool
                    if (!stopYourself)
                        throw td;
                }

                // Idle time includes any time spent waiting for a resume inside getCallback().
                threadPool.updateIdleTime(startTime);

                startTime = System.currentTimeMillis();

                if (callback != null) {
                    // The queued count drops as soon as the callback is taken, before it runs.
                    threadPool.decQueuedCount();

                    try {
                        // our execution time begins here...
                        callback.callback();
                        // Reached only when callback() returns normally. An Exception skips the
                        // execution time but still counts the callback as completed.
                        threadPool.updateExecutionTime(startTime);
                        // our execution time ends here...
                    }
                    // Thrown when the owner ThreadPool stops its threads.
                    catch (ThreadDeath td) {
                        // rethrow a ThreadDeath exception
                        // when the ThreadPoolThread was not terminated by the owner ThreadPool
                        if (!stopYourself)
                            throw td;

                        // The callback did not finish, so neither the
                        // execution time nor the completed count is updated.
                        threadPool.decThreadCounts();
                        continue;
                    }
                    catch (Exception e) {
                        // We want our code to continue working,
                        // and not die due to a buggy embedded callback.
                        CxContext.log.logMsg(CxContext.msgs.generateMsg(
                                              11037, 6, callback.toString()).getMsg()
                        );
                    }


                    threadPool.updateCompletedCallbacks();
                    callback = null;
                }
                else {
                    // No callback arrived: a transient thread whose wait
                    // timed out (or did not block) leaves the pool.
                    if (isTransient) {
                        // decThreadCounts() balances the addActiveThreads() above and the
                        // curThreads increment made when this thread was added.
                        done = true;
                        threadPool.decThreadCounts();
                    }
                }
            }
        } catch(OutOfMemoryError oomr1) {
            // Log if possible, then exit the process.

            try {
                CxContext.log.logMsg(oomr1);
            } catch (OutOfMemoryError oomr2) {}

            // Never falls through; the thread keeps calling System.exit(-1) until the VM ends.
            while (true)
                System.exit(-1);
        }

        // Catches any errors or exceptions thrown in this method that
        // would cause the activeThreadsMonitor and curThreads monitor to be
        // off
        catch (Throwable t) {
            threadPool.decThreadCounts();
            CxContext.log.logMsg(t);
        }
    }
}
