package PrideTia;

/**
 * Forwards every operation to a delegate. A null delegate fails with NullPointerException on the
 * first call, and an ICxServerError from the delegate passes unchanged to the dispatcher.
 */
public class ITransactionStatePOATie extends ITransactionStatePOA
{

  // Constructors

  public ITransactionStatePOATie(ITransactionStateOperations delegate) {

    this._delegate = delegate;
  }

  public ITransactionStatePOATie(ITransactionStateOperations delegate, org.omg.PortableServer.POA poa) {

    this._delegate = delegate;
    this._poa = poa;
  }

  // The delegated operation let's this skeleton delegate every
  // operation to the implementation of these operations.
  public ITransactionStateOperations _delegate() {

    return this._delegate;
  }

  public void _delegate(ITransactionStateOperations delegate) {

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

  //implementation of the IgetTransactionName operation
  public String IgetTransactionName () {

    return _delegate.IgetTransactionName ();
  }

    //implementation of the IgetTotalSteps operation
  public int IgetTotalSteps () {

    return _delegate.IgetTotalSteps ();
  }

    //implementation of the IgetTransactionSteps operation
  public ITransactionStepEnumeration IgetTransactionSteps () throws PrideTia.ICxServerError {

    return _delegate.IgetTransactionSteps ();
  }

    //implementation of the IremoveStep operation
  public void IremoveStep (String token) throws PrideTia.ICxServerError {

    // The token is passed on as received, including null.
    _delegate.IremoveStep (token);
  }

    //implementation of the IexecuteStep operation
  public void IexecuteStep (String token) throws PrideTia.ICxServerError {

    _delegate.IexecuteStep (token);
  }

  // Data Member

  private ITransactionStateOperations _delegate;

  private org.omg.PortableServer.POA _poa;

} // class ITransactionStatePOATie
