/*
 * Static helper for the IConnController object reference: it narrows generic CORBA references to
 * the typed interface, binds to servers through the VisiBroker ORB, marshals references to and
 * from streams and Any values, and lazily builds the interface TypeCode. The bind and read paths
 * end in narrow with the type check skipped, while the public narrow asks the remote object
 * through _is_a before wrapping its delegate in a new _IConnControllerStub.
 */
package PrideTia;

import com.inprise.vbroker.CORBA.BindOptions;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class IConnControllerHelper
{
    private static TypeCode _type = null;
    
    public static IConnController narrow(org.omg.CORBA.Object val) {
      return narrow(val, false);
    }

    public static IConnController unchecked_narrow(org.omg.CORBA.Object val) {
      return narrow(val, true);
    }

    /**
     * Null yields null, and an object that already implements the interface is returned as is.
     * Otherwise, when is_a is true or the remote _is_a check on id() succeeds, the existing ORB
     * delegate is moved onto a fresh stub so calls use the same underlying reference; any other
     * object raises BAD_PARAM.
     */
    private static IConnController narrow(org.omg.CORBA.Object val, boolean is_a) {
        if (val == null) {
            return null;
        }
        if (val instanceof IConnController) {
            return (IConnController) val;
        }
        else if (is_a || val._is_a(id())) {
            org.omg.CORBA.portable.ObjectImpl obj = (org.omg.CORBA.portable.ObjectImpl) val;
            _IConnControllerStub result = new _IConnControllerStub();
            Delegate delegate = obj._get_delegate();
            ((org.omg.CORBA.portable.ObjectImpl)result)._set_delegate(delegate);
            return result;
        }
        else {
            throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    public static IConnController bind(ORB orb) {
        return bind(orb, null, null, null);
    }

    public static IConnController bind(ORB orb, String name) {
        return bind(orb, name, null, null);
    }
    
    public static IConnController bind(ORB orb, String name, String host, BindOptions opt) {
        // Only a VisiBroker ORB provides bind, so any other ORB implementation is rejected with
        // BAD_PARAM; the bound object is narrowed without a remote type check because it was
        // looked up by this interface's repository id.
        if (orb instanceof com.inprise.vbroker.CORBA.ORB) {
            com.inprise.vbroker.CORBA.ORB vorb = (com.inprise.vbroker.CORBA.ORB) orb;
            org.omg.CORBA.Object o = vorb.bind(id(), name, host, opt);
            return narrow(o, true);
        }
        else {
            throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    public static IConnController bind(ORB orb, String poa_name, byte[] oid) {
        return bind(orb, poa_name, oid, null, null);
    }
    
    public static IConnController bind(ORB orb, String poa_name, byte[] oid, String host, BindOptions opt) {
        if (orb instanceof com.inprise.vbroker.CORBA.ORB) {
            com.inprise.vbroker.CORBA.ORB vorb = (com.inprise.vbroker.CORBA.ORB) orb;
            org.omg.CORBA.Object o = vorb.bind(poa_name, oid, host, opt);
            return narrow(o, true);
        }
        else {
            throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    public Object read_Object(InputStream is) {
        return read(is);
    }

    public void write_Object(OutputStream os, Object val) {
        if (!(val instanceof IConnController)) {
            throw new org.omg.CORBA.BAD_PARAM();
        }
        write(os, (IConnController) val);
    }

    public String get_id() {
        return id();
    }

    public TypeCode get_type() {
        return type();
    }

    private static ORB _orb() {
	return ORB.init();
    }

    public static IConnController read(InputStream _vis) {
        // The stub class is loaded by name once and cached in _IConnControllerStubClass, so the
        // stream can build a stub of that class directly before narrowing.
        return narrow(_vis.read_Object(_IConnControllerStubClass == null ? (_IConnControllerStubClass =
                loadClass("PrideTia._IConnControllerStub")) : _IConnControllerStubClass),
                true);
    }

    public static void write(OutputStream _vos, IConnController _vis_value) {
        // Writing needs a CORBA 2.3 output stream, and a non-null value must be an ObjectImpl; a
        // null value passes through to write_Object.
        if (!(_vos instanceof org.omg.CORBA_2_3.portable.OutputStream)) {
            throw new org.omg.CORBA.BAD_PARAM();
        }
        if (_vis_value != null && !(_vis_value instanceof org.omg.CORBA.portable.ObjectImpl)) {
            throw new org.omg.CORBA.BAD_PARAM();
        }
        _vos.write_Object(_vis_value);
    }

    public static void insert(org.omg.CORBA.Any any, IConnController _vis_value) {
	any.insert_Object(_vis_value, type());
    }

    public static IConnController extract(org.omg.CORBA.Any any) {
	org.omg.CORBA.Object _obj = any.extract_Object();
	IConnController _vis_value = narrow(_obj);
	return _vis_value;
    }

    public static TypeCode type() {
	// Double-checked lazy creation: the first caller builds the interface TypeCode from a default
	// ORB while holding the lock on the TypeCode class object, and later callers return the cached
	// _type without locking.
	if (_type == null) {
	    synchronized(typeCodeClass == null ? (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass) {
		if (_type == null) {
		    _type = _orb().create_interface_tc(id(), "IConnController");
		}
	    }
	}
	return _type;
    }

    public static String id() {
        return "IDL:PrideTia/IConnController:1.0";
    }

    static Class loadClass(String _name) {
        try {
            return Class.forName(_name);
        } catch (ClassNotFoundException _ex) {
            throw new java.lang.NoClassDefFoundError(_ex.getMessage());
        }
    }

    private static boolean _initializing = false;

    static Class _IConnControllerStubClass;
    static Class typeCodeClass;
}
