package PrineVel.CachingServices;

import PrineVel.CxExceptionObject;

/**
 * Since there are multiple levels of design locking, there are several synchronization
 * problems that can be caused when client threads interact with the locking system. All of
 * these problems are handled using this exception. This exception will be thrown if the locking point concept is violated.
 */
public class LockNotOwnerException extends OperationFailedException {
    /**
     * This is a subclass of OperationFailedException, so any handler for OperationFailedException
     * also catches lock-owner violations. A catch block for this type must come before one for
     * OperationFailedException, or the compiler rejects it as unreachable.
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
    public LockNotOwnerException (CxExceptionObject msg) {
        // Passes the prepared exception object unchanged to OperationFailedException.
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
    public LockNotOwnerException (String msg) {
        // Passes the text unchanged to OperationFailedException.
        super(msg);
    }
}
