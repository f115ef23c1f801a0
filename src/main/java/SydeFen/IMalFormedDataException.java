/*
 * Defines a CORBA user exception holding one wide-string field, IerrorMessage, which is the only
 * field that is marshalled.
 */
package SydeFen;

public final class IMalFormedDataException extends org.omg.CORBA.UserException {
    public String IerrorMessage = null;

    public IMalFormedDataException() {
        super(IMalFormedDataExceptionHelper.id());
    }

    public IMalFormedDataException(String _IerrorMessage) {
        super(IMalFormedDataExceptionHelper.id());
        IerrorMessage = _IerrorMessage;
    }

    public IMalFormedDataException(String _reason, String _IerrorMessage) {
        // The message becomes the repository id followed by a space and the reason. IerrorMessage
        // is stored separately.
        super(IMalFormedDataExceptionHelper.id() + " " + _reason);
        IerrorMessage = _IerrorMessage;
    }
}
