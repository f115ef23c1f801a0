package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::ISnmpAgent;
 * its operations are declared in ISnmpAgentOperations.
 */
public interface ISnmpAgent
	extends org.omg.CORBA.Object, ISnmpAgentOperations, IDLEntity
{
}
