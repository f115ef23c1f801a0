/*
 * The operations of a connector reference, which also hands out its agent, status, statistics,
 * per-BO statistics and application session references. IStart through IupdateResources declare
 * ICwServerException, and the rest declare ICxServerError or nothing.
 */
package PrideTia;

/**
 * Operations of IDL interface PrideTia::IConnector, as the stub sends them and the POA dispatches them.
 */
public interface IConnectorOperations
{
	void Iactivate() throws ICxServerError;
	void Ideactivate();
	IConnectorAgent IgetConnectorAgent() throws ICxServerError;
	IConnStatus IgetStatus() throws ICxServerError;
	IConnStatistics IgetStatistics() throws ICxServerError;
	IConnBOStatistics IgetBOStatistics(String BOName, String BOVer) throws ICxServerError;
	IConnControllerApplicationSession IgetApplicationSession();
	/**
	 * Both setters can also raise INoRuntimeUpdateException, and IsetPropertyValueAndType adds an
	 * int type to the name and value.
	 */
	void IsetProperty(String name, String value) throws INoRuntimeUpdateException, ICxServerError;
	void IsetPropertyValueAndType(String name, String value, int type) throws INoRuntimeUpdateException, ICxServerError;
	String IgetProperty(String name) throws ICxServerError;
	void IdeleteProperty(String name) throws ICxServerError;
	IInstanceQueueEnumeration IgetInstanceQueueEnum() throws ICxServerError;
	/**
	 * Returns a ConnectorPropsDef array, the same type that IConnController's
	 * IgetDeltaSupportForAgentBOs returns.
	 */
	ConnectorPropsDef[] IgetAllProperties(boolean getOrdered) throws ICxServerError;
	void IStart() throws ICwServerException;
	void IStop() throws ICwServerException;
	void IPause() throws ICwServerException;
	IResource[] IgetAllResources() throws ICwServerException;
	void IupdateResources(IResource[] resourceArray) throws ICwServerException;
	void IrefreshConnector() throws ICxServerError;
}
