/*
 * Wraps one AgentSubInfo as a Streamable for passing through a CORBA Any or as an out parameter.
 * _read, _write and _type all delegate to AgentSubInfoHelper, and _read replaces value with a
 * newly read struct.
 */
package PrideTia;

public final class AgentSubInfoHolder implements org.omg.CORBA.portable.Streamable
{
    public PrideTia.AgentSubInfo value;
    public AgentSubInfoHolder()
    {
    }
    public AgentSubInfoHolder(PrideTia.AgentSubInfo _vis_value)
    {
        value = _vis_value;
    }
    public void _read(org.omg.CORBA.portable.InputStream input)
    {
        value = PrideTia.AgentSubInfoHelper.read(input);
    }
    public void _write(org.omg.CORBA.portable.OutputStream output)
    {
        PrideTia.AgentSubInfoHelper.write(output, value);
    }
    public org.omg.CORBA.TypeCode _type()
    {
        return PrideTia.AgentSubInfoHelper.type();
    }
}
