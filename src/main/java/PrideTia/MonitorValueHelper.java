/*
 * Moves MonitorValue trees between CORBA streams, Any values and the struct's TypeCode. read and
 * write mirror each other: name, child count, each child in turn by recursion, then value, so a
 * tree travels depth first. insert and extract wrap a node in a MonitorValueHolder, whose stream
 * methods call back into read and write. type builds the struct TypeCode once and caches it in a
 * static field, using a recursive TypeCode for the sequence of children that refers back to the
 * struct itself.
 */
package PrideTia;

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class MonitorValueHelper {

    public MonitorValueHelper() {
    }

    private static boolean inited = false;

    private static boolean initing = false;

    /**
     * ORB.init() with no arguments returns the process-wide singleton ORB, used here only as a
     * TypeCode factory.
     */
    private static ORB orb() {
        return ORB.init();
    }

    /**
     * Reads the name, the element count, each element recursively, and then the value. A negative
     * count throws MARSHAL, and the nesting depth follows whatever the stream
     * holds.
     */
    public static PrideTia.MonitorValue read(InputStream _in) {

        PrideTia.MonitorValue value = new PrideTia.MonitorValue();

        value.name = _in.read_string();

        int _MonitorElements_len0 = _in.read_long();
        if (_MonitorElements_len0 < 0)
            throw new org.omg.CORBA.MARSHAL();
        // Children are collected in a list and then copied into an array of exactly that size, so
        // a count of zero gives an empty array, never null.
        java.util.ArrayList<PrideTia.MonitorValue> _elems = new java.util.ArrayList<PrideTia.MonitorValue>();
        for (int _o1 = 0; _o1 < _MonitorElements_len0; ++_o1)
            _elems.add(PrideTia.MonitorValueHelper.read(_in));
        value.MonitorElements = _elems.toArray(new PrideTia.MonitorValue[_elems.size()]);

        value.value = _in.read_string();

        return value;
    }

    public static void write(OutputStream _out, PrideTia.MonitorValue value) {

        _out.write_string(value.name);

        // The length is written first, so MonitorElements must be non-null; an empty array writes
        // a count of zero.
        _out.write_long(value.MonitorElements.length);
        for (int _i0 = 0; _i0 < value.MonitorElements.length; ++_i0)
            PrideTia.MonitorValueHelper.write(_out, value.MonitorElements[_i0]);

        _out.write_string(value.value);
    }

    public static void insert(org.omg.CORBA.Any any, PrideTia.MonitorValue value) {
        PrideTia.MonitorValueHolder holder = (new PrideTia.MonitorValueHolder());
        holder.value = value;
        any.insert_Streamable(holder);
    }

    public static PrideTia.MonitorValue extract(org.omg.CORBA.Any any) {
        org.omg.CORBA.portable.InputStream strm = null;
        PrideTia.MonitorValue value = null;
        // The ORB's own Any subclass hands the stored Streamable straight to the holder; any other
        // Any is decoded with read from a fresh input stream.
        if (any instanceof com.inprise.vbroker.CORBA.Any) {
            PrideTia.MonitorValueHolder holder = (new PrideTia.MonitorValueHolder());
            ((com.inprise.vbroker.CORBA.Any) any).extract_Streamable(holder);
            value = holder.value;
        } else {
            strm = any.create_input_stream();
            value = read(strm);
        }
        return value;
    }

    private static org.omg.CORBA.TypeCode typeCode = null;

    private static boolean initializing = false;

    static Class typeCodeClass = null;

    public static org.omg.CORBA.TypeCode type() {
        if (typeCode == null) {
            // Locking the TypeCode class object makes threads build the TypeCode one at a time.
            // The lock is reentrant, so the nested type() call for MonitorElements on the same
            // thread does not block.
            synchronized (typeCodeClass == null ? (typeCodeClass = loadClassByName("org.omg.CORBA.TypeCode")) : typeCodeClass) {
                if (typeCode == null) {
                    // the struct refers to itself through MonitorElements
                    if (initializing) {
                        // The nested call for the child sequence arrives here while the outer
                        // build is still running. It gets a TypeCode that refers back to this
                        // struct by repository id, which stops the recursion.
                        return orb().create_recursive_tc(id());
                    }
                    initializing = true;

                    org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[3];
                    members[0] = new org.omg.CORBA.StructMember("name", orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string),
                            null);
                    members[1] = new org.omg.CORBA.StructMember("MonitorElements", orb().create_sequence_tc(0,
                            PrideTia.MonitorValueHelper.type()), null);
                    members[2] = new org.omg.CORBA.StructMember("value", orb()
                            .get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);

                    typeCode = orb().create_struct_tc(PrideTia.MonitorValueHelper.id(), "MonitorValue", members);
                    initializing = false;
                }
            }
        }
        return typeCode;
    }

    public static String id() {
        return "IDL:PrideTia/MonitorValue:1.0";
    }

    /**
     * Turns a missing class into an unchecked error, so the lookup can sit inside the synchronized
     * expression.
     */
    static Class loadClassByName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
