/*
 * Map-selection failure built on the runtime entity exception; the constructor passes a fixed
 * "MapException" label along with the message.
 */
package PrineVel.Exceptions;

import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExceptionObject;

public class UnableToChooseMapException extends RunTimeEntityException
{
	private static final String copyright = "(C) Copyright Acme Corporation 1997, 2003.";
	
  public UnableToChooseMapException(CxExceptionObject msg)
  {
    super("MapException", msg);
  }
}
