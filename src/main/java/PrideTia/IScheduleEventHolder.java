/*
 * Wraps one IScheduleEvent in the public value field for out and inout passing; reading, writing
 * and the TypeCode all go through IScheduleEventHelper.
 */
package PrideTia;

public final class IScheduleEventHolder
    implements org.omg.CORBA.portable.Streamable
{

    public IScheduleEvent value;

    public IScheduleEventHolder()
    {
    }

    public IScheduleEventHolder(IScheduleEvent _vis_value)
    {
        value = _vis_value;
    }

    public void _read(org.omg.CORBA.portable.InputStream input)
    {
        value = IScheduleEventHelper.read(input);
    }

    public void _write(org.omg.CORBA.portable.OutputStream output)
    {
        IScheduleEventHelper.write(output, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return IScheduleEventHelper.type();
    }
}
