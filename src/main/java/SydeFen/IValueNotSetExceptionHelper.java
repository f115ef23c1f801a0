/*
 * Converts IValueNotSetException to and from CORBA streams, Any values and a TypeCode. write puts
 * the repository id first and then the wide-string message, and read takes them back in that
 * order. insert wraps the exception in a holder. extract either takes the value back through a
 * holder or reads it from the Any's input stream. type builds the exception TypeCode on first use
 * and reuses it after that.
 */
package SydeFen;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
* 
* IDL exception helper class
*/
public final class IValueNotSetExceptionHelper {

	private static ORB _orb() {
		return ORB.init();
	}
	
	/////// Begin boilerplate Helper class methods //////

	private static org.omg.CORBA.TypeCode _type = null;
	private static boolean _initializing = false;

	public static IValueNotSetException read(InputStream _input) {
		// The repository id must come first, as write puts it there; any other id throws MARSHAL
		// before the message is read.
		if (!_input.read_string().equals(id())) {
			throw new org.omg.CORBA.MARSHAL("Mismatched repository id");
		}
			IValueNotSetException _result = new IValueNotSetException();
		_result.IerrorMessage =
			_input.read_wstring();
			return _result;
	}

	public static void write(OutputStream _output, IValueNotSetException _vis_value) {
		_output.write_string(id());
		// This order must match read: the id string, then the message as a wide string.
		_output.write_wstring(_vis_value.IerrorMessage);
	}

	public static void insert(Any any, IValueNotSetException _vis_value) {
		any.insert_Streamable(new IValueNotSetExceptionHolder(_vis_value));
	}

	private static org.omg.CORBA.TypeCode __typeCode(){
		org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[1];
		members[0] = new org.omg.CORBA.StructMember(
				"IerrorMessage",
				_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_wstring), null);
		// Builds an exception TypeCode with one wstring member, IerrorMessage, under the same
		// repository id that read and write use.
		return _orb().create_exception_tc(id(), "IValueNotSetException", members);
	}
	static java.lang.Class typeCodeClass = null;

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			// The lock object is the Class for org.omg.CORBA.TypeCode, loaded on the first call;
			// the inner null check keeps a thread that waited for the lock from building the
			// TypeCode a second time.
			synchronized ((typeCodeClass == null) ? (typeCodeClass = classForName("org.omg.CORBA.TypeCode")) : typeCodeClass) {
				if (_type == null) {
					_type = __typeCode();
				}
			}
		}
		return _type;
	}

	public static String id() {
		return "IDL:SydeFen/IValueNotSetException:1.0";
	}

	public static IValueNotSetException extract(Any any) {
		IValueNotSetException _vis_value = null;
		// An Any of the com.inprise.vbroker class hands the value back through a holder; any other
		// Any is read as a stream, which must begin with the repository id.
		if (any instanceof com.inprise.vbroker.CORBA.Any) {

			IValueNotSetExceptionHolder _vis_holder = new IValueNotSetExceptionHolder();
			((com.inprise.vbroker.CORBA.Any)any).extract_Streamable(_vis_holder); 
			_vis_value = _vis_holder.value;
		} else { 
			_vis_value = read(any.create_input_stream());
		}
		return _vis_value;
	}

	/////// End boilerplate Helper class methods //////

	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ex) {
			// Turns the checked exception into an Error, so callers need no throws clause.
			throw new java.lang.NoClassDefFoundError(ex.getMessage());
		}
	}

}
