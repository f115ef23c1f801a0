/*
 * Iterates ITransactionStep references: IhasMoreElements reports whether InextElement has another,
 * and InextElement may raise ICxServerError.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::ITransactionStepEnumeration, as the stub sends them and the POA dispatches them.
 */
public interface ITransactionStepEnumerationOperations
{
	boolean IhasMoreElements();
	ITransactionStep InextElement() throws ICxServerError;
}
