/*
 * Streamable wrapper for one RelationshipRoleInstanceAttributes struct, used when it is inserted
 * into or extracted from an Any. _read, _write and _type forward to
 * RelationshipRoleInstanceAttributesHelper, and value remains null until it is assigned or read.
 */
package PrideTia;

final public class RelationshipRoleInstanceAttributesHolder implements org.omg.CORBA.portable.Streamable 
{
	public PrideTia.RelationshipRoleInstanceAttributes value;

	public RelationshipRoleInstanceAttributesHolder() 
	{
	}

	public RelationshipRoleInstanceAttributesHolder(PrideTia.RelationshipRoleInstanceAttributes v) 
	{
		value = v;
	}

	public void _read(org.omg.CORBA.portable.InputStream in) 
	{
		value = PrideTia.RelationshipRoleInstanceAttributesHelper.read(in);
	}

	public void _write(org.omg.CORBA.portable.OutputStream out) 
	{
		PrideTia.RelationshipRoleInstanceAttributesHelper.write(out, value);
	}

	public org.omg.CORBA.TypeCode _type() 
	{
		return PrideTia.RelationshipRoleInstanceAttributesHelper.type();
	}
}
