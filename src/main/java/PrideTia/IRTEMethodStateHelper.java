/*
 * Converts generic CORBA references to the IRTEMethodState interface and marshals them through
 * streams and Any values. narrow and bind produce an _IRTEMethodStateStub sharing the original
 * delegate. read and write serve IRTEMethodStateHolder. type() creates the interface TypeCode once
 * from id() and caches it. bind works only with a VisiBroker ORB.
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

public final class IRTEMethodStateHelper
{
    /**
     * Cached interface TypeCode, null until type() first runs.
     */
    private static TypeCode _type;
    private static boolean _initializing;
    /**
     * Stub class for read(), resolved lazily by name.
     */
    static Class stubClass;
    /**
     * Lock object for type(), resolved lazily.
     */
    static Class typeCodeClass;

    public static IRTEMethodState narrow(org.omg.CORBA.Object obj)
    {
        return narrow(obj,false);
    }

    public static IRTEMethodState unchecked_narrow(org.omg.CORBA.Object obj)
    {
        return narrow(obj,true);
    }

    /**
     * A null reference gives null, and an object already implementing IRTEMethodState is returned
     * as is. With is_a false, the target must answer _is_a(id()) with true or BAD_PARAM is thrown.
     * Otherwise a fresh stub adopts the reference's delegate, so both refer to the same remote
     * object.
     */
    private static IRTEMethodState narrow(org.omg.CORBA.Object obj, boolean is_a)
    {
        if (obj == null)
            return null;
        if (obj instanceof IRTEMethodState)
            return (IRTEMethodState)obj;
        if (!is_a && !obj._is_a(id()))
            throw new BAD_PARAM();
        ObjectImpl _obj = (ObjectImpl)obj;
        _IRTEMethodStateStub result = new _IRTEMethodStateStub();
        Delegate _delegate = _obj._get_delegate();
        ((ObjectImpl)result)._set_delegate(_delegate);
        return (IRTEMethodState)result;
    }

    public static IRTEMethodState bind(ORB orb)
    {
        return bind(orb,null,null,null);
    }

    public static IRTEMethodState bind(ORB orb, String name)
    {
        return bind(orb,name,null,null);
    }

    /**
     * Rejects non-VisiBroker ORBs with BAD_PARAM; the bound reference is narrowed unchecked, with
     * no _is_a round trip.
     */
    public static IRTEMethodState bind(ORB orb, String name, String host, BindOptions _options)
    {
        if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
            throw new BAD_PARAM();
        return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(id(),name,host,_options),true);
    }

    public static IRTEMethodState bind(ORB orb, String fullPoaName, byte[] oid)
    {
        return bind(orb,fullPoaName,oid,null,null);
    }

    /**
     * Locates the object by full POA name and object id and likewise narrows it unchecked.
     */
    public static IRTEMethodState bind(ORB orb, String fullPoaName, byte[] oid, String host, BindOptions _options)
    {
        if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
            throw new BAD_PARAM();
        return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(fullPoaName,oid,host,_options),true);
    }

        public  Object read_Object     (InputStream istream)
        {
                return (Object)read(istream);
        }
        public  void   write_Object    (OutputStream ostream, Object obj)
        {
                if (!(obj instanceof IRTEMethodState))
                        throw new BAD_PARAM();
                write(ostream,(IRTEMethodState)obj);
        }
        public  String get_id          ()
        {
                return id();
        }
        public  TypeCode get_type () {
                return type();
        }
    private static ORB _orb()
    {
        return ORB.init();
    }

    /**
     * Giving read_Object the stub class lets the stream return a typed stub, which is then
     * narrowed unchecked.
     */
    public static IRTEMethodState read(InputStream _input)
    {
        return narrow(_input.read_Object(stubClass == null ? (stubClass = loadClass("PrideTia._IRTEMethodStateStub")) : stubClass),true);
    }

    /**
     * The stream must be a CORBA 2.3 output stream, and a non-null value must be an ObjectImpl, or
     * BAD_PARAM is thrown; null is written as is.
     */
    public static void write(OutputStream _output, IRTEMethodState _vis_value)
    {
        if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream))
            throw new BAD_PARAM();
        if (_vis_value != null && !(_vis_value instanceof ObjectImpl))
            throw new BAD_PARAM();
        _output.write_Object(_vis_value);
    }

    public static void insert(Any any, IRTEMethodState _vis_value)
    {
        any.insert_Object((org.omg.CORBA.Object)_vis_value,type());
    }

    /**
     * Checked narrow: an untyped reference may trigger a remote _is_a call and BAD_PARAM on a
     * mismatch.
     */
    public static IRTEMethodState extract(Any any)
    {
        org.omg.CORBA.Object _obj = any.extract_Object();
        IRTEMethodState _vis_value = narrow(_obj);
        return _vis_value;
    }

    /**
     * The second null test inside the lock keeps a caller that waited on the lock from creating a
     * second TypeCode after another caller set _type.
     */
    public static TypeCode type()
    {
        if (_type == null)
            synchronized (typeCodeClass == null ? (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass)
            {
                if (_type == null)
                    _type = _orb().create_interface_tc(id(),"IRTEMethodState");
            }
        return _type;
    }

    /**
     * Shared by _is_a checks, binding, the TypeCode and the POA's interface list.
     */
    public static String id()
    {
        return "IDL:PrideTia/IRTEMethodState:1.0";
    }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError with the same message.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
}
