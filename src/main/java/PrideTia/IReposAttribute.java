package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IReposAttribute;
 * its operations are declared in IReposAttributeOperations.
 */
public interface IReposAttribute
	extends org.omg.CORBA.Object, IReposAttributeOperations, IDLEntity
{
}
