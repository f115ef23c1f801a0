package com.valredor.DataHandlers.Exceptions;

/**
 * Signals an error in formatting business object data.
 */
public class CW_BOFormatException extends Exception {

	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

	/**
	 * Carries no message, so getMessage() returns null.
	 */
	public CW_BOFormatException() {
		super();
	}
	public CW_BOFormatException(String pvMsg) {
		super(pvMsg);
	}

}
