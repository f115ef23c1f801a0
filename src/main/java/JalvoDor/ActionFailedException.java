/*
 * InterchangeExceptions subclass whose only constructor hands a CxExceptionObject message
 * unchanged to the superclass constructor.
 */
package JalvoDor;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

public class ActionFailedException extends InterchangeExceptions
{
  private static final String copyright = "(C) Copyright Example Company 1997, 2003.";
  public ActionFailedException(CxExceptionObject msg)
  {
    super(msg);
  }
}
