/*
 * Mutable wrapper that lets an engine reference travel as a streamable value; _read, _write and
 * _type all defer to IPerfMonitorEngineHelper.
 */
package TalvoDex;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class IPerfMonitorEngineHolder
	implements Streamable
{
	public IPerfMonitorEngine value;

	public IPerfMonitorEngineHolder ()
	{
	}

	public IPerfMonitorEngineHolder (IPerfMonitorEngine initial)
	{
		value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream in)
	{
		value = IPerfMonitorEngineHelper.read(in);
	}

	public void _write (org.omg.CORBA.portable.OutputStream _out)
	{
		IPerfMonitorEngineHelper.write(_out,value);
	}

	public TypeCode _type ()
	{
		return IPerfMonitorEngineHelper.type();
	}

}
