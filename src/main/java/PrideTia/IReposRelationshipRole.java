package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IReposRelationshipRole;
 * its operations are declared in IReposRelationshipRoleOperations.
 */
public interface IReposRelationshipRole
	extends org.omg.CORBA.Object, IReposRelationshipRoleOperations, IDLEntity
{
}
