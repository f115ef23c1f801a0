/*
 * Mutable wrapper for a session reference, used where a streamable value is needed. Reading and
 * writing go through the helper, so _read replaces value with whatever reference the helper
 * narrows from the stream.
 */
package TalvoDex;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class IInterchangePerfMonitorSessionHolder
	implements Streamable
{
	public IInterchangePerfMonitorSession value;

	public IInterchangePerfMonitorSessionHolder ()
	{
	}

	public IInterchangePerfMonitorSessionHolder (IInterchangePerfMonitorSession initial)
	{
		value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream in)
	{
		value = IInterchangePerfMonitorSessionHelper.read(in);
	}

	public void _write (org.omg.CORBA.portable.OutputStream _out)
	{
		IInterchangePerfMonitorSessionHelper.write(_out,value);
	}

	public TypeCode _type ()
	{
		return IInterchangePerfMonitorSessionHelper.type();
	}

}
