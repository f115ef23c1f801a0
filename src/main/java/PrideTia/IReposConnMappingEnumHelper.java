/*
 * Converts generic CORBA object references to IReposConnMappingEnum and carries such references
 * through streams and Any values. narrow, unchecked_narrow, extract, read and every bind overload
 * end in the private narrow. That method wraps the reference's delegate in a new
 * _IReposConnMappingEnumStub. write and insert go the other way, and insert tags the value with
 * the interface TypeCode from type(). The stub Class and the TypeCode are each created on first
 * use and then kept in static fields.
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

public final class IReposConnMappingEnumHelper
{
    private static TypeCode _type;
    private static boolean  _initializing = false;
    /**
     * Stub Class handed to read_Object as the hint for which stub type to build; loaded on the
     * first read and reused afterwards.
     */
    static Class IReposConnMappingEnumStubClass;
    /**
     * Class object for org.omg.CORBA.TypeCode, loaded on the first type() call and used only as
     * the lock there.
     */
    static Class typeClass;

    public static IReposConnMappingEnum narrow(org.omg.CORBA.Object obj)
    {
        return narrow(obj, false);
    }

    public static IReposConnMappingEnum unchecked_narrow(org.omg.CORBA.Object obj)
    {
        return narrow(obj, true);
    }

    /**
     * Null maps to null, and a reference already of the target type is returned as is. When is_a
     * is false the remote _is_a test against id() runs, and a mismatch throws BAD_PARAM; when true
     * the test is skipped.
     */
    private static IReposConnMappingEnum narrow(org.omg.CORBA.Object obj, boolean is_a)
    {
        if (obj == null)
        {
            return null;
        }
        else if (obj instanceof IReposConnMappingEnum)
        {
            return (IReposConnMappingEnum) obj;
        }
        if (!is_a && !obj._is_a(id()))
        {
            throw new org.omg.CORBA.BAD_PARAM();
        }
        ObjectImpl _obj     = (ObjectImpl) obj;
        _IReposConnMappingEnumStub result  = new _IReposConnMappingEnumStub();
        // The new stub shares the source's delegate, so both objects address the same remote
        // target without another lookup.
        Delegate    _delegate = _obj._get_delegate();
        ((ObjectImpl) result)._set_delegate(_delegate);
        return (IReposConnMappingEnum) result;
    }

    public static IReposConnMappingEnum bind(ORB orb)
    {
        return bind(orb, null, null, null);
    }

    public static IReposConnMappingEnum bind(ORB orb, String name)
    {
        return bind(orb, name, null, null);
    }

    public static IReposConnMappingEnum bind(ORB orb, String name, String host, BindOptions _options)
    {
        // Only the com.inprise.vbroker ORB offers bind by repository id, name and host; any other
        // ORB yields BAD_PARAM. The bound reference is narrowed without the _is_a test.
        if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
        {
            throw new org.omg.CORBA.BAD_PARAM();
        }
        return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name, host, _options), true);
    }

    public static IReposConnMappingEnum bind(ORB orb, String fullPoaName, byte[] oid)
    {
        return bind(orb, fullPoaName, oid, null, null);
    }

    public static IReposConnMappingEnum bind(ORB orb, String fullPoaName, byte[] oid, String host, BindOptions _options)
    {
        // Same ORB requirement as above, but the object is located by full POA name and object id.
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
        if (!(obj instanceof IReposConnMappingEnum))
        {
            throw new org.omg.CORBA.BAD_PARAM();
        }
        write(ostream, (IReposConnMappingEnum)obj);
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

    public static IReposConnMappingEnum read(InputStream _input)
    {
        // The stub Class is loaded and cached on first use, and the reference read from the stream
        // is narrowed without the _is_a test.
        return narrow(_input.read_Object((IReposConnMappingEnumStubClass == null ?
                                         (IReposConnMappingEnumStubClass = loadClass("PrideTia._IReposConnMappingEnumStub")) : IReposConnMappingEnumStubClass)), true);
    }

    public static void write(OutputStream _output, IReposConnMappingEnum _vis_value)
    {
        // Streams that are not CORBA 2.3 portable OutputStreams are refused with BAD_PARAM. A null
        // value passes both checks and goes on to write_Object, while a non-null value must be an
        // ObjectImpl.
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

    public static void insert(Any any, IReposConnMappingEnum _vis_value)
    {
        any.insert_Object(_vis_value, type());
    }

    /**
     * Uses the checked narrow, so an Any holding a reference that fails the remote _is_a test
     * throws BAD_PARAM.
     */
    public static IReposConnMappingEnum extract(Any any)
    {
        org.omg.CORBA.Object _obj = any.extract_Object();
        IReposConnMappingEnum _vis_value = narrow(_obj);
        return _vis_value;
    }

    public static TypeCode type()
    {
        // The outer null test avoids locking once the TypeCode exists. The inner one stops a
        // second thread that also saw null from building another instance.
        if (_type == null)
        {
            synchronized(typeClass == null?
                         (typeClass = loadClass("org.omg.CORBA.TypeCode")):
                         typeClass)
            {
                if (_type == null)
                {
                    _type = _orb().create_interface_tc(id(), "IReposConnMappingEnum");
                }
            }
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:PrideTia/IReposConnMappingEnum:1.0";
    }

    /**
     * Turns a missing class into the unchecked NoClassDefFoundError, so read and type need no
     * throws clause.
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
