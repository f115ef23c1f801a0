package GalnoBex;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

/**
 * Static helpers to narrow, bind, marshal and describe ItIProcessTestDriver references. Instances
 * only serve the read_Object, write_Object, get_id and get_type entry points.
 */
public final class ItIProcessTestDriverHelper {
	// It is useful to cache the TypeCode.
	private static TypeCode _type = null;
	private static boolean _initializing = false;

	/**
	 * Narrow CORBA::Object to ItIProcessTestDriver
	 * 
	 * @param obj
	 * @return GalnoBex.ItIProcessTestDriver
	 */
	public static ItIProcessTestDriver narrow(org.omg.CORBA.Object obj) {
		return narrow(obj, false);
	}

	/**
	 * Unchecked Narrow CORBA::Object to ItIProcessTestDriver
	 * 
	 * @param obj
	 * @return GalnoBex.ItIProcessTestDriver
	 */
	public static ItIProcessTestDriver unchecked_narrow(org.omg.CORBA.Object obj) {
		return narrow(obj, true);
	}

	/**
	 * When is_a is true, the _is_a check is skipped; unchecked_narrow, bind and read use this.
	 * When false, the object is asked, which may be a remote call, and a mismatch throws
	 * BAD_PARAM. A null reference returns null.
	 */
	private static ItIProcessTestDriver narrow(org.omg.CORBA.Object obj, boolean is_a) {
		if (obj == null)
			return null;
		// An object that already implements the interface is returned as is, without a new stub.
		if (obj instanceof ItIProcessTestDriver)
			return (ItIProcessTestDriver) obj;

		if (!is_a && !obj._is_a(id()))
			throw new BAD_PARAM();

		// The new stub takes over the delegate of obj, so both references reach the same target
		// through the same delegate.
		ObjectImpl _obj = (ObjectImpl) obj;
		_ItIProcessTestDriverStub result = new _ItIProcessTestDriverStub();
		org.omg.CORBA.portable.Delegate _delegate = ((ObjectImpl) _obj)._get_delegate();
		((ObjectImpl) result)._set_delegate(_delegate);
		return result;
	}

	/**
	 * Bind to implementation repository
	 * 
	 * @param orb
	 * @return GalnoBex.ItIProcessTestDriver
	 */
	public static ItIProcessTestDriver bind(org.omg.CORBA.ORB orb) {
		return bind(orb, null, null, null);
	}

	/**
	 * Bind to implementation repository
	 * 
	 * @param orb
	 * @param name
	 * @return GalnoBex.ItIProcessTestDriver
	 */
	public static ItIProcessTestDriver bind(org.omg.CORBA.ORB orb, java.lang.String name) {
		return bind(orb, name, null, null);
	}

	/**
	 * Bind to implementation repository
	 * 
	 * @param orb
	 * @param name
	 * @param host
	 * @param _options
	 * @return GalnoBex.ItIProcessTestDriver
	 */
	public static ItIProcessTestDriver bind(org.omg.CORBA.ORB orb, java.lang.String name, java.lang.String host,
			com.inprise.vbroker.CORBA.BindOptions _options) {
		// Only this ORB subclass offers bind by repository id; any other ORB throws BAD_PARAM. A
		// null name, host or options value is passed on to that bind unchanged.
		if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
			throw new org.omg.CORBA.BAD_PARAM();

		org.omg.CORBA.Object _object = ((com.inprise.vbroker.CORBA.ORB) orb).bind(id(), name, host, _options);
		// Unchecked because the lookup was made by this interface's id.
		return narrow(_object, true);
	}

	/**
	 * Bind to POA
	 * 
	 * @param orb
	 * @param fullPoaName
	 * @param oid
	 * @return GalnoBex.ItIProcessTestDriver
	 */
	public static ItIProcessTestDriver bind(org.omg.CORBA.ORB orb, java.lang.String fullPoaName, byte oid[]) {
		return bind(orb, fullPoaName, oid, null, null);
	}

	/**
	 * Bind to POA
	 * 
	 * @param orb
	 * @param fullPoaName
	 * @param oid
	 * @param host
	 * @param _options
	 * @return GalnoBex.ItIProcessTestDriver
	 */
	public static ItIProcessTestDriver bind(org.omg.CORBA.ORB orb, java.lang.String fullPoaName, byte oid[],
			java.lang.String host, com.inprise.vbroker.CORBA.BindOptions _options) {
		if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
			throw new org.omg.CORBA.BAD_PARAM();

		// The lookup is by POA name and object id, not by repository id, and the result is wrapped
		// without an _is_a check.
		org.omg.CORBA.Object _object = ((com.inprise.vbroker.CORBA.ORB) orb).bind(fullPoaName, oid, host, _options);
		return narrow(_object, true);
	}

	/**
	 * Read from InputStream
	 * 
	 * @param istream
	 */
	public java.lang.Object read_Object(org.omg.CORBA.portable.InputStream istream) {
		return read(istream);
	}

	/**
	 * Write Object into OutputStream
	 * 
	 * @param ostream
	 * @param value
	 */
	public void write_Object(org.omg.CORBA.portable.OutputStream ostream, java.lang.Object value) {
		if (!(value instanceof ItIProcessTestDriver))
			throw new BAD_PARAM();
		write(ostream, (ItIProcessTestDriver) value);
	}

	/**
	 * Get ID
	 */
	public String get_id() {
		return id();
	}

	/**
	 * Get TypeCode
	 */
	public TypeCode get_type() {
		return type();
	}

	/**
	 * ORB.init() with no arguments returns the singleton ORB, used here only to build TypeCodes.
	 */
	private static org.omg.CORBA.ORB _orb() {
		return org.omg.CORBA.ORB.init();
	}

	/**
	 * Read Interface Object from stream
	 * 
	 * @param _input
	 */
	public static ItIProcessTestDriver read(InputStream _input) {
		// The stub class is loaded on first use and cached in stubClass. Threads that race here
		// each store the same Class.
		return (ItIProcessTestDriver) narrow(
				_input.read_Object(stubClass == null
						? stubClass = loadClass("GalnoBex._ItIProcessTestDriverStub") : stubClass),
				true);
	}

	/**
	 * Write an Interface Object to an OutputStream
	 * 
	 * @param _output
	 * @param value
	 */
	public static void write(OutputStream _output, ItIProcessTestDriver value) {
		// Only CORBA 2.3 output streams are accepted. A null value passes both checks; a non-null
		// value must be an ObjectImpl.
		if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream))
			throw new org.omg.CORBA.BAD_PARAM();

		if (value != null && !(value instanceof ObjectImpl))
			throw new org.omg.CORBA.BAD_PARAM();

		((org.omg.CORBA_2_3.portable.OutputStream) _output).write_Object(value);
	}

	/**
	 * Insert the Object into an Any
	 * 
	 * @param any
	 * @param value
	 */
	public static void insert(Any any, ItIProcessTestDriver value) {
		any.insert_Object(value, type());
	}

	/**
	 * Extract an Object from an Any
	 * 
	 * @param any
	 */
	public static ItIProcessTestDriver extract(Any any) {
		// Checked narrow, so a reference of another interface throws BAD_PARAM, and the check may
		// contact the remote object.
		org.omg.CORBA.Object _obj = any.extract_Object();
		ItIProcessTestDriver value = narrow(_obj);
		return value;
	}

	/**
	 * Get TypeCode
	 */
	public static TypeCode type() {
		// The second null test inside the lock stops two threads from both creating the TypeCode.
		// The lock is the TypeCode Class object, shared with any other code that locks on it.
		if (_type == null) {
			synchronized (typeCodeClass == null ? typeCodeClass = loadClass("org.omg.CORBA.TypeCode") : typeCodeClass) {
				if (_type == null)
					_type = _orb().create_interface_tc(id(), "ItIProcessTestDriver");
			}
		}
		return _type;
	}

	/**
	 * Get ID
	 */
	public static String id() {
		// Must equal the entry in ItIProcessTestDriverPOA.__ids.
		return "IDL:GalnoBex/ItIProcessTestDriver:1.0";
	}

	static java.lang.Class stubClass;
	static java.lang.Class typeCodeClass;

	/**
	 * Turns the checked ClassNotFoundException into an error, so this can be called inside field
	 * initialisers and expressions.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
