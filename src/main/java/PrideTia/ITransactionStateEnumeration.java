package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::ITransactionStateEnumeration;
 * its operations are declared in ITransactionStateEnumerationOperations.
 */
public interface ITransactionStateEnumeration
	extends org.omg.CORBA.Object, ITransactionStateEnumerationOperations, IDLEntity
{
}
