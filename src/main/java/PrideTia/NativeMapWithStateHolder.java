/*
 * Carries one NativeMapWithState as a Streamable, letting it travel in an Any or serve as an out
 * or inout parameter; _read stores a new struct decoded by NativeMapWithStateHelper, which also
 * supplies the encoding and TypeCode.
 */
package PrideTia;

public final class NativeMapWithStateHolder implements org.omg.CORBA.portable.Streamable {

    public NativeMapWithStateHolder() {
    }

    public NativeMapWithState value;

    public NativeMapWithStateHolder(NativeMapWithState initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = NativeMapWithStateHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        NativeMapWithStateHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return NativeMapWithStateHelper.type();
    }

}
