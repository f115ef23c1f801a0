/*
 * Converts generic CORBA object references to the ITransportSession type and marshals them. narrow
 * checks the remote type with _is_a unless told to skip it, then gives a new
 * _ITransportSessionStub the reference's delegate; bind, read and extract all finish through
 * narrow. read and write carry references over streams, and insert and extract carry them in Any
 * values. type builds one interface TypeCode on first use and shares it. The stub and TypeCode
 * classes are loaded by name once and cached in static fields.
 */
package PrideTia;

final public class ITransportSessionHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	private static boolean _initializing = false;

	public static PrideTia.ITransportSession narrow(org.omg.CORBA.Object obj)
	{
		return narrow(obj, false);
	}

	public static PrideTia.ITransportSession unchecked_narrow(org.omg.CORBA.Object obj)
	{
		return narrow(obj, true);
	}

	/**
	 * When is_a is true the remote _is_a call is skipped; when it is false a reference of another
	 * interface fails with BAD_PARAM. null maps to null, and an object that already implements
	 * ITransportSession is returned without wrapping.
	 */
	private static PrideTia.ITransportSession narrow(org.omg.CORBA.Object obj, boolean is_a)
	{
		if (obj == null)
			return null;

		if (obj instanceof PrideTia.ITransportSession)
			return (PrideTia.ITransportSession)obj;

		if (!is_a && !obj._is_a(id()))
			throw new org.omg.CORBA.BAD_PARAM();

		// The stub and the incoming reference share one delegate, so calls on the stub reach the
		// same remote object.
		org.omg.CORBA.portable.ObjectImpl _obj = (org.omg.CORBA.portable.ObjectImpl)obj;

		PrideTia._ITransportSessionStub result = new PrideTia._ITransportSessionStub();
		org.omg.CORBA.portable.Delegate _delegate = _obj._get_delegate();
		result._set_delegate(_delegate);

		return result;
	}

	public static PrideTia.ITransportSession bind(org.omg.CORBA.ORB orb)
	{
		return bind(orb, null, null, null);
	}

	public static PrideTia.ITransportSession bind(org.omg.CORBA.ORB orb, java.lang.String name)
	{
		return bind(orb, name, null, null);
	}

	/**
	 * Requires the com.inprise.vbroker ORB, whose bind finds an object by repository id and
	 * optional name, host and options; any other ORB type gets BAD_PARAM. The result is narrowed
	 * unchecked because the lookup already used this id.
	 */
	public static PrideTia.ITransportSession bind(org.omg.CORBA.ORB orb, java.lang.String name, java.lang.String _host, com.inprise.vbroker.CORBA.BindOptions _bindoptions)
	{
		if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
			throw new org.omg.CORBA.BAD_PARAM();

		return narrow((((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name, _host, _bindoptions)), true);
	}

	public static PrideTia.ITransportSession bind(org.omg.CORBA.ORB orb,
			java.lang.String poaname, byte[] oid)
	{
		 return bind(orb, poaname, oid,null,null);
	}

	/**
	 * Finds the object by POA name and object id instead of repository id, then narrows it without
	 * an _is_a check.
	 */
	public static PrideTia.ITransportSession bind(org.omg.CORBA.ORB orb,
			java.lang.String poaname, byte[] oid, java.lang.String _host,
			com.inprise.vbroker.CORBA.BindOptions _bindoptions)
	{
		if(!(orb instanceof com.inprise.vbroker.CORBA.ORB))
			throw new org.omg.CORBA.BAD_PARAM();
		
		return narrow((((com.inprise.vbroker.CORBA.ORB)orb).bind(poaname,
				oid,_host,_bindoptions)), true);
	}

	/**
	 * Instance forms of the static read, write, id and type; write_Object casts only after
	 * confirming the object is an ITransportSession.
	 */
	public java.lang.Object read_Object(org.omg.CORBA.portable.InputStream istream)
	{
		return read(istream);
	}

	public void write_Object(org.omg.CORBA.portable.OutputStream ostream, java.lang.Object obj)
	{
		if (!(obj instanceof PrideTia.ITransportSession))
			throw new org.omg.CORBA.BAD_PARAM();

		write(ostream, (PrideTia.ITransportSession)obj);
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
		// The no-argument ORB.init() returns the singleton ORB, used here only to create
		// TypeCodes.
		return org.omg.CORBA.ORB.init();
	}

	public static PrideTia.ITransportSession read(org.omg.CORBA.portable.InputStream _input)
	{
		// The stub class is loaded by name the first time and cached; the reference read is
		// narrowed unchecked.
		return narrow(_input.read_Object((sessionStubClass == null ? (sessionStubClass = loadClass("PrideTia._ITransportSessionStub")) : sessionStubClass)), true);
	}

	public static void write(org.omg.CORBA.portable.OutputStream _output, PrideTia.ITransportSession value)
	{
		// The stream must be a CORBA 2.3 output stream; null values are allowed through, and
		// non-null ones must be ObjectImpl instances.
		if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream))
			throw new org.omg.CORBA.BAD_PARAM();

		if(value != null && !(value instanceof org.omg.CORBA.portable.ObjectImpl))
			throw new org.omg.CORBA.BAD_PARAM();

		_output.write_Object(value);
	}

	public static void insert(org.omg.CORBA.Any any, PrideTia.ITransportSession value)
	{
		any.insert_Object(value, type());
	}

	public static PrideTia.ITransportSession extract(org.omg.CORBA.Any any)
	{
		// Uses the checked narrow, so an Any holding some other interface's reference fails with
		// BAD_PARAM.
		org.omg.CORBA.Object _obj = any.extract_Object();
		PrideTia.ITransportSession value = narrow(_obj);

		return value;
	}

	static java.lang.Class sessionStubClass = null;
	static java.lang.Class typeCodeClass = null;

	public static org.omg.CORBA.TypeCode type()
	{
		// Double-checked lazy creation: the lock on the TypeCode class object and the second null
		// test together ensure only one thread builds the TypeCode.
		if (_type == null)
			synchronized ((typeCodeClass == null ? (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass))
			{
				if (_type == null)
					_type = _orb().create_interface_tc(id(), "ITransportSession");
			}

		return _type;
	}

	public static java.lang.String id()
	{
		return "IDL:PrideTia/ITransportSession:1.0";
	}

	/**
	 * A missing class surfaces as the unchecked NoClassDefFoundError instead of a checked
	 * exception.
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
