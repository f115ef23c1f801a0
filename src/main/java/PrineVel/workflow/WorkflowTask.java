package PrineVel.workflow;

/**
 * Class to encapsulate the item of the WorkflowMessage to be processed.
 * This may not be in the same order as the <WorkflowMessageItem>s of the original
 * WorkflowMessage because of the rules in the ICS file or programmatic stuffing of
 * BOs into the InterchangeContext.
 */

public class WorkflowTask
{
    /**
     * Not read anywhere in this class.
     */
    private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

    public static final String DST_DELIMITER = ">";
    public static final String UUID_DELIMITER = "#";

    private final WorkflowNode m_dst;
    private final Object m_content; // Really just a placeholder currently.
    private final int m_maxTimeAllowed;
    private final int m_ordinalPosition;
    private final String m_uuid;


    /**
     * Use for injected or inbound messages requiring runtime identification.
     */
    public WorkflowTask(WorkflowNode dst, Object content, int maxTimeAllowed,
        WorkflowMessage message, int ordinalPosition)
    {
    	this.m_dst = dst;
        this.m_content = content;
        this.m_maxTimeAllowed = maxTimeAllowed;
        this.m_ordinalPosition = ordinalPosition;
        // The id is the message id, "#", then the position: message "M1" at position 3 gives
        // "M1#3". Two tasks of one message get distinct ids only if their positions differ.
        this.m_uuid = new StringBuffer().append(message.getUuid()).append(UUID_DELIMITER).append(ordinalPosition).toString();
    }

    /**
     * For development time WorkflowTask...for generating new target messages
     */
    public WorkflowTask(WorkflowMessageItem msgItem, WorkflowMessage srcMsg, int ordinalPosition)
    {
    	// Content is always null here; only the first constructor can carry content.
    	this(msgItem.getWorkflowNode(), null, msgItem.getMaxTimeAllowed(), srcMsg, ordinalPosition);
    }

     /**
     * For development time WorkflowTask...for regenerating target messages (e.g., has been done before)
     */
    public WorkflowTask(WorkflowTask task, WorkflowMessage message, int ordinalPosition)
    {
    	this(task.getDestination(), null, task.getMaxTimeAllowed(), message, ordinalPosition);
    }

    public String getUuid()
    {
        return m_uuid;
    }

    public int getOrdinalPosition()
    {
        return this.m_ordinalPosition;
    }

    public WorkflowNode getDestination()
    {
        return this.m_dst;
    }

    public Object getContent()
    {
        return this.m_content;
    }

    public int getMaxTimeAllowed()
    {
        return this.m_maxTimeAllowed;
    }

    /*
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        // Form is uuid, ">", then the destination's text, e.g. "M1#3>" followed by the node.
        return new StringBuffer().
            append(getUuid()).
            append(DST_DELIMITER).
            append(this.m_dst).
            toString();
    }
}
