/*
 * Marshals a two-string struct to and from CORBA streams and Any values, and builds its TypeCode
 * on first use. read and write move collabName then busObjRef in that fixed order. That order must
 * match between them and also match the member order of the TypeCode built in type(). insert wraps
 * the value in its Holder, and extract gets it back either through that Holder or by decoding a
 * plain stream. The TypeCode is cached in a static field shared by all callers.
 */
package PrideTia;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class CollabAndPortForSpecHelper {
	private static boolean _inited = false;
	private static boolean _initing = false;

	/**
	 * ORB.init() with no arguments returns the singleton ORB, used here only as a factory for
	 * TypeCodes.
	 */
	private static ORB _orb() {
		return ORB.init();
	}

	private static TypeCode _type;
	private static boolean _initializing;

	public static CollabAndPortForSpec read(InputStream _input) {
		CollabAndPortForSpec _result = new CollabAndPortForSpec();
		_result.collabName = _input.read_string();
		_result.busObjRef = _input.read_string();
		return _result;
	}

	public static void write(OutputStream _output, CollabAndPortForSpec _vis_value) {
		_output.write_string(_vis_value.collabName);
		_output.write_string(_vis_value.busObjRef);
	}

	public static void insert(Any any, CollabAndPortForSpec _vis_value) {
		any.insert_Streamable(new CollabAndPortForSpecHolder(_vis_value));
	}

	public static CollabAndPortForSpec extract(Any any) {
		CollabAndPortForSpec _vis_value;
		// The ORB-specific Any subclass can hand its stored value back through a fresh Holder; any
		// other Any is decoded by running read over its input stream.
		if (any instanceof com.inprise.vbroker.CORBA.Any) {
			CollabAndPortForSpecHolder _vis_holder = new CollabAndPortForSpecHolder();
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

					// If type() is re-entered on the same thread while the struct TypeCode is
					// being built, a recursive TypeCode that names the struct by repository id is
					// returned instead of looping.
					if (_initializing) {
						return _orb().create_recursive_tc(id());
					}
					_initializing = true;

					StructMember[] members = new StructMember[2];
					members[0] = new StructMember("collabName", _orb().get_primitive_tc(TCKind.tk_string), null);
					members[1] = new StructMember("busObjRef", _orb().get_primitive_tc(TCKind.tk_string), null);
					_type = _orb().create_struct_tc(CollabAndPortForSpecHelper.id(), "CollabAndPortForSpec", members);
					_initializing = false;
				}
			}// synchronized
		}
		return _type;
	}// type

	public static String id() {
		return "IDL:PrideTia/CollabAndPortForSpec:1.0";
	}

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}// class CollabAndPortForSpecHelper
