/*
 * Holds what every data handler shares: subclasses convert between a Reader and a business object,
 * and this class builds the string and byte-stream outputs on top of getReaderFromBO. The factory
 * calls configure once after it creates a handler and calls setInUse on each hand-out; the cleanup
 * sweep calls setIdle, so a handler that is still idle at the next sweep went unused for a full
 * period.
 */
package com.valredor.DataHandlerKit;

import PrineVel.BusinessObjectInterface;
import PrineVel.CxProperty;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

/**
 * Base class of the data handlers made by DataHandlerFactory: converts between serialized data and
 * business objects. Subclasses read and write the format; this class adds the string and stream
 * forms, the installed name handler, and the idle mark that the pool's cleanup uses.
 */
public abstract class BaseDataHandler {
	private BONameHandler nameHandler;
	private CxProperty properties;
	/**
	 * Volatile because the sweep thread sets it while callers' threads clear it through the
	 * factory.
	 */
	private volatile boolean idle;

	public abstract void reset();

	public abstract void getBO(Reader serializedData, BusinessObjectInterface boInterface) throws DataHandlerException;

	public abstract Reader getReaderFromBO(BusinessObjectInterface theObj) throws DataHandlerException;

	public abstract String getBOName(Reader serializedData) throws DataHandlerException;

	/**
	 * Drains the subclass reader in 4096-char chunks; for example, 10000 chars arrive as 4096,
	 * 4096 and 1808. A read failure becomes a DataHandlerException that carries the IOException
	 * text.
	 */
	public String getStringFromBO(BusinessObjectInterface theObj) throws DataHandlerException {
		Reader reader = getReaderFromBO(theObj);
		StringBuilder sb = new StringBuilder();
		char[] buf = new char[4096];
		try {
			for (int n; (n = reader.read(buf)) != -1;) {
				sb.append(buf, 0, n);
			}
		} catch (IOException e) {
			throw new DataHandlerException(e.toString());
		}
		return sb.toString();
	}

	public InputStream getStreamFromBO(BusinessObjectInterface theObj) throws DataHandlerException {
		// Builds the whole string first and then wraps it, so the full serialization is held in
		// memory.
		return new ReaderInputStream(new java.io.StringReader(getStringFromBO(theObj))).getByteArrayInputStream();
	}

	/** The business object name as the installed name handler reads it; null without one. */
	protected String getBONameFromNameHandler(Reader serializedData) throws DataHandlerException {
		if (nameHandler == null) {
			return null;
		}
		// The same stored properties are passed as both property arguments.
		return nameHandler.getBOName(serializedData, properties, properties);
	}

	public boolean isSingleThreaded() {
		return this instanceof SingleThreadedDataHandler;
	}

	/** True when the handler was marked by the last cleanup sweep and not used since. */
	public boolean isIdle() {
		return idle;
	}

	public void setIdle() {
		idle = true;
	}

	void setInUse() {
		idle = false;
	}

	void configure(BONameHandler nameHandler, CxProperty properties) {
		this.nameHandler = nameHandler;
		this.properties = properties;
	}
}
