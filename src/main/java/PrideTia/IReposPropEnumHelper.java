/*
 * Converts generic CORBA object references into the IReposPropEnum interface type, and moves such
 * references to and from streams and Any values. Each path that yields a typed reference (narrow,
 * unchecked_narrow, bind, read and extract) ends in the private narrow. That method either returns
 * the argument as is, when it already implements IReposPropEnum, or wraps the argument's delegate
 * in a new _IReposPropEnumStub. The TypeCode is built lazily once and then shared by insert,
 * get_type and the holder class. The repository id from id() is the one identity used by the type
 * check, the TypeCode and the ORB bind lookup.
 */
package PrideTia;

/**
 *	Generated from IDL interface "IReposPropEnum"
 */

public final class IReposPropEnumHelper
{
	/**
	 * Cached interface TypeCode, which stays null until the first type() call builds it.
	 */
	private static org.omg.CORBA.TypeCode _type = null;
	private static boolean _initializing	= false;
	/**
	 * Stub class passed by read as a hint to read_Object; it is filled through classForName on the
	 * first read.
	 */
	static Class _IReposPropEnumStubClass;
	/**
	 * Lock object for TypeCode creation in type(), loaded by name the first time it is needed.
	 */
	static Class TypeCodeClass;

	public static IReposPropEnum narrow(org.omg.CORBA.Object obj)
	{
		return narrow(obj, false);
	}

	public static IReposPropEnum unchecked_narrow(org.omg.CORBA.Object obj)
	{
		return narrow(obj, true);
	}

	/**
	 * A null reference comes back as null. With is_a false, a remote _is_a call checks the
	 * repository id and a mismatch raises BAD_PARAM. With is_a true, that round trip is skipped
	 * and the caller vouches for the type. An argument that is not already IReposPropEnum must be
	 * an ObjectImpl, or the cast throws ClassCastException.
	 */
	private static IReposPropEnum narrow(org.omg.CORBA.Object obj, boolean is_a)
	{
		if (obj == null)
			return null;

		if (obj instanceof IReposPropEnum)
			return (IReposPropEnum)obj;

		if (!is_a && !obj._is_a(id()))
		    throw new org.omg.CORBA.BAD_PARAM();

		org.omg.CORBA.portable.ObjectImpl _obj =
			(org.omg.CORBA.portable.ObjectImpl)obj;
		_IReposPropEnumStub result =
			new _IReposPropEnumStub();
		// The new stub takes over the original reference's delegate, so calls on the stub reach
		// the same target as the original.
		org.omg.CORBA.portable.Delegate _delegate = _obj._get_delegate();
		((org.omg.CORBA.portable.ObjectImpl)result)._set_delegate(_delegate);
		return result;
	}

	public static IReposPropEnum bind(org.omg.CORBA.ORB orb)
	{
		return bind(orb, null, null, null);
	}

	public static IReposPropEnum bind(org.omg.CORBA.ORB orb,
		String name)
	{
		return bind(orb, name, null, null);
	}

	/**
	 * The ORB is asked to locate an object by repository id, with an optional name and host. The
	 * result is narrowed unchecked because the lookup was made by this same id. Any ORB that is
	 * not the com.inprise.vbroker one is rejected with BAD_PARAM.
	 */
	public static IReposPropEnum bind(org.omg.CORBA.ORB orb,
		String name, String host,
		com.inprise.vbroker.CORBA.BindOptions _options)
	{
		if (!(orb instanceof com.inprise.vbroker.CORBA.ORB)) {
			// only vbjorb will do
			throw new org.omg.CORBA.BAD_PARAM();
		}
		return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name, host, 
			_options), true);
	}

	public static IReposPropEnum bind(org.omg.CORBA.ORB orb,
		String POA_name,byte[] objOid)
	{
		return bind(orb, POA_name, objOid,null,null);
	}

	/**
	 * Locates the object by POA name and object id instead of by repository id, and narrows the
	 * result unchecked as well.
	 */
	public static IReposPropEnum bind(org.omg.CORBA.ORB orb,
		String POA_name,byte[] objOid, String host,
		com.inprise.vbroker.CORBA.BindOptions _options )
	{
		if (!(orb instanceof com.inprise.vbroker.CORBA.ORB)) {
			// only vbjorb will do
			throw new org.omg.CORBA.BAD_PARAM();
		}
		return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(POA_name,objOid,
			host, _options ), true);
	}

	public Object read_Object(org.omg.CORBA.portable.InputStream istream)
	{
		return read(istream);
	}

	public void write_Object(org.omg.CORBA.portable.OutputStream ostream,
		Object obj)
	{
		if (!(obj instanceof IReposPropEnum)) throw new org.omg.CORBA.BAD_PARAM();
		write(ostream, (IReposPropEnum)obj);
	}

	public String get_id()
	{
		return id();
	}

	public org.omg.CORBA.TypeCode get_type()
	{
		return type();
	}

	private static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static IReposPropEnum read(org.omg.CORBA.portable.InputStream _input)
	{
		// The stub class hint lets the stream build a _IReposPropEnumStub directly. When the
		// stream honours that hint, narrow returns the result unchanged.
		return narrow(_input.read_Object( _IReposPropEnumStubClass == null ?
			( _IReposPropEnumStubClass = classForName( "PrideTia._IReposPropEnumStub" ) )
			: _IReposPropEnumStubClass ), true);
	}

	public static void write(org.omg.CORBA.portable.OutputStream _output, 
		IReposPropEnum _vis_value)
	{
		// Writing needs a CORBA 2.3 output stream. A null value is accepted, but a non-null value
		// must be an ObjectImpl, or BAD_PARAM is thrown before anything is written.
		if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream))
			throw new org.omg.CORBA.BAD_PARAM();
		if (_vis_value != null &&
			!(_vis_value instanceof org.omg.CORBA.portable.ObjectImpl))
			throw new org.omg.CORBA.BAD_PARAM();
		_output.write_Object(_vis_value);
	}

	public static void insert(org.omg.CORBA.Any any, 
		IReposPropEnum _vis_value)
	{
		any.insert_Object(_vis_value, type());
	}

	/**
	 * Uses the checked narrow, so a reference of another type inside the Any costs a remote _is_a
	 * call and then raises BAD_PARAM.
	 */
	public static IReposPropEnum extract(org.omg.CORBA.Any any)
	{
		org.omg.CORBA.Object _obj = any.extract_Object();
		IReposPropEnum _vis_value = narrow(_obj);
		return _vis_value;
	}

	public static org.omg.CORBA.TypeCode type()
	{
		// Double-checked creation: the outer test skips the lock once the TypeCode exists. The
		// inner test keeps two threads that both saw null from each building a TypeCode.
		if (_type == null) {
			synchronized (( TypeCodeClass == null ?
				( TypeCodeClass = classForName( "org.omg.CORBA.TypeCode" ) )
				: TypeCodeClass )) {
				if (_type == null)
					_type = _orb().create_interface_tc(id(), "IReposPropEnum");
			}
		}
		return _type;
	}

	public static String id()
	{
		return "IDL:PrideTia/IReposPropEnum:1.0";
	}
		
	/**
	 * A missing class surfaces as NoClassDefFoundError carrying the lookup message, so callers
	 * handle no checked exception.
	 */
	static Class classForName( String x0 )
	{
		try {
			return Class.forName( x0 );
		} 
		catch ( ClassNotFoundException x1 ) { 
			throw new java.lang.NoClassDefFoundError( x1.getMessage() );
		}
	}
}
