/*
 * Marshals arrays of the trigger struct as a CORBA sequence, passing each element to the struct
 * helper. It describes them with an alias TypeCode named CollabAndTriggerDefArray that wraps an
 * unbounded sequence of the struct TypeCode. write emits the element count as a long and then each
 * element, and read consumes the same layout. Both must therefore stay in step with the struct
 * helper's field order.
 */
package PrideTia;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class CollabAndTriggerDefArrayHelper {
	private static ORB _orb() {
		return ORB.init();
	}

	private static TypeCode _type;
	private static boolean _initializing;

	public static CollabAndTriggerDef[] read(InputStream _input) {
		// A negative count read here makes the array allocation throw NegativeArraySizeException;
		// a count of zero yields an empty array.
		int $length181 = _input.read_long();
		CollabAndTriggerDef[] result = new CollabAndTriggerDef[$length181];
		for (int $counter182 = 0; $counter182 < $length181; $counter182++) {
			result[$counter182] = CollabAndTriggerDefHelper.read(_input);
		}
		return result;
	}

	public static void write(OutputStream _output, CollabAndTriggerDef[] _vis_value) {
		_output.write_long(_vis_value.length);
		for (int $counter183 = 0; $counter183 < _vis_value.length; $counter183++) {
			CollabAndTriggerDefHelper.write(_output, _vis_value[$counter183]);
		}
	}

	public static void insert(Any any, CollabAndTriggerDef[] _vis_value) {
		any.type(type());
		any.insert_Streamable(new CollabAndTriggerDefArrayHolder(_vis_value));
	}

	public static CollabAndTriggerDef[] extract(Any any) {
		CollabAndTriggerDef[] _vis_value;
		if (any instanceof com.inprise.vbroker.CORBA.Any) {
			CollabAndTriggerDefArrayHolder _vis_holder = new CollabAndTriggerDefArrayHolder();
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

					// A bound of 0 makes the sequence unbounded. The struct helper's type() is
					// called while this lock is held, which works because Java monitors are
					// reentrant and that method locks the same Class object.
					TypeCode originalType = _orb()
							.create_sequence_tc(0, CollabAndTriggerDefHelper.type());
					_type = _orb().create_alias_tc(CollabAndTriggerDefArrayHelper.id(), "CollabAndTriggerDefArray",
							originalType);
				}
			}// synchronized
		}
		return _type;
	}// type

	public static String id() {
		return "IDL:PrideTia/CollabAndTriggerDefArray:1.0";
	}

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}// class CollabAndTriggerDefArrayHelper
