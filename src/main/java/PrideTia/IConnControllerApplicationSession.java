package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IConnControllerApplicationSession;
 * its operations are declared in IConnControllerApplicationSessionOperations.
 */
public interface IConnControllerApplicationSession
	extends org.omg.CORBA.Object, IConnControllerApplicationSessionOperations, IDLEntity
{
}
