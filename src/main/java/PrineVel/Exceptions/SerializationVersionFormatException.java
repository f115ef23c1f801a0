/*
 * Raised for a malformed serialization version; it wraps a CxExceptionObject message and adds no
 * state of its own.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class SerializationVersionFormatException extends InterchangeExceptions
{
	private static final String copyright = "(C) Copyright Acme Corporation 1997, 2003.";
	
    public SerializationVersionFormatException(CxExceptionObject msg)
    {
        super(msg);
    }
}
