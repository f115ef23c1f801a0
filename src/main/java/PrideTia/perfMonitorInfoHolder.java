/*
 * Wraps a perfMonitorInfo so generic CORBA code can read, write and type it, with each step going
 * through perfMonitorInfoHelper.
 */
package PrideTia;

public final class perfMonitorInfoHolder
    implements org.omg.CORBA.portable.Streamable
{
    public perfMonitorInfo value;

    public perfMonitorInfoHolder()
    {
    }

    public perfMonitorInfoHolder(perfMonitorInfo _s)
    {
        value = _s;
    }

    public void _read(org.omg.CORBA.portable.InputStream _is)
    {
        // A new struct replaces value on each read.
        value = perfMonitorInfoHelper.read(_is);
    }

    public void _write(org.omg.CORBA.portable.OutputStream _os)
    {
        perfMonitorInfoHelper.write(_os, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return perfMonitorInfoHelper.type();
    }
}
