package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IReposPropEnum;
 * its operations are declared in IReposPropEnumOperations.
 */
public interface IReposPropEnum
	extends org.omg.CORBA.Object, IReposPropEnumOperations, IDLEntity
{
}
