/*
 * Marshals LoginInfo to and from CORBA streams and Any values, and builds its struct TypeCode.
 * read and write move the four fields in one fixed order, string, boolean, string, boolean, which
 * both ends must share; insert and extract go through LoginInfoHolder. type() builds the TypeCode
 * once and caches it in a static field under a lock.
 */
package PrideTia;

public final class LoginInfoHelper {
    private static boolean _inited = false;
    private static boolean _initing = false;
    private static org.omg.CORBA.TypeCode _type;
    /**
     * True only while type() is assembling the members, letting a reentrant call on the same
     * thread detect the build in progress.
     */
    private static boolean _initializing;
    static Class typeCodeClass;

    private static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static LoginInfo read(org.omg.CORBA.portable.InputStream _is) {
        LoginInfo _r = new LoginInfo();
        _r.loginName = _is.read_string();
        _r.loginNameFromDefault = _is.read_boolean();
        _r.loginPassword = _is.read_string();
        _r.loginPasswordFromDefault = _is.read_boolean();
        return _r;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _os, LoginInfo r) {
        _os.write_string(r.loginName);
        _os.write_boolean(r.loginNameFromDefault);
        _os.write_string(r.loginPassword);
        _os.write_boolean(r.loginPasswordFromDefault);
    }

    public static void insert(org.omg.CORBA.Any _a, LoginInfo r) {
        _a.insert_Streamable(new LoginInfoHolder(r));
    }

    /**
     * If the Any is the ORB's own Any subclass, the value is pulled straight into a holder; any
     * other Any is decoded by running read over its input stream.
     */
    public static LoginInfo extract(org.omg.CORBA.Any _a) {
        LoginInfo r;
        if(_a instanceof com.inprise.vbroker.CORBA.Any) {
            LoginInfoHolder h = new LoginInfoHolder();
            ((com.inprise.vbroker.CORBA.Any)_a).extract_Streamable(h);
            r = h.value;
        } else {
            r = read(_a.create_input_stream());
        }
        return r;
    }

    public static org.omg.CORBA.TypeCode type() {
        if(_type == null) {
            // The lock is the Class object for org.omg.CORBA.TypeCode, loaded once into
            // typeCodeClass; the inner null check keeps a thread that waited from building a
            // second TypeCode.
            synchronized(typeCodeClass == null?typeCodeClass = loadClass("org.omg.CORBA.TypeCode"):typeCodeClass) {
                if(_type == null) {
                    // A nested request while the struct type code is being built gets a recursive reference
                    if(_initializing) {
                        return _orb().create_recursive_tc(id());
                    } else {
                        // Set before the members are built so a nested call takes the recursive
                        // branch; cleared once _type is stored, after which the outer check skips
                        // the lock.
                        _initializing = true;
                        org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[4];
                        members[0] = new org.omg.CORBA.StructMember("loginName", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
                        members[1] = new org.omg.CORBA.StructMember("loginNameFromDefault", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null);
                        members[2] = new org.omg.CORBA.StructMember("loginPassword", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
                        members[3] = new org.omg.CORBA.StructMember("loginPasswordFromDefault", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null);
                        _type = _orb().create_struct_tc(id(), "LoginInfo", members);
                        _initializing = false;
                    }
                }
            }
        }
        return _type;
    }

    public static String id() {
        return "IDL:PrideTia/LoginInfo:1.0";
    }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
