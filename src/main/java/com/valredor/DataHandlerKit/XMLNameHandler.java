/*
 * Implements BONameHandler by returning the fixed name Address for every input, whatever the
 * reader or properties hold.
 */
package com.valredor.DataHandlerKit;

import PrineVel.CxProperty;

import java.io.Reader;

public class XMLNameHandler implements BONameHandler {
	 static private final String copyright = "(C) Copyright Example Vendor 1997, 2003.";
	// Constructor of the name handler
	 public XMLNameHandler() {}

	/**
	 * Nothing is read from serializedData, so its position is left unchanged for the caller.
	 */
	public String getBOName(Reader serializedData, CxProperty mimeTypeProperty, CxProperty InvocationProperty ) throws DataHandlerException  {
		String boName = "Address";				
			return boName;
	}		
} // end XMLNameHandler class
