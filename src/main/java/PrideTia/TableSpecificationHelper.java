/*
 * Marshals the TableSpecification struct as two strings, owner then name, in the same order in
 * read, write and type(). insert and extract carry the struct through a CORBA Any using
 * TableSpecificationHolder. The struct TypeCode is built once, under a lock on the TypeCode Class
 * object, and then reused from typeCode.
 */
package PrideTia;

public final class TableSpecificationHelper {
    private static boolean inited = false;
    private static boolean initing = false;

    private static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    private static org.omg.CORBA.TypeCode typeCode = null;
    private static boolean initializing = false;

    public static PrideTia.TableSpecification read(org.omg.CORBA.portable.InputStream _istream) {
        PrideTia.TableSpecification _struct = new PrideTia.TableSpecification();
        // owner is read first, matching write; swapping the two reads would swap the fields.
        _struct.owner = _istream.read_string();
        _struct.name = _istream.read_string();
        return _struct;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _ostream, PrideTia.TableSpecification _value) {
        _ostream.write_string(_value.owner);
        _ostream.write_string(_value.name);
    }

    public static void insert(org.omg.CORBA.Any any, PrideTia.TableSpecification _value) {
        // The holder lets the Any stream the struct later through this helper's write.
        any.insert_Streamable(new PrideTia.TableSpecificationHolder(_value));
    }

    public static PrideTia.TableSpecification extract(
            org.omg.CORBA.Any any) {
        // With the vbroker Any, the struct is taken out through a holder. Any other Any is decoded
        // from its input stream using read.
        if (any instanceof com.inprise.vbroker.CORBA.Any) {
            PrideTia.TableSpecificationHolder h = new PrideTia.TableSpecificationHolder();
            ((com.inprise.vbroker.CORBA.Any) any).extract_Streamable(h);
            return h.value;
        }
        return read(any.create_input_stream());
    }

    public static org.omg.CORBA.TypeCode type() {
        if (typeCode == null) {
            synchronized (typeCodeClass == null ? typeCodeClass = loadClass("org.omg.CORBA.TypeCode") : typeCodeClass) {
                if (typeCode == null) {
                    // Re-entry guard: a nested call made while the TypeCode is being built
                    // receives a recursive TypeCode for id().
                    if (initializing) return _orb().create_recursive_tc(id());
                    initializing = true;
                    org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[2];
                    _members[0] = new org.omg.CORBA.StructMember("owner", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
                    _members[1] = new org.omg.CORBA.StructMember("name", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
                    typeCode = _orb().create_struct_tc(id(), "TableSpecification", _members);
                    initializing = false;
                }
            }
        }
        return typeCode;
    }

    public static String id() {
        return "IDL:PrideTia/TableSpecification:1.0";
    }

    /**
     * Lock object for type(); it is loaded lazily by loadClass.
     */
    static Class typeCodeClass = null;

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, so type() declares no checked
     * exception.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
