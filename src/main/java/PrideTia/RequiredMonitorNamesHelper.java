/*
 * Converts RequiredMonitorNames, a struct with a single string field, to and from CORBA streams
 * and Any values, and builds its type code. The stream form is just the name as a narrow string,
 * so read, write and the one-member list in type() must agree. Values go into and out of an Any
 * through the holder class, and the type code is built once under a shared lock and then cached.
 */
package PrideTia;

public final class RequiredMonitorNamesHelper {
    private static boolean _inited = false;
    private static boolean _initing = false;
    private static org.omg.CORBA.TypeCode _type;
    private static boolean _initializing;
    static java.lang.Class typeCodeClass;

    private static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    /**
     * Only the name field is set from the stream.
     */
    public static PrideTia.RequiredMonitorNames read(org.omg.CORBA.portable.InputStream _input) {
        PrideTia.RequiredMonitorNames _result = new PrideTia.RequiredMonitorNames();
        _result.name = _input.read_string();
        return _result;
    }

    /**
     * value must be non-null because its field is read directly.
     */
    public static void write(org.omg.CORBA.portable.OutputStream _output, PrideTia.RequiredMonitorNames value) {
        _output.write_string(value.name);
    }

    public static void insert(org.omg.CORBA.Any any, PrideTia.RequiredMonitorNames value) {
        any.insert_Streamable(new RequiredMonitorNamesHolder(value));
    }

    /**
     * The ORB's own Any class yields its value through a holder; other Any instances are read back
     * through read.
     */
    public static PrideTia.RequiredMonitorNames extract(org.omg.CORBA.Any any) {
        PrideTia.RequiredMonitorNames value;
        if (any instanceof com.inprise.vbroker.CORBA.Any) {
            RequiredMonitorNamesHolder holder = new RequiredMonitorNamesHolder();
            ((com.inprise.vbroker.CORBA.Any) any).extract_Streamable(holder);
            value = holder.value;
        } else {
            value = (PrideTia.RequiredMonitorNames) read(any.create_input_stream());
        }
        return value;
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            synchronized ((typeCodeClass == null) ? (typeCodeClass = classForName("org.omg.CORBA.TypeCode")) : typeCodeClass) {
                if (_type == null) {
                    // A nested reference to this type while it is being built yields a recursive type code.
                    if (_initializing) {
                        return _orb().create_recursive_tc(id());
                    } else {
                        // Marks the build as in progress for the recursive branch above.
                        _initializing = true;
                        org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[1];
                        members[0] = new org.omg.CORBA.StructMember("name", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
                        _type = _orb().create_struct_tc(PrideTia.RequiredMonitorNamesHelper.id(), "RequiredMonitorNames", members);
                        _initializing = false;
                    }
                }
            }
        }
        return _type;
    }

    /**
     * Repository id for both the struct type code and the recursive type code.
     */
    public static java.lang.String id() {
        return "IDL:PrideTia/RequiredMonitorNames:1.0";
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
