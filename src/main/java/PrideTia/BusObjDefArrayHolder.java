/*
 * Streamable box for a BusinessObjectDefinitionId array. _read, _write and _type all delegate to
 * BusObjDefArrayHelper, and each _read replaces value with a newly built array.
 */
package PrideTia;

public final class BusObjDefArrayHolder implements org.omg.CORBA.portable.Streamable
{
	public  PrideTia.BusinessObjectDefinitionId[] value;
	public BusObjDefArrayHolder()
	{
	}
	public BusObjDefArrayHolder(PrideTia.BusinessObjectDefinitionId[] _vis_value)
	{
		value = _vis_value;
	}
	public void _read(org.omg.CORBA.portable.InputStream input)
	{
		value = BusObjDefArrayHelper.read(input);
	}
	public void _write(org.omg.CORBA.portable.OutputStream output)
	{
		BusObjDefArrayHelper.write(output, value);
	}
	public org.omg.CORBA.TypeCode _type()
	{
		return BusObjDefArrayHelper.type();
	}
}
