/*
 * Reads, writes and wraps IInvalidIndexException for CORBA transport and builds its TypeCode once.
 * The encoding is the repository id followed by IerrorMessage as a wstring, and read and write
 * must keep that same sequence. Holders call read and write, and extract falls back to read.
 */
package SydeFen;

public final class IInvalidIndexExceptionHelper {
    /**
     * ORB.init() without arguments returns the shared singleton ORB, which is used here only for
     * TypeCode creation.
     */
    private static org.omg.CORBA.ORB orb() {
        return org.omg.CORBA.ORB.init();
    }
    public static IInvalidIndexException read(org.omg.CORBA.portable.InputStream in) {
        // A mismatched leading id raises MARSHAL, and nothing else is consumed from the stream.
        if (!in.read_string().equals(id())) {
            throw new org.omg.CORBA.MARSHAL("Mismatched repository id");
        }
        IInvalidIndexException result = new IInvalidIndexException();
        result.IerrorMessage = in.read_wstring();
        return result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, IInvalidIndexException _exception) {
        out.write_string(id());
        out.write_wstring(_exception.IerrorMessage);
    }

    public static void insert(org.omg.CORBA.Any any, IInvalidIndexException _exception) {
        any.insert_Streamable(new IInvalidIndexExceptionHolder(_exception));
    }

    public static IInvalidIndexException extract(org.omg.CORBA.Any any) {
        // The ORB-specific Any extracts into a holder. A plain Any is decoded by read from its
        // input stream, starting at the repository id.
        if (any instanceof com.inprise.vbroker.CORBA.Any) {
            IInvalidIndexExceptionHolder holder = new IInvalidIndexExceptionHolder();
            ((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(holder);
            return holder.value;
        } else {
            return IInvalidIndexExceptionHelper.read(any.create_input_stream());
        }
    }

    private static org.omg.CORBA.TypeCode typeCode;
    public static org.omg.CORBA.TypeCode type() {
        // Built on first call under the TypeCode class lock, which is shared with the other
        // helpers in this package, and then reused.
        if (typeCode == null) {
            synchronized(org.omg.CORBA.TypeCode.class) {
                if (typeCode == null) {

                    org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[1];
                    _members[0] = 
                        new org.omg.CORBA.StructMember(
                            "IerrorMessage",
                            orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_wstring),
                            null);

                    typeCode =
                        orb().create_exception_tc(
                            IInvalidIndexExceptionHelper.id(),
                            "IInvalidIndexException",
                            _members);
                }
            }
        }
        return typeCode;
    }

    public static String id() {
        return "IDL:SydeFen/IInvalidIndexException:1.0";
    }

    private static boolean initializing = false;

}
