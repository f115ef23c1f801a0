package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IReposBusObjSpecEnum;
 * its operations are declared in IReposBusObjSpecEnumOperations.
 */
public interface IReposBusObjSpecEnum
	extends org.omg.CORBA.Object, IReposBusObjSpecEnumOperations, IDLEntity
{
}
