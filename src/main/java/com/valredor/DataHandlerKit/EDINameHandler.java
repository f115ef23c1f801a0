package com.valredor.DataHandlerKit;

import PrineVel.CxProperty;

import java.io.Reader;

public class EDINameHandler implements BONameHandler {
	static private final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

	// Parameters are the reader, application specific property and the common property
	// If required the name handler can parse thru the input string to populate it
	public String getBOName(Reader serializedData, CxProperty asProperty, CxProperty comProperty ) throws DataHandlerException  {
		// This returns "Address" for any input. The reader and properties are not read, so the
		// stream is left where it was.
		String boName = "Address";				
			return boName;
	}		
} // end EDINameHandler class
