/*
 * Streamable wrapper for a single RelationshipRoleId. _read, _write and _type all forward to
 * RelationshipRoleIdHelper, and value is null until assigned or read.
 */
package PrideTia;

final public class RelationshipRoleIdHolder implements org.omg.CORBA.portable.Streamable 
{
	public PrideTia.RelationshipRoleId value;

	public RelationshipRoleIdHolder() 
	{
	}

	public RelationshipRoleIdHolder(PrideTia.RelationshipRoleId v) 
	{
		value = v;
	}

	public void _read(org.omg.CORBA.portable.InputStream in) 
	{
		value = PrideTia.RelationshipRoleIdHelper.read(in);
	}

	public void _write(org.omg.CORBA.portable.OutputStream out) 
	{
		PrideTia.RelationshipRoleIdHelper.write(out, value);
	}

	public org.omg.CORBA.TypeCode _type() 
	{
		return PrideTia.RelationshipRoleIdHelper.type();
	}
}
