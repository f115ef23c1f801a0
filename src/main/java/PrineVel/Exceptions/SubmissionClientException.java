/*
 * Client-side submission failure; the single constructor forwards its CxExceptionObject message
 * unchanged.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class SubmissionClientException extends InterchangeExceptions {
	private static final String copyright = "(C) Copyright Acme Corporation 1997, 2003.";
    public SubmissionClientException(CxExceptionObject msg)
    {
        super( msg );
    }
}
