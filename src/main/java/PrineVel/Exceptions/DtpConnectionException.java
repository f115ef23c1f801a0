/*
 * Dtp connection error extending RunTimeEntityException rather than InterchangeExceptions; it
 * accepts either a plain message string or an exception object and passes it on unchanged.
 */
package PrineVel.Exceptions;

import PrineVel.BaseRunTimes.RunTimeEntityException;
import PrineVel.CxExceptionObject;

public class DtpConnectionException extends RunTimeEntityException
{
	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

  public DtpConnectionException(String msg) {
    super(msg);
  }
  
  public DtpConnectionException(CxExceptionObject msg) {
    super(msg);
  }

}
