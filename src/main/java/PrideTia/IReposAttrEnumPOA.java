/*
 * Server-side base for IReposAttrEnum. An incoming operation name is looked up in the static
 * _methods table, and the static _invoke runs the matching abstract method on an
 * IReposAttrEnumOperations. It writes either the result or a declared ICxServerError into a reply
 * taken from the ResponseHandler. Subclasses supply IhasMoreElements and InextElement, and _this
 * hands out a reference narrowed through IReposAttrEnumHelper.
 */
package PrideTia;

/**
 * A POA servant definition for IReposAttrEnum:
 */

/**
 * Interface definition: IReposAttrEnum.
 * 
 * @see <code>IDL:PrideTia/IReposAttrEnum:1.0</code>
 */
public abstract class IReposAttrEnumPOA
		 extends org.omg.PortableServer.Servant
	 implements org.omg.CORBA.portable.InvokeHandler, PrideTia.IReposAttrEnumOperations

{


	/**
	 * Uses the checked narrow on the servant's own reference.
	 */
	public IReposAttrEnum _this() {
	return PrideTia.IReposAttrEnumHelper.narrow(super._this_object());

	}
	public IReposAttrEnum _this(org.omg.CORBA.ORB orb) {
	return PrideTia.IReposAttrEnumHelper.narrow(super._this_object(orb));
	}
	/**
	 * Returns the same static id array whatever POA or object id is passed.
	 */
	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte [] objectId) {	return __ids;
	}

	private static String[] __ids = {
	"IDL:PrideTia/IReposAttrEnum:1.0",
};

	/*
	 * Static hash table initialization for method lookup.
	 */
	private static java.util.Dictionary _methods = new java.util.Hashtable();

        static {
                        // Each entry is {group, case}: the first number picks the branch in the
                        // instance _invoke and the second the case in the static _invoke. For
                        // example, "InextElement" maps to {0,1}, which reaches case 1.
                        _methods.put("IhasMoreElements", new int[] {0,0});

                        _methods.put("InextElement", new int[] {0,1});

        }

	public org.omg.CORBA.portable.OutputStream _invoke(final String operationName, final org.omg.CORBA.portable.InputStream input, final org.omg.CORBA.portable.ResponseHandler handler) {
		org.omg.CORBA.portable.OutputStream output = null;
		int[] tagValues = (int[])_methods.get(operationName);
		// Any name missing from the table, such as one that is misspelled, gives BAD_OPERATION
		// before dispatch.
		if (tagValues == null){
                throw new org.omg.CORBA.BAD_OPERATION();

		}
		switch(tagValues[0]) {
			 case 0:
			 	output = _invoke(this,tagValues[1], input, handler);
			 	break;
			 default:
			 	throw new org.omg.CORBA.BAD_OPERATION();
		}
		return output;
	}

	/*
	 * IDL method implementations callback
	 */
	public static org.omg.CORBA.portable.OutputStream _invoke(final PrideTia.IReposAttrEnumOperations _self, final int operationId, final org.omg.CORBA.portable.InputStream _input, final org.omg.CORBA.portable.ResponseHandler _handler) {
                // Takes an IReposAttrEnumOperations rather than this class, so any implementation
                // of the operations can be dispatched through it.
                org.omg.CORBA.portable.OutputStream _output = null;
                switch(operationId) {

                        case 0 :  // IhasMoreElements_operation
                        {
                                boolean IhasMoreElementsResult = _self.IhasMoreElements();
                                // The reply is created only after the call returns, so a result is
                                // written only for a completed call.
                                _output = _handler.createReply();
                                _output.write_boolean(IhasMoreElementsResult);
                                break;
                        }
                        case 1 :  // InextElement_operation
                        {
                                // Only ICxServerError is turned into an exception reply; any other
                                // exception from InextElement leaves _invoke uncaught.
                                try {
                                        IReposAttribute InextElementResult = _self.InextElement();
                                        _output = _handler.createReply();
                                        PrideTia.IReposAttributeHelper.write(_output, InextElementResult);

                                }
                                catch(PrideTia.ICxServerError excp_ICxServerError){
                                        _output = _handler.createExceptionReply();
                                        PrideTia.ICxServerErrorHelper.write(_output, excp_ICxServerError);
                                }
                                break;
                        }
                        default:
                                throw new org.omg.CORBA.BAD_OPERATION();
                }
                return _output;
        }

	/*
	 * Direct abstract method mapping to IDL operations 
	 */
	public abstract boolean IhasMoreElements();
	/**
	 * ICxServerError thrown here becomes the exception reply built in case 1.
	 */
	public abstract PrideTia.IReposAttribute InextElement() throws 
	PrideTia.ICxServerError
	;}
