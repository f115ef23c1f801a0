/*
 * Reads and writes IGenericDriverException on CORBA streams, puts it into and takes it out of Any
 * values, and creates its TypeCode on first request. The stream layout is the repository id and
 * then the message string; write produces it and read checks and consumes it in the same order.
 * IGenericDriverExceptionHolder calls these methods for its Streamable duties.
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

public final class IGenericDriverExceptionHelper
{
	private static TypeCode _type;
	private static boolean _initializing;
	// Cached class object used as the lock in type()
	static Class typeCodeClass;

	
	private static ORB _orb()
	{
		return ORB.init();
	}

	
	public static IGenericDriverException read(InputStream input)
	{
		
		// A stream whose first string differs from id() holds some other type, so MARSHAL is
		// thrown and the message is never read.
		if ( !input.read_string().equals(id()) )
			throw new MARSHAL("Mismatched repository id");

		IGenericDriverException result = new IGenericDriverException();
		
		result.IerrorMessage = input.read_string();

		return result;
	}

	
	public static void write(OutputStream output, IGenericDriverException value)
	{
		output.write_string(id());
		
		// The message is written after the id, the order that read consumes.
		output.write_string(value.IerrorMessage);
	}

	
	public static void insert(Any any, IGenericDriverException value)
	{
		any.insert_Streamable(new IGenericDriverExceptionHolder(value));
	}

	
	public static IGenericDriverException extract(Any any)
	{
		IGenericDriverException value;
		// The broker's Any subclass can extract straight into a holder; for other Any
		// implementations the value is rebuilt with read from the Any's input stream.
		if ( any instanceof com.inprise.vbroker.CORBA.Any )
		{
			IGenericDriverExceptionHolder holder = new IGenericDriverExceptionHolder();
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
			// The TypeCode class object is the lock; it is loaded and cached on first use, and
			// _type is checked again inside so it is built only once.
			synchronized (typeCodeClass == null ? (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass)
			{
				if (_type == null)
				{
					StructMember[] members = new StructMember[1];
					
					// One string member, named after the IerrorMessage field.
					members[0] = new StructMember("IerrorMessage", _orb().get_primitive_tc(TCKind.tk_string), null);

					_type = _orb().create_exception_tc(id(), "IGenericDriverException", members);
				}
			}
		}
		return _type;
	}

	
	public static String id()
	{
		return "IDL:GalnoBex/IGenericDriverException:1.0"; 																						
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
