/*
 * Exception subclass of PersistentSessionException whose two constructors pass either a
 * CxExceptionObject or a message string straight to the superclass.
 */
package PrineVel.CachingServices;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.PersistentSessionException;

public class InvalidPoolException extends PersistentSessionException {
	private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

	public InvalidPoolException(CxExceptionObject msg) {
		super(msg);
	}
	
	public InvalidPoolException(String msg) {
		super(msg);
	}
}
