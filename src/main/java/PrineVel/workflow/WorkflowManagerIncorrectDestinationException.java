package PrineVel.workflow;

import PrineVel.CxExceptionObject;

/**
 * This exception is thrown when no workflow processor is associated
 * to the workflow node within the task to be processed.
 *
 */
public class WorkflowManagerIncorrectDestinationException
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
    public WorkflowManagerIncorrectDestinationException(String msg) {
        // The message is the destination node's string form, its node key, for which no workflow
        // processor was mapped when WorkflowManager.process ran.
        super(msg);
    }

    /**
     * Constructs a new exception with the message.
     *
     * @param msg  the message for this object as a CxExceptionObject
     * @see PrineVel.CxExceptionObject
     */
    public WorkflowManagerIncorrectDestinationException(CxExceptionObject msg) {
        // Structured-message variant, forwarded unchanged to WorkflowException.
        super(msg);
    }

}
