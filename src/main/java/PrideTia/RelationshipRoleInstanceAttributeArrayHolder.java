/*
 * Streamable wrapper for an array of RelationshipRoleInstanceAttributes, used when such an array
 * travels in an Any. _read decodes a new array into value, _write encodes value, and _type returns
 * the alias TypeCode, all through RelationshipRoleInstanceAttributeArrayHelper.
 */
package PrideTia;

final public class RelationshipRoleInstanceAttributeArrayHolder implements org.omg.CORBA.portable.Streamable 
{
	public PrideTia.RelationshipRoleInstanceAttributes[] value;

	public RelationshipRoleInstanceAttributeArrayHolder() 
	{
	}

	public RelationshipRoleInstanceAttributeArrayHolder(PrideTia.RelationshipRoleInstanceAttributes[] v) 
	{
		value = v;
	}

	public void _read(org.omg.CORBA.portable.InputStream in) 
	{
		value = PrideTia.RelationshipRoleInstanceAttributeArrayHelper.read(in);
	}

	public void _write(org.omg.CORBA.portable.OutputStream out) 
	{
		PrideTia.RelationshipRoleInstanceAttributeArrayHelper.write(out, value);
	}

	public org.omg.CORBA.TypeCode _type() 
	{
		return PrideTia.RelationshipRoleInstanceAttributeArrayHelper.type();
	}
}
