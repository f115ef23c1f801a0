/*
 * Marshals IInvalidAttributeTypeException to and from CORBA streams and Any values, and builds its
 * TypeCode. write emits the repository id and then IerrorMessage as a wstring, and read expects
 * exactly that order, so the two must change together. The holder reaches both through its
 * Streamable methods.
 */
package SydeFen;

public final class IInvalidAttributeTypeExceptionHelper {
    /**
     * ORB.init() with no arguments returns the process-wide singleton ORB, which is used here only
     * as a TypeCode factory.
     */
    private static org.omg.CORBA.ORB orb() {
        return org.omg.CORBA.ORB.init();
    }
    public static IInvalidAttributeTypeException read(org.omg.CORBA.portable.InputStream in) {
        // The leading string must equal id(); any other value throws MARSHAL before the message
        // field is read.
        if (!in.read_string().equals(id())) {
            throw new org.omg.CORBA.MARSHAL("Mismatched repository id");
        }
        IInvalidAttributeTypeException result = new IInvalidAttributeTypeException();
        result.IerrorMessage = in.read_wstring();
        return result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, IInvalidAttributeTypeException _exception) {
        out.write_string(id());
        out.write_wstring(_exception.IerrorMessage);
    }

    public static void insert(org.omg.CORBA.Any any, IInvalidAttributeTypeException _exception) {
        any.insert_Streamable(new IInvalidAttributeTypeExceptionHolder(_exception));
    }

    public static IInvalidAttributeTypeException extract(org.omg.CORBA.Any any) {
        // An ORB-specific Any fills the holder directly. Any other Any is decoded through read, so
        // its stream must begin with the repository id.
        if (any instanceof com.inprise.vbroker.CORBA.Any) {
            IInvalidAttributeTypeExceptionHolder holder = new IInvalidAttributeTypeExceptionHolder();
            ((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(holder);
            return holder.value;
        } else {
            return IInvalidAttributeTypeExceptionHelper.read(any.create_input_stream());
        }
    }

    private static org.omg.CORBA.TypeCode typeCode;
    public static org.omg.CORBA.TypeCode type() {
        // Double-checked lazy build of the TypeCode. The lock is the TypeCode class, which every
        // helper in this package also locks on.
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
                            IInvalidAttributeTypeExceptionHelper.id(),
                            "IInvalidAttributeTypeException",
                            _members);
                }
            }
        }
        return typeCode;
    }

    public static String id() {
        return "IDL:SydeFen/IInvalidAttributeTypeException:1.0";
    }

    private static boolean initializing = false;

}
