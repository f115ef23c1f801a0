/*
 * Mutable slot for one IReposBusObjReference, used for IDL out or inout parameters; _read and
 * _write marshal the value through IReposBusObjReferenceHelper.
 */
package PrideTia;

/**
 * Generated from IDL interface "IReposBusObjReference"
 *
 */

public final class IReposBusObjReferenceHolder
	implements org.omg.CORBA.portable.Streamable
{

	/**
	 * May be null, in which case _write sends a nil reference.
	 */
	public IReposBusObjReference value;

	public IReposBusObjReferenceHolder() {
	}

	public IReposBusObjReferenceHolder(IReposBusObjReference _vis_value) {
		value = _vis_value;
	}

	public void _read(org.omg.CORBA.portable.InputStream input) {
		value = IReposBusObjReferenceHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output) {
		IReposBusObjReferenceHelper.write(output, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return IReposBusObjReferenceHelper.type();
	}
}
