/*
 * A session is obtained with a user name and password, failing with ICxAccessError, and is later
 * handed back to IcloseSession, which declares no exception.
 */
package SydeFen;

/**
 * Operations of IDL interface SydeFen::IAccessEngine, as the stub sends them and the POA dispatches them.
 */
public interface IAccessEngineOperations
{
	IInterchangeAccessSession IgetInterchangeAccessSession(String userName, String password) throws ICxAccessError;
	void IcloseSession(IInterchangeAccessSession session);
}
