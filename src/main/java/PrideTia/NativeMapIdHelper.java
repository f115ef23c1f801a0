/*
 * Marshals the three-string NativeMapId struct for CORBA. read and write move name, version and
 * structureVersion through portable streams in that fixed order. insert and extract carry the
 * struct into and out of an Any through NativeMapIdHolder, and type builds the matching struct
 * TypeCode on first use. The holder and the other helpers in this package call back into read,
 * write and type, so the field order here is the wire layout that both ends of a call must share.
 */
package PrideTia;

public final class NativeMapIdHelper {
    /**
     * ORB.init() with no arguments returns the process-wide singleton ORB, so each call only
     * reaches a shared factory for TypeCodes.
     */
    private static org.omg.CORBA.ORB _orb() {

        return org.omg.CORBA.ORB.init();
    }

    private static boolean _inited = false;
    private static boolean _initing = false;

    public NativeMapIdHelper() {
    }

    /**
     * Fields are read in exactly the order write emits them; changing one method without the other
     * shifts every later string on the stream.
     */
    public static NativeMapId read(org.omg.CORBA.portable.InputStream in) {
        NativeMapId result = new NativeMapId();
        result.name = in.read_string();
        result.version = in.read_string();
        result.structureVersion = in.read_string();
        return result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, NativeMapId s) {
        out.write_string(s.name);
        out.write_string(s.version);
        out.write_string(s.structureVersion);
    }

    public static void insert(org.omg.CORBA.Any any, NativeMapId s) {
        any.insert_Streamable(new NativeMapIdHolder(s));
    }

    /**
     * On the ORB-specific Any the stored value is pulled out through a holder's _read; any other
     * Any is decoded with read from its input stream.
     */
    public static NativeMapId extract(org.omg.CORBA.Any any) {
        NativeMapId result;
        if (any instanceof com.inprise.vbroker.CORBA.Any) {
            NativeMapIdHolder holder = new NativeMapIdHolder();
            ((com.inprise.vbroker.CORBA.Any) any).extract_Streamable(holder);
            result = holder.value;
        } else {
            result = read(any.create_input_stream());
        }
        return result;
    }

    private static org.omg.CORBA.TypeCode _type;
    private static boolean _initializing;

    /**
     * The TypeCode is built once, with a double-checked null test and a lock on the TypeCode Class
     * object. If type() is re-entered on this thread while the members are being built,
     * _initializing makes it return a recursive TypeCode by id instead of looping.
     */
    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            synchronized ( typeCodeClass==null ? (typeCodeClass=loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass ) {
                if (_type == null) {
                    if (_initializing) {
                        return _orb().create_recursive_tc(id());
                    }
                    _initializing = true;
                    org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[3];

                    _members[0] = new org.omg.CORBA.StructMember("name", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);

                    _members[1] = new org.omg.CORBA.StructMember("version", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);

                    _members[2] = new org.omg.CORBA.StructMember("structureVersion", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);

                    _type = _orb().create_struct_tc(id(), "NativeMapId", _members);
                    _initializing = false;
                }
            }
        }
        return _type;
    }

    public static String id() {
        return "IDL:PrideTia/NativeMapId:1.0";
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
