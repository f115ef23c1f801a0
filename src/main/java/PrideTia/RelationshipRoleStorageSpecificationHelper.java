/*
 * Converts the storage specification struct to and from CORBA streams and Any values, and builds
 * its type code. read and write handle the fields in one fixed order: the table specification
 * through its own helper, then the two strings. read, write and the member list in type() must
 * therefore change together. The holder class wraps a value for insert and extract, and type()
 * builds the struct type code once and caches it.
 */
package PrideTia;

public final class RelationshipRoleStorageSpecificationHelper {
    private static boolean _inited = false;
    private static boolean _initing = false;
    private static org.omg.CORBA.TypeCode _type;
    private static boolean _initializing;
    static java.lang.Class typeCodeClass;

    /**
     * ORB.init() with no arguments returns the singleton ORB, which serves here as a type code
     * factory.
     */
    private static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    /**
     * Fills a fresh instance field by field, and must read in exactly the order write emits.
     */
    public static PrideTia.RelationshipRoleStorageSpecification read(org.omg.CORBA.portable.InputStream _input) {
        PrideTia.RelationshipRoleStorageSpecification _result = new PrideTia.RelationshipRoleStorageSpecification();
        _result.storageTable = PrideTia.TableSpecificationHelper.read(_input);
        _result.relInstIdColumn = _input.read_string();
        _result.statusColumn = _input.read_string();
        return _result;
    }

    /**
     * value must be non-null because its fields are read directly.
     */
    public static void write(org.omg.CORBA.portable.OutputStream _output, PrideTia.RelationshipRoleStorageSpecification value) {
        PrideTia.TableSpecificationHelper.write(_output, value.storageTable);
        _output.write_string(value.relInstIdColumn);
        _output.write_string(value.statusColumn);
    }

    /**
     * Inserts through a holder whose _type reports this helper's type code.
     */
    public static void insert(org.omg.CORBA.Any any, PrideTia.RelationshipRoleStorageSpecification value) {
        any.insert_Streamable(new RelationshipRoleStorageSpecificationHolder(value));
    }

    public static PrideTia.RelationshipRoleStorageSpecification extract(org.omg.CORBA.Any any) {
        PrideTia.RelationshipRoleStorageSpecification value;
        // An Any of the ORB's own implementation class gives its value back through a holder; any
        // other Any is decoded by streaming its contents into read.
        if (any instanceof com.inprise.vbroker.CORBA.Any) {
            RelationshipRoleStorageSpecificationHolder holder = new RelationshipRoleStorageSpecificationHolder();
            ((com.inprise.vbroker.CORBA.Any) any).extract_Streamable(holder);
            value = holder.value;
        } else {
            value = (PrideTia.RelationshipRoleStorageSpecification) read(any.create_input_stream());
        }
        return value;
    }

    /**
     * Takes a lock on the TypeCode class object, the same lock the other helpers shown here use.
     * Java monitors are reentrant, so a nested helper call on this thread is not blocked.
     */
    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            synchronized ((typeCodeClass == null) ? (typeCodeClass = classForName("org.omg.CORBA.TypeCode")) : typeCodeClass) {
                if (_type == null) {
                    // A nested reference to this type while it is being built yields a recursive type code.
                    if (_initializing) {
                        return _orb().create_recursive_tc(id());
                    } else {
                        // Set before the member type codes are built, so a reentrant call to
                        // type() on this thread takes the recursive branch.
                        _initializing = true;
                        org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[3];
                        members[0] = new org.omg.CORBA.StructMember("storageTable", PrideTia.TableSpecificationHelper.type(), null);
                        members[1] = new org.omg.CORBA.StructMember("relInstIdColumn", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
                        members[2] = new org.omg.CORBA.StructMember("statusColumn", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
                        // Once cached, the outer null check lets later calls return without taking
                        // the lock.
                        _type = _orb().create_struct_tc(PrideTia.RelationshipRoleStorageSpecificationHelper.id(), "RelationshipRoleStorageSpecification", members);
                        _initializing = false;
                    }
                }
            }
        }
        return _type;
    }

    /**
     * Repository id used both for the struct type code and for the recursive reference to it.
     */
    public static java.lang.String id() {
        return "IDL:PrideTia/RelationshipRoleStorageSpecification:1.0";
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so type()
     * need not declare it.
     */
    static java.lang.Class classForName(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }
}
