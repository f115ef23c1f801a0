/*
 * Exception type whose two constructors pass a message, either a prepared message object or plain
 * text, unchanged to the InterchangeExceptions superclass.
 */
package Collaboration;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

/**Thrown when an attempt to load a Collaboration fails.
 */
public class CollaborationLoadFailedException extends InterchangeExceptions
{
	private final static String copyright =
		"(C) Copyright Sample Vendor 1997, 2003.";
	public CollaborationLoadFailedException(CxExceptionObject message)
	{
		super(message);
	}
	public CollaborationLoadFailedException(String message)
	{
		super(message);
	}
	
}
