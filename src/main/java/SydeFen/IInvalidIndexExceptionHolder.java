package SydeFen;

/**
 * Streamable wrapper holding one IInvalidIndexException, so that an Any can carry it. All three
 * methods delegate to the helper, and _write requires value to be non-null.
 */
public final class IInvalidIndexExceptionHolder implements org.omg.CORBA.portable.Streamable {
    public IInvalidIndexException value = null;

    public IInvalidIndexExceptionHolder() { }

    public IInvalidIndexExceptionHolder(IInvalidIndexException initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = IInvalidIndexExceptionHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        IInvalidIndexExceptionHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return IInvalidIndexExceptionHelper.type();
    }
}
