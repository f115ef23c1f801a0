/*
 * Converts arrays of identifier records to and from a counted CORBA sequence. It supplies an alias
 * TypeCode named CollabIdArray over an unbounded sequence of the record type. Each element goes
 * through the record helper, so the wire layout is a long count followed by the three strings of
 * every element.
 */
package PrideTia;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class CollabIdArrayHelper {
	private static ORB _orb() {
		return ORB.init();
	}

	private static TypeCode _type;
	private static boolean _initializing;

	public static CollabId[] read(InputStream _input) {
		int $length161 = _input.read_long();
		CollabId[] result = new CollabId[$length161];
		for (int $counter162 = 0; $counter162 < $length161; $counter162++) {
			result[$counter162] = CollabIdHelper.read(_input);
		}
		return result;
	}

	public static void write(OutputStream _output, CollabId[] _vis_value) {
		// A null array throws NullPointerException when its length is read. A null element makes
		// the record helper throw NullPointerException on its first field access.
		_output.write_long(_vis_value.length);
		for (int $counter163 = 0; $counter163 < _vis_value.length; $counter163++) {
			CollabIdHelper.write(_output, _vis_value[$counter163]);
		}
	}

	public static void insert(Any any, CollabId[] _vis_value) {
		any.type(type());
		any.insert_Streamable(new CollabIdArrayHolder(_vis_value));
	}

	public static CollabId[] extract(Any any) {
		CollabId[] _vis_value;
		if (any instanceof com.inprise.vbroker.CORBA.Any) {
			CollabIdArrayHolder _vis_holder = new CollabIdArrayHolder();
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
			// Locking on the TypeCode Class object shares one monitor with the other helpers'
			// type() methods loaded by the same class loader. This serializes building this alias
			// and the nested record TypeCode.
			synchronized (typeCodeClass == null ? (typeCodeClass = classForName("org.omg.CORBA.TypeCode"))
					: typeCodeClass) {
				if (_type == null) {

					TypeCode originalType = _orb()
							.create_sequence_tc(0, CollabIdHelper.type());
					_type = _orb().create_alias_tc(CollabIdArrayHelper.id(),
							"CollabIdArray", originalType);
				}
			}// synchronized
		}
		return _type;
	}// type

	public static String id() {
		return "IDL:PrideTia/CollabIdArray:1.0";
	}

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}// class CollabIdArrayHelper
