package SydeFen;

/**
* Generated from IDL definition of exception "IAttributeBlankException"
*/
public final class IAttributeBlankException extends org.omg.CORBA.UserException {
  // Constructors
  public IAttributeBlankException() {
    // The exception message is the bare repository id.
    super(IAttributeBlankExceptionHelper.id());
  }
  public IAttributeBlankException(java.lang.String IerrorMessage) {
    this();
    this.IerrorMessage = IerrorMessage;
  }
  public IAttributeBlankException(java.lang.String _reason,java.lang.String IerrorMessage) {
    // The message is the id, a space, then the reason. For example, reason "empty" gives
    // "IDL:SydeFen/IAttributeBlankException:1.0 empty".
    super(IAttributeBlankExceptionHelper.id() + ' ' + _reason);
    this.IerrorMessage = IerrorMessage;
  }
  // Instance variables
    public java.lang.String IerrorMessage;
}
