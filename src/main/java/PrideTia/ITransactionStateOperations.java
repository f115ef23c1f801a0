/*
 * One transaction's name, total step count and step enumeration. Individual steps are removed or
 * executed by a string token.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::ITransactionState, as the stub sends them and the POA dispatches them.
 */
public interface ITransactionStateOperations
{
	String IgetTransactionName();
	int IgetTotalSteps();
	ITransactionStepEnumeration IgetTransactionSteps() throws PrideTia.ICxServerError;
	void IremoveStep(String token) throws PrideTia.ICxServerError;
	void IexecuteStep(String token) throws PrideTia.ICxServerError;
}
