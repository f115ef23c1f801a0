/*
 * Query failure against the repository, built only from a CxExceptionObject; it does not extend
 * RepositoryException.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class ReposQueryException extends InterchangeExceptions
{
	private static final String copyright = "(C) Copyright Acme Corporation 1997, 2003.";
	
    public ReposQueryException(CxExceptionObject msg)
    {
        super(msg);
    }
}
