/*
 * Turns generic CORBA object references into IReposConnMapping references and moves them through
 * streams and Any values. Every inbound path, whether narrow, unchecked_narrow, extract, read or a
 * bind overload, finishes in the private narrow. That method puts the reference's delegate into a
 * fresh _IReposConnMappingStub. The stub Class used when reading and the interface TypeCode used
 * by insert and the holder are both built lazily and cached in static fields.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.BindOptions;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public final class IReposConnMappingHelper
{
    private static TypeCode _type;
    private static boolean  _initializing = false;
    /**
     * Cached Class of _IReposConnMappingStub, given to read_Object so the stream builds that stub
     * type; set on the first read.
     */
    static Class IReposConnMappingStubClass;
    /**
     * Lazily loaded Class for org.omg.CORBA.TypeCode that serves purely as the monitor in type().
     */
    static Class typeClass;

    public static IReposConnMapping narrow(org.omg.CORBA.Object obj)
    {
        return narrow(obj, false);
    }

    public static IReposConnMapping unchecked_narrow(org.omg.CORBA.Object obj)
    {
        return narrow(obj, true);
    }

    /**
     * A null reference returns null, and an object already implementing IReposConnMapping is cast
     * directly. Otherwise, with is_a false, a failed remote _is_a test against id() throws
     * BAD_PARAM. In either case the reference's delegate is copied into a new stub.
     */
    private static IReposConnMapping narrow(org.omg.CORBA.Object obj, boolean is_a)
    {
        if (obj == null)
        {
            return null;
        }
        else if (obj instanceof IReposConnMapping)
        {
            return (IReposConnMapping) obj;
        }
        if (!is_a && !obj._is_a(id()))
        {
            throw new org.omg.CORBA.BAD_PARAM();
        }
        ObjectImpl _obj     = (ObjectImpl) obj;
        _IReposConnMappingStub result  = new _IReposConnMappingStub();
        Delegate    _delegate = _obj._get_delegate();
        ((ObjectImpl) result)._set_delegate(_delegate);
        return (IReposConnMapping) result;
    }

    public static IReposConnMapping bind(ORB orb)
    {
        return bind(orb, null, null, null);
    }

    public static IReposConnMapping bind(ORB orb, String name)
    {
        return bind(orb, name, null, null);
    }

    /**
     * bind exists only on the com.inprise.vbroker ORB, so any other ORB is rejected with
     * BAD_PARAM. The bound result skips the _is_a test.
     */
    public static IReposConnMapping bind(ORB orb, String name, String host, BindOptions _options)
    {
        if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
        {
            throw new org.omg.CORBA.BAD_PARAM();
        }
        return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name, host, _options), true);
    }

    public static IReposConnMapping bind(ORB orb, String fullPoaName, byte[] oid)
    {
        return bind(orb, fullPoaName, oid, null, null);
    }

    /**
     * Locates the object by full POA name and object id under the same ORB requirement.
     */
    public static IReposConnMapping bind(ORB orb, String fullPoaName, byte[] oid, String host, BindOptions _options)
    {
        if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
        {
            throw new org.omg.CORBA.BAD_PARAM();
        }
        return narrow(((com.inprise.vbroker.CORBA.ORB) orb).bind(fullPoaName, oid, host, _options), true);
    }

    public java.lang.Object read_Object(InputStream istream)
    {
        return read(istream);
    }

    public void write_Object(OutputStream ostream, java.lang.Object obj)
    {
        if (!(obj instanceof IReposConnMapping))
        {
            throw new org.omg.CORBA.BAD_PARAM();
        }
        write(ostream, (IReposConnMapping)obj);
    }

    public String get_id()
    {
        return id();
    }

    public TypeCode get_type()
    {
        return type();
    }

    private static ORB _orb()
    {
        return ORB.init();
    }

    public static IReposConnMapping read(InputStream _input)
    {
        // The first call loads and stores the stub Class, and later calls reuse it; the narrow
        // here skips the _is_a test.
        return narrow(_input.read_Object((IReposConnMappingStubClass == null ?
                                         (IReposConnMappingStubClass = loadClass("PrideTia._IReposConnMappingStub")) : IReposConnMappingStubClass)), true);
    }

    public static void write(OutputStream _output, IReposConnMapping _vis_value)
    {
        // Requires a CORBA 2.3 portable OutputStream, and a non-null value must also be an
        // ObjectImpl; either failure throws BAD_PARAM.
        if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream))
        {
            throw new org.omg.CORBA.BAD_PARAM();
        }
        if (_vis_value != null && !(_vis_value instanceof ObjectImpl))
        {
            throw new org.omg.CORBA.BAD_PARAM();
        }
        _output.write_Object(_vis_value);
    }

    public static void insert(Any any, IReposConnMapping _vis_value)
    {
        any.insert_Object(_vis_value, type());
    }

    public static IReposConnMapping extract(Any any)
    {
        // The checked narrow is used here, so a reference of another interface type fails its
        // _is_a test with BAD_PARAM.
        org.omg.CORBA.Object _obj = any.extract_Object();
        IReposConnMapping _vis_value = narrow(_obj);
        return _vis_value;
    }

    public static TypeCode type()
    {
        // Outer test for speed once built, inner test under the lock so concurrent first callers
        // create the TypeCode only once.
        if (_type == null)
        {
            synchronized(typeClass == null?
                         (typeClass = loadClass("org.omg.CORBA.TypeCode")):
                         typeClass)
            {
                if (_type == null)
                {
                    _type = _orb().create_interface_tc(id(), "IReposConnMapping");
                }
            }
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:PrideTia/IReposConnMapping:1.0";
    }

    /**
     * A ClassNotFoundException surfaces as NoClassDefFoundError, which callers do not have to
     * declare.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
