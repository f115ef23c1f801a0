/*
 * Dtp unknown attribute error under RunTimeEntityException; both constructors, string or exception
 * object, pass their argument unchanged to the superclass.
 */
package PrineVel.Exceptions;

import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExceptionObject;

public class DtpUnknownAttributeException extends RunTimeEntityException
{
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

  public DtpUnknownAttributeException (
      CxExceptionObject msg)
  {
    super (msg);
  }

  public DtpUnknownAttributeException (String msg)
  {
    super (msg);
  }
}
