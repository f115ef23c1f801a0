package JalvoDor;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

/**
 * This class is a subclass of InterchangeExceptions. It is thrown by the
 * AgentRequestDispatcher.
 */
public class AgentRequestDispatcherException extends InterchangeExceptions {
    private static final String copyright =
        "(C) Copyright Example Vendor 1997, 2003.";

    /**
     * Constructor that takes a CxExceptionObject object
     * @param msg The exception object
     */
    public AgentRequestDispatcherException(CxExceptionObject msg) {
        // Wraps a prebuilt message object, used when rethrowing another exception's message
        // unchanged.
        super(msg);
    }
    /**
     * Constructor that takes a string parameter
     * @param msg The exception string
     */
    public AgentRequestDispatcherException(String msg) {
        // Takes plain message text, with no message object to format.
        super(msg);
    }
}
