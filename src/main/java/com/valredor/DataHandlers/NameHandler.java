package com.valredor.DataHandlers;

import com.valredor.DataHandlers.Exceptions.MalformedDataException;

import java.io.Reader;

/**
 * The abstract class used by handlers for obtaining business object
 * names.
 */
 
public abstract class NameHandler
{
	private static final String copyright =
	"(C) Copyright Sample Vendor 1997, 2003.";
	
	/**
	 * Set through setDataHandler before getBOName is called by DataHandler.getBOName.
	 */
	protected DataHandler dh = null;
	
	public abstract String getBOName(Reader serializedData, String boPrefix) throws MalformedDataException;
	
	/**
	 * Final, so subclasses cannot change how the owning handler is stored.
	 */
	public final void setDataHandler(DataHandler dataHandler)
	{
		dh = dataHandler;
		return;
	}
}
