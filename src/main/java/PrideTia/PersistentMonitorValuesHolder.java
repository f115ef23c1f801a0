/*
 * Wraps one PersistentMonitorValues as a CORBA Streamable; _read replaces value, while _write and
 * _type go through PersistentMonitorValuesHelper.
 */
package PrideTia;

public final class PersistentMonitorValuesHolder implements org.omg.CORBA.portable.Streamable {

	public PersistentMonitorValues value;

	public PersistentMonitorValuesHolder() {}

	public PersistentMonitorValuesHolder(PersistentMonitorValues _vis_value) {

		value = _vis_value;

	}

	public void _read(final org.omg.CORBA.portable.InputStream input) {

		value = PersistentMonitorValuesHelper.read(input);

	}

	public void _write(final org.omg.CORBA.portable.OutputStream output) {

		PersistentMonitorValuesHelper.write(output, value);

	}

	public org.omg.CORBA.TypeCode _type() {

		return PersistentMonitorValuesHelper.type();

	}

}
