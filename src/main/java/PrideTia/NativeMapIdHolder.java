/*
 * Wraps one NativeMapId as a Streamable so it can travel in an Any or serve as an out or inout
 * parameter; every method delegates to NativeMapIdHelper, so the wire layout lives only there.
 */
package PrideTia;

public final class NativeMapIdHolder implements org.omg.CORBA.portable.Streamable {

    public NativeMapIdHolder() {
    }

    public NativeMapId value;

    public NativeMapIdHolder(NativeMapId initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = NativeMapIdHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        NativeMapIdHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return NativeMapIdHelper.type();
    }

}
