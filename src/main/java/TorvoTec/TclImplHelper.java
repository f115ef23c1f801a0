/*
 * Turns generic CORBA object references into TclImpl references and moves them across streams and
 * Anys. The private narrow is the single conversion point. It keeps references that already
 * implement TclImpl and wraps any others in a _TclImplStub that reuses their delegate. bind goes
 * through the vendor ORB subclass, read goes through a stub class loaded by name, and extract goes
 * through the checked narrow. The interface TypeCode is created once and then cached in a static
 * field.
 */
package TorvoTec;

import org.omg.CORBA.ORB;

public final class TclImplHelper
{
    private static org.omg.CORBA.TypeCode _type;
    private static boolean _initializing = false;

    public TclImplHelper() {
    }

    /**
     * Makes a remote _is_a call before wrapping, so a reference to another type raises BAD_PARAM
     * instead of yielding a stub.
     */
    public static TclImpl narrow(org.omg.CORBA.Object obj) {
        return narrow(obj, false);
    }

    /**
     * No _is_a call is made, so a reference of the wrong type is not detected here.
     */
    public static TclImpl unchecked_narrow(org.omg.CORBA.Object obj) {
        return narrow(obj, true);
    }

    private static TclImpl narrow(org.omg.CORBA.Object obj, boolean is_a) {
        if(obj == null)
            return null;

        if(obj instanceof TclImpl) {
            return (TclImpl)obj;
        }
        else {
            if(is_a || obj._is_a(id())) {
                // Any reference that is not already a TclImpl must be an ObjectImpl, or the cast
                // raises ClassCastException.
                org.omg.CORBA.portable.ObjectImpl _obj = (org.omg.CORBA.portable.ObjectImpl)obj;
                _TclImplStub result = new _TclImplStub();
                // Sharing the delegate makes the stub talk to the same target as the original
                // reference.
                org.omg.CORBA.portable.Delegate _delegate = _obj._get_delegate();
                ((org.omg.CORBA.portable.ObjectImpl)result)._set_delegate(_delegate);
                return result;
            }
            else {
                throw new org.omg.CORBA.BAD_PARAM();
            }
        }
    }

    public static TclImpl bind(ORB orb) {
        return bind(orb, null, null, null);
    }

    public static TclImpl bind(ORB orb, String name) {
        return bind(orb, name, null, null);
    }

    public static TclImpl bind(ORB orb, String name, String host, com.inprise.vbroker.CORBA.BindOptions _options) {
        // Only the vendor ORB subclass offers bind; any other ORB raises BAD_PARAM.
        if(!((Object)orb instanceof com.inprise.vbroker.CORBA.ORB)) {
            throw new org.omg.CORBA.BAD_PARAM();
        }
        return narrow(((com.inprise.vbroker.CORBA.ORB)(Object)orb).bind(id(), name, host, _options), true);
    }

    public static TclImpl bind(ORB orb, String fullPoaName, byte oid[]) {
        return bind(orb, fullPoaName, oid, null, null);
    }

    public static TclImpl bind(ORB orb, String fullPoaName, byte[] oid, String host, com.inprise.vbroker.CORBA.BindOptions _options) {
        if(!((Object)orb instanceof com.inprise.vbroker.CORBA.ORB)) {
            throw new org.omg.CORBA.BAD_PARAM();
        }
        // The POA name and object id select the target, and the result is narrowed unchecked.
        return narrow(((com.inprise.vbroker.CORBA.ORB)(Object)orb).bind(fullPoaName, oid, host, _options), true);
    }

    public Object read_Object(org.omg.CORBA.portable.InputStream istream) {
        return read(istream);
    }

    public void write_Object(org.omg.CORBA.portable.OutputStream ostream, Object obj) {
        if(!(obj instanceof TclImpl)) {
            throw new org.omg.CORBA.BAD_PARAM();
        } else {
            write(ostream, (TclImpl)obj);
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

    public static TclImpl read(org.omg.CORBA.portable.InputStream _input) {
        // stubClass is filled on the first read and reused afterwards; read_Object builds the
        // proxy from it.
        return narrow(_input.read_Object(stubClass != null ? stubClass : (stubClass = classForName("TorvoTec._TclImplStub"))), true);
    }

    public static void write(org.omg.CORBA.portable.OutputStream _output, TclImpl _vis_value) {
        // The stream must be a CORBA 2.3 output stream, and a non-null value must be an
        // ObjectImpl; a null value is passed through to write_Object.
        if(!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream)) {
            throw new org.omg.CORBA.BAD_PARAM();
        }
        if(_vis_value != null && !(_vis_value instanceof org.omg.CORBA.portable.ObjectImpl)) {
            throw new org.omg.CORBA.BAD_PARAM();
        }
        _output.write_Object(_vis_value);
    }

    public static void insert(org.omg.CORBA.Any any, TclImpl _vis_value) {
        any.insert_Object(_vis_value, type());
    }

    /**
     * extract uses the checked narrow, so a reference of another type raises BAD_PARAM.
     */
    public static TclImpl extract(org.omg.CORBA.Any any) {
        TclImpl _vis_value;
        org.omg.CORBA.Object _obj = any.extract_Object();
        _vis_value = narrow(_obj);
        return _vis_value;
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // Locks on the TypeCode Class object, the same lock the other helpers use, and checks
            // _type again inside the lock so it is created only once.
            synchronized ((typeCodeClass != null ? typeCodeClass : (typeCodeClass = classForName("org.omg.CORBA.TypeCode"))))    {
                if (_type == null) {
                    _type = _orb().create_interface_tc(id(), "TclImpl");
                }
            }
        }
        return _type;
    }

    public static String id() {
        return "IDL:TorvoTec/TclImpl:1.0";
    }

    /**
     * A missing class surfaces as NoClassDefFoundError instead of a checked exception.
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
