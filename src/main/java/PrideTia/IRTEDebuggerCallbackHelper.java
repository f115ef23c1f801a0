/*
 * Converts between generic CORBA object references and the IRTEDebuggerCallback interface, and
 * moves such references through streams and Any values. narrow and bind wrap a remote reference in
 * an _IRTEDebuggerCallbackStub that shares the reference's delegate. read, write, insert and
 * extract marshal references, and the holder class relies on them. type() lazily builds one shared
 * interface TypeCode from id(). bind needs a VisiBroker ORB, while the other methods use only the
 * portable org.omg API.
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

public final class IRTEDebuggerCallbackHelper
{
    /**
     * Built on the first call to type() and reused by every later call.
     */
    private static TypeCode _type;
    private static boolean _initializing;
    /**
     * Stub class handed to read_Object, loaded on first use and cached here.
     */
    static Class stubClass;
    /**
     * Class object used only as the lock in type(), looked up once and cached.
     */
    static Class typeCodeClass;

    public static IRTEDebuggerCallback narrow(org.omg.CORBA.Object obj)
    {
        return narrow(obj,false);
    }

    public static IRTEDebuggerCallback unchecked_narrow(org.omg.CORBA.Object obj)
    {
        return narrow(obj,true);
    }

    /**
     * When is_a is true the remote _is_a check is skipped; otherwise the target is asked whether
     * it supports id(), and BAD_PARAM is thrown if it says no. A reference that already implements
     * the interface comes back unchanged. Any other reference is wrapped in a new stub that takes
     * over its delegate, so calls on the stub reach the same target.
     */
    private static IRTEDebuggerCallback narrow(org.omg.CORBA.Object obj, boolean is_a)
    {
        if (obj == null)
            return null;
        if (obj instanceof IRTEDebuggerCallback)
            return (IRTEDebuggerCallback)obj;
        if (!is_a && !obj._is_a(id()))
            throw new BAD_PARAM();
        ObjectImpl _obj = (ObjectImpl)obj;
        _IRTEDebuggerCallbackStub result = new _IRTEDebuggerCallbackStub();
        Delegate _delegate = _obj._get_delegate();
        ((ObjectImpl)result)._set_delegate(_delegate);
        return (IRTEDebuggerCallback)result;
    }

    public static IRTEDebuggerCallback bind(ORB orb)
    {
        return bind(orb,null,null,null);
    }

    public static IRTEDebuggerCallback bind(ORB orb, String name)
    {
        return bind(orb,name,null,null);
    }

    /**
     * Only a VisiBroker ORB can bind by repository id with an optional name and host; any other
     * ORB type yields BAD_PARAM. The result is narrowed without a further _is_a round trip.
     */
    public static IRTEDebuggerCallback bind(ORB orb, String name, String host, BindOptions _options)
    {
        if (!(orb instanceof com.inprise.vbroker.CORBA.ORB))
            throw new BAD_PARAM();
        return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(id(),name,host,_options),true);
    }

    public static IRTEDebuggerCallback bind(ORB orb, String fullPoaName, byte[] oid)
    {
        return bind(orb,fullPoaName,oid,null,null);
    }

    /**
     * Binds by full POA name and object id instead of repository id, with the same ORB requirement
     * and the same unchecked narrowing.
     */
    public static IRTEDebuggerCallback bind(ORB orb, String fullPoaName, byte[] oid, String host, BindOptions _options)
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
                if (!(obj instanceof IRTEDebuggerCallback))
                        throw new BAD_PARAM();
                write(ostream,(IRTEDebuggerCallback)obj);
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
     * Passing the stub class lets the stream build a typed stub; the class is loaded once and then
     * taken from stubClass.
     */
    public static IRTEDebuggerCallback read(InputStream _input)
    {
        return narrow(_input.read_Object(stubClass == null ? (stubClass = loadClass("PrideTia._IRTEDebuggerCallbackStub")) : stubClass),true);
    }

    /**
     * Rejects streams that are not CORBA 2.3 output streams, and non-null values that are not
     * ObjectImpl instances; a null value is passed straight to write_Object.
     */
    public static void write(OutputStream _output, IRTEDebuggerCallback _vis_value)
    {
        if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream))
            throw new BAD_PARAM();
        if (_vis_value != null && !(_vis_value instanceof ObjectImpl))
            throw new BAD_PARAM();
        _output.write_Object(_vis_value);
    }

    public static void insert(Any any, IRTEDebuggerCallback _vis_value)
    {
        any.insert_Object((org.omg.CORBA.Object)_vis_value,type());
    }

    /**
     * Uses the checked narrow, so a reference that is not already typed may cost a remote _is_a
     * call, and yields BAD_PARAM when the target reports another type.
     */
    public static IRTEDebuggerCallback extract(Any any)
    {
        org.omg.CORBA.Object _obj = any.extract_Object();
        IRTEDebuggerCallback _vis_value = narrow(_obj);
        return _vis_value;
    }

    /**
     * Check, lock, recheck: concurrent first callers serialize on the TypeCode class, and only the
     * first one inside the lock creates the TypeCode. Later calls return the cached value without
     * locking.
     */
    public static TypeCode type()
    {
        if (_type == null)
            synchronized (typeCodeClass == null ? (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass)
            {
                if (_type == null)
                    _type = _orb().create_interface_tc(id(),"IRTEDebuggerCallback");
            }
        return _type;
    }

    /**
     * Repository id used for _is_a checks, for binding and for the TypeCode; it matches the id
     * that IRTEDebuggerCallbackPOA lists.
     */
    public static String id()
    {
        return "IDL:PrideTia/IRTEDebuggerCallback:1.0";
    }

    /**
     * A missing class surfaces as NoClassDefFoundError carrying the original message, so callers
     * need no checked-exception handling.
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
