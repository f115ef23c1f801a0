/*
 * Defines a CORBA user exception whose one marshalled field is the wide string IerrorMessage.
 */
package SydeFen;

public final class IInvalidAttributeTypeException extends org.omg.CORBA.UserException {
    public String IerrorMessage = null;

    public IInvalidAttributeTypeException() {
        super(IInvalidAttributeTypeExceptionHelper.id());
    }

    public IInvalidAttributeTypeException(String _IerrorMessage) {
        super(IInvalidAttributeTypeExceptionHelper.id());
        IerrorMessage = _IerrorMessage;
    }

    public IInvalidAttributeTypeException(String _reason, String _IerrorMessage) {
        // The exception message becomes the repository id, a space and the reason, while
        // IerrorMessage is kept separate and is the only value sent over the wire.
        super(IInvalidAttributeTypeExceptionHelper.id() + " " + _reason);
        IerrorMessage = _IerrorMessage;
    }
}
