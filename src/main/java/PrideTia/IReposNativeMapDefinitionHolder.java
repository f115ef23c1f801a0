/*
 * Carries a single IReposNativeMapDefinition reference in its public value field for use as an out
 * or inout parameter. Reading, writing and the TypeCode come from IReposNativeMapDefinitionHelper,
 * so the same null and stream-type rules apply.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IReposNativeMapDefinitionHolder
   implements Streamable
{
    public IReposNativeMapDefinition value;
    
    public IReposNativeMapDefinitionHolder()
    {
    }
    
    public IReposNativeMapDefinitionHolder(IReposNativeMapDefinition _vis_value)
    {
        value = _vis_value;
    }

    /**
     * Overwrites value with the reference from the stream, which is null for a nil reference.
     */
    public void _read(InputStream input)
    {
        value = PrideTia.IReposNativeMapDefinitionHelper.read(input);
    }
    
    public void _write(OutputStream output)
    {
         PrideTia.IReposNativeMapDefinitionHelper.write(output, value);     
    }
    
    public TypeCode _type()
    {
        return PrideTia.IReposNativeMapDefinitionHelper.type();
    }
}
