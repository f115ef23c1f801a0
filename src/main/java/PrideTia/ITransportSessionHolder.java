/*
 * Carries an ITransportSession reference as an out or inout parameter, with stream reads, writes
 * and the TypeCode handled by ITransportSessionHelper; value is null until it is set or read.
 */
package PrideTia;

public final class ITransportSessionHolder implements org.omg.CORBA.portable.Streamable
  {
    public PrideTia.ITransportSession value = null;

    public ITransportSessionHolder ()
    {
    }

    public ITransportSessionHolder (PrideTia.ITransportSession initialValue)
    {
        value = initialValue;
    }

    public void _read (org.omg.CORBA.portable.InputStream i)
    {
        value = PrideTia.ITransportSessionHelper.read (i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o)
    {
        PrideTia.ITransportSessionHelper.write (o, value);
    }

    public org.omg.CORBA.TypeCode _type ()
    {
        return PrideTia.ITransportSessionHelper.type ();
    }

}
