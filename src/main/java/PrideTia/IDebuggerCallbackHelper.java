/*
 * Static support for references to the debugger-callback interface. It narrows a generic object
 * reference to the typed stub, binds to a named or POA-addressed object through the
 * broker-specific ORB, marshals references over streams and Anys, and lazily builds an interface
 * TypeCode. Checked narrowing asks the object whether it supports the repository id, while the
 * unchecked form and the bind and read paths skip that check. A reference that does not already
 * implement the interface gets a new stub sharing the original's delegate, so both reach the same
 * object.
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

public final class IDebuggerCallbackHelper {
    //--------------------------------------------------------------------------
    //    Static variables:    
    //--------------------------------------------------------------------------
    private static TypeCode _type;
    private static boolean _initializing;

    //--------------------------------------------------------------------------
    //    Narrow operations:    
    //--------------------------------------------------------------------------
    public static IDebuggerCallback narrow(org.omg.CORBA.Object obj) {
        // Checked: may contact the object to confirm its type, and throws BAD_PARAM when it does
        // not match.
        return narrow(obj, false);
    }

    public static IDebuggerCallback unchecked_narrow(org.omg.CORBA.Object obj) {
        // No type check, so a wrong reference is only discovered when an operation is invoked on
        // it.
        return narrow(obj, true);
    }

    private static IDebuggerCallback narrow(org.omg.CORBA.Object obj,
        boolean is_a) {
        // A null reference narrows to null rather than failing.
        if (obj == null) {
            return null;
        }

        // Objects that already implement the interface, such as an existing stub or a local
        // implementation, are returned as they are.
        if (obj instanceof IDebuggerCallback) {
            return (IDebuggerCallback) obj;
        } else if (!is_a && !obj._is_a(id())) {
            throw new BAD_PARAM();
        } else {
            ObjectImpl _obj = (ObjectImpl) obj;
            _IDebuggerCallbackStub result = new _IDebuggerCallbackStub();
            // The new stub reuses the original's delegate, so it and the original reference share
            // the same connection state.
            Delegate _delegate = ((ObjectImpl) _obj)._get_delegate();
            ((ObjectImpl) result)._set_delegate(_delegate);

            return result;
        }
    }

    //--------------------------------------------------------------------------
    //    Bind operations:    
    //--------------------------------------------------------------------------
    public static IDebuggerCallback bind(ORB orb) {
        // Binds to any object of this type the broker can locate, with no name, host or options.
        return bind(orb, null, null, (BindOptions) null);
    }

    public static IDebuggerCallback bind(ORB orb, String name) {
        return bind(orb, name, null, (BindOptions) null);
    }

    public static IDebuggerCallback bind(ORB orb, String name, String host,
        BindOptions _options) {
        // Binding is a broker-specific extension, so any other ORB is refused with BAD_PARAM.
        if (!((Object) orb instanceof com.inprise.vbroker.CORBA.ORB)) {
            throw new BAD_PARAM();
        }

        // Narrowed unchecked, because bind already looked the object up by this repository id.
        return narrow(((com.inprise.vbroker.CORBA.ORB) (Object) orb).bind(id(), name,
                host, _options), true);
    }

    //--------------------------------------------------------------------------
    //    Bind by POA name operations:    
    //--------------------------------------------------------------------------
    public static IDebuggerCallback bind(ORB orb, String fullPoaName, byte[] oid) {
        return bind(orb, fullPoaName, oid, null, (BindOptions) null);
    }

    public static IDebuggerCallback bind(ORB orb, String fullPoaName,
        byte[] oid, String host, BindOptions _options) {
        if (!((Object) orb instanceof com.inprise.vbroker.CORBA.ORB)) {
            throw new BAD_PARAM();
        }

        // Here the lookup is by POA path and object id rather than by type, yet the result is
        // still narrowed unchecked.
        return narrow(((com.inprise.vbroker.CORBA.ORB) (Object) orb).bind(fullPoaName,
                oid, host, _options), true);
    }

    /**
     * Instance form of read, for callers that hold a helper object.
     */
    public Object read_Object(InputStream istream) {
        return (Object) read(istream);
    }

    public void write_Object(OutputStream ostream, Object obj) {
        // Anything that does not implement the interface, null included, is rejected here, unlike
        // the static write.
        if (!(obj instanceof IDebuggerCallback)) {
            throw new BAD_PARAM();
        }

        write(ostream, (IDebuggerCallback) obj);
    }

    public String get_id() {
        return id();
    }

    public TypeCode get_type() {
        return type();
    }

    //--------------------------------------------------------------------------
    //    Utility operations:    
    //--------------------------------------------------------------------------
    private static ORB _orb() {
        return ORB.init();
    }

    //--------------------------------------------------------------------------
    //    Marshalling operations:    
    //--------------------------------------------------------------------------
    public static IDebuggerCallback read(InputStream _input) {
        // The stub class is passed so the stream can build the typed stub directly; it is loaded
        // by name once and cached in stubClass.
        return narrow(_input.read_Object((stubClass == null)
                ? (stubClass = loadClass("PrideTia._IDebuggerCallbackStub"))
                : stubClass), true);
    }

    public static void write(OutputStream _output,
        IDebuggerCallback _vis_value) {
        // Only CORBA 2.3 output streams are accepted.
        if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream)) {
            throw new BAD_PARAM();
        }

        // A null reference passes both checks and is handed to the stream; a non-null object that
        // is not an ObjectImpl is refused.
        if ((_vis_value != null) && !(_vis_value instanceof ObjectImpl)) {
            throw new BAD_PARAM();
        }

        _output.write_Object((org.omg.CORBA.Object) _vis_value);
    }

    public static void insert(Any any, IDebuggerCallback _vis_value) {
        // The interface TypeCode is stored with the reference so the Any can later be extracted as
        // this type.
        any.insert_Object(_vis_value, type());
    }

    public static IDebuggerCallback extract(Any any) {
        org.omg.CORBA.Object _obj = any.extract_Object();
        // Uses the checked narrow, so extraction may contact the object and throws BAD_PARAM on a
        // type mismatch.
        IDebuggerCallback _vis_value = narrow(_obj);

        return _vis_value;
    }

    public static TypeCode type() {
        if (_type == null) {
            // Same double-checked lazy build, locked on the TypeCode class, as in the exception
            // helper.
            synchronized (((typeCodeClass == null)
                ? (typeCodeClass = loadClass("org.omg.CORBA.TypeCode"))
                : typeCodeClass)) {
                if (_type == null) {
                    _type = _orb().create_interface_tc(id(), "IDebuggerCallback");
                }
            }
        }

        return _type;
    }

    public static String id() {
        return "IDL:PrideTia/IDebuggerCallback:1.0";
    }

    //--------------------------------------------------------------------------
    //    Implementation:    
    //--------------------------------------------------------------------------
    static Class stubClass;
    static Class typeCodeClass;

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
