/*
 * Converts generic CORBA object references to ISnmpAgent. narrow checks the remote type with
 * _is_a, while unchecked_narrow trusts the caller. Both wrap the source delegate in a
 * _ISnmpAgentStub. The stream and Any methods carry references, and type lazily builds the shared
 * TypeCode from id().
 */
package PrideTia;

/**
 * Helper for IDL interface PrideTia::ISnmpAgent: narrowing, marshalling as an object reference, Any
 * insertion and the TypeCode.
 */
public final class ISnmpAgentHelper
{
	private static org.omg.CORBA.TypeCode _type = null;

	public static ISnmpAgent narrow(org.omg.CORBA.Object obj)
	{
		return narrow(obj, false);
	}

	public static ISnmpAgent unchecked_narrow(org.omg.CORBA.Object obj)
	{
		return narrow(obj, true);
	}

	/**
	 * Null returns null, and an existing ISnmpAgent is returned unchanged. Otherwise a failed
	 * _is_a check throws BAD_PARAM, but only when is_a is false, because a true flag bypasses the
	 * check.
	 */
	private static ISnmpAgent narrow(org.omg.CORBA.Object obj, boolean is_a)
	{
		if (obj == null)
		{
			return null;
		}
		if (obj instanceof ISnmpAgent)
		{
			return (ISnmpAgent)obj;
		}
		if (!is_a && !obj._is_a(id()))
		{
			throw new org.omg.CORBA.BAD_PARAM();
		}
		_ISnmpAgentStub result = new _ISnmpAgentStub();
		// Requires an ObjectImpl, else the cast throws ClassCastException. Sharing the delegate
		// keeps the stub bound to the same remote object.
		result._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
		return result;
	}

	public static ISnmpAgent read(org.omg.CORBA.portable.InputStream _input)
	{
		// The ORB reads the reference as a _ISnmpAgentStub already, so the unchecked path avoids a
		// remote _is_a call.
		return narrow(_input.read_Object(_ISnmpAgentStub.class), true);
	}

	public static void write(org.omg.CORBA.portable.OutputStream _output, ISnmpAgent value)
	{
		_output.write_Object(value);
	}

	public static void insert(org.omg.CORBA.Any any, ISnmpAgent value)
	{
		any.insert_Object(value, type());
	}

	public static ISnmpAgent extract(org.omg.CORBA.Any any)
	{
		// Goes through the checked narrow, so a reference of another interface throws BAD_PARAM.
		return narrow(any.extract_Object());
	}

	/**
	 * Locked so that two first callers cannot both create the TypeCode; later calls return the
	 * cached one.
	 */
	public static synchronized org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			_type = org.omg.CORBA.ORB.init().create_interface_tc(id(), "ISnmpAgent");
		}
		return _type;
	}

	public static String id()
	{
		return "IDL:PrideTia/ISnmpAgent:1.0";
	}
}
