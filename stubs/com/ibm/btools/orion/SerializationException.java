// Stand-in for the vendor XML binding (com.ibm.btools.orion): a failure to read or write XML.
package com.ibm.btools.orion;

public class SerializationException extends RuntimeException
{
	public Throwable innerException;

	public SerializationException(String msg, Throwable cause)
	{
		super(msg, cause);
		innerException = cause;
	}
}
