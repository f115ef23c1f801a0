package PrineVel.Exceptions;

import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExceptionObject;

/**
 *
 * <code>MapFailureException</code> class
 * 
 * Extends <code>RunTimeEntityException</code> 
 * used for Map Service exceptions 
 *
 */

public class MapFailureException extends RunTimeEntityException {
	private final static String copyright = "(C) Copyright Example Software 1997, 2003.";

/**
 * Constructor
 * 
 * @param msg    a <code>String</code> that has the exception details
 */
	public MapFailureException(String msg) {
		super(msg);
	}
	
/**
 * Constructor
 * 
 * @param msg a <code>CxExceptionObject</code> that has the exception details
 */

	public MapFailureException(CxExceptionObject msg) {
		// Both details-object forms pass the "MapException" label to the base class, and the
		// String form passes no label.
		super("MapException", msg);
	}

/**
 * Constructor using a RunTimeEntityException
 *
 * @param e a <code>RunTimeEntityException</code> that has the exception details
 */
	public MapFailureException(RunTimeEntityException e)
	{
	    // Wraps another RunTimeEntityException so it can be rethrown under this type.
	    super(e);
	}
	
}
