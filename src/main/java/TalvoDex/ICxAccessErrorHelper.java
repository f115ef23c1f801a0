/*
 * Converts ICxAccessError values to and from CORBA streams and Any containers, and supplies their
 * repository id and type code. On the wire the exception is the id string followed by the message
 * string. Because read checks the id before it reads the message, write and read must keep that
 * order. The type code is built lazily on first use and then shared by every caller.
 */
package TalvoDex;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;

public final class ICxAccessErrorHelper
{
	private static ORB _orb()
	{
		return ORB.init();
	}
	public static ICxAccessError read (org.omg.CORBA.portable.InputStream in)
	{
		ICxAccessError result = new ICxAccessError();
		// A stream whose first string is any other id is rejected with MARSHAL before the message
		// is read.
		if (!in.read_string().equals(id())) throw new org.omg.CORBA.MARSHAL("Mismatched repository id");
		result.IerrorMessage = in.read_string();
		return result;
	}

	public static void write (org.omg.CORBA.portable.OutputStream out, ICxAccessError s)
	{
		out.write_string(id());
		out.write_string(s.IerrorMessage);
	}

	private static boolean _initializing = false;
	private static TypeCode _type;

	public static void insert (Any a, ICxAccessError s)
	{
		a.insert_Streamable(new ICxAccessErrorHolder(s));
	}
	public static ICxAccessError extract (Any any)
	{
		ICxAccessError s;
 		// The broker's own Any subclass hands the streamable back directly through a holder; any
 		// other Any is decoded by reading its contents as an input stream.
 		if (any instanceof com.inprise.vbroker.CORBA.Any)
 		{
			ICxAccessErrorHolder h = new ICxAccessErrorHolder();
			((com.inprise.vbroker.CORBA.Any) any).extract_Streamable(h);
			s = h.value;
 		}
 		else
 			s = read(any.create_input_stream());
		return s;
	}
	public static TypeCode type ()
	{
		if (_type == null)
		{
			// Double-checked lazy build: the lock is the TypeCode class object, looked up once by
			// name. A caller that waited on the lock sees the value already set and skips building
			// it again.
			synchronized(typeCodeClass == null ? (typeCodeClass = classForName("org.omg.CORBA.TypeCode")) : typeCodeClass)
			{
				if (_type == null)
				{
					StructMember members[] = new StructMember[1];
					members[0] = new StructMember("IerrorMessage", _orb().get_primitive_tc(TCKind.tk_string), null);
					_type = _orb().create_exception_tc(id(), "ICxAccessError", members);
				}
			}
		}
		return _type;
	}

	public static String id()
	{
		return _id;
	}

	private final static String _id = "IDL:TalvoDex/ICxAccessError:1.0";
	static Class typeCodeClass;

	static Class classForName (String className)
	{
		try
		{
			return Class.forName (className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError (e.getMessage ());
		}
	}
}
