/*
 * Marshals the trigger struct to and from CORBA streams and Any values, and builds its struct
 * TypeCode lazily. read and write handle four strings and then the int ownerType as a CORBA long,
 * in the same order as the five StructMember entries in type(). Changing one of these orders
 * without the others would make peers misread the fields on the wire. The array helper relies on
 * this class for each element and for its own TypeCode.
 */
package PrideTia;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class CollabAndTriggerDefHelper {
	private static boolean _inited = false;
	private static boolean _initing = false;

	private static ORB _orb() {
		return ORB.init();
	}

	private static TypeCode _type;
	private static boolean _initializing;

	public static CollabAndTriggerDef read(InputStream _input) {
		CollabAndTriggerDef _result = new CollabAndTriggerDef();
		_result.nameConnector = _input.read_string();
		_result.nameCollaboration = _input.read_string();
		_result.nameBusObj = _input.read_string();
		_result.verb = _input.read_string();
		_result.ownerType = _input.read_long();
		return _result;
	}

	public static void write(OutputStream _output, CollabAndTriggerDef _vis_value) {
		_output.write_string(_vis_value.nameConnector);
		_output.write_string(_vis_value.nameCollaboration);
		_output.write_string(_vis_value.nameBusObj);
		_output.write_string(_vis_value.verb);
		_output.write_long(_vis_value.ownerType);
	}

	public static void insert(Any any, CollabAndTriggerDef _vis_value) {
		any.insert_Streamable(new CollabAndTriggerDefHolder(_vis_value));
	}

	public static CollabAndTriggerDef extract(Any any) {
		CollabAndTriggerDef _vis_value;
		// The ORB-specific Any subclass returns its value through a fresh Holder; any other Any is
		// decoded by running read over its input stream.
		if (any instanceof com.inprise.vbroker.CORBA.Any) {
			CollabAndTriggerDefHolder _vis_holder = new CollabAndTriggerDefHolder();
			((com.inprise.vbroker.CORBA.Any) any).extract_Streamable(_vis_holder);
			_vis_value = _vis_holder.value;
		} else {
			_vis_value = read(any.create_input_stream());
		}
		return _vis_value;
	}

	static Class typeCodeClass;

	public static TypeCode type() {
		// The unlocked null check skips the lock once the TypeCode is cached. The second check
		// inside the lock keeps two threads from each building one.
		if (_type == null) {
			synchronized (typeCodeClass == null ? (typeCodeClass = classForName("org.omg.CORBA.TypeCode"))
					: typeCodeClass) {
				if (_type == null) {

					// If type() is re-entered on the same thread mid-build, a recursive TypeCode
					// that names this struct's repository id is returned instead of looping.
					if (_initializing) {
						return _orb().create_recursive_tc(id());
					}
					_initializing = true;

					StructMember[] members = new StructMember[5];
					members[0] = new StructMember("nameConnector", _orb().get_primitive_tc(TCKind.tk_string), null);
					members[1] = new StructMember("nameCollaboration",
							_orb().get_primitive_tc(TCKind.tk_string), null);
					members[2] = new StructMember("nameBusObj", _orb().get_primitive_tc(TCKind.tk_string), null);
					members[3] = new StructMember("verb", _orb().get_primitive_tc(TCKind.tk_string), null);
					members[4] = new StructMember("ownerType", _orb().get_primitive_tc(TCKind.tk_long), null);
					_type = _orb().create_struct_tc(CollabAndTriggerDefHelper.id(), "CollabAndTriggerDef", members);
					_initializing = false;
				}
			}// synchronized
		}
		return _type;
	}// type

	public static String id() {
		return "IDL:PrideTia/CollabAndTriggerDef:1.0";
	}

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}// class CollabAndTriggerDefHelper
