/*
 * Streamable box for one IReposProperty reference, with reading, writing and the TypeCode done by
 * IReposPropertyHelper. value is null until it is set or read.
 */
package PrideTia;

/**
 *	Generated from IDL interface "IReposProperty"
 */

public final class IReposPropertyHolder
	implements org.omg.CORBA.portable.Streamable
{
	public IReposProperty value;

	public IReposPropertyHolder()
	{
	}

	public IReposPropertyHolder(IReposProperty _vis_value)
	{
		value = _vis_value;
	}

	public void _read(org.omg.CORBA.portable.InputStream input)
	{
		value = IReposPropertyHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output)
	{
		IReposPropertyHelper.write(output, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return IReposPropertyHelper.type();
	}
}
