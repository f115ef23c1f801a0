/*
 * Wraps a single ParticipantInstance as a CORBA Streamable; _read replaces value, while _write and
 * _type delegate to ParticipantInstanceHelper.
 */
package PrideTia;

public final class ParticipantInstanceHolder implements org.omg.CORBA.portable.Streamable {

	public ParticipantInstance value;

	public ParticipantInstanceHolder() {}

	public ParticipantInstanceHolder(ParticipantInstance _vis_value) {

		value = _vis_value;

	}

	public void _read(final org.omg.CORBA.portable.InputStream input) {

		value = ParticipantInstanceHelper.read(input);

	}

	public void _write(final org.omg.CORBA.portable.OutputStream output) {

		ParticipantInstanceHelper.write(output, value);

	}

	public org.omg.CORBA.TypeCode _type() {

		return ParticipantInstanceHelper.type();

	}

}
