/*
 * Marshals arrays of MapsAssociated as a CORBA sequence and builds the matching alias TypeCode.
 * read and write frame the elements with a long count and pass each one to MapsAssociatedHelper,
 * so the element layout lives there; insert and extract use MapsAssociatedArrayHolder.
 */
package PrideTia;

public final class MapsAssociatedArrayHelper {
    private static org.omg.CORBA.TypeCode _type;
    private static boolean _initializing;
    static Class typeCodeClass;

    private static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static MapsAssociated[] read(org.omg.CORBA.portable.InputStream _is) {
        // The count comes first, so 3 allocates three slots filled in order; 0 yields an empty
        // array, and a negative count makes the allocation throw NegativeArraySizeException.
        MapsAssociated[] _r = new  MapsAssociated[_is.read_long()];
        for(int _i = 0; _i < _r.length; _i++) {
            _r[_i] = MapsAssociatedHelper.read(_is);
        }
        return _r;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _os, MapsAssociated[] r) {
        _os.write_long(r.length);
        for(int _i = 0; _i < r.length; _i++) {
            MapsAssociatedHelper.write(_os, r[_i]);
        }
    }

    public static void insert(org.omg.CORBA.Any _a, MapsAssociated[] r) {
        // The Any's type is set to the alias TypeCode before the holder is inserted.
        _a.type(type());
        _a.insert_Streamable(new MapsAssociatedArrayHolder(r));
    }

    public static MapsAssociated[] extract(org.omg.CORBA.Any _a) {
        MapsAssociated[] r;
        if(_a instanceof com.inprise.vbroker.CORBA.Any) {
            MapsAssociatedArrayHolder h = new MapsAssociatedArrayHolder();
            ((com.inprise.vbroker.CORBA.Any)_a).extract_Streamable(h);
            r = h.value;
        } else {
            r = read(_a.create_input_stream());
        }
        return r;
    }

    public static org.omg.CORBA.TypeCode type() {
        if(_type == null) {
            synchronized(typeCodeClass == null?typeCodeClass = loadClass("org.omg.CORBA.TypeCode"):typeCodeClass) {
                if(_type == null) {
                    // Bound 0 gives an unbounded sequence of the MapsAssociated struct TypeCode,
                    // which the alias then names with this id.
                    org.omg.CORBA.TypeCode textype0 = _orb().create_sequence_tc(0, PrideTia.MapsAssociatedHelper.type());
                    _type = _orb().create_alias_tc(id(), "MapsAssociatedArray", textype0);
                }
            }
        }
        return _type;
    }

    public static String id() {
        return "IDL:PrideTia/MapsAssociatedArray:1.0";
    }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
