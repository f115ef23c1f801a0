/*
 * Defines a CORBA user exception with one wide-string field, IerrorMessage, and uses
 * IValueNotSetExceptionHelper.id() as the base of its message.
 */
package SydeFen;

public final class IValueNotSetException extends org.omg.CORBA.UserException {
    public String IerrorMessage = null;

    public IValueNotSetException() {
        super(IValueNotSetExceptionHelper.id());
    }

    public IValueNotSetException(String _IerrorMessage) {
        super(IValueNotSetExceptionHelper.id());
        IerrorMessage = _IerrorMessage;
    }

    public IValueNotSetException(String _reason, String _IerrorMessage) {
        // The reason follows the repository id and a space in the Java message, while
        // IerrorMessage holds the separate field.
        super(IValueNotSetExceptionHelper.id() + " " + _reason);
        IerrorMessage = _IerrorMessage;
    }
}
