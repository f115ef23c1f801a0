package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * <code>FailedWhileExecutingCollaborationException</code> class is an interchange exception
 */

public class FailedWhileExecutingCollaborationException extends InterchangeExceptions {
	private final static String copyright = "(C) Copyright Example Software 1997, 2003.";

/**
 * FailedWhileExecutingCollaborationException constructor
 *
 * @param   msg		a CxExceptionObject class that has the exception details
 */

	public FailedWhileExecutingCollaborationException(CxExceptionObject msg) {
		// The base class calls getMsg on msg during construction, so a null msg throws a
		// NullPointerException.
		super(msg);
	}
}
