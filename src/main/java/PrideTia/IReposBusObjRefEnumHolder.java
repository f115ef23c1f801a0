/*
 * Mutable slot for one IReposBusObjRefEnum reference, for IDL out or inout parameters the callee
 * fills in; _read and _write marshal the value through IReposBusObjRefEnumHelper.
 */
package PrideTia;

/**
 * Generated from IDL interface "IReposBusObjRefEnum"
 *
 */

public final class IReposBusObjRefEnumHolder
	implements org.omg.CORBA.portable.Streamable
{

	/**
	 * May be null, which is written as a nil reference.
	 */
	public IReposBusObjRefEnum value;

	public IReposBusObjRefEnumHolder() {
	}

	public IReposBusObjRefEnumHolder(IReposBusObjRefEnum _vis_value) {
		value = _vis_value;
	}

	public void _read(org.omg.CORBA.portable.InputStream input) {
		value = IReposBusObjRefEnumHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output) {
		IReposBusObjRefEnumHelper.write(output, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return IReposBusObjRefEnumHelper.type();
	}
}
