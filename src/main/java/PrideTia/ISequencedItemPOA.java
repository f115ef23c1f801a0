/*
 * Server-side skeleton. The ORB calls _invoke with an operation name, which selects one of eight
 * abstract getters a subclass implements. The string result goes into a reply built by the
 * response handler. _this gets the servant's own object reference and narrows it through
 * ISequencedItemHelper.
 */
package PrideTia;

/**
 * Servant base class for IDL interface PrideTia::ISequencedItem. Every operation takes no
 * argument and replies with one string, the way _ISequencedItemStub reads it.
 */
public abstract class ISequencedItemPOA extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler, ISequencedItemOperations
{
	/**
	 * Repository ids this servant claims; _all_interfaces returns this same array for every poa
	 * and objectId.
	 */
	private static final String[] __ids = {"IDL:PrideTia/ISequencedItem:1.0"};

	public ISequencedItem _this()
	{
		return ISequencedItemHelper.narrow(super._this_object());
	}

	public ISequencedItem _this(org.omg.CORBA.ORB orb)
	{
		return ISequencedItemHelper.narrow(super._this_object(orb));
	}

	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
	{
		return __ids;
	}

	public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream _input,
		org.omg.CORBA.portable.ResponseHandler _handler)
	{
		// A single variable serves every branch because each operation replies with exactly one
		// string. The unknown-name branch throws before the variable is read, which satisfies
		// definite assignment.
		String _result;
		// Names must match the IDL operation names exactly, case included, and are tested in
		// declaration order.
		if (opName.equals("IgetName"))
		{
			_result = IgetName();
		}
		else if (opName.equals("IgetExecUnitName"))
		{
			_result = IgetExecUnitName();
		}
		else if (opName.equals("IgetVerb"))
		{
			_result = IgetVerb();
		}
		else if (opName.equals("IgetBusObjKeys"))
		{
			_result = IgetBusObjKeys();
		}
		else if (opName.equals("IgetSleepingThread"))
		{
			_result = IgetSleepingThread();
		}
		else if (opName.equals("IgetRunningThread"))
		{
			_result = IgetRunningThread();
		}
		else if (opName.equals("IgetIsSync"))
		{
			_result = IgetIsSync();
		}
		else if (opName.equals("IgetTime"))
		{
			_result = IgetTime();
		}
		else
		{
			// An unknown operation throws BAD_OPERATION carrying the name, and no reply stream is
			// created.
			throw new org.omg.CORBA.BAD_OPERATION(opName);
		}
		// The reply is created only after the getter returns, so an exception from the getter
		// leaves _invoke before anything is written.
		org.omg.CORBA.portable.OutputStream _output = _handler.createReply();
		_output.write_string(_result);
		return _output;
	}
}
