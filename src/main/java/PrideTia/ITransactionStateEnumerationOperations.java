/*
 * Iterates ITransactionState references: IhasMoreElements reports whether InextElement has
 * another, and InextElement may raise ICxServerError.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::ITransactionStateEnumeration, as the stub sends them and the POA dispatches them.
 */
public interface ITransactionStateEnumerationOperations
{
	boolean IhasMoreElements();
	ITransactionState InextElement() throws PrideTia.ICxServerError;
}
