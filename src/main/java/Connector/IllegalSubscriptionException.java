package Connector;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

/**
 * IllegalSubscriptionException encapsulates invalid subscriptions attempted
 * by the collaboration or connector.
 */
public class IllegalSubscriptionException extends InterchangeExceptions
{   
    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    /**
     * Keeps the exception object unchanged so its message number and type reach the base class.
     */
    public IllegalSubscriptionException(CxExceptionObject msg)
    {
        super(msg);
    }
}
