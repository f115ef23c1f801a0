/*
 * Database-access failure in the relationship runtime; besides the message, it can hold a
 * persistent session exception in the inherited pse field.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class RelationshipRuntimeGeneralDBAccessException extends RelationshipRuntimeDataAccessException
{
	private static final String copyright = "(C) Copyright Acme Corporation 1997, 2003.";
	
    public RelationshipRuntimeGeneralDBAccessException(String msg)
    {
    	super(msg);
    }

    public RelationshipRuntimeGeneralDBAccessException(CxExceptionObject msg)
    {
        super(msg);
    }
    
    public RelationshipRuntimeGeneralDBAccessException(CxExceptionObject cxEx, PersistentSessionException pse)
    {
    	// The one-argument constructor must run first, since a constructor call has to come first;
    	// pse is assigned afterwards and otherwise stays null.
    	this(cxEx);
    	this.pse = pse;
    }
}
