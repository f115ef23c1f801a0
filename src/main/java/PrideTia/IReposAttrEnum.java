package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IReposAttrEnum;
 * its operations are declared in IReposAttrEnumOperations.
 */
public interface IReposAttrEnum
	extends org.omg.CORBA.Object, IReposAttrEnumOperations, IDLEntity
{
}
