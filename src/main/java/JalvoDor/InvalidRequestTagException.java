package JalvoDor;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

/**
* The InvalidRequestTagException exception is thrown if a request
* tag was used that is outdated or that does not represent a valid
* tag.
*/
public class InvalidRequestTagException
       extends InterchangeExceptions {
    private static final String copyright=
    "(C) Copyright Example Software Group 1997, 2003.";

    /* public method: constructor method
    */
    public InvalidRequestTagException(CxExceptionObject Msg) {
        // Both constructors only pass the message on to InterchangeExceptions; this class adds no
        // state or behaviour of its own.
        super(Msg);
    }

    /* public method: constructor method
    */
    public InvalidRequestTagException(String Msg) {
        // String form of the same constructor, for callers without a CxExceptionObject.
        super(Msg);
    }
} // end class
