/*
 * Turns generic CORBA object references into IconnectionCache references, obtains them by binding
 * through the broker's ORB, and marshals them on streams and in Any values. The private narrow is
 * the single funnel: bind, read and extract all end there. It wraps a foreign reference in a new
 * _IconnectionCacheStub that shares the original delegate. The interface TypeCode and the stub
 * class are created or loaded on first use and cached in static fields.
 */
package GalnoBex;

import com.inprise.vbroker.CORBA.BindOptions;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public final class IconnectionCacheHelper
{
	private static TypeCode _type;
	private static boolean _initializing;
	// Cached class objects: the stub class for read(), the TypeCode class as the lock in type()
	static Class stubClass;
	static Class typeCodeClass;

	
	public static IconnectionCache narrow(org.omg.CORBA.Object obj)
	{
		return narrow(obj, false);
	}

	
	public static IconnectionCache unchecked_narrow(org.omg.CORBA.Object obj)
	{
		return narrow(obj, true);
	}

	
	/**
	 * When is_a is true, the remote _is_a check is skipped. The public narrow passes false, so a
	 * reference of another type throws BAD_PARAM, while unchecked_narrow, bind and read skip the
	 * check. A null input returns null, and an object that already implements the interface is
	 * returned as it is.
	 */
	private static IconnectionCache narrow(org.omg.CORBA.Object obj, boolean is_a)
	{
		if (obj == null)
			return null;

		if (obj instanceof IconnectionCache)
			return (IconnectionCache) obj;

		if (!is_a && !obj._is_a(id()))
			throw new BAD_PARAM();

		// The new stub takes over the reference's delegate, so calls made on the stub are routed
		// through that same delegate.
		ObjectImpl objImpl = (ObjectImpl) obj;
		_IconnectionCacheStub result = new _IconnectionCacheStub();
		Delegate delegate = objImpl._get_delegate();
		result._set_delegate(delegate);
		return result;
	}

	
	public static IconnectionCache bind(org.omg.CORBA.ORB orb)
	{
		return bind(orb, null, null, null);
	}


	
	public static IconnectionCache bind(org.omg.CORBA.ORB orb, String name)
	{
		return bind(orb, name, null, null);
	}


	
	public static IconnectionCache bind(org.omg.CORBA.ORB orb, String name, String host, BindOptions options)
	{
		// Only the broker's ORB subclass offers bind; any other ORB raises BAD_PARAM.
		if (!( orb instanceof com.inprise.vbroker.CORBA.ORB ))
			throw new BAD_PARAM();
		// Binds by the interface repository id plus the optional name, host and options, then
		// narrows without the _is_a check.
		return narrow(((com.inprise.vbroker.CORBA.ORB) orb).bind(id(), name, host, options), true);
	}


	
	public static IconnectionCache bind(org.omg.CORBA.ORB orb, String fullPoaName, byte[] oid)
	{
		return bind(orb, fullPoaName, oid, null, null);
	}

	
	public static IconnectionCache bind(org.omg.CORBA.ORB orb, String fullPoaName, byte[] oid, String host, BindOptions options)
	{
		if (!( orb instanceof com.inprise.vbroker.CORBA.ORB ))
			throw new BAD_PARAM();
		// This form finds the object by full POA name and object id instead of by repository id.
		return narrow(((com.inprise.vbroker.CORBA.ORB) orb).bind(fullPoaName, oid, host, options), true);
	}


	/**
	 * Instance wrapper over the static read, so callers holding a helper instance can unmarshal a
	 * reference.
	 */
	public java.lang.Object read_Object(org.omg.CORBA.portable.InputStream istream)
	{
		return read(istream);
	}

	
	public void write_Object(org.omg.CORBA.portable.OutputStream ostream, java.lang.Object obj)
	{
		// Only IconnectionCache values can be written; anything else raises BAD_PARAM before write
		// is reached.
		if (!( obj instanceof IconnectionCache ))
			throw new BAD_PARAM();
		write(ostream, (IconnectionCache) obj);
	}

	
	public String get_id()
	{
		return id();
	}

	
	public org.omg.CORBA.TypeCode get_type()
	{
		return type();
	}


	private static ORB _orb()
	{
		return ORB.init();
	}

	
	public static IconnectionCache read(InputStream input)
	{
		// The stub class is passed so the stream can build an _IconnectionCacheStub; it is loaded
		// once and kept in stubClass.
		return narrow(input.read_Object(stubClass == null ?
				(stubClass = loadClass("GalnoBex._IconnectionCacheStub")) : stubClass), true );
	}

	
	public static void write(OutputStream output, IconnectionCache value)
	{
		// Only CORBA 2.3 output streams are accepted. A null reference, or one backed by
		// ObjectImpl, is written; anything else throws BAD_PARAM.
		if (output instanceof org.omg.CORBA_2_3.portable.OutputStream)
		{
			if (value == null || value instanceof ObjectImpl)
				output.write_Object(value);
			else
				throw new BAD_PARAM();
		}
		else
			throw new BAD_PARAM();
	}

	
	public static void insert(Any any, IconnectionCache value)
	{
		any.insert_Object(value, type());
	}

	
	public static IconnectionCache extract(Any any)
	{
		// Unlike read, extract uses the checked narrow, so a reference that fails _is_a throws
		// BAD_PARAM.
		org.omg.CORBA.Object obj = any.extract_Object();
		IconnectionCache value = narrow(obj);
		return value;
	}

	
	public static TypeCode type()
	{
		if (_type == null)
		{
			// The cached TypeCode class object serves as the lock, and _type is checked again
			// inside so the interface TypeCode is created once.
			synchronized (typeCodeClass == null ? (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass)
			{
				if (_type == null)
					_type = _orb().create_interface_tc(id(), "IconnectionCache");
			}
		}
		return _type;
	}

	
	public static String id()
	{
		return "IDL:GalnoBex/IconnectionCache:1.0"; 																						
	}

	
	static Class loadClass(String className)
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
