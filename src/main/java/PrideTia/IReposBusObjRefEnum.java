package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IReposBusObjRefEnum;
 * its operations are declared in IReposBusObjRefEnumOperations.
 */
public interface IReposBusObjRefEnum
	extends org.omg.CORBA.Object, IReposBusObjRefEnumOperations, IDLEntity
{
}
