/*
 * Marshals a single ConnectorPropsDef for CORBA. read and write move name as a narrow string,
 * value as a wide string and type as a 32-bit long, in that order. type lazily builds and caches
 * the matching struct TypeCode. insert and extract carry the value in an Any through
 * ConnectorPropsDefHolder. The array helper reuses read, write and type for each element.
 */
package PrideTia;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class ConnectorPropsDefHelper {
	private static boolean _inited = false;
	private static boolean _initing = false;
	private static TypeCode _type;

	private static ORB _orb() {
		return org.omg.CORBA.ORB.init();
	}

	public static void insert(Any a, ConnectorPropsDef that) {
		a.insert_Streamable(new PrideTia.ConnectorPropsDefHolder(that));
	}

	public static ConnectorPropsDef extract(Any a) {
		ConnectorPropsDef result;
		// The ORB-specific Any hands its Streamable straight to the holder; every other Any is
		// decoded from its input stream.
		if (a instanceof com.inprise.vbroker.CORBA.Any) {
			PrideTia.ConnectorPropsDefHolder holder = new PrideTia.ConnectorPropsDefHolder();
			((com.inprise.vbroker.CORBA.Any) a).extract_Streamable(holder);
			result = holder.value;
		} else {
			result = read(a.create_input_stream());
		}
		return result;
	}

	private static boolean _initializing = false;
	static Class typeCodeClass;

	public static TypeCode type() {
		if (_type == null) {
			// Double-checked locking on the TypeCode Class object keeps the TypeCode built only
			// once across threads.
			synchronized ((typeCodeClass == null ? typeCodeClass = loadClass("org.omg.CORBA.TypeCode")
					: typeCodeClass)) {
				if (_type == null) {
					// these are used to fight off recursive loops
					if (_initializing) {
						// Re-entry on the same thread during construction gets a recursive
						// TypeCode for this id, which breaks the cycle.
						return _orb().create_recursive_tc(id());
					}
					_initializing = true;
					StructMember[] _members0 = new StructMember[3];
					_members0[0] = new StructMember("name", _orb().get_primitive_tc(TCKind.tk_string), null);
					// value is declared tk_wstring, matching write_wstring and read_wstring below,
					// while name stays a narrow string; changing one side alone breaks decoding.
					_members0[1] = new StructMember("value", _orb().get_primitive_tc(TCKind.tk_wstring), null);
					_members0[2] = new StructMember("type", _orb().get_primitive_tc(TCKind.tk_long), null);
					_type = _orb().create_struct_tc(ConnectorPropsDefHelper.id(), "ConnectorPropsDef",
							_members0);
					_initializing = false;
				}
			}
		}
		return _type;
	}

	/**
	 * that must be non-null, and its order must match read and the TypeCode members.
	 */
	public static void write(OutputStream out, ConnectorPropsDef that) {
		out.write_string(that.name);
		out.write_wstring(that.value);
		out.write_long(that.type);
	}

	public static ConnectorPropsDef read(InputStream _in) {
		ConnectorPropsDef _ret = new ConnectorPropsDef();
		_ret.name = _in.read_string();
		_ret.value = _in.read_wstring();
		_ret.type = _in.read_long();
		return _ret;
	}

	public static String id() {
		return "IDL:PrideTia/ConnectorPropsDef:1.0";
	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

}
