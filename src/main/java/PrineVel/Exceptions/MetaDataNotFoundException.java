package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * <code>MetaDataNotFoundException</code> class is an interchange exception
 */

public class MetaDataNotFoundException extends InterchangeExceptions {
	private final static String copyright = "(C) Copyright Example Software 1997, 2003.";

/**
 * MetaDataNotFoundException constructor
 *
 * @param   msg		a CxExceptionObject class that has the exception details
 */

	public MetaDataNotFoundException(CxExceptionObject msg) {
		// msg must not be null, because the base class reads its text at once.
		super(msg);
	}
}
