package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IReposMercatorMapDefinition;
 * its operations are declared in IReposMercatorMapDefinitionOperations.
 */
public interface IReposMercatorMapDefinition
	extends org.omg.CORBA.Object, IReposMercatorMapDefinitionOperations, IDLEntity
{
}
