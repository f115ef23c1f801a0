package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * <code>LoaderFailure</code> class is an interchange exception
 */

public class LoaderFailure extends InterchangeExceptions {
	private final static String copyright = "(C) Copyright Example Software 1997, 2003.";

/**
 * LoaderFailure constructor
 *
 * @param   msg		a CxExceptionObject that has the exception details
 */

	public LoaderFailure(CxExceptionObject msg) {
		// msg must not be null, because its text is read during construction.
		super(msg);
	}
}
