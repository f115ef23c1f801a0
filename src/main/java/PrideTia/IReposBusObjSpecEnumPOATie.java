/*
 * Tie servant for IReposBusObjSpecEnum that forwards IhasMoreElements and InextElement to a
 * delegate implementing the operations interface, so the implementation need not extend the
 * skeleton. The delegate can be replaced through _delegate(delegate). _default_POA returns the POA
 * given to the constructor, or the base class default when none was given.
 */
package PrideTia;

import org.omg.PortableServer.POA;

public class IReposBusObjSpecEnumPOATie extends IReposBusObjSpecEnumPOA
{
	private PrideTia.IReposBusObjSpecEnumOperations _delegate;

	private POA _poa;

	public IReposBusObjSpecEnumPOATie(PrideTia.IReposBusObjSpecEnumOperations delegate)
	{
		_delegate = delegate;
	}

	public IReposBusObjSpecEnumPOATie(PrideTia.IReposBusObjSpecEnumOperations delegate, org.omg.PortableServer.POA poa)
	{
		_delegate = delegate;
		_poa = poa;
	}

	public PrideTia.IReposBusObjSpecEnumOperations _delegate()
	{
		return _delegate;
	}

	public void _delegate(PrideTia.IReposBusObjSpecEnumOperations delegate)
	{
		_delegate = delegate;
	}

	public org.omg.PortableServer.POA _default_POA()
	{
		if (_poa != null)
			return _poa;
		else
			return super._default_POA();
	}

	public boolean IhasMoreElements()
	{
		return _delegate.IhasMoreElements();
	}

	public PrideTia.IReposBusObjSpec InextElement() throws PrideTia.ICxServerError
	{
		return _delegate.InextElement();
	}

}
