/*
 * Encodes and decodes IMalFormedDataException for CORBA streams and Any values, and provides a
 * cached TypeCode. Data flows as the repository id then IerrorMessage as a wstring, and read
 * verifies the id before reading the field. The holder and extract route through these same two
 * methods.
 */
package SydeFen;

public final class IMalFormedDataExceptionHelper {
    /**
     * ORB.init() with no arguments gives the singleton ORB, which serves only as a TypeCode
     * factory here.
     */
    private static org.omg.CORBA.ORB orb() {
        return org.omg.CORBA.ORB.init();
    }
    public static IMalFormedDataException read(org.omg.CORBA.portable.InputStream in) {
        // The id must match exactly. Otherwise MARSHAL is thrown and IerrorMessage is never read.
        if (!in.read_string().equals(id())) {
            throw new org.omg.CORBA.MARSHAL("Mismatched repository id");
        }
        IMalFormedDataException result = new IMalFormedDataException();
        result.IerrorMessage = in.read_wstring();
        return result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, IMalFormedDataException _exception) {
        out.write_string(id());
        out.write_wstring(_exception.IerrorMessage);
    }

    public static void insert(org.omg.CORBA.Any any, IMalFormedDataException _exception) {
        any.insert_Streamable(new IMalFormedDataExceptionHolder(_exception));
    }

    public static IMalFormedDataException extract(org.omg.CORBA.Any any) {
        // The ORB-specific Any extracts into a holder. Any other Any is re-read by read from its
        // stream, which must begin with the repository id.
        if (any instanceof com.inprise.vbroker.CORBA.Any) {
            IMalFormedDataExceptionHolder holder = new IMalFormedDataExceptionHolder();
            ((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(holder);
            return holder.value;
        } else {
            return IMalFormedDataExceptionHelper.read(any.create_input_stream());
        }
    }

    private static org.omg.CORBA.TypeCode typeCode;
    public static org.omg.CORBA.TypeCode type() {
        // Created once, under the lock on the TypeCode class shared by every helper in this
        // package, and then cached.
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
                            IMalFormedDataExceptionHelper.id(),
                            "IMalFormedDataException",
                            _members);
                }
            }
        }
        return typeCode;
    }

    public static String id() {
        return "IDL:SydeFen/IMalFormedDataException:1.0";
    }

    private static boolean initializing = false;

}
