/*
 * Marshals a plain array of MonitorValue nodes as a CORBA sequence: a length, then each element
 * read or written by MonitorValueHelper. insert and extract pass the array through an Any by way
 * of MonitorValueSeqHolder. type builds an alias TypeCode over an unbounded sequence of the
 * MonitorValue struct once and caches it.
 */
package PrideTia;

import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class MonitorValueSeqHelper {

    public MonitorValueSeqHelper() {
    }

    private static ORB orb() {
        return ORB.init();
    }

    public static PrideTia.MonitorValue[] read(InputStream _in) {

        // The count comes straight from the stream; a negative value makes the array allocation
        // throw NegativeArraySizeException.
        int _len0 = _in.read_long();
        PrideTia.MonitorValue[] value = new PrideTia.MonitorValue[_len0];
        for (int _o0 = 0; _o0 < value.length; ++_o0)
            value[_o0] = PrideTia.MonitorValueHelper.read(_in);
        return value;

    }

    public static void write(OutputStream _out, PrideTia.MonitorValue[] value) {

        _out.write_long(value.length);
        for (int _i0 = 0; _i0 < value.length; ++_i0)
            PrideTia.MonitorValueHelper.write(_out, value[_i0]);
    }

    public static void insert(org.omg.CORBA.Any any, PrideTia.MonitorValue[] value) {
        any.type(type());
        PrideTia.MonitorValueSeqHolder holder = (new PrideTia.MonitorValueSeqHolder());
        holder.value = value;
        any.insert_Streamable(holder);
    }

    public static PrideTia.MonitorValue[] extract(org.omg.CORBA.Any any) {
        org.omg.CORBA.portable.InputStream strm = null;
        PrideTia.MonitorValue[] value = null;
        // As in MonitorValueHelper.extract, the ORB's own Any subclass fills the holder directly,
        // and any other Any is decoded from an input stream.
        if (any instanceof com.inprise.vbroker.CORBA.Any) {
            PrideTia.MonitorValueSeqHolder holder = (new PrideTia.MonitorValueSeqHolder());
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
            synchronized (typeCodeClass == null ? (typeCodeClass = loadClassByName("org.omg.CORBA.TypeCode")) : typeCodeClass) {
                if (typeCode == null) {
                    // A bound of 0 marks the sequence as unbounded; building it first forces
                    // MonitorValueHelper to build and cache the struct TypeCode.
                    org.omg.CORBA.TypeCode _original_type = orb().create_sequence_tc(0,
                            PrideTia.MonitorValueHelper.type());

                    // The alias gives the sequence its own repository id and name while its
                    // content stays the sequence above.
                    typeCode = orb().create_alias_tc(PrideTia.MonitorValueSeqHelper.id(), "MonitorValueSeq",
                            _original_type);
                }
            }
        }
        return typeCode;
    }

    public static String id() {
        return "IDL:PrideTia/MonitorValueSeq:1.0";
    }

    static Class loadClassByName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
