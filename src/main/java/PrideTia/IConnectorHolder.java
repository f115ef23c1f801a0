/*
 * Wraps a single IConnector reference for out and inout parameters, reading, writing and reporting
 * its TypeCode through IConnectorHelper.
 */
package PrideTia;

public final class IConnectorHolder implements org.omg.CORBA.portable.Streamable
{
	public IConnectorHolder()
	{
	}

	public IConnectorHolder(IConnector initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream _in)
	{
		value = IConnectorHelper.read(_in);
	}

	public void _write(org.omg.CORBA.portable.OutputStream _out)
	{
		IConnectorHelper.write(_out, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return IConnectorHelper.type();
	}

	public IConnector value;
}
