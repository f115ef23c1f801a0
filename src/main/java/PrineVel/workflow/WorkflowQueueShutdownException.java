package PrineVel.workflow;

import PrineVel.CxExceptionObject;

/**
 * This exception is thrown to indicate that the workflow queue is shutdown
 * and cannot accept further requests.
 *
 */
public class WorkflowQueueShutdownException
    extends WorkflowException {

    /**
     * Copyright
     */
    private static final String copyright =
        "(C) Copyright Example Vendor 1997, 2003.";

    /**
     * Constructs a new exception with the message.
     *
     * @param msg  the message for this object
     */
    public WorkflowQueueShutdownException(String msg) {
        // The message is the rejected task's string form, thrown when enqueue runs after
        // WorkflowQueue.shutdown.
        super(msg);
    }

    /**
     * Constructs a new exception with the message.
     *
     * @param msg  the message for this object as a CxExceptionObject
     * @see PrineVel.CxExceptionObject
     */
    public WorkflowQueueShutdownException(CxExceptionObject msg) {
        // Structured-message variant, forwarded unchanged to WorkflowException.
        super(msg);
    }

}
