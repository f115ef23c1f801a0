package PrideTia;

import org.omg.CORBA.ORB;

/**
 * Helper class for : PrideTia/BenchWorkloadGenSeq
 */
final public class BenchWorkloadGenSeqHelper
{
	/**
	 * Get the ORB to use in Anys
	 */
	private static ORB orb()
	{
		return ORB.init();
	}
	/**
	 * Read BenchWorkloadGenSeq from a marshalled stream
	 */
	public static PrideTia.BenchWorkloadGen[] read(org.omg.CORBA.portable.InputStream istream)
	{
		// Wire form is a long count followed by that many elements. A negative count makes the
		// array allocation throw NegativeArraySizeException.
		int _len0=istream.read_long();
		PrideTia.BenchWorkloadGen[] value=new PrideTia.BenchWorkloadGen[_len0];
		for(int _o0=0;_o0<value.length;++_o0)
			value[_o0]=PrideTia.BenchWorkloadGenHelper.read(istream);
		return value;
	}
	/**
	 * Write BenchWorkloadGenSeq into a marshalled stream
	 */
	public static void write(org.omg.CORBA.portable.OutputStream ostream,PrideTia.BenchWorkloadGen[] value)
	{
		// The count goes first, matching read(). A null array throws NullPointerException here
		// before anything is written.
		ostream.write_long(value.length);
		for(int _i0=0;_i0<value.length;++_i0)
			PrideTia.BenchWorkloadGenHelper.write(ostream,value[_i0]);
	}
	/**
	 * Insert BenchWorkloadGenSeq into an any
	 */
	public static void insert(org.omg.CORBA.Any any,PrideTia.BenchWorkloadGen[] value)
	{
		// The Any's type is set to the alias TypeCode before the holder is inserted.
		any.type(type());
		any.insert_Streamable(new PrideTia.BenchWorkloadGenSeqHolder(value));
	}
	/**
	 * Extract BenchWorkloadGenSeq from an any
	 */
	public static PrideTia.BenchWorkloadGen[] extract(org.omg.CORBA.Any any)
	{
		PrideTia.BenchWorkloadGen[] value=null;
		if (any instanceof com.inprise.vbroker.CORBA.Any)
		{
			PrideTia.BenchWorkloadGenSeqHolder holder=new PrideTia.BenchWorkloadGenSeqHolder();
			((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(holder);
			value=holder.value;
		}
		else
		{
			value=PrideTia.BenchWorkloadGenSeqHelper.read(any.create_input_stream());
		}
		return value;
	}
	// TypeCode
	private static org.omg.CORBA.TypeCode _tc;
	/**
	 * Get TypeCode for BenchWorkloadGenSeq
	 */
	public static org.omg.CORBA.TypeCode type()
	{
		if (_tc == null)
		{
			synchronized (_typeCodeClass==null?_typeCodeClass=loadClass("org.omg.CORBA.TypeCode"):_typeCodeClass)
			{
				if (_tc == null)
				{
					// Bound 0 makes an unbounded sequence. The alias then gives it the repository
					// id from id(), so sequence length is not limited by the TypeCode.
					org.omg.CORBA.TypeCode ctyp=orb().create_sequence_tc(0,PrideTia.BenchWorkloadGenHelper.type());
					_tc=orb().create_alias_tc(PrideTia.BenchWorkloadGenSeqHelper.id(),"BenchWorkloadGenSeq",ctyp);
				}
			}
		}
		return _tc;
	}
	/**
	 * Get ID for BenchWorkloadGenSeq
	 */
	public static String id()
	{
		return "IDL:PrideTia/BenchWorkloadGenSeq:1.0";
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
