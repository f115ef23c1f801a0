package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * <code>IllegalLocaleException</code> class is an interchange exception
 */

public class IllegalLocaleException extends InterchangeExceptions {
	private final static String copyright = "(C) Copyright Example Software 1997, 2003.";

/**
 * IllegalLocaleException constructor
 *
 * @param   msg		a CxExceptionObject class that has the exception details
 */

	public IllegalLocaleException(CxExceptionObject msg) {
		// msg must not be null, because the base class reads its text during construction.
		super(msg);
	}
	
/**
 * IllegalLocaleException constructor
 *
 */

	public IllegalLocaleException() {
		// Leaves both the details object and the text null, so getMessage and getFormattedMessage
		// both return null.
		super();
	}
}
