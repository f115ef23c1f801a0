package SydeFen;

/**
 * Streamable container for one IInvalidBusinessObjectTypeException. insert wraps the exception in
 * it so that the Any can marshal it later. Reading, writing and the type code all go through the
 * helper, and _write needs a non-null value.
 */
public final class IInvalidBusinessObjectTypeExceptionHolder implements org.omg.CORBA.portable.Streamable {
    public IInvalidBusinessObjectTypeException value = null;

    public IInvalidBusinessObjectTypeExceptionHolder() { }

    public IInvalidBusinessObjectTypeExceptionHolder(IInvalidBusinessObjectTypeException initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = IInvalidBusinessObjectTypeExceptionHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        IInvalidBusinessObjectTypeExceptionHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return IInvalidBusinessObjectTypeExceptionHelper.type();
    }
}
