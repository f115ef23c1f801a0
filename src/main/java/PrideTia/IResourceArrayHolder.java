/*
 * Wraps an IResource array in a mutable value field so it can be passed as an out or inout
 * parameter; reading, writing and its TypeCode all delegate to IResourceArrayHelper.
 */
package PrideTia;

public final class IResourceArrayHolder implements org.omg.CORBA.portable.Streamable
{
	public IResource[] value;

	public IResourceArrayHolder()
	{
	}

	public IResourceArrayHolder(IResource[] _vis_value)
	{
		value = _vis_value;
	}

	public void _read(org.omg.CORBA.portable.InputStream input)
	{
		value = IResourceArrayHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output)
	{
		IResourceArrayHelper.write(output, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return IResourceArrayHelper.type();
	}
}
