/*
 * Marshals the ScheduleEntryDef struct field by field in a fixed order: four 32-bit longs (id,
 * status, action, componentType), two narrow strings, a nested ITimerEvent written through
 * ITimerEventHelper, and one wide string. read, write and type() list these eight members in the
 * same order, so a change to one must be made in the other two. insert and extract carry the
 * struct through a CORBA Any using ScheduleEntryDefHolder. The struct TypeCode is built once under
 * a lock on the TypeCode Class object and then cached in typeCode.
 */
package PrideTia;

public final class ScheduleEntryDefHelper {
    private static boolean inited = false;
    private static boolean initing = false;

    private static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    private static org.omg.CORBA.TypeCode typeCode = null;
    private static boolean initializing = false;

    /**
     * Builds a new struct and fills it in exactly the order write produced, so the decoding lines
     * up with the encoding.
     */
    public static PrideTia.ScheduleEntryDef read(org.omg.CORBA.portable.InputStream _istream) {
        PrideTia.ScheduleEntryDef _struct = new PrideTia.ScheduleEntryDef();
        _struct.id = _istream.read_long();
        _struct.status = _istream.read_long();
        _struct.action = _istream.read_long();
        _struct.componentType = _istream.read_long();
        _struct.componentName = _istream.read_string();
        _struct.componentVersion = _istream.read_string();
        // The nested event is decoded by its own helper between the component strings and the
        // comment, which matches its position in write.
        _struct.event = PrideTia.ITimerEventHelper.read(_istream);
        // userComments is a wide string, so it uses read_wstring and is typed tk_wstring in
        // type(), unlike the two narrow component strings.
        _struct.userComments = _istream.read_wstring();
        return _struct;
    }

    /**
     * The write order mirrors read: the four longs, componentName, componentVersion, the event,
     * then userComments.
     */
    public static void write(org.omg.CORBA.portable.OutputStream _ostream, PrideTia.ScheduleEntryDef _value) {
        _ostream.write_long(_value.id);
        _ostream.write_long(_value.status);
        _ostream.write_long(_value.action);
        _ostream.write_long(_value.componentType);
        _ostream.write_string(_value.componentName);
        _ostream.write_string(_value.componentVersion);
        PrideTia.ITimerEventHelper.write(_ostream, _value.event);
        _ostream.write_wstring(_value.userComments);
    }

    public static void insert(org.omg.CORBA.Any any, PrideTia.ScheduleEntryDef _value) {
        // Unlike ScheduleEntryDefArrayHelper.insert, this method calls no type() before inserting
        // the holder.
        any.insert_Streamable(new PrideTia.ScheduleEntryDefHolder(_value));
    }

    public static PrideTia.ScheduleEntryDef extract(
            org.omg.CORBA.Any any) {
        // With the vbroker Any, the struct is taken out through a holder. Otherwise it is decoded
        // from the Any's input stream using read.
        if (any instanceof com.inprise.vbroker.CORBA.Any) {
            PrideTia.ScheduleEntryDefHolder h = new PrideTia.ScheduleEntryDefHolder();
            ((com.inprise.vbroker.CORBA.Any) any).extract_Streamable(h);
            return h.value;
        }
        return read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        if (typeCode == null) {
            synchronized (typeCodeClass == null ? typeCodeClass = loadClass("org.omg.CORBA.TypeCode") : typeCodeClass) {
                if (typeCode == null) {
                    // Re-entry guard: if building this TypeCode leads back here while initializing
                    // is set, a recursive TypeCode naming id() is returned instead of looping. The
                    // flag is cleared once typeCode is stored.
                    if (initializing) return _orb().create_recursive_tc(id());
                    initializing = true;
                    // Eight members, in wire order, matching the eight fields read and write
                    // handle.
                    org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[8];
                    _members[0] = new org.omg.CORBA.StructMember("id", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
                    _members[1] = new org.omg.CORBA.StructMember("status", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
                    _members[2] = new org.omg.CORBA.StructMember("action", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
                    _members[3] = new org.omg.CORBA.StructMember("componentType", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
                    _members[4] = new org.omg.CORBA.StructMember("componentName", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
                    _members[5] = new org.omg.CORBA.StructMember("componentVersion", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
                    // The event member takes its TypeCode from ITimerEventHelper.type(), which may
                    // build that TypeCode on first use.
                    _members[6] = new org.omg.CORBA.StructMember("event", PrideTia.ITimerEventHelper.type(), null);
                    _members[7] = new org.omg.CORBA.StructMember("userComments", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_wstring), null);
                    typeCode = _orb().create_struct_tc(id(), "ScheduleEntryDef", _members);
                    initializing = false;
                }
            }
        }
        return typeCode;
    }

    /**
     * Repository ID used in create_struct_tc and in the recursive TypeCode.
     */
    public static String id() {
        return "IDL:PrideTia/ScheduleEntryDef:1.0";
    }

    /**
     * Lock object for type(); it is loaded lazily by loadClass.
     */
    static Class typeCodeClass = null;

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, so the lock expression in type()
     * needs no checked exception.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
