/*
 * Lets a servant forward both operations to any ItIProcessTestDriverOperations object instead of
 * subclassing the skeleton. The delegate can be swapped at runtime, and a POA given at
 * construction overrides the default one.
 */
package GalnoBex;

import org.omg.PortableServer.POA;

public class ItIProcessTestDriverPOATie extends ItIProcessTestDriverPOA {
	private ItIProcessTestDriverOperations _delegate;

	private POA _poa;

	public ItIProcessTestDriverPOATie(ItIProcessTestDriverOperations delegate) {
		_delegate = delegate;
	}

	public ItIProcessTestDriverPOATie(ItIProcessTestDriverOperations delegate, POA poa) {
		_delegate = delegate;
		_poa = poa;
	}
	
	public ItIProcessTestDriverOperations _delegate() {
		return _delegate;
	}

	public void _delegate(ItIProcessTestDriverOperations delegate) {
		_delegate = delegate;
	}

	/**
	 * Without a POA from the two-argument constructor, this falls back to the Servant's default.
	 */
	public POA _default_POA() {
		if (_poa != null) {
			return _poa;
		} else {
			return super._default_POA();
		}
	}

	public void ItIuseTestModule(String testModuleName) throws GalnoBex.IGenericDriverException {
		_delegate.ItIuseTestModule(testModuleName);
	}

	public String ItIinvokeMethod(String testMethodName) {
		String __result = _delegate.ItIinvokeMethod(testMethodName);
		return __result;
	}
}
