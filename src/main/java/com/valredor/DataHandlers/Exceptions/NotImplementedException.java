package com.valredor.DataHandlers.Exceptions;

/**
 * Thrown for a method or feature that is not implemented.
 */
public class NotImplementedException extends Exception {

	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

	public NotImplementedException() {
		super("This method/feature is not implemented in this release.");
	}

	/**
	 * pvMsg replaces the default release text entirely.
	 */
	public NotImplementedException(String pvMsg) {
		super(pvMsg);
	}

}
