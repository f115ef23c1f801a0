package SydeFen;

/**
 * Mutable Streamable box for one IInvalidAttributeTypeException, used by insert to put the
 * exception into an Any. _read, _write and _type all delegate to the helper, so value must be set
 * before _write runs.
 */
public final class IInvalidAttributeTypeExceptionHolder implements org.omg.CORBA.portable.Streamable {
    public IInvalidAttributeTypeException value = null;

    public IInvalidAttributeTypeExceptionHolder() { }

    public IInvalidAttributeTypeExceptionHolder(IInvalidAttributeTypeException initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = IInvalidAttributeTypeExceptionHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        IInvalidAttributeTypeExceptionHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return IInvalidAttributeTypeExceptionHelper.type();
    }
}
