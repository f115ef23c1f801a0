/*
 * Marshals BMBOProperty to and from CORBA streams, moves it in and out of Any values, and builds
 * its struct typecode once, on first request. write and read walk the six fields in one fixed
 * order, and the members listed in type() follow that order too, so adding or moving a field means
 * changing all three. BMBOPropertyHolder and BMBOPropertySeqHelper both call back into these
 * methods.
 */
package PrideTia;

public final class BMBOPropertyHelper {
    private static boolean _inited = false;

    private static boolean _initing = false;

    private static org.omg.CORBA.TypeCode _type = null;

    private static boolean _initializing;

    private static org.omg.CORBA.ORB _orb() {
        // Returns the singleton ORB from the no-argument init, which serves here only to create
        // typecodes.
        return org.omg.CORBA.ORB.init();
    }

    public BMBOPropertyHelper() {
    }

    /**
     * The int size goes out between verb and componentName, so a reader must take four strings,
     * one long, then one string.
     */
    public static void write(org.omg.CORBA.portable.OutputStream _output, BMBOProperty _vis_value) {
        _output.write_string(_vis_value.collaboration);
        _output.write_string(_vis_value.port);
        _output.write_string(_vis_value.busobj);
        _output.write_string(_vis_value.verb);
        _output.write_long(_vis_value.size);
        _output.write_string(_vis_value.componentName);
    }

    public static BMBOProperty read(org.omg.CORBA.portable.InputStream _input) {
        // Fields are filled strictly in write's order; reading them in any other order would put
        // values in the wrong fields or misread the int.
        BMBOProperty _result = new BMBOProperty();
        _result.collaboration = _input.read_string();
        _result.port = _input.read_string();
        _result.busobj = _input.read_string();
        _result.verb = _input.read_string();
        _result.size = _input.read_long();
        _result.componentName = _input.read_string();
        return _result;
    }

    public static void insert(org.omg.CORBA.Any any, BMBOProperty _vis_value) {
        any.insert_Streamable(new BMBOPropertyHolder(_vis_value));
    }

    public static BMBOProperty extract(org.omg.CORBA.Any any) {
        BMBOProperty _vis_value = null;
        // When the Any is the com.inprise.vbroker.CORBA.Any subclass the struct comes out through
        // a holder; otherwise read decodes it from the Any's input stream.
        if (any instanceof com.inprise.vbroker.CORBA.Any) {

            BMBOPropertyHolder _vis_holder = new BMBOPropertyHolder();
            ((com.inprise.vbroker.CORBA.Any) any).extract_Streamable(_vis_holder);
            _vis_value = _vis_holder.value;

        } else {
            _vis_value = read(any.create_input_stream());
        }
        return _vis_value;
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // The lock is the TypeCode class object, which every other helper here also uses. Java
            // locks are reentrant, so a sequence helper that already holds it can still call this
            // method.
            synchronized (org.omg.CORBA.TypeCode.class) {
                if (_type == null) {
                    // A call that arrives while the typecode is still being built gets a recursive
                    // typecode named by id() rather than building it again.
                    if (_initializing)
                        return _orb().create_recursive_tc(id());
                    _initializing = true;

                    // Builds the struct typecode from its members
                    org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember[6];

                    org.omg.CORBA.TypeCode _tcOf_members0 = null;
                    _tcOf_members0 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.from_int(18));
                    _members0[0] = new org.omg.CORBA.StructMember("collaboration", _tcOf_members0, null);
                    _tcOf_members0 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.from_int(18));
                    _members0[1] = new org.omg.CORBA.StructMember("port", _tcOf_members0, null);
                    _tcOf_members0 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.from_int(18));
                    _members0[2] = new org.omg.CORBA.StructMember("busobj", _tcOf_members0, null);
                    _tcOf_members0 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.from_int(18));
                    _members0[3] = new org.omg.CORBA.StructMember("verb", _tcOf_members0, null);
                    _tcOf_members0 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.from_int(3));
                    _members0[4] = new org.omg.CORBA.StructMember("size", _tcOf_members0, null);
                    _tcOf_members0 = _orb().get_primitive_tc(org.omg.CORBA.TCKind.from_int(18));
                    _members0[5] = new org.omg.CORBA.StructMember("componentName", _tcOf_members0, null);

                    _type = _orb().create_struct_tc(BMBOPropertyHelper.id(), "BMBOProperty", _members0);
                    _initializing = false;
                }
            }
        }
        return _type;
    }

    public static String id() {
        return "IDL:PrideTia/BMBOProperty:1.0";
    }

}
