/*
 * Mutable box that lets a trigger struct travel as a CORBA out or inout parameter or inside an
 * Any. Reading, writing and type lookup all forward to the struct helper.
 */
package PrideTia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class CollabAndTriggerDefHolder implements Streamable {
	public CollabAndTriggerDef value;

	public CollabAndTriggerDefHolder() {
	}

	public CollabAndTriggerDefHolder(CollabAndTriggerDef _vis_value) {
		this.value = _vis_value;
	}

	public void _read(InputStream input) {
		this.value = CollabAndTriggerDefHelper.read(input);
	}

	public void _write(OutputStream output) {
		CollabAndTriggerDefHelper.write(output, this.value);
	}

	public TypeCode _type() {
		return CollabAndTriggerDefHelper.type();
	}
}
