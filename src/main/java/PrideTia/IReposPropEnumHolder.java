/*
 * Wraps one IReposPropEnum reference as a Streamable, passing reading, writing and the TypeCode to
 * IReposPropEnumHelper. With the no-argument constructor, value stays null until _read fills it.
 */
package PrideTia;

/**
 *	Generated from IDL interface "IReposPropEnum"
 */

public final class IReposPropEnumHolder
	implements org.omg.CORBA.portable.Streamable
{
	public IReposPropEnum value;

	public IReposPropEnumHolder()
	{
	}

	public IReposPropEnumHolder(IReposPropEnum _vis_value)
	{
		value = _vis_value;
	}

	public void _read(org.omg.CORBA.portable.InputStream input)
	{
		value = IReposPropEnumHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output)
	{
		IReposPropEnumHelper.write(output, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return IReposPropEnumHelper.type();
	}
}
