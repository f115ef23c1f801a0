/*
 * Static helper for IReposScenarioEnum object references. It converts generic CORBA objects to the
 * typed interface, marshals references on CORBA streams and Anys, supplies the interface TypeCode
 * and repository id, and binds to remote instances through the VisiBroker ORB. narrow either
 * returns an object that already has the type or builds a _IReposScenarioEnumStub that shares the
 * source object's delegate. read, extract and both bind paths all funnel through it. The TypeCode
 * and the stub Class are cached in static fields filled on first use.
 */
package PrideTia;

public final class IReposScenarioEnumHelper
{
	private static org.omg.CORBA.TypeCode _type;
	private static boolean _initializing;

	public static IReposScenarioEnum narrow(final org.omg.CORBA.Object obj)
	{
		return narrow(obj, false);
	}

	public static IReposScenarioEnum unchecked_narrow(final org.omg.CORBA.Object obj)
	{
		return narrow(obj, true);
	}

	/**
	 * is_a true skips the remote _is_a query. unchecked_narrow, read and bind pass true and make
	 * no type query; narrow and extract pass false and may pay a round trip.
	 */
	private static IReposScenarioEnum narrow(final org.omg.CORBA.Object obj, final boolean is_a)
	{
		IReposScenarioEnum result;

		if (obj == null)
		{
			return null;
		}

		// An object or stub that already implements the interface is returned as is, without a new
		// stub.
		if (obj instanceof IReposScenarioEnum)
		{
			return (IReposScenarioEnum) obj;
		}

		if (!is_a && !obj._is_a(id()))
		{
			throw new org.omg.CORBA.BAD_PARAM();
		}

		// The new stub reuses the source reference's delegate, so both refer to the same target.
		final org.omg.CORBA.portable.ObjectImpl implObj = (org.omg.CORBA.portable.ObjectImpl) obj;
		result = new _IReposScenarioEnumStub();

		final org.omg.CORBA.portable.Delegate _delegate = implObj._get_delegate();
		((org.omg.CORBA.portable.ObjectImpl)result)._set_delegate(_delegate);
		return result;
	}

	public static IReposScenarioEnum bind(final org.omg.CORBA.ORB orb)
	{
		return bind(orb, null, null, null);
	}

	public static IReposScenarioEnum bind(final org.omg.CORBA.ORB orb, final String name)
	{
		return bind(orb, name, null, null);
	}

	public static IReposScenarioEnum bind(
		final org.omg.CORBA.ORB orb,
		final String name,
		final String host,
		final com.inprise.vbroker.CORBA.BindOptions _options)
	{
		// Only a VisiBroker ORB offers bind, so any other ORB is rejected with BAD_PARAM.
		if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
		{
			throw new org.omg.CORBA.BAD_PARAM();
		}

		return IReposScenarioEnumHelper.narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(IReposScenarioEnumHelper.id(), name, host, _options), true);
	}

	public static IReposScenarioEnum bind(final org.omg.CORBA.ORB orb, final String fullPoaName, final byte[] oid)
	{
		return bind(orb, fullPoaName, oid, null, null);
	}

	public static IReposScenarioEnum bind(
		final org.omg.CORBA.ORB orb,
		final String fullPoaName,
		final byte[] oid,
		final String host,
		final com.inprise.vbroker.CORBA.BindOptions _options)
	{
		if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
		{
			throw new org.omg.CORBA.BAD_PARAM();
		}

		return IReposScenarioEnumHelper.narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(fullPoaName, oid, host, _options), true);
	}

	public java.lang.Object read_Object(final org.omg.CORBA.portable.InputStream istream)
	{
		return IReposScenarioEnumHelper.read(istream);
	}

	/**
	 * Receives a plain Object, so it checks the runtime type before handing off to the static
	 * write.
	 */
	public void write_Object(final org.omg.CORBA.portable.OutputStream ostream, final java.lang.Object obj)
	{
		if (!(obj instanceof IReposScenarioEnum))
		{
			throw new org.omg.CORBA.BAD_PARAM();
		}
		IReposScenarioEnumHelper.write(ostream, (IReposScenarioEnum)obj);
	}

	public java.lang.String get_id()
	{
		return IReposScenarioEnumHelper.id();
	}

	public org.omg.CORBA.TypeCode get_type()
	{
		return IReposScenarioEnumHelper.type();
	}

	private static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static IReposScenarioEnum read(final org.omg.CORBA.portable.InputStream _input)
	{
		// Passing the stub class lets the stream build the typed stub. The class is loaded once
		// and cached in reposScenarioEnumStubClass.
		return narrow(_input.read_Object(reposScenarioEnumStubClass == null?
			(reposScenarioEnumStubClass = loadClass("PrideTia._IReposScenarioEnumStub")) : reposScenarioEnumStubClass), true);
	}

	public static void write(final org.omg.CORBA.portable.OutputStream _output, final IReposScenarioEnum value)
	{
		// Streams that are not CORBA 2.3 OutputStreams are rejected. A null value passes both
		// checks and goes to write_Object.
		if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream))
		{
			throw new org.omg.CORBA.BAD_PARAM();
		}

		if ((value != null) && !(value instanceof org.omg.CORBA.portable.ObjectImpl))
		{
			throw new org.omg.CORBA.BAD_PARAM();
		}

		_output.write_Object (value);
	}

	public static void insert(final org.omg.CORBA.Any any, final IReposScenarioEnum value)
	{
		any.insert_Object(value, IReposScenarioEnumHelper.type());
	}

	public static IReposScenarioEnum extract(final org.omg.CORBA.Any any)
	{
		final org.omg.CORBA.Object obj = any.extract_Object();
		final IReposScenarioEnum value = IReposScenarioEnumHelper.narrow(obj);
		return value;
	}

	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			// Double-checked initialization locks on the TypeCode Class object. The second null
			// test stops two threads that both saw null from each building a TypeCode.
			synchronized((typeCodeClass == null?
				(typeCodeClass = loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass))
			{
				if (_type == null)
				{
					// ORB.init() with no arguments returns the singleton ORB, which is enough to
					// build a TypeCode.
					_type = _orb().create_interface_tc(IReposScenarioEnumHelper.id(), "IReposScenarioEnum");
				}
			}
		}
		return _type;
	}

	public static java.lang.String id()
	{
		return "IDL:PrideTia/IReposScenarioEnum:1.0";
	}

	static java.lang.Class reposScenarioEnumStubClass;
	static java.lang.Class typeCodeClass;

	/**
	 * Converts a missing class into NoClassDefFoundError, so callers need no checked-exception
	 * handling.
	 */
	static java.lang.Class loadClass(final java.lang.String className)
	{
		try
		{
			return java.lang.Class.forName(className);
		}
		catch(final java.lang.ClassNotFoundException e)
		{
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}

}
