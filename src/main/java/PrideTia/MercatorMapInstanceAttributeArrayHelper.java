/*
 * Marshals arrays of MercatorMapInstanceAttributes as a CORBA sequence and builds its alias
 * TypeCode. Each element is read or written by MercatorMapInstanceAttributesHelper after a long
 * count, so the element layout is defined there; insert and extract go through
 * MercatorMapInstanceAttributeArrayHolder.
 */
package PrideTia;

public final class MercatorMapInstanceAttributeArrayHelper {
    private static org.omg.CORBA.TypeCode _type;
    private static boolean _initializing;
    static Class typeCodeClass;

    private static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static MercatorMapInstanceAttributes[] read(org.omg.CORBA.portable.InputStream _is) {
        // A count of 0 gives an empty array and a negative count throws
        // NegativeArraySizeException; otherwise each slot is filled in stream order.
        MercatorMapInstanceAttributes[] _r = new  MercatorMapInstanceAttributes[_is.read_long()];
        for(int _i = 0; _i < _r.length; _i++) {
            _r[_i] = MercatorMapInstanceAttributesHelper.read(_is);
        }
        return _r;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _os, MercatorMapInstanceAttributes[] r) {
        // The count written here is what read allocates from, so r and each element must be
        // non-null.
        _os.write_long(r.length);
        for(int _i = 0; _i < r.length; _i++) {
            MercatorMapInstanceAttributesHelper.write(_os, r[_i]);
        }
    }

    public static void insert(org.omg.CORBA.Any _a, MercatorMapInstanceAttributes[] r) {
        _a.type(type());
        _a.insert_Streamable(new MercatorMapInstanceAttributeArrayHolder(r));
    }

    public static MercatorMapInstanceAttributes[] extract(org.omg.CORBA.Any _a) {
        MercatorMapInstanceAttributes[] r;
        // The ORB's own Any subclass fills a holder directly; any other Any is decoded by read
        // over its input stream.
        if(_a instanceof com.inprise.vbroker.CORBA.Any) {
            MercatorMapInstanceAttributeArrayHolder h = new MercatorMapInstanceAttributeArrayHolder();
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
                    // Bound 0 means an unbounded sequence; the element TypeCode comes from
                    // MercatorMapInstanceAttributesHelper, and the alias gives it this id and
                    // name.
                    org.omg.CORBA.TypeCode textype0 = _orb().create_sequence_tc(0, PrideTia.MercatorMapInstanceAttributesHelper.type());
                    _type = _orb().create_alias_tc(id(), "MercatorMapInstanceAttributeArray", textype0);
                }
            }
        }
        return _type;
    }

    public static String id() {
        return "IDL:PrideTia/MercatorMapInstanceAttributeArray:1.0";
    }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
