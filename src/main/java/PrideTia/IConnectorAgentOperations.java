/*
 * Control operations on a connector agent. Only Iactivate, Irestart and IgetStatus declare
 * ICxServerError, and IgetStatus returns an IConnStatus reference.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IConnectorAgent, as the stub sends them and the POA dispatches them.
 */
public interface IConnectorAgentOperations
{
	void Iactivate() throws ICxServerError;
	void Isuspend();
	void Iresume();
	void Ideactivate();
	void Iterminate();
	void Irestart() throws ICxServerError;
	IConnStatus IgetStatus() throws ICxServerError;
}
