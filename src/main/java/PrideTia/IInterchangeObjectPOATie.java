/*
 * Lets an object that implements IInterchangeObjectOperations without extending the skeleton serve
 * requests: each operation forwards to the delegate, which _delegate can replace at any time.
 */
package PrideTia;

public class IInterchangeObjectPOATie extends IInterchangeObjectPOA {

  private IInterchangeObjectOperations delegate;
  private org.omg.PortableServer.POA poa;

  public IInterchangeObjectPOATie(IInterchangeObjectOperations delegate) {
    this.delegate = delegate;
  }

  public IInterchangeObjectPOATie(IInterchangeObjectOperations delegate, org.omg.PortableServer.POA poa) {
    this.delegate = delegate;
    this.poa = poa;
  }

  public IInterchangeObjectOperations _delegate() {
    return this.delegate;
  }

  public void _delegate(IInterchangeObjectOperations delegate) {
    this.delegate = delegate;
  }

  /**
   * A POA given to the constructor takes precedence over the servant's inherited default.
   */
  public org.omg.PortableServer.POA _default_POA() {
    if (poa != null) {
      return poa;
    } else {
      return super._default_POA();
    }
  }

  public java.lang.String IgetName() {
    return delegate.IgetName();
  }

  public boolean IreadyToStop() {
    return delegate.IreadyToStop();
  }

}
