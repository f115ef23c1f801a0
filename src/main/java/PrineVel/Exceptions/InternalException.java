package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * <code>InternalException</code> class is an interchange exception
 */

public class InternalException extends InterchangeExceptions {
	private final static String copyright = "(C) Copyright Example Software 1997, 2003.";

/**
 * InternalException constructor
 *
 * @param   msg		a CxExceptionObject class that has the exception details
 */

	public InternalException(CxExceptionObject msg) {
		// msg must not be null, because the base class copies its text during construction.
		super(msg);
	}
}
