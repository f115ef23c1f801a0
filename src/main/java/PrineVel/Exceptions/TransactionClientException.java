/*
 * Client transaction failure; the no-argument constructor relies on the parent's no-argument
 * constructor and passes no message object, while the other wraps a CxExceptionObject.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class TransactionClientException extends InterchangeExceptions
{
	private static final String copyright = "(C) Copyright Acme Corporation 1997, 2003.";
	
  public TransactionClientException ()
  {
  }

  public TransactionClientException (CxExceptionObject msg)
  {
    super(msg);
  }
}
