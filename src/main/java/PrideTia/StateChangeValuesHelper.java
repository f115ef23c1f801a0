/*
 * Marshals the StateChangeValues struct as a string activity followed by a nested timeStamp
 * encoded by DateDefHelper. read, write and type() all keep that two-member order. insert and
 * extract carry the struct through a CORBA Any via StateChangeValuesHolder. type() builds the
 * struct TypeCode once, caching it in typeCode under a lock on the TypeCode Class object.
 */
package PrideTia;

public final class StateChangeValuesHelper {
    private static boolean inited = false;
    private static boolean initing = false;

    private static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    private static org.omg.CORBA.TypeCode typeCode = null;
    private static boolean initializing = false;

    public static PrideTia.StateChangeValues read(org.omg.CORBA.portable.InputStream _istream) {
        PrideTia.StateChangeValues _struct = new PrideTia.StateChangeValues();
        // activity is read before timeStamp, which mirrors write; swapping the order would misread
        // both fields.
        _struct.activity = _istream.read_string();
        // The date's encoding is entirely up to DateDefHelper; this struct only decides where it
        // sits.
        _struct.timeStamp = PrideTia.DateDefHelper.read(_istream);
        return _struct;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _ostream, PrideTia.StateChangeValues _value) {
        // The write order must match read: first the string, then the date.
        _ostream.write_string(_value.activity);
        PrideTia.DateDefHelper.write(_ostream, _value.timeStamp);
    }

    public static void insert(org.omg.CORBA.Any any, PrideTia.StateChangeValues _value) {
        // The struct is wrapped in a holder so that the Any can later stream it with the helper's
        // write.
        any.insert_Streamable(new PrideTia.StateChangeValuesHolder(_value));
    }

    public static PrideTia.StateChangeValues extract(
            org.omg.CORBA.Any any) {
        // With the vbroker Any, the value is taken out through a holder. Any other Any is decoded
        // using read.
        if (any instanceof com.inprise.vbroker.CORBA.Any) {
            PrideTia.StateChangeValuesHolder h = new PrideTia.StateChangeValuesHolder();
            ((com.inprise.vbroker.CORBA.Any) any).extract_Streamable(h);
            return h.value;
        }
        return read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        if (typeCode == null) {
            synchronized (typeCodeClass == null ? typeCodeClass = loadClass("org.omg.CORBA.TypeCode") : typeCodeClass) {
                if (typeCode == null) {
                    // Re-entry guard: a nested type() call made while this TypeCode is being built
                    // receives a recursive TypeCode for id().
                    if (initializing) return _orb().create_recursive_tc(id());
                    initializing = true;
                    org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[2];
                    _members[0] = new org.omg.CORBA.StructMember("activity", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
                    // The timeStamp member takes its TypeCode from DateDefHelper.type(), which may
                    // build that TypeCode on first use.
                    _members[1] = new org.omg.CORBA.StructMember("timeStamp", PrideTia.DateDefHelper.type(), null);
                    typeCode = _orb().create_struct_tc(id(), "StateChangeValues", _members);
                    initializing = false;
                }
            }
        }
        return typeCode;
    }

    public static String id() {
        return "IDL:PrideTia/StateChangeValues:1.0";
    }

    /**
     * Lock object for type(); it stays null until the first call loads it through loadClass.
     */
    static Class typeCodeClass = null;

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
