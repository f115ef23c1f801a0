/*
 * Unchecked runtime exception raised by the database connection code, built from either message
 * text or an exception object.
 */
package PrineVel.CwDBConnection;

import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExceptionObject;

public class CwDBConnectionException extends RunTimeEntityException {
	private final static String copyright = "(C) Copyright Example Holdings 1997, 2003.";

	public CwDBConnectionException(String exception) {
		super(exception);
	}

	public CwDBConnectionException(CxExceptionObject eobj) {
		super(eobj);
	}
}
