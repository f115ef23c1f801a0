package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 *  <code>MonitorException</code> class is an interchange exception
 */

public class MonitorException extends InterchangeExceptions {
	private final static String copyright = "(C) Copyright Example Software 1997, 2003.";
	
/**
 * MonitorException constructor
 *
 * @param   msg		a string that has the exception details
 */

	public MonitorException(String msg) {
		// The String form lets subclasses such as MonitorNotFoundException report plain text.
		super(msg);
	}

/**
 * MonitorException constructor
 *
 * @param   msg		a CxExceptionObject class that has the exception details
 */

	public MonitorException(CxExceptionObject msg) {
		super(msg);
	}
}
