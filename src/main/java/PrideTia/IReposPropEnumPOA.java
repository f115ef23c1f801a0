/*
 * Server-side skeleton for IReposPropEnum. A request's operation name is looked up in _methods,
 * and the pair found there selects a case in the static _invoke. That case calls the servant and
 * writes either the result or an ICxServerError exception reply to the handler's stream.
 * Subclasses supply the two operations, and _this narrows the servant's own reference through
 * IReposPropEnumHelper.
 */
package PrideTia;

/**
 *	Generated from IDL interface "IReposPropEnum"
 */

public abstract class IReposPropEnumPOA
	extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler,
	IReposPropEnumOperations
{
	// Operations
	public IReposPropEnum _this()
	{
		return IReposPropEnumHelper.narrow(super._this_object());
	}

	public IReposPropEnum _this(org.omg.CORBA.ORB orb)
	{
		return IReposPropEnumHelper.narrow(super._this_object(orb));
	}

	public java.lang.String[] _all_interfaces(
		org.omg.PortableServer.POA poa, byte[] objectId)
	{
		return __ids;
	}

	private static java.lang.String[] __ids = {
		"IDL:PrideTia/IReposPropEnum:1.0"
	};
        /**
         * Maps each operation name to a pair. The first number picks the interface, which is 0 for
         * every entry here, and the second number is the case index in the static _invoke.
         */
        private static java.util.Dictionary _methods = new java.util.Hashtable();
        static {
                _methods.put("IhasMoreElements", new int[]{0,0});
                _methods.put("InextElement", new int[]{0,1});
        }

	public org.omg.CORBA.portable.OutputStream _invoke(String opName,
		org.omg.CORBA.portable.InputStream in,
		org.omg.CORBA.portable.ResponseHandler handler)
	{
                // An unknown operation name throws BAD_OPERATION before anything is read from the
                // request.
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
	 * Static so that any IReposPropEnumOperations, a tie's delegate included, can be dispatched.
	 * The reply stream is created only after the servant returns, so whether the call succeeds or
	 * throws decides which kind of reply is built.
	 */
	public static org.omg.CORBA.portable.OutputStream _invoke(
		IReposPropEnumOperations _self,
		int _method_id, org.omg.CORBA.portable.InputStream _input, 
		org.omg.CORBA.portable.ResponseHandler _handler)
	{
		org.omg.CORBA.portable.OutputStream _output = null;

		switch (_method_id) {
			case 0: // IhasMoreElements
			{
				boolean _result;
				_result = _self.IhasMoreElements();
				_output = _handler.createReply();
				_output.write_boolean(_result);
				break;
			}

			case 1: // InextElement
			{
				try {
					IReposProperty _result;
					_result = _self.InextElement();
					_output = _handler.createReply();
					IReposPropertyHelper.write(_output, _result);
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
	// Operations exposed
	public abstract IReposProperty InextElement() throws ICxServerError;
	public abstract boolean IhasMoreElements();
}
