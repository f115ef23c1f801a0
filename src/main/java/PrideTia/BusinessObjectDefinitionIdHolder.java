/*
 * Streamable box for one BusinessObjectDefinitionId, used by BusinessObjectDefinitionIdHelper's
 * insert and extract. Reading, writing and type lookup all pass straight to that helper.
 */
package PrideTia;

public final class BusinessObjectDefinitionIdHolder implements org.omg.CORBA.portable.Streamable
{
	public  PrideTia.BusinessObjectDefinitionId value;
	public BusinessObjectDefinitionIdHolder()
	{
	}
	public BusinessObjectDefinitionIdHolder(PrideTia.BusinessObjectDefinitionId _vis_value)
	{
		value = _vis_value;
	}
	public void _read(org.omg.CORBA.portable.InputStream input)
	{
		value = BusinessObjectDefinitionIdHelper.read(input);
	}
	public void _write(org.omg.CORBA.portable.OutputStream output)
	{
		BusinessObjectDefinitionIdHelper.write(output, value);
	}
	public org.omg.CORBA.TypeCode _type()
	{
		return BusinessObjectDefinitionIdHelper.type();
	}
}
