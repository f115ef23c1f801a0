/*
 * Servant that forwards each IConnectorAgent operation to a delegate, so an implementation need
 * not extend IConnectorAgentPOA. A POA given to the constructor replaces the default POA.
 */
package PrideTia;

import org.omg.PortableServer.POA;

public class IConnectorAgentPOATie extends IConnectorAgentPOA
{
	public IConnectorAgentPOATie(IConnectorAgentOperations delegate)
	{
		_delegate = delegate;
	}

	public IConnectorAgentPOATie(IConnectorAgentOperations delegate, POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}

	public IConnectorAgentOperations _delegate()
	{
		return _delegate;
	}

	/**
	 * The new delegate is used from the next request on; each operation calls it directly, so it
	 * must be set before requests arrive.
	 */
	public void _delegate(IConnectorAgentOperations delegate)
	{
		_delegate = delegate;
	}

	/**
	 * With no POA given at construction, the inherited default POA is used.
	 */
	public POA _default_POA()
	{
		if(_poa != null)
			return _poa;
		else
			return super._default_POA();
	}

	public void Iactivate()
		throws ICxServerError
	{
		_delegate.Iactivate();
	}

	public void Isuspend()
	{
		_delegate.Isuspend();
	}

	public void Iresume()
	{
		_delegate.Iresume();
	}

	public void Ideactivate()
	{
		_delegate.Ideactivate();
	}

	public void Iterminate()
	{
		_delegate.Iterminate();
	}

	public void Irestart()
		throws ICxServerError
	{
		_delegate.Irestart();
	}

	public IConnStatus IgetStatus()
		throws ICxServerError
	{
		return _delegate.IgetStatus();
	}

	private IConnectorAgentOperations _delegate;
	private POA _poa;
}
