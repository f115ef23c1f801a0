/*
 * Serves the IDomainStateManager CORBA interface on the server side. The ORB calls _invoke with an
 * operation name and a request stream, and the name is looked up in a static table to get an
 * index. The static _invoke then reads that operation's arguments in wire order, calls the
 * matching abstract operation on the target, and writes the result into a reply stream from the
 * handler. Subclasses supply the six operations; when IgetMember or IgetMemberIgnoreVersion throws
 * ICxServerError, it is sent back as an exception reply instead of a normal one.
 */
package PrideTia;

public abstract class IDomainStateManagerPOA extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler, IDomainStateManagerOperations
{
	/**
	 * Narrows the servant base's object reference for this servant to the typed interface; the
	 * overload below obtains that reference through the given ORB.
	 */
	public IDomainStateManager _this()
	{
		return IDomainStateManagerHelper.narrow(super._this_object());
	}

	public IDomainStateManager _this(org.omg.CORBA.ORB orb)
	{
		return IDomainStateManagerHelper.narrow(super._this_object(orb));
	}

	/**
	 * Ignores poa and objectId, so every object served by this class reports the same single
	 * repository id.
	 */
	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId) {
		return __ids;
	}

	private static String[] __ids = { "IDL:PrideTia/IDomainStateManager:1.0"};

	/**
	 * Maps each operation name to {group, index}; only group 0 exists, and the index selects the
	 * case in the static _invoke.
	 */
	private static java.util.Dictionary _methods = new java.util.Hashtable();
	  static
	{
		_methods.put("IgetMember", new int []{ 0, 0 } );
		_methods.put("IgetMemberIgnoreVersion", new int []{ 0, 1 } );
		_methods.put("IgetMembers", new int []{ 0, 2 } );
		_methods.put("IgetAllMembers", new int []{ 0, 3 } );
		_methods.put("IaddListener", new int []{ 0, 4 } );
		_methods.put("IremoveListener", new int []{ 0, 5 } );
	}

	public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
	{
		int[] method = (int[])_methods.get(opName);

		// An operation name not in the table reaches the client as the BAD_OPERATION system
		// exception.
		if (method == null)
		{
			throw new org.omg.CORBA.BAD_OPERATION();
		}

		switch (method[0])
		{
			case 0: return _invoke(this, method[1], _input, handler);

			default: throw new org.omg.CORBA.BAD_OPERATION();
		}
	}

	/**
	 * Takes the target as an Operations object, so an implementation that does not extend this
	 * class can be dispatched through it.
	 */
	public static org.omg.CORBA.portable.OutputStream _invoke(PrideTia.IDomainStateManagerOperations _self, int _method_id, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler)
	{
		org.omg.CORBA.portable.OutputStream _output = null;

		switch (_method_id)
		{
			case 0:
			{
				try
				{
					// Arguments must be read in the order the client wrote them: name, version,
					// then the type as a 32-bit IDL long.
					String name = _input.read_string();
					String version = _input.read_string();
					int type = _input.read_long();
					PrideTia.IDomainMemberDef _result = _self.IgetMember(name, version, type);

					// The reply is created only after the call returns, so a thrown ICxServerError
					// gets an exception reply and no normal reply.
					_output = _handler.createReply();

					PrideTia.IDomainMemberDefHelper.write(_output, _result);
				}
				catch (PrideTia.ICxServerError _exception)
				{
					_output = _handler.createExceptionReply();

					PrideTia.ICxServerErrorHelper.write(_output, _exception);
				}

				break;
			}

			case 1:
			{
				try
				{
					String name = _input.read_string();
					int type = _input.read_long();
					PrideTia.IDomainMemberDef _result = _self.IgetMemberIgnoreVersion(name, type);

					_output = _handler.createReply();

					PrideTia.IDomainMemberDefHelper.write(_output, _result);
				}
				catch (PrideTia.ICxServerError _exception)
				{
					_output = _handler.createExceptionReply();

					PrideTia.ICxServerErrorHelper.write(_output, _exception);
				}

				break;
			}

			// No user exception is caught here, so anything IgetMembers throws leaves _invoke for
			// the ORB to handle.
			case 2:
			{
				int type = _input.read_long();
				PrideTia.IDomainMemberDef[] _result = _self.IgetMembers(type);

				_output = _handler.createReply();

				PrideTia.DomainMemberSeqHelper.write(_output, _result);

				break;
			}

			case 3:
			{
				PrideTia.IDomainMemberDef[] _result = _self.IgetAllMembers();

				_output = _handler.createReply();

				PrideTia.DomainMemberSeqHelper.write(_output, _result);

				break;
			}

			case 4:
			{
				// Reads the listener's object reference; the reply has no body because the
				// operation returns nothing.
				PrideTia.IDomainStateListenerDef requestor = PrideTia.IDomainStateListenerDefHelper.read(_input);

				_self.IaddListener(requestor);

				_output = _handler.createReply();

				break;
			}

			case 5:
			{
				PrideTia.IDomainStateListenerDef requestor = PrideTia.IDomainStateListenerDefHelper.read(_input);

				_self.IremoveListener(requestor);

				_output = _handler.createReply();

				break;
			}

			default:
			{
				throw new org.omg.CORBA.BAD_OPERATION();
			}
		}

		// Not null here, because every case either assigns _output or throws.
		return _output;
	}

	public abstract void IremoveListener(PrideTia.IDomainStateListenerDef requestor);

	public abstract void IaddListener(PrideTia.IDomainStateListenerDef requestor);

	public abstract PrideTia.IDomainMemberDef[] IgetAllMembers();

	public abstract PrideTia.IDomainMemberDef[] IgetMembers(int type);

	public abstract PrideTia.IDomainMemberDef IgetMemberIgnoreVersion(String name, int type) throws PrideTia.ICxServerError;

	public abstract PrideTia.IDomainMemberDef IgetMember(String name, String version, int type) throws PrideTia.ICxServerError;

}
