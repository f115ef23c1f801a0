/*
 * Converts generic CORBA object references into the IReposProperty interface type, and moves them
 * to and from streams and Any values. Narrowing, binding, reading and extracting all pass through
 * the private narrow. It returns references that already implement IReposProperty unchanged, and
 * otherwise builds an _IReposPropertyStub over the original reference's delegate. One lazily
 * created TypeCode is shared by insert, get_type and IReposPropertyHolder. The id() string drives
 * the _is_a check, the TypeCode and bind lookups alike.
 */
package PrideTia;

/**
 *	Generated from IDL interface "IReposProperty"
 */

public final class IReposPropertyHelper
{
	/**
	 * Null until type() first runs, then reused for every later call.
	 */
	private static org.omg.CORBA.TypeCode _type = null;
	private static boolean _initializing	= false;
	/**
	 * Stub class handed to read_Object in read; it is loaded by name on the first read.
	 */
	static Class _IReposPropertyStubClass;
	/**
	 * Class object locked while the TypeCode is created, looked up lazily.
	 */
	static Class TypeCodeClass;

	public static IReposProperty narrow(org.omg.CORBA.Object obj)
	{
		return narrow(obj, false);
	}

	public static IReposProperty unchecked_narrow(org.omg.CORBA.Object obj)
	{
		return narrow(obj, true);
	}

	/**
	 * Null maps to null, and an object that already implements IReposProperty is returned as is.
	 * Otherwise the checked form asks the remote side via _is_a and throws BAD_PARAM on a
	 * mismatch, while the unchecked form trusts the caller. A non-ObjectImpl reaching the cast
	 * fails with ClassCastException.
	 */
	private static IReposProperty narrow(org.omg.CORBA.Object obj, boolean is_a)
	{
		if (obj == null)
			return null;

		if (obj instanceof IReposProperty)
			return (IReposProperty)obj;

		if (!is_a && !obj._is_a(id()))
		    throw new org.omg.CORBA.BAD_PARAM();

		org.omg.CORBA.portable.ObjectImpl _obj =
			(org.omg.CORBA.portable.ObjectImpl)obj;
		_IReposPropertyStub result =
			new _IReposPropertyStub();
		// The stub reuses the incoming delegate, so it addresses the same target as the reference
		// it replaces.
		org.omg.CORBA.portable.Delegate _delegate = _obj._get_delegate();
		((org.omg.CORBA.portable.ObjectImpl)result)._set_delegate(_delegate);
		return result;
	}

	public static IReposProperty bind(org.omg.CORBA.ORB orb)
	{
		return bind(orb, null, null, null);
	}

	public static IReposProperty bind(org.omg.CORBA.ORB orb,
		String name)
	{
		return bind(orb, name, null, null);
	}

	/**
	 * Resolves an object through the vendor ORB's bind by repository id, with an optional name and
	 * host. Because the lookup already used this id, the result is narrowed without _is_a. Other
	 * ORB types get BAD_PARAM.
	 */
	public static IReposProperty bind(org.omg.CORBA.ORB orb,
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

	public static IReposProperty bind(org.omg.CORBA.ORB orb,
		String POA_name,byte[] objOid)
	{
		return bind(orb, POA_name, objOid,null,null);
	}

	/**
	 * Same as the id-based bind, but the target is found by POA name and object id.
	 */
	public static IReposProperty bind(org.omg.CORBA.ORB orb,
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
		if (!(obj instanceof IReposProperty)) throw new org.omg.CORBA.BAD_PARAM();
		write(ostream, (IReposProperty)obj);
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

	public static IReposProperty read(org.omg.CORBA.portable.InputStream _input)
	{
		// Passing the stub class lets the stream create an _IReposPropertyStub itself, which
		// narrow then hands back without wrapping.
		return narrow(_input.read_Object( _IReposPropertyStubClass == null ?
			( _IReposPropertyStubClass = classForName( "PrideTia._IReposPropertyStub" ) )
			: _IReposPropertyStubClass ), true);
	}

	public static void write(org.omg.CORBA.portable.OutputStream _output, 
		IReposProperty _vis_value)
	{
		// Rejects streams older than CORBA 2.3 and non-null values that are not ObjectImpl. Null
		// passes through to write_Object.
		if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream))
			throw new org.omg.CORBA.BAD_PARAM();
		if (_vis_value != null &&
			!(_vis_value instanceof org.omg.CORBA.portable.ObjectImpl))
			throw new org.omg.CORBA.BAD_PARAM();
		_output.write_Object(_vis_value);
	}

	public static void insert(org.omg.CORBA.Any any, 
		IReposProperty _vis_value)
	{
		any.insert_Object(_vis_value, type());
	}

	/**
	 * Checked narrow: a wrong object type in the Any means a remote _is_a call followed by
	 * BAD_PARAM.
	 */
	public static IReposProperty extract(org.omg.CORBA.Any any)
	{
		org.omg.CORBA.Object _obj = any.extract_Object();
		IReposProperty _vis_value = narrow(_obj);
		return _vis_value;
	}

	public static org.omg.CORBA.TypeCode type()
	{
		// The first test avoids locking after creation. The second, inside the lock, stops a
		// thread that waited on the lock from replacing a TypeCode another thread just built.
		if (_type == null) {
			synchronized (( TypeCodeClass == null ?
				( TypeCodeClass = classForName( "org.omg.CORBA.TypeCode" ) )
				: TypeCodeClass )) {
				if (_type == null)
					_type = _orb().create_interface_tc(id(), "IReposProperty");
			}
		}
		return _type;
	}

	public static String id()
	{
		return "IDL:PrideTia/IReposProperty:1.0";
	}
		
	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError, so the lazy lookups above need no
	 * try block.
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
