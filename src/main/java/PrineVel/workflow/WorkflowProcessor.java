package PrineVel.workflow;

/**
 * A <code>WorkflowProcessor</code> represents dispatcher from a queue
 * to a thread acting as a workflow handler provider.
 *
 */
public class WorkflowProcessor {
    /** 
     * Copyright
     */
    private static final String copyright =
        "(C) Copyright Example Vendor 1997, 2003.";

    /**
     * Default thread size.
     */
    private static final int DEFAULT_THREAD_POOL_SIZE = 1;
            
    /**
     * Name of this workflow processor.
     */
    private String m_name;

    /**
     * Queue supported by this processor.
     */
    private WorkflowQueue m_queue;

    /**
     * Thread pool to provide workflow thread objects.
     */
    private WorkflowThread[] m_threadPool;

    /**
     * Number of messages that went through the queue.
     */
    private long m_count;
                
    /**
     * Constructs an instance.
     * <p>Defaults to a thread count of 1 and a maximum queue depth of 0
     * which implies an unlimited growth for the queue.
     *
     * @param name name of the processor
     */
    public WorkflowProcessor(String name) {
        // One consumer thread and an unbounded queue.
        this(name, DEFAULT_THREAD_POOL_SIZE);
    }

    /**
     * Constructs an instance.
     * <p>Defaults to maximum queue size of 0 which means unlimited growth.
     * A thread count below 1 is raised to 1.
     *
     * @param name of the processor
     * @param maxThreadCount maximum number of threads
     */
    public WorkflowProcessor(String name, int maxThreadCount) {
        this(name, maxThreadCount, 0);
    }

    /**
     * Constructs an instance.
     * This routine is useful if the controller is used to
     * load up values from the configuration.
     * <p>Defaults to maximum queue size of 0 which means unlimited growth.
     * A thread count below 1 is raised to 1.
     *
     * <p>It will use the default values for maxThreadCount
     * and maxQueueDepth when any of the strings cannot be converted to integer
     * objects. Those would include the null valued objects.
     *
     * @param name name of the processor
     * @param _maxThreadCount maximum number of threads as a string object
     */
    public WorkflowProcessor(String name, String _maxThreadCount) {
        // "0" parses to a depth of 0, an unlimited queue.
        this(name, _maxThreadCount, "0");
    }

    /**
     * Constructs an instance.
     * @param name name of the processor
     * @param maxThreadCount maximum number of threads
     * @param maxQueueDepth maximum number of the queued tasks, 0 means unlimited
     */
    public WorkflowProcessor(String name, int maxThreadCount, int maxQueueDepth) {
        init(name, maxThreadCount, maxQueueDepth);
    }

    /**
     * Constructs an instance.
     * This routine is useful if the controller is used to
     * load up values from the configuration.
     * <p>Defaults to maximum queue size of 0 which means unlimited growth.
     * A thread count below 1 is raised to 1.
     *
     * <p>It will use the default values for maxThreadCount
     * and maxQueueDepth when any of the strings cannot be converted to integer
     * objects. Those would include the null valued objects.
     *
     * @param name of the processor
     * @param _maxThreadCount maximum number of threads as a string object
     * @param _maxQueueDepth maximum queue depth as a string object
     */
    public WorkflowProcessor(String name,
                             String _maxThreadCount,
                             String _maxQueueDepth) {
        // Each value falls back independently; Integer.parseInt throws NumberFormatException for
        // null too. Example: ("p", "x", "5") gives 1 thread and a depth of 5.
        int maxQueueDepth;
        try {
            maxQueueDepth = Integer.parseInt(_maxQueueDepth);
        }
        catch (NumberFormatException e) {
           // use default
           maxQueueDepth = 0;
        }

        int maxThreadCount;
        try {
            maxThreadCount = Integer.parseInt(_maxThreadCount);
        }
        catch (NumberFormatException e) {
           // use default
           maxThreadCount = DEFAULT_THREAD_POOL_SIZE;
        }
        // A negative depth passes through and acts like 0, since the queue only enforces a
        // positive maximum.
        init(name, maxThreadCount, maxQueueDepth);
    }

    /**
     * Gets the name of this <code>WorkflowProcessor</code>.
     * @return name of the processor
     */
    public String getName() {
        return m_name;
    }

   /**
     * Gets the number of messages that this processor has handled.
     * @return handled messages
     */
    public long getMsgCount() {
        // Stays 0 until a graceful shutdown has joined the threads; it does not grow while
        // running.
        return m_count;
    }
 
    /**
     * Initializes this instance.
     * @param name name of the processor
     * @param maxThreadCount maximum number of threads
     * @param maxQueueDepth maximum queue depth
     */
    private void init(String name, int maxThreadCount, int maxQueueDepth) {
        m_name = name;
        // All threads share this one queue, so each task goes to whichever thread takes it first
        // and order across threads is not kept.
        m_queue = new WorkflowQueue(m_name, maxQueueDepth);
        // Example: 0 or -3 threads becomes 1, so a processor always has a consumer.
        if (maxThreadCount < 1) {
            maxThreadCount = 1;
        }
        m_threadPool = new WorkflowThread[maxThreadCount];
        for (int i = 0; i < maxThreadCount; ++i) {
            // Threads are only constructed here; none runs until start.
            m_threadPool[i] = new WorkflowThread(m_queue, m_name, i);
        }
    }

    /**
     * Starts the thread(s).
     */
    public void start() {
        int size = m_threadPool.length;
        for (int i = 0; i < size; ++i) {
            m_threadPool[i].start();
        }
    }

    /**
     * Notifies to shutdown the thread(s).
     * If the graceful shutdown is in effect, this routine will
     * wait for all the threads within this processor to finish
     * and add up the number of messages they handled.
     */
    public void shutdown(boolean graceful) {
        int size = m_threadPool.length;
        for (int i = 0; i < size; ++i) {
            // Threads are told to stop before the queue is closed; closing the queue wakes any
            // thread blocked in dequeue.
            m_threadPool[i].shutdown(graceful);
        }
        // From here on enqueue rejects every task.
        m_queue.shutdown();

        if (graceful) {
            try {
                // An interrupt while joining ends the wait quietly; counts from threads not yet
                // joined are left out, and WorkflowManager then reports a count mismatch.
                for (int i = 0; i < size; ++i) {
                    WorkflowThread t = m_threadPool[i];
                    t.join();
                    long count = t.getMsgCount();
                    m_count += count;
                }
            }
            catch (InterruptedException e) {
            }
        }
    }

    /**
     * Queues the task for execution.
     * @param task workflow task
     * @exception WorkflowException if anything goes wrong
     */
    public void process(WorkflowTask task)
        throws WorkflowException {
        // Fails with WorkflowQueueShutdownException after shutdown and
        // WorkflowQueueOverflowException when the queue is full; nothing is retried.
        m_queue.enqueue(task);
    }

    /**
     * Gets the string representation of this Object.
     * @return string representation of this Object
     */
    public String toString() {
        return m_name + "[max threads="
                + m_threadPool.length
                + ", max queue="
                + m_queue.getMaxDepth()
                + "]";
    }
}
