/*
 * Lets an existing IconnectionCacheOperations object serve remote requests without extending the
 * servant base class. The inherited dispatcher calls the abstract operations, and each one here
 * forwards to _delegate with the same arguments, returning its result and letting
 * IConnCacheException pass through unchanged. An optional POA supplied at construction replaces
 * the default one used for this servant.
 */
package GalnoBex;

public class IconnectionCachePOATie
  extends IconnectionCachePOA
{
  /**
   * Receives every forwarded call. It can be replaced at any time through _delegate(...); while it
   * is null, every operation throws NullPointerException.
   */
  private IconnectionCacheOperations _delegate;

  /**
   * Stays null when the one-argument constructor is used, and _default_POA then falls back to the
   * superclass.
   */
  private org.omg.PortableServer.POA _poa;
  public IconnectionCachePOATie(IconnectionCacheOperations delegate) {
    this._delegate = delegate;
  }
  public IconnectionCachePOATie(IconnectionCacheOperations delegate, org.omg.PortableServer.POA poa) {
    this._delegate = delegate;
    this._poa = poa;
  }
  public IconnectionCacheOperations _delegate() {
    return this._delegate;
  }
  /**
   * Swapping the delegate redirects all later calls, including those already dispatched but not
   * yet forwarded.
   */
  public void _delegate(IconnectionCacheOperations delegate) {
    this._delegate = delegate;
  }
  /**
   * Returns the POA given at construction if there is one, otherwise the inherited default.
   */
  public org.omg.PortableServer.POA _default_POA() {
    if (_poa != null) {
      return _poa;
    }
    else {
      return super._default_POA();
    }
  }
  /**
   * An IConnCacheException from the delegate reaches the dispatcher unchanged, where it becomes an
   * exception reply.
   */
  public Iconnection IgetConnection(String poolName) throws IConnCacheException {
    return _delegate.IgetConnection(poolName);
  } // IgetConnection

  public int IgetOpenConnections() {
    return _delegate.IgetOpenConnections();
  } // IgetOpenConnections

  public int IgetAvailConnections() {
    return _delegate.IgetAvailConnections();
  } // IgetAvailConnections

  public int IgetInUseConnections() {
    return _delegate.IgetInUseConnections();
  } // IgetInUseConnections

  public int IgetScavengedConnections() {
    return _delegate.IgetScavengedConnections();
  } // IgetScavengedConnections

  public long IgetIdleTimeOut() {
    return _delegate.IgetIdleTimeOut();
  } // IgetIdleTimeOut

  public double IgetScavengeRate() {
    return _delegate.IgetScavengeRate();
  } // IgetScavengeRate

  public void IsetIdleTimeOut(long newTimeout) {
    _delegate.IsetIdleTimeOut(newTimeout);
  } // IsetIdleTimeOut

  public void IsetScavengeRate(double newRate) {
    _delegate.IsetScavengeRate(newRate);
  } // IsetScavengeRate

  public int IgetMaxConnections() {
    return _delegate.IgetMaxConnections();
  } // IgetMaxConnections

  public void IsetMaxConnections(int newMaxConns) {
    _delegate.IsetMaxConnections(newMaxConns);
  } // IsetMaxConnections

  public int IgetMinConnsOnPool(String poolName) throws IConnCacheException {
    return _delegate.IgetMinConnsOnPool(poolName);
  } // IgetMinConnsOnPool

  public int IgetMaxConnsOnPool(String poolName) throws IConnCacheException {
    return _delegate.IgetMaxConnsOnPool(poolName);
  } // IgetMaxConnsOnPool

  public void IsetMinConnsOnPool(String poolname, int newMin) throws IConnCacheException {
    _delegate.IsetMinConnsOnPool(poolname, newMin);
  } // IsetMinConnsOnPool

  public void IsetMaxConnsOnPool(String poolname, int newMax) throws IConnCacheException {
    _delegate.IsetMaxConnsOnPool(poolname, newMax);
  } // IsetMaxConnsOnPool

  public void IstartTests() {
    _delegate.IstartTests();
  } // IstartTests

  public void IendTests() {
    _delegate.IendTests();
  } // IendTests

} // class IconnectionCachePOATie
