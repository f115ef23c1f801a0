/*
 * Holds a participantValue for CORBA out and inout parameters and as an Any payload. It hands
 * reading, writing and the TypeCode to participantValueHelper.
 */
package PrideTia;

public final class participantValueHolder
    implements org.omg.CORBA.portable.Streamable
{
    public participantValue value;

    public participantValueHolder()
    {
    }

    public participantValueHolder(participantValue _s)
    {
        value = _s;
    }

    public void _read(org.omg.CORBA.portable.InputStream _is)
    {
        // Builds a new struct on each read instead of updating the old one.
        value = participantValueHelper.read(_is);
    }

    public void _write(org.omg.CORBA.portable.OutputStream _os)
    {
        participantValueHelper.write(_os, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return participantValueHelper.type();
    }
}
