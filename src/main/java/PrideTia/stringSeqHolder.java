/*
 * Carries a String array for CORBA out and inout parameters, streaming and typing it through
 * stringSeqHelper.
 */
package PrideTia;

public final class stringSeqHolder
    implements org.omg.CORBA.portable.Streamable
{
    public String[] value;

    public stringSeqHolder()
    {
    }

    public stringSeqHolder(String[] _s)
    {
        value = _s;
    }

    public void _read(org.omg.CORBA.portable.InputStream _is)
    {
        // A new array replaces value on every read.
        value = stringSeqHelper.read(_is);
    }

    public void _write(org.omg.CORBA.portable.OutputStream _os)
    {
        stringSeqHelper.write(_os, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return stringSeqHelper.type();
    }
}
