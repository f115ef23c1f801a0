package SydeFen;

/**
 * Streamable box for one IInvalidVerbException, used by insert to place it in an Any. The helper
 * does the real reading, writing and typing, and _write needs value to be set.
 */
public final class IInvalidVerbExceptionHolder implements org.omg.CORBA.portable.Streamable {
    public IInvalidVerbException value = null;

    public IInvalidVerbExceptionHolder() { }

    public IInvalidVerbExceptionHolder(IInvalidVerbException initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = IInvalidVerbExceptionHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        IInvalidVerbExceptionHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return IInvalidVerbExceptionHelper.type();
    }
}
