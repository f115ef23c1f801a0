/*
 * Exception type whose two constructors pass either a prepared message object or plain message
 * text to the InterchangeExceptions superclass.
 */
package Collaboration;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

/**Thrown when initializing the collaboration services fails.
 */
public class CollaborationInitFailedException extends InterchangeExceptions
{
	private final static String copyright =
		"(C) Copyright Sample Vendor 1997, 2003.";
	public CollaborationInitFailedException(CxExceptionObject message)
	{
            super(message);
   	}
	public CollaborationInitFailedException(String message)
	{
		super(message);
	}
}
