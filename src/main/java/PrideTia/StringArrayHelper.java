/*
 * Marshals the IDL sequence StringArray as a Java String array. read and write put a 32-bit count
 * on the stream, followed by each string in index order. insert and extract carry the array
 * through a CORBA Any via StringArrayHolder. type() lazily builds an alias TypeCode over an
 * unbounded sequence of strings and caches it.
 */
package PrideTia;

/**
 * specifies an array of String values
 */
public final class StringArrayHelper {
    private static org.omg.CORBA.TypeCode typeCode = null;
    private static boolean initializing = false;

    private static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static String[] read(org.omg.CORBA.portable.InputStream _istream) {
        String[] _value = null;
        {
            // The count comes first, so zero gives an empty array rather than null, and a negative
            // count makes the allocation throw.
            int len = (int) _istream.read_long();
            _value = new String[len];
            for (int i = 0; i < len; i++) {
                _value[i] = _istream.read_string();
            }
        }
        return _value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _ostream, String[] _value) {
        // The length is written before the strings; for example, {"a","b"} goes out as 2, then
        // "a", then "b".
        _ostream.write_long(_value.length);
        for (int i = 0; i < _value.length; i++) {
            _ostream.write_string(_value[i]);
        }
    }

    public static void insert(org.omg.CORBA.Any any, String[] _value) {
        // The alias TypeCode is set before the holder goes in, so the Any is typed as StringArray.
        any.type(type());
        any.insert_Streamable(new PrideTia.StringArrayHolder(_value));
    }

    public static String[] extract(
            org.omg.CORBA.Any any) {
        // With the vbroker Any, the array is taken out through a holder. Any other Any is decoded
        // using read.
        if (any instanceof com.inprise.vbroker.CORBA.Any) {
            PrideTia.StringArrayHolder h = new PrideTia.StringArrayHolder();
            ((com.inprise.vbroker.CORBA.Any) any).extract_Streamable(h);
            return h.value;
        }
        return read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        if (typeCode == null) {
            synchronized (typeCodeClass == null ? typeCodeClass = loadClass("org.omg.CORBA.TypeCode") : typeCodeClass) {
                if (typeCode == null) {
                    // Bound 0 makes the sequence unbounded. The element TypeCode is the primitive
                    // string TypeCode.
                    org.omg.CORBA.TypeCode _type1 = _orb().create_sequence_tc(0, _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                    typeCode = _orb().create_alias_tc(id(), "StringArray", _type1);
                }
            }
        }
        return typeCode;
    }

    public static String id() {
        return "IDL:PrideTia/StringArray:1.0";
    }

    /**
     * Lock object for type(); it is loaded on the first call.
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
