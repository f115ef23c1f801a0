package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IReposResource;
 * its operations are declared in IReposResourceOperations.
 */
public interface IReposResource
	extends org.omg.CORBA.Object, IReposResourceOperations, IDLEntity
{
}
