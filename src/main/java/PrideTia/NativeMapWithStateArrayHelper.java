/*
 * Encodes NativeMapWithStateArray, an alias for an unbounded sequence of NativeMapWithState
 * structs, as a 32-bit count followed by each element written by NativeMapWithStateHelper. insert
 * and extract pass the array through an Any via NativeMapWithStateArrayHolder. type lazily creates
 * the alias TypeCode under a lock on the TypeCode Class object.
 */
package PrideTia;

public final class NativeMapWithStateArrayHelper {
    private static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public NativeMapWithStateArrayHelper() {
    }

    public static NativeMapWithState[] read(org.omg.CORBA.portable.InputStream in) {
        NativeMapWithState[] result;
        // A count of zero gives an empty array, and a negative count fails at allocation with
        // NegativeArraySizeException. Otherwise elements are decoded one after another in stream
        // order.
        int _length = in.read_long();
        result = new NativeMapWithState[_length];
        for (int i = 0; i < result.length; ++i) {
            result[i] = NativeMapWithStateHelper.read(in);
        }
        return result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, NativeMapWithState[] s) {
        // Writing s.length first lets read size the array before any element arrives.
        out.write_long(s.length);
        for (int i = 0; i < s.length; ++i) {
            NativeMapWithStateHelper.write(out, s[i]);
        }
    }

    public static void insert(org.omg.CORBA.Any any, NativeMapWithState[] s) {
        any.type(type());
        any.insert_Streamable(new NativeMapWithStateArrayHolder(s));
    }

    public static NativeMapWithState[] extract(org.omg.CORBA.Any any) {
        NativeMapWithState[] result;
        if (any instanceof com.inprise.vbroker.CORBA.Any) {
            NativeMapWithStateArrayHolder holder = new NativeMapWithStateArrayHolder();
            ((com.inprise.vbroker.CORBA.Any) any).extract_Streamable(holder);
            result = holder.value;
        } else {
            result = read(any.create_input_stream());
        }
        return result;
    }

    private static org.omg.CORBA.TypeCode _type;
    private static boolean _initializing;

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            synchronized ( typeCodeClass==null ? (typeCodeClass=loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass ) {
                if (_type == null) {
                    // Sequence bound 0 means unbounded; the element TypeCode is
                    // NativeMapWithStateHelper's struct type.
                    org.omg.CORBA.TypeCode _seq = _orb().create_sequence_tc(0, NativeMapWithStateHelper.type());
                    _type = _orb().create_alias_tc(id(), "NativeMapWithStateArray", _seq);
                }
            }
        }
        return _type;
    }

    public static String id() {
        return "IDL:PrideTia/NativeMapWithStateArray:1.0";
    }

    static Class typeCodeClass;

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (java.lang.ClassNotFoundException t) {
            throw new java.lang.NoClassDefFoundError(t.getMessage());
        }
    }

}
