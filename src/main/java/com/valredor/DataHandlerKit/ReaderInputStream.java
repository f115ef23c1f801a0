package com.valredor.DataHandlerKit;

import PrineVel.CxContext;
import PrineVel.CxExceptionObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.Reader;

public class ReaderInputStream {
	
	static private final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

/** Reader that holds the data for the conversion */
private Reader reader;

/**	Byte array that would be assigned to the InputStream */
private byte [] byteArray;
	
/** InputStream built from the byte array */
private ByteArrayInputStream byteArrayInputStream;
/**
 * ReaderInputStream constructor comment.
 */
public ReaderInputStream(Reader readerI) throws DataHandlerException {
	super();	
	this.reader = readerI;
	// initialize the byteArray from the reader
	initializeStream();
	// byteArray holds UTF-8 bytes, so its length can exceed the character count: "é" is one char
	// but two bytes.
	byteArrayInputStream = new ByteArrayInputStream(byteArray); 	
}

/**
 * Initialize Method that would be responsible for initializing
 * all the streams and vairables that needs to be initialized
 * This method is useful to initialize the streams after 
 * the reset method is called on the business object
 * Exception thrown is DataHandlerException */
public void initializeStream() throws DataHandlerException {
	try{
		// get the count afresh for multiple reads
		int charArrayCount = 0;
		// This reads to the end to count characters, then rewinds with reset(). The Reader must
		// support reset back to its start, as a fresh StringReader does; otherwise the IOException
		// becomes message 39006.
		while (reader.read() != -1){
			charArrayCount++;
		}
		// reset the stream
		reader.reset();	
		// get all of it into the char array
		char [] charArray = new char[charArrayCount];
		// Read the Reader now
		reader.read(charArray);
	
		// now start putting it into the ByteArrayInputStream
		// get the char array to string
		String stringCharArray = new String(charArray);
		// get the bytes of stringCharArray in UTF-8 and throw it
		// in the byte array
		byteArray = stringCharArray.getBytes("UTF8");	
	}
	catch (IOException ioException){
		// Exception Object is created and thrown back
		CxExceptionObject dhExceptionObject = CxContext.msgs.generateMsg(39006, 6);
		throw new DataHandlerException(dhExceptionObject);            								
	}
}

	/** Getter method for the ByteArrayInputStream */
	public ByteArrayInputStream getByteArrayInputStream() {
		// This stream is built once in the constructor and only gets new content if a new one is
		// constructed.
		return byteArrayInputStream;
	}
	
} // end class ReaderInputStream
