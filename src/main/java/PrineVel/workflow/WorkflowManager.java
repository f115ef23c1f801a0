package PrineVel.workflow;

import PrineVel.dom.DOMException;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Manages the handling of workflow messages.
 *
 * <p>This is a very simple implementation. Messages are kept in memory
 * only; they are neither persistent nor transactional.
 *
 */
public class WorkflowManager {

    /**
     * Copyright
     */
    private static final String copyright =
        "(C) Copyright Example Vendor 1997, 2003.";

    /**
     * The singleton instance.
     */
    private static final WorkflowManager m_instance =
        new WorkflowManager();

    /**
     * Agent controller workflow processor factory.
     */
    private final WorkflowProcessorFactory m_wpFactory =
        new WorkflowProcessorFactory();

    /**
     * Number of messages that went through this instance of the manager.
     */
    private long m_count;

    /**
     * List of timers associated to this manager.
     */
    private final List m_wfTimers = new ArrayList();

    /**
     * Guard against receiving messages before initialization.
     */
    private volatile boolean m_initialized;

    /**
     * Queue (bucket) to contain the messages prior to initialization.
     */
    private ArrayList m_preInitMessages = new ArrayList();

    /**
     * The base workflow timer task class.
     */
    static class WorkflowTimer {
        final TimerTask m_task;
        final long m_interval;
        Timer m_timer;
        WorkflowTimer(TimerTask task, long interval) {
            m_task = task;
            m_interval = interval;
        }
        /**
         * Does nothing while already running. The first run comes one interval after start, then
         * repeats every interval at a fixed rate; Timer rejects an interval of 0 or below with
         * IllegalArgumentException.
         */
        void start() {
            if (m_timer == null) {
                m_timer = new Timer();
                m_timer.scheduleAtFixedRate(m_task, m_interval, m_interval);
            }
        }
        /**
         * A cancelled Timer cannot be rescheduled, so it is dropped and the next start creates a
         * new one.
         */
        void shutdown() {
            if (m_timer != null) {
                m_timer.cancel();
                m_timer = null;
            }
        }
    }

    /**
     * Constructor for singleton use.
     */
    private WorkflowManager() {
    }

    /**
     * Gets a reference to the singleton instance.
     */
    public static WorkflowManager getInstance() {
        return m_instance;
    }

    /**
     * Adds a workflow processor.
     * @param wp workflow processor
     */
    public void addWorkflowProcessor(WorkflowProcessor wp) {
        m_wpFactory.addWorkflowProcessor(wp);
    }

    /**
     * Adds a workflow manager timer task.
     * @param task timer task
     * @param interval interval in millisec between executions
     */
    public void addWorkflowTimerTask(TimerTask task, long interval) {
        // Timers are only collected here; none runs until start is called.
        m_wfTimers.add(new WorkflowTimer(task, interval));
    }

    /**
     * Builds the initial map between a node and its handler with the input.
     * @param input input stream (config xml file)
     */
    public void build(Reader input)
            throws DOMException, IOException {
        m_wpFactory.build(input);
    }

    /**
     * Starts the manager and processes the messages received before the start.
     */
    public void start()
            throws WorkflowException {
        // Processors start before the timers and before held messages are replayed, so replayed
        // tasks find running consumer threads.
        m_wpFactory.start();

        // Start the registered timers, each on its own non-daemon thread
        Iterator it = m_wfTimers.iterator();
        while (it.hasNext()) {
            WorkflowTimer t = (WorkflowTimer)it.next();
            t.start();
        }

        // Must be set before draining; otherwise process would put each held message straight back
        // on the list and the loop would never end.
        synchronized (m_preInitMessages) {
            m_initialized = true;
        }
        while (true) {
            // Held messages are replayed in arrival order; an exception stops the replay and
            // leaves the remaining messages held.
            WorkflowMessage held;
            synchronized (m_preInitMessages) {
                if (m_preInitMessages.isEmpty()) {
                    break;
                }
                held = (WorkflowMessage)m_preInitMessages.remove(0);
            }
            process(held);
        }
    }

    /**
     * Shuts down the processing of messages.
     * On a graceful shutdown the message counts are verified.
     */
    public void shutdown(boolean graceful)
            throws WorkflowException {
        // Timers are stopped first so they cannot push new work while the processors are shutting
        // down.
        Iterator it = m_wfTimers.iterator();
        while (it.hasNext()) {
            WorkflowTimer t = (WorkflowTimer)it.next();
            t.shutdown();
        }

        m_wpFactory.shutdown(graceful);

        if (graceful) {
            // Only a graceful shutdown joins the threads, so only then are the processor counts
            // complete enough to compare. On a mismatch the exception is thrown before
            // m_initialized is cleared.
            if (m_wpFactory.getMsgCount() != m_count) {
                throw new WorkflowManagerIncorrectMessageCountException(
                        m_count + ":" + m_wpFactory.getMsgCount());
            }
        }

        m_initialized = false;
    }

    /**
     * Processes the message.
     *
     * <p>Messages received before the manager is started are held
     * and processed once it starts.
     *
     * @param msg workflow message
     * @exception WorkflowException if anything goes wrong
     */
    public void process(WorkflowMessage msg)
            throws WorkflowException {
        synchronized (m_preInitMessages) {
            if (!m_initialized) {
                // Held without limit until start; such a message is not counted until it is replayed.
                m_preInitMessages.add(msg);
                return;
            }
        }
        WorkflowTask[] items = msg.getWorkflowTasks();
        for (int i = 0; i < items.length; ++i) {
            WorkflowTask task = items[i];
            WorkflowNode dst = task.getDestination();

            // get the workflow processor serving the destination
            WorkflowProcessor wp =
                    m_wpFactory.getWorkflowProcessor(dst);
            // A destination with no mapped processor aborts the message; tasks earlier in the
            // array are already queued and the message is not counted.
            if (wp == null) {
                throw new WorkflowManagerIncorrectDestinationException(
                        dst.toString());
            }
            wp.process(task);
        }
        // Counted once per message whatever its task count, and only when every task was queued.
        synchronized(this) {
            ++m_count;
        }
    }

    /**
     * Notifies expiration of the timer controlling the task.
     * @param item workflow task
     */
    public void notifyExpiration(WorkflowTask item) {
    }

    /**
     * Receives the response.
     * @param item workflow task
     */
    public void acceptResponse(WorkflowTask item) {
    }
}
