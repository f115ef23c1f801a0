/*
 * Abstract servant: a subclass supplies IhasMoreElements and InextElement. _invoke reads no
 * arguments from the input stream, since neither operation takes any. It calls the method named by
 * opName and writes that method's result into the reply stream.
 */
package PrideTia;

/**
 * Servant base class for IDL interface PrideTia::IReposBusObjSpecAttrEnum, an enumeration of IReposBusObjSpecAttr references.
 * Replies are written the way _IReposBusObjSpecAttrEnumStub reads them.
 */
public abstract class IReposBusObjSpecAttrEnumPOA extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler, IReposBusObjSpecAttrEnumOperations
{
	/**
	 * Repository id list returned by _all_interfaces for every POA and object id.
	 */
	private static final String[] __ids = {"IDL:PrideTia/IReposBusObjSpecAttrEnum:1.0"};

	public IReposBusObjSpecAttrEnum _this()
	{
		return IReposBusObjSpecAttrEnumHelper.narrow(super._this_object());
	}

	public IReposBusObjSpecAttrEnum _this(org.omg.CORBA.ORB orb)
	{
		return IReposBusObjSpecAttrEnumHelper.narrow(super._this_object(orb));
	}

	/**
	 * Returns the shared static array itself, so callers must not change it.
	 */
	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
	{
		return __ids;
	}

	public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream _input,
		org.omg.CORBA.portable.ResponseHandler _handler)
	{
		org.omg.CORBA.portable.OutputStream _output;
		if (opName.equals("IhasMoreElements"))
		{
			boolean _result = IhasMoreElements();
			// The reply is created only after the servant method returns, so a thrown
			// ICxServerError can still get an exception reply instead.
			_output = _handler.createReply();
			_output.write_boolean(_result);
		}
		else if (opName.equals("InextElement"))
		{
			try
			{
				IReposBusObjSpecAttr _result = InextElement();
				_output = _handler.createReply();
				IReposBusObjSpecAttrHelper.write(_output, _result);
			}
			catch (ICxServerError _exception)
			{
				// ICxServerError becomes a user exception reply; any other exception thrown by the
				// servant propagates out of _invoke to the ORB.
				_output = _handler.createExceptionReply();
				ICxServerErrorHelper.write(_output, _exception);
			}
		}
		else
		{
			// Any operation name other than the two above is rejected with BAD_OPERATION carrying
			// that name.
			throw new org.omg.CORBA.BAD_OPERATION(opName);
		}
		return _output;
	}
}
