package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * <code>NoRuntimeUpdateException</code> class is an interchange exception
 */

public class NoRuntimeUpdateException extends InterchangeExceptions {
	private final static String copyright = "(C) Copyright Example Software 1997, 2003.";
	
/**
 * NoRuntimeUpdateException constructor
 *
 * @param   msg		a CxExceptionObject class that has the exception details
 */

	public NoRuntimeUpdateException(CxExceptionObject msg) {
		// msg must not be null, because its text is copied during construction.
		super(msg);
	}

}
