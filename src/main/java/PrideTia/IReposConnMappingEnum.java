package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IReposConnMappingEnum;
 * its operations are declared in IReposConnMappingEnumOperations.
 */
public interface IReposConnMappingEnum
	extends org.omg.CORBA.Object, IReposConnMappingEnumOperations, IDLEntity
{
}
