/*
 * Transaction services failure classed as a persistent business object exception, so handlers for
 * that type also receive it.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class TransactionServicesException
        extends PersistentBusinessObjectException
{
	private static final String copyright = "(C) Copyright Acme Corporation 1997, 2003.";
	
    public TransactionServicesException( CxExceptionObject msg )
    {
        super( msg );
    }
}
