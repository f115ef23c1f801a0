/*
 * Holder for a tracing filter enumeration reference used as an out or inout parameter; _read
 * overwrites value from the stream, and _write and _type are delegated to the helper.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ITracingFilterEnumHolder
	implements Streamable
{
	// Instance variables
	public ITracingFilterEnum value;
	
	// Constructors
	public ITracingFilterEnumHolder()
	{ }
	
	public ITracingFilterEnumHolder(ITracingFilterEnum _vis_value)
	{
		value = _vis_value;
	}
	
	public void _read(InputStream input)
	{
		value = ITracingFilterEnumHelper.read(input);
	}
	
	public void _write(OutputStream output)
	{
		ITracingFilterEnumHelper.write(output, value);
	}
	
	public TypeCode _type()
	{
		return ITracingFilterEnumHelper.type();
	}
}
