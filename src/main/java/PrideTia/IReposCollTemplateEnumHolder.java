/*
 * Mutable box for one IReposCollTemplateEnum reference, used for out and inout parameters. _read
 * and _write delegate to IReposCollTemplateEnumHelper, so its stream checks apply. The no-argument
 * constructor leaves value null.
 */
package PrideTia;

final public class IReposCollTemplateEnumHolder implements org.omg.CORBA.portable.Streamable {
	public IReposCollTemplateEnum value;

	public IReposCollTemplateEnumHolder() {
	}

	public IReposCollTemplateEnumHolder(IReposCollTemplateEnum _vis_value) {
		value = _vis_value;
	}

	public void _read(org.omg.CORBA.portable.InputStream input) {
		value = IReposCollTemplateEnumHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output) {
		IReposCollTemplateEnumHelper.write(output, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return IReposCollTemplateEnumHelper.type();
	}
}
