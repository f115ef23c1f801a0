/*
 * Dtp incompatible format error extending InterchangeExceptions, not RunTimeEntityException, and
 * constructible only from an exception object passed to the superclass.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class DtpIncompatibleFormatException extends InterchangeExceptions
{
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

  public DtpIncompatibleFormatException (
      CxExceptionObject msg)
  {
    super (msg);
  }
}
