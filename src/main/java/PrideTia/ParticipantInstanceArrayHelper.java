/*
 * Marshals arrays of ParticipantInstance as a length-prefixed CORBA sequence and describes that
 * sequence with a TypeCode aliased under its repository id. read and write loop over
 * ParticipantInstanceHelper for each element. ParticipantInstanceArrayHolder routes its stream and
 * type calls through this class.
 */
package PrideTia;

public final class ParticipantInstanceArrayHelper {

	private static org.omg.CORBA.TypeCode _type;

	private static boolean _initializing = false;

	private static org.omg.CORBA.ORB _orb() {

		return org.omg.CORBA.ORB.init();

	}

	public static PrideTia.ParticipantInstance[] read(org.omg.CORBA.portable.InputStream _input) {

		// The count read from the stream sizes the array directly; a count of 0 gives an empty
		// array.
		int length = _input.read_long();

		PrideTia.ParticipantInstance[] result = new PrideTia.ParticipantInstance[length];

		for (int i = 0; i < length; i++) {

			result[i] = PrideTia.ParticipantInstanceHelper.read(_input);

		}

		return result;

	}

	public static void write(org.omg.CORBA.portable.OutputStream _output, PrideTia.ParticipantInstance[] _vis_value) {

		// The element count is written first so that read knows how many elements follow.
		_output.write_long(_vis_value.length);

		for (int i = 0; i < _vis_value.length; i++) {

			PrideTia.ParticipantInstanceHelper.write(_output, _vis_value[i]);

		}

	}

	public static void insert(org.omg.CORBA.Any any, PrideTia.ParticipantInstance[] _vis_value) {

		// Sets the alias TypeCode on the Any before inserting the holder, so the Any carries the
		// sequence's named type.
		any.type(type());

		any.insert_Streamable(new PrideTia.ParticipantInstanceArrayHolder(_vis_value));

	}

	public static PrideTia.ParticipantInstance[] extract(org.omg.CORBA.Any any) {

		PrideTia.ParticipantInstance[] _vis_value;

		// The ORB's own Any subclass can fill the holder from its stored value; any other Any is
		// decoded by passing a fresh input stream to read.
		if (any instanceof com.inprise.vbroker.CORBA.Any) {

			PrideTia.ParticipantInstanceArrayHolder _vis_holder = new PrideTia.ParticipantInstanceArrayHolder();

			((com.inprise.vbroker.CORBA.Any) any).extract_Streamable(_vis_holder);

			_vis_value = _vis_holder.value;

		} else {

			_vis_value = read(any.create_input_stream());

		}

		return _vis_value;

	}

	static Class typeCodeClass = null;

	public static org.omg.CORBA.TypeCode type() {

		// Built once under a lock on the TypeCode class object. It is an unbounded sequence (bound
		// 0) of the ParticipantInstance struct type, wrapped in an alias named
		// ParticipantInstanceArray.
		if (_type == null)
			synchronized ((typeCodeClass == null) ? (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass) {

				if (_type == null) {

					org.omg.CORBA.TypeCode originalType = _orb().create_sequence_tc(0, PrideTia.ParticipantInstanceHelper.type());

					_type = _orb().create_alias_tc(id(), "ParticipantInstanceArray", originalType);

				}

			}

		return _type;

	}

	public static String id() {

		return "IDL:PrideTia/ParticipantInstanceArray:1.0";

	}

	static Class loadClass(String className) {

		try {

			return Class.forName(className);

		} catch (ClassNotFoundException e) {

			// Turns a missing class into an Error rather than a checked exception, so type() needs
			// no throws clause.
			throw new NoClassDefFoundError(e.getMessage());

		}

	}

}
