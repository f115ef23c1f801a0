package com.ibm.wbia.utilities;

/**
 * Thrown when the command given to the fault queue tool is not valid.
 */
public class InvalidCmdException extends java.lang.Exception {

    private static final java.lang.String copyright = "(C) Copyright Example Vendor 2003.";

    /**
     * InvalidCmdException default constructor
     *
     */
    public InvalidCmdException() {
    }

    /**
     * constructor that takes additional user specified information
     *
     * @param message  the additional information for the exception
     */

    public InvalidCmdException(java.lang.String message) {
        // Thrown for an unknown command word or a non-numeric list count; main prints it together
        // with the usage text.
        super(message);
    }

}
