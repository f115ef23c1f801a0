/*
 * Checked CORBA user exception carrying a single wide-string message. Each constructor passes the
 * repository id up as the Java message.
 */
package SydeFen;

public final class IInvalidAttributeNameException extends org.omg.CORBA.UserException
{
  public String IerrorMessage = null;

  public IInvalidAttributeNameException ()
  {
    super(IInvalidAttributeNameExceptionHelper.id());
  } // ctor

  public IInvalidAttributeNameException (String _IerrorMessage)
  {
    super(IInvalidAttributeNameExceptionHelper.id());
    IerrorMessage = _IerrorMessage;
  } // ctor


  public IInvalidAttributeNameException (String $reason, String _IerrorMessage)
  {
    // The message is the id, a space, then the reason, but only IerrorMessage is ever marshalled.
    super(IInvalidAttributeNameExceptionHelper.id() + " " + $reason);
    IerrorMessage = _IerrorMessage;
  } // ctor

} // class IInvalidAttributeNameException
