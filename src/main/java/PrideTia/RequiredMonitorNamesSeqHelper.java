/*
 * Streams arrays of RequiredMonitorNames as an unbounded CORBA sequence: a 32-bit count followed
 * by each element's name string. Its type code is an alias named RequiredMonitorNamesSeq over a
 * sequence of the element type code, built once and cached. The holder class carries arrays
 * through insert and extract.
 */
package PrideTia;

public final class RequiredMonitorNamesSeqHelper {
    private static org.omg.CORBA.TypeCode _type;
    private static boolean _initializing;
    static java.lang.Class typeCodeClass;

    private static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static PrideTia.RequiredMonitorNames[] read(org.omg.CORBA.portable.InputStream _input) {
        // A count of 0 yields an empty array; a negative count makes the allocation throw
        // NegativeArraySizeException.
        int length = _input.read_long();
        PrideTia.RequiredMonitorNames[] result = new PrideTia.RequiredMonitorNames[length];
        for (int i = 0; i < length; i++) {
            result[i] = PrideTia.RequiredMonitorNamesHelper.read(_input);
        }
        return result;
    }

    /**
     * The array and every element must be non-null. For example, three elements are written as the
     * count 3 followed by three name strings.
     */
    public static void write(org.omg.CORBA.portable.OutputStream _output, PrideTia.RequiredMonitorNames[] value) {
        _output.write_long(value.length);
        for (int i = 0; i < value.length; i++) {
            PrideTia.RequiredMonitorNamesHelper.write(_output, value[i]);
        }
    }

    public static void insert(org.omg.CORBA.Any any, PrideTia.RequiredMonitorNames[] value) {
        // Sets the Any's type code to the alias before inserting the holder.
        any.type(type());
        any.insert_Streamable(new RequiredMonitorNamesSeqHolder(value));
    }

    /**
     * The ORB's own Any class is unpacked through a holder; any other Any is decoded through read.
     */
    public static PrideTia.RequiredMonitorNames[] extract(org.omg.CORBA.Any any) {
        PrideTia.RequiredMonitorNames[] value;
        if (any instanceof com.inprise.vbroker.CORBA.Any) {
            RequiredMonitorNamesSeqHolder holder = new RequiredMonitorNamesSeqHolder();
            ((com.inprise.vbroker.CORBA.Any) any).extract_Streamable(holder);
            value = holder.value;
        } else {
            value = (PrideTia.RequiredMonitorNames[]) read(any.create_input_stream());
        }
        return value;
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            synchronized ((typeCodeClass == null) ? (typeCodeClass = classForName("org.omg.CORBA.TypeCode")) : typeCodeClass) {
                if (_type == null) {
                    {
                        // A bound of 0 makes the sequence unbounded. The element type code comes
                        // from RequiredMonitorNamesHelper.type(), which re-enters the same lock on
                        // this thread.
                        org.omg.CORBA.TypeCode originalType = _orb().create_sequence_tc(0, PrideTia.RequiredMonitorNamesHelper.type());
                        _type = _orb().create_alias_tc(PrideTia.RequiredMonitorNamesSeqHelper.id(), "RequiredMonitorNamesSeq", originalType);
                    }
                }
            }
        }
        return _type;
    }

    public static java.lang.String id() {
        return "IDL:PrideTia/RequiredMonitorNamesSeq:1.0";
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
