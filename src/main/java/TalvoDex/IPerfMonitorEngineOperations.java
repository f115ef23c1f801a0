/*
 * Declares the engine calls that open a performance monitor session from a user name and password,
 * and close that session again.
 */
package TalvoDex;

/**
 * Operations of IDL interface TalvoDex::IPerfMonitorEngine, as the stub sends them and the POA dispatches them.
 */
public interface IPerfMonitorEngineOperations
{
	IInterchangePerfMonitorSession IgetInterchangePerfMonitorSession(String userName, String password) throws ICxAccessError;
	void IcloseSession(IInterchangePerfMonitorSession session);
}
