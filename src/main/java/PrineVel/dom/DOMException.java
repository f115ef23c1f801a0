/*
 * Exception type for the DOM wrappers, built either from a message text or from a
 * CxExceptionObject.
 */
package PrineVel.dom;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

/**
 * DOM exception.
 */
public class DOMException extends InterchangeExceptions {

    private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

    public DOMException(String msg) {
        super(msg);
    }

    public DOMException(CxExceptionObject e) {
        super(e);
    }

}
