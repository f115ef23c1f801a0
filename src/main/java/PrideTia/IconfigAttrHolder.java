/*
 * Carries one IconfigAttr for out and inout parameters and Any insertion; _read, _write and _type
 * all delegate to IconfigAttrHelper.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
*    Generated from IDL struct "IconfigAttr"
*/

public final class IconfigAttrHolder implements Streamable
{
	public IconfigAttr value;

    public IconfigAttrHolder()
    {
    }

    public IconfigAttrHolder(IconfigAttr initialValue)
    {
        value = initialValue;
    }

    public void _read(InputStream in)
    {
        // Replaces value with a newly built struct rather than filling in the existing one.
        value = IconfigAttrHelper.read(in);
    }

    public void _write(OutputStream out)
    {
        IconfigAttrHelper.write(out, value);
    }

    public TypeCode _type()
    {
        return IconfigAttrHelper.type();
    }
}
