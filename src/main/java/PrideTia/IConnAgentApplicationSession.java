package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IConnAgentApplicationSession;
 * its operations are declared in IConnAgentApplicationSessionOperations.
 */
public interface IConnAgentApplicationSession
	extends org.omg.CORBA.Object, IConnAgentApplicationSessionOperations, IDLEntity
{
}
