package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * <code>InitGatewayFailedException</code> class is an interchange exception
 */

public class InitGatewayFailedException extends InterchangeExceptions {
	private final static String copyright = "(C) Copyright Example Software 1997, 2003.";

/**
 * InitGatewayFailedException constructor
 *
 * @param   msg		a CxExceptionObject class that has the exception details
 */

	public InitGatewayFailedException(CxExceptionObject msg) {
		// The base constructor copies msg's text immediately, so a null msg fails here.
		super(msg);
	}
}
