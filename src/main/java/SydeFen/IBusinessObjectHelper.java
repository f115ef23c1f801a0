/*
 * Static marshalling and narrowing support for IBusinessObject object references. read takes a
 * reference from a CORBA stream as a _IBusinessObjectStub, and write puts one out. insert and
 * extract move a reference through an Any. narrow returns an existing IBusinessObject unchanged,
 * or else wraps the reference's delegate in a new stub, optionally after a remote _is_a check. The
 * TypeCode is built on first use under a lock on the TypeCode class object.
 */
package SydeFen;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public final class IBusinessObjectHelper
{
	/**
	 * This holds the cached TypeCode, which is null until type() first runs.
	 */
	private static TypeCode _type;
	private static boolean _initializing;
	/**
	 * Loaded by read on first use and then reused.
	 */
	static Class stubClass;
	static Class typeCodeClass;
	public static IBusinessObject narrow(org.omg.CORBA.Object obj)
	{
		return narrow(obj,false);
	}
	public static IBusinessObject unchecked_narrow(org.omg.CORBA.Object obj)
	{
		return narrow(obj,true);
	}

	/**
	 * When is_a is true, the _is_a check is skipped, as unchecked_narrow and read do. A null input
	 * returns null, and an object that is already typed is returned as it is.
	 */
	private static IBusinessObject narrow(org.omg.CORBA.Object obj, boolean is_a)
	{
			if (obj == null)
		{
			return null;
		}
		else if (obj instanceof IBusinessObject)
		{
			return (IBusinessObject) obj;
		}
		else if (!is_a && !obj._is_a(id()))
		{
			throw new BAD_PARAM();
		}
		else
		{
			// The new stub shares the original delegate, so both talk to the same remote object. A
			// non-ObjectImpl input fails with ClassCastException.
			ObjectImpl _obj = (ObjectImpl)obj;
				_IBusinessObjectStub result = new _IBusinessObjectStub();
			Delegate _delegate = _obj._get_delegate();
			result._set_delegate(_delegate);
			return result;
	    }
	}
	
	public Object read_Object(org.omg.CORBA.portable.InputStream istream)
	{
	   return read(istream);
	}
	
	public void write_Object(org.omg.CORBA.portable.OutputStream ostream,
						     Object obj)
	{
	   if(! (obj instanceof IBusinessObject))
	   	  throw new BAD_PARAM();
	   
		write(ostream,(IBusinessObject) obj);
	}
	
	public String get_id()
	{
		return id();
	}
	
	public TypeCode get_type()
	{
	   return type();
	}
	
	private static ORB _orb()
	{
		return ORB.init();
	}
	
	public static IBusinessObject read(InputStream _input)
	{
			// Passing the stub class lets the stream build the stub itself. The result is then
			// narrowed without the remote type check.
			return narrow(_input.read_Object( (stubClass == null) ? (stubClass= loadClass("SydeFen._IBusinessObjectStub")):stubClass),true);
	}
	
	public static void write(OutputStream _output, IBusinessObject _vis_value)
	{
	
		// Only CORBA 2.3 output streams are accepted. A null value passes both checks and goes to
		// write_Object.
		if(! (_output instanceof org.omg.CORBA_2_3.portable.OutputStream))
		{
				throw new BAD_PARAM();
		}
		if((_vis_value != null) && (! (_vis_value instanceof ObjectImpl)))
		{
		  throw new BAD_PARAM();
		}
		_output.write_Object( _vis_value);
	}
	public static void insert(Any any, IBusinessObject _vis_value)
	{
		any.insert_Object(_vis_value,type());
	}
	public static IBusinessObject extract(Any any)
	{
		org.omg.CORBA.Object _obj = any.extract_Object();
		IBusinessObject _vis_value = narrow(_obj);
		return _vis_value;
	}
	
	public static TypeCode type()
	{
	
       	// created lazily, once
		if(_type == null)
		{
		  // The outer null test avoids locking after the first call, and the inner one stops two
		  // racing threads from both building the TypeCode. The lock is the TypeCode Class object,
		  // which ICxAccessErrorHelper also locks.
		  synchronized((typeCodeClass == null) ? (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass)
		  {
		   if(_type == null)
		   {
			 _type = _orb().create_interface_tc(id(),"IBusinessObject");
		   }
		  }
		}
		return _type;
	}


	public static String id()
	{
		return "IDL:SydeFen/IBusinessObject:1.0";
	}
	
	//loads a class by name, failing with NoClassDefFoundError
	static Class loadClass(String className)
	{
		try
		{
			// The checked ClassNotFoundException is turned into NoClassDefFoundError, so callers
			// need no throws clause.
			return java.lang.Class.forName(className);
		}
		catch (java.lang.ClassNotFoundException e)
		{
				throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
