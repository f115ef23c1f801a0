package Collaboration;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

/**
 * Thrown when the members or the head of a collaboration group
 * cannot be determined.
 */
public class CollaborationGroupException extends InterchangeExceptions
{
	private final static String copyright =
		"(C) Copyright Sample Vendor 1997, 2003.";

	/**
	 * Takes a catalog message such as those CollaborationGroup builds with
	 * CxContext.msgs.generateMsg. The String form takes plain text.
	 */
	public CollaborationGroupException(CxExceptionObject message)
	{
        super(message);
	}
	
	public CollaborationGroupException(String message)
	{
		super(message);
	}	  
		
}
