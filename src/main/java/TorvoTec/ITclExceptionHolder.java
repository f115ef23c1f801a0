/*
 * Wraps an ITclException for Any insertion and out parameters, and marshals it through
 * ITclExceptionHelper so that the repository id is written and checked.
 */
package TorvoTec;

public final class ITclExceptionHolder
    implements org.omg.CORBA.portable.Streamable {

    public ITclExceptionHolder() {
    }
    public ITclExceptionHolder(ITclException _vis_value) {
        value = _vis_value;
    }

    public void _read(org.omg.CORBA.portable.InputStream input) {
        value = ITclExceptionHelper.read(input);

    }

    public void _write(org.omg.CORBA.portable.OutputStream output) {
        ITclExceptionHelper.write(output, value);

    }

    public org.omg.CORBA.TypeCode _type() {
        return ITclExceptionHelper.type();
    }

    /**
     * Null until it is set; _write with a null value raises NullPointerException inside the
     * helper.
     */
    public ITclException value;
}
