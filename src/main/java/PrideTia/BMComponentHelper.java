/*
 * Marshals BMComponent to and from CORBA streams and Any values, and lazily builds its struct
 * typecode. write and read handle type, name and isWorkGenerator in that order, and type() lists
 * its three members in the same order, so these must change together. BMComponentHolder and
 * BMComponentSeqHelper call back into these methods.
 */
package PrideTia;

public final class BMComponentHelper {
    private static boolean _inited = false;

    private static boolean _initing = false;

    private static org.omg.CORBA.TypeCode _type = null;

    private static boolean _initializing;

    private static org.omg.CORBA.ORB _orb() {
        // Gives the singleton ORB from the no-argument init, used here only as a typecode factory.
        return org.omg.CORBA.ORB.init();
    }

    public BMComponentHelper() {
    }

    public static void write(org.omg.CORBA.portable.OutputStream _output, BMComponent _vis_value) {
        // The int goes first, then the string, then the boolean; read must take them in exactly
        // this order.
        _output.write_long(_vis_value.type);
        _output.write_string(_vis_value.name);
        _output.write_boolean(_vis_value.isWorkGenerator);
    }

    public static BMComponent read(org.omg.CORBA.portable.InputStream _input) {
        BMComponent _result = new BMComponent();
        _result.type = _input.read_long();
        _result.name = _input.read_string();
        _result.isWorkGenerator = _input.read_boolean();
        return _result;
    }

    public static void insert(org.omg.CORBA.Any any, BMComponent _vis_value) {
        any.insert_Streamable(new BMComponentHolder(_vis_value));
    }

    public static BMComponent extract(org.omg.CORBA.Any any) {
        BMComponent _vis_value = null;
        // The com.inprise.vbroker.CORBA.Any subclass yields the struct through a holder; any other
        // Any is decoded by read from its input stream.
        if (any instanceof com.inprise.vbroker.CORBA.Any) {

            BMComponentHolder _vis_holder = new BMComponentHolder();
            ((com.inprise.vbroker.CORBA.Any) any).extract_Streamable(_vis_holder);
            _vis_value = _vis_holder.value;

        } else {
            _vis_value = read(any.create_input_stream());
        }
        return _vis_value;
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // Locks on the TypeCode class, which all the helpers here share. _type is checked
            // again inside the lock because another thread may have built it while this one
            // waited.
            synchronized (org.omg.CORBA.TypeCode.class) {
                if (_type == null) {
                    // A nested call made during the build returns a recursive typecode keyed on
                    // id() instead of building again.
                    if (_initializing)
                        return _orb().create_recursive_tc(id());
                    _initializing = true;

                    // Builds the struct typecode from its members
                    org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember[3];

                    org.omg.CORBA.TypeCode _tcOf_members0 = null;
                    _tcOf_members0 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3));
                    _members0[0] = new org.omg.CORBA.StructMember("type", _tcOf_members0, null);
                    _tcOf_members0 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.from_int(18));
                    _members0[1] = new org.omg.CORBA.StructMember("name", _tcOf_members0, null);
                    _tcOf_members0 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.from_int(8));
                    _members0[2] = new org.omg.CORBA.StructMember("isWorkGenerator", _tcOf_members0, null);

                    _type = _orb().create_struct_tc(BMComponentHelper.id(), "BMComponent", _members0);
                    _initializing = false;
                }
            }
        }
        return _type;
    }

    public static String id() {
        return "IDL:PrideTia/BMComponent:1.0";
    }

}
