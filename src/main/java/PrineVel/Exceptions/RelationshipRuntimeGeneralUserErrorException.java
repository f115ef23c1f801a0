/*
 * General user-error variant of the relationship runtime user error, built from either a plain
 * string or a CxExceptionObject message, with no added state.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class RelationshipRuntimeGeneralUserErrorException extends RelationshipRuntimeUserErrorException
{
	private static final String copyright = "(C) Copyright Acme Corporation 1997, 2003.";
	
    public RelationshipRuntimeGeneralUserErrorException (String msg)
    {
    	super(msg);
    }

    public RelationshipRuntimeGeneralUserErrorException (CxExceptionObject msg)
    {
        super(msg);
    }
}
