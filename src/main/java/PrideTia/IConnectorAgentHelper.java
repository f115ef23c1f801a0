/*
 * Converts generic CORBA references to IConnectorAgent and carries such references through streams
 * and Any values. narrow returns the reference or wraps it in an _IConnectorAgentStub that shares
 * its delegate. bind gets a reference from a com.inprise.vbroker ORB and narrows it without a type
 * check. The TypeCode is built on first use and cached in a static field.
 */
package PrideTia;

public final class IConnectorAgentHelper
{
	private static org.omg.CORBA.TypeCode _type;
	private static boolean _initializing;
	public static IConnectorAgent narrow(org.omg.CORBA.Object obj)
	{
		return narrow(obj, false);
	}

	public static IConnectorAgent unchecked_narrow(org.omg.CORBA.Object obj)
	{
		return narrow(obj, true);
	}

	/**
	 * When is_a is true the remote _is_a round trip is skipped, so a reference of another type is
	 * still wrapped; when false, a mismatch throws BAD_PARAM. A reference already implementing
	 * IConnectorAgent, such as a local servant, is returned unchanged.
	 */
	private static IConnectorAgent narrow(org.omg.CORBA.Object obj, boolean is_a)
	{
		if(obj == null)
			return null;
		if(obj instanceof IConnectorAgent)
			return (IConnectorAgent)obj;
		if(!is_a && !obj._is_a(id()))
			throw new org.omg.CORBA.BAD_PARAM();
		org.omg.CORBA.portable.ObjectImpl _obj = (org.omg.CORBA.portable.ObjectImpl)obj;
		_IConnectorAgentStub result = new _IConnectorAgentStub();
		// The stub reuses the source reference's delegate, so both reach the same remote object.
		org.omg.CORBA.portable.Delegate _delegate = _obj._get_delegate();
		((org.omg.CORBA.portable.ObjectImpl) result)._set_delegate(_delegate);
		return result;
	}

	public static IConnectorAgent bind(org.omg.CORBA.ORB orb)
	{
		return bind(orb, null, null, null);
	}

	public static IConnectorAgent bind(org.omg.CORBA.ORB orb, String name)
	{
		return bind(orb, name, null, null);
	}

	public static IConnectorAgent bind(org.omg.CORBA.ORB orb, String name, String host, com.inprise.vbroker.CORBA.BindOptions _opt)
	{
		// Binding needs the vendor ORB subclass; any other ORB is rejected before a lookup is
		// tried.
		if(!(orb instanceof com.inprise.vbroker.CORBA.ORB))
			throw new org.omg.CORBA.BAD_PARAM();
		return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name, host, _opt), true);
	}

	public static IConnectorAgent bind(org.omg.CORBA.ORB orb, String poaName, byte object_id[])
	{
		return bind(orb, poaName, object_id, null, null);
	}

	public static IConnectorAgent bind(org.omg.CORBA.ORB orb, String poaName, byte object_id[], String host, com.inprise.vbroker.CORBA.BindOptions _opt)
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
		if(!(obj instanceof IConnectorAgent))
		{
			throw new org.omg.CORBA.BAD_PARAM();
		} else
		{
			write(ostream, (IConnectorAgent)obj);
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

	public static IConnectorAgent read(org.omg.CORBA.portable.InputStream _in)
	{
		// The stub class is found by name once and cached; the stream builds the reference from
		// it, and the result is narrowed unchecked.
		return narrow(_in.read_Object(((iConnectorAgentStubClass != null) ? iConnectorAgentStubClass : (iConnectorAgentStubClass = classForName("PrideTia._IConnectorAgentStub")))), true);
	}

	public static void write(org.omg.CORBA.portable.OutputStream _out, IConnectorAgent _s)
	{
		// Only CORBA 2.3 output streams are accepted; a null value passes and is written as a nil
		// reference, but a non-null value must be an ObjectImpl.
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

	public static void insert(org.omg.CORBA.Any any, IConnectorAgent _s)
	{
		any.insert_Object(_s, type());
	}

	public static IConnectorAgent extract(org.omg.CORBA.Any any)
	{
		org.omg.CORBA.Object _obj = any.extract_Object();
		IConnectorAgent _s = narrow(_obj);
		return _s;
	}

	public static org.omg.CORBA.TypeCode type()
	{
		if(_type == null)
		{
			// Double-checked locking: the outer test skips the lock once cached, the inner one
			// stops two threads from each building a TypeCode.
			synchronized((typeCodeClass != null) ? typeCodeClass : (typeCodeClass = classForName("org.omg.CORBA.TypeCode")))
			{
				if(_type == null)
					_type = _orb().create_interface_tc(id(), "IConnectorAgent");
			}
		}
		return _type;
	}

	public static String id()
	{
		return "IDL:PrideTia/IConnectorAgent:1.0";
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

	static Class iConnectorAgentStubClass;
	static Class typeCodeClass;
}
