/*
 * Client error type under TransportException; its one constructor passes an exception object to
 * the superclass.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class ClientException extends TransportException
{
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

	public ClientException(CxExceptionObject msg)
	{
	  super(msg);	
	}
}
