package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * <code>PropertyUpdateFailedException</code> class is an interchange exception
 */

public class PropertyUpdateFailedException extends InterchangeExceptions {
	private final static String copyright = "(C) Copyright Example Software 1997, 2003.";

/**
 * PropertyUpdateFailedException constructor
 *
 * @param   msg		a CxExceptionObject that has the exception details
 */

	public PropertyUpdateFailedException(CxExceptionObject msg) {
		// msg must not be null, because its text is copied during construction.
		super(msg);
	}
}
