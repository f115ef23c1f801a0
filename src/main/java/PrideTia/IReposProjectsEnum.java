package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IReposProjectsEnum;
 * its operations are declared in IReposProjectsEnumOperations.
 */
public interface IReposProjectsEnum
	extends org.omg.CORBA.Object, IReposProjectsEnumOperations, IDLEntity
{
}
