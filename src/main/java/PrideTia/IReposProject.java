package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IReposProject;
 * its operations are declared in IReposProjectOperations.
 */
public interface IReposProject
	extends org.omg.CORBA.Object, IReposProjectOperations, IDLEntity
{
}
