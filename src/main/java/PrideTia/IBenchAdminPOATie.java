/*
 * Tie servant for IBenchAdmin that keeps the skeleton's request dispatch but forwards Isync and
 * Iunsync to a replaceable IBenchAdminOperations delegate. It can optionally be bound to a
 * specific POA.
 */
package PrideTia;

public class IBenchAdminPOATie extends IBenchAdminPOA {
  public IBenchAdminPOATie(IBenchAdminOperations _delegate) {
    this._delegate = _delegate;
  }

  public IBenchAdminPOATie(IBenchAdminOperations _delegate, org.omg.PortableServer.POA _poa) {
    this._delegate = _delegate;
    this._poa = _poa;
  }

  public IBenchAdminOperations _delegate() { return _delegate; }

  /**
   * The delegate can be replaced at any time. Each forwarded call reads the field afresh, so later
   * requests reach the new object.
   */
  public void _delegate(IBenchAdminOperations delegate) { this._delegate = delegate; }

  public org.omg.PortableServer.POA _default_POA() {
    if (_poa != null) return _poa;
    else return super._default_POA();
  }

  public void Isync(boolean isSampleProvider)
        throws PrideTia.ICwServerException {
    _delegate.Isync(isSampleProvider);
  }

  public void Iunsync(double[] sampleSet)
        throws PrideTia.ICwServerException {
    _delegate.Iunsync(sampleSet);
  }

  private IBenchAdminOperations _delegate;

  private org.omg.PortableServer.POA _poa;
}
