/*
 * DB accessor object error; the single constructor passes an exception object to
 * InterchangeExceptions.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class DBAccessorObjectException extends InterchangeExceptions
{
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

  public DBAccessorObjectException (
      CxExceptionObject msg)
  {
    super (msg);
  }
}
