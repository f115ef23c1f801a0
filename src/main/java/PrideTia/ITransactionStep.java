package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::ITransactionStep;
 * its operations are declared in ITransactionStepOperations.
 */
public interface ITransactionStep
	extends org.omg.CORBA.Object, ITransactionStepOperations, IDLEntity
{
}
