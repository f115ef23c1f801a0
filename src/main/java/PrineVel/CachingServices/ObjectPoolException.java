/*
 * Exception subclass of InterchangeExceptions whose two constructors forward either a
 * CxExceptionObject or a message string to the superclass unchanged.
 */
package PrineVel.CachingServices;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

public class ObjectPoolException extends InterchangeExceptions {
	private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

	public ObjectPoolException(CxExceptionObject msg) {
		super(msg);
	}
	
	public ObjectPoolException(String msg) {
		super(msg);
	}
}
