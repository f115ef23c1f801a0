/*
 * Converts between generic CORBA object references and the typed IReposCollaborationTemplate
 * interface. It narrows references, binds through the broker's ORB, reads and writes references on
 * marshalling streams, and moves them in and out of Any values. The TypeCode and the stub class
 * are created lazily in static fields and reused afterwards. The repository id returned by id() is
 * the common key used by narrowing, binding and type().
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

public final class IReposCollaborationTemplateHelper {
    
    private static TypeCode typeCode;
    private static boolean initializing = false;
    
    /**
     * The checked form may ask the remote object whether it supports the repository id before a
     * stub is built.
     */
    public static IReposCollaborationTemplate narrow(org.omg.CORBA.Object obj) {
        return narrow(obj, false);
    }
    
    /**
     * Skips the remote type check, so a reference of the wrong type is only discovered when an
     * operation is invoked.
     */
    public static IReposCollaborationTemplate unchecked_narrow(org.omg.CORBA.Object obj) {
        return narrow(obj, true);
    }
    
    private static IReposCollaborationTemplate narrow(org.omg.CORBA.Object obj, boolean is_a) {
        if (obj == null)
            return null;
        // An object that already implements the interface, such as a local servant or an existing
        // stub, is returned as is, without a new stub.
        if (obj instanceof IReposCollaborationTemplate)
            return (IReposCollaborationTemplate)obj;
        // is_a set to true bypasses the check; otherwise an object that reports it does not
        // support id() is rejected with BAD_PARAM.
        if (!is_a && !obj._is_a(id())) {
            throw new BAD_PARAM();
        }
        ObjectImpl o = (ObjectImpl)obj;
        _IReposCollaborationTemplateStub result = new _IReposCollaborationTemplateStub();
        // The new stub shares the original reference's delegate, so both refer to the same remote
        // object.
        Delegate d = o._get_delegate();
        ((ObjectImpl)result)._set_delegate(d);
        return result;
    }
    
    public static IReposCollaborationTemplate bind(ORB orb) {
        return bind(orb, null, null, null);
    }
    
    public static IReposCollaborationTemplate bind(ORB orb, String name) {
        return bind(orb, name, null, null);
    }
    
    public static IReposCollaborationTemplate bind(ORB orb, String name, String host, BindOptions options) {
        // Binding needs the broker-specific ORB subclass; any other ORB is rejected with
        // BAD_PARAM.
        if (!(orb instanceof com.inprise.vbroker.CORBA.ORB)) {
            throw new BAD_PARAM();
        }
        // Narrowing is unchecked because the bind call already located the object by id().
        return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name, host, options), true);
    }
    
    public static IReposCollaborationTemplate bind(ORB orb, String poaName, byte[] objId) {
        return bind(orb, poaName, objId, null, null);
    }
    
    public static IReposCollaborationTemplate bind(ORB orb, String poaName, byte[] objId, String host, BindOptions options) {
        if (!(orb instanceof com.inprise.vbroker.CORBA.ORB)) {
            throw new BAD_PARAM();
        }
        // This bind form locates the object by POA name and object id instead of by repository id.
        return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(poaName, objId, host, options), true);
    }
    
    public java.lang.Object read_Object(InputStream _is) {
        return read(_is);
    }
    
    public void write_Object(OutputStream _os, java.lang.Object _value) {
        if (!(_value instanceof IReposCollaborationTemplate)) {
            throw new BAD_PARAM();
        }
        write(_os, (IReposCollaborationTemplate) _value);
    }
    
    public String get_id() {
        return id();
    }
    
    public TypeCode get_type() {
        return type();
    }
    
    private static ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }
    
    public static IReposCollaborationTemplate read(InputStream _is) {
        // The stub class is loaded on the first read and cached, so read_Object can build that
        // stub type directly; narrowing then skips the remote check.
        return narrow(_is.read_Object(cachedStubClass == null ? (cachedStubClass = loadClass("PrideTia._IReposCollaborationTemplateStub")) : cachedStubClass), true);
    }
    
    public static void write(OutputStream _os, IReposCollaborationTemplate _value) {
        // Only CORBA_2_3 output streams are accepted, so any other stream is rejected with
        // BAD_PARAM before anything is written.
        if (!(_os instanceof org.omg.CORBA_2_3.portable.OutputStream)) {
            throw new BAD_PARAM();
        }
        // A null reference is allowed and written as is; a non-null value that is not an
        // ObjectImpl cannot be marshalled and is rejected.
        if (_value != null && !(_value instanceof ObjectImpl)) {
            throw new BAD_PARAM();
        }
        _os.write_Object(_value);
    }
    
    public static void insert(Any _any, IReposCollaborationTemplate _value) {
        _any.insert_Object(_value, type());
    }
    
    public static IReposCollaborationTemplate extract(Any _any) {
        org.omg.CORBA.Object _o = _any.extract_Object();
        // Extraction uses the checked narrow, unlike read, which narrows unchecked.
        IReposCollaborationTemplate _res = narrow(_o);
        return _res;
    }
    
    public static TypeCode type() {
        // Double-checked creation, locking on the TypeCode class object, so concurrent first calls
        // build the TypeCode only once.
        if (typeCode == null) {
            synchronized (cachedTypeCodeClass == null ? (cachedTypeCodeClass = loadClass("org.omg.CORBA.TypeCode")) : cachedTypeCodeClass) {
                if (typeCode == null) {
                    // create tc
                    typeCode = _orb().create_interface_tc(id(), "IReposCollaborationTemplate");
                }
            }
        }
        return typeCode;
    }
    
    public static String id() {
        // The repository id used by narrow, bind and type() for this interface.
        return "IDL:PrideTia/IReposCollaborationTemplate:1.0";
    }
    
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (java.lang.ClassNotFoundException ex) {
            // A missing class becomes an Error rather than a checked exception, so callers of read
            // and type() do not have to handle it.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
    static Class cachedStubClass;
    static Class cachedTypeCodeClass;
}
