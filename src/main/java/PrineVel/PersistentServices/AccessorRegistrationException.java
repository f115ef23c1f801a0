package PrineVel.PersistentServices;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

/**
 * Extends InterchangeExceptions, so any handler that catches InterchangeExceptions also catches
 * this one. Build it from an existing CxExceptionObject to keep the earlier details, or from a
 * message alone.
 */
public class AccessorRegistrationException extends InterchangeExceptions
{
  static final private String copyright = "(C) Copyright Sample Vendor 1997, 2003.";

  /**
   * This method is the constructor for the AccessorRegistrationException class. It wraps the given CxExceptionObject.
   *
   * @param exceptionObj      the CxExceptionObject that was created by a real exception
   */
  public AccessorRegistrationException(CxExceptionObject exceptionObj)
  {
    super(exceptionObj);
  }

  /**
   * This method is the constructor for the AccessorRegistrationException class. It creates a new CxExceptionObject instance.
   *
   * @param msg      the error message
   */
  public AccessorRegistrationException(String msg)
  {
    super(msg);
  }

}
