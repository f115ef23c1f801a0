/*
 * Exception for an invalid configuration: the no-argument form uses a fixed message, and the
 * message form adds a fixed label before the given text.
 */
package com.valredor.DataHandlers.Exceptions;

/**
 * Thrown when the configuration is invalid.
 */
public class ConfigurationException extends Exception {

    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

	public ConfigurationException() {
		super("Invalid Configuration");
	}

	public ConfigurationException(String pvMsg) {
		super("Configuration error! " + pvMsg);
	}

}
