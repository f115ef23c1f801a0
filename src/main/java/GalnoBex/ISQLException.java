/*
 * A CORBA user exception with one error-message field. Its repository id comes from
 * ISQLExceptionHelper, which with ISQLExceptionHolder handles its marshalling.
 */
package GalnoBex;

import org.omg.CORBA.UserException;

public final class ISQLException extends UserException
{
	public String IerrorMessage;

	
	public ISQLException()
	{
		super(ISQLExceptionHelper.id());
	}
	
	
	public ISQLException(String IerrorMessage)
	{
		this();
		this.IerrorMessage = IerrorMessage;
	}

	
	public ISQLException(String reason, String IerrorMessage)
	{
		// The reason is appended to the repository id after a single space to form the superclass
		// message.
		super(ISQLExceptionHelper.id() + ' ' + reason);
		this.IerrorMessage = IerrorMessage;
	}

	
	public String toString()
	{
		StringBuffer ret = new StringBuffer("exception GalnoBex.ISQLException {");
		ret.append("\n");
		ret.append("java.lang.String IerrorMessage=");
		// A null message shows as the unquoted word null; any other message appears in double
		// quotes.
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

		if (o instanceof ISQLException)
		{
			ISQLException obj = (ISQLException) o;

			boolean res = true;
			
			// Two instances are equal when their messages are both null or equal strings; the
			// reason text does not take part.
			res = res && ((IerrorMessage == obj.IerrorMessage) || (IerrorMessage != null && obj.IerrorMessage != null && IerrorMessage.equals(obj.IerrorMessage)));

			return res;
		}
		else
			return false;
	}
}
