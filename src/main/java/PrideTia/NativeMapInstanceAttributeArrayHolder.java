/*
 * Streamable wrapper around a NativeMapInstanceAttributes array, used by the array helper's insert
 * and extract; _read replaces value with a freshly decoded array rather than filling the old one,
 * and _write and _type defer to NativeMapInstanceAttributeArrayHelper.
 */
package PrideTia;

public final class NativeMapInstanceAttributeArrayHolder implements org.omg.CORBA.portable.Streamable {

    public NativeMapInstanceAttributeArrayHolder() {
    }

    public NativeMapInstanceAttributes[] value;

    public NativeMapInstanceAttributeArrayHolder(NativeMapInstanceAttributes[] initial) {
        value = initial;
    }

    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = NativeMapInstanceAttributeArrayHelper.read(in);
    }

    public void _write(org.omg.CORBA.portable.OutputStream out) {
        NativeMapInstanceAttributeArrayHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return NativeMapInstanceAttributeArrayHelper.type();
    }

}
