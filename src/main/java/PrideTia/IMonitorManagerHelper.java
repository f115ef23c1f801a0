/*
 * Client-side support for IMonitorManager references. `narrow` converts a generic CORBA object
 * into a typed `_IMonitorManagerStub` that shares the original's delegate, so calls reach the same
 * remote object. `bind` locates objects through the `com.inprise.vbroker` ORB. `read` and `write`
 * marshal references on CORBA streams, `insert` and `extract` move them in and out of an Any, and
 * `type` and `id` describe the interface.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;

public final class IMonitorManagerHelper
{
	public static IMonitorManager narrow(org.omg.CORBA.Object obj)
	{
		return narrow(obj, false);
	}
	public static IMonitorManager unchecked_narrow(org.omg.CORBA.Object obj)
	{
		return narrow(obj, true);
	}
	/**
	 * The flag is named `is_a`, but true means skip the type check. Null maps to null, and an
	 * object that already implements IMonitorManager is returned as is. Otherwise a checked narrow
	 * asks the object whether it supports the repository id, which may be a remote call, and
	 * throws BAD_PARAM if it does not.
	 */
	private static IMonitorManager narrow(org.omg.CORBA.Object obj, boolean is_a)
	{
		if(obj == null)
		{
			return null;
		}
		if(obj instanceof PrideTia.IMonitorManager)
		{
			return (IMonitorManager)obj;
		}
		if(!is_a && !obj._is_a(IMonitorManagerHelper.id()))
		{
			throw new org.omg.CORBA.BAD_PARAM();
		}
		else
		{
			org.omg.CORBA.portable.ObjectImpl _obj = (org.omg.CORBA.portable.ObjectImpl)obj;
			// The new stub takes over the source object's delegate, so both refer to the same
			// target without a new connection being set up.
			_IMonitorManagerStub result = new _IMonitorManagerStub();
			org.omg.CORBA.portable.Delegate _delegate = _obj._get_delegate();
			((org.omg.CORBA.portable.ObjectImpl)result)._set_delegate(_delegate);
			return result;
		}
	}
	public static IMonitorManager bind(org.omg.CORBA.ORB orb)
	{
		return bind(orb, null, null, null);
	}
	public static IMonitorManager bind(org.omg.CORBA.ORB orb, String name)
	{
		return bind(orb, name, null, null);
	}
	public static IMonitorManager bind(org.omg.CORBA.ORB orb, String name, String host, com.inprise.vbroker.CORBA.BindOptions _options)
	{
		// Binding only works with the `com.inprise.vbroker` ORB; any other ORB yields BAD_PARAM.
		// The result is narrowed unchecked because `bind` was already asked for this repository
		// id.
		if(!(orb instanceof com.inprise.vbroker.CORBA.ORB ))
		{
			throw new org.omg.CORBA.BAD_PARAM();
		}
		return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name, host, _options), true);
	}
	public static IMonitorManager bind(org.omg.CORBA.ORB orb, String fullPoaName, byte[] oid)
	{
		return bind(orb, fullPoaName, oid, null, null);
	}
	/**
	 * Locates the object by full POA name and object id instead of by repository id and name.
	 */
	public static IMonitorManager bind(org.omg.CORBA.ORB orb, String fullPoaName, byte[] oid, String host, com.inprise.vbroker.CORBA.BindOptions _options)
	{
		if(!(orb instanceof com.inprise.vbroker.CORBA.ORB))
		{
			throw new org.omg.CORBA.BAD_PARAM();
		}
		return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(fullPoaName, oid, host, _options), true);
	}
	/**
	 * Instance wrapper that exposes the static `read` through an object-typed method.
	 */
	public java.lang.Object read_Object(org.omg.CORBA.portable.InputStream istream)
	{
		return read(istream);
	}
	public void write_Object(org.omg.CORBA.portable.OutputStream ostream, java.lang.Object obj)
	{
		if(!(obj instanceof PrideTia.IMonitorManager))
		{
			throw new org.omg.CORBA.BAD_PARAM();
		}
		write(ostream, (IMonitorManager)obj);
	}
	public String get_id()
	{
		return id();
	}
	public TypeCode get_type()
	{
		return type();
	}
	private static TypeCode _type;
	/**
	 * `ORB.init()` with no arguments gives the singleton ORB, which is enough for building
	 * TypeCodes.
	 */
	private static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}
	private static boolean _initializing;
	public static IMonitorManager read(org.omg.CORBA.portable.InputStream _input)
	{
		// The stub class is resolved by name on first use and cached, so the stream builds a
		// `_IMonitorManagerStub` directly.
		return narrow(_input.read_Object((stubClass == null ? stubClass = loadClass("PrideTia._IMonitorManagerStub") : stubClass)), true);
	}
	public static void write(org.omg.CORBA.portable.OutputStream _output, IMonitorManager _vis_value)
	{
		// References require a CORBA 2.3 output stream. A null value passes both checks and is
		// written as a nil reference.
		if(!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream))
		{
			throw new org.omg.CORBA.BAD_PARAM();
		}
		if(_vis_value != null && !(_vis_value instanceof org.omg.CORBA.portable.ObjectImpl))
		{
			throw new org.omg.CORBA.BAD_PARAM();
		}
		_output.write_Object((org.omg.CORBA.Object)_vis_value);
	}
	public static void insert(org.omg.CORBA.Any any, IMonitorManager _vis_value)
	{
		any.insert_Object(_vis_value, type());
	}
	public static IMonitorManager extract(org.omg.CORBA.Any any)
	{
		org.omg.CORBA.Object _obj = any.extract_Object();
		// Extraction uses the checked `narrow`, so it may contact the remote object and can throw
		// BAD_PARAM.
		IMonitorManager _vis_value = narrow(_obj);
		return _vis_value;
	}
	// classes resolved lazily by name and cached
	static Class stubClass;
	static Class typeCodeClass;
	public static TypeCode type()
	{
		// The second null test inside the lock ensures that threads racing on the first call
		// create the TypeCode only once.
		if(_type == null)
		{
			synchronized((typeCodeClass == null ? typeCodeClass = loadClass("org.omg.CORBA.TypeCode") : typeCodeClass))
			{
				if(_type == null)
				{
					_type = _orb().create_interface_tc(id(), "IMonitorManager");
				}
			}
		}
		return _type;
	}
	public static String id()
	{
		return "IDL:PrideTia/IMonitorManager:1.0";
	}
	/**
	 * A missing class is rethrown as `NoClassDefFoundError`, which is unchecked, so callers such
	 * as `read` and `type` need no throws clause.
	 */
	static Class loadClass(String className)
	{
		Class clas = null;
		try
		{
			clas = Class.forName(className);
		}
		catch(java.lang.ClassNotFoundException e)
		{
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
		return clas;
	}
}
