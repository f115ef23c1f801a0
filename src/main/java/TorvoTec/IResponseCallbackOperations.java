/*
 * Declares the callback calls: a response string arrives, the connector has started, or an integer
 * state is set.
 */
package TorvoTec;

/**
 * Operations of IDL interface TorvoTec::IResponseCallback, as the stub sends them and the POA dispatches them.
 */
public interface IResponseCallbackOperations
{
	void IResponseRecvd(String response);
	void IConnectorStarted();
	void ISetState(int state);
}
