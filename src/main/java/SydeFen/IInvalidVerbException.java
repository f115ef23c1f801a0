/*
 * Defines a CORBA user exception carrying one wide-string field, IerrorMessage, the only part that
 * is marshalled.
 */
package SydeFen;

public final class IInvalidVerbException extends org.omg.CORBA.UserException {
    public String IerrorMessage = null;

    public IInvalidVerbException() {
        super(IInvalidVerbExceptionHelper.id());
    }

    public IInvalidVerbException(String _IerrorMessage) {
        super(IInvalidVerbExceptionHelper.id());
        IerrorMessage = _IerrorMessage;
    }

    public IInvalidVerbException(String _reason, String _IerrorMessage) {
        // The Java message is built as the repository id plus a space plus the reason. Only
        // IerrorMessage is sent.
        super(IInvalidVerbExceptionHelper.id() + " " + _reason);
        IerrorMessage = _IerrorMessage;
    }
}
