/*
 * TransportException subtype for an application response timeout; its only constructor passes the
 * exception object to the superclass.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class AppResponseTimeoutException extends TransportException
{
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

	public AppResponseTimeoutException(CxExceptionObject msg)
	{
	  super(msg);	
	}
}
