/*
 * A tie servant that lets any IModelActivityElementOperations object be served without extending
 * the skeleton. Each of the six operations is forwarded to the current delegate, which
 * _delegate(...) can replace at run time. The inherited dispatch reaches these forwarders.
 */
package PrideTia;

import org.omg.PortableServer.POA;

public class IModelActivityElementPOATie extends IModelActivityElementPOA
{
	private IModelActivityElementOperations _delegate;
	private POA _poa;
	public IModelActivityElementPOATie(IModelActivityElementOperations delegate)
	{
		_delegate = delegate;
	}
	public IModelActivityElementPOATie(IModelActivityElementOperations delegate, POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}
	public IModelActivityElementOperations _delegate()
	{
		return _delegate;
	}
	public void _delegate(IModelActivityElementOperations delegate)
	{
		_delegate = delegate;
	}
	public POA _default_POA()
	{
		// Uses the POA passed to the two-argument constructor. Otherwise, as after the
		// one-argument constructor, it falls back to the servant's default POA.
		if(_poa != null)
			return _poa;
		else
			return super._default_POA();
	}
	public int IgetType()
	{
		return _delegate.IgetType();
	}
	public int IgetId()
	{
		return _delegate.IgetId();
	}
	public void IsetLabel(String label)
	{
		_delegate.IsetLabel(label);
	}
	public String IgetLabel()
	{
		return _delegate.IgetLabel();
	}
	public void IsetDescription(String description)
	{
		_delegate.IsetDescription(description);
	}
	public String IgetDescription()
	{
		return _delegate.IgetDescription();
	}
}
