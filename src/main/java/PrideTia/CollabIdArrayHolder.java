/*
 * Mutable box for an array of identifier records, for CORBA out or inout parameters and Any
 * values. Its Streamable methods forward to the array helper, which handles the counted sequence
 * layout.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class CollabIdArrayHolder implements Streamable {
	public CollabId[] value;

	public CollabIdArrayHolder() {
	}

	public CollabIdArrayHolder(CollabId[] _vis_value) {
		this.value = _vis_value;
	}

	public void _read(InputStream input) {
		this.value = CollabIdArrayHelper.read(input);
	}

	public void _write(OutputStream output) {
		CollabIdArrayHelper.write(output, this.value);
	}

	public TypeCode _type() {
		return CollabIdArrayHelper.type();
	}
}
