/*
 * Converts a PersistentMonitorValues, which is a string monitorValue plus a DateDef timeStamp, to
 * and from CORBA streams and Any values, and builds its struct TypeCode once. read, write and the
 * two members in type() all keep the order monitorValue, then timeStamp.
 * PersistentMonitorValuesHolder delegates its stream and type calls here.
 */
package PrideTia;

public final class PersistentMonitorValuesHelper {

	private static boolean _inited = false;

	private static boolean _initing = false;

	private static org.omg.CORBA.ORB _orb() {

		return org.omg.CORBA.ORB.init();

	}

	public static PersistentMonitorValues read(org.omg.CORBA.portable.InputStream _input) {

		// Fields are set in the order write emits them, and the DateDef is read through
		// DateDefHelper.
		PersistentMonitorValues _result = new PersistentMonitorValues();

		_result.monitorValue = _input.read_string();

		_result.timeStamp = DateDefHelper.read(_input);

		return _result;

	}

	public static void write(org.omg.CORBA.portable.OutputStream _output, PersistentMonitorValues _vis_value) {

		_output.write_string(_vis_value.monitorValue);

		DateDefHelper.write(_output, _vis_value.timeStamp);

	}

	public static void insert(org.omg.CORBA.Any any, PersistentMonitorValues _vis_value) {

		any.insert_Streamable(new PersistentMonitorValuesHolder(_vis_value));

	}

	public static PersistentMonitorValues extract(org.omg.CORBA.Any any) {

		PersistentMonitorValues _vis_value;

		// The ORB's own Any subclass fills the holder from its stored value; other Any
		// implementations are decoded from a fresh input stream.
		if (any instanceof com.inprise.vbroker.CORBA.Any) {

			PersistentMonitorValuesHolder _vis_holder = new PersistentMonitorValuesHolder();

			((com.inprise.vbroker.CORBA.Any) any).extract_Streamable(_vis_holder);

			_vis_value = _vis_holder.value;

		} else {

			_vis_value = read(any.create_input_stream());

		}

		return _vis_value;

	}

	private static org.omg.CORBA.TypeCode _type;

	private static boolean _initializing = false;

	static Class typeCodeClass = null;

	public static org.omg.CORBA.TypeCode type() {

		// Created once under a lock on the TypeCode class. The inner check and the _initializing
		// flag work as in ParticipantInstanceHelper.type(): a recursive TypeCode is returned if
		// building DateDef's type leads back here on the same thread.
		if (_type == null)
			synchronized ((typeCodeClass == null) ? (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass) {

				if (_type == null) {

					if (_initializing) {

						return _orb().create_recursive_tc(id());

					}

					_initializing = true;

					org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[2];

					members[0] = new org.omg.CORBA.StructMember("monitorValue", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);

					members[1] = new org.omg.CORBA.StructMember("timeStamp", DateDefHelper.type(), null);

					_type = _orb().create_struct_tc(id(), "PersistentMonitorValues", members);

					_initializing = false;

				}

			}

		return _type;

	}

	public static String id() {

		return "IDL:PrideTia/PersistentMonitorValues:1.0";

	}

	static Class loadClass(String className) {

		try {

			return Class.forName(className);

		} catch (ClassNotFoundException e) {

			throw new NoClassDefFoundError(e.getMessage());

		}

	}

}
