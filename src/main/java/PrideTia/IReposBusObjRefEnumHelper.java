/*
 * Static support for IReposBusObjRefEnum references. It narrows a plain CORBA object to the typed
 * interface and binds to a remote instance through the vendor ORB subclass. It also reads and
 * writes references on streams and moves them into and out of an Any. narrow wraps a foreign
 * reference in a _IReposBusObjRefEnumStub that shares the original's delegate, so both reach the
 * same remote object. The interface TypeCode is built once and cached in _type.
 */
package PrideTia;

/**
 * Generated from IDL interface "IReposBusObjRefEnum"
 *
 */

public final class IReposBusObjRefEnumHelper
{

	/**
	 * Cached interface TypeCode, filled on the first call to type().
	 */
	private static org.omg.CORBA.TypeCode _type;
    private static boolean _initializing = false;

	public static IReposBusObjRefEnum narrow(org.omg.CORBA.Object obj) {
		return narrow(obj, false);
	}

	public static IReposBusObjRefEnum unchecked_narrow(org.omg.CORBA.Object obj) {
		return narrow(obj, true);
	}

    /**
     * Null yields null, and an object that already implements the interface is returned as is.
     * Otherwise, when is_a is false, _is_a asks the object whether it supports this repository id,
     * and a "no" gives BAD_PARAM. The object is then cast to ObjectImpl and its delegate is
     * attached to a new stub.
     */
    private static IReposBusObjRefEnum narrow(org.omg.CORBA.Object obj, boolean is_a) {
        if (obj == null) {
            return null;
        }
        if (obj instanceof IReposBusObjRefEnum) {
            return (IReposBusObjRefEnum)obj;
        }
        if (!is_a && !obj._is_a(id())) {
            throw new org.omg.CORBA.BAD_PARAM();
        }
		org.omg.CORBA.portable.ObjectImpl _obj = (org.omg.CORBA.portable.ObjectImpl)obj;
		_IReposBusObjRefEnumStub result = new _IReposBusObjRefEnumStub();
		org.omg.CORBA.portable.Delegate _delegate = _obj._get_delegate();
		result._set_delegate(_delegate);
		return result;
	}

	/**
	 * Passes null for name, host and options.
	 */
	public static IReposBusObjRefEnum bind(org.omg.CORBA.ORB orb) {
		return bind(orb, null, null, null);
	}

	public static IReposBusObjRefEnum bind(org.omg.CORBA.ORB orb, String name) {
		return bind(orb, name, null, null);
	}

	/**
	 * Any ORB other than the vendor subclass is rejected with BAD_PARAM. The bound reference is
	 * narrowed without an _is_a call because bind was asked for this very repository id.
	 */
	public static IReposBusObjRefEnum bind(org.omg.CORBA.ORB orb, String name, String host, com.inprise.vbroker.CORBA.BindOptions _options) {
		if (!(orb instanceof com.inprise.vbroker.CORBA.ORB)) {
			throw new org.omg.CORBA.BAD_PARAM();
		}
		return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name, host, _options), true);
	}

	public static IReposBusObjRefEnum bind(org.omg.CORBA.ORB orb, String fullPoaName, byte[] oid) {
		return bind(orb, fullPoaName, oid, null, null);
	}

	/**
	 * Binds by full POA name and object id instead of by repository id; the result is still
	 * narrowed without an _is_a call.
	 */
	public static IReposBusObjRefEnum bind(org.omg.CORBA.ORB orb, String fullPoaName, byte[] oid, String host, com.inprise.vbroker.CORBA.BindOptions _options) {
		if (!(orb instanceof com.inprise.vbroker.CORBA.ORB)) {
			throw new org.omg.CORBA.BAD_PARAM();
		}
		return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(fullPoaName, oid, host, _options), true);
	}

	/**
	 * Instance-level read for generic callers, forwarding to the static read.
	 */
	public Object read_Object(org.omg.CORBA.portable.InputStream istream) {
		return read(istream);
	}

	/**
	 * Rejects a value of any other type with BAD_PARAM before writing.
	 */
	public void write_Object(org.omg.CORBA.portable.OutputStream ostream, Object obj) {
		if (!(obj instanceof IReposBusObjRefEnum)) {
			throw new org.omg.CORBA.BAD_PARAM();
		}
		write(ostream, (IReposBusObjRefEnum)obj);
	}

	public String get_id() {
		return id();
	}

	public org.omg.CORBA.TypeCode get_type() {
		return type();
	}

	private static org.omg.CORBA.ORB _orb() {
		return org.omg.CORBA.ORB.init();
	}

    static Class typeCodeClass = null;

    /**
     * Rethrows a missing class as NoClassDefFoundError, an unchecked error, so callers need not
     * handle a checked exception.
     */
    static Class loadClass(String className) {
        try {        
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }        

    static Class stubClass = null;

	public static IReposBusObjRefEnum read(org.omg.CORBA.portable.InputStream _input) {
		// Asks the stream to build the reference as a _IReposBusObjRefEnumStub; that class is
		// loaded on first use and kept in stubClass. The result is then narrowed without an _is_a
		// call.
		return narrow(_input.read_Object((stubClass == null ? stubClass = loadClass("PrideTia._IReposBusObjRefEnumStub") : stubClass)), true);
	}

	public static void write(org.omg.CORBA.portable.OutputStream _output, IReposBusObjRefEnum _vis_value) {
		// Needs a CORBA 2.3 output stream, and a non-null value must be an ObjectImpl; a null
		// value is written as a nil reference.
		if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream)) {
			throw new org.omg.CORBA.BAD_PARAM();
		}
		if ((_vis_value != null) && !(_vis_value instanceof org.omg.CORBA.portable.ObjectImpl)) {
			throw new org.omg.CORBA.BAD_PARAM();
		}
		_output.write_Object(_vis_value);
	}

	public static void insert(org.omg.CORBA.Any any, IReposBusObjRefEnum _vis_value) {
		any.insert_Object(_vis_value, type());
	}

	/**
	 * Uses the checked narrow, so an Any holding a reference of another interface gives BAD_PARAM.
	 */
	public static IReposBusObjRefEnum extract(org.omg.CORBA.Any any) {
		org.omg.CORBA.Object _obj = any.extract_Object();
		IReposBusObjRefEnum _vis_value = narrow(_obj);
		return _vis_value;
	}

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			// Locks on the TypeCode class object so simultaneous first calls create the TypeCode
			// once; _type is checked again inside the lock.
			synchronized (typeCodeClass == null ? typeCodeClass = loadClass("org.omg.CORBA.TypeCode") : typeCodeClass) {
				if (_type == null) {
					_type = _orb().create_interface_tc(id(), "IReposBusObjRefEnum");
				}
			}
		}
		return _type;
	}

	/**
	 * Repository id used by the _is_a check, by bind and by the TypeCode.
	 */
	public static String id() {
		return "IDL:PrideTia/IReposBusObjRefEnum:1.0";
	}
}
