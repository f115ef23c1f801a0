/*
 * Duplicate accessor error under PersistentSessionException; its only constructor passes an
 * exception object to the superclass.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class DuplicateAccessorException extends PersistentSessionException
{
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

	public DuplicateAccessorException(CxExceptionObject msg)
	{
	  super(msg);	
	}
}
