/*
 * Converts generic CORBA object references into typed IResponseCallback references and marshals
 * them. Every route to a typed reference ends in the private narrow. A reference that already
 * implements the interface is returned as it is. Any other reference gets a new
 * _IResponseCallbackStub that shares the original's delegate. bind obtains a reference through the
 * vendor ORB subclass, read takes one from a stream, and extract takes one from an Any. The
 * interface TypeCode is built lazily on first use and cached in a static field, which insert,
 * get_type and the holder class all reuse.
 */
package TorvoTec;

import org.omg.CORBA.ORB;

public final class IResponseCallbackHelper
{
    private static org.omg.CORBA.TypeCode _type;
    private static boolean _initializing = false;

    public IResponseCallbackHelper() {
    }

    /**
     * Checked form: a remote _is_a call confirms the repository id before a stub is built, so a
     * reference of another type raises BAD_PARAM.
     */
    public static IResponseCallback narrow(org.omg.CORBA.Object obj) {
        return narrow(obj, false);
    }

    /**
     * Skips the _is_a call, so no type check is made here and no remote round trip is needed; the
     * caller must already know the reference has this type.
     */
    public static IResponseCallback unchecked_narrow(org.omg.CORBA.Object obj) {
        return narrow(obj, true);
    }

    private static IResponseCallback narrow(org.omg.CORBA.Object obj, boolean is_a) {
        if(obj == null)
            return null;

        if(obj instanceof IResponseCallback) {
            return (IResponseCallback)obj;
        }
        else {
            if(is_a || obj._is_a(id())) {
                // The cast assumes any reference that is not already an IResponseCallback is an
                // ObjectImpl; any other class raises ClassCastException.
                org.omg.CORBA.portable.ObjectImpl _obj = (org.omg.CORBA.portable.ObjectImpl)obj;
                _IResponseCallbackStub result = new _IResponseCallbackStub();
                // The new stub takes over the source's delegate, so both objects address the same
                // target through the same ORB plumbing.
                org.omg.CORBA.portable.Delegate _delegate = _obj._get_delegate();
                ((org.omg.CORBA.portable.ObjectImpl)result)._set_delegate(_delegate);
                return result;
            }
            else {
                throw new org.omg.CORBA.BAD_PARAM();
            }
        }
    }

    public static IResponseCallback bind(ORB orb) {
        return bind(orb, null, null, null);
    }

    public static IResponseCallback bind(ORB orb, String name) {
        return bind(orb, name, null, null);
    }

    public static IResponseCallback bind(ORB orb, String name, String host, com.inprise.vbroker.CORBA.BindOptions _options) {
        // Binding needs the vendor ORB subclass; a plain org.omg.CORBA.ORB raises BAD_PARAM before
        // any lookup happens.
        if(!((Object)orb instanceof com.inprise.vbroker.CORBA.ORB)) {
            throw new org.omg.CORBA.BAD_PARAM();
        }
        // The bind call was made for this interface's id, so the result is narrowed without a
        // second _is_a check.
        return narrow(((com.inprise.vbroker.CORBA.ORB)(Object)orb).bind(id(), name, host, _options), true);
    }

    public static IResponseCallback bind(ORB orb, String fullPoaName, byte oid[]) {
        return bind(orb, fullPoaName, oid, null, null);
    }

    public static IResponseCallback bind(ORB orb, String fullPoaName, byte[] oid, String host, com.inprise.vbroker.CORBA.BindOptions _options) {
        if(!((Object)orb instanceof com.inprise.vbroker.CORBA.ORB)) {
            throw new org.omg.CORBA.BAD_PARAM();
        }
        return narrow(((com.inprise.vbroker.CORBA.ORB)(Object)orb).bind(fullPoaName, oid, host, _options), true);
    }

    public Object read_Object(org.omg.CORBA.portable.InputStream istream) {
        return read(istream);
    }

    public void write_Object(org.omg.CORBA.portable.OutputStream ostream, Object obj) {
        if(!(obj instanceof IResponseCallback)) {
            throw new org.omg.CORBA.BAD_PARAM();
        } else {
            write(ostream, (IResponseCallback)obj);
        }
    }

    public String get_id() {
        return id();
    }

    public org.omg.CORBA.TypeCode get_type() {
        return type();
    }

    private static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static IResponseCallback read(org.omg.CORBA.portable.InputStream _input) {
        // The stub class is loaded by name on first use and cached in stubClass, and read_Object
        // uses it to build the proxy; the result is then narrowed unchecked.
        return narrow(_input.read_Object(stubClass != null ? stubClass : (stubClass = classForName("TorvoTec._IResponseCallbackStub"))), true);
    }

    public static void write(org.omg.CORBA.portable.OutputStream _output, IResponseCallback _vis_value) {
        // Only CORBA 2.3 output streams are accepted; a null value passes the second check and
        // goes to write_Object.
        if(!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream)) {
            throw new org.omg.CORBA.BAD_PARAM();
        }
        if(_vis_value != null && !(_vis_value instanceof org.omg.CORBA.portable.ObjectImpl)) {
            throw new org.omg.CORBA.BAD_PARAM();
        }
        _output.write_Object(_vis_value);
    }

    public static void insert(org.omg.CORBA.Any any, IResponseCallback _vis_value) {
        any.insert_Object(_vis_value, type());
    }

    public static IResponseCallback extract(org.omg.CORBA.Any any) {
        IResponseCallback _vis_value;
        org.omg.CORBA.Object _obj = any.extract_Object();
        _vis_value = narrow(_obj);
        return _vis_value;
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // Double-checked lazy init. The lock is the TypeCode Class object, which the other
            // helpers here also lock on, so their first type() calls run one at a time.
            synchronized ((typeCodeClass != null ? typeCodeClass : (typeCodeClass = classForName("org.omg.CORBA.TypeCode"))))    {
                if (_type == null) {
                    _type = _orb().create_interface_tc(id(), "IResponseCallback");
                }
            }
        }
        return _type;
    }

    public static String id() {
        return "IDL:TorvoTec/IResponseCallback:1.0";
    }

    /**
     * Turns a missing class into NoClassDefFoundError, an Error, so callers need no
     * checked-exception handling.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        }
        catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static Class stubClass;
    static Class typeCodeClass;
}
