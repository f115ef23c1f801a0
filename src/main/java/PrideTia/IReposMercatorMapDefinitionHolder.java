/*
 * Wraps one IReposMercatorMapDefinition reference in a mutable field so it can be passed as an out
 * or inout argument; reading, writing and the TypeCode are all delegated to the helper.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IReposMercatorMapDefinitionHolder implements Streamable
{
    /**
     * May be null; _write then sends a null reference.
     */
    public IReposMercatorMapDefinition value;

    public IReposMercatorMapDefinitionHolder()
       {
    }

    public IReposMercatorMapDefinitionHolder(IReposMercatorMapDefinition _vis_value)
    {
        this.value = _vis_value;
    }

    public void _read(InputStream input)
    {
        value = IReposMercatorMapDefinitionHelper.read(input);
    }

    public void _write(OutputStream output)
    {
        IReposMercatorMapDefinitionHelper.write(output, value);
    }

    public TypeCode _type()
    {
        return IReposMercatorMapDefinitionHelper.type();
    }
}
