package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IReposConnectorEnum;
 * its operations are declared in IReposConnectorEnumOperations.
 */
public interface IReposConnectorEnum
	extends org.omg.CORBA.Object, IReposConnectorEnumOperations, IDLEntity
{
}
