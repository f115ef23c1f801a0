/*
 * Holds a StateChangeValues array for CORBA out and inout parameters, delegating streaming and the
 * TypeCode to stateChangeSeqHelper.
 */
package PrideTia;

public final class stateChangeSeqHolder
    implements org.omg.CORBA.portable.Streamable
{
    public StateChangeValues[] value;

    public stateChangeSeqHolder()
    {
    }

    public stateChangeSeqHolder(StateChangeValues[] _s)
    {
        value = _s;
    }

    public void _read(org.omg.CORBA.portable.InputStream _is)
    {
        // Each read replaces value with a newly built array.
        value = stateChangeSeqHelper.read(_is);
    }

    public void _write(org.omg.CORBA.portable.OutputStream _os)
    {
        stateChangeSeqHelper.write(_os, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return stateChangeSeqHelper.type();
    }
}
