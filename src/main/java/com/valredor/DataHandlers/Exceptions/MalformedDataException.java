package com.valredor.DataHandlers.Exceptions;

/**
 * Thrown when input data cannot be parsed.
 */
public class MalformedDataException extends Exception {

	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

	/**
	 * Default text for a parse failure given without detail.
	 */
	public MalformedDataException() {
		super("Error parsing input.");
	}

	public MalformedDataException(String pvMsg) {
		super(pvMsg);
	}

}
