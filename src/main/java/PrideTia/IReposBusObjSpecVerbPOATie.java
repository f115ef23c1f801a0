/*
 * Servant that forwards every attribute accessor to a separately supplied
 * IReposBusObjSpecVerbOperations object, so the implementation need not extend the skeleton.
 * Dispatch still runs through the inherited _invoke. The delegate can be replaced at runtime
 * through _delegate(...). An accessor call while it is null throws NullPointerException. A POA
 * given to the constructor becomes the default POA.
 */
package PrideTia;

public class IReposBusObjSpecVerbPOATie extends IReposBusObjSpecVerbPOA {
	private IReposBusObjSpecVerbOperations _delegate;

	private org.omg.PortableServer.POA _poa;

	public IReposBusObjSpecVerbPOATie(IReposBusObjSpecVerbOperations delegate) {
		_delegate = delegate;
	}

	public IReposBusObjSpecVerbPOATie(IReposBusObjSpecVerbOperations delegate,
			org.omg.PortableServer.POA poa) {
		_delegate = delegate;
		_poa = poa;
	}

	public IReposBusObjSpecVerbOperations _delegate() {
		return _delegate;
	}

	public void _delegate(IReposBusObjSpecVerbOperations delegate) {
		_delegate = delegate;
	}

	/**
	 * When no POA was supplied, falls back to the base Servant's default.
	 */
	public org.omg.PortableServer.POA _default_POA() {
		if (_poa != null)
			return _poa;
		else
			return super._default_POA();
	}

	public String Iname() {
		return _delegate.Iname();
	}

	public void Iname(String arg) {
		_delegate.Iname(arg);
	}

	public boolean IsubscribesEvents() {
		return _delegate.IsubscribesEvents();
	}

	public void IsubscribesEvents(boolean arg) {
		_delegate.IsubscribesEvents(arg);
	}

	public String IappSpecificInfo() {
		return _delegate.IappSpecificInfo();
	}

	public void IappSpecificInfo(String arg) {
		_delegate.IappSpecificInfo(arg);
	}

	public String IscenarioName() {
		return _delegate.IscenarioName();
	}

	public void IscenarioName(String arg) {
		_delegate.IscenarioName(arg);
	}
}
