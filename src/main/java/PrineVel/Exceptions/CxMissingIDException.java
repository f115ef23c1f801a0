/*
 * Missing-ID error under RunTimeEntityException; the constructor passes the fixed label
 * "MapException" along with the given exception object to the superclass.
 */
package PrineVel.Exceptions;

import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExceptionObject;

public class CxMissingIDException extends RunTimeEntityException
{
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

	public CxMissingIDException(CxExceptionObject msg)
	{
	  super("MapException", msg);	
	}
}
