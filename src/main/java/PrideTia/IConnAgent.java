package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IConnAgent;
 * its operations are declared in IConnAgentOperations.
 */
public interface IConnAgent
	extends org.omg.CORBA.Object, IConnAgentOperations, IDLEntity
{
}
