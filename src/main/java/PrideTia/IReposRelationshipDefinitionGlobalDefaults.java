package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IReposRelationshipDefinitionGlobalDefaults;
 * its operations are declared in IReposRelationshipDefinitionGlobalDefaultsOperations.
 */
public interface IReposRelationshipDefinitionGlobalDefaults
	extends org.omg.CORBA.Object, IReposRelationshipDefinitionGlobalDefaultsOperations, IDLEntity
{
}
