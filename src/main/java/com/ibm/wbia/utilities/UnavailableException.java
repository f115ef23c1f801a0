package com.ibm.wbia.utilities;

/**
 * Thrown when the JMS connection, a session, queue or browser cannot be obtained; the detail often
 * carries the JMSException text.
 */
public class UnavailableException extends java.lang.Exception {

    private static final java.lang.String copyright = "(C) Copyright Example Vendor 2003.";

    /**
     * UnavailableException default constructor
     *
     */
    public UnavailableException() {
    }

    /**
     * UnavailableException constructor that takes additional user specified information
     *
     * @param message  the additional information for the exception
     */
    public UnavailableException(java.lang.String message) {
        super(message);
    }

}
