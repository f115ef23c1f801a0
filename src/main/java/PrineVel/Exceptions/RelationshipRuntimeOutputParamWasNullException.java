/*
 * Reports that an output parameter came back null during data access; it is separate from the
 * not-found case so callers can catch each outcome on its own.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class RelationshipRuntimeOutputParamWasNullException extends RelationshipRuntimeDataAccessException
{
	private static final String copyright = "(C) Copyright Acme Corporation 1997, 2003.";
	
    public RelationshipRuntimeOutputParamWasNullException(String msg)
    {
    	super(msg);
    }

    public RelationshipRuntimeOutputParamWasNullException(CxExceptionObject msg)
    {
        super(msg);
    }
}
