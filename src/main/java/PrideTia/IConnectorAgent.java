package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IConnectorAgent;
 * its operations are declared in IConnectorAgentOperations.
 */
public interface IConnectorAgent
	extends org.omg.CORBA.Object, IConnectorAgentOperations, IDLEntity
{
}
