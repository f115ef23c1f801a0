/*
 * Marshals IInvalidVerbException through CORBA streams and Any values and lazily builds its
 * TypeCode. The format is the repository id string followed by IerrorMessage as a wstring, and
 * read and write must agree on that order. The holder and extract both rely on read and write.
 */
package SydeFen;

public final class IInvalidVerbExceptionHelper {
    /**
     * The no-argument ORB.init() returns the singleton ORB, which is used only to create
     * TypeCodes.
     */
    private static org.omg.CORBA.ORB orb() {
        return org.omg.CORBA.ORB.init();
    }
    public static IInvalidVerbException read(org.omg.CORBA.portable.InputStream in) {
        // The first string must match id(), or MARSHAL is thrown before the message is read.
        if (!in.read_string().equals(id())) {
            throw new org.omg.CORBA.MARSHAL("Mismatched repository id");
        }
        IInvalidVerbException result = new IInvalidVerbException();
        result.IerrorMessage = in.read_wstring();
        return result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, IInvalidVerbException _exception) {
        out.write_string(id());
        out.write_wstring(_exception.IerrorMessage);
    }

    public static void insert(org.omg.CORBA.Any any, IInvalidVerbException _exception) {
        any.insert_Streamable(new IInvalidVerbExceptionHolder(_exception));
    }

    public static IInvalidVerbException extract(org.omg.CORBA.Any any) {
        // The ORB-specific Any fills the holder itself. Other Any implementations go through read,
        // which expects the repository id first.
        if (any instanceof com.inprise.vbroker.CORBA.Any) {
            IInvalidVerbExceptionHolder holder = new IInvalidVerbExceptionHolder();
            ((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(holder);
            return holder.value;
        } else {
            return IInvalidVerbExceptionHelper.read(any.create_input_stream());
        }
    }

    private static org.omg.CORBA.TypeCode typeCode;
    public static org.omg.CORBA.TypeCode type() {
        // Double-checked initialisation on the TypeCode class lock that the other helpers in this
        // package also use. One tk_wstring member is declared.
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
                            IInvalidVerbExceptionHelper.id(),
                            "IInvalidVerbException",
                            _members);
                }
            }
        }
        return typeCode;
    }

    public static String id() {
        return "IDL:SydeFen/IInvalidVerbException:1.0";
    }

    private static boolean initializing = false;

}
