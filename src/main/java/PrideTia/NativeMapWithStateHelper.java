/*
 * Marshals NativeMapWithState: the nested NativeMapId is encoded first by its helper, then state
 * as a CORBA long and message as a wide string. read and write mirror each other in that order.
 * type builds a struct TypeCode whose member kinds, tk_long and tk_wstring, match those stream
 * calls. insert and extract go through NativeMapWithStateHolder.
 */
package PrideTia;

public final class NativeMapWithStateHelper {
    private static org.omg.CORBA.ORB _orb() {

        return org.omg.CORBA.ORB.init();
    }

    private static boolean _inited = false;
    private static boolean _initing = false;

    public NativeMapWithStateHelper() {
    }

    public static NativeMapWithState read(org.omg.CORBA.portable.InputStream in) {
        NativeMapWithState result = new NativeMapWithState();
        result.id = NativeMapIdHelper.read(in);
        // A CORBA long is 32 bits, matching the Java int field exactly.
        result.state = in.read_long();
        // message uses the wide-string encoding, unlike the narrow strings inside NativeMapId; the
        // TypeCode's tk_wstring member must stay in step with this call.
        result.message = in.read_wstring();
        return result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, NativeMapWithState s) {
        NativeMapIdHelper.write(out, s.id);
        out.write_long(s.state);
        out.write_wstring(s.message);
    }

    public static void insert(org.omg.CORBA.Any any, NativeMapWithState s) {
        any.insert_Streamable(new NativeMapWithStateHolder(s));
    }

    public static NativeMapWithState extract(org.omg.CORBA.Any any) {
        NativeMapWithState result;
        if (any instanceof com.inprise.vbroker.CORBA.Any) {
            NativeMapWithStateHolder holder = new NativeMapWithStateHolder();
            ((com.inprise.vbroker.CORBA.Any) any).extract_Streamable(holder);
            result = holder.value;
        } else {
            result = read(any.create_input_stream());
        }
        return result;
    }

    private static org.omg.CORBA.TypeCode _type;
    private static boolean _initializing;

    /**
     * The TypeCode is built once under a lock on the TypeCode Class object, and building it asks
     * NativeMapIdHelper for its type. A re-entry on this thread while _initializing is set returns
     * a recursive TypeCode for this id.
     */
    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            synchronized ( typeCodeClass==null ? (typeCodeClass=loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass ) {
                if (_type == null) {
                    if (_initializing) {
                        return _orb().create_recursive_tc(id());
                    }
                    _initializing = true;
                    org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[3];

                    _members[0] = new org.omg.CORBA.StructMember("id", NativeMapIdHelper.type(), null);

                    _members[1] = new org.omg.CORBA.StructMember("state", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);

                    _members[2] = new org.omg.CORBA.StructMember("message", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_wstring), null);

                    _type = _orb().create_struct_tc(id(), "NativeMapWithState", _members);
                    _initializing = false;
                }
            }
        }
        return _type;
    }

    public static String id() {
        return "IDL:PrideTia/NativeMapWithState:1.0";
    }

    static Class typeCodeClass;

    /**
     * A Class.forName failure is rethrown as NoClassDefFoundError keeping only the message, so
     * callers see an Error rather than a checked exception.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (java.lang.ClassNotFoundException t) {
            throw new java.lang.NoClassDefFoundError(t.getMessage());
        }
    }

}
