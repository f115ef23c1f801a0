/*
 * Wraps a MercatorMapInstanceAttributes array as a CORBA Streamable; _read replaces value with a
 * new array, while _write and _type delegate to MercatorMapInstanceAttributeArrayHelper.
 */
package PrideTia;

public final class MercatorMapInstanceAttributeArrayHolder implements org.omg.CORBA.portable.Streamable {
    /**
     * Null until set or read; _write needs it non-null, because the helper writes its length
     * first.
     */
    public MercatorMapInstanceAttributes[] value;

    public MercatorMapInstanceAttributeArrayHolder() {
    }

    public MercatorMapInstanceAttributeArrayHolder(MercatorMapInstanceAttributes[] initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream _is) {
        value = MercatorMapInstanceAttributeArrayHelper.read(_is);
    }

    public void _write(org.omg.CORBA.portable.OutputStream _os) {
        MercatorMapInstanceAttributeArrayHelper.write(_os, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return MercatorMapInstanceAttributeArrayHelper.type();
    }
}
