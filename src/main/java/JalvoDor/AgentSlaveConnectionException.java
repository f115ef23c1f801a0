/*
 * Reports a failure of a spawned agent slave, either as a structured exception object or as a
 * message string, both passed to the InterchangeExceptions base.
 */
package JalvoDor;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

/**
 * An AgentSlaveConnectionException is thrown by the AgentSlaveConnection
 * class.
 *
 */
public class AgentSlaveConnectionException extends InterchangeExceptions {
  private static final String copyright =
    "(C) Copyright Example Vendor 1997, 2003.";

  /**
   * Lets AgentSlaveConnection rewrap the exception object of a caught
   * AgentSlaveControllerException, so its callers handle only this type.
   */
  public AgentSlaveConnectionException(CxExceptionObject obj) {
    super(obj);
  }

  public AgentSlaveConnectionException(String msg) {
    super(msg);
  }
}
