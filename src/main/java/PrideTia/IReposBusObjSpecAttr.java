package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IReposBusObjSpecAttr;
 * its operations are declared in IReposBusObjSpecAttrOperations.
 */
public interface IReposBusObjSpecAttr
	extends org.omg.CORBA.Object, IReposBusObjSpecAttrOperations, IDLEntity
{
}
