/*
 * Tie servant for IControllerWrapper that forwards IgetIdlController to a replaceable
 * IControllerWrapperOperations delegate and reports the POA given at construction, or the base
 * default when none was given.
 */
package PrideTia;

import org.omg.PortableServer.POA;

public class IControllerWrapperPOATie extends IControllerWrapperPOA
{
  private IControllerWrapperOperations _delegate;

  private POA _poa;
  public IControllerWrapperPOATie(IControllerWrapperOperations delegate)
  {
    this._delegate = delegate;
  }
  public IControllerWrapperPOATie(IControllerWrapperOperations delegate, POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }
  public IControllerWrapperOperations _delegate()
  {
    return this._delegate;
  }
  public void _delegate(IControllerWrapperOperations delegate)
  {
    this._delegate = delegate;
  }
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
   * Fails with NullPointerException if the delegate is null.
   */
  public IConnController IgetIdlController() 
  {
    return _delegate.IgetIdlController();
  }
}
