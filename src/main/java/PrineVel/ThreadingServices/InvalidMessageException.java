/*
 * Exception subclass of InterchangeExceptions that adds no state of its own; its one constructor
 * hands the CxExceptionObject straight to the superclass.
 */
package PrineVel.ThreadingServices;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

/**
 * This exception signals an invalid message.
 *
 */
public class InvalidMessageException extends InterchangeExceptions
{
    private static final String copyright =
      "(C) Copyright Acme Software 1997, 2003.";

    public InvalidMessageException(CxExceptionObject message)
    {
	super(message);
    }
}
