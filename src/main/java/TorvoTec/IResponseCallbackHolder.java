/*
 * Carries an IResponseCallback reference for out and inout parameters, and passes stream reading,
 * writing and the TypeCode to IResponseCallbackHelper.
 */
package TorvoTec;

public final class IResponseCallbackHolder
    implements org.omg.CORBA.portable.Streamable {

    public IResponseCallbackHolder() {
    }
    public IResponseCallbackHolder(IResponseCallback _vis_value) {
        value = _vis_value;
    }

    public void _read(org.omg.CORBA.portable.InputStream input) {
        value = IResponseCallbackHelper.read(input);
    }

    public void _write(org.omg.CORBA.portable.OutputStream output) {
        IResponseCallbackHelper.write(output, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return IResponseCallbackHelper.type();
    }

    /**
     * Null until it is set by the constructor or by _read; _write passes it to the helper
     * unchanged.
     */
    public IResponseCallback value;
}
