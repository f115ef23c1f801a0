/*
 * Declares a single-method callback that reads serialized data and returns the business object
 * name, given two property sets, throwing DataHandlerException on failure.
 */
package com.valredor.DataHandlerKit;

import PrineVel.CxProperty;

import java.io.Reader;

/**
 * Finds the business object name in serialized data, for data handlers whose format does not name
 * the business object itself.
 */
public interface BONameHandler {
    String getBOName(Reader serializedData, CxProperty asProperty, CxProperty comProperty) throws DataHandlerException;
}
