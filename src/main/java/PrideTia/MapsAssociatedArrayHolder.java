/*
 * Wraps a MapsAssociated array as a CORBA Streamable; reads replace value with a freshly allocated
 * array from MapsAssociatedArrayHelper, and writes and type lookups delegate there too.
 */
package PrideTia;

public final class MapsAssociatedArrayHolder implements org.omg.CORBA.portable.Streamable {
    public MapsAssociated[] value;

    public MapsAssociatedArrayHolder() {
    }

    public MapsAssociatedArrayHolder(MapsAssociated[] initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream _is) {
        value = MapsAssociatedArrayHelper.read(_is);
    }

    public void _write(org.omg.CORBA.portable.OutputStream _os) {
        MapsAssociatedArrayHelper.write(_os, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return MapsAssociatedArrayHelper.type();
    }
}
