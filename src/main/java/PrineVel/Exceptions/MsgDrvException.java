package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * <code>MsgDrvException</code> class is an interchange exception
 */

public class MsgDrvException extends InterchangeExceptions {
	private final static String copyright = "(C) Copyright Example Software 1997, 2003.";
	
/**
 * MsgDrvException constructor
 *
 * @param   msg		a CxExceptionObject class that has the exception details
 */

	public MsgDrvException(CxExceptionObject msg) {
		// msg must not be null, because the base constructor calls getMsg on it.
		super(msg);
	}
}
