/*
 * Marshals ConnectorPropsDef arrays as a CORBA sequence. write sends the element count as a 32-bit
 * long and then each element through ConnectorPropsDefHelper, and read reverses that. type wraps
 * an unbounded sequence TypeCode of the element struct in an alias with its own repository id.
 * insert and extract move a whole array through an Any via ConnectorPropsDefArrayHolder.
 */
package PrideTia;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class ConnectorPropsDefArrayHelper {
	private static TypeCode _type;

	private static ORB _orb() {
		return org.omg.CORBA.ORB.init();
	}

	public static void insert(Any a, ConnectorPropsDef[] that) {
		// The Any's TypeCode is set to the alias before the streamable is inserted.
		a.type(type());
		a.insert_Streamable(new PrideTia.ConnectorPropsDefArrayHolder(that));
	}

	public static ConnectorPropsDef[] extract(Any a) {
		ConnectorPropsDef[] result;
		if (a instanceof com.inprise.vbroker.CORBA.Any) {
			PrideTia.ConnectorPropsDefArrayHolder holder = new PrideTia.ConnectorPropsDefArrayHolder();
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
			synchronized ((typeCodeClass == null ? typeCodeClass = loadClass("org.omg.CORBA.TypeCode")
					: typeCodeClass)) {
				if (_type == null) {
					// Bound 0 marks the sequence as unbounded; the element TypeCode comes from
					// ConnectorPropsDefHelper.type(), which builds it first if needed.
					org.omg.CORBA.TypeCode originalType = _orb().create_sequence_tc(0,
							PrideTia.ConnectorPropsDefHelper.type());
					_type = _orb().create_alias_tc(ConnectorPropsDefArrayHelper.id(),
							"ConnectorPropsDefArray", originalType);
				}
			}
		}
		return _type;
	}

	/**
	 * A two-element array writes long 2 followed by both structs; an empty array writes only 0.
	 * The array and every element must be non-null.
	 */
	public static void write(OutputStream out, ConnectorPropsDef[] that) {
		out.write_long(that.length);
		for (int _i0 = 0; _i0 < that.length; ++_i0) {
			PrideTia.ConnectorPropsDefHelper.write(out, that[_i0]);
		}
	}

	public static ConnectorPropsDef[] read(InputStream _in) {
		ConnectorPropsDef[] _ret;
		{
			// The count is read as a signed int, so a negative value makes the allocation throw
			// NegativeArraySizeException.
			int _len0 = _in.read_long();
			_ret = new ConnectorPropsDef[_len0];
			for (int _o1 = 0; _o1 < _ret.length; ++_o1) {
				_ret[_o1] = PrideTia.ConnectorPropsDefHelper.read(_in);
			}
		}
		return _ret;
	}

	public static String id() {
		return "IDL:PrideTia/ConnectorPropsDefArray:1.0";
	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

}
