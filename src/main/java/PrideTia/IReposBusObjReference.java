package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IReposBusObjReference;
 * its operations are declared in IReposBusObjReferenceOperations.
 */
public interface IReposBusObjReference
	extends org.omg.CORBA.Object, IReposBusObjReferenceOperations, IDLEntity
{
}
