/*
 * Carries an IReposBusObjSpecEnum reference for out and inout parameters; _read, _write and _type
 * all delegate to IReposBusObjSpecEnumHelper.
 */
package PrideTia;

public final class IReposBusObjSpecEnumHolder implements org.omg.CORBA.portable.Streamable
{
	public PrideTia.IReposBusObjSpecEnum value;

	public IReposBusObjSpecEnumHolder()
	{
	}

	public IReposBusObjSpecEnumHolder(PrideTia.IReposBusObjSpecEnum _vis_value)
	{
		value = _vis_value;
	}

	public void _read(org.omg.CORBA.portable.InputStream input)
	{
		value = PrideTia.IReposBusObjSpecEnumHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output)
	{
		PrideTia.IReposBusObjSpecEnumHelper.write(output, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return PrideTia.IReposBusObjSpecEnumHelper.type();

	}
}
