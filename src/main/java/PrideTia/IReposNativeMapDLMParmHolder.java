/*
 * Wraps one IReposNativeMapDLMParm reference in a mutable value field, so it can be passed as an
 * out or inout parameter. _read, _write and _type all delegate to IReposNativeMapDLMParmHelper, so
 * stream rules and the TypeCode match the helper's.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IReposNativeMapDLMParmHolder
   implements Streamable
{
    public IReposNativeMapDLMParm value;
    
    public IReposNativeMapDLMParmHolder()
    {
    }
    
    public IReposNativeMapDLMParmHolder(IReposNativeMapDLMParm _vis_value)
    {
        value = _vis_value;
    }

    /**
     * Replaces value with the reference read from the stream; a nil reference gives null.
     */
    public void _read(InputStream input)
    {
        value = PrideTia.IReposNativeMapDLMParmHelper.read(input);
    }
    
    public void _write(OutputStream output)
    {
         PrideTia.IReposNativeMapDLMParmHelper.write(output, value);     
    }
    
    public TypeCode _type()
    {
        return PrideTia.IReposNativeMapDLMParmHelper.type();
    }
}
