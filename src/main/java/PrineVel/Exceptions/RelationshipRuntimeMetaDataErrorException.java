/*
 * Metadata error in the relationship runtime, classed under user errors; both constructors pass
 * the string or CxExceptionObject message up unchanged.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class RelationshipRuntimeMetaDataErrorException extends RelationshipRuntimeUserErrorException
{
	private static final String copyright = "(C) Copyright Acme Corporation 1997, 2003.";
	
    public RelationshipRuntimeMetaDataErrorException( String msg )
    {
    	super( msg ) ;
    }

    public RelationshipRuntimeMetaDataErrorException( CxExceptionObject msg )
    {
        super( msg ) ;
    }
}
