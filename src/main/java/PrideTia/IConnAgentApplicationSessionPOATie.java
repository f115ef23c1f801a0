/*
 * Serves IConnAgentApplicationSession requests through any IConnAgentApplicationSessionOperations
 * object, forwarding each of the three operations and letting ICxServerError pass through to the
 * inherited dispatch, which turns it into an exception reply.
 */
package PrideTia;

public class IConnAgentApplicationSessionPOATie extends IConnAgentApplicationSessionPOA
{

  private IConnAgentApplicationSessionOperations _delegate;

  private org.omg.PortableServer.POA _poa;
  public IConnAgentApplicationSessionPOATie(IConnAgentApplicationSessionOperations delegate)
  {
    this._delegate = delegate;
  }
  public IConnAgentApplicationSessionPOATie(IConnAgentApplicationSessionOperations delegate, org.omg.PortableServer.POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }
  public IConnAgentApplicationSessionOperations _delegate()
  {
    return this._delegate;
  }
  /**
   * Replacing the delegate affects only requests dispatched afterwards.
   */
  public void _delegate(IConnAgentApplicationSessionOperations delegate)
  {
    this._delegate = delegate;
  }
  /**
   * Prefers the POA given to the two-argument constructor; otherwise falls back to the Servant
   * default.
   */
  public org.omg.PortableServer.POA _default_POA()
  {
    if (_poa != null)
    {
      return _poa;
    }
    else
    {
      return super._default_POA();
    }
  }
  public void IsendCommand(String command) throws ICxServerError
  {
    _delegate.IsendCommand(command);
  } // IsendCommand

  public String IrecvCommandResult(boolean wait) throws ICxServerError
  {
    return _delegate.IrecvCommandResult(wait);
  } // IrecvCommandResult

  public String IexecuteCommand(String command) throws ICxServerError
  {
    return _delegate.IexecuteCommand(command);
  } // IexecuteCommand

} // class IConnAgentApplicationSessionPOATie
