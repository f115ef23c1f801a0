/*
 * Converts generic CORBA object references into `IReposNativeMapDLMInfo` references and moves them
 * across streams and `Any` values. Every path ends in the private `narrow`: it returns null for
 * null, returns local implementations as they are, optionally checks the type remotely, and
 * otherwise wraps the reference's delegate in a new stub. `bind`, `read` and `unchecked_narrow`
 * skip the remote type check, while `narrow` and `extract` perform it. The TypeCode and the stub
 * and TypeCode `Class` objects are built lazily and cached in static fields shared by all callers.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.BindOptions;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public final class IReposNativeMapDLMInfoHelper
{
	public static IReposNativeMapDLMInfo narrow(org.omg.CORBA.Object obj)
	{
		// A checked narrow: a remote reference is tested with `_is_a`, which may cost a round
		// trip, and is rejected with BAD_PARAM on mismatch.
		return narrow(obj, false);
	}

	public static IReposNativeMapDLMInfo unchecked_narrow(org.omg.CORBA.Object obj)
	{
		// No type test is made, so a reference of the wrong type is wrapped in a stub without
		// complaint.
		return narrow(obj, true);
	}

	private static IReposNativeMapDLMInfo narrow(org.omg.CORBA.Object obj, boolean is_a)
	{
		if(obj == null)
		{
			return null;
		}
		// A local object already implementing the interface is returned as is, with no stub
		// created.
		if(obj instanceof IReposNativeMapDLMInfo)
		{
			return (IReposNativeMapDLMInfo)obj;
		}
		// Despite its name, `is_a` set to true means skip the check; only false triggers the
		// `_is_a` test.
		if(!is_a && !obj._is_a(id()))
		{
			throw new BAD_PARAM();
		}
		ObjectImpl _obj = (ObjectImpl)obj;
		// The new stub shares the original reference's delegate, so calls made on it reach the
		// same target object.
		_IReposNativeMapDLMInfoStub result = new _IReposNativeMapDLMInfoStub();
		Delegate _delegate = _obj._get_delegate();
		((ObjectImpl)result)._set_delegate(_delegate);
		return result;
	}

	public static IReposNativeMapDLMInfo bind(org.omg.CORBA.ORB orb)
	{
		return bind(orb, null, null, null);
	}

	public static IReposNativeMapDLMInfo bind(org.omg.CORBA.ORB orb, String name)
	{
		return bind(orb, name, null, null);
	}

	public static IReposNativeMapDLMInfo bind(org.omg.CORBA.ORB orb, String name, String host, BindOptions _options)
	{
		// Binding relies on the `com.inprise.vbroker.CORBA.ORB` `bind` method, so any other ORB
		// implementation is rejected with BAD_PARAM.
		if(!((Object)orb instanceof com.inprise.vbroker.CORBA.ORB))
		{
			throw new BAD_PARAM();
		}
		// The lookup is already keyed by `id()`, so the result is narrowed without a second type
		// check.
		return narrow(((com.inprise.vbroker.CORBA.ORB)(Object)orb).bind(id(), name, host, _options), true);
	}

	public static IReposNativeMapDLMInfo bind(org.omg.CORBA.ORB orb, String fullPoaName, byte[] oid)
	{
		return bind(orb, fullPoaName, oid, null, null);
	}

	public static IReposNativeMapDLMInfo bind(org.omg.CORBA.ORB orb, String fullPoaName, byte[] oid, String host, BindOptions _options)
	{
		if(!((Object)orb instanceof com.inprise.vbroker.CORBA.ORB))
		{
			throw new BAD_PARAM();
		}
		// Locates the object by full POA name and object id instead of by interface id and name.
		return narrow(((com.inprise.vbroker.CORBA.ORB)(Object)orb).bind(fullPoaName, oid, host, _options), true);
	}

    /**
     * These instance methods forward to the static ones, so both forms behave the same way.
     */
    public Object read_Object(InputStream istream)
    {
        return read(istream);
    }

    public void write_Object(OutputStream ostream, Object obj)
    {
        if(!(obj instanceof IReposNativeMapDLMInfo))
        {
            throw new BAD_PARAM();
        }
        write(ostream, (IReposNativeMapDLMInfo)obj);
    }

    public TypeCode get_type()
    {
        return type();
    }

    public String get_id()
    {
        return id();
    }

	private static org.omg.CORBA.ORB _orb()
	{
        return ORB.init();
	}

	public static IReposNativeMapDLMInfo read(InputStream _input)
	{
        // The stub class is resolved once and cached, then passed to the stream so it can build
        // the right stub type, after which the unchecked narrow is applied.
        return narrow(_input.read_Object(stubClass == null ? (stubClass = classForName("PrideTia._IReposNativeMapDLMInfoStub")) : stubClass), true);
	}

	public static void write(OutputStream _output, IReposNativeMapDLMInfo _vis_value)
	{
		// Only CORBA 2.3 output streams are accepted; any other stream type gets BAD_PARAM before
		// anything is written.
		if(!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream))
		{
			throw new BAD_PARAM();
		}
		// A null reference is allowed through, but a non-null value must be an ObjectImpl, since
		// only that form can be marshaled.
		if(_vis_value != null && !(_vis_value instanceof ObjectImpl))
		{
			throw new BAD_PARAM();
		}
		_output.write_Object(_vis_value);
	}

	public static void insert(Any any, IReposNativeMapDLMInfo _vis_value)
	{
		any.insert_Object(_vis_value, type());
	}

	public static IReposNativeMapDLMInfo extract(Any any)
	{
		org.omg.CORBA.Object _obj = any.extract_Object();
		// Unlike `read`, this uses the checked narrow, so a wrong-typed reference inside the `Any`
		// raises BAD_PARAM.
		IReposNativeMapDLMInfo _vis_value = narrow(_obj);
		return _vis_value;
	}

	private static TypeCode _type;
	private static boolean _initializing;

	public static TypeCode type()
	{
		// Double-checked creation: the lock on the TypeCode `Class` object makes concurrent first
		// callers build only one TypeCode.
		if(_type == null)
		{
			synchronized(typeCodeClass == null ? (typeCodeClass = classForName("org.omg.CORBA.TypeCode")) : typeCodeClass)
			{
				if(_type == null)
				{
					_type = _orb().create_interface_tc(id(), "IReposNativeMapDLMInfo");
				}
			}
		}
		return _type;
	}

	public static String id()
	{
        return "IDL:PrideTia/IReposNativeMapDLMInfo:1.0";
	}

    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException ex)
        {
            // The checked ClassNotFoundException is rethrown as an Error, so callers of `read` and
            // `type` need no try block.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * These two `Class` fields are filled in lazily by `read` and `type` and then reused on every
     * later call.
     */
    static Class stubClass;
    static Class typeCodeClass;
}
