package PrineVel.BaseRunTimes;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

/**
 * This exception will be thrown whenever an exception occures that occurred at the
 * RunTimeEntityManager level.
 */
public class RunTimeEntityException extends InterchangeExceptions {

	private static final String copyright =
	  "(C) Copyright IBM Corporation 1997, 2003.";
  /**
   * type and subType are optional and stay null when the constructor does not take them.
   */
  private String type;
  private String subType;

  /**
   *   Class constructor for RunTimeEntityException object.
   *
   *   @param   somObject  a RunTimeEntityException whose details are copied. 
   */
  public RunTimeEntityException(RunTimeEntityException somObject) {
    // Shares the source exception object and copies both classifiers, so rethrowing keeps type and
    // subType.
    super(somObject.getExceptionObject());
    type = somObject.type;
    subType = somObject.subType;
  }

  /**
   *   Class constructor for RunTimeEntityException object.
   *
   *   @param   somObject  a ExceptionObject containing all the details of the error. 
      */
  public RunTimeEntityException(CxExceptionObject somObject) {

    // type and subType keep their default null here.
    super(somObject);

  }

  /**
   *   Class constructor for RunTimeEntityException object.
   *
   *   @param   type        the type of the error.
   *   @param   somObject   a ExceptionObject containing all the details of the error. 
  */
  public RunTimeEntityException(String type, CxExceptionObject somObject) {
    super(somObject);
    this.type = type;
    subType = null;
  }

  /**
   *   Class constructor for RunTimeEntityException object.
   *
   *   @param message  the details of the error.
   */
  public RunTimeEntityException(String message) {
    super(message);
    this.type = null;
    this.subType = null;
  }

  /**
   *   Class constructor for RunTimeEntityException object.
   *
   *   @param   type     the type of the error.
   *   @param   message  the details of the error.
   */
  public RunTimeEntityException(String type, String message) {
    super(message);
    this.type = type;
    subType = null;
  }

  /**
   *   Class constructor for RunTimeEntityException object.
   *
   *   @param   type      the type of the error.
   *   @param   subType   the subType  of the error.
   *   @param   somObject  a ExceptionObject containing all the details of the error. 
  */
  public RunTimeEntityException(String type, String subType, CxExceptionObject somObject) {
    super(somObject);
    this.type = type;
    this.subType = subType;
  }

  /**
   *   Class constructor for RunTimeEntityException object.
   *
   *   @param   type     the type of the error.
   *   @param   subType  the subType  of the error.
   *   @param   message  the details of the error.
   */
  public RunTimeEntityException(String type, String subType, String message) {
    super(message);
    this.type = type;
    this.subType = subType;
  }

  /**
   *   Returns the type of the message.
   *
   *   @return  the type of the message.
   */
  public String getType() {
    return type;
  }

  /**
   *   Returns a string representation of this string exception. 
   *
   *   @return  the message of this exception as a string.
   */
  public String toString() {
    String message = getMessage();
    if (message == null) {
      message = "";
    }
    // A null type prints as "null". A missing message becomes empty, so type "Config" with no
    // message gives "Config: ". subType never appears in this string.
    return type + ": " + message;
  }

  /**
   *   Returns the subType of the error.
   *
   *   @return  the subType of the error.
   */
  public String getSubType() {
    return subType;
  }
}
