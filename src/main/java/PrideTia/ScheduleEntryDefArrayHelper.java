/*
 * Marshals the IDL sequence ScheduleEntryDefArray as a Java array of ScheduleEntryDef. read and
 * write put a 32-bit element count on the stream, followed by the elements in index order, and
 * hand each element to ScheduleEntryDefHelper. insert and extract move the array through a CORBA
 * Any by wrapping it in ScheduleEntryDefArrayHolder, which calls back into read, write and type
 * here. type() builds the alias TypeCode once and caches it.
 */
package PrideTia;

public final class ScheduleEntryDefArrayHelper {
    private static org.omg.CORBA.TypeCode typeCode = null;
    private static boolean initializing = false;

    private static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static PrideTia.ScheduleEntryDef[] read(org.omg.CORBA.portable.InputStream _istream) {
        PrideTia.ScheduleEntryDef[] _value = null;
        {
            // The count is read before any element, so a count of zero gives an empty array rather
            // than null. A negative count makes the allocation throw NegativeArraySizeException.
            int len = (int) _istream.read_long();
            _value = new PrideTia.ScheduleEntryDef[len];
            for (int i = 0; i < len; i++) {
                _value[i] = PrideTia.ScheduleEntryDefHelper.read(_istream);
            }
        }
        return _value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _ostream, PrideTia.ScheduleEntryDef[] _value) {
        // The length goes out first so that read can size its array before decoding; for example,
        // three entries are written as 3 and then three struct encodings.
        _ostream.write_long(_value.length);
        for (int i = 0; i < _value.length; i++) {
            PrideTia.ScheduleEntryDefHelper.write(_ostream, _value[i]);
        }
    }

    public static void insert(org.omg.CORBA.Any any, PrideTia.ScheduleEntryDef[] _value) {
        // The alias TypeCode is set on the Any before the holder is inserted, so the Any is typed
        // as ScheduleEntryDefArray.
        any.type(type());
        any.insert_Streamable(new PrideTia.ScheduleEntryDefArrayHolder(_value));
    }

    public static PrideTia.ScheduleEntryDef[] extract(
            org.omg.CORBA.Any any) {
        // With the vbroker Any, the value is taken out through a holder. Any other Any is decoded
        // from its input stream using read.
        if (any instanceof com.inprise.vbroker.CORBA.Any) {
            PrideTia.ScheduleEntryDefArrayHolder h = new PrideTia.ScheduleEntryDefArrayHolder();
            ((com.inprise.vbroker.CORBA.Any) any).extract_Streamable(h);
            return h.value;
        }
        return read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        // Double-checked lazy initialisation. The lock is the TypeCode Class object, loaded on
        // first use into typeCodeClass. In create_sequence_tc, bound 0 means an unbounded
        // sequence.
        if (typeCode == null) {
            synchronized (typeCodeClass == null ? typeCodeClass = loadClass("org.omg.CORBA.TypeCode") : typeCodeClass) {
                if (typeCode == null) {
                    org.omg.CORBA.TypeCode _type1 = _orb().create_sequence_tc(0, PrideTia.ScheduleEntryDefHelper.type());
                    typeCode = _orb().create_alias_tc(id(), "ScheduleEntryDefArray", _type1);
                }
            }
        }
        return typeCode;
    }

    public static String id() {
        return "IDL:PrideTia/ScheduleEntryDefArray:1.0";
    }

    /**
     * Lock object for type(); it stays null until the first call loads it.
     */
    static Class typeCodeClass = null;

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so the synchronized
     * expression in type() needs no throws clause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
