package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IInterchangeObject;
 * its operations are declared in IInterchangeObjectOperations.
 */
public interface IInterchangeObject
	extends org.omg.CORBA.Object, IInterchangeObjectOperations, IDLEntity
{
}
