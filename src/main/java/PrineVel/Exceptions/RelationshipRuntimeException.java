/*
 * Signals relationship runtime failures with a message and, optionally, the persistent session
 * exception that came with it, which callers read back through the getter.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class RelationshipRuntimeException extends InterchangeExceptions
{
	private static final String copyright = "(C) Copyright Acme Corporation 1997, 2003.";
	/**
	 * Null unless the two-argument constructor sets it; it is protected so subclasses can assign
	 * it directly.
	 */
	protected PersistentSessionException pse;

    public RelationshipRuntimeException(String msg)
    {
        super(msg);
    }

    public RelationshipRuntimeException(CxExceptionObject msg)
    {
    	super(msg);
    }

   public RelationshipRuntimeException(CxExceptionObject msg, PersistentSessionException pseEx)
   {
       this(msg);
       this.pse = pseEx;
   }
   
   public PersistentSessionException getPersistentSessionExceptionObject()
   {
   	   return pse;
   } 
   
}
