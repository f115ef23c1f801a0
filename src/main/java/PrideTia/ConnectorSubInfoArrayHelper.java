/*
 * Marshals ConnectorSubInfo arrays as an unbounded CORBA sequence. write sends a 32-bit element
 * count and then each element through ConnectorSubInfoHelper, and read mirrors it. type caches an
 * alias TypeCode over the sequence of the element struct. insert and extract pass whole arrays
 * through an Any using ConnectorSubInfoArrayHolder.
 */
package PrideTia;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class ConnectorSubInfoArrayHelper {
	private static TypeCode _type;

	private static ORB _orb() {
		return org.omg.CORBA.ORB.init();
	}

	public static void insert(Any a, ConnectorSubInfo[] that) {
		// The Any's TypeCode is set to the alias before the data is inserted.
		a.type(type());
		a.insert_Streamable(new PrideTia.ConnectorSubInfoArrayHolder(that));
	}

	public static ConnectorSubInfo[] extract(Any a) {
		ConnectorSubInfo[] result;
		if (a instanceof com.inprise.vbroker.CORBA.Any) {
			PrideTia.ConnectorSubInfoArrayHolder holder = new PrideTia.ConnectorSubInfoArrayHolder();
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
					// Bound 0 means unbounded; the element TypeCode is built by
					// ConnectorSubInfoHelper.type() if it is not already cached.
					org.omg.CORBA.TypeCode originalType = _orb().create_sequence_tc(0,
							PrideTia.ConnectorSubInfoHelper.type());
					_type = _orb().create_alias_tc(ConnectorSubInfoArrayHelper.id(), "ConnectorSubInfoArray",
							originalType);
				}
			}
		}
		return _type;
	}

	/**
	 * Three elements produce long 3 followed by three structs; an empty array writes only 0. The
	 * array and every element must be non-null.
	 */
	public static void write(OutputStream out, ConnectorSubInfo[] that) {
		out.write_long(that.length);
		for (int _i0 = 0; _i0 < that.length; ++_i0) {
			PrideTia.ConnectorSubInfoHelper.write(out, that[_i0]);
		}
	}

	public static ConnectorSubInfo[] read(InputStream _in) {
		ConnectorSubInfo[] _ret;
		{
			// A negative count from the stream makes the array allocation throw
			// NegativeArraySizeException.
			int _len0 = _in.read_long();
			_ret = new ConnectorSubInfo[_len0];
			for (int _o1 = 0; _o1 < _ret.length; ++_o1) {
				_ret[_o1] = PrideTia.ConnectorSubInfoHelper.read(_in);
			}
		}
		return _ret;
	}

	public static String id() {
		return "IDL:PrideTia/ConnectorSubInfoArray:1.0";
	}

	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

}
