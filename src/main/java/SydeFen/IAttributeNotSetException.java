package SydeFen;

/**
* Generated from IDL definition of exception "IAttributeNotSetException"
*/
public final class IAttributeNotSetException extends org.omg.CORBA.UserException {
  // Constructors
  public IAttributeNotSetException() {
    // The exception message is the bare repository id.
    super(IAttributeNotSetExceptionHelper.id());
  }
  public IAttributeNotSetException(java.lang.String IerrorMessage) {
    this();
    this.IerrorMessage = IerrorMessage;
  }
  public IAttributeNotSetException(java.lang.String _reason,java.lang.String IerrorMessage) {
    // The message is the id, a space, then the reason. For example, reason "x" gives
    // "IDL:SydeFen/IAttributeNotSetException:1.0 x".
    super(IAttributeNotSetExceptionHelper.id() + ' ' + _reason);
    this.IerrorMessage = IerrorMessage;
  }
  // Instance variables
    public java.lang.String IerrorMessage;
}
