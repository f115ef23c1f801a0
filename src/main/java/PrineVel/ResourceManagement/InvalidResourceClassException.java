package PrineVel.ResourceManagement;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

/**
 * Both constructors pass the message straight to InterchangeExceptions; this class adds no state
 * of its own.
 */
public class InvalidResourceClassException extends InterchangeExceptions {

	private static final String copyright =
		"(C) Copyright Northwind Systems 1997, 2003.";

	/**
	* Create an InvalidResourceClassException exception object
	* using the provided message.
	* @param msg Message describing this exception.
	*/	
	public InvalidResourceClassException(CxExceptionObject msg) {
		super(msg);
	}

	public InvalidResourceClassException(String msg) {
		super(msg);
	}
	
}
