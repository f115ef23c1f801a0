/*
 * Holds a String[] for StringArray out and inout parameters and Any insertion, passing marshalling
 * and the TypeCode to StringArrayHelper.
 */
package TorvoTec;

public final class StringArrayHolder
    implements org.omg.CORBA.portable.Streamable {
    public StringArrayHolder() {
    }
    public StringArrayHolder(String[] _vis_value) {
        value = _vis_value;
    }

    public void _read(org.omg.CORBA.portable.InputStream input) {
        value = TorvoTec.StringArrayHelper.read(input);

    }

    public void _write(org.omg.CORBA.portable.OutputStream output) {
        TorvoTec.StringArrayHelper.write(output, value);

    }

    public org.omg.CORBA.TypeCode _type() {
        return TorvoTec.StringArrayHelper.type();
    }


    /**
     * Null until it is set; writing a null value raises NullPointerException in
     * StringArrayHelper.write.
     */
    public String[] value;
}
