/*
 * Wraps a CxExceptionObject message for a failed set-default operation and carries no other data.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class SetDefaultFailedException extends InterchangeExceptions
{
	private static final String copyright = "(C) Copyright Acme Corporation 1997, 2003.";
	
    public SetDefaultFailedException(CxExceptionObject msg)
    {
        super(msg);
    }
}
