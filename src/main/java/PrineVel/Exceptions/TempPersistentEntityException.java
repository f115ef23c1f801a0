/*
 * Temporary persistent entity failure that accepts either a plain string or a CxExceptionObject,
 * both passed straight to the parent.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class TempPersistentEntityException extends InterchangeExceptions {
	private static final String copyright = "(C) Copyright Acme Corporation 1997, 2003.";
	public TempPersistentEntityException(String msg)
    {
        super(msg);
    }
    public TempPersistentEntityException(CxExceptionObject e)
    {
    	super(e);
    }

}
