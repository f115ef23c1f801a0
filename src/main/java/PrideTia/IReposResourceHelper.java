/*
 * Converts between generic CORBA object references and the IReposResource interface. A checked or
 * unchecked narrow produces a _IReposResourceStub that shares the incoming reference's delegate.
 * bind overloads fetch references from a com.inprise.vbroker ORB. Stream and Any helpers marshal
 * the reference and use the cached interface TypeCode. The TypeCode and the stub class are each
 * created once on demand and kept in static fields.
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

public final class IReposResourceHelper {
    private static TypeCode _type;
    private static boolean _initializing;

    /**
     * Unless the object already implements IReposResource, this asks the target through a remote
     * _is_a call and throws BAD_PARAM when it answers no.
     */
    public static IReposResource narrow(org.omg.CORBA.Object obj) {
        return narrow(obj, false);
    }

    /**
     * No _is_a round trip is made; the stub is built without confirming the target's type.
     */
    public static IReposResource unchecked_narrow(org.omg.CORBA.Object obj) {
        return narrow(obj, true);
    }

    private static IReposResource narrow(org.omg.CORBA.Object obj, boolean is_a) {
        if (obj == null)
            return null;
        // An object that already implements the interface needs no stub and is returned unchanged.
        if (obj instanceof IReposResource)
            return (IReposResource)obj;
        if (!is_a && !obj._is_a(IReposResourceHelper.id()))
            throw new BAD_PARAM();
        // The fresh stub reuses the incoming reference's delegate, so calls on it reach the same
        // remote object.
        ObjectImpl _obj = (ObjectImpl)obj;
        _IReposResourceStub result = new _IReposResourceStub();
        Delegate _delegate = _obj._get_delegate();
        ((ObjectImpl)result)._set_delegate(_delegate);
        return result;
    }

    public static IReposResource bind(ORB orb) {
        return bind(orb, null, null, null);
    }

    public static IReposResource bind(ORB orb, String name) {
        return bind(orb, name, null, null);
    }

    /**
     * BAD_PARAM unless the ORB is a com.inprise.vbroker ORB, the only kind offering this bind. The
     * looked-up reference is narrowed without the _is_a test.
     */
    public static IReposResource bind(ORB orb, String name, String host, BindOptions _options) {
        if (!(orb instanceof com.inprise.vbroker.CORBA.ORB)) {
            throw new BAD_PARAM();
        }
        return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name, host, _options), true);
    }

    public static IReposResource bind(ORB orb, String fullPoaName, byte[] oid) {
        return bind(orb, fullPoaName, oid, null, null);
    }

    /**
     * Locates the object by full POA name and object id rather than repository id, under the same
     * ORB rule.
     */
    public static IReposResource bind(ORB orb, String fullPoaName, byte[] oid, String host,
            BindOptions _options) {
        if (!(orb instanceof com.inprise.vbroker.CORBA.ORB)) {
            throw new BAD_PARAM();
        }
        return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(fullPoaName, oid, host, _options), true);
    }

    public Object read_Object(InputStream istream) {
        return read(istream);
    }

    public void write_Object(OutputStream ostream, Object obj) {
        if (!(obj instanceof IReposResource)) {
            throw new BAD_PARAM();
        }
        write(ostream, (IReposResource)obj);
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

    /**
     * Loaded on the first read and then reused. read_Object uses it to construct a
     * _IReposResourceStub from the stream.
     */
    static Class reposResourceStubClass = null;

    public static IReposResource read(InputStream _input) {
        return narrow(_input.read_Object(((reposResourceStubClass == null) ?
                (reposResourceStubClass = IReposResourceHelper.loadClass("PrideTia._IReposResourceStub")) : reposResourceStubClass)),
                true);
    }

    public static void write(OutputStream _output, IReposResource _vis_value) {
        // BAD_PARAM for a stream outside the CORBA 2.3 portable package or a non-null value that
        // is not an ObjectImpl; null is allowed through.
        if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream)) {
            throw new BAD_PARAM();
        }
        if (_vis_value != null && !(_vis_value instanceof ObjectImpl)) {
            throw new BAD_PARAM();
        }
        _output.write_Object(_vis_value);
    }

    public static void insert(Any any, IReposResource _vis_value) {
        any.insert_Object(_vis_value, IReposResourceHelper.type());
    }

    /**
     * The checked narrow may make a remote _is_a call for a non-null reference; a null reference
     * in the Any returns null.
     */
    public static IReposResource extract(Any any) {
        org.omg.CORBA.Object _obj = any.extract_Object();
        IReposResource _vis_value = narrow(_obj);
        return _vis_value;
    }

    static Class typeCodeClass = null;

    /**
     * Builds the TypeCode once. The unlocked null test avoids locking afterwards, and the second
     * test inside the lock on the TypeCode class prevents duplicate creation by racing threads.
     */
    public static TypeCode type() {
        if (IReposResourceHelper._type == null) {
            synchronized ((typeCodeClass == null) ?
                    (typeCodeClass = IReposResourceHelper.loadClass("org.omg.CORBA.TypeCode")) :
                    typeCodeClass) {
                if (_type == null) {
                    _type = _orb().create_interface_tc(IReposResourceHelper.id(),
                            "IReposResource");
                }
            }
        }
        return _type;
    }

    public static String id() {
        return "IDL:PrideTia/IReposResource:1.0";
    }

    /**
     * A missing class becomes NoClassDefFoundError, which is unchecked, so the inline caching
     * expressions compile without a try block.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
