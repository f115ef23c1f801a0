/*
 * One transaction step: connector and transaction names, a sequence number, and a business object
 * string read or replaced per int bot. Replacing it also takes a user token.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::ITransactionStep, as the stub sends them and the POA dispatches them.
 */
public interface ITransactionStepOperations
{
	String IgetConnectorName();
	String IgetTransactionName();
	int IgetSequenceNumber();
	String IgetBusinessObject(int bot) throws ICxServerError;
	void IsetBusinessObject(int bot, String busObjAndSpec, String usrToken) throws ICxServerError;
}
