package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IReposBusObjSpecAttrEnum;
 * its operations are declared in IReposBusObjSpecAttrEnumOperations.
 */
public interface IReposBusObjSpecAttrEnum
	extends org.omg.CORBA.Object, IReposBusObjSpecAttrEnumOperations, IDLEntity
{
}
