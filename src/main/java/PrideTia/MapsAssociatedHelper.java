/*
 * Marshals MapsAssociated to and from CORBA streams and Any values and builds its struct TypeCode.
 * read and write handle six fields in one fixed order, string then long three times, matching the
 * member list in type(); insert and extract go through MapsAssociatedHolder. The TypeCode is built
 * once under a lock and cached in a static field, and MapsAssociatedArrayHelper builds its
 * sequence on top of it.
 */
package PrideTia;

public final class MapsAssociatedHelper {
    private static boolean _inited = false;
    private static boolean _initing = false;
    private static org.omg.CORBA.TypeCode _type;
    private static boolean _initializing;
    static Class typeCodeClass;

    private static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    /**
     * A fresh struct per call, filled in wire order; the Java ints are read as CORBA long, which
     * is 32-bit, so every int value round-trips.
     */
    public static MapsAssociated read(org.omg.CORBA.portable.InputStream _is) {
        MapsAssociated _r = new MapsAssociated();
        _r.OwnerName = _is.read_string();
        _r.OwnerType = _is.read_long();
        _r.AssociatedOwnerName = _is.read_string();
        _r.DirectionOfMap = _is.read_long();
        _r.MapName = _is.read_string();
        _r.MapType = _is.read_long();
        return _r;
    }

    /**
     * r must be non-null; fields go out in the same order read expects, and any reordering here
     * breaks peers reading the stream.
     */
    public static void write(org.omg.CORBA.portable.OutputStream _os, MapsAssociated r) {
        _os.write_string(r.OwnerName);
        _os.write_long(r.OwnerType);
        _os.write_string(r.AssociatedOwnerName);
        _os.write_long(r.DirectionOfMap);
        _os.write_string(r.MapName);
        _os.write_long(r.MapType);
    }

    public static void insert(org.omg.CORBA.Any _a, MapsAssociated r) {
        _a.insert_Streamable(new MapsAssociatedHolder(r));
    }

    /**
     * The ORB's own Any subclass hands back the value through a holder; other Any types are
     * decoded by reading their stream.
     */
    public static MapsAssociated extract(org.omg.CORBA.Any _a) {
        MapsAssociated r;
        if(_a instanceof com.inprise.vbroker.CORBA.Any) {
            MapsAssociatedHolder h = new MapsAssociatedHolder();
            ((com.inprise.vbroker.CORBA.Any)_a).extract_Streamable(h);
            r = h.value;
        } else {
            r = read(_a.create_input_stream());
        }
        return r;
    }

    public static org.omg.CORBA.TypeCode type() {
        if(_type == null) {
            // Class.forName yields the same Class object for each helper here, so their type()
            // builds serialize on one monitor, which is reentrant when one helper calls another.
            synchronized(typeCodeClass == null?typeCodeClass = loadClass("org.omg.CORBA.TypeCode"):typeCodeClass) {
                if(_type == null) {
                    // A nested request while the struct type code is being built gets a recursive reference
                    if(_initializing) {
                        return _orb().create_recursive_tc(id());
                    } else {
                        // Raised before the members are created so a nested call returns a
                        // recursive reference; lowered after _type is assigned.
                        _initializing = true;
                        org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[6];
                        members[0] = new org.omg.CORBA.StructMember("OwnerName", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
                        members[1] = new org.omg.CORBA.StructMember("OwnerType", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
                        members[2] = new org.omg.CORBA.StructMember("AssociatedOwnerName", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
                        members[3] = new org.omg.CORBA.StructMember("DirectionOfMap", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
                        members[4] = new org.omg.CORBA.StructMember("MapName", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
                        members[5] = new org.omg.CORBA.StructMember("MapType", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
                        _type = _orb().create_struct_tc(id(), "MapsAssociated", members);
                        _initializing = false;
                    }
                }
            }
        }
        return _type;
    }

    public static String id() {
        return "IDL:PrideTia/MapsAssociated:1.0";
    }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
