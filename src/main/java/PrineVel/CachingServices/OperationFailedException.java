package PrineVel.CachingServices;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.PersistentSessionException;

/**
 * Since there are multiple levels of design locking, there are several synchronization
 * problems that can be caused when client threads interact with the locking system. All of
 * these problems are handled using this exception.
 */
public class OperationFailedException extends PersistentSessionException {
    /**
     * LockNotOwnerException extends this class, so a handler for this type also receives
     * lock-owner violations. Code that needs to tell them apart must catch the subclass first, or
     * test the type after catching.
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
    public OperationFailedException (CxExceptionObject msg) {
        // Passes the prepared exception object unchanged to PersistentSessionException.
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
    public OperationFailedException (String msg) {
        // Passes the text unchanged to PersistentSessionException.
        super(msg);
    }
}
