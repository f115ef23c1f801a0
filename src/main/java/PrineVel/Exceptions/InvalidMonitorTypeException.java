package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 *  <code>InvalidMonitorTypeException</code> class is an interchange exception
 */

public class InvalidMonitorTypeException extends MonitorException {
	private final static String copyright = "(C) Copyright Example Software 1997, 2003.";

/**
 * InvalidMonitorTypeException constructor
 *
 * @param   msg		a CxExceptionObject class that has the exception details
 */

	public InvalidMonitorTypeException(CxExceptionObject msg) {
		// Goes through MonitorException, and msg must not be null because its text is read at
		// once.
		super(msg);
	}
}
