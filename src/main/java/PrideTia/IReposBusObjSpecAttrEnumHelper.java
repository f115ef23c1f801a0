/*
 * Converts generic CORBA object references into IReposBusObjSpecAttrEnum. narrow checks the remote
 * type with _is_a and unchecked_narrow skips that check; both return a local instance as is, or
 * wrap the reference's delegate in a new _IReposBusObjSpecAttrEnumStub. read, write, insert and
 * extract move references through streams and Any values, and type() builds the TypeCode from id()
 * once and caches it.
 */
package PrideTia;

/**
 * Helper for IDL interface PrideTia::IReposBusObjSpecAttrEnum: narrowing, marshalling as an object reference, Any
 * insertion and the TypeCode.
 */
public final class IReposBusObjSpecAttrEnumHelper
{
	/**
	 * Cached TypeCode, built lazily by type() while holding the class lock.
	 */
	private static org.omg.CORBA.TypeCode _type = null;

	public static IReposBusObjSpecAttrEnum narrow(org.omg.CORBA.Object obj)
	{
		return narrow(obj, false);
	}

	public static IReposBusObjSpecAttrEnum unchecked_narrow(org.omg.CORBA.Object obj)
	{
		return narrow(obj, true);
	}

	private static IReposBusObjSpecAttrEnum narrow(org.omg.CORBA.Object obj, boolean is_a)
	{
		if (obj == null)
		{
			return null;
		}
		if (obj instanceof IReposBusObjSpecAttrEnum)
		{
			return (IReposBusObjSpecAttrEnum)obj;
		}
		// Checked narrowing asks the remote object through _is_a, which costs a remote call, and
		// rejects a mismatch with BAD_PARAM; unchecked narrowing skips this step.
		if (!is_a && !obj._is_a(id()))
		{
			throw new org.omg.CORBA.BAD_PARAM();
		}
		_IReposBusObjSpecAttrEnumStub result = new _IReposBusObjSpecAttrEnumStub();
		// The new stub shares the original reference's delegate, so its calls go through the same
		// delegate rather than a new one.
		result._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
		return result;
	}

	public static IReposBusObjSpecAttrEnum read(org.omg.CORBA.portable.InputStream _input)
	{
		// Reads with unchecked narrowing, so no _is_a call is made; read_Object receives the stub
		// class so it can build the right proxy.
		return narrow(_input.read_Object(_IReposBusObjSpecAttrEnumStub.class), true);
	}

	public static void write(org.omg.CORBA.portable.OutputStream _output, IReposBusObjSpecAttrEnum value)
	{
		_output.write_Object(value);
	}

	public static void insert(org.omg.CORBA.Any any, IReposBusObjSpecAttrEnum value)
	{
		any.insert_Object(value, type());
	}

	public static IReposBusObjSpecAttrEnum extract(org.omg.CORBA.Any any)
	{
		// Extraction uses checked narrowing, so a reference of another type in the Any raises
		// BAD_PARAM.
		return narrow(any.extract_Object());
	}

	public static synchronized org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			// ORB.init() with no arguments returns the singleton ORB, which is enough for building
			// a TypeCode.
			_type = org.omg.CORBA.ORB.init().create_interface_tc(id(), "IReposBusObjSpecAttrEnum");
		}
		return _type;
	}

	public static String id()
	{
		return "IDL:PrideTia/IReposBusObjSpecAttrEnum:1.0";
	}
}
