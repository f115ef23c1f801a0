/*
 * Converts between generic CORBA references and typed ITransactionStepEnumeration references, and
 * reads and writes them on streams and in Any values. Every path that yields a typed reference,
 * whether bind, read or extract, ends in the private narrow. That narrow either returns an object
 * that already implements the interface or wraps the reference's delegate in a new
 * _ITransactionStepEnumerationStub. The repository id from id() drives both the remote type check
 * and the TypeCode, which is built once and cached. The stub and TypeCode classes are loaded by
 * name on first use and kept in static fields.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.BindOptions;

public final class ITransactionStepEnumerationHelper
{
    public static ITransactionStepEnumeration narrow(org.omg.CORBA.Object _obj)
    {
        return narrow(_obj, false);
    }

    public static ITransactionStepEnumeration unchecked_narrow(org.omg.CORBA.Object _obj)
    {
        return narrow(_obj, true);
    }

    /**
     * Returns null for null input and returns local implementations as they are. Otherwise, unless
     * unchecked is set, it asks the remote object through _is_a whether it supports id() and
     * throws BAD_PARAM if not. The new stub shares the original reference's delegate, so both
     * reach the same remote object.
     */
    private static ITransactionStepEnumeration narrow(org.omg.CORBA.Object _obj, boolean unchecked)
    {
        if(_obj == null)
            return null;
        if(_obj instanceof ITransactionStepEnumeration)
            return (ITransactionStepEnumeration) _obj;
        if(!unchecked && !_obj._is_a(id()))
            throw new org.omg.CORBA.BAD_PARAM();
        org.omg.CORBA.portable.ObjectImpl _odel = (org.omg.CORBA.portable.ObjectImpl) _obj;
        _ITransactionStepEnumerationStub _stub = new _ITransactionStepEnumerationStub();
        org.omg.CORBA.portable.Delegate _delegate = _odel._get_delegate();
        ((org.omg.CORBA.portable.ObjectImpl) _stub)._set_delegate(_delegate);
        return _stub;
    }

    public static ITransactionStepEnumeration bind(org.omg.CORBA.ORB orb)
    {
        return bind(orb, null, null, null);
    }

    public static ITransactionStepEnumeration bind(org.omg.CORBA.ORB orb, String name)
    {
        return bind(orb, name, null, null);
    }

    /**
     * bind is called on com.inprise.vbroker.CORBA.ORB, so any other ORB gets BAD_PARAM. The lookup
     * already uses this interface's id, so the result is narrowed without the _is_a round trip;
     * the shorter overloads pass nulls for the missing arguments.
     */
    public static ITransactionStepEnumeration bind(org.omg.CORBA.ORB orb, String name, String host, BindOptions options)
    {
        if(!(orb instanceof com.inprise.vbroker.CORBA.ORB))
            throw new org.omg.CORBA.BAD_PARAM();
        return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name, host, options), true);
    }

    public static ITransactionStepEnumeration bind(org.omg.CORBA.ORB orb, String poaName, byte[] objId)
    {
        return bind(orb, poaName, objId, null, null);
    }

    /**
     * Locates the object by POA name and object id rather than repository id, yet the result is
     * still narrowed unchecked.
     */
    public static ITransactionStepEnumeration bind(org.omg.CORBA.ORB orb, String poaName, byte[] objId, String host, BindOptions options)
    {
        if(!(orb instanceof com.inprise.vbroker.CORBA.ORB))
            throw new org.omg.CORBA.BAD_PARAM();
        return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(poaName, objId, host, options), true);
    }

    public java.lang.Object read_Object(org.omg.CORBA.portable.InputStream _is)
    {
        return read(_is);
    }

    public void write_Object(org.omg.CORBA.portable.OutputStream _os, java.lang.Object _object)
    {
        if(!(_object instanceof ITransactionStepEnumeration))
            throw new org.omg.CORBA.BAD_PARAM();
        write(_os, (ITransactionStepEnumeration)_object);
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

    public static ITransactionStepEnumeration read(org.omg.CORBA.portable.InputStream _is)
    {
        // Passing the stub class lets the stream build an _ITransactionStepEnumerationStub
        // directly. The class is loaded on the first read and reused afterwards.
        return narrow(_is.read_Object(enumerationStubClass == null ? (enumerationStubClass = loadClass("PrideTia._ITransactionStepEnumerationStub")) : enumerationStubClass), true);
    }

    public static void write(org.omg.CORBA.portable.OutputStream _os, ITransactionStepEnumeration _v)
    {
        // Only CORBA 2.3 output streams are accepted. Null passes the second check and is handed
        // to write_Object, while a non-null value must be an ObjectImpl.
        if(!(_os instanceof org.omg.CORBA_2_3.portable.OutputStream))
            throw new org.omg.CORBA.BAD_PARAM();
        if(_v != null && !(_v instanceof org.omg.CORBA.portable.ObjectImpl))
            throw new org.omg.CORBA.BAD_PARAM();
        _os.write_Object(_v);
    }

    public static void insert(org.omg.CORBA.Any any, ITransactionStepEnumeration _v)
    {
        any.insert_Object(_v, type());
    }

    public static ITransactionStepEnumeration extract(org.omg.CORBA.Any any)
    {
        org.omg.CORBA.Object obj = any.extract_Object();
        ITransactionStepEnumeration _v = narrow(obj);
        return _v;
    }

    /**
     * Builds the interface TypeCode on the first call with double-checked locking, so concurrent
     * first callers create it once. The lock object is the TypeCode Class.
     */
    public static org.omg.CORBA.TypeCode type()
    {
        if(_type == null)
        {
            synchronized (typeCodeClass == null ? (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass)
            {
                if(_type == null)
                {
                    _type = _orb().create_interface_tc(id(), "ITransactionStepEnumeration");
                }
            }
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:PrideTia/ITransactionStepEnumeration:1.0";
    }

    /**
     * Turns a missing class into NoClassDefFoundError, so callers need not handle a checked
     * exception.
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

    private static org.omg.CORBA.TypeCode _type;
    private static boolean _initializing;
    static Class enumerationStubClass;
    static Class typeCodeClass;
}
