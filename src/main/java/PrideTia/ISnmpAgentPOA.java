/*
 * Skeleton that dispatches requests by operation name to the three abstract ISnmpAgentOperations
 * methods. _this narrows the servant's own reference through ISnmpAgentHelper.
 */
package PrideTia;

/**
 * Servant base class for IDL interface PrideTia::ISnmpAgent. Requests are dispatched by operation
 * name, with the reply written the way _ISnmpAgentStub reads it.
 */
public abstract class ISnmpAgentPOA extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler, ISnmpAgentOperations
{
	private static final String[] __ids = {"IDL:PrideTia/ISnmpAgent:1.0"};

	public ISnmpAgent _this()
	{
		return ISnmpAgentHelper.narrow(super._this_object());
	}

	public ISnmpAgent _this(org.omg.CORBA.ORB orb)
	{
		return ISnmpAgentHelper.narrow(super._this_object(orb));
	}

	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
	{
		return __ids;
	}

	public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream _input,
		org.omg.CORBA.portable.ResponseHandler _handler)
	{
		org.omg.CORBA.portable.OutputStream _output;
		// Void operations get an empty reply, created only after the servant call returns.
		if (opName.equals("testAlive"))
		{
			testAlive();
			_output = _handler.createReply();
		}
		else if (opName.equals("IshutdownImmediate"))
		{
			IshutdownImmediate();
			_output = _handler.createReply();
		}
		else if (opName.equals("IisAlive"))
		{
			// The result is taken before createReply, so a reply exists only once IisAlive has
			// returned normally.
			boolean _result = IisAlive();
			_output = _handler.createReply();
			_output.write_boolean(_result);
		}
		else
		{
			// Unknown names throw BAD_OPERATION. _output stays unassigned on this path, which the
			// compiler allows because the throw ends it.
			throw new org.omg.CORBA.BAD_OPERATION(opName);
		}
		return _output;
	}
}
