/*
 * Wraps a perfMonitorInfo array as a Streamable for passing through a CORBA Any or as an out
 * parameter. _read, _write and _type all delegate to AgentSubMonitorInfoArrayHelper, and _read
 * replaces value with a newly read array.
 */
package PrideTia;

public final class AgentSubMonitorInfoArrayHolder implements org.omg.CORBA.portable.Streamable
{
    public perfMonitorInfo value[];
    public AgentSubMonitorInfoArrayHolder()
    {
    }
    public AgentSubMonitorInfoArrayHolder(perfMonitorInfo _vis_value[])
    {
        value = _vis_value;
    }
    public void _read(org.omg.CORBA.portable.InputStream input)
    {
        value = AgentSubMonitorInfoArrayHelper.read(input);
    }
    public void _write(org.omg.CORBA.portable.OutputStream output)
    {
        AgentSubMonitorInfoArrayHelper.write(output, value);
    }
    public org.omg.CORBA.TypeCode _type()
    {
        return AgentSubMonitorInfoArrayHelper.type();
    }
}
