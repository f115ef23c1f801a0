package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IReposNativeMapDefinition;
 * its operations are declared in IReposNativeMapDefinitionOperations.
 */
public interface IReposNativeMapDefinition
	extends org.omg.CORBA.Object, IReposNativeMapDefinitionOperations, IDLEntity
{
}
