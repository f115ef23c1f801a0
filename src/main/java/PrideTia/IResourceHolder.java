/*
 * Wraps one IResource in a mutable value field so it can be passed as an out or inout parameter;
 * streaming and its TypeCode delegate to IResourceHelper.
 */
package PrideTia;

public final class IResourceHolder implements org.omg.CORBA.portable.Streamable
{
	public IResource value;

	public IResourceHolder()
	{
	}

	public IResourceHolder(IResource _vis_value)
	{
		value = _vis_value;
	}

	public void _read(org.omg.CORBA.portable.InputStream input)
	{
		value = IResourceHelper.read(input);
	}

	public void _write(org.omg.CORBA.portable.OutputStream output)
	{
		IResourceHelper.write(output, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return IResourceHelper.type();
	}
}
