package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * <code>PropertyXMLFormatException</code> class is an interchange exception
 */

public class PropertyXMLFormatException extends InterchangeExceptions {
	private final static String copyright = "(C) Copyright Example Software 1997, 2003.";

/**
 * PropertyXMLFormatException constructor
 *
 * @param   msg		a CxExceptionObject that has the exception details
 */

	public PropertyXMLFormatException(CxExceptionObject msg) {
		// msg must not be null, because the base constructor calls getMsg on it.
		super(msg);
	}
}
