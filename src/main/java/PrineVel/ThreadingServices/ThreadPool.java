package PrineVel.ThreadingServices;

import PrineVel.CxContext;
import PrineVel.SystemManagement.IntMonitor;
import PrineVel.SystemManagement.LongMonitor;
import PrineVel.SystemManagement.Monitor;

import java.util.Date;
import java.util.Vector;

/**
 * <P>The ThreadPool class creates and manages a collection of threads. You
 * can configure a pool so that there is a minimum number of threads
 * dedicated to the servicing of callbacks (minimum size), and a maximum
 * number of threads (maximum size) which can be used at any
 * one time. You can turn off restrictions on the maximum number using the
 * constant ThreadPool.NO_MAXIMUM when you create the pool.</P>
 *
 */
public class ThreadPool extends ThreadGroup implements ThreadPoolMonitorConstants {
    /**
     * Pool threads belong to this ThreadGroup, which stop() enumerates. Thread and active counts
     * are guarded by this object's monitor, and callback statistics by statsSync.
     */
    private static final String copyright =
      "(C) Copyright Acme Software 1997, 2003.";

    /**
     * Minumum number of threads in pool.
     */
    private int minThreads;
    /**
     * Maximum number of threads in pool.
     */
    private int maxThreads;
    /**
     * Current number of threads in pool.
     */
    private int curThreads;
    /**
     * Current number of active threads.
     */
    private int activeThreads;
    /**
     * ID used to name threads in pool.
     */
    private int threadID = 0;
    /**
     * Max number of enqueued requests held in pool's mailbox.
     */
    private long maxQueueDepth;
    /**
     * State of the pool (suspended or running).
     */
    private int groupState;
    /**
     * Mailbox for pool.
     */
    private Mailbox mbox;
    /**
     * Total number of callbacks submitted to the pool.
     */
    private int totalNumCallbacks = 0;
    /**
     * Number of completed callbacks.
     */
    private int numCompletedCallbacks;
    /**
     * Total number of enqueued requests.
     */
    private int numQueuedCallbacks = 0;
    /**
     * Time pool was started.
     */
    private Date poolStartTime;
    /**
     * Total time spent executing tasks.
     */
    private long executionTime = 0;
    /**
     * Total time spent idle (waiting for a task or waiting to be unsuspended).
     */
    private long idleTime = 0;
    /**
     * Object used when updating execution/idle times.
     */
    private Object statsSync;
    /**
     * Object used when caller threads (i.e. client threads making requests)
     * and pool threads enter/leave the wait state.
     */
    private Object callerSync;

    // The two states threads can be in.
    public static final int SUSPENDED = 0;
    public static final int RUNNING = 1;
    // Flag for transient threads, which die off when idle.
    public static final boolean TRANSIENT = true;
    public static final boolean NONTRANSIENT = false;
    // For this one, a max of -1 means you want no max
    // enforced.
    public static final int NO_MAXIMUM = -1;
    public static final int DEFAULT_MIN_SIZE = 1;
    // A queue size of -1 means that it will always be allowed to grow
    // as elements are enqueued, so those enqueuing are never blocked.
    public static final int NO_FLOW_CONTROL = -1;
    public static final String DEFAULT_POOL_NAME = "InterchangeThreadPool";

    // Monitors
    private IntMonitor numQueuedCallbacksMonitor;
    private IntMonitor activeThreadsMonitor;
    private LongMonitor executionTimeMonitor;
    private LongMonitor idleTimeMonitor;
    private IntMonitor numCompletedCallbacksMonitor;

    /**
     * Vector holding all threads in pool (both active and idle threads).
     */
    private Vector threads;
    /**
     * Maximum lingering time for transient phreads (transient threads will wait for this time before being killed).
     */
    private long lingeringTime = 0;

    /**
     * constants for ThreadPool.stop(int).
     */
    public static final int DOWAIT = 0;
    /**
     * DONTWAIT interrupts the pool's threads; IGNOREWAIT neither waits for them nor interrupts
     * them.
     */
    public static final int DONTWAIT = 1;
    public static final int IGNOREWAIT = 2;

    /** Creates a thread pool with minsize DEFAULT_MIN_SIZE,
     * maxsize NO_MAXIMUM and NO_FLOW_CONTROL. Don't use this pool unless you
     * are certain of the consequences. It's better to
     * choose sane values for minsize and pool queue and
     * a sane name to identify the pool to the user.
     */
    public ThreadPool() {
        this(DEFAULT_MIN_SIZE);
    }

    /** Creates a thread pool with the given min number of
     * threads and default values for all other parameters.
     * Don't use this pool unless you
     * are certain of the consequences. Probably best to
     * choose sane values for maxsize and pool queue and
     * a sane name to identify the pool to the user.
     */
    public ThreadPool (int min) {
        this(DEFAULT_POOL_NAME, min, NO_MAXIMUM, NO_FLOW_CONTROL);
    }

    /** Creates a thread pool with the given name
     */
    public ThreadPool(String name) {
        this(name, DEFAULT_MIN_SIZE, NO_MAXIMUM, NO_FLOW_CONTROL);
    }

    /** Creates a thread pool with the default values for
     * maxsize and maxcallbacksenqueued and a specified
     * minimum size.
     */
    public ThreadPool(String name, int min) {
        this (name, min, NO_MAXIMUM, NO_FLOW_CONTROL);
    }

    /** Creates a thread pool with the default values for
     * maxcallbacksenqueued.
     */
    public ThreadPool(String poolName, int min, int max) {
        this(poolName, min, max, NO_FLOW_CONTROL);

    }

    /** Creates a thread pool with the given name, min
     * threads, and limit on how many callbacks can wait
     * for pool threads.
     */
    public ThreadPool(String poolName, int min, int max, long maxCallbacksEnqueued) {
        this(poolName, min, max , maxCallbacksEnqueued, 0);
    }

    public ThreadPool(String poolName, int min, int max, long maxCallbacksEnqueued, long linger) {
        super(poolName);

        // A negative minimum becomes 0, so no threads are started up front.
        minThreads = (min > 0 ? min : 0);

        // NO_MAXIMUM is stored as Integer.MAX_VALUE, so curThreads < maxThreads needs no special
        // case.
        maxThreads = max;
        if (maxThreads == NO_MAXIMUM)
            maxThreads = Integer.MAX_VALUE;

        lingeringTime = linger;
        maxQueueDepth = maxCallbacksEnqueued;
        initMonitors();
        activeThreadsMonitor.value = 0;
        curThreads = 0;
        // Only NO_FLOW_CONTROL gives an unlimited mailbox. A depth of 0 rejects every enqueue, and
        // a negative depth other than -1 is never equalled by the size, so nothing is ever
        // rejected.
        if (maxCallbacksEnqueued == NO_FLOW_CONTROL)
            mbox = new Mailbox();
        else {
            mbox = new Mailbox(maxCallbacksEnqueued);
        }

        statsSync = new Object();
        callerSync = new Object();
        poolStartTime = new Date();
        groupState = RUNNING;

        // Create extra threads until minimum is
        // reached
        while (curThreads < minThreads) {
            // A thread is counted as current and active before it starts; its run loop subtracts
            // one active as soon as it goes to wait for a callback.
            curThreads++;
            activeThreadsMonitor.value++;
            addThread(NONTRANSIENT);
        }
    }

    private void initMonitors() {
        numQueuedCallbacksMonitor = new IntMonitor("NumQueuedCallbacks", 0);
        activeThreadsMonitor = new IntMonitor("NumOfConcurrentEvents", 0);
        executionTimeMonitor = new LongMonitor("ExecutionTime", 0);
        idleTimeMonitor = new LongMonitor("IdleTime", 0);
        numCompletedCallbacksMonitor = new IntMonitor("NumCompletedCallbacks", 0);
    }

    /**
     * Names match those given in initMonitors(); any other name, including a difference in case,
     * yields null.
     */
    public Monitor getMonitor(String monitorName) {
        if (monitorName.equals("NumQueuedCallbacks")) {
            return numQueuedCallbacksMonitor;
        }
        else if (monitorName.equals("NumOfConcurrentEvents")) {
            return activeThreadsMonitor;
        }
        else if (monitorName.equals("ExecutionTime")) {
            return executionTimeMonitor;
        }
        else if (monitorName.equals("IdleTime")) {
            return idleTimeMonitor;
        }
        else if (monitorName.equals("NumCompletedCallbacks")) {
            return numCompletedCallbacksMonitor;
        }
        else {
            return null;
        }
    }

    /** Call a ThreadCallback using this{@link ThreadPool}
     *
     * @throws MaxQueueDepthException if enqueuing the request would exceed the
     * value specified when this {@link ThreadPool} was created
     */
    public void callFromOtherThread(ThreadCallback callback)
    throws MaxQueueDepthException {
        // groupState is read without a lock. While the pool is suspended no thread is added, but
        // the callback is still queued.
        if (groupState == RUNNING) {
            synchronized (this) {
                // Figure out whether to create threads with
                // respect to maximum threads
                if ((!mbox.isMailboxCurrentlyBlocking() ||
                        (curThreads - activeThreadsMonitor.value) == 1) &&
                        (curThreads < maxThreads)) {
                    // Counted active before start(), matching the subtraction at the top of its
                    // run loop.
                    curThreads++;
                    activeThreadsMonitor.value++;
                    addThread(TRANSIENT);
                }
            }
        }

        // Update statistics
        synchronized (statsSync) {
            totalNumCallbacks++;
            numQueuedCallbacksMonitor.value++;
        }

        // Place onto mailbox, or throw exception
        if (mbox.enqueue(callback) == Mailbox.ENQUEUE_FAIL) {
            synchronized (statsSync) {
                totalNumCallbacks--;
                numQueuedCallbacksMonitor.value--;
            }
            // The limit in the message is read from the mailbox, so it reflects any later
            // setMaxQueueDepth().
            throw new MaxQueueDepthException(CxContext.msgs.generateMsg(
                    109, 6, getName(), String.valueOf(mbox.getMaxQueueDepth())));
        }
    }

    /**
     * With wait true, the call repeats until a thread is free or one can be added. While suspended
     * it waits on callerSync and at the maximum on the pool, and interrupts only lead to another check.
     */
    public void callFromOtherThread(ThreadCallback callback, boolean wait)
    throws MaxQueueDepthException {
        boolean done = false;
        boolean startNew = false;

        if (wait) {
            while (!done) {
                if (groupState == RUNNING) {
                    synchronized (this) {
                        // Figure out whether to create threads with
                        // respect to maximum threads.  Base the new
                        // thread on whether a thread currently
                        // exists to service the callback as soon as
                        // it is put in the ThreadPool's mailbox.
                        if (!mbox.isMailboxCurrentlyBlocking() ||
                                (curThreads - activeThreadsMonitor.value) == 1) {
                            if (curThreads < maxThreads) {
                                done = true;
                                // Re-enters this object's monitor, which the current thread
                                // already holds.
                                callFromOtherThread(callback);
                            }
                            else {
                                try {
                                    wait(100);
                                }
                                catch (InterruptedException ex) {
                                }
                            }
                        }
                        else {
                            done = true;
                            callFromOtherThread(callback);
                        }
                    }
                }
                else {
                    try {
                        synchronized (callerSync) {
                            if (groupState == SUSPENDED)
                                callerSync.wait();
                        }
                    }
                    catch (InterruptedException ex) {
                    }
                }
            }
        }
        else {
            callFromOtherThread(callback);
        }
    }

    /**
     * The item is taken first, and the thread then waits on callerSync while the pool is suspended.
     * A callback dequeued just before suspension is therefore held by the thread, not left in the
     * mailbox.
     */
    protected ThreadCallback getCallback(boolean waitFlag)
    throws InterruptedException {

        ThreadCallback msg = (ThreadCallback) (mbox.dequeue(waitFlag));

        synchronized (callerSync) {
            while (groupState == SUSPENDED) {
                callerSync.wait();
            }
        }
        return msg;
    }

    /**
     * Timeout follows Mailbox: negative returns at once, 0 blocks, and a positive value waits at
     * most that many milliseconds. A null result returns without checking the suspended state.
     */
    protected ThreadCallback getCallback(long timeout)
    throws InterruptedException {
        Object obj = mbox.dequeue(timeout);
        if (obj == null) {
            return null;
        }

        ThreadCallback msg = (ThreadCallback) obj;
        synchronized (callerSync) {
            while (groupState == SUSPENDED) {
                callerSync.wait();
            }
        }

        return msg;
    }

    private ThreadCallback peek() throws InterruptedException {
        synchronized (this) {
            activeThreadsMonitor.value--;
        }
        ThreadCallback msg = (ThreadCallback) mbox.peek(true);
        while (groupState == SUSPENDED) {
            Thread.currentThread().suspend();
        }
        synchronized (this) {
            activeThreadsMonitor.value++;
        }
        return msg;
    }

    /**
     * Increment numCompletedCallbacks in <code>numCompletedCallbacksMonitor</code>.
     *
     */
    protected void updateCompletedCallbacks() {
        synchronized (statsSync) {
            numCompletedCallbacksMonitor.value++;
        }
    }

    private void deleteCallback(ThreadCallback callback) throws InvalidMessageException {
        mbox.delete(callback);
    }

    /**
     * Add a new thread to a threadpool.
     */
    private synchronized void addThread(boolean istransient) {
        if (threadID == Integer.MAX_VALUE) {
            threadID = 0;
        }

        threadID++;
        (new ThreadPoolThread(this, istransient,
                getName() + ".thread" + threadID, lingeringTime)).start();
    }

    /**
     * DOWAIT polls every 100 ms until the active count is 0. wait(100) releases this monitor, so
     * threads can lower the count through the synchronized subtractActiveThreads(). DONTWAIT
     * interrupts the group; IGNOREWAIT only changes the state.
     */
    public final synchronized void suspend(int wait) {
        // indicate that this ThreadPool is in suspended state
        groupState = SUSPENDED;

        if (wait == DOWAIT) {
            // wait for the active threads of this ThreadPool
            while (activeThreadsMonitor.value > 0) {
                try {
                    // wait up to 100ms before checking again for all
                    // threads suspended.
                    wait(100);
                } catch (InterruptedException ex) {}
            }
        } else if (wait == DONTWAIT) {
            // interrupt all active Threads
            this.interrupt();
        }
    }


    /**
     * ThreadGroup.resume() wakes threads parked in suspend(), and threads waiting on callerSync are notified.
     */
    public final synchronized void poolResume() {
        // Switch back to the running state so threads leave their
        // suspend loop in getCallback().
        groupState = RUNNING;
        synchronized (callerSync) {
            callerSync.notifyAll();
        }

        // make sure the active threads continue execution
        super.resume();

    }

    public final synchronized void stop(boolean waitflag) {
        // false maps to IGNOREWAIT, not DONTWAIT, so suspend() doesn't interrupt the threads.
        int wait = waitflag ? ThreadPool.DOWAIT : IGNOREWAIT;
        stop(wait);
    }

    public final synchronized void stop(int wait) {
        // Suspend first so that threads taking a callback from now on park before running it.
        suspend(wait);

        // activeCount() is only an estimate, so use the number
        // actually filled in by enumerate().
        Thread[] threads = new Thread[this.activeCount()];
        int count = enumerate(threads);
        for (int i = 0; i < count; i++ ) {
            // stopYourself is set before interrupt() or stop(), so run() recognises the
            // InterruptedException or ThreadDeath as the pool's own shutdown and doesn't rethrow
            // it.
            if (threads[i] instanceof ThreadPoolThread) {
                ((ThreadPoolThread)threads[i]).stopThread();
                if ( wait == ThreadPool.DOWAIT )
                    threads[i].interrupt();
                else
                threads[i].stop();
            } else {
                // Threads in the group that aren't ThreadPoolThreads are only logged, never
                // stopped.
                CxContext.log.logMsg(CxContext.msgs.generateMsg(
                        190, 6, super.getName(), threads[i].getName()));
            }
        }

        // The threads were interrupted and stopped without waiting, so wait here until the active
        // count reaches 0.
        if (wait == ThreadPool.DONTWAIT)
            suspend(DOWAIT);

        // Counts are set to 0 whatever the exiting threads subtract afterwards.
        activeThreadsMonitor.value = 0;
        curThreads = 0;
    }

    /**
     * Membership is decided by the thread's owning pool, not by ThreadGroup membership.
     */
    public boolean contains(Thread memberThread) {
        if (memberThread instanceof ThreadPoolThread) {
            if ( ((ThreadPoolThread)memberThread).threadPool == this )
                return true;
        }

        return false;
    }

    /**
     * DONTWAIT interrupts and stops every pool thread, then waits for the active count to reach 0.
     */
    protected void finalize() {
        // The main thing that this method has to do is make
        // sure that all of the Threads are halted.
        stop(ThreadPool.DONTWAIT);
    }

    /**
     * Called when a thread leaves the pool. The thread is still counted active at that point, so
     * both counts drop.
     */
    protected void decThreadCounts() {
        synchronized (this) {
            activeThreadsMonitor.value--;
            curThreads--;
        }
    }

    public int getThreadCount() {
        return curThreads;
    }

    /**
     * Lowering the maximum removes no threads; it only stops new transient ones from being added.
     */
    public void setMaxThreadNum(int maxNum) {
        if (maxNum == ThreadPool.NO_MAXIMUM)
            maxThreads = Integer.MAX_VALUE;
        else
            maxThreads = maxNum;
    }

    /**
     * The minimum is clamped to the range 0 to maxThreads, so with a maximum of 4, asking for 10
     * gives 4. Raising it starts nontransient threads; lowering it stops none.
     */
    public void setMinThreadNum(int minNum) {
        int holder = (minNum > 0 ? minNum : 0);

        minThreads = (maxThreads > holder) ? holder : maxThreads;

        // Create extra threads until minimum is
        // reached
        while (curThreads < minThreads) {
            curThreads++;
            activeThreadsMonitor.value++;
            addThread(NONTRANSIENT);
        }
    }

    /**
     * Callbacks submitted but not yet taken by a thread; decQueuedCount() runs when a thread takes
     * one.
     */
    public int getCurrentQueued() {
        synchronized (statsSync) {
            return numQueuedCallbacksMonitor.value;
        }
    }

    protected void decQueuedCount() {
        synchronized (statsSync) {
        	numQueuedCallbacksMonitor.value--;
        }
    }

    protected void addActiveThreads() {
        synchronized (this) {
            activeThreadsMonitor.value++;
        }
    }

    protected void subtractActiveThreads() {
        synchronized (this) {
            activeThreadsMonitor.value--;
        }
    }

    public int getActiveThreadCount() {
        synchronized (this) {
            return activeThreadsMonitor.value;
        }
    }

    /**
     * Get the value of totalNumCallbacks.
     * @return value of totalNumCallbacks.
     */
    public int getCallbackCount() {
        synchronized (statsSync) {
            return totalNumCallbacks;
        }
    }

    /**
     * Get the value of numCompletedCallbacks.
     * @return value of numCompletedCallbacks.
     */
    public int getCompletedCallbackCount() {
        synchronized (statsSync) {
            return numCompletedCallbacksMonitor.value;
        }
    }

    /**
     * Get the value of numCompletedCallbacks.
     * @return value of numCompletedCallbacks.
     */
    public int benchSampleWorkCount() {
        return numCompletedCallbacksMonitor.value;
    }

    /**
     * Clear the value of numCompletedCallbacks.
     */
    public void benchClearWorkCount() {
        numCompletedCallbacksMonitor.value = 0;
    }

    /**
     * Return the number of callbacks that have been
     * queued for the pool, but not yet handled.
     */
    public int getPendingCallbackCount() {
        // A callback counts as completed if it returned or threw an Exception; one ended by stop()
        // stays pending. Example: 10 submitted and 7 completed gives 3; after resetMonitors() it
        // gives 10, since the total isn't cleared.
        synchronized (statsSync) {
            return totalNumCallbacks - numCompletedCallbacksMonitor.value;
        }
    }

    /** Returns a {@link Date} that represents the start of this {@link ThreadPool}
     */
    public Date getStartTime() {
        return poolStartTime;
    }

    public long getExecutionTime() {
        return executionTimeMonitor.value;
    }

    public long getIdleTime() {
        return idleTimeMonitor.value;
    }

    public int getState() {
        return groupState;
    }

    /**
     * Adds the wall-clock milliseconds elapsed since startTime.
     */
    protected void updateIdleTime(long startTime) {
        synchronized (statsSync) {
            idleTimeMonitor.value += (System.currentTimeMillis() - startTime);
        }
    }

    protected void updateExecutionTime(long startTime) {
        synchronized (statsSync) {
            executionTimeMonitor.value += (System.currentTimeMillis() - startTime);
        }
    }

    /**
     * totalNumCallbacks and the active-thread monitor are left unchanged.
     */
    public void resetMonitors() {
        executionTimeMonitor.value = 0;
        numCompletedCallbacksMonitor.value = 0;
        numQueuedCallbacksMonitor.value = 0;
        idleTimeMonitor.value = 0;
    }
}
