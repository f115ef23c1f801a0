/*
 * Service-side submission failure, the counterpart to the client exception; it forwards a
 * CxExceptionObject message unchanged.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class SubmissionServicesException extends InterchangeExceptions {
	private static final String copyright = "(C) Copyright Acme Corporation 1997, 2003.";
    public SubmissionServicesException(CxExceptionObject msg)
    {
        super( msg );
    }
}
