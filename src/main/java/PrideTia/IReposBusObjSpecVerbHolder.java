/*
 * Mutable box for one IReposBusObjSpecVerb reference, used for out and inout parameters. _read and
 * _write marshal value through IReposBusObjSpecVerbHelper, so the same stream checks apply. The
 * no-argument constructor leaves value null.
 */
package PrideTia;

final public class IReposBusObjSpecVerbHolder implements
		org.omg.CORBA.portable.Streamable {
	public IReposBusObjSpecVerb value;

	public IReposBusObjSpecVerbHolder() {
	}

	public IReposBusObjSpecVerbHolder(IReposBusObjSpecVerb _vis_value) {
		value = _vis_value;
	}

	public void _read(org.omg.CORBA.portable.InputStream input) {
		value = IReposBusObjSpecVerbHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output) {
		IReposBusObjSpecVerbHelper.write(output, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return IReposBusObjSpecVerbHelper.type();
	}
}
