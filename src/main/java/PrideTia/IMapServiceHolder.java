/*
 * Holds one IMapService reference so it can travel as an out or inout argument. It reads and
 * writes that reference through IMapServiceHelper and reports the helper's TypeCode.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class IMapServiceHolder implements Streamable
{
	public IMapService value;

	public IMapServiceHolder()
	{
	}

	public IMapServiceHolder(IMapService _vis_value)
	{
		this.value = _vis_value;
	}

	public void _read(InputStream input )
	{
		value = IMapServiceHelper.read(input);
	}

	public void _write(OutputStream output)
	{
		IMapServiceHelper.write(output, value);
	}

	public TypeCode _type()
	{
		return IMapServiceHelper.type();
	}
}
