/*
 * Marshals the StringArray type as a long count followed by each string in order, and builds its
 * TypeCode as an alias of an unbounded sequence of strings. For example, {"a","b"} is written as
 * 2, then "a", then "b", and read rebuilds a two-element array from that.
 */
package TorvoTec;

public final class StringArrayHelper
{

    private static org.omg.CORBA.TypeCode _type;
    private static boolean _initializing = false;

    public StringArrayHelper() {
    }

    private static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static String[] read(org.omg.CORBA.portable.InputStream _input) {
        // The count is used as read: a negative value raises NegativeArraySizeException, and zero
        // gives an empty array with no strings read.
        int length = _input.read_long();
        String _result[] = new String[ length ];
        for (int i = 0; i < _result.length; i++)
        {
            _result[i] = _input.read_string();
        }
        return _result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _output, String _vis_value[]) {
        // A null array raises NullPointerException before anything is written.
        _output.write_long(_vis_value.length);
        for(int i = 0; i < _vis_value.length; i++) {
            _output.write_string(_vis_value[i]);
        }
    }

    public static void insert(org.omg.CORBA.Any any, String _vis_value[]) {
        // The alias TypeCode is set on the Any before the holder is inserted.
        any.type(type());
        any.insert_Streamable(new StringArrayHolder(_vis_value));
    }

    public static String[] extract(org.omg.CORBA.Any any) {
        String _vis_value[];
        // The vendor Any fills the holder directly; any other Any is decoded with read from its
        // input stream.
        if ((Object)any instanceof com.inprise.vbroker.CORBA.Any) {
            StringArrayHolder _vis_holder = new StringArrayHolder();
            ((com.inprise.vbroker.CORBA.Any)(Object)any).extract_Streamable(_vis_holder);
            _vis_value = _vis_holder.value;
        }
        else {
            _vis_value = read(any.create_input_stream());
        }
        return _vis_value;
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            synchronized ((typeCodeClass != null ? typeCodeClass : (typeCodeClass = classForName("org.omg.CORBA.TypeCode"))))    {
                if (_type == null) {
                    // A bound of 0 means the sequence is unbounded.
                    org.omg.CORBA.TypeCode originalType = _orb().create_sequence_tc(0, _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string));
                    _type = _orb().create_alias_tc(id(), "StringArray", originalType);
                }
            }
        }
        return _type;
    }

    public static String id() {
        return "IDL:TorvoTec/StringArray:1.0";
    }

    static Class classForName(String s) {
        try {
            return Class.forName(s);
        }
        catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static Class typeCodeClass;
}
