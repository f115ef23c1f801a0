/*
 * Static helper for the IReposBusObjSpecEnum interface type. It turns generic CORBA references
 * into typed stubs and binds to remote instances through a com.inprise.vbroker ORB. It also
 * marshals references to and from streams and Any values, and builds the interface TypeCode
 * lazily. narrow and read return an _IReposBusObjSpecEnumStub that shares the delegate of the
 * incoming reference, so calls on the stub reach the same remote object. The instance methods
 * read_Object, write_Object, get_id and get_type forward to the static ones.
 */
package PrideTia;

public final class IReposBusObjSpecEnumHelper
{
	/**
	 * Built on the first call to type() and reused after that.
	 */
	private static org.omg.CORBA.TypeCode _type;

	private static boolean _initializing = false;

	/**
	 * Class objects looked up by name on first use in read and type, then cached in these fields.
	 */
	static Class stubClass;
	static Class typeCodeClass;

	public IReposBusObjSpecEnumHelper()
	{
	}

	public static PrideTia.IReposBusObjSpecEnum narrow(org.omg.CORBA.Object obj)
	{
		return narrow(obj, false);
	}

	public static PrideTia.IReposBusObjSpecEnum unchecked_narrow(org.omg.CORBA.Object obj)
	{
		return narrow(obj, true);
	}

	/**
	 * A null reference gives null, and an object that already implements the interface is returned
	 * unchanged. Otherwise, unless is_a is true, the object is asked whether it supports id(), and
	 * BAD_PARAM is thrown if it does not. unchecked_narrow, bind and read all skip that remote
	 * check. The result is a new stub that reuses the reference's delegate.
	 */
	private static PrideTia.IReposBusObjSpecEnum narrow(org.omg.CORBA.Object obj, boolean is_a)
	{
		if (obj == null)
			return null;

		if (obj instanceof PrideTia.IReposBusObjSpecEnum)
			return (PrideTia.IReposBusObjSpecEnum)obj;

		if (!is_a && !obj._is_a(id()))
			throw new org.omg.CORBA.BAD_PARAM();

		org.omg.CORBA.portable.ObjectImpl _obj = (org.omg.CORBA.portable.ObjectImpl)obj;
		_IReposBusObjSpecEnumStub result;
		result = new _IReposBusObjSpecEnumStub();

		org.omg.CORBA.portable.Delegate _delegate = _obj._get_delegate();
		result._set_delegate(_delegate);

		return result;
	}

	public static PrideTia.IReposBusObjSpecEnum bind(org.omg.CORBA.ORB orb)
	{
		return bind(orb, null, null, null);
	}

	public static PrideTia.IReposBusObjSpecEnum bind(org.omg.CORBA.ORB orb, String name)
	{
		return bind(orb, name, null, null);
	}

	/**
	 * Needs an ORB of type com.inprise.vbroker.CORBA.ORB, otherwise BAD_PARAM; the name, host and
	 * options are passed to its bind as given, including nulls.
	 */
	public static PrideTia.IReposBusObjSpecEnum bind(org.omg.CORBA.ORB orb, String name, String host, com.inprise.vbroker.CORBA.BindOptions _options)
	{
		if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
			throw new org.omg.CORBA.BAD_PARAM();
		com.inprise.vbroker.CORBA.ORB _vbo = (com.inprise.vbroker.CORBA.ORB)orb;

		org.omg.CORBA.Object obj = null;
		obj = _vbo.bind(id(), name, host, _options);

		return narrow(obj, true);
	}

	public static PrideTia.IReposBusObjSpecEnum bind(org.omg.CORBA.ORB orb, String fullPoaName, byte[] oid)
	{
		return bind(orb, fullPoaName, oid, null, null);
	}

	/**
	 * Binds by full POA name and object id rather than by repository id and object name.
	 */
	public static PrideTia.IReposBusObjSpecEnum bind(org.omg.CORBA.ORB orb, String fullPoaName, byte[] oid, String host, com.inprise.vbroker.CORBA.BindOptions _options )
	{
		if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
			throw new org.omg.CORBA.BAD_PARAM();
		com.inprise.vbroker.CORBA.ORB _vbo = (com.inprise.vbroker.CORBA.ORB)orb;

		org.omg.CORBA.Object obj = null;
		obj = _vbo.bind(fullPoaName, oid, host, _options);
		return narrow(obj, true);
	}

	public java.lang.Object read_Object(org.omg.CORBA.portable.InputStream istream)
	{
		return read(istream);
	}

	public void write_Object(org.omg.CORBA.portable.OutputStream ostream,
		java.lang.Object obj)
	{
		if (!(obj instanceof PrideTia.IReposBusObjSpecEnum))
			throw new org.omg.CORBA.BAD_PARAM();

		write(ostream, (PrideTia.IReposBusObjSpecEnum)obj);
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


	public static PrideTia.IReposBusObjSpecEnum read(org.omg.CORBA.portable.InputStream _input)
	{
		// Passes the stub class to read_Object, loading it by name and caching it in stubClass on
		// first use, then narrows without a remote type check.
		return narrow(_input.read_Object((stubClass == null)
				? (stubClass = classForName("PrideTia._IReposBusObjSpecEnumStub")) : stubClass), true);
	}

	public static void write(org.omg.CORBA.portable.OutputStream _output, PrideTia.IReposBusObjSpecEnum _vis_value)
	{
		// Requires a CORBA 2.3 output stream, and a value that is either null or an ObjectImpl;
		// anything else raises BAD_PARAM.
		if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream))
			throw new org.omg.CORBA.BAD_PARAM();

		if (_vis_value != null && !(_vis_value instanceof org.omg.CORBA.portable.ObjectImpl))
			throw new org.omg.CORBA.BAD_PARAM();
		_output.write_Object(_vis_value);
	}

	public static void insert(org.omg.CORBA.Any any, PrideTia.IReposBusObjSpecEnum _vis_value)
	{
		any.insert_Object(_vis_value, type());
	}

	public static PrideTia.IReposBusObjSpecEnum extract(org.omg.CORBA.Any any)
	{
		org.omg.CORBA.Object _obj = any.extract_Object();
		// extract uses the checked narrow, so a reference in the Any that does not support this
		// interface raises BAD_PARAM.
		PrideTia.IReposBusObjSpecEnum _vis_value = narrow(_obj);
		return _vis_value;
	}

	/**
	 * The null test is repeated inside the lock on the TypeCode class object, so a thread that
	 * waited for the lock does not build the TypeCode a second time.
	 */
	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			synchronized ((typeCodeClass == null)
				? (typeCodeClass = classForName("org.omg.CORBA.TypeCode")) : typeCodeClass)
			{
				if (_type == null)
				{
					_type = _orb().create_interface_tc(id(), "IReposBusObjSpecEnum");
				}
			}
		}
		return _type;
	}

	public static String id()
	{
		return "IDL:PrideTia/IReposBusObjSpecEnum:1.0";
	}

	/**
	 * Turns a missing class into NoClassDefFoundError, an unchecked error, so callers such as read
	 * and type need not handle ClassNotFoundException.
	 */
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
