/*
 * Base for transport failures; the uncompleted service call and failed application login
 * exceptions extend it.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class TransportException extends InterchangeExceptions {
	private static final String copyright = "(C) Copyright Acme Corporation 1997, 2003.";
	
	public TransportException(CxExceptionObject msg)
		{
		super(msg);
		}

}
