/*
 * Carries a double array through CORBA out and inout parameters, taking its streaming and its
 * TypeCode from doubleSeqHelper.
 */
package PrideTia;

public final class doubleSeqHolder
    implements org.omg.CORBA.portable.Streamable
{
    public double[] value;

    public doubleSeqHolder()
    {
    }

    public doubleSeqHolder(double[] _s)
    {
        value = _s;
    }

    public void _read(org.omg.CORBA.portable.InputStream _is)
    {
        // value is replaced by a newly allocated array on each call.
        value = doubleSeqHelper.read(_is);
    }

    public void _write(org.omg.CORBA.portable.OutputStream _os)
    {
        doubleSeqHelper.write(_os, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return doubleSeqHelper.type();
    }
}
