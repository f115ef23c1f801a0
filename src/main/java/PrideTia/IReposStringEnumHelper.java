/*
 * Converts between generic CORBA object references and the IReposStringEnum interface, and moves
 * such references through CORBA streams and Any values. narrow turns a reference into a typed stub
 * that shares the original's delegate, optionally checking the remote type with _is_a first. bind
 * asks a com.inprise.vbroker ORB to locate an object, then narrows it without that check. read,
 * extract and the Holder class all go through narrow. write and insert emit the reference, with
 * insert pairing it with a lazily built, shared TypeCode.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.BindOptions;

/**
 * Helper class for : IReposStringEnum
 *  
 * @see PrideTia._IReposStringEnumStub
 */
public final class IReposStringEnumHelper
{
    public static IReposStringEnum narrow(org.omg.CORBA.Object obj)
    {
        return narrow(obj, false);
    }

    public static IReposStringEnum unchecked_narrow(org.omg.CORBA.Object obj)
    {
        return narrow(obj, true);
    }

    /**
     * Null in gives null out, and an object already of the interface type is returned as is;
     * otherwise the flag decides: false runs the _is_a check, true skips it.
     */
    private static IReposStringEnum narrow(org.omg.CORBA.Object obj, boolean is_a)
    {
        // nil object -> nil Java reference
        if (obj == null)
            return null;

        // Java reference of correct type already cast
        if (obj instanceof IReposStringEnum)
            return (IReposStringEnum) obj;

        // checked narrow verifies the remote type first
        if (!is_a && !obj._is_a(id()))
            throw new org.omg.CORBA.BAD_PARAM();

        // The new stub reuses the original reference's delegate, so it reaches the same remote
        // object without a second lookup.
        org.omg.CORBA.portable.ObjectImpl _obj_ = (org.omg.CORBA.portable.ObjectImpl) obj;
        PrideTia._IReposStringEnumStub _npp_ = new PrideTia._IReposStringEnumStub();
        org.omg.CORBA.portable.Delegate _dup_ = _obj_._get_delegate();
        ((org.omg.CORBA.portable.ObjectImpl)_npp_)._set_delegate(_dup_);
        return _npp_;
    }

    public static IReposStringEnum bind(org.omg.CORBA.ORB orb)
    {
        return bind(orb, null, null, null);
    }
    
    public static IReposStringEnum bind(org.omg.CORBA.ORB orb, String name)
    {
        return bind(orb, name, null, null);
    }

    public static IReposStringEnum bind(org.omg.CORBA.ORB orb, String name, String host, BindOptions options)
    {
        // Only the com.inprise.vbroker ORB offers bind, so an ORB of any other implementation is
        // rejected with BAD_PARAM.
        if (!((Object) orb instanceof com.inprise.vbroker.CORBA.ORB))
            throw new org.omg.CORBA.BAD_PARAM();
        return narrow(((com.inprise.vbroker.CORBA.ORB) (Object) orb).bind(id(), name, host, options), true);
    }

    public static IReposStringEnum bind(org.omg.CORBA.ORB orb, String poaName, byte[] objectId)
    {
        return bind(orb, poaName, objectId, null, null);
    }

    public static IReposStringEnum bind(org.omg.CORBA.ORB orb, String poaName, byte[] objectId, String host, BindOptions options)
    {
        if (!((Object) orb instanceof com.inprise.vbroker.CORBA.ORB))
            throw new org.omg.CORBA.BAD_PARAM();
        return narrow(((com.inprise.vbroker.CORBA.ORB) (Object) orb).bind(poaName, objectId, host, options), true);
    }

    public Object read_Object(org.omg.CORBA.portable.InputStream in)
    {
        return read(in);
    }
    
    public void write_Object(org.omg.CORBA.portable.OutputStream out, Object obj)
    {
        if (!(obj instanceof IReposStringEnum))
        {
            throw new org.omg.CORBA.BAD_PARAM();
        }
        write(out, (IReposStringEnum) obj);
    }

    public String get_id()
    {
        return id();
    }

    public org.omg.CORBA.TypeCode get_type()
    {
        return type();
    }

    private static org.omg.CORBA.ORB _orb()
    {
        return org.omg.CORBA.ORB.init();
    }

    public static IReposStringEnum read(org.omg.CORBA.portable.InputStream _is)
    {
        org.omg.CORBA.Object obj;
        Class clazz;
        // The stub class is looked up by name on first use and cached in stubClass; the stream
        // uses it to build the object it returns.
        obj = _is.read_Object((clazz = stubClass) == null?(stubClass = classForName("PrideTia._IReposStringEnumStub")):clazz);
        return narrow(obj, true);
    }

    public static void write(org.omg.CORBA.portable.OutputStream _os, IReposStringEnum val)
    {
        if (!(_os instanceof org.omg.CORBA_2_3.portable.OutputStream))
        {
            throw new org.omg.CORBA.BAD_PARAM();
        }

        // A null value is allowed and written as a nil reference; any non-null value must be an
        // ObjectImpl.
        if (!(val == null) && !(val instanceof org.omg.CORBA.portable.ObjectImpl))
        {
            throw new org.omg.CORBA.BAD_PARAM();
        }

        _os.write_Object(val);
    }

    public static void insert(org.omg.CORBA.Any any, IReposStringEnum _vis_value)
    {
        any.insert_Object(_vis_value, type());
    }

    public static IReposStringEnum extract(org.omg.CORBA.Any any)
    {
        org.omg.CORBA.Object _obj = any.extract_Object();
        // Uses the checked narrow, so an Any holding a reference of another type gives BAD_PARAM.
        IReposStringEnum _vis_value = narrow(_obj);
        return _vis_value;
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
            Class clazz;
            // Double-checked lazy initialisation: the lock is the TypeCode class object, so all
            // callers share one lock and one cached TypeCode.
            synchronized ((clazz = typeCodeClass) == null?(typeCodeClass = classForName("org.omg.CORBA.TypeCode")) : clazz)
            {
                if (_type == null)
                {
                    _type = _orb().create_interface_tc(id(), "IReposStringEnum");
                }
            }
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:PrideTia/IReposStringEnum:1.0";
    }

    // class variables
    private static org.omg.CORBA.TypeCode _type;
    private static boolean _initializing;

    static Class stubClass;
    static Class typeCodeClass;

    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // A missing class becomes an unchecked NoClassDefFoundError, so read and type need no
            // throws clause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
