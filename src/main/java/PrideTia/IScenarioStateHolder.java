/*
 * Wraps one IScenarioState in the public value field so it can travel as an out or inout argument;
 * _read, _write and _type all delegate to IScenarioStateHelper.
 */
package PrideTia;

public final class IScenarioStateHolder
    implements org.omg.CORBA.portable.Streamable
{

    public IScenarioState value;

    public IScenarioStateHolder()
    {
    }

    public IScenarioStateHolder(IScenarioState _vis_value)
    {
        value = _vis_value;
    }

    public void _read(org.omg.CORBA.portable.InputStream input)
    {
        value = IScenarioStateHelper.read(input);
    }

    public void _write(org.omg.CORBA.portable.OutputStream output)
    {
        IScenarioStateHelper.write(output, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return IScenarioStateHelper.type();
    }
}
