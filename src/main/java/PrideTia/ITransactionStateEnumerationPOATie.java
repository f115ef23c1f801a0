package PrideTia;

/**
 * Forwards every operation to a delegate, and a null delegate fails with NullPointerException on
 * the first call. An ICxServerError from the delegate passes unchanged to the dispatcher, which
 * turns it into an exception reply.
 */
public class ITransactionStateEnumerationPOATie extends ITransactionStateEnumerationPOA
{

  // Constructors

  public ITransactionStateEnumerationPOATie(ITransactionStateEnumerationOperations delegate) {

    this._delegate = delegate;
  }

  public ITransactionStateEnumerationPOATie(ITransactionStateEnumerationOperations delegate, org.omg.PortableServer.POA poa) {

    this._delegate = delegate;
    this._poa = poa;
  }

  // The delegated operation let's this skeleton delegate every
  // operation to the implementation of these operations.
  public ITransactionStateEnumerationOperations _delegate() {

    return this._delegate;
  }

  public void _delegate(ITransactionStateEnumerationOperations delegate) {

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
  public ITransactionState InextElement () throws PrideTia.ICxServerError {

    return _delegate.InextElement ();
  }

  // Data Member

  private ITransactionStateEnumerationOperations _delegate;

  private org.omg.PortableServer.POA _poa;

} // class ITransactionStateEnumerationPOATie
