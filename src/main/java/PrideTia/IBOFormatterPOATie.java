/*
 * Tie servant that keeps the IBOFormatter request dispatch but forwards Iload and Isave to a
 * separately supplied IBOFormatterOperations object. The implementation therefore does not have to
 * extend the skeleton.
 */
package PrideTia;

public class IBOFormatterPOATie extends IBOFormatterPOA {
  public IBOFormatterPOATie(IBOFormatterOperations _delegate) {
    this._delegate = _delegate;
  }

  public IBOFormatterPOATie(IBOFormatterOperations _delegate, org.omg.PortableServer.POA _poa) {
    this._delegate = _delegate;
    this._poa = _poa;
  }

  public IBOFormatterOperations _delegate() { return _delegate; }

  public void _delegate(IBOFormatterOperations delegate) { this._delegate = delegate; }

  /**
   * Uses the POA given to the two-argument constructor when there is one, otherwise the inherited
   * default.
   */
  public org.omg.PortableServer.POA _default_POA() {
    if (_poa != null) return _poa;
    else return super._default_POA();
  }

  public java.lang.String Iload(java.lang.String boFile)
        throws PrideTia.ICxServerError {
    return _delegate.Iload(boFile);
  }

  public java.lang.String Isave(java.lang.String boDef)
        throws PrideTia.ICxServerError {
    return _delegate.Isave(boDef);
  }

  private IBOFormatterOperations _delegate;

  private org.omg.PortableServer.POA _poa;
}
