package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IReposRelationshipDefinition;
 * its operations are declared in IReposRelationshipDefinitionOperations.
 */
public interface IReposRelationshipDefinition
	extends org.omg.CORBA.Object, IReposRelationshipDefinitionOperations, IDLEntity
{
}
