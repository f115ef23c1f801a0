/*
 * Tie servant that keeps the IReposScenarioEnumPOA dispatch but forwards both operations to a
 * replaceable IReposScenarioEnumOperations delegate, using the POA given to the constructor as its
 * default POA when one was supplied.
 */
package PrideTia;

import org.omg.PortableServer.POA;

public class IReposScenarioEnumPOATie
	extends IReposScenarioEnumPOA
{
	private IReposScenarioEnumOperations _delegate;

	private POA _poa;
	public IReposScenarioEnumPOATie(IReposScenarioEnumOperations delegate)
	{
		_delegate = delegate;
	}

	public IReposScenarioEnumPOATie(IReposScenarioEnumOperations delegate, POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}

	public IReposScenarioEnumOperations _delegate() 
	{
		return _delegate;
	}

	public void _delegate(IReposScenarioEnumOperations delegate) 
	{
		_delegate = delegate;
	}

	public POA _default_POA() 
	{
		// Falls back to the inherited Servant default when no POA was passed.
		if (_poa != null)
			return _poa;
		else
			return super._default_POA();
	}

	public boolean IhasMoreElements()
	{
		return _delegate.IhasMoreElements();
	}

	public IReposScenario InextElement()
		throws ICxServerError
	{
		return _delegate.InextElement();
	}

}
