package PrineVel.BaseRunTimes;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

/**
 * This excepton will be thrown when a run time entity
 * could not be initialized.
 */
public class RTEInitFailedException extends InterchangeExceptions {

	private static final String copyright =
	  "(C) Copyright IBM Corporation 1997, 2003.";
  /**
   *   Class  constructor for RTEInitFailedException object.
   *
   *   @param   message  a  CxExceptionObject containing all the details of the error.
   */
  public RTEInitFailedException(CxExceptionObject message) {
    // This class adds no fields. Callers can tell it apart only by its type, and both constructors
    // simply forward to InterchangeExceptions.
    super(message);
  }

  /**
   *   Class  constructor for RTEInitFailedException object.
   *
   *   @param message  the details of the error.
   */
  public RTEInitFailedException(String message) {
    super(message);
  }
}
