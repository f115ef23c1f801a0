/*
 * Carrier for a tracing-enumeration reference passed as an out or inout parameter; _read replaces
 * value from a stream, and _write and _type defer to the helper, whose read narrows unchecked.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ITracingEnumerationHolder
	implements Streamable
{
	// Instance variables
	public ITracingEnumeration value;
	
	// Constructors
	public ITracingEnumerationHolder()
	{ }
	
	public ITracingEnumerationHolder(ITracingEnumeration _vis_value)
	{
		value = _vis_value;
	}
	
	public void _read(InputStream input)
	{
		value = ITracingEnumerationHelper.read(input);
	}
	
	public void _write(OutputStream output)
	{
		ITracingEnumerationHelper.write(output, value);
	}
	
	public TypeCode _type()
	{
		return ITracingEnumerationHelper.type();
	}
}
