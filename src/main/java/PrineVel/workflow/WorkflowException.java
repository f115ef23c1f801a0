package PrineVel.workflow;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

/**
 * The base Workflow exception.
 *
 * <p>This is a checked exception. It must be explicitly processed or declared.
 *
 */
public class WorkflowException
    extends InterchangeExceptions {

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
    public WorkflowException(String msg) {
        // Passes the text straight to InterchangeExceptions; every workflow exception in this
        // package is built through these two constructors, so all share the same message handling.
        super(msg);
    }

    /**
     * Constructs a new exception with the message.
     *
     * @param msg  the message for this object as a CxExceptionObject
     * @see PrineVel.CxExceptionObject
     */
    public WorkflowException(CxExceptionObject msg) {
        // Variant taking a structured CxExceptionObject instead of plain text, forwarded unchanged
        // to the parent.
        super(msg);
    }

}
