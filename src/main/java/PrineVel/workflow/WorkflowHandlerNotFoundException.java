package PrineVel.workflow;

import PrineVel.CxExceptionObject;

/**
 * This exception is thrown when no handler can be found for a workflow node.
 *
 */
public class WorkflowHandlerNotFoundException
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
    public WorkflowHandlerNotFoundException(String msg) {
        // The message is the node key that had no registered handler, as thrown by
        // WorkflowHandlerFactory.getWorkflowHandler.
        super(msg);
    }

    /**
     * Constructs a new exception with the message.
     *
     * @param msg  the message for this object as a CxExceptionObject
     * @see PrineVel.CxExceptionObject
     */
    public WorkflowHandlerNotFoundException(CxExceptionObject msg) {
        // Structured-message variant, forwarded unchanged to WorkflowException.
        super(msg);
    }

}
