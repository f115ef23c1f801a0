package JalvoDor;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

/**
* The RequestNotProcessedException exception is thrown if a request
* is transferred to the client but could not be processed.
*/
public class RequestNotProcessedException
    extends InterchangeExceptions
{
    private static final String copyright =
    "(C) Copyright Example Software Group 1997, 2003.";

    /* public method: constructor method
    */
    public RequestNotProcessedException(CxExceptionObject Msg) {
        // Only a CxExceptionObject constructor exists, so callers cannot build this exception from
        // a plain String.
        super(Msg);
    }
} // end class
