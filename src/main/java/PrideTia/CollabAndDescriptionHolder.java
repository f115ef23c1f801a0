/*
 * Streamable box for one CollabAndDescription. _read, _write and _type all delegate to
 * CollabAndDescriptionHelper.
 */
package PrideTia;

public final class CollabAndDescriptionHolder implements org.omg.CORBA.portable.Streamable
{
	public  PrideTia.CollabAndDescription value;
	public CollabAndDescriptionHolder()
	{
	}
	public CollabAndDescriptionHolder(PrideTia.CollabAndDescription _vis_value)
	{
		value = _vis_value;
	}
	public void _read(org.omg.CORBA.portable.InputStream input)
	{
		value = CollabAndDescriptionHelper.read(input);
	}
	public void _write(org.omg.CORBA.portable.OutputStream output)
	{
		CollabAndDescriptionHelper.write(output, value);
	}
	public org.omg.CORBA.TypeCode _type()
	{
		return CollabAndDescriptionHelper.type();
	}
}
