/*
 * Holds a single IModelActivityElement reference for out and inout arguments. It delegates stream
 * reading, writing and its TypeCode to IModelActivityElementHelper.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IModelActivityElementHolder implements Streamable
{
	public IModelActivityElement value;

	public IModelActivityElementHolder()
	{
	}

	public IModelActivityElementHolder(IModelActivityElement _vis_value)
	{
		this.value = _vis_value;
	}

	public void _read(InputStream input )
	{
		value = IModelActivityElementHelper.read(input);
	}

	public void _write(OutputStream output)
	{
		IModelActivityElementHelper.write(output, value);
	}

	public TypeCode _type()
	{
		return IModelActivityElementHelper.type();
	}
}
