/*
 * Marshals NativeMapInstanceAttributeArray, an alias for an unbounded sequence of
 * NativeMapInstanceAttributes structs, as a 32-bit element count followed by each element in turn.
 * Each element is handed to NativeMapInstanceAttributesHelper. insert and extract carry the array
 * in an Any through NativeMapInstanceAttributeArrayHolder, and type builds the alias TypeCode on
 * first use.
 */
package PrideTia;

public final class NativeMapInstanceAttributeArrayHelper {
    private static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public NativeMapInstanceAttributeArrayHelper() {
    }

    public static NativeMapInstanceAttributes[] read(org.omg.CORBA.portable.InputStream in) {
        NativeMapInstanceAttributes[] result;
        // The count comes straight from the stream. Zero yields an empty array, and a negative
        // count makes the allocation throw NegativeArraySizeException before any element is read.
        int _length = in.read_long();
        result = new NativeMapInstanceAttributes[_length];
        for (int i = 0; i < result.length; ++i) {
            result[i] = NativeMapInstanceAttributesHelper.read(in);
        }
        return result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, NativeMapInstanceAttributes[] s) {
        out.write_long(s.length);
        for (int i = 0; i < s.length; ++i) {
            NativeMapInstanceAttributesHelper.write(out, s[i]);
        }
    }

    /**
     * Unlike the struct helpers, this sets the Any's TypeCode to the alias type before inserting
     * the holder.
     */
    public static void insert(org.omg.CORBA.Any any, NativeMapInstanceAttributes[] s) {
        any.type(type());
        any.insert_Streamable(new NativeMapInstanceAttributeArrayHolder(s));
    }

    public static NativeMapInstanceAttributes[] extract(org.omg.CORBA.Any any) {
        NativeMapInstanceAttributes[] result;
        if (any instanceof com.inprise.vbroker.CORBA.Any) {
            NativeMapInstanceAttributeArrayHolder holder = new NativeMapInstanceAttributeArrayHolder();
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
                    // A bound of 0 makes the sequence unbounded; the element TypeCode comes from
                    // the struct helper, which is built first if needed.
                    org.omg.CORBA.TypeCode _seq = _orb().create_sequence_tc(0, NativeMapInstanceAttributesHelper.type());
                    _type = _orb().create_alias_tc(id(), "NativeMapInstanceAttributeArray", _seq);
                }
            }
        }
        return _type;
    }

    public static String id() {
        return "IDL:PrideTia/NativeMapInstanceAttributeArray:1.0";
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
