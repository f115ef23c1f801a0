package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::ITransactionStepEnumeration;
 * its operations are declared in ITransactionStepEnumerationOperations.
 */
public interface ITransactionStepEnumeration
	extends org.omg.CORBA.Object, ITransactionStepEnumerationOperations, IDLEntity
{
}
