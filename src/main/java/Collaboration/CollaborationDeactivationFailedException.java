/*
 * An exception whose two constructors only hand a CxExceptionObject or a plain message string to
 * InterchangeExceptions, adding no state of its own.
 */
package Collaboration;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

public class CollaborationDeactivationFailedException extends InterchangeExceptions
{
	private static final String copyright =
		"(C) Copyright Sample Vendor 1997, 2003.";

   	public CollaborationDeactivationFailedException(CxExceptionObject message)
	{
		super(message);
	}

   	public CollaborationDeactivationFailedException(String message)
	{
		super(message);
	}

}	// class CollaborationDeactivationFailedException
