/*
 * Wraps a CxExceptionObject message for an XML processing failure and adds no fields.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class XMLException extends InterchangeExceptions
{
	private static final String copyright = "(C) Copyright Acme Corporation 1997, 2003.";
	
    public XMLException(CxExceptionObject msg)
    {
        super(msg);
    }
}
