/*
 * Holds one NativeMapInstanceAttributes as a Streamable for Any transport or out and inout
 * parameters; reading assigns a new struct decoded by NativeMapInstanceAttributesHelper, and
 * writing and the TypeCode come from that helper too.
 */
package PrideTia;

public final class NativeMapInstanceAttributesHolder implements org.omg.CORBA.portable.Streamable {

    public NativeMapInstanceAttributesHolder() {
    }

    public NativeMapInstanceAttributes value;

    public NativeMapInstanceAttributesHolder(NativeMapInstanceAttributes initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = NativeMapInstanceAttributesHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        NativeMapInstanceAttributesHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return NativeMapInstanceAttributesHelper.type();
    }

}
