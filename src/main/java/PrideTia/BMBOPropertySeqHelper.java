/*
 * Marshals arrays of BMBOProperty as a length-prefixed sequence, handing each element to
 * BMBOPropertyHelper. It also builds an alias typecode over an unbounded sequence of the struct
 * typecode. insert and extract go through BMBOPropertySeqHolder.
 */
package PrideTia;

public final class BMBOPropertySeqHelper {
    private static org.omg.CORBA.TypeCode _type = null;

    private static boolean _initializing;

    private static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public BMBOPropertySeqHelper() {
    }

    public static void write(org.omg.CORBA.portable.OutputStream _output, BMBOProperty _vis_value[]) {
        // The count goes first, as a 32-bit long, so read can size the array. A null array or a
        // null element makes the length or field access throw NullPointerException.
        _output.write_long(_vis_value.length);
        for (int counter = 0; counter < _vis_value.length; counter++) {
            BMBOPropertyHelper.write(_output, _vis_value[counter]);
        }
    }

    public static BMBOProperty[] read(org.omg.CORBA.portable.InputStream _input) {
        BMBOProperty _vis_value[] = null;
        int length = _input.read_long();
        // The array is sized straight from the stream: a count of 0 yields an empty array, and a
        // negative count throws NegativeArraySizeException.
        _vis_value = new BMBOProperty[length];
        for (int counter = 0; counter < _vis_value.length; counter++) {
            _vis_value[counter] = BMBOPropertyHelper.read(_input);
        }
        return _vis_value;
    }

    public static void insert(org.omg.CORBA.Any any, BMBOProperty _vis_value[]) {
        // Unlike the struct helpers, this sets the Any's typecode to the alias before the holder
        // is inserted.
        any.type(type());
        any.insert_Streamable(new BMBOPropertySeqHolder(_vis_value));
    }

    public static BMBOProperty[] extract(org.omg.CORBA.Any any) {
        BMBOProperty _vis_value[] = null;
        if (any instanceof com.inprise.vbroker.CORBA.Any) {

            BMBOPropertySeqHolder _vis_holder = new BMBOPropertySeqHolder();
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
                    org.omg.CORBA.TypeCode elementType = BMBOPropertyHelper.type();
                    // A bound of 0 makes the sequence unbounded; the alias then gives it the
                    // BMBOPropertySeq repository id.
                    originalType = _orb().create_sequence_tc(0, elementType);
                    _type = _orb().create_alias_tc(BMBOPropertySeqHelper.id(), "BMBOPropertySeq", originalType);
                }
            }
        }
        return _type;
    }

    public static String id() {
        return "IDL:PrideTia/BMBOPropertySeq:1.0";
    }

}
