package PrineVel.workflow;

/**
 * This is what to be processed by the workflow manager per each message.
 *
 */
public class WorkflowMessage {
    /** 
     * Copyright
     */
    private static final String copyright =
        "(C) Copyright Example Vendor 1997, 2003.";

    /**
     * Uuid of the message.
     */
    private final String m_uuid;

    /**
     * Workflow node where the message originated.
     */
    private final WorkflowNode m_src;

    /**
     * Maximum number of milliseconds to wait for the response
     * to come back from the destination.
     */
    private final int m_maxTimeAllowed;

    /**
     * Each workflow message may have one or more workflow tasks.
     */
    private final WorkflowTask[] m_tasks;

    /**
     * Constructs an instance with a single task.
     * The uuid is generated when none is given.
     *
     * @param src source workflow node
     * @param dst workflow node to be executed by the manager
     * @param content content of the task
     * @param maxTimeAllowed maximum time allowed in millisec (waiting time)
     * @param uuid unique ID of this message (null if want to be generated)
     */
    public WorkflowMessage(WorkflowNode src,
                           WorkflowNode dst,
                           Object content,
                           int maxTimeAllowed,
                           String uuid) {
        // A caller-supplied uuid is used as is, with no uniqueness check; null asks the generator
        // for a new one.
        m_uuid = (uuid == null)?
            WorkflowUuidGenerator.getInstance().nextUuid(): uuid;
        m_src = src;
        m_maxTimeAllowed = maxTimeAllowed;
        // Exactly one task, at index 0, with the same time limit as the message; the task is given
        // a reference to this message.
        m_tasks = new WorkflowTask[1];
        m_tasks[0] = new WorkflowTask(dst,
                                      content,
                                      maxTimeAllowed,
                                      this,
                                      0);
    }

    /**
     * Constructs an instance.
     * Same as
     * <code>WorkflowMessage(null, dst, content, maxTimeAllowed, uuid)</code>.
     *
     * @param dst workflow node to be executed by the manager
     * @param content content of the task
     * @param maxTimeAllowed maximum time allowed in millisec (waiting time)
     * @param uuid unique ID of this message (null if want to be generated)
     */
    public WorkflowMessage(WorkflowNode dst,
                           Object content,
                           int maxTimeAllowed,
                           String uuid) {
        // Builds a message with no source node.
        this(null, dst, content, maxTimeAllowed, uuid);
    }

    /**
     * Constructs an instance.
     * Same as <code>WorkflowMessage(null, dst, content, 0, null)</code>.
     *
     * @param dst workflow node to be executed by the manager
     * @param content content of the task
     */
    public WorkflowMessage(WorkflowNode dst, Object content) {
        // No source node, a maximum time of 0 and a generated uuid.
        this(null, dst, content, 0, null);
    }

    /**
     * Constructs a workflow message with the message actual content items.
     * The maximum time allowed is taken from the source item.
     * A different uuid is always generated.
     *
     * @param srcItem source node message item
     * @param dstItems destination message items
     */
    public WorkflowMessage(WorkflowMessageItem srcItem,
                           WorkflowMessageItem[] dstItems) {
        // Tasks are indexed 0..n-1 in dstItems order; an empty array gives a message with no
        // tasks, which WorkflowManager.process only counts.
        m_uuid = WorkflowUuidGenerator.getInstance().nextUuid();
        m_src = srcItem.getWorkflowNode();
        m_maxTimeAllowed = srcItem.getMaxTimeAllowed();
        int len = dstItems.length;
        m_tasks = new WorkflowTask[len];
        for (int i = 0; i < len; ++i) {
            m_tasks[i] = new WorkflowTask(dstItems[i], this, i);
        }
    }

    /**
     * Constructs a workflow message from copies of the given tasks.
     * A different uuid is always generated.
     *
     * @param src generating node
     * @param maxTimeAllowed maximum time allowed in millisec (waiting time)
     * @param tasks workflow tasks
     */
    public WorkflowMessage(WorkflowNode src,
                           int maxTimeAllowed,
                           WorkflowTask[] tasks) {
        // Each task is rebuilt with this message as owner and its position as index, so tasks[2]
        // becomes task 2 of this message.
        m_uuid = WorkflowUuidGenerator.getInstance().nextUuid();
        m_src = src;
        m_maxTimeAllowed = maxTimeAllowed;
        int len = tasks.length;
        m_tasks = new WorkflowTask[len];
        for (int i = 0; i < len; ++i) {
            m_tasks[i] = new WorkflowTask(tasks[i], this, i);
        }
    }

    /**
     * Gets the unique identifier of this message.
     */
    public String getUuid() {
        return m_uuid;
    }

    /**
     * Gets the source of the workflow message.
     */
    public WorkflowNode getSource() {
        return m_src;
    }

    /**
     * Gets the workflow tasks of this message.
     */
    public WorkflowTask[] getWorkflowTasks() {
        // The internal array itself is returned; changes to its elements affect this message.
        return m_tasks;
    }

    /**
     * Gets the maximum time allowed in millisec.
     */
    public int getMaxTimeAllowed() {
        return m_maxTimeAllowed;
    }

    /**
     * Converts the message to a string.
     */
    public String toString() {
        StringBuffer s = new StringBuffer();
        // Format is "uuid: src -> (dst1, dst2)"; a null source prints as "null".
        s.append(m_uuid + ": " + m_src + " -> (");
        int len = m_tasks.length;
        for (int i = 0; i < len; ++i) {
            s.append(m_tasks[i].getDestination());
            if (i < len - 1) {
                s.append(", ");
            }
        }
        s.append(")");
        return s.toString();
    }
}
