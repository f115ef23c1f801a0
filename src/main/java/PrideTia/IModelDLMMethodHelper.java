/*
 * A static helper for IModelDLMMethod object references. It turns generic CORBA references into
 * typed stubs, marshals references to and from streams and Any values, and builds the interface
 * TypeCode once on demand. narrow returns a reference that already implements the interface as it
 * is. Otherwise it wraps the reference's delegate in a new _IModelDLMMethodStub. The bind
 * overloads obtain a reference from the com.inprise.vbroker ORB and narrow it without a remote
 * type check.
 */
package PrideTia;

public final class IModelDLMMethodHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static IModelDLMMethod narrow(org.omg.CORBA.Object obj)
	{
		return narrow(obj,false);
	}
	public static IModelDLMMethod unchecked_narrow(org.omg.CORBA.Object obj)
	{
		return narrow(obj,true);
	}
	/**
	 * Null in gives null out. When is_a is false, as in the public narrow, a reference of another
	 * class is checked remotely with _is_a against id(), and a mismatch throws BAD_PARAM;
	 * unchecked_narrow skips that check. The new stub shares the original reference's delegate, so
	 * both reach the same remote object.
	 */
	private static IModelDLMMethod narrow(org.omg.CORBA.Object obj, boolean is_a)
	{
		if(obj == null)
		{
			return null;
		}
		if(obj instanceof IModelDLMMethod)
		{
			return (IModelDLMMethod)obj;
		}

		if(!is_a && obj._is_a(id()) == false)
		{
			throw new org.omg.CORBA.BAD_PARAM();
		}
		org.omg.CORBA.portable.ObjectImpl _obj = (org.omg.CORBA.portable.ObjectImpl)obj;
		_IModelDLMMethodStub result = new _IModelDLMMethodStub();
		org.omg.CORBA.portable.Delegate _delegate = _obj._get_delegate();
		((org.omg.CORBA.portable.ObjectImpl)result)._set_delegate(_delegate);
		return (IModelDLMMethod)result;
	}
	public static IModelDLMMethod bind(org.omg.CORBA.ORB orb)
	{
		return bind(orb,null,null,null);
	}
	public static IModelDLMMethod bind(org.omg.CORBA.ORB orb, String name)
	{
		return bind(orb,name,null,null);
	}
	public static IModelDLMMethod bind(org.omg.CORBA.ORB orb, String name, String host, com.inprise.vbroker.CORBA.BindOptions _options)
	{
		// Only that ORB subclass offers bind, so any other ORB gives BAD_PARAM. A null name, host
		// or options value is passed through to bind unchanged.
		if(!(orb instanceof com.inprise.vbroker.CORBA.ORB)) 
		{
			throw new org.omg.CORBA.BAD_PARAM();
		}
		com.inprise.vbroker.CORBA.ORB corb = (com.inprise.vbroker.CORBA.ORB)orb;
		return narrow(corb.bind(id(),name,host,_options),true);
	}
	public static IModelDLMMethod bind(org.omg.CORBA.ORB orb, String fullPoaName, byte[] oid)
	{
		return bind(orb,fullPoaName,oid,null,null);
	}
	public static IModelDLMMethod bind(org.omg.CORBA.ORB orb, String fullPoaName, byte[] oid, String host, com.inprise.vbroker.CORBA.BindOptions _options)
	{
		if(!(orb instanceof com.inprise.vbroker.CORBA.ORB)) 
		{
			throw new org.omg.CORBA.BAD_PARAM();
		}
		com.inprise.vbroker.CORBA.ORB corb = (com.inprise.vbroker.CORBA.ORB)orb;
		return narrow(corb.bind(fullPoaName,oid,host,_options),true);
	}
	public Object read_Object(org.omg.CORBA.portable.InputStream istream)
	{
		return read(istream);
	}
	public void write_Object(org.omg.CORBA.portable.OutputStream ostream, Object obj)
	{
		if(!(obj instanceof IModelDLMMethod))
		{
			throw new org.omg.CORBA.BAD_PARAM();
		}
		write(ostream,(IModelDLMMethod)obj);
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
		// ORB.init() with no arguments returns the singleton ORB, which is used here only as a
		// TypeCode factory.
		return org.omg.CORBA.ORB.init();
	}
	public static IModelDLMMethod read(org.omg.CORBA.portable.InputStream _input)
	{
		// The stub class is loaded by name on first use and cached in iModelDLMMethodStubClass.
		// The reference read from the stream is then narrowed without the remote check.
		return narrow(_input.read_Object(iModelDLMMethodStubClass == null ? iModelDLMMethodStubClass = loadClass("PrideTia._IModelDLMMethodStub") : iModelDLMMethodStubClass),true);
	}
	public static void write(org.omg.CORBA.portable.OutputStream _output, IModelDLMMethod _vis_value)
	{
		// Writing requires a CORBA 2.3 output stream, and a non-null value must be an ObjectImpl.
		// A null value goes straight to write_Object.
		if(!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream)) 
		{
			throw new org.omg.CORBA.BAD_PARAM();
		}
		if(_vis_value != null && !(_vis_value instanceof org.omg.CORBA.portable.ObjectImpl)) 
		{
			throw new org.omg.CORBA.BAD_PARAM();
		}
		_output.write_Object(_vis_value);
	}
	public static void insert(org.omg.CORBA.Any any, IModelDLMMethod _vis_value)
	{
		any.insert_Object(_vis_value,type());
	}
	public static IModelDLMMethod extract(org.omg.CORBA.Any any)
	{
		org.omg.CORBA.Object _obj = any.extract_Object();
		IModelDLMMethod _vis_value = narrow(_obj);
		return _vis_value;
	}
	public static org.omg.CORBA.TypeCode type()
	{
		// The TypeCode is created once from id() and the name "IModelDLMMethod" while holding a
		// lock on the cached TypeCode class object. Later calls return the stored instance.
		if(_type == null)
		{
			synchronized(typeCodeClass == null ? typeCodeClass = loadClass("org.omg.CORBA.TypeCode") : typeCodeClass)
			{
				if(_type == null)
				{
					_type = _orb().create_interface_tc(id(), "IModelDLMMethod");
				}
			}
		}
		return _type;
	}
	public static String id()
	{
		return "IDL:PrideTia/IModelDLMMethod:1.0";
	}

	static java.lang.Class iModelDLMMethodStubClass;
	static java.lang.Class typeCodeClass;
	/**
	 * A missing class is rethrown as NoClassDefFoundError carrying the original exception's
	 * message.
	 */
	static java.lang.Class loadClass(String className)
	{
		try
		{
			return java.lang.Class.forName(className);
		}
		catch(java.lang.ClassNotFoundException e)
		{
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}

}
