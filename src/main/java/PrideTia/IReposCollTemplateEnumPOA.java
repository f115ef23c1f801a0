/*
 * Server-side skeleton for an enumeration over collaboration templates. The instance _invoke maps
 * the operation name through _methods, and the static _invoke performs the call and marshals the
 * reply. IhasMoreElements returns a boolean. InextElement returns an IReposCollaborationTemplate
 * written by its helper, or a declared ICxServerError.
 */
package PrideTia;

abstract public class IReposCollTemplateEnumPOA extends org.omg.PortableServer.Servant
		implements org.omg.CORBA.portable.InvokeHandler, IReposCollTemplateEnumOperations {
	public IReposCollTemplateEnum _this() {
		return IReposCollTemplateEnumHelper.narrow(super._this_object());
	}

	public IReposCollTemplateEnum _this(org.omg.CORBA.ORB orb) {
		return IReposCollTemplateEnumHelper.narrow(super._this_object(orb));
	}

	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId) {
		return __ids;
	}

	private static String[] __ids = { "IDL:PrideTia/IReposCollTemplateEnum:1.0" };

	/**
	 * Operation name to {group, index}; only group 0 is dispatched, and the index selects the case
	 * below.
	 */
	private static java.util.Dictionary _methods = new java.util.Hashtable();
	static {

		_methods.put("IhasMoreElements", new int[] { 0, 0 });
		_methods.put("InextElement", new int[] { 0, 1 });
	}

	public org.omg.CORBA.portable.OutputStream _invoke(String opName, org.omg.CORBA.portable.InputStream _input,
			org.omg.CORBA.portable.ResponseHandler handler) {

		// Names not in the table raise BAD_OPERATION.
		int[] method = (int[]) _methods.get(opName);
		if (method == null)
			throw new org.omg.CORBA.BAD_OPERATION();
		switch (method[0]) {
		case 0:
			return _invoke(this, method[1], _input, handler);
		}
		throw new org.omg.CORBA.BAD_OPERATION();
	}

	public static org.omg.CORBA.portable.OutputStream _invoke(IReposCollTemplateEnumOperations _self, int _method_id,
			org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler _handler) {
		org.omg.CORBA.portable.OutputStream _output = null;
		switch (_method_id) {
		case 0:
			boolean _result = _self.IhasMoreElements();
			_output = _handler.createReply();
			_output.write_boolean(_result);
			return _output;
		case 1:
			// The reply stream is created only after InextElement returns. An ICxServerError is
			// instead sent through createExceptionReply and its helper, so the client receives the
			// declared user exception. Any other exception leaves this method uncaught.
			try {
				IReposCollaborationTemplate _result_1 = _self.InextElement();
				_output = _handler.createReply();
				IReposCollaborationTemplateHelper.write(_output, _result_1);
			} catch (ICxServerError _exception) {
				_output = _handler.createExceptionReply();
				ICxServerErrorHelper.write(_output, _exception);
			}
			return _output;
		}
		throw new org.omg.CORBA.BAD_OPERATION();
	}

	abstract public boolean IhasMoreElements();

	abstract public IReposCollaborationTemplate InextElement() throws ICxServerError;
}
