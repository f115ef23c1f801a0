/*
 * Streamable box for a CollabAndPortForSpec array, with reading, writing and the TypeCode all
 * taken from CollabAndPortArrayHelper.
 */
package PrideTia;

public final class CollabAndPortArrayHolder implements org.omg.CORBA.portable.Streamable
{
	public  PrideTia.CollabAndPortForSpec[] value;
	public CollabAndPortArrayHolder()
	{
	}
	public CollabAndPortArrayHolder(PrideTia.CollabAndPortForSpec[] _vis_value)
	{
		value = _vis_value;
	}
	public void _read(org.omg.CORBA.portable.InputStream input)
	{
		value = CollabAndPortArrayHelper.read(input);
	}
	public void _write(org.omg.CORBA.portable.OutputStream output)
	{
		CollabAndPortArrayHelper.write(output, value);
	}
	public org.omg.CORBA.TypeCode _type()
	{
		return CollabAndPortArrayHelper.type();
	}
}
