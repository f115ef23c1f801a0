/*
 * Converts between plain CORBA object references and IConnControllerApplicationSession. narrow
 * checks the remote type through _is_a before wrapping, unchecked_narrow skips that check, and
 * both return local implementations unwrapped; bind locates a server object through the ORB by
 * name or by POA name and object ID. read, write, insert and extract carry references through CDR
 * streams and Any values, sharing one TypeCode that type() builds on first use.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;

/**
 * Standard helper class provided for interface {@link IConnControllerApplicationSession}.
 */
public final class IConnControllerApplicationSessionHelper {

	/**
	 * Null until the first type() call; afterwards the same TypeCode is returned to every caller.
	 */
	private static TypeCode _type;
	private static boolean _initializing;

	/**
	 * Filled by read on its first call so Class.forName runs only once for the stub.
	 */
	static Class iConnControllerApplicationSessionStubClass;
	static Class typeCodeClass;

	public static IConnControllerApplicationSession narrow(org.omg.CORBA.Object obj) {
		return narrow(obj, false);
	}

	public static IConnControllerApplicationSession unchecked_narrow(org.omg.CORBA.Object obj) {
		return narrow(obj, true);
	}

	/**
	 * Example: a reference whose _is_a answers false makes narrow(obj) throw BAD_PARAM, while
	 * unchecked_narrow(obj) still returns a stub for it.
	 */
	private static IConnControllerApplicationSession narrow(org.omg.CORBA.Object obj, boolean is_a) {
		if (obj == null) {
			return null;
		}
		if (obj instanceof IConnControllerApplicationSession) {
			return (IConnControllerApplicationSession)obj;
		}
		if (!is_a && !obj._is_a(PrideTia.IConnControllerApplicationSessionHelper.id())) {
			throw new org.omg.CORBA.BAD_PARAM();
		}
		org.omg.CORBA.portable.ObjectImpl _obj = (org.omg.CORBA.portable.ObjectImpl)obj;
		// The stub is given the original reference's delegate, so its calls reach the same remote
		// object.
		_IConnControllerApplicationSessionStub result = new _IConnControllerApplicationSessionStub();
		org.omg.CORBA.portable.Delegate _delegate = _obj._get_delegate();
		((org.omg.CORBA.portable.ObjectImpl)result)._set_delegate(_delegate);
		return result;
	}

	public static IConnControllerApplicationSession bind(org.omg.CORBA.ORB orb){
		return bind(orb,null,null,null);
	}

	public static IConnControllerApplicationSession bind(org.omg.CORBA.ORB orb, java.lang.String name){
		return bind(orb, name, null, null);
	}

	public static IConnControllerApplicationSession bind(org.omg.CORBA.ORB orb, java.lang.String name, java.lang.String host, com.inprise.vbroker.CORBA.BindOptions _options){
		if (!(orb instanceof com.inprise.vbroker.CORBA.ORB)) throw new org.omg.CORBA.BAD_PARAM();
		// The located object is narrowed with is_a set to true, so no _is_a round trip follows the
		// lookup.
		return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(PrideTia.IConnControllerApplicationSessionHelper.id(), name, host, _options),true);
	}

	public static IConnControllerApplicationSession bind(org.omg.CORBA.ORB orb, java.lang.String poaName, byte[] oid){
		return bind(orb, poaName, oid, null, null);
	}

	public static IConnControllerApplicationSession bind(org.omg.CORBA.ORB orb, java.lang.String poaName, byte[] oid, java.lang.String host, com.inprise.vbroker.CORBA.BindOptions _options){
		// Only the vendor ORB subclass offers bind; any other ORB gets BAD_PARAM.
		if (!(orb instanceof com.inprise.vbroker.CORBA.ORB)) throw new org.omg.CORBA.BAD_PARAM();
		return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(poaName,oid,host,_options),true);
	}

	public java.lang.Object read_Object(org.omg.CORBA.portable.InputStream istream) {
		return IConnControllerApplicationSessionHelper.read(istream);
	}

	/**
	 * Instance wrappers around the static methods let the helper be used as an object; a value of
	 * any other type is refused with BAD_PARAM.
	 */
	public void write_Object(org.omg.CORBA.portable.OutputStream ostream, java.lang.Object obj){
		if (!(obj instanceof IConnControllerApplicationSession)) throw new org.omg.CORBA.BAD_PARAM();
		IConnControllerApplicationSessionHelper.write(ostream,(IConnControllerApplicationSession)obj);
	}

	public java.lang.String get_id() {
		return IConnControllerApplicationSessionHelper.id();
	}

	public org.omg.CORBA.TypeCode get_type() {
		return IConnControllerApplicationSessionHelper.type();
	}

	private static org.omg.CORBA.ORB _orb(){
		return org.omg.CORBA.ORB.init();
	}

	public static IConnControllerApplicationSession read(org.omg.CORBA.portable.InputStream _input) {
		return narrow(_input.read_Object((iConnControllerApplicationSessionStubClass==null ? (iConnControllerApplicationSessionStubClass = loadClass("PrideTia._IConnControllerApplicationSessionStub")) : iConnControllerApplicationSessionStubClass)),true); 
	}

	public static void write(org.omg.CORBA.portable.OutputStream _output, IConnControllerApplicationSession value) { 
		if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream)) throw new org.omg.CORBA.BAD_PARAM();
		// A nil reference is allowed; a Java implementation that is not an ObjectImpl has no
		// reference to write and is refused.
		if (value == null || value instanceof org.omg.CORBA.portable.ObjectImpl) {
			_output.write_Object(value);
		}
		else {
			throw new org.omg.CORBA.BAD_PARAM();
			}
		}

	public static void insert(org.omg.CORBA.Any any, IConnControllerApplicationSession value) { 
		any.insert_Object(value,IConnControllerApplicationSessionHelper.type());
	}

	public static IConnControllerApplicationSession extract(org.omg.CORBA.Any any) { 
		// extract narrows with the remote _is_a check, so a reference of another interface in the
		// Any raises BAD_PARAM.
		org.omg.CORBA.Object _obj =  any.extract_Object();
		IConnControllerApplicationSession value = IConnControllerApplicationSessionHelper.narrow(_obj);
		return value;
	}

	public static org.omg.CORBA.TypeCode type() { 
		if (_type == null) {
			// Locking on the TypeCode Class and testing _type again inside keeps two threads from
			// both creating the TypeCode.
			synchronized ((typeCodeClass==null ? (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass)) {
				if (_type == null) {
					_type = _orb().create_interface_tc(IConnControllerApplicationSessionHelper.id(),"IConnControllerApplicationSession");
				}
			}
		}
		return _type;
	}

	//
	// Return the Repository ID for this interface.
	//
	public static java.lang.String id() { 
		return "IDL:PrideTia/IConnControllerApplicationSession:1.0";
	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
