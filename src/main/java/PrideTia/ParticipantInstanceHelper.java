/*
 * Reads and writes a ParticipantInstance field by field in a fixed order, moves it into and out of
 * CORBA Any values, and builds its struct TypeCode. read, write and the member list in type() must
 * keep the same order: participantDataObject is a wide string, and the four dates go through
 * DateDefHelper. Changing one of the three without the others would misalign the stream.
 * ParticipantInstanceHolder and ParticipantInstanceArrayHelper call into this class.
 */
package PrideTia;

public final class ParticipantInstanceHelper {

	private static boolean _inited = false;

	private static boolean _initing = false;

	private static org.omg.CORBA.ORB _orb() {

		return org.omg.CORBA.ORB.init();

	}

	/**
	 * Starts from the no-argument constructor and overwrites every field, so no field keeps its
	 * default.
	 */
	public static ParticipantInstance read(org.omg.CORBA.portable.InputStream _input) {

		ParticipantInstance _result = new ParticipantInstance();

		_result.relationshipName = _input.read_string();

		_result.instanceID = _input.read_long();

		_result.participantDefinitionName = _input.read_string();

		// This is the only wide-string field; read_wstring here matches write_wstring in write and
		// the tk_wstring member in type().
		_result.participantDataObject = _input.read_wstring();

		_result.participantDataObjectType = _input.read_string();

		_result.logicalState = _input.read_long();

		_result.modifiedDate = DateDefHelper.read(_input);

		_result.action = _input.read_long();

		_result.updateTimeStamp = DateDefHelper.read(_input);

		_result.stateChangeTimeStamp = DateDefHelper.read(_input);

		_result.createTimeStamp = DateDefHelper.read(_input);

		return _result;

	}

	/**
	 * Emits the eleven fields in exactly the order read consumes them, with each Java int sent as
	 * a CORBA long.
	 */
	public static void write(org.omg.CORBA.portable.OutputStream _output, ParticipantInstance _vis_value) {

		_output.write_string(_vis_value.relationshipName);

		_output.write_long(_vis_value.instanceID);

		_output.write_string(_vis_value.participantDefinitionName);

		_output.write_wstring(_vis_value.participantDataObject);

		_output.write_string(_vis_value.participantDataObjectType);

		_output.write_long(_vis_value.logicalState);

		DateDefHelper.write(_output, _vis_value.modifiedDate);

		_output.write_long(_vis_value.action);

		DateDefHelper.write(_output, _vis_value.updateTimeStamp);

		DateDefHelper.write(_output, _vis_value.stateChangeTimeStamp);

		DateDefHelper.write(_output, _vis_value.createTimeStamp);

	}

	public static void insert(org.omg.CORBA.Any any, ParticipantInstance _vis_value) {

		// Wraps the value in a ParticipantInstanceHolder, whose _type() returns this struct's
		// TypeCode.
		any.insert_Streamable(new ParticipantInstanceHolder(_vis_value));

	}

	public static ParticipantInstance extract(org.omg.CORBA.Any any) {

		ParticipantInstance _vis_value;

		// The ORB's own Any subclass fills the holder from its stored value; other Any
		// implementations are decoded by reading their input stream.
		if (any instanceof com.inprise.vbroker.CORBA.Any) {

			ParticipantInstanceHolder _vis_holder = new ParticipantInstanceHolder();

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

		// Built once under a lock on the TypeCode class; the inner null check stops a thread that
		// waited on the lock from building it a second time.
		if (_type == null)
			synchronized ((typeCodeClass == null) ? (typeCodeClass = loadClass("org.omg.CORBA.TypeCode")) : typeCodeClass) {

				if (_type == null) {

					// _initializing is true only while this block runs. If building a member type
					// leads back into type() on the same thread, which the reentrant lock allows,
					// a recursive TypeCode for this id is returned instead of recursing without
					// end.
					if (_initializing) {

						return _orb().create_recursive_tc(id());

					}

					_initializing = true;

					// Eleven members, one per field, in the order read and write use; index 3 is
					// the wide string, and indexes 6, 8, 9 and 10 are DateDef.
					org.omg.CORBA.StructMember[] members = new org.omg.CORBA.StructMember[11];

					members[0] = new org.omg.CORBA.StructMember("relationshipName", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_string), null);

					members[1] = new org.omg.CORBA.StructMember("instanceID", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);

					members[2] = new org.omg.CORBA.StructMember("participantDefinitionName", _orb().get_primitive_tc(
							org.omg.CORBA.TCKind.tk_string), null);

					members[3] = new org.omg.CORBA.StructMember("participantDataObject", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_wstring),
							null);

					members[4] = new org.omg.CORBA.StructMember("participantDataObjectType", _orb().get_primitive_tc(
							org.omg.CORBA.TCKind.tk_string), null);

					members[5] = new org.omg.CORBA.StructMember("logicalState", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);

					members[6] = new org.omg.CORBA.StructMember("modifiedDate", DateDefHelper.type(), null);

					members[7] = new org.omg.CORBA.StructMember("action", _orb().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);

					members[8] = new org.omg.CORBA.StructMember("updateTimeStamp", DateDefHelper.type(), null);

					members[9] = new org.omg.CORBA.StructMember("stateChangeTimeStamp", DateDefHelper.type(), null);

					members[10] = new org.omg.CORBA.StructMember("createTimeStamp", DateDefHelper.type(), null);

					_type = _orb().create_struct_tc(id(), "ParticipantInstance", members);

					// Reset so that a later call is not taken for a recursive one, although by
					// then _type is set and this block is skipped.
					_initializing = false;

				}

			}

		return _type;

	}

	public static String id() {

		return "IDL:PrideTia/ParticipantInstance:1.0";

	}

	static Class loadClass(String className) {

		try {

			return Class.forName(className);

		} catch (ClassNotFoundException e) {

			throw new NoClassDefFoundError(e.getMessage());

		}

	}

}
