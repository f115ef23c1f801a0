/*
 * Forwards each Iconnection operation from the inherited dispatcher to a separate
 * IconnectionOperations delegate, so an implementation need not extend the servant base class. An
 * optional POA chosen at construction replaces the default one.
 */
package GalnoBex;

public class IconnectionPOATie
  extends IconnectionPOA
{
  /**
   * Every operation calls through this field; while it is null, each call throws
   * NullPointerException.
   */
  private IconnectionOperations _delegate;

  private org.omg.PortableServer.POA _poa;
  public IconnectionPOATie(IconnectionOperations delegate) {
    this._delegate = delegate;
  }
  public IconnectionPOATie(IconnectionOperations delegate, org.omg.PortableServer.POA poa) {
    this._delegate = delegate;
    this._poa = poa;
  }
  public IconnectionOperations _delegate() {
    return this._delegate;
  }
  public void _delegate(IconnectionOperations delegate) {
    this._delegate = delegate;
  }
  /**
   * Uses the POA given at construction when present, otherwise the inherited default.
   */
  public org.omg.PortableServer.POA _default_POA() {
    if (_poa != null) {
      return _poa;
    }
    else {
      return super._default_POA();
    }
  }
  public void IexecuteSQL(String sqlStatment) throws ISQLException {
    _delegate.IexecuteSQL(sqlStatment);
  } // IexecuteSQL

  public void Irelease() {
    _delegate.Irelease();
  } // Irelease

  public String[] IgetNext() throws ISQLException {
    return _delegate.IgetNext();
  } // IgetNext

  public boolean ImoreElements() throws ISQLException {
    return _delegate.ImoreElements();
  } // ImoreElements

} // class IconnectionPOATie
