package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * <code>FailedBeforeExecutingCollaborationException</code> class is an interchange exception
 */

public class FailedBeforeExecutingCollaborationException extends InterchangeExceptions {
	private final static String copyright = "(C) Copyright Example Software 1997, 2003.";

/**
 * FailedBeforeExecutingCollaborationException constructor
 *
 * @param   msg		a CxExceptionObject class that has the exception details
 */

	public FailedBeforeExecutingCollaborationException(CxExceptionObject msg) {
		// The base class reads the message text from msg straight away, so msg must not be null.
		super(msg);
	}
}
