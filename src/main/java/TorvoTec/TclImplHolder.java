/*
 * Holds a TclImpl reference for out and inout parameters, passing reading, writing and the
 * TypeCode to TclImplHelper.
 */
package TorvoTec;

public final class TclImplHolder
    implements org.omg.CORBA.portable.Streamable {

    public TclImplHolder() {
    }
    public TclImplHolder(TclImpl _vis_value) {
        value = _vis_value;
    }

    public void _read(org.omg.CORBA.portable.InputStream input) {
        value = TclImplHelper.read(input);
    }

    public void _write(org.omg.CORBA.portable.OutputStream output) {
        TclImplHelper.write(output, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return TclImplHelper.type();
    }


    /**
     * Null until it is set; a null value is written through TclImplHelper.write.
     */
    public TclImpl value;
}
