package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IReposSession;
 * its operations are declared in IReposSessionOperations.
 */
public interface IReposSession
	extends org.omg.CORBA.Object, IReposSessionOperations, IDLEntity
{
}
