/*
 * Marshals ITclException as its repository id string followed by the message and the number, and
 * describes it with an exception TypeCode built lazily. read and write must keep the same field
 * order. insert wraps the value in a holder for an Any, and extract gets it back either through
 * the vendor Any's streamable path or by reading the Any's stream.
 */
package TorvoTec;

public final class ITclExceptionHelper
{
    private static org.omg.CORBA.TypeCode _type;
    private static boolean _initializing = false;

    public ITclExceptionHelper() {
    }


    private static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }

    public static ITclException read(org.omg.CORBA.portable.InputStream _input) {
        // The leading id must match exactly; any other id raises MARSHAL before any field is read.
        if (!_input.read_string().equals(id())) {
          throw new org.omg.CORBA.MARSHAL("Mismatched repository id");
        }
        ITclException _result = new ITclException();
        // Fields are read in the order write emits them, message first and then number.
        _result.IerrorMessage = _input.read_string();
        _result.IerrorNumber = _input.read_long();
        return _result;
    }

    public static void write(org.omg.CORBA.portable.OutputStream _output, ITclException _vis_value) {
        _output.write_string(id());
        // A null exception argument raises NullPointerException on the field access.
        _output.write_string(_vis_value.IerrorMessage);
        _output.write_long(_vis_value.IerrorNumber);
    }

    public static void insert(org.omg.CORBA.Any any, ITclException _vis_value) {
        any.insert_Streamable(new ITclExceptionHolder(_vis_value));
    }

    public static ITclException extract(org.omg.CORBA.Any any) {
        ITclException _vis_value;
        // The vendor Any hands the value straight to a holder; any other Any is decoded through
        // read, which expects the id first.
        if ((Object)any instanceof com.inprise.vbroker.CORBA.Any) {
            ITclExceptionHolder _vis_holder = new ITclExceptionHolder();
            ((com.inprise.vbroker.CORBA.Any)(Object)any).extract_Streamable(_vis_holder);
            _vis_value = _vis_holder.value;
        }
        else {
            _vis_value = read(any.create_input_stream());
        }
        return _vis_value;
    }

    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            synchronized ((typeCodeClass != null ? typeCodeClass : (typeCodeClass = classForName("org.omg.CORBA.TypeCode"))))    {
                if (_type == null) {
                    // The member order here matches the field order that read and write use on the
                    // stream.
                    org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[ 2 ];
                    members[0 ] = new org.omg.CORBA.StructMember("IerrorMessage", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);
                    members[1 ] = new org.omg.CORBA.StructMember("IerrorNumber", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
                    _type = _orb().create_exception_tc(id(), "ITclException", members);
                }
            }
        }
        return _type;
    }

    public static String id() {
        return "IDL:TorvoTec/ITclException:1.0";
    }

    static Class classForName(String s) {
        try {
            return Class.forName(s);
        }
        catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static Class typeCodeClass;
}
