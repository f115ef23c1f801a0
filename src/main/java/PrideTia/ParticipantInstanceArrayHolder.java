/*
 * Wraps a ParticipantInstance array as a CORBA Streamable for use with Any values; reading,
 * writing and the TypeCode all go through ParticipantInstanceArrayHelper, and each _read replaces
 * value.
 */
package PrideTia;

public final class ParticipantInstanceArrayHolder implements org.omg.CORBA.portable.Streamable {

	public ParticipantInstance[] value;

	public ParticipantInstanceArrayHolder() {}

	public ParticipantInstanceArrayHolder(ParticipantInstance[] _vis_value) {

		value = _vis_value;

	}

	public void _read(final org.omg.CORBA.portable.InputStream input) {

		value = ParticipantInstanceArrayHelper.read(input);

	}

	public void _write(final org.omg.CORBA.portable.OutputStream output) {

		ParticipantInstanceArrayHelper.write(output, value);

	}

	public org.omg.CORBA.TypeCode _type() {

		return ParticipantInstanceArrayHelper.type();

	}

}
