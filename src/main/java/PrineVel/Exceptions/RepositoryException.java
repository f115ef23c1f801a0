/*
 * Base for repository failures, such as the entity-not-found case, built from a CxExceptionObject
 * message.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class RepositoryException extends InterchangeExceptions
{
	private static final String copyright = "(C) Copyright Acme Corporation 1997, 2003.";
	
	public RepositoryException(CxExceptionObject msg)
	{
		super(msg);
	}
}
