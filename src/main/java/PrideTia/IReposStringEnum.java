package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IReposStringEnum;
 * its operations are declared in IReposStringEnumOperations.
 */
public interface IReposStringEnum
	extends org.omg.CORBA.Object, IReposStringEnumOperations, IDLEntity
{
}
