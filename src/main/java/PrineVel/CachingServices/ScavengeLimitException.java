package PrineVel.CachingServices;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.PersistentSessionException;

/**
 * This exception can be thrown during various operations of object scavenging.
 */
public class ScavengeLimitException extends PersistentSessionException{
	/**
	 * This is a direct PersistentSessionException, not an OperationFailedException, so handlers
	 * for the locking exceptions do not catch scavenging limits.
	 */
	private static final String copyright = "(C) Copyright IBM Corporation 1997, 2003.";

   /**
     * The C^xException superclasses all require a
     * CxExceptionObject for the exception which occurred. This
     * constructor allow programmers to assign 
     * the exception without having to construct one themselves.
     *
     * @param msg The message indicating what kind of exception error occurred.
     */
    public ScavengeLimitException (CxExceptionObject msg) {
        // Passes the prepared exception object unchanged to the superclass.
        super(msg);
    }

   /**
     * The C^xException superclasses all require a
     * CxExceptionObject for the exception which occurred. This
     * constructor allow programmers to assign 
     * the exception without having to construct one themselves.
     *
     * @param msg The String containing the message used to create this exception.
     * This string will be directly used
     * when calls to getMessage() or toString() are made to this exception. The String can also
     * be obtainable using the CxExceptionObject.
     */
    public ScavengeLimitException (String msg) {
        // Passes the text unchanged to the superclass.
        super(msg);
    }
}
