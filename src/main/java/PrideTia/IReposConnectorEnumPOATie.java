/*
 * Serves IReposConnectorEnum by forwarding both operations to a replaceable
 * IReposConnectorEnumOperations delegate. A POA given to the constructor is used in place of the
 * inherited default.
 */
package PrideTia;

public class IReposConnectorEnumPOATie extends IReposConnectorEnumPOA
{
  private IReposConnectorEnumOperations _delegate;

  private org.omg.PortableServer.POA _poa;

  public IReposConnectorEnumPOATie(IReposConnectorEnumOperations delegate)
  {
    _delegate = delegate;
  }
  public IReposConnectorEnumPOATie(IReposConnectorEnumOperations delegate, org.omg.PortableServer.POA poa)
  {
    _delegate = delegate;
    _poa = poa;
  }
  public IReposConnectorEnumOperations _delegate()
  {
    return _delegate;
  }
  public void _delegate(IReposConnectorEnumOperations delegate)
  {
    _delegate = delegate;
  }

  /**
   * Returns the POA from the two-argument constructor; when none was given, falls back to the
   * Servant default.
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
  public boolean IhasMoreElements()
  {
    return _delegate.IhasMoreElements();
  }
  public IReposConnector InextElement() throws ICxServerError
  {
    return _delegate.InextElement();
  }
}
