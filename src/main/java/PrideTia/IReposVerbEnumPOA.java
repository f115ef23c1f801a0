package PrideTia;

/** 
 * A POA servant for IReposVerbEnum.
 */
public abstract class IReposVerbEnumPOA extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler, IReposVerbEnumOperations
{

	public IReposVerbEnum _this() {
		return IReposVerbEnumHelper.narrow(super._this_object());
	}

	public IReposVerbEnum _this(org.omg.CORBA.ORB orb) {
		return IReposVerbEnumHelper.narrow(super._this_object(orb));
	}

	/**
	 * Returns the interface identifiers for an interface that this servant
	 * implements.
	 */
	public String[] _all_interfaces(org.omg.PortableServer.POA poa,
		byte[] objectId)
	{
		return __ids;
	}
  
	private static String[] __ids = {
		"IDL:PrideTia/IReposVerbEnum:1.0"
	};

	/**
	 * Maps each IDL operation name to {dispatch group, method id}. Group 0 goes to the static
	 * _invoke below, where the id picks the case. Keys must match the IDL names exactly; an
	 * unknown name gets BAD_OPERATION.
	 */
	private static java.util.Dictionary _methods =
		new java.util.Hashtable();
	static {
		_methods.put("IhasMoreElements", new int[]{0,0});
		_methods.put("InextElement", new int[]{0,1});
	}

	/**
	 * Dispatches an incoming request to the operation named by opName.
	 * @param opName Name of the remote operation to invoke.
	 * @param _input Input stream to unmarshal arguments from.
	 * @param handler A handler for outgoing responses.
	 */
	public org.omg.CORBA.portable.OutputStream _invoke(String opName,
		org.omg.CORBA.portable.InputStream _input,
		org.omg.CORBA.portable.ResponseHandler handler)
	{
		int[] method = (int[])_methods.get(opName);
		if (method == null)
			throw new org.omg.CORBA.BAD_OPERATION();
		switch(method[0]) {
		case 0:
			// Passing this lets the shared static dispatcher call the abstract operations, which a
			// tie subclass forwards to its delegate.
			return _invoke(this, method[1], _input, handler);
		default:
			throw new org.omg.CORBA.BAD_OPERATION();
		}
	}

	/**
	 * Invokes the method corresponding to the passed identifier.
	 * @param _method_id Identifier of the operation to invoke.
	 * @param _input Input stream to unmarshal arguments from.
	 * @param _handler A handler for outgoing responses.
	 */
	public static org.omg.CORBA.portable.OutputStream _invoke(
		IReposVerbEnumOperations _self, int _method_id,
		org.omg.CORBA.portable.InputStream _input,
		org.omg.CORBA.portable.ResponseHandler _handler)
	{
		org.omg.CORBA.portable.OutputStream _output = null;
		switch(_method_id)
		{
		case 0:
		{
			boolean _result;
			_result = _self.IhasMoreElements();
			_output = _handler.createReply();
			_output.write_boolean(_result);
			break;
		}
		case 1:
		{
			// Only ICxServerError becomes a user-exception reply. Any other exception from the
			// servant goes to the ORB instead.
			try {
				PrideTia.IReposBusObjSpecVerb _result;
				_result = _self.InextElement();
				_output = _handler.createReply();
				// The verb struct is marshalled by its own helper, so its field order must match
				// what clients read.
				IReposBusObjSpecVerbHelper.write(_output, _result);
			}
			catch (ICxServerError _exception) {
				_output = _handler.createExceptionReply();
				ICxServerErrorHelper.write(_output, _exception);
			}
			break;
		}
		default:
			throw new org.omg.CORBA.BAD_OPERATION();
		}
		return _output;
	}

	// Methods from idl operations
	public abstract PrideTia.IReposBusObjSpecVerb InextElement() throws ICxServerError;
	public abstract boolean IhasMoreElements();
}
