package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

/**
 * <code>InterchangeExceptions</code> 
 * this class is for Interchange specific exceptions
 * it is an extension of the java exception class
 * it holds a CxExceptionObject object
 */

public class InterchangeExceptions extends Exception {

	private final static String copyright = "(C) Copyright Example Software 1997, 2003.";

	/**
	 * Stays null after the no-argument constructor and in subclasses that set only errorMessage.
	 */
	private CxExceptionObject msg;					// holds data about the exception
	public String errorMessage;			// error message text

/**
 * InterchangeExceptions constructor
 *
 * @param   errorMsg	a CxExceptionObject class that has the exception details
 */

	public InterchangeExceptions(CxExceptionObject errorMsg) {
		msg = errorMsg;
		// The text is copied at construction, so a null errorMsg throws a NullPointerException
		// here.
		errorMessage = errorMsg.getMsg();
	}
	
/**
 * InterchangeExceptions constructor
 *
 */
   public InterchangeExceptions() {
   }

/**
 * InterchangeExceptions constructor
 *
 * @param   msgText  a <code>String</code> that has the exception details
 */
   public InterchangeExceptions(String msgText) {
   	  errorMessage = msgText;
      // Wraps the plain text in a details object with zero codes and an empty first argument, so
      // msg is not null on this path.
      msg = new CxExceptionObject("", 0, 0, msgText);
   }


/**
 * getMessage method returns a <code>String</code> with the message text. 
 * Falls back to the plain error message text when no exception object is held.
 */

	public String getMessage() {
		// This fallback covers objects built without a details object, such as those from
		// subclasses that set errorMessage directly.
		if (msg == null) {
			return errorMessage;
		}
		return (msg.getMsg());
	}

/**
 * getExceptionObject method return an <code>CxExceptionObject</code> object with the exception details 
 */

    public CxExceptionObject getExceptionObject() {
        return msg;
    }

 /** getFormattedMessage returns a <code>String</code> containing a message from msgLookup Table
  * @return String message, or null if there is no exception object
  */
public String getFormattedMessage()
 {
  // This method has no text fallback, unlike getMessage, so callers must handle a null result.
  if(msg != null){
	return msg.getFormattedMsg();
  }
  else{
  	return null;
  }
 }
}
