/*
 * Carries an IMonitorManager reference for out and inout parameters; `_read` and `_write` go
 * through `IMonitorManagerHelper`, and `value` holds the reference before and after the call.
 */
package PrideTia;

public final class IMonitorManagerHolder
	implements org.omg.CORBA.portable.Streamable
{
	public IMonitorManager value;
	public IMonitorManagerHolder()
	{
	}
	public IMonitorManagerHolder(IMonitorManager _vis_value)
	{
		value = _vis_value;
	}
	public void _read(org.omg.CORBA.portable.InputStream input)
	{
		value = IMonitorManagerHelper.read(input);
	}
	public void _write(org.omg.CORBA.portable.OutputStream output)
	{
		IMonitorManagerHelper.write(output, value);
	}
	public org.omg.CORBA.TypeCode _type()
	{
		return IMonitorManagerHelper.type();
	}
}
