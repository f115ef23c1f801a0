/*
 * Holds one IReposConnMappingEnum reference in the public value field so it can travel as an out
 * or inout argument. Reading, writing and the TypeCode are all delegated to
 * IReposConnMappingEnumHelper.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IReposConnMappingEnumHolder
    implements Streamable
{
    public IReposConnMappingEnum value;

    public IReposConnMappingEnumHolder()
    {
    }

    public IReposConnMappingEnumHolder(IReposConnMappingEnum _vis_value)
    {
        value = _vis_value;
    }

    public void _read(InputStream input)
    {
        value = IReposConnMappingEnumHelper.read(input);
    }

    public void _write(OutputStream output)
    {
        IReposConnMappingEnumHelper.write(output, value);
    }

    public TypeCode _type()
    {
        return IReposConnMappingEnumHelper.type();
    }
}
