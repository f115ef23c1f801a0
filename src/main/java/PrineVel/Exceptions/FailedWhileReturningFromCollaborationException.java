package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * <code>FailedWhileReturningFromCollaborationException</code> interchange exception
 *
 */

public class FailedWhileReturningFromCollaborationException extends InterchangeExceptions {
	private final static String copyright = "(C) Copyright Example Software 1997, 2003.";

/**
 * FailedWhileReturningFromCollaborationException constructor
 *
 * @param   msg		a CxExceptionObject class that has the exception details
 */

	public FailedWhileReturningFromCollaborationException(CxExceptionObject msg) {
		// msg must not be null, because the base constructor copies its message text immediately.
		super(msg);
	}
}
