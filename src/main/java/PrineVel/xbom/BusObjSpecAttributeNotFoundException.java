package PrineVel.xbom;

import PrineVel.CxExceptionObject;

/**
 * Exception thrown when the Business Object Definition Attribute of interest is not found.
 *
 */

public class BusObjSpecAttributeNotFoundException extends BusObjDocumentException
{
    private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

	public BusObjSpecAttributeNotFoundException(String errorMessage)
	{
		// The message is prefixed, so passing "Addr" yields "Cannot resolve Business Object
		// Attribute Addr".
		super(new StringBuffer().append("Cannot resolve Business Object Attribute ").append(errorMessage).toString());
	}

	/**
	 * Passes the exception object through with no prefix added.
	 */
	public BusObjSpecAttributeNotFoundException(CxExceptionObject exceptionObject)
	{
		super(exceptionObject);
	}
}
