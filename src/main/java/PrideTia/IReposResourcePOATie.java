/*
 * Tie servant that inherits the skeleton's dispatch but forwards every operation to a separate
 * IReposResourceOperations delegate. The implementation therefore need not extend the POA class,
 * and _delegate(...) can swap it at runtime.
 */
package PrideTia;

import org.omg.PortableServer.POA;

public class IReposResourcePOATie
	extends IReposResourcePOA
{
	private IReposResourceOperations _delegate;

	private POA _poa;
	public IReposResourcePOATie(IReposResourceOperations delegate)
	{
		// _poa stays null here, so _default_POA falls back to the inherited default.
		_delegate = delegate;
	}

	public IReposResourcePOATie(IReposResourceOperations delegate, POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}

	public IReposResourceOperations _delegate() 
	{
		return _delegate;
	}

	public void _delegate(IReposResourceOperations delegate) 
	{
		_delegate = delegate;
	}

	public POA _default_POA() 
	{
		// Returns the POA given at construction, or the Servant default when the one-argument
		// constructor left it null.
		if (_poa != null)
			return _poa;
		else
			return super._default_POA();
	}

	public String Iname()
	{
		return _delegate.Iname();
	}

	public String IownerName()
	{
		return _delegate.IownerName();
	}

	public String IownerType()
	{
		return _delegate.IownerType();
	}

	public int Ivalue()
	{
		return _delegate.Ivalue();
	}

	public void Ivalue(int $value)
	{
		_delegate.Ivalue($value);
	}

	public IResourcePoolAllocation[] IgetResourcePoolAllocation()
		throws ICwServerException
	{
		return _delegate.IgetResourcePoolAllocation();
	}

	public void IsetResourcePoolAllocation(IResourcePoolAllocation[] allocations)
		throws ICwServerException
	{
		_delegate.IsetResourcePoolAllocation(allocations);
	}

	public void Isave()
		throws ICwServerException
	{
		_delegate.Isave();
	}

}
