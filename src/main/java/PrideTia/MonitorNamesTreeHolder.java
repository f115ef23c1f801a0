/*
 * Streamable wrapper around one MonitorNamesTree for CORBA streams and Any values. _read, _write
 * and _type delegate to MonitorNamesTreeHelper, and value is null until it is set by the
 * constructor or by _read.
 */
package PrideTia;

public final class MonitorNamesTreeHolder implements org.omg.CORBA.portable.Streamable
    {
    public PrideTia.MonitorNamesTree value;

    public MonitorNamesTreeHolder () { }

    public MonitorNamesTreeHolder(PrideTia.MonitorNamesTree _vis_value)
    {
        value = _vis_value;
    }

    public void _read ( org.omg.CORBA.portable.InputStream input )
    {
        value = MonitorNamesTreeHelper.read( input );
    }

    public void _write ( org.omg.CORBA.portable.OutputStream output )
    {
        MonitorNamesTreeHelper.write( output, value );
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return MonitorNamesTreeHelper.type();
    }
}
