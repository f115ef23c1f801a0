package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IReposBusObjSpecVerb;
 * its operations are declared in IReposBusObjSpecVerbOperations.
 */
public interface IReposBusObjSpecVerb
	extends org.omg.CORBA.Object, IReposBusObjSpecVerbOperations, IDLEntity
{
}
