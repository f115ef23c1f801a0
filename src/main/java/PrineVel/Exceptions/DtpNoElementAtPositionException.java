/*
 * Dtp no-element-at-position error whose single constructor passes an exception object to
 * InterchangeExceptions.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class DtpNoElementAtPositionException extends InterchangeExceptions
{
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

  public DtpNoElementAtPositionException (
      CxExceptionObject msg)
  {
    super (msg);
  }
}
