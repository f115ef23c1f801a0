/*
 * Servant that forwards both enumeration operations to a separately supplied
 * IReposCollTemplateEnumOperations object and reuses the inherited dispatch. The delegate can be
 * replaced through _delegate(...). If it is null, calls throw NullPointerException. A POA given to
 * the constructor overrides the default POA.
 */
package PrideTia;

public class IReposCollTemplateEnumPOATie extends IReposCollTemplateEnumPOA {
	private IReposCollTemplateEnumOperations _delegate;

	private org.omg.PortableServer.POA _poa;

	public IReposCollTemplateEnumPOATie(IReposCollTemplateEnumOperations delegate) {
		_delegate = delegate;
	}

	public IReposCollTemplateEnumPOATie(IReposCollTemplateEnumOperations delegate, org.omg.PortableServer.POA poa) {
		_delegate = delegate;
		_poa = poa;
	}

	public IReposCollTemplateEnumOperations _delegate() {
		return _delegate;
	}

	public void _delegate(IReposCollTemplateEnumOperations delegate) {
		_delegate = delegate;
	}

	/**
	 * Uses the stored POA if one was given, otherwise the base Servant's default.
	 */
	public org.omg.PortableServer.POA _default_POA() {
		if (_poa != null)
			return _poa;
		else
			return super._default_POA();
	}

	public boolean IhasMoreElements() {
		return _delegate.IhasMoreElements();
	}

	/**
	 * ICxServerError from the delegate propagates unchanged, so the skeleton turns it into an
	 * exception reply.
	 */
	public IReposCollaborationTemplate InextElement() throws ICxServerError {
		return _delegate.InextElement();
	}
}
