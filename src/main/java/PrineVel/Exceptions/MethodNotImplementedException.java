package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * <code>MethodNotImplementedException</code> class is an interchange exception
 */

public class MethodNotImplementedException extends MonitorException {
	private final static String copyright = "(C) Copyright Example Software 1997, 2003.";

/**
 * MethodNotImplementedException constructor
 *
 * @param   msg		a CxExceptionObject class that has the exception details
 */

	public MethodNotImplementedException(CxExceptionObject msg) {
		// Goes through MonitorException, and a null msg fails when the base class reads its text.
		super(msg);
	}

}
