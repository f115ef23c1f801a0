package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IReposBenchmark;
 * its operations are declared in IReposBenchmarkOperations.
 */
public interface IReposBenchmark
	extends org.omg.CORBA.Object, IReposBenchmarkOperations, IDLEntity
{
}
