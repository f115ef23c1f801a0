package PrineVel.workflow;

import PrineVel.CxExceptionObject;

/**
 * This exception is thrown when the message count between
 * the manager and the processor factory is different.
 *
 */
public class WorkflowManagerIncorrectMessageCountException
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
    public WorkflowManagerIncorrectMessageCountException(String msg) {
        // WorkflowManager builds the message as "managerCount:factoryCount", for example "12:11"
        // when the processors accounted for one message fewer than the manager.
        super(msg);
    }

    /**
     * Constructs a new exception with the message.
     *
     * @param msg  the message for this object as a CxExceptionObject
     * @see PrineVel.CxExceptionObject
     */
    public WorkflowManagerIncorrectMessageCountException(CxExceptionObject msg) {
        // Structured-message variant, forwarded unchanged to WorkflowException.
        super(msg);
    }

}
