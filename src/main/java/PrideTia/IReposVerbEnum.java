package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IReposVerbEnum;
 * its operations are declared in IReposVerbEnumOperations.
 */
public interface IReposVerbEnum
	extends org.omg.CORBA.Object, IReposVerbEnumOperations, IDLEntity
{
}
