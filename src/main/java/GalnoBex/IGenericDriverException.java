/*
 * A CORBA user exception holding a single error-message string. It is identified by the repository
 * id from IGenericDriverExceptionHelper and streamed by that helper and
 * IGenericDriverExceptionHolder.
 */
package GalnoBex;

import org.omg.CORBA.UserException;

public final class IGenericDriverException extends UserException
{
	public String IerrorMessage;

	
	public IGenericDriverException()
	{
		super(IGenericDriverExceptionHelper.id());
	}
	
	
	public IGenericDriverException(String IerrorMessage)
	{
		this();
		this.IerrorMessage = IerrorMessage;
	}

	
	public IGenericDriverException(String reason, String IerrorMessage)
	{
		// The superclass message is the repository id, a space, then the reason; with the reason
		// "busy", getMessage() ends in " busy".
		super(IGenericDriverExceptionHelper.id() + ' ' + reason);
		this.IerrorMessage = IerrorMessage;
	}

	
	public String toString()
	{
		StringBuffer ret = new StringBuffer("exception GalnoBex.IGenericDriverException {");
		ret.append("\n");
		ret.append("java.lang.String IerrorMessage=");
		// A non-null message is quoted; a null one appends the bare text null.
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

		if (o instanceof IGenericDriverException)
		{
			IGenericDriverException obj = (IGenericDriverException) o;

			boolean res = true;
			
			// Equal when both messages are null or both are equal strings; the superclass message
			// built from the reason is ignored.
			res = res && ((IerrorMessage == obj.IerrorMessage) || (IerrorMessage != null && obj.IerrorMessage != null && IerrorMessage.equals(obj.IerrorMessage)));

			return res;
		}
		else
			return false;
	}
}
