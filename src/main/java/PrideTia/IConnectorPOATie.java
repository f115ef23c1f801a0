/*
 * Tie-style servant for IConnector: it inherits all request decoding from IConnectorPOA and
 * forwards each of the nineteen operations unchanged to a separate IConnectorOperations object, so
 * an implementation need not extend the skeleton. The delegate can be swapped at run time with
 * _delegate(IConnectorOperations), and later requests go to the new object, while an optional POA
 * given at construction overrides the default POA.
 */
package PrideTia;

import org.omg.PortableServer.POA;

public class IConnectorPOATie extends IConnectorPOA
{
  /**
   * Target of every forwarded call; if it is null, each request ends in a NullPointerException
   * inside the forwarding method.
   */
  private IConnectorOperations _delegate;

  private POA _poa;
  /**
   * Leaves _poa null, so _default_POA falls back to the Servant base class.
   */
  public IConnectorPOATie(IConnectorOperations delegate)
  {
    this._delegate = delegate;
  }
  public IConnectorPOATie(IConnectorOperations delegate, POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }
  public IConnectorOperations _delegate()
  {
    return this._delegate;
  }
  public void _delegate(IConnectorOperations delegate)
  {
    this._delegate = delegate;
  }
  /**
   * Returns the POA given to the two-argument constructor, otherwise whatever the base class
   * reports.
   */
  public POA _default_POA()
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
  /**
   * Each forwarding method passes arguments, results and declared exceptions through without
   * change.
   */
  public void Iactivate()  throws ICxServerError
  {
    _delegate.Iactivate();
  }
  public void Ideactivate() 
  {
    _delegate.Ideactivate();
  }
  public IConnectorAgent IgetConnectorAgent()  throws ICxServerError
  {
    return _delegate.IgetConnectorAgent();
  }
  public IConnStatus IgetStatus()  throws ICxServerError
  {
    return _delegate.IgetStatus();
  }
  public IConnStatistics IgetStatistics()  throws ICxServerError
  {
    return _delegate.IgetStatistics();
  }
  public IConnBOStatistics IgetBOStatistics(String BOName, String BOVer)  throws ICxServerError
  {
    return _delegate.IgetBOStatistics(BOName, BOVer);
  }
  public IConnControllerApplicationSession IgetApplicationSession() 
  {
    return _delegate.IgetApplicationSession();
  }
  public void IsetProperty(String name, String value)  throws INoRuntimeUpdateException, ICxServerError
  {
    _delegate.IsetProperty(name, value);
  }
  public void IsetPropertyValueAndType(String name, String value, int type)  throws INoRuntimeUpdateException, ICxServerError
  {
    _delegate.IsetPropertyValueAndType(name, value, type);
  }
  public String IgetProperty(String name)  throws ICxServerError
  {
    return _delegate.IgetProperty(name);
  }
  public void IdeleteProperty(String name)  throws ICxServerError
  {
    _delegate.IdeleteProperty(name);
  }
  public IInstanceQueueEnumeration IgetInstanceQueueEnum()  throws ICxServerError
  {
    return _delegate.IgetInstanceQueueEnum();
  }
  public ConnectorPropsDef[] IgetAllProperties(boolean getOrdered)  throws ICxServerError
  {
    return _delegate.IgetAllProperties(getOrdered);
  }
  public void IStart()  throws ICwServerException
  {
    _delegate.IStart();
  }
  public void IStop()  throws ICwServerException
  {
    _delegate.IStop();
  }
  public void IPause()  throws ICwServerException
  {
    _delegate.IPause();
  }
  public IResource[] IgetAllResources()  throws ICwServerException
  {
    return _delegate.IgetAllResources();
  }
  public void IupdateResources(IResource[] resourceArray)  throws ICwServerException
  {
    _delegate.IupdateResources(resourceArray);
  }
  public void IrefreshConnector()  throws ICxServerError
  {
    _delegate.IrefreshConnector();
  }
}
