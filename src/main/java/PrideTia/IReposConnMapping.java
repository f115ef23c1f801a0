package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IReposConnMapping;
 * its operations are declared in IReposConnMappingOperations.
 */
public interface IReposConnMapping
	extends org.omg.CORBA.Object, IReposConnMappingOperations, IDLEntity
{
}
