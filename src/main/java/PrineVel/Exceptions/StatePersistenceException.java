/*
 * Wraps a CxExceptionObject message for a state persistence failure; its only constructor requires
 * that message.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class StatePersistenceException
    extends InterchangeExceptions
{
	private static final String copyright = "(C) Copyright Acme Corporation 1997, 2003.";
	
  public StatePersistenceException(CxExceptionObject msg)
  {
    super(msg);
  }
}
