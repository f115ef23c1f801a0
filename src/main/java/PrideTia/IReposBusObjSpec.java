package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IReposBusObjSpec;
 * its operations are declared in IReposBusObjSpecOperations.
 */
public interface IReposBusObjSpec
	extends org.omg.CORBA.Object, IReposBusObjSpecOperations, IDLEntity
{
}
