package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * <code>PropertyConvertionException</code> class is an interchange exception
 */

public class PropertyConvertionException extends InterchangeExceptions {
	private final static String copyright = "(C) Copyright Example Software 1997, 2003.";

/**
 * PropertyConvertionException constructor
 *
 * @param   msg		a CxExceptionObject that has the exception details
 */

	public PropertyConvertionException(CxExceptionObject msg) {
		// msg must not be null, because the base class reads its text at once.
		super(msg);
	}
}
