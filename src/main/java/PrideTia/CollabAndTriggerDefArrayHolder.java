/*
 * Mutable box for a trigger-struct array, used to pass it as a CORBA out or inout parameter or
 * through an Any. Its Streamable methods forward to the array helper, so the held array is read or
 * written as a counted sequence.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class CollabAndTriggerDefArrayHolder implements Streamable {
	public CollabAndTriggerDef[] value;

	public CollabAndTriggerDefArrayHolder() {
	}

	public CollabAndTriggerDefArrayHolder(CollabAndTriggerDef[] _vis_value) {
		this.value = _vis_value;
	}

	public void _read(InputStream input) {
		this.value = CollabAndTriggerDefArrayHelper.read(input);
	}

	public void _write(OutputStream output) {
		CollabAndTriggerDefArrayHelper.write(output, this.value);
	}

	public TypeCode _type() {
		return CollabAndTriggerDefArrayHelper.type();
	}
}
