package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::ITransportSession;
 * its operations are declared in ITransportSessionOperations.
 */
public interface ITransportSession
	extends org.omg.CORBA.Object, ITransportSessionOperations, IDLEntity
{
}
