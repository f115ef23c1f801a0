package com.ibm.wbia.utilities;

/**
 * Thrown when the requested message is not found in the fault queue.
 */
public class MessageDoesNotExistException extends java.lang.Exception {

    private static final java.lang.String copyright = "(C) Copyright Example Vendor 2003.";

    /**
     * MessageDoesNotExistException default constructor
     *
     */
    public MessageDoesNotExistException() {
    }

    /**
     * MessageDoesNotExistException constructor that takes additional user specified information
     *
     * @param message  the additional information for the exception
     */

    public MessageDoesNotExistException(java.lang.String message) {
        // Thrown when no message in the fault queue matches the id selector; the message names the
        // id that was looked for.
        super(message);
    }

}
