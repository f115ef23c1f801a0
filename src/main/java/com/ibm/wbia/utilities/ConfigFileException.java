package com.ibm.wbia.utilities;

/**
 * Thrown when the configuration file or the configuration option cannot be used.
 */
public class ConfigFileException extends java.lang.Exception {

    private static final java.lang.String copyright = "(C) Copyright Example Vendor 2003.";

    /**
     * ConfigFileException default constructor
     *
     */
    public ConfigFileException() {
    }

    /**
     * constructor that takes additional user specified information
     *
     * @param message  the additional information for the exception
     */
    public ConfigFileException(String message) {
        // The message becomes the exception detail, so it appears in the stack trace main prints
        // when the tool fails.
        super(message);
    }

}
