/*
 * Serves IReposPropEnum by forwarding both operations to a separate IReposPropEnumOperations
 * object, so that object does not have to extend the skeleton. The delegate can be replaced at
 * runtime, and a POA passed to the constructor overrides the default one.
 */
package PrideTia;

/**
 *	Generated from IDL interface "IReposPropEnum"
 */

public class IReposPropEnumPOATie
	extends IReposPropEnumPOA
{
	private IReposPropEnumOperations _delegate;
	private org.omg.PortableServer.POA _poa;

	public IReposPropEnumPOATie(IReposPropEnumOperations delegate)
	{
		_delegate = delegate;
	}

	public IReposPropEnumPOATie(IReposPropEnumOperations delegate, org.omg.PortableServer.POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}

	public IReposPropEnumOperations _delegate()
	{
		return _delegate;
	}

	public void _delegate(IReposPropEnumOperations delegate)
	{
		_delegate = delegate;
	}

	/**
	 * Falls back to the servant's inherited default POA when no POA was given.
	 */
	public org.omg.PortableServer.POA _default_POA()
	{
		if (_poa != null)
			return _poa;

		return super._default_POA();
	}

	// Operations exposed
	public IReposProperty InextElement() throws ICxServerError
	{
		return _delegate.InextElement();
	}

	public boolean IhasMoreElements()
	{
		return _delegate.IhasMoreElements();
	}
}
