package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IConnStatus;
 * its operations are declared in IConnStatusOperations.
 */
public interface IConnStatus
	extends org.omg.CORBA.Object, IConnStatusOperations, IDLEntity
{
}
