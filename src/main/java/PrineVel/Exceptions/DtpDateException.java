/*
 * Dtp date error under RunTimeEntityException, with string and exception-object constructors that
 * both pass their argument to the superclass.
 */
package PrineVel.Exceptions;

import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExceptionObject;

public class DtpDateException extends RunTimeEntityException
{
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

  public DtpDateException (
      CxExceptionObject msg)
  {
    super (msg);
  }

  public DtpDateException (String msg)
  {
    super (msg);
  }
}
