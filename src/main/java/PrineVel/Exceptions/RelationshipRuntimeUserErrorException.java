/*
 * Groups user-caused relationship runtime errors; the general and metadata user errors extend it,
 * so catching it covers both.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class RelationshipRuntimeUserErrorException extends RelationshipRuntimeException
{
	private static final String copyright = "(C) Copyright Acme Corporation 1997, 2003.";
	
    public RelationshipRuntimeUserErrorException( String msg )
    {
    	super( msg ) ;
    }

    public RelationshipRuntimeUserErrorException( CxExceptionObject msg )
    {
        super( msg ) ;
    }
}
