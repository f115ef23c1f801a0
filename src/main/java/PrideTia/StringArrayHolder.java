/*
 * A Streamable wrapper that carries a String array through a CORBA Any or an out/inout parameter.
 * Each stream method forwards to StringArrayHelper, and value is null until set.
 */
package PrideTia;

/**
 * specifies an array of String values
 */
public final class StringArrayHolder implements org.omg.CORBA.portable.Streamable {
    public String value[];

    public StringArrayHolder() {
    }

    public StringArrayHolder(String[] _value) {
        value = _value;
    }

    public void _read(org.omg.CORBA.portable.InputStream _istream) {
        value = PrideTia.StringArrayHelper.read(_istream);
    }

    public void _write(org.omg.CORBA.portable.OutputStream _ostream) {
        PrideTia.StringArrayHelper.write(_ostream, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return PrideTia.StringArrayHelper.type();
    }
}
