/*
 * Holds one IEventTableColumnNames in a mutable value field so it can serve as a CORBA out or
 * inout parameter or be placed in an Any. Reading, writing and the TypeCode are all delegated to
 * IEventTableColumnNamesHelper.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IEventTableColumnNamesHolder implements Streamable
{
    public IEventTableColumnNames value;
    public IEventTableColumnNamesHolder()
	{
    }
    public IEventTableColumnNamesHolder(IEventTableColumnNames _value) 
	{
        value = _value;
    }
    public void _read(InputStream _in) 
	{
        value = IEventTableColumnNamesHelper.read(_in);
    }
    public void _write(OutputStream _out) 
	{
        IEventTableColumnNamesHelper.write(_out, value);
    }
    public TypeCode _type() 
	{
        return IEventTableColumnNamesHelper.type();
    }
}
