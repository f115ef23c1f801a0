/*
 * Marshals arrays of NativeMapDLMInfo as a CORBA sequence: a length, then each record through
 * NativeMapDLMInfoHelper. insert and extract carry the array inside an Any by way of
 * NativeMapDLMInfoArrayHolder. type lazily builds an alias TypeCode named NativeMapDLMInfoArray
 * over an unbounded sequence of the record's struct TypeCode, and caches it.
 */
package PrideTia;

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class NativeMapDLMInfoArrayHelper {

    public NativeMapDLMInfoArrayHelper() {
    }

    private static ORB orb() {
        return ORB.init();
    }

    public static PrideTia.NativeMapDLMInfo[] read(InputStream _in) {

        // The count comes straight from the stream; a negative value makes the array allocation
        // throw NegativeArraySizeException.
        int _len0 = _in.read_long();
        PrideTia.NativeMapDLMInfo[] value = new PrideTia.NativeMapDLMInfo[_len0];
        for (int _o0 = 0; _o0 < value.length; ++_o0)
            value[_o0] = PrideTia.NativeMapDLMInfoHelper.read(_in);
        return value;

    }

    public static void write(OutputStream _out, PrideTia.NativeMapDLMInfo[] value) {

        // value.length is written first, so value must be non-null; the elements follow in index
        // order.
        _out.write_long(value.length);
        for (int _i0 = 0; _i0 < value.length; ++_i0)
            PrideTia.NativeMapDLMInfoHelper.write(_out, value[_i0]);
    }

    public static void insert(org.omg.CORBA.Any any, PrideTia.NativeMapDLMInfo[] value) {
        any.type(type());
        PrideTia.NativeMapDLMInfoArrayHolder holder = (new PrideTia.NativeMapDLMInfoArrayHolder());
        holder.value = value;
        any.insert_Streamable(holder);
    }

    public static PrideTia.NativeMapDLMInfo[] extract(org.omg.CORBA.Any any) {
        org.omg.CORBA.portable.InputStream strm = null;
        PrideTia.NativeMapDLMInfo[] value = null;
        // The ORB's own Any subclass fills the holder directly; other Any implementations are
        // decoded with read from a new input stream.
        if (any instanceof com.inprise.vbroker.CORBA.Any) {
            PrideTia.NativeMapDLMInfoArrayHolder holder = (new PrideTia.NativeMapDLMInfoArrayHolder());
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
            // Locking the TypeCode class object means threads that race on first use build only
            // one TypeCode; the second null check inside the block skips the build for threads
            // that arrive later.
            synchronized (typeCodeClass == null ? (typeCodeClass = loadClassByName("org.omg.CORBA.TypeCode")) : typeCodeClass) {
                if (typeCode == null) {
                    // A bound of 0 makes the sequence unbounded; its element type comes from
                    // NativeMapDLMInfoHelper.
                    org.omg.CORBA.TypeCode _original_type = orb().create_sequence_tc(0,
                            PrideTia.NativeMapDLMInfoHelper.type());

                    typeCode = orb().create_alias_tc(PrideTia.NativeMapDLMInfoArrayHelper.id(),
                            "NativeMapDLMInfoArray", _original_type);
                }
            }
        }
        return typeCode;
    }

    public static String id() {
        return "IDL:PrideTia/NativeMapDLMInfoArray:1.0";
    }

    static Class loadClassByName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
