/*
 * Carries one IRunTimeEntity reference as a Streamable for CORBA out and inout parameters,
 * deferring stream reads, writes and the interface type code to the reference helper.
 */
package PrideTia;

public final class IRunTimeEntityHolder implements org.omg.CORBA.portable.Streamable {
	public PrideTia.IRunTimeEntity value;

	public IRunTimeEntityHolder (final PrideTia.IRunTimeEntity _vis_value) {
		this.value = _vis_value;
	}

	public IRunTimeEntityHolder () {
	}

	public void _read (final org.omg.CORBA.portable.InputStream input) {
		value = IRunTimeEntityHelper.read (input);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream output) {
		IRunTimeEntityHelper.write (output,value);
	}

	public org.omg.CORBA.TypeCode _type () {
		return IRunTimeEntityHelper.type ();
	}
}
