/*
 * Turns generic CORBA object references into typed IReposBusObjSpecVerb references and moves them
 * through CDR streams and Any values. Each typed reference comes from the private narrow, which
 * wraps the source reference's delegate in a new _IReposBusObjSpecVerbStub, and the bind, read and
 * extract paths all end there. type() builds the interface TypeCode lazily on first use, and
 * insert depends on it. The instance methods read_Object, write_Object, get_id and get_type only
 * forward to the static ones.
 */
package PrideTia;

final public class IReposBusObjSpecVerbHelper {
	/**
	 * Interface TypeCode cache: null until the first type() call, then shared by insert and by the
	 * holder's _type().
	 */
	private static org.omg.CORBA.TypeCode _type;

	private static boolean _initializing;

	public static IReposBusObjSpecVerb narrow(org.omg.CORBA.Object obj) {
		return narrow(obj, false);
	}

	public static IReposBusObjSpecVerb unchecked_narrow(
			org.omg.CORBA.Object obj) {
		return narrow(obj, true);
	}

	/**
	 * Null yields null, and an object that already implements the interface is returned as is.
	 * When is_a is false the remote _is_a check runs, and a mismatch throws BAD_PARAM. When it is
	 * true (unchecked_narrow, bind, read) the check is skipped. The cast to ObjectImpl is what
	 * gives access to the delegate. The new stub shares that delegate, so both references reach
	 * the same remote object.
	 */
	private static IReposBusObjSpecVerb narrow(org.omg.CORBA.Object obj,
			boolean is_a) {
		if (obj == null)
			return null;
		if (obj instanceof IReposBusObjSpecVerb)
			return (IReposBusObjSpecVerb) obj;
		if (!is_a) {
			if (!obj._is_a(id()))
				throw new org.omg.CORBA.BAD_PARAM();
		}
		org.omg.CORBA.portable.ObjectImpl _obj = (org.omg.CORBA.portable.ObjectImpl) obj;
		_IReposBusObjSpecVerbStub result = new _IReposBusObjSpecVerbStub();
		org.omg.CORBA.portable.Delegate _delegate = _obj._get_delegate();
		result._set_delegate(_delegate);
		return result;
	}

	public static IReposBusObjSpecVerb bind(org.omg.CORBA.ORB orb) {
		return bind(orb, null, null, null);
	}

	public static IReposBusObjSpecVerb bind(org.omg.CORBA.ORB orb, String name) {
		return bind(orb, name, null, null);
	}

	public static IReposBusObjSpecVerb bind(org.omg.CORBA.ORB orb, String name,
			String host, com.inprise.vbroker.CORBA.BindOptions _options) {
		// bind exists only on the vendor ORB type com.inprise.vbroker.CORBA.ORB, so any other ORB
		// is rejected with BAD_PARAM. Null name, host and options are passed through unchanged.
		if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
			throw new org.omg.CORBA.BAD_PARAM();
		// The unchecked narrow is used because the ORB located the object by this same repository
		// id.
		return narrow(((com.inprise.vbroker.CORBA.ORB) orb).bind(id(), name,
				host, _options), true);
	}

	public static IReposBusObjSpecVerb bind(org.omg.CORBA.ORB orb,
			String fullPoaName, byte[] oid) {
		return bind(orb, fullPoaName, oid, null, null);
	}

	public static IReposBusObjSpecVerb bind(org.omg.CORBA.ORB orb,
			String fullPoaName, byte[] oid, String host,
			com.inprise.vbroker.CORBA.BindOptions _options) {
		if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
			throw new org.omg.CORBA.BAD_PARAM();
		// This form names the target by POA path and object id instead of by repository id.
		return narrow(((com.inprise.vbroker.CORBA.ORB) orb).bind(fullPoaName,
				oid, host, _options), true);
	}

	public java.lang.Object read_Object(org.omg.CORBA.portable.InputStream istream) {
		return read(istream);
	}

	public void write_Object(org.omg.CORBA.portable.OutputStream ostream,
			java.lang.Object obj) {
		if (!(obj instanceof IReposBusObjSpecVerb))
			throw new org.omg.CORBA.BAD_PARAM();
		write(ostream, (IReposBusObjSpecVerb) obj);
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

	public static IReposBusObjSpecVerb read(org.omg.CORBA.portable.InputStream _input) {
		// Passing the stub class lets the stream build a _IReposBusObjSpecVerbStub itself. The
		// Class is resolved on first use and then cached in the static field.
		return narrow(_input.read_Object(class$PrideTia$_IReposBusObjSpecVerbStub != null ? class$PrideTia$_IReposBusObjSpecVerbStub
				: (class$PrideTia$_IReposBusObjSpecVerbStub = class$("PrideTia._IReposBusObjSpecVerbStub"))),
				true);
	}

	public static void write(org.omg.CORBA.portable.OutputStream _output,
			IReposBusObjSpecVerb _vis_value) {
		// The stream must be a CORBA 2.3 output stream, and a non-null value must be an
		// ObjectImpl, or BAD_PARAM is thrown. A null value passes both checks and goes straight to
		// write_Object.
		if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream))
			throw new org.omg.CORBA.BAD_PARAM();
		if (_vis_value != null) {
			if (!(_vis_value instanceof org.omg.CORBA.portable.ObjectImpl))
				throw new org.omg.CORBA.BAD_PARAM();
		}
		_output.write_Object(_vis_value);
	}

	public static void insert(org.omg.CORBA.Any any, IReposBusObjSpecVerb _vis_value) {
		any.insert_Object(_vis_value, type());
	}

	public static IReposBusObjSpecVerb extract(org.omg.CORBA.Any any) {
		// extract uses the checked narrow, so a reference to another interface throws BAD_PARAM.
		org.omg.CORBA.Object _obj = any.extract_Object();
		IReposBusObjSpecVerb _vis_value = narrow(_obj);
		return _vis_value;
	}

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			// Double-checked initialisation that locks on the TypeCode Class object. The outer
			// test avoids the lock once _type is set, and the inner test keeps two threads that
			// both saw null from each creating a TypeCode.
			synchronized (class$org$omg$CORBA$TypeCode != null ? class$org$omg$CORBA$TypeCode
					: (class$org$omg$CORBA$TypeCode = class$("org.omg.CORBA.TypeCode"))) {
				if (_type == null)
					_type = _orb().create_interface_tc(id(),
							"IReposBusObjSpecVerb");
			}
		}
		return _type;
	}

	public static String id() {
		return "IDL:PrideTia/IReposBusObjSpecVerb:1.0";
	}

	/**
	 * Loads a class by name and converts the checked ClassNotFoundException into
	 * NoClassDefFoundError, so callers in expressions need no try block.
	 */
	static Class class$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	static Class class$PrideTia$_IReposBusObjSpecVerbStub;

	static Class class$org$omg$CORBA$TypeCode;
}
