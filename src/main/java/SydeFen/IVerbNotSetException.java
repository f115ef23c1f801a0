/*
 * User exception carrying one public message field; every constructor passes the helper's
 * repository id to the CORBA base class as its id.
 */
package SydeFen;

/**
* IDL exception class
*/
public final class IVerbNotSetException extends org.omg.CORBA.UserException 
{
	public String IerrorMessage = null; 

	public IVerbNotSetException() { 
		super(IVerbNotSetExceptionHelper.id());
	} 

	public IVerbNotSetException(String IerrorMessage) {
		super(IVerbNotSetExceptionHelper.id());
		this.IerrorMessage = IerrorMessage;
	} 

	public IVerbNotSetException(String _reason, String IerrorMessage) {
		// The base message is the id, a space and the reason, for example
		// "IDL:SydeFen/IVerbNotSetException:1.0 bad input".
		super(IVerbNotSetExceptionHelper.id() + " " + _reason);
		this.IerrorMessage = IerrorMessage;
	}

}
