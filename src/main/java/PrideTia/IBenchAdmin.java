package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IBenchAdmin;
 * its operations are declared in IBenchAdminOperations.
 */
public interface IBenchAdmin
	extends org.omg.CORBA.Object, IBenchAdminOperations, IDLEntity
{
}
