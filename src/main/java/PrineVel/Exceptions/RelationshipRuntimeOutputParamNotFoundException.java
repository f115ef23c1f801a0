/*
 * Reports that an output parameter could not be found during data access; it adds no fields, so
 * handlers tell it apart only by its type.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class RelationshipRuntimeOutputParamNotFoundException extends RelationshipRuntimeDataAccessException
{
	private static final String copyright = "(C) Copyright Acme Corporation 1997, 2003.";
	
    public RelationshipRuntimeOutputParamNotFoundException(String msg)
    {
    	super(msg);
    }

    public RelationshipRuntimeOutputParamNotFoundException(CxExceptionObject msg)
    {
        super(msg);
    }
}
