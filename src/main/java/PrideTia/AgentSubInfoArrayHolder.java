/*
 * Wraps an AgentSubInfo array as a Streamable so it can travel in a CORBA Any or as an out
 * parameter. _read, _write and _type all delegate to AgentSubInfoArrayHelper, and _read replaces
 * value with a newly read array.
 */
package PrideTia;

public final class AgentSubInfoArrayHolder implements org.omg.CORBA.portable.Streamable
{
    public PrideTia.AgentSubInfo value[];
    public AgentSubInfoArrayHolder()
    {
    }
    public AgentSubInfoArrayHolder(PrideTia.AgentSubInfo _vis_value[])
    {
        value = _vis_value;
    }
    public void _read(org.omg.CORBA.portable.InputStream input)
    {
        value = PrideTia.AgentSubInfoArrayHelper.read(input);
    }
    public void _write(org.omg.CORBA.portable.OutputStream output)
    {
        PrideTia.AgentSubInfoArrayHelper.write(output, value);
    }
    public org.omg.CORBA.TypeCode _type()
    {
        return PrideTia.AgentSubInfoArrayHelper.type();
    }
}
