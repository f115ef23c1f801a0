/*
 * Identifies a role by its owning RelationshipDefinitionId plus a name string; both fields are
 * public and null after the empty constructor.
 */
package PrideTia;

/**
 * IDL struct PrideTia::RelationshipRoleId; the fields are in the wire order of RelationshipRoleIdHelper.
 */
public final class RelationshipRoleId implements org.omg.CORBA.portable.IDLEntity
{
	public RelationshipDefinitionId owner;
	public String name;

	public RelationshipRoleId()
	{
	}

	public RelationshipRoleId(RelationshipDefinitionId owner, String name)
	{
		this.owner = owner;
		this.name = name;
	}
}
