/*
 * CORBA active-object error built only from a plain message string, which is passed to
 * InterchangeExceptions.
 */
package PrineVel.Exceptions;

public class CorbaActiveObjException extends InterchangeExceptions
{
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

  public CorbaActiveObjException (String msg)
  {
    super (msg);
  }
}
