/*
 * Walks connectors: IhasMoreElements tells whether one remains, and InextElement returns it and
 * may raise ICxServerError.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IReposConnectorEnum, as the stub sends them and the POA dispatches them.
 */
public interface IReposConnectorEnumOperations
{
	boolean IhasMoreElements();
	IReposConnector InextElement() throws ICxServerError;
}
