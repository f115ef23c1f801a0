/*
 * Tie servant for the engine interface. Each operation forwards to a replaceable delegate, so the
 * implementation need not extend the skeleton. _default_POA prefers the POA given at construction
 * and otherwise falls back to the servant's inherited default.
 */
package TalvoDex;

import org.omg.PortableServer.POA;

public class IPerfMonitorEnginePOATie
	extends IPerfMonitorEnginePOA
{
	private IPerfMonitorEngineOperations _delegate;

	private POA _poa;
	public IPerfMonitorEnginePOATie(IPerfMonitorEngineOperations delegate)
	{
		_delegate = delegate;
	}
	public IPerfMonitorEnginePOATie(IPerfMonitorEngineOperations delegate, POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}
	public IPerfMonitorEngineOperations _delegate()
	{
		return _delegate;
	}
	public void _delegate(IPerfMonitorEngineOperations delegate)
	{
		_delegate = delegate;
	}
	public POA _default_POA()
	{
		if (_poa != null)
			return _poa;
		else
			return super._default_POA();
	}
	public IInterchangePerfMonitorSession IgetInterchangePerfMonitorSession(String userName, String password) throws ICxAccessError
	{
	return _delegate.IgetInterchangePerfMonitorSession(userName, password);
	}
	public void IcloseSession(IInterchangePerfMonitorSession session)
	{
	_delegate.IcloseSession(session);
	}
}
