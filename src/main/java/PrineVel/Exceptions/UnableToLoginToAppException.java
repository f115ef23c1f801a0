/*
 * Transport failure for an unsuccessful application login, caught together with the other
 * TransportException cases.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class UnableToLoginToAppException extends TransportException {
	private static final String copyright = "(C) Copyright Acme Corporation 1997, 2003.";
	
	public UnableToLoginToAppException(CxExceptionObject msg)
		{
		super(msg);
		}

}
