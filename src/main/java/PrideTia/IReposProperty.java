package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IReposProperty;
 * its operations are declared in IReposPropertyOperations.
 */
public interface IReposProperty
	extends org.omg.CORBA.Object, IReposPropertyOperations, IDLEntity
{
}
