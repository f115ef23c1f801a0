/*
 * Repository failure for an entity that was not found; it is catchable as a RepositoryException
 * and takes only a CxExceptionObject.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class ReposEntityNotFoundException extends RepositoryException
{
	private static final String copyright = "(C) Copyright Acme Corporation 1997, 2003.";
	
    public ReposEntityNotFoundException(CxExceptionObject msg)
    {
        super(msg);
    }
}
