package PrineVel.xbom;

import PrineVel.CxExceptionObject;

/**
 * Exception thrown when the Business Object Definition Verb of interest is not found.
 *
 */

public class BusObjSpecVerbNotFoundException extends BusObjDocumentException
{
    private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

	public BusObjSpecVerbNotFoundException(String errorMessage)
	{
		// The message is prefixed, so passing "Create" yields "Cannot resolve Business Object Verb
		// Create".
		super(new StringBuffer().append("Cannot resolve Business Object Verb ").append(errorMessage).toString());
	}

	/**
	 * Passes the exception object through with no prefix added.
	 */
	public BusObjSpecVerbNotFoundException(CxExceptionObject exceptionObject)
	{
		super(exceptionObject);
	}
}
