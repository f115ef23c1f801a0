package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IBusObjSpecSession;
 * its operations are declared in IBusObjSpecSessionOperations.
 */
public interface IBusObjSpecSession
	extends org.omg.CORBA.Object, IBusObjSpecSessionOperations, IDLEntity
{
}
