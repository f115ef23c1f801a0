/*
 * Static support for IReposBusObjReference references, the element type the enumeration returns.
 * It narrows plain CORBA objects and binds through the vendor ORB subclass. It also reads and
 * writes references on streams and stores them in an Any. A foreign reference is narrowed by
 * placing its delegate in a new _IReposBusObjReferenceStub, and the TypeCode is created once and
 * cached.
 */
package PrideTia;

/**
 * Generated from IDL interface "IReposBusObjReference"
 *
 */

public final class IReposBusObjReferenceHelper
{

	/**
	 * Interface TypeCode, built lazily by type() and reused afterwards.
	 */
	private static org.omg.CORBA.TypeCode _type;
    private static boolean _initializing = false;

	public static IReposBusObjReference narrow(org.omg.CORBA.Object obj) {
		return narrow(obj, false);
	}

	public static IReposBusObjReference unchecked_narrow(org.omg.CORBA.Object obj) {
		return narrow(obj, true);
	}

    /**
     * Returns null for null and returns the object itself if it already implements the interface.
     * Otherwise a checked narrow asks the object through _is_a, giving BAD_PARAM on refusal. Both
     * paths then share the object's delegate with a fresh stub, which requires the object to be an
     * ObjectImpl.
     */
    private static IReposBusObjReference narrow(org.omg.CORBA.Object obj, boolean is_a) {
        if (obj == null) {
            return null;
        }
        if (obj instanceof IReposBusObjReference) {
            return (IReposBusObjReference)obj;
        }
        if (!is_a && !obj._is_a(id())) {
            throw new org.omg.CORBA.BAD_PARAM();
        }
		org.omg.CORBA.portable.ObjectImpl _obj = (org.omg.CORBA.portable.ObjectImpl)obj;
		_IReposBusObjReferenceStub result = new _IReposBusObjReferenceStub();
		org.omg.CORBA.portable.Delegate _delegate = _obj._get_delegate();
		result._set_delegate(_delegate);
		return result;
	}

	public static IReposBusObjReference bind(org.omg.CORBA.ORB orb) {
		return bind(orb, null, null, null);
	}

	public static IReposBusObjReference bind(org.omg.CORBA.ORB orb, String name) {
		return bind(orb, name, null, null);
	}

	/**
	 * Rejects any ORB that is not the vendor subclass with BAD_PARAM, then narrows the bound
	 * object without an _is_a call.
	 */
	public static IReposBusObjReference bind(org.omg.CORBA.ORB orb, String name, String host, com.inprise.vbroker.CORBA.BindOptions _options) {
		if (!(orb instanceof com.inprise.vbroker.CORBA.ORB)) {
			throw new org.omg.CORBA.BAD_PARAM();
		}
		return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name, host, _options), true);
	}

	public static IReposBusObjReference bind(org.omg.CORBA.ORB orb, String fullPoaName, byte[] oid) {
		return bind(orb, fullPoaName, oid, null, null);
	}

	/**
	 * Same as the name-based bind, but locates the object by full POA name and object id.
	 */
	public static IReposBusObjReference bind(org.omg.CORBA.ORB orb, String fullPoaName, byte[] oid, String host, com.inprise.vbroker.CORBA.BindOptions _options) {
		if (!(orb instanceof com.inprise.vbroker.CORBA.ORB)) {
			throw new org.omg.CORBA.BAD_PARAM();
		}
		return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(fullPoaName, oid, host, _options), true);
	}

	public Object read_Object(org.omg.CORBA.portable.InputStream istream) {
		return read(istream);
	}

	/**
	 * Only IReposBusObjReference values are accepted; anything else gives BAD_PARAM.
	 */
	public void write_Object(org.omg.CORBA.portable.OutputStream ostream, Object obj) {
		if (!(obj instanceof IReposBusObjReference)) {
			throw new org.omg.CORBA.BAD_PARAM();
		}
		write(ostream, (IReposBusObjReference)obj);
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
     * A missing class surfaces as NoClassDefFoundError instead of a checked exception.
     */
    static Class loadClass(String className) {
        try {        
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }        

    static Class stubClass = null;

	public static IReposBusObjReference read(org.omg.CORBA.portable.InputStream _input) {
		// The stub class is loaded on the first read and cached in stubClass, and the stream
		// builds the reference as that stub before the unchecked narrow.
		return narrow(_input.read_Object((stubClass == null ? stubClass = loadClass("PrideTia._IReposBusObjReferenceStub") : stubClass)), true);
	}

	public static void write(org.omg.CORBA.portable.OutputStream _output, IReposBusObjReference _vis_value) {
		// The stream must be a CORBA 2.3 output stream, and a non-null value must be an
		// ObjectImpl; null is written as a nil reference.
		if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream)) {
			throw new org.omg.CORBA.BAD_PARAM();
		}
		if ((_vis_value != null) && !(_vis_value instanceof org.omg.CORBA.portable.ObjectImpl)) {
			throw new org.omg.CORBA.BAD_PARAM();
		}
		_output.write_Object(_vis_value);
	}

	public static void insert(org.omg.CORBA.Any any, IReposBusObjReference _vis_value) {
		any.insert_Object(_vis_value, type());
	}

	/**
	 * Checked narrow: a reference of another interface in the Any gives BAD_PARAM.
	 */
	public static IReposBusObjReference extract(org.omg.CORBA.Any any) {
		org.omg.CORBA.Object _obj = any.extract_Object();
		IReposBusObjReference _vis_value = narrow(_obj);
		return _vis_value;
	}

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			// The second null check inside the lock keeps two threads that both saw null from each
			// creating a TypeCode.
			synchronized (typeCodeClass == null ? typeCodeClass = loadClass("org.omg.CORBA.TypeCode") : typeCodeClass) {
				if (_type == null) {
					_type = _orb().create_interface_tc(id(), "IReposBusObjReference");
				}
			}
		}
		return _type;
	}

	/**
	 * Repository id shared by _is_a, bind and the TypeCode.
	 */
	public static String id() {
		return "IDL:PrideTia/IReposBusObjReference:1.0";
	}
}
