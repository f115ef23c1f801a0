/*
 * Narrows, marshals and describes IReposCollaboration references. A null reference narrows to
 * null, an object that already has the type is cast, and any other object is wrapped in a new
 * _IReposCollaborationStub that shares its delegate.
 */
package PrideTia;

/**
 * Helper for IDL interface PrideTia::IReposCollaboration: narrowing, marshalling as an object reference, Any
 * insertion and the TypeCode.
 */
public final class IReposCollaborationHelper
{
	private static org.omg.CORBA.TypeCode _type = null;

	public static IReposCollaboration narrow(org.omg.CORBA.Object obj)
	{
		return narrow(obj, false);
	}

	public static IReposCollaboration unchecked_narrow(org.omg.CORBA.Object obj)
	{
		return narrow(obj, true);
	}

	private static IReposCollaboration narrow(org.omg.CORBA.Object obj, boolean is_a)
	{
		if (obj == null)
		{
			return null;
		}
		if (obj instanceof IReposCollaboration)
		{
			return (IReposCollaboration)obj;
		}
		// Checked narrowing makes a remote _is_a call with the repository id and throws BAD_PARAM
		// if the object denies that type.
		if (!is_a && !obj._is_a(id()))
		{
			throw new org.omg.CORBA.BAD_PARAM();
		}
		_IReposCollaborationStub result = new _IReposCollaborationStub();
		result._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
		return result;
	}

	public static IReposCollaboration read(org.omg.CORBA.portable.InputStream _input)
	{
		// Passing true skips the _is_a round trip for references read from a stream.
		return narrow(_input.read_Object(_IReposCollaborationStub.class), true);
	}

	public static void write(org.omg.CORBA.portable.OutputStream _output, IReposCollaboration value)
	{
		_output.write_Object(value);
	}

	public static void insert(org.omg.CORBA.Any any, IReposCollaboration value)
	{
		any.insert_Object(value, type());
	}

	public static IReposCollaboration extract(org.omg.CORBA.Any any)
	{
		return narrow(any.extract_Object());
	}

	/**
	 * The TypeCode is created once, under the class lock, from the ORB that ORB.init() returns,
	 * and is then kept in _type.
	 */
	public static synchronized org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			_type = org.omg.CORBA.ORB.init().create_interface_tc(id(), "IReposCollaboration");
		}
		return _type;
	}

	public static String id()
	{
		return "IDL:PrideTia/IReposCollaboration:1.0";
	}
}
