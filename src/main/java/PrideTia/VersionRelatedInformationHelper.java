/*
 * Marshals VersionRelatedInformation to and from CORBA streams and Anys, and builds its struct
 * TypeCode once on first use. read and write must keep the same field order, version string then
 * isFrozen boolean, because the wire carries no field names. The Holder class routes its stream
 * and type calls here.
 */
package PrideTia;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class VersionRelatedInformationHelper
{
	private static boolean inited = false;
	private static boolean initing = false;

	private static TypeCode typeCode;
	private static org.omg.CORBA.ORB orb()
	{
		return ORB.init();
	}

	public static VersionRelatedInformation read(InputStream input)
	{
		VersionRelatedInformation ret = new VersionRelatedInformation();

		ret.version = input.read_string();
		ret.isFrozen = input.read_boolean();

		return ret;
	}

	public static void write(OutputStream os,
		VersionRelatedInformation val)
	{
		os.write_string(val.version);
		os.write_boolean(val.isFrozen);
	}

	public static void insert(org.omg.CORBA.Any any,
		VersionRelatedInformation val)
	{
		any.insert_Streamable(new VersionRelatedInformationHolder(val));
	}

	/**
	 * For the ORB's own Any subclass the value comes out through a holder; any other Any is
	 * decoded by reading its input stream.
	 */
	public static VersionRelatedInformation extract(org.omg.CORBA.Any any)
	{
		VersionRelatedInformation ret;
		if (any instanceof com.inprise.vbroker.CORBA.Any)
		{
			VersionRelatedInformationHolder holder =
				new VersionRelatedInformationHolder();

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
		// The unlocked test skips locking once the TypeCode exists, and the second test inside the
		// lock stops two threads from both building it.
		if (typeCode == null)
		{
			synchronized (typeCodeClass == null
				? typeCodeClass = classForName("org.omg.CORBA.TypeCode")
				: typeCodeClass)
			{
				if (typeCode == null)
				{
					// The lock is reentrant, so only a nested call on the same thread while the
					// members are being built sees this flag set; it gets a recursive TypeCode
					// naming the id instead of looping.
					if (initializing)
					{
						return orb().create_recursive_tc(id());
					}

					initializing = true;

					StructMember[] members = new StructMember[2];

					members[0] = new StructMember("version",
						orb().get_primitive_tc(TCKind.tk_string),
						null);

					members[1] = new StructMember("isFrozen",
						orb().get_primitive_tc(TCKind.tk_boolean),
						null);

					typeCode = orb().create_struct_tc(
						id(),"VersionRelatedInformation",members);

					initializing = false;
				}
			}
		}

		return typeCode;
	}

	public static String id()
	{
		return "IDL:PrideTia/VersionRelatedInformation:1.0";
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
