/*
 * Adds no state to CxException and only gives its message and code a distinct type.
 */
package PrineVel.metadata;

public class MetadataTransportException extends CxException
{	private static final String copyright = "(C) Copyright Example Vendor 1997, 2003.";

	public MetadataTransportException(String msg, int errorCode)
	{	super(msg, errorCode);
	}
}
