package PrineVel.workflow;

import java.util.LinkedList;

/**
 * Represents a queue of workflow tasks to be processed in turn.
 *
 */
public class WorkflowQueue {

    /** 
     * Copyright
     */
    private static final String copyright =
        "(C) Copyright Example Vendor 1997, 2003.";

    /**
     * Linked list of the workflow tasks.
     */
    private final LinkedList m_list;

    /**
     * Owner object of this queue.
     */
    private final String m_owner;

    /**
     * Maximum allowed depth. 0 is an alias for unlimited growth.
     */
    private final int m_maxDepth;

    /**
     * Flag to control when to shutdown the queue.
     */
    private boolean m_shutdown;

    /**
     * Internal count of the messages currently in the queue.
     * This value will never be more than a positive maximum depth.
     */
    private long m_count;

    /**
     * Maximum count so far.
     */
    private long m_maxCount;

    /**
     * Constructs an instance.
     * @param owner describes the owner object of this queue
     * @param maxDepth maximum depth of queue
     */
    public WorkflowQueue(String owner, int maxDepth) {
        // All access to the list and counters goes through methods synchronized on this queue.
        m_list = new LinkedList();
        m_owner = owner;
        m_maxDepth = maxDepth;
    }

    /**
     * Gets the maximum number of messages that this queue may handle.
     * @return maximum depth
     */
    public int getMaxDepth() {
        return m_maxDepth;
    }

    /**
     * Gets the maximum count so far.
     * @return maximum count
     */
    public synchronized long getMaxMsgCount() {
        // High-water mark of queued tasks; it is never reset.
        return m_maxCount;
    }
 
    /**
     * Tests if this queue is empty.
     *
     * @return true if and only if this queue contains no tasks
     */
    public synchronized boolean isEmpty() {
        // Uses the counter, which moves in step with every add and remove on the list.
        return m_count == 0;
    }

    /**
     * Inserts the task at the tail of this queue.
     *
     * @param task workflow task to be added
     * @exception WorkflowException if anything goes wrong
     */
    public synchronized void enqueue(WorkflowTask task)
        throws WorkflowException {
        if (m_shutdown) {
            throw new WorkflowQueueShutdownException(task.toString());
        }
        // Consumers wait only on an empty queue, so a wake-up is sent only on the
        // empty-to-non-empty transition.
        boolean wasEmpty = (m_count == 0);
        // Example: with a depth of 3 and 3 tasks queued, the fourth is rejected; a depth of 0 or
        // below never rejects.
        if (m_maxDepth > 0 && m_maxDepth < m_count + 1) {
            throw new WorkflowQueueOverflowException(m_owner);
        }
        m_list.addLast(task);
        ++m_count;
        if (m_maxCount < m_count) {
            m_maxCount = m_count;
        }
        if (wasEmpty) {
            // Wakes every waiting consumer.
            notifyAll();
        }
    }

    /**
     * Retrieves and removes the head of this queue, waiting once
     * if the queue is empty and not shut down.
     *
     * @return workflow task consumed from the queue, or null if none is available
     */
    public synchronized WorkflowTask dequeue()
        throws InterruptedException, WorkflowException {
        // Waits at most once: after a notify, shutdown or spurious wake-up with nothing queued it
        // returns null, so callers must handle null.
        if (m_count == 0 && !m_shutdown) {
            wait();
        }
        // Tasks queued before shutdown are still handed out, so consumers can drain the queue.
        if (m_count > 0) {
            --m_count;
            return(WorkflowTask)m_list.removeFirst();
        }
        return null;
    }

    /**
     * Notifies to shutdown the queue accepting future requests.
     * A consumer may still want to consume the messages still in the queue.
     */
    public synchronized void shutdown() {
        m_shutdown = true;
        // Wakes every waiting consumer so each can see the shutdown flag.
        notifyAll();
    }

}
