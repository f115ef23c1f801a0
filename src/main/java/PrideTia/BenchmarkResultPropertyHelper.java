/*
 * Converts BenchmarkResultProperty values to and from CORBA streams and Anys, and builds their
 * struct TypeCode once. read, write and the TypeCode member list all use one field order: bmname,
 * filename, filecontents. The first two go as narrow strings and filecontents goes as a wide
 * string. Changing the kind or the order in one place without the others would misread the stream.
 * insert and extract hand the value to the holder type, whose _read and _write call back into read
 * and write.
 */
package PrideTia;

import org.omg.CORBA.ORB;

/**
 * Helper class for : PrideTia/BenchmarkResultProperty
 */
final public class BenchmarkResultPropertyHelper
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
	 * Read BenchmarkResultProperty from a marshalled stream
	 */
	public static PrideTia.BenchmarkResultProperty read(org.omg.CORBA.portable.InputStream istream)
	{
		PrideTia.BenchmarkResultProperty value=new PrideTia.BenchmarkResultProperty();
		value.bmname=istream.read_string();
		value.filename=istream.read_string();
		// filecontents is read with read_wstring to match write_wstring and the tk_wstring member
		// declared in type().
		value.filecontents=istream.read_wstring();
		return value;
	}
	/**
	 * Write BenchmarkResultProperty into a marshalled stream
	 */
	public static void write(org.omg.CORBA.portable.OutputStream ostream,PrideTia.BenchmarkResultProperty value)
	{
		ostream.write_string(value.bmname);
		ostream.write_string(value.filename);
		ostream.write_wstring(value.filecontents);
	}
	/**
	 * Insert BenchmarkResultProperty into an any
	 */
	public static void insert(org.omg.CORBA.Any any,PrideTia.BenchmarkResultProperty value)
	{
		// insert_Streamable takes the Any's TypeCode from the holder's _type, which returns type()
		// here, so no separate type call is needed.
		any.insert_Streamable(new PrideTia.BenchmarkResultPropertyHolder(value));
	}
	/**
	 * Extract BenchmarkResultProperty from an any
	 */
	public static PrideTia.BenchmarkResultProperty extract(org.omg.CORBA.Any any)
	{
		PrideTia.BenchmarkResultProperty value=null;
		// Values held in this ORB's own Any subclass come out through a holder. Other Anys are
		// decoded from their input stream.
		if (any instanceof com.inprise.vbroker.CORBA.Any)
		{
			PrideTia.BenchmarkResultPropertyHolder holder=new PrideTia.BenchmarkResultPropertyHolder();
			((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(holder);
			value=holder.value;
		}
		else
		{
			value=PrideTia.BenchmarkResultPropertyHelper.read(any.create_input_stream());
		}
		return value;
	}
	// TypeCode
	private static org.omg.CORBA.TypeCode _tc;
	/**
	 * Get TypeCode for BenchmarkResultProperty
	 */
	public static org.omg.CORBA.TypeCode type()
	{
		if (_tc == null)
		{
			synchronized (_typeCodeClass==null?_typeCodeClass=loadClass("org.omg.CORBA.TypeCode"):_typeCodeClass)
			{
				if (_tc == null)
				{
					// Guards against reentry on the same thread while the TypeCode is being built,
					// by returning a recursive TypeCode for this id.
					if (initing)
						return orb().create_recursive_tc(PrideTia.BenchmarkResultPropertyHelper.id());
					initing=true;
					org.omg.CORBA.StructMember[] members=new org.omg.CORBA.StructMember[3];
					members[0]=new org.omg.CORBA.StructMember("bmname",orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string),null);
					members[1]=new org.omg.CORBA.StructMember("filename",orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string),null);
					members[2]=new org.omg.CORBA.StructMember("filecontents",orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_wstring),null);
					_tc=orb().create_struct_tc(PrideTia.BenchmarkResultPropertyHelper.id(),"BenchmarkResultProperty",members);
					initing=false;
				}
			}
		}
		return _tc;
	}
	/**
	 * Get ID for BenchmarkResultProperty
	 */
	public static String id()
	{
		return "IDL:PrideTia/BenchmarkResultProperty:1.0";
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
			// Turns a missing class into an unchecked error, so loadClass can be used inside the
			// synchronized expression.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
