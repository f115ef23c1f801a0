/*
 * Converts between generic CORBA object references and the IReposRelationshipRole interface.
 * narrow either runs or skips an _is_a test, then wraps the reference's delegate in a
 * _IReposRelationshipRoleStub. bind asks a com.inprise.vbroker ORB for a reference and narrows it
 * without the test. read, write, insert and extract move references through ORB streams and Any
 * values. The interface TypeCode and the stub class are each created on first use and cached in
 * static fields shared by all callers.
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

public final class IReposRelationshipRoleHelper {
    private static TypeCode _type;
    private static boolean _initializing;

    /**
     * Checked form: an object that does not already implement the interface costs a remote _is_a
     * call with id(), and BAD_PARAM is raised when the target denies the type.
     */
    public static IReposRelationshipRole narrow(org.omg.CORBA.Object obj) {
        return narrow(obj, false);
    }

    /**
     * Skips the _is_a test, so no remote call is made and the stub is returned without any type
     * check.
     */
    public static IReposRelationshipRole unchecked_narrow(org.omg.CORBA.Object obj) {
        return narrow(obj, true);
    }

    private static IReposRelationshipRole narrow(org.omg.CORBA.Object obj, boolean is_a) {
        if (obj == null)
            return null;
        // A local implementation or an existing stub is returned as is, so no second stub is made.
        if (obj instanceof IReposRelationshipRole)
            return (IReposRelationshipRole)obj;
        if (!is_a && !obj._is_a(IReposRelationshipRoleHelper.id()))
            throw new BAD_PARAM();
        // The new stub shares the original reference's delegate, so both forward to the same
        // remote object.
        ObjectImpl _obj = (ObjectImpl)obj;
        _IReposRelationshipRoleStub result = new _IReposRelationshipRoleStub();
        Delegate _delegate = _obj._get_delegate();
        ((ObjectImpl)result)._set_delegate(_delegate);
        return result;
    }

    public static IReposRelationshipRole bind(ORB orb) {
        return bind(orb, null, null, null);
    }

    public static IReposRelationshipRole bind(ORB orb, String name) {
        return bind(orb, name, null, null);
    }

    /**
     * Only a com.inprise.vbroker ORB offers this bind call, so any other ORB gets BAD_PARAM. name,
     * host and options may be null, as the shorter overloads pass them. The result is narrowed
     * unchecked.
     */
    public static IReposRelationshipRole bind(ORB orb, String name, String host,
            BindOptions _options) {
        if (!(orb instanceof com.inprise.vbroker.CORBA.ORB)) {
            throw new BAD_PARAM();
        }
        return narrow(((com.inprise.vbroker.CORBA.ORB)orb).bind(id(), name, host, _options), true);
    }

    public static IReposRelationshipRole bind(ORB orb, String fullPoaName, byte[] oid) {
        return bind(orb, fullPoaName, oid, null, null);
    }

    /**
     * Same ORB rule and unchecked narrow, but the object is located by full POA name and object id
     * instead of by repository id.
     */
    public static IReposRelationshipRole bind(ORB orb, String fullPoaName, byte[] oid, String host,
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
        if (!(obj instanceof IReposRelationshipRole)) {
            throw new BAD_PARAM();
        }
        write(ostream, (IReposRelationshipRole)obj);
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
     * Set on the first read and reused afterwards. It is handed to read_Object so the stream
     * builds a _IReposRelationshipRoleStub.
     */
    static Class reposRelationshipRoleStubClass = null;

    public static IReposRelationshipRole read(InputStream _input) {
        return narrow(_input.read_Object(((reposRelationshipRoleStubClass == null) ?
                (reposRelationshipRoleStubClass = IReposRelationshipRoleHelper.loadClass("PrideTia._IReposRelationshipRoleStub")) : reposRelationshipRoleStubClass)),
                true);
    }

    public static void write(OutputStream _output, IReposRelationshipRole _vis_value) {
        // Any stream outside the CORBA 2.3 portable package is rejected with BAD_PARAM before
        // anything is written. A null value passes the second check.
        if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream)) {
            throw new BAD_PARAM();
        }
        if (_vis_value != null && !(_vis_value instanceof ObjectImpl)) {
            throw new BAD_PARAM();
        }
        _output.write_Object(_vis_value);
    }

    public static void insert(Any any, IReposRelationshipRole _vis_value) {
        any.insert_Object(_vis_value, IReposRelationshipRoleHelper.type());
    }

    /**
     * Goes through the checked narrow, so a non-null reference may cost a remote _is_a call; a
     * null reference gives null.
     */
    public static IReposRelationshipRole extract(Any any) {
        org.omg.CORBA.Object _obj = any.extract_Object();
        IReposRelationshipRole _vis_value = narrow(_obj);
        return _vis_value;
    }

    static Class typeCodeClass = null;

    /**
     * The outer null test skips locking once the TypeCode exists. The test repeated inside the
     * lock, taken on the TypeCode class object, stops two threads from each creating one.
     */
    public static TypeCode type() {
        if (IReposRelationshipRoleHelper._type == null) {
            synchronized ((typeCodeClass == null) ?
                    (typeCodeClass = IReposRelationshipRoleHelper.loadClass("org.omg.CORBA.TypeCode")) :
                    typeCodeClass) {
                if (_type == null) {
                    _type = _orb().create_interface_tc(IReposRelationshipRoleHelper.id(),
                            "IReposRelationshipRole");
                }
            }
        }
        return _type;
    }

    public static String id() {
        return "IDL:PrideTia/IReposRelationshipRole:1.0";
    }

    /**
     * Rethrows the checked ClassNotFoundException as NoClassDefFoundError, an unchecked error, so
     * the field-caching expressions need no try block.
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
