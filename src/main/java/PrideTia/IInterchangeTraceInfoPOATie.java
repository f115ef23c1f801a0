/*
 * Lets an object implementing IInterchangeTraceInfoOperations serve requests without extending the
 * skeleton. Each of the eight operations forwards unchanged to the delegate, which _delegate can
 * read or replace, and an optional POA supplied at construction overrides the inherited default
 * POA.
 */
package PrideTia;

public class IInterchangeTraceInfoPOATie extends IInterchangeTraceInfoPOA {

  private IInterchangeTraceInfoOperations delegate;
  private org.omg.PortableServer.POA poa;

  /**
   * With this constructor poa stays null, so _default_POA falls back to the servant's inherited
   * default.
   */
  public IInterchangeTraceInfoPOATie(IInterchangeTraceInfoOperations delegate) {
    this.delegate = delegate;
  }

  public IInterchangeTraceInfoPOATie(IInterchangeTraceInfoOperations delegate, org.omg.PortableServer.POA poa) {
    this.delegate = delegate;
    this.poa = poa;
  }

  public IInterchangeTraceInfoOperations _delegate() {
    return this.delegate;
  }

  /**
   * Replacing the delegate affects every later call, because no operation caches it.
   */
  public void _delegate(IInterchangeTraceInfoOperations delegate) {
    this.delegate = delegate;
  }

  public org.omg.PortableServer.POA _default_POA() {
    if (poa != null) {
      return poa;
    } else {
      return super._default_POA();
    }
  }

  /**
   * Arguments and results pass through unchanged; a null delegate throws NullPointerException
   * here.
   */
  public void IsetTraceFor(int level) {
    delegate.IsetTraceFor(level);
  }

  public void IsetFilter(java.lang.String filterName) {
    delegate.IsetFilter(filterName);
  }

  public void IremoveFilter(java.lang.String filterName) {
    delegate.IremoveFilter(filterName);
  }

  public boolean IisEnabled() {
    return delegate.IisEnabled();
  }

  public java.lang.String IgetName() {
    return delegate.IgetName();
  }

  public java.lang.String IgetType() {
    return delegate.IgetType();
  }

  public int IgetLevel() {
    return delegate.IgetLevel();
  }

  public ITracingFilterEnum IgetAllFilters() {
    return delegate.IgetAllFilters();
  }

}
