/*
 * Servant that forwards both IAccessEngine operations to a separately supplied
 * IAccessEngineOperations object, which can be replaced at run time. An optional POA given at
 * construction overrides the default POA.
 */
package SydeFen;

import org.omg.PortableServer.POA;

public class IAccessEnginePOATie extends IAccessEnginePOA {

  private IAccessEngineOperations _delegate;

  private POA _poa;
  public IAccessEnginePOATie(IAccessEngineOperations delegate) {
    this._delegate = delegate;
  }
  public IAccessEnginePOATie(IAccessEngineOperations delegate, POA poa) {
    this._delegate = delegate;
    this._poa = poa;
  }
  public IAccessEngineOperations _delegate() {
    return this._delegate;
  }
  public void _delegate(IAccessEngineOperations delegate) {
    this._delegate = delegate;
  }
  public POA _default_POA() {
    // The POA from the two-argument constructor wins. Otherwise the superclass default is used.
    if (_poa != null) {
      return _poa;
    }
    else {
      return super._default_POA();
    }
  }
  public IInterchangeAccessSession IgetInterchangeAccessSession(String userName, String password)
    throws ICxAccessError {
    return _delegate.IgetInterchangeAccessSession(userName, password);
  }

  public void IcloseSession(IInterchangeAccessSession session) {
    _delegate.IcloseSession(session);
  }

}
