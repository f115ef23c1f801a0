package com.ibm.wbia.utilities;

/**
 * Thrown when a message from the fault queue cannot be resubmitted.
 */
public class ResubmitFailedException extends java.lang.Exception {

    private static final java.lang.String copyright = "(C) Copyright Example Vendor 2003.";

    /**
     * ResubmitFailedException default constructor
     *
     */
    public ResubmitFailedException() {
    }

    /**
     * ResubmitFailedException constructor that takes additional user specified information
     *
     * @param message  the additional information for the exception
     */

    public ResubmitFailedException(java.lang.String message) {
        // Thrown when the message lacks resubmitTo or the send fails; the transaction has already
        // been rolled back by then.
        super(message);
    }

}
