/*
 * Lets any object that implements the session operations be served without subclassing the
 * skeleton. Each operation forwards to the delegate, which the setter can swap at runtime. If a
 * POA was given at construction, _default_POA returns it; otherwise it falls back to the servant's
 * inherited default.
 */
package TalvoDex;

import PrideTia.ICxServerError;
import PrideTia.IMonitorManager;

import org.omg.PortableServer.POA;

public class IInterchangePerfMonitorSessionPOATie
	extends IInterchangePerfMonitorSessionPOA
{
	private IInterchangePerfMonitorSessionOperations _delegate;

	private POA _poa;
	public IInterchangePerfMonitorSessionPOATie(IInterchangePerfMonitorSessionOperations delegate)
	{
		_delegate = delegate;
	}
	public IInterchangePerfMonitorSessionPOATie(IInterchangePerfMonitorSessionOperations delegate, POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}
	public IInterchangePerfMonitorSessionOperations _delegate()
	{
		return _delegate;
	}
	public void _delegate(IInterchangePerfMonitorSessionOperations delegate)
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
	public void IsetCollaborationTraceLevel(String collaborationName, int perfTraceLevel) throws ICxAccessError
	{
	_delegate.IsetCollaborationTraceLevel(collaborationName, perfTraceLevel);
	}
	public IMonitorManager IgetMonitorManager() throws ICxServerError
	{
	return _delegate.IgetMonitorManager();
	}
}
