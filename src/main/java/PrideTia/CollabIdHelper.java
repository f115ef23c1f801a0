/*
 * Reads and writes the identifier record as three consecutive CORBA strings. It builds the struct
 * TypeCode once and caches it in a static field. insert places the record in an Any through its
 * Holder, and extract pulls it out again, so both routes end in read and write here. The order
 * used by read and write must match the member order in type().
 */
package PrideTia;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class CollabIdHelper {
	private static boolean _inited = false;
	private static boolean _initing = false;

	/**
	 * Returns the singleton ORB each time; it is used only to create TypeCodes.
	 */
	private static ORB _orb() {
		return ORB.init();
	}

	private static TypeCode _type;
	private static boolean _initializing;

	public static CollabId read(InputStream _input) {
		CollabId _result = new CollabId();
		_result.name = _input.read_string();
		_result.version = _input.read_string();
		_result.structureVersion = _input.read_string();
		return _result;
	}

	public static void write(OutputStream _output, CollabId _vis_value) {
		_output.write_string(_vis_value.name);
		_output.write_string(_vis_value.version);
		_output.write_string(_vis_value.structureVersion);
	}

	public static void insert(Any any, CollabId _vis_value) {
		any.insert_Streamable(new CollabIdHolder(_vis_value));
	}

	public static CollabId extract(Any any) {
		CollabId _vis_value;
		if (any instanceof com.inprise.vbroker.CORBA.Any) {
			CollabIdHolder _vis_holder = new CollabIdHolder();
			((com.inprise.vbroker.CORBA.Any) any).extract_Streamable(_vis_holder);
			_vis_value = _vis_holder.value;
		} else {
			_vis_value = read(any.create_input_stream());
		}
		return _vis_value;
	}

	static Class typeCodeClass;

	public static TypeCode type() {
		if (_type == null) {
			synchronized (typeCodeClass == null ? (typeCodeClass = classForName("org.omg.CORBA.TypeCode"))
					: typeCodeClass) {
				if (_type == null) {

					// A re-entrant call on the same thread during the build gets a recursive
					// TypeCode that refers to this record by repository id, rather than recursing
					// without end.
					if (_initializing) {
						return _orb().create_recursive_tc(id());
					}
					_initializing = true;

					StructMember[] members = new StructMember[3];
					members[0] = new StructMember("name", _orb().get_primitive_tc(TCKind.tk_string), null);
					members[1] = new StructMember("version", _orb().get_primitive_tc(TCKind.tk_string), null);
					members[2] = new StructMember("structureVersion", _orb()
							.get_primitive_tc(TCKind.tk_string), null);
					_type = _orb().create_struct_tc(CollabIdHelper.id(), "CollabId", members);
					_initializing = false;
				}
			}// synchronized
		}
		return _type;
	}// type

	public static String id() {
		return "IDL:PrideTia/CollabId:1.0";
	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so
	 * the method can be called inside the synchronized expression in type() without a throws
	 * clause.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}// class CollabIdHelper
