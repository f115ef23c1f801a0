package PrineVel.Exceptions;

/**
 * <code>MonitorNotFoundException</code> class is an interchange exception
 */

public class MonitorNotFoundException extends MonitorException {
	private final static String copyright = "(C) Copyright Example Software 1997, 2003.";

/**
 * MonitorNotFoundException constructor
 *
 * @param   msg		a string that has the exception details
 */

	public MonitorNotFoundException(String msg) {
		// Only a text form exists, and the base class wraps the text in a details object.
		super(msg);
	}
	
}
