/*
 * Streamable wrapper around a NativeMapWithState array for Any transport and out or inout
 * parameters; _read assigns a newly decoded array to value, and encoding and the TypeCode are
 * taken from NativeMapWithStateArrayHelper.
 */
package PrideTia;

public final class NativeMapWithStateArrayHolder implements org.omg.CORBA.portable.Streamable {
    public NativeMapWithStateArrayHolder() {
    }

    public NativeMapWithState[] value;

    public NativeMapWithStateArrayHolder(NativeMapWithState[] initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = NativeMapWithStateArrayHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        NativeMapWithStateArrayHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return NativeMapWithStateArrayHelper.type();
    }

}
