package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IConnector;
 * its operations are declared in IConnectorOperations.
 */
public interface IConnector
	extends org.omg.CORBA.Object, IConnectorOperations, IDLEntity
{
}
