/*
 * Converts generic CORBA references to IConnector and moves them through streams and Any values.
 * narrow either returns a reference that is already an IConnector or builds an _IConnectorStub on
 * the same delegate; bind looks up a reference through a com.inprise.vbroker ORB and narrows it
 * unchecked; read, write, insert and extract marshal references. The IConnector TypeCode is
 * created lazily and kept in a static field.
 */
package PrideTia;

public final class IConnectorHelper
{
	private static org.omg.CORBA.TypeCode _type;
	private static boolean _initializing;
	public static IConnector narrow(org.omg.CORBA.Object obj)
	{
		return narrow(obj, false);
	}

	public static IConnector unchecked_narrow(org.omg.CORBA.Object obj)
	{
		return narrow(obj, true);
	}

	/**
	 * With is_a true the remote type check is skipped; with is_a false a reference failing _is_a
	 * raises BAD_PARAM. Null yields null.
	 */
	private static IConnector narrow(org.omg.CORBA.Object obj, boolean is_a)
	{
		if(obj == null)
			return null;
		if(obj instanceof IConnector)
			return (IConnector)obj;
		if(!is_a && !obj._is_a(id()))
			throw new org.omg.CORBA.BAD_PARAM();
		org.omg.CORBA.portable.ObjectImpl _obj = (org.omg.CORBA.portable.ObjectImpl)obj;
		_IConnectorStub result = new _IConnectorStub();
		// Sharing the delegate makes the stub talk to the same remote object as obj.
		org.omg.CORBA.portable.Delegate _delegate = _obj._get_delegate();
		((org.omg.CORBA.portable.ObjectImpl) result)._set_delegate(_delegate);
		return result;
	}

	public static IConnector bind(org.omg.CORBA.ORB orb)
	{
		return bind(orb, null, null, null);
	}

	public static IConnector bind(org.omg.CORBA.ORB orb, String name)
	{
		return bind(orb, name, null, null);
	}

	public static IConnector bind(org.omg.CORBA.ORB orb, String name, String host, com.inprise.vbroker.CORBA.BindOptions _opt)
	{
		// Only the vendor ORB subclass offers bind, so other ORBs get BAD_PARAM.
		if(!(orb instanceof com.inprise.vbroker.CORBA.ORB))
			throw new org.omg.CORBA.BAD_PARAM();
		return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name, host, _opt), true);
	}

	public static IConnector bind(org.omg.CORBA.ORB orb, String poaName, byte object_id[])
	{
		return bind(orb, poaName, object_id, null, null);
	}

	public static IConnector bind(org.omg.CORBA.ORB orb, String poaName, byte object_id[], String host, com.inprise.vbroker.CORBA.BindOptions _opt)
	{
		if(!(orb instanceof com.inprise.vbroker.CORBA.ORB))
			throw new org.omg.CORBA.BAD_PARAM();
		return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(poaName, object_id, host, _opt), true);
	}

	public Object read_Object(org.omg.CORBA.portable.InputStream istream)
	{
		return read(istream);
	}

	public void write_Object(org.omg.CORBA.portable.OutputStream ostream, Object obj)
	{
		if(!(obj instanceof IConnector))
		{
			throw new org.omg.CORBA.BAD_PARAM();
		} else
		{
			write(ostream, (IConnector)obj);
			return;
		}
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

	public static IConnector read(org.omg.CORBA.portable.InputStream _in)
	{
		// The stub class is resolved once and cached in iConnectorStubClass, then used by the
		// stream to create the reference.
		return narrow(_in.read_Object(((iConnectorStubClass != null) ? iConnectorStubClass : (iConnectorStubClass = classForName("PrideTia._IConnectorStub")))), true);
	}

	public static void write(org.omg.CORBA.portable.OutputStream _out, IConnector _s)
	{
		// Rejects streams older than CORBA 2.3; a null connector is written as a nil reference,
		// other values must be ObjectImpl instances.
		if(!(_out instanceof org.omg.CORBA_2_3.portable.OutputStream))
			throw new org.omg.CORBA.BAD_PARAM();
		if(_s != null && !(_s instanceof org.omg.CORBA.portable.ObjectImpl))
		{
			throw new org.omg.CORBA.BAD_PARAM();
		} else
		{
			_out.write_Object(_s);
			return;
		}
	}

	public static void insert(org.omg.CORBA.Any any, IConnector _s)
	{
		any.insert_Object(_s, type());
	}

	public static IConnector extract(org.omg.CORBA.Any any)
	{
		org.omg.CORBA.Object _obj = any.extract_Object();
		IConnector _s = narrow(_obj);
		return _s;
	}

	public static org.omg.CORBA.TypeCode type()
	{
		if(_type == null)
		{
			// Locks on the TypeCode class and re-checks _type so only one thread creates the
			// TypeCode.
			synchronized((typeCodeClass != null) ? typeCodeClass : (typeCodeClass = classForName("org.omg.CORBA.TypeCode")))
			{
				if(_type == null)
					_type = _orb().create_interface_tc(id(), "IConnector");
			}
		}
		return _type;
	}

	public static String id()
	{
		return "IDL:PrideTia/IConnector:1.0";
	}

	static Class classForName(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch(ClassNotFoundException ex)
		{
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	static Class iConnectorStubClass;
	static Class typeCodeClass;
}
