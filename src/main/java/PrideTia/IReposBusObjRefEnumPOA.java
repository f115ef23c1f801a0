/*
 * Server-side dispatch for the IReposBusObjRefEnum iterator. The instance _invoke looks up the
 * operation name in _methods, and the static _invoke calls the servant and writes the result into
 * the reply. Neither operation takes arguments. IhasMoreElements answers with a boolean;
 * InextElement answers with an IReposBusObjReference, or with an exception reply carrying
 * ICxServerError.
 */
package PrideTia;

/**
 * Generated from IDL interface "IReposBusObjRefEnum"
 *
 */

public abstract class IReposBusObjRefEnumPOA
    extends org.omg.PortableServer.Servant
    implements org.omg.CORBA.portable.InvokeHandler
    ,	PrideTia.IReposBusObjRefEnumOperations
{

	public IReposBusObjRefEnum _this() {
		return IReposBusObjRefEnumHelper.narrow(super._this_object());
	}

	public IReposBusObjRefEnum _this(org.omg.CORBA.ORB orb) {
		return IReposBusObjRefEnumHelper.narrow(super._this_object(orb));
	}

	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId) {
		return __ids;
	}

	private static String[] __ids = {
		"IDL:PrideTia/IReposBusObjRefEnum:1.0"
	};

	/**
	 * Only these two names are registered; any other operation name ends in BAD_OPERATION.
	 */
	private static java.util.Dictionary _methods = new java.util.Hashtable();

	static {
		_methods.put("IhasMoreElements", new int[] { 0, 0 });
		_methods.put("InextElement", new int[] { 0, 1 });

	}

	public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream _is, org.omg.CORBA.portable.ResponseHandler _rh) {
		int[] method = (int[])_methods.get(opName);
		if (method == null) throw new org.omg.CORBA.BAD_OPERATION();

		switch (method[0]) {
			case 0:
				return _invoke(this, method[1], _is, _rh);
		}
		throw new org.omg.CORBA.BAD_OPERATION();
	}

	public static org.omg.CORBA.portable.OutputStream _invoke(PrideTia.IReposBusObjRefEnumOperations _self, int _method_id, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler) {
		org.omg.CORBA.portable.OutputStream _output;
		switch (_method_id) {
			case 0: {	// IhasMoreElements
				boolean _result = _self.IhasMoreElements();
				_output = _handler.createReply();
				_output.write_boolean(_result);
                return _output;
				}
			case 1: { // InextElement  IReposBusObjReference
					try {					
							// The reference is marshalled with IReposBusObjReferenceHelper.write,
							// which rejects a non-null value that is not an ObjectImpl; a null
							// result goes out as a nil reference.
							IReposBusObjReference _result = _self.InextElement();
							_output = _handler.createReply();
							IReposBusObjReferenceHelper.write(_output, _result);
						}catch(ICxServerError e) {
							// ICxServerError becomes a user exception reply; any other exception
							// thrown by the servant leaves _invoke.
							_output = _handler.createExceptionReply();
							ICxServerErrorHelper.write(_output,e);						
						}
                	return _output;
				}
			default:
				throw new org.omg.CORBA.BAD_OPERATION();
		}
	}

	public abstract boolean IhasMoreElements();
    public abstract IReposBusObjReference InextElement() throws ICxServerError;

}
