package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IDomainStateCallback;
 * its operations are declared in IDomainStateCallbackOperations.
 */
public interface IDomainStateCallback
	extends org.omg.CORBA.Object, IDomainStateCallbackOperations, IDLEntity
{
}
