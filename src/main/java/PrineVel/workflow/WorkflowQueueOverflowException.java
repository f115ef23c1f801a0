package PrineVel.workflow;

import PrineVel.CxExceptionObject;

/**
 * This exception is thrown to indicate that the workflow queue is full.
 *
 */
public class WorkflowQueueOverflowException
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
    public WorkflowQueueOverflowException(String msg) {
        // The message is the owning processor's name, passed by WorkflowQueue.enqueue when the
        // queue is at its positive maximum depth.
        super(msg);
    }

    /**
     * Constructs a new exception with the message.
     *
     * @param msg  the message for this object as a CxExceptionObject
     * @see PrineVel.CxExceptionObject
     */
    public WorkflowQueueOverflowException(CxExceptionObject msg) {
        // Structured-message variant, forwarded unchanged to WorkflowException.
        super(msg);
    }

}
