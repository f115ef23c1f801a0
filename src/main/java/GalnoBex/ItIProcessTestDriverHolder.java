/*
 * Holds one ItIProcessTestDriver reference so it can be passed as an out or inout argument. _read,
 * _write and _type all delegate to ItIProcessTestDriverHelper, so the marshalling rules live in
 * one place.
 */
package GalnoBex;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class ItIProcessTestDriverHolder implements Streamable {
	public GalnoBex.ItIProcessTestDriver value;

	public ItIProcessTestDriverHolder() {
	}

	public ItIProcessTestDriverHolder(GalnoBex.ItIProcessTestDriver initial) {
		value = initial;
	}

	public void _read(InputStream i) {
		value = GalnoBex.ItIProcessTestDriverHelper.read(i);
	}

	public void _write(OutputStream o) {
		GalnoBex.ItIProcessTestDriverHelper.write(o, value);
	}

	public TypeCode _type() {
		return GalnoBex.ItIProcessTestDriverHelper.type();
	}
}
