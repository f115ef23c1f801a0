package PrineVel.xbom;

import PrineVel.CxExceptionObject;

/**
 * Exception thrown when the Business Object Definition of interest is not found.
 *
 */

public class BusObjSpecDefinitionNotFoundException extends BusObjDocumentException
{
    private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

	public BusObjSpecDefinitionNotFoundException(String errorMessage)
	{
		// The message is prefixed, so passing "Order" yields "Cannot resolve Business Object
		// Definition Order".
		super(new StringBuffer().append("Cannot resolve Business Object Definition ").append(errorMessage).toString());
	}

	/**
	 * Passes the exception object through with no prefix added.
	 */
	public BusObjSpecDefinitionNotFoundException(CxExceptionObject exceptionObject)
	{
		super(exceptionObject);
	}
}
