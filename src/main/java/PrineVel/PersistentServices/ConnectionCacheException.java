/*
 * Defines the exception for connection-cache problems, built from either a CxExceptionObject or a
 * plain message string and passed straight to InterchangeExceptions.
 */
package PrineVel.PersistentServices;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

/**
 * Exception for problems with the connection cache.
 */
public class ConnectionCacheException extends InterchangeExceptions
{
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

	public ConnectionCacheException(CxExceptionObject msg)
	{
		super(msg);
	}

	public ConnectionCacheException(String msg)
	{
		super(msg);
	}
}
