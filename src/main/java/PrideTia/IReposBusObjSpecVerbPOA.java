/*
 * Server-side skeleton for the four-attribute interface. The ORB calls the instance _invoke with
 * an operation name, which is looked up in _methods. The static _invoke then reads any argument
 * from the request, calls the matching accessor and writes the reply. Because the static form
 * accepts any IReposBusObjSpecVerbOperations, the tie class can reuse it with a delegate.
 * Subclasses implement the eight accessors.
 */
package PrideTia;

abstract public class IReposBusObjSpecVerbPOA extends
		org.omg.PortableServer.Servant implements
		org.omg.CORBA.portable.InvokeHandler, IReposBusObjSpecVerbOperations {
	/**
	 * Obtains this servant's object reference from the base Servant and converts it with the
	 * checked helper narrow.
	 */
	public IReposBusObjSpecVerb _this() {
		return IReposBusObjSpecVerbHelper.narrow(super._this_object());
	}

	public IReposBusObjSpecVerb _this(org.omg.CORBA.ORB orb) {
		return IReposBusObjSpecVerbHelper.narrow(super._this_object(orb));
	}

	public String[] _all_interfaces(org.omg.PortableServer.POA poa,
			byte[] objectId) {
		// Returns the shared static array itself, whatever POA or object id is passed.
		return __ids;
	}

	private static String[] __ids = { "IDL:PrideTia/IReposBusObjSpecVerb:1.0" };

	/**
	 * Maps each wire operation name to {group, method index}. Attribute reads arrive as _get_X and
	 * writes as _set_X. Every entry uses group 0, and the index selects the case in the static
	 * _invoke. A new attribute needs both an entry here and a matching case.
	 */
	private static java.util.Dictionary _methods = new java.util.Hashtable();
	static {

		_methods.put("_get_Iname", new int[] { 0, 0 });
		_methods.put("_set_Iname", new int[] { 0, 1 });
		_methods.put("_get_IsubscribesEvents", new int[] { 0, 2 });
		_methods.put("_set_IsubscribesEvents", new int[] { 0, 3 });
		_methods.put("_get_IappSpecificInfo", new int[] { 0, 4 });
		_methods.put("_set_IappSpecificInfo", new int[] { 0, 5 });
		_methods.put("_get_IscenarioName", new int[] { 0, 6 });
		_methods.put("_set_IscenarioName", new int[] { 0, 7 });
	}

	public org.omg.CORBA.portable.OutputStream _invoke(String opName,
			org.omg.CORBA.portable.InputStream _input,
			org.omg.CORBA.portable.ResponseHandler handler) {

		// An unknown name, or a group other than 0, raises BAD_OPERATION.
		int[] method = (int[]) _methods.get(opName);
		if (method == null)
			throw new org.omg.CORBA.BAD_OPERATION();
		switch (method[0]) {
		case 0:
			return _invoke(this, method[1], _input, handler);
		}
		throw new org.omg.CORBA.BAD_OPERATION();
	}

	public static org.omg.CORBA.portable.OutputStream _invoke(
			IReposBusObjSpecVerbOperations _self, int _method_id,
			org.omg.CORBA.portable.InputStream _input,
			org.omg.CORBA.portable.ResponseHandler _handler) {
		org.omg.CORBA.portable.OutputStream _output = null;
		// Even indexes are getters: they call the implementation and write the value into a normal
		// reply. Odd indexes are setters: they read the value from the request and send an empty
		// reply.
		switch (_method_id) {
		case 0:
			java.lang.String _result = _self.Iname();
			_output = _handler.createReply();
			_output.write_string(_result);
			return _output;
		case 1:
			java.lang.String Iname = _input.read_string();
			_self.Iname(Iname);
			_output = _handler.createReply();
			return _output;
		case 2:
			boolean _result_1 = _self.IsubscribesEvents();
			_output = _handler.createReply();
			_output.write_boolean(_result_1);
			return _output;
		case 3:
			boolean IsubscribesEvents = _input.read_boolean();
			_self.IsubscribesEvents(IsubscribesEvents);
			_output = _handler.createReply();
			return _output;
		case 4:
			java.lang.String _result_2 = _self.IappSpecificInfo();
			_output = _handler.createReply();
			// IappSpecificInfo is marshalled as a wide string in both directions, while the other
			// two string attributes use plain strings. The client side must use the same encoding.
			_output.write_wstring(_result_2);
			return _output;
		case 5:
			java.lang.String IappSpecificInfo = _input.read_wstring();
			_self.IappSpecificInfo(IappSpecificInfo);
			_output = _handler.createReply();
			return _output;
		case 6:
			java.lang.String _result_3 = _self.IscenarioName();
			_output = _handler.createReply();
			_output.write_string(_result_3);
			return _output;
		case 7:
			java.lang.String IscenarioName = _input.read_string();
			_self.IscenarioName(IscenarioName);
			_output = _handler.createReply();
			return _output;
		}
		throw new org.omg.CORBA.BAD_OPERATION();
	}

	abstract public void Iname(String arg);

	abstract public String Iname();

	abstract public void IsubscribesEvents(boolean arg);

	abstract public boolean IsubscribesEvents();

	abstract public void IappSpecificInfo(String arg);

	abstract public String IappSpecificInfo();

	abstract public void IscenarioName(String arg);

	abstract public String IscenarioName();
}
