/*
 * Marshals IConnCacheException to and from CORBA streams and Any values, and builds its TypeCode
 * lazily. read and write share one wire layout, the repository id string followed by the message
 * string, so the two must stay in step. IConnCacheExceptionHolder sends its stream and type calls
 * here.
 */
package GalnoBex;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class IConnCacheExceptionHelper
{
	private static TypeCode _type;
	private static boolean _initializing;
	// Cached class object used as the lock in type()
	static Class typeCodeClass;

	
	private static ORB _orb()
	{
		return ORB.init();
	}

	
	public static IConnCacheException read(InputStream input)
	{
		
		// The leading string must equal id(); any other id on the stream raises MARSHAL before the
		// message is read.
		if ( !input.read_string().equals(id()) )
			throw new MARSHAL("Mismatched repository id");

		IConnCacheException result = new IConnCacheException();
		
		result.IerrorMessage = input.read_string();

		return result;
	}

	
	public static void write(OutputStream output, IConnCacheException value)
	{
		output.write_string(id());
		
		// The message follows the id, in the order read expects.
		output.write_string(value.IerrorMessage);
	}

	
	public static void insert(Any any, IConnCacheException value)
	{
		any.insert_Streamable(new IConnCacheExceptionHolder(value));
	}

	
	public static IConnCacheException extract(Any any)
	{
		IConnCacheException value;
		// The broker's own Any subclass can fill a holder directly; any other Any is decoded from
		// its input stream through read.
		if ( any instanceof com.inprise.vbroker.CORBA.Any )
		{
			IConnCacheExceptionHolder holder = new IConnCacheExceptionHolder();
			((com.inprise.vbroker.CORBA.Any) any).extract_Streamable(holder);
			value = holder.value;
		}
		else
			value = read(any.create_input_stream());
		return value;
	}


	
	
	public static TypeCode type()
	{
		if (_type == null)
		{
			// Double-checked initialisation: the TypeCode class object is loaded once, cached, and
			// used as the lock, so only one thread builds _type.
			synchronized (typeCodeClass == null ? (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass)
			{
				if (_type == null)
				{
					StructMember[] members = new StructMember[1];
					
					// The single member mirrors the IerrorMessage field and has the primitive
					// string type.
					members[0] = new StructMember("IerrorMessage", _orb().get_primitive_tc(TCKind.tk_string), null);

					_type = _orb().create_exception_tc(id(), "IConnCacheException", members);
				}
			}
		}
		return _type;
	}

	
	public static String id()
	{
		return "IDL:GalnoBex/IConnCacheException:1.0"; 																						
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
