/*
 * Marshals ICxAccessError exceptions. write puts out the repository id followed by the message as
 * a wide string, and read checks that id before rebuilding the exception, so both must keep the
 * same order. extract uses an ORB-specific Any path when it applies and otherwise re-reads the
 * Any's stream. type builds an exception TypeCode with one wstring member on first use.
 */
package SydeFen;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class ICxAccessErrorHelper
{
	private static TypeCode _type;
	private static boolean _initializing;
	static Class typeCodeClass;
	
	private static ORB _orb()
	{
		return ORB.init();
	}

	public static ICxAccessError read(InputStream _input)
	{
		// The id is consumed here, so the stream must be positioned at it. A mismatch throws
		// MARSHAL before anything else is read.
		if(_input.read_string().equals(id()) == false )
			throw new MARSHAL("Mismatched repository id");
		ICxAccessError _result = new ICxAccessError();
	
			// The exception is rebuilt with the no-argument constructor, so only IerrorMessage
			// crosses the wire and any reason text does not.
			_result.IerrorMessage = _input.read_wstring();		
		return _result;
	}
	
	public static void write(OutputStream _output, ICxAccessError _vis_value)
	{
		_output.write_string(id());	
			_output.write_wstring(_vis_value.IerrorMessage);
	}
	public static void insert(Any any, ICxAccessError _vis_value)
	{
		any.insert_Streamable(new ICxAccessErrorHolder(_vis_value));
	}
	public static ICxAccessError extract(Any any)
	{
		ICxAccessError _vis_value;
		// Casting to Object lets the instanceof compile against the ORB-specific Any subclass,
		// which extracts through a holder.
		if((Object) any instanceof com.inprise.vbroker.CORBA.Any)
		{
			ICxAccessErrorHolder _vis_holder = new ICxAccessErrorHolder();
			((com.inprise.vbroker.CORBA.Any)(Object)any).extract_Streamable(_vis_holder);
			_vis_value = _vis_holder.value;
		}
		else
		{
			// The generic path expects the Any's stream to begin with the repository id.
			_vis_value = read(any.create_input_stream());
		}
		return _vis_value;
	}
	
	public static TypeCode type()
	{
	   // created lazily, once
	   if(_type == null)
	   {
	    synchronized((typeCodeClass == null) ? (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass)
	    {
		   if(_type == null)
		   {
			StructMember[] members = new StructMember[1];
		
			// The member list mirrors write: a single wstring field.
			members[0] = new StructMember("IerrorMessage", _orb().get_primitive_tc(TCKind.tk_wstring),null);

		     _type = _orb().create_exception_tc(id(),"ICxAccessError",members);
		   }
		}
	   }
	   return _type;
	}
	
	public static String id()
	{
		return "IDL:SydeFen/ICxAccessError:1.0";
	}
	static Class loadClass(String className)
	{
		try
		{
			return java.lang.Class.forName(className);
		}
		catch (java.lang.ClassNotFoundException e)	
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
}
