/*
 * Wraps a CxExceptionObject message for a zip entry that cannot be handled, with no extra state.
 */
package PrineVel.Exceptions;

import PrineVel.CxExceptionObject;

public class UnsupportedZipEntryException extends InterchangeExceptions {
	private static final String copyright = "(C) Copyright Acme Corporation 1997, 2003.";
	public  UnsupportedZipEntryException(CxExceptionObject msg) {
		super(msg);
	}
}
