package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::IInstanceQueueEnumeration;
 * its operations are declared in IInstanceQueueEnumerationOperations.
 */
public interface IInstanceQueueEnumeration
	extends org.omg.CORBA.Object, IInstanceQueueEnumerationOperations, IDLEntity
{
}
