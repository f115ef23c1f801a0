/*
 * Defines the data handler error, built from an interchange exception object or from a plain
 * message, both passed unchanged to InterchangeExceptions.
 */
package com.valredor.DataHandlerKit;

import PrineVel.CxExceptionObject;
import PrineVel.Exceptions.InterchangeExceptions;

/**
 * Thrown by the data handler kit when a handler cannot be configured, made or run.
 */
public class DataHandlerException extends InterchangeExceptions {
    public DataHandlerException(CxExceptionObject msg) {
        super(msg);
    }

    public DataHandlerException(String msg) {
        super(msg);
    }
}
