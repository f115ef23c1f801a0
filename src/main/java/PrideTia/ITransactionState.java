package PrideTia;

import org.omg.CORBA.portable.IDLEntity;

/**
 * Remote object reference type of IDL interface PrideTia::ITransactionState;
 * its operations are declared in ITransactionStateOperations.
 */
public interface ITransactionState
	extends org.omg.CORBA.Object, ITransactionStateOperations, IDLEntity
{
}
