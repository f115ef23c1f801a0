/*
 * Converts RemoteValue to and from CORBA streams and Any values, and builds its struct type code.
 * On the wire the fields go as a 32-bit long, a narrow string, a wide string and a boolean, in
 * that order. read, write and the member list in type() all follow that order and must be changed
 * together. The holder wraps values for insert and extract, and type() caches the type code it
 * builds on the first call.
 */
package PrideTia;

public final class RemoteValueHelper {
    private static boolean _inited = false;
    private static boolean _initing = false;
    private static org.omg.CORBA.TypeCode _type;
    private static boolean _initializing;
    static java.lang.Class typeCodeClass;

    private static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    /**
     * The IDL long maps to Java int, so type keeps its full range; description is read as a wide
     * string, unlike name.
     */
    public static PrideTia.RemoteValue read(org.omg.CORBA.portable.InputStream _input) {
        PrideTia.RemoteValue _result = new PrideTia.RemoteValue();
        _result.type = _input.read_long();
        _result.name = _input.read_string();
        _result.description = _input.read_wstring();
        _result.isNull = _input.read_boolean();
        return _result;
    }

    /**
     * value must be non-null; its fields are written in the order read expects.
     */
    public static void write(org.omg.CORBA.portable.OutputStream _output, PrideTia.RemoteValue value) {
        _output.write_long(value.type);
        _output.write_string(value.name);
        _output.write_wstring(value.description);
        _output.write_boolean(value.isNull);
    }

    /**
     * Inserts through a holder whose _type reports this helper's type code.
     */
    public static void insert(org.omg.CORBA.Any any, PrideTia.RemoteValue value) {
        any.insert_Streamable(new RemoteValueHolder(value));
    }

    public static PrideTia.RemoteValue extract(org.omg.CORBA.Any any) {
        PrideTia.RemoteValue value;
        // The ORB's own Any class is unpacked through a holder; any other Any is decoded by
        // streaming its contents into read.
        if (any instanceof com.inprise.vbroker.CORBA.Any) {
            RemoteValueHolder holder = new RemoteValueHolder();
            ((com.inprise.vbroker.CORBA.Any) any).extract_Streamable(holder);
            value = holder.value;
        } else {
            value = (PrideTia.RemoteValue) read(any.create_input_stream());
        }
        return value;
    }

    /**
     * Builds and caches the struct type code under the shared lock on the TypeCode class.
     * RemoteValueSeqHelper calls this while already holding that lock, which the reentrant monitor
     * allows.
     */
    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            synchronized ((typeCodeClass == null) ? (typeCodeClass = classForName("org.omg.CORBA.TypeCode")) : typeCodeClass) {
                if (_type == null) {
                    // A nested reference to this type while it is being built yields a recursive type code.
                    if (_initializing) {
                        return _orb().create_recursive_tc(id());
                    } else {
                        // Marks the build as in progress, so a reentrant call on this thread
                        // returns a recursive type code.
                        _initializing = true;
                        org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[4];
                        members[0] = new org.omg.CORBA.StructMember("type", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
                        members[1] = new org.omg.CORBA.StructMember("name", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
                        // tk_wstring matches the wide-string encoding that write uses for
                        // description.
                        members[2] = new org.omg.CORBA.StructMember("description", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_wstring), null);
                        members[3] = new org.omg.CORBA.StructMember("isNull", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null);
                        _type = _orb().create_struct_tc(PrideTia.RemoteValueHelper.id(), "RemoteValue", members);
                        _initializing = false;
                    }
                }
            }
        }
        return _type;
    }

    /**
     * Repository id shared by the struct type code and the recursive reference.
     */
    public static java.lang.String id() {
        return "IDL:PrideTia/RemoteValue:1.0";
    }

    /**
     * Rethrows a missing class as NoClassDefFoundError, an unchecked error.
     */
    static java.lang.Class classForName(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
}
