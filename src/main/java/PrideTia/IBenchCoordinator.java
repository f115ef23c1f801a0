package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IBenchCoordinator;
 * its operations are declared in IBenchCoordinatorOperations.
 */
public interface IBenchCoordinator
	extends org.omg.CORBA.Object, IBenchCoordinatorOperations, IDLEntity
{
}
