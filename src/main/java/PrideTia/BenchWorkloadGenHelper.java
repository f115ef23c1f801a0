/*
 * Marshals BenchWorkloadGen values, two strings, to and from CORBA streams and Anys, and builds
 * their struct TypeCode once, on first use. read and write must keep the same field order,
 * componentName then filename, because the stream carries no field names. insert and extract go
 * through the holder type, whose _read, _write and _type call back into these methods.
 */
package PrideTia;

import org.omg.CORBA.ORB;

/**
 * Helper class for : PrideTia/BenchWorkloadGen
 */
final public class BenchWorkloadGenHelper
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
	 * Read BenchWorkloadGen from a marshalled stream
	 */
	public static PrideTia.BenchWorkloadGen read(org.omg.CORBA.portable.InputStream istream)
	{
		PrideTia.BenchWorkloadGen value=new PrideTia.BenchWorkloadGen();
		value.componentName=istream.read_string();
		value.filename=istream.read_string();
		return value;
	}
	/**
	 * Write BenchWorkloadGen into a marshalled stream
	 */
	public static void write(org.omg.CORBA.portable.OutputStream ostream,PrideTia.BenchWorkloadGen value)
	{
		ostream.write_string(value.componentName);
		ostream.write_string(value.filename);
	}
	/**
	 * Insert BenchWorkloadGen into an any
	 */
	public static void insert(org.omg.CORBA.Any any,PrideTia.BenchWorkloadGen value)
	{
		any.insert_Streamable(new PrideTia.BenchWorkloadGenHolder(value));
	}
	/**
	 * Extract BenchWorkloadGen from an any
	 */
	public static PrideTia.BenchWorkloadGen extract(org.omg.CORBA.Any any)
	{
		PrideTia.BenchWorkloadGen value=null;
		// When the Any is this ORB's own Any subclass, the value comes out through a holder. Any
		// other Any is decoded by reading the struct back from its input stream with read.
		if (any instanceof com.inprise.vbroker.CORBA.Any)
		{
			PrideTia.BenchWorkloadGenHolder holder=new PrideTia.BenchWorkloadGenHolder();
			((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(holder);
			value=holder.value;
		}
		else
		{
			value=PrideTia.BenchWorkloadGenHelper.read(any.create_input_stream());
		}
		return value;
	}
	// TypeCode
	private static org.omg.CORBA.TypeCode _tc;
	/**
	 * Get TypeCode for BenchWorkloadGen
	 */
	public static org.omg.CORBA.TypeCode type()
	{
		if (_tc == null)
		{
			// Locks on the TypeCode Class object, which loadClass loads on first need, and checks
			// _tc again inside the lock so that only one thread builds the TypeCode.
			synchronized (_typeCodeClass==null?_typeCodeClass=loadClass("org.omg.CORBA.TypeCode"):_typeCodeClass)
			{
				if (_tc == null)
				{
					// initing is true only while this thread is already building the TypeCode. A
					// reentrant call then gets a recursive TypeCode for this repository id instead
					// of looping.
					if (initing)
						return orb().create_recursive_tc(PrideTia.BenchWorkloadGenHelper.id());
					initing=true;
					org.omg.CORBA.StructMember[] members=new org.omg.CORBA.StructMember[2];
					members[0]=new org.omg.CORBA.StructMember("componentName",orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string),null);
					members[1]=new org.omg.CORBA.StructMember("filename",orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string),null);
					_tc=orb().create_struct_tc(PrideTia.BenchWorkloadGenHelper.id(),"BenchWorkloadGen",members);
					initing=false;
				}
			}
		}
		return _tc;
	}
	/**
	 * Get ID for BenchWorkloadGen
	 */
	public static String id()
	{
		return "IDL:PrideTia/BenchWorkloadGen:1.0";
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
