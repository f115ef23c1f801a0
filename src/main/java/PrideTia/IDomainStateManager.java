package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IDomainStateManager;
 * its operations are declared in IDomainStateManagerOperations.
 */
public interface IDomainStateManager
	extends org.omg.CORBA.Object, IDomainStateManagerOperations, IDLEntity
{
}
