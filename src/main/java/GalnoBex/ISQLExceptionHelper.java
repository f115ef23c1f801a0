/*
 * Streams ISQLException in and out of CORBA input and output streams, wraps and unwraps it in Any
 * values, and lazily creates its exception TypeCode. On the wire the repository id comes first and
 * the message second, and read and write must agree on that order. ISQLExceptionHolder calls into
 * this class for its stream and type work.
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

public final class ISQLExceptionHelper
{
	private static TypeCode _type;
	private static boolean _initializing;
	// Cached class object used as the lock in type()
	static Class typeCodeClass;

	
	private static ORB _orb()
	{
		return ORB.init();
	}

	
	public static ISQLException read(InputStream input)
	{
		
		// The repository id is checked first; a mismatch raises MARSHAL and leaves the message
		// unread.
		if ( !input.read_string().equals(id()) )
			throw new MARSHAL("Mismatched repository id");

		ISQLException result = new ISQLException();
		
		result.IerrorMessage = input.read_string();

		return result;
	}

	
	public static void write(OutputStream output, ISQLException value)
	{
		output.write_string(id());
		
		// The message follows the id, matching read.
		output.write_string(value.IerrorMessage);
	}

	
	public static void insert(Any any, ISQLException value)
	{
		any.insert_Streamable(new ISQLExceptionHolder(value));
	}

	
	public static ISQLException extract(Any any)
	{
		ISQLException value;
		// The broker-specific Any fills a holder directly; any other Any is decoded with read over
		// its input stream.
		if ( any instanceof com.inprise.vbroker.CORBA.Any )
		{
			ISQLExceptionHolder holder = new ISQLExceptionHolder();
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
			// Double-checked lazy build: the cached TypeCode class object is the lock, so _type is
			// created once even under concurrent calls.
			synchronized (typeCodeClass == null ? (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass)
			{
				if (_type == null)
				{
					StructMember[] members = new StructMember[1];
					
					// The TypeCode's single member is a string matching IerrorMessage.
					members[0] = new StructMember("IerrorMessage", _orb().get_primitive_tc(TCKind.tk_string), null);

					_type = _orb().create_exception_tc(id(), "ISQLException", members);
				}
			}
		}
		return _type;
	}

	
	public static String id()
	{
		return "IDL:GalnoBex/ISQLException:1.0"; 																						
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
