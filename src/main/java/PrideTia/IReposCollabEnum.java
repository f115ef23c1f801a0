package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IReposCollabEnum;
 * its operations are declared in IReposCollabEnumOperations.
 */
public interface IReposCollabEnum
	extends org.omg.CORBA.Object, IReposCollabEnumOperations, IDLEntity
{
}
