/*
 * Wraps an IReposVerbEnum reference in a mutable value field so it can be passed as an out or
 * inout parameter; reading, writing and its TypeCode all delegate to IReposVerbEnumHelper.
 */
package PrideTia;

public final class IReposVerbEnumHolder implements org.omg.CORBA.portable.Streamable
{
	public IReposVerbEnum value;

	public IReposVerbEnumHolder()
	{
	}

	public IReposVerbEnumHolder(IReposVerbEnum _vis_value)
	{
		value = _vis_value;
	}

	public void _read(org.omg.CORBA.portable.InputStream input)
	{
		value = IReposVerbEnumHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output)
	{
		IReposVerbEnumHelper.write(output, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return IReposVerbEnumHelper.type();
	}
}
