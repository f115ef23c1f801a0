/*
 * Converts between generic CORBA object references and IPersistentScheduler: narrow wraps a
 * reference in a _IPersistentSchedulerStub that shares its delegate, bind asks an ORB of the
 * com.inprise.vbroker.CORBA type to locate a server object, read and write marshal references on
 * streams, and insert and extract move them through an Any. The interface TypeCode is built on
 * first request and cached in a static field, and the stub Class is likewise loaded by name once
 * and reused.
 */
package PrideTia;

public final class IPersistentSchedulerHelper {
    private static org.omg.CORBA.TypeCode _type = null;
    private static boolean _initializing = false;

    public IPersistentSchedulerHelper() {
    }

    public static IPersistentScheduler narrow(org.omg.CORBA.Object obj) {
        return narrow(obj, false);
    }

    public static IPersistentScheduler unchecked_narrow(
        org.omg.CORBA.Object obj) {
        return narrow(obj, true);
    }

    /**
     * The flag is true on the unchecked path and skips the remote _is_a round trip; when false the
     * object is asked whether it supports the id and BAD_PARAM is thrown if not. Null maps to
     * null, and a local object already implementing the interface is returned as is.
     */
    private static IPersistentScheduler narrow(org.omg.CORBA.Object obj,
        boolean is_a) {
        if (obj == null) {
            return null;
        }

        if (obj instanceof IPersistentScheduler) {
            return (IPersistentScheduler) obj;
        }

        if (!is_a && !obj._is_a(id())) {
            throw new org.omg.CORBA.BAD_PARAM();
        }

        // The new stub takes over the delegate of the incoming reference, so its calls reach the
        // same remote object without a second lookup.
        org.omg.CORBA.portable.ObjectImpl _obj = (org.omg.CORBA.portable.ObjectImpl) obj;
        _IPersistentSchedulerStub result = new _IPersistentSchedulerStub();
        org.omg.CORBA.portable.Delegate _delegate = _obj._get_delegate();
        ((org.omg.CORBA.portable.ObjectImpl) result)._set_delegate(_delegate);

        return result;
    }

    public static IPersistentScheduler bind(org.omg.CORBA.ORB orb) {
        return bind(orb, null, null, null);
    }

    public static IPersistentScheduler bind(org.omg.CORBA.ORB orb, String name) {
        return bind(orb, name, null, null);
    }

    public static IPersistentScheduler bind(org.omg.CORBA.ORB orb, String name,
        String host, com.inprise.vbroker.CORBA.BindOptions _options) {
        // Only an ORB of the com.inprise.vbroker.CORBA type offers bind by repository id; any
        // other ORB gets BAD_PARAM. The located object is narrowed without the _is_a check.
        if (!(orb instanceof com.inprise.vbroker.CORBA.ORB)) {
            throw new org.omg.CORBA.BAD_PARAM();
        }

        return narrow(((com.inprise.vbroker.CORBA.ORB) orb).bind(id(), name,
                host, _options), true);
    }

    public static IPersistentScheduler bind(org.omg.CORBA.ORB orb,
        String fullPoaName, byte[] oid) {
        return bind(orb, fullPoaName, oid, null, null);
    }

    public static IPersistentScheduler bind(org.omg.CORBA.ORB orb,
        String fullPoaName, byte[] oid, String host,
        com.inprise.vbroker.CORBA.BindOptions _options) {
        // Same ORB requirement, but the target is addressed by full POA name and object id instead
        // of by repository id.
        if (!(orb instanceof com.inprise.vbroker.CORBA.ORB)) {
            throw new org.omg.CORBA.BAD_PARAM();
        }

        return narrow(((com.inprise.vbroker.CORBA.ORB) orb).bind(fullPoaName,
                oid, host, _options), true);
    }

    /**
     * Defines the CORBA Helper read method for IPersistentScheduler interface
     */
    public Object read_Object(org.omg.CORBA.portable.InputStream istream) {
        return read(istream);
    }

    /**
     * Defines the CORBA Helper write method for
     * IPersistentScheduler interface
     */
    public void write_Object(org.omg.CORBA.portable.OutputStream ostream,
        Object obj) {
        if (!(obj instanceof IPersistentScheduler)) {
            throw new org.omg.CORBA.BAD_PARAM();
        }

        write(ostream, (IPersistentScheduler) obj);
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

    static Class ipersistentSchedulerStubClass;

    public static IPersistentScheduler read(
        org.omg.CORBA.portable.InputStream _input) {
        // The stub class is resolved by name on the first read and reused afterwards; read_Object
        // builds the incoming reference as that class, which is then narrowed unchecked.
        return narrow(_input.read_Object((ipersistentSchedulerStubClass != null)
                ? ipersistentSchedulerStubClass
                : (ipersistentSchedulerStubClass = classForName(
                    "PrideTia._IPersistentSchedulerStub"))), true);
    }

    public static void write(org.omg.CORBA.portable.OutputStream _output,
        IPersistentScheduler _vis_value) {
        // Writing needs a CORBA 2.3 output stream; a null value is passed on to write_Object, but
        // any other value must be an ObjectImpl or BAD_PARAM is thrown.
        if (!(_output instanceof org.omg.CORBA_2_3.portable.OutputStream)) {
            throw new org.omg.CORBA.BAD_PARAM();
        }

        if ((_vis_value != null) &&
                !(_vis_value instanceof org.omg.CORBA.portable.ObjectImpl)) {
            throw new org.omg.CORBA.BAD_PARAM();
        }

        _output.write_Object(_vis_value);
    }

    public static void insert(org.omg.CORBA.Any any,
        IPersistentScheduler _vis_value) {
        any.insert_Object(_vis_value, type());
    }

    /**
     * Extraction uses the checked narrow, so a reference in the Any that does not support this
     * interface raises BAD_PARAM.
     */
    public static IPersistentScheduler extract(org.omg.CORBA.Any any) {
        org.omg.CORBA.Object _obj = any.extract_Object();
        IPersistentScheduler _vis_value = narrow(_obj);

        return _vis_value;
    }

    static Class typeCodeClass;

    public static org.omg.CORBA.TypeCode type() {
        // The second null test inside the lock on the TypeCode Class stops two threads that both
        // saw null from each creating a TypeCode.
        if (_type == null) {
            synchronized ((typeCodeClass != null) ? typeCodeClass
                                                  : (typeCodeClass = classForName(
                    "org.omg.CORBA.TypeCode"))) {
                if (_type == null) {
                    _type = _orb()
                                .create_interface_tc(id(),
                            "IPersistentScheduler");
                }
            }
        }

        return _type;
    }

    public static String id() {
        return "IDL:PrideTia/IPersistentScheduler:1.0";
    }

    /**
     * A missing class surfaces as the unchecked NoClassDefFoundError carrying the original
     * message, so callers need no checked exception handling.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
}
