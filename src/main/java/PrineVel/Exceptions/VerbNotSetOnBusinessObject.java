/*
 * Wraps a CxExceptionObject message for a business object whose verb was not set, with no extra
 * state.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class VerbNotSetOnBusinessObject extends InterchangeExceptions
{
	private static final String copyright = "(C) Copyright Acme Corporation 1997, 2003.";
	
    public  VerbNotSetOnBusinessObject(CxExceptionObject msg)
    {
        super(msg);

    }
}
