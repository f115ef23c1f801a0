/*
 * Mutable box that carries one identifier record as a CORBA out or inout parameter or inside an
 * Any. Each Streamable method forwards to the record helper.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class CollabIdHolder implements Streamable {
	public CollabId value;

	public CollabIdHolder() {
	}

	public CollabIdHolder(CollabId _vis_value) {
		this.value = _vis_value;
	}

	public void _read(InputStream input) {
		this.value = CollabIdHelper.read(input);
	}

	public void _write(OutputStream output) {
		CollabIdHelper.write(output, this.value);
	}

	public TypeCode _type() {
		return CollabIdHelper.type();
	}
}
