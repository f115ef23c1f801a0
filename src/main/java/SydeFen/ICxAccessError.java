package SydeFen;

import org.omg.CORBA.UserException;

/**
 * CORBA user exception carrying an access error message.
 */
public final class ICxAccessError
 extends UserException
{
	/**
	 * Message for the error.
	 */
	public String IerrorMessage;

	/**
	 * The Throwable message is the repository id alone, and IerrorMessage stays null.
	 */
	public ICxAccessError()
	{
		super(ICxAccessErrorHelper.id());
	}
	public ICxAccessError(String IerrorMessage)
	{
		this();
		this.IerrorMessage = IerrorMessage;
	}
	
	/**
	 * The Throwable message is the repository id, then a space, then _reason.
	 */
	public ICxAccessError(String _reason, String IerrorMessage)
	{
		super(ICxAccessErrorHelper.id() + ' ' + _reason);
		this.IerrorMessage = IerrorMessage;
	}
}
