/*
 * InterchangeExceptions subtype built only from an exception object, which the constructor passes
 * unchanged to the superclass.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class BOMInRecoveryException extends InterchangeExceptions
{
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

  public BOMInRecoveryException (
      CxExceptionObject msg)
  {
    super (msg);
  }
}
