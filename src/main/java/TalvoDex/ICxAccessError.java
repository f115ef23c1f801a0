/*
 * Exception that the session lookup and trace-level operations throw to report an error. It
 * carries one message string, and its base message is the repository id, optionally followed by a
 * space and a reason.
 */
package TalvoDex;

import org.omg.CORBA.UserException;

public final class ICxAccessError
	extends UserException
{
	public String IerrorMessage;

	public ICxAccessError ()
	{
		super(ICxAccessErrorHelper.id());
	}

	public ICxAccessError (String _IerrorMessage)
	{
		this ();
		IerrorMessage = _IerrorMessage;
	}

	public ICxAccessError (String _reason , String _IerrorMessage)
	{
		super(ICxAccessErrorHelper.id() + " " + _reason);
		IerrorMessage = _IerrorMessage;
	}


}
