/*
 * Streamable box for a CollabAndDescription array. CollabAndDescriptionArrayHelper does all the
 * reading, writing and TypeCode lookup for it.
 */
package PrideTia;

public final class CollabAndDescriptionArrayHolder implements org.omg.CORBA.portable.Streamable
{
	public  PrideTia.CollabAndDescription[] value;
	public CollabAndDescriptionArrayHolder()
	{
	}
	public CollabAndDescriptionArrayHolder(PrideTia.CollabAndDescription[] _vis_value)
	{
		value = _vis_value;
	}
	public void _read(org.omg.CORBA.portable.InputStream input)
	{
		value = CollabAndDescriptionArrayHelper.read(input);
	}
	public void _write(org.omg.CORBA.portable.OutputStream output)
	{
		CollabAndDescriptionArrayHelper.write(output, value);
	}
	public org.omg.CORBA.TypeCode _type()
	{
		return CollabAndDescriptionArrayHelper.type();
	}
}
