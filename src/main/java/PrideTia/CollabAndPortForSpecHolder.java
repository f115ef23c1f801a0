/*
 * Mutable box that lets the two-string struct be passed as a CORBA out or inout parameter or
 * stored in an Any. _read, _write and _type each forward to the matching static method of the
 * struct's helper.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class CollabAndPortForSpecHolder implements Streamable {
	public CollabAndPortForSpec value;

	public CollabAndPortForSpecHolder() {
	}

	public CollabAndPortForSpecHolder(CollabAndPortForSpec _vis_value) {
		this.value = _vis_value;
	}

	public void _read(InputStream input) {
		this.value = CollabAndPortForSpecHelper.read(input);
	}

	public void _write(OutputStream output) {
		CollabAndPortForSpecHelper.write(output, this.value);
	}

	public TypeCode _type() {
		return CollabAndPortForSpecHelper.type();
	}
}
