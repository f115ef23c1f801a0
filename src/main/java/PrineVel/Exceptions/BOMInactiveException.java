/*
 * InterchangeExceptions subtype whose single constructor needs an exception object and passes it
 * to the superclass.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class BOMInactiveException extends InterchangeExceptions
{
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

  public BOMInactiveException (
      CxExceptionObject msg)
  {
    super (msg);
  }
}
