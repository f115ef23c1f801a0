/*
 * Converts between generic CORBA object references and the typed IReposSession interface, and
 * reads and writes such references on CORBA streams. narrow checks the remote type with _is_a, a
 * check that unchecked_narrow, bind and read skip, and then wraps the reference's delegate in a
 * new _IReposSessionStub. The bind overloads locate an object through the ORB's proprietary bind
 * call and then narrow it. type() builds one interface TypeCode on first use and caches it for
 * insert, get_type and the holder.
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

//---------------------------------------------------------
/**
* This class has helper methods for
* PrideTia/IReposSession.
*
*/
//---------------------------------------------------------
public final class IReposSessionHelper {
    /**
     * Cached TypeCode, created on the first call to type() and shared by all later callers.
     */
    private static TypeCode _type;
    private static boolean _initializing;
    public static IReposSession narrow(org.omg.CORBA.Object obj) {
        return narrow(obj,false);
    }
    public static IReposSession unchecked_narrow(org.omg.CORBA.Object obj) {
        return narrow(obj,true);
    }
    /**
     * Checks run in order: null passes through as null, and an object that already implements
     * IReposSession is returned unchanged. Otherwise, unless is_a is true, the remote _is_a query
     * must confirm the repository id or BAD_PARAM is thrown. The new stub shares the original
     * reference's delegate, so both talk to the same remote object.
     */
    private static IReposSession narrow(org.omg.CORBA.Object obj, boolean is_a) {
        if (obj == null) return null;
        if (obj instanceof IReposSession) return (IReposSession) obj;
        if (!is_a && !obj._is_a(id())) throw new BAD_PARAM();
        ObjectImpl _obj = (ObjectImpl)obj;
        _IReposSessionStub result = new _IReposSessionStub();
        Delegate _delegate = _obj._get_delegate();
        result._set_delegate(_delegate);
        return result;
    }
    public static IReposSession bind(ORB orb) {
        return bind(orb,(String)null,(String)null,null);
    }
    public static IReposSession bind(ORB orb, String name) {
        return bind(orb,name,(String)null,null);
    }
    public static IReposSession bind(ORB orb, String name, String host, BindOptions _options) {
        // Binding needs the bind method of com.inprise.vbroker.CORBA.ORB, so any other ORB is
        // rejected with BAD_PARAM; the reference found by this interface's id is narrowed without
        // an _is_a round trip.
        if (!((Object)orb instanceof com.inprise.vbroker.CORBA.ORB)) throw new BAD_PARAM();
        return narrow(((com.inprise.vbroker.CORBA.ORB)(Object)orb).bind(id(),name,host,_options),true);
    }
    public static IReposSession bind(ORB orb, String fullPoaName, byte[] oid) {
        return bind(orb,fullPoaName,oid,(String)null,null);
    }
    public static IReposSession bind(ORB orb, String fullPoaName, byte[] oid, String host, BindOptions _options) {
        if (!((Object)orb instanceof com.inprise.vbroker.CORBA.ORB)) throw new BAD_PARAM();
        // Same as the name-based bind, but it locates the object by full POA name and object id,
        // and the result is likewise narrowed unchecked.
        return narrow(((com.inprise.vbroker.CORBA.ORB)(Object)orb).bind(fullPoaName,oid,host,_options),true);
    }
    public Object read_Object(InputStream istream) {
        return (Object)read(istream);
    }
    public void write_Object(OutputStream ostream, Object obj) {
        if (!(obj instanceof IReposSession)) throw new BAD_PARAM();
        write(ostream,(IReposSession)obj);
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
    public static IReposSession read(InputStream _input) {
        // Reads a reference expected to be of this type and narrows it unchecked, so a null
        // reference comes back as null.
        return IReposSessionHelper.narrow(_input.read_Object(_IReposSessionStub.class),true);
    }
    public static void write(OutputStream _output, IReposSession _vis_value) {
        // Requires a CORBA 2.3 output stream and, for non-null values, an ObjectImpl-based
        // reference; a null value is passed on to write_Object.
        if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream)) throw new BAD_PARAM();
        if (_vis_value != null && !(_vis_value instanceof ObjectImpl)) throw new BAD_PARAM();
        _output.write_Object(_vis_value);
    }
    public static void insert(Any any, IReposSession _vis_value) {
        any.insert_Object(_vis_value,type());
    }
    public static IReposSession extract(Any any) {
        org.omg.CORBA.Object _obj = any.extract_Object();
        IReposSession _vis_value = IReposSessionHelper.narrow(_obj);
        return _vis_value;
    }
    public static TypeCode type() {
        // Locking on TypeCode.class ensures that concurrent first calls create only one TypeCode;
        // later calls return the cached one.
        synchronized(TypeCode.class) {
            if (_type == null) _type = _orb().create_interface_tc(id(),"IReposSession");
        }
        return _type;
    }
    public static String id() {
        return "IDL:PrideTia/IReposSession:1.0";
    }
}
