package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * <code>InvalidNodeException</code> class is an interchange exception
 */

public class InvalidNodeException extends InterchangeExceptions {
	private final static String copyright = "(C) Copyright Example Software 1997, 2003.";

/**
 * InvalidNodeException constructor
 *
 * @param   msg		a CxExceptionObject object that has the exception details
 */

	public InvalidNodeException(CxExceptionObject msg) {
		// The base constructor copies msg's text, so msg must not be null.
		super(msg);
	}
}
