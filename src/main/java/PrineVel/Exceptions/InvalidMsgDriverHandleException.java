package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * <code>InvalidMsgDriverHandleException</code> class is an interchange exception
 */

public class InvalidMsgDriverHandleException extends InterchangeExceptions {
	private final static String copyright = "(C) Copyright Example Software 1997, 2003.";

/**
 * InvalidMsgDriverHandleException constructor
 *
 * @param   msg		a CxExceptionObject class that has the exception details
 */

	public InvalidMsgDriverHandleException(CxExceptionObject msg) {
		// msg must not be null, because the base class calls getMsg on it.
		super(msg);
	}
}
