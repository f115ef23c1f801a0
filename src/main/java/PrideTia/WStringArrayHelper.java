/*
 * Marshals a String array as a wide-string sequence: a long count followed by each element as a
 * wstring. Its TypeCode is an alias named WStringArray over an unbounded wstring sequence, built
 * lazily and cached. WStringArrayHolder delegates its stream and type calls here.
 */
package PrideTia;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class WStringArrayHelper
{
	private static TypeCode typeCode;

	private static org.omg.CORBA.ORB orb()
	{
		return ORB.init();
	}

	public static String[] read(InputStream input)
	{
		String[] ret;

		// A negative count from the stream makes the array allocation throw; a count of zero
		// yields an empty array.
		int length = input.read_long();
		ret = new String[length];

		for (int i = 0; i < length; ++i)
		{
			ret[i] = input.read_wstring();
		}

		return ret;
	}

	public static void write(
		OutputStream output, String[] val)
	{
		// val must be non-null; elements go out in index order, so read rebuilds them in the same
		// positions.
		output.write_long(val.length);

		for (int i = 0; i < val.length; ++i)
		{
			output.write_wstring(val[i]);
		}
	}

	public static void insert(org.omg.CORBA.Any any,
		String[] val)
	{
		// The Any's type is set to the alias before the holder is inserted.
		any.type(type());
		any.insert_Streamable(new WStringArrayHolder(val));
	}

	public static String[] extract(org.omg.CORBA.Any any)
	{
		String[] ret;

		if (any instanceof com.inprise.vbroker.CORBA.Any)
		{
			WStringArrayHolder holder = new WStringArrayHolder();
			((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(holder);
			ret = holder.value;
		}
		else
		{
			ret = read(any.create_input_stream());
		}

		return ret;
	}

	private static boolean initializing;

	public static TypeCode type()
	{
		if (typeCode == null)
		{
			synchronized (typeCodeClass == null
				? typeCodeClass = classForName("org.omg.CORBA.TypeCode")
				: typeCodeClass)
			{
				if (typeCode == null)
				{
					// A bound of 0 makes the sequence unbounded.
					TypeCode type =
						orb().create_sequence_tc(0, orb().get_primitive_tc(
							TCKind.tk_wstring));

					typeCode = orb().create_alias_tc(
						id(),"WStringArray",type);
				}
			}
		}

		return typeCode;
	}

	public static String id()
	{
		return "IDL:PrideTia/WStringArray:1.0";
	}

	static Class classForName(String name)
	{
		try
		{
			return Class.forName(name);
		}

		catch (ClassNotFoundException cnfe)
		{
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

	static Class typeCodeClass;
}
