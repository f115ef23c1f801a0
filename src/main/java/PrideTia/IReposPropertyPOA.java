/*
 * Server-side skeleton for IReposProperty. _invoke maps the incoming operation name to a case
 * number, and the static _invoke unmarshals the arguments in IDL order and calls the servant. It
 * then writes the result, an empty reply for void operations, or an ICxServerError exception
 * reply. The two attribute getters (_get_Iname and _get_InumAttributes) are served by Iname and
 * InumAttributes. Subclasses implement the seven operations, and _this narrows the servant's own
 * reference through IReposPropertyHelper.
 */
package PrideTia;

/**
 *	Generated from IDL interface "IReposProperty"
 */

public abstract class IReposPropertyPOA
	extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler,
	IReposPropertyOperations
{
	// Operations
	public IReposProperty _this()
	{
		return IReposPropertyHelper.narrow(super._this_object());
	}

	public IReposProperty _this(org.omg.CORBA.ORB orb)
	{
		return IReposPropertyHelper.narrow(super._this_object(orb));
	}

	public java.lang.String[] _all_interfaces(
		org.omg.PortableServer.POA poa, byte[] objectId)
	{
		return __ids;
	}

	private static java.lang.String[] __ids = {
		"IDL:PrideTia/IReposProperty:1.0"
	};
        /**
         * Each pair holds the interface number (0 for all entries here) and the case index in the
         * static _invoke. The _get_ entries are IDL attribute reads, not named operations.
         */
        private static java.util.Dictionary _methods = new java.util.Hashtable();
        static {
                _methods.put("_get_Iname", new int[]{0,0});
                _methods.put("_get_InumAttributes", new int[]{0,1});
                _methods.put("IaddAttribute", new int[]{0,2});
                _methods.put("IaddAttrWithDescription", new int[]{0,3});
                _methods.put("IdeleteAttribute", new int[]{0,4});
                _methods.put("IfindAttribute", new int[]{0,5});
                _methods.put("IgetAllAttributes", new int[]{0,6});
        }

	public org.omg.CORBA.portable.OutputStream _invoke(String opName,
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler handler)
	{
                // An operation name missing from the table raises BAD_OPERATION without reading
                // the request.
                int method[] = (int [])_methods.get(opName);
                if (method == null) 
                        throw new org.omg.CORBA.BAD_OPERATION();
                switch (method[0]) {
                        case 0:
                                return _invoke(this, method[1], in, handler);
                        default:
                                throw new org.omg.CORBA.BAD_OPERATION();
                }
	}
	/**
	 * Static, so the same dispatch serves a subclass or a tie's delegate. Arguments must be read
	 * in the exact order and types the client wrote them; a mismatch misreads every later field.
	 */
	public static org.omg.CORBA.portable.OutputStream _invoke(
		IReposPropertyOperations _self,
		int _method_id, org.omg.CORBA.portable.InputStream _input, 
		org.omg.CORBA.portable.ResponseHandler _handler)
	{
		org.omg.CORBA.portable.OutputStream _output = null;

		switch (_method_id) {
			// The attribute getters have no try block, so any exception they throw leaves _invoke
			// instead of becoming an exception reply.
			case 0: // _get_Iname
			{
				String _result;
				_result = _self.Iname();
				_output = _handler.createReply();
				_output.write_string(_result);
				break;
			}

			case 1: // _get_InumAttributes
			{
				int _result;
				_result = _self.InumAttributes();
				_output = _handler.createReply();
				// A CORBA long is 32 bits, matching the Java int count.
				_output.write_long(_result);
				break;
			}

			// name is read as a narrow string, attrType as a 32-bit long and value as a wide
			// string, in that order.
			case 2: // IaddAttribute
			{
				try {
					String name;
					int attrType;
					String value;
					name = _input.read_string();
					attrType = _input.read_long();
					value = _input.read_wstring();
					_self.IaddAttribute(name, attrType, value);
					// Void operation: the reply carries no body, only success.
					_output = _handler.createReply();
				}
				catch (ICxServerError _exception) {
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}
				break;
			}

			// Same layout as IaddAttribute, followed by a wide-string description.
			case 3: // IaddAttrWithDescription
			{
				try {
					String name;
					int attrType;
					String value;
					String description;
					name = _input.read_string();
					attrType = _input.read_long();
					value = _input.read_wstring();
					description = _input.read_wstring();
					_self.IaddAttrWithDescription(name, attrType, value, description);
					_output = _handler.createReply();
				}
				catch (ICxServerError _exception) {
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}
				break;
			}

			// Reads the single name string and replies with no body on success.
			case 4: // IdeleteAttribute
			{
				try {
					String name;
					name = _input.read_string();
					_self.IdeleteAttribute(name);
					_output = _handler.createReply();
				}
				catch (ICxServerError _exception) {
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}
				break;
			}

			// The returned attribute reference is written through IReposAttributeHelper.
			case 5: // IfindAttribute
			{
				try {
					String name;
					name = _input.read_string();
					IReposAttribute _result;
					_result = _self.IfindAttribute(name);
					_output = _handler.createReply();
					IReposAttributeHelper.write(_output, _result);
				}
				catch (ICxServerError _exception) {
					_output = _handler.createExceptionReply();
					ICxServerErrorHelper.write(_output, _exception);
				}
				break;
			}

			// One boolean argument is passed as getOrdered, and the resulting enumeration
			// reference is written through IReposAttrEnumHelper.
			case 6: // IgetAllAttributes
			{
				try {
					boolean getOrdered;
					getOrdered = _input.read_boolean();
					IReposAttrEnum _result;
					_result = _self.IgetAllAttributes(getOrdered);
					_output = _handler.createReply();
					IReposAttrEnumHelper.write(_output, _result);
				}
				catch (ICxServerError _exception) {
					// Only ICxServerError is turned into an exception reply; any other exception
					// escapes _invoke.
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
	// Operations exposed
	public abstract IReposAttrEnum IgetAllAttributes(boolean getOrdered) throws ICxServerError;
	public abstract IReposAttribute IfindAttribute(String name) throws ICxServerError;
	public abstract void IdeleteAttribute(String name) throws ICxServerError;
	public abstract void IaddAttrWithDescription(String name, int attrType, String value, String description) throws ICxServerError;
	public abstract void IaddAttribute(String name, int attrType, String value) throws ICxServerError;
	public abstract int InumAttributes();
	public abstract String Iname();
}
