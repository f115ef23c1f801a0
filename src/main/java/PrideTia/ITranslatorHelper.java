/*
 * Converts generic CORBA object references to the ITranslator type and marshals them. narrow
 * checks the remote type with _is_a unless told to skip it, then wraps the reference's delegate in
 * a new _ITranslatorStub; bind, read and extract all end in narrow. read and write move references
 * over streams, and insert and extract move them through Any values. type lazily builds one
 * interface TypeCode that every caller shares. The stub and TypeCode classes are loaded by name on
 * first use and cached in static fields.
 */
package PrideTia;

final public class ITranslatorHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	private static boolean _initializing = false;

	public static PrideTia.ITranslator narrow(org.omg.CORBA.Object obj)
	{
		return narrow(obj, false);
	}

	public static PrideTia.ITranslator unchecked_narrow(org.omg.CORBA.Object obj)
	{
		return narrow(obj, true);
	}

	/**
	 * When is_a is true the caller already vouches for the type, so the remote _is_a round trip is
	 * skipped; when it is false a mismatched object fails with BAD_PARAM. A null reference comes
	 * back as null, and an object that already implements ITranslator is returned as is, with no
	 * new stub.
	 */
	private static PrideTia.ITranslator narrow(org.omg.CORBA.Object obj, boolean is_a)
	{
		if (obj == null)
			return null;

		if (obj instanceof PrideTia.ITranslator)
			return (PrideTia.ITranslator)obj;

		if (!is_a && !obj._is_a(id()))
			throw new org.omg.CORBA.BAD_PARAM();

		// The new stub gets the same delegate as the incoming reference, so both talk to the same
		// remote object over the same binding.
		org.omg.CORBA.portable.ObjectImpl _obj = (org.omg.CORBA.portable.ObjectImpl)obj;

		PrideTia._ITranslatorStub result = new PrideTia._ITranslatorStub();
		org.omg.CORBA.portable.Delegate _delegate = _obj._get_delegate();
		result._set_delegate(_delegate);

		return result;
	}

	public static PrideTia.ITranslator bind(org.omg.CORBA.ORB orb)
	{
		return bind(orb, null, null, null);
	}

	public static PrideTia.ITranslator bind(org.omg.CORBA.ORB orb, java.lang.String name)
	{
		return bind(orb, name, null, null);
	}

	/**
	 * Binding needs the com.inprise.vbroker ORB, whose bind looks an object up by repository id
	 * plus optional name, host and options; any other ORB fails with BAD_PARAM. The lookup is by
	 * this id, so the result is narrowed without the _is_a check.
	 */
	public static PrideTia.ITranslator bind(org.omg.CORBA.ORB orb, java.lang.String name, java.lang.String _host, com.inprise.vbroker.CORBA.BindOptions _bindoptions)
	{
		if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
			throw new org.omg.CORBA.BAD_PARAM();

		return narrow((((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name, _host, _bindoptions)), true);
	}

	public static PrideTia.ITranslator bind(org.omg.CORBA.ORB orb,
			java.lang.String poaname, byte[] oid)
	{
		 return bind(orb, poaname, oid,null,null);
	}

	/**
	 * Looks the object up by POA name and object id rather than by repository id; the result is
	 * still narrowed without a type check.
	 */
	public static PrideTia.ITranslator bind(org.omg.CORBA.ORB orb,
			java.lang.String poaname, byte[] oid, java.lang.String _host,
			com.inprise.vbroker.CORBA.BindOptions _bindoptions)
	{
		if(!(orb instanceof com.inprise.vbroker.CORBA.ORB))
			throw new org.omg.CORBA.BAD_PARAM();
		
		return narrow((((com.inprise.vbroker.CORBA.ORB)orb).bind(poaname,
				oid,_host,_bindoptions)), true);
	}

	/**
	 * Instance forms of the static read, write, id and type; write_Object rejects anything that is
	 * not an ITranslator before casting.
	 */
	public java.lang.Object read_Object(org.omg.CORBA.portable.InputStream istream)
	{
		return read(istream);
	}

	public void write_Object(org.omg.CORBA.portable.OutputStream ostream, java.lang.Object obj)
	{
		if (!(obj instanceof PrideTia.ITranslator))
			throw new org.omg.CORBA.BAD_PARAM();

		write(ostream, (PrideTia.ITranslator)obj);
	}

	public java.lang.String get_id()
	{
		return id();
	}

	public org.omg.CORBA.TypeCode get_type()
	{
		return type();
	}

	private static org.omg.CORBA.ORB _orb()
	{
		// ORB.init() with no arguments returns the process-wide singleton ORB, which serves here
		// only as a TypeCode factory.
		return org.omg.CORBA.ORB.init();
	}

	public static PrideTia.ITranslator read(org.omg.CORBA.portable.InputStream _input)
	{
		// The stub class is loaded by name on the first read and then reused; the object read is
		// narrowed without a remote type check.
		return narrow(_input.read_Object((translatorStubClass == null ? (translatorStubClass = loadClass("PrideTia._ITranslatorStub")) : translatorStubClass)), true);
	}

	public static void write(org.omg.CORBA.portable.OutputStream _output, PrideTia.ITranslator value)
	{
		// Only a CORBA 2.3 output stream is accepted. A null value passes both checks, while a
		// non-null value must be an ObjectImpl.
		if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream))
			throw new org.omg.CORBA.BAD_PARAM();

		if(value != null && !(value instanceof org.omg.CORBA.portable.ObjectImpl))
			throw new org.omg.CORBA.BAD_PARAM();

		_output.write_Object(value);
	}

	public static void insert(org.omg.CORBA.Any any, PrideTia.ITranslator value)
	{
		any.insert_Object(value, type());
	}

	public static PrideTia.ITranslator extract(org.omg.CORBA.Any any)
	{
		// Extraction uses the checked narrow, so an Any holding a reference of another interface
		// fails with BAD_PARAM after an _is_a call.
		org.omg.CORBA.Object _obj = any.extract_Object();
		PrideTia.ITranslator value = narrow(_obj);

		return value;
	}

	static java.lang.Class translatorStubClass = null;
	static java.lang.Class typeCodeClass = null;

	public static org.omg.CORBA.TypeCode type()
	{
		// Double-checked lazy creation: the outer test skips locking once the TypeCode exists, the
		// lock on the TypeCode class object lets only one thread build it, and the inner test
		// stops a waiting thread from building it a second time.
		if (_type == null)
			synchronized ((typeCodeClass == null ? (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass))
			{
				if (_type == null)
					_type = _orb().create_interface_tc(id(), "ITranslator");
			}

		return _type;
	}

	public static java.lang.String id()
	{
		return "IDL:PrideTia/ITranslator:1.0";
	}

	/**
	 * ClassNotFoundException is rethrown as the unchecked NoClassDefFoundError, so callers need no
	 * throws clause.
	 */
	static java.lang.Class loadClass(java.lang.String className)
	{
		try
		{
			return java.lang.Class.forName(className);
		}
		catch (java.lang.ClassNotFoundException e)
		{
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}
}
