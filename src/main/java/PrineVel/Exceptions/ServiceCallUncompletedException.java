/*
 * Transport-level exception for a service call that did not complete; catching TransportException
 * also catches it.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class ServiceCallUncompletedException extends TransportException {
	private static final String copyright = "(C) Copyright Acme Corporation 1997, 2003.";
	
	public ServiceCallUncompletedException(CxExceptionObject msg)
		{
		super(msg);
		}

}
