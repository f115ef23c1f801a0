package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IConnController;
 * its operations are declared in IConnControllerOperations.
 */
public interface IConnController
	extends org.omg.CORBA.Object, IConnControllerOperations, IDLEntity
{
}
