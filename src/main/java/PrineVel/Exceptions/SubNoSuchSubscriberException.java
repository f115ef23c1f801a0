/*
 * Wraps a CxExceptionObject message for a subscriber that does not exist, with no fields beyond
 * the inherited message.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class SubNoSuchSubscriberException extends InterchangeExceptions
{
	private static final String copyright = "(C) Copyright Acme Corporation 1997, 2003.";
	
    public SubNoSuchSubscriberException(CxExceptionObject msg)
    {
        super(msg);
    }
}
