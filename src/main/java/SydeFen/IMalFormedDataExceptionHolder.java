package SydeFen;

/**
 * Streamable holder for one IMalFormedDataException, letting it travel inside an Any. _read,
 * _write and _type call the helper, and _write needs a non-null value.
 */
public final class IMalFormedDataExceptionHolder implements org.omg.CORBA.portable.Streamable {
    public IMalFormedDataException value = null;

    public IMalFormedDataExceptionHolder() { }

    public IMalFormedDataExceptionHolder(IMalFormedDataException initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = IMalFormedDataExceptionHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        IMalFormedDataExceptionHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return IMalFormedDataExceptionHelper.type();
    }
}
