/*
 * Exception type for resource management that passes either a CxExceptionObject or a plain message
 * string straight to InterchangeExceptions.
 */
package PrineVel.ResourceManagement;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

public class ResourceNotAvailableException extends InterchangeExceptions {
	private static final String copyright =
		"(C) Copyright Northwind Systems 1997, 2003.";

	
	public ResourceNotAvailableException(CxExceptionObject msg) {
		super(msg);
	}

	public ResourceNotAvailableException(String msg) {
		super(msg);
	}
}
