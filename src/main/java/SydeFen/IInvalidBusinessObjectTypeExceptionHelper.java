/*
 * Converts IInvalidBusinessObjectTypeException between its Java form, CORBA streams and Any
 * values, and supplies its TypeCode. On the wire it is the repository id string followed by
 * IerrorMessage as a wstring. read checks the id before taking the field, and write produces the
 * same two items in the same order.
 */
package SydeFen;

public final class IInvalidBusinessObjectTypeExceptionHelper {
    /**
     * No-argument ORB.init() yields the singleton ORB, which is needed only to create primitive
     * and exception TypeCodes.
     */
    private static org.omg.CORBA.ORB orb() {
        return org.omg.CORBA.ORB.init();
    }
    public static IInvalidBusinessObjectTypeException read(org.omg.CORBA.portable.InputStream in) {
        // A stream holding another type's id is rejected with MARSHAL, so the message is read only
        // when the id matches.
        if (!in.read_string().equals(id())) {
            throw new org.omg.CORBA.MARSHAL("Mismatched repository id");
        }
        IInvalidBusinessObjectTypeException result = new IInvalidBusinessObjectTypeException();
        result.IerrorMessage = in.read_wstring();
        return result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream out, IInvalidBusinessObjectTypeException _exception) {
        out.write_string(id());
        out.write_wstring(_exception.IerrorMessage);
    }

    public static void insert(org.omg.CORBA.Any any, IInvalidBusinessObjectTypeException _exception) {
        any.insert_Streamable(new IInvalidBusinessObjectTypeExceptionHolder(_exception));
    }

    public static IInvalidBusinessObjectTypeException extract(org.omg.CORBA.Any any) {
        // The ORB-specific Any can fill a holder in place. Otherwise the Any's own input stream is
        // decoded by read, which needs the id as its first item.
        if (any instanceof com.inprise.vbroker.CORBA.Any) {
            IInvalidBusinessObjectTypeExceptionHolder holder = new IInvalidBusinessObjectTypeExceptionHolder();
            ((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(holder);
            return holder.value;
        } else {
            return IInvalidBusinessObjectTypeExceptionHelper.read(any.create_input_stream());
        }
    }

    private static org.omg.CORBA.TypeCode typeCode;
    public static org.omg.CORBA.TypeCode type() {
        // Lazy, double-checked build, guarded by the lock on the TypeCode class that the sibling
        // helpers share. The one struct member describes IerrorMessage as tk_wstring.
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
                            IInvalidBusinessObjectTypeExceptionHelper.id(),
                            "IInvalidBusinessObjectTypeException",
                            _members);
                }
            }
        }
        return typeCode;
    }

    public static String id() {
        return "IDL:SydeFen/IInvalidBusinessObjectTypeException:1.0";
    }

    private static boolean initializing = false;

}
