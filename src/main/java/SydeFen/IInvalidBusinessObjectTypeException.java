/*
 * Defines a CORBA user exception that carries a single wide-string field, IerrorMessage, which is
 * the only part its helper marshals.
 */
package SydeFen;

public final class IInvalidBusinessObjectTypeException extends org.omg.CORBA.UserException {
    public String IerrorMessage = null;

    public IInvalidBusinessObjectTypeException() {
        super(IInvalidBusinessObjectTypeExceptionHelper.id());
    }

    public IInvalidBusinessObjectTypeException(String _IerrorMessage) {
        super(IInvalidBusinessObjectTypeExceptionHelper.id());
        IerrorMessage = _IerrorMessage;
    }

    public IInvalidBusinessObjectTypeException(String _reason, String _IerrorMessage) {
        // With reason "x", getMessage() gives "IDL:SydeFen/IInvalidBusinessObjectTypeException:1.0
        // x", and IerrorMessage is stored on its own.
        super(IInvalidBusinessObjectTypeExceptionHelper.id() + " " + _reason);
        IerrorMessage = _IerrorMessage;
    }
}
