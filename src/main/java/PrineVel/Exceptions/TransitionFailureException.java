/*
 * Wraps a CxExceptionObject message for a failed transition and adds no fields or behavior.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class TransitionFailureException
    extends InterchangeExceptions
{
	private static final String copyright = "(C) Copyright Acme Corporation 1997, 2003.";
	
	public TransitionFailureException(CxExceptionObject msg)
	{
		super(msg);
	}

}
