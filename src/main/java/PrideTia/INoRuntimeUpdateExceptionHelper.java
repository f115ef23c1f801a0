/*
 * Marshals the exception as its repository id, then the message as a wide string, then the number
 * as a long, and reads it back in that order; also wraps it in an Any and builds its TypeCode on
 * first request.
 */
package PrideTia;

public final class INoRuntimeUpdateExceptionHelper {

	public INoRuntimeUpdateExceptionHelper() {
	}

	private static org.omg.CORBA.ORB _orb() {
		return org.omg.CORBA.ORB.init();
	}

	public static INoRuntimeUpdateException read(org.omg.CORBA.portable.InputStream istream) {
		// The repository id is consumed here, so callers must pass a stream positioned at it; any
		// other id throws MARSHAL before the fields are read.
		if (!istream.read_string().equals(id()))
			throw new org.omg.CORBA.MARSHAL("Mismatched repository id");
		INoRuntimeUpdateException result = new INoRuntimeUpdateException();
		result.IerrorMessage = istream.read_wstring();
		result.IerrorNumber = istream.read_long();
		return result;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, INoRuntimeUpdateException value) {
		ostream.write_string(id());
		ostream.write_wstring(value.IerrorMessage);
		ostream.write_long(value.IerrorNumber);
	}

	public static void insert(org.omg.CORBA.Any any, INoRuntimeUpdateException value) {
		any.insert_Streamable(new INoRuntimeUpdateExceptionHolder(value));
	}

	public static INoRuntimeUpdateException extract(org.omg.CORBA.Any any) {
		INoRuntimeUpdateException value;
		// An Any from the broker's own ORB hands the value over through a holder; any other Any is
		// decoded from its input stream with read.
		if (any instanceof com.inprise.vbroker.CORBA.Any) {
			INoRuntimeUpdateExceptionHolder holder = new INoRuntimeUpdateExceptionHolder();
			((com.inprise.vbroker.CORBA.Any) any).extract_Streamable(holder);
			value = holder.value;
		} else
			value = read(any.create_input_stream());
		return value;
	}

	private static boolean _initializing = false;

	private static org.omg.CORBA.TypeCode _type;

	public static org.omg.CORBA.TypeCode type() {
		// Checked again under a lock on the TypeCode class so only one thread builds it; the
		// member order matches the wire order used by write.
		if (_type == null) {
			synchronized (typeCodeClass == null ? (typeCodeClass = classForName("org.omg.CORBA.TypeCode"))
					: typeCodeClass) {
				if (_type == null) {
					org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[2];
					members[0] = new org.omg.CORBA.StructMember("IerrorMessage",
							_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_wstring), null);
					members[1] = new org.omg.CORBA.StructMember("IerrorNumber",
							_orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
					_type = _orb().create_exception_tc(id(), "INoRuntimeUpdateException", members);
				}
			}
		}
		return _type;
	}

	public static String id() {
		return "IDL:PrideTia/INoRuntimeUpdateException:1.0";
	}

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	static Class typeCodeClass = null;

}
