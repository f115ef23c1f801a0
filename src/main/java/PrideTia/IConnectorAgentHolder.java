/*
 * Holds one IConnectorAgent reference for out and inout arguments, with reading, writing and the
 * TypeCode all delegated to IConnectorAgentHelper.
 */
package PrideTia;

public final class IConnectorAgentHolder implements org.omg.CORBA.portable.Streamable
{
	public IConnectorAgentHolder()
	{
	}

	public IConnectorAgentHolder(IConnectorAgent initial)
	{
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream _in)
	{
		value = IConnectorAgentHelper.read(_in);
	}

	public void _write(org.omg.CORBA.portable.OutputStream _out)
	{
		IConnectorAgentHelper.write(_out, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return IConnectorAgentHelper.type();
	}

	public IConnectorAgent value;
}
