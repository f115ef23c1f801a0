/*
 * Marshals BMComponent arrays as a length-prefixed sequence, passing each element to
 * BMComponentHelper. It also builds an alias typecode named BMComponentSeq over an unbounded
 * sequence of the element typecode.
 */
package PrideTia;

public final class BMComponentSeqHelper {
    private static org.omg.CORBA.TypeCode _type = null;

    private static boolean _initializing;

    private static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public BMComponentSeqHelper() {
    }

    public static void write(org.omg.CORBA.portable.OutputStream _output, BMComponent _vis_value[]) {
        // Writes the element count before the elements so read knows how many to take. An array of
        // two components goes out as 2, followed by two groups of type, name and isWorkGenerator.
        _output.write_long(_vis_value.length);
        for (int counter = 0; counter < _vis_value.length; counter++) {
            BMComponentHelper.write(_output, _vis_value[counter]);
        }
    }

    public static BMComponent[] read(org.omg.CORBA.portable.InputStream _input) {
        BMComponent _vis_value[] = null;
        int length = _input.read_long();
        // Allocates exactly the count it read: 0 gives an empty array, and a negative count throws
        // NegativeArraySizeException before any element is read.
        _vis_value = new BMComponent[length];
        for (int counter = 0; counter < _vis_value.length; counter++) {
            _vis_value[counter] = BMComponentHelper.read(_input);
        }
        return _vis_value;
    }

    public static void insert(org.omg.CORBA.Any any, BMComponent _vis_value[]) {
        // The alias typecode is set on the Any first, and only then is the holder inserted.
        any.type(type());
        any.insert_Streamable(new BMComponentSeqHolder(_vis_value));
    }

    public static BMComponent[] extract(org.omg.CORBA.Any any) {
        BMComponent _vis_value[] = null;
        if (any instanceof com.inprise.vbroker.CORBA.Any) {

            BMComponentSeqHolder _vis_holder = new BMComponentSeqHolder();
            ((com.inprise.vbroker.CORBA.Any) any).extract_Streamable(_vis_holder);
            _vis_value = _vis_holder.value;

        } else {
            _vis_value = read(any.create_input_stream());
        }
        return _vis_value;
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            synchronized (org.omg.CORBA.TypeCode.class) {
                if (_type == null) {
                    org.omg.CORBA.TypeCode originalType = null;
                    // Getting the element typecode takes the same TypeCode class lock again, which
                    // Java's reentrant locks allow while this thread already holds it.
                    org.omg.CORBA.TypeCode elementType = BMComponentHelper.type();
                    originalType = _orb().create_sequence_tc(0, elementType);
                    _type = _orb().create_alias_tc(BMComponentSeqHelper.id(), "BMComponentSeq", originalType);
                }
            }
        }
        return _type;
    }

    public static String id() {
        return "IDL:PrideTia/BMComponentSeq:1.0";
    }

}
