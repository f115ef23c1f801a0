/*
 * Holds an IConnStatus reference in a mutable field for out or inout parameters, delegating stream
 * work and the TypeCode to IConnStatusHelper.
 */
package PrideTia;

/**
 * Holder class for : IConnStatus
 * 
 * @see PrideTia.IConnStatus
 */
public final class IConnStatusHolder
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null until set by the constructor or _read; a null value is written as a null reference.
     */
    public PrideTia.IConnStatus value;

    public IConnStatusHolder()
    {
    }

    public IConnStatusHolder(PrideTia.IConnStatus initial)
    {
        value = initial;
    }


    public void _read(org.omg.CORBA.portable.InputStream input)
    {
        value = IConnStatusHelper.read(input);
    }

    public void _write(org.omg.CORBA.portable.OutputStream output)
    {
        IConnStatusHelper.write(output, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return IConnStatusHelper.type();
    }

}
