package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 *  <code>IndirectGetMethodException</code> class
 * is a monitor exception
 */

public class IndirectGetMethodException extends MonitorException {
	private final static String copyright = "(C) Copyright Example Software 1997, 2003.";
	
/**
 * IndirectGetMethodException constructor
 *
 * @param   msg		a CxExceptionObject class that has the exception details
 */

	public IndirectGetMethodException(CxExceptionObject msg) {
		// Goes through MonitorException to the base class, which calls getMsg on msg at once, so
		// msg must not be null.
		super(msg);
	}

}
