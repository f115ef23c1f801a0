/*
 * Marshals IReposBusObjSpecAttrArray, a CORBA sequence of IBusObjSpecAttrStruct. write and read
 * use a length-prefixed layout, type() builds and caches the TypeCode as an alias of an unbounded
 * sequence, and insert and extract move the array into and out of an Any through the Holder.
 */
package PrideTia;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class IReposBusObjSpecAttrArrayHelper
{
	private static ORB orb()
	{
		return ORB.init();
	}

	/**
	 * Writes the element count as a 32-bit long, then each struct in order; a three-element array
	 * becomes the count 3 followed by three encoded structs. A null array throws a
	 * NullPointerException.
	 */
	public static void write (OutputStream into, IBusObjSpecAttrStruct[] value)
	{
		into.write_long (value.length);

		for (int i = 0; i < value.length; i++)
			IBusObjSpecAttrStructHelper.write (into, value[i]);
	}

    public static IBusObjSpecAttrStruct[] read (InputStream from)
	{
		// The count read first sets the array size; a negative count makes the allocation throw a
		// NegativeArraySizeException.
		int len00 = from.read_long();
		IBusObjSpecAttrStruct[] value = new IBusObjSpecAttrStruct[len00];

		for (int i = 0; i < value.length; i++)
			value[i] = IBusObjSpecAttrStructHelper.read (from);

		return value;
	}

	private static TypeCode typeCode;

	private static boolean initializing;

	public static TypeCode type()
	{
		if (typeCode == null)
		{
			// Double-checked lazy initialisation that locks on the TypeCode Class object, so
			// concurrent first calls build the TypeCode only once.
			synchronized(typeCodeClass == null ? (typeCodeClass = classForName("org.omg.CORBA.TypeCode")) : typeCodeClass)
			{
				if (typeCode == null)
				{
					// A bound of 0 marks the sequence as unbounded in CORBA.
					TypeCode original = orb().create_sequence_tc(0, IBusObjSpecAttrStructHelper.type());
					typeCode = orb().create_alias_tc(id(), "IReposBusObjSpecAttrArray", original);
				}
			}
		}

		return typeCode;
	}

	public static void insert(Any any, IBusObjSpecAttrStruct[] value)
	{

		any.type(type());

		any.insert_Streamable(new IReposBusObjSpecAttrArrayHolder(value));
	}

	public static IBusObjSpecAttrStruct[] extract(Any any)
	{

		IBusObjSpecAttrStruct[] value;

		// The ORB's own Any subclass can hand the value back through the Holder; any other Any is
		// decoded by calling read on its input stream.
		if (any instanceof com.inprise.vbroker.CORBA.Any)
		{
			IReposBusObjSpecAttrArrayHolder valueHolder = new IReposBusObjSpecAttrArrayHolder();
			((com.inprise.vbroker.CORBA.Any) any).extract_Streamable(valueHolder);
			value = valueHolder.value;
		}
		else
		{
			value = read(any.create_input_stream());
		}

		return value;
	}

	public static String id()
	{
		return "IDL:PrideTia/IReposBusObjSpecAttrArray:1.0";
    }

	static Class typeCodeClass;

	static Class classForName(String className) {
	    try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
		    throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
