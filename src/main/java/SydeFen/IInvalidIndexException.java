/*
 * Defines a CORBA user exception whose marshalled state is only the IerrorMessage wide string.
 */
package SydeFen;

public final class IInvalidIndexException extends org.omg.CORBA.UserException {
    public String IerrorMessage = null;

    public IInvalidIndexException() {
        super(IInvalidIndexExceptionHelper.id());
    }

    public IInvalidIndexException(String _IerrorMessage) {
        super(IInvalidIndexExceptionHelper.id());
        IerrorMessage = _IerrorMessage;
    }

    public IInvalidIndexException(String _reason, String _IerrorMessage) {
        // The reason is appended after the repository id and a space to form the Java exception
        // message, and it is not marshalled.
        super(IInvalidIndexExceptionHelper.id() + " " + _reason);
        IerrorMessage = _IerrorMessage;
    }
}
