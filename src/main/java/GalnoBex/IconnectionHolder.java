/*
 * Carries an Iconnection for out and inout parameters, reading and writing its value through
 * IconnectionHelper.
 */
package GalnoBex;

public final class IconnectionHolder
implements org.omg.CORBA.portable.Streamable
{
    /**
     * Null until set by the constructor or by _read.
     */
    public Iconnection value;

    public IconnectionHolder()
    {
    }

    public IconnectionHolder(Iconnection _vis_value)
    {
        value = _vis_value;
    }

    public void _read(org.omg.CORBA.portable.InputStream input)
    {
        value = IconnectionHelper.read(input);
    }

    public void _write(org.omg.CORBA.portable.OutputStream output)
    {
        IconnectionHelper.write(output, value);
    }

    /**
     * Reports the cached interface TypeCode from the helper.
     */
    public org.omg.CORBA.TypeCode _type()
    {
        return IconnectionHelper.type();
    }
}
