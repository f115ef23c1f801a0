/*
 * Dtp unsupported attribute type error extending RunTimeEntityException, with a string constructor
 * and an exception-object constructor that each pass their argument directly to the superclass.
 */
package PrineVel.Exceptions;

import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExceptionObject;

public class DtpUnsupportedAttributeTypeException extends RunTimeEntityException
{
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

  public DtpUnsupportedAttributeTypeException (
      CxExceptionObject msg)
  {
    super (msg);
  }
  
  public DtpUnsupportedAttributeTypeException (String msg)
  {
    super (msg);
  }
}
