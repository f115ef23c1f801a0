/*
 * Holds one IInstanceQueueEnumeration reference in a mutable value field for out and inout
 * parameters and Any values. Reading, writing and the TypeCode are delegated to
 * IInstanceQueueEnumerationHelper, so reading replaces value with a narrowed stub.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IInstanceQueueEnumerationHolder implements Streamable
{
    public IInstanceQueueEnumeration value;

    public IInstanceQueueEnumerationHolder()
	{
    }

    public IInstanceQueueEnumerationHolder(IInstanceQueueEnumeration _value) 
	{
        value = _value;
    }

    public void _read(InputStream _in) 
	{
        value = IInstanceQueueEnumerationHelper.read(_in);
    }

    public void _write(OutputStream _out) 
	{
        IInstanceQueueEnumerationHelper.write(_out, value);
    }

    public TypeCode _type() 
	{
        return IInstanceQueueEnumerationHelper.type();
    }
}
