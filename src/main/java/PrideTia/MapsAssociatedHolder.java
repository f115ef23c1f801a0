/*
 * Wraps one MapsAssociated as a CORBA Streamable, so an ORB can read, write and type it through
 * MapsAssociatedHelper; value is null until assigned or read.
 */
package PrideTia;

public final class MapsAssociatedHolder implements org.omg.CORBA.portable.Streamable {
    public MapsAssociated value;

    public MapsAssociatedHolder() {
    }

    public MapsAssociatedHolder(MapsAssociated initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream _is) {
        value = MapsAssociatedHelper.read(_is);
    }

    public void _write(org.omg.CORBA.portable.OutputStream _os) {
        MapsAssociatedHelper.write(_os, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return MapsAssociatedHelper.type();
    }
}
