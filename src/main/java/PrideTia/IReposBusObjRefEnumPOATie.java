/*
 * Servant for IReposBusObjRefEnum that forwards both operations to a swappable
 * IReposBusObjRefEnumOperations delegate, optionally tied to a POA given at construction.
 */
package PrideTia;

/**
 * Generated from IDL interface "IReposBusObjRefEnum"
 *
 */

public class IReposBusObjRefEnumPOATie
	extends IReposBusObjRefEnumPOA
{

	private IReposBusObjRefEnumOperations _delegate;
	private org.omg.PortableServer.POA _poa;

	public IReposBusObjRefEnumPOATie(IReposBusObjRefEnumOperations delegate) {
		this._delegate = delegate;
	}

	public IReposBusObjRefEnumPOATie(IReposBusObjRefEnumOperations delegate, org.omg.PortableServer.POA poa) {
		this._delegate = delegate;
		this._poa = poa;
	}

	public IReposBusObjRefEnumOperations _delegate() {
		return this._delegate;
	}

	public void _delegate(IReposBusObjRefEnumOperations delegate) {
		this._delegate = delegate;
	}

	/**
	 * Uses the constructor's POA if one was supplied, else the base class default.
	 */
	public org.omg.PortableServer.POA _default_POA() {
		if (_poa != null) {
			return _poa;
		}
		else {
			return super._default_POA();
		}
	}

	public boolean IhasMoreElements() {
		return _delegate.IhasMoreElements();
	}
	
	/**
	 * An ICxServerError from the delegate propagates to the dispatcher, which sends it as an
	 * exception reply.
	 */
	public IReposBusObjReference InextElement() throws ICxServerError   {
		return _delegate.InextElement();
	}
}
