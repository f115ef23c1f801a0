/*
 * Marshals BusObjAttr values to and from CORBA streams and Anys, and builds their struct TypeCode
 * once, on first use. Nested fields are handed to BusinessObjectDefinitionIdHelper and
 * DelimiterArrayHelper. read, write and type() must all keep the struct's five-field order,
 * because the stream carries no names and a mismatch misreads every later field. insert and
 * extract go through the holder type, whose _read and _write call back into read and write.
 */
package PrideTia;

import org.omg.CORBA.ORB;

/**
 * Helper class for : PrideTia/BusObjAttr
 */
final public class BusObjAttrHelper
{
	private static boolean inited=false;
	private static boolean initing=false;
	/**
	 * Get the ORB to use in Anys
	 */
	private static ORB orb()
	{
		return ORB.init();
	}
	/**
	 * Read BusObjAttr from a marshalled stream
	 */
	public static PrideTia.BusObjAttr read(org.omg.CORBA.portable.InputStream istream)
	{
		PrideTia.BusObjAttr value=new PrideTia.BusObjAttr();
		value.strBusObjName=istream.read_string();
		// The definition id and the delimiter array are decoded by their own helpers, at the same
		// positions where write puts them.
		value.busObjDefId=PrideTia.BusinessObjectDefinitionIdHelper.read(istream);
		value.strAttributeName=istream.read_string();
		value.strAttrType=istream.read_string();
		value.rDelimiters=PrideTia.DelimiterArrayHelper.read(istream);
		return value;
	}
	/**
	 * Write BusObjAttr into a marshalled stream
	 */
	public static void write(org.omg.CORBA.portable.OutputStream ostream,PrideTia.BusObjAttr value)
	{
		ostream.write_string(value.strBusObjName);
		PrideTia.BusinessObjectDefinitionIdHelper.write(ostream,value.busObjDefId);
		ostream.write_string(value.strAttributeName);
		ostream.write_string(value.strAttrType);
		PrideTia.DelimiterArrayHelper.write(ostream,value.rDelimiters);
	}
	/**
	 * Insert BusObjAttr into an any
	 */
	public static void insert(org.omg.CORBA.Any any,PrideTia.BusObjAttr value)
	{
		// The Any takes its TypeCode from the holder's _type, which returns type().
		any.insert_Streamable(new PrideTia.BusObjAttrHolder(value));
	}
	/**
	 * Extract BusObjAttr from an any
	 */
	public static PrideTia.BusObjAttr extract(org.omg.CORBA.Any any)
	{
		PrideTia.BusObjAttr value=null;
		// This ORB's own Any subclass yields the value through a holder. Other Anys are decoded by
		// read from their input stream.
		if (any instanceof com.inprise.vbroker.CORBA.Any)
		{
			PrideTia.BusObjAttrHolder holder=new PrideTia.BusObjAttrHolder();
			((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(holder);
			value=holder.value;
		}
		else
		{
			value=PrideTia.BusObjAttrHelper.read(any.create_input_stream());
		}
		return value;
	}
	// TypeCode
	private static org.omg.CORBA.TypeCode _tc;
	/**
	 * Get TypeCode for BusObjAttr
	 */
	public static org.omg.CORBA.TypeCode type()
	{
		if (_tc == null)
		{
			synchronized (_typeCodeClass==null?_typeCodeClass=loadClass("org.omg.CORBA.TypeCode"):_typeCodeClass)
			{
				if (_tc == null)
				{
					// initing is set only while this thread builds the TypeCode, so a reentrant
					// call gets a recursive TypeCode for this id rather than starting over.
					if (initing)
						return orb().create_recursive_tc(PrideTia.BusObjAttrHelper.id());
					initing=true;
					org.omg.CORBA.StructMember[] members=new org.omg.CORBA.StructMember[5];
					members[0]=new org.omg.CORBA.StructMember("strBusObjName",orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string),null);
					// Nested members take their TypeCodes from their helpers, so those are built
					// first, while this lock is held.
					members[1]=new org.omg.CORBA.StructMember("busObjDefId",PrideTia.BusinessObjectDefinitionIdHelper.type(),null);
					members[2]=new org.omg.CORBA.StructMember("strAttributeName",orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string),null);
					members[3]=new org.omg.CORBA.StructMember("strAttrType",orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string),null);
					members[4]=new org.omg.CORBA.StructMember("rDelimiters",PrideTia.DelimiterArrayHelper.type(),null);
					_tc=orb().create_struct_tc(PrideTia.BusObjAttrHelper.id(),"BusObjAttr",members);
					initing=false;
				}
			}
		}
		return _tc;
	}
	/**
	 * Get ID for BusObjAttr
	 */
	public static String id()
	{
		return "IDL:PrideTia/BusObjAttr:1.0";
	}
	/**
	 * Class for local use
	 */
	static Class _typeCodeClass;
	/**
	 * Internal usage of loading a class
	 */
	static Class loadClass(String name)
	{
		try
		{
			return Class.forName(name);
		}
		catch(ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
