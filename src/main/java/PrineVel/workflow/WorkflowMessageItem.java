package PrineVel.workflow;

/**
 * This class represents the basic element of the workflow message.
 *
 */
public class WorkflowMessageItem {
    /** 
     * Copyright
     */
    private static final String copyright =
        "(C) Copyright Example Vendor 1997, 2003.";

    /**
     * Workflow node associated to the message content.
     */
    private final WorkflowNode m_node;

    /**
     * Maximum time allowed to expect answers from related destinations.
     */
    private final int m_maxTimeAllowed;

    /**
     * Constructs an instance.
     * @param node workflow node where the message belongs
     * @param maxTimeAllowed maximum time to wait for the response
     */
    public WorkflowMessageItem(WorkflowNode node, int maxTimeAllowed) {
        // Plain value holder; both fields are fixed at construction.
        m_node = node;
        m_maxTimeAllowed = maxTimeAllowed;
    }

    /**
     * Gets the workflow node where this message originated.
     * @return workflow node
     */
    public WorkflowNode getWorkflowNode() {
        return m_node;
    }

    /**
     * Gets the maximum time allowed for responses from destinations.
     * @return timeout in milliseconds
     */
    public int getMaxTimeAllowed() {
        // WorkflowMessage(srcItem, dstItems) copies this value from the source item as the whole
        // message's limit.
        return m_maxTimeAllowed;
    }
}
