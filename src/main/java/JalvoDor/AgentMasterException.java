/*
 * InterchangeExceptions subclass built from either a CxExceptionObject or a plain String message,
 * each handed unchanged to the matching superclass constructor.
 */
package JalvoDor;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

public class AgentMasterException extends InterchangeExceptions
{
  private static final String copyright = "(C) Copyright Example Company 1997, 2003.";
  public AgentMasterException(CxExceptionObject msg)
  {
    super(msg);
  }

  public AgentMasterException(String msg)
  {
    super(msg);
  }
}
