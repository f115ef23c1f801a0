/*
 * Turns generic object references into IOadTrigger proxies and moves them across the ORB:
 * narrowing wraps a reference's delegate in an _IOadTriggerStub, bind looks an object up through
 * the broker's own ORB, read and write put references on streams, and insert and extract use an
 * Any. The TypeCode and the stub class are created lazily on first use and cached in static
 * fields.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.BindOptions;

public final class IOadTriggerHelper {

	public IOadTriggerHelper() {
	}

	public static IOadTrigger narrow(org.omg.CORBA.Object obj) {
		return narrow(obj, false);
	}

	public static IOadTrigger unchecked_narrow(org.omg.CORBA.Object obj) {
		return narrow(obj, true);
	}

	/**
	 * A null reference gives null and an object that already implements IOadTrigger is returned as
	 * is. When is_a is false the object is asked whether it supports id() and a no throws
	 * BAD_PARAM; true skips that check. The new stub shares the reference's delegate, so both
	 * reach the same target.
	 */
	private static IOadTrigger narrow(org.omg.CORBA.Object obj, boolean is_a) {
		if (obj == null)
			return null;
		if (obj instanceof IOadTrigger)
			return (IOadTrigger) obj;
		if (!is_a && !obj._is_a(id()))
			throw new org.omg.CORBA.BAD_PARAM();
		org.omg.CORBA.portable.ObjectImpl objImpl = (org.omg.CORBA.portable.ObjectImpl) obj;
		_IOadTriggerStub result = new _IOadTriggerStub();
		org.omg.CORBA.portable.Delegate _delegate = objImpl._get_delegate();
		((org.omg.CORBA.portable.ObjectImpl) result)._set_delegate(_delegate);
		return result;
	}

	public static IOadTrigger bind(org.omg.CORBA.ORB orb) {
		return bind(orb, null, null, null);
	}

	public static IOadTrigger bind(org.omg.CORBA.ORB orb, String name) {
		return bind(orb, name, null, null);
	}

	public static IOadTrigger bind(org.omg.CORBA.ORB orb, String name, String host, BindOptions _options) {
		// Only the broker's own ORB subclass offers bind, so any other ORB gets BAD_PARAM; the
		// result is narrowed without the type check.
		if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
			throw new org.omg.CORBA.BAD_PARAM();
		return narrow(((com.inprise.vbroker.CORBA.ORB) orb).bind(id(), name, host, _options), true);
	}

	public static IOadTrigger bind(org.omg.CORBA.ORB orb, String fullPoaName, byte[] oid) {
		return bind(orb, fullPoaName, oid, null, null);
	}

	public static IOadTrigger bind(org.omg.CORBA.ORB orb, String fullPoaName, byte[] oid, String host,
			BindOptions _options) {
		if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
			throw new org.omg.CORBA.BAD_PARAM();
		return narrow(((com.inprise.vbroker.CORBA.ORB) orb).bind(fullPoaName, oid, host, _options), true);
	}

	public Object read_Object(org.omg.CORBA.portable.InputStream istream) {
		return read(istream);
	}

	public void write_Object(org.omg.CORBA.portable.OutputStream ostream, Object obj) {
		if (!(obj instanceof IOadTrigger))
			throw new org.omg.CORBA.BAD_PARAM();
		write(ostream, (IOadTrigger) obj);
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

	public static IOadTrigger read(org.omg.CORBA.portable.InputStream input) {
		// Passing the stub class lets the stream build an _IOadTriggerStub directly; the later
		// narrow skips the type check.
		return (IOadTrigger) narrow(input.read_Object(
				iOadTriggerStubClass == null ? (iOadTriggerStubClass = classForName("PrideTia._IOadTriggerStub"))
						: iOadTriggerStubClass),
				true);
	}

	public static void write(org.omg.CORBA.portable.OutputStream output, IOadTrigger value) {
		// Writing a reference needs the CORBA 2.3 stream API; null is let through, while a
		// non-null value must be an ObjectImpl.
		if (!(output instanceof org.omg.CORBA_2_3.portable.OutputStream))
			throw new org.omg.CORBA.BAD_PARAM();
		if (value != null && !(value instanceof org.omg.CORBA.portable.ObjectImpl))
			throw new org.omg.CORBA.BAD_PARAM();
		((org.omg.CORBA_2_3.portable.OutputStream) output).write_Object(value);
	}

	public static void insert(org.omg.CORBA.Any any, IOadTrigger value) {
		any.insert_Object(value, type());
	}

	public static IOadTrigger extract(org.omg.CORBA.Any any) {
		org.omg.CORBA.Object obj = any.extract_Object();
		// Uses the checked narrow, so a reference of another type throws BAD_PARAM.
		IOadTrigger value = narrow(obj);
		return value;
	}

	private static boolean _initializing = false;

	private static org.omg.CORBA.TypeCode _type;

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			synchronized (typeCodeClass == null ? (typeCodeClass = classForName("org.omg.CORBA.TypeCode"))
					: typeCodeClass) {
				if (_type == null) {
					_type = _orb().create_interface_tc(id(), "IOadTrigger");
				}
			}
		}
		return _type;
	}

	public static String id() {
		return "IDL:PrideTia/IOadTrigger:1.0";
	}

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	static Class iOadTriggerStubClass = null;

	static Class typeCodeClass = null;

}
