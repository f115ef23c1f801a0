package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IReposConnector;
 * its operations are declared in IReposConnectorOperations.
 */
public interface IReposConnector
	extends org.omg.CORBA.Object, IReposConnectorOperations, IDLEntity
{
}
