/*
 * Static marshalling support for the server-error exception. write and read move it over a CORBA
 * stream as the repository id, then the message as a wide string, then the number as a long. read
 * rejects a stream whose leading id differs. The Any methods wrap the value in its holder, and
 * type builds the exception TypeCode once, lazily, under a lock on the TypeCode class object.
 */
package PrideTia;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class ICxServerErrorHelper {
    //--------------------------------------------------------------------------
    //    Static variables:    
    //--------------------------------------------------------------------------
    private static TypeCode _type;
    private static boolean _initializing;

    //--------------------------------------------------------------------------
    //    Utility operations:    
    //--------------------------------------------------------------------------
    private static ORB _orb() {
        // Uses the singleton ORB from the no-argument init, here only as a factory for TypeCodes.
        return ORB.init();
    }

    //--------------------------------------------------------------------------
    //    Marshalling operations:    
    //--------------------------------------------------------------------------
    public static void write(OutputStream _output, ICxServerError _vis_value) {
        // The id goes first so read can check it before reading any field; this order must match
        // read exactly.
        _output.write_string(id());
        _output.write_wstring(_vis_value.IerrorMessage);

        _output.write_long(_vis_value.IerrorNumber);
    }

    public static void insert(Any any, ICxServerError _vis_value) {
        any.insert_Streamable(new ICxServerErrorHolder(_vis_value));
    }

    public static ICxServerError extract(Any any) {
        ICxServerError _vis_value;

        // With the broker's own Any class the value is extracted through a holder; any other Any
        // is read from its input stream, which must therefore begin with the repository id.
        if ((Object) any instanceof com.inprise.vbroker.CORBA.Any) {
            ICxServerErrorHolder _vis_holder = new ICxServerErrorHolder();
            ((com.inprise.vbroker.CORBA.Any) (Object) any).extract_Streamable(_vis_holder);
            _vis_value = _vis_holder.value;
        } else {
            _vis_value = read(any.create_input_stream());
        }

        return _vis_value;
    }

    public static TypeCode type() {
        if (_type == null) {
            // Double-checked locking: the outer test skips the lock once the TypeCode is built,
            // and the inner test stops a second thread from building it again. The lock is the
            // TypeCode Class, loaded once and cached in typeCodeClass.
            synchronized (((typeCodeClass == null)
                ? (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass)) {
                if (_type == null) {
                    // Member order and kinds match the wire order in write and read: wide string,
                    // then long.
                    StructMember[] members = new StructMember[2];
                    members[0] = new StructMember("IerrorMessage",
                            _orb().get_primitive_tc(TCKind.tk_wstring), null);

                    members[1] = new StructMember("IerrorNumber",
                            _orb().get_primitive_tc(TCKind.tk_long), null);

                    _type = _orb().create_exception_tc(id(), "ICxServerError",
                            members);
                }
            }
        }

        return _type;
    }

    public static String id() {
        return "IDL:PrideTia/ICxServerError:1.0";
    }

    public static ICxServerError read(InputStream _input) {
        if (!_input.read_string().equals(id())) {
            // Thrown before any field is read, so a stream holding a different exception is not
            // misread as this one.
            throw new MARSHAL("Mismatched repository id");
        }

        ICxServerError _result = new ICxServerError();
        _result.IerrorMessage = _input.read_wstring();
        _result.IerrorNumber = _input.read_long();

        return _result;
    }

    //--------------------------------------------------------------------------
    //    Implementation:    
    //--------------------------------------------------------------------------
    static Class typeCodeClass;

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class is rethrown as an Error, so it can escape the synchronized
            // expression without a checked exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
