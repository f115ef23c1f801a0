/*
 * Server-side base for IReposAttribute, whose operations are getters and setters of four
 * attributes. An operation name such as "_get_Ivalue" is mapped through _methods to a case number,
 * and the static _invoke runs the matching abstract method on an IReposAttributeOperations.
 * Getters write their result into the reply; setters read one argument from the request and send a
 * reply with no body. _this gives a reference narrowed through IReposAttributeHelper.
 */
package PrideTia;

/**
 * A POA servant definition for IReposAttribute:
 */

/**
 * This class represents attributes of a repository object
 * 
 * @see <code>IDL:PrideTia/IReposAttribute:1.0</code>
 */
public abstract class IReposAttributePOA
		 extends org.omg.PortableServer.Servant
	 implements org.omg.CORBA.portable.InvokeHandler, PrideTia.IReposAttributeOperations

{


	/**
	 * The servant's own reference is narrowed with the checked narrow.
	 */
	public IReposAttribute _this() {
	return PrideTia.IReposAttributeHelper.narrow(super._this_object());

	}
	public IReposAttribute _this(org.omg.CORBA.ORB orb) {
	return PrideTia.IReposAttributeHelper.narrow(super._this_object(orb));
	}
	/**
	 * The same static array is returned for every POA and object id.
	 */
	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte [] objectId) {	return __ids;
	}

	private static String[] __ids = {
	"IDL:PrideTia/IReposAttribute:1.0",
};

	/*
	 * Static hash table initialization for method lookup.
	 */
	private static java.util.Dictionary _methods = new java.util.Hashtable();

        static {
                        // Each entry maps an accessor name to {group, case}. Iname has only a
                        // _get_ entry, so a "_set_Iname" request finds nothing and gets
                        // BAD_OPERATION.
                        _methods.put("_get_Iname", new int[] {0,0});

                        _methods.put("_get_IattrType", new int[] {0,1});

                        _methods.put("_set_IattrType", new int[] {0,2});

                        _methods.put("_get_Ivalue", new int[] {0,3});

                        _methods.put("_set_Ivalue", new int[] {0,4});

                        _methods.put("_get_Idescription", new int[] {0,5});

                        _methods.put("_set_Idescription", new int[] {0,6});

        }

	public org.omg.CORBA.portable.OutputStream _invoke(final String operationName, final org.omg.CORBA.portable.InputStream input, final org.omg.CORBA.portable.ResponseHandler handler) {
		org.omg.CORBA.portable.OutputStream output = null;
		int[] tagValues = (int[])_methods.get(operationName);
		// A name absent from the table is rejected with BAD_OPERATION before any case runs.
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
	public static org.omg.CORBA.portable.OutputStream _invoke(final PrideTia.IReposAttributeOperations _self, final int operationId, final org.omg.CORBA.portable.InputStream _input, final org.omg.CORBA.portable.ResponseHandler _handler) {
                // Static and typed on the operations interface, so it can dispatch to any
                // IReposAttributeOperations implementation.
                org.omg.CORBA.portable.OutputStream _output = null;
                switch(operationId) {

                        case 0 :  // Iname_operation
                        {
                                String InameResult = _self.Iname();
                                _output = _handler.createReply();
                                _output.write_string(InameResult);
                                break;
                        }
                        case 1 :  // IattrType_operation
                        {
                                // The attribute type travels as an IDL long, 32 bits, matching the
                                // Java int.
                                int IattrTypeResult = _self.IattrType();
                                _output = _handler.createReply();
                                _output.write_long(IattrTypeResult);
                                break;
                        }
                        case 2 :  // IattrType_operation
                        {
                                // Setters read their argument before the call and reply without a
                                // body. For example, "_set_IattrType" maps to {0,2}, reads one
                                // long, calls IattrType(int) and returns an empty reply.
                                int IattrType = _input.read_long();
                                _self.IattrType(IattrType);
                                _output = _handler.createReply();
                                break;
                        }
                        case 3 :  // Ivalue_operation
                        {
                                // Ivalue and Idescription travel as wide strings, while Iname in
                                // case 0 is written with write_string.
                                String IvalueResult = _self.Ivalue();
                                _output = _handler.createReply();
                                _output.write_wstring(IvalueResult);
                                break;
                        }
                        case 4 :  // Ivalue_operation
                        {
                                // The argument must be read as a wstring to match the wide-string
                                // encoding used for Ivalue in case 3.
                                String Ivalue = _input.read_wstring();
                                _self.Ivalue(Ivalue);
                                _output = _handler.createReply();
                                break;
                        }
                        case 5 :  // Idescription_operation
                        {
                                String IdescriptionResult = _self.Idescription();
                                _output = _handler.createReply();
                                _output.write_wstring(IdescriptionResult);
                                break;
                        }
                        case 6 :  // Idescription_operation
                        {
                                String Idescription = _input.read_wstring();
                                _self.Idescription(Idescription);
                                _output = _handler.createReply();
                                break;
                        }
                        // Every table entry maps to one of cases 0 through 6, so this branch is
                        // reached only by calling the static _invoke directly with another number.
                        default:
                                throw new org.omg.CORBA.BAD_OPERATION();
                }
                return _output;
        }

	/*
	 * Direct abstract method mapping to IDL operations 
	 */
	public abstract String Iname();
	/**
	 * Each settable attribute has a getter and a setter with the same name, and the dispatch cases
	 * above call them in pairs.
	 */
	public abstract int IattrType();
	public abstract void IattrType(final int IattrType);
	public abstract String Ivalue();
	public abstract void Ivalue(final java.lang.String Ivalue);
	public abstract String Idescription();
	public abstract void Idescription(final java.lang.String Idescription);}
