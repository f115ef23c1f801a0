/*
 * Converts between generic CORBA object references and the typed IEngine interface. narrow checks
 * a reference and wraps it in an _IEngineStub that shares the original's delegate. bind obtains a
 * reference through the vendor ORB and narrows it, and read, write, insert and extract move
 * IEngine references through streams and Any values. The TypeCode is built on first use and cached
 * in _type, and class references are resolved lazily through classForName.
 */
package PrideTia;

public final class IEngineHelper
{
	private static org.omg.CORBA.TypeCode _type = null;

	private static boolean _initializing = false;

	public static IEngine narrow(org.omg.CORBA.Object obj)
	{
		return narrow(obj, false);
	}

	public static IEngine unchecked_narrow(org.omg.CORBA.Object obj)
	{
		return narrow(obj, true);
	}

	/**
	 * Returns null for null and returns an existing IEngine unchanged. Unless is_a is true, it
	 * asks the object through _is_a whether it supports the repository id and throws BAD_PARAM if
	 * not. unchecked_narrow, bind and read pass true to skip that check.
	 */
	private static IEngine narrow(org.omg.CORBA.Object obj, boolean is_a)
	{
		if (obj == null)
		{
			return null;
		}

		if (obj instanceof IEngine)
		{
			return (IEngine)obj;
		}

		if (!is_a && !obj._is_a(id()))
		{
			throw new org.omg.CORBA.BAD_PARAM();
		}

		// The new stub shares the original reference's delegate, so both send requests through the
		// same underlying connection state.
		org.omg.CORBA.portable.ObjectImpl _obj = (org.omg.CORBA.portable.ObjectImpl)obj;

		_IEngineStub result = new _IEngineStub();

		org.omg.CORBA.portable.Delegate _delegate = _obj._get_delegate();

		result._set_delegate(_delegate);

		return result;
	}

	public static IEngine bind(org.omg.CORBA.ORB orb)
	{
		return bind(orb, null, null, null);
	}

	public static IEngine bind(org.omg.CORBA.ORB orb, String name)
	{
		return bind(orb, name, null, null);
	}

	/**
	 * Requires the vendor ORB subclass and throws BAD_PARAM otherwise; the shorter overloads pass
	 * nulls for the omitted name, host and options.
	 */
	public static IEngine bind(org.omg.CORBA.ORB orb, String name, String host, com.inprise.vbroker.CORBA.BindOptions _options)
	{
		if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
		{
			throw new org.omg.CORBA.BAD_PARAM();
		}

		return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name, host, _options), true);
	}

	public static IEngine bind(org.omg.CORBA.ORB orb, String fullPoaName, byte[] oid)
	{
		return bind(orb, fullPoaName, oid, null, null);
	}

	/**
	 * Binds by full POA name and object id instead of by interface id, then narrows without the
	 * remote type check.
	 */
	public static IEngine bind(org.omg.CORBA.ORB orb, String fullPoaName, byte[] oid, String host, com.inprise.vbroker.CORBA.BindOptions _options)
	{
		if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
		{
			throw new org.omg.CORBA.BAD_PARAM();
		}

		return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(fullPoaName, oid, host, _options), true);
	}

	public java.lang.Object read_Object(org.omg.CORBA.portable.InputStream istream)
	{
		return read(istream);
	}

	public void write_Object(org.omg.CORBA.portable.OutputStream ostream, java.lang.Object obj)
	{
		if (!(obj instanceof IEngine))
		{
			throw new org.omg.CORBA.BAD_PARAM();
		}

		write(ostream, (IEngine)obj);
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

	public static IEngine read(org.omg.CORBA.portable.InputStream _input)
	{
		// Passes the stub class so the stream can build an _IEngineStub; the class is looked up
		// once and then cached in engineStubClass.
		return narrow(_input.read_Object((engineStubClass == null ? (engineStubClass = classForName("PrideTia._IEngineStub")) : engineStubClass)), true);
	}

	/**
	 * Requires a CORBA 2.3 output stream; a null value is accepted, but a non-null one must be an
	 * ObjectImpl.
	 */
	public static void write(org.omg.CORBA.portable.OutputStream _output, IEngine _vis_value)
	{
		if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream))
		{
			throw new org.omg.CORBA.BAD_PARAM();
		}

		if (_vis_value != null && !(_vis_value instanceof org.omg.CORBA.portable.ObjectImpl))
		{
			throw new org.omg.CORBA.BAD_PARAM();
		}

		_output.write_Object(_vis_value);
	}

	public static void insert(org.omg.CORBA.Any any, IEngine _vis_value)
	{
		any.insert_Object(_vis_value, type());
	}

	/**
	 * Uses the checked narrow, so a reference that does not support IEngine raises BAD_PARAM.
	 */
	public static IEngine extract(org.omg.CORBA.Any any)
	{
		org.omg.CORBA.Object _obj = any.extract_Object();

		IEngine _vis_value = narrow(_obj);

		return _vis_value;
	}

	/**
	 * The outer null check skips the lock once the TypeCode is cached, and the inner check stops a
	 * thread that waited on the lock from creating it a second time.
	 */
	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			synchronized ((typeCodeClass == null ? (typeCodeClass = classForName("org.omg.CORBA.TypeCode")) : typeCodeClass))
			{
				if (_type == null)
				{
					_type = _orb().create_interface_tc(id(), "IEngine");
				}
			}
		}

		return _type;
	}

	public static String id()
	{
		return "IDL:PrideTia/IEngine:1.0";
	}

	// Lazily resolved class references
	static Class engineStubClass;

	static Class typeCodeClass;

	/**
	 * Converts ClassNotFoundException into NoClassDefFoundError, keeping its message, so callers
	 * need not handle a checked exception.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		}catch(ClassNotFoundException e){
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
