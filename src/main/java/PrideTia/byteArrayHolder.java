/*
 * Mutable carrier that lets generic CORBA code stream a byte array, delegating _read, _write and
 * _type to byteArrayHelper.
 */
package PrideTia;

public final class byteArrayHolder
    implements org.omg.CORBA.portable.Streamable
{
    public byte[] value;

    public byteArrayHolder()
    {
    }

    public byteArrayHolder(byte[] _s)
    {
        value = _s;
    }

    public void _read(org.omg.CORBA.portable.InputStream _is)
    {
        // Replaces value with a freshly read array rather than filling the old one.
        value = byteArrayHelper.read(_is);
    }

    public void _write(org.omg.CORBA.portable.OutputStream _os)
    {
        byteArrayHelper.write(_os, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return byteArrayHelper.type();
    }
}
