/*
 * Static helper for IReposScenario object references. It narrows generic CORBA objects to the
 * typed interface, reads and writes references on CORBA streams and Anys, provides the interface
 * TypeCode and repository id, and binds through a VisiBroker ORB either by name or by POA name
 * plus object id. Stream reads, bind and Any extraction all end in narrow, which returns a
 * matching object unchanged or wraps the reference's delegate in a new _IReposScenarioStub. The
 * TypeCode and stub Class are kept in static fields after their first use.
 */
package PrideTia;

public final class IReposScenarioHelper
{
	private static org.omg.CORBA.TypeCode _type;
	private static boolean _initializing;

	public static IReposScenario narrow(final org.omg.CORBA.Object obj)
	{
		return narrow(obj, false);
	}

	public static IReposScenario unchecked_narrow(final org.omg.CORBA.Object obj)
	{
		return narrow(obj, true);
	}

	/**
	 * With is_a true no remote _is_a call is made. Only narrow and extract pass false, so only
	 * they can raise BAD_PARAM for a reference of another type.
	 */
	private static IReposScenario narrow(final org.omg.CORBA.Object obj, final boolean is_a)
	{
		IReposScenario result;

		// A nil reference narrows to null rather than failing.
		if (obj == null)
		{
			return null;
		}

		if (obj instanceof IReposScenario)
		{
			return (IReposScenario) obj;
		}

		if (!is_a && !obj._is_a(id()))
		{
			throw new org.omg.CORBA.BAD_PARAM();
		}

		// The stub is given the same delegate as the source reference, so calls on it reach the
		// same target.
		final org.omg.CORBA.portable.ObjectImpl implObj = (org.omg.CORBA.portable.ObjectImpl) obj;
		result = new _IReposScenarioStub();

		final org.omg.CORBA.portable.Delegate _delegate = implObj._get_delegate();
		((org.omg.CORBA.portable.ObjectImpl)result)._set_delegate(_delegate);
		return result;
	}

	public static IReposScenario bind(final org.omg.CORBA.ORB orb)
	{
		return bind(orb, null, null, null);
	}

	public static IReposScenario bind(final org.omg.CORBA.ORB orb, final String name)
	{
		return bind(orb, name, null, null);
	}

	public static IReposScenario bind(
		final org.omg.CORBA.ORB orb,
		final String name,
		final String host,
		final com.inprise.vbroker.CORBA.BindOptions _options)
	{
		// bind is offered only by the VisiBroker ORB, so any other ORB gets BAD_PARAM.
		if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
		{
			throw new org.omg.CORBA.BAD_PARAM();
		}

		return IReposScenarioHelper.narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(IReposScenarioHelper.id(), name, host, _options), true);
	}

	public static IReposScenario bind(final org.omg.CORBA.ORB orb, final String fullPoaName, final byte[] oid)
	{
		return bind(orb, fullPoaName, oid, null, null);
	}

	public static IReposScenario bind(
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

		// The POA-name form locates the object by POA and object id, so the repository id is not
		// passed here.
		return IReposScenarioHelper.narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(fullPoaName, oid, host, _options), true);
	}

	public java.lang.Object read_Object(final org.omg.CORBA.portable.InputStream istream)
	{
		return IReposScenarioHelper.read(istream);
	}

	public void write_Object(final org.omg.CORBA.portable.OutputStream ostream, final java.lang.Object obj)
	{
		if (!(obj instanceof IReposScenario))
		{
			throw new org.omg.CORBA.BAD_PARAM();
		}
		IReposScenarioHelper.write(ostream, (IReposScenario)obj);
	}

	public java.lang.String get_id()
	{
		return IReposScenarioHelper.id();
	}

	public org.omg.CORBA.TypeCode get_type()
	{
		return IReposScenarioHelper.type();
	}

	private static org.omg.CORBA.ORB _orb()
	{
		return org.omg.CORBA.ORB.init();
	}

	public static IReposScenario read(final org.omg.CORBA.portable.InputStream _input)
	{
		// The stub class steers the stream to build an _IReposScenarioStub. It is loaded by name
		// once and kept in reposScenarioStubClass.
		return narrow(_input.read_Object(reposScenarioStubClass == null?
			(reposScenarioStubClass = loadClass("PrideTia._IReposScenarioStub")) : reposScenarioStubClass), true);
	}

	public static void write(final org.omg.CORBA.portable.OutputStream _output, final IReposScenario value)
	{
		// Only CORBA 2.3 output streams are accepted. A null value skips the ObjectImpl test and
		// is written as a reference by write_Object.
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

	public static void insert(final org.omg.CORBA.Any any, final IReposScenario value)
	{
		any.insert_Object(value, IReposScenarioHelper.type());
	}

	public static IReposScenario extract(final org.omg.CORBA.Any any)
	{
		final org.omg.CORBA.Object obj = any.extract_Object();
		final IReposScenario value = IReposScenarioHelper.narrow(obj);
		return value;
	}

	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			// Double-checked lazy initialization synchronized on the TypeCode Class object. The
			// inner null test keeps racing threads from each creating a TypeCode.
			synchronized((typeCodeClass == null?
				(typeCodeClass = loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass))
			{
				if (_type == null)
				{
					// The no-argument ORB.init() singleton is enough to build the interface
					// TypeCode.
					_type = _orb().create_interface_tc(IReposScenarioHelper.id(), "IReposScenario");
				}
			}
		}
		return _type;
	}

	public static java.lang.String id()
	{
		return "IDL:PrideTia/IReposScenario:1.0";
	}

	static java.lang.Class reposScenarioStubClass;
	static java.lang.Class typeCodeClass;

	/**
	 * A ClassNotFoundException becomes NoClassDefFoundError, keeping checked exceptions out of
	 * read and type.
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
