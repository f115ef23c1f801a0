/*
 * Turns generic CORBA object references into typed IReposCollTemplateEnum references and marshals
 * them to and from streams and Any values. Every typed result passes through the private narrow,
 * which copies the source delegate into a new _IReposCollTemplateEnumStub. type() lazily creates
 * and caches the interface TypeCode used by insert and the holder. The instance methods only
 * forward to the static ones.
 */
package PrideTia;

final public class IReposCollTemplateEnumHelper {
	/**
	 * Null until type() first runs, then holds the shared interface TypeCode.
	 */
	private static org.omg.CORBA.TypeCode _type;

	private static boolean _initializing;

	public static IReposCollTemplateEnum narrow(org.omg.CORBA.Object obj) {
		return narrow(obj, false);
	}

	public static IReposCollTemplateEnum unchecked_narrow(org.omg.CORBA.Object obj) {
		return narrow(obj, true);
	}

	/**
	 * Returns null for null, and returns the object itself if it already implements the interface.
	 * Only the checked form (is_a false) makes the remote _is_a call and throws BAD_PARAM on a
	 * mismatch. The ObjectImpl cast exposes the delegate, which the new stub shares, so both
	 * references target the same remote object.
	 */
	private static IReposCollTemplateEnum narrow(org.omg.CORBA.Object obj, boolean is_a) {
		if (obj == null)
			return null;
		if (obj instanceof IReposCollTemplateEnum)
			return (IReposCollTemplateEnum) obj;
		if (!is_a) {
			if (!obj._is_a(id()))
				throw new org.omg.CORBA.BAD_PARAM();
		}
		org.omg.CORBA.portable.ObjectImpl _obj = (org.omg.CORBA.portable.ObjectImpl) obj;
		_IReposCollTemplateEnumStub result = new _IReposCollTemplateEnumStub();
		org.omg.CORBA.portable.Delegate _delegate = _obj._get_delegate();
		result._set_delegate(_delegate);
		return result;
	}

	public static IReposCollTemplateEnum bind(org.omg.CORBA.ORB orb) {
		return bind(orb, null, null, null);
	}

	public static IReposCollTemplateEnum bind(org.omg.CORBA.ORB orb, String name) {
		return bind(orb, name, null, null);
	}

	public static IReposCollTemplateEnum bind(org.omg.CORBA.ORB orb, String name, String host,
			com.inprise.vbroker.CORBA.BindOptions _options) {
		// Only the vendor ORB type com.inprise.vbroker.CORBA.ORB offers bind, so any other ORB
		// gets BAD_PARAM. The result is narrowed unchecked because the ORB looked it up by this
		// repository id.
		if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
			throw new org.omg.CORBA.BAD_PARAM();
		return narrow(((com.inprise.vbroker.CORBA.ORB) orb).bind(id(), name, host, _options), true);
	}

	public static IReposCollTemplateEnum bind(org.omg.CORBA.ORB orb, String fullPoaName, byte[] oid) {
		return bind(orb, fullPoaName, oid, null, null);
	}

	public static IReposCollTemplateEnum bind(org.omg.CORBA.ORB orb, String fullPoaName, byte[] oid, String host,
			com.inprise.vbroker.CORBA.BindOptions _options) {
		if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
			throw new org.omg.CORBA.BAD_PARAM();
		// Binds by POA path and object id rather than by repository id.
		return narrow(((com.inprise.vbroker.CORBA.ORB) orb).bind(fullPoaName, oid, host, _options), true);
	}

	public java.lang.Object read_Object(org.omg.CORBA.portable.InputStream istream) {
		return read(istream);
	}

	public void write_Object(org.omg.CORBA.portable.OutputStream ostream, java.lang.Object obj) {
		if (!(obj instanceof IReposCollTemplateEnum))
			throw new org.omg.CORBA.BAD_PARAM();
		write(ostream, (IReposCollTemplateEnum) obj);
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

	public static IReposCollTemplateEnum read(org.omg.CORBA.portable.InputStream _input) {
		// Hands the stub class to the stream so it builds a _IReposCollTemplateEnumStub directly.
		// The Class is resolved once and cached in the static field.
		return narrow(_input.read_Object(class$PrideTia$_IReposCollTemplateEnumStub != null
				? class$PrideTia$_IReposCollTemplateEnumStub
				: (class$PrideTia$_IReposCollTemplateEnumStub = class$("PrideTia._IReposCollTemplateEnumStub"))), true);
	}

	public static void write(org.omg.CORBA.portable.OutputStream _output, IReposCollTemplateEnum _vis_value) {
		// BAD_PARAM is thrown unless the stream is a CORBA 2.3 output stream and a non-null value
		// is an ObjectImpl. Null skips the second check.
		if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream))
			throw new org.omg.CORBA.BAD_PARAM();
		if (_vis_value != null) {
			if (!(_vis_value instanceof org.omg.CORBA.portable.ObjectImpl))
				throw new org.omg.CORBA.BAD_PARAM();
		}
		_output.write_Object(_vis_value);
	}

	public static void insert(org.omg.CORBA.Any any, IReposCollTemplateEnum _vis_value) {
		any.insert_Object(_vis_value, type());
	}

	public static IReposCollTemplateEnum extract(org.omg.CORBA.Any any) {
		// The checked narrow is used here, so an Any holding a reference to another interface
		// throws BAD_PARAM.
		org.omg.CORBA.Object _obj = any.extract_Object();
		IReposCollTemplateEnum _vis_value = narrow(_obj);
		return _vis_value;
	}

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			// Double-checked creation under the TypeCode class lock: the inner null test stops a
			// second thread from replacing a TypeCode that another thread already built.
			synchronized (class$org$omg$CORBA$TypeCode != null ? class$org$omg$CORBA$TypeCode
					: (class$org$omg$CORBA$TypeCode = class$("org.omg.CORBA.TypeCode"))) {
				if (_type == null)
					_type = _orb().create_interface_tc(id(), "IReposCollTemplateEnum");
			}
		}
		return _type;
	}

	public static String id() {
		return "IDL:PrideTia/IReposCollTemplateEnum:1.0";
	}

	/**
	 * Looks a class up by name and rethrows ClassNotFoundException as NoClassDefFoundError, which
	 * needs no declaration.
	 */
	static Class class$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	static Class class$PrideTia$_IReposCollTemplateEnumStub;

	static Class class$org$omg$CORBA$TypeCode;
}
