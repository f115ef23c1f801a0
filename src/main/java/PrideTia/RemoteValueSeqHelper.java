/*
 * Streams arrays of RemoteValue as an unbounded CORBA sequence: a 32-bit count, then each element
 * in RemoteValueHelper's layout. Its type code is an alias named RemoteValueSeq over a sequence of
 * the element type code, built once and cached. The holder class carries arrays through insert and
 * extract.
 */
package PrideTia;

public final class RemoteValueSeqHelper {
    private static org.omg.CORBA.TypeCode _type;
    private static boolean _initializing;
    static java.lang.Class typeCodeClass;

    private static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static PrideTia.RemoteValue[] read(org.omg.CORBA.portable.InputStream _input) {
        // A count of 0 gives an empty array; a negative count makes the array allocation throw
        // NegativeArraySizeException.
        int length = _input.read_long();
        PrideTia.RemoteValue[] result = new PrideTia.RemoteValue[length];
        for (int i = 0; i < length; i++) {
            result[i] = PrideTia.RemoteValueHelper.read(_input);
        }
        return result;
    }

    /**
     * The array and every element must be non-null. For example, two elements are written as the
     * count 2 followed by both encoded structs.
     */
    public static void write(org.omg.CORBA.portable.OutputStream _output, PrideTia.RemoteValue[] value) {
        _output.write_long(value.length);
        for (int i = 0; i < value.length; i++) {
            PrideTia.RemoteValueHelper.write(_output, value[i]);
        }
    }

    public static void insert(org.omg.CORBA.Any any, PrideTia.RemoteValue[] value) {
        // Unlike the struct helpers' insert, this sets the Any's type code to the alias before
        // inserting.
        any.type(type());
        any.insert_Streamable(new RemoteValueSeqHolder(value));
    }

    /**
     * The ORB's own Any class yields the array through a holder; other Any instances are decoded
     * through read.
     */
    public static PrideTia.RemoteValue[] extract(org.omg.CORBA.Any any) {
        PrideTia.RemoteValue[] value;
        if (any instanceof com.inprise.vbroker.CORBA.Any) {
            RemoteValueSeqHolder holder = new RemoteValueSeqHolder();
            ((com.inprise.vbroker.CORBA.Any) any).extract_Streamable(holder);
            value = holder.value;
        } else {
            value = (PrideTia.RemoteValue[]) read(any.create_input_stream());
        }
        return value;
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            synchronized ((typeCodeClass == null) ? (typeCodeClass = classForName("org.omg.CORBA.TypeCode")) : typeCodeClass) {
                if (_type == null) {
                    {
                        // A bound of 0 marks the sequence as unbounded. RemoteValueHelper.type()
                        // takes the same lock again on this thread, which the reentrant monitor
                        // permits.
                        org.omg.CORBA.TypeCode originalType = _orb().create_sequence_tc(0, PrideTia.RemoteValueHelper.type());
                        _type = _orb().create_alias_tc(PrideTia.RemoteValueSeqHelper.id(), "RemoteValueSeq", originalType);
                    }
                }
            }
        }
        return _type;
    }

    public static java.lang.String id() {
        return "IDL:PrideTia/RemoteValueSeq:1.0";
    }

    /**
     * Converts ClassNotFoundException into the unchecked NoClassDefFoundError.
     */
    static java.lang.Class classForName(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
}
