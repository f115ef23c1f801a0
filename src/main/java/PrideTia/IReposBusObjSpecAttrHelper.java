/*
 * Converts generic CORBA object references into IReposBusObjSpecAttr. The checked narrow confirms
 * the type remotely and the unchecked one does not; a local instance comes back unchanged, and
 * otherwise a new _IReposBusObjSpecAttrStub takes over the reference's delegate. Stream and Any
 * helpers build on narrow, and type() caches a TypeCode made from id().
 */
package PrideTia;

/**
 * Helper for IDL interface PrideTia::IReposBusObjSpecAttr: narrowing, marshalling as an object reference, Any
 * insertion and the TypeCode.
 */
public final class IReposBusObjSpecAttrHelper
{
	/**
	 * Lazily built TypeCode, shared by all callers once set.
	 */
	private static org.omg.CORBA.TypeCode _type = null;

	public static IReposBusObjSpecAttr narrow(org.omg.CORBA.Object obj)
	{
		return narrow(obj, false);
	}

	public static IReposBusObjSpecAttr unchecked_narrow(org.omg.CORBA.Object obj)
	{
		return narrow(obj, true);
	}

	private static IReposBusObjSpecAttr narrow(org.omg.CORBA.Object obj, boolean is_a)
	{
		if (obj == null)
		{
			return null;
		}
		if (obj instanceof IReposBusObjSpecAttr)
		{
			return (IReposBusObjSpecAttr)obj;
		}
		// Only the checked path pays for the remote _is_a call; a negative answer throws
		// BAD_PARAM.
		if (!is_a && !obj._is_a(id()))
		{
			throw new org.omg.CORBA.BAD_PARAM();
		}
		_IReposBusObjSpecAttrStub result = new _IReposBusObjSpecAttrStub();
		// The stub reuses the incoming reference's delegate instead of opening a new binding.
		result._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
		return result;
	}

	public static IReposBusObjSpecAttr read(org.omg.CORBA.portable.InputStream _input)
	{
		// Values read from a stream skip the _is_a check, since the stream is typed as this
		// interface.
		return narrow(_input.read_Object(_IReposBusObjSpecAttrStub.class), true);
	}

	public static void write(org.omg.CORBA.portable.OutputStream _output, IReposBusObjSpecAttr value)
	{
		_output.write_Object(value);
	}

	public static void insert(org.omg.CORBA.Any any, IReposBusObjSpecAttr value)
	{
		any.insert_Object(value, type());
	}

	public static IReposBusObjSpecAttr extract(org.omg.CORBA.Any any)
	{
		// Unlike read, extraction goes through the checked narrow and can throw BAD_PARAM.
		return narrow(any.extract_Object());
	}

	public static synchronized org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			// Because type() is synchronized, concurrent first calls create the TypeCode only
			// once.
			_type = org.omg.CORBA.ORB.init().create_interface_tc(id(), "IReposBusObjSpecAttr");
		}
		return _type;
	}

	public static String id()
	{
		// Repository id used both by the _is_a check in narrow and by the TypeCode.
		return "IDL:PrideTia/IReposBusObjSpecAttr:1.0";
	}
}
