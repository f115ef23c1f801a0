package PrideTia;

/**
 * Forwards every operation to a delegate, so no subclass is needed. A null delegate fails with
 * NullPointerException on the first call.
 */
public class ITracingFilterEnumPOATie extends ITracingFilterEnumPOA
{

  // Constructors

  public ITracingFilterEnumPOATie(ITracingFilterEnumOperations delegate) {

    this._delegate = delegate;
  }

  public ITracingFilterEnumPOATie(ITracingFilterEnumOperations delegate, org.omg.PortableServer.POA poa) {

    this._delegate = delegate;
    this._poa = poa;
  }

  // The delegated operation let's this skeleton delegate every
  // operation to the implementation of these operations.
  public ITracingFilterEnumOperations _delegate() {

    return this._delegate;
  }

  public void _delegate(ITracingFilterEnumOperations delegate) {

    // Replaces the target for every later call on this servant.
    this._delegate = delegate;
  }

  public org.omg.PortableServer.POA _default_POA() {

    // A POA given at construction takes precedence over the inherited default.
    if (_poa != null) {
      return _poa;
    } else  {
      return super._default_POA();
    }
  }

  //implementation of the IhasMoreElements operation
  public boolean IhasMoreElements () {

    return _delegate.IhasMoreElements ();
  }

    //implementation of the InextElement operation
  public String InextElement () {

    return _delegate.InextElement ();
  }

  // Data Member

  private ITracingFilterEnumOperations _delegate;

  private org.omg.PortableServer.POA _poa;

} // class ITracingFilterEnumPOATie
