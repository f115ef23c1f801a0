package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IReposBlob;
 * its operations are declared in IReposBlobOperations.
 */
public interface IReposBlob
	extends org.omg.CORBA.Object, IReposBlobOperations, IDLEntity
{
}
