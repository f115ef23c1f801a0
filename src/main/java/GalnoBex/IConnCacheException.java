/*
 * A CORBA user exception that carries one error-message string. Its repository id comes from
 * IConnCacheExceptionHelper, and that helper together with IConnCacheExceptionHolder moves the
 * exception across the wire.
 */
package GalnoBex;

import org.omg.CORBA.UserException;

public final class IConnCacheException extends UserException
{
	public String IerrorMessage;

	
	public IConnCacheException()
	{
		super(IConnCacheExceptionHelper.id());
	}
	
	
	public IConnCacheException(String IerrorMessage)
	{
		this();
		this.IerrorMessage = IerrorMessage;
	}

	
	public IConnCacheException(String reason, String IerrorMessage)
	{
		// The superclass message becomes the repository id, one space, then the reason, so a
		// reason of "timeout" makes getMessage() end in " timeout".
		super(IConnCacheExceptionHelper.id() + ' ' + reason);
		this.IerrorMessage = IerrorMessage;
	}

	
	public String toString()
	{
		StringBuffer ret = new StringBuffer("exception GalnoBex.IConnCacheException {");
		ret.append("\n");
		ret.append("java.lang.String IerrorMessage=");
		// A non-null message is wrapped in double quotes; a null one appends the bare text null.
		ret.append(IerrorMessage != null ? '"' + IerrorMessage + '"' : null);
		ret.append("\n");
		ret.append("}");
		return ret.toString();
	}

	
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null)
			return false;

		if (o instanceof IConnCacheException)
		{
			IConnCacheException obj = (IConnCacheException) o;

			boolean res = true;
			
			// The messages match when both are null, or when both are non-null and equal; the
			// reason given to the superclass is not compared.
			res = res && ((IerrorMessage == obj.IerrorMessage) || (IerrorMessage != null && obj.IerrorMessage != null && IerrorMessage.equals(obj.IerrorMessage)));

			return res;
		}
		else
			return false;
	}

}
