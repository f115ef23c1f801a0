/*
 * Carries a single IReposConnMapping reference in its public value field for out and inout
 * parameters. Its stream reads and writes and its TypeCode all come from IReposConnMappingHelper.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IReposConnMappingHolder
    implements Streamable
{
    public IReposConnMapping value;

    public IReposConnMappingHolder()
    {
    }

    public IReposConnMappingHolder(IReposConnMapping _vis_value)
    {
        value = _vis_value;
    }

    public void _read(InputStream input)
    {
        value = IReposConnMappingHelper.read(input);
    }

    public void _write(OutputStream output)
    {
        IReposConnMappingHelper.write(output, value);
    }

    public TypeCode _type()
    {
        return IReposConnMappingHelper.type();
    }
}
